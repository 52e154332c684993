package unnamed;

import android.content.Context;
import android.net.Uri;

import javax.annotation.Nullable;

public final class FlagFactory {
    final boolean allowRemote;
    final String defaultKey;
    final boolean gservicesEnabled;
    final boolean hasOverride;
    final String overridePrefix;
    final boolean readOnly;
    final String prefix = null;
    final Uri uri;

    /**
     * Only uri and override are kept. Every other argument is ignored, prefix stays null, and the
     * remaining fields are fixed to "" or false.
     */
    private FlagFactory(String prefix, Uri uri, String skipGservices, String defaultKey, boolean override,
                        boolean isPersistenceNeeded, boolean readOnly, boolean h,
                        @Nullable ContextPredicate<Context, Boolean> p) {
        this.uri = uri;
        this.overridePrefix = "";
        this.defaultKey = "";
        this.gservicesEnabled = override;
        this.hasOverride = false;
        this.allowRemote = false;
        this.readOnly = false;
    }

    public final Flag<Boolean> getBoolean(String flag1, boolean flag2) {
        return new BooleanFlag(this, flag1, Boolean.valueOf(flag2), true);
    }

    public final Flag<String> getString(String flag, String defaultVal) {
        return new StringFlag(this, flag, defaultVal, true);
    }

    public final Flag<Long> getLong(String flag, long defaultVal) {
        return new LongFlag(this, flag, Long.valueOf(defaultVal), true);
    }

    public final Flag<Double> getDouble(String flag1, double flag2) {
        return new DoubleFlag(this, flag1, Double.valueOf(flag2), true);
    }

    /**
     * Returns a factory with gservicesEnabled true. It throws only when an override prefix is set,
     * and this constructor always sets that prefix to "".
     */
    public final FlagFactory skipGservices() {
        boolean hasOverride = !this.overridePrefix.isEmpty();
        if (!hasOverride) {
            return new FlagFactory(null, this.uri, this.overridePrefix, this.defaultKey, true, false, false, false, null);
        }
        throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
    }

    /**
     * Factories built here start with gservicesEnabled false.
     */
    public FlagFactory(Uri uri) {
        this(null, uri, "", "", false, false, false, false, null);
    }
}
