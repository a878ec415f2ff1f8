/*
 * Holds one nodal-officer row as Gson decodes it from JSON, with each field bound to a JSON key by
 * @SerializedName and flagged with @Expose. Gson can create the object through the empty
 * constructor and fill the fields by reflection, while the long constructor builds a row by hand.
 * Getters and setters then read or replace single values. No method checks or derives anything, so
 * every value, including the Integer serial number, is exactly what was supplied, or null when the
 * key was absent.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NodalOfficerClass {

    @SerializedName("District_Code")
    @Expose
    private String districtCode;
    @SerializedName("Block_Code")
    @Expose
    private String blockCode;
    @SerializedName("PS_Code")
    @Expose
    private String pSCode;
    @SerializedName("SerialNo")
    @Expose
    private Integer serialNo;
    @SerializedName("District_Name")
    @Expose
    private String districtName;
    @SerializedName("Block_Name")
    @Expose
    private String blockName;
    @SerializedName("Block_Flag")
    @Expose
    private String blockFlag;
    @SerializedName("PS_Desc")
    @Expose
    private String pSDesc;
    @SerializedName("Nodal_Official_Name")
    @Expose
    private String nodalOfficialName;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("Contact_No")
    @Expose
    private String contactNo;

    @SerializedName("Block_Flag_desc")
    @Expose
    private String blockFlagDesc;

    @SerializedName("Mineral_Name_Display")
    @Expose
    private String Mineral_Name_Display;

    /**
     * Stores all thirteen arguments unchanged, with no checks. Twelve of them are Strings, so
     * swapping two compiles and silently puts values in the wrong fields.
     */
    public NodalOfficerClass(String districtCode, String blockCode, String pSCode, Integer serialNo, String districtName, String blockName, String blockFlag, String pSDesc, String nodalOfficialName, String designation, String contactNo, String blockFlagDesc, String mineral_Name_Display) {
        this.districtCode = districtCode;
        this.blockCode = blockCode;
        this.pSCode = pSCode;
        this.serialNo = serialNo;
        this.districtName = districtName;
        this.blockName = blockName;
        this.blockFlag = blockFlag;
        this.pSDesc = pSDesc;
        this.nodalOfficialName = nodalOfficialName;
        this.designation = designation;
        this.contactNo = contactNo;
        this.blockFlagDesc = blockFlagDesc;
        Mineral_Name_Display = mineral_Name_Display;
    }

    /**
     * Gson can use this no-argument constructor to create the object before setting fields; every
     * field stays null until filled.
     */
    public NodalOfficerClass() {

    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getBlockFlag() {
        return blockFlag;
    }

    public String getBlockFlagDesc() {
        return blockFlagDesc;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getMineral_Name_Display() {
        return Mineral_Name_Display;
    }

    public String getNodalOfficialName() {
        return nodalOfficialName;
    }

    public Integer getSerialNo() {
        return serialNo;
    }

    public String getpSCode() {
        return pSCode;
    }

    public String getpSDesc() {
        return pSDesc;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public void setBlockFlag(String blockFlag) {
        this.blockFlag = blockFlag;
    }

    public void setBlockFlagDesc(String blockFlagDesc) {
        this.blockFlagDesc = blockFlagDesc;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setMineral_Name_Display(String mineral_Name_Display) {
        Mineral_Name_Display = mineral_Name_Display;
    }

    public void setNodalOfficialName(String nodalOfficialName) {
        this.nodalOfficialName = nodalOfficialName;
    }

    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public void setpSCode(String pSCode) {
        this.pSCode = pSCode;
    }

    public void setpSDesc(String pSDesc) {
        this.pSDesc = pSDesc;
    }
}
