/*
 * Wraps a dashboard response made of a success flag, a message, and one Today and one Month block
 * of order, call, quantity and amount figures. Gson fills the nested blocks by their annotated
 * keys. @Expose matters only if the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation. In that case the four outer fields, which lack @Expose,
 * would be skipped. Printing the model chains into the nested toString methods.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardModel {
    Today today;
    Month month;
    String msg;
    /**
     * Primitive, so a response with no success key leaves it false.
     */
    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Today getToday() {
        return today;
    }

    public void setToday(Today today) {
        this.today = today;
    }

    public Month getMonth() {
        return month;
    }

    public void setMonth(Month month) {
        this.month = month;
    }

    @Override
    public String toString() {
        // Concatenating today and month calls their own toString methods, or prints null when a
        // block is absent.
        return "DashboardModel{" +
                "today=" + today +
                ", month=" + month +
                ", msg='" + msg + '\'' +
                ", success=" + success +
                '}';
    }

    /**
     * Unlike Today, Month is a non-static inner class. Creating one by hand therefore needs an
     * enclosing instance, as in dashboard.new Month().
     */
    public class Month {


        @Expose
        @SerializedName("order")
        private Integer order;
        /**
         * Double fields read 0.0 when their key is missing, while the Integer fields stay null.
         * Callers that unbox getOrder, getCalls, getTQty or getAQty must check for null.
         */
        @Expose
        @SerializedName("orderVal")
        private double orderVal=0.0;
        @Expose
        @SerializedName("calls")
        private Integer calls;
        @Expose
        @SerializedName("TQty")
        private Integer tQty;
        @Expose
        @SerializedName("TAmt")
        private double tAmt;
        @Expose
        @SerializedName("AQty")
        private Integer aQty;
        @Expose
        @SerializedName("AAmt")
        private double aAmt;
        /**
         * target_val arrives as a String even though the amounts beside it are doubles, so any
         * arithmetic with it needs parsing by the caller.
         */
        @Expose
        @SerializedName("target_val")
        private String targetVal;
        /**
         * This maps the separate key order_val, not orderVal, so it and orderVal can hold
         * different numbers from the same response.
         */
        @Expose
        @SerializedName("order_val")
        private double orderVal1=0.0;
        /**
         * Stored as a plain String and only read back or printed here.
         */
        @Expose
        @SerializedName("query")
        private String query;

        public Integer getOrder() {
            return order;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        public double getOrderVal() {
            return orderVal;
        }

        public void setOrderVal(double orderVal) {
            this.orderVal = orderVal;
        }

        public Integer getCalls() {
            return calls;
        }

        public void setCalls(Integer calls) {
            this.calls = calls;
        }

        public Integer getTQty() {
            return tQty;
        }

        public void setTQty(Integer tQty) {
            this.tQty = tQty;
        }

        public double getTAmt() {
            return tAmt;
        }

        public void setTAmt(double tAmt) {
            this.tAmt = tAmt;
        }

        public Integer getAQty() {
            return aQty;
        }

        public void setAQty(Integer aQty) {
            this.aQty = aQty;
        }

        public double getAAmt() {
            return aAmt;
        }

        public void setAAmt(double aAmt) {
            this.aAmt = aAmt;
        }

        public String getTargetVal() {
            return targetVal;
        }

        public void setTargetVal(String targetVal) {
            this.targetVal = targetVal;
        }

        public double getOrderVal1() {
            return orderVal1;
        }

        public void setOrderVal1(double orderVal1) {
            this.orderVal1 = orderVal1;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        @Override
        public String toString() {
            // Lists every Month field in declaration order; the quotes wrap only the two String
            // fields.
            return "Month{" +
                    "order=" + order +
                    ", orderVal=" + orderVal +
                    ", calls=" + calls +
                    ", tQty=" + tQty +
                    ", tAmt=" + tAmt +
                    ", aQty=" + aQty +
                    ", aAmt=" + aAmt +
                    ", targetVal='" + targetVal + '\'' +
                    ", orderVal1=" + orderVal1 +
                    ", query='" + query + '\'' +
                    '}';
        }
    }


    /**
     * Static nested, so it can be created without a DashboardModel, as in new
     * DashboardModel.Today().
     */
    public static class Today {

        @Expose
        @SerializedName("RCCOUNT")
        private Integer rccount;
        @Expose
        @SerializedName("order")
        private Integer order;
        @Expose
        @SerializedName("orderVal")
        private double orderVal=0.0;
        @Expose
        @SerializedName("calls")
        private Integer calls;
        /**
         * Typed as Object, so Gson fills it with whatever JSON shape arrives: a String for text, a
         * Double for numbers, a map for objects, or null. Callers must check the runtime type
         * before casting.
         */
        @Expose
        @SerializedName("Adate")
        private Object adate;
        @Expose
        @SerializedName("Acode")
        private Object acode;
        @Expose
        @SerializedName("AQty")
        private Integer aQty;
        @Expose
        @SerializedName("AAmt")
        private double aAmt;

        public Integer getRccount() {
            return rccount;
        }

        public void setRccount(Integer rccount) {
            this.rccount = rccount;
        }

        public Integer getOrder() {
            return order;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        public double getOrderVal() {
            return orderVal;
        }

        public void setOrderVal(double orderVal) {
            this.orderVal = orderVal;
        }

        public Integer getCalls() {
            return calls;
        }

        public void setCalls(Integer calls) {
            this.calls = calls;
        }

        public Object getAdate() {
            return adate;
        }

        public void setAdate(Object adate) {
            this.adate = adate;
        }

        public Object getAcode() {
            return acode;
        }

        public void setAcode(Object acode) {
            this.acode = acode;
        }

        public Integer getAQty() {
            return aQty;
        }

        public void setAQty(Integer aQty) {
            this.aQty = aQty;
        }

        public double getAAmt() {
            return aAmt;
        }

        public void setAAmt(double aAmt) {
            this.aAmt = aAmt;
        }

        @Override
        public String toString() {
            // Prints adate and acode through their own toString, so the output depends on the
            // runtime type Gson chose for them.
            return "Today{" +
                    "rccount=" + rccount +
                    ", order=" + order +
                    ", orderVal=" + orderVal +
                    ", calls=" + calls +
                    ", adate=" + adate +
                    ", acode=" + acode +
                    ", aQty=" + aQty +
                    ", aAmt=" + aAmt +
                    '}';
        }
    }
}
