/*
 * Builds a list of photos for one entry and hands it back to the calling screen. Each photo comes
 * from either the in-app capture screen (flag 1) or the system image picker (flag 2), and only
 * after Dexter grants the camera and storage permissions. Each image is uploaded as a multipart
 * request, and only a successful response appends a PhotoModel to photoListModelList. That same
 * list is given to PhotoListAdapter, and title, remarks and delete callbacks change it by
 * position. The list comes in through the "photoList" extra and goes back as the "photoList"
 * result on submit or on the top back button.
 */
package com.melratix.sanfmcg.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.PhotoListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.OnPhotoListener;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoListActivity extends AppCompatActivity {
    private static final String TAG = "PhotoListActivity";
    PhotoListAdapter mAdapterPhotoList;
    RecyclerView rvPhotoList;
    ArrayList<PhotoModel> photoListModelList;
    /**
     * Request code for the system camera intent started in callCamera; onActivityResult then reads
     * the thumbnail bitmap from the "data" extra.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 1000;
    /**
     * Request code for imageChooser's picker; onActivityResult loads the full bitmap from the
     * returned URI.
     */
    private static final int SELECT_PICTURE = 143;
    TextView tv_retailer_name, tv_route_name, tv_distributor_name;
    LinearLayout ll_top_details;
    String distributorName, retailerName, routeName;
    /**
     * Route and distributor labels are hidden only when the "hideRouteDist" extra equals exactly
     * 23; the default 0 and any other value leave them visible.
     */
    private static final int HIDE_ROUTE_DIST = 23;
    int hideRouteDist = 0;
    Intent intent;
    /**
     * Defaults to 1 (camera) when no "flag" extra is sent. A value other than 1 or 2 leaves the
     * camera icon in place, and imageupload then does nothing.
     */
    int flag = 1;
    /**
     * Set only when the "hideTopDetails" extra is present; the camera button then refuses a second
     * photo while the list is non-empty.
     */
    boolean onlyOnePhotoSelection = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);

        initViews();
    }

    private void initViews() {
        ImageButton ib_menu_button = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        rvPhotoList = findViewById(R.id.rv_photo_list);
        tv_retailer_name = findViewById(R.id.tv_retailer_name);
        tv_route_name = findViewById(R.id.tv_route_name);
        tv_distributor_name = findViewById(R.id.tv_distributor_name);
        ll_top_details = findViewById(R.id.ll_top_details);
        Button btn_submit = findViewById(R.id.btn_submit);

        ib_menu_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back));
        ib_home.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_camera_alt_24));

        DBController controller = new DBController(this);

        TextView tv_retailer_label = findViewById(R.id.tv_retailer_label);
        TextView tv_route_label = findViewById(R.id.tv_route_label);
        TextView tv_distributor_label = findViewById(R.id.tv_distributor_label);


        // Each label text is a configured setup value or its fallback, so with no setup row the
        // retailer label reads "Retailer Name : ".
        tv_retailer_label.setText(Constant.getInstance().getSetup("DrCap", "Retailer", controller) + " Name : ");
        tv_route_label.setText(Constant.getInstance().getSetup("StkRoute", "Route", controller) + " : ");
        tv_distributor_label.setText(Constant.getInstance().getSetup("StkCap", "Distributor", controller) + " Name : ");

        intent = getIntent();

        if (intent.hasExtra("flag")) {
            flag = intent.getIntExtra("flag", 0);
        }

        tv_title.setText("Photo List (For the entry only)");
        ib_home.setVisibility(View.VISIBLE);
        if (flag == 1) {
            ib_home.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_camera_alt_24));
        } else if (flag == 2) {
            ib_home.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_menu_gallery));

        }

        // Only the presence of "hideTopDetails" matters, not its value; when it is present the
        // names stay null, so all three name views end up GONE below.
        if (!intent.hasExtra("hideTopDetails")) {
            ll_top_details.setVisibility(View.VISIBLE);
            if (intent.hasExtra("distributorName")) {
                distributorName = intent.getStringExtra("distributorName");
            }
            if (intent.hasExtra("retailerName")) {
                retailerName = intent.getStringExtra("retailerName");
            }
            if (intent.hasExtra("routeName")) {
                routeName = intent.getStringExtra("routeName");
            }
            if (intent.hasExtra("hideRouteDist")) {
                hideRouteDist = intent.getIntExtra("hideRouteDist", 0);
            }
        } else {
            ll_top_details.setVisibility(View.GONE);
            onlyOnePhotoSelection = true;
        }
        if (intent != null) {
            if (intent.hasExtra("photoList")) {
                // The caller's existing photos are restored so that editing can continue; with no
                // extra the screen starts empty, which triggers the automatic permission check at
                // the end of initViews.
                photoListModelList = (ArrayList<PhotoModel>) intent.getSerializableExtra("photoList");
            } else {
                photoListModelList = new ArrayList<>();
            }
        }

        // Each name view is shown only for a non-null, non-empty value, so a missing extra and an
        // empty string both hide it.
        if (distributorName != null && !distributorName.equals("")) {
            tv_distributor_name.setVisibility(View.VISIBLE);
            tv_distributor_name.setText(distributorName);
        } else {
            tv_distributor_name.setVisibility(View.GONE);
        }

        if (retailerName != null && !retailerName.equals("")) {
            tv_retailer_name.setVisibility(View.VISIBLE);
            tv_retailer_name.setText(retailerName);
        } else {
            tv_retailer_name.setVisibility(View.GONE);

        }

        if (routeName != null && !routeName.equals("")) {
            tv_route_name.setVisibility(View.VISIBLE);
            tv_route_name.setText(routeName);
        } else {
            tv_route_name.setVisibility(View.GONE);

        }

        // Submit requires at least one photo and returns the adapter's data with RESULT_OK, then
        // closes the screen.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photoListModelList.size() == 0) {
                    Toast.makeText(PhotoListActivity.this, "Please Select the Photo", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("photoList", mAdapterPhotoList.getData());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Unlike submit, this back button returns RESULT_OK even when the list is empty, so the
        // caller always gets the current list back.
        ib_menu_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("photoList", mAdapterPhotoList.getData());
                setResult(RESULT_OK, intent);
                onBackPressed();
            }
        });
        // With the single-photo limit active and one photo already present, the user must delete
        // it before a new capture or pick can start.
        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onlyOnePhotoSelection && photoListModelList.size() > 0) {
                    Toast.makeText(PhotoListActivity.this, "Only one photo allowed, please delete and add again", Toast.LENGTH_SHORT).show();
                } else {
                    checkPermission();
                }
            }
        });

        // Every callback indexes photoListModelList by the adapter position, so the list and the
        // adapter rows must stay in the same order.
        mAdapterPhotoList = new PhotoListAdapter(photoListModelList, 0, PhotoListActivity.this, new OnPhotoListener() {
            @Override
            public void onDeleteItem(PhotoModel mModelClass, int position) {
                deletPhotoDialog(position);
            }

            @Override
            public void onEnterTitle(String title, final int position) {
                // The title is stored at once, but the row refresh waits one second. The null
                // check skips the refresh when onDestroy has already cleared the adapter.
                photoListModelList.get(position).setTitle(title);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mAdapterPhotoList != null)
                        mAdapterPhotoList.notifyItemChanged(position);
                    }
                }, 1000);

            }

            @Override
            public void onImgClick(ArrayList<Uri> imageURL, int adapterPosition) {

            }

            @Override
            public void onEnterRemarks(String remarks, int position) {
                // Same pattern as the title: store now, and rebind the row one second later if the
                // adapter still exists.
                photoListModelList.get(position).setRemarks(remarks);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mAdapterPhotoList != null)
                        mAdapterPhotoList.notifyItemChanged(position);
                    }
                }, 1000);

            }
        });
