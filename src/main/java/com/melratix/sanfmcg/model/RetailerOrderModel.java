/*
 * Carries a retailer's order data between JSON and the app. It holds retailer details such as
 * name, GST, pincode and territory, order values, product and gift strings, stockist information
 * and invoice flags. Gson maps each annotated field by its @SerializedName key. A separate
 * productList of Item rows is kept alongside these fields. Item bundles one product line's rate,
 * quantity, free quantity, discount and value.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RetailerOrderModel {

    /**
     * This pair and the getWWith/setWWith pair further down both read and write the same wWith
     * field.
     */
    public String getwWith() {
        return wWith;
    }

    public void setwWith(String wWith) {
        this.wWith = wWith;
    }        @SerializedName("Additional_Prod_Dtls")
    @Expose
    private String additionalProdDtls;
    @SerializedName("Product_Code")
    @Expose
    private String productCode;
    @SerializedName("Product_Detail")
    @Expose
    private String productDetail;
    @SerializedName("products")
    @Expose
    private String products;
    @SerializedName("gifts")
    @Expose
    private String gifts;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    @SerializedName("stockist_code")
    @Expose
    private String stockistCode;
    @SerializedName("stockist_name")
    @Expose
    private String stockistName;
    @SerializedName("Order_No")
    @Expose
    private String orderNo;
    /**
     * A boxed Integer, so a missing "InvFlag" key leaves it null. Unboxing it into an int in that
     * case throws NullPointerException.
     */
    @SerializedName("InvFlag")
    @Expose
    private Integer invFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getWWith() {
        return wWith;
    }

    public void setWWith(String wWith) {
        this.wWith = wWith;
    }

    /**
     * A boxed Integer, so it returns null when "orderValue" was absent. Compare it with null
     * before doing arithmetic.
     */
    public Integer getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(Integer orderValue) {
        this.orderValue = orderValue;
    }

    public Integer getActivityPOBVal() {
        return activityPOBVal;
    }

    public void setActivityPOBVal(Integer activityPOBVal) {
        this.activityPOBVal = activityPOBVal;
    }

    @SerializedName("id")
    @Expose
    private String id;
    private List<Item> productList=new ArrayList<>();


    public List<Item> getProductList() {
        return productList;
    }

    /**
     * Replaces the list reference itself instead of copying its entries, so later changes by the
     * caller show through.
     */
    public void setProductList(List<Item> productList) {
        this.productList = productList;
    }


    @SerializedName("GST")
    @Expose
    private String gst;
    @SerializedName("Pincode")
    @Expose
    private String pincode;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("Territory")
    @Expose
    private String territory;

    @SerializedName("WWith")
    @Expose
    private String wWith;

    @SerializedName("orderValue")
    @Expose
    private Integer orderValue;

    @SerializedName("Activity_POB_Val")
    @Expose
    private Integer activityPOBVal;

    @SerializedName("Additional_Prod_Code")
    @Expose
    private String additionalProdCode;

    public String getAdditionalProdCode() {
        return additionalProdCode;
    }

    public void setAdditionalProdCode(String additionalProdCode) {
        this.additionalProdCode = additionalProdCode;
    }

    public String getAdditionalProdDtls() {
        return additionalProdDtls;
    }

    public void setAdditionalProdDtls(String additionalProdDtls) {
        this.additionalProdDtls = additionalProdDtls;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getGifts() {
        return gifts;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStockistCode() {
        return stockistCode;
    }

    public void setStockistCode(String stockistCode) {
        this.stockistCode = stockistCode;
    }

    public String getStockistName() {
        return stockistName;
    }

    public void setStockistName(String stockistName) {
        this.stockistName = stockistName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getInvFlag() {
        return invFlag;
    }

    public void setInvFlag(Integer invFlag) {
        this.invFlag = invFlag;
    }


    /**
     * Holds one product row. The constructor fixes name, rate, qty, free, disc and value, and
     * there are no setters. The value is stored as given, not computed from rate and qty. For
     * example, new Item("Soap", 10, 3, 0, 0, 25) reports value 25.
     */
    public static class Item {
        private String name;
        private double rate, qty, free, disc, value;
        /**
         * No constructor or setter shown assigns retailerName, routeName or netAmount, so they
         * stay null, null and 0.0.
         */
        private String retailerName, routeName; // Fields to hold retailerName and routeName
        private double netAmount; // Field to hold the NetAmount for the order

        public Item(String name, double rate, double qty, double free, double disc, double value) {
            this.name = name;
            this.rate = rate;
            this.qty = qty;
            this.free = free;
            this.disc = disc;
            this.value = value;
        }

        public String getName() { return name; }
        public double getRate() { return rate; }
        public double getQty() { return qty; }
        public double getFree() { return free; }
        public double getDisc() { return disc; }
        public double getValue() { return value; }

        /**
         * Prints every field, including the three extra ones, which appear as retailerName='null',
         * routeName='null' and netAmount=0.0 unless assigned elsewhere.
         */
        @Override
        public String toString() {
            return "Item{" +
                    "name='" + name + '\'' +
                    ", rate=" + rate +
                    ", qty=" + qty +
                    ", free=" + free +
                    ", disc=" + disc +
                    ", value=" + value +
                    ", retailerName='" + retailerName + '\'' +
                    ", routeName='" + routeName + '\'' +
                    ", netAmount=" + netAmount +
                    '}';
        }
    }

}
