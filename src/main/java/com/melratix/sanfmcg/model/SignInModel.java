/*
 * Holds one decoded sign-in response: Gson maps each JSON key named in a @SerializedName
 * annotation onto the field below it, and the rest of the program reads the values through the
 * getters. Every field is boxed (Boolean, Integer, String or Object), so any key missing from the
 * response leaves its field null, apart from the three fields that have initializers. The class
 * does no checking or conversion of its own; all type coercion happens inside Gson while it
 * parses, and toString gives a flat key=value dump of most fields for logging. No setter depends
 * on another, so calls may come in any order.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. Gson finds that
 * constructor and calls it, which runs the field initializers before any JSON value is written.
 * Without it Gson would build the object without running them, and geoChk, retailer_only and
 * Url_Short_Name would start out null instead of 1, 0 and "". Adding a constructor that takes
 * arguments, with no no-argument one alongside it, would bring that about.
 */
public class SignInModel {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Gson's String adapter also accepts a JSON number and keeps its text, so a response holding
     * 42 here yields the string "42". A JSON boolean becomes "true" or "false". Because of this,
     * comparisons on this field must use string equality, never numeric checks.
     */
    @SerializedName("sfCode")
    @Expose
    private String sfCode;
    @SerializedName("sfName")
    @Expose
    private String sfName;
    @SerializedName("divisionCode")
    @Expose
    private String divisionCode;
    @SerializedName("call_report")
    @Expose
    private String callReport;
    @SerializedName("desigCode")
    @Expose
    private String desigCode;
    /**
     * This is the first of many Integer flags. Gson's Integer adapter takes a JSON number or a
     * quoted whole number, so 1 and "1" both give 1. A value such as 1.5 or "yes" makes parsing of
     * the whole response fail with a JsonSyntaxException. An absent key gives null, so callers
     * comparing with == 1 on an unboxed value must guard for null first.
     */
    @SerializedName("HlfNeed")
    @Expose
    private Integer hlfNeed;
    @SerializedName("dcrtoday")
    @Expose
    private Integer dcrtoday;
    @SerializedName("edit_sumry")
    @Expose
    private Integer editSumry;
    @SerializedName("prod")
    @Expose
    private Integer prod;
    @SerializedName("JWNeed")
    @Expose
    private Integer jWNeed;
    @SerializedName("attendanceView")
    @Expose
    private Integer attendanceView;
    @SerializedName("NetweightVal")
    @Expose
    private Integer netweightVal;
    @SerializedName("OrderVal")
    @Expose
    private Integer orderVal;
    @SerializedName("VisitDist")
    @Expose
    private Integer visitDist;
    @SerializedName("template")
    @Expose
    private Integer template;
    @SerializedName("AppTyp")
    @Expose
    private Integer appTyp;
    @SerializedName("TBase")
    @Expose
    private Integer tBase;
    /**
     * The initializer only covers a missing key. If the response omits GeoChk, the field keeps 1.
     * If the response sends "GeoChk": null, Gson writes null over the 1, because the field is not
     * a primitive. A value such as 0 replaces the default as usual.
     */
    @SerializedName("GeoChk")
    @Expose
    private Integer geoChk = 1;
    @SerializedName("Geo_Fencing")
    @Expose
    private Integer Geo_Fencing;
    @SerializedName("ChmNeed")
    @Expose
    private Integer chmNeed;
    @SerializedName("StkNeed")
    @Expose
    private Integer stkNeed;
    @SerializedName("CollectedAmount")
    @Expose
    private Integer collectedAmount;
    @SerializedName("jointwork")
    @Expose
    private Integer jointwork;
    @SerializedName("UNLNeed")
    @Expose
    private Integer uNLNeed;
    @SerializedName("DPNeed")
    @Expose
    private Integer dPNeed;
    @SerializedName("DINeed")
    @Expose
    private Integer dINeed;
    @SerializedName("CPNeed")
    @Expose
    private Integer cPNeed;
    @SerializedName("CINeed")
    @Expose
    private Integer cINeed;
    @SerializedName("SPNeed")
    @Expose
    private Integer sPNeed;
    @SerializedName("SINeed")
    @Expose
    private Integer sINeed;
    @SerializedName("NPNeed")
    @Expose
    private Integer nPNeed;
    @SerializedName("NINeed")
    @Expose
    private Integer nINeed;
    @SerializedName("DrCap")
    @Expose
    private String drCap;
    @SerializedName("CQCap")
    @Expose
    private String cQCap;
    @SerializedName("ChmCap")
    @Expose
    private String chmCap;
    @SerializedName("StkCap")
    @Expose
    private String stkCap;
    @SerializedName("NLCap")
    @Expose
    private String nLCap;
    /**
     * The field is declared as Object, so Gson picks the Java type from the JSON token. A string
     * becomes a String, a number a Double (7 arrives as 7.0), an object a map and an array a list.
     * Code reading it has to test the runtime type before casting.
     */
    @SerializedName("DrSmpQ")
    @Expose
    private Object drSmpQ;
    @SerializedName("DRxCap")
    @Expose
    private String dRxCap;
    @SerializedName("DSmpCap")
    @Expose
    private String dSmpCap;
    @SerializedName("SQCap")
    @Expose
    private String sQCap;
    @SerializedName("NRxCap")
    @Expose
    private String nRxCap;
    @SerializedName("NSmpCap")
    @Expose
    private String nSmpCap;
    @SerializedName("SFStat")
    @Expose
    private String sFStat;
    @SerializedName("days")
    @Expose
    private String days;
    @SerializedName("State_Code")
    @Expose
    private Integer State_Code;
    @SerializedName("CusOrder")
    @Expose
    private Integer cusOrder;
    @SerializedName("SF_type")
    @Expose
    private Integer SF_type;
    /**
     * Same Object handling as drSmpQ: the Java type of the value depends on what the server sends.
     * A quoted value stays a String; a bare number comes back as a Double.
     */
    @SerializedName("SFTPDate")
    @Expose
    private Object sFTPDate;
    @SerializedName("closing")
    @Expose
    private Integer closing;
    @SerializedName("recv")
    @Expose
    private Integer recv;
    @SerializedName("Selfie")
    @Expose
    private String selfie;
    @SerializedName("quiz_need_mandt")
    @Expose
    private Integer quizNeedMandt;
    @SerializedName("quiz_need")
    @Expose
    private Integer quizNeed;
    /**
     * The default of 0 survives only when the key is absent; an explicit JSON null leaves the
     * field null. The class has a getter for this field but no setter, so only Gson
     * deserialization or reflection can change it after construction.
     */
    @SerializedName("retailer_only")
    @Expose
    private Integer retailer_only = 0;
    /**
     * The field starts as the empty string, so getUrl_Short_Name returns "" rather than null when
     * the response lacks the key. An explicit JSON null still replaces it with null. As with
     * retailer_only, there is a getter but no setter.
     */
    @SerializedName("Url_Short_Name")
    @Expose
    private String Url_Short_Name = "";
    @SerializedName("SecOrdValConfAppr")
    @Expose
    private Integer SecOrdValConfAppr;
    @SerializedName("TPDCR_Deviation")
    @Expose
    private Integer TPDCR_Deviation;
    @SerializedName("MyplnEventCapture")
    @Expose
    private Integer MyplnEventCapture;
    @SerializedName("proddet")
    @Expose
    private Integer proddet;
    @SerializedName("TP_ND")
    @Expose
    private Integer TP_ND;
    @SerializedName("TP_Remainder_Date")
    @Expose
    private Integer TP_Remainder_Date;
    @SerializedName("TP_Mandatory_ND")
    @Expose
    private Integer TP_Mandatory_ND;
    @SerializedName("visit_label")
    @Expose
    private String visit_label;
    /**
     * This flag is typed String, although many similarly named flags are Integer. A JSON 1 arrives
     * here as "1". So a check written as equals(1) or with Integer parsing behaves differently
     * from the Integer fields; match the declared type when reading it.
     */
    @SerializedName("car_allowance_image_mandat")
    @Expose
    private String car_allowance_image_mandat;
    @SerializedName("outlet_review_need")
    @Expose
    private String outlet_review_need;
    @SerializedName("temp_mand_need")
    @Expose
    private String temp_mand_need;
    @SerializedName("secOrdToday")
    @Expose
    private Integer secOrdToday;
    @SerializedName("priOrdToday")
    @Expose
    private Integer priOrdToday;
    @SerializedName("RetImg_Attach_Need")
    @Expose
    private Integer RetImg_Attach_Need;
    @SerializedName("TP_Target_Based")
    @Expose
    private Integer TP_Target_Based;
    @SerializedName("Product_New_Launch_Need")
    @Expose
    private Integer Product_New_Launch_Need;
    @SerializedName("Sf_HQ")
    @Expose
    private String Sf_HQ;
    @SerializedName("Employee_Id")
    @Expose
    private String Employee_Id;
    @SerializedName("paytype_paydate_amount_need")
    @Expose
    private String paytype_paydate_amount_need;
    @SerializedName("Liters_Need")
    @Expose
    private String Liters_Need;
    @SerializedName("Claim_Need")
    @Expose
    private Integer Claim_Need;
    @SerializedName("currency_symbol")
    @Expose
    private String currency_symbol;
    @SerializedName("po_num_nd")
    @Expose
    private String po_num_nd;
    @SerializedName("Hotel_Bill_Photo_Nd")
    @Expose
    private String Hotel_Bill_Photo_Nd;
    /**
     * The field has a getter but no setter, so its value comes only from the JSON key Profile_Pic
     * at parse time. It is not printed by toString.
     */
    @SerializedName("Profile_Pic")
    @Expose
    private String Profile_Pic;
    /**
     * The getter sits above the field it returns; Java resolves fields anywhere in the class body,
     * so the order has no effect. The value comes from the JSON key QrCode_Img, not from a key
     * matching the Java name.
     */
    public String getQR_Pic() {
        return QR_Pic;
    }

