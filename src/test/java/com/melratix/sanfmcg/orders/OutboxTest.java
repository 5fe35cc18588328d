/*
 * Drives the secondary call with the network switched off and checks that the call is held on the
 * phone rather than posted. No dcr/save write follows the submit, the drawer's Outbox shows a
 * count of 1, and opening that entry lists the call under its retailer. A location is still
 * required, so GPS is turned on before the submit and a fix is supplied after it.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.calls.SubmittedOrderActivity;
import com.melratix.sanfmcg.ui.OutboxOrSubmittedCallFragment;

import org.junit.Test;

/**
 * Job 28: outbox. A call taken without network is kept on the phone; the drawer's Outbox counts
 * it under the secondary calls and lists it with its retailer.
 */
public class OutboxTest extends OrdersTestBase {

    @Test
    public void aCallTakenOfflineWaitsInTheOutbox() throws Exception {
        openHome(ordersData());
        clickText(main, "SECONDARY ORDER");
        Activity visit = next(main);
        visit.findViewById(R.id.tv_retailer).performClick();
        choose(visit, "Ravi Stores");

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the test makes the phone look offline, and it must be set
        // before the submit.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        gpsOn();
        ((EditText) visit.findViewById(R.id.et_template)).setText("Owner away");
        visit.findViewById(R.id.btn_submit).performClick();
        fix(12.97, 77.59);
        waitUntil(visit::isFinishing);
        // Offline, the visit finishes without any write to dcr/save, so the call can only be in
        // the outbox.
        assertTrue(writes("dcr/save").isEmpty());

        drawerItem(R.id.nav_outbox);
        assertTrue(shown() instanceof OutboxOrSubmittedCallFragment);
        // Exactly one call is counted, the one just taken.
        assertEquals("1", ((TextView) shown().requireView().findViewById(R.id.tv_dcr_count)).getText().toString());
        shown().requireView().findViewById(R.id.cv_dcr).performClick();
        Activity outbox = next(main);
        assertTrue(outbox instanceof SubmittedOrderActivity);
        waitUntil(() -> shows(outbox, "Ravi Stores"));
    }
}
