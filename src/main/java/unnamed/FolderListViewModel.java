/*
 * Holds a folder list in LiveData and fills or re-sorts it on a new background thread per call,
 * which is why results go out through postValue. Both paths take the sort field and order from a
 * fresh FolderSortHelper and use ListSorter.sortFolders.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

public class FolderListViewModel extends ViewModel {
    private final MutableLiveData<List<FolderItem>> folderListLiveData = new MutableLiveData<>();

    public void sortFoldersAsync() {
        new Thread(() -> {
            sortFolders();
        }).start();
    }

    private void sortFolders() {
        try {
            SortOptionsView folderSortHelper = new FolderSortHelper();
            // Sorting a copy leaves the list already published untouched. Before any load,
            // getValue is null, the copy throws, and the catch ends the call with nothing posted.
            List arrayList = new ArrayList<>(this.folderListLiveData.getValue());
            ListSorter.sortFolders(arrayList, folderSortHelper.sortBy, folderSortHelper.sortOrder);
            this.folderListLiveData.postValue(arrayList);
        } catch (Exception unused) {
        }
    }

    public void loadFoldersAsync() {
        new Thread(() -> {
            loadFolders();
        }).start();
    }

    private void loadFolders() {
        List<FolderItem> visibleFolders = new ArrayList<>();
        // Nothing is published while App.videoGroups is null. Only the first element of
        // scanMedia is used, and hidden folders are dropped.
        if (App.videoGroups != null) {
            for (FolderItem folderItem : App.listCache.scanMedia(App.getContext(), true, null).get(0)) {
                if (!folderItem.hidden) {
                    visibleFolders.add(folderItem);
                }
            }
            SortOptionsView folderSortHelper = new FolderSortHelper();
            // Sorting happens before posting, so observers only ever receive the sorted list.
            ListSorter.sortFolders(visibleFolders, folderSortHelper.sortBy, folderSortHelper.sortOrder);
            this.folderListLiveData.postValue(visibleFolders);
            // App.folders holds the same list object that was published.
            App.folders = visibleFolders;
        }
    }

    public LiveData<List<FolderItem>> getFolders() {
        return this.folderListLiveData;
    }
}
