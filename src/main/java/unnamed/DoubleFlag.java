package unnamed;

/**
 * A Flag holding a Double.
 */
final class DoubleFlag extends Flag<Double> {

    DoubleFlag(FlagFactory factory, String name, Double defaultValue, boolean readDefault) {
        super(factory, name, defaultValue, readDefault);
    }
}
