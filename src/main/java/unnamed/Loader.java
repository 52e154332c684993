/*
 * Abstract BaseLoader subtype that adds no members of its own.
 */
package unnamed;

public abstract class Loader extends BaseLoader {
}
