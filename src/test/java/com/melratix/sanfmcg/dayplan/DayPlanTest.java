package com.melratix.sanfmcg.dayplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.StartTodayPlanActivity;
import com.melratix.sanfmcg.activity.adminform.LeaveFormActivity;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.ui.mydayplan.MyDayPlanFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 (my day plan) and 5 (mark attendance / start the day). */
public class DayPlanTest extends DayPlanPartTest {

    private static JsonObject planData() throws Exception {
        JsonObject data = dataWithSetup("SrtNd", 0);
        table(data, "mas_worktype", "[{\"id\":\"1\",\"name\":\"Field Work\",\"FWFlg\":\"F\",\"WType_SName\":\"FW\",\"exp_needed\":\"1\"},"
                + "{\"id\":\"5\",\"name\":\"Meeting\",\"FWFlg\":\"W\",\"WType_SName\":\"M\",\"exp_needed\":\"1\"},"
                + "{\"id\":\"9\",\"name\":\"Leave\",\"FWFlg\":\"L\",\"WType_SName\":\"L\",\"exp_needed\":\"0\"}]");
        writeAnswer(data, "dcr/save", "TP_Attendance", "[{\"msg\":\"1\"}]");
        return data;
    }

    @Test
    public void aPlannedDayOpensTheStartOfTheDayWhichMarksAttendance() throws Exception {
        MainActivity main = signInToMain(planData());
        MyDayPlanFragment plan = (MyDayPlanFragment) drawer(main, R.id.nav_my_day_plan, MyDayPlanFragment.class);
        View screen = plan.getView();

        // with no plan yet field work is offered first, and field work needs a distributor
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Distributor", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.cv_work_type).performClick();
        pickInDialog("Meeting");
        gpsFix(13.0827, 80.2707);
        screen.findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("tbMyDayPlan").isEmpty());
        JsonObject saved = posted("tbMyDayPlan").get(0);
        assertEquals("'5'", saved.get("wtype").getAsString());
        assertEquals("'W'", saved.get("FWFlg").getAsString());
        assertEquals("13.0827:80.2707", saved.get("location").getAsString());

        // SrtNd 0 and a work type with expenses: the start-of-day screen follows the saved plan
        StartTodayPlanActivity start = next(main, StartTodayPlanActivity.class);
        assertFalse(Constant.getInstance().getValue("attendanceView", false));
        start.findViewById(R.id.ib_start).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("TP_Attendance").isEmpty());
        waitUntil(() -> "Today work started successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("'13.0827'", posted("TP_Attendance").get(0).get("lat").getAsString());
        assertTrue(Constant.getInstance().getValue("attendanceView", false));
        waitUntil(start::isFinishing);
    }

    @Test
    public void aLeaveWorkTypeGoesToTheLeaveFormInsteadOfSavingThePlan() throws Exception {
        MainActivity main = signInToMain(planData());
        MyDayPlanFragment plan = (MyDayPlanFragment) drawer(main, R.id.nav_my_day_plan, MyDayPlanFragment.class);
        View screen = plan.getView();

        screen.findViewById(R.id.cv_work_type).performClick();
        pickInDialog("Leave");
        screen.findViewById(R.id.btn_submit).performClick();
        next(main, LeaveFormActivity.class);
        assertTrue(posted("tbMyDayPlan").isEmpty());
    }

    @Test
    public void anAttendanceTheServerDoesNotConfirmLeavesTheDayUnstarted() throws Exception {
        JsonObject data = planData();
        data.getAsJsonArray("writes").remove(0);
        writeAnswer(data, "dcr/save", "TP_Attendance", "[{\"msg\":\"0\"}]");
        MainActivity main = signInToMain(data);
        MyDayPlanFragment plan = (MyDayPlanFragment) drawer(main, R.id.nav_my_day_plan, MyDayPlanFragment.class);
        plan.getView().findViewById(R.id.cv_work_type).performClick();
        pickInDialog("Meeting");
        gpsFix(13.0827, 80.2707);
        plan.getView().findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        StartTodayPlanActivity start = next(main, StartTodayPlanActivity.class);

        start.findViewById(R.id.ib_start).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("TP_Attendance").isEmpty());
        waitUntil(() -> start.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Constant.getInstance().getValue("attendanceView", false));
        assertFalse(start.isFinishing());
    }
}
