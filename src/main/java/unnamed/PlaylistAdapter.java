/*
 * Drives a grid of playlists in which an entry whose isCreateNew() is true acts as a create-new
 * tile. A tap opens a playlist. A long press turns on editMode, and while it is on, taps toggle
 * each entry's selected flag and the MainActivity toolbar shows a selection menu instead. Share,
 * delete and pin work runs on new threads and posts list changes and refreshes back to the UI
 * thread through UiUtils.runOnUiThread or runOnUiThread. The state they share is the playlists
 * list, editMode and each Playlist's selected flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MediasActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;
import me.zhanghai.android.fastscroll.PopupTextProvider;

/**
 * Adapter for the playlist grid. An entry whose isCreateNew() is true is the "create new" tile.
 * isSelected() marks an entry as selected while editMode is on.
 */
public  class PlaylistAdapter extends RecyclerView.Adapter<MediaItemHolder> implements PopupTextProvider {
    /**
     * Replaced whole by setPlaylists, updatePlaylists and setPlaylistsOf; readers on worker
     * threads loop over a copy of it.
     */
    private List<Playlist> playlists;
    private Activity activity;
    /**
     * Public so callers can read it; when true, item bars are hidden, selection icons shown and
     * taps toggle selection instead of opening.
     */
    public boolean editMode = false;
    /**
     * Handed to the create-playlist dialog when the create-new tile is tapped.
     */
    public Runnable onDone;
    private boolean busy = false;

    public PlaylistAdapter(List<Playlist> playlists, Activity activity, Runnable onDone) {
        this.playlists = playlists;
        this.activity = activity;
        this.onDone = onDone;
    }

    /**
     * The instanceof check is needed because toggleSelectionMode casts activity to MainActivity
     * without checking.
     */
    private void refreshToolbar() {
        if (activity instanceof MainActivity) {
        toggleSelectionMode(editMode);}
    }

