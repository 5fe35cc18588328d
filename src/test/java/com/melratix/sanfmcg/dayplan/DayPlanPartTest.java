/*
 * Shared base for the day plan, attendance, leave and circular tests. Static helpers add setup
 * values, tables, read answers and write rules to the example data before startServer runs.
 * signInToMain takes a test from sign-in through check-in to a MainActivity whose first screen is
 * past sync. The drawer, next, pick, pickInDialog, clickDay and confirmDate helpers each act on
 * the screen just opened. They consume the started-activity intents they handle, so later helpers
 * see the next one. The location helpers feed the shadow LocationManager. posted digs the saved
 * entries out of the server's kept writes.
 */
package com.melratix.sanfmcg.dayplan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.AppTest;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CheckInActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests of the day plan, attendance, expense, tour plan, leave, missed entry and circular
 * jobs share: the app signed in and synced, the drawer, the pickers, the location and the server's
 * kept writes.
 */
public abstract class DayPlanPartTest extends AppTest {

    /** The example data with the given setup values added (key, value, key, value ...). */
    protected static JsonObject dataWithSetup(Object... keyValues) throws Exception {
        // Each call starts from a fresh copy of the example data and edits the first object of its
        // get/setup answer in place. For example, dataWithSetup("MsdDate", 1) adds MsdDate: 1 to
        // it.
        JsonObject data = data();
        JsonObject setup = data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject();
        // Arguments go in key, value pairs. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a key that is not a String throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            // Serialising with Gson and parsing back turns an Integer into a JSON number and a
            // String into a JSON string. An existing setup key with the same name is replaced.
            setup.add((String) keyValues[i], JsonParser.parseString(new com.google.gson.Gson().toJson(keyValues[i + 1])));
        }
        return data;
    }

    protected static void table(JsonObject data, String name, String rowsJson) {
        // Adding under an existing name replaces that table's rows rather than appending to them.
        data.getAsJsonObject("tables").add(name, JsonParser.parseString(rowsJson));
    }

    protected static void read(JsonObject data, String axn, String answerJson) {
        // The answer given for a read with action axn; as with table, a second call for the same
        // axn replaces the first.
        data.getAsJsonObject("reads").add(axn, JsonParser.parseString(answerJson));
    }

    /** The server answers a dcr/save carrying entry with answerJson. */
    protected static void writeAnswer(JsonObject data, String axn, String entry, String answerJson) {
        // The writes array is created on first use, and rules stay in the order added, which
        // matters to tests that remove the first one.
        if (!data.has("writes")) {
            data.add("writes", new JsonArray());
        }
        JsonObject rule = new JsonObject();
        rule.addProperty("axn", axn);
        rule.addProperty("entry", entry);
        rule.add("answer", JsonParser.parseString(answerJson));
        data.getAsJsonArray("writes").add(rule);
    }

    /** Signs in, passes the check-in screen and waits until the first full sync has chosen the screen. */
    protected MainActivity signInToMain(JsonObject data) throws Exception {
        startServer(data);
        // signIn must yield the check-in intent; a null here means sign-in was refused.
        Intent checkInIntent = signIn(USER, PASSWORD);
        assertNotNull(checkInIntent);
        // setup() takes the activity through create, start and resume, as a launch would.
        Activity checkIn = Robolectric.buildActivity(CheckInActivity.class, checkInIntent).setup().get();
        // Check-in starts MainActivity by itself; the wait ends once that intent is queued.
        waitUntil(() -> shadowOf(checkIn).peekNextStartedActivity() != null);
        Intent mainIntent = shadowOf(checkIn).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        // MasterSyncFragment is compared by simple class name; the wait ends once the content area
        // holds any other fragment.
        waitUntil(() -> {
            Fragment f = content(main);
            return f != null && !f.getClass().getSimpleName().equals("MasterSyncFragment");
        });
        return main;
    }

    protected static Fragment content(FragmentActivity activity) {
        // The fragment currently in the main content container, or null when none is there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Taps a drawer item and waits until its screen is shown with the answers it asked for. */
    protected static Fragment drawer(MainActivity main, int itemId, Class<? extends Fragment> expected) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // performIdentifierAction fires the menu item's handler as a tap on the drawer entry
        // would.
        nav.getMenu().performIdentifierAction(itemId, 0);
        // The fragment must be of the expected type and have created its view before its views can
        // be looked up.
        waitUntil(() -> expected.isInstance(content(main)) && content(main).getView() != null);
        awaitCalls();
        return content(main);
    }

    /** Builds the screen that activity has just started, once the answers it asked for are in. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so the next call to this or pick
        // sees the following one.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        awaitCalls();
        return screen;
    }

    /** Answers the picker that from has just opened with the row showing name. */
    protected static void pick(Activity from, String name) {
        // The picker is opened for a result; the request keeps the intent needed to build it and
        // to route its answer back.
        waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(SelectionActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectionActivity selection = Robolectric.buildActivity(SelectionActivity.class, request.intent).setup().get();
        clickRow(selection.findViewById(R.id.rv_selection_list), name);
        // The picker's result code and intent are handed back to from as if the picker had
        // finished.
        shadowOf(from).receiveResult(request.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        // the picker is answered: it is no longer among the screens from has started
        while (shadowOf(from).peekNextStartedActivity() != null
                && SelectionActivity.class.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName())) {
            shadowOf(from).getNextStartedActivity();
        }
        waitUntil(() -> true);
    }

    /** The row picker of MyDayPlanFragment (a dialog with the selection layout): taps the row showing name. */
    protected static void pickInDialog(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        clickRow(dialog.findViewById(R.id.rv_selection_list), name);
        waitUntil(() -> true);
    }

    protected static void clickRow(RecyclerView list, String name) {
        // A RecyclerView creates no rows until it is measured and laid out, so it is given a 1080
        // by 1920 pixel area; only rows that fit in it are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(name)) {
                View root = row.findViewById(R.id.ll_root);
                (root != null ? root : row).performClick();
                return;
            }
        }
        // The error lists every text in the list to show what rows were there.
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    /** Taps a day of the month page of an applandeo CalendarView that shows that month. */
    protected static void clickDay(View calendarView, java.util.Calendar day) {
        List<android.widget.GridView> grids = new ArrayList<>();
        findGrids(calendarView, grids);
        for (android.widget.GridView grid : grids) {
            android.widget.ListAdapter adapter = grid.getAdapter();
            // Grids with no adapter or fewer than 15 cells are passed over, since cell 14 is read
            // next.
            if (adapter == null || adapter.getCount() < 15) {
                continue;
            }
            java.util.Calendar middle = java.util.Calendar.getInstance();
            // Cell 14 sits in the third row of a seven-column month grid, past any leading days of
            // the previous month, so its month and year stand for the page.
            middle.setTime((java.util.Date) adapter.getItem(14));
            if (middle.get(java.util.Calendar.MONTH) != day.get(java.util.Calendar.MONTH)
                    || middle.get(java.util.Calendar.YEAR) != day.get(java.util.Calendar.YEAR)) {
                continue;
            }
            for (int position = 0; position < adapter.getCount(); position++) {
                java.util.Calendar item = java.util.Calendar.getInstance();
                item.setTime((java.util.Date) adapter.getItem(position));
                // Day of year with year picks the exact date regardless of month.
                if (item.get(java.util.Calendar.YEAR) == day.get(java.util.Calendar.YEAR)
                        && item.get(java.util.Calendar.DAY_OF_YEAR) == day.get(java.util.Calendar.DAY_OF_YEAR)) {
                    // A fresh cell from getView with no recycled view is passed as the clicked
                    // view.
                    View cell = adapter.getView(position, null, grid);
                    grid.performItemClick(cell, position, adapter.getItemId(position));
                    waitUntil(() -> true);
                    return;
                }
            }
        }
        // Reached when no laid-out page shows that month, or that page lacks the day.
        throw new AssertionError("no page shows " + day.getTime());
    }

    private static void findGrids(View view, List<android.widget.GridView> grids) {
        // Walks the tree depth first, parent before children, collecting every GridView including
        // nested ones.
        if (view instanceof android.widget.GridView) {
            grids.add((android.widget.GridView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findGrids(((ViewGroup) view).getChildAt(i), grids);
            }
        }
    }

    /** Presses OK on the date picker shown with the given tag (today, or the day it opened on). */
    protected static void confirmDate(FragmentActivity activity, String tag) {
        // The dialog fragment is added first and builds its dialog afterwards, so both are waited
        // for in turn.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> picker.getDialog() != null);
        // The date confirmed is whatever the picker holds at this point.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        waitUntil(() -> true);
    }

    /** The phone has a GPS fix at the given place: the next location request gets it. */
    protected void gpsFix(double latitude, double longitude) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is turned on and its last known location set, so a screen that asks for
        // the last fix gets this one.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Delivers the fix to the request the screen has just made. */
    protected void deliverFix(double latitude, double longitude) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners already registered on the manager, so
        // the screen must have made its request before this call.
        shadowOf(lm).simulateLocation(location);
        waitUntil(() -> true);
    }

    /** The objects the app posted under entry (the key in a dcr/save body), oldest first. */
    protected List<JsonObject> posted(String entry) {
        List<JsonObject> found = new ArrayList<>();
        // Every kept write is scanned in server order, so matches come out oldest first across all
        // actions.
        for (JsonObject write : server.getWrites()) {
            JsonElement body = write.get("data");
            // Writes without a data body are skipped.
            if (body == null || body.isJsonNull()) {
                continue;
            }
            List<JsonElement> items = new ArrayList<>();
            // A body may be an array of entries or a single entry; both are handled alike.
            if (body.isJsonArray()) {
                body.getAsJsonArray().forEach(items::add);
            } else {
                items.add(body);
            }
            for (JsonElement item : items) {
                // Only objects holding the entry key count, and the value under it must be an
                // object or getAsJsonObject throws.
                if (item.isJsonObject() && item.getAsJsonObject().has(entry)) {
                    found.add(item.getAsJsonObject().getAsJsonObject(entry));
                }
            }
        }
        return found;
    }

    /**
     * All non-empty texts under view, depth first, parent before children.
     */
    protected static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        collect(view, list);
        return list;
    }

    private static void collect(View view, List<String> list) {
        // Visibility is not checked, so texts of hidden views are included; EditTexts and Buttons
        // count as TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            list.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), list);
            }
        }
    }
}
