/*
 * Runs the main screen, which has video, folder and playlist tabs, and manages startup. It checks
 * the storage permission and requests it if missing, then recreates itself once it is granted.
 * When the permission is already held, it inflates the layout, loads playback records and scans
 * media on a worker thread. When loading finishes on the UI thread, it builds the tabs, binds the
 * fragments it finds in the fragment manager and registers refresh callbacks on App.mediaCache.
 * One search query, kept here, filters all three tab adapters and is applied again after reloads.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Activitys;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;
import mediaplayer.movieplayer.mkv.player.videoplayer.UI.folder.FolderFragment;
import mediaplayer.movieplayer.mkv.player.videoplayer.UI.playlist.PlaylistFragment;
import mediaplayer.movieplayer.mkv.player.videoplayer.UI.video.VideoFragment;

import unnamed.FileUtils;
import unnamed.FolderItem;
import unnamed.MediaItem;
import unnamed.Playlist;
import unnamed.PackageChecks;
import unnamed.PermissionHelper;
import unnamed.PlaybackRecords;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.RateScheduler;
import unnamed.UiUtils;

public class MainActivity extends AppCompatActivity {

    /**
     * Read by onBackPressed to pick which tab's selection to clear; the radio group listener
     * updates it on every tab switch.
     */
    private MediaCategory currentTab = MediaCategory.Video;
    /**
     * Set in onCreate before super.onCreate; it decides whether the layout is inflated or the
     * permission is requested first.
     */
    public boolean hasStoragePermission = false;
    public Toolbar toolbar;
    public AppCompatTextView titleView;
    public AppCompatTextView multiSelectView;

    private TabHost tabHost;
    private RadioGroup radioGroup;
    private VideoFragment videoFragment;
    private FolderFragment folderFragment;
    private PlaylistFragment playlistFragment;

    public SearchView searchView;
    private MenuItem searchMenuItem;
    /**
     * An empty query means no filter; the refresh methods apply the query again only when it is
     * non-empty.
     */
    private String searchQuery = "";
    /**
     * Set only through setSearchMode; the navigation click and onBackPressed read it to decide
     * whether to leave search first.
     */
    public boolean inSearchMode = false;
    public boolean isGridView = true;
    /**
     * Recomputed in onCreate from the orientation: 4 columns in landscape, 2 otherwise.
     */
    public int gridSpanCount = 2;

    private AlertDialog rateDialog;
    /**
     * 0 until a star is tapped; handleRatingSubmit treats 5 differently from every other value.
     */
    private int starRating;

    /**
     * Package-private so LoadTagCallback can set its text; bound in startLoadingTag before the
     * loading thread starts.
     */
    TextView loadTagView;
    /**
     * Created lazily by showLoading and reused afterwards, with only its message changed.
     */
    protected ProgressDialog progressDialog;


    // ─── LIFECYCLE ──────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // ── Permission check ──────────────────────────────────────────────
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the check uses the images permission; older versions check
            // READ_EXTERNAL_STORAGE instead.
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                hasStoragePermission = false;
            } else {
                hasStoragePermission = true;
            }
        } else {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                hasStoragePermission = false;
            } else {
                hasStoragePermission = true;
            }
        }

        // ── Configuration check ──────────────────────────────────────────────
        int orientation = getResources().getConfiguration().orientation;
        // Example: a phone held sideways reports ORIENTATION_LANDSCAPE, which gives 4 grid
        // columns; portrait gives 2.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gridSpanCount = 4;
        } else {
            gridSpanCount = 2;
        }
        isGridView = PrefsHelper.getBoolean("showGrid", true);

        // ── Theme ─────────────────────────────────────────────────────────
        setTheme(UiUtils.themeForColor(App.settingsCache.accentColor));
        UiUtils.setNavigationBar(MainActivity.this, false);
        // Global reference to this screen, cleared again in onDestroy.
        App.mainActivity = MainActivity.this;
        // Comes after setTheme so that the accent theme applies to every view inflated afterwards.
        super.onCreate(savedInstanceState);

        // ── Permission prompt ─────────────────────────────────────────────────
        if (!hasStoragePermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Request code 1 is matched in onRequestPermissionsResult. No layout is set on
                // this path, so the screen stays empty until the grant recreates it.
                PermissionHelper.request(this, new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1);
            } else {
                PermissionHelper.request(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1);
            }
        } else {
            // ── Permission already granted ────────────────────────────────────
            setContentView(R.layout.activity_main);
            // Needs the layout set first, because it looks up tv_load_tag and layout_load_tag.
            startLoadingTag();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the global reference and releases the media cache once the screen is gone.
        App.mainActivity = null;
        App.mediaCache.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from elsewhere with a pending seek or a floating-window request, the player
        // screen is opened again.
        if (App.playbackState.seekPending || App.playbackState.floatingRequested) {
            Intent i = new Intent(this, PlayerActivity.class);
            startActivity(i);
        }
    }

    public void scrollToPlaylist(int position) {
        // The fragment fields stay null until onLoadFinished has run bindFragments, so this and
        // scrollToFolder must not be called before then.
        playlistFragment.scrollToPosition(position);
    }

    public void scrollToFolder(int position) {
        folderFragment.scrollToPosition(position);
    }

    public void startMediaScan() {
        // Shows the loading tag, scans on a new thread and refreshes the cache afterwards. A scan
        // exception is dropped, so the tag is still hidden and the refresh still runs.
        setLoadingVisible(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    App.listCache.scanMedia(MainActivity.this, true, null);
                } catch (Exception e) {
                }
                setLoadingVisible(false);
                App.mediaCache.refreshData(true, true, true);
            }
        }).start();
    }

    /**
     * Reloads the folder list, then scrolls to the folder with this path.
     */
    public void reloadFoldersAndScrollTo(String path) {
        // Stored on the fragment before the reload starts, so the path is already in place when
        // the reload begins.
        folderFragment.pendingScrollPath = path;
        refreshFolders();
    }

    public void reloadPlaylists() {
        // Guarded so that a call made before the fragment or its view model exists does nothing.
        if (playlistFragment != null && playlistFragment.playlistViewModel != null) {
            playlistFragment.reloadPlaylists();
        }
    }

    public void hideLoading() {
        try {
            // Any exception from dismissing is printed and dropped.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void exitSearchMode() {
        // Resets the filter only when one is active, which puts the unfiltered lists back into all
        // three adapters.
        if (!TextUtils.isEmpty(searchQuery)) {
            applySearchQuery("");
        }
        searchView.clearFocus();
        // Rebuilding the menu replaces the search view with a fresh collapsed one; setSearchMode
        // then restores the normal toolbar.
        setupToolbarMenu();
        setSearchMode(false);
    }

    // ─── TOOLBAR MENU ────────────────────────────────────────

    public void bindToolbarViews() {
        // Called from setupTabs once the layout exists; the title shows and the multi-select label
        // starts hidden.
        titleView = (AppCompatTextView) findViewById(R.id.title_str);
        multiSelectView = (AppCompatTextView) findViewById(R.id.multisel_str);
        titleView.setVisibility(View.VISIBLE);
        multiSelectView.setVisibility(View.GONE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // No navigation icon outside search mode; setSearchMode adds the back arrow, and this
        // click acts only while searching.
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inSearchMode) {
                    exitSearchMode();
                }
            }
        });
        setupToolbarMenu();
    }

    private void setupToolbarMenu() {
        // Clearing before inflating lets this run again, from exitSearchMode, without duplicating
        // items; searchView and searchMenuItem then point at the new views.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.main_menu);
        setupSearchView(toolbar.getMenu());
        applyGridPreference(toolbar.getMenu());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.listgrid:
                        isGridView = !isGridView;
                        PrefsHelper.putBoolean("showGrid", isGridView);
                        updateGridMenuTitle(toolbar.getMenu());
                        // The recreated instance reads showGrid again in onCreate and shows the
                        // new layout.
                        recreate();
                        // no break: also reloads the media
                    case R.id.refresh:
                        // Any exception from starting the reload is ignored.
                        try {
                            startThreadedLoad();
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.screenshot:
                        Intent intent = new Intent();
                        intent.setClass(MainActivity.this, ScreenShotActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.setting:
                        intent = new Intent();
                        intent.setClass(MainActivity.this, SettingActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.sort:
                        // The adapter is chosen by the current tab tag; it stays null if the tag
                        // matches none of the three.
                        RecyclerView.Adapter<?> currentAdapter = null;
                        if (tabHost.getCurrentTabTag().equals("video")) {
                            currentAdapter = videoFragment.mediaAdapter;
                        } else if (tabHost.getCurrentTabTag().equals("folder")) {
                            currentAdapter = folderFragment.folderAdapter;
                        } else if (tabHost.getCurrentTabTag().equals("playlist")) {
                            currentAdapter = playlistFragment.playlistAdapter;
                        }
                        UiUtils.showSortDialog(MainActivity.this, currentAdapter);
                        break;
                    case R.id.videotrim:
                        UiUtils.openTrimFolder(MainActivity.this);
                        break;
                }
                return true;
            }
        });
    }

    private void applyGridPreference(Menu menu) {
        // Read again from preferences on each menu rebuild so that the title matches the saved
        // mode.
        isGridView = PrefsHelper.getBoolean("showGrid", true);
        updateGridMenuTitle(menu);
    }

    private void updateGridMenuTitle(Menu menu) {
        MenuItem item = menu.findItem(R.id.listgrid);
        // The title names the mode the item switches to. In list mode (isGridView false) it offers
        // grid view, and in grid mode it offers list view.
        if (!isGridView) {
            item.setTitle(R.string.grid_view);
        } else {
            item.setTitle(R.string.list_view);
        }
    }

    private void setupSearchView(Menu menu) {
        searchMenuItem = menu.findItem(R.id.menu_search_view);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.please_input_search));
        // Replaces the SearchView's default magnifier icon with the app's drawable.
        AppCompatImageView searchBtn = (AppCompatImageView) searchView.findViewById(R.id.search_button);
        searchBtn.setImageResource(R.drawable.ic_action_search);
        searchView.setSubmitButtonEnabled(false);

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing with an empty query leaves search mode; with text still typed, the
                // toolbar stays in search mode.
                if (TextUtils.isEmpty(searchQuery)) {
                    setSearchMode(false);
                }
                // Returning false keeps SearchView's default close handling.
                return false;
            }
        });

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSearchMode(true);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Nothing happens on submit, because the lists are already filtered as the text
                // changes.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change, including clearing the field, filters all three tabs again.
                applySearchQuery(newText);
                return true;
            }
        });
    }

    /**
     * Switches the toolbar between search mode and normal mode.
     */
    private void setSearchMode(boolean enabled) {
        if (enabled) {
            // The navigation click and back press act on inSearchMode.
            inSearchMode = true;
            toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left);
            // Sort and settings are hidden while searching and shown again when search ends.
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

    // ─── PERMISSION RESULT ──────────────────────────────────────────

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in onCreate.
        if (requestCode == 1) {
            try {
                // Only the first result is checked, which is the images permission on API 33+ and
                // READ_EXTERNAL_STORAGE below. An empty result array throws, and the catch treats
                // that as a denial.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasStoragePermission = true;
                    // Recreating runs onCreate again, which now sees the permission, inflates the
                    // layout and starts loading.
                    recreate();
                } else {
                    Toast.makeText(this, R.string.permission_denied_note, Toast.LENGTH_LONG).show();
                    finish();
                }
            } catch (Exception e) {
                Toast.makeText(this, R.string.permission_denied_note, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    // ─── ACTIVITY RESULT ────────────────────────────────────────────

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 111: on success the queued deletions are carried out; otherwise the queue is
        // discarded.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                App.mediaDeleter.deleteAllPending(MainActivity.this);
            } else {
                App.mediaDeleter.pendingItems.clear();
            }

        } else if (requestCode == 8000) {
            if (resultCode == RESULT_OK) {
                // Code 8000 returns a storage tree the user picked; nothing happens if it was
                // cancelled.
                handleSdRootPick(data);
            }

        } else if (requestCode == 150) {
            // Code 150: when the result is not OK, any pending rename dialog is dismissed and
            // dropped.
            if (resultCode != RESULT_OK) {
                if (App.pendingRenameDialog != null) {
                    App.pendingRenameDialog.dismiss();
                    App.pendingRenameDialog = null;
                }
            }
        } else if (requestCode == 140) {
            if (resultCode == RESULT_OK) {
                // Code 140: a successful result is passed to the SD card helper.
                App.sdCardHelper.handleStorageResult(this);
            }

        }
    }

    // ─── BACK PRESS ─────────────────────────────────────────────────

    @Override
    public void onBackPressed() {
        // Each back press does one thing, checked in order: leave search, clear the current tab's
        // selection, or finish.
        if (inSearchMode) {
            // Leaving search consumes the press; the next one clears a selection or finishes.
            exitSearchMode();
            return;
        }
        if (currentTab == MediaCategory.Video) {
            // Only the current tab's adapter is checked, and each adapter uses its own flag:
            // selectionMode, selectMode or editMode.
            if (videoFragment != null && videoFragment.mediaAdapter != null && videoFragment.mediaAdapter.selectionMode) {
                videoFragment.mediaAdapter.clearSelection();
            } else {
                super.finishAfterTransition();
            }
        } else if (currentTab == MediaCategory.Folder) {
            if (folderFragment != null && folderFragment.folderAdapter != null && folderFragment.folderAdapter.selectMode) {
                folderFragment.folderAdapter.clearSelection();
            } else {
                super.finishAfterTransition();
            }
        } else if (currentTab == MediaCategory.Playlist) {
            if (playlistFragment != null && playlistFragment.playlistAdapter != null && playlistFragment.playlistAdapter.editMode) {
                playlistFragment.playlistAdapter.clearSelection();
            } else {
                super.finishAfterTransition();
            }
        }
    }

    // ─── LOADING ────────────────────────────────────────────────────

    private void startThreadedLoad() {
        // Manual refresh path; unlike the startup scan, it calls scanMedia with false.
        setLoadingVisible(true);
        new Thread(() -> reloadMedia()).start();
    }

    /**
     * Runs on the worker thread and hands the hide step back to the UI thread when done.
     */
    private void reloadMedia() {
        App.listCache.scanMedia(MainActivity.this, false, null);
        App.mediaCache.refreshAll();
        UiUtils.runOnUiThread(MainActivity.this, () -> hideLoadingView());
    }

    private void startLoadingTag() {
        // The loading tag is shown and its text view bound before the worker starts, because
        // LoadTagCallback writes to that view.
        setLoadingVisible(true);
        loadTagView = findViewById(R.id.tv_load_tag);
        new Thread(() -> initializeApp()).start();
        // The rate check runs on the UI thread while loading carries on in the background.
        showRateDialogIfDue();
    }

    private void onLoadFinished() {
        // Runs on the UI thread after the initial scan. An exception in any step skips the steps
        // after it.
        try {
            setupTabs();
            tabHost.setVisibility(View.VISIBLE);
            App.mediaCache.refreshAll();
            setLoadingVisible(false);
        } catch (Exception ignored) {}
    }

    public void showLoading(String message) {
        // The first call builds the dialog; later calls only change the message before showing it.
        if (progressDialog == null) {
            createProgressDialog(message, false);
        } else {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }


    private void createProgressDialog(String msg, boolean showCancel) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        // showLoading passes false, so neither back nor a touch outside closes the dialog; only
        // hideLoading does.
        progressDialog.setCancelable(showCancel);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void setLoadingVisible(boolean show) {
        // Can be called from any thread, because the view change is moved onto the UI thread.
        UiUtils.runOnUiThread(MainActivity.this, () -> setLoadTagVisible(show));
    }

    private void hideLoadingView() {
        setLoadingVisible(false);
    }

    private void setLoadTagVisible(boolean visible) {
        // Looked up on every call, so the layout must already be set.
        View loadTagLayout = findViewById(R.id.layout_load_tag);
        if (visible) {
            loadTagLayout.setVisibility(View.VISIBLE);
        } else {
            loadTagLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves selection mode in the first tab whose adapter is selecting.
     */
    private void clearActiveSelection() {
        // The worker thread only posts back to the UI thread, so the clearing happens after the
        // current listener call returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UiUtils.runOnUiThread(MainActivity.this, () -> clearFirstSelection());
            }

            private void clearFirstSelection() {
                // Checked in the order video, folder, playlist; only the first adapter found
                // selecting is cleared.
                if (videoFragment != null && videoFragment.mediaAdapter != null && videoFragment.mediaAdapter.selectionMode) {
                    videoFragment.mediaAdapter.clearSelection();
                } else if (folderFragment != null && folderFragment.folderAdapter != null && folderFragment.folderAdapter.selectMode) {
                    folderFragment.folderAdapter.clearSelection();
                } else if (playlistFragment != null && playlistFragment.playlistAdapter != null && playlistFragment.playlistAdapter.editMode) {
                    playlistFragment.playlistAdapter.clearSelection();
                }
            }
        }).start();
    }

    /**
     * Registers the refresh callbacks tied to the video fragment.
     */
    private void setupVideoFragment() {
        // Registers the folder and playlist data refreshes as well. The lambdas read the fragment
        // fields when they run, so they use whatever fragments bindFragments has bound by then.
        App.mediaCache.videosRefresh = () -> refreshVideos();
        App.mediaCache.videoAdapterRefresh = () -> refreshVideoAdapter();
        App.mediaCache.pendingVideoRefresh = () -> refreshPendingUpdate();
        App.mediaCache.folderDataRefresh = () -> refreshFolderData();
        App.mediaCache.playlistDataRefresh = () -> refreshPlaylistData();
    }

    /**
     * Registers the refresh callback of the folder fragment.
     */
    private void setupFolderFragment() {
        // Used by the folder tab switch and by other cache refreshes.
        App.mediaCache.foldersRefresh = () -> refreshFolders();
    }

    /**
     * Registers the refresh callback of the playlist fragment.
     */
    private void setupPlaylistFragment() {
        App.mediaCache.playlistsRefresh = () -> refreshPlaylists();
    }

    /**
     * Scans the media synchronously when no data has been loaded yet.
     */
    private void ensureAppInitialized() {
        // A null videoGroups means no scan has finished, so the scan runs synchronously on
        // whichever thread invoked the callback.
        if (App.videoGroups == null) {
            App.listCache.scanMedia(MainActivity.this, true, null);
        }
    }

    private void refreshVideos() {
        ensureAppInitialized();
        // A reload replaces the adapter list with the unfiltered one, so an active query is
        // applied again.
        videoFragment.videoLoader.loadAllVideos();
        if (!searchQuery.isEmpty()) {
            applySearchQuery(searchQuery);
        }
    }

    private void refreshVideoAdapter() {
        ensureAppInitialized();
        videoFragment.mediaAdapter.notifyDataSetChanged();
    }

    public void refreshFolders() {
        ensureAppInitialized();
        // Starts the asynchronous folder load, then applies an active query again right away.
        folderFragment.folderListViewModel.loadFoldersAsync();
        if (!searchQuery.isEmpty()) {
            applySearchQuery(searchQuery);
        }
    }

    private void refreshPlaylists() {
        ensureAppInitialized();
        playlistFragment.reloadPlaylists();
        if (!searchQuery.isEmpty()) {
            applySearchQuery(searchQuery);
        }
    }

    private void refreshFolderData() {
        ensureAppInitialized();
        // Sorts the folder data again without applying the search query.
        folderFragment.folderListViewModel.sortFoldersAsync();
    }

    private void refreshPlaylistData() {
        ensureAppInitialized();
        playlistFragment.reloadPlaylists();
    }

    /**
     * Runs a pending video refresh once.
     */
    private void refreshPendingUpdate() {
        // The flag is cleared before loading, so a second call does nothing until the cache sets
        // it again.
        if (App.mediaCache.refreshPending) {
            App.mediaCache.refreshPending = false;
            ensureAppInitialized();
            videoFragment.videoLoader.loadAllVideos();
        }
    }

    /**
     * Schedules the rate dialog when the rating conditions are met.
     */
    private boolean showRateDialogIfDue() {
        // The dialog is due only if rating is not done, at most 2 prompts were dismissed, the app
        // came from the store, 3 or more days have passed, and RateScheduler reports the count*15
        // interval elapsed. Example: count 1 gives interval 15; count 3 fails the count test.
        int count = PrefsHelper.getInt(PrefKeys.RATE_COUNT, 0);
        if (!PrefsHelper.getBoolean(PrefKeys.RATE_DONE, false) &&
                count <= 2 &&
                PackageChecks.isInstalledFromStore() &&
                getDaysSinceInstall() >= 3 &&
                RateScheduler.isDue(PrefKeys.LAST_RATE_PROMPT, count * 15)) {

            // Shows the dialog 500 ms later through a handler on this (UI) thread; the boolean
            // result tells only whether it was scheduled.
            new Handler().postDelayed(() -> {
                showRateDialogDeferred();
            }, 500);
            return true;
        }
        return false;
    }

    /**
     * Populates TabHost and configures tab switching.
     */
    private void setupTabs() {
        // Toolbar views are bound here, because this runs only after the layout is set and loading
        // has finished.
        bindToolbarViews();
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        RadioButton videoRadio = (RadioButton) findViewById(R.id.radio_video);
        RadioButton folderRadio = (RadioButton) findViewById(R.id.radio_folder);
        RadioButton playlistRadio = (RadioButton) findViewById(R.id.radio_playlist);

        tabHost = (TabHost) this.findViewById(android.R.id.tabhost);
        // setup() is required before tabs can be added to a TabHost outside a TabActivity.
        tabHost.setup();

        TabHost.TabSpec tab;
        // The tags video, folder and playlist must match those used by the sort item and the radio
        // listener.
        tab = tabHost.newTabSpec("video").setIndicator("video").setContent(R.id.fragment_video);
        tabHost.addTab(tab);
        tab = tabHost.newTabSpec("folder").setIndicator("folder").setContent(R.id.fragment_folder);
        tabHost.addTab(tab);
        tab = tabHost.newTabSpec("playlist").setIndicator("playlist").setContent(R.id.fragment_playlist);
        tabHost.addTab(tab);

        // The listener is attached before the check, so checking radio_video runs it once, which
        // colours the radios and refreshes videos.
        bindRadioTabs(videoRadio, folderRadio, playlistRadio);
        radioGroup.check(R.id.radio_video);

        // Registers the cache callbacks after the initial tab check.
        bindFragments();
    }

    private void bindRadioTabs(final RadioButton videoRadio, final RadioButton folderRadio, final RadioButton playlistRadio) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any selection is cleared on every tab switch, before the new tab is shown.
                clearActiveSelection();
                switch (checkedId) {
                    case R.id.radio_video:
                        currentTab = MediaCategory.Video;
                        // The selected radio gets the accent colour and the others the theme text
                        // colour.
                        videoRadio.setTextColor(App.settingsCache.accentColor);
                        folderRadio.setTextColor(getThemeTextColor());
                        playlistRadio.setTextColor(getThemeTextColor());
                        // The tab change is posted, so it happens after this listener returns.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                tabHost.setCurrentTabByTag("video");
                            }
                        });
                        App.mediaCache.refreshVideos();
                        break;
                    case R.id.radio_folder:
                        currentTab = MediaCategory.Folder;
                        videoRadio.setTextColor(getThemeTextColor());
                        folderRadio.setTextColor(App.settingsCache.accentColor);
                        playlistRadio.setTextColor(getThemeTextColor());
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                tabHost.setCurrentTabByTag("folder");
                            }
                        });
                        App.mediaCache.refreshFolders();
                        break;
                    case R.id.radio_playlist:
                        currentTab = MediaCategory.Playlist;
                        videoRadio.setTextColor(getThemeTextColor());
                        folderRadio.setTextColor(getThemeTextColor());
                        playlistRadio.setTextColor(App.settingsCache.accentColor);
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                tabHost.setCurrentTabByTag("playlist");
                            }
                        });
                        App.mediaCache.refreshPlaylists();
                        break;
                }
            }
        });
    }

    /**
     * Binds Fragment references from FragmentManager.
     */
    private void bindFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only fragments currently in the fragment manager are bound; a type that is not found
        // leaves its field and callbacks unset.
        for (Fragment fragment : fragments) {
            if (fragment instanceof VideoFragment) {
                videoFragment = (VideoFragment) fragment;
                setupVideoFragment();
            } else if (fragment instanceof FolderFragment) {
                folderFragment = (FolderFragment) fragment;
                setupFolderFragment();
            } else if (fragment instanceof PlaylistFragment) {
                playlistFragment = (PlaylistFragment) fragment;
                setupPlaylistFragment();
            }
        }
    }

    /**
     * Calculates how many days since the app was first installed.
     */
    private long getDaysSinceInstall() {
        // App records the first open time at the first start; a missing time defaults to 0, so
        // the difference is the full epoch time and the day check passes.
        long installTime = PrefsHelper.getLong(PrefKeys.FIRST_OPEN_TIME, 0);
        long now = System.currentTimeMillis();
        long diff = now - installTime;
        // A negative difference, such as after the clock was set back, resets the stored time to
        // now and counts 0 days.
        if (diff < 0) {
            PrefsHelper.putLong(PrefKeys.FIRST_OPEN_TIME, System.currentTimeMillis());
            diff = 0;
        }
        // Whole days, truncated: 259,200,000 ms is 3 days, while 2.9 days gives 2.
        return diff / (24 * 60 * 60 * 1000L);
    }


    private int getThemeTextColor() {
        // Text colour for unselected radios: white in night mode, black otherwise.
        if (UiUtils.isNightMode()) {
            return App.getContext().getResources().getColor(R.color.white);
        } else {
            return App.getContext().getResources().getColor(R.color.black);
        }
    }

    private View createRateView() {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = null;
        if (UiUtils.isNightMode()) {
            // Night mode uses the dark dialog layout, which must hold the same five star ids.
            dialogView = inflater.inflate(R.layout.dialog_rate_black, null);
        } else {
            dialogView = inflater.inflate(R.layout.dialog_rate, null);
        }
        ImageView iv1 = (ImageView) dialogView.findViewById(R.id.star_iv1);
        ImageView iv2 = (ImageView) dialogView.findViewById(R.id.star_iv2);
        ImageView iv3 = (ImageView) dialogView.findViewById(R.id.star_iv3);
        ImageView iv4 = (ImageView) dialogView.findViewById(R.id.star_iv4);
        ImageView iv5 = (ImageView) dialogView.findViewById(R.id.star_iv5);
        // Tapping star n sets starRating to n, lights stars 1 to n and dims the rest.
        iv1.setOnClickListener(v -> showRatingOne(iv1, iv2, iv3, iv4, iv5, v));
        iv2.setOnClickListener(v -> showRatingTwo(iv1, iv2, iv3, iv4, iv5, v));
        iv3.setOnClickListener(v -> showRatingThree(iv1, iv2, iv3, iv4, iv5, v));
        iv4.setOnClickListener(v -> showRatingFour(iv1, iv2, iv3, iv4, iv5, v));
        iv5.setOnClickListener(v -> showRatingFive(iv1, iv2, iv3, iv4, iv5, v));
        return dialogView;
    }

    private void showRatingOne(ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, View star) {
        starRating = 1;
        iv1.setImageResource(R.mipmap.ic_star_yellow);
        iv2.setImageResource(R.mipmap.ic_star);
        iv3.setImageResource(R.mipmap.ic_star);
        iv4.setImageResource(R.mipmap.ic_star);
        iv5.setImageResource(R.mipmap.ic_star);
        // The first star tap makes the positive button clickable and fully opaque.
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(true);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAlpha(1f);
    }

    private void showRatingTwo(ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, View star) {
        starRating = 2;
        iv1.setImageResource(R.mipmap.ic_star_yellow);
        iv2.setImageResource(R.mipmap.ic_star_yellow);
        iv3.setImageResource(R.mipmap.ic_star);
        iv4.setImageResource(R.mipmap.ic_star);
        iv5.setImageResource(R.mipmap.ic_star);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(true);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAlpha(1f);
    }

    private void showRatingThree(ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, View star) {
        starRating = 3;
        iv1.setImageResource(R.mipmap.ic_star_yellow);
        iv2.setImageResource(R.mipmap.ic_star_yellow);
        iv3.setImageResource(R.mipmap.ic_star_yellow);
        iv4.setImageResource(R.mipmap.ic_star);
        iv5.setImageResource(R.mipmap.ic_star);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(true);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAlpha(1f);
    }

    private void showRatingFour(ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, View star) {
        starRating = 4;
        iv1.setImageResource(R.mipmap.ic_star_yellow);
        iv2.setImageResource(R.mipmap.ic_star_yellow);
        iv3.setImageResource(R.mipmap.ic_star_yellow);
        iv4.setImageResource(R.mipmap.ic_star_yellow);
        iv5.setImageResource(R.mipmap.ic_star);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(true);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAlpha(1f);
    }

    private void showRatingFive(ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, View star) {
        starRating = 5;
        iv1.setImageResource(R.mipmap.ic_star_yellow);
        iv2.setImageResource(R.mipmap.ic_star_yellow);
        iv3.setImageResource(R.mipmap.ic_star_yellow);
        iv4.setImageResource(R.mipmap.ic_star_yellow);
        iv5.setImageResource(R.mipmap.ic_star_yellow);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(true);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAlpha(1f);
    }

    /**
     * Static because it only updates preferences. With savePrompt set, RATE_COUNT goes up by one,
     * for example from 1 to 2, which moves showRateDialogIfDue closer to its limit of 2.
     */
    private static void recordRateDismiss(boolean savePrompt, DialogInterface d, int w) {
        if (savePrompt) {
            int rc = PrefsHelper.getInt(PrefKeys.RATE_COUNT, 0);
            PrefsHelper.putInt(PrefKeys.RATE_COUNT, rc + 1);
        }
    }

    /**
     * Sending feedback marks rating done, so showRateDialogIfDue will not offer the dialog again.
     */
    private void sendAdvice(DialogInterface d, int which) {
        UiUtils.sendFeedback(this);
        PrefsHelper.putBoolean(PrefKeys.RATE_DONE, true);
    }

    private void handleRatingSubmit(DialogInterface d, int which) {
        // Below 5 stars, a wait dialog shows for 500 ms, then the thanks toast appears and rating
        // is marked done. At 5 stars the store rating opens and RATE_DONE is not set here.
        if (starRating != 5) {
            showLoading(getString(R.string.please_wait));
            new Handler().postDelayed(() -> onFeedbackSent(), 500);
        } else {
            UiUtils.rateApp(MainActivity.this, false);
            Toast.makeText(MainActivity.this, R.string.thanks_five_star, Toast.LENGTH_LONG).show();
        }
    }

    private void onFeedbackSent() {
        hideLoading();
        PrefsHelper.putBoolean(PrefKeys.RATE_DONE, true);
        Toast.makeText(MainActivity.this, R.string.thank_feedback, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds and shows the rate dialog; when {@code savePrompt} is set, cancelling counts as one more prompt.
     */
    private void showRateBuilder(boolean savePrompt) {
        // Reset so that no star is counted until one is tapped in the new dialog.
        starRating = 0;
        View txtEntryView = createRateView();

        rateDialog = new AlertDialog.Builder(
                this,
                UiUtils.isNightMode()
                        ? R.style.MyDialogThemeDark
                        : R.style.MyDialogTheme
        )
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_us_msg)
                .setView(txtEntryView)
                .setPositiveButton(R.string.to_rate, (d, w) -> handleRatingSubmit(d, w)
                )
                .setNegativeButton(R.string.cancel, (d, w) -> recordRateDismiss(savePrompt, d, w)
                )
                .setNeutralButton(R.string.advice, (d, w) -> sendAdvice(d, w)
                )
                .setCancelable(false)
                .show();

        // Needs the dialog already shown, because show() creates the window.
        rateDialog.getWindow().setBackgroundDrawableResource(
                (UiUtils.isNightMode()
                        ? R.drawable.shape_bg_waring_dark
                        : R.drawable.shape_bg_waring));

        // The positive button starts unclickable at half alpha; a star tap enables it.
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setClickable(false);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAlpha(.5f);
        rateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(App.settingsCache.accentColor);
        rateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(App.settingsCache.accentColor);
        rateDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(App.settingsCache.accentColor);
        // Sets the dialog to 85% width.
        UiUtils.setDialogWidth(rateDialog, 0.85f);
    }

    private void handleSdRootPick(Intent data) {
        Uri treeUri = data.getData();

        // Only the SD card root is accepted; any other pick shows a toast and opens the root
        // picker again.
        if (FileUtils.isSdRootUri(treeUri)) {
            // Keeps only the read and write grant flags from the result, since these are what
            // takePersistableUriPermission accepts.
            int flags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getContentResolver().takePersistableUriPermission(treeUri, flags);
            FileUtils.grantSdRootAccess(this, App.currentPath, treeUri);
        } else {
            Toast.makeText(this, R.string.please_select_sd_root, Toast.LENGTH_LONG).show();
            App.sdCardHelper.requestSdRoot(this, null);
        }
    }

    private void initializeApp() {
        // Playback records are loaded before the scan; the scan reports progress to the load tag,
        // and the tabs are built on the UI thread afterwards.
        PlaybackRecords.loadItemDurations();
        PlaybackRecords.loadItemPlayed();
        PlaybackRecords.loadPlayTimes();
        PlaybackRecords.loadLastPlayed();
        App.listCache.scanMedia(MainActivity.this, true, new LoadTagCallback(this));
        UiUtils.runOnUiThread(MainActivity.this, () -> onLoadFinished());
    }

    private void showRateDialogDeferred() {
        // Passes true so that cancelling this prompt is counted.
        showRateBuilder(true);
    }

    /**
     * Filters a list of folders by a search query.
     *
     * @param items        Source list of folders.
     * @param searchQuery  Query string.
     * @return Filtered list.
     */
    private List<FolderItem> filterFolders(List<FolderItem> items, String searchQuery) {
        if (items == null || items.isEmpty()) {
            return new ArrayList<>();
        }
        List<FolderItem> filtered = new ArrayList<>();
        // Iterates over a copy of the source list, not the list itself.
        for (FolderItem folder : new ArrayList<>(items)) {
            // Case-insensitive substring match that skips folders with no name; for example, the
            // query "mov" matches "Movies", and an empty query matches every named folder.
            if (folder.getName() != null && folder.getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                filtered.add(folder);
            }
        }
        return filtered;
    }

    /**
     * Filters a list of videos by a search query.
     *
     * @param items        Source list of videos.
     * @param searchQuery  Query string.
     * @return Filtered list.
     */
    private List<MediaItem> filterVideos(List<MediaItem> items, String searchQuery) {
        if (items == null || items.isEmpty()) {
            return new ArrayList<>();
        }
        List<MediaItem> filtered = new ArrayList<>();
        for (MediaItem video : new ArrayList<>(items)) {
            // Null entries are skipped, and an exception while matching one video drops just that
            // video.
            if (video != null) {
                try {
                    if (video.getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                        filtered.add(video);
                    }
                } catch (Exception e) {

                }
            }
        }
        return filtered;
    }

    /**
     * Filters a list of playlists by a search query.
     *
     * @param items        Source list of playlists.
     * @param searchQuery  Query string.
     * @return Filtered list.
     */
    private List<Playlist> filterPlaylists(List<Playlist> items, String searchQuery) {
        if (items == null || items.isEmpty()) {
            return new ArrayList<>();
        }
        List<Playlist> filtered = new ArrayList<>();
        for (Playlist playlist : new ArrayList<>(items)) {
            // Same case-insensitive substring match on the playlist title.
            if (playlist.getTitle().toLowerCase().contains(searchQuery.toLowerCase())) {
                filtered.add(playlist);
            }
        }
        return filtered;
    }

    /**
     * Filters the lists again with the current query, for the tabs whose data was just reloaded.
     */
    public void reapplySearchQuery() {
        // Does nothing while no query is active.
        if (!searchQuery.isEmpty()) {
            applySearchQuery(searchQuery);
        }
    }

    /**
     * Central search query applier that delegates to all three fragments.
     */
    private void applySearchQuery(String newText) {
        // Each tab whose adapter exists gets a freshly filtered list, also for an unchanged query,
        // since a reload puts the unfiltered lists back.
        searchQuery = newText;
        // Sources are App.mediaItems, App.folders and App.playlists; each adapter with a tab is
        // given a new filtered list and redraws.
        if (videoFragment != null && videoFragment.mediaAdapter != null) {
            videoFragment.mediaAdapter.setItems(filterVideos(App.mediaItems, newText));
            videoFragment.mediaAdapter.notifyDataSetChanged();
        }
        if (folderFragment != null && folderFragment.folderAdapter != null) {
            folderFragment.folderAdapter.setFolders(filterFolders(App.folders, newText));
            folderFragment.folderAdapter.notifyDataSetChanged();
        }
        if (playlistFragment != null && playlistFragment.playlistAdapter != null) {
            playlistFragment.playlistAdapter.setPlaylists(filterPlaylists(App.playlists, newText));
            playlistFragment.playlistAdapter.notifyDataSetChanged();
        }
    }

}
