/*
 * Holds one driver entry: an organization code, an Integer Sl_No, a driver name and a driver
 * mobile number, each mapped to its JSON key by Gson annotations.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HearseVanDriverClass {
    @Expose
    @SerializedName("Organization_Code")
    private String organizationCode;
    /**
     * This is a boxed Integer, so a record without the Sl_No key leaves it null rather than 0.
     * Code that unboxes it must check for null.
     */
    @Expose
    @SerializedName("Sl_No")
    private Integer slNo;
    @Expose
    @SerializedName("Driver_Name")
    private String driverName;
    @Expose
    @SerializedName("Driver_Mobile_No")
    private String driverMobileNo;

    /**
     * Gson can use this constructor, and every field starts null until the JSON or a setter fills
     * it.
     */
    public HearseVanDriverClass() {
    }

    public HearseVanDriverClass(String organizationCode, Integer slNo, String driverName, String driverMobileNo) {
        this.organizationCode = organizationCode;
        this.slNo = slNo;
        this.driverName = driverName;
        this.driverMobileNo = driverMobileNo;
    }

    public String getDriverMobileNo() {
        return driverMobileNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public Integer getSlNo() {
        return slNo;
    }

    public void setDriverMobileNo(String driverMobileNo) {
        this.driverMobileNo = driverMobileNo;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setSlNo(Integer slNo) {
        this.slNo = slNo;
    }
}
