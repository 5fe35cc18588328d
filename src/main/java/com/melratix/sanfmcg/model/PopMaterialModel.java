/*
 * Holds one POP material item: codes, name, unit, active flag, retailer code, the counts qty,
 * saleQty, sQty and stockQty, and currentItemPosition. The no-argument constructor sets all eight
 * String fields to "" and all four counts to 0. As a result, getters do not return null unless a
 * setter was given null. Every field except currentItemPosition is package-private, so classes in
 * the same package can read or change them without going through the setters.
 */
package com.melratix.sanfmcg.model;

public class PopMaterialModel {
    String POP_Code,POP_Name,Division_Code,POP_UOM,Active_flag,ERP_Code,subDivision_code,retailer_code ;
    /**
     * stockQty has no initializer, but the constructor sets it to 0, so all four counts start at
     * 0.
     */
    int qty=0,saleQty=0,sQty=0,stockQty;
    /**
     * The constructor does not touch this field, so it keeps the int default of 0.
     */
    private int currentItemPosition;

    public String getPOP_Code() {
        return POP_Code;
    }

    public void setPOP_Code(String POP_Code) {
        this.POP_Code = POP_Code;
    }

    public String getPOP_Name() {
        return POP_Name;
    }

    public void setPOP_Name(String POP_Name) {
        this.POP_Name = POP_Name;
    }

    public String getDivision_Code() {
        return Division_Code;
    }

    public void setDivision_Code(String division_Code) {
        Division_Code = division_Code;
    }

    public String getPOP_UOM() {
        return POP_UOM;
    }

    public void setPOP_UOM(String POP_UOM) {
        this.POP_UOM = POP_UOM;
    }

    public String getActive_flag() {
        return Active_flag;
    }

    public void setActive_flag(String active_flag) {
        Active_flag = active_flag;
    }

    public String getERP_Code() {
        return ERP_Code;
    }

    public void setERP_Code(String ERP_Code) {
        this.ERP_Code = ERP_Code;
    }

    public String getSubDivision_code() {
        return subDivision_code;
    }

    public void setSubDivision_code(String subDivision_code) {
        this.subDivision_code = subDivision_code;
    }


    public PopMaterialModel(){
        POP_Code="";
        POP_Name="";
        Division_Code="";
        POP_UOM="";
        Active_flag="";
        ERP_Code = "";
        subDivision_code="";
        qty=0;
        stockQty=0;
        saleQty=0;
        sQty=0;
        retailer_code="";
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
    public int getQty(){
        return qty;
    }
    
    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setCurrentItemPosition(int currentItemPosition) {
        this.currentItemPosition = currentItemPosition;
    }

    public int getStockQty() {
        return stockQty;
    }

    /**
     * The parameter is named qty but the value goes to stockQty. The qty field is unchanged.
     */
    public void setStockQty(int qty) {
        stockQty = qty;
    }

    public int getSaleQty() {
        return saleQty;
    }

    /**
     * Writes saleQty only. Despite the parameter name, the qty field is not modified.
     */
    public void setSaleQty(int qty) {
        saleQty = qty;
    }

    public int getsQty() {
        return sQty;
    }

    /**
     * Writes sQty only. The accessor names getsQty and setsQty follow the field name sQty.
     */
    public void setsQty(int qty) {
        sQty = qty;
    }

    public String getRetailer_code() {
        return retailer_code;
    }

    public void setRetailer_code(String retailer_code) {
        this.retailer_code = retailer_code;
    }
}
