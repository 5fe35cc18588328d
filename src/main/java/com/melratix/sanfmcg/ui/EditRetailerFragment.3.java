package com.melratix.sanfmcg.ui;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ImageFilePath;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing or deactivating an existing retailer. Every master list is read from cache
 * under keys prefixed with the currently selected headquarters code (currentRsfCode), so changing
 * headquarters changes which cached lists all the loaders see.
 */
public class EditRetailerFragment extends Fragment
        implements OnMapReadyCallback {

    /**
     * Decides where onStart sends the user when there is no valid day plan: 2 opens the plan
     * screen, any other value goes back.
     */
    private int mParam1 = 2;
    private static final String TAG;
    DBController dbController;

    ShimmerFrameLayout shimmerFrameLayout;
    ImageView iv_retailer_photo;
    TextView tv_retailer_photo;

    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    Button btn_submit;
    ScrollView sv_add_new_retailer;
    SwitchCompat sw_key_outlet;

    EditText et_city, et_pin_code, et_phone, et_new_retailer, et_owner_name, et_street;
    TextView tv_retailer_channel, tv_retailer_class;
    EditText tv_address;
    LinearLayout ll_retailer_details,dynamic_data_layout;
    private GoogleMap mMap;
    TextView tv_selected_retailer, tv_route,tv_state_name;

    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();

    ArrayList<SelectionModel> classList = new ArrayList<>();
    ArrayList<SelectionModel> channelList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    TextView tv_headquarters, tv_distributors;
    String  routeId = "", distributorId = "";
    ArrayList<SelectionModel> sfList;

    long selectedClassCode, selectedChannelCode;
    String resMyDayPlan,currentRsfCode;

    String selectedStateID="",selectedRetailerId;
    String gstNo, designation, cityname, Land_Mark, ListedDr_Phone2, contactperson, contactperson2, designation2, ListedDr_Email;
    private Map<Integer, ImageView> imageViewMap;
    private CommonViewModel commonViewModel1;
    ArrayList<SelectionModel> state_idName_list;

    /**
     * Rebuilds the state picker from the cached "Mas_State" entry for the current headquarters.
     * When the cache is empty the old list is kept unchanged. A malformed entry stops the loop,
     * leaving only the states parsed before it.
     */
    private void getStateList() {
        String stateList = Constant.getInstance().getValue(this.currentRsfCode + "Mas_State", "");
        if (stateList != null && !stateList.equals("")) {
            this.state_idName_list.clear();
            try {
                JSONArray stateJA = new JSONArray(stateList);
                for (int i = 0; i < stateJA.length(); i++) {
                    JSONObject stateJO = stateJA.getJSONObject(i);
                    // Type 98 is the selection type that onActivityResult handles as a state pick.
                    SelectionModel stateDetails = new SelectionModel(stateJO.getString("StateName"), stateJO.getString("State_Code"), 98);
                    this.state_idName_list.add(stateDetails);
                }
                SanSalesApplication.printUsrLog(TAG, "getStateList: " + this.state_idName_list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns the stockist name whose "id" matches stockiest_code. It returns "" when the cache is
     * empty, when no id matches, or when the JSON fails to parse. Only the first match is used.
     */
    private String getDistributorName(String stockiest_code) {
        String disbrAA = Constant.getInstance().getValue(this.currentRsfCode + "vwstockiest_Master_APP", "");
        if (disbrAA == null || disbrAA.equals(""))
            return "";
        else {
            try {
                JSONArray stockiestJA = new JSONArray(disbrAA);
                for (int i = 0; i < stockiestJA.length(); i++) {
                    JSONObject routeJO = stockiestJA.getJSONObject(i);
                    if (routeJO.getString("id").equals(stockiest_code)) {
                        return routeJO.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Asks for confirmation before deactivating. Only OK calls the server; Cancel just closes the
     * dialog.
     */
    private void showDeActivationPopup() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("Confirmation")
                .setMessage("Do you want to DeActive?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deactivateRetailer();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends the selected retailer id with action "get/Deactivate" for the current headquarters.
     * After a success it clears the form and reloads the retailer list, so the deactivated
     * retailer can no longer stay selected.
     */
    private void deactivateRetailer() {
        Map<String, Object> input = new HashMap<>();
        input.put("data", selectedRetailerId);
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/Deactivate");
        params.put("DOctor_ID", "");
        // Drops observers from this fragment before observing again, so repeated deactivations
        // don't stack callbacks, if getData returns the same LiveData for the same arguments.
        commonViewModel1.getData(params, input, this.currentRsfCode).removeObservers(this);
        commonViewModel1.getData(params, input, this.currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody data) {
                try {
                    String response = data.string();
                    // An empty body is ignored. Any body without success=true also shows nothing
                    // to the user.
                    if (response == null || response.equals(""))
                        return;
                    JSONObject responseObj = new JSONObject(response);
                    boolean success = responseObj.getBoolean("success");
                    if (success) {
                        Toast.makeText(requireActivity(), "Deactivated Successfully", Toast.LENGTH_SHORT).show();
                        clearRetailer();
                        getRetailerList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets all retailer-specific state and fields and hides the details panel. Route,
     * distributor, headquarters and state are left as they are. The class and channel codes go
     * back to 0, which the form treats as not selected.
     */
    private void clearRetailer() {
        ll_retailer_details.setVisibility(View.GONE);
        selectedRetailerId = "";
        selectedClassCode = 0;
        selectedChannelCode = 0;
        gstNo = "";
        designation = "";
        cityname = "";
        Land_Mark = "";
        ListedDr_Phone2 = "";
        contactperson = "";
        contactperson2 = "";
        designation2 = "";
        ListedDr_Email = "";

        tv_selected_retailer.setText("");

        et_new_retailer.setText("");
        et_owner_name.setText("");
        iv_retailer_photo.setImageDrawable(getResources().getDrawable(R.drawable.photo_place_holder));
        tv_retailer_photo.setVisibility(View.VISIBLE);
        sw_key_outlet.setChecked(false);
        if (mMap != null)
            mMap.clear();
        tv_address.setText("");
        et_street.setText("");
        et_city.setText("");
        et_pin_code.setText("");
        et_phone.setText("");

        tv_retailer_class.setText("");

        tv_retailer_channel.setText("");

    }

    /**
     * Rebuilds retailerList from the cached doctor master for the current headquarters. Mobile
     * number, area and town code are optional keys and are set only when present.
     */
    private void getRetailerListFromDB() {
        String retailerListFromDB = Constant.getInstance().getValue(this.currentRsfCode + "vwDoctor_Master_APP", "");
        if (retailerListFromDB == null || retailerListFromDB.equals(""))
            return;
        else {
            retailerList.clear();
            try {
                JSONArray retailerJA = new JSONArray(retailerListFromDB);
                for (int i = 0; i < retailerJA.length(); i++) {
                    JSONObject retailerJO = retailerJA.getJSONObject(i);
                    // Type 7 marks entries of the retailer list.
                    SelectionModel retailers = new SelectionModel(retailerJO.getString("name"), retailerJO.getString("id"), 7);
                    if (retailerJO.has("Mobile_Number"))
                        retailers.setMobileNumber(retailerJO.getString("Mobile_Number"));
                    if (retailerJO.has("town_name"))
                        retailers.setArea(retailerJO.getString("town_name"));
                    if (retailerJO.has("town_code"))
                        retailers.setTownCode(retailerJO.getString("town_code"));

                    retailerList.add(retailers);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds routeList from the cached town master. Every entry must have "stockist_code";
     * without it getString throws, and parsing stops at that entry.
     */
    private void getRouteList() {
        String routeListFromDB = Constant.getInstance().getValue(this.currentRsfCode + "vwTown_Master_APP", "");
        if (routeListFromDB == null || routeListFromDB.equals(""))
            return;
        else {
            routeList.clear();
            try {
                JSONArray routeJA = new JSONArray(routeListFromDB);
                for (int i = 0; i < routeJA.length(); i++) {
                    JSONObject routeJO = routeJA.getJSONObject(i);
                    SelectionModel routeName = new SelectionModel(routeJO.getString("name"), routeJO.getString("id"), 1);
                    routeName.setStockiestIds(routeJO.getString("stockist_code"));

                    routeList.add(routeName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds distributorList from the cached stockist master. The area is set only when
     * "town_name" is present.
     */
    private void getDistributerList() {
        String disbrAA = Constant.getInstance().getValue(this.currentRsfCode + "vwstockiest_Master_APP", "");
        if (disbrAA == null || disbrAA.equals(""))
            return;
        else {
            distributorList.clear();
            try {
                JSONArray stockiestJA = new JSONArray(disbrAA);
                for (int i = 0; i < stockiestJA.length(); i++) {
                    JSONObject routeJO = stockiestJA.getJSONObject(i);
                    SelectionModel routeName = new SelectionModel(routeJO.getString("name"), routeJO.getString("id"), 2);
                    if (routeJO.has("town_name")) {
                        routeName.setArea(routeJO.getString("town_name"));
                    }
                    distributorList.add(routeName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the headquarters picker from the stored subordinate list and leaves out the logged-in
     * user's own code. It also shows the name of the entry that matches currentRsfCode. Entries
     * are appended after the clear, so a parse error leaves a partial list.
     */
    private void getSFList() {
        String sfListDB = dbController.getResponse("subordinate_master");
        if (sfListDB == null || sfListDB.equals(""))
            return;
        else {
            sfList.clear();
            try {
                JSONArray routeJA = new JSONArray(sfListDB);
                for (int i = 0; i < routeJA.length(); i++) {
                    JSONObject routeJO = routeJA.getJSONObject(i);
                    if (!routeJO.getString("id").equals(Constant.SF_CODE)) {
                        sfList.add(new SelectionModel(routeJO.getString("name"), routeJO.getString("id"), 6));
                        if (this.currentRsfCode.equals(routeJO.getString("id"))) {
                            tv_headquarters.setText(routeJO.getString("name"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Class options come from the stored response "Mas_Doc_Class", with type 3 as the selection
     * type.
     */
    private void getClassList() {
        String classListFromDB = dbController.getResponse("Mas_Doc_Class");
        if (classListFromDB == null || classListFromDB.equals(""))
            return;
        else {

            classList.clear();
            try {
                JSONArray classJA = new JSONArray(classListFromDB);
                for (int i = 0; i < classJA.length(); i++) {
                    JSONObject classJo = classJA.getJSONObject(i);
                    classList.add(new SelectionModel(classJo.getString("name"), classJo.getString("id"), 3));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Channel options come from the stored response "Doctor_Specialty", with type 5 as the
     * selection type.
     */
    private void getChannelList() {
        String channelListFromDB = dbController.getResponse("Doctor_Specialty");
        if (channelListFromDB == null || channelListFromDB.equals(""))
            return;
        else {
            channelList.clear();
            try {
                JSONArray channelJA = new JSONArray(channelListFromDB);
                for (int i = 0; i < channelJA.length(); i++) {
                    JSONObject channelJo = channelJA.getJSONObject(i);
                    channelList.add(new SelectionModel(channelJo.getString("name"), channelJo.getString("id"), 5));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Without a valid day plan the screen cannot be used, so the user is sent away. Otherwise the
     * form is shown after 200 ms, with the shimmer placeholder showing until then.
     */
    @Override
    public void onStart() {
        super.onStart();
        resMyDayPlan = dbController.getResponse("vwMyDayPlan");
        if (!Constant.isValidPlan(resMyDayPlan)) {
            if (mParam1 == 2) {
                ((MainActivity) requireActivity()).navigateToMyPLan();
            } else requireActivity().onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setViewVisibility();
                }
            }, 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        // The shimmer is stopped before the superclass pause, so the animation does not keep
        // running while the screen is hidden.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Swaps the shimmer placeholder for the real form and submit button.
     */
    private void setViewVisibility() {
        sv_add_new_retailer.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
    }

    // Request codes: 2 = item picked from a selection list, 3 = camera capture, 103 = gallery pick;
    // any code in imageViewMap is a file chosen for a dynamic field.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (data == null) return;
                try {
                    String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                    // Missing extras fall back to type 1 (route), id "1" and position 2. A result
                    // with no "type" extra is therefore handled as a route choice.
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                    int pos = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;

                    switch (type) {
                        case 1:
                            tv_route.setText(name);
                            routeId = id;
                            // Changing the route changes which retailers are valid, so the current
                            // retailer selection is cleared.
                            updateRetailerList();
                            clearRetailer();
                            break;

                        case 2:
                            tv_distributors.setText(name);
                            distributorId = id;
                            getRouteList();
                            break;
                        case 3:
                            tv_retailer_class.setText(name);
                            // An empty id leaves the previous class code in place. An id that is
                            // not a number throws, and the outer catch skips the rest of this
                            // case.
                            if (id != null && !id.equals(""))
                                selectedClassCode = Long.parseLong(id);
                            break;
                        case 5:
                            tv_retailer_channel.setText(name);
                            if (id != null && !id.equals(""))
                                selectedChannelCode = Long.parseLong(id);
                            break;
                        case 6:
                            tv_headquarters.setText(name);
                            this.currentRsfCode = id;
                            // Stores the chosen headquarters code so it can be read later under
                            // "kSfEditRetailer".
                            Constant.getInstance().setValue(id, "kSfEditRetailer");
                            ProgressDialog.showWithText(requireActivity(), getActivity().getString(R.string.data_loading));
                            // Downloads the master data for the new headquarters. Only when that
                            // finishes are the dependent selections reset and every list reloaded
                            // from the refreshed cache. Reloading before then would read the
                            // previous headquarters' data.
                            new AsyncMaster(this.currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            tv_distributors.setText("");
                                            distributorId = "";

                                            tv_route.setText("");
                                            routeId = "";

                                            clearRetailer();

                                            tv_retailer_class.setText("");
                                            selectedClassCode = 0;

                                            tv_retailer_channel.setText("");
                                            selectedChannelCode = 0;

                                            getDistributerList();
                                            getRouteList();
                                            getChannelList();
                                            getClassList();

                                            getRetailerListFromDB();
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);
                                }
                            }, requireActivity()).execute();
                            break;
                        // A new retailer discards the dynamic fields built for the previous one
                        // before its details are loaded.
                        case 8:
                            tv_selected_retailer.setText(name);
                            selectedRetailerId = id;
                            if(store_list !=null)
                                store_list.clear();
                            dynamic_data_layout.removeAllViewsInLayout();
                            dynamic_data_layout.setVisibility(View.GONE);
                            updateRetailerDetails();
                            break;
                        case 98:
                            tv_state_name.setText(name);
                            this.selectedStateID = id;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (requestCode == 3) {
                    if (data != null) {
                        // The camera returns only a small bitmap in the "data" extra. It is
                        // written to MediaStore to get a file path. The JPEG compressed into
                        // "bytes" is not used afterwards.
                        Bitmap phptoCaptureBitmap = (Bitmap) data.getExtras().get("data");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        phptoCaptureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(SanSalesApplication.getApplication().getContentResolver(), phptoCaptureBitmap, "" + System.currentTimeMillis(), null);
                        Uri tempUri;
                        // In this fallback the entry carries only a title and description and no
                        // image data, so the path worked out from it may not point to the captured
                        // photo.
                        if (path == null) {
                            // insertImage failed; create an empty media entry instead
                            try {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.TITLE, "Title");
                                values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");
                                tempUri = requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            } catch (Exception e) {
                                tempUri = null;
                                e.printStackTrace();
                            }
                        } else
                            tempUri = Uri.parse(path);
                        try {
                            // A null tempUri, or a path that cannot be resolved, ends up in this
                            // catch and shows "unable to get image".
                            File finalFile = new File(Constant.getRealPathFromURI(requireActivity(), tempUri));
                            picturePathFinal12 = finalFile.getAbsolutePath();
                            uploadProfileFromCamGallery(picturePathFinal12);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(requireActivity(), "unable to get image", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(requireActivity(), "capture photo null", Toast.LENGTH_SHORT).show();
                } else if (requestCode == 103) {
                    if (data != null && data.getData() != null) {
                        Uri contentURI = data.getData();
                        // From API 33 the path is read from the MediaStore DATA column through
                        // getPath, and on older versions through ImageFilePath.
                        if (android.os.Build.VERSION.SDK_INT >= 33) {
                            picturePathFinal12 = getPath(requireContext(), contentURI);
                            uploadProfileFromCamGallery(picturePathFinal12);
                        } else {
                            picturePathFinal12 = ImageFilePath.getPath(requireActivity(), contentURI);
                            uploadProfileFromCamGallery(picturePathFinal12);
                        }

                    } else
                        Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                } else if (imageViewMap.containsKey(requestCode)) {
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        if (uri != null && !uri.equals("")) {
                            String type = this.getContext().getContentResolver().getType(uri);
                            if (type != null) {
                                // PDFs go through processContentUri and images through
                                // ImageFilePath. Any other type still calls uploadImageFile, but
                                // with whatever picturePathFinal1 held from an earlier pick.
                                if (type.equals("application/pdf")) {
                                    picturePathFinal1 = processContentUri(uri);
                                    SanSalesApplication.printUsrLog("fdvdfg", "" + picturePathFinal1);
                                } else if (type.startsWith("image/")) {
                                    picturePathFinal1 = ImageFilePath.getPath(requireActivity(), uri);
                                }
                                uploadImageFile(picturePathFinal1, requestCode, type, uri, 2);
                            }

                        } else
                            Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }


            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the DATA column of the first row for the uri. It returns the string "Not found"
     * instead of null when there is no row, no value, or no cursor, so callers must check for that
     * text rather than for null.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Audio.Media.DATA};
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
}
