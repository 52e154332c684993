package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

public class SortPreferences extends SortOrder {

    private MediaAdapter listener;

    public SortPreferences(){
        loadSortPreferences();
    }

    private void loadSortPreferences() {
        // Date accessed is the default, and a missing or unrecognised stored value keeps it.
        SortMode mode = SortMode.SORTBY_DATEACCESS;
        sortMode = mode;
        if (PrefsHelper.getString("sortby", "").equals(mode.toString())) {
            sortMode = mode;
        } else if (PrefsHelper.getString("sortby", "").equals(SortMode.SORTBY_DATEMODIYI.toString())) {
            sortMode = SortMode.SORTBY_DATEMODIYI;
        } else if (PrefsHelper.getString("sortby", "").equals(SortMode.SORTBY_NAME.toString())) {
            sortMode = SortMode.SORTBY_NAME;
        } else if (PrefsHelper.getString("sortby", "").equals(SortMode.SORTBY_SIZE.toString())) {
            sortMode = SortMode.SORTBY_SIZE;
        }
        // App.sortMode is updated on both load and save so the global stays in step with this
        // object.
        App.sortMode = sortMode;
        String str = "";
        // If the stored value matches neither direction, sortOrder keeps whatever SortOrder set.
        if (PrefsHelper.getString("ascordesc", str).equals(SortDirection.DESC.toString())) {
            sortOrder = SortDirection.DESC;
        } else if (PrefsHelper.getString("ascordesc", str).equals(SortDirection.ASC.toString())) {
            sortOrder = SortDirection.ASC;
        }
    }

    public void setListener(MediaAdapter listener) {
        this.listener = listener;
    }

    public void savePreferences() {
        String str = "";
        App.sortMode = sortMode;
        // Values are stored as enum toString, which loading compares against, so changing those
        // strings stops old preferences from being read.
        PrefsHelper.putString("sortby", str + sortMode.toString());
        PrefsHelper.putString("ascordesc", str + sortOrder.toString());
    }

    @Override
    public void release() {
        // Saves before sorting. setListener must be called first, because listener is dereferenced
        // here.
        savePreferences();
        ListSorter.sortEntries(listener.getItems(), sortMode, sortOrder);
        listener.notifyDataSetChanged();
    }
}
