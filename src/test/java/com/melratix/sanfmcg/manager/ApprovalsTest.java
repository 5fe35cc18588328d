/*
 * Checks the manager's approvals menu and the flows that start from its cards. Each test builds
 * the data first (managerData, then setup flags and read answers) and opens the menu with
 * approvals. It then taps a card with open, taps a list row, picks up the activity that starts
 * with next, and answers the latest dialog with confirm. Results are checked on the writes the
 * server kept: each carries its URL parameters under query and its posted body under data.
 * awaitWrite waits for a write of one action and returns that body.
 */
package com.melratix.sanfmcg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.approval.DayplanReleaseApprovalActivity;
import com.melratix.sanfmcg.activity.approval.DevApproval;
import com.melratix.sanfmcg.activity.approval.LeaveApprovalActivity;
import com.melratix.sanfmcg.activity.approval.LeaveApprovalDetailsActivity;
import com.melratix.sanfmcg.activity.approval.TPApprovalDetailsActivity;
import com.melratix.sanfmcg.activity.approval.TravelApprovalActivity;
import com.melratix.sanfmcg.adapter.DayplanReleaseDetActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 50-52, 56, 57 and 61: the approvals menu and the approvals that start from its cards. */
public class ApprovalsTest extends ManagerTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theMenuShowsTheCardsTheSetupAsksFor() throws Exception {
        managerData();
        // exp_auto 2 shows the new expense card and hides the old one, and vanStkTransfApprNd 0
        // hides the van stock transfer card, as the asserts below expect.
        setup("exp_auto", 2);
        setup("vanStkTransfApprNd", 0);
        MainActivity main = approvals();
        // On a phone window the screen's own header stands on top, and the drawer's header row does not show.
        layOutPhone(main);
        assertOnTop(main.getSupportFragmentManager().findFragmentById(R.id.content_main).requireView(),
                R.id.menubtn, R.id.tv_title, R.id.ib_home);
        assertFalse(shown(main, R.id.app_bar_main));
        assertTrue(shown(main, R.id.newExpense_approval));
        assertFalse(shown(main, R.id.cv_expense_approval));
        assertFalse(shown(main, R.id.cv_van_stk_transfer));
        assertTrue(shown(main, R.id.cv_release_approval));
        assertTrue(shown(main, R.id.cv_travel_approval));
        // SecOrdValConfAppr is not 0 in the example setup: the card stays hidden.
        assertFalse(shown(main, R.id.cv_sec_order_val_approval));
        // The titles of every card that shows must be among the visible texts, and the hidden
        // card's title must not.
        assertTrue(visibleTexts(main).containsAll(List.of("Loading Stock Approval", "Deviation Approval",
                "Leave Approval", "Dayplan Release Approval", "Sample GRN Approval", "Tour Plan Approval",
                "Expense Approval", "Travel Approval")));
        assertFalse(visibleTexts(main).contains("Sec Order Value Confirmation Approval"));
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aLeaveIsRejectedOnlyWithAReason() throws Exception {
        managerData();
        // One pending leave; LeaveId 5 comes back as the leaveid query parameter and Sf_Code as
        // the payload's Sf_Code.
        read("vwLeave", "[{\"LeaveId\":5,\"Sf_Code\":\"MR0002\",\"FieldForceName\":\"Ravi\",\"HQ\":\"Chennai\","
                + "\"From_Date\":\"14/12/2026\",\"To_Date\":\"15/12/2026\",\"LeaveDays\":2,\"LeaveName\":\"Casual\",\"Reason\":\"Function\"}]");
        MainActivity main = approvals();
        LeaveApprovalActivity list = open(main, R.id.cv_leave_approval, LeaveApprovalActivity.class);
        // The row name joins FieldForceName and HQ as Name - ( HQ ).
        waitForText(list, "Ravi - ( Chennai )");
        // Position 1 is the first leave: position 0 of this list is its heading row, as the day
        // plan test shows.
        tapRow(list, R.id.rv_leave_avail, 1, R.id.tv_name, R.id.tv_leave_days, R.id.tv_details);
        LeaveApprovalDetailsActivity leave = next(list, LeaveApprovalDetailsActivity.class);
        assertTrue(visibleTexts(leave).contains("Function"));

        // Reject is tapped twice with no reason typed; the latest toast must then ask for one.
        leave.findViewById(R.id.btn_reject).performClick();
        leave.findViewById(R.id.btn_reject).performClick();
        assertEquals("Please enter the rejection reason", ShadowToast.getTextOfLatestToast());
        type(leave, R.id.tv_reject_reason, "Busy month");
        leave.findViewById(R.id.btn_reject).performClick();
        confirm();
        JsonObject reject = awaitWrite("dcr/save").getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("LeaveReject");
        // The reason is sent wrapped in single quotes, while Sf_Code is sent bare.
        assertEquals("'Busy month'", reject.get("reason").getAsString());
        assertEquals("MR0002", reject.get("Sf_Code").getAsString());
        assertEquals("5", writes("dcr/save").get(0).getAsJsonObject("query").get("leaveid").getAsString());
        // After the save the details screen closes itself.
        waitUntil(leave::isFinishing);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aTourPlanIsApprovedForItsMonth() throws Exception {
        managerData();
        // From_Date carries the month and To_Date the year: the row shows 12/2026 and the query
        // sends month 12 and year 2026.
        read("vwChkTransApproval", "[{\"Sf_Code\":\"MR0002\",\"FieldForceName\":\"Ravi\",\"From_Date\":\"12\",\"To_Date\":\"2026\"}]");
        // A month of days: the approve and reject buttons must stay in reach below the list.
        StringBuilder days = new StringBuilder();
        // Builds a JSON array of 30 tour days: day 1 opens it with a bracket, later days prefix a
        // comma, and the closing bracket is added when it is passed to read. Days are not
        // zero-padded, so the last date ends in -30.
        for (int day = 1; day <= 30; day++) {
            days.append(day == 1 ? "[" : ",").append("{\"SF_Code\":\"MR0002\",\"Tour_Date\":\"2026-12-").append(day)
                    .append("\",\"Worktype_Name_B\":\"Field Work\",\"Objective\":\"Visit\"}");
        }
        read("vwChkTransApprovalOne", days + "]");
        MainActivity main = approvals();
        LeaveApprovalActivity list = open(main, R.id.cv_tp_approval, LeaveApprovalActivity.class);
        waitForText(list, "12/2026");
        tapRow(list, R.id.rv_leave_avail, 1, R.id.tv_name, R.id.tv_leave_days, R.id.tv_details);
        TPApprovalDetailsActivity tp = next(list, TPApprovalDetailsActivity.class);
        waitForText(tp, "Field Work");
        View root = layOutPhone(tp);
        assertOnTop(root, R.id.menubtn, R.id.tv_title);
        // On the phone layout the header stays on top, and both buttons can be reached despite the
        // month-long list.
        assertInReach(root, R.id.btn_approve, R.id.btn_reject);

        tp.findViewById(R.id.btn_approve).performClick();
        confirm();
        JsonObject save = awaitWrite("dcr/save").getAsJsonArray().get(0).getAsJsonObject();
        // The body's first element holds a TPApproval entry; the person and the month come in the
        // query.
        assertTrue(save.has("TPApproval"));
        JsonObject query = writes("dcr/save").get(0).getAsJsonObject("query");
        assertEquals("MR0002", query.get("code").getAsString());
        assertEquals("12", query.get("month").getAsString());
        assertEquals("2026", query.get("year").getAsString());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aDayPlanIsReleasedFromTheRequestList() throws Exception {
        managerData();
        read("get/dayplanreleaselist", "[{\"sfName\":\"Ravi\",\"sfCode\":\"MR0002\",\"date\":\"2026-12-12\"}]");
        // The server answers get/dayplanreleasedet writes with this detail; its Reason is what the
        // detail screen must show.
        data.add("writes", array("[{\"axn\":\"get/dayplanreleasedet\",\"answer\":[{\"Sf_Name\":\"Ravi\",\"sf_emp_id\":\"E12\","
                + "\"Sf_HQ\":\"Chennai\",\"Login_time_Only\":\"10:15\",\"Late_by\":\"45\",\"Reason\":\"Traffic\"}]}]"));
        MainActivity main = approvals();
        DayplanReleaseApprovalActivity list = open(main, R.id.cv_release_approval, DayplanReleaseApprovalActivity.class);
        waitForText(list, "Ravi");
        // the heads above the rows read Name, Date, Details
        TextView date = (TextView) row(list, R.id.rv_dayplan_release, 0, R.id.tv_leave_days);
        layOutPhone(list);
        // Row 0 of this list is the heading; its three cells must read left to right, and its
        // middle cell is the Date heading.
        assertReadingOrder(row(list, R.id.rv_dayplan_release, 0, R.id.tv_name), date, row(list, R.id.rv_dayplan_release, 0, R.id.tv_details));
        assertEquals("Date", date.getText().toString());
        // Position 1 is the first request, under the heading.
        tapRow(list, R.id.rv_dayplan_release, 1, R.id.tv_name, R.id.tv_date, R.id.tv_details);
        DayplanReleaseDetActivity detail = next(list, DayplanReleaseDetActivity.class);
        waitForText(detail, "Traffic");

        detail.findViewById(R.id.btn_release).performClick();
        // Kept so the wait below can tell the reply's dialog from this confirmation.
        Dialog asked = ShadowDialog.getLatestDialog();
        confirm();
        // The first get/dayplanreleasedet write loaded the details; the second is the release,
        // type 2, for the tapped person and date.
        waitUntil(() -> writes("get/dayplanreleasedet").size() == 2);
        JsonObject release = writes("get/dayplanreleasedet").get(1).getAsJsonObject("query");
        assertEquals("2", release.get("type").getAsString());
        assertEquals("MR0002", release.get("sfCode").getAsString());
        assertEquals("2026-12-12", release.get("date").getAsString());
        // the reply's dialog, once the answer is in
        waitUntil(() -> ShadowDialog.getLatestDialog() != asked);
        confirm();
        assertTrue(detail.isFinishing());
        // Confirming the reply dialog closes the detail screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void aDeviationIsRejectedWithTheReasonTypedInItsRow() throws Exception {
        managerData();
        read("get/devapprovallist", "[{\"sl_no\":\"31\",\"sf_code\":\"MR0002\",\"sf_name\":\"Ravi\",\"missed_date\":\"2026-12-12\",\"reason\":\"Route closed\"},"
                + "{\"sl_no\":\"32\",\"sf_code\":\"MR0003\",\"sf_name\":\"Kumar\",\"missed_date\":\"2026-12-12\",\"reason\":\"Rain\"}]");
        MainActivity main = approvals();
        DevApproval dev = open(main, R.id.cv_dev_approval, DevApproval.class);
        waitForText(dev, "Route closed");

        // The first tap on Reject only reveals the row's reason box.
        row(dev, R.id.rv_dev_approval, 0, R.id.btn_reject).performClick();
        EditText reason = (EditText) row(dev, R.id.rv_dev_approval, 0, R.id.et_rejection_reason);
        assertTrue(reason.isShown());
        // A second tap with the box empty sets an error on it and sends nothing.
        row(dev, R.id.rv_dev_approval, 0, R.id.btn_reject).performClick();
        assertEquals("Please provide the reason", String.valueOf(reason.getError()));
        assertTrue(writes("dcr/save").isEmpty());

        reason.setText("Not planned");
        row(dev, R.id.rv_dev_approval, 0, R.id.btn_reject).performClick();
        confirm();
        // Both sl_no and reason go in single quotes in the TPDevReject entry.
        JsonObject reject = awaitWrite("dcr/save").getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("TPDevReject");
        assertEquals("'31'", reject.get("sl_no").getAsString());
        assertEquals("'Not planned'", reject.get("reason").getAsString());
        // The rejected row leaves the list, so Kumar's request moves up to position 0, which the
        // next round taps.
        waitUntil(() -> !visibleTexts(dev).contains("Route closed"));
        assertTrue(visibleTexts(dev).contains("Rain"));

        // An apostrophe in the reason is doubled inside the quotes the server's statement takes.
        ShadowToast.reset();
        // On the new first row, the first tap again reveals the reason box before the text is set.
        row(dev, R.id.rv_dev_approval, 0, R.id.btn_reject).performClick();
        ((EditText) row(dev, R.id.rv_dev_approval, 0, R.id.et_rejection_reason)).setText("Didn't report");
        row(dev, R.id.rv_dev_approval, 0, R.id.btn_reject).performClick();
        confirm();
        waitUntil(() -> "Rejected Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Read from the second kept write's data, the same part that awaitWrite returned for the
        // first.
        reject = writes("dcr/save").get(1).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("TPDevReject");
        assertEquals("'32'", reject.get("sl_no").getAsString());
        assertEquals("'Didn''t report'", reject.get("reason").getAsString());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void travelIsApprovedAndRejectedForTheTappedClaim() throws Exception {
        managerData();
        // Km claims: the expected amounts fit (End_Km − Start_Km − Personal_Km) × Fuel_Charge, so
        // this one gives (150 − 100 − 10) × 2.5 = 100.00 and the second (480 − 200 − 0) × 3 =
        // 840.00.
        String first = "{\"MOT_Name\":\"Bike\",\"From_Place\":\"Chennai\",\"To_Place\":\"Vellore\",\"Start_Km\":\"100\","
                + "\"End_Km\":\"150\",\"StEndNeed\":\"1\",\"Image_Url\":\"s.jpg\",\"End_Image_Url\":\"e.jpg\",\"MOT\":\"2\","
                + "\"Personal_Km\":\"10\",\"Fuel_Charge\":\"2.5\",\"Ukey\":\"TK9\"}";
        String second = "{\"MOT_Name\":\"Car\",\"From_Place\":\"Chennai\",\"To_Place\":\"Salem\",\"Start_Km\":\"200\","
                + "\"End_Km\":\"480\",\"StEndNeed\":\"1\",\"Image_Url\":\"s2.jpg\",\"End_Image_Url\":\"e2.jpg\",\"MOT\":\"3\","
                + "\"Personal_Km\":\"0\",\"Fuel_Charge\":\"3\",\"Ukey\":\"TK10\"}";
        read("get/travel_approval", "[" + first + "," + second + "]");
        MainActivity main = approvals();
        TravelApprovalActivity travel = open(main, R.id.cv_travel_approval, TravelApprovalActivity.class);
        waitForText(travel, "Vellore");
        // Laying out the whole window at full length brings the second claim into view before the
        // phone-sized checks.
        layOutFullLength(travel.getWindow().getDecorView());
        assertTrue(visibleTexts(travel).contains("Salem"));
        View root = layOutPhone(travel);
        assertOnTop(root, R.id.menubtn, R.id.tv_title);
        assertInReach(root, R.id.rv_travel_show);
        // A km claim hides the arrow: its from and to places still stand apart.
        assertReadingOrder(row(travel, R.id.rv_travel_show, 0, R.id.from_place), row(travel, R.id.rv_travel_show, 0, R.id.to_place));

        // Confirming the reject popup with empty remarks puts an error on the remarks field; the
        // popup is then dismissed.
        row(travel, R.id.rv_travel_show, 0, R.id.reject_btn).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btn_Confirm).performClick();
        assertEquals("Please provide the reason", String.valueOf(((EditText) popup.findViewById(R.id.rej_remarks)).getError()));
        popup.dismiss();

        // Cleared so the wait below matches only the approval's toast.
        ShadowToast.reset();
        row(travel, R.id.rv_travel_show, 0, R.id.approve_btn).performClick();
        confirm();
        awaitWrite("approve_travel");
        // The server restarts only once the app has its answer, as the manager sees it.
        waitUntil(() -> "Approved Successfully !!!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject query = writes("approve_travel").get(0).getAsJsonObject("query");
        // Ukey picks the tapped claim; fare is Fuel_Charge as given, and amount is the worked
        // figure with two decimals.
        assertEquals("TK9", query.get("Ukey").getAsString());
        assertEquals("100.00", query.get("amount").getAsString());
        assertEquals("2.5", query.get("fare").getAsString());

        // The server lists the claim still pending; the manager opens the card again and rejects it.
        read("get/travel_approval", "[" + second + "]");
        // The restart puts the changed read in force; opening the card again builds a new list
        // screen from it.
        restartServer();
        travel = open(main, R.id.cv_travel_approval, TravelApprovalActivity.class);
        waitForText(travel, "Salem");
        // The second claim is now row 0.
        row(travel, R.id.rv_travel_show, 0, R.id.reject_btn).performClick();
        popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.rej_remarks)).setText("No bills");
        popup.findViewById(R.id.btn_Confirm).performClick();
        confirm();
        awaitWrite("reject_travel");
        waitUntil(() -> "Rejected Successfully !!!".equals(ShadowToast.getTextOfLatestToast()));
        query = writes("reject_travel").get(0).getAsJsonObject("query");
        assertEquals("TK10", query.get("Ukey").getAsString());
        assertEquals("840.00", query.get("amount").getAsString());
        assertEquals("3", query.get("fare").getAsString());
        // Unlike the dcr/save payloads, rej_reason goes in the query without quotes.
        assertEquals("No bills", query.get("rej_reason").getAsString());
    }
}
