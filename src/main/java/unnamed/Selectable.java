/*
 * Declares two boolean status queries, readiness and completion, for implementers.
 */
package unnamed;

public interface Selectable {
    boolean isReady();

    boolean isComplete();
}
