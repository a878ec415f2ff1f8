/*
 * Represents one state code and description pair from a JSON reply, plus the ReturnMessage and
 * ErrorException strings. Gson maps each field through a @SerializedName key that matches the
 * field name.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class State {

    @SerializedName("State_Code")
    private String State_Code;
    @SerializedName("State_Desc")
    private String State_Desc;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public State() {
    }

    /**
     * Arguments are code, description, return message and error, in that order. All four are
     * Strings, so swapping code and description still compiles and goes unnoticed.
     */
    public State(String stateCode, String stateDesc,String returnMessage, String errorException) {
        State_Code = stateCode;
        State_Desc = stateDesc;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public String getState_Code() {
        return State_Code;
    }

    public String getState_Desc() {
        return State_Desc;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setState_Code(String state_Code) {
        State_Code = state_Code;
    }

    public void setState_Desc(String state_Desc) {
        State_Desc = state_Desc;
    }
}
