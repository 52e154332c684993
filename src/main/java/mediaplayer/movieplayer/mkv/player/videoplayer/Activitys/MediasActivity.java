/*
 * Shows the media items of one playlist or one folder, chosen by intent extras, in a RecyclerView
 * laid out as a grid or a list according to a stored preference. onCreate reads the extras and
 * finishes at once when App.videoGroups is null or no id was passed. Otherwise it builds the
 * ViewModel, whose observed item list creates the adapter on first delivery and replaces its items
 * on later ones. The toolbar menu drives grid/list switching (by recreating the activity),
 * sorting, search and navigation. Search filters a snapshot of the adapter's items taken while the
 * query was still empty. The activity registers itself and two callbacks on App-wide state in
 * onCreate and clears them in onDestroy, and it handles activity results for deletion, SD card
 * access and renaming.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Activitys;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.NpaGridLayoutManager;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import unnamed.ActivityMediasBinding;
import unnamed.FileUtils;
import unnamed.ListSorter;
import unnamed.MediaAdapter;
import unnamed.MediaItem;
import unnamed.PlaylistViewModel;
import unnamed.PrefsHelper;
import unnamed.SortMode;
import unnamed.SortOptionsView;
import unnamed.SortPreferences;
import unnamed.UiUtils;

/**
 * Registered as the SwipeRefreshLayout listener in setupSwipeRefresh, so a pull gesture calls
 * onRefresh below.
 */
