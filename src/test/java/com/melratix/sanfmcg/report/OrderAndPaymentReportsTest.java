/*
 * Checks reports that lead from a list to one record's details, and two reports that are shared as
 * a picture of their whole content. Each drill-down test clicks a row, asserts the extras of the
 * started intent, then launches that intent against its own canned answer. Pickers are answered
 * through receiveResult and never shown. The share tests lay the window out at full length and
 * require a shared height above 48. The order details test also reloads the day to check that its
 * total is replaced, not added to.
 */
package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.ClosingStockReportActivity;
import com.melratix.sanfmcg.activity.report.CollectPaymentDetailActivity;
import com.melratix.sanfmcg.activity.report.CollectPaymtReportActivity;
import com.melratix.sanfmcg.activity.report.DistOrderDetailsReportActivity;
import com.melratix.sanfmcg.activity.report.DistOrderdetailActivity;
import com.melratix.sanfmcg.activity.report.InshopDetailActivity;
import com.melratix.sanfmcg.activity.report.OrderDetailsReportActivity;
import com.melratix.sanfmcg.activity.report.OutletReportActivity;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Job 62, the reports that drill down to one record: in-shop check-ins to their stock, collected
 * payments to their bills, distributor-wise order counts to the distributor's orders; and the order
 * details and closing stock reports, each shared as a PDF of the whole report.
 */
public class OrderAndPaymentReportsTest extends ReportTest {

