/*
 * Describes one order for a report: order number, territory, customer and distributor details,
 * amounts, discounts, remarks and a list of order lines. Fields are mapped from JSON through
 * Gson's @SerializedName, several JSON keys differ from the Java names, and most values, amounts
 * included, are kept as strings. Data flows one way: a mapper fills the fields by reflection and
 * callers read them through getters, and a few fields have no setter, so reflection is the only
 * way to fill them.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailReportModel {

    @SerializedName("Order_No")
    private String Order_No;
    @SerializedName("Territory")
    private String Territory;
    /**
     * cash_receive maps to a primitive float, so an order without that key reports 0.0 and cannot
     * be told apart from one where no cash was received.
     */
    @SerializedName("cash_receive")
    private float cashreceived;
    /**
     * The JSON key stockist_name is stored as distributorName; the annotation, not the field name,
     * decides which key fills it.
     */
    @SerializedName("stockist_name")
    public String distributorName;
    @SerializedName("name")
    private String name;
    @SerializedName("stkGst")
    private String stkGst;
    /**
     * liters is held as a String, so volume totals must be parsed before any arithmetic.
     */
    @SerializedName("liters")
    private String liters;

    @SerializedName("stkMobNo")
    private String stkMobNo;

    @SerializedName("mobNo")
    private String mobNo;

    @SerializedName("Address")
    private String address;

    @SerializedName("products")
    private String products;

    @SerializedName("orderValue")
    private String orderValue;

    private String remarks;

    /**
     * orderDate and the net-amount and discount fields are public, so code can set them directly
     * as well as through their setters.
     */
    @SerializedName("Order_date")
    public String orderDate;

    @SerializedName("finalNetAmnt")
    public String finalNetAmnt;

    @SerializedName("tlDisPercnt")
    public String tlDisPercnt;

    @SerializedName("tlDisAmt")
    public String tlDisAmt;

    @SerializedName("audioName")
    public String audioName;

    /**
     * poNumber through refundAmount, like cashreceived, have getters but no setters, and being
     * private they get values only through reflective mapping.
     */
    @SerializedName("po_number")
    private String poNumber;
    @SerializedName("contact_person")
    private String contactPerson;
    @SerializedName("contact_person_num")
    private String contactPersonNum;
    /**
     * The JSON key visit_name is read into purposeOfVisit.
     */
    @SerializedName("visit_name")
    private String purposeOfVisit;
    @SerializedName("adv_amt")
    private String advanceAmount;
    @SerializedName("ref_amt")
    private String refundAmount;

    @SerializedName("secOrdRemark")
    private String secOrdRemark;

    /**
     * rejectedRemark is the JSON key behind rejectRemarks.
     */
    @SerializedName("rejectedRemark")
    private String rejectRemarks;

    public OrderDetailReportModel(String value) {
    }

    public String getLiters() {
        return liters;
    }

    public void setLiters(String liters) {
        this.liters = liters;
    }

    public String getPurposeOfVisit() {
        return purposeOfVisit;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPersonNum() {
        return contactPersonNum;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public float getCashreceived() {
        return cashreceived;
    }

    /**
     * Holds the order lines; the getter returns this same list and the setter keeps the caller's
     * list, so edits on either side are shared.
     */
    private List<OrderItemModel> orderItemModelList;

    public List<OrderItemModel> getOrderItemModelList() {
        return orderItemModelList;
    }

    public void setOrderItemModelList(List<OrderItemModel> orderItemModelList) {
        this.orderItemModelList = orderItemModelList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder_No() {
        return Order_No;
    }

    public void setOrder_No(String order_No) {
        Order_No = order_No;
    }

    public String getTerritory() {
        return Territory;
    }

    public void setTerritory(String territory) {
        Territory = territory;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    private String tax_price;

    public String getTax_price() {
        return tax_price;
    }

    public void setTax_price(String tax_price) {
        this.tax_price = tax_price;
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

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getMobNo() {
        return mobNo;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public String getStkMobNo() {
        return stkMobNo;
    }

    public void setStkMobNo(String stkMobNo) {
        this.stkMobNo = stkMobNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSecOrdRemark() {
        return secOrdRemark;
    }

    public void setSecOrdRemark(String secOrdRemark) {
        this.secOrdRemark = secOrdRemark;
    }

    public String getStkGst() {
        return stkGst;
    }

    public void setStkGst(String stkGst) {
        this.stkGst = stkGst;
    }

    public String getRejectRemarks() {
        return rejectRemarks;
    }

    public void setRejectRemarks(String rejectRemarks) {
        this.rejectRemarks = rejectRemarks;
    }
}
