/*
 * One class serves three differently shaped replies, so on any one object only the fields whose
 * keys that reply carries are set, and the rest stay null. Every field has a getter and none has a
 * setter, so values come only from parsing. Each @SerializedName value is the exact key Gson
 * matches, including mixed case such as Leave_SName and Leaveoption; renaming a Java field is
 * harmless, but changing a key string stops that value from being read.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A leave row, filled by Gson from three replies: the leave availability of a leave type
 * ("get/LeaveAvailabilityCheck": Leave_SName, LeaveName, LeaveValue, LeaveTaken,
 * LeaveAvailability), the leaves waiting for approval ("vwLeave") and the rejected leaves
 * ("vwRejectLeaveDet"). Counts and days are kept as the text the server sent.
 */
public class LeaveModel {
    @SerializedName("Leave_SName")
    @Expose
    private String Leave_SName;
    @SerializedName("LeaveName")
    @Expose
    private String leaveName;
    /**
     * leaveValue, leaveTaken and leaveAvailability must be parsed before any arithmetic; a null or
     * non-numeric value fails at that point, not while Gson reads the reply.
     */
    @SerializedName("LeaveValue")
    @Expose
    private String leaveValue;
    @SerializedName("LeaveTaken")
    @Expose
    private String leaveTaken;
    @SerializedName("LeaveAvailability")
    @Expose
    private String leaveAvailability;
    /**
     * leaveId is a boxed Integer, so it is null when the reply has no LeaveId, and unboxing it
     * into an int then throws NullPointerException.
     */
    @SerializedName("LeaveId")
    @Expose
    private Integer leaveId;
    @SerializedName("Sf_Code")
    @Expose
    private String sfCode;
    @SerializedName("FieldForceName")
    @Expose
    private String fieldForceName;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("HQ")
    @Expose
    private String hq;
    @SerializedName("EmpCode")
    @Expose
    private String empCode;
    /**
     * From_Date and To_Date stay strings in whatever format the server sends; nothing here parses,
     * checks or orders them.
     */
    @SerializedName("From_Date")
    @Expose
    private String fromDate;
    @SerializedName("To_Date")
    @Expose
    private String toDate;
    @SerializedName("LeaveDays")
    @Expose
    private String leaveDays;
    @SerializedName("Leaveoption")
    @Expose
    private String leaveoption;
    @SerializedName("Reason")
    @Expose
    private String reason;
    /**
     * Only the rejected-leave reply is expected to carry this key, so on the other two row kinds
     * getRejected_Reason returns null.
     */
    @SerializedName("Rejected_Reason")
    @Expose
    private String Rejected_Reason;

    public String getLeave_SName() {
        return Leave_SName;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public String getLeaveValue() {
        return leaveValue;
    }

    public String getLeaveTaken() {
        return leaveTaken;
    }

    public String getLeaveAvailability() {
        return leaveAvailability;
    }

    public Integer getLeaveId() {
        return leaveId;
    }

    public String getSfCode() {
        return sfCode;
    }

    public String getFieldForceName() {
        return fieldForceName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getHq() {
        return hq;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getLeaveDays() {
        return leaveDays;
    }

    public String getLeaveoption() {
        return leaveoption;
    }

    public String getReason() {
        return reason;
    }

    public String getRejected_Reason() {
        return Rejected_Reason;
    }
}
