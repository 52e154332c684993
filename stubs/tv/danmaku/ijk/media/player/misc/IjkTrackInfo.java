// Stand-in for tv.danmaku.ijk.media.player.misc.IjkTrackInfo (ijkplayer): one track of the media,
// read from the platform player's track info.
package tv.danmaku.ijk.media.player.misc;

import android.media.MediaFormat;
import android.media.MediaPlayer;

public class IjkTrackInfo {
    public static final int MEDIA_TRACK_TYPE_UNKNOWN = 0;
    public static final int MEDIA_TRACK_TYPE_VIDEO = 1;
    public static final int MEDIA_TRACK_TYPE_AUDIO = 2;
    public static final int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;

    private final int trackType;
    private final String language;
    private final MediaFormat format;

    public IjkTrackInfo(MediaPlayer.TrackInfo info) {
        trackType = info.getTrackType();
        language = info.getLanguage();
        format = info.getFormat();
    }

    /** 0 unknown, 1 video, 2 audio, 3 timed text (the platform's numbers). */
    public int getTrackType() {
        return trackType;
    }

    public String getLanguage() {
        return language;
    }

    /** The format line of the track: mime type and the main numbers, or the language alone. */
    public String getInfoInline() {
        if (format == null) return language;
        StringBuilder sb = new StringBuilder();
        if (format.containsKey(MediaFormat.KEY_MIME)) sb.append(format.getString(MediaFormat.KEY_MIME));
        if (format.containsKey(MediaFormat.KEY_WIDTH) && format.containsKey(MediaFormat.KEY_HEIGHT)) {
            sb.append(", ").append(format.getInteger(MediaFormat.KEY_WIDTH)).append("x").append(format.getInteger(MediaFormat.KEY_HEIGHT));
        }
        if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) sb.append(", ").append(format.getInteger(MediaFormat.KEY_SAMPLE_RATE)).append(" Hz");
        if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) sb.append(", ").append(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)).append(" ch");
        return sb.length() > 0 ? sb.toString() : language;
    }
}
