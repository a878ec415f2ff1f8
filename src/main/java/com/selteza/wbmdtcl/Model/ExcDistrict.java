/*
 * Holds one district code and name pair read from JSON through Gson, along with ReturnMessage and
 * ErrorException text, and exposes them through plain accessors.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class ExcDistrict {


    /**
     * Both values are Strings, so a numeric District_Code arrives as its text, and comparisons
     * with other codes must be string comparisons.
     */
    @SerializedName("District_Code")
    private String District_Code;
    @SerializedName("District_Name")
    private String District_Name;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public ExcDistrict() {
    }

    /**
     * Arguments go in field order: code, name, return message, then error text. All are Strings,
     * so swapping two still compiles.
     */
    public ExcDistrict(String district_Code, String district_Name, String returnMessage, String errorException) {
        District_Code = district_Code;
        District_Name = district_Name;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public String getDistrict_Name() {
        return District_Name;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public void setDistrict_Name(String district_Name) {
        District_Name = district_Name;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
