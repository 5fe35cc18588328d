/*
 * Mutable row filled field by field through setters; the invoice date and the amount stay text,
 * and id is the only numeric field.
 */
package com.melratix.sanfmcg.model;

/**
 * An invoice row of the sales slab screen: row number, invoice number and date, amount (text),
 * the photo path and whether the row is complete. status is boxed: null until set.
 */
public class InvoiceModel {
    private int id;
    private String invoice_no;
    private String invoice_date;
    private String amount;
    /**
     * photo holds a path as a string; this class does not check that the file exists.
     */
    private String photo;
    /**
     * Unboxing status as a condition on a fresh row throws NullPointerException, so check it for
     * null first.
     */
    private Boolean status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
