/*
 * Represents one vehicle inspection entry read from JSON through Gson. It holds the registration
 * number, vehicle type, a boxed latitude and longitude, the location address, the eChallan number,
 * the mineral type code, the checking officer's mobile number, and the ReturnMessage and
 * ErrorException text. Values are stored as received; the constructors, getters and setters only
 * copy them.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class EnforcementFoundOkay {

    @SerializedName("Vehicle_Reg_No")
    private String  Vehicle_Reg_No;
    @SerializedName("Vehicle_Type_Desc")
    private String Vehicle_Type_Desc;
    /**
     * Lat and Long are boxed Doubles, so an absent key leaves null rather than 0.0, and callers
     * must check before unboxing.
     */
    @SerializedName("Lat")
    private Double Lat;
    /**
     * Inside this class, an expression using the simple name Long refers to this field, not
     * java.lang.Long, so static calls on that wrapper type must use its qualified name.
     */
    @SerializedName("Long")
    private Double Long;
    @SerializedName("Location_Address")
    private String Location_Address;
    @SerializedName("eChallan_No")
    private String eChallan_No;
    @SerializedName("Mineral_Type_Code")
    private String Mineral_Type_Code;
    @SerializedName("Checking_Officer_Mobile_No")
    private String Checking_Officer_Mobile_No;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public EnforcementFoundOkay() {
    }

    /**
     * The longitude parameter is named aLong. eChallan_No needs this. because its parameter has
     * the same name, while the other parameters differ from their fields in case.
     */
    public EnforcementFoundOkay(String vehicle_Reg_No, String vehicle_Type_Desc, Double lat, Double aLong, String location_Address, String eChallan_No, String mineral_Type_Code, String checking_Officer_Mobile_No, String returnMessage, String errorException) {
        Vehicle_Reg_No = vehicle_Reg_No;
        Vehicle_Type_Desc = vehicle_Type_Desc;
        Lat = lat;
        Long = aLong;
        Location_Address = location_Address;
        this.eChallan_No = eChallan_No;
        Mineral_Type_Code = mineral_Type_Code;
        Checking_Officer_Mobile_No = checking_Officer_Mobile_No;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getChecking_Officer_Mobile_No() {
        return Checking_Officer_Mobile_No;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public Double getLat() {
        return Lat;
    }

    public String getLocation_Address() {
        return Location_Address;
    }

    public Double getLong() {
        return Long;
    }

    public String getMineral_Type_Code() {
        return Mineral_Type_Code;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public String getVehicle_Reg_No() {
        return Vehicle_Reg_No;
    }

    public String getVehicle_Type_Desc() {
        return Vehicle_Type_Desc;
    }

    /**
     * The accessor pair keeps the lower-case e of eChallan_No after get and set; Gson reads the
     * field itself, so these names do not affect parsing.
     */
    public String geteChallan_No() {
        return eChallan_No;
    }

    public void setChecking_Officer_Mobile_No(String checking_Officer_Mobile_No) {
        Checking_Officer_Mobile_No = checking_Officer_Mobile_No;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setLat(Double lat) {
        Lat = lat;
    }

    public void setLocation_Address(String location_Address) {
        Location_Address = location_Address;
    }

    public void setLong(Double aLong) {
        Long = aLong;
    }

    public void setMineral_Type_Code(String mineral_Type_Code) {
        Mineral_Type_Code = mineral_Type_Code;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setVehicle_Reg_No(String vehicle_Reg_No) {
        Vehicle_Reg_No = vehicle_Reg_No;
    }

    public void setVehicle_Type_Desc(String vehicle_Type_Desc) {
        Vehicle_Type_Desc = vehicle_Type_Desc;
    }

    public void seteChallan_No(String eChallan_No) {
        this.eChallan_No = eChallan_No;
    }
}
