/*
 * Keeps references to a media list row's child views so an adapter can fill them without repeated
 * lookups. The constructor looks up the thumbnail directly, then runs each other lookup through
 * its own bind method wrapped in runSafely. A failing lookup, such as a view under that id with an
 * unexpected type, then only leaves its own field null and the rest still run. Fields for views a
 * layout lacks also stay null, so callers must check each before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class MediaItemHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnailView;
    public TextView durationView;
    public Toolbar itemBar;
    public ImageView pinIcon;
    public TextView nameView;
    public TextView detailsView;
    public TextView countView;
    public ImageView selectIcon;
    public ImageView unselectIcon;
    public TextView playlistNameView;
    public ProgressBar progressBar;
    public ImageView sdIcon;

    public MediaItemHolder(View view) {
        super(view);
        // Not wrapped in runSafely, so a view with this id that is not an ImageView throws out of
        // the constructor; a missing one just leaves the field null.
        thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
        MediaItemHolder holder = this;
        // Each view is optional in the layout, so lookups are done independently
        runSafely(() -> holder.bindDuration(view));
        runSafely(() -> holder.bindItemBar(view));
        runSafely(() -> holder.bindName(view));
        runSafely(() -> holder.bindDetails(view));
        runSafely(() -> holder.bindCount(view));
        runSafely(() -> holder.bindSelectIcon(view));
        runSafely(() -> holder.bindUnselectIcon(view));
        runSafely(() -> holder.bindPlaylistName(view));
        runSafely(() -> holder.bindProgressBar(view));
        runSafely(() -> holder.bindSdIcon(view));
        runSafely(() -> holder.bindPinIcon(view));
    }

    /**
     * Any Exception is dropped and the field keeps its default null; Errors still propagate.
     */
    private void runSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception ignored) {
        }
    }

    private void bindSdIcon(View view) {
        sdIcon = (ImageView) view.findViewById(R.id.sd_icon);
    }

    private void bindProgressBar(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.playingpos_progressbar);
    }

    private void bindPlaylistName(View view) {
        playlistNameView = (TextView) view.findViewById(R.id.playlist_name_only);
    }

    private void bindUnselectIcon(View view) {
        unselectIcon = (ImageView) view.findViewById(R.id.unselect_icon);
    }

    private void bindSelectIcon(View view) {
        selectIcon = (ImageView) view.findViewById(R.id.select_icon);
    }

    private void bindCount(View view) {
        countView = (TextView) view.findViewById(R.id.tv_count);
    }

    private void bindDetails(View view) {
        detailsView = (TextView) view.findViewById(R.id.details);
    }

    private void bindName(View view) {
        nameView = (TextView) view.findViewById(R.id.name);
    }

    private void bindPinIcon(View view) {
        pinIcon = (ImageView) view.findViewById(R.id.pin_icon);
    }

    private void bindItemBar(View view) {
        // The cast targets the androidx Toolbar, so a platform Toolbar under this id fails the
        // cast and leaves itemBar null.
        itemBar = (Toolbar) view.findViewById(R.id.itembar);
    }

    private void bindDuration(View view) {
        durationView = (TextView) view.findViewById(R.id.duration_tv);
    }
}
