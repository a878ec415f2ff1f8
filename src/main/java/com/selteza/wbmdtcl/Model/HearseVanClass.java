/*
 * Holds one record of organization, district and block codes and names, a hearse van source code
 * and description, booking contact details, a delete status, a flag and a hearse van quantity, as
 * Gson reads or writes it. Every field is a String except the quantity, which is an Integer. Each
 * field carries @Expose and an explicit JSON key, so the Java names can differ from the keys.
 * Instances are filled either by Gson through the empty constructor or by the fourteen-argument
 * constructor. After that they are read and changed through plain getters and setters that do no
 * checks.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HearseVanClass {
    @Expose
    @SerializedName("Organization_Code")
    private String organizationCode;
    @Expose
    @SerializedName("District_Code")
    private String districtCode;
    @Expose
    @SerializedName("Block_Code")
    private String blockCode;
    @Expose
    @SerializedName("Hearse_Van_Source_Code")
    private String hearseVanSourceCode;
    @Expose
    @SerializedName("Organization_Name")
    private String organizationName;
    @Expose
    @SerializedName("Organization_Address")
    private String organizationAddress;
    @Expose
    @SerializedName("Booking_Contact_Person_Name")
    private String bookingContactPersonName;
    @Expose
    @SerializedName("Booking_Contact_Mobile_No")
    private String bookingContactMobileNo;
    @Expose
    @SerializedName("Delete_Status")
    private String deleteStatus;
    @Expose
    @SerializedName("District_Name")
    private String districtName;
    @Expose
    @SerializedName("Hearse_Van_Source_Desc")
    private String hearseVanSourceDesc;
    @Expose
    @SerializedName("Block_Name")
    private String blockName;
    /**
     * The JSON key is spelled BLock_Flag with a capital L. Gson matches keys case-sensitively, so
     * a key spelled any other way would leave this field null.
     */
    @Expose
    @SerializedName("BLock_Flag")
    private String bLockFlag;
    /**
     * This is a boxed Integer rather than an int, so a record without Hearse_Van_Quantity parses
     * to null instead of 0. Code that unboxes the value must check for null first.
     */
    @Expose
    @SerializedName("Hearse_Van_Quantity")
    private Integer hearseVanQuantity;

    /**
     * Gson can create instances through this no-argument constructor, and any key absent from the
     * JSON then leaves its field null.
     */
    public HearseVanClass(){}

    /**
     * Copies every argument straight into its field with no validation. The order is the three
     * codes, the source code, organization name and address, contact name and mobile, delete
     * status, district name, source description, block name, flag, then quantity. Because most
     * parameters are Strings, swapping two of them still compiles but stores the values in the
     * wrong fields.
     */
    public HearseVanClass(String organizationCode, String districtCode, String blockCode,
                          String hearseVanSourceCode, String organizationName,
                          String organizationAddress, String bookingContactPersonName,
                          String bookingContactMobileNo, String deleteStatus,
                          String districtName, String hearseVanSourceDesc,
                          String blockName, String bLockFlag, Integer hearseVanQuantity) {
        this.organizationCode = organizationCode;
        this.districtCode = districtCode;
        this.blockCode = blockCode;
        this.hearseVanSourceCode = hearseVanSourceCode;
        this.organizationName = organizationName;
        this.organizationAddress = organizationAddress;
        this.bookingContactPersonName = bookingContactPersonName;
        this.bookingContactMobileNo = bookingContactMobileNo;
        this.deleteStatus = deleteStatus;
        this.districtName = districtName;
        this.hearseVanSourceDesc = hearseVanSourceDesc;
        this.blockName = blockName;
        this.bLockFlag = bLockFlag;
        this.hearseVanQuantity = hearseVanQuantity;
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

    /**
     * Returns null when the quantity was missing from the JSON or was never set.
     */
    public Integer getHearseVanQuantity() {
        return hearseVanQuantity;
    }

    public String getHearseVanSourceCode() {
        return hearseVanSourceCode;
    }

    public String getHearseVanSourceDesc() {
        return hearseVanSourceDesc;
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

    public String getbLockFlag() {
        return bLockFlag;
    }

    /**
     * Setters store the value exactly as given, including null or empty strings. Nothing here
     * keeps a code in step with its matching name, such as blockCode and blockName.
     */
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

    public void setHearseVanQuantity(Integer hearseVanQuantity) {
        this.hearseVanQuantity = hearseVanQuantity;
    }

    public void setHearseVanSourceCode(String hearseVanSourceCode) {
        this.hearseVanSourceCode = hearseVanSourceCode;
    }

    public void setHearseVanSourceDesc(String hearseVanSourceDesc) {
        this.hearseVanSourceDesc = hearseVanSourceDesc;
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

    public void setbLockFlag(String bLockFlag) {
        this.bLockFlag = bLockFlag;
    }
}
