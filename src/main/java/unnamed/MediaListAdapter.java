/*
 * Shows a private copy of media items as thumbnails in a square grid, a vertical list or a
 * horizontal strip. A tap opens the item's detail, and a long press starts multi-select. Selection
 * mode lives either in this adapter's own editMode or, when a DateGroupAdapter is set in
 * folderFragment, in that group adapter, so most methods branch on folderFragment being null.
 * Entering selection mode swaps the toolbar menu to one whose items delete through
 * App.mediaDeleter on a worker thread, share through a chooser, or toggle select-all. The toolbar,
 * title, file list and processing flag all come from the ScreenShotActivity given to the
 * constructor.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class MediaListAdapter extends RecyclerView.Adapter<MediaViewHolder> {
    /**
     * A copy of the caller's list, so removals after a delete change only this adapter. The
     * selected flags live on the shared MediaItem objects, which is why activity.files can see
     * them too.
     */
    private List<MediaItem> mediaItems;
    /**
     * Together with isVerticalList this picks the row layout: grid plus vertical gives the list
     * row, grid alone gives a square cell, and non-grid gives the horizontal row whatever
     * isVerticalList says.
     */
    private boolean isGridLayout;
    public boolean isVerticalList;
    private ScreenShotActivity activity;
    /**
     * Read once in the constructor, so later changes to mediaColumns do not reach an existing
     * adapter. It must be non-zero for square grid cells, because the cell size is divided by it.
     */
    private int columnCount;
    /**
     * A floor for the width used to size grid cells, for when the parent has not been laid out and
     * reports a width of 0.
     */
    public int minItemWidth = 0;

    /**
     * When true, the size line shows altDateLabel instead of dateText.
     */
    private boolean useAlternateText = false;

    /**
     * Only read when folderFragment is null; otherwise isEditMode reads the group adapter's flag.
     */
    public boolean editMode = false; // Chế độ chỉnh sửa (chọn nhiều item)

    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Tùy theo loại layout, inflate view tương ứng
        if (isGridLayout) {
            if (isVerticalList) {
                view = inflater.inflate(R.layout.media_item_for_ver_list, parent, false);
            } else {
                view = inflater.inflate(R.layout.media_item_for_grid, parent, false);
            }
        } else {
            view = inflater.inflate(R.layout.media_item_for_horizontal, parent, false);
        }

        // Tạo view holder
        MediaViewHolder viewHolder = new MediaViewHolder(view);

        // Lấy chiều rộng lớn nhất giữa cha và minItemWidth
        int biggerWidth = Math.max(parent.getWidth(), minItemWidth);

        // Điều chỉnh kích thước item nếu là grid và không phải vertical list
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Only square grid cells are forced to a size; list and horizontal rows keep the size from
        // their layout.
        if (!isVerticalList && isGridLayout) {
            layoutParams.height = biggerWidth / columnCount;
            layoutParams.width = biggerWidth / columnCount;
        }

        return viewHolder;
    }

    public MediaListAdapter(DateGroupAdapter groupAdapter, List<MediaItem> items, ScreenShotActivity activity, boolean gridLayout, boolean verticalList) {
        this.folderFragment = groupAdapter;
        this.isGridLayout = gridLayout;
        this.isVerticalList = verticalList;
        // A copy is taken, so later changes to the caller's list do not show here until a new
        // adapter is built.
        this.mediaItems = new ArrayList<>(items);  // Khởi tạo với danh sách từ items
        this.activity = activity;

        // Kiểm tra nếu activity là ScreenShotActivity, thì lấy số cột lưới từ thuộc tính mediaColumns
        if (activity instanceof ScreenShotActivity) {
            ScreenShotActivity mediaActivity = (ScreenShotActivity) activity;
            this.columnCount = mediaActivity.mediaColumns;
        }
    }

    /**
     * Binding order: duration, selection overlay, thumbnail, then listeners and text. A thumbnail
     * failure is swallowed on its own, so the listeners are still attached. Any other failure
     * aborts the rest of the bind and is only printed.
     */
    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            MediaItem mediaItem = mediaItems.get(position);
            holder.itemView.setVisibility(View.VISIBLE);
            bindDuration(holder, mediaItem);
            bindSelectionState(holder, mediaItem);

            try {
                bindThumbnail(holder, position, mediaItem);
            } catch (Exception ignored) {
            }

            // Tap listeners capture the bind-time position. The long-press path instead asks the
            // holder for its current position at event time.
            holder.itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(mediaItem, position);
                }
            });
            holder.itemRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startEditAndSelect(mediaItem, holder);
                    return true;
                }
            });

            bindTitleAndSize(holder, position, mediaItem);


            bindClickListeners(holder, position, mediaItem);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three optional child views get the same tap and long-press handlers as the row, so
     * pressing them acts like pressing the row. Layouts that lack a view leave it null, and it is
     * skipped.
     */
    private void bindClickListeners(MediaViewHolder holder, int position, MediaItem mediaItem) {
        if (holder.clickArea != null) {
            holder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(mediaItem, position);
                }
            });
            holder.clickArea.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startEditAndSelect(mediaItem, holder);
                    return true;
                }
            });
        }
        if (holder.titleView != null) {
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(mediaItem, position);
                }
            });
            holder.titleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startEditAndSelect(mediaItem, holder);
                    return true;
                }
            });
        }

        if (holder.sizeView != null) {
            holder.sizeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(mediaItem, position);
                }
            });
            holder.sizeView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    startEditAndSelect(mediaItem, holder);
                    return true;
                }
            });
        }
    }

    /**
     * Text is filled only in the vertical list layout. The size line is the formatted size, three
     * spaces, then the chosen date label.
     */
    private void bindTitleAndSize(MediaViewHolder holder, int position, MediaItem mediaItem) {
        if (mediaItem != null && isVerticalList) {
            if (holder.titleView != null) {
                holder.titleView.setText(mediaItem.getName());
            }
            if (holder.sizeView != null) {
                holder.sizeView.setText(
                        UiUtils.formatFileSize(mediaItem.getSize())
                                + "   "
                                + (useAlternateText ? mediaItem.altDateLabel : mediaItem.dateText)
                );
            }
        }

    }

    private void bindThumbnail(MediaViewHolder holder, int position, MediaItem mediaItem) {
        loadThumbnail(holder, mediaItem);
    }

    /**
     * durationText is cached on the item: it is formatted from duration when that is non-zero,
     * otherwise read from the file path, so later binds skip the work. Non-video rows hide both
     * duration views, because a recycled holder may still show them from a video.
     */
    private void bindDuration(MediaViewHolder holder, MediaItem mediaItem) {
        if (mediaItem.isVideo()) {
            if (TextUtils.isEmpty(mediaItem.durationText)) {
                if (mediaItem.duration != 0) {
                    mediaItem.durationText = UiUtils.formatDuration(mediaItem.duration);
                } else {
                    mediaItem.durationText = UiUtils.getDurationText(mediaItem.getPath());
                }
            }

            holder.durationView.setVisibility(View.VISIBLE);
            holder.durationView.setText(mediaItem.durationText);
            holder.durationIcon.setVisibility(View.VISIBLE);
        } else {
            holder.durationIcon.setVisibility(View.GONE);
            holder.durationView.setVisibility(View.GONE);
        }
    }

    /**
     * Both views are set in every branch, because holders are recycled. A selected item shows the
     * overlay and no checkbox. An unselected one shows the checkbox only in selection mode.
     */
    private void bindSelectionState(MediaViewHolder holder, MediaItem mediaItem) {
        if (mediaItem.isSelected()) {
            holder.selectedOverlay.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.selectedOverlay.setVisibility(View.GONE);

            if (isEditMode()) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the live list, not a copy; removing from it changes what the adapter shows.
     */
    public List<MediaItem> getItems() {
        return mediaItems;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is missing, rather than throwing.
        try {
            return mediaItems.size();
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Every branch loads from getUri, with a center crop and frame(0L), which asks Glide for the
     * video frame at time 0. Video requests also encode cached thumbnails as WEBP at quality 10 of
     * 100.
     */
    private void loadThumbnail(MediaViewHolder holder, MediaItem mediaItem) {
        if (mediaItem.isVideo()) {
            if (TextUtils.isEmpty(mediaItem.getPath())) {
                Glide.with(activity)
                        .load(mediaItem.getUri())
                        .apply(new RequestOptions().centerCrop().frame(0L).encodeFormat(Bitmap.CompressFormat.WEBP).encodeQuality(10))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.thumbnail);
            } else {
                Glide.with(activity)
                        .load(mediaItem.getUri())
                        .apply(new RequestOptions().centerCrop().frame(0L).encodeFormat(Bitmap.CompressFormat.WEBP).encodeQuality(10))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.thumbnail);
            }
        } else {
            if (TextUtils.isEmpty(mediaItem.getPath())) {
                Glide.with(activity)
                        .load(mediaItem.getUri())
                        .apply(new RequestOptions().centerCrop().frame(0L))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.thumbnail);
            } else {
                Glide.with(activity)
                        .load(mediaItem.getUri())
                        .apply(new RequestOptions().centerCrop().frame(0L))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.thumbnail);
            }
        }

    }

    /**
     * -1 means no detail has been opened yet. In standalone mode, taps within 2000 ms of the last
     * open are ignored. For example, after an open at 10000, a tap at 11500 is dropped and one at
     * 12000 goes through.
     */
    private long lastClickTime = -1;

    /**
     * Standalone mode: the activity's isProcessing flag and the 2000 ms debounce apply; outside
     * selection mode a tap opens the detail, and inside it toggles selection. Group mode has no
     * debounce and mirrors each toggle into the group adapter's selected set.
     */
    private void onItemClick(MediaItem mediaItem, int position) {

        if (folderFragment == null) {
            if (activity.isProcessing) return;
            if (lastClickTime != -1) {
                if (System.currentTimeMillis() < lastClickTime + 2000) return;
            }
            if (!editMode) {
                lastClickTime = System.currentTimeMillis();
                activity.openDetail(mediaItem);
                activity.isDetailShown = true;
            } else {
                mediaItem.setSelected(!mediaItem.isSelected());
                // Deselecting the last item leaves selection mode, and a full rebind hides every
                // checkbox.
                if (!hasSelectedItems()) {
                    editMode = false;
                    notifyDataSetChanged();
                }
                updateToolbar();
                notifyItemChanged(position);
            }
        } else {
            if (!folderFragment.editMode) {
                activity.openDetail(mediaItem);
                activity.isDetailShown = true;
            } else {
                mediaItem.setSelected(!mediaItem.isSelected());
                if (mediaItem.isSelected()) {
                    folderFragment.addSelectedItem(mediaItem);
                } else {
                    folderFragment.removeSelectedItem(mediaItem);
                }
                // Computed from activity.files rather than this adapter's items, because a
                // selection may span other date groups.
                folderFragment.editMode = hasSelectedInActivity();
                folderFragment.refreshList();
                updateToolbar();
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Scans a copy of activity.files and skips nulls; returns true at the first selected item.
     */
    private boolean hasSelectedInActivity() {
        List<MediaItem> itemList = activity.files;
        if (itemList != null) {
            for (MediaItem item : new ArrayList<>(itemList)) {
                if (item != null && item.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null means standalone mode. When set, selection mode, select-all and toolbar handling are
     * delegated to this group adapter.
     */
    public DateGroupAdapter folderFragment;


    private boolean isEditMode() {
        if (folderFragment == null) {
            return editMode;
        } else {
            return folderFragment.editMode;
        }
    }

    /**
     * Selection mode is switched on before the tap is replayed; otherwise onItemClick would open
     * the detail instead of selecting. The holder's current position is used because the position
     * captured at bind time may be stale.
     */
    private void startEditAndSelect(MediaItem mediaItem, MediaViewHolder holder) {
        if (!isEditMode()) {
            setEditMode(true);
            updateToolbar();
            notifyDataSetChanged();
        }

        onItemClick(mediaItem, holder.getAdapterPosition());
    }

    /**
     * Looks only at this adapter's items, unlike hasSelectedInActivity.
     */
    private boolean hasSelectedItems() {
        List<MediaItem> itemList = getItems();
        if (itemList != null) {
            for (MediaItem item : new ArrayList<>(itemList)) {
                if (item != null && item.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts selected items across all of activity.files; used for the title in group mode.
     */
    private int countSelectedInActivity() {
        List<MediaItem> itemList = activity.files;
        int count = 0;
        if (itemList != null) {
            for (MediaItem item : new ArrayList<>(itemList)) {
                if (item != null && item.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Iterates a copy and has no null check, so every entry must be non-null here.
     */
    public int countSelectedItems() {
        List<MediaItem> itemList = new ArrayList<>(mediaItems);
        int count = 0;
        for (MediaItem item : itemList) {
            if (item.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns a new list in display order. It reads only this adapter's items, even in group mode.
     */
    private List<MediaItem> getSelectedItems() {
        List<MediaItem> itemList = getItems();
        if (itemList != null) {
            List<MediaItem> selectedItems = new ArrayList<>();
            for (MediaItem item : itemList) {
                if (item.isSelected()) {
                    selectedItems.add(item);
                }
            }
            return selectedItems;
        } else {
            return null;
        }
    }

    /**
     * selectAllItems sets each item to the inverse of this flag, so toggleSelectAllFlag flips it
     * first. For example, with 2 of 5 selected the flag is true; one tap flips it to false and
     * selects all 5, and the next tap flips it back and clears them.
     */
    private boolean selectAllNext = true;

    /**
     * Compares this adapter's count against its selected count. The icon offers "none" only when
     * every item is selected, including the case 0 of 0.
     */
    private void updateSelectAllIcon() {
        int total = getItemCount();          // Tổng số item trong adapter
        int selected = countSelectedItems(); // Số item đang được chọn

        if (selected == total) {
            // Tất cả đã được chọn hết -> icon bỏ chọn tất cả
            selectAllNext = false;           // Lần sau sẽ bỏ chọn tất cả
            activity.toolbar.getMenu()
                    .findItem(R.id.select_all_none)
                    .setIcon(R.drawable.ic_action_select_none);
        } else {
            // Chưa chọn hết -> icon chọn tất cả
            selectAllNext = true;            // Lần sau sẽ chọn tất cả
            activity.toolbar.getMenu()
                    .findItem(R.id.select_all_none)
                    .setIcon(R.drawable.ic_action_select_all);
        }
    }

    /**
     * Sets the icon from the flag, applies the flag to every item, rebinds all rows, and writes a
     * title such as "5/5".
     */
    private void selectAllItems() {
        // Cập nhật icon theo trạng thái selectAllNext
        if (selectAllNext) {
            activity.toolbar.getMenu()
                    .findItem(R.id.select_all_none)
                    .setIcon(R.drawable.ic_action_select_all);
        } else {
            activity.toolbar.getMenu()
                    .findItem(R.id.select_all_none)
                    .setIcon(R.drawable.ic_action_select_none);
        }

        // Áp dụng trạng thái chọn dựa trên selectAllNext
        for (MediaItem mediaItem : getItems()) {
            mediaItem.setSelected(!selectAllNext);
        }
        notifyDataSetChanged();

        // Hiển thị số đã chọn / tổng số item
        int totalItems = getItemCount();
        int selectedItems = countSelectedItems();
        activity.setTitleText(selectedItems + "/" + totalItems);
    }

    /**
     * Flips whichever flag the current mode owns, then applies it.
     */
    private void toggleSelectAllFlag() {
        if (folderFragment == null) {
            selectAllNext = !selectAllNext;
            selectAllItems();
        } else {
            folderFragment.selectAllNext = !folderFragment.selectAllNext;
            folderFragment.selectAllItems();
        }
    }

    /**
     * Setting the flag to true makes selectAllItems clear every selection, so the title becomes
     * "0/n". Only the standalone editMode is reset here.
     */
    public void exitEditMode() {
        editMode = false;
        selectAllNext = true;
        selectAllItems();
    }

    /**
     * In group mode the group list is refreshed, so other sections show their checkboxes too.
     */
    private void setEditMode(boolean editMode) {
        if (folderFragment == null) {
            this.editMode = editMode;
        } else {
            folderFragment.editMode = editMode;
            folderFragment.refreshList();
        }
    }

    /**
     * A new listener is installed each time updateToolbar inflates the selection menu. While the
     * activity is processing, every menu click is swallowed. Delete runs only after the warning
     * dialog confirms it.
     */
    void setupToolbarMenu() {
        activity.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(@NonNull MenuItem item) {
                if (activity.isProcessing) {
                    return true;
                }
                final int id = item.getItemId();
                if (id == R.id.delete) {
                    UiUtils.showWarningDialog(activity, activity.getString(R.string.delete), activity.getString(R.string.do_you_delete_file_sel), () -> deleteSelected());
                } else if (id == R.id.share) {
                    try {
                        shareSelected();
                    } catch (Exception e) {
                    }
                } else if (id == R.id.select_all_none) {
                    toggleSelectAllFlag();

                }
                return true;
            }

            private void deleteSelected() {
                deleteSelectedInBackground();
            }


        });
    }

    /**
     * The menu is cleared first, so the selection menu is never added on top of the normal one.
     * The title denominator is the size of activity.files, and the numerator comes from
     * getSelectionCount.
     */
    public void updateToolbar() {
        if (folderFragment == null) {
            activity.toolbar.getMenu().clear();
            if (isEditMode()) {
                activity.toolbar.inflateMenu(R.menu.edit_media_in_folder);
                setupToolbarMenu();
                activity.setTitleText(getSelectionCount() + "/" + activity.files.size());
                updateSelectAllIcon();
            } else {
                activity.setupToolbarMenu();
            }
        } else {
            folderFragment.updateToolbar();
        }
    }

    /**
     * Standalone mode counts this adapter's items; group mode counts across activity.files.
     */
    private int getSelectionCount() {
        if (folderFragment == null) {
            return countSelectedItems();
        } else {
            return countSelectedInActivity();
        }
    }

    /**
     * The selection is read on the calling thread before the worker starts. The removal from the
     * list and its notify are posted to the UI thread. The view is rebuilt through resetAndRefresh
     * once deletion reports done.
     */
    private void deleteSelectedInBackground() {
        // Taken before the thread starts, so later taps do not change what gets deleted.
        final List<MediaItem> selected = getSelectedItems();
        new Thread(new Runnable() {
            // The group path only reloads media, because the group adapter rebuilds its own
            // sections.
            private void refreshMedia() {
                activity.resetMedia();
            }

            // The standalone path also clears the detail flag and rebuilds navigation after
            // deletion.
            private void resetAndRefresh() {
                activity.isDetailShown = false;
                activity.resetMedia();
                activity.initNavigation();
            }

            @Override
            public void run() {
                if (folderFragment == null) {
                    if (selected != null && !selected.isEmpty()) {
                        // Selection mode is dropped right away, before deletion finishes.
                        editMode = false;
                        activity.runOnUiThread(() -> {
                            mediaItems.removeAll(selected);
                            notifyDataSetChanged();
                        });
                        // mediaDeleter is shared through App. pendingItems and pendingCallback are
                        // overwritten on every call, so both must be set before deleteAllPending runs.
                        App.mediaDeleter.pendingItems = new ArrayList<>(selected);
                        App.mediaDeleter.pendingCallback = () -> resetAndRefresh();
                        App.mediaDeleter.deleteAllPending(activity);
                    } else {
                        // The toast is posted to the UI thread, because this runs on the worker.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, R.string.
                                        please_select_media, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } else {
                    // The group path removes nothing locally; the list changes only when the
                    // refreshMedia callback reloads media.
                    List<MediaItem> folderSelected = folderFragment.getSelectedItems();
                    if (folderSelected != null && !folderSelected.isEmpty()) {
                        folderFragment.editMode = false;
                        App.mediaDeleter.pendingItems = new ArrayList<>(folderSelected);
                        App.mediaDeleter.pendingCallback = () -> refreshMedia();
                        App.mediaDeleter.deleteAllPending(activity);
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, R.string.
                                        please_select_media, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private void shareSelected() {
        Context context = getContext();
        List<MediaItem> selected = getSelectedItems();
        if (selected != null && !selected.isEmpty()) {
            Intent shareIntent;
            if (selected.size() == 1) {
                shareIntent = new Intent(Intent.ACTION_SEND);
                if (selected.get(0).isVideo()) {
                    shareIntent.setDataAndType(selected.get(0).getUri(), "video/*");
                } else {
                    shareIntent.setDataAndType(selected.get(0).getUri(), "image/*");
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, selected.get(0).getUri());
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                for (MediaItem item : selected) {
                    uris.add(item.getUri());
                }
                shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                shareIntent.setType("video/*");
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
            }
        } else {
            Toast.makeText(context, R.string.please_select_media, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The activity given to the constructor serves as the Context for dialogs, intents and toasts.
     */
    public Context getContext() {
        return activity;
    }
}
