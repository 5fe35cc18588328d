/*
 * Exercises the sales invoice return for invoice INV1 of Ravi Stores. openInvoice builds the
 * server answers and opens the screen with the invoice chosen, step taps a line's plus or minus,
 * and the two tests check the totals and the save/salesreturn payload. The rule pinned down is
 * that the scheme discount comes back only when a whole line is returned, and the cash discount
 * only on a full return. With one line of 3 at 10, scheme 2 and cash 5, a full return gives 23 and
 * a whole-line partial gives 28.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SalesInvoiceReturnActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 18: sales invoice return. Home "SALES INVOICE RETURN" tile, distributor, retailer and one
 * of the retailer's invoices (3 x Neem Soap at 10, scheme discount 2, cash discount 5), a full or
 * partial return, and save/salesreturn.
 */
public class SalesInvoiceReturnTest extends OrdersTestBase {

    /**
     * Builds example data with the return switched on (SecInvReturnNd 1) and one invoice, INV1,
     * worth 30. Its lines are Neem Soap, 3 at 10 with scheme discount 2, followed by any
     * moreLines, and the answer also carries a cash discount of 5. The method goes through the
     * distributor, retailer and invoice pickers and returns the screen once the full-return list
     * has its adapter.
     */
    private Activity openInvoice(JsonObject... moreLines) throws Exception {
        JsonObject data = ordersData();
        setup(data).addProperty("SecInvReturnNd", 1);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_number", "INV1");
        invoice.addProperty("invoice_value", 30);
        invoice.addProperty("invoice_date", "2026-12-10");
        reads(data).add("get/invoicedet", rows(invoice));
        JsonObject line = new JsonObject();
        line.addProperty("Product_Code", "P1");
        line.addProperty("Product_Name", "Neem Soap");
        line.addProperty("Sale_Erp_Code", "NS1");
        line.addProperty("Unit", "PCS");
        line.addProperty("qty", 3);
        line.addProperty("Con_Fac", 1);
        line.addProperty("batch_no", "B1");
        line.addProperty("mfg_date", "2026-01-01");
        line.addProperty("exp_date", "2027-01-01");
        line.addProperty("MRP", 12);
        line.addProperty("Price", 10);
        line.addProperty("Amount", 30);
        line.addProperty("Discount", 2);
        line.add("taxList", new JsonArray());
        JsonObject cash = new JsonObject();
        cash.addProperty("cashDiscount", 5);
        JsonObject products = new JsonObject();
        products.addProperty("isAlreadyRegistered", false);
        products.add("CashDiscount", rows(cash));
        products.addProperty("success", true);
        JsonArray lines = rows(line);
        // Extra lines follow Neem Soap, so they take rows 1 onward and Neem Soap is always row 0.
        for (JsonObject more : moreLines) {
            lines.add(more);
        }
        products.add("response", lines);
        reads(data).add("getproductlistforinvoice", products);
        openHome(data);

        clickText(main, "SALES INVOICE RETURN");
        Activity screen = next(main);
        assertTrue(screen instanceof SalesInvoiceReturnActivity);
        screen.findViewById(R.id.cv_distributors).performClick();
        choose(screen, "City Distributors");
        screen.findViewById(R.id.cv_retailer).performClick();
        choose(screen, "Ravi Stores");
        // settle() runs between the retailer and invoice taps, so the invoice picker opens only
        // after the retailer choice has been handled.
        settle();
        screen.findViewById(R.id.cv_invoiceNo).performClick();
        choose(screen, "INV1");
        // The wait ends only when the full-return list has an adapter, so callers never get a
        // screen without its invoice lines bound.
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rv_full)).getAdapter() != null);
        return screen;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The return quantity's plus (or minus) of the first line of the partial return list. */
    private static void step(Activity screen, int id) {
        step(screen, 0, id);
    }

    /** The return quantity's plus (or minus) of a line of the partial return list. */
    private static void step(Activity screen, int row, int id) {
        // Laying out first makes sure the list's child views exist before the row is looked up,
        // and idle() afterwards lets the totals refresh.
        layout(screen);
        ((RecyclerView) screen.findViewById(R.id.rv_products_list)).getChildAt(row).findViewById(id).performClick();
        idle();
    }

    /**
     * Native graphics gives real text measurement, which the line counts and the word-wrap check
     * below depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void aPartialReturnSendsTheReturnedQuantityWithoutTheSchemeDiscount() throws Exception {
        JsonObject lime = new JsonObject();
        lime.addProperty("Product_Code", "P2");
        lime.addProperty("Product_Name", "Jasmine Bar Soap");
        lime.addProperty("Sale_Erp_Code", "LS1");
        lime.addProperty("Unit", "PCS");
        lime.addProperty("qty", 2);
        lime.addProperty("Con_Fac", 1);
        lime.addProperty("batch_no", "B2");
        lime.addProperty("mfg_date", "2026-01-01");
        lime.addProperty("exp_date", "2027-01-01");
        lime.addProperty("MRP", 18);
        lime.addProperty("Price", 15);
        lime.addProperty("Amount", 30);
        lime.addProperty("Discount", 0);
        lime.add("taxList", new JsonArray());
        // Adds a second line of 2 at 15, amount 30, with no scheme discount.
        Activity screen = openInvoice(lime);
        screen.findViewById(R.id.partial).performClick();
        // On a phone the column heads stand apart, each on one line.
        layOutPhone(screen);
        assertReadingOrder(screen.findViewById(R.id.retQty), screen.findViewById(R.id.retAmount));
        int[] columns = {R.id.Itemcount, R.id.UOM, R.id.MRP, R.id.Rate, R.id.invQty, R.id.retQty, R.id.retAmount};
        View[] heads = new View[columns.length];
        for (int i = 0; i < columns.length; i++) {
            heads[i] = screen.findViewById(columns[i]);
            // Every column head must fit on one line.
            assertEquals(((TextView) heads[i]).getText().toString(), 1, ((TextView) heads[i]).getLineCount());
        }
        // Heads 4 and 5, Inv Qty and Ret Qty, must not touch.
        assertApart(heads[4], heads[5]);
        // Each line reads its name, then its values under the heads Item, UOM, MRP, Rate, Inv Qty, Ret Qty, Amount.
        View line = ((RecyclerView) screen.findViewById(R.id.rv_products_list)).getChildAt(0);
        assertReadingOrder(line.findViewById(R.id.ProductName), line.findViewById(R.id.UOM), line.findViewById(R.id.MRP),
                line.findViewById(R.id.Rate), line.findViewById(R.id.invQty), line.findViewById(R.id.retQty),
                line.findViewById(R.id.retAmount));
        assertHeadsOver(heads, new View[] {line.findViewById(R.id.ProductName), line.findViewById(R.id.UOM), line.findViewById(R.id.MRP),
                line.findViewById(R.id.Rate), line.findViewById(R.id.invQty), line.findViewById(R.id.retQty), line.findViewById(R.id.retAmount)});
        // A name wraps between its words only: "Jasmine / Bar / Soap" at worst.
        TextView name = ((RecyclerView) screen.findViewById(R.id.rv_products_list)).getChildAt(1).findViewById(R.id.ProductName);
        // getLineEnd is exclusive, so the character before it ends the line. A space there means
        // the break fell between words.
        for (int i = 0; i + 1 < name.getLineCount(); i++) {
            assertEquals(name.getText() + " breaks inside a word", ' ', name.getText().charAt(name.getLayout().getLineEnd(i) - 1));
        }
        // Its history shows each date apart from the calendars beside it.
        screen.findViewById(R.id.tv_tl_date).performClick();
        Activity history = next(screen);
        layOutPhone(history);
        View[] dates = {history.findViewById(R.id.tvStartDate), history.findViewById(R.id.iv_from_date),
                history.findViewById(R.id.tvEndDate), history.findViewById(R.id.iv_to_date)};
        assertReadingOrder(dates);
        assertApart(dates[1], dates[2]);
        // Two pluses on Neem Soap and one on Jasmine Bar Soap give 2 x 10 + 1 x 15 = 35. No scheme
        // discount is taken back, because neither line is returned whole.
        step(screen, R.id.retQtyPlus);
        step(screen, R.id.retQtyPlus);
        step(screen, 1, R.id.retQtyPlus);
        assertTrue(text(screen, R.id.tv_to_return), text(screen, R.id.tv_to_return).endsWith("35.00"));

        // The first submit shows the review list, and the second opens the confirm dialog.
        screen.findViewById(R.id.submit).performClick();
        // The review list shows both lines being returned.
        layout(screen);
        RecyclerView review = screen.findViewById(R.id.rv_products_list);
        assertEquals(2, review.getChildCount());
        assertTrue(shows(screen, "Neem Soap") && shows(screen, "Jasmine Bar Soap"));
        screen.findViewById(R.id.submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !writes("save/salesreturn").isEmpty());

        String sent = writes("save/salesreturn").get(0).get("data").toString();
        assertTrue(sent, sent.contains("\"ref_invoice\":\"INV1\""));
        // Quantities 2 and 1 each appear as Product_Total_Qty, Jasmine Bar Soap's amount is 15,
        // and the discount sent is 0.
        assertTrue(sent, sent.contains("\"Product_Total_Qty\":2"));
        assertTrue(sent, sent.contains("\"P2\""));
        assertTrue(sent, sent.contains("\"Product_Total_Qty\":1"));
        assertTrue(sent, sent.contains("\"Return_Type\":\"Saleable\""));
        assertTrue(sent, sent.contains("\"NetAmount\":35"));
        assertTrue(sent, sent.contains("\"Product_Amount\":15"));
        assertTrue(sent, sent.contains("\"discount\":0"));
    }

    @Test
    public void returnTotalsTakeBackDiscountsOnlyForWholeLinesAndAnEmptyPartialIsRefused() throws Exception {
        Activity screen = openInvoice();
        // Full return: 30 less cash discount 5 and scheme discount 2.
        assertTrue(text(screen, R.id.tv_to_return), text(screen, R.id.tv_to_return).endsWith("23.00"));

        // A partial return with nothing stepped up is refused and sends nothing.
        screen.findViewById(R.id.partial).performClick();
        screen.findViewById(R.id.submit).performClick();
        assertEquals("No items selected to return", ShadowToast.getTextOfLatestToast());

        // The quantity stops at the 3 invoiced; the whole line takes its scheme discount back.
        for (int i = 0; i < 4; i++) {
            step(screen, R.id.retQtyPlus);
        }
        assertEquals("Items: 1     Qty: 3", text(screen, R.id.quantities));
        // 30 less only the scheme discount 2 gives 28, because the cash discount 5 is not taken in
        // a partial return.
        assertTrue(text(screen, R.id.tv_to_return), text(screen, R.id.tv_to_return).endsWith("28.00"));
        assertTrue(writes("save/salesreturn").isEmpty());

        // Back to full: the cash discount 5 is taken off again and sent.
        screen.findViewById(R.id.full).performClick();
        assertTrue(text(screen, R.id.tv_to_return), text(screen, R.id.tv_to_return).endsWith("23.00"));
        screen.findViewById(R.id.submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !writes("save/salesreturn").isEmpty());
        // Only one write is expected, since the partial attempts above sent none.
        String sent = writes("save/salesreturn").get(0).get("data").toString();
        assertTrue(sent, sent.contains("\"cashDiscount\":5"));
        assertTrue(sent, sent.contains("\"NetAmount\":23"));
    }
}
