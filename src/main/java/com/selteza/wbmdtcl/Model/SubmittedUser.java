/*
 * Holds a submitted-user code and description, read by Gson from the Submitted_User_Code and
 * Submitted_User_Desc keys, alongside the ReturnMessage and ErrorException status strings. The
 * no-argument constructor lets Gson build the object and leave any absent key null.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class SubmittedUser {

    @SerializedName("Submitted_User_Code")
    private String Submitted_User_Code;
    @SerializedName("Submitted_User_Desc")
    private String Submitted_User_Desc;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public SubmittedUser() {
    }

    /**
     * Takes code, description, return message and error in that order. Nothing is checked, so null
     * or empty values are stored unchanged and the getters return them as given.
     */
    public SubmittedUser(String submittedUserCode, String submittedUserDesc, String returnMessage, String errorException) {
        Submitted_User_Code = submittedUserCode;
        Submitted_User_Desc = submittedUserDesc;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public String getSubmitted_User_Code() {
        return Submitted_User_Code;
    }

    public String getSubmitted_User_Desc() {
        return Submitted_User_Desc;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setSubmitted_User_Code(String submitted_User_Code) {
        Submitted_User_Code = submitted_User_Code;
    }

    public void setSubmitted_User_Desc(String submitted_User_Desc) {
        Submitted_User_Desc = submitted_User_Desc;
    }
}
