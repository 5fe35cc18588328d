/*
 * Carries one leave record that Gson maps from JSON through @SerializedName keys. No field has
 * @Expose, so a Gson built to require @Expose would skip every field here. The accessors read and
 * write fields as they are, with no validation.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class LeaveDetailModel {

    @SerializedName("Leave_Date")
    private String leave_Date;
    @SerializedName("Created_Date")
    String Created_Date;
    @SerializedName("Reason")
    String Reason;
    @SerializedName("Leave_Type_Name")
    String Leave_Type_Name;
    @SerializedName("Rejected_Reason")
    String Rejected_Reason;
    /**
     * The day count arrives as a string, so a value like "1.5" stays text until something parses
     * it.
     */
    @SerializedName("No_of_Days")
    String No_of_Days;
    /**
     * Boxed, so an absent key yields null rather than 0.
     */
    @SerializedName("Leave_flag")
    Integer Leave_flag;
    private String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public LeaveDetailModel(String name, String type, int days) {
    }

    public String getLeave_Date() {
        return leave_Date;
    }

    public void setLeave_Date(String leave_Date) {
        this.leave_Date = leave_Date;
    }

    public String getCreated_Date() {
        return Created_Date;
    }

    public void setCreated_Date(String created_Date) {
        Created_Date = created_Date;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getLeave_Type_Name() {
        return Leave_Type_Name;
    }

    public void setLeave_Type_Name(String leave_Type_Name) {
        Leave_Type_Name = leave_Type_Name;
    }

    public String getRejected_Reason() {
        return Rejected_Reason;
    }

    public void setRejected_Reason(String rejected_Reason) {
        Rejected_Reason = rejected_Reason;
    }

    public String getNo_of_Days() {
        return No_of_Days;
    }

    public void setNo_of_Days(String no_of_Days) {
        No_of_Days = no_of_Days;
    }

    public Integer getLeave_flag() {
        return Leave_flag;
    }

    public void setLeave_flag(Integer leave_flag) {
        Leave_flag = leave_flag;
    }

    public String getLeave_status() {
        return Leave_status;
    }

    public void setLeave_status(String leave_status) {
        Leave_status = leave_status;
    }

    /**
     * Declared after its accessors; field position has no effect on Gson, which maps by the
     * annotation key.
     */
    @SerializedName("Leave_status")
    String Leave_status;

}
