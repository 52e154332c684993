package unnamed;

/**
 * Picks the tracks a player renders.
 */
public interface TrackSelector {
}
