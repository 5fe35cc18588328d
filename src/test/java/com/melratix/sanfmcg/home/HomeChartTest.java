/*
 * A single Robolectric test at xxhdpi. It feeds the month dashboard 10 calls with 4 orders and one
 * route row for today, then waits for the pie to get data and checks its two entries. It also
 * checks the day and month cards in a phone-sized layout and the reading order of the route row.
 * Finally it taps the laid-out pie at two points and reads the toast that names each slice.
 */
package com.melratix.sanfmcg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's month dashboard (get/allcalls) splits the month's calls into productive and
 * other calls in the pie chart (MPAndroidChart stand-in); a tap on a slice names it.
 */
public class HomeChartTest extends HomeTestBase {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theMonthPieSplitsProductiveFromOtherCallsAndATapNamesTheSlice() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // With 10 month calls and 4 orders, the pie is expected to hold 4 for the productive slice
        // and 10 − 4 = 6 for the rest.
        reads(data).getAsJsonObject("get/allcalls").getAsJsonObject("month").addProperty("calls", "10");
        reads(data).getAsJsonObject("get/allcalls").getAsJsonObject("month").addProperty("order", "4");
        // Today's calls are one route row for Market Road, which the route RecyclerView below
        // shows as its first child.
        reads(data).getAsJsonObject("get/allcalls").getAsJsonObject("today").add("calls", JsonParser.parseString("[{\"RouteName\":"
                + "\"Market Road\",\"RCCOUNT\":\"12\",\"calls\":\"8\",\"order\":\"5\",\"orderVal\":\"14360\",\"cluster\":\"11\"}]"));
        MainActivity main = openMain(data, false);
        // Home draws the dashboard once today's plan is cached.
        waitUntil(() -> db.getResponse("vwMyDayPlan").contains("Market Road"));
        drawerItem(R.id.nav_home);
        PieChart month = shown().requireView().findViewById(R.id.chart1);
        // The chart gets its data only after the dashboard call returns, so the test waits until
        // getData is non-null.
        waitUntil(() -> month.getData() != null);
        PieDataSet calls = month.getData().getDataSet();
        assertEquals(2, calls.getEntryCount());
        // Entry 0 is the order count and entry 1 is the remainder, and they must match exactly.
        assertEquals(4f, calls.getEntryForIndex(0).getValue(), 0f);
        assertEquals(6f, calls.getEntryForIndex(1).getValue(), 0f);

        // On a phone, today's date stands in the day's card and the month's figures in the month's;
        // the day's call figures, which no code fills, take no room.
        View root = layOutPhone(main);
        // The cards are looked up under the root returned by layOutPhone, so visibility is judged
        // in the phone-sized layout.
        View today = root.findViewById(R.id.cv_details);
        View monthCard = root.findViewById(R.id.cv_month);
        assertTrue(today.findViewById(R.id.today_date).isShown());
        assertFalse(today.findViewById(R.id.tv_tc).isShown());
        for (int id : new int[]{R.id.tv_tc1, R.id.tv_balance}) {
            assertTrue(monthCard.findViewById(id) != null && monthCard.findViewById(id).isShown());
        }
        assertInReach(root, R.id.today_date, R.id.tv_tc1, R.id.tv_balance);
        // Today's route row starts with its name, then its TC, PC, order, AC and BAC as the day card names them.
        View route = ((RecyclerView) root.findViewById(R.id.daily_routeCycle)).getChildAt(0);
        assertReadingOrder(route.findViewById(R.id.tv_route_label), route.findViewById(R.id.tv_route), route.findViewById(R.id.tv_tc),
                route.findViewById(R.id.tv_pc), route.findViewById(R.id.tv_ord), route.findViewById(R.id.tv_ac), route.findViewById(R.id.tv_bac));

        // The productive slice runs clockwise from 12 o'clock to just past 5; 9 o'clock is the other.
        month.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        month.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        // The point (100, 200) lies straight left of the centre. With 4 of 10 calls, the
        // productive slice spans 144 degrees, and that direction falls outside it. A down and an
        // up at the same point and time make one tap.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 200, 0));
        assertEquals("Un Productive Calls", ShadowToast.getTextOfLatestToast());
        // The point (300, 150) lies 100 to the right of and 50 above the centre, about 63 degrees
        // clockwise from the top, which is within the productive slice's 144 degrees.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 150, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 300, 150, 0));
        assertEquals("Productive Calls", ShadowToast.getTextOfLatestToast());
    }
}
