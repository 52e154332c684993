/*
 * Holds typed references to the views of the playlist fragment layout. inflate creates the layout
 * and passes it to bind, which looks up seven child views by ID. The binding is built only after
 * every lookup returns a view, and the first missing view aborts with an exception naming its
 * resource. The instance cannot be changed after construction and exposes the layout root through
 * getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public final class FragmentPlaylistBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout btnCreatNew;

    public final ImageView pinIcon;

    public final RecyclerView playlistList;

    public final TextView playlistNameOnly;

    public final FrameLayout playlistImg;

    public final SwipeRefreshLayout swipeRefresh;

    public final ImageView thumbnail;

    private FragmentPlaylistBinding(ConstraintLayout rootView,
            LinearLayout btnCreatNew, ImageView pinIcon,
            RecyclerView playlistList, TextView playlistNameOnly,
            FrameLayout playlistImg, SwipeRefreshLayout swipeRefresh,
            ImageView thumbnail) {
        this.rootView = rootView;
        this.btnCreatNew = btnCreatNew;
        this.pinIcon = pinIcon;
        this.playlistList = playlistList;
        this.playlistNameOnly = playlistNameOnly;
        this.playlistImg = playlistImg;
        this.swipeRefresh = swipeRefresh;
        this.thumbnail = thumbnail;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPlaylistBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout parameters come from parent and the view is
        // added by hand below. When attachToParent is true, parent must be non-null, since addView
        // is called on it.
        View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPlaylistBinding bind(View rootView) {
        // Holds the ID of the lookup in progress, so when a check breaks out of the block below,
        // the ID still names the view that was not found.
        int id;
        // Each null check leaves this labeled block early and skips the constructor. The checks
        // run in a fixed order, so if several views are absent, only the first is reported.
        missingId: {
            id = R.id.btn_creat_new;
            LinearLayout btnCreatNew = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (btnCreatNew == null) {
                break missingId;
            }

            id = R.id.pin_icon;
            ImageView pinIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (pinIcon == null) {
                break missingId;
            }

            id = R.id.playlist_list;
            RecyclerView playlistList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (playlistList == null) {
                break missingId;
            }

            id = R.id.playlist_name_only;
            TextView playlistNameOnly = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (playlistNameOnly == null) {
                break missingId;
            }

            id = R.id.playlistimg;
            FrameLayout playlistImg = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (playlistImg == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view error.
            return new FragmentPlaylistBinding((ConstraintLayout) rootView, btnCreatNew, pinIcon,
                    playlistList, playlistNameOnly, playlistImg, swipeRefresh, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
