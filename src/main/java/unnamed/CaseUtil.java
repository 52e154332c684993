package unnamed;

import java.util.Locale;

/**
 * Case conversion that does not depend on the device locale.
 */
final class CaseUtil {

    private CaseUtil() {
    }

    static String lower(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
