/*
 * Exercises the manager dashboard's tabs and the location finder on a Robolectric device. Each
 * test seeds served replies, signs in and opens the screen, then checks counts, reading order on a
 * phone-sized window, map markers or the map intent that was started. Dashboard pages are reached
 * by index through tab(), which waits for the pager's fragment for that index. The location-finder
 * test reseeds the track reply and restarts the server between taps, so each tap sees only its own
 * data. findText pulls the label out of one tab-strip entry.
 */
package com.melratix.sanfmcg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.ManagerDashBoard;
import com.melratix.sanfmcg.activity.MapActivity;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.stub.HostMap;
import com.melratix.sanfmcg.stub.ShadowSupportMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 34 and 35: the manager dashboard and the location finder. */
public class DashboardTest extends ManagerTest {

    /**
     * Team counts come from ManagerAttendanceData: Tot_User gives the total of 6, and each CatWise
     * count must appear right after its label. That means 3 after In-Market, 1 after Leave and 2
     * after Other work type.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theDashboardCountsTheTeamByWorkTypeAndMapsEachMember() throws Exception {
        managerData();
        read("ManagerAttendanceData", "{\"TotalSize\":[{\"Tot_User\":\"6\"}],\"CatWise\":[{\"Typ\":\"F\",\"Cnt\":\"3\"},"
                + "{\"Typ\":\"L\",\"Cnt\":\"1\"},{\"Typ\":\"W\",\"Cnt\":\"2\"}]}");
        read("getAttendanceDetailsMDB", "[{\"Sf_Name\":\"Ravi\",\"Worktype_Name_B\":\"Field Work\",\"MOb\":\"9876543210\",\"Pln_Time\":\"09:15 AM\"}]");
        read("get/locations", "{\"result\":[{\"profilepic\":\"\",\"lat\":13.05,\"long\":80.25,\"username\":\"Ravi\",\"sfcode\":\"MR0002\"},"
                + "{\"profilepic\":\"\",\"lat\":12.97,\"long\":77.59,\"username\":\"Kumar\",\"sfcode\":\"MR0003\"}]}");
        MainActivity main = signInToHome();
        ManagerDashBoard dashboard = open(main, R.id.manager_button, ManagerDashBoard.class);
        waitForText(dashboard, "In-Market");
        List<String> texts = visibleTexts(dashboard);
        // The failure message prints every visible text, so a missing total shows what was on
        // screen instead.
        assertTrue(texts.toString(), texts.contains("6"));
        // On a phone the team size stands apart from its label.
        layOutPhone(dashboard);
        assertReadingOrder(dashboard.findViewById(R.id.text_view_1), dashboard.findViewById(R.id.teamsize));
        // The label's index plus one reads the figure shown right after it. This relies on
        // visibleTexts keeping screen order.
        assertEquals(texts.toString(), "3", texts.get(texts.indexOf("In-Market") + 1));
        assertEquals("1", texts.get(texts.indexOf("Leave") + 1));
        assertEquals("2", texts.get(texts.indexOf("Other work type") + 1));

        // Tapping In-Market lists its members, each row the member's name first, then work type, phone and login time.
        RecyclerView cards = tab(dashboard, 0).requireView().findViewById(R.id.rv);
        // Only the card titled In-Market is clicked. The scan covers only cards already bound as
        // children, so an unbound card would leave the dialog wait below to fail.
        for (int i = 0; i < cards.getChildCount(); i++) {
            if ("In-Market".equals(((TextView) cards.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString())) {
                cards.getChildAt(i).findViewById(R.id.cv).performClick();
            }
        }
        // The wait checks both that a dialog exists and that it holds the attendance list, so an
        // unrelated earlier dialog does not satisfy it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_attendance_details) != null);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Laying the popup out at full length gives its first member row real positions, so the
        // order of its fields can be compared.
        layOutFullLength(popup);
        View member = ((RecyclerView) popup.findViewById(R.id.rv_attendance_details)).getChildAt(0);
        assertReadingOrder(member.findViewById(R.id.tv_sfName), member.findViewById(R.id.tv_workType),
                member.findViewById(R.id.tv_phone), member.findViewById(R.id.tv_login_time));

        // Tab 3 holds the map in its own child fragment manager, so the map fragment is looked up
        // there rather than on the activity.
        SupportMapFragment map = (SupportMapFragment) tab(dashboard, 3).getChildFragmentManager().findFragmentById(R.id.map2);
        // The locations reply has two entries. Waiting for exactly two markers avoids reading a
        // map that is only partly filled.
        waitUntil(() -> ShadowSupportMapFragment.mapOf(map) != null && ShadowSupportMapFragment.mapOf(map).markers().size() == 2);
        List<HostMap.Shape> markers = ShadowSupportMapFragment.mapOf(map).markers();
        // Markers keep reply order. The first is titled from the first username. The second sits
        // at the second row's lat and long and still gets a Bitmap icon, even though its
        // profilepic is empty.
        assertEquals("Ravi", markers.get(0).title());
        assertEquals(new LatLng(12.97, 77.59), markers.get(1).position());
        assertEquals("Kumar", markers.get(1).title());
        assertTrue(markers.get(1).icon() instanceof Bitmap);
    }

    /**
     * On a phone (xxhdpi, so the 1080 px window is 360 dp wide; real text widths from native
     * graphics) the coverage tab's filled list leaves its period picker and custom dates in reach, and
     * each of the six tab names shows whole.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void theCoverageTabKeepsItsPeriodAndCustomDatesInReachOnAPhone() throws Exception {
        managerData();
        // An empty CatWise keeps the first tab simple; only the coverage tab's data matters here.
        read("ManagerAttendanceData", "{\"TotalSize\":[{\"Tot_User\":\"6\"}],\"CatWise\":[]}");
        read("get/sfDetails", "[{\"id\":\"MR0002\",\"name\":\"Ravi\"},{\"id\":\"MR0003\",\"name\":\"Kumar\"}]");
        // Coverage figures come as one row per category. The checks below need only that the list
        // reaches three rows.
        read("get/CoverageDetails", "{\"totRetail\":[{\"total_retailer\":120}],\"totRoute\":[{\"total_route\":10}],"
                + "\"totDis\":[{\"total_dis\":4}],\"newRetail\":[{\"new_retailer\":5}],\"newRoute\":[{\"new_route\":1}],"
                + "\"newDis\":[{\"new_dis\":0}],\"visit_Details\":[{\"Ret\":45,\"rout\":6,\"dis\":3}]}");
        MainActivity main = signInToHome();
        ManagerDashBoard dashboard = open(main, R.id.manager_button, ManagerDashBoard.class);
        TabLayout tabs = dashboard.findViewById(R.id.tabs);
        View coverage = tab(dashboard, 4).requireView();
        RecyclerView rows = coverage.findViewById(R.id.rv);
        // Three adapter items means the reply has been bound before the period picker is changed.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);

        ((Spinner) coverage.findViewById(R.id.spinnerPriority)).setSelection(3);
        // Choosing the fourth period entry is what shows the custom date row. The wait confirms
        // that the spinner's selection handling has run.
        waitUntil(() -> coverage.findViewById(R.id.customdate).getVisibility() == View.VISIBLE);
        // layOutPhone returns the laid-out root, which is used both for the reach checks and for
        // measuring the header's right edge.
        View root = layOutPhone(dashboard);
        assertInReach(root, R.id.spinnerPriority, R.id.from_date, R.id.to_date);
        assertEquals("From date", String.valueOf(((TextView) coverage.findViewById(R.id.from_date)).getHint()));
        assertEquals("To date", String.valueOf(((TextView) coverage.findViewById(R.id.to_date)).getHint()));
        assertOnTop(root, R.id.menubtn, R.id.tv_title, R.id.ib_home);
        // The header (layout_toolbar) reads back, title, home; the title takes the free width, so home stands at the right edge.
        assertReadingOrder(root.findViewById(R.id.menubtn), root.findViewById(R.id.tv_title), root.findViewById(R.id.ib_home));
        View home = root.findViewById(R.id.ib_home);
        int[] at = new int[2];
        home.getLocationInWindow(at);
        // getLocationInWindow fills x then y. For a 360 dp window at xxhdpi, the button's x plus
        // its width must equal 1080, the root width, so home ends exactly at the edge.
        assertEquals("home is not at the right edge", root.getWidth(), at[0] + home.getWidth());

        // Each of the six tab names shows whole: its text is laid out on one line, with no ellipsis.
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        // The strip is the TabLayout's first child, and each tab's label is its first direct
        // TextView. One laid-out line with an ellipsis count of zero on that line means the whole
        // name fits.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = findText((ViewGroup) strip.getChildAt(i));
            assertEquals(name.getText().toString(), 1, name.getLayout().getLineCount());
            assertEquals(name.getText().toString(), 0, name.getLayout().getEllipsisCount(0));
        }
    }

    /** The summary tab shows its field-force and date pickers above the tiles they choose, each tile its name above its figure. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theSummaryTabShowsItsFieldForceAndDateAboveTheTiles() throws Exception {
        managerData();
        read("ManagerAttendanceData", "{\"TotalSize\":[{\"Tot_User\":\"6\"}],\"CatWise\":[]}");
        read("get/sfDetails", "[{\"id\":\"MR0002\",\"name\":\"Ravi\"}]");
        // The fieldForceData reply fills the SEC, PRI and OUTLET figures. The summary must turn
        // them into eight tiles, the first titled Total OutLets with 120 below it.
        read("get/fieldForceData", "{\"SEC\":[{\"TC\":5,\"PC\":3,\"UPC\":2,\"orderValue\":400,\"weightValue\":1.5}],"
                + "\"PRI\":[{\"Order_Value\":900}],\"OUTLET\":[{\"total_outlet\":120}]}");
        ManagerDashBoard dashboard = open(signInToHome(), R.id.manager_button, ManagerDashBoard.class);
        View summary = tab(dashboard, 1).requireView();
        // Once the calls have settled, the adapter is read directly, with no wait on its count.
        awaitCalls();
        RecyclerView tiles = summary.findViewById(R.id.rv);
        assertEquals(8, tiles.getAdapter().getItemCount());
        layOutPhone(dashboard);
        // Field-force picker, then date, then the tile grid must read top to bottom on the phone
        // window.
        assertReadingOrder(summary.findViewById(R.id.filedforce), summary.findViewById(R.id.tv_date), tiles);
        // Each tile names its figure above it: "Total OutLets", then "120".
        View tile = tiles.getChildAt(0);
        assertEquals("Total OutLets", ((TextView) tile.findViewById(R.id.tvTitle)).getText().toString());
        assertReadingOrder(tile.findViewById(R.id.tvTitle), tile.findViewById(R.id.tvNumber));
        // Each tile's figure can be read on its card: a contrast of at least 2:1.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            // calculateContrast gives a ratio from 1 to 21, and a value under 2 fails with the
            // tile's title in the message. The card colour must be opaque, or ColorUtils throws
            // instead of returning a ratio.
            TextView number = tiles.getChildAt(i).findViewById(R.id.tvNumber);
            CardView card = tiles.getChildAt(i).findViewById(R.id.cv);
            assertTrue(((TextView) tiles.getChildAt(i).findViewById(R.id.tvTitle)).getText() + "'s figure can't be read",
                    ColorUtils.calculateContrast(number.getCurrentTextColor(), card.getCardBackgroundColor().getDefaultColor()) >= 2);
        }
    }

    /**
     * Returns the first direct child that is a TextView; nested text is not searched. A tab with
     * none fails the test through the AssertionError.
     */
    private static TextView findText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                return (TextView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no text in the tab");
    }

