package com.melratix.sanfmcg.ui.mydayplan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.activity.tp.TPCalendarActivity;
import com.melratix.sanfmcg.adapter.JointListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Day-plan screen that restores today's tour plan from the server and shows it for editing, or
 * shows a waiting panel while a deviation request is pending.
 */
public class MyDayPlanFragment extends PlanFragment implements OnMapReadyCallback {
    Activity activity;
    TextView tv_work_type;
    EditText et_remarks;
    NestedScrollView sv_my_day_plan;
    DBController dbController;

    Button dev_button, btn_submit;
    LinearLayout dev_apr_wait;
    TextView tv_dev_reject_reason;
    ShimmerFrameLayout shimmerFrameLayout;

    String worktype_code, worktype_name, workTypFlag = "", dist_code, dist_name;

    ArrayList<SelectionModel> workTypeList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();

    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> filteredretailerList = new ArrayList<>();

    ArrayList<SelectionModel> selected_retailer = new ArrayList<>();
    ArrayList<SelectionModel> uncheckedList = new ArrayList<>();
    ArrayList<SelectionModel> sfList;
    ArrayList<SelectionModel> selectedAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<>();
    JointListAdapter mAdapterRetailerList;

    String route_name, route_code;
    String hq_name, hq_code;
    String retailer_name, retailer_code;

    Integer status = 1;
    String remarks, currentRsfCode = "";

    int TPDCRDeviateActive = 1;
    int TP_ND = 0;
    String routeresponse = "";
    String picturePathFinal1 = "";

