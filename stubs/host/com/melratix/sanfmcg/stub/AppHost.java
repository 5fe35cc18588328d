// Stand-in for the phone that hosts the app: Robolectric creates SanSalesApplication and the
// launcher activity from the manifest, with the stand-in server running, and prints what each
// screen shows. With -Dhost.user and -Dhost.password it signs in and follows the screens it opens.
package com.melratix.sanfmcg.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.melratix.sanfmcg.AppTest;
import com.melratix.sanfmcg.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

public class AppHost extends AppTest {

    @Test
    public void run() throws Exception {
        startServer(JsonParser.parseString(Files.readString(Paths.get(
                System.getProperty("stub.data", "stubs/data/example.json")))).getAsJsonObject());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launch);
        String user = System.getProperty("host.user");
        if (user == null) {
            return;
        }
        ((TextView) screen.findViewById(R.id.et_username)).setText(user);
        ((TextView) screen.findViewById(R.id.et_password)).setText(System.getProperty("host.password", ""));
        screen.findViewById(R.id.cv_sign_in).performClick();
        // Unlike a user on a phone, this follows at most five screens, each the next activity the
        // previous one started, and stops early at the first screen that starts none before
        // waitUntil gives up.
        for (int i = 0; i < 5; i++) {
            Activity current = screen;
            try {
                waitUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
            } catch (AssertionError timedOut) {
                break;
            }
            screen = show(shadowOf(current).getNextStartedActivity());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private Activity show(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        waitUntil(() -> true);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        return activity;
    }
}
