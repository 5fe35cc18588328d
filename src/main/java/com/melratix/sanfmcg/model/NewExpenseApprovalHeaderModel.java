/*
 * Mutable bean with one getter and one setter per field and no logic of its own. One instance
 * serves either a period header or a single day, so the fields the other kind uses stay null.
 * Every value is a String, counts and amounts included, so any sum or comparison happens in the
 * caller after parsing; only hotel_Bill_Amt starts non-null.
 */
package com.melratix.sanfmcg.model;

/**
 * A row of the new expense approval screens: the header of one field force's claim for a period
 * (name, period, pending count) or one day of it (places, work type, travel, DA, additional and
 * hotel amounts). All values are kept as the text the server sent; amounts are parsed by the
 * callers.
 */
public class NewExpenseApprovalHeaderModel {
    private String name;
    private String sf_code;
    private String emp_id;
    private String trans_slno;
    private String date;
    /**
     * Null until set, and parsing null fails: Double.parseDouble(null) throws NullPointerException
     * and Integer.parseInt(null) throws NumberFormatException.
     */
    private String amount;
    /**
     * from_date and to_date are stored as received and never compared here, so nothing keeps
     * from_date before to_date.
     */
    private String from_date;
    private String to_date;
    /**
     * month and year are text, so sorting them as strings puts "10" before "9"; parse them before
     * ordering numerically.
     */
    private String month;
    private String year;
    private String period_id;
    /**
     * Also text: an unset count is null rather than "0", so a check for "0" does not catch it.
     */
    private String pending_count;
    private String exp_type;
    private String from_place;
    private String to_place;
    private String worked_place;
    private String work_type;
    private String mot;
    /**
     * Distance as text, independent of travel_amount; nothing here derives one from the other.
     */
    private String travel_km;
    private String travel_amount;
    private String da_amount;
    private String add_amount;
    // The daily approval rows carry no hotel bill; the total adds this amount as 0 there.
    private String hotel_Bill_Amt = "0";
    /**
     * add_amount, dailyAddDeduct and dAdditionalAmnt are three separate values; setting one never
     * fills the others.
     */
    private String dailyAddDeduct;
    private String dAdditionalAmnt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSf_code() {
        return sf_code;
    }

    public void setSf_code(String sf_code) {
        this.sf_code = sf_code;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public String getTrans_slno() {
        return trans_slno;
    }

    public void setTrans_slno(String trans_slno) {
        this.trans_slno = trans_slno;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }

    public String getPending_count() {
        return pending_count;
    }

    public void setPending_count(String pending_count) {
        this.pending_count = pending_count;
    }

    public String getExp_type() {
        return exp_type;
    }

    public void setExp_type(String exp_type) {
        this.exp_type = exp_type;
    }

    public String getFrom_place() {
        return from_place;
    }

    public void setFrom_place(String from_place) {
        this.from_place = from_place;
    }

    public String getTo_place() {
        return to_place;
    }

    public void setTo_place(String to_place) {
        this.to_place = to_place;
    }

    public String getWorked_place() {
        return worked_place;
    }

    public void setWorked_place(String worked_place) {
        this.worked_place = worked_place;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getMot() {
        return mot;
    }

    public void setMot(String mot) {
        this.mot = mot;
    }

    public String getTravel_km() {
        return travel_km;
    }

    public void setTravel_km(String travel_km) {
        this.travel_km = travel_km;
    }

    public String getTravel_amount() {
        return travel_amount;
    }

    public void setTravel_amount(String travel_amount) {
        this.travel_amount = travel_amount;
    }

    public String getDa_amount() {
        return da_amount;
    }

    public void setDa_amount(String da_amount) {
        this.da_amount = da_amount;
    }

    public String getAdd_amount() {
        return add_amount;
    }

    public void setAdd_amount(String add_amount) {
        this.add_amount = add_amount;
    }

    /**
     * Returns "0" when never set, but setHotel_Bill_Amt(null) replaces that default, and after
     * that this returns null.
     */
    public String getHotel_Bill_Amt() {
        return hotel_Bill_Amt;
    }

    public void setHotel_Bill_Amt(String hotel_Bill_Amt) {
        this.hotel_Bill_Amt = hotel_Bill_Amt;
    }

    public String getDailyAddDeduct() {
        return dailyAddDeduct;
    }

    public void setDailyAddDeduct(String dailyAddDeduct) {
        this.dailyAddDeduct = dailyAddDeduct;
    }

    /**
     * Bean introspection names this property DAdditionalAmnt, not dAdditionalAmnt, because the two
     * letters after get are both capitals; anything that binds by property name must use that
     * spelling.
     */
    public String getDAdditionalAmnt() {
        return dAdditionalAmnt;
    }

    public void setDAdditionalAmnt(String dAdditionalAmnt) {
        this.dAdditionalAmnt = dAdditionalAmnt;
    }
}
