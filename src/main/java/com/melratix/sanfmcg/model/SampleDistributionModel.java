/*
 * Groups the sample products given to one customer under a serial number. details is null until
 * setDetails is called, so check it before looping over it.
 */
package com.melratix.sanfmcg.model;

import java.util.List;

public class SampleDistributionModel {

    private int sl_no;
    private String cust_name;
    private List<SampleProductModel> details;

    public int getSl_no() {
        return sl_no;
    }

    public void setSl_no(int sl_no) {
        this.sl_no = sl_no;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public List<SampleProductModel> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setDetails(List<SampleProductModel> details) {
        this.details = details;
    }






}
