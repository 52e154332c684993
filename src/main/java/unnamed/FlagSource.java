package unnamed;

/**
 * A source that reports whether its flag is on.
 */
public interface FlagSource {

    boolean isEnabled();
}
