/*
 * Holds one PS code and description pair as decoded by Gson, together with the ReturnMessage and
 * ErrorException strings that arrive in the same JSON object. It only stores values. Its fields
 * lack @Expose, so they are read only by a Gson that does not filter on it.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class PSClass {

    @SerializedName("PS_Code")
    private String PS_Code;
    @SerializedName("PS_Desc")
    private String PS_Desc;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public PSClass() {
    }

    /**
     * Assigns the four arguments unchanged. The parameter PS_Code has the same name as its field,
     * so it needs this to reach the field.
     */
    public PSClass(String PS_Code, String PS_Desc, String returnMessage, String errorException) {
        this.PS_Code = PS_Code;
        this.PS_Desc = PS_Desc;
        this.ReturnMessage = returnMessage;
        this.ErrorException = errorException;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getPS_Code() {
        return PS_Code;
    }

    public String getPS_Desc() {
        return PS_Desc;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setPS_Code(String PS_Code) {
        this.PS_Code = PS_Code;
    }

    public void setPS_Desc(String PS_Desc) {
        this.PS_Desc = PS_Desc;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
