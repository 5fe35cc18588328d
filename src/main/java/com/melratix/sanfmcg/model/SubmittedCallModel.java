/*
 * Holds one submitted call record that Gson maps to and from JSON and that Android passes between
 * components as a Parcelable. Gson fills the annotated fields by their serialized key names, while
 * the multi-argument constructor fills a subset for code that builds records locally.
 * writeToParcel and the Parcel constructor must stay in lockstep: they write and read the same
 * fields in the same order, with a presence byte before each nullable Integer or Double. The five
 * nested date classes, orderFlag, the dcr_ and head_ fields, PaymentAmount and Coll_Amt are not
 * written to the parcel.
 */
package com.melratix.sanfmcg.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields come in three kinds: primitive doubles that read as 0.0 when never set, boxed Integer
 * and Double fields that stay null until set, and Strings. Adding a field means deciding whether
 * it belongs in the parcel. If it does, it must go at the same position in both writeToParcel and
 * the Parcel constructor.
 */
public class SubmittedCallModel implements Parcelable {


    @SerializedName("GST")
    @Expose
    private String gst;
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    @SerializedName("Trans_SlNo")
    @Expose
    private String transSlNo;
    @SerializedName("Trans_Detail_Slno")
    @Expose
    private String transDetailSlno;
    @SerializedName("sf_code")
    @Expose
    private String sfCode;
    /**
     * Boxed so an absent value stays null. writeToParcel guards this field with a presence byte
     * because writeInt takes a primitive.
     */
    @SerializedName("Trans_Detail_Info_Type")
    @Expose
    private Integer transDetailInfoType;
    @SerializedName("Trans_Detail_Info_Code")
    @Expose
    private String transDetailInfoCode;
    @SerializedName("Session")
    @Expose
    private String session;
    @SerializedName("Session_Code")
    @Expose
    private String sessionCode;
    @SerializedName("OrderTyp")
    @Expose
    private String orderTyp;
    /**
     * tm, time, modTime, activityDate and vstTime are nested objects set only through Gson or
     * their setters. None of them is parceled, so a copy rebuilt from a Parcel has all of them
     * null.
     */
    @SerializedName("tm")
    @Expose
    private Tm tm;
    @SerializedName("Time")
    @Expose
    private Time time;
    @SerializedName("Minutes")
    @Expose
    private String minutes;
    @SerializedName("Seconds")
    @Expose
    private String seconds;
    /**
     * Primitive double, so a missing key leaves 0.0 and null can never be stored. The parcel
     * writes it with writeDouble and no presence byte.
     */
    @SerializedName("POB")
    @Expose
    private double pob;
    @SerializedName("Worked_with_Code")
    @Expose
    private String workedWithCode;
    @SerializedName("Worked_with_Name")
    @Expose
    private String workedWithName;
    @SerializedName("Product_Code")
    @Expose
    private String productCode;
    @SerializedName("Product_Detail")
    @Expose
    private String productDetail;
    @SerializedName("Additional_Prod_Code")
    @Expose
    private String additionalProdCode;
    @SerializedName("Additional_Prod_Dtls")
    @Expose
    private String additionalProdDtls;
    @SerializedName("Additional_Prod_Code1")
    @Expose
    private String additionalProdCode1;
    @SerializedName("Additional_Prod_Dtls1")
    @Expose
    private String additionalProdDtls1;
    @SerializedName("Gift_Code")
    @Expose
    private String giftCode;
    @SerializedName("Gift_Name")
    @Expose
    private String giftName;
    @SerializedName("Gift_Qty")
    @Expose
    private Integer giftQty;
    @SerializedName("Additional_Gift_Code")
    @Expose
    private String additionalGiftCode;
    @SerializedName("Additional_Gift_Dtl")
    @Expose
    private String additionalGiftDtl;
    /**
     * Another primitive amount, so an unset value and a real zero look the same to callers.
     */
    @SerializedName("POB_Value")
    @Expose
    private double pOBValue;
    @SerializedName("SDP")
    @Expose
    private String sdp;
    @SerializedName("Activity_Remarks")
    @Expose
    private String activityRemarks;
    /**
     * Boxed like transDetailInfoType and guarded the same way when parceled.
     */
    @SerializedName("Division_Code")
    @Expose
    private Integer divisionCode;
    @SerializedName("Trans_Detail_Name")
    @Expose
    private String transDetailName;
    @SerializedName("SDP_Name")
    @Expose
    private String sDPName;
    @SerializedName("Rx")
    @Expose
    private Integer rx;
    @SerializedName("ModTime")
    @Expose
    private ModTime modTime;
    @SerializedName("lati")
    @Expose
    private String lati;
    @SerializedName("long")
    @Expose
    private String _long;
    @SerializedName("Order_Value")
    @Expose
    private double orderValue;
    @SerializedName("Entry_Mode")
    @Expose
    private String entryMode;
    @SerializedName("DataSF")
    @Expose
    private String dataSF;
    @SerializedName("GeoAddrs")
    @Expose
    private String geoAddrs;
    @SerializedName("Activity_Date")
    @Expose
    private ActivityDate activityDate;
    /**
     * Unlike the other amounts this is a boxed Double, so it can be null. writeToParcel guards it
     * with a presence byte before writeDouble.
     */
    @SerializedName("net_weight_value")
    @Expose
    private Double netWeightValue;
    @SerializedName("stockist_code")
    @Expose
    private String stockistCode;
    @SerializedName("stockist_name")
    @Expose
    private String stockistName;
    @SerializedName("rateMode")
    @Expose
    private String rateMode;
    @SerializedName("discount_price")
    @Expose
    private double discountPrice;
    @SerializedName("Order_No")
    @Expose
    private String orderNo;
    /**
     * Typed Object, so Gson turns whatever JSON value arrives under Order_Flag into the matching
     * Java type. It has no parcel counterpart.
     */
    @SerializedName("Order_Flag")
    @Expose
    private Object orderFlag;
    @SerializedName("OrderType")
    @Expose
    private String orderType;
    @SerializedName("StartOrder_Time")
    @Expose
    private String startOrderTime;
    @SerializedName("EndOrder_Time")
    @Expose
    private String endOrderTime;
    @SerializedName("visit_id")
    @Expose
    private String visitId;
    @SerializedName("visit_name")
    @Expose
    private String visitName;
    /**
     * The field name keeps the JSON key's spelling, but the serialized name still comes from the
     * annotation.
     */
    @SerializedName("Trans_POrd_No")
    @Expose
    private String Trans_POrd_No;
    @SerializedName("vstTime")
    @Expose
    private VstTime vstTime;
    @SerializedName("audioName")
    @Expose
    private String audioName;
    /**
     * These three amount fields are public and also have getters and setters, so callers may
     * assign them directly. They are Strings, so any arithmetic on them needs parsing by the
     * caller.
     */
    @SerializedName("finalNetAmnt")
    @Expose
    public String finalNetAmnt;
    @SerializedName("tlDisPercnt")
    @Expose
    public String tlDisPercnt;
    @SerializedName("tlDisAmt")
    @Expose
    public String tlDisAmt;
    private String dcr_trans_slno;
    private String dcr_trans_detail_slno;
    private String dcr_retailer_name;
    private String dcr_retailer_code;
    private String dcr_route_name;

