package unnamed;

/**
 * The priority a data load is requested with.
 */
public enum Priority {
}
