/*
 * Groups a list of order-detail rows under a territory and a distributor name. The constructor
 * sets only the two names, so the row list stays null until setOrderDetailReportModelList is
 * called. equals compares just the two names, so two instances with different row lists count as
 * equal.
 */
package com.melratix.sanfmcg.model;

import java.util.List;
import java.util.Objects;

public class DetailRouteDistModel {
    private String Territory;
    public String distributorName;
    public List<OrderDetailReportModel> orderDetailReportModelList ;

    public DetailRouteDistModel(String territory, String distributorName) {
        Territory = territory;
        this.distributorName = distributorName;
    }

    public String getTerritory() {
        return Territory;
    }

    public void setTerritory(String territory) {
        Territory = territory;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public List<OrderDetailReportModel> getOrderDetailReportModelList() {
        return orderDetailReportModelList;
    }

    public void setOrderDetailReportModelList(List<OrderDetailReportModel> orderDetailReportModelList) {
        this.orderDetailReportModelList = orderDetailReportModelList;
    }

    /**
     * The getClass check means a subclass instance never equals this type even with matching
     * names, and Objects.equals lets either name be null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        DetailRouteDistModel that = (DetailRouteDistModel) obj;
        return
                Objects.equals(Territory, that.Territory) &&
                        Objects.equals(distributorName, that.distributorName);
    }
}
