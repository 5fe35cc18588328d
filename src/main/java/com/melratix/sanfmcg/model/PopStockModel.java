/*
 * Records one POP stock entry: sfCode, retailerId, popCode, popName, dateTime, and the int counts
 * qty, stockType, stkQty and saleQty. Every field gets both an initializer and a constructor
 * assignment to "" or 0, so a new instance holds no nulls. The accessors pass values through
 * without validation.
 */
package com.melratix.sanfmcg.model;

public class PopStockModel {
    /**
     * stockType is a plain int starting at 0. No meaning for its values is defined in this class.
     */
    private int qty=0,stockType=0,stkQty=0,saleQty=0;
    private String sfCode="",retailerId="",popCode="",dateTime="",popName="";

    /**
     * Repeats the field initializers exactly, so removing either the initializers or these
     * assignments leaves new instances unchanged.
     */
    public PopStockModel(){
        sfCode="";
        retailerId="";
        popCode="";
        qty=0;
        stockType=0;
        dateTime="";
        stkQty=0;
        saleQty=0;
        popName="";
    }

    public String getSfCode() {
        return sfCode;
    }

    public void setSfCode(String sfCode) {
        this.sfCode = sfCode;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getPopCode() {
        return popCode;
    }

    public void setPopCode(String popCode) {
        this.popCode = popCode;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getStkQty() {
        return stkQty;
    }

    public void setStkQty(int stkQty) {
        this.stkQty = stkQty;
    }

    public int getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(int saleQty) {
        this.saleQty = saleQty;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }
}
