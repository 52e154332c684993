// Stand-in for com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener (GSYVideoPlayer): the
// events the video manager hands to the view that currently owns it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    /** The media played to its end. */
    void onPlayCompleted();

    /** Another view took the manager, or playback was released. */
    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onBufferingEnd();

    void onVideoSizeChanged();

    /** A new source is about to be prepared. */
    void resetPendingState();
}
