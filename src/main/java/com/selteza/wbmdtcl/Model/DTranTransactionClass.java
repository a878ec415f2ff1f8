/*
 * Carries one transaction record as JSON through Gson. It mixes String fields for the flag,
 * identifiers, mobile number, image URL, office and category codes with two primitive double
 * coordinates, plus ReturnMessage and ErrorException text. The constructors and accessors only
 * copy values.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class DTranTransactionClass {

    @SerializedName("Flag")
    private String Flag;
    @SerializedName("RId")
    private String RId;
    @SerializedName("Mobile_No")
    private String Mobile_No;
    @SerializedName("Img_Url")
    private String Img_Url;
    @SerializedName("Office_Code")
    private String Office_Code;
    @SerializedName("G_Cat_Code")
    private String G_Cat_Code;
    /**
     * Lati and Longi are primitive doubles, so a missing or null JSON value leaves them at 0.0
     * rather than null. A record without coordinates therefore cannot be told apart from one at
     * latitude 0, longitude 0.
     */
    @SerializedName("Lati")
    private double Lati;
    @SerializedName("Longi")
    private double Longi;
    @SerializedName("ReturnMessage")
    private String ReturnMessage;
    @SerializedName("ErrorException")
    private String ErrorException;

    public DTranTransactionClass() {
    }

    /**
     * Parameters run in field order, flag first and errorException last. The two doubles sit
     * between g_Cat_Code and returnMessage, so a String passed in their place fails to compile,
     * while swapped Strings compile silently.
     */
    public DTranTransactionClass(String flag, String RId, String mobile_No, String img_Url, String office_Code, String g_Cat_Code, double lati, double longi, String returnMessage, String errorException) {
        Flag = flag;
        // RId needs this. because its parameter has the same name; the other fields differ from
        // their parameters by case and are assigned directly.
        this.RId = RId;
        Mobile_No = mobile_No;
        Img_Url = img_Url;
        Office_Code = office_Code;
        G_Cat_Code = g_Cat_Code;
        Lati = lati;
        Longi = longi;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getFlag() {
        return Flag;
    }

    public String getG_Cat_Code() {
        return G_Cat_Code;
    }

    public String getImg_Url() {
        return Img_Url;
    }

    public double getLati() {
        return Lati;
    }

    public double getLongi() {
        return Longi;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public String getOffice_Code() {
        return Office_Code;
    }

    public String getRId() {
        return RId;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setG_Cat_Code(String g_Cat_Code) {
        G_Cat_Code = g_Cat_Code;
    }

    public void setImg_Url(String img_Url) {
        Img_Url = img_Url;
    }

    public void setLati(double lati) {
        Lati = lati;
    }

    public void setLongi(double longi) {
        Longi = longi;
    }

    public void setMobile_No(String mobile_No) {
        Mobile_No = mobile_No;
    }

    public void setOffice_Code(String office_Code) {
        Office_Code = office_Code;
    }

    public void setRId(String RId) {
        this.RId = RId;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }
}
