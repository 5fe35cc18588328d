/*
 * Holds one parsed JSON response as plain fields, with nested arrays turned into lists of the
 * inner record classes. Gson fills each field whose JSON key matches its @SerializedName exactly,
 * including case. StockistDetail rows carry their own OrderDetail lists, and Potential rows carry
 * LastUpdtDate and ListedDrCreatedDate objects. No method does anything beyond get or set, so
 * there is no derived state and no required call order. A key that is absent leaves its field at
 * the Java default, which is null for every boxed or list field and 0.0 for the primitive doubles
 * in StockistDetail. @Expose matters only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation; in that case a new field added without it is silently
 * skipped.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every top-level field is a String, Boolean, Double or List. A key that is missing or null in the
 * JSON therefore leaves the field null rather than empty, zero or false. The getters return the
 * stored value unchanged with no defaults, so readers must check for null themselves.
 */
public class HistoryModel {
    /**
     * Key matching is exact and case-sensitive. A response that spelled this key "address" would
     * leave the field null without any error.
     */
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("SlabName")
    @Expose
    private String slabName;
    /**
     * The same key appears on each Potential row. Gson maps each class on its own, so the
     * top-level value and every row's value are stored separately and can differ.
     */
    @SerializedName("GST")
    @Expose
    private String gst;
    /**
     * Gson's String reader also accepts a bare JSON number, storing 600001 as the text "600001".
     * Declaring this field numeric would instead turn a quoted "012345" into 12345 and lose the
     * leading zero.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;
    @SerializedName("Giftenrol_Name")
    @Expose
    private String giftenrolName;
    /**
     * Gson's Boolean reader also accepts a quoted string: "true" gives true, and any other text,
     * such as "yes", gives false. A missing key leaves null, so unboxing getSuccess() straight
     * into an if throws NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * JSON integers are accepted, so 1500 is stored as 1500.0. A missing key leaves null here,
     * unlike the primitive doubles in StockistDetail, which fall back to 0.0.
     */
    @SerializedName("LastorderAmount")
    @Expose
    private Double lastorderAmount;
    /**
     * Each element of the JSON array becomes one StockistDetail. The explicit null matches the
     * default, so an absent array gives null and [] gives an empty list. Callers must handle both
     * cases before iterating.
     */
    @SerializedName("StockistDetails")
    @Expose
    private List<StockistDetail> stockistDetails = null;
    /**
     * Each element becomes an OpeningStock row. The key is "OpeningStock" with capitals, while the
     * row keys inside use mixed spellings such as "cust_Code".
     */
    @SerializedName("OpeningStock")
    @Expose
    private List<OpeningStock> openingStock = null;
    /**
     * The elements are declared as Object, so Gson builds each one with its generic mapping. A
     * JSON object becomes a Map with string keys, an array becomes a List, and every number
     * becomes a Double, so 10 comes back as 10.0.
     */
    @SerializedName("MOQ")
    @Expose
    private List<Object> moq = null;
    /**
     * Each element fills one Potential record. Any nested date objects inside it are built as
     * LastUpdtDate or ListedDrCreatedDate instances.
     */
    @SerializedName("POTENTIAL")
    @Expose
    private List<Potential> potential = null;

    /**
     * Dates stay as the raw text received. Nothing in this class parses or checks their format, so
     * converting them to a date type is left to the caller.
     */
    @SerializedName("Last_Visit_Date")
    @Expose
    private String last_visit_date;
    /**
     * These keys are lower case ("last_order_remarks"), while the neighbouring date keys start
     * with capitals. Each must match the server's spelling letter for letter.
     */
    @SerializedName("last_order_remarks")
    @Expose
    private String last_order_remarks;
    @SerializedName("Last_Order_Date")
    @Expose
    private String last_order_date;
    @SerializedName("SVL")
    @Expose
    private String svl;

    /**
     * A Potential row has its own ListedDrCode. This top-level value and the row values are filled
     * independently and are never compared here.
     */
    @SerializedName("ListedDrCode")
    @Expose
    private String listedDrCode;

    /**
     * These four are plain text. Potential rows instead carry numeric Doc_Cat_Code and
     * Doc_Special_Code as Integer, so similar-looking data arrives in two different types.
     */
    @SerializedName("DrCat")
    @Expose
    private String drCat;
    @SerializedName("DrSpl")
    @Expose
    private String drSpl;
    @SerializedName("DrCamp")
    @Expose
    private String drCamp;
    @SerializedName("DrProd")
    @Expose
    private String drProd;

    public String getLast_visit_date() {
        return last_visit_date;
    }

    public void setLast_visit_date(String last_visit_date) {
        this.last_visit_date = last_visit_date;
    }

    public String getLast_order_remarks() {
        return last_order_remarks;
    }

    public void setLast_order_remarks(String last_order_remarks) {
        this.last_order_remarks = last_order_remarks;
    }

    public String getLast_order_date() {
        return last_order_date;
    }

    public void setLast_order_date(String last_order_date) {
        this.last_order_date = last_order_date;
    }

    public String getSvl() {
        return svl;
    }

    public void setSvl(String svl) {
        this.svl = svl;
    }

    public String getListedDrCode() {
        return listedDrCode;
    }

    public void setListedDrCode(String listedDrCode) {
        this.listedDrCode = listedDrCode;
    }

    public String getDrCat() {
        return drCat;
    }

    public void setDrCat(String drCat) {
        this.drCat = drCat;
    }

    public String getDrSpl() {
        return drSpl;
    }

    public void setDrSpl(String drSpl) {
        this.drSpl = drSpl;
    }

    public String getDrCamp() {
        return drCamp;
    }

    public void setDrCamp(String drCamp) {
        this.drCamp = drCamp;
    }

