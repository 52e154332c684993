package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

public class PlaylistViewModel extends ViewModel {

    private final MutableLiveData<List<MediaItem>> mutableItems = new MutableLiveData<>();

    private final MutableLiveData<List<Playlist>> playlists = new MutableLiveData<>();

    public long lastFolderId;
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
                
                App.listCache.scanMedia(App.getContext(), true, null);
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
                SortOptionsView sortOrder = new SortPreferences();
                ListSorter.sortEntries(mediaItems, sortOrder.sortBy, sortOrder.sortOrder);

                mutableItems.postValue(mediaItems);
            }
        }).start();

    }



    public LiveData<List<MediaItem>> getItems() {
        return mutableItems;
    }

    /**
     * Publishes every visible video of the media store, sorted by the video sort settings, for the
     * main screen's video tab: a copy of App.mediaItems, which a delete's worker thread changes.
     */
    public void loadAllVideos() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                App.listCache.scanMedia(App.getContext(), true, null);
                mutableItems.postValue(new ArrayList<>(App.mediaItems));
            }
        }).start();
    }

    /**
     * Publishes the playlists (already sorted by PlaybackRecords.getPlaylists); App.playlists
     * keeps the same list for the main screen's search.
     */
    public void loadPlaylists(List<Playlist> list) {
        App.playlists = list;
        playlists.postValue(list);
    }

    public LiveData<List<Playlist>> getPlaylists() {
        return playlists;
    }

    public void loadFolder(long folderId) {
        isPlaylistMode = false;
        lastFolderId = folderId;
        new Thread(new Runnable() {

            @Override
            public void run() {
                App.listCache.scanMedia(App.getContext(), true, null);
                // Returns without publishing, so the previously published items remain.
                if (App.videoGroups == null || App.videoGroups.isEmpty()) return;
                // Only the first group is searched. If no folder id matches, nothing is published.
                for (FolderItem folderItem : App.videoGroups.get(0)) {
                    if (folderItem.getId() == folderId) {
                        SortOptionsView sortOrder = new SortPreferences();
                        // Sorts the folder's own list in place and publishes a copy, which the
                        // deleter's worker thread does not change under the list on screen.
                        ListSorter.sortEntries(folderItem.mediaItems, sortOrder.sortBy, sortOrder.sortOrder);
                        mutableItems.postValue(new ArrayList<>(folderItem.mediaItems));
                        break;
                    }
                }
            }
        }).start();
    }
}
