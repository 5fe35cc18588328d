package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.LocationUtils;
import com.melratix.sanfmcg.utils.PermissionUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRetailerFragment extends Fragment implements OnMapReadyCallback {
    CheckBox cbGeoTagging;
    String picturePathFinal12;
    SwitchCompat sw_key_outlet;
    ScrollView sv_add_new_retailer;
    ShimmerFrameLayout shimmerFrameLayout;
    DBController dbController;
    Activity activity;
    EditText et_phone, et_new_retailer, et_gst_number,
            et_owner_name, et_email, et_address,
            et_city, et_street, et_pin_code;
    String routeId = "";
    String channelId = "";
    String classId = "";

    String currentScreenTimeStamp = "";
    int currentExpensePosition;
    ArrayList<dynamicDataModel> store_list;
    ArrayList<dynamicDataModel> group_list;
    boolean isDobFieldNeed;
    boolean isGSTFieldNeed;
    boolean isEmailNeed;
    Location clocation;
    String currentDate;
    String selected_stateName;
    String selected_stateID;
    String retailerLabelName;
    String timestamp;

    /**
     * Looks up the file system path of a content Uri through the DATA column; the result is never
     * null, and the text "Not found" stands in when the provider gives no row or no value.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;

        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString(column_index);
            }

            cursor.close();
        }

        if (result == null) {
            result = "Not found";
        }

        return result;
    }


    public File getReducedFile(File actualImage) {
        try {
            // Largest power of two kept while both halves stay at or above 75 pixels; e.g. a
            // 1200x900 image gives scale 8, decoded near 150x112, because one more halving would
            // drop 900/16 to 56.
            final int REQUIRED_SIZE = 75;
            BitmapFactory.Options o = new BitmapFactory.Options();
            // First pass reads only the bounds into outWidth and outHeight, so no pixel memory is
            // taken; the inSampleSize set here has no part in the scale worked out below.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            FileInputStream inputStream = new FileInputStream(actualImage);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            int scale = 1;
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // The stream from the bounds pass is already used up, so the file is opened again for
            // the real decode.
            inputStream = new FileInputStream(actualImage);

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // The source file is overwritten in place with the smaller JPEG at quality 80, so the
            // full-size original is gone once this returns.
            actualImage.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(actualImage);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);

            return actualImage;
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * Builds one retailer record and posts it to "dcr/save". Text values are wrapped in single
     * quotes with any inner quote doubled, so the server receives them as ready-quoted literals;
     * fields sent as "''" or "null" are empty on purpose.
     */
    private void saveRetailer() {
        sv_add_new_retailer.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        JsonArray traArr = new JsonArray();
        JsonObject param = new JsonObject();
        param.addProperty("town_code", "'" + routeId + "'");
        param.addProperty("wlkg_sequence", "null");
        // Only the retailer name also turns "&" into "and"; the other free-text fields keep "&" as
        // typed.
        param.addProperty("unlisted_doctor_name", "'" + et_new_retailer.getText().toString().replaceAll("'", "''").replaceAll("&", "and") + "'");
        param.addProperty("unlisted_doctor_address", "'" + et_address.getText().toString().replaceAll("'", "''") + "'");
        // Phone, pin code, GST and email are quoted but their inner quotes are not doubled, unlike
        // the name and address fields.
        param.addProperty("unlisted_doctor_phone", "'" + et_phone.getText().toString() + "'");
        param.addProperty("unlisted_doctor_cityname", "'" + et_city.getText().toString().replaceAll("'", "''") + "'");
        param.addProperty("unlisted_doctor_landmark", "''");
        param.addProperty("unlisted_doctor_keyoutlet", "'" + ((sw_key_outlet.isChecked()) ? "1" : "0") + "'");
        param.addProperty("unlisted_doctor_address3", "'" + et_street.getText().toString().replaceAll("'", "''") + "'");
        param.addProperty("unlisted_timestamp", timestamp);
        param.addProperty("unlisted_deviceId", Constant.getDeviceIdNew(getContext()));
        param.addProperty("sf_name", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));
        JsonObject obj = new JsonObject();

        String imageUrl = "";
        // Only the file name after the last "/" is sent as the photo reference; with no photo the
        // value stays an empty string.
        if (picturePathFinal12 != null) {
            String[] imageUrlArr = picturePathFinal12.split("/");
            imageUrl = imageUrlArr[imageUrlArr.length - 1];
        }

        obj.addProperty("imgurl", imageUrl);
        param.add("Retailerphoto", obj);
        param.addProperty("lat", "'" + Constant.getLatitude(clocation) + "'");
        param.addProperty("long", "'" + Constant.getLongitude(clocation) + "'");
        param.addProperty("unlisted_doctor_areaname", "''");
        param.addProperty("unlisted_doctor_contactperson", "'" + et_owner_name.getText().toString().replaceAll("'", "''") + "'");
        param.addProperty("unlisted_doctor_designation", "''");
        String gSTno = isGSTFieldNeed ? et_gst_number.getText().toString() : "";

        param.addProperty("unlisted_doctor_statename", selected_stateName);
        param.addProperty("unlisted_doctor_stateid", selected_stateID);

        param.addProperty("unlisted_doctor_gst", "'" + gSTno + "'");
        param.addProperty("unlisted_doctor_pincode", "'" + et_pin_code.getText().toString() + "'");
        param.addProperty("unlisted_doctor_email", "'" + (isEmailNeed ? et_email.getText().toString() : "") + "'");
        param.addProperty("unlisted_doctor_phone2", "''");
        param.addProperty("unlisted_doctor_phone3", "''");
        param.addProperty("unlisted_doctor_contactperson2", "''");
        param.addProperty("unlisted_doctor_contactperson3", "''");
        param.addProperty("unlisted_doctor_designation2", "''");
        param.addProperty("unlisted_cat_code", "null");

        // A null id falls back to "0", but an empty or non-numeric id still makes Integer.parseInt
        // throw, and that stops the save before any request goes out.
        channelId = channelId == null ? "0" : channelId;
        param.addProperty("unlisted_specialty_code", Integer.parseInt(channelId));

        param.addProperty("unlisted_qulifi", "'samp'");

        classId = classId == null ? "0" : classId;
        param.addProperty("unlisted_class", Integer.parseInt(classId));

        param.addProperty("DrKeyId", "'" + currentScreenTimeStamp + "'");
        // The date of birth key is left out entirely when the field is not needed, rather than
        // sent empty.
        if (isDobFieldNeed)
            param.addProperty("ListedDr_DOB", "'" + currentDate + "'");

        param.addProperty("geoTaggingAddress", cbGeoTagging.isChecked() ? 1 : 0);
        // Reverse geocoding can fail; the record is then sent without the "address" key instead of
        // aborting the save.
        try {
            param.addProperty("address", LocationUtils.getAddress(activity, Constant.getLatitude(clocation), Constant.getLongitude(clocation)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject img = new JsonObject();
        img.add("unlisted_doctor_master_new", param);
        traArr.add(img);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.saveJSONArray(Constant.toRequestBody(traArr), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The reply can arrive after the fragment has left its activity, so the UI is
                    // only touched while it is still added.
                    if (activity != null && isAdded()) {
                        setViewVisibility();

                        if (response.body() != null) {
                            String myResponse = response.body().string();
                            if (myResponse != null) {
                                try {
                                    JSONObject jObjt = new JSONObject(myResponse);
                                    if (jObjt.getBoolean("success"))
                                    {
                                        // When dynamic fields exist, their save runs next and
                                        // shows the success message itself; otherwise the message
                                        // is shown here.
                                        if (store_list.size() > 0) {
                                            retailerDynamicData();
                                        } else
                                            Toast.makeText(SanSalesApplication.getApplication(), "New " + retailerLabelName + " Added Successfully", Toast.LENGTH_LONG).show();

                                        // Local caches are refreshed and the dashboard flag
                                        // cleared on any success, even though the dynamic data
                                        // save runs on its own afterwards.
                                        dbController.updateContentValues();
                                        dbController.clearDatabase("dashboard_dataupdate");
                                        SanSalesApplication.getDashbrd = false;
                                        getRetailerList();
                                    }
                                    else
                                        Toast.makeText(activity, jObjt.getString("msg"), Toast.LENGTH_LONG).show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else
                                Toast.makeText(activity, "Response : null", Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(activity, "Response :" + "Error", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(activity != null && isAdded()) {
                    // Only the shimmer is hidden on failure; the form stays hidden unless it is
                    // shown again elsewhere.
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        Toast.makeText(activity,
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Sends the dynamic field values in a second request: one header entry with staff and route
     * codes, then one entry per field group holding its filled values.
     */
    private void retailerDynamicData() {
        JsonArray traArray = new JsonArray();
        JsonObject todPlanObject = new JsonObject();
        todPlanObject.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        todPlanObject.addProperty("town_code", "'" + routeId + "'");

        JsonObject todPlanObjectFinal = new JsonObject();
        todPlanObjectFinal.add("retailer_dynamic_data", todPlanObject);
        traArray.add(todPlanObjectFinal);

        JsonArray traArray2 = new JsonArray();

        try {
            // Each group lists only the store entries that match its group id and have non-null
            // data; a group with none is still sent with an empty itemdetail array.
            for (int i = 0; group_list.size() > i; i++) {
                JsonObject issueCode = new JsonObject();
                int grpId = group_list.get(i).getFldGrpId();

                String tblName = group_list.get(i).getGrpTableName();

                JsonArray traArray3 = new JsonArray();
                for (int j = 0; store_list.size() > j; j++) {
                    JsonObject arrayObject = new JsonObject();
                    dynamicDataModel model = store_list.get(j);
                    if (model.getData() != null)
                        if (group_list.get(i).getFldGrpId() == model.getFldGrpId()) {
                            try {
                                arrayObject.addProperty("column_name", model.getColumn());
                                arrayObject.addProperty("data_value", model.getData());
                                traArray3.add(arrayObject);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                }

                issueCode.addProperty("groupId", grpId);
                issueCode.addProperty("grpTableName", tblName);
                issueCode.add("itemdetail", traArray3);
                traArray2.add(issueCode);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        JsonObject todPlanObjectFinal2 = new JsonObject();
        todPlanObjectFinal2.add("dynamic_data_detail", traArray2);
        traArray.add(todPlanObjectFinal2);

        if (Constant.isNetworkAvailable(getContext())) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ResponseBody> call = apiService.save1JSONArray(Constant.toRequestBody(traArray), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            String myResponse = response.body().string();
                            if (myResponse != null) {
                                JSONObject jObjt = new JSONObject(myResponse);
                                if (jObjt.getBoolean("success")) {
                                    // The screen is closed only after this second save succeeds;
                                    // nothing here checks that the fragment is still attached,
                                    // unlike the first save.
                                    activity.onBackPressed();
                                    Toast.makeText(SanSalesApplication.getApplication(), "New " + retailerLabelName + " Added Successfully", Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getContext(), "Response : null", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(getContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks for storage permission only when it is not already granted.
     */
    public void checkForAndroid6() {
        if (!PermissionUtils.checkStoragePermission(activity))
            PermissionUtils.requestPermission(activity);
    }

    /**
     * Both position and dynamicId decide the flow: 200 with the image setup enabled opens the
     * photo dialog, 999999 opens the dynamic dialog keyed by dynamicId, and anything else goes
     * straight to capture with code 914321. Nothing happens when any permission is refused.
     */
    public void checkPermission(final int position, final int dynamicId) {
        Dexter.withContext(activity)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList()).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    if (Constant.getInstance().getSetup("RetImg_Attach_Need", 0, dbController) == 1 && position == 200) {
                        showImageChooserDialog(position);
                    } else if (position == 999999)
                        showDynamicImageChooserDialog(position, dynamicId);
                    else
                        captureFile(914321);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Goes on with the system prompt without showing a rationale first.
                token.continuePermissionRequest();
            }
        }).check();
    }

    private void callCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            // The capture is only started when some app can handle it; otherwise the call does
            // nothing.
            startActivityForResult(cameraIntent, 3);
        }
    }

    private void showImageChooserDialog(int position) {
        // The position is kept so the result handler knows which slot the chosen image belongs to.
        currentExpensePosition = position;
        // The dialog is tied to the application's current active screen, not to this fragment's
        // activity.
        final Dialog dialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        dialog.setContentView(R.layout.dialog_upload_image);

        ImageButton ib_close = dialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = dialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                captureFile(914321);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imageChooser();

            }
        });

        dialog.show();
    }

    private void showDynamicImageChooserDialog(int position, int dynamicId) {
        final Dialog dialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        dialog.setContentView(R.layout.dialog_upload_image);

        ImageButton ib_close = dialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = dialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                captureFile(dynamicId);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imageChooser(dynamicId);

            }
        });

        dialog.show();
    }

    /**
     * The dynamic id is used as the request code, so the result handler can send the picked file
     * back to its field. PDFs are allowed here as well as images.
     */
    private void imageChooser(int imageId) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"application/pdf", "image/*"};
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, imageId);

    }

    /**
     * This chooser only offers images and always returns under request code 10003.
     */
    private void imageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10003);
    }

}
