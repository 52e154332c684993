/*
 * Process-wide Application subclass that keeps shared state in static fields: the Room database,
 * caches, helper objects, media and folder lists, lookup maps and references to the main screens.
 * When the process starts, onCreate stores the application context, applies saved preferences,
 * builds the database, updates a usage counter in preferences, turns on crash and analytics
 * collection, and finally applies the theme. Other code reaches this state through the static
 * fields and getContext.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MediasActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.DB.AppDatabase;

import unnamed.ServiceCache;
import unnamed.MediaCache;
import unnamed.ListCache;
import unnamed.PrefKeys;
import unnamed.FileCache;
import unnamed.MediaItem;
import unnamed.ThumbnailCache;
import unnamed.SubtitleCache;
import unnamed.PrefsHelper;
import unnamed.Playlist;
import unnamed.HideFolderManager;
import unnamed.PinnedStore;
import unnamed.SdCardHelper;
import unnamed.FolderItem;
import unnamed.SettingsCache;
import unnamed.MediaRenamer;
import unnamed.SearchCache;
import unnamed.AppConfig;
import unnamed.SortMode;
import unnamed.MediaDeleter;
import unnamed.MediaOpener;
import unnamed.UiUtils;
import unnamed.PlaybackState;

public class App extends Application {

    /**
     * Static, so these id-keyed maps outlive any activity and are shared by every screen; they
     * start empty.
     */
    public static HashMap<Long, Long> itemPositions = new HashMap<>();
    public static HashMap<Long, Long> itemPlayedTimes = new HashMap<>();
    public static HashMap<Long, Long> playlistPlayedTimes = new HashMap<>();
    public static HashMap<Long, Long> folderPlayedTimes = new HashMap<>();
    private static Context appContext;
    /**
     * Screen references stay null until other code assigns them.
     */
    public static MediasActivity mediasActivity;
    public static ScreenShotActivity screenShotActivity;
    public static PlayerActivity playerActivity;
    public static MainActivity mainActivity;
    public static AppDatabase database;
    /**
     * Set to true before the database is built, so a reader seeing true cannot assume database is
     * already non-null.
     */
    public static boolean initialized = false;
    public static ListCache listCache = new ListCache();
    public static FileCache fileCache = new FileCache();

    public static MediaDeleter mediaDeleter = new MediaDeleter();
    public static MediaRenamer mediaRenamer = new MediaRenamer();
    public static HideFolderManager hideFolderManager = new HideFolderManager();
    public static PinnedStore pinnedStore = new PinnedStore();
    public static SdCardHelper sdCardHelper = new SdCardHelper();
    public static MediaOpener mediaOpener = new MediaOpener();

    public static ThumbnailCache thumbnailCache = new ThumbnailCache();
    public static MediaCache mediaCache = new MediaCache();
    public static SearchCache searchCache = new SearchCache();
    public static ServiceCache serviceCache = new ServiceCache();
    public static SubtitleCache subtitleCache = new SubtitleCache();

    public static SettingsCache settingsCache = new SettingsCache();
    /**
     * Starts as an empty string, not null.
     */
    public static String currentPath = "";
    public static AlertDialog pendingRenameDialog = null;
    public static PlaybackState playbackState = new PlaybackState();
    /**
     * Unlike the other lists this one starts null, so readers must check for null before using it.
     */
    public static List<List<FolderItem>> videoGroups = null;
    public static List<MediaItem> mediaItems = new ArrayList<>();
    public static List<FolderItem> folders = new ArrayList<>();
    public static List<Playlist> playlists = new ArrayList<>();
    public static Map<Long, MediaItem> mediaItemsById = new HashMap<>();
    public static List<MediaItem> recentMediaItems = new ArrayList<>();
    public static Map<Integer, List<FolderItem>> videosByFolder = new HashMap<>();
    public static Map<String, FolderItem> videosByKey = new HashMap<>();
    /**
     * The sort mode of the lists, set by SortPreferences.
     */
    public static SortMode sortMode;
    public static SortMode adHolderTwo;
    public static SortMode adHolderThree;

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() { return appContext; }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before every other step so that getContext is non-null for the rest of
        // onCreate.
        appContext = this;
        UiUtils.applyPreferences();
        // Read after applyPreferences so that it reflects the preferences just applied.
        AppConfig.nightMode = UiUtils.isNightMode();
        initialized = true;
        // allowMainThreadQueries stops Room from throwing when a query runs on the main thread, so
        // callers may query synchronously from UI code.
        database = Room.databaseBuilder(
                        getApplicationContext(),
                        AppDatabase.class,
                        "videoplayerdb")
                .allowMainThreadQueries()
                .build();
        // Runs on every process start, so each cold start adds at most one to the stored count.
        ensureUsageCounter();
        // Collection is switched on at every start regardless of any saved setting.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseAnalytics.getInstance(this)
                .setAnalyticsCollectionEnabled(true);
        UiUtils.applyThemeFromPrefs();

    }

    // Stores the first open time once and counts app opens up to 200, unless the stop flag is set.
    private void ensureUsageCounter() {
        // With the stop flag set, neither the first-open time nor the count is touched.
        if (PrefsHelper.getBoolean(PrefKeys.COUNTER_STOPPED, false)) {
            return;
        }
        // Zero is treated as unset, so the time is written only on the first start and never
        // overwritten afterwards.
        if (PrefsHelper.getLong(PrefKeys.FIRST_OPEN_TIME, 0L) == 0L) {
            PrefsHelper.putLong(PrefKeys.FIRST_OPEN_TIME, System.currentTimeMillis());
        }
        int count = PrefsHelper.getInt(PrefKeys.OPEN_COUNT, 0);

        // With a stored count of 199, the method writes 200. On the next start it reads 200 and
        // returns, so this method never stores a count above 200.
        if (count >= 200) {
            return;
        }
        PrefsHelper.putInt(PrefKeys.OPEN_COUNT, count + 1);
    }
}
