package unnamed;

/**
 * A value of the script runtime. VOID is the result of a call that returns nothing.
 */
public final class Value {

    public static final Value VOID = new Value();

    private Value() {
    }
}
