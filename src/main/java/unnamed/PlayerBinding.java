/*
 * Inflates the player activity layout and looks up its three child views once, so callers reach
 * them through fields instead of repeated findViewById calls.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Binding for the player activity layout. Every field except the root is a required child view.
 */
public final class PlayerBinding {
    private final RelativeLayout rootView;

    public final View guideLayout;

    public final View guideButton;

    public final MediaListPlayer videoPlayer;

    /**
     * Private, so inflate is the only way to build one.
     */
    private PlayerBinding(RelativeLayout rootView, View guideLayout, View guideButton, MediaListPlayer videoPlayer) {
        this.rootView = rootView;
        this.guideLayout = guideLayout;
        this.guideButton = guideButton;
        this.videoPlayer = videoPlayer;
    }

    public View getRoot() {
        return rootView;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach getRoot() itself; the cast throws if
        // the layout root is not a RelativeLayout.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.activity_player, null, false);
        // No id is checked here; a view absent from the layout leaves its field null.
        return new PlayerBinding(root, root.findViewById(R.id.guideLayout), root.findViewById(R.id.guideButton),
                root.findViewById(R.id.videoPlayer));
    }
}
