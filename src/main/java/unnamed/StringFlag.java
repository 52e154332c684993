package unnamed;

/**
 * A Flag holding a String.
 */
final class StringFlag extends Flag<String> {

    StringFlag(FlagFactory factory, String name, String defaultValue, boolean readDefault) {
        super(factory, name, defaultValue, readDefault);
    }
}
