/*
 * Enters next month's tour plan from the admin forms: a single day is planned and saved through
 * the plan form, and the month is submitted once every day has a row. openNextMonth always walks
 * the same path, from admin forms to month selection to the calendar. Each test changes only what
 * the seeded tables hold, so the data decides whether submission is refused or accepted.
 */
package com.melratix.sanfmcg.dayplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.tp.PlanActivity;
import com.melratix.sanfmcg.activity.tp.TPCalendarActivity;
import com.melratix.sanfmcg.activity.tp.TPEntryMonthSelectionActivity;
import com.melratix.sanfmcg.ui.adminforms.AdminFormsFragment;
import com.melratix.sanfmcg.ui.mydayplan.MyDayPlanFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Job 46: the tour plan of next month, entered day by day and submitted once every day has an entry. */
public class TourPlanTest extends DayPlanPartTest {

    /**
     * Adding the month before setting day 1 is safe because Calendar clamps a day such as the 31st
     * to the end of the shorter month, so the result always stays within next month.
     */
    private static Calendar firstOfNextMonth() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        return day;
    }

    private TPCalendarActivity openNextMonth(JsonObject data) throws Exception {
        MainActivity main = signInToMain(data);
        AdminFormsFragment forms = (AdminFormsFragment) drawer(main, R.id.nav_admin_forms, AdminFormsFragment.class);
        forms.getView().findViewById(R.id.cv_tp_entry).performClick();
        TPEntryMonthSelectionActivity months = next(main, TPEntryMonthSelectionActivity.class);
        months.findViewById(R.id.cv_next_month).performClick();
        return next(months, TPCalendarActivity.class);
    }

    @Test
    public void aDayOfNextMonthIsPlannedButTheMonthCannotBeSubmittedWithDaysMissing() throws Exception {
        JsonObject data = dataWithSetup();
        table(data, "mas_worktype", "[{\"id\":\"1\",\"name\":\"Field Work\",\"FWFlg\":\"F\"},"
                + "{\"id\":\"5\",\"name\":\"Meeting\",\"FWFlg\":\"W\",\"WType_SName\":\"M\"}]");
        TPCalendarActivity calendar = openNextMonth(data);

        // With no tour plan rows, submitting is refused at once and nothing is posted.
        calendar.findViewById(R.id.btn_submit_for_approval).performClick();
        assertEquals("Please add entry for all the dates", ShadowToast.getTextOfLatestToast());
        assertTrue(posted("TourPlanSubmit").isEmpty());

        Calendar day = firstOfNextMonth();
        clickDay(calendar.findViewById(R.id.calendarView), day);
        PlanActivity plan = next(calendar, PlanActivity.class);
        // The day's form is the fragment tagged tp_fragment inside the plan activity, not a
        // separate screen.
        MyDayPlanFragment form = (MyDayPlanFragment) plan.getSupportFragmentManager().findFragmentByTag("tp_fragment");
        form.getView().findViewById(R.id.cv_work_type).performClick();
        pickInDialog("Meeting");
        form.getView().findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> !posted("Tour_Plan").isEmpty());
        JsonObject tour = posted("Tour_Plan").get(0);
        assertEquals("'5'", tour.get("worktype_code").getAsString());
        // The Tour_Date is the clicked day as yyyy-MM-dd wrapped in single quotes, which ties the
        // saved row to the calendar cell.
        assertEquals("'" + new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime()) + "'", tour.get("Tour_Date").getAsString());
        // The success toast is read only after the plan activity finishes, since it is shown as
        // the plan closes.
        waitUntil(plan::isFinishing);
        assertEquals("TP Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMonthWithEveryDayPlannedIsSubmittedForApproval() throws Exception {
        JsonObject data = dataWithSetup();
        Calendar day = firstOfNextMonth();
        // One row per day of next month, for example 30 rows for a 30-day month, so no date is
        // left without an entry.
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        StringBuilder rows = new StringBuilder("[");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // The loop moves the calendar itself, so afterwards it rests on the month's last day,
        // still in the same month and year that are checked below.
        for (int i = 1; i <= days; i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            // A comma goes before every row except the first, which keeps the JSON array valid.
            rows.append(i > 1 ? "," : "").append("{\"date\":\"").append(format.format(day.getTime()))
                    .append("\",\"worktype_code\":\"5\",\"worktype_name\":\"Meeting\",\"Confirmed\":0}");
        }
        table(data, "vwTourPlan", rows.append("]").toString());
        TPCalendarActivity calendar = openNextMonth(data);
        // The submit button only becomes visible once the seeded plan has loaded, so the test
        // waits for it before clicking.
        waitUntil(() -> calendar.findViewById(R.id.btn_submit_for_approval).isShown());

        calendar.findViewById(R.id.btn_submit_for_approval).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !posted("TourPlanSubmit").isEmpty());
        JsonObject submit = null;
        // Every write is scanned without stopping, so the query of the last TourPlanSubmit write
        // is the one checked.
        for (JsonObject write : server.getWrites()) {
            if (write.get("data").toString().contains("TourPlanSubmit")) {
                submit = write.getAsJsonObject("query");
            }
        }
        // The month is sent zero-padded and 1-based, so Calendar month 2 is expected as "03".
        assertEquals(String.format(Locale.ENGLISH, "%02d", day.get(Calendar.MONTH) + 1), submit.get("month").getAsString());
        assertEquals(String.valueOf(day.get(Calendar.YEAR)), submit.get("year").getAsString());
        waitUntil(() -> "Submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(calendar.isFinishing());
    }
}
