package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.AttendanceReportActivity;
import com.melratix.sanfmcg.activity.report.VanLedgerReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 62: the attendance report (with the server giving nothing) and the van ledger.
 */
public class TeamAndVanReportsTest extends ReportTest {

    @Test
    public void theAttendanceReportShowsWhoWorkedWhereAndSaysSoWhenTheServerHasNothing() throws Exception {
        read("get/Attendance", "[{\"Sf_Name\":\"Ravi\",\"Worktype_Name_B\":\"Field Work\",\"dist_name\":\"Apex Distributors\",\"MOb\":\"\"}]");
        signInToMain();
        openReports();
        AttendanceReportActivity report = launch(AttendanceReportActivity.class, tapCard(R.id.cv_attendance_report));
        waitForText(report, "Ravi");
        assertTrue(visibleTexts(report).contains("Field Work"));

        data.getAsJsonObject("reads").remove("get/Attendance");
        server.stop();
        startServer(data);
        ShadowToast.reset();
        launch(AttendanceReportActivity.class, tapCard(R.id.cv_attendance_report));
        waitUntil(() -> "No data from server, please try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theVanLedgerListsEachProductsMovement() throws Exception {
        read("get/GetvanLedger", "{\"VanLedger\":[{\"Product_Detail_Name\":\"Choco Bar\",\"OP\":10,\"Credit\":5,\"Carry\":0,\"Debit\":2,"
                + "\"Sale\":4,\"CurrentStock\":9}]}");
        signInToMain();
        openReports();
        VanLedgerReportActivity report = launch(VanLedgerReportActivity.class, tapCard(R.id.cv_Van_Ledger));
        RecyclerView rows = report.findViewById(R.id.van_ledger_recyclerview);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        View row = row(rows, 0);
        assertEquals("Choco Bar", ((TextView) row.findViewById(R.id.detail_name)).getText().toString());
        assertEquals("9", ((TextView) row.findViewById(R.id.cstock)).getText().toString());
    }
}
