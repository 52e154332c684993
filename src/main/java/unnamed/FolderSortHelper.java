package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

/**
 * The sort settings of the folder list, kept in the preferences.
 */
public class FolderSortHelper extends SortOptionsView {

    private FolderAdapter adapter;

    public FolderSortHelper() {
        loadSort("folder_sortby", "folder_ascordesc");
    }

    public void setAdapter(FolderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Saves the chosen settings and re-sorts the adapter's folders and App.folders, which
     * search filters. setAdapter must be called first.
     */
    @Override
    public void release() {
        saveSort("folder_sortby", "folder_ascordesc");
        ListSorter.sortFolders(adapter.getFolders(), sortBy, sortOrder);
        ListSorter.sortFolders(App.folders, sortBy, sortOrder);
        adapter.notifyDataSetChanged();
    }
}