    @Test
    public void theInShopReportOpensACheckInsOpeningSaleAndClosingStock() throws Exception {
        // CIn_Time is a JSON object encoded inside a string, so its quotes are escaped twice.
        read("get/rptCheckInList", "[{\"Sl_No\":5,\"Sf_Code\":\"MR0001\",\"Retailer_Code\":\"R1\",\"eKey\":\"k1\",\"C_Flag\":1,"
                + "\"CIn_Time\":\"{\\\"date\\\":\\\"2026-12-12 10:00:00.000\\\"}\"}]");
        // Opening 10 less 4 ordered gives the closing 6.
        read("get/InshopStockList", "[{\"Product_Detail_Code\":\"P1\",\"Product_Detail_Name\":\"Choco Bar\",\"op\":10,\"ord\":4,\"cl\":6}]");
        signInToMain();
        openReports();
        OutletReportActivity report = launch(OutletReportActivity.class, tapCard(R.id.cv_inshop_details));
        RecyclerView rows = report.findViewById(R.id.rv_sub_category1);
        // The test waits for the single check-in row to be laid out before clicking it.
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ll_parent).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        // Sl_No reaches the detail screen as an int extra.
        assertEquals(5, started.getIntExtra("Sl_No", 0));
        InshopDetailActivity detail = launch(InshopDetailActivity.class, started);
        waitForText(detail, "Choco Bar");
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("10", "4", "6")));
    }

    @Test
    public void aCollectedPaymentShowsItsReferenceAndTheBillsItPaid() throws Exception {
        // One payment of 500 with the key PAY7.
        read("get/collectpaymentlist", "[{\"Cus_Name\":\"Sri Stores\",\"Pay_Date\":\"2026-12-12\",\"Pay_Mode\":\"Cheque\",\"type\":\"payment\","
                + "\"Amount1\":\"500\",\"Sl_No\":\"PAY7\"}]");
        read("get/collectpaymentdetail", "[{\"Sl_No\":\"PAY7\",\"Cust_Name\":\"Sri Stores\",\"Pay_Date\":\"2026-12-12 10:00:00.000\",\"Mode\":\"Cheque\","
                + "\"Reference_No\":\"CHQ123\",\"Bk_name\":\"SBI\",\"Advance_pay\":\"0\",\"Refund_Amount\":\"0\",\"cType\":\"payment\","
                + "\"Payment_Details\":[{\"bill_no\":\"INV1\",\"bill_date\":\"2026-12-01\",\"bill_amt\":\"800\",\"paid_amt\":\"500\",\"Pen_amt\":\"300\"}]}]");
        signInToMain();
        // The distributor master is stored under a key built from RSF_CODE after sign-in and
        // before the reports open.
        Constant.getInstance().setValue("[{\"id\":\"D1\",\"name\":\"Apex Distributors\"}]", Constant.RSF_CODE + "vwstockiest_Master_APP");
        openReports();
        CollectPaymtReportActivity report = launch(CollectPaymtReportActivity.class, tapCard(R.id.cv_collect_payment_details));
        report.findViewById(R.id.tv_dist_name).performClick();
        Intent picker = shadowOf(report).getNextStartedActivity();
        // The distributor picker is answered directly with D1 and type 11.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("name", "Apex Distributors").putExtra("id", "D1").putExtra("type", 11));
        waitForText(report, "Sri Stores");
        // The total shows the payment's 500 with two decimals.
        assertEquals("500.00", ((android.widget.TextView) report.findViewById(R.id.tv_total)).getText().toString());

        RecyclerView rows = report.findViewById(R.id.collect_payment_recyclerview);
        rows.getChildAt(0).findViewById(R.id.tv_view).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The payment key reaches the detail screen as order_no.
        assertEquals("PAY7", started.getStringExtra("order_no"));
        CollectPaymentDetailActivity detail = launch(CollectPaymentDetailActivity.class, started);
        waitForText(detail, "CHQ123");
        List<String> texts = visibleTexts(detail);
        assertTrue(texts.containsAll(Arrays.asList("SBI", "Cheque", "INV1  2026-12-01", "Bill 800  Paid 500  Pending 300")));
        // No advance or refund was taken, so that part stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.llt_adv_ref_value).getVisibility());
    }

    @Test
    public void distributorWiseOrdersCountEachDistributorsOrdersAndOpenThem() throws Exception {
        // Two orders for the first distributor and one for the second; the third row has no SF
        // field.
        read("get/distords", "[{\"StockistName\":\"Apex Distributors\",\"SF\":\"MR0001\",\"Order_No\":\"O1\"},"
                + "{\"StockistName\":\"Apex Distributors\",\"SF\":\"MR0001\",\"Order_No\":\"O2\"},{\"StockistName\":\"Bharat Agencies\",\"Order_No\":\"O3\"}]");
        signInToMain();
        openReports();
        DistOrderDetailsReportActivity report = launch(DistOrderDetailsReportActivity.class, tapCard(R.id.cv_distributor_order_details));
        waitForText(report, "Apex Distributors");
        RecyclerView rows = report.findViewById(R.id.rv_dist_details);
        // Rows are found by name, so the check does not depend on the order of the list.
        View apex = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("Apex Distributors".equals(((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                apex = row;
            }
        }
        // Two of the three orders belong to this distributor.
        assertEquals("2", ((android.widget.TextView) apex.findViewById(R.id.tv_count)).getText().toString());

        apex.findViewById(R.id.ll_parent_layout).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DistOrderdetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Apex Distributors", started.getStringExtra("name"));
        // typ 1 and today's date travel with the distributor name.
        assertEquals(1, started.getIntExtra("typ", 0));
        assertEquals(TimeUtils.getCurrentTime("yyyy-MM-dd"), started.getStringExtra("date"));
        DistOrderdetailActivity orders = launch(DistOrderdetailActivity.class, started);
        assertTrue(orders.findViewById(R.id.rv_dist_details) != null);
    }

    @Test
    public void theOrderDetailsShareIsAPdfOfTheWholeReport() throws Exception {
        // One order for the day, and one visit whose product line is packed into the products
        // string.
        read("get/OrderDayReport", "{\"dayrep\":[{\"ACode\":\"A1\"}]}");
        read("get/vwVstDet", "[{\"Order_No\":\"O1\",\"Territory\":\"Market Road\",\"stockist_name\":\"Apex Distributors\",\"name\":\"Sri Stores\","
                + "\"products\":\"Choco Bar ( 250 ) ( 5 @ 50 + 0 % 0 - 0 * 50 ! 0 ! ^P1\",\"tax_price\":\"\",\"orderValue\":\"250\",\"finalNetAmnt\":\"250\","
                + "\"tlDisAmt\":\"0\",\"tlDisPercnt\":\"0\"}]");
        signInToMain();
        openReports();
        OrderDetailsReportActivity report = launch(OrderDetailsReportActivity.class, tapCard(R.id.cv_order_details));
        RecyclerView rows = report.findViewById(R.id.rv_order_details);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The share pictures the report's container, which holds its rows: the PDF page is as tall
        // as the report, not an empty 48 px strip.
        assertTrue(isInside(rows, report.findViewById(R.id.ll_total_content)));
        // The notify and share buttons must look apart before the full-length layout and still be
        // apart after it.
        assertLookApart(report.findViewById(R.id.notify), report.findViewById(R.id.whatsapp));
        layOutFullLength(report.getWindow().getDecorView());
        assertApart(report.findViewById(R.id.notify), report.findViewById(R.id.whatsapp));
        report.findViewById(R.id.whatsapp).performClick();
        assertTrue(sharedHeight(shadowOf(report).getNextStartedActivity()) > 48);

        // Picking the date again reloads the same day: the summary's net total is that day's 250,
        // not the first load's added to it.
        RecyclerView summary = report.findViewById(R.id.rv_item_summary);
        // The first summary adapter is kept so that the reload can be detected by reference.
        RecyclerView.Adapter<?> firstLoad = summary.getAdapter();
        report.findViewById(R.id.cv_date_order_detail).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> summary.getAdapter() != firstLoad);
        // The net total is read from the summary's last row.
        TextView total = row(summary, summary.getAdapter().getItemCount() - 1).findViewById(R.id.tv_total_value);
        assertEquals("Rs 250.0", total.getText().toString());
    }

    @Test
    public void theClosingStockShareIsAPdfOfTheWholeReport() throws Exception {
        // One stock row for distributor D1.
        read("get/StockDetails", "[{\"product\":\"P1\",\"Stockist_Code\":\"D1\",\"cb_qty\":2,\"pieces\":3,\"conversionQty\":12,\"Rate\":120,"
                + "\"Mgf_date\":\"\",\"batch_no\":\"B1\",\"sample_qty\":0,\"updateDate\":{\"date\":\"2026-12-12 10:00:00\"}}]");
        // The tables from the masters test resource are merged into the fixture's tables before
        // sign-in. Try-with-resources closes the stream.
        try (InputStream in = getClass().getResourceAsStream("/orders/masters.json")) {
            JsonObject tables = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("tables");
            tables.entrySet().forEach(table -> data.getAsJsonObject("tables").add(table.getKey(), table.getValue()));
        }
        // This test signs in to home, not main.
        signInToHome();
        openReports();
        ClosingStockReportActivity report = launch(ClosingStockReportActivity.class, tapCard(R.id.cv_closing_stock));
        report.findViewById(R.id.cv_distributors).performClick();
        // The picker is answered with D1, which matches the stock row's Stockist_Code.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "City Distributors").putExtra("id", "D1").putExtra("type", 2));
        RecyclerView rows = report.findViewById(R.id.rv_closing_stock);
        // One stock row is answered, yet more than one adapter item is awaited before the share.
        waitUntil(() -> rows.getAdapter().getItemCount() > 1);
        // The share pictures the report's container, which holds its product rows.
        assertTrue(isInside(rows, report.findViewById(R.id.share_page)));
        layOutFullLength(report.getWindow().getDecorView());
        report.findViewById(R.id.tv_whatsapp).performClick();
        assertTrue(sharedHeight(shadowOf(report).getNextStartedActivity()) > 48);
    }
}
