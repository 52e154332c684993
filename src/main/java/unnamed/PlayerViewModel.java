/*
 * Keeps the player screen's list in LiveData and its start index in a plain field, both kept
 * across configuration changes by the ViewModel.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The player screen's list and start index.
 */
public class PlayerViewModel extends ViewModel {
    private final MutableLiveData<List<MediaItem>> mediaList = new MutableLiveData<>();
    private int startIndex;

    public LiveData<List<MediaItem>> getMediaList() {
        return mediaList;
    }

    public int getStartIndex() {
        return startIndex;
    }

    /**
     * The index is set before setValue, so observers notified by setValue read the new index;
     * setValue must run on the main thread.
     */
    public void loadMedia(List<MediaItem> list, int startIndex) {
        this.startIndex = startIndex;
        mediaList.setValue(list);
    }
}
