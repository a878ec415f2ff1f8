/*
 * Declares the Room database at schema version 2, holding only the beneficiary table, with
 * Converter registered and no schema export.
 */
package com.selteza.wbmdtcl.RoomDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@TypeConverters(Converter.class)
@Database(entities = {OfflineBeneficiaryEntities.class},version = 2,exportSchema = false)
public abstract class OfflineRoomDatabaseClass extends RoomDatabase {

    public abstract OfflineLocationDao locationDao();
}
