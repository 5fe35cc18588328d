/*
 * Carries one order row as a mutable bean, built through the implicit no-argument constructor and
 * filled field by field with setters. String fields start null except ordStatus, which starts
 * empty. The order value is kept as text, so any arithmetic on it needs parsing by the caller.
 */
package com.melratix.sanfmcg.model;

public class SecOrderDetModel {
    private String OrderDDt,Sup_Name,Order_No,sf_code,Sup_id,stockiest_name;
    private String Order_Value;
    /**
     * Starts as "" so getOrdStatus on a fresh object returns an empty string rather than null;
     * setOrdStatus can still store null.
     */
    private String ordStatus="";
    /**
     * Package-private rather than private, so other classes in com.melratix.sanfmcg.model can read
     * or change it without the accessors; starts at 0.
     */
    int order_count =0;
    private String StkCd;
    private String Sup_Addr;
    private String Sup_mob;

    public String getSf_code() {
        return sf_code;
    }

    public void setSf_code(String sf_code) {
        this.sf_code = sf_code;
    }

    public String getSup_id() {
        return Sup_id;
    }

    /**
     * Field and parameter differ only in the case of the first letter, which is enough in Java for
     * this plain assignment to reach the field; the same holds for the other capitalised fields.
     */
    public void setSup_id(String sup_id) {
        Sup_id = sup_id;
    }

    public String getStockiest_name() {
        return stockiest_name;
    }

    public void setStockiest_name(String stockiest_name) {
        this.stockiest_name = stockiest_name;
    }

    public String getStkCd() {
        return StkCd;
    }

    public void setStkCd(String stkCd) {
        StkCd = stkCd;
    }

    public String getOrder_No() {
        return Order_No;
    }

    public void setOrder_No(String order_No) {
        Order_No = order_No;
    }

    public String getSup_Name() {
        return Sup_Name;
    }

    public void setSup_Name(String sup_Name) {
        Sup_Name = sup_Name;
    }

    public String getOrder_Value() {
        return Order_Value;
    }

    public void setOrder_Value(String order_Value) {
        Order_Value = order_Value;
    }

    public String getOrdStatus() {
        return ordStatus;
    }

    public void setOrdStatus(String ordStatus) {
        this.ordStatus = ordStatus;
    }

    public String getOrderDDt() {
        return OrderDDt;
    }

    public void setOrderDDt(String orderDDt) {
        OrderDDt = orderDDt;
    }

    public int getOrder_count() {
        return order_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public String getSup_Addr() {
        return Sup_Addr;
    }

    public void setSup_Addr(String sup_Addr) {
        Sup_Addr = sup_Addr;
    }

    public String getSup_mob() {
        return Sup_mob;
    }

    public void setSup_mob(String sup_mob) {
        Sup_mob = sup_mob;
    }
}
