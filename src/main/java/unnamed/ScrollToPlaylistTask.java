/*
 * Runs on the UI thread after pin state is saved. It ends selection mode, hides the loading
 * indicator and re-sorts the list. When pinning, it scrolls to the position of the first pinned
 * playlist.
 */
package unnamed;

import java.util.Iterator;

class ScrollToPlaylistTask implements Runnable {
    private final PlaylistSaveTask outer;

    ScrollToPlaylistTask(PlaylistSaveTask task) {
        this.outer = task;
    }
    @Override
    public void run() {
        this.outer.adapter.clearSelection();
        this.outer.activity.setLoadingVisible(false);
        try {
            this.outer.adapter.reloadPlaylists();
            if (this.outer.pinned) {
                try {
                    int index = 0;
                    Iterator it = PlaylistAdapter.playlistsOf(outer.adapter).iterator();
                    while (it.hasNext()) {
                        // Matches by id because the adapter now holds freshly read records; if no
                        // id matches, index ends at the list size, and any exception scrolls to 0.
                        if (((Playlist) it.next()).getId() == ((Playlist) this.outer.items.get(0)).getId()) {
                            break;
                        }
                        index++;

                    }
                    this.outer.activity.scrollToPlaylist(index);
                    return;
                } catch (Exception e) {
                    this.outer.activity.scrollToPlaylist(0);
                    return;
                }
            }
            return;
        } catch (Exception e2) {

        }
    }
}
