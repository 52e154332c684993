package unnamed;

/**
 * Where coroutines are started from.
 */
public interface CoroutineScope {
}
