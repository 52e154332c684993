package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hand-off between the lists, the player and the floating window: the list to play, the index to
 * start at, and the pending requests each screen leaves for the next one.
 */
public class PlaybackState {
    /** The list the player plays; the lists fill it before they start the player. */
    public List<MediaItem> mediaItems = new ArrayList<>();
    /** Index in mediaItems to start at. */
    public int startPosition;
    /** Set when the player should be reopened and seek to savedPosition once. */
    public boolean seekPending;
    /** Position in ms the reopened player seeks to while seekPending is set. */
    public long savedPosition;
    /** Set when the next player should finish instead of playing its list. */
    public boolean finishPending;
    /** True while a floating window is up; the lists reopen the player on resume. */
    public boolean floatingRequested;
    /** Set when the user closed the floating window with its close button. */
    public boolean floatingClosed;
    /** The player activity that handed its list to the floating window. */
    public Activity activity;
}
