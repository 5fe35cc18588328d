/*
 * Shared set-up and checks for Robolectric tests of the app. Before each test, setUpDevice
 * prepares the simulated device. A test then usually builds its records from data(), passes them
 * to startServer, signs in and drives screens. It uses waitUntil or awaitCalls so the app's
 * network answers reach the main looper, which Robolectric runs only when asked. The assert
 * helpers judge laid-out screens by pixel positions, so they need layOutPhone or layOutFullLength
 * first, and stopServer drains outstanding calls after each test.
 */
package com.melratix.sanfmcg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.activity.SignInActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: a device as the app expects it (automatic time, network, the
 * permissions it asks for) and the stand-in server from stubs/ with the test's own data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String USER = "demo";
    public static final String PASSWORD = "demo123";

    /**
     * The application Robolectric creates for this test.
     */
    protected Application app;
    /**
     * Null until startServer, so stopServer does nothing for tests that use no server.
     */
    protected StubServer server;

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // AUTO_TIME set to 1 reads as automatic date and time turned on.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // Granted up front so that no system prompt appears and every listed permission checks as
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
        // Robolectric makes each test's storage folders anew, but FileProvider keeps the folders
        // of the first share in the JVM; forgotten here, as a new start of the app would.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void stopServer() {
        if (server != null) {
            // The first drain lets answers already under way arrive while the server still runs.
            // The second, after the stop, runs the failures the stop causes, so neither leaks into
            // the next test.
            awaitCalls();
            server.stop();
            awaitCalls();
        }
    }

    /**
     * Runs the main looper until no call of the app is under way and nothing is queued, so that
     * each answer, or each failure once the server stops, reaches this test and not the next one.
     * A test ends by letting the answers under way arrive before the server stops.
     */
    protected static void awaitCalls() {
        // The whole wait is capped at WAIT_NANOS. Unlike waitUntil, it ends silently when the time
        // runs out.
        long end = System.nanoTime() + WAIT_NANOS;
        // quiet counts consecutive checks with no call under way and an idle looper. Eight in a
        // row, about 200 ms with the 25 ms pauses, end the wait, and any busy check resets the
        // count to 0.
        for (int quiet = 0; quiet < 8 && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Any live thread whose name starts with "OkHttp http" is counted as a request still
            // running.
            boolean calling = Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().startsWith("OkHttp http"));
            quiet = calling || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            pause();
        }
    }

    /** The example data file of stubs/data, to which a test adds the records its job needs. */
    protected static JsonObject data() throws IOException {
        // Read anew on each call, so a test can change the returned object without affecting other
        // tests. The path is resolved against the working directory the tests run in.
        return JsonParser.parseString(Files.readString(Paths.get("stubs/data/example.json"))).getAsJsonObject();
    }

    /** Starts the stand-in server with the given data and points the app at it. */
    protected StubServer startServer(JsonObject data) throws IOException {
        // The records go to a temporary file because the server is given a file path.
        Path file = Files.createTempFile("stub-data", ".json");
        Files.writeString(file, data.toString(), StandardCharsets.UTF_8);
        // Call once per test. A second call replaces the field, and only the last server is
        // stopped.
        server = new StubServer(file.toString(), 0);
        server.start();
        // From here on, the app's API calls go to this server.
        ApiClient.updateURLs(server.getBaseUrl());
        return server;
    }

    /** Signs in through the launcher; returns the screen it opens next, or null where it stays. */
    protected Intent signIn(String user, String password) {
        // Clears earlier toasts, so only a toast shown by this sign-in can end the wait.
        ShadowToast.reset();
        // setup() takes the activity through create, start and resume, so its views exist.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((TextView) signIn.findViewById(R.id.et_username)).setText(user);
        ((TextView) signIn.findViewById(R.id.et_password)).setText(password);
        signIn.findViewById(R.id.cv_sign_in).performClick();
        // Waits for either outcome: a started screen, or a toast while the app stays on sign-in.
        waitUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // getNextStartedActivity also removes the intent from the shadow's queue. It returns null
        // when only a toast came.
        return shadowOf(signIn).getNextStartedActivity();
    }

    /** Takes a photo of the given size in pixels with the camera screen the app opened, and keeps it. */
    protected void takePhoto(AllowancCapture camera, int width, int height) throws IOException {
        // The camera screen must already have started its capture intent with EXTRA_OUTPUT. The
        // photo is written to that URI, as a camera app would.
        Intent shot = shadowOf(camera).getNextStartedActivityForResult().intent;
        try (OutputStream out = app.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // A new bitmap is blank, so the file holds a uniform JPEG of the requested size at
            // quality 90.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK to the camera screen as if the capture had finished, then confirms
        // the preview.
        shadowOf(camera).receiveResult(shot, Activity.RESULT_OK, new Intent());
        camera.findViewById(R.id.btnOkPrv).performClick();
    }

    /** Runs the main looper (where the app's server answers arrive) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Each round runs the queued main-looper tasks and checks the condition, then sleeps 25 ms
        // so background threads can progress.
        for (long end = System.nanoTime() + WAIT_NANOS; System.nanoTime() < end; pause()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // Fails the test once WAIT_NANOS passes without the condition holding.
        fail("timed out waiting");
    }

    /** How long a wait holds: answers come late on a loaded machine. */
    protected static final long WAIT_NANOS = 90_000_000_000L;

    /**
     * Restores the interrupt flag when interrupted, so callers can still see it.
     */
    protected static void pause() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Lays a window out at full length, so that its lists hold a row for every item. */
    public static void layOutFullLength(View root) {
        // 1080 px wide, as on the phone window, and exactly 20,000 px tall. A list sized to its
        // parent then has room to create a row for every item up to that height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** Lays a window out as a phone shows it (360x780 dp, 1080x2340 px at xxhdpi); returns its root. */
    public static View layOutPhone(Activity activity) {
        // At density 3, 360 by 780 dp is 1080 by 2340 px; at any other density these pixel numbers
        // would describe another screen.
        assertTrue("a phone test runs at @Config(qualifiers = \"xxhdpi\")", activity.getResources().getDisplayMetrics().density == 3f);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        return root;
    }

    /**
     * Fails unless each view is in a user's reach on the phone window: shown with a size, inside
     * the window or in a view that scrolls, and, where a user fills or ticks it, showing a word.
     */
    public static void assertInReach(View root, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            String name = view.getResources().getResourceEntryName(id);
            // isShown is true only when the view and all its ancestors are visible and the view is
            // attached to a window.
            assertTrue(name + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            boolean scrolls = false;
            // Walks every ancestor up to the root. A scrolling ancestor anywhere above lets the
            // view sit past the window's bottom.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                scrolls |= parent instanceof ScrollView || parent instanceof NestedScrollView;
            }
            // 2340 is layOutPhone's height, so this check needs that layout first. A view at top
            // 2300 that is 60 px high ends at 2360 and fails unless something above it scrolls.
            assertTrue(name + " is below the window", scrolls || top(view) + view.getHeight() <= 2340);
            if (view instanceof EditText || view instanceof CompoundButton) {
                TextView field = (TextView) view;
                // An empty field still passes when it has a hint.
                assertTrue(name + " shows no word", field.getText().length() > 0
                        || (field.getHint() != null && field.getHint().length() > 0));
            }
        }
    }

    /**
     * Fails unless each view (the header's back button, title and home) stands at the window's top,
     * a title centred on the line of back.
     */
    public static void assertOnTop(View root, int... ids) {
        assertInReach(root, ids);
        for (int id : ids) {
            // 300 px is 100 dp at the density layOutPhone requires.
            assertTrue(root.getResources().getResourceEntryName(id) + " is not at the top", top(root.findViewById(id)) < 300);
            if (id == R.id.tv_title) {
                View back = root.findViewById(R.id.menubtn), title = root.findViewById(id);
                // Compares vertical centres to within 1 px. For example, a back button at top 60
                // and 144 high centres at 132, so a title 48 high must start near 108.
                assertEquals("the title is not on the line of back", top(back) + back.getHeight() / 2.0, top(title) + title.getHeight() / 2.0, 1);
            }
        }
    }

    /**
     * Fails unless the views, laid out, read in the given order as a person reads: each shown with a
     * size and standing either on the line of the one before, to its right and clear of its text, or
     * below it. A row's name comes first, then its values in the order of their column heads; a label
     * comes right before what it names.
     */
    public static void assertReadingOrder(View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            String name = view.getId() == View.NO_ID ? "view " + i : view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
            if (i == 0) {
                continue;
            }
            View before = views[i - 1];
            int[] a = new int[2], b = new int[2];
            before.getLocationInWindow(a);
            view.getLocationInWindow(b);
            // The two vertical ranges overlap, that is, they share at least one row of pixels.
            boolean sameLine = b[1] < a[1] + before.getHeight() && a[1] < b[1] + view.getHeight();
            // Compares content edges inside the padding: the view's text must begin to the right
            // of where the previous view's text ends.
            boolean right = b[0] + view.getPaddingLeft() > a[0] + before.getWidth() - before.getPaddingRight();
            // Otherwise the view must start no higher than the previous view's bottom less its
            // bottom padding. A view before it at y 100, 50 high with 10 padding requires y of at
            // least 140.
            assertTrue(name + " does not come after the view before it",
                    sameLine ? right : b[1] >= a[1] + before.getHeight() - before.getPaddingBottom());
        }
    }

    /** Fails unless each head stands over its value as a column's head: above it, at the same left edge. */
    public static void assertHeadsOver(View[] heads, View[] values) {
        // values must have at least as many entries as heads.
        for (int i = 0; i < heads.length; i++) {
            int[] head = new int[2], value = new int[2];
            heads[i].getLocationInWindow(head);
            values[i].getLocationInWindow(value);
            String name = heads[i] instanceof TextView ? ((TextView) heads[i]).getText().toString() : "head " + i;
            // The left edges must be equal to the pixel, and the head's bottom may touch the
            // value's top.
            assertTrue(name + " does not stand over its value", head[0] == value[0] && head[1] + heads[i].getHeight() <= value[1]);
        }
    }

    /** Fails unless the right view is shown with at least 8 dp of room after the left one on its line. */
    public static void assertApart(View left, View right) {
        int[] a = new int[2], b = new int[2];
        left.getLocationInWindow(a);
        right.getLocationInWindow(b);
        // A view without an id must be a TextView, and is named by its text.
        String name = right.getId() == View.NO_ID ? String.valueOf(((TextView) right).getText())
                : right.getResources().getResourceEntryName(right.getId());
        // 8 dp is 24 px at density 3. The check also fails when the right view is not shown.
        assertTrue(name + " touches the view before it",
                right.isShown() && b[0] >= a[0] + left.getWidth() + 8 * right.getResources().getDisplayMetrics().density);
    }

    /** Fails unless the image buttons, which stand side by side with no word, show each its own colour. */
    public static void assertLookApart(ImageView... images) {
        Set<Integer> colours = new HashSet<>();
        for (ImageView image : images) {
            // Each drawable's current state must be a GradientDrawable, and the default colour of
            // its fill is taken.
            colours.add(((GradientDrawable) image.getDrawable().getCurrent()).getColor().getDefaultColor());
        }
        // A repeated colour shrinks the set, so the sizes match only when all colours differ.
        assertEquals("images side by side look the same", images.length, colours.size());
    }

    /**
     * The y of the view's top edge in window coordinates, which includes the offsets of all its
     * parents.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Starts from this activity's decor view, so dialogs, which have their own windows, are
        // not included.
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // An INVISIBLE or GONE view is skipped along with all its children, so a hidden group
        // hides its texts too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over the hint. An empty field with the hint "Remarks" adds "[Remarks]".
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        // Parents come before children, and children in index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
