/*
 * Follows a promoter's in-shop order. The in-shop flags and one open check-in answered by
 * get/checkInList put an INSHOP tile on home, which leads to OutletActivity. Its in-sale card
 * starts InshopActivity with that check-in's Sl_No. Category and product rows are placed in the
 * database and the Constant singleton before the screen loads them. An empty submit is refused.
 * Two taps on increase followed by a confirmed submit store an order header and a product row with
 * quantity 2.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.InshopActivity;
import com.melratix.sanfmcg.activity.Outlet.OutletActivity;
import com.melratix.sanfmcg.singleton.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 16: the in-shop order of the promoter checked in at a shop.
 */
public class InshopTest extends RetailerTestBase {

    @Test
    public void theInshopActivityOfTheCheckedInShopSendsTheOrderedProducts() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // InshopND and Inshop_Type turn on the in-shop tile and its order form.
        setup(data).addProperty("InshopND", 1);
        setup(data).addProperty("Inshop_Type", "1");
        // One check-in row, whose Sl_No 9 must come back as the checkin_slno extra.
        reads(data).add("get/checkInList", JsonParser.parseString("[{\"Sl_No\":9,\"Sf_Code\":\"MR0001\",\"Retailer_Code\":\"101\","
                + "\"eKey\":\"EK9\",\"C_Flag\":1,\"Entry_Type\":\"I\",\"Retailer_Name\":\"Ravi Stores\"}]"));
        openMain(data, false);
        String rsf = Constant.getRsfCode("", app);
        // updateProduct returns false when it changes nothing, and only then is the category row
        // added, so a stored category is overwritten rather than duplicated.
        if (!db.updateProduct(rsf + "category_master", "[{\"id\":1,\"Division_Code\":1,\"Product_Cat_Code\":\"C1\",\"name\":\"Biscuits\",\"Cat_Image\":\"\",\"SampleQty\":\"0\"}]")) {
            db.addProduct(rsf + "category_master", "[{\"id\":1,\"Division_Code\":1,\"Product_Cat_Code\":\"C1\",\"name\":\"Biscuits\",\"Cat_Image\":\"\",\"SampleQty\":\"0\"}]");
        }
        // The product refers to category 1, so it appears under the single category row.
        Constant.getInstance().setValue("[{\"id\":\"P10\",\"name\":\"Marie\",\"cateid\":1,\"Product_Type_Code\":\"\",\"Product_Image\":\"\","
                + "\"Product_Description\":\"\",\"product_netwt\":\"\",\"Code\":\"P10\",\"pSlNo\":1,\"Product_Sale_Unit\":\"Pkt\",\"OrdConv\":1}]", rsf + "product_master");
        home();
        tile("INSHOP");
        OutletActivity outlet = Robolectric.buildActivity(OutletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        outlet.findViewById(R.id.cv_insale_activity).performClick();
        // The card's click starts InshopActivity only after asynchronous work, so the test peeks
        // until an intent appears.
        waitUntil(() -> shadowOf(outlet).peekNextStartedActivity() != null);
        Intent request = shadowOf(outlet).getNextStartedActivity();
        assertEquals(InshopActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(9, request.getIntExtra("checkin_slno", 0));

        InshopActivity inshop = Robolectric.buildActivity(InshopActivity.class, request).setup().get();
        RecyclerView list = inshop.findViewById(R.id.rv_sub_category);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        inshop.findViewById(R.id.ll_submit).performClick();
        // With every quantity at zero, submit is refused.
        assertEquals("Please Enter any Product", ShadowToast.getTextOfLatestToast());

        // Each tap on increase adds one, so two taps give the Qty of 2 asserted below.
        tapRow(list, 0, R.id.ib_increase);
        tapRow(list, 0, R.id.ib_increase);
        inshop.findViewById(R.id.ll_submit).performClick();
        // Submit asks for confirmation first, and only the positive button saves and finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(inshop::isFinishing);
        JsonObject header = entry("Activity_Inshop_Order_Report_App_Mod").getAsJsonObject();
        assertEquals(1, header.get("inshopField").getAsInt());
        JsonArray products = entry("Activity_Sample_Report").getAsJsonArray();
        assertEquals("P10", products.get(0).getAsJsonObject().get("product_code").getAsString());
        assertEquals(2, products.get(0).getAsJsonObject().get("Qty").getAsInt());
    }
}
