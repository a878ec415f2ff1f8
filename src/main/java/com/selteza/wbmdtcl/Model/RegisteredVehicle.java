/*
 * Holds one row of a JSON reply that Gson maps through the @SerializedName keys. The row pairs a
 * vehicle-type image value and a description with a count kept as text, plus the ReturnMessage and
 * ErrorException strings. Gson builds the object through the no-argument constructor, so any key
 * missing from the JSON leaves its field null.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class RegisteredVehicle {

    @SerializedName("img_vehicle_type")
    private String img_vehicle_type;
    @SerializedName("Vehicle_Type_Desc")
    private String Vehicle_Type_Desc;
    @SerializedName("cnt")
    private String cnt;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public RegisteredVehicle() {
    }

    /**
     * Parameters run image, description, count, return message, error. The count stays a String,
     * so a value such as "12" must be parsed by the caller before any arithmetic, and nothing here
     * checks that it is numeric.
     */
    public RegisteredVehicle(String img_vehicle_type,String VehicleTypeDesc, String cnt,String returnMessage, String errorException) {
        this.img_vehicle_type = img_vehicle_type;
        Vehicle_Type_Desc = VehicleTypeDesc;
        this.cnt = cnt;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getCnt() {
        return cnt;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getImg_vehicle_type() {
        return img_vehicle_type;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

   public String getVehicle_Type_Desc() {
        return Vehicle_Type_Desc;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setImg_vehicle_type(String img_vehicle_type) {
        this.img_vehicle_type = img_vehicle_type;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }


    public void setVehicle_Type_Desc(String Vehicle_Type_Desc) {
        this.Vehicle_Type_Desc = Vehicle_Type_Desc;
    }
}
