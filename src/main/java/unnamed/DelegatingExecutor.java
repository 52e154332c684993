/*
 * Adapts a TaskDispatcher to Executor: each runnable is dispatched with an empty context.
 */
package unnamed;

import java.util.concurrent.Executor;

final class DelegatingExecutor implements Executor {

    /**
     * Must be set before any call; nothing here checks it for null.
     */
    public TaskDispatcher delegate;

    @Override
    public void execute(Runnable runnable) {
        this.delegate.dispatch(EmptyDispatchContext.INSTANCE, runnable);
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
