/*
 * Drives the back-dated day entry from Admin Forms through Robolectric, checking the toasts,
 * confirm dialogs and posted report the screen produces as the user moves between its fields. Each
 * test builds server data with the DayPlanPartTest helpers, signs in to MainActivity, opens Admin
 * Forms from the drawer and taps the missed entry card to reach MissedEntryActivity. After that
 * the test alternates clicks on a card with pick calls, so each pick follows the click that opened
 * its picker. The second test also carries a saved primary entry out to MissedSecPrimaryOrder and
 * back through the Constant singleton, where the screens keep it between visits.
 */
package com.melratix.sanfmcg.dayplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.adminform.MissedEntryActivity;
import com.melratix.sanfmcg.activity.adminform.MissedSecPrimaryOrder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.ui.adminforms.AdminFormsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 48: a missed (back-dated) day entered from the admin forms. */
public class MissedEntryTest extends DayPlanPartTest {

    @Test
    public void aMissedDayIsEnteredWithItsWorkTypeAndFieldWorkNeedsAnOrder() throws Exception {
        JsonObject data = dataWithSetup("MsdDate", 1);
        // Two work types that differ in FWFlg: Field Work (F) is the one that later demands an
        // order before saving, Meeting (W) is the one that saves without one.
        table(data, "mas_worktype", "[{\"id\":\"1\",\"name\":\"Field Work\",\"FWFlg\":\"F\"},"
                + "{\"id\":\"5\",\"name\":\"Meeting\",\"FWFlg\":\"W\",\"WType_SName\":\"M\"}]");
        // The only missed date the server offers, so it is the only row the date picker can show.
        read(data, "get/misseddates", "{\"data\":[{\"id\":\"1\",\"name\":\"2026-12-10\"}]}");
        MainActivity main = signInToMain(data);
        AdminFormsFragment forms = (AdminFormsFragment) drawer(main, R.id.nav_admin_forms, AdminFormsFragment.class);
        forms.getView().findViewById(R.id.cv_missed_entry).performClick();
        MissedEntryActivity missed = next(main, MissedEntryActivity.class);

        // Save with nothing chosen; the three toasts in turn show the checks run date first, then
        // work type, then at least one order.
        missed.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select Date..", ShadowToast.getTextOfLatestToast());
        missed.findViewById(R.id.cv_missed_date).performClick();
        pick(missed, "2026-12-10");
        missed.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select Worktype..", ShadowToast.getTextOfLatestToast());

        missed.findViewById(R.id.cv_work_type).performClick();
        pick(missed, "Field Work");
        missed.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select Atleast one Order...", ShadowToast.getTextOfLatestToast());

        // Changing the work type after one is set asks to clear the entry first; taking the
        // positive button is what lets the label become Meeting.
        missed.findViewById(R.id.cv_work_type).performClick();
        pick(missed, "Meeting");
        AlertDialog clear = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Confirm Clear", shadowOf(clear).getTitle().toString());
        clear.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertEquals("Meeting", ((TextView) missed.findViewById(R.id.tv_work_type)).getText().toString());
        // Save asks for confirmation; the positive button sends the day to Activity_Report_APP.
        missed.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !posted("Activity_Report_APP").isEmpty());
        JsonObject report = posted("Activity_Report_APP").get(0);
        // Values go out wrapped in single quotes: 5 is Meeting's id, the picked date gains a
        // midnight time, and DataSF is the signed-in user's code.
        assertEquals("'5'", report.get("Worktype_code").getAsString());
        assertEquals("'2026-12-10 00:00:00'", report.get("dcr_activity_date").getAsString());
        assertEquals("'MR0001'", report.get("DataSF").getAsString());

