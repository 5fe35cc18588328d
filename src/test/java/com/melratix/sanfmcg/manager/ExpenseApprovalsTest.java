/*
 * Drives the manager's expense approval screens against a local server fed with set replies. It
 * covers the monthly list, the daily header and its per-day screen, the SFC period screen, and a
 * period's details screen. Each test stubs the calls its screen makes with read(...) and
 * setup(...), opens the screen from the approvals page of MainActivity, and clicks through it. It
 * then checks the JSON the app posted, reading writes(...) only after awaitWrite or waitUntil has
 * seen the call arrive. The last test instead stops the server partway to check how a failed load
 * leaves the screen.
 */
package com.melratix.sanfmcg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.approval.ExpenseApprovalsActivity;
import com.melratix.sanfmcg.activity.approval.NewExpenseApproval;
import com.melratix.sanfmcg.activity.approval.NewExpenseAprpovalDailyActivity;
import com.melratix.sanfmcg.activity.approval.NewExpenseDailyHeader;
import com.melratix.sanfmcg.activity.approval.NewExpenseDetails;
import com.melratix.sanfmcg.activity.expense.ExpenseApprovalSfcActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 53 and 54: the classic monthly expense approval and the new daily one. */
public class ExpenseApprovalsTest extends ManagerTest {

    @Test
    public void aMonthsExpensesAreApprovedTogetherAndOneDayIsRejectedAlone() throws Exception {
        managerData();
        // The monthly reply gives each day month first. The assertions below show that the list
        // displays it day first and posts it as year-month-day.
        read("GetExpenseApprovals", "{\"Monthwise\":[{\"Expense_Date\":\"12/03/2026\",\"Place_of_Work\":\"Vellore\",\"Daily_Total\":\"450\"},"
                + "{\"Expense_Date\":\"12/04/2026\",\"Place_of_Work\":\"Arcot\",\"Daily_Total\":\"300\"}]}");
        MainActivity main = approvals();
        ExpenseApprovalsActivity expenses = open(main, R.id.cv_expense_approval, ExpenseApprovalsActivity.class);
        waitForText(expenses, "Vellore");
        // Waiting for the first row's place confirms the list has loaded before the date format is
        // checked.
        assertTrue(visibleTexts(expenses).contains("03/12/2026"));

        // Rejecting from the second row sends flag 0 with that row's date only, so a rejection
        // touches a single day while the rest of the month stays pending.
        row(expenses, R.id.rv_monthly_list, 1, R.id.btn_reject).performClick();
        awaitWrite("get/expenseApproveReject");
        // Sf_code in the query names the team member whose month is shown, not the approver.
        JsonObject reject = writes("get/expenseApproveReject").get(0);
        assertEquals("0", reject.getAsJsonObject("query").get("flag").getAsString());
        assertEquals("MR0002", reject.getAsJsonObject("query").get("Sf_code").getAsString());
        assertEquals(array("[\"2026-12-04\"]"), reject.get("data"));

        // The screen closes itself after a rejection, so a fresh instance has to be opened to act
        // on the month again.
        waitUntil(expenses::isFinishing);

        ExpenseApprovalsActivity again = open(main, R.id.cv_expense_approval, ExpenseApprovalsActivity.class);
        waitForText(again, "Vellore");
        // The screen-wide approve button posts flag 1 with every listed day, in list order.
        // Waiting for a second write keeps the earlier rejection at index 0 and the approval at
        // index 1.
        again.findViewById(R.id.btn_approvel).performClick();
        waitUntil(() -> writes("get/expenseApproveReject").size() == 2);
        JsonObject approve = writes("get/expenseApproveReject").get(1);
        assertEquals("1", approve.getAsJsonObject("query").get("flag").getAsString());
        assertEquals(array("[\"2026-12-03\",\"2026-12-04\"]"), approve.get("data"));
    }

    @Test
    public void aDailyExpenseIsApprovedOnlyWhereOneIsPending() throws Exception {
        managerData();
        setup("exp_auto", 2);
        setup("exp_process_type", 1);
        // The hierarchy lists two team members, but the pending count has an entry only for the
        // first. The second header row therefore has nothing to open.
        read("get/Hyrsf", "[{\"Sf_Code\":\"MR0002\",\"Sf_Name\":\"Ravi\"},{\"Sf_Code\":\"MR0003\",\"Sf_Name\":\"Kumar\"}]");
        read("get/PendingExpenseApprovalCount", "{\"data\":[{\"sf_code\":\"MR0002\",\"sf_name\":\"Ravi\",\"exp_count\":\"1\"}]}");
        read("get/PendingExpenseApproval", "{\"data\":[{\"sf_code\":\"MR0002\",\"name\":\"Ravi\",\"full_date\":\"2026-12-10\","
                + "\"from_place\":\"Chennai\",\"to_place\":\"Vellore\",\"amount\":\"650\",\"work_type\":\"Field Work\",\"expense_type\":\"HQ1\","
                + "\"da_amount\":\"200\",\"travel_km\":\"30\",\"travel_amount\":\"450\",\"worked_place\":\"Vellore\",\"amt\":\"0\"}]}");
        MainActivity main = approvals();
        NewExpenseDailyHeader header = open(main, R.id.newExpense_approval, NewExpenseDailyHeader.class);
        waitForText(header, "Kumar");

        // Tapping the member with no pending count only raises a toast and starts no screen. The
        // member who has a count opens the daily screen instead.
        row(header, R.id.rv_expense_header_daily, 1, R.id.cv_expPending).performClick();
        assertEquals("No Expense Available For Approval", ShadowToast.getTextOfLatestToast());
        row(header, R.id.rv_expense_header_daily, 0, R.id.cv_expPending).performClick();
        NewExpenseAprpovalDailyActivity daily = next(header, NewExpenseAprpovalDailyActivity.class);
        waitForText(daily, "Daily Allowance (HQ)");

        // Approving a day asks for confirmation first. The posted query then carries the member's
        // code, the expense's date and, as approve_code, the approver's own code rather than the
        // member's.
        row(daily, R.id.rv_expense_daily, 0, R.id.approve_btn).performClick();
        confirm();
        awaitWrite("get/ApproveDailyExpense");
        JsonObject query = writes("get/ApproveDailyExpense").get(0).getAsJsonObject("query");
        assertEquals("MR0002", query.get("sf_code").getAsString());
        assertEquals("2026-12-10", query.get("date").getAsString());
        assertEquals("MR0001", query.get("approve_code").getAsString());
        // A successful approval closes the daily screen.
        waitUntil(daily::isFinishing);
    }

