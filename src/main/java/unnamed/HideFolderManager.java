/*
 * Runs the two bottom-sheet dialogs that choose which folders are hidden, and stores the hidden
 * folder ids as one comma-joined string in preferences. showHideFolderDialog loads the stored ids
 * through sortSelectedFirst, which also refreshes hiddenFolderIds, and lists the folders with the
 * hidden ones first. Its add button opens showAddFolderDialog on the same adapter, so folders
 * confirmed there are added to that adapter's list. Pressing OK in the main dialog replaces
 * hiddenFolderIds on a worker thread, saves it, then shows a toast and starts a media scan on the
 * UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class HideFolderManager {
    /**
     * Preference key under which saveHiddenFolders writes the joined ids and loadHiddenFolderIds
     * reads them back.
     */
    private String hideFolderKey = "hideFolderStrKey";
    /**
     * Set to true by loadHiddenFolderIds only when at least one stored piece parses as a long;
     * each load first resets it to false.
     */
    public boolean hasLoadedIds = false;
    /**
     * Shared in-memory copy of the hidden ids. The main dialog's OK thread and loadHiddenFolderIds
     * each replace it with a new list, and saveHiddenFolders reads it.
     */
    public List<Long> hiddenFolderIds = new ArrayList<>();

    /**
     * Marks each folder hidden or not from the stored ids and keeps input order inside each group.
     * Example: folders with ids 1, 2, 3 and stored "3,1" give [1, 3, 2], with 1 and 3 selected.
     * Null entries are dropped, and null or empty input gives an empty list.
     */
    private List<FolderItem> sortSelectedFirst(List<FolderItem> folders) {
        // Side effect: this load also replaces hiddenFolderIds with the stored ids.
        List<Long> selectedIds = loadHiddenFolderIds();
        List<FolderItem> result = new ArrayList<>();
        List<FolderItem> selectedList = new ArrayList<>();
        List<FolderItem> unselectedList = new ArrayList<>();

        if (folders != null && !folders.isEmpty()) {
            for (FolderItem folder : folders) {
                if (folder == null) continue;
                if (selectedIds.contains(folder.getId())) {
                    folder.selected = true;
                    selectedList.add(folder);
                } else {
                    folder.selected = false;
                    unselectedList.add(folder);
                }
            }
            result.addAll(selectedList);
            result.addAll(unselectedList);
        }
        return result;
    }

    static void openAddFolderDialog(HideFolderManager hideFolderManager, Activity activity, HiddenFolderAdapter hiddenFolderAdapter) {
        hideFolderManager.showAddFolderDialog(activity, hiddenFolderAdapter);
    }

    private void showAddFolderDialog(final Activity activity, HiddenFolderAdapter hideFolderAdapter) {
        // Without the hidden-list adapter there is nowhere to put picked folders, so no dialog
        // opens.
        if (hideFolderAdapter == null) return;

        // The hidden adapter's current folders are passed to the cache along with the activity.
        List<FolderItem> folders = App.listCache.getFoldersExcept(activity, hideFolderAdapter.getFolders());

        // Sắp xếp thư mục
        SortOptionsView sortStorage = new FolderSortHelper();
        // The order comes from the sortBy and sortOrder values held by a new FolderSortHelper.
        ListSorter.sortFolders(folders, sortStorage.sortBy, sortStorage.sortOrder);

        final FolderPickAdapter dialogFolderAdapter = new FolderPickAdapter(folders, activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.add_hide_folder, null);
        RecyclerView realFolderList = dialogView.findViewById(R.id.real_folder_list);

        AlertDialog dialog = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setView(dialogView)
                .setPositiveButton(R.string.ok, new HideFolderManager$AddFolderConfirmListener(this, dialogFolderAdapter, hideFolderAdapter, folders, activity))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hủy chọn tất cả
                        if (dialogFolderAdapter != null) {
                            // Clears the check on every folder in the full list, including those
                            // hidden by the volume filter.
                            for (FolderItem folder : folders) {
                                folder.setSelected(false);
                            }
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .create();

        // Window and button styling come after show(), because the dialog's buttons are only
        // created once it is shown.
        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // BUTTON1 and BUTTON2 are the older names for the positive and negative buttons.
        dialog.getButton(DialogInterface.BUTTON1).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(DialogInterface.BUTTON2).setTextColor(App.settingsCache.accentColor);

        dialog.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark_bottom : R.drawable.shape_bg_waring_bottom);
        // The same drawable is set on the content view as on the window, so both layers share one
        // background.
        dialogView.setBackground(activity.getResources().getDrawable(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark_bottom : R.drawable.shape_bg_waring_bottom));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        realFolderList.setLayoutManager(layoutManager);

        realFolderList.setAdapter(dialogFolderAdapter);
        new me.zhanghai.android.fastscroll.FastScrollerBuilder(realFolderList)
                .setThumbDrawable(activity.getDrawable(R.drawable.recycle_thumb))
                .setTrackDrawable(activity.getDrawable(R.drawable.recycle_back))
                .setPopupStyle(UiUtils.textViewStyler())
                .build();

        // Volume filtering runs last, after the adapter is attached, since it replaces the
        // adapter's folders and notifies it.
        setupVolumeSection(dialogView, dialogFolderAdapter, activity, folders);
    }

    private void setupVolumeSpinner(Activity activity, Spinner volumeSpinner, List<String> volumeList, FolderPickAdapter dialogFolderAdapter, List<FolderItem> folders) {
        ArrayAdapter<String> volumeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, volumeList);
        volumeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        volumeSpinner.setAdapter(volumeAdapter);
        volumeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes volumeList, which may hold the "internal" entry added by
                // addInternalVolume.
                String selectedVolume = volumeList.get(position);
                // Each pick filters the full folders list again, so moving between volumes never
                // loses folders.
                dialogFolderAdapter.setFolders(filterFoldersByVolume(HideFolderManager.this, selectedVolume, folders));
                dialogFolderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        volumeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's own handling.
                return false;
            }
        });
        // Passing true for animate makes the spinner apply the selection right away.
        volumeSpinner.setSelection(0, true);
        // The first volume's folders are set directly, so the list is filtered even before any
        // selection callback arrives.
        List<FolderItem> filteredFolders = filterFolders(volumeList.get(0), folders);
        dialogFolderAdapter.setFolders(filteredFolders);
        dialogFolderAdapter.notifyDataSetChanged();
    }

    private void setupVolumeSection(View dialogView, FolderPickAdapter dialogFolderAdapter, Activity activity, List<FolderItem> folders) {
        List<String> volumeList = App.listCache.getVolumeNames();
        Spinner volumeSpinner = dialogView.findViewById(R.id.spinner1);
        View volumeLayout = dialogView.findViewById(R.id.lay_volume);
        // The volume row is shown only when the cache reports more than one volume name; otherwise
        // the adapter keeps every folder.
        if (volumeList.size() > 1) {
            // Must run before the spinner is built, so "internal" appears as a choice. It appends
            // to the list returned by getVolumeNames.
            addInternalVolume(folders, volumeList);
            volumeLayout.setVisibility(View.VISIBLE);
            setupVolumeSpinner(activity, volumeSpinner, volumeList, dialogFolderAdapter, folders);
        } else {
            volumeLayout.setVisibility(View.GONE);
        }
    }

    private void addInternalVolume(List<FolderItem> folders, List<String> volumeList) {
        try {
            boolean hasInternal = false;
            for (FolderItem folder : folders) {
                // An empty volume string is what marks a folder as internal, here and in
                // filterFolders.
                if (folder.volume.isEmpty()) {
                    hasInternal = true;
                    break;
                }
            }
            if (hasInternal) {
                volumeList.add("internal");
            }
        } catch (Exception ex) { }
    }

    private List<FolderItem> filterFolders(String volume, List<FolderItem> folders) {
        List<FolderItem> filtered = new ArrayList<>();
        for (FolderItem folder : folders) {
            // Folders with an empty volume match only the "internal" choice. Example: folders on
            // "" and "sd1" filtered by "internal" give just the "" folder.
            if (folder.volume.isEmpty() && volume.equals("internal")) {
                filtered.add(folder);
            } else if (folder.volume.equals(volume)) {
                filtered.add(folder);
            }
        }
        return filtered;
    }

    /**
     * Static entry point that forwards to filterFolders; the spinner's anonymous listener calls
     * it.
     */
    static List filterFoldersByVolume(HideFolderManager hideFolderManager, String volume, List folders) {
        return hideFolderManager.filterFolders(volume, folders);
    }

    public void showHideFolderDialog(Activity activity) {
        List<FolderItem> selected = sortSelectedFirst(App.listCache.getFolders(activity));
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.hide_folder, null);
        RecyclerView realFolderList = dialogView.findViewById(R.id.real_folder_list);

        AlertDialog dialog = new AlertDialog.Builder(activity, UiUtils.isNightMode() ? R.style.MyDialogThemeDark : R.style.MyDialogTheme)
                .setView(dialogView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Building and saving the ids runs on a new thread. The toast and rescan
                        // are posted back to the UI thread, because they touch views.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                List<Long> newHiddenIds = new ArrayList<>();
                                // The new hidden set is the id of each item in selected, the same
                                // list the adapter was built on. It replaces the earlier set
                                // outright.
                                for (FolderItem folder : selected) {
                                    newHiddenIds.add(folder.getId());
                                }
                                hiddenFolderIds = newHiddenIds;
                                saveHiddenFolders();

                                // Cập nhật giao diện trên luồng chính
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Exceptions from the toast or the scan are caught and
                                            // dropped, so a failure here does not reach the worker
                                            // thread.
                                            Toast.makeText(App.getContext(), R.string.hide_success, Toast.LENGTH_LONG).show();
                                            // A rescan rebuilds the folder lists with the new hidden set.
                                            App.mainActivity.startMediaScan();
                                        } catch (Exception ex) {
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Không làm gì khi hủy
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .create();

        dialog.show();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getButton(DialogInterface.BUTTON1).setTextColor(App.settingsCache.accentColor);
        dialog.getButton(DialogInterface.BUTTON2).setTextColor(App.settingsCache.accentColor);

        dialog.getWindow().setBackgroundDrawableResource(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark_bottom : R.drawable.shape_bg_waring_bottom);
        dialogView.setBackground(activity.getResources().getDrawable(UiUtils.isNightMode() ? R.drawable.shape_bg_waring_dark_bottom : R.drawable.shape_bg_waring_bottom));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        realFolderList.setLayoutManager(layoutManager);

        // The adapter holds the selected list itself, and the add dialog adds folders to the list
        // this adapter returns.
        final HiddenFolderAdapter adapter = new HiddenFolderAdapter(selected, activity);
        realFolderList.setAdapter(adapter);

        View fabAdd = dialogView.findViewById(R.id.fab_add);
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add dialog gets this same adapter, so folders it adds show up in this list.
                openAddFolderDialog(HideFolderManager.this, activity, adapter);
            }
        });
    }

    public void saveHiddenFolders() {
        // Joins a snapshot of the ids, so a concurrent swap of hiddenFolderIds does not affect
        // this pass.
        List<Long> idsCopy = new ArrayList<>(hiddenFolderIds);

        StringBuilder sb = new StringBuilder();
        for (Long id : idsCopy) {
            sb.append(id).append(",");
        }

        String hideFolderStr = sb.toString();

        // Loại bỏ dấu phẩy cuối nếu có
        if (!hideFolderStr.isEmpty() && hideFolderStr.endsWith(",")) {
            // Drops the trailing comma. Example: ids [5, 12] build "5,12," and are stored as
            // "5,12"; an empty list stores "".
            hideFolderStr = hideFolderStr.substring(0, hideFolderStr.length() - 1);
        }

        PrefsHelper.putString(hideFolderKey, hideFolderStr);
    }

    public List<Long> loadHiddenFolderIds() {
        hasLoadedIds = false;
        String stringValue = PrefsHelper.getString(hideFolderKey, "");
        // An empty stored value gives no parts and so an empty id list.
        if (stringValue.isEmpty()) {
            stringValue = null;
        }
        String[] parts = stringValue != null ? stringValue.split(",") : null;
        List<Long> ids = new ArrayList<>();
        if (parts != null) {
            for (String part : parts) {
                try {
                    // Pieces that are not valid longs are skipped. Example: "5,x,12" yields [5,
                    // 12] and sets hasLoadedIds.
                    Long value = Long.parseLong(part);
                    ids.add(value);
                    hasLoadedIds = true;
                } catch (Exception ignored) {}
            }
        }
        // The returned list is the same object as hiddenFolderIds, which addHiddenFolders relies
        // on.
        hiddenFolderIds = ids;
        return ids;
    }

    public void addHiddenFolders(List<Long> newIds) {
        List<Long> idsCopy = loadHiddenFolderIds();
        // idsCopy is the list now held in hiddenFolderIds, so the added ids reach
        // saveHiddenFolders without reassigning the field. Duplicates are not removed.
        idsCopy.addAll(newIds);
        saveHiddenFolders();
    }
}
