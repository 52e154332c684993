package unnamed;

import com.google.common.base.Equivalence;
import com.google.common.collect.MapMaker;

import java.util.concurrent.ConcurrentMap;

/**
 * Builds the maps a CacheBuilder asks for when keys or values are not held strongly.
 */
final class CacheStore {

    private CacheStore() {
    }

    /**
     * How strongly a map holds its keys or values.
     */
    enum Strength {
        STRONG {
            @Override
            Equivalence<Object> defaultEquivalence() {
                return Equivalence.equals();
            }
        },
        WEAK {
            @Override
            Equivalence<Object> defaultEquivalence() {
                return Equivalence.identity();
            }
        };

        /**
         * Strong references compare by equals, weak references by identity.
         */
        abstract Equivalence<Object> defaultEquivalence();
    }

    static <K, V> ConcurrentMap<K, V> create(CacheBuilder builder) {
        MapMaker maker = new MapMaker()
                .initialCapacity(builder.getInitialCapacity())
                .concurrencyLevel(builder.getConcurrencyLevel());
        if (builder.getKeyStrength() == Strength.WEAK) {
            maker.weakKeys();
        }
        if (builder.getValueStrength() == Strength.WEAK) {
            maker.weakValues();
        }
        return maker.makeMap();
    }
}
