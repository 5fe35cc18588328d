/*
 * Drives a signed-in manager to the dashboard's performance tab and checks the bar chart built
 * from the served target and achieved rows. Both tests prepare data with managerData and read
 * before signInToHome starts the server, so that order is required. The first test waits for the
 * chart and checks its layout and values. The second adds a sale with no matching person and
 * checks that the chart is still built with the same values.
 */
package com.melratix.sanfmcg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;


import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.ManagerDashBoard;

import org.junit.Test;

/** The manager dashboard's performance tab draws the team's targets and sales through the chart stand-in (MPAndroidChart). */
public class ChartJobsTest extends ManagerTest {

    @Test
    public void thePerformanceTabChartsEachSubordinatesTargetAgainstSales() throws Exception {
        managerData();
        // One target row for the subordinate who reports to the manager, plus two achieved rows:
        // the manager's own, which reports upward, and the subordinate's. The chart should pair
        // the 500 target with the 320 sale and leave out the 100.
        read("get/manager_performance", "{\"Target\":[{\"Sf_Code\":\"MR0002\",\"reporting_code\":\"MR0001\",\"target_val\":500}],"
                + "\"Achieved\":[{\"Sf_Code\":\"MR0001\",\"reporting_code\":\"admin\",\"order_value\":100},"
                + "{\"Sf_Code\":\"MR0002\",\"reporting_code\":\"MR0001\",\"order_value\":320}]}");
        MainActivity main = signInToHome();
        ManagerDashBoard dashboard = open(main, R.id.manager_button, ManagerDashBoard.class);
        waitForText(dashboard, "Performance");
        Fragment performance = tab(dashboard, 2);
        BarChart chart = performance.requireView().findViewById(R.id.biChart);
        // The chart is filled only after the served reply arrives, so reading its bar data before
        // this wait would give null.
        waitUntil(() -> chart.getBarData() != null);
        View card = performance.requireView();
        assertApart(card.findViewById(R.id.field_icon), card.findViewById(R.id.filedforce));
        assertApart(card.findViewById(R.id.filedforce), card.findViewById(R.id.icn));
        BarData bars = chart.getBarData();
        // Two data sets, target first and achieved second, each holding one entry per subordinate.
        assertEquals(2, bars.getDataSets().size());
        assertEquals("Target", bars.getDataSets().get(0).getLabel());
        // One bar pair per subordinate; the manager's own sales row is not one of them.
        assertEquals(1, bars.getDataSets().get(0).getEntryCount());
        // Entry 0 of each set is the only subordinate: 500 from target_val and 320 from
        // order_value. A delta of 0 demands the exact float values.
        assertEquals(500f, bars.getDataSets().get(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(320f, bars.getDataSets().get(1).getEntryForIndex(0).getY(), 0f);
    }

    /** A sale of someone who reports to a person on neither list is left out, and the chart is still drawn. */
    @Test
    public void theChartIsDrawnThoughASaleReportsToSomeoneUnlisted() throws Exception {
        managerData();
        // The added row reports to a code that is on neither list, so it gets no bar. The two
        // subordinate values must still come through unchanged.
        read("get/manager_performance", "{\"Target\":[{\"Sf_Code\":\"MR0002\",\"reporting_code\":\"MR0001\",\"target_val\":500}],"
                + "\"Achieved\":[{\"Sf_Code\":\"MR0001\",\"reporting_code\":\"admin\",\"order_value\":100},"
                + "{\"Sf_Code\":\"MR0002\",\"reporting_code\":\"MR0001\",\"order_value\":320},"
                + "{\"Sf_Code\":\"MR0005\",\"reporting_code\":\"MR0009\",\"order_value\":70}]}");
        ManagerDashBoard dashboard = open(signInToHome(), R.id.manager_button, ManagerDashBoard.class);
        BarChart chart = tab(dashboard, 2).requireView().findViewById(R.id.biChart);
        // This waits on the served calls rather than on the bar data, so a chart that was never
        // built is reported by the named assertNotNull below.
        awaitCalls();
        BarData bars = chart.getBarData();
        assertNotNull("no chart drawn", bars);
        assertEquals(500f, bars.getDataSets().get(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(320f, bars.getDataSets().get(1).getEntryForIndex(0).getY(), 0f);
    }
}
