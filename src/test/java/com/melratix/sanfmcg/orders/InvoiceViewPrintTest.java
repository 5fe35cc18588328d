/*
 * Tests the invoice view and its reprint, plus the order list screen with its search. openInvoice
 * sets invoiceNeed, supplies answers for the invoice list, the visit detail and the batch details,
 * then walks from the home tile through the list row to the print view; both print tests start
 * there. bluetoothOn enables the default adapter with a given set of bonded devices, and print()
 * drives the paper size dialog. Printama.getPrintedPages is counted before and after a print, so
 * only the pages added by that print are judged.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CustomerOrderListActivity;
import com.melratix.sanfmcg.activity.InvoiceOrderListActivity;
import com.melratix.sanfmcg.activity.printer.Printama;
import com.melratix.sanfmcg.activity.report.PrintViewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Job 20: sales invoice view and reprint. Home "INVOICE VIEW" tile, the invoices of the day, an
 * invoice's print view, and a reprint on the paired Bluetooth printer (the printer stand-in keeps
 * the printed page). Also the order list screen whose Go opens that list of invoices.
 */
public class InvoiceViewPrintTest extends OrdersTestBase {

    /**
     * Checks along the way that the list row's fields appear in reading order and that the print
     * view shows two product lines. It returns the print view.
     */
    private Activity openInvoice() throws Exception {
        JsonObject data = ordersData();
        setup(data).addProperty("invoiceNeed", 1);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("orderNo", "INV7");
        invoice.addProperty("orderValue", 60);
        invoice.addProperty("Order_Date", "2026-12-12 11:00:00");
        invoice.addProperty("item", 2);
        invoice.addProperty("Quantity", 5);
        invoice.addProperty("cusName", "Ravi Stores");
        reads(data).add("get/invoiceordlist", rows(invoice));
        JsonObject detail = new JsonObject();
        detail.addProperty("stockist_name", "City Distributors");
        detail.addProperty("stockist_code", "D1");
        detail.addProperty("name", "Ravi Stores");
        detail.addProperty("Territory", "Market Road");
        detail.addProperty("orderValue", "60");
        detail.addProperty("finalNetAmnt", "60");
        detail.addProperty("Order_No", "INV7");
        // The print view parses this packed product field; the test expects it to yield the two
        // lines asserted below.
        detail.addProperty("Product_Detail", "Neem Soap~30$3@+2%0-0*10!0!??Gift Pack~~#Lime Soap~30$2@+1%0-0*15!0!??Gift Pack~~");
        // With this flag set, the print view also shows batch rows from get/invqtybatchdet. The
        // reprint test waits for batch number B101 before reading them.
        detail.addProperty("batchDetNd", 1);
        reads(data).add("get/vwVstDet_order", rows(detail));
        JsonObject batch = new JsonObject();
        batch.addProperty("product_detail_name", "Neem Soap");
        batch.addProperty("BatchQty", 3);
        batch.addProperty("BatchNo", "B101");
        batch.addProperty("MFGDate", "2026-08-10");
        batch.addProperty("ExpDate", "2027-08-09");
        reads(data).add("get/invqtybatchdet", rows(batch));
        openHome(data);

        clickText(main, "INVOICE VIEW");
        Activity list = next(main);
        assertTrue(list instanceof CustomerOrderListActivity);
        waitUntil(() -> shows(list, "INV7"));
        // The row reads its number, then its items, quantity and value as the heads above, then its view icon.
        View row = ((RecyclerView) list.findViewById(R.id.rv_selection_list)).getChildAt(0);
        assertReadingOrder(row.findViewById(R.id.order_no), row.findViewById(R.id.tv_items), row.findViewById(R.id.tv_qty),
                row.findViewById(R.id.order_value), row.findViewById(R.id.eye_image));
        row.findViewById(R.id.eye_image).performClick();
        Activity print = next(list);
        assertTrue(print instanceof PrintViewActivity);
        waitUntil(() -> shows(print, "Neem Soap"));
        // Each line's name followed by its quantity, in the order the products were given.
        assertEquals("[Neem Soap 3, Lime Soap 2]", printLines(print).toString());
        assertLookApart(print.findViewById(R.id.ivPrint), print.findViewById(R.id.iv_share));
        assertApart(print.findViewById(R.id.ivPrint), print.findViewById(R.id.iv_share));
        return print;
    }

