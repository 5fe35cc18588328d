/*
 * A loose holder with two constructors: the empty one leaves every field unset, and the
 * one-argument one sets only name. Strings default to null and the two doubles to 0.0, so a row
 * that never received an order or target value reads 0.0 rather than missing.
 */
package com.melratix.sanfmcg.model;

import java.io.Serializable;

/**
 * A general id/name row (field force, state, retailer name, attendance row) with the few extra
 * values some lists carry. Serializable because lists of it travel in Intent extras (see
 * SelectionModel.distBaseRetailerName).
 */
public class CommonModel implements Serializable {
    /**
     * There is no serialVersionUID, so the JVM computes one from the class shape; adding or
     * removing a field changes it, and data serialized before such a change no longer reads back.
     */
    private String id;
    private String name;
    /**
     * address has a getter but no setter, so code using only these methods cannot fill it, and
     * getAddress returns null unless something writes the field directly.
     */
    private String address;
    private String phone;
    private String flag;
    private String checkouttime;
    private String reportIng_sf;
    private double order_value;
    private double target_value;

    public CommonModel() {
    }

    public CommonModel(String name) {
        this.name = name;
    }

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

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCheckouttime() {
        return checkouttime;
    }

    public void setCheckouttime(String checkouttime) {
        this.checkouttime = checkouttime;
    }

    public String getReportIng_sf() {
        return reportIng_sf;
    }

    public void setReportIng_sf(String reportIng_sf) {
        this.reportIng_sf = reportIng_sf;
    }

    public double getOrder_value() {
        return order_value;
    }

    public void setOrder_value(double order_value) {
        this.order_value = order_value;
    }

    public double getTarget_value() {
        return target_value;
    }

    public void setTarget_value(double target_value) {
        this.target_value = target_value;
    }
}
