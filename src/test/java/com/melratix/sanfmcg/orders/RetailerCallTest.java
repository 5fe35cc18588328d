package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CallPreviewActivity;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.SecondaryOrderActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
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
    @Config(qualifiers = "xxhdpi")
    public void aRetailerOfTheRouteGetsAnOrderScreenOrACallWithoutOrder() throws Exception {
        JsonObject data = ordersData();
        // Twelve products with their rates, so that the product list fills more than a phone's window.
        JsonArray masters = data.getAsJsonObject("tables").getAsJsonArray("product_master"), rates = reads(data).getAsJsonArray("get/RetailerwiseRate");
        for (int i = 2; i <= 12; i++) {
            JsonObject product = masters.get(0).getAsJsonObject().deepCopy(), rate = rates.get(0).getAsJsonObject().deepCopy();
            product.addProperty("id", "P" + i);
            product.addProperty("Code", "P" + i);
            product.addProperty("name", "Soap " + i);
            rate.addProperty("Product_Detail_Code", "P" + i);
            masters.add(product);
            rates.add(rate);
        }
        openHome(data);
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
        // On a phone, the header stands at the top, the first screenful shows a product, the cart bar stays in reach.
        View root = layOutPhone(order);
        assertOnTop(root, R.id.menubtn, R.id.tv_title, R.id.ib_home);
        RecyclerView products = order.findViewById(R.id.rv_sub_category);
        View name = products.getChildAt(0).findViewById(R.id.tv_product_name);
        Rect seen = new Rect();
        assertTrue("the first screenful shows no product name", name.isShown() && name.getGlobalVisibleRect(seen) && seen.height() == name.getHeight());
        assertInReach(root, R.id.ll_submit);
        // The route target, which no code fills, takes no room.
        assertFalse(root.findViewById(R.id.tv_route_target).isShown());
        // A row shows only the fields its setup asks for (no promoter catalog, CL, remarks, scheme
        // free or discount, billed quantity in the example setup), so the second product's quantity
        // field is in the first screenful too.
        View row = products.getChildAt(0);
        for (int id : new int[] {R.id.cb_select_product, R.id.et_cl_option, R.id.edt_prod_remarks, R.id.et_remarks,
                R.id.dis_type_filter, R.id.tv_free_value, R.id.tv_dis_amt_value, R.id.tv_billed_qty}) {
            assertFalse(order.getResources().getResourceEntryName(id) + " is shown", row.findViewById(id).isShown());
        }
        assertTrue("a product row is " + row.getHeight() + " px high", row.getHeight() < 2340 / 3);
        View secondQty = products.getChildAt(1).findViewById(R.id.tv_qty_value);
        assertTrue("the first screenful shows no second quantity field", secondQty.isShown() && secondQty.getGlobalVisibleRect(seen) && seen.height() == secondQty.getHeight());

        // The example setup takes the distributor of today's plan (D1) for the retailer's order.
        order.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please select atleast one product", ShadowToast.getTextOfLatestToast());
        ((EditText) products.getChildAt(0).findViewById(R.id.tv_qty_value)).setText("2");
        idle();
        order.findViewById(R.id.ll_submit).performClick();
        // The cart row starts with the product's name, then "-", its quantity and "+" side by side.
        layOutPhone(order);
        View line = ((RecyclerView) order.findViewById(R.id.rv_cart)).getChildAt(0);
        assertReadingOrder(line.findViewById(R.id.item_name), line.findViewById(R.id.minus_view), line.findViewById(R.id.et_qty), line.findViewById(R.id.add_view));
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
        assertEquals("2", ((TextView) preview.findViewById(R.id.tv_qty)).getText().toString());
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

    /** Opens home with the data, then the order screen of Ravi Stores from a secondary order visit. */
    private Activity orderOfRaviStores(JsonObject data) throws Exception {
        openHome(data);
        clickText(main, "SECONDARY ORDER");
        Activity visit = next(main);
        visit.findViewById(R.id.tv_retailer).performClick();
        choose(visit, "Ravi Stores");
        visit.findViewById(R.id.ll_order).performClick();
        return next(visit);
    }

    @Test
    public void loweringTheQuantityBelowTheSchemeSlabDropsTheFreeGoods() throws Exception {
        JsonObject data = ordersData();
        offerScheme(data).addProperty("Stockist_Code", "D1");
        Activity order = orderOfRaviStores(data);
        waitUntil(() -> shows(order, "Neem Soap"));
        RecyclerView products = order.findViewById(R.id.rv_sub_category);
        // 5 ordered reach the slab of 5 and get 1 free; 4 are below it and get none.
        ((EditText) products.getChildAt(0).findViewById(R.id.tv_qty_value)).setText("5");
        idle();
        assertEquals("1", ((TextView) products.getChildAt(0).findViewById(R.id.tv_free_value)).getText().toString());
        ((EditText) products.getChildAt(0).findViewById(R.id.tv_qty_value)).setText("4");
        idle();
        assertEquals("0", ((TextView) products.getChildAt(0).findViewById(R.id.tv_free_value)).getText().toString());
    }

    @Test
    public void anOrderAtMarginRatesClosesItsLoadingDialogWhenTheRetailerHasNone() throws Exception {
        JsonObject data = ordersData();
        reads(data).getAsJsonArray("get/setup").get(0).getAsJsonObject().addProperty("Prod_Card", 1);
        assertTrue(orderOfRaviStores(data) instanceof OrderActivity);
        awaitCalls();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
