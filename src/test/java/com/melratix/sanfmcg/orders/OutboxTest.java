package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.calls.SubmittedOrderActivity;
import com.melratix.sanfmcg.ui.OutboxOrSubmittedCallFragment;

import org.junit.Test;

/**
 * Job 28: outbox. A call taken without network is kept on the phone; the drawer's Outbox counts
 * it under the secondary calls and lists it with its retailer.
 */
public class OutboxTest extends OrdersTestBase {

    @Test
    public void aCallTakenOfflineWaitsInTheOutbox() throws Exception {
        openHome(ordersData());
        clickText(main, "SECONDARY ORDER");
        Activity visit = next(main);
        visit.findViewById(R.id.tv_retailer).performClick();
        choose(visit, "Ravi Stores");

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        gpsOn();
        ((EditText) visit.findViewById(R.id.et_template)).setText("Owner away");
        visit.findViewById(R.id.btn_submit).performClick();
        fix(12.97, 77.59);
        waitUntil(visit::isFinishing);
        assertTrue(writes("dcr/save").isEmpty());

        drawerItem(R.id.nav_outbox);
        assertTrue(shown() instanceof OutboxOrSubmittedCallFragment);
        assertEquals("1", ((TextView) shown().requireView().findViewById(R.id.tv_dcr_count)).getText().toString());
        shown().requireView().findViewById(R.id.cv_dcr).performClick();
        Activity outbox = next(main);
        assertTrue(outbox instanceof SubmittedOrderActivity);
        waitUntil(() -> shows(outbox, "Ravi Stores"));
    }

    @Test
    public void aSubmittedCallWithADiscountAmountButNoPercentOpensItsView() throws Exception {
        JsonObject data = ordersData();
        reads(data).add("entry/count", JsonParser.parseString("{\"success\":true,\"data\":[{\"doctor_count\":1}]}"));
        data.getAsJsonObject("tables").add("vwactivity_report", JsonParser.parseString("[{\"Trans_SlNo\":\"SEF1\"}]"));
        reads(data).add("get/SecCallDets", JsonParser.parseString("[{\"Trans_Detail_Name\":\"Ravi Stores\","
                + "\"Order_Value\":\"100\",\"finalNetAmnt\":\"90\",\"tlDisAmt\":\"10\",\"tlDisPercnt\":\"\"}]"));
        openHome(data);
        drawerItem(R.id.nav_submitted_calls);
        waitUntil(() -> shown().requireView().findViewById(R.id.cv_dcr).getVisibility() == View.VISIBLE);
        shown().requireView().findViewById(R.id.cv_dcr).performClick();
        Activity calls = next(main);
        waitUntil(() -> shows(calls, "Ravi Stores"));
        clickText(calls, "View");
        Activity view = next(calls);
        assertEquals("10", ((TextView) view.findViewById(R.id.tv_dis_amt)).getText().toString());
        assertEquals("90.0", ((TextView) view.findViewById(R.id.tv_order_value)).getText().toString());
    }
}
