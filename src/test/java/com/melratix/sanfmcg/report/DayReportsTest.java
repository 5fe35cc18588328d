/*
 * Drives the call reports end to end under Robolectric. Each test supplies canned JSON answers
 * through read, signs in and opens the reports screen, then launches the report activity from the
 * intent its card tap produces. Assertions check three things: the visible texts, the order of
 * views laid out on a phone-sized screen, and the extras of the intent a click starts. That intent
 * is often launched in turn to check the next screen. Every test sets its answers and setup fields
 * on the shared ReportTest fixture before signing in.
 */
package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.DayReportActivity;
import com.melratix.sanfmcg.activity.report.DayReportDateRangeFilterActivity;
import com.melratix.sanfmcg.activity.report.MonthlyItemWiseSummary;
import com.melratix.sanfmcg.activity.report.MonthlySummaryActivity;
import com.melratix.sanfmcg.activity.report.OrderReportDetailsActivity;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Job 62, the call reports: day report, date-range report and monthly summary, and their
 * drill-down to the calls of a day; the monthly summary and its item-wise summary, each shared as
 * a picture of the whole report.
 */
public class DayReportsTest extends ReportTest {

    /**
     * Two visits of one day. The first has an order number and a value of 250. The second has an
     * empty order number and a value of 0, so it appears in the list of all calls but not in the
     * productive one.
     */
    private static final String VISITS = "[{\"Order_No\":\"ORD1\",\"name\":\"Sri Stores\",\"Territory\":\"Market Road\",\"orderValue\":\"250\"},"
            + "{\"Order_No\":\"\",\"name\":\"Ganesh Mart\",\"Territory\":\"Market Road\",\"orderValue\":\"0\"}]";

