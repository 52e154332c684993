/*
 * Drives MainActivity under Robolectric against videos written to external storage and served
 * through the media provider that MediaFixture sets up. Each test either calls start() or builds
 * the activity itself. It then acts through the radio tabs, toolbar menu, search view, dialogs and
 * activity results, and polls with MediaFixture.settle until background loads reach the
 * RecyclerView rows that rows() reads. State crosses activities through App statics such as
 * App.mainActivity, App.settingsCache and App.playbackState, and through PrefsHelper preferences.
 * Tests write those preferences before start() when the first load must see them.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MediasActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.SettingActivity;
import unnamed.FolderAdapter;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * External storage directory of the test environment; every fixture file and folder is created
     * beneath it.
     */
    private File root;
    /**
     * Only start() assigns this, so the pause/resume near the end acts on the activity that
     * start() built, not on ones built elsewhere.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Reassigned whenever the screen is rebuilt, as after the grid toggle or in
     * openWithRatePrompt, so helpers always read the current activity.
     */
    private MainActivity main;

    /**
     * Writes Holiday (61 s, 640x360) and Concert (125 s, 1280x720) into Movies and Birthday (5 s)
     * into DCIM/Camera before serve(). serve() queries the store for durations, so files written
     * later need another registerDurations() call.
     */
    @Before
    public void videos() throws Exception {
        root = Environment.getExternalStorageDirectory();
        MediaFixture.writeVideo(new File(root, "Movies"), "Holiday.mp4", 61000, 640, 360);
        MediaFixture.writeVideo(new File(root, "Movies"), "Concert.mp4", 125000, 1280, 720);
        MediaFixture.writeVideo(new File(root, "DCIM/Camera"), "Birthday.mp4", 5000, 320, 240);
        MediaFixture.serve(root);
    }

    /** Starts the main screen with storage allowed and waits for the first load to show the videos. */
    private MainActivity start() throws Exception {
        // Granting before setup means the activity finds storage allowed on creation, unlike the
        // denied test, which grants nothing.
        MediaFixture.allowStorage();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Ready only when the loading line is hidden, the tab host is visible and the video list
        // has at least one row; settle gives up after its time limit and the assert fails.
        assertTrue(MediaFixture.settle(() -> !main.findViewById(R.id.layout_load_tag).isShown()
                && main.findViewById(android.R.id.tabhost).getVisibility() == View.VISIBLE
                && !rows(R.id.fragment_video, R.id.name).isEmpty()));
        return main;
    }

    /** The texts of the given view in the rows the tab's list shows. */
    private List<String> rows(int tab, int textId) {
        // Measuring and laying out the decor at an exact 720x1280 makes the RecyclerView bind
        // child rows; without a layout pass it can report no children, and only rows that fit this
        // size are read.
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // The first RecyclerView found depth-first under the tab's fragment container; a null
        // result would throw on the next line.
        RecyclerView list = findList(main.findViewById(tab));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each bound row must contain a TextView with textId, or the cast or getText throws.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Depth-first in child order, returning the first RecyclerView met or null when none exists;
     * callers dereference the result unchecked.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void menu(int id) {
        // performIdentifierAction returns false when no item with this id is in the menu, which
        // fails the test.
        assertTrue(main.toolbar.getMenu().performIdentifierAction(id, 0));
    }

    /**
     * Clicks a tab's radio button and waits until the tab host reports tag and the tab's list
     * shows expected, so a tab switch counts only once its list has reloaded.
     */
    private void tab(int radioId, String tag, int listId, int textId, String expected) throws Exception {
        ((RadioButton) main.findViewById(radioId)).performClick();
        boolean ok = MediaFixture.settle(() -> tag.equals(((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag())
                && rows(listId, textId).contains(expected));
        // The failure message reads the current tag and rows again, after settle has finished.
        assertTrue(((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag() + rows(listId, textId), ok);
    }

    @Test
    public void startShowsTheStatusLineThenTheVideoTab() throws Exception {
        assertNotNull(App.database);
        start();
        // The status line keeps its last text after it hides: three of the three fixture videos.
        assertEquals("Loading videos 3/3", ((TextView) main.findViewById(R.id.tv_load_tag)).getText().toString());
        List<String> names = rows(R.id.fragment_video, R.id.name);
        assertTrue(names.toString(), names.containsAll(List.of("Holiday", "Concert", "Birthday")));
        assertEquals("video", ((TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        // Only the selected tab's radio button is drawn in the accent colour.
        assertEquals(App.settingsCache.accentColor, ((RadioButton) main.findViewById(R.id.radio_video)).getCurrentTextColor());
    }

    @Test
    public void storageDeniedToastsAndLeavesGrantedLaysOutTheTabs() throws Exception {
        // Only passed back as the request's permissions; the activity decides on the result codes.
        String[] asked = {android.Manifest.permission.READ_MEDIA_IMAGES};
        // No permission was granted in this test, so setup makes the activity ask with request
        // code 1 before it lays out any tabs.
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(denied.findViewById(R.id.radiogroup) == null);
        assertEquals(1, shadowOf(denied).getLastRequestedPermission().requestCode);
        denied.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(denied.getString(R.string.permission_denied_note), ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        // Granting after setup but before the result means the storage check inside the result
        // handler succeeds.
        ActivityController<MainActivity> granted = Robolectric.buildActivity(MainActivity.class).setup();
        MediaFixture.allowStorage();
        granted.get().onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // Waits on App.mainActivity rather than this instance, since the layout with the radio
        // group appears on whichever activity the app records there.
        assertTrue(MediaFixture.settle(() -> App.mainActivity != null && App.mainActivity.findViewById(R.id.radiogroup) != null));
    }

    @Test
    public void switchingTabsColoursTheTabAndReloadsItsList() throws Exception {
        start();
        // Written after the first load, so it appears only if a later tab switch reloads;
        // registerDurations gives the decoder its 9 s duration.
        MediaFixture.writeVideo(new File(root, "Download"), "Lecture.mp4", 9000, 640, 360);
        MediaFixture.registerDurations();
        unnamed.PlaybackRecords.createPlaylist("Road trip");
        tab(R.id.radio_folder, "folder", R.id.fragment_folder, R.id.folder_name, "Download");
        assertEquals(App.settingsCache.accentColor, ((RadioButton) main.findViewById(R.id.radio_folder)).getCurrentTextColor());
        // Leaving a tab drops its accent colour.
        assertFalse(App.settingsCache.accentColor == ((RadioButton) main.findViewById(R.id.radio_video)).getCurrentTextColor());
        assertTrue(rows(R.id.fragment_folder, R.id.folder_name).containsAll(List.of("Movies", "Camera")));
        tab(R.id.radio_playlist, "playlist", R.id.fragment_playlist, R.id.name, "Road trip");
        assertEquals(App.settingsCache.accentColor, ((RadioButton) main.findViewById(R.id.radio_playlist)).getCurrentTextColor());
        // Lecture was not in the first load, so seeing it proves the video tab reloaded on return.
        tab(R.id.radio_video, "video", R.id.fragment_video, R.id.name, "Lecture");
    }

    @Test
    public void gridListToggleIsSavedAndRelaysTheLists() throws Exception {
        start();
        assertTrue(findList(main.findViewById(R.id.fragment_video)).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(main.getString(R.string.list_view), main.toolbar.getMenu().findItem(R.id.listgrid).getTitle().toString());
        // Kept to tell the rebuilt activity from this one.
        MainActivity first = main;
        menu(R.id.listgrid);
        // The toggle stores showGrid as false; the default passed here is true, so a missing key
        // would fail.
        assertFalse(PrefsHelper.getBoolean("showGrid", true));
        // The toggle rebuilds the screen, so the test waits until App.mainActivity is a new
        // instance and then follows it.
        assertTrue(MediaFixture.settle(() -> App.mainActivity != null && App.mainActivity != first));
        main = App.mainActivity;
        assertTrue(MediaFixture.settle(() -> main.toolbar != null && !rows(R.id.fragment_video, R.id.name).isEmpty()));
        assertEquals(main.getString(R.string.grid_view), main.toolbar.getMenu().findItem(R.id.listgrid).getTitle().toString());
        assertFalse(findList(main.findViewById(R.id.fragment_video)).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void refreshFromTheMenuShowsNewVideos() throws Exception {
        start();
        // A new folder and video after the first load; only the refresh should surface them.
        MediaFixture.writeVideo(new File(root, "Download"), "Wedding.mp4", 7000, 640, 360);
        MediaFixture.registerDurations();
        menu(R.id.refresh);
        assertTrue(MediaFixture.settle(() -> rows(R.id.fragment_video, R.id.name).contains("Wedding")));
        FolderAdapter folders = (FolderAdapter) findList(main.findViewById(R.id.fragment_folder)).getAdapter();
        // The folder adapter is read directly because Download may sit below the rows that fit in
        // the laid-out list.
        assertTrue(MediaFixture.settle(() -> folders.getFolders().stream().anyMatch(f -> "Download".equals(f.getName()))));
    }

    @Test
    public void searchFiltersEveryTabAndLeavingRestoresThem() throws Exception {
        // Written before start() so the first load holds four videos and three folders.
        MediaFixture.writeVideo(new File(root, "Birthdays"), "Cake.mp4", 3000, 320, 240);
        start();
        unnamed.PlaybackRecords.createPlaylist("Birthday party");
        // Separates the two playlist creations in time.
        Thread.sleep(5);
        unnamed.PlaybackRecords.createPlaylist("Concerts");
        tab(R.id.radio_playlist, "playlist", R.id.fragment_playlist, R.id.name, "Concerts");
        tab(R.id.radio_video, "video", R.id.fragment_video, R.id.name, "Holiday");
        SearchView search = main.searchView;
        search.findViewById(R.id.search_button).performClick();
        // "BIRTH" matches regardless of case: of Holiday, Concert, Birthday and Cake, only
        // Birthday.
        search.setQuery("BIRTH", false);
        assertTrue(MediaFixture.settle(() -> rows(R.id.fragment_video, R.id.name).equals(List.of("Birthday"))));
        // The query stays applied across tabs: of Movies, Camera and Birthdays, only Birthdays
        // matches.
        tab(R.id.radio_folder, "folder", R.id.fragment_folder, R.id.folder_name, "Birthdays");
        assertEquals(List.of("Birthdays"), rows(R.id.fragment_folder, R.id.folder_name));
        tab(R.id.radio_playlist, "playlist", R.id.fragment_playlist, R.id.name, "Birthday party");
        assertEquals(List.of("Birthday party"), rows(R.id.fragment_playlist, R.id.name));
        // Clearing first shows that a new query replaces the old one: "con" leaves Concerts but
        // not Birthday party.
        search.setQuery("", false);
        search.setQuery("con", false);
        assertEquals(List.of("Concerts"), rows(R.id.fragment_playlist, R.id.name));
        // Leaving through the toolbar navigation button restores both playlists and all four
        // videos.
        findNav().performClick();
        assertFalse(main.inSearchMode);
        assertEquals(2, rows(R.id.fragment_playlist, R.id.name).size());
        assertEquals(4, findList(main.findViewById(R.id.fragment_video)).getAdapter().getItemCount());
    }

    @Test
    public void searchAndLeavingSearchKeepTheSavedSort() throws Exception {
        String[] oldestFirst = {"Movies/Holiday.mp4", "Movies/Concert.mp4", "DCIM/Camera/Birthday.mp4"};
        for (int i = 0; i < 3; i++) {
            // Gives the files different ages: i = 0 sets Holiday to now minus 180000 ms, i = 2
            // sets Birthday to now minus 60000 ms.
            new File(root, oldestFirst[i]).setLastModified(System.currentTimeMillis() - (3 - i) * 60000L);
        }
        // The empty prefix sets the video tab's keys; folder_ and playlist_ set sortby and
        // ascordesc for the other two tabs. All are set before start() so the first load uses
        // them.
        for (String key : new String[]{"", "folder_", "playlist_"}) {
            PrefsHelper.putString(key + "sortby", "SORTBY_NAME");
            PrefsHelper.putString(key + "ascordesc", "DESC");
        }
        unnamed.PlaybackRecords.createPlaylist("apple list");
        unnamed.PlaybackRecords.createPlaylist("Zebra list");
        start();
        List<String> videos = List.of("Holiday", "Concert", "Birthday");
        // Name descending: H, C, B.
        assertEquals(videos, rows(R.id.fragment_video, R.id.name));
        main.searchView.findViewById(R.id.search_button).performClick();
        main.searchView.setQuery("a", false);
        // Concert has no "a"; the filtered list keeps the descending order.
        assertEquals(List.of("Holiday", "Birthday"), rows(R.id.fragment_video, R.id.name));
        tab(R.id.radio_folder, "folder", R.id.fragment_folder, R.id.folder_name, "Camera");
        main.searchView.setQuery("e", false);
        // Both folder names contain "e", still descending.
        assertEquals(List.of("Movies", "Camera"), rows(R.id.fragment_folder, R.id.folder_name));
        // Back leaves search without resetting the saved order.
        main.onBackPressed();
        assertEquals(List.of("Movies", "Camera"), rows(R.id.fragment_folder, R.id.folder_name));
        // A sort chosen in the dialog after a search holds for the next search and after it, on every tab.
        sort(R.id.chk_name, R.id.chk_asc);
        searchThenLeave(R.id.fragment_folder, R.id.folder_name, "e", List.of("Camera", "Movies"), List.of("Camera", "Movies"));
        tab(R.id.radio_video, "video", R.id.fragment_video, R.id.name, "Holiday");
        assertEquals(videos, rows(R.id.fragment_video, R.id.name));
        sort(R.id.chk_name, R.id.chk_asc);
        // Ascending name order: during search "a" gives Birthday then Holiday; after leaving, all
        // three come back in ascending order.
        searchThenLeave(R.id.fragment_video, R.id.name, "a", List.of("Birthday", "Holiday"), List.of("Birthday", "Concert", "Holiday"));
        tab(R.id.radio_playlist, "playlist", R.id.fragment_playlist, R.id.name, "Zebra list");
        // Descending puts Zebra before apple, so names compare without case; in raw character
        // order 'a' sorts after 'Z' and apple would come first.
        List<String> playlists = List.of("Zebra list", "apple list");
        searchThenLeave(R.id.fragment_playlist, R.id.name, "list", playlists, playlists);
        sort(R.id.chk_name, R.id.chk_asc);
        searchThenLeave(R.id.fragment_playlist, R.id.name, "list", List.of("apple list", "Zebra list"), List.of("apple list", "Zebra list"));
    }

    /** Waits for the sort to show as after, then searches and leaves search. */
    private void searchThenLeave(int tab, int textId, String query, List<String> found, List<String> after) throws Exception {
        // Waits for the order that the preceding sort or tab switch set, so the search checks that
        // this order survives.
        assertTrue(MediaFixture.settle(() -> rows(tab, textId).equals(after)));
        main.searchView.findViewById(R.id.search_button).performClick();
        main.searchView.setQuery(query, false);
        assertEquals(found, rows(tab, textId));
        main.onBackPressed();
        assertEquals(after, rows(tab, textId));
    }

    /**
     * Returns the toolbar's first ImageButton child, the button that leaves search in the search
     * test; throws if there is none.
     */
    private View findNav() {
        for (int i = 0; i < main.toolbar.getChildCount(); i++) {
            View child = main.toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton) {
                return child;
            }
        }
        throw new AssertionError("no navigation button");
    }

    private AlertDialog dialog() {
        // Whatever dialog was shown most recently; the cast fails if it is not an androidx
        // AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a dialog button and lets its handler run. */
    private static void press(AlertDialog dialog, int which) {
        // Clicking only posts the handler's work; idling the main looper runs it before the caller
        // asserts.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each dialog() call returns the same sort dialog as long as no other dialog opens between the
     * clicks.
     */
    private void sort(int fieldId, int orderId) {
        menu(R.id.sort);
        dialog().findViewById(fieldId).performClick();
        dialog().findViewById(orderId).performClick();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // The toast confirms the OK handler ran before the caller waits for the new order.
        assertEquals(main.getString(R.string.sort_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortDialogSavesTheChoiceAndResortsTheTab() throws Exception {
        start();
        sort(R.id.chk_name, R.id.chk_desc);
        assertTrue(MediaFixture.settle(() -> rows(R.id.fragment_video, R.id.name).equals(List.of("Holiday", "Concert", "Birthday"))));
        // On the video tab the choice is saved under the unprefixed keys.
        assertEquals("SORTBY_NAME", PrefsHelper.getString("sortby", ""));
        assertEquals("DESC", PrefsHelper.getString("ascordesc", ""));
        sort(R.id.chk_size, R.id.chk_asc);
        assertTrue(MediaFixture.settle(() -> "ASC".equals(PrefsHelper.getString("ascordesc", ""))));
        menu(R.id.sort);
        // Reopening shows the saved size choice checked.
        assertTrue(((CheckBox) dialog().findViewById(R.id.chk_size)).isChecked());
        // The default link resets to SORTBY_DATEACCESS with DESC.
        dialog().findViewById(R.id.tv_default).performClick();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(MediaFixture.settle(() -> "SORTBY_DATEACCESS".equals(PrefsHelper.getString("sortby", ""))));
        assertEquals("DESC", PrefsHelper.getString("ascordesc", ""));
        tab(R.id.radio_folder, "folder", R.id.fragment_folder, R.id.folder_name, "Camera");
        sort(R.id.chk_name, R.id.chk_desc);
        assertTrue(MediaFixture.settle(() -> rows(R.id.fragment_folder, R.id.folder_name).equals(List.of("Movies", "Camera"))));
        // On the folder tab the same dialog writes the folder_ keys instead.
        assertEquals("SORTBY_NAME", PrefsHelper.getString("folder_sortby", ""));
        sort(R.id.chk_name, R.id.chk_asc);
        assertTrue(MediaFixture.settle(() -> rows(R.id.fragment_folder, R.id.folder_name).equals(List.of("Camera", "Movies"))));
    }

    @Test
    public void menuOpensScreenshotsSettingsAndTheTrimFolder() throws Exception {
        start();
        menu(R.id.screenshot);
        // getNextStartedActivity consumes each recorded intent, so each check sees only the start
        // caused by the menu action before it.
        assertEquals(ScreenShotActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.videotrim);
        assertEquals(main.getString(R.string.no_trim), ShadowToast.getTextOfLatestToast());
        // With no trim folder yet, only a toast appears and nothing is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        MediaFixture.writeVideo(new File(root, "DCIM/videoplayertrim"), "Cut.mp4", 2000, 320, 240);
        menu(R.id.videotrim);
        Intent trim = shadowOf(main).getNextStartedActivity();
        assertEquals(MediasActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(main.getString(R.string.video_trim), trim.getStringExtra("title"));
        // folderId is the int hash of the lower-cased absolute path, widened to long for the
        // comparison.
        assertEquals(new File(root, "DCIM/videoplayertrim").getAbsolutePath().toLowerCase().hashCode(), trim.getLongExtra("folderId", 0));
    }

    @Test
    public void backLeavesSearchThenClearsASelectionThenLeaves() throws Exception {
        start();
        main.searchView.findViewById(R.id.search_button).performClick();
        main.searchView.setQuery("holi", false);
        assertTrue(MediaFixture.settle(() -> rows(R.id.fragment_video, R.id.name).equals(List.of("Holiday"))));
        // The first back press only leaves search; the activity stays and all three rows return.
        main.onBackPressed();
        assertFalse(main.inSearchMode);
        assertFalse(main.isFinishing());
        assertEquals(3, rows(R.id.fragment_video, R.id.name).size());

        // Builds a fresh activity, replacing controller and main.
        start();
        RecyclerView list = findList(main.findViewById(R.id.fragment_video));
        list.getChildAt(0).performLongClick();
        // A long click selects one row; the counter shows selected over total, 1 of 3.
        assertEquals("1/3", main.multiSelectView.getText().toString());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertTrue(main.toolbar.getMenu().findItem(R.id.sort).isVisible());
        // Lays the list out again so the row views reflect the cleared selection.
        rows(R.id.fragment_video, R.id.name);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.select_icon).getVisibility());
        // With neither search nor a selection active, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Makes the rate prompt due: installed from the store, first opened four days ago. */
    private void ratePromptDue() {
        // Records the platform store as this package's installer.
        shadowOf(App.getContext().getPackageManager()).setInstallSourceInfo(App.getContext().getPackageName(),
                "com.android.vending", "com.android.vending");
        // 4 * 86400000 = 345600000 ms, four days before now.
        PrefsHelper.putLong(PrefKeys.FIRST_OPEN_TIME, System.currentTimeMillis() - 4 * 86400000L);
    }

    /** Opens the main screen and returns the rate dialog it shows, or null. */
    private AlertDialog openWithRatePrompt() {
        // Remembered so that an unchanged latest dialog means no prompt appeared.
        Dialog before = ShadowDialog.getLatestDialog();
        MediaFixture.allowStorage();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper 600 ms so a prompt posted with a delay gets shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog shown = ShadowDialog.getLatestDialog();
        // Does not touch controller, so start() remains the only source for pause/resume.
        return shown == before ? null : (AlertDialog) shown;
    }

    @Test
    public void switchingTabsLeavesTheSelectionOfTheTabLeft() throws Exception {
        unnamed.PlaybackRecords.createPlaylist("Road trip");
        start();
        findList(main.findViewById(R.id.fragment_video)).getChildAt(0).performLongClick();
        // While a row is selected the sort item is absent from the toolbar menu entirely, not just
        // hidden.
        assertFalse(main.toolbar.getMenu().findItem(R.id.sort) != null);
        tab(R.id.radio_folder, "folder", R.id.fragment_folder, R.id.folder_name, "Camera");
        assertTrue(main.toolbar.getMenu().findItem(R.id.sort).isVisible());
        findList(main.findViewById(R.id.fragment_folder)).getChildAt(0).performLongClick();
        assertFalse(main.toolbar.getMenu().findItem(R.id.sort) != null);
        tab(R.id.radio_playlist, "playlist", R.id.fragment_playlist, R.id.name, "Road trip");
        assertTrue(main.toolbar.getMenu().findItem(R.id.sort).isVisible());
        tab(R.id.radio_video, "video", R.id.fragment_video, R.id.name, "Holiday");
        // Back on the video tab its earlier selection is gone, so leaving a tab clears that tab's
        // selection.
        assertEquals(View.GONE, findList(main.findViewById(R.id.fragment_video)).getChildAt(0).findViewById(R.id.select_icon).getVisibility());
    }

    @Test
    public void ratePromptUnderFiveStarsThanksAndIsDone() throws Exception {
        ratePromptDue();
        AlertDialog rate = openWithRatePrompt();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.star_iv3).performClick();
        // Choosing three stars gives the OK button full opacity.
        assertEquals(1f, rate.getButton(DialogInterface.BUTTON_POSITIVE).getAlpha(), 0f);
        press(rate, DialogInterface.BUTTON_POSITIVE);
        // Lets the 600 ms of delayed work after OK run, including the thank-you toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(main.getString(R.string.thank_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(PrefsHelper.getBoolean(PrefKeys.RATE_DONE, false));
        assertEquals(null, openWithRatePrompt());
    }

    @Test
    public void ratePromptFiveStarsAdviceCancelAndWhenItIsDue() throws Exception {
        // Nothing is due yet: no store install source and no old first-open time.
        assertEquals(null, openWithRatePrompt());
        ratePromptDue();
        AlertDialog rate = openWithRatePrompt();
        rate.findViewById(R.id.star_iv5).performClick();
        press(rate, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        assertEquals(main.getString(R.string.thanks_five_star), ShadowToast.getTextOfLatestToast());
        assertEquals("the store page marks it done", null, openWithRatePrompt());

        PrefsHelper.putBoolean(PrefKeys.RATE_DONE, false);
        // RATE_DONE is cleared by hand so the prompt returns; the negative button counts one
        // dismissal.
        press(openWithRatePrompt(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, PrefsHelper.getInt(PrefKeys.RATE_COUNT, 0));
        // Right after a dismissal the prompt stays hidden.
        assertEquals(null, openWithRatePrompt());
        // Backdating the last prompt by 16 days (1382400000 ms) makes it due again.
        PrefsHelper.putLong(PrefKeys.LAST_RATE_PROMPT, System.currentTimeMillis() - 16 * 86400000L);
        press(openWithRatePrompt(), DialogInterface.BUTTON_NEUTRAL);
        Intent mail = shadowOf(main).getNextStartedActivity();
        // The neutral button opens a mail composer and also marks rating done.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(PrefsHelper.getBoolean(PrefKeys.RATE_DONE, false));
        assertEquals(null, openWithRatePrompt());
    }

    @Test
    public void systemRequestResultsAndReturnToTheFloatingVideo() throws Exception {
        start();
        RecyclerView list = findList(main.findViewById(R.id.fragment_video));
        // The first row's name is taken, whichever video sorts first, to check its removal later.
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString();
        Toolbar rowMenu = list.getChildAt(0).findViewById(R.id.itembar);
        rowMenu.getMenu().performIdentifierAction(R.id.deleteitem, 0);
        // Deleting asks the system through an intent sender with request code 111.
        assertEquals(111, shadowOf(main).getLastIntentSenderRequest().requestCode);
        shadowOf(main).callOnActivityResult(111, Activity.RESULT_CANCELED, null);
        // A cancelled result empties the deleter's pending items and keeps all three rows.
        assertTrue(App.mediaDeleter.pendingItems.isEmpty());
        assertEquals(3, rows(R.id.fragment_video, R.id.name).size());
        rowMenu.getMenu().performIdentifierAction(R.id.deleteitem, 0);
        shadowOf(main).callOnActivityResult(111, Activity.RESULT_OK, null);
        assertTrue(MediaFixture.settle(() -> !rows(R.id.fragment_video, R.id.name).contains(first)));
        // Checks both fixture folders, since the first row could be any of the three videos.
        assertFalse(new File(root, "Movies/" + first + ".mp4").exists() || new File(root, "DCIM/Camera/" + first + ".mp4").exists());

        ((Toolbar) list.getChildAt(0).findViewById(R.id.itembar)).getMenu().performIdentifierAction(R.id.renameitem, 0);
        // Runs posted work so the rename dialog and its system request both exist.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog rename = dialog();
        assertEquals(150, shadowOf(main).getLastIntentSenderRequest().requestCode);
        shadowOf(main).callOnActivityResult(150, Activity.RESULT_CANCELED, null);
        // Cancelling the request with code 150 also closes the rename dialog.
        assertFalse(rename.isShowing());

        // A tree Uri for Movies rather than the storage root is refused with a toast and a dialog.
        shadowOf(main).callOnActivityResult(8000, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AMovies")));
        assertEquals(main.getString(R.string.please_select_sd_root), ShadowToast.getTextOfLatestToast());
        // Drains earlier started-for-result intents so the next read returns only the picker that
        // the dialog's OK starts.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
        }
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker is started again with the same request code 8000.
        assertEquals(8000, picker.requestCode);

        tab(R.id.radio_folder, "folder", R.id.fragment_folder, R.id.folder_name, "Movies");
        RecyclerView folders = findList(main.findViewById(R.id.fragment_folder));
        for (int i = 0; i < folders.getChildCount(); i++) {
            if (((TextView) folders.getChildAt(i).findViewById(R.id.folder_name)).getText().toString().equals("Movies")) {
                ((Toolbar) folders.getChildAt(i).findViewById(R.id.itembar)).getMenu().performIdentifierAction(R.id.renamefolder, 0);
            }
        }
        ((TextView) dialog().findViewById(R.id.media_name)).setText("Films");
        // Confirming the new folder name leads to a system request with code 140, awaited below.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(MediaFixture.settle(() -> shadowOf(main).getLastIntentSenderRequest().requestCode == 140));
        shadowOf(main).callOnActivityResult(140, Activity.RESULT_OK, null);
        // Approval leaves Films holding the moved video.
        assertTrue(MediaFixture.settle(() -> new File(root, "Films").list() != null && new File(root, "Films").list().length > 0));

        // The flag is set only across the pause/resume so later code never sees it left on in
        // App.playbackState.
        App.playbackState.floatingRequested = true;
        controller.pause().resume();
        App.playbackState.floatingRequested = false;
        // Resuming with a floating video requested starts PlayerActivity.
        assertEquals(PlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
