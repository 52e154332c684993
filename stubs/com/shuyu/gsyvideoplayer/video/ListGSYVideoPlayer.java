// Stand-in for com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer (GSYVideoPlayer, as forked by
// the app): plays a list of entries, with next and previous by the play mode.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import mediaplayer.movieplayer.mkv.player.videoplayer.R;
import unnamed.PlayMode;
import unnamed.VideoEntry;

public class ListGSYVideoPlayer extends StandardGSYVideoPlayer {
    protected List<VideoEntry> uriList = new ArrayList<>();
    /** Entries played in random mode, so each plays once before any repeats. */
    protected List<VideoEntry> playedEntries = new ArrayList<>();
    /** Set while the current entry was reached by auto-advance. */
    protected boolean autoNext;
    private final Random random = new Random();

    public ListGSYVideoPlayer(Context context) {
        super(context);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(List<VideoEntry> list, boolean cacheWithPlay, int position) {
        return setUp(list, cacheWithPlay, position, null, new HashMap<>(), true);
    }

    public boolean setUp(List<VideoEntry> list, boolean cacheWithPlay, int position, File cachePath,
                         Map<String, String> headers, boolean changeState) {
        if (list == null || position < 0 || position >= list.size()) return false;
        uriList = list;
        currentIndex = position;
        this.headers = headers != null ? headers : new HashMap<>();
        VideoEntry entry = list.get(position);
        return setUp(entry.getUrl(), cacheWithPlay, cachePath, entry.getTitle(), changeState);
    }

    /** The index after the current one by the play mode; -1 when there is none. */
    private int nextIndex(boolean auto) {
        int size = uriList.size();
        if (size == 0) return -1;
        PlayMode mode = scaleConfig.playMode;
        if (mode == PlayMode.playrandom) {
            if (playedEntries.size() >= size) playedEntries.clear();
            List<Integer> left = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (!playedEntries.contains(uriList.get(i))) left.add(i);
            }
            int next = left.get(random.nextInt(left.size()));
            playedEntries.add(uriList.get(next));
            return next;
        }
        if (mode == PlayMode.playone && auto) return currentIndex;
        if (currentIndex + 1 < size) return currentIndex + 1;
        return mode == PlayMode.playorder ? -1 : 0;
    }

    private boolean playAt(int index) {
        if (index < 0 || index >= uriList.size()) return false;
        saveChangeViewTime = 0;
        currentIndex = index;
        VideoEntry entry = uriList.get(index);
        setUp(uriList, useCache, index, null, headers, false);
        if (!TextUtils.isEmpty(entry.getTitle()) && titleTextView != null) titleTextView.setText(entry.getTitle());
        beginPlayback();
        return true;
    }

    /** Plays the next entry; auto is set when the current one played to its end. */
    protected boolean playNext(boolean auto) {
        return playAt(nextIndex(auto));
    }

    protected boolean playPrevious() {
        int index = currentIndex - 1;
        if (index < 0) index = scaleConfig.playMode == PlayMode.playorder ? -1 : uriList.size() - 1;
        return playAt(index);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.skip_back) {
            playPrevious();
        } else if (id == R.id.skip_forword) {
            playNext(false);
        } else {
            super.onClick(v);
        }
    }
}
