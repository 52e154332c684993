/*
 * Holds, in public final fields set once by the constructor, the context and the components a
 * player is assembled from: media source factory, clock, event logger, executor, track selector,
 * two meters and renderers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * A player and the parts it is built from.
 */
public final class Player {
    public final Context context;
    public final MediaSourceFactory mediaSourceFactory;
    public final Clock clock;
    public final EventLogger eventLogger;
    public final Executor executor;
    public final TrackSelector trackSelector;
    /**
     * Both meters share one type; only the constructor argument order decides which is meter1.
     */
    public final Meter meter1;
    public final Meter meter2;
    public final Renderers renderers;

    public Player(Context context, MediaSourceFactory mediaSourceFactory, Clock clock,
            EventLogger eventLogger, Executor executor, TrackSelector trackSelector, Meter meter1,
            Meter meter2, Renderers renderers) {
        this.context = context;
        this.mediaSourceFactory = mediaSourceFactory;
        this.clock = clock;
        this.eventLogger = eventLogger;
        this.executor = executor;
        this.trackSelector = trackSelector;
        this.meter1 = meter1;
        this.meter2 = meter2;
        this.renderers = renderers;
    }
}
