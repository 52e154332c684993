package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.CheckForNull;

public final class CacheBuilder {
    /**
     * -1 marks a value as unset, and the getters then substitute 16 and 4.
     */
    int initialCapacity = -1;
    int concurrencyLevel = -1;
    @CheckForNull
    CacheStore.Strength keyStrength;
    @CheckForNull
    CacheStore.Strength valueStrength;
    @CheckForNull
    KeyMatcher<Object> keyEquivalence;
    boolean usesCustomMap;

    @CanIgnoreReturnValue
    public CacheBuilder weakKeys() {
        return setKeyStrength(CacheStore.Strength.WEAK);
    }

    CacheBuilder setKeyStrength(CacheStore.Strength strength) {
        // Key strength may be set only once; a second call fails, and the message shows the
        // earlier value.
        Checks.require(keyStrength == null, "Key strength was already set to %s", keyStrength);
        keyStrength = Checks.nonNull(strength);
        // Any strength other than STRONG sends build() to CacheStore; only STRONG keeps the plain
        // map.
        if (strength != CacheStore.Strength.STRONG) {
            usesCustomMap = true;
        }

        return this;
    }

    public <K, V> ConcurrentMap<K, V> build() {
        // A fresh builder yields new ConcurrentHashMap(16, 0.75F, 4).
        return !usesCustomMap ? new ConcurrentHashMap<>(getInitialCapacity(), 0.75F, getConcurrencyLevel()) : CacheStore.create(this);
    }

    CacheStore.Strength getKeyStrength() {
        return Defaults.firstNonNull(keyStrength, CacheStore.Strength.STRONG);
    }

    CacheStore.Strength getValueStrength() {
        return Defaults.firstNonNull(valueStrength, CacheStore.Strength.STRONG);
    }

    KeyMatcher<Object> getKeyEquivalence() {
        // When no equivalence is set, it follows the default of the key strength, so weak keys get
        // their own default.
        return Defaults.firstNonNull(keyEquivalence, getKeyStrength().defaultEquivalence());
    }

    int getInitialCapacity() {
        return initialCapacity == -1 ? 16 : initialCapacity;
    }

    int getConcurrencyLevel() {
        return concurrencyLevel == -1 ? 4 : concurrencyLevel;
    }

    @Override
    public String toString() {
        Defaults.Describer s = Defaults.describe(this);
        // Lists only fields set explicitly, so a fresh builder shows none. For keyEquivalence only
        // the name is shown.
        if (initialCapacity != -1) {
            s.add("initialCapacity", initialCapacity);
        }

        if (concurrencyLevel != -1) {
            s.add("concurrencyLevel", concurrencyLevel);
        }

        if (keyStrength != null) {
            s.add("keyStrength", CaseUtil.lower(keyStrength.toString()));
        }

        if (valueStrength != null) {
            s.add("valueStrength",
                    CaseUtil.lower(valueStrength.toString()));
        }

        if (keyEquivalence != null) {
            s.addValue("keyEquivalence");
        }

        return s.toString();
    }
}
