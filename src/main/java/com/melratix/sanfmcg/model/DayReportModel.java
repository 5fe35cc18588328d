/*
 * Holds the day-report payload as Gson-mapped fields: a top-level object with four lists of nested
 * row types (Dayrep, Brndwise, DcrTlsd, DcrLpc), plus several sections kept as untyped Object
 * values and a numeric SS value. Gson fills each field by matching the JSON key in its
 * @SerializedName exactly, and creates one nested object per array element. The getters and
 * setters only read or replace the stored references, with no copying or validation. Nothing here
 * computes a value, so every number a caller reads is what the JSON carried, or a constructor
 * default in Dayrep.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DayReportModel {
    /**
     * List fields start as null and stay null when their key is missing from the JSON, so code
     * looping over getDayrep() or the other lists must guard against null first; an empty JSON
     * array yields an empty list instead.
     */
    @SerializedName("dayrep")
    @Expose
    private List<Dayrep> dayrep = null;
    @SerializedName("brndwise")
    @Expose
    private List<Brndwise> brndwise = null;
    @SerializedName("DCR_TLSD")
    @Expose
    private List<DcrTlsd> dcrTlsd = null;
    @SerializedName("DCR_LPC")
    @Expose
    private List<DcrLpc> dcrLpc = null;
    /**
     * Declared as List<Object>, so Gson fills it with its generic shapes: JSON objects become
     * maps, arrays become lists and numbers become Double, leaving any field access to the caller.
     */
    @SerializedName("summary")
    @Expose
    private List<Object> summary = null;
    /**
     * Typed as Object, so whatever JSON value arrives here (object, array, number, string or null)
     * is kept in Gson's generic form rather than as a model class; the same holds for the two
     * fields below.
     */
    @SerializedName("Inshop")
    @Expose
    private Object inshop;
    /**
     * The key ProductDiisplay must match the JSON spelling exactly; Gson matches keys literally,
     * so changing the annotation string alone would leave this field null.
     */
    @SerializedName("ProductDiisplay")
    @Expose
    private Object productDiisplay;
    @SerializedName("DoorToDoor")
    @Expose
    private Object doorToDoor;
    /**
     * Read as Integer here, while Dayrep maps the same SS key to a String; a fractional or
     * non-numeric value in this position makes Gson fail the whole parse.
     */
    @SerializedName("SS")
    @Expose
    private Integer ss;

    /**
     * Getters hand back the stored list itself, so changes a caller makes to it are seen by every
     * other holder of this model.
     */
    public List<Dayrep> getDayrep() {
        return dayrep;
    }

    public void setDayrep(List<Dayrep> dayrep) {
        this.dayrep = dayrep;
    }

    public List<DayReportModel.Brndwise> getBrndwise() {
        return brndwise;
    }

    public void setBrndwise(List<DayReportModel.Brndwise> brndwise) {
        this.brndwise = brndwise;
    }

    public List<DayReportModel.DcrTlsd> getDcrTlsd() {
        return dcrTlsd;
    }

    public void setDcrTlsd(List<DayReportModel.DcrTlsd> dcrTlsd) {
        this.dcrTlsd = dcrTlsd;
    }

    public List<DayReportModel.DcrLpc> getDcrLpc() {
        return dcrLpc;
    }

    public void setDcrLpc(List<DayReportModel.DcrLpc> dcrLpc) {
        this.dcrLpc = dcrLpc;
    }

    public List<Object> getSummary() {
        return summary;
    }

    public void setSummary(List<Object> summary) {
        this.summary = summary;
    }

    public Object getInshop() {
        return inshop;
    }

    public void setInshop(Object inshop) {
        this.inshop = inshop;
    }

    public Object getProductDiisplay() {
        return productDiisplay;
    }

    public void setProductDiisplay(Object productDiisplay) {
        this.productDiisplay = productDiisplay;
    }

    public Object getDoorToDoor() {
        return doorToDoor;
    }

    public void setDoorToDoor(Object doorToDoor) {
        this.doorToDoor = doorToDoor;
    }

    public Integer getSs() {
        return ss;
    }

    public void setSs(Integer ss) {
        this.ss = ss;
    }

    /**
     * Builds a debug string by concatenating each field; lists print through their own toString,
     * and since none of the nested row types override toString, each element appears only as a
     * class name and hash code.
     */
    @Override
    public String toString() {
        return "DayReportModel{" +
                "dayrep=" + dayrep +
                ", brndwise=" + brndwise +
                ", dcrTlsd=" + dcrTlsd +
                ", dcrLpc=" + dcrLpc +
                ", summary=" + summary +
                ", inshop=" + inshop +
                ", productDiisplay=" + productDiisplay +
                ", doorToDoor=" + doorToDoor +
                ", ss=" + ss +
                '}';
    }

    /**
     * Non-static inner class, unlike Dayrep, so creating one in code requires an enclosing
     * instance, as in model.new Brndwise(); the same applies to ActivityDate, DcrTlsd and DcrLpc.
     */
    public class Brndwise {

        @SerializedName("product_brd_name")
        @Expose
        private String productBrdName;
        @SerializedName("product_brd_sname")
        @Expose
        private String productBrdSname;
        /**
         * RetailCount is the only numeric value in this row; as a boxed Integer it is null when
         * the key is missing, and unboxing it directly into an int would then throw a
         * NullPointerException.
         */
        @SerializedName("RetailCount")
        @Expose
        private Integer retailCount;
        /**
         * Lowercase sf_code key, whereas Dayrep reads SF_Code; JSON keys are matched
         * case-sensitively, so the two spellings feed separate fields.
         */
        @SerializedName("sf_code")
        @Expose
        private String sfCode;

        public Integer getRetailCount() {
            return retailCount;
        }

        public void setRetailCount(Integer retailCount) {
            this.retailCount = retailCount;
        }

        public String getProductBrdName() {
            return productBrdName;
        }

        public void setProductBrdName(String productBrdName) {
            this.productBrdName = productBrdName;
        }

        public String getProductBrdSname() {
            return productBrdSname;
        }

        public void setProductBrdSname(String productBrdSname) {
            this.productBrdSname = productBrdSname;
        }

        public String getSfCode() {
            return sfCode;
        }

        public void setSfCode(String sfCode) {
            this.sfCode = sfCode;
        }
    }

    /**
     * Shape of the object under a Dayrep's Activity_Date key; the date stays a raw String, so any
     * parsing or time-zone handling falls to the caller.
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

    /**
     * Row of the top-level DCR_TLSD list; Dayrep also has a dcr_tlsd key but maps it to a single
     * Integer, so the two are different fields with different shapes despite the similar names.
     */
    public class DcrTlsd {

        @SerializedName("total_lines")
        @Expose
        private Integer totalLines;
        @SerializedName("sf_code")
        @Expose
        private String sfCode;

        public Integer getTotalLines() {
            return totalLines;
        }

        public void setTotalLines(Integer totalLines) {
            this.totalLines = totalLines;
        }

        public String getSfCode() {
            return sfCode;
        }

        public void setSfCode(String sfCode) {
            this.sfCode = sfCode;
        }
    }

    /**
     * Static nested class, so it can be created without an outer DayReportModel, and Gson calls
     * its no-argument constructor, which lets the defaults set there survive when keys are
     * missing.
     */
    public static class Dayrep {

        @SerializedName("Sl_No")
        @Expose
        private String slNo;
        @SerializedName("visit_status")
        @Expose
        private String visitStatus;
        @SerializedName("SF_Name")
        @Expose
        private String sFName;
        /**
         * The JSON key is tpVsM while the Java name is tpVisitPercent; only the annotation ties
         * them, so renaming the field does not affect parsing but changing the annotation string
         * does.
         */
        @SerializedName("tpVsM")
        @Expose
        private Integer tpVisitPercent;
        @SerializedName("vc")
        @Expose
        private Integer vc;
        @SerializedName("tpc")
        @Expose
        private Integer tpc;
        @SerializedName("ACode")
        @Expose
        private String aCode;
        /**
         * Adate is a plain String kept apart from Activity_Date, which arrives as a nested object;
         * Gson fills the two independently.
         */
        @SerializedName("Adate")
        @Expose
        private String adate;
        @SerializedName("SF_Code")
        @Expose
        private String sFCode;
        @SerializedName("Activity_Date")
        @Expose
        private ActivityDate activityDate;
        @SerializedName("wtype")
        @Expose
        private String wtype;
        @SerializedName("FWFlg")
        @Expose
        private String fWFlg;
        @SerializedName("Drs")
        @Expose
        private Integer drs;
        /**
         * orderValue and orderValuee are distinct JSON keys and distinct fields, both kept as
         * Strings, so numeric use needs parsing by the caller; pob beside them is an Integer.
         */
        @SerializedName("orderValue")
        @Expose
        private String orderValue;
        @SerializedName("POB")
        @Expose
        private Integer pob;
        @SerializedName("orderValuee")
        @Expose
        private String orderValuee;

        @SerializedName("brand_id")
        @Expose
        private String brandId;

        @SerializedName("liters")
        @Expose
        private String liters;

        @SerializedName("orders")
        @Expose
        private Integer orders;

        /**
         * Underscore-named field whose getter and setter keep the underscore (getLiters_need); its
         * default of "0" comes from the constructor.
         */
        @SerializedName("liters_need")
        @Expose
        private String liters_need;

        @SerializedName("Chm")
        @Expose
        private Integer chm;
        @SerializedName("Stk")
        @Expose
        private Integer stk;
        @SerializedName("stktemp")
        @Expose
        private Integer stktemp;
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
        @SerializedName("Desig_Code")
        @Expose
        private String desigCode;
        @SerializedName("HalfDay_FW_Type")
        @Expose
        private String halfDayFWType;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        @SerializedName("dcr_tlsd")
        @Expose
        private Integer dcrTlsd;
        @SerializedName("dcr_lpc")
        @Expose
        private Integer dcrLpc;

        @SerializedName("brand_ec")
        @Expose
        private String brandEc;
        /**
         * These order values arrive as Double, unlike the String-typed orderValue fields, so they
         * can be added directly but are null when their key is absent.
         */
        @SerializedName("PriOrdValue")
        @Expose
        private Double priValue;
        @SerializedName("InvOrdValue")
        @Expose
        private Double invValue;
        /**
         * Same SS key as the enclosing model but typed String here; Gson turns a JSON number into
         * its text form when the target field is a String.
         */
        @SerializedName("SS")
        @Expose
        private String ss;

        /**
         * invCnt and invValue arrive as Strings, while InvOrdValue above is a Double; the three
         * are separate keys.
         */
        @SerializedName("invCnt")
        @Expose
        private String invoicecount;
        /**
         * The blank line below does not detach these annotations; they still apply to
         * invoicevalue.
         */
        @SerializedName("invValue")
        @Expose

        private String invoicevalue;

        private String totalLines="0";

        /**
         * Same treatment as totalLines: matched only by its Java name, with "0" as the starting
         * value.
         */
        private String totalProductsSold="0";

        /**
         * Runs before Gson fills the fields, so drs, tpc, vc, tpVisitPercent and orders read 0 and
         * liters_need reads "0" whenever their keys are missing; a key present with JSON null
         * still replaces the default with null, because Gson writes nulls into object-typed
         * fields. Integers not set here (pob, chm, stk and the rest) stay null when missing.
         */
        public Dayrep() {
            drs=0;
            tpc=0;
            vc=0;
            tpVisitPercent=0;
            orders=0;
            this.liters_need="0";
        }


        public String getSlNo() {
            return slNo;
        }

        public void setSlNo(String slNo) {
            this.slNo = slNo;
        }

        public String getVisitStatus() {
            return visitStatus;
        }

        public void setVisitStatus(String visitStatus) {
            this.visitStatus = visitStatus;
        }

        /**
         * getsFName/setsFName and getSFName/setSFName further down read and write the same sFName
         * field, so either pair sees the other's changes.
         */
        public String getsFName() {
            return sFName;
        }

        public void setsFName(String sFName) {
            this.sFName = sFName;
        }

        public Integer getTpVisitPercent() {
            return tpVisitPercent;
        }

        public void setTpVisitPercent(Integer tpVisitPercent) {
            this.tpVisitPercent = tpVisitPercent;
        }

        public Integer getVc() {
            return vc;
        }

        public void setVc(Integer vc) {
            this.vc = vc;
        }

        public Integer getTpc() {
            return tpc;
        }

        public void setTpc(Integer tpc) {
            this.tpc = tpc;
        }

        /**
         * getaCode/setaCode and getACode/setACode further down both use the aCode field, so either
         * pair sees the other's changes.
         */
        public String getaCode() {
            return aCode;
        }

        public void setaCode(String aCode) {
            this.aCode = aCode;
        }

        public String getInvoicecount() {
            return invoicecount;
        }

        public void setInvoicecount(String invoicecount) {
            this.invoicecount = invoicecount;
        }

        public String getInvoicevalue() {
            return invoicevalue;
        }

        public void setInvoicevalue(String invoicevalue) {
            this.invoicevalue = invoicevalue;
        }

        public Double getPriValue() {
            return priValue;
        }

        public void setPriValue(Double priValue) {
            this.priValue = priValue;
        }

        public Double getInvValue() {
            return invValue;
        }

        public void setInvValue(Double invValue) {
            this.invValue = invValue;
        }

        public String getSs() {
            return ss;
        }

        public void setSs(String ss) {
            this.ss = ss;
        }

        public String getTotalProductsSold() {
            return totalProductsSold;
        }

        public void setTotalProductsSold(String totalProductsSold) {
            this.totalProductsSold = totalProductsSold;
        }

        public String getTotalLines() {
            return totalLines;
        }

        public void setTotalLines(String totalLines) {
            this.totalLines = totalLines;
        }

        public String getACode() {
            return aCode;
        }

        public void setACode(String aCode) {
            this.aCode = aCode;
        }

        public String getAdate() {
            return adate;
        }

        public void setAdate(String adate) {
            this.adate = adate;
        }

        public String getSFCode() {
            return sFCode;
        }

        public void setSFCode(String sFCode) {
            this.sFCode = sFCode;
        }

        public String getSFName() {
            return sFName;
        }

        public void setSFName(String sFName) {
            this.sFName = sFName;
        }

        /**
         * Returns the nested ActivityDate object itself, which is null when the row has no
         * Activity_Date key.
         */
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

        public Integer getDrs() {
            return drs;
        }

        public void setDrs(Integer drs) {
            this.drs = drs;
        }

        public String getOrderValue() {
            return orderValue;
        }

        public void setOrderValue(String orderValue) {
            this.orderValue = orderValue;
        }

        public Integer getPob() {
            return pob;
        }

        public void setPob(Integer pob) {
            this.pob = pob;
        }

        public String getOrderValuee() {
            return orderValuee;
        }

        public void setOrderValuee(String orderValuee) {
            this.orderValuee = orderValuee;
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

        public Integer getStktemp() {
            return stktemp;
        }

        public void setStktemp(Integer stktemp) {
            this.stktemp = stktemp;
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

        public String getDesigCode() {
            return desigCode;
        }

        public void setDesigCode(String desigCode) {
            this.desigCode = desigCode;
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

        /**
         * Count from this row's own dcr_tlsd key, not an entry of the top-level DCR_TLSD list;
         * both can be filled independently.
         */
        public Integer getDcrTlsd() {
            return dcrTlsd;
        }

        public void setDcrTlsd(Integer dcrTlsd) {
            this.dcrTlsd = dcrTlsd;
        }

        public Integer getDcrLpc() {
            return dcrLpc;
        }

        public void setDcrLpc(Integer dcrLpc) {
            this.dcrLpc = dcrLpc;
        }

        public String getBrandEc() {
            return brandEc;
        }

        public void setBrandEc(String brandEc) {
            this.brandEc = brandEc;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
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
    }

    /**
     * Row of the top-level DCR_LPC list holding a count, a product name and an sf_code.
     */
    public class DcrLpc {

        /**
         * Boxed Integer, null when the key is absent, so code adding counts across rows must
         * handle null before unboxing.
         */
        @SerializedName("cnt")
        @Expose
        private Integer cnt;
        @SerializedName("Product_Name")
        @Expose
        private String productName;
        @SerializedName("sf_code")
        @Expose
        private String sfCode;

        public Integer getCnt() {
            return cnt;
        }

        public void setCnt(Integer cnt) {
            this.cnt = cnt;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSfCode() {
            return sfCode;
        }

        public void setSfCode(String sfCode) {
            this.sfCode = sfCode;
        }
    }


}
