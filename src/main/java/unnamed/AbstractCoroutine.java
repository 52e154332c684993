package unnamed;

/**
 * A coroutine that finishes by being resumed. One built inactive waits for start, which calls
 * onStart.
 */
public abstract class AbstractCoroutine implements Continuation<Unit>, CoroutineScope {
    protected final CoroutineContext parentContext;
    private boolean active;
    private boolean completed;
    private Throwable failure;

    protected AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        this.parentContext = parentContext;
        this.active = active;
    }

    /**
     * Starts an inactive coroutine; does nothing if it is already active.
     */
    public final void start() {
        synchronized (this) {
            if (active) {
                return;
            }
            active = true;
        }
        onStart();
    }

    protected abstract void onStart();

    @Override
    public synchronized void resume(Unit value) {
        completed = true;
    }

    @Override
    public synchronized void resumeWithException(Throwable exception) {
        failure = exception;
        completed = true;
    }
}
