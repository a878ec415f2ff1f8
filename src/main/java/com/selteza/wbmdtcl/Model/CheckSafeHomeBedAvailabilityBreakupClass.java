/*
 * Carries one bed-category row through Gson with the same fourteen keys as
 * CheckBedAvailabilityBreakupClass: a category code and description and twelve Integer counts,
 * female, male, unisex and total, each plain, _O and _A. Objects come from Gson, which uses the
 * no-argument constructor and then sets fields by reflection, or from the all-arguments
 * constructor; getters and setters only read and assign single fields.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckSafeHomeBedAvailabilityBreakupClass {

    @Expose
    @SerializedName("Bed_Category_Code")
    private String bedCategoryCode;

    @Expose
    @SerializedName("Bed_Category_Description")
    private String bedCategoryDescription;

    /**
     * A missing or null key leaves this null, not 0, and a value like 7.5 makes Gson throw
     * JsonSyntaxException.
     */
    @Expose
    @SerializedName("Female_Bed")
    private Integer femaleBed;

    @Expose
    @SerializedName("Male_Bed")
    private Integer maleBed;

    @Expose
    @SerializedName("Unisex_Bed")
    private Integer unisexBed;

    /**
     * Not computed from the three counts above: female 1, male 2 and unisex 0 with Total_Bed 5
     * keeps 5.
     */
    @Expose
    @SerializedName("Total_Bed")
    private Integer totalBed;

    @Expose
    @SerializedName("Female_Bed_O")
    private Integer femaleBedO;

    @Expose
    @SerializedName("Male_Bed_O")
    private Integer maleBedO;

    @Expose
    @SerializedName("Unisex_Bed_O")
    private Integer unisexBedO;

    @Expose
    @SerializedName("Total_Bed_O")
    private Integer totalBedO;

    @Expose
    @SerializedName("Female_Bed_A")
    private Integer femaleBedA;

    @Expose
    @SerializedName("Male_Bed_A")
    private Integer maleBedA;

    @Expose
    @SerializedName("Unisex_Bed_A")
    private Integer unisexBedA;

    @Expose
    @SerializedName("Total_Bed_A")
    private Integer totalBedA;

    /**
     * Without this, the constructor below would leave no no-argument constructor for Gson to call.
     */
    public CheckSafeHomeBedAvailabilityBreakupClass() {
    }

    /**
     * Takes 14 values in field order: two Strings, then the counts as plain, _O and _A groups of
     * female, male, unisex and total; twelve Integers in a row mean swapped arguments compile
     * silently.
     */
    public CheckSafeHomeBedAvailabilityBreakupClass(String bedCategoryCode, String bedCategoryDescription, Integer femaleBed, Integer maleBed, Integer unisexBed, Integer totalBed, Integer femaleBedO, Integer maleBedO, Integer unisexBedO, Integer totalBedO, Integer femaleBedA, Integer maleBedA, Integer unisexBedA, Integer totalBedA) {
        this.bedCategoryCode = bedCategoryCode;
        this.bedCategoryDescription = bedCategoryDescription;
        this.femaleBed = femaleBed;
        this.maleBed = maleBed;
        this.unisexBed = unisexBed;
        this.totalBed = totalBed;
        this.femaleBedO = femaleBedO;
        this.maleBedO = maleBedO;
        this.unisexBedO = unisexBedO;
        this.totalBedO = totalBedO;
        this.femaleBedA = femaleBedA;
        this.maleBedA = maleBedA;
        this.unisexBedA = unisexBedA;
        this.totalBedA = totalBedA;
    }

    public String getBedCategoryCode() {
        return bedCategoryCode;
    }

    public String getBedCategoryDescription() {
        return bedCategoryDescription;
    }

    public Integer getFemaleBed() {
        return femaleBed;
    }

    public Integer getFemaleBedA() {
        return femaleBedA;
    }

    public Integer getFemaleBedO() {
        return femaleBedO;
    }

    public Integer getMaleBed() {
        return maleBed;
    }

    public Integer getMaleBedA() {
        return maleBedA;
    }

    public Integer getMaleBedO() {
        return maleBedO;
    }

    public Integer getTotalBed() {
        return totalBed;
    }

    public Integer getTotalBedA() {
        return totalBedA;
    }

    public Integer getTotalBedO() {
        return totalBedO;
    }

    public Integer getUnisexBed() {
        return unisexBed;
    }

    public Integer getUnisexBedA() {
        return unisexBedA;
    }

    public Integer getUnisexBedO() {
        return unisexBedO;
    }

    public void setBedCategoryCode(String bedCategoryCode) {
        this.bedCategoryCode = bedCategoryCode;
    }

    public void setBedCategoryDescription(String bedCategoryDescription) {
        this.bedCategoryDescription = bedCategoryDescription;
    }

    public void setFemaleBed(Integer femaleBed) {
        this.femaleBed = femaleBed;
    }

    public void setFemaleBedA(Integer femaleBedA) {
        this.femaleBedA = femaleBedA;
    }

    public void setFemaleBedO(Integer femaleBedO) {
        this.femaleBedO = femaleBedO;
    }

    public void setMaleBed(Integer maleBed) {
        this.maleBed = maleBed;
    }

    public void setMaleBedA(Integer maleBedA) {
        this.maleBedA = maleBedA;
    }

    public void setMaleBedO(Integer maleBedO) {
        this.maleBedO = maleBedO;
    }

    public void setTotalBed(Integer totalBed) {
        this.totalBed = totalBed;
    }

    public void setTotalBedA(Integer totalBedA) {
        this.totalBedA = totalBedA;
    }

    public void setTotalBedO(Integer totalBedO) {
        this.totalBedO = totalBedO;
    }

    public void setUnisexBed(Integer unisexBed) {
        this.unisexBed = unisexBed;
    }

    public void setUnisexBedA(Integer unisexBedA) {
        this.unisexBedA = unisexBedA;
    }

    /**
     * Like every setter here it stores the value as given, null included, and a default Gson then
     * leaves that key out when writing JSON.
     */
    public void setUnisexBedO(Integer unisexBedO) {
        this.unisexBedO = unisexBedO;
    }
}
