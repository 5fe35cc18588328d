/*
 * Reverse-geocodes a point through getFirstAddress, which asks the platform Geocoder for a single
 * result in the device locale. The two public methods only format that result, either as its first
 * line or as all of its lines. The Geocoder call blocks until it has an answer, so callers belong
 * off the main thread.
 */
package com.melratix.sanfmcg.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/**
 * Street addresses of coordinates, from the platform Geocoder. Both methods give "" when no
 * address is found or the lookup fails (e.g. offline).
 */
public class LocationUtils {

    /**
     * The first address line of the best match, e.g. "12 Main Road, Chennai, Tamil Nadu 600001,
     * India".
     */
    public static String getAddress(Context context, double latitude, double longitude) {
        Address address = getFirstAddress(context, latitude, longitude);
        if (address == null || address.getAddressLine(0) == null) {
            return "";
        }
        return address.getAddressLine(0);
    }

    /**
     * Every address line of the best match, one per line.
     */
    public static String getCompleteAddressString(Context context, double latitude, double longitude) {
        Address address = getFirstAddress(context, latitude, longitude);
        if (address == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // getMaxAddressLineIndex is -1 when the address has no lines, which gives "". Every line,
        // the last included, ends with a newline.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            builder.append(address.getAddressLine(i)).append("\n");
        }
        return builder.toString();
    }

    private static Address getFirstAddress(Context context, double latitude, double longitude) {
        try {
            // A limit of 1 asks only for the best match. An I/O failure or out-of-range
            // coordinates throw, and the exception is caught below, giving null.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
