/*
 * Tests the manager's approval screens: rejecting a secondary order value, rejecting a van stock
 * loading, approving a van stock transfer, approving a sample request, and leaving a van loading's
 * detail while its answers are still coming in. Each test loads manager data, supplies the JSON
 * answers that the screen reads, and opens the screen from the approvals page. It then clicks
 * through rows and buttons and checks the JSON written to the endpoint it names. PRODUCTS, BRANDS
 * and LOADED feed the detail screen's three reads, and today() dates list rows so that the list
 * keeps them.
 */
package com.melratix.sanfmcg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SampleApprovalDetActivity;
import com.melratix.sanfmcg.activity.SampleGRNApprovalActivity;
import com.melratix.sanfmcg.activity.approval.SecOrderValApproval;
import com.melratix.sanfmcg.activity.approval.StockApprovalDetailActivitty;
import com.melratix.sanfmcg.activity.approval.StockApprovalListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Jobs 55, 58, 59 and 60: secondary order value, van stock loading and transfer, sample requests. */
public class StockAndOrderApprovalsTest extends ManagerTest {
    /**
     * One product, P1, with an OrdConv of 10. In the transfer test, its 12 loaded pieces split
     * into Qty 1 and PQty 2 (1 × 10 + 2 = 12). PRODUCTS contains a single "]", so the transfer
     * test can append a second product by replacing it.
     */
    private static final String PRODUCTS = "[{\"id\":\"P1\",\"name\":\"Soap\",\"cateid\":1,\"product_unit\":\"Box\",\"Product_Type_Code\":\"T\","
            + "\"Unit_code\":\"U\",\"pSlNo\":1,\"product_netwt\":\"1\",\"Product_Description\":\"\",\"Base_Unit_code\":\"B\","
            + "\"Product_Sale_Unit\":\"S\",\"OrdConvSec\":\"1\",\"Code\":\"P1\",\"OrdConv\":10}]";
    private static final String BRANDS = "[{\"id\":1,\"Product_Cat_Code\":\"C1\",\"name\":\"Soaps\"}]";
    /**
     * A single stock line for P1 with 12 pieces. Its id L9, not the product code, is what the
     * reject test expects in InvProducts, and 12 is the Totalqty expected in the transfer test.
     */
    private static final String LOADED = "[{\"id\":\"L9\",\"Prod_Code\":\"P1\",\"StkId\":\"D1\",\"CurrentStock\":12}]";

    /**
     * Uses the same MM/dd/yyyy shape as the rows' submitted_date. The loading test relies on a row
     * dated today being listed while a row dated 01/02/2020 is not.
     */
    private static String today() {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
    }

    /** The detail lists the van's products once the loaded stock has come. */
    private static boolean productsShown(StockApprovalDetailActivitty detail) {
        RecyclerView products = detail.findViewById(R.id.rv_closing_stock);
        // The adapter is null until the loaded stock arrives, so both checks are needed. waitUntil
        // stops only once at least one product row exists.
        return products.getAdapter() != null && products.getAdapter().getItemCount() > 0;
    }

    @Test
    public void aSecondaryOrderValueIsRejectedById() throws Exception {
        managerData();
        setup("SecOrdValConfAppr", 0);
        read("GetSecOrderConfirm_Approval", "{\"sec_ord_confirm\":[],\"trans_order\":[{\"id\":\"7\",\"FieldForceName\":\"Ravi\","
                + "\"tot_order_value\":\"5000\",\"acheived_value\":\"4000\",\"diff_value\":\"1000\",\"month\":\"12\",\"year\":\"2026\"}]}");
        SecOrderValApproval screen = open(approvals(), R.id.cv_sec_order_val_approval, SecOrderValApproval.class);
        // "12-2026" is the single row's month and year joined by a dash. Seeing it shows the row
        // is bound before its reject button is clicked.
        waitForText(screen, "12-2026");

        row(screen, R.id.secOrderValView, 0, R.id.btn_reject).performClick();
        confirm();
        awaitWrite("SecOrderValueConfirm_appr_rej");
        JsonObject query = writes("SecOrderValueConfirm_appr_rej").get(0).getAsJsonObject("query");
        assertEquals("7", query.get("id").getAsString());
        // A rejection sends status "2" together with the row's own id, 7.
        assertEquals("2", query.get("status").getAsString());
    }

