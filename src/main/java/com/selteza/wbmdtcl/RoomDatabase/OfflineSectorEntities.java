/*
 * Holds a sector record read from the OfflineBeneficiaryEntities table. The DAO's 'S' queries
 * select from that table, and Room fills this class by matching column names. Every @ColumnInfo
 * name here must therefore keep matching that table's columns. All fields except the id are text,
 * and each has a getter and setter with a snake_case name.
 */
package com.selteza.wbmdtcl.RoomDatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class OfflineSectorEntities {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "track_id")
    public int trackId;
    /**
     * Sector lookups and updates match on the registration and user ids plus the office and
     * grievance codes. getAllSector uses the registration id alone.
     */
    @ColumnInfo(name = "track_reg_id")
    public String trackRegId;
    @ColumnInfo(name = "track_user_id")
    public String trackUserId;
    @ColumnInfo(name = "track_latitude")
    public String trackLatitude;
    @ColumnInfo(name = "track_longitude")
    public String trackLongitude;
    // Mapped from the track_photo_url column
    @ColumnInfo(name = "track_photo_url")
    public String trackDocumentUrl;
    @ColumnInfo(name = "track_uploaded_date")
    public String trackUploadedDate;
    /**
     * Together, the office and grievance codes narrow sector rows beyond registration and user. A
     * null here never equals a query argument, so such rows are not found.
     */
    @ColumnInfo(name = "track_office_code")
    public String trackOfficeCode;
    @ColumnInfo(name = "track_grievance_code")
    public String trackGrievanceCode;
    /**
     * Free-text sector description; no DAO query filters on it or updates it.
     */
    @ColumnInfo(name = "track_sector_desc")
    public String trackSectorDesc;
    /**
     * Rows read through this class hold 'S' here, since every sector query filters on that value.
     */
    @ColumnInfo(name = "track_data_type")
    public String trackDataType;
    /**
     * getAllSectorDetailsSyncOrNot keeps only rows where this flag and trackSyncStatus are both
     * 'N'.
     */
    @ColumnInfo(name = "track_delete_status")
    public String trackDeleteStatus;
    @ColumnInfo(name = "track_sync_status")
    public String trackSyncStatus;

    public int getTrack_id() {
        return trackId;
    }

    public void setTrack_id(int trackId) {
        this.trackId = trackId;
    }

    public String getTrack_reg_id() {
        return trackRegId;
    }

    public void setTrack_reg_id(String trackRegId) {
        this.trackRegId = trackRegId;
    }

    public String getTrack_user_id() {
        return trackUserId;
    }

    public void setTrack_user_id(String trackUserId) {
        this.trackUserId = trackUserId;
    }

    public String getTrack_latitude() {
        return trackLatitude;
    }

    public void setTrack_latitude(String trackLatitude) {
        this.trackLatitude = trackLatitude;
    }

    public String getTrack_longitude() {
        return trackLongitude;
    }

    public void setTrack_longitude(String trackLongitude) {
        this.trackLongitude = trackLongitude;
    }

    public String getTrack_document_url() {
        return trackDocumentUrl;
    }

    public void setTrack_document_url(String trackDocumentUrl) {
        this.trackDocumentUrl = trackDocumentUrl;
    }

    public String getTrack_uploaded_date() {
        return trackUploadedDate;
    }

    public void setTrack_uploaded_date(String trackUploadedDate) {
        this.trackUploadedDate = trackUploadedDate;
    }

    public String getTrack_office_code() {
        return trackOfficeCode;
    }

    public void setTrack_office_code(String trackOfficeCode) {
        this.trackOfficeCode = trackOfficeCode;
    }

    public String getTrack_grievance_code() {
        return trackGrievanceCode;
    }

    public void setTrack_grievance_code(String trackGrievanceCode) {
        this.trackGrievanceCode = trackGrievanceCode;
    }

    public String getTrack_sector_desc() {
        return trackSectorDesc;
    }

    public void setTrack_sector_desc(String trackSectorDesc) {
        this.trackSectorDesc = trackSectorDesc;
    }

    public String getTrack_data_type() {
        return trackDataType;
    }

    public void setTrack_data_type(String trackDataType) {
        this.trackDataType = trackDataType;
    }

    public String getTrack_delete_status() {
        return trackDeleteStatus;
    }

    public void setTrack_delete_status(String trackDeleteStatus) {
        this.trackDeleteStatus = trackDeleteStatus;
    }

    public String getTrack_sync_status() {
        return trackSyncStatus;
    }

    public void setTrack_sync_status(String trackSyncStatus) {
        this.trackSyncStatus = trackSyncStatus;
    }
}
