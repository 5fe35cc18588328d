/*
 * Value holder set once through the constructor and read through getters, with no argument
 * checked.
 */
package com.melratix.sanfmcg.model;

/**
 * A sample product's stock ledger line: opening quantity, top-up, issued and balance.
 */
public class SampleLedgerModel {
    private String prodCode;
    private String prodName;
    private int openingQty;
    private int topup;
    private int issuedQty;
    /**
     * Stored as passed, never derived here: for opening 10, top-up 5 and issued 3 it keeps
     * whatever balance the caller gives, whether or not that is 12.
     */
    private int balance;

    public SampleLedgerModel(String prodCode, String prodName, int openingQty, int topup, int issuedQty, int balance) {
        this.prodCode = prodCode;
        this.prodName = prodName;
        this.openingQty = openingQty;
        this.topup = topup;
        this.issuedQty = issuedQty;
        this.balance = balance;
    }

    public String getProdCode() {
        return prodCode;
    }

    public String getProdName() {
        return prodName;
    }

    public int getOpeningQty() {
        return openingQty;
    }

    public int getTopup() {
        return topup;
    }

    public int getIssuedQty() {
        return issuedQty;
    }

    public int getBalance() {
        return balance;
    }
}
