package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds media to saved playlists, by the playlist's Room id.
 */
public class PlaylistManager {

    public static void addItems(Playlist playlist, List<MediaItem> items) {
        addItemsToPlaylist(playlist.getId(), items);
    }

    public static long getPlaylistId(PlayListEntity playlist) {
        return playlist.tmId;
    }

    /**
     * Entries hold media ids, the keys PlaybackRecords.getPlaylists() looks tracks up by.
     */
    public static void addItemsToPlaylist(long playlistId, List<MediaItem> items) {
        List<Long> mediaIds = new ArrayList<>();
        for (MediaItem item : items) {
            mediaIds.add(item.getId());
        }
        PlaybackRecords.addPlaylistItems(mediaIds, playlistId);
    }
}
