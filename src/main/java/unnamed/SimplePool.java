/*
 * Fixed-capacity stack of reusable objects. release pushes onto the top and acquire pops from it,
 * so the most recently released object is handed out first.
 */
package unnamed;

/**
 * An object pool handling a buffer of objects.
 */
class SimplePool<T> implements Pool<T> {

    /**
     * The buffer of pooled objects.
     */
    private final Object[] pool;

    private int size;

    SimplePool(final int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        // On an empty pool this returns null, leaving the caller to create an object. The vacated
        // slot is nulled so the pool no longer references the object.
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) pool[lastPooledIndex];
            pool[lastPooledIndex] = null;
            --size;
            return instance;
        }
        return null;
    }

    @Override
    public boolean release(final T instance) {
        // Returns false when the pool is full, and the object is not kept.
        if (size < pool.length) {
            pool[size] = instance;
            ++size;
            return true;
        }
        return false;
    }

    @Override
    public void releaseAll(final T[] instances, final int size) {
        // size is clamped to the array length, and objects beyond the free capacity are dropped
        // without any signal.
        final int count = size > instances.length ? instances.length : size;
        for (int i = 0; i < count; i++) {
            final T instance = instances[i];
            if (this.size < this.pool.length) {
                this.pool[this.size++] = instance;
            }
        }
    }
}
