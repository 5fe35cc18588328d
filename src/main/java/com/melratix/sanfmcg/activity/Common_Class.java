/*
 * Reverse-geocodes a latitude and longitude into the first Address the platform Geocoder finds,
 * using the device's default locale.
 */
package com.melratix.sanfmcg.activity;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.List;
import java.util.Locale;

public class Common_Class {
    public Common_Class(TravelPunchLocationActivity activity) {
    }

    public Common_Class(TravelPunchHistoryActivity activity) {
    }

    public void gotoHomeScreen(Context context, ImageView ibHome) {
    }

    public static Address getAddressFromLatLong(Context context, double lat, double lng) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for a single result, and a null or empty list returns null.
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (addressList != null && !addressList.isEmpty()) {
                Address address = addressList.get(0);
                return address;
            } else {
                return null;
            }
        } catch (Exception e) {
            Toast.makeText(context, "Map Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }

    }
}
