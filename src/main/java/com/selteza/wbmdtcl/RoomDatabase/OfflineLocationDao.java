/*
 * Declares the Room queries over the single OfflineBeneficiaryEntities table, split by
 * track_data_type. 'B' rows come back as OfflineBeneficiaryEntities, and 'S' rows come back as
 * OfflineSectorEntities, filled by matching column names. Updates find rows either by
 * registration, user, office and grievance codes or by track_id.
 */
package com.selteza.wbmdtcl.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface OfflineLocationDao {
    /**
     * Uses Room's default conflict strategy, so inserting an entity whose nonzero track_id already
     * exists fails instead of replacing the row.
     */
    @Insert
    void addBeneficiaryData(OfflineBeneficiaryEntities offlineBeneficiaryEntities);

    @Query("Select * FROM OfflineBeneficiaryEntities where track_data_type='B' and track_reg_id=:reg_id and track_user_id=:user_id")
    List<OfflineBeneficiaryEntities> getIdWiseBeneficiary(String reg_id,String user_id);

    @Query("Select * FROM OfflineBeneficiaryEntities where track_data_type='S' and track_reg_id=:reg_id and track_user_id=:user_id and track_office_code=:off_code and track_grievance_code=:g_cat_code")
    List<OfflineSectorEntities> getIdWiseSector(String reg_id,String user_id, String off_code, String g_cat_code);

    @Query("Select * FROM OfflineBeneficiaryEntities where track_data_type='B'")
    List<OfflineBeneficiaryEntities> getAllBeneficiary();

    @Query("Select * FROM OfflineBeneficiaryEntities where track_data_type='S' and track_reg_id=:reg_id")
    List<OfflineSectorEntities> getAllSector(String reg_id);

    /**
     * Returns the sector rows of one registration whose sync and delete flags are both 'N'. The
     * list is empty, not null, when nothing matches.
     */
    @Query("Select * FROM OfflineBeneficiaryEntities where track_data_type='S' and track_sync_status='N' and track_delete_status='N' and track_reg_id=:reg_id")
    List<OfflineSectorEntities> getAllSectorDetailsSyncOrNot(String reg_id);

    /**
     * Rewrites every matching 'B' row, since the key columns are not unique. When no row matches,
     * the table is left unchanged.
     */
    @Query("UPDATE OfflineBeneficiaryEntities SET track_latitude=:lat,track_longitude=:longi,track_photo_url=:benf_url WHERE track_data_type='B' and track_reg_id=:reg_id and track_user_id=:user_id")
    void updateBeneficiaryDetailsIdWise(String lat, String longi, String benf_url,String reg_id,String user_id);

    @Query("UPDATE OfflineBeneficiaryEntities SET track_latitude=:lat,track_longitude=:longi,track_photo_url=:benf_url WHERE track_data_type='S' and track_reg_id=:reg_id and track_user_id=:user_id and track_grievance_code=:g_cat_code and track_office_code=:off_code")
    void updateSectorDetailsIdWise(String lat, String longi, String benf_url,String reg_id,String user_id,String g_cat_code,String off_code);

    /**
     * Room deletes by primary key, so only the trackId of the passed object decides which row
     * goes.
     */
    @Delete
    void deleteBeneficiaryData(OfflineBeneficiaryEntities offlineBeneficiaryEntities);

    @Query("UPDATE OfflineBeneficiaryEntities SET track_delete_status=:delete_status,track_sync_status=:sync_status WHERE track_id=:id ")
    void updateBeneficiary(String delete_status,String sync_status,int id);

}
