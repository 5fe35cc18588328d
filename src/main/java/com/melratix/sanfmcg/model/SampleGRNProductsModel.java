/*
 * Mutable row holder filled through setters; qty is an int, so a row nobody has typed into reads 0
 * rather than null.
 */
package com.melratix.sanfmcg.model;

/**
 * A sample product of the sample GRN / sample approval screens with the quantity entered.
 */
public class SampleGRNProductsModel {
    private String id;
    private String name;
    /**
     * type has a setter but no getter, so nothing read through this class ever returns it.
     */
    private String type;
    private String uom_name;
    private int qty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUom_name() {
        return uom_name;
    }

    public void setUom_name(String uom_name) {
        this.uom_name = uom_name;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
