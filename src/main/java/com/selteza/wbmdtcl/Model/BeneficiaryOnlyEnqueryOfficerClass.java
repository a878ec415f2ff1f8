/*
 * Holds one record of beneficiary, bank, co-applicant, location and camp fields, read from and
 * written to JSON by Gson. Each private field is bound to one JSON key through @SerializedName, so
 * parsing fills the fields by reflection and serializing writes them back under the same keys.
 * Code can also build a record through the all-fields constructor, or through the no-argument one
 * plus setters, and then read it through the getters. The object keeps no state beyond its fields
 * and needs no order of calls. Any key absent from the JSON leaves its field null.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryOnlyEnqueryOfficerClass {

    @SerializedName("Camp_Id")
    @Expose
    private Integer campId;
    /**
     * campId and tokenSlNo are boxed Integer, so a missing key or a JSON null leaves them null.
     * Unboxing such a value, as in int n = getTokenSlNo(), throws NullPointerException.
     */
    @SerializedName("Token_Sl_No")
    @Expose
    private Integer tokenSlNo;
    @SerializedName("Camp_Transaction_Id")
    @Expose
    private String campTransactionId;
    @SerializedName("Beneficiary_Mobile_No")
    @Expose
    private String beneficiaryMobileNo;
    @SerializedName("Beneficiary_Name")
    @Expose
    private String beneficiaryName;
    @SerializedName("Beneficiary_Id_Document_Type")
    @Expose
    private String beneficiaryIdDocumentType;
    @SerializedName("Beneficiary_Id_No")
    @Expose
    private String beneficiaryIdNo;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Entered_By")
    @Expose
    private String enteredBy;
    /**
     * enteredOn, like campDate and orderDate further down, is kept as the raw JSON string with no
     * date parsing. Any ordering or comparison on it is plain text comparison.
     */
    @SerializedName("Entered_On")
    @Expose
    private String enteredOn;
    @SerializedName("Exit_FeedBack")
    @Expose
    private String exitFeedBack;
    @SerializedName("Beneficiary_Response_Flag")
    @Expose
    private String beneficiaryResponseFlag;
    @SerializedName("Camp_Transaction_Status")
    @Expose
    private String campTransactionStatus;
    @SerializedName("Earlier_Visit_Flag")
    @Expose
    private String earlierVisitFlag;
    @SerializedName("Bank_Name")
    @Expose
    private String bankName;
    /**
     * This key ends in a lowercase "name", while the co-applicant key further down is
     * Branch_Name_Co_Applicant with a capital N. Gson matches keys case-sensitively, so each
     * annotation string must stay exactly as the JSON spells it, whatever the Java field is
     * called.
     */
    @SerializedName("Branch_name")
    @Expose
    private String branchName;
    @SerializedName("IFSC_CODE")
    @Expose
    private String ifscCode;
    @SerializedName("Bank_Account_no")
    @Expose
    private String bankAccountNo;
    /**
     * The keys switch to lowercase snake case from here through team_id, then return to
     * capitalised words at Beneficiary_Id_Document_Type_Desc. Renaming a Java field changes
     * nothing on the wire as long as its annotation string is left as it is.
     */
    @SerializedName("applicant_gender")
    @Expose
    private String applicantGender;
    @SerializedName("co_applicant_name")
    @Expose
    private String coApplicantName;
    @SerializedName("relation_with_applicant")
    @Expose
    private String relationWithApplicant;
    @SerializedName("co_applicant_gender")
    @Expose
    private String coApplicantGender;
    @SerializedName("mobile_no_alternate")
    @Expose
    private String mobileNoAlternate;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("full_address")
    @Expose
    private String fullAddress;
    /**
     * If the JSON value here is not a whole number that fits in an int, Gson throws
     * JsonSyntaxException and the whole parse fails, not just this field.
     */
    @SerializedName("Registration_step_no")
    @Expose
    private Integer registrationStepNo;
    @SerializedName("access_permission")
    @Expose
    private String accessPermission;
    @SerializedName("team_id")
    @Expose
    private String teamId;
    @SerializedName("Beneficiary_Id_Document_Type_Desc")
    @Expose
    private String beneficiaryIdDocumentTypeDesc;
    @SerializedName("Bank_Name_Co_Applicant")
    @Expose
    private String bankNameCoApplicant;
    @SerializedName("Branch_Name_Co_Applicant")
    @Expose
    private String branchNameCoApplicant;
    /**
     * The field name starts with a lowercase i, and its accessors are spelled
     * getiFSCCODECoApplicant and setiFSCCODECoApplicant. Callers must use those exact spellings.
     */
    @SerializedName("IFSC_CODE_Co_Applicant")
    @Expose
    private String iFSCCODECoApplicant;
    @SerializedName("Bank_Account_No_Co_Applicant")
    @Expose
    private String bankAccountNoCoApplicant;
    /**
     * Beneficiary_Id_Document_Type, Beneficiary_Id_Document_Type_Desc and
     * Beneficiary_Id_Document_Type1 are three independent fields. None is derived from another, so
     * setting one leaves the other two untouched.
     */
    @SerializedName("Beneficiary_Id_Document_Type1")
    @Expose
    private String beneficiaryIdDocumentType1;



    /**
     * The three entry flags are free-form Strings. Nothing in this class limits their values, so
     * any check on them happens wherever they are read.
     */
    @SerializedName("Back_Office_Entry_Flag")
    @Expose
    private String backOfficeEntryFlag;
    @SerializedName("Enquiry_Report_Entry_Flag")
    @Expose
    private String enquiryReportEntryFlag;
    @SerializedName("Recommended_Report_Entry_Flag")
    @Expose
    private String recommendedReportEntryFlag;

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
     * dayC is a boxed Integer like campId: it is null when the key is missing or null, and
     * unboxing it then throws NullPointerException.
     */
    @SerializedName("DayC")
    @Expose
    private Integer dayC;

    /**
     * Leaves every field null. Gson uses a no-argument constructor when one exists to create the
     * instance before it assigns fields from the JSON.
     */
    public BeneficiaryOnlyEnqueryOfficerClass() {
    }

    /**
     * All 48 parameters are positional and follow the field declaration order, with Integer only
     * at positions 1, 2, 26 and 48. Because the other 44 are Strings, swapping two of them still
     * compiles and silently stores each value in the wrong field. Values are stored as given,
     * nulls included. For example, building a record with only campId and dayC means passing
     * campId first, dayC last and null in the 46 places between.
     */
    public BeneficiaryOnlyEnqueryOfficerClass(Integer campId, Integer tokenSlNo, String campTransactionId, String beneficiaryMobileNo, String beneficiaryName, String beneficiaryIdDocumentType, String beneficiaryIdNo, String remarks, String enteredBy, String enteredOn, String exitFeedBack, String beneficiaryResponseFlag, String campTransactionStatus, String earlierVisitFlag, String bankName, String branchName, String ifscCode, String bankAccountNo, String applicantGender, String coApplicantName, String relationWithApplicant, String coApplicantGender, String mobileNoAlternate, String category, String fullAddress, Integer registrationStepNo, String accessPermission, String teamId, String beneficiaryIdDocumentTypeDesc, String bankNameCoApplicant, String branchNameCoApplicant, String iFSCCODECoApplicant, String bankAccountNoCoApplicant, String beneficiaryIdDocumentType1, String backOfficeEntryFlag, String enquiryReportEntryFlag, String recommendedReportEntryFlag, String districtCode, String districtName, String blockCode, String blockName, String gpCode, String gpDesc, String campDate, String orderDate, String campVenue, String campStatus,Integer dayC) {
        this.campId = campId;
        this.tokenSlNo = tokenSlNo;
        this.campTransactionId = campTransactionId;
        this.beneficiaryMobileNo = beneficiaryMobileNo;
        this.beneficiaryName = beneficiaryName;
        this.beneficiaryIdDocumentType = beneficiaryIdDocumentType;
        this.beneficiaryIdNo = beneficiaryIdNo;
        this.remarks = remarks;
        this.enteredBy = enteredBy;
        this.enteredOn = enteredOn;
        this.exitFeedBack = exitFeedBack;
        this.beneficiaryResponseFlag = beneficiaryResponseFlag;
        this.campTransactionStatus = campTransactionStatus;
        this.earlierVisitFlag = earlierVisitFlag;
        this.bankName = bankName;
        this.branchName = branchName;
        this.ifscCode = ifscCode;
        this.bankAccountNo = bankAccountNo;
        this.applicantGender = applicantGender;
        this.coApplicantName = coApplicantName;
        this.relationWithApplicant = relationWithApplicant;
        this.coApplicantGender = coApplicantGender;
        this.mobileNoAlternate = mobileNoAlternate;
        this.category = category;
        this.fullAddress = fullAddress;
        this.registrationStepNo = registrationStepNo;
        this.accessPermission = accessPermission;
        this.teamId = teamId;
        this.beneficiaryIdDocumentTypeDesc = beneficiaryIdDocumentTypeDesc;
        this.bankNameCoApplicant = bankNameCoApplicant;
        this.branchNameCoApplicant = branchNameCoApplicant;
        this.iFSCCODECoApplicant = iFSCCODECoApplicant;
        this.bankAccountNoCoApplicant = bankAccountNoCoApplicant;
        this.beneficiaryIdDocumentType1 = beneficiaryIdDocumentType1;
        this.backOfficeEntryFlag = backOfficeEntryFlag;
        this.enquiryReportEntryFlag = enquiryReportEntryFlag;
        this.recommendedReportEntryFlag = recommendedReportEntryFlag;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.blockCode = blockCode;
        this.blockName = blockName;
        this.gpCode = gpCode;
        this.gpDesc = gpDesc;
        this.campDate = campDate;
        this.orderDate = orderDate;
        this.campVenue = campVenue;
        this.campStatus = campStatus;
        this.dayC = dayC;
    }

    /**
     * The getters are ordered alphabetically rather than in field order. Each returns the stored
     * reference unchanged, so a field never set or never present in the JSON comes back null.
     */
    public String getAccessPermission() {
        return accessPermission;
    }

    public String getApplicantGender() {
        return applicantGender;
    }

    public String getBackOfficeEntryFlag() {
        return backOfficeEntryFlag;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankAccountNoCoApplicant() {
        return bankAccountNoCoApplicant;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNameCoApplicant() {
        return bankNameCoApplicant;
    }

    public String getBeneficiaryIdDocumentType() {
        return beneficiaryIdDocumentType;
    }

    public String getBeneficiaryIdDocumentType1() {
        return beneficiaryIdDocumentType1;
    }

    public String getBeneficiaryIdDocumentTypeDesc() {
        return beneficiaryIdDocumentTypeDesc;
    }

    public String getBeneficiaryIdNo() {
        return beneficiaryIdNo;
    }

    public String getBeneficiaryMobileNo() {
        return beneficiaryMobileNo;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getBeneficiaryResponseFlag() {
        return beneficiaryResponseFlag;
    }

    public String getBlockCode() {
        return blockCode;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchNameCoApplicant() {
        return branchNameCoApplicant;
    }

    public String getCampDate() {
        return campDate;
    }

    public Integer getCampId() {
        return campId;
    }

    public String getCampStatus() {
        return campStatus;
    }

    public String getCampTransactionId() {
        return campTransactionId;
    }

    public String getCampTransactionStatus() {
        return campTransactionStatus;
    }

    public String getCampVenue() {
        return campVenue;
    }

    public String getCategory() {
        return category;
    }

    public String getCoApplicantGender() {
        return coApplicantGender;
    }

    public String getCoApplicantName() {
        return coApplicantName;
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

    public String getEarlierVisitFlag() {
        return earlierVisitFlag;
    }

    public String getEnquiryReportEntryFlag() {
        return enquiryReportEntryFlag;
    }

    public String getEnteredBy() {
        return enteredBy;
    }

    public String getEnteredOn() {
        return enteredOn;
    }

    public String getExitFeedBack() {
        return exitFeedBack;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getGpCode() {
        return gpCode;
    }

    public String getGpDesc() {
        return gpDesc;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getMobileNoAlternate() {
        return mobileNoAlternate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getRecommendedReportEntryFlag() {
        return recommendedReportEntryFlag;
    }

    public Integer getRegistrationStepNo() {
        return registrationStepNo;
    }

    public String getRelationWithApplicant() {
        return relationWithApplicant;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTeamId() {
        return teamId;
    }

    public Integer getTokenSlNo() {
        return tokenSlNo;
    }

    /**
     * The getter name keeps the field's lowercase i right after "get", which is why it sorts last
     * among the getters.
     */
    public String getiFSCCODECoApplicant() {
        return iFSCCODECoApplicant;
    }

    /**
     * Every setter overwrites its field with no validation, so the last write wins. Nothing is
     * synchronized, so an instance shared between threads needs locking by its callers.
     */
    public void setAccessPermission(String accessPermission) {
        this.accessPermission = accessPermission;
    }

    public void setApplicantGender(String applicantGender) {
        this.applicantGender = applicantGender;
    }

    public void setBackOfficeEntryFlag(String backOfficeEntryFlag) {
        this.backOfficeEntryFlag = backOfficeEntryFlag;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankAccountNoCoApplicant(String bankAccountNoCoApplicant) {
        this.bankAccountNoCoApplicant = bankAccountNoCoApplicant;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNameCoApplicant(String bankNameCoApplicant) {
        this.bankNameCoApplicant = bankNameCoApplicant;
    }

    public void setBeneficiaryIdDocumentType(String beneficiaryIdDocumentType) {
        this.beneficiaryIdDocumentType = beneficiaryIdDocumentType;
    }

    public void setBeneficiaryIdDocumentType1(String beneficiaryIdDocumentType1) {
        this.beneficiaryIdDocumentType1 = beneficiaryIdDocumentType1;
    }

    public void setBeneficiaryIdDocumentTypeDesc(String beneficiaryIdDocumentTypeDesc) {
        this.beneficiaryIdDocumentTypeDesc = beneficiaryIdDocumentTypeDesc;
    }

    public void setBeneficiaryIdNo(String beneficiaryIdNo) {
        this.beneficiaryIdNo = beneficiaryIdNo;
    }

    public void setBeneficiaryMobileNo(String beneficiaryMobileNo) {
        this.beneficiaryMobileNo = beneficiaryMobileNo;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setBeneficiaryResponseFlag(String beneficiaryResponseFlag) {
        this.beneficiaryResponseFlag = beneficiaryResponseFlag;
    }

    public void setBlockCode(String blockCode) {
        this.blockCode = blockCode;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchNameCoApplicant(String branchNameCoApplicant) {
        this.branchNameCoApplicant = branchNameCoApplicant;
    }

    public void setCampDate(String campDate) {
        this.campDate = campDate;
    }

    public void setCampId(Integer campId) {
        this.campId = campId;
    }

    public void setCampStatus(String campStatus) {
        this.campStatus = campStatus;
    }

    public void setCampTransactionId(String campTransactionId) {
        this.campTransactionId = campTransactionId;
    }

    public void setCampTransactionStatus(String campTransactionStatus) {
        this.campTransactionStatus = campTransactionStatus;
    }

    public void setCampVenue(String campVenue) {
        this.campVenue = campVenue;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCoApplicantGender(String coApplicantGender) {
        this.coApplicantGender = coApplicantGender;
    }

    public void setCoApplicantName(String coApplicantName) {
        this.coApplicantName = coApplicantName;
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

    public void setEarlierVisitFlag(String earlierVisitFlag) {
        this.earlierVisitFlag = earlierVisitFlag;
    }

    public void setEnquiryReportEntryFlag(String enquiryReportEntryFlag) {
        this.enquiryReportEntryFlag = enquiryReportEntryFlag;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    public void setEnteredOn(String enteredOn) {
        this.enteredOn = enteredOn;
    }

    public void setExitFeedBack(String exitFeedBack) {
        this.exitFeedBack = exitFeedBack;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public void setGpDesc(String gpDesc) {
        this.gpDesc = gpDesc;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setMobileNoAlternate(String mobileNoAlternate) {
        this.mobileNoAlternate = mobileNoAlternate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setRecommendedReportEntryFlag(String recommendedReportEntryFlag) {
        this.recommendedReportEntryFlag = recommendedReportEntryFlag;
    }

    public void setRegistrationStepNo(Integer registrationStepNo) {
        this.registrationStepNo = registrationStepNo;
    }

    public void setRelationWithApplicant(String relationWithApplicant) {
        this.relationWithApplicant = relationWithApplicant;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTokenSlNo(Integer tokenSlNo) {
        this.tokenSlNo = tokenSlNo;
    }

    /**
     * This setter mirrors the getter's spelling, with a lowercase i after "set".
     */
    public void setiFSCCODECoApplicant(String iFSCCODECoApplicant) {
        this.iFSCCODECoApplicant = iFSCCODECoApplicant;
    }
}
