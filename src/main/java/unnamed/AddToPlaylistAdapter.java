/*
 * Backs the add-to-playlist dialog's list, where each row shows a playlist's title, track count
 * and cover, or a special create-new row. Binding sets which views are visible, loads the cover
 * with Glide and attaches a click handler. Tapping a real playlist adds the items to it on a new
 * thread, and the toast, the dialog dismissal and onComplete are posted back to the UI thread.
 * Tapping the create-new row passes the same items, dialog and callback to PlaylistDialogs.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * Lists playlists for the add dialog; an entry whose isCreateNew() is true is the "create new" row,
 * not a real playlist.
 */
public class AddToPlaylistAdapter extends RecyclerView.Adapter<AddToPlaylistAdapter.PlaylistViewHolder>{

    /**
     * Runs on the UI thread once items are added, and is passed on when the create-new row opens
     * its own dialog.
     */
    public Runnable onComplete;
    private List<Playlist> playlists = new ArrayList<>();

    /**
     * The media items added to whichever playlist row is tapped.
     */
    private List<MediaItem> items ;
    private Activity activity;
    private AlertDialog dialog;

    public AddToPlaylistAdapter(List<Playlist> playlists, List<MediaItem> items, Activity activity ,AlertDialog d, Runnable onComplete ) {
        this.playlists = playlists;
        this.items = items;
        this.activity = activity;
        this.dialog = d;
        this.onComplete = onComplete;
    }

    /**
     * Both branches set every visibility because holders are recycled, so a holder last bound to
     * the create-new row would otherwise keep its name and size hidden.
     */
    private void updateEmptyState(PlaylistViewHolder holder, Playlist window) {
        if (window.isCreateNew()) {
            holder.nameView.setVisibility(View.GONE);
            holder.sizeView.setVisibility(View.GONE);
            holder.nameOnlyView.setVisibility(View.VISIBLE);

            holder.nameOnlyView.setText(R.string.creat_new);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.sizeView.setVisibility(View.VISIBLE);
            holder.nameOnlyView.setVisibility(View.GONE);
        }
    }
    private void loadCover(PlaylistViewHolder holder, final Playlist window) {
        // Border color is translucent white in night mode and translucent black otherwise, and
        // only real playlists use it.
        String color = UiUtils.isNightMode() ? "#1AFFFFFF" : "#1A000000";

        if(window.isCreateNew()){

            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_creat_playlist);
            // The create-new icon is tinted with the accent color and loaded without the border
            // transform.
            drawable.setTint(App.settingsCache.accentColor);


            Glide.with(activity).asBitmap().load(drawable)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.coverView);

        }

        else {
            // The first track's cover path is used when the playlist has tracks and that path is
            // not empty; otherwise the empty-folder drawable is bordered instead.
            if (window.getTracks() != null && window.getTracks().size() > 0
                    && !window.getTracks().get(0).getCoverPath().isEmpty()) {

                // frame(0L) asks Glide for the frame at time zero when the path points to a video.
                Glide.with(activity).asBitmap()
                        .placeholder(R.drawable.shape_folder_empty)
                        .apply(new RequestOptions().frame(0L).transform(new BorderTransform(activity, 8, color, 1)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .load(window.getTracks().get(0).getCoverPath())
                        .into(holder.coverView);
            } else {

                Glide.with(activity).asBitmap()
                        .apply(new RequestOptions().frame(0L).transform(new BorderTransform(activity , 8, color, 1)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .load(R.drawable.shape_folder_empty)
                        .into(holder.coverView);

            }
        }
    }

    @Override
    public int getItemCount() {
        // playlist size
        try {
            // A null list makes size() throw, and the catch then reports zero rows.
            return playlists.size();
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_add_to_playlist_item, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder , int position) {

        Playlist window = playlists.get(position);
        updateEmptyState(holder, window);
        loadCover(holder, window);

        // The size text is the track count, so 3 tracks show "3", and a null or empty track list
        // leaves it blank.
        holder.nameView.setText(window.getTitle());
        // set holder item count
        holder.sizeView.setText(window.getTracks()!= null && window.getTracks().size() >= 1 ? ""+window.getTracks().size() :"");


        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(window.isCreateNew()){
                    PlaylistDialogs.showAddToPlaylistDialog(activity, items , dialog, onComplete);
                }
                else {
                    // The add runs off the UI thread, and each UI step inside it is posted back
                    // through UiUtils.runOnUiThread.
                    new Thread(()-> {
                        addToPlaylist(window);
                    }).start();
                }
            }

            private void addToPlaylist(Playlist window) {
                // The toast and the dismissal are queued before the add starts, so the dialog can
                // close while items are still being added; onComplete is queued only after
                // addItems returns.
                UiUtils.runOnUiThread(activity, () -> showAddStarted());
                UiUtils.runOnUiThread(activity, () -> dismissDialog());

                PlaylistManager.addItems(window , items);

                UiUtils.runOnUiThread(activity, onComplete);
            }

            private void showAddStarted() {
                Toast.makeText(activity, activity.getString(R.string.add_started), Toast.LENGTH_SHORT).show();

            }

            private void dismissDialog() {
                dialog.dismiss();
            }
        });
    }


    /**
     * Holds the row's views, and root is the whole item view that receives the click listener.
     */
    public class PlaylistViewHolder extends RecyclerView.ViewHolder{

        TextView nameView;
        TextView sizeView;
        TextView nameOnlyView;
        ImageView coverView;
        View root;

        public PlaylistViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.playlist_name);
            sizeView = itemView.findViewById(R.id.playlist_size);
            nameOnlyView = itemView.findViewById(R.id.playlist_name_only);
            root = itemView;
            coverView = itemView.findViewById(R.id.playlistPic);
        }
    }
}
