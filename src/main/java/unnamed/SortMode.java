package unnamed;

/**
 * What a list is sorted by. The constant names are stored in the preferences, so they stay as
 * they are.
 */
public enum SortMode {
    SORTBY_DATEACCESS, SORTBY_DATEMODIYI, SORTBY_NAME, SORTBY_SIZE
}
