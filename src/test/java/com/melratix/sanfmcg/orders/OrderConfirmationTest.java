/*
 * Drives the order confirmation screen end to end under Robolectric: each test seeds the fake
 * server data from ordersData, opens home, picks the drawer entry and waits until the booked
 * orders appear in the report list. The first test taps rows to open dispatch details, dispatches
 * the first order, rejects the last with a reason, checks the query each flag write sends, and
 * then checks the phone layout of the rejected orders screen. The second test makes both flag
 * writes answer success false and expects the wait dialog to close and an error toast to appear.
 * The order helper builds one booked row and waitShown picks the dialog shown last.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.RejectedOrders;
import com.melratix.sanfmcg.activity.ViewDispatchDetailsActivity;
import com.melratix.sanfmcg.ui.OrderConformationFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 27: order confirmation. Drawer entry, the orders booked to the distributor, the dispatch
 * details of a tapped one, one dispatched and one rejected (a rejection needs its reason), each
 * flag sent to the server; View Details opens the rejected and dispatched orders.
 */
public class OrderConfirmationTest extends OrdersTestBase {

    /**
     * Builds one row of the vwactivity_msl_details table where only the serial number and retailer
     * name vary, so the list rows and the sent flag queries can be told apart by those two values.
     */
    private static JsonObject order(String no, String retailer) {
        JsonObject row = new JsonObject();
        row.addProperty("Trans_Sl_No", no);
        row.addProperty("Trans_Detail_Name", retailer);
        row.addProperty("stockist_name", "City Distributors");
        row.addProperty("Order_Value", "120");
        row.addProperty("OrderTyp", "1");
        return row;
    }

    /** The wait shown once a confirmation's OK has run, while the flag is sent. */
    private static Dialog waitShown() {
        // Drains pending looper work first so that the dialog opened by the confirmation's OK
        // handler is already recorded; the last shown dialog is then taken as the wait, which
        // holds only while nothing else opens after it.
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.get(shown.size() - 1);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aBookedOrderIsDispatchedAndAnotherRejectedWithItsReason() throws Exception {
        JsonObject data = ordersData();
        // Two booked orders; the later taps take SO5 as the first list child and SO6 as the last.
        data.getAsJsonObject("tables").add("vwactivity_msl_details", rows(order("SO5", "Ravi Stores"), order("SO6", "Mani Traders")));
        JsonObject detail = new JsonObject();
        // The detail answer carries one product line, and the details screen is later checked for
        // its name and a 30.00 figure.
        detail.addProperty("Additional_Prod_Dtls", "Neem Soap~30$3@+0%0-0*10!0#");
        detail.addProperty("Additional_Prod_Code1", "P1~Neem Soap#");
        detail.addProperty("tax_price", "0#");
        reads(data).add("get/selectedordersdetail", rows(detail));
        openHome(data);

        drawerItem(R.id.nav_order_conformation);
        assertTrue(shown() instanceof OrderConformationFragment);
        // Waiting for the second retailer's name means both rows are bound before children are
        // indexed.
        waitUntil(() -> shows(main, "Mani Traders"));
        RecyclerView list = shown().requireView().findViewById(R.id.report_list);

        // Tapping the last child opens the details of SO6.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ll_root).performClick();
        Activity details = next(main);
        assertTrue(details instanceof ViewDispatchDetailsActivity);
        assertTrue(visibleTexts(details).toString(), shows(details, "SO6") && shows(details, "Neem Soap") && shows(details, "30.00"));

        // another order whose answer holds no product lines shows none of the last one's
        detail.remove("Additional_Prod_Dtls");
        // The detail object is the one held in the served data, so after its product field is
        // removed, the server is stopped and restarted on the same data and the next detail read
        // answers without product lines.
        settle();
        server.stop();
        startServer(data);
        list.getChildAt(0).findViewById(R.id.ll_root).performClick();
        Activity other = next(main);
        assertTrue(visibleTexts(other).toString(), shows(other, "SO5") && !shows(other, "Neem Soap"));

        // Dispatch on the first row (SO5), confirmed with the alert's positive button, must send
        // updateDispatchFlag with that serial number under Trans_Slno.
        list.getChildAt(0).findViewById(R.id.btn_dispatch).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !writes("updateDispatchFlag").isEmpty());
        assertEquals("SO5", writes("updateDispatchFlag").get(0).getAsJsonObject("query").get("Trans_Slno").getAsString());

        // Waiting again lets the list settle after the dispatch before its last child is taken as
        // SO6.
        waitUntil(() -> shows(main, "Mani Traders"));
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.btn_reject).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // The first Confirm with empty remarks must set an error on the remarks field; the second,
        // after a reason is typed, leads to the alert whose OK sends updRejOrderFlag.
        reason.findViewById(R.id.btn_Confirm).performClick();
        assertEquals("Please provide the reason", ((EditText) reason.findViewById(R.id.rej_remarks)).getError().toString());
        ((EditText) reason.findViewById(R.id.rej_remarks)).setText("Retailer closed");
        reason.findViewById(R.id.btn_Confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !writes("updRejOrderFlag").isEmpty());
        JsonObject query = writes("updRejOrderFlag").get(0).getAsJsonObject("query");
        assertEquals("SO6", query.get("Trans_Slno").getAsString());
        // The reason is matched with contains, so the sent value may hold more than the typed
        // text.
        assertTrue(query.toString(), query.get("rejectedreason").getAsString().contains("Retailer closed"));

