/*
 * Holds one burial or cremation location record from JSON, with its location ids and names,
 * district, block and PS codes with their descriptions, a flag and a contact number. Gson fills
 * the fields by reflection through @SerializedName and writes them back under the same keys. Code
 * can also fill the fields through the all-fields constructor or the setters. All fields are
 * Strings, so codes and ids keep the exact text the JSON carried, including any leading zeros, and
 * nothing here validates or converts them.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BurialCremationClass {

    @SerializedName("Burial_Location_Id")
    @Expose
    private String burialLocationId;
    @SerializedName("District_Code")
    @Expose
    private String districtCode;
    @SerializedName("Block_Code")
    @Expose
    private String blockCode;
    /**
     * The field pSCode starts with a lowercase p, so its accessors are getpSCode and setpSCode,
     * spelled exactly like that.
     */
    @SerializedName("PS_Code")
    @Expose
    private String pSCode;
    @SerializedName("Facility_Type_Code")
    @Expose
    private String facilityTypeCode;
    @SerializedName("Burial_Location_Name")
    @Expose
    private String burialLocationName;
    @SerializedName("Burial_Location_Address")
    @Expose
    private String burialLocationAddress;
    @SerializedName("Facility_Desc")
    @Expose
    private String facilityDesc;
    @SerializedName("District_Name")
    @Expose
    private String districtName;
    @SerializedName("Block_Name")
    @Expose
    private String blockName;
    @SerializedName("PS_DESC")
    @Expose
    private String psDesc;
    /**
     * The key is "BLock_Flag" with a capital L, unlike "Block_Flag_desc" below. Gson matching is
     * case-sensitive, so both strings must stay as the JSON spells them. bLockFlag and
     * blockFlagDesc are separate fields, and setting one does not change the other.
     */
    @SerializedName("BLock_Flag")
    @Expose
    private String bLockFlag;
    @SerializedName("Contact_Number")
    @Expose
    private String contactNumber;
    @SerializedName("Block_Flag_desc")
    @Expose
    private String blockFlagDesc;

    /**
     * Leaves every field null. Gson uses it when present to create the instance before assigning
     * fields.
     */
    public BurialCremationClass() {
    }
    /**
     * All 14 parameters are Strings in field declaration order, so swapping two still compiles and
     * stores each value in the wrong field. Values, nulls included, are stored unchecked.
     */
    public BurialCremationClass(String burialLocationId, String districtCode, String blockCode, String pSCode, String facilityTypeCode, String burialLocationName, String burialLocationAddress, String facilityDesc, String districtName, String blockName, String psDesc, String bLockFlag, String contactNumber, String blockFlagDesc) {
        this.burialLocationId = burialLocationId;
        this.districtCode = districtCode;
        this.blockCode = blockCode;
        this.pSCode = pSCode;
        this.facilityTypeCode = facilityTypeCode;
        this.burialLocationName = burialLocationName;
        this.burialLocationAddress = burialLocationAddress;
        this.facilityDesc = facilityDesc;
        this.districtName = districtName;
        this.blockName = blockName;
        this.psDesc = psDesc;
        this.bLockFlag = bLockFlag;
        this.contactNumber = contactNumber;
        this.blockFlagDesc = blockFlagDesc;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getBlockFlagDesc() {
        return blockFlagDesc;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getBurialLocationAddress() {
        return burialLocationAddress;
    }

    public String getBurialLocationId() {
        return burialLocationId;
    }

    public String getBurialLocationName() {
        return burialLocationName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getFacilityDesc() {
        return facilityDesc;
    }

    public String getFacilityTypeCode() {
        return facilityTypeCode;
    }

    public String getPsDesc() {
        return psDesc;
    }

    /**
     * The accessor keeps the field's lowercase b after "get", so it is getbLockFlag, not
     * getBLockFlag.
     */
    public String getbLockFlag() {
        return bLockFlag;
    }

    public String getpSCode() {
        return pSCode;
    }

    /**
     * The setters overwrite with no checks or synchronization, and the last write wins.
     */
    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public void setBlockFlagDesc(String blockFlagDesc) {
        this.blockFlagDesc = blockFlagDesc;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setBurialLocationAddress(String burialLocationAddress) {
        this.burialLocationAddress = burialLocationAddress;
    }

    public void setBurialLocationId(String burialLocationId) {
        this.burialLocationId = burialLocationId;
    }

    public void setBurialLocationName(String burialLocationName) {
        this.burialLocationName = burialLocationName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setFacilityDesc(String facilityDesc) {
        this.facilityDesc = facilityDesc;
    }

    public void setFacilityTypeCode(String facilityTypeCode) {
        this.facilityTypeCode = facilityTypeCode;
    }

    public void setPsDesc(String psDesc) {
        this.psDesc = psDesc;
    }

    public void setbLockFlag(String bLockFlag) {
        this.bLockFlag = bLockFlag;
    }

    public void setpSCode(String pSCode) {
        this.pSCode = pSCode;
    }
}
