/*
 * Represents one line of an order: product name, rate, quantities (qty, free, eqty), discount,
 * value, tax price, liters, and some text extras. Several constructors fill different subsets of
 * the fields. Any field a constructor skips keeps the Java default, which is 0 for numbers and
 * null for Strings. The class is Serializable, so all these fields go with it when it is
 * serialized. A Parcel constructor rebuilds part of the state by reading values in a fixed order.
 */
package com.melratix.sanfmcg.model;

import android.os.Parcel;

import java.io.Serializable;

public class OrderItemModel implements Serializable {

    private String name;
    private double rate;
    private double qty, free, disc, eqty, liters;
    private double value;
    private double taxPrice;
    private int clValue;
    private String unitName;
    /**
     * No constructor sets this field, so it stays 0.0 unless setTotalvalue is called.
     */
    private double totalvalue;

    public double getTotalvalue() {
        return totalvalue;
    }

    public void setTotalvalue(double totalvalue) {
        this.totalvalue = totalvalue;
    }

    /**
     * In this constructor, eqty and liters come after unitName rather than next to qty. Several
     * arguments are doubles, so swapping two of them still compiles and silently stores the wrong
     * quantities.
     */
    public OrderItemModel(String name, double rate, double qty, double free, double disc, double value, double taxPrice, int clValue, String unitName, double eqty,double liters,String freeProductname,String returnType,String productRemarks) {
        this.name = name;
        this.rate = rate;
        this.qty = qty;
        this.free = free;
        this.disc = disc;
        this.value = value;
        this.taxPrice = taxPrice;
        this.clValue = clValue;
        this.unitName = unitName;
        this.eqty = eqty;
        this.liters = liters;
        this.freeProductname = freeProductname;
        this.returnType = returnType;
        this.productRemarks = productRemarks;
    }

    /**
     * Leaves unitName, eqty, liters, freeProductname, returnType and productRemarks at their
     * defaults, either null or 0.0.
     */
    public OrderItemModel(String name, double rate, double qty, double free, double disc, double value, double taxPrice, int clValue) {
        this.name = name;
        this.rate = rate;
        this.qty = qty;
        this.free = free;
        this.disc = disc;
        this.value = value;
        this.taxPrice = taxPrice;
        this.clValue = clValue;
    }

    /**
     * Sets only the name and the two quantities. Rate, discount, value and taxPrice stay 0.0.
     */
    public OrderItemModel(String name, double qty, double free) {
        this.name = name;
        this.qty = qty;
        this.free = free;
    }

    /**
     * Stores the product name in freeProductname, not in name, so getName() returns null for items
     * built this way.
     */
    public OrderItemModel(String freeProductname, double free) {
        this.freeProductname = freeProductname;
        this.qty = qty;
        this.free = free;
    }

    public OrderItemModel() {
    }

    /**
     * Parcel reads are positional. Whatever wrote the Parcel must have written a String, seven
     * doubles with one int in the seventh position, and a final double, in exactly this order, or
     * every later value shifts. Fields read here: name, rate, qty, free, disc, value, taxPrice,
     * clValue, liters. Every other field stays at its default.
     */
    protected OrderItemModel(Parcel in) {
        name = in.readString();
        rate = in.readDouble();
        qty = in.readDouble();
        free = in.readDouble();
        disc = in.readDouble();
        value = in.readDouble();
        taxPrice = in.readDouble();
        clValue = in.readInt();
        liters = in.readDouble();

    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setDisc(double disc) {
        this.disc = disc;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFreeProductname(String freeProductname) {
        this.freeProductname = freeProductname;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public String getName() {
        return name;
    }
    /**
     * Set by the full constructor, the two-argument constructor and setFreeProductname.
     */
    private String freeProductname;

    public String getFreeProductname() {
        return freeProductname;
    }

    public double getRate() {
        return rate;
    }

    public double getQty() {
        return qty;
    }

    public double getFree() {
        return free;
    }

    public double getDisc() {
        return disc;
    }

    public double getValue() {
        return value;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public int getClValue() {
        return clValue;
    }

    public void setClValue(int clValue) {
        this.clValue = clValue;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public double getEqty() {
        return eqty;
    }

    public void setEqty(double eqty) {
        this.eqty = eqty;
    }

    public double getLiters() {
        return liters;
    }

    public void setLiters(double liters) {
        this.liters = liters;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getProductRemarks() {
        return productRemarks;
    }

    public void setProductRemarks(String productRemarks) {
        this.productRemarks = productRemarks;
    }

    /**
     * Both are filled only by the full constructor or their setters, and are null otherwise.
     */
    private String returnType;
    private String productRemarks;

    /**
     * Prints only name, rate, qty, free, disc, value, taxPrice, clValue and liters. It leaves out
     * unitName, eqty, totalvalue and the three extra Strings.
     */
    @Override
    public String toString() {
        return "OrderItemModel{" +
                "name='" + name + '\'' +
                ", rate=" + rate +
                ", qty=" + qty +
                ", free=" + free +
                ", disc=" + disc +
                ", value=" + value +
                ", taxPrice=" + taxPrice +
                ", clValue=" + clValue +
                ", liters=" + liters +
                '}';
    }
}
