/*
 * Carries what the add-to-playlist OK action needs: the activity, name field, items, a dialog to
 * dismiss and a completion callback. Each click starts a new thread running
 * CreatePlaylistRunnable, so the playlist work runs off the thread that delivers the click.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.List;

class PlaylistDialogs$AddToPlaylistClickListener implements DialogInterface.OnClickListener {
  final Activity activity;
  final EditText nameInput;
  /**
   * Raw list passed unchanged to PlaylistManager.addItemsToPlaylist.
   */
  final List playlists;
  final AlertDialog dialog;
  final Runnable callback;

  PlaylistDialogs$AddToPlaylistClickListener(Activity activity, AlertDialog dialog, EditText nameInput, List playlists, Runnable callback) {
    this.activity = activity;
    this.dialog = dialog;
    this.nameInput = nameInput;
    this.playlists = playlists;
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    (new Thread(new PlaylistDialogs$AddToPlaylistClickListener$CreatePlaylistRunnable(this))).start();
  }
}
