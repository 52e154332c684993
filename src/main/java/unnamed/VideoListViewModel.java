package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

public class VideoListViewModel extends ViewModel {
    private final MutableLiveData<List<FolderItem>> videoListLiveData = new MutableLiveData<>();

    /**
     * Sorts a copy on a new thread and then publishes it; any failure, including no current list,
     * leaves the value unchanged.
     */
    public void sortVideosAsync() {
        new Thread(() -> {
            sortVideos();
        }).start();
    }

    private void sortVideos() {
        try {
            SortOptionsView folderSortHelper = new FolderSortHelper();
            List arrayList = new ArrayList<>(this.videoListLiveData.getValue());
            ListSorter.sortFolders(arrayList, folderSortHelper.sortBy, folderSortHelper.sortOrder);
            this.videoListLiveData.postValue(arrayList);
        } catch (Exception unused) {
        }
    }

    public void loadVideosAsync() {
        new Thread(() -> {
            loadVideos();
        }).start();
    }

    private void loadVideos() {
        List<FolderItem> visibleFolders = new ArrayList<>();
        // Nothing is published while App.videoGroups is null. Only the first element of
        // loadFolders is used, and hidden folders are dropped.
        if (App.videoGroups != null) {
            for (FolderItem folderItem : (List<FolderItem>) (List) App.listCache.scanMedia(App.getContext(), true, null).get(0)) {
                if (!folderItem.hidden) {
                    visibleFolders.add(folderItem);
                }
            }
            SortOptionsView folderSortHelper = new FolderSortHelper();
            ListSorter.sortFolders(visibleFolders, folderSortHelper.sortBy, folderSortHelper.sortOrder);
            this.videoListLiveData.postValue(visibleFolders);
            // App.folders holds the same list object that was published.
            App.folders = visibleFolders;
        }
    }

    public LiveData<List<FolderItem>> getVideos() {
        return this.videoListLiveData;
    }
}
