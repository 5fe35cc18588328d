/*
 * Parses the time text, works out its next occurrence in the device's time zone, and registers one
 * RTC_WAKEUP alarm that repeats every day from then. The fixed request code together with
 * FLAG_UPDATE_CURRENT makes every call target the same PendingIntent, which is why a new schedule
 * replaces the old one.
 */
package com.melratix.sanfmcg.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.melratix.sanfmcg.receiver.NotificationReceiver;

import java.util.Calendar;

/**
 * Schedules receiver.NotificationReceiver (the end-of-day report notification) every day at the
 * setup's Notify_Time ("HH:mm", seconds ignored). Scheduling again replaces the earlier alarm.
 */
public class NotificationScheduler {

    /**
     * Identifies the alarm's PendingIntent. Changing it would leave an alarm set under the old
     * code running beside the new one.
     */
    public static final int DAILY_NOTIFICATION_REQUEST_CODE = 2001;

    public static void scheduleDailyNotification(Context context, String notifyTime) {
        // E.g. " 18:30:00" trims to "18:30:00" and splits into 18, 30 and 00, with the seconds
        // part ignored; "9" alone gives 09:00.
        String[] parts = notifyTime.trim().split(":");
        int hour;
        int minute;
        try {
            hour = Integer.parseInt(parts[0].trim());
            minute = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
        } catch (NumberFormatException e) {
            // No valid time is set up: nothing is scheduled.
            e.printStackTrace();
            return;
        }
        Calendar trigger = Calendar.getInstance();
        // Hour and minute are not range-checked. Calendar is lenient by default, so an hour of 25
        // rolls into the next day.
        trigger.set(Calendar.HOUR_OF_DAY, hour);
        trigger.set(Calendar.MINUTE, minute);
        trigger.set(Calendar.SECOND, 0);
        trigger.set(Calendar.MILLISECOND, 0);
        // A time already passed today starts tomorrow.
        if (trigger.getTimeInMillis() <= System.currentTimeMillis()) {
            // E.g. at 19:00 with a time of 18:30, the first alarm is tomorrow at 18:30. A time
            // exactly equal to now also moves a day ahead.
            trigger.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(context, NotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DAILY_NOTIFICATION_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // setRepeating is inexact on current Android versions, so the notification can arrive
        // somewhat after the set time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigger.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
