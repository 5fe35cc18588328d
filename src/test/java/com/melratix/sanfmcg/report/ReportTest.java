/*
 * Gives report tests a shared setup. It builds the stub server's data, signs a user in, builds
 * MainActivity under Robolectric and then drives the drawer's reports menu and the screens its
 * cards start. Calls follow a fixed order: read any number of times, then signInToMain or
 * signInToHome, then openReports, tapCard and launch. tapCard needs main, which only signIn sets.
 * read and signIn share the data object, so a record added after sign-in reaches the server only
 * if it is restarted with startServer(data).
 */
package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.AppTest;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the report jobs: a signed-in field user on the main screen, the stand-in's records the
 * reports read, and the reports menu opened from the drawer.
 */
public abstract class ReportTest extends AppTest {
    /**
     * Holds the server data, created on first use by read or signIn. Its "reads" object maps an
     * action name to the JSON answered for it, and its "tables" object holds table rows.
     */
    protected JsonObject data;
    protected MainActivity main;
    /**
     * Set in signIn and used there to poll the locally stored setup response.
     */
    protected DBController db;

    /** Adds the records the stand-in answers for one read action. */
    protected void read(String axn, String json) throws Exception {
        // Creating data on first use lets a test call read several times before sign-in.
        // Registering the same action again replaces the earlier answer, because JsonObject.add
        // overwrites a member of that name.
        if (data == null) {
            data = data();
        }
        data.getAsJsonObject("reads").add(axn, JsonParser.parseString(json));
    }

    /** Signs in and opens the main screen after the first master sync, on the home screen. */
    protected MainActivity signInToHome() throws Exception {
        return signIn(true);
    }

    /** Signs in and opens the main screen without the master sync (the reports need none). */
    protected MainActivity signInToMain() throws Exception {
        return signIn(false);
    }

    private MainActivity signIn(boolean firstSync) throws Exception {
        if (data == null) {
            data = data();
        }
        // The day plan must be in data before startServer runs, since the server is started with
        // the data as it stands at that moment.
        fieldWorkPlan();
        startServer(data);
        assertNotNull(signIn(USER, PASSWORD));
        db = new DBController(app);
        // The main screen is built only after the setup response from sign-in has been stored
        // locally.
        waitUntil(() -> !db.getResponse("setup").isEmpty());
        // The singleton flag and both intent extras follow firstSync. true gives isFirstTime true
        // and isSecondTime false; false gives the reverse.
        Constant.getInstance().isFirstTimeSynAll = firstSync;
        Intent intent = new Intent(app, MainActivity.class).putExtra("isFirstTime", firstSync).putExtra("isSecondTime", !firstSync);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the main looper's queued work so posted fragment transactions have finished before
        // the next step.
        idle();
        if (firstSync) {
            // The test waits for HomeFragment only with the first sync. signInToMain returns as
            // soon as the activity is set up.
            waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof HomeFragment);
        }
        return main;
    }

    /** Today's plan: field work on one route, so that the home screen opens. */
    private void fieldWorkPlan() {
        JsonObject plan = new JsonObject();
        plan.addProperty("FWFlg", "F");
        plan.addProperty("ClstrName", "Market Road");
        plan.addProperty("clusterid", "11");
        plan.addProperty("worktype", "1");
        plan.addProperty("subordinateid", "");
        JsonObject date = new JsonObject();
        // The plan is dated today at midnight, built from the current clock, so it matches
        // whichever day the test runs.
        date.addProperty("date", TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00");
        plan.add("name", date);
        JsonArray rows = new JsonArray();
        rows.add(plan);
        data.getAsJsonObject("tables").add("vwMyDayPlan", rows);
    }

    /** The drawer's "Reports" item. */
    protected Fragment openReports() {
        // The drawer is reached through a static field on MainActivity and its item is triggered
        // without opening the drawer.
        MainActivity.navigationView.getMenu().performIdentifierAction(R.id.nav_reports, 0);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Taps a card of the reports menu shown in the drawer screen; the screen it starts. */
    protected Intent tapCard(int cardId) {
        // requireView throws if the fragment in content_main has no view, so openReports must be
        // called first.
        main.getSupportFragmentManager().findFragmentById(R.id.content_main).requireView().findViewById(cardId).performClick();
        // Returns null if the tap started nothing; launch asserts against that.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the screen the app started (it must be the given one), as the system would. */
    protected <T extends Activity> T launch(Class<T> screen, Intent started) {
        assertNotNull(started);
        // Comparing the component class name makes a card that starts the wrong screen fail here
        // and not at a later step.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        idle();
        return activity;
    }

    /** The row a list shows at a position, bound as the list binds it (whether or not it fits on the screen). */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        // Creating and binding a holder directly bypasses layout, so rows that would be off screen
        // can still be checked. The holder is never attached to the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(Activity activity, String text) {
        waitUntil(() -> visibleTexts(activity).contains(text));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The height in px of what a share (or the chooser around it) carries: its PDF's first page, or its picture. */
    protected int sharedHeight(Intent share) throws IOException {
        // A chooser wraps the real share in EXTRA_INTENT, so it is unwrapped first and both forms
        // are handled the same way.
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            byte[] bytes = in.readAllBytes();
            // Decoding as ISO-8859-1 maps every byte to one char, so binary content can be
            // searched with a regex. The fourth number of the first MediaBox is taken as the
            // height, so "/MediaBox [0 0 595 842]" gives 842.
            Matcher page = Pattern.compile("/MediaBox \\[0 0 \\d+ (\\d+)\\]").matcher(new String(bytes, StandardCharsets.ISO_8859_1));
            // With no MediaBox in the bytes, they are decoded as a bitmap and its pixel height is
            // returned.
            return page.find() ? Integer.parseInt(page.group(1)) : BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getHeight();
        }
    }

    /** Whether the view lies inside the container. */
    protected static boolean isInside(View view, View container) {
        // The walk starts at the view's parent, so a view never counts as inside itself; reaching
        // the root returns false.
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == container) {
                return true;
            }
        }
        return false;
    }
}
