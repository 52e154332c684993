/*
 * Displays folders as a vertical, fast-scrolling list fed by the view model's LiveData.
 * onCreateView sets up the binding and then an adapter holding an empty list, adds fast scroll and
 * pull-to-refresh, and only then starts observing the folder list. Each emission passes through
 * updateFolders, which swaps the adapter data and sets the scroll position. Pull-to-refresh does
 * not touch the list itself: it asks the app-wide media cache to refresh, and the list changes
 * only through the observer.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.UI.folder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import unnamed.FolderAdapter;
import unnamed.FolderItem;
import unnamed.FragmentFolderBinding;
import unnamed.UiUtils;
import unnamed.FolderListViewModel;

/**
 * Shows folders from FolderListViewModel. The binding is non-null only between onCreateView and
 * onDestroyView, so the public scroll methods need a live view.
 */
public class FolderFragment extends Fragment {
    private FragmentFolderBinding binding;
    /**
     * Set in setupRecyclerView, so it is replaced by a new adapter each time the view is
     * recreated.
     */
    public FolderAdapter folderAdapter;
    public FolderListViewModel folderListViewModel;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The path of a folder to scroll to after the next update instead of the top, or null.
     */
    public String pendingScrollPath;

    /**
     * Passes the index straight to the RecyclerView with no range check of its own.
     */
    public void scrollToPosition(int i) {
        binding.recyclerView.scrollToPosition(i);
    }

    /**
     * Replaces the list and rebinds every row, then jumps to the top or to pendingScrollPath, so
     * each update loses the scroll position. A search running on the main screen is applied to the
     * new list.
     */
    private void updateFolders(List<FolderItem> list) {
        // The data is replaced before notifyDataSetChanged so the rebinding reads the new list.
        folderAdapter.setFolders(list);
        folderAdapter.notifyDataSetChanged();
        // Runs before the pending-path check so that a pending path, when present, overrides the
        // jump to the top.
        binding.recyclerView.scrollToPosition(0);
        if (pendingScrollPath != null) {
            scrollToFolder(pendingScrollPath);
            // Cleared after one use, so the update after this one returns to the top.
            pendingScrollPath = null;
        }
        if (App.mainActivity != null) {
            App.mainActivity.reapplySearchQuery();
        }
    }

    private void setupSwipeRefresh() {
        this.swipeRefreshLayout = this.binding.swipeRefresh;
        // The accent color is read once here, so a later change shows only after the view is
        // recreated.
        this.swipeRefreshLayout.setColorSchemeColors(App.settingsCache.accentColor);
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimary);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A Handler with no arguments uses the current thread's looper, and onRefresh runs
                // on the main thread, so the Runnable also runs there, one second (1000 ms) later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        App.mediaCache.refreshData(false, true, false);
                        // The spinner is stopped as soon as refreshData returns, not when new
                        // folders arrive.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    private void setupRecyclerView(List<FolderItem> list, RecyclerView recyclerView) {
        // Starts with the empty list passed in from onCreateView; real folders arrive later
        // through the observer.
        this.folderAdapter = new FolderAdapter(list, requireActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(folderAdapter);
        Drawable thumbDrawable = App.getContext().getDrawable(R.drawable.recycle_thumb);
        thumbDrawable.setTint(App.settingsCache.accentColor);
        new FastScrollerBuilder(recyclerView)
                .setThumbDrawable(thumbDrawable)
                .setTrackDrawable(getContext().getDrawable(R.drawable.recycle_back))
                .setPopupStyle(UiUtils.textViewStyler())
                .build();
        // Called after the binding is inflated, because it reads the swipeRefresh view from it.
        setupSwipeRefresh();
    }

    public void scrollToFolder(String path) {
        folderAdapter.notifyDataSetChanged();
        int i = 0;
        // Every match scrolls, so the last match wins; with the path at indexes 3 and 7, the list
        // ends at 7.
        for (FolderItem folderItem : folderAdapter.getFolders()) {
            try {
                // Items with a null path never match, and a null argument matches nothing because
                // equals(null) is false.
                if (!(folderItem.getPath() == null || !folderItem.getPath().equals(path))) {
                    binding.recyclerView.scrollToPosition(i);
                }
            } catch (Exception e) {
            }
            // The index advances even when an item throws, so it stays aligned with adapter
            // positions.
            i++;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Scoped to the fragment rather than its view, so the view model and its data outlive view
        // recreation.
        folderListViewModel = new ViewModelProvider(this).get(FolderListViewModel.class);
        this.binding = FragmentFolderBinding.inflate(layoutInflater, viewGroup, false);
        ConstraintLayout root = binding.getRoot();
        RecyclerView recyclerView = binding.recyclerView;

        setupRecyclerView(new ArrayList<>(), recyclerView);

        // Bound to the view lifecycle, so the observer is removed at onDestroyView and
        // updateFolders runs only while the binding is set.
        folderListViewModel.getFolders().observe(getViewLifecycleOwner(), new Observer<List<FolderItem>>() {
            @Override
            public void onChanged(List<FolderItem> list) {
                updateFolders(list);
            }
        });
        return root;
    }
}