        // on a phone the filter's white word stands on a dark bar, and the two dates stand apart
        shown().requireView().findViewById(R.id.view_rejected_order).performClick();
        // The rejected orders screen, opened from the fragment's View Details.
        Activity rejected = next(main);
        assertTrue(rejected instanceof RejectedOrders);
        ((TextView) rejected.findViewById(R.id.tv_from_date)).setText("01/12/2026");
        ((TextView) rejected.findViewById(R.id.tv_to_date)).setText("13/12/2026");
        // Layout runs, pending work is drained, then layout runs again, and only the root from the
        // second pass is checked.
        layOutPhone(rejected);
        idle();
        View root = layOutPhone(rejected);
        TextView word = (TextView) ((Spinner) root.findViewById(R.id.simplespinner)).getSelectedView();
        // The spinner and both date fields must lie within reach of a phone window, as the base
        // class's check defines it.
        assertInReach(root, R.id.simplespinner, R.id.tv_from_date, R.id.tv_to_date);
        assertEquals("All Orders", word.getText().toString());
        assertEquals(Color.WHITE, word.getCurrentTextColor());
        // Walks up from the spinner's text view to the first ancestor whose background is a plain
        // colour, stopping at the top of the view tree if none has one.
        View behind = word;
        while (!(behind.getBackground() instanceof ColorDrawable) && behind.getParent() instanceof View) {
            behind = (View) behind.getParent();
        }
        assertTrue("the word stands on no colour", behind.getBackground() instanceof ColorDrawable);
        // Luminance below 0.3 counts as dark; black gives 0 and white gives 1, so white text
        // passes only on the darker colours.
        assertTrue("the word stands on a light colour", Color.luminance(((ColorDrawable) behind.getBackground()).getColor()) < 0.3f);
        int[] from = new int[2];
        int[] to = new int[2];
        root.findViewById(R.id.tv_from_date).getLocationInWindow(from);
        root.findViewById(R.id.tv_to_date).getLocationInWindow(to);
        // The from field's right edge, its window x plus its width, must lie left of the to
        // field's x, leaving at least one pixel between them.
        assertTrue("the dates touch", from[0] + root.findViewById(R.id.tv_from_date).getWidth() < to[0]);
    }

    @Test
    public void aDispatchOrRejectionTheServerRefusesClosesTheWaitAndSaysSo() throws Exception {
        JsonObject data = ordersData();
        data.getAsJsonObject("tables").add("vwactivity_msl_details", rows(order("SO6", "Mani Traders")));
        // Both flag writes answer success false, so each confirmation must take the failure path.
        data.add("writes", JsonParser.parseString("[{\"axn\":\"updateDispatchFlag\",\"answer\":{\"success\":false}},"
                + "{\"axn\":\"updRejOrderFlag\",\"answer\":{\"success\":false}}]"));
        openHome(data);
        drawerItem(R.id.nav_order_conformation);
        waitUntil(() -> shows(main, "Mani Traders"));
        // The single row is taken once and used for both the dispatch and the rejection.
        View row = ((RecyclerView) shown().requireView().findViewById(R.id.report_list)).getChildAt(0);

        row.findViewById(R.id.btn_dispatch).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait is captured right after OK and must then close on the failed answer before the
        // toast is read.
        Dialog dispatching = waitShown();
        waitUntil(() -> !dispatching.isShowing());
        assertEquals("Something went wrong, Please try again later", ShadowToast.getTextOfLatestToast());

        // Clearing the toast record makes the second check see only a toast raised by the
        // rejection, since both failures show the same text.
        ShadowToast.reset();
        row.findViewById(R.id.btn_reject).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.rej_remarks)).setText("Retailer closed");
        reason.findViewById(R.id.btn_Confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog rejecting = waitShown();
        waitUntil(() -> !rejecting.isShowing());
        assertEquals("Something went wrong, Please try again later", ShadowToast.getTextOfLatestToast());
    }
}
