/*
 * Holds one row of an expense report as Gson reads it from JSON. Each field is bound to a server
 * key by @SerializedName rather than by its Java name. Dates, distances, fares and totals all stay
 * as text, so any arithmetic on them needs parsing first; only the flag is numeric. Every getter
 * and setter reads or writes its field directly, with no checks or conversion.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseReportModel {

    @SerializedName("Expense_Date")
    @Expose
    private String expenseDate;
    @SerializedName("Place_of_Work")
    @Expose
    private String placeOfWork;
    @SerializedName("Expense_wtype")
    @Expose
    private String expenseWtype;
    @SerializedName("Expense_Distance")
    @Expose
    private String expenseDistance;
    /**
     * Fare, allowance and daily total are strings, so a value such as "120.50" must be parsed
     * before summing, and a blank or non-numeric string will fail that parse.
     */
    @SerializedName("Expense_Fare")
    @Expose
    private String expenseFare;
    @SerializedName("Expense_DA")
    @Expose
    private String expenseDA;
    @SerializedName("Daily_Total")
    @Expose
    private String dailyTotal;
    /**
     * Boxed Integer: a missing or null "Flag" key leaves it null, and unboxing that into an int
     * throws NullPointerException.
     */
    @SerializedName("Flag")
    @Expose
    private Integer flag;
    /**
     * Bound to a different key from expStatus below; the two are read independently and neither is
     * filled from the other.
     */
    @SerializedName("Exp_Statuss")
    @Expose
    private String expStatuss;
    @SerializedName("Exp_Status")
    @Expose
    private String expStatus;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("StusClr")
    @Expose
    private String stusClr;

    public String getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(String expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getPlaceOfWork() {
        return placeOfWork;
    }

    public void setPlaceOfWork(String placeOfWork) {
        this.placeOfWork = placeOfWork;
    }

    public String getExpenseWtype() {
        return expenseWtype;
    }

    public void setExpenseWtype(String expenseWtype) {
        this.expenseWtype = expenseWtype;
    }

    public String getExpenseDistance() {
        return expenseDistance;
    }

    public void setExpenseDistance(String expenseDistance) {
        this.expenseDistance = expenseDistance;
    }

    public String getExpenseFare() {
        return expenseFare;
    }

    public void setExpenseFare(String expenseFare) {
        this.expenseFare = expenseFare;
    }

    public String getExpenseDA() {
        return expenseDA;
    }

    public void setExpenseDA(String expenseDA) {
        this.expenseDA = expenseDA;
    }

    public String getDailyTotal() {
        return dailyTotal;
    }

    public void setDailyTotal(String dailyTotal) {
        this.dailyTotal = dailyTotal;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getExpStatuss() {
        return expStatuss;
    }

    public void setExpStatuss(String expStatuss) {
        this.expStatuss = expStatuss;
    }

    public String getExpStatus() {
        return expStatus;
    }

    public void setExpStatus(String expStatus) {
        this.expStatus = expStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStusClr() {
        return stusClr;
    }

    public void setStusClr(String stusClr) {
        this.stusClr = stusClr;
    }

}
