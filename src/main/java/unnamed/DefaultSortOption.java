package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

/**
 * The sort settings of the playlist list, kept in the preferences.
 */
public class DefaultSortOption extends SortOptionsView {

    private PlaylistAdapter adapter;

    public DefaultSortOption() {
        loadSort("playlist_sortby", "playlist_ascordesc");
    }

    public void setAdapter(PlaylistAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Saves the chosen settings and re-sorts the adapter's playlists and App.playlists, which
     * search filters. setAdapter must be called first.
     */
    @Override
    public void release() {
        saveSort("playlist_sortby", "playlist_ascordesc");
        ListSorter.sortItems(adapter.getPlaylists(), sortBy, sortOrder);
        ListSorter.sortItems(App.playlists, sortBy, sortOrder);
        adapter.notifyDataSetChanged();
    }
}
