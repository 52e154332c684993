package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Where the screens register how their lists are reloaded or redrawn, so that any part of the
 * app can refresh them after the media changed. The callbacks always run on the main thread.
 */
public class MediaCache {

    /**
     * MainActivity: reload the video list, redraw it, re-sort it once when refreshPending is set,
     * re-sort the folder and playlist lists, reload the folder and playlist lists.
     */
    public Runnable videosRefresh;
    public Runnable videoAdapterRefresh;
    public Runnable pendingVideoRefresh;
    public Runnable folderDataRefresh;
    public Runnable playlistDataRefresh;
    public Runnable foldersRefresh;
    public Runnable playlistsRefresh;
    /**
     * MediasActivity: redraw its list, and reload it.
     */
    public Runnable refreshCallback;
    public Runnable reloadCallback;
    /**
     * Set when the video list should be re-sorted once; the video list clears it when it does.
     */
    public boolean refreshPending = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reloads the main screen's chosen lists.
     */
    public void refreshData(boolean videos, boolean folders, boolean playlists) {
        if (videos) {
            run(videosRefresh);
        }
        if (folders) {
            run(foldersRefresh);
        }
        if (playlists) {
            run(playlistsRefresh);
        }
    }

    /**
     * Reloads every list of the main screen and of the folder or playlist screen.
     */
    public void refreshAll() {
        refreshData(true, true, true);
        run(reloadCallback);
    }

    public void refreshVideos() {
        run(videosRefresh);
    }

    public void refreshFolders() {
        run(foldersRefresh);
    }

    public void refreshPlaylists() {
        run(playlistsRefresh);
    }

    /**
     * Redraws the main screen's lists after playback, when progress and played dates changed.
     */
    public void refreshMainActivity() {
        refreshPending = true;
        run(pendingVideoRefresh);
        run(videoAdapterRefresh);
        run(folderDataRefresh);
        run(playlistDataRefresh);
    }

    /**
     * Redraws the folder or playlist screen's list after playback.
     */
    public void refreshMediasActivity() {
        run(refreshCallback);
    }

    /**
     * Drops the main screen's callbacks when it is destroyed.
     */
    public void release() {
        videosRefresh = null;
        videoAdapterRefresh = null;
        pendingVideoRefresh = null;
        folderDataRefresh = null;
        playlistDataRefresh = null;
        foldersRefresh = null;
        playlistsRefresh = null;
    }

    private void run(Runnable callback) {
        if (callback != null) {
            mainHandler.post(callback);
        }
    }
}
