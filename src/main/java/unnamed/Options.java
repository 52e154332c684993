package unnamed;

/**
 * The options a load is requested with.
 */
public final class Options {
}
