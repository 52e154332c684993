package unnamed;

/**
 * The tracks selected for one renderer.
 */
public interface TrackSelection {
}
