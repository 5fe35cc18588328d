/*
 * Groups the callback interfaces of the distributor screens as nested types, so an adapter depends
 * only on the one it needs and a screen implements only the actions it shows.
 */
package com.melratix.sanfmcg.listerner;

import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.OrderModel;

import java.util.List;

/**
 * Callbacks of the distributor (DMS) order and expense screens.
 */
public interface DMS {

    /**
     * Actions on a row of the expense approval list.
     */
    interface ExpenseReport {
        void reportClick();

        /**
         * rejectClick carries the row's date as well as its position; daily_reject and
         * daily_approve carry only the position, so the implementer must look the row up in its
         * own list.
         */
        void rejectClick(String date, int position);

        void daily_reject(int position);

        void daily_approve(int position);
    }

    /**
     * A tap on a confirmed order.
     */
    interface ViewConfirmedReport {
        void reportClick(OrderModel orderModel);
    }

    /**
     * Actions on a pending order: view, dispatch or reject it.
     */
    interface ViewReport {
        void reportClick(OrderModel orderModel);

        void dispatchClick(OrderModel orderModel);

        void rejectedClick(OrderModel orderModel);
    }

    /**
     * A pick from the searchable master list (DataAdapter).
     */
    interface Master_Interface {
        /**
         * Receives the whole list and the position, so the implementer reads the picked row
         * itself; type is an extra code chosen by the caller.
         */
        void OnclickMasterType(List<CommonModel> list, int position, int type);
    }
}
