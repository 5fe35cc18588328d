/*
 * Holds one sample-approval row: a date, a field-force code and name, and a transaction serial
 * number. All four values are Strings, set through setters, and they start out null.
 */
package com.melratix.sanfmcg.model;

public class SampleApprModel {
    private String date;
    private String sf_code;
    private String trans_sl_no;
    private String fieldforceName;

    /**
     * Kept as a String, so numeric ordering needs parsing.
     */
    public String getTrans_sl_no() {
        return trans_sl_no;
    }

    public void setTrans_sl_no(String trans_sl_no) {
        this.trans_sl_no = trans_sl_no;
    }

    public String getFieldforceName() {
        return fieldforceName;
    }

    public void setFieldforceName(String fieldforceName) {
        this.fieldforceName = fieldforceName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSf_code() {
        return sf_code;
    }

    public void setSf_code(String sf_code) {
        this.sf_code = sf_code;
    }


}
