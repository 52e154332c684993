package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Queues for object pools.
 */
final class Pools {

    private Pools() {
    }

    static <T> Queue<T> newQueue(int size) {
        return new ArrayDeque<>(size);
    }
}
