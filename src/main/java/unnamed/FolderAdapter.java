/*
 * Binds FolderItem entries to RecyclerView rows and handles single-folder and multi-select actions
 * on them. Each row shows the name, media count, a date, badges, up to two Glide-loaded covers and
 * its own menu. A long press turns on the shared selectMode flag; after that, taps toggle each
 * FolderItem's own selected flag, and the MainActivity toolbar switches to a selection menu.
 * Because selection is stored on the items, counts and selected lists are recomputed by scanning
 * folders. Delete, hide and pin go through App-wide helpers. Pin work runs on a ScanTask thread,
 * whose PostScanUpdate later calls reloadFolders and clearSelection back on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MediasActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.PlayerActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;
import me.zhanghai.android.fastscroll.PopupTextProvider;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> implements PopupTextProvider {

    /**
     * Backing list. setFolders replaces it, and the delete paths also edit it in place. After
     * reloadFolders it is the very list held at App.videoGroups.get(0), so an edit to one changes
     * the other.
     */
    private List<FolderItem> folders;
    /**
     * While true, row taps toggle selection instead of opening the folder, and row menus are
     * hidden. It is reset on clearSelection, after deletes, and when the selected count drops to
     * zero.
     */
    public boolean selectMode = false;
    /**
     * The hide and pin paths cast this to MainActivity without checking, so they need a
     * MainActivity host; only updateMainToolbar checks the type first.
     */
    private Activity activity;

    public FolderAdapter(List<FolderItem> newList, Activity activity2) {
        this.folders = newList;
        this.activity = activity2;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, int position) {
        final FolderItem folder = folders.get(position);
        // The translucent border tint is white-based in night mode and black-based otherwise, and
        // is passed to every BorderTransform for this row.
        boolean isBlackBg = UiUtils.isNightMode();
        String colors = isBlackBg ? "#1AFFFFFF" : "#1A000000";
        updateBadges(holder, folder);
        String name = folder.getName();
        String size = "" + folder.getMediaCount();
        holder.folderSize.setText(size);
        holder.folderName.setText(name);
        Date date = new Date(folder.dateModified);
        // The shown date is the modified time unless the saved folder sort is by access date. A
        // new FolderSortHelper is built on each bind to read that setting.
        if (new FolderSortHelper().sortBy == SortMode.SORTBY_DATEACCESS) {
            date = new Date(folder.getDateAccessed());
        }
        // Any exception from formatting is swallowed, and the time text is left as it was.
        try {
            holder.folderTime.setText(UiUtils.formatDateValue(date, "yyyy-MM-dd"));
        } catch (Exception e) {
        }
        // Holders are recycled, so the menu is cleared before inflating; without this, each bind
        // would append another copy of the items. updatePinMenu needs the fresh items to exist.
        holder.itemToolbar.getMenu().clear();
        holder.itemToolbar.inflateMenu(R.menu.folder_item_menu);
        updatePinMenu(holder, folder);
        loadFolderCover(holder, folder, colors);
        holder.itemToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A one-element list, so the row actions can reuse the list-based delete, hide,
                // pin and share helpers.
                ArrayList<FolderItem> arrayList = new ArrayList<FolderItem>() {
                    {
                        add(folder);
                    }
                };
                // A folder with no media ignores every menu item, including info and rename.
                if (folder.mediaItems.isEmpty()) {
                    return true;
                }
                switch (item.getItemId()) {
                    case R.id.add_folder_to_playlist:
                        if (folder != null) {
                            List<MediaItem> result = folder.mediaItems;
                            if (result != null && result.size() > 0) {
                                addToPlaylist(folder.mediaItems);
                                break;
                            }
                        }
                        break;
                    case R.id.deletefolder:
                        deleteFolders(arrayList);
                        break;
                    case R.id.folderinfo:
                        showFolderInfo(folder);
                        break;
                    case R.id.hide:
                        confirmHideFolders(arrayList);
                        break;
                    case R.id.pin:
                        setPinnedInBackground(arrayList, true);
                        break;
                    case R.id.playfolder:
                        openPlayer(folder);
                        folder.recordOpen();
                        break;
                    case R.id.renamefolder:
                        App.mediaRenamer.showRenameAlbumDialog(FolderAdapter.this, activity, folder);
                        break;
                    case R.id.sharefolder:
                        shareMedia(arrayList);
                        break;
                    case R.id.unpin:
                        setPinnedInBackground(arrayList, false);
                        break;
                }
                return true;
            }
        });
        // The same click and long-click handlers go on four areas of the row, so a press anywhere
        // acts on this folder; setItemClickListeners skips any area that is null.
        updateSelectionIcons(holder, folder);
        FolderViewHolder folderViewHolder = holder;
        setItemClickListeners(holder.folderImageArea, folder, folderViewHolder);
        setItemClickListeners(holder.folderTextArea, folder, folderViewHolder);
        setItemClickListeners(holder.cardView, folder, folderViewHolder);
        setItemClickListeners(holder.frameList, folder, folderViewHolder);
    }

    /**
     * Both branches set visibility explicitly because a recycled holder keeps the previous
     * folder's badges.
     */
    private void updateBadges(FolderViewHolder holder, FolderItem folder) {
        if (folder.onSdCard) {
            holder.sdIcon.setVisibility(View.VISIBLE);
        } else {
            holder.sdIcon.setVisibility(View.GONE);
        }
        if (folder.pinned) {
            holder.pinIcon.setVisibility(View.VISIBLE);
        } else {
            holder.pinIcon.setVisibility(View.GONE);
        }
    }

    private void setItemClickListeners(View view, FolderItem folder, FolderViewHolder holder) {
        final FolderItem folderItem = folder;
        final FolderViewHolder folderViewHolder = holder;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FolderAdapter.this.onFolderClick(folderViewHolder, folderItem);
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press enters selection mode before toggling the pressed folder
                    if (!FolderAdapter.this.selectMode) {
                        // notifyDataSetChanged rebinds every row so each one shows selection
                        // icons. onFolderClick below then toggles this folder, so with nothing
                        // selected before, the first long press ends with just this folder
                        // selected.
                        FolderAdapter.this.selectMode = true;
                        updateMainToolbar();
                        updateSelectionIcons(folderViewHolder, folderItem);
                        FolderAdapter.this.notifyDataSetChanged();
                    }
                    onFolderClick(folderViewHolder, folderItem);
                    return true;
                }
            });
        }
    }

    /**
     * With no cover path, the empty-folder drawable itself goes through the same bordered pipeline
     * and the second image is hidden. Otherwise the cover path fills folderPic, and
     * loadLastItemCover decides the second image; if it throws, the second image is hidden.
     * frame(0L) asks Glide's video decoder for the frame at time zero when the source is a video.
     */
    private void loadFolderCover(FolderViewHolder holder, FolderItem folder, String colors) {
        if (folder.getCoverPath() == null) {
            ((RequestBuilder<Bitmap>) Glide.with(this.activity)
                    .asBitmap().placeholder(R.drawable.shape_folder_empty))
                    .apply(((RequestOptions) new RequestOptions().frame(0L))
                    .transform(new BorderTransform(this.activity, 6, colors, 1)))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(R.drawable.shape_folder_empty)
                    .into(holder.folderPic);
            holder.folderPicSecond.setVisibility(View.GONE);
            return;
        }
        ((RequestBuilder<Bitmap>) Glide.with(this.activity)
                .asBitmap().placeholder(R.drawable.shape_folder_empty))
                .apply(((RequestOptions) new RequestOptions().frame(0L))
                .transform(new BorderTransform(this.activity, 6, colors, 1)))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .load(folder.getCoverPath())
                .into(holder.folderPic);
        try {
            loadLastItemCover(holder, folder, colors);
        } catch (Exception e) {
            holder.folderPicSecond.setVisibility(View.GONE);
        }
    }

    private void loadLastItemCover(FolderViewHolder holder, FolderItem folder, String colors) {
        // With more than one item, the last item supplies the second image; for example, 5 items
        // gives index 4. If getMediaCount exceeds the list size, get throws, and the caller's
        // catch hides the view.
        if (folder.getMediaCount() > 1) {
            MediaItem lastItem = folder.mediaItems.get(folder.getMediaCount() - 1);
            if (lastItem != null) {
                ((RequestBuilder<Bitmap>) Glide.with(this.activity)
                        .asBitmap().placeholder(R.drawable.shape_folder_empty))
                        .apply(((RequestOptions) new RequestOptions().skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE).frame(0L))
                        .transform(new BorderTransform(this.activity, 6, colors, 1)))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(lastItem.getUri())
                        .into(holder.folderPicSecond);
            }
            // The view is made visible even when the last item is null, in which case no new load
            // is issued for it.
            holder.folderPicSecond.setVisibility(View.VISIBLE);
            return;
        }
        holder.folderPicSecond.setVisibility(View.GONE);
    }

    /**
     * Outside selection mode, this opens MediasActivity with isPlayList false, the folder ID and
     * the title, then records the open. In selection mode it flips the folder's flag, rebinds all
     * rows and refreshes the toolbar, including the count text and the pin/unpin items.
     */
    private void onFolderClick(FolderViewHolder holder, FolderItem folder) {
        if (!this.selectMode) {
            Intent startIntent = new Intent(this.activity, MediasActivity.class);
            startIntent.putExtra("isPlayList", false);
            startIntent.putExtra("folderId", folder.getId());
            startIntent.putExtra("title", folder.getName());
            this.activity.startActivity(startIntent);
            folder.recordOpen();
            return;
        }
        folder.setSelected(Boolean.valueOf(!folder.isSelected()));
        // Deselecting the last selected folder leaves selection mode, so the rebind below restores
        // row menus and the toolbar returns to normal.
        if (getSelectedCount() == 0) {
            this.selectMode = false;
        }
        notifyDataSetChanged();
        updateMainToolbar();
    }

    private void updateMainToolbar() {
        // Toolbar changes apply only when the host is MainActivity; any other host keeps its
        // toolbar as is.
        if (this.activity instanceof MainActivity) {
            updateSelectionToolbar(this.selectMode);
        }
    }

    private void updateSelectionToolbar(boolean selecting) {
        // Selecting hides the title, shows the selected/total counter and sets a back arrow that
        // clears the selection and rebinds the normal bar. It also swaps in the selection menu,
        // which runs again on every toggle so the counter stays current.
        if (selecting) {
            ((MainActivity) this.activity).titleView.setVisibility(View.GONE);
            ((MainActivity) this.activity).multiSelectView.setVisibility(View.VISIBLE);
            ((MainActivity) this.activity).multiSelectView.setText(getSelectedCountText());
            ((MainActivity) this.activity).toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left);
            ((MainActivity) this.activity).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FolderAdapter.this.clearSelection();
                    ((MainActivity) activity).bindToolbarViews();
                }
            });
            setupFolderMenu(((MainActivity) this.activity).toolbar);
        } else {
            ((MainActivity) this.activity).bindToolbarViews();
        }
    }

    private void updateToolbarMenuItems(MainActivity activity2) {
        // Counts the selected folders by pin state. It hides pin when none is unpinned and unpin
        // when none is pinned; for example, 2 pinned and 0 unpinned hides pin and keeps unpin, and
        // a mixed selection keeps both. Items are only ever hidden here, which relies on
        // setupFolderMenu reinflating the menu each time.
        MenuItem unpinMenuItem = activity2.toolbar.getMenu().findItem(R.id.unpin);
        MenuItem pinMenuItem = activity2.toolbar.getMenu().findItem(R.id.pin);
        List<FolderItem> selectedFolders = getSelectedFolders();
        int selectUnpinedCount = 0;
        int selectPinedCount = 0;
        if (selectedFolders != null) {
            Iterator<FolderItem> it = selectedFolders.iterator();
            while (it.hasNext()) {
                if (it.next().pinned) {
                    selectPinedCount++;
                } else {
                    selectUnpinedCount++;
                }
            }
        }
        if (selectUnpinedCount == 0) {
            pinMenuItem.setVisible(false);
        }
        if (selectPinedCount == 0) {
            unpinMenuItem.setVisible(false);
        }
    }

    public void confirmHideFolders(List<FolderItem> folderItems) {
        // The IDs are captured before the dialog opens, so the hide acts on the folders selected
        // at that moment, even though the toolbar path clears the selection right after calling
        // this. A null list gives an empty ID list.
        final List<Long> ids = new ArrayList();
        if (folderItems != null) {
            for (FolderItem folder : folderItems) {
                ids.add(folder.getId());
            }
        }
        UiUtils.showWarningDialog(this.activity, "确认隐藏文件夹？", "您可以在设置中取消隐藏", new Runnable() {
            @Override
            public void run() {
                FolderAdapter.this.hideFolderIds(ids);
            }
        });
    }

    private void hideFolderIds(List<Long> ids) {
        // Stores the IDs as hidden, then asks MainActivity to rescan so the list is rebuilt
        // without those folders.
        App.hideFolderManager.addHiddenFolders(ids);
        ((MainActivity) this.activity).startMediaScan();
    }

    private void setupFolderMenu(Toolbar toolbar) {
        // The menu is cleared before inflating because this runs on every selection change;
        // without it, items would be duplicated.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.folder_edit);
        updateToolbarMenuItems((MainActivity) this.activity);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_to_playlist:
                        addSelectedToPlaylist();
                        break;
                    case R.id.delete:
                        deleteSelectedFolders();
                        break;
                    case R.id.hide:
                        confirmHideFolders(FolderAdapter.this.getSelectedFolders());
                        // The selection is cleared at once, before the user answers the dialog;
                        // the hide still works because the IDs were already copied.
                        FolderAdapter.this.clearSelection();
                        break;
                    case R.id.pin:
                        // Pin and unpin do not clear the selection here; PostScanUpdate clears it
                        // on the UI thread once the background task ends.
                        setPinnedInBackground(getSelectedFolders(), true);
                        break;
                    case R.id.share:
                        shareSelected();
                        break;
                    case R.id.unpin:
                        setPinnedInBackground(getSelectedFolders(), false);
                        break;
                }
                return true;
            }
        });
    }

    private void updatePinMenu(FolderViewHolder holder, FolderItem folder) {
        // Exactly one of pin and unpin is shown on each row, matching the folder's current flag.
        if (!folder.pinned) {
            holder.itemToolbar.getMenu().findItem(R.id.pin).setVisible(true);
            holder.itemToolbar.getMenu().findItem(R.id.unpin).setVisible(false);
        } else {
            holder.itemToolbar.getMenu().findItem(R.id.pin).setVisible(false);
            holder.itemToolbar.getMenu().findItem(R.id.unpin).setVisible(true);
        }
    }

    private void updateSelectionIcons(FolderViewHolder holder, FolderItem folder) {
        // In selection mode the row menu is hidden and one of the two check icons shows the
        // folder's state; otherwise both icons are hidden and the menu returns.
        if (this.selectMode) {
            holder.itemToolbar.setVisibility(View.GONE);
            if (folder.isSelected()) {
                holder.selectIcon.setVisibility(View.VISIBLE);
                holder.unselectIcon.setVisibility(View.GONE);
            } else {
                holder.selectIcon.setVisibility(View.GONE);
                holder.unselectIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.itemToolbar.setVisibility(View.VISIBLE);
            holder.selectIcon.setVisibility(View.GONE);
            holder.unselectIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    public void setFolders(List<FolderItem> newList) {
        // Only swaps the reference; the caller must notify the adapter, as reloadFolders does.
        this.folders = newList;
    }

    public void reloadFolders() {
        // Rescans media, takes the first video group and sorts it in place by the saved sort field
        // and order. That same list then becomes the backing list, and every row is rebound. Any
        // exception is swallowed.
        try {
            App.listCache.scanMedia(this.activity, true, null);
            List<FolderItem> folderList = App.videoGroups.get(0);
            SortOptionsView sortHelper = new FolderSortHelper();
            ListSorter.sortFolders(folderList, sortHelper.sortBy, sortHelper.sortOrder);
            setFolders(folderList);
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    public int getSelectedCount() {
        // Recomputed by scanning every folder's flag, and called on each toggle.
        int count = 0;
        for (FolderItem folder : this.folders) {
            if (folder.isSelected()) {
                count++;
            }
        }
        return count;
    }

    public List<FolderItem> getFolders() {
        return this.folders;
    }

    public void clearSelection() {
        // Resets the flag on every folder in the list, not only on visible rows, then leaves
        // selection mode, rebinds and restores the toolbar.
        for (FolderItem folder : this.folders) {
            folder.setSelected(false);
        }
        this.selectMode = false;
        notifyDataSetChanged();
        updateMainToolbar();
    }

    /**
     * Caches the row's views once per inflation so binds avoid repeated lookups; a view missing
     * from the layout stays null.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageView favorIcon;
        ImageView folderPic;
        ImageView folderPicSecond;
        TextView folderName;
        TextView folderTime;
        TextView folderSize;
        Toolbar itemToolbar;
        ImageView pinIcon;
        ImageView selectIcon;
        ImageView sdIcon;
        View splitLine;
        ImageView unselectIcon;
        ImageView videoIcon;
        View folderImageArea;
        View folderTextArea;
        View frameList;
        View cardView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            frameList = itemView.findViewById(R.id.frm_list);
            folderImageArea = itemView.findViewById(R.id.folderimg);
            folderTextArea = itemView.findViewById(R.id.foldertv);
            folderPic = (ImageView) itemView.findViewById(R.id.folderpic);
            folderPicSecond = (ImageView) itemView.findViewById(R.id.folderpic2);
            videoIcon = (ImageView) itemView.findViewById(R.id.video_icon);
            folderName = (TextView) itemView.findViewById(R.id.folder_name);
            folderTime = (TextView) itemView.findViewById(R.id.folder_time);
            folderSize = (TextView) itemView.findViewById(R.id.foler_size);
            favorIcon = (ImageView) itemView.findViewById(R.id.favor_icon);
            splitLine = itemView.findViewById(R.id.split_line);
            sdIcon = (ImageView) itemView.findViewById(R.id.sd_icon);
            pinIcon = (ImageView) itemView.findViewById(R.id.pin_icon);
            itemToolbar = (Toolbar) itemView.findViewById(R.id.itembar);
            selectIcon = (ImageView) itemView.findViewById(R.id.select_icon);
            unselectIcon = (ImageView) itemView.findViewById(R.id.unselect_icon);
        }
    }

    private void deleteSelectedFolders() { deleteFolders(getSelectedFolders()); }
    private void addSelectedToPlaylist() { addToPlaylist(getMediaItems(getSelectedFolders())); }
    private void addToPlaylist(List<MediaItem> items) {
        // The callback given to the dialog shows a confirmation toast and refreshes
        // App.mediaCache.
        ActionDialog.showAddToPlaylistDialog(items, this.activity, () -> showPlaylistAddedToast());
    }
    private void showPlaylistAddedToast() {
        Toast.makeText(activity, activity.getText(R.string.add_to_playlist_finish), Toast.LENGTH_SHORT).show();
        App.mediaCache.refreshData(false, false, true);
    }
    private void shareSelected() { shareMedia(getSelectedFolders()); }
    private void shareMedia(final List<FolderItem> take) {
        // A null folder list does nothing, and an empty media list shows a toast. One item is sent
        // with ACTION_SEND, with a video or image type chosen by isVideo. Several items, for
        // example two folders holding 3 and 0 items, give 3 URIs sent with ACTION_SEND_MULTIPLE.
        // Both go through a chooser.
        List<MediaItem> items = getMediaItems(take);
        if (items == null) return;
        if (items.isEmpty()) { Toast.makeText(this.activity, R.string.please_select_media, Toast.LENGTH_LONG).show(); return; }
        Uri uri = null;
        if (items.size() == 1) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            uri = items.get(0).getUri();
            if (items.get(0).isVideo())
                intent.setDataAndType(uri, "video/*");
            else
                intent.setDataAndType(uri, "image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            this.activity.startActivity(Intent.createChooser(intent, this.activity.getString(R.string.share)));
        } else if (items.size() > 1) {
            Uri mUri = null; ArrayList<Uri> uris = new ArrayList<Uri>();
            for (MediaItem item : items) {
                mUri = item.getUri(); uris.add(mUri);
            }
            Intent intent2 = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent2.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent2.setType("video/*");
            this.activity.startActivity(Intent.createChooser(intent2, this.activity.getString(R.string.share)));
        }
    }
    private List<FolderItem> getSelectedFolders() {
        List<FolderItem> selected = new ArrayList<FolderItem>();
        // Iterates a copy of the backing list and returns the selected folders in list order; the
        // result is never null but may be empty.
        for (FolderItem folder : new ArrayList<FolderItem>(this.folders)) {
            if (folder.isSelected()) { selected.add(folder); }
        }
        return selected;
    }
    private List<MediaItem> getMediaItems(List<FolderItem> folders) {
        // Concatenates each folder's media in order and skips folders whose list is null. It
        // returns null only for a null input, which shareMedia treats as a no-op.
        if (folders == null) return null;
        List<MediaItem> result = new ArrayList<MediaItem>();
        for (FolderItem folder : folders) {
            if (folder.mediaItems != null) result.addAll(folder.mediaItems);
        }
        return result;
    }
    private List<String> getMediaNames(List<MediaItem> items) {
        List<String> names = new ArrayList<String>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // Numbers the names from 1 for the confirm dialog; for example, "clip.mp4" at
                // index 0 becomes "1:clip.mp4".
                names.add((i + 1) + ":" + items.get(i).getName());
            }
        }
        return names;
    }
    private String getSelectedCountText() {
        int count = 0;
        for (FolderItem f : new ArrayList<FolderItem>(this.folders)) {
            if (f.isSelected()) count++;
        }
        // For example, 3 selected out of 12 folders gives "3/12".
        return count + "/" + this.folders.size();
    }
    private void deleteFolders(List<FolderItem> folders) {
        // Empty folders leave the adapter first, and selection mode ends. If no media remains,
        // only the media cache is refreshed. Otherwise the items become the deleter's pending set,
        // and the removal callback is registered before either path can finish. On API 30 and
        // above, deletion goes through a write-access request, and a failure clears the pending
        // set. Below 30, a dialog lists the numbered names and deletes all pending items on
        // confirm.
        removeEmptyFolders(folders);
        List<MediaItem> items = getMediaItems(folders);
        if (items.isEmpty()) {
            App.mediaCache.refreshData(true, false, true);
            return;
        }
        App.mediaDeleter.pendingItems = new ArrayList<MediaItem>(items);
        setPendingDeleteCallback(folders);
        if (Build.VERSION.SDK_INT >= 30) {
            try { App.mediaDeleter.requestWriteAccess(App.mediaDeleter.pendingItems, this.activity, 111); }
            catch (Exception e) { App.mediaDeleter.pendingItems.clear(); }
        } else {
            UiUtils.showMessageListDialog(this.activity, this.activity.getString(R.string.conform_delete), new Runnable() {
                @Override
                public void run() { App.mediaDeleter.deleteAllPending(activity); }
            }, getMediaNames(items));
        }
    }
    // Runs once the pending media has been deleted
    private void setPendingDeleteCallback(final List<FolderItem> st) {
        App.mediaDeleter.pendingCallback = new Runnable() {
            @Override
            public void run() {
                // The removal uses a copy of the folder list. Each folder leaves this adapter, the
                // first video group and App.folders.
                List<FolderItem> removeList = new ArrayList<FolderItem>(st);
                for (Iterator iter = removeList.iterator(); iter.hasNext(); ) {
                    FolderItem folder = (FolderItem) iter.next();
                    // After reloadFolders, the backing list and the first video group are the same
                    // list, so the second remove finds nothing; removing an absent folder changes
                    // nothing.
                    FolderAdapter.this.folders.remove(folder);
                    App.videoGroups.get(0).remove(folder);
                    App.folders.remove(folder);
                }
                // After removal, selection ends and the toolbar resets; the cache refresh then
                // reloads the media data.
                selectMode = false;
                notifyDataSetChanged();
                updateMainToolbar();
                App.mediaCache.refreshData(true, false, true);
            }
        };
    }
    private void removeEmptyFolders(List<FolderItem> folders) {
        // Iterates a copy of the argument, so removing from the backing list cannot break the loop
        // even if the argument is that list. Only the adapter list loses the empty folders.
        for (FolderItem folder : new ArrayList<FolderItem>(folders)) {
            if (folder.mediaItems == null || folder.mediaItems.isEmpty()) { this.folders.remove(folder); }
        }
        selectMode = false;
        notifyDataSetChanged();
        updateMainToolbar();
    }
    private void showFolderInfo(FolderItem folder) {
        // The folder name is the dialog title, and the message is a "path:" label followed by the
        // folder path.
        String l = this.activity.getString(R.string.path) + ":" + folder.getPath();
        UiUtils.showAlertDialog(this.activity, folder.getName(), l, null, false, false);
    }

    @Override
    public String getPopupText(int position) {
        // Gives the fast-scroll bubble text for a position, following the saved sort. It returns
        // the date for modified or accessed sorts, the name's first character for name sort (for
        // example, "Movies" gives "M") and the media count for size sort. Other sorts, or any
        // exception such as an empty name or a bad position, give an empty string.
        try {
            FolderItem folder = this.folders.get(position);
            SortMode sortMode = new FolderSortHelper().sortBy;
            if (sortMode == SortMode.SORTBY_DATEMODIYI) {
                return UiUtils.formatDate(folder.dateModified, "yyyy-MM-dd");
            } else if (sortMode == SortMode.SORTBY_NAME) {
                return folder.getName().substring(0, 1);
            } else if (sortMode == SortMode.SORTBY_DATEACCESS) {
                return UiUtils.formatDate(folder.getDateAccessed(), "yyyy-MM-dd");
            } else if (sortMode == SortMode.SORTBY_SIZE) {
                return "" + folder.mediaItems.size();
            }
        } catch (Exception e) {
        }
        return "";
    }

    private void openPlayer(FolderItem folder) {
        // A null folder or a null media list does nothing. Otherwise a copy of the items goes into
        // the shared playback state, starting at index 0, before PlayerActivity starts.
        if (folder != null && folder.mediaItems != null) {
            App.playbackState.mediaItems = new ArrayList<MediaItem>(folder.mediaItems);
            App.playbackState.startPosition = 0;
            this.activity.startActivity(new Intent(this.activity, PlayerActivity.class));
        }
    }

    /**
     * true pins, false unpins. An unpin where no folder is pinned returns early. The loading
     * indicator is shown before the background thread starts.
     */
    private void setPinnedInBackground(List<FolderItem> folders, boolean pinned) {
        // A null or empty list does nothing, so the loading indicator never appears for it.
        if (folders != null && !folders.isEmpty()) {
            // Unpinning is skipped when none of the folders is pinned
            if (!pinned) {
                try {
                    boolean nonePinned = true;
                    Iterator<FolderItem> iterator = folders.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().pinned) {
                            nonePinned = false;
                            break;
                        }
                    }
                    if (nonePinned) {
                        return;
                    }
                } catch (Exception e) {
                }
            }
            MainActivity activity2 = (MainActivity) this.activity;
            // PostScanUpdate hides the indicator again on the UI thread once the task ends.
            activity2.setLoadingVisible(true);
            new Thread(new FolderAdapter$ScanTask(this, folders, pinned, activity2)).start();
        }
    }
}
