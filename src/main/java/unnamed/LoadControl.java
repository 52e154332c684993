package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;

/**
 * Decides when to keep loading media and when enough is buffered to start playback. Values whose
 * names end in Us are microsecond positions or durations, the usual ExoPlayer convention.
 */
public interface LoadControl {

    void reset();

    Allocator getAllocator();

    boolean shouldContinueLoading(long positionUs, long bufferedDurationUs, float speed);

    void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelection[] trackSelections);

    boolean shouldStartPlayback(long bufferedDurationUs, float speed, boolean rebuffering, long targetLiveOffsetUs);

    void handleEndOfStream();

    long getBackBufferDurationUs();

    boolean retainBackBufferFromKeyframe();

    void release();

}
