/*
 * Opens the drawer's closing stock, closing sale and primary return screens for the distributor of
 * today's plan, enters quantities, and checks what is posted to dcr/save and sent in the request
 * query. Each test signs in with the shared sales data and waits until the product list has its
 * two rows. It checks the toast an empty save gives, fills one row, then waits for the home screen
 * or the save before reading the server's writes. Further cases cover a closing stock already
 * saved today opening for edit, a return answered after the user switched screens, and return
 * lists built when saved returns cannot be read or fetched.
 */
package com.melratix.sanfmcg.vansales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.ui.ClosingSaleEntryFragment;
import com.melratix.sanfmcg.ui.ClosingStockEntryFragment;
import com.melratix.sanfmcg.ui.PrimaryReturnStockEntryFragment;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Jobs 23, 24 and 25: the drawer's closing stock entry, closing sale entry and primary stock
 * return entry, each for the distributor of today's plan, saved through dcr/save.
 */
public class StockEntryTest extends SalesTest {

    /**
     * Collects every view of the field id under the list in layout order. Index 0 is the first
     * product row and index 1 the second, which the saves show to be P2.
     */
    private static List<View> fields(Fragment screen, int list, int field) {
        return all(screen.requireView().findViewById(list), field);
    }

    /**
     * Resetting first makes a null return mean the save click showed no toast.
     */
    private static String toastAfterSave(Fragment screen) {
        ShadowToast.reset();
        screen.requireView().findViewById(R.id.btn_save).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first element of the first dcr/save body. */
    private JsonObject firstSaved() {
        // posted keeps dcr/save bodies oldest first. This reads the first element of the first
        // body.
        return posted("dcr/save").get(0).getAsJsonArray().get(0).getAsJsonObject();
    }

    @Test
    public void closingStockOfThePlansDistributorIsSaved() throws Exception {
        signInWithMasters(salesData());
        MainActivity main = openMain();
        Fragment screen = drawerItem(main, R.id.nav_closing_stock_entry_db);
        assertTrue(screen instanceof ClosingStockEntryFragment);
        // Waits until both products are bound before any field is read or filled.
        waitUntil(() -> fields(screen, R.id.rv_closing_stock, R.id.et_case).size() == 2);
        // The distributor comes from today's plan without being picked.
        assertEquals("Sri Ganesh Agencies", ((TextView) screen.requireView().findViewById(R.id.tv_distributors)).getText().toString());

        // Saving with no quantity entered is refused with a toast.
        assertEquals("Please Enter any Product Qty", toastAfterSave(screen));
        ((EditText) fields(screen, R.id.rv_closing_stock, R.id.et_case).get(1)).setText("4");
        ((EditText) fields(screen, R.id.rv_closing_stock, R.id.et_piece).get(1)).setText("5");
        // A null toast means the accepted save showed no message.
        assertEquals(null, toastAfterSave(screen));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeFragment);

        JsonArray lines = firstSaved().getAsJsonArray("stockUpdation");
        // Only the row with quantities is sent; the untouched first product is left out.
        assertEquals(1, lines.size());
        JsonObject goodDay = lines.get(0).getAsJsonObject();
        assertEquals("P2", goodDay.get("product").getAsString());
        assertEquals(4, goodDay.get("cb_qty").getAsInt());
        assertEquals(5, goodDay.get("pieces").getAsInt());
        // The last write's query carries editable 0 for a new entry and the distributor's code as
        // sCode.
        JsonObject query = server.getWrites().get(server.getWrites().size() - 1).getAsJsonObject("query");
        assertEquals("0", query.get("editable").getAsString());
        assertEquals("D1", query.get("sCode").getAsString());
    }

