/*
 * Checks the album name typed in the rename dialog when OK is pressed and, only if it passes,
 * starts the rename on a worker thread through PostAlbumRunnable. Each rejection shows the failure
 * toast.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

class RenameClickListener implements DialogInterface.OnClickListener {
    final MediaRenamer renamer;
    final EditText text;
    final Activity activity;
    final FolderAdapter adapter;
    final FolderItem folder;

    RenameClickListener(MediaRenamer renamer, EditText text, Activity activity, FolderAdapter adapter, FolderItem folder) {
        this.renamer = renamer;
        this.text = text;
        this.activity = activity;
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (TextUtils.isEmpty(text.getText().toString())) {
            App.mediaRenamer.showRenameResult(false, activity);
        } else {
            List<FolderItem> displayedFolders = adapter.getFolders();
            boolean disallow = false;
            // A name matching any folder currently shown by the adapter is refused; the comparison
            // is exact, so "Movies" blocks "Movies" but not "movies".
            for (FolderItem dp : displayedFolders) {
                if (dp.getName() != null && dp.getName().equals(text.getText().toString())) {
                    disallow = true;
                    break;
                }
            }
            if (disallow) {
                App.mediaRenamer.showRenameResult(false, activity);
            } else {
                // A null current name counts as different, so such a folder goes ahead once the
                // other checks pass.
                if (folder.getName() == null || !folder.getName().equals(text.getText().toString())) {
                    new Thread(new PostAlbumRunnable(this)).start();
                } else {
                    App.mediaRenamer.showRenameResult(false, activity);
                }
            }
        }
    }
}
