package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * Conversions between media time and playout time at a playback speed, and between time units.
 */
final class MediaTimeUtil {

    private MediaTimeUtil() {
    }

    /**
     * Media time played during playoutDurationUs at the given speed.
     */
    static long getMediaDurationUs(long playoutDurationUs, float speed) {
        return Util.getMediaDurationForPlayoutDuration(playoutDurationUs, speed);
    }

    /**
     * Playout time needed for mediaDurationUs at the given speed.
     */
    static long getPlayoutDurationUs(long mediaDurationUs, float speed) {
        return Util.getPlayoutDurationForMediaDuration(mediaDurationUs, speed);
    }

    static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }
}
