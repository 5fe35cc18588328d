/*
 * Checks the reports menu, reached both from the drawer and from the home report button, and the
 * intent each card starts. Cards that share a screen differ only in an int extra, and assertMode
 * checks both the target class and that value. Further tests follow the pre-call card through the
 * retailer list to the analysis screen, and reload the retailer status screen after the server's
 * data is changed. The main activity, server and data fields shared with the base class carry
 * state between the calls of each test.
 */
package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SampleStockLedgerActivity;
import com.melratix.sanfmcg.activity.report.ClosingStockReportActivity;
import com.melratix.sanfmcg.activity.report.CountResourcesActivity;
import com.melratix.sanfmcg.activity.report.CustomDataReportActivity;
import com.melratix.sanfmcg.activity.report.DayReportActivity;
import com.melratix.sanfmcg.activity.report.DistOrderDetailsReportActivity;
import com.melratix.sanfmcg.activity.report.OrderDetailsReportActivity;
import com.melratix.sanfmcg.activity.report.OutletReportActivity;
import com.melratix.sanfmcg.activity.report.PreCallAnalysisActivity;
import com.melratix.sanfmcg.activity.report.ReportActivity;
import com.melratix.sanfmcg.activity.report.RetailerStatusReportActivity;
import com.melratix.sanfmcg.activity.report.StockLoadingUnloadingActivity;
import com.melratix.sanfmcg.activity.report.TPReportActivity;
import com.melratix.sanfmcg.detailing.reports.DetailingGroupWiseMonthlyReport;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.ui.report.ReportFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Job 62: the reports menu, from the drawer and from the home report button, and which screen
 * (in which mode) each card opens.
 */
public class ReportsMenuTest extends ReportTest {

    @Test
    public void theDrawerMenuOpensEachReportInItsModeAndBackGoesHome() throws Exception {
        signInToHome();
        Fragment menu = openReports();
        assertTrue(menu instanceof ReportFragment);

        // The day report card is checked by class alone, because it carries no mode extra.
        assertEquals(DayReportActivity.class.getName(), tapCard(R.id.cv_day_report).getComponent().getClassName());
        // Paired cards open one screen in different modes, for example order details with
        // reportType 0 and secondary order details with reportType 1.
        assertMode(tapCard(R.id.cv_order_details), OrderDetailsReportActivity.class, "reportType", 0);
        assertMode(tapCard(R.id.cv_secondary_order_details), OrderDetailsReportActivity.class, "reportType", 1);
        assertMode(tapCard(R.id.cv_distributor_order_details), DistOrderDetailsReportActivity.class, "orderType", 1);
        assertMode(tapCard(R.id.cv_superstockist_order_details), DistOrderDetailsReportActivity.class, "orderType", 2);
        assertMode(tapCard(R.id.cv_closing_stock), ClosingStockReportActivity.class, "type", 1);
        assertMode(tapCard(R.id.cv_closing_stock_ss), ClosingStockReportActivity.class, "type", 2);
        assertMode(tapCard(R.id.cv_outlet_Report), OutletReportActivity.class, "isoutlet", 1);
        assertMode(tapCard(R.id.cv_inshop_details), OutletReportActivity.class, "isoutlet", 2);
        assertMode(tapCard(R.id.cv_custom_form_data_view), CustomDataReportActivity.class, "flag", 1);
        assertMode(tapCard(R.id.cv_sec_report), CustomDataReportActivity.class, "flag", 2);
        assertMode(tapCard(R.id.cv_primary_custom_report), CustomDataReportActivity.class, "flag", 3);
        assertMode(tapCard(R.id.cv_tp_view), TPReportActivity.class, "reportType", 1);
        assertMode(tapCard(R.id.cv_tp_view_datewise), TPReportActivity.class, "reportType", 2);
        // This card is told apart by its string title extra rather than an int mode.
        Intent unloading = tapCard(R.id.cv_stock_unloading);
        assertEquals(StockLoadingUnloadingActivity.class.getName(), unloading.getComponent().getClassName());
        assertEquals("Stock unloading", unloading.getStringExtra("title"));
        assertEquals(SampleStockLedgerActivity.class.getName(), tapCard(R.id.cv_sample_stock_ledger).getComponent().getClassName());
        assertEquals(DetailingGroupWiseMonthlyReport.class.getName(), tapCard(R.id.cv_monthly_slide_report).getComponent().getClassName());

        // Reports this app has no screen for are not offered.
        assertEquals(View.GONE, menu.requireView().findViewById(R.id.cv_empty_containter).getVisibility());
        assertEquals(View.GONE, menu.requireView().findViewById(R.id.cv_retailer_wise_report).getVisibility());

        // Back goes through the dispatcher, and idle lets the fragment change finish before the
        // content_main container is inspected.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeFragment);
    }

