/*
 * Shared setup and helpers for the manager tests. managerData builds the example data and edits
 * it, setup and read add replies to it, and signInToHome starts the server from it. Every change
 * to data must therefore come before signInToHome or be followed by restartServer. The remaining
 * helpers drive screens as a user would: drawer picks, clicks that open the next activity, tab
 * selection and list rows. They also read back the writes the server kept.
 */
package com.melratix.sanfmcg.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.AppTest;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.ManagerDashBoard;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base of the manager's jobs (approvals, dashboard, location finder, quiz): a signed-in manager
 * (login SF_type 2) on the home screen, and the stand-in's data the jobs read.
 */
public abstract class ManagerTest extends AppTest {
    /**
     * The data being prepared. It is null until managerData runs, so setup and read throw a
     * NullPointerException if they are called first.
     */
    protected JsonObject data;

    /** The example data with a manager's login and today's field-work plan. */
    protected JsonObject managerData() throws Exception {
        // Sets the first account's login to SF_type 2 in place, so every later use of data sees a
        // manager.
        data = data();
        JsonObject login = data.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("login");
        login.addProperty("SF_type", 2);
        // Today's plan is field work, so home stays on the dashboard.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        data.getAsJsonObject("tables").add("vwMyDayPlan", JsonParser.parseString("[{\"FWFlg\":\"F\",\"ClstrName\":\"Route 1\","
                + "\"name\":{\"date\":\"" + today + " 00:00:00\"}}]"));
        return data;
    }

    protected void setup(String key, Object value) {
        // Only the first row of the get/setup reply is changed. A value like 2 goes through
        // String.valueOf and JSON parsing, so it is added as a JSON number.
        JsonObject setup = data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject();
        setup.add(key, JsonParser.parseString(String.valueOf(value)));
    }

    protected void read(String axn, String json) {
        // Replaces any earlier reply for the same action, because add on a JsonObject overwrites
        // an existing key.
        data.getAsJsonObject("reads").add(axn, JsonParser.parseString(json));
    }

    /** Signs in with the data, caches the subordinates as master sync would, and opens home. */
    protected MainActivity signInToHome() throws Exception {
        startServer(data);
        signIn(USER, PASSWORD);
        DBController db = new DBController(app);
        // Waiting until the setup reply is stored lets the sign-in calls land before the
        // subordinate row is added to the same store.
        waitUntil(() -> !db.getResponse("setup").isEmpty());
        db.addProduct("subordinate", "[{\"id\":\"MR0002\",\"name\":\"Ravi\",\"hq\":\"Chennai\",\"rtoSF\":\"MR0001\","
                + "\"div_code\":\"1,\",\"state_code\":\"24\",\"dsg_code\":\"MR\"}]");
        // Cleared on the shared Constant instance before MainActivity is built, so the activity
        // sees it from creation.
        Constant.getInstance().isFirstTimeSynAll = false;
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    /** Signs in and opens the approvals menu from the drawer. */
    protected MainActivity approvals() throws Exception {
        MainActivity main = signInToHome();
        drawer(main, R.id.nav_approvals);
        return main;
    }

    /** Serves the changed data on the same address, as the server would after new records. */
    protected void restartServer() throws Exception {
        // The old port is reused so the app keeps reaching the same address. The data goes to a
        // fresh temp file because StubServer is built from a file path.
        int port = server.getPort();
        server.stop();
        Path file = Files.createTempFile("stub-data", ".json");
        Files.writeString(file, data.toString());
        server = new StubServer(file.toString(), port);
        server.start();
    }

    /** Picks a drawer item as the user does. */
    protected static void drawer(MainActivity main, int itemId) {
        // Runs the menu action directly on the static navigation view, without opening the drawer.
        MainActivity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        waitUntil(() -> true);
    }

    /** Clicks a view and opens the screen it started. */
    protected static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        // Waits for the view to exist first, since some screens add it only after their data
        // arrives.
        waitUntil(() -> from.findViewById(viewId) != null);
        from.findViewById(viewId).performClick();
        return next(from, screen);
    }

    /** Opens the screen the given one started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent is consumed whether or not it matches. The error shows what was started,
        // which is null when nothing was.
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but got " + intent);
        }
        // setup drives the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks the manager dashboard's tab as a user does and returns its page once it is there. */
    protected static Fragment tab(ManagerDashBoard dashboard, int index) {
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(index).select();
        // Pages are found by the tag "f" plus the index, as ViewPager2's FragmentStateAdapter
        // names them, so selecting the tab must happen first.
        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("f" + index) != null);
        return dashboard.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(Activity activity, String text) {
        try {
            waitUntil(() -> visibleTexts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not among " + visibleTexts(activity));
        }
    }

    /** Presses OK on the confirmation dialog on top. */
    protected static void confirm() {
        // Reads only platform android.app.AlertDialog instances. An AppCompat AlertDialog is not
        // one, so QuizTest reaches those through ShadowDialog instead.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    protected static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    /** The writes the stand-in kept for the action. */
    protected List<JsonObject> writes(String axn) {
        // Filters every kept write by its axn field, in the order the server's list holds them.
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject write : server.getWrites()) {
            if (write.get("axn").getAsString().equals(axn)) {
                list.add(write);
            }
        }
        return list;
    }

    /** Waits for a kept write of the action and returns its posted data. */
    protected JsonElement awaitWrite(String axn) {
        waitUntil(() -> !writes(axn).isEmpty());
        // Returns the data of the first matching write, even if several were kept.
        return writes(axn).get(0).get("data");
    }

    /** A view of the list's row at the adapter position (sectioned lists count their header). */
    protected static View row(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        // The position must fall below the item count. Waiting for that, then scrolling, makes the
        // view holder exist before the view is looked up in it.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /**
     * Taps a list row's view (the last of ids) as a user does, after checking on a phone window that
     * it is shown with a size and a word, and that the row's views (its name first) read in order.
     */
    protected static void tapRow(Activity activity, int listId, int position, int... ids) {
        // All views are fetched before layout. The last id is the one tapped, and it must be a
        // TextView or the cast below fails.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = row(activity, listId, position, ids[i]);
        }
        layOutPhone(activity);
        TextView tapped = (TextView) views[ids.length - 1];
        // The failure message names the tapped view by its resource entry name.
        assertTrue(tapped.getResources().getResourceEntryName(tapped.getId()) + " is not shown with a size and a word",
                tapped.isShown() && tapped.getWidth() > 0 && tapped.getHeight() > 0 && tapped.getText().length() > 0);
        assertReadingOrder(views);
        tapped.performClick();
    }

    protected static boolean shown(Activity activity, int viewId) {
        // A missing view counts as not shown rather than failing the test.
        View view = activity.findViewById(viewId);
        return view != null && view.isShown();
    }

    protected static JsonArray array(String json) {
        // Parses a JSON array literal to compare with a posted data element; JsonArray equality
        // compares the elements in order.
        return JsonParser.parseString(json).getAsJsonArray();
    }
}
