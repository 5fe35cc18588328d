/*
 * Mutable holder with no logic. Most fields are filled through setters, and the numeric ones are
 * primitives, so orderValue, qty and item read 0 until set. distributorCode, distributorName and
 * sfName have getters only, so nothing in this class gives them a value and they stay null unless
 * filled reflectively.
 */
package com.melratix.sanfmcg.model;

/**
 * One order of an order list (secondary/invoice orders of a customer): number, date, value, item
 * and quantity counts, and for invoicing the customer's code and credit terms. creditLimit is
 * boxed so callers can tell an unset limit (null) from zero.
 */
public class OrderListModel {
    private String orderNo;
    private String orderDate;
    private double orderValue;
    private int qty;
    /**
     * item and qty are independent counts; neither is derived from the other or from orderValue.
     */
    private int item;
    private String type;
    private String custName;
    private String custCode;
    /**
     * creditDays is text, not a number, so callers must parse it before any date arithmetic.
     */
    private String creditDays;
    private Double creditLimit;
    private String distributorCode;
    private String distributorName;
    private String sfName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public double getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(double orderValue) {
        this.orderValue = orderValue;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public String getCreditDays() {
        return creditDays;
    }

    public void setCreditDays(String creditDays) {
        this.creditDays = creditDays;
    }

    /**
     * May return null; assigning the result to a double unboxes it and throws NullPointerException
     * when no limit was set.
     */
    public Double getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(Double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getSfName() {
        return sfName;
    }
}
