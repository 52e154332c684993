package unnamed;

/**
 * Measures a quantity for a player.
 */
public interface Meter {
}
