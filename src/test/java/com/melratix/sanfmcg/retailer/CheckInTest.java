/*
 * Builds CheckInActivity from the intent that signIn returns and checks whether it forwards to the
 * main screen. With the default permissions it starts MainActivity with isFirstTime set and
 * finishes during setup. With background location denied it stays, and its submit dialog asks for
 * that permission only when accepted.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.melratix.sanfmcg.AppTest;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CheckInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The check-in screen between sign-in and the main screen (its map never becomes ready here).
 */
public class CheckInTest extends AppTest {

    @Test
    public void withLocationGrantedCheckInForwardsToTheMainScreen() throws Exception {
        startServer(data());
        Intent checkInIntent = signIn(USER, PASSWORD);
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class, checkInIntent).setup().get();
        Intent next = shadowOf(checkIn).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFirstTime", false));
        assertTrue(checkIn.isFinishing());
    }

    @Test
    public void withoutBackgroundLocationItStaysAndAcceptAsksForIt() throws Exception {
        startServer(data());
        Intent checkInIntent = signIn(USER, PASSWORD);
        // The denial has to come before the activity is built, because the first test shows the
        // forwarding decision is already made during setup.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class, checkInIntent).setup().get();
        assertFalse(startedMain(checkIn));

        checkIn.findViewById(R.id.btn_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Deny leaves the dialog showing, so accept can still be tapped on the same dialog.
        dialog.findViewById(R.id.btn_deny).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_accept).performClick();
        // Only the latest permission request is read, so the first requested permission must be
        // the background one.
        String[] asked = shadowOf(checkIn).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, asked[0]);
        assertFalse(startedMain(checkIn));
        assertFalse(checkIn.isFinishing());
    }

    /**
     * Drains every started intent, so a later call sees only activities started after this one.
     * Intents without a component are skipped rather than dereferenced.
     */
    private static boolean startedMain(CheckInActivity checkIn) {
        Intent started;
        while ((started = shadowOf(checkIn).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