    /**
     * Two members come from get/submgr. The second row is tapped first, while no track reply
     * exists, so a toast must appear instead of a map.
     */
    @Test
    public void theLocationFinderOpensTheMapAtTheLastTrackedPlaceOrSaysThereIsNone() throws Exception {
        managerData();
        read("get/submgr", "[{\"id\":\"MR0002\",\"name\":\"Ravi\"},{\"id\":\"MR0003\",\"name\":\"Kumar\"}]");
        MainActivity main = signInToHome();
        drawer(main, R.id.nav_location_finder);
        waitForText(main, "Kumar");

        // Resetting the toast record means the wait below can be satisfied only by a toast from
        // this tap.
        ShadowToast.reset();
        row(main, R.id.rv_retailer_list, 1, R.id.cl_root).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Location, Please try again later", ShadowToast.getTextOfLatestToast());

        // Two track points are served. The later one, last in the list, is where the map must
        // open, and its date string must be carried as the last update time.
        read("get/track", "[{\"lat\":\"13.0\",\"lng\":\"80.2\",\"DtTm\":{\"date\":\"2026-12-12 09:00\"}},"
                + "{\"lat\":\"13.08\",\"lng\":\"80.27\",\"DtTm\":{\"date\":\"2026-12-12 10:30\"}}]");
        // The running server was built from the data as it was at sign-in. Restarting it on the
        // same port serves the new track reply at the address the app already uses.
        restartServer();
        tapOpensTheMapOf(main, 0, "MR0002", "Ravi", new LatLng(13.08, 80.27), "2026-12-12 10:30");

        // Kumar again, now tracked: the map is his alone, as each tap's is.
        read("get/track", "[{\"lat\":\"12.97\",\"lng\":\"77.59\",\"DtTm\":{\"date\":\"2026-12-12 11:15\"}}]");
        restartServer();
        // Now the second member has a single tracked point, and the map must show only that
        // member.
        tapOpensTheMapOf(main, 1, "MR0003", "Kumar", new LatLng(12.97, 77.59), "2026-12-12 11:15");
    }

