/*
 * Mutable holder with no logic: all five values are strings that stay null until set, so a caller
 * comparing target with sales or van_sales must parse them first, since as text "100" sorts before
 * "20".
 */
package com.melratix.sanfmcg.model;

/**
 * A field force's van sales target against the sales and van sales achieved (values as text).
 */
public class VanTargetSalesModel {
    private String sf_code;
    private String name;
    /**
     * target, sales and van_sales are independent; nothing here sums sales and van_sales or
     * compares either with target.
     */
    private String target;
    private String sales;
    private String van_sales;

    public String getSf_code() {
        return sf_code;
    }

    public void setSf_code(String sf_code) {
        this.sf_code = sf_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getVan_sales() {
        return van_sales;
    }

    public void setVan_sales(String van_sales) {
        this.van_sales = van_sales;
    }
}
