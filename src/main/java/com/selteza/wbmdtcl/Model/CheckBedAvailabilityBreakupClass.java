/*
 * Carries one bed-category row as Gson maps it from JSON: a category code and description plus
 * twelve Integer counts, grouped as female, male, unisex and total, each with a plain, an _A and
 * an _O variant. Gson writes the private fields directly by reflection, matching the keys named in
 * @SerializedName, so the getters and setters serve application code only. Nothing here computes,
 * checks or relates one count to another.
 */
package com.selteza.wbmdtcl.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Java supplies a public no-argument one, which Gson calls to
 * create each instance before filling the fields.
 */
public class CheckBedAvailabilityBreakupClass {
    @Expose
    @SerializedName("Bed_Category_Code")
    private String bedCategoryCode;

    @Expose
    @SerializedName("Bed_Category_Description")
    private String bedCategoryDescription;

    /**
     * A missing key or JSON null leaves this Integer null rather than 0, and unboxing it into an
     * int throws NullPointerException; a value such as 2.5 or 3000000000 makes Gson fail with
     * JsonSyntaxException.
     */
    @Expose
    @SerializedName("Female_Bed")
    private Integer femaleBed;

    @Expose
    @SerializedName("Female_Bed_A")
    private Integer femaleBedA;

    @Expose
    @SerializedName("Female_Bed_O")
    private Integer femaleBedO;

    @Expose
    @SerializedName("Male_Bed")
    private Integer maleBed;

    @Expose
    @SerializedName("Male_Bed_A")
    private Integer maleBedA;

    @Expose
    @SerializedName("Male_Bed_O")
    private Integer maleBedO;

    /**
     * Stored as sent, not derived from the female, male and unisex counts, so a payload of 2, 3
     * and 1 with Total_Bed 10 keeps 10.
     */
    @Expose
    @SerializedName("Total_Bed")
    private Integer totalBed;

    @Expose
    @SerializedName("Total_Bed_A")
    private Integer totalBedA;

    @Expose
    @SerializedName("Total_Bed_O")
    private Integer totalBedO;

    @Expose
    @SerializedName("Unisex_Bed")
    private Integer unisexBed;

    @Expose
    @SerializedName("Unisex_Bed_A")
    private Integer unisexBedA;

    @Expose
    @SerializedName("Unisex_Bed_O")
    private Integer unisexBedO;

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

    public void setUnisexBedO(Integer unisexBedO) {
        this.unisexBedO = unisexBedO;
    }
}
