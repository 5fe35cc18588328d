/*
 * Holds a product name with three integer quantities, each starting at zero so that an unset count
 * reads as 0 rather than null. The fields are public, so code may write them directly and bypass
 * the setters, which add no checks anyway.
 */
package com.melratix.sanfmcg.model;

public class InshopDetailModel {
    public String prodName;
    public int opQty=0;
    public  int saleQty = 0;
    public int clQty = 0;

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public int getOpQty() {
        return opQty;
    }

    public void setOpQty(int opQty) {
        this.opQty = opQty;
    }

    public int getSaleQty() {
        return saleQty;
    }

    public void setSaleQty(int saleQty) {
        this.saleQty = saleQty;
    }

    public int getClQty() {
        return clQty;
    }

    public void setClQty(int clQty) {
        this.clQty = clQty;
    }
}
