/*
 * Describes one user as Gson reads it from a JSON reply: mobile number, name, location,
 * designation and role, plus the ReturnMessage and ErrorException status strings. All seven fields
 * are Strings, set either through the no-argument constructor and setters or through the
 * seven-argument constructor. Nothing is validated, so an absent key leaves null and any text is
 * stored as given.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class UserMaster {

    /**
     * The mobile number is kept as a String, which keeps leading zeros or a leading plus sign that
     * a numeric type would lose.
     */
    @SerializedName("Mobile_No")
    private String Mobile_No;
    @SerializedName("User_Name")
    private String User_Name;
    @SerializedName("User_Location")
    private String User_Location;
    @SerializedName("User_Designation")
    private String User_Designation;
    @SerializedName("User_Role")
    private String User_Role;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public UserMaster() {
    }

    /**
     * Parameters run mobile number, name, location, designation, role, return message, error. All
     * are Strings, so a misordered call compiles and only shows up as the wrong text coming back
     * from the getters.
     */
    public UserMaster(String mobileNo, String userName, String userLocation, String userDesignation, String userRole, String returnMessage, String errorException) {
        Mobile_No = mobileNo;
        User_Name = userName;
        User_Location = userLocation;
        User_Designation = userDesignation;
        User_Role = userRole;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getMobile_No() {
        return Mobile_No;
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

    public String getUser_Role() {
        return User_Role;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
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

    public void setUser_Role(String user_Role) {
        User_Role = user_Role;
    }
}
