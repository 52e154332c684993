package unnamed;

/**
 * Receives the outcome of a task once: either its result or the exception it failed with.
 */
public final class Completer {

    private Object result;
    private Exception exception;
    private boolean complete;

    public synchronized void set(Object result) {
        this.result = result;
        this.complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }
}