    @Test
    public void aClosingStockAlreadySavedTodayOpensForEditWithItsQuantities() throws Exception {
        JsonObject data = salesData();
        // saved as the entry screen saves it: a unit price of 6 is kept as Rate 6 / 12 = 0.5
        data.getAsJsonObject("reads").add("get/currentStock", JsonParser.parseString(
                "[{\"product\":\"P1\",\"Stockist_Code\":\"D1\",\"cb_qty\":2,\"pieces\":3,\"conversionQty\":12,\"Rate\":\"0.5\","
                        + "\"Mgf_date\":\"\",\"sample_qty\":162,\"batch_no\":null,\"updateDate\":{\"date\":\""
                        + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 09:30:00.000\"}}]"));
        signInWithMasters(data);
        MainActivity main = openMain();
        Fragment screen = drawerItem(main, R.id.nav_closing_stock_entry_db);
        Button save = screen.requireView().findViewById(R.id.btn_save);
        // Once today's saved stock loads, the button reads Edit and the list stays hidden.
        waitUntil(() -> save.getText().toString().equals(main.getString(R.string.edit)));
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.rv_closing_stock).getVisibility());
        // The last update date shows today's date, day first with slashes.
        assertEquals(TimeUtils.getCurrentTime("dd/MM/yyyy"),
                ((TextView) screen.requireView().findViewById(R.id.tv_last_update_date)).getText().toString());

        // The first click turns the screen to editing and fills the list with the saved 2 cases.
        save.performClick();
        waitUntil(() -> fields(screen, R.id.rv_closing_stock, R.id.et_case).size() == 2);
        assertEquals("2", ((EditText) fields(screen, R.id.rv_closing_stock, R.id.et_case).get(0)).getText().toString());
        ((EditText) fields(screen, R.id.rv_closing_stock, R.id.et_case).get(0)).setText("1");
        // The second click of the same button saves the change.
        save.performClick();
        waitUntil(() -> !posted("dcr/save").isEmpty());

        JsonObject marie = firstSaved().getAsJsonArray("stockUpdation").get(0).getAsJsonObject();
        assertEquals(1, marie.get("cb_qty").getAsInt());
        assertEquals(3, marie.get("pieces").getAsInt());
        assertEquals(0.5, marie.get("Rate").getAsDouble(), 1e-9);
        // 1 case of 12 and 3 pieces at 6
        assertEquals(90, marie.get("sample_qty").getAsDouble(), 1e-9);
        // Saving over an existing entry sends editable 1.
        assertEquals("1", server.getWrites().get(server.getWrites().size() - 1).getAsJsonObject("query").get("editable").getAsString());
    }

    @Test
    public void closingSaleOfThePlansDistributorIsSaved() throws Exception {
        signInWithMasters(salesData());
        MainActivity main = openMain();
        Fragment screen = drawerItem(main, R.id.nav_closing_sale_entry_db);
        assertTrue(screen instanceof ClosingSaleEntryFragment);
        waitUntil(() -> fields(screen, R.id.rv_closing_stock, R.id.et_case).size() == 2);

        assertEquals("Please Enter any Product Qty", toastAfterSave(screen));
        ((EditText) fields(screen, R.id.rv_closing_stock, R.id.et_case).get(0)).setText("3");
        ((EditText) fields(screen, R.id.rv_closing_stock, R.id.et_piece).get(0)).setText("4");
        screen.requireView().findViewById(R.id.btn_save).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeFragment);

        JsonArray lines = firstSaved().getAsJsonArray("saleUpdation");
        assertEquals(1, lines.size());
        JsonObject marie = lines.get(0).getAsJsonObject();
        assertEquals("P1", marie.get("product").getAsString());
        // 3 cases at the product's conversion of 12 plus 4 pieces gives 3 × 12 + 4 = 40.
        assertEquals(40, marie.get("total_qty").getAsInt());
    }

    @Test
    public void aPrimaryReturnOfThePlansDistributorIsSaved() throws Exception {
        signInWithMasters(salesData());
        MainActivity main = openMain();
        Fragment screen = drawerItem(main, R.id.nav_primary_stock_return_entry);
        assertTrue(screen instanceof PrimaryReturnStockEntryFragment);
        waitUntil(() -> fields(screen, R.id.rv_item_nested, R.id.et_return_qty).size() == 2);

        assertEquals("Please Enter any Product", toastAfterSave(screen));
        ((EditText) fields(screen, R.id.rv_item_nested, R.id.et_return_qty).get(1)).setText("6");
        ((EditText) fields(screen, R.id.rv_item_nested, R.id.et_remarks).get(1)).setText("Crushed packs");
        screen.requireView().findViewById(R.id.btn_save).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeFragment);

        JsonArray saved = posted("dcr/save").get(0).getAsJsonArray();
        JsonObject head = saved.get(0).getAsJsonObject().getAsJsonObject("Activity_Return_Report_App");
        // The head sends the distributor id wrapped in single quotes.
        assertEquals("'D1'", head.get("distributor_id").getAsString());
        // The return lines come in the second element of the body, after the head.
        JsonArray lines = saved.get(1).getAsJsonObject().getAsJsonArray("Activity_Sample_Report");
        assertEquals(1, lines.size());
        JsonObject goodDay = lines.get(0).getAsJsonObject();
        assertEquals("P2", goodDay.get("product_code").getAsString());
        assertEquals("6", goodDay.get("ReturnQty").getAsString());
        assertEquals("Crushed packs", goodDay.get("Remarks").getAsString());
    }

    @Test
    public void aPrimaryReturnAnsweredAfterTheUserMovedOnLeavesThemOnTheScreenTheyChose() throws Exception {
        signInWithMasters(salesData());
        MainActivity main = openMain();
        Fragment screen = drawerItem(main, R.id.nav_primary_stock_return_entry);
        waitUntil(() -> fields(screen, R.id.rv_item_nested, R.id.et_return_qty).size() == 2);
        ((EditText) fields(screen, R.id.rv_item_nested, R.id.et_return_qty).get(1)).setText("6");
        screen.requireView().findViewById(R.id.btn_save).performClick();
        // the user goes on to closing stock before the save is answered
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_closing_stock_entry_db, 0);
        // Runs the fragment switch now, so it is in place before the answer arrives.
        main.getSupportFragmentManager().executePendingTransactions();
        // The success toast still appears, but the user is not sent to the home screen.
        waitUntil(() -> ShadowToast.showedToast("Primary Order Return Stock Submitted Successfully"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof ClosingStockEntryFragment);
    }

    @Test
    public void aPrimaryReturnListIsBuiltWhenTheSavedReturnsCannotBeRead() throws Exception {
        JsonObject data = salesData();
        // The saved returns come back as an object rather than a list. The screen must still build
        // its two rows.
        data.getAsJsonObject("reads").add("get/mnprimaryreturn", JsonParser.parseString("{\"success\":false}"));
        signInWithMasters(data);
        Fragment screen = drawerItem(openMain(), R.id.nav_primary_stock_return_entry);
        waitUntil(() -> fields(screen, R.id.rv_item_nested, R.id.et_return_qty).size() == 2);
    }

    @Test
    public void anotherDistributorWhoseReturnsCannotBeFetchedGetsANewEntryNotThePreviousOnesReturn() throws Exception {
        JsonObject data = salesData();
        // Adds a second distributor, D2, which the picker lists second.
        data.getAsJsonObject("tables").getAsJsonArray("vwstockiest_Master_APP").add(JsonParser.parseString(
                "{\"id\":\"D2\",\"name\":\"Lakshmi Traders\",\"town_name\":\"Madurai\",\"town_code\":\"T1\"}"));
        // A saved return of 6 for P2 makes the first distributor open in edit mode.
        data.getAsJsonObject("reads").add("get/mnprimaryreturn", JsonParser.parseString(
                "[{\"product_code\":\"P2\",\"Return_Qty\":6,\"Serial_no\":\"7\"}]"));
        signInWithMasters(data);
        MainActivity main = openMain();
        Fragment screen = drawerItem(main, R.id.nav_primary_stock_return_entry);
        Button save = screen.requireView().findViewById(R.id.btn_save);
        waitUntil(() -> save.getText().toString().equals(main.getString(R.string.edit)));

        // With the server stopped, the fetch for the next distributor fails.
        server.stop(); // the next distributor's saved returns cannot be fetched
        screen.requireView().findViewById(R.id.cv_distributors).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(SelectionActivity.class, pick.intent).setup().get();
        layOutFullLength(picker.getWindow().getDecorView());
        ((RecyclerView) picker.findViewById(R.id.rv_selection_list)).getChildAt(1).findViewById(R.id.ll_root).performClick();
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // A failed fetch must leave a new entry: the button reads Save and both product rows are
        // built.
        waitUntil(() -> save.getText().toString().equals(main.getString(R.string.save))
                && fields(screen, R.id.rv_item_nested, R.id.et_return_qty).size() == 2);
        // The P2 row is empty rather than carrying over the previous distributor's 6.
        assertEquals("", ((EditText) fields(screen, R.id.rv_item_nested, R.id.et_return_qty).get(1)).getText().toString());
    }
}
