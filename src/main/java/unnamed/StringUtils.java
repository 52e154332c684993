package unnamed;

import java.util.Locale;

/**
 * String helpers that do not depend on the device locale.
 */
final class StringUtils {

    private StringUtils() {
    }

    static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