    /**
     * Like the dcr_ fields, the head_ fields have no annotations and are not parceled. They are
     * filled through setters or, for head_dcr_code, through the multi-argument constructor.
     */
    private String head_trans_sl_no;

    /**
     * Declared above its field, which Java allows because a method may use a field declared later
     * in the class.
     */
    public String getHead_dcr_code() {
        return head_dcr_code;
    }

    public void setHead_dcr_code(String head_dcr_code) {
        this.head_dcr_code = head_dcr_code;
    }

    private String head_dcr_code;
    private String head_distributor_code;
    private String dcr_startorder_time;
    private String head_out_time ;

    /**
     * PaymentAmount and Coll_Amt are mapped by Gson but left out of the parcel, so both read 0.0
     * on a copy rebuilt from a Parcel.
     */
    @SerializedName("PaymentAmount")
    @Expose
    private double PaymentAmount;

    public double getPaymentAmount() {
        return this.PaymentAmount;
    }

    public void setPaymentAmount(double PaymentAmount) {
        this.PaymentAmount = PaymentAmount;
    }
    @SerializedName("Coll_Amt")
    @Expose
    private double Coll_Amt;

    public double getColl_Amt() {
        return this.Coll_Amt;
    }

    public void setColl_Amt(double Coll_Amt) {
        this.Coll_Amt = Coll_Amt;
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading fields in exactly the
     * order they were written. Parcel data carries no field names, so one skipped or reordered
     * read shifts every later value into the wrong field or type. Fields that writeToParcel leaves
     * out keep their Java defaults here.
     */
    public SubmittedCallModel(Parcel in) {
        gst = in.readString();
        pincode = in.readString();
        transSlNo = in.readString();
        transDetailSlno = in.readString();
        sfCode = in.readString();
        // Presence byte: 0 means writeToParcel saw null and wrote nothing more, so no int is read;
        // 1 means an int follows. For example, transDetailInfoType 3 arrives as byte 1 then int 3.
        if (in.readByte() == 0) {
            transDetailInfoType = null;
        } else {
            transDetailInfoType = in.readInt();
        }
        transDetailInfoCode = in.readString();
        session = in.readString();
        sessionCode = in.readString();
        orderTyp = in.readString();
        // minutes follows orderTyp directly because tm and time, which sit between them in the
        // field list, are never written.
        minutes = in.readString();
        seconds = in.readString();
        pob = in.readDouble();
        workedWithCode = in.readString();
        workedWithName = in.readString();
        productCode = in.readString();
        productDetail = in.readString();
        additionalProdCode = in.readString();
        additionalProdDtls = in.readString();
        additionalProdCode1 = in.readString();
        additionalProdDtls1 = in.readString();
        giftCode = in.readString();
        giftName = in.readString();
        // Same presence-byte pattern: a null giftQty was written as a lone 0 byte, so the next
        // read returns additionalGiftCode's string.
        if (in.readByte() == 0) {
            giftQty = null;
        } else {
            giftQty = in.readInt();
        }
        additionalGiftCode = in.readString();
        additionalGiftDtl = in.readString();
        pOBValue = in.readDouble();
        sdp = in.readString();
        activityRemarks = in.readString();
        if (in.readByte() == 0) {
            divisionCode = null;
        } else {
            divisionCode = in.readInt();
        }
        transDetailName = in.readString();
        sDPName = in.readString();
        // divisionCode above and rx here both use the byte-then-int pattern. Both checks must stay
        // even when the values are usually present, since the writer emits only the byte for null.
        if (in.readByte() == 0) {
            rx = null;
        } else {
            rx = in.readInt();
        }
        // lati and _long come straight after sDPName and rx, with modTime skipped because ModTime
        // is not parceled.
        lati = in.readString();
        _long = in.readString();
        orderValue = in.readDouble();
        entryMode = in.readString();
        dataSF = in.readString();
        geoAddrs = in.readString();
        // Unlike the Integer fields, the payload after a 1 byte is a double, matching writeDouble
        // on the writer side. Reading an int here would misalign everything after it.
        if (in.readByte() == 0) {
            netWeightValue = null;
        } else {
            netWeightValue = in.readDouble();
        }
        stockistCode = in.readString();
        stockistName = in.readString();
        rateMode = in.readString();
        discountPrice = in.readDouble();
        // orderNo is followed by orderType with orderFlag skipped, because the Object field has no
        // matching write.
        orderNo = in.readString();
        orderType = in.readString();
        startOrderTime = in.readString();
        endOrderTime = in.readString();
        visitId = in.readString();
        visitName = in.readString();
        Trans_POrd_No = in.readString();
        audioName = in.readString();
        finalNetAmnt = in.readString();
        tlDisPercnt = in.readString();
        // tlDisAmt is the last value written, so reading stops here. PaymentAmount, Coll_Amt,
        // vstTime, activityDate and the dcr_ and head_ fields stay at their defaults.
        tlDisAmt = in.readString();


    }

    /**
     * Leaves every field at its Java default, null or 0.0. Gson can create instances through this
     * constructor before assigning the annotated fields.
     */
    public SubmittedCallModel() {

    }
    // Constructor
    public SubmittedCallModel(String   transSlNo,
                              String   transDetailSlno,
                              String   transDetailInfoCode,
                              String   transDetailName,
                              String   sDPName,
                              double   pob,
                              String   workedWithName,
                              String   orderNo,
                              String head_dcr_code,
                              String   stockistName,
                              double   orderValue,
                              String   startOrderTime,
                              String   endOrderTime,
                              String   activityRemarks,
                              String   audioName,
                              String   finalNetAmnt,
                              String   tlDisPercnt,
                              String   tlDisAmt,
                              double   PaymentAmount,
                              String   orderType,
                              Double   Coll_Amt) {


        // Fills only the fields passed in. Every other field, including gst, sfCode and the nested
        // date objects, stays at its default. The arguments are positional with many Strings in a
        // row, so swapping two of them still compiles.
        this.transSlNo = transSlNo;
        this.transDetailSlno = transDetailSlno;
        this.transDetailInfoCode = transDetailInfoCode;
        this.transDetailName = transDetailName;
        this.sDPName = sDPName;
        this.pob = pob;
        this.workedWithName = workedWithName;
        this.orderNo = orderNo;
        this.head_dcr_code = head_dcr_code;
        this.stockistName = stockistName;
        this.orderValue = orderValue;
        this.startOrderTime = startOrderTime;
        this.endOrderTime = endOrderTime;
        this.activityRemarks = activityRemarks;
        this.audioName = audioName;
        this.finalNetAmnt = finalNetAmnt;
        this.tlDisPercnt = tlDisPercnt;
        this.tlDisAmt = tlDisAmt;
        // PaymentAmount is a primitive argument, so it always holds a number.
        this.PaymentAmount = PaymentAmount;
        this.orderType = orderType;
        // Coll_Amt arrives as a boxed Double and is unboxed into the primitive field, so passing
        // null throws NullPointerException here.
        this.Coll_Amt = Coll_Amt;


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

    public String getTransSlNo() {
        return transSlNo;
    }

    public void setTransSlNo(String transSlNo) {
        this.transSlNo = transSlNo;
    }

    public String getTransDetailSlno() {
        return transDetailSlno;
    }

    public void setTransDetailSlno(String transDetailSlno) {
        this.transDetailSlno = transDetailSlno;
    }

    public String getSfCode() {
        return sfCode;
    }

    public void setSfCode(String sfCode) {
        this.sfCode = sfCode;
    }

    /**
     * Returns null when the value was never set, and unboxing that result into an int would throw.
     */
    public Integer getTransDetailInfoType() {
        return transDetailInfoType;
    }

    public void setTransDetailInfoType(Integer transDetailInfoType) {
        this.transDetailInfoType = transDetailInfoType;
    }

    public String getTransDetailInfoCode() {
        return transDetailInfoCode;
    }

    public void setTransDetailInfoCode(String transDetailInfoCode) {
        this.transDetailInfoCode = transDetailInfoCode;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    public String getOrderTyp() {
        return orderTyp;
    }

    public void setOrderTyp(String orderTyp) {
        this.orderTyp = orderTyp;
    }

    public Tm getTm() {
        return tm;
    }

    public void setTm(Tm tm) {
        this.tm = tm;
    }

    public Time getTime() {
        return time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    /**
     * Returns 0.0 rather than null when unset, so a zero here cannot be told apart from a missing
     * value.
     */
    public double getPob() {
        return pob;
    }

    public void setPob(double pob) {
        this.pob = pob;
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getAdditionalProdCode() {
        return additionalProdCode;
    }

    public void setAdditionalProdCode(String additionalProdCode) {
        this.additionalProdCode = additionalProdCode;
    }

    public String getAdditionalProdDtls() {
        return additionalProdDtls;
    }

    public void setAdditionalProdDtls(String additionalProdDtls) {
        this.additionalProdDtls = additionalProdDtls;
    }

    public String getAdditionalProdCode1() {
        return additionalProdCode1;
    }

    public void setAdditionalProdCode1(String additionalProdCode1) {
        this.additionalProdCode1 = additionalProdCode1;
    }

    public String getAdditionalProdDtls1() {
        return additionalProdDtls1;
    }

    public void setAdditionalProdDtls1(String additionalProdDtls1) {
        this.additionalProdDtls1 = additionalProdDtls1;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public Integer getGiftQty() {
        return giftQty;
    }

    public void setGiftQty(Integer giftQty) {
        this.giftQty = giftQty;
    }

    public String getAdditionalGiftCode() {
        return additionalGiftCode;
    }

    public void setAdditionalGiftCode(String additionalGiftCode) {
        this.additionalGiftCode = additionalGiftCode;
    }

    public String getAdditionalGiftDtl() {
        return additionalGiftDtl;
    }

    public void setAdditionalGiftDtl(String additionalGiftDtl) {
        this.additionalGiftDtl = additionalGiftDtl;
    }

    public double getPOBValue() {
        return pOBValue;
    }

    public void setPOBValue(double pOBValue) {
        this.pOBValue = pOBValue;
    }

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public String getActivityRemarks() {
        return activityRemarks;
    }

    public void setActivityRemarks(String activityRemarks) {
        this.activityRemarks = activityRemarks;
    }

    public Integer getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(Integer divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getTransDetailName() {
        return transDetailName;
    }

    public void setTransDetailName(String transDetailName) {
        this.transDetailName = transDetailName;
    }

    public String getSDPName() {
        return sDPName;
    }

    public void setSDPName(String sDPName) {
        this.sDPName = sDPName;
    }

    public Integer getRx() {
        return rx;
    }

    public void setRx(Integer rx) {
        this.rx = rx;
    }

    public ModTime getModTime() {
        return modTime;
    }

    public void setModTime(ModTime modTime) {
        this.modTime = modTime;
    }

    public String getLati() {
        return lati;
    }

    public void setLati(String lati) {
        this.lati = lati;
    }

    /**
     * Getter for the _long field that holds the JSON long key.
     */
    public String getLong() {
        return _long;
    }

    public void setLong(String _long) {
        this._long = _long;
    }

    public double getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(double orderValue) {
        this.orderValue = orderValue;
    }

    public String getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(String entryMode) {
        this.entryMode = entryMode;
    }

    public String getDataSF() {
        return dataSF;
    }

    public void setDataSF(String dataSF) {
        this.dataSF = dataSF;
    }

    public String getGeoAddrs() {
        return geoAddrs;
    }

    public void setGeoAddrs(String geoAddrs) {
        this.geoAddrs = geoAddrs;
    }

    public ActivityDate getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(ActivityDate activityDate) {
        this.activityDate = activityDate;
    }

    /**
     * May return null, unlike the primitive amount getters such as getOrderValue.
     */
    public Double getNetWeightValue() {
        return netWeightValue;
    }

    public void setNetWeightValue(Double netWeightValue) {
        this.netWeightValue = netWeightValue;
    }

    public String getStockistCode() {
        return stockistCode;
    }

    public void setStockistCode(String stockistCode) {
        this.stockistCode = stockistCode;
    }

    public String getStockistName() {
        return stockistName;
    }

    public void setStockistName(String stockistName) {
        this.stockistName = stockistName;
    }

    public String getRateMode() {
        return rateMode;
    }

    public void setRateMode(String rateMode) {
        this.rateMode = rateMode;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The runtime type depends on what Gson read, so callers must check it before casting.
     */
    public Object getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(Object orderFlag) {
        this.orderFlag = orderFlag;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStartOrderTime() {
        return startOrderTime;
    }

    public void setStartOrderTime(String startOrderTime) {
        this.startOrderTime = startOrderTime;
    }

    public String getEndOrderTime() {
        return endOrderTime;
    }

    public void setEndOrderTime(String endOrderTime) {
        this.endOrderTime = endOrderTime;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getVisitName() {
        return visitName;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public String getTrans_POrd_No() {
        return Trans_POrd_No;
    }

    public void setTrans_POrd_No(String Trans_POrd_No) {
        this.Trans_POrd_No = Trans_POrd_No;
    }

    /**
     * These values exist only if set through setters or by Gson, and they are lost when the model
     * is parceled.
     */
    public String getDcr_trans_slno() {
        return dcr_trans_slno;
    }

    public void setDcr_trans_slno(String dcr_trans_slno) {
        this.dcr_trans_slno = dcr_trans_slno;
    }

    public String getDcr_trans_detail_slno() {
        return dcr_trans_detail_slno;
    }

    public void setDcr_trans_detail_slno(String dcr_trans_detail_slno) {
        this.dcr_trans_detail_slno = dcr_trans_detail_slno;
    }

    public String getDcr_retailer_name() {
        return dcr_retailer_name;
    }

    public void setDcr_retailer_name(String dcr_retailer_name) {
        this.dcr_retailer_name = dcr_retailer_name;
    }

    public String getDcr_retailer_code() {
        return dcr_retailer_code;
    }

    public void setDcr_retailer_code(String dcr_retailer_code) {
        this.dcr_retailer_code = dcr_retailer_code;
    }

    public String getDcr_route_name() {
        return dcr_route_name;
    }

    public void setDcr_route_name(String dcr_route_name) {
        this.dcr_route_name = dcr_route_name;
    }


    public String getHead_trans_sl_no() {
        return head_trans_sl_no;
    }

    public void setHead_trans_sl_no(String head_trans_sl_no) {
        this.head_trans_sl_no = head_trans_sl_no;
    }


    public String getHead_distributor_code() {
        return head_distributor_code;
    }

    public void setHead_distributor_code(String head_distributor_code) {
        this.head_distributor_code = head_distributor_code;
    }

    public String getDcr_startorder_time() {
        return dcr_startorder_time;
    }
    public void setDcr_startorder_time(String dcr_startorder_time) {
        this.dcr_startorder_time = dcr_startorder_time;
    }

    public String getHead_out_time() {
        return head_out_time;
    }

    public void setHead_out_time(String head_out_time) {
        this.head_out_time = head_out_time;
    }

    /**
     * vstTime is populated only by Gson or this setter and is dropped when parceled.
     */
    public VstTime getVstTime() {
        return vstTime;
    }


    public void setVstTime(VstTime vstTime) {
        this.vstTime = vstTime;
    }


    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }


    public String getFinalNetAmnt() {
        return finalNetAmnt;
    }

    public void setFinalNetAmnt(String finalNetAmnt) {
        this.finalNetAmnt = finalNetAmnt;
    }

    public String getTlDisPercnt() {
        return tlDisPercnt;
    }

    public void setTlDisPercnt(String tlDisPercnt) {
        this.tlDisPercnt = tlDisPercnt;
    }

    public String getTlDisAmt() {
        return tlDisAmt;
    }

    public void setTlDisAmt(String tlDisAmt) {
        this.tlDisAmt = tlDisAmt;
    }





    /**
     * 0 declares that the parcel holds no file descriptors, which holds because only strings,
     * bytes, ints and doubles are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parceled fields in a fixed order that the Parcel constructor reads back.
     * Parcel.writeString accepts null, so null Strings need no guard. Boxed numbers do need one,
     * because writeInt and writeDouble take primitives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gst);
        dest.writeString(pincode);
        dest.writeString(transSlNo);
        dest.writeString(transDetailSlno);
        dest.writeString(sfCode);
        // A null Integer would throw on unboxing, so a 0 byte marks null and a 1 byte comes before
        // the value. For example, null writes one byte, while 7 writes byte 1 then int 7.
        if (transDetailInfoType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(transDetailInfoType);
        }
        dest.writeString(transDetailInfoCode);
        dest.writeString(session);
        dest.writeString(sessionCode);
        dest.writeString(orderTyp);
        dest.writeString(minutes);
        dest.writeString(seconds);
        dest.writeDouble(pob);
        dest.writeString(workedWithCode);
        dest.writeString(workedWithName);
        dest.writeString(productCode);
        dest.writeString(productDetail);
        dest.writeString(additionalProdCode);
        dest.writeString(additionalProdDtls);
        dest.writeString(additionalProdCode1);
        dest.writeString(additionalProdDtls1);
        dest.writeString(giftCode);
        dest.writeString(giftName);
        // Same guard for giftQty. The 0 or 1 byte written here is what the constructor's matching
        // readByte checks.
        if (giftQty == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(giftQty);
        }
        dest.writeString(additionalGiftCode);
        dest.writeString(additionalGiftDtl);
        dest.writeDouble(pOBValue);
        dest.writeString(sdp);
        dest.writeString(activityRemarks);
        if (divisionCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(divisionCode);
        }
        dest.writeString(transDetailName);
        dest.writeString(sDPName);
        if (rx == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(rx);
        }
        dest.writeString(lati);
        dest.writeString(_long);
        dest.writeDouble(orderValue);
        dest.writeString(entryMode);
        dest.writeString(dataSF);
        dest.writeString(geoAddrs);
        // Same guard for the Double, followed by writeDouble rather than writeInt to match the
        // constructor's readDouble.
        if (netWeightValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(netWeightValue);
        }
        dest.writeString(stockistCode);
        dest.writeString(stockistName);
        dest.writeString(rateMode);
        dest.writeDouble(discountPrice);
        dest.writeString(orderNo);
        dest.writeString(orderType);
        dest.writeString(startOrderTime);
        dest.writeString(endOrderTime);
        dest.writeString(visitId);
        dest.writeString(visitName);
        // Trans_POrd_No through tlDisAmt close the parcel. A field added later goes after tlDisAmt
        // here and after the matching read in the constructor.
        dest.writeString(Trans_POrd_No);
        dest.writeString(audioName);
        dest.writeString(finalNetAmnt);
        dest.writeString(tlDisPercnt);
        dest.writeString(tlDisAmt);

    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * for the framework to fill.
     */
    public static final Creator<SubmittedCallModel> CREATOR = new Creator<SubmittedCallModel>() {
        @Override
        public SubmittedCallModel createFromParcel(Parcel in) {
            return new SubmittedCallModel(in);
        }

        @Override
        public SubmittedCallModel[] newArray(int size) {
            return new SubmittedCallModel[size];
        }
    };

    /**
     * Each nested time class holds a date string, a timezone_type number and a timezone name under
     * the same JSON keys. They are inner, not static, classes, so each instance keeps a reference
     * to an enclosing SubmittedCallModel, and outside code needs an existing model to create one
     * with outer.new VstTime().
     */
    public class VstTime {

        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("timezone_type")
        @Expose
        private Integer timezoneType;
        @SerializedName("timezone")
        @Expose
        private String timezone;

        /**
         * date holds the string exactly as it arrived in JSON. No parsing happens in this class.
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
     * Same three keys as VstTime; this type backs the tm field.
     */
    public class Tm {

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
     * Backs the time field and has the same shape as Tm.
     */
    public class Time {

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
     * Backs the modTime field. Like the other time holders, it is never parceled.
     */
    public class ModTime {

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
     * Backs activityDate and has the same shape as the other four time classes. Its timezoneType
     * is boxed, so a missing key stays null.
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
