package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Tells MediaStore Uris apart.
 */
final class MediaStoreUtil {

    private MediaStoreUtil() {
    }

    static boolean isMediaStoreUri(Uri uri) {
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }
}
