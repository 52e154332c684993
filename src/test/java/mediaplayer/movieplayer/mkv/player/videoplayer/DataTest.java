/*
 * Robolectric tests of App startup and persistence. Each test starts from the application the
 * runner has already created, then calls relaunch to rerun App.onCreate and check what survives in
 * the preferences and the Room database. MediaFixture writes test videos to the emulated external
 * storage and serves them before a scan. MediaFixture.settle waits until a condition holds, for
 * database writes that land later.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import unnamed.PlayListEntity;
import unnamed.FolderItem;
import unnamed.GservicesCache;
import unnamed.MediaItem;
import unnamed.Playlist;
import unnamed.PlaybackRecords;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.Providers;
import unnamed.UiUtils;

/**
 * The app's start, its preferences, the playlists and playback records in the Room database.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * The default preferences of the test application, the store the tests edit and check.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the process again: App.onCreate, as the system runs it on every launch. */
    private static void relaunch() {
        // A new process loads UiUtils afresh; in this JVM it keeps the store of the first test's App.
        UiUtils.prefs = prefs();
        // Reruns startup on the same application object rather than on a new one.
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void launchBuildsDatabaseCountsLaunchesAndAppliesSettings() {
        // The runner has already launched once, so the database exists and the open count is 1.
        assertNotNull(App.database);
        assertNotNull(App.database.getPlaybackDao().getAllPlayLists());
        assertEquals(1, prefs().getInt(PrefKeys.OPEN_COUNT, 0));
        long firstOpen = prefs().getLong(PrefKeys.FIRST_OPEN_TIME, 0);
        // The first-open time is set on the first launch, and the next relaunch shows it is kept.
        assertTrue(firstOpen > 0);

        relaunch();
        assertEquals(2, prefs().getInt(PrefKeys.OPEN_COUNT, 0));
        assertEquals(firstOpen, prefs().getLong(PrefKeys.FIRST_OPEN_TIME, 0));

        // Seeded at 199, one launch reaches 200 and a further launch leaves it at 200, so counting
        // stops at 200.
        prefs().edit().putInt(PrefKeys.OPEN_COUNT, 199).commit();
        relaunch();
        assertEquals(200, prefs().getInt(PrefKeys.OPEN_COUNT, 0));
        relaunch();
        assertEquals(200, prefs().getInt(PrefKeys.OPEN_COUNT, 0));

        // With COUNTER_STOPPED set, a launch changes neither the count of 7 nor a first-open time
        // of zero.
        prefs().edit().putInt(PrefKeys.OPEN_COUNT, 7).putLong(PrefKeys.FIRST_OPEN_TIME, 0)
                .putBoolean(PrefKeys.COUNTER_STOPPED, true).commit();
        relaunch();
        assertEquals(7, prefs().getInt(PrefKeys.OPEN_COUNT, 0));
        assertEquals(0, prefs().getLong(PrefKeys.FIRST_OPEN_TIME, 0));

        // What the settings screen stores ("coloraccent", the "lastpos" toggle) is read at start.
        prefs().edit().putInt("coloraccent", 0xFF123456).putBoolean("lastpos", false).commit();
        // PrefsHelper reads the same store the test writes to.
        assertEquals(0xFF123456, PrefsHelper.getInt("coloraccent", 0));
        relaunch();
        // After relaunch the settings cache holds the stored accent colour and the last-position
        // toggle.
        assertEquals(0xFF123456, App.settingsCache.accentColor);
        assertFalse(App.settingsCache.rememberLastPosition);
    }

    @Test
    public void playlistsPersistInTheDatabase() throws Exception {
        // Two videos in Movies are served so that the scan finds them and fills App.mediaItems.
        File root = Environment.getExternalStorageDirectory();
        MediaFixture.writeVideo(new File(root, "Movies"), "one.mp4", 90000, 640, 360);
        MediaFixture.writeVideo(new File(root, "Movies"), "two.mp4", 120000, 640, 360);
        MediaFixture.serve(root);
        App.listCache.scanMedia(App.getContext(), true, null);
        List<MediaItem> videos = new ArrayList<>(App.mediaItems);
        assertEquals(2, videos.size());
        // The ids come from the scan, so the playlist refers to real items.
        List<Long> ids = Arrays.asList(videos.get(0).getId(), videos.get(1).getId());

        PlayListEntity trips = PlaybackRecords.createPlaylist("Trips");
        PlaybackRecords.addPlaylistItems(ids, trips.tmId);

        // After relaunch the playlist, its two tracks and its item ids are read back. The id check
        // ignores order.
        relaunch();
        assertEquals(Collections.singletonList("Trips"), titles());
        assertEquals(2, playlist("Trips").getTracks().size());
        assertEquals(new HashSet<>(ids), new HashSet<>(PlaybackRecords.getPlaylistItemIds(trips.tmId)));
    }

    @Test
    public void playbackRecordsAreStoredAndLoadedAtStart() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        MediaFixture.writeVideo(new File(root, "Movies"), "long.mp4", 120000, 640, 360);
        MediaFixture.writeVideo(new File(root, "Movies"), "short.mp4", 90000, 640, 360);
        MediaFixture.serve(root);
        App.listCache.scanMedia(App.getContext(), true, null);
        // long.mp4 lasts 120000 ms and short.mp4 lasts 90000 ms. byName matches the item name
        // without its extension.
        MediaItem watched = byName("long");
        MediaItem glanced = byName("short");
        FolderItem folder = App.videoGroups.get(0).get(0);
        PlaybackRecords.createPlaylist("Evening");
        Playlist evening = playlist("Evening");

        long before = System.currentTimeMillis();
        watched.setPosition(95000);
        glanced.setPosition(30000);
        watched.markPlayed();
        folder.recordOpen();
        evening.markPlayed();
        // Only one position row is expected although two positions were set. The 30000 of the
        // short video is not stored, as the later check that its id is absent confirms.
        assertTrue(MediaFixture.settle(() -> App.database.getPlaybackDao().getAllLastPositions().size() == 1
                && App.database.getPlaybackDao().getAllLastTimes().size() == 1
                && App.database.getPlaybackDao().getAllLastTimeFolders().size() == 1
                && App.database.getPlaybackDao().getAllLastTimePlayLists().size() == 1));
        // A later position replaces the stored one.
        watched.setPosition(100000);
        // The first position row reads 100000 once the later write lands.
        assertTrue(MediaFixture.settle(() -> App.database.getPlaybackDao().getAllLastPositions().get(0).lastPos == 100000));

        // A new process: empty maps, then MainActivity's start loads the records.
        App.itemPositions = new HashMap<>();
        App.itemPlayedTimes = new HashMap<>();
        App.playlistPlayedTimes = new HashMap<>();
        App.folderPlayedTimes = new HashMap<>();
        // With the maps emptied, the values checked below can only come from what startup loads.
        relaunch();
        MediaFixture.allowStorage();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the playlist time is loaded and the old watched object is no longer in
        // mediaItems, which means the start rebuilt the list.
        assertTrue(MediaFixture.settle(() -> App.playlistPlayedTimes.containsKey(evening.getId())
                && !App.mediaItems.contains(watched)));
        assertEquals(Long.valueOf(100000), App.itemPositions.get(watched.getId()));
        assertFalse(App.itemPositions.containsKey(glanced.getId()));
        // Each loaded time must be no earlier than before, the clock read just before the records
        // were made.
        assertTrue(App.itemPlayedTimes.get(watched.getId()) >= before);
        assertTrue(App.folderPlayedTimes.get(folder.getId()) >= before);
        assertTrue(App.playlistPlayedTimes.get(evening.getId()) >= before);
        // What the lists show from the start's new items: resume position, watched share, date played.
        MediaItem reread = byName("long");
        assertEquals(100000, reread.getPosition());
        assertEquals(0, byName("short").getPosition());
        // Progress is position over duration in percent: 100000 * 100 / 120000 is about 83.33,
        // checked within 0.01.
        assertEquals(100000 * 100.0 / 120000, App.listCache.getProgress(reread.getId(), reread.getDuration()), 0.01);
        assertTrue(reread.getDateAccessed() >= before);
    }

    /**
     * Throws AssertionError, so a missing video fails the test with its name.
     */
    private static MediaItem byName(String name) {
        for (MediaItem item : App.mediaItems) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        throw new AssertionError("no video " + name);
    }

    private static Playlist playlist(String title) {
        for (Playlist item : PlaybackRecords.getPlaylists()) {
            if (item.getTitle().equals(title)) {
                return item;
            }
        }
        throw new AssertionError("no playlist " + title);
    }

    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Playlist item : PlaybackRecords.getPlaylists()) {
            titles.add(item.getTitle());
        }
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void settingsLookupsKeepTheirDefaultAndSuppliersTheirNullInstance() {
        // An absent key returns the given default, "on".
        assertEquals("on", GservicesCache.getString(RuntimeEnvironment.getApplication().getContentResolver(), "absent", "on"));
        // A supplier of null is not equal to one of "a", and it prints as
        // Suppliers.ofInstance(null).
        assertFalse(Providers.fromFactory(null).equals(Providers.fromFactory("a")));
        assertEquals("Suppliers.ofInstance(null)", Providers.fromFactory(null).toString());
    }
}
