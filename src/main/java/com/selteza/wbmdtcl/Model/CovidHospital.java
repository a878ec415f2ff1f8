/*
 * Holds one hospital record read from JSON through Gson. Each private field is bound to a JSON key
 * by its @SerializedName annotation, so a field can be renamed without changing what is read, but
 * editing an annotation string changes which key fills it. Every field is a String, including
 * codes, flags and phone numbers, and the class neither parses nor checks any of them. Instances
 * come either from Gson through the empty constructor or from the all-arguments constructor, and
 * are then read and changed only through plain getters and setters.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class CovidHospital {

    /**
     * Gson matches keys case-sensitively, so each annotation string must equal the JSON key
     * exactly; a key that does not match leaves its field null.
     */
    @SerializedName("Hospital_Code")
    private String hospitalCode;

    @SerializedName("District_Code")
    private String districtCode;


    @SerializedName("District_Name")
    private String districtName;


    @SerializedName("Hospital_Category_Code")
    private String hospitalCategoryCode;

    @SerializedName("Hospital_Category_Desc")
    private String hospitalCategoryDesc;

    @SerializedName("Hospital_Name")
    private String hospitalName;

    @SerializedName("Hospital_Address")
    private String hospitalAddress;

    @SerializedName("Nodal_Officer_Name")
    private String nodalOfficerName;

    @SerializedName("Nodal_Officer_Mobile_No")
    private String nodalOfficerMobileNo;

    @SerializedName("Admission_Help_Desk_Contact_No")
    private String admissionHelpDeskContactNo;


    @SerializedName("Hospital_Type")
    private String hospitalType;


    @SerializedName("Parent_Id")
    private String parentId;



    @SerializedName("Delete_Status")
    private String deleteStatus;


    @SerializedName("Parent_Hospital")
    private String parentHospital;


    @SerializedName("Display_Hospital_Name")
    private String displayHospitalName;

    @SerializedName("Display_Hospital_Name_Public")
    private String displayHospitalNamePublic;

    @SerializedName("Govt_Flag")
    private String govtFlag;

    @SerializedName("Block_Code")
    private String blockCode;



    @SerializedName("Block_Name")
    private String blockName;


    /**
     * The key reads "BLock_Flag" with a capital L, and Gson matches it only in exactly that form;
     * any other spelling in the JSON leaves bLockFlag null.
     */
    @SerializedName("BLock_Flag")
    private String bLockFlag;




    /**
     * ReturnMessage and ErrorException are named in upper case like their JSON keys; the class
     * only stores them, and nothing here acts on their content.
     */
    @SerializedName("ReturnMessage")
    private String ReturnMessage;



    @SerializedName("ErrorException")
    private String ErrorException;


    /**
     * Gson calls this constructor and then sets each matched field by reflection; any field whose
     * key is absent from the JSON keeps its null default.
     */
    public CovidHospital() {
    }

    /**
     * Takes all 22 values by position in field-declaration order. Because every parameter is a
     * String, swapping two arguments still compiles and silently stores values in the wrong
     * fields.
     */
    public CovidHospital(String hospitalCode, String districtCode, String districtName, String hospitalCategoryCode, String hospitalCategoryDesc, String hospitalName, String hospitalAddress, String nodalOfficerName, String nodalOfficerMobileNo, String admissionHelpDeskContactNo, String hospitalType, String parentId, String deleteStatus, String parentHospital, String displayHospitalName, String displayHospitalNamePublic, String govtFlag, String blockCode, String blockName, String bLockFlag, String returnMessage, String errorException) {
        this.hospitalCode = hospitalCode;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.hospitalCategoryCode = hospitalCategoryCode;
        this.hospitalCategoryDesc = hospitalCategoryDesc;
        this.hospitalName = hospitalName;
        this.hospitalAddress = hospitalAddress;
        this.nodalOfficerName = nodalOfficerName;
        this.nodalOfficerMobileNo = nodalOfficerMobileNo;
        this.admissionHelpDeskContactNo = admissionHelpDeskContactNo;
        this.hospitalType = hospitalType;
        this.parentId = parentId;
        this.deleteStatus = deleteStatus;
        this.parentHospital = parentHospital;
        this.displayHospitalName = displayHospitalName;
        this.displayHospitalNamePublic = displayHospitalNamePublic;
        this.govtFlag = govtFlag;
        this.blockCode = blockCode;
        this.blockName = blockName;
        this.bLockFlag = bLockFlag;
        // No this. qualifier is needed because Java names are case-sensitive: ReturnMessage is the
        // field and returnMessage the parameter. Writing the lower-case name on the left would
        // assign the parameter to itself.
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    /**
     * Getters return the stored reference unchanged, so a value missing from the JSON comes back
     * as null and callers must check for it.
     */
    public String getAdmissionHelpDeskContactNo() {
        return admissionHelpDeskContactNo;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    /**
     * displayHospitalName and displayHospitalNamePublic are read from separate keys, and neither
     * falls back to hospitalName when null.
     */
    public String getDisplayHospitalName() {
        return displayHospitalName;
    }

    public String getDisplayHospitalNamePublic() {
        return displayHospitalNamePublic;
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

    public String getGovtFlag() {
        return govtFlag;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalCategoryCode() {
        return hospitalCategoryCode;
    }

    public String getHospitalCategoryDesc() {
        return hospitalCategoryDesc;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getNodalOfficerMobileNo() {
        return nodalOfficerMobileNo;
    }

    public String getNodalOfficerName() {
        return nodalOfficerName;
    }

    public String getParentHospital() {
        return parentHospital;
    }

    public String getParentId() {
        return parentId;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    /**
     * The lower-case b after get follows the field name bLockFlag; Gson reads fields directly, so
     * accessor names have no effect on deserialization.
     */
    public String getbLockFlag() {
        return bLockFlag;
    }

    /**
     * Setters store the argument without checks, so null or empty strings are accepted and replace
     * whatever Gson filled in.
     */
    public void setAdmissionHelpDeskContactNo(String admissionHelpDeskContactNo) {
        this.admissionHelpDeskContactNo = admissionHelpDeskContactNo;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setDisplayHospitalName(String displayHospitalName) {
        this.displayHospitalName = displayHospitalName;
    }

    public void setDisplayHospitalNamePublic(String displayHospitalNamePublic) {
        this.displayHospitalNamePublic = displayHospitalNamePublic;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * Like the constructor, assigns the capitalised field without this. because the parameter name
     * differs from it in case.
     */
    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setGovtFlag(String govtFlag) {
        this.govtFlag = govtFlag;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalCategoryCode(String hospitalCategoryCode) {
        this.hospitalCategoryCode = hospitalCategoryCode;
    }

    public void setHospitalCategoryDesc(String hospitalCategoryDesc) {
        this.hospitalCategoryDesc = hospitalCategoryDesc;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

    public void setNodalOfficerMobileNo(String nodalOfficerMobileNo) {
        this.nodalOfficerMobileNo = nodalOfficerMobileNo;
    }

    public void setNodalOfficerName(String nodalOfficerName) {
        this.nodalOfficerName = nodalOfficerName;
    }

    public void setParentHospital(String parentHospital) {
        this.parentHospital = parentHospital;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setbLockFlag(String bLockFlag) {
        this.bLockFlag = bLockFlag;
    }
}
