package com.melratix.sanfmcg.ui.mydayplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.StartTodayPlanActivity;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Day-plan screen. It loads work types, distributors, routes and area managers from locally cached
 * master responses, and shows only the input rows that the selected work type flag and the setup
 * values call for.
 */
public class MyDayPlanFragment extends PlanFragment implements OnMapReadyCallback {


    private static final String TAG;
    TextView tv_traval_mode;
    Activity activity;
    ShimmerFrameLayout shimmerFrameLayout;
    RadioButton joint_work;
    DBController dbController;

    String distributorId = "", route_name, route_code, dist_code;
    String workTypFlag = "", exp_needed = "";
    ArrayList<SelectionModel> workTypeList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> filteredretailerList = new ArrayList<>();
    ArrayList<SelectionModel> selectedAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<>();
    Integer status = 1;
    String currentRsfCode = "";
    private int ViewType = 2;
    boolean chooseHeadquaters = false;
    int TP_Target_Based = 0, selfieLoginActive = 0, RetailerSetup = 0;//status=0.. to check from route list

    String myDayPlan = "", workTypeListResponse = "";

    LinearLayout ll_headquarters, ll_work_with, ll_route, ll_distributors, ll_joint_work, ll_retailer, ll_remarks, ll_pob, ll_sob, ll_selfie_map, llt_mode_of_travel;


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Compares against the town code, not the id. Returns false on an empty list.
     */
    private boolean isContainRetailerId(String retailerId) {
        for (int i = 0; i < filteredretailerList.size(); i++) {
            if (filteredretailerList.get(i).getTownCode().equals(retailerId))
                return true;
        }
        return false;
    }

    private void getWorkTypeList() {

        // Built lazily so the list can load even if the controller was not set up earlier.
        if (dbController == null)
            dbController = new DBController(SanSalesApplication.getApplication());

        workTypeListResponse = dbController.getResponse("mas_worktype");
        // A null or empty cached response leaves the current list untouched; it is not cleared.
        if (workTypeListResponse != null && !workTypeListResponse.equals("")) {
            if (workTypeList != null) {
                // Cleared before parsing, so a JSON error partway through leaves a partial list of
                // the entries read so far.
                workTypeList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(workTypeListResponse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Type 1 tags these entries as work types. The optional keys are copied
                        // only when present, so a missing key leaves the model's default value.
                        SelectionModel model = new SelectionModel(obj.getString("name"), obj.getString("id"), 1);
                        if (obj.has("FWFlg")) model.setfWFlg(obj.getString("FWFlg"));
                        if (obj.has("Place_Involved")) model.setPlaceInvolved(obj.getString("Place_Involved"));
                        if (obj.has("WType_SName")) model.setwTypesName(obj.getString("WType_SName"));
                        if (obj.has("exp_needed")) model.setExp_need(obj.getString("exp_needed"));
                        workTypeList.add(model);
                    }


                    SanSalesApplication.printUsrLog(TAG, "getWorkTypeList: " + workTypeList);
                    SanSalesApplication.printUsrLog(TAG, "getWorkTypeList All: " + workTypeListResponse);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }

    }

    /**
     * Matches on the id only. An empty list gives false. A null matchingValue still returns false,
     * because the comparison is id.equals(null).
     */
    private boolean isValuePresent(ArrayList<SelectionModel> arrayList, String matchingValue) {
        for (SelectionModel selectionModel : arrayList) {
            if (selectionModel.getId().equals(matchingValue)) {
                return true;
            }
        }
        return false;
    }

    private void getDistributerList() {
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + currentRsfCode);
        // The cache key is prefixed with the current headquarters code, so each headquarters keeps
        // its own distributor list. An empty code reads the unprefixed key.
        String distributorListResponse = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: distributorListResponse => " + distributorListResponse);
        if (distributorListResponse != null && !distributorListResponse.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributorListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // Type 2 tags distributor entries. Entries without "town_name" get no area.
                    SelectionModel selectionModel = new SelectionModel(obj.getString("name"), obj.getString("id"), 2);
                    if (obj.has("town_name"))
                        selectionModel.setArea(obj.getString("town_name"));
                    distributorList.add(selectionModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }

        }
    }

