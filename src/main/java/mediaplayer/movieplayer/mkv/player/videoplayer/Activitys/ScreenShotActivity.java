/*
 * Shows the media list from App.listCache as a flat grid or list, or grouped by date, with a
 * toolbar to switch modes, enter selection mode, set columns and open settings. onCreate sets the
 * theme, registers the edit launcher, reads preferences and finds the recycler views and loader.
 * initToolbars then builds the toolbar and starts the first load. Each load runs on a new thread
 * that fills a one-element array, then posts to the UI thread to set files, build the adapter and
 * hide the loader. Opening an item adds a detail fragment, and the back key, fullscreen and
 * window-flag methods adjust the system bars around it. The activity publishes itself in
 * App.screenShotActivity until onDestroy.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.Activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.NpaGridLayoutManager;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import unnamed.DateField;
import unnamed.DateGroupAdapter;
import unnamed.MediaItem;
import unnamed.MediaListAdapter;
import unnamed.PrefsHelper;
import unnamed.SingleMediaFragment;
import unnamed.SortMode;
import unnamed.SortPreferences;
import unnamed.DisplayCutoutHelper;
import unnamed.UiUtils;

public class ScreenShotActivity
        extends AppCompatActivity {
    /**
     * The loaders set this list on the UI thread when its adapter is built, so it is the list
     * shown. openDetail reads it to find the selected position.
     */
    public List<MediaItem> files;

    /**
     * Position of the opened item in files, set by openDetail; indexOf yields -1 when the item is
     * not in the list.
     */
    public int selectedIndex = 0;
    private RecyclerView listView;
    public MediaListAdapter gridAdapter;
    public SingleMediaFragment detailFragment;
    public boolean isDetailShown = false;
    public TextView titleView, singleTitleView;
    public Toolbar toolbar, singleToolbar;
    /**
     * When true, leaving fullscreen keeps the bottom fab group hidden; this class reads it but
     * never sets it.
     */
    public boolean hideBottomFabs;

    /**
     * Current fullscreen state, kept so setFullScreen can ignore a request for the state already
     * in force.
     */
    private boolean fullScreen = false;

    /**
     * Chooses which recycler view is visible and which adapter the menu, back and reload paths
     * use; stored under "showDate".
     */
    public boolean showDate = false;

    public SortPreferences sortSettings = new SortPreferences();
    public String titleText;

    ProgressBar loader;

    /**
     * Grid (true) or linear list (false) layout for listView; loadPreferences reads it from
     * "showMediaGrid", defaulting to true.
     */
    public boolean showMediaGrid = true;

    private RecyclerView dateListView;
    public DateGroupAdapter dateGroupAdapter;
    /**
     * While true, the toolbar menu listener consumes every click without acting; nothing in this
     * class sets it.
     */
    public boolean isProcessing = false;
    private MenuItem showDateItem;

    /**
     * Span count for the grid layout manager; loadPreferences replaces this default of 2 with the
     * stored value, or 4 if none is stored.
     */
    public int mediaColumns = 2;

    /**
     * Registered in onCreate, since the Activity Result API requires registration before the
     * activity starts; results go to onEditResult.
     */
    public ActivityResultLauncher<Intent> editLauncher;

    /**
     * Uses GONE rather than INVISIBLE, so the view also gives up its layout space; a missing view
     * or a failed lookup changes nothing.
     */
    private void setViewHidden(int id, boolean hidden) {

        View fab = null;

        try {

            fab = findViewById(id);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fab != null) {
            int visibility = hidden ? View.GONE : View.VISIBLE;
            fab.setVisibility(visibility);
        }

    }

    public void toggleFullScreen() {
        setFullScreen(!fullScreen);
    }

    /**
     * Swaps visibility between the two recycler views and persists the choice; the caller updates
     * the showDate field and reloads.
     */
    public void setShowDate(boolean val) {
        if (val) {
            dateListView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            dateListView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        PrefsHelper.putBoolean("showDate", val);
    }

    /**
     * Order matters: the toolbars must be found before initNavigation uses them, and showDate must
     * be read before resetMedia picks the grid or date loader.
     */
    public void initToolbars() {
        singleToolbar = findViewById(R.id.toolbar_single);
        toolbar = findViewById(R.id.toolbar);
        int sh = UiUtils.getStatusBarHeight(this);
        // Pads the single-item toolbar container by the status bar height so its content starts
        // below the status bar.
        findViewById(R.id.app_toolbar_single).setPadding(0, sh, 0, 0);
        initNavigation();

        showDate = PrefsHelper.getBoolean("showDate", false);
        setShowDate(showDate);
        // showDateItem has already been assigned by setupToolbarMenu, which initNavigation calls
        // above.
        refreshShowDateItem(showDateItem);

        resetMedia();

    }

    /**
     * Shows the list toolbar in place of the single-item one and routes its navigation icon to
     * handleBack, the same path as the back key.
     */
    public void initNavigation() {
        findViewById(R.id.app_toolbar_single).setVisibility(View.GONE);
        findViewById(R.id.app_toolbar).setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();

            }
        });
        setupToolbarMenu();
    }

    /**
     * With isDetail true, the status bar is transparent and content is laid out behind it. With
     * false, it takes the primary colour, with light-status-bar icons outside night mode. Both
     * branches pad the toolbar by the status bar height. Any exception, such as a missing toolbar
     * view, is swallowed.
     */
    public void applyWindowFlags(boolean isDetail) {

        try {

            if (isDetail) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                FrameLayout toolbar = findViewById(R.id.app_toolbar);
                toolbar.setPadding(0, UiUtils.getStatusBarHeight(this), 0, 0);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
                FrameLayout toolbar = findViewById(R.id.app_toolbar);
                toolbar.setPadding(0, UiUtils.getStatusBarHeight(this), 0, 0);
                if (UiUtils.isNightMode()) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Builds a new layout manager on each call: a vertical list, or a grid with mediaColumns
     * spans, so 4 columns puts 4 items in each row.
     */
    public void setLayoutManagerFor(RecyclerView recyclerView) {
        if (!showMediaGrid) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ScreenShotActivity.this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
        } else {
            NpaGridLayoutManager mLayoutManager = new NpaGridLayoutManager(ScreenShotActivity.this, mediaColumns);

            recyclerView.setLayoutManager(mLayoutManager);
        }
    }

    private void updateColumnSettingItem(Menu menu) {
        if (!showMediaGrid) {
            menu.findItem(R.id.col_num_set).setVisible(false);
        } else {
            menu.findItem(R.id.col_num_set).setVisible(true);
        }
    }

    public void setFullScreen(boolean fullScreen) {

        // A call for the state already in force returns at once, so calling toggleFullScreen twice
        // ends in the starting state.
        if (this.fullScreen == fullScreen) {
            return;
        }

        this.fullScreen = fullScreen;

        if (fullScreen) {

            // From API 28 on, content may extend into the short-edge display cutout while
            // fullscreen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                DisplayCutoutHelper.setCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                getWindow().setAttributes(params);
            }

            setSystemUiVisible(false);

            setViewHidden(R.id.fabs_bottom, true);
            setViewHidden(R.id.fabs_top, true);
            singleToolbar.setVisibility(View.GONE);
            singleTitleView.setVisibility(View.GONE);
        } else {

            setSystemUiVisible(true);

            // This replaces the system UI flags just set by setSystemUiVisible(true) with
            // layout-fullscreen plus stable, so the final look matches the detail view.
            applyWindowFlags(true);

            // The top fabs always return, but the bottom group returns only when hideBottomFabs is
            // false.
            if (!hideBottomFabs) {
                setViewHidden(R.id.fabs_bottom, false);
            }

            setViewHidden(R.id.fabs_top, false);

            singleToolbar.setVisibility(View.VISIBLE);
            singleTitleView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * True keeps the status bar in a stable layout, and false adds the fullscreen flags that hide
     * it.
     */
    private void setSystemUiVisible(boolean show) {
        if (show) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        } else {
            // FULLSCREEN hides the status bar, and IMMERSIVE_STICKY lets a swipe show the bars
            // briefly without clearing these flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);

    }

    /**
     * Rebuilds both recycler views with the new span count and reloads the list; the value is not
     * persisted here.
     */
    public void setMediaColumns(int mediaColumns) {
        this.mediaColumns = mediaColumns;
        initViews();
    }

    /**
     * Differs from resetMedia only on the date path, where true makes loadDateView invalidate
     * App.listCache before loading.
     */
    public void reloadMedia() {
        if (showDate) {
            loadDateView(true);
        } else {
            loadGridView(true);
        }
    }

    public void resetMedia() {
        if (showDate) {
            loadDateView(false);
        } else {
            loadGridView(false);
        }
    }

    public void updateTitle() {
        titleView.setText(titleText);
    }

    /**
     * Records the item's position in files, then adds a fresh detail fragment over
     * displayContainer on the back stack, so back pops it. The navigation bar and maximum
     * brightness follow; brightness failures are ignored. isDetailShown is not set here.
     */
    public void openDetail(final MediaItem item) {

        applyWindowFlags(true);

        if (showDate) {
            selectedIndex = files.indexOf(item);
            detailFragment = new SingleMediaFragment();
        } else {
            selectedIndex = files.indexOf(item);
            detailFragment = new SingleMediaFragment();
        }

        detailFragment.setEnterTransition(new Fade());
        detailFragment.setExitTransition(new Fade());

        // Uses add rather than replace, so the list stays underneath and keeps its scroll position
        // while the detail is shown.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.displayContainer, detailFragment)
                .addToBackStack(null)
                .commit();

        UiUtils.setNavigationBar(this, true);

        try {
            UiUtils.setMaxBrightness(this);

        } catch (Exception e) {
        }

    }


    private void registerEditLauncher() {
        editLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onEditResult
        );
    }

    /**
     * In selection mode, back first leaves that mode on the active adapter and rebuilds the
     * toolbar menu. Otherwise it falls through to the default back behaviour, which pops a
     * back-stack entry or finishes.
     */
    public void handleBack() {
        if (showDate) {
            if (dateGroupAdapter.editMode) {
                dateGroupAdapter.exitEditMode();
                setupToolbarMenu();
            } else {
                super.onBackPressed();
            }
        } else {

            if (gridAdapter.editMode) {
                gridAdapter.exitEditMode();
                setupToolbarMenu();
            } else {
                super.onBackPressed();
            }
        }
    }


    /**
     * Clears the menu before inflating so repeated calls do not stack duplicate items.
     * showDateItem is reassigned each time because the items from the earlier inflation are gone
     * after clear.
     */
    public void setupToolbarMenu() {
        titleView.setText(titleText);
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.media_screenshot);

        if (showDate) {
            toolbar.getMenu().findItem(R.id.showdate).setTitle(R.string.hide_date);
            toolbar.getMenu().findItem(R.id.showdate).setIcon(R.drawable.ic_action_date_on);
        } else {
            toolbar.getMenu().findItem(R.id.showdate).setTitle(R.string.show_date);
            toolbar.getMenu().findItem(R.id.showdate).setIcon(R.drawable.ic_action_date_off);

        }
        showDateItem = toolbar.getMenu().findItem(R.id.showdate);
        updateColumnSettingItem(toolbar.getMenu());

        updateListGridTitle(toolbar.getMenu());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Returning true while processing consumes the click, so no default handling runs
                // either.
                if (isProcessing) return true;
                switch (menuItem.getItemId()) {

                    case R.id.showdate: {
                        // Flips the mode, swaps and persists the visible view, updates the item,
                        // then reloads; in date mode the reload also invalidates the cache.
                        showDate = !showDate;
                        setShowDate(showDate);
                        refreshShowDateItem(menuItem);
                        reloadMedia();

                        break;
                    }
                    case R.id.select: {
                        // Puts whichever adapter matches the current mode into selection mode and
                        // redraws all rows so they can show that state.
                        if (showDate) {
                            dateGroupAdapter.editMode = true;
                            dateGroupAdapter.updateToolbar();
                            dateGroupAdapter.notifyDataSetChanged();

                        } else {
                            gridAdapter.editMode = true;
                            gridAdapter.updateToolbar();
                            gridAdapter.notifyDataSetChanged();

                        }
                        break;
                    }
                    case R.id.listgrid: {
                        // Persists the new layout, updates the column item and list/grid title,
                        // then initViews rebuilds the layout managers and reloads.
                        showMediaGrid = !showMediaGrid;
                        PrefsHelper.putBoolean("showMediaGrid", showMediaGrid);
                        refreshColumnMenu(toolbar.getMenu());
                        refreshListGridMenu(toolbar.getMenu());

                        initViews();

                        break;
                    }
                    case R.id.settings: {

                        Intent intent = new Intent();
                        intent.setClass(ScreenShotActivity.this, SettingActivity.class);
                        startActivity(intent);
                        break;
                    }
                    case R.id.col_num_set: {
                        UiUtils.showColumnDialog(ScreenShotActivity.this);
                        break;
                    }
                }
                return true;
            }
        });
    }

    private void updateListGridTitle(Menu menu) {
        if (!showMediaGrid) {
            menu.findItem(R.id.listgrid).setTitle(R.string.grid_view);
        } else {
            menu.findItem(R.id.listgrid).setTitle(R.string.list_view);
        }
    }

    // Runs after an edit result has been handled; does nothing at present.
    private void onImageEditHandled() {
    }

    /**
     * Creates the adapter over the loaded list and attaches a fresh fast scroller. The loader is
     * hidden only here, after the adapter is in place.
     */
    private void setupGridAdapter(List<MediaItem> result) {

        gridAdapter = new MediaListAdapter(null, result, ScreenShotActivity.this, true, !showMediaGrid);

        listView.setAdapter(gridAdapter);

        new me.zhanghai.android.fastscroll.FastScrollerBuilder(listView).setThumbDrawable(getDrawable(R.drawable.recycle_thumb)).setTrackDrawable(getDrawable(R.drawable.recycle_back)).setPopupStyle(UiUtils.textViewStyler()).build();
        loader.setVisibility(View.GONE);
    }

    /**
     * Shows the loader while loading. The one-element array lets the background lambda hand back
     * its list. If starting the thread throws, the activity finishes. This path never calls
     * App.listCache.invalidate.
     */
    private void loadGridView(boolean reload) {
        loader.setVisibility(View.VISIBLE);
        final List<MediaItem>[] result0 = new List[]{new ArrayList()};

        try {
            loadGridInBackground(result0);
        } catch (Exception e) {
            finish();
        }

    }

    /**
     * With reload true, as after toggling date mode, the cache is invalidated before the
     * background load.
     */
    private void loadDateView(boolean reload) {
        loader.setVisibility(View.VISIBLE);
        final List<MediaItem>[] result0 = new List[]{new ArrayList()};
        if (reload) {
            App.listCache.invalidate();
        }
        loadDateInBackground(result0);

    }

    /**
     * Groups by modified date when sorting by modified date, and by date taken for any other sort.
     * Any exception is swallowed, leaving dateListView with its previous adapter, but the loader
     * is still hidden.
     */
    private void setupDateAdapter(List<MediaItem> result) {

        try {
            DateField df = sortSettings.sortBy == SortMode.SORTBY_DATEMODIYI ? DateField.DATAMODIFED : DateField.DATATAKEN;
            dateGroupAdapter = new DateGroupAdapter(App.listCache.groupByDate(result, df, 50), ScreenShotActivity.this);
            Log.e("op", "rebulidDateGroupAdapter -new UIOperatorFilesGroupByDate");
            dateListView.setAdapter(dateGroupAdapter);
            new me.zhanghai.android.fastscroll.FastScrollerBuilder(dateListView).setThumbDrawable(getDrawable(R.drawable.recycle_thumb)).setTrackDrawable(getDrawable(R.drawable.recycle_back)).setPopupStyle(UiUtils.textViewStyler()).build();
        } catch (Exception ignored) {

        }
        loader.setVisibility(View.GONE);
    }

    /**
     * Each call starts a new thread and nothing cancels earlier ones, so with two loads in flight,
     * whichever finishes last sets files and the adapter.
     */
    private void loadGridInBackground(final List<MediaItem>[] result0) {
        new Thread(() -> loadGridData(result0)).start();
    }

    private void loadDateInBackground(final List<MediaItem>[] result0) {
        new Thread(() -> loadDateData(result0)).start();
    }

    /**
     * Only RESULT_OK is handled. The Handler is bound to the calling thread's looper, so
     * EditResultRunnable runs there 500 ms later.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            final Intent intent = result.getData();
            new Handler().postDelayed(new EditResultRunnable(this, intent), 500);
        }
    }

    /**
     * Runs off the UI thread; the UI thread sets files from the result. An adapter is posted only
     * for a non-null list, while the date path always posts.
     */
    private void loadGridData(final List[] result0) {
        result0[0] = App.listCache.loadAllVideos();
        App.listCache.prepareVideos(result0[0]);
        App.listCache.cacheVideos(result0[0]);
        if (result0[0] != null) {
            UiUtils.runOnUiThread(this, () -> onGridLoaded(result0));
        }
    }

    private void onGridLoaded(List[] result0) {
        files = result0[0];
        setupGridAdapter(result0[0]);
    }

    private void loadDateData(final List[] result0) {
        result0[0] = App.listCache.loadAllVideos();
        App.listCache.prepareVideos(result0[0]);
        App.listCache.cacheVideos(result0[0]);
        UiUtils.runOnUiThread(this, () -> onDateLoaded(result0));
    }

    private void onDateLoaded(List[] result0) {
        files = result0[0];
        setupDateAdapter(result0[0]);
    }

    /**
     * listView takes a layout manager for the current mode. The date list is always a vertical
     * list, caching up to 200 off-screen views, with nested scrolling off. Calling this again
     * replaces both layout managers.
     */
    private void setupRecyclerViews() {
        listView = findViewById(R.id.recycler);
        setLayoutManagerFor(listView);
        listView.setHasFixedSize(true);
        dateListView = findViewById(R.id.date_list_view);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ScreenShotActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dateListView.setLayoutManager(mLayoutManager);
        dateListView.setHasFixedSize(true);
        dateListView.setItemViewCacheSize(200);
        dateListView.setNestedScrollingEnabled(false);

    }

    public void initViews() {
        setupRecyclerViews();

        resetMedia();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {

            if (showDate) {
                dateListView.setAdapter(dateListView.getAdapter());
            } else {
                listView.setAdapter(listView.getAdapter());
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads the stored layout choice and column count, defaulting to grid and 4 columns.
     */
    private void loadPreferences() {
        showMediaGrid = PrefsHelper.getBoolean("showMediaGrid", true);
        mediaColumns = PrefsHelper.getInt("mediaColumnSetting", 4);
    }

    /**
     * The editor's result carries "output_path" and "is_image_edited"; only an in-place edit shows
     * a toast with the saved path.
     */
    private void onImageEdited(Intent intent) {
        String path = intent.getStringExtra("output_path");
        boolean inplace = intent.getBooleanExtra("is_image_edited", false);
        if (inplace) {
            Toast.makeText(this, getString(R.string.ananas_image_editor_save_path, path), Toast.LENGTH_LONG).show();
        } else {
            intent.getStringExtra("source_path");
        }
        onImageEditHandled();
    }

    void refreshColumnMenu(Menu menu) {
        this.updateColumnSettingItem(menu);
    }

    void refreshListGridMenu(Menu menu) {
        this.updateListGridTitle(menu);
    }

    /**
     * Date grouping needs a date sort, so a name or size sort is switched to modified date and
     * saved. Both callers pass the showdate item itself, so the icon and title land on the same
     * item.
     */
    private void refreshShowDateItem(MenuItem item) {
        if (showDate) {
            if (sortSettings.sortBy == SortMode.SORTBY_NAME || sortSettings.sortBy == SortMode.SORTBY_SIZE) {
                sortSettings.sortBy = SortMode.SORTBY_DATEMODIYI;
            }
            sortSettings.savePreferences();
            showDateItem.setIcon(R.drawable.ic_action_date_on);
            item.setTitle(R.string.hide_date);
        } else {
            showDateItem.setIcon(R.drawable.ic_action_date_off);
            item.setTitle(R.string.show_date);
        }

    }

    /**
     * Package-private entry point used by EditResultRunnable after its delay.
     */
    void handleImageEdited(Intent intent) {
        onImageEdited(intent);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views use
        // it.
        int theme = UiUtils.themeForColor(App.settingsCache.accentColor);
        setTheme(theme);
        titleText = getString(R.string.screenshot);

        // Cleared in onDestroy, so other code sees this reference only while the activity exists.
        App.screenShotActivity = this;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot);
        registerEditLauncher();
        loadPreferences();
        UiUtils.setNavigationBar(this, false);

        titleView = findViewById(R.id.title_str);
        singleTitleView = findViewById(R.id.title_str_single);


        // Starts as an empty list, so files is non-null before the first background load replaces
        // it.
        files = new ArrayList();


        // The recycler views and loader must exist before initToolbars, because it starts the
        // first load, which uses them.
        setupRecyclerViews();


        loader = findViewById(R.id.loader);

        initToolbars();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.screenShotActivity = null;
    }

    /**
     * 110 is the write request of a delete started in the detail view, 150 that of a rename.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                // Approval of the write request runs every queued delete.
                App.mediaDeleter.deleteAllPending(this);
            } else {
                // A refused request drops the queued item, so nothing is deleted later.
                App.mediaDeleter.pendingItems.clear();
            }
        } else if (requestCode == 150) {
            // A refused rename request dismisses the pending rename dialog and drops the reference
            // to it.
            if (resultCode != RESULT_OK && App.pendingRenameDialog != null) {
                App.pendingRenameDialog.dismiss();
                App.pendingRenameDialog = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the viewer when the detail is shown and otherwise goes through handleBack;
        // the key is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDetailShown) {
                detailFragment.closeViewer();
            } else {
                handleBack();
            }
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        applyFullScreenMode();

        // The refresh flag is consumed once: the list is reloaded and the flag reset so later
        // resumes skip the reload.
        if (App.mediaCache.refreshPending) {
            resetMedia();
            App.mediaCache.refreshPending = false;
        }

    }

    /**
     * Reapplies window flags, brightness and the navigation bar to match whether the detail view
     * is shown, since they may have been changed while the activity was paused.
     */
    private void applyFullScreenMode() {
        if (isDetailShown) {

            applyWindowFlags(true);

            try {
                // The brightness setting chooses between maximum brightness and the system level;
                // brightness errors are ignored.
                if (App.settingsCache.brightnessView) {
                    UiUtils.setMaxBrightness(this);
                } else {
                    UiUtils.resetBrightness(ScreenShotActivity.this);
                }
            } catch (Exception e) {
            }

            try {
                if (detailFragment != null) {
                    // If refreshing the viewer throws, the activity finishes instead of showing a
                    // broken detail view.
                    detailFragment.refreshViewer();
                }
            } catch (Exception e) {
                finish();
            }

            UiUtils.setNavigationBar(this, true);

        } else {

            applyWindowFlags(false);

            UiUtils.setNavigationBar(this, false);
        }
    }

}
