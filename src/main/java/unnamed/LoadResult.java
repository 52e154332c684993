package unnamed;

/**
 * What a finished load hands to its LoadCallback.
 */
public class LoadResult {
}
