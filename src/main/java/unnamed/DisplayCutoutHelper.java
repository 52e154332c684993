/*
 * Writes a display cutout mode straight into window layout params.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutHelper {
    public static void setCutoutMode(WindowManager.LayoutParams p, int mode) {
        p.layoutInDisplayCutoutMode = mode;
    }
}
