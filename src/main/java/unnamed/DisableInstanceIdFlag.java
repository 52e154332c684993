/*
 * Wraps a boolean flag, default false, from the measurement package as a Selectable: isReady
 * returns the flag's value, and isComplete always returns true.
 */
package unnamed;

public final class DisableInstanceIdFlag implements Selectable {
    public static final Flag<Boolean> disableInstanceIdFlag = new FlagFactory(FlagUris.ofPackage("com.google.android.gms.measurement")).getBoolean("measurement.integration.disable_firebase_instance_id", false);

    @Override
    public final boolean isReady() {
        return disableInstanceIdFlag.get().booleanValue();
    }

    @Override
    public final boolean isComplete() {
        return true;
    }
}
