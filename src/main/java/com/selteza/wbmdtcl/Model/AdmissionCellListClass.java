/*
 * Maps one JSON object with the keys SerialNo, DistrictName, Telephone_Number,
 * Telephone_Number_Flag and District_Code onto fields through Gson, with plain getters and
 * setters. It binds the same five keys as AdmissionCellHelpdeskClass, so one payload parses into
 * either type.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdmissionCellListClass {
    /**
     * A boxed type, so it is null when the key is missing or null in the JSON. Unboxing it
     * unchecked throws NullPointerException.
     */
    @SerializedName("SerialNo")
    @Expose
    private Integer serialNo;
    @SerializedName("DistrictName")
    @Expose
    private String districtName;
    @SerializedName("Telephone_Number")
    @Expose
    private String telephoneNumber;
    @SerializedName("Telephone_Number_Flag")
    @Expose
    private String telephoneNumberFlag;
    @SerializedName("District_Code")
    @Expose
    private String districtCode;

    /**
     * Lets Gson or a caller create an empty instance and fill it through the setters. Fields that
     * are never set stay null.
     */
    public AdmissionCellListClass() {

    }

    /**
     * Parameter order follows the fields: serial number, district name, telephone number, flag,
     * district code.
     */
    public AdmissionCellListClass(Integer serialNo, String districtName, String telephoneNumber, String telephoneNumberFlag, String districtCode) {
        this.serialNo = serialNo;
        this.districtName = districtName;
        this.telephoneNumber = telephoneNumber;
        this.telephoneNumberFlag = telephoneNumberFlag;
        this.districtCode = districtCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public Integer getSerialNo() {
        return serialNo;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public String getTelephoneNumberFlag() {
        return telephoneNumberFlag;
    }

    /**
     * Setters only change this object. Nothing here validates, so any string, including null, is
     * accepted.
     */
    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public void setTelephoneNumberFlag(String telephoneNumberFlag) {
        this.telephoneNumberFlag = telephoneNumberFlag;
    }
}
