/*
 * Plans a day from MyDayPlanFragment and starts it from StartTodayPlanActivity against example
 * data with three work types. The drawer opens the plan screen and the work type is chosen in its
 * dialog picker. A GPS fix is set before submit and delivered after it. The saved plan is read
 * back from the server's kept writes under tbMyDayPlan. The start screen then posts TP_Attendance,
 * or New_TP_Attendance for the travel-form path. The attendanceView value records whether the day
 * started. Further cases cover a leave work type, a tour-plan reply without its lists and an
 * attendance the server does not confirm.
 */
package com.melratix.sanfmcg.dayplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.StartTodayPlanActivity;
import com.melratix.sanfmcg.activity.adminform.LeaveFormActivity;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.ui.mydayplan.MyDayPlanFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Jobs 4 (my day plan) and 5 (mark attendance / start the day). */
public class DayPlanTest extends DayPlanPartTest {

    /**
     * SrtNd 0 plus three work types: Field Work with FWFlg F, Meeting with W and Leave with L; the
     * first two have exp_needed 1.
     */
    private static JsonObject planData() throws Exception {
        JsonObject data = dataWithSetup("SrtNd", 0);
        table(data, "mas_worktype", "[{\"id\":\"1\",\"name\":\"Field Work\",\"FWFlg\":\"F\",\"WType_SName\":\"FW\",\"exp_needed\":\"1\"},"
                + "{\"id\":\"5\",\"name\":\"Meeting\",\"FWFlg\":\"W\",\"WType_SName\":\"M\",\"exp_needed\":\"1\"},"
                + "{\"id\":\"9\",\"name\":\"Leave\",\"FWFlg\":\"L\",\"WType_SName\":\"L\",\"exp_needed\":\"0\"}]");
        // The TP_Attendance save is answered with msg "1", which the tests pair with a started
        // day; the last test swaps it for msg "0".
        writeAnswer(data, "dcr/save", "TP_Attendance", "[{\"msg\":\"1\"}]");
        return data;
    }

    /** Signs in, plans a meeting day and gives the start-of-day screen that follows it. */
    private StartTodayPlanActivity startAfterAMeetingPlan(JsonObject data) throws Exception {
        MainActivity main = signInToMain(data);
        MyDayPlanFragment plan = (MyDayPlanFragment) drawer(main, R.id.nav_my_day_plan, MyDayPlanFragment.class);
        plan.getView().findViewById(R.id.cv_work_type).performClick();
        pickInDialog("Meeting");
        gpsFix(13.0827, 80.2707);
        plan.getView().findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        StartTodayPlanActivity start = next(main, StartTodayPlanActivity.class);
        return start;
    }