        // Once saved, the screen starts MainActivity with MissedDone set to "1" rather than only
        // finishing.
        waitUntil(() -> shadowOf(missed).peekNextStartedActivity() != null);
        Intent back = shadowOf(missed).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("MissedDone"));
    }

    @Test
    public void aPrimaryEntryOnTheGivenRouteListsDistributorsAndStaysWhenTheClearIsCancelled() throws Exception {
        // Same setup as the first test plus SrtEndKMNd set to 2, alongside the route and travel
        // mode this test picks.
        JsonObject data = dataWithSetup("MsdDate", 1, "SrtEndKMNd", 2);
        table(data, "mas_worktype", "[{\"id\":\"1\",\"name\":\"Field Work\",\"FWFlg\":\"F\"},{\"id\":\"5\",\"name\":\"Meeting\",\"FWFlg\":\"W\"}]");
        // The route Anna Nagar (id 11) names stockist D1; the retailer below sits in town 11 and
        // the distributor has id D1, so the primary screen can be told apart by which of the two
        // it lists.
        table(data, "vwTown_Master_APP", "[{\"id\":\"11\",\"name\":\"Anna Nagar\",\"stockist_code\":\"D1\",\"Allowance_Type\":\"HQ\"}]");
        table(data, "vwDoctor_Master_APP", "[{\"id\":\"R1\",\"name\":\"Ravi Stores\",\"Mobile_Number\":\"R1\",\"town_code\":\"11\"}]");
        table(data, "vwstockiest_Master_APP", "[{\"id\":\"D1\",\"name\":\"Sri Agencies\"}]");
        read(data, "get/misseddates", "{\"data\":[{\"id\":\"1\",\"name\":\"2026-12-10\"}]}");
        // The single travel mode; its Alw_Eligibilty HQ is the same as the route's Allowance_Type.
        read(data, "get/travelmode", "[{\"Sl_No\":\"3\",\"MOT\":\"Bus\",\"Alw_Eligibilty\":\"HQ\",\"StEndNeed\":0,\"MaxKm\":0}]");
        MainActivity main = signInToMain(data);
        AdminFormsFragment forms = (AdminFormsFragment) drawer(main, R.id.nav_admin_forms, AdminFormsFragment.class);
        forms.getView().findViewById(R.id.cv_missed_entry).performClick();
        MissedEntryActivity missed = next(main, MissedEntryActivity.class);
        missed.findViewById(R.id.cv_missed_date).performClick();
        pick(missed, "2026-12-10");
        missed.findViewById(R.id.cv_work_type).performClick();
        pick(missed, "Field Work");
        missed.findViewById(R.id.cv_route).performClick();
        pick(missed, "Anna Nagar");
        missed.findViewById(R.id.cv_mode_of_travel_label).performClick();
        pick(missed, "Bus");

        // the primary screen for the route lists its distributors, not the route's retailers
        missed.findViewById(R.id.cv_primary).performClick();
        MissedSecPrimaryOrder primary = next(missed, MissedSecPrimaryOrder.class);
        // Laying the whole window out makes the RecyclerView bind its rows, so the texts and child
        // views below exist.
        layOutFullLength(primary.getWindow().getDecorView());
        assertTrue(visibleTexts(primary).contains("Sri Agencies"));
        assertFalse(visibleTexts(primary).contains("Ravi Stores"));
        // Row 0 is the only distributor; ticking it and typing a remark is what makes the count
        // read 1 after save.
        View row = ((RecyclerView) primary.findViewById(R.id.rv_retailer_list1)).getChildAt(0);
        row.findViewById(R.id.cb_joint_work).performClick();
        ((EditText) row.findViewById(R.id.et_template)).setText("Shop closed");
        primary.findViewById(R.id.btn_save).performClick();
        // Saving the primary screen returns to a new MissedEntryActivity, which is read from here
        // on instead of the first one.
        MissedEntryActivity entered = next(primary, MissedEntryActivity.class);
        TextView count = entered.findViewById(R.id.tv_primary_count);
        assertEquals("1", count.getText().toString());

        // another work type is picked, but the clear of the entry is cancelled
        entered.findViewById(R.id.cv_work_type).performClick();
        // Picking Meeting raises the clear dialog again; the negative button leaves the primary
        // entry and the Field Work label in place.
        pick(entered, "Meeting");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> true);
        assertEquals("1", count.getText().toString());
        assertEquals("Field Work", ((TextView) entered.findViewById(R.id.tv_work_type)).getText().toString());

        // a saved entry with no product lines opens ticked again, its remarks shown
        Constant.getInstance().setValue(Constant.getInstance().getValue("MissedValuesPrimary_save", "").replace("[{}]", "[]"), "MissedValuesPrimary_save");
        entered.findViewById(R.id.cv_primary).performClick();
        MissedSecPrimaryOrder reopened = next(entered, MissedSecPrimaryOrder.class);
        layOutFullLength(reopened.getWindow().getDecorView());
        View again = ((RecyclerView) reopened.findViewById(R.id.rv_retailer_list1)).getChildAt(0);
        // On reopening, that row still shows as ticked with its remark area visible and filled,
        // even though it has no product lines.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_joint_work)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_remarks).getVisibility());
        assertEquals("Shop closed", ((EditText) again.findViewById(R.id.et_template)).getText().toString());
    }
}