    /**
     * Fetches today's tour plan and its deviation status; rSF is sent as the user's own code, so
     * the plan loaded is always the signed-in user's.
     */
    private void getTPDetails() {
        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/tpdetails");
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("sfCode", Constant.SF_CODE);
        map.put("rSF", Constant.SF_CODE);
        map.put("State_Code", Constant.STATE_CODE);

        ApiClient.getClient().create(ApiInterface.class).GetTPDetails(Constant.toRequestBody(adddata()), map)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // The reply can arrive after the fragment is detached; touching views or
                        // getString() then would throw, so the response is dropped.
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        JSONArray tp_data = null, status_array = null;
                        try {
                            String current_date = TimeUtils.getCurrentTime("dd/MM/yyyy");
                            String current_month_uppercase = getString(R.string.current_month);
                            String current_month = TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", current_date);
                            String month = TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", current_date);
                            String year = TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", current_date);

                            // A missing "tp" or "status" key, or a null body, fails here, before
                            // the UI is updated; only JSONException is caught, so other failures
                            // escape this handler.
                            tp_data = new JSONArray(response.body().getAsJsonObject().get("tp").toString());
                            status_array = new JSONArray(response.body().getAsJsonObject().get("status").toString());
                            // With no plan for today and deviation off (TPDCRDeviateActive == 0)
                            // or TP_ND == 1, the user is sent to this month's tour-plan calendar
                            // first.
                            if (tp_data.length() == 0 && (TPDCRDeviateActive == 0 || TP_ND == 1)) {
                                Toast.makeText(getActivity(), "Enter Tour Plan First (or) Contact Administrator", Toast.LENGTH_SHORT).show();
                                Intent tp_intent = new Intent(getContext(), TPCalendarActivity.class);
                                tp_intent.putExtra("month", month);
                                tp_intent.putExtra("year", year);
                                tp_intent.putExtra("titleLabel", TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", current_date));
                                tp_intent.putExtra("isCurrentMonth", true);
                                tp_intent.putExtra("isTPDeviation", 1);
                                someActivityResultLauncher.launch(tp_intent);
                            }
                            if (status_array.length() > 0)
                                try {
                                    JSONObject status_obj = new JSONObject(String.valueOf(status_array.get(0)));
                                    // The cast assumes the server sends Status as a JSON integer;
                                    // a quoted number would throw ClassCastException, which is not
                                    // caught here.
                                    status = (Integer) status_obj.get("Status");
                                    String reject_reason;
                                    // Status 6 marks a rejected deviation; the reason stays
                                    // visible and the deviation button is left as it was, so the
                                    // user can apply again.
                                    if (status == 6) {
                                        reject_reason = String.valueOf(status_obj.get("reject_reason"));
                                        tv_dev_reject_reason.setVisibility(View.VISIBLE);
                                        tv_dev_reject_reason.setText("Reject Reason: " + reject_reason);
                                    } else {
                                        dev_button.setVisibility(View.GONE);
                                        tv_dev_reject_reason.setVisibility(View.GONE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // The dialog is closed only after parsing, so it stays up while the JSON
                        // is read, and it closes even if parsing failed.
                        ProgressDialog.cancel();
                        // No status rows means no deviation request, treated as status 0. This
                        // reads status_array unchecked, so it relies on the "status" key having
                        // parsed above.
                        if (status_array.length() == 0) status = 0;
                        // Status 3 is a pending deviation: the plan form and submit button are
                        // hidden and only the waiting panel is shown. The shimmer is dropped for
                        // good by setting it to null.
                        if (status == 3) {
                            if (shimmerFrameLayout != null) shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout = null;
                            btn_submit.setVisibility(View.GONE);
                            sv_my_day_plan.setVisibility(View.GONE);
                            dev_apr_wait.setVisibility(View.VISIBLE);

                        } else {
                            btn_submit.setVisibility(View.VISIBLE);
                            sv_my_day_plan.setVisibility(View.VISIBLE);
                            dev_apr_wait.setVisibility(View.GONE);
                        }

                        // Plan fields are copied into the form only with no request (0) or after a
                        // rejection (6); other statuses leave the form as it was.
                        if (tp_data.length() > 0 && (status == 0 || status == 6)) {
                            try {
                                JSONObject tpData = new JSONObject(String.valueOf(tp_data.get(0)));
                                // The raw first plan row is kept as text so its fields can be read
                                // again later.
                                routeresponse = String.valueOf(tp_data.get(0));
                                worktype_code = tpData.getString("worktype_code");
                                worktype_name = tpData.getString("worktype_name");
                                dist_code = tpData.getString("Worked_with_Code");
                                dist_name = tpData.getString("Worked_with_Name");
                                route_code = tpData.getString("RouteCode");
                                route_name = tpData.getString("RouteName");
                                retailer_name = tpData.getString("Retailer_Name");
                                retailer_code = tpData.getString("Retailer_Code");
                                hq_code = tpData.getString("HQ_Code");
                                hq_name = tpData.getString("HQ_Name");
                                remarks = tpData.getString("remarks");
                                String joint_work_name = tpData.getString("JointWork_Name");

                                tv_work_type.setText(worktype_name);
                                et_remarks.setText(remarks);
                                workTypeList.clear();
                                SelectionModel obj = new SelectionModel(worktype_name, worktype_code, 1);
                                // The flag comes from the work-type name, not its code: only the
                                // exact name "Field Work" gives "F", and every other name gives
                                // "N".
                                if (worktype_name.equals("Field Work")) {
                                    obj.setfWFlg("F");
                                    workTypFlag = "F";
                                } else {
                                    obj.setfWFlg("N");
                                    workTypFlag = "N";
                                }
                                // updateUI() runs before the work-type entry is added to
                                // workTypeList, so at that moment the list is still empty.
                                updateUI();
                                workTypeList.add(obj);

                                if (sfList != null && !sfList.equals("")) {
                                    sfList.clear();
                                    // Any earlier headquarters list is replaced by the plan's
                                    // single HQ entry.
                                    sfList.add(new SelectionModel(hq_name, hq_code, 6));
                                }

                                distributorList.clear();
                                obj = new SelectionModel(dist_name, dist_code, 2);
                                // The distributor entry also holds the route name text, which can
                                // contain several routes joined by "$$".
                                obj.setArea(route_name);
                                distributorList.add(obj);

                                filteredAreaManager.clear();
                                selectedAreaManager.clear();
                                if (!joint_work_name.equals("")) {
                                    // Joint-work ids are joined by "$$"; Pattern.quote stops
                                    // split() from reading "$" as a regex end-of-line anchor. For
                                    // example, "S1$$S2" becomes ["S1", "S2"].
                                    String smid[] = joint_work_name.split(Pattern.quote("$$"));
                                    // This local String hides the sfList field for the rest of the
                                    // block; the master is read from the cached
                                    // "salesforce_master" entry for the current rSF.
                                    String sfList = dbController.getResponse(currentRsfCode + "salesforce_master");
                                    for (String id : smid) {
                                        if (!sfList.equals("")) {
                                            try {
                                                // The cached master is parsed again for each id, so
                                                // the work grows as ids × master rows.
                                                JSONArray jsonArray = new JSONArray(sfList);
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                    String sf_id = jsonObject.getString("id");
                                                    // isContainId skips ids already added, so an id
                                                    // repeated in the plan yields only one selected
                                                    // manager.
                                                    if (!isContainId(sf_id) && sf_id.equals(id)) {
                                                        // Each match is added to both the filtered and
                                                        // selected lists as already checked, so it shows as
                                                        // selected in the picker.
                                                        SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 4);
                                                        model.setChecked(true);
                                                        filteredAreaManager.add(model);
                                                        selectedAreaManager.add(model);
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }

                                routeList.clear();
                                // Routes are joined by "$$" too and matched by display name, not
                                // id. A name not in the cached town master is dropped without a
                                // message.
                                String routeName[] = route_name.split(Pattern.quote("$$"));
                                // The town master comes from preferences keyed by the current rSF
                                // code; an empty cache leaves routeList empty.
                                String routesList = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
                                for (String name : routeName) {
                                    if (!routesList.equals("")) {
                                        try {
                                            JSONArray jsonArray = new JSONArray(routesList);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                if (jsonObject.getString("name").equals(name)) {
                                                    // The constructor with four values keeps the route's
                                                    // Allowance_Type next to its name and id.
                                                    SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Allowance_Type"), jsonObject.getString("id"), 3);
                                                    model.setChecked(true);
                                                    model.setRouteList(true);
                                                    routeList.add(model);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // The call is cancelled before the attach check, so it is released even
                        // when the fragment is gone.
                        call.cancel();
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        SanSalesApplication.printUsrLog("main", "response" + t.toString());
                        Toast.makeText(getActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The camera opens only when every camera and storage permission is granted; a denial does
     * nothing.
     */
    public void checkPermission() {
        Dexter.withContext(activity)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            captureFile(143);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing at once skips any rationale dialog and shows the system
                        // prompt again.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * The pick listener is set through a static setter before the capture screen starts, so it
     * must be in place first or the result has nowhere to go.
     */
    public void captureFile(Integer reqCode) {
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmap, String picturePath, String picturePath2) {
                // Only request code 143, the one checkPermission sends, uploads the second
                // returned path.
                if (reqCode == 143) {
                    File imgFile = new File(picturePath2);
                    picturePathFinal1 = imgFile.getAbsolutePath();

                    uploadProfileFromCamGallery(picturePathFinal1);
                }
            }
        });

        Intent camera = new Intent(activity, AllowancCapture.class);
        // "TAClaim" tells the capture screen which allowance flow to follow.
        camera.putExtra("allowance", "TAClaim");
        startActivity(camera);
    }

    private void takeSelfie() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The intent is started only if some app can handle it; with no camera app, nothing
        // happens.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, 15);
        }
    }

    /**
     * Drops retailers whose town was unticked in the route list, then refreshes the adapter.
     */
    private void unCheckList() {
        for (SelectionModel model : routeList) {
            if (!model.isChecked()) {
                // uncheckedList is never cleared here, so unticked routes build up across calls.
                uncheckedList.add((model));
            }
        }

        for (SelectionModel unck : uncheckedList) {
            for (SelectionModel sel : selected_retailer) {
                // Retailers are linked to routes by town code: a route's id is compared with the
                // retailer's getTownCode().
                if (unck.getId().equals(sel.getTownCode())) {
                    filteredretailerList.remove(sel);
                }
            }
        }
        mAdapterRetailerList.updateData(filteredretailerList);
    }
}
