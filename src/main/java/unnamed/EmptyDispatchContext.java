/*
 * The private constructor makes INSTANCE the only instance; toString returns its class name.
 */
package unnamed;

/**
 * The dispatch context that carries nothing.
 */
public final class EmptyDispatchContext {

    public static final EmptyDispatchContext INSTANCE = new EmptyDispatchContext();

    private EmptyDispatchContext() {
    }

    @Override
    public String toString() {
        return "EmptyDispatchContext";
    }
}
