/*
 * Looks up each cell view once by id when the holder is created, so an adapter can bind data
 * straight to the public fields. The fields are set only in the constructor, from the view the
 * holder was built with.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Holds the views of one screenshot-screen cell. clickArea, titleView and sizeView are null in
 * layouts that do not have them.
 */
public class MediaViewHolder extends RecyclerView.ViewHolder {
    public View itemRoot;
    public View clickArea;
    public TextView titleView;
    public TextView sizeView;
    public TextView durationView;
    public View durationIcon;
    public View selectedOverlay;
    public View checkBox;
    public ImageView thumbnail;

    public MediaViewHolder(View view) {
        // findViewById searches the whole cell tree and returns null for any id the inflated
        // layout lacks, so a binder must check any field that a layout may omit before using it.
        super(view);
        itemRoot = view.findViewById(R.id.item_root);
        clickArea = view.findViewById(R.id.click_area);
        titleView = view.findViewById(R.id.title_tv);
        sizeView = view.findViewById(R.id.size_tv);
        durationView = view.findViewById(R.id.duration_tv);
        durationIcon = view.findViewById(R.id.duration_icon);
        selectedOverlay = view.findViewById(R.id.selected_overlay);
        checkBox = view.findViewById(R.id.check_box);
        thumbnail = view.findViewById(R.id.thumbnail);
    }
}