    public String getDrProd() {
        return drProd;
    }

    public void setDrProd(String drProd) {
        this.drProd = drProd;
    }

    /**
     * This is a plain accessor. The value is whatever text Gson stored, or null if the key was
     * absent.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSlabName() {
        return slabName;
    }

    public void setSlabName(String slabName) {
        this.slabName = slabName;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getGiftenrolName() {
        return giftenrolName;
    }

    public void setGiftenrolName(String giftenrolName) {
        this.giftenrolName = giftenrolName;
    }

    /**
     * This returns the boxed value, which may be null when the response had no "success" key.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * This returns the stored list itself, not a copy. Adding or removing elements through it
     * changes this model directly.
     */
    public List<StockistDetail> getStockistDetails() {
        return stockistDetails;
    }

    /**
     * This keeps the caller's list reference as it is, so later changes to that list show through
     * getStockistDetails.
     */
    public void setStockistDetails(List<StockistDetail> stockistDetails) {
        this.stockistDetails = stockistDetails;
    }

    public List<OpeningStock> getOpeningStock() {
        return openingStock;
    }

    public void setOpeningStock(List<OpeningStock> openingStock) {
        this.openingStock = openingStock;
    }

    /**
     * The runtime type of each element depends on the JSON shape: Map for objects, List for
     * arrays, and String, Double or Boolean for scalars. Check with instanceof before casting.
     */
    public List<Object> getMoq() {
        return moq;
    }

    public void setMoq(List<Object> moq) {
        this.moq = moq;
    }

    public List<Potential> getPotential() {
        return potential;
    }

    public void setPotential(List<Potential> potential) {
        this.potential = potential;
    }

    /**
     * This may return null. Do not unbox it into double arithmetic without checking first.
     */
    public Double getLastorderAmount() {
        return lastorderAmount;
    }

    public void setLastorderAmount(Double lastorderAmount) {
        this.lastorderAmount = lastorderAmount;
    }

    /**
     * This field is declared after the accessors above. Gson finds every declared field by
     * reflection, so its position in the file has no effect on parsing.
     */
    @SerializedName("MOV")
    @Expose
    private List<Mov> mov = null;

    /**
     * This returns the stored list, or null when the "MOV" key was absent.
     */
    public List<Mov> getMov() {
        return mov;
    }

    public void setMov(List<Mov> mov) {
        this.mov = mov;
    }

    /**
     * Holds a date sent as an object with three keys: date text, a timezone_type number and a
     * timezone name. The parts are only stored and never combined into one instant. The layout is
     * the same as ListedDrCreatedDate, but the setters on Potential accept only their own type.
     */
    public class LastUpdtDate {

        @SerializedName("date")
        @Expose
        private String date;
        /**
         * This is an Integer, so 3 or "3" parses. A fractional value such as 3.5 makes Gson throw
         * and abandon the whole parse.
         */
        @SerializedName("timezone_type")
        @Expose
        private Integer timezoneType;
        @SerializedName("timezone")
        @Expose
        private String timezone;

        /**
         * This returns the date text exactly as received. A caller that needs a timestamp must
         * parse it together with getTimezone.
         */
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
     * Uses the same three keys as LastUpdtDate. Keeping a separate type means a row's created date
     * and last update date live in distinct fields of distinct types.
     */
    public class ListedDrCreatedDate {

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
     * Wraps one number for each element of the MOV array.
     */
    public class Mov {
        /**
         * A missing MorderSum leaves null. For example, [{"MorderSum":250},{}] yields 250.0 and
         * null, so summing these values needs a null check for each element.
         */
        @SerializedName("MorderSum")
        @Expose
        private Double morderSum;


        public Double getMorderSum() {
            return morderSum;
        }

        public void setMorderSum(Double morderSum) {
            this.morderSum = morderSum;
        }
    }

    /**
     * Holds one stock row for one product. The four counts rc, op, cl and sale are boxed Integer,
     * so each can be null on its own.
     */
    public class OpeningStock {

        /**
         * This key mixes lower and upper case. Because matching is exact, "Cust_Code" from the
         * server would leave the field null.
         */
        @SerializedName("cust_Code")
        @Expose
        private String custCode;
        /**
         * OrderDetail spells these keys Product_Name and Product_Code with capitals, while this
         * class uses Product_name and Product_code. The same JSON object will not fill both
         * classes.
         */
        @SerializedName("Product_name")
        @Expose
        private String productName;
        @SerializedName("Product_code")
        @Expose
        private String productCode;
        /**
         * Integer readers accept 12 and the quoted "12", but 12.5 fails the whole parse.
         */
        @SerializedName("Rc")
        @Expose
        private Integer rc;
        @SerializedName("op")
        @Expose
        private Integer op;
        @SerializedName("cl")
        @Expose
        private Integer cl;
        @SerializedName("sale")
        @Expose
        private Integer sale;

        public String getCustCode() {
            return custCode;
        }

        public void setCustCode(String custCode) {
            this.custCode = custCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        /**
         * Unboxing a null result into int arithmetic throws NullPointerException. Check the value
         * first when the key may be absent.
         */
        public Integer getRc() {
            return rc;
        }

        public void setRc(Integer rc) {
            this.rc = rc;
        }

        public Integer getOp() {
            return op;
        }

        public void setOp(Integer op) {
            this.op = op;
        }

        public Integer getCl() {
            return cl;
        }

        public void setCl(Integer cl) {
            this.cl = cl;
        }

        /**
         * Like the other counts, this may be null. This class holds no relation between sale and
         * the other counts.
         */
        public Integer getSale() {
            return sale;
        }

        public void setSale(Integer sale) {
            this.sale = sale;
        }

    }

    public class Potential {

