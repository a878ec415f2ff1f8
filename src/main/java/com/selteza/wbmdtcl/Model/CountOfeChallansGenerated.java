/*
 * Holds one per-district row of a JSON response: the district code and name, a single total count,
 * and the ReturnMessage and ErrorException strings. Gson maps each field from its @SerializedName
 * key, and getters and setters only read and write the stored values.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class CountOfeChallansGenerated {
    @SerializedName("District_Code")
    private String District_Code;

    @SerializedName("District_Name")
    private String District_Name;

    /**
     * The total is a boxed Integer, unlike the string counts in CountOfSandBlock, so it arrives
     * already numeric but is null when the key is absent; unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("Tot_Generate_Pass")
    private Integer Tot_Generate_Pass;

    @SerializedName("ReturnMessage")
    private String ReturnMessage;

    @SerializedName("ErrorException")
    private String ErrorException;

    public CountOfeChallansGenerated() {
    }

    /**
     * The arguments follow the field order: four strings with the Integer in third place, so the
     * compiler catches a misplaced count but not two swapped strings.
     */
    public CountOfeChallansGenerated(String district_Code, String district_Name, Integer tot_Generate_Pass, String returnMessage, String errorException) {
        District_Code = district_Code;
        District_Name = district_Name;
        Tot_Generate_Pass = tot_Generate_Pass;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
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

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public Integer getTot_Generate_Pass() {
        return Tot_Generate_Pass;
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

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setTot_Generate_Pass(Integer tot_Generate_Pass) {
        Tot_Generate_Pass = tot_Generate_Pass;
    }
}
