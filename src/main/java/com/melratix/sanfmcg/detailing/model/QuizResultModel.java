/*
 * Holds one quiz attempt entry: attempt id, field force code, date and field force name. It
 * declares no constructor, so the default one leaves every field null until its setter is called.
 * The fields are private, so the accessors are the only way to reach them.
 */
package com.melratix.sanfmcg.detailing.model;

public class QuizResultModel {

    private String attemt_id;
    private String sf_code;
    private String date;
    private String fieldforceName;

    public String getAttemt_id() {
        return attemt_id;
    }

    public void setAttemt_id(String attemt_id) {
        this.attemt_id = attemt_id;
    }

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
