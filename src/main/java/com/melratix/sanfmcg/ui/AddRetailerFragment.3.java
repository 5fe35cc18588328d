package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.CommonModel;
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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddRetailerFragment extends Fragment implements OnMapReadyCallback {

    private int mParam1 =2;

    TextView tv_route, tv_headquarters,tv_retailer_class,tv_retailer_channel;
    int maxRouteOutlet;
    ArrayList<SelectionModel> sfList;
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> classList = new ArrayList<>();
    ArrayList<SelectionModel> channelList = new ArrayList<>();
    String currentRsfCode;
    String  routeId="", classId="",channelId="";

    Button btn_submit;
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<dynamicDataModel> master_list;
    ScrollView sv_add_new_retailer;
    ShimmerFrameLayout shimmerFrameLayout;

    DBController dbController;
    String resMyDayPlan;
    String  distributorId="";
    ArrayList<CommonModel> state_idName_list;
    ArrayList<String> state_nameList;
    Spinner state_nameSpinner;
    private Map<Integer, ImageView> imageViewMap;

    File photoFile;
    String picturePathFinal1,picturePathFinal12;

    Activity activity;
    private void getStateData() {
        JSONObject jsonObject = new JSONObject();
        String div_code = Constant.DIVISION_CODE;
        // The division code is sent with its commas removed, so a stored value of "12," goes out
        // as "12".
        div_code = div_code.replace(",", "");


        Map<String, Object> filter = new HashMap<>();
        filter.put("axn", "get/state");
        filter.put("div_code", div_code);
        filter.put("sf_code", Constant.SF_CODE);

        CommonViewModel model = ViewModelProviders.of((FragmentActivity) requireContext()).get(CommonViewModel.class);
        model.init();
        // The observer is tied to the host activity's lifecycle rather than the fragment's, so it
        // keeps receiving results for as long as the activity lives.
        model.getData(Constant.toRequestBody(jsonObject), filter, Constant.RSF_CODE).observe((LifecycleOwner) requireContext(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    if (responseBody != null && !responseBody.equals("null")) {
                        String string = responseBody.string();
                        CommonModel commonModel = new CommonModel();
                        // The "Select State" entry with id "0" goes in first, so spinner position
                        // 0 is the prompt. The two lists grow in step, which means spinner
                        // position i always matches state_idName_list index i.
                        commonModel.setName("Select State");
                        commonModel.setId("0");
                        state_idName_list.add(commonModel);
                        state_nameList.add("Select State");
                        // On an empty body the prompt entry is still added to both lists, but no
                        // adapter is attached to the spinner.
                        if (string != null && !string.equals("")) {
                            JSONArray response = new JSONArray(string);

                            for (int i = 0; i < response.length(); i++) {
                                String state_name = response.getJSONObject(i).getString("StateName");
                                String state_code = response.getJSONObject(i).getString("State_Code");

                                CommonModel commonModel1 = new CommonModel();
                                commonModel1.setName(state_name);
                                commonModel1.setId(state_code);

                                state_idName_list.add(commonModel1);
                                state_nameList.add(state_name);
                            }
                            // The adapter wraps state_nameList directly, so names appended to that
                            // list later show up in the spinner.
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(requireContext(),
                                    android.R.layout.simple_spinner_item, state_nameList);

                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            state_nameSpinner.setAdapter(dataAdapter);
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void getCustomData() {
        // The dialog opened here is cancelled below only when no master lookups are needed.
        // Otherwise it is left open while the per-field lookups run.
        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));

        JSONObject jsonObject = new JSONObject();
        String div_code = Constant.DIVISION_CODE;
        div_code = div_code.replace(",", "");

        Map<String, Object> filter = new HashMap<>();
        filter.put("axn", "get/CustomDetails");
        filter.put("divisionCode", div_code);
        filter.put("moduleId", 3);

        CommonViewModel model = ViewModelProviders.of((FragmentActivity) requireContext()).get(CommonViewModel.class);
        model.init();
        model.getData13_1(Constant.toRequestBody(jsonObject), filter, Constant.RSF_CODE).observe((LifecycleOwner) requireContext(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    if (responseBody != null && !responseBody.equals("null")) {
                        String string = responseBody.string();
                        if (string != null && !string.equals("")) {
                            JSONObject jsonCustomData = new JSONObject(string);
                            // Both "customGrp" and "customData" arrive as JSON text inside string
                            // fields, so each one is parsed a second time.
                            JSONArray customGrps = new JSONArray(jsonCustomData.getString("customGrp"));
                            JSONArray customData = new JSONArray(jsonCustomData.getString("customData"));
                            for (int i = 0; i < customData.length(); i++) {
                                JSONObject jsonObject = customData.getJSONObject(i);

                                // Only fields with a non-empty source table and source column are
                                // considered. The literal text "null" counts as absent.
                                if (jsonObject.getString("Fld_Src_Name") != null && !jsonObject.getString("Fld_Src_Name").equalsIgnoreCase("null") &&
                                        jsonObject.getString("Fld_Src_Field") != null && !jsonObject.getString("Fld_Src_Field").equalsIgnoreCase("null")
                                        && !jsonObject.getString("Fld_Src_Name").equals("") && !jsonObject.getString("Fld_Src_Field").equals("")) {

                                    // This is a substring test on the joined list, so any Fld_Type
                                    // that appears anywhere in "CM,RM,SSM,SMM" is accepted. Only
                                    // those fields are queued for a master lookup.
                                    if ("CM,RM,SSM,SMM".contains(jsonObject.getString("Fld_Type"))) {
                                        dynamicDataModel dynamicDataModel = new dynamicDataModel(jsonObject.getString("Fld_Src_Name"), jsonObject.getString("Fld_Src_Field"));
                                        master_list.add(dynamicDataModel);
                                    }

                                }

                            }

                            if (master_list.size() > 0) {
                                // One lookup is started per queued field, and each call receives
                                // its index and both parsed arrays.
                                for (int ll = 0; ll < master_list.size(); ll++)
                                    getDataFromMasterss(master_list.get(ll).getFldSrcName(), master_list.get(ll).getFldSrcFld(), ll, customGrps, customData);
                            } else {
                                ProgressDialog.cancel();
                                loadData(customGrps, customData);
                            }

                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void getRetailerListFromDB() {
        // Master data is cached per SF, keyed by currentRsfCode followed by the table name.
        // Switching headquarters therefore switches which cache is read.
        String vwDoctor_Master_APP = Constant.getInstance().getValue(currentRsfCode+"vwDoctor_Master_APP","");
        if (vwDoctor_Master_APP != null && !vwDoctor_Master_APP.equals("")) {
            retailerList.clear();
            try {
                JSONArray response = new JSONArray(vwDoctor_Master_APP);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    // Type 7 marks these entries as retailers. They are used only for the
                    // per-route outlet count.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 7);
                    if (jsonObject.has("Mobile_Number"))
                        selectionModel.setMobileNumber(jsonObject.getString("Mobile_Number"));
                    if (jsonObject.has("town_name"))
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    if (jsonObject.has("town_code"))
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    // createdDate holds a nested JSON object. An entry whose value does not parse
                    // as one is still added, just without a date.
                    if (jsonObject.has("createdDate")) {
                        String createdDate = jsonObject.getString("createdDate");
                        try {
                            JSONObject dateJson = new JSONObject(createdDate);
                            if (dateJson.has("date")) {
                                String dateT = dateJson.getString("date");
                                // Only the text before the first space is kept, which drops the
                                // time portion of the stored date.
                                dateT = dateT.substring(0,dateT.indexOf(" ")).trim();
                                selectionModel.setCreatedDate(dateT);
                            }

                        } catch (JSONException e) {

                        }

                    }
                    retailerList.add(selectionModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getRouteList() {
        String vwTown_Master_APP = Constant.getInstance().getValue(currentRsfCode+"vwTown_Master_APP","");
        // The stockist chosen in today's day plan decides which routes are offered.
        distributorId = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
        if (vwTown_Master_APP != null && !vwTown_Master_APP.equals("")) {
            routeList.clear();
            try {
                JSONArray response = new JSONArray(vwTown_Master_APP);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    // stockist_code may list several stockists, so a route matches when it
                    // contains the distributor id anywhere. If distributorId is empty, every route
                    // with a stockist_code matches, because contains("") is always true.
                    if(jsonObject.has("stockist_code") && jsonObject.getString("stockist_code")!=null&& jsonObject.getString("stockist_code").contains(distributorId)){
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 1);
                        selectionModel.setStockiestIds(jsonObject.getString("stockist_code"));

                        routeList.add(selectionModel);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean checkBetDate(LocalDate
                                        testDate, LocalDate startDate, LocalDate endDate) {
        // The range is half-open: startDate is included and endDate is excluded. For example, with
        // a start of the 1st and an end of the 10th, the 10th returns false.
        return (testDate.isEqual(startDate) || testDate.isAfter(startDate)) &&
                testDate.isBefore(endDate);
    }

    // True while the route still has room for another outlet (maxRouteOutlet 0 means no limit)
    public boolean checkMaxRouteRetailer(String townCode){
        boolean proceed = true;
        int outletCount = 0;
        Calendar today = Calendar.getInstance();
        Calendar calendarS = new GregorianCalendar();
        calendarS.set(Calendar.MONTH, today.get(Calendar.MONTH));
        calendarS.set(Calendar.DAY_OF_MONTH, 1);
        calendarS.getTime();
        calendarS.add(Calendar.MONTH, 1);
        calendarS.add(Calendar.DAY_OF_MONTH, -1);
        calendarS.getTime();
        new SimpleDateFormat("yyyy-MM-dd");
        // Every cached retailer with the same town code is counted, whatever its created date.
        for (SelectionModel selectionModel:retailerList) {
            if(selectionModel.getTownCode().equals(townCode)){
                outletCount++;
            }
        }
        // For example, with maxRouteOutlet 5 and five retailers already on the route, this returns
        // false. With maxRouteOutlet 0 it always returns true.
        if (maxRouteOutlet != 0 && outletCount >= maxRouteOutlet) {
            proceed = false;
        }
        return proceed;
    }
    private void getSFList() {
        String subordinateRaw = dbController.getResponse("subordinate_master");
        if (subordinateRaw != null && !subordinateRaw.equals("")) {
            sfList.clear();
            try {
                JSONArray response = new JSONArray(subordinateRaw);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    // The logged-in user's own code is left out of the headquarters choices.
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        // The headquarters label is filled in from whichever subordinate matches
                        // the currently selected SF.
                        if (currentRsfCode.equals(jsonObject.getString("id")))
                            tv_headquarters.setText(jsonObject.getString("name"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getClassList() {
        String vwMyDayPlan = dbController.getResponse("Mas_Doc_Class");
        if (vwMyDayPlan != null && !vwMyDayPlan.equals("")) {
            classList.clear();
            try {
                JSONArray response = new JSONArray(vwMyDayPlan);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    classList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getChannelList() {
        String subordinateRaw = dbController.getResponse("Doctor_Specialty");
        if (subordinateRaw != null && !subordinateRaw.equals("")) {
            channelList.clear();
            try {
                JSONArray response = new JSONArray(subordinateRaw);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    channelList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 5));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        resMyDayPlan = dbController.getResponse("vwMyDayPlan");
        // Adding a retailer requires a valid day plan. When mParam1 is 2, the user is sent to the
        // plan screen; otherwise the screen is closed.
        if (!Constant.isValidPlan(resMyDayPlan)){
            if (mParam1 == 2){
                ((MainActivity)activity).navigateToMyPLan();
            }else {
                activity.onBackPressed();
            }
        }else {
            // The form and submit button are revealed, and the shimmer placeholder hidden, 200 ms
            // after start.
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
        // The shimmer is stopped before super.onPause() while the view is still attached. onResume
        // restarts it.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }
    private void setViewVisibility(){
        try {
            // The scroll view may be absent, so it is checked for null. The other views are
            // assumed to exist, and any failure is only logged.
            if(sv_add_new_retailer!=null)sv_add_new_retailer.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (data == null) return;
                try {
                    // These defaults apply when the picker omits an extra: type 1 (route), id "1"
                    // and position 2.
                    String name = "", id = "1";
                    int resultType = 1, position = 2;
                    if (data.hasExtra("name")) name = data.getStringExtra("name");
                    if (data.hasExtra("type")) resultType = data.getIntExtra("type", 1);
                    if (data.hasExtra("id")) id = data.getStringExtra("id");
                    if (data.hasExtra("position")) position = data.getIntExtra("position", 2);
                    switch (resultType) {
                        case 1:
                            // A limit of 0 means routes have no cap, so the count is skipped.
                            if (maxRouteOutlet == 0) {
                                tv_route.setText(name);
                                routeId = id;
                            } else if (checkMaxRouteRetailer(id)) {
                                tv_route.setText(name);
                                routeId = id;
                            } else {
                                // The selection is cleared so a full route can never stay chosen.
                                Constant.showToast(getContext(), "Reach Maximum Route Outlet,Please Select Other Route");
                                tv_route.setText("");
                                routeId = "";
                            }
                            break;
                        case 3:
                            tv_retailer_class.setText(name);
                            classId = id;
                            break;
                        case 5:
                            tv_retailer_channel.setText(name);
                            channelId = id;
                            break;
                        case 6:
                            tv_headquarters.setText(name);
                            // Changing headquarters changes the SF whose cached masters are read.
                            // The choice is also persisted under "kSfNewRetailer".
                            currentRsfCode = id;
                            Constant.getInstance().setValue(id, "kSfNewRetailer");
                            ProgressDialog.showWithText(activity, requireActivity().getString(R.string.data_loading));
                            // The masters for the newly selected SF are fetched before any list is
                            // rebuilt.
                            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    // The route, channel and class chosen earlier belonged to the
                                    // previous SF, so they are cleared. The lists are then rebuilt
                                    // from the new SF's cache.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_route.setText("");
                                            routeId = "";
                                            tv_retailer_channel.setText("");
                                            channelId = "";
                                            tv_retailer_class.setText("");
                                            classId = "";
                                            getRouteList();
                                            getChannelList();
                                            getClassList();
                                            getRetailerListFromDB();
                                            // The loading dialog opened above is closed only after
                                            // the lists have been reloaded.
                                            ProgressDialog.cancel();
                                        }
                                    },0);
                                }
                            }, activity).execute();
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else if (requestCode == 3){

                if (data != null) {
                    // This case expects the camera thumbnail bitmap in the "data" extra.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                    // insertImage returns null when the image cannot be saved. In that case an
                    // entry is inserted into the media store as a fallback.
                    String path = MediaStore.Images.Media.insertImage(SanSalesApplication.getApplication().getContentResolver(), photo, System.currentTimeMillis() + "", null);
                    Uri uri = null;
                    if (path == null) {
                        try {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.TITLE, "Title");
                            values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");
                            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        uri = Uri.parse(path);
                    }
                    try {
                        // If the URI cannot be turned into a file path, the exception is caught
                        // and the user sees a toast.
                        picturePathFinal12 = new File(Constant.getRealPathFromURI(activity, uri)).getAbsolutePath();
                        uploadProfileFromCamGallery(picturePathFinal12);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(requireActivity(), "unable to get image", Toast.LENGTH_SHORT).show();
                    }
                }  else
                    Toast.makeText(requireActivity(), "capture photo null", Toast.LENGTH_SHORT).show();

            }else if (requestCode == 10003){
                if (data == null || data.getData() == null) {
                    Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri selectedImageUri = data.getData();
                // Android 13 and later resolve the picked URI through this fragment's own getPath.
                // Older versions use ImageFilePath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
                    picturePathFinal12 =  getPath(requireContext(),selectedImageUri);
                    uploadProfileFromCamGallery(picturePathFinal12);

                }else{
                    picturePathFinal12 = ImageFilePath.getPath(requireActivity(), selectedImageUri);
                    uploadProfileFromCamGallery(picturePathFinal12);

                }
            }
            else if (imageViewMap.containsKey(requestCode)) {
                if (data == null || data.getData() == null) {
                    Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri selectedImageUri = data.getData();
                if (selectedImageUri == null || selectedImageUri.equals("")) {
                    Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                } else {

                    String mimeType = getContext().getContentResolver().getType(selectedImageUri);

                    if(mimeType!=null){

                        // A PDF is read through its content URI, while an image is resolved to a
                        // file path. For any other type, the previously held path is what gets
                        // passed on.
                        if (mimeType.equals("application/pdf")) {
                            picturePathFinal1 = processContentUri(selectedImageUri);
                            SanSalesApplication.printUsrLog("fdvdfg","" + picturePathFinal1);
                        } else if (mimeType.startsWith("image/")) {
                            picturePathFinal1 = ImageFilePath.getPath(requireActivity(), selectedImageUri);

                        }
                        // The upload receives the request code so the result can be routed back to
                        // the field that asked for it.
                        uploadImageFile(picturePathFinal1,requestCode,mimeType,selectedImageUri,2);

                    }

                }
            } else if (requestCode == 1034) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The full-size photo written to photoFile is reduced in size before it is
                        // uploaded.
                        picturePathFinal12 = getReducedFile(photoFile).getAbsolutePath();
                        uploadProfileFromCamGallery(picturePathFinal12);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(requireActivity(), "unable to get image", Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(requireActivity(), "Picture wasn't taken!", Toast.LENGTH_SHORT).show();

            }
            // Results with RESULT_OK are fully handled here and never reach the superclass. Only
            // other result codes fall through to super.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
