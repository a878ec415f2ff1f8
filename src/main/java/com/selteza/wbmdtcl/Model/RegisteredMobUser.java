/*
 * Models a mobile user's record as Gson decodes it: level, mobile number, name, designation, role
 * and its description, status, two PIN strings, who last updated it, office, district and block.
 * It also holds ReturnMessage and ErrorException text describing the outcome of the call. Every
 * field is bound by @SerializedName, and all but the last two also carry @Expose. A Gson built to
 * require @Expose therefore fills the user data but leaves ReturnMessage and ErrorException null.
 * The class only stores and returns values and performs no comparison or validation of any field.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisteredMobUser {

    /**
     * Boxed Integer, null when User_Level is absent; comparing it as an int without a null check
     * throws NullPointerException.
     */
    @SerializedName("User_Level")
    @Expose
    private Integer userLevel;
    @SerializedName("Mobile_No")
    @Expose
    private String mobileNo;
    @SerializedName("User_Name")
    @Expose
    private String userName;
    @SerializedName("User_Designation")
    @Expose
    private String userDesignation;
    /**
     * userRole and userRoleDesc are kept separately, and nothing keeps them consistent when a
     * setter changes only one of them.
     */
    @SerializedName("User_Role")
    @Expose
    private String userRole;
    @SerializedName("User_Status")
    @Expose
    private String userStatus;
    /**
     * loginPin and Universal_Pin are plain Strings kept exactly as received, so any leading zeros
     * are preserved.
     */
    @SerializedName("Login_Pin")
    @Expose
    private String loginPin;
    @SerializedName("Universal_Pin")
    @Expose
    private String Universal_Pin;
    @SerializedName("Updated_By_User")
    @Expose
    private String updatedByUser;
    @SerializedName("User_Role_Desc")
    @Expose
    private String userRoleDesc;
    /**
     * The key "office" is all lower-case, unlike the others, and Gson matches keys
     * case-sensitively.
     */
    @SerializedName("office")
    @Expose
    private String office;
    @SerializedName("District_Code")
    @Expose
    private String districtCode;
    @SerializedName("District_Name")
    @Expose
    private String districtName;
    @SerializedName("Block_Code")
    @Expose
    private String blockCode;
    @SerializedName("Block_Name")
    @Expose
    private String blockName;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    /**
     * Empty constructor that lets Gson create the object; every field stays null until set.
     */
    public RegisteredMobUser() {
    }

    /**
     * Stores all seventeen arguments unchanged. Universal_Pin, ReturnMessage and ErrorException
     * are assigned without this because their capitalised names are not shadowed by the lower-case
     * parameters. With sixteen String parameters, swapped arguments compile silently.
     */
    public RegisteredMobUser(Integer userLevel, String mobileNo, String userName, String userDesignation, String userRole, String userStatus, String loginPin, String universal_Pin, String updatedByUser, String userRoleDesc, String office, String districtCode, String districtName, String blockCode, String blockName, String returnMessage, String errorException) {
        this.userLevel = userLevel;
        this.mobileNo = mobileNo;
        this.userName = userName;
        this.userDesignation = userDesignation;
        this.userRole = userRole;
        this.userStatus = userStatus;
        this.loginPin = loginPin;
        Universal_Pin = universal_Pin;
        this.updatedByUser = updatedByUser;
        this.userRoleDesc = userRoleDesc;
        this.office = office;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.blockCode = blockCode;
        this.blockName = blockName;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getLoginPin() {
        return loginPin;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOffice() {
        return office;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public String getUniversal_Pin() {
        return Universal_Pin;
    }

    public String getUpdatedByUser() {
        return updatedByUser;
    }

    public String getUserDesignation() {
        return userDesignation;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getUserLevel() {
        return userLevel;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUserRoleDesc() {
        return userRoleDesc;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setLoginPin(String loginPin) {
        this.loginPin = loginPin;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setUniversal_Pin(String universal_Pin) {
        Universal_Pin = universal_Pin;
    }

    public void setUpdatedByUser(String updatedByUser) {
        this.updatedByUser = updatedByUser;
    }

    public void setUserDesignation(String userDesignation) {
        this.userDesignation = userDesignation;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUserRoleDesc(String userRoleDesc) {
        this.userRoleDesc = userRoleDesc;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }
}
