/*
 * Checks the drawer's secondary order value screen. The booked value 500 comes from the
 * trans_order row of GetSecOrderConfirmView, and an empty supplied value is refused. Typing 350
 * shows a balance of 150.0, and the submit sends all three values as strings in a
 * SecOrderValueConfirm dcr/save.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.ui.SecOrderValFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 26: secondary order value confirmation. Drawer entry, the month's booked value from the
 * server, the supplied value typed (the balance follows), an empty entry refused, and the
 * confirmation sent with dcr/save.
 */
public class SecOrderValueTest extends OrdersTestBase {

    @Test
    public void theSuppliedValueOfTheMonthIsConfirmedWithItsBalance() throws Exception {
        JsonObject data = ordersData();
        // The setup flag SecOrdValConfAppr is 0 for this flow, and sec_ord_confirm is answered
        // empty.
        setup(data).addProperty("SecOrdValConfAppr", 0);
        JsonObject booked = new JsonObject();
        booked.addProperty("ordervalue", 500);
        JsonObject view = new JsonObject();
        view.add("sec_ord_confirm", new JsonArray());
        view.add("trans_order", rows(booked));
        reads(data).add("GetSecOrderConfirmView", view);
        openHome(data);

        drawerItem(R.id.nav_sec_order_val);
        assertTrue(shown() instanceof SecOrderValFragment);
        View screen = shown().requireView();
        // The booked value is filled in only once the server answer arrives, so the test waits for
        // it instead of reading it at once.
        waitUntil(() -> "500".equals(((TextView) screen.findViewById(R.id.bookedValue)).getText().toString()));

        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter Total supplied value.", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.suppliedValue)).setText("350");
        // The balance is 500 - 350, shown as a double and hence 150.0. It follows the typed text
        // with no tap.
        assertEquals("150.0", ((TextView) screen.findViewById(R.id.balance)).getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> !writes("dcr/save").isEmpty());
        String sent = writes("dcr/save").get(0).get("data").toString();
        assertTrue(sent, sent.contains("SecOrderValueConfirm"));
        assertTrue(sent, sent.contains("\"order_value\":\"500\""));
        assertTrue(sent, sent.contains("\"acheived_value\":\"350\""));
        // The balance is sent in the same text as shown on screen, decimal point included.
        assertTrue(sent, sent.contains("\"balance\":\"150.0\""));
    }
}
