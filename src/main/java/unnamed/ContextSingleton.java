package unnamed;

import android.content.Context;

/**
 * One shared object per process, bound to the application context.
 */
public final class ContextSingleton {

    public static final Type INSTANCE = new Type();

    public final Context context;

    private ContextSingleton(Context context) {
        this.context = context;
    }

    /**
     * Creates the shared ContextSingleton on first use and returns it after that.
     */
    public static final class Type {
        private ContextSingleton instance;

        private Type() {
        }

        public synchronized ContextSingleton get(Context context) {
            if (instance == null) {
                instance = new ContextSingleton(context.getApplicationContext());
            }
            return instance;
        }
    }
}
