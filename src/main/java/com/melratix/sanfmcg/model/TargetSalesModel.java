/*
 * Holds one product's figures for a month and year: code, name, a quantity, "ord_val", "tarQty"
 * and "target", all as strings from Gson or from the single constructor. No arithmetic or
 * comparison is done here; callers must parse any numbers themselves.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class TargetSalesModel {
    @SerializedName("Product_Code")
    private String Product_Code;

    @SerializedName("Product_Name")
    private String Product_Name;

    /**
     * Month and year are separate strings, so ordering or filtering by period needs parsing by the
     * caller.
     */
    @SerializedName("cmonth")
    private String cmonth;
    @SerializedName("cyear")
    private String cyear;
    @SerializedName("Quantity")
    private String Quantity;

    @SerializedName("ord_val")
    private String ord_val;
    @SerializedName("tarQty")
    private String tarQty;
    @SerializedName("target")
    private String target;

    /**
     * Takes all eight values in field order; because every argument is a String, swapping
     * quantity, ord_val, tarQty and target still compiles and silently stores them in the wrong
     * fields.
     */
    public TargetSalesModel(String product_Code, String product_Name, String cmonth, String cyear, String quantity, String ord_val, String tarQty, String target) {
        // Capitalised fields are assigned without "this." because the parameter names differ in
        // case.
        Product_Code = product_Code;
        Product_Name = product_Name;
        this.cmonth = cmonth;
        this.cyear = cyear;
        Quantity = quantity;
        this.ord_val = ord_val;
        this.tarQty = tarQty;
        this.target = target;
    }

    public String getProduct_Code() {
        return Product_Code;
    }

    public void setProduct_Code(String product_Code) {
        Product_Code = product_Code;
    }

    public String getProduct_Name() {
        return Product_Name;
    }

    public void setProduct_Name(String product_Name) {
        Product_Name = product_Name;
    }

    public String getQuantity() {
        return Quantity;
    }

    /**
     * Parameter name differs only in case from the field, which is why the assignment needs no
     * "this.".
     */
    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getCmonth() {
        return cmonth;
    }

    public void setCmonth(String cmonth) {
        this.cmonth = cmonth;
    }

    public String getCyear() {
        return cyear;
    }

    public void setCyear(String cyear) {
        this.cyear = cyear;
    }

    public String getOrd_val() {
        return ord_val;
    }

    public void setOrd_val(String ord_val) {
        this.ord_val = ord_val;
    }

    public String getTarQty() {
        return tarQty;
    }

    public void setTarQty(String tarQty) {
        this.tarQty = tarQty;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
