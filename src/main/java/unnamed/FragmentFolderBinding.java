/*
 * Gives typed access to the list and pull-to-refresh views of an inflated fragment_folder layout.
 * inflate creates the view unattached, adds it to the parent only when asked, then passes it to
 * bind. bind looks up each required child in turn and either builds the binding or throws, naming
 * the first view it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Binding for the folder fragment layout, which the video tab uses too. Every field except the
 * root is a required child view.
 */
public final class FragmentFolderBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    private FragmentFolderBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentFolderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent, which bind
        // needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFolderBinding bind(View rootView) {
        // id keeps the last ID looked up, so the error names the view that was absent: if
        // swipe_refresh is missing, the message shows R.id.swipe_refresh.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new FragmentFolderBinding((ConstraintLayout) rootView, recyclerView, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
