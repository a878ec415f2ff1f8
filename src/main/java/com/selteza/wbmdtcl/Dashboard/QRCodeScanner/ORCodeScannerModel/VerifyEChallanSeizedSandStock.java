/*
 * Holds one pass record read from a JSON response. Each field is bound to its JSON key by the Gson
 * SerializedName annotation, so the Java names can change freely but the annotation strings must
 * match the response keys exactly, including case. Both adapters in this package take a list of
 * these records and read them only through the getters, copying each value into one text view of a
 * row. Every field is a reference type, so a key missing from the JSON leaves that field null
 * rather than a default such as zero or an empty string.
 */
package com.selteza.wbmdtcl.Dashboard.QRCodeScanner.ORCodeScannerModel;

import com.google.gson.annotations.SerializedName;

public class VerifyEChallanSeizedSandStock {
    @SerializedName("Pass_date")
    private String Pass_date ;
    @SerializedName("Pass_No")
    private String Pass_No ;
    /**
     * Kept as text, not a boolean, because the adapters test it by string comparison against a
     * fixed spelling.
     */
    @SerializedName("Pass_Validity_Flag")
    private String Pass_Validity_Flag ;
    /**
     * A boxed Double so an absent quantity stays null instead of becoming 0.0. The adapters check
     * for that null and otherwise append " cft" to the number, so 120.0 is shown as "120.0 cft".
     */
    @SerializedName("Pass_Requisitioned_Quantity_Cft")
    private Double Pass_Requisitioned_Quantity_Cft ;
    @SerializedName("Vehicle_Reg_No")
    private String Vehicle_Reg_No ;
    @SerializedName("Pass_Valid_Upto")
    private String Pass_Valid_Upto ;
    /**
     * Origin district is the only field the adapters' filters search, and they call toLowerCase on
     * it. Any record that goes through a non-empty filter needs a non-null value here.
     */
    @SerializedName("Origin_Dist")
    private String Origin_Dist ;
    @SerializedName("Origin_PS")
    private String Origin_PS ;
    @SerializedName("Destination_District")
    private String Destination_District ;
    @SerializedName("Destination_PS")
    private String Destination_PS ;
    @SerializedName("Vehicle_Type_Desc")
    private String Vehicle_Type_Desc ;
    @SerializedName("Mineral_Code")
    private String Mineral_Code ;
    @SerializedName("Mineral_Name_Display")
    private String Mineral_Name_Display ;
    @SerializedName("ReturnMessage")
    private String ReturnMessage ;
    @SerializedName("ErrorException")
    private String ErrorException ;

    /**
     * Leaves every field null. Gson can use this constructor when it builds instances from JSON
     * and then sets the fields directly by reflection, so the setters play no part in parsing.
     */
    public VerifyEChallanSeizedSandStock(){

    }

    /**
     * Assigns each argument to the field of the same name. The parameters are positional and most
     * are Strings, so two swapped arguments still compile and only show up as wrong text in a row.
     */
    public VerifyEChallanSeizedSandStock(String pass_date, String pass_No, String pass_Validity_Flag, Double pass_Requisitioned_Quantity_Cft, String vehicle_Reg_No, String pass_Valid_Upto, String origin_Dist, String origin_PS, String destination_District, String destination_PS, String vehicle_Type_Desc, String mineral_Code, String mineral_Name_Display, String returnMessage, String errorException) {
        Pass_date = pass_date;
        Pass_No = pass_No;
        Pass_Validity_Flag = pass_Validity_Flag;
        Pass_Requisitioned_Quantity_Cft = pass_Requisitioned_Quantity_Cft;
        Vehicle_Reg_No = vehicle_Reg_No;
        Pass_Valid_Upto = pass_Valid_Upto;
        Origin_Dist = origin_Dist;
        Origin_PS = origin_PS;
        Destination_District = destination_District;
        Destination_PS = destination_PS;
        Vehicle_Type_Desc = vehicle_Type_Desc;
        Mineral_Code = mineral_Code;
        Mineral_Name_Display = mineral_Name_Display;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    /**
     * Plain getters with no conversion. A null field comes back as null, and the adapters' string
     * concatenation turns it into the text "null".
     */
    public String getDestination_District() {
        return Destination_District;
    }

    public String getDestination_PS() {
        return Destination_PS;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getMineral_Code() {
        return Mineral_Code;
    }

    public String getMineral_Name_Display() {
        return Mineral_Name_Display;
    }

    public String getOrigin_Dist() {
        return Origin_Dist;
    }

    public String getOrigin_PS() {
        return Origin_PS;
    }

    public String getPass_No() {
        return Pass_No;
    }

    public Double getPass_Requisitioned_Quantity_Cft() {
        return Pass_Requisitioned_Quantity_Cft;
    }

    public String getPass_Valid_Upto() {
        return Pass_Valid_Upto;
    }

    public String getPass_Validity_Flag() {
        return Pass_Validity_Flag;
    }

    public String getPass_date() {
        return Pass_date;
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
     * Setters only assign. Nothing trims or validates the value, so whatever is stored, null or
     * empty included, is what the adapters later display.
     */
    public void setDestination_District(String destination_District) {
        Destination_District = destination_District;
    }

    public void setDestination_PS(String destination_PS) {
        Destination_PS = destination_PS;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setMineral_Code(String mineral_Code) {
        Mineral_Code = mineral_Code;
    }

    public void setMineral_Name_Display(String mineral_Name_Display) {
        Mineral_Name_Display = mineral_Name_Display;
    }

    public void setOrigin_Dist(String origin_Dist) {
        Origin_Dist = origin_Dist;
    }

    public void setOrigin_PS(String origin_PS) {
        Origin_PS = origin_PS;
    }

    public void setPass_No(String pass_No) {
        Pass_No = pass_No;
    }

    public void setPass_Requisitioned_Quantity_Cft(Double pass_Requisitioned_Quantity_Cft) {
        Pass_Requisitioned_Quantity_Cft = pass_Requisitioned_Quantity_Cft;
    }

    public void setPass_Valid_Upto(String pass_Valid_Upto) {
        Pass_Valid_Upto = pass_Valid_Upto;
    }

    public void setPass_Validity_Flag(String pass_Validity_Flag) {
        Pass_Validity_Flag = pass_Validity_Flag;
    }

    public void setPass_date(String pass_date) {
        Pass_date = pass_date;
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
}
