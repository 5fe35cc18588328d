package com.melratix.sanfmcg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.ManagerDashBoard;
import com.melratix.sanfmcg.activity.MapActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 34 and 35: the manager dashboard and the location finder. */
public class DashboardTest extends ManagerTest {

    @Test
    public void theDashboardCountsTheTeamByWorkType() throws Exception {
        managerData();
        read("ManagerAttendanceData", "{\"TotalSize\":[{\"Tot_User\":\"6\"}],\"CatWise\":[{\"Typ\":\"F\",\"Cnt\":\"3\"},"
                + "{\"Typ\":\"L\",\"Cnt\":\"1\"},{\"Typ\":\"W\",\"Cnt\":\"2\"}]}");
        MainActivity main = signInToHome();
        ManagerDashBoard dashboard = open(main, R.id.manager_button, ManagerDashBoard.class);
        waitForText(dashboard, "In-Market");
        List<String> texts = visibleTexts(dashboard);
        assertTrue(texts.toString(), texts.contains("6"));
        assertEquals(texts.toString(), "3", texts.get(texts.indexOf("In-Market") - 1));
        assertEquals("1", texts.get(texts.indexOf("Leave") - 1));
        assertEquals("2", texts.get(texts.indexOf("Other work type") - 1));
    }

    @Test
    public void theLocationFinderOpensTheMapAtTheLastTrackedPlaceOrSaysThereIsNone() throws Exception {
        managerData();
        read("get/submgr", "[{\"id\":\"MR0002\",\"name\":\"Ravi\"},{\"id\":\"MR0003\",\"name\":\"Kumar\"}]");
        MainActivity main = signInToHome();
        drawer(main, R.id.nav_location_finder);
        waitForText(main, "Kumar");

        ShadowToast.reset();
        row(main, R.id.rv_retailer_list, 1, R.id.cl_root).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Location, Please try again later", ShadowToast.getTextOfLatestToast());

        read("get/track", "[{\"lat\":\"13.0\",\"lng\":\"80.2\",\"DtTm\":{\"date\":\"2026-12-12 09:00\"}},"
                + "{\"lat\":\"13.08\",\"lng\":\"80.27\",\"DtTm\":{\"date\":\"2026-12-12 10:30\"}}]");
        restartServer();
        row(main, R.id.rv_retailer_list, 0, R.id.cl_root).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("isLocationFinder", false));
        assertEquals("2026-12-12 10:30", map.getStringExtra("lastUpdatedTime"));
    }
}
