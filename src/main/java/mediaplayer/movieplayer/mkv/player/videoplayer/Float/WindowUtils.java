/*
 * Static helpers for the floating window: inflating a layout without a parent, checking the
 * permission to draw over other apps, and reading the default display's width and height through
 * WindowManager.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Float;

import android.content.Context;
import android.graphics.Point;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * With a null root the inflated view gets no layout params from a parent, so the caller must
     * supply them before adding it to a window.
     */
    static View inflateView(Context context, int layoutId) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return li.inflate(layoutId, null);
    }

    /**
     * Shared by both getters and measured again on each call, so a rotation is seen.
     */
    private static Point displaySize;

    /**
     * Settings.canDrawOverlays is available from API level 23.
     */
    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

    static int getScreenWidth(Context context) {
        if (displaySize == null) {
            displaySize = new Point();
        }
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // getSize overwrites the shared Point on every call, so each getter returns the size as it
        // is now, for example after a rotation.
        display.getSize(displaySize);
        return displaySize.x;
    }

    static int getScreenHeight(Context context) {
        if (displaySize == null) {
            displaySize = new Point();
        }
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getSize(displaySize);
        return displaySize.y;
    }
}
