/*
 * Checks and asks for the runtime permissions the app uses. The has and check methods read the
 * current grants through isGranted and never prompt. checkPermission and requestPermission show
 * the system prompt and return at once; the answer arrives later in the activity's
 * onRequestPermissionsResult under one of the three request codes. The storage permissions depend
 * on the Android version, and getStoragePermissions is the one place that chooses them, both for
 * checking and for requesting.
 */
package com.melratix.sanfmcg.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests for location, camera and storage.
 */
public class PermissionUtils {

    /**
     * Distinct codes let the activity tell which request an answer belongs to.
     */
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;
    public static final int BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE = 1002;
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 1003;

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        // Both are required. A user who grants only approximate location on Android 12 and later
        // has coarse without fine, and this then returns false.
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Location "all the time": before Android 10 the foreground permission covers it.
     */
    public static boolean hasGivenBackgroundPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return hasLocationPermission(context);
        }
        return hasLocationPermission(context) && isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * Asks for the location permissions still missing: first the foreground ones, then (Android
     * 10 and later) background location, which Android grants only after the foreground ones.
     */
    public static void checkPermission(Context context) {
        // Requests can only be made from an activity; with any other context this returns without
        // asking.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // Only one prompt is shown per call. After the foreground answer arrives, the caller must
        // call again to reach the background request.
        if (!hasLocationPermission(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else if (!hasGivenBackgroundPermission(activity)) {
            // Before Android 10 hasGivenBackgroundPermission equals hasLocationPermission, so this
            // branch is reached only on Android 10 and later.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    BACKGROUND_LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    private static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 replaced broad storage reads with per-media permissions, and only images
            // are asked for.
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        // From Android 10 the app writes only to its own or MediaStore folders, which needs no
        // write permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * True only when every permission for this version is granted. For example, an Android 12
     * device needs READ_EXTERNAL_STORAGE alone.
     */
    public static boolean checkStoragePermission(Context context) {
        for (String permission : getStoragePermissions()) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Nothing happens for a non-activity context. The answer comes back under
     * STORAGE_PERMISSION_REQUEST_CODE.
     */
    public static void requestPermission(Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, getStoragePermissions(), STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Camera plus the storage permissions of this Android version, for Dexter.withPermissions.
     */
    public static List<String> getCameraStoragePermissionList() {
        // Builds a new list on each call, camera first. On Android 13 it holds CAMERA and
        // READ_MEDIA_IMAGES; on Android 9 it holds CAMERA, READ_EXTERNAL_STORAGE and
        // WRITE_EXTERNAL_STORAGE.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        for (String permission : getStoragePermissions()) {
            permissions.add(permission);
        }
        return permissions;
    }
}
