/*
 * Describes one checkpoint read from JSON through Gson: its district code and name, checkpoint
 * name, boxed latitude and longitude, and ReturnMessage and ErrorException text, all kept as
 * received.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class ExciseCheckpoints {



    @SerializedName("District_Code")
    private String District_Code;
    @SerializedName("District_Name")
    private String District_Name;
    @SerializedName("Checkpoint_Name")
    private String Checkpoint_Name;
    /**
     * Latitude and Longitude are boxed Doubles, so a missing coordinate stays null instead of
     * defaulting to 0.0. Code that places a checkpoint from them must handle null before unboxing.
     */
    @SerializedName("Latitude")
    private Double Latitude;

    @SerializedName("Longitude")
    private Double  Longitude;

    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public ExciseCheckpoints() {
    }

    /**
     * Parameters follow field order, with the two Doubles between checkpoint_Name and
     * returnMessage. Passing latitude and longitude in reverse compiles and silently swaps the
     * coordinates.
     */
    public ExciseCheckpoints(String district_Code, String district_Name, String checkpoint_Name, Double latitude, Double longitude, String returnMessage, String errorException) {
        District_Code = district_Code;
        District_Name = district_Name;
        Checkpoint_Name = checkpoint_Name;
        Latitude = latitude;
        Longitude = longitude;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getCheckpoint_Name() {
        return Checkpoint_Name;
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

    /**
     * Returns the stored Double unchanged, including null; nothing here checks that the value lies
     * within -90 to 90.
     */
    public Double getLatitude() {
        return Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setCheckpoint_Name(String checkpoint_Name) {
        Checkpoint_Name = checkpoint_Name;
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

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
