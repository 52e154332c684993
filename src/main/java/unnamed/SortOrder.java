package unnamed;

/**
 * The direction a list is sorted in.
 */
public enum SortOrder {
    ASC, DESC
}
