/*
 * Builds two themed dialogs that ask for a playlist name. One creates a playlist and adds the
 * given items through the listener classes. The other only creates an empty playlist. Both choose
 * the theme and backgrounds from night mode and color the buttons with the cached accent color
 * after showing.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class PlaylistDialogs {
    /**
     * The dialog parameter is not the one built here: it goes to the listener, which dismisses it
     * after OK, while AlertDialog closes the new dialog itself on any button click.
     */
    public static void showAddToPlaylistDialog(Activity activity, List<MediaItem> playlists, AlertDialog dialog, Runnable run) {
        EditText nameInput;
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_creat_playlist, null);
        nameInput = v.findViewById(R.id.playlist_name);
        // The OK handler is the listener class, which does the playlist work on its own thread and
        // posts run back to the UI thread.
        AlertDialog create = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme).setTitle(R.string.creat_playlist).setView(v).setPositiveButton(R.string.ok, new PlaylistDialogs$AddToPlaylistClickListener(activity, dialog, nameInput, playlists, run)).setOnDismissListener(new DialogInterface.OnDismissListener() {
            // The dismiss and cancel handlers are empty; Cancel still closes the dialog because
            // AlertDialog dismisses on a button click by default.
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        // Buttons exist only after show(), so styling must follow it.
        create.show();
        create.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        create.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        create.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
        // The negated test picks the same drawable as the window line above: dark in night mode,
        // light otherwise.
        v.setBackground(activity.getResources().getDrawable(!UiUtils.isNightMode() ? R.drawable.shape_bg_waring :R.drawable.shape_bg_waring_dark));
    }

    public static void showCreatePlaylistDialog(Activity activity, final Runnable callback) {
        EditText nameInput;
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_creat_playlist, null);
        nameInput = v.findViewById(R.id.playlist_name);
        AlertDialog dialog = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme).setTitle(R.string.creat_playlist).setView(v).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Playlist creation runs on a new thread, and callback runs on that same thread,
                // not the UI thread, so a callback that touches views must post to the UI thread
                // itself.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the add-to-playlist path, no items are added, no toast is shown,
                        // and a null callback is skipped.
                        PlaybackRecords.createPlaylist(nameInput.getText().toString());
                        if (callback != null) {
                            callback.run();
                        }
                    }
                }).start();
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
        v.setBackground(activity.getResources().getDrawable(!UiUtils.isNightMode() ? R.drawable.shape_bg_waring : R.drawable.shape_bg_waring_dark));

    }
}
