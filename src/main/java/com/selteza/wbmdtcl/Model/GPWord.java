/*
 * Holds one code and description pair, keyed GP_CODE and GP_DESC in JSON, read through Gson
 * together with ReturnMessage and ErrorException text.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class GPWord {


    @SerializedName("GP_CODE")
    private String GP_CODE;
    @SerializedName("GP_DESC")
    private String GP_DESC;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public GPWord() {
    }

    /**
     * GP_CODE and GP_DESC need this. because their parameters share their names exactly, while
     * ReturnMessage and ErrorException differ from their parameters by case.
     */
    public GPWord(String GP_CODE, String GP_DESC, String returnMessage, String errorException) {
        this.GP_CODE = GP_CODE;
        this.GP_DESC = GP_DESC;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {
        return ErrorException;
    }

    /**
     * Returns the String as stored, so a code missing from the JSON comes back null.
     */
    public String getGP_CODE() {
        return GP_CODE;
    }

    public String getGP_DESC() {
        return GP_DESC;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setGP_CODE(String GP_CODE) {
        this.GP_CODE = GP_CODE;
    }

    public void setGP_DESC(String GP_DESC) {
        this.GP_DESC = GP_DESC;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
