/*
 * Describes one competitor product entry with quantity, rate and value, plus selected ids, names
 * and a list of SelectionModel choices. It implements Serializable so it can go through Java
 * serialization. For that to succeed, every element in the SelectionModel list must be
 * serializable too.
 */
package com.melratix.sanfmcg.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CompetitorModel implements Serializable {
    private int id;
    private String competitor_product_name;
    private String competitor_name;
    /**
     * With the no-argument constructor, qty and rate start at 0. value is a String and is never
     * computed from qty and rate here.
     */
    private int qty = 0;
    private double rate = 0;
    private String value;
    /**
     * These start as empty strings rather than null, so callers can append to them without a null
     * check. They are package-private, so classes in this package can also reach them directly.
     */
    String cmptIds = "";
    String cmptNames = "";
    /**
     * Each instance starts with its own empty list, so the getter returns null only after null is
     * passed to the setter. The setter stores the caller's list itself, so later changes to that
     * list show up here.
     */
    ArrayList<SelectionModel> comptitorTemplateSelected = new ArrayList<>();

    public CompetitorModel() {
    }

    public CompetitorModel(int id, String competitor_product_name, String competitor_name, int qty, double rate, String value) {
        this.id = id;
        this.competitor_product_name = competitor_product_name;
        this.competitor_name = competitor_name;
        this.qty = qty;
        this.rate = rate;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompetitor_product_name() {
        return competitor_product_name;
    }

    public void setCompetitor_product_name(String competitor_product_name) {
        this.competitor_product_name = competitor_product_name;
    }

    public String getCompetitor_name() {
        return competitor_name;
    }

    public void setCompetitor_name(String competitor_name) {
        this.competitor_name = competitor_name;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * Autoboxes the primitive rate, so the returned Double is never null.
     */
    public Double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public String getCmptIds() {
        return cmptIds;
    }

    public void setCmptIds(String cmptIds) {
        this.cmptIds = cmptIds;
    }

    public String getCmptNames() {
        return cmptNames;
    }

    public void setCmptNames(String cmptNames) {
        this.cmptNames = cmptNames;
    }

    public ArrayList<SelectionModel> getComptitorTemplateSelected() {
        return comptitorTemplateSelected;
    }

    public void setComptitorTemplateSelected(ArrayList<SelectionModel> comptitorTemplateSelected) {
        this.comptitorTemplateSelected = comptitorTemplateSelected;
    }
}
