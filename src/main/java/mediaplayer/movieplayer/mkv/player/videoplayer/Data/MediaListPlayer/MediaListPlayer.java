/*
 * A video player view that plays a list of entries and keeps a parallel list of progress records,
 * read and written at currentIndex, so each video resumes where it stopped and is marked as played
 * when it starts. switchKernel picks the decoding kernel by setting the player class and
 * App.settingsCache.kernelType, then re-sets the playlist so the choice takes effect. When
 * playback reaches the error state, setStateAndUi may move to the software IJK kernel and restart
 * after a short delay. beginPlayback then moves back to the stored kernel preference on the next
 * start, unless swKernelForced is set. State callbacks and touch handling decide which controls
 * are visible and whether the host activity is immersive.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;


import com.bullhead.equalizer.EqualizerDialog;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import moe.codeest.enviews.ENDownloadView;

import unnamed.PlaybackTracker;
import unnamed.SystemPlayerKernel;
import unnamed.NoEffectFilter;
import unnamed.KernelLoader;
import unnamed.ExoPlayerKernel;
import unnamed.PlayMode;
import unnamed.MediaItem;
import unnamed.PrefsHelper;
import unnamed.IjkMediaPlayerAdapter;
import unnamed.DebugLog;
import unnamed.EffectType;
import unnamed.TimedTextListener;
import unnamed.KernelType;
import unnamed.UiUtils;
import unnamed.PlayerConfigurator;
import unnamed.PlaylistDialog;
import unnamed.VideoEntry;

public class MediaListPlayer extends ListGSYVideoPlayer {
    /**
     * Reference view for subtitle placement in updateSubtitlePosition; while it is null the
     * subtitle is not repositioned.
     */
    public FrameLayout listContainer;

    /**
     * This and the dialog fields below are closed and set to null by dismissDialogs, which runs on
     * every video reset.
     */
    public AlertDialog modeDialog;

    public EqualizerDialog equalizerFragment;

    public androidx.appcompat.app.AlertDialog infoDialog;

    public androidx.appcompat.app.AlertDialog audioTrackDialog;

    public androidx.appcompat.app.AlertDialog subtitleTrackDialog;

    public TextView subtitleText;

    /**
     * Last entry list passed to setPlaylist; switchKernel passes it back in to rebuild the
     * playlist.
     */
    public List<VideoEntry> entries;

    /**
     * Indexed with currentIndex, the same index as the playlist, so it is expected to line up with
     * entries; setPlaylist replaces it.
     */
    public List<MediaItem> progressRecords = new ArrayList<>();

    /**
     * Set when a seek-bar drag begins while in state 2 and read on release to decide whether
     * playback restarts.
     */
    private boolean seekRestartPending = false;

    /**
     * Set by switchToSoftwareKernel and cleared at the end of beginPlayback, so the forced
     * software start is not undone by the switch back to the preferred kernel.
     */
    private boolean swKernelForced = false;

    /**
     * True only when the cached kernel type is IjkSW and the stored "kernel" preference is not
     * "ijk_kernel_sw". Example: preference "exo_kernel" with type IjkSW gives true; preference
     * "ijk_kernel_sw" gives false whatever the type.
     */
    private boolean isSoftwareIjkKernel() {
        String hwKernelPref = PrefsHelper.getString("kernel", "");
        if (hwKernelPref.equals("ijk_kernel_sw")) return false;
        return App.settingsCache.kernelType == KernelType.IjkSW;
    }

    public MediaListPlayer(Context context) {
        super(context);
    }

    public MediaListPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Posted by onStopTrackingTouch 500 ms after a drag release.
     */
    private void resumeAfterSeek() {
        resumeIfPaused();
    }

    /**
     * Called from onPrepared, so the listener is attached to each newly prepared player instance.
     */
    private void bindTimedTextListener() {
        // Only IjkMediaPlayerAdapter receives the timed-text listener. With other kernels
        // subtitleText is not updated from here.
        if (getGSYVideoManager().getPlayer() instanceof IjkMediaPlayerAdapter) {
            ((IjkMediaPlayerAdapter) getGSYVideoManager().getPlayer())
                    .setTimedTextListener(new TimedTextListener() {
                        @Override
                        public void onTimedText(String str) {
                            subtitleText.setText(str);
                            updateSubtitlePosition();
                        }
                    });
        }
    }

    /**
     * Called before leaving an item (playIndex, playNext, playPrevious), so the outgoing item
     * keeps its position.
     */
    private void updateProgressRecord() {
        try {
            // The position is stored only while playbackCompleted is false. Any
            // failure, including an out-of-range index, is ignored.
            if (!playbackCompleted) {
                progressRecords.get(currentIndex)
                        .setPosition(getCurrentPositionWhenPlaying());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Casts hostContext to PlayerActivity, so this only works when the player is hosted by that
     * activity.
     */
    public void bindListButton() {
        findViewById(R.id.showlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PlaylistDialog((PlayerActivity) hostContext, MediaListPlayer.this).show();
            }
        });
    }

    /**
     * Stores NoEffect under "filterEff" before applying it; onPrepared calls this, so each
     * prepared video starts unfiltered.
     */
    public void applyNoEffectFilter() {
        PrefsHelper.putString("filterEff", EffectType.NoEffect.toString());
        setEffectFilter(new NoEffectFilter());
    }

    /**
     * Only hides controls; the hideTouchControls override also turns immersive mode on.
     */
    public void toggleControls() {
        hideTouchControls();
    }

    /**
     * Target of the delayed callback in switchToSoftwareKernel.
     */
    private void refreshPlayer() {
        beginPlayback();
    }

    /**
     * Each dismiss has its own try block, so a failure on one dialog does not stop the others from
     * closing, and each field is nulled whether or not dismissal succeeded.
     */
    public void dismissDialogs() {
        try {
            if (infoDialog != null) {
                infoDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        this.infoDialog = null;
        try {
            if (audioTrackDialog != null) {
                audioTrackDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        this.audioTrackDialog = null;
        try {
            if (subtitleTrackDialog != null) {
                subtitleTrackDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        this.subtitleTrackDialog = null;
        try {
            if (equalizerFragment != null) {
                equalizerFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.equalizerFragment = null;
        try {
            if (modeDialog != null) {
                modeDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        this.modeDialog = null;
    }

    /**
     * Both IJK options use IjkMediaPlayerAdapter and differ only in the KernelLoader decoding
     * call.
     */
    public void switchKernel(String kernel) {
        if (kernel.equals("ijk_kernel_hw")) {
            PlayerConfigurator.setPlayerClass(IjkMediaPlayerAdapter.class);
            App.settingsCache.kernelType = KernelType.IjkHW;
            KernelLoader.enableHardwareDecoding();
        } else if (kernel.equals("ijk_kernel_sw")) {
            PlayerConfigurator.setPlayerClass(IjkMediaPlayerAdapter.class);
            App.settingsCache.kernelType = KernelType.IjkSW;
            KernelLoader.enableSoftwareDecoding();
        } else if (kernel.equals("exo_kernel")) {
            PlayerConfigurator.setPlayerClass(ExoPlayerKernel.class);
            App.settingsCache.kernelType = KernelType.Exo;
        } else if (kernel.equals("sys_kernel")) {
            PlayerConfigurator.setPlayerClass(SystemPlayerKernel.class);
            App.settingsCache.kernelType = KernelType.Syetem;
        }
        // Re-sets the playlist with the current records, entries and index so the kernel choice
        // takes effect. An unrecognised string changes no kernel but
        // still re-sets the playlist.
        setPlaylist(progressRecords, entries, true, currentIndex);
    }

    /**
     * The flag is set before switching so that the beginPlayback posted 200 ms later keeps the
     * software kernel. The no-argument Handler binds to the calling thread's Looper, so this must
     * run on a thread that has one.
     */
    public void switchToSoftwareKernel() {
        swKernelForced = true;
        switchKernel("ijk_kernel_sw");
        new Handler().postDelayed(() -> refreshPlayer(), 200L);
    }

    /**
     * Clears hadPlay and returns the result of setUp for the new list at the given position.
     */
    public boolean setPlaylist(List<MediaItem> records, List<VideoEntry> entries, boolean cacheWithPlay, int position) {
        progressRecords = records;
        this.entries = entries;
        hadPlay = false;
        return setUp(entries, cacheWithPlay, position);
    }

    /**
     * The cast on subtitleText's layout params requires its parent to be a RelativeLayout.
     */
    public void updateSubtitlePosition() {
        if (listContainer != null && renderView != null) {
            int containerHeight = listContainer.getHeight();
            int containerWidth = listContainer.getWidth();
            int videoHeight = renderView.getHeight();
            int videoWidth = renderView.getWidth();
            // Integer arithmetic. Example: container height 1080, video height 200 gives
            // 540 - 100 + 25 = 465.
            int bottomMargin = (containerHeight / 2 - videoHeight / 2) + (videoHeight / 8);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) subtitleText.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            subtitleText.setLayoutParams(layoutParams);
            // Integer division truncates before setTextSize. Example: video width 128 and larger
            // side 1920 give 3840 / 1920 = 2. While both container sizes are 0, the size is left as
            // it is.
            if (Math.max(containerHeight, containerWidth) > 0) {
                subtitleText.setTextSize((videoWidth * 30) / Math.max(containerHeight, containerWidth));
            }
        }
    }

    /**
     * Marks the current record as played and flags App.mediaCache for a refresh; beginPlayback
     * calls this on every start.
     */
    public void saveProgress() {
        try {
            // Exceptions are swallowed, so a bad index leaves App.mediaCache.refreshPending unchanged.
            progressRecords.get(currentIndex).markPlayed();
            App.mediaCache.refreshPending = true;
        } catch (Exception ignored) {
        }
    }

    public void resumeIfPaused() {
        // togglePlayback runs only when currentState equals 5; otherwise nothing happens.
        if (currentState == 5)
            togglePlayback();
    }

    /**
     * Takes i as an index into uriList, then re-derives currentIndex with indexOf, which returns
     * the first match. Example: if the same entry object sits at 0 and 2, i = 2 gives currentIndex
     * 0. In random mode the entry is also added to playedEntries.
     */
    public void playIndex(int i) {
        playbackCompleted = false;
        updateProgressRecord();
        App.settingsCache.save();
        VideoEntry videoEntry = uriList.get(i);
        if (scaleConfig.playMode == PlayMode.playrandom)
            playedEntries.add(videoEntry);
        saveChangeViewTime = 0L;
        currentIndex = uriList.indexOf(videoEntry);
        setUp(uriList, useCache,
                currentIndex, null, headers, false);
        if (!TextUtils.isEmpty(videoEntry.getTitle()) && titleTextView != null)
            titleTextView.setText(videoEntry.getTitle());
        beginPlayback();
    }

    /**
     * The error image is shown only while the kernel type is IjkSW, so it appears for errors on
     * the software kernel. The lock button shows only when needLockFull is set.
     */
    @Override
    protected void changeUiToError() {
        DebugLog.log("changeUiToError");
        setViewVisibility(startButton, View.VISIBLE);
        setViewVisibility(thumbLayout, View.INVISIBLE);
        setViewVisibility(bottomLayout, View.VISIBLE);
        setViewVisibility(topLayout, View.VISIBLE);
        setViewVisibility(skipBackView, View.VISIBLE);
        if (App.settingsCache.kernelType == KernelType.IjkSW) {
            setViewVisibility(errorImage, View.VISIBLE);
        } else {
            setViewVisibility(errorImage, View.INVISIBLE);
        }
        setViewVisibility(skipForwardView, View.VISIBLE);
        setViewVisibility(playContent, View.VISIBLE);
        setViewVisibility(loadingView, View.INVISIBLE);
        setViewVisibility(btn10sBack, View.VISIBLE);
        setViewVisibility(btn10sForward, View.VISIBLE);
        setViewVisibility(lockButton, needLockFull ? View.VISIBLE : View.GONE);
        if (loadingView instanceof ENDownloadView) {
            ((ENDownloadView) loadingView).reset();
        }
        updateStartImage();
    }

    /**
     * Order matters here. The kernel switch may re-set the playlist, saveProgress marks the item
     * as played, the stored position becomes a pending seek, and only then does super start
     * playback.
     */
    @Override
    public void beginPlayback() {
        bufferPercent = 0;
        // If the software kernel is active without being preferred or forced, returns to the
        // stored preference, defaulting to "sys_kernel".
        if (!swKernelForced && isSoftwareIjkKernel()) {
            String hwKernelPref = PrefsHelper.getString("kernel", "sys_kernel");
            switchKernel(hwKernelPref);
        }
        saveProgress();
        if (!autoNext) {
            try {
                // Resumes from the stored position unless autoNext is set. A stored 0
                // means no seek. Any failure, such as an out-of-range index, skips the seek
                // silently.
                long position = progressRecords.get(currentIndex).getPosition();
                if (position != 0)
                    setSeek(position);
            } catch (Exception ignored) {
            }
        }
        super.beginPlayback();
        // Cleared only after super has started, so the forced software run itself is not switched
        // away.
        swKernelForced = false;
        PlaybackTracker.instance.notifyStarted();
        applyScreenScale();
    }

    /**
     * Position 0 makes the next beginPlayback skip the seek, so a finished video restarts from the
     * beginning; it then advances automatically with playNext(true).
     */
    @Override
    public void onPlayCompleted() {
        progressRecords.get(currentIndex).setPosition(0);
        super.onPlayCompleted();
        playNext(true);
    }

    /**
     * States 0, 1, 2, 5, 6 and 7 each set up controls and immersive mode; any other state only
     * gets the progress-bar block below. In states 1, 2 and 7 immersive mode follows autoNext, and
     * in state 2 it is left alone while PlaybackTracker is suspended.
     */
    @Override
    protected void resolveUiState(int state) {
        Log.e("uilog", state + "");
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 5) {
                        if (state != 6) {
                            if (state == 7) {
                                changeUiToError();
                                UiUtils.setImmersive((Activity) hostContext, autoNext);
                            }
                        } else {
                            showLoadingControls();
                            cancelDismissTimer();
                            UiUtils.setImmersive((Activity) hostContext, true);
                        }
                    } else {
                        showAllControls();
                        cancelDismissTimer();
                        UiUtils.setImmersive((Activity) hostContext, false);
                    }
                } else {
                    changeUiToPlayingShow();
                    startDismissTimer();
                    if (!PlaybackTracker.instance.isSuspended()) {
                        UiUtils.setImmersive((Activity) hostContext, autoNext);
                    }
                }
            } else {
                refreshControlVisibility();
                startDismissTimer();
                UiUtils.setImmersive((Activity) hostContext, autoNext);
            }
        } else {
            changeUiToNormal();
            cancelDismissTimer();
            UiUtils.setImmersive((Activity) hostContext, true);
        }
        // Applied after every state, so dragging the progress bar keeps both bars visible and the
        // loading view hidden.
        if (touchingProgressBar) {
            setViewVisibility(bottomLayout, View.VISIBLE);
            setViewVisibility(topLayout, View.VISIBLE);
            setViewVisibility(loadingView, View.INVISIBLE);
        }
    }

    @Override
    public void onError(int i, int i2) {
        super.onError(i, i2);
    }

    /**
     * super receives the original auto argument, not the possibly overridden autoNext field.
     */
    @Override
    protected boolean playNext(boolean auto) {
        autoNext = auto;
        // A visible thumbLayout forces the flag to false, whatever auto is.
        if (thumbLayout != null && thumbLayout.getVisibility() == View.VISIBLE) autoNext = false;
        updateProgressRecord();
        App.settingsCache.save();
        return super.playNext(auto);
    }

    /**
     * Going back is always treated as manual, so autoNext and playbackCompleted are cleared before
     * super moves.
     */
    @Override
    protected boolean playPrevious() {
        updateProgressRecord();
        App.settingsCache.save();
        autoNext = false;
        playbackCompleted = false;
        return super.playPrevious();
    }

    @Override
    protected void handleTouchState(MotionEvent motionEvent) {
        // When locked in full screen, only the lock button is shown, and the immersive update at
        // the end is skipped.
        if (lockCurScreen && needLockFull) {
            setViewVisibility(lockButton, View.VISIBLE);
            return;
        }
        // State 7 is handled here only when keepErrorUi is false. Otherwise touches fall
        // through to the per-state chain, which has no state 7 branch.
        if (!keepErrorUi && currentState == 7 && bottomLayout != null) {
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                changeToPlayingClear();
            } else {
                setControlsHidden(false);
            }
        } else {
            if (currentState == 1 && bottomLayout != null) {
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    hideAllControls();
                } else {
                    refreshControlVisibility();
                }
            } else if (currentState == 2 && bottomLayout != null) {
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    changeToPlayingClear();
                } else {
                    setControlsHidden(false);
                }
            } else if (currentState == 5 && bottomLayout != null) {
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    hideErrorControls();
                } else {
                    showAllControls();
                }
            } else if (currentState == 6 && bottomLayout != null) {
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    hideLoadingControls();
                } else {
                    showLoadingControls();
                }
            } else if (currentState == 3 && bottomLayout != null) {
                if (bottomLayout.getVisibility() == View.VISIBLE) {
                    hideCompletedControls();
                } else {
                    onResumeUi();
                }
            }
        }
        // Immersive mode follows the final visibility of bottomLayout: off when visible,
        // on otherwise.
        if (bottomLayout != null) {
            if (bottomLayout.getVisibility() == View.VISIBLE) {
                UiUtils.setImmersive((Activity) hostContext, false);
            } else {
                UiUtils.setImmersive((Activity) hostContext, true);
            }
        }
    }

    /**
     * Failures while closing dialogs or clearing subtitles are ignored, so super.onVideoReset
     * always runs.
     */
    @Override
    protected void onVideoReset() {
        try {
            dismissDialogs();
            subtitleText.setText("");
        } catch (Exception ignored) {
        }
        super.onVideoReset();
    }

    /**
     * The label is chosen after super has updated lockCurScreen: "lock" text while locked,
     * "unlock" text otherwise.
     */
    @Override
    protected void lockTouchLogic() {
        super.lockTouchLogic();
        if (lockCurScreen) {
            lockText.setText(hostContext.getText(R.string.lock));
        } else {
            lockText.setText(hostContext.getText(R.string.unlock));
        }
        onLockChanged();
    }

    @Override
    protected void hideTouchControls() {
        super.hideTouchControls();
        UiUtils.setImmersive((Activity) hostContext, true);
    }

    /**
     * Each step has its own try block, so a failing filter does not stop the subtitle listener
     * from being bound.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        try {
            applyNoEffectFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bindTimedTextListener();
        } catch (Exception ignored) {
        }
        if (App.settingsCache.rotateMode) {
            playerControls.fitVideoOrientation();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        super.onProgressChanged(seekBar, i, z);
        if (touchingProgressBar) {
            // Treats i as a percentage of the duration. Example: i = 25 with a duration of 200000
            // gives 25 * 200000 / 100 = 50000.
            onSeekPreview(i * getDuration() / 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // Calls togglePlayback only if the drag starts in state 2. The flag is recomputed on every drag
        // start, so a stale value never survives to the next release.
        if (currentState == 2) {
            seekRestartPending = true;
            togglePlayback();
        } else {
            seekRestartPending = false;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (seekRestartPending) {
            // After release, resumeAfterSeek runs 500 ms later. It calls togglePlayback again only if the
            // state is 5 by then.
            new Handler().postDelayed(() -> resumeAfterSeek(), 500L);
        }
    }

    /**
     * A non-error state always goes straight to super.
     */
    @Override
    protected void setStateAndUi(int state) {
        // In state 7, keepKernelOnError decides. If it is set, the state is passed to super or
        // playNext(true) runs. If not, the player falls back to the software
        // IJK kernel. The early return means super never sees state 7 on the fallback path.
        if (state == 7) {
            if (PlayerConfigurator.keepKernelOnError()) {
                if (autoNext) {
                    playNext(true);
                } else {
                    super.setStateAndUi(state);
                }
            } else {
                // Playback error: retry with the software IJK kernel
                switchToSoftwareKernel();
            }
            return;
        }
        super.setStateAndUi(state);
    }
}
