package unnamed;

/**
 * A pool of reusable Bitmaps.
 */
public interface BitmapPool {
}
