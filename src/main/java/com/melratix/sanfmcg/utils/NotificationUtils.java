/*
 * Builds and posts the app's status bar notifications, all on one channel. The two public methods
 * differ only in notification id and tap target: createNotification opens the app's launch screen
 * under an id taken from the call's key, and showNotification opens the EOD report under the fixed
 * id 1. Both hand off to notify, which creates the channel, builds the notification and posts it.
 * Posting again under an id that is already showing replaces that notification.
 */
package com.melratix.sanfmcg.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melratix.sanfmcg.activity.report.EodReportActivity;

/**
 * Status bar notifications of the app, on one channel.
 */
public class NotificationUtils {

    /**
     * Public so that code elsewhere can build notifications for this same channel.
     */
    public static final String CHANNEL_ID = "san_sales_channel";
    private static final String CHANNEL_NAME = "SAN Sales";
    private static final int DAILY_NOTIFICATION_ID = 1;

    /**
     * Reports an offline call that has now been sent; key is the stored call's reference key, so
     * each call gets its own notification. A tap opens the app.
     */
    public static void createNotification(Context context, String key, String message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A null key falls back to id 0. Equal keys give the same id, so a later message for the
        // same call replaces the earlier one.
        notify(context, key == null ? 0 : key.hashCode(), getAppName(context), message, intent);
    }

    /**
     * The daily end-of-day notification; a tap opens today's EOD report.
     */
    public static void showNotification(Context context, String title, String message) {
        Intent intent = new Intent(context, EodReportActivity.class);
        // The date is fixed when the notification is posted, so a tap after midnight still opens
        // the day it was posted for.
        intent.putExtra("reportDateNew", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notify(context, DAILY_NOTIFICATION_ID, title, message, intent);
    }

    private static void notify(Context context, int id, String title, String message, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not duplicate it, so this runs on
            // every post. Before Android 8 there are no channels.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(getSmallIcon(context))
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true);
        // getLaunchIntentForPackage can return null; the notification is then shown without a tap
        // action.
        if (intent != null) {
            // The id doubles as the PendingIntent request code, so notifications with different
            // ids keep separate intents. FLAG_UPDATE_CURRENT makes a repost under the same id
            // carry the new extras, and FLAG_IMMUTABLE is required from Android 12.
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(id, builder.build());
    }

    private static int getSmallIcon(Context context) {
        int icon = context.getApplicationInfo().icon;
        // Resource id 0 means the application declares no icon. A small icon is required to post,
        // so a system drawable is used instead.
        return icon != 0 ? icon : android.R.drawable.ic_dialog_info;
    }

    private static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