    @Test
    public void vanLoadingOfTodayIsRejectedOnlyWithAReason() throws Exception {
        managerData();
        read("get/approvalList", "[{\"hq_id\":\"MR0002\",\"hq_name\":\"Chennai\",\"distributor_id\":\"D1\",\"distributor_name\":\"Sri Agencies\","
                + "\"submitted_date\":\"" + today() + "\",\"VanNameWitRegId\":\"Van 1\"},{\"hq_id\":\"MR0002\",\"hq_name\":\"Chennai\","
                + "\"distributor_id\":\"D2\",\"distributor_name\":\"Old Traders\",\"submitted_date\":\"01/02/2020\",\"VanNameWitRegId\":\"Van 2\"}]");
        read("get/ApprovalDetails", LOADED);
        read("get/ApprovalDetProducts", PRODUCTS);
        read("get/ApprovalDetProductBrnds", BRANDS);
        StockApprovalListActivity list = open(approvals(), R.id.cv_approval, StockApprovalListActivity.class);
        waitForText(list, "Sri Agencies");
        // The second row, submitted in 2020, must not be listed; only today's submission appears.
        assertFalse(visibleTexts(list).contains("Old Traders"));

        row(list, R.id.rv_stock_approval_list, 0, R.id.cv_view).performClick();
        StockApprovalDetailActivitty detail = next(list, StockApprovalDetailActivitty.class);
        waitUntil(() -> productsShown(detail));
        assertApart(detail.findViewById(R.id.btn_reject), detail.findViewById(R.id.btn_save));
        // Reject is pressed twice with the reason left empty. Each press may only raise the toast,
        // and no dcr/save write may follow.
        detail.findViewById(R.id.btn_reject).performClick();
        detail.findViewById(R.id.btn_reject).performClick();
        assertEquals("Please enter valid reason", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("dcr/save").isEmpty());

        type(detail, R.id.et_reason, "Wrong van");
        detail.findViewById(R.id.btn_reject).performClick();
        // The payload is the first element of the written array, under Vansalesreject. Reason
        // carries the typed text, and InvProducts carries the stock line id from LOADED.
        JsonObject reject = awaitWrite("dcr/save").getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("Vansalesreject");
        assertEquals("Wrong van", reject.get("Reason").getAsString());
        assertEquals("L9", reject.getAsJsonArray("InvProducts").get(0).getAsJsonObject().get("id").getAsString());
        // Equals the hq_id of the row that was opened.
        assertEquals("MR0002", writes("dcr/save").get(0).getAsJsonObject("query").get("ApprvSFCode").getAsString());
    }

    @Test
    public void goingBackWhileAVanLoadingsCategoriesAreAskedForKeepsTheAppRunning() throws Exception {
        managerData();
        read("get/approvalList", "[{\"hq_id\":\"MR0002\",\"hq_name\":\"Chennai\",\"distributor_id\":\"D1\",\"distributor_name\":\"Sri Agencies\","
                + "\"submitted_date\":\"" + today() + "\",\"VanNameWitRegId\":\"Van 1\"}]");
        read("get/ApprovalDetails", LOADED);
        read("get/ApprovalDetProducts", PRODUCTS);
        read("get/ApprovalDetProductBrnds", BRANDS);
        StockApprovalListActivity list = open(approvals(), R.id.cv_approval, StockApprovalListActivity.class);
        row(list, R.id.rv_stock_approval_list, 0, R.id.cv_view).performClick();
        // The detail is built by hand from the intent the list started. The test then owns the
        // controller and can pause, stop and destroy it at a chosen moment.
        ActivityController<StockApprovalDetailActivitty> detail = Robolectric.buildActivity(StockApprovalDetailActivitty.class,
                shadowOf(list).getNextStartedActivity()).create().start().resume();
        // The answers are taken one at a time until the products are in, so the categories are still asked for.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs the main looper one task at a time until jsonApproveProducts is set or WAIT_NANOS
        // have passed. When the looper is idle, pause() gives background answers time to arrive.
        for (long end = System.nanoTime() + WAIT_NANOS; ReflectionHelpers.getField(detail.get(), "jsonApproveProducts") == null
                && System.nanoTime() < end; ) {
            if (looper.isIdle()) {
                pause();
            } else {
                looper.runOneTask();
            }
        }

        // Leaves the screen while the brands request is still outstanding.
        detail.get().findViewById(R.id.menubtn).performClick();
        detail.pause().stop().destroy();
        // Waits for the outstanding calls to finish after destroy. The test passes as long as none
        // of them throws.
        awaitCalls();
    }

