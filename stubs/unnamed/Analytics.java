// Stand-in for the outside analytics service the full-screen viewer reports screen views to. It
// sends nothing off the device; each screen view is only written to the log.
package unnamed;

import android.util.Log;

/**
 * Screen-view reports of the media viewer.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    /**
     * Reports that a viewer page was shown.
     */
    public static void trackScreen() {
        Log.d(TAG, "screen_view");
    }
}
