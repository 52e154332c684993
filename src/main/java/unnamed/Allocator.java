package unnamed;

/**
 * Hands out the memory that loaded media is buffered in.
 */
public interface Allocator {
}
