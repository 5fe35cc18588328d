/*
 * Gson reads the reply into this wrapper and its nested Ledge rows. Neither class has setters, so
 * all values come from the JSON. getVanLedger returns the parsed list itself, so a caller that
 * changes it changes the model's list.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "get/GetvanLedger" reply: the van's stock ledger, one Ledge per product.
 */
public class VanLedgerModel {
    /**
     * Null, not an empty list, when the reply has no VanLedger key.
     */
    @SerializedName("VanLedger")
    @Expose
    private List<Ledge> vanLedger;

    public List<Ledge> getVanLedger() {
        return vanLedger;
    }

    /**
     * One product's quantities for the period: opening (OP), loaded (Credit), carried, unloaded
     * (Debit), sold and the current stock.
     */
    public static class Ledge {
        /**
         * Ledge is static, so Gson can create it without an enclosing VanLedgerModel instance; an
         * int field whose key is missing reads 0.
         */
        @SerializedName("Product_Detail_Name")
        @Expose
        private String Product_Detail_Name;
        @SerializedName("OP")
        @Expose
        private int OP;
        @SerializedName("Credit")
        @Expose
        private int Credit;
        @SerializedName("Carry")
        @Expose
        private int Carry;
        @SerializedName("Debit")
        @Expose
        private int Debit;
        @SerializedName("Sale")
        @Expose
        private int Sale;
        /**
         * Read as sent and never recomputed here: a row with OP 10, Credit 5, Debit 2 and Sale 3
         * keeps whatever CurrentStock the server gave.
         */
        @SerializedName("CurrentStock")
        @Expose
        private int CurrentStock;

        public String getProduct_Detail_Name() {
            return Product_Detail_Name;
        }

        public int getOP() {
            return OP;
        }

        public int getCredit() {
            return Credit;
        }

        public int getCarry() {
            return Carry;
        }

        public int getDebit() {
            return Debit;
        }

        public int getSale() {
            return Sale;
        }

        public int getCurrentStock() {
            return CurrentStock;
        }
    }
}
