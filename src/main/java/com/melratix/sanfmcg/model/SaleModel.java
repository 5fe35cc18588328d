package com.melratix.sanfmcg.model;

/**
 * A sale row of the sales slab screen: row number, product, bill basis ("1" hides the price, "0"
 * until a slab gives its own) and the quantity and amount entered (as text).
 */
public class SaleModel {
    private int id;
    private String product_name;
    private String bill_basis = "0";
    private String qty;
    private String amount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getBill_basis() {
        return bill_basis;
    }

    public void setBill_basis(String bill_basis) {
        this.bill_basis = bill_basis;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
