/*
 * Adapts the platform media player to the video library's IPlayerManager calls. initVideoPlayer
 * builds a fresh player for the url and headers with the looping setting, and the other calls act
 * on that player only while one exists.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The system kernel: android.media.MediaPlayer.
 */
public class SystemPlayerKernel implements IPlayerManager {
    private AndroidMediaPlayer mediaPlayer;

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping, float speed) throws IOException {
        // Any earlier player is replaced here without being released, so release must come before
        // a second initVideoPlayer.
        mediaPlayer = new AndroidMediaPlayer();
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
        // Clearing the field makes later showDisplay, setSpeed and release calls do nothing, and
        // makes getMediaPlayer return null.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
