/*
 * Pairs an event poster with an event subscriber, and both are fixed at construction.
 */
package unnamed;

public abstract class EventComponent {
    public final EventSubscriber subscriber;
    public final EventPoster poster;
    /**
     * Computed once when the class loads, and null when no main Looper is found or creation fails.
     */
    private static final EventComponent SUPPORT = AndroidSupport.isMainLooperAvailable() ? AndroidSupport.createComponents() : null;

    public EventComponent(EventPoster poster, EventSubscriber subscriber) {
        this.poster = poster;
        this.subscriber = subscriber;
    }
}