    private void bindCover(MediaItemHolder holder, Playlist playlist) {
        // A translucent border colour that suits the theme, passed to BorderTransform for real
        // playlists.
        String color = UiUtils.isNightMode() ? "#1AFFFFFF" : "#1A000000";
        // The create tile gets a drawable tinted with the accent colour; a playlist whose first
        // track has a non-empty path shows a frame of that file; anything else shows the
        // empty-folder shape.
        if (playlist.isCreateNew()) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.ic_creat_playlist);
            drawable.setTint(App.settingsCache.accentColor);
            Glide.with(activity).asBitmap().load(drawable).into(holder.thumbnailView);
        } else if (playlist.getTracks() != null && playlist.getTracks().size() > 0 && !playlist.getTracks().get(0).getPath().isEmpty()) {
            // frame(0L) asks Glide for the frame at time zero, so a video path yields a still
            // image.
            Glide.with(activity).asBitmap().placeholder(R.drawable.shape_folder_empty).apply(new RequestOptions().frame(0L).transform(new BorderTransform(activity, 8, color, 1))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(playlist.getTracks().get(0).getPath()).into(holder.thumbnailView);
        } else {
            Glide.with(activity).asBitmap().apply(new RequestOptions().frame(0L).transform(new BorderTransform(activity, 8, color, 1))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(R.drawable.shape_folder_empty).into(holder.thumbnailView);
        }
    }

    /**
     * On true the title is swapped for a count such as "2/5", the back arrow clears the selection,
     * and the edit menu replaces the normal one; on false bindToolbarViews restores the normal
     * toolbar.
     */
    private void toggleSelectionMode(boolean editMode) {
        if (editMode) {
            ((MainActivity) activity).titleView.setVisibility(View.GONE);
            ((MainActivity) activity).multiSelectView.setVisibility(View.VISIBLE);
            ((MainActivity) activity).multiSelectView.setText(selectionCountText());
            ((MainActivity) activity).toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left);
            ((MainActivity) activity).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelection();
                    ((MainActivity) activity).bindToolbarViews();
                }
            });
            setupToolbarMenu(((MainActivity) activity).toolbar);
        } else {
            ((MainActivity) activity).bindToolbarViews();
        }
    }

    private void shareSelectedAsync() {
        new Thread(() -> shareSelected()).start();
    }

    /**
     * Gathers every track of the marked playlists into one flat list. The loop runs over a copy,
     * since this runs on a worker thread while the UI thread may change this.playlists.
     */
    private List<MediaItem> selectedMedia() {
        List<MediaItem> selected = new ArrayList<>();
        for (Playlist playlist : new ArrayList<>(playlists)) {
            if (playlist.isSelected())
                selected.addAll(playlist.getTracks());
        }
        return selected;
    }

    private void shareInBackground(Playlist playlist) {
        new Thread(() -> sharePlaylist(playlist)).start();
    }

    private void confirmDeleteSelected() {
        UiUtils.showWarningDialog(activity, activity.getString(R.string.delete_playlist), activity.getString(R.string.sure_delete_playlist), () -> removeSelectedAsync());
    }

    private void shareMedia(List<MediaItem> files) {
        if (files == null || files.isEmpty()) {
            Toast.makeText(activity, R.string.please_select_media, Toast.LENGTH_LONG).show();
            return;
        }
        Intent shareIntent;
        if (files.size() == 1) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            if (files.get(0).isVideo())
                shareIntent.setDataAndType(files.get(0).getUri(), "video/*");
            else
                shareIntent.setDataAndType(files.get(0).getUri(), "image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, files.get(0).getUri());
            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share)));
        } else {
            ArrayList<Uri> uriList = new ArrayList<>();
            for (MediaItem item : files) uriList.add(item.getUri());
            shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            shareIntent.setType("video/*");
            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share)));
        }
    }

    private void confirmDeletePlaylist(Playlist playlist) {
        UiUtils.showWarningDialog(activity, activity.getString(R.string.delete_playlist), activity.getString(R.string.sure_delete_playlist), () -> removePlaylistAsync(playlist));
    }

    private void setupToolbarMenu(Toolbar toolbar) {
        // Clearing first keeps repeated entries into edit mode from stacking duplicate menu items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.playlist_edit);

        // Must follow inflateMenu, since it looks up the pin and unpin items in the freshly
        // inflated menu.
        updatePinVisibility((MainActivity) activity);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_to_playlist:
                        addSelectedToPlaylist();
                        break;
                    case R.id.share:
                         shareSelectedAsync();
                        break;
                    case R.id.delete:
                        confirmDeleteSelected();
                        break;
                    case R.id.pin:
                        pinPlaylists(selectedPlaylists(), true);
                        break;
                    case R.id.unpin:
                        pinPlaylists(selectedPlaylists(), false);
                        break;
                }
                return true;
            }
        });
    }

    private void deletePlaylistRecords(List<Playlist> playlists) {
        PlaybackRecords.deletePlaylists(playlists);
    }

    /**
     * Exactly one of pin and unpin is shown on each item bar, chosen by the pinned flag.
     */
    private void updatePinMenu(MediaItemHolder holder, Playlist playlist) {
        if (!playlist.pinned) {
            holder.itemBar.getMenu().findItem(R.id.pin).setVisible(true);
            holder.itemBar.getMenu().findItem(R.id.unpin).setVisible(false);

        } else {
            holder.itemBar.getMenu().findItem(R.id.pin).setVisible(false);
            holder.itemBar.getMenu().findItem(R.id.unpin).setVisible(true);
        }
    }

    /**
     * Offers this playlist's tracks to the add-to-playlist dialog; when it finishes, the media
     * cache is refreshed and a toast is shown.
     */
    private void addMediaTo(Playlist playlist) {
        Runnable runnable = () -> notifyPlaylistAdded();
        ActionDialog.showAddToPlaylistDialog(playlist.getTracks(), activity, runnable);
    }

    /**
     * The create tile shows only its label. A real playlist shows details and count, and in edit
     * mode it swaps its item bar for a selected or unselected icon.
     */
    private void updateItemVisibility(MediaItemHolder holder, Playlist playlist) {
        if (playlist.isCreateNew()) {
            holder.itemBar.setVisibility(View.GONE);
            holder.detailsView.setVisibility(View.GONE);
            holder.countView.setVisibility(View.GONE);
            holder.playlistNameView.setVisibility(View.VISIBLE);
            holder.playlistNameView.setText(R.string.creat_new);
            holder.selectIcon.setVisibility(View.GONE);
            holder.unselectIcon.setVisibility(View.GONE);

        } else {
            holder.itemBar.setVisibility(View.VISIBLE);
            holder.detailsView.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.VISIBLE);
            holder.playlistNameView.setVisibility(View.GONE);
            if (editMode) {
                holder.itemBar.setVisibility(View.GONE);
                if (playlist.isSelected()) {
                    holder.selectIcon.setVisibility(View.VISIBLE);
                    holder.unselectIcon.setVisibility(View.GONE);
                } else {
                    holder.selectIcon.setVisibility(View.GONE);
                    holder.unselectIcon.setVisibility(View.VISIBLE);
                }
            } else {
                holder.itemBar.setVisibility(View.VISIBLE);
                holder.selectIcon.setVisibility(View.GONE);
                holder.unselectIcon.setVisibility(View.GONE);
            }
        }

    }

    /**
     * With no tracks across the selected playlists, for example two selected playlists that are
     * both empty, only a toast is shown and edit mode stays on.
     */
    private void addSelectedToPlaylist() {
        List<MediaItem> list = selectedMedia();
        if (list.size() > 0) {
            Runnable runnable = () -> finishEditing();
            ActionDialog.showAddToPlaylistDialog(list, activity, runnable);
        } else {
            Toast.makeText(activity, activity.getText(R.string.please_select_media), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from a worker thread. The list change and adapter notification are posted to the UI thread.
     */
    private void removePlaylists(List<Playlist> playlists) {
        // editMode is cleared here on the worker thread, while the removal from the list waits for
        // the posted task.
        editMode = false;
        UiUtils.runOnUiThread(activity, () -> refreshViewAfterDelete(playlists));
    }

    /**
     * Only hides items and never reshows them, so it relies on both being visible right after
     * inflation. Example: two selected playlists, both pinned, give countDisabled 0, so pin is
     * hidden and only unpin remains.
     */
    private void updatePinVisibility(MainActivity mainActivity) {
        MenuItem itemPin = mainActivity.toolbar.getMenu().findItem(R.id.pin);
        MenuItem itemUnPin = mainActivity.toolbar.getMenu().findItem(R.id.unpin);
        List<Playlist> playlists = selectedPlaylists();
        int countEnabled = 0;
        int countDisabled = 0;
        if (playlists != null) {
            for (Playlist playlist : playlists) {
                if (playlist.pinned)
                    countEnabled++;
                else
                    countDisabled++;
            }

        }
        if (countDisabled == 0)
            itemPin.setVisible(false);
        if (countEnabled == 0)
            itemUnPin.setVisible(false);
    }

    private void renamePlaylist(Playlist playlist) {
        App.mediaRenamer.showRenamePlaylistDialog(activity, playlist, () -> refreshViewOnDone());
    }

    /**
     * Returns quietly for a null or empty playlist; otherwise hands the player a copy of the
     * tracks starting at index 0.
     */
    private void playPlaylist(Playlist playlist) {
        if (playlist == null || playlist.getTracks() == null || playlist.getTracks().size() <= 0)
            return;
        App.playbackState.mediaItems = new ArrayList<>(playlist.getTracks());
        App.playbackState.startPosition = 0;
        Intent intent2 = new Intent(activity, PlayerActivity.class);
        activity.startActivity(intent2);
    }

    /**
     * Pinning always goes ahead for a non-empty list, while unpinning stops early when no playlist
     * in it is pinned. The save happens on a new thread in PlaylistSaveTask, with the loading
     * indicator shown until ScrollToPlaylistTask hides it.
     */
    private void pinPlaylists(List<Playlist> playlists, final boolean pinEnabled) {
        if (playlists == null || playlists.isEmpty())
            return;
        try {
            // Unpinning is skipped when none of the playlists is pinned
            if (!pinEnabled) {
                boolean pinAlready = true;
                for (Playlist playlist : playlists) {
                    if (playlist.pinned) {
                        pinAlready = false;
                        break;
                    }
                }
                if (pinAlready)
                    return;
            }
        } catch (Exception e) {

        }
        // Needs a MainActivity host; the cast throws otherwise.
        MainActivity activity = (MainActivity) this.activity;
        activity.setLoadingVisible(true);
        Thread thread = new Thread(new PlaylistSaveTask(this, playlists, pinEnabled, activity));
        thread.start();

    }

    /**
     * In edit mode the tap flips the selection. Example: if the last selected entry is deselected,
     * selectedPlaylists() is empty, so editMode turns off and the toolbar returns to normal.
     * Outside edit mode the create tile opens the create dialog, and other entries open
     * MediasActivity by id and are marked played.
     */
    private void onPlaylistClick(Playlist playlist) {
        if (editMode) {
            playlist.setSelected(!playlist.isSelected());
            if (selectedPlaylists().size() == 0)
                editMode = false;
            notifyDataSetChanged();
            refreshToolbar();
        } else if (playlist.isCreateNew()) {
            PlaylistDialogs.showCreatePlaylistDialog(activity, onDone);
        } else {
            final Intent intent = new Intent(activity, MediasActivity.class);
            intent.putExtra("isPlayList", true);
            intent.putExtra("playListId", playlist.getId());
            intent.putExtra("title", playlist.getTitle());
            activity.startActivity(intent);
            playlist.markPlayed();
        }
    }

    private void shareSelected() {
        List<MediaItem> medias = selectedMedia();
        UiUtils.runOnUiThread(activity, () -> shareMediaList(medias));
    }

    private void removeSelectedAsync() {
        new Thread(() -> removeSelectedPlaylists()).start();
    }

    /**
     * Runs on a worker thread; it collects the selected entries from a copy, deletes their
     * records, and then lets removePlaylists post the list change.
     */
    private void removeSelectedPlaylists() {
        List<Playlist> playlists = new ArrayList<>();
        for (Playlist playlist : new ArrayList<>(this.playlists)) {
            if (playlist.isSelected())
                playlists.add(playlist);
        }
        deletePlaylistRecords(playlists);
        removePlaylists(playlists);
    }

    private void removePlaylistAsync(Playlist playlist) {
        new Thread(() -> removePlaylist(playlist)).start();
    }

    /**
     * Wraps one playlist in a list so it follows the same delete path as a multi-selection.
     */
    private void removePlaylist(Playlist playlist) {
        List<Playlist> playlists = new ArrayList<>();
        playlists.add(playlist);
        deletePlaylistRecords(playlists);
        removePlaylists(playlists);
    }

    private void notifyPlaylistAdded() {
            App.mediaCache.refreshData(false, false, true);
            Toast.makeText(activity, activity.getText(R.string.add_to_playlist_finish), Toast.LENGTH_SHORT).show();
    }

    /**
     * The completion callback of the add-to-playlist dialog; it leaves edit mode, posts a redraw,
     * asks MainActivity to reload its playlists and shows a toast.
     */
    private void finishEditing() {
        editMode = false;
        UiUtils.runOnUiThread(activity, () -> refreshAfterAdd());
        if (activity instanceof  MainActivity)
            ((MainActivity) activity).reloadPlaylists();
        Toast.makeText(activity, activity.getText(R.string.add_to_playlist_finish), Toast.LENGTH_SHORT).show();
    }

    private void refreshViewOnDone() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).reloadPlaylists();
        }
    }

    private void refreshAfterAdd() {
        notifyDataSetChanged();
        refreshToolbar();
    }

    /**
     * Removes each entry from the live list by equals, then redraws; editMode was already cleared,
     * so the toolbar returns to normal.
     */
    private void refreshViewAfterDelete(List<Playlist> playlists) {
        for (Playlist playlist : new ArrayList<>(playlists)) {
            this.playlists.remove(playlist);
        }
        notifyDataSetChanged();
        refreshToolbar();
    }

    /**
     * Attaches the per-item menu listener; collections wraps this one playlist so pin and unpin
     * can reuse pinPlaylists.
     */
    private void bindItemMenu(final MediaItemHolder holder, final Playlist playlist) {
        holder.itemBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                List<Playlist> collections = new ArrayList<>();
                collections.add(playlist);

                switch (item.getItemId()) {
                    case R.id.rename:
                        renamePlaylist(playlist);
                        break;
                    case R.id.delete:
                        confirmDeletePlaylist(playlist);
                        break;
                    case R.id.add_to_playlist:
                        addMediaTo(playlist);
                        break;
                    case R.id.share:
                        shareInBackground(playlist);
                        break;
                    case R.id.play:
                        playPlaylist(playlist);
                        // Called after playPlaylist returns, so the playlist is marked played even
                        // when it had no tracks and nothing started.
                        playlist.markPlayed();
                        break;
                    case R.id.pin:
                        pinPlaylists(collections, true);
                        break;
                    case R.id.unpin:
                        pinPlaylists(collections, false);
                        break;
                }
                return true;
            }
        });

    }

    /**
     * Copies the tracks on the worker thread so the posted share works on a fixed list.
     */
    private void sharePlaylist(Playlist playlist) {
        List<MediaItem> medias = new ArrayList<>();
        medias.addAll(playlist.getTracks());
        UiUtils.runOnUiThread(activity, () -> shareMediaItems(medias));
    }

    private void shareMediaItems(List<MediaItem> medias) {
         shareMedia(medias);
    }

    private void shareMediaList(List<MediaItem> medias) {
         shareMedia(medias);
    }

    /**
     * The total counts every entry in the list, including a create-new tile if the list holds one;
     * for example two selected out of five entries gives "2/5".
     */
    private String selectionCountText() {
        int selectedCount = 0;
        for (Playlist f : new ArrayList<>(playlists)) {
            if (f.isSelected())
                selectedCount++;
        }
        return selectedCount + "/" + playlists.size();
    }

    /**
     * Loops over a copy so a list replaced or changed elsewhere cannot break the iteration.
     */
    private List<Playlist> selectedPlaylists() {
        List<Playlist> selected = new ArrayList<>();
        for (Playlist playlist : new ArrayList<>(playlists)) {
            if (playlist.isSelected())
                selected.add(playlist);
        }
        return selected;
    }


    /**
     * Unlike the helpers above, this loops over the live list, so it should be called on the UI
     * thread.
     */
    public  void clearSelection() {

        for (Playlist f : playlists) {
            f.setSelected(false);
        }
        editMode = false;
        notifyDataSetChanged();
        refreshToolbar();
    }

    // Used by the background pin task
    static void setPlaylistsOf(PlaylistAdapter adapter, List list) {
        adapter.playlists = list;
    }

    /**
     * Gives PlaylistSaveTask and ScrollToPlaylistTask access to the private list.
     */
    static List playlistsOf(PlaylistAdapter adapter) {
        return adapter.playlists;
    }

    /**
     * Swaps the list without notifying, so the caller must refresh the view itself.
     */
    public void setPlaylists(List<Playlist> playlists) {
        this.playlists = playlists;
    }
    public void updatePlaylists(List<Playlist> playlists) {
        this.playlists = playlists;
        notifyDataSetChanged();
    }

    /**
     * Sorts the current list in place by the default sort option before redrawing; a replaced list
     * from setPlaylistsOf is sorted here.
     */
    public void reloadPlaylists() {
        SortOptionsView options = new DefaultSortOption();
        ListSorter.sortItems(this.playlists, options.sortBy, options.sortOrder);
        updatePlaylists(this.playlists);
        notifyDataSetChanged();
    }

    @Override
    public MediaItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.playlist_item, parent, false);
        return new MediaItemHolder(view);

    }

    @Override
    public void onBindViewHolder(MediaItemHolder holder, int position) {
        try {
        final Playlist playlist = playlists.get(position);
        holder.itemView.setVisibility(View.VISIBLE);
        // Clearing before inflating keeps a recycled holder from piling up menu items.
        holder.itemBar.getMenu().clear();
        holder.itemBar.inflateMenu(R.menu.playlist_item);
        bindItemMenu(holder, playlist);
        updatePinMenu(holder, playlist);
        updateItemVisibility(holder, playlist);
        if ( holder.nameView != null) {

            holder.nameView.setText(playlist.getTitle());
        }
            if ( holder.detailsView != null) {
                Date modify = new Date(playlist.getAddTime());

                // The details line shows the add time unless the default sort is by date accessed,
                // in which case it shows the access date.
                if (new DefaultSortOption().sortBy == SortMode.SORTBY_DATEACCESS)
                    modify = new Date(playlist.getDateAccessed());
                try {
                    String modifyData = UiUtils.formatDateValue(modify, "yyyy-MM-dd");

                    holder.detailsView.setText(modifyData);
                } catch (Exception e) {

                }
            }
            if ( holder.countView != null) {
                int count = 0;
                // A null track list shows as 0.
                if (playlist.getTracks() != null)
                    count = playlist.getTracks().size();
                holder.countView.setText(count + "");
            }
            if (playlist.pinned) {
                holder.pinIcon.setVisibility(View.VISIBLE);
            } else {
                holder.pinIcon.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlaylistClick(playlist);
                }
            });

            // A first long press turns on edit mode and then falls through to onPlaylistClick, so
            // the pressed entry becomes selected at once; in edit mode a long press just toggles
            // like a tap.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!editMode) {
                        editMode = true;
                        refreshToolbar();
                        updateItemVisibility(holder, playlist);
                        notifyDataSetChanged();
                    }
                    onPlaylistClick(playlist);
                    return true;
                }
            });
            bindCover(holder, playlist);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of throwing.
        return playlists != null ? playlists.size() : 0;
    }

    @Override
    public String getPopupText(int i) {
        try {
            Playlist f = playlists.get(i);
            SortMode sortMode = new DefaultSortOption().sortBy;
            if (sortMode == SortMode.SORTBY_DATEACCESS)
                return UiUtils.formatDate(f.getDateAccessed(), "yyyy-MM-dd");
            else if (sortMode == SortMode.SORTBY_DATEMODIYI)
                return UiUtils.formatDate(f.getAddTime(), "yyyy-MM-dd");
            else if (sortMode == SortMode.SORTBY_NAME)
                return f.getTitle().substring(0, 1);
            else if (sortMode == SortMode.SORTBY_SIZE)
                return f.getTracks().size() + "";
        } catch (Exception e) {
        }
        return "";
    }

    public List<Playlist> getPlaylists() {
        return playlists;
    }
}
