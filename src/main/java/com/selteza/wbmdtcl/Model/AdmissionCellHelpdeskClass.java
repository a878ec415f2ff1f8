/*
 * Holds one district helpdesk row parsed from JSON by Gson: a serial number, a district name and
 * code, a telephone number, and a flag string that goes with that number. Each field is bound to
 * its JSON key by @SerializedName. @Expose keeps it mapped even under a Gson set to skip unexposed
 * fields.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdmissionCellHelpdeskClass {

    /**
     * Integer rather than int, so a missing or null "SerialNo" leaves null here instead of 0.
     * Callers that unbox it must check for null first.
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
    /**
     * Kept as raw text; this class gives the flag's values no meaning.
     */
    @SerializedName("Telephone_Number_Flag")
    @Expose
    private  String telephoneNumberFlag;
    @SerializedName("District_Code")
    @Expose
    private String districtCode;

    /**
     * Gson uses a no-argument constructor when one exists. Fields whose keys are absent from the
     * JSON stay null.
     */
    public AdmissionCellHelpdeskClass(){

    }

    /**
     * The arguments are positional, and the four Strings can be swapped without a compile error.
     */
    public AdmissionCellHelpdeskClass(Integer serialNo, String districtName, String telephoneNumber, String telephoneNumberFlag, String districtCode) {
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
