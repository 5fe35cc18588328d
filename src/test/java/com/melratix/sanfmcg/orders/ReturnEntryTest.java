/*
 * Enters a primary sales return for distributor D1 with the return option switched on (OrdRetNeed
 * 1). It checks the save's two refusals in order: no quantity gives "Empty Product List", and a
 * quantity without stock and claim types gives "Select Stock Type And Claim Type". With 5 pieces,
 * Damage and Claimable chosen and the confirm accepted, one dcr/save carries them under
 * primaryOrderReturn.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.PriSaleReturnEntActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 17: primary sales-return entry. Home "PRIMARY RETURN ENTRY" tile, the distributor, a
 * returned quantity with its stock and claim type (refused without them), and dcr/save.
 */
public class ReturnEntryTest extends OrdersTestBase {

    @Test
    public void aReturnToTheDistributorNeedsItsTypesAndIsSent() throws Exception {
        JsonObject data = ordersData();
        setup(data).addProperty("OrdRetNeed", 1);
        openHome(data);

        clickText(main, "PRIMARY RETURN ENTRY");
        Activity entry = next(main);
        assertTrue(entry instanceof PriSaleReturnEntActivity);
        entry.findViewById(R.id.cv_distributors).performClick();
        choose(entry, "City Distributors");
        waitUntil(() -> shows(entry, "Neem Soap"));
        awaitCalls(); // the return data's answer lists the products again
        View products = entry.findViewById(R.id.rv_closing_stock);

        entry.findViewById(R.id.btn_save).performClick();
        assertEquals("Empty Product List", ShadowToast.getTextOfLatestToast());
        ((EditText) products.findViewById(R.id.et_piece)).setText("5");
        entry.findViewById(R.id.btn_save).performClick();
        assertEquals("Select Stock Type And Claim Type", ShadowToast.getTextOfLatestToast());

        products.findViewById(R.id.tv_stock_type).performClick();
        choose(entry, "Damage");
        // The screen is laid out again before the claim-type tap, and the list is looked up afresh
        // so the tap reaches the row as drawn after the stock-type choice.
        layout(entry);
        entry.findViewById(R.id.rv_closing_stock).findViewById(R.id.tv_claim_type).performClick();
        choose(entry, "Claimable");
        entry.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !writes("dcr/save").isEmpty());

        String sent = writes("dcr/save").get(0).get("data").toString();
        assertTrue(sent, sent.contains("primaryOrderReturn"));
        // In the payload StkId is a quoted string and PQty a bare number, so each check must match
        // that form.
        assertTrue(sent, sent.contains("\"StkId\":\"D1\""));
        assertTrue(sent, sent.contains("\"PQty\":5"));
        assertTrue(sent, sent.contains("Damage"));
        assertTrue(sent, sent.contains("Claimable"));
    }
}
