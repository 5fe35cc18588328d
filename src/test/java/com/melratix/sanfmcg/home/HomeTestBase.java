/*
 * Prepares home-screen tests. Static helpers edit the JSON data the test server answers from: the
 * get/setup record, the reads, and a day plan dated today. Tests make these edits before openMain
 * hands the data to startServer, fakes a Wi-Fi connection, signs in, waits for the cached setup
 * response and launches MainActivity. Tests then drive the activity with drawerItem, gpsOn and
 * fix, read the content fragment with shown, and check what the app sent with writes. idle runs
 * the work queued on the main looper so results are in place before assertions.
 */
package com.melratix.sanfmcg.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.AppTest;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Signs in against the stand-in and opens the main screen the way the check-in screen does.
 */
public abstract class HomeTestBase extends AppTest {
    protected MainActivity main;
    protected DBController db;

    /** The one "get/setup" record of the data, to set the flags a test needs. */
    protected static JsonObject setup(JsonObject data) {
        // Only the first get/setup element is used; with reads or get/setup missing, or the array
        // empty, the chain throws instead of returning null.
        return data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject();
    }

    protected static JsonObject reads(JsonObject data) {
        return data.getAsJsonObject("reads");
    }

    /** Today's plan (the date is what makes it today's): field work on one route. */
    protected static void fieldWorkPlan(JsonObject data) {
        JsonObject plan = new JsonObject();
        plan.addProperty("FWFlg", "F");
        plan.addProperty("ClstrName", "Market Road");
        plan.addProperty("clusterid", "11");
        plan.addProperty("worktype", "1");
        plan.addProperty("subordinateid", "");
        JsonObject date = new JsonObject();
        // The date is formatted as yyyy-MM-dd followed by a midnight time, so the row matches the
        // current day whenever the test runs.
        date.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00");
        plan.add("name", date);
        JsonArray rows = new JsonArray();
        rows.add(plan);
        // Needs a tables object in data; an existing vwMyDayPlan member is replaced, leaving this
        // single row.
        data.getAsJsonObject("tables").add("vwMyDayPlan", rows);
    }

    protected MainActivity openMain(JsonObject data, boolean firstTime) throws IOException {
        // A Wi-Fi connection: logout and day end refuse a slow (2G) one.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        startServer(data);
        assertNotNull(signIn(USER, PASSWORD));
        db = new DBController(app);
        // The sign-in stores the setup response in the local database; the activity is started
        // only after that row is there.
        waitUntil(() -> !db.getResponse("setup").isEmpty());
        // The singleton flag and the two extras carry the same choice, and isSecondTime is always
        // the opposite of isFirstTime.
        Constant.getInstance().isFirstTimeSynAll = firstTime;
        Intent intent = new Intent(app, MainActivity.class)
                .putExtra("isFirstTime", firstTime)
                .putExtra("isSecondTime", !firstTime);
        // setup() takes the activity through create, start and resume before it is returned.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return main;
    }

    protected Fragment shown() {
        // Null when no fragment sits in content_main.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    protected void drawerItem(int itemId) {
        // Runs the menu item's action through the static navigation view as a tap would, then
        // drains the looper so the fragment swap is done.
        MainActivity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The writes the stand-in kept for one action, oldest first. */
    protected List<JsonObject> writes(String axn) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject write : server.getWrites()) {
            // Writes without an axn member are skipped; the rest keep the order of
            // server.getWrites().
            if (write.has("axn") && axn.equals(write.get("axn").getAsString())) {
                list.add(write);
            }
        }
        return list;
    }

    /** Turns GPS on; the fix comes with {@link #fix}. */
    protected void gpsOn() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only enables the provider; no location is delivered until fix is called.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The GPS fix that a waiting location request receives. */
    protected void fix(double lat, double lng) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setAccuracy(5);
        // Accuracy is in metres and the timestamp is the current time; idle then lets the
        // callbacks posted for the simulated fix run.
        shadowOf(lm).simulateLocation(location);
        idle();
    }
}
