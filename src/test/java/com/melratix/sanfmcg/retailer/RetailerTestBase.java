/*
 * Shared helpers for the retailer and outlet tests. They build fixture rows and read back the last
 * saved dcr/save entry. They answer list pickers and wait while the looper clock advances. They
 * find home tiles and views by exact text or by type, and lay out RecyclerView rows so they can be
 * read or tapped.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.home.HomeTestBase;
import com.melratix.sanfmcg.model.SelectionModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Helpers of the retailer/outlet/form jobs: server rows, the dcr/save entries the stand-in kept,
 * and answers of the list picker (SelectionActivity).
 */
public abstract class RetailerTestBase extends HomeTestBase {

    /**
     * Returns the tables object of the fixture data. Gson gives null when data has no such member.
     */
    protected static JsonObject tables(JsonObject data) {
        return data.getAsJsonObject("tables");
    }

    protected static JsonArray rows(JsonObject... rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /**
     * Reads arguments as key, value pairs. For example, row("id","1","name","A") gives
     * {"id":"1","name":"A"}. A repeated key keeps its last value, and an odd count throws on the
     * missing value.
     */
    protected static JsonObject row(String... keyValues) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** The named entry of the last dcr/save body that holds it, or null. */
    protected JsonElement entry(String key) {
        // found is overwritten on every match, so the last item of the last body that has the key
        // wins. Bodies whose data is missing or not an array are skipped.
        JsonElement found = null;
        for (JsonObject write : writes("dcr/save")) {
            JsonElement data = write.get("data");
            if (data != null && data.isJsonArray()) {
                for (JsonElement item : data.getAsJsonArray()) {
                    if (item.isJsonObject() && item.getAsJsonObject().has(key)) {
                        found = item.getAsJsonObject().get(key);
                    }
                }
            }
        }
        return found;
    }

    /** Answers the picker the screen opened last, as if the person chose the given row. */
    protected static void pick(Activity screen, SelectionModel model) {
        // Takes, and so consumes, the latest intent started for result. The same intent is handed
        // back with the answer, so the screen matches it to its request.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent answer = new Intent()
                .putExtra("name", model.getName())
                .putExtra("id", model.getId())
                .putExtra("type", model.getType())
                .putExtra("selectionListModel", model);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer);
        // The result is delivered on the main looper, so the test idles until the screen has
        // handled it.
        idle();
    }

    /**
     * Like waitUntil, but lets the clock run too, so that layout passes (ViewPager2 pages,
     * RecyclerView rows) and short delays happen while waiting.
     */
    protected static void waitShown(BooleanSupplier condition) {
        long end = System.nanoTime() + WAIT_NANOS;
        for (int i = 0; System.nanoTime() < end; i++, pause()) {
            // The first 200 rounds advance the clock 100 ms each, up to 20 simulated seconds.
            // After that, each round runs only tasks already due, with pause() between rounds,
            // until WAIT_NANOS of real time runs out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 200 ? 100 : 0));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting");
    }

    /** Opens Home again once today's plan is cached (its tiles are built from it). */
    protected void home() {
        // The home tiles are built from the cached plan, so home is reopened only once vwMyDayPlan
        // is stored.
        waitUntil(() -> !db.getResponse("vwMyDayPlan").isEmpty());
        drawerItem(com.melratix.sanfmcg.R.id.nav_home);
    }

    /** Taps the home tile whose caption is the given text. */
    protected void tile(String caption) {
        View view = find(main.getWindow().getDecorView(), caption);
        // The tile's caption is a TextView nested inside the card. The test climbs parents until
        // it reaches the CardView that takes the click.
        while (!(view instanceof CardView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The first visible text view showing exactly this text, or null. */
    protected static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so a caption inside a gone container
        // is not found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of the shown text exactly. The search is
        // depth-first, so the first match in child order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views of a type under a view, in layout order. */
    protected static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> list = new ArrayList<>();
        // The starting view itself is included when it has the type. For example, all(editText,
        // EditText.class) holds that one view.
        if (type.isInstance(view)) {
            list.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return list;
    }

    /** Row i of a list, laid out. */
    protected static View rowView(RecyclerView list, int i) {
        // The list is measured 1080 wide and up to 4000 tall, then laid out. Only rows that fit in
        // that height get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps row i of a list (or the given view of it). */
    protected static void tapRow(RecyclerView list, int i, int childId) {
        View item = rowView(list, i);
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        idle();
    }
}
