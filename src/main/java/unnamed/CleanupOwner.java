package unnamed;

/**
 * Holds a cleaner and the lock under which it is released.
 */
public final class CleanupOwner {

    /**
     * Frees what its owner holds.
     */
    public interface Cleaner {
        void release();
    }

    private final Object lock = new Object();
    private final Cleaner cleaner;

    public CleanupOwner(Cleaner cleaner) {
        this.cleaner = cleaner;
    }

    public static Object getLock(CleanupOwner owner) {
        return owner.lock;
    }

    public static Cleaner getCleaner(CleanupOwner owner) {
        return owner.cleaner;
    }
}
