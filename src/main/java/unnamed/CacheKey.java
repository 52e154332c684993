package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Common values for cache keys.
 */
public interface CacheKey {

    /**
     * The charset key strings are written in.
     */
    Charset CHARSET = StandardCharsets.UTF_8;
}
