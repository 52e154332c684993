package unnamed;

import android.content.Context;
import android.net.Uri;

import javax.annotation.Nullable;

public final class FlagFactory {
    final boolean allowRemote;
    final String defaultKey;
    final boolean skipGservices;
    final boolean hasOverride;
    final String gservicesPrefix;
    final boolean readOnly;
    final String prefix = null;
    final Uri uri;

    /**
     * Only uri and skipGservices are kept. Every other argument is ignored, prefix stays null, and
     * the remaining fields are fixed to "" or false.
     */
    private FlagFactory(String prefix, Uri uri, String gservicesPrefix, String defaultKey, boolean skipGservices,
                        boolean isPersistenceNeeded, boolean readOnly, boolean h,
                        @Nullable ContextPredicate<Context, Boolean> p) {
        this.uri = uri;
        this.gservicesPrefix = "";
        this.defaultKey = "";
        this.skipGservices = skipGservices;
        this.hasOverride = false;
        this.allowRemote = false;
        this.readOnly = false;
    }

    public final Flag<Boolean> getBoolean(String name, boolean defaultValue) {
        return new BooleanFlag(this, name, Boolean.valueOf(defaultValue), true);
    }

    public final Flag<String> getString(String flag, String defaultVal) {
        return new StringFlag(this, flag, defaultVal, true);
    }

    public final Flag<Long> getLong(String flag, long defaultVal) {
        return new LongFlag(this, flag, Long.valueOf(defaultVal), true);
    }

    public final Flag<Double> getDouble(String name, double defaultValue) {
        return new DoubleFlag(this, name, Double.valueOf(defaultValue), true);
    }

    /**
     * Returns a factory with skipGservices true. It throws only when a GServices prefix is set,
     * and the constructor always sets that prefix to "".
     */
    public final FlagFactory skipGservices() {
        boolean hasGservicesPrefix = !this.gservicesPrefix.isEmpty();
        if (!hasGservicesPrefix) {
            return new FlagFactory(null, this.uri, this.gservicesPrefix, this.defaultKey, true, false, false, false, null);
        }
        throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
    }

    /**
     * Factories built here start with skipGservices false.
     */
    public FlagFactory(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }
}
