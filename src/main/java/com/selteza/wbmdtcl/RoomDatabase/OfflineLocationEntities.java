package com.selteza.wbmdtcl.RoomDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class OfflineLocationEntities {

    public int getTrack_id() {
        return trackId;
    }

    public void setTrack_id(int trackId) {
        this.trackId = trackId;
    }

    /**
     * With autoGenerate, a trackId of 0 counts as unset and is replaced by a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int trackId;
    public String trackLicenseId,trackLatitude,trackLongitude,trackDocumentUrl;

    public String getTrack_license_id() {
        return trackLicenseId;
    }

    public void setTrack_license_id(String trackLicenseId) {
        this.trackLicenseId = trackLicenseId;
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

    public String getTrack_uploaded_by() {
        return trackUploadedBy;
    }

    public void setTrack_uploaded_by(String trackUploadedBy) {
        this.trackUploadedBy = trackUploadedBy;
    }

    public String getTrack_uploaded_date() {
        return trackUploadedDate;
    }

    public void setTrack_uploaded_date(String trackUploadedDate) {
        this.trackUploadedDate = trackUploadedDate;
    }

    /**
     * This group is declared after the accessors that use it. Java resolves fields regardless of
     * their order, so moving the line changes nothing.
     */
    public String trackUploadedBy,trackUploadedDate,trackDeleteStatus,trackSyncStatus;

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
