/*
 * Forwards to ImageFilePath.getPath unchanged, so both give the same result for any Uri.
 */
package com.melratix.sanfmcg.camera;

import android.content.Context;
import android.net.Uri;

import com.melratix.sanfmcg.utils.ImageFilePath;

/**
 * The file path of a picked image Uri; the same lookup as utils.ImageFilePath.
 */
public class RealPathUtil {

    public static String getPath(Context context, Uri uri) {
        return ImageFilePath.getPath(context, uri);
    }
}
