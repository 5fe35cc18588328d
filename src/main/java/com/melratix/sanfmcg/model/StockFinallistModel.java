package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

/**
 * Plain holder for one product line of a final stock list: name plus case, piece and total
 * quantities, all kept as strings exactly as the JSON delivers them. Gson fills it through the
 * default constructor; "PiceQty" must match the server key spelling.
 */
public class StockFinallistModel {

    @SerializedName("Product_Detail_Name")
    private String product_name;
    @SerializedName("CaseQty")
    private String caseQty;
    @SerializedName("PiceQty")
    private String piceQty;
    @SerializedName("Totalqty")
    private String totalqty;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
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
}