        /**
         * Stored as text with no format checks. This is separate from ListedDrCode and Sf_Code,
         * which are also strings.
         */
        @SerializedName("Code")
        @Expose
        private String code;
        @SerializedName("ListedDrCode")
        @Expose
        private String listedDrCode;
        @SerializedName("Sf_Code")
        @Expose
        private String sfCode;
        @SerializedName("ListedDr_Name")
        @Expose
        private String listedDrName;
        @SerializedName("ListedDr_Address1")
        @Expose
        private String listedDrAddress1;
        @SerializedName("ListedDr_Address2")
        @Expose
        private String listedDrAddress2;
        @SerializedName("ListedDr_Address3")
        @Expose
        private Object listedDrAddress3;
        /**
         * Declared as Object, so a bare number such as 600001 arrives as the Double 600001.0, and
         * its toString gives "600001.0". The String PIN_Code field further down would keep
         * "600001".
         */
        @SerializedName("ListedDr_PinCode")
        @Expose
        private Object listedDrPinCode;
        @SerializedName("ListedDr_Phone")
        @Expose
        private String listedDrPhone;
        @SerializedName("ListedDr_Mobile")
        @Expose
        private String listedDrMobile;
        @SerializedName("ListedDr_Email")
        @Expose
        private String listedDrEmail;
        /**
         * Both date-like keys here are Object. A string date stays a String, and a date sent as an
         * object would become a Map, not a LastUpdtDate.
         */
        @SerializedName("ListedDr_DOB")
        @Expose
        private Object listedDrDOB;
        @SerializedName("ListedDr_DOW")
        @Expose
        private Object listedDrDOW;
        @SerializedName("Doc_Spec_ShortName")
        @Expose
        private String docSpecShortName;
        /**
         * The numeric code and its short name come as separate keys. Nothing here checks that they
         * match each other.
         */
        @SerializedName("Doc_Special_Code")
        @Expose
        private Integer docSpecialCode;
        @SerializedName("Doc_Cat_ShortName")
        @Expose
        private String docCatShortName;
        @SerializedName("Doc_Cat_Code")
        @Expose
        private Integer docCatCode;
        @SerializedName("Territory_Code")
        @Expose
        private String territoryCode;
        @SerializedName("Doc_QuaCode")
        @Expose
        private Object docQuaCode;
        @SerializedName("Doc_Qua_Name")
        @Expose
        private Object docQuaName;
        /**
         * The flag is kept as text. This class does no comparison or conversion to a boolean.
         */
        @SerializedName("ListedDr_Active_Flag")
        @Expose
        private String listedDrActiveFlag;
        /**
         * A JSON object here becomes a ListedDrCreatedDate. If the server sent a plain string
         * instead, Gson would throw, because the declared type expects an object.
         */
        @SerializedName("ListedDr_Created_Date")
        @Expose
        private ListedDrCreatedDate listedDrCreatedDate;
        @SerializedName("ListedDr_Deactivate_Date")
        @Expose
        private Object listedDrDeactivateDate;
        @SerializedName("ListedDr_Sl_No")
        @Expose
        private Integer listedDrSlNo;
        @SerializedName("ListedDr_Special_No")
        @Expose
        private Object listedDrSpecialNo;
        /**
         * Declared as Object, so this key is not parsed into LastUpdtDate even if it arrives in
         * the same object shape; it would be a Map instead.
         */
        @SerializedName("LVistDt")
        @Expose
        private Object lVistDt;
        @SerializedName("Division_Code")
        @Expose
        private Integer divisionCode;
        @SerializedName("ListedDr_Gift_Freq")
        @Expose
        private Object listedDrGiftFreq;
        @SerializedName("SLVNo")
        @Expose
        private Object sLVNo;
        @SerializedName("Doc_ClsCode")
        @Expose
        private Integer docClsCode;
        /**
         * This is the only field besides ListedDr_Created_Date that is typed as a nested date
         * object. Null is left when the key is absent.
         */
        @SerializedName("LastUpdt_Date")
        @Expose
        private LastUpdtDate lastUpdtDate;
        @SerializedName("No_of_Visit")
        @Expose
        private Object noOfVisit;
        @SerializedName("ListedDr_Sex")
        @Expose
        private Object listedDrSex;
        @SerializedName("ListedDr_RegNo")
        @Expose
        private Object listedDrRegNo;
        @SerializedName("ListedDr_Comm")
        @Expose
        private Object listedDrComm;
        @SerializedName("State_Code")
        @Expose
        private Object stateCode;
        @SerializedName("ListedDr_Pin")
        @Expose
        private Object listedDrPin;
        @SerializedName("ListedDr_Profile")
        @Expose
        private Object listedDrProfile;
        @SerializedName("ListedDr_Visit_Days")
        @Expose
        private Object listedDrVisitDays;
        @SerializedName("ListedDr_DayTime")
        @Expose
        private Object listedDrDayTime;
        @SerializedName("ListedDr_IUI")
        @Expose
        private Object listedDrIUI;
        @SerializedName("ListedDr_Avg_Patients")
        @Expose
        private Object listedDrAvgPatients;
        @SerializedName("ListedDr_Hospital")
        @Expose
        private Object listedDrHospital;
        @SerializedName("ListedDr_Class_Patients")
        @Expose
        private String listedDrClassPatients;
        /**
         * The fee is kept as a String, so arithmetic needs parsing first. A bare number such as
         * 250 is still stored, as the text "250".
         */
        @SerializedName("ListedDr_Consultation_Fee")
        @Expose
        private String listedDrConsultationFee;
        /**
         * This is distinct from ListedDr_Visit_Days above. Both keys may arrive, and each is
         * stored on its own.
         */
        @SerializedName("visit_days")
        @Expose
        private Object visitDays;
        @SerializedName("Visit_Hours")
        @Expose
        private Object visitHours;
        @SerializedName("SDP")
        @Expose
        private Object sdp;
        /**
         * Territory_Code is a separate String key. The two are filled independently and are not
         * compared.
         */
        @SerializedName("TerrCode")
        @Expose
        private String terrCode;
        @SerializedName("Transfered_Date")
        @Expose
        private Object transferedDate;
        @SerializedName("Converted_Date")
        @Expose
        private Object convertedDate;
        @SerializedName("Doc_Type")
        @Expose
        private Object docType;
        @SerializedName("Doc_SubCatCode")
        @Expose
        private Object docSubCatCode;
        @SerializedName("Hospital_Address")
        @Expose
        private Object hospitalAddress;
        @SerializedName("Transfer_MR_Listeddr")
        @Expose
        private Object transferMRListeddr;
        @SerializedName("Reject_Flag")
        @Expose
        private Object rejectFlag;
        @SerializedName("Listeddr_App_Mgr")
        @Expose
        private Object listeddrAppMgr;
        @SerializedName("Doctor_POB")
        @Expose
        private Object doctorPOB;
        @SerializedName("ListedDr_Phone2")
        @Expose
        private String listedDrPhone2;
        @SerializedName("ListedDr_website")
        @Expose
        private Object listedDrWebsite;
        @SerializedName("Product_Detail_Code")
        @Expose
        private Object productDetailCode;
        @SerializedName("visit_Session")
        @Expose
        private Object visitSession;
        @SerializedName("Visit_Freq")
        @Expose
        private Object visitFreq;
        /**
         * Stored as text. A caller computing a due date must parse it, for example "30" to 30, and
         * handle null or non-numeric values.
         */
        @SerializedName("Credit_Days")
        @Expose
        private String creditDays;
        @SerializedName("Contact_Person_Name")
        @Expose
        private String contactPersonName;
        @SerializedName("Tin_No")
        @Expose
        private String tinNo;
        @SerializedName("Sales_Taxno")
        @Expose
        private String salesTaxno;
        /**
         * This is an Integer, so only whole amounts parse. Both 500 and "500" are accepted, while
         * 500.75 makes the whole response fail to parse.
         */
        @SerializedName("Advance_amount")
        @Expose
        private Integer advanceAmount;
        /**
         * Stored as text together with the UOM and UOM_Name strings that follow. No unit
         * conversion happens in this class.
         */
        @SerializedName("Milk_Potential")
        @Expose
        private String milkPotential;
        @SerializedName("UOM")
        @Expose
        private String uom;
        @SerializedName("UOM_Name")
        @Expose
        private String uOMName;
        @SerializedName("EntryMode_Code")
        @Expose
        private Object entryModeCode;
        @SerializedName("Dist_name")
        @Expose
        private String distName;
        @SerializedName("Retailer_Type")
        @Expose
        private String retailerType;
        @SerializedName("Allowance_Type")
        @Expose
        private Object allowanceType;