    /**
     * Builds one day row of the report answer. tc fills both Drs and the ACode, so dayRow(date, 3,
     * 2) gives ACode "A3", Drs 3 and orders 2; the intents asserted later are matched to their row
     * by that code. The order value is always 450.5.
     */
    private static String dayRow(String date, int tc, int pc) {
        return "{\"SF_Name\":\"Demo User\",\"SF_Code\":\"MR0001\",\"ACode\":\"A" + tc + "\",\"Adate\":\"" + date + "\",\"wtype\":\"Field Work\","
                + "\"Drs\":" + tc + ",\"orders\":" + pc + ",\"Stk\":0,\"orderValue\":\"450.5\"}";
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theDayReportShowsTheCallsAndOpensAllOrOnlyProductiveCallsOfTheDay() throws Exception {
        // Two of the three DCR_LPC entries belong to the signed-in code and the third to another
        // one. DCR_TLSD gives 7 lines, and the brand list is left empty.
        read("get/DayReport", "{\"dayrep\":[" + dayRow("2026-12-12", 3, 2) + "],\"brndwise\":[],"
                + "\"DCR_TLSD\":[{\"total_lines\":7,\"sf_code\":\"MR0001\"}],"
                + "\"DCR_LPC\":[{\"sf_code\":\"MR0001\"},{\"sf_code\":\"MR0001\"},{\"sf_code\":\"MR0002\"}]}");
        // The visits answer is what both drill-down screens opened below list.
        read("get/vwVstDet", VISITS);
        signInToMain();
        openReports();
        DayReportActivity report = launch(DayReportActivity.class, tapCard(R.id.cv_day_report));
        // Waiting for the person's name makes sure the row is bound before its texts are read.
        waitForText(report, "Demo User");
        // Lines come from DCR_TLSD and products sold count the person's DCR_LPC entries.
        assertTrue(visibleTexts(report).containsAll(Arrays.asList("Field Work", "3", "2", "450.5", "7")));

        RecyclerView rows = report.findViewById(R.id.rv_day_report);
        View card = rows.getChildAt(0);
        // The card reads its name, then its values, with no blank line: the brand count, which
        // this answer leaves empty, stands in the line of the other values.
        layOutPhone(report);
        assertReadingOrder(card.findViewById(R.id.tv_sf_name), card.findViewById(R.id.tv_work_type), card.findViewById(R.id.tv_tc_value),
                card.findViewById(R.id.tv_pc_value), card.findViewById(R.id.tv_pri_order_value), card.findViewById(R.id.tv_total),
                card.findViewById(R.id.tv_order_value), card.findViewById(R.id.tv_total_lines),
                card.findViewById(R.id.tv_total_products_sold), card.findViewById(R.id.tv_effective));
        // Clicking the total-calls value starts the list of all calls with report type 3, the
        // row's ACode and today's date. The date is compared with the current day, not with the
        // row's Adate.
        card.findViewById(R.id.tv_tc_value).performClick();
        Intent allCalls = shadowOf(report).getNextStartedActivity();
        assertEquals(3, allCalls.getIntExtra("reportType", 0));
        assertEquals("A3", allCalls.getStringExtra("aCode"));
        assertEquals(TimeUtils.getCurrentTime("yyyy-MM-dd"), allCalls.getStringExtra("date"));
        // Launching the started intent loads the visits answer; its rows are numbered from 1.
        OrderReportDetailsActivity calls = launch(OrderReportDetailsActivity.class, allCalls);
        waitForText(calls, "1. Sri Stores");
        assertTrue(visibleTexts(calls).contains("2. Ganesh Mart"));

        // The productive-calls value opens the same screen. Only the visit with an order stays,
        // and its value reads 250.0.
        card.findViewById(R.id.tv_pc_value).performClick();
        OrderReportDetailsActivity productive = launch(OrderReportDetailsActivity.class, shadowOf(report).getNextStartedActivity());
        waitForText(productive, "1. Sri Stores");
        assertFalse(visibleTexts(productive).contains("2. Ganesh Mart"));
        assertTrue(visibleTexts(productive).contains("250.0"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theDateRangeReportShowsEachDayWithItsDateAndTheTotals() throws Exception {
        // Two days, with 3 and 4 calls and 1 and 2 productive ones. The totals row must therefore
        // read 3 + 4 = 7 and 1 + 2 = 3.
        read("get/DayReportDateRange", "{\"dayrep\":[" + dayRow("2026-12-10", 3, 1) + "," + dayRow("2026-12-11", 4, 2) + "],"
                + "\"brndwise\":[],\"DCR_TLSD\":[],\"DCR_LPC\":[]}");
        signInToMain();
        openReports();
        DayReportDateRangeFilterActivity report = launch(DayReportDateRangeFilterActivity.class, tapCard(R.id.cv_date_range_report));
        waitForText(report, "2026-12-10");
        RecyclerView days = report.findViewById(R.id.rv_day_report);
        assertEquals(2, days.getAdapter().getItemCount());
        View second = row(days, 1);
        assertEquals("2026-12-11", ((TextView) second.findViewById(R.id.tv_event_date)).getText().toString());
        assertEquals("7", ((TextView) report.findViewById(R.id.tv_tc_value2)).getText().toString());
        assertEquals("3", ((TextView) report.findViewById(R.id.tv_pc_value2)).getText().toString());
        // The call total must sit inside the totals table, not elsewhere on the screen.
        assertTrue(isInside(report.findViewById(R.id.tv_tc_value2), report.findViewById(R.id.tl_total_day_report)));
        // On a phone the start date comes before the end date.
        layOutPhone(report);
        assertReadingOrder(report.findViewById(R.id.tv_date), report.findViewById(R.id.tv_end_date));

        // A day's productive calls are those of that day's own date.
        second.findViewById(R.id.tv_pc_value).performClick();
        // Unlike the day report, the date sent here is the clicked row's own date. The ACode A4
        // follows from dayRow's tc of 4.
        Intent calls = shadowOf(report).getNextStartedActivity();
        assertEquals("2026-12-11", calls.getStringExtra("date"));
        assertEquals("A4", calls.getStringExtra("aCode"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theMonthlySummaryListsTheDaysAndOpensADaysProductiveCalls() throws Exception {
        // Two days of the month with ACodes A9 and A8; only the second carries liters and a
        // decimal order value.
        read("get/MonthlySummary", "[{\"ACode\":\"A9\",\"SF_Code\":\"MR0001\",\"Adate\":\"2026-12-01\",\"wtype\":\"Field Work\",\"TerrWrk\":\"Market Road\","
                + "\"Drs\":5,\"orders\":2,\"Stk\":0,\"PriOrdValue\":0,\"orderValue\":700,\"liters\":\"0\",\"invValue\":0},"
                + "{\"ACode\":\"A8\",\"SF_Code\":\"MR0001\",\"Adate\":\"2026-12-02\",\"wtype\":\"Field Work\",\"TerrWrk\":\"Market Road\","
                + "\"Drs\":4,\"orders\":3,\"Stk\":1,\"PriOrdValue\":0,\"orderValue\":1250.5,\"liters\":\"12.5\",\"invValue\":0}]");
        // Liters_Need of 1 is added to the first setup row before sign-in, and the liters views in
        // the column check below rely on it.
        data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject().addProperty("Liters_Need", 1);
        signInToMain();
        openReports();
        MonthlySummaryActivity report = launch(MonthlySummaryActivity.class, tapCard(R.id.cv_monthly_report));
        waitForText(report, "2026-12-01");
        assertTrue(visibleTexts(report).contains("Market Road"));

        ((RecyclerView) report.findViewById(R.id.rv_monthly_list)).getChildAt(0).findViewById(R.id.tv_pc_value).performClick();
        Intent calls = shadowOf(report).getNextStartedActivity();
        assertEquals(OrderReportDetailsActivity.class.getName(), calls.getComponent().getClassName());
        // Report type 2 with isProductiveCalls true marks a productive-calls list started from the
        // monthly summary.
        assertEquals(2, calls.getIntExtra("reportType", 0));
        assertTrue(calls.getBooleanExtra("isProductiveCalls", false));

        // Each total stands under its column of the days, in the days' order; "Liters" reads right before its value.
        layOutPhone(report);
        // The second day row is used. Each column view is paired with its total view by index,
        // liters caption included, so the two id arrays must stay in the same order.
        View day = ((RecyclerView) report.findViewById(R.id.rv_monthly_list)).getChildAt(1);
        int[] columns = {R.id.tv_tc_value, R.id.tv_pc_value, R.id.tv_pri_order_value, R.id.tv_order_value, R.id.tv_liters_cap, R.id.tv_liters};
        int[] totals = {R.id.tv_tc_value2, R.id.tv_pc_value2, R.id.tv_pri_order_value2, R.id.tv_order_value2, R.id.tv_liters_cap2, R.id.tv_liters2};
        View[] days = new View[columns.length], sums = new View[columns.length];
        for (int i = 0; i < columns.length; i++) {
            days[i] = day.findViewById(columns[i]);
            sums[i] = report.findViewById(totals[i]);
        }
        // assertHeadsOver checks each total below its column. The two reading-order checks then
        // run over the totals and over the day's values.
        assertHeadsOver(days, sums);
        assertReadingOrder(sums);
        assertReadingOrder(days);

        // The share pictures the report's container, which holds the days and the totals.
        assertTrue(isInside(report.findViewById(R.id.rv_monthly_list), report.findViewById(R.id.ll_image_share)));
        assertTrue(isInside(report.findViewById(R.id.tl_total_monthly_summ), report.findViewById(R.id.ll_image_share)));
        // The window is laid out at full length before the share click, and the picture height
        // carried by the share intent must exceed 48.
        layOutFullLength(report.getWindow().getDecorView());
        report.findViewById(R.id.share_img).performClick();
        assertTrue(sharedHeight(shadowOf(report).getNextStartedActivity()) > 48);
    }

    @Test
    public void theMonthsItemWiseSummaryIsSharedWithItsRows() throws Exception {
        // An empty monthly answer is enough here, because the test only needs the screen to reach
        // the item-wise section.
        read("get/MonthlySummary", "[]");
        read("get/Monthly_ItemWise", "[{\"Product_Name\":\"Choco Bar\",\"Qty\":\"12\",\"Free\":\"1\",\"OrderVal\":\"600\"}]");
        signInToMain();
        openReports();
        MonthlySummaryActivity month = launch(MonthlySummaryActivity.class, tapCard(R.id.cv_monthly_report));
        month.findViewById(R.id.sec_item_wise_summary).performClick();
        MonthlyItemWiseSummary report = launch(MonthlyItemWiseSummary.class, shadowOf(month).getNextStartedActivity());
        RecyclerView rows = report.findViewById(R.id.monthly_item_wise);
        // The answer holds one product, yet more than one adapter item is awaited before the
        // share.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        // The share pictures the report's container, which holds its header and item rows.
        assertTrue(isInside(rows, report.findViewById(R.id.ll_pdf_view)));
        layOutFullLength(report.getWindow().getDecorView());
        report.findViewById(R.id.tv_whatsapp).performClick();
        assertTrue(sharedHeight(shadowOf(report).getNextStartedActivity()) > 48);
    }

    @Test
    public void aDayReportTheServerCannotGiveShowsNoData() throws Exception {
        // No get/DayReport answer is read, so the report must fall back to the no-data view and
        // hide its list.
        signInToMain();
        openReports();
        DayReportActivity report = launch(DayReportActivity.class, tapCard(R.id.cv_day_report));
        waitUntil(() -> report.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.findViewById(R.id.rv_day_report).getVisibility());
        // No totals box, blank or of zeros, stands under the word.
        assertFalse(report.findViewById(R.id.tl_total_day_report).isShown());
        assertFalse(report.findViewById(R.id.tv_order_value2).isShown());
    }
}
