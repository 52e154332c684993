/*
 * Content observer that calls Flag.notifyChanged on every change, whatever selfChange is.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class ChangeObserver extends ContentObserver {

    ChangeObserver(ContentOwner owner, Handler handler) {
        // Because the handler is null, onChange runs on the thread that delivers the notification.
        super((Handler)null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        Flag.notifyChanged();
    }
}
