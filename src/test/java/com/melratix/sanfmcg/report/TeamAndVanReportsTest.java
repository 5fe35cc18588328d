/*
 * Drives three report screens against a stubbed server. Each test stores the server's answer under
 * the data's "reads" object, signs in, opens the reports menu, taps a card and launches the
 * activity that the card started. It then waits for the asynchronous load before checking views.
 * The phone-layout checks run only after layOutPhone has measured the screen. The attendance test
 * then drops its stored answer and restarts the server to get the empty-answer toast. The van
 * ledger test goes on to follow a row click and the PDF share, reading the written file back
 * through the content resolver.
 */
package com.melratix.sanfmcg.report;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.AttendanceReportActivity;
import com.melratix.sanfmcg.activity.report.EodReportActivity;
import com.melratix.sanfmcg.activity.report.VanLedgerDetailActivity;
import com.melratix.sanfmcg.activity.report.VanLedgerReportActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Job 62: the attendance report (with the server giving nothing), the end-of-day report and the van
 * ledger with its detail and its PDF share.
 */
public class TeamAndVanReportsTest extends ReportTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theAttendanceReportShowsWhoWorkedWhereAndSaysSoWhenTheServerHasNothing() throws Exception {
        // A single attendance row, so waiting for its name below is enough to know that the
        // asynchronous load has reached the list.
        read("get/Attendance", "[{\"Sf_Name\":\"Ravi\",\"Worktype_Name_B\":\"Field Work\",\"dist_name\":\"Apex Distributors\",\"MOb\":\"\","
                + "\"Pln_Time\":\"09:30\"}]");
        signInToMain();
        openReports();
        AttendanceReportActivity report = launch(AttendanceReportActivity.class, tapCard(R.id.cv_attendance_report));
        waitForText(report, "Ravi");
        assertTrue(visibleTexts(report).contains("Field Work"));
        // The row starts with the name; "Plan time" stands right before its time.
        layOutPhone(report);
        // The row is taken after layOutPhone so that assertReadingOrder compares positions from
        // the phone-sized layout.
        View row = ((RecyclerView) report.findViewById(R.id.rv_attendance)).getChildAt(0);
        assertReadingOrder(row.findViewById(R.id.name), row.findViewById(R.id.plantime), row.findViewById(R.id.time));

