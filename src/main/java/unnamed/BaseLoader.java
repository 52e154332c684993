package unnamed;

/**
 * Base type of loaders.
 */
public abstract class BaseLoader {
}