if(hideRouteDist == HIDE_ROUTE_DIST){
    tv_route_label.setVisibility(View.GONE);
    tv_distributor_label.setVisibility(View.GONE);

}
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPhotoList.setLayoutManager(layoutManager);

        rvPhotoList.setAdapter(mAdapterPhotoList);

        // Opening with no photos starts the permission and acquisition flow immediately, so the
        // user lands straight in the camera or picker.
        if (photoListModelList.size() == 0) {
            checkPermission();
        }
    }


    /**
     * This only finishes the screen. Any result set earlier by the top back button is kept;
     * otherwise the caller gets the default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override

    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Only a full grant leads to imageupload. If any permission is denied, nothing further happens
     * and no message is shown. When a rationale is due, the request simply continues without
     * explaining it.
     */
    public void checkPermission() {

        Dexter.withContext(this)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        if (report.areAllPermissionsGranted()) {
                            imageupload();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void imageupload() {
        // Flag 1 goes through AllowancCapture with request code 3, and flag 2 through the system
        // picker; both paths end in uploadProfileFromCamGallery.
        if (flag == 1) {//Direct Camera Capture
            captureFile(3);
        } else if (flag == 2) {// getFile From Gallery
            imageChooser();

        }
    }

    private void callCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The intent is started only when some app can handle it; otherwise the call is silently
        // skipped.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        }
    }

    public void captureFile(final Integer reqCode) {

        // The listener is registered statically on AllowancCapture before that screen starts,
        // because the result comes back through this listener rather than through
        // onActivityResult.
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmap, String name, String url) {
                // Only request code 3 is acted on; any other code leaves the picked image unused.
                if (reqCode == 3) {
                    File file = new File(url);
                    picturePathFinal1 = file.getAbsolutePath();
                    uploadProfileFromCamGallery(picturePathFinal1);
                }

            }
        });
        Intent intent = new Intent(PhotoListActivity.this, AllowancCapture.class);
        intent.putExtra("allowance", "TAClaim");
        // Started with startActivity, not for a result; the "allowance" extra carries "TAClaim" to
        // the capture screen.
        startActivity(intent);

    }

    /**
     * Holds the last captured path from the AllowancCapture route; uploadProfileFromCamGallery's
     * parameter of the same name shadows it, so uploads use the path they are given.
     */
    String picturePathFinal1 = "";

    /**
     * Shows a progress dialog, sends the file as part "imgfile" together with Constant.SF_CODE and
     * the key "imgupload", and adds the photo to the list only when the HTTP status is successful.
     * The body is read only for logging; its content is not checked.
     */
    private void uploadProfileFromCamGallery(final String picturePathFinal1) {
        ProgressDialog.showWithText(PhotoListActivity.this, getApplicationContext().getString(R.string.image_uploading));
        File file = new File(picturePathFinal1);
        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);

        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("*/*"), file);

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("imgfile", file.getName(), requestBody);
        String skCode = Constant.SF_CODE;
        String APIkey = "imgupload";
        Call<ResponseBody> call = mApiInterface.imageUpload(fileToUpload, skCode, APIkey);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                // A null list means onDestroy ran while the request was in flight, so the result
                // is dropped.
                if (photoListModelList == null) {
                    return;
                }
                try {
                    String res = "";
                    if (response.body() != null) {
                        // Reading the body as a string can throw IOException, which the catch
                        // below reports in a toast.
                        res = response.body().string();
                    }
                    SanSalesApplication.printUsrLog(TAG,"onResponse: res " + res);

                    if (response.isSuccessful()) {
                        // The new entry starts with empty title and remarks; the user fills them
                        // in later through the adapter's onEnterTitle and onEnterRemarks
                        // callbacks.
                        PhotoModel mModelClass = new PhotoModel();
                        mModelClass.setRemarks("");
                        mModelClass.setTitle("");
                        mModelClass.setPhoto(picturePathFinal1);

                        photoListModelList.add(mModelClass);
                        // The full refresh is posted to run on the next pass of the handler's
                        // looper, and it is skipped if the adapter has been cleared in the
                        // meantime.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mAdapterPhotoList != null)
                                mAdapterPhotoList.notifyDataSetChanged();
                            }
                        }, 0);

                    } else {
                        Toast.makeText(PhotoListActivity.this, "Response : null", Toast.LENGTH_SHORT).show();

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(PhotoListActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The progress dialog is closed on failure as well, so the screen stays usable
                // after a network error.
                call.cancel();
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog(TAG,"onFailure: t.getMessage() "+ t.getMessage());

                Toast.makeText(PhotoListActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled camera or picker results are ignored with no message.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAPTURE_IMAGE) {
                if (data != null && data.getExtras() != null) {
                    // ACTION_IMAGE_CAPTURE without an output URI returns only a small bitmap in
                    // the "data" extra; that bitmap is re-encoded and uploaded.
                    Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                    File compressedFile = saveCompressedImage(imageBitmap);

                    if (compressedFile != null) {
                        uploadProfileFromCamGallery(compressedFile.getAbsolutePath());
                    } else {
                        Log.e(TAG, "onActivityResult: Final file is null");
                    }
                } else {
                    Log.e(TAG, "onActivityResult: Data or extras are null");
                }
            } else if (requestCode == SELECT_PICTURE) {
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    try {
                        // The picker returns a content URI, and the full bitmap is decoded from it
                        // before being re-encoded as JPEG.
                        Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        File compressedFile = saveCompressedImage(imageBitmap);

                        if (compressedFile != null) {
                            uploadProfileFromCamGallery(compressedFile.getAbsolutePath());
                        } else {
                            Log.e(TAG, "onActivityResult: Final file is null");
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "onActivityResult: Error getting bitmap from URI", e);
                    }
                } else {
                    Log.e(TAG, "onActivityResult: Data or URI is null");
                    Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 85 into the app's external files folder and returns
     * that file, whose name is the current time in milliseconds plus ".jpg". Returning null makes
     * the callers log the failure instead of uploading.
     */
    private File saveCompressedImage(Bitmap imageBitmap) {
        File file = null;
        try {
            File storageDir = new File(getExternalFilesDir(null) + "/CompressedImages");
            // The folder is created on first use; later calls reuse it.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            file = new File(storageDir, System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            Log.e(TAG, "saveCompressedImage: Error saving compressed image", e);
        }
        return file;
    }


    private void imageChooser() {
        // create an instance of the
        // intent of the type image
        Intent i = new Intent();
        // The type is set to any file, while EXTRA_MIME_TYPES narrows the chooser to images, so
        // only image files can be selected.
        i.setType("*/*");
        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
        i.setAction(Intent.ACTION_GET_CONTENT);

        // pass the constant to compare it
        // with the returned requestCode
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
    }

    /**
     * The position is fixed when delete is tapped. On OK, the item is removed from the shared list
     * and notifyItemRemoved lets the following rows shift up by one.
     */
    private void deletPhotoDialog(final int position) {
        new AlertDialog.Builder(this)
                .setTitle("Call Delete")
                .setMessage("Are you sure you want to Delete?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        photoListModelList.remove(position);
                        mAdapterPhotoList.notifyItemRemoved(position);
                        Toast.makeText(PhotoListActivity.this, "Deleted Successfully", Toast.LENGTH_SHORT).show();

                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog and leaves the list and the adapter
                        // unchanged.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Clearing these references makes a late upload response or a delayed refresh find null
        // and skip its work, matching the null guards in those callbacks.
        tv_retailer_name = null;
        tv_route_name = null;
        tv_distributor_name = null;
        mAdapterPhotoList = null;
        rvPhotoList = null;
        photoListModelList = null;
        distributorName = null;
        retailerName = null;
        routeName = null;
        intent = null;

        super.onDestroy();
    }
}
