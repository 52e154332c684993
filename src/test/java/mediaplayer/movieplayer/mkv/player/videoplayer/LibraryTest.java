/*
 * Robolectric tests of the media library: videos written under external storage and served by
 * MediaFixture are scanned by App.listCache into folders and videos. The tests then check counts,
 * paths, video metadata and status messages, and read the results from App's static fields.
 * Sorting checks for videos, folders and playlists run through ListSorter, with pins from
 * App.pinnedStore and PinnedStore, and pinned entries must lead in either sort direction.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.FolderItem;
import unnamed.ListSorter;
import unnamed.MediaItem;
import unnamed.Playlist;
import unnamed.PinnedStore;
import unnamed.PlaybackRecords;
import unnamed.SortMode;
import unnamed.SortOrder;

/**
 * The media library: videos served by the media store come out of the loader as folders and
 * videos; sorting and pins.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * One day in milliseconds, 86,400,000; declaring it long keeps daysAgo * DAY in long
     * arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private final File root = Environment.getExternalStorageDirectory();

    /** A video of the given duration, padded by extra bytes and modified daysAgo days ago. */
    private File video(String folder, String name, int durationMs, int extra, int daysAgo) throws IOException {
        File file = MediaFixture.writeVideo(new File(root, folder), name, durationMs, 640, 360);
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(new byte[extra]);
        }
        file.setLastModified(System.currentTimeMillis() - daysAgo * DAY);
        return file;
    }

    /**
     * Each status message of the scan is collected in order, and the first list of the result
     * holds the folders.
     */
    private static List<List<FolderItem>> scan(List<String> status) {
        return App.listCache.scanMedia(App.getContext(), true, status::add);
    }

    @Test
    public void loaderListsFoldersAndVideos() throws Exception {
        video("Movies", "Trailer.mp4", 120000, 0, 0);
        video("Movies", "Feature.mkv", 5400000, 0, 0);
        video("DCIM/Camera", "VID_1.mp4", 30000, 0, 0);
        video("Private", "secret.mp4", 60000, 0, 0);
        MediaFixture.serve(root);
        List<String> status = new ArrayList<>();
        List<FolderItem> folders = scan(status).get(0);

        // The last status reports all four videos loaded.
        assertEquals("Loading videos 4/4", status.get(status.size() - 1));
        // Count strings are sorted, so folder order from the loader does not matter here.
        assertEquals(Arrays.asList("Camera 1", "Movies 2", "Private 1"), folderCounts(folders));
        FolderItem movies = folder(folders, "Movies");
        assertEquals(new File(root, "Movies").getAbsolutePath(), movies.getPath());
        // Names carry no extension, and they are sorted before comparing.
        assertEquals(Arrays.asList("Feature", "Trailer"), names(movies.mediaItems, false));
        MediaItem feature = video("Feature");
        // 5,400,000 ms is the duration written into Feature.mkv, and its size must match the
        // file's length on disk.
        assertEquals(5400000, feature.getDuration());
        assertEquals(new File(root, "Movies/Feature.mkv").length(), (long) feature.getSize());
        assertEquals(640, feature.getWidth());
        assertEquals(4, App.mediaItems.size());
    }

    @Test
    public void sortModesOrderVideosAndFoldersPinnedFirst() throws Exception {
        // Extra bytes of 1000, 2000 and 3000 give the size order Part 2, alpha, Part 10, and ages
        // of 1, 2 and 3 days give the date order Part 10, alpha, Part 2.
        video("Series", "Part 10.mp4", 60000, 3000, 3);
        video("Series", "Part 2.mp4", 60000, 1000, 1);
        video("Series", "alpha.mp4", 60000, 2000, 2);
        video("Big", "big.mp4", 60000, 9000, 5);
        video("Recent", "new.mp4", 60000, 0, 0);
        MediaFixture.serve(root);
        scan(new ArrayList<>());
        // The start loads the (here empty) play records; static maps outlive a test in this JVM.
        PlaybackRecords.loadItemPlayed();
        PlaybackRecords.loadLastPlayed();
        PlaybackRecords.loadPlayTimes();
        List<MediaItem> items = new ArrayList<>(folder(App.videoGroups.get(0), "Series").mediaItems);

        // Names compare without case, and numbers in names that differ only there by their value.
        assertSorted(items, SortMode.SORTBY_NAME, "alpha", "Part 2", "Part 10");
        assertSorted(items, SortMode.SORTBY_SIZE, "Part 2", "alpha", "Part 10");
        assertSorted(items, SortMode.SORTBY_DATEMODIYI, "Part 10", "alpha", "Part 2");
        // Date played: a played video takes the time it was played, others their modified date.
        MediaItem played = video("Part 10");
        played.markPlayed();
        // The played time reaches App.itemPlayedTimes only later, so it is awaited. Part 10,
        // played now, then follows alpha, 2 days old, and Part 2, 1 day old.
        assertTrue(MediaFixture.settle(() -> App.itemPlayedTimes.containsKey(played.getId())));
        assertSorted(items, SortMode.SORTBY_DATEACCESS, "alpha", "Part 2", "Part 10");

        // Folders: pinned ones first in either order; pins persist and unpinning restores the order.
        List<FolderItem> folders = new ArrayList<>(App.videoGroups.get(0));
        App.pinnedStore.setPinned(Collections.singletonList(folder(folders, "Series")), true);
        // Reloading makes the folder objects carry the pinned flag, and a fresh PinnedStore shows
        // the id was persisted.
        App.listCache.reload();
        folders = new ArrayList<>(App.videoGroups.get(0));
        assertTrue(folder(folders, "Series").pinned);
        assertEquals(Collections.singletonList(folder(folders, "Series").getId()), new PinnedStore().getPinnedFolderIds());
        ListSorter.sortFolders(folders, SortMode.SORTBY_NAME, SortOrder.ASC);
        // Pinned Series stays first while the other folders follow the mode, for example Big
        // before Recent by name ascending and Recent before Big descending.
        assertEquals(Arrays.asList("Series", "Big", "Recent"), folderNames(folders));
        ListSorter.sortFolders(folders, SortMode.SORTBY_NAME, SortOrder.DESC);
        assertEquals(Arrays.asList("Series", "Recent", "Big"), folderNames(folders));
        ListSorter.sortFolders(folders, SortMode.SORTBY_SIZE, SortOrder.DESC);
        assertEquals(Arrays.asList("Series", "Big", "Recent"), folderNames(folders));
        ListSorter.sortFolders(folders, SortMode.SORTBY_DATEMODIYI, SortOrder.DESC);
        assertEquals(Arrays.asList("Series", "Recent", "Big"), folderNames(folders));
        App.pinnedStore.setPinned(Collections.singletonList(folder(folders, "Series")), false);
        // Unpinning removes the persisted id, and Series falls back among the others by size.
        assertTrue(new PinnedStore().getPinnedFolderIds().isEmpty());
        ListSorter.sortFolders(folders, SortMode.SORTBY_SIZE, SortOrder.DESC);
        assertEquals(Arrays.asList("Big", "Series", "Recent"), folderNames(folders));
        ListSorter.sortFolders(folders, SortMode.SORTBY_DATEACCESS, SortOrder.ASC);
        assertEquals(Arrays.asList("Big", "Series", "Recent"), folderNames(folders));

        // Playlists: a pinned one leads the list the playlist tab reads, and its pin mark is set.
        PlaybackRecords.createPlaylist("Alpha");
        // The short sleep gives Zulu a later creation time; the list is newest first, as the next
        // assertion shows.
        Thread.sleep(5);
        PlaybackRecords.createPlaylist("Zulu");
        List<Playlist> playlists = PlaybackRecords.getPlaylists();
        assertEquals(Arrays.asList("Zulu", "Alpha"), titles(playlists));
        // Pinning Alpha, at index 1, moves it ahead of the newer Zulu and sets its pin mark.
        App.pinnedStore.savePlaylists(Collections.singletonList(playlists.get(1)), true);
        playlists = PlaybackRecords.getPlaylists();
        assertEquals(Arrays.asList("Alpha", "Zulu"), titles(playlists));
        assertTrue(playlists.get(0).pinned);
        assertFalse(playlists.get(1).pinned);
        // A descending name sort would put Zulu first, but pinned Alpha keeps the lead.
        ListSorter.sortItems(playlists, SortMode.SORTBY_NAME, SortOrder.DESC);
        assertEquals(Arrays.asList("Alpha", "Zulu"), titles(playlists));
        App.pinnedStore.savePlaylists(Collections.singletonList(playlists.get(0)), false);
        // Once unpinned, Alpha drops back to the newest-first order.
        assertEquals(Arrays.asList("Zulu", "Alpha"), titles(PlaybackRecords.getPlaylists()));
    }

    /**
     * The ascending order must match the given names, and the descending order must be exactly its
     * reverse; names are kept in the order the sorter returned them.
     */
    private static void assertSorted(List<MediaItem> items, SortMode mode, String... ascending) {
        List<String> expected = new ArrayList<>(Arrays.asList(ascending));
        assertEquals(expected, names(ListSorter.sortEntries(items, mode, SortOrder.ASC), true));
        Collections.reverse(expected);
        assertEquals(expected, names(ListSorter.sortEntries(items, mode, SortOrder.DESC), true));
    }

    /**
     * Looks the video up in App.mediaItems by its name without extension, and fails the test if it
     * is absent.
     */
    private static MediaItem video(String name) {
        for (MediaItem item : App.mediaItems) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        throw new AssertionError("no video " + name);
    }

    private static FolderItem folder(List<FolderItem> folders, String name) {
        for (FolderItem folder : folders) {
            if (folder.getName().equals(name)) {
                return folder;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    /**
     * With keepOrder false the names are sorted, so only membership is compared.
     */
    private static List<String> names(List<MediaItem> items, boolean keepOrder) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) {
            names.add(item.getName());
        }
        if (!keepOrder) {
            Collections.sort(names);
        }
        return names;
    }

    private static List<String> folderNames(List<FolderItem> folders) {
        List<String> names = new ArrayList<>();
        for (FolderItem folder : folders) {
            names.add(folder.getName());
        }
        return names;
    }

    /**
     * Builds "name count" strings, for example "Movies 2", and sorts them so the result ignores
     * folder order.
     */
    private static List<String> folderCounts(List<FolderItem> folders) {
        List<String> counts = new ArrayList<>();
        for (FolderItem folder : folders) {
            counts.add(folder.getName() + " " + folder.getMediaCount());
        }
        Collections.sort(counts);
        return counts;
    }

    private static List<String> titles(List<Playlist> playlists) {
        List<String> titles = new ArrayList<>();
        for (Playlist playlist : playlists) {
            titles.add(playlist.getTitle());
        }
        return titles;
    }
}
