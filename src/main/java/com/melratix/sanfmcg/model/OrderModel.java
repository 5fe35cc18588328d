/*
 * Holds one order as nine strings and carries it between components through Parcelable.
 * writeToParcel and the Parcel constructor mirror each other: both handle the fields in the same
 * fixed order, and CREATOR calls that constructor when Android rebuilds the object. The public
 * no-arg constructor and the setters serve code that builds an order by hand.
 */
package com.melratix.sanfmcg.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A distributor-side order (confirmed, pending or rejected) with its additional product details.
 * Parcelable because the dispatch screen reads it from an Intent extra with getParcelableExtra.
 */
public class OrderModel implements Parcelable {
    private String orderNo;
    private String orderDate;
    /**
     * Kept as text, unlike the double orderValue of OrderListModel, so arithmetic on it needs
     * parsing first.
     */
    private String orderValue;
    private String orderStatus;
    private String order_type;
    private String disName;
    private String retailerName;
    private String additionalProductCode;
    private String additionalProductDetails;

    public OrderModel() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so any mismatch silently shifts every later field. A new field must go at the same
     * position in both methods.
     */
    protected OrderModel(Parcel in) {
        orderNo = in.readString();
        orderDate = in.readString();
        orderValue = in.readString();
        orderStatus = in.readString();
        order_type = in.readString();
        disName = in.readString();
        retailerName = in.readString();
        additionalProductCode = in.readString();
        additionalProductDetails = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when unparcelling, so it must stay public,
     * static and final.
     */
    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        @Override
        public OrderModel[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new OrderModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(orderDate);
        dest.writeString(orderValue);
        dest.writeString(orderStatus);
        dest.writeString(order_type);
        dest.writeString(disName);
        dest.writeString(retailerName);
        dest.writeString(additionalProductCode);
        dest.writeString(additionalProductDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getAdditionalProductCode() {
        return additionalProductCode;
    }

    public void setAdditionalProductCode(String additionalProductCode) {
        this.additionalProductCode = additionalProductCode;
    }

    public String getAdditionalProductDetails() {
        return additionalProductDetails;
    }

    public void setAdditionalProductDetails(String additionalProductDetails) {
        this.additionalProductDetails = additionalProductDetails;
    }
}
