/*
 * Holds one report row per unit of measure: its name and id, a date, and quantities under Ord_Qty,
 * issued_qty, Return_Qty, Damage_Qty and balance. Gson fills it from those keys, while the
 * constructor builds a row in code from plain ints. The constructor leaves issuedQty null, so rows
 * made that way differ from parsed ones there.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class EmptyCanReturnReportModel {
    @SerializedName("Uom_Name")
    private String uomName;
    @SerializedName("Uom_Id")
    private String uom_id;

    public String getUom_id() {
        return uom_id;
    }

    public void setUom_id(String uom_id) {
        this.uom_id = uom_id;
    }

    public Integer getStockQty() {
        return stockQty;
    }

    public void setStockQty(Integer stockQty) {
        this.stockQty = stockQty;
    }

    /**
     * Each int is boxed into its Integer field; stockQty holds the value that Gson would read from
     * Ord_Qty, and balance is stored as passed rather than derived from the other quantities.
     */
    public EmptyCanReturnReportModel(String uomName, String uom_id, String date, int returnQty, int damageQty, int balance, int stockQty) {
        this.uomName = uomName;
        this.uom_id = uom_id;
        this.date = date;
        this.returnQty = returnQty;
        this.damageQty = damageQty;
        this.balance = balance;
        this.stockQty = stockQty;
    }

    /**
     * issuedQty is a String while the other quantities are Integers, so it must be parsed before
     * any arithmetic with them.
     */
    @SerializedName("issued_qty")
    private String issuedQty;
    @SerializedName("Ord_Date")
    private String date;
    @SerializedName("Return_Qty")
    private Integer returnQty;
    @SerializedName("Damage_Qty")
    private Integer damageQty;
    @SerializedName("balance")
    private Integer balance;
    /**
     * Field stockQty is filled from the JSON key Ord_Qty; its getter and setter names follow the
     * Java field, not the key.
     */
    @SerializedName("Ord_Qty")
    private Integer stockQty;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getBalance() {
        return balance;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public Integer getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(Integer returnQty) {
        this.returnQty = returnQty;
    }

    public Integer getDamageQty() {
        return damageQty;
    }

    public void setDamageQty(Integer damageQty) {
        this.damageQty = damageQty;
    }

    public String getIssuedQty() {
        return issuedQty;
    }

    public void setIssuedQty(String issuedQty) {
        this.issuedQty = issuedQty;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }


}
