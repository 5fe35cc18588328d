/*
 * Receives one record parsed by Gson. Each @SerializedName value is the JSON key Gson reads into
 * that field, and because the fields are private with no setters or constructor, Gson's reflection
 * is the only way they are filled. A key that is absent from the JSON leaves its field null, and
 * every value stays a String, numeric-looking ones included.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class SecOrderValModel {
    @SerializedName("acheived_value")
    private String acheived_value;
    @SerializedName("approve_status")
    private String approve_status;
    @SerializedName("tot_order_value")
    private String tot_order_value;

    /**
     * Key matching is case-sensitive, so these capitalised keys must match the JSON exactly or the
     * field stays null.
     */
    @SerializedName("Sf_Code")
    private String Sf_Code;
    @SerializedName("HQ")
    private String HQ;
    @SerializedName("Division_Code")
    private String Division_Code;
    @SerializedName("FieldForceName")
    private String FieldForceName;
    @SerializedName("Designation")
    private String Designation;

    @SerializedName("month")
    private String month;
    @SerializedName("year")
    private String year;
    /**
     * Read as given from the JSON; nothing here computes it from tot_order_value and
     * acheived_value.
     */
    @SerializedName("diff_value")
    private String diff_value;

    @SerializedName("id")
    private String id;

    public String getDesignation() {
        return Designation;
    }

    public String getDivision_Code() {
        return Division_Code;
    }

    public String getFieldForceName() {
        return FieldForceName;
    }

    public String getHQ() {
        return HQ;
    }

    public String getSf_Code() {
        return Sf_Code;
    }

    public String getAcheived_value() {
        return acheived_value;
    }

    public String getApprove_status() {
        return approve_status;
    }

    public String getMonth() {
        return month;
    }

    public String getTot_order_value() {
        return tot_order_value;
    }

    public String getYear() {
        return year;
    }

    public String getDiff_value() {
        return diff_value;
    }

    public String getId() {
        return id;
    }
}
