/*
 * Robolectric tests covering the first-start master sync, the change of headquarters, clearing
 * data, the home dashboard, ending the day and logging out. Each test shapes the fake backend,
 * opens the main screen with or without the first-start sync, then moves through the drawer with
 * drawerItem and inspects the shown fragment, the stored responses in DBController, the Constant
 * singleton and the recorded posts. Server answers are steered by "writes" rules, each naming an
 * action and the answer to give. One test works on DBController alone to check how the dashboard
 * totals add up.
 */
package com.melratix.sanfmcg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SignInActivity;
import com.melratix.sanfmcg.model.RouteModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.MasterSyncFragment;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.ui.mydayplan.MyDayPlanFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Jobs 2 (master sync, change of headquarters, clear data), 3 (home dashboard), 7 (end the day) and 8 (log out).
 */
public class HomeJobsTest extends HomeTestBase {

    @Test
    public void theFirstStartSyncsEveryMasterThenOpensHomeAndClearDataSignsOut() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // With true, opening runs the first-start sync, which the filled mas_worktype and plan
        // rows below confirm.
        openMain(data, true);
        waitUntil(() -> shown() instanceof HomeFragment);
        assertTrue(db.getResponse("mas_worktype").contains("Field Work"));
        assertTrue(db.getResponse("vwMyDayPlan").contains("Market Road"));
        // kPlanState is expected to be 2 when a field-work plan exists. The test without a plan
        // expects 3.
        assertEquals(2, Constant.getInstance().getValue("kPlanState", 0));