    @Test
    public void aVanTransferIsApprovedWithItsQuantities() throws Exception {
        managerData();
        setup("vanStkTransfApprNd", 1);
        read("get/stkTransferApprList", "[{\"hq_id\":\"MR0002\",\"hq_name\":\"Chennai\",\"distributor_id\":\"D1\",\"distributor_name\":\"Sri Agencies\","
                + "\"submitted_date\":\"" + today() + "\",\"TransferToNm\":\"Van 2\",\"TransferFrom\":\"Van 1\",\"TransferToCode\":\"V2\"}]");
        // a second product, with 5 pieces loaded, comes with a conversion factor of 0
        read("get/TransferApprovalDetails", LOADED.replace("]", ",{\"id\":\"L10\",\"Prod_Code\":\"P2\",\"StkId\":\"D1\",\"CurrentStock\":5}]"));
        // substring(1) drops the copy's leading "[", so the copy's own "]" closes the combined
        // array. The copy is renamed to P2 and its OrdConv is set to 0.
        read("get/TransferApprDetProducts", PRODUCTS.replace("]", "," + PRODUCTS.substring(1).replace("P1", "P2").replace("\"OrdConv\":10", "\"OrdConv\":0")));
        read("get/TransferApprovalDetProductBrnds", BRANDS);
        StockApprovalListActivity list = open(approvals(), R.id.cv_van_stk_transfer, StockApprovalListActivity.class);
        waitForText(list, "Sri Agencies");
        row(list, R.id.rv_stock_approval_list, 0, R.id.cv_view).performClick();
        StockApprovalDetailActivitty detail = next(list, StockApprovalDetailActivitty.class);
        waitUntil(() -> productsShown(detail));

        detail.findViewById(R.id.btn_save).performClick();
        confirm();
        JsonObject transfer = awaitWrite("dcr/save").getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("DailyInventoryTransferNativeAppr");
        assertEquals("V2", transfer.get("transferToCode").getAsString());
        JsonObject product = transfer.getAsJsonArray("InvProducts").get(0).getAsJsonObject();
        // With OrdConv 10, 12 pieces give 1 full unit (Qty) and 2 pieces left over (PQty).
        assertEquals(1, product.get("Qty").getAsInt());
        assertEquals(2, product.get("PQty").getAsInt());
        assertEquals(12, product.get("Totalqty").getAsInt());
        // P2, whose conversion factor is 0, still sends its full 5 pieces as Totalqty.
        assertEquals(5, transfer.getAsJsonArray("InvProducts").get(1).getAsJsonObject().get("Totalqty").getAsInt());
    }

    @Test
    public void aSampleRequestIsApproved() throws Exception {
        managerData();
        read("get/sampleapproval", "[{\"sfName\":\"Ravi\",\"sfCode\":\"MR0002\",\"attemptDate\":\"2026-12-11\",\"Slno\":\"S44\"}]");
        read("get/sampleapprdetails", "[{\"id\":\"SP1\",\"name\":\"Sample Soap\",\"uom_name\":\"Pcs\",\"qty\":5}]");
        SampleGRNApprovalActivity list = open(approvals(), R.id.cv_sample_request_approval, SampleGRNApprovalActivity.class);
        waitForText(list, "Ravi");
        // The details link is taken from the row at adapter position 1.
        row(list, R.id.rv_sample_req, 1, R.id.tv_details).performClick();
        SampleApprovalDetActivity detail = next(list, SampleApprovalDetActivity.class);
        waitForText(detail, "Sample Soap");

        detail.findViewById(R.id.btn_save).performClick();
        confirm();
        awaitWrite("save/samplegrnapproval");
        JsonObject query = writes("save/samplegrnapproval").get(0).getAsJsonObject("query");
        // Approval sends flag "1". sl_no and sfcode come from the row's Slno and sfCode.
        assertEquals("1", query.get("flag").getAsString());
        assertEquals("S44", query.get("sl_no").getAsString());
        assertEquals("MR0002", query.get("sfcode").getAsString());
    }
}
