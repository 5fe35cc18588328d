/*
 * Wraps the camera permission for one screen. checkPermission only reads the current grant, while
 * requestPermission shows the system prompt, whose answer arrives later in the activity's
 * onRequestPermissionsResult under CAMERA_PERMISSION_REQUEST_CODE.
 */
package com.melratix.sanfmcg.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The camera permission of a screen: checked against the given context and asked for from the
 * given activity.
 */
public class CameraPermission {

    /**
     * Callers compare this code in onRequestPermissionsResult to pick out the answer to this
     * request.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 1004;

    private final Activity activity;
    private final Context context;

    public CameraPermission(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public boolean checkPermission() {
        // True only when the permission is granted now; it never prompts.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        // Returns at once; the user's choice is delivered to the activity later.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }
}