    /** Taps the member's row: one map opens, for that member, with one marker at the last tracked place. */
    private static void tapOpensTheMapOf(MainActivity main, int row, String sfCode, String name, LatLng last, String time) {
        row(main, R.id.rv_retailer_list, row, R.id.cl_root).performClick();
        // The map screen starts only after the track reply returns. Peeking waits without
        // consuming the intent that getNextStartedActivity then takes.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent map = shadowOf(main).getNextStartedActivity();
        // A second take returning null proves the tap started exactly one screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("isLocationFinder", false));
        // The selection model carries the member's code, and lastUpdatedTime carries the chosen
        // point's date string unchanged.
        assertEquals(sfCode, ((SelectionModel) map.getSerializableExtra("selectionModel")).getId());
        assertEquals(time, map.getStringExtra("lastUpdatedTime"));
        // Replaying the intent into a real MapActivity lets its map fragment be inspected through
        // the shadow map.
        MapActivity finder = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        HostMap shown = ShadowSupportMapFragment.mapOf((SupportMapFragment) finder.getSupportFragmentManager().findFragmentById(R.id.map));
        // Exactly one marker is expected, titled with the member's name and placed at the last
        // tracked point.
        waitUntil(() -> shown.markers().size() == 1);
        assertEquals(name, shown.markers().get(0).title());
        assertEquals(last, shown.markers().get(0).position());
    }
}
