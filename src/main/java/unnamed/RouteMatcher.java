package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Picks the routes for a Uri. The Uri and extras do not narrow the choice, so every route of the
 * handler is returned.
 */
final class RouteMatcher {

    private RouteMatcher() {
    }

    static Route[] match(UriHandler handler, Uri uri, Map extras) {
        return handler.getHandlers();
    }
}
