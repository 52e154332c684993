/*
 * Shows all videos in a RecyclerView. onCreateView starts with an empty adapter, then observes
 * videoLoader, and each published list replaces the adapter's items. Layout mode and span count
 * are read from MainActivity once, when the view is set up. Pull-to-refresh asks the app's media
 * cache to refresh after a delay, so the new list returns through the observer.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.UI.video;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import mediaplayer.movieplayer.mkv.player.videoplayer.Activitys.MainActivity;
import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.Data.NpaGridLayoutManager;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import unnamed.FragmentFolderBinding;
import unnamed.MediaAdapter;
import unnamed.MediaItem;
import unnamed.PlaylistViewModel;
import unnamed.UiUtils;

/**
 * Video tab of MainActivity: every video, as a grid or a list as MainActivity's isGridView and
 * gridSpanCount say. The items come from videoLoader; the binding is non-null only while the view
 * exists.
 */
public class VideoFragment extends Fragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentFolderBinding binding;
    public MediaAdapter mediaAdapter;
    public PlaylistViewModel videoLoader;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaces the list and rebinds every row. A search running on the main screen is applied to
     * the new list.
     */
    private void updateVideos(List<MediaItem> list) {
        // notifyDataSetChanged rebinds every row. The search is reapplied because the new list
        // replaces any filtered one.
        mediaAdapter.setItems(list);
        mediaAdapter.notifyDataSetChanged();
        // Null when no main screen is registered; the list is still updated.
        if (App.mainActivity != null) {
            App.mainActivity.reapplySearchQuery();
        }
    }

    private void setupSwipeRefresh() {
        this.swipeRefreshLayout = this.binding.swipeRefresh;
        this.swipeRefreshLayout.setColorSchemeColors(App.settingsCache.accentColor);
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimary);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Created in the refresh callback on the UI thread, so it posts to the main
                // looper. The spinner is cleared right after refreshData returns, not when new
                // data is published.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        App.mediaCache.refreshData(true, false, false);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    private void setupRecyclerView(List<MediaItem> list, RecyclerView recyclerView) {
        MainActivity mainActivity = (MainActivity) requireActivity();
        // Reads isGridView once; a later change reaches neither this adapter nor the layout
        // manager chosen below.
        this.mediaAdapter = new MediaAdapter(list, mainActivity, false, !mainActivity.isGridView);
        if (mainActivity.isGridView) {
            recyclerView.setLayoutManager(new NpaGridLayoutManager(mainActivity, mainActivity.gridSpanCount));
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setAdapter(mediaAdapter);
        Drawable thumbDrawable = App.getContext().getDrawable(R.drawable.recycle_thumb);
        thumbDrawable.setTint(App.settingsCache.accentColor);
        new FastScrollerBuilder(recyclerView)
                .setThumbDrawable(thumbDrawable)
                .setTrackDrawable(App.getContext().getDrawable(R.drawable.recycle_back))
                .setPopupStyle(UiUtils.textViewStyler())
                .build();
        // Reads binding.swipeRefresh, so this must run after the binding is inflated.
        setupSwipeRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no views after they are destroyed.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Scoped to this fragment, so the same loader is returned across configuration changes.
        videoLoader = new ViewModelProvider(this).get(PlaylistViewModel.class);
        this.binding = FragmentFolderBinding.inflate(layoutInflater, viewGroup, false);
        ConstraintLayout root = binding.getRoot();

        // The list starts empty until MainActivity's refresh makes videoLoader publish.
        setupRecyclerView(new ArrayList<>(), binding.recyclerView);

        // Tied to the view lifecycle, so the observer is removed at onDestroyView. LiveData also
        // delivers the current list when observing starts.
        videoLoader.getItems().observe(getViewLifecycleOwner(), items -> {
            updateVideos(items);
        });
        return root;
    }
}
