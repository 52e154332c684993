/*
 * Stores and reads rows of the PlayListRoom, PlayListMediaRelationRoom, LastPosRoom, LastTimeRoom,
 * LastTimePlayListRoom, LastTimeFolderRoom and FavorRoom tables through Room. The constructor
 * builds one adapter per table and statement kind (insert, delete or update) against the shared
 * RoomDatabase. Each write method runs one of those adapters inside its own transaction, so a
 * failing statement rolls back every row of that call. Each read method acquires a pooled
 * RoomSQLiteQuery, binds its parameters, copies each cursor row into a new entity object, and
 * releases the cursor and the query in a finally block. No call order is required beyond building
 * the object with a usable database.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PlaybackDao by binding entity fields to SQL parameters by hand and copying cursor
 * columns back into fields. The column names in the SQL strings must match the table schema,
 * because reads look each column up by name and fail if it is absent.
 */
public final class RoomPlayerDao implements PlaybackDao {
    /**
     * The one database handle that every adapter is bound to. Write methods also open, mark and
     * end their transactions on it directly.
     */
    private final RoomDatabase database;

    /**
     * Insertion adapters, one per table. Each reuses a prepared statement built from its
     * createQuery text and calls bind once per entity, in the order of the passed array.
     */
    private final EntityInsertionAdapter<FavorEntity> favorInsertAdapter;

    private final EntityInsertionAdapter<PlayListEntity> playListInsertAdapter;

    private final EntityInsertionAdapter<PlayListMediaEntity> playListMediaInsertAdapter;

    private final EntityInsertionAdapter<ItemDurationRecord> lastPosInsertAdapter;

    private final EntityInsertionAdapter<ItemPlayedRecord> lastTimeInsertAdapter;

    private final EntityInsertionAdapter<LastTimePlayListEntity> lastTimePlayListInsertAdapter;

    private final EntityInsertionAdapter<LastPlayedRecord> lastTimeFolderInsertAdapter;

    /**
     * Delete adapters match rows by the key column only and ignore every other field of the passed
     * entity, so an entity holding just its id is enough to delete.
     */
    private final EntityDeletionOrUpdateAdapter<PlayListMediaEntity> playListMediaDeleteAdapter;

    private final EntityDeletionOrUpdateAdapter<PlayListEntity> playListDeleteAdapter;

    private final EntityDeletionOrUpdateAdapter<ItemDurationRecord> lastPosDeleteAdapter;

    private final EntityDeletionOrUpdateAdapter<FavorEntity> favorDeleteAdapter;

    /**
     * Update adapters rewrite every column of the row whose key equals the entity's key. The key
     * is bound twice, once as the new value and once as the match value.
     */
    private final EntityDeletionOrUpdateAdapter<PlayListEntity> playListUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<ItemDurationRecord> lastPosUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<ItemPlayedRecord> lastTimeUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<LastTimePlayListEntity> lastTimePlayListUpdateAdapter;

    private final EntityDeletionOrUpdateAdapter<LastPlayedRecord> lastTimeFolderUpdateAdapter;