    public void setQR_Pic(String QR_Pic) {
        this.QR_Pic = QR_Pic;
    }

    /**
     * Gson matches on the annotation value QrCode_Img, not on the Java name QR_Pic. So the field
     * and its accessors can be renamed freely, but changing the annotation string breaks the
     * mapping to the response. toString does not include this field.
     */
    @SerializedName("QrCode_Img")
    @Expose
    private String QR_Pic;
    /**
     * The JSON key is SFFtype while the Java name is sffType. toString prints it under the JSON
     * spelling SFFtype.
     */
    @SerializedName("SFFtype")
    @Expose
    private String sffType;
    public String getPo_num_nd() {
        return po_num_nd;
    }

    public void setPo_num_nd(String po_num_nd) {
        this.po_num_nd = po_num_nd;
    }

    public String getHotel_Bill_Photo_Nd() {
        return Hotel_Bill_Photo_Nd;
    }

    public void setHotel_Bill_Photo_Nd(String Hotel_Bill_Photo_Nd) {
        this.Hotel_Bill_Photo_Nd = Hotel_Bill_Photo_Nd;
    }

    public String getProfile_Pic() {
        return Profile_Pic;
    }


    public String getUrl_Short_Name() {
        return Url_Short_Name;
    }

    public String getPaytype_paydate_amount_need() {
        return paytype_paydate_amount_need;
    }

