/*
 * Gson-mapped holder for three string values under the JSON keys "pc", "tc" and "ac", each with a
 * plain getter and setter, mirroring the same three keys in EodModel.
 */
package com.melratix.sanfmcg.activity.report;

import com.google.gson.annotations.SerializedName;

public class EodOrderDetailReportModel {


    public String getPc() {
        return Pc;
    }

    public void setPc(String pc) {
        Pc = pc;
    }

    @SerializedName("pc")
    private String Pc;

    public String getTc() {
        return Tc;
    }

    public void setTc(String tc) {
        Tc = tc;
    }

    @SerializedName("tc")
    private String Tc;

    public String getAc() {
        return Ac;
    }

    public void setAc(String ac) {
        Ac = ac;
    }

    @SerializedName("ac")
    private String Ac;

}
