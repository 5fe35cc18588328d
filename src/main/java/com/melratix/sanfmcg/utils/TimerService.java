/*
 * Repeats a broadcast to AlmReceiver on the main thread for as long as the service lives.
 * trackTask posts itself again after each run, so there is a single chain of runs. onStartCommand
 * starts that chain only once, and onDestroy removes the pending run to end it.
 */
package com.melratix.sanfmcg.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.melratix.sanfmcg.receiver.AlmReceiver;

/**
 * Geo tracking while the setup Geo_Track is 1 (MainActivity starts and stops it): right away and
 * then every TRACK_INTERVAL_MS it sends AlmReceiver its broadcast, which takes a location fix,
 * stores it and uploads the unsynced ones (save/trackloc).
 */
public class TimerService extends Service {

    /**
     * The same 15 minutes as MainActivity's tracking alarm.
     */
    public static final long TRACK_INTERVAL_MS = 15 * 60 * 1000;

    /**
     * Runs on the main looper, so each broadcast is sent from the main thread, and the pending run
     * exists only while the process is alive.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isRunning = false;

    private final Runnable trackTask = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent(TimerService.this, AlmReceiver.class));
            // Rescheduled after the send, so the interval runs from one send to the next: 900,000
            // ms each.
            handler.postDelayed(this, TRACK_INTERVAL_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without the flag, every further start command would post another chain and the
        // broadcasts would multiply.
        if (!isRunning) {
            isRunning = true;
            handler.post(trackTask);
        }
        // After the system kills the service it recreates it and calls onStartCommand again with a
        // null intent, which restarts the chain. The intent is never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the pending run; without this the chain would keep sending after the service is
        // gone.
        handler.removeCallbacks(trackTask);
        isRunning = false;
        super.onDestroy();
    }
}
