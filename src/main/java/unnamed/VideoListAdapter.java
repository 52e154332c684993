/*
 * Shows the media player's playlist as RecyclerView rows and lets a tap jump to an entry. The
 * adapter shares the player's progressRecords list and reads its currentIndex to highlight the
 * playing row. A tap calls playIndex and dismisses the dialog given to the constructor, if there
 * is one. Each bind also refreshes the item's progress from App.listCache and loads a bordered
 * video-frame thumbnail with Glide.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.MediaListPlayer.MediaListPlayer;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class VideoListAdapter extends RecyclerView.Adapter<VideoViewHolder> {
    PlayerActivity activity;
    AlertDialog dialog;
    MediaListPlayer mediaListPlayer;
    List<MediaItem> videos = new ArrayList<>();

    public VideoListAdapter(MediaListPlayer mediaListPlayer, PlayerActivity playerActivity, AlertDialog alertDialog) {
        this.mediaListPlayer = mediaListPlayer;
        // This assigns the player's own list, not a copy, so item count and contents follow that
        // list; the RecyclerView still has to be notified of changes.
        this.videos = mediaListPlayer.progressRecords;
        this.activity = playerActivity;
        this.dialog = alertDialog;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder videoViewHolder, int i) {
        // Any exception while binding is printed and leaves that row partly bound instead of
        // stopping the list.
        try {
            final MediaItem mediaItem = this.videos.get(i);
            // Rows are recycled, so visibility, padding, colour and listener are set again on
            // every bind.
            videoViewHolder.itemView.setVisibility(View.VISIBLE);
            videoViewHolder.thumbnail.setPadding(0, 0, 0, 0);
            bindDuration(videoViewHolder, mediaItem);
            videoViewHolder.titleView.setText(mediaItem.getName());
            if (i == this.mediaListPlayer.currentIndex) {
                videoViewHolder.titleView.setTextColor(App.settingsCache.accentColor);
            } else {
                // Only the row at currentIndex gets the highlight colour.
                videoViewHolder.titleView.setTextColor(Color.WHITE);
            }
            setCheckVisibility(videoViewHolder, mediaItem);
            // Writes the progress looked up by id and duration back into the shared MediaItem.
            mediaItem.setProgress(App.listCache.getProgress(mediaItem.getId(), mediaItem.duration));
            try {
                // Thumbnail errors are caught on their own so the click listener below is still
                // attached.
                loadThumbnail(videoViewHolder, mediaItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
            videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the holder's current adapter position rather than the bound index,
                    // which can be stale after rows move.
                    VideoListAdapter.this.mediaListPlayer.playIndex(videoViewHolder.getAdapterPosition());
                    Dialog dialog = VideoListAdapter.this.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCheckVisibility(VideoViewHolder videoViewHolder, MediaItem mediaItem) {
        if (mediaItem.showCheck) {
            videoViewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            videoViewHolder.checkView.setVisibility(View.GONE);
        }
    }

    private void loadThumbnail(VideoViewHolder videoViewHolder, MediaItem mediaItem) {
        // The border colour depends on night mode and is passed, with the widths used here, to
        // BorderTransform.
        String borderColor = UiUtils.isNightMode() ? "#1AFFFFFF" : "#1A000000";
        Glide.with(videoViewHolder.thumbnail)
                .asBitmap().placeholder(R.drawable.shape_folder_empty)
                .apply(new RequestOptions().frame(0L)
                        .transform(new BorderTransform(this.activity, 6, borderColor, 1)))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .load(mediaItem.getPath())
                .into(videoViewHolder.thumbnail);
    }

    private void bindDuration(VideoViewHolder videoViewHolder, MediaItem mediaItem) {
        if (mediaItem.isVideo()) {
            long duration = mediaItem.duration;
            // A duration of 0 gives empty text, which hides the duration view below. Items that
            // are not videos always hide it.
            if (duration != 0) {
                mediaItem.durationText = UiUtils.formatDuration(duration);
            } else {
                mediaItem.durationText = "";
            }
            videoViewHolder.durationView.setVisibility(View.VISIBLE);
            videoViewHolder.durationView.setText(mediaItem.durationText);
            if (TextUtils.isEmpty(mediaItem.durationText)) {
                videoViewHolder.durationView.setVisibility(View.GONE);
            } else {
                videoViewHolder.durationView.setVisibility(View.VISIBLE);
            }
        } else {
            videoViewHolder.durationView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared progressRecords list, so it matches whatever that list holds at the
        // moment.
        return this.videos.size();
    }
}
