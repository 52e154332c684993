/*
 * Sends the user to the system overlay-permission screen and runs a stored action once they return
 * with the permission granted. The activity must forward its onActivityResult to
 * handleActivityResult, which matches the request code and checks the permission again.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import mediaplayer.movieplayer.mkv.player.videoplayer.Float.WindowUtils;

/**
 * The draw-over-other-apps permission the floating window needs.
 */
public class OverlayPermission {
    private static final int REQUEST_OVERLAY = 7000;
    /**
     * Holds one action at a time; a second request replaces the first.
     */
    private static Runnable pendingAction;

    public static boolean hasOverlayPermission(Activity activity) {
        return WindowUtils.canDrawOverlays(activity);
    }

    /** Opens the system setting; onGranted runs when the user comes back with the permission. */
    public static void requestOverlayPermission(Activity activity, Runnable onGranted) {
        pendingAction = onGranted;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        // The result arrives in the activity's onActivityResult under this request code.
        activity.startActivityForResult(intent, REQUEST_OVERLAY);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        if (requestCode != REQUEST_OVERLAY) return;
        Runnable action = pendingAction;
        // Cleared before running, so each stored action runs at most once, and not at all if the
        // permission is still missing.
        pendingAction = null;
        if (action != null && hasOverlayPermission(activity)) action.run();
    }
}
