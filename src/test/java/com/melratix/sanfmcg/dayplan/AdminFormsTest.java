/*
 * Drives the admin forms screen reached from the drawer of a signed-in MainActivity, against a
 * server whose reads and write answers each test adds to the example data. Leave tests go from the
 * leave card to LeaveFormActivity. There they choose a type through the SelectionActivity picker,
 * confirm both date pickers and pick a day option. They then check what was posted under
 * LeaveFormValidate and LeaveForm_New. A one-day leave carries its option and a two-day leave does
 * not. A refused validation posts no leave and starts no screen. The circular test checks the
 * list's texts and the placement of each row's parts in both list and card layouts.
 */
package com.melratix.sanfmcg.dayplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.adminform.LeaveFormActivity;
import com.melratix.sanfmcg.activity.report.CircularViewActivity;
import com.melratix.sanfmcg.ui.adminforms.AdminFormsFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

/** Jobs 44 (admin forms menu), 45 (leave application) and 49 (circulars). */
public class AdminFormsTest extends DayPlanPartTest {

    /**
     * Adds one leave type, a two-row balance answer and a success answer for the LeaveForm_New
     * save to the example data with its setup.
     */
    private static JsonObject leaveData() throws Exception {
        JsonObject data = dataWithSetup();
        table(data, "vwLeaveType", "[{\"id\":\"4\",\"name\":\"Casual Leave\"}]");
        // Each row gives eligible, taken and available days; Casual Leave reads 12, 3 and 9, and
        // the screen's list gets a heads row on top of these two.
        read(data, "get/LeaveAvailabilityCheck", "[{\"LeaveName\":\"Casual Leave\",\"LeaveValue\":\"12\",\"LeaveTaken\":\"3\",\"LeaveAvailability\":\"9\"},"
                + "{\"LeaveName\":\"Sick Leave\",\"LeaveValue\":\"6\",\"LeaveTaken\":\"1\",\"LeaveAvailability\":\"5\"}]");
        // The answer reports success with leave_approve and leave_not_valid both false, which the
        // first test expects to end in "Leave Applied Successfully".
        writeAnswer(data, "dcr/save", "LeaveForm_New", "{\"success\":true,\"leave_approve\":false,\"leave_not_valid\":false}");
        return data;
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aLeaveIsAppliedFromTheAdminFormsAfterAnEmptyFormIsRefused() throws Exception {
        MainActivity main = signInToMain(leaveData());
        AdminFormsFragment forms = (AdminFormsFragment) drawer(main, R.id.nav_admin_forms, AdminFormsFragment.class);
        // without MsdDate the missed-entry card is not offered
        assertEquals(View.GONE, forms.getView().findViewById(R.id.cv_missed_entry).getVisibility());

        forms.getView().findViewById(R.id.cv_leave_form).performClick();
        LeaveFormActivity leave = next(main, LeaveFormActivity.class);
        // the leave availability reads as a table: each leave type, then its days under the heads
        RecyclerView balances = leave.findViewById(R.id.rv_leave_avail);
        // Three items are the heads row plus the two leave rows; waiting for that count means the
        // balance answer has been bound.
        waitUntil(() -> balances.getAdapter().getItemCount() == 3);
        layOutPhone(leave);
        // Position 0 is the heads row and position 1 is the Casual Leave row.
        View heads = balances.findViewHolderForAdapterPosition(0).itemView, first = balances.findViewHolderForAdapterPosition(1).itemView;
        assertReadingOrder(heads.findViewById(R.id.tv_type), heads.findViewById(R.id.tv_eligibility), heads.findViewById(R.id.tv_taken),
                heads.findViewById(R.id.tv_available), first.findViewById(R.id.tv_type), first.findViewById(R.id.tv_eligibility),
                first.findViewById(R.id.tv_taken), first.findViewById(R.id.tv_available));

        leave.findViewById(R.id.btn_submit).performClick();
        // With nothing chosen, the leave type is the first thing the form refuses.
        assertEquals("Please Select the Leave Type", ShadowToast.getTextOfLatestToast());

        leave.findViewById(R.id.cv_leave_type).performClick();
        pick(leave, "Casual Leave");
        leave.findViewById(R.id.tv_start_date).performClick();
        // confirmDate presses OK on the day the picker opened on; leaving both pickers there makes
        // start and end the same day, which is why a leave option is then demanded.
        confirmDate(leave, "DatepickerdialogFrom");
        leave.findViewById(R.id.tv_end_date).performClick();
        confirmDate(leave, "DatepickerdialogTo");
        // a single day needs its half / full day option
        leave.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Leave Option", ShadowToast.getTextOfLatestToast());
        leave.findViewById(R.id.cv_leave_option).performClick();
        pick(leave, "Full Day");
        ((EditText) leave.findViewById(R.id.et_leave_reason)).setText("Family function");
        // Nothing is posted under LeaveForm_New before a submit that passes every check.
        assertTrue(posted("LeaveForm_New").isEmpty());

        leave.findViewById(R.id.btn_submit).performClick();
        // A successful apply starts MainActivity from the leave screen; its intent being queued is
        // the sign that the save finished.
        waitUntil(() -> shadowOf(leave).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(leave).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Leave Applied Successfully", ShadowToast.getTextOfLatestToast());
        // The submit first posts one LeaveFormValidate entry and then the LeaveForm_New entry; the
        // form's values go out wrapped in single quotes, so type id 4 from vwLeaveType is sent as
        // '4'.
        assertEquals(1, posted("LeaveFormValidate").size());
        JsonObject applied = posted("LeaveForm_New").get(0);
        assertEquals("'4'", applied.get("Leave_Type").getAsString());
        assertEquals("'Family function'", applied.get("Reason").getAsString());
        assertEquals(1, applied.get("No_of_Days").getAsInt());
        // With Full Day chosen, the form sends '3' as halfday for a one-day leave.
        assertEquals("'3'", applied.get("halfday").getAsString());
    }

    @Test
    public void aHalfDayChosenForOneDayIsNotSentOnceTheLeaveRunsOverTwoDays() throws Exception {
        MainActivity main = signInToMain(leaveData());
        AdminFormsFragment forms = (AdminFormsFragment) drawer(main, R.id.nav_admin_forms, AdminFormsFragment.class);
        forms.getView().findViewById(R.id.cv_leave_form).performClick();
        LeaveFormActivity leave = next(main, LeaveFormActivity.class);
        leave.findViewById(R.id.cv_leave_type).performClick();
        pick(leave, "Casual Leave");
        leave.findViewById(R.id.tv_start_date).performClick();
        confirmDate(leave, "DatepickerdialogFrom");
        leave.findViewById(R.id.tv_end_date).performClick();
        confirmDate(leave, "DatepickerdialogTo");
        leave.findViewById(R.id.cv_leave_option).performClick();
        pick(leave, "First Half");
        // the user then moves the end date on to tomorrow: the half-day option no longer applies
        leave.findViewById(R.id.tv_end_date).performClick();
        // The end picker is shown again after the tap; it must exist before a day can be set on
        // it.
        waitUntil(() -> leave.getSupportFragmentManager().findFragmentByTag("DatepickerdialogTo") != null);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePickerDialog) leave.getSupportFragmentManager().findFragmentByTag("DatepickerdialogTo")).onDayOfMonthSelected(
                tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        confirmDate(leave, "DatepickerdialogTo");
        assertEquals(View.GONE, leave.findViewById(R.id.ll_leave_option).getVisibility());
        ((EditText) leave.findViewById(R.id.et_leave_reason)).setText("Travel");

        leave.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> !posted("LeaveForm_New").isEmpty());
        JsonObject applied = posted("LeaveForm_New").get(0);
        // Today through tomorrow counts both ends, so 2 days, and halfday goes out as two quotes
        // with nothing between.
        assertEquals(2, applied.get("No_of_Days").getAsInt());
        assertEquals("''", applied.get("halfday").getAsString());
    }

