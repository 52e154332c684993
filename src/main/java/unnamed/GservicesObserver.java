package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Marks the GservicesCache as changed whenever the gservices content changes.
 */
final class GservicesObserver extends ContentObserver {

    GservicesObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        GservicesCache.changed.set(true);
    }
}
