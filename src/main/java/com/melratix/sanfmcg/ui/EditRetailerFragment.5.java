package com.melratix.sanfmcg.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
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
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.LocationUtils;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditRetailerFragment extends Fragment implements OnMapReadyCallback {



    private GoogleMap mMap;
    String timestamp;

    private CommonViewModel commonViewModel;
    DBController dbController;


    boolean isDobFieldNeed;
    boolean isEmailNeed;
    boolean isGSTFieldNeed;

    TextView tv_retailer_class, tv_retailer_channel, tv_retailer_photo;
    TextView tv_state_name;
    ImageView iv_retailer_photo;

    long selectedChannelCode;

    long selectedClassCode;
    String selectedStateID = "";
    Location clocation;

    SwitchCompat sw_key_outlet;

    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    private Map<Integer, ImageView> imageViewMap;

    String routeId = "";
    String currentRsfCode;

    EditText et_pin_code, et_owner_name, et_phone, et_gst_number, tv_address, et_street, et_new_retailer, et_city, et_email;

    /**
     * Sends the edited retailer with action "upd/retailer". Single quotes in free-text fields are
     * doubled ("O'Neil" becomes "O''Neil") and only the name also has "&" replaced by "and".
     */
    private void updateRetailer() {

        JsonObject param = new JsonObject();

        param.addProperty("name", et_new_retailer.getText().toString().replaceAll("'", "''").replaceAll("&", "and"));
        param.addProperty("Address", tv_address.getText().toString().replaceAll("'", "''"));
        param.addProperty("ClassCode", selectedClassCode);
        param.addProperty("SpecCode", selectedChannelCode);

        param.addProperty("Phone", et_phone.getText().toString());

        param.addProperty("SpecName", tv_retailer_channel.getText().toString());
        param.addProperty("ClassName", tv_retailer_class.getText().toString());
        param.addProperty("stateID", selectedStateID);

        param.addProperty("stateName", tv_state_name.getText().toString());

        // GSTno and email are sent as empty strings when their fields are switched off, so the
        // keys are always present.
        param.addProperty("GSTno", isGSTFieldNeed ? et_gst_number.getText().toString() : "");
        param.addProperty("Cityname", et_city.getText().toString().replaceAll("'", "''"));
        param.addProperty("Land_Mark", Land_Mark);
        param.addProperty("AreaName", et_street.getText().toString().replaceAll("'", "''"));
        param.addProperty("PINcode", et_pin_code.getText().toString());
        param.addProperty("ContactPerson", et_owner_name.getText().toString().replaceAll("'", "''"));
        param.addProperty("Designation", designation);
        param.addProperty("Phone2", ListedDr_Phone2);
        param.addProperty("ContactPerson2", contactperson2);
        param.addProperty("Designation2", designation2);
        param.addProperty("timestamp", timestamp);
        param.addProperty("deviceId", Constant.getDeviceIdNew(getContext()));
        param.addProperty("sfname", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));
        param.addProperty("email", isEmailNeed ? et_email.getText().toString() : "");
        param.addProperty("id", selectedRetailerId);
        // The key-outlet switch is sent as 1 or 0, not as a boolean.
        param.addProperty("keyoutlet", sw_key_outlet.isChecked() ? 1 : 0);
        param.addProperty("street", et_street.getText().toString().replaceAll("'", "''"));
        // lat and long come from clocation, which uploadProfileFromCamGallery replaces with the
        // location found after a photo upload.
        param.addProperty("lat", Constant.getLatitude(clocation));
        param.addProperty("long", Constant.getLongitude(clocation));

        // If reverse geocoding throws, the "address" key is left out and the update is still sent.
        try {
            param.addProperty("address", LocationUtils.getAddress(requireActivity(), Constant.getLatitude(clocation), Constant.getLongitude(clocation)).replaceAll("'", "''"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ListedDr_DOB is added only when the DOB field is enabled; otherwise the key is absent.
        if (isDobFieldNeed) {
            param.addProperty("ListedDr_DOB", currentDate);

        }
        // Only the file name after the last "/" is sent. For example, "/data/x/IMG_1.jpg" gives
        // "IMG_1.jpg", and a path with no "/" is sent whole.
        if (picturePathFinal12 != null) {
            String[] split = picturePathFinal12.split("/");
            param.addProperty("imgurl", split[split.length - 1]);
        }

        Map<String, Object> options = new HashMap<>();
        options.put("axn", "upd/retailer");

        // The observer is tied to this fragment's lifecycle. An empty or blank response body shows
        // nothing to the user.
        commonViewModel.getData(Constant.toRequestBody(param), options, currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {

                try {
                    String dynamic_data_str = responseBody.string();
                    if (dynamic_data_str != null && !dynamic_data_str.equals("")) {

                        JSONObject jsonObject = new JSONObject(dynamic_data_str);
                        if (jsonObject.getBoolean("success")) {
                            Constant.showToast(requireActivity(), "Updated Successfully");
                            // Dynamic fields are posted only when there are stored values. The
                            // request is built at once from selectedRetailerId, routeId and the
                            // lists, so it runs before clearRetailer and getRetailerList.
                            if (store_list.size() > 0) {

                                retailerDynamicDataUpdate();

                            }
                            clearRetailer();
                            getRetailerList();
                        } else {
                            Constant.showToast(requireActivity(), jsonObject.getString("msg"));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    String currentDate;
    String contactperson2, designation2, Land_Mark, ListedDr_Phone2, designation;
    int currentExpensePosition;
    String selectedRetailerId;
    String latitude;
    String longitude;
    String retailerLabelName;


    ArrayList<dynamicDataModel> group_list;

    /**
     * Posts an array of two objects to "dcr/save". The first is the header,
     * {"update_retailer_dynamic_data": {...}}, and the second is {"dynamic_data_detail": [...]},
     * with one entry per field group.
     */
    private void retailerDynamicDataUpdate() {

        JsonArray param1 = new JsonArray();


        JsonObject mainData = new JsonObject();
        // sf_code and town_code are wrapped in single quotes inside the value; retailer_code is
        // not.
        mainData.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        mainData.addProperty("town_code", "'" + routeId + "'");
        mainData.addProperty("retailer_code", selectedRetailerId);


        JsonObject mainJsonObj = new JsonObject();
        mainJsonObj.add("update_retailer_dynamic_data", mainData);

        param1.add(mainJsonObj);

        JsonArray dynamicData = new JsonArray();


        try {
            // Every group in group_list is emitted, even one with no matching values, which is
            // then sent with an empty "itemdetail" array. Each group scans all of store_list, so
            // the work is groups × items.
            for (int loop = 0; group_list.size() > loop; loop++) {
                JsonObject itemMain = new JsonObject();
                int fldGrpId = group_list.get(loop).getFldGrpId();
                String grpTableName = group_list.get(loop).getGrpTableName();
                JsonArray itemDetail = new JsonArray();
                for (int i = 0; store_list.size() > i; i++) {
                    JsonObject item = new JsonObject();
                    dynamicDataModel dynamic = store_list.get(i);
                    String dataValue = dynamic.getData();

                    // Adding only Not null data values
                    if (dataValue != null && group_list.get(loop).getFldGrpId() == dynamic.getFldGrpId()) {
                        try {
                            item.addProperty("column_name", dynamic.getColumn());
                            item.addProperty("data_value", dynamic.getData());
                            itemDetail.add(item);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
                itemMain.addProperty("groupId", fldGrpId);
                itemMain.addProperty("grpTableName", grpTableName);
                itemMain.add("itemdetail", itemDetail);
                dynamicData.add(itemMain);

            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        JsonObject jsonDynamicData = new JsonObject();
        jsonDynamicData.add("dynamic_data_detail", dynamicData);
        param1.add(jsonDynamicData);

        // With no network nothing is sent and only a toast is shown; the values are not queued.
        if (Constant.isNetworkAvailable(getContext())) {
            Call<ResponseBody> createCall = ApiClient.getClient().create(ApiInterface.class).save1JSONArray(Constant.toRequestBody(param1), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);

            createCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        String saveAPIResponse = response.body().string();
                        if (saveAPIResponse != null) {

                            JSONObject object = new JSONObject(saveAPIResponse);
                            Boolean success = object.getBoolean("success");

                            if (success == true) {
                                // The fragment goes back before the toast is shown, so the toast
                                // uses the application context, which stays valid after this
                                // screen is left.
                                requireActivity().onBackPressed();
                                Toast.makeText(SanSalesApplication.getApplication(), retailerLabelName + " Updated Successfully", Toast.LENGTH_LONG).show();
                            } else {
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
     * Asks for camera and storage permissions, then routes by position. Position 200 opens the
     * camera/gallery chooser only when setup RetImg_Attach_Need is 1. Position 999999 opens the
     * dynamic-field chooser for ids. Any other case, including 200 with the setting off, goes
     * straight to the camera with code 9433. If any permission is denied, nothing happens.
     */
    public void checkPermission(int position, int ids) {
        Dexter.withContext(requireActivity()).withPermissions(PermissionUtils.getCameraStoragePermissionList()).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int imgAttachNeed = Constant.getInstance().getSetup("RetImg_Attach_Need", 0, dbController);
                    if (imgAttachNeed == 1 && position == 200) {
                        showImageChooserDialog(position);

                    } else if (position == 999999) {
                        showDynamicImageChooserDialog(position, ids);
                    } else {
                        captureFile(9433);
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continuing lets the system prompt appear again without showing a custom
                // rationale.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    private void showImageChooserDialog(int position) {
        // The chosen position is stored before the dialog opens, so it is available once a picture
        // returns.
        currentExpensePosition = position;
        final Dialog dialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        dialog.setContentView(R.layout.dialog_upload_image);
        ImageButton ib_close = dialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = dialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                captureFile(9433);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                imageChooser();
            }
        });

        dialog.show();
    }


    /**
     * The same dialog as the profile chooser, but the camera and gallery results carry ids as
     * their request code, so the result maps back to that field's image view.
     */
    private void showDynamicImageChooserDialog(int position, int ids) {
        final Dialog dialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        dialog.setContentView(R.layout.dialog_upload_image);
        ImageButton ib_close = dialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = dialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                captureFile(ids);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                imageChooser(ids);
            }
        });

        dialog.show();
    }

    private void imageChooser(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimetypes = {"application/pdf", "image/*"};
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The gallery result for the profile photo comes back with request code 103.
     */
    private void imageChooser() {
        // create an instance of the
        // intent of the type image
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);

        // pass the constant to compare it
        // with the returned requestCode
        startActivityForResult(Intent.createChooser(i, "Select Picture"), 103);
    }

    /**
     * The pick listener is static on AllowancCapture, so each call replaces the previous one. It
     * is set before the capture screen starts so that it is in place when the image returns.
     */
    public void captureFile(Integer reqCode) {

        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {

            @Override
            public void OnImageURIPick(Bitmap bitmap, String filename, String fileUri) {

                // Code 9433 is the retailer profile photo. Any other code is handled only if it is
                // a key of imageViewMap; otherwise the captured image is ignored.
                if (reqCode == 9433) {

                    File file = new File(fileUri);

                    picturePathFinal12 = file.getAbsolutePath();
                    uploadProfileFromCamGallery(picturePathFinal12);
                } else if (imageViewMap.containsKey(reqCode)) {
                    File file = new File(fileUri);

                    picturePathFinal1 = file.getAbsolutePath();
                    // Dynamic-field images are uploaded under their request code, with an empty
                    // name, no extra data and a final argument of 1.
                    uploadImageFile(picturePathFinal1, reqCode, "", null, 1);
                }
            }
        });


        Intent newIn = new Intent(requireActivity(), AllowancCapture.class);
        newIn.putExtra("allowance", "TAClaim");
        startActivity(newIn);

    }

    private void callCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that can handle image capture, nothing is started. When one exists, the
        // result returns with request code 3.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(intent, 3);
        }
    }

    /**
     * picturePathFinal12 holds the profile photo and picturePathFinal1 the last dynamic-field
     * photo. updateRetailer reads picturePathFinal12 for imgurl.
     */
    String picturePathFinal12;
    String picturePathFinal1;
    /**
     * Uploads the file as multipart part "imgfile" with action "imgupload". On success, the local
     * file is shown as the retailer photo, and a fresh location is then fetched to refresh the
     * address and the map.
     */
    private void uploadProfileFromCamGallery(final String picturePath) {

        File file = new File(picturePath);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFile);

        Call<ResponseBody> createCall = apiInterface.imageUpload(body, Constant.SF_CODE, "imgupload");
        createCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    if (string != null) {
                        try {
                            iv_retailer_photo.setVisibility(View.VISIBLE);
                            // The preview is loaded from the local path, not from a server URL.
                            Glide.with(requireActivity()).load(picturePath).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(iv_retailer_photo);
                            tv_retailer_photo.setVisibility(View.GONE);


                            // The progress dialog is cancelled on the first location callback,
                            // whether or not a location was found.
                            ProgressDialog.showWithText(requireContext(), requireContext().getString(R.string.getting_location));
                            LocationFinder locationFinder = new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                                @Override
                                public void OnLocationRecived(Location location) {
                                    ProgressDialog.cancel();
                                    // With no location, clocation keeps its previous value, so
                                    // updateRetailer still sends the old coordinates.
                                    if (location == null) {
                                        Toast.makeText(requireActivity(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                    } else {

                                        clocation = location;
                                        // clocation is set first, because getAddress is called
                                        // right after it.
                                        tv_address.setText(getAddress());
                                        try {
                                            // The map may not be ready yet; in that case only the
                                            // address is updated. Each successful fix adds another
                                            // marker.
                                            if (mMap != null) {
                                                LatLng currentLocation = new LatLng(Constant.getLatitude(location), Constant.getLongitude(location));
                                                mMap.addMarker(new MarkerOptions().position(currentLocation).title(""));
                                                mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
                                                // Zoom 16 gives a street-level view around the new
                                                // position.
                                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.latitude, currentLocation.longitude), 16.0f));

                                            }


                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }

                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        Toast.makeText(requireActivity(), "Response : null", Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(requireActivity(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

}
