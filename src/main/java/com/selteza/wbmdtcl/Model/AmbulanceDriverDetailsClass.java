/*
 * Carries one driver record from JSON as strings mapped by Gson: the organization code it belongs
 * to, a serial number, the driver's name and a mobile number.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmbulanceDriverDetailsClass {

    @SerializedName("Organization_Code")
    @Expose
    private String Organization_Code;
    /**
     * A String, unlike the Integer serial numbers in the admission models. A JSON string such as
     * "07" keeps its leading zero, and Gson also accepts a JSON number here and stores its text.
     */
    @SerializedName("Sl_No")
    @Expose
    private String Sl_No;
    @SerializedName("Driver_Name")
    @Expose
    private String Driver_Name;
    /**
     * Stored as text with no format check, so the value is returned exactly as the server sent it.
     */
    @SerializedName("Driver_Mobile_No")
    @Expose
    private String Driver_Mobile_No;

    /**
     * A no-argument constructor for Gson and for filling the fields through the setters.
     */
    public AmbulanceDriverDetailsClass() {

    }

    /**
     * Four String arguments in field order; swapped arguments still compile.
     */
    public AmbulanceDriverDetailsClass(String organization_Code, String sl_No, String driver_Name, String driver_Mobile_No) {
        Organization_Code = organization_Code;
        Sl_No = sl_No;
        Driver_Name = driver_Name;
        Driver_Mobile_No = driver_Mobile_No;
    }

    public String getDriver_Mobile_No() {
        return Driver_Mobile_No;
    }

    public String getDriver_Name() {
        return Driver_Name;
    }

    public String getOrganization_Code() {
        return Organization_Code;
    }

    public String getSl_No() {
        return Sl_No;
    }

    public void setDriver_Mobile_No(String driver_Mobile_No) {
        Driver_Mobile_No = driver_Mobile_No;
    }

    public void setDriver_Name(String driver_Name) {
        Driver_Name = driver_Name;
    }

    public void setOrganization_Code(String organization_Code) {
        Organization_Code = organization_Code;
    }

    public void setSl_No(String sl_No) {
        Sl_No = sl_No;
    }
}
