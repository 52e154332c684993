package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Gives the routes that can handle a Uri.
 */
public interface UriHandler {

    Route[] getHandlers();

    Route[] route(Uri uri, Map extras);
}
