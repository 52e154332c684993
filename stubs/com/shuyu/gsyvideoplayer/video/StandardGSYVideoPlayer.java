// Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer, as forked by
// the app): adds the toolbar, the screen scale, the play mode and the extra control buttons whose
// taps go to the app's ScaleConfig.Listener.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;
import unnamed.PlayMode;
import unnamed.PlayerControls;
import unnamed.PrefsHelper;
import unnamed.ScaleConfig;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    /** Screen scale, play mode and the listener of the extra buttons. */
    public ScaleConfig scaleConfig = new ScaleConfig();
    /** Rotation helper of the player screen, set by PlayerControls. */
    public PlayerControls playerControls;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews(Context context) {
        super.bindViews(context);
        for (int id : new int[]{R.id.speed, R.id.play_mode, R.id.equalizer, R.id.float_window, R.id.subtitle}) {
            View v = findViewById(id);
            if (v != null) v.setOnClickListener(this);
        }
    }

    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    /** Reads the stored screen scale and play mode. */
    public void applySettings() {
        scaleConfig.showType = PrefsHelper.getInt("ScreenScale", 0);
        scaleConfig.playMode = PlayMode.valueOf(PrefsHelper.getString("playMode", PlayMode.playorder.name()));
    }

    /**
     * Sizes the render view for scaleConfig.showType: 0 fit, -4 stretch, 4 fill (cropped),
     * 2 = 4:3, 1 = 16:9.
     */
    public void applyScreenScale() {
        if (renderView == null || surfaceContainer == null) return;
        int cw = surfaceContainer.getWidth(), ch = surfaceContainer.getHeight();
        int vw = getGSYVideoManager().getCurrentVideoWidth(), vh = getGSYVideoManager().getCurrentVideoHeight();
        int width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT;
        int type = scaleConfig.showType;
        if (type != -4 && cw > 0 && ch > 0) {
            float ratio = type == 2 ? 4f / 3f : type == 1 ? 16f / 9f : (vw > 0 && vh > 0 ? (float) vw / vh : 0f);
            if (ratio > 0) {
                boolean widthBound = (float) cw / ch < ratio;
                if (type == 4) widthBound = !widthBound;
                width = widthBound ? cw : Math.round(ch * ratio);
                height = widthBound ? Math.round(cw / ratio) : ch;
            }
        }
        renderView.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    @Override
    public void onVideoSizeChanged() {
        applyScreenScale();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.speed) {
            scaleConfig.onSpeedClicked();
        } else if (id == R.id.play_mode) {
            scaleConfig.onModeRequested();
        } else if (id == R.id.equalizer) {
            scaleConfig.onEqualizerRequested();
        } else if (id == R.id.float_window) {
            scaleConfig.onFloatingRequested();
        } else if (id == R.id.subtitle) {
            scaleConfig.onSubtitleToggle();
        } else {
            super.onClick(v);
        }
    }
}
