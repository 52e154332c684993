package unnamed;

/**
 * Owner of a content observer.
 */
public interface ContentOwner {
}
