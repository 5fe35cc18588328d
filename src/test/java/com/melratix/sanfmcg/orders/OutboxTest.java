/*
 * Covers calls kept on the device and submitted calls. The first test takes a secondary order
 * visit with no active network and GPS on, submits a call without order, and expects no dcr/save
 * write, a count of one under Outbox and the retailer in the outbox list. The other two reach a
 * submitted call's view through viewOf, which seeds one submitted call record, opens the submitted
 * calls list and returns the intent its View tap starts. One opens that intent normally to check
 * the discount figures; the other builds the activity itself so the lifecycle can be driven
 * through close while a voice note plays.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.calls.OrderViewListActivity;
import com.melratix.sanfmcg.activity.calls.SubmittedOrderActivity;
import com.melratix.sanfmcg.ui.OutboxOrSubmittedCallFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
        // With the active network info cleared the app sees no connection, and the later checks
        // expect the call to be kept on the device instead of written to the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        gpsOn();
        ((EditText) visit.findViewById(R.id.et_template)).setText("Owner away");
        visit.findViewById(R.id.btn_submit).performClick();
        // The location fix is delivered after submit; the visit screen finishing marks the end of
        // the save.
        fix(12.97, 77.59);
        waitUntil(visit::isFinishing);
        assertTrue(writes("dcr/save").isEmpty());

        drawerItem(R.id.nav_outbox);
        assertTrue(shown() instanceof OutboxOrSubmittedCallFragment);
        // Exactly one call is counted under the secondary calls card.
        assertEquals("1", ((TextView) shown().requireView().findViewById(R.id.tv_dcr_count)).getText().toString());
        shown().requireView().findViewById(R.id.cv_dcr).performClick();
        Activity outbox = next(main);
        assertTrue(outbox instanceof SubmittedOrderActivity);
        waitUntil(() -> shows(outbox, "Ravi Stores"));
    }

    @Test
    public void aSubmittedCallWithADiscountAmountButNoPercentOpensItsView() throws Exception {
        // An amount of 10 with an empty percent must still open the view; the order value field
        // then shows the final net amount 90 as a double, 90.0, not Order_Value.
        Activity view = open(viewOf("{\"Trans_Detail_Name\":\"Ravi Stores\","
                + "\"Order_Value\":\"100\",\"finalNetAmnt\":\"90\",\"tlDisAmt\":\"10\",\"tlDisPercnt\":\"\"}"));
        assertEquals("10", ((TextView) view.findViewById(R.id.tv_dis_amt)).getText().toString());
        assertEquals("90.0", ((TextView) view.findViewById(R.id.tv_order_value)).getText().toString());
    }

    @Test
    public void aVoiceNotePlayingStopsWhenItsCallViewCloses() throws Exception {
        Intent intent = viewOf("{\"Trans_Detail_Name\":\"Ravi Stores\",\"Order_Value\":\"100\",\"audioName\":\"note.ogg\"}");
        File note = new File(app.getCacheDir(), "note.ogg");
        // The note file exists in the cache directory with one byte, and the shadow media info
        // registered for its path gives it a 5000 ms length with no preparation delay.
        Files.write(note.toPath(), new byte[]{1});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(note.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every created player is collected, and the test takes the first one as the player the
        // play button starts.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<OrderViewListActivity> view = Robolectric.buildActivity(OrderViewListActivity.class, intent).setup();
        view.get().findViewById(R.id.iv_audio_play).performClick();
        assertTrue(players.get(0).isPlaying());

        // Back press and then the full teardown; the player must end in END, the state a released
        // player reaches.
        view.get().onBackPressed();
        view.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    /** Lists the one submitted call of the given get/SecCallDets record and taps its View; the view screen's intent. */
    private Intent viewOf(String call) throws Exception {
        JsonObject data = ordersData();
        // entry/count answers one call so the submitted calls card becomes visible,
        // vwactivity_report holds one serial number, and get/SecCallDets returns the given record.
        reads(data).add("entry/count", JsonParser.parseString("{\"success\":true,\"data\":[{\"doctor_count\":1}]}"));
        data.getAsJsonObject("tables").add("vwactivity_report", JsonParser.parseString("[{\"Trans_SlNo\":\"SEF1\"}]"));
        reads(data).add("get/SecCallDets", JsonParser.parseString("[" + call + "]"));
        openHome(data);
        drawerItem(R.id.nav_submitted_calls);
        waitUntil(() -> shown().requireView().findViewById(R.id.cv_dcr).getVisibility() == View.VISIBLE);
        shown().requireView().findViewById(R.id.cv_dcr).performClick();
        Activity calls = next(main);
        waitUntil(() -> shows(calls, "Ravi Stores"));
        clickText(calls, "View");
        // The View tap may start the screen after pending work runs, so the test waits until an
        // intent is queued before taking it.
        waitUntil(() -> shadowOf(calls).peekNextStartedActivity() != null);
        return shadowOf(calls).getNextStartedActivity();
    }
}
