/*
 * Checks the Settings screen, opened from the main screen's toolbar menu, together with the places
 * that read each choice: the player's kernel, the app's night mode and accent colour, the viewer's
 * brightness, and the intents sent for rating, feedback and the privacy policy. Each test starts
 * from a main screen over one fixture video, reached through ScreenShotTest.main(), and opens
 * Settings with open(). Preferences are found by key in the fragment held in R.id.settinglayout
 * and clicked directly, and dialog buttons are pressed through press(), which idles the main
 * looper so the click's work has run before the checks. Tests that follow a choice elsewhere
 * finish the Settings screen and then drive the player or the Screenshots screen.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.SettingActivity;
import unnamed.IjkMediaPlayerAdapter;
import unnamed.PrefsHelper;
import unnamed.UiUtils;

/**
 * The Settings screen, opened from the main screen's menu, and where its choices are used.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Replaced by the recreated main screen in the accent test, so later open() calls go through a
     * live activity.
     */
    private MainActivity main;

    @Before
    public void videos() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        MediaFixture.writeVideo(new File(root, "Movies"), "wide.mp4", 65000, 640, 360);
        MediaFixture.serve(root);
        MediaFixture.allowStorage();
        // UiUtils reads its preferences once per process; each test here starts a new one.
        UiUtils.prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(App.getContext());
        main = ScreenShotTest.main();
    }

    private SettingActivity open() {
        ScreenShotTest.menu(main.findViewById(R.id.toolbar), R.id.setting);
        // As with the Screenshots screen, the menu tap only queues the intent, and the screen is
        // built from it here.
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Preference pref(SettingActivity a, String key) {
        SettingActivity.SettingFragment f = (SettingActivity.SettingFragment)
                a.getSupportFragmentManager().findFragmentById(R.id.settinglayout);
        return f.findPreference(key);
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog shown last; the dialog hands the click on through the looper. */
    static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the first video of the main screen's video tab and starts the player it opens. */
    private PlayerActivity play() throws Exception {
        // The main screen is laid out at 720x1280 so its video list has rows to click.
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // firstList searches depth first, so this clicks the first row of the first shown list
        // that has rows.
        firstList(decor).getChildAt(0).performClick();
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View guide = player.findViewById(R.id.guideLayout);
        // The player shows a guide overlay first; pressing its button is what leads to a player
        // instance being created.
        assertTrue(MediaFixture.settle(() -> guide.getVisibility() == View.VISIBLE));
        player.findViewById(R.id.guideButton).performClick();
        assertTrue(MediaFixture.settle(() -> GSYVideoManager.instance().getPlayer() != null));
        return player;
    }

    private static RecyclerView firstList(View v) {
        // Only a RecyclerView that is shown and has bound children counts; otherwise the search
        // goes on into child views and returns null if none matches.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void kernelChoiceReachesThePlayer() throws Exception {
        SettingActivity a = open();
        Preference kernel = pref(a, "kernel_select");
        // Before any choice the kernel summary is the system kernel.
        assertEquals(a.getString(R.string.sys_kernel), kernel.getSummary());
        kernel.performClick();
        ((CheckBox) dialog().findViewById(R.id.chk_ijk_hw)).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        String hw = a.getString(R.string.ijk_kernel_hw);
        assertEquals(a.getString(R.string.kernel_change) + hw, ShadowToast.getTextOfLatestToast());
        assertEquals(hw, kernel.getSummary());
        assertEquals("ijk_kernel_hw", PrefsHelper.getString("kernel", ""));
        a.finish();
        play();
        // The stored kernel is read when playback starts, so the player built by play() is the Ijk
        // adapter.
        assertTrue(GSYVideoManager.instance().getPlayer() instanceof IjkMediaPlayerAdapter);
    }

    @Test
    public void versionAndThemeSwitches() throws Exception {
        SettingActivity a = open();
        assertEquals("v1.0", pref(a, "version").getSummary());

        PreferenceGroup theme = (PreferenceGroup) pref(a, "category_1");
        TwoStatePreference system = (TwoStatePreference) pref(a, "pref_system_mode");
        // While the follow-system switch is on, the night preference is removed from its category
        // and the mode follows the system.
        assertNull(theme.findPreference("pref_night_mode"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // Turning follow-system off adds the night switch and sets night mode on; turning the
        // night switch off then sets day mode and stores both flags as false.
        system.performClick();
        TwoStatePreference night = theme.findPreference("pref_night_mode");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        night.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(PrefsHelper.getBoolean("pref_system_mode", true));
        assertFalse(PrefsHelper.getBoolean("pref_night_mode", true));

        // Turning follow-system back on removes the night switch again.
        system.performClick();
        assertNull(theme.findPreference("pref_night_mode"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void accentColourRecreatesAndColours() throws Exception {
        SettingActivity a = open();
        pref(a, "default_color").performClick();
        // The colour dialog is shown through the looper, so it is idled before its views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.GridView presets = findGrid(dialog().getWindow().getDecorView());
        assertEquals("no custom colours", View.GONE, dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertEquals(20, presets.getAdapter().getCount());
        for (int i = 0; i < 20; i++) {
            // Preset 0 maps to the style named AppTheme and preset i to AppTheme followed by i, so
            // all 20 presets are checked against themeForColor.
            int theme = R.style.class.getField(i == 0 ? "AppTheme" : "AppTheme" + i).getInt(null);
            assertEquals(theme, UiUtils.themeForColor((Integer) presets.getAdapter().getItem(i)));
        }
        // The adapter builds a fresh view for preset 2, and its first child takes the click that
        // picks pink.
        View pinkPanel = presets.getAdapter().getView(2, null, presets);
        ((ViewGroup) pinkPanel).getChildAt(0).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        int pink = 0xFFFF2C93;
        assertEquals(pink, PrefsHelper.getInt("coloraccent", 0));
        MainActivity before = main;
        // After the choice is saved, both screens are recreated within 300 ms: Settings is
        // destroyed and App holds a new main activity.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(a.isDestroyed() && App.mainActivity != before);
        main = App.mainActivity;
        android.util.TypedValue accent = new android.util.TypedValue();
        App.mainActivity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorAccent, accent, true);
        // The new main screen's theme resolves colorAccent to the chosen pink, and a dialog opened
        // from Settings afterwards uses it for its button text.
        assertEquals(pink, accent.data);
        pref(open(), "kernel_select").performClick();
        assertEquals(pink, dialog().getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
    }

    @Test
    public void togglesReachTheirReaders() throws Exception {
        SettingActivity a = open();
        // One click flips each switch: the editor and last-position flags end false, brightness
        // and rotation end true, both in the preferences and in App.settingsCache.
        for (String key : new String[]{"bulidineditor", "brightness_view", "rotatemode", "lastpos"}) {
            pref(a, key).performClick();
        }
        assertFalse(PrefsHelper.getBoolean("bulidineditor", true) || App.settingsCache.builtInEditor);
        assertTrue(PrefsHelper.getBoolean("brightness_view", false) && App.settingsCache.brightnessView);
        assertTrue(PrefsHelper.getBoolean("rotatemode", false) && App.settingsCache.rotateMode);
        assertFalse(PrefsHelper.getBoolean("lastpos", true) || App.settingsCache.rememberLastPosition);
        a.finish();

        ScreenShotActivity shots = ScreenShotTest.start(main).get();
        ScreenShotTest.cell(shots, 0).performClick();
        // With the brightness switch on, opening the viewer sets the window brightness to full,
        // 1f.
        assertEquals(1f, shots.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void rateFeedbackAndPrivacyPolicy() throws Exception {
        SettingActivity a = open();
        // Installing and initiating package are both set to the store, so rating sends the user to
        // the store page.
        shadowOf(a.getPackageManager()).setInstallSourceInfo(a.getPackageName(), STORE, STORE);
        pref(a, "rate").performClick();
        assertEquals(a.getString(R.string.rate_us), ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        // Five stars open the store's market URI for this package and record that a rating was
        // given.
        dialog().findViewById(R.id.star_iv5).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(PrefsHelper.getBoolean("gave_reputation", false));

        pref(a, "rate").performClick();
        // Three stars only show a thank-you toast, and no activity is started.
        dialog().findViewById(R.id.star_iv3).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.thank_feedback), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        pref(a, "feedback").performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // Feedback goes to a mailto address with a subject made of the app name, " feedback(" and
        // the version.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(a.getString(R.string.app_name) + " feedback(v1.0"));

        pref(a, "privacyPolicy").performClick();
        Intent policy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("htmlpreview.github.io", policy.getData().getHost());
    }

    /**
     * Package name of the Google Play store, given as the app's installer in the rating test.
     */
    private static final String STORE = "com.android.vending";

    private static android.widget.GridView findGrid(View v) {
        // Depth first: returns the first GridView under v, or null if there is none.
        if (v instanceof android.widget.GridView) {
            return (android.widget.GridView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.GridView found = findGrid(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
