/*
 * Pairs a Movement_Type_Code with its Movement_Type_Desc, together with ReturnMessage and
 * ErrorException strings, all bound by Gson to JSON keys named like the fields.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class MovementType {

    /**
     * The code and the description are separate keys. Nothing here keeps them in step, so a setter
     * can change one without the other.
     */
    @SerializedName("Movement_Type_Code")
    private String Movement_Type_Code;

    @SerializedName("Movement_Type_Desc")
    private String Movement_Type_Desc;

    @SerializedName("ReturnMessage")
    private String ReturnMessage;

    @SerializedName("ErrorException")
    private String ErrorException;

    /**
     * Gson can use this empty constructor, and any key missing from the JSON then leaves its field
     * null.
     */
    public MovementType() {

    }

    /**
     * Values are assigned in field order with no validation.
     */
    public MovementType(String movement_Type_Code, String movement_Type_Desc, String returnMessage, String errorException) {
        Movement_Type_Code = movement_Type_Code;
        Movement_Type_Desc = movement_Type_Desc;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {

        return ErrorException;
    }

    public String getMovement_Type_Code() {

        return Movement_Type_Code;
    }

    public String getMovement_Type_Desc() {

        return Movement_Type_Desc;
    }

    public String getReturnMessage() {

        return ReturnMessage;
    }

    public void setErrorException(String errorException) {

        ErrorException = errorException;
    }

    public void setMovement_Type_Code(String movement_Type_Code) {

        Movement_Type_Code = movement_Type_Code;
    }

    public void setMovement_Type_Desc(String movement_Type_Desc) {

        Movement_Type_Desc = movement_Type_Desc;
    }

    public void setReturnMessage(String returnMessage) {

        ReturnMessage = returnMessage;
    }
}
