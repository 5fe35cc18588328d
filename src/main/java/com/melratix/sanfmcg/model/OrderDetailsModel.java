/*
 * Holds the header data of one order for display or transfer: retailer, stockist and distributor
 * details, amounts and discounts, remarks, and the order's line items. Every amount and discount
 * is stored as a String, so callers must parse values before doing any arithmetic. Fields that are
 * never set stay null. The only default that is not null is hideContainer, which starts true.
 * Getters and setters just read and write their fields with no checks or conversion, and the item
 * list is stored and returned as the same reference that was passed in.
 */
package com.melratix.sanfmcg.model;

import java.util.List;

public class OrderDetailsModel {

    /**
     * Money values such as the advance and the cash received are free text with no enforced
     * format. A value like "1,200.50" is kept exactly as it was given.
     */
    private String advanceAmount;
    private String cashreceived;
    private String purposeOfVisit;
    private String contactPerson;
    private String contactPersonNumber;
    private String poNumber;

    /**
     * The accessors use the same spelling (getOredrNo and setOredrNo), so any code that calls them
     * must use this spelling too.
     */
    private String oredrNo;

    public String getRejectRemarks() {
        return rejectRemarks;
    }

    public void setRejectRemarks(String rejectRemarks) {
        this.rejectRemarks = rejectRemarks;
    }

    private String rejectRemarks;

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    private String refundAmount;
    public String getAdvanceAmount() {
        return advanceAmount;
    }

    public void setAdvanceAmount(String advanceAmount) {
        this.advanceAmount = advanceAmount;
    }

    public String getCashreceived() {
        return cashreceived;
    }

    public void setCashreceived(String cashreceived) {
        this.cashreceived = cashreceived;
    }

    public String getPurposeOfVisit() {
        return purposeOfVisit;
    }

    public void setPurposeOfVisit(String purposeOfVisit) {
        this.purposeOfVisit = purposeOfVisit;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPersonNumber() {
        return contactPersonNumber;
    }

    public void setContactPersonNumber(String contactPersonNumber) {
        this.contactPersonNumber = contactPersonNumber;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getOredrNo() {
        return oredrNo;
    }

    public void setOredrNo(String oredrNo) {
        this.oredrNo = oredrNo;
    }

    public boolean isHideContainer() {
        return hideContainer;
    }

    public void setHideContainer(boolean hideContainer) {
        this.hideContainer = hideContainer;
    }

    /**
     * Starts true, so isHideContainer() on a new model returns true until setHideContainer(false)
     * is called.
     */
    private boolean hideContainer = true;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    private String remarks;

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    private String retailerName;

    public String getRetailerAddress() {
        return retailerAddress;
    }

    public void setRetailerAddress(String retailerAddress) {
        this.retailerAddress = retailerAddress;
    }

    private String retailerAddress;

    /**
     * Both values are declared together as Strings and are independent: setting one never changes
     * the other.
     */
    private String  liters,liters_need;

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
     * Stays null until setOrderItemModelList is called, so code that iterates over
     * getOrderItemModelList() must handle null.
     */
    private List<OrderItemModel> orderItemModelList;

    private String routeName;

    private String distributorName;

    /**
     * Three String fields in one declaration. The two discount values are text and have no numeric
     * link to netAmount or finalNetAmnt.
     */
    private String dcrCode,schemeDiscount,cashDiscount;

    /**
     * Nothing in this class derives finalNetAmnt from netAmount or from the discounts, so each
     * amount has to be set explicitly.
     */
    private String netAmount;

    private String finalNetAmnt;

    /**
     * The percentage and the amount are stored separately. Setting tlDisPercnt to "5" does not
     * fill in tlDisAmt.
     */
    private String tlDisPercnt;

    private String tlDisAmt;

    private String audioName;

    private String stockistName;

    private String mobNo;

    private String orderDate;

    private String secOrdRemarks;


    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDcrCode() {
        return dcrCode;
    }

    public void setDcrCode(String dcrCode) {
        this.dcrCode = dcrCode;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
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
     * Returns the stored list itself, so items a caller adds or removes show up in this model as
     * well.
     */
    public List<OrderItemModel> getOrderItemModelList() {
        return orderItemModelList;
    }

    public void setOrderItemModelList(List<OrderItemModel> orderItemModelList) {
        this.orderItemModelList = orderItemModelList;
    }

    public String getStockistName() {
        return stockistName;
    }

    public void setStockistName(String stockistName) {
        this.stockistName = stockistName;
    }

    public String getMobNo() {
        return mobNo;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }


    /**
     * Kept apart from mobNo and retMobNo, so each of these numbers is set and read on its own.
     */
    private String stkMobNo;

    public String getStkMobNo() {
        return stkMobNo;
    }

    public void setStkMobNo(String stkMobNo) {
        this.stkMobNo = stkMobNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getSecOrdRemarks() {
        return secOrdRemarks;
    }

    public void setSecOrdRemarks(String secOrdRemarks) {
        this.secOrdRemarks = secOrdRemarks;
    }

    public String getStkCode() {
        return stkCode;
    }

    public void setStkCode(String stkCode) {
        this.stkCode = stkCode;
    }

    public String getStkGst() {
        return stkGst;
    }

    public void setStkGst(String stkGst) {
        this.stkGst = stkGst;
    }

    public String getStkAddr() {
        return stkAddr;
    }

    public void setStkAddr(String stkAddr) {
        this.stkAddr = stkAddr;
    }

    /**
     * Declared after their accessors, which Java allows anywhere in the class body. All three
     * start null.
     */
    private String stkCode,stkGst,stkAddr;

    public String getRetMobNo() {
        return retMobNo;
    }

    public void setRetMobNo(String retMobNo) {
        this.retMobNo = retMobNo;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    /**
     * Declared together after their accessors. Both start null.
     */
    private String retMobNo,retCode;

    public String getCashDiscount() {
        return cashDiscount;
    }

    public void setCashDiscount(String cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public String getSchemeDiscount() {
        return schemeDiscount;
    }

    public void setSchemeDiscount(String schemeDiscount) {
        this.schemeDiscount = schemeDiscount;
    }
}
