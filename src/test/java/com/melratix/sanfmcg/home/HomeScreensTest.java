package com.melratix.sanfmcg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.NotificationActivity;
import com.melratix.sanfmcg.activity.NotifyDetailActivity;
import com.melratix.sanfmcg.activity.TravelPunchHistoryActivity;
import com.melratix.sanfmcg.activity.TravelPunchLocationActivity;
import com.melratix.sanfmcg.activity.claim.SalesSlab;
import com.melratix.sanfmcg.stub.HostMap;
import com.melratix.sanfmcg.stub.ShadowSupportMapFragment;
import com.melratix.sanfmcg.ui.ClaimGiftFragment;
import com.melratix.sanfmcg.ui.MyProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 40 (notifications), 41 (punch location), 42 (claim gift) and 43 (my profile).
 */
public class HomeScreensTest extends HomeTestBase {

    @Test
    public void theBellListsNotificationsAndATapMarksOneViewedAndOpensIt() throws Exception {
        JsonObject data = data();
        JsonArray notes = new JsonArray();
        notes.add(HomeJobsTest.note("7", "Target", "Meet the month target", "0"));
        notes.add(HomeJobsTest.note("8", "Holiday", "Office closed Friday", "1"));
        reads(data).add("get/notify", notes);
        fieldWorkPlan(data);
        openMain(data, false);
        waitUntil(() -> db.getResponse("notificationData").contains("Holiday"));

        shown().requireView().findViewById(R.id.rl_notify).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_notify_count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(screen).contains("Target"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_notification).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Meet the month target", detail.getStringExtra("msg"));
        waitUntil(() -> writes("notification_viewed").size() == 1);
        assertEquals("7", writes("notification_viewed").get(0).getAsJsonObject("query").get("notify_ID").getAsString());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("8", writes("notification_delete").get(0).getAsJsonObject("query").get("notify_ID").getAsString());
        assertTrue(!db.getResponse("notificationData").contains("Holiday"));
    }

    @Test
    public void aPunchNeedsRemarksAndSendsTheFixWithThem() throws Exception {
        JsonObject data = data();
        setup(data).addProperty("manual_punchloc_Nd", 1);
        fieldWorkPlan(data);
        gpsOn();
        openMain(data, false);

        View row = shown().requireView().findViewById(R.id.ll_punchLocation);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(TravelPunchLocationActivity.class.getName(), open.getComponent().getClassName());
        TravelPunchLocationActivity punch = Robolectric.buildActivity(TravelPunchLocationActivity.class, open).setup().get();
        fix(13.05, 80.25);
        assertEquals("13.05, 80.25", ((TextView) punch.findViewById(R.id.address)).getText().toString());

        punch.findViewById(R.id.punchLocation).performClick();
        assertEquals("Please enter remarks", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("dcr/save").isEmpty());

        ((EditText) punch.findViewById(R.id.enterRemarks)).setText("Reached distributor");
        punch.findViewById(R.id.punchLocation).performClick();
        waitUntil(() -> "Location punched successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = writes("dcr/save").get(0).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("Travel_Punch");
        assertEquals("Reached distributor", sent.get("remarks").getAsString());
        assertEquals("13.05", sent.get("lat").getAsString());
        assertEquals("MR0001", sent.get("SF_Code").getAsString());

        punch.findViewById(R.id.tvPunchHistory).performClick();
        Intent history = shadowOf(punch).getNextStartedActivity();
        assertEquals(TravelPunchHistoryActivity.class.getName(), history.getComponent().getClassName());
    }

    @Test
    public void thePunchHistoryMarksEachOfTheDaysPunchesOnTheMap() throws Exception {
        JsonObject data = data();
        setup(data).addProperty("manual_punchloc_Nd", 1);
        reads(data).add("get/travelpunch", JsonParser.parseString("[{\"lat\":13.05,\"lng\":80.25,\"remarks\":\"Reached distributor\","
                + "\"address\":\"Market Road\",\"punch_time\":\"09:40\"},{\"lat\":13.08,\"lng\":80.27,\"remarks\":\"Left depot\","
                + "\"address\":\"Depot Lane\",\"punch_time\":\"12:15\"}]"));
        fieldWorkPlan(data);
        openMain(data, false);

        shown().requireView().findViewById(R.id.ll_punchLocation).performClick();
        TravelPunchLocationActivity punch = Robolectric.buildActivity(TravelPunchLocationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        punch.findViewById(R.id.tvPunchHistory).performClick();
        TravelPunchHistoryActivity history = Robolectric.buildActivity(TravelPunchHistoryActivity.class,
                shadowOf(punch).getNextStartedActivity()).setup().get();
        HostMap map = ShadowSupportMapFragment.mapOf((SupportMapFragment) history.getSupportFragmentManager().findFragmentById(R.id.punchMap));
        waitUntil(() -> map.markers().size() == 2);
        assertEquals("Reached distributor", map.markers().get(0).title());
        assertEquals("Depot Lane", map.markers().get(1).snippet());
        assertEquals(new LatLng(13.08, 80.27), map.markers().get(1).position());
        assertTrue(map.markers().get(1).icon() instanceof Bitmap);
    }

    @Test
    public void claimGiftIsInTheDrawerOnlyWhenNeededAndOpensTheSalesSlabClaim() throws Exception {
        JsonObject data = data();
        setup(data).addProperty("Claim_Need", 1);
        openMain(data, false);
        assertTrue(main.navigationView.getMenu().findItem(R.id.nav_claim_gift).isVisible());

        drawerItem(R.id.nav_claim_gift);
        assertTrue(shown() instanceof ClaimGiftFragment);
        shown().requireView().findViewById(R.id.cv_sales_slab).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SalesSlab.class.getName(), open.getComponent().getClassName());
        assertEquals("slab", open.getStringExtra("claim_select"));
        SalesSlab slab = Robolectric.buildActivity(SalesSlab.class, open).setup().get();
        assertEquals("Sales Slab", ((TextView) slab.findViewById(R.id.tv_title)).getText().toString());
        slab.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Route..", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("dcr/save").isEmpty());

        shown().requireView().findViewById(R.id.cv_product_billed).performClick();
        assertEquals("product", shadowOf(main).getNextStartedActivity().getStringExtra("claim_select"));
    }

    @Test
    public void myProfileRefusesAMismatchAndShowsTheServersAnswer() throws Exception {
        JsonObject data = data();
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("msg", "Old password is wrong");
        JsonObject rule = new JsonObject();
        rule.addProperty("axn", "save/changepassword");
        rule.add("answer", answer);
        JsonArray rules = new JsonArray();
        rules.add(rule);
        data.add("writes", rules);
        openMain(data, false);

        drawerItem(R.id.nav_my_profile);
        assertTrue(shown() instanceof MyProfileFragment);
        View profile = shown().requireView();
        assertEquals(USER, ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());

        ((EditText) profile.findViewById(R.id.et_OldPassword)).setText("demo12");
        ((EditText) profile.findViewById(R.id.et_NewPassword)).setText("newpass1");
        ((EditText) profile.findViewById(R.id.et_Confirm_Password)).setText("newpass2");
        profile.findViewById(R.id.btn_save).performClick();
        assertEquals("New password and confirm password do not match", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("save/changepassword").isEmpty());

        ((EditText) profile.findViewById(R.id.et_Confirm_Password)).setText("newpass1");
        profile.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = writes("save/changepassword").get(0).getAsJsonObject("data");
        assertEquals("demo12", sent.get("oldPassword").getAsString());
        assertEquals("newpass1", sent.get("newPassword").getAsString());
    }
}
