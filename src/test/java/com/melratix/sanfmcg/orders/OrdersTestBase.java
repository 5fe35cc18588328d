/*
 * Base for the order tests. It merges the masters resource into the home base's example data and
 * adds a field-work plan. It then offers helpers that find and tap text, follow started screens
 * and check previews, shared PDFs and print lines. A started screen is followed by taking the next
 * intent from the shadow and building that activity from the intent's class name. That intent is
 * consumed, so each started screen is opened once.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.home.HomeTestBase;
import com.melratix.sanfmcg.ui.home.HomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Signs in, syncs the masters of src/test/resources/orders/masters.json (a distributor, a
 * retailer on today's route, one product with its retailer rate) and opens the home screen with
 * today's field-work plan; then follows the screens the app opens.
 */
public abstract class OrdersTestBase extends HomeTestBase {

    /** The example data with this part's masters and a field-work plan with distributor D1. */
    protected static JsonObject ordersData() throws IOException {
        // Each section of the masters file is copied key by key into the same section of the data,
        // and missing sections are created first. A key already in the data is replaced: a masters
        // "tables" entry named X overwrites the data's tables.X.
        JsonObject data = data();
        try (InputStream in = OrdersTestBase.class.getResourceAsStream("/orders/masters.json")) {
            JsonObject masters = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> section : masters.entrySet()) {
                if (!data.has(section.getKey())) {
                    data.add(section.getKey(), new JsonObject());
                }
                for (Map.Entry<String, JsonElement> entry : section.getValue().getAsJsonObject().entrySet()) {
                    data.getAsJsonObject(section.getKey()).add(entry.getKey(), entry.getValue());
                }
            }
        }
        // This must follow the merge, and the D1 stockist must be set after fieldWorkPlan, because
        // it edits the first plan row that call adds.
        fieldWorkPlan(data);
        data.getAsJsonObject("tables").getAsJsonArray("vwMyDayPlan").get(0).getAsJsonObject().addProperty("stockistid", "D1");
        return data;
    }

    /**
     * Keeps the rows in argument order; with no rows it returns an empty array.
     */
    protected static JsonArray rows(JsonObject... rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** Turns scheme offers on with one scheme, 1 P1 free for every 5 ordered, and returns it. */
    protected static JsonObject offerScheme(JsonObject data) {
        setup(data).addProperty("OfferMode", 1);
        setup(data).addProperty("scheme_based", 1);
        JsonObject scheme = new JsonObject();
        scheme.addProperty("PCode", "P1");
        scheme.addProperty("Scheme", 5);
        scheme.addProperty("FQ", 1);
        scheme.addProperty("pkg", "Y");
        scheme.addProperty("schemeFor", "S");
        reads(data).add("get/Scheme", rows(scheme));
        return scheme;
    }

    /** Syncs the masters and waits for the home screen. */
    protected void openHome(JsonObject data) throws IOException {
        openMain(data, true);
        // Waits because the sync runs asynchronously and the home fragment is shown only after it.
        waitUntil(() -> shown() instanceof HomeFragment);
    }

    /** Lays the screen out at full length, so that lists hold a row for every item. */
    protected static void layout(Activity activity) {
        // Idles first so that pending posted work changes the views before they are measured.
        idle();
        layOutFullLength(activity.getWindow().getDecorView());
    }

    /** Whether the screen shows the text (after a frame). */
    protected static boolean shows(Activity activity, String text) {
        // Lays the screen out on every call, which lets waitUntil polls see rows added since the
        // last check.
        layout(activity);
        return visibleTexts(activity).contains(text);
    }

    /** Taps the home tile (or any view) showing the text. */
    protected static void clickText(Activity activity, String text) {
        layout(activity);
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // The matched text view itself often has no listener, so the tap goes to its nearest
        // ancestor that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Searches depth-first and returns the first match in child order. Any view that is not
     * VISIBLE is skipped together with its whole subtree, and the text must match exactly.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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

    /** Lets answers of the stand-in that change nothing visible arrive. */
    protected static void settle() {
        awaitCalls();
    }

    /** Opens the screen that the given screen started last. */
    protected static Activity next(Activity from) {
        // Peeking leaves the intent queued while waiting, and the following get removes it, so a
        // later call sees the next started screen.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    protected static Activity open(Intent intent) {
        try {
            // setup runs the activity through create, start and resume, and the idle afterwards
            // lets its first posted work run.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The order preview's number and total, as the stand-in answered them for the saved order. */
    protected static void assertPreview(Activity preview, String number, String total) {
        waitUntil(() -> shows(preview, "Neem Soap"));
        assertEquals(number, ((TextView) preview.findViewById(R.id.tv_order_no)).getText().toString());
        assertTrue(visibleTexts(preview).toString(), shows(preview, total));
    }

    /** Shares the preview: its PDF (named after the party) is written and offered to other apps. */
    protected static void assertSharesPdf(Activity preview, String name) {
        layout(preview);
        preview.findViewById(R.id.tv_whatsapp).performClick();
        idle();
        // The PDF is expected in a sansales folder under the app's external documents directory,
        // named after the party.
        File pdf = new File(preview.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "sansales/" + name);
        assertTrue(pdf + " not written", pdf.length() > 0);
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        // The chooser carries the share intent in EXTRA_INTENT, and the file's Uri is in that
        // intent's EXTRA_STREAM.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(String.valueOf(shared), shared.getPath().endsWith("/sansales/" + name));
    }

    /** The print view's product lines, each as its name and quantity. */
    protected static List<String> printLines(Activity print) {
        // Lays the list out at full length first, since only laid-out rows are children; without
        // it, lines beyond the screen would be missing.
        layout(print);
        RecyclerView lines = print.findViewById(R.id.printrecyclerview);
        List<String> read = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            read.add(((TextView) lines.getChildAt(i).findViewById(R.id.productname)).getText() + " "
                    + ((TextView) lines.getChildAt(i).findViewById(R.id.productqty)).getText());
        }
        return read;
    }

    /** Picks the row showing the text in the selection screen the given screen opened. */
    protected static void choose(Activity from, String text) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // The same launch also sits in the plain started queue; taking it out keeps a later next()
        // from opening the selection screen again.
        shadowOf(from).getNextStartedActivity();
        Activity selection = Robolectric.buildActivity(SelectionActivity.class, request.intent).setup().get();
        idle();
        clickText(selection, text);
        // Sends the selection's result code and intent back to the calling screen, as a real
        // result would be delivered.
        shadowOf(from).receiveResult(request.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        idle();
    }
}
