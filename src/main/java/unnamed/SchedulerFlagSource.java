package unnamed;

/**
 * Tells whether the scheduler's task thread cleans up on exit.
 */
public interface SchedulerFlagSource {

    boolean isCleanupOnExit();
}
