/*
 * Routes every static query through one shared INSTANCE, whose delegate wraps a StatusCheckFactory
 * with Providers.doubleCheck; initialize calls isDone only for its effect, discards the result and
 * returns true.
 */
package unnamed;

public final class CachedFeatureFlags implements Provider<StatusCheck> {
  private final Provider<StatusCheck> delegate;

  private static final CachedFeatureFlags INSTANCE = new CachedFeatureFlags();

  public static boolean isFeatureEnabled() {
    return INSTANCE.get().isReady();
  }

  public static boolean initialize() {
    INSTANCE.get().isDone();
    return true;
  }

  public CachedFeatureFlags() {
    this.delegate = Providers.doubleCheck(Providers.fromFactory(new StatusCheckFactory()));
  }

  @Override
  public final StatusCheck get() {
    return delegate.get();
  }
}
