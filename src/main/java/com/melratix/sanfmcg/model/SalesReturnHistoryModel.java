/*
 * Value holder set once through the constructor and read through getters; nothing in the class
 * changes a field afterwards or checks the arguments, so nulls and negative totals are kept as
 * given.
 */
package com.melratix.sanfmcg.model;

/**
 * A sales return of the sales return history list: its number, date, total and customer name.
 */
public class SalesReturnHistoryModel {
    private String orderNo;
    private String date;
    private double total;
    private String name;

    public SalesReturnHistoryModel(String orderNo, String date, double total, String name) {
        this.orderNo = orderNo;
        this.date = date;
        this.total = total;
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDate() {
        return date;
    }

    public double getTotal() {
        return total;
    }

    public String getName() {
        return name;
    }
}
