/*
 * Represents a product's stock position, with optional stock-entry key, timestamp, product code
 * and conversion quantity, plus a nested list of further StockModel rows. Three constructors each
 * fill a different subset and leave the rest null. Prod_Code and convQty are never set by any
 * constructor, only by JSON or their setters. Two extra accessor pairs reuse the case and piece
 * fields under other names.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StockModel {
    @SerializedName("Product_Detail_Name")
    private String product_name;
    @SerializedName("Prod_Code")
    private String Prod_Code;
    @SerializedName("CaseQty")
    private String caseQty;
    @SerializedName("PiceQty")
    private String piceQty;
    @SerializedName("Totalqty")
    private String totalqty;
    @SerializedName("ekey")
    private String ekey;
    /**
     * Read from "Max_Time" but exposed as date; the value is kept as an unparsed string.
     */
    @SerializedName("Max_Time")
    private String date;
    @SerializedName("ConvQty")
    private String convQty;

    /**
     * Full product row with key and date; Prod_Code, convQty and stockFinalList stay null.
     */
    public StockModel(String product_name, String caseQty, String piceQty, String totalqty, String ekey, String date) {
        this.product_name = product_name;
        this.caseQty = caseQty;
        this.piceQty = piceQty;
        this.totalqty = totalqty;
        this.ekey = ekey;
        this.date = date;
    }

    public StockModel(String product_name, String caseQty, String piceQty, String totalqty) {
        this.product_name = product_name;
        this.caseQty = caseQty;
        this.piceQty = piceQty;
        this.totalqty = totalqty;
    }

    /**
     * Key-and-date-only row; every product and quantity field stays null, so the quantity getters
     * return null for it.
     */
    public StockModel(String ekey, String date) {
        this.ekey = ekey;
        this.date = date;
    }

    public String getEkey() {
        return ekey;
    }

    public void setEkey(String ekey) {
        this.ekey = ekey;
    }

    public String getProd_Code() {
        return Prod_Code;
    }

    public void setProd_Code(String prodCode) {
        Prod_Code = prodCode;
    }

    public String getCaseQty() {
        return caseQty;
    }

    public void setCaseQty(String caseQty) {
        this.caseQty = caseQty;
    }

    public String getPiceQty() {
        return piceQty;
    }

    public void setPiceQty(String piceQty) {
        this.piceQty = piceQty;
    }

    public String getTotalqty() {
        return totalqty;
    }

    public void setTotalqty(String totalqty) {
        this.totalqty = totalqty;
    }

    public String getConvQty() {
        return convQty;
    }

    public void setConvQty(String convQty) {
        this.convQty = convQty;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * getQty and setQty read and write the same caseQty field as getCaseQty and setCaseQty; a
     * change through either pair is visible through the other.
     */
    public String getQty() {
        return caseQty;
    }

    public void setQty(String caseQty) {
        this.caseQty = caseQty;
    }

    /**
     * getAmount and setAmount alias piceQty in the same way, so the "amount" is whatever piece
     * quantity is stored.
     */
    public String getAmount() {
        return piceQty;
    }

    public void setAmount(String piceQty) {
        this.piceQty = piceQty;
    }

    /**
     * Returns the list as a List, but the setter only accepts an ArrayList; the same list object
     * is shared, not copied.
     */
    public List<StockModel> getstockFinalList() {
        return stockFinalList;
    }

    public void setstockFinalList(ArrayList<StockModel> stockFinalList) {
        this.stockFinalList = stockFinalList;
    }

    /**
     * Has no SerializedName, so Gson maps it by its field name "stockFinalList"; it is null until
     * JSON or the setter provides it.
     */
    public ArrayList<StockModel> stockFinalList;


}
