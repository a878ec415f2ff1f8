/*
 * Holds a summary of generated challans read from JSON through Gson: a count for the current day,
 * a running total, two last-update strings, and the ReturnMessage and ErrorException text.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class EServices {


    /**
     * The key keeps the spelling "Total_Challan_Generated_Tody", and Gson matches it only exactly,
     * so the field and its accessors carry the same spelling.
     */
    @SerializedName("Total_Challan_Generated_Tody")
    private Integer Total_Challan_Generated_Tody;
    @SerializedName("Total_Challan_Generated_Till_Date")
    private Integer Total_Challan_Generated_Till_Date;
    /**
     * LastUpdate and LastUpdatetime stay as raw strings; nothing here parses them into dates, so
     * any formatting is up to the caller.
     */
    @SerializedName("LastUpdate")
    private String LastUpdate;
    @SerializedName("LastUpdatetime")
    private String LastUpdatetime;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public EServices() {
    }

    /**
     * Both counts are boxed Integers and come first in the argument list; a missing count stays
     * null, and unboxing it throws NullPointerException.
     */
    public EServices(Integer total_Challan_Generated_Tody, Integer total_Challan_Generated_Till_Date, String lastUpdate, String lastUpdatetime, String returnMessage, String errorException) {
        Total_Challan_Generated_Tody = total_Challan_Generated_Tody;
        Total_Challan_Generated_Till_Date = total_Challan_Generated_Till_Date;
        LastUpdate = lastUpdate;
        LastUpdatetime = lastUpdatetime;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getLastUpdate() {
        return LastUpdate;
    }

    public String getLastUpdatetime() {
        return LastUpdatetime;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public Integer getTotal_Challan_Generated_Till_Date() {
        return Total_Challan_Generated_Till_Date;
    }

    public Integer getTotal_Challan_Generated_Tody() {
        return Total_Challan_Generated_Tody;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setLastUpdate(String lastUpdate) {
        LastUpdate = lastUpdate;
    }

    public void setLastUpdatetime(String lastUpdatetime) {
        LastUpdatetime = lastUpdatetime;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setTotal_Challan_Generated_Till_Date(Integer total_Challan_Generated_Till_Date) {
        Total_Challan_Generated_Till_Date = total_Challan_Generated_Till_Date;
    }

    public void setTotal_Challan_Generated_Tody(Integer total_Challan_Generated_Tody) {
        Total_Challan_Generated_Tody = total_Challan_Generated_Tody;
    }
}
