/*
 * Holds one tracked group record as eleven String fields. The constructor sets them all at once,
 * and paired getters and setters read or replace them one at a time. Values are stored exactly as
 * given, with no parsing, checks or defaults, so times, rating and quantity stay text and null is
 * kept as null. The fields have no access modifier, so other classes in this package can read or
 * write them directly without going through the accessors.
 */
package com.melratix.sanfmcg.detailing.model;

public class TrackGroupModel {

    /**
     * Every field is a String, including the times, rating and quantity, so any arithmetic or
     * comparison on them has to parse the text first.
     */
    String primary_id;
    String group_id;
    String group_name;
    String group_product_feedback;
    String group_product_rating;
    /**
     * Start and end times are independent strings; nothing here checks that one comes before the
     * other or that either is filled in.
     */
    String group_start_time;
    String group_end_time;
    String mode;
    /**
     * Quantity is kept as text; a caller that needs a number must parse it and handle blank or
     * non-numeric values itself.
     */
    String smp_qty;
    String type;
    String created_date;

    /**
     * Arguments are assigned to fields strictly by position. All eleven are Strings, so passing
     * two of them in swapped order still compiles and silently stores each value in the wrong
     * field.
     */
    public TrackGroupModel(String primary_id, String group_id, String group_name, String group_product_feedback, String group_product_rating,
                           String group_start_time, String group_end_time, String mode, String smp_qty, String type, String created_date) {
        this.primary_id = primary_id;
        this.group_id = group_id;
        this.group_name = group_name;
        this.group_product_feedback = group_product_feedback;
        this.group_product_rating = group_product_rating;
        this.group_start_time = group_start_time;
        this.group_end_time = group_end_time;
        this.mode = mode;
        this.smp_qty = smp_qty;
        this.type = type;
        this.created_date = created_date;
    }

    public String getPrimary_id() {
        return primary_id;
    }

    public void setPrimary_id(String primary_id) {
        this.primary_id = primary_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_product_feedback() {
        return group_product_feedback;
    }

    public void setGroup_product_feedback(String group_product_feedback) {
        this.group_product_feedback = group_product_feedback;
    }

    public String getGroup_product_rating() {
        return group_product_rating;
    }

    public void setGroup_product_rating(String group_product_rating) {
        this.group_product_rating = group_product_rating;
    }

    public String getGroup_start_time() {
        return group_start_time;
    }

    public void setGroup_start_time(String group_start_time) {
        this.group_start_time = group_start_time;
    }

    public String getGroup_end_time() {
        return group_end_time;
    }

    public void setGroup_end_time(String group_end_time) {
        this.group_end_time = group_end_time;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSmp_qty() {
        return smp_qty;
    }

    public void setSmp_qty(String smp_qty) {
        this.smp_qty = smp_qty;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }
}
