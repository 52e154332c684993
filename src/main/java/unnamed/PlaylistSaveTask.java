package unnamed;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;

/**
 * Saves a pin change on a worker thread, then hands the UI update to ScrollToPlaylistTask.
 */
class PlaylistSaveTask implements Runnable {
    final boolean pinned;
    final PlaylistAdapter adapter;
    final MainActivity activity;
    final List items;

    PlaylistSaveTask(PlaylistAdapter adapter, List list, boolean pinned, MainActivity activity) {
        this.adapter=adapter;
        this.items = list;
        this.pinned = pinned;
        this.activity = activity;

    }
    @Override
    public void run() {
        App.pinnedStore.savePlaylists(new ArrayList(this.items), this.pinned);
        // Reads the saved records off the UI thread and swaps them in on it, before the posted task
        // refreshes the view.
        List folders = PlaybackRecords.getPlaylists();
        this.activity.runOnUiThread(() -> PlaylistAdapter.setPlaylistsOf(adapter, folders));
        this.activity.runOnUiThread(new ScrollToPlaylistTask(this));
    }
}
