package unnamed;

/**
 * Builds Providers from single instances and wraps Providers so that they are asked only once.
 */
public final class Providers {

    private Providers() {
    }

    /**
     * Returns a Provider that asks delegate on the first get() only and then hands out that same
     * instance.
     */
    public static <T> Provider<T> doubleCheck(Provider<T> delegate) {
        return new DoubleCheck<>(delegate);
    }

    /**
     * Returns a Provider that always hands out the given instance.
     */
    @SuppressWarnings("unchecked")
    public static <T> Provider<T> fromFactory(T instance) {
        return new InstanceSupplier<>(instance);
    }

    private static final class DoubleCheck<T> implements Provider<T> {
        private Provider<T> delegate;
        private volatile T instance;

        DoubleCheck(Provider<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T get() {
            T result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = delegate.get();
                        instance = result;
                        // The delegate is no longer needed once its instance is kept.
                        delegate = null;
                    }
                }
            }
            return result;
        }
    }
}