    @Test
    public void theDailyHeaderListsTheTeamWhenNoExpenseIsPending() throws Exception {
        managerData();
        setup("exp_auto", 2);
        setup("exp_process_type", 1);
        read("get/Hyrsf", "[{\"Sf_Code\":\"MR0002\",\"Sf_Name\":\"Ravi\"}]");
        // An empty pending list must still let the header show the hierarchy and hide its progress
        // bar, rather than leave the screen waiting on counts that never come.
        read("get/PendingExpenseApprovalCount", "{\"data\":[]}");
        NewExpenseDailyHeader header = open(approvals(), R.id.newExpense_approval, NewExpenseDailyHeader.class);
        waitForText(header, "Ravi");
        assertFalse(shown(header, R.id.progress_bar));
    }

    @Test
    public void anSfcPeriodIsApprovedInTheApproversName() throws Exception {
        managerData();
        setup("exp_auto", 2);
        setup("SrtEndKMNd", 2);
        read("get/AllExpenseDataSFC", "{\"AllExpenseData\":[{\"Approve_Flag\":\"0\",\"Sf_Name\":\"Ravi\",\"Sf_Code\":\"MR0002\","
                + "\"Expense_Month\":\"12\",\"Expense_Year\":2026}]}");
        read("getExpenseReportDetailsSFC", "{\"GetRouteChart\":[],\"dailyExpense\":[],\"add_sub_exp\":[],\"DistanceEntr\":[]}");
        NewExpenseApproval list = open(approvals(), R.id.newExpense_approval, NewExpenseApproval.class);
        list.findViewById(R.id.tv_select_period).performClick();
        // The period picker is answered by handing its result straight back to the list. The
        // extras are the ones the list reads for a chosen period's name, id and day range.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "First day").putExtra("id", "P1").putExtra("from_date", "1").putExtra("to_date", "1"));
        // Viewing the first header row opens the SFC screen for that member's month.
        row(list, R.id.rv_expense_header, 0, R.id.btn_view).performClick();
        ExpenseApprovalSfcActivity sfc = next(list, ExpenseApprovalSfcActivity.class);
        // With every detail list in the reply empty, the SFC screen still loads and shows its
        // not-claimed state, and approval stays possible.
        waitForText(sfc, "Not Claimed");

        sfc.findViewById(R.id.btn_approval).performClick();
        awaitWrite("approv_SFC");
        JsonObject query = writes("approv_SFC").get(0).getAsJsonObject("query");
        assertEquals("MR0002", query.get("sf_code").getAsString());
        // Appr_By holds the approver's code, while sf_code names the member whose period is
        // approved.
        assertEquals("MR0001", query.get("Appr_By").getAsString());
    }

    @Test
    public void aPeriodsExpenseThatFailsToLoadLeavesTheScreenFree() throws Exception {
        managerData();
        setup("exp_auto", 2);
        read("get/AllExpenseData", "{\"data\":[{\"SF_Name\":\"Ravi\",\"SF_Code\":\"MR0002\",\"Expense_Amt\":\"650\",\"Pri_FrmDt\":\"2026-12-01\","
                + "\"Pri_ToDt\":\"2026-12-15\",\"Trans_Sl_No\":\"T1\",\"Emp_ID\":\"E1\",\"Expense_Month\":\"12\",\"Expense_Year\":\"2026\"}]}");
        MainActivity main = approvals();
        main.findViewById(R.id.newExpense_approval).performClick();
        // The controller is built by hand instead of through open(...) so that the test can pause
        // and resume the list after the picker returns.
        ActivityController<NewExpenseApproval> list = Robolectric.buildActivity(NewExpenseApproval.class, shadowOf(main).getNextStartedActivity()).setup();
        list.get().findViewById(R.id.tv_select_period).performClick();
        shadowOf(list.get()).receiveResult(shadowOf(list.get()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "First half").putExtra("id", "P1").putExtra("from_date", "1").putExtra("to_date", "15"));
        // Back from the period picker the list loads the period.
        list.pause().resume();
        // The period's row has to be opened before the server stops, so that only the details
        // screen's own load fails.
        row(list.get(), R.id.rv_expense_header, 0, R.id.btn_view).performClick();

        // The network is gone as the expense's days load.
        server.stop();
        // The details screen starts after the server is down, so its load of the expense's days
        // cannot succeed.
        next(list.get(), NewExpenseDetails.class);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Something Went Wrong"));
        // Besides the error toast, the latest dialog must be closed, so the screen is left free
        // for the user.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
