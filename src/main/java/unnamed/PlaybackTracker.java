package unnamed;

/**
 * Tracks whether the player runs without its screen (in the floating window), where the player
 * leaves the system bars alone.
 */
public class PlaybackTracker {
    public static final PlaybackTracker instance = new PlaybackTracker();

    private boolean suspended;
    private int startCount;

    public void notifyStarted() {
        startCount++;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public boolean isSuspended() {
        return suspended;
    }
}
