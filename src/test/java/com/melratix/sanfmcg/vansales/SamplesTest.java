/*
 * Exercises the sample screens. sampleData serves two sample products for the GRN and, for the
 * sample order, the same products with a stock balance each. open builds a screen with flag 1 and
 * waits for both rows, after which each test fills quantities, submits, confirms, and reads the
 * saved JSON from posted. The GRN and sample-order tests need no masters and call only startServer
 * and signIn. The retailer-call test uses salesData with signInWithMasters, and also a GPS fix
 * before its save can finish.
 */
package com.melratix.sanfmcg.vansales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SampleActivity;
import com.melratix.sanfmcg.activity.SampleGrnActivity;
import com.melratix.sanfmcg.activity.SecondaryOrderActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.activity.vansales.samplesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Job 38, samples: the home cards "SAMPLE GRN" and "SAMPLE ACTIVTY" open SampleGrnActivity and
 * SampleActivity with the approval flag the server gave (get/sampleapprflag). The GRN lists
 * get/sampleproducts and saves the received quantities to save/samplegrn; the sample order lists
 * get/sampleorderproducts with the stock in hand and saves to save/sampleorder. At a retailer,
 * the order screen's samples tile opens samplesActivity, which sends the samples given to dcr/save.
 */
public class SamplesTest extends SalesTest {

    /**
     * Starts from the plain data() rather than salesData, because these screens need no masters.
     */
    private static JsonObject sampleData() throws Exception {
        JsonObject data = data();
        JsonObject reads = data.getAsJsonObject("reads");
        reads.add("get/sampleproducts", JsonParser.parseString(
                "[{\"id\":\"SP1\",\"name\":\"Paracip sample\",\"Product_Type_Code\":\"T\",\"product_unit\":\"Strip\"},"
                        + "{\"id\":\"SP2\",\"name\":\"Zincovit sample\",\"Product_Type_Code\":\"T\",\"product_unit\":\"Box\"}]"));
        // The sample order read is an object rather than an array: products plus a stockdata list
        // keyed by the same ids, with a Balance of 10 for SP1 and 4 for SP2.
        reads.add("get/sampleorderproducts", JsonParser.parseString(
                "{\"products\":[{\"id\":\"SP1\",\"name\":\"Paracip sample\",\"product_unit\":\"Strip\"},"
                        + "{\"id\":\"SP2\",\"name\":\"Zincovit sample\",\"product_unit\":\"Box\"}],"
                        + "\"stockdata\":[{\"id\":\"SP1\",\"Balance\":10},{\"id\":\"SP2\",\"Balance\":4}]}"));
        return data;
    }