public class MediasActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public AppCompatTextView titleView, multiSelectView;
    public SearchView searchView;
    /**
     * Chooses which of playListId and folderId is read and loaded; onCreate sets only the chosen
     * one, so the other stays 0.
     */
    public boolean isPlayList;
    public long playListId;
    public long folderId;
    public boolean inSearchMode = false;
    public Toolbar toolbar;
    /**
     * The initial true is replaced by the stored "showGrid" preference in onCreate and again in
     * initGridState.
     */
    public boolean showGrid = true;
    /**
     * Grid column count, set in onCreate from the orientation (4 in landscape, 2 in portrait)
     * before any layout manager is built.
     */
    public int spanCount = 2;
    SwipeRefreshLayout swipeRefreshLayout;
    PlaylistViewModel viewModel;
    MediaAdapter adapter;
    private MenuItem searchMenuItem;
    /**
     * Starts empty so that the first non-empty query makes restoreItemsIfEmpty take the unfiltered
     * snapshot.
     */
    private String searchQuery = "";
    private ActivityMediasBinding binding;
    /**
     * Unfiltered snapshot of the adapter's items that every search filters against; it stays null
     * until the query first changes from empty.
     */
    private List<MediaItem> allItems;

    /* ------------------------------------------------------------------------
     *  Menu
     * ---------------------------------------------------------------------- */
    private void setupMenu() {
        // Clearing first lets setupMenu run again (exitSearchMode calls it) without inflating
        // duplicate items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.media_menu);
        setupSearchView(toolbar.getMenu());
        initGridState(toolbar.getMenu());

        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.listgrid:
                    // The flag is stored before recreate(), because the new instance rereads it in
                    // onCreate and setupRecyclerView picks the matching layout manager.
                    showGrid = !showGrid;
                    PrefsHelper.putBoolean("showGrid", showGrid);
                    updateListGridTitle(toolbar.getMenu());
                    recreate();
                    return true;
                case R.id.screenshot:
                    Intent intent = new Intent();
                    intent.setClass(this, ScreenShotActivity.class);
                    startActivity(intent);
                    return true;
                case R.id.setting:
                    Intent settingsIntent = new Intent();
                    settingsIntent.setClass(this, SettingActivity.class);
                    startActivity(settingsIntent);
                    return true;
                case R.id.sort:
                    UiUtils.showSortDialog(this, adapter);
                    return true;
            }
            // Ids not listed above are still reported as handled.
            return true;
        });
    }

    /**
     * The title names the mode the item switches to, so list mode shows the grid-view label and
     * grid mode the list-view label.
     */
    private void updateListGridTitle(Menu menu) {
        if (!showGrid)
            menu.findItem(R.id.listgrid).setTitle(R.string.grid_view);
        else
            menu.findItem(R.id.listgrid).setTitle(R.string.list_view);
    }

    /* ------------------------------------------------------------------------
     *  Selection / state
     * ---------------------------------------------------------------------- */
    private void setSearchMode(boolean active) {
        // Entering search shows a back arrow and hides sort, settings and the title; leaving it
        // removes the navigation icon and shows them again.
        if (active) {
            inSearchMode = true;
            toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left);
            toolbar.getMenu().findItem(R.id.sort).setVisible(false);
            toolbar.getMenu().findItem(R.id.setting).setVisible(false);
            titleView.setVisibility(View.GONE);
        } else {
            inSearchMode = false;
            toolbar.setNavigationIcon(null);
            toolbar.getMenu().findItem(R.id.sort).setVisible(true);
            toolbar.getMenu().findItem(R.id.setting).setVisible(true);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /* ------------------------------------------------------------------------
     *  Data loading
     * ---------------------------------------------------------------------- */
    private void loadMedia(boolean isPlaylist, PlaylistViewModel vm) {
        // Only one source is loaded per activity: the playlist by playListId or the folder by
        // folderId; results arrive through the LiveData observed in initViewModel.
        if (isPlaylist)
            vm.loadPlaylist(playListId);
        else
            vm.loadFolder(folderId);
    }

    /**
     * This wrapper and loadFolderMedia both call loadMedia with isPlayList, so either one reloads
     * whichever source this activity shows.
     */
    private void loadPlayListMedia() {
        loadMedia(isPlayList, viewModel);
    }

    private void loadFolderMedia() {
        loadMedia(isPlayList, viewModel);
    }

    private void refreshAdapter() {
        // The null check is needed because the App-wide refresh callback can fire before the first
        // item list has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /* ------------------------------------------------------------------------
     *  Search
     * ---------------------------------------------------------------------- */
    private void setupSearchView(Menu menu) {
        searchMenuItem = menu.findItem(R.id.menu_search_view);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.please_input_search));
        AppCompatImageView icon = searchView.findViewById(R.id.search_button);
        icon.setImageResource(R.drawable.ic_action_search);
        searchView.setSubmitButtonEnabled(false);
        // Search mode ends on close only when no query is left; returning false keeps SearchView's
        // default close handling.
        searchView.setOnCloseListener(() -> {
            if (TextUtils.isEmpty(searchQuery)) {
                setSearchMode(false);
            }
            return false;
        });

        searchView.setOnSearchClickListener(view -> {
            setSearchMode(true);
        });

        // Submitting does nothing extra, because filtering already happens on each text change.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                setSearchQuery(newText);
                return true;
            }
        });
    }

    /* ------------------------------------------------------------------------
     *  ViewModel / Adapter setup
     * ---------------------------------------------------------------------- */
    private PlaylistViewModel initViewModel() {
        // The content view is set here, so this must run before bindTitleViews, initToolbar and
        // setupSwipeRefresh look up their views.
        PlaylistViewModel vm = new ViewModelProvider(this).get(PlaylistViewModel.class);
        binding = ActivityMediasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RecyclerView rv = binding.recyclerView;
        vm.getItems().observe(this, items -> {
            // The first delivery builds the adapter and layout; later deliveries swap the items
            // into the existing adapter.
            if (rv.getAdapter() == null) {
                setupRecyclerView(items, rv);
            } else {
                adapter = (MediaAdapter) rv.getAdapter();
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // pull-to-refresh is only allowed while the list is at its top
                if (recyclerView.canScrollVertically(-1)) {
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        });
        return vm;
    }

    /* ------------------------------------------------------------------------
     *  UI binding / customisation
     * ---------------------------------------------------------------------- */
    private void bindTitleViews() {
        // initToolbar looks these views up again; only the title text from the "title" extra is
        // unique to this method.
        titleView = findViewById(R.id.title_str);
        multiSelectView = findViewById(R.id.multisel_str);
        titleView.setText(getIntent().getStringExtra("title"));
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setColorSchemeColors(App.settingsCache.accentColor);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /* ------------------------------------------------------------------------
     *  Helpers
     * ---------------------------------------------------------------------- */
    private void initGridState(Menu menu) {
        showGrid = PrefsHelper.getBoolean("showGrid", true);
        updateListGridTitle(menu);
    }

    /**
     * Case-insensitive substring match that keeps source order; an empty query matches every item,
     * since contains("") is true. Example: query "Cat" keeps "my cat.mp4" and drops "dog.mkv".
     */
    private List<MediaItem> filterItems(List<MediaItem> source, String query) {
        List<MediaItem> matches = new ArrayList<>();
        for (MediaItem item : source) {
            if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                matches.add(item);
            }
        }
        return matches;
    }

    private void handleSdRootResult(Intent intentData) {
        // handle SD root permission request
        Uri treeUri = intentData.getData();
        if (FileUtils.isSdRootUri(treeUri)) {
            // Only the read and write grant bits are kept from the result flags, because those are
            // the flags a persistable grant accepts.
            int flags = intentData.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getContentResolver().takePersistableUriPermission(treeUri, flags);
            FileUtils.grantSdRootAccess(this, App.currentPath, treeUri);
        } else {
            // A folder other than the SD root is rejected and the picker is requested again.
            Toast.makeText(this, R.string.please_select_sd_root, Toast.LENGTH_LONG).show();
            App.sdCardHelper.requestSdRoot(this, null);
        }
    }

    private void setSearchQuery(String query) {
        // Repeated identical queries are ignored. The snapshot is taken only while the previous
        // query is empty, and each filter runs on that full snapshot. Example: "" to "a" saves the
        // full list and filters it; "a" to "ab" filters the full list again, not the "a" results.
        if (!searchQuery.equals(query)) {
            restoreItemsIfEmpty(searchQuery);
            searchQuery = query;
            adapter.setItems(filterItems(allItems, query));
            adapter.notifyDataSetChanged();
        }
    }

    private void setupRecyclerView(List<MediaItem> items, RecyclerView rv) {
        // The last argument is true in list mode.
        adapter = new MediaAdapter(items, this, isPlayList, !showGrid);
        if (!showGrid) {
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(llm);
        } else {
            // Grid layout uses the orientation-based span count chosen in onCreate.
            rv.setLayoutManager(new NpaGridLayoutManager(this, spanCount));
        }
        rv.setAdapter(adapter);
        // Attaches a fast-scroll thumb, track and popup to the same RecyclerView.
        new FastScrollerBuilder(rv)
                .setThumbDrawable(getDrawable(R.drawable.recycle_thumb))
                .setTrackDrawable(getDrawable(R.drawable.recycle_back))
                .setPopupStyle(UiUtils.textViewStyler())
                .build();

    }

    private void restoreItemsIfEmpty(String query) {
        // 备份当前list
        if (query.isEmpty()) {
            allItems = adapter.getItems();
        }
    }

    public void initToolbar() {
        titleView = findViewById(R.id.title_str);
        multiSelectView = findViewById(R.id.multisel_str);
        titleView.setVisibility(View.VISIBLE);
        multiSelectView.setVisibility(View.GONE);
        toolbar = findViewById(R.id.toolbar);
        // Outside search mode the arrow acts as back, through onBackPressed below.
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // setupMenu also reads the stored grid preference and wires up the search view.
        setupMenu();
    }

    /* ------------------------------------------------------------------------
     *  SwipeRefreshLayout callback
     * ---------------------------------------------------------------------- */
    @Override
    public void onRefresh() {
        // Only the access-date order is re-applied on refresh, and only once the items have loaded.
        if (adapter != null && new SortPreferences().sortBy == SortMode.SORTBY_DATEACCESS) {
            // Sorting is done in place on the adapter's own list.
            refreshSortedMedia();
        }
        // The spinner stops after one second whether or not a sort ran; the no-argument Handler
        // posts to the current (main) thread's looper.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                },
                1000);
    }

    private void refreshSortedMedia() {
        // Reads the saved sort field and order each time, so the latest choice from the sort
        // dialog applies.
        SortOptionsView op = new SortPreferences();
        ListSorter.sortEntries(adapter.getItems(), op.sortBy, op.sortOrder);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clearing the query first restores the full list. setSearchMode runs after setupMenu so it
     * acts on the freshly inflated items.
     */
    public void exitSearchMode() {
        if (!TextUtils.isEmpty(searchQuery)) {
            setSearchQuery("");
        }
        // Clearing focus hides the keyboard before the menu is rebuilt.
        searchView.clearFocus();
        setupMenu();
        setSearchMode(false);
    }

    /* ------------------------------------------------------------------------
     *  Lifecycle overrides
     * ---------------------------------------------------------------------- */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Deletion result: on success every pending item is deleted; otherwise the pending list is
        // dropped so none are deleted later.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                App.mediaDeleter.deleteAllPending(this);
            } else {
                App.mediaDeleter.pendingItems.clear();
            }
        } else if (requestCode == 8000) {
            // For the SD-root request only a successful result is handled; a cancel leaves access
            // as it was.
            if (resultCode == RESULT_OK) {
                handleSdRootResult(data);
            }
        } else if (requestCode == 150) {
            // For the rename request a non-OK result dismisses the shared rename dialog and clears
            // App's reference to it.
            if (resultCode != RESULT_OK) {
                AlertDialog holder = App.pendingRenameDialog;
                if (holder != null) {
                    holder.dismiss();
                    App.pendingRenameDialog = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving search consumes the press; the next one clears the selection or, with none,
        // closes the activity.
        if (inSearchMode) {
            exitSearchMode();
            return;
        }

        if (adapter != null && adapter.selectionMode) {
            adapter.clearSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme and navigation bar are set before super.onCreate so the theme takes effect on
        // the views that are inflated later.
        setTheme(UiUtils.themeForColor(App.settingsCache.accentColor));
        UiUtils.setNavigationBar(this, false);
        // This App-wide reference is cleared in onDestroy.
        App.mediasActivity = this;
        showGrid = PrefsHelper.getBoolean("showGrid",  true);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 4;
        } else {
            spanCount = 2;
        }
        super.onCreate(savedInstanceState);
        // A missing extra defaults to playlist mode, and a missing id defaults to 0, which sends
        // the next check to finish().
        isPlayList = getIntent().getBooleanExtra("isPlayList", true);
        if (isPlayList) {
            playListId = getIntent().getLongExtra("playListId", 0);
        } else {
            folderId = getIntent().getLongExtra("folderId", 0);
        }

        // With neither id set there is nothing to load, so the activity closes before building any
        // views.
        if (App.videoGroups == null || (playListId == 0 && folderId == 0)) {
            finish();
            return;
        }

        // initViewModel sets the content view, so it must come before the view lookups below.
        viewModel = initViewModel();
        loadMedia(isPlayList, viewModel);
        App.mediaCache.refreshCallback = this::refreshAdapter;
        App.mediaCache.reloadCallback = this::loadFolderMedia;
        // This second assignment overwrites the first, so reloadCallback ends as
        // loadPlayListMedia; both call the same loadMedia, so a reload does the same thing either
        // way.
        App.mediaCache.reloadCallback = this::loadPlayListMedia;
        bindTitleViews();
        initToolbar();
        setupSwipeRefresh();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the App-wide fields keeps App from calling into a destroyed activity.
        App.mediasActivity = null;
        App.mediaCache.reloadCallback = null;
        App.mediaCache.refreshCallback = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning here with a pending seek or a floating-player request starts PlayerActivity
        // again.
        if (App.playbackState.seekPending || App.playbackState.floatingRequested) {

            Intent newIn = new Intent(MediasActivity.this, PlayerActivity.class);

            startActivity(newIn);
        }
    }

}
