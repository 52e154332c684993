/*
 * Builds a RecyclerView in code, shows it in a dark dialog and gives the adapter the player, the
 * activity and the dialog itself, so the adapter can act on both.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * The "up next" list of the player; a tap plays that entry.
 */
public class PlaylistDialog {
    private final PlayerActivity activity;
    private final MediaListPlayer player;

    public PlaylistDialog(PlayerActivity activity, MediaListPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    public AlertDialog show() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogThemeDark)
                .setTitle(R.string.playlist_title)
                .setView(list)
                .create();
        // The dialog is created before the adapter because the adapter takes it.
        list.setAdapter(new VideoListAdapter(player, activity, dialog));
        // Math.max turns a currentIndex below zero, such as -1, into the top row.
        list.scrollToPosition(Math.max(0, player.currentIndex));
        dialog.show();
        // Returned so the caller can dismiss it later.
        return dialog;
    }
}
