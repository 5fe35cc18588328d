/*
 * Follows one retailer call from the secondary tile. Submitting without a remark is refused. A
 * short hold of the record button is refused while the dialog stays open, and a long hold records
 * and closes the dialog. The recorded file's name then goes out with dcr/save. The hold helper
 * makes a press last a chosen time by advancing the main looper's clock between the down and up
 * touch events.
 */
package com.melratix.sanfmcg.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job 9, the audio remark of a retailer call (setup Audio_Remark): the mic opens the record
 * dialog, holding its record button records through the MediaRecorder and names the note, and
 * the call goes to dcr/save with that note in place of a typed remark.
 */
public class AudioNoteTest extends OrdersTestBase {

    @Test
    public void aHeldRecordingStandsForTheRemarkAndAShortPressIsRefused() throws Exception {
        JsonObject data = ordersData();
        // Audio_Remark is set to 1 before the home screen opens, and the visit screen then shows
        // its audio row.
        setup(data).addProperty("Audio_Remark", 1);
        openHome(data);
        clickText(main, "SECONDARY ORDER");
        Activity visit = next(main);
        assertEquals(View.VISIBLE, visit.findViewById(R.id.ll_parent_audio_record).getVisibility());
        visit.findViewById(R.id.tv_retailer).performClick();
        choose(visit, "Ravi Stores");

        visit.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please enter or Select the Remarks or Record audio reason", ShadowToast.getTextOfLatestToast());

        visit.findViewById(R.id.iv_mic_record).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(R.id.record_button);
        // A 400 ms hold is refused with the hold hint, while a 3 s hold records. The shortest
        // accepted hold therefore lies between those two times.
        hold(button, Duration.ofMillis(400));
        assertEquals("Hold to record,release to send", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        hold(button, Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
        // The note's name, ending in .ogg, must appear in the sent data in place of a typed
        // remark.
        String note = ((TextView) visit.findViewById(R.id.tv_audio_record)).getText().toString();
        assertTrue(note, note.endsWith(".ogg"));
        assertEquals(View.VISIBLE, visit.findViewById(R.id.ll_audio_record).getVisibility());

        // GPS is switched on before submitting, and the location arrives only after the click. The
        // write is awaited after both.
        gpsOn();
        visit.findViewById(R.id.btn_submit).performClick();
        fix(12.97, 77.59);
        waitUntil(() -> !writes("dcr/save").isEmpty());
        String sent = writes("dcr/save").get(0).get("data").toString();
        assertTrue(sent, sent.contains(note));
    }

    /** Presses the record button, keeps it down for the given time and lets it go. */
    private static void hold(View button, Duration time) {
        // Both events use the down time as the gesture start. The up event's own time is read
        // after idleFor has moved the clock by the hold time, so the button sees a press of that
        // length. The idle afterwards runs whatever the release posted, such as closing the
        // dialog.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(time);
        long up = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }
}
