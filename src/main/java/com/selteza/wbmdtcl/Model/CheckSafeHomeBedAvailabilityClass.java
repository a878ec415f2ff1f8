/*
 * Holds one JSON record describing a facility, its location, its contacts and three groups of bed
 * counts, filled by Gson from the key named in each @SerializedName. Text values stay as the raw
 * strings the server sends. Each count is a boxed Integer, so a key missing from the JSON leaves
 * null instead of zero. Getters and setters are the only behaviour: nothing here derives, checks
 * or relates one field to another, so every value is exactly what was parsed or last set.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSafeHomeBedAvailabilityClass {

 /**
  * Gson matches these keys case-sensitively against the JSON and reads fields by reflection, so
  * renaming a Java field is harmless but changing an annotation string breaks the mapping.
  */
 @Expose
@SerializedName("Hospital_Code")
private String hospitalCode;

 @Expose
@SerializedName("District_Code")
private String districtCode;

 @Expose
@SerializedName("District_Name")
private String districtName;

 @Expose
@SerializedName("Hospital_Category_Code")
private String hospitalCategoryCode;

 @Expose
@SerializedName("Hospital_Category_Desc")
private String hospitalCategoryDesc;

 @Expose
@SerializedName("Hospital_Name")
private String hospitalName;
 @Expose
@SerializedName("Hospital_Address")
private String hospitalAddress;
 @Expose
@SerializedName("Nodal_Officer_Name")
private String nodalOfficerName;
 @Expose
@SerializedName("Nodal_Officer_Mobile_No")
private String nodalOfficerMobileNo;
 @Expose
@SerializedName("Admission_Help_Desk_Contact_No")
private String admissionHelpDeskContactNo;

 @Expose
@SerializedName("Hospital_Type")
private String hospitalType;

 @Expose
@SerializedName("Parent_Id")
private String parentId;

 @Expose
@SerializedName("Delete_Status")
private String deleteStatus;

 @Expose
@SerializedName("Parent_Hospital")
private String parentHospital;

 @Expose
@SerializedName("Display_Hospital_Name")
private String displayHospitalName;

 @Expose
@SerializedName("Display_Hospital_Name_Public")
private String displayHospitalNamePublic;

 @Expose
@SerializedName("Govt_Flag")
private String govtFlag;

 @Expose
@SerializedName("Block_Code")
private String blockCode;

 @Expose
@SerializedName("Block_Name")
private String blockName;

 /**
  * The key is spelled "BLock_Flag" with a capital L and must match the response exactly. The
  * getter and setter follow the field name, getbLockFlag, which has no effect on the mapping.
  */
 @Expose
@SerializedName("BLock_Flag")
private String bLockFlag;

 /**
  * Counts are boxed, so a missing key gives null, and assigning the result of a getter to an int
  * throws NullPointerException.
  */
 @Expose
@SerializedName("Female_Bed")
private Integer femaleBed;

 @Expose
@SerializedName("Male_Bed")
private Integer maleBed;

 @Expose
@SerializedName("Unisex_Bed")
private Integer unisexBed;

 /**
  * The total is stored as received and never computed here. With female 3, male 4 and unisex 2,
  * this field stays at whatever the JSON held, not 9.
  */
 @Expose
@SerializedName("Total_Bed")
private Integer totalBed;

 /**
  * The fields ending in _O repeat the female, male, unisex and total layout of the first group,
  * each under its own key.
  */
 @Expose
@SerializedName("Female_Bed_O")
private Integer femaleBedO;

 @Expose
@SerializedName("Male_Bed_O")
private Integer maleBedO;

 @Expose
@SerializedName("Unisex_Bed_O")
private Integer unisexBedO;

 @Expose
@SerializedName("Total_Bed_O")
private Integer totalBedO;

 /**
  * The fields ending in _A repeat the same four-count layout again, with the same
  * null-when-missing behaviour.
  */
 @Expose
@SerializedName("Female_Bed_A")
private Integer femaleBedA;

 @Expose
@SerializedName("Male_Bed_A")
private Integer maleBedA;

 @Expose
@SerializedName("Unisex_Bed_A")
private Integer unisexBedA;

 @Expose
@SerializedName("Total_Bed_A")
private Integer totalBedA;
 /**
  * The entry date is kept as an unparsed string, so any date handling and its format are left to
  * the caller.
  */
 @Expose
@SerializedName("Entry_Date")
private String entryDate;
 /**
  * This is the only lowercase snake_case key in the class; it is matched exactly like the others.
  */
 @Expose
