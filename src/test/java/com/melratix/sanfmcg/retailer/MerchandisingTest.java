/*
 * Tests for three outlet screens, each reached from the home OUTLET tile. The screens are placing
 * POP materials at the checked-in outlet, checking in with a photo, and the stock view under GRN.
 * outletData builds the shared fixture: setup flags, a one-item POP master, its stock row, and one
 * open check-in. Each test opens main and returns to home. It then builds every next activity from
 * the exact intent the previous one started, so that intent's extras reach it. Outcomes are judged
 * by toasts, list rows, and the entries that entry() finds in the dcr/save bodies.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.Outlet.OutletActivity;
import com.melratix.sanfmcg.activity.Outlet.OutletCheckInActivity;
import com.melratix.sanfmcg.activity.Outlet.OutletOrderActivity;
import com.melratix.sanfmcg.activity.Outlet.OutletStockActivity;
import com.melratix.sanfmcg.activity.Outlet.OutletStockViewActivity;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Job 15: merchandising at an outlet (check-in, POP materials placed at the checked-in outlet, POP stock).
 */
public class MerchandisingTest extends RetailerTestBase {

    /**
     * Starts from the base data and today's work plan, then adds setup flags and three canned
     * reads. The tests below read these values back unchanged.
     */
    private JsonObject outletData() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        setup(data).addProperty("PromotersND", 1);
        setup(data).addProperty("MerchantSecOrdNd", 0);
        // The POP master has a single item, P1. It is the only row the order screen's list is
        // expected to show.
        reads(data).add("get/popList", JsonParser.parseString("[{\"POP_Code\":\"P1\",\"POP_Name\":\"Shelf Talker\","
                + "\"POP_UOM\":\"Nos\",\"ERP_Code\":\"E1\",\"Active_flag\":\"0\",\"Sub_Division_Code\":\"1\",\"Division_Code\":\"1\"}]"));
        // The stock row is 10 received, 4 placed and 6 current. The stock-view test asserts these
        // three numbers as text. The order test types 8, which is above the 6 current, and then 3,
        // which is within it.
        reads(data).add("get/PopStock", JsonParser.parseString(
                "[{\"POP_Code\":\"P1\",\"POP_Name\":\"Shelf Talker\",\"Stock_Qty\":10,\"Sale_Qty\":4,\"Current_Stock\":6}]"));
        // One open check-in at retailer 101 with Entry_Type M. The activity card later passes this
        // code on as the retailer_code extra.
        reads(data).add("get/checkInList", JsonParser.parseString("[{\"Sl_No\":5,\"Sf_Code\":\"MR0001\",\"Retailer_Code\":\"101\","
                + "\"eKey\":\"EK1\",\"C_Flag\":1,\"Entry_Type\":\"M\",\"Retailer_Name\":\"Ravi Stores\"}]"));
        return data;
    }

    @Test
    public void materialsPlacedAtTheCheckedInOutletAreLimitedByStockAndSaved() throws Exception {
        openMain(outletData(), false);
        home();
        tile("OUTLET");
        OutletActivity outlet = Robolectric.buildActivity(OutletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Both masters must be cached under popList and popStockList before the card is tapped.
        // Otherwise the order screen could open with no rows.
        waitUntil(() -> db.getResponse("popList").contains("Shelf Talker") && db.getResponse("popStockList").contains("P1"));

        outlet.findViewById(R.id.cv_outlet_activity).performClick();
        // Peeking waits without taking the intent, so the get on the next line still returns it.
        waitUntil(() -> shadowOf(outlet).peekNextStartedActivity() != null);
        Intent request = shadowOf(outlet).getNextStartedActivity();
        assertEquals(OutletOrderActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("101", request.getStringExtra("retailer_code"));

        OutletOrderActivity activity = Robolectric.buildActivity(OutletOrderActivity.class, request).setup().get();
        assertTrue(visibleTexts(activity).contains("Ravi Stores"));
        RecyclerView list = activity.findViewById(R.id.rv_sub_category);
        EditText qty = rowView(list, 0).findViewById(R.id.tv_qty_value);
        // Typing 8 goes over the current stock of 6. The screen answers with a toast and clears
        // the field, which the next two asserts check.
        qty.setText("8");
        assertEquals("Please select minimum quantity of item", ShadowToast.getTextOfLatestToast());
        assertEquals("", qty.getText().toString());
        // The refused 8 left the field empty, so submit finds no product at all.
        activity.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please Enter any Product", ShadowToast.getTextOfLatestToast());

        qty.setText("3");
        activity.findViewById(R.id.ll_submit).performClick();
        // Submit asks for confirmation. Only the dialog's positive button starts the save, and the
        // screen finishing marks the save as done.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);
        JsonObject header = entry("Activity_Pop_Report_App").getAsJsonObject();
        // The header carries the retailer code wrapped in single quotes. The placed-item rows
        // carry a bare code and a numeric Qty.
        assertEquals("'101'", header.get("retailer_id").getAsString());
        JsonArray placed = entry("Activity_Sample_Report").getAsJsonArray();
        assertEquals(1, placed.size());
        assertEquals("P1", placed.get(0).getAsJsonObject().get("product_code").getAsString());
        assertEquals(3, placed.get(0).getAsJsonObject().get("Qty").getAsInt());
    }

    /**
     * Without an open check-in, this test picks a retailer, attaches a camera result and saves. It
     * then checks the code, the entry type, both times and the photo's file name.
     */
    @Test
    public void aCheckInAtTheChosenOutletIsSentWithItsPhotoAndQuotedTimes() throws Exception {
        JsonObject data = outletData();
        // This replaces the fixture's open check-in with an empty list, so the outlet starts with
        // no check-in.
        reads(data).add("get/checkInList", new JsonArray());
        gpsOn();
        openMain(data, false);
        home();
        // The retailer list is stored in Constant under the vwDoctor_Master_APP key, prefixed by
        // the user's getRsfCode. The retailer picker draws its rows from there.
        Constant.getInstance().setValue("[{\"id\":\"101\",\"name\":\"Ravi Stores\",\"Mobile_Number\":\"9840000001\",\"town_code\":\"11\"},"
                + "{\"id\":\"102\",\"name\":\"Mani Traders\",\"Mobile_Number\":\"9840000002\",\"town_code\":\"11\"}]",
                Constant.getRsfCode("", app) + "vwDoctor_Master_APP");
        tile("OUTLET");
        OutletActivity outlet = Robolectric.buildActivity(OutletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        outlet.findViewById(R.id.cv_outlet_check_in).performClick();
        OutletCheckInActivity checkIn = Robolectric.buildActivity(OutletCheckInActivity.class, shadowOf(outlet).getNextStartedActivity()).setup().get();
        waitUntil(() -> checkIn.findViewById(R.id.ll_retailer).getVisibility() == android.view.View.VISIBLE);

        // Saving before any retailer is chosen must be refused with a toast.
        checkIn.findViewById(R.id.btn_save).performClick();
        assertEquals("Please Select the Retailer", ShadowToast.getTextOfLatestToast());
        checkIn.findViewById(R.id.cv_retailer_name).performClick();
        // The code expected later as retailer_code, 102, is passed through setMobileNumber. The
        // phone number goes in as the constructor's second argument.
        SelectionModel shop = new SelectionModel("Mani Traders", "9840000002", 2);
        shop.setMobileNumber("102");
        pick(checkIn, shop);
        // The capture row opens a camera screen for result. It is answered below with a photoList
        // holding one PhotoModel.
        checkIn.findViewById(R.id.ll_event_captures).performClick();
        Intent camera = shadowOf(checkIn).getNextStartedActivityForResult().intent;
        PhotoModel photo = new PhotoModel();
        photo.setPhoto("/sdcard/Pictures/shop_front.jpg");
        ArrayList<PhotoModel> photos = new ArrayList<>();
        photos.add(photo);
        shadowOf(checkIn).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent().putExtra("photoList", photos));
        checkIn.findViewById(R.id.btn_save).performClick();
        // The location fix is supplied only after save is tapped. The screen is then expected to
        // finish.
        fix(13.05, 80.25);
        waitUntil(checkIn::isFinishing);

        JsonObject sent = entry("Activity_Check_In_App").getAsJsonObject();
        assertEquals("'102'", sent.get("retailer_code").getAsString());
        assertEquals("'M'", sent.get("entry_type").getAsString());
        // Both times must match a quoted 'yyyy-MM-dd HH:mm:ss'. The actual value is the failure
        // message, so a mismatch shows what was sent.
        assertTrue(sent.get("checkin_time").getAsString(), sent.get("checkin_time").getAsString().matches("'\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}'"));
        assertTrue(sent.get("CheckoutTime").getAsString(), sent.get("CheckoutTime").getAsString().matches("'\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}'"));
        // Only the file name of the photo path is sent, quoted. The directory part is dropped.
        assertEquals("'shop_front.jpg'", entry("Activity_Event_Captures").getAsJsonArray().get(0).getAsJsonObject().get("imgurl").getAsString());
    }

    /**
     * The GRN card opens the stock screen, and tapping its date opens the stock view. That view's
     * single row must show the fixture's 10, 4 and 6 as text.
     */
    @Test
    public void theGrnScreensStockViewShowsReceivedPlacedAndCurrentStock() throws Exception {
        openMain(outletData(), false);
        home();
        tile("OUTLET");
        OutletActivity outlet = Robolectric.buildActivity(OutletActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        outlet.findViewById(R.id.cv_outlet_grn).performClick();
        OutletStockActivity grn = Robolectric.buildActivity(OutletStockActivity.class, shadowOf(outlet).getNextStartedActivity()).setup().get();
        grn.findViewById(R.id.tv_tl_date).performClick();
        OutletStockViewActivity view = Robolectric.buildActivity(OutletStockViewActivity.class, shadowOf(grn).getNextStartedActivity()).setup().get();
        RecyclerView list = view.findViewById(R.id.rv_sub_category1);
        // The row arrives asynchronously, so the test waits for exactly one adapter item before
        // laying the list out.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        android.view.View row = rowView(list, 0);
        assertEquals("Shelf Talker", ((android.widget.TextView) row.findViewById(R.id.tv_pname)).getText().toString());
        assertEquals("10", ((android.widget.TextView) row.findViewById(R.id.tv_pstock)).getText().toString());
        assertEquals("4", ((android.widget.TextView) row.findViewById(R.id.tv_psale)).getText().toString());
        assertEquals("6", ((android.widget.TextView) row.findViewById(R.id.tv_pcrntstock)).getText().toString());
    }
}
