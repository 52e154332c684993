package unnamed;

import android.net.Uri;

/**
 * Builds the content Uri under which a package's flags are kept.
 */
public final class FlagUris {

    private FlagUris() {
    }

    public static Uri ofPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
