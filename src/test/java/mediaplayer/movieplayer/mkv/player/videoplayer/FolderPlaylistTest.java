/*
 * Robolectric tests that drive MainActivity's folder and playlist tabs through row taps, long
 * presses, each row's own toolbar menu and the main toolbar menu. They then check the rows shown,
 * dialogs, toasts, started intents and the playlist rows stored through the playback DAO. Rows are
 * found by walking the visible text views of whichever list is shown, and looper helpers run
 * queued main-thread work after each action. Video files are written under external storage and
 * served by MediaFixture before the activity starts. Playlists are inserted straight into the
 * database, and most results are awaited with MediaFixture.settle because they do not appear at
 * once.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MediasActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import unnamed.PlayListEntity;
import unnamed.PlayListMediaEntity;
import unnamed.PlaybackDao;

/** The folder and playlist tabs of the main screen, their menus, selections and dialogs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class FolderPlaylistTest {

    /**
     * Emulated external storage; every fixture video is written below it, and expected folder
     * paths are built from it.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Writes two videos into Movies and one into DCIM/Camera, giving the folder tab two folders
     * with counts 2 and 1, then hands root to MediaFixture.serve; the arguments after the name are
     * duration in ms, width and height.
     */
    private void videos() throws Exception {
        MediaFixture.writeVideo(new File(root, "Movies"), "alpha.mp4", 90000, 640, 360);
        MediaFixture.writeVideo(new File(root, "Movies"), "beta.mp4", 120000, 640, 360);
        MediaFixture.writeVideo(new File(root, "DCIM/Camera"), "clip.mp4", 30000, 1280, 720);
        MediaFixture.serve(root);
    }

    /**
     * The fixture is written only when Movies is missing, so tests that call videos() first, to
     * look up media ids for playlists, do not write it twice; a second start in the same test also
     * skips it.
     */
    private MainActivity start(int tab) throws Exception {
        if (!new File(root, "Movies").exists()) {
            videos();
        }
        MediaFixture.allowStorage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No tab is touched until the view layout_load_tag exists and is no longer shown.
        assertTrue(MediaFixture.settle(() -> activity.findViewById(R.id.layout_load_tag) != null
                && !activity.findViewById(R.id.layout_load_tag).isShown()));
        activity.findViewById(tab).performClick();
        // The playlist tab may legitimately have no rows, so the wait for children is required
        // only on the folder tab.
        assertTrue(MediaFixture.settle(() -> list(activity).getChildCount() > 0 || tab == R.id.radio_playlist));
        // waitMs(500) gives ten rounds of draining the looper and sleeping 50 ms.
        waitMs(500);
        return activity;
    }

    /**
     * Picks the folder list when it is shown and otherwise the playlist list, so every row helper
     * reads the active tab without being told which it is.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView folders = a.findViewById(R.id.fragment_folder).findViewById(R.id.recycler_view);
        return folders.isShown() ? folders : a.findViewById(R.id.fragment_playlist).findViewById(R.id.playlist_list);
    }

    /** The row of the shown list whose name is the given text, or null. */
    private static View row(Activity a, String name) {
        RecyclerView list = list(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Any visible text of the row may match, not only its title, and only rows currently
            // laid out as children are searched; the first match wins.
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Takes the first visible text of each laid-out row, in on-screen order, as that row's name.
     */
    private static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(a);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(texts(list.getChildAt(i)).get(0));
        }
        return names;
    }

    /**
     * Pre-order, depth-first walk that collects non-empty texts of views whose own visibility is
     * VISIBLE; a hidden group hides all of its descendants. A playlist row yields [Road, 2,
     * 1970-01-01]: name, count, then date.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Runs the item on the row's own itembar menu as a selection would, then drains the looper so
     * the action's posted work runs.
     */
    private static void rowMenu(View row, int item) {
        ((Toolbar) row.findViewById(R.id.itembar)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Asserts the item is visible first, so a menu that the current selection should hide makes
     * the check fail instead of running the action.
     */
    private static void barMenu(MainActivity a, int item) {
        assertTrue(a.toolbar.getMenu().findItem(item).isVisible());
        a.toolbar.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Runs ms / 50 rounds, dropping any remainder, so 120 gives two rounds, about 100 ms; real
     * time passes between rounds while the main looper is drained each time.
     */
    private static void waitMs(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 50; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /**
     * Runs everything already queued on the main looper without moving its clock forward, unlike
     * the idleFor in pull.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a DialogInterface.BUTTON_* button on the most recently shown dialog, which may be
     * either the AppCompat or the framework AlertDialog; any other dialog type fails the cast.
     */
    private static void press(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        idle();
    }

    /** The intent the chooser offers, after checking the chooser was started. */
    private static Intent shared(Activity a) {
        // Takes the next started intent off the queue, so a later call sees the one after it; the
        // chooser carries the real send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * The same DAO the activity reads, so rows inserted here show up in the tabs.
     */
    private static PlaybackDao dao() {
        return App.database.getPlaybackDao();
    }

    /**
     * Uses addTime as both id and add time, so the returned value is the id used for lookups. Each
     * membership id is addTime * 100 + mediaId, for example 2000 and 7 give 200007. An addTime of
     * 2000 ms after the epoch shows as the date 1970-01-01.
     */
    private static long playlist(String name, long addTime, long... mediaIds) {
        PlayListEntity folder = new PlayListEntity();
        folder.tmId = addTime;
        folder.addTime = addTime;
        folder.playListName = name;
        dao().insertPlayLists(folder);
        for (long id : mediaIds) {
            PlayListMediaEntity entry = new PlayListMediaEntity();
            entry.tmId = addTime * 100 + id;
            entry.playListId = addTime;
            entry.mediaId = id;
            dao().insertPlayListMediaRelations(entry);
        }
        return addTime;
    }

    /** The media-store id of the video of that name. */
    private static long idOf(String name) {
        // Queries the media store by display name and reads the first row; the video must already
        // be written and served, otherwise moveToFirst finds no row and getLong throws.
        try (android.database.Cursor c = App.getContext().getContentResolver().query(
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
                "_display_name = ?", new String[]{name}, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /**
     * Null when no playlist has that id, which is how deletion is confirmed.
     */
    private static String nameOf(long playlistId) {
        List<PlayListEntity> rows = dao().findPlayListsById(playlistId);
        return rows.isEmpty() ? null : rows.get(0).playListName;
    }

    /** Pulls the list down: the swipe layout's refresh listener, as the gesture calls it. */
    private static SwipeRefreshLayout pull(Activity a, int fragment) throws Exception {
        SwipeRefreshLayout swipe = a.findViewById(fragment).findViewById(R.id.swipe_refresh);
        // The listener is read reflectively from the private field mListener and called directly,
        // as a pull would; idleFor then advances the looper clock two seconds so delayed work
        // runs.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return swipe;
    }

    /**
     * Movies has two videos and Camera one, so their rows show counts 2 and 1.
     */
    @Test
    public void folderTabShowsCountsDatesCoversAndRefreshesOnPull() throws Exception {
        MainActivity a = start(R.id.radio_folder);
        assertEquals(2, names(a).size());
        View movies = row(a, "Movies");
        View camera = row(a, "Camera");
        assertTrue(texts(movies).contains("2"));
        assertTrue(texts(camera).contains("1"));
        // Index 2 is the third visible text, after name and count, and must be a yyyy-MM-dd date.
        assertTrue(texts(movies).get(2).matches("\\d{4}-\\d\\d-\\d\\d"));
        // The second cover, folderpic2, shows for the two-video folder and stays gone for the
        // one-video folder.
        assertEquals(View.VISIBLE, movies.findViewById(R.id.folderpic2).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.folderpic2).getVisibility());
        assertEquals(View.GONE, movies.findViewById(R.id.sd_icon).getVisibility());
        assertEquals(View.GONE, movies.findViewById(R.id.pin_icon).getVisibility());

        // Download is written after the first scan, so its row can appear only through the pull
        // below; the spinner must also stop.
        MediaFixture.writeVideo(new File(root, "Download"), "new.mp4", 60000, 640, 360);
        SwipeRefreshLayout swipe = pull(a, R.id.fragment_folder);
        assertTrue(MediaFixture.settle(() -> row(a, "Download") != null));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void tappingAFolderOpensItsVideos() throws Exception {
        MainActivity a = start(R.id.radio_folder);
        // The tap goes to the foldertv child, not the row itself.
        row(a, "Movies").findViewById(R.id.foldertv).performClick();
        assertContentsScreen(a, "Movies", "alpha", "beta");
    }

    /** The contents screen the tap started shows the title and its two videos. */
    private static void assertContentsScreen(MainActivity a, String title, String first, String second) throws Exception {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(MediasActivity.class.getName(), intent.getComponent().getClassName());
        MediasActivity medias = Robolectric.buildActivity(MediasActivity.class, intent).setup().get();
        assertTrue(MediaFixture.settle(() -> list2(medias).getChildCount() == 2));
        List<String> shown = texts(medias.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(title) && shown.contains(first) && shown.contains(second));
    }

    private static RecyclerView list2(MediasActivity m) {
        return m.findViewById(R.id.recycler_view);
    }

    @Test
    public void folderRowMenuPinsShowsInfoPlaysAndShares() throws Exception {
        MainActivity a = start(R.id.radio_folder);
        // Pinning moves Movies to the top and hides pin in its own menu; unpin then clears the
        // icon.
        rowMenu(row(a, "Movies"), R.id.pin);
        assertTrue(MediaFixture.settle(() -> row(a, "Movies") != null
                && row(a, "Movies").findViewById(R.id.pin_icon).getVisibility() == View.VISIBLE));
        assertEquals("Movies", names(a).get(0));
        assertFalse(((Toolbar) row(a, "Movies").findViewById(R.id.itembar)).getMenu().findItem(R.id.pin).isVisible());
        rowMenu(row(a, "Movies"), R.id.unpin);
        assertTrue(MediaFixture.settle(() -> row(a, "Movies") != null
                && row(a, "Movies").findViewById(R.id.pin_icon).getVisibility() == View.GONE));

        rowMenu(row(a, "Camera"), R.id.folderinfo);
        String info = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        // The info dialog must show the folder's full path.
        assertTrue(info, info.contains(new File(root, "DCIM/Camera").getPath()));

        rowMenu(row(a, "Movies"), R.id.playfolder);
        assertEquals(PlayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Playing the folder puts both Movies videos into App.playbackState.
        assertEquals(2, App.playbackState.mediaItems.size());

        rowMenu(row(a, "Movies"), R.id.sharefolder);
        Intent send = shared(a);
        // A folder with two videos is shared as ACTION_SEND_MULTIPLE with two streams, while the
        // one-video Camera folder uses ACTION_SEND.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("video/*", send.getType());
        rowMenu(row(a, "Camera"), R.id.sharefolder);
        send = shared(a);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
    }

    @Test
    public void folderMenuAddsItsVideosToANewPlaylist() throws Exception {
        MainActivity a = start(R.id.radio_folder);
        rowMenu(row(a, "Movies"), R.id.add_folder_to_playlist);
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.playlist_list);
        // With no playlists yet, the only choice is child 0, which opens the create dialog instead
        // of adding.
        choices.getChildAt(0).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.playlist_name)).setText("Trip");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MediaFixture.settle(() -> dao().getAllPlayLists().size() == 1));
        PlayListEntity trip = dao().getAllPlayLists().get(0);
        assertEquals("Trip", trip.playListName);
        // The new playlist gets both Movies videos, and a finish toast follows.
        assertTrue(MediaFixture.settle(() -> dao().findMediaIdsByPlayListId(trip.tmId).size() == 2));
        assertTrue(MediaFixture.settle(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals(a.getString(R.string.add_to_playlist_finish))));
    }

    @Test
    public void selectedFoldersAreSharedPinnedAndAddedToAPlaylist() throws Exception {
        MainActivity a = start(R.id.radio_folder);
        // Road exists before the choice dialog opens, so that dialog lists it after the create
        // entry.
        long road = playlist("Road", 1000);
        // A long press starts selection; a plain tap then adds Camera to it instead of opening the
        // folder, with the counter going 1/2, then 2/2.
        row(a, "Movies").findViewById(R.id.foldertv).performLongClick();
        idle();
        assertEquals("1/2", a.multiSelectView.getText().toString());
        row(a, "Camera").findViewById(R.id.foldertv).performClick();
        idle();
        assertEquals("2/2", a.multiSelectView.getText().toString());
        // Neither folder is pinned, so unpin is hidden.
        assertFalse(a.toolbar.getMenu().findItem(R.id.unpin).isVisible());

        barMenu(a, R.id.share);
        // Two Movies videos plus one Camera video give three streams.
        assertEquals(3, shared(a).<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        barMenu(a, R.id.add_to_playlist);
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.playlist_list);
        // Child 0 is the create entry and child 1 is Road; picking Road adds all three selected
        // videos.
        assertEquals(2, choices.getChildCount());
        assertTrue(texts(choices.getChildAt(1)).contains("Road"));
        choices.getChildAt(1).performClick();
        assertTrue(MediaFixture.settle(() -> dao().findMediaIdsByPlayListId(road).size() == 3));

        // Pinning from the bar pins both folders and ends selection, so the title shows again.
        barMenu(a, R.id.pin);
        assertTrue(MediaFixture.settle(() -> row(a, "Camera") != null
                && row(a, "Camera").findViewById(R.id.pin_icon).getVisibility() == View.VISIBLE
                && row(a, "Movies").findViewById(R.id.pin_icon).getVisibility() == View.VISIBLE));
        assertTrue(a.titleView.isShown());
    }

    @Test
    public void playlistTabShowsPlaylistsCreatesOneAndRefreshesOnPull() throws Exception {
        // The videos are written before start so idOf can find them for the playlist memberships.
        videos();
        playlist("Road", 2000, idOf("alpha.mp4"), idOf("beta.mp4"));
        playlist("Empty", 1000);
        MainActivity a = start(R.id.radio_playlist);
        assertTrue(MediaFixture.settle(() -> row(a, "Road") != null));
        // Road has two videos, and its add time of 2000 ms after the epoch shows as 1970-01-01.
        assertEquals("[Road, 2, 1970-01-01]", texts(row(a, "Road")).toString());
        assertTrue(texts(row(a, "Empty")).contains("0"));
        assertEquals(View.GONE, row(a, "Road").findViewById(R.id.pin_icon).getVisibility());

        // The create button's dialog takes the name; Mine joins Road and Empty for three
        // playlists.
        a.findViewById(R.id.btn_creat_new).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.playlist_name)).setText("Mine");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MediaFixture.settle(() -> row(a, "Mine") != null));
        assertEquals(3, dao().getAllPlayLists().size());

        // Later is inserted behind the activity's back, so only the pull can bring it into the
        // list.
        playlist("Later", 500);
        SwipeRefreshLayout swipe = pull(a, R.id.fragment_playlist);
        assertTrue(MediaFixture.settle(() -> row(a, "Later") != null));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void tappingAPlaylistOpensItsVideos() throws Exception {
        videos();
        playlist("Road", 2000, idOf("alpha.mp4"), idOf("clip.mp4"));
        MainActivity a = start(R.id.radio_playlist);
        assertTrue(MediaFixture.settle(() -> row(a, "Road") != null));
        row(a, "Road").performClick();
        // Holding App.listCache's monitor stops any code that synchronizes on it until the block
        // ends. Peeking leaves the intent queued, so assertContentsScreen still takes it and
        // builds its own screen.
        synchronized (App.listCache) {
            // Pulled before the playlist's videos have loaded.
            Robolectric.buildActivity(MediasActivity.class, shadowOf(a).peekNextStartedActivity()).setup().get().onRefresh();
        }
        // Road holds alpha from Movies and clip from Camera, so its screen lists videos from two
        // folders.
        assertContentsScreen(a, "Road", "alpha", "clip");
    }

    @Test
    public void playlistRowMenuRenamesPinsPlaysSharesAddsAndDeletes() throws Exception {
        videos();
        long road = playlist("Road", 2000, idOf("alpha.mp4"), idOf("beta.mp4"));
        long empty = playlist("Empty", 3000);
        MainActivity a = start(R.id.radio_playlist);
        assertTrue(MediaFixture.settle(() -> row(a, "Road") != null));

        // The rename dialog's field is media_name; the change must reach both the row and the
        // stored playlist.
        rowMenu(row(a, "Road"), R.id.rename);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.media_name)).setText("Trip");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MediaFixture.settle(() -> row(a, "Trip") != null));
        assertEquals("Trip", nameOf(road));

        rowMenu(row(a, "Trip"), R.id.pin);
        assertTrue(MediaFixture.settle(() -> row(a, "Trip") != null
                && row(a, "Trip").findViewById(R.id.pin_icon).getVisibility() == View.VISIBLE));
        assertEquals("Trip", names(a).get(0));
        // A pinned playlist id is persisted as text under pinnedPlaylistIds, here "2000".
        assertEquals(String.valueOf(road), android.preference.PreferenceManager.getDefaultSharedPreferences(a)
                .getString("pinnedPlaylistIds", null));
        rowMenu(row(a, "Trip"), R.id.unpin);
        assertTrue(MediaFixture.settle(() -> row(a, "Trip") != null
                && row(a, "Trip").findViewById(R.id.pin_icon).getVisibility() == View.GONE));

        rowMenu(row(a, "Trip"), R.id.play);
        assertEquals(PlayerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Playing the playlist queues both of its videos.
        assertEquals(2, App.playbackState.mediaItems.size());

        rowMenu(row(a, "Trip"), R.id.share);
        // The share intent starts later than the menu action, so the wait comes before taking it.
        assertTrue(MediaFixture.settle(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(2, shared(a).<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        rowMenu(row(a, "Trip"), R.id.add_to_playlist);
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.playlist_list);
        View emptyChoice = null;
        // Scans every choice and keeps the last whose texts include Empty.
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (texts(choices.getChildAt(i)).contains("Empty")) {
                emptyChoice = choices.getChildAt(i);
            }
        }
        emptyChoice.performClick();
        assertTrue(MediaFixture.settle(() -> dao().findMediaIdsByPlayListId(empty).size() == 2));
        // Adding Trip's two videos updates both the stored memberships and Empty's row count.
        assertTrue(MediaFixture.settle(() -> texts(row(a, "Empty")).contains("2")));

        // The negative button keeps the playlist, and only the positive button deletes it.
        rowMenu(row(a, "Trip"), R.id.delete);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Trip", nameOf(road));
        rowMenu(row(a, "Trip"), R.id.delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MediaFixture.settle(() -> row(a, "Trip") == null));
        assertNull(nameOf(road));
    }

    @Test
    public void selectedPlaylistsAreSharedPinnedAddedAndDeleted() throws Exception {
        videos();
        long road = playlist("Road", 2000, idOf("alpha.mp4"));
        long camp = playlist("Camp", 3000, idOf("clip.mp4"));
        MainActivity a = start(R.id.radio_playlist);
        assertTrue(MediaFixture.settle(() -> row(a, "Road") != null));
        // Long-press then tap selects both playlists, with the counter going 1/2, then 2/2.
        row(a, "Road").performLongClick();
        idle();
        assertEquals("1/2", a.multiSelectView.getText().toString());
        row(a, "Camp").performClick();
        idle();
        assertEquals("2/2", a.multiSelectView.getText().toString());

        barMenu(a, R.id.share);
        assertTrue(MediaFixture.settle(() -> shadowOf(a).peekNextStartedActivity() != null));
        // Road and Camp hold one video each, so two streams are shared.
        assertEquals(2, shared(a).<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        barMenu(a, R.id.add_to_playlist);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.playlist_list)).getChildAt(0).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.playlist_name)).setText("Both");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MediaFixture.settle(() -> row(a, "Both") != null && texts(row(a, "Both")).contains("2")));
        // Finishing an add ends selection and restores the title.
        assertTrue(a.titleView.isShown());

        row(a, "Road").performLongClick();
        row(a, "Camp").performClick();
        idle();
        barMenu(a, R.id.pin);
        assertTrue(MediaFixture.settle(() -> row(a, "Camp") != null
                && row(a, "Camp").findViewById(R.id.pin_icon).getVisibility() == View.VISIBLE
                && row(a, "Road").findViewById(R.id.pin_icon).getVisibility() == View.VISIBLE));
        // Both pinned playlists lead the list, leaving unpinned Both third.
        assertEquals("Both", names(a).get(2));

        row(a, "Road").performLongClick();
        row(a, "Camp").performClick();
        idle();
        // With every selected playlist already pinned, pin is hidden; deleting both leaves only
        // Both.
        assertFalse(a.toolbar.getMenu().findItem(R.id.pin).isVisible());
        barMenu(a, R.id.delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(MediaFixture.settle(() -> names(a).equals(java.util.Arrays.asList("Both"))));
        assertNull(nameOf(road));
        assertNull(nameOf(camp));
        assertTrue(a.titleView.isShown());
    }

    @Test
    public void videosAlreadyInAPlaylistAreNotAddedTwice() throws Exception {
        videos();
        long trip = playlist("Trip", 1000, idOf("alpha.mp4"));
        MainActivity a = start(R.id.radio_folder);
        rowMenu(row(a, "Movies"), R.id.add_folder_to_playlist);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.playlist_list)).getChildAt(1).performClick();
        assertTrue(MediaFixture.settle(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals(a.getString(R.string.add_to_playlist_finish))));
        // Trip ends with exactly alpha then beta: alpha, already present, is not stored a second
        // time.
        assertEquals(java.util.Arrays.asList(idOf("alpha.mp4"), idOf("beta.mp4")), dao().findMediaIdsByPlayListId(trip));
    }

    @Test
    public void playlistsLeaveOutVideosGoneFromTheStoreAndEmptyOnesOfferNothing() throws Exception {
        videos();
        playlist("Road", 2000, idOf("alpha.mp4"), idOf("clip.mp4"));
        playlist("Empty", 1000);
        // clip is deleted before the activity starts, so Road keeps only alpha among videos still
        // present.
        assertTrue(new File(root, "DCIM/Camera/clip.mp4").delete());
        MainActivity a = start(R.id.radio_playlist);
        assertTrue(MediaFixture.settle(() -> row(a, "Road") != null));
        assertTrue(texts(row(a, "Road")).contains("1"));
        rowMenu(row(a, "Road"), R.id.play);
        assertEquals(1, App.playbackState.mediaItems.size());
        // The player intent is taken off the queue so the null check below sees only what Empty's
        // actions start.
        shadowOf(a).getNextStartedActivity();

        rowMenu(row(a, "Empty"), R.id.play);
        rowMenu(row(a, "Empty"), R.id.share);
        // Play and share on an empty playlist start nothing and toast please_select_media.
        assertTrue(MediaFixture.settle(() -> a.getString(R.string.please_select_media).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The toast is cleared so the final check sees a toast raised by the bar action, not the
        // earlier one.
        ShadowToast.reset();
        row(a, "Empty").performLongClick();
        barMenu(a, R.id.add_to_playlist);
        // Adding an empty selection opens no dialog and repeats the toast.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(a.getString(R.string.please_select_media), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderPinsSurviveARestartAndASelectionOffersWhatItsFoldersNeed() throws Exception {
        MainActivity first = start(R.id.radio_folder);
        rowMenu(row(first, "Movies"), R.id.pin);
        assertTrue(MediaFixture.settle(() -> names(first).get(0).equals("Movies")));
        // The first activity is finished, and the second start reuses the written videos, so only
        // persisted pins can keep Movies first.
        first.finish();

        MainActivity a = start(R.id.radio_folder);
        assertEquals(java.util.Arrays.asList("Movies", "Camera"), names(a));
        assertEquals(View.VISIBLE, row(a, "Movies").findViewById(R.id.pin_icon).getVisibility());
        row(a, "Camera").findViewById(R.id.foldertv).performLongClick();
        idle();
        // The bar offers pin while an unpinned folder is selected and unpin while a pinned one is;
        // with both selected it offers both.
        assertTrue(a.toolbar.getMenu().findItem(R.id.pin).isVisible());
        assertFalse(a.toolbar.getMenu().findItem(R.id.unpin).isVisible());
        row(a, "Movies").findViewById(R.id.foldertv).performClick();
        idle();
        assertTrue(a.toolbar.getMenu().findItem(R.id.pin).isVisible());
        assertTrue(a.toolbar.getMenu().findItem(R.id.unpin).isVisible());
        row(a, "Camera").findViewById(R.id.foldertv).performClick();
        idle();
        // Once only the pinned Movies remains selected, pin is hidden.
        assertFalse(a.toolbar.getMenu().findItem(R.id.pin).isVisible());
        row(a, "Movies").findViewById(R.id.foldertv).performClick();
        idle();
        // Deselecting the last folder ends selection, showing the title and hiding the counter.
        assertTrue(a.titleView.isShown());
        assertFalse(a.multiSelectView.isShown());
    }
}
