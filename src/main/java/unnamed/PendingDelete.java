/*
 * Queues one item for deletion and asks for confirmation. run, started on a background thread by
 * MediaDeleter.deleteWithCallback, replaces the deleter's pendingItems with a one-item list,
 * stores the callback, and then posts DeleteDialogRunnable to the activity's UI thread.
 */
package unnamed;

import java.util.ArrayList;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;

class PendingDelete implements Runnable {
    final MediaDeleter mediaDeleter;
    final MediaItem item;
    final Runnable callback;
    final ScreenShotActivity activity;

    PendingDelete(MediaDeleter mediaDeleter, MediaItem item, Runnable callback, ScreenShotActivity activity) {
        this.mediaDeleter = mediaDeleter;
        this.item = item;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        mediaDeleter.pendingItems = new ArrayList<>();
        mediaDeleter.pendingItems.add(item);
        mediaDeleter.pendingCallback = callback;
        activity.runOnUiThread(new DeleteDialogRunnable(this));
    }
}
