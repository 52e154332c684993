package unnamed;

public class ExceptionUtils {

    /**
     * Rethrows the given throwable without requiring it to be declared.
     *
     * @param e The exception.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }

    /**
     * Throws e unchanged, checked or not. Callers need no throws clause, and this method never
     * returns normally.
     */
    public static void throwUnchecked(Exception e) {
        sneakyThrow(e);
    }

}
