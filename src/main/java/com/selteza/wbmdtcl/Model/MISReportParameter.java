/*
 * Holds a Mobile_No, a pair of date strings F_Date and T_Date, and a Permit_Pass_No, together with
 * ReturnMessage and ErrorException strings. Gson binds each field to the JSON key of the same
 * name.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class MISReportParameter {

    @SerializedName("Mobile_No")
    private String Mobile_No;
    /**
     * The two dates are plain text; nothing here parses them or checks that F_Date comes before
     * T_Date.
     */
    @SerializedName("F_Date")
    private String F_Date;
    @SerializedName("T_Date")
    private String T_Date;
    @SerializedName("Permit_Pass_No")
    private String Permit_Pass_No;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;


    /**
     * Gson can build instances through this constructor, and any key not present in the JSON stays
     * null.
     */
    public MISReportParameter() {

    }

    /**
     * Arguments follow field order and are assigned unchanged, so a null or empty value is stored
     * as given.
     */
    public MISReportParameter(String mobile_No, String f_Date, String t_Date, String permit_Pass_No, String returnMessage, String errorException) {
        Mobile_No = mobile_No;
        F_Date = f_Date;
        T_Date = t_Date;
        Permit_Pass_No = permit_Pass_No;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {

        return ErrorException;
    }

    public String getF_Date() {

        return F_Date;
    }

    public String getMobile_No() {

        return Mobile_No;
    }

    public String getPermit_Pass_No() {

        return Permit_Pass_No;
    }

    public String getReturnMessage() {

        return ReturnMessage;
    }

    public String getT_Date() {

        return T_Date;
    }

    public void setErrorException(String errorException) {

        ErrorException = errorException;
    }

    public void setF_Date(String f_Date) {

        F_Date = f_Date;
    }

    public void setMobile_No(String mobile_No) {

        Mobile_No = mobile_No;
    }

    public void setPermit_Pass_No(String permit_Pass_No) {

        Permit_Pass_No = permit_Pass_No;
    }

    public void setReturnMessage(String returnMessage) {

        ReturnMessage = returnMessage;
    }

    public void setT_Date(String t_Date) {

        T_Date = t_Date;
    }
}
