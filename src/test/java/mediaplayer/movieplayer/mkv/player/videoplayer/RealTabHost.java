package mediaplayer.movieplayer.mkv.player.videoplayer;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code, as on a device: Robolectric's default shadows of it and its tab
 * specs keep the tabs in a list and never show or hide their content.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Lets a tab's spec build its own indicator and content, as on a device. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
