package unnamed;

import android.util.Log;

/**
 * Debug log of the player views.
 */
public class DebugLog {
    private static final String TAG = "GSYVideoPlayer";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