    @Test
    public void theHomeReportButtonOpensTheMenuInItsOwnScreenWhichBackCloses() throws Exception {
        signInToHome();
        main.findViewById(R.id.fab_report).performClick();
        // The floating report button starts a separate ReportActivity, which is launched from the
        // intent it recorded.
        ReportActivity reports = launch(ReportActivity.class, shadowOf(main).getNextStartedActivity());
        // In this screen the menu fragment is found by its tag, not by a container id.
        Fragment menu = reports.getSupportFragmentManager().findFragmentByTag("report_fragment");
        assertTrue(menu instanceof ReportFragment);

        menu.requireView().findViewById(R.id.cv_day_report).performClick();
        assertEquals(DayReportActivity.class.getName(), shadowOf(reports).getNextStartedActivity().getComponent().getClassName());

        // In its own screen, back finishes the activity instead of swapping back to the home
        // fragment.
        reports.onBackPressed();
        assertTrue(reports.isFinishing());
    }

    @Test
    public void thePreCallCardShowsTheAnalysisOfTheRetailerPickedFromTheList() throws Exception {
        // The data is rebuilt with two retailers in the local retailer table, R1 and R2, before
        // signing in, so the pre-call list has exactly two rows.
        data = data();
        data.getAsJsonObject("tables").add("vwDoctor_Master_APP", JsonParser.parseString("[{\"id\":\"R1\",\"name\":\"Sri Stores\","
                + "\"town_name\":\"Market Road\",\"Doctor_Code\":\"R1\"},{\"id\":\"R2\",\"name\":\"Ganesh Traders\","
                + "\"town_name\":\"Lake View\",\"Doctor_Code\":\"R2\"}]"));
        read("get/precall", "{\"SVL\":\"SV7\",\"SlabName\":\"Gold\",\"Giftenrol_Name\":\"Cooker\",\"DrSpl\":\"Grocery\","
                + "\"DrCat\":\"A\",\"LastorderAmount\":\"1250\"}");
        signInToHome();
        openReports();
        CountResourcesActivity retailers = launch(CountResourcesActivity.class, tapCard(R.id.cv_precall));
        // The full-length layout makes the list bind both rows; findViewHolderForAdapterPosition
        // returns null for a position that has not been bound.
        layOutFullLength(retailers.getWindow().getDecorView());
        RecyclerView list = retailers.findViewById(R.id.rv_route_count);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is Ganesh Traders, whose code R2 must travel as the doctor_code extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(retailers).getNextStartedActivity();
        assertEquals("R2", started.getStringExtra("doctor_code"));
        PreCallAnalysisActivity preCall = launch(PreCallAnalysisActivity.class, started);
        waitForText(preCall, "Gold");
        // The name and town come from the local retailer row, while SV7, Cooker and 1250 come from
        // the pre-call reply.
        assertTrue(visibleTexts(preCall).containsAll(List.of("Ganesh Traders", "Lake View", "SV7", "Cooker", "1250")));
    }

    @Test
    public void theRetailerStatusListIsEmptiedWhenTheServerHasNoRetailersOnReturn() throws Exception {
        read("get/retailerdetails", "[{\"id\":\"R1\",\"name\":\"Sri Stores\",\"town_name\":\"Market Road\","
                + "\"Doctor_Active_flag\":\"0\",\"status\":\"Active\"}]");
        signInToMain();
        openReports();
        // The controller is kept so that the same activity instance can later be paused and
        // resumed.
        ActivityController<RetailerStatusReportActivity> status = Robolectric.buildActivity(RetailerStatusReportActivity.class,
                tapCard(R.id.cv_retailer_status_view)).setup();
        waitForText(status.get(), "Sri Stores");

        // Back on the screen, the server has no retailers any more.
        data.getAsJsonObject("reads").remove("get/retailerdetails");
        server.stop();
        startServer(data);
        // Resuming refetches the list, and the wait for outstanding calls lets that reply arrive
        // before the visible texts are read.
        status.pause().resume();
        awaitCalls();
        assertFalse(visibleTexts(status.get()).contains("Sri Stores"));
    }

    /**
     * getIntExtra falls back to -1, so a missing extra never passes; for example, order details
     * expects 0, and an absent extra gives -1 and fails.
     */
    private static void assertMode(Intent started, Class<?> screen, String extra, int value) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getIntExtra(extra, -1));
    }
}
