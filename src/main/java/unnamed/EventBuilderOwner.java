package unnamed;

/**
 * Read access to the fields of an event message, implemented by its builder.
 */
public interface EventBuilderOwner {
}
