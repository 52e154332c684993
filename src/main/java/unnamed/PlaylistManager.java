package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds media to saved playlists. A playlist's id is its Room folder id, which
 * PlaybackRecords.getFolders() keeps in MediaItem2's durationMs.
 */
public class PlaylistManager {

    public static void addItems(MediaItem2 playlist, List<MediaItem> items) {
        addItemsToPlaylist(playlist.getDurationMs(), items);
    }

    public static long getPlaylistIdForFolder(Folder folder) {
        return folder.tmId;
    }

    /**
     * Entries hold media ids, the keys PlaybackRecords.getFolders() looks tracks up by.
     */
    public static void addItemsToPlaylist(long playlistId, List<MediaItem> items) {
        List<Long> mediaIds = new ArrayList<>();
        for (MediaItem item : items) {
            mediaIds.add(item.getId());
        }
        PlaybackRecords.addPlaylistItems(mediaIds, playlistId);
    }
}
