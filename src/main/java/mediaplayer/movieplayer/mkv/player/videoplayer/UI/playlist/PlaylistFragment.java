/*
 * Displays saved playlists in a fast-scrolling list whose only data path is the view model's
 * LiveData. Creating a playlist through the dialog, and any change the adapter reports through its
 * callback, both lead to reloadPlaylists. reloadPlaylists reads the playlists from PlaybackRecords
 * and passes them to the view model. The observer registered in onCreateView then sends each
 * emitted list to showPlaylists. The binding is set only between onCreateView and onDestroyView,
 * so the public methods need a live view.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.UI.playlist;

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

import mediaplayer.movieplayer.mkv.player.videoplayer.App;
import mediaplayer.movieplayer.mkv.player.videoplayer.R;

import unnamed.FragmentPlaylistBinding;
import unnamed.Playlist;
import unnamed.PlaybackRecords;
import unnamed.PlaylistAdapter;
import unnamed.PlaylistDialogs;
import unnamed.PlaylistViewModel;
import unnamed.UiUtils;

/**
 * Mirrors the folder screen's setup, with a create button and reload callbacks added.
 */
public class PlaylistFragment extends Fragment {
    private FragmentPlaylistBinding binding;
    public PlaylistAdapter playlistAdapter;
    public PlaylistViewModel playlistViewModel;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Passes the index straight to the RecyclerView with no range check of its own.
     */
    public void scrollToPosition(int i) {
        binding.playlistList.scrollToPosition(i);
    }

    /**
     * Rebinds every row, then jumps to the top, so each reload loses the scroll position,
     * including reloads after a create or an edit. A search running on the main screen is applied
     * to the new list.
     */
    private void showPlaylists(List<Playlist> list) {
        // The adapter is updated before notifyDataSetChanged so that every row rebinds against the
        // new list.
        playlistAdapter.updatePlaylists(list);
        playlistAdapter.notifyDataSetChanged();
        binding.playlistList.scrollToPosition(0);
        if (App.mainActivity != null) {
            App.mainActivity.reapplySearchQuery();
        }
    }

    /**
     * Observer target; it only forwards the list, so everything the screen shows goes through
     * showPlaylists.
     */
    private void onPlaylistsChanged(List<Playlist> playlists) {
        showPlaylists(playlists);
    }

    private void onCreatePlaylistClick(View view) {
        // The callback runs only when the dialog reports a creation, and it reloads the whole list
        // from the stored records.
        PlaylistDialogs.showCreatePlaylistDialog(requireActivity(), () -> {
            this.onPlaylistCreated();
        });
    }

    private void onPlaylistCreated() {
        this.reloadPlaylists();
    }

    /**
     * Passed to the adapter in setupRecyclerView, so any change the adapter reports triggers a
     * full reload.
     */
    private void onPlaylistsModified() {
        reloadPlaylists();
    }

    private void setupSwipeRefresh() {
        this.swipeRefreshLayout = this.binding.swipeRefresh;
        this.swipeRefreshLayout.setColorSchemeColors(App.settingsCache.accentColor);
        this.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimary);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same one-second delayed refresh as the folder screen, but with
                        // a different set of flags.
                        App.mediaCache.refreshData(false, false, true);
                        // Stops the spinner right after the refresh call returns, whatever the
                        // result.
                        PlaylistFragment.this.swipeRefreshLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    private void setupRecyclerView(List<Playlist> list, RecyclerView recyclerView) {
        // The adapter starts empty; the lambda is its way to ask the fragment for a reload after
        // it changes a playlist.
        this.playlistAdapter = new PlaylistAdapter(list, requireActivity(), () -> {
            onPlaylistsModified();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(playlistAdapter);
        Drawable thumbDrawable = App.getContext().getDrawable(R.drawable.recycle_thumb);
        thumbDrawable.setTint(App.settingsCache.accentColor);
        new FastScrollerBuilder(recyclerView).setThumbDrawable(thumbDrawable).setTrackDrawable(App.getContext().getDrawable(R.drawable.recycle_back)).setPopupStyle(UiUtils.textViewStyler()).build();
        setupSwipeRefresh();
        // The create button is wired here, after the binding exists.
        binding.btnCreatNew.setOnClickListener(v ->
                onCreatePlaylistClick(v)
        );
    }

    public void reloadPlaylists() {
        // Needs playlistViewModel, which is set only in onCreateView; the loaded list reaches the
        // screen through the LiveData observer, not directly.
        playlistViewModel.loadPlaylists(PlaybackRecords.getPlaylists());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the old view hierarchy after it is destroyed.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Fragment-scoped, so the playlists held by the view model survive view recreation while
        // the adapter does not.
        playlistViewModel = new ViewModelProvider(this).get(PlaylistViewModel.class);
        this.binding = FragmentPlaylistBinding.inflate(layoutInflater, viewGroup, false);
        ConstraintLayout root = binding.getRoot();
        RecyclerView recyclerView = binding.playlistList;

        setupRecyclerView(new ArrayList<>(), recyclerView);

        // The observer is tied to the view lifecycle, so showPlaylists never runs after
        // onDestroyView clears the binding.
        playlistViewModel.getPlaylists().observe(getViewLifecycleOwner(), playlists -> {
            onPlaylistsChanged(playlists);
        });
        return root;
    }
}
