/*
 * Drives the van sales screens under Robolectric against a scripted server whose reads and writes
 * come from a JSON fixture. vanData extends the sales fixture with van settings, a van, the van's
 * stock and transfer targets, and the tests sign in with it before building any activity. A screen
 * is opened by clicking a menu card and rebuilding the activity from the intent the shadow
 * recorded. Picker answers are fed back with receiveResult. What the app sends is read back from
 * the recorded dcr/save or dcr/updateProducts posts, while toasts, visibility and laid-out
 * positions check what the user sees. Failures are staged before the action that needs the server,
 * by marking a read as failing or by stopping the server.
 */
package com.melratix.sanfmcg.vansales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CallPreviewActivity;
import com.melratix.sanfmcg.activity.SecondaryOrderActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.activity.vansales.VanSalesActivity;
import com.melratix.sanfmcg.activity.vansales.VanSalesOrderActivity;
import com.melratix.sanfmcg.activity.vansales.VanStockLoadingActivity;
import com.melratix.sanfmcg.activity.vansales.VanStockTransferActivity;
import com.melratix.sanfmcg.singleton.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 21, van sales: the home card "VAN SALES" opens VanSalesActivity, whose cards load and
 * unload the van (VanStockLoadingActivity), transfer stock, sell from the van and collect van
 * payments.
 */
public class VanStockTest extends SalesTest {

    /**
     * Builds the fixture for van tests from salesData, changing its first setup row and adding the
     * van reads. The first test relies on these flags: with Van_Sales_ND and vanStkTransferNd at 1
     * and vanStkTopupNd at 0, it expects the transfer card shown and the top-up card gone.
     */
    private JsonObject vanData() throws Exception {
        JsonObject data = salesData();
        // The setup read is an array; the flags are added to its first row, which the other setup
        // edits in this class also target.
        JsonObject setup = data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject();
        setup.addProperty("Van_Sales_ND", 1);
        setup.addProperty("vanStkTransferNd", 1);
        setup.addProperty("vanStkTopupNd", 0);
        // One van, so a van picker has a single choice.
        data.getAsJsonObject("reads").add("get/vandetails", JsonParser.parseString(
                "[{\"Id\":7,\"Name\":\"Tata Ace\",\"RegId\":\"TN59 AB 1234\",\"NameWithId\":\"Tata Ace (TN59 AB 1234)\"}]"));
        // The van holds 2 cases and 6 pieces of Marie Gold (30 pieces, 12 a case).
        data.getAsJsonObject("reads").add("get/DYBInv", JsonParser.parseString(
                "[{\"Prod_Code\":\"P1\",\"CurrentStock\":30,\"OpStock\":0}]"));
        // sfDetail supplies the transfer source, whose distributor D1 and sfName "Demo User" the
        // transfer test expects. hqDetails supplies MR0002, the van that test transfers to.
        data.getAsJsonObject("reads").add("get/vantranfer", JsonParser.parseString(
                "{\"sfDetail\":[{\"distributor_id\":\"D1\",\"distributor_name\":\"Sri Ganesh Agencies\",\"sfName\":\"Demo User\"}],"
                        + "\"hqDetails\":[{\"SfCode\":\"MR0002\",\"SfName\":\"Ravi (Van 2)\"}]}"));
        // A fresh object per call, so a test may add or replace reads such as get/DYBInv before
        // signing in without touching other tests.
        return data;
    }

    /** Opens the van sales menu and the stock screen its card starts. */
    private VanStockLoadingActivity openFromMenu(int card) {
        // The menu is built anew on each call, and the card's click only records the started
        // intent; nothing is launched until it is built here.
        VanSalesActivity menu = Robolectric.buildActivity(VanSalesActivity.class).setup().get();
        menu.findViewById(card).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Guards that both loading and unloading cards lead to the same activity, which tells them
        // apart by the intent's extras.
        assertEquals(VanStockLoadingActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded intent carries its extras, such as vanSalesUnload, into the
        // new screen.
        return Robolectric.buildActivity(VanStockLoadingActivity.class, next).setup().get();
    }

    /** Opens the screen's distributor picker, checks that it lists the distributor and picks it. */
    private static void pickDistributor(VanStockLoadingActivity loading) {
        // The card gets its click listener only once the screen has set itself up, so a click made
        // earlier would do nothing and the picker would never start.
        View distributors = loading.findViewById(R.id.cv_distributors);
        waitUntil(distributors::hasOnClickListeners);
        distributors.performClick();
        // The picker is started for a result; the shadow records the request instead of launching
        // it.
        ShadowActivity.IntentForResult picker = shadowOf(loading).getNextStartedActivityForResult();
        assertEquals(SelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The SelectionActivity is built only to check what it lists; its result is not used.
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, picker.intent).setup().get();
        // Laying out the full length lets the list bind rows that would sit below a phone screen,
        // so visibleTexts can find them.
        layOutFullLength(selection.getWindow().getDecorView());
        assertTrue(visibleTexts(selection).contains("Sri Ganesh Agencies"));
        // Delivers the pick as onActivityResult would, with the id D1 that the saved load's StkId
        // is later checked against.
        shadowOf(loading).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("name", "Sri Ganesh Agencies").putExtra("id", "D1").putExtra("type", 2));
        // Two case fields means the chosen distributor's two product rows are bound; the caller
        // can then type into either.
        waitUntil(() -> caseFields(loading).size() == 2);
    }

