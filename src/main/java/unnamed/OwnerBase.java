package unnamed;

/**
 * An owner whose state others can look up.
 */
public interface OwnerBase {
}
