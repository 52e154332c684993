/*
 * Caches the ImageView with id img from a RecyclerView row so an adapter can set images without
 * looking it up each bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ThumbnailHolder(View itemView) {
        super(itemView);

        this.imageView = itemView.findViewById(R.id.img);
    }
}
