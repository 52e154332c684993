package unnamed;

/**
 * A block of a coroutine, run with a receiver and the continuation to finish with.
 */
public interface SuspendBlock<P1, P2, R> {

    R invoke(P1 receiver, P2 completion);
}
