/*
 * Wraps the inflated media-list layout, whose root is a LinearLayout, and exposes its
 * RecyclerView. inflate builds the view tree and hands it to bind. bind looks the list up by ID
 * and throws when it is absent, so no binding can exist without its list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Binding for the layout of MediasActivity; the toolbar views are looked up by the activity
 * itself.
 */
public final class ActivityMediasBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerView;

    private ActivityMediasBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMediasBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false leaves the tree detached, so the caller must place
        // getRoot() on screen itself.
        return bind(inflater.inflate(R.layout.activity_medias, null, false));
    }

    public static ActivityMediasBinding bind(View rootView) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // getResourceName gives the full package:type/name form, so the message names the
            // exact layout ID that was absent.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ActivityMediasBinding((LinearLayout) rootView, recyclerView);
    }
}
