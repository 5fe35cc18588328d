/*
 * Builds one booked order and follows it from the INVOICE tile into the invoice screen. Each test
 * then edits that screen and checks the save/invoice write. The shared opener adds a second
 * product, P2 (Lime Soap), at rate 15, and an order SO1 of 3 Neem Soap at 10 and 2 Lime Soap at
 * 15, so the invoice opens at 60.0. On the invoice, the first press of ll_submit moves to the cart
 * and a later press submits. The row helpers find rows by their shown name after laying the screen
 * out.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.InvoiceOrderActivity;
import com.melratix.sanfmcg.activity.OrderedListActivity;
import com.melratix.sanfmcg.activity.report.PrintViewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 19: invoice from orders. Home "INVOICE" tile, delivery list of the distributor's booked
 * orders, the order's print view, "create invoice" and the invoice screen, which starts from the
 * order's lines and sends the invoice with save/invoice.
 */
public class InvoiceFromOrdersTest extends OrdersTestBase {

    /**
     * Both flags are written into data, which openHome then starts from, so they must be set
     * before it.
     */
    private Activity openInvoiceOfBookedOrder(JsonObject data) throws Exception {
        setup(data).addProperty("invoiceNeed", 1);
        setup(data).addProperty("stockBasedOrder", 1);
        // P2 is a deepCopy of P1's row, so changing its id, name and Code leaves P1 untouched. The
        // copied rate works the same way.
        JsonObject product = data.getAsJsonObject("tables").getAsJsonArray("product_master").get(0).getAsJsonObject().deepCopy();
        product.addProperty("id", "P2");
        product.addProperty("name", "Lime Soap");
        product.addProperty("Code", "P2");
        data.getAsJsonObject("tables").getAsJsonArray("product_master").add(product);
        JsonObject rate = reads(data).getAsJsonArray("get/RetailerwiseRate").get(0).getAsJsonObject().deepCopy();
        rate.addProperty("Product_Detail_Code", "P2");
        // A Retailor_Price of 15 makes Lime Soap's 2 pieces worth 30 of the order's 60, next to 3
        // Neem Soap at 10.
        rate.addProperty("Retailor_Price", 15);
        reads(data).getAsJsonArray("get/RetailerwiseRate").add(rate);
        // This is the delivery list row. Its 2 items and quantity 5 are the two lines, 3 + 2.
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "SO1");
        order.addProperty("orderValue", 60);
        order.addProperty("Order_Date", "2026-12-12 10:00:00");
        order.addProperty("Type", "Field Order");
        order.addProperty("item", 2);
        order.addProperty("Quantity", 5);
        order.addProperty("cusName", "Ravi Stores");
        order.addProperty("cusCode", "R1");
        reads(data).add("get/distsecorderlist", rows(order));
        // This is the visit detail behind the print view. It names the distributor chosen on the
        // list and the order SO1, and the print shows its lines as Neem Soap 3 and Lime Soap 2.
        JsonObject detail = new JsonObject();
        detail.addProperty("stockist_name", "City Distributors");
        detail.addProperty("stockist_code", "D1");
        detail.addProperty("name", "Ravi Stores");
        detail.addProperty("Territory", "Market Road");
        detail.addProperty("orderValue", "60");
        detail.addProperty("finalNetAmnt", "60");
        detail.addProperty("Order_No", "SO1");
        detail.addProperty("DCR_Code", "DC1");
        detail.addProperty("Product_Detail", "Neem Soap~30$3@+0%0-0*10!0!#Lime Soap~30$2@+0%0-0*15!0!");
        reads(data).add("get/vwVstDet_order", rows(detail));
        JsonObject booked = new JsonObject();
        booked.addProperty("DCR_Code", "DC1");
        booked.addProperty("Trans_Sl_No", "SO1");
        // The booked lines' product codes, P1 and P2, reappear as product_code in the sent
        // invoice.
        booked.addProperty("Additional_Prod_Code1", "P1~Neem Soap#P2~Lime Soap#");
        booked.addProperty("Additional_Prod_Dtls", "Neem Soap@@3?1-PCS#Lime Soap@@2?1-PCS#");
        reads(data).add("get/vwOrderDetails", rows(booked));
        openHome(data);
        // An order on a visit first fetches the distributor's stock: Neem Soap in two batches.
        clickText(main, "SECONDARY ORDER");
        Activity visit = next(main);
        visit.findViewById(R.id.tv_retailer).performClick();
        choose(visit, "Ravi Stores");
        visit.findViewById(R.id.ll_order).performClick();
        // The wait ends once the visit has started its next screen. That screen is not used
        // further, and the home screen is driven again for INVOICE.
        waitUntil(() -> shadowOf(visit).getNextStartedActivity() != null);