        public String getContactPersonName() {
            return contactPersonName;
        }

        public void setContactPersonName(String contactPersonName) {
            this.contactPersonName = contactPersonName;
        }

        public String getTinNo() {
            return tinNo;
        }

        public void setTinNo(String tinNo) {
            this.tinNo = tinNo;
        }

        public String getSalesTaxno() {
            return salesTaxno;
        }

        public void setSalesTaxno(String salesTaxno) {
            this.salesTaxno = salesTaxno;
        }

        public Integer getAdvanceAmount() {
            return advanceAmount;
        }

        public void setAdvanceAmount(Integer advanceAmount) {
            this.advanceAmount = advanceAmount;
        }

        public String getMilkPotential() {
            return milkPotential;
        }

        public void setMilkPotential(String milkPotential) {
            this.milkPotential = milkPotential;
        }

        public String getUom() {
            return uom;
        }

        public void setUom(String uom) {
            this.uom = uom;
        }

        public String getUOMName() {
            return uOMName;
        }

        public void setUOMName(String uOMName) {
            this.uOMName = uOMName;
        }

        public Object getEntryModeCode() {
            return entryModeCode;
        }

        public void setEntryModeCode(Object entryModeCode) {
            this.entryModeCode = entryModeCode;
        }

        public String getDistName() {
            return distName;
        }

        public void setDistName(String distName) {
            this.distName = distName;
        }

        public String getRetailerType() {
            return retailerType;
        }

        public void setRetailerType(String retailerType) {
            this.retailerType = retailerType;
        }

        public Object getAllowanceType() {
            return allowanceType;
        }

        public void setAllowanceType(Object allowanceType) {
            this.allowanceType = allowanceType;
        }

        /**
         * This reads a field declared further down. Java allows that forward reference inside a
         * method body.
         */
        public Integer getOutstanding() {
            return outstanding;
        }

        public void setOutstanding(Integer outstanding) {
            this.outstanding = outstanding;
        }

        public Integer getCreditLimit() {
            return creditLimit;
        }

        public void setCreditLimit(Integer creditLimit) {
            this.creditLimit = creditLimit;
        }

        /**
         * Whole numbers only, like Advance_amount. StockistDetail holds its outstanding amount as
         * a primitive double, so a missing key gives null here but 0.0 there.
         */
        @SerializedName("Outstanding")
        @Expose
        private Integer outstanding;
        /**
         * This is a boxed Integer. Comparing it with getOutstanding needs both values checked for
         * null before unboxing.
         */
        @SerializedName("Credit_Limit")
        @Expose
        private Integer creditLimit;

        /**
         * Declared as Object, so a numeric stock value comes back as a Double, for example 7 as
         * 7.0.
         */
        @SerializedName("CL_Stock")
        @Expose
        private Object cLStock;
        @SerializedName("Cus_Alter")
        @Expose
        private String cusAlter;

