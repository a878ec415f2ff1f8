/*
 * Models one upload-status record for a grievance category at an office. It is keyed by
 * registration id and carries the sector position, a photo URL, an operation date and a user id,
 * all mapped to JSON keys by Gson. Office_Code and Grievance_Category_Code use the same JSON keys
 * as SectorClass, so the same code strings map to both types. Eight data fields are marked @Expose
 * but the ReturnMessage and ErrorException pair is not. A Gson instance that excludes fields
 * without @Expose therefore drops those two in both directions.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadStatusClassSector {

    @Expose
    @SerializedName("Registration_Id")
    private String registrationId;
    @Expose
    @SerializedName("Office_Code")
    private String officeCode;
    @Expose
    @SerializedName("Grievance_Category_Code")
    private String grievanceCategoryCode;
    /**
     * The boxed Double coordinates stay null when their keys are missing, and by default Gson
     * omits null fields on output. Unboxing a null getter result into a double throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("Sector_Latitude")
    private Double sectorLatitude;
    @Expose
    @SerializedName("Sector_Longitude")
    private Double sectorLongitude;
    @Expose
    @SerializedName("Sector_Photo_URL")
    private String sectorPhotoURL;
    @Expose
    @SerializedName("Opr_Date")
    private String oprDate;
    @Expose
    @SerializedName("User_Id")
    private String userId;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public UploadStatusClassSector() {
    }

    /**
     * Ten parameters, of which latitude and longitude are the only Doubles. The eight Strings
     * around them are stored without checks, so mixing up the office code and the category code
     * compiles and passes unnoticed.
     */
    public UploadStatusClassSector(String registrationId, String officeCode, String grievanceCategoryCode, Double sectorLatitude, Double sectorLongitude, String sectorPhotoURL, String oprDate, String userId, String returnMessage, String errorException) {
        this.registrationId = registrationId;
        this.officeCode = officeCode;
        this.grievanceCategoryCode = grievanceCategoryCode;
        this.sectorLatitude = sectorLatitude;
        this.sectorLongitude = sectorLongitude;
        this.sectorPhotoURL = sectorPhotoURL;
        this.oprDate = oprDate;
        this.userId = userId;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getGrievanceCategoryCode() {
        return grievanceCategoryCode;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getOprDate() {
        return oprDate;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public Double getSectorLatitude() {
        return sectorLatitude;
    }

    public Double getSectorLongitude() {
        return sectorLongitude;
    }

    public String getSectorPhotoURL() {
        return sectorPhotoURL;
    }

    public String getUserId() {
        return userId;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setGrievanceCategoryCode(String grievanceCategoryCode) {
        this.grievanceCategoryCode = grievanceCategoryCode;
    }

    public void setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    public void setOprDate(String oprDate) {
        this.oprDate = oprDate;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setSectorLatitude(Double sectorLatitude) {
        this.sectorLatitude = sectorLatitude;
    }

    public void setSectorLongitude(Double sectorLongitude) {
        this.sectorLongitude = sectorLongitude;
    }

    public void setSectorPhotoURL(String sectorPhotoURL) {
        this.sectorPhotoURL = sectorPhotoURL;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
