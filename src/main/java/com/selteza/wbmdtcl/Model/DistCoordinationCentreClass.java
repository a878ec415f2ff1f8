/*
 * Describes one district coordination entry read from JSON through Gson: a serial number, district
 * name and code, a telephone number and its flag, all stored without processing.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistCoordinationCentreClass {

    @Expose
    @SerializedName("SerialNo")
    private Integer serialNo;


    /**
     * The key here is "DistrictName" without an underscore, unlike the "District_Name" keys used
     * by other classes in this package, so JSON for one does not fill the other.
     */
    @Expose
    @SerializedName("DistrictName")
    private String  districtName;

    @Expose
    @SerializedName("Telephone_Number")
    private String telephoneNumber;




    @Expose
    @SerializedName("Telephone_Number_Flag")
    private String telephoneNumberFlag;




    @Expose
    @SerializedName("District_Code")
    private String districtCode;

    public DistCoordinationCentreClass() {
    }

    /**
     * There is no ReturnMessage or ErrorException field here, so Gson ignores those keys if the
     * JSON contains them.
     */
    public DistCoordinationCentreClass(Integer serialNo, String districtName, String telephoneNumber, String telephoneNumberFlag, String districtCode) {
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
