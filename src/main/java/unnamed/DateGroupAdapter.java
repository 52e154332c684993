package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.NpaGridLayoutManager;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

/**
 * The screenshot list grouped by date: each row is a date title over a grid of that date's items.
 * Selection and edit mode are kept here for all rows, whose grids are MediaListAdapters in folder
 * mode.
 */
public class DateGroupAdapter extends RecyclerView.Adapter<DateGroupAdapter.GroupHolder> {

    private List<List<MediaItem>> groups;
    private ScreenShotActivity activity;

    public boolean editMode = false;

    /**
     * Same meaning as in MediaListAdapter: false makes selectAllItems select every item.
     */
    public boolean selectAllNext = true;

    private List<MediaItem> selectedItems = new ArrayList<>();

    /**
     * Spans every item of every group. It is bound to no view and runs the edit menu, so delete,
     * share and select-all act on the whole screen.
     */
    private MediaListAdapter menuAdapter;

    static class GroupHolder extends RecyclerView.ViewHolder {
        TextView dateTitle;
        RecyclerView groupList;

        GroupHolder(View itemView) {
            super(itemView);
            dateTitle = itemView.findViewById(R.id.date_title);
            groupList = itemView.findViewById(R.id.group_list);
        }
    }

    public DateGroupAdapter(List<List<MediaItem>> groups, ScreenShotActivity activity) {
        this.groups = groups;
        this.activity = activity;
        List<MediaItem> allItems = new ArrayList<>();
        for (List<MediaItem> group : groups) {
            allItems.addAll(group);
        }
        menuAdapter = new MediaListAdapter(this, allItems, activity, true, false);
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_group_item, parent, false);
        GroupHolder holder = new GroupHolder(view);
        holder.groupList.setLayoutManager(new NpaGridLayoutManager(activity, activity.mediaColumns));
        holder.groupList.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        List<MediaItem> group = groups.get(position);
        if (!group.isEmpty()) {
            MediaItem first = group.get(0);
            holder.dateTitle.setText(activity.sortSettings.sortBy == SortMode.SORTBY_DATEMODIYI ? first.dateText : first.altDateLabel);
        }
        MediaListAdapter groupAdapter = new MediaListAdapter(this, group, activity, true, false);
        // The nested grid may not be laid out yet, so cells are sized from the screen width.
        groupAdapter.minItemWidth = activity.getResources().getDisplayMetrics().widthPixels;
        holder.groupList.setAdapter(groupAdapter);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    /**
     * Rebinds every row, so each grid shows the current selection and edit mode.
     */
    public void refreshList() {
        notifyDataSetChanged();
    }

    public void addSelectedItem(MediaItem item) {
        if (!selectedItems.contains(item)) {
            selectedItems.add(item);
        }
    }

    public void removeSelectedItem(MediaItem item) {
        selectedItems.remove(item);
    }

    public List<MediaItem> getSelectedItems() {
        return new ArrayList<>(selectedItems);
    }

    /**
     * In edit mode the toolbar shows the edit menu and "selected/total"; otherwise the activity
     * restores its own menu.
     */
    public void updateToolbar() {
        activity.toolbar.getMenu().clear();
        if (editMode) {
            activity.toolbar.inflateMenu(R.menu.edit_media_in_folder);
            menuAdapter.setupToolbarMenu();
            activity.setTitleText(selectedItems.size() + "/" + menuAdapter.getItemCount());
            updateSelectAllIcon();
        } else {
            activity.setupToolbarMenu();
        }
    }

    private void updateSelectAllIcon() {
        MenuItem item = activity.toolbar.getMenu().findItem(R.id.select_all_none);
        if (item != null) {
            item.setIcon(selectAllNext ? R.drawable.ic_action_select_all : R.drawable.ic_action_select_none);
        }
    }

    /**
     * Selects every item when selectAllNext is false and clears every selection when it is true.
     */
    public void selectAllItems() {
        updateSelectAllIcon();
        selectedItems.clear();
        for (MediaItem item : menuAdapter.getItems()) {
            item.setSelected(!selectAllNext);
            if (!selectAllNext) {
                selectedItems.add(item);
            }
        }
        refreshList();
        activity.setTitleText(selectedItems.size() + "/" + menuAdapter.getItemCount());
    }

    public void exitEditMode() {
        editMode = false;
        selectAllNext = true;
        selectAllItems();
    }
}
