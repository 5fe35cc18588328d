/*
 * Starting and binding both go through requestLocationUpdates. Its isRequesting flag keeps the
 * listener registered only once, however many times the service is started or bound. Each fix is
 * passed to DBController.addLocation with "0" and an empty string, and its latitude and longitude
 * are saved as text through Constant. START_STICKY asks the system to restart the service after it
 * is killed, and the restart registers the listener again in onStartCommand.
 */
package com.melratix.sanfmcg.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.StringConstants;
import com.melratix.sanfmcg.sqlite.DBController;

/**
 * While it runs (started or bound), GPS positions are taken every UPDATE_INTERVAL_MS and stored as
 * unsynced rows of DBController's location table (uploaded by AlmReceiver) and as the user's last
 * position (kLatitudeKey / kLongitudeKey). removeLocationUpdates stops the updates and the
 * service.
 */
public class LocationUpdatesService extends Service {

    /**
     * Fifteen minutes, the minimum time between GPS updates; the distance filter is 0, so movement
     * alone does not trigger an update.
     */
    public static final long UPDATE_INTERVAL_MS = 15 * 60 * 1000;

    private final IBinder binder = new LocalBinder();
    private LocationManager locationManager;
    private DBController dbController;
    /**
     * Set only after a successful registration, so a failed attempt is retried on the next start
     * or bind.
     */
    private boolean isRequesting = false;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Runs on the main looper, so this database write happens on the main thread.
            dbController.addLocation(location, "0", "");
            Constant.getInstance().setValue(String.valueOf(location.getLatitude()), StringConstants.USER_LATITUDE);
            Constant.getInstance().setValue(String.valueOf(location.getLongitude()), StringConstants.USER_LONGITUDE);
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

    /**
     * Returned from onBind, so a client in the same process can call getService and then
     * removeLocationUpdates directly.
     */
    public class LocalBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        dbController = new DBController(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        requestLocationUpdates();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        requestLocationUpdates();
        return binder;
    }

    private void requestLocationUpdates() {
        if (isRequesting) {
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, 0, locationListener, Looper.getMainLooper());
            isRequesting = true;
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission or no GPS on this device.
            e.printStackTrace();
        }
    }

    public void removeLocationUpdates() {
        locationManager.removeUpdates(locationListener);
        isRequesting = false;
        // stopSelf ends the started state. A bound client keeps the service alive until it
        // unbinds, and onDestroy then removes the listener again.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }
}
