/*
 * Mutable holder filled through setters; rate, mrpPrice and isMarginBased are boxed, so each can
 * be null, and unboxing an unset one throws NullPointerException.
 */
package com.melratix.sanfmcg.model;

/**
 * A product line of a previous call's order, kept to re-check its price against the current
 * rates: product code, rate, MRP, whether the rate is margin based, and the line total.
 */
public class callpreviewitemsModel {
    private String productcode;
    private Double rate;
    private Double mrpPrice;
    private Integer isMarginBased;
    /**
     * total has a setter but no getter, and nothing here derives it from rate, so it is stored as
     * given.
     */
    private double total;

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public Double getRate() {
        return rate;
    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public Double getMrpPrice() {
        return mrpPrice;
    }

    public void setMrpPrice(Double mrpPrice) {
        this.mrpPrice = mrpPrice;
    }

    public Integer getIsMarginBased() {
        return isMarginBased;
    }

    public void setIsMarginBased(Integer isMarginBased) {
        this.isMarginBased = isMarginBased;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
