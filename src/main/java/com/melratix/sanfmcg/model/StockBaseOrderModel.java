/*
 * Carries one stock line for a stockist: the stockist code, the product code and two whole-number
 * amounts read from the JSON keys "Stock" and "SalQ". It has no constructor, so it is filled by
 * Gson or through its setters.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so instances can travel through Java serialization; every field is a
 * String or an int, so nothing else is needed for that.
 */
public class StockBaseOrderModel implements Serializable {
    @SerializedName("Stockist_code")
    private String stk_code;
    /**
     * Gson reads a JSON number into this int; if the key is absent the field keeps 0, so 0 cannot
     * tell "no stock" apart from "not sent".
     */
    @SerializedName("Stock")
    private int stock_piece;
    @SerializedName("PCode")
    private String stock_product_code;
    @SerializedName("SalQ")
    private int sales_qty;


    public String getStk_code() {
        return stk_code;
    }

    public void setStk_code(String stk_code) {
        this.stk_code = stk_code;
    }

    public int getStock_piece() {
        return stock_piece;
    }

    public void setStock_piece(int stock_piece) {
        this.stock_piece = stock_piece;
    }

    public String getStock_product_code() {
        return stock_product_code;
    }

    public void setStock_product_code(String stock_product_code) {
        this.stock_product_code = stock_product_code;
    }

    public int getSales_qty() {
        return sales_qty;
    }

    public void setSales_qty(int sales_qty) {
        this.sales_qty = sales_qty;
    }

}
