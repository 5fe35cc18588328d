/*
 * Walks the detailing report from a day's group sessions to one session's slide viewings. The
 * group answer gives one session, T1 of group G1. Clicking its slide icon starts an intent
 * carrying both keys, which is launched to load the slide answer. That answer holds three viewings
 * of two slides, and the test checks that they are grouped by slide, with the name shown only on a
 * slide's first viewing even after rows are rebound.
 */
package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.reports.DetailingGroupWiseMonthlyReport;
import com.melratix.sanfmcg.detailing.reports.DetailingSlideWiseDayReport;

import org.junit.Test;


/**
 * Jobs 62 and 37: the detailing report, from the groups shown on a day to the slides of one group
 * session and each time a slide was viewed.
 */
public class DetailingReportsTest extends ReportTest {

    @Test
    public void aGroupSessionOfTheDetailingReportOpensItsSlidesWithEachViewing() throws Exception {
        read("get/detailinggroupwisemonthly_rpt", "[{\"Trans_SlNo\":\"1\",\"SF_Code\":\"MR0001\",\"ActivityDate\":\"2026-12-05\",\"TransDG_SlNo\":\"T1\","
                + "\"GroupID\":\"G1\",\"GroupName\":\"Choco range\",\"GPStartTime\":\"10:00\",\"GPEndTime\":\"10:12\",\"GPSpendTime\":\"12 min\"}]");
        // Three viewings: two of S1 and one of S2, whose start time falls between the two S1 ones.
        // Grouping must therefore follow the slide, not the order of times.
        read("get/detailingslidewiseday_rpt", "[{\"TransDG_SlNo\":\"T1\",\"GroupID\":\"G1\",\"SlideID\":\"S1\",\"SlideName\":\"intro.pdf\",\"StartTime\":\"10:00:05\",\"SpendTime\":\"40\"},"
                + "{\"TransDG_SlNo\":\"T1\",\"GroupID\":\"G1\",\"SlideID\":\"S1\",\"SlideName\":\"intro.pdf\",\"StartTime\":\"10:06:00\",\"SpendTime\":\"25\"},"
                + "{\"TransDG_SlNo\":\"T1\",\"GroupID\":\"G1\",\"SlideID\":\"S2\",\"SlideName\":\"price.pdf\",\"StartTime\":\"10:02:00\",\"SpendTime\":\"90\"}]");
        signInToMain();
        openReports();
        DetailingGroupWiseMonthlyReport report = launch(DetailingGroupWiseMonthlyReport.class, tapCard(R.id.cv_monthly_slide_report));
        waitForText(report, "Choco range");
        // Each group row holds its sessions in a nested list, so the first session is reached
        // through the first group row.
        RecyclerView sessions = ((RecyclerView) report.findViewById(R.id.rv_group_rpt)).getChildAt(0).findViewById(R.id.rv_records);
        sessions.getChildAt(0).findViewById(R.id.iv_slideview).performClick();

        // The started intent is read from the application's shadow, not the activity's.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("T1", started.getStringExtra("TransDG_SlNo"));
        assertEquals("G1", started.getStringExtra("GroupID"));
        DetailingSlideWiseDayReport slides = launch(DetailingSlideWiseDayReport.class, started);
        RecyclerView slideRows = slides.findViewById(R.id.rv_slide_rpt);
        // Two slide rows for three viewings shows that the two S1 viewings were merged under one
        // row.
        waitUntil(() -> slideRows.getAdapter().getItemCount() == 2);
        // The first slide was viewed twice: both viewings are listed under it, its name once.
        RecyclerView viewings = row(slideRows, 0).findViewById(R.id.rv_slide_records);
        assertEquals(2, viewings.getAdapter().getItemCount());
        View first = row(viewings, 0);
        View again = row(viewings, 1);
        assertEquals("intro.pdf", ((TextView) first.findViewById(R.id.tv_slide_name)).getText().toString());
        assertEquals("10:00:05", ((TextView) first.findViewById(R.id.tv_start_date)).getText().toString());
        assertEquals("", ((TextView) again.findViewById(R.id.tv_slide_name)).getText().toString());
        assertEquals("10:06:00", ((TextView) again.findViewById(R.id.tv_start_date)).getText().toString());
        RecyclerView other = row(slideRows, 1).findViewById(R.id.rv_slide_records);
        assertEquals(1, other.getAdapter().getItemCount());
        assertEquals("price.pdf", ((TextView) row(other, 0).findViewById(R.id.tv_slide_name)).getText().toString());
        // Scrolled back up, the first slide's second viewing is bound after the next slide's: its
        // name is still not shown again.
        assertEquals("", ((TextView) row(viewings, 1).findViewById(R.id.tv_slide_name)).getText().toString());
    }
}
