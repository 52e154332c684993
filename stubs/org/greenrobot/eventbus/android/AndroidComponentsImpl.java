// Stand-in for org.greenrobot.eventbus.android.AndroidComponentsImpl (EventBus 3.3's Android
// components): the components EventBus uses on Android.
package org.greenrobot.eventbus.android;

import unnamed.EventComponent;
import unnamed.NoopCallback;
import unnamed.TaggedPoster;

/**
 * The Android event components: a poster tagged "EventBus" and a main-thread callback.
 */
public class AndroidComponentsImpl extends EventComponent {

    public AndroidComponentsImpl() {
        super(new TaggedPoster("EventBus"), new NoopCallback());
    }
}