    /**
     * Varargs: calling it with no devices gives an enabled adapter that has no paired printer.
     */
    private void bluetoothOn(BluetoothDevice... paired) {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(paired)));
        // Granting BLUETOOTH_CONNECT lets the app list the bonded devices on Android versions that
        // require it.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Print icon, paper size dialog (its close on top, the sizes in order, then Print), "print". */
    private static void print(Activity print, int sizeId) {
        print.findViewById(R.id.ivPrint).performClick();
        idle();
        Dialog size = ShadowDialog.getLatestDialog();
        // The dialog's decor view is laid out at full length so the views have real positions
        // before their reading order is checked.
        layOutFullLength(size.getWindow().getDecorView());
        assertReadingOrder(size.findViewById(R.id.iv_close), size.findViewById(R.id.rb_size_58),
                size.findViewById(R.id.rb_size_80), size.findViewById(R.id.rb_size_102), size.findViewById(R.id.btn_print));
        size.findViewById(sizeId).performClick();
        size.findViewById(R.id.btn_print).performClick();
        // Runs the work the Print button posted, so the printer list or failure toast exists when
        // the caller checks.
        idle();
    }

    /**
     * A fixed phone-size screen, so the layOutPhone positions used by the column checks below are
     * the same on each run.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void anInvoiceIsReprintedOnThePairedPrinter() throws Exception {
        Activity print = openInvoice();
        waitUntil(() -> shows(print, "B101"));
        layOutPhone(print);
        // Each of a line's values stands under its head, the free quantity under Free.
        ViewGroup heads = print.findViewById(R.id.row_report);
        View line = ((RecyclerView) print.findViewById(R.id.printrecyclerview)).getChildAt(0);
        assertHeadsOver(new View[] {heads.findViewById(R.id.orderqty), heads.getChildAt(2), heads.findViewById(R.id.Rate),
                        heads.findViewById(R.id.discAmnt), heads.findViewById(R.id.taxAmnt), heads.findViewById(R.id.total)},
                new View[] {line.findViewById(R.id.productqty), line.findViewById(R.id.freeqty), line.findViewById(R.id.productrate),
                        line.findViewById(R.id.discAmnt), line.findViewById(R.id.taxAmnt), line.findViewById(R.id.producttotal)});
        // Both lines give Gift Pack free: each keeps its own free quantity (2 and 1).
        assertEquals("2", ((TextView) line.findViewById(R.id.freeqty)).getText().toString());
        RecyclerView batches = print.findViewById(R.id.rv_batch_details);
        assertApart(batches.getChildAt(0).findViewById(R.id.tv_mfg_date), batches.getChildAt(0).findViewById(R.id.tv_exp_date));
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("POS-58");
        bluetoothOn(printer);
        // The static page list may already hold pages from earlier prints, so only the difference
        // is asserted.
        int printed = Printama.getPrintedPages().size();

        print(print, R.id.rb_size_58);
        // After the size dialog, a list dialog offers the paired printers. Item 0 is the only
        // device.
        ListView printers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(printers).performItemClick(0);
        idle();

        assertEquals("Connected to : POS-58", ShadowToast.getTextOfLatestToast());
        List<String> pages = Printama.getPrintedPages();
        assertEquals(printed + 1, pages.size());
        String page = pages.get(pages.size() - 1);
        assertTrue(page, page.contains("Ravi Stores"));
        assertTrue(page, page.contains("Bill No : ( INV7 )"));
        assertTrue(page, page.contains("Neem Soap"));
        // 60.00 is finalNetAmnt, 60, written with two decimals.
        assertTrue(page, page.contains("Net amount                 60.00"));
        // 3 is the total of the two lines' free quantities, 2 + 1.
        assertTrue(page, page.contains("Total Free Qty" + " ".repeat(17) + "3"));
    }

    @Test
    public void withBluetoothOffOrNoPairedPrinterNothingIsPrinted() throws Exception {
        Activity print = openInvoice();
        int printed = Printama.getPrintedPages().size();

        // With the adapter still disabled, clicking print only raises the toast and no size dialog
        // opens.
        print.findViewById(R.id.ivPrint).performClick();
        assertEquals("Check Bluetooth Connection", ShadowToast.getTextOfLatestToast());

        bluetoothOn();
        // Bluetooth is now on but has no paired device, so the print attempt ends in a toast
        // containing "failed".
        print(print, R.id.rb_size_80);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("failed"));
        // The page count is unchanged, so neither attempt printed anything.
        assertEquals(printed, Printama.getPrintedPages().size());
    }

    @Test
    public void theOrderListShowsTheOrdersFoundAndItsSearchNarrowsThem() throws Exception {
        JsonObject data = ordersData();
        JsonObject first = new JsonObject();
        first.addProperty("orderNo", "SO7");
        first.addProperty("orderValue", 60);
        first.addProperty("orderDate", "2026-12-12 10:00:00");
        // deepCopy keeps the first row as SO7 when the second is renamed SO8.
        JsonObject second = first.deepCopy();
        second.addProperty("orderNo", "SO8");
        reads(data).add("get/findorder", rows(first, second));
        openHome(data);

        // The screen is opened directly with order_no "SO", and both answered orders are expected
        // to be listed.
        Activity list = open(new Intent(app, InvoiceOrderListActivity.class).putExtra("order_no", "SO"));
        waitUntil(() -> shows(list, "SO7") && shows(list, "SO8"));
        ((EditText) list.findViewById(R.id.et_search_retailer)).setText("SO8");
        list.findViewById(R.id.iv_search).performClick();
        // After searching for SO8, the adapter holds only the one matching order.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_selection_list)).getAdapter().getItemCount());
        assertTrue(shows(list, "SO8"));
    }
}
