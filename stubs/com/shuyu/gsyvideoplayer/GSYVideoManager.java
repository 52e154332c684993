// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer): the one shared player.
// It creates the kernel that unnamed.PlayerConfigurator selects, drives it, and hands its events
// to the view that owns it. Written from its callers (the player views, FloatingVideo, PlayerActivity).
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import unnamed.PlayerConfigurator;

public class GSYVideoManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {
    private static GSYVideoManager videoManager;

    private Context context;
    private IPlayerManager playerManager;
    private GSYMediaPlayerListener listener;
    private String playTag = "";
    private int playPosition = -1;
    private boolean prepared;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Ends the current playback: the owning view is told, and the kernel is released. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener owner = manager.listener;
        manager.listener = null;
        if (owner != null) {
            owner.onCompletion();
        }
        manager.releaseMediaPlayer();
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * In this stub, prepare ignores the cache flag, cachePath and overrideExtension, unlike
     * GSYVideoPlayer, whose manager can play through its proxy cache when cache is set.
     */
    public void prepare(String url, Map<String, String> headers, boolean looping, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        if (listener != null) {
            listener.resetPendingState();
        }
        releaseMediaPlayer();
        // Here the kernel is created and prepareAsync is called on the calling thread, whereas
        // GSYVideoPlayer's manager posts this preparation to a handler thread of its own.
        try {
            playerManager = PlayerConfigurator.getPlayerManager();
            playerManager.initVideoPlayer(context, url, headers, looping, speed);
            IMediaPlayer mp = playerManager.getMediaPlayer();
            mp.setOnPreparedListener(this);
            mp.setOnCompletionListener(this);
            mp.setOnBufferingUpdateListener(this);
            mp.setOnSeekCompleteListener(this);
            mp.setOnErrorListener(this);
            mp.setOnInfoListener(this);
            mp.setOnVideoSizeChangedListener(this);
            mp.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void releaseMediaPlayer() {
        prepared = false;
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    /** The kernel now playing, or null. */
    public IPlayerManager getPlayer() {
        return playerManager;
    }

    public GSYMediaPlayerListener getListener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setPlayerListener(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayKey(int playPosition) {
        this.playPosition = playPosition;
    }

    private IMediaPlayer mediaPlayer() {
        return playerManager != null ? playerManager.getMediaPlayer() : null;
    }

    public void start() {
        if (prepared) mediaPlayer().start();
    }

    public void pausePlayback() {
        if (prepared) mediaPlayer().pause();
    }

    public void seekTo(long position) {
        if (prepared) mediaPlayer().seekTo(Math.max(0, position));
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer().getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayer().getDuration() : 0;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer().isPlaying();
    }

    public int getCurrentVideoWidth() {
        return prepared ? mediaPlayer().getVideoWidth() : 0;
    }

    public int getCurrentVideoHeight() {
        return prepared ? mediaPlayer().getVideoHeight() : 0;
    }

    public void setSpeed(float speed) {
        if (playerManager != null) playerManager.setSpeed(speed);
    }

    public void setDisplay(Surface surface) {
        if (playerManager != null) playerManager.showDisplay(surface);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        prepared = true;
        if (listener != null) listener.onPrepared();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        if (listener != null) listener.onPlayCompleted();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (listener != null) listener.onBufferingUpdate(percent);
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        if (listener != null) listener.onSeekComplete();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        if (listener != null) listener.onError(what, extra);
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (listener != null) {
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                listener.onBufferingEnd();
            } else {
                listener.onInfo(what, extra);
            }
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height) {
        if (listener != null) listener.onVideoSizeChanged();
    }
}
