/*
 * Holds one row of report data parsed by Gson, with each private field tied to a JSON key by
 * @SerializedName. The Java field names often differ from those keys. The quantity and value are
 * ints, and every other field is a String. EodAdapter reads the product name, category, quantity
 * and value. EodStatusAdapter reads the customer name and Activity. The getters and setters only
 * read and write their fields, with no checks or conversion.
 */
package com.melratix.sanfmcg.activity.report;

import com.google.gson.annotations.SerializedName;

public class EodModel {

    /**
     * Activity is filled from the "RetStatus" key, and EodStatusAdapter shows it as the status
     * text.
     */
    @SerializedName("RetStatus")
    private String Activity;
    @SerializedName("pc")
    private String Pc;
    @SerializedName("tc")
    private String Tc;
    @SerializedName("ac")
    private String Ac;

    /**
     * This getter and its setter use the CustomerName field declared below, which is filled from
     * the "retailerNm" key.
     */
    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    @SerializedName("retailerNm")
    private String CustomerName;
    /**
     * Quantity and Value are primitive ints, so they can never be null, and a row without a number
     * leaves them at 0, which the adapters treat as nothing to show.
     */
    @SerializedName("Qty")
    private int Quantity;

    @SerializedName("val")
    private int Value;
    /**
     * These two Strings give the product and category text shown by EodAdapter.
     */
    @SerializedName("Product_Cat_Name")
    private String ProductCatName;

    @SerializedName("product_name")
    private String ProductName;
    @SerializedName("Billed_Retailer")
    private String BilledRetailer;

    /**
     * CountRetailer is filled from the "ListedDr_created_Date" key, so it holds whatever text the
     * server sends under that key.
     */
    @SerializedName("ListedDr_created_Date")
    private String CountRetailer;

    @SerializedName("dcr_tlsd")
    private String DcrTl;

    @SerializedName("dcr_lpc")
    private String DcrLp;

    @SerializedName("productive_calls")
    private String ProductiveCalls;

    @SerializedName("total_cals")
    private String TotalCals;

    @SerializedName("unproductive_cals")
    private String UnproductiveCall;
    /**
     * stockist comes from "Trans_Detail_Name" and route from "ClstrName", so these Java names do
     * not match their JSON keys.
     */
    @SerializedName("Trans_Detail_Name")
    private String stockist;

    @SerializedName("ClstrName")
    private String route;
    @SerializedName("Sf_Name")
    private String sfName;
    @SerializedName("dist_name")
    private String distName;
    @SerializedName("Worktype_Name_B")
    private String worktypeNameB;


    /**
     * The login and logout times stay as raw strings, with no parsing or time-zone handling in
     * this class.
     */
    @SerializedName("Login_Time")
    private String loginTime;
    @SerializedName("Logout_Time")
    private String logoutTime;

    /**
     * The order value is kept as the raw "pob_value" string, unlike the int Value from "val".
     */
    public String getOrderValue() {
        return OrderValue;
    }

    public void setOrderValue(String orderValue) {
        OrderValue = orderValue;
    }

    @SerializedName("pob_value")
    private String OrderValue;

    public String getPc() {
        return Pc;
    }

    public void setPc(String pc) {
        Pc = pc;
    }

    public String getTc() {
        return Tc;
    }

    public void setTc(String tc) {
        Tc = tc;
    }

    public String getAc() {
        return Ac;
    }

    public void setAc(String ac) {
        Ac = ac;
    }

    public String getUnproductiveCall() {
        return UnproductiveCall;
    }

    public void setUnproductiveCall(String unproductiveCall) {
        UnproductiveCall = unproductiveCall;
    }


    public String getTotalCals() {
        return TotalCals;
    }

    public void setTotalCals(String totalCals) {
        TotalCals = totalCals;
    }


    public String getProductiveCalls() {
        return ProductiveCalls;
    }

    public void setProductiveCalls(String productiveCalls) {
        ProductiveCalls = productiveCalls;
    }

    public String getDcrLp() {
        return DcrLp;
    }

    public void setDcrLp(String dcrLp) {
        DcrLp = dcrLp;
    }

    public String getDcrTl() {
        return DcrTl;
    }

    public void setDcrTl(String dcrTl) {
        DcrTl = dcrTl;
    }

    public String getCountRetailer() {
        return CountRetailer;
    }

    public void setCountRetailer(String countRetailer) {
        CountRetailer = countRetailer;
    }

    public String getBilledRetailer() {
        return BilledRetailer;
    }

    public void setBilledRetailer(String billedRetailer) {
        BilledRetailer = billedRetailer;
    }

    public String getProductCatName() {
        return ProductCatName;
    }

    public void setProductCatName(String productCatName) {
        ProductCatName = productCatName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * This returns the int from "val", and EodAdapter hides its view when the value is 0.
     */
    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public String getActivity() {
        return Activity;
    }

    public void setActivity(String activity) {
        Activity = activity;
    }

    public String getStockist() {
        return stockist;
    }

    public void setStockist(String stockist) {
        this.stockist = stockist;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getSfName() {
        return sfName;
    }

    public void setSfName(String sfName) {
        this.sfName = sfName;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getWorktypeNameB() {
        return worktypeNameB;
    }

    public void setWorktypeNameB(String worktypeNameB) {
        this.worktypeNameB = worktypeNameB;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(String logoutTime) {
        this.logoutTime = logoutTime;
    }

}
