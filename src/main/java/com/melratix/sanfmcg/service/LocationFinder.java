/*
 * Construction starts the whole lookup; there is no method to call afterwards. Every outcome (a
 * live fix, the timeout, or a missing permission or provider) goes through deliver. The
 * isDelivered flag lets deliver act only once, so whichever path finishes first wins and the rest
 * are dropped. The listener and all posted work run on the main looper, so these paths never run
 * at the same time.
 */
package com.melratix.sanfmcg.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.melratix.sanfmcg.listerner.LocationEvents;

/**
 * Finds the current location once, as soon as it is created, with the platform LocationManager
 * (GPS when it is on, else the network provider) and gives it to OnLocationRecived on the main
 * thread, exactly once. Without location permission or an enabled provider, or when no fix arrives
 * within TIMEOUT_MS, the last known location is given instead, which may be null.
 */
public class LocationFinder {

    /**
     * Thirty seconds, counted from construction. After that the newest cached fix is taken
     * instead.
     */
    public static final long TIMEOUT_MS = 30000;

    private final LocationEvents locationEvents;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    /**
     * Set by the first deliver; every later call returns at once.
     */
    private boolean isDelivered = false;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationFinder(Context context, LocationEvents locationEvents) {
        this.locationEvents = locationEvents;
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            // Posted rather than called directly, so the callback never runs inside the
            // constructor before the caller holds the object.
            handler.post(() -> deliver(null));
            return;
        }
        String provider = null;
        // GPS is preferred whenever it is enabled; the network provider is tried only when GPS is
        // off.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            handler.post(() -> deliver(getLastKnownLocation()));
            return;
        }
        try {
            // A minimum time and distance of 0 ask for every update. The first update ends the
            // lookup through deliver, which removes the listener.
            locationManager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            handler.post(() -> deliver(null));
            return;
        }
        // deliver's removeCallbacksAndMessages clears this when a fix arrives first, so it fires
        // only when no fix has come.
        handler.postDelayed(() -> deliver(getLastKnownLocation()), TIMEOUT_MS);
    }

    /**
     * Picks the newest cached fix across all enabled providers, compared by fix time. Gives null
     * when no provider has one or permission is missing.
     */
    private Location getLastKnownLocation() {
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return best;
    }

    private void deliver(Location location) {
        if (isDelivered) {
            return;
        }
        isDelivered = true;
        // Drops the pending timeout, and any other posted delivery, before handing the result on.
        handler.removeCallbacksAndMessages(null);
        // A no-op when updates were never requested, as on the no-permission and no-provider
        // paths.
        locationManager.removeUpdates(locationListener);
        locationEvents.OnLocationRecived(location);
    }
}
