package unnamed;

/**
 * Argument and state checks that throw when a condition fails.
 */
final class Checks {

    private Checks() {
    }

    /**
     * Throws IllegalStateException with the message, %s replaced by arg, when state is false.
     */
    static void require(boolean state, String message, Object arg) {
        if (!state) {
            throw new IllegalStateException(String.format(message, arg));
        }
    }

    static <T> T nonNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
