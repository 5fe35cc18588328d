/*
 * Exercises five home features end to end under Robolectric: the notification list and its detail,
 * the punch location screen and its map history, the gift claim on a sales slab or on billed
 * products, and the My Profile password change and back navigation. Each test builds the server's
 * answers with the HomeTestBase helpers, opens MainActivity and taps through the screens.
 * Robolectric records started activities instead of launching them, so each next screen is built
 * by hand from the intent the previous one started. What the app sent is read back with
 * writes(action). pickIn answers the SelectionActivity pickers, and PickedImageProvider stands in
 * for a gallery app whose file name climbs out of its folder.
 */
package com.melratix.sanfmcg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.NotificationActivity;
import com.melratix.sanfmcg.activity.NotifyDetailActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.activity.TravelPunchHistoryActivity;
import com.melratix.sanfmcg.activity.TravelPunchLocationActivity;
import com.melratix.sanfmcg.activity.claim.SalesSlab;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.stub.HostMap;
import com.melratix.sanfmcg.stub.ShadowSupportMapFragment;
import com.melratix.sanfmcg.ui.ClaimGiftFragment;
import com.melratix.sanfmcg.ui.MyProfileFragment;
import com.melratix.sanfmcg.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.function.Function;

/**
 * Jobs 40 (notifications), 41 (punch location), 42 (claim gift) and 43 (my profile).
 */
public class HomeScreensTest extends HomeTestBase {

    @Test
    public void theBellListsNotificationsAndATapMarksOneViewedAndOpensIt() throws Exception {
        // Two notes, ids 7 and 8; note 7 is the one opened and note 8 the one deleted later.
        JsonObject data = data();
        JsonArray notes = new JsonArray();
        notes.add(HomeJobsTest.note("7", "Target", "Meet the month target", "0"));
        notes.add(HomeJobsTest.note("8", "Holiday", "Office closed Friday", "1"));
        reads(data).add("get/notify", notes);
        fieldWorkPlan(data);
        openMain(data, false);
        // The notes must be stored under notificationData before the bell is tapped, or the list
        // would open empty.
        waitUntil(() -> db.getResponse("notificationData").contains("Holiday"));

        shown().requireView().findViewById(R.id.rl_notify).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        // Built by hand from the recorded intent, since Robolectric does not start it.
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        assertTrue("Notifications shows a home that does nothing", !screen.findViewById(R.id.ib_home).isShown());
        RecyclerView list = screen.findViewById(R.id.rv_notify_count);
        // A fixed 1000 by 2000 box makes the RecyclerView create and place its rows, so item
        // count, texts and row positions can be checked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(screen).contains("Target"));
        assertRowsApart(list);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_notification).performClick();
        // The detail is started through the application context, so its intent is read from the
        // app's shadow, not the activity's.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Meet the month target", detail.getStringExtra("msg"));
        // The detail reads the subject first, then the date, then the message.
        NotifyDetailActivity opened = Robolectric.buildActivity(NotifyDetailActivity.class, detail).setup().get();
        layOutFullLength(opened.getWindow().getDecorView());
        assertEquals("Target", ((TextView) opened.findViewById(R.id.tv_noty_sub)).getText().toString());
        assertReadingOrder(opened.findViewById(R.id.tv_noty_sub), opened.findViewById(R.id.tv_noty_date),
                opened.findViewById(R.id.tv_noty_msg));
        // Opening note 7 also tells the server it was viewed, with notify_ID 7.
        waitUntil(() -> writes("notification_viewed").size() == 1);
        assertEquals("7", writes("notification_viewed").get(0).getAsJsonObject("query").get("notify_ID").getAsString());
        awaitCalls();

