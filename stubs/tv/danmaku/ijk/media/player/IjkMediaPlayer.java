// Stand-in for tv.danmaku.ijk.media.player.IjkMediaPlayer (ijkplayer). The native decoder cannot
// run here, so this one hands playback on to android.media.MediaPlayer; options are kept, and the
// track list and timed text come from the platform player.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer extends AndroidMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Map<String, Long> options = new HashMap<>();

    public interface OnTimedTextListener {
        void onTimedText(IMediaPlayer mp, String text);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public IjkTrackInfo[] getTrackInfo() {
        MediaPlayer.TrackInfo[] infos = mediaPlayer.getTrackInfo();
        if (infos == null) return null;
        IjkTrackInfo[] result = new IjkTrackInfo[infos.length];
        for (int i = 0; i < infos.length; i++) {
            result[i] = new IjkTrackInfo(infos[i]);
        }
        return result;
    }

    public void selectTrack(int track) {
        mediaPlayer.selectTrack(track);
    }

    public void deselectTrack(int track) {
        mediaPlayer.deselectTrack(track);
    }

    public int getSelectedTrack(int trackType) {
        return mediaPlayer.getSelectedTrack(trackType);
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
        mediaPlayer.setOnTimedTextListener(listener == null ? null
                : (mp, text) -> listener.onTimedText(this, text == null ? "" : text.getText()));
    }
}