    private void getRouteList() {
        String routeListResponse = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
        // ViewType 1 builds type 4 route models; any other view type builds type 3.
        int routeType = ViewType == 1 ? 4 : 3;

        // When status is 0, the routes come from the plan's own route_name and route_code rather
        // than from the full route master.
        if (routeType == 3 && status == 0) {
            routeList.clear();
            // The multi-route check looks at the name, but the split is applied to the code, split
            // on "$$". For example, "R1$$R2" gives ["R1", "R2"], and each id is looked up in the
            // route master. A name holding a single "$" also takes this path.
            if (route_name.contains("$")) {
                String routeNames[] = route_code.split("\\$\\$");
                String routerResponse = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
                for (String routeName : routeNames) {
                    // If the master is empty, no routes are added for the multi-route case, and
                    // routeList stays cleared.
                    if (!routerResponse.equals("")) {
                        try {
                            JSONArray jsonArray = new JSONArray(routerResponse);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // A route id that appears more than once in the master is added
                                // once per match, in master order within each requested code.
                                if (obj.getString("id").equals(routeName)) {
                                    String routeNam = obj.getString("name");
                                    String areaNa = obj.getString("Allowance_Type");
                                    String routeCod = obj.getString("id");
                                    SelectionModel model = new SelectionModel(routeNam, areaNa, routeCod, routeType);
                                    model.setRouteList(true);
                                    routeList.add(model);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {
                // A single route is built straight from the plan values, with dist_code as its
                // distributor list, without checking the master.
                SelectionModel model = new SelectionModel(route_name, route_code, routeType);
                model.setStockiestIds(dist_code);
                routeList.add(model);
            }
        } else if (routeListResponse != null && !routeListResponse.equals("")) {
            routeList.clear();
            try {
                JSONArray jsonArray = new JSONArray(routeListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    SanSalesApplication.printUsrLog("asas", "cds" + (Constant.getInstance().getSetup("DistBased", 1, dbController) == 0));
                    // When DistBased is 0, every route is taken unfiltered and duplicate ids are
                    // not skipped. Otherwise a route is kept only if its id has not been added yet
                    // and distributorId appears as a whole entry in its comma list. Wrapping both
                    // sides in commas stops "12" from matching "112". For example, ",5,12,"
                    // contains ",12,".
                    if (Constant.getInstance().getSetup("DistBased", 1, dbController) == 0 || (!isValuePresent(routeList, obj.getString("id")) && obj.has("stockist_code") && ("," + obj.getString("stockist_code") + ",").contains("," + distributorId + ","))) {
                        String routeName = obj.getString("name");
                        String areaName = obj.getString("Allowance_Type");
                        String routeCode = obj.getString("id");
                        SelectionModel model = new SelectionModel(routeName, areaName, routeCode, routeType);
                        // Here "stockist_code" is read without a has() check, so a route that
                        // lacks it throws in the DistBased 0 case. The remaining routes are then
                        // skipped and a toast is shown.
                        model.setStockiestIds(obj.getString("stockist_code"));
                        if (ViewType == 1) {
                            model.setRouteList(true);
                        }
                        routeList.add(model);
                    }
                }


                SanSalesApplication.printUsrLog(TAG, "getRouteList: " + routeList);

            } catch (JSONException e) {
                e.printStackTrace();
                // Unlike the other loaders, a parse error here is shown to the user.
                Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();

            }
        }
    }
    private void getAreaManager() {
        // Keyed by headquarters, like the distributor cache. filteredAreaManager is only cleared
        // here; it is not filled.
        String areaManagerListResponse = dbController.getResponse(currentRsfCode + "salesforce_master");

        if (areaManagerListResponse != null && !areaManagerListResponse.equals("")) {
            filteredAreaManager.clear();
            selectedAreaManager.clear();
            try {
                JSONArray jsonArray = new JSONArray(areaManagerListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Type 4 tags area-manager entries.
                    SelectionModel model = new SelectionModel(object.getString("name"), object.getString("id"), 4);
                    selectedAreaManager.add(model);
                }
                SanSalesApplication.printUsrLog(TAG, "getAreaManager: " + selectedAreaManager);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void updateUI() {
        // "F" and "DH" are the only flags that show the route section; every other flag, including
        // an empty one, falls to default, which shows only the remarks row.
        switch (workTypFlag) {
            case "F":
                // The distributor row is hidden when DistBased is 0, which matches getRouteList
                // skipping the distributor filter in that case.
                if (Constant.getInstance().getSetup("DistBased", 1, dbController) == 0)
                    ll_distributors.setVisibility(View.GONE);
                else ll_distributors.setVisibility(View.VISIBLE);
                ll_route.setVisibility(View.VISIBLE);

                // Once attendanceView is set, the travel mode stays hidden. Otherwise "F" shows it
                // for SrtEndKMNd 2 or 3, while "DH" shows it only for 2.
                if (!Constant.getInstance().getValue("attendanceView", false))
                    if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2 || Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 3) {
                        llt_mode_of_travel.setVisibility(View.VISIBLE);
                        tv_traval_mode.setVisibility(View.VISIBLE);
                    } else {
                        llt_mode_of_travel.setVisibility(View.GONE);
                        tv_traval_mode.setVisibility(View.GONE);
                    }
                else {
                    llt_mode_of_travel.setVisibility(View.GONE);
                    tv_traval_mode.setVisibility(View.GONE);
                }
                // Shown only when RetailerSetup is 1. Any other value leaves the earlier
                // visibility as it was.
                if (RetailerSetup == 1)
                    ll_retailer.setVisibility(View.VISIBLE);
                if (Constant.getInstance().getSetup("self_jw", 1, dbController) == 0)
                    ll_work_with.setVisibility(View.VISIBLE);
                else ll_work_with.setVisibility(View.GONE);

                // This visibility is always replaced by the joint_work check just below, so the
                // final state follows the radio button.
                if (Constant.getInstance().getSetup("jointwork", 1, dbController) == 0)
                    ll_joint_work.setVisibility(View.VISIBLE);
                else ll_joint_work.setVisibility(View.GONE);
                if (joint_work.isChecked())
                    ll_joint_work.setVisibility(View.VISIBLE);
                else ll_joint_work.setVisibility(View.GONE);

                ll_remarks.setVisibility(View.VISIBLE);
                // POB and SOB are only ever shown here; the other branches hide them.
                if (ViewType == 1 && TP_Target_Based == 1) {
                    ll_pob.setVisibility(View.VISIBLE);
                    ll_sob.setVisibility(View.VISIBLE);
                }

                break;
            case "DH":
                ll_distributors.setVisibility(View.GONE);
                ll_route.setVisibility(View.VISIBLE);

                if (!Constant.getInstance().getValue("attendanceView", false))
                    if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                        llt_mode_of_travel.setVisibility(View.VISIBLE);
                        tv_traval_mode.setVisibility(View.VISIBLE);
                    } else {
                        llt_mode_of_travel.setVisibility(View.GONE);
                        tv_traval_mode.setVisibility(View.GONE);
                    }
                else {
                    llt_mode_of_travel.setVisibility(View.GONE);
                    tv_traval_mode.setVisibility(View.GONE);
                }
                if (RetailerSetup == 1)
                    ll_retailer.setVisibility(View.GONE);
                // "DH" reloads the routes every time the UI is updated, and "F" does not. Because
                // "DH" hides the distributor row, distributorId may be left from an earlier
                // choice.
                getRouteList();
                if (Constant.getInstance().getSetup("self_jw", 1, dbController) == 0)
                    ll_work_with.setVisibility(View.VISIBLE);
                else ll_work_with.setVisibility(View.GONE);

                if (Constant.getInstance().getSetup("jointwork", 1, dbController) == 0)
                    ll_joint_work.setVisibility(View.VISIBLE);
                else ll_joint_work.setVisibility(View.GONE);
                if (joint_work.isChecked())
                    ll_joint_work.setVisibility(View.VISIBLE);
                else ll_joint_work.setVisibility(View.GONE);
                ll_remarks.setVisibility(View.VISIBLE);
                ll_pob.setVisibility(View.GONE);
                ll_sob.setVisibility(View.GONE);
                ll_retailer.setVisibility(View.GONE);

                break;
            default:
                llt_mode_of_travel.setVisibility(View.GONE);
                tv_traval_mode.setVisibility(View.GONE);
                ll_distributors.setVisibility(View.GONE);
                ll_route.setVisibility(View.GONE);
                ll_joint_work.setVisibility(View.GONE);
                ll_retailer.setVisibility(View.GONE);
                ll_work_with.setVisibility(View.GONE);
                ll_remarks.setVisibility(View.VISIBLE);
                ll_pob.setVisibility(View.GONE);
                ll_sob.setVisibility(View.GONE);
        }

        try {
            // The headquarters row is shown only for user type 2 on route-based work types.
            if (Constant.getInstance().getValue("kUserType", 1) == 2 && (workTypFlag.equals("F") || workTypFlag.equals("DH"))) {
                ll_headquarters.setVisibility(View.VISIBLE);
            } else {
                ll_headquarters.setVisibility(View.GONE);
            }
        } catch (Exception s) {
            s.printStackTrace();
            Toast.makeText(requireContext(), s.toString(), Toast.LENGTH_SHORT).show();
        }

    }



    private void getplan() {
        String rSFMyDayPlanList = dbController.getResponse("vwMyDayPlan");

        // With no stored plan, or a stored plan dated some other day, the end-day and new-launch
        // flags are reset, so they only carry over within the same day.
        if (rSFMyDayPlanList.equals("")) {
            Constant.getInstance().setValue(false, "kIsEndDayDone");
            Constant.getInstance().setValue(false, "kIsProdNewLaunchDone");
        } else {
            try {
                JSONArray jsonArray = new JSONArray(rSFMyDayPlanList);
                if (jsonArray.length() > 0) {
                    JSONObject response = jsonArray.getJSONObject(0).getJSONObject("name");
                    String SFMyDayPlan_Date = response.getString("date");

                    Date date = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String dateString = formatter.format(date);
                    // The stored date is compared as text, so it must match the "yyyy-MM-dd
                    // 00:00:00" form exactly. For example, "2024-03-05 00:00:00".
                    String todayPlanDate = dateString + " 00:00:00";

                    if (!todayPlanDate.equals(SFMyDayPlan_Date)) {
                        Constant.getInstance().setValue(false, "kIsEndDayDone");
                        Constant.getInstance().setValue(false, "kIsProdNewLaunchDone");
                    }

                } else {
                    Constant.getInstance().setValue(false, "kIsEndDayDone");
                    Constant.getInstance().setValue(false, "kIsProdNewLaunchDone");
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        // Choosing a headquarters or using ViewType 1 only refreshes the views and never fetches
        // or applies the stored plan.
        if (chooseHeadquaters || ViewType == 1) {
            setViewVisibility();
        } else {
            // No cached plan triggers a server fetch, which calls setViewVisibility itself when it
            // returns.
            if (rSFMyDayPlanList.isEmpty())
                getMyPlanData(false);
            else {
                // The refresh is deferred 200 ms. The plan-state handling below runs first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setViewVisibility();
                    }
                }, 200);
                // A valid cached plan sets plan state 2 and hides the selfie and map row.
                // Otherwise updatePlanData sets state 3 and may wipe the cache.
                if (Constant.isValidPlan(rSFMyDayPlanList)) {
                    selfieLoginActive = 0;
                    ll_selfie_map.setVisibility(View.GONE);
                    Constant.getInstance().setValue(2, "kPlanState");
                } else {
                    updatePlanData(rSFMyDayPlanList);
                }
            }
        }
    }

    private void getMyPlanData(boolean isUpdate) {
        // Index 17 of the activity's sync list selects the day-plan sync entry. The activity must
        // be a MainActivity whose list has at least 18 entries.
        ApiClient.getClient().create(ApiInterface.class).getSyncDetails(((MainActivity) activity).masterSyncList.get(17).getInputValue(), ((MainActivity) activity).masterSyncList.get(17).getAxn(), Constant.DIVISION_CODE, Constant.SF_CODE, Constant.SF_CODE, Constant.STATE_CODE, Constant.DESIG, "8.3.1").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String rSFMyDayPlanList = "";
                try {
                    // The callback can arrive after the fragment is detached, so it stops before
                    // touching views or the context.
                    if (activity == null || !isAdded()) return;
                    setViewVisibility();
                    rSFMyDayPlanList = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + rSFMyDayPlanList);
                    // The body text is read once; a second string() call on the same ResponseBody
                    // would fail.
                    if (rSFMyDayPlanList == null) {
                        updatePlanData(rSFMyDayPlanList);
                        return;
                    }
                    try {
                        // isUpdate forces saving even if the plan does not pass validation. The
                        // save tries an update first, and the insert covers a missing row.
                        if (isUpdate || Constant.isValidPlan(rSFMyDayPlanList)) {
                            Constant.getInstance().setValue(2, "kPlanState");
                            if (!dbController.updateProduct("vwMyDayPlan", rSFMyDayPlanList))
                                dbController.addProduct("vwMyDayPlan", rSFMyDayPlanList);

                            // After saving, the screen goes to HomeFragment and this fragment
                            // stays on the back stack.
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            // The attendance and start-day handling runs only when SrtNd is 0 and
                            // attendance has not been marked. In every other case attendance is
                            // marked at once.
                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                if (isUpdate) {
                                    // With SrtEndKMNd 2, attendance is marked without opening the
                                    // start screen. The start screen opens only when expenses are
                                    // needed, and only on an explicit update.
                                    if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                        Constant.getInstance().setValue(true, "attendanceView");
                                    } else if (exp_needed.equals("1")) {
                                        Intent intent = new Intent(activity, StartTodayPlanActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                Constant.getInstance().setValue(true, "attendanceView");
                            }
                        } else {
                            // An invalid plan still sets the text that setMyDayPlan shows, after
                            // updatePlanData may have cleared the cache.
                            updatePlanData(rSFMyDayPlanList);
                            myDayPlan = rSFMyDayPlanList;
                            setMyDayPlan(myDayPlan, activity);
                            updateElement();
                        }
                    } catch (Exception s) {
                        s.printStackTrace();
                        // Any failure while handling a response falls back to plan state 3.
                        updatePlanData(rSFMyDayPlanList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Non-UI work here still runs after detachment; the views are touched only while
                // the fragment is attached.
                call.cancel();
                if (activity != null && isAdded()) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());

                    Toast.makeText(activity, "failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void updatePlanData(String rSFMyDayPlanList) {
        // The stored plan is kept only when the response reports a finished tour plan
        boolean tourPlanDone = false;
        try {

            JSONArray data_array = new JSONArray(rSFMyDayPlanList);
            if (data_array.length() > 0) {
                JSONObject data_obj = data_array.getJSONObject(0);
                try {
                    // A missing, zero or non-integer "tourplanDone" counts as not done. Malformed
                    // JSON is treated the same way.
                    tourPlanDone = data_obj.has("tourplanDone") && data_obj.getInt("tourplanDone") != 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!tourPlanDone) {
            // An empty string is stored rather than the row being deleted, so getplan later sees
            // it as "no plan" and fetches again.
            if (!dbController.updateProduct("vwMyDayPlan", ""))
                dbController.addProduct("vwMyDayPlan", "");
        }
        // State 3 is set whether or not the stored plan was cleared.
        Constant.getInstance().setValue(3, "kPlanState");
    }

}
