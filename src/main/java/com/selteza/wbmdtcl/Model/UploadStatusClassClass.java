/*
 * Models one upload-status record keyed by a registration id. It carries a beneficiary position, a
 * photo URL, an operation date and a user id, mapped to JSON by Gson through @SerializedName. The
 * six data fields are marked @Expose and the ReturnMessage/ErrorException pair is not. A Gson
 * instance set to exclude fields without @Expose therefore reads and writes only the six, while a
 * default Gson instance handles all eight.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadStatusClassClass {

    @Expose
    @SerializedName("Registration_Id")
    private String registrationId;
    /**
     * The coordinates are boxed Double, so unlike primitives they stay null when the JSON omits
     * them or gives null. Gson leaves null fields out when writing unless null serialisation is
     * turned on. Unboxing a null getter result into a double throws NullPointerException.
     */
    @Expose
    @SerializedName("beneficiary_Latitude")
    private Double beneficiaryLatitude;
    @Expose
    @SerializedName("beneficiary_Longitude")
    private Double beneficiaryLongitude;
    @Expose
    @SerializedName("beneficiary_Photo_URL")
    private String beneficiaryPhotoURL;
    /**
     * The operation date is a String, so its format is whatever the JSON or the caller supplies,
     * and nothing here parses or checks it.
     */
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

    public UploadStatusClassClass() {
    }

    public UploadStatusClassClass(String registrationId, Double beneficiaryLatitude, Double beneficiaryLongitude, String beneficiaryPhotoURL, String oprDate, String userId, String returnMessage, String errorException) {
        this.registrationId = registrationId;
        this.beneficiaryLatitude = beneficiaryLatitude;
        this.beneficiaryLongitude = beneficiaryLongitude;
        this.beneficiaryPhotoURL = beneficiaryPhotoURL;
        this.oprDate = oprDate;
        this.userId = userId;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public Double getBeneficiaryLatitude() {
        return beneficiaryLatitude;
    }

    public Double getBeneficiaryLongitude() {
        return beneficiaryLongitude;
    }

    public String getBeneficiaryPhotoURL() {
        return beneficiaryPhotoURL;
    }

    public String getErrorException() {
        return ErrorException;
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

    public String getUserId() {
        return userId;
    }

    public void setBeneficiaryLatitude(Double beneficiaryLatitude) {
        this.beneficiaryLatitude = beneficiaryLatitude;
    }

    public void setBeneficiaryLongitude(Double beneficiaryLongitude) {
        this.beneficiaryLongitude = beneficiaryLongitude;
    }

    public void setBeneficiaryPhotoURL(String beneficiaryPhotoURL) {
        this.beneficiaryPhotoURL = beneficiaryPhotoURL;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
