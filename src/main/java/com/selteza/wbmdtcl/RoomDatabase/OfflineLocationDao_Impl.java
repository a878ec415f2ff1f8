/*
 * Stores and reads location records in one Room table, OfflineBeneficiaryEntities, where the
 * track_data_type column separates 'B' rows, read as OfflineBeneficiaryEntities objects, from 'S'
 * rows, read as OfflineSectorEntities objects. Rows enter through the insertion adapter. The
 * SELECT methods find them, three shared UPDATE statements change them, and the deletion adapter
 * removes them by track_id. Both object types are filled from the same thirteen columns, so they
 * share one column layout. Every method works through the RoomDatabase passed to the constructor.
 * Writes run inside a transaction that rolls back if the statement throws, and pooled queries and
 * shared statements are released in finally blocks so later calls can reuse them.
 */
package com.selteza.wbmdtcl.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements OfflineLocationDao on top of one RoomDatabase. The final fields below are created
 * once in the constructor and reused by every call, so repeated queries do not rebuild their SQL
 * text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineLocationDao_Impl implements OfflineLocationDao {
  // Database that owns the connection. Every method first checks that it is not inside a
  // suspending transaction, and every write uses this database's beginTransaction/endTransaction
  // pair.
  private final RoomDatabase __db;

  // Writes one full row per entity with thirteen bound columns; only addBeneficiaryData uses it.
  private final EntityInsertionAdapter<OfflineBeneficiaryEntities> __insertionAdapterOfOfflineBeneficiaryEntities;

  // Deletes by track_id alone, so only the id of the passed entity matters; only
  // deleteBeneficiaryData uses it.
  private final EntityDeletionOrUpdateAdapter<OfflineBeneficiaryEntities> __deletionAdapterOfOfflineBeneficiaryEntities;

  // Reused UPDATE for 'B' rows matched on reg id and user id; updateBeneficiaryDetailsIdWise
  // acquires and releases it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBeneficiaryDetails;

  // Reused UPDATE for 'S' rows matched on reg id, user id, grievance code and office code;
  // updateSectorDetailsIdWise uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSectorDetails;

  // Reused UPDATE of the two status columns by track_id; updateBeneficiary uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBeneficiary;

  // Only the SQL text and binding rules are set up here. Each statement holder compiles its SQL
  // when it is first acquired, so building the DAO does no database work.
  public OfflineLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the INSERT text and says how an entity's getters fill its
    // thirteen placeholders. EntityInsertionAdapter uses both when insert is called.
    this.__insertionAdapterOfOfflineBeneficiaryEntities = new EntityInsertionAdapter<OfflineBeneficiaryEntities>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a repeated key, throw instead of
        // replacing or skipping the row; addBeneficiaryData then ends its transaction without
        // marking it successful, so nothing is kept. nullif(?, 0) turns an id of 0 into NULL, so
        // an entity whose id was never set is written without an explicit id, while any other id,
        // say 7, is inserted as 7.
        return "INSERT OR ABORT INTO `OfflineBeneficiaryEntities` (`track_id`,`track_reg_id`,`track_user_id`,`track_latitude`,`track_longitude`,`track_photo_url`,`track_uploaded_date`,`track_office_code`,`track_grievance_code`,`track_sector_desc`,`track_data_type`,`track_delete_status`,`track_sync_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineBeneficiaryEntities value) {
        // Placeholder order must follow the column list above exactly: 1 is track_id, then 2 to 13
        // go in the listed order. Shifting one bind would write values into the wrong columns.
        stmt.bindLong(1, value.getTrack_id());
        // Each nullable String is bound as SQL NULL when absent rather than being passed to
        // bindString, which rejects null.
        if (value.getTrack_reg_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrack_reg_id());
        }
        if (value.getTrack_user_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrack_user_id());
        }
        if (value.getTrack_latitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrack_latitude());
        }
        if (value.getTrack_longitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTrack_longitude());
        }
        // Column 6 is track_photo_url, but its value comes from the entity's track_document_url
        // property; the read methods map it back the same way.
        if (value.getTrack_document_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrack_document_url());
        }
        if (value.getTrack_uploaded_date() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrack_uploaded_date());
        }
        if (value.getTrack_office_code() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrack_office_code());
        }
        if (value.getTrack_grievance_code() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrack_grievance_code());
        }
        if (value.getTrack_sector_desc() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrack_sector_desc());
        }
        if (value.getTrack_data_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrack_data_type());
        }
        if (value.getTrack_delete_status() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTrack_delete_status());
        }
        if (value.getTrack_sync_status() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTrack_sync_status());
        }
      }
    };
    this.__deletionAdapterOfOfflineBeneficiaryEntities = new EntityDeletionOrUpdateAdapter<OfflineBeneficiaryEntities>(__db) {
      @Override
      public String createQuery() {
        // Only the key is compared, so an entity object whose other fields are out of date still
        // removes its row. An id that matches no row deletes nothing and raises no error.
        return "DELETE FROM `OfflineBeneficiaryEntities` WHERE `track_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineBeneficiaryEntities value) {
        // The single placeholder takes the entity's id; no other property is read here.
        stmt.bindLong(1, value.getTrack_id());
      }
    };
    // A SharedSQLiteStatement keeps one compiled statement per holder and hands it out through
    // acquire/release, so the three UPDATE methods reuse compiled SQL across calls.
    this.__preparedStmtOfUpdateBeneficiaryDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the position and photo columns of 'B' rows; an 'S' row with the same reg id
        // and user id is left alone. Placeholders are latitude, longitude, photo url, reg id and
        // user id, in that order.
        final String _query = "UPDATE OfflineBeneficiaryEntities SET track_latitude=?,track_longitude=?,track_photo_url=? WHERE track_data_type='B' and track_reg_id=? and track_user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSectorDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 6 is track_grievance_code and 7 is track_office_code. That is the reverse of
        // the order these two arguments have in updateSectorDetailsIdWise's signature, and the
        // method binds them to match this text.
        final String _query = "UPDATE OfflineBeneficiaryEntities SET track_latitude=?,track_longitude=?,track_photo_url=? WHERE track_data_type='S' and track_reg_id=? and track_user_id=? and track_grievance_code=? and track_office_code=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBeneficiary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no track_data_type filter, so the same call updates a 'B' row or an 'S' row,
        // whichever owns the id.
        final String _query = "UPDATE OfflineBeneficiaryEntities SET track_delete_status=?,track_sync_status=? WHERE track_id=? ";
        return _query;
      }
    };
  }

  // Returns an empty list because no type converters are needed: every mapped column is read and
  // written as a String or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts one entity inside its own transaction. If the insert throws, for example on an INSERT
  // OR ABORT conflict, setTransactionSuccessful is skipped and endTransaction in the finally block
  // rolls the insert back before the exception reaches the caller. The method returns nothing, so
  // a caller that needs the id given to a 0-id entity must read it back, for example through
  // getAllBeneficiary.
  @Override
  public void addBeneficiaryData(OfflineBeneficiaryEntities OfflineBeneficiaryEntities) {
    // Fails at once when called from inside a suspending Room transaction, which these blocking
    // methods are not written to join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineBeneficiaryEntities.insert(OfflineBeneficiaryEntities);
      // Reached only if insert returned normally. Without this call, endTransaction would roll
      // back even a successful insert.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. It commits or rolls back and ends the transaction, so
      // the transaction never stays open on the database.
      __db.endTransaction();
    }
  }

  // Removes the row whose track_id equals the entity's id, inside a transaction that rolls back on
  // an exception. handle returns the number of rows removed, but that count is discarded, so
  // deleting a missing row is silent.
  @Override
  public void deleteBeneficiaryData(OfflineBeneficiaryEntities OfflineBeneficiaryEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineBeneficiaryEntities.handle(OfflineBeneficiaryEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every 'B' row as new entity objects, whatever its sync or delete status. There is no
  // ORDER BY, so list order follows SQLite's scan order and should not be relied on. An empty
  // table gives an empty list, not null.
  @Override
  public List<OfflineBeneficiaryEntities> getAllBeneficiary() {
    // Only the data type filters here; 'B' is the same value the beneficiary UPDATE and
    // getIdWiseBeneficiary select on.
    final String _sql = "SELECT * FROM OfflineBeneficiaryEntities where track_data_type='B'";
    // Borrows a pooled query object sized for zero arguments. It goes back to the pool through
    // release() in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes false so the cursor is read in place rather than first copied, and null for no
    // cancellation signal. The read runs without a transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. A missing column throws
      // IllegalArgumentException here instead of failing on each row.
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTrackRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_reg_id");
      final int _cursorIndexOfTrackUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_user_id");
      final int _cursorIndexOfTrackLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_latitude");
      final int _cursorIndexOfTrackLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_longitude");
      final int _cursorIndexOfTrackPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "track_photo_url");
      final int _cursorIndexOfTrackUploadedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "track_uploaded_date");
      final int _cursorIndexOfTrackOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_office_code");
      final int _cursorIndexOfTrackGrievanceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_grievance_code");
      final int _cursorIndexOfTrackSectorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sector_desc");
      final int _cursorIndexOfTrackDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "track_data_type");
      final int _cursorIndexOfTrackDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_delete_status");
      final int _cursorIndexOfTrackSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sync_status");
      // Sized to the row count so the list does not grow while it is filled.
      final List<OfflineBeneficiaryEntities> _result = new ArrayList<OfflineBeneficiaryEntities>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row, the first included,
      // exactly once, and the loop ends when it returns false.
      while(_cursor.moveToNext()) {
        final OfflineBeneficiaryEntities _item;
        _item = new OfflineBeneficiaryEntities();
        // track_id is read with getInt and has no null check, unlike the String columns that
        // follow.
        _item.setTrack_id(_cursor.getInt(_cursorIndexOfTrackId));
        final String _tmpTrack_reg_id;
        // Each String column checks isNull first, so an SQL NULL becomes a Java null on the
        // entity; the same step repeats for all twelve text columns.
        if (_cursor.isNull(_cursorIndexOfTrackRegId)) {
          _tmpTrack_reg_id = null;
        } else {
          _tmpTrack_reg_id = _cursor.getString(_cursorIndexOfTrackRegId);
        }
        _item.setTrack_reg_id(_tmpTrack_reg_id);
        final String _tmpTrack_user_id;
        if (_cursor.isNull(_cursorIndexOfTrackUserId)) {
          _tmpTrack_user_id = null;
        } else {
          _tmpTrack_user_id = _cursor.getString(_cursorIndexOfTrackUserId);
        }
        _item.setTrack_user_id(_tmpTrack_user_id);
        final String _tmpTrack_latitude;
        if (_cursor.isNull(_cursorIndexOfTrackLatitude)) {
          _tmpTrack_latitude = null;
        } else {
          _tmpTrack_latitude = _cursor.getString(_cursorIndexOfTrackLatitude);
        }
        _item.setTrack_latitude(_tmpTrack_latitude);
        final String _tmpTrack_longitude;
        if (_cursor.isNull(_cursorIndexOfTrackLongitude)) {
          _tmpTrack_longitude = null;
        } else {
          _tmpTrack_longitude = _cursor.getString(_cursorIndexOfTrackLongitude);
        }
        _item.setTrack_longitude(_tmpTrack_longitude);
        final String _tmpTrack_document_url;
        // The track_photo_url column fills the track_document_url property, mirroring how the
        // insert binds column 6.
        if (_cursor.isNull(_cursorIndexOfTrackPhotoUrl)) {
          _tmpTrack_document_url = null;
        } else {
          _tmpTrack_document_url = _cursor.getString(_cursorIndexOfTrackPhotoUrl);
        }
        _item.setTrack_document_url(_tmpTrack_document_url);
        final String _tmpTrack_uploaded_date;
        if (_cursor.isNull(_cursorIndexOfTrackUploadedDate)) {
          _tmpTrack_uploaded_date = null;
        } else {
          _tmpTrack_uploaded_date = _cursor.getString(_cursorIndexOfTrackUploadedDate);
        }
        _item.setTrack_uploaded_date(_tmpTrack_uploaded_date);
        final String _tmpTrack_office_code;
        if (_cursor.isNull(_cursorIndexOfTrackOfficeCode)) {
          _tmpTrack_office_code = null;
        } else {
          _tmpTrack_office_code = _cursor.getString(_cursorIndexOfTrackOfficeCode);
        }
        _item.setTrack_office_code(_tmpTrack_office_code);
        final String _tmpTrack_grievance_code;
        if (_cursor.isNull(_cursorIndexOfTrackGrievanceCode)) {
          _tmpTrack_grievance_code = null;
        } else {
          _tmpTrack_grievance_code = _cursor.getString(_cursorIndexOfTrackGrievanceCode);
        }
        _item.setTrack_grievance_code(_tmpTrack_grievance_code);
        final String _tmpTrack_sector_desc;
        if (_cursor.isNull(_cursorIndexOfTrackSectorDesc)) {
          _tmpTrack_sector_desc = null;
        } else {
          _tmpTrack_sector_desc = _cursor.getString(_cursorIndexOfTrackSectorDesc);
        }
        _item.setTrack_sector_desc(_tmpTrack_sector_desc);
        final String _tmpTrack_data_type;
        if (_cursor.isNull(_cursorIndexOfTrackDataType)) {
          _tmpTrack_data_type = null;
        } else {
          _tmpTrack_data_type = _cursor.getString(_cursorIndexOfTrackDataType);
        }
        _item.setTrack_data_type(_tmpTrack_data_type);
        final String _tmpTrack_delete_status;
        if (_cursor.isNull(_cursorIndexOfTrackDeleteStatus)) {
          _tmpTrack_delete_status = null;
        } else {
          _tmpTrack_delete_status = _cursor.getString(_cursorIndexOfTrackDeleteStatus);
        }
        _item.setTrack_delete_status(_tmpTrack_delete_status);
        final String _tmpTrack_sync_status;
        if (_cursor.isNull(_cursorIndexOfTrackSyncStatus)) {
          _tmpTrack_sync_status = null;
        } else {
          _tmpTrack_sync_status = _cursor.getString(_cursorIndexOfTrackSyncStatus);
        }
        _item.setTrack_sync_status(_tmpTrack_sync_status);
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block closes the cursor and releases
      // the query only after the list is complete.
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to the shared pool; it must not be used after this line.
      _statement.release();
    }
  }

  // Reads 'S' rows with the given reg id from the same table as the 'B' rows, filling
  // OfflineSectorEntities objects field by field as getAllBeneficiary does. Status columns are not
  // filtered, so rows with any sync or delete status are included.
  @Override
  public List<OfflineSectorEntities> getAllSector(String reg_id) {
    final String _sql = "SELECT * FROM OfflineBeneficiaryEntities where track_data_type='S' and track_reg_id=?";
    // There is one placeholder, so the pooled query is acquired with an argument count of 1; this
    // count must match the number of ? marks in the text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null reg_id binds SQL NULL. Because track_reg_id = NULL is never true in SQL, the result
    // is then an empty list, not the rows whose reg id is NULL.
    if (reg_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reg_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTrackRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_reg_id");
      final int _cursorIndexOfTrackUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_user_id");
      final int _cursorIndexOfTrackLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_latitude");
      final int _cursorIndexOfTrackLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_longitude");
      final int _cursorIndexOfTrackPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "track_photo_url");
      final int _cursorIndexOfTrackUploadedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "track_uploaded_date");
      final int _cursorIndexOfTrackOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_office_code");
      final int _cursorIndexOfTrackGrievanceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_grievance_code");
      final int _cursorIndexOfTrackSectorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sector_desc");
      final int _cursorIndexOfTrackDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "track_data_type");
      final int _cursorIndexOfTrackDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_delete_status");
      final int _cursorIndexOfTrackSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sync_status");
      // Sector objects receive the same thirteen columns as the 'B' reads, since both types come
      // from one table layout.
      final List<OfflineSectorEntities> _result = new ArrayList<OfflineSectorEntities>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineSectorEntities _item;
        _item = new OfflineSectorEntities();
        _item.setTrack_id(_cursor.getInt(_cursorIndexOfTrackId));
        final String _tmpTrack_reg_id;
        if (_cursor.isNull(_cursorIndexOfTrackRegId)) {
          _tmpTrack_reg_id = null;
        } else {
          _tmpTrack_reg_id = _cursor.getString(_cursorIndexOfTrackRegId);
        }
        _item.setTrack_reg_id(_tmpTrack_reg_id);
        final String _tmpTrack_user_id;
        if (_cursor.isNull(_cursorIndexOfTrackUserId)) {
          _tmpTrack_user_id = null;
        } else {
          _tmpTrack_user_id = _cursor.getString(_cursorIndexOfTrackUserId);
        }
        _item.setTrack_user_id(_tmpTrack_user_id);
        final String _tmpTrack_latitude;
        if (_cursor.isNull(_cursorIndexOfTrackLatitude)) {
          _tmpTrack_latitude = null;
        } else {
          _tmpTrack_latitude = _cursor.getString(_cursorIndexOfTrackLatitude);
        }
        _item.setTrack_latitude(_tmpTrack_latitude);
        final String _tmpTrack_longitude;
        if (_cursor.isNull(_cursorIndexOfTrackLongitude)) {
          _tmpTrack_longitude = null;
        } else {
          _tmpTrack_longitude = _cursor.getString(_cursorIndexOfTrackLongitude);
        }
        _item.setTrack_longitude(_tmpTrack_longitude);
        final String _tmpTrack_document_url;
        if (_cursor.isNull(_cursorIndexOfTrackPhotoUrl)) {
          _tmpTrack_document_url = null;
        } else {
          _tmpTrack_document_url = _cursor.getString(_cursorIndexOfTrackPhotoUrl);
        }
        _item.setTrack_document_url(_tmpTrack_document_url);
        final String _tmpTrack_uploaded_date;
        if (_cursor.isNull(_cursorIndexOfTrackUploadedDate)) {
          _tmpTrack_uploaded_date = null;
        } else {
          _tmpTrack_uploaded_date = _cursor.getString(_cursorIndexOfTrackUploadedDate);
        }
        _item.setTrack_uploaded_date(_tmpTrack_uploaded_date);
        final String _tmpTrack_office_code;
        if (_cursor.isNull(_cursorIndexOfTrackOfficeCode)) {
          _tmpTrack_office_code = null;
        } else {
          _tmpTrack_office_code = _cursor.getString(_cursorIndexOfTrackOfficeCode);
        }
        _item.setTrack_office_code(_tmpTrack_office_code);
        final String _tmpTrack_grievance_code;
        if (_cursor.isNull(_cursorIndexOfTrackGrievanceCode)) {
          _tmpTrack_grievance_code = null;
        } else {
          _tmpTrack_grievance_code = _cursor.getString(_cursorIndexOfTrackGrievanceCode);
        }
        _item.setTrack_grievance_code(_tmpTrack_grievance_code);
        final String _tmpTrack_sector_desc;
        if (_cursor.isNull(_cursorIndexOfTrackSectorDesc)) {
          _tmpTrack_sector_desc = null;
        } else {
          _tmpTrack_sector_desc = _cursor.getString(_cursorIndexOfTrackSectorDesc);
        }
        _item.setTrack_sector_desc(_tmpTrack_sector_desc);
        final String _tmpTrack_data_type;
        if (_cursor.isNull(_cursorIndexOfTrackDataType)) {
          _tmpTrack_data_type = null;
        } else {
          _tmpTrack_data_type = _cursor.getString(_cursorIndexOfTrackDataType);
        }
        _item.setTrack_data_type(_tmpTrack_data_type);
        final String _tmpTrack_delete_status;
        if (_cursor.isNull(_cursorIndexOfTrackDeleteStatus)) {
          _tmpTrack_delete_status = null;
        } else {
          _tmpTrack_delete_status = _cursor.getString(_cursorIndexOfTrackDeleteStatus);
        }
        _item.setTrack_delete_status(_tmpTrack_delete_status);
        final String _tmpTrack_sync_status;
        if (_cursor.isNull(_cursorIndexOfTrackSyncStatus)) {
          _tmpTrack_sync_status = null;
        } else {
          _tmpTrack_sync_status = _cursor.getString(_cursorIndexOfTrackSyncStatus);
        }
        _item.setTrack_sync_status(_tmpTrack_sync_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Narrows getAllSector to rows whose track_sync_status and track_delete_status both equal 'N'. A
  // row leaves this result as soon as updateBeneficiary sets either status to any other value,
  // NULL included, since NULL = 'N' is not true. Example: a sector row with sync 'N' and delete
  // 'N' is returned; after updateBeneficiary("N", "X", its id) it no longer is.
  @Override
  public List<OfflineSectorEntities> getAllSectorDetailsSyncOrNot(String reg_id) {
    // Both status literals are written into the SQL text, so reg_id is the only bound argument.
    final String _sql = "SELECT * FROM OfflineBeneficiaryEntities where track_data_type='S' and track_sync_status='N' and track_delete_status='N' and track_reg_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reg_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reg_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTrackRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_reg_id");
      final int _cursorIndexOfTrackUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_user_id");
      final int _cursorIndexOfTrackLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_latitude");
      final int _cursorIndexOfTrackLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_longitude");
      final int _cursorIndexOfTrackPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "track_photo_url");
      final int _cursorIndexOfTrackUploadedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "track_uploaded_date");
      final int _cursorIndexOfTrackOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_office_code");
      final int _cursorIndexOfTrackGrievanceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_grievance_code");
      final int _cursorIndexOfTrackSectorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sector_desc");
      final int _cursorIndexOfTrackDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "track_data_type");
      final int _cursorIndexOfTrackDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_delete_status");
      final int _cursorIndexOfTrackSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sync_status");
      final List<OfflineSectorEntities> _result = new ArrayList<OfflineSectorEntities>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineSectorEntities _item;
        _item = new OfflineSectorEntities();
        _item.setTrack_id(_cursor.getInt(_cursorIndexOfTrackId));
        final String _tmpTrack_reg_id;
        if (_cursor.isNull(_cursorIndexOfTrackRegId)) {
          _tmpTrack_reg_id = null;
        } else {
          _tmpTrack_reg_id = _cursor.getString(_cursorIndexOfTrackRegId);
        }
        _item.setTrack_reg_id(_tmpTrack_reg_id);
        final String _tmpTrack_user_id;
        if (_cursor.isNull(_cursorIndexOfTrackUserId)) {
          _tmpTrack_user_id = null;
        } else {
          _tmpTrack_user_id = _cursor.getString(_cursorIndexOfTrackUserId);
        }
        _item.setTrack_user_id(_tmpTrack_user_id);
        final String _tmpTrack_latitude;
        if (_cursor.isNull(_cursorIndexOfTrackLatitude)) {
          _tmpTrack_latitude = null;
        } else {
          _tmpTrack_latitude = _cursor.getString(_cursorIndexOfTrackLatitude);
        }
        _item.setTrack_latitude(_tmpTrack_latitude);
        final String _tmpTrack_longitude;
        if (_cursor.isNull(_cursorIndexOfTrackLongitude)) {
          _tmpTrack_longitude = null;
        } else {
          _tmpTrack_longitude = _cursor.getString(_cursorIndexOfTrackLongitude);
        }
        _item.setTrack_longitude(_tmpTrack_longitude);
        final String _tmpTrack_document_url;
        if (_cursor.isNull(_cursorIndexOfTrackPhotoUrl)) {
          _tmpTrack_document_url = null;
        } else {
          _tmpTrack_document_url = _cursor.getString(_cursorIndexOfTrackPhotoUrl);
        }
        _item.setTrack_document_url(_tmpTrack_document_url);
        final String _tmpTrack_uploaded_date;
        if (_cursor.isNull(_cursorIndexOfTrackUploadedDate)) {
          _tmpTrack_uploaded_date = null;
        } else {
          _tmpTrack_uploaded_date = _cursor.getString(_cursorIndexOfTrackUploadedDate);
        }
        _item.setTrack_uploaded_date(_tmpTrack_uploaded_date);
        final String _tmpTrack_office_code;
        if (_cursor.isNull(_cursorIndexOfTrackOfficeCode)) {
          _tmpTrack_office_code = null;
        } else {
          _tmpTrack_office_code = _cursor.getString(_cursorIndexOfTrackOfficeCode);
        }
        _item.setTrack_office_code(_tmpTrack_office_code);
        final String _tmpTrack_grievance_code;
        if (_cursor.isNull(_cursorIndexOfTrackGrievanceCode)) {
          _tmpTrack_grievance_code = null;
        } else {
          _tmpTrack_grievance_code = _cursor.getString(_cursorIndexOfTrackGrievanceCode);
        }
        _item.setTrack_grievance_code(_tmpTrack_grievance_code);
        final String _tmpTrack_sector_desc;
        if (_cursor.isNull(_cursorIndexOfTrackSectorDesc)) {
          _tmpTrack_sector_desc = null;
        } else {
          _tmpTrack_sector_desc = _cursor.getString(_cursorIndexOfTrackSectorDesc);
        }
        _item.setTrack_sector_desc(_tmpTrack_sector_desc);
        final String _tmpTrack_data_type;
        if (_cursor.isNull(_cursorIndexOfTrackDataType)) {
          _tmpTrack_data_type = null;
        } else {
          _tmpTrack_data_type = _cursor.getString(_cursorIndexOfTrackDataType);
        }
        _item.setTrack_data_type(_tmpTrack_data_type);
        final String _tmpTrack_delete_status;
        if (_cursor.isNull(_cursorIndexOfTrackDeleteStatus)) {
          _tmpTrack_delete_status = null;
        } else {
          _tmpTrack_delete_status = _cursor.getString(_cursorIndexOfTrackDeleteStatus);
        }
        _item.setTrack_delete_status(_tmpTrack_delete_status);
        final String _tmpTrack_sync_status;
        if (_cursor.isNull(_cursorIndexOfTrackSyncStatus)) {
          _tmpTrack_sync_status = null;
        } else {
          _tmpTrack_sync_status = _cursor.getString(_cursorIndexOfTrackSyncStatus);
        }
        _item.setTrack_sync_status(_tmpTrack_sync_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds 'B' rows by reg id and user id. The second parameter, named track_id, is compared with
  // track_user_id, not with the track_id column, so the value passed there is matched as a user
  // id. Several rows can match, hence the List; no match gives an empty list.
  @Override
  public List<OfflineBeneficiaryEntities> getIdWiseBeneficiary(String reg_id, String track_id) {
    final String _sql = "SELECT * FROM OfflineBeneficiaryEntities where track_data_type='B' and track_reg_id=? and track_user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (reg_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reg_id);
    }
    // Argument indexes are set explicitly, so each value lands on the placeholder at the same
    // position in the WHERE clause.
    _argIndex = 2;
    // A null here, as for reg_id, binds NULL and matches no row.
    if (track_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, track_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTrackRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_reg_id");
      final int _cursorIndexOfTrackUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_user_id");
      final int _cursorIndexOfTrackLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_latitude");
      final int _cursorIndexOfTrackLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_longitude");
      final int _cursorIndexOfTrackPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "track_photo_url");
      final int _cursorIndexOfTrackUploadedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "track_uploaded_date");
      final int _cursorIndexOfTrackOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_office_code");
      final int _cursorIndexOfTrackGrievanceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_grievance_code");
      final int _cursorIndexOfTrackSectorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sector_desc");
      final int _cursorIndexOfTrackDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "track_data_type");
      final int _cursorIndexOfTrackDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_delete_status");
      final int _cursorIndexOfTrackSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sync_status");
      final List<OfflineBeneficiaryEntities> _result = new ArrayList<OfflineBeneficiaryEntities>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineBeneficiaryEntities _item;
        _item = new OfflineBeneficiaryEntities();
        _item.setTrack_id(_cursor.getInt(_cursorIndexOfTrackId));
        final String _tmpTrack_reg_id;
        if (_cursor.isNull(_cursorIndexOfTrackRegId)) {
          _tmpTrack_reg_id = null;
        } else {
          _tmpTrack_reg_id = _cursor.getString(_cursorIndexOfTrackRegId);
        }
        _item.setTrack_reg_id(_tmpTrack_reg_id);
        final String _tmpTrack_user_id;
        if (_cursor.isNull(_cursorIndexOfTrackUserId)) {
          _tmpTrack_user_id = null;
        } else {
          _tmpTrack_user_id = _cursor.getString(_cursorIndexOfTrackUserId);
        }
        _item.setTrack_user_id(_tmpTrack_user_id);
        final String _tmpTrack_latitude;
        if (_cursor.isNull(_cursorIndexOfTrackLatitude)) {
          _tmpTrack_latitude = null;
        } else {
          _tmpTrack_latitude = _cursor.getString(_cursorIndexOfTrackLatitude);
        }
        _item.setTrack_latitude(_tmpTrack_latitude);
        final String _tmpTrack_longitude;
        if (_cursor.isNull(_cursorIndexOfTrackLongitude)) {
          _tmpTrack_longitude = null;
        } else {
          _tmpTrack_longitude = _cursor.getString(_cursorIndexOfTrackLongitude);
        }
        _item.setTrack_longitude(_tmpTrack_longitude);
        final String _tmpTrack_document_url;
        if (_cursor.isNull(_cursorIndexOfTrackPhotoUrl)) {
          _tmpTrack_document_url = null;
        } else {
          _tmpTrack_document_url = _cursor.getString(_cursorIndexOfTrackPhotoUrl);
        }
        _item.setTrack_document_url(_tmpTrack_document_url);
        final String _tmpTrack_uploaded_date;
        if (_cursor.isNull(_cursorIndexOfTrackUploadedDate)) {
          _tmpTrack_uploaded_date = null;
        } else {
          _tmpTrack_uploaded_date = _cursor.getString(_cursorIndexOfTrackUploadedDate);
        }
        _item.setTrack_uploaded_date(_tmpTrack_uploaded_date);
        final String _tmpTrack_office_code;
        if (_cursor.isNull(_cursorIndexOfTrackOfficeCode)) {
          _tmpTrack_office_code = null;
        } else {
          _tmpTrack_office_code = _cursor.getString(_cursorIndexOfTrackOfficeCode);
        }
        _item.setTrack_office_code(_tmpTrack_office_code);
        final String _tmpTrack_grievance_code;
        if (_cursor.isNull(_cursorIndexOfTrackGrievanceCode)) {
          _tmpTrack_grievance_code = null;
        } else {
          _tmpTrack_grievance_code = _cursor.getString(_cursorIndexOfTrackGrievanceCode);
        }
        _item.setTrack_grievance_code(_tmpTrack_grievance_code);
        final String _tmpTrack_sector_desc;
        if (_cursor.isNull(_cursorIndexOfTrackSectorDesc)) {
          _tmpTrack_sector_desc = null;
        } else {
          _tmpTrack_sector_desc = _cursor.getString(_cursorIndexOfTrackSectorDesc);
        }
        _item.setTrack_sector_desc(_tmpTrack_sector_desc);
        final String _tmpTrack_data_type;
        if (_cursor.isNull(_cursorIndexOfTrackDataType)) {
          _tmpTrack_data_type = null;
        } else {
          _tmpTrack_data_type = _cursor.getString(_cursorIndexOfTrackDataType);
        }
        _item.setTrack_data_type(_tmpTrack_data_type);
        final String _tmpTrack_delete_status;
        if (_cursor.isNull(_cursorIndexOfTrackDeleteStatus)) {
          _tmpTrack_delete_status = null;
        } else {
          _tmpTrack_delete_status = _cursor.getString(_cursorIndexOfTrackDeleteStatus);
        }
        _item.setTrack_delete_status(_tmpTrack_delete_status);
        final String _tmpTrack_sync_status;
        if (_cursor.isNull(_cursorIndexOfTrackSyncStatus)) {
          _tmpTrack_sync_status = null;
        } else {
          _tmpTrack_sync_status = _cursor.getString(_cursorIndexOfTrackSyncStatus);
        }
        _item.setTrack_sync_status(_tmpTrack_sync_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds 'S' rows by all four identifying columns. Bind order follows the SQL text, not the
  // parameter list: reg_id goes to 1, user_id to 2, office_code to 3 and grievence_code to 4.
  // Reordering only the text or only the binds would compare values against the wrong columns and
  // usually return nothing.
  @Override
  public List<OfflineSectorEntities> getIdWiseSector(String reg_id, String office_code,
      String grievence_code, String user_id) {
    final String _sql = "SELECT * FROM OfflineBeneficiaryEntities where track_data_type='S' and track_reg_id=? and track_user_id=? and track_office_code=? and track_grievance_code=?";
    // Four arguments, one for each ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (reg_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reg_id);
    }
    _argIndex = 2;
    // user_id is the last parameter in the signature but fills the second placeholder.
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    _argIndex = 3;
    if (office_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, office_code);
    }
    _argIndex = 4;
    if (grievence_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, grievence_code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfTrackRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_reg_id");
      final int _cursorIndexOfTrackUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_user_id");
      final int _cursorIndexOfTrackLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_latitude");
      final int _cursorIndexOfTrackLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "track_longitude");
      final int _cursorIndexOfTrackPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "track_photo_url");
      final int _cursorIndexOfTrackUploadedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "track_uploaded_date");
      final int _cursorIndexOfTrackOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_office_code");
      final int _cursorIndexOfTrackGrievanceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "track_grievance_code");
      final int _cursorIndexOfTrackSectorDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sector_desc");
      final int _cursorIndexOfTrackDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "track_data_type");
      final int _cursorIndexOfTrackDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_delete_status");
      final int _cursorIndexOfTrackSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "track_sync_status");
      final List<OfflineSectorEntities> _result = new ArrayList<OfflineSectorEntities>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflineSectorEntities _item;
        _item = new OfflineSectorEntities();
        _item.setTrack_id(_cursor.getInt(_cursorIndexOfTrackId));
        final String _tmpTrack_reg_id;
        if (_cursor.isNull(_cursorIndexOfTrackRegId)) {
          _tmpTrack_reg_id = null;
        } else {
          _tmpTrack_reg_id = _cursor.getString(_cursorIndexOfTrackRegId);
        }
        _item.setTrack_reg_id(_tmpTrack_reg_id);
        final String _tmpTrack_user_id;
        if (_cursor.isNull(_cursorIndexOfTrackUserId)) {
          _tmpTrack_user_id = null;
        } else {
          _tmpTrack_user_id = _cursor.getString(_cursorIndexOfTrackUserId);
        }
        _item.setTrack_user_id(_tmpTrack_user_id);
        final String _tmpTrack_latitude;
        if (_cursor.isNull(_cursorIndexOfTrackLatitude)) {
          _tmpTrack_latitude = null;
        } else {
          _tmpTrack_latitude = _cursor.getString(_cursorIndexOfTrackLatitude);
        }
        _item.setTrack_latitude(_tmpTrack_latitude);
        final String _tmpTrack_longitude;
        if (_cursor.isNull(_cursorIndexOfTrackLongitude)) {
          _tmpTrack_longitude = null;
        } else {
          _tmpTrack_longitude = _cursor.getString(_cursorIndexOfTrackLongitude);
        }
        _item.setTrack_longitude(_tmpTrack_longitude);
        final String _tmpTrack_document_url;
        if (_cursor.isNull(_cursorIndexOfTrackPhotoUrl)) {
          _tmpTrack_document_url = null;
        } else {
          _tmpTrack_document_url = _cursor.getString(_cursorIndexOfTrackPhotoUrl);
        }
        _item.setTrack_document_url(_tmpTrack_document_url);
        final String _tmpTrack_uploaded_date;
        if (_cursor.isNull(_cursorIndexOfTrackUploadedDate)) {
          _tmpTrack_uploaded_date = null;
        } else {
          _tmpTrack_uploaded_date = _cursor.getString(_cursorIndexOfTrackUploadedDate);
        }
        _item.setTrack_uploaded_date(_tmpTrack_uploaded_date);
        final String _tmpTrack_office_code;
        if (_cursor.isNull(_cursorIndexOfTrackOfficeCode)) {
          _tmpTrack_office_code = null;
        } else {
          _tmpTrack_office_code = _cursor.getString(_cursorIndexOfTrackOfficeCode);
        }
        _item.setTrack_office_code(_tmpTrack_office_code);
        final String _tmpTrack_grievance_code;
        if (_cursor.isNull(_cursorIndexOfTrackGrievanceCode)) {
          _tmpTrack_grievance_code = null;
        } else {
          _tmpTrack_grievance_code = _cursor.getString(_cursorIndexOfTrackGrievanceCode);
        }
        _item.setTrack_grievance_code(_tmpTrack_grievance_code);
        final String _tmpTrack_sector_desc;
        if (_cursor.isNull(_cursorIndexOfTrackSectorDesc)) {
          _tmpTrack_sector_desc = null;
        } else {
          _tmpTrack_sector_desc = _cursor.getString(_cursorIndexOfTrackSectorDesc);
        }
        _item.setTrack_sector_desc(_tmpTrack_sector_desc);
        final String _tmpTrack_data_type;
        if (_cursor.isNull(_cursorIndexOfTrackDataType)) {
          _tmpTrack_data_type = null;
        } else {
          _tmpTrack_data_type = _cursor.getString(_cursorIndexOfTrackDataType);
        }
        _item.setTrack_data_type(_tmpTrack_data_type);
        final String _tmpTrack_delete_status;
        if (_cursor.isNull(_cursorIndexOfTrackDeleteStatus)) {
          _tmpTrack_delete_status = null;
        } else {
          _tmpTrack_delete_status = _cursor.getString(_cursorIndexOfTrackDeleteStatus);
        }
        _item.setTrack_delete_status(_tmpTrack_delete_status);
        final String _tmpTrack_sync_status;
        if (_cursor.isNull(_cursorIndexOfTrackSyncStatus)) {
          _tmpTrack_sync_status = null;
        } else {
          _tmpTrack_sync_status = _cursor.getString(_cursorIndexOfTrackSyncStatus);
        }
        _item.setTrack_sync_status(_tmpTrack_sync_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sets both status columns of the row with the given track_id, for 'B' and 'S' rows alike.
  // Values are bound to the shared statement before the transaction starts; then the update runs
  // and commits, or rolls back on an exception. The affected-row count is dropped, so an unknown
  // id changes nothing and reports nothing. Null statuses are written as SQL NULL.
  @Override
  public void updateBeneficiary(String trackDeleteStatus, String trackSyncStatus, int track_id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free, or a new one otherwise. The
    // statement must come back through release, which the finally block does even when the update
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBeneficiary.acquire();
    int _argIndex = 1;
    if (trackDeleteStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trackDeleteStatus);
    }
    _argIndex = 2;
    if (trackSyncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, trackSyncStatus);
    }
    _argIndex = 3;
    // The int id is widened to a long for binding and compared with track_id as an integer.
    _stmt.bindLong(_argIndex, track_id);
    __db.beginTransaction();
    try {
      // Runs the UPDATE; its return value, the number of changed rows, is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends on both the success and the failure path, so the next
      // call can reuse the same compiled statement.
      __preparedStmtOfUpdateBeneficiary.release(_stmt);
    }
  }

  // Overwrites latitude, longitude and the track_photo_url column on every 'B' row that has the
  // given reg id and user id; if several rows share that pair, all of them change. A null reg id
  // or user id matches no row, while a null coordinate or photo url is written as NULL. Rows
  // changed here are the ones getIdWiseBeneficiary reads by the same pair of keys.
  @Override
  public void updateBeneficiaryDetailsIdWise(String track_latitude, String track_longitude,
      String track_photo_url, String track_reg_id, String track_user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBeneficiaryDetails.acquire();
    int _argIndex = 1;
    if (track_latitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_latitude);
    }
    _argIndex = 2;
    if (track_longitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_longitude);
    }
    _argIndex = 3;
    if (track_photo_url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_photo_url);
    }
    // Placeholders 4 and 5 are the WHERE keys; placeholders 1 to 3 carry the new values.
    _argIndex = 4;
    if (track_reg_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_reg_id);
    }
    _argIndex = 5;
    if (track_user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_user_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBeneficiaryDetails.release(_stmt);
    }
  }

  // Overwrites latitude, longitude and photo url on 'S' rows that match reg id, user id, grievance
  // code and office code, the same four keys getIdWiseSector reads by. The parameters list office
  // code before grievance code, but the grievance code is bound first to match the SQL text.
  // Example: a call with office "O1" and grievance "G1" binds "G1" at 6 and "O1" at 7, so the row
  // with track_grievance_code "G1" and track_office_code "O1" is updated.
  @Override
  public void updateSectorDetailsIdWise(String track_latitude, String track_longitude,
      String track_photo_url, String track_reg_id, String track_user_id, String track_office_code,
      String track_grievance_code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSectorDetails.acquire();
    int _argIndex = 1;
    if (track_latitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_latitude);
    }
    _argIndex = 2;
    if (track_longitude == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_longitude);
    }
    _argIndex = 3;
    if (track_photo_url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_photo_url);
    }
    _argIndex = 4;
    if (track_reg_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_reg_id);
    }
    _argIndex = 5;
    if (track_user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_user_id);
    }
    // Index 6 takes the grievance code and index 7 the office code. Swapping these binds would
    // compare each code against the other column.
    _argIndex = 6;
    if (track_grievance_code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_grievance_code);
    }
    _argIndex = 7;
    if (track_office_code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, track_office_code);
    }
    // Begins after all seven values are bound, so only the UPDATE itself runs in the transaction,
    // which rolls back if it throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Gives the shared statement back so the next caller can reuse it.
      __preparedStmtOfUpdateSectorDetails.release(_stmt);
    }
  }
}
