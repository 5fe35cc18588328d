/*
 * Mutable row in which qty and amount are kept as strings, so the entered text survives exactly,
 * including empty or partial input; id is the only numeric field.
 */
package com.melratix.sanfmcg.model;

/**
 * A claim row of the sales slab screen: its row number, the product and the quantity and amount
 * entered (as text, parsed when totalled).
 */
public class ClaimModel {
    private int id;
    private String product_name;
    /**
     * A blank or non-numeric qty or amount is stored as is; whatever code totals these values must
     * handle that when it parses them.
     */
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
