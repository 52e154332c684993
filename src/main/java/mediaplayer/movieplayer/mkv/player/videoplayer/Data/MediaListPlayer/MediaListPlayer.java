package mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer;

import android.app.AlertDialog;
import android.app.Dialog;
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

import androidx.fragment.app.Oooooooooooooooooooooooooooooooo;

import com.bullhead.equalizer.Oooooooooooooooooooooooooooooooooo;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import moe.codeest.enviews.ENDownloadView;

import unnamed.PendingDialog;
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
    public FrameLayout listContainer;

    public AlertDialog dialog;

    public Oooooooooooooooooooooooooooooooooo equalizerDialog;

    public androidx.appcompat.app.Oooooooooooooooooooooooooooooooooo speedDialog;

    public androidx.appcompat.app.Oooooooooooooooooooooooooooooooooo volumeDialog;

    public androidx.appcompat.app.Oooooooooooooooooooooooooooooooooo brightnessDialog;

    public TextView titleText;

    public List<VideoEntry> mediaItems;

    public List<MediaItem> progressRecords = new ArrayList<>();

    private boolean seekRestartPending = false;

    private boolean swKernelForced = false;

    /**
     * Returns false when the saved "kernel" preference is itself "ijk_kernel_sw". So it is true
     * only when the active kernel is IjkSW but the user's stored choice names a different kernel.
     */
    private boolean isSoftwareIjkKernel() {
        String hwKernelPref = PrefsHelper.getString("kernel", "");
        if (hwKernelPref.equals("ijk_kernel_sw")) return false;
        return App.settings.kernelType == KernelType.IjkSW;
    }

    public MediaListPlayer(Context context) {
        super(context);
    }

    public MediaListPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void resumeAfterSeek() {
        resumeIfPrepared();
    }

    private void bindEqualizerListener() {
        // Only IjkMediaPlayerAdapter receives the timed-text listener. With other kernels
        // titleText is not updated from here.
        if (getGSYVideoManager().Oooooooooooooooooooooooo() instanceof IjkMediaPlayerAdapter) {
            ((IjkMediaPlayerAdapter) getGSYVideoManager().Oooooooooooooooooooooooo())
                    .setTimedTextListener(new TimedTextListener() {
                        @Override
                        public void onTimedText(String str) {
                            titleText.setText(str);
                            // The layout is recalculated on every text change, using the current
                            // container and subtitle sizes.
                            updateDialogPosition();
                        }
                    });
        }
    }

    private void updateProgressRecord() {
        try {
            // The position is stored only while OOooooooooooooooooooooooooo00000 is false. Any
            // failure, including an out-of-range index, is ignored.
            if (!OOooooooooooooooooooooooooo00000) {
                progressRecords.get(OOoooooooooooooooooooooooooo00000)
                        .setPosition(getCurrentPositionWhenPlaying());
            }
        } catch (Exception ignored) {
        }
    }

    public void bindListButton() {
        findViewById(R.id.showlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast throws ClassCastException if this player's context is not a
                // PlayerActivity.
                PlayerActivity playerActivity = (PlayerActivity) MediaListPlayer.this.OOooooooooooooooooooooooooooooooo00000;
                MediaListPlayer mediaListPlayer = MediaListPlayer.this;
                new PlaylistDialog(playerActivity, mediaListPlayer).show();
            }
        });
    }

    public void applyNoEffectFilter() {
        // The preference is written before the filter is applied, so a failing setEffectFilter
        // still leaves NoEffect stored.
        PrefsHelper.putString("filterEff", EffectType.NoEffect.toString());
        setEffectFilter(new NoEffectFilter());
    }

    public void toggleControls() {
        Ooooooooooooooooooooooooooooooooo00();
    }

    private void refreshPlayer() {
        Ooooooooooooooooo0();
    }

    /**
     * Each dialog is dismissed in its own try, so one failure does not block the rest. Every field
     * is nulled even when dismiss throws.
     */
    public void dismissDialogs() {
        try {
            PendingDialog speedDialog = this.speedDialog;
            if (speedDialog != null) {
                speedDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        this.speedDialog = null;
        try {
            PendingDialog volumeDialog = this.volumeDialog;
            if (volumeDialog != null) {
                volumeDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        this.volumeDialog = null;
        try {
            PendingDialog brightnessDialog = this.brightnessDialog;
            if (brightnessDialog != null) {
                brightnessDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        this.brightnessDialog = null;
        try {
            Oooooooooooooooooooooooooooooooo equalizerDialog = this.equalizerDialog;
            if (equalizerDialog != null) {
                equalizerDialog.OOooooooooooooooooooooooooo00000();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.equalizerDialog = null;
        try {
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
        this.dialog = null;
    }

    public void switchKernel(String str) {
        if (str.equals("ijk_kernel_hw")) {
            PlayerConfigurator.setPlayManager(IjkMediaPlayerAdapter.class);
            App.settings.kernelType = KernelType.IjkHW;
            KernelLoader.useHardwareDecoder();
        } else if (str.equals("ijk_kernel_sw")) {
            PlayerConfigurator.setPlayManager(IjkMediaPlayerAdapter.class);
            App.settings.kernelType = KernelType.IjkSW;
            KernelLoader.useSoftwareDecoder();
        } else if (str.equals("exo_kernel")) {
            PlayerConfigurator.setPlayManager(ExoPlayerKernel.class);
            App.settings.kernelType = KernelType.Exo;
        } else if (str.equals("sys_kernel")) {
            PlayerConfigurator.setPlayManager(SystemPlayerKernel.class);
            App.settings.kernelType = KernelType.Syetem;
        }
        // Re-sets the playlist with the current records, entries and index so the kernel choice
        // takes effect. An unrecognised string, such as an empty preference, changes no kernel but
        // still re-sets the playlist.
        setPlaylist(progressRecords, mediaItems, true, OOoooooooooooooooooooooooooo00000);
    }

    public void switchToSoftwareKernel() {
        swKernelForced = true;
        switchKernel("ijk_kernel_sw");
        // The restart runs 200 ms after the kernel and playlist have been reset. It is posted to
        // the looper of the calling thread.
        new Handler().postDelayed(() -> refreshPlayer(), 200L);
    }

    public boolean setPlaylist(List<MediaItem> list, List<VideoEntry> list2, boolean cacheWithPlay, int position) {
        progressRecords = list;
        mediaItems = list2;
        Ooooooooooo0 = false;
        return OOooooooooooooooo0000(list2, cacheWithPlay, position);
    }

    public void updateDialogPosition() {
        if (listContainer != null && Oooooooooooooooooooo != null) {
            int containerHeight = listContainer.getHeight();
            int containerWidth = listContainer.getWidth();
            int subtitleHeight = Oooooooooooooooooooo.Oooooooooooooooooooooooooooooooo();
            int fontSize = Oooooooooooooooooooo.Oooooooooooooooooooooooooooo();
            // Integer arithmetic; the result goes to bottomMargin. Example: height 1080, subtitle
            // height 200 gives 540 - 100 + 25 = 465.
            int topMargin = (containerHeight / 2 - subtitleHeight / 2) + (subtitleHeight / 8);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
            layoutParams.bottomMargin = topMargin;
            titleText.setLayoutParams(layoutParams);
            // Integer division truncates before setTextSize. Example: fontSize 128 and larger side
            // 1920 give 3840 / 1920 = 2. If both container sizes are 0, this throws
            // ArithmeticException.
            titleText.setTextSize((fontSize * 30) / Math.max(containerHeight, containerWidth));
        }
    }

    public void saveProgress() {
        try {
            // Exceptions are swallowed, so a bad index leaves App.records.changed unchanged.
            progressRecords.get(OOoooooooooooooooooooooooooo00000).markPlayed();
            App.records.changed = true;
        } catch (Exception ignored) {
        }
    }

    public void resumeIfPrepared() {
        // Ooooo0 runs only when Oooooooooooo equals 5; otherwise nothing happens.
        if (Oooooooooooo == 5)
            Ooooo0();
    }

    /**
     * Saves the outgoing entry's position and the settings before the index changes. An
     * out-of-range i throws from get and is not caught.
     */
    public void playIndex(int i) {
        OOooooooooooooooooooooooooo00000 = false;
        updateProgressRecord();
        App.settings.save();
        VideoEntry videoEntry = OOooooooooooooooooooooooooooo00000.get(i);
        if (OOooooooooooooooooooooooooooooo00000.Oooooooooooooooooooooooooo == PlayMode.playrandom)
            OOoooooooooooooooooooooooo00000.Ooooooooooooooooooooooooooooooo(videoEntry);
        Oooo = 0L;
        // indexOf returns the first match, so with duplicate entries the index points at the
        // earliest copy.
        OOoooooooooooooooooooooooooo00000 = OOooooooooooooooooooooooooooo00000.indexOf(videoEntry);
        OOooooooooooooo0000(OOooooooooooooooooooooooooooo00000, Oooooooooooooooooooooooooooooooooo0,
                OOoooooooooooooooooooooooooo00000, null, Ooooooooooooo0, false);
        if (!TextUtils.isEmpty(videoEntry.getTitle()) && OOoooooooooooooooooo000 != null)
            OOoooooooooooooooooo000.setText(videoEntry.getTitle());
        Ooooooooooooooooo0();
    }

    @Override
    protected void Ooooooooooo0() {
        DebugLog.print("changeUiToError");
        Oooooooooooooooooo00(OOooooooooooooooooo000, 0);
        Oooooooooooooooooo00(Ooooooooo0, 4);
        Oooooooooooooooooo00(OOoooooooooooooooo000, 0);
        Oooooooooooooooooo00(Oooooooo00, 0);
        Oooooooooooooooooo00(Ooooooo00, 0);
        // In the error UI, this view is shown only when the IjkSW kernel is active.
        if (App.settings.kernelType == KernelType.IjkSW) {
            Oooooooooooooooooo00(OOooooooooooooooooooooooooo000, 0);
        } else {
            Oooooooooooooooooo00(OOooooooooooooooooooooooooo000, 4);
        }
        Oooooooooooooooooo00(Oooooo00, 0);
        Oooooooooooooooooo00(Ooooo00, 0);
        Oooooooooooooooooo00(OOooooooooooooooooooooooooooooooo000, 4);
        Oooooooooooooooooo00(OOooooooooooooooo000, 0);
        Oooooooooooooooooo00(OOoooooooooooooo000, 0);
        Oooooooooooooooooo00(OOoooooooooooooooooooooooooo000, Oooooooooooooo00 ? 0 : 8);
        View view = OOooooooooooooooooooooooooooooooo000;
        if (view instanceof ENDownloadView) {
            ((ENDownloadView) view).Ooooooooooooooooooooooooo();
        }
        OOooooooooooooooooooo0000();
    }

    @Override
    public void Ooooooooooooooooo0() {
        Oooooooooooooo = 0;
        // Undoes an earlier fallback to the software IJK kernel by restoring the kernel named in
        // preferences. swKernelForced skips this for the one restart that switchToSoftwareKernel
        // requests, so that fallback is not reverted at once.
        if (!swKernelForced && isSoftwareIjkKernel()) {
            String hwKernelPref = PrefsHelper.getString("kernel", "");
            switchKernel(hwKernelPref);
        }
        // Marks the current record played before playback starts, not when it ends.
        saveProgress();
        if (!OOooooooooooooo000) {
            try {
                // Resumes from the stored position unless OOooooooooooooo000 is set. A stored 0
                // means no seek. Any failure, such as an out-of-range index, skips the seek
                // silently.
                long position = progressRecords.get(OOoooooooooooooooooooooooooo00000).getPosition();
                if (position != 0)
                    setSeek(position);
            } catch (Exception ignored) {
            }
        }
        super.Ooooooooooooooooo0();
        // Cleared only after the super call, so the flag covers exactly the restart it was set
        // for.
        swKernelForced = false;
        PlaybackTracker.instance.notifyStarted();
        OOooooooooooooooooooooooooo0000();
    }

    @Override
    public void Ooooooooooooooooooooo() {
        // Resets the stored position to 0 before super, so the next start of this entry does not
        // seek. There is no try here, so a bad index throws.
        progressRecords.get(OOoooooooooooooooooooooooooo00000).setPosition(0);
        super.Ooooooooooooooooooooo();
        Ooooooooooooooooooooooooo00(true);
    }

    @Override
    protected void Oooooooooooooooooooooo00(int i) {
        Log.e("uilog", i + "");
        // Dispatches on states 0, 1, 2, 5, 6 and 7. Other values reach only the block after the
        // chain. Every value is logged at error level under "uilog".
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 5) {
                        if (i != 6) {
                            if (i == 7) {
                                Ooooooooooo0();
                                UiUtils.setImmersive(OOooooooooooooooooooooooooooooooo00000, OOooooooooooooo000);
                            }
                        } else {
                            Oooooooooooo0();
                            Oooooooooooooo0();
                            UiUtils.setImmersive(OOooooooooooooooooooooooooooooooo00000, true);
                        }
                    } else {
                        Ooooooooo0();
                        Oooooooooooooo0();
                        UiUtils.setImmersive(OOooooooooooooooooooooooooooooooo00000, false);
                    }
                } else {
                    Ooooooo0();
                    Oooooooooooo00();
                    // Immersive mode is left unchanged while PlaybackTracker reports suspended.
                    if (!PlaybackTracker.instance.isSuspended()) {
                        UiUtils.setImmersive(OOooooooooooooooooooooooooooooooo00000, OOooooooooooooo000);
                    }
                }
            } else {
                Oooooo0();
                Oooooooooooo00();
                UiUtils.setImmersive(OOooooooooooooooooooooooooooooooo00000, OOooooooooooooo000);
            }
        } else {
            Oooooooooo0();
            Oooooooooooooo0();
            UiUtils.setImmersive(OOooooooooooooooooooooooooooooooo00000, true);
        }
        // Runs after the state dispatch for every value, so it overrides what the branches set for
        // these three views.
        if (Oooooooooooo00) {
            Oooooooooooooooooo00(OOoooooooooooooooo000, 0);
            Oooooooooooooooooo00(Oooooooo00, 0);
            Oooooooooooooooooo00(OOooooooooooooooooooooooooooooooo000, 4);
        }
    }

    @Override
    public void Oooooooooooooooooooooooo(int i, int i2) {
        super.Oooooooooooooooooooooooo(i, i2);
    }

    @Override
    protected boolean Ooooooooooooooooooooooooo00(boolean z) {
        OOooooooooooooo000 = z;
        View view = Ooooooooo0;
        // A visible Ooooooooo0 forces the flag to false, whatever z is.
        if (view != null && view.getVisibility() == View.VISIBLE) OOooooooooooooo000 = false;
        updateProgressRecord();
        App.settings.save();
        return super.Ooooooooooooooooooooooooo00(z);
    }

    @Override
    protected boolean Oooooooooooooooooooooooooo00() {
        updateProgressRecord();
        App.settings.save();
        // Both flags are cleared only after the current position and settings are saved.
        OOooooooooooooo000 = false;
        OOooooooooooooooooooooooooo00000 = false;
        return super.Oooooooooooooooooooooooooo00();
    }

    @Override
    protected void Ooooooooooooooooooooooooooo00(MotionEvent motionEvent) {
        if (Ooooooooooooooo00 && Oooooooooooooo00) {
            Oooooooooooooooooo00(OOoooooooooooooooooooooooooo000, 0);
            return;
        }
        // State 7 is handled here only when Oooooooooooooooo00 is false. Otherwise touches fall
        // through to the per-state chain, which has no state 7 branch.
        if (!Oooooooooooooooo00 && Oooooooooooo == 7 && OOoooooooooooooooo000 != null) {
            if (OOoooooooooooooooo000.getVisibility() == View.VISIBLE) {
                OOoooooooooooooooooooooooooooooooo0000();
            } else {
                OOooooooooooooooooooooooooooooooo0000(false);
            }
        } else {
            int i = Oooooooooooo;
            if (i == 1 && OOoooooooooooooooo000 != null) {
                if (OOoooooooooooooooo000.getVisibility() == View.VISIBLE) {
                    OOoooooooooooooooooooooooooooooo0000();
                } else {
                    Oooooo0();
                }
            } else if (i == 2 && OOoooooooooooooooo000 != null) {
                if (OOoooooooooooooooo000.getVisibility() == View.VISIBLE) {
                    OOoooooooooooooooooooooooooooooooo0000();
                } else {
                    OOooooooooooooooooooooooooooooooo0000(false);
                }
            } else if (i == 5 && OOoooooooooooooooo000 != null) {
                if (OOoooooooooooooooo000.getVisibility() == View.VISIBLE) {
                    OOooo000();
                } else {
                    Ooooooooo0();
                }
            } else if (i == 6 && OOoooooooooooooooo000 != null) {
                if (OOoooooooooooooooo000.getVisibility() == View.VISIBLE) {
                    OOoooo000();
                } else {
                    Oooooooooooo0();
                }
            } else if (i == 3 && OOoooooooooooooooo000 != null) {
                if (OOoooooooooooooooo000.getVisibility() == View.VISIBLE) {
                    OOoo000();
                } else {
                    Oooooooo0();
                }
            }
        }
        // Immersive mode follows the final visibility of OOoooooooooooooooo000: off when visible,
        // on otherwise.
        if (OOoooooooooooooooo000 != null) {
            if (OOoooooooooooooooo000.getVisibility() == View.VISIBLE) {
                UiUtils.setImmersive(OOooooooooooooooooooooooooooooooo00000, false);
            } else {
                UiUtils.setImmersive(OOooooooooooooooooooooooooooooooo00000, true);
            }
        }
    }

    @Override
    protected void Oooooooooooooooooooooooooooo0() {
        try {
            dismissDialogs();
            // A failure in either call is skipped, and super still runs.
            titleText.setText("");
        } catch (Exception ignored) {
        }
        super.Oooooooooooooooooooooooooooo0();
    }

    @Override
    protected void Oooooooooooooooooooooooooooooo00() {
        super.Oooooooooooooooooooooooooooooo00();
        if (Ooooooooooooooo00) {
            OOooooooooooooooooooooo000.setText(OOooooooooooooooooooooooooooooooo00000.getText(R.string.lock));
        } else {
            OOooooooooooooooooooooo000.setText(OOooooooooooooooooooooooooooooooo00000.getText(R.string.unlock));
        }
        OOooooooooooooooooooooooooooooo0000();
    }

    @Override
    protected void Ooooooooooooooooooooooooooooooooo00() {
        super.Ooooooooooooooooooooooooooooooooo00();
        UiUtils.setImmersive(OOooooooooooooooooooooooooooooooo00000, true);
    }

    @Override
    public void Oooooooooooooooooooooooooooooooooo() {
        // The effect filter is reset to NoEffect and saved to preferences each time. The filter
        // and listener steps fail independently.
        super.Oooooooooooooooooooooooooooooooooo();
        try {
            applyNoEffectFilter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bindEqualizerListener();
        } catch (Exception ignored) {
        }
        if (App.settings.applyOnPrepared) {
            OOooooooooooooooooooooooooo0000.Oooooooooo();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        super.onProgressChanged(seekBar, i, z);
        if (Oooooooooooo00) {
            // i is a percentage of the duration. Example: i = 25 with duration 200000 gives 50000.
            Oooooooooooooooooooooooo0(i * getDuration() / 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // Calls Ooooo0 only if the drag starts in state 2. The flag is recomputed on every drag
        // start, so a stale value never survives to the next release.
        if (Oooooooooooo == 2) {
            seekRestartPending = true;
            Ooooo0();
        } else {
            seekRestartPending = false;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (seekRestartPending) {
            // After release, resumeAfterSeek runs 500 ms later. It calls Ooooo0 again only if the
            // state is 5 by then.
            new Handler().postDelayed(() -> resumeAfterSeek(), 500L);
        }
    }

    @Override
    protected void setStateAndUi(int i) {
        // In state 7, keepKernelOnError decides. If it is set, the state is passed to super or
        // Ooooooooooooooooooooooooo00(true) runs. If not, the player falls back to the software
        // IJK kernel. The early return means super never sees state 7 on the fallback path.
        if (i == 7) {
            if (PlayerConfigurator.keepKernelOnError()) {
                if (OOooooooooooooo000) {
                    Ooooooooooooooooooooooooo00(true);
                } else {
                    super.setStateAndUi(i);
                }
            } else {
                // Playback error: retry with the software IJK kernel
                switchToSoftwareKernel();
            }
            return;
        }
        super.setStateAndUi(i);
    }
}
