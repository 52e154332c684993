/*
 * Backs a RecyclerView of media items, shown as rows or as a grid of two or four columns, and lets
 * the user play them, multi-select them and act on them. A tap copies the whole list into
 * App.playbackState and opens PlayerActivity. A long press enters selection mode, and the host
 * activity's toolbar is then swapped for an edit menu whose actions work on the selected items.
 * Each row's own menu sends a one-item list through the same share, delete and playlist paths.
 * Deletion first stores the items and a completion callback in App.mediaDeleter. Playlist removal
 * runs on a worker thread and posts the list change back to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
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
 * Implements PopupTextProvider so the fast-scroll thumb can show getPopupText for the row under
 * it.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaItemHolder> implements PopupTextProvider {
    /**
     * The list object handed in is kept as is, not copied, so removals made through getItems()
     * change both what the caller holds and what is shown.
     */
    private List<MediaItem> items;
    /**
     * Fixed at construction; it picks the row or grid layout in onCreateViewHolder and turns on
     * grid width sizing.
     */
    private boolean listLayout;
    /**
     * While true, taps toggle an item's selection instead of starting playback, and each row hides
     * its menu bar.
     */
    public boolean selectionMode = false;
    /**
     * Only toggleSelectAll and clearSelection change this. Single taps that select or deselect
     * every item by hand leave it as it was.
     */
    private boolean allSelected = false;
    private Activity activity;
    /**
     * Picks the menus that offer removal from the playlist, both in each row's bar and in the
     * selection toolbar.
     */
    private boolean forPlaylist;

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards for the views to
     * change.
     */
    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    public MediaAdapter(List<MediaItem> items, Activity activity, boolean forPlaylist, boolean listlayout) {
        this.items = items;
        this.activity = activity;
        this.forPlaylist = forPlaylist;
        this.listLayout = listlayout;
    }

    @Override
    public MediaItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View view = listLayout ? inflater.inflate(R.layout.list_item_recording, parent, false) : inflater.inflate(R.layout.grid_item_recording, parent, false);

        MediaItemHolder vh = new MediaItemHolder(view);
        // Sizes are read when the holder is created, so each holder keeps the width it was given
        // then, even after a rotation.
        int parentWidth = parent.getWidth();

        int parentHeight = parent.getHeight();

        ViewGroup.LayoutParams lp = vh.itemView.getLayoutParams();

        // Grid cells take half the width in portrait and a quarter otherwise. Example: a 1080x1920
        // parent gives 540 px cells, and 1920x1080 gives 480 px. A square parent takes the quarter
        // branch.
        if (!listLayout) {
            if (parentHeight > parentWidth) {
                lp.width = (parentWidth) / 2;
            } else {
                lp.width = (parentWidth) / 4;
            }

        }
        return vh;
    }

    private void updateSdIcon(MediaItemHolder holder, MediaItem item) {
        if (item.onSdCard) {
            holder.sdIcon.setVisibility(View.VISIBLE);
        } else {
            holder.sdIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the list, then stores a callback in App.mediaDeleter for the deleter to run once
     * deletion is done. The callback drops the copied items from the live list, leaves selection
     * mode and refreshes the media cache: refreshData(false, true, true) under MainActivity,
     * refreshAll otherwise.
     */
    private void setDeleteAction(List<MediaItem> items) {
        List<MediaItem> pendingRemoval = new ArrayList<>(items);
        App.mediaDeleter.pendingCallback = new Runnable() {
            @Override
            public void run() {
                // Each item is removed with List.remove(Object), so matching follows MediaItem
                // equality. Items no longer in the list are skipped without error.
                for (MediaItem media : new ArrayList<>(pendingRemoval)) {
                    getItems().remove(media);
                }
                selectionMode = false;
                notifyDataSetChanged();
                // Runs after selectionMode is cleared, so the host rebuilds its normal toolbar.
                applySelectionMode();
                if (activity instanceof MainActivity) {
                    App.mediaCache.refreshData(false, true, true);
                } else {
                    App.mediaCache.refreshAll();
                }
            }
        };
    }

    /**
     * Flips allSelected and applies it to every item. Example: with 5 items the count reads "5/5"
     * after one call and "0/5" after the next. selectionMode is left unchanged, so selection mode
     * stays on even when nothing is selected.
     */
    private void toggleSelectAll() {
        allSelected = !allSelected;
        updateSelectIcon();

        for (MediaItem media : items) {
            media.setSelected(allSelected);
        }
        notifyDataSetChanged();
        updateCount();

    }

    /**
     * The rename dialog gets a callback that refreshes this item once the rename reports back.
     */
    private void renameItem(MediaItem item) {
        App.mediaRenamer.showRenameMediaDialog(activity, item, () -> onItemRenamed(item));
    }

    /**
     * In normal mode, playback gets a copy of the current list and this holder's adapter position
     * as the start index. Under MediasActivity it also records a play time for a playlist or a
     * last-played entry for a folder. In selection mode it only toggles the item.
     */
    private void onItemClick(MediaItemHolder holder, MediaItem item) {
        if (!selectionMode) {
            App.playbackState.mediaItems = new ArrayList<>(items);
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an adapter update
            // is still pending.
            App.playbackState.startPosition = holder.getAdapterPosition();
            if (activity instanceof MediasActivity) {
                if (((MediasActivity) activity).isPlayList) {
                    PlaybackRecords.recordPlayTimeAsync(((MediasActivity) activity).playListId);
                } else {
                    PlaybackRecords.recordLastPlayedAsync(((MediasActivity) activity).folderId);
                }
            }
            Intent intent = new Intent(activity, PlayerActivity.class);
            activity.startActivity(intent);
        } else {
            item.setSelected(!item.isSelected());
            // Deselecting the last selected item ends selection mode without a separate cancel
            // step.
            if (getSelectedItems().size() == 0) {
                selectionMode = false;
            }
            notifyDataSetChanged();
            // The per-host apply methods also rewrite the "selected/total" text, so the count
            // follows every toggle.
            applySelectionMode();

        }
    }

    /**
     * The rename callback is moved onto the UI thread before any views are touched.
     */
    private void onItemRenamed(MediaItem item) {
        UiUtils.runOnUiThread(activity, () -> showItemRenamed(item));
    }

    private void showItemRenamed(MediaItem item) {
        UiUtils.refreshMediaDetails(item, activity);
        notifyDataSetChanged();
        App.mediaRenamer.showRenameResult(true, activity);
        // Clears the renamer's pending state so a later rename starts fresh.
        App.mediaRenamer.pendingItem = null;
        App.mediaRenamer.pendingName = "";
    }

    /**
     * Completion callback for adding the toolbar selection to a playlist: shows a toast, then
     * refreshes the cache.
     */
    private void finishAddToPlaylist() {
        Toast toast = Toast.makeText(activity, activity.getText(R.string.add_to_playlist_finish), Toast.LENGTH_SHORT);
        toast.show();
        App.mediaCache.refreshData(false, false, true);
    }

    /**
     * Counts the selected items in a copy of the list and formats them against the full size.
     * Example: 2 selected of 7 gives "2/7".
     */
    private String getSelectionCountText() {
        List<MediaItem> items = new ArrayList<>(this.items);
        int count = 0;
        for (MediaItem audio : items) {
            if (audio.isSelected()) {
                count++;
            }
        }
        return count + "/" + this.items.size();
    }

    /**
     * Returns a new list in adapter order. It is empty when nothing is selected, and callers such
     * as shareItems handle that case.
     */
    private List<MediaItem> getSelectedItems() {
        List<MediaItem> selected = new ArrayList<>();
        for (MediaItem audio : new ArrayList<>(this.items)) {
            if (audio.isSelected()) {
                selected.add(audio);
            }
        }
        return selected;
    }

    /**
     * The whole bind runs inside one try. An exception leaves the holder partly bound instead of
     * crashing the list.
     */
    private void bindItem(MediaItemHolder holder, int position) {
        try {
            MediaItem audio = items.get(position);
            holder.itemView.setVisibility(View.VISIBLE);
            holder.thumbnailView.setPadding(0, 0, 0, 0);
            // Holders are recycled, so the menu is cleared before inflating; otherwise items would
            // pile up with each bind. The listener is set again for the same reason, to capture
            // this position's item.
            holder.itemBar.getMenu().clear();
            if (forPlaylist) {
                holder.itemBar.inflateMenu(R.menu.video_item_menu_forplaylist);
            } else {
                holder.itemBar.inflateMenu(R.menu.video_item_menu);
            }
            holder.itemBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Wraps the single item in a list so row actions reuse the list-based delete,
                    // share and playlist methods.
                    List<MediaItem> list = new ArrayList() {
                        {
                            add(audio);
                        }
                    };
                    switch (menuItem.getItemId()) {
                        case R.id.info:
                            UiUtils.showAlertDialog(activity, "", UiUtils.buildFileInfo(audio, activity), null, false, true);
                            break;
                        case R.id.deleteitem:
                            deleteItems(list);
                            break;
                        case R.id.add_to_playlist:
                            ActionDialog.showAddToPlaylistDialog(list, activity, () -> finishAddToPlaylist());
                            break;
                        case R.id.remove_from_playlist:
                            // Playlist removal runs on a new thread. The list change and the view
                            // refresh are posted back to the UI thread.
                            new Thread(() -> removeFromPlaylist(list, audio, holder)).start();
                            break;
                        case R.id.renameitem:
                            renameItem(audio);
                            break;
                        case R.id.shareitem:
                            shareItems(list);
                            break;
                    }
                    return true;
                }

                // Runs on the worker thread started from the menu and casts the host to
                // MediasActivity, so it needs that host.
                private void removeFromPlaylist(List list, MediaItem item, MediaItemHolder holder) {
                    PlaybackRecords.removePlaylistItems(list, ((MediasActivity) activity).playListId);
                    App.mediaCache.refreshData(false, false, true);
                    UiUtils.runOnUiThread(activity, () -> refreshAfterRemoval(item, holder));
                }

                private void refreshAfterRemoval(MediaItem item, MediaItemHolder holder) {
                    getItems().remove(item);
                    // The position is read when the posted runnable runs, after the item has left
                    // the list.
                    notifyItemRemoved(holder.getLayoutPosition());
                }

                // Shadows the adapter's method of the same name with the same effect, but
                // refreshes the cache before showing the toast.
                private void finishAddToPlaylist() {
                    App.mediaCache.refreshData(false, false, true);
                    Toast toast = Toast.makeText(activity, activity.getText(R.string.add_to_playlist_finish), Toast.LENGTH_SHORT);
                    toast.show();
                }

            });
            // Order matters here: the progress value must be stored on the item before bindDetails
            // reads it to show the progress bar.
            bindDuration(holder, audio);
            updateViewsForMode(holder, audio);
            updateSdIcon(holder, audio);
            audio.setProgress(App.listCache.getProgress(audio.getId(), audio.duration));
            // A thumbnail failure is caught on its own, so the click listeners and details below
            // are still bound.
            try {
                loadThumbnail(holder, position, audio);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(holder, audio);

                }
            });
            // A long press enters selection mode if it is off, then toggles this item through
            // onItemClick. An unselected item therefore ends up selected, and in selection mode a
            // long press acts like a tap. Returning true consumes the event so no click also
            // fires.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!selectionMode) {
                        selectionMode = true;
                        applySelectionMode();
                        updateViewsForMode(holder, audio);
                        notifyDataSetChanged();
                    }
                    onItemClick(holder, audio);
                    return true;
                }
            });
            bindDetails(holder, position, audio);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void shareSelected() {
        shareItems(getSelectedItems());
    }

    private void shareItems(List<MediaItem> items) {
        if (items == null || items.isEmpty()) {
            Toast.makeText(activity, R.string.please_select_media, Toast.LENGTH_LONG).show();
            return;
        }
        if (items.size() == 1) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (items.get(0).isVideo()) {
                intent.setDataAndType(items.get(0).getUri(), "video/*");
            } else {
                intent.setDataAndType(items.get(0).getUri(), "image/*");
            }
            intent.putExtra(Intent.EXTRA_STREAM, items.get(0).getUri());
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        } else {
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            for (MediaItem audio : items) {
                imageUris.add(audio.getUri());
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            shareIntent.setType("video/*");
            activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share)));
        }
    }

    private void deleteSelected() {
        deleteItems(getSelectedItems());
    }

    /**
     * Pending items and the completion callback are stored before any prompt appears, so either
     * path can finish the deletion. On API 30 and above a write-access request is made, and a
     * failure clears the pending list. Older versions show a confirmation dialog that calls
     * deleteAllPending.
     */
    private void deleteItems(List<MediaItem> items) {
        App.mediaDeleter.pendingItems = new ArrayList<>(items);
        setDeleteAction(new ArrayList<>(items));
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                // 111 is the request code of the delete request
                App.mediaDeleter.requestWriteAccess(App.mediaDeleter.pendingItems, activity, 111);
            } catch (Exception e) {
                App.mediaDeleter.pendingItems.clear();
            }
        } else {
            UiUtils.showWarningDialog(activity, "", activity.getString(R.string.conform_delete), () -> App.mediaDeleter.deleteAllPending(activity));
        }
    }

    /**
     * Casts the host unchecked; updateCount makes sure it is only reached with a MediasActivity.
     */
    private void updateMediasCount() {
        ((MediasActivity) activity).multiSelectView.setText(getSelectionCountText());
    }

    private void updateMainCount() {
        ((MainActivity) activity).multiSelectView.setText(getSelectionCountText());
    }

    /**
     * Adds the current selection to a playlist; the callback toasts and refreshes the cache.
     */
    private void showSelectedDialog() {
        Runnable finishCallback = () -> finishAddToPlaylist();
        ActionDialog.showAddToPlaylistDialog(getSelectedItems(), activity, finishCallback);
    }

    /**
     * When every item is selected, the toolbar button shows the select-none icon, so the next
     * press deselects all.
     */
    private void updateSelectIcon() {

        if (activity instanceof MainActivity) {
            if (allSelected) {
                ((MainActivity) activity).toolbar.getMenu().findItem(R.id.select_all_none).setIcon(R.drawable.ic_action_select_none);
            } else {
                ((MainActivity) activity).toolbar.getMenu().findItem(R.id.select_all_none).setIcon(R.drawable.ic_action_select_all);
            }
        } else if (activity instanceof MediasActivity) {
            if (allSelected) {
                ((MediasActivity) activity).toolbar.getMenu().findItem(R.id.select_all_none).setIcon(R.drawable.ic_action_select_none);
            } else {
                ((MediasActivity) activity).toolbar.getMenu().findItem(R.id.select_all_none).setIcon(R.drawable.ic_action_select_all);
            }
        }
    }

    /**
     * Hosts that are neither MainActivity nor MediasActivity get no toolbar changes.
     */
    private void applySelectionMode() {
        if (activity instanceof MainActivity) {
            applyMainSelectionMode(selectionMode);
        } else if (activity instanceof MediasActivity) {
            applyMediasSelectionMode(selectionMode);
        }
    }

    private void updateCount() {
        if (activity instanceof MainActivity) {
            updateMainCount();
        } else if (activity instanceof MediasActivity) {
            updateMediasCount();
        }

    }

    /**
     * In selection mode the row menu is hidden and exactly one of the selected and unselected
     * icons is shown. In normal mode both icons are hidden.
     */
    private void updateViewsForMode(MediaItemHolder holder, MediaItem audio) {
        if (selectionMode) {
            holder.itemBar.setVisibility(View.GONE);
            if (audio.isSelected()) {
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

    /**
     * Entering selection mode hides the title, shows the count, sets a back arrow that clears the
     * selection and calls initToolbar, and installs the edit menu. Leaving selection mode just
     * calls initToolbar.
     */
    private void applyMediasSelectionMode(boolean selectionMode) {
        if (selectionMode) {
            ((MediasActivity) activity).titleView.setVisibility(View.GONE);
            ((MediasActivity) activity).multiSelectView.setVisibility(View.VISIBLE);
            ((MediasActivity) activity).multiSelectView.setText(getSelectionCountText());
            ((MediasActivity) activity).toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left);
            ((MediasActivity) activity).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearSelection();
                    ((MediasActivity) activity).initToolbar();
                }
            });
            // Runs on every call while selection mode is on, replacing the toolbar menu and
            // listener each time.
            setupToolbar(((MediasActivity) activity).toolbar);
        } else {
            ((MediasActivity) activity).initToolbar();
        }
    }

    /**
     * For MainActivity the count is written into multiSelectView, and the back arrow rebuilds the
     * normal toolbar views.
     */
    private void applyMainSelectionMode(boolean selectionMode) {
        if (selectionMode) {
            ((MainActivity) activity).titleView.setVisibility(View.GONE);
            ((MainActivity) activity).multiSelectView.setVisibility(View.VISIBLE);
            ((MainActivity) activity).multiSelectView.setText(getSelectionCountText());
            ((MainActivity) activity).toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left);
            ((MainActivity) activity).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearSelection();
                    ((MainActivity) activity).bindToolbarViews();
                }
            });
            setupToolbar(((MainActivity) activity).toolbar);
        } else {
            ((MainActivity) activity).bindToolbarViews();
        }
    }

    /**
     * Clears the host toolbar's menu, inflates the edit menu for the playlist or the plain case,
     * and routes its items to the selection actions.
     */
    private void setupToolbar(Toolbar toolbar) {
        Toolbar.OnMenuItemClickListener clickListener = new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.select_all_none:
                        toggleSelectAll();
                        break;
                    case R.id.share:
                        shareSelected();
                        break;

                    case R.id.delete:
                        deleteSelected();
                        break;

                    case R.id.add_to_playlist:
                        showSelectedDialog();
                        break;
                    case R.id.remove_from_playlist:
                        // Playlist removal is started on a new thread, away from the UI thread.
                        new Thread(() -> deleteSelectedFromPlaylist()).start();
                        break;
                }
                return true;
            }

            // Runs on a background thread and needs a MediasActivity host. It reads the selection
            // before removing items, then posts the removal and the refresh to the UI thread.
            private void deleteSelectedFromPlaylist() {
                PlaybackRecords.removePlaylistItems(getSelectedItems(), ((MediasActivity) activity).playListId);
                App.mediaCache.refreshData(false, false, true);
                UiUtils.runOnUiThread(activity, () -> notifyChanged());
            }

            // Reads the selection again on the UI thread, so it removes the items that are still
            // flagged at that moment. This works as long as the flags did not change after the
            // worker thread started.
            private void notifyChanged() {
                for (MediaItem item : new ArrayList<>(getSelectedItems())) {
                    getItems().remove(item);
                }
                selectionMode = false;
                notifyDataSetChanged();
                applySelectionMode();
            }

        };
        toolbar.getMenu().clear();
        if (forPlaylist) {
            toolbar.inflateMenu(R.menu.media_edit_forplaylist);
        } else {
            toolbar.inflateMenu(R.menu.media_edit);
        }
        toolbar.setOnMenuItemClickListener(clickListener);
    }

    /**
     * Resets every item, both flags and the host toolbar in one pass.
     */
    public void clearSelection() {
        for (MediaItem media : items) {
            media.setSelected(false);
        }
        selectionMode = false;
        allSelected = false;
        notifyDataSetChanged();
        applySelectionMode();
    }

    private void loadThumbnail(final MediaItemHolder holder, final int position, final MediaItem item) {

        // A translucent white border is drawn in night mode, a translucent black one otherwise.
        String borderColor = UiUtils.isNightMode() ? "#1AFFFFFF" : "#1A000000";
        // Glide loads the item's Uri as a bitmap with a placeholder and the border transform.
        // Calling into() on the same ImageView cancels that holder's earlier request, so recycled
        // rows do not show stale thumbnails.
        Glide.with(holder.thumbnailView).asBitmap().placeholder(R.drawable.shape_folder_empty).apply(new RequestOptions().transform(new BorderTransform(activity, 6, borderColor, 1))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(item.getUri()).into(holder.thumbnailView);
    }

    /**
     * Only videos show a duration. The formatted text is cached on the item, and the view is
     * hidden when formatting yields an empty string.
     */
    private void bindDuration(MediaItemHolder holder, MediaItem item) {

        if (item.isVideo()) {
            item.durationText = UiUtils.formatDuration(item.duration);
            holder.durationView.setVisibility(View.VISIBLE);
            holder.durationView.setText(item.durationText);
            if (TextUtils.isEmpty(item.durationText)) {
                holder.durationView.setVisibility(View.GONE);
            } else {
                holder.durationView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.durationView.setVisibility(View.GONE);
        }

    }

    /**
     * Each optional view is skipped when it is null. The details line is the formatted size, three
     * spaces, then the date. When sorting by access date, the access time replaces dateText, and a
     * formatting failure keeps dateText.
     */
    private void bindDetails(MediaItemHolder holder, int position, MediaItem parseAudio) {
        if (parseAudio != null) {
            if (holder.nameView != null)
                holder.nameView.setText(parseAudio.getName());
            if (holder.detailsView != null) {
                String dateText = parseAudio.dateText;
                // A new SortPreferences is read on every bind, so a change in sort order shows on
                // the next bind.
                if (new SortPreferences().sortBy == SortMode.SORTBY_DATEACCESS) {
                    try {
                        dateText = UiUtils.formatDateValue(new Date((parseAudio.getDateAccessed())), "yyyy-MM-dd");
                    } catch (Exception e) {
                    }
                }
                String details = UiUtils.formatFileSize(parseAudio.getSize())
                        + "   " + dateText;
                holder.detailsView.setText(details);
            }
            if (holder.progressBar != null) {
                double progress = parseAudio.getProgress();
                // Progress is cut to an int, so 37.8 becomes 37. Zero or less leaves the bar
                // INVISIBLE, which keeps its layout space.
                if (progress > 0) {
                    holder.progressBar.setProgress((int) progress);
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(MediaItemHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Any exception, such as a null list, makes the adapter report 0 rows instead of failing.
     */
    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Popup text follows the current sort: a date for access or modified order, the first
     * character of the name, or the formatted size. Any other sort mode, or an exception such as
     * an empty name in substring(0, 1), gives "".
     */
    @Override
    public String getPopupText(int position) {
        try {
            MediaItem item = items.get(position);
            SortMode sortMode = new SortPreferences().sortBy;
            if (sortMode == SortMode.SORTBY_DATEACCESS) {
                return UiUtils.formatDateValue(new Date((item.getDateAccessed())), "yyyy-MM-dd");
            } else if (sortMode == SortMode.SORTBY_DATEMODIYI) {
                return item.dateText;
            } else if (sortMode == SortMode.SORTBY_NAME) {
                return item.getName().substring(0, 1);
            } else if (sortMode == SortMode.SORTBY_SIZE) {
                return UiUtils.formatFileSize(item.getSize());
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns the live list, not a copy. Callers that remove items through it must then notify the
     * adapter.
     */
    public List<MediaItem> getItems() {
        return items;
    }

}
