package unnamed;

/**
 * Receives the callbacks of an event component; implementations add their own handling.
 */
public interface EventSubscriber {
}
