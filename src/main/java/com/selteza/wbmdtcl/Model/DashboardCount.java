/*
 * Holds dashboard totals read from JSON through Gson: total beds, hospital count and available
 * beds as Integer, with ReturnMessage and ErrorException text beside them.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class DashboardCount  {


    /**
     * The counts are boxed Integers, so an absent or null key leaves null, and unboxing such a
     * value into an int throws NullPointerException.
     */
    @SerializedName("Total_Bed")
    private Integer Total_Bed;
    @SerializedName("Hospital_Count")
    private Integer Hospital_Count;
    @SerializedName("Available_Bed")
    private Integer Available_Bed;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;


    @SerializedName("ErrorException")
    private String ErrorException;

    public DashboardCount() {
    }

    /**
     * Arguments go in field order; nothing here checks that Available_Bed stays at or below
     * Total_Bed.
     */
    public DashboardCount(Integer total_Bed, Integer hospital_Count, Integer available_Bed, String returnMessage,String errorException) {
        Total_Bed = total_Bed;
        Hospital_Count = hospital_Count;
        Available_Bed = available_Bed;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public Integer getAvailable_Bed() {
        return Available_Bed;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public Integer getHospital_Count() {
        return Hospital_Count;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public Integer getTotal_Bed() {
        return Total_Bed;
    }

    public void setAvailable_Bed(Integer available_Bed) {
        Available_Bed = available_Bed;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setHospital_Count(Integer hospital_Count) {
        Hospital_Count = hospital_Count;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setTotal_Bed(Integer total_Bed) {
        Total_Bed = total_Bed;
    }
}
