/*
 * Exposes a boolean flag, default false, from the measurement package's flag source; isEnabled
 * returns its current value.
 */
package unnamed;

public final class ClickIdentifierFlags implements FlagSource {
    public static final Flag<Boolean> clickIdentifierFlag = new FlagFactory(FlagUris.ofPackage("com.google.android.gms.measurement")).getBoolean("measurement.client.click_identifier_control.dev", false);

    @Override
    public final boolean isEnabled() {
        return clickIdentifierFlag.get().booleanValue();
    }
}
