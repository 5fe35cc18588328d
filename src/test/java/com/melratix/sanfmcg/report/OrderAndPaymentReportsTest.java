package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.CollectPaymentDetailActivity;
import com.melratix.sanfmcg.activity.report.CollectPaymtReportActivity;
import com.melratix.sanfmcg.activity.report.DistOrderDetailsReportActivity;
import com.melratix.sanfmcg.activity.report.DistOrderdetailActivity;
import com.melratix.sanfmcg.activity.report.InshopDetailActivity;
import com.melratix.sanfmcg.activity.report.OutletReportActivity;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Job 62, the reports that drill down to one record: in-shop check-ins to their stock, collected
 * payments to their bills, distributor-wise order counts to the distributor's orders.
 */
public class OrderAndPaymentReportsTest extends ReportTest {

    @Test
    public void theInShopReportOpensACheckInsOpeningSaleAndClosingStock() throws Exception {
        read("get/rptCheckInList", "[{\"Sl_No\":5,\"Sf_Code\":\"MR0001\",\"Retailer_Code\":\"R1\",\"eKey\":\"k1\",\"C_Flag\":1,"
                + "\"CIn_Time\":\"{\\\"date\\\":\\\"2026-12-12 10:00:00.000\\\"}\"}]");
        read("get/InshopStockList", "[{\"Product_Detail_Code\":\"P1\",\"Product_Detail_Name\":\"Choco Bar\",\"op\":10,\"ord\":4,\"cl\":6}]");
        signInToMain();
        openReports();
        OutletReportActivity report = launch(OutletReportActivity.class, tapCard(R.id.cv_inshop_details));
        RecyclerView rows = report.findViewById(R.id.rv_sub_category1);
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.ll_parent).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(5, started.getIntExtra("Sl_No", 0));
        InshopDetailActivity detail = launch(InshopDetailActivity.class, started);
        waitForText(detail, "Choco Bar");
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("10", "4", "6")));
    }

    @Test
    public void aCollectedPaymentShowsItsReferenceAndTheBillsItPaid() throws Exception {
        read("get/collectpaymentlist", "[{\"Cus_Name\":\"Sri Stores\",\"Pay_Date\":\"2026-12-12\",\"Pay_Mode\":\"Cheque\",\"type\":\"payment\","
                + "\"Amount1\":\"500\",\"Sl_No\":\"PAY7\"}]");
        read("get/collectpaymentdetail", "[{\"Sl_No\":\"PAY7\",\"Cust_Name\":\"Sri Stores\",\"Pay_Date\":\"2026-12-12 10:00:00.000\",\"Mode\":\"Cheque\","
                + "\"Reference_No\":\"CHQ123\",\"Bk_name\":\"SBI\",\"Advance_pay\":\"0\",\"Refund_Amount\":\"0\",\"cType\":\"payment\","
                + "\"Payment_Details\":[{\"bill_no\":\"INV1\",\"bill_date\":\"2026-12-01\",\"bill_amt\":\"800\",\"paid_amt\":\"500\",\"Pen_amt\":\"300\"}]}]");
        signInToMain();
        Constant.getInstance().setValue("[{\"id\":\"D1\",\"name\":\"Apex Distributors\"}]", Constant.RSF_CODE + "vwstockiest_Master_APP");
        openReports();
        CollectPaymtReportActivity report = launch(CollectPaymtReportActivity.class, tapCard(R.id.cv_collect_payment_details));
        report.findViewById(R.id.tv_dist_name).performClick();
        Intent picker = shadowOf(report).getNextStartedActivity();
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("name", "Apex Distributors").putExtra("id", "D1").putExtra("type", 11));
        waitForText(report, "Sri Stores");
        assertEquals("500.00", ((android.widget.TextView) report.findViewById(R.id.tv_total)).getText().toString());

        RecyclerView rows = report.findViewById(R.id.collect_payment_recyclerview);
        rows.getChildAt(0).findViewById(R.id.tv_view).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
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
        read("get/distords", "[{\"StockistName\":\"Apex Distributors\",\"SF\":\"MR0001\",\"Order_No\":\"O1\"},"
                + "{\"StockistName\":\"Apex Distributors\",\"SF\":\"MR0001\",\"Order_No\":\"O2\"},{\"StockistName\":\"Bharat Agencies\",\"Order_No\":\"O3\"}]");
        signInToMain();
        openReports();
        DistOrderDetailsReportActivity report = launch(DistOrderDetailsReportActivity.class, tapCard(R.id.cv_distributor_order_details));
        waitForText(report, "Apex Distributors");
        RecyclerView rows = report.findViewById(R.id.rv_dist_details);
        View apex = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("Apex Distributors".equals(((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                apex = row;
            }
        }
        assertEquals("2", ((android.widget.TextView) apex.findViewById(R.id.tv_count)).getText().toString());

        apex.findViewById(R.id.ll_parent_layout).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DistOrderdetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Apex Distributors", started.getStringExtra("name"));
        assertEquals(1, started.getIntExtra("typ", 0));
        assertEquals(TimeUtils.getCurrentTime("yyyy-MM-dd"), started.getStringExtra("date"));
        DistOrderdetailActivity orders = launch(DistOrderdetailActivity.class, started);
        assertTrue(orders.findViewById(R.id.rv_dist_details) != null);
    }
}
