// Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer (GSYVideoPlayer, with the
// members of its GSYVideoView and GSYVideoControlView parents): the player view. It holds the
// player state (0 normal, 1 preparing, 2 playing, 3 buffering, 5 paused, 6 completed, 7 error),
// binds the control views of its layout, handles taps, gestures, the seek bar and the lock, and
// drives the shared GSYVideoManager. Written from its callers; no frames are drawn here.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;
import moe.codeest.enviews.ENDownloadView;
import unnamed.KernelLoader;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, GSYMediaPlayerListener {
    /** Accent colour of the player's seek bars, set by the player screen. */
    public static int themeColor;

    private static final int DISMISS_CONTROL_TIME = 2500;
    private static final int GESTURE_NONE = 0, GESTURE_SEEK = 1, GESTURE_VOLUME = 2, GESTURE_BRIGHTNESS = 3;

    protected int currentState = -1;
    protected Context hostContext;
    public int currentIndex;
    protected String videoUrl = "";
    protected String playerListener = "";
    protected Map<String, String> headers = new HashMap<>();
    protected boolean looping;
    protected float speed = 1f;
    protected boolean useCache;
    protected File cachePath;
    protected long seekOnStart;
    /** State to return to when buffering ends; -1 when not buffering. */
    protected int seekTarget = -1;
    protected boolean hadPlay;
    /** Set when the media played to its end; cleared when the next one is prepared. */
    protected boolean playbackCompleted;
    protected long saveChangeViewTime;
    protected int bufferPercent;
    protected boolean touchingProgressBar;
    protected boolean lockCurScreen;
    protected boolean needLockFull = true;
    /** When set, a tap in the error state does not toggle the controls. */
    protected boolean keepErrorUi;
    protected boolean controlsHidden;
    protected boolean isTouchWiget = true;
    protected boolean needOrientationUtils = true;

    protected ViewGroup surfaceContainer;
    protected View renderView;
    protected View startButton;
    protected View loadingView;
    protected ViewGroup bottomLayout;
    protected ViewGroup topLayout;
    protected View progressView;
    protected SeekBar progressBar;
    protected TextView currentTimeText;
    protected TextView totalTimeText;
    protected TextView titleTextView;
    protected ImageView backButton;
    protected ImageView fullScreenButton;
    protected View lockButton;
    protected TextView lockText;
    protected RelativeLayout thumbLayout;
    protected View closeView;
    protected View skipBackView;
    protected View skipForwardView;
    protected View btn10sBack;
    protected View btn10sForward;
    protected View playContent;
    protected ImageView loadingNextImage;
    protected ImageView errorImage;

    protected int screenWidth;
    protected int screenHeight;
    protected AudioManager audioManager;
    protected GestureDetector gestureDetector;
    protected AudioManager.OnAudioFocusChangeListener audioFocusListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) pausePlayback();
    };

    private VideoAllCallBack videoAllCallBack;
    private GSYVideoGLView.ShaderInterface effectFilter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float downX, downY;
    private int gestureMode;
    private long gestureStartPosition, seekTimePosition;
    private int gestureStartVolume;
    private float gestureStartBrightness;

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentState == 2 || currentState == 5) {
                updateProgress();
                handler.postDelayed(this, 300);
            }
        }
    };

    private final Runnable dismissRunnable = () -> {
        if (currentState != 0 && currentState != 7 && currentState != 6) {
            hideTouchControls();
            setViewVisibility(lockButton, View.GONE);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (gestureMode == GESTURE_NONE) handleTouchState(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!lockCurScreen) togglePlayback();
                return true;
            }
        });
        bindViews(context);
        if (isInEditMode()) return;
        if (surfaceContainer != null) {
            surfaceContainer.setOnTouchListener(this);
        }
        GSYVideoManager.instance().initContext(context);
        setStateAndUi(0);
    }

    /** The layout of the player's controls. */
    public int getLayoutId() {
        return R.layout.video_layout_player;
    }

    protected void inflateLayout(Context context) {
        View.inflate(context, getLayoutId(), this);
    }

    /**
     * Returns getContext() as it is in this stub, while the library's view unwraps context
     * wrappers down to the Activity; here hostContext is only an Activity when getContext()
     * already is one, and brightness drags do nothing otherwise.
     */
    protected Context getActivityContext() {
        return getContext();
    }

    protected void bindViews(Context context) {
        hostContext = getActivityContext() != null ? getActivityContext() : context;
        inflateLayout(hostContext);
        surfaceContainer = findViewById(R.id.surface_container);
        startButton = findViewById(R.id.start);
        loadingView = findViewById(R.id.loading);
        bottomLayout = findViewById(R.id.layout_bottom);
        topLayout = findViewById(R.id.layout_top);
        progressView = findViewById(R.id.bottom_progressbar);
        progressBar = findViewById(R.id.progress);
        currentTimeText = findViewById(R.id.current);
        totalTimeText = findViewById(R.id.total);
        titleTextView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        fullScreenButton = findViewById(R.id.btn_full_screen);
        lockButton = findViewById(R.id.lock_screen);
        lockText = findViewById(R.id.lock_text);
        thumbLayout = findViewById(R.id.thumb);
        closeView = findViewById(R.id.close);
        skipBackView = findViewById(R.id.skip_back);
        skipForwardView = findViewById(R.id.skip_forword);
        btn10sBack = findViewById(R.id.btn_10s_back);
        btn10sForward = findViewById(R.id.btn_10s_forword);
        playContent = findViewById(R.id.play_btn_content);
        loadingNextImage = findViewById(R.id.loading_next);
        errorImage = findViewById(R.id.error);
        if (isInEditMode()) return;
        screenWidth = getActivityContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getActivityContext().getResources().getDisplayMetrics().heightPixels;
        audioManager = (AudioManager) getActivityContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        for (View v : new View[]{startButton, lockButton, skipBackView, skipForwardView, btn10sBack, btn10sForward}) {
            if (v != null) v.setOnClickListener(this);
        }
        if (progressBar != null) progressBar.setOnSeekBarChangeListener(this);
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    protected boolean isCurrentOwner() {
        return getGSYVideoManager().getListener() == this;
    }

    /** Loads a source without starting it. */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        if (url == null || url.isEmpty()) return false;
        videoUrl = url;
        useCache = cacheWithPlay;
        this.cachePath = cachePath;
        if (titleTextView != null && title != null) titleTextView.setText(title);
        if (changeState) setStateAndUi(0);
        return true;
    }

    /** Starts the loaded source (startPlayLogic). */
    public void beginPlayback() {
        if (videoUrl.isEmpty()) return;
        startVideoPlayback();
    }

    /** Prepares the source in the shared manager with this view as its owner (startPrepare). */
    protected void startVideoPlayback() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.getListener() != null && manager.getListener() != this) {
            manager.getListener().onCompletion();
        }
        manager.setListener(this);
        manager.setPlayerListener(playerListener);
        manager.setPlayKey(currentIndex);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        seekTarget = -1;
        manager.prepare(videoUrl, headers, looping, speed, useCache, cachePath, null);
        setStateAndUi(1);
    }

    /** Prepares the current source again from the current position. */
    public void reloadVideo() {
        setSeek(getCurrentPositionWhenPlaying());
        startVideoPlayback();
    }

    protected void setStateAndUi(int state) {
        currentState = state;
        switch (state) {
            case 0:
                cancelProgressTimer();
                cancelDismissTimer();
                if (isCurrentOwner()) getGSYVideoManager().releaseMediaPlayer();
                break;
            case 1:
                resetProgressAndTime();
                addRenderView();
                break;
            case 2:
            case 5:
                startProgressTimer();
                break;
            case 6:
                cancelProgressTimer();
                if (progressBar != null) progressBar.setProgress(100);
                if (currentTimeText != null && totalTimeText != null) currentTimeText.setText(totalTimeText.getText());
                break;
            case 7:
                cancelProgressTimer();
                if (isCurrentOwner()) getGSYVideoManager().releaseMediaPlayer();
                break;
            default:
                break;
        }
        resolveUiState(state);
    }

    protected void resolveUiState(int state) {
        switch (state) {
            case 0:
                changeUiToNormal();
                cancelDismissTimer();
                break;
            case 1:
                refreshControlVisibility();
                startDismissTimer();
                break;
            case 2:
                changeUiToPlayingShow();
                startDismissTimer();
                break;
            case 3:
                onResumeUi();
                break;
            case 5:
                showAllControls();
                cancelDismissTimer();
                break;
            case 6:
                showLoadingControls();
                cancelDismissTimer();
                break;
            case 7:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    /** Play/pause button (clickStartIcon). */
    public void togglePlayback() {
        if (currentState == 0 || currentState == 7 || currentState == 6) {
            if (videoUrl.startsWith("http")) {
                showMobileDataDialog();
            } else {
                beginPlayback();
            }
        } else if (currentState == 2) {
            getGSYVideoManager().pausePlayback();
            setStateAndUi(5);
        } else if (currentState == 5) {
            getGSYVideoManager().start();
            setStateAndUi(2);
        }
    }

    /** Asked before a network source starts; this view starts at once. */
    protected void showMobileDataDialog() {
        beginPlayback();
    }

    public void pausePlayback() {
        if (currentState == 2 && isCurrentOwner()) {
            getGSYVideoManager().pausePlayback();
            setStateAndUi(5);
        }
    }

    public void releasePlayer() {
        if (isCurrentOwner()) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    public void setSeek(long position) {
        seekOnStart = position;
    }

    public void seekTo(long position) {
        if (isCurrentOwner()) getGSYVideoManager().seekTo(position);
    }

    public int getCurrentPositionWhenPlaying() {
        if (isCurrentOwner() && (currentState == 2 || currentState == 3 || currentState == 5)) {
            return (int) getGSYVideoManager().getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        return isCurrentOwner() ? (int) getGSYVideoManager().getDuration() : 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (isCurrentOwner()) getGSYVideoManager().setSpeed(speed);
    }

    public float getSpeed() {
        return speed;
    }

    /** Re-seeks to the current position so a track change shows at once. */
    public void refreshTrack() {
        seekTo(getCurrentPositionWhenPlaying());
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setEffectFilter(GSYVideoGLView.ShaderInterface effect) {
        effectFilter = effect;
        if (renderView instanceof GSYVideoGLView) ((GSYVideoGLView) renderView).setEffect(effect);
    }

    public void setThumbImageView(View view) {
        if (thumbLayout != null) {
            thumbLayout.removeAllViews();
            thumbLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullScreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        this.needOrientationUtils = needOrientationUtils;
    }

    /**
     * Fixed true in this stub, so the lock button's visibility follows needLockFull alone; the
     * library's view shows the lock button only while the player is in full screen.
     */
    protected boolean isFullScreenMode() {
        return true;
    }

    /** Lays the controls out again after the screen turned. */
    public void onOrientationChanged(boolean landscape) {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        applyControlVisibility();
    }

    // ---- render view ----

    private void addRenderView() {
        if (surfaceContainer == null) return;
        if (renderView != null) surfaceContainer.removeView(renderView);
        // Type 1 gives a SurfaceView and every other type gives a GSYVideoGLView, which is a
        // TextureView in this stub. The library instead builds its render view through
        // GSYRenderView, uses a plain TextureView for its default type, and makes GSYVideoGLView a
        // GLSurfaceView.
        if (KernelLoader.getRenderType() == 1) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (isCurrentOwner()) getGSYVideoManager().setDisplay(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (isCurrentOwner()) getGSYVideoManager().setDisplay(null);
                }
            });
            renderView = surfaceView;
        } else {
            GSYVideoGLView glView = new GSYVideoGLView(getContext());
            glView.setEffect(effectFilter);
            glView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    if (isCurrentOwner()) getGSYVideoManager().setDisplay(new Surface(texture));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    if (isCurrentOwner()) getGSYVideoManager().setDisplay(null);
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            renderView = glView;
        }
        surfaceContainer.addView(renderView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    protected void removeRenderView() {
        if (surfaceContainer != null && renderView != null) surfaceContainer.removeView(renderView);
        renderView = null;
    }

    // ---- manager events ----

    @Override
    public void onPrepared() {
        if (currentState != 1) return;
        hadPlay = true;
        playbackCompleted = false;
        getGSYVideoManager().start();
        if (speed != 1f) getGSYVideoManager().setSpeed(speed);
        if (seekOnStart > 0) {
            getGSYVideoManager().seekTo(seekOnStart);
            seekOnStart = 0;
        }
        setStateAndUi(2);
        if (videoAllCallBack != null) videoAllCallBack.onPrepared(videoUrl);
    }

    @Override
    public void onPlayCompleted() {
        playbackCompleted = true;
        setStateAndUi(6);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(0);
        removeRenderView();
        if (audioManager != null) audioManager.abandonAudioFocus(audioFocusListener);
        onVideoReset();
    }

    /** Playback of this view ended or was handed away. */
    protected void onVideoReset() {
        saveChangeViewTime = 0;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        bufferPercent = percent;
        if (progressBar != null) progressBar.setSecondaryProgress(percent);
    }

    @Override
    public void onSeekComplete() {
        updateProgress();
    }

    @Override
    public void onError(int what, int extra) {
        // Every error code moves to state 7 in this stub, while the library's view ignores codes
        // 38 and -38 and stays in its current state for them.
        setStateAndUi(7);
    }

    @Override
    public void onInfo(int what, int extra) {
        // Only 701 (buffering start) is handled here, and only from state 2 or 5; the library's
        // view also takes the rotation info code, whose extra value it applies as the render
        // view's rotation, and this stub drops that code.
        if (what == 701 && (currentState == 2 || currentState == 5)) {
            seekTarget = currentState;
            setStateAndUi(3);
        }
    }

    @Override
    public void onBufferingEnd() {
        if (seekTarget != -1) {
            if (currentState == 3) setStateAndUi(seekTarget);
            seekTarget = -1;
        }
    }

    /**
     * Empty in this stub, while the library's view asks its render view for a new layout once the
     * manager reports a non-zero width and height; StandardGSYVideoPlayer overrides this to apply
     * the screen scale instead.
     */
    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void resetPendingState() {
        touchingProgressBar = false;
        gestureMode = GESTURE_NONE;
    }

    // ---- controls ----

    protected void setViewVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    private void setBars(int top, int bottom, int start, int loading, int thumb, int progress) {
        setViewVisibility(topLayout, top);
        setViewVisibility(bottomLayout, bottom);
        setViewVisibility(startButton, start);
        setViewVisibility(loadingView, loading);
        setViewVisibility(thumbLayout, thumb);
        setViewVisibility(progressView, progress);
        if (loadingView instanceof ENDownloadView) {
            if (loading == View.VISIBLE) ((ENDownloadView) loadingView).start();
            else ((ENDownloadView) loadingView).reset();
        }
    }

    private int lockVisibility() {
        return isFullScreenMode() && needLockFull ? View.VISIBLE : View.GONE;
    }

    protected void changeUiToNormal() {
        setBars(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        setViewVisibility(lockButton, lockVisibility());
        updateStartImage();
    }

    /** Preparing, controls shown. */
    protected void refreshControlVisibility() {
        setBars(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        setViewVisibility(lockButton, View.GONE);
    }

    protected void changeUiToPlayingShow() {
        setBars(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        setViewVisibility(lockButton, lockVisibility());
        updateStartImage();
    }

    /** Paused, controls shown. */
    protected void showAllControls() {
        changeUiToPlayingShow();
    }

    /** Buffering, controls shown. */
    protected void onResumeUi() {
        setBars(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
        setViewVisibility(lockButton, View.GONE);
    }

    /** Completed, controls shown. */
    protected void showLoadingControls() {
        setBars(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        setViewVisibility(lockButton, lockVisibility());
        updateStartImage();
    }

    protected void changeUiToError() {
        setBars(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        setViewVisibility(lockButton, lockVisibility());
        updateStartImage();
    }

    /** Every control hidden (changeUiToClear). */
    protected void hideNormalControls() {
        setBars(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        setViewVisibility(lockButton, View.GONE);
    }

    /** Preparing, controls hidden. */
    protected void hideAllControls() {
        hideNormalControls();
        setViewVisibility(loadingView, View.VISIBLE);
    }

    protected void changeToPlayingClear() {
        hideNormalControls();
        setViewVisibility(progressView, View.VISIBLE);
    }

    /** Paused, controls hidden. */
    protected void hideErrorControls() {
        hideNormalControls();
        setViewVisibility(progressView, View.VISIBLE);
    }

    /** Completed, controls hidden. */
    protected void hideLoadingControls() {
        hideNormalControls();
        setViewVisibility(startButton, View.VISIBLE);
        setViewVisibility(thumbLayout, View.VISIBLE);
        setViewVisibility(progressView, View.VISIBLE);
    }

    /** Buffering, controls hidden. */
    protected void hideCompletedControls() {
        hideNormalControls();
        setViewVisibility(loadingView, View.VISIBLE);
        setViewVisibility(progressView, View.VISIBLE);
    }

    /** Hides the controls after the dismiss timer (hideAllWidget). */
    protected void hideTouchControls() {
        setViewVisibility(topLayout, View.INVISIBLE);
        setViewVisibility(bottomLayout, View.INVISIBLE);
        setViewVisibility(startButton, View.INVISIBLE);
        setViewVisibility(progressView, View.VISIBLE);
    }

    /** Shows (false) or hides (true) the playing controls. */
    protected void setControlsHidden(boolean hidden) {
        controlsHidden = hidden;
        if (hidden) {
            changeToPlayingClear();
        } else {
            changeUiToPlayingShow();
        }
    }

    protected void applyControlVisibility() {
        if (currentState == 2) setControlsHidden(controlsHidden);
    }

    protected void updateStartImage() {
        if (startButton instanceof ImageView) {
            ((ImageView) startButton).setImageResource(currentState == 2 ? R.drawable.ic_player_pause : R.drawable.ic_player_play);
        }
    }

    /** A tap on the video toggles the controls of the current state (onClickUiToggle). */
    protected void handleTouchState(MotionEvent event) {
        if (lockCurScreen && needLockFull) {
            setViewVisibility(lockButton, View.VISIBLE);
            return;
        }
        boolean shown = bottomLayout != null && bottomLayout.getVisibility() == View.VISIBLE;
        if (currentState == 2) {
            if (shown) changeToPlayingClear(); else changeUiToPlayingShow();
        } else if (currentState == 5) {
            if (shown) hideErrorControls(); else showAllControls();
        }
    }

    protected void lockTouchLogic() {
        lockCurScreen = !lockCurScreen;
        if (lockButton instanceof ImageView) {
            ((ImageView) lockButton).setImageResource(lockCurScreen ? R.drawable.ic_player_lock : R.drawable.ic_player_unlock);
        }
    }

    /** After a lock change: the controls go away while locked. */
    protected void onLockChanged() {
        if (lockCurScreen) {
            hideTouchControls();
        } else {
            startDismissTimer();
        }
    }

    public void startDismissTimer() {
        cancelDismissTimer();
        handler.postDelayed(dismissRunnable, DISMISS_CONTROL_TIME);
    }

    protected void cancelDismissTimer() {
        handler.removeCallbacks(dismissRunnable);
    }

    private void startProgressTimer() {
        cancelProgressTimer();
        handler.post(progressRunnable);
    }

    private void cancelProgressTimer() {
        handler.removeCallbacks(progressRunnable);
    }

    private void resetProgressAndTime() {
        if (progressBar != null) {
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress(0);
        }
        if (progressView instanceof ProgressBar) ((ProgressBar) progressView).setProgress(0);
        if (currentTimeText != null) currentTimeText.setText(formatTime(0));
        if (totalTimeText != null) totalTimeText.setText(formatTime(0));
        if (themeColor != 0 && progressBar != null) progressBar.getProgressDrawable().setTint(themeColor);
    }

    private void updateProgress() {
        if (touchingProgressBar || !isCurrentOwner()) return;
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        if (progressBar != null) progressBar.setProgress(progress);
        if (progressView instanceof ProgressBar) ((ProgressBar) progressView).setProgress(progress);
        if (currentTimeText != null) currentTimeText.setText(formatTime(position));
        if (totalTimeText != null) totalTimeText.setText(formatTime(duration));
    }

    /** Shows the position a seek drag points at. */
    protected void onSeekPreview(int position) {
        if (currentTimeText != null) currentTimeText.setText(formatTime(position));
    }

    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        long h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            togglePlayback();
        } else if (id == R.id.lock_screen) {
            if (needLockFull) lockTouchLogic();
        } else if (id == R.id.btn_10s_back) {
            seekTo(getCurrentPositionWhenPlaying() - 10000L);
            startDismissTimer();
        } else if (id == R.id.btn_10s_forword) {
            seekTo(getCurrentPositionWhenPlaying() + 10000L);
            startDismissTimer();
        }
    }

    /** Taps go to the gesture detector; drags seek (across), or set brightness (left) or volume (right). */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() != R.id.surface_container) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                gestureMode = GESTURE_NONE;
                cancelDismissTimer();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lockCurScreen || !isTouchWiget || screenWidth == 0 || screenHeight == 0) break;
                float dx = x - downX, dy = y - downY;
                if (gestureMode == GESTURE_NONE && (Math.abs(dx) > 80 || Math.abs(dy) > 80)) {
                    if (Math.abs(dx) >= Math.abs(dy)) {
                        gestureMode = GESTURE_SEEK;
                        gestureStartPosition = getCurrentPositionWhenPlaying();
                    } else if (downX < screenWidth * 0.5f) {
                        gestureMode = GESTURE_BRIGHTNESS;
                        gestureStartBrightness = currentBrightness();
                    } else {
                        gestureMode = GESTURE_VOLUME;
                        gestureStartVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                }
                if (gestureMode == GESTURE_SEEK) {
                    int duration = getDuration();
                    seekTimePosition = Math.max(0, Math.min(duration, gestureStartPosition + (long) (dx * duration / screenWidth)));
                    onSeekPreview((int) seekTimePosition);
                } else if (gestureMode == GESTURE_VOLUME) {
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int volume = Math.max(0, Math.min(max, gestureStartVolume - (int) (dy * max * 3 / screenHeight)));
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                } else if (gestureMode == GESTURE_BRIGHTNESS && hostContext instanceof Activity) {
                    WindowManager.LayoutParams lp = ((Activity) hostContext).getWindow().getAttributes();
                    lp.screenBrightness = Math.max(0.01f, Math.min(1f, gestureStartBrightness - dy * 3 / screenHeight));
                    ((Activity) hostContext).getWindow().setAttributes(lp);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (gestureMode == GESTURE_SEEK) seekTo(seekTimePosition);
                startDismissTimer();
                break;
            default:
                break;
        }
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) gestureMode = GESTURE_NONE;
        return false;
    }

    private float currentBrightness() {
        if (hostContext instanceof Activity) {
            float b = ((Activity) hostContext).getWindow().getAttributes().screenBrightness;
            if (b >= 0) return b;
        }
        return 0.5f;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) onSeekPreview((int) ((long) progress * getDuration() / 100));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = true;
        cancelDismissTimer();
        cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        touchingProgressBar = false;
        seekTo((long) seekBar.getProgress() * getDuration() / 100);
        if (currentState == 2 || currentState == 5) startProgressTimer();
        startDismissTimer();
    }
}
