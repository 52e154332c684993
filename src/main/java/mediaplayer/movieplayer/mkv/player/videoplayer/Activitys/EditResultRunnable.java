/*
 * Defers handling of an image-edit result: when run, it passes the stored result Intent to the
 * activity's handleImageEdited on whichever thread runs it.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Activitys;

import android.content.Intent;

class EditResultRunnable implements Runnable {
    final Intent intent;

    final ScreenShotActivity activity;

    EditResultRunnable(ScreenShotActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        this.activity.handleImageEdited(this.intent);
    }

}