        // Row 1 is note 8; deleting it shrinks the list to one row, sends notify_ID 8 and removes
        // Holiday from the stored notes.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("8", writes("notification_delete").get(0).getAsJsonObject("query").get("notify_ID").getAsString());
        assertTrue(!db.getResponse("notificationData").contains("Holiday"));
        // The note opened before the delete stays read: stored so, and ticked on screen.
        assertEquals("1", JsonParser.parseString(db.getResponse("notificationData")).getAsJsonArray()
                .get(0).getAsJsonObject().get("Read_Sign").getAsString());
        // Laid out again so row 0 is rebound from the list left after the delete before its tick
        // is checked.
        list.layout(0, 0, 1000, 2000);
        assertTrue("the viewed note shows unread after a delete",
                list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_tick).isShown());
    }

    @Test
    public void aRefreshThatBringsNotesShowsThemWithoutTheNoNotificationsWord() throws Exception {
        JsonObject data = data();
        // Starts with no notes at all, so the screen first shows its no-notifications text.
        reads(data).add("get/notify", new JsonArray());
        fieldWorkPlan(data);
        openMain(data, false);
        waitUntil(() -> !db.getResponse("notificationData").isEmpty());
        shown().requireView().findViewById(R.id.rl_notify).performClick();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(screen.findViewById(R.id.tv_no_notify).isShown());

        JsonArray notes = new JsonArray();
        notes.add(HomeJobsTest.note("7", "Target", "Meet the month target", "0"));
        notes.add(HomeJobsTest.note("8", "Holiday", "Office closed Friday", "1"));
        // add replaces the get/notify member, and the server is restarted with the changed data so
        // the refresh gets two notes.
        reads(data).add("get/notify", notes);
        server.stop();
        startServer(data);
        screen.findViewById(R.id.but_refresh).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_notify_count);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(screen).containsAll(List.of("Target", "Holiday")));
        // Once rows arrive the empty-list text must be hidden, not left showing beneath them.
        assertTrue("No notifications shows under the notes", !screen.findViewById(R.id.tv_no_notify).isShown());
        layOutFullLength(screen.getWindow().getDecorView());
        assertRowsApart(list);
    }

    /** Fails unless the list's first two rows, laid out, stand apart: a gap between row 1 and row 2. */
    private static void assertRowsApart(RecyclerView list) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // lay the list out first and need at least two rows.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Strictly greater: a row 2 whose top equals row 1's bottom counts as touching and fails.
        assertTrue("notification rows 1 and 2 touch", second.getTop() > first.getBottom());
    }

    @Test
    public void aPunchNeedsRemarksAndSendsTheFixWithThem() throws Exception {
        JsonObject data = data();
        // manual_punchloc_Nd set to 1 is the setup under which the home screen shows its punch
        // location row.
        setup(data).addProperty("manual_punchloc_Nd", 1);
        fieldWorkPlan(data);
        gpsOn();
        openMain(data, false);

        View row = shown().requireView().findViewById(R.id.ll_punchLocation);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TravelPunchLocationActivity.class.getName(), open.getComponent().getClassName());
        TravelPunchLocationActivity punch = Robolectric.buildActivity(TravelPunchLocationActivity.class, open).setup().get();
        // A location of 13.05, 80.25 is fed in after the screen opens; the address text shows it
        // as "lat, lng".
        fix(13.05, 80.25);
        assertEquals("13.05, 80.25", ((TextView) punch.findViewById(R.id.address)).getText().toString());

        // A punch with empty remarks stops at a toast and sends nothing to dcr/save.
        punch.findViewById(R.id.punchLocation).performClick();
        assertEquals("Please enter remarks", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("dcr/save").isEmpty());

        ((EditText) punch.findViewById(R.id.enterRemarks)).setText("Reached distributor");
        punch.findViewById(R.id.punchLocation).performClick();
        waitUntil(() -> "Location punched successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The punch travels as the Travel_Punch object of the first element of the data array,
        // carrying remarks, latitude and the user code.
        JsonObject sent = writes("dcr/save").get(0).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("Travel_Punch");
        assertEquals("Reached distributor", sent.get("remarks").getAsString());
        assertEquals("13.05", sent.get("lat").getAsString());
        assertEquals("MR0001", sent.get("SF_Code").getAsString());

        punch.findViewById(R.id.tvPunchHistory).performClick();
        Intent history = shadowOf(punch).getNextStartedActivity();
        assertEquals(TravelPunchHistoryActivity.class.getName(), history.getComponent().getClassName());
    }

    @Test
    public void thePunchHistoryMarksEachOfTheDaysPunchesOnTheMap() throws Exception {
        JsonObject data = data();
        setup(data).addProperty("manual_punchloc_Nd", 1);
        // Two punches of the day; the map must end with one marker per punch, in this order.
        reads(data).add("get/travelpunch", JsonParser.parseString("[{\"lat\":13.05,\"lng\":80.25,\"remarks\":\"Reached distributor\","
                + "\"address\":\"Market Road\",\"punch_time\":\"09:40\"},{\"lat\":13.08,\"lng\":80.27,\"remarks\":\"Left depot\","
                + "\"address\":\"Depot Lane\",\"punch_time\":\"12:15\"}]"));
        fieldWorkPlan(data);
        openMain(data, false);

        shown().requireView().findViewById(R.id.ll_punchLocation).performClick();
        TravelPunchLocationActivity punch = Robolectric.buildActivity(TravelPunchLocationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        punch.findViewById(R.id.tvPunchHistory).performClick();
        TravelPunchHistoryActivity history = Robolectric.buildActivity(TravelPunchHistoryActivity.class,
                shadowOf(punch).getNextStartedActivity()).setup().get();
        // HostMap is the test double behind the history's SupportMapFragment, recording each
        // marker added.
        HostMap map = ShadowSupportMapFragment.mapOf((SupportMapFragment) history.getSupportFragmentManager().findFragmentById(R.id.punchMap));
        waitUntil(() -> map.markers().size() == 2);
        // Marker titles come from remarks and snippets from addresses; the icon is drawn as a
        // Bitmap.
        assertEquals("Reached distributor", map.markers().get(0).title());
        assertEquals("Depot Lane", map.markers().get(1).snippet());
        assertEquals(new LatLng(13.08, 80.27), map.markers().get(1).position());
        assertTrue(map.markers().get(1).icon() instanceof Bitmap);

        // its home reaches home as Punch Location's does: back to the home screen under them
        history.findViewById(R.id.ib_home).performClick();
        Intent home = shadowOf(history).getNextStartedActivity();
        // The history's home button must start MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so the
        // screens above home are cleared.
        assertTrue("Punch History's home does not reach home", home != null && (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void claimGiftIsInTheDrawerOnlyWhenNeededAndOpensTheSalesSlabClaim() throws Exception {
        JsonObject data = data();
        // Claim_Need 1 is the setup that puts Claim gift in the drawer menu.
        setup(data).addProperty("Claim_Need", 1);
        fieldWorkPlan(data);
        JsonObject tables = data.getAsJsonObject("tables");
        // Distributor D1, route T1 and retailer R1 are linked through stockist_code and town_code,
        // so each pick narrows to the next.
        tables.add("vwstockiest_Master_APP", JsonParser.parseString(
                "[{\"id\":\"D1\",\"name\":\"Sri Ganesh Agencies\",\"town_code\":\"T1\",\"town_name\":\"Anna Nagar\"}]"));
        tables.add("vwTown_Master_APP", JsonParser.parseString("[{\"id\":\"T1\",\"name\":\"Anna Nagar\",\"stockist_code\":\"D1\"}]"));
        tables.add("vwDoctor_Master_APP", JsonParser.parseString(
                "[{\"id\":\"R1\",\"name\":\"Ram Stores\",\"town_code\":\"T1\",\"town_name\":\"Anna Nagar\"}]"));
        // two slabs of this month for the retailer, both spanning an invoice total of 2000
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, so one is added; the slabs are dated this month so that the
        // claim month picker offers them.
        String month = String.valueOf(now.get(Calendar.MONTH) + 1);
        String year = String.valueOf(now.get(Calendar.YEAR));
        String slabRow = "{\"cust_code\":\"R1\",\"Desc_Name\":\"This month\",\"Month\":\"" + month + "\",\"Year\":\"" + year + "\","
                + "\"claim_Type\":\"0\",\"gifttype\":\"0\",\"bill_basis\":\"0\",\"billed_products\":\"\",\"claim_products\":\"\",";
        // Silver spans 1000 to 4999 worth 250, Bronze 500 to 2999 worth 100; totals of 2000 and
        // 2500 both fall in each range.
        reads(data).add("get/SlabDetails", JsonParser.parseString("[" + slabRow + "\"id\":\"S1\",\"name\":\"Silver\",\"MinVal\":\"1000\",\"MaxVal\":\"4999\",\"claim_val\":\"250\"},"
                + slabRow + "\"id\":\"S2\",\"name\":\"Bronze\",\"MinVal\":\"500\",\"MaxVal\":\"2999\",\"claim_val\":\"100\"}]"));
        gpsOn();
        openMain(data, true);
        waitUntil(() -> shown() instanceof HomeFragment);
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_claim_gift).isVisible());

        drawerItem(R.id.nav_claim_gift);
        assertTrue(shown() instanceof ClaimGiftFragment);
        shown().requireView().findViewById(R.id.cv_sales_slab).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SalesSlab.class.getName(), open.getComponent().getClassName());
        assertEquals("slab", open.getStringExtra("claim_select"));
        SalesSlab slab = Robolectric.buildActivity(SalesSlab.class, open).setup().get();
        assertEquals("Sales Slab", ((TextView) slab.findViewById(R.id.tv_title)).getText().toString());
        // Submit with nothing chosen stops at the route check and sends no claim.
        slab.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Route..", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("dcr/save").isEmpty());

        // Each apply answers the picker the last click opened and returns the names it listed.
        Function<String, List<String>> pick = name -> pickIn(slab, name);
        slab.findViewById(R.id.cv_distributors).performClick();
        pick.apply("Sri Ganesh Agencies");
        slab.findViewById(R.id.cv_route).performClick();
        pick.apply("Anna Nagar");
        slab.findViewById(R.id.cv_retailer).performClick();
        // A location of 13.05, 80.25 is in place before the retailer pick is answered.
        fix(13.05, 80.25);
        pick.apply("Ram Stores");
        slab.findViewById(R.id.cv_claim_month_year).performClick();
        pick.apply("This month");

        // the invoice: date, number, amount and a photo of it
        RecyclerView invoices = slab.findViewById(R.id.rv_invoice);
        layOutFullLength(slab.getWindow().getDecorView());
        // The invoice date opens a date picker dialog fragment tagged DatepickerdialogFrom; its OK
        // button takes the date it opened on.
        invoices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_invoice_date).performClick();
        waitUntil(() -> slab.getSupportFragmentManager().findFragmentByTag("DatepickerdialogFrom") != null);
        DialogFragment date = (DialogFragment) slab.getSupportFragmentManager().findFragmentByTag("DatepickerdialogFrom");
        waitUntil(() -> date.getDialog() != null);
        date.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        // the row is drawn again with its date
        layOutFullLength(slab.getWindow().getDecorView());
        View invoice = invoices.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) invoice.findViewById(R.id.et_invoice_no)).setText("INV-7");
        // The amount field gets focus before typing, as a user's would; the invoice total then
        // reads 2000.0.
        invoice.findViewById(R.id.et_invoice_amount).requestFocus();
        ((EditText) invoice.findViewById(R.id.et_invoice_amount)).setText("2000");
        assertEquals("2000.0", ((TextView) slab.findViewById(R.id.et_invoice_value)).getText().toString());
        invoice.findViewById(R.id.iv_photo).performClick();
        idle();
        // The upload dialog is laid out to check its title, close, prompt and the two source
        // buttons read in that order and do not overlap.
        View upload = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOutFullLength(upload);
        assertReadingOrder(upload.findViewById(R.id.tv_upload_image), upload.findViewById(R.id.ib_close),
                upload.findViewById(R.id.tv_select_img), upload.findViewById(R.id.ib_camera), upload.findViewById(R.id.ib_gallery));
        assertLookApart(upload.findViewById(R.id.ib_camera), upload.findViewById(R.id.ib_gallery));
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_camera).performClick();
        waitUntil(() -> shadowOf(slab).peekNextStartedActivity() != null);
        // The camera opens AllowancCapture; an 8 by 8 photo taken there leads to the first
        // claim_imgupload call.
        takePhoto(Robolectric.buildActivity(AllowancCapture.class, shadowOf(slab).getNextStartedActivity()).setup().get(), 8, 8);
        waitUntil(() -> !writes("claim_imgupload").isEmpty());
        idle();
        // a second invoice of 500, once the photo's upload is answered
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        slab.findViewById(R.id.btn_add).performClick();
        layOutFullLength(slab.getWindow().getDecorView());
        invoices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_invoice_date).performClick();
        waitUntil(() -> slab.getSupportFragmentManager().findFragmentByTag("DatepickerdialogFrom") != null);
        DialogFragment secondDate = (DialogFragment) slab.getSupportFragmentManager().findFragmentByTag("DatepickerdialogFrom");
        waitUntil(() -> secondDate.getDialog() != null);
        secondDate.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        layOutFullLength(slab.getWindow().getDecorView());
        View second = invoices.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) second.findViewById(R.id.et_invoice_no)).setText("INV-9");
        second.findViewById(R.id.et_invoice_amount).requestFocus();
        ((EditText) second.findViewById(R.id.et_invoice_amount)).setText("500");
        // The second invoice adds 500 to the running total: 2000 + 500 = 2500.0.
        assertEquals("2500.0", ((TextView) slab.findViewById(R.id.et_invoice_value)).getText().toString());
        // its photo is picked from another app under a name that climbs out of the folder; the
        // copy that is uploaded stays in the app's cache
        second.findViewById(R.id.iv_photo).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_gallery).performClick();
        // The gallery answer points at a content URI served by PickedImageProvider, whose stream
        // holds three bytes.
        Uri picked = Uri.parse("content://com.melratix.sanfmcg.test.picked/1");
        Robolectric.setupContentProvider(PickedImageProvider.class, picked.getAuthority());
        shadowOf(slab.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // Delivers the gallery result to the request the gallery button started, as the other app
        // would.
        shadowOf(slab).receiveResult(shadowOf(slab).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil(() -> writes("claim_imgupload").size() == 2);
        // The copy sits in the cache folder as invoice.jpg and not one level above, so the "../"
        // in the picked name did not move it.
        assertTrue(new File(slab.getCacheDir(), "invoice.jpg").exists());
        assertFalse(new File(slab.getCacheDir().getParentFile(), "invoice.jpg").exists());

        // both slabs fit the invoice total; the silver one is ticked
        slab.findViewById(R.id.cv_slab).performClick();
        // With 2500 in both ranges the slab picker lists Silver and Bronze; Silver then sets the
        // slab name and its value 250.
        List<String> slabs = pick.apply("Silver");
        assertTrue(slabs.contains("Silver") && slabs.contains("Bronze"));
        assertEquals("Silver", ((TextView) slab.findViewById(R.id.tv_slab)).getText().toString());
        assertEquals("250", ((TextView) slab.findViewById(R.id.et_slab_value)).getText().toString());
        // deleting the second invoice after the slab takes it off the list and the total
        layOutFullLength(slab.getWindow().getDecorView());
        // Deleting row 1 after the slab was chosen takes its 500 off: 2500 - 500 = 2000.0.
        invoices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_del).performClick();
        assertEquals("2000.0", ((TextView) slab.findViewById(R.id.et_invoice_value)).getText().toString());

        slab.findViewById(R.id.btn_submit).performClick();
        // the screen stays until the server has answered, and closes on its success
        assertFalse(slab.isFinishing());
        waitUntil(() -> "Gift Claim Submitted Successfully...".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(slab.isFinishing());
        // The claim goes out as data[0].Gift_Claim with quoted ids and slab values, and the
        // invoices as data[1].Invoice_Details.
        JsonArray sent = writes("dcr/save").get(0).getAsJsonArray("data");
        JsonObject claim = sent.get(0).getAsJsonObject().getAsJsonObject("Gift_Claim");
        assertEquals("'R1'", claim.get("cust_code").getAsString());
        assertEquals("'D1'", claim.get("stockist_code").getAsString());
        assertEquals("'T1'", claim.get("town_code").getAsString());
        assertEquals("'S1'", claim.get("slab_id").getAsString());
        assertEquals("'250'", claim.get("slab_value").getAsString());
        JsonObject bill = sent.get(1).getAsJsonObject().getAsJsonArray("Invoice_Details").get(0).getAsJsonObject();
        assertEquals("INV-7", bill.get("invoice_no").getAsString());
        assertEquals("2000.0", bill.get("invoice_amount").getAsString());
        // OK on the picker as it opened dates the invoice today, in the claim month
        assertEquals(year + "-" + month + "-" + now.get(Calendar.DAY_OF_MONTH), bill.get("invoice_date").getAsString());

        // With the slab screen closed the claim gift screen is shown again; its billed-product
        // card starts SalesSlab with claim_select "product".
        shown().requireView().findViewById(R.id.cv_product_billed).performClick();
        assertEquals("product", shadowOf(main).getNextStartedActivity().getStringExtra("claim_select"));
    }

    /** Another app's picked image, named so as to climb out of the folder it is copied into. */
    public static class PickedImageProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Expects a projection of exactly one column, since addRow needs as many values as
            // there are columns; only a DISPLAY_NAME column gets the name, any other gets null.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{OpenableColumns.DISPLAY_NAME.equals(projection[0]) ? "../invoice.jpg" : null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Reported as a JPEG so the picked file is taken as an image.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The remaining ContentProvider methods change nothing; the test only reads.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void aProductBilledSaleRowKeepsItsQuantityApartFromItsPrice() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        JsonObject tables = data.getAsJsonObject("tables");
        tables.add("vwstockiest_Master_APP", JsonParser.parseString("[{\"id\":\"D1\",\"name\":\"Sri Ganesh Agencies\"}]"));
        tables.add("vwTown_Master_APP", JsonParser.parseString("[{\"id\":\"T1\",\"name\":\"Anna Nagar\",\"stockist_code\":\"D1\"}]"));
        tables.add("vwDoctor_Master_APP", JsonParser.parseString("[{\"id\":\"R1\",\"name\":\"Ram Stores\",\"town_code\":\"T1\"}]"));
        tables.add("product_master", JsonParser.parseString("[{\"id\":\"P1\",\"name\":\"Neem Soap\"}]"));
        Calendar now = Calendar.getInstance();
        // Gold (claim_Type 1, claim_val 10) and Silver (claim_Type 0, claim_val 150) are both
        // billed on P1 for this month, in the 1000 to 4999 range.
        reads(data).add("get/GiftEnrolment", JsonParser.parseString("[{\"cust_code\":\"R1\",\"Desc_Name\":\"This month\",\"Month\":\""
                + (now.get(Calendar.MONTH) + 1) + "\",\"Year\":\"" + now.get(Calendar.YEAR) + "\",\"claim_Type\":\"1\",\"gifttype\":\"0\","
                + "\"bill_basis\":\"0\",\"billed_products\":\"P1\",\"id\":\"G1\",\"name\":\"Gold\",\"MinVal\":\"1000\",\"MaxVal\":\"4999\",\"claim_val\":\"10\"},"
                + "{\"cust_code\":\"R1\",\"Desc_Name\":\"This month\",\"Month\":\"" + (now.get(Calendar.MONTH) + 1) + "\",\"Year\":\"" + now.get(Calendar.YEAR) + "\","
                + "\"claim_Type\":\"0\",\"gifttype\":\"0\",\"bill_basis\":\"0\",\"billed_products\":\"P1\",\"id\":\"G2\",\"name\":\"Silver\","
                + "\"MinVal\":\"1000\",\"MaxVal\":\"4999\",\"claim_val\":\"150\"}]"));
        gpsOn();
        openMain(data, true);
        waitUntil(() -> shown() instanceof HomeFragment);
        // The billed-product screen is built straight from an intent with claim_select "product"
        // instead of through the drawer.
        SalesSlab billed = Robolectric.buildActivity(SalesSlab.class, new Intent(app, SalesSlab.class).putExtra("claim_select", "product")).setup().get();
        billed.findViewById(R.id.cv_distributors).performClick();
        pickIn(billed, "Sri Ganesh Agencies");
        billed.findViewById(R.id.cv_route).performClick();
        pickIn(billed, "Anna Nagar");
        billed.findViewById(R.id.cv_retailer).performClick();
        fix(13.05, 80.25);
        pickIn(billed, "Ram Stores");
        billed.findViewById(R.id.cv_claim_month_year).performClick();
        pickIn(billed, "This month");
        RecyclerView invoices = billed.findViewById(R.id.rv_invoice);
        layOutFullLength(billed.getWindow().getDecorView());
        invoices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_invoice_date).performClick();
        waitUntil(() -> billed.getSupportFragmentManager().findFragmentByTag("DatepickerdialogFrom") != null);
        DialogFragment date = (DialogFragment) billed.getSupportFragmentManager().findFragmentByTag("DatepickerdialogFrom");
        waitUntil(() -> date.getDialog() != null);
        date.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        layOutFullLength(billed.getWindow().getDecorView());
        View invoice = invoices.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) invoice.findViewById(R.id.et_invoice_no)).setText("INV-8");
        invoice.findViewById(R.id.et_invoice_amount).requestFocus();
        ((EditText) invoice.findViewById(R.id.et_invoice_amount)).setText("2000");
        invoice.findViewById(R.id.iv_photo).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_camera).performClick();
        waitUntil(() -> shadowOf(billed).peekNextStartedActivity() != null);
        takePhoto(Robolectric.buildActivity(AllowancCapture.class, shadowOf(billed).getNextStartedActivity()).setup().get(), 8, 8);
        waitUntil(() -> !writes("claim_imgupload").isEmpty());
        idle();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // a claim of a fixed value still wants the sale details it is billed on
        billed.findViewById(R.id.cv_slab).performClick();
        pickIn(billed, "Silver");
        billed.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Sale Product Details..", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("dcr/save").isEmpty());
        billed.findViewById(R.id.cv_slab).performClick();
        pickIn(billed, "Gold");

        // a price of 50 and a quantity of 3 on the first sale row, a price of 10 on a second
        RecyclerView sales = billed.findViewById(R.id.rv_sale);
        // Each pass lays the window out again, since picking a product and adding a row rebind the
        // sale rows; only row 0 gets a quantity and adds the second row.
        for (int row = 0; row < 2; row++) {
            layOutFullLength(billed.getWindow().getDecorView());
            sales.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_product_name).performClick();
            pickIn(billed, "Neem Soap");
            layOutFullLength(billed.getWindow().getDecorView());
            View sale = sales.findViewHolderForAdapterPosition(row).itemView;
            ((EditText) sale.findViewById(R.id.et_product_price)).setText(row == 0 ? "50" : "10");
            if (row == 0) {
                ((EditText) sale.findViewById(R.id.et_product_qty)).setText("3");
                billed.findViewById(R.id.btn_sale_add).performClick();
                idle();
            }
        }
        // The sale total adds prices only: 50 + 10 = 60.0, the quantity 3 staying out of it.
        assertEquals("60.0", ((TextView) billed.findViewById(R.id.et_sale_value)).getText().toString());
        // the claim of Gold is 10 percent of the sale total
        assertEquals("6.0", ((TextView) billed.findViewById(R.id.et_claim_value)).getText().toString());
        billed.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> !writes("dcr/save").isEmpty());
        // The sale rows go out as data[2].Sale_Details, one element per row.
        assertEquals(2, writes("dcr/save").get(0).getAsJsonArray("data").get(2).getAsJsonObject().getAsJsonArray("Sale_Details").size());
    }

    /**
     * Answers the picker the screen has just opened: taps the row showing the name, then Submit
     * where rows are ticked; gives back what the picker shows.
     */
    private static List<String> pickIn(Activity from, String name) {
        // Waits for a startActivityForResult request; a plain startActivity would leave this
        // waiting.
        waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, request.intent).setup().get();
        layOutFullLength(selection.getWindow().getDecorView());
        // The texts are taken before any tap, so the caller sees every name the picker offered.
        List<String> shown = visibleTexts(selection);
        RecyclerView rows = selection.findViewById(R.id.rv_selection_list);
        // Only rows laid out as children are searched; every row whose name matches is tapped, so
        // duplicate names are all selected.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_work_type)).getText().toString().equals(name)) {
                rows.getChildAt(i).findViewById(R.id.ll_root).performClick();
            }
        }
        // Submit shows only on multi-select pickers; single-select ones are taken as answered by
        // the row tap alone.
        if (selection.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE) {
            selection.findViewById(R.id.btn_submit).performClick();
        }
        // Hands the picker's result code and intent back to the opening screen, then runs the main
        // looper so its result handling finishes before returning.
        shadowOf(from).receiveResult(request.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        idle();
        return shown;
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void myProfileRefusesAMismatchAndShowsTheServersAnswer() throws Exception {
        JsonObject data = data();
        // The server answers save/changepassword with success false and a message, which the
        // screen must show as is.
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("msg", "Old password is wrong");
        JsonObject rule = new JsonObject();
        rule.addProperty("axn", "save/changepassword");
        rule.add("answer", answer);
        JsonArray rules = new JsonArray();
        rules.add(rule);
        data.add("writes", rules);
        openMain(data, false);

        drawerItem(R.id.nav_my_profile);
        assertTrue(shown() instanceof MyProfileFragment);
        View profile = shown().requireView();
        assertEquals(USER, ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        // On a phone window each card holds its field: no blank box.
        layOutPhone(main);
        int[][] cards = {{R.id.cv_username, R.id.tv_user_name}, {R.id.cv_oldPassword, R.id.et_OldPassword},
                {R.id.cv_newPassword, R.id.et_NewPassword}, {R.id.cv_confirm_Password, R.id.et_Confirm_Password}};
        for (int[] card : cards) {
            assertInReach(profile, card[1]);
            Rect box = new Rect();
            Rect field = new Rect();
            profile.findViewById(card[0]).getGlobalVisibleRect(box);
            profile.findViewById(card[1]).getGlobalVisibleRect(field);
            // getGlobalVisibleRect gives screen boxes; a card whose box does not contain its field
            // is reported by its resource name.
            assertTrue(profile.getResources().getResourceEntryName(card[0]) + " is a blank box", box.contains(field));
        }
        // the password fields hide what is typed, as the sign-in's does
        for (int id : new int[]{R.id.et_OldPassword, R.id.et_NewPassword, R.id.et_Confirm_Password}) {
            assertTrue("a password shows", ((EditText) profile.findViewById(id)).getTransformationMethod() instanceof PasswordTransformationMethod);
        }

        ((EditText) profile.findViewById(R.id.et_OldPassword)).setText("demo12");
        ((EditText) profile.findViewById(R.id.et_NewPassword)).setText("newpass1");
        ((EditText) profile.findViewById(R.id.et_Confirm_Password)).setText("newpass2");
        // Mismatched new and confirm passwords are refused before any request goes out.
        profile.findViewById(R.id.btn_save).performClick();
        assertEquals("New password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("save/changepassword").isEmpty());

        ((EditText) profile.findViewById(R.id.et_Confirm_Password)).setText("newpass1");
        profile.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // The request carries old and new passwords under data; the confirm value is not read
        // here.
        JsonObject sent = writes("save/changepassword").get(0).getAsJsonObject("data");
        assertEquals("demo12", sent.get("oldPassword").getAsString());
        assertEquals("newpass1", sent.get("newPassword").getAsString());
    }

    @Test
    public void backOnMyProfileReturnsHomeAndBackOnHomeLeaves() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        openMain(data, false);
        waitUntil(() -> shown() instanceof HomeFragment);
        drawerItem(R.id.nav_my_profile);
        assertTrue(shown() instanceof MyProfileFragment);

        // Back from My Profile must return to the home fragment, not close MainActivity.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue("Back on My Profile closed the app", !main.isFinishing());
        assertTrue(shown() instanceof HomeFragment);
        // A second back, now on home, finishes MainActivity.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
