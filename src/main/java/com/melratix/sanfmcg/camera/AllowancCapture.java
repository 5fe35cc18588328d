/*
 * takePicture picks a new file, shares it with the camera app and waits for the result.
 * onActivityResult checks that the file was written, then decodes a scaled preview into
 * imgPreviewImg. OK hands the preview bitmap with the file's name and path to the static listener
 * and closes. Retake starts the cycle again with a fresh file. imageFile is the state these steps
 * share; onSaveInstanceState keeps its path so that a recreated activity shows the preview rather
 * than opening the camera again.
 */
package com.melratix.sanfmcg.camera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.melratix.sanfmcg.databinding.ActivityImageCaptureBinding;
import com.melratix.sanfmcg.singleton.Constant;

import java.io.File;

/**
 * Takes one photo with the device camera app (ACTION_IMAGE_CAPTURE) into the app's pictures
 * folder, shows it with OK / retake buttons (layout activity_image_capture), and on OK hands it to
 * the listener set with setOnImagePickListener, then closes. The file name starts with the
 * "allowance" or "claim" extra of the intent (e.g. TAClaim_...). The file is shared with the
 * camera app through the FileProvider with authority package + ".provider".
 */
public class AllowancCapture extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Static, so a caller can set it before starting the activity; it stays set across instances
     * until it is replaced.
     */
    private static OnImagePickListener onImagePickListener;

    private ActivityImageCaptureBinding binding;
    /**
     * Set by takePicture before the camera opens, then read by onActivityResult, the OK button and
     * onSaveInstanceState.
     */
    private File imageFile;
    private Bitmap imageBitmap;

    public static void setOnImagePickListener(OnImagePickListener listener) {
        onImagePickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the preview of the taken photo is used; the camera app does the capturing.
        binding.preview.setVisibility(View.GONE);
        binding.PREVIEW.setVisibility(View.GONE);
        binding.ImagePreview.setVisibility(View.GONE);
        binding.buttonCapture.setVisibility(View.GONE);
        binding.buttonFlash.setVisibility(View.GONE);
        binding.buttonSwitchCam.setVisibility(View.GONE);
        binding.buttonWBalance.setVisibility(View.GONE);
        binding.lstMFlash.setVisibility(View.GONE);
        binding.lstMWBalance.setVisibility(View.GONE);
        binding.skBarBright.setVisibility(View.GONE);
        binding.ImgPreview.setVisibility(View.GONE);

        // The listener gets the scaled preview bitmap, while the path points at the full-size file
        // that the camera app wrote.
        binding.btnOkPrv.setOnClickListener(v -> {
            if (onImagePickListener != null) {
                onImagePickListener.OnImageURIPick(imageBitmap, imageFile.getName(), imageFile.getAbsolutePath());
            }
            finish();
        });
        // Retake creates a new file name; the earlier photo file is left on disk.
        binding.btnRtPrv.setOnClickListener(v -> takePicture());

        // After recreation, for example a rotation while the camera app was open, the saved file
        // is shown instead of starting a new capture. A missing or empty file leaves the preview
        // hidden.
        if (savedInstanceState != null && savedInstanceState.getString("imagePath") != null) {
            imageFile = new File(savedInstanceState.getString("imagePath"));
            if (imageFile.exists() && imageFile.length() > 0) {
                imageBitmap = decodeForPreview(imageFile.getAbsolutePath());
                binding.imgPreviewImg.setImageBitmap(imageBitmap);
                binding.ImgPreview.setVisibility(View.VISIBLE);
            }
        } else {
            takePicture();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            // Saves the path so the file the camera app is writing can still be found if this
            // activity is recreated.
            outState.putString("imagePath", imageFile.getAbsolutePath());
        }
    }

    private void takePicture() {
        // "allowance" takes precedence over "claim", and "IMG" is used when neither extra is
        // present. For example allowance="TAClaim" gives TAClaim_<SF_CODE>_<millis>.jpg.
        String prefix = getIntent().hasExtra("allowance") ? getIntent().getStringExtra("allowance")
                : getIntent().hasExtra("claim") ? getIntent().getStringExtra("claim") : "IMG";
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageFile = new File(folder, prefix + "_" + Constant.SF_CODE + "_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared for this folder; getUriForFile throws
        // IllegalArgumentException otherwise.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grants let the camera app write the photo into a file it does not own.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            // Without an app that handles the capture intent, the screen cannot do anything, so it
            // closes.
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        // A cancelled capture, or a file that was created but never written, closes the screen
        // without calling the listener.
        if (resultCode != RESULT_OK || imageFile == null || !imageFile.exists() || imageFile.length() == 0) {
            finish();
            return;
        }
        imageBitmap = decodeForPreview(imageFile.getAbsolutePath());
        binding.imgPreviewImg.setImageBitmap(imageBitmap);
        binding.ImgPreview.setVisibility(View.VISIBLE);
    }

    /**
     * The photo scaled down by powers of two to about 1280 pixels on its long side.
     */
    private static Bitmap decodeForPreview(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while halving again still leaves the long side at 1280 or more.
        // For example, 4000x3000 stops at 2 and decodes to 2000x1500. A file that cannot be read
        // reports -1 sizes, so the size stays 1.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= 1280) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
