package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

public class PlaylistViewModel extends ViewModel {

    private final UpdatableLiveData<List<MediaItem>> mutableItems = new UpdatableLiveData<>();

    public long lastVideoId;
    public boolean isPlaylistMode;
    public long lastPlaylistId;
    /**
     * Each call starts its own thread, and nothing orders them, so overlapping loads publish in
     * whichever order they finish.
     */
    public void loadPlaylist(long playlistId) {
        isPlaylistMode = true;
        lastPlaylistId = playlistId;
        new Thread(new Runnable() {

            @Override
            public void run() {
                
                App.kbCache.loadMedia(App.getContext(), true, null);
                List<Long> videoIds = PlaybackRecords.getPlaylistItemIds(playlistId);
                List<MediaItem> mediaItems = new ArrayList<>();
                // A null id list still publishes an empty list.
                if (videoIds != null) {
                    for (long videoId : videoIds) {
                        // Ids with no loaded media item are skipped silently.
                        if (App.mediaItemsById.containsKey(videoId)) {
                            MediaItem item = App.mediaItemsById.get(videoId);
                            mediaItems.add(item);
                        }
                    }
                }
                SortOrder sortOrder = new SortPreferences();
                ItemSorter.sortEntries(mediaItems, sortOrder.sortBy, sortOrder.sortOrder);

                mutableItems.update(mediaItems);
            }
        }).start();

    }



    public LiveData<List<MediaItem>> getItems() {
        return mutableItems;
    }

    public void loadVideo(long videoId) {
        isPlaylistMode = false;
        lastVideoId = videoId;
        new Thread(new Runnable() {

            @Override
            public void run() {
                App.kbCache.loadMedia(App.getContext(), true, null);
                // Returns without publishing, so the previously published items remain.
                if (App.videoGroups == null || App.videoGroups.isEmpty()) return;
                // Only the first group is searched. If no folder id matches, nothing is published.
                for (FolderItem folderItem : App.videoGroups.get(0)) {
                    if (folderItem.getId() == videoId) {
                        SortOrder sortOrder = new SortPreferences();
                        // Sorts the folder's own list in place and publishes that same list
                        // object.
                        ItemSorter.sortEntries(folderItem.items, sortOrder.sortBy, sortOrder.sortOrder);
                        mutableItems.update(folderItem.items);
                        break;
                    }
                }
            }
        }).start();
    }
}
