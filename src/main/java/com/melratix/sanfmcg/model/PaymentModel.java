/*
 * Holds one payment or bill row: bill number and date, billed, pending and balance amounts, an
 * amount Amt, who made the entry and when, and an order number. Amounts are boxed Doubles, so any
 * amount a constructor does not set is null, except Amt, which starts at 0. One constructor builds
 * a bill row with an order number, one builds a bill row with an amount, and one builds an entry
 * row whose remarks argument is stored in billNo.
 */
package com.melratix.sanfmcg.model;

public class PaymentModel {

    private String entryBy;

    private String date;

    private String billNo;

    public Double getBalAmt() {
        return balAmt;
    }

    public void setBalAmt(Double balAmt) {
        this.balAmt = balAmt;
    }

    /**
     * No constructor sets this field, so it stays null until setBalAmt is called.
     */
    private Double balAmt;

    private String billDate;

    private Double billedAmt;

    private Double pendingAmt;

    /**
     * Starts at 0d, so getAmt() returns 0.0 rather than null. It can still become null through
     * setAmt(null), or through the entry constructor when its amount argument is null.
     */
    private Double Amt = 0d;

    public Boolean getAmountUsed() {
        return isAmountUsed;
    }

    public void setAmountUsed(Boolean amountUsed) {
        isAmountUsed = amountUsed;
    }

    /**
     * A boxed Boolean that stays null until set, so unboxing getAmountUsed() into a boolean throws
     * NullPointerException for an unset row.
     */
    private Boolean isAmountUsed;

    public String getEntryBy() {
        return entryBy;
    }

    public void setEntryBy(String entryBy) {
        this.entryBy = entryBy;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public Double getBilledAmt() {
        return billedAmt;
    }

    public void setBilledAmt(Double billedAmt) {
        this.billedAmt = billedAmt;
    }

    public Double getPendingAmt() {
        return pendingAmt;
    }

    public void setPendingAmt(Double pendingAmt) {
        this.pendingAmt = pendingAmt;
    }

    /**
     * The double arguments are autoboxed into the Double fields. Amt stays 0.0, and entryBy, date
     * and balAmt stay null.
     */
    public PaymentModel(String billNo, String billDate, double billedAmt, double pendingAmt, String orderNo) {

        Amt = 0d;
        this.billNo = billNo;
        this.billDate = billDate;
        this.billedAmt = billedAmt;
        this.pendingAmt = pendingAmt;
        this.orderNo = orderNo;
    }

    /**
     * Amt is reset to 0d and then overwritten by the amt argument. orderNo stays null.
     */
    public PaymentModel(String billNo, String billDate, double billedAmt, double pendingAmt, double amt) {
        Amt = 0d;
        this.billNo = billNo;
        this.billDate = billDate;
        this.billedAmt = billedAmt;
        this.pendingAmt = pendingAmt;
        this.Amt = amt;
    }

    /**
     * The remarks argument goes into billNo, so getBillNo() returns the remarks for rows built
     * this way. billDate, billedAmt, pendingAmt and orderNo stay null.
     */
    public PaymentModel(Double amount, String entryName, String amntDate, String remarks) {
        this.Amt = amount;
        this.entryBy = entryName;
        this.date = amntDate;
        this.billNo = remarks;
    }

    public Double getAmt() {
        return Amt;
    }

    public void setAmt(Double amt) {
        Amt = amt;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private String orderNo;

}
