/*
 * Holds one payment row, built through one of two constructors. Both set customer name, date, type
 * and Amount1, but only the six-argument form also sets pay mode and serial number. The setters
 * can change any of these afterwards.
 */
package com.melratix.sanfmcg.model;

public class CollectPaymentModel {

    /**
     * Cust_Id, Pay_Date, Route_code and invoice_no have no constructor argument or accessor in
     * this class, so they stay null.
     */
    private String Cust_Id;
    private String Pay_Date;
    private String Route_code;
    private String invoice_no;
    /**
     * Amount is a separate field from Amount1. Neither constructor sets it, so getAmount returns
     * null until setAmount is called.
     */
    private String Amount;
    private String Cus_Name;
    private String Pay_Date1;
    private String Pay_Mode;
    private String type;
    private String Amount1;
    private String Sl_No;

    public CollectPaymentModel(String cus_Name, String pay_Date1, String pay_Mode, String type, String amount1, String slNo) {
        Cus_Name = cus_Name;
        Pay_Date1 = pay_Date1;
        Pay_Mode = pay_Mode;
        this.type = type;
        Amount1 = amount1;
        Sl_No = slNo;
    }

    /**
     * The amount argument goes into Amount1, not Amount, and Pay_Mode and Sl_No stay null. For
     * example, new CollectPaymentModel(name, date, type, "500") gives getAmount1() "500" and
     * getSl_No() null.
     */
    public CollectPaymentModel(String cus_Name, String pay_Date1, String type, String amount) {
        Cus_Name = cus_Name;
        Pay_Date1 = pay_Date1;
        this.type = type;
        Amount1 = amount;
    }

    public String getCus_Name() {
        return Cus_Name;
    }

    public void setCus_Name(String cus_Name) {
        Cus_Name = cus_Name;
    }

    public String getPay_Date1() {
        return Pay_Date1;
    }

    public void setPay_Date1(String pay_Date1) {
        Pay_Date1 = pay_Date1;
    }

    public String getPay_Mode() {
        return Pay_Mode;
    }

    public void setPay_Mode(String pay_Mode) {
        Pay_Mode = pay_Mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getAmount1() {
        return Amount1;
    }

    public void setAmount1(String amount1) {
        Amount1 = amount1;
    }

    public String getSl_No() {
        return Sl_No;
    }

    public void setSl_No(String sl_No) {
        Sl_No = sl_No;
    }
}
