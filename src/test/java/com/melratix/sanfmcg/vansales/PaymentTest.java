/*
 * Drives the payment screens end to end under Robolectric and checks what the server receives.
 * Each test builds pending bills on the shared sales data and signs in. It then reaches the
 * payment screen through the van menu and van order screen (openForRetailer) or through the
 * drawer. It fills amount, mode, reference, bank and date, confirms, and reads the posted dcr/save
 * or get/saveadvpayment writes. Saving is asynchronous, so those writes are read only after
 * waitUntil sees the activity finishing or the home screen. pick answers whichever activity
 * launched the selection screen, so a field's click must come before its pick.
 */
package com.melratix.sanfmcg.vansales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.PaymentActivity;
import com.melratix.sanfmcg.activity.SecondaryOrderActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.activity.vansales.VanSalesActivity;
import com.melratix.sanfmcg.ui.PaymentFragment;
import com.melratix.sanfmcg.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 22, collecting a payment, and job 21's van payment: the van menu's payment card opens the van
 * order screen, whose payment tile opens PaymentActivity (PaymentFragment) with the picked
 * retailer; its pending bills come from get/PendingPaymentDets_mod, the amount received is spread
 * over them oldest first, and the payment goes to dcr/save.
 */
public class PaymentTest extends SalesTest {

    /**
     * Sets PaymtNd to 1 on the first setup row and serves two pending bills: INV1 with 300 of 500
     * still owed, then INV2 with all 400 owed, 700 outstanding in all.
     */
    private JsonObject paymentData() throws Exception {
        JsonObject data = salesData();
        data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject().addProperty("PaymtNd", 1);
        // The van order screen's retailer picker lists retailers with their mobile number.
        data.getAsJsonObject("tables").getAsJsonArray("vwDoctor_Master_APP").get(0).getAsJsonObject().addProperty("Mobile_Number", "9000000003");
        // The bills are listed older first, and the allocation checks below expect INV1 to be
        // filled before any of the amount reaches INV2.
        data.getAsJsonObject("reads").add("get/PendingPaymentDets_mod", JsonParser.parseString(
                "[{\"Invoice_No\":\"INV1\",\"Invoice_Date1\":\"01-12-2026\",\"BillAmt\":500,\"Bal_Amt\":300,\"BillNo\":\"ORD1\"},"
                        + "{\"Invoice_No\":\"INV2\",\"Invoice_Date1\":\"05-12-2026\",\"BillAmt\":400,\"Bal_Amt\":400,\"BillNo\":\"ORD2\"}]"));
        return data;
    }

