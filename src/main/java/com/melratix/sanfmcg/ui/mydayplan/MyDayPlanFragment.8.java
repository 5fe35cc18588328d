package com.melratix.sanfmcg.ui.mydayplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDayPlanFragment extends PlanFragment implements OnMapReadyCallback {

    private static final String TAG = MyDayPlanFragment.class.getSimpleName();


    JsonObject tbMyDayPlanjsonObject = new JsonObject();

    String workTypeId = "";
    String distributorId ="";
    EditText et_remarks,et_template;
    String selectedRouteId;

    LinearLayout ll_distributors;
    ShimmerFrameLayout shimmerFrameLayout;

    TextView tv_distributors;
    TextView tv_retailer;
    TextView tv_route;

    String selectedRetailerId;

    String workTypFlag = "";
    String placeInvolved = "";
    String wTypesName = "";
    Activity activity;
    String selectedMotID = "";
    String MoTName = "";
    Integer SelectedStEndNeed = 0;
    ArrayList<SelectionModel> filteredretailerList = new ArrayList<>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<>();

    ArrayList<SelectionModel> templateList = new ArrayList<>();


    DBController dbController;
    String currentRsfCode = "";
    private int ViewType = 2;

    int selfieLoginActive = 0;
    String selfiImg = "";
    ArrayList<ShifttimeModel> shifttimeModelArrayList = new ArrayList<>();

    private int cutofftimesetup = 0;
    int cutoffmin=0;
    /**
     * Sends a late-plan approval request with the reason typed in et_template. On success it
     * restarts MainActivity and clears this task. On failure it only dismisses the progress
     * dialog.
     */
    private void sendcutOffapproval(String user_code) {

        try {
            ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));

            // When several codes are comma-separated, only the first one, trimmed, is sent.
            // Example: "12, 34" becomes "12".
            if (user_code.contains(",")){
                String[] codeParts = user_code.split(",");
                user_code = codeParts[0].trim();
            }
            // java.time needs API 26. Below that, both formatter and currentDateTime stay null,
            // and createdDate is sent as JSON null.
            DateTimeFormatter formatter = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            }

            String currentDateTime = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                currentDateTime = LocalDateTime.now().format(formatter);
            }
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            int currentTimeInMinutes = currentHour * 60 + currentMinute;
            SharedPreferences prefs = getActivity().getSharedPreferences("SanSalesPrefs", Context.MODE_PRIVATE);
            String logintimes = prefs.getString("time_key", "");

            JSONObject json = new JSONObject();

            try {
                json.put("divisionCode", user_code);
                json.put("sf_code", Constant.SF_CODE);
                json.put("createdDate", currentDateTime);
                json.put("logintime", logintimes);
                // Minutes late is now minus the cutoff. Example: cutoffmin 570 (09:30) and now
                // 10:15 (615) give 45. This is only meaningful after calculateCutoffTime has set
                // cutoffmin.
                json.put("lateby", (cutoffmin-currentTimeInMinutes)*-1);
                json.put("reason",  et_template.getText().toString());
                json.put("releaseflag", 0);


            JSONArray jsonArray = new JSONArray();
            jsonArray.put(json);

            Log.d("savecutoff", jsonArray.toString());
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.saveuserDetails(Constant.toRequestBody(jsonArray),
                    "save/cutoffplandet",
                    user_code, Constant.SF_CODE
            ).enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // body() is null for non-2xx responses. The resulting exception is caught
                        // below, where the dialog is cancelled.
                        String getSyncDetails = response.body().string();
                        if (getSyncDetails != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(getSyncDetails);
                                if (jsonObject.getBoolean("success")) {
                                    ProgressDialog.cancel();
                                    navigateToMainActivity();

                                } else {
                                    if (jsonObject.has("Msg")) {
                                        Log.e("msg", jsonObject.getString("Msg"));
                                        ProgressDialog.cancel();
                                    } else {
                                        ProgressDialog.cancel();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                ProgressDialog.cancel();
                            }
                        } else {
                            Toast.makeText(getContext(), "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ProgressDialog.cancel();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    ProgressDialog.cancel();
                    Toast.makeText(getContext(), "" + getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            });
            } catch (JSONException e) {
            e.printStackTrace();

        }

        }
        catch (Exception e){
                e.printStackTrace();
            }

    }

    private void navigateToMainActivity() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        startActivity(intent);
        // finishAffinity closes every activity in this task, so the new MainActivity becomes the
        // only screen and Back cannot return to the plan.
        activity.finishAffinity();
    }
    /**
     * Fills templateList asynchronously. The list is cleared immediately, so it stays empty until
     * the response arrives and is left empty on failure or a parse error. Entries are (content,
     * id) pairs.
     */
    private void getcutoffTemplateList(String user_code) {

        templateList.clear();
        // As in sendcutOffapproval, only the first comma-separated code is used.
        if (user_code.contains(",")){
            String[] codeParts = user_code.split(",");
           user_code = codeParts[0].trim();
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getcutoffTemplates("get/cutoffTemplates",user_code).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    final String resp = response.body().string();
                    SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "findorder" + resp);
                    if (resp != null && !resp.equals("")) {

                        try {


                            JSONArray jsonArray = new JSONArray(resp);
                            SanSalesApplication.printUsrLog("InvoiceOrderListActivity","jsonArray"+jsonArray.length());

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                SelectionModel selectionModel = new SelectionModel(jsonObject.getString("content"),jsonObject.getString("id"),3);

                                templateList.add(selectionModel);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "onFailure" + t.toString());
            }
        });


    }
    /**
     * Builds and submits the day plan as [{"tbMyDayPlan":{...}}] to dcr/save.
     * tbMyDayPlanjsonObject is a field, so keys set on an earlier call and not set again (stkName
     * when the distributor row is hidden, profilepic when selfie is off) still go out with this
     * one.
     */
    private void saveMyDayPlan() {

        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_submitting_please_wait));

        // Most values are wrapped in single quotes as part of the payload format. Place_Inv,
        // WType_SName, mode_name, mod_id, Hq_id and stkName are sent without them.
        tbMyDayPlanjsonObject.addProperty("wtype","'"+workTypeId+"'");
        tbMyDayPlanjsonObject.addProperty("sf_member_code","'"+currentRsfCode+"'");
        JsonObject stockistDetails = new JsonObject();

        // The literal string "null" is treated like a real null, so an unset id is sent as ''.
        if(distributorId==null || distributorId.equals("null"))
            distributorId = "";

        if(selectedRouteId==null || selectedRouteId.equals("null"))
            selectedRouteId = "";

        if(selectedRetailerId==null || selectedRetailerId.equals("null"))
            selectedRetailerId = "";


        tbMyDayPlanjsonObject.addProperty("stockist","'"+distributorId+"'");
        if(ll_distributors.getVisibility() == View.VISIBLE)
            tbMyDayPlanjsonObject.addProperty("stkName",tv_distributors.getText().toString());
        tbMyDayPlanjsonObject.addProperty("dcrtype","App");
        tbMyDayPlanjsonObject.addProperty("cluster","'"+selectedRouteId+"'");
        tbMyDayPlanjsonObject.addProperty("retailer","'"+selectedRetailerId+"'");

        tbMyDayPlanjsonObject.addProperty("custid","");
        tbMyDayPlanjsonObject.addProperty("address","");
        tbMyDayPlanjsonObject.addProperty("remarks","'"+et_remarks.getText().toString()+"'");
        tbMyDayPlanjsonObject.addProperty("OtherWors","");
        tbMyDayPlanjsonObject.addProperty("FWFlg","'"+workTypFlag+"'");
        String sSetUpResp= dbController.getResponse("setup");
        // Defaults to "1" when setup is not cached yet or has no SundayWorkigFlag value.
        String sunWF = sSetUpResp.equals("")?"1":Constant.getResponseFromArrayValue(sSetUpResp,"SundayWorkigFlag").equals("")?"1":Constant.getResponseFromArrayValue(sSetUpResp,"SundayWorkigFlag");
        tbMyDayPlanjsonObject.addProperty("SundayWorkigFlag","'"+sunWF+"'");
        tbMyDayPlanjsonObject.addProperty("Place_Inv",placeInvolved);
        tbMyDayPlanjsonObject.addProperty("WType_SName",wTypesName);
        tbMyDayPlanjsonObject.addProperty("ClstrName","'"+tv_route.getText().toString()+"'");
        tbMyDayPlanjsonObject.addProperty("mode_name",MoTName);
        tbMyDayPlanjsonObject.addProperty("mod_id",selectedMotID);

        // When attendanceView is set, the value chosen on screen is kept. Otherwise the setup
        // value (default 0) replaces it.
        if(!Constant.getInstance().getValue("attendanceView",false))
            SelectedStEndNeed = Constant.getInstance().getSetup("SrtEndKMNd",0,dbController);


        tbMyDayPlanjsonObject.addProperty("SrtEndKMNd",SelectedStEndNeed);
        tbMyDayPlanjsonObject.addProperty("Date_Time", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        tbMyDayPlanjsonObject.addProperty("Hq_id",currentRsfCode);
        tbMyDayPlanjsonObject.addProperty("Retailer_Name","'"+tv_retailer.getText().toString()+"'");

        // Fallbacks are used only if the package lookup fails, giving "V_1.0.1".
        String versionName = "1.0";
        String versionNumber = "1";
        try {
            PackageInfo info = SanSalesApplication.getApplication().getPackageManager().getPackageInfo(SanSalesApplication.getApplication().getPackageName(), 0);
            versionName = info.versionName;
            versionNumber = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tbMyDayPlanjsonObject.addProperty("AppVersion","V_"+versionName+"."+versionNumber);
        tbMyDayPlanjsonObject.addProperty("location",Constant.getLatitude(clocation)+":"+Constant.getLongitude(clocation));
        tbMyDayPlanjsonObject.addProperty("dcr_activity_date","'"+ TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")+"'");

        // Ids are joined with "$$", e.g. "A$$B$$C". The builder is assigned before the loop, so
        // worked_with is always a quoted string, which is '' for an empty list.
        StringBuilder workedWithCodes = null;
        try {
            workedWithCodes = new StringBuilder();
            for (int i = 0; i < filteredAreaManager.size(); i++) {
                workedWithCodes.append(filteredAreaManager.get(i).getId());
                if (i != filteredAreaManager.size() - 1) {
                    workedWithCodes.append("$$");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tbMyDayPlanjsonObject.addProperty("worked_with",(workedWithCodes!=null)?"'"+workedWithCodes.toString()+"'":"");

        tbMyDayPlanjsonObject.addProperty("custName","");
        // The profile picture is attached only when selfie login is on. selfiImg is the file name
        // set by uploadProfileFromCamGallery.
        if(selfieLoginActive == 1){
            JsonObject profilepic = new JsonObject();
            profilepic.addProperty("imgurl",selfiImg);
            tbMyDayPlanjsonObject.add("profilepic",profilepic);
        }
        JsonArray retailerJsonArray = new JsonArray();
        for (SelectionModel sm: filteredretailerList) {
            JsonObject smObj = new JsonObject();
            smObj.addProperty("Retailer_Name",sm.getName());
            smObj.addProperty("Retailer_Code",sm.getId());

            retailerJsonArray.add(smObj);
        }

        tbMyDayPlanjsonObject.add("Retailer_Detail",retailerJsonArray);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("tbMyDayPlan",tbMyDayPlanjsonObject);

        ArrayList<JsonObject> jsonArray = new ArrayList<>();
        jsonArray.add(jsonObject);

        SanSalesApplication.printUsrLog(TAG, "savePlan: jsonElements " + jsonArray);

        ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonArray), "dcr/save",Constant.DIVISION_CODE,Constant.SF_CODE,Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The callback can arrive after the fragment has been detached. Returning here
                    // avoids UI calls on a missing activity, though the progress dialog is then
                    // left as it is.
                    if(!isAdded() ||  getActivity() == null)
                        return;
                    ProgressDialog.cancel();
                    // The dashboard cache is cleared and flagged for reload before the body is
                    // read, so this happens even when the server reports failure.
                    dbController.clearDatabase("dashboard_dataupdate");
                    SanSalesApplication.getDashbrd =false;
                    setViewVisibility();
                    String getSyncDetails = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + getSyncDetails);
                    if (getSyncDetails != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(getSyncDetails);
                            if (jsonObject.getBoolean("success")){
                                Toast.makeText(activity, "My Plan Saved Successfully", Toast.LENGTH_LONG).show();
                                // Plan state 2 and a reset end-day flag mark today's plan as saved
                                // before the plan is reloaded from the server.
                                Constant.getInstance().setValue(2,"kPlanState");
                                updateUI();
                                Constant.getInstance().setValue(false, "kIsEndDayDone");
                                getMyPlanData(true);
                            }else if(jsonObject.has("sf_status")){
                                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                Constant.getInstance().logoutUser(activity);
                            }else if(jsonObject.has("msg")){
                                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(activity, "Error : No Msg", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(activity, "Exception : " + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else
                        Toast.makeText(activity, "Response : null", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Exception : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
                shimmerFrameLayout.setVisibility(View.GONE);
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(activity, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Looks up a distributor name in the list cached for the current HQ (key prefix
     * currentRsfCode). Returns "" when the cache is empty, unparsable, or has no matching id. The
     * first match wins.
     */
    private String getDistributorName(String didStr) {
        String dName = "";
        String distributorList = Constant.getInstance().getValue(currentRsfCode+"vwstockiest_Master_APP","");
        if(distributorList!=null && !distributorList.equals("")){
            try {
                JSONArray jsarray = new JSONArray(distributorList);
                for (int sd=0;sd<jsarray.length();sd++){
                    JSONObject obj = jsarray.getJSONObject(sd);
                    if(obj.getString("id").equals(didStr)){
                        dName = obj.getString("name");
                        return dName;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dName;
    }
    /**
     * Tells whether the day plan is past its cutoff. cutofftimesetup 0 disables the check. With 1,
     * every shift is tested and the first one whose cutoff is already past returns true. Any other
     * value, or an empty shift list, gives false.
     */
    private boolean cutofftimevalidate() {


        // Uses device local time. The seconds in this format are discarded by formattime.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date curTime = new Date();
        String formattedTime = sdf.format(curTime);
        if (cutofftimesetup == 0)
            return false;
        else if (cutofftimesetup == 1) {
            try {
                // Each iteration overwrites cutoffmin, so after this loop it holds the cutoff of
                // the matching shift, or of the last one evaluated.
                for (ShifttimeModel shifttime : shifttimeModelArrayList) {
                    if (calculateCutoffTime(shifttime.getCutoffTime(), shifttime.getShiftstrtime()) < formattime(formattedTime))
                        return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // Adds the cutoff offset to the shift start and returns the result as hours.minutes (e.g. 9.30)
    private double calculateCutoffTime(String cutoffTime, String shiftstrtime) {
        try {
            String[] cutoffParts = cutoffTime.split(":");
            String[] shiftParts = shiftstrtime.split(":");

            int cutoffMinutes = Integer.parseInt(cutoffParts[0]) * 60 + Integer.parseInt(cutoffParts[1]);
            int shiftMinutes = Integer.parseInt(shiftParts[0]) * 60 + Integer.parseInt(shiftParts[1]);
         int sum   = cutoffMinutes + shiftMinutes;
         cutoffmin = sum;
            int hour = sum / 60;
            int minute = sum % 60;

            // Minutes are always 0..59, so the hours.minutes encoding sorts like real times (9.59
            // < 10.00). It only works for comparison, not arithmetic, and a sum of 24:00 or more
            // gives hours of 24 or above.
            return hour + (minute / 100.0);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Converts "HH:mm:ss" to the same hours.minutes encoding as calculateCutoffTime, dropping
     * seconds. Example: "10:05:30" gives 10.05. Expects at least two ':'-separated numeric parts.
     */
    private double formattime(String time) {
        String[] parts = time.split(":");

        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);

        return hour + (minute / 100.0);
    }

    private GoogleMap mMap;
    Location clocation;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        updateMapDetails();
    }

    /**
     * Places a marker at clocation and zooms to level 16. Each call adds another marker and does
     * not remove earlier ones. It does nothing until onMapReady has supplied the map.
     */
    private void updateMapDetails() {
        try{
            if (mMap != null) {
                LatLng sydney = new LatLng(Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                mMap.addMarker(new MarkerOptions().position(sydney).title(""));
                mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
          mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(sydney.latitude, sydney.longitude), 16));
            }
        }catch (NumberFormatException nfe){
            nfe.printStackTrace();
        }
    }

    /**
     * Uploads the selfie file under the form field "imgfile". On any non-null body it keeps just
     * the file name, i.e. the last '/' segment of the path. In ViewType 2 it then submits the day
     * plan, so the plan save waits for the upload.
     */
    private void uploadProfileFromCamGallery(final String picturePathFinal) {
        ProgressDialog.showWithText(activity, getActivity().getString(R.string.image_uploading));
        File file = new File(picturePathFinal);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part fileUpload = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFile);
        Call<ResponseBody> save = apiInterface.imageUpload(fileUpload,Constant.SF_CODE,"imgupload");
        save.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    // A non-2xx response has a null body(). The resulting NullPointerException is
                    // not an IOException, so it is not caught here.
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: res " + res);
                    if (res != null) {
                        String[] parts = picturePathFinal.split("/");
                        selfiImg = parts[parts.length-1];
                        if(ViewType == 2){
                            saveMyDayPlan();
                            return;
                        }
                    } else {
                        Toast.makeText(activity, "Response : null ", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Exception : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog(TAG, "onFailure: t.getMessage() " + t.getMessage());
                Toast.makeText(activity, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
