// Stand-in for tv.danmaku.ijk.media.player.AndroidMediaPlayer (ijkplayer): an IMediaPlayer over
// android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

/**
 * The constructor wires each platform MediaPlayer callback to the matching notify method, and
 * every other call goes straight to that player, so platform exceptions such as
 * IllegalStateException for a call made in the wrong state reach the caller; seekTo casts the long
 * position to int.
 */
public class AndroidMediaPlayer extends AbstractMediaPlayer {
    protected final MediaPlayer mediaPlayer = new MediaPlayer();

    public AndroidMediaPlayer() {
        mediaPlayer.setOnPreparedListener(mp -> notifyOnPrepared());
        mediaPlayer.setOnCompletionListener(mp -> notifyOnCompletion());
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> notifyOnBufferingUpdate(percent));
        mediaPlayer.setOnSeekCompleteListener(mp -> notifyOnSeekComplete());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> notifyOnError(what, extra));
        mediaPlayer.setOnInfoListener((mp, what, extra) -> notifyOnInfo(what, extra));
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> notifyOnVideoSizeChanged(width, height));
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mediaPlayer.setDataSource(context, uri, headers);
    }

    @Override
    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void seekTo(long msec) {
        mediaPlayer.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setSpeed(float speed) {
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }
}
