/*
 * Represents one selectable entry with a checked flag, a name, an identifier and many optional
 * attributes covering location, contact, claims, credit and vans. The constructors each fill a
 * different small subset of fields, and everything else comes through setters; nothing is computed
 * or validated. Some String fields start as empty strings and others start null, so a caller must
 * know which before testing a field for emptiness. The class is Serializable, and toString prints
 * a fixed subset of the fields.
 */
package com.melratix.sanfmcg.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectionModel implements Serializable {
    /**
     * name, id, div_code, state_code, dsg_code, fWFlg, placeInvolved, area and mobileNumber start
     * null; only lat, lng and addr start as empty strings.
     */
    private String name, id, div_code, state_code, dsg_code, fWFlg, placeInvolved, area, mobileNumber, lat = "", lng = "", addr = "";
    /**
     * All of these start empty except wTypesName and createdDate, which have no initialiser and
     * start null.
     */
    private String wTypesName, townCode = "", slNo = "",stockiestIds="", profileImage = "", townName = "",Distributor_Code="",
            Doc_cat_code="",Doctor_Active_flag="",emailId="",spc_doc_code="",exp_need="",createdDate;
    /**
     * count is set to 0 explicitly, which matches the int default; Credit_Days also starts at 0.
     */
    private int Credit_Days, count = 0;
    /**
     * A double, so it starts at 0.0, and toString prints it with a decimal point, e.g. 0.0.
     */
    private double Credit_Limit;
    private String doctorCode = "";
    /**
     * A second identifier, separate from the String id. Only the (String, Integer, int)
     * constructor and setIds write it, and getId never reads it. As a boxed Integer it can be
     * null, and unboxing a null into an int throws NullPointerException.
     */
    private Integer ids;
   private int type;
    /**
     * No constructor sets it, so every new instance starts unchecked.
     */
    private boolean isChecked;
    /**
     * All of these claim fields start as empty strings rather than null; the month and year are
     * stored as text.
     */
    private String claim_from_date="",claim_to_date="",claim_month="",claim_year="",claim_min_val="", debtor_code="";
    private String bill_basis="", claim_max_val="", claim_billed_products="", claim_products="",
            claim_Type="", claim_val="", gifttype="";
    /**
     * Package-private, like vanId, VanName and VanRegId, so classes in the same package can bypass
     * the accessors. The boolean accessors follow the bean style isRouteList/setRouteList and
     * isRetailerList/setRetailerList.
     */
    boolean  isRouteList=false, isRetailerList=false;
    /**
     * int values, separate from the String claim_from_date and claim_to_date; no constructor sets
     * them, and nothing here converts between the two forms.
     */
    private int from_date;
    private int to_date;
    int vanId=0;
    String VanName="", VanRegId="";
    /**
     * Kept separately from distBaseRetailerName; setting one never updates the other, so the count
     * need not match the list size.
     */
    private int distBaseRetailCount;
    private String nameWithRegId="";

    /**
     * Null until setDistBaseRetailerName is called. The setter stores the given list reference and
     * the getter returns that same reference, so changes made through either side are seen by
     * both. Java serialization of this object also writes each element, so every CommonModel in
     * the list must be Serializable.
     */
    ArrayList<CommonModel>distBaseRetailerName;
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFrom_date() {

        return from_date;
    }

    public void setFrom_date(int from_date) {
        this.from_date = from_date;
    }

    public int getTo_date() {
        return to_date;
    }

    public void setTo_date(int to_date) {
        this.to_date = to_date;
    }

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public String getState_code() {
        return state_code;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public String getDsg_code() {
        return dsg_code;
    }

    public void setDsg_code(String dsg_code) {
        this.dsg_code = dsg_code;
    }

    public String getExp_need() {
        return exp_need;
    }

    public void setExp_need(String exp_need) {
        this.exp_need = exp_need;
    }

    public String getClaim_from_date() {
        return claim_from_date;
    }

    public void setClaim_from_date(String claim_from_date) {
        this.claim_from_date = claim_from_date;
    }

    public String getClaim_to_date() {
        return claim_to_date;
    }

    public void setClaim_to_date(String claim_to_date) {
        this.claim_to_date = claim_to_date;
    }

    public String getClaim_month() {
        return claim_month;
    }

    public void setClaim_month(String claim_month) {
        this.claim_month = claim_month;
    }

    public String getClaim_year() {
        return claim_year;
    }

    public void setClaim_year(String claim_year) {
        this.claim_year = claim_year;
    }

    public String getClaim_min_val() {
        return claim_min_val;
    }

    public void setClaim_min_val(String claim_min_val) {
        this.claim_min_val = claim_min_val;
    }

    public String getClaim_products() {
        return claim_products;
    }

    public void setClaim_products(String claim_products) {
        this.claim_products = claim_products;
    }

    public String getClaim_Type() {
        return claim_Type;
    }

    public void setClaim_Type(String claim_Type) {
        this.claim_Type = claim_Type;
    }

    public String getClaim_val() {
        return claim_val;
    }

    public void setClaim_val(String claim_val) {
        this.claim_val = claim_val;
    }

    public String getGifttype() {
        return gifttype;
    }

    public void setGifttype(String gifttype) {
        this.gifttype = gifttype;
    }

    public String getClaim_max_val() {
        return claim_max_val;
    }

    public void setClaim_max_val(String claim_max_val) {
        this.claim_max_val = claim_max_val;
    }

    public String getClaim_billed_products() {
        return claim_billed_products;
    }

    public void setClaim_billed_products(String claim_billed_products) {
        this.claim_billed_products = claim_billed_products;
    }

    public String getBill_basis() {
        return bill_basis;
    }

    public void setBill_basis(String bill_basis) {
        this.bill_basis = bill_basis;
    }

    public boolean isRouteList() {
        return isRouteList;
    }

    public void setRouteList(boolean routeList) {
        // Writes the isRouteList field; the parameter is named without the prefix, so no this. is
        // needed.
        isRouteList = routeList;
    }

    public boolean isRetailerList() {
        return isRetailerList;
    }

    public void setRetailerList(boolean retailerList) {
        isRetailerList = retailerList;
    }

    /**
     * Leaves every field at its initialiser or default: type is 0 and id is null.
     */
    public SelectionModel() {
    }

    /**
     * Writes ids, not id, so getId returns null for objects built here.
     */
    public SelectionModel(String name, Integer ids, int type) {
        this.name = name;
        this.ids = ids;
        this.type = type;
    }

    /**
     * type stays 0 because it is not a parameter here.
     */
    public SelectionModel(String name, String id) {
        this.name = name;
        this.id = id;

    }

    public SelectionModel(String name, String id, int type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    /**
     * Fills the three code fields along with name, id and type; all other fields keep their
     * defaults.
     */
    public SelectionModel(String name, String id, int type, String div_code, String state_code, String dsg_code) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.div_code = div_code;
        this.state_code = state_code;
        this.dsg_code = dsg_code;
    }

    /**
     * townCode comes before id in the arguments, the reverse of the three-String layout elsewhere.
     * Because both are Strings, new SelectionModel("Main", "T1", "5", 2) stores townCode "T1" and
     * id "5", and swapping the two compiles without error.
     */
    public SelectionModel(String name, String townCode, String id, int type) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.townCode = townCode;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getStockiestIds() {
        return stockiestIds;
    }

    public void setStockiestIds(String stockiestIds) {
        this.stockiestIds = stockiestIds;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Coordinates are Strings that start empty, so an unset location reads as "" rather than as a
     * number.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPlaceInvolved() {
        return placeInvolved;
    }

    public void setPlaceInvolved(String placeInvolved) {
        this.placeInvolved = placeInvolved;
    }

    public String getwTypesName() {
        return wTypesName;
    }

    public void setwTypesName(String wTypesName) {
        this.wTypesName = wTypesName;
    }

    public String getfWFlg() {
        return fWFlg;
    }

    public void setfWFlg(String fWFlg) {
        this.fWFlg = fWFlg;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the Integer ids, which is null unless the Integer constructor or setIds supplied a
     * value.
     */
    public Integer getIds() {
        return ids;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSlNo() {
        return slNo;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public String getDistributor_Code() {
        return Distributor_Code;
    }

    public void setDistributor_Code(String distributor_Code) {
        Distributor_Code = distributor_Code;
    }

    public int getDistBaseRetailCount() {
        return distBaseRetailCount;
    }

    public void setDistBaseRetailCount(int distBaseRetailCount) {
        this.distBaseRetailCount = distBaseRetailCount;
    }

    public ArrayList<CommonModel> getDistBaseRetailerName() {
        return distBaseRetailerName;
    }

    public void setDistBaseRetailerName(ArrayList<CommonModel> distBaseRetailerName) {
        this.distBaseRetailerName = distBaseRetailerName;
    }


    /**
     * The accessor names differ from the field: getDoctor_Code and setDoctor_Code work on
     * doctorCode.
     */
    public String getDoctor_Code() {
        return doctorCode;
    }

    public void setDoctor_Code(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getDoc_cat_code() {
        return Doc_cat_code;
    }

    public void setDoc_cat_code(String doc_cat_code) {
        Doc_cat_code = doc_cat_code;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Reads Doctor_Active_flag even though the method name differs from the field name.
     */
    public String getDoctorActiveflag() {
        return Doctor_Active_flag;
    }

    public void setDoctorActiveflag(String doctorActiveflag) {
        Doctor_Active_flag = doctorActiveflag;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getSpc_doc_code() {
        return spc_doc_code;
    }

    public void setSpc_doc_code(String spc_doc_code) {
        this.spc_doc_code = spc_doc_code;
    }

    public String getDebtor_code() {
        return debtor_code;
    }

    public void setDebtor_code(String debtor_code) {
        this.debtor_code = debtor_code;
    }

    /**
     * Accepts null, after which getIds returns null.
     */
    public void setIds(Integer ids) {
        this.ids = ids;
    }

    public double getCredit_Limit() {
        return Credit_Limit;
    }

    public void setCredit_Limit(double credit_Limit) {
        Credit_Limit = credit_Limit;
    }

    public int getCredit_Days() {
        return Credit_Days;
    }

    public void setCredit_Days(int credit_Days) {
        Credit_Days = credit_Days;
    }


    public String getNameWithRegId() {
        return nameWithRegId;
    }

    public void setNameWithRegId(String nameWithRegId) {
        this.nameWithRegId = nameWithRegId;
    }

    public String getVanName() {
        return VanName;
    }

    public void setVanName(String vanName) {
        VanName = vanName;
    }

    public int getVanId() {
        return vanId;
    }

    public void setVanId(int vanId) {
        this.vanId = vanId;
    }

    public String getVanRegId() {
        return VanRegId;
    }

    public void setVanRegId(String vanRegId) {
        VanRegId = vanRegId;
    }

    /**
     * Builds the text by concatenation, so null fields print as the word null and empty ones as
     * ''. Only a subset of fields appears: ids, count, from_date, to_date, bill_basis,
     * claim_products, claim_Type, claim_val, gifttype, the van fields and several others are left
     * out, so two objects can print alike yet differ. The list field prints through
     * ArrayList.toString, which calls each element's toString.
     */
    @Override
    public String toString() {
        return "SelectionModel{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", id='" + id + '\'' +
                ", div_code='" + div_code + '\'' +
                ", state_code='" + state_code + '\'' +
                ", dsg_code='" + dsg_code + '\'' +
                ", isChecked=" + isChecked +
                ", fWFlg='" + fWFlg + '\'' +
                ", placeInvolved='" + placeInvolved + '\'' +
                ", wTypesName='" + wTypesName + '\'' +
                ", area='" + area + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", addr='" + addr + '\'' +
                ", townCode='" + townCode + '\'' +
                ", slNo='" + slNo + '\'' +
                ", stockiestIds='" + stockiestIds + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", townName='" + townName + '\'' +
                ", isRouteList=" + isRouteList + '\'' +
                ", distBaseRetailCount=" + distBaseRetailCount + '\'' +
                ", distBaseRetailerName=" + distBaseRetailerName+ '\'' +
                ", doctorCode=" + doctorCode + '\'' +
                ", exp_need='" + exp_need + '\'' +
                ", claim_from_date='" + claim_from_date + '\'' +
                ", claim_to_date='" + claim_to_date + '\'' +
                ", claim_month='" + claim_month + '\'' +
                ", claim_year='" + claim_year + '\'' +
                ", claim_min_val='" + claim_min_val + '\'' +
                ", debtor_code='" + debtor_code + '\'' +
                ", Credit_Limit='" + Credit_Limit + '\'' +
                ", Credit_Days='" + Credit_Days + '\'' +
                ", claim_max_val='" + claim_max_val + '\'' +
                ", claim_billed_products='" + claim_billed_products + '\'' +
                '}';
    }
}
