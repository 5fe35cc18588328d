package com.melratix.sanfmcg.ui.mydayplan;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.adapter.JointListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDayPlanFragment extends PlanFragment implements
        OnMapReadyCallback {

    private static final String TAG;

    Activity activity;

    TextView tv_distributors, tv_route, tv_work_type, tv_headquarters;
    EditText et_remarks, et_pob, et_sob;

    String workTypeId = "", distributorId = "",
            workTypFlag = "", placeInvolved = "", wTypesName = "", exp_needed = "";

    JointListAdapter mAdapterRouteList, mAdapterRetailerList;

    ArrayList<SelectionModel> workTypeList = new ArrayList<>();
    ArrayList<SelectionModel> routeList = new ArrayList<>();

    ArrayList<SelectionModel> sfList;
    ArrayList<SelectionModel> filteredretailerList = new ArrayList<>();
    ArrayList<SelectionModel> mydRetailerList = new ArrayList<>();
    ArrayList<SelectionModel> filteredRouteList = new ArrayList<>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<>();

    DBController dbController;
    String currentRsfCode = "";

    private int ViewType = 2;
    ShimmerFrameLayout shimmerFrameLayout;
    String tourDate = "";

    int RetailerSetup = 0;
    String myDayPlan = "";

    String selectedRouteId, selectedRetailerId;

    /**
     * Builds the tour plan from the current form state and posts it to "dcr/save" as a one-element
     * array of {"Tour_Plan": {...}}. On success the screen closes through onBackPressed.
     */
    private void saveTourPlan() {
        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_submitting_please_wait));
        JsonObject jsonObject = new JsonObject();
        // Most string values are wrapped in single quotes before they are put in the JSON, and the
        // request relies on that wrapping. SOB, POB, AppVersion and location are sent unquoted.
        jsonObject.addProperty("worktype_code", "'" + workTypeId + "'");
        jsonObject.addProperty("worktype_name", "'" + tv_work_type.getText().toString() + "'");
        String jwCodeStr = "";
        // The ids can hold the literal text "null" as well as Java null, and both are sent as an
        // empty string.
        if (distributorId == null || distributorId.equals("null"))
            distributorId = jwCodeStr;
        if (selectedRouteId == null || selectedRouteId.equals("null"))
            selectedRouteId = jwCodeStr;
        if (selectedRetailerId == null || selectedRetailerId.equals("null"))
            selectedRetailerId = jwCodeStr;

        jsonObject.addProperty("Worked_with_Code", "'" + distributorId + "'");
        jsonObject.addProperty("Worked_with_Name", "'" + tv_distributors.getText().toString() + "'");
        jsonObject.addProperty("sfName", "'" + Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName") + "'");

        jsonObject.addProperty("Place_Inv", "'" + workTypFlag + "'");

        String remarks = et_remarks.getText().toString();
        // Single quotes in the remarks are doubled because every string value is sent wrapped in
        // single quotes; "it's" becomes 'it''s'.
        jsonObject.addProperty("objective", "'" + remarks.replaceAll("'", "''") + "'");
        jsonObject.addProperty("Tour_Date", "'" + tourDate + "'");
        jsonObject.addProperty("Multiretailernamenew", "'" + getRetailerName() + "'");
        jsonObject.addProperty("MultiretailerCode", "''");
        jsonObject.addProperty("worked_with", "''");
        jsonObject.addProperty("HQ_Code", "'" + currentRsfCode + "'");
        jsonObject.addProperty("HQ_Name", "'" + tv_headquarters.getText().toString() + "'");
        jsonObject.addProperty("SOB", et_sob.getText().toString());
        jsonObject.addProperty("POB", et_pob.getText().toString());
        // This second put overwrites the quoted "Place_Inv" set earlier from workTypFlag, so the
        // server receives the unquoted placeInvolved value; Gson's JsonObject keeps only the last
        // value per key.
        jsonObject.addProperty("Place_Inv", placeInvolved);
        String versionName = "1.0";
        String versionCode = "1";
        try {
            PackageInfo pInfo = SanSalesApplication.getApplication().getPackageManager().getPackageInfo(SanSalesApplication.getApplication().getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With version name "2.3" and version code 15 this gives "V_2.3.15". If the package lookup
        // fails, the defaults give "V_1.0.1".
        jsonObject.addProperty("AppVersion", "V_" + versionName + "." + versionCode);
        jsonObject.addProperty("location", "0:0");
        jsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        StringBuilder jwCodeLoop = null, jwNameLoop = null;
        try {
            jwCodeLoop = new StringBuilder();
            jwNameLoop = new StringBuilder();
            for (int i = 0; i < filteredAreaManager.size(); i++) {
                jwCodeLoop.append(filteredAreaManager.get(i).getId());
                jwNameLoop.append(filteredAreaManager.get(i).getName());
                if (i != filteredAreaManager.size() - 1) {
                    jwCodeLoop.append("$$");
                }
                // The name list gets "$$" after every entry, the code list only between entries,
                // so two managers "A","B" give codes "1$$2" but names "A$$B$$".
                jwNameLoop.append("$$");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces the "worked_with" value of '' set above. The builders are created at the top of
        // the try, so they are never null here and the quoted form is always used.
        jsonObject.addProperty("worked_with", jwCodeLoop != null ? "'" + jwCodeLoop.toString() + "'" : "");
        jsonObject.addProperty("worked_withname", jwNameLoop != null ? "'" + jwNameLoop.toString() + "'" : jwCodeStr);
        StringBuilder townNameLoop = null, townCodeLoop = null;
        try {
            townNameLoop = new StringBuilder();
            townCodeLoop = new StringBuilder();
            // Ids and names are joined with "$$" between entries, the same separator the update
            // methods split on. An empty list gives an empty string.
            for (int i = 0; i < filteredRouteList.size(); i++) {
                townCodeLoop.append(filteredRouteList.get(i).getId());
                townNameLoop.append(filteredRouteList.get(i).getName());
                if (i != filteredRouteList.size() - 1) {
                    townNameLoop.append("$$");
                    townCodeLoop.append("$$");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Route and retailer lists are sent only for these two work-type labels, compared against
        // the visible text and ignoring case. Any other work type sends empty quoted values.
        if (tv_work_type.getText().toString().equalsIgnoreCase("Field Work") ||
                tv_work_type.getText().toString().equalsIgnoreCase("New Distributor Hunting")) {
            jsonObject.addProperty("RouteName", townNameLoop != null ? "'" + townNameLoop.toString() + "'" : "''");
            jsonObject.addProperty("RouteCode", townCodeLoop != null ? "'" + townCodeLoop.toString() + "'" : "''");
        } else {
            jsonObject.addProperty("RouteName", "''");
            jsonObject.addProperty("RouteCode", "''");
        }
        StringBuilder retailerNameLoop = null, retailerCodeLoop = null;
        try {
            retailerNameLoop = new StringBuilder();
            retailerCodeLoop = new StringBuilder();
            for (int i = 0; i < filteredretailerList.size(); i++) {
                retailerCodeLoop.append(filteredretailerList.get(i).getId());
                retailerNameLoop.append(filteredretailerList.get(i).getName());
                if (i != filteredretailerList.size() - 1) {
                    retailerNameLoop.append("$$");
                    retailerCodeLoop.append("$$");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tv_work_type.getText().toString().equalsIgnoreCase("Field Work") ||
                tv_work_type.getText().toString().equalsIgnoreCase("New Distributor Hunting")) {
            // Overwrites the "Multiretailernamenew" added earlier from getRetailerName(); for
            // other work types it is overwritten with an empty quoted string, so the earlier value
            // never reaches the request.
            jsonObject.addProperty("Multiretailernamenew", retailerNameLoop != null ? "'" + retailerNameLoop.toString() + "'" : "''");
            jsonObject.addProperty("MultiretailerCodenew", retailerCodeLoop != null ? "'" + retailerCodeLoop.toString() + "'" : "''");
        } else {
            jsonObject.addProperty("Multiretailernamenew", "''");
            jsonObject.addProperty("MultiretailerCodenew", "''");
        }

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("Tour_Plan", jsonObject);

        ArrayList<JsonObject> jsonElements = new ArrayList<>();
        jsonElements.add(jsonObject1);
        SanSalesApplication.printUsrLog(TAG, "savePlan: jsonElements " + jsonElements);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> responseBodyCall = apiInterface.saveTourplan(Constant.toRequestBody(jsonElements), "dcr/save",
                Constant.DIVISION_CODE,
                Constant.SF_CODE, Constant.DESIG, String.valueOf(Constant.STATE_CODE));
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    ProgressDialog.cancel();

                    // The cached dashboard data is cleared and the flag reset before the body is
                    // read, so they are dropped even when the server reports a failure.
                    dbController.clearDatabase("dashboard_dataupdate");
                    SanSalesApplication.getDashbrd = false;
                    setViewVisibility();
                    // Reading the body a second time would fail, so it is read once into d_C. A
                    // null body throws here and is reported by the outer catch.
                    String d_C = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + d_C);
                    if (d_C != null) {
                        try {
                            JSONObject ObjData = new JSONObject(d_C);
                            // getBoolean throws when "success" is missing; that case is shown as a
                            // toast by the inner catch.
                            if (ObjData.getBoolean("success")) {
                                Toast.makeText(activity, "TP Saved Successfully", Toast.LENGTH_LONG).show();
                                activity.onBackPressed();
                            } else {
                                String msg;
                                if (ObjData.has("msg")) msg = ObjData.getString("msg");
                                else msg = "TP Not Saved";

                                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, "response : null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // On a network failure the shimmer is hidden, but the cached dashboard data is
                // kept.
                call.cancel();
                ProgressDialog.cancel();
                shimmerFrameLayout.setVisibility(View.GONE);
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void redirectToHome() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, new HomeFragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Fills sfList from the cached subordinate list, leaving out the logged-in user. It also sets
     * the headquarters label when an entry matches currentRsfCode. sfList must already be created
     * before this runs.
     */
    private void getSFList() {
        String SFListStr = dbController.getResponse("subordinate_master");
        // With no cached list, sfList is left unchanged instead of being cleared.
        if (SFListStr != null && !SFListStr.equals("")) {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(SFListStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        sfList.add(new SelectionModel(jsonObject.getString("name"),
                                jsonObject.getString("id"), 6));
                        if (currentRsfCode.equals(jsonObject.getString("id"))) {
                            tv_headquarters.setText(jsonObject.getString("name"));
                        }

                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the form either from an existing day plan or, when no plan exists, from default
     * work-type choices. The route and retailer lists are then refreshed according to the
     * work-type flag and ViewType.
     */
    private void updateElement() {
        String distName = "";
        String rmk = "";
        String wrkTypName = "";
        String townName = "";
        if (!myDayPlan.equals("") && !getWorkTypeId().equals("")) {
            rmk = getRemarks() != null ? getRemarks() : "";
            distributorId = getDistributorId();
            distName = getDistributorName(distributorId);

            townName = getRouteName();

            // Text already on screen takes precedence over the stored route and distributor names.
            if (!tv_route.getText().toString().equals("")) {
                townName = tv_route.getText().toString();
            }

            if (!tv_distributors.getText().toString().equals(""))
                distName = tv_distributors.getText().toString();

            getSelectedRetailerId();

            workTypFlag = getWorkTypFlag();
            placeInvolved = getPlaceInvolved();
            wTypesName = getwTypesName();
            String pobStr = getPob();
            String sobStr = getSob();

            et_pob.setText(pobStr);
            et_sob.setText(sobStr);

            if (getWorkTypeId() != null && !getWorkTypeId().equals("null")) {
                workTypeId = getWorkTypeId();
            }
            wrkTypName = getWorkTypeName(workTypeId);
            selectedRouteId = getSelectedRouteId();
            getRouteList();
            selectedRetailerId = getSelectedRetailerId();
            if (RetailerSetup == 1) {
                getRetailerListNew();
            }

            updateSelectedRetailerList();

            if (mAdapterRetailerList != null)
                mAdapterRetailerList.updateData(filteredretailerList);
        } else {
            // With no stored plan, the first work type whose name starts with "F" is chosen, or
            // else the first in the list. An empty list leaves the earlier values unchanged.
            if (workTypeList != null && workTypeList.size() > 0) {
                boolean isSelected = false;
                for (SelectionModel selectionModel : workTypeList) {
                    if (selectionModel.getName().startsWith("F")) {
                        workTypFlag = selectionModel.getfWFlg();
                        isSelected = true;
                        workTypeId = selectionModel.getId();
                        wrkTypName = selectionModel.getName();
                        exp_needed = selectionModel.getExp_need();
                        break;
                    }
                }
                if (!isSelected) {
                    workTypFlag = workTypeList.get(0).getfWFlg();
                    workTypeId = workTypeList.get(0).getId();
                    wrkTypName = workTypeList.get(0).getName();
                    exp_needed = workTypeList.get(0).getExp_need();
                }
            }
        }
        // Only the "F" and "DH" flags refresh distributor, route and retailer details. Any other
        // flag skips straight to the common updates below.
        switch (workTypFlag) {
            case "F":
                tv_distributors.setText(distName);
                if (ViewType == 1) {
                    updateSelectedRouteList();
                    updateSelectedRetailerList();
                } else {
                    tv_route.setText(townName);
                    updateSelectedRetailerList();
                    mydRetailerList.clear();
                    mydRetailerList.addAll(filteredretailerList);
                    filteredretailerList.clear();
                    // Retailers are kept only when their town code matches getRouteCode(). With
                    // any ViewType other than 1 or 2, the list is left empty after being cleared.
                    if (ViewType == 2) {
                        for (SelectionModel retailer : mydRetailerList) {
                            if (retailer.getTownCode().equals(getRouteCode())) {
                                filteredretailerList.add(retailer);
                            }
                        }
                    }
                    if (mAdapterRetailerList != null)
                        mAdapterRetailerList.updateData(filteredretailerList);
                    updateRetailerList();
                }
                updateSelectedJointWorkList();
                updateUI();
                break;
            case "DH":
                if (ViewType == 1) {
                    updateSelectedRouteList();
                    updateSelectedRetailerList();
                } else {
                    tv_route.setText(townName);
                    updateSelectedRetailerList();
                    // Unlike the "F" branch, there is no null check on the adapter here.
                    mAdapterRetailerList.updateData(filteredretailerList);
                }
                updateSelectedJointWorkList();
                break;
        }

        updateSelectedRouteList();

        tv_work_type.setText(wrkTypName);
        et_remarks.setText(rmk);
        if (mAdapterRouteList != null)
            mAdapterRouteList.updateData(filteredRouteList);
        updateUI();
    }

    private String getWorkTypeName(String id) {
        String wtName = "";
        if (workTypeList != null) {
            for (SelectionModel wType : workTypeList) {
                if (wType.getId().equals(id)) {
                    wtName = wType.getName();
                    break;
                }
            }
        }
        return wtName;
    }

    private String getRouteName(String id) {
        String wtName = "";
        if (routeList != null) {
            for (SelectionModel wType : routeList) {
                if (wType.getId().equals(id)) {
                    wtName = wType.getName();
                    break;
                }
            }
        }
        return wtName;
    }

    /**
     * Rebuilds the chosen joint-work managers from the "$$"-separated ids, matched against the
     * salesforce master cached for the current headquarters. Ids that are not found are dropped,
     * and duplicates are added only once. Without a day plan the list is left as it is.
     */
    private void updateSelectedJointWorkList() {
        if (!myDayPlan.equals("")) {
            filteredAreaManager.clear();
            if (!getSelectedJointListId().equals("")) {
                String[] jw = getSelectedJointListId().split("\\$\\$");
                String smList = dbController.getResponse(currentRsfCode + "salesforce_master");
                for (String str : jw
                ) {
                    // smList must not be null here; equals would throw on null.
                    if (!smList.equals("")) {
                        try {
                            JSONArray jArray = new JSONArray(smList);
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jObject = jArray.getJSONObject(i);
                                String id = jObject.getString("id");
                                if (!isContainId(id)) {
                                    if (id.equals(str)) {
                                        SelectionModel retailMasterAPI = new SelectionModel(jObject.getString("name"),
                                                jObject.getString("id"), 4);
                                        retailMasterAPI.setChecked(true);
                                        filteredAreaManager.add(retailMasterAPI);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        updateJointList();
    }

    /**
     * Used to stop duplicates when one id appears more than once in the stored selection.
     */
    private boolean isContainId(String id) {
        for (int i = 0; i < filteredAreaManager.size(); i++) {
            if (filteredAreaManager.get(i).getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the selected routes from "$$"-separated ids against the cached town master for the
     * current headquarters, marking each as checked. Unknown ids are skipped and each id is added
     * only once.
     */
    private void updateSelectedRouteList() {
        if (!myDayPlan.equals("")) {
            filteredRouteList.clear();
            if (!getSelectedRouteId().equals("")) {
                String[] townIds = getSelectedRouteId().split("\\$\\$");
                String smList = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
                for (String str : townIds
                ) {
                    if (!smList.equals("")) {
                        try {
                            JSONArray jArray = new JSONArray(smList);
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jObject = jArray.getJSONObject(i);
                                String id = jObject.getString("id");
                                if (!isContainRouteId(id)) {
                                    if (id.equals(str)) {
                                        SelectionModel retailMasterAPI = new SelectionModel(jObject.getString("name"),
                                                jObject.getString("id"), 4);
                                        retailMasterAPI.setChecked(true);
                                        retailMasterAPI.setRouteList(true);
                                        filteredRouteList.add(retailMasterAPI);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        updateRouteList();
    }

    private boolean isContainRouteId(String id) {
        for (int i = 0; i < filteredRouteList.size(); i++) {
            if (filteredRouteList.get(i).getId().equals(id)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Retailer selections are matched on the retailer "name" field, not "id", so the stored
     * selection string must hold names. The "id" is kept as the third constructor argument.
     */
    private void updateSelectedRetailerList() {
        if (!myDayPlan.equals("")) {
            filteredretailerList.clear();
            if (!getSelectedRetailerId().equals("")) {
                String[] retailerIds = getSelectedRetailerId().split("\\$\\$");
                String retailerList = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
                for (String data : retailerIds
                ) {
                    if (!retailerList.equals("")) {
                        try {
                            JSONArray jArray = new JSONArray(retailerList);
                            for (int i = 0; i < jArray.length(); i++) {
                                JSONObject jObject = jArray.getJSONObject(i);
                                String id = jObject.getString("name");
                                // getString throws JSONException when "town_code" is missing,
                                // which stops the loop for the rest of that array.
                                jObject.getString("town_code");
                                if (!isContainRetailerId(id)) {
                                    if (id.equals(data)) {
                                        SelectionModel retailMasterAPI = new SelectionModel(jObject.getString("name"),
                                                jObject.getString("town_code"), jObject.getString("id"),
                                                ViewType == 1 ? 97 : 10);
                                        retailMasterAPI.setChecked(true);
                                        retailMasterAPI.setRetailerList(true);
                                        filteredretailerList.add(retailMasterAPI);
                                    }
                                }
                            }
                            SanSalesApplication.printUsrLog("ideal123", "" + mydRetailerList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        updateRetailerList();
    }

}