    public void setPaytype_paydate_amount_need(String paytype_paydate_amount_need) {
        this.paytype_paydate_amount_need = paytype_paydate_amount_need;
    }

    /**
     * Returns the boxed value as parsed, which may be null when the response had no success key.
     * See the field comment for the unboxing hazard.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSfCode() {
        return sfCode;
    }

    public void setSfCode(String sfCode) {
        this.sfCode = sfCode;
    }

    public String getSfName() {
        return sfName;
    }

    public void setSfName(String sfName) {
        this.sfName = sfName;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getCallReport() {
        return callReport;
    }

    public void setCallReport(String callReport) {
        this.callReport = callReport;
    }

    public String getDesigCode() {
        return desigCode;
    }

    public void setDesigCode(String desigCode) {
        this.desigCode = desigCode;
    }

    public Integer getHlfNeed() {
        return hlfNeed;
    }

    public void setHlfNeed(Integer hlfNeed) {
        this.hlfNeed = hlfNeed;
    }

    public Integer getDcrtoday() {
        return dcrtoday;
    }

    public void setDcrtoday(Integer dcrtoday) {
        this.dcrtoday = dcrtoday;
    }

    public Integer getEditSumry() {
        return editSumry;
    }

    public void setEditSumry(Integer editSumry) {
        this.editSumry = editSumry;
    }

    public Integer getProd() {
        return prod;
    }

    public void setProd(Integer prod) {
        this.prod = prod;
    }

    public Integer getJWNeed() {
        return jWNeed;
    }

    public void setJWNeed(Integer jWNeed) {
        this.jWNeed = jWNeed;
    }

    public Integer getAttendanceView() {
        return attendanceView;
    }

    public void setAttendanceView(Integer attendanceView) {
        this.attendanceView = attendanceView;
    }

    public Integer getNetweightVal() {
        return netweightVal;
    }

    public void setNetweightVal(Integer netweightVal) {
        this.netweightVal = netweightVal;
    }

    public Integer getOrderVal() {
        return orderVal;
    }

    public void setOrderVal(Integer orderVal) {
        this.orderVal = orderVal;
    }

    public Integer getVisitDist() {
        return visitDist;
    }

    public void setVisitDist(Integer visitDist) {
        this.visitDist = visitDist;
    }

    public Integer getTemplate() {
        return template;
    }

    public void setTemplate(Integer template) {
        this.template = template;
    }

    public Integer getAppTyp() {
        return appTyp;
    }

    public void setAppTyp(Integer appTyp) {
        this.appTyp = appTyp;
    }

    public Integer getTBase() {
        return tBase;
    }

    public void setTBase(Integer tBase) {
        this.tBase = tBase;
    }

    /**
     * Returns 1 when the response omitted GeoChk, because of the field initializer. It returns
     * null only when the key was sent with a null value or a caller passed null to setGeoChk.
     */
    public Integer getGeoChk() {
        return geoChk;
    }

