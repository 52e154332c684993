/*
 * Exposes a boolean flag that defaults to false, built from a package-scoped FlagFactory;
 * isCleanupOnExit reads its current value through Flag.get on every call.
 */
package unnamed;

public final class SchedulerFlags implements SchedulerFlagSource {
    public static final Flag<Boolean> cleanupOnExitFlag = (new FlagFactory(FlagUris.ofPackage("com.google.android.gms.measurement"))).getBoolean("measurement.scheduler.task_thread.cleanup_on_exit", false);

    /**
     * Returns the current value of the cleanup-on-exit flag.
     */
    @Override
    public final boolean isCleanupOnExit() {
        return cleanupOnExitFlag.get().booleanValue();
    }
}