@SerializedName("bg_class")
private String bgClass;

    /**
     * Gson can create the object through this constructor and then set fields reflectively; until
     * it does, every field is null.
     */
    public CheckSafeHomeBedAvailabilityClass() {
    }

    /**
     * Arguments are positional and follow the field declaration order. Most of them share a type,
     * so passing two strings or two counts in swapped order still compiles and stores wrong
     * values.
     */
    public CheckSafeHomeBedAvailabilityClass(String hospitalCode, String districtCode, String districtName, String hospitalCategoryCode, String hospitalCategoryDesc, String hospitalName, String hospitalAddress, String nodalOfficerName, String nodalOfficerMobileNo, String admissionHelpDeskContactNo, String hospitalType, String parentId, String deleteStatus, String parentHospital, String displayHospitalName, String displayHospitalNamePublic, String govtFlag, String blockCode, String blockName, String bLockFlag, Integer femaleBed, Integer maleBed, Integer unisexBed, Integer totalBed, Integer femaleBedO, Integer maleBedO, Integer unisexBedO, Integer totalBedO, Integer femaleBedA, Integer maleBedA, Integer unisexBedA, Integer totalBedA, String entryDate, String bgClass) {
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
        this.femaleBed = femaleBed;
        this.maleBed = maleBed;
        this.unisexBed = unisexBed;
        this.totalBed = totalBed;
        this.femaleBedO = femaleBedO;
        this.maleBedO = maleBedO;
        this.unisexBedO = unisexBedO;
        this.totalBedO = totalBedO;
        this.femaleBedA = femaleBedA;
        this.maleBedA = maleBedA;
        this.unisexBedA = unisexBedA;
        this.totalBedA = totalBedA;
        this.entryDate = entryDate;
        this.bgClass = bgClass;
    }

    /**
     * Getters return the stored value directly, with no default, so any of them may return null.
     */
    public String getAdmissionHelpDeskContactNo() {
        return admissionHelpDeskContactNo;
    }

    public String getBgClass() {
        return bgClass;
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

    public String getEntryDate() {
        return entryDate;
    }

    public Integer getFemaleBed() {
        return femaleBed;
    }

    public Integer getFemaleBedA() {
        return femaleBedA;
    }

    public Integer getFemaleBedO() {
        return femaleBedO;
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

    public Integer getMaleBed() {
        return maleBed;
    }

    public Integer getMaleBedA() {
        return maleBedA;
    }

    public Integer getMaleBedO() {
        return maleBedO;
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

    public Integer getTotalBed() {
        return totalBed;
    }

    public Integer getTotalBedA() {
        return totalBedA;
    }

    public Integer getTotalBedO() {
        return totalBedO;
    }

    public Integer getUnisexBed() {
        return unisexBed;
    }

    public Integer getUnisexBedA() {
        return unisexBedA;
    }

    public Integer getUnisexBedO() {
        return unisexBedO;
    }

    /**
     * The lowercase b follows the field name bLockFlag.
     */
    public String getbLockFlag() {
        return bLockFlag;
    }

    /**
     * Setters assign without validation, so null, empty text or negative counts are accepted as
     * given.
     */
    public void setAdmissionHelpDeskContactNo(String admissionHelpDeskContactNo) {
        this.admissionHelpDeskContactNo = admissionHelpDeskContactNo;
    }

    public void setBgClass(String bgClass) {
        this.bgClass = bgClass;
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

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setFemaleBed(Integer femaleBed) {
        this.femaleBed = femaleBed;
    }

    public void setFemaleBedA(Integer femaleBedA) {
        this.femaleBedA = femaleBedA;
    }

    public void setFemaleBedO(Integer femaleBedO) {
        this.femaleBedO = femaleBedO;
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

    public void setMaleBed(Integer maleBed) {
        this.maleBed = maleBed;
    }

    public void setMaleBedA(Integer maleBedA) {
        this.maleBedA = maleBedA;
    }

    public void setMaleBedO(Integer maleBedO) {
        this.maleBedO = maleBedO;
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

    public void setTotalBed(Integer totalBed) {
        this.totalBed = totalBed;
    }

    public void setTotalBedA(Integer totalBedA) {
        this.totalBedA = totalBedA;
    }

    public void setTotalBedO(Integer totalBedO) {
        this.totalBedO = totalBedO;
    }

    public void setUnisexBed(Integer unisexBed) {
        this.unisexBed = unisexBed;
    }

    public void setUnisexBedA(Integer unisexBedA) {
        this.unisexBedA = unisexBedA;
    }

    public void setUnisexBedO(Integer unisexBedO) {
        this.unisexBedO = unisexBedO;
    }

    /**
     * Writes the field that serializes under the key "BLock_Flag".
     */
    public void setbLockFlag(String bLockFlag) {
        this.bLockFlag = bLockFlag;
    }
}