    /** Fails where a shown container takes room on the window and shows nothing in it (a blank box). */
    private static void assertNoBlankBox(View view) {
        // Views that are not containers, or not shown because they or an ancestor are hidden, are
        // not checked.
        if (!(view instanceof ViewGroup) || !view.isShown()) {
            return;
        }
        ViewGroup box = (ViewGroup) view;
        boolean holdsAShownView = false;
        for (int i = 0; i < box.getChildCount(); i++) {
            // Only VISIBLE children count as shown; a box whose children are all INVISIBLE or GONE
            // holds nothing visible.
            holdsAShownView |= box.getChildAt(i).getVisibility() == View.VISIBLE;
            assertNoBlankBox(box.getChildAt(i));
        }
        // The message names the box by its resource entry name when it has an id, otherwise by its
        // class name.
        String name = box.getId() == View.NO_ID ? box.getClass().getSimpleName() : box.getResources().getResourceEntryName(box.getId());
        // A box holding nothing passes only when its height is 0, that is, it takes no room.
        assertTrue(name + " is a blank box", holdsAShownView || box.getHeight() == 0);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aPlannedDayOpensTheStartOfTheDayWhichMarksAttendance() throws Exception {
        MainActivity main = signInToMain(planData());
        MyDayPlanFragment plan = (MyDayPlanFragment) drawer(main, R.id.nav_my_day_plan, MyDayPlanFragment.class);
        View screen = plan.getView();
        // on a phone the plan shows no blank box, and the remarks card holds its field
        layOutPhone(main);
        assertNoBlankBox(screen);
        assertInReach(screen, R.id.et_remarks);

        // with no plan yet field work is offered first, and field work needs a distributor
        screen.findViewById(R.id.btn_submit).performClick();
        // Submitting straight away is refused for the missing distributor.
        assertEquals("Please Select Distributor", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.cv_work_type).performClick();
        pickInDialog("Meeting");
        gpsFix(13.0827, 80.2707);
        screen.findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("tbMyDayPlan").isEmpty());
        JsonObject saved = posted("tbMyDayPlan").get(0);
        // Meeting carries id 5 and FWFlg W in mas_worktype, sent quoted as '5' and 'W'.
        assertEquals("'5'", saved.get("wtype").getAsString());
        assertEquals("'W'", saved.get("FWFlg").getAsString());
        // Latitude and longitude are joined by a colon and sent without quotes.
        assertEquals("13.0827:80.2707", saved.get("location").getAsString());

        // SrtNd 0 and a work type with expenses: the start-of-day screen follows the saved plan
        StartTodayPlanActivity start = next(main, StartTodayPlanActivity.class);
        // attendanceView is still false until the attendance is confirmed.
        assertFalse(Constant.getInstance().getValue("attendanceView", false));
        start.findViewById(R.id.ib_start).performClick();
        // The start button asks for a fix, and this delivers it to that request.
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("TP_Attendance").isEmpty());
        waitUntil(() -> "Today work started successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("'13.0827'", posted("TP_Attendance").get(0).get("lat").getAsString());
        assertTrue(Constant.getInstance().getValue("attendanceView", false));
        // A confirmed start closes the start-of-day screen.
        waitUntil(start::isFinishing);
    }

    @Test
    public void aKmModeOfTravelNeedsItsStartKmAndGoesWithTheAttendance() throws Exception {
        JsonObject data = planData();
        // Reads the same first setup object that dataWithSetup edits and adds the two values the
        // travel form depends on.
        JsonObject setup = data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject();
        setup.addProperty("SrtEndKMNd", 1);
        setup.addProperty("exp_auto", 2);
        read(data, "get/travelmode", ExpenseTest.TRAVEL_MODES);
        table(data, "vwTown_Master_APP", "[{\"id\":\"11\",\"name\":\"Anna Nagar\",\"stockist_code\":\"D1\",\"Allowance_Type\":\"HQ\"}]");
        // The New_TP_Attendance answer holds the attendance result as a JSON string inside an
        // object, so the value is escaped twice.
        writeAnswer(data, "dcr/save", "New_TP_Attendance", "{\"Attendance\":\"[{\\\"msg\\\":\\\"1\\\"}]\"}");
        StartTodayPlanActivity start = startAfterAMeetingPlan(data);
        // SrtEndKMNd 1 with exp_auto 2: the day starts from the travel form
        assertEquals(View.VISIBLE, start.findViewById(R.id.btn_submit).getVisibility());

        ((EditText) start.findViewById(R.id.from_place)).setText("Head office");
        start.findViewById(R.id.select_to_place).performClick();
        pick(start, "Anna Nagar");
        // both modes are offered; the bus needs no start km, the bike does
        start.findViewById(R.id.tv_mode_of_travel).performClick();
        pick(start, "Bus");
        // With Bus the start km row stays GONE; choosing Bike brings it back.
        assertEquals(View.GONE, start.findViewById(R.id.ll_srtKM).getVisibility());
        start.findViewById(R.id.tv_mode_of_travel).performClick();
        pick(start, "Bike");
        assertEquals(View.VISIBLE, start.findViewById(R.id.ll_srtKM).getVisibility());
        start.findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        // Without a start km the submit is refused after the fix arrives, and nothing is posted.
        waitUntil(() -> "Please fill the start km".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posted("New_TP_Attendance").isEmpty());

        // the start km and a photo of the odometer
        ((EditText) start.findViewById(R.id.srt_km)).setText("1200");
        start.findViewById(R.id.pho_btn).performClick();
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        // The odometer photo is taken in the capture screen the button starts, 8 by 8 pixels.
        takePhoto(Robolectric.buildActivity(AllowancCapture.class, shadowOf(start).getNextStartedActivity()).setup().get(), 8, 8);
        // Submitting waits until an imgupload write has reached the server.
        waitUntil(() -> server.getWrites().stream().anyMatch(w -> w.get("axn").getAsString().equals("imgupload")));

        start.findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("New_TP_Attendance").isEmpty());
        JsonObject attendance = posted("New_TP_Attendance").get(0);
        assertEquals("Bike", attendance.get("mode_name").getAsString());
        // mod_id 4 is the id given to Bike in ExpenseTest.TRAVEL_MODES.
        assertEquals("4", attendance.get("mod_id").getAsString());
        assertEquals("1", attendance.get("stEndNeed").getAsString());
        assertEquals("1200", attendance.get("day_start_km").getAsString());
        // The photo's name goes in imgurl and begins with TAClaim_.
        assertTrue(attendance.get("imgurl").getAsString().startsWith("TAClaim_"));
        assertEquals("Anna Nagar", attendance.get("to_place").getAsString());
        waitUntil(() -> "Today work started successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Constant.getInstance().getValue("attendanceView", false));
    }

