/*
 * Loads the list sort mode and direction from preferences on construction and mirrors the mode
 * into App.sortMode. savePreferences writes both back using their toString forms, the same forms
 * loading compares against. release saves them, then re-sorts the adapter's items and
 * App.mediaItems before notifying the adapter.
 */
package unnamed;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

/**
 * The sort settings of the video lists, kept in the preferences.
 */
public class SortPreferences extends SortOptionsView {

    private MediaAdapter listener;

    public SortPreferences(){
        loadSortPreferences();
    }

    private void loadSortPreferences() {
        // SORTBY_DATEACCESS is the fallback, kept whenever the stored "sortby" string matches none
        // of the checked modes.
        SortMode mode = SortMode.SORTBY_DATEACCESS;
        sortBy = mode;
        if (PrefsHelper.getString("sortby", "").equals(mode.toString())) {
            sortBy = mode;
        } else if (PrefsHelper.getString("sortby", "").equals(SortMode.SORTBY_DATEMODIYI.toString())) {
            sortBy = SortMode.SORTBY_DATEMODIYI;
        } else if (PrefsHelper.getString("sortby", "").equals(SortMode.SORTBY_NAME.toString())) {
            sortBy = SortMode.SORTBY_NAME;
        } else if (PrefsHelper.getString("sortby", "").equals(SortMode.SORTBY_SIZE.toString())) {
            sortBy = SortMode.SORTBY_SIZE;
        }
        // The global mode is updated even when the fallback was used.
        App.sortMode = sortBy;
        String str = "";
        // If the stored value matches neither direction, sortOrder keeps its default.
        if (PrefsHelper.getString("ascordesc", str).equals(SortOrder.DESC.toString())) {
            sortOrder = SortOrder.DESC;
        } else if (PrefsHelper.getString("ascordesc", str).equals(SortOrder.ASC.toString())) {
            sortOrder = SortOrder.ASC;
        }
    }

    public void setAdapter(MediaAdapter listener) {
        this.listener = listener;
    }

    public void savePreferences() {
        String str = "";
        App.sortMode = sortBy;
        // Keys and string forms must match loadSortPreferences, or the next load falls back to the
        // defaults.
        PrefsHelper.putString("sortby", str + sortBy.toString());
        PrefsHelper.putString("ascordesc", str + sortOrder.toString());
    }

    @Override
    public void release() {
        // Saves before sorting. setAdapter must be called first, because listener is dereferenced
        // here.
        savePreferences();
        // Both lists are sorted with the same mode and order, so the adapter's items and the
        // shared App.mediaItems stay in one sequence.
        ListSorter.sortEntries(listener.getItems(), sortBy, sortOrder);
        ListSorter.sortEntries(App.mediaItems, sortBy, sortOrder);
        listener.notifyDataSetChanged();
    }
}
