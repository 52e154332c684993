package unnamed;

/**
 * Makes the type adapter for one type.
 */
public interface TypeAdapterFactory {
}
