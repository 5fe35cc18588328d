/*
 * Records the device location whenever this receiver gets a broadcast and then uploads stored
 * location rows to the server. onReceive asks LocationFinder for a fix. In the callback it stores
 * any fix in the local database with its address and publishes the coordinates, accuracy, bearing
 * and a moving flag into Constant's shared values. If the network is up, it then calls
 * updateLocationToServer. That method sends every row from dbController.getAllLocationData(true)
 * as one JSON batch and marks each sent row by its ID when a response body arrives. The
 * dbController field is created lazily and is shared by both paths and by the asynchronous
 * callback.
 */
package com.melratix.sanfmcg.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.LocationUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlmReceiver extends BroadcastReceiver {
    public static final String TAG = "AlmReceiver";
    /**
     * Needs a Context to build, so it is created on first use in onReceive or
     * updateLocationToServer and then reused by later calls on the same receiver instance.
     */
    DBController dbController;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (dbController == null) {
            dbController = new DBController(context);
        }
        try {
            // The result arrives through OnLocationRecived, so storing, publishing and uploading
            // all happen in the callback. The upload comes after the new row is added, so the same
            // batch includes it.
            new LocationFinder(context, new LocationEvents() {
                @Override
                public void OnLocationRecived(Location loc) {
                    if (loc != null) {
                        // Stays null if geocoding throws; the row is still stored, and the upload
                        // later geocodes again any row whose address is null or empty.
                        String address = null;
                        try {
                            address = LocationUtils.getCompleteAddressString(context, loc.getLatitude(), loc.getLongitude());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        dbController.addLocation(loc, "0", address);
                        Constant.getInstance().setValue(String.valueOf(loc.getLatitude()), "kLatitudeKey");
                        Constant.getInstance().setValue(String.valueOf(loc.getLongitude()), "kLongitudeKey");

                        double lat = loc.getLatitude();
                        double lng = loc.getLongitude();

                        // Each value keeps its default of 0 if its getter throws, so one failing
                        // field does not stop the others from being published.
                        double accuracy = 0, bearing = 0, speed = 0;
                        try {
                            accuracy = loc.getAccuracy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            bearing = loc.getBearing();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            speed = loc.getSpeed();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only a nonzero coordinate is written in this step; a 0 leaves the key as
                        // it is.
                        if (lat != 0) {
                            Constant.getInstance().setValue(String.valueOf(lat), "kLatitudeKey");
                        }
                        if (lng != 0) {
                            Constant.getInstance().setValue(String.valueOf(lng), "kLongitudeKey");
                        }
                        Constant.getInstance().setValue(String.valueOf(accuracy), "kUserAccuracyKey");
                        Constant.getInstance().setValue(String.valueOf(bearing), "kUserBearingKey");
                        // Stored as a flag rather than a number: a speed of 0 gives "false", and
                        // 1.5 gives "true".
                        Constant.getInstance().setValue(speed > 0 ? "true" : "false", "kUserSpeedKey");
                    }
                    // Outside the null check, so rows already stored are uploaded even when no fix
                    // was delivered.
                    if (Constant.isNetworkAvailable(context)) {
                        updateLocationToServer(context);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception from building LocationFinder is caught here, so onReceive returns
            // without the upload step.
            e.printStackTrace();
        }
    }

    /**
     * Builds a notification from the intent extras "ID", "Title" and "Message" and appends the
     * coordinates to the message. For example, ID "7", Message "Ping" and a fix of 12.5, 80.1 give
     * channel "AlarmID_7" and the text "Ping 12.5, 80.1".
     */
    private void postNotification(double latitude, double longitude, Intent intent, Context mContext) {
        String id = intent.getExtras().getString("ID");
        String Title = intent.getExtras().getString("Title");
        String msg = intent.getExtras().getString("Message") + " " + latitude + ", " + longitude;

        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        String id1 = "AlarmID_" + id;

        // Channels exist only from Android O, so older devices build the notification without
        // creating one, and the channel id passed to the builder is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Timer Notifications";
            String Description = "Notifications Channel";

            NotificationChannel mChannel = new NotificationChannel(id1, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, id1);

        builder.setAutoCancel(true)
                .setSmallIcon(getIconResId(mContext))
                .setContentTitle(Title)
                .setContentText(msg)
                .setContentInfo("Information");

        // The notification id is fixed at 1, so each call replaces the notification posted by the
        // previous one.
        mNotificationManager.notify(1, builder.build());
    }

    /**
     * Lookup order is mipmap "icon", mipmap "ic_launcher", drawable "icon", then drawable
     * "ic_launcher". The result is 0 if none of them exists.
     */
    private int getIconResId(Context context) {
        Resources res = context.getResources();
        String pkgName = context.getPackageName();

        int resId = getIconResId(res, "icon", "mipmap", pkgName);
        return resId != 0 ? resId : getIconResId(res, "icon", "drawable", pkgName);
    }

    /**
     * getIdentifier returns 0 when the resource is missing, which is what triggers the
     * "ic_launcher" fallback and the caller's switch to "drawable".
     */
    private int getIconResId(Resources res, String name, String defType, String pkgName) {
        int resId = res.getIdentifier(name, defType, pkgName);
        return resId != 0 ? resId : res.getIdentifier("ic_launcher", defType, pkgName);
    }


    /**
     * Public, so it can also be called outside onReceive; it creates the database controller
     * itself if onReceive has not done so.
     */
    public void updateLocationToServer(Context context) {
        ArrayList<HashMap<String, String>> locationList = new ArrayList<>();
        if (dbController == null) {
            dbController = new DBController(context);
        }
        if (dbController.getAllLocationData(true) != null) {
            locationList.addAll(dbController.getAllLocationData(true));
        }
        // With no rows there is nothing to send, so no request is made.
        if (locationList.size() == 0) {
            return;
        }
        JsonArray jsonArray = new JsonArray();

        JsonObject trackLocationJson = new JsonObject();

        // If reading sfCode throws, SF_code is left out of the payload and the upload still goes
        // ahead.
        try {
            trackLocationJson.addProperty("SF_code", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfCode"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackLocationJson.addProperty("SF_Name", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));
        trackLocationJson.addProperty("DvcID", Constant.getDeviceIdNew(context));
        trackLocationJson.addProperty("battery_percent", Constant.getBatteryPercentage(context));

        JsonArray childJsonValueArray = new JsonArray();
        ArrayList<HashMap<String, String>> skippedList = new ArrayList<>();

        // Each row becomes one entry in TLocations. Values go through String.valueOf, so a missing
        // column is sent as the text "null". A row whose coordinates cannot be parsed for the
        // address fallback throws and is added to skippedList instead.
        for (HashMap<String, String> data : locationList) {
            try {
                JsonObject jsonObj = new JsonObject();
                jsonObj.addProperty("Latitude", String.valueOf(data.get("column_latitude")));
                jsonObj.addProperty("Longitude", String.valueOf(data.get("column_longitude")));
                jsonObj.addProperty("Time", String.valueOf(data.get("column_current_time")));
                jsonObj.addProperty("Accuracy", String.valueOf(data.get("column_accuracy")));
                jsonObj.addProperty("Speed", String.valueOf(data.get("column_speed")));
                jsonObj.addProperty("Bearing", String.valueOf(data.get("column_bearing")));
                jsonObj.addProperty("Address", data.get("column_address") != null && !data.get("column_address").equals("") ? data.get("column_address") :
                        LocationUtils.getCompleteAddressString(context, Double.parseDouble(data.get("column_latitude")), Double.parseDouble(data.get("column_longitude"))));
                childJsonValueArray.add(jsonObj);
            } catch (Exception e) {
                e.printStackTrace();
                skippedList.add(data);
            }
        }
        // Skipped rows are dropped here so the response callback does not mark them with
        // updateLocation.
        locationList.removeAll(skippedList);
        trackLocationJson.add("TLocations", childJsonValueArray);
        JsonObject jsonObjectValue = new JsonObject();
        // The final payload shape is [{"TrackLoction": {SF_code, SF_Name, DvcID, battery_percent,
        // TLocations: [...]}}].
        jsonObjectValue.add("TrackLoction", trackLocationJson);
        jsonArray.add(jsonObjectValue);

        SanSalesApplication.printUsrLog(TAG, "updateLocationToServer: jsonArray " + jsonArray);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // The endpoint path "save/trackloc" and the division, SF, state and designation codes from
        // Constant go with the JSON body.
        Call<ResponseBody> updateLocation = api.updateLocation(Constant.toRequestBody(jsonArray), "save/trackloc", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.STATE_CODE, Constant.DESIG);
        updateLocation.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> rawResponse) {
                try {
                    // Retrofit gives a null body for a non-success HTTP status, so the exception
                    // is caught here and no rows are marked. Rows are marked only when a body is
                    // received.
                    String response = rawResponse.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: updateLocationToServer " + response);
                    // Update the Local DB to Sync
                    for (HashMap<String, String> data : locationList) {
                        try {
                            dbController.updateLocation(String.valueOf(data.get("ID")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Log error here since request failed
                SanSalesApplication.printUsrLog(TAG, "updateLocationToServer " + t.getMessage());
            }
        });
    }
}