        public Object getCLStock() {
            return cLStock;
        }

        public void setCLStock(Object cLStock) {
            this.cLStock = cLStock;
        }

        public String getCusAlter() {
            return cusAlter;
        }

        public void setCusAlter(String cusAlter) {
            this.cusAlter = cusAlter;
        }

        /**
         * These lower-case keys sit beside the capitalised ones above. Each spelling is matched
         * exactly as written.
         */
        @SerializedName("cityname")
        @Expose
        private String cityname;
        @SerializedName("areaname")
        @Expose
        private String areaname;
        @SerializedName("contactperson")
        @Expose
        private String contactperson;
        @SerializedName("designation")
        @Expose
        private String designation;
        /**
         * This is the per-row copy of the top-level "GST" key. The two classes fill their own
         * fields separately.
         */
        @SerializedName("GST")
        @Expose
        private String gst;
        /**
         * Stored as a String, so pin text keeps its exact form. Compare this with the Object
         * ListedDr_PinCode, which turns a bare number into a Double.
         */
        @SerializedName("PIN_Code")
        @Expose
        private String pINCode;

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getContactperson() {
            return contactperson;
        }

        public void setContactperson(String contactperson) {
            this.contactperson = contactperson;
        }

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getGst() {
            return gst;
        }

        public void setGst(String gst) {
            this.gst = gst;
        }

        public String getPINCode() {
            return pINCode;
        }

        public void setPINCode(String pINCode) {
            this.pINCode = pINCode;
        }


        /**
         * This may hold a String, Double, Map or List depending on the JSON. Check its runtime
         * type before use.
         */
        public Object getDemoGivenName() {
            return demoGivenName;
        }

        public void setDemoGivenName(Object demoGivenName) {
            this.demoGivenName = demoGivenName;
        }

        @SerializedName("Demo_Given_Name")
        @Expose
        private Object demoGivenName;

        public String getListedDrPhone2() {
            return listedDrPhone2;
        }

        public void setListedDrPhone2(String listedDrPhone2) {
            this.listedDrPhone2 = listedDrPhone2;
        }

        public String getContactperson2() {
            return contactperson2;
        }

        public void setContactperson2(String contactperson2) {
            this.contactperson2 = contactperson2;
        }

        public String getDesignation2() {
            return designation2;
        }

        public void setDesignation2(String designation2) {
            this.designation2 = designation2;
        }

        /**
         * The second contact's designation and name. They pair with contactperson and designation
         * only by naming, and this class does not link them.
         */
        @SerializedName("designation2")
        @Expose
        private String designation2;
        @SerializedName("contactperson2")
        @Expose
        private String contactperson2;

        public String getLandMark() {
            return landMark;
        }

        public void setLandMark(String landMark) {
            this.landMark = landMark;
        }

        /**
         * This is a plain text field. Null is left when the "Land_Mark" key is absent.
         */
        @SerializedName("Land_Mark")
        @Expose
        private String landMark;

        public Object getUKey() {
            return uKey;
        }

        public void setUKey(Object uKey) {
            this.uKey = uKey;
        }

        /**
         * Declared as Object, so no format is enforced. A numeric value comes back as a Double,
         * for example 42 as 42.0.
         */
        @SerializedName("UKey")
        @Expose
        private Object uKey;

        public Object getSemen() {
            return semen;
        }

        public void setSemen(Object semen) {
            this.semen = semen;
        }

        @SerializedName("Semen")
        @Expose
        private Object semen;

        public Object getBreed() {
            return breed;
        }

        public void setBreed(Object breed) {
            this.breed = breed;
        }

        @SerializedName("Breed")
        @Expose
        private Object breed;

        public Object getNoOfAnimal() {
            return noOfAnimal;
        }

        public void setNoOfAnimal(Object noOfAnimal) {
            this.noOfAnimal = noOfAnimal;
        }

        @SerializedName("NoOfAnimal")
        @Expose
        private Object noOfAnimal;

        /**
         * The lower-case key "reject_remarks" must match exactly. This field is separate from the
         * Object Reject_Flag.
         */
        @SerializedName("reject_remarks")
        @Expose
        private Object rejectRemarks;

        public Object getRejectRemarks() {
            return rejectRemarks;
        }

        public void setRejectRemarks(Object rejectRemarks) {
            this.rejectRemarks = rejectRemarks;
        }

        public Object getEntryMode() {
            return entryMode;
        }

        public void setEntryMode(Object entryMode) {
            this.entryMode = entryMode;
        }

        /**
         * This is separate from EntryMode_Code above. Both are Object and are filled
         * independently.
         */
        @SerializedName("Entry_Mode")
        @Expose
        private Object entryMode;

        public String getContactperson3() {
            return contactperson3;
        }

        public void setContactperson3(String contactperson3) {
            this.contactperson3 = contactperson3;
        }

        @SerializedName("contactperson3")
        @Expose
        private String contactperson3;

        public String getListedDrPhone3() {
            return listedDrPhone3;
        }

        public void setListedDrPhone3(String listedDrPhone3) {
            this.listedDrPhone3 = listedDrPhone3;
        }

        @SerializedName("ListedDr_Phone3")
        @Expose
        private String listedDrPhone3;

        public Object getPurchaseSlab() {
            return purchaseSlab;
        }

        public void setPurchaseSlab(Object purchaseSlab) {
            this.purchaseSlab = purchaseSlab;
        }

        /**
         * Declared as Object, while Slab_Id and Slan_Name below are Strings. A slab sent as an
         * object would arrive here as a Map.
         */
        @SerializedName("Purchase_slab")
        @Expose
        private Object purchaseSlab;