    @Test
    public void aLeaveTheServerRefusesIsNotApplied() throws Exception {
        JsonObject data = leaveData();
        // Drops the first kept write rule and adds a refusing answer for LeaveFormValidate, whose
        // Msg the app is expected to show.
        data.getAsJsonArray("writes").remove(0);
        writeAnswer(data, "dcr/save", "LeaveFormValidate", "{\"success\":false,\"Msg\":\"Leave already applied\"}");
        MainActivity main = signInToMain(data);
        AdminFormsFragment forms = (AdminFormsFragment) drawer(main, R.id.nav_admin_forms, AdminFormsFragment.class);
        forms.getView().findViewById(R.id.cv_leave_form).performClick();
        LeaveFormActivity leave = next(main, LeaveFormActivity.class);
        leave.findViewById(R.id.cv_leave_type).performClick();
        pick(leave, "Casual Leave");
        leave.findViewById(R.id.tv_start_date).performClick();
        confirmDate(leave, "DatepickerdialogFrom");
        leave.findViewById(R.id.tv_end_date).performClick();
        confirmDate(leave, "DatepickerdialogTo");
        leave.findViewById(R.id.cv_leave_option).performClick();
        pick(leave, "First Half");
        ((EditText) leave.findViewById(R.id.et_leave_reason)).setText("Fever");

        leave.findViewById(R.id.btn_submit).performClick();
        // The toast carries the Msg from the refusal verbatim.
        waitUntil(() -> "Leave already applied".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(posted("LeaveForm_New").isEmpty());
        // No screen is started, so the user stays on the leave form.
        assertNull(shadowOf(leave).peekNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theCircularsOfTheCompanyAreListedWithTheirSize() throws Exception {
        // A setup with MsdDate set to 1 is what makes the missed-entry card visible below, in
        // contrast to the first test.
        JsonObject data = dataWithSetup("MsdDate", 1);
        // FileSize is in bytes: 1536 / 1024 = 1.5, shown as "1.50 Kb" with two decimals.
        read(data, "get/circularlist", "[{\"ID\":\"7\",\"FileSize\":\"1536\",\"FileName\":\"prices.pdf\",\"FileSubject\":\"Price list December\"},"
                + "{\"ID\":\"8\",\"FileSize\":\"2048\",\"FileName\":\"scheme.pdf\",\"FileSubject\":\"Scheme\"}]");
        // the second is downloaded already, so it offers view and share instead of download
        assertTrue(new File(app.getCacheDir(), "scheme.pdf").createNewFile());
        MainActivity main = signInToMain(data);
        AdminFormsFragment forms = (AdminFormsFragment) drawer(main, R.id.nav_admin_forms, AdminFormsFragment.class);
        assertEquals(View.VISIBLE, forms.getView().findViewById(R.id.cv_missed_entry).getVisibility());

        forms.getView().findViewById(R.id.cv_circular).performClick();
        CircularViewActivity circulars = next(main, CircularViewActivity.class);
        // The list is filled from the circular answer after the screen opens, so the test waits
        // for the first subject to show.
        waitUntil(() -> visibleTexts(circulars).contains("Price list December"));
        assertTrue(visibleTexts(circulars).contains("1.50 Kb"));
        // the list and card toggles look apart
        assertLookApart(circulars.findViewById(R.id.listviewimage), circulars.findViewById(R.id.cardviewimage));
        // as a list and as cards, a circular reads its name, its size, then its download button
        RecyclerView list = circulars.findViewById(R.id.CircularCycle);
        // Each pass switches the same RecyclerView to one layout and relays it out before checking
        // positions.
        for (int toggle : new int[] {R.id.listview, R.id.cardview}) {
            circulars.findViewById(toggle).performClick();
            layOutPhone(circulars);
            // Child 0 is taken as prices.pdf, not yet downloaded, and child 1 as scheme.pdf,
            // already in the cache.
            View row = list.getChildAt(0), done = list.getChildAt(1);
            assertReadingOrder(row.findViewById(R.id.filename), row.findViewById(R.id.filesize), row.findViewById(R.id.download));
            // the type icon and each action stand apart, and download does not look like share
            assertApart(row.findViewById(R.id.filetypeimage), row.findViewById(R.id.download));
            assertApart(done.findViewById(R.id.filetypeimage), done.findViewById(R.id.view));
            assertApart(done.findViewById(R.id.view), done.findViewById(R.id.share));
            assertLookApart(row.findViewById(R.id.download), done.findViewById(R.id.share));
        }
    }
}
