package com.melratix.sanfmcg.model;

import java.io.Serializable;

/**
 * A distributor-side order (confirmed, pending or rejected) with its additional product details.
 * Serializable because it is passed to the dispatch screen in an Intent extra.
 */
public class OrderModel implements Serializable {
    private String orderNo;
    private String orderDate;
    private String orderValue;
    private String orderStatus;
    private String order_type;
    private String disName;
    private String retailerName;
    private String additionalProductCode;
    private String additionalProductDetails;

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
