/*
 * Shows a swipeable viewer of media items with a toolbar and floating buttons that act on the item
 * at position. The constructor takes the item list, the starting index and the host activity from
 * App.screenShotActivity. onViewCreated then builds the toolbar, the pager adapter and the
 * buttons, and adds a page listener that keeps position, selectedIndex and the activity's
 * selectedIndex in step and rebuilds the toolbar for each new page. Share, delete, open, rename,
 * info, rotate, settings and wallpaper actions delegate to App helpers and utility classes. A
 * delete drops the item from the adapter only through the deleter's callback, and any failure
 * during view setup finishes the host activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.ScreenShotActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.SettingActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.SingleMediaView.PhotoView.PhotoView;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.SingleMediaView.ViewPager.DetailViewPager;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

public class SingleMediaFragment extends Fragment {

    //PUBLIC
    public Toolbar toolbar;
    /**
     * Item currently on screen; it is set in onViewCreated from mediaList and on every page
     * selection from pagerAdapter.items.
     */
    public MediaItem currentMedia;
    public MediaPagerAdapter pagerAdapter;
    /**
     * Set to true by the first page selection; nothing in this class sets it back to false.
     */
    public boolean pageChanged = false;
    /**
     * Index that every toolbar and button action reads; it starts at the activity's selectedIndex,
     * follows onPageSelected, and setupToolbar resets it to 0 when it falls outside the list.
     */
    public int position = 0;
    /**
     * Mirrors position after view creation and on each page change.
     */
    public int selectedIndex = 0;

    //PRIVATE
    private ScreenShotActivity activity;
    /**
     * Stays this empty list only when no screenshot activity existed at construction; otherwise it
     * is replaced by a reference to the activity's files list, so both see the same changes.
     */
    private List<MediaItem> mediaList = new ArrayList<>();

    private ImageView shareButton;
    private ImageView deleteButton;
    private ImageView editButton;
    private DetailViewPager viewPager;

    /**
     * -1 until an item is opened, then the System.currentTimeMillis value of the most recent open.
     */
    private long lastSwitchTime = -1;

    /**
     * State comes from the static App.screenShotActivity, not from fragment arguments; if that is
     * null, activity stays null and the list stays empty, and onViewCreated then ends in its catch
     * block.
     */
    public SingleMediaFragment() {
        ScreenShotActivity screenShotActivity = App.screenShotActivity;
        if (screenShotActivity != null) {
            mediaList = screenShotActivity.files;
            position = screenShotActivity.selectedIndex;
            activity = screenShotActivity;
        }
        Analytics.trackScreen();
    }

    /**
     * Hides only; it never shows the item again, which works because setupToolbar inflates a fresh
     * menu for each item, so the wallpaper entry starts visible every time. Any exception, such as
     * a null toolbar or missing menu item, is swallowed.
     */
    private void hideWallpaperForVideo(MediaItem mediaItem) {
        try {
            Menu menu = toolbar.getMenu();
            MenuItem item = menu.findItem(R.id.wallpaper);
            if (mediaItem.isVideo()) {
                item.setVisible(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs only as the delete callback: removes the item from the adapter's list, redraws the
     * pages, then asks the activity to reload its media.
     */
    private void removeMedia(MediaItem deletedItem) {
        pagerAdapter.items.remove(deletedItem);
        pagerAdapter.notifyDataSetChanged();
        activity.resetMedia();
    }

    /**
     * Looks the buttons up in the inflated fragment view, so it must run after onCreateView has
     * produced that view.
     */
    private void bindFabButtons(View view) {
        shareButton = view.findViewById(R.id.fab_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCurrent();
            }
        });

        deleteButton = view.findViewById(R.id.fab_del);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });

        editButton = view.findViewById(R.id.fab_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCurrent();
            }
        });
    }

    /**
     * Cuts at the last dot only, e.g. "clip.final.mp4" becomes "clip.final" and ".hidden" becomes
     * ""; null, empty or dotless names come back unchanged.
     */
    private String stripExtension(String name) {
        if (!TextUtils.isEmpty(name) && name.contains(".")) {
            return name.substring(0, name.lastIndexOf("."));
        }

        return name;
    }

    /**
     * Any exception, such as position past the end of the list, is caught and reported through
     * App.mediaDeleter.showDeleteFailed.
     */
    private void shareCurrent() {
        try {
            ShareUtils.shareMedia(mediaList.get(position), activity);
        } catch (Exception ex) {
            App.mediaDeleter.showDeleteFailed(activity);
        }
    }

    private void openCurrent() {
        try {
            MediaItem selected = mediaList.get(position);
            // Stamped before the opener runs, so the time is recorded even if openMedia then
            // throws.
            lastSwitchTime = System.currentTimeMillis();
            App.mediaOpener.openMedia(selected, activity);
        } catch (Exception ex) {
            App.mediaDeleter.showDeleteFailed(activity);
        }
    }

    private void deleteCurrent() {
        try {
            MediaItem selected = mediaList.get(position);
            // The item leaves the pager only when deleteWithCallback invokes this callback.
            App.mediaDeleter.deleteWithCallback(selected, activity, () -> removeMedia(selected));
        } catch (Exception ex) {
            App.mediaDeleter.showDeleteFailed(activity);
        }
    }

    /**
     * Swaps the main toolbar for the single-item one and rebuilds its title and menu for the
     * current item; it runs on view creation, on every page change and on refreshViewer.
     */
    public void setupToolbar() {
        activity.findViewById(R.id.app_toolbar_single).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.app_toolbar).setVisibility(View.GONE);
        toolbar = activity.findViewById(R.id.toolbar_single);
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_left_white);
        // Cleared before the inflateMenu call below so repeated calls do not stack duplicate menu
        // entries.
        toolbar.getMenu().clear();
        TextView title = activity.findViewById(R.id.title_str_single);
        // Fallback read happens outside the try, so an empty list throws here rather than being
        // handled.
        MediaItem currentItem = mediaList.get(0);
        try {
            currentItem = mediaList.get(position);
        } catch (Exception ignore) {
            // Example: with 3 items and position 5, the title shows item 0 and position becomes 0,
            // so later actions also use item 0.
            position = 0;
        }
        String originalTitle = stripExtension(currentItem.getName());
        title.setText(originalTitle);
        toolbar.inflateMenu(R.menu.single_media);
        // Must follow inflateMenu, because the wallpaper item it hides only exists once the menu
        // is inflated.
        hideWallpaperForVideo(currentItem);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeViewer();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            // Posts the title refresh through UiUtils.runOnUiThread so the TextView and activity
            // are touched on the activity's UI thread.
            private void postTitleUpdate(TextView title, MediaItem renamedItem) {
                UiUtils.runOnUiThread(activity,
                        () -> resetRenameAndUpdateTitle(title, renamedItem)
                );
            }

            // Reloads the activity's media, shows a success result, clears the renamer's pending
            // item and name, and shows the renamed item's new name without its extension.
            private void resetRenameAndUpdateTitle(
                    TextView title,
                    MediaItem renamedItem
            ) {
                activity.resetMedia();
                App.mediaRenamer.showRenameResult(true, activity);
                App.mediaRenamer.pendingItem = null;
                App.mediaRenamer.pendingName = "";
                title.setText(stripExtension(renamedItem.getName()));
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every menu action is ignored until onViewCreated has created the adapter.
                if (pagerAdapter != null) {
                    switch (item.getItemId()) {
                        case R.id.share:
                            shareCurrent();
                            break;
                        case R.id.rename:
                            // Captured when the dialog opens, so the later title update uses this
                            // item even if the page has changed since.
                            MediaItem renamedItem = mediaList.get(position);
                            App.mediaRenamer.showRenameMediaDialog(
                                    activity,
                                    renamedItem,
                                    () -> postTitleUpdate(title, renamedItem)
                            );
                            break;
                        case R.id.delete:
                            deleteCurrent();
                            break;
                        case R.id.info:
                            MediaItem info = mediaList.get(position);
                            String infoText = UiUtils.buildFileInfo(info, activity);
                            UiUtils.showAlertDialog(activity, "", infoText, null, false, true);
                            break;
                        case R.id.rotate:
                            try {
                                MediaItem rotated = mediaList.get(position);
                                if (!rotated.isVideo()) {
                                    PhotoView view = pagerAdapter.views.get(position);
                                    // Rotation angles are stored per item id and fall by 90 on
                                    // each tap: first tap -90, second -180, third -270; this code
                                    // does not wrap the value.
                                    if (pagerAdapter.rotations.containsKey(rotated.getId())) {
                                        float currentValue = pagerAdapter.rotations.get(rotated.getId());
                                        pagerAdapter.rotations.put(rotated.getId(), currentValue - 90);
                                    } else {
                                        pagerAdapter.rotations.put(rotated.getId(), -90f);
                                    }

                                    pagerAdapter.applyRotation(
                                            rotated,
                                            view,
                                            pagerAdapter.rotations.get(rotated.getId())
                                    );
                                }
                            } catch (Exception ignore) {
                            }
                            break;
                        case R.id.setting:
                            Intent settingintent = new Intent();
                            settingintent.setClass(activity, SettingActivity.class);
                            try {
                                startActivity(settingintent);
                            } catch (Exception ignore) {
                            }
                            break;
                        case R.id.wallpaper:
                            try {
                                // Caching runs on a new background thread, and only the wallpaper
                                // call or the toast is posted back to the UI thread; the
                                // surrounding catch covers creating and starting the thread, not
                                // failures inside run.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // position is read when the thread runs, not when the menu
                                        // item was tapped.
                                        MediaItem currentWallpaper = mediaList.get(position);
                                        if (!currentWallpaper.isVideo()) {
                                            UiUtils.cacheWallpaper(currentWallpaper, App.getContext());
                                            activity.runOnUiThread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            WallpaperUtils.setWallpaper(
                                                                    activity,
                                                                    currentWallpaper.getPath()
                                                            );
                                                        }
                                                    }
                                            );
                                        } else {
                                            activity.runOnUiThread(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(
                                                                    App.getContext(),
                                                                    R.string.wallpaper_select_pic,
                                                                    Toast.LENGTH_LONG
                                                            ).show();
                                                        }
                                                    }
                                            );
                                        }
                                    }
                                }).start();
                            } catch (Exception e) {
                                Toast.makeText(
                                        App.getContext(),
                                        R.string.wallpaper_failed,
                                        Toast.LENGTH_LONG
                                ).show();
                            }
                            break;
                    }
                }
                // Returns false for every item, so the click is never reported as consumed.
                return false;
            }
        });
    }

    /**
     * Re-applies the toolbar and reloads the pages, for when the screen comes back after another
     * screen may have changed the items.
     */
    public void refreshViewer() {
        // Adapter is null before onViewCreated; the toolbar is rebuilt either way.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        setupToolbar();
    }

    public void closeViewer() {
        // Cleared before onBackPressed so the activity's back handling sees the viewer as closed;
        // the window is then restored to non-fullscreen with normal navigation, flags, navigation
        // bar and brightness.
        activity.isDetailShown = false;
        activity.onBackPressed();
        activity.setFullScreen(false);
        activity.initNavigation();
        activity.applyWindowFlags(false);
        UiUtils.setNavigationBar(activity, false);
        UiUtils.resetBrightness(activity);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Not attached here; the fragment framework attaches the returned view to container.
        return inflater.inflate(
                R.layout.single_media_lager_container,
                container,
                false
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Runs first because it may reset an out-of-range position to 0 before selectedIndex
            // and currentMedia copy it.
            setupToolbar();
            selectedIndex = position;
            currentMedia = mediaList.get(selectedIndex);
            viewPager = view.findViewById(R.id.imagePager);
            // Adapter is built over the same mediaList, which is also the activity's list when one
            // was found.
            pagerAdapter = new MediaPagerAdapter(mediaList, activity);
            viewPager.setAdapter(pagerAdapter);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setCurrentItem(position);
            bindFabButtons(view);
            // Added after setCurrentItem, so the initial jump does not call onPageSelected; the
            // lines above set the same state by hand for the first item.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    activity.selectedIndex = position;
                    // Parameter shadows the field, hence the qualified assignment.
                    SingleMediaFragment.this.position = position;
                    pageChanged = true;
                    selectedIndex = position;
                    // currentMedia comes from the adapter's list, while the wallpaper cache below
                    // reads mediaList at the same index.
                    currentMedia = pagerAdapter.items.get(selectedIndex);
                    setupToolbar();
                    Analytics.trackScreen();
                    // Caches the wallpaper image of each newly selected item as soon as the page
                    // changes.
                    UiUtils.cacheWallpaper(SingleMediaFragment.this.mediaList.get(SingleMediaFragment.this.position), SingleMediaFragment.this.getContext());
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } catch (Exception e) {
            // Any failure during setup closes the host activity, if it is still registered in App.
            if (null != App.screenShotActivity)
                App.screenShotActivity.finish();
        }
    }
}
