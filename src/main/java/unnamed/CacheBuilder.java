/*
 * Collects map settings and turns them into a concurrent map. Unset fields hold sentinels (-1 or
 * null), and the getters swap in defaults: capacity 16, concurrency 4, STRONG strength, and the
 * strength's own equivalence. `build` returns a plain ConcurrentHashMap unless a non-STRONG key
 * strength was set, in which case it hands the builder to CacheStore.create.
 */
package unnamed;

import com.google.common.base.Ascii;
import com.google.common.base.Equivalence;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.CheckForNull;

public final class CacheBuilder {
    /**
     * -1 means unset, so the getters and toString can tell a default from an explicit value.
     */
    int initialCapacity = -1;
    int concurrencyLevel = -1;
    @CheckForNull
    CacheStore.Strength keyStrength;
    @CheckForNull
    CacheStore.Strength valueStrength;
    @CheckForNull
    Equivalence<Object> keyEquivalence;
    /**
     * Any non-STRONG key strength sets this, which routes build to CacheStore.
     */
    boolean usesCustomMap;

    @CanIgnoreReturnValue
    public CacheBuilder weakKeys() {
        return setKeyStrength(CacheStore.Strength.WEAK);
    }

    /**
     * Key strength can be set once only; a second weakKeys call throws IllegalStateException, and
     * a null strength throws NullPointerException.
     */
    CacheBuilder setKeyStrength(CacheStore.Strength strength) {
        Preconditions.checkState(keyStrength == null, "Key strength was already set to %s", keyStrength);
        keyStrength = Preconditions.checkNotNull(strength);
        if (strength != CacheStore.Strength.STRONG) {
            usesCustomMap = true;
        }

        return this;
    }

    public <K, V> ConcurrentMap<K, V> build() {
        // With nothing set, this builds ConcurrentHashMap(16, 0.75F, 4).
        return !usesCustomMap ? new ConcurrentHashMap<>(getInitialCapacity(), 0.75F, getConcurrencyLevel()) : CacheStore.create(this);
    }

    CacheStore.Strength getKeyStrength() {
        return MoreObjects.firstNonNull(keyStrength, CacheStore.Strength.STRONG);
    }

    CacheStore.Strength getValueStrength() {
        return MoreObjects.firstNonNull(valueStrength, CacheStore.Strength.STRONG);
    }

    Equivalence<Object> getKeyEquivalence() {
        // An explicit equivalence wins; otherwise it follows the key strength, so weak keys get
        // WEAK's default equivalence.
        return MoreObjects.firstNonNull(keyEquivalence, getKeyStrength().defaultEquivalence());
    }

    int getInitialCapacity() {
        return initialCapacity == -1 ? 16 : initialCapacity;
    }

    int getConcurrencyLevel() {
        return concurrencyLevel == -1 ? 4 : concurrencyLevel;
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper s = MoreObjects.toStringHelper(this);
        // Only explicitly set fields are listed; keyEquivalence appears as a bare label, not its
        // value.
        if (initialCapacity != -1) {
            s.add("initialCapacity", initialCapacity);
        }

        if (concurrencyLevel != -1) {
            s.add("concurrencyLevel", concurrencyLevel);
        }

        if (keyStrength != null) {
            s.add("keyStrength", Ascii.toLowerCase(keyStrength.toString()));
        }

        if (valueStrength != null) {
            s.add("valueStrength",
                    Ascii.toLowerCase(valueStrength.toString()));
        }

        if (keyEquivalence != null) {
            s.addValue("keyEquivalence");
        }

        return s.toString();
    }
}
