/*
 * Passes the order's keys together with the customer's credit days and credit limit.
 */
package com.melratix.sanfmcg.listerner;

/**
 * A tap on an order of a customer's order list.
 */
public interface CustomerOrderListener {
    void click(String orderDate, String orderNo, String custCode, String creditDays, double creditLimit);
}
