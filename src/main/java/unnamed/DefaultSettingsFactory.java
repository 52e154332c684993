package unnamed;

/**
 * SettingsFlag whose answer comes from a measurement flag, read on each call.
 */
public final class DefaultSettingsFactory implements SettingsFlag {

    private final Flag<Boolean> enabledFlag =
            new FlagFactory(FlagUris.ofPackage("com.google.android.gms.measurement"))
                    .getBoolean("measurement.settings.enabled", false);

    @Override
    public boolean isEnabled() {
        return enabledFlag.get().booleanValue();
    }
}