        public String getSlabId() {
            return slabId;
        }

        public void setSlabId(String slabId) {
            this.slabId = slabId;
        }

        public String getSlanName() {
            return slanName;
        }

        public void setSlanName(String slanName) {
            this.slanName = slanName;
        }

        /**
         * The keys Slab_Id and Slan_Name are matched letter for letter. Renaming either one on
         * just one side would leave its field null.
         */
        @SerializedName("Slab_Id")
        @Expose
        private String slabId;
        @SerializedName("Slan_Name")
        @Expose
        private String slanName;

        public String getGiftenrolId() {
            return giftenrolId;
        }

        public void setGiftenrolId(String giftenrolId) {
            this.giftenrolId = giftenrolId;
        }

        public String getGiftenrolName() {
            return giftenrolName;
        }

        public void setGiftenrolName(String giftenrolName) {
            this.giftenrolName = giftenrolName;
        }

        /**
         * These keys repeat the top-level "Giftenrol_Name". The row copy and the top-level copy
         * are stored apart.
         */
        @SerializedName("Giftenrol_Id")
        @Expose
        private String giftenrolId;
        @SerializedName("Giftenrol_Name")
        @Expose
        private String giftenrolName;

        public String getContactPersionn() {
            return contactPersionn;
        }

        public void setContactPersionn(String contactPersionn) {
            this.contactPersionn = contactPersionn;
        }

        /**
         * Another contact-name key, separate from Contact_Person_Name and contactperson. It is
         * spelled as shown and must match exactly.
         */
        @SerializedName("ContactPersionn")
        @Expose
        private String contactPersionn;

        /**
         * This returns the row's own code, not the top-level HistoryModel value of the same key.
         */
        public String getListedDrCode() {
            return listedDrCode;
        }

