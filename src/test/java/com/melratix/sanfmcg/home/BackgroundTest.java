/*
 * Robolectric tests for the main screen's background work, driven through Android shadows instead
 * of real time. Each test builds a fake backend with data(), setup() and reads(), opens the main
 * screen, then finds the alarm or broadcast it needs and fires it by hand. It drains the main
 * looper with idle() and polls with waitUntil for the posts recorded by writes(...) or for the
 * rows left in DBController. Settings are added to the data before openMain, because openMain
 * takes that data as its input.
 */
package com.melratix.sanfmcg.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.receiver.NotificationReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.tabs.QuizDialogFragment;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.utils.TimerService;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The main screen's background work: the location tracking alarm, the tracking service, the daily
 * end-of-day notification, the upload of calls queued while offline and the quiz pop-up.
 */
public class BackgroundTest extends HomeTestBase {

    @Test
    public void theTrackingAlarmFiresAlmReceiverWhichSendsTheFixAndTheServiceRunsWhenGeoTrackIsOn() throws Exception {
        JsonObject data = data();
        // Geo_Track is switched on in the setup block before the screen opens, so the service
        // start and the alarm below follow from it.
        setup(data).addProperty("Geo_Track", 1);
        gpsOn();
        openMain(data, false);
        // The first service recorded by the shadow application must be TimerService; any other
        // service started first fails this check.
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm tracking = null;
        // Every scheduled alarm is scanned and the last one whose PendingIntent targets
        // AlmReceiver is kept. Alarms set with a listener instead of a PendingIntent have a null
        // operation and are skipped before shadowOf is called on them.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null && AlmReceiver.class.getName().equals(
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                tracking = alarm;
            }
        }
        assertNotNull(tracking);
        // The PendingIntent must be a broadcast, since AlmReceiver can only receive broadcasts; an
        // activity or service PendingIntent would never reach it.
        assertTrue(shadowOf(tracking.operation).isBroadcastIntent());
        // The repeat interval is compared in milliseconds, exactly as the shadow stores it.
        assertEquals(900000, tracking.getIntervalMs());

        // The fix at 13.05, 80.25 is supplied only after the alarm has fired and the looper is
        // drained, and the test then expects that same latitude in the first save/trackloc post.
        alarms.fireAlarm(tracking);
        idle();
        fix(13.05, 80.25);
        waitUntil(() -> !writes("save/trackloc").isEmpty());
        // The point is read from the path first post, data[0], TrackLoction, then TLocations[0].
        JsonObject track = writes("save/trackloc").get(0).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("TrackLoction");
        assertEquals("MR0001", track.get("SF_code").getAsString());
        assertEquals("13.05", track.getAsJsonArray("TLocations").get(0).getAsJsonObject().get("Latitude").getAsString());
        // After the upload the pending list from getAllLocationData(true) must become empty, so
        // the sent points are no longer counted as waiting.
        waitUntil(() -> db.getAllLocationData(true).isEmpty());
    }

    @Test
    public void aTrackedPointWhoseCoordinatesCannotBeReadIsNotMarkedSentWithTheOthers() throws Exception {
        // Only the backend is started; no screen is opened, so the upload is called directly on a
        // new AlmReceiver.
        startServer(data());
        db = new DBController(app);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.05);
        fix.setLongitude(80.25);
        // One readable point goes in through addLocation. The second row is inserted raw with
        // empty Latitude, Longitude and Address and isUpdatedToServer "0", because addLocation
        // only accepts a Location.
        db.addLocation(fix, "0", "Mount Road");
        ContentValues blank = new ContentValues();
        blank.put(DBController.Latitude, "");
        blank.put(DBController.Longitude, "");
        blank.put(DBController.Address, "");
        blank.put("isUpdatedToServer", "0");
        db.getWritableDatabase().insert(DBController.TABLE_LOCATION, null, blank);

        new AlmReceiver().updateLocationToServer(app);
        // The wait needs both the post and a pending count below 2, so it ends only once at least
        // one row has been marked as sent.
        waitUntil(() -> !writes("save/trackloc").isEmpty() && db.getAllLocationData(true).size() < 2);
        JsonArray sent = writes("save/trackloc").get(0).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("TrackLoction").getAsJsonArray("TLocations");
        // Only the readable point is in TLocations. The blank row is the one still pending,
        // identified by its empty Latitude.
        assertEquals(1, sent.size());
        assertEquals(1, db.getAllLocationData(true).size());
        assertEquals("", db.getAllLocationData(true).get(0).get(DBController.Latitude));
    }

    @Test
    public void theEndOfDayNotificationIsScheduledOnceAttendanceIsMarkedAndTellsTheReportIsReady() throws Exception {
        JsonObject data = data();
        // The end-of-day flag, the notify time and the attendanceView value in the Constant
        // singleton are all set before the screen opens.
        setup(data).addProperty("Eod_Notify_Nd", 1);
        setup(data).addProperty("Notify_Time", "21:30");
        Constant.getInstance().setValue(true, "attendanceView");
        openMain(data, false);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm daily = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.operation != null && NotificationReceiver.class.getName().equals(
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                daily = alarm;
            }
        }
        assertNotNull(daily);
        // The notification alarm must repeat once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, daily.getIntervalMs());

        alarms.fireAlarm(daily);
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean shown = false;
        // Any posted notification counts if its text equals the ready message followed by today's
        // date in yyyy-MM-dd format.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            shown |= ("Your EOD Report is Ready for " + TimeUtils.getCurrentTime("yyyy-MM-dd")).equals(String.valueOf(text));
        }
        assertTrue(shown);
    }

    @Test
    public void callsQueuedOfflineAreSentWhenTheNetworkReturnsAndARefusedOneStaysQueued() throws Exception {
        JsonObject data = data();
        // This write rule makes the backend answer success false for dcr/save posts carrying the
        // entry Refused_Call. The other queued call gets the default answer, which the test
        // expects to be accepted.
        JsonObject refused = new JsonObject();
        refused.addProperty("success", false);
        JsonObject rule = new JsonObject();
        rule.addProperty("axn", "dcr/save");
        rule.addProperty("entry", "Refused_Call");
        rule.add("answer", refused);
        JsonArray rules = new JsonArray();
        rules.add(rule);
        data.add("writes", rules);
        openMain(data, false);

        // Two queued calls, keyed 1001 and 1002, are stored for dcr/save. Only 1002 carries the
        // refused entry.
        db.addDataOfflineCalls("1001", "[{\"Activity_Report_APP\":{\"Worktype_code\":\"1\"}}]", "dcr/save", 2);
        db.addDataOfflineCalls("1002", "[{\"Refused_Call\":{\"Worktype_code\":\"1\"}}]", "dcr/save", 2);
        // A connectivity broadcast is what triggers the resend of queued calls.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();

        // The wait ends when both calls have been posted and exactly one queued row is left. The
        // next line checks that the one left is the refused 1002.
        waitUntil(() -> writes("dcr/save").size() == 2 && db.getAllDataKey(3).size() == 1);
        assertEquals("1002", db.getAllDataKey(3).get(0).get("dataKey"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean told = false;
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // At least one notification must carry the success text, which comes from the accepted
            // call.
            told |= "Order Updated to server successfully".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        assertTrue(told);
    }

    @Test
    public void aQuizOfTodayPopsUpOnceTheDayIsStarted() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        setup(data).addProperty("Quiz_need", 1);
        JsonObject quiz = new JsonObject();
        quiz.addProperty("Quiz_Id", "5");
        quiz.addProperty("Quiz_Title", "Product basics");
        JsonArray quizzes = new JsonArray();
        quizzes.add(quiz);
        JsonObject details = new JsonObject();
        details.add("QuizDet", quizzes);
        // get/quizdetails answers with one quiz in QuizDet.
        reads(data).add("get/quizdetails", details);
        // QuizDialogFragment.shown is static and outlives a single test, so it is reset here,
        // before the screen opens.
        QuizDialogFragment.shown = false;
        Constant.getInstance().setValue(true, "attendanceView");
        openMain(data, false);
        // Today's plan must be stored before Home is chosen again, because the quiz check depends
        // on it.
        waitUntil(() -> db.getResponse("vwMyDayPlan").contains("Market Road"));

        // The check runs when the home screen resumes with today's field-work plan stored.
        drawerItem(R.id.nav_home);
        // The pop-up is detected by its fragment tag in main's fragment manager.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment") != null);
    }
}
