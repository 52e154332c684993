package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * The "add to playlist" dialog: the saved playlists, led by a "create new" row. Choosing a
 * playlist adds the items to it; the "create new" row asks for a name first. onComplete runs on
 * the UI thread once the items are added.
 */
public class ActionDialog {

    public static void showAddToPlaylistDialog(List<MediaItem> items, Activity activity, Runnable onComplete) {
        List<Playlist> playlists = new ArrayList<>();
        Playlist createNew = new Playlist();
        createNew.setCreateNew(true);
        playlists.add(createNew);
        playlists.addAll(PlaybackRecords.getPlaylists());
        View v = activity.getLayoutInflater().inflate(R.layout.dialog_add_to_playlist, null);
        RecyclerView playlistList = v.findViewById(R.id.playlist_list);
        AlertDialog dialog = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setTitle(R.string.add_to_playlist).setView(v).setNegativeButton(R.string.cancel, null).create();
        playlistList.setLayoutManager(new LinearLayoutManager(activity));
        playlistList.setAdapter(new AddToPlaylistAdapter(playlists, items, activity, dialog, onComplete));
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        dialog.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark : R.drawable.shape_bg_waring);
    }
}
