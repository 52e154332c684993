/*
 * Runs on the UI thread after a background pin or unpin finishes. It clears the adapter's
 * selection, hides the loading indicator and reloads the folders; after a pin it scrolls to the
 * first given folder's new position.
 */
package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

class FolderAdapter$ScanTask$PostScanUpdate implements Runnable {
    final FolderAdapter$ScanTask scanTask;

    FolderAdapter$ScanTask$PostScanUpdate(FolderAdapter$ScanTask scanTask) {
        this.scanTask = scanTask;
    }

    @Override
    public void run() {
        this.scanTask.adapter.clearSelection();
        this.scanTask.activity.setLoadingVisible(false);

        try {
            this.scanTask.adapter.reloadFolders();
            if (this.scanTask.pinned) {
                try {
                    // An empty first group or empty item list throws here, and the catch then
                    // scrolls to the top.
                    this.scanTask.activity.scrollToFolder(App.videoGroups.get(0).indexOf(this.scanTask.items.get(0)));
                } catch (Exception e) {
                    this.scanTask.activity.scrollToFolder(0);
                }
            }
        } catch (Exception e) {
        }

    }
}
