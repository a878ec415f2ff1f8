/*
 * Represents one retail outlet's oxygen record as Gson decodes it from JSON: codes and names for
 * the outlet, district and block, the nodal officer's name and mobile number, a delete status,
 * four Integer counts labelled A to D, a total, and two date-like strings. Each field is bound to
 * its JSON key by @SerializedName and marked @Expose. Nothing here computes or validates anything.
 * The total is whatever the source sent, and changing one of the A–D counts through a setter
 * leaves totalOxygen unchanged. Dates stay as raw strings, so any parsing or comparison happens in
 * the caller.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OxygenCylinderClass {
    @SerializedName("Retail_Code")
    @Expose
    private String retailCode;
    @SerializedName("District_Code")
    @Expose
    private String districtCode;
    @SerializedName("District_Name")
    @Expose
    private String districtName;
    @SerializedName("Retail_Name")
    @Expose
    private String retailName;
    @SerializedName("Block_Code")
    @Expose
    private String blockCode;
    @SerializedName("Retail_Address")
    @Expose
    private String retailAddress;
    @SerializedName("Block_Name")
    @Expose
    private String blockName;
    @SerializedName("Nodal_Officer_Name")
    @Expose
    private String nodalOfficerName;
    /**
     * Retail_GSTIN is stored as a plain String with no format check.
     */
    @SerializedName("Retail_GSTIN")
    @Expose
    private String retailGSTIN;
    @SerializedName("Nodal_Officer_Mobile_No")
    @Expose
    private String nodalOfficerMobileNo;
    /**
     * deleteStatus is a String, not a boolean; callers compare its text, and it is null when the
     * key is missing.
     */
    @SerializedName("Delete_Status")
    @Expose
    private String deleteStatus;
    /**
     * The counts are boxed Integers, so any of them may be null when absent from the JSON; adding
     * them or unboxing without a null check throws NullPointerException. They are declared in the
     * order D, B, total, A, C, and the constructor takes them in that same order, so passing A to
     * D alphabetically would misplace them.
     */
    @SerializedName("Retail_D_Oxygen")
    @Expose
    private Integer retailDOxygen;
    @SerializedName("Retail_B_Oxygen")
    @Expose
    private Integer retailBOxygen;
    @SerializedName("Total_Oxygen")
    @Expose
    private Integer totalOxygen;
    @SerializedName("Retail_A_Oxygen")
    @Expose
    private Integer retailAOxygen;
    @SerializedName("Retail_C_Oxygen")
    @Expose
    private Integer retailCOxygen;
    @SerializedName("Last_Update")
    @Expose
    private String lastUpdate;
    /**
     * The key "order_date" is lower-case, unlike the others. Gson matches keys case-sensitively,
     * so it must keep exactly this spelling to be filled.
     */
    @SerializedName("order_date")
    @Expose
    private String orderDate;

    /**
     * Stores all eighteen arguments unchanged. With many adjacent Strings and five adjacent
     * Integers, a swapped argument compiles and lands in the wrong field.
     */
    public OxygenCylinderClass(String retailCode, String districtCode, String districtName, String retailName, String blockCode, String retailAddress, String blockName, String nodalOfficerName, String retailGSTIN, String nodalOfficerMobileNo, String deleteStatus, Integer retailDOxygen, Integer retailBOxygen, Integer totalOxygen, Integer retailAOxygen, Integer retailCOxygen, String lastUpdate, String orderDate) {
        this.retailCode = retailCode;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.retailName = retailName;
        this.blockCode = blockCode;
        this.retailAddress = retailAddress;
        this.blockName = blockName;
        this.nodalOfficerName = nodalOfficerName;
        this.retailGSTIN = retailGSTIN;
        this.nodalOfficerMobileNo = nodalOfficerMobileNo;
        this.deleteStatus = deleteStatus;
        this.retailDOxygen = retailDOxygen;
        this.retailBOxygen = retailBOxygen;
        this.totalOxygen = totalOxygen;
        this.retailAOxygen = retailAOxygen;
        this.retailCOxygen = retailCOxygen;
        this.lastUpdate = lastUpdate;
        this.orderDate = orderDate;
    }

    /**
     * Gson can use this empty constructor, after which every field is null until set from JSON.
     */
    public OxygenCylinderClass() {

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

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getNodalOfficerMobileNo() {
        return nodalOfficerMobileNo;
    }

    public String getNodalOfficerName() {
        return nodalOfficerName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public Integer getRetailAOxygen() {
        return retailAOxygen;
    }

    public String getRetailAddress() {
        return retailAddress;
    }

    public Integer getRetailBOxygen() {
        return retailBOxygen;
    }

    public Integer getRetailCOxygen() {
        return retailCOxygen;
    }

    public String getRetailCode() {
        return retailCode;
    }

    public Integer getRetailDOxygen() {
        return retailDOxygen;
    }

    public String getRetailGSTIN() {
        return retailGSTIN;
    }

    public String getRetailName() {
        return retailName;
    }

    /**
     * Returns the stored total, which can differ from the sum of the four count getters because
     * nothing ties them together.
     */
    public Integer getTotalOxygen() {
        return totalOxygen;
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

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setNodalOfficerMobileNo(String nodalOfficerMobileNo) {
        this.nodalOfficerMobileNo = nodalOfficerMobileNo;
    }

    public void setNodalOfficerName(String nodalOfficerName) {
        this.nodalOfficerName = nodalOfficerName;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setRetailAOxygen(Integer retailAOxygen) {
        this.retailAOxygen = retailAOxygen;
    }

    public void setRetailAddress(String retailAddress) {
        this.retailAddress = retailAddress;
    }

    public void setRetailBOxygen(Integer retailBOxygen) {
        this.retailBOxygen = retailBOxygen;
    }

    public void setRetailCOxygen(Integer retailCOxygen) {
        this.retailCOxygen = retailCOxygen;
    }

    public void setRetailCode(String retailCode) {
        this.retailCode = retailCode;
    }

    public void setRetailDOxygen(Integer retailDOxygen) {
        this.retailDOxygen = retailDOxygen;
    }

    public void setRetailGSTIN(String retailGSTIN) {
        this.retailGSTIN = retailGSTIN;
    }

    public void setRetailName(String retailName) {
        this.retailName = retailName;
    }

    public void setTotalOxygen(Integer totalOxygen) {
        this.totalOxygen = totalOxygen;
    }
}
