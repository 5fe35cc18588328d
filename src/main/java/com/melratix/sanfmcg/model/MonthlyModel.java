/*
 * Holds one day's activity summary read by Gson from JSON: codes, dates, work type, counts of
 * several kinds of visits, order and invoice values, and remarks. Fields map by @SerializedName
 * keys, and the accessors pass values through unchanged. Most numbers are boxed Integer or Double
 * and stay null when a key is absent. orderValue and invoicevalue, however, are primitive doubles
 * that default to 0.0, so for those two a missing value cannot be told from zero. ActivityDate
 * holds the date split into text, a timezone type and a timezone.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyModel {

    @SerializedName("ACode")
    @Expose
    private String aCode;
    @SerializedName("SF_Code")
    @Expose
    private String sFCode;
    /**
     * adate is text and activityDate is a nested object, read from distinct keys, so they may
     * disagree or one may be null.
     */
    @SerializedName("Adate")
    @Expose
    private String adate;
    @SerializedName("Activity_Date")
    @Expose
    private ActivityDate activityDate;
    @SerializedName("wtype")
    @Expose
    private String wtype;
    @SerializedName("FWFlg")
    @Expose
    private String fWFlg;
    @SerializedName("TerrWrk")
    @Expose
    private String terrWrk;
    /**
     * The counts from drs through door are boxed Integer, so adding them as int throws
     * NullPointerException on any that is null.
     */
    @SerializedName("Drs")
    @Expose
    private Integer drs;
    /**
     * Boxed Double, unlike orderValue below: an absent "PriOrdValue" key gives null, and
     * auto-unboxing it throws NullPointerException.
     */
    @SerializedName("PriOrdValue")
    @Expose
    private Double PriOrdValue;

    /**
     * These accessors sit among the field declarations; member order does not affect Gson's
     * mapping.
     */
    public Double getPriOrdValue() {
        return PriOrdValue;
    }

    public void setPriOrdValue(Double priOrdValue) {
        PriOrdValue = priOrdValue;
    }

    /**
     * Primitive double: if "orderValue" is missing or null, Gson leaves the default 0.0, so a
     * report shows 0 rather than no value.
     */
    @SerializedName("orderValue")
    @Expose
    private double orderValue;
    /**
     * Bound to the key "invCnt", not to the field name, so renaming the field leaves the mapping
     * intact while editing the annotation string breaks it.
     */
    @SerializedName("invCnt")
    @Expose
    private Integer invoicecount;
    /**
     * Primitive like orderValue, so a missing "invValue" also reads as 0.0.
     */
    @SerializedName("invValue")
    @Expose
    private double invoicevalue;
    @SerializedName("POB")
    @Expose
    private Integer pob;
    @SerializedName("orders")
    @Expose
    private Integer orders;
    @SerializedName("Chm")
    @Expose
    private Integer chm;
    @SerializedName("Stk")
    @Expose
    private Integer stk;
    @SerializedName("Udr")
    @Expose
    private Integer udr;
    @SerializedName("Hos")
    @Expose
    private Integer hos;
    @SerializedName("hunting")
    @Expose
    private Integer hunting;
    @SerializedName("door")
    @Expose
    private Integer door;
    @SerializedName("HalfDay_FW_Type")
    @Expose
    private String halfDayFWType;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * liters and liters_need are strings, so comparing them needs parsing: as text
     * "9".compareTo("10") is positive, though 9 is less than 10.
     */
    @SerializedName("liters")
    @Expose
    private String liters;
    @SerializedName("liters_need")
    @Expose
    private String liters_need;

    public Integer getInvoicecount() {
        return invoicecount;
    }

    public void setInvoicecount(Integer invoicecount) {
        this.invoicecount = invoicecount;
    }

    public double getInvoicevalue() {
        return invoicevalue;
    }

    public void setInvoicevalue(double invoicevalue) {
        this.invoicevalue = invoicevalue;
    }

    public String getACode() {
        return aCode;
    }

    public void setACode(String aCode) {
        this.aCode = aCode;
    }

    public String getSFCode() {
        return sFCode;
    }

    public void setSFCode(String sFCode) {
        this.sFCode = sFCode;
    }

    public String getAdate() {
        return adate;
    }

    public void setAdate(String adate) {
        this.adate = adate;
    }

    public ActivityDate getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(ActivityDate activityDate) {
        this.activityDate = activityDate;
    }

    public String getWtype() {
        return wtype;
    }

    public void setWtype(String wtype) {
        this.wtype = wtype;
    }

    public String getFWFlg() {
        return fWFlg;
    }

    public void setFWFlg(String fWFlg) {
        this.fWFlg = fWFlg;
    }

    public String getTerrWrk() {
        return terrWrk;
    }

    public void setTerrWrk(String terrWrk) {
        this.terrWrk = terrWrk;
    }

    public Integer getDrs() {
        return drs;
    }

    public void setDrs(Integer drs) {
        this.drs = drs;
    }

    public double getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(double orderValue) {
        this.orderValue = orderValue;
    }

    public Integer getPob() {
        return pob;
    }

    public void setPob(Integer pob) {
        this.pob = pob;
    }

    public Integer getOrders() {
        return orders;
    }

    public void setOrders(Integer orders) {
        this.orders = orders;
    }

    public Integer getChm() {
        return chm;
    }

    public void setChm(Integer chm) {
        this.chm = chm;
    }

    public Integer getStk() {
        return stk;
    }

    public void setStk(Integer stk) {
        this.stk = stk;
    }

    public Integer getUdr() {
        return udr;
    }

    public void setUdr(Integer udr) {
        this.udr = udr;
    }

    public Integer getHos() {
        return hos;
    }

    public void setHos(Integer hos) {
        this.hos = hos;
    }

    public Integer getHunting() {
        return hunting;
    }

    public void setHunting(Integer hunting) {
        this.hunting = hunting;
    }

    public Integer getDoor() {
        return door;
    }

    public void setDoor(Integer door) {
        this.door = door;
    }

    public String getHalfDayFWType() {
        return halfDayFWType;
    }

    public void setHalfDayFWType(String halfDayFWType) {
        this.halfDayFWType = halfDayFWType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLiters() {
        return liters;
    }

    public void setLiters(String liters) {
        this.liters = liters;
    }


    public String getLiters_need() {
        return liters_need;
    }

    public void setLiters_need(String liters_need) {
        this.liters_need = liters_need;
    }

    /**
     * As a non-static inner class, a hand-built instance needs an enclosing MonthlyModel, as in
     * model.new ActivityDate(). Date and timezone are separate strings, so turning them into one
     * instant needs both.
     */
    public class ActivityDate {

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
