/*
 * Finishes an Android R-or-later album rename on a worker thread once commitPendingRename starts
 * it, using the pendingAlbum and newName that renameAlbum stored on the shared MediaRenamer. It
 * takes a cached album out of App.listCache, rewrites each item's RELATIVE_PATH, then either
 * restores the cache and shows the failure toast or refreshes the album and posts
 * ShowRenamedRunnable.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

class RenameTask implements Runnable {
    final MediaRenamer renamer;
    final Activity activity;

    RenameTask(MediaRenamer renamer, Activity activity) {
        this.renamer = renamer;
        this.activity = activity;
    }

    private static void showRenameVideoFailed() {
        Toast.makeText(App.getContext(), R.string.rename_video_fail, Toast.LENGTH_LONG).show();
    }

    @Override
    public void run() {
        boolean cacheable = renamer.pendingAlbum.cached;
        if (cacheable) {
            try {
                App.listCache.updateFolderCache(new ArrayList<>(Arrays.asList(renamer.pendingAlbum)), false);
            } catch (Exception ignore) {
            }
        }
        // If the album path has no "/", substring gets -1 and throws, so newDirPath stays the bare
        // new name; otherwise "/storage/emulated/0/Movies/Old" with "New" gives
        // "/storage/emulated/0/Movies/New".
        String newDirPath = renamer.newName;
        try {
            newDirPath = renamer.pendingAlbum.getPath().substring(0, renamer.pendingAlbum.getPath().lastIndexOf("/")) + "/" + renamer.newName;
        } catch (Exception ignore) {

        }

        boolean relativePathUpdated = MediaRenamer.updateRelativePathsOf(renamer, renamer.pendingAlbum, renamer.newName, newDirPath);
        if (!relativePathUpdated) {
            // The album was taken out of the cache above; it goes back in unchanged.
            if (cacheable) {
                try {
                    App.listCache.updateFolderCache(new ArrayList<>(Arrays.asList(renamer.pendingAlbum)), true);
                } catch (Exception ignore) {
                }
            }
            UiUtils.runOnUiThread(activity, () -> showRenameVideoFailed());
        } else {
            MediaRenamer.refreshAlbumOf(renamer, cacheable, renamer.pendingAlbum);
            activity.runOnUiThread(new ShowRenamedRunnable(this, newDirPath));
        }
    }

}
