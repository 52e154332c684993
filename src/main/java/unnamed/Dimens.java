package unnamed;

import android.content.res.Resources;

/**
 * Dimension conversion.
 */
final class Dimens {

    private Dimens() {
    }

    /**
     * Converts a size in dp to pixels for the screen's density.
     */
    static float toDp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
