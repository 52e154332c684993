package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;

/**
 * Values whose names end in Us are microsecond positions or durations, the usual ExoPlayer
 * convention.
 */
public interface AudioTrackController {

    void reset();

    Allocator getClock();

    boolean isReady(long rendererTime, long trackPositionUs, float speed);

    void setStreams(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelection[] trackSelections);

    boolean shouldRender(long renderedDurationUs, float speed, boolean isStarted, long enableMediaCodecMask);

    void handleEndOfStream();

    long getPositionUs();

    boolean isEnded();

    void release();

}
