/*
 * Represents one beneficiary entry tied to a camp, as read from JSON by Gson. It covers the
 * location chain of district, block and GP with codes and descriptions, and camp details: id,
 * dates, venue and status. It also holds a transaction id, the beneficiary's name and mobile
 * number, and two server message fields. Dates stay as strings exactly as received, and every
 * field has a getter and a setter.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryClass {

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
    @SerializedName("GP_CODE")
    @Expose
    private String gpCode;
    @SerializedName("GP_DESC")
    @Expose
    private String gpDesc;
    /**
     * Camp_Id and Camp_Id1 are separate JSON keys, filled independently. The class keeps both and
     * does not relate them.
     */
    @SerializedName("Camp_Id")
    @Expose
    private Integer campId;
    /**
     * Dates are kept as unparsed strings in whatever format the server sends. Comparing them as
     * strings follows text order, which matches calendar order only when the format makes the two
     * coincide.
     */
    @SerializedName("Camp_Date")
    @Expose
    private String campDate;
    @SerializedName("Order_Date")
    @Expose
    private String orderDate;
    @SerializedName("Camp_Venue")
    @Expose
    private String campVenue;
    @SerializedName("Camp_Status")
    @Expose
    private String campStatus;
    /**
     * Integer, so an absent value becomes null. This class gives it no meaning.
     */
    @SerializedName("DayC")
    @Expose
    private Integer dayC;
    @SerializedName("Camp_Id1")
    @Expose
    private Integer campId1;
    @SerializedName("Camp_Transaction_Id")
    @Expose
    private String campTransactionId;
    @SerializedName("Beneficiary_Name")
    @Expose
    private String beneficiaryName;
    @SerializedName("Beneficiary_Mobile_No")
    @Expose
    private String beneficiaryMobileNo;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public BeneficiaryClass() {

    }

    /**
     * Eighteen positional arguments in field order, ending with the return message and error text.
     * Fifteen are Strings, so a misordered call still compiles.
     */
    public BeneficiaryClass(String districtCode, String districtName, String blockCode, String blockName, String gpCode, String gpDesc, Integer campId, String campDate, String orderDate, String campVenue, String campStatus, Integer dayC, Integer campId1, String campTransactionId, String beneficiaryName, String beneficiaryMobileNo, String returnMessage, String errorException) {
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.blockCode = blockCode;
        this.blockName = blockName;
        this.gpCode = gpCode;
        this.gpDesc = gpDesc;
        this.campId = campId;
        this.campDate = campDate;
        this.orderDate = orderDate;
        this.campVenue = campVenue;
        this.campStatus = campStatus;
        this.dayC = dayC;
        this.campId1 = campId1;
        this.campTransactionId = campTransactionId;
        this.beneficiaryName = beneficiaryName;
        this.beneficiaryMobileNo = beneficiaryMobileNo;
        // The capitalized fields are assigned without this. because the parameters differ from
        // them only in case.
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getBeneficiaryMobileNo() {
        return beneficiaryMobileNo;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getCampDate() {
        return campDate;
    }

    public Integer getCampId() {
        return campId;
    }

    public Integer getCampId1() {
        return campId1;
    }

    public String getCampStatus() {
        return campStatus;
    }

    public String getCampTransactionId() {
        return campTransactionId;
    }

    public String getCampVenue() {
        return campVenue;
    }

    public Integer getDayC() {
        return dayC;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    /**
     * Returns the server's error text as a plain string, or null when the JSON had no
     * ErrorException key.
     */
    public String getErrorException() {
        return ErrorException;
    }

    public String getGpCode() {
        return gpCode;
    }

    public String getGpDesc() {
        return gpDesc;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    /**
     * Setters store values unchecked. Gson writes the current field values, so changes made here
     * appear when the object is serialized.
     */
    public void setBeneficiaryMobileNo(String beneficiaryMobileNo) {
        this.beneficiaryMobileNo = beneficiaryMobileNo;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setCampDate(String campDate) {
        this.campDate = campDate;
    }

    public void setCampId(Integer campId) {
        this.campId = campId;
    }

    public void setCampId1(Integer campId1) {
        this.campId1 = campId1;
    }

    public void setCampStatus(String campStatus) {
        this.campStatus = campStatus;
    }

    public void setCampTransactionId(String campTransactionId) {
        this.campTransactionId = campTransactionId;
    }

    public void setCampVenue(String campVenue) {
        this.campVenue = campVenue;
    }

    public void setDayC(Integer dayC) {
        this.dayC = dayC;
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

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public void setGpDesc(String gpDesc) {
        this.gpDesc = gpDesc;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
