/*
 * A Logger whose log ignores its tag and message; the private constructor leaves INSTANCE as the
 * only instance.
 */
package unnamed;

public final class DefaultLogger implements Logger {

    public static final DefaultLogger INSTANCE = new DefaultLogger();

    private DefaultLogger() {
    }

    @Override
    public void log(String tag, String message) {
        // Messages are discarded.
    }
}
