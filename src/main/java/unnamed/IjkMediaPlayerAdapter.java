/*
 * Wraps one IjkMediaPlayer that initVideoPlayer creates, reading the decoding mode from
 * KernelLoader at that moment. Every other call does nothing, or returns null or -1, while no
 * player exists, that is before initVideoPlayer or after release.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * The IJK kernel, hardware or software decoding as KernelLoader says, with its tracks and timed
 * text.
 */
public class IjkMediaPlayerAdapter implements IPlayerManager {
    private IjkMediaPlayer mediaPlayer;

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> headers, boolean looping, float speed) throws IOException {
        mediaPlayer = new IjkMediaPlayer();
        // The "mediacodec" option is 1 for hardware decoding and 0 for software; it is read only
        // here, so a later KernelLoader change takes effect at the next initVideoPlayer.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", KernelLoader.isHardwareDecoding() ? 1 : 0);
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
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Dropping the reference turns later calls into no-ops instead of touching a released
            // player.
            mediaPlayer = null;
        }
    }

    public IjkTrackInfo[] getTrackInfo() {
        return mediaPlayer != null ? mediaPlayer.getTrackInfo() : null;
    }

    public int getSelectedTrack(int trackType) {
        return mediaPlayer != null ? mediaPlayer.getSelectedTrack(trackType) : -1;
    }

    public void selectTrack(int track) {
        if (mediaPlayer != null) mediaPlayer.selectTrack(track);
    }

    public void deselectTrack(int track) {
        if (mediaPlayer != null) mediaPlayer.deselectTrack(track);
    }

    public void setTimedTextListener(TimedTextListener listener) {
        // The listener is attached to the current player only; a player made by a later
        // initVideoPlayer needs it set again.
        if (mediaPlayer != null) mediaPlayer.setOnTimedTextListener((mp, text) -> listener.onTimedText(text));
    }
}
