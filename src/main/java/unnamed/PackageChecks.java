package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

/**
 * Checks on how this app was installed, as the device reports it.
 */
public class PackageChecks {

    private static final String STORE_PACKAGE = "com.android.vending";

    /**
     * True when the device reports the store app as the installer of this app.
     */
    public static boolean isInstalledFromStore() {
        return STORE_PACKAGE.equals(getInstallerPackage(App.getContext()));
    }

    /**
     * True when the store page must not be opened from here: the app did not come from the store.
     */
    public static boolean isRestricted(Activity activity) {
        return !isInstalledFromStore();
    }

    /**
     * The installer package name, or null when the device reports none.
     */
    private static String getInstallerPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return pm.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            }
            return pm.getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }
}
