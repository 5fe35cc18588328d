/*
 * Holds one attendance record decoded by Gson. Each @SerializedName value is the exact JSON key
 * that fills its field, so a Java field can be renamed safely but changing an annotation string
 * breaks the mapping. Every value stays a raw string, and no times are parsed here.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class AttendanceModel {

    @SerializedName("Login_Time")
    private String loginTime;
    @SerializedName("Logout_Time")
    private String logoutTime;
    /**
     * This getter sits above the field it reads, which Java allows. remarks has no setter, so only
     * Gson fills it.
     */
    public String getRemarks() {
        return remarks;
    }

    @SerializedName("StartOrder_Time")
    private String startOrderTime;
    @SerializedName("EndOrder_Time")
    private String endOrderTime;

    @SerializedName("Desig_Code")
    private String desigCode;
    @SerializedName("Worktype_Name_B")
    private String worktypeNameB;
    @SerializedName("Sf_Name")
    private String sfName;
    /**
     * Gson matches keys case-sensitively, so the mixed-case "MOb" must stay exactly as the JSON
     * spells it.
     */
    @SerializedName("MOb")
    private String mOb;
    @SerializedName("dist_name")
    private String distName;
    @SerializedName("ClstrName")
    private String clstrName;
    @SerializedName("Pln_Time")
    private String plnTime;
    @SerializedName("Remarks")
    private String remarks;

    public String getStartOrderTime() {
        return startOrderTime;
    }

    public String getEndOrderTime() {
        return endOrderTime;
    }

    public String getDesigCode() {
        return desigCode;
    }

    public String getWorktypeNameB() {
        return worktypeNameB;
    }

    public String getSfName() {
        return sfName;
    }

    public String getmOb() {
        return mOb;
    }

    public String getDistName() {
        return distName;
    }

    public String getClstrName() {
        return clstrName;
    }

    public String getPlnTime() {
        return plnTime;
    }

    public String getLoginTime() {
        return loginTime;
    }

    /**
     * Login and logout times are the only values with setters; every other field changes only
     * through deserialization.
     */
    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }
}
