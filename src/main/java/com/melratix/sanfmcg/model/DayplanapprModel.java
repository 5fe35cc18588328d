/*
 * Plain holder for an entry with a field-force name, a date string and an sf_code, filled through
 * setters; without annotations, any Gson use would match the field names as written.
 */
package com.melratix.sanfmcg.model;

public class DayplanapprModel {
    private  String fieldforceName;
    private  String date;
private String sf_code;

    public String getSf_code() {
        return sf_code;
    }

    public void setSf_code(String sf_code) {
        this.sf_code = sf_code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFieldforceName() {
        return fieldforceName;
    }

    public void setFieldforceName(String fieldforceName) {
        this.fieldforceName = fieldforceName;
    }
}
