package unnamed;

/**
 * Runs blocks on its own threads.
 */
public abstract class TaskDispatcher {

    public abstract void dispatch(EmptyDispatchContext context, Runnable block);
}
