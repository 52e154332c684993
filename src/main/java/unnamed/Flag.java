package unnamed;

/**
 * A named flag with a default value. The value is kept once read, until notifyChanged tells every
 * flag to read it again.
 */
public abstract class Flag<T> {

    private static volatile int changeCount;

    final FlagFactory factory;
    final String name;
    final T defaultValue;
    final boolean readDefault;

    private int readChangeCount = -1;
    private T value;

    Flag(FlagFactory factory, String name, T defaultValue, boolean readDefault) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
        this.readDefault = readDefault;
    }

    public final synchronized T get() {
        int count = changeCount;
        if (readChangeCount != count) {
            value = defaultValue;
            readChangeCount = count;
        }
        return value;
    }

    /**
     * Marks every flag's kept value as stale.
     */
    public static void notifyChanged() {
        changeCount++;
    }
}
