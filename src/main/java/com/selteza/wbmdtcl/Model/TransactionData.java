/*
 * Models one transaction record as a Gson-mapped JSON object. It combines a UID, the importing and
 * exporting states, a movement type, a permit pass number, a vehicle registration, and the digital
 * lock type, number and event. It also holds the current position, two URLs, the user id, and the
 * ReturnMessage and ErrorException strings. Every field is a plain String except the two
 * coordinates, which are primitive doubles. The constructor and every setter store exactly what
 * they receive, with no checks.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class TransactionData {

    /**
     * UID is the only field assigned through this, both in the constructor and in setUID. The
     * parameter there has the same name, so without this the assignment would set the parameter to
     * itself.
     */
    @SerializedName("UID")
    private String UID;
    @SerializedName("Importing_State")
    private String Importing_State;
    @SerializedName("Exporting_State")
    private String Exporting_State;
    @SerializedName("Movement_Type")
    private String Movement_Type;
    @SerializedName("Permit_Pass_No")
    private String Permit_Pass_No;
    @SerializedName("Vehicle_Reg_No")
    private String Vehicle_Reg_No;
    @SerializedName("Digital_Lock_Identification_Type")
    private String Digital_Lock_Identification_Type;
    @SerializedName("Digital_Lock_Identification_No")
    private String Digital_Lock_Identification_No;
    /**
     * The lock event is free text. No set of allowed values is enforced here, so any string from
     * the reply or a setter is kept.
     */
    @SerializedName("Digital_Lock_Event")
    private String Digital_Lock_Event;
    /**
     * Because the coordinates are primitive, they can never be null. When Gson reads a reply
     * without these keys they stay 0.0, so a real point at 0.0, 0.0 looks the same as a missing
     * location. Writing this object to JSON always includes both numbers.
     */
    @SerializedName("Latitude_Current_Location")
    private double Latitude_Current_Location;
    @SerializedName("Longitude_Current_Location")
    private double Longitude_Current_Location;
    @SerializedName("Vehicle_Number_Plate_And_Digital_Lock_Url")
    private String Vehicle_Number_Plate_And_Digital_Lock_Url;
    @SerializedName("Permit_Pass_Url")
    private String Permit_Pass_Url;
    @SerializedName("User_Id")
    private String User_Id;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public TransactionData() {
    }

    /**
     * Sixteen parameters in field order, fourteen of them Strings. Neighbouring Strings share a
     * type, such as importing and exporting state or lock type and lock number, so swapping them
     * compiles and is stored silently. Putting text where a coordinate belongs fails to compile,
     * but swapping latitude with longitude does not.
     */
    public TransactionData(String UID, String importing_State, String exporting_State, String movement_Type, String permit_Pass_No, String vehicle_Reg_No, String digital_Lock_Identification_Type, String digital_Lock_Identification_No, String digital_Lock_Event, double latitude_Current_Location, double longitude_Current_Location, String vehicle_Number_Plate_And_Digital_Lock_Url, String permit_Pass_Url, String user_Id, String returnMessage, String errorException) {
        this.UID = UID;
        Importing_State = importing_State;
        Exporting_State = exporting_State;
        Movement_Type = movement_Type;
        Permit_Pass_No = permit_Pass_No;
        Vehicle_Reg_No = vehicle_Reg_No;
        Digital_Lock_Identification_Type = digital_Lock_Identification_Type;
        Digital_Lock_Identification_No = digital_Lock_Identification_No;
        Digital_Lock_Event = digital_Lock_Event;
        Latitude_Current_Location = latitude_Current_Location;
        Longitude_Current_Location = longitude_Current_Location;
        Vehicle_Number_Plate_And_Digital_Lock_Url = vehicle_Number_Plate_And_Digital_Lock_Url;
        Permit_Pass_Url = permit_Pass_Url;
        User_Id = user_Id;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getDigital_Lock_Event() {
        return Digital_Lock_Event;
    }

    public String getDigital_Lock_Identification_No() {
        return Digital_Lock_Identification_No;
    }

    public String getDigital_Lock_Identification_Type() {
        return Digital_Lock_Identification_Type;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getExporting_State() {
        return Exporting_State;
    }

    public String getImporting_State() {
        return Importing_State;
    }

    /**
     * Returns the raw double, which reads 0.0 if it was never set by the constructor, the setter
     * or the JSON.
     */
    public double getLatitude_Current_Location() {
        return Latitude_Current_Location;
    }

    public double getLongitude_Current_Location() {
        return Longitude_Current_Location;
    }

    public String getMovement_Type() {
        return Movement_Type;
    }

    public String getPermit_Pass_No() {
        return Permit_Pass_No;
    }

    public String getPermit_Pass_Url() {
        return Permit_Pass_Url;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public String getUID() {
        return UID;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public String getVehicle_Number_Plate_And_Digital_Lock_Url() {
        return Vehicle_Number_Plate_And_Digital_Lock_Url;
    }

    public String getVehicle_Reg_No() {
        return Vehicle_Reg_No;
    }

    public void setDigital_Lock_Event(String digital_Lock_Event) {
        Digital_Lock_Event = digital_Lock_Event;
    }

    public void setDigital_Lock_Identification_No(String digital_Lock_Identification_No) {
        Digital_Lock_Identification_No = digital_Lock_Identification_No;
    }

    public void setDigital_Lock_Identification_Type(String digital_Lock_Identification_Type) {
        Digital_Lock_Identification_Type = digital_Lock_Identification_Type;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setExporting_State(String exporting_State) {
        Exporting_State = exporting_State;
    }

    public void setImporting_State(String importing_State) {
        Importing_State = importing_State;
    }

    public void setLatitude_Current_Location(double latitude_Current_Location) {
        Latitude_Current_Location = latitude_Current_Location;
    }

    public void setLongitude_Current_Location(double longitude_Current_Location) {
        Longitude_Current_Location = longitude_Current_Location;
    }

    public void setMovement_Type(String movement_Type) {
        Movement_Type = movement_Type;
    }

    public void setPermit_Pass_No(String permit_Pass_No) {
        Permit_Pass_No = permit_Pass_No;
    }

    public void setPermit_Pass_Url(String permit_Pass_Url) {
        Permit_Pass_Url = permit_Pass_Url;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public void setVehicle_Number_Plate_And_Digital_Lock_Url(String vehicle_Number_Plate_And_Digital_Lock_Url) {
        Vehicle_Number_Plate_And_Digital_Lock_Url = vehicle_Number_Plate_And_Digital_Lock_Url;
    }

    public void setVehicle_Reg_No(String vehicle_Reg_No) {
        Vehicle_Reg_No = vehicle_Reg_No;
    }
}
