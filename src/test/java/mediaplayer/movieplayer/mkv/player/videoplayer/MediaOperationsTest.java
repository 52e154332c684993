/*
 * Drives delete, rename and hide through the same menus, long-press selections and dialogs a user
 * would tap, then checks the files on disk, the media store and the on-screen lists. Each test
 * starts from the three videos written in videos(): alpha and beta in Movies, gamma in
 * DCIM/Camera. startMain and folderTab bring up the video or folder tab and wait for its list to
 * fill. Where the app asks for write permission, the test reads the request code it recorded and
 * answers through callOnActivityResult, because nothing happens before that answer. rowOf, rowMenu
 * and texts find rows by their shown text, and storeNames reads back what the media store still
 * lists.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MediasActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.SettingActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.UI.folder.FolderFragment;
import mediaplayer.movieplayer.mkv.player.videoplayer.UI.video.VideoFragment;
import unnamed.FolderAdapter;

/**
 * Delete, rename and hide, from the menus a user taps to the files, media-store rows and lists,
 * with the system's write confirmation answered as the device does (issue 9).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaOperationsTest {

    /**
     * External storage root; every fixture folder and every path the tests check sits under it.
     */
    private File root;
    private File movies;
    private File camera;

    /**
     * Runs before each test, so every test sees the same three files and media-store contents.
     */
    @Before
    public void videos() throws Exception {
        root = Environment.getExternalStorageDirectory();
        movies = new File(root, "Movies");
        camera = new File(root, "DCIM/Camera");
        // The last three arguments are passed through to MediaFixture as given.
        MediaFixture.writeVideo(movies, "alpha.mp4", 4000, 640, 360);
        MediaFixture.writeVideo(movies, "beta.mp4", 5000, 640, 360);
        MediaFixture.writeVideo(camera, "gamma.mp4", 6000, 1280, 720);
        // The files are written before serve is called so that they are there when the store is
        // served.
        MediaFixture.serve(root);
        MediaFixture.allowStorage();
    }

    @Test
    public void deleteOneVideoFromTheVideoTabRemovesFileRowAndListEntry() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = videoList(main);
        rowMenu(list, rowOf(list, "alpha")).performIdentifierAction(R.id.deleteitem, 0);
        // 111 is the request code that the delete confirmation is expected to use; a single-row
        // delete records it before anything is removed.
        assertEquals(111, shadowOf(main).getLastIntentSenderRequest().requestCode);

        // Only after RESULT_OK does the delete go ahead; refusedConfirmationsChangeNothing covers
        // the cancel path.
        shadowOf(main).callOnActivityResult(111, Activity.RESULT_OK, null);
        // The list reloads outside the call, so the count is checked through settle: 3 rows minus
        // alpha leaves 2.
        assertTrue(MediaFixture.settle(() -> list.getAdapter().getItemCount() == 2));
        assertFalse(new File(movies, "alpha.mp4").exists());
        // storeNames sorts, so the expected list is in name order whatever order the store returns
        // rows in.
        assertEquals(List.of("beta.mp4", "gamma.mp4"), storeNames());
        // rowOf gives -1 when no laid-out row shows the name.
        assertEquals(-1, rowOf(list, "alpha"));
    }

    @Test
    public void deleteASelectionFromTheVideoTab() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = videoList(main);
        // A long press starts selection with alpha, and a plain click then adds gamma to it.
        list.findViewHolderForAdapterPosition(rowOf(list, "alpha")).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(rowOf(list, "gamma")).itemView.performClick();
        // The toolbar counter reads selected over total: 2 of the 3 videos.
        assertEquals("2/3", main.multiSelectView.getText().toString());
        main.toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        // A multi-row delete goes through the same request code 111 as a single-row one.
        assertEquals(111, shadowOf(main).getLastIntentSenderRequest().requestCode);

        shadowOf(main).callOnActivityResult(111, Activity.RESULT_OK, null);
        assertTrue(MediaFixture.settle(() -> list.getAdapter().getItemCount() == 1));
        assertFalse(new File(movies, "alpha.mp4").exists());
        assertFalse(new File(camera, "gamma.mp4").exists());
        assertEquals(List.of("beta.mp4"), storeNames());
        // Once the selection has been deleted, the toolbar menu no longer has a delete item, so
        // selection mode has ended.
        assertEquals(null, main.toolbar.getMenu().findItem(R.id.delete));
    }

    @Test
    public void inAFolderScreenRenameAVideoThenDeleteItThenASelection() throws Exception {
        // A fourth video is written, which is why startMain is told to wait for 4 rows, not the
        // default 3.
        MediaFixture.writeVideo(movies, "delta.mp4", 7000, 640, 360);
        MainActivity main = startMain(4);
        MediasActivity medias = openFolder(main, "Movies");
        RecyclerView list = medias.findViewById(R.id.recycler_view);
        // The folder screen lists only Movies: alpha, beta and delta make 3.
        assertEquals(3, list.getAdapter().getItemCount());
        rowMenu(list, rowOf(list, "beta")).performIdentifierAction(R.id.renameitem, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename dialog's write request is only recorded after the main looper runs, so it is
        // idled before the request code is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 150 is the code of the rename's write request. It is granted here, before the new name
        // is typed and OK is tapped.
        assertEquals(150, shadowOf(medias).getLastIntentSenderRequest().requestCode);
        shadowOf(medias).callOnActivityResult(150, Activity.RESULT_OK, null);
        ((EditText) dialog.findViewById(R.id.media_name)).setText("trip");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the rename, beta's row shows "trip"; the file name keeps its .mp4 extension.
        assertTrue(MediaFixture.settle(() -> rowOf(list, "trip") >= 0));
        assertTrue(new File(movies, "trip.mp4").exists());

        rowMenu(list, rowOf(list, "trip")).performIdentifierAction(R.id.deleteitem, 0);
        assertEquals(111, shadowOf(medias).getLastIntentSenderRequest().requestCode);
        shadowOf(medias).callOnActivityResult(111, Activity.RESULT_OK, null);
        // Deleting trip leaves alpha and delta: 3 rows minus one is 2.
        assertTrue(MediaFixture.settle(() -> list.getAdapter().getItemCount() == 2));
        assertFalse(new File(movies, "trip.mp4").exists());
        // The user acts again once the screen's reload after that delete has finished.
        MediaFixture.settle(() -> Thread.getAllStackTraces().entrySet().stream()
                .noneMatch(thread -> thread.getKey().getName().startsWith("Thread-")
                        && java.util.Arrays.toString(thread.getValue()).contains("unnamed.")));

        // Rows are looked up again by name, because positions shift after each reload.
        list.findViewHolderForAdapterPosition(rowOf(list, "alpha")).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(rowOf(list, "delta")).itemView.performClick();
        medias.toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        // The request code is not checked here; the delete is granted as soon as the menu item is
        // tapped.
        shadowOf(medias).callOnActivityResult(111, Activity.RESULT_OK, null);
        assertTrue(MediaFixture.settle(() -> list.getAdapter().getItemCount() == 0));
        // Of the four videos only gamma, which is in Camera, is left in the store.
        assertEquals(List.of("gamma.mp4"), storeNames());
        // alpha and delta were deleted and beta was deleted as trip, so the Movies directory is
        // empty.
        assertEquals(0, movies.list().length);
    }

    @Test
    public void deleteAFolderFromItsMenuAndHideASelectedFolder() throws Exception {
        // A third folder, Download, is added, which gives 4 videos and 3 folders at start.
        MediaFixture.writeVideo(new File(root, "Download"), "epsilon.mp4", 3000, 640, 360);
        MainActivity main = startMain(4);
        RecyclerView folders = folderTab(main);
        assertEquals(3, folders.getAdapter().getItemCount());
        // Deleting a folder uses the same request code 111 as deleting videos.
        rowMenu(folders, rowOf(folders, "Movies")).performIdentifierAction(R.id.deletefolder, 0);
        assertEquals(111, shadowOf(main).getLastIntentSenderRequest().requestCode);
        shadowOf(main).callOnActivityResult(111, Activity.RESULT_OK, null);
        assertTrue(MediaFixture.settle(() -> folders.getAdapter().getItemCount() == 2));
        assertEquals(-1, rowOf(folders, "Movies"));
        // Both Movies videos are gone from the store; epsilon and gamma are left.
        assertEquals(List.of("epsilon.mp4", "gamma.mp4"), storeNames());
        assertFalse(new File(movies, "alpha.mp4").exists() || new File(movies, "beta.mp4").exists());

        // On the folder tab, selection starts from a long press on the row's foldertv view, not on
        // the row itself.
        folders.findViewHolderForAdapterPosition(rowOf(folders, "Download")).itemView
                .findViewById(R.id.foldertv).performLongClick();
        main.toolbar.getMenu().performIdentifierAction(R.id.hide, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(MediaFixture.settle(() -> folders.getAdapter().getItemCount() == 1));
        assertEquals(-1, rowOf(folders, "Download"));
        assertTrue(rowOf(folders, "Camera") >= 0);
        // Hidden folders also drop out of the video tab: with Movies deleted and Download hidden,
        // only gamma is left there.
        assertTrue(MediaFixture.settle(() -> videoList(main).getAdapter().getItemCount() == 1));
    }

    /** The media store, keeping each cursor it hands out. */
    public static class KeepingCursors extends MediaProvider {
        /**
         * Wrapped in a synchronized list because queries can come from background threads while
         * the test thread clears and reads the list.
         */
        static final List<Cursor> served = Collections.synchronizedList(new ArrayList<>());

        /**
         * The parent's result is returned unchanged; the only side effect is recording it.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Cursor cursor = super.query(uri, projection, selection, args, order);
            served.add(cursor);
            return cursor;
        }
    }

    @Test
    public void renameAVideoRenamesFileAndRowAndShowsTheName() throws Exception {
        // Replaces the media-store provider for this test alone, so that every query goes through
        // KeepingCursors.
        Robolectric.setupContentProvider(KeepingCursors.class, MediaStore.AUTHORITY);
        MainActivity main = startMain();
        RecyclerView list = videoList(main);
        rowMenu(list, rowOf(list, "beta")).performIdentifierAction(R.id.renameitem, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.media_name);
        // The dialog is filled with the current name without its extension.
        assertEquals("beta", name.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(150, shadowOf(main).getLastIntentSenderRequest().requestCode);
        shadowOf(main).callOnActivityResult(150, Activity.RESULT_OK, null);

        name.setText("trip");
        // Cleared just before OK, so that only cursors opened by the rename itself are checked.
        KeepingCursors.served.clear();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(MediaFixture.settle(() -> rowOf(list, "trip") >= 0));
        // Iterating a Collections.synchronizedList needs its lock held, since other threads may
        // still be adding to it.
        synchronized (KeepingCursors.served) {
            for (Cursor cursor : KeepingCursors.served) {
                assertTrue("the app closes what it queried", cursor.isClosed());
            }
        }
        assertTrue(new File(movies, "trip.mp4").exists());
        assertFalse(new File(movies, "beta.mp4").exists());
        assertEquals(List.of("alpha.mp4", "gamma.mp4", "trip.mp4"), storeNames());
        // Success shows up as a toast with the rename_success string.
        assertEquals(main.getString(R.string.rename_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameAFolderFromTheFolderTab() throws Exception {
        MainActivity main = startMain();
        RecyclerView folders = folderTab(main);
        // The folder's current id is kept so that a reload can be told apart from an in-place edit
        // at the end of the test.
        long moviesId = ((FolderAdapter) folders.getAdapter()).getFolders().get(rowOf(folders, "Movies")).getId();
        rowMenu(folders, rowOf(folders, "Movies")).performIdentifierAction(R.id.renamefolder, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.media_name)).setText("Films");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Unlike a video rename, a folder rename asks for write permission only after OK, and off
        // the calling thread, so the test waits for the request.
        assertTrue(MediaFixture.settle(() -> shadowOf(main).getLastIntentSenderRequest() != null));
        // A folder rename uses request code 140, separate from the 150 of a video rename.
        assertEquals(140, shadowOf(main).getLastIntentSenderRequest().requestCode);

        shadowOf(main).callOnActivityResult(140, Activity.RESULT_OK, null);
        // Both Movies files end up under Films, and the old path no longer holds them.
        assertTrue(MediaFixture.settle(() -> new File(root, "Films/beta.mp4").exists()));
        assertTrue(new File(root, "Films/alpha.mp4").exists());
        assertFalse(new File(movies, "alpha.mp4").exists());
        assertTrue(MediaFixture.settle(() -> rowOf(folders, "Films") >= 0));
        assertEquals(-1, rowOf(folders, "Movies"));
        assertEquals(main.getString(R.string.rename_success), ShadowToast.getTextOfLatestToast());
        // A Films entry whose id differs from the id Movies had shows the list was rebuilt from
        // the store, not patched in place.
        assertTrue("the folder list is reloaded", MediaFixture.settle(() ->
                ((FolderAdapter) folders.getAdapter()).getFolders().get(rowOf(folders, "Films")).getId() != moviesId));
        RecyclerView films = openFolder(main, "Films").findViewById(R.id.recycler_view);
        // Opening Films lists both videos that moved with it.
        assertTrue(MediaFixture.settle(() -> films.getAdapter().getItemCount() == 2));
    }

    @Test
    public void deleteSelectedFoldersEndsTheSelection() throws Exception {
        MainActivity main = startMain();
        RecyclerView folders = folderTab(main);
        folders.findViewHolderForAdapterPosition(rowOf(folders, "Movies")).itemView.findViewById(R.id.foldertv).performLongClick();
        folders.findViewHolderForAdapterPosition(rowOf(folders, "Camera")).itemView.findViewById(R.id.foldertv).performClick();
        // With only two folders in the list, selecting both gives 2/2.
        assertEquals("2/2", main.multiSelectView.getText().toString());
        main.toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        shadowOf(main).callOnActivityResult(111, Activity.RESULT_OK, null);
        assertTrue(MediaFixture.settle(() -> folders.getAdapter().getItemCount() == 0));
        // Deleting both folders removes all three videos from the store.
        assertTrue(storeNames().isEmpty());
        // Ending selection swaps the toolbar back from the selection counter to the title.
        assertTrue(main.titleView.isShown());
        assertFalse(main.multiSelectView.isShown());
    }

    @Test
    public void hideAFolderFromTheFolderTabUnhideItAndHideAnotherInSettings() throws Exception {
        MainActivity main = startMain();
        RecyclerView folders = folderTab(main);
        // A single folder is hidden from its row menu, unlike the toolbar hide used on a
        // selection.
        rowMenu(folders, rowOf(folders, "Camera")).performIdentifierAction(R.id.hide, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(MediaFixture.settle(() -> folders.getAdapter().getItemCount() == 1));
        assertEquals(-1, rowOf(folders, "Camera"));
        // Hiding only filters the list: gamma's file stays on disk.
        assertTrue(new File(camera, "gamma.mp4").exists());

        // Settings runs as a separate activity; the hidden-folder list it shows comes from the
        // hide just done.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PreferenceFragmentCompat prefs = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settinglayout);
        prefs.findPreference("hidefolder").performClick();
        android.app.Dialog hidden = ShadowDialog.getLatestDialog();
        RecyclerView hiddenList = hidden.findViewById(R.id.real_folder_list);
        // The dialog window is laid out by hand so that its RecyclerView creates view holders to
        // read.
        layout(hidden.getWindow().getDecorView());
        assertEquals(1, hiddenList.getAdapter().getItemCount());
        assertTrue(texts(hiddenList).contains("Camera"));
        // Unhide takes effect on the dialog's positive button, not on the row tap alone.
        hiddenList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hide_folder_unhide).performClick();
        button(hidden, DialogInterface.BUTTON_POSITIVE).performClick();
        // Once Camera is shown again, the folder tab counts 2 folders.
        assertTrue(MediaFixture.settle(() -> folders.getAdapter().getItemCount() == 2));
        assertTrue(rowOf(folders, "Camera") >= 0);

        // Settings' add button offers the shown folders; the checked one is hidden on OK.
        prefs.findPreference("hidefolder").performClick();
        // This dialog is kept to read its list again after the add dialog closes.
        android.app.Dialog manage = ShadowDialog.getLatestDialog();
        manage.findViewById(R.id.fab_add).performClick();
        android.app.Dialog add = ShadowDialog.getLatestDialog();
        RecyclerView offered = add.findViewById(R.id.real_folder_list);
        layout(add.getWindow().getDecorView());
        assertTrue(texts(offered).containsAll(List.of("Movies", "Camera")));
        // A plain click on an offered row checks it; only checked rows are hidden on OK.
        offered.findViewHolderForAdapterPosition(rowOf(offered, "Movies")).itemView.performClick();
        button(add, DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView hiddenNow = manage.findViewById(R.id.real_folder_list);
        // The manage dialog's list now holds Movies, its only hidden folder.
        assertTrue(MediaFixture.settle(() -> hiddenNow.getAdapter().getItemCount() == 1));
        button(manage, DialogInterface.BUTTON_POSITIVE).performClick();
        // Hiding is applied when the manage dialog is confirmed, leaving only Camera on the folder
        // tab.
        assertTrue(MediaFixture.settle(() -> folders.getAdapter().getItemCount() == 1));
        assertEquals(-1, rowOf(folders, "Movies"));
    }

    @Test
    public void renamesToAnEmptyTheSameOrATakenNameAreRefused() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = videoList(main);
        // Two refused video names in turn: empty, and beta, the name the video already has.
        for (String name : new String[]{"", "beta"}) {
            rowMenu(list, rowOf(list, "beta")).performIdentifierAction(R.id.renameitem, 0);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog's write request is issued on the looper and is left unanswered here, so
            // the refusal has to come from the name check.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ((EditText) dialog.findViewById(R.id.media_name)).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Each refusal shows the rename_fail toast.
            assertEquals(main.getString(R.string.rename_fail), ShadowToast.getTextOfLatestToast());
        }
        RecyclerView folders = folderTab(main);
        rowMenu(folders, rowOf(folders, "Movies")).performIdentifierAction(R.id.renamefolder, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.media_name)).setText("Camera");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.rename_fail), ShadowToast.getTextOfLatestToast());
        // The last request recorded is still a 150 from the video loop, which shows the refused
        // folder rename never asked for code 140.
        assertEquals(150, shadowOf(main).getLastIntentSenderRequest().requestCode);
        // Nothing was renamed: the store still has the original three names and the folder tab
        // still has 2 folders.
        assertEquals(List.of("alpha.mp4", "beta.mp4", "gamma.mp4"), storeNames());
        assertEquals(2, folders.getAdapter().getItemCount());
    }

    @Test
    public void refusedConfirmationsChangeNothing() throws Exception {
        MainActivity main = startMain();
        RecyclerView list = videoList(main);
        rowMenu(list, rowOf(list, "alpha")).performIdentifierAction(R.id.deleteitem, 0);
        // A canceled delete confirmation leaves alpha in place, as the checks at the end show.
        shadowOf(main).callOnActivityResult(111, Activity.RESULT_CANCELED, null);

        rowMenu(list, rowOf(list, "beta")).performIdentifierAction(R.id.renameitem, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(main).callOnActivityResult(150, Activity.RESULT_CANCELED, null);
        // Canceling the rename's write request also closes the rename dialog.
        assertFalse(dialog.isShowing());

        RecyclerView folders = folderTab(main);
        rowMenu(folders, rowOf(folders, "Movies")).performIdentifierAction(R.id.renamefolder, 0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.media_name)).setText("Films");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The 140 request is only recorded after OK, off the calling thread, so the test waits for
        // it before canceling.
        assertTrue(MediaFixture.settle(() -> shadowOf(main).getLastIntentSenderRequest().requestCode == 140));
        shadowOf(main).callOnActivityResult(140, Activity.RESULT_CANCELED, null);

        // Any work queued by the cancels runs before the state is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("alpha.mp4", "beta.mp4", "gamma.mp4"), storeNames());
        assertTrue(new File(movies, "alpha.mp4").exists());
        assertTrue(new File(movies, "beta.mp4").exists());
        // The canceled folder rename created no Films directory.
        assertFalse(new File(root, "Films").exists());
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(rowOf(folders, "Movies") >= 0);
    }

    // ---- helpers ----

    private MainActivity startMain() throws Exception {
        // Three rows is what videos() leaves on the video tab.
        return startMain(3);
    }

    /**
     * count is the number of videos the video tab should list before the test goes on; settle is
     * asked until the tab's fragment, list, adapter and count are all in place.
     */
    private MainActivity startMain(int count) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MediaFixture.settle(() -> videoList(main) != null && videoList(main).getAdapter() != null
                && videoList(main).getAdapter().getItemCount() == count));
        // Laying out the window gives rows real positions, so findViewHolderForAdapterPosition can
        // return them.
        layout(main);
        return main;
    }

    /**
     * Lays out an activity's whole window; the View overload below does the work.
     */
    private static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    private static void layout(View decor) {
        // Exact 720 by 1280 specs give the window a fixed size, so rows are created for the
        // positions that fit on screen.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // Runs pending main-looper work so that layout-triggered binding finishes before rows are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds, or
     * null if none matches yet.
     */
    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Returns null until the video fragment exists and has its view, which lets startMain poll it
     * without throwing.
     */
    private static RecyclerView videoList(MainActivity main) {
        VideoFragment f = fragment(main, VideoFragment.class);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
    }

    /**
     * Same lookup as videoList, for the folder fragment.
     */
    private static RecyclerView folderList(MainActivity main) {
        FolderFragment f = fragment(main, FolderFragment.class);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
    }

    /** Switches to the folder tab and returns its list once it shows its folders. */
    private static RecyclerView folderTab(MainActivity main) throws Exception {
        ((RadioGroup) main.findViewById(R.id.radiogroup)).check(R.id.radio_folder);
        // Switching tabs loads the folders asynchronously, so the test waits until at least one
        // row is bound.
        assertTrue(MediaFixture.settle(() -> folderList(main).getAdapter().getItemCount() > 0));
        layout(main);
        return folderList(main);
    }

    /** Taps the folder's row on the folder tab and starts the screen it opens. */
    private static MediasActivity openFolder(MainActivity main, String folder) throws Exception {
        // Switches to the folder tab first, so the folder row is on screen and can be clicked.
        RecyclerView folders = folderTab(main);
        folders.findViewHolderForAdapterPosition(rowOf(folders, folder)).itemView.performClick();
        // Robolectric does not start the activity on its own; the recorded Intent is used to build
        // it by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        MediasActivity medias = Robolectric.buildActivity(MediasActivity.class, intent).setup().get();
        // The screen is ready only once its RecyclerView has an adapter; the row count is left to
        // the caller.
        assertTrue(MediaFixture.settle(() -> ((RecyclerView) medias.findViewById(R.id.recycler_view)).getAdapter() != null));
        layout(medias);
        return medias;
    }

    /**
     * Settings dialogs may be AppCompat or framework AlertDialogs; any other dialog type fails the
     * cast here.
     */
    private static android.widget.Button button(android.app.Dialog dialog, int which) {
        return dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
    }

    /** The position of the row whose name text is name, or -1. */
    private static int rowOf(RecyclerView list, String name) {
        // Layout runs first, so rows bound since the last layout are found.
        layout(list.getRootView());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Holders exist only for laid-out rows, so a row off screen is reported as -1 just
            // like a missing one.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Matches a whole TextView text, so "beta" does not match "beta.mp4" or "alphabeta".
            if (holder != null && texts(holder.itemView).contains(name)) {
                return i;
            }
        }
        return -1;
    }

    private static android.view.Menu rowMenu(RecyclerView list, int row) {
        // Each row has its own Toolbar, itembar; its menu holds the delete, rename and hide
        // actions that the tests trigger.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        return ((Toolbar) item.findViewById(R.id.itembar)).getMenu();
    }

    /**
     * Collects the text of every TextView under view, depth first, in child order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The display names the media store lists, in path order. */
    private static List<String> storeNames() {
        List<String> names = new ArrayList<>();
        // Reads the store through the application's resolver, so the app's own provider and any
        // replaced provider are queried the same way.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.DISPLAY_NAME},
                null, null, MediaStore.Video.Media.DATA)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        // Sorting by name makes the result independent of the store's path order.
        Collections.sort(names);
        return names;
    }
}
