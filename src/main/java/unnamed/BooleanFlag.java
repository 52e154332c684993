package unnamed;

/**
 * A Flag holding a Boolean.
 */
final class BooleanFlag extends Flag<Boolean> {

    BooleanFlag(FlagFactory factory, String name, Boolean defaultValue, boolean readDefault) {
        super(factory, name, defaultValue, readDefault);
    }
}