    /**
     * Returns the case inputs of the closing stock list in row order, so index 0 is Marie Gold
     * (P1) in these fixtures.
     */
    private static List<View> caseFields(Activity activity) {
        return all(activity.findViewById(R.id.rv_closing_stock), R.id.et_case);
    }

    /** Fails unless the category's heads stand in a row, each over its field in the first product's row. */
    private static void assertHeadsOver(View list, int[] heads, int[] fields) {
        // heads[i] is paired with fields[i]. The loop runs over heads.length, so fields must be at
        // least as long.
        View[] head = new View[heads.length], field = new View[fields.length];
        for (int i = 0; i < heads.length; i++) {
            // findViewById on the list returns the first match in the tree, which for a row view
            // is the first product's row.
            head[i] = list.findViewById(heads[i]);
            field[i] = list.findViewById(fields[i]);
        }
        // The two-array overload checks each head sits over its field; assertReadingOrder then
        // checks that the heads run left to right.
        assertHeadsOver(head, field);
        assertReadingOrder(head);
    }

    @Test
    public void theMenuShowsTheCardsItsSetupAllowsAndOpensTheirScreens() throws Exception {
        // The menu reads the setup flags from vanData, so the visibility checks below follow from
        // Van_Sales_ND, vanStkTransferNd and vanStkTopupNd.
        signInWithMasters(vanData());
        VanSalesActivity menu = Robolectric.buildActivity(VanSalesActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.cv_van_stock_topup).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.cv_stock_transfer).getVisibility());
        // One shadow keeps the queue of started intents; each getNextStartedActivity takes the
        // oldest, so the clicks and reads below must stay paired in order.
        ShadowActivity shadow = shadowOf(menu);

        menu.findViewById(R.id.cv_stock_unloading).performClick();
        Intent unload = shadow.getNextStartedActivity();
        // The unloading card starts the loading screen marked with vanSalesUnload 1; the default 0
        // is returned when the extra is missing.
        assertEquals(1, unload.getIntExtra("vanSalesUnload", 0));
        menu.findViewById(R.id.cv_stock_transfer).performClick();
        assertEquals(VanStockTransferActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.cv_van_sales_invoice).performClick();
        Intent invoice = shadow.getNextStartedActivity();
        assertEquals(SecondaryOrderActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice card opens the ordinary order screen, marked by vanSalesOrder 1 as a van
        // sale.
        assertEquals(1, invoice.getIntExtra("vanSalesOrder", 0));
        // The payment card opens the van order screen too, where a retailer's payment tile is.
        menu.findViewById(R.id.cv_van_payment).performClick();
        Intent payment = shadow.getNextStartedActivity();
        assertEquals(SecondaryOrderActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(1, payment.getIntExtra("vanSalesOrder", 0));

        // The stock screens' home button closes the menu too.
        shadow.receiveResult(new Intent(menu, VanStockLoadingActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("closeActivity", true));
        // receiveResult with closeActivity true must finish the menu, so that the stock screens'
        // home button leaves no menu behind.
        assertTrue(menu.isFinishing());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void stockLoadedFromTheChosenDistributorReachesTheServerAndTheNextVanScreensStillListIt() throws Exception {
        // The xxhdpi qualifier above sets the density used for the layout checks in this test.
        signInWithMasters(vanData());
        VanStockLoadingActivity loading = openFromMenu(R.id.cv_stock_loading);
        waitUntil(loading.findViewById(R.id.cv_distributors)::hasOnClickListeners);
        // Nothing to load until a distributor is chosen.
        assertEquals(View.VISIBLE, loading.findViewById(R.id.tv_no_data).getVisibility());
        // The first pickDistributor call after the no-data check, so the list fills only from the
        // pick.
        pickDistributor(loading);
        // A product reads its name, then its opening stock and the fields under the category's heads.
        layOutPhone(loading);
        View list = loading.findViewById(R.id.rv_closing_stock);
        // The ids are given in the order a reader should meet them, from the product name through
        // its opening stock to the inputs.
        assertReadingOrder(list.findViewById(R.id.tv_product), list.findViewById(R.id.tv_op_stock_case),
                list.findViewById(R.id.tv_op_stock_piece), list.findViewById(R.id.et_case), list.findViewById(R.id.et_piece));
        assertHeadsOver(list, new int[]{R.id.tv_op_stock_case_label, R.id.tv_op_stock_piece_label, R.id.tv_case_label, R.id.tv_piece_label},
                new int[]{R.id.tv_op_stock_case, R.id.tv_op_stock_piece, R.id.et_case, R.id.et_piece});

        // Saving with nothing entered is refused.
        ShadowToast.reset();
        // With no quantity entered the save is refused before any confirmation dialog opens.
        loading.findViewById(R.id.btn_save).performClick();
        assertEquals("Empty Product List", ShadowToast.getTextOfLatestToast());

        ((EditText) caseFields(loading).get(0)).setText("3");
        loading.findViewById(R.id.btn_save).performClick();
        // Saving asks for confirmation; the screen finishes only after the post succeeds.
        confirm();
        waitUntil(loading::isFinishing);

        // The first post to dcr/save is an array of parts; the load is the first part, under
        // DailyInventoryLoadingNativeMod.
        JsonObject load = posted("dcr/save").get(0).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("DailyInventoryLoadingNativeMod");
        assertEquals("D1", load.get("StkId").getAsString());
        assertEquals("Sri Ganesh Agencies", load.get("StkNm").getAsString());
        JsonArray products = load.getAsJsonArray("InvProducts");
        // Two products are listed but only Marie Gold has a quantity, so one product is sent.
        assertEquals(1, products.size());
        JsonObject marie = products.get(0).getAsJsonObject();
        assertEquals("P1", marie.get("id").getAsString());
        assertEquals(3, marie.get("cb_qty").getAsInt());
        // g_qty is the case count in pieces: 3 cases × 12 pieces = 36.
        assertEquals(36, marie.get("g_qty").getAsInt());

        // A top-up after the load still lists the distributors and their products, and the
        // transfer screen the van's products: the masters stay those of the user's headquarters.
        VanStockLoadingActivity topUp = openFromMenu(R.id.cv_stock_loading);
        // A second load reopens the screen after the first has saved; the distributor and its two
        // products must still be offered.
        pickDistributor(topUp);
        VanSalesActivity menu = Robolectric.buildActivity(VanSalesActivity.class).setup().get();
        menu.findViewById(R.id.cv_stock_transfer).performClick();
        VanStockTransferActivity transfer = Robolectric.buildActivity(VanStockTransferActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // The transfer screen lists the same two products, which shows the masters were not
        // replaced by the save.
        waitUntil(() -> caseFields(transfer).size() == 2);

        // A top-up the server cannot be reached for brings its list back, to be saved again.
        server.stop();
        ((EditText) caseFields(topUp).get(0)).setText("1");
        topUp.findViewById(R.id.btn_save).performClick();
        confirm();
        // With the server stopped, the save fails and the screen must show its button and list
        // again instead of finishing.
        waitUntil(() -> topUp.findViewById(R.id.btn_save).isShown() && topUp.findViewById(R.id.rv_closing_stock).isShown());
    }

    @Test
    public void aLoadingWhoseEarlierEntryCannotBeFetchedStillLetsADistributorBePicked() throws Exception {
        // Fails the rejectedList read, so the screen opens without its earlier entry.
        signInWithMasters(vanData());
        failing("get/rejectedList");
        VanStockLoadingActivity loading = openFromMenu(R.id.cv_stock_loading);
        // awaitCalls lets the failed read finish before the checks, so the assertions see the
        // screen after the error was handled.
        awaitCalls();
        // After the failure the top bar shows and the loading shimmer is hidden, so the screen is
        // usable.
        assertTrue(loading.findViewById(R.id.ll_top).isShown());
        assertFalse(loading.findViewById(R.id.shimmerFrameLayout).isShown());
        // The pick asks again, and is answered now.
        failing(null);
        // failing(null) lifts the failure before the pick, so the reads it triggers succeed and
        // the list fills.
        pickDistributor(loading);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void stockIsTransferredToTheChosenVanOnly() throws Exception {
        signInWithMasters(vanData());
        VanSalesActivity menu = Robolectric.buildActivity(VanSalesActivity.class).setup().get();
        menu.findViewById(R.id.cv_stock_transfer).performClick();
        VanStockTransferActivity transfer = Robolectric.buildActivity(VanStockTransferActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // The waits cover the product rows and the source name; the source is "Demo User", the
        // sfName from get/vantranfer.
        waitUntil(() -> caseFields(transfer).size() == 2
                && ((TextView) transfer.findViewById(R.id.tv_transfer_from)).getText().toString().equals("Demo User"));
        // Each label stands right above what it names; Case and Piece over the product's fields.
        layOutPhone(transfer);
        // Labels and values alternate, so a label out of place breaks the order and fails the
        // check.
        assertReadingOrder(transfer.findViewById(R.id.tv_dist_label), transfer.findViewById(R.id.tv_distributor),
                transfer.findViewById(R.id.tv_transfer_label), transfer.findViewById(R.id.tv_transfer_from),
                transfer.findViewById(R.id.tv_transfer_to_label), transfer.findViewById(R.id.tv_transfer_to));
        assertHeadsOver(transfer.findViewById(R.id.rv_closing_stock), new int[]{R.id.tv_case_label, R.id.tv_piece_label},
                new int[]{R.id.et_case, R.id.et_piece});

        ShadowToast.reset();
        transfer.findViewById(R.id.btn_save).performClick();
        // Saving before a target van is chosen is refused with this toast, and nothing is posted.
        assertEquals("Please select Transfer To", ShadowToast.getTextOfLatestToast());

        transfer.findViewById(R.id.cv_transfer_to).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(transfer).getNextStartedActivityForResult();
        // MR0002 is the van listed in hqDetails; it must come back as vanTransferToId.
        shadowOf(transfer).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("name", "Ravi (Van 2)").putExtra("id", "MR0002").putExtra("type", 3));
        ((EditText) caseFields(transfer).get(0)).setText("1");
        transfer.findViewById(R.id.btn_save).performClick();
        // Confirming the transfer posts it; the screen finishes on success.
        confirm();
        waitUntil(transfer::isFinishing);

        // The transfer is the first part of the first dcr/save post, under
        // DailyInventoryTransferNative.
        JsonObject sent = posted("dcr/save").get(0).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("DailyInventoryTransferNative");
        assertEquals("MR0002", sent.get("vanTransferToId").getAsString());
        // StkId is D1, the distributor_id from sfDetail, not a distributor picked on this screen.
        assertEquals("D1", sent.get("StkId").getAsString());
        JsonArray products = sent.getAsJsonArray("InvProducts");
        // Only P1 had a quantity, so one product is sent, with its one case as cb_qty.
        assertEquals(1, products.size());
        assertEquals("P1", products.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(1, products.get(0).getAsJsonObject().get("cb_qty").getAsInt());
    }

    @Test
    public void aManagerLeavingTheLoadingScreenWhileAHeadquartersSyncsDoesNotCrashTheApp() throws Exception {
        JsonObject data = vanData();
        // A subordinate list lets the manager pick MR0002 as a headquarters.
        data.getAsJsonObject("reads").add("get/subordinate", JsonParser.parseString("[{\"id\":\"MR0002\",\"name\":\"Ravi (Van 2)\"}]"));
        signInWithMasters(data);
        // A manager (user type 2, as the main screen sets it from SF_type) picks the headquarters.
        Constant.getInstance().setValue(2, "kUserType");
        VanSalesActivity menu = Robolectric.buildActivity(VanSalesActivity.class).setup().get();
        menu.findViewById(R.id.cv_stock_loading).performClick();
        ActivityController<VanStockLoadingActivity> loading = Robolectric.buildActivity(VanStockLoadingActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        loading.get().findViewById(R.id.cv_head_quarters).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(loading.get()).getNextStartedActivityForResult();
        // The pick starts the syncing of MR0002's masters, which runs on after the screen is
        // destroyed.
        shadowOf(loading.get()).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("name", "Ravi (Van 2)").putExtra("id", "MR0002").putExtra("type", 6));
        // The screen goes through pause, stop and destroy while the syncs are still running.
        loading.pause().stop().destroy();
        // The headquarters' masters (marginRate the last) arrive after the screen is gone.
        waitUntil(() -> !Constant.getInstance().getValue("MR0002marginRate", "").isEmpty());
        // The test has no assertion after this; it passes if no callback throws.
        awaitCalls();
    }

    @Test
    public void aVanSaleAtMarginRatesClosesItsLoadingDialogWithNoRatesAndCanBeLeftWhileItLoads() throws Exception {
        JsonObject data = vanData();
        // Prod_Card 1 switches the order screen to margin-rate products.
        data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject().addProperty("Prod_Card", 1);
        signInWithMasters(data);
        // The server has no margin rates for Ram Stores, so no product row is listed.
        Robolectric.buildActivity(VanSalesOrderActivity.class, vanSale()).setup();
        // With no margin rates for the retailer the list stays empty; the loading dialog must
        // still be closed.
        awaitCalls();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Left (Back, then OK) before its stock and rates arrive, which the main thread takes in
        // only later; the category loads they start run on this thread, so a crash fails the test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // create, start and resume, without setup's visible step, leave the screen mid-load when
        // it is finished.
        ActivityController<VanSalesOrderActivity> left = Robolectric.buildActivity(VanSalesOrderActivity.class, vanSale()).create().start().resume();
        left.get().finish();
        left.pause().stop().destroy();
        // Lets the late stock and rate answers arrive after destroy; the test passes if they do
        // not throw.
        awaitCalls();
    }

    /** The van sale of Ram Stores as the retailer's order screen opens it (vanSalesOrder 1), with the GPS on. */
    private Intent vanSale() {
        // Turns on the GPS provider, which the order screen is given as the location source.
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A new intent on each call, so callers can add extras, as the edit test does, without
        // changing it for others.
        return new Intent(app, VanSalesOrderActivity.class)
                .putExtra("screenType", 2).putExtra("vanSalesOrder", 1).putExtra("phoneOder", 3)
                .putExtra("retailerId", "R1").putExtra("retailerName", "Ram Stores")
                .putExtra("stockistid", "D1").putExtra("distributorName", "Sri Ganesh Agencies")
                .putExtra("routeName", "Anna Nagar").putExtra("clusterId", "T1")
                .putExtra("photoList", new ArrayList<>());
    }

    /** Opens the van sale (of Ram Stores: vanSale()) and waits for its products. */
    private VanSalesOrderActivity openVanSale(Intent sale) {
        // setup runs the full lifecycle, so the screen starts its product and stock reads here.
        VanSalesOrderActivity order = Robolectric.buildActivity(VanSalesOrderActivity.class, sale).setup().get();
        waitUntil(() -> {
            // The RecyclerView binds only rows that fit its laid-out size, so the full-length
            // layout is repeated on each poll until both rows exist.
            layOutFullLength(order.getWindow().getDecorView());
            // Two quantity fields means both products are listed; tests then type into them by
            // index, P1 first.
            return all(order.findViewById(R.id.rv_sub_category), R.id.tv_qty_value).size() == 2;
        });
        return order;
    }

    /** Gives the location the submit waits for, confirms the order and returns the parts of the sale as sent. */
    private JsonArray send() {
        // The submit waits for a location fix, so it must be given before the confirmation can
        // lead to a post.
        locateAndConfirm();
        waitUntil(() -> !posted("dcr/save").isEmpty());
        // Returns the first post's array, which holds the sale's parts such as Activity_Report_APP
        // and Activity_Sample_Report.
        return posted("dcr/save").get(0).getAsJsonArray();
    }

    /** Gives the location the submit waits for and confirms the order. */
    private void locateAndConfirm() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A fix stamped with the current time on the GPS provider that vanSale enabled.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.925);
        here.setLongitude(78.119);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        // Idling the main looper delivers the simulated fix to listeners before the dialog is
        // confirmed.
        shadowOf(getMainLooper()).idle();
        confirm();
    }

    /**
     * Searches the sale's parts in order and returns the first object that has the key name, or
     * null when none does.
     */
    private static JsonObject part(JsonArray sale, String name) {
        for (JsonElement part : sale) {
            if (part.getAsJsonObject().has(name)) {
                return part.getAsJsonObject();
            }
        }
        return null;
    }

    /** Fails unless the views stand left to right in one row, each one's text clear of the one before. */
    private static void assertInOneRow(View root, int... ids) {
        // Starts at 1 so that each view is compared with the one before it; with fewer than two
        // ids nothing is checked.
        for (int i = 1; i < ids.length; i++) {
            View before = root.findViewById(ids[i - 1]), view = root.findViewById(ids[i]);
            // Window coordinates put both views in one frame, whichever parents they have.
            int[] a = new int[2], b = new int[2];
            before.getLocationInWindow(a);
            view.getLocationInWindow(b);
            String names = root.getResources().getResourceEntryName(ids[i - 1]) + " and " + root.getResources().getResourceEntryName(ids[i]);
            // The vertical spans must overlap: a row from y=100 to 148 and one from 120 to 160
            // pass, since 120 < 148 and 100 < 160.
            assertTrue(names + " are not in one row", b[1] < a[1] + before.getHeight() && a[1] < b[1] + view.getHeight());
            // Text edges, not view edges: before at x=0, width 100, right padding 10 ends its text
            // at 90; view at x=85 with left padding 8 starts at 93 > 90 and passes.
            assertTrue(names + " run together", b[0] + view.getPaddingLeft() > a[0] + before.getWidth() - before.getPaddingRight());
        }
    }

    @Test
    public void aSaleFromTheVanOnCreditReachesTheServerAndOpensThePreview() throws Exception {
        signInWithMasters(vanData());
        VanSalesOrderActivity order = openVanSale(vanSale());

        ShadowToast.reset();
        // Submitting with no quantity is refused with this toast before the cart opens.
        order.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please select atleast one product", ShadowToast.getTextOfLatestToast());

        ((EditText) all(order.findViewById(R.id.rv_sub_category), R.id.tv_qty_value).get(0)).setText("2");
        // The first submit opens the cart; the payment choice appears there.
        order.findViewById(R.id.ll_submit).performClick();
        order.findViewById(R.id.rb_credit).performClick();
        // Credit takes no amount and no payment type.
        assertFalse(order.findViewById(R.id.etRecAmt).isShown());
        assertFalse(order.findViewById(R.id.ll_payment).isShown());
        // The second submit, from the cart, leads to the confirmation that send answers.
        order.findViewById(R.id.ll_submit).performClick();
        JsonObject sale = part(send(), "Activity_Sample_Report");
        JsonArray lines = sale.getAsJsonArray("Activity_Sample_Report");
        // Only Marie Gold was ordered, so the sample report has one line.
        assertEquals(1, lines.size());
        JsonObject marie = lines.get(0).getAsJsonObject();
        assertEquals("P1", marie.get("product_code").getAsString());
        assertEquals(2, marie.get("rx_Conqty").getAsInt());
        // A van sale counts in the sale unit (OrdConvSec 1).
        assertEquals(2, marie.get("Product_Rx_Qty").getAsInt());
        // The line carries the van sale mark from the intent.
        assertEquals(1, marie.get("vanSalesOrder").getAsInt());
        // The preview is started after the save answer arrives, so the test waits for the started
        // intent before reading it.
        waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(CallPreviewActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    /** The cart opens with Cash ticked, so its amount and payment type show and are sent. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void aCashSaleOfTwoProductsIsSentWithTheAmountTypedAndItsPaymentType() throws Exception {
        // Two products in stock so both rows take a quantity; a single Cash payment mode so the
        // picker lists one choice.
        JsonObject data = vanData();
        data.getAsJsonObject("reads").add("get/DYBInv", JsonParser.parseString(
                "[{\"Prod_Code\":\"P1\",\"CurrentStock\":30,\"OpStock\":0},{\"Prod_Code\":\"P2\",\"CurrentStock\":30,\"OpStock\":0}]"));
        data.getAsJsonObject("reads").add("get/paymentmode", JsonParser.parseString("[{\"Name\":\"Cash\",\"Code\":\"1\"}]"));
        signInWithMasters(data);
        VanSalesOrderActivity order = openVanSale(vanSale());
        List<View> quantities = all(order.findViewById(R.id.rv_sub_category), R.id.tv_qty_value);
        ((EditText) quantities.get(0)).setText("2");
        ((EditText) quantities.get(1)).setText("1");
        // Opens the cart; payment fields are checked there.
        order.findViewById(R.id.ll_submit).performClick();

        // layOutPhone lays out the window at phone size and returns its root for the position
        // checks.
        View root = layOutPhone(order);
        assertTrue(((RadioButton) order.findViewById(R.id.rb_cash)).isChecked());
        // The amount and payment type are required for Cash, so they must be in reach without
        // scrolling.
        assertInReach(root, R.id.etRecAmt, R.id.ll_payment);
        // The header stands in one row at the top; the cart bar's count, Rs and value side by side.
        assertOnTop(root, R.id.menubtn, R.id.tv_title, R.id.ib_home);
        assertInOneRow(root, R.id.menubtn, R.id.tv_title, R.id.ib_home);
        assertInOneRow(root, R.id.tv_items_count, R.id.tv_rs, R.id.tv_total_cart_amt);
        // The SKU count, which no code fills here, takes no room.
        assertFalse(order.findViewById(R.id.sku).isShown());

        ShadowToast.reset();
        order.findViewById(R.id.ll_submit).performClick();
        // With Cash ticked and no amount typed, the submit is refused.
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        ((EditText) order.findViewById(R.id.etRecAmt)).setText("40");
        // Lets pending calls settle after typing the amount, before the payment picker is opened.
        awaitCalls();
        order.findViewById(R.id.ll_payment).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(order).getNextStartedActivityForResult();
        // Built only to check the picker lists Cash from get/paymentmode.
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, picker.intent).setup().get();
        layOutFullLength(selection.getWindow().getDecorView());
        assertTrue(visibleTexts(selection).contains("Cash"));
        // Delivers Cash with code 1, which must come back as payment_mode_code.
        shadowOf(order).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("name", "Cash").putExtra("id", "1").putExtra("type", 99));
        order.findViewById(R.id.ll_submit).performClick();
        JsonArray sale = send();

        JsonObject report = part(sale, "Activity_Report_APP").getAsJsonObject("Activity_Report_APP");
        // The report's values are sent wrapped in single quotes; the typed 40 goes out as '40.0'.
        assertEquals("'1'", report.get("payment_mode_code").getAsString());
        assertEquals("'40.0'", report.get("cash_received").getAsString());
        assertEquals("'40.0'", report.get("PayAmount").getAsString());
        JsonArray lines = part(sale, "Activity_Sample_Report").getAsJsonArray("Activity_Sample_Report");
        // Both products go out, in list order, so P2 is the second line with its 1.
        assertEquals(2, lines.size());
        assertEquals("P2", lines.get(1).getAsJsonObject().get("product_code").getAsString());
        assertEquals(1, lines.get(1).getAsJsonObject().get("rx_Conqty").getAsInt());
    }

    @Test
    public void aVanSaleAnsweredWithHttpErrorsStaysOpenAndIsNotShownAsSaved() throws Exception {
        // The server answers the first failing read with an error; later reads are unaffected
        // until failing is called again.
        signInWithMasters(vanData());
        // The payment modes, then the pending amount they lead to, are answered with an error.
        failing("get/paymentmode");
        // The first opening meets the payment mode error; its screen is left as it is.
        openVanSale(vanSale());
        awaitCalls();
        // A second opening with payment modes answered, so its pending amount read is the one that
        // fails.
        failing("get/pendingAmount");
        VanSalesOrderActivity order = openVanSale(vanSale());
        awaitCalls();

        // The save itself is answered with an error as well.
        failing("dcr/save");
        ((EditText) all(order.findViewById(R.id.rv_sub_category), R.id.tv_qty_value).get(0)).setText("2");
        order.findViewById(R.id.ll_submit).performClick();
        order.findViewById(R.id.rb_credit).performClick();
        order.findViewById(R.id.ll_submit).performClick();
        ShadowToast.reset();
        locateAndConfirm();
        awaitCalls();
        // The error answer has no body, so the toast reads "Response : null".
        assertEquals("Response : null", ShadowToast.getTextOfLatestToast());
        // No preview is started, so the sale is not shown as saved.
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void anEditedVanSaleCountsItsBoxesBackIntoTheStockAndComesBackWhenTheUpdateIsRefused() throws Exception {
        JsonObject data = vanData();
        // The van holds 6 pieces of Marie Gold besides the 2 boxes of 12 of the sale edited.
        data.getAsJsonObject("reads").add("get/DYBInv", JsonParser.parseString("[{\"Prod_Code\":\"P1\",\"CurrentStock\":6,\"OpStock\":0}]"));
        data.getAsJsonObject("reads").add("get/UnitConversion", JsonParser.parseString(
                "[{\"Product_Code\":\"P1\",\"id\":\"2\",\"name\":\"BOX\",\"ConQty\":12}]"));
        // The writes entry makes the server answer the update with success false.
        data.add("writes", JsonParser.parseString("[{\"axn\":\"dcr/updateProducts\",\"answer\":{\"success\":false}}]"));
        signInWithMasters(data);
        VanSalesOrderActivity order = openVanSale(vanSale().putExtra("editOrder", 1).putExtra("Cust_Code", "R1")
                .putExtra("Stockist_Code", "D1").putExtra("Additional_Prod_Code", "P1*10#").putExtra("Additional_Prod_Code1", "P1~#")
                .putExtra("Additional_Prod_Dtls", "Marie Gold~+0%0-0@@2?2-BOX^0*10!0_0/0..:#"));
        // The stock shown adds the edited sale's boxes back: 6 pieces in the van + 2 boxes × 12 =
        // 30.
        assertEquals("Stock in piece : 30",
                ((TextView) all(order.findViewById(R.id.rv_sub_category), R.id.tv_stock_order).get(0)).getText().toString().trim());
        EditText quantity = (EditText) all(order.findViewById(R.id.rv_sub_category), R.id.tv_qty_value).get(0);
        quantity.setText("1");
        // The typed quantity is kept; the stock of 30 allows it.
        assertEquals("1", quantity.getText().toString());

        // An update the server refuses brings the cart back, to be sent again.
        order.findViewById(R.id.ll_submit).performClick();
        order.findViewById(R.id.rb_credit).performClick();
        order.findViewById(R.id.ll_submit).performClick();
        locateAndConfirm();
        // The update goes to dcr/updateProducts, not dcr/save, because the intent carries
        // editOrder 1.
        waitUntil(() -> !posted("dcr/updateProducts").isEmpty());
        awaitCalls();
        // With the update refused, the cart is shown again and the shimmer hidden, so the order
        // can be sent again.
        assertTrue(order.findViewById(R.id.ll_cart).isShown());
        assertFalse(order.findViewById(R.id.shimmerFrameLayout).isShown());
    }

    @Test
    public void unloadingSendsWhatIsLeftAndRefusesMoreCasesThanTheVanHolds() throws Exception {
        JsonObject data = vanData();
        // Good Day comes with a conversion factor of 0 and 5 pieces in the van: one piece a case.
        data.getAsJsonObject("tables").getAsJsonArray("product_master").get(1).getAsJsonObject().addProperty("OrdConv", 0);
        data.getAsJsonObject("reads").add("get/DYBInv", JsonParser.parseString(
                "[{\"Prod_Code\":\"P1\",\"CurrentStock\":30,\"OpStock\":0},{\"Prod_Code\":\"P2\",\"CurrentStock\":5,\"OpStock\":0}]"));
        signInWithMasters(data);
        VanStockLoadingActivity unloading = openFromMenu(R.id.cv_stock_unloading);
        waitUntil(() -> caseFields(unloading).size() == 2);
        // Fields start at what the van holds in cases: 30 pieces at 12 a case gives 2.
        assertEquals("2", ((EditText) caseFields(unloading).get(0)).getText().toString());
        // Good Day at one piece a case shows its 5 pieces as 5; it is set to 0 below so it is not
        // unloaded.
        assertEquals("5", ((EditText) caseFields(unloading).get(1)).getText().toString());
        ((EditText) caseFields(unloading).get(1)).setText("0");

        ShadowToast.reset();
        ((EditText) caseFields(unloading).get(0)).setText("5");
        // Typing 5 cases, more than the 2 held, is refused at once with this toast.
        assertEquals("Please select minimum quantity of case", ShadowToast.getTextOfLatestToast());
        ((EditText) caseFields(unloading).get(0)).setText("1");
        unloading.findViewById(R.id.btn_save).performClick();
        confirm();
        // Saving asks for confirmation; the screen finishes once the post succeeds.
        waitUntil(unloading::isFinishing);

        // The unload is the first part of the first dcr/save post, under
        // DailyInventoryUNLoadingNative.
        JsonObject unload = posted("dcr/save").get(0).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("DailyInventoryUNLoadingNative");
        assertEquals("26", unload.get("svMode").getAsString());
        JsonArray products = unload.getAsJsonArray("InvProducts");
        // Good Day was set to 0, so only Marie Gold is sent.
        assertEquals(1, products.size());
        JsonObject marie = products.get(0).getAsJsonObject();
        // The fields start at what the van holds; the 6 loose pieces go too, 1 case stays.
        assertEquals(1, marie.get("UCQty").getAsInt());
        assertEquals(6, marie.get("UPQty").getAsInt());
        assertEquals(1, marie.get("total_case_qty").getAsInt());
        // Of 30 pieces, 1 case and 6 loose pieces are unloaded, leaving 1 case and 0 pieces as the
        // totals.
        assertEquals(0, marie.get("total_piece_qty").getAsInt());
    }
}