        drawerItem(R.id.nav_master_sync);
        assertTrue(shown() instanceof MasterSyncFragment);
        shown().requireView().findViewById(R.id.btn_clear_data).performClick();
        idle();
        // The positive button of the confirm dialog is pressed, and idle() then lets the clearing
        // and the sign-out run before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // After clearing, the stored masters are empty, the logged-in flag is false and the next
        // activity started is SignInActivity.
        assertEquals("", db.getResponse("mas_worktype"));
        assertFalse(Constant.getInstance().getValue("kUserLoggedInKey", true));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aManagerChangesHeadquartersAndSyncsThatHeadquartersRetailers() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // SF_type is set to 2 on the first account's login. The test then expects manager_button
        // to be shown.
        data.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("login").addProperty("SF_type", 2);
        JsonArray team = new JsonArray();
        team.add(person("MR0001", "Demo User"));
        team.add(person("MR0002", "Ravi Kumar"));
        // Two people are listed as subordinates, but the picker below offers only one row, and
        // choosing it shows the MR0002 entry's name. So the signed-in MR0001 is left out.
        reads(data).add("get/subordinate", team);
        JsonArray retailers = new JsonArray();
        retailers.add(person("R1", "Sri Stores"));
        data.getAsJsonObject("tables").add("vwDoctor_Master_APP", retailers);
        openMain(data, true);
        waitUntil(() -> shown() instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.manager_button).isShown());

        drawerItem(R.id.nav_master_sync);
        View sync = shown().requireView();
        assertEquals(View.VISIBLE, sync.findViewById(R.id.ll_headquarters).getVisibility());
        sync.findViewById(R.id.cv_head_quarters).performClick();
        RecyclerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.rv_selection_list);
        // The list is measured and laid out so that RecyclerView binds view holders. Without this,
        // findViewHolderForAdapterPosition returns null.
        picker.measure(0, 0);
        picker.layout(0, 0, 1000, 2000);
        assertEquals(1, picker.getAdapter().getItemCount());
        picker.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_root).performClick();
        assertEquals("Ravi Kumar", ((TextView) sync.findViewById(R.id.tv_headquarters)).getText().toString());

        sync.findViewById(R.id.ll_retailer).performClick();
        // The retailers are stored under the chosen code joined to the table name, so the key
        // starts with MR0002 rather than with the signed-in code.
        waitUntil(() -> Constant.getInstance().getValue("MR0002vwDoctor_Master_APP", "").contains("Sri Stores"));
    }

    @Test
    public void withoutAFieldWorkPlanTheFirstSyncOpensMyDayPlan() throws Exception {
        openMain(data(), true);
        waitUntil(() -> shown() instanceof MyDayPlanFragment);
        assertEquals(3, Constant.getInstance().getValue("kPlanState", 0));
    }

    @Test
    public void homeShowsTodaysRouteTheUnreadCountTheOrderTilesAndNewLaunchOffers() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        JsonArray notes = new JsonArray();
        // One note has Read_Sign "0" and the other "1", and the unread badge is expected to read
        // "1".
        notes.add(note("7", "Target", "Meet the month target", "0"));
        notes.add(note("8", "Holiday", "Office closed Friday", "1"));
        reads(data).add("get/notify", notes);
        setup(data).addProperty("Product_New_Launch_Need", 1);
        JsonObject offer = new JsonObject();
        offer.addProperty("Product_Name", "Choco Bar");
        offer.addProperty("Product_Description", "New launch: 10% off");
        JsonArray offers = new JsonArray();
        offers.add(offer);
        reads(data).add("get/productNewLaunch", offers);
        openMain(data, false);
        assertTrue(shown() instanceof HomeFragment);
        waitUntil(() -> db.getResponse("vwMyDayPlan").contains("Market Road"));

        drawerItem(R.id.nav_home);
        waitUntil(() -> "1".equals(text(R.id.tv_ncount)));
        // The route text keeps a leading space before the name.
        assertEquals(" Market Road", text(R.id.tv_route));
        assertTrue(visibleTexts(main).contains("SECONDARY ORDER"));
        assertTrue(visibleTexts(main).contains("PRIMARY ORDER"));
        // This user is not a manager, so no visible text may read Manager.
        assertFalse(visibleTexts(main).contains("Manager"));
        waitUntil(() -> visibleTexts(main).contains("Choco Bar"));
    }

    @Test
    public void aNewDayWithYesterdaysPlanStoredFetchesTodaysPlanWithoutOpeningThePlanScreen() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        openMain(data, false);
        waitUntil(() -> db.getResponse("vwMyDayPlan").contains("Market Road"));

        // A deep copy of today's plan row, renamed to Old Road and dated yesterday at midnight,
        // replaces the stored plan. Home then has to fetch the new day's plan.
        JsonObject yesterdays = data.getAsJsonObject("tables").getAsJsonArray("vwMyDayPlan").get(0).getAsJsonObject().deepCopy();
        yesterdays.addProperty("ClstrName", "Old Road");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterdays.getAsJsonObject("name").addProperty("date",
                new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(yesterday.getTime()) + " 00:00:00");
        JsonArray stored = new JsonArray();
        stored.add(yesterdays);
        db.updateProduct("vwMyDayPlan", stored.toString());
        // The back-stack count is taken before Home is chosen. Exactly one more entry afterwards
        // shows that only Home was pushed, not the plan screen as well.
        int screens = main.getSupportFragmentManager().getBackStackEntryCount();
        drawerItem(R.id.nav_home);

        // today's plan is fetched on home; the plan screen is not opened on the way
        waitUntil(() -> db.getResponse("vwMyDayPlan").contains("Market Road"));
        awaitCalls();
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(screens + 1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(2, Constant.getInstance().getValue("kPlanState", 0));
    }

    @Test
    public void anExtraOrderAddsToItsOwnTownsTotalOnly() throws Exception {
        db = new DBController(app);
        // Two towns are set up, Market Road with code 11 and order 100, and Lake View with code 12
        // and order 50.
        db.setDashboardData("10", "2", "1", "100", "11", "Market Road", "0", "0", "0", "0", "0");
        db.setDashboardData("8", "1", "1", "50", "12", "Lake View", "0", "0", "0", "0", "0");

        // An extra order of 25 for town 11 should give Market Road 100 + 25 = 125 and leave Lake
        // View at 50.
        db.updateValuesExData("R7", "11", "25", "1", "1");
        List<RouteModel> towns = db.getHomeTodayData();
        assertEquals("Market Road", towns.get(0).getRoute());
        assertEquals(125.0, Double.parseDouble(towns.get(0).getOrd()), 0.001);
        assertEquals(50.0, Double.parseDouble(towns.get(1).getOrd()), 0.001);
    }

    @Test
    public void dayEndAsksForRemarksThenSendsThemAndMarksTheDayDone() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // The start-and-end flag is on and the two other end-of-day flags are off. All three are
        // set before opening, since the screen reads them from the data it is opened with.
        setup(data).addProperty("SrtEndNd", 1);
        setup(data).addProperty("SrtEndKMNd", 0);
        setup(data).addProperty("SrtEndNd_rem", 0);
        // The get/logout_day post is answered with success true and cnt 1.
        data.add("writes", dayClosed());
        gpsOn();
        openMain(data, false);

        shown().requireView().findViewById(R.id.fab_day_end).performClick();
        idle();
        fix(13.05, 80.25);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first Submit has no remarks, so the toast appears and nothing is posted to
        // get/logouttime.
        dialog.findViewById(R.id.btn_plan).performClick();
        assertEquals("Please Enter the remarks", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("get/logouttime").isEmpty());

        ((TextView) dialog.findViewById(R.id.et_remarks)).setText("Covered all outlets");
        dialog.findViewById(R.id.btn_plan).performClick();
        // kIsEndDayDone turning true marks the end of the flow, after which the posts are read.
        waitUntil(() -> Constant.getInstance().getValue("kIsEndDayDone", false));
        JsonObject sent = writes("get/logouttime").get(0);
        // The day-end post carries day "1" and StartTime 1, and its Lattitude field (spelled so in
        // the payload) holds the latitude of the fix.
        assertEquals("1", sent.getAsJsonObject("query").get("day").getAsString());
        assertEquals("Covered all outlets", sent.getAsJsonObject("data").get("remarks").getAsString());
        assertEquals(1, sent.getAsJsonObject("data").get("StartTime").getAsInt());
        assertEquals("13.05", sent.getAsJsonObject("data").get("Lattitude").getAsString());
        assertEquals(1, writes("get/logout_day").size());
        // getView is checked first because requireView throws while a fragment has no view. The
        // wait ends when Home is back with its day-end button no longer visible.
        waitUntil(() -> shown() instanceof HomeFragment
                && shown().getView() != null
                && shown().requireView().findViewById(R.id.fab_day_end).getVisibility() != View.VISIBLE);
    }

    @Test
    public void logoutFromTheDrawerStopsTheDayAndReturnsToSignIn() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        gpsOn();
        openMain(data, false);
        waitUntil(() -> db.getResponse("vwMyDayPlan").contains("Market Road"));

        drawerItem(R.id.nav_logout);
        // The fix is supplied after Logout is chosen and before the confirm dialog is answered.
        fix(13.05, 80.25);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Stop Your Day Work?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> !Constant.getInstance().getValue("kUserLoggedInKey", true));
        JsonObject sent = writes("get/logouttime").get(0);
        // Logging out posts StartTime 0, where ending the day posts 1. The stored plan is then
        // cleared as well.
        assertEquals(0, sent.getAsJsonObject("data").get("StartTime").getAsInt());
        assertEquals("", db.getResponse("vwMyDayPlan"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Builds a minimal row with just an id and a name, used both for subordinates and for retailer
     * master rows.
     */
    private static JsonObject person(String id, String name) {
        JsonObject person = new JsonObject();
        person.addProperty("id", id);
        person.addProperty("name", name);
        return person;
    }

    /**
     * Reads a TextView in the currently shown fragment's view. It fails if there is no view or the
     * id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) shown().requireView().findViewById(id)).getText().toString();
    }

    /**
     * Builds a notification row shaped like the get/notify answer. The read argument fills
     * Read_Sign, with "0" for an unread note and "1" for a read one. HomeScreensTest reuses it.
     */
    static JsonObject note(String id, String subject, String message, String read) {
        JsonObject note = new JsonObject();
        note.addProperty("NotifyID", id);
        note.addProperty("Subject", subject);
        note.addProperty("NtfyMsg", message);
        note.addProperty("CrDt", "2026-12-12 09:00:00");
        note.addProperty("typ", "1");
        note.addProperty("Active_Flag", "0");
        note.addProperty("Read_Sign", read);
        return note;
    }

    /**
     * A rules array with a single entry that makes the backend answer get/logout_day with success
     * true and cnt 1.
     */
    private static JsonArray dayClosed() {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("cnt", 1);
        JsonObject rule = new JsonObject();
        rule.addProperty("axn", "get/logout_day");
        rule.add("answer", answer);
        JsonArray rules = new JsonArray();
        rules.add(rule);
        return rules;
    }
}
