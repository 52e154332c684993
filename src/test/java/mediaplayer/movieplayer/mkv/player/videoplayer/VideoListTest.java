/*
 * Drives the video tab of MainActivity and the folder and playlist screen MediasActivity against
 * three videos that the setup method writes afresh before each test and then serves and grants
 * storage for. Tests reach rows through shared helpers: videoList and mediasList wait until an
 * adapter holds a given count and hand back the laid-out list, names and row match rows by their
 * shown name, and menu and rowMenu fire menu actions. Records and settings are seeded and checked
 * directly through App.database, App.playbackState and PrefsHelper. drain must come before any
 * step whose started activity is checked, as each check takes the oldest intent still queued.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MediasActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.SettingActivity;
import unnamed.PlayListEntity;
import unnamed.ItemDurationRecord;
import unnamed.ItemPlayedRecord;
import unnamed.MediaAdapter;
import unnamed.MediaItem;
import unnamed.PlaybackRecords;
import unnamed.PrefsHelper;
import unnamed.SortMode;

/**
 * The video tab of the main screen and the folder / playlist contents screen, on three videos:
 * Movies/alpha (1:05, 3 MB), DCIM/Camera/beta (1:02:05, 5 MB) and gamma (2:05, 1 KB) on a second,
 * removable volume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class VideoListTest {
    /**
     * Paths of the three videos; idOf and uriOf find their MediaStore rows by these paths.
     */
    private File alpha;
    private File beta;
    private File gamma;

    @Before
    public void serveVideos() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // 65000 ms is 1 min 5 s, the 01:05 the rows expect; padding to 3,200,000 bytes gives the
        // 3MB they show.
        alpha = video(new File(root, "Movies"), "alpha.mp4", 65000, 3_200_000, "2024-01-10");
        // 3725000 ms is 1 h 2 min 5 s, shown as 01:02:05.
        beta = video(new File(root, "DCIM/Camera"), "beta.mp4", 3725000, 5_000_000, "2024-02-20");
        // The app's files dir lies outside that root under Robolectric: its volume is a second,
        // removable one, and the served folder holds both volumes.
        String appFiles = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath();
        // Cutting the path at /Android/data leaves the root of the volume that holds the app's
        // files dir.
        File card = new File(appFiles.substring(0, appFiles.indexOf("/Android/data")));
        // Size 0 skips padding, so gamma keeps the length writeVideo gives it, which the rows show
        // as 1KB.
        gamma = video(new File(card, "Clips"), "gamma.mp4", 125000, 0, "2024-03-30");
        // Serving happens only after all three files exist and before any activity is built.
        MediaFixture.serve(root.getParentFile());
        MediaFixture.allowStorage();
    }

    @Test
    public void videoTabShowsEachVideoWithItsDetailsAsGridThenList() throws Exception {
        ItemDurationRecord watched = new ItemDurationRecord();
        watched.mediaId = idOf(beta);
        // Half the duration, 1862500 of 3725000 ms, is what makes beta's progress bar show 50 in
        // checkRows.
        watched.lastPos = 3725000 / 2;
        App.database.getPlaybackDao().insertLastPositions(watched);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = videoList(controller.get(), 3);
        // Under the w360dp portrait qualifier the grid has two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        checkRows(list);

        // The first activity is torn down before the preference changes, so the second one starts
        // with showGrid already false.
        controller.pause().stop().destroy();
        PrefsHelper.putBoolean("showGrid", false);
        list = videoList(Robolectric.buildActivity(MainActivity.class).setup().get(), 3);
        assertEquals(LinearLayoutManager.class, list.getLayoutManager().getClass());
        checkRows(list);
    }

    private void checkRows(RecyclerView list) {
        assertEquals(Arrays.asList("gamma", "beta", "alpha"), names(list));
        // Each row holds name, duration text, then size and modification date joined by three
        // spaces.
        String[][] expected = {{"gamma", "02:05", "1KB   2024-03-30"}, {"beta", "01:02:05", "5MB   2024-02-20"},
                {"alpha", "01:05", "3MB   2024-01-10"}};
        for (String[] row : expected) {
            View view = row(list, row[0]);
            assertNotNull(((ImageView) view.findViewById(R.id.thumbnail)).getDrawable());
            assertEquals(row[1], text(view, R.id.duration_tv));
            assertEquals(row[2], text(view, R.id.details));
            ProgressBar watched = view.findViewById(R.id.playingpos_progressbar);
            // Only beta has a stored position, so only its bar is visible; the others are
            // INVISIBLE rather than GONE.
            assertEquals(row[0].equals("beta") ? View.VISIBLE : View.INVISIBLE, watched.getVisibility());
            // Only gamma lies on the second volume, so only it shows sd_icon.
            assertEquals(row[0].equals("gamma") ? View.VISIBLE : View.GONE, view.findViewById(R.id.sd_icon).getVisibility());
        }
        // 1862500 / 3725000 is one half, so the bar reads 50.
        assertEquals(50, ((ProgressBar) row(list, "beta").findViewById(R.id.playingpos_progressbar)).getProgress());
    }

    @Test
    public void tapOpensThePlayerOnTheListAtThatVideo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = videoList(main, 3);
        // Drops whatever setup started, so the check below sees the activity the tap starts.
        drain(main);
        row(list, "beta").performClick();

        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Arrays.asList("gamma", "beta", "alpha"), namesOf(App.playbackState.mediaItems));
        // Beta sits at index 1 of gamma, beta, alpha, so the whole list goes to the player with
        // start position 1.
        assertEquals(1, App.playbackState.startPosition);
    }

    @Test
    public void rowMenuShowsInfoAddsToAPlaylistAndShares() throws Exception {
        // The playlist exists before the activity is built, so the dialog opened below can list
        // it.
        PlayListEntity trips = PlaybackRecords.createPlaylist("Trips");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = videoList(main, 3);

        rowMenu(row(list, "beta"), R.id.info);
        String info = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The resolution part comes from the 1280 by 720 that video passes to writeVideo.
        for (String part : new String[]{beta.getAbsolutePath(), "beta", "5MB", "01:02:05", "1280 * 720", "2024-02-20"}) {
            assertTrue(info, info.contains(part));
        }

        rowMenu(row(list, "beta"), R.id.add_to_playlist);
        pickPlaylist("Trips");
        assertEquals(Arrays.asList(idOf(beta)), App.database.getPlaybackDao().findMediaIdsByPlayListId(trips.tmId));

        // Clears earlier intents so chosen reads the chooser started by the share action.
        drain(main);
        rowMenu(row(list, "beta"), R.id.shareitem);
        Intent send = chosen(main);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertEquals(uriOf(beta), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void longPressSelectsCountsInTheTitleAndActsOnTheSelection() throws Exception {
        PlayListEntity trips = PlaybackRecords.createPlaylist("Trips");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = videoList(main, 3);
        drain(main);

        // The long press starts selection; the tap on gamma then adds it instead of opening the
        // player, so no activity starts and the title counts two of three.
        row(list, "alpha").performLongClick();
        row(list, "gamma").performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("2/3", shownTitle(main));
        // Lets the rows rebind so their selection icons reflect the new state.
        idle();
        assertEquals(View.VISIBLE, row(list, "alpha").findViewById(R.id.select_icon).getVisibility());
        assertEquals(View.VISIBLE, row(list, "beta").findViewById(R.id.unselect_icon).getVisibility());
        // In selection mode an unselected row shows unselect_icon and hides its row menu.
        assertEquals(View.GONE, row(list, "beta").findViewById(R.id.itembar).getVisibility());

        menu(main.toolbar, R.id.share);
        Intent send = chosen(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // Gamma comes before alpha here, which is the list order, not the order they were picked.
        assertEquals(Arrays.asList(uriOf(gamma), uriOf(alpha)), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        menu(main.toolbar, R.id.add_to_playlist);
        pickPlaylist("Trips");
        List<Long> added = App.database.getPlaybackDao().findMediaIdsByPlayListId(trips.tmId);
        assertEquals(2, added.size());
        // containsAll keeps the check independent of the order the two ids were stored in.
        assertTrue(added.containsAll(Arrays.asList(idOf(alpha), idOf(gamma))));

        // The action toggles: the first use selects all three, the second clears all while the
        // selection title stays up.
        menu(main.toolbar, R.id.select_all_none);
        assertEquals("3/3", shownTitle(main));
        menu(main.toolbar, R.id.select_all_none);
        assertEquals("0/3", shownTitle(main));
    }

    /**
     * Selection mode: tapping the last selected video off leaves it and brings the title and the
     * main menu back; the back arrow clears a selection; taps then play again.
     */
    @Test
    public void selectionModeEndsWithTheLastSelectedVideoOrTheBackArrow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = videoList(main, 3);
        // Read before any selection, this is the normal title the screen has to return to.
        String appTitle = shownTitle(main);
        MediaAdapter adapter = (MediaAdapter) list.getAdapter();

        row(list, "beta").performLongClick();
        assertEquals("1/3", shownTitle(main));
        row(list, "beta").performClick();
        // Tapping the only selected row off ends selection mode itself.
        assertFalse(adapter.selectionMode);
        assertEquals(appTitle, shownTitle(main));
        // listgrid being present shows the main menu has replaced the selection menu.
        assertNotNull(main.toolbar.getMenu().findItem(R.id.listgrid));

        row(list, "alpha").performLongClick();
        navigateUp(main.toolbar);
        assertFalse(adapter.selectionMode);
        assertEquals(appTitle, shownTitle(main));
        // Drain and idle before the tap, so the check reads the player started by this tap on a
        // rebound row.
        drain(main);
        idle();
        row(list, "alpha").performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fast-scroll bubble shows the field the list is sorted by. */
    @Test
    public void sectionTextFollowsTheSortField() throws Exception {
        ItemPlayedRecord played = new ItemPlayedRecord();
        played.mediaId = idOf(beta);
        // Parsed in the default time zone at noon, so the bubble shows the same calendar day.
        played.lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-06-01 12:00").getTime();
        App.database.getPlaybackDao().insertLastTimes(played);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MediaAdapter adapter = (MediaAdapter) videoList(main, 3).getAdapter();
        // Finding beta's index in the adapter keeps the checks on beta whatever order the list
        // uses.
        int betaAt = namesOf(adapter.getItems()).indexOf("beta");
        // The preference changes with no reload; the bubble text follows it at call time while
        // betaAt still points at beta.
        PrefsHelper.putString("sortby", SortMode.SORTBY_NAME.toString());
        assertEquals("b", adapter.getPopupText(betaAt));
        PrefsHelper.putString("sortby", SortMode.SORTBY_SIZE.toString());
        assertEquals("5MB", adapter.getPopupText(betaAt));
        PrefsHelper.putString("sortby", SortMode.SORTBY_DATEMODIYI.toString());
        assertEquals("2024-02-20", adapter.getPopupText(betaAt));
        PrefsHelper.putString("sortby", SortMode.SORTBY_DATEACCESS.toString());
        assertEquals("2024-06-01", adapter.getPopupText(betaAt));
        // An index past the end gives an empty string rather than throwing.
        assertEquals("", adapter.getPopupText(99));
    }

    @Test
    public void folderScreenListsItsVideosWithTitleSortAndColumns() throws Exception {
        // Zoo in alpha's folder makes Movies hold two videos and the whole library four, the count
        // openFolder waits for.
        video(alpha.getParentFile(), "Zoo.mp4", 70000, 4_100_000, "2023-05-05");
        ActivityController<MediasActivity> controller = openFolder("Movies", 4);
        MediasActivity medias = controller.get();
        RecyclerView list = mediasList(medias, 2);
        assertEquals("Movies", ((TextView) medias.findViewById(R.id.title_str)).getText().toString());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("alpha", "Zoo"), names(list));

        menu(medias.toolbar, R.id.sort);
        Dialog sort = ShadowDialog.getLatestDialog();
        // Picking size and confirming should put Zoo, 4,100,000 bytes, before alpha, 3,200,000;
        // settle waits for the new order.
        sort.findViewById(R.id.chk_size).performClick();
        ((androidx.appcompat.app.AlertDialog) sort).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertTrue(MediaFixture.settle(() -> names(list).equals(Arrays.asList("Zoo", "alpha"))));
        assertEquals(SortMode.SORTBY_SIZE.toString(), PrefsHelper.getString("sortby", ""));

        // A query of zo keeps Zoo, so the match ignores case.
        medias.searchView.setQuery("zo", false);
        assertEquals(Arrays.asList("Zoo"), names(list));
        medias.searchView.setQuery("", false);
        // Clearing the query restores both rows in the size order chosen above.
        assertEquals(Arrays.asList("Zoo", "alpha"), names(list));

        menu(medias.toolbar, R.id.listgrid);
        assertFalse(PrefsHelper.getBoolean("showGrid", true));
        assertEquals(LinearLayoutManager.class, mediasList(controller.get(), 2).getLayoutManager().getClass());
        assertEquals(Arrays.asList("Zoo", "alpha"), names(mediasList(controller.get(), 2)));

        // Finishes this screen, restores the grid and switches to landscape; a fresh folder screen
        // then lays out four columns.
        controller.get().finish();
        PrefsHelper.putBoolean("showGrid", true);
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(4, ((GridLayoutManager) mediasList(openFolder("Movies", 4).get(), 2).getLayoutManager()).getSpanCount());
    }

    @Test
    public void playlistScreenPlaysSharesSelectsAndRemovesFromThePlaylist() throws Exception {
        PlayListEntity trips = PlaybackRecords.createPlaylist("Trips");
        // Trips holds alpha then beta.
        PlaybackRecords.addPlaylistItems(Arrays.asList(idOf(alpha), idOf(beta)), trips.tmId);
        // Waits for the video tab to list all three videos before the playlist screen opens.
        videoList(Robolectric.buildActivity(MainActivity.class).setup().get(), 3);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MediasActivity.class)
                .putExtra("isPlayList", true).putExtra("playListId", trips.tmId).putExtra("title", "Trips");
        MediasActivity medias = Robolectric.buildActivity(MediasActivity.class, open).setup().get();
        RecyclerView list = mediasList(medias, 2);
        assertEquals("Trips", ((TextView) medias.findViewById(R.id.title_str)).getText().toString());
        drain(medias);

        row(list, "alpha").performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(medias).getNextStartedActivity().getComponent().getClassName());
        // The player gets the screen's order, beta then alpha, and index 1 for the tapped alpha.
        assertEquals(Arrays.asList("beta", "alpha"), namesOf(App.playbackState.mediaItems));
        assertEquals(1, App.playbackState.startPosition);

        rowMenu(row(list, "beta"), R.id.shareitem);
        assertEquals(uriOf(beta), chosen(medias).getParcelableExtra(Intent.EXTRA_STREAM));

        row(list, "beta").performLongClick();
        assertEquals("1/2", shownTitle(medias));
        // Selecting all gives two of two; the second use clears them while selection mode stays
        // on.
        menu(medias.toolbar, R.id.select_all_none);
        assertEquals("2/2", shownTitle(medias));
        menu(medias.toolbar, R.id.select_all_none);
        // Tapping alpha selects it, and tapping it again, as the last selected, ends selection and
        // brings back the Trips title.
        row(list, "alpha").performClick();
        assertEquals("1/2", shownTitle(medias));
        row(list, "alpha").performClick();
        assertEquals("Trips", shownTitle(medias));

        // The row is taken before the removal, whose adapter notification awaitChange waits for.
        View alphaRow = row(list, "alpha");
        awaitChange(list, () -> rowMenu(alphaRow, R.id.remove_from_playlist));
        assertEquals(Arrays.asList("beta"), names(list));
        assertEquals(Arrays.asList(idOf(beta)), App.database.getPlaybackDao().findMediaIdsByPlayListId(trips.tmId));

        row(list, "beta").performLongClick();
        // Lets the selected state bind before the toolbar removal runs on it.
        idle();
        awaitChange(list, () -> menu(medias.toolbar, R.id.remove_from_playlist));
        assertTrue(names(list).isEmpty());
        assertTrue(App.database.getPlaybackDao().findMediaIdsByPlayListId(trips.tmId).isEmpty());
        assertEquals("the removal ends the selection", "Trips", shownTitle(medias));

        menu(medias.toolbar, R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(medias).getNextStartedActivity().getComponent().getClassName());
        menu(medias.toolbar, R.id.screenshot);
        assertEquals(ScreenShotActivity.class.getName(), shadowOf(medias).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private static File video(File dir, String name, int durationMs, long size, String date) throws Exception {
        // Writes a video of the given duration at 1280 by 720; positive sizes then pad or cut the
        // file to exactly that many bytes.
        File file = MediaFixture.writeVideo(dir, name, durationMs, 1280, 720);
        if (size > 0) {
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(size);
            }
        }
        // The modification time is noon on the given date in the default time zone.
        file.setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " 12:00").getTime());
        return file;
    }

    private static long idOf(File file) {
        // Matches the DATA column to the absolute path; with no row the test fails, otherwise the
        // first row's _ID is returned.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + " = ?", new String[]{file.getAbsolutePath()}, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getLong(0);
        }
    }

    private static Uri uriOf(File file) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, idOf(file));
    }

    /** The video tab's list once it holds count rows, laid out. */
    private static RecyclerView videoList(MainActivity main, int count) throws Exception {
        // A one-slot array lets the lambda hand out the list it found.
        RecyclerView[] list = new RecyclerView[1];
        // The message includes App.mediaItems to show what had loaded if the count is never
        // reached.
        assertTrue("rows: " + App.mediaItems, MediaFixture.settle(() -> {
            View tab = main.findViewById(R.id.fragment_video);
            // The tab may not be attached yet, so a missing view counts as not ready instead of
            // throwing.
            list[0] = tab == null ? null : tab.findViewById(R.id.recycler_view);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        }));
        idle();
        return list[0];
    }

    private static RecyclerView mediasList(MediasActivity medias, int count) throws Exception {
        RecyclerView list = medias.findViewById(R.id.recycler_view);
        assertTrue(MediaFixture.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        idle();
        return list;
    }

    /** Once the video tab lists all the videos, taps the folder's row on the folder tab and opens the screen it asks for. */
    private ActivityController<MediasActivity> openFolder(String name, int videos) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        videoList(main, videos);
        // Switches to the folder tab, whose own list is then waited for.
        main.findViewById(R.id.radio_folder).performClick();
        RecyclerView folders = main.findViewById(R.id.fragment_folder).findViewById(R.id.recycler_view);
        assertTrue(MediaFixture.settle(() -> folders.getAdapter() != null && folders.getAdapter().getItemCount() > 0));
        idle();
        drain(main);
        // Only laid-out children are searched; the first whose subtree holds the exact name is
        // clicked, and if none does, no activity starts and the lookup below fails.
        for (int i = 0; i < folders.getChildCount(); i++) {
            View child = folders.getChildAt(i);
            if (viewWithText(child, name)) {
                child.performClick();
                break;
            }
        }
        // The intent the folder row asked for is replayed into a new MediasActivity, since
        // Robolectric does not start it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MediasActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(MediasActivity.class, open).setup();
    }

    private static boolean viewWithText(View view, String text) {
        // contentEquals compares the characters, so styled text with the same content also
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (viewWithText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the windows lay out what changed; the screen is tall enough for every row. */
    private static void idle() {
        // Runs every task queued on the main looper, including pending layout passes.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static List<String> names(RecyclerView list) {
        // Idles first so changes from the last step are bound before the children are read.
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are read, in child order, so the list is what is laid out on
            // screen.
            names.add(text(list.getChildAt(i), R.id.name));
        }
        return names;
    }

    private static View row(RecyclerView list, String name) {
        // The index into names is also the child index, because names reads children in order.
        int at = names(list).indexOf(name);
        assertTrue(name + " shown", at >= 0);
        return list.getChildAt(at);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> namesOf(List<MediaItem> items) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /** Runs the step, then waits until the list's adapter reports a change on the main thread. */
    private static void awaitChange(RecyclerView list, Runnable step) throws Exception {
        // A one-slot array lets the observer set a flag the wait can read.
        boolean[] changed = {false};
        // Registered before the step runs, so a change posted during it is not missed; both full
        // changes and removals count.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                changed[0] = true;
            }
        });
        step.run();
        assertTrue(MediaFixture.settle(() -> changed[0]));
    }

    private static void navigateUp(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, which takes in the toolbar's navigation arrow.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private static void rowMenu(View row, int id) {
        // A row's itembar is itself a Toolbar whose menu carries the row actions.
        menu(row.findViewById(R.id.itembar), id);
    }

    private static void menu(View toolbar, int id) {
        // performIdentifierAction returns false when no item has that id, so an absent action
        // fails here.
        assertTrue(((Toolbar) toolbar).getMenu().performIdentifierAction(id, 0));
        idle();
    }

    /** The toolbar's title as shown: whichever of its two title views is visible. */
    private static String shownTitle(Activity activity) {
        TextView title = activity.findViewById(R.id.title_str);
        TextView multi = activity.findViewById(R.id.multisel_str);
        // The exclusive or requires exactly one of the two title views to be visible.
        assertTrue(title.getVisibility() == View.VISIBLE ^ multi.getVisibility() == View.VISIBLE);
        return (title.getVisibility() == View.VISIBLE ? title : multi).getText().toString();
    }

    /** Taps the named playlist in the add-to-playlist dialog and waits for the "added" toast. */
    private static void pickPlaylist(String name) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView playlists = dialog.findViewById(R.id.playlist_list);
        idle();
        // Clicks every row whose name matches, then waits for the toast with the finished text and
        // checks the dialog is gone.
        for (int i = 0; i < playlists.getChildCount(); i++) {
            if (name.equals(text(playlists.getChildAt(i), R.id.playlist_name))) {
                playlists.getChildAt(i).performClick();
            }
        }
        String done = RuntimeEnvironment.getApplication().getString(R.string.add_to_playlist_finish);
        assertTrue(MediaFixture.settle(() -> done.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!dialog.isShowing());
    }

    /** The intent offered in the share chooser that was started last. */
    private static Intent chosen(Activity activity) {
        // A share goes through a chooser whose wrapped intent carries the action, type and
        // streams.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void drain(Activity activity) {
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop what was started before the step under test
        }
    }
}
