/*
 * Answers both StatusCheck questions from boolean flags of one shared FlagFactory, reading each
 * flag again on every call, with false as the default each flag is built with.
 */
package unnamed;

/**
 * StatusCheck whose answers come from two measurement flags, read on each call.
 */
public final class StatusCheckFactory implements StatusCheck {

    /**
     * Static, so every instance reads through the same factory.
     */
    private static final FlagFactory FLAGS =
            new FlagFactory(FlagUris.ofPackage("com.google.android.gms.measurement"));

    private final Flag<Boolean> readyFlag = FLAGS.getBoolean("measurement.status_check.ready", false);
    private final Flag<Boolean> doneFlag = FLAGS.getBoolean("measurement.status_check.done", false);

    @Override
    public boolean isReady() {
        return readyFlag.get().booleanValue();
    }

    @Override
    public boolean isDone() {
        return doneFlag.get().booleanValue();
    }
}