        public void setListedDrCode(String listedDrCode) {
            this.listedDrCode = listedDrCode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSfCode() {
            return sfCode;
        }

        public void setSfCode(String sfCode) {
            this.sfCode = sfCode;
        }

        public String getListedDrName() {
            return listedDrName;
        }

        public void setListedDrName(String listedDrName) {
            this.listedDrName = listedDrName;
        }

        public String getListedDrAddress1() {
            return listedDrAddress1;
        }

        public void setListedDrAddress1(String listedDrAddress1) {
            this.listedDrAddress1 = listedDrAddress1;
        }

        public String getListedDrAddress2() {
            return listedDrAddress2;
        }

        public void setListedDrAddress2(String listedDrAddress2) {
            this.listedDrAddress2 = listedDrAddress2;
        }

        public Object getListedDrAddress3() {
            return listedDrAddress3;
        }

        public void setListedDrAddress3(Object listedDrAddress3) {
            this.listedDrAddress3 = listedDrAddress3;
        }

        public Object getListedDrPinCode() {
            return listedDrPinCode;
        }

        public void setListedDrPinCode(Object listedDrPinCode) {
            this.listedDrPinCode = listedDrPinCode;
        }

        public String getListedDrPhone() {
            return listedDrPhone;
        }

        public void setListedDrPhone(String listedDrPhone) {
            this.listedDrPhone = listedDrPhone;
        }

        public String getListedDrMobile() {
            return listedDrMobile;
        }

        public void setListedDrMobile(String listedDrMobile) {
            this.listedDrMobile = listedDrMobile;
        }

        public String getListedDrEmail() {
            return listedDrEmail;
        }

        public void setListedDrEmail(String listedDrEmail) {
            this.listedDrEmail = listedDrEmail;
        }

        public Object getListedDrDOB() {
            return listedDrDOB;
        }

        public void setListedDrDOB(Object listedDrDOB) {
            this.listedDrDOB = listedDrDOB;
        }

        public Object getListedDrDOW() {
            return listedDrDOW;
        }

        public void setListedDrDOW(Object listedDrDOW) {
            this.listedDrDOW = listedDrDOW;
        }

        public Integer getDocSpecialCode() {
            return docSpecialCode;
        }

        public void setDocSpecialCode(Integer docSpecialCode) {
            this.docSpecialCode = docSpecialCode;
        }

        public Integer getDocCatCode() {
            return docCatCode;
        }

        public void setDocCatCode(Integer docCatCode) {
            this.docCatCode = docCatCode;
        }

        public String getTerritoryCode() {
            return territoryCode;
        }

        public void setTerritoryCode(String territoryCode) {
            this.territoryCode = territoryCode;
        }

        public Object getDocQuaCode() {
            return docQuaCode;
        }

        public void setDocQuaCode(Object docQuaCode) {
            this.docQuaCode = docQuaCode;
        }

        public Object getVisitSession() {
            return visitSession;
        }

        public void setVisitSession(Object visitSession) {
            this.visitSession = visitSession;
        }

        public Object getVisitFreq() {
            return visitFreq;
        }

        public void setVisitFreq(Object visitFreq) {
            this.visitFreq = visitFreq;
        }

        public String getListedDrActiveFlag() {
            return listedDrActiveFlag;
        }

        public void setListedDrActiveFlag(String listedDrActiveFlag) {
            this.listedDrActiveFlag = listedDrActiveFlag;
        }



        /**
         * This returns null when the key was absent or null. Check it before calling getDate on
         * the result.
         */
        public ListedDrCreatedDate getListedDrCreatedDate() {
            return listedDrCreatedDate;
        }

        public void setListedDrCreatedDate(ListedDrCreatedDate listedDrCreatedDate) {
            this.listedDrCreatedDate = listedDrCreatedDate;
        }

        public Object getListedDrDeactivateDate() {
            return listedDrDeactivateDate;
        }

        public void setListedDrDeactivateDate(Object listedDrDeactivateDate) {
            this.listedDrDeactivateDate = listedDrDeactivateDate;
        }

        public Integer getListedDrSlNo() {
            return listedDrSlNo;
        }

        public void setListedDrSlNo(Integer listedDrSlNo) {
            this.listedDrSlNo = listedDrSlNo;
        }

        public Object getListedDrSpecialNo() {
            return listedDrSpecialNo;
        }

        public void setListedDrSpecialNo(Object listedDrSpecialNo) {
            this.listedDrSpecialNo = listedDrSpecialNo;
        }

        public Object getLVistDt() {
            return lVistDt;
        }

        public void setLVistDt(Object lVistDt) {
            this.lVistDt = lVistDt;
        }

        public Integer getDivisionCode() {
            return divisionCode;
        }

        public void setDivisionCode(Integer divisionCode) {
            this.divisionCode = divisionCode;
        }

        public Object getListedDrGiftFreq() {
            return listedDrGiftFreq;
        }

        public void setListedDrGiftFreq(Object listedDrGiftFreq) {
            this.listedDrGiftFreq = listedDrGiftFreq;
        }

        public Object getSLVNo() {
            return sLVNo;
        }

        public void setSLVNo(Object sLVNo) {
            this.sLVNo = sLVNo;
        }

        public Integer getDocClsCode() {
            return docClsCode;
        }

        public void setDocClsCode(Integer docClsCode) {
            this.docClsCode = docClsCode;
        }

        /**
         * This can be null when the key was absent. The nested fields are only as complete as the
         * JSON object that was sent.
         */
        public LastUpdtDate getLastUpdtDate() {
            return lastUpdtDate;
        }

        public void setLastUpdtDate(LastUpdtDate lastUpdtDate) {
            this.lastUpdtDate = lastUpdtDate;
        }

        public Object getNoOfVisit() {
            return noOfVisit;
        }

        public void setNoOfVisit(Object noOfVisit) {
            this.noOfVisit = noOfVisit;
        }

        public Object getListedDrSex() {
            return listedDrSex;
        }

        public void setListedDrSex(Object listedDrSex) {
            this.listedDrSex = listedDrSex;
        }

        public Object getListedDrRegNo() {
            return listedDrRegNo;
        }

        public void setListedDrRegNo(Object listedDrRegNo) {
            this.listedDrRegNo = listedDrRegNo;
        }

        public Object getListedDrComm() {
            return listedDrComm;
        }

        public void setListedDrComm(Object listedDrComm) {
            this.listedDrComm = listedDrComm;
        }

        public Object getStateCode() {
            return stateCode;
        }

        public void setStateCode(Object stateCode) {
            this.stateCode = stateCode;
        }

        public Object getListedDrPin() {
            return listedDrPin;
        }

        public void setListedDrPin(Object listedDrPin) {
            this.listedDrPin = listedDrPin;
        }

        public Object getListedDrProfile() {
            return listedDrProfile;
        }

        public void setListedDrProfile(Object listedDrProfile) {
            this.listedDrProfile = listedDrProfile;
        }

        public Object getListedDrVisitDays() {
            return listedDrVisitDays;
        }

        public void setListedDrVisitDays(Object listedDrVisitDays) {
            this.listedDrVisitDays = listedDrVisitDays;
        }

        public Object getListedDrDayTime() {
            return listedDrDayTime;
        }

        public void setListedDrDayTime(Object listedDrDayTime) {
            this.listedDrDayTime = listedDrDayTime;
        }

        public Object getListedDrIUI() {
            return listedDrIUI;
        }

        public void setListedDrIUI(Object listedDrIUI) {
            this.listedDrIUI = listedDrIUI;
        }

        public Object getListedDrAvgPatients() {
            return listedDrAvgPatients;
        }

        public void setListedDrAvgPatients(Object listedDrAvgPatients) {
            this.listedDrAvgPatients = listedDrAvgPatients;
        }

        public Object getListedDrHospital() {
            return listedDrHospital;
        }

        public void setListedDrHospital(Object listedDrHospital) {
            this.listedDrHospital = listedDrHospital;
        }

        public String getListedDrClassPatients() {
            return listedDrClassPatients;
        }

        public void setListedDrClassPatients(String listedDrClassPatients) {
            this.listedDrClassPatients = listedDrClassPatients;
        }

        public String getListedDrConsultationFee() {
            return listedDrConsultationFee;
        }

        public void setListedDrConsultationFee(String listedDrConsultationFee) {
            this.listedDrConsultationFee = listedDrConsultationFee;
        }

        public Object getVisitDays() {
            return visitDays;
        }

        public void setVisitDays(Object visitDays) {
            this.visitDays = visitDays;
        }

        public Object getVisitHours() {
            return visitHours;
        }

        public void setVisitHours(Object visitHours) {
            this.visitHours = visitHours;
        }

        public Object getSdp() {
            return sdp;
        }

        public void setSdp(Object sdp) {
            this.sdp = sdp;
        }

        public String getTerrCode() {
            return terrCode;
        }

        public void setTerrCode(String terrCode) {
            this.terrCode = terrCode;
        }

        public Object getTransferedDate() {
            return transferedDate;
        }

        public void setTransferedDate(Object transferedDate) {
            this.transferedDate = transferedDate;
        }

        public Object getConvertedDate() {
            return convertedDate;
        }

        public void setConvertedDate(Object convertedDate) {
            this.convertedDate = convertedDate;
        }

        public Object getDocType() {
            return docType;
        }

        public void setDocType(Object docType) {
            this.docType = docType;
        }

        public Object getDocSubCatCode() {
            return docSubCatCode;
        }

        public void setDocSubCatCode(Object docSubCatCode) {
            this.docSubCatCode = docSubCatCode;
        }

        public Object getHospitalAddress() {
            return hospitalAddress;
        }

        public void setHospitalAddress(Object hospitalAddress) {
            this.hospitalAddress = hospitalAddress;
        }

        public Object getTransferMRListeddr() {
            return transferMRListeddr;
        }

        public void setTransferMRListeddr(Object transferMRListeddr) {
            this.transferMRListeddr = transferMRListeddr;
        }

        public String getDocCatShortName() {
            return docCatShortName;
        }

        public void setDocCatShortName(String docCatShortName) {
            this.docCatShortName = docCatShortName;
        }

        public String getDocSpecShortName() {
            return docSpecShortName;
        }

        public void setDocSpecShortName(String docSpecShortName) {
            this.docSpecShortName = docSpecShortName;
        }

        public Object getDocQuaName() {
            return docQuaName;
        }

        public void setDocQuaName(Object docQuaName) {
            this.docQuaName = docQuaName;
        }

        /**
         * This reads a field declared just below, which the method body is allowed to do.
         */
        public String getDocClassShortName() {
            return docClassShortName;
        }

        public void setDocClassShortName(String docClassShortName) {
            this.docClassShortName = docClassShortName;
        }

        /**
         * This is the text counterpart to the Integer Doc_ClsCode, though the key names differ
         * ("Class" against "Cls"). The two values are stored separately and never cross-checked.
         */
        @SerializedName("Doc_Class_ShortName")
        @Expose
        private String docClassShortName;

        public Object getRejectFlag() {
            return rejectFlag;
        }

        public void setRejectFlag(Object rejectFlag) {
            this.rejectFlag = rejectFlag;
        }

        public Object getListeddrAppMgr() {
            return listeddrAppMgr;
        }

        public void setListeddrAppMgr(Object listeddrAppMgr) {
            this.listeddrAppMgr = listeddrAppMgr;
        }

        public Object getDoctorPOB() {
            return doctorPOB;
        }

        public void setDoctorPOB(Object doctorPOB) {
            this.doctorPOB = doctorPOB;
        }

        public Object getListedDrWebsite() {
            return listedDrWebsite;
        }

        public void setListedDrWebsite(Object listedDrWebsite) {
            this.listedDrWebsite = listedDrWebsite;
        }

        public Object getProductDetailCode() {
            return productDetailCode;
        }

        public void setProductDetailCode(Object productDetailCode) {
            this.productDetailCode = productDetailCode;
        }

        /**
         * This returns the raw text, or null. It is not converted to a number here.
         */
        public String getCreditDays() {
            return creditDays;
        }

        public void setCreditDays(String creditDays) {
            this.creditDays = creditDays;
        }
    }

