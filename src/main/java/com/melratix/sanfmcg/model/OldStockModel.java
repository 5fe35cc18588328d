/*
 * Holds stock quantities for one product, mapped from JSON with Gson. The quantities are primitive
 * ints, so any value missing from the input reads as 0 rather than null.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class OldStockModel {

    /**
     * Gson fills Prod_Code from either the Prod_Code or the Product_Detail_Code key, so two
     * response shapes can share this class.
     */
    @SerializedName(value= "Prod_Code", alternate = { "Product_Detail_Code" })
    private String Prod_Code;
    /**
     * StkId is public, so code can write it directly without going through setStkId.
     */
    public String StkId;
    private int UPQty,UCQty,VStock;

    /**
     * In the same way, Totalqty also accepts CurrentStock as an alternate key.
     */
    @SerializedName(value= "Totalqty", alternate = { "CurrentStock" })
    private int Totalqty;

    private int ConvQty;
    @SerializedName("is_begin_inv")
    private int is_begin_inv;

    public OldStockModel() {

    }

    public int getIs_begin_inv() {
        return is_begin_inv;
    }

    public void setIs_begin_inv(int is_begin_inv) {
        this.is_begin_inv = is_begin_inv;
    }

    public int getVStock() {
        return VStock;
    }

    public void setVStock(int VStock) {
        this.VStock = VStock;
    }

    public int getTotalqty() {
        return Totalqty;
    }

    public void setTotalqty(int totalqty) {
        Totalqty = totalqty;
    }

    public void setProd_Code(String prod_Code) {
        this.Prod_Code = prod_Code;
    }
    public String getProd_Code() {
        return Prod_Code;
    }

    public String getStkId() {
        return StkId;
    }

    public void setStkId(String stkId) {
        StkId = stkId;
    }

    public int getUCQty() {
        return UCQty;
    }

    public void setUCQty(int uCQty) {
        UCQty = uCQty;
    }

    public int getUPQty() {
        return UPQty;
    }

    public void setUPQty(int uPQty) {
        UPQty = uPQty;
    }

    public int getConvQty() {
        return ConvQty;
    }

    public void setConvQty(int convQty) {
        ConvQty = convQty;
    }
}
