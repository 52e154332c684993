package unnamed;

/**
 * A Flag holding a Long.
 */
final class LongFlag extends Flag<Long> {

    LongFlag(FlagFactory factory, String name, Long defaultValue, boolean readDefault) {
        super(factory, name, defaultValue, readDefault);
    }
}
