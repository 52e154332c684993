package unnamed;

/**
 * Decides whether two keys are the same key.
 */
public interface KeyMatcher<T> {

    boolean matches(T a, T b);
}
