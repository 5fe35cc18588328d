/*
 * Walks a back-dated day from the admin forms through each refusal of the save button, in the
 * order the screen checks them, until a non-field work type is saved. The saved activity report is
 * then read back, along with the hand-off to the main activity. A field work type needs at least
 * one order, so the final save uses a meeting instead.
 */
package com.melratix.sanfmcg.dayplan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import android.app.AlertDialog;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.adminform.MissedEntryActivity;
import com.melratix.sanfmcg.ui.adminforms.AdminFormsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 48: a missed (back-dated) day entered from the admin forms. */
public class MissedEntryTest extends DayPlanPartTest {

    @Test
    public void aMissedDayIsEnteredWithItsWorkTypeAndFieldWorkNeedsAnOrder() throws Exception {
        // The two work types differ in FWFlg: F is field work, which needs an order, and W is not.
        JsonObject data = dataWithSetup("MsdDate", 1);
        table(data, "mas_worktype", "[{\"id\":\"1\",\"name\":\"Field Work\",\"FWFlg\":\"F\"},"
                + "{\"id\":\"5\",\"name\":\"Meeting\",\"FWFlg\":\"W\",\"WType_SName\":\"M\"}]");
        read(data, "get/misseddates", "{\"data\":[{\"id\":\"1\",\"name\":\"2026-12-10\"}]}");
        MainActivity main = signInToMain(data);
        AdminFormsFragment forms = (AdminFormsFragment) drawer(main, R.id.nav_admin_forms, AdminFormsFragment.class);
        forms.getView().findViewById(R.id.cv_missed_entry).performClick();
        MissedEntryActivity missed = next(main, MissedEntryActivity.class);

        missed.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select Date..", ShadowToast.getTextOfLatestToast());
        missed.findViewById(R.id.cv_missed_date).performClick();
        pick(missed, "2026-12-10");
        missed.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select Worktype..", ShadowToast.getTextOfLatestToast());

        missed.findViewById(R.id.cv_work_type).performClick();
        pick(missed, "Field Work");
        missed.findViewById(R.id.btn_save).performClick();
        // Field work cannot be saved without an order, which is why the test switches to the
        // meeting type.
        assertEquals("Please select Atleast one Order...", ShadowToast.getTextOfLatestToast());

        missed.findViewById(R.id.cv_work_type).performClick();
        pick(missed, "Meeting");
        // Changing the work type after one was chosen first asks to clear what was entered, and
        // the new type only shows once that dialog is confirmed.
        AlertDialog clear = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Confirm Clear", shadowOf(clear).getTitle().toString());
        clear.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertEquals("Meeting", ((TextView) missed.findViewById(R.id.tv_work_type)).getText().toString());
        missed.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !posted("Activity_Report_APP").isEmpty());
        JsonObject report = posted("Activity_Report_APP").get(0);
        // Values arrive wrapped in single quotes, and the activity date gains a 00:00:00 time
        // part, so the comparisons include them.
        assertEquals("'5'", report.get("Worktype_code").getAsString());
        assertEquals("'2026-12-10 00:00:00'", report.get("dcr_activity_date").getAsString());
        assertEquals("'MR0001'", report.get("DataSF").getAsString());

        waitUntil(() -> shadowOf(missed).peekNextStartedActivity() != null);
        Intent back = shadowOf(missed).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The MissedDone extra of "1" is how the main activity is told that the missed entry was
        // completed.
        assertEquals("1", back.getStringExtra("MissedDone"));
    }
}
