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
        // Swaps in the saved records off the UI thread. The view is refreshed only by the posted
        // task.
        PlaylistAdapter.setPlaylistsOf(adapter, PlaybackRecords.getFolders());
        this.activity.runOnUiThread(new ScrollToPlaylistTask(this));
    }
}