    /** From the van menu's payment card: the van order screen, Ram Stores from its picker, its payment tile. */
    private PaymentActivity openForRetailer() {
        // setup() takes the activity through create, start and resume, so its views can be clicked
        // at once.
        VanSalesActivity menu = Robolectric.buildActivity(VanSalesActivity.class).setup().get();
        menu.findViewById(R.id.cv_van_payment).performClick();
        // The click only records the intent. The test takes it back and builds the next activity
        // itself.
        Intent vanOrder = shadowOf(menu).getNextStartedActivity();
        assertEquals(SecondaryOrderActivity.class.getName(), vanOrder.getComponent().getClassName());
        SecondaryOrderActivity order = Robolectric.buildActivity(SecondaryOrderActivity.class, vanOrder).setup().get();
        // Runs work queued on the main thread during start-up before the tile is clicked.
        shadowOf(getMainLooper()).idle();
        // With no retailer picked, the payment tile must only warn.
        order.findViewById(R.id.ll_payment).performClick();
        assertEquals("Please Select Retailer", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.tv_retailer).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(order).getNextStartedActivityForResult();
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, picker.intent).setup().get();
        // Lays the picker's window out first so its list rows are bound and all can find them.
        layOutFullLength(selection.getWindow().getDecorView());
        // Clicks the first row whose name view reads the retailer's name, which sets the picker's
        // result.
        all(selection.getWindow().getDecorView(), R.id.ll_root).stream()
                .filter(row -> all(row, R.id.tv_work_type).stream().anyMatch(name -> ((TextView) name).getText().toString().equals("Ram Stores")))
                .findFirst().get().performClick();
        // Hands the picker's result code and intent back to the order screen as if the picker had
        // finished. The idle that follows lets the screen react and show the tile.
        shadowOf(order).receiveResult(picker.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_payment).getVisibility());
        order.findViewById(R.id.ll_payment).performClick();
        Intent intent = shadowOf(order).getNextStartedActivity();
        // The picked retailer's id must travel to the payment screen as the retailerId extra.
        assertEquals("R1", intent.getStringExtra("retailerId"));
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        RecyclerView bills = activity.findViewById(R.id.rv_pending_payment);
        // Returns only once both pending bills are bound, so callers can read rows 0 and 1
        // straight away.
        waitUntil(() -> bills.getChildCount() == 2);
        return activity;
    }

    /**
     * Clicks a field, checks that it asked the selection screen for a result, and answers that
     * request directly with a name, id and type. In these tests the type passed is 8 for a
     * retailer, 11 for a distributor and 20 for a payment mode.
     */
    private static void pick(Activity activity, View field, String name, String id, int type) {
        field.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectionActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("name", name).putExtra("id", id).putExtra("type", type));
    }

    /**
     * Resetting first makes a null return mean this click showed no toast, rather than an earlier
     * toast being read again.
     */
    private static String toastAfterSubmit(Activity activity) {
        ShadowToast.reset();
        activity.findViewById(R.id.btn_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aChequeIsSpreadOverThePendingBillsAndSaved() throws Exception {
        signInWithMasters(paymentData());
        PaymentActivity activity = openForRetailer();
        RecyclerView bills = activity.findViewById(R.id.rv_pending_payment);
        assertEquals("INV1", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_bill_no)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_received_amt)).setText("500");
        // The expected texts keep the leading space the app's messages carry, since assertEquals
        // compares them exactly.
        assertEquals(" Please Select Payment Mode", toastAfterSubmit(activity));

        // On a phone window cash hides the reference number and bank name, a cheque shows them.
        pick(activity, activity.findViewById(R.id.tv_payment_mode), "CASH", "1", 20);
        // The window is laid out before isShown is read, so visibility reflects cash mode.
        layOutPhone(activity);
        assertFalse(activity.findViewById(R.id.et_ref_no).isShown());
        assertFalse(activity.findViewById(R.id.et_bank_name).isShown());
        pick(activity, activity.findViewById(R.id.tv_payment_mode), "CHEQUE", "2", 20);
        // After switching to cheque, both fields must be reachable in the phone layout.
        assertInReach(layOutPhone(activity), R.id.et_ref_no, R.id.et_bank_name);
        // Validation runs reference, then bank, then date. Each toast is checked after the field
        // before it is filled.
        assertEquals(" Enter The Reference Number", toastAfterSubmit(activity));
        ((EditText) activity.findViewById(R.id.et_ref_no)).setText("CHQ778");
        assertEquals(" Enter Bank Name", toastAfterSubmit(activity));
        ((EditText) activity.findViewById(R.id.et_bank_name)).setText("Indian Bank");
        assertEquals("Select Pay Date", toastAfterSubmit(activity));

        activity.findViewById(R.id.tv_payment_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 11 shows as 12 in the field's day-month-year
        // text.
        picker.updateDate(2026, 11, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("10-12-2026", ((TextView) activity.findViewById(R.id.tv_payment_date)).getText().toString());

        // Submitting opens a confirmation dialog. Only after confirm presses OK does the save run
        // and the activity finish.
        activity.findViewById(R.id.btn_submit).performClick();
        confirm();
        waitUntil(activity::isFinishing);

        // The payment block sits inside the first element of the first posted dcr/save array.
        JsonObject payment = posted("dcr/save").get(0).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("VanPendingPaymentDetailsNative");
        assertEquals("R1", payment.get("Cust_ID").getAsString());
        assertEquals("500", payment.get("Total_amount").getAsString());
        assertEquals("CHEQUE", payment.get("Mode").getAsString());
        assertEquals("CHQ778", payment.get("Reference_No").getAsString());
        // The screen shows the date day first, but it is sent year first.
        assertEquals("2026-12-10", payment.get("Pay_Date").getAsString());
        JsonArray paid = payment.getAsJsonArray("Payment_Details");
        assertEquals(2, paid.size());
        // The older bill is cleared, the rest goes to the next one.
        assertEquals(300, paid.get(0).getAsJsonObject().get("paid_amt").getAsDouble(), 0);
        assertEquals(0, paid.get(0).getAsJsonObject().get("Pen_amt").getAsDouble(), 0);
        // Of the 500 received, 500 − 300 = 200 reaches INV2, whose 400 drops to 200 pending.
        assertEquals(200, paid.get(1).getAsJsonObject().get("paid_amt").getAsDouble(), 0);
        assertEquals(200, paid.get(1).getAsJsonObject().get("Pen_amt").getAsDouble(), 0);
    }

    @Test
    public void anAmountTypedFromItsDecimalPointIsSpreadOverTheBills() throws Exception {
        signInWithMasters(paymentData());
        PaymentActivity activity = openForRetailer();
        RecyclerView bills = activity.findViewById(R.id.rv_pending_payment);
        EditText amount = activity.findViewById(R.id.et_received_amt);
        // ".5" is typed as "." then "5": the lone point allots nothing yet.
        amount.setText(".");
        shadowOf(getMainLooper()).idle();
        // A lone point is no amount yet, so the bill's field stays empty rather than showing 0.
        assertEquals("", ((TextView) bills.getChildAt(0).findViewById(R.id.et_amt)).getText().toString());
        amount.setText(".5");
        shadowOf(getMainLooper()).idle();
        // 0.5 is below INV1's 300, so all of it lands on the first bill.
        assertEquals("0.5", ((TextView) bills.getChildAt(0).findViewById(R.id.et_amt)).getText().toString());
    }

    @Test
    public void fromTheDrawerAPaymentWithNoPendingBillIsTakenAsAnAdvance() throws Exception {
        JsonObject data = salesData();
        // Makes the server answer get/saveadvpayment with success false, so the first submit
        // fails.
        data.add("writes", JsonParser.parseString("[{\"axn\":\"get/saveadvpayment\",\"answer\":{\"success\":false}}]"));
        signInWithMasters(data);
        MainActivity main = openMain();
        Fragment screen = drawerItem(main, R.id.nav_payments);
        assertTrue(screen instanceof PaymentFragment);
        View view = screen.requireView();

        // The retailer and the distributor must both be picked before the screen looks for pending
        // bills.
        pick(main, view.findViewById(R.id.cv_selected_retailer), "Ram Stores", "R1", 8);
        pick(main, view.findViewById(R.id.tv_dist_name), "Sri Ganesh Agencies", "D1", 11);
        // No pending bill: the amount is taken as an advance.
        waitUntil(() -> ((TextView) view.findViewById(R.id.tv_amount_label)).getText().toString()
                .equals(main.getString(R.string.advance_amt)));
        ((EditText) view.findViewById(R.id.et_received_amt)).setText("250");
        pick(main, view.findViewById(R.id.tv_payment_mode), "CASH", "1", 20);
        // Pressing OK without changing the date keeps the dialog's default date.
        view.findViewById(R.id.tv_payment_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        view.findViewById(R.id.btn_submit).performClick();
        confirm();
        // An advance the server refuses is not taken as paid: the screen stays, to send it again.
        waitUntil(() -> "Server problem, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // The payment screen is still showing, so the same entries can be submitted again.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof PaymentFragment);
        // Restarting the server with the write override removed lets the second submit succeed.
        data.remove("writes");
        server.stop();
        startServer(data);
        view.findViewById(R.id.btn_submit).performClick();
        confirm();
        // A saved advance returns the user to the home screen.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeFragment);

        JsonObject advance = server.getWrites().stream().filter(w -> w.get("axn").getAsString().equals("get/saveadvpayment"))
                .findFirst().get().getAsJsonObject("query");
        assertEquals("250", advance.get("Advance_Amt").getAsString());
        assertEquals("R1", advance.get("Customer_Code").getAsString());
        assertEquals("D1", advance.get("stk_code").getAsString());
        // An advance goes only through get/saveadvpayment and never as a dcr/save payment.
        assertTrue(posted("dcr/save").isEmpty());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aRetailersAdvancesAndCreditsAreListedEachByItsDate() throws Exception {
        JsonObject data = paymentData();
        // Serves one advance of 250 and one credit note of 120 for the retailer.
        data.getAsJsonObject("reads").add("get/creditandAdvanceAmount", JsonParser.parseString(
                "[{\"Credit_amt\":250,\"entryform\":\"Advance\",\"cdate\":\"01-12-2026\",\"ord_no\":\"ORD1\",\"Bal\":250},"
                        + "{\"Credit_amt\":120,\"entryform\":\"Credit Note\",\"cdate\":\"05-12-2026\",\"ord_no\":\"ORD2\",\"Bal\":120}]"));
        signInWithMasters(data);
        MainActivity main = openMain();
        View view = drawerItem(main, R.id.nav_payments).requireView();
        pick(main, view.findViewById(R.id.cv_selected_retailer), "Ram Stores", "R1", 8);
        pick(main, view.findViewById(R.id.tv_dist_name), "Sri Ganesh Agencies", "D1", 11);
        RecyclerView entries = view.findViewById(R.id.rv_advance_or_credit);
        // Waits until both entries are bound as rows.
        waitUntil(() -> entries.getChildCount() == 2);
        // each reads its date and kind, its amount and balance, then the tick that uses it
        layOutPhone(main);
        // The second row, the credit note, is the one checked.
        View entry = entries.getChildAt(1);
        assertReadingOrder(entry.findViewById(R.id.tv_date), entry.findViewById(R.id.tv_entry_by), entry.findViewById(R.id.tv_amount),
                entry.findViewById(R.id.tv_bal_amt), entry.findViewById(R.id.cb_use_amount));
    }

    @Test
    public void moreThanTheBillsIsKeptAsAnAdvanceAndALowerAmountReallocates() throws Exception {
        signInWithMasters(paymentData());
        PaymentActivity activity = openForRetailer();
        EditText amount = activity.findViewById(R.id.et_received_amt);

        // 900 exceeds the 700 outstanding, so 900 − 700 = 200 is shown as an advance, formatted as
        // a double.
        amount.setText("900");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_advance_pay).getVisibility());
        assertEquals("200.0", ((TextView) activity.findViewById(R.id.tv_advance_pay)).getText().toString());

        // A lower amount hides the advance row and allocates again from scratch.
        amount.setText("100");
        assertEquals(View.GONE, activity.findViewById(R.id.ll_advance_pay).getVisibility());
        pick(activity, activity.findViewById(R.id.tv_payment_mode), "CASH", "1", 20);
        activity.findViewById(R.id.tv_payment_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        activity.findViewById(R.id.btn_submit).performClick();
        confirm();
        waitUntil(activity::isFinishing);

        JsonArray paid = posted("dcr/save").get(0).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("VanPendingPaymentDetailsNative").getAsJsonArray("Payment_Details");
        // Only the first bill receives the smaller amount; the second one's earlier share is gone.
        assertEquals(1, paid.size());
        assertEquals("INV1", paid.get(0).getAsJsonObject().get("bill_no").getAsString());
        // 100 is below INV1's 300, so all of it goes to the first bill.
        assertEquals(100, paid.get(0).getAsJsonObject().get("paid_amt").getAsDouble(), 0);
        // No advance is saved when the amount does not exceed the bills.
        assertTrue(posted("get/saveadvpayment").isEmpty());
    }
}
