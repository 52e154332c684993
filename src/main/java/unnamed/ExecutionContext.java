package unnamed;

/**
 * The state a script runtime call runs in.
 */
public interface ExecutionContext {
}
