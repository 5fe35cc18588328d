/*
 * Holds one product's details as a mutable bean. The twelve-argument constructor fills the
 * catalogue fields, while quantity, list positions and the unit-of-measure fields stay at their
 * defaults until their setters are called. No method validates or derives anything, and each
 * getter returns what the constructor or the last setter stored.
 */
package com.melratix.sanfmcg.model;

public class SampleProductModel {

    /**
     * All nine are null after the no-argument constructor; the twelve-argument constructor assigns
     * every one of them.
     */
    private String id,product_name,productUnit,productTypeCode,productDescription,unitCode,productNetwt,code,Product_Image;
    /**
     * These default to 0. The constructor sets only pSlNo, ordConv and balance; qty,
     * currentItemPosition, categoryPosition and uom_id change only through their setters.
     */
    private int qty, currentItemPosition, categoryPosition, pSlNo, ordConv, balance, uom_id;
    /**
     * Not a constructor parameter, so it stays null until setUom is called, while uom_id starts at
     * 0.
     */
    private String uom;

    /**
     * Parameter order does not follow field order: pSlNo sits seventh, between unitCode and
     * productNetwt, and ordConv sits tenth, after code. productNetwt and code are adjacent
     * Strings, so swapping them compiles and silently stores each value in the other's field.
     */
    public SampleProductModel(String id, String product_name, String productUnit, String productTypeCode, String productDescription, String unitCode, int pSlNo,
                              String productNetwt, String code, int ordConv, String product_Image, int balance) {
        this.id = id;
        this.product_name = product_name;
        this.productUnit = productUnit;
        this.productTypeCode = productTypeCode;
        this.productDescription = productDescription;
        this.unitCode = unitCode;
        this.pSlNo = pSlNo;
        this.productNetwt = productNetwt;
        this.code = code;
        this.ordConv = ordConv;
        // No this. prefix is needed because the field Product_Image and the parameter
        // product_Image differ in case, so the parameter does not shadow the field.
        Product_Image = product_Image;
        this.balance = balance;
    }

    public SampleProductModel() {
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setCurrentItemPosition(int currentItemPosition) {
        this.currentItemPosition = currentItemPosition;
    }

    public String getProduct_Image() {
        return Product_Image;
    }

    public void setProduct_Image(String product_Image) {
        Product_Image = product_Image;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductTypeCode() {
        return productTypeCode;
    }

    public void setProductTypeCode(String productTypeCode) {
        this.productTypeCode = productTypeCode;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public int getpSlNo() {
        return pSlNo;
    }

    public void setpSlNo(int pSlNo) {
        this.pSlNo = pSlNo;
    }

    public String getProductNetwt() {
        return productNetwt;
    }

    public void setProductNetwt(String productNetwt) {
        this.productNetwt = productNetwt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getOrdConv() {
        return ordConv;
    }

    public void setOrdConv(int ordConv) {
        this.ordConv = ordConv;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public int getUom_id() {
        return uom_id;
    }

    public void setUom_id(int uom_id) {
        this.uom_id = uom_id;
    }

    public int getQty() {
        return qty;
    }

    /**
     * Any int is stored, including zero or a negative value; nothing in this class compares qty
     * with balance.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }
}
