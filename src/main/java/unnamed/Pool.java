package unnamed;

/**
 * A pool that hands out released objects again.
 */
interface Pool<T> {

    /**
     * Returns a pooled object, or null when the pool is empty.
     */
    T acquire();

    /**
     * Returns true if the object was kept.
     */
    boolean release(T instance);

    void releaseAll(T[] instances, int size);
}
