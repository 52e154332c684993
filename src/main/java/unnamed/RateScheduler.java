package unnamed;

/**
 * Spaces out a repeated prompt: the time it was last due is kept under a preference key.
 */
public class RateScheduler {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * True when at least the given number of days passed since the last time this returned true
     * for the key (always true the first time). A true result stores now as that time.
     */
    public static boolean isDue(String key, int days) {
        long now = System.currentTimeMillis();
        long last = PrefsHelper.getLong(key, 0L);
        if (now - last < days * DAY_MS) {
            return false;
        }
        PrefsHelper.putLong(key, now);
        return true;
    }
}
