/*
 * Drives three report screens: the leave history's year dialog, the rejected leaves' sectioned
 * list and the daily expense report's month dialog. Each picker test follows the same steps. It
 * registers a first answer and waits for the screen to show it. It then registers a second answer
 * and restarts the server with the same data so the new answer is served. Finally it sets the
 * dialog's first NumberPicker and presses the positive button. The rejected list test checks item
 * view types, bound row texts and reading order at phone density.
 */
package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.LeaveHistoryActivity;
import com.melratix.sanfmcg.activity.report.NewExpenseReport;
import com.melratix.sanfmcg.activity.report.RejectedLeaveDet;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Report jobs that run through the library stand-ins: the leave history's year picker and the
 * expense report's month picker (MonthAndYearPicker), and the rejected leaves' sectioned list
 * (SectionedRecyclerViewAdapter).
 */
public class StandInJobsTest extends ReportTest {

    @Test
    public void theLeaveHistoryReloadsTheYearPickedInTheYearPicker() throws Exception {
        // The answer for the current year is one pending leave.
        read("get/LeaveHistory", "[{\"Leave_Date\":\"2026-03-02\",\"Leave_Type_Name\":\"Casual\",\"No_of_Days\":\"1\",\"Leave_status\":\"Pending\"}]");
        signInToMain();
        openReports();
        LeaveHistoryActivity report = launch(LeaveHistoryActivity.class, tapCard(R.id.cv_leave_details));
        RecyclerView rows = report.findViewById(R.id.rv_leave_history);
        // The list fills after an async read, so the test polls the item count.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // A pending leave's status word can be read on its white row: a contrast of at least 2:1.
        layOutFullLength(report.getWindow().getDecorView());
        int pending = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getCurrentTextColor();
        // calculateContrast runs from 1 for equal colors up to 21 for black on white. A bar of 2
        // only rejects colors very close to white.
        assertTrue("Pending can't be read", ColorUtils.calculateContrast(pending, Color.WHITE) >= 2);
        // The status filter shows its word before a status is picked.
        assertEquals("Status", ((TextView) report.findViewById(R.id.tv_status_filter)).getText().toString());
        TextView year = report.findViewById(R.id.iv_year_filter);
        // The year to pick is the current year on the clock minus one.
        int lastYear = Integer.parseInt(TimeUtils.getCurrentTime("yyyy")) - 1;

        // Last year the server has two leaves.
        read("get/LeaveHistory", "[{\"Leave_Date\":\"2025-05-06\",\"Leave_status\":\"Approved\"},{\"Leave_Date\":\"2025-08-01\",\"Leave_status\":\"Rejected\"}]");
        // read only edits data, so the server is restarted to serve the new answer to the reload
        // the picker triggers.
        server.stop();
        startServer(data);
        year.performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // setValue does not call the picker's change listener, so the year must be read when OK is
        // pressed.
        numberPicker(picker.getWindow().getDecorView()).setValue(lastYear);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(String.valueOf(lastYear), year.getText().toString());
        // The status filter must still show its word after a new year is picked.
        assertEquals("Status", ((TextView) report.findViewById(R.id.tv_status_filter)).getText().toString());
        // The year's leaves replace the shown one rather than adding to it.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
    }

    /**
     * The xxhdpi qualifiers run the reading-order check at phone density.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theRejectedLeavesListShowsAHeaderThenOneRowPerLeave() throws Exception {
        // Two rejected leaves are registered under the table view name, in the order the list must
        // keep.
        read("vwRejectLeaveDet", "[{\"From_Date\":\"2026-11-02\",\"To_Date\":\"2026-11-03\",\"Rejected_Reason\":\"Month end closing\"},"
                + "{\"From_Date\":\"2026-11-20\",\"To_Date\":\"2026-11-20\",\"Rejected_Reason\":\"Audit day\"}]");
        signInToMain();
        openReports();
        RejectedLeaveDet report = launch(RejectedLeaveDet.class, tapCard(R.id.cv_rej_leave_report));
        RecyclerView rows = report.findViewById(R.id.rv_rej_leave_det);
        // Three items means one header plus the two leaves.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Position 0 is the section's header; the leaves follow it in the server's order.
        assertNotEquals(rows.getAdapter().getItemViewType(0), rows.getAdapter().getItemViewType(1));
        assertEquals(rows.getAdapter().getItemViewType(1), rows.getAdapter().getItemViewType(2));
        // row binds positions directly, so the texts are checked before any layout.
        assertEquals("2026-11-02", ((TextView) row(rows, 1).findViewById(R.id.tv_from_date)).getText().toString());
        assertEquals("Audit day", ((TextView) row(rows, 2).findViewById(R.id.tv_rej_reason)).getText().toString());
        // On a phone the heads stand in one line and each leave reads from date, to date, reason under them.
        layOutPhone(report);
        // The header uses the same view ids as a leave row, so both are searched with the same
        // ids.
        View heads = rows.findViewHolderForAdapterPosition(0).itemView, first = rows.findViewHolderForAdapterPosition(1).itemView;
        assertReadingOrder(heads.findViewById(R.id.tv_from_date), heads.findViewById(R.id.tv_to_date), heads.findViewById(R.id.tv_rej_reason),
                first.findViewById(R.id.tv_from_date), first.findViewById(R.id.tv_to_date), first.findViewById(R.id.tv_rej_reason));
    }

    @Test
    public void theDailyExpenseReportLoadsTheMonthPickedInTheMonthPicker() throws Exception {
        // An empty data array answers the first month load.
        read("getExpenseReportDetailsDaily", "{\"data\":[]}");
        // This line relies on the read above having created data. It sets exp_process_type on the
        // first setup answer before sign-in serves it.
        data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject().addProperty("exp_process_type", 1);
        signInToMain();
        openReports();
        NewExpenseReport report = launch(NewExpenseReport.class, tapCard(R.id.new_expense_report));
        RecyclerView days = report.findViewById(R.id.rv_expense_data_daily);
        TextView month = report.findViewById(R.id.tv_date);
        String year = TimeUtils.getCurrentTime("yyyy");
        // the month's empty answer is in before the server changes
        waitUntil(() -> report.findViewById(R.id.show_no_data).getVisibility() == View.VISIBLE);

        // In March the server has one day.
        read("getExpenseReportDetailsDaily", "{\"data\":[" + String.format(FormExpenseAndSampleReportsTest.DAILY_EXP_DAY, year + "-03-04") + "]}");
        server.stop();
        startServer(data);
        month.performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The month wheel comes first; March is 2 (months count from 0).
        numberPicker(picker.getWindow().getDecorView()).setValue(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The field shows the abbreviated month, a spaced dash, then the year.
        assertEquals("Mar - " + year, month.getText().toString());
        // The adapter can still be null while the reload runs, so the check reads it only after
        // confirming it is set.
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 1);
    }

    /**
     * Searches depth-first in child order and returns the first NumberPicker found, or null if
     * there is none. In the month dialog, that first picker is the month wheel.
     */
    private static NumberPicker numberPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = numberPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
