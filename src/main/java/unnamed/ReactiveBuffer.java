/*
 * Buffer size read once from the rx2.buffer-size system property, defaulting to 128 and raised to
 * at least 1.
 */
package unnamed;

public abstract class ReactiveBuffer<T> {

    static final int BUFFER_SIZE;

    static {
        BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));
    }

    public static int bufferSize() {
        return BUFFER_SIZE;
    }
}
