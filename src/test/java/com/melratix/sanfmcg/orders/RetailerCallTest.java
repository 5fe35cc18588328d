package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CallPreviewActivity;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.SecondaryOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9: retailer visit. Home "SECONDARY ORDER" tile, a retailer of today's route, the order
 * tile (the secondary order screen with the retailer's products), the order sent with dcr/save
 * and its preview read back by its number, with its PDF share, and a call without order sent
 * with dcr/save once the location is known.
 */
public class RetailerCallTest extends OrdersTestBase {

    @Test
    public void aRetailerOfTheRouteGetsAnOrderScreenOrACallWithoutOrder() throws Exception {
        openHome(ordersData());
        clickText(main, "SECONDARY ORDER");
        Activity visit = next(main);
        assertTrue(visit instanceof SecondaryOrderActivity);

        visit.findViewById(R.id.ll_order).performClick();
        assertEquals("Please Select Retailer", ShadowToast.getTextOfLatestToast());
        visit.findViewById(R.id.tv_retailer).performClick();
        choose(visit, "Ravi Stores");

        visit.findViewById(R.id.ll_order).performClick();
        Activity order = next(visit);
        assertTrue(order instanceof OrderActivity);
        assertEquals(2, order.getIntent().getIntExtra("screenType", 0));
        assertEquals("R1", order.getIntent().getStringExtra("retailerId"));
        waitUntil(() -> shows(order, "Neem Soap"));

        // The example setup takes the distributor of today's plan (D1) for the retailer's order.
        order.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please select atleast one product", ShadowToast.getTextOfLatestToast());
        RecyclerView products = order.findViewById(R.id.rv_sub_category);
        ((EditText) products.getChildAt(0).findViewById(R.id.tv_qty_value)).setText("2");
        idle();
        order.findViewById(R.id.ll_submit).performClick();
        gpsOn();
        order.findViewById(R.id.ll_submit).performClick();
        fix(12.97, 77.59);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !writes("dcr/save").isEmpty());
        String ordered = writes("dcr/save").get(0).get("data").toString();
        assertTrue(ordered, ordered.contains("Activity_Doctor_Report"));
        assertTrue(ordered, ordered.contains("R1"));
        assertTrue(ordered, ordered.contains("D1"));
        assertTrue(ordered, ordered.contains("P1"));
        Activity preview = next(order);
        assertTrue(preview instanceof CallPreviewActivity);
        assertPreview(preview, "1", "Rs20.0");
        assertSharesPdf(preview, "Ravi_Stores.pdf");

        ((EditText) visit.findViewById(R.id.et_template)).setText("Shop closed");
        visit.findViewById(R.id.btn_submit).performClick();
        fix(12.97, 77.59);
        waitUntil(() -> writes("dcr/save").size() == 2);
        String sent = writes("dcr/save").get(1).get("data").toString();
        assertTrue(sent, sent.contains("Activity_Doctor_Report"));
        assertTrue(sent, sent.contains("R1"));
        assertTrue(sent, sent.contains("Shop closed"));
    }
}
