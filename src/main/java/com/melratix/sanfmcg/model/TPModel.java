/*
 * Gson fills it by reflection from a reply row, matching each @SerializedName key to its field;
 * there are no setters. Fields without a getter still matter, because Gson writes every field back
 * when the object is turned into JSON again. Primitive and boxed fields differ when a key is
 * absent: the int reads 0 and the Integer reads null.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One day of the tour plan (vwTourPlan "table/list" row; keys are the requested columns).
 * Serializable for the Intent extra "tp"; turned back into JSON with Gson for editing, where
 * PlanFragment reads the same keys (worktype_code, worktype_name, RouteCode, RouteName,
 * Worked_with_Code, JointWork_Name, Retailer_Name, Place_Inv, HQ_Code, HQ_Name, WType_SName,
 * remarks, pob, sob). Confirmed is the approval state: 0 entered/rejected, 1 pending, 3 approved.
 */
public class TPModel implements Serializable {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * An int, so a missing or null worktype_code reads 0, which cannot be told apart from a real
     * code 0.
     */
    @SerializedName("worktype_code")
    @Expose
    private int worktypeCode;
    @SerializedName("worktype_name")
    @Expose
    private String worktypeName;
    /**
     * wTypeSName, routeCode, workedWithCode, placeInv and hQCode have no getter; they are kept so
     * they are written back under their keys when the object is serialized to JSON again, and
     * removing one drops that key.
     */
    @SerializedName("WType_SName")
    @Expose
    private String wTypeSName;
    @SerializedName("RouteCode")
    @Expose
    private String routeCode;
    @SerializedName("RouteName")
    @Expose
    private String routeName;
    @SerializedName("Worked_with_Code")
    @Expose
    private String workedWithCode;
    @SerializedName("Worked_with_Name")
    @Expose
    private String workedWithName;
    /**
     * JointWork_Name and JointWork_Name1 are separate keys with separate getters; neither is built
     * from the other.
     */
    @SerializedName("JointWork_Name")
    @Expose
    private String jointWorkName;
    @SerializedName("JointWork_Name1")
    @Expose
    private String jointWorkName1;
    @SerializedName("Retailer_Name")
    @Expose
    private String retailerName;
    @SerializedName("Place_Inv")
    @Expose
    private String placeInv;
    @SerializedName("HQ_Code")
    @Expose
    private String hQCode;
    @SerializedName("HQ_Name")
    @Expose
    private String hQName;
    @SerializedName("pob")
    @Expose
    private String pob;
    @SerializedName("sob")
    @Expose
    private String sob;
    /**
     * Boxed: null when the key is absent, so unboxing it to compare with a number throws
     * NullPointerException.
     */
    @SerializedName("Confirmed")
    @Expose
    private Integer confirmed;
    @SerializedName("Rejection_Reason")
    @Expose
    private String rejection_Reason;
    /**
     * By default Gson omits null fields when writing JSON, so a key absent from the reply stays
     * absent after the round trip.
     */
    @SerializedName("Nextapprby")
    @Expose
    private String nextapprby;

    public String getDate() {
        return date;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getWorktypeCode() {
        return worktypeCode;
    }

    public String getWorktypeName() {
        return worktypeName;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getWorkedWithName() {
        return workedWithName;
    }

    public String getJointWorkName() {
        return jointWorkName;
    }

    public String getJointWorkName1() {
        return jointWorkName1;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getHQName() {
        return hQName;
    }

    public String getPob() {
        return pob;
    }

    public String getSob() {
        return sob;
    }

    public Integer getConfirmed() {
        return confirmed;
    }

    public String getRejection_Reason() {
        return rejection_Reason;
    }

    public String getNextapprby() {
        return nextapprby;
    }
}