    /** As the home card opens it once the approval flag is 1. */
    private <T extends android.app.Activity> T open(Class<T> screen, int list) {
        // Builds the screen with a flag extra of 1.
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("flag", 1)).setup().get();
        RecyclerView rows = activity.findViewById(list);
        // Waits for an adapter as well as two rows, so a list that has not been filled yet never
        // counts as ready.
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        return activity;
    }

    @Test
    public void theQuantityTypedForASearchedProductIsReceivedForThatProductOnly() throws Exception {
        startServer(sampleData());
        signIn(USER, PASSWORD);
        SampleGrnActivity grn = open(SampleGrnActivity.class, R.id.rv_samplegrn);
        RecyclerView rows = grn.findViewById(R.id.rv_samplegrn);
        assertEquals("Paracip sample", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());

        ShadowToast.reset();
        grn.findViewById(R.id.btn_submit).performClick();
        // With no quantity typed, submit is refused and nothing is posted.
        assertEquals("Please select atleast one product", ShadowToast.getTextOfLatestToast());

        ((EditText) grn.findViewById(R.id.et_search_products)).setText("zinc");
        // "zinc" matches only "Zincovit sample", so the filter leaves one row, and row 0 is now
        // SP2.
        waitUntil(() -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_qty)).setText("5");
        grn.findViewById(R.id.btn_submit).performClick();
        confirm();
        waitUntil(grn::isFinishing);

        // The lines sit under Order_Details in the first element of the first save/samplegrn
        // write.
        JsonArray lines = posted("save/samplegrn").get(0).getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("Order_Details");
        assertEquals(1, lines.size());
        JsonObject line = lines.get(0).getAsJsonObject();
        assertEquals("SP2", line.get("product_code").getAsString());
        assertEquals(5, line.get("Product_Qty").getAsInt());
        // UOM_Nm comes from SP2's product_unit in sampleData.
        assertEquals("Box", line.get("UOM_Nm").getAsString());
    }

    @Test
    public void samplesGivenAtARetailerAreConfirmedAndCloseTheCall() throws Exception {
        JsonObject data = salesData();
        // Distributor-based secondary calls: the distributor is the one of today's plan.
        data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject().addProperty("DistBased", 1);
        // No call preview: the screen closes on the server's answer.
        data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject().addProperty("PreCall", 0);
        // The retailer as the visit screen's picker lists it.
        data.getAsJsonObject("tables").add("vwDoctor_Master_APP", JsonParser.parseString(
                "[{\"id\":\"R1\",\"name\":\"Ram Stores\",\"town_code\":\"T1\",\"town_name\":\"Anna Nagar\",\"Distributor_Code\":\"D1\","
                        + "\"Mobile_Number\":\"9000000002\",\"Doctor_Active_flag\":\"0\"}]"));
        signInWithMasters(data);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled so the call can wait for a location; the fix is supplied only after the
        // cart's second submit.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Home SECONDARY ORDER opens the retailer visit; its samples tile opens samplesActivity.
        SecondaryOrderActivity visit = Robolectric.buildActivity(SecondaryOrderActivity.class, new Intent(app, SecondaryOrderActivity.class)
                .putExtra("title", "Secondary Order").putExtra("vanSalesOrder", 0).putExtra("stockBasedOrder", 0)).setup().get();
        visit.findViewById(R.id.tv_retailer).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(visit).getNextStartedActivityForResult();
        SelectionActivity retailers = Robolectric.buildActivity(SelectionActivity.class, picker.intent).setup().get();
        layOutFullLength(retailers.getWindow().getDecorView());
        // Clicks the first row of the picker's list; salesData's retailer list here holds only R1.
        all(retailers.findViewById(R.id.rv_selection_list), R.id.ll_root).get(0).performClick();
        shadowOf(visit).receiveResult(picker.intent, shadowOf(retailers).getResultCode(), shadowOf(retailers).getResultIntent());
        visit.findViewById(R.id.llt_sample).performClick();
        Intent intent = shadowOf(visit).getNextStartedActivityForResult().intent;
        assertEquals(samplesActivity.class.getName(), intent.getComponent().getClassName());
        samplesActivity samples = Robolectric.buildActivity(samplesActivity.class, intent).setup().get();
        // The quantity fields belong to salesData's products P1 and P2, so the saved lines carry
        // those codes.
        waitUntil(() -> all(samples.findViewById(R.id.rv_samples), R.id.tv_qty_value).size() == 2);

        ShadowToast.reset();
        samples.findViewById(R.id.ll_submit).performClick();
        // The first submit, before any quantity is typed, must be refused.
        assertEquals("Please select atleast one product", ShadowToast.getTextOfLatestToast());

        ((EditText) all(samples.findViewById(R.id.rv_samples), R.id.tv_qty_value).get(0)).setText("3");
        ((EditText) all(samples.findViewById(R.id.rv_samples), R.id.tv_qty_value).get(1)).setText("2");
        // With quantities typed, the first submit opens the cart view instead of saving.
        samples.findViewById(R.id.ll_submit).performClick();
        // The cart ends with its remarks and photos: no word of a view that this screen leaves unfilled.
        List<String> texts = visibleTexts(samples);
        assertEquals(texts.toString(), Arrays.asList("Add template", "Photo list"), texts.subList(texts.size() - 2, texts.size()));
        // The second submit, from the cart, starts the save. The simulated fix below must arrive
        // before the confirmation dialog appears.
        samples.findViewById(R.id.ll_submit).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.925);
        here.setLongitude(78.119);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        // Delivers the queued location update so the confirmation dialog is shown before confirm
        // looks for it.
        shadowOf(getMainLooper()).idle();
        confirm();
        waitUntil(samples::isFinishing);
        assertEquals("Secondary Order Submitted Successfully", ShadowToast.getTextOfLatestToast());
        // The finished screen's result must carry closeActivity set to true.
        assertTrue(shadowOf(samples).getResultIntent().getBooleanExtra("closeActivity", false));

        JsonObject given = null;
        JsonObject call = null;
        // The first dcr/save write is an array of parts; the sample lines and the call record are
        // separate elements, picked out by their keys. If either part is missing, its variable
        // stays null and the asserts below throw.
        for (com.google.gson.JsonElement part : posted("dcr/save").get(0).getAsJsonArray()) {
            if (part.getAsJsonObject().has("Activity_Sample_Report")) {
                given = part.getAsJsonObject();
            } else if (part.getAsJsonObject().has("Activity_Doctor_Report")) {
                call = part.getAsJsonObject().getAsJsonObject("Activity_Doctor_Report");
            }
        }
        // doctor_code holds the retailer id wrapped in single quotes.
        assertEquals("'R1'", call.get("doctor_code").getAsString());
        JsonArray lines = given.getAsJsonArray("Activity_Sample_Report");
        assertEquals(2, lines.size());
        assertEquals("P1", lines.get(0).getAsJsonObject().get("product_code").getAsString());
        // rx_Conqty carries the quantity typed for each product: 3 for P1 and 2 for P2.
        assertEquals(3, lines.get(0).getAsJsonObject().get("rx_Conqty").getAsInt());
        assertEquals("P2", lines.get(1).getAsJsonObject().get("product_code").getAsString());
        assertEquals(2, lines.get(1).getAsJsonObject().get("rx_Conqty").getAsInt());
    }

    @Test
    public void aSampleOrderNeedsACustomerAndIsCappedAtTheStockInHand() throws Exception {
        startServer(sampleData());
        signIn(USER, PASSWORD);
        SampleActivity order = open(SampleActivity.class, R.id.rv_sampleorder);
        RecyclerView rows = order.findViewById(R.id.rv_sampleorder);

        ShadowToast.reset();
        order.findViewById(R.id.ll_submit).performClick();
        // The customer name is checked before the order contents, so an empty order with no name
        // reports the name first.
        assertEquals("Enter the customer name", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.et_custname)).setText("Dr. Kumar");
        order.findViewById(R.id.ll_submit).performClick();
        assertEquals("Order is empty", ShadowToast.getTextOfLatestToast());

        EditText zincovit = rows.getChildAt(1).findViewById(R.id.tv_qty_value);
        // 6 is more than SP2's balance of 4, so the screen warns and sets the field back to 4.
        zincovit.setText("6");
        assertEquals("Can't exceed Stock", ShadowToast.getTextOfLatestToast());
        assertEquals("4", zincovit.getText().toString());
        order.findViewById(R.id.ll_submit).performClick();
        confirm();
        waitUntil(order::isFinishing);

        JsonObject saved = posted("save/sampleorder").get(0).getAsJsonArray().get(0).getAsJsonObject();
        JsonObject head = saved.getAsJsonObject("Activity_Report_Head");
        assertEquals("Dr. Kumar", head.get("custname").getAsString());
        // Only a name was typed, so the head's custid is empty.
        assertEquals("", head.get("custid").getAsString());
        // totalqty is the capped 4 as a string, not the 6 that was typed.
        assertEquals("4", head.get("totalqty").getAsString());
        JsonArray lines = saved.getAsJsonArray("Order_Details");
        assertEquals(1, lines.size());
        assertEquals("SP2", lines.get(0).getAsJsonObject().get("product_code").getAsString());
        assertEquals(4, lines.get(0).getAsJsonObject().get("Product_Qty").getAsInt());
    }

    @Test
    public void aSampleOrderKeepsTheQuantityOfAProductASearchHides() throws Exception {
        startServer(sampleData());
        signIn(USER, PASSWORD);
        // Quantities are typed into rows 0 and 1 with a search in between, so the test depends on
        // SP1 being listed before SP2.
        SampleActivity order = open(SampleActivity.class, R.id.rv_sampleorder);
        RecyclerView rows = order.findViewById(R.id.rv_sampleorder);
        ((EditText) order.findViewById(R.id.et_custname)).setText("Dr. Kumar");
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_qty_value)).setText("3");
        // The search hides Paracip; its 3 still belong to the order and its total.
        ((EditText) order.findViewById(R.id.et_search_products)).setText("zinc");
        // Waits for the search to leave only Zincovit, which then sits in row 0.
        waitUntil(() -> rows.getChildCount() == 1);
        ((EditText) rows.getChildAt(0).findViewById(R.id.tv_qty_value)).setText("2");
        order.findViewById(R.id.ll_submit).performClick();
        confirm();
        waitUntil(order::isFinishing);

        JsonObject saved = posted("save/sampleorder").get(0).getAsJsonArray().get(0).getAsJsonObject();
        JsonArray lines = saved.getAsJsonArray("Order_Details");
        // Both products are saved even though Paracip's row is hidden.
        assertEquals(2, lines.size());
        assertEquals("SP1", lines.get(0).getAsJsonObject().get("product_code").getAsString());
        assertEquals(3, lines.get(0).getAsJsonObject().get("Product_Qty").getAsInt());
        assertEquals("SP2", lines.get(1).getAsJsonObject().get("product_code").getAsString());
        assertEquals(2, lines.get(1).getAsJsonObject().get("Product_Qty").getAsInt());
        // The head's total counts the hidden quantity too: 3 + 2 = 5.
        assertEquals("5", saved.getAsJsonObject("Activity_Report_Head").get("totalqty").getAsString());
    }
}
