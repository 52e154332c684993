/*
 * Exposes a SettingsFlag from a provider built out of DefaultSettingsFactory through
 * Providers.fromFactory and Providers.doubleCheck, and isFeatureEnabled reads isEnabled from the
 * shared INSTANCE.
 */
package unnamed;

public final class SettingsHolder implements Provider<SettingsFlag> {
  private final Provider<SettingsFlag> provider;
  private static final SettingsHolder INSTANCE = new SettingsHolder();

  public static boolean isFeatureEnabled() {
    return INSTANCE.get().isEnabled();
  }

  public SettingsHolder() {
    this.provider = Providers.doubleCheck(
      Providers.fromFactory(
        new DefaultSettingsFactory()
      )
    );
  }

  @Override
  public final SettingsFlag get() {
    return this.provider.get();
  }
}
