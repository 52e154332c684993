/*
 * Keeps the app's playback history. Four maps on App (playlist play times, folder play times, item
 * play times and item positions) mirror tables reached through the playback DAO. Each load method
 * rebuilds one map from its table, and each record method upserts a row and then writes the same
 * value into its map. The getters read only the maps and fall back to a date when no entry exists.
 * The rest of the class manages playlists and their media relations directly in the database.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mediaplayer.movieplayer.mkv.player.videoplayer.App;

public class PlaybackRecords {

    /**
     * Each async call starts its own thread. The writes run one at a time, but calls for the same
     * id are not ordered against each other.
     */
    public static void recordPlayTimeAsync(final long id) {
        Thread thread = new Thread(() -> recordPlayTime(id));
        thread.start();
    }

    public static void recordLastPlayedAsync(final long id) {
        Thread thread = new Thread(() -> recordLastPlayed(id));
        thread.start();
    }

    public static void recordItemPlayedAsync(final MediaItem item) {
        Thread thread = new Thread(() -> recordItemPlayed(item));
        thread.start();
    }

    public static void recordItemDurationAsync(final MediaItem item, final long duration) {
        // Only positive durations under one minute are dropped: 45000 is skipped, while 0,
        // negative values and anything from 60000 up are recorded.
        if (duration < 60000 && duration > 0) {
            //Don't record under the minute
        } else {
            Thread thread = new Thread(() -> recordItemDuration(item, duration));
            thread.start();
        }
    }

    /**
     * The title changes on the playlist before the lookup; a playlist with no row is left as it
     * is.
     */
    public static void renamePlaylist(Playlist playlist, String name) {
        playlist.setTitle(name);
        // Only the first row found for the playlist id is updated.
        List<PlayListEntity> rows = App.database.getPlaybackDao().findPlayListsById(playlist.getId());
        PlayListEntity f = null;
        if (rows != null && !rows.isEmpty()) {
            f = rows.get(0);
        }
        if (f != null) {
            f.playListName = playlist.getTitle();
            App.database.getPlaybackDao().updatePlayList(f);
        }
    }

    /**
     * Deletes every relation in the playlist whose mediaId matches one of the items. ids.contains
     * is a linear scan, so the cost grows with the number of items times the number of relations;
     * duplicate items delete nothing extra.
     */
    public static void removePlaylistItems(List<MediaItem> items, long playlistId) {
        //Compile ids
        List<Long> ids = new ArrayList<>();
        for (MediaItem item : items) {
            ids.add(item.getId());
        }
        List<PlayListMediaEntity> tempEntries = new ArrayList<>();
        List<PlayListMediaEntity> entries = App.database.getPlaybackDao().findPlayListMediaRelationsByPlayListId(playlistId);
        for (PlayListMediaEntity entity : entries) {
            if (ids.contains(entity.mediaId))
                tempEntries.add(entity);
        }
        // Matches are collected first and then deleted in a second pass, one DAO call per
        // relation.
        for (PlayListMediaEntity entity : tempEntries) {
            App.database.getPlaybackDao().deletePlayListMediaRelation(entity);
        }
    }

    /**
     * A new map replaces the old one, so entries whose rows are gone disappear; if two rows share
     * a mediaId, the later one wins.
     */
    public static void loadPlayTimes() {
        List<LastTimePlayListEntity> timeList = new ArrayList<LastTimePlayListEntity>();
        timeList = App.database.getPlaybackDao().getAllLastTimePlayLists();
        App.playlistPlayedTimes = new HashMap<>();
        for (LastTimePlayListEntity entity : timeList) {
            App.playlistPlayedTimes.put(entity.mediaId, entity.lastTime);
        }
    }

    /**
     * Same rebuild for folder play times, keyed by folderId.
     */
    public static void loadLastPlayed() {
        List<LastPlayedRecord> timeList = App.database.getPlaybackDao().getAllLastTimeFolders();
        App.folderPlayedTimes = new HashMap<>();
        for (LastPlayedRecord entity : timeList) {
            App.folderPlayedTimes.put(entity.folderId, entity.lastTime);
        }
    }

    /**
     * Same rebuild for item play times, keyed by mediaId.
     */
    public static void loadItemPlayed() {
        List<ItemPlayedRecord> timeList = new ArrayList<>();
        timeList = App.database.getPlaybackDao().getAllLastTimes();
        App.itemPlayedTimes = new HashMap<>();
        for (ItemPlayedRecord entity : timeList) {
            App.itemPlayedTimes.put(entity.mediaId, entity.lastTime);
        }
    }

    /**
     * Positions are stored as they are here; getItemDuration applies the one-minute floor when
     * reading.
     */
    public static void loadItemDurations() {
        List<ItemDurationRecord> timeList = new ArrayList<>();
        timeList = App.database.getPlaybackDao().getAllLastPositions();
        App.itemPositions = new HashMap<>();
        for (ItemDurationRecord entity : timeList) {
            App.itemPositions.put(entity.mediaId, entity.lastPos);
        }

    }

    /**
     * All four record methods are static synchronized, so they share the class lock and run one at
     * a time across the async threads. A null item does nothing. Otherwise the first row for the
     * item is updated, or a new row is inserted with insert errors swallowed. The map is written
     * even when the insert failed, so memory can differ from the database until the next load.
     */
    private static synchronized void recordItemDuration(MediaItem item, long duration) {
        if (item != null) {
            List<ItemDurationRecord> times = App.database.getPlaybackDao().findLastPositionsByMediaId(item.getId());
            if (!times.isEmpty()) {
                times.get(0).lastPos = duration;
                App.database.getPlaybackDao().updateLastPos(times.get(0));
            } else {
                ItemDurationRecord record = new ItemDurationRecord();
                record.mediaId = item.getId();
                record.lastPos = duration;
                try {
                    App.database.getPlaybackDao().insertLastPositions(record);
                } catch (Exception e) {
                    //don't insert
                }
            }
            App.itemPositions.put(item.getId(), duration);
        }
    }

    /**
     * Stamps the folder with the wall-clock time. An exception from the update propagates and
     * skips the map write, while insert errors are swallowed.
     */
    private static synchronized void recordLastPlayed(final long id) {
        final long currentTime = System.currentTimeMillis();
        List<LastPlayedRecord> times = App.database.getPlaybackDao().findLastTimeFolders(id);
        if (!times.isEmpty()) {
            times.get(0).lastTime = currentTime;
            App.database.getPlaybackDao().updateLastTimeFolder(times.get(0));
        } else {
            LastPlayedRecord record = new LastPlayedRecord();
            record.folderId = id;
            record.lastTime = currentTime;
            try {
                App.database.getPlaybackDao().insertLastTimeFolders(record);
            } catch (Exception e) {
                //don't insert
            }
        }
        App.folderPlayedTimes.put(id, currentTime);

    }

    /**
     * Here both update and insert errors are swallowed, so the map is always written for a
     * non-null item.
     */
    private static synchronized void recordItemPlayed(MediaItem item) {
        final long currentTime = System.currentTimeMillis();
        if (item != null) {
            List<ItemPlayedRecord> times = App.database.getPlaybackDao().findLastTimesByMediaId(item.getId());
            if (!times.isEmpty()) {
                times.get(0).lastTime = currentTime;
                try {
                    App.database.getPlaybackDao().updateLastTime(times.get(0));
                } catch (Exception e) {
                    //don't update
                }
            } else {
                ItemPlayedRecord record = new ItemPlayedRecord();
                record.mediaId = item.getId();
                record.lastTime = currentTime;
                try {
                    App.database.getPlaybackDao().insertLastTimes(record);
                } catch (Exception e) {

                }

            }
            App.itemPlayedTimes.put(item.getId(), currentTime);
        }
    }

    /**
     * The playlist id is stored as mediaId. An update error propagates and skips the map write.
     */
    private static synchronized void recordPlayTime(final long id) {
        final long currentTime = System.currentTimeMillis();
        List<LastTimePlayListEntity> times = App.database.getPlaybackDao().findLastTimePlayListsByMediaId(id);
        if (!times.isEmpty()) {
            times.get(0).lastTime = currentTime;
            App.database.getPlaybackDao().updateLastTimePlayList(times.get(0));
        } else {
            LastTimePlayListEntity record = new LastTimePlayListEntity();
            record.mediaId = id;
            record.lastTime = currentTime;
            try {
                App.database.getPlaybackDao().insertLastTimePlayLists(record);
            } catch (Exception e) {
                //don't insert
            }
        }
        App.playlistPlayedTimes.put(id, currentTime);
    }

    public static List<Long> getPlaylistItemIds(long id) {
        return App.database.getPlaybackDao().findMediaIdsByPlayListId(id);
    }

    /**
     * The playlist is keyed by its id. Without a recorded time it falls back to its add time.
     */
    public static long getPlayTime(Playlist item) {
        if (item != null) {
            // containsKey guards the unboxing of get, which would throw on a missing key.
            if (App.playlistPlayedTimes.containsKey(item.getId()))
                return App.playlistPlayedTimes.get(item.getId());
            return item.getAddTime();
        } else {
            return 0;
        }
    }

    public static long
    getLastPlayed(FolderItem item) {
        if (item != null) {
            // Folders with no recorded time fall back to dateModified.
            if (App.folderPlayedTimes.containsKey(item.getId()))
                return App.folderPlayedTimes.get(item.getId());
            return item.dateModified;
        } else {
            return 0;
        }
    }

    public static long getItemPlayed(MediaItem item) {
        if (item != null) {
            if (App.itemPlayedTimes.containsKey(item.getId()))
                return App.itemPlayedTimes.get(item.getId());
            // Items with no recorded time fall back to getDateModified().
            return item.getDateModified();
        } else {
            return 0;
        }
    }

    public static long getItemDuration(MediaItem item) {
        if (item != null && App.itemPositions.containsKey(item.getId())) {
            // Stored positions under a minute read as 0, so 30000 gives 0 and 90000 gives 90000;
            // unknown or null items also give 0.
            if (App.itemPositions.get(item.getId()) < 60000) {
                return 0;
            }
            return App.itemPositions.get(item.getId());
        } else {
            return 0;
        }
    }

    /**
     * Each row becomes a Playlist with its id, title and add time. Unknown or hidden tracks are
     * dropped, as are tracks whose lookup throws.
     */
    public static List<Playlist> getPlaylists() {
        List<PlayListEntity> rows = App.database.getPlaybackDao().getAllPlayLists();
        List<Long> cachedids = App.pinnedStore.getPinnedPlaylistIds();
        List<Playlist> retVal = new ArrayList<>();
        if (rows != null) {
            for (PlayListEntity row : rows) {
                Playlist val = new Playlist();
                val.setId(row.tmId);
                val.setTitle(row.playListName);
                val.setAddTime(row.addTime);
                List<MediaItem> tracks = new ArrayList<>();
                List<Long> items = App.database.getPlaybackDao().findMediaIdsByPlayListId(row.tmId);
                if (items != null) {
                    for (Long itemId : items) {
                        try {
                            MediaItem tempItem = App.mediaItemsById.get(itemId.longValue());
                            if (tempItem != null && !tempItem.hidden) {
                                tracks.add(tempItem);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // The pinned flag is true when the row's id appears in the list of pinned ids from
                // App.pinnedStore.
                val.pinned = cachedids.contains(row.tmId);
                val.setTracks(tracks);
                retVal.add(val);
            }
        }
        // The result is sorted using the field and order of a fresh DefaultSortOption.
        SortOptionsView sortOptionsView = new DefaultSortOption();
        ListSorter.sortItems(retVal, sortOptionsView.sortBy, sortOptionsView.sortOrder);
        return retVal;
    }

    public static void deletePlaylists(List<Playlist> playlists) {
        // Playlists with no row are skipped, and only the first row per id is deleted; this method
        // deletes no media relations.
        for (Playlist playlist : playlists) {
            List<PlayListEntity> roomFolders = App.database.getPlaybackDao().findPlayListsById(playlist.getId());
            if (roomFolders != null && !roomFolders.isEmpty()) {
                App.database.getPlaybackDao().deletePlayList(roomFolders.get(0));
            }
        }
        App.database.getPlaybackDao().getAllPlayLists();
    }

    /**
     * id and addTime come from two separate clock reads. Two playlists created in the same
     * millisecond get the same id.
     */
    public static PlayListEntity createPlaylist(String name) {
        PlayListEntity folder = new PlayListEntity();
        folder.addTime = System.currentTimeMillis();
        folder.tmId = System.currentTimeMillis();
        folder.playListName = name;
        App.database.getPlaybackDao().insertPlayLists(folder);
        return folder;
    }

    /**
     * Adds each media id to the playlist once. mediaEntries starts with the ids already linked and
     * grows as rows are inserted, so ids repeated in urls and ids already present are skipped.
     */
    public static void addPlaylistItems(List<Long> urls, long folderId) {
        int increment = 0;
        List<Long> mediaEntries = App.database.getPlaybackDao().findMediaIdsByPlayListId(folderId);
        for (Long url : urls) {
            PlayListMediaEntity entity = new PlayListMediaEntity();
            // The relation id is the millisecond clock times 10000 plus a per-call counter. At
            // millis 1000, three urls give 10000000, 10000001 and 10000002 if the clock does not
            // advance. The counter also grows for skipped urls.
            entity.tmId = System.currentTimeMillis() * 10000 + increment;
            increment++;
            entity.addTime = System.currentTimeMillis();
            entity.mediaId = url;
            entity.playListId = folderId;
            if (!mediaEntries.contains(url)) {
                App.database.getPlaybackDao().insertPlayListMediaRelations(entity);
                mediaEntries.add(url);
            }
        }
    }


}