    /**
     * A summary for one stockist with its own order lines. sum is a boxed Double, while avg,
     * lastOrderAmt and outStandingAmt are primitive doubles. A missing key therefore gives null
     * for sum but 0.0 for the others, so a zero average cannot be told apart from one that was
     * never sent.
     */
    public class StockistDetail {

        @SerializedName("stockist_code")
        @Expose
        private String stockistCode;
        @SerializedName("Sum")
        @Expose
        private Double sum;
        /**
         * The average is read as sent, not computed from orderDetails. With a sum of 300 over 3
         * orders, avg holds whatever the server sent, and this class never checks it against 300 /
         * 3 = 100.
         */
        @SerializedName("Avg")
        @Expose
        private double avg;
        @SerializedName("LastOrderAmt")
        @Expose
        private double lastOrderAmt;
        @SerializedName("outStandingAmt")
        @Expose
        private double outStandingAmt;
        /**
         * Each array element becomes one OrderDetail. An absent key leaves null and [] gives an
         * empty list, so check for both before iterating.
         */
        @SerializedName("OrderDetails")
        @Expose
        private List<OrderDetail> orderDetails = null;

        public String getStockistCode() {
            return stockistCode;
        }

        public void setStockistCode(String stockistCode) {
            this.stockistCode = stockistCode;
        }

        public Double getSum() {
            return sum;
        }

        public void setSum(Double sum) {
            this.sum = sum;
        }

        /**
         * This never returns null. It returns 0.0 when the key was missing, and Gson also leaves
         * 0.0 when the JSON value is null.
         */
        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public double getLastOrderAmt() {
            return lastOrderAmt;
        }

        public void setLastOrderAmt(double lastOrderAmt) {
            this.lastOrderAmt = lastOrderAmt;
        }

        public double getOutStandingAmt() {
            return outStandingAmt;
        }

        public void setOutStandingAmt(double outStandingAmt) {
            this.outStandingAmt = outStandingAmt;
        }

        /**
         * This returns the stored list itself, so changes made through it alter this stockist's
         * data.
         */
        public List<OrderDetail> getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(List<OrderDetail> orderDetails) {
            this.orderDetails = orderDetails;
        }
    }


    /**
     * One product line in an order. quantity is an Integer and value is a Double, and value is
     * stored as sent rather than computed from quantity, so 4 units with a value of 200.0 stay
     * exactly that.
     */
    public class OrderDetail {

        @SerializedName("Product_Code")
        @Expose
        private String productCode;
        @SerializedName("Product_Name")
        @Expose
        private String productName;
        /**
         * Only whole numbers parse. A fractional quantity such as 2.5 makes Gson abandon the
         * parse.
         */
        @SerializedName("Quantity")
        @Expose
        private Integer quantity;
        /**
         * The key is lower-case "value" while its siblings are capitalised. JSON integers are
         * accepted, so 200 is stored as 200.0.
         */
        @SerializedName("value")
        @Expose
        private Double value;

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * This may return null. Unboxing it for a total needs a check first.
         */
        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        /**
         * This returns the boxed amount or null. A sum across lines must skip or default the
         * nulls.
         */
        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }


}
