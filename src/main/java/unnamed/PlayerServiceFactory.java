/*
 * Provider for Player that holds one Provider for each Player constructor argument. get resolves
 * them and passes the results to newInstance, which calls the Player constructor directly. create
 * is a static equivalent of the constructor, and newInstance can also be called with values that
 * are already resolved.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Provider that builds a new Player on every get() call. Nothing is cached, so each call asks
 * every provider again.
 */
public final class PlayerServiceFactory implements Provider<Player> {

    private final Provider<Context> context;
    private final Provider<MediaSourceFactory> mediaSourceFactory;
    private final Provider<Clock> clock;
    private final Provider<EventLogger> eventLogger;
    private final Provider<Executor> executor;
    private final Provider<TrackSelector> trackSelector;
    /**
     * These two providers have the same type. Arguments are positional, so swapping meter1 and
     * meter2 in any call here still compiles but gives the Player its meters in the other order.
     */
    private final Provider<Meter> meter1;
    private final Provider<Meter> meter2;
    private final Provider<Renderers> renderers;

    public PlayerServiceFactory(Provider<Context> context,
            Provider<MediaSourceFactory> mediaSourceFactory, Provider<Clock> clock,
            Provider<EventLogger> eventLogger, Provider<Executor> executor,
            Provider<TrackSelector> trackSelector, Provider<Meter> meter1,
            Provider<Meter> meter2, Provider<Renderers> renderers) {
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

    public static Player newInstance(Context context, MediaSourceFactory mediaSourceFactory,
            Clock clock, EventLogger eventLogger, Executor executor, TrackSelector trackSelector,
            Meter meter1, Meter meter2, Renderers renderers) {
        return new Player(context, mediaSourceFactory, clock, eventLogger, executor, trackSelector,
                meter1, meter2, renderers);
    }

    public static PlayerServiceFactory create(Provider<Context> context,
            Provider<MediaSourceFactory> mediaSourceFactory, Provider<Clock> clock,
            Provider<EventLogger> eventLogger, Provider<Executor> executor,
            Provider<TrackSelector> trackSelector, Provider<Meter> meter1,
            Provider<Meter> meter2, Provider<Renderers> renderers) {
        return new PlayerServiceFactory(context, mediaSourceFactory, clock, eventLogger, executor, trackSelector, meter1, meter2, renderers);
    }

    @Override
    public Player get() {
        // Providers are resolved left to right in argument order. An exception from any of them
        // propagates, and no Player is built.
        return newInstance(context.get(), mediaSourceFactory.get(), clock.get(), eventLogger.get(),
                executor.get(), trackSelector.get(), meter1.get(), meter2.get(), renderers.get());
    }
}
