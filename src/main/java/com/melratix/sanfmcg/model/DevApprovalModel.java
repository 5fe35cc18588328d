/*
 * Combines Gson-read fields for one entry (missed date, reason, sf_code, sf_name, sl_no) with two
 * screen-side fields: a flag for whether the rejection-reason input is shown and the reason text
 * entered. The JSON fields have getters but no setters, so only Gson's reflection fills them.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class DevApprovalModel {
    private boolean isRejectionReasonVisible;
    /**
     * Starts as an empty string rather than null, so its length can be checked before anything is
     * entered.
     */
    private String rejectionReason = "";

    public String getRejectionReason() {
        return rejectionReason;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public boolean isRejectionReasonVisible() {
        return isRejectionReasonVisible;
    }

    public void setRejectionReasonVisible(boolean rejectionReasonVisible) {
        isRejectionReasonVisible = rejectionReasonVisible;
    }

    @SerializedName("missed_date")
    private String missed_date;
    @SerializedName("reason")
    private String reason;
    @SerializedName("sf_code")
    private String sf_code;
    @SerializedName("sf_name")
    private String sf_name;
    @SerializedName("sl_no")
    private String sl_no;

    public String getMissed_date() {
        return missed_date;
    }

    public String getReason() {
        return reason;
    }

    public String getSf_code() {
        return sf_code;
    }

    public String getSf_name() {
        return sf_name;
    }

    public String getSl_no() {
        return sl_no;
    }
}
