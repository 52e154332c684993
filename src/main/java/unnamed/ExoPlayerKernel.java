/*
 * Adapts ExoPlayer to the player-manager and media-player interfaces the video manager uses.
 * initVideoPlayer creates an ExoMediaPlayer, gives it the URL and headers and sets looping. The
 * manager then drives it through getMediaPlayer. ExoMediaPlayer turns commands into ExoPlayer
 * calls and turns ExoPlayer listener callbacks into the prepared, info, error, size, seek and
 * completion notifications.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.util.Map;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The Exo kernel: ExoPlayer 2 behind the IMediaPlayer the video manager drives.
 */
public class ExoPlayerKernel implements IPlayerManager {
    /**
     * Null before initVideoPlayer and after release, which is why showDisplay and setSpeed check
     * it first.
     */
    private ExoMediaPlayer mediaPlayer;

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping, float speed) {
        mediaPlayer = new ExoMediaPlayer(context);
        mediaPlayer.setDataSource(context, Uri.parse(url), headers);
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void showDisplay(Surface surface) {
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void setSpeed(float speed) {
        if (mediaPlayer != null) mediaPlayer.setSpeed(speed);
    }

    @Override
    public void release() {
        // Clearing the field makes a second release a no-op and stops later calls from reaching a
        // released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** IMediaPlayer over an ExoPlayer: its playback states become prepared, buffering and completion. */
    static class ExoMediaPlayer extends AbstractMediaPlayer implements Player.Listener {
        private final Context context;
        private ExoPlayer player;
        /**
         * Separates the first READY, which is reported as prepared, from later READY states that
         * only end buffering.
         */
        private boolean prepared;
        /**
         * Only set once prepared, so a BUFFERING_END is only sent after a matching
         * BUFFERING_START.
         */
        private boolean buffering;

        ExoMediaPlayer(Context context) {
            this.context = context;
        }

        @Override
        public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
            // Headers become default properties of every HTTP request. DefaultDataSource uses this
            // HTTP factory for network URIs and reads local schemes such as file or content
            // without it.
            DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory();
            if (headers != null) http.setDefaultRequestProperties(headers);
            // The player is created here, so setDataSource must precede every other call, which
            // would otherwise meet a null player.
            player = new ExoPlayer.Builder(this.context)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this.context, http)))
                    .build();
            // The listener is added before prepare, so the first state change is seen.
            player.addListener(this);
            player.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(uri));
        }

        @Override
        public void prepareAsync() {
            // prepare returns at once; readiness arrives later through onPlaybackStateChanged as
            // notifyOnPrepared.
            player.prepare();
        }

        @Override
        public void start() {
            // Can be called before the player is ready; playback then begins as soon as it reaches
            // READY.
            player.setPlayWhenReady(true);
        }

        @Override
        public void pause() {
            player.setPlayWhenReady(false);
        }

        @Override
        public void stop() {
            player.stop();
        }

        @Override
        public void reset() {
            player.stop();
            player.clearMediaItems();
            // Clearing prepared makes the next READY, after new media is set, count as prepared
            // again.
            prepared = false;
        }

        @Override
        public void release() {
            // The listener is removed first, so no callback reaches this object while or after the
            // player is released.
            player.removeListener(this);
            player.release();
        }

        @Override
        public void seekTo(long msec) {
            player.seekTo(msec);
        }

        @Override
        public long getCurrentPosition() {
            return player.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            long duration = player.getDuration();
            // ExoPlayer reports an unknown duration as a negative value; callers get 0 instead.
            return duration < 0 ? 0 : duration;
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public int getVideoWidth() {
            // The video size is 0 by 0 until ExoPlayer knows the format, so width and height read
            // 0 before then.
            return player.getVideoSize().width;
        }

        @Override
        public int getVideoHeight() {
            return player.getVideoSize().height;
        }

        @Override
        public int getAudioSessionId() {
            return player.getAudioSessionId();
        }

        @Override
        public void setSurface(Surface surface) {
            player.setVideoSurface(surface);
        }

        @Override
        public void setLooping(boolean looping) {
            // REPEAT_MODE_ONE repeats the single media item, so the player does not enter the
            // ended state while looping is on.
            player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }

        @Override
        public void setSpeed(float speed) {
            // This constructor keeps pitch at 1, so only the tempo changes with speed.
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Example: BUFFERING before preparing is ignored, then READY sends prepared. A later
            // BUFFERING sends BUFFERING_START and the next READY sends BUFFERING_END.
            if (state == Player.STATE_READY) {
                if (!prepared) {
                    prepared = true;
                    notifyOnPrepared();
                } else if (buffering) {
                    buffering = false;
                    notifyOnInfo(MEDIA_INFO_BUFFERING_END, 0);
                }
            } else if (state == Player.STATE_BUFFERING && prepared) {
                buffering = true;
                notifyOnInfo(MEDIA_INFO_BUFFERING_START, 0);
            } else if (state == Player.STATE_ENDED) {
                notifyOnCompletion();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // A generic what code is sent, with ExoPlayer's own error code as the extra value.
            notifyOnError(MEDIA_ERROR_UNKNOWN, error.errorCode);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            notifyOnVideoSizeChanged(videoSize.width, videoSize.height);
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only discontinuities caused by a seek report seek completion; automatic transitions
            // such as a loop restart do not.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) notifyOnSeekComplete();
        }
    }
}
