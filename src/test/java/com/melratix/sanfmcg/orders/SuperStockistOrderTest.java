/*
 * Runs a super-stockist order through the same primary order screens. MR_SStockist_Nd is switched
 * on and the caption set to "SS Order". The supplier list comes from get/SupplierMster, and the
 * order screen opens in screen type 3 with rates from get/sswiseRate. An order of 2 is then sent
 * with dcr/save naming supplier S1 and product P1.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.PrimaryOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 11: super-stockist order. Home tile under the ssorder_Caption, the supplier, the order
 * screen of a super-stockist order and the order sent with dcr/save.
 */
public class SuperStockistOrderTest extends OrdersTestBase {

    @Test
    public void anOrderToTheSuperStockistIsSent() throws Exception {
        JsonObject data = ordersData();
        setup(data).addProperty("MR_SStockist_Nd", 1);
        setup(data).addProperty("ssorder_Caption", "SS Order");
        JsonObject supplier = new JsonObject();
        supplier.addProperty("id", "S1");
        supplier.addProperty("name", "Prime Supplies");
        reads(data).add("get/SupplierMster", rows(supplier));
        // The only rate row gives P1 an SS base and case rate of 7.
        JsonObject rate = new JsonObject();
        rate.addProperty("cate_id", 1);
        rate.addProperty("Product_Detail_Code", "P1");
        rate.addProperty("SS_Base_Rate", 7);
        rate.addProperty("SS_Case_Rate", 7);
        rate.addProperty("MRP_Price", "12");
        rate.addProperty("Min_price", "0");
        rate.addProperty("Min_price_type", "");
        reads(data).add("get/sswiseRate", rows(rate));
        openHome(data);

        // The caption is set as "SS Order" but tapped as "SS ORDER", so the tile shows it in
        // capitals.
        clickText(main, "SS ORDER");
        Activity primary = next(main);
        assertTrue(primary instanceof PrimaryOrderActivity);
        primary.findViewById(R.id.cv_distributors).performClick();
        choose(primary, "Prime Supplies");
        primary.findViewById(R.id.ll_order).performClick();
        Activity order = next(primary);
        assertTrue(order instanceof OrderActivity);
        // Screen type 3 marks the super-stockist order, against 1 for the distributor order.
        assertEquals(3, order.getIntent().getIntExtra("screenType", 0));
        waitUntil(() -> shows(order, "Neem Soap"));

        RecyclerView products = order.findViewById(R.id.rv_sub_category);
        ((EditText) products.getChildAt(0).findViewById(R.id.tv_qty_value)).setText("2");
        idle();
        // The first submit opens the cart. The second, once GPS is on, needs the fix and the
        // dialog's confirm before dcr/save is written.
        order.findViewById(R.id.ll_submit).performClick();
        gpsOn();
        order.findViewById(R.id.ll_submit).performClick();
        fix(12.97, 77.59);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !writes("dcr/save").isEmpty());
        String sent = writes("dcr/save").get(0).get("data").toString();
        // The supplier's id S1 stands where the distributor would in a primary order.
        assertTrue(sent, sent.contains("S1"));
        assertTrue(sent, sent.contains("P1"));
    }
}
