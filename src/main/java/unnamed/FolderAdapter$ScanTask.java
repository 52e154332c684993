/*
 * Background half of pinning or unpinning folders. It stores the pin flag for the given folders
 * and reloads the list cache. It then posts a PostScanUpdate to the activity's UI thread, which
 * does the view work.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;

class FolderAdapter$ScanTask implements Runnable {
    final FolderAdapter adapter;
    final List items;
    final boolean pinned;
    final MainActivity activity;

    FolderAdapter$ScanTask(FolderAdapter adapter, List items, boolean pinned, MainActivity activity) {
        this.adapter = adapter;
        this.items = items;
        this.pinned = pinned;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The store gets a snapshot, so changes to the caller's list during this thread do not
        // reach it.
        List copy = new ArrayList(this.items);
        App.pinnedStore.setPinned(copy, this.pinned);
        App.listCache.reload();
        this.activity.runOnUiThread(new FolderAdapter$ScanTask$PostScanUpdate(this));
    }
}
