/*
 * Carries only the ReturnMessage and ErrorException pair, so Gson can read a JSON reply for its
 * status text alone. Any other keys in the reply are ignored, and either field stays null when its
 * key is absent.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class ServerErrorResponse {
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public ServerErrorResponse() {
    }

    public ServerErrorResponse(String returnMessage, String errorException) {
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
