package unnamed;

/**
 * Logs a player's events.
 */
public interface EventLogger {
}
