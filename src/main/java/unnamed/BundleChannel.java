/*
 * Declares sending a Bundle to a recipient, and registering listeners that receive an int code
 * plus Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleChannel {
    void sendMessage(String to, String what, Bundle bundle);

    ChannelHandle registerListener(String what, BundleListener bundleListener);

    interface BundleListener {
        void onResult(int code, Bundle data);
    }

    interface ChannelHandle {
    }
}
