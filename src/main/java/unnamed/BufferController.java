/*
 * Decides when the player keeps loading media and when it may start playing, from buffered
 * durations and a byte target measured on a shared DefaultAllocator. The constructor checks the
 * millisecond limits and converts them with MediaTimeUtil.msToUs. onTracksSelected derives the
 * byte target from the selected track types, unless an override is set, and passes it to the
 * allocator. shouldContinueLoading keeps its answer in isBuffering between calls, and
 * shouldStartPlayback reads the same thresholds and byte count. reset and handleEndOfStream
 * restore the target, clear isBuffering and trim the allocator, while release does the same
 * without trimming.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Assertions;

public class BufferController implements LoadControl {
    private final DefaultAllocator allocator;

    private final long minBufferUs;
    private final long maxBufferUs;
    private final long bufferForPlaybackUs;
    private final long bufferForPlaybackAfterRebufferUs;
    /**
     * A value of -1 means the byte target is derived from the selected tracks; any other value is
     * used as it is, and the constructor does not check it.
     */
    private final int targetBufferBytesOverride;
    private final boolean prioritizeTimeOverSizeThresholds;
    private final long backBufferDurationUs;
    private final boolean retainBackBufferFromKeyframe;

    /**
     * Byte target that the allocator's total allocation is compared against; onTracksSelected and
     * reset change it.
     */
    private int targetBufferSize;
    /**
     * Last loading decision, kept between calls so that loading, once started, goes on until the
     * max duration or the byte target is reached.
     */
    private boolean isBuffering;

    public BufferController() {
        // Defaults: min and max buffer of 50000 ms, 2500 ms to start, 5000 ms after a rebuffer, no
        // byte override, size may stop loading, no back buffer.
        this(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE),
                50000,
                50000,
                2500,
                5000,
                -1,
                false,
                0,
                false);
    }

    /**
     * resetAllocator is true for reset and handleEndOfStream and false for release, so only
     * release leaves the allocator untrimmed.
     */
    private void reset(boolean resetAllocator) {
        targetBufferSize =
                targetBufferBytesOverride == -1
                        ? 13107200
                        : targetBufferBytesOverride;
        isBuffering = false;
        if (resetAllocator) {
            allocator.trim();
        }
    }

    /**
     * TRACK_TYPE_NONE adds nothing, and an unknown type throws IllegalArgumentException, which
     * propagates out of onTracksSelected.
     */
    private static int getTrackTypeBufferSize(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_NONE:
                return 0;
            case C.TRACK_TYPE_DEFAULT:
                return 144310272;
            case C.TRACK_TYPE_AUDIO:
                return 13107200;
            case C.TRACK_TYPE_VIDEO:
                return 131072000;
            case C.TRACK_TYPE_TEXT:
            case C.TRACK_TYPE_IMAGE:
            case C.TRACK_TYPE_METADATA:
            case C.TRACK_TYPE_CAMERA_MOTION:
                return 131072;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Throws IllegalArgumentException when value is below min, with the message
     * "<name> cannot be less than <minName>". The 21 is the length of the joining text.
     */
    private static void checkAtLeast(int value, int min, String name, String minName) {
        boolean valid = value >= min;
        int capacity = String.valueOf(name).length() + 21 + String.valueOf(minName).length();
        Assertions.checkArgument(valid, new StringBuilder(capacity).append(name).append(" cannot be less than ").append(minName).toString());
    }

    protected int calculateTargetBufferSize(Renderer[] renderers, TrackSelection[] trackSelections) {
        int targetBufferSize = 0;
        // trackSelections is indexed by renderer, so it must be at least as long as renderers; a
        // null entry means that renderer adds nothing.
        for (int i = 0; i < renderers.length; i++) {
            if (trackSelections[i] != null) {
                targetBufferSize += getTrackTypeBufferSize(renderers[i].getTrackType());
            }
        }
        // One audio and one video selection give 13107200 + 131072000 = 144179200, which is kept;
        // a lone text selection gives 131072, which is raised to the 13107200 floor.
        return Math.max(13107200, targetBufferSize);
    }

    // LoadControl implementation

    @Override
    public void reset() {
        reset(true);
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public boolean shouldContinueLoading(long positionUs, long bufferedDurationUs, float speed) {
        // This compares the bytes currently allocated, not the buffered duration.
        boolean targetBufferSizeReached = allocator.getTotalBytesAllocated() >= targetBufferSize;
        long minBufferDurationUs = minBufferUs;
        // Above normal speed the threshold is rescaled but capped at maxBufferUs, so it can never
        // pass the point at which loading stops.
        if (speed > 1) {
            long mediaDurationMinBufferUs =
                    MediaTimeUtil.getMediaDurationUs(minBufferDurationUs, speed);
            minBufferDurationUs = Math.min(mediaDurationMinBufferUs, maxBufferUs);
        }
        // Never require less than 500 ms of buffered media.
        minBufferDurationUs = Math.max(minBufferDurationUs, 500000);
        // Below the threshold loading continues unless the byte target is hit and time is not
        // prioritized.
        if (bufferedDurationUs < minBufferDurationUs) {
            isBuffering = prioritizeTimeOverSizeThresholds || !targetBufferSizeReached;
            if (!isBuffering && bufferedDurationUs < 500000) {
                Logger.w(
                        "DefaultLoadControl",
                        "Target buffer size reached with less than 500ms of buffered media data.");
            }
        } else if (bufferedDurationUs >= maxBufferUs || targetBufferSizeReached) {
            isBuffering = false;
        }
        return isBuffering;
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups, TrackSelection[] trackSelections) {
        this.targetBufferSize = this.targetBufferBytesOverride == -1 ? calculateTargetBufferSize(renderers, trackSelections) : this.targetBufferBytesOverride;
        allocator.setTargetBufferSize(targetBufferSize);
    }

    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float speed, boolean rebuffering, long targetLiveOffsetUs) {
        long scaledBufferedDurationUs =
                MediaTimeUtil.getPlayoutDurationUs(bufferedDurationUs, speed);
        // A rebuffer uses its own, usually larger, threshold, chosen by the rebuffering flag.
        long minBufferDurationUs = rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
        // C.TIME_UNSET means there is no live offset. Otherwise the threshold is at most half the
        // offset, so an offset of 3000000 us caps it at 1500000 us.
        if (targetLiveOffsetUs != C.TIME_UNSET) {
            minBufferDurationUs = Math.min(targetLiveOffsetUs / 2, minBufferDurationUs);
        }
        // Playback starts when the threshold is zero or less, when enough playout time is
        // buffered, or, unless time is prioritized, when the byte target is already allocated. A
        // live offset of 1 us gives 1 / 2 = 0 and starts at once.
        return minBufferDurationUs <= 0
                || scaledBufferedDurationUs >= minBufferDurationUs
                || (!prioritizeTimeOverSizeThresholds
                && allocator.getTotalBytesAllocated() >= targetBufferSize);
    }

    @Override
    public void handleEndOfStream() {
        reset(true);
    }

    @Override
    public long getBackBufferDurationUs() {
        return backBufferDurationUs;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return retainBackBufferFromKeyframe;
    }

    @Override
    public void release() {
        reset(false);
    }

    protected BufferController(DefaultAllocator allocator,
                              int minBufferMs,
                              int maxBufferMs,
                              int bufferForPlaybackMs,
                              int bufferForPlaybackAfterRebufferMs,
                              int targetBufferBytes,
                              boolean prioritizeTimeOverSizeThresholds,
                              int backBufferDurationMs,
                              boolean retainBackBufferFromKeyframe) {
        // The checks enforce 0 <= bufferForPlayback and after-rebuffer <= minBuffer <= maxBuffer,
        // and backBuffer >= 0. The first failing check throws before any field is set.
        checkAtLeast(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
        checkAtLeast(
                bufferForPlaybackAfterRebufferMs,
                0,
                "bufferForPlaybackAfterRebufferMs",
                "0");
        checkAtLeast(
                minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
        checkAtLeast(
                minBufferMs,
                bufferForPlaybackAfterRebufferMs,
                "minBufferMs",
                "bufferForPlaybackAfterRebufferMs");
        checkAtLeast(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        checkAtLeast(backBufferDurationMs, 0, "backBufferDurationMs", "0");

        this.allocator = allocator;
        this.minBufferUs = MediaTimeUtil.msToUs(minBufferMs);
        this.maxBufferUs = MediaTimeUtil.msToUs(maxBufferMs);
        this.bufferForPlaybackUs = MediaTimeUtil.msToUs(bufferForPlaybackMs);
        this.bufferForPlaybackAfterRebufferUs = MediaTimeUtil.msToUs(bufferForPlaybackAfterRebufferMs);
        this.targetBufferBytesOverride = targetBufferBytes;
        // With -1 the target starts at 13107200, the same as reset, until onTracksSelected derives it.
        this.targetBufferSize =
                targetBufferBytes == -1
                        ? 13107200
                        : targetBufferBytes;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
        this.backBufferDurationUs = MediaTimeUtil.msToUs(backBufferDurationMs);
        this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
    }
}
