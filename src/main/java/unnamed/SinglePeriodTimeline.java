package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Assertions;

/** A {@link Timeline} consisting of a single period and a single window. */
public final class SinglePeriodTimeline extends Timeline {

  /**
   * One shared uid for every instance, so getIndexOfPeriod matches the period of any
   * SinglePeriodTimeline.
   */
  private static final Object UID = new Object();
  private static final MediaItem MEDIA_ITEM =
      new MediaItem.Builder().setMediaId("SinglePeriodTimeline").setUri(Uri.EMPTY).build();

  private final long periodDurationUs;
  private final long windowStartTimeMs;
  private final long windowPositionInPeriodUs;
  private final long windowDurationUs;
  private final long presentationStartTimeMs;
  private final long elapsedRealtimeEpochOffsetMs;
  private final long windowDefaultStartPositionUs;
  private final boolean isSeekable;
  private final boolean isDynamic;
  private final boolean isLive;
  private final MediaItem mediaItem;
  private final MediaItem.LiveConfiguration liveConfiguration;
  private final Object manifest;

  /**
   * Creates a timeline with a single period whose duration equals the window duration.
   *
   * @param durationUs The duration of the period and of the window in microseconds.
   * @param isSeekable Whether seeking is supported within the window.
   * @param isDynamic Whether the window can change when the timeline is updated.
   * @param useLiveConfiguration Whether the live configuration of {@code mediaItem} is used.
   * @param manifest An opaque manifest object associated with the timeline.
   * @param mediaItem The {@link MediaItem} returned in {@link #getWindow(int, Window, long)}.
   */
  public SinglePeriodTimeline(
      long durationUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean useLiveConfiguration,
      Object manifest,
      MediaItem mediaItem) {
    // Period and window have the same length, the window starts at the period start, and the
    // default position is 0.
    this(
        durationUs,
        durationUs,
        /* windowPositionInPeriodUs= */ 0,
        /* windowDefaultStartPositionUs= */ 0,
        isSeekable,
        isDynamic,
        useLiveConfiguration,
        manifest,
        mediaItem);
  }

