package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.AddNewRetailerActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.SyncModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.PlanViewModel;

import id.zelory.compressor.Compressor;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRetailerFragment extends Fragment implements OnMapReadyCallback {
    private static final int CAMERA_PIC_REQUEST = 914321;
    private static final int IMAGE_CAPTURE_CODE = 1034;
    ImageView iv_retailer_photo;
    ShimmerFrameLayout shimmerFrameLayout;
    EditText et_street;
    EditText et_city;
    EditText et_pin_code;
    EditText et_address;
    TextView tv_retailer_photo;
    ScrollView sv_add_new_retailer;
    String picturePathFinal1;
    private int mParam1 = 2;
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> classList = new ArrayList<>();
    ArrayList<SelectionModel> channelList = new ArrayList<>();
    ArrayList<SelectionModel> sfList;
    String currentRsfCode;
    private Map<Integer, ImageView> imageViewMap;
    Activity activity;
    DBController dbController;
    File photoFile;
    Uri fileProvider;
    String picturePathFinal12;
    private GoogleMap mMap;
    private PlanViewModel myDayPlanViewModel;
    Location clocation;
    private AWSCredentialsProvider sMobileClient;
    private AmazonS3Client sS3Client;

    /**
     * Uploads the file at imUri as multipart field "imgfile". Only a non-null response body counts
     * as success; then the local file is shown and a location fix is requested to fill the address
     * fields and map marker.
     */
    private void uploadProfileFromCamGallery(String imUri) {
        File file = new File(imUri);

        // The progress dialog is cancelled first thing in onResponse, but onFailure never cancels
        // it, so a failed upload leaves the dialog showing.
        ProgressDialog.showWithText(requireContext(), requireContext().getString(R.string.image_uploading));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("imgfile", file.getName(), requestBody);
        Call<ResponseBody> responseBodyCall = apiInterface.imageUpload(fileToUpload, Constant.SF_CODE, "imgupload");
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();

                try {
                    // The callback can arrive after the fragment is detached or onDestroy has
                    // cleared activity; UI work runs only while both checks pass.
                    if (activity != null && isAdded()) {
                        String profileImage;
                        if (response.body() != null) {
                            // string() consumes the body and may throw IOException, which the
                            // outer catch turns into a toast.
                            profileImage = response.body().string();
                        } else {
                            profileImage = null;
                        }
                        if (profileImage != null) {
                            try {
                                try {
                                    iv_retailer_photo.setVisibility(View.VISIBLE);
                                    Glide.with(SanSalesApplication.getApplication()).load(imUri).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(iv_retailer_photo);
                                    tv_retailer_photo.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 3 : " + e.getLocalizedMessage(), 1).show();
                                }

                                // A second progress dialog follows the upload one, covering the
                                // time LocationFinder needs for a fix.
                                ProgressDialog.showWithText(requireContext(), requireContext().getString(R.string.getting_location));
                                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                                    @Override
                                    public void OnLocationRecived(Location loc) {
                                        ProgressDialog.cancel();
                                        // With GeoChk 0 a null location is rejected. With any
                                        // other value a null location is accepted and passed on to
                                        // getAddress and the map code, which rely on the Constant
                                        // helpers to handle it.
                                        int geoCheck = Constant.getInstance().getLoginSetup("GeoChk", 0, dbController);
                                        if (geoCheck == 0 && loc == null) {
                                            Toast.makeText(requireContext(), "Please try again, if unable to get location, please restart app or relogin or restart phone", 1).show();
                                        } else {
                                            clocation = loc;
                                            et_address.setText(getAddress());
                                            try {
                                                if (mMap != null) {
                                                    LatLng sydney = new LatLng(Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                                                    mMap.addMarker(new MarkerOptions().position(sydney).title(""));
                                                    mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
                                                    // Zoom level 16 is about street scale, so the marker
                                                    // shows the shop's surroundings.
                                                    mMap.animateCamera(CameraUpdateFactory
                                                            .newLatLngZoom(new LatLng(sydney.latitude, sydney.longitude), 16));
                                                } else {
                                                    Toast.makeText(requireContext(), "map null", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (
                                                    Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(requireContext(), "Exception 1 : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(requireContext(), "Exception 2 : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(requireContext(), "response null", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(requireContext(), "response : activity : " + activity + " isAdded " + isAdded(), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), "Exception 3 : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (activity != null && isAdded()) {
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "failure : activity : " + activity + " isAdded " + isAdded(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Re-fetches the retailer master list after a new retailer is saved. mParam1 selects the host
     * activity: 1 means AddNewRetailerActivity, anything else is cast to MainActivity, so the
     * value must match the real host or the cast throws ClassCastException.
     */
    private void getRetailerList() {
        myDayPlanViewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
        myDayPlanViewModel.init();
        SyncModel syncModel;
        if (mParam1 == 1) {
            syncModel = ((AddNewRetailerActivity) activity).masterSyncList.get(0);
        } else {
            syncModel = ((MainActivity) activity).masterSyncList.get(0);
        }
        // Observed with the activity as lifecycle owner, so the observer can outlive this
        // fragment; the getActivity and isAdded checks guard against a detached fragment.
        myDayPlanViewModel.getData(syncModel.getInputValue(), syncModel.getAxn(), currentRsfCode).observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    if (getActivity() != null && isAdded()) {
                        String retailerListStr = null;
                        if (responseBody != null) {
                            retailerListStr = responseBody.string();
                        }
                        if (retailerListStr != null) {
                            try {
                                // The cache key is the rsf code plus "vwDoctor_Master_APP";
                                // readers of the retailer list must build the same key.
                                Constant.getInstance().setValue(retailerListStr, currentRsfCode + "vwDoctor_Master_APP");
                                // Inside AddNewRetailerActivity, back press closes the screen.
                                // Under MainActivity, HomeFragment replaces content_main and is
                                // added to the back stack.
                                if (mParam1 == 1) {
                                    activity.onBackPressed();
                                } else {
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    ft.replace(R.id.content_main, new HomeFragment());
                                    ft.addToBackStack(null);
                                    ft.commit();
                                }
                            } catch (
                                    Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Scroll and zoom gestures are off so the map only shows the captured location; the camera
        // is moved in code alone.
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(false);
    }

    /**
     * Reverse-geocodes clocation, filling pin code, street and city fields as a side effect, and
     * returns the first address line with its commas removed. For example, "12, Main Rd, Chennai"
     * becomes "12 Main Rd Chennai". Returns an empty string when either coordinate is exactly 0.0,
     * which is treated as no fix, or when nothing is found.
     */
    private String getAddress() {
        StringBuilder strAddress = new StringBuilder();
        try {
            if (Constant.getLatitude(clocation) != 0.0 && Constant.getLongitude(clocation) != 0.0) {
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                // getFromLocation does blocking network I/O and is called here from the location
                // callback. It throws IOException when the geocoder service is unavailable.
                List<Address> addresses = geocoder.getFromLocation(
                        Constant.getLatitude(clocation),
                        Constant.getLongitude(clocation),
                        1
                );
                try {
                    if (addresses.size() > 0) {
                        Address returnedAddress = addresses.get(0);
                        // The first address line may be null for some results; the inner catch
                        // then shows a toast and the fields stay unchanged.
                        String[] strAr = returnedAddress.getAddressLine(0).split(",");
                        for (String s : strAr) strAddress.append(s);
                        if (returnedAddress.getPostalCode() != null)
                            if (!returnedAddress.getPostalCode().equals(""))
                                et_pin_code.setText(returnedAddress.getPostalCode());
                        // The street is the feature name followed by a space and the thoroughfare;
                        // with only a thoroughfare it begins with a leading space.
                        String addressTxt = "";
                        if (returnedAddress.getFeatureName() != null)
                            if (!returnedAddress.getFeatureName().equals(""))
                                addressTxt += returnedAddress.getFeatureName();
                        if (returnedAddress.getThoroughfare() != null)
                            if (!returnedAddress.getThoroughfare().equals(""))
                                addressTxt += " " + returnedAddress.getThoroughfare();
                        et_street.setText(addressTxt);
                        if (returnedAddress.getLocality() != null)
                            if (!returnedAddress.getLocality().equals(""))
                                et_city.setText(returnedAddress.getLocality());
                    } else {
                        Toast.makeText(requireContext(), " No address array", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }

        return strAddress.toString();
    }

    /**
     * Fields are nulled to release views and lists. Pending network and location callbacks still
     * hold this fragment and check activity and isAdded before touching the UI.
     */
    @Override
    public void onDestroy() {
        dbController = null;
        shimmerFrameLayout = null;
        sv_add_new_retailer = null;
        routeList = null;
        classList = null;
        channelList = null;
        sfList = null;
        mMap = null;
        myDayPlanViewModel = null;

        activity = null;
        super.onDestroy();
    }

    public void onLaunchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the current millisecond time, giving each capture its own file. Two
        // captures in the same millisecond would overwrite each other.
        photoFile = getPhotoFileUri(System.currentTimeMillis() + ".jpg");
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        fileProvider = FileProvider.getUriForFile(requireActivity(), "com.melratix.sanfmcg.provider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
        // The camera starts only if some app handles ACTION_IMAGE_CAPTURE; otherwise nothing
        // happens and no message is shown.
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(intent, IMAGE_CAPTURE_CODE);
        }
    }

    public File getPhotoFileUri(String fileName) {
        // App-specific external storage needs no storage permission. The "images" subfolder is
        // created on demand; a failed mkdirs is ignored.
        File mediaStorageDir = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    /**
     * The listener is registered statically on AllowancCapture before that activity starts, so
     * each call replaces the previous listener. CAMERA_PIC_REQUEST uploads through the profile
     * path. Other codes upload only when the code is a key of imageViewMap, so the map must be set
     * first.
     */
    public void captureFile(Integer reqCode) {
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmapFile, String fileName, String filePath) {
                if (reqCode == CAMERA_PIC_REQUEST) {
                    File picturePath = new File(filePath);
                    picturePathFinal12 = picturePath.getAbsolutePath();
                    uploadProfileFromCamGallery(picturePathFinal12);
                } else {

                    if (imageViewMap.containsKey(reqCode)) {
                        File picturePath = new File(filePath);
                        picturePathFinal1 = picturePath.getAbsolutePath();


                        uploadImageFile(picturePathFinal1, reqCode, "", null, 1);
                    }
                }
            }
        });
        Intent intent = new Intent(requireActivity(), AllowancCapture.class);
        intent.putExtra("allowance", "TAClaim");
        startActivity(intent);
    }


    public void uploadImageFile(String filePath, int requestCode, String imagePath, Uri selectedImageUri, int captured) {
        //is checking condition Net connection is available or Not
        if (Constant.isNetworkAvailable(getContext())) {
            try {
                //Get File by file path
                File file = new File(filePath);
                // Compression runs only for names containing .png, .jpg or .jpeg anywhere in the
                // path. If compression fails, the error is reported and the uncompressed file is
                // uploaded.
                if (filePath.contains(".png") || filePath.contains(".jpg") || filePath.contains(".jpeg")) {
                    try {
                        //Compress File
                        file = new Compressor(getContext()).compressToFile(file);
                    } catch (IOException e) {
                        sendErrorDataToServer(11, "uploadImageFile:" + e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                }
                //Now do file upload
                String uploadName = Constant.getInstance().getSetup("Logo_Name", "", dbController);
                // The upload name is the "Logo_Name" setup value plus "_Retailer"; when the setup
                // is missing it becomes just "_Retailer".
                fileUpload(uploadName + "_Retailer", file, requestCode, imagePath, selectedImageUri, captured);
            } catch (Exception e) {
                //when we get exception in upload image file function
                SanSalesApplication.printUsrLog("AudioRecordActivity", e.getMessage());
                Toast.makeText(getContext(), "Try Again After Sometime.", Toast.LENGTH_SHORT).show();
                sendErrorDataToServer(1, "uploadImageFile:" + e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            //when net connection is not available
            Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports an error with a numeric id: 11 for a compression failure and 1 for any other upload
     * failure. Only a JSON reply with "success" true triggers a toast; all parse or null-body
     * errors are dropped silently.
     */
    public void sendErrorDataToServer(int errorCode, String ErrorContext1, String Errordate) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Map<String, Object> map = new HashMap<>();
        String divisionCode = Constant.DIVISION_CODE;
        String sfCode = Constant.SF_CODE;
        map.put("sfCode", Constant.SF_CODE);
        map.put("id", errorCode);
        map.put("errorData", ErrorContext1);
        map.put("date", Errordate);
        api.saveXmlErrorDataNew(map, "save/errordatanew", divisionCode, sfCode, currentRsfCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    if (str != null && !str.equals("") && !str.equals("[]") && new JSONObject(str).getBoolean("success")) {
                        // requireContext throws if the fragment is detached when the reply
                        // arrives; the surrounding catch absorbs that.
                        Toast.makeText(requireContext(), "Error Captured", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
            }
        });
    }

    //Create AmazonS3Client
    public AmazonS3Client getS3Client(Context context) {
        // The client is built once per fragment instance and cached. If the configuration lacks
        // "S3TransferUtility" or its "Region", the JSONException is swallowed and null is
        // returned, so callers must handle a null client.
        if (sS3Client == null) {
            try {
                Region region = Region.getRegion(new AWSConfiguration(context).optJsonObject("S3TransferUtility").getString("Region"));
                sS3Client = new AmazonS3Client(getCredProvider(context), region);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sS3Client;
    }

    private AWSCredentialsProvider getCredProvider(Context context) {
        if (sMobileClient == null) {
            // Blocks the calling thread until AWSMobileClient.initialize reports back; both
            // onResult and onError count down, so the wait ends on either outcome. Calling this on
            // the main thread stalls the UI for the whole initialization.
            final CountDownLatch latch = new CountDownLatch(1);
            AWSMobileClient.getInstance().initialize(context, new com.amazonaws.mobile.client.Callback<UserStateDetails>() {
                @Override
                public void onResult(UserStateDetails result) {
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });

            try {
                // If interrupted, sMobileClient stays null and the method returns null; the next
                // call starts a fresh initialization.
                latch.await();
                // Assigned after the wait even when initialization reported an error, so the
                // cached provider may be one that never signed in; later calls reuse it without
                // retrying.
                sMobileClient = AWSMobileClient.getInstance();
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
        return sMobileClient;
    }
}
