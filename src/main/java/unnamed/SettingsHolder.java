package unnamed;

public final class SettingsHolder implements Provider<Settings2> {
  private final Provider<Settings2> provider;
  private static final SettingsHolder INSTANCE = new SettingsHolder();

  /**
   * Reads the flag through the single shared instance, so each call goes through its provider.
   */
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
  public final Settings2 get() {
    return this.provider.get();
  }
}
