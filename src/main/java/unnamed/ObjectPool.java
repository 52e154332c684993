/*
 * Recycles Poolable objects: acquire reuses a queued instance or calls create, while release keeps
 * at most twenty.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {
    private static final int DEFAULT_POOL_SIZE = 20;
    private final Queue<T> pool = Util.createQueue(DEFAULT_POOL_SIZE);

    public void release(T object){
        // Once twenty are held, further released objects are discarded.
        if (pool.size() < DEFAULT_POOL_SIZE){
            pool.offer(object);
        }
    }

    T acquire(){
        T object = pool.poll();
        if (object == null){
            object = create();
        }
        return object;
    }

    abstract T create();
}