    @Test
    public void aTourPlanReplyWithoutItsListsLeavesTheDayPlanUsable() throws Exception {
        JsonObject data = planData();
        // TPDCR_Deviation 0, and the tour plan read answers {"success":false} with no lists at
        // all.
        data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject().addProperty("TPDCR_Deviation", 0);
        read(data, "get/tpdetails", "{\"success\":false}");
        MainActivity main = signInToMain(data);
        MyDayPlanFragment plan = (MyDayPlanFragment) drawer(main, R.id.nav_my_day_plan, MyDayPlanFragment.class);
        View screen = plan.getView();

        screen.findViewById(R.id.cv_work_type).performClick();
        pickInDialog("Meeting");
        gpsFix(13.0827, 80.2707);
        screen.findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("tbMyDayPlan").isEmpty());
        // The plan still saves Meeting as '5' despite the bare tour plan answer.
        assertEquals("'5'", posted("tbMyDayPlan").get(0).get("wtype").getAsString());
    }

    @Test
    public void aLeaveWorkTypeGoesToTheLeaveFormInsteadOfSavingThePlan() throws Exception {
        MainActivity main = signInToMain(planData());
        MyDayPlanFragment plan = (MyDayPlanFragment) drawer(main, R.id.nav_my_day_plan, MyDayPlanFragment.class);
        View screen = plan.getView();

        screen.findViewById(R.id.cv_work_type).performClick();
        pickInDialog("Leave");
        // No GPS fix is given; a leave work type opens the leave form on submit.
        screen.findViewById(R.id.btn_submit).performClick();
        next(main, LeaveFormActivity.class);
        assertTrue(posted("tbMyDayPlan").isEmpty());
    }

    @Test
    public void anAttendanceTheServerDoesNotConfirmLeavesTheDayUnstarted() throws Exception {
        JsonObject data = planData();
        // Drops the first kept write rule and answers TP_Attendance with msg "0" instead.
        data.getAsJsonArray("writes").remove(0);
        writeAnswer(data, "dcr/save", "TP_Attendance", "[{\"msg\":\"0\"}]");
        StartTodayPlanActivity start = startAfterAMeetingPlan(data);

        start.findViewById(R.id.ib_start).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("TP_Attendance").isEmpty());
        // The toast shows the app's something_went_wrong string.
        waitUntil(() -> start.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Constant.getInstance().getValue("attendanceView", false));
        // The day stays unstarted and the start screen stays open for another try.
        assertFalse(start.isFinishing());
    }
}
