package unnamed;

import android.util.Log;

/**
 * Writes tagged log messages.
 */
public interface Logger {

    void log(String tag, String message);

    /**
     * Writes a warning to the Android log.
     */
    static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
