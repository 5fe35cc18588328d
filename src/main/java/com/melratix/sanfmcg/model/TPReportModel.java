/*
 * Holds one tour-plan report row from Gson: retailer, work type, staff code and name,
 * headquarters, joint-work names, remark, date, town id and name, distributor, a confirmation
 * value, plan number and two values under "pob" and "sob". Every field carries SerializedName and
 * Expose, so it is read whether or not Gson is limited to exposed fields. Some Java names match
 * TPApprovalModel but their JSON keys differ, for example "sf_code" versus "SF_Code".
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TPReportModel {


    @SerializedName("Retailer_Name")
    @Expose
    private String RetailerName;
    @SerializedName("wtype")
    @Expose
    private String wtype;
    /**
     * Read from lowercase "sf_code", so a payload using "SF_Code" leaves this null.
     */
    @SerializedName("sf_code")
    @Expose
    private String sfCode;
    @SerializedName("sfName")
    @Expose
    private String sfName;
    @SerializedName("HQ_Code")
    @Expose
    private String hQCode;
    @SerializedName("JointWork_Name")
    @Expose
    private String jointWorkName;
    @SerializedName("JointWork_Name1")
    @Expose
    private String jointWorkName1;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * townsId and towns are stored separately; nothing here keeps them aligned.
     */
    @SerializedName("townsId")
    @Expose
    private String townsId;
    @SerializedName("towns")
    @Expose
    private String towns;
    @SerializedName("distributor")
    @Expose
    private String distributor;
    /**
     * Boxed Integer, so it is null when the key is missing; unboxing it into an int without a null
     * check throws NullPointerException.
     */
    @SerializedName("Confirmed")
    @Expose
    private Integer confirmed;
    /**
     * Kept as a string even if it looks numeric.
     */
    @SerializedName("PlnNo")
    @Expose
    private String plnNo;
    /**
     * Lowercase keys "pob" and "sob" map to uppercase fields POB and SOB; their accessors keep the
     * uppercase names.
     */
    @SerializedName("pob")
    @Expose
    private String POB;
    @SerializedName("sob")
    @Expose
    private String SOB;

    public String getSOB() {
        return SOB;
    }

    public void setSOB(String SOB) {
        this.SOB = SOB;
    }

    public String getPOB() {
        return POB;
    }

    public void setPOB(String POB) {
        this.POB = POB;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSfName() {
        return sfName;
    }

    public void setSfName(String sfName) {
        this.sfName = sfName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWtype() {
        return wtype;
    }

    public void setWtype(String wtype) {
        this.wtype = wtype;
    }

    public String getTownsId() {
        return townsId;
    }

    public void setTownsId(String townsId) {
        this.townsId = townsId;
    }

    public String getTowns() {
        return towns;
    }

    public void setTowns(String towns) {
        this.towns = towns;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    /**
     * Returns the boxed value as is, null included.
     */
    public Integer getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Integer confirmed) {
        this.confirmed = confirmed;
    }

    public String getPlnNo() {
        return plnNo;
    }

    public void setPlnNo(String plnNo) {
        this.plnNo = plnNo;
    }

    public String getSfCode() {
        return sfCode;
    }

    public void setSfCode(String sfCode) {
        this.sfCode = sfCode;
    }

    public String getHQCode() {
        return hQCode;
    }

    public void setHQCode(String hQCode) {
        this.hQCode = hQCode;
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

    public String getRetailerName() {
        return RetailerName;
    }

    public void setRetailerName(String RetailerName) {
        this.RetailerName = RetailerName;
    }
}
