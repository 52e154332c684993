package unnamed;

/**
 * A holder App creates at start; nothing is kept in it yet.
 */
public class FileCache {
}
