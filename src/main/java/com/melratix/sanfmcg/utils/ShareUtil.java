/*
 * Two independent helpers for sharing reports. One renders an already laid-out view into a bitmap;
 * the other hands a PDF file to WhatsApp by content URI and falls back to the system chooser.
 */
package com.melratix.sanfmcg.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Report sharing: a picture of a laid-out view, and a PDF sent to WhatsApp.
 */
public class ShareUtil {

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    /**
     * Draws the view, at the given size, on a white bitmap.
     */
    public static Bitmap createBitmap3(LinearLayout view, int width, int height) {
        // ARGB_8888 takes 4 bytes per pixel, so 1080 by 2000 is 8,640,000 bytes. The view must
        // already be measured and laid out and draws at its own layout size. A larger bitmap
        // leaves white to the right and below; a smaller one cuts the view off.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Sends the PDF to WhatsApp through the app's FileProvider (authority package + ".provider");
     * without WhatsApp the user picks another app.
     */
    public static void sharePdfToWhatsapp(Context context, File file) {
        // Throws IllegalArgumentException when the file lies outside the paths the provider is
        // configured to share.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(WHATSAPP_PACKAGE);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
            // With the package cleared, the chooser lists every app that accepts application/pdf.
            intent.setPackage(null);
            context.startActivity(Intent.createChooser(intent, "Share PDF"));
        }
    }
}
