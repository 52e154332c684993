/*
 * Adapts the list player for a floating overlay window by adding close, full-screen and two
 * ten-second seek buttons to every show and hide path of the base class. Views and click handlers
 * are wired once in bindViews. The close and full-screen handlers pause the shared
 * GSYVideoManager, dismiss the window through FloatWindowManager and write the current item's
 * position and duration back into App.playbackState. A tap on the surface restarts the dismiss
 * timer and reaches handleTouchState, which switches on currentState and uses bottomLayout's
 * visibility to decide between a hide and a show path.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Float;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import unnamed.MediaItem;
import unnamed.DebugLog;
import unnamed.UiUtils;
import unnamed.NetworkHelper;

public class FloatingVideo extends MediaListPlayer {

    public FloatingVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor records hostContext; the attribute constructor leaves it as the base
     * class set it.
     */
    public FloatingVideo(Context context) {
        super(context);
        this.hostContext = context;
    }

    /**
     * Like the other hide overrides, this runs the base behaviour first and then makes the four
     * overlay-only buttons INVISIBLE rather than GONE, so the layout keeps their space and nothing
     * shifts when they return.
     */
    @Override
    protected void hideCompletedControls() {
        super.hideCompletedControls();
        setViewVisibility(closeView, android.view.View.INVISIBLE);
        setViewVisibility(btn10sBack, android.view.View.INVISIBLE);
        setViewVisibility(btn10sForward, android.view.View.INVISIBLE);
        setViewVisibility(fullScreenButton, android.view.View.INVISIBLE);
    }

    @Override
    protected void hideErrorControls() {
        super.hideErrorControls();
        setViewVisibility(closeView, android.view.View.INVISIBLE);
        setViewVisibility(btn10sBack, android.view.View.INVISIBLE);
        setViewVisibility(btn10sForward, android.view.View.INVISIBLE);
        setViewVisibility(fullScreenButton, android.view.View.INVISIBLE);
    }

    @Override
    protected void hideLoadingControls() {
        super.hideLoadingControls();
        setViewVisibility(closeView, android.view.View.INVISIBLE);
        setViewVisibility(btn10sBack, android.view.View.INVISIBLE);
        setViewVisibility(btn10sForward, android.view.View.INVISIBLE);
        setViewVisibility(fullScreenButton, android.view.View.INVISIBLE);
    }

    @Override
    protected void hideNormalControls() {
        super.hideNormalControls();
        setViewVisibility(closeView, android.view.View.INVISIBLE);
        setViewVisibility(btn10sBack, android.view.View.INVISIBLE);
        setViewVisibility(btn10sForward, android.view.View.INVISIBLE);
        setViewVisibility(fullScreenButton, android.view.View.INVISIBLE);
    }

    /**
     * Runs the same control toggle as a surface tap; handleTouchState never reads its event
     * argument, so passing null is accepted.
     */
    public void clearSeekTarget() {
        handleTouchState(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_floating_video;
    }

    @Override
    protected void hideAllControls() {
        super.hideAllControls();
        setViewVisibility(closeView, android.view.View.INVISIBLE);
        setViewVisibility(btn10sBack, android.view.View.INVISIBLE);
        setViewVisibility(btn10sForward, android.view.View.INVISIBLE);
        setViewVisibility(fullScreenButton, android.view.View.INVISIBLE);
    }

    /**
     * hideNormalControls also hides the four overlay buttons, and only the progress view is then
     * made visible again.
     */
    @Override
    protected void changeToPlayingClear() {
        DebugLog.log("changeUiToPlayingClear");
        hideNormalControls();
        setViewVisibility(progressView, View.VISIBLE);
    }

    /**
     * Only the start, skip_back and skip_forword ids are handled; a click from any other view is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.start) {
            togglePlayback();
        } else if (id == R.id.skip_back) {
            playPrevious();
        } else if (id == R.id.skip_forword) {
            playNext(false);
        }
    }

    /**
     * Only touches on surface_container are handled, and a finger lift restarts the dismiss timer
     * before the gesture detector sees the event; returning false leaves the event unconsumed for
     * other handlers.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(view.getId() == R.id.surface_container) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                startDismissTimer();
            }
            gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * The floating player never reports itself as full screen.
     */
    @Override
    protected boolean isFullScreenMode() {
        return false;
    }

    @Override
    protected void refreshControlVisibility() {
        // After the base refresh, the four overlay buttons follow the controlsHidden flag, so they
        // stay in step with the rest of the controls.
        super.refreshControlVisibility();
        if (controlsHidden) {
            setViewVisibility(closeView, View.INVISIBLE);
            setViewVisibility(btn10sBack, View.INVISIBLE);
            setViewVisibility(btn10sForward, View.INVISIBLE);
            setViewVisibility(fullScreenButton, View.INVISIBLE);
        } else {
            setViewVisibility(closeView, View.VISIBLE);
            setViewVisibility(btn10sForward, View.VISIBLE);
            setViewVisibility(btn10sBack, View.VISIBLE);
            setViewVisibility(fullScreenButton, View.VISIBLE);
        }
    }

    @Override
    protected void bindViews(Context context) {
        // getActivityContext is overridden below to return getContext(), so the context parameter
        // is used only when that returns null.
        if(getActivityContext() != null) {
            hostContext = getActivityContext();
        } else {
            hostContext = context;
        }
        inflateLayout(hostContext);

        surfaceContainer = (ViewGroup) findViewById(R.id.surface_container);
        startButton = findViewById(R.id.start);
        closeView = findViewById(R.id.close);
        skipBackView = findViewById(R.id.skip_back);
        skipForwardView = findViewById(R.id.skip_forword);
        fullScreenButton = (ImageView) findViewById(R.id.btn_full_screen);
        lockButton = (ImageView)findViewById(R.id.lock_screen);
        btn10sBack =  findViewById(R.id.btn_10s_back);
        btn10sForward = findViewById(R.id.btn_10s_forword);
        playContent = findViewById(R.id.play_btn_content);

        loadingView = findViewById(R.id.loading);
        loadingNextImage = (ImageView) findViewById(R.id.loading_next);
        errorImage = (ImageView) findViewById(R.id.error);
        thumbLayout = (RelativeLayout) findViewById(R.id.thumb);

        // In the layout editor the method stops here, before reading display metrics, system
        // services or attaching click handlers.
        if(isInEditMode()) {
            return;
        }
        // Screen size in pixels.
        screenWidth = getActivityContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getActivityContext().getResources().getDisplayMetrics().heightPixels;

        // Used by startVideoPlayback to request audio focus.
        audioManager = (AudioManager) getActivityContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        // Its visibility decides how a tap toggles the controls.
        bottomLayout = (ViewGroup)findViewById(R.id.layout_bottom);

        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        // The order is pause, dismiss, then save progress; the save is wrapped so that a failed
        // lookup in mediaItems still lets floatingClosed be set.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.instance().pausePlayback();
                FloatWindowManager.dismiss();
                try {
                    MediaItem mediaItem = App.playbackState.mediaItems.get(currentIndex);
                    mediaItem.setPosition(getCurrentPositionWhenPlaying());
                    // Duration is filled in only when the item has none recorded yet, so an
                    // existing value is not overwritten.
                    if(mediaItem.duration == 0) {
                        mediaItem.duration = getDuration();
                    }
                } catch (Exception e) {
                    //Nothing to do
                }
                App.playbackState.floatingClosed = true;
            }
        });

        // The saved position, the current list index and the seekPending flag are left in
        // App.playbackState for whoever resumes playback after the window closes.
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    App.playbackState.savedPosition =
                            GSYVideoManager.instance().getCurrentPosition();
                    App.playbackState.startPosition = currentIndex;
                    GSYVideoManager.instance().pausePlayback();
                    // Progress is read from progressRecords here, whereas the close handler reads
                    // App.playbackState.mediaItems.
                    MediaItem mediaItem = progressRecords.get(currentIndex);
                    mediaItem.setPosition(getCurrentPositionWhenPlaying());
                    if(mediaItem.duration == 0) {
                        mediaItem.duration = getDuration();
                    }
                    App.playbackState.seekPending = true;
                    FloatWindowManager.dismiss();

                    // Handler() binds to the looper of the current thread; after a 10 ms delay the
                    // task stored in UiUtils.playerTaskId is brought to the front, with
                    // MOVE_TASK_WITH_HOME, after the window was dismissed.
                    Handler h = new Handler();
                    h.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            ActivityManager am = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
                            am.moveTaskToFront(UiUtils.playerTaskId, ActivityManager.MOVE_TASK_WITH_HOME);
                        }
                    }, 10);
                } catch (Exception ex) {
                }
            }
        });

        btn10sBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is the current position minus 10000 ms, so 25000 becomes 15000; no
                // clamping is done here, so near the start the target is negative.
                long currentSeek = GSYVideoManager.instance().getCurrentPosition();
                try {
                    GSYVideoManager.instance().seekTo(currentSeek - 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each seek restarts the dismiss timer so the controls stay up while the user
                // keeps tapping.
                startDismissTimer();
            }
        });

        btn10sForward.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is the current position plus 10000 ms, so 25000 becomes 35000; the
                // end of the media is not checked here.
                long currentSeek = GSYVideoManager.instance().getCurrentPosition();
                try {
                    GSYVideoManager.instance().seekTo(currentSeek + 10000);
                    GSYVideoManager.instance().getCurrentPosition();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startDismissTimer();
            }
        });

        skipBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playPrevious();
            }
        });

        skipForwardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playNext(false);
            }
        });
    }

    @Override
    protected void applyControlVisibility() {
        // Re-applies the current flag through setControlsHidden, then mirrors it on the four
        // overlay buttons.
        setControlsHidden(controlsHidden);
        if (controlsHidden) {
            setViewVisibility(closeView, View.INVISIBLE);
            setViewVisibility(btn10sForward, View.INVISIBLE);
            setViewVisibility(btn10sBack, View.INVISIBLE);
            setViewVisibility(fullScreenButton, View.INVISIBLE);
        } else {
            setViewVisibility(closeView, View.VISIBLE);
            setViewVisibility(btn10sForward, View.VISIBLE);
            setViewVisibility(btn10sBack, View.VISIBLE);
            setViewVisibility(fullScreenButton, View.VISIBLE);
        }
    }

    @Override
    protected void onResumeUi() {
        super.onResumeUi();
    }

    @Override
    protected void showAllControls() {
        super.showAllControls();
        setViewVisibility(closeView, View.VISIBLE);
        setViewVisibility(btn10sForward, View.VISIBLE);
        setViewVisibility(btn10sBack, View.VISIBLE);
        setViewVisibility(fullScreenButton, View.VISIBLE);
    }

    @Override
    protected void showLoadingControls() {
        super.showLoadingControls();
        setViewVisibility(closeView, View.VISIBLE);
        setViewVisibility(btn10sForward, View.VISIBLE);
        setViewVisibility(btn10sBack, View.VISIBLE);
        setViewVisibility(fullScreenButton, View.VISIBLE);
    }

    @Override
    protected void showMobileDataDialog() {
        // When NetworkHelper reports no connection, playback starts at once without asking;
        // otherwise the user must confirm, and the negative button only closes the dialog, so
        // playback is not started.
        if (!NetworkHelper.isNetworkConnected(hostContext)) {
            beginPlayback();

            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        beginPlayback();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        Dialog dialog = builder.create();
        // An overlay window type lets the dialog appear without an activity window; Android O and
        // later require TYPE_APPLICATION_OVERLAY, while older versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY));
        }
        else {
            dialog.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        }
        dialog.show();
    }

    /**
     * Returns the view's own context, which bindViews and the mobile-data dialog both rely on.
     */
    @Override
    protected Context getActivityContext() {
        return getContext();
    }

    @Override
    protected void startVideoPlayback() {
        // A player already registered with the shared manager is told its playback completed
        // before this instance takes over as listener.
        if (getGSYVideoManager().getListener() != null) {
            getGSYVideoManager().getListener().onCompletion();
        }

        // The listeners are swapped before prepare so that callbacks raised while preparing reach
        // this instance.
        getGSYVideoManager().setListener(this);

        getGSYVideoManager().setPlayerListener(playerListener);
        getGSYVideoManager().setPlayKey(currentIndex);

        // Requests transient focus on the music stream; audioFocusListener receives focus changes.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        // Clears any pending seek from earlier playback before the new source is prepared.
        seekTarget = -1;

        getGSYVideoManager().prepare(
                videoUrl, headers,
                looping,
                speed,
                useCache,
                cachePath,
                null);

        // The UI is moved to state 1 right after prepare is requested, without waiting for it to
        // finish.
        setStateAndUi(1);
    }

    @Override
    public void onPlayCompleted() {
        super.onPlayCompleted();
    }

    @Override
    protected void handleTouchState(MotionEvent event) {
        // For every handled state a visible bottomLayout selects the hide path and a hidden one
        // selects the show path; states other than 1, 2, 3, 5 and 6, or a null bottomLayout,
        // change nothing.
        switch (currentState) {
            case 1:
                if (bottomLayout != null) {
                    if (bottomLayout.getVisibility() == View.VISIBLE) {
                        hideAllControls();
                    } else {
                        refreshControlVisibility();
                    }
                }
                break;
            case 2:
                if (bottomLayout != null) {
                    if (bottomLayout.getVisibility() == View.VISIBLE) {
                        changeToPlayingClear();
                    } else {
                        // Only the hidden flag and the four overlay buttons are restored here;
                        // other controls are left as they are.
                        setControlsHidden(false); // show controls even if it was hidden previously
                        setViewVisibility(closeView, View.VISIBLE);
                        setViewVisibility(btn10sForward, View.VISIBLE);
                        setViewVisibility(btn10sBack, View.VISIBLE);
                        setViewVisibility(fullScreenButton, View.VISIBLE);
                    }
                }
                break;
            case 5:
                if (bottomLayout != null) {
                    if (bottomLayout.getVisibility() == View.VISIBLE) {
                        hideErrorControls();
                    } else {
                        showAllControls();
                    }
                }
                break;
            case 6:
                if (bottomLayout != null) {
                    if (bottomLayout.getVisibility() == View.VISIBLE) {
                        hideLoadingControls();
                    } else {
                        showLoadingControls();
                    }
                }
                break;
            case 3:
                if (bottomLayout != null) {
                    if (bottomLayout.getVisibility() == View.VISIBLE) {
                        hideCompletedControls();
                    } else {
                        // onResumeUi in this class only delegates to the base implementation.
                        onResumeUi();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBufferingEnd() {
        super.onBufferingEnd();
    }

    @Override
    protected void hideTouchControls() {
        // Base touch-hide behaviour runs first, then the four overlay buttons are hidden with it.
        super.hideTouchControls();
        setViewVisibility(closeView, View.INVISIBLE);
        setViewVisibility(btn10sBack, View.INVISIBLE);
        setViewVisibility(btn10sForward, View.INVISIBLE);
        setViewVisibility(fullScreenButton, View.INVISIBLE);
    }

    @Override
    public void resetPendingState() {

    }
}
