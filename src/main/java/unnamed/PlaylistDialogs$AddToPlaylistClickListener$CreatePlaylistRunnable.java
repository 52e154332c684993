/*
 * Work done after OK in the add-to-playlist dialog. It posts a started toast to the UI thread,
 * dismisses the stored dialog, and creates a playlist named from the text field. It then adds the
 * listener's items to that playlist and posts the callback to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

class PlaylistDialogs$AddToPlaylistClickListener$CreatePlaylistRunnable implements Runnable {
  final PlaylistDialogs$AddToPlaylistClickListener listener;

  PlaylistDialogs$AddToPlaylistClickListener$CreatePlaylistRunnable(PlaylistDialogs$AddToPlaylistClickListener listener) {
    this.listener = listener;
  }

  private static void showStartedToast(Activity activity) {
    Toast.makeText(activity, activity.getString(R.string.add_started), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void run() {
    Activity activity = this.listener.activity;
    UiUtils.runOnUiThread(activity, () -> showStartedToast(activity));

    this.listener.dialog.dismiss();
    PlayListEntity playlist = PlaybackRecords.createPlaylist(this.listener.nameInput.getText().toString());
    // Items are added only after createPlaylist returns, because the target id is read from the
    // new entity.
    PlaylistManager.addItemsToPlaylist(PlaylistManager.getPlaylistId(playlist), this.listener.playlists);
    UiUtils.runOnUiThread(this.listener.activity, this.listener.callback);
  }
}
