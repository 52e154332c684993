package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pinned folders and playlists, kept in the preferences as comma-joined ids, and the order
 * of names that differ only in a number.
 */
public class PinnedStore {
    private static final String FOLDER_PINS_KEY = "pinnedFolderIds";
    private static final String PLAYLIST_PINS_KEY = "pinnedPlaylistIds";

    public synchronized List<Long> getPinnedFolderIds() {
        return readIds(FOLDER_PINS_KEY);
    }

    /**
     * The pinned playlists, by their ids.
     */
    public synchronized List<Long> getPinnedPlaylistIds() {
        return readIds(PLAYLIST_PINS_KEY);
    }

    /**
     * Pins or unpins the folders and sets their pinned flag.
     */
    public synchronized void setPinned(List<FolderItem> folders, boolean pinned) {
        List<Long> ids = readIds(FOLDER_PINS_KEY);
        for (FolderItem folder : folders) {
            ids.remove(Long.valueOf(folder.getId()));
            if (pinned) {
                ids.add(folder.getId());
            }
            folder.pinned = pinned;
        }
        writeIds(FOLDER_PINS_KEY, ids);
    }

    /**
     * Pins or unpins the playlists.
     */
    public synchronized void savePlaylists(List<Playlist> playlists, boolean pinned) {
        List<Long> ids = readIds(PLAYLIST_PINS_KEY);
        for (Playlist playlist : playlists) {
            ids.remove(Long.valueOf(playlist.getId()));
            if (pinned) {
                ids.add(playlist.getId());
            }
        }
        writeIds(PLAYLIST_PINS_KEY, ids);
    }

    /**
     * Orders two names that are the same up to a number, such as "Part 2" and "Part 10", by that
     * number: negative when the first comes first. Returns -2 when the names do not differ in a
     * number there, so the caller compares the names as text.
     */
    public int compare(MediaItem mediaItem, MediaItem mediaItem2) {
        String name = mediaItem.getName();
        String name2 = mediaItem2.getName();
        if (name == null || name2 == null) {
            return -2;
        }
        int start = 0;
        while (start < name.length() && start < name2.length() && name.charAt(start) == name2.charAt(start)) {
            start++;
        }
        // Back up to the first digit of a number both names share the start of.
        while (start > 0 && Character.isDigit(name.charAt(start - 1))) {
            start--;
        }
        int end = digitsEnd(name, start);
        int end2 = digitsEnd(name2, start);
        // Numbers of more than 18 digits would overflow a long, so they are compared as text.
        if (end == start || end2 == start || end - start > 18 || end2 - start > 18) {
            return -2;
        }
        long number = Long.parseLong(name.substring(start, end));
        long number2 = Long.parseLong(name2.substring(start, end2));
        if (number == number2) {
            return -2;
        }
        return number < number2 ? -1 : 1;
    }

    private static int digitsEnd(String text, int start) {
        int end = start;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end;
    }

    private static List<Long> readIds(String key) {
        List<Long> ids = new ArrayList<>();
        for (String part : PrefsHelper.getString(key, "").split(",")) {
            if (!part.isEmpty()) {
                ids.add(Long.parseLong(part));
            }
        }
        return ids;
    }

    private static void writeIds(String key, List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(id);
        }
        PrefsHelper.putString(key, sb.toString());
    }
}