        // Removing the stored answer and restarting the server with the same data object makes the
        // server answer nothing for get/Attendance. It is stopped first so the new server picks up
        // the changed data.
        data.getAsJsonObject("reads").remove("get/Attendance");
        server.stop();
        startServer(data);
        // Clearing earlier toasts makes sure the toast waited for below comes from this second
        // launch, not from the first.
        ShadowToast.reset();
        // The activity from this launch is not kept, because only its toast is checked.
        launch(AttendanceReportActivity.class, tapCard(R.id.cv_attendance_report));
        waitUntil(() -> "No data from server, please try again".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theEndOfDayReportCountsTheCallsAndTheUnproductiveOnes() throws Exception {
        // Call counts come from CallDet (ac 8, tc 6), billed retailers from RetDet and deviations
        // from CallDeviationDet. The summary arrays are left empty.
        read("get/Eod", "{\"TimeRou\":[{\"Sf_Code\":\"MR0001\",\"SF_Name\":\"Demo User\",\"Login_Time\":\"09:05\",\"Logout_Time\":\"18:10\","
                + "\"ClstrName\":\"Market Road\",\"wtype\":\"Field Work\"}],\"RetDet\":[{\"ListedDr_created_Date\":1,\"Billed_Retailer\":3}],"
                + "\"CallDet\":[{\"Adate\":\"2026-12-12\",\"ac\":8,\"tc\":6,\"pc\":4}],\"CallDeviationDet\":[{\"dc\":1}],"
                + "\"SecSummary\":[],\"PriSummary\":[],\"TodayRetSts\":[],\"SecTotal\":[]}");
        signInToMain();
        openReports();
        EodReportActivity report = launch(EodReportActivity.class, tapCard(R.id.cv_eod_report));
        // The name is filled only once the answer has been read, so it serves as the signal that
        // every count below is in place.
        waitUntil(() -> "Demo User".equals(text(report, R.id.name)));
        assertEquals("8", text(report, R.id.tv_vtotal_call));
        assertEquals("6", text(report, R.id.tv_comp_call));
        // Planned calls not completed: 8 - 6.
        assertEquals("2", text(report, R.id.tv_vuc));
        // The screen shows 3 from Billed_Retailer, not the 1 in ListedDr_created_Date.
        assertEquals("3", text(report, R.id.tv_bill_retailer));
        // The deviation count is the dc value of the single CallDeviationDet row.
        assertEquals("1", text(report, R.id.tv_deviation));
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * missing from the activity's views.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theVanLedgerListsEachProductsMovementAndSharesItAsAPdf() throws Exception {
        // Two products. The first has OP 10, Credit 5, Debit 2, Sale 4 and CurrentStock 9, and the
        // cstock cell below is expected to show that 9.
        read("get/GetvanLedger", "{\"VanLedger\":[{\"Product_Detail_Name\":\"Choco Bar\",\"OP\":10,\"Credit\":5,\"Carry\":0,\"Debit\":2,"
                + "\"Sale\":4,\"CurrentStock\":9},{\"Product_Detail_Name\":\"Milk Rusk\",\"OP\":6,\"Credit\":0,\"Carry\":0,\"Debit\":0,"
                + "\"Sale\":1,\"CurrentStock\":5}]}");
        signInToMain();
        openReports();
        VanLedgerReportActivity report = launch(VanLedgerReportActivity.class, tapCard(R.id.cv_Van_Ledger));
        RecyclerView rows = report.findViewById(R.id.van_ledger_recyclerview);
        // The adapter fills asynchronously, so the test waits for both product rows before reading
        // any.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        View row = row(rows, 0);
        assertEquals("Choco Bar", ((TextView) row.findViewById(R.id.detail_name)).getText().toString());
        assertEquals("9", ((TextView) row.findViewById(R.id.cstock)).getText().toString());
        // On the phone each row reads on one line: its name, then its values under OP, LS, Instock, Sale, ULS and Cstock.
        layOutPhone(report);
        // findViewByPosition gives the view actually placed by the phone layout. The earlier row
        // is still used for the click below.
        View shown = rows.getLayoutManager().findViewByPosition(0);
        assertReadingOrder(shown.findViewById(R.id.detail_name), shown.findViewById(R.id.op), shown.findViewById(R.id.load),
                shown.findViewById(R.id.instock), shown.findViewById(R.id.sale), shown.findViewById(R.id.out), shown.findViewById(R.id.cstock));
        ViewGroup heads = report.findViewById(R.id.recycle_head);
        // The ids follow the order of the header's children, so head[i] and value[i] always refer
        // to the same column. This relies on the first six children of recycle_head being those
        // headings.
        int[] values = {R.id.op, R.id.load, R.id.instock, R.id.sale, R.id.out, R.id.cstock};
        View[] head = new View[values.length], value = new View[values.length];
        for (int i = 0; i < values.length; i++) {
            head[i] = heads.getChildAt(i);
            value[i] = shown.findViewById(values[i]);
        }
        assertHeadsOver(head, value);
        // The Instock and Sale headings are neighbours, and assertApart is checked on that one
        // pair.
        assertApart(head[2], head[3]);
        // getNextStartedActivity consumes the detail intent, so the next call after the share
        // click returns the chooser.
        row.performClick();
        assertEquals(VanLedgerDetailActivity.class.getName(),
                shadowOf(report).getNextStartedActivity().getComponent().getClassName());

        // The share button writes the ledger as a PDF (600 by 800 points a page; both products fit
        // on one) and offers it to other apps.
        report.findViewById(R.id.ib_share_pdf).performClick();
        // The share arrives as a chooser wrapping an ACTION_SEND whose EXTRA_STREAM is the PDF's
        // uri.
        Intent chooser = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        String pdf;
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            // ISO_8859_1 maps every byte to one char, so the binary PDF survives the conversion
            // and its text markers can be searched.
            pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        assertTrue(pdf.startsWith("%PDF-") && pdf.trim().endsWith("%%EOF"));
        // The trailing space keeps a page count such as "/Count 10" from matching.
        assertTrue(pdf.contains("/Count 1 "));
        assertTrue(pdf.contains("/MediaBox [0 0 600 800]"));
    }
}
