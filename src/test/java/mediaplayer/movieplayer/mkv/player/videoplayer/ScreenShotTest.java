/*
 * Drives the Screenshots screen end to end under Robolectric, on two fixture videos written to
 * external storage and served through MediaFixture before each test. Every test reaches the screen
 * the way a user does: main() waits for the main screen's first load, start() taps its toolbar
 * menu item and builds the screen from the intent that tap started, and loaded() waits for the
 * loader to hide. texts() and cell() lay the window out at 720x1280 first, so the lists have bound
 * rows to read or click. Preferences written through PrefsHelper carry over between screens opened
 * within one test, which is how column and view choices are checked to persist.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.SettingActivity;
import unnamed.MediaListAdapter;
import unnamed.PrefsHelper;
import unnamed.SortMode;

/**
 * The Screenshots screen on two videos the media store serves: the list as grid, list or date
 * groups, multi-select, and the full-screen viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotTest {

    /**
     * External storage root that the fixture videos live under and that MediaFixture serves.
     */
    private File root;
    /**
     * Kept so tests can read its modified time back and check the file exists after a delete; its
     * 65000 duration is expected to show as "01:05".
     */
    private File alpha;
    /**
     * Its 3725000 duration is 1 h 2 min 5 s, shown as "01:02:05"; it sits in a second folder,
     * which is also where a rename creates gamma.mp4.
     */
    private File beta;

    @Before
    public void videos() throws Exception {
        root = Environment.getExternalStorageDirectory();
        alpha = MediaFixture.writeVideo(new File(root, "Movies"), "alpha.mp4", 65000, 640, 360);
        beta = MediaFixture.writeVideo(new File(root, "DCIM/Camera"), "beta.mp4", 3725000, 1280, 720);
        // alpha gets the later modified time, so the two videos fall in different date groups.
        alpha.setLastModified(1700000000000L);
        beta.setLastModified(1600000000000L);
        MediaFixture.serve(root);
        MediaFixture.allowStorage();
    }

    /** The main screen after its first load, as the user reaches it. */
    static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen counts as ready once its loading label exists and is no longer shown;
        // the assertion fails if settle reports the condition unmet.
        assertTrue(MediaFixture.settle(() -> main.findViewById(R.id.tv_load_tag) != null
                && !main.findViewById(R.id.tv_load_tag).isShown()));
        return main;
    }

    /** Opens the Screenshots screen from the main screen's menu. */
    private static ActivityController<ScreenShotActivity> start() throws Exception {
        return start(main());
    }

    static ActivityController<ScreenShotActivity> start(MainActivity main) throws Exception {
        // The menu tap does not start the screen itself; it only queues an intent on the main
        // activity's shadow, and the next line builds the screen from that intent.
        menu(main.findViewById(R.id.toolbar), R.id.screenshot);
        ActivityController<ScreenShotActivity> c = Robolectric.buildActivity(ScreenShotActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        loaded(c.get());
        return c;
    }

    private static void loaded(ScreenShotActivity a) throws Exception {
        // A list is only read once its loader view is GONE, so each caller re-checks this after
        // any action that reloads.
        assertTrue(MediaFixture.settle(() -> a.findViewById(R.id.loader).getVisibility() == View.GONE));
    }

    static void menu(Toolbar toolbar, int id) {
        // Runs the item's action directly, so the item does not need to be visible in the toolbar
        // for the tap to work.
        toolbar.getMenu().performIdentifierAction(id, 0);
    }

    /** The texts the shown list displays, after laying the window out. */
    private static List<String> texts(Activity a, int viewId) {
        View decor = a.getWindow().getDecorView();
        // Without an exact measure and layout the RecyclerView binds no rows and nothing below it
        // would be found.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        List<String> out = new ArrayList<>();
        collect(a.findViewById(viewId), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden views and all their children are skipped, so the result holds only what is
        // actually on screen.
        if (!v.isShown()) {
            return;
        }
        // Empty TextViews are left out, so blank labels do not add "" entries to the expected
        // lists.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static View cell(ScreenShotActivity a, int position) {
        // Lays the list out first; otherwise findViewHolderForAdapterPosition returns null and the
        // itemView access throws.
        texts(a, R.id.recycler);
        RecyclerView list = a.findViewById(R.id.recycler);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Intent chosen(Activity a) {
        // Shares go through a chooser, so the action checked by the tests is on the wrapped
        // intent, not on the started one.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void browseGridListDatesAndColumns() throws Exception {
        PrefsHelper.putString("sortby", SortMode.SORTBY_NAME.toString());
        ScreenShotActivity a = start().get();
        // With name sorting, the grid shows only duration labels, one per video.
        assertEquals(Arrays.asList("01:02:05", "01:05"), texts(a, R.id.recycler));
        RecyclerView list = a.findViewById(R.id.recycler);
        // Four columns is what the grid shows before any column choice has been made.
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        menu(a.toolbar, R.id.col_num_set);
        RadioGroup columns = dialog().findViewById(R.id.rg_columns);
        // The second radio button gives three columns, as checked after the reload.
        columns.getChildAt(1).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loaded(a);
        list = a.findViewById(R.id.recycler);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // A fresh screen from a fresh main screen still shows three columns, so the choice is
        // stored and not only held in the first screen.
        ScreenShotActivity again = start().get();
        RecyclerView list2 = again.findViewById(R.id.recycler);
        assertEquals(3, ((GridLayoutManager) list2.getLayoutManager()).getSpanCount());

        // Switching to list rows shows the names, and the menu then offers the grid, hides the
        // column setting and stores the grid flag as false.
        menu(again.toolbar, R.id.listgrid);
        loaded(again);
        List<String> rows = texts(again, R.id.recycler);
        assertTrue(rows.toString(), rows.contains("alpha") && rows.contains("beta"));
        assertEquals(again.getString(R.string.grid_view), again.toolbar.getMenu().findItem(R.id.listgrid).getTitle());
        assertFalse(again.toolbar.getMenu().findItem(R.id.col_num_set).isVisible());
        assertFalse(PrefsHelper.getBoolean("showMediaGrid", true));

        // Date mode hides the grid and fills a separate list, with each day header followed by
        // that day's durations; it also switches sorting to date modified.
        menu(again.toolbar, R.id.showdate);
        loaded(again);
        assertEquals(View.GONE, again.findViewById(R.id.recycler).getVisibility());
        List<String> groups = texts(again, R.id.date_list_view);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertTrue(groups.toString(), groups.containsAll(Arrays.asList(day.format(new Date(alpha.lastModified())),
                "01:05", day.format(new Date(beta.lastModified())), "01:02:05")));
        assertEquals(SortMode.SORTBY_DATEMODIYI.toString(), PrefsHelper.getString("sortby", ""));
        assertTrue(PrefsHelper.getBoolean("showDate", false));
        assertEquals(again.getString(R.string.hide_date), again.toolbar.getMenu().findItem(R.id.showdate).getTitle());
    }

    @Test
    public void multiSelectShareAndDelete() throws Exception {
        ScreenShotActivity a = start().get();
        // A long click starts selection with one of two items, shown in the title as "1/2".
        cell(a, 0).performLongClick();
        assertEquals("1/2", ((TextView) a.findViewById(R.id.title_str)).getText().toString());
        menu(a.toolbar, R.id.share);
        Intent one = chosen(a);
        assertEquals(Intent.ACTION_SEND, one.getAction());

        // The same item selects everything, turning the title into "2/2" and making the share a
        // multiple send with two stream URIs.
        menu(a.toolbar, R.id.select_all_none);
        assertEquals("2/2", ((TextView) a.findViewById(R.id.title_str)).getText().toString());
        menu(a.toolbar, R.id.share);
        Intent both = chosen(a);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, both.getAction());
        assertEquals(2, both.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("video/*", both.getType());

        menu(a.toolbar, R.id.delete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView title = a.findViewById(R.id.title_str);
        // The title comes back when the delete's worker reports done, after the files are gone.
        assertTrue(MediaFixture.settle(() -> a.getString(R.string.screenshot).equals(title.getText().toString())));
        // Both files must be deleted from disk and the adapter left empty, not just the title
        // reset.
        assertTrue(!alpha.exists() && !beta.exists() && a.gridAdapter.getItemCount() == 0);
    }

    @Test
    public void viewerActions() throws Exception {
        ScreenShotActivity a = start().get();
        // A plain click opens the full-screen viewer; detailFragment and its pager adapter appear
        // only once it has loaded, so settle waits for both.
        cell(a, 0).performClick();
        MediaFixture.settle(() -> a.detailFragment != null && a.detailFragment.pagerAdapter != null);
        TextView title = a.findViewById(R.id.title_str_single);
        assertEquals("alpha", title.getText().toString());
        Toolbar single = a.findViewById(R.id.toolbar_single);
        assertFalse(single.getMenu().findItem(R.id.wallpaper).isVisible());

        ViewPager pager = a.findViewById(R.id.imagePager);
        // Paging to the second item updates the viewer's title to that video's name.
        pager.setCurrentItem(1);
        assertEquals("beta", title.getText().toString());

        a.findViewById(R.id.fab_share).performClick();
        Intent send = chosen(a);
        assertEquals(Intent.ACTION_SEND, send.getAction());

        menu(single, R.id.info);
        System.out.println(((TextView) dialog().findViewById(android.R.id.message)).getText());

        menu(single, R.id.setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Tapping the page toggles the viewer toolbar: the first tap hides it and the second shows
        // it again.
        a.detailFragment.pagerAdapter.views.get(1).performClick();
        assertEquals(View.GONE, single.getVisibility());
        a.detailFragment.pagerAdapter.views.get(1).performClick();
        assertEquals(View.VISIBLE, single.getVisibility());

        menu(single, R.id.rename);
        AlertDialog rename = dialog();
        ((EditText) rename.findViewById(R.id.media_name)).setText("gamma");
        // The OK result is delivered before the rename is confirmed, and the rename then creates
        // gamma.mp4 in beta's folder and removes beta.
        shadowOf(a).callOnActivityResult(150, Activity.RESULT_OK, null);
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File gamma = new File(beta.getParentFile(), "gamma.mp4");
        assertTrue(MediaFixture.settle(() -> gamma.exists() && !beta.exists()));
        MediaFixture.settle(() -> "gamma".equals(title.getText().toString()));
        assertEquals("gamma", title.getText().toString());

        a.findViewById(R.id.fab_del).performClick();
        // Deleting from the viewer starts an activity for a result, and the file is removed only
        // after the OK result comes back, leaving one page.
        MediaFixture.settle(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        shadowOf(a).callOnActivityResult(110, Activity.RESULT_OK, null);
        assertTrue(MediaFixture.settle(() -> !gamma.exists() && a.detailFragment.pagerAdapter.getCount() == 1));

        a.findViewById(R.id.fab_edit).performClick();
        // Edit opens a chooser for a result whose wrapped intent is ACTION_EDIT; the result handed
        // back carries the output path that the toast then reports.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_EDIT, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("output_path", "/edited.png").putExtra("is_image_edited", true));
        // The toast only appears after the main looper has run for 500 ms.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(a.getString(R.string.ananas_image_editor_save_path, "/edited.png"), ShadowToast.getTextOfLatestToast());

        // Back closes the viewer and restores the list toolbar; after a reload the grid holds only
        // alpha's "01:05", since gamma is gone.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        loaded(a);
        assertFalse(a.isDetailShown);
        assertEquals(View.VISIBLE, a.findViewById(R.id.app_toolbar).getVisibility());
        assertEquals(Arrays.asList("01:05"), texts(a, R.id.recycler));
    }

    @Test
    public void refreshOnReturn() throws Exception {
        // Resuming alone keeps the same adapter; only after refreshMainActivity flags a pending
        // refresh does resuming build a new one and clear the flag.
        ActivityController<ScreenShotActivity> c = start();
        ScreenShotActivity a = c.get();
        MediaListAdapter shown = a.gridAdapter;
        c.pause().resume();
        loaded(a);
        assertSame(shown, a.gridAdapter);

        App.mediaCache.refreshMainActivity();
        c.pause().resume();
        loaded(a);
        assertNotSame(shown, a.gridAdapter);
        assertFalse(App.mediaCache.refreshPending);
    }
}
