/*
 * Declares two boolean queries for implementers: whether ready and whether done.
 */
package unnamed;

public interface StatusCheck {

    boolean isReady();

    boolean isDone();
}
