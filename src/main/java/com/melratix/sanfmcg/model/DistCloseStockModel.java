/*
 * Holds one product's stock line as Strings: the values under pBal, Credit, "pBal + Credit", Inv
 * and Balance. Gson fills them by those keys, while the constructor builds a row in code from
 * doubles. The values are stored as given, with no check that the sum or balance agrees with the
 * other figures.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistCloseStockModel {
    @SerializedName("Product_Detail_Name")
    @Expose
    private String ProductName;
    @SerializedName("pBal")
    @Expose
    private String OP;
    @SerializedName("Credit")
    @Expose
    private String IncomingStock;
    /**
     * The key is the literal text pBal + Credit, spaces and plus sign included; Gson does no
     * arithmetic, so this field is filled only if the JSON carries a key spelled exactly that way.
     */
    @SerializedName("pBal + Credit")
    @Expose
    private String CurrentStock;
    @SerializedName("Inv")
    @Expose
    private String Invoice;
    @SerializedName("Balance")
    @Expose
    private String ClosingStock;

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    /**
     * Each double is formatted with String.valueOf, so 12 becomes "12.0" and 2.5 becomes "2.5";
     * callers displaying these get the decimal point even for whole numbers.
     */
    public DistCloseStockModel(double OP, double incomingStock, double currentStock, double invoice, double closingStock, String productName) {
        this.OP = String.valueOf(OP);
        this.IncomingStock = String.valueOf(incomingStock);
        CurrentStock = String.valueOf(currentStock);
        Invoice = String.valueOf(invoice);
        ClosingStock = String.valueOf(closingStock);
        ProductName = productName;
    }

    public String getClosingStock() {
        return ClosingStock;
    }

    public void setClosingStock(String closingStock) {
        ClosingStock = closingStock;
    }

    public String getInvoice() {
        return Invoice;
    }

    public void setInvoice(String invoice) {
        Invoice = invoice;
    }

    public String getCurrentStock() {
        return CurrentStock;
    }

    public void setCurrentStock(String currentStock) {
        CurrentStock = currentStock;
    }

    public String getIncomingStock() {
        return IncomingStock;
    }

    public void setIncomingStock(String incomingStock) {
        IncomingStock = incomingStock;
    }

    public String getOP() {
        return OP;
    }

    public void setOP(String OP) {
        this.OP = OP;
    }
}
