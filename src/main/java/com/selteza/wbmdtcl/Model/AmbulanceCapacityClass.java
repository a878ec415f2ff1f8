/*
 * Holds one ambulance category row from JSON: its code, description and quantity. Gson annotations
 * bind each field to its key, and the class exposes them through getters and setters.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmbulanceCapacityClass {

    @SerializedName("Ambulance_Category_Code")
    @Expose
    private String Ambulance_Category_Code;
    @SerializedName("Ambulance_Category_Desc")
    @Expose
    private String Ambulance_Category_Desc;
    /**
     * The JSON key must match this spelling exactly for Gson to fill the field. Integer keeps a
     * missing quantity as null rather than 0.
     */
    @SerializedName("Ambulance_Qunatity")
    @Expose
    private  Integer Ambulance_Qunatity;

    /**
     * Used by Gson, and by code that fills the fields through the setters.
     */
    public AmbulanceCapacityClass(){

    }

    /**
     * The fields are capitalized and the parameters lowercase, so the assignments need no this.
     * prefix.
     */
    public AmbulanceCapacityClass(String ambulance_Category_Code, String ambulance_Category_Desc, Integer ambulance_Qunatity) {
        Ambulance_Category_Code = ambulance_Category_Code;
        Ambulance_Category_Desc = ambulance_Category_Desc;
        Ambulance_Qunatity = ambulance_Qunatity;
    }

    public String getAmbulance_Category_Code() {
        return Ambulance_Category_Code;
    }

    public String getAmbulance_Category_Desc() {
        return Ambulance_Category_Desc;
    }

    public Integer getAmbulance_Qunatity() {
        return Ambulance_Qunatity;
    }

    /**
     * The setter parameters likewise differ from the fields only by case.
     */
    public void setAmbulance_Category_Code(String ambulance_Category_Code) {
        Ambulance_Category_Code = ambulance_Category_Code;
    }

    public void setAmbulance_Category_Desc(String ambulance_Category_Desc) {
        Ambulance_Category_Desc = ambulance_Category_Desc;
    }

    public void setAmbulance_Qunatity(Integer ambulance_Qunatity) {
        Ambulance_Qunatity = ambulance_Qunatity;
    }
}
