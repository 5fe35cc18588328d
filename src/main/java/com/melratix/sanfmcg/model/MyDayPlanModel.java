/*
 * Holds one day-plan entry as Gson reads it from JSON: subordinate, cluster, stockist and
 * worked-with codes and names, plan type, location, work type and flags, plus a nested date
 * object. Every field is bound by @SerializedName, and each accessor passes its value through
 * unchanged. Apart from the nested object and the Object-typed WType_SName, every value is text,
 * ids included.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyDayPlanModel {

    @SerializedName("subordinateid")
    @Expose
    private String subordinateid;
    @SerializedName("clusterid")
    @Expose
    private String clusterid;
    @SerializedName("ClstrName")
    @Expose
    private String clstrName;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("stockistid")
    @Expose
    private String stockistid;
    /**
     * Code and name arrive as two independent strings; setting one does not update the other.
     */
    @SerializedName("worked_with_code")
    @Expose
    private String workedWithCode;
    @SerializedName("worked_with_name")
    @Expose
    private String workedWithName;
    @SerializedName("dcrtype")
    @Expose
    private String dcrtype;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Despite the key "name", this field holds the nested Name object with date, timezone_type and
     * timezone, not a text name.
     */
    @SerializedName("name")
    @Expose
    private Name name;
    @SerializedName("worktype")
    @Expose
    private String worktype;
    @SerializedName("FWFlg")
    @Expose
    private String fWFlg;
    @SerializedName("Sprstk")
    @Expose
    private String sprstk;
    @SerializedName("Place_Inv")
    @Expose
    private String placeInv;
    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives: a string gives a String, a
     * number a Double, an object a Map, an array a List, and null stays null. Callers need an
     * instanceof check before casting.
     */
    @SerializedName("WType_SName")
    @Expose
    private Object wTypeSName;

    public String getWorktype() {
        return worktype;
    }

    public void setWorktype(String worktype) {
        this.worktype = worktype;
    }

    public String getFWFlg() {
        return fWFlg;
    }

    public void setFWFlg(String fWFlg) {
        this.fWFlg = fWFlg;
    }

    public String getSubordinateid() {
        return subordinateid;
    }

    public void setSubordinateid(String subordinateid) {
        this.subordinateid = subordinateid;
    }

    public String getClusterid() {
        return clusterid;
    }

    public void setClusterid(String clusterid) {
        this.clusterid = clusterid;
    }

    public String getClstrName() {
        return clstrName;
    }

    public void setClstrName(String clstrName) {
        this.clstrName = clstrName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStockistid() {
        return stockistid;
    }

    public void setStockistid(String stockistid) {
        this.stockistid = stockistid;
    }

    public String getWorkedWithCode() {
        return workedWithCode;
    }

    public void setWorkedWithCode(String workedWithCode) {
        this.workedWithCode = workedWithCode;
    }

    public String getWorkedWithName() {
        return workedWithName;
    }

    public void setWorkedWithName(String workedWithName) {
        this.workedWithName = workedWithName;
    }

    public String getDcrtype() {
        return dcrtype;
    }

    public void setDcrtype(String dcrtype) {
        this.dcrtype = dcrtype;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public String getSprstk() {
        return sprstk;
    }

    public void setSprstk(String sprstk) {
        this.sprstk = sprstk;
    }

    public String getPlaceInv() {
        return placeInv;
    }

    public void setPlaceInv(String placeInv) {
        this.placeInv = placeInv;
    }

    /**
     * Returns the raw Object as Gson built it; casting it straight to String throws
     * ClassCastException when the JSON held a number or an object.
     */
    public Object getWTypeSName() {
        return wTypeSName;
    }

    public void setWTypeSName(Object wTypeSName) {
        this.wTypeSName = wTypeSName;
    }

    /**
     * Non-static inner class, so a hand-made instance needs an enclosing plan, as in plan.new
     * Name(); its fields come from the keys date, timezone_type and timezone inside "name".
     */
    public class Name {

        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("timezone_type")
        @Expose
        private Integer timezoneType;
        @SerializedName("timezone")
        @Expose
        private String timezone;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public Integer getTimezoneType() {
            return timezoneType;
        }

        public void setTimezoneType(Integer timezoneType) {
            this.timezoneType = timezoneType;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

    }

}
