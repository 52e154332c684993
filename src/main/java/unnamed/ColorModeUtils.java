/*
 * Writes the given mode into the configuration's colorMode field, changing that object in place.
 */
package unnamed;

import android.content.res.Configuration;

public final class ColorModeUtils {

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
