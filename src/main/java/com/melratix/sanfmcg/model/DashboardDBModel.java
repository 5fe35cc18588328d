/*
 * Every field is a String set through its own setter, so numbers and flags from the table are kept
 * as the text the caller passed; no constructor sets anything, so an unset field stays null.
 */
package com.melratix.sanfmcg.model;

/**
 * A row of the local dashboard table (DBController.getDashboardData): id, order type, customer
 * id, order value and whether the retailer is new.
 */
public class DashboardDBModel {
    private String id;
    private String orderType;
    private String custId;
    private String orderValue;
    /**
     * isNewRetailer is a String, not a boolean, so its meaning depends on the text the caller
     * writes.
     */
    private String isNewRetailer;

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public void setIsNewRetailer(String isNewRetailer) {
        this.isNewRetailer = isNewRetailer;
    }
}
