/*
 * Nests two unrelated callbacks under the outer success callback. The outer method takes no
 * arguments, so the implementer must already hold whatever the finished job produced.
 */
package com.melratix.sanfmcg.listerner;

import android.content.Context;
import android.widget.TextView;

/**
 * Called when a background job (AsyncMaster) has finished successfully.
 */
public interface OnSuccessListener {
    void onClickItem();

    /**
     * A tap on one of the dashboard attendance cards; from names the card.
     */
    interface MDB {
        void Attendance_onClick(String from, Context context);
    }

    /**
     * A tap on a month or a year cell of the custom calendar (CusCalenderAdapter).
     */
    interface CustomCalenderListener {
        /**
         * Both calls hand over the cell text, its TextView and its position, so the implementer
         * can restyle the chosen cell.
         */
        void onYearClick(String ele, TextView tv, int pos);

        void onMonthClick(String ele, TextView tv, int pos);
    }
}
