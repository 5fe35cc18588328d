/*
 * One callback per accepted photo; in AllowancCapture the bitmap is a scaled preview, while the
 * path points at the full-size file.
 */
package com.melratix.sanfmcg.camera;

import android.graphics.Bitmap;

/**
 * Receives the photo taken in AllowancCapture: the picture, its file name and its file path.
 */
public interface OnImagePickListener {
    void OnImageURIPick(Bitmap imageBitmap, String filenameNew, String path);
}
