package unnamed;

/**
 * An object that a pool can hand out again after it is released.
 */
public interface Poolable {
}
