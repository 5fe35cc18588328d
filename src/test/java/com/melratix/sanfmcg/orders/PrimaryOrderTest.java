/*
 * Walks a primary order from the home tile to the printer. The distributor is chosen, the order
 * screen opens in screen type 1 with prices from get/stockistRate, and a quantity is typed. The
 * order is then sent with dcr/save, and the preview that follows is checked for its number, total,
 * PDF name and one printed page. Each step depends on the one before, so the screen reached by a
 * tap is taken with next() before the following tap is made.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CallPreviewActivity;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.PrimaryOrderActivity;
import com.melratix.sanfmcg.activity.printer.Printama;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;

/**
 * Job 10: primary order. Home "PRIMARY ORDER" tile, the distributor, the order screen at the
 * distributor rate, the cart, the order sent with dcr/save, its preview read back by its number,
 * its PDF share and its print on the paired Bluetooth printer.
 */
public class PrimaryOrderTest extends OrdersTestBase {

    @Test
    public void anOrderToTheDistributorIsSentAndPreviewed() throws Exception {
        JsonObject data = ordersData();
        // The only rate row is for product P1 at a distributor price of 8, and the total checked
        // later follows from it.
        JsonObject rate = new JsonObject();
        rate.addProperty("cate_id", 1);
        rate.addProperty("Product_Detail_Code", "P1");
        rate.addProperty("Distributor_Price", 8);
        rate.addProperty("DistCasePrice", 8);
        rate.addProperty("MRP_Price", "12");
        rate.addProperty("Min_price", "0");
        rate.addProperty("Min_price_type", "");
        reads(data).add("get/stockistRate", rows(rate));
        openHome(data);

        clickText(main, "PRIMARY ORDER");
        Activity primary = next(main);
        assertTrue(primary instanceof PrimaryOrderActivity);
        primary.findViewById(R.id.cv_distributors).performClick();
        choose(primary, "City Distributors");
        primary.findViewById(R.id.ll_order).performClick();
        Activity order = next(primary);
        assertTrue(order instanceof OrderActivity);
        assertEquals(1, order.getIntent().getIntExtra("screenType", 0));
        waitUntil(() -> shows(order, "Neem Soap"));

        // Submitting before any quantity is typed is refused with a toast and leaves the order
        // screen open.
        order.findViewById(R.id.ll_submit).performClick();
        assertEquals("Please select atleast one product", ShadowToast.getTextOfLatestToast());
        RecyclerView products = order.findViewById(R.id.rv_sub_category);
        ((EditText) products.getChildAt(0).findViewById(R.id.tv_qty_value)).setText("4");
        idle();
        // The first submit with a quantity opens the cart. The second, made once GPS is on, sends
        // the order only after fix() supplies a location and the confirm dialog's positive button
        // is pressed.
        order.findViewById(R.id.ll_submit).performClick();
        gpsOn();
        order.findViewById(R.id.ll_submit).performClick();
        fix(12.97, 77.59);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !writes("dcr/save").isEmpty());

        // The payload must name the stockist report, the distributor D1 and the product P1.
        String sent = writes("dcr/save").get(0).get("data").toString();
        assertTrue(sent, sent.contains("Activity_Stockist_Report"));
        assertTrue(sent, sent.contains("D1"));
        assertTrue(sent, sent.contains("P1"));
        Activity preview = next(order);
        assertTrue(preview instanceof CallPreviewActivity);
        assertTrue(shows(preview, "City Distributors"));
        // One item, and 4 pieces at 8 give Rs32.0.
        assertPreview(preview, "1", "Rs32.0");
        // The PDF takes the distributor's name, with the space becoming an underscore.
        assertSharesPdf(preview, "City_Distributors.pdf");

        // A single bonded printer named POS-80 sits on an enabled adapter that is on, with
        // BLUETOOTH_CONNECT granted, so the print path has exactly one device to offer.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(printer).setName("POS-80");
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The pages already recorded are counted first, so the check below holds whatever was
        // printed before this test.
        int printed = Printama.getPrintedPages().size();
        preview.findViewById(R.id.tv_ib_print).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_print).performClick();
        idle();
        // The device picker is an androidx AlertDialog, unlike the platform dialog cast above, and
        // the cast must match its type. Its first item is the one paired printer.
        shadowOf(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        idle();
        assertEquals(printed + 1, Printama.getPrintedPages().size());
        // The new page sits at the index given by the old count.
        String page = Printama.getPrintedPages().get(printed);
        assertTrue(page, page.contains("City Distributors"));
        assertTrue(page, page.contains("Neem Soap"));
    }
}
