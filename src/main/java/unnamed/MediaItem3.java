package unnamed;

/**
 * An item of a shuffle history.
 */
public class MediaItem3 {
}
