/*
 * Implements the abstract database. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops, opens and validates the single OfflineBeneficiaryEntities table at version 2.
 * The table DDL, the stored identity hash and the column map used in validation must all describe
 * the same schema, or opening fails. An invalidation tracker watches that table, clearAllTables
 * empties it off the main thread, and locationDao hands out one lazily built DAO shared by all
 * callers.
 */
package com.selteza.wbmdtcl.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineRoomDatabaseClass_Impl extends OfflineRoomDatabaseClass {
  // Volatile, so the unlocked read in locationDao sees a fully built DAO that another thread
  // published.
  private volatile OfflineLocationDao _offlineLocationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 here must equal the @Database version. The hash strings passed after the delegate are
    // compared with the one stored in room_master_table to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only track_id is NOT NULL, which matches the notNull flags in onValidateSchema. Any
        // change to this statement must be mirrored there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineBeneficiaryEntities` (`track_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_reg_id` TEXT, `track_user_id` TEXT, `track_latitude` TEXT, `track_longitude` TEXT, `track_photo_url` TEXT, `track_uploaded_date` TEXT, `track_office_code` TEXT, `track_grievance_code` TEXT, `track_sector_desc` TEXT, `track_data_type` TEXT, `track_delete_status` TEXT, `track_sync_status` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps a single row, so recreating the tables
        // overwrites the stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c83860addd0058e6d27427907d5ecb8d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the table is dropped, registered callbacks are told of the destructive migration.
        // The null check skips this when no callback list was set.
        _db.execSQL("DROP TABLE IF EXISTS `OfflineBeneficiaryEntities`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is set up on it, and callbacks run
        // last so they see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape has 13 columns, each given by name, type, notNull flag, primary-key
        // position (1 for track_id, 0 for the rest) and no default value.
        final HashMap<String, TableInfo.Column> _columnsOfflineBeneficiaryEntities = new HashMap<String, TableInfo.Column>(13);
        _columnsOfflineBeneficiaryEntities.put("track_id", new TableInfo.Column("track_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_reg_id", new TableInfo.Column("track_reg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_user_id", new TableInfo.Column("track_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_latitude", new TableInfo.Column("track_latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_longitude", new TableInfo.Column("track_longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_photo_url", new TableInfo.Column("track_photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_uploaded_date", new TableInfo.Column("track_uploaded_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_office_code", new TableInfo.Column("track_office_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_grievance_code", new TableInfo.Column("track_grievance_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_sector_desc", new TableInfo.Column("track_sector_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_data_type", new TableInfo.Column("track_data_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_delete_status", new TableInfo.Column("track_delete_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineBeneficiaryEntities.put("track_sync_status", new TableInfo.Column("track_sync_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. An index added to the entity without a matching
        // entry here would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineBeneficiaryEntities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineBeneficiaryEntities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineBeneficiaryEntities = new TableInfo("OfflineBeneficiaryEntities", _columnsOfflineBeneficiaryEntities, _foreignKeysOfflineBeneficiaryEntities, _indicesOfflineBeneficiaryEntities);
        // Reads the table as it exists on disk. If it differs from the expected info, the result
        // carries both descriptions and opening fails with that message.
        final TableInfo _existingOfflineBeneficiaryEntities = TableInfo.read(_db, "OfflineBeneficiaryEntities");
        if (! _infoOfflineBeneficiaryEntities.equals(_existingOfflineBeneficiaryEntities)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineBeneficiaryEntities(com.selteza.wbmdtcl.RoomDatabase.OfflineBeneficiaryEntities).\n"
                  + " Expected:\n" + _infoOfflineBeneficiaryEntities + "\n"
                  + " Found:\n" + _existingOfflineBeneficiaryEntities);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c83860addd0058e6d27427907d5ecb8d", "d1cf1dd48d10b606a5e6df7d1dff85a1");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no FTS shadow tables or views, so only OfflineBeneficiaryEntities
    // is observed for change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineBeneficiaryEntities");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, and finally always ends it, even on failure. It then
      // runs a full WAL checkpoint, and runs VACUUM only when no outer transaction is still open,
      // because SQLite refuses VACUUM inside a transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfflineBeneficiaryEntities`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes that its implementation reports as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OfflineLocationDao.class, OfflineLocationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public OfflineLocationDao locationDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check under the lock keeps two threads from building separate instances.
    if (_offlineLocationDao != null) {
      return _offlineLocationDao;
    } else {
      synchronized(this) {
        if(_offlineLocationDao == null) {
          _offlineLocationDao = new OfflineLocationDao_Impl(this);
        }
        return _offlineLocationDao;
      }
    }
  }
}
