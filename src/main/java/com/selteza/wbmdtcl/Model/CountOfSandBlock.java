/*
 * Holds one row of per-district counts from a JSON response, together with the ReturnMessage and
 * ErrorException strings that travel with the row. Gson fills the fields from the keys in
 * @SerializedName. Unlike the bed-availability model, no field carries @Expose, so a Gson built
 * with excludeFieldsWithoutExposeAnnotation would leave every field null.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.SerializedName;

public class CountOfSandBlock {
    /**
     * Field names match their JSON keys, but the annotation fixes each key, so a Java rename alone
     * would not change what Gson reads.
     */
    @SerializedName("District_Name")
    private String District_Name;

    /**
     * Every count is typed as String, so "12" stays text. A caller must parse it, for example with
     * Integer.parseInt, which throws on null or non-numeric text.
     */
    @SerializedName("GreenFieldCount")
    private String GreenFieldCount;

    @SerializedName("BrownFieldCount")
    private String BrownFieldCount;

    @SerializedName("YellowFieldCount")
    private String YellowFieldCount;

    @SerializedName("RunningFieldCount")
    private String RunningFieldCount;

    @SerializedName("AuctionedFieldCount")
    private String AuctionedFieldCount;

    /**
     * Status text is carried on each row next to the data rather than in a separate wrapper, and
     * it is null whenever the key is absent.
     */
    @SerializedName("ReturnMessage")
    private String ReturnMessage;


    @SerializedName("ErrorException")
    private String ErrorException;

    public CountOfSandBlock() {
    }

    /**
     * Parameter names start lowercase and fields start uppercase, so the plain assignments reach
     * the fields without this. The argument order follows the declaration order.
     */
    public CountOfSandBlock(String district_Name, String greenFieldCount, String brownFieldCount, String yellowFieldCount, String runningFieldCount, String auctionedFieldCount, String returnMessage, String errorException) {
        District_Name = district_Name;
        GreenFieldCount = greenFieldCount;
        BrownFieldCount = brownFieldCount;
        YellowFieldCount = yellowFieldCount;
        RunningFieldCount = runningFieldCount;
        AuctionedFieldCount = auctionedFieldCount;
        ReturnMessage = returnMessage;
        ErrorException = errorException;
    }

    /**
     * Getters return the stored string unchanged, so null is possible whenever the key is missing.
     */
    public String getAuctionedFieldCount() {
        return AuctionedFieldCount;
    }

    public String getBrownFieldCount() {
        return BrownFieldCount;
    }

    public String getDistrict_Name() {
        return District_Name;
    }

    public String getErrorException() {
        return ErrorException;
    }

    public String getGreenFieldCount() {
        return GreenFieldCount;
    }

    public String getReturnMessage() {
        return ReturnMessage;
    }

    public String getRunningFieldCount() {
        return RunningFieldCount;
    }

    public String getYellowFieldCount() {
        return YellowFieldCount;
    }

    /**
     * Setters assign without parsing or checking, so any text is accepted as a count.
     */
    public void setAuctionedFieldCount(String auctionedFieldCount) {
        AuctionedFieldCount = auctionedFieldCount;
    }

    public void setBrownFieldCount(String brownFieldCount) {
        BrownFieldCount = brownFieldCount;
    }

    public void setDistrict_Name(String district_Name) {
        District_Name = district_Name;
    }

    public void setErrorException(String errorException) {
        ErrorException = errorException;
    }

    public void setGreenFieldCount(String greenFieldCount) {
        GreenFieldCount = greenFieldCount;
    }

    public void setReturnMessage(String returnMessage) {
        ReturnMessage = returnMessage;
    }

    public void setRunningFieldCount(String runningFieldCount) {
        RunningFieldCount = runningFieldCount;
    }

    public void setYellowFieldCount(String yellowFieldCount) {
        YellowFieldCount = yellowFieldCount;
    }
}
