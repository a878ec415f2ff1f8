/*
 * Holds one row of an MIS report as parsed by Gson. The row has importing and exporting state
 * codes with their descriptions, a movement type, permit pass and vehicle registration numbers, a
 * digital lock identification and event, the current coordinates, and two URLs. It also holds a
 * mobile number, an operation date and the user's designation, location and name. Two more
 * strings, ReturnMessage and ErrorException, sit alongside the row data in the same object. The
 * class only stores values, and every accessor passes data through unchanged.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class MISReport {

    /**
     * Each state is held twice, as a code field and a _Desc field, and the same is true for the
     * exporting side. They are separate keys, and nothing here checks that a code and its
     * description agree.
     */
    @SerializedName("Importing_State_Desc")
    private String Importing_State_Desc;

    @SerializedName("Importing_State")
    private String Importing_State;

    @SerializedName("Exporting_State_Desc")
    private String Exporting_State_Desc;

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

    @SerializedName("Digital_Lock_Event")
    private String Digital_Lock_Event;

    /**
     * This is a primitive double, so when the JSON lacks this key it keeps the default 0.0. A
     * missing coordinate therefore reads the same as a real zero, and the same holds for the
     * longitude below.
     */
    @SerializedName("Latitude_Current_Location")
    private double Latitude_Current_Location;

    @SerializedName("Longitude_Current_Location")
    private double Longitude_Current_Location;

    /**
     * Both URLs are stored as plain text; nothing here checks that they are well formed.
     */
    @SerializedName("Vehicle_Number_Plate_And_Digital_Lock_Url")
    private String Vehicle_Number_Plate_And_Digital_Lock_Url;

    @SerializedName("Permit_Pass_Url")
    private String Permit_Pass_Url;

    @SerializedName("Mobile_No")
    private String Mobile_No;

    /**
     * Opr_Date is kept as raw text in whatever format the JSON carries; no date parsing happens
     * here.
     */
    @SerializedName("Opr_Date")
    private String Opr_Date;

    @SerializedName("User_Designation")
    private String User_Designation;

    @SerializedName("User_Location")
    private String User_Location;

    @SerializedName("User_Name")
    private String User_Name;

    /**
     * ReturnMessage and ErrorException are separate keys next to the row fields. This class never
     * sets or reads them itself, so whether they hold anything depends only on the JSON received
     * or on a caller's setters.
     */
    @SerializedName("ReturnMessage")
    private String ReturnMessage;

    @SerializedName("ErrorException")
    private String ErrorException;

    /**
     * Gson can create instances through this empty constructor. String fields missing from the
     * JSON then stay null and the two coordinates stay 0.0.
     */
    public MISReport() {

    }

    /**
     * Takes all twenty-one values positionally, in field order, and assigns them directly. The
     * parameters start with a lower-case letter while the fields start upper-case, so the
     * assignments need no this prefix. Swapping two adjacent String arguments still compiles but
     * stores the values in the wrong fields.
     */
    public MISReport(String importing_State_Desc, String importing_State, String exporting_State_Desc, String exporting_State, String movement_Type, String permit_Pass_No, String vehicle_Reg_No, String digital_Lock_Identification_Type, String digital_Lock_Identification_No, String digital_Lock_Event, double latitude_Current_Location, double longitude_Current_Location, String vehicle_Number_Plate_And_Digital_Lock_Url, String permit_Pass_Url, String mobile_No, String opr_Date, String user_Designation, String user_Location, String user_Name, String returnMessage, String errorException) {

        Importing_State_Desc = importing_State_Desc;
        Importing_State = importing_State;
        Exporting_State_Desc = exporting_State_Desc;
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
        Mobile_No = mobile_No;
        Opr_Date = opr_Date;
        User_Designation = user_Designation;
        User_Location = user_Location;
        User_Name = user_Name;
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

    public String getExporting_State_Desc() {

        return Exporting_State_Desc;
    }

    public String getImporting_State() {

        return Importing_State;
    }

    public String getImporting_State_Desc() {

        return Importing_State_Desc;
    }

    /**
     * Returns 0.0, never null, when no latitude was given, because the field is a primitive.
     */
    public double getLatitude_Current_Location() {

        return Latitude_Current_Location;
    }

    public double getLongitude_Current_Location() {

        return Longitude_Current_Location;
    }

    public String getMobile_No() {

        return Mobile_No;
    }

    public String getMovement_Type() {

        return Movement_Type;
    }

    public String getOpr_Date() {

        return Opr_Date;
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

    public String getUser_Designation() {

        return User_Designation;
    }

    public String getUser_Location() {

        return User_Location;
    }

    public String getUser_Name() {

        return User_Name;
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

    public void setExporting_State_Desc(String exporting_State_Desc) {

        Exporting_State_Desc = exporting_State_Desc;
    }

    public void setImporting_State(String importing_State) {

        Importing_State = importing_State;
    }

    public void setImporting_State_Desc(String importing_State_Desc) {

        Importing_State_Desc = importing_State_Desc;
    }

    /**
     * Coordinates are assigned as given with no range check, so any double, including NaN, is
     * stored unchanged.
     */
    public void setLatitude_Current_Location(double latitude_Current_Location) {

        Latitude_Current_Location = latitude_Current_Location;
    }

    public void setLongitude_Current_Location(double longitude_Current_Location) {

        Longitude_Current_Location = longitude_Current_Location;
    }

    public void setMobile_No(String mobile_No) {

        Mobile_No = mobile_No;
    }

    public void setMovement_Type(String movement_Type) {

        Movement_Type = movement_Type;
    }

    public void setOpr_Date(String opr_Date) {

        Opr_Date = opr_Date;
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

    public void setUser_Designation(String user_Designation) {

        User_Designation = user_Designation;
    }

    public void setUser_Location(String user_Location) {

        User_Location = user_Location;
    }

    public void setUser_Name(String user_Name) {

        User_Name = user_Name;
    }

    public void setVehicle_Number_Plate_And_Digital_Lock_Url(String vehicle_Number_Plate_And_Digital_Lock_Url) {

        Vehicle_Number_Plate_And_Digital_Lock_Url = vehicle_Number_Plate_And_Digital_Lock_Url;
    }

    public void setVehicle_Reg_No(String vehicle_Reg_No) {

        Vehicle_Reg_No = vehicle_Reg_No;
    }
}
