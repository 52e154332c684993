package unnamed;

/**
 * A test of A that yields B, such as a check made against a Context.
 */
public interface ContextPredicate<A, B> {

    B apply(A input);
}
