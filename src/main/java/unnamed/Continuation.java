package unnamed;

/**
 * What runs after a suspended step: it is resumed with a value or with a failure.
 */
public interface Continuation<T> {

    void resume(T value);

    void resumeWithException(Throwable exception);
}
