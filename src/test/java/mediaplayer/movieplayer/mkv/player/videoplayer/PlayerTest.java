/*
 * Opens the player activity the way the video lists do, by filling App.playbackState with the
 * store's videos and a start index, then checks playback, navigation, play modes, kernel fallback,
 * resume position, gestures, dialogs, sharing, trimming and the floating window. setUp writes
 * alpha, beta and gamma with durations of 120000, 150000 and 180000 ms and sorts the list by name,
 * so indexes 0, 1 and 2 always mean alpha, beta and gamma. Most tests open through open(), which
 * waits for playback to start, and then advance the main looper by fixed amounts with idle() to
 * reach the end of a video or an error offset.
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
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;

import com.bullhead.equalizer.EqualizerDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.SettingActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Float.FloatPlayerView;
import mediaplayer.movieplayer.mkv.player.videoplayer.Float.FloatingVideo;
import unnamed.ExoPlayerKernel;
import unnamed.IjkMediaPlayerAdapter;
import unnamed.KernelLoader;
import unnamed.KernelType;
import unnamed.MediaItem;
import unnamed.PrefsHelper;
import unnamed.SystemPlayerKernel;
import unnamed.UiUtils;

/** The player screen, opened as the lists open it, on videos the media store serves. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The shared GSYVideoManager instance; its player, position and isPlaying state are what most
     * assertions read.
     */
    private static final GSYVideoManager MANAGER = GSYVideoManager.instance();
    /**
     * External storage root; the videos and the trim output are written under it.
     */
    private File root;
    /**
     * Kept so that a test can take the current player through pause, stop and destroy before
     * opening it again.
     */
    private ActivityController<PlayerActivity> controller;

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        String[] names = {"alpha.mp4", "beta.mp4", "gamma.mp4"};
        // The durations come out as 120000 + 30000 * i: alpha 120000, beta 150000, gamma 180000
        // ms.
        for (int i = 0; i < 3; i++) {
            File f = MediaFixture.writeVideo(new File(root, "Movies"), names[i], 120000 + 30000 * i, 640, 360);
            // Each file gets an earlier modified time than the one before.
            f.setLastModified(1700000000000L - i * 100000L);
        }
        MediaFixture.serve(root);
        MediaFixture.allowStorage();
        PrefsHelper.putBoolean("hasPlayed", true);
        // The video list is sorted by name, so that an index names the same video after a play.
        PrefsHelper.putString("sortby", "SORTBY_NAME");
        // Ascending name order puts alpha first, beta second and gamma third.
        PrefsHelper.putString("ascordesc", "ASC");
    }

    /** Opens the player as MediaAdapter does: the list and the tapped index, then the Intent. */
    private PlayerActivity open(int index) throws Exception {
        start(index);
        // Returns only after the manager reports playback, so callers can go straight to reading
        // positions and titles.
        assertTrue(MediaFixture.settle(MANAGER::isPlaying));
        return controller.get();
    }

    private PlayerActivity start(int index) {
        // The cache is invalidated before loading, so the list reflects the files each test adds
        // or changes.
        App.listCache.invalidate();
        // The player reads its playlist and start index from App.playbackState, so these must be
        // set before the activity is built.
        App.playbackState.mediaItems = new ArrayList<>(App.listCache.loadAllVideos());
        App.playbackState.startPosition = index;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        // setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        return controller.get();
    }

    private static String title(PlayerActivity a) {
        // The title shown is the video's name without its extension, as the title assertions
        // expect.
        return a.videoPlayer.getTitleTextView().getText().toString();
    }

    private static void idle(long ms) {
        // Advances the main looper's clock, which is how simulated playback time passes in these
        // tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(View parent, int id) throws InterruptedException {
        parent.findViewById(id).performClick();
        // A control click can start the next video asynchronously, so the helper waits for
        // playback.
        MediaFixture.settle(MANAGER::isPlaying);
    }

    /**
     * Player menu actions go through the player's own toolbar menu, not the activity's options
     * menu.
     */
    private static void menu(PlayerActivity a, int id) {
        a.videoPlayer.getToolbar().getMenu().performIdentifierAction(id, 0);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void pick(Dialog dialog, int item) {
        // The player may show either a framework or an AppCompat AlertDialog; both expose their
        // item ListView.
        ListView list = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : ((androidx.appcompat.app.AlertDialog) dialog).getListView();
        shadowOf(list).performItemClick(item);
    }

    /**
     * The preference is applied at once through UiUtils, so the next player opened picks up the
     * kernel.
     */
    private static void kernel(String name) {
        PrefsHelper.putString("kernel", name);
        UiUtils.applyPreferences();
    }

    @Test
    public void playsTheChosenVideoWithTheSystemKernel() throws Exception {
        PlayerActivity a = open(1);
        assertEquals("beta", title(a));
        assertTrue(MANAGER.getPlayer() instanceof SystemPlayerKernel);
        // beta is index 1, so 120000 + 30000 = 150000 ms.
        assertEquals(150000, a.videoPlayer.getDuration());
        // After 3000 ms of looper time, the reported position has to have moved at least that far.
        idle(3000);
        assertTrue(a.videoPlayer.getCurrentPositionWhenPlaying() >= 3000);
    }

    @Test
    public void nextPreviousAndAutoNext() throws Exception {
        PlayerActivity a = open(0);
        // skip_forword goes to the next index and skip_back to the previous one.
        click(a.videoPlayer, R.id.skip_forword);
        assertEquals("beta", title(a));
        click(a.videoPlayer, R.id.skip_back);
        assertEquals("alpha", title(a));
        // 121000 ms passes alpha's 120000 ms end, so playback moves on to beta by itself.
        idle(121000);
        MediaFixture.settle(MANAGER::isPlaying);
        assertEquals("beta", title(a));
        assertEquals(150000, a.videoPlayer.getDuration());
    }

    @Test
    public void playModesFromTheDialog() throws Exception {
        PlayerActivity a = open(2);
        // gamma is the last video, and 181000 ms passes its 180000 ms end; in the default order
        // mode nothing follows it.
        idle(181000);
        assertTrue("play in order stops after the last video", MediaFixture.settle(() -> !MANAGER.isPlaying()));
        assertEquals("gamma", title(a));
        a.videoPlayer.findViewById(R.id.play_mode).performClick();
        // The second entry of the play-mode dialog stores "playloop".
        pick(ShadowDialog.getLatestDialog(), 1);
        assertEquals("playloop", PrefsHelper.getString("playMode", ""));
        click(a.videoPlayer, R.id.start);
        // In loop mode, gamma ending wraps round to index 0, alpha.
        idle(181000);
        MediaFixture.settle(MANAGER::isPlaying);
        assertEquals("loop goes round to the first", "alpha", title(a));
        a.videoPlayer.findViewById(R.id.play_mode).performClick();
        // The third entry repeats the current video.
        pick(ShadowDialog.getLatestDialog(), 2);
        // 121000 ms passes alpha's end, and alpha starts again from the beginning, hence the
        // position under 5000.
        idle(121000);
        MediaFixture.settle(MANAGER::isPlaying);
        assertEquals("repeat one plays it again", "alpha", title(a));
        assertTrue(a.videoPlayer.getCurrentPositionWhenPlaying() < 5000);
    }

    @Test
    public void anErrorFallsBackToTheSoftwareKernelThenShowsTheError() throws Exception {
        MediaItem first = App.listCache.loadAllVideos().get(0);
        // Gives alpha's URI a scripted media info in Robolectric, so the system player raises an
        // error 1000 ms in.
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(120000, 0);
        broken.scheduleErrorAtOffset(1000, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), first.getUri()), broken);
        PlayerActivity a = open(0);
        // 1500 ms passes the 1000 ms error; the player falls back to the software Ijk kernel and
        // turns hardware decoding off.
        idle(1500);
        MediaFixture.settle(MANAGER::isPlaying);
        assertTrue(MANAGER.getPlayer() instanceof IjkMediaPlayerAdapter);
        assertEquals(KernelType.IjkSW, App.settingsCache.kernelType);
        assertFalse(KernelLoader.isHardwareDecoding());
        // The software kernel also fails at the scripted offset; this time the player clears
        // itself and shows the start button rather than trying again.
        idle(1500);
        assertNull("the software kernel fails too: error shown, no third try", MANAGER.getPlayer());
        assertEquals(View.VISIBLE, a.videoPlayer.findViewById(R.id.start).getVisibility());
        // The next video starts on the system kernel again, so the fallback applied only to the
        // failed video.
        click(a.videoPlayer, R.id.skip_forword);
        assertEquals("beta", title(a));
        assertTrue("the chosen kernel is back for the next video", MANAGER.getPlayer() instanceof SystemPlayerKernel);
    }

    @Test
    public void positionStoredOnExitAndResumedPerLastposSetting() throws Exception {
        PlayerActivity a = open(2);
        // After 70000 ms of gamma, destroying the activity has to store a last position of at
        // least 70000 in the playback table.
        idle(70000);
        controller.pause().stop().destroy();
        long id = App.playbackState.mediaItems.get(2).getId();
        // The position is written asynchronously, so the test waits until a row exists for gamma's
        // id.
        assertTrue(MediaFixture.settle(() -> !App.database.getPlaybackDao().findLastPositionsByMediaId(id).isEmpty()));
        assertTrue(App.database.getPlaybackDao().findLastPositionsByMediaId(id).get(0).lastPos >= 70000);
        a = open(2);
        // With lastpos at its default, reopening resumes from the stored position.
        assertTrue(a.videoPlayer.getCurrentPositionWhenPlaying() >= 70000);
        controller.pause().stop().destroy();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settinglayout);
        // Clicking the preference flips lastpos from its default true to false.
        screen.findPreference("lastpos").performClick();
        assertFalse(PrefsHelper.getBoolean("lastpos", true));
        a = open(2);
        // With lastpos off, gamma starts near the beginning even though a position is stored.
        assertTrue(a.videoPlayer.getCurrentPositionWhenPlaying() < 5000);
    }

    @Test
    public void seekBarGesturesAndLock() throws Exception {
        PlayerActivity a = open(0);
        SeekBar bar = a.videoPlayer.findViewById(R.id.progress);
        // The seek goes through the player's start, set and stop tracking calls, as a drag on the
        // bar would.
        a.videoPlayer.onStartTrackingTouch(bar);
        bar.setProgress(50);
        a.videoPlayer.onStopTrackingTouch(bar);
        idle(600);
        assertTrue(MANAGER.isPlaying());
        // Progress 50 lands at 60000 ms of alpha's 120000; the window allows up to 1000 ms of
        // playback after the seek.
        assertTrue(MANAGER.getCurrentPosition() >= 60000 && MANAGER.getCurrentPosition() < 61000);
        View surface = a.videoPlayer.findViewById(R.id.surface_container);
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 2 so that the rise from the gesture can be measured.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
        // A vertical drag at 80% of the width, from 80% down to 20% of the height, raises the
        // volume.
        drag(surface, w * 0.8f, h * 0.8f, h * 0.2f);
        assertTrue("right side up: louder", audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 2);
        // The same drag at 20% of the width raises window brightness instead.
        drag(surface, w * 0.2f, h * 0.8f, h * 0.2f);
        assertTrue("left side up: brighter", a.getWindow().getAttributes().screenBrightness > 0.5f);
        a.videoPlayer.findViewById(R.id.lock_screen).performClick();
        // The lock button is checked through its label text.
        assertEquals(a.getString(R.string.lock), ((TextView) a.videoPlayer.findViewById(R.id.lock_text)).getText().toString());
        long before = MANAGER.getCurrentPosition();
        // A horizontal swipe from x=10 to 90% of the width would normally seek; while locked, the
        // position moves by less than 1000 ms.
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, h * 0.5f, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w * 0.9f, h * 0.5f, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w * 0.9f, h * 0.5f, 0));
        assertTrue("locked: a swipe does not seek", MANAGER.getCurrentPosition() - before < 1000);
    }

    /**
     * Sends down, one move and up at fixed x, enough for the player to read a vertical drag.
     */
    private static void drag(View view, float x, float fromY, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, toY, 0));
    }

    @Test
    public void speedDialogSetsTheSpeed() throws Exception {
        PlayerActivity a = open(0);
        a.videoPlayer.findViewById(R.id.speed).performClick();
        // The fifth entry of the speed dialog is 1.5x.
        pick(ShadowDialog.getLatestDialog(), 4);
        assertEquals(1.5f, a.videoPlayer.getSpeed(), 0f);
        click(a.videoPlayer, R.id.skip_forword);
        // The speed carries over to the next video rather than resetting.
        assertEquals("the speed stays for the next video", 1.5f, a.videoPlayer.getSpeed(), 0f);
    }

    /** Robolectric's audio-effect shadow copies 4 bytes into the 2-byte answers of short parameters. */
    @Implements(AudioEffect.class)
    public static class ShortSafeEffect extends ShadowAudioEffect {
        @Implementation
        protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
            // For a value buffer under 4 bytes, vsize is returned without calling the parent, so
            // nothing is copied into the short buffer; larger buffers use Robolectric's normal
            // behavior.
            return value.length < 4 ? vsize : super.native_getParameter(psize, param, vsize, value);
        }
    }

    /**
     * Same guard for Equalizer, which has its own shadow class that ShortSafeEffect does not
     * cover.
     */
    @Implements(Equalizer.class)
    public static class ShortSafeEqualizer extends ShadowEqualizer {
        @Implementation
        protected int native_getParameter(int psize, byte[] param, int vsize, byte[] value) {
            return value.length < 4 ? vsize : super.native_getParameter(psize, param, vsize, value);
        }
    }

    @Test
    @Config(shadows = {ShortSafeEffect.class, ShortSafeEqualizer.class})
    public void equalizerOpensOnThePlayersAudioSession() throws Exception {
        PlayerActivity a = open(0);
        // Read before the dialog opens, so it can be compared with the session the equalizer was
        // given.
        int session = MANAGER.getPlayer().getMediaPlayer().getAudioSessionId();
        a.videoPlayer.findViewById(R.id.equalizer).performClick();
        // The equalizer dialog is shown as a fragment with tag "eq" after a delay, hence the 1500
        // ms idle.
        idle(1500);
        EqualizerDialog eq = (EqualizerDialog) a.getSupportFragmentManager().findFragmentByTag("eq");
        assertNotNull(eq);
        assertTrue(eq.getDialog().isShowing());
        assertEquals(session, EqualizerDialog.sessionId);
    }

    @Test
    public void trackDialogsFollowTheKernel() throws Exception {
        PlayerActivity a = open(0);
        menu(a, R.id.track);
        // On the system kernel, both the track and subtitle menus show the no_track_kernel
        // message.
        assertEquals(a.getString(R.string.no_track_kernel), message(ShadowDialog.getLatestDialog()));
        menu(a, R.id.subtitles);
        assertEquals(a.getString(R.string.no_track_kernel), message(ShadowDialog.getLatestDialog()));
        controller.pause().stop().destroy();
        // The player is destroyed before the kernel preference changes, so the next open uses the
        // hardware Ijk kernel.
        kernel("ijk_kernel_hw");
        a = open(0);
        menu(a, R.id.subtitles);
        // With the Ijk kernel, subtitles report no timed-text track, and the track menu opens a
        // dialog titled audio_track.
        assertEquals(a.getString(R.string.no_timedtext_track), message(ShadowDialog.getLatestDialog()));
        menu(a, R.id.track);
        assertEquals(a.getString(R.string.audio_track), ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void mediaInfoShowsTheFile() throws Exception {
        PlayerActivity a = open(1);
        menu(a, R.id.info);
        String info = message(ShadowDialog.getLatestDialog());
        // The info dialog's message has to name the playing file, beta.
        assertTrue(info, info.contains("beta"));
    }

    @Test
    public void aspectRatioAndRotation() throws Exception {
        PlayerActivity a = open(0);
        menu(a, R.id.scale);
        ((android.widget.CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.chk_16_9)).performClick();
        idle(600);
        assertEquals(1, PrefsHelper.getInt("ScreenScale", 0));
        assertTrue(MANAGER.isPlaying());
        View sideMargin = a.videoPlayer.findViewById(R.id.ctrl_magin_left);
        assertEquals(View.GONE, sideMargin.getVisibility());
        // Robolectric does not call onConfigurationChanged when qualifiers change, so the test
        // calls it itself after switching to landscape.
        RuntimeEnvironment.setQualifiers("+land");
        a.onConfigurationChanged(a.getResources().getConfiguration());
        // In landscape the side margin shows and the bottom margin is hidden.
        assertEquals(View.VISIBLE, sideMargin.getVisibility());
        assertEquals(View.GONE, a.videoPlayer.findViewById(R.id.magin_bottom).getVisibility());
    }

    @Test
    public void kernelPreferencePicksTheKernel() throws Exception {
        kernel("exo_kernel");
        // start is used instead of open, since open's single wait would not move the looper while
        // ExoPlayer fails and falls back.
        PlayerActivity a = start(0);
        assertTrue(MediaFixture.settle(() -> {
            // Each poll advances the looper 100 ms, so the fallback can run before isPlaying is
            // checked.
            idle(100);
            return MANAGER.isPlaying();
        }));
        // ExoPlayer cannot read the header-only test files: the first video falls back, and the
        // next one tries the chosen kernel again.
        a.videoPlayer.findViewById(R.id.skip_forword).performClick();
        // Read right after the click; the chosen ExoPlayer kernel is in place again for the next
        // video.
        assertTrue(MANAGER.getPlayer() instanceof ExoPlayerKernel);
    }

    @Test
    public void shareGuideAndTrim() throws Exception {
        PlayerActivity a = open(0);
        MediaItem item = App.playbackState.mediaItems.get(0);
        menu(a, R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps an Intent whose stream extra is the playing video's URI.
        assertEquals(item.getUri(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        menu(a, R.id.dis_guid);
        // The guide overlay is shown from the menu and closed by its own button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.guideLayout).getVisibility());
        a.findViewById(R.id.guideButton).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.guideLayout).getVisibility());
        menu(a, R.id.trim);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(item.getUri(), edit.getData());
        File cut = new File(root, "Movies/alpha_cut.mp4");
        Files.copy(new File(item.getPath()).toPath(), cut.toPath());
        // The edit result points at a copy of alpha; the player finishes and copies it into
        // DCIM/videoplayertrim.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cut)));
        assertTrue(a.isFinishing());
        File trimmed = new File(root, "DCIM/videoplayertrim/alpha_cut.mp4");
        // The copy runs in the background; matching lengths show it has finished.
        assertTrue(MediaFixture.settle(() -> trimmed.length() == cut.length()));
        // Each poll advances the looper 1000 ms until the screen listing the trimmed videos is
        // started.
        assertTrue("the copy ends by opening the trimmed videos", MediaFixture.settle(() -> {
            idle(1000);
            return shadowOf(a).peekNextStartedActivity() != null;
        }));
        // That screen is titled with the video_trim string.
        assertEquals(a.getString(R.string.video_trim), shadowOf(a).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void floatingWindowOpensReturnsAndCloses() throws Exception {
        // Overlay permission is granted first; the floating window needs it.
        ShadowSettings.setCanDrawOverlays(true);
        PlayerActivity a = open(1);
        idle(5000);
        a.videoPlayer.findViewById(R.id.float_window).performClick();
        // Opening the floating window finishes the player activity; the window carries on
        // playback.
        assertTrue(a.isFinishing());
        controller.pause().stop().destroy();
        idle(400);
        assertTrue(MediaFixture.settle(MANAGER::isPlaying));
        List<View> windows = windows();
        // Exactly one floating window has to be attached, and visible.
        assertEquals(1, windows.size());
        assertEquals(View.VISIBLE, windows.get(0).getVisibility());
        FloatingVideo floating = (FloatingVideo) ((FloatPlayerView) windows.get(0)).getChildAt(0);
        // Playback in the window goes on from beta's 5000 ms.
        assertTrue(MANAGER.getCurrentPosition() >= 5000);
        idle(2000);
        // After 2000 ms more in the window, full screen removes the window and asks for the player
        // again.
        floating.findViewById(R.id.btn_full_screen).performClick();
        assertTrue(windows().isEmpty());
        // The reopening Intent is started through MainActivity, so that activity is built to read
        // it.
        Intent reopen = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), reopen.getComponent().getClassName());
        controller = Robolectric.buildActivity(PlayerActivity.class, reopen).setup();
        assertTrue(MediaFixture.settle(MANAGER::isPlaying));
        assertEquals("beta", title(controller.get()));
        // 5000 ms before the window plus 2000 ms in it puts the full-screen position at 7000 ms or
        // later.
        assertTrue("full screen goes on where the window was", MANAGER.getCurrentPosition() >= 7000);
        controller.get().videoPlayer.findViewById(R.id.float_window).performClick();
        controller.pause().stop().destroy();
        idle(400);
        MediaFixture.settle(MANAGER::isPlaying);
        ((FloatPlayerView) windows().get(0)).getChildAt(0).findViewById(R.id.close).performClick();
        assertTrue(windows().isEmpty());
        assertFalse(MANAGER.isPlaying());
        assertTrue(App.playbackState.floatingClosed);

        // In landscape, the new window's width is half the display width.
        RuntimeEnvironment.setQualifiers("+land");
        open(1).videoPlayer.findViewById(R.id.float_window).performClick();
        controller.pause().stop().destroy();
        idle(400);
        Point screen = new Point();
        ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(screen);
        assertEquals("the turned screen sizes the window", screen.x / 2, windows().get(0).getLayoutParams().width);
        ((FloatPlayerView) windows().get(0)).getChildAt(0).findViewById(R.id.close).performClick();
    }

    /**
     * Returns every floating-player view attached through the window manager; an empty result
     * means no window is open.
     */
    private static List<View> windows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> floating = new ArrayList<>();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v instanceof FloatPlayerView) floating.add(v);
        }
        return floating;
    }
}
