/*
 * Shows a single-choice list of fixed playback speeds, each labelled with an "x" suffix (such as
 * "1.25x"), with the player's current speed checked. Picking a row sets that speed on the player
 * and closes the dialog.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Lets the user pick the playback speed of the player.
 */
public class SpeedDialog {
    /**
     * The order here is the order of the rows, and the row index picked maps straight back into
     * this array.
     */
    static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private final Activity activity;
    private final MediaListPlayer player;

    public SpeedDialog(Activity activity, MediaListPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    public AlertDialog show() {
        String[] labels = new String[SPEEDS.length];
        int checked = -1;
        for (int i = 0; i < SPEEDS.length; i++) {
            labels[i] = SPEEDS[i] + "x";
            // This is an exact float match, so if the player's speed is not one of these values,
            // checked stays -1 and no row starts checked.
            if (SPEEDS[i] == player.getSpeed()) checked = i;
        }
        return new AlertDialog.Builder(activity, R.style.MyDialogThemeDark)
                .setTitle(R.string.speed)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    player.setSpeed(SPEEDS[which]);
                    dialog.dismiss();
                })
                .show();
    }
}
