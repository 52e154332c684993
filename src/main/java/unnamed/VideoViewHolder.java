/*
 * Looks up the row's thumbnail, title, duration and check views once, when the holder is created,
 * so each row can be bound without searching its view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Row of the player's "up next" list.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView durationView;
    public final View checkView;

    public VideoViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id missing from the row layout, and the field is then
        // null.
        thumbnail = itemView.findViewById(R.id.thumbnail);
        titleView = itemView.findViewById(R.id.title_tv);
        durationView = itemView.findViewById(R.id.duration_tv);
        checkView = itemView.findViewById(R.id.check_icon);
    }
}