    /**
     * Creates all adapters up front. No SQL runs here; each adapter only holds its query text and
     * binding logic until a write method uses it.
     */
    public RoomPlayerDao(RoomDatabase __db) {
        this.database = __db;
        this.favorInsertAdapter = new EntityInsertionAdapter<FavorEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT means a constraint conflict on this row, such as a repeated key where
                // the table declares one, throws and aborts the statement. The surrounding
                // transaction is then rolled back.
                return "INSERT OR ABORT INTO `FavorRoom`(`file_id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavorEntity value) {
                // Parameter indexes start at 1 and follow the order of the column list in the
                // query text.
                stmt.bindLong(1, value.fileId);
            }
        };
        this.playListInsertAdapter = new EntityInsertionAdapter<PlayListEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `PlayListRoom`(`tm_id`,`playlist_name`,`playlist_add_time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayListEntity value) {
                stmt.bindLong(1, value.tmId);
                // A null name is bound as SQL NULL in its own branch because bindString does not
                // accept null. getAllPlayLists and findPlayListsById read such a row back with a
                // null name.
                if (value.playListName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.playListName);
                }
                stmt.bindLong(3, value.addTime);
            }
        };
        this.playListMediaInsertAdapter = new EntityInsertionAdapter<PlayListMediaEntity>(__db) {
            @Override
            public String createQuery() {
                // All four columns are supplied, including tm_id, so the entity must already carry
                // its tm_id. playListMediaDeleteAdapter later deletes by this value.
                return "INSERT OR ABORT INTO `PlayListMediaRelationRoom`(`tm_id`,`playlist_Id`,`media_Id`,`add_tm`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayListMediaEntity value) {
                stmt.bindLong(1, value.tmId);
                stmt.bindLong(2, value.playListId);
                stmt.bindLong(3, value.mediaId);
                stmt.bindLong(4, value.addTime);
            }
        };
        this.lastPosInsertAdapter = new EntityInsertionAdapter<ItemDurationRecord>(__db) {
            @Override
            public String createQuery() {
                // Update and delete for this table find rows by media_id alone, and
                // findLastPositionsByMediaId returns a list. If several rows share one media_id,
                // an update or delete affects all of them together.
                return "INSERT OR ABORT INTO `LastPosRoom`(`media_id`,`lastpos`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemDurationRecord value) {
                stmt.bindLong(1, value.mediaId);
                stmt.bindLong(2, value.lastPos);
            }
        };
        this.lastTimeInsertAdapter = new EntityInsertionAdapter<ItemPlayedRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `LastTimeRoom`(`media_id`,`lasttime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemPlayedRecord value) {
                stmt.bindLong(1, value.mediaId);
                stmt.bindLong(2, value.lastTime);
            }
        };
        this.lastTimePlayListInsertAdapter = new EntityInsertionAdapter<LastTimePlayListEntity>(__db) {
            @Override
            public String createQuery() {
                // Has the same two columns as LastTimeRoom but is a separate table, so times
                // written here never show up in getAllLastTimes or findLastTimesByMediaId.
                return "INSERT OR ABORT INTO `LastTimePlayListRoom`(`media_id`,`lasttime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastTimePlayListEntity value) {
                stmt.bindLong(1, value.mediaId);
                stmt.bindLong(2, value.lastTime);
            }
        };
        this.lastTimeFolderInsertAdapter = new EntityInsertionAdapter<LastPlayedRecord>(__db) {
            @Override
            public String createQuery() {
                // This table is keyed by folder_id rather than media_id. findLastTimeFolders and
                // lastTimeFolderUpdateAdapter both find rows by this column.
                return "INSERT OR ABORT INTO `LastTimeFolderRoom`(`folder_id`,`lasttime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastPlayedRecord value) {
                stmt.bindLong(1, value.folderId);
                stmt.bindLong(2, value.lastTime);
            }
        };
        this.playListMediaDeleteAdapter = new EntityDeletionOrUpdateAdapter<PlayListMediaEntity>(__db) {
            @Override
            public String createQuery() {
                // Removes only the relation row whose tm_id matches. Other relation rows for the
                // same playlist or the same media stay in place.
                return "DELETE FROM `PlayListMediaRelationRoom` WHERE `tm_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayListMediaEntity value) {
                stmt.bindLong(1, value.tmId);
            }
        };
        this.playListDeleteAdapter = new EntityDeletionOrUpdateAdapter<PlayListEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletes the playlist row whose tm_id equals the entity's tmId. The name and add
                // time on the entity play no part.
                return "DELETE FROM `PlayListRoom` WHERE `tm_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayListEntity value) {
                stmt.bindLong(1, value.tmId);
            }
        };
        this.lastPosDeleteAdapter = new EntityDeletionOrUpdateAdapter<ItemDurationRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LastPosRoom` WHERE `media_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemDurationRecord value) {
                stmt.bindLong(1, value.mediaId);
            }
        };
        this.favorDeleteAdapter = new EntityDeletionOrUpdateAdapter<FavorEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on file_id, the only column that favorInsertAdapter writes to FavorRoom.
                return "DELETE FROM `FavorRoom` WHERE `file_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavorEntity value) {
                stmt.bindLong(1, value.fileId);
            }
        };
        this.playListUpdateAdapter = new EntityDeletionOrUpdateAdapter<PlayListEntity>(__db) {
            @Override
            public String createQuery() {
                // Example: tmId 7, a null name and addTime 1000 bind as (7, NULL, 1000, 7), so the
                // row with tm_id 7 gets a NULL name and add time 1000. If no row has tm_id 7,
                // nothing changes and no error is raised.
                return "UPDATE OR ABORT `PlayListRoom` SET `tm_id` = ?,`playlist_name` = ?,`playlist_add_time` = ? WHERE `tm_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlayListEntity value) {
                stmt.bindLong(1, value.tmId);
                if (value.playListName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.playListName);
                }
                stmt.bindLong(3, value.addTime);
                // The fourth parameter is the WHERE match and reuses tmId, so this adapter cannot
                // move a playlist to a different tm_id. Doing that takes a delete and an insert.
                stmt.bindLong(4, value.tmId);
            }
        };
        this.lastPosUpdateAdapter = new EntityDeletionOrUpdateAdapter<ItemDurationRecord>(__db) {
            @Override
            public String createQuery() {
                // Example: mediaId 42 and lastPos 90000 bind as (42, 90000, 42), which sets
                // lastpos to 90000 on every LastPosRoom row with media_id 42 and leaves the id as
                // it was.
                return "UPDATE OR ABORT `LastPosRoom` SET `media_id` = ?,`lastpos` = ? WHERE `media_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemDurationRecord value) {
                stmt.bindLong(1, value.mediaId);
                stmt.bindLong(2, value.lastPos);
                stmt.bindLong(3, value.mediaId);
            }
        };
        this.lastTimeUpdateAdapter = new EntityDeletionOrUpdateAdapter<ItemPlayedRecord>(__db) {
            @Override
            public String createQuery() {
                // Works like the LastPosRoom update: media_id is bound first and third, so only
                // lasttime changes on the matching rows.
                return "UPDATE OR ABORT `LastTimeRoom` SET `media_id` = ?,`lasttime` = ? WHERE `media_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ItemPlayedRecord value) {
                stmt.bindLong(1, value.mediaId);
                stmt.bindLong(2, value.lastTime);
                stmt.bindLong(3, value.mediaId);
            }
        };
        this.lastTimePlayListUpdateAdapter = new EntityDeletionOrUpdateAdapter<LastTimePlayListEntity>(__db) {
            @Override
            public String createQuery() {
                // Same binding pattern as lastTimeUpdateAdapter, but applied to
                // LastTimePlayListRoom.
                return "UPDATE OR ABORT `LastTimePlayListRoom` SET `media_id` = ?,`lasttime` = ? WHERE `media_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastTimePlayListEntity value) {
                stmt.bindLong(1, value.mediaId);
                stmt.bindLong(2, value.lastTime);
                stmt.bindLong(3, value.mediaId);
            }
        };
        this.lastTimeFolderUpdateAdapter = new EntityDeletionOrUpdateAdapter<LastPlayedRecord>(__db) {
            @Override
            public String createQuery() {
                // folder_id serves as both the new value and the match, so a folder's row keeps
                // its id and only its lasttime is replaced.
                return "UPDATE OR ABORT `LastTimeFolderRoom` SET `folder_id` = ?,`lasttime` = ? WHERE `folder_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LastPlayedRecord value) {
                stmt.bindLong(1, value.folderId);
                stmt.bindLong(2, value.lastTime);
                stmt.bindLong(3, value.folderId);
            }
        };
    }

    /**
     * Returns every LastTimeFolderRoom row whose folder_id equals id. An id with no rows gives an
     * empty list, never null.
     */
    @Override
    public List<LastPlayedRecord> findLastTimeFolders(long id) {
        final String _sql = "SELECT * FROM LastTimeFolderRoom where folder_id=?";
        // The second argument is the number of ? placeholders in the SQL. The acquired query comes
        // from a shared pool and must be released, which the finally block does even when reading
        // throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if the column is missing, before any row is read.
            final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folder_id");
            final int _cursorIndexOfLasttime = _cursor.getColumnIndexOrThrow("lasttime");
            // getCount sizes the list to the row count up front, so adding rows never makes it
            // grow.
            final List<LastPlayedRecord> _result = new ArrayList<LastPlayedRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LastPlayedRecord _item;
                _item = new LastPlayedRecord();
                _item.folderId = _cursor.getLong(_cursorIndexOfFolderId);
                _item.lastTime = _cursor.getLong(_cursorIndexOfLasttime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Replaces the playlist row matched by tmId inside a transaction. If the update throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the change back.
     */
    @Override
    public void updatePlayList(PlayListEntity playListRoom) {
        database.beginTransaction();
        try {
            // handle returns the number of rows changed, but that count is dropped here, so a
            // caller cannot tell a missing row from a successful update.
            playListUpdateAdapter.handle(playListRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes by tmId in its own transaction. Deleting a tmId that is not stored changes nothing
     * and does not throw.
     */
    @Override
    public void deletePlayList(PlayListEntity playListRoom) {
        database.beginTransaction();
        try {
            playListDeleteAdapter.handle(playListRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the media ids linked to one playlist, one element per relation row. A media linked
     * twice therefore appears twice.
     */
    @Override
    public List<Long> findMediaIdsByPlayListId(long playListId) {
        final String _sql = "SELECT media_Id FROM PlayListMediaRelationRoom Where  playlist_Id =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playListId);
        final Cursor _cursor = database.query(_statement);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // A NULL media_Id becomes a null element instead of being read with getLong, so
                // callers that unbox the elements must check for null.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getLong(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the whole LastTimeRoom table in whatever order SQLite returns it, because the query
     * has no ORDER BY. An empty table gives an empty list.
     */
    @Override
    public List<ItemPlayedRecord> getAllLastTimes() {
        final String _sql = "SELECT * FROM LastTimeRoom";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("media_id");
            final int _cursorIndexOfLasttime = _cursor.getColumnIndexOrThrow("lasttime");
            final List<ItemPlayedRecord> _result = new ArrayList<ItemPlayedRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemPlayedRecord _item;
                _item = new ItemPlayedRecord();
                _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.lastTime = _cursor.getLong(_cursorIndexOfLasttime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets the stored position for the entity's mediaId in a transaction. It only changes existing
     * rows; a media with no row needs insertLastPositions first.
     */
    @Override
    public void updateLastPos(ItemDurationRecord lastPosRoom) {
        database.beginTransaction();
        try {
            lastPosUpdateAdapter.handle(lastPosRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates lasttime for the row with the entity's folderId. A folder not yet stored is left
     * unstored, so it must be inserted with insertLastTimeFolders.
     */
    @Override
    public void updateLastTimeFolder(LastPlayedRecord timeRoom) {
        database.beginTransaction();
        try {
            lastTimeFolderUpdateAdapter.handle(timeRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Loads every playlist with its tm_id, name and add time. The rows are unordered because the
     * query has no ORDER BY.
     */
    @Override
    public List<PlayListEntity> getAllPlayLists() {
        final String _sql = "SELECT * FROM PlayListRoom";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfTmId = _cursor.getColumnIndexOrThrow("tm_id");
            final int _cursorIndexOfPlayListName = _cursor.getColumnIndexOrThrow("playlist_name");
            final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("playlist_add_time");
            final List<PlayListEntity> _result = new ArrayList<PlayListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlayListEntity _item;
                _item = new PlayListEntity();
                _item.tmId = _cursor.getLong(_cursorIndexOfTmId);
                // getString yields null for a NULL playlist_name, which mirrors the bindNull
                // branch in the insert and update adapters.
                _item.playListName = _cursor.getString(_cursorIndexOfPlayListName);
                _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Updates lasttime for the matching media_id rows in LastTimeRoom. Rows that are missing are
     * not created.
     */
    @Override
    public void updateLastTime(ItemPlayedRecord timeRoom) {
        database.beginTransaction();
        try {
            lastTimeUpdateAdapter.handle(timeRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same as updateLastTime, but on LastTimePlayListRoom, which is a separate table.
     */
    @Override
    public void updateLastTimePlayList(LastTimePlayListEntity timeRoom) {
        database.beginTransaction();
        try {
            lastTimePlayListUpdateAdapter.handle(timeRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads all LastTimePlayListRoom rows, unordered. An empty table gives an empty list.
     */
    @Override
    public List<LastTimePlayListEntity> getAllLastTimePlayLists() {
        final String _sql = "SELECT * FROM LastTimePlayListRoom";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("media_id");
            final int _cursorIndexOfLasttime = _cursor.getColumnIndexOrThrow("lasttime");
            final List<LastTimePlayListEntity> _result = new ArrayList<LastTimePlayListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LastTimePlayListEntity _item;
                _item = new LastTimePlayListEntity();
                _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.lastTime = _cursor.getLong(_cursorIndexOfLasttime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Every entity of one varargs call goes into a single transaction. If the second of three rows
     * conflicts, OR ABORT throws, the first row's insert is rolled back, and none of the three are
     * stored.
     */
    @Override
    public void insertLastTimes(ItemPlayedRecord... lastTimeRoom) {
        database.beginTransaction();
        try {
            // An empty array runs no insert and still commits an empty transaction.
            lastTimeInsertAdapter.insert(lastTimeRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores all the given relation rows together or none of them, since a conflict on any row
     * rolls back the whole call.
     */
    @Override
    public void insertPlayListMediaRelations(PlayListMediaEntity... relations) {
        database.beginTransaction();
        try {
            playListMediaInsertAdapter.insert(relations);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Filters LastTimePlayListRoom by media_id. The result holds every matching row, or none at
     * all for an unknown id.
     */
    @Override
    public List<LastTimePlayListEntity> findLastTimePlayListsByMediaId(long mediaId) {
        final String _sql = "SELECT * FROM LastTimePlayListRoom where media_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mediaId);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("media_id");
            final int _cursorIndexOfLasttime = _cursor.getColumnIndexOrThrow("lasttime");
            final List<LastTimePlayListEntity> _result = new ArrayList<LastTimePlayListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LastTimePlayListEntity _item;
                _item = new LastTimePlayListEntity();
                _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.lastTime = _cursor.getLong(_cursorIndexOfLasttime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Removes one relation row by its tm_id in a transaction. The playlist and its other relations
     * are left as they were.
     */
    @Override
    public void deletePlayListMediaRelation(PlayListMediaEntity playListMediaRelationRoom) {
        database.beginTransaction();
        try {
            playListMediaDeleteAdapter.handle(playListMediaRelationRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the playlists with the tm_id each entity already carries, all in one transaction. A
     * conflict on any of them stores none.
     */
    @Override
    public void insertPlayLists(PlayListEntity... playListRoom) {
        database.beginTransaction();
        try {
            playListInsertAdapter.insert(playListRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads all LastTimeFolderRoom rows. The same rows that findLastTimeFolders filters by
     * folder_id come back here without a filter.
     */
    @Override
    public List<LastPlayedRecord> getAllLastTimeFolders() {
        final String _sql = "SELECT * FROM LastTimeFolderRoom";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folder_id");
            final int _cursorIndexOfLasttime = _cursor.getColumnIndexOrThrow("lasttime");
            final List<LastPlayedRecord> _result = new ArrayList<LastPlayedRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LastPlayedRecord _item;
                _item = new LastPlayedRecord();
                _item.folderId = _cursor.getLong(_cursorIndexOfFolderId);
                _item.lastTime = _cursor.getLong(_cursorIndexOfLasttime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts starting positions in one transaction. A later change to an existing media's
     * position goes through updateLastPos instead.
     */
    @Override
    public void insertLastPositions(ItemDurationRecord... lastPosRoom) {
        database.beginTransaction();
        try {
            lastPosInsertAdapter.insert(lastPosRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Filters PlayListRoom by tm_id. If tm_id is unique the list holds at most one playlist, and
     * an unknown id gives an empty list rather than null.
     */
    @Override
    public List<PlayListEntity> findPlayListsById(long id) {
        final String _sql = "SELECT * FROM PlayListRoom Where  tm_id =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfTmId = _cursor.getColumnIndexOrThrow("tm_id");
            final int _cursorIndexOfPlayListName = _cursor.getColumnIndexOrThrow("playlist_name");
            final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("playlist_add_time");
            final List<PlayListEntity> _result = new ArrayList<PlayListEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlayListEntity _item;
                _item = new PlayListEntity();
                _item.tmId = _cursor.getLong(_cursorIndexOfTmId);
                _item.playListName = _cursor.getString(_cursorIndexOfPlayListName);
                _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every stored position. Callers that need a single media use findLastPositionsByMediaId
     * instead of scanning this list.
     */
    @Override
    public List<ItemDurationRecord> getAllLastPositions() {
        final String _sql = "SELECT * FROM LastPosRoom";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("media_id");
            final int _cursorIndexOfLastpos = _cursor.getColumnIndexOrThrow("lastpos");
            final List<ItemDurationRecord> _result = new ArrayList<ItemDurationRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemDurationRecord _item;
                _item = new ItemDurationRecord();
                _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.lastPos = _cursor.getLong(_cursorIndexOfLastpos);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Filters LastTimeRoom by media_id. Zero rows give an empty list, and several rows with the
     * same id all come back.
     */
    @Override
    public List<ItemPlayedRecord> findLastTimesByMediaId(long mediaId) {
        final String _sql = "SELECT * FROM LastTimeRoom where media_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mediaId);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("media_id");
            final int _cursorIndexOfLasttime = _cursor.getColumnIndexOrThrow("lasttime");
            final List<ItemPlayedRecord> _result = new ArrayList<ItemPlayedRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemPlayedRecord _item;
                _item = new ItemPlayedRecord();
                _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.lastTime = _cursor.getLong(_cursorIndexOfLasttime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts into LastTimePlayListRoom in one transaction, with the same all-or-nothing rule as
     * the other batch inserts.
     */
    @Override
    public void insertLastTimePlayLists(LastTimePlayListEntity... lastTimePlayListRoom) {
        database.beginTransaction();
        try {
            lastTimePlayListInsertAdapter.insert(lastTimePlayListRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the full relation rows for one playlist, including each row's tm_id, which
     * deletePlayListMediaRelation needs in order to remove a single link.
     */
    @Override
    public List<PlayListMediaEntity> findPlayListMediaRelationsByPlayListId(
            long playListId) {
        final String _sql = "SELECT * FROM PlayListMediaRelationRoom Where  playlist_Id =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, playListId);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfTmId = _cursor.getColumnIndexOrThrow("tm_id");
            final int _cursorIndexOfPlayListId = _cursor.getColumnIndexOrThrow("playlist_Id");
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("media_Id");
            final int _cursorIndexOfAddTime = _cursor.getColumnIndexOrThrow("add_tm");
            final List<PlayListMediaEntity> _result = new ArrayList<PlayListMediaEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlayListMediaEntity _item;
                _item = new PlayListMediaEntity();
                _item.tmId = _cursor.getLong(_cursorIndexOfTmId);
                _item.playListId = _cursor.getLong(_cursorIndexOfPlayListId);
                _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.addTime = _cursor.getLong(_cursorIndexOfAddTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts folder time rows in one transaction. Existing folders should go through
     * updateLastTimeFolder, because a conflicting insert aborts the whole batch.
     */
    @Override
    public void insertLastTimeFolders(LastPlayedRecord... lastTimeFolderRoom) {
        database.beginTransaction();
        try {
            lastTimeFolderInsertAdapter.insert(lastTimeFolderRoom);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Filters LastPosRoom by media_id. The list holds every matching row, and an unknown media
     * gives an empty list.
     */
    @Override
    public List<ItemDurationRecord> findLastPositionsByMediaId(long mediaId) {
        final String _sql = "SELECT * FROM LastPosRoom where media_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mediaId);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("media_id");
            final int _cursorIndexOfLastpos = _cursor.getColumnIndexOrThrow("lastpos");
            final List<ItemDurationRecord> _result = new ArrayList<ItemDurationRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ItemDurationRecord _item;
                _item = new ItemDurationRecord();
                _item.mediaId = _cursor.getLong(_cursorIndexOfMediaId);
                _item.lastPos = _cursor.getLong(_cursorIndexOfLastpos);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
