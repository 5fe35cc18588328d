/*
 * Read-only holder that Gson fills by reflection: @SerializedName maps each JSON key to its field,
 * and since there are no setters or constructor, the fields get values only from that parse. A key
 * missing from the reply leaves its field null. doctorActiveFlag is a String, so callers compare
 * it with string values, not numbers.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A retailer with its approval status, from "get/retailerdetails". The keys follow the retailer
 * master (vwDoctor_Master_APP) names; Doctor_Active_flag is the status code the list colours by,
 * status its text.
 */
public class RetailerDetailModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("town_code")
    @Expose
    private String townCode;
    @SerializedName("town_name")
    @Expose
    private String townName;
    @SerializedName("Doctor_Active_flag")
    @Expose
    private String doctorActiveFlag;
    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTownCode() {
        return townCode;
    }

    public String getTownName() {
        return townName;
    }

    public String getDoctorActiveFlag() {
        return doctorActiveFlag;
    }

    public String getStatus() {
        return status;
    }
}