    public void setGeoChk(Integer geoChk) {
        this.geoChk = geoChk;
    }

    public Integer getChmNeed() {
        return chmNeed;
    }

    public void setChmNeed(Integer chmNeed) {
        this.chmNeed = chmNeed;
    }

    public Integer getStkNeed() {
        return stkNeed;
    }

    public void setStkNeed(Integer stkNeed) {
        this.stkNeed = stkNeed;
    }

    public Integer getCollectedAmount() {
        return collectedAmount;
    }

    public void setCollectedAmount(Integer collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public Integer getJointwork() {
        return jointwork;
    }

    public void setJointwork(Integer jointwork) {
        this.jointwork = jointwork;
    }

    public Integer getUNLNeed() {
        return uNLNeed;
    }

    public void setUNLNeed(Integer uNLNeed) {
        this.uNLNeed = uNLNeed;
    }

    public Integer getDPNeed() {
        return dPNeed;
    }

    public void setDPNeed(Integer dPNeed) {
        this.dPNeed = dPNeed;
    }

    public Integer getDINeed() {
        return dINeed;
    }

    public void setDINeed(Integer dINeed) {
        this.dINeed = dINeed;
    }

    public Integer getCPNeed() {
        return cPNeed;
    }

    public void setCPNeed(Integer cPNeed) {
        this.cPNeed = cPNeed;
    }

    public Integer getCINeed() {
        return cINeed;
    }

    public void setCINeed(Integer cINeed) {
        this.cINeed = cINeed;
    }

    public Integer getSPNeed() {
        return sPNeed;
    }

    public void setSPNeed(Integer sPNeed) {
        this.sPNeed = sPNeed;
    }

    public Integer getSINeed() {
        return sINeed;
    }

    public void setSINeed(Integer sINeed) {
        this.sINeed = sINeed;
    }

    public Integer getNPNeed() {
        return nPNeed;
    }

    public void setNPNeed(Integer nPNeed) {
        this.nPNeed = nPNeed;
    }

    public Integer getNINeed() {
        return nINeed;
    }

    public void setNINeed(Integer nINeed) {
        this.nINeed = nINeed;
    }

    public String getDrCap() {
        return drCap;
    }

    public void setDrCap(String drCap) {
        this.drCap = drCap;
    }

    /**
     * The getter and setter pair for Claim_Need sits among the capture-string accessors; its
     * position has no effect on behaviour.
     */
    public Integer getClaim_Need() {
        return Claim_Need;
    }

    /**
     * The parameter is spelled claim_Need while the field is Claim_Need, so the two names differ
     * only in case. The this qualifier is kept for readability; the names already differ.
     */
    public void setClaim_Need(Integer claim_Need) {
        this.Claim_Need = claim_Need;
    }


    public String getChmCap() {
        return chmCap;
    }

    public void setChmCap(String chmCap) {
        this.chmCap = chmCap;
    }

    public String getStkCap() {
        return stkCap;
    }

    public void setStkCap(String stkCap) {
        this.stkCap = stkCap;
    }

    public String getNLCap() {
        return nLCap;
    }

    public void setNLCap(String nLCap) {
        this.nLCap = nLCap;
    }

    /**
     * Hands back whatever Gson built for DrSmpQ (String, Double, map, list or null), so a caller
     * must check it with instanceof before casting. Otherwise a ClassCastException appears only
     * when the server changes the JSON type.
     */
    public Object getDrSmpQ() {
        return drSmpQ;
    }

    public void setDrSmpQ(Object drSmpQ) {
        this.drSmpQ = drSmpQ;
    }

    public String getDRxCap() {
        return dRxCap;
    }

    public void setDRxCap(String dRxCap) {
        this.dRxCap = dRxCap;
    }

    public String getDSmpCap() {
        return dSmpCap;
    }

    public void setDSmpCap(String dSmpCap) {
        this.dSmpCap = dSmpCap;
    }

    public String getCQCap() {
        return cQCap;
    }

    public void setCQCap(String cQCap) {
        this.cQCap = cQCap;
    }

    public String getSQCap() {
        return sQCap;
    }

    public void setSQCap(String sQCap) {
        this.sQCap = sQCap;
    }

    public String getNRxCap() {
        return nRxCap;
    }

    public void setNRxCap(String nRxCap) {
        this.nRxCap = nRxCap;
    }

    public String getNSmpCap() {
        return nSmpCap;
    }

    public void setNSmpCap(String nSmpCap) {
        this.nSmpCap = nSmpCap;
    }

    public String getSFStat() {
        return sFStat;
    }

    public void setSFStat(String sFStat) {
        this.sFStat = sFStat;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * The accessor name StateCode differs from both the field State_Code and the JSON key
     * State_Code. Searching for the key text will not find this getter.
     */
    public Integer getStateCode() {
        return State_Code;
    }

    public void setStateCode(Integer State_Code) {
        this.State_Code = State_Code;
    }

    public Integer getCusOrder() {
        return cusOrder;
    }

    public void setCusOrder(Integer cusOrder) {
        this.cusOrder = cusOrder;
    }

    /**
     * Exposes the SF_type field under the name SFType. The field is Integer, while sffType, fed by
     * the separate key SFFtype, is a String; the two are independent values.
     */
    public Integer getSFType() {
        return SF_type;
    }

    public void setSFType(Integer SF_type) {
        this.SF_type = SF_type;
    }

    /**
     * Returns the Object-typed value for key SFTPDate, with the same runtime-type rules as
     * getDrSmpQ.
     */
    public Object getSFTPDate() {
        return sFTPDate;
    }

    public void setSFTPDate(Object sFTPDate) {
        this.sFTPDate = sFTPDate;
    }

    public Integer getClosing() {
        return closing;
    }

    public void setClosing(Integer closing) {
        this.closing = closing;
    }

    public Integer getRecv() {
        return recv;
    }

    public void setRecv(Integer recv) {
        this.recv = recv;
    }

    public String getSelfie() {
        return selfie;
    }

    public void setSelfie(String selfie) {
        this.selfie = selfie;
    }

    public Integer getQuizNeedMandt() {
        return quizNeedMandt;
    }

    public void setQuizNeedMandt(Integer quizNeedMandt) {
        this.quizNeedMandt = quizNeedMandt;
    }

    public Integer getQuizNeed() {
        return quizNeed;
    }

    public void setQuizNeed(Integer quizNeed) {
        this.quizNeed = quizNeed;
    }

    /**
     * Returns 0 when the key was absent, because of the initializer, and null only when the
     * response sent an explicit null.
     */
    public Integer getRetailer_only() {
        return retailer_only;
    }

    public Integer getSecOrdValConfAppr() {
        return SecOrdValConfAppr;
    }

    /**
     * The parameter secOrdValConfAppr starts with a lowercase s and the field SecOrdValConfAppr
     * with an uppercase S, so the bare assignment targets the field without needing this. Renaming
     * the parameter to match the field exactly would turn this line into a self-assignment that
     * leaves the field unchanged.
     */
    public void setSecOrdValConfAppr(Integer secOrdValConfAppr) {
        SecOrdValConfAppr = secOrdValConfAppr;
    }

    public Integer getTPDCR_Deviation() {
        return TPDCR_Deviation;
    }

    public void setTPDCR_Deviation(Integer TPDCR_Deviation) {
        this.TPDCR_Deviation = TPDCR_Deviation;
    }

    public Integer getMyplnEventCapture() {
        return MyplnEventCapture;
    }

    /**
     * Same case-only difference as setSecOrdValConfAppr: the parameter myplnEventCapture is
     * distinct from the field MyplnEventCapture. Keep them distinct if either is renamed.
     */
    public void setMyplnEventCapture(Integer myplnEventCapture) {
        MyplnEventCapture = myplnEventCapture;
    }

    public Integer getProddet() {
        return proddet;
    }

    public void setProddet(Integer proddet) {
        this.proddet = proddet;
    }

    public Integer getTP_ND() {
        return TP_ND;
    }

    public void setTP_ND(Integer TP_ND) {
        this.TP_ND = TP_ND;
    }

    public Integer getTP_Remainder_Date() {
        return TP_Remainder_Date;
    }

    public void setTP_Remainder_Date(Integer TP_Remainder_Date) {
        this.TP_Remainder_Date = TP_Remainder_Date;
    }

    public Integer getTP_Mandatory_ND() {
        return TP_Mandatory_ND;
    }

    public void setTP_Mandatory_ND(Integer TP_Mandatory_ND) {
        this.TP_Mandatory_ND = TP_Mandatory_ND;
    }

    public String getVisit_label() {
        return visit_label;
    }

    public void setVisit_label(String visit_label) {
        this.visit_label = visit_label;
    }

    public String getCar_allowance_image_mandat() {
        return car_allowance_image_mandat;
    }

    public void setCar_allowance_image_mandat(String car_allowance_image_mandat) {
        this.car_allowance_image_mandat = car_allowance_image_mandat;
    }

    public String getOutlet_review_need() {
        return outlet_review_need;
    }

    public void setOutlet_review_need(String outlet_review_need) {
        this.outlet_review_need = outlet_review_need;
    }

    public String getTemp_mand_need() {
        return temp_mand_need;
    }

    public void setTemp_mand_need(String temp_mand_need) {
        this.temp_mand_need = temp_mand_need;
    }

    public Integer getPriOrdToday(){
        return priOrdToday;
    }

    public void setPriOrdToday(Integer priOrdToday){
        this.priOrdToday = priOrdToday;
    }

    public Integer getSecOrdToday(){
        return secOrdToday;
    }

    public void setSecOrdToday(Integer secOrdToday){
        this.secOrdToday = secOrdToday;
    }

    public Integer getRetImg_Attach_Need() {
        return RetImg_Attach_Need;
    }

    public void setRetImg_Attach_Need(Integer RetImg_Attach_Need) {
        this.RetImg_Attach_Need = RetImg_Attach_Need;
    }

    public Integer getProduct_New_Launch_Need() {
        return Product_New_Launch_Need;
    }

    public void setProduct_New_Launch_Need(Integer Product_New_Launch_Need) {
        this.Product_New_Launch_Need = Product_New_Launch_Need;
    }

    public String getSf_HQ() {
        return Sf_HQ;
    }

    public void setSf_HQ(String Sf_HQ) {
        this.Sf_HQ = Sf_HQ;
    }

    public String getEmployee_Id() {
        return Employee_Id;
    }

    public Integer getTP_Target_Based() {
        return TP_Target_Based;
    }

    public void setTP_Target_Based(Integer TP_Target_Based) {
        this.TP_Target_Based = TP_Target_Based;
    }

    public void setEmployee_Id(String Employee_Id) {
        this.Employee_Id = Employee_Id;
    }

    public String getLiters_Need() {
        return Liters_Need;
    }

    public void setLiters_Need(String Liters_Need) {
        this.Liters_Need = Liters_Need;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getSffType() {
        return sffType;
    }

    public void setSffType(String sffType) {
        this.sffType = sffType;
    }
    /**
     * Builds a single line of name=value pairs wrapped in braces; it is not JSON and cannot be
     * parsed back by Gson. Most String fields are wrapped in single quotes and numbers are printed
     * bare. A few String fields print without quotes: visit_label, car_allowance_image_mandat,
     * outlet_review_need and temp_mand_need.
     */
    @Override
    public String toString() {
        // Concatenation turns null into the text null, so a model with success true, msg "ok" and
        // no sfCode starts as {success=true, msg='ok', sfCode='null'. The quotes around null
        // therefore do not mean the server sent the string "null". Object fields print their own
        // toString, so drSmpQ holding 7 appears as drSmpQ=7.0.
        return "{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", sfCode='" + sfCode + '\'' +
                ", sfName='" + sfName + '\'' +
                ", divisionCode='" + divisionCode + '\'' +
                ", callReport='" + callReport + '\'' +
                ", desigCode='" + desigCode + '\'' +
                ", hlfNeed=" + hlfNeed +
                ", dcrtoday=" + dcrtoday +
                ", editSumry=" + editSumry +
                ", prod=" + prod +
                ", jWNeed=" + jWNeed +
                ",secOrdToday=" + secOrdToday +
                ",priOrdToday=" + priOrdToday +
                ", attendanceView=" + attendanceView +
                ", netweightVal=" + netweightVal +
                ", orderVal=" + orderVal +
                ", visitDist=" + visitDist +
                ", template=" + template +
                ", appTyp=" + appTyp +
                ", tBase=" + tBase +
                ", GeoChk=" + geoChk +
                ", Geo_Fencing=" + Geo_Fencing +
                ", chmNeed=" + chmNeed +
                ", stkNeed=" + stkNeed +
                ", collectedAmount=" + collectedAmount +
                ", jointwork=" + jointwork +
                ", uNLNeed=" + uNLNeed +
                ", dPNeed=" + dPNeed +
                ", dINeed=" + dINeed +
                ", cPNeed=" + cPNeed +
                ", cINeed=" + cINeed +
                ", sPNeed=" + sPNeed +
                ", sINeed=" + sINeed +
                ", nPNeed=" + nPNeed +
                ", nINeed=" + nINeed +
                ", drCap='" + drCap + '\'' +
                ", chmCap='" + chmCap + '\'' +
                ", stkCap='" + stkCap + '\'' +
                ", nLCap='" + nLCap + '\'' +
                ", drSmpQ=" + drSmpQ +
                ", dRxCap='" + dRxCap + '\'' +
                ", dSmpCap='" + dSmpCap + '\'' +
                ", cQCap='" + cQCap + '\'' +
                ", sQCap='" + sQCap + '\'' +
                ", nRxCap='" + nRxCap + '\'' +
                ", nSmpCap='" + nSmpCap + '\'' +
                ", sFStat='" + sFStat + '\'' +
                ", days='" + days + '\'' +
                ", State_Code=" + State_Code +
                ", cusOrder=" + cusOrder +
                ", SF_type=" + SF_type +
                ", sFTPDate=" + sFTPDate +
                ", closing=" + closing +
                ", recv=" + recv +
                ", selfie='" + selfie + '\'' +
                ", quizNeedMandt=" + quizNeedMandt +
                ", quizNeed=" + quizNeed +
                ", retailer_only=" + retailer_only +
                ", Url_Short_Name='" + Url_Short_Name + '\'' +
                ", SecOrdValConfAppr=" + SecOrdValConfAppr +
                ", TPDCR_Deviation=" + TPDCR_Deviation +
                ", MyplnEventCapture=" + MyplnEventCapture +
                ", proddet=" + proddet +
                ", TP_ND=" + TP_ND +
                ", TP_Remainder_Date=" + TP_Remainder_Date +
                ", TP_Mandatory_ND=" + TP_Mandatory_ND +
                ", visit_label=" + visit_label +
                ", car_allowance_image_mandat=" + car_allowance_image_mandat +
                ", outlet_review_need=" + outlet_review_need +
                ", temp_mand_need=" + temp_mand_need +
                ", paytype_paydate_amount_need='" + paytype_paydate_amount_need + '\'' +
                ", RetImg_Attach_Need=" + RetImg_Attach_Need +
                ", Product_New_Launch_Need=" + Product_New_Launch_Need +
                ", Sf_HQ='" + Sf_HQ + '\'' +
                ", Employee_Id='" + Employee_Id + '\'' +
                ", TP_Target_Based=" + TP_Target_Based +
                ", Liters_Need='" + Liters_Need + '\'' +
                ", Claim_Need=" + Claim_Need +
                ", currency_symbol='" + currency_symbol + '\'' +
                ", po_num_nd='" + po_num_nd + '\'' +
                ", Hotel_Bill_Photo_Nd='" + Hotel_Bill_Photo_Nd + '\'' +
                ", SFFtype='" + sffType + '\'' +
                '}';
    }
}
