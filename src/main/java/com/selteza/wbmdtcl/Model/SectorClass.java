/*
 * Models one grievance category entry tied to an office, with a checked flag stored as text, as
 * Gson reads it from or writes it to JSON. The four data fields carry @Expose but ReturnMessage
 * and ErrorException do not. A Gson instance built to exclude unannotated fields therefore reads
 * and writes only the four data fields and drops the status pair. A default Gson instance ignores
 * @Expose and handles all six fields.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SectorClass {

    @Expose
    @SerializedName("Office_Code")
    private String officeCode;
    @Expose
    @SerializedName("Grievance_Category_Code")
    private String grievanceCategoryCode;
    @Expose
    @SerializedName("Grievance_Category_Desc")
    private String grievanceCategoryDesc;
    /**
     * Checked is a String rather than a boolean, so whatever text the JSON holds is kept as is,
     * with no conversion or check. A setter call can also put any string here.
     */
    @Expose
    @SerializedName("Checked")
    private String checked;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public SectorClass() {
    }

    public SectorClass(String officeCode, String grievanceCategoryCode, String grievanceCategoryDesc, String checked, String returnMessage, String errorException) {
        this.officeCode = officeCode;
        this.grievanceCategoryCode = grievanceCategoryCode;
        this.grievanceCategoryDesc = grievanceCategoryDesc;
        this.checked = checked;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getChecked() {
        return checked;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getGrievanceCategoryCode() {
        return grievanceCategoryCode;
    }

    public String getGrievanceCategoryDesc() {
        return grievanceCategoryDesc;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setGrievanceCategoryCode(String grievanceCategoryCode) {
        this.grievanceCategoryCode = grievanceCategoryCode;
    }

    public void setGrievanceCategoryDesc(String grievanceCategoryDesc) {
        this.grievanceCategoryDesc = grievanceCategoryDesc;
    }

    public void setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
