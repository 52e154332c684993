/*
 * Shows a single-choice dialog of play modes with the player's current mode checked. A tap writes
 * the new mode to the player's scaleConfig and the preferences, then closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Lets the user pick the play mode; the choice is stored under "playMode".
 */
public class PlayModeDialog {
    /**
     * Replaced on each show, so it holds only the latest dialog.
     */
    public AlertDialog dialog;
    private final Activity activity;
    private final MediaListPlayer player;

    public PlayModeDialog(Activity activity, MediaListPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    public void show() {
        final PlayMode[] modes = PlayMode.values();
        // Label i is taken as the mode with ordinal i, so play_modes must list labels in the
        // enum's declaration order.
        String[] labels = activity.getResources().getStringArray(R.array.play_modes);
        dialog = new AlertDialog.Builder(activity, R.style.MyDialogThemeDark)
                .setTitle(R.string.play_mode)
                .setSingleChoiceItems(labels, player.scaleConfig.playMode.ordinal(), (d, which) -> {
                    player.scaleConfig.playMode = modes[which];
                    PrefsHelper.putString("playMode", modes[which].name());
                    d.dismiss();
                })
                .create();
        dialog.show();
    }
}
