package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.DCRActivity;

import org.junit.Test;

/**
 * Job 12: channel-wise DCR. For a channel user the secondary tile opens the call-count entry;
 * the counts go with dcr/save once the location is known.
 */
public class ChannelDcrTest extends OrdersTestBase {

    @Test
    public void aChannelUsersCallCountsAreSent() throws Exception {
        JsonObject data = ordersData();
        setup(data).addProperty("Channel_Entry", 1);
        openHome(data);

        clickText(main, "SECONDARY ORDER");
        Activity dcr = next(main);
        assertTrue(dcr instanceof DCRActivity);
        ((EditText) dcr.findViewById(R.id.et_calls_made)).setText("12");
        ((EditText) dcr.findViewById(R.id.et_productive_calls)).setText("7");
        ((EditText) dcr.findViewById(R.id.et_sales_value)).setText("1500.75");
        dcr.findViewById(R.id.btn_add).performClick();
        ViewGroup row = (ViewGroup) ((ViewGroup) dcr.findViewById(R.id.ll_retailer_container)).getChildAt(0);
        row.getChildAt(0).performClick();
        choose(dcr, "Ravi Stores");
        ((EditText) row.getChildAt(1)).setText("250.5");
        gpsOn();
        dcr.findViewById(R.id.btn_submit).performClick();
        fix(12.97, 77.59);
        waitUntil(() -> !writes("dcr/save").isEmpty());

        String sent = writes("dcr/save").get(0).get("data").toString();
        assertTrue(sent, sent.contains("TotalsCallsForm"));
        assertTrue(sent, sent.contains("\"name\":\"Calls Made\""));
        assertTrue(sent, sent.contains("\"total\":12"));
        assertTrue(sent, sent.contains("\"total\":7"));
        // a sales value and a retailer's order value with paise are sent as typed
        assertTrue(sent, sent.contains("\"total\":1500.75"));
        assertTrue(sent, sent.contains("\"Values\":250.5"));
    }
}
