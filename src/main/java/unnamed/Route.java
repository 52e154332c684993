package unnamed;

/**
 * One handler that a UriHandler can offer for a Uri.
 */
public interface Route {
}
