/*
 * Holds one check-in row: the Gson-mapped fields come from the server, while name, cTime,
 * cTimeOut, time and In_Time are display values set afterwards. The constructor fills only the
 * four key fields, so a row built locally has null names, a flag of 0 and no time objects until
 * the setters run. The class has only setters for the two time objects, and the nested classes
 * have no getter for their date, so the display strings are the only times that can be read back.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One outlet check-in row of "get/checkInList". CIn_Time and COut_Time come from the server as
 * date objects ({"date": "yyyy-MM-dd HH:mm:ss.SSS", ...}); the screens keep the "date" text in
 * cTime / cTimeOut as well.
 */
public class CheckInModel {
    @SerializedName("Sl_No")
    @Expose
    private int Sl_No;
    @SerializedName("Sf_Code")
    @Expose
    private String Sf_Code;
    @SerializedName("Retailer_Code")
    @Expose
    private String Retailer_Code;
    @SerializedName("eKey")
    @Expose
    private String eKey;
    /**
     * The Java field is Retailer_name, but the JSON key is Retailer_Name; the annotation decides
     * the match.
     */
    @SerializedName("Retailer_Name")
    @Expose
    private String Retailer_name;
    /**
     * This is a primitive int, so a reply without C_Flag leaves it at 0.
     */
    @SerializedName("C_Flag")
    @Expose
    private int C_flag;
    @SerializedName("Entry_Type")
    @Expose
    private String Entry_type;
    /**
     * Typed as an object rather than a string, so the JSON value must be an object holding a date
     * key; a plain string here makes Gson fail with a type mismatch.
     */
    @SerializedName("CIn_Time")
    @Expose
    private CInTime cIn_Time;
    @SerializedName("COut_Time")
    @Expose
    private COutTime cOut_Time;
    /**
     * Set by the screens, not part of the server row: the retailer name and the times as shown.
     */
    private String name;
    /**
     * cTime and cTimeOut are separate from the nested time objects, so setting one never updates
     * the other.
     */
    private String cTime;
    private String cTimeOut;
    private String time;
    private String In_Time;

    /**
     * Gson does not run this constructor when parsing, because the class has no no-argument
     * constructor; it allocates the object directly, and any field missing from the reply stays
     * null or 0.
     */
    public CheckInModel(int sl_No, String sf_Code, String retailer_Code, String eKey) {
        Sl_No = sl_No;
        Sf_Code = sf_Code;
        Retailer_Code = retailer_Code;
        this.eKey = eKey;
    }

    public int getSl_No() {
        return Sl_No;
    }

    public String getRetailer_Code() {
        return Retailer_Code;
    }

    public void setRetailer_Code(String retailer_Code) {
        Retailer_Code = retailer_Code;
    }

    public String getRetailer_name() {
        return Retailer_name;
    }

    public void setRetailer_name(String retailer_name) {
        Retailer_name = retailer_name;
    }

    public int getC_flag() {
        return C_flag;
    }

    public void setC_flag(int c_flag) {
        C_flag = c_flag;
    }

    public String getEntry_type() {
        return Entry_type;
    }

    public void setEntry_type(String entry_type) {
        Entry_type = entry_type;
    }

    public void setcIn_Time(CInTime cIn_Time) {
        this.cIn_Time = cIn_Time;
    }

    public void setcOut_Time(COutTime cOut_Time) {
        this.cOut_Time = cOut_Time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getcTimeOut() {
        return cTimeOut;
    }

    public void setcTimeOut(String cTimeOut) {
        this.cTimeOut = cTimeOut;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIn_Time() {
        return In_Time;
    }

    public void setIn_Time(String in_Time) {
        In_Time = in_Time;
    }

    /**
     * The check-in time object of the server row.
     */
    public static class CInTime {
        @SerializedName("date")
        @Expose
        private String date;

        /**
         * date has no getter; a value set here comes back out only when the object is serialized.
         */
        public CInTime(String date) {
            this.date = date;
        }
    }

    /**
     * The check-out time object of the server row.
     */
    public static class COutTime {
        @SerializedName("date")
        @Expose
        private String date;

        public COutTime(String date) {
            this.date = date;
        }
    }
}