  /**
   * Creates a timeline with one period and a number of advanced properties.
   *
   * @param presentationStartTimeMs The start time of the presentation in milliseconds, or {@link
   *     C#TIME_UNSET} if unknown.
   * @param windowStartTimeMs The window's start time in milliseconds, or {@link C#TIME_UNSET} if
   *     unknown.
   * @param elapsedRealtimeEpochOffsetMs The elapsed realtime epoch offset in milliseconds, or
   *     {@link C#TIME_UNSET} if unknown.
   * @param periodDurationUs The duration of the period in microseconds.
   * @param windowDurationUs The duration of the timeline's window in microseconds.
   * @param windowPositionInPeriodUs The window's position in the period in microseconds.
   * @param windowDefaultStartPositionUs The default start position in the window in microseconds.
   * @param isSeekable Whether seeking is supported within the window.
   * @param isDynamic Whether the content of the window may change.
   * @param isLive Whether the default position is kept from being projected.
   * @param manifest The (possibly null) opaque media manifest.
   * @param mediaItem The {@link MediaItem} that's returned in {@link #getWindow}.
   * @param liveConfiguration The {@link MediaItem.LiveConfiguration} in use, or null.
   */
  public SinglePeriodTimeline(
      long presentationStartTimeMs,
      long windowStartTimeMs,
      long elapsedRealtimeEpochOffsetMs,
      long periodDurationUs,
      long windowDurationUs,
      long windowPositionInPeriodUs,
      long windowDefaultStartPositionUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean isLive,
      Object manifest,
      MediaItem mediaItem,
      MediaItem.LiveConfiguration liveConfiguration) {
    this.presentationStartTimeMs = presentationStartTimeMs;
    this.windowStartTimeMs = windowStartTimeMs;
    this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
    this.periodDurationUs = periodDurationUs;
    this.windowDurationUs = windowDurationUs;
    this.windowPositionInPeriodUs = windowPositionInPeriodUs;
    this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.isLive = isLive;
    this.manifest = manifest;
    // mediaItem must not be null. manifest and liveConfiguration may be null.
    this.mediaItem = Assertions.checkNotNull(mediaItem);
    this.liveConfiguration = liveConfiguration;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public Window getWindow(
      int windowIndex, Window window, long defaultPositionProjectionUs) {
    // Only window index 0 exists.
    Assertions.checkIndex(windowIndex, 0, 1);
    long windowDefaultStartPositionUs = this.windowDefaultStartPositionUs;
    // Only dynamic, non-live windows shift their default position. Live windows and a zero
    // projection keep the stored value.
    if (isDynamic && !isLive && defaultPositionProjectionUs != 0) {
      if (windowDurationUs == C.TIME_UNSET) {
        // The projected position can't be checked against an unknown duration.
        windowDefaultStartPositionUs = C.TIME_UNSET;
      } else {
        // For example, 2_000_000 + 500_000 = 2_500_000 µs. A window of 2_000_000 µs is shorter, so
        // the result becomes C.TIME_UNSET.
        windowDefaultStartPositionUs += defaultPositionProjectionUs;
        if (windowDefaultStartPositionUs > windowDurationUs) {
          // Don't allow setting the default position past the duration.
          windowDefaultStartPositionUs = C.TIME_UNSET;
        }
      }
    }
    // The single window spans period 0 only and starts windowPositionInPeriodUs into that period.
    return window.set(
        Window.SINGLE_WINDOW_UID,
        mediaItem,
        manifest,
        presentationStartTimeMs,
        windowStartTimeMs,
        elapsedRealtimeEpochOffsetMs,
        isSeekable,
        isDynamic,
        liveConfiguration,
        windowDefaultStartPositionUs,
        windowDurationUs,
        /* firstPeriodIndex= */ 0,
        /* lastPeriodIndex= */ 0,
        windowPositionInPeriodUs);
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    Assertions.checkIndex(periodIndex, 0, 1);
    // The uid is filled in only when setIds is true. The id is always null.
    Object uid = setIds ? UID : null;
    // The period starts before the window, so its offset is negated. A window 10 s into the period
    // gives -10_000_000 µs.
    return period.set(
        /* id= */ null, uid, 0, periodDurationUs, -windowPositionInPeriodUs);
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // Only the shared UID maps to index 0. Any other object, including null, gives C.INDEX_UNSET.
    return UID.equals(uid) ? 0 : C.INDEX_UNSET;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Assertions.checkIndex(periodIndex, 0, 1);
    return UID;
  }

  /**
   * Creates a timeline with one period and a number of advanced properties.
   *
   * @param periodDurationUs The duration of the period in microseconds.
   * @param windowDurationUs The duration of the timeline's window in microseconds.
   * @param windowPositionInPeriodUs The window's position in the period in microseconds.
   * @param windowDefaultStartPositionUs The default start position in the window in microseconds.
   * @param isSeekable Whether seeking is supported within the window.
   * @param isDynamic Whether the window may change when the timeline is updated.
   * @param useLiveConfiguration Whether the live configuration of {@code mediaItem} is used.
   * @param manifest The (possibly null) opaque media manifest.
   * @param mediaItem The {@link MediaItem} returned in {@link #getWindow(int, Window, long)}.
   */
  public SinglePeriodTimeline(
      long periodDurationUs,
      long windowDurationUs,
      long windowPositionInPeriodUs,
      long windowDefaultStartPositionUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean useLiveConfiguration,
      Object manifest,
      MediaItem mediaItem) {
    // Start times and the epoch offset are unknown here. isLive is false, so getWindow projects
    // the default position whenever the window is dynamic. The live configuration comes from
    // mediaItem only when useLiveConfiguration is true.
    this(
        /* presentationStartTimeMs= */ C.TIME_UNSET,
        /* windowStartTimeMs= */ C.TIME_UNSET,
        /* elapsedRealtimeEpochOffsetMs= */ C.TIME_UNSET,
        periodDurationUs,
        windowDurationUs,
        windowPositionInPeriodUs,
        windowDefaultStartPositionUs,
        isSeekable,
        isDynamic,
        /* isLive= */ false,
        manifest,
        mediaItem,
        useLiveConfiguration ? mediaItem.liveConfiguration : null);
  }
}
