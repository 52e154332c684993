/*
 * Returns the DefaultHandlers routes and routes a Uri with extras by passing itself to
 * RouteMatcher.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultUriHandler implements UriHandler {
    @Override
    public final Route[] getHandlers() {
        return DefaultHandlers.getHandlers();
    }

    @Override
    public Route[] route(Uri uri, Map extras) {
        return RouteMatcher.match(this, uri, extras);
    }
}
