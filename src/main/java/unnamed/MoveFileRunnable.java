/*
 * Moves the album folder on disk on a worker thread; on success it rewrites the items' paths and
 * MediaStore rows through MediaRenamer and posts the reload and success toast, and on failure it
 * posts ShowFailRunnable to the UI thread. A cached album is taken out of App.listCache with false
 * before the paths change and put back with true afterwards.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

class MoveFileRunnable implements Runnable {
    final AlbumRenameRunnable albumRename;

    MoveFileRunnable(AlbumRenameRunnable albumRename) {
        this.albumRename = albumRename;
    }

    @Override
    public void run() {
        boolean moved = FileUtils.moveFile(albumRename.activity, new File(albumRename.folder.getPath()), new File(albumRename.newDirPath));
        if (moved) {
            boolean cacheable = albumRename.folder.cached;
            try {
                if (cacheable) {
                    App.listCache.updateFolderCache(new ArrayList<>(Arrays.asList(albumRename.folder)), false);
                }
                albumRename.folder.renamed = true;
            } catch (Exception ignore) {
            }
            // Runs after the move, so the item files already sit under newDirPath when their rows
            // are rewritten.
            MediaRenamer.updateAlbumPathsOf(albumRename.renamer, albumRename.folder, albumRename.newDirPath, albumRename.newName, albumRename.activity, cacheable);

            if (cacheable) {
                try {
                    App.listCache.updateFolderCache(new ArrayList<>(Arrays.asList(albumRename.folder)), true);
                } catch (Exception ignore) {
                }
            }

            MediaRenamer.postAlbumRenameOf(albumRename.renamer, albumRename.newDirPath, albumRename.activity);
        } else {
            albumRename.activity.runOnUiThread(new ShowFailRunnable(this));
        }
    }

}
