/*
 * Concrete Room database that creates a SQLite schema of seven tables, checks an existing file
 * against the same definitions, and lazily builds one shared RoomPlayerDao. Room calls
 * createOpenHelper during setup, and the anonymous RoomOpenHelper.Delegate receives the create,
 * open and validate callbacks. RoomOpenHelper is itself the callback of the SQLite helper built
 * from the configuration's factory. onOpen stores the opened database and starts invalidation
 * tracking before user callbacks run. createAllTables, dropAllTables, validateMigration,
 * clearAllTables and createInvalidationTracker each spell out the same seven table names, so a
 * table change must be made in all five places.
 */
package mediaplayer.movieplayer.mkv.player.videoplayer.DB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.PlaybackDao;
import unnamed.RoomPlayerDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO published under the lock in getPlaybackDao is fully visible to threads
  // that read it on the unlocked fast path.
  private volatile PlaybackDao _playbackDao;

  @Override
  public PlaybackDao getPlaybackDao() {
    // Fast path: once the field is set, it is returned without taking the lock.
    if (_playbackDao != null) {
      return _playbackDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two racing callers still create only one
        // RoomPlayerDao.
        if(_playbackDao == null) {
          // The DAO is bound to this database instance, and every later call returns this same
          // object.
          _playbackDao = new RoomPlayerDao(this);
        }
        return _playbackDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) gives the schema version. The two trailing strings are the identity hash and the
    // legacy hash, which RoomOpenHelper compares with what room_master_table holds in an existing
    // file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has a single INTEGER NOT NULL primary key. IF NOT EXISTS lets a rerun over
        // an existing file leave its tables and rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavorRoom` (`file_id` INTEGER NOT NULL, PRIMARY KEY(`file_id`))");
        // playlist_name is the only nullable column in the whole schema, which matches the
        // notNull=false entry checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayListRoom` (`tm_id` INTEGER NOT NULL, `playlist_name` TEXT, `playlist_add_time` INTEGER NOT NULL, PRIMARY KEY(`tm_id`))");
        // Links playlists to media through plain id columns with no declared foreign keys, so
        // SQLite does not cascade a playlist delete to these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayListMediaRelationRoom` (`tm_id` INTEGER NOT NULL, `playlist_Id` INTEGER NOT NULL, `media_Id` INTEGER NOT NULL, `add_tm` INTEGER NOT NULL, PRIMARY KEY(`tm_id`))");
        // The primary key on media_id allows at most one stored position per media id. A plain
        // second insert for the same id fails the key constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastPosRoom` (`media_id` INTEGER NOT NULL, `lastpos` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastTimeRoom` (`media_id` INTEGER NOT NULL, `lasttime` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
        // Same shape as LastTimeRoom but a separate table, so the two are written and cleared
        // independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastTimePlayListRoom` (`media_id` INTEGER NOT NULL, `lasttime` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
        // Keyed by folder_id instead of a media id, giving one time value per folder.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastTimeFolderRoom` (`folder_id` INTEGER NOT NULL, `lasttime` INTEGER NOT NULL, PRIMARY KEY(`folder_id`))");
        // Room's own bookkeeping table. It is absent from the drop, delete and tracker lists, so
        // it survives both dropAllTables and clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed to RoomOpenHelper below, so a later open
        // can tell whether the file's schema matches this code. The two literals must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2b7d0ffb383420856710e33bb50ec205\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the seven tables but not room_master_table. RoomOpenHelper pairs this with
        // createAllTables when it recreates the schema, such as under a destructive migration
        // fallback.
        _db.execSQL("DROP TABLE IF EXISTS `FavorRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayListRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayListMediaRelationRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `LastPosRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `LastTimeRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `LastTimePlayListRoom`");
        _db.execSQL("DROP TABLE IF EXISTS `LastTimeFolderRoom`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the RoomDatabase.Callback list from the builder and may be null when
        // none were added. Callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that RoomDatabase methods relying on mDatabase work during the
        // invalidation setup and inside the user callbacks that follow.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker, before any user onOpen callback can touch them.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each block builds the expected TableInfo for one table and compares it with
        // TableInfo.read from the actual file. In Column, the third argument is notNull and the
        // fourth is the 1-based primary-key position, with 0 for non-key columns.
        final HashMap<String, TableInfo.Column> _columnsFavorRoom = new HashMap<String, TableInfo.Column>(1);
        _columnsFavorRoom.put("file_id", new TableInfo.Column("file_id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorRoom = new TableInfo("FavorRoom", _columnsFavorRoom, _foreignKeysFavorRoom, _indicesFavorRoom);
        final TableInfo _existingFavorRoom = TableInfo.read(_db, "FavorRoom");
        // Any difference in column names, types, nullability, key position, foreign keys or
        // indices throws, which aborts the open and prints both schemas.
        if (! _infoFavorRoom.equals(_existingFavorRoom)) {
          throw new IllegalStateException("Migration didn't properly handle FavorRoom(mediaplayer.movieplayer.mkv.player.videoplayer.DB.FavorRoom).\n"
                  + " Expected:\n" + _infoFavorRoom + "\n"
                  + " Found:\n" + _existingFavorRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsPlayListRoom = new HashMap<String, TableInfo.Column>(3);
        _columnsPlayListRoom.put("tm_id", new TableInfo.Column("tm_id", "INTEGER", true, 1));
        _columnsPlayListRoom.put("playlist_name", new TableInfo.Column("playlist_name", "TEXT", false, 0));
        _columnsPlayListRoom.put("playlist_add_time", new TableInfo.Column("playlist_add_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayListRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayListRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayListRoom = new TableInfo("PlayListRoom", _columnsPlayListRoom, _foreignKeysPlayListRoom, _indicesPlayListRoom);
        final TableInfo _existingPlayListRoom = TableInfo.read(_db, "PlayListRoom");
        // For example, a file whose playlist_name was created NOT NULL reads back notNull=true.
        // The maps differ, so this check throws.
        if (! _infoPlayListRoom.equals(_existingPlayListRoom)) {
          throw new IllegalStateException("Migration didn't properly handle PlayListRoom(mediaplayer.movieplayer.mkv.player.videoplayer.DB.PlayListRoom).\n"
                  + " Expected:\n" + _infoPlayListRoom + "\n"
                  + " Found:\n" + _existingPlayListRoom);
        }
        // Only tm_id is in the primary key and no unique index is declared, so the same
        // playlist_Id and media_Id pair can appear in several rows.
        final HashMap<String, TableInfo.Column> _columnsPlayListMediaRelationRoom = new HashMap<String, TableInfo.Column>(4);
        _columnsPlayListMediaRelationRoom.put("tm_id", new TableInfo.Column("tm_id", "INTEGER", true, 1));
        _columnsPlayListMediaRelationRoom.put("playlist_Id", new TableInfo.Column("playlist_Id", "INTEGER", true, 0));
        _columnsPlayListMediaRelationRoom.put("media_Id", new TableInfo.Column("media_Id", "INTEGER", true, 0));
        _columnsPlayListMediaRelationRoom.put("add_tm", new TableInfo.Column("add_tm", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayListMediaRelationRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayListMediaRelationRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayListMediaRelationRoom = new TableInfo("PlayListMediaRelationRoom", _columnsPlayListMediaRelationRoom, _foreignKeysPlayListMediaRelationRoom, _indicesPlayListMediaRelationRoom);
        final TableInfo _existingPlayListMediaRelationRoom = TableInfo.read(_db, "PlayListMediaRelationRoom");
        if (! _infoPlayListMediaRelationRoom.equals(_existingPlayListMediaRelationRoom)) {
          throw new IllegalStateException("Migration didn't properly handle PlayListMediaRelationRoom(mediaplayer.movieplayer.mkv.player.videoplayer.DB.PlayListMediaRelationRoom).\n"
                  + " Expected:\n" + _infoPlayListMediaRelationRoom + "\n"
                  + " Found:\n" + _existingPlayListMediaRelationRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsLastPosRoom = new HashMap<String, TableInfo.Column>(2);
        _columnsLastPosRoom.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 1));
        _columnsLastPosRoom.put("lastpos", new TableInfo.Column("lastpos", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastPosRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastPosRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastPosRoom = new TableInfo("LastPosRoom", _columnsLastPosRoom, _foreignKeysLastPosRoom, _indicesLastPosRoom);
        final TableInfo _existingLastPosRoom = TableInfo.read(_db, "LastPosRoom");
        if (! _infoLastPosRoom.equals(_existingLastPosRoom)) {
          throw new IllegalStateException("Migration didn't properly handle LastPosRoom(mediaplayer.movieplayer.mkv.player.videoplayer.DB.LastPosRoom).\n"
                  + " Expected:\n" + _infoLastPosRoom + "\n"
                  + " Found:\n" + _existingLastPosRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsLastTimeRoom = new HashMap<String, TableInfo.Column>(2);
        _columnsLastTimeRoom.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 1));
        _columnsLastTimeRoom.put("lasttime", new TableInfo.Column("lasttime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastTimeRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastTimeRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastTimeRoom = new TableInfo("LastTimeRoom", _columnsLastTimeRoom, _foreignKeysLastTimeRoom, _indicesLastTimeRoom);
        final TableInfo _existingLastTimeRoom = TableInfo.read(_db, "LastTimeRoom");
        if (! _infoLastTimeRoom.equals(_existingLastTimeRoom)) {
          throw new IllegalStateException("Migration didn't properly handle LastTimeRoom(mediaplayer.movieplayer.mkv.player.videoplayer.DB.LastTimeRoom).\n"
                  + " Expected:\n" + _infoLastTimeRoom + "\n"
                  + " Found:\n" + _existingLastTimeRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsLastTimePlayListRoom = new HashMap<String, TableInfo.Column>(2);
        _columnsLastTimePlayListRoom.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 1));
        _columnsLastTimePlayListRoom.put("lasttime", new TableInfo.Column("lasttime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastTimePlayListRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastTimePlayListRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastTimePlayListRoom = new TableInfo("LastTimePlayListRoom", _columnsLastTimePlayListRoom, _foreignKeysLastTimePlayListRoom, _indicesLastTimePlayListRoom);
        final TableInfo _existingLastTimePlayListRoom = TableInfo.read(_db, "LastTimePlayListRoom");
        if (! _infoLastTimePlayListRoom.equals(_existingLastTimePlayListRoom)) {
          throw new IllegalStateException("Migration didn't properly handle LastTimePlayListRoom(mediaplayer.movieplayer.mkv.player.videoplayer.DB.LastTimePlayListRoom).\n"
                  + " Expected:\n" + _infoLastTimePlayListRoom + "\n"
                  + " Found:\n" + _existingLastTimePlayListRoom);
        }
        // folder_id, not media_id, is the key here. A renamed key column reads back as a different
        // column map and fails this check.
        final HashMap<String, TableInfo.Column> _columnsLastTimeFolderRoom = new HashMap<String, TableInfo.Column>(2);
        _columnsLastTimeFolderRoom.put("folder_id", new TableInfo.Column("folder_id", "INTEGER", true, 1));
        _columnsLastTimeFolderRoom.put("lasttime", new TableInfo.Column("lasttime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastTimeFolderRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastTimeFolderRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastTimeFolderRoom = new TableInfo("LastTimeFolderRoom", _columnsLastTimeFolderRoom, _foreignKeysLastTimeFolderRoom, _indicesLastTimeFolderRoom);
        final TableInfo _existingLastTimeFolderRoom = TableInfo.read(_db, "LastTimeFolderRoom");
        if (! _infoLastTimeFolderRoom.equals(_existingLastTimeFolderRoom)) {
          throw new IllegalStateException("Migration didn't properly handle LastTimeFolderRoom(mediaplayer.movieplayer.mkv.player.videoplayer.DB.LastTimeFolderRoom).\n"
                  + " Expected:\n" + _infoLastTimeFolderRoom + "\n"
                  + " Found:\n" + _existingLastTimeFolderRoom);
        }
      }
    }, "2b7d0ffb383420856710e33bb50ec205", "a965ebe5bffb448ad140579d034867c2");
    // Registers the RoomOpenHelper as the callback of a helper configured with the builder's
    // database name. A null name configures an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    // The configuration's factory chooses the concrete SQLite implementation. The returned helper
    // invokes the delegate methods above through the RoomOpenHelper callback.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Empties every table in one transaction, then checkpoints and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through RoomDatabase rather than on _db directly, so Room's
      // invalidation tracker syncs and learns of the changes when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FavorRoom`");
      _db.execSQL("DELETE FROM `PlayListRoom`");
      _db.execSQL("DELETE FROM `PlayListMediaRelationRoom`");
      _db.execSQL("DELETE FROM `LastPosRoom`");
      _db.execSQL("DELETE FROM `LastTimeRoom`");
      _db.execSQL("DELETE FROM `LastTimePlayListRoom`");
      _db.execSQL("DELETE FROM `LastTimeFolderRoom`");
      // Without this call, endTransaction rolls back and every DELETE above is undone.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a DELETE threw, so the transaction is always closed. The checkpoint
      // and VACUUM below also run after a failure, and any exception they throw replaces the
      // original one.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log content into the main file. The cursor is closed
      // at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is therefore skipped when the caller already
      // holds an outer transaction on this connection, since the nested endTransaction leaves that
      // one open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Must list the same names as createAllTables. A table left out here would change without
    // notifying any observer.
    return new InvalidationTracker(this, "FavorRoom","PlayListRoom","PlayListMediaRelationRoom","LastPosRoom","LastTimeRoom","LastTimePlayListRoom","LastTimeFolderRoom");
  }
}
