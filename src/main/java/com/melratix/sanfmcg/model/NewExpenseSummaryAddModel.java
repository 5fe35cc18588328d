/*
 * Pairs a name with an amount, both held as strings and left unparsed, and each accessor reads or
 * writes one field.
 */
package com.melratix.sanfmcg.model;

public class NewExpenseSummaryAddModel {
    String add_det_name, add_det_amount;

    public String getAdd_det_name() {
        return add_det_name;
    }

    public void setAdd_det_name(String add_det_name) {
        this.add_det_name = add_det_name;
    }

    public String getAdd_det_amount() {
        return add_det_amount;
    }

    public void setAdd_det_amount(String add_det_amount) {
        this.add_det_amount = add_det_amount;
    }
}
