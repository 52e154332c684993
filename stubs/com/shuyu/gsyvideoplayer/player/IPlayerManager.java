// Stand-in for com.shuyu.gsyvideoplayer.player.IPlayerManager (GSYVideoPlayer): a decoder kernel
// the video manager drives. Written from its callers (the kernels and GSYVideoManager).
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerManager {
    /** The player of this kernel; null before initVideoPlayer. */
    IMediaPlayer getMediaPlayer();

    /** Creates the player and gives it the source; the manager then sets listeners and prepares. */
    void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping, float speed) throws IOException;

    void showDisplay(Surface surface);

    void setSpeed(float speed);

    void release();
}
