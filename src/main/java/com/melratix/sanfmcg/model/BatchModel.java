/*
 * Carries one product batch row decoded by Gson, with each capitalised field filled from its
 * annotated key; the setters let callers build or edit a row by hand.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class BatchModel {
    @SerializedName("BatchNo")
    private String BatchNo;
    /**
     * Dates are kept as raw JSON strings; nothing here checks their format or that expiry comes
     * after manufacture.
     */
    @SerializedName("MFGDate")
    private String MFGDate;
    @SerializedName("ExpDate")
    private String ExpDate;
    /**
     * This is a boxed Integer, so a row with no BatchQty key leaves it null rather than 0, and
     * callers that unbox it must check for null first.
     */
    @SerializedName("BatchQty")
    private Integer BatchQty;
    @SerializedName("product_detail_name")
    private String product_detail_name;

    public String getProduct_detail_name() {
        return product_detail_name;
    }

    public void setProduct_detail_name(String product_detail_name) {
        this.product_detail_name = product_detail_name;
    }

    public Integer getBatchQty() {
        return BatchQty;
    }

    public void setBatchQty(Integer batchQty) {
        BatchQty = batchQty;
    }

    public String getBatchNo() {
        return BatchNo;
    }

    public void setBatchNo(String batchNo) {
        BatchNo = batchNo;
    }

    public String getMFGDate() {
        return MFGDate;
    }

    public void setMFGDate(String MFGDate) {
        this.MFGDate = MFGDate;
    }

    public String getExpDate() {
        return ExpDate;
    }

    public void setExpDate(String expDate) {
        ExpDate = expDate;
    }
}
