/*
 * Holds one tour-plan row for approval as read by Gson: staff and headquarters codes, work type,
 * objective, joint-work names, territory, retailer, tour date and two further values under "TSOB"
 * and "TPOB". Every value is a string, including the date. Each field has both SerializedName and
 * Expose, so the mapping is the same whether or not the Gson instance is built to skip fields
 * without Expose.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TPApprovalModel {
    /**
     * Expose matters only to a Gson built with excludeFieldsWithoutExposeAnnotation; a new field
     * without it would be dropped silently by such an instance.
     */
    @SerializedName("Worked_With_SF_Name")
    @Expose
    private String workedWithSFName;
    @SerializedName("Worktype_Name_B")
    @Expose
    private String worktypeNameB;
    @SerializedName("Objective")
    @Expose
    private String objective;
    @SerializedName("SF_Code")
    @Expose
    private String sfCode;
    /**
     * Key "HQ_Code" maps to hQCode, whose accessors are named getHQCode and setHQCode.
     */
    @SerializedName("HQ_Code")
    @Expose
    private String hQCode;
    @SerializedName("JointWork_Name")
    @Expose
    private String jointWorkName;
    /**
     * JointWork_Name1 is a separate key from JointWork_Name; both are kept side by side and never
     * merged.
     */
    @SerializedName("JointWork_Name1")
    @Expose
    private String jointWorkName1;
    /**
     * Only the key "Territory_Code1" is read; no other territory key is mapped here.
     */
    @SerializedName("Territory_Code1")
    @Expose
    private String territoryCode1;
    /**
     * Kept as the raw string from "Tour_Date"; any date handling is left to the caller.
     */
    @SerializedName("Tour_Date")
    @Expose
    private String tourDate;
    /**
     * Field name starts with a capital letter, so the setter assigns it without "this."; the JSON
     * key is "Retailer_Name".
     */
    @SerializedName("Retailer_Name")
    @Expose
    private String Retailer_name;
    /**
     * TSOB and TPOB are read as strings from keys of the same names; numeric-looking values are
     * not converted.
     */
    @SerializedName("TSOB")
    @Expose
    private String TSOB;
    @SerializedName("TPOB")
    @Expose
    private String TPOB;

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public String getWorkedWithSFName() {
        return workedWithSFName;
    }

    public void setWorkedWithSFName(String workedWithSFName) {
        this.workedWithSFName = workedWithSFName;
    }

    public String getWorktypeNameB() {
        return worktypeNameB;
    }

    public void setWorktypeNameB(String worktypeNameB) {
        this.worktypeNameB = worktypeNameB;
    }

    public String getTerritoryCode1() {
        return territoryCode1;
    }

    public void setTerritoryCode1(String territoryCode1) {
        this.territoryCode1 = territoryCode1;
    }

    public String getRetailer_name() {
        return Retailer_name;
    }

    public void setRetailer_name(String retailer_name) {
        Retailer_name = retailer_name;
    }

    public String getTourDate() {
        return tourDate;
    }

    public void setTourDate(String tourDate) {
        this.tourDate = tourDate;
    }

    public String getHQCode() {
        return hQCode;
    }

    public void setHQCode(String hQCode) {
        this.hQCode = hQCode;
    }

    public String getSfCode() {
        return sfCode;
    }

    public void setSfCode(String sfCode) {
        this.sfCode = sfCode;
    }

    public String getJointWorkName() {
        return jointWorkName;
    }

    public void setJointWorkName(String jointWorkName) {
        this.jointWorkName = jointWorkName;
    }

    public String getJointWorkName1() {
        return jointWorkName1;
    }

    public void setJointWorkName1(String jointWorkName1) {
        this.jointWorkName1 = jointWorkName1;
    }

    public String getTSOB() {
        return TSOB;
    }

    public void setTSOB(String tSOB) {
        this.TSOB = tSOB;
    }

    public String getTPOB() {
        return TPOB;
    }

    public void setTPOB(String TPOB) {
        this.TPOB = TPOB;
    }

}
