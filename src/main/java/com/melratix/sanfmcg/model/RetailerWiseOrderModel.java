/*
 * Read-only view of one order in a per-retailer order list, filled by Gson from JSON. There are no
 * setters, so the values come only from deserialization. Every field, including the order value,
 * is a String.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class RetailerWiseOrderModel {
    @SerializedName("retailer_id")
    private String retailer_id;

    @SerializedName("order_no")
    private String order_no;

    /**
     * Filled from the "order_date_show" key, not "order_date". It holds whatever text the server
     * sends.
     */
    @SerializedName("order_date_show")
    private String order_date;

    /**
     * A String, so any total or sort order must parse it first.
     */
    @SerializedName("order_value")
    private String order_value;

    @SerializedName("Stockist_Name")
    private String Stockist_Name;

    public String getRetailer_id() {
        return retailer_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getOrder_value() {
        return order_value;
    }

    public String getStockist_Name() {
        return Stockist_Name;
    }
}
