package unnamed;

/**
 * The groups of tracks a source offers.
 */
public interface TrackGroups {
}
