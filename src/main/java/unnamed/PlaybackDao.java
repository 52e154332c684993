/*
 * Declares insert, update, delete and lookup calls for playlists, playlist-to-media links, last
 * positions, last play times of media and of playlists, and last play times of folders.
 */
package unnamed;

import java.util.List;

/**
 * Data access for playlists, their items and the playback records; RoomPlayerDao implements it
 * over the database.
 */
public interface PlaybackDao {

    /**
     * Varargs, so one call can insert any number of rows.
     */
    void insertPlayLists(PlayListEntity... playListRoom);

    void updatePlayList(PlayListEntity playListRoom);

    void deletePlayList(PlayListEntity playListRoom);

    List<PlayListEntity> getAllPlayLists();

    /**
     * Lookups return lists, so callers must handle zero or several matching rows.
     */
    List<PlayListEntity> findPlayListsById(long id);

    void insertPlayListMediaRelations(PlayListMediaEntity... relations);

    void deletePlayListMediaRelation(PlayListMediaEntity playListMediaRelationRoom);

    List<PlayListMediaEntity> findPlayListMediaRelationsByPlayListId(long playListId);

    /**
     * Returns only the media ids of a playlist's links, the ids PlaylistManager collects from
     * MediaItem.getId().
     */
    List<Long> findMediaIdsByPlayListId(long playListId);

    void insertLastPositions(ItemDurationRecord... lastPosRoom);

    void updateLastPos(ItemDurationRecord lastPosRoom);

    List<ItemDurationRecord> getAllLastPositions();

    List<ItemDurationRecord> findLastPositionsByMediaId(long mediaId);

    void insertLastTimes(ItemPlayedRecord... lastTimeRoom);

    void updateLastTime(ItemPlayedRecord timeRoom);

    List<ItemPlayedRecord> getAllLastTimes();

    List<ItemPlayedRecord> findLastTimesByMediaId(long mediaId);

    void insertLastTimePlayLists(LastTimePlayListEntity... lastTimePlayListRoom);

    void updateLastTimePlayList(LastTimePlayListEntity timeRoom);

    List<LastTimePlayListEntity> getAllLastTimePlayLists();

    List<LastTimePlayListEntity> findLastTimePlayListsByMediaId(long mediaId);

    void insertLastTimeFolders(LastPlayedRecord... lastTimeFolderRoom);

    void updateLastTimeFolder(LastPlayedRecord timeRoom);

    List<LastPlayedRecord> getAllLastTimeFolders();

    /**
     * Unlike the other lookups, this one takes a plain id rather than a media id.
     */
    List<LastPlayedRecord> findLastTimeFolders(long id);
}
