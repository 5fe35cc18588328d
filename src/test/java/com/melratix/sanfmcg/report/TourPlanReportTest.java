/*
 * Checks that the tour plan screen turns one stored tpview day into one list row. The test stores
 * the answer, opens the card, waits for the adapter to hold that row and then reads its text
 * views. Fields that the server joins with "$$" must come out as a comma and space, and the remark
 * gets a "Remarks : " prefix.
 */
package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.TPReportActivity;

import org.junit.Test;

/**
 * Job 62: the tour plan view lists each planned day with its routes, distributors and joint work,
 * the server's "$$"-joined lists shown comma-separated.
 */
public class TourPlanReportTest extends ReportTest {

    @Test
    public void theTourPlanViewListsEachPlannedDayWithItsRoutesAndDistributors() throws Exception {
        // Two towns and two distributors, each joined by "$$". The joint work and the empty
        // retailer name are not asserted.
        read("tpview", "[{\"date\":\"2026-12-14\",\"wtype\":\"Field Work\",\"sfName\":\"Demo User\",\"towns\":\"Market Road$$Lake View\","
                + "\"distributor\":\"Apex Distributors$$Bharat Agencies\",\"JointWork_Name1\":\"Ravi\",\"Retailer_Name\":\"\",\"remark\":\"Launch\"}]");
        signInToMain();
        openReports();
        TPReportActivity report = launch(TPReportActivity.class, tapCard(R.id.cv_tp_view));
        RecyclerView days = report.findViewById(R.id.rv_monthly_list);
        waitUntil(() -> days.getAdapter().getItemCount() == 1);
        View day = row(days, 0);
        assertEquals("2026-12-14", text(day, R.id.tv_date));
        assertEquals("Market Road, Lake View", text(day, R.id.tv_route));
        assertEquals("Apex Distributors, Bharat Agencies", text(day, R.id.tv_distributor));
        assertEquals("Remarks : Launch", text(day, R.id.tv_remarks));
    }

    /**
     * Reads one text view of a bound row, failing with ClassCastException if the id is not a
     * TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