        clickText(main, "INVOICE");
        Activity list = next(main);
        assertTrue(list instanceof OrderedListActivity);
        list.findViewById(R.id.tv_distributor).performClick();
        choose(list, "City Distributors");
        // Rows only appear after a distributor is chosen, so the wait is for SO1's number.
        waitUntil(() -> shows(list, "SO1"));
        View row = ((RecyclerView) list.findViewById(R.id.rv_selection_list)).getChildAt(0);
        // The first row must read in this order: order number, items, quantity, value, then type.
        assertReadingOrder(row.findViewById(R.id.order_no), row.findViewById(R.id.tv_items), row.findViewById(R.id.tv_qty),
                row.findViewById(R.id.order_value), row.findViewById(R.id.tv_type));
        clickText(list, "SO1");
        Activity print = next(list);
        assertTrue(print.getClass().getName(), print instanceof PrintViewActivity);
        assertEquals("[Neem Soap 3, Lime Soap 2]", printLines(print).toString());
        // The invoice button on the print view opens the invoice screen for the same order.
        print.findViewById(R.id.btn_invoice).performClick();
        Activity invoice = next(print);
        assertTrue(invoice instanceof InvoiceOrderActivity);
        // The invoice fills in after a delay. Its items count reaching 2 signals that both lines
        // are loaded.
        waitUntil(() -> "2".equals(((TextView) invoice.findViewById(R.id.tv_items_count)).getText().toString()));
        // The order's lines are the screen's product rows.
        assertTrue(visibleTexts(invoice).toString(), shows(invoice, "Neem Soap") && shows(invoice, "Lime Soap"));
        return invoice;
    }

    @Test
    public void aBookedOrderBecomesAnInvoiceOfItsLines() throws Exception {
        Activity invoice = openInvoiceOfBookedOrder(ordersData());
        // The opening total is the order's 3 × 10 + 2 × 15 = 60.0.
        assertEquals("60.0", ((TextView) invoice.findViewById(R.id.tv_total_cart_amt)).getText().toString());

        // This first press opens the cart rather than submitting.
        invoice.findViewById(R.id.ll_submit).performClick();
        // The cart lists the invoice's lines; its "+" and "-" change a line by one.
        cartRow(invoice, "Neem Soap").findViewById(R.id.add_view).performClick();
        cartRow(invoice, "Neem Soap").findViewById(R.id.minus_view).performClick();
        cartRow(invoice, "Lime Soap").findViewById(R.id.minus_view).performClick();
        // After + and - Neem Soap is back at 3, and Lime Soap falls to 1, giving 3 × 10 + 1 × 15 =
        // 45.0.
        assertEquals("45.0", ((TextView) invoice.findViewById(R.id.tv_total_cart_amt)).getText().toString());
        // A discount amount typed with no percentage comes off the total, and goes again when cleared.
        ((EditText) invoice.findViewById(R.id.et_dist_amt)).setText("5");
        assertEquals("40.0", ((TextView) invoice.findViewById(R.id.tv_total_cart_amt)).getText().toString());
        ((EditText) invoice.findViewById(R.id.et_dist_amt)).setText("");
        assertEquals("45.0", ((TextView) invoice.findViewById(R.id.tv_total_cart_amt)).getText().toString());
        // Cash with 45 received, equal to the total, passes the check that refuses more than is
        // billed.
        invoice.findViewById(R.id.rb_cash).performClick();
        ((EditText) invoice.findViewById(R.id.etRecAmt)).setText("45");
        invoice.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> !writes("save/invoice").isEmpty());

        // The data is matched as text, so each pair must appear exactly as serialized: Product_Qty
        // 3 for P1, 1 for P2, and orderValue 45.0.
        String sent = writes("save/invoice").get(0).get("data").toString();
        assertTrue(sent, sent.contains("\"doctor_name\":\"Ravi Stores\""));
        assertTrue(sent, sent.contains("\"stockist_name\":\"City Distributors\""));
        assertTrue(sent, sent.contains("\"Order_No\":\"SO1\""));
        assertTrue(sent, sent.contains("\"product_code\":\"P1\""));
        assertTrue(sent, sent.contains("\"Product_Qty\":3"));
        assertTrue(sent, sent.contains("\"product_code\":\"P2\""));
        assertTrue(sent, sent.contains("\"Product_Qty\":1"));
        assertTrue(sent, sent.contains("\"orderValue\":45.0"));
    }

    @Test
    public void aProductsBatchesArePickedFromItsRowAndItsCartLineAndSent() throws Exception {
        Activity invoice = openInvoiceOfBookedOrder(ordersData());
        // Lime Soap's batch button is gone, while Neem Soap's opens the batch dialog.
        assertEquals(View.GONE, productRow(invoice, "Lime Soap").findViewById(R.id.ib_edit_batch).getVisibility());
        productRow(invoice, "Neem Soap").findViewById(R.id.ib_edit_batch).performClick();
        Dialog batches = ShadowDialog.getLatestDialog();
        // The order's 3 were allotted in batch order: B101 gives all its 2, B102 the third.
        assertEquals("B101", ((TextView) batchRow(batches, 0).findViewById(R.id.tv_batch_no)).getText().toString());
        assertEquals("2", ((EditText) batchRow(batches, 0).findViewById(R.id.edt_qty_value)).getText().toString());
        // B101 already gives its 2, so a further piece from it is refused with a toast and its
        // pick stays at 2.
        batchRow(batches, 0).findViewById(R.id.ib_increase).performClick();
        assertEquals("No Stock in this batch kindly select another batch", ShadowToast.getTextOfLatestToast());
        // A piece moves from B101 to B102; each batch keeps its pick.
        batchRow(batches, 0).findViewById(R.id.ib_decrease).performClick();
        batchRow(batches, 1).findViewById(R.id.ib_increase).performClick();
        assertEquals("1", ((EditText) batchRow(batches, 0).findViewById(R.id.edt_qty_value)).getText().toString());
        assertEquals("2", ((EditText) batchRow(batches, 1).findViewById(R.id.edt_qty_value)).getText().toString());
        // Done keeps the product's quantity at 1 + 2 = 3 and the total at 60.0.
        batches.findViewById(R.id.tv_done).performClick();
        assertEquals("3", ((EditText) productRow(invoice, "Neem Soap").findViewById(R.id.tv_qty_value)).getText().toString());
        assertEquals("60.0", ((TextView) invoice.findViewById(R.id.tv_total_cart_amt)).getText().toString());

        invoice.findViewById(R.id.ll_submit).performClick();
        // In the cart too, only Neem Soap has a batch button, and it must sit apart from its
        // delete button.
        assertEquals(View.GONE, cartRow(invoice, "Lime Soap").findViewById(R.id.iv_batch_view).getVisibility());
        assertApart(cartRow(invoice, "Neem Soap").findViewById(R.id.iv_batch_view), cartRow(invoice, "Neem Soap").findViewById(R.id.delete_item));
        cartRow(invoice, "Neem Soap").findViewById(R.id.iv_batch_view).performClick();
        Dialog fromCart = ShadowDialog.getLatestDialog();
        // B101 goes from 1 to 2, so the cart line becomes 2 + 2 = 4.
        batchRow(fromCart, 0).findViewById(R.id.ib_increase).performClick();
        fromCart.findViewById(R.id.tv_done).performClick();
        assertEquals("4", ((EditText) cartRow(invoice, "Neem Soap").findViewById(R.id.et_qty)).getText().toString());
        // A quantity typed into a batch is taken when the dialog closes, here by back.
        cartRow(invoice, "Neem Soap").findViewById(R.id.iv_batch_view).performClick();
        Dialog typed = ShadowDialog.getLatestDialog();
        ((EditText) batchRow(typed, 1).findViewById(R.id.edt_qty_value)).setText("5");
        typed.onBackPressed();
        idle();
        // The typed 5 replaces B102's 2, giving 2 + 5 = 7 and a total of 7 × 10 + 2 × 15 = 100.0.
        assertEquals("7", ((EditText) cartRow(invoice, "Neem Soap").findViewById(R.id.et_qty)).getText().toString());
        assertEquals("100.0", ((TextView) invoice.findViewById(R.id.tv_total_cart_amt)).getText().toString());
        invoice.findViewById(R.id.rb_credit).performClick();
        invoice.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> !writes("save/invoice").isEmpty());
        // The third element of data holds Order_Details. Neem Soap's line carries its two batch
        // picks, and Lime Soap's carries an empty list.
        JsonArray lines = writes("save/invoice").get(0).getAsJsonArray("data").get(2).getAsJsonObject().getAsJsonArray("Order_Details");
        assertEquals(7, lines.get(0).getAsJsonObject().get("Product_Qty").getAsInt());
        assertEquals("[{\"batch_no\":\"B101\",\"BatchQty\":2},{\"batch_no\":\"B102\",\"BatchQty\":5}]",
                lines.get(0).getAsJsonObject().get("batchDetails").toString());
        assertEquals("[]", lines.get(1).getAsJsonObject().get("batchDetails").toString());
    }

    @Test
    public void aBoxProductsBatchesAreSentInItsWholeBoxes() throws Exception {
        JsonObject data = ordersData();
        JsonObject neem = data.getAsJsonObject("tables").getAsJsonArray("product_master").get(0).getAsJsonObject();
        // These edits go into data before the opener runs, so the invoice starts from a boxed Neem
        // Soap whose first stock row holds 10.
        neem.addProperty("OrdConvSec", 4);
        neem.addProperty("Product_Sale_Unit", "BOX");
        reads(data).getAsJsonArray("get/stockBasedOrder").get(0).getAsJsonObject().addProperty("Stock", 10);
        Activity invoice = openInvoiceOfBookedOrder(data);
        // 3 BOX are 12 pieces, B101 10 and B102 2; two "+" on B102 make 14, no whole box more.
        productRow(invoice, "Neem Soap").findViewById(R.id.ib_edit_batch).performClick();
        Dialog batches = ShadowDialog.getLatestDialog();
        batchRow(batches, 1).findViewById(R.id.ib_increase).performClick();
        batchRow(batches, 1).findViewById(R.id.ib_increase).performClick();
        batches.findViewById(R.id.tv_done).performClick();
        idle();
        // The product stays at 3 boxes, because two pieces on B102 do not make a fourth box.
        assertEquals("3", ((EditText) productRow(invoice, "Neem Soap").findViewById(R.id.tv_qty_value)).getText().toString());

        invoice.findViewById(R.id.ll_submit).performClick();
        invoice.findViewById(R.id.rb_credit).performClick();
        invoice.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> !writes("save/invoice").isEmpty());
        JsonObject line = writes("save/invoice").get(0).getAsJsonArray("data").get(2).getAsJsonObject()
                .getAsJsonArray("Order_Details").get(0).getAsJsonObject();
        // The line is sent in pieces, 3 × 4 = 12. The batch split is the first allotment of 10 and
        // 2, so the two extra pieces were not kept.
        assertEquals(12, line.get("Product_Qty").getAsInt());
        assertEquals("[{\"batch_no\":\"B101\",\"BatchQty\":10},{\"batch_no\":\"B102\",\"BatchQty\":2}]",
                line.get("batchDetails").toString());
    }

    @Test
    public void anInvoiceWithoutPaymentTypeOrWithMoreReceivedThanBilledIsRefused() throws Exception {
        Activity invoice = openInvoiceOfBookedOrder(ordersData());
        // The first press moves to the cart. The second, with no payment type chosen, is refused.
        invoice.findViewById(R.id.ll_submit).performClick();

        invoice.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please select payment type", ShadowToast.getTextOfLatestToast());

        invoice.findViewById(R.id.rb_credit).performClick();
        ((EditText) invoice.findViewById(R.id.etRecAmt)).setText("61");
        invoice.findViewById(R.id.ll_submit).performClick();
        assertEquals("Received amount is more than invoice amount", ShadowToast.getTextOfLatestToast());
        // idle lets anything the clicks posted run before the check that nothing reached
        // save/invoice.
        idle();
        assertTrue(writes("save/invoice").isEmpty());
    }

    @Test
    public void aSchemeGivesItsProductTheFreeQuantityShownAndSent() throws Exception {
        JsonObject data = ordersData();
        // The scheme is put into data before the opener runs, so the invoice sees it from the
        // start.
        offerScheme(data);
        Activity invoice = openInvoiceOfBookedOrder(data);
        View neem = productRow(invoice, "Neem Soap");
        // 5 + 1 free on Neem Soap: the scheme button on its row only, and 1 free for 5 ordered.
        assertEquals(View.VISIBLE, neem.findViewById(R.id.ib_scheme_view).getVisibility());
        assertEquals(View.GONE, productRow(invoice, "Lime Soap").findViewById(R.id.ib_scheme_view).getVisibility());
        // Its scheme button shows the product's schemes, as the order screen does.
        neem.findViewById(R.id.ib_scheme_view).performClick();
        Dialog schemes = ShadowDialog.getLatestDialog();
        // The dialog is laid out before its texts are read.
        layOutFullLength(schemes.getWindow().getDecorView());
        assertEquals("Neem Soap", ((TextView) schemes.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("Scheme : 5 Qty", ((TextView) schemes.findViewById(R.id.tv_scheme)).getText().toString());
        schemes.findViewById(R.id.ib_close).performClick();
        ((EditText) neem.findViewById(R.id.tv_qty_value)).setText("5");
        // Typing the scheme's 5 makes the row show 1 free.
        assertEquals("1", ((TextView) productRow(invoice, "Neem Soap").findViewById(R.id.tv_free_value)).getText().toString());

        invoice.findViewById(R.id.ll_submit).performClick();
        invoice.findViewById(R.id.rb_credit).performClick();
        invoice.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> !writes("save/invoice").isEmpty());
        String sent = writes("save/invoice").get(0).get("data").toString();
        // The pair is matched as one run of text, so product_code, product_Name and Product_Qty
        // must be serialized next to each other in that order.
        assertTrue(sent, sent.contains("\"product_code\":\"P1\",\"product_Name\":\"Neem Soap\",\"Product_Qty\":5"));
        assertTrue(sent, sent.contains("\"free\":1"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aRowsPriceAndFreeQuantityAreEditedAndSent() throws Exception {
        JsonObject data = ordersData();
        // Both flags are set to 1 before the screen opens, and the rows then offer the price and
        // free edit buttons used below.
        setup(data).addProperty("OfferMode", 1);
        setup(data).addProperty("free_edit_need", 1);
        Activity invoice = openInvoiceOfBookedOrder(data);
        View root = layOutPhone(invoice);
        assertInReach(root, R.id.ib_edit_price, R.id.ib_edit_free, R.id.ib_edit_batch);
        assertOnTop(root, R.id.menubtn, R.id.tv_title);
        // Beside "Qty :" stands the quantity field, not a word that no code fills.
        assertFalse(productRow(invoice, "Neem Soap").findViewById(R.id.tv_qty).isShown());
        // The price pencil and the batch one (shown for a product sold by batch) look apart.
        assertLookApart(productRow(invoice, "Neem Soap").findViewById(R.id.ib_edit_price), productRow(invoice, "Neem Soap").findViewById(R.id.ib_edit_batch));

        productRow(invoice, "Neem Soap").findViewById(R.id.ib_edit_price).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        EditText field = price.findViewById(R.id.et_price);
        // The price field opens on Neem Soap's rate of 10.
        assertEquals("10.0", field.getText().toString());
        // A price below 0 is refused as on the order screen, and nothing changes.
        field.setText("-12");
        price.findViewById(R.id.tv_new_order).performClick();
        assertEquals("Please enter valid price", ShadowToast.getTextOfLatestToast());
        // The refused -12 leaves the row at 3 × 10 = 30.0.
        assertEquals("30.0", ((TextView) productRow(invoice, "Neem Soap").findViewById(R.id.tv_total_amt)).getText().toString());
        field.setText("12");
        price.findViewById(R.id.tv_new_order).performClick();
        // At 12 the row becomes 3 × 12 = 36.0 and the total 36 + 2 × 15 = 66.0.
        assertEquals("36.0", ((TextView) productRow(invoice, "Neem Soap").findViewById(R.id.tv_total_amt)).getText().toString());
        assertEquals("66.0", ((TextView) invoice.findViewById(R.id.tv_total_cart_amt)).getText().toString());

        productRow(invoice, "Lime Soap").findViewById(R.id.ib_edit_free).performClick();
        // The free dialog reuses the price dialog's ids, et_price for its field and tv_new_order
        // for its button.
        Dialog free = ShadowDialog.getLatestDialog();
        // Its title stands above the field it names, the button below.
        idle();
        layOutFullLength(free.getWindow().getDecorView());
        assertReadingOrder(free.findViewById(R.id.tittle), free.findViewById(R.id.et_price), free.findViewById(R.id.tv_new_order));
        ((EditText) free.findViewById(R.id.et_price)).setText("1");
        free.findViewById(R.id.tv_new_order).performClick();
        assertEquals("1", ((TextView) productRow(invoice, "Lime Soap").findViewById(R.id.tv_free_value)).getText().toString());

        invoice.findViewById(R.id.ll_submit).performClick();
        // A cart row reads its name and delete, its image and price, then "- quantity +" and the unit, then its values.
        layOutPhone(invoice);
        View line = ((RecyclerView) invoice.findViewById(R.id.rv_cart)).getChildAt(0);
        assertReadingOrder(line.findViewById(R.id.item_name), line.findViewById(R.id.delete_item), line.findViewById(R.id.prod_image),
                line.findViewById(R.id.tv_rate), line.findViewById(R.id.minus_view), line.findViewById(R.id.et_qty),
                line.findViewById(R.id.add_view), line.findViewById(R.id.tv_uom), line.findViewById(R.id.tv_free));
        invoice.findViewById(R.id.rb_credit).performClick();
        invoice.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> !writes("save/invoice").isEmpty());
        // The sent lines keep the edits: Neem Soap's Rate 12 and Product_Amount 36, and Lime
        // Soap's free 1.
        JsonArray lines = writes("save/invoice").get(0).getAsJsonArray("data").get(2).getAsJsonObject().getAsJsonArray("Order_Details");
        assertEquals(12.0, lines.get(0).getAsJsonObject().get("Rate").getAsDouble(), 0);
        assertEquals(36.0, lines.get(0).getAsJsonObject().get("Product_Amount").getAsDouble(), 0);
        assertEquals(1, lines.get(1).getAsJsonObject().get("free").getAsInt());
    }

    private static View cartRow(Activity invoice, String name) {
        // Cart rows are matched on their item_name view.
        return rowNamed(invoice, R.id.rv_cart, R.id.item_name, name);
    }

    private static View batchRow(Dialog batches, int index) {
        // idle and a full-length layout come first so the dialog's list has children. The index
        // counts laid-out children from the top, which for these short lists is the batch order.
        idle();
        layOutFullLength(batches.getWindow().getDecorView());
        return ((RecyclerView) batches.findViewById(R.id.rv_batch_view)).getChildAt(index);
    }

    private static View productRow(Activity invoice, String name) {
        // Product rows are matched on their tv_product_name view.
        return rowNamed(invoice, R.id.rv_sub_category, R.id.tv_product_name, name);
    }

    /** The row of the list that shows the name in its name view. */
    private static View rowNamed(Activity invoice, int listId, int nameId, String name) {
        // The screen is laid out first so the list has children to search. Only attached children
        // are checked, and the first whose text equals the name exactly is returned.
        layout(invoice);
        RecyclerView rows = invoice.findViewById(listId);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(nameId)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        // If no shown row carries the name, the test fails with an AssertionError that names it.
        throw new AssertionError("no row " + name);
    }
}
