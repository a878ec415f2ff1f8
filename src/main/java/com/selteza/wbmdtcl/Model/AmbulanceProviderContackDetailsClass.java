/*
 * Describes one ambulance provider organization read from JSON. It holds codes for the
 * organization, district, block and source; the name and address; the booking contact's name and
 * mobile number; a delete status; display names for the district, source and block; a block flag
 * and an ambulance count. Gson fills each field from the key named in @SerializedName. The class
 * adds only getters, setters and two constructors.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmbulanceProviderContackDetailsClass {

    @SerializedName("Organization_Code")
    @Expose
    private String organizationCode;
    /**
     * The code fields pair with the name fields below: districtCode with districtName, blockCode
     * with blockName, and ambulanceSourceCode with ambulanceSourceDesc. The class does not check
     * that a pair agrees.
     */
    @SerializedName("District_Code")
    @Expose
    private String districtCode;
    @SerializedName("Block_Code")
    @Expose
    private String blockCode;
    @SerializedName("Ambulance_Source_Code")
    @Expose
    private String ambulanceSourceCode;
    @SerializedName("Organization_Name")
    @Expose
    private String organizationName;
    @SerializedName("Organization_Address")
    @Expose
    private String organizationAddress;
    @SerializedName("Booking_Contact_Person_Name")
    @Expose
    private String bookingContactPersonName;
    @SerializedName("Booking_Contact_Mobile_No")
    @Expose
    private String bookingContactMobileNo;
    /**
     * A raw string from the server. Nothing in this class filters records by it, so callers decide
     * what each value means.
     */
    @SerializedName("Delete_Status")
    @Expose
    private String deleteStatus;
    @SerializedName("District_Name")
    @Expose
    private String districtName;
    @SerializedName("Ambulance_Source_Desc")
    @Expose
    private String ambulanceSourceDesc;
    @SerializedName("Block_Name")
    @Expose
    private String blockName;
    /**
     * Gson matches keys case-sensitively, so only the exact "BLock_Flag" capitalisation fills this
     * field.
     */
    @SerializedName("BLock_Flag")
    @Expose
    private String bLockFlag;
    /**
     * Integer, so an absent count is null rather than 0. Code that sums counts must handle null
     * separately.
     */
    @SerializedName("Ambulance_Qunatity")
    @Expose
    private Integer ambulanceQunatity;

    /**
     * Fourteen positional arguments in field order, thirteen of them Strings, so a swapped pair
     * compiles without error.
     */
    public AmbulanceProviderContackDetailsClass(String organizationCode, String districtCode, String blockCode, String ambulanceSourceCode, String organizationName, String organizationAddress, String bookingContactPersonName, String bookingContactMobileNo, String deleteStatus, String districtName, String ambulanceSourceDesc, String blockName, String bLockFlag, Integer ambulanceQunatity) {
        this.organizationCode = organizationCode;
        this.districtCode = districtCode;
        this.blockCode = blockCode;
        this.ambulanceSourceCode = ambulanceSourceCode;
        this.organizationName = organizationName;
        this.organizationAddress = organizationAddress;
        this.bookingContactPersonName = bookingContactPersonName;
        this.bookingContactMobileNo = bookingContactMobileNo;
        this.deleteStatus = deleteStatus;
        this.districtName = districtName;
        this.ambulanceSourceDesc = ambulanceSourceDesc;
        this.blockName = blockName;
        this.bLockFlag = bLockFlag;
        this.ambulanceQunatity = ambulanceQunatity;
    }

    /**
     * Gson calls this when it is present. Any key missing from the JSON leaves its field null.
     */
    public AmbulanceProviderContackDetailsClass() {

    }

    public Integer getAmbulanceQunatity() {
        return ambulanceQunatity;
    }

    public String getAmbulanceSourceCode() {
        return ambulanceSourceCode;
    }

    public String getAmbulanceSourceDesc() {
        return ambulanceSourceDesc;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getBookingContactMobileNo() {
        return bookingContactMobileNo;
    }

    public String getBookingContactPersonName() {
        return bookingContactPersonName;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getOrganizationAddress() {
        return organizationAddress;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    /**
     * The getter keeps the field's lowercase b, giving getbLockFlag. Gson ignores accessor names,
     * so this affects only Java callers.
     */
    public String getbLockFlag() {
        return bLockFlag;
    }

    /**
     * Setters store the value as given, with no null or range check; a negative quantity is kept
     * as is.
     */
    public void setAmbulanceQunatity(Integer ambulanceQunatity) {
        this.ambulanceQunatity = ambulanceQunatity;
    }

    public void setAmbulanceSourceCode(String ambulanceSourceCode) {
        this.ambulanceSourceCode = ambulanceSourceCode;
    }

    public void setAmbulanceSourceDesc(String ambulanceSourceDesc) {
        this.ambulanceSourceDesc = ambulanceSourceDesc;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setBookingContactMobileNo(String bookingContactMobileNo) {
        this.bookingContactMobileNo = bookingContactMobileNo;
    }

    public void setBookingContactPersonName(String bookingContactPersonName) {
        this.bookingContactPersonName = bookingContactPersonName;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setOrganizationAddress(String organizationAddress) {
        this.organizationAddress = organizationAddress;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    /**
     * Gson serializes fields, so a value set here is written under "BLock_Flag" when the object is
     * turned back into JSON.
     */
    public void setbLockFlag(String bLockFlag) {
        this.bLockFlag = bLockFlag;
    }
}
