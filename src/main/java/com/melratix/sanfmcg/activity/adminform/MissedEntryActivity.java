/*
 * Records sales activity for a past date that the server lists as missed. The user picks a date, a
 * work type and, when the SrtEndKMNd setup is 2, a route and a travel mode, then opens
 * MissedSecPrimaryOrder to enter secondary or primary orders. Each picker returns through
 * onActivityResult, which tells the results apart by the integer "type" extra. getDetails refills
 * the form from entries kept in the shared Constant store under MissedValues_save and
 * MissedValuesPrimary_save. On submit, each stored entry becomes a dcr/save payload queued in
 * DBController's offline table; with no entries, a bare activity report is posted directly, and a
 * travel-mode record is posted too when SrtEndKMNd is 2.
 */
package com.melratix.sanfmcg.activity.adminform;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.NotificationUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below carry the form's picks between onActivityResult, the click handlers and the
 * save methods. The order entries themselves are not held in fields: each method reads them from
 * Constant when it needs them.
 */
public class MissedEntryActivity extends AppCompatActivity {
    private static final String TAG = MissedEntryActivity.class.getSimpleName();
    private TextView tv_missed_date;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * One request code serves all four pickers (date, work type, route and travel mode).
     * onActivityResult tells their results apart by the "type" extra of the result, not by this
     * code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    CommonViewModel commonViewModel;
    CardView cv_route;
    LinearLayout ll_secondary_count, ll_route, llt_mode_of_travel;
    TextView tv_secondary_count, tv_primary_count, tv_work_type, tv_route, tv_traval_mode;
    /**
     * Built from the mas_worktype response in getWorkTypeList. Each item is created with 1 as its
     * last constructor argument, the number that onActivityResult handles as a work type.
     */
    ArrayList<SelectionModel> workTypeList = new ArrayList<>();
    /**
     * Stays null until getMissedList runs at the end of initViews. After that it is always a list,
     * and it is empty when the cached MissedList cannot be parsed.
     */
    ArrayList<SelectionModel> missedList;
    /**
     * Filled from the cached town master in getRouteList. It is handed to the route picker through
     * Constant.selectionModels rather than as an intent extra.
     */
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    Button btn_save, btn_submit;
    /**
     * A workTypFlag of "F" shows the order counts, allows route entry and makes submit demand at
     * least one order. All four values are set by a work-type pick and overwritten by getDetails
     * from the first stored entry.
     */
    String workTypeId = "", workTypFlag = "", placeInvolved = "", wTypesName = "";
    /**
     * selectedRouteId comes from the routeID extra or from a route pick and is forwarded to
     * MissedSecPrimaryOrder. routeName is set only from the route_name extra. distributorId takes
     * part in the route filter in getRouteList.
     */
    String selectedRouteId, routeName, distributorId = "";
    CardView cv_secondary, cv_primary;
    DBController dbController;
    /**
     * Prefixes the cache key of the town list and is sent as Hq_id with the travel-mode record. It
     * is read in initViews before getRouteList, which builds its key from it.
     */
    String currentRsfCode = "";
    /**
     * Holds every travel mode from the get/travelmode reply. motList is the subset offered for the
     * route picked last and is rebuilt in the route case of onActivityResult.
     */
    ArrayList<SelectionModel> new_mode_id_name_list = new ArrayList<>();
    ArrayList<SelectionModel> motList = new ArrayList<>();
    /**
     * Written together with Constant.selectedMotID and Constant.selectedMotName, which are the
     * values that initViews and saveSfcExpenseData actually read.
     */
    String selectedMotID = "", MoTName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missed_form);
        // All view lookups, listeners and initial loads happen in initViews, so the fields above
        // are in place before onResume first calls getDetails and starts the shimmer.
        initViews();
    }

    /**
     * Wires the views, loads the form data and restores any stored entry. The order matters:
     * getDetails runs before the listeners so stored entries refill the form first, and
     * currentRsfCode must be set before getRouteList builds its cache key from it. getWorkTypeList
     * runs last and also attaches the route picker's click listener, so the route card does
     * nothing until initViews completes.
     */
    private void initViews() {
        ImageButton img_menu_button = (ImageButton) findViewById(R.id.menubtn);
        TextView title = (TextView) findViewById(R.id.tv_title);
        ImageButton btnhome = (ImageButton) findViewById(R.id.ib_home);
        CardView cv_missed_date = (CardView) findViewById(R.id.cv_missed_date);
        tv_missed_date = (TextView) findViewById(R.id.tv_missed_date);
        CardView cv_work_type = (CardView) findViewById(R.id.cv_work_type);
        tv_work_type = (TextView) findViewById(R.id.tv_work_type);
        ll_secondary_count = (LinearLayout) findViewById(R.id.ll_secondary_count);
        tv_traval_mode = (TextView) findViewById(R.id.tv_traval_mode);
        llt_mode_of_travel = (LinearLayout) findViewById(R.id.llt_mode_of_travel);
        CardView cv_mode_of_travel_label = (CardView) findViewById(R.id.cv_mode_of_travel_label);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerFrameLayout);
        cv_secondary = (CardView) findViewById(R.id.cv_secondary);
        cv_primary = (CardView) findViewById(R.id.cv_primary);
        tv_secondary_count = (TextView) findViewById(R.id.tv_secondary_count);
        tv_route = (TextView) findViewById(R.id.tv_route);
        tv_primary_count = (TextView) findViewById(R.id.tv_primary_count);
        cv_route = findViewById(R.id.cv_route);
        ll_route = findViewById(R.id.ll_route);
        dbController = new DBController(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        title.setText("Missed Date Entry");
        btnhome.setVisibility(View.GONE);
        img_menu_button.setImageDrawable(getResources().getDrawable(R.drawable.back));
        img_menu_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getDetails();
        currentRsfCode = Constant.getRsfCode("", this);
        getRouteList();
        // Asynchronous: the travel-mode list stays empty until the reply arrives, so a route
        // picked before then offers no travel modes.
        getTravelModeData();

        Intent intent = getIntent();
        // SrtEndKMNd, which defaults to 0, switches on route and travel-mode capture. In this
        // class only the value 2 does so. When the screen is opened with a route_name extra, the
        // route and the travel mode held in Constant.selectedMotName are shown again.
        int srtEndKMNd = Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController);
        if (srtEndKMNd == 2) {
            if (intent.hasExtra("route_name")) {
                routeName = intent.getStringExtra("route_name");
                ll_route.setVisibility(View.VISIBLE);
                tv_route.setText(routeName);
                llt_mode_of_travel.setVisibility(View.VISIBLE);
                tv_traval_mode.setText(Constant.selectedMotName);
            } else {
                ll_route.setVisibility(View.GONE);
                tv_route.setText("");
                llt_mode_of_travel.setVisibility(View.GONE);
                tv_traval_mode.setText("");
            }
            // routeID is read whether or not route_name is present. It sets selectedRouteId, which
            // is forwarded to the order screens.
            if (intent.hasExtra("routeID")) {
                selectedRouteId = intent.getStringExtra("routeID");
            }
        }


        btn_save.setOnClickListener(v -> {
            // Both stored lists are read once per click. The confirm dialog below therefore acts
            // on what was stored when Save was pressed, not when OK is tapped.
            String missedListResponse = Constant.getInstance().getValue("MissedValues_save", "");
            String primaryResponse = Constant.getInstance().getValue("MissedValuesPrimary_save", "");
            // The checks run in this order and stop at the first one that fails: network, date,
            // work type, then the order requirement for flag "F".
            if (!Constant.isNetworkAvailable(MissedEntryActivity.this)) {
                Toast.makeText(MissedEntryActivity.this, "Please Check Internet..", Toast.LENGTH_SHORT).show();
            } else if (tv_missed_date.getText().equals("")) {
                Toast.makeText(MissedEntryActivity.this, "Please select Date..", Toast.LENGTH_SHORT).show();
            } else if (tv_work_type.getText().equals("")) {
                Toast.makeText(MissedEntryActivity.this, "Please select Worktype..", Toast.LENGTH_SHORT).show();
            } else if (workTypFlag.equals("F") && missedListResponse.equals("") && primaryResponse.equals("")) {
                Toast.makeText(MissedEntryActivity.this, "Please select Atleast one Order...", Toast.LENGTH_SHORT).show();
            } else {
                new AlertDialog.Builder(MissedEntryActivity.this)
                        .setTitle("Confirm Submit")
                        .setMessage("Do you want to Submit?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Secondary entries come first. saveData queues them and then
                                // calls saveData1 itself for any primary entries, so saveData1 is
                                // called here only when no secondary entries exist. With neither
                                // list, saveOtherWorkType sends the work type as a bare report,
                                // and that branch never posts the travel-mode record.
                                if (missedListResponse != null && !missedListResponse.equals("")) {
                                    saveData();
                                    int srtEndKMNd = Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController);
                                    if (srtEndKMNd == 2) {
                                        // Posted straight away, whatever later happens to the
                                        // queued order payloads. It sends the date on screen and
                                        // the travel mode held in Constant.
                                        saveSfcExpenseData();
                                    }
                                } else if (primaryResponse != null && !primaryResponse.equals("")) {
                                    saveData1();
                                    int srtEndKMNd = Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController);
                                    if (srtEndKMNd == 2) {
                                        saveSfcExpenseData();
                                    }
                                } else {
                                    saveOtherWorkType();
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });

        cv_missed_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whatever missedList holds now: the cached dates at first, replaced once
                // the get/misseddates reply arrives.
                Intent intent = new Intent(MissedEntryActivity.this, SelectionActivity.class);
                intent.putExtra("selectionList", missedList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        cv_work_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A date must be chosen before a work type or a travel mode can be picked.
                if (tv_missed_date.getText().equals("")) {
                    Toast.makeText(MissedEntryActivity.this, "Please select Date..", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(MissedEntryActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", workTypeList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
        });

        cv_mode_of_travel_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_missed_date.getText().equals("")) {
                    Toast.makeText(MissedEntryActivity.this, "Please select Date..", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(MissedEntryActivity.this, SelectionActivity.class);
                    // motList is empty until a route is picked, because only the route case of
                    // onActivityResult fills it.
                    intent.putExtra("selectionList", motList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
        });

        cv_secondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With SrtEndKMNd at 2, both route and travel mode must be filled before orders
                // can be entered. Apart from that check, the two branches launch the same screen
                // with the same extras.
                int srtEndKMNd = Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController);
                if (srtEndKMNd == 2) {
                    if (tv_route.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "Please select Route", Toast.LENGTH_SHORT).show();
                    } else if (tv_traval_mode.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "Please select Mode Of Travel", Toast.LENGTH_SHORT).show();
                    } else {
                        // setValue takes the value first and the key second, as everywhere in this
                        // class. This copies the saved secondary entries into the working key
                        // MissedValues before the order screen opens.
                        Constant.getInstance().setValue(Constant.getInstance().getValue("MissedValues_save", ""), "MissedValues");
                        Intent intent = new Intent(MissedEntryActivity.this, MissedSecPrimaryOrder.class);
                        intent.putExtra("workTypeId", workTypeId);
                        intent.putExtra("workTypFlag", workTypFlag);
                        intent.putExtra("placeInvolved", placeInvolved);
                        intent.putExtra("wTypesName", wTypesName);
                        // getText() returns a CharSequence, so workTypeName, route_name and date
                        // are sent as CharSequence extras rather than String extras.
                        intent.putExtra("workTypeName", tv_work_type.getText());
                        intent.putExtra("route_name", tv_route.getText());
                        intent.putExtra("routeID", selectedRouteId);
                        intent.putExtra("date", tv_missed_date.getText());
                        intent.putExtra("type", "secondary");
                        startActivity(intent);
                    }
                } else {
                    Constant.getInstance().setValue(Constant.getInstance().getValue("MissedValues_save", ""), "MissedValues");
                    Intent intent = new Intent(MissedEntryActivity.this, MissedSecPrimaryOrder.class);
                    intent.putExtra("workTypeId", workTypeId);
                    intent.putExtra("workTypFlag", workTypFlag);
                    intent.putExtra("placeInvolved", placeInvolved);
                    intent.putExtra("wTypesName", wTypesName);
                    intent.putExtra("workTypeName", tv_work_type.getText());
                    intent.putExtra("route_name", tv_route.getText());
                    intent.putExtra("routeID", selectedRouteId);
                    intent.putExtra("date", tv_missed_date.getText());
                    intent.putExtra("type", "secondary");
                    startActivity(intent);
                }
            }
        });

        cv_primary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int srtEndKMNd = Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController);
                if (srtEndKMNd == 2) {
                    if (tv_route.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "Please select Route", Toast.LENGTH_SHORT).show();
                    } else if (tv_traval_mode.getText().toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "Please select Mode Of Travel", Toast.LENGTH_SHORT).show();
                    } else {

                        // Same as the secondary path, except that it seeds MissedValuesPrimary
                        // from MissedValuesPrimary_save and sends type "primary".
                        Constant.getInstance().setValue(Constant.getInstance().getValue("MissedValuesPrimary_save", ""), "MissedValuesPrimary");
                        Intent intent = new Intent(MissedEntryActivity.this, MissedSecPrimaryOrder.class);
                        intent.putExtra("workTypeId", workTypeId);
                        intent.putExtra("workTypFlag", workTypFlag);
                        intent.putExtra("placeInvolved", placeInvolved);
                        intent.putExtra("wTypesName", wTypesName);
                        intent.putExtra("workTypeName", tv_work_type.getText());
                        intent.putExtra("route_name", tv_route.getText());
                        intent.putExtra("routeID", selectedRouteId);
                        intent.putExtra("date", tv_missed_date.getText());
                        intent.putExtra("type", "primary");
                        startActivity(intent);
                    }
                } else {
                    Constant.getInstance().setValue(Constant.getInstance().getValue("MissedValuesPrimary_save", ""), "MissedValuesPrimary");
                    Intent intent = new Intent(MissedEntryActivity.this, MissedSecPrimaryOrder.class);
                    intent.putExtra("workTypeId", workTypeId);
                    intent.putExtra("workTypFlag", workTypFlag);
                    intent.putExtra("placeInvolved", placeInvolved);
                    intent.putExtra("wTypesName", wTypesName);
                    intent.putExtra("workTypeName", tv_work_type.getText());
                    intent.putExtra("route_name", tv_route.getText());
                    intent.putExtra("routeID", selectedRouteId);
                    intent.putExtra("date", tv_missed_date.getText());
                    intent.putExtra("type", "primary");
                    startActivity(intent);
                }
            }
        });
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // getMissedList fills missedList from the cache at once and refreshes it when the server
        // replies.
        getMissedList();
        getWorkTypeList();
    }

    /**
     * Rebuilds workTypeList from the mas_worktype response stored in DBController. Each row needs
     * name and id; FWFlg, Place_Involved and WType_SName are copied only when present. A malformed
     * row stops the loop but keeps the rows parsed before it. An empty or missing response leaves
     * the previous list unchanged.
     */
    private void getWorkTypeList() {
        // dbController is normally set in initViews before this runs. A controller built on the
        // application context is the fallback.
        if (dbController == null) {
            dbController = new DBController(SanSalesApplication.getApplication());
        }
        workTypeListResponse = dbController.getResponse("mas_worktype");

        if (workTypeListResponse != null && !workTypeListResponse.equals("")) {
            if (workTypeList != null) {
                workTypeList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(workTypeListResponse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 1);
                        if (jsonObject.has("FWFlg")) {
                            selectionModel.setfWFlg(jsonObject.getString("FWFlg"));
                        }
                        if (jsonObject.has("Place_Involved")) {
                            selectionModel.setPlaceInvolved(jsonObject.getString("Place_Involved"));
                        }
                        if (jsonObject.has("WType_SName")) {
                            selectionModel.setwTypesName(jsonObject.getString("WType_SName"));
                        }
                        workTypeList.add(selectionModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Each click clears the shared Constant.selectionModels list and refills it with
        // routeList. The isLoadFromConstant extra is set instead of passing the list itself, so
        // routeList changes made after this point show up on the next click.
        cv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MissedEntryActivity.this, SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                intent.putExtra("isLoadFromConstant", true);
                Constant.getInstance().selectionModels.addAll(routeList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

    }

    /**
     * Requests travel modes with an empty JSON body. The query carries the state and the division,
     * with commas removed from the division code (for example "12," becomes "12"). Each row
     * becomes a picker item named by MOT with Sl_No as its id; Alw_Eligibilty, StEndNeed and MaxKm
     * are stored in the addr, Doctor_Code and claim_val slots. A failed call is only cancelled,
     * and no message is shown.
     */
    private void getTravelModeData() {
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> mapRequest = new HashMap<>();
        mapRequest.put("axn", "get/travelmode");
        mapRequest.put("State_Code", Constant.STATE_CODE);
        mapRequest.put("Division_Code", Constant.DIVISION_CODE.replace(",", ""));
        Call<ResponseBody> call = ApiClient.getClient()
                .create(ApiInterface.class)
                .getResponse(Constant.toRequestBody(jsonObject), mapRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String s = response.body().string();
                        // Both lists are cleared before parsing. A reply that then fails to parse
                        // leaves no travel modes at all, and any subset built for an earlier route
                        // pick is dropped as well.
                        new_mode_id_name_list.clear();
                        motList.clear();

                        if (!s.equals("[]") || s.equals(null) || !s.equals("")) {
                            JSONArray jsonArray = new JSONArray(s);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CommonModel commonModel = new CommonModel();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each item is built with 17 as its type, the number
                                // onActivityResult handles as a travel mode. A row missing any of
                                // the five keys throws JSONException, which ends the loop; rows
                                // already added are kept.
                                SelectionModel selectionModel = new SelectionModel(jsonObject.getString("MOT"), jsonObject.getString("Sl_No"), 17);
                                selectionModel.setAddr(jsonObject.getString("Alw_Eligibilty"));
                                selectionModel.setDoctor_Code(jsonObject.getString("StEndNeed"));
                                selectionModel.setClaim_val(jsonObject.getString("MaxKm"));
                                new_mode_id_name_list.add(selectionModel);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException | JSONException e) {
                    // Both an IOException from reading the body and a JSONException leave the
                    // lists cleared or partly filled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only cancels the call. The mode lists keep their earlier content, which is empty
                // on the first load.
                call.cancel();
            }
        });
    }

    /**
     * Rebuilds routeList from the town list cached under currentRsfCode + "vwTown_Master_APP". An
     * empty or missing cache leaves routeList as it was, and a parse error keeps the rows added
     * before it.
     */
    private void getRouteList() {
        String routeListResponse = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
        if (routeListResponse != null && !routeListResponse.equals("")) {
            routeList.clear();
            try {
                JSONArray jsonArray = new JSONArray(routeListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // && binds tighter than ||, so the test reads: DistBased (default 1) equals 0,
                    // or the id is not yet listed and stockist_code is present and contains
                    // distributorId. With DistBased 0 every row is added, duplicates included.
                    // Otherwise repeated ids are skipped: rows with ids 5, 5 and 7 give two
                    // routes.
                    if (Constant.getInstance().getSetup("DistBased", 1, dbController) == 0
                            || !isValuePresent(routeList, jsonObject.getString("id")) && jsonObject.has("stockist_code") && jsonObject.getString("stockist_code").contains(distributorId)) {
                        SelectionModel selectionModel = new SelectionModel(
                                jsonObject.getString("name"),
                                jsonObject.getString("Allowance_Type"),
                                jsonObject.getString("id"),
                                3
                        );
                        // optString avoids an exception when stockist_code is absent. That case
                        // can reach this line only on the DistBased 0 path, because the other path
                        // requires the key.
                        selectionModel.setStockiestIds(jsonObject.optString("stockist_code"));
                        routeList.add(selectionModel);
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getRouteList: " + routeList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans the list by id, so building routeList takes time proportional to the square of the row
     * count. Every stored item must have a non-null id, or equals throws.
     */
    private boolean isValuePresent(ArrayList<SelectionModel> routeList, String id) {
        boolean isAvailable = false;
        for (SelectionModel selectionModel : routeList) {
            if (selectionModel.getId().equals(id)) {
                isAvailable = true;
                break;
            }
        }

        return isAvailable;
    }

    /**
     * Turns each stored primary entry into one dcr/save payload and queues it in DBController
     * under PRIMARY_ORDER; nothing is sent from here. The first argument is the current time in
     * milliseconds, so entries queued within the same millisecond get the same value. Any missing
     * key throws JSONException, and the catch at the end stops the loop, so later entries are not
     * queued.
     */
    private void saveData1() {
        int save_success = 0;
        String primaryMissedList = Constant.getInstance().getValue("MissedValuesPrimary_save", "");

        if (primaryMissedList != null && !primaryMissedList.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(primaryMissedList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Each entry gets its own array of single-key objects, in a fixed order: the
                    // activity report, the stockist report, the product lines, then four empty
                    // sections.
                    JsonArray jsonElements = new JsonArray();

                    JsonObject activityReportApp = new JsonObject();

                    // Values meant as text are wrapped in single quotes, so a workTypeId of 7 is
                    // sent as "'7'", while RateEditable, eKey and remarks go unquoted. Town_code
                    // takes routeName in this method, whereas saveData uses town_code.
                    activityReportApp.addProperty("Worktype_code", "'" + jsonObject.getString("workTypeId") + "'");
                    activityReportApp.addProperty("Town_code", "'" + jsonObject.getString("routeName") + "'");
                    activityReportApp.addProperty("RateEditable", jsonObject.getString("RateEditable"));
                    // A midnight time is appended inside the quotes, so a stored date d is sent as
                    // "'d 00:00:00'".
                    activityReportApp.addProperty("dcr_activity_date", "'" + jsonObject.getString("date") + " 00:00:00" + "'");
                    // workTypFlag comes from the field, not from the entry, so it reflects the
                    // form's state at submit time.
                    activityReportApp.addProperty("workTypFlag_Missed", workTypFlag);
                    activityReportApp.addProperty("mydayplan", 1);
                    activityReportApp.addProperty("mypln_town", "'" + jsonObject.getString("routeName") + "'");
                    activityReportApp.addProperty("mypln_town_id", "'" + jsonObject.getString("town_code") + "'");
                    activityReportApp.addProperty("hq_code", "'" + jsonObject.getString("hq_code") + "'");
                    activityReportApp.addProperty("hq_name", "'" + jsonObject.getString("hq_name") + "'");
                    activityReportApp.addProperty("missed_date_entry", 1);
                    activityReportApp.addProperty("Daywise_Remarks", jsonObject.getString("remarks"));
                    activityReportApp.addProperty("eKey", jsonObject.getString("eKey"));
                    activityReportApp.addProperty("rx", "'1'");
                    activityReportApp.addProperty("rx_t", "''");
                    activityReportApp.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

                    JsonObject jsonObjectActivityReport = new JsonObject();
                    jsonObjectActivityReport.add("Activity_Report_APP", activityReportApp);
                    jsonElements.add(jsonObjectActivityReport);

                    JsonObject activityStockistReport = new JsonObject();
                    activityStockistReport.addProperty("Worked_With", jsonObject.getString("RateEditable"));
                    activityStockistReport.addProperty("Stk_Meet_Time", "'" + jsonObject.getString("date") + " 00:00:00" + "'");
                    activityStockistReport.addProperty("modified_time", jsonObject.getString("modified_time"));
                    activityStockistReport.addProperty("net_weight_value", jsonObject.getString("net_weight_value"));
                    activityStockistReport.addProperty("stockist_code", "'" + jsonObject.getString("id") + "'");
                    activityStockistReport.addProperty("stockist_name", "'" + jsonObject.getString("name") + "'");
                    activityStockistReport.addProperty("superstockistid", "''");
                    activityStockistReport.addProperty("Discountpercent", 0);
                    // CheckinTime and CheckoutTime are each set twice. Gson's addProperty replaces
                    // an existing member, so the second pair is what is sent, and CheckoutTime is
                    // the device time when the entry is queued.
                    activityStockistReport.addProperty("CheckinTime", jsonObject.getString("checkinTime"));
                    activityStockistReport.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    activityStockistReport.addProperty("location", "'" + jsonObject.getString("net_weight_value") + "'");
                    activityStockistReport.addProperty("geoaddress", "");
                    activityStockistReport.addProperty("Super_Stck_code", "'" + jsonObject.getString("id") + "'");
                    activityStockistReport.addProperty("Stockist_POB", "0");
                    activityStockistReport.addProperty("date_of_intrument", "");
                    activityStockistReport.addProperty("intrumenttype", "");
                    activityStockistReport.addProperty("orderValue", jsonObject.getString("orderValue"));
                    activityStockistReport.addProperty("CheckinTime", jsonObject.getString("checkinTime"));
                    activityStockistReport.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    activityStockistReport.addProperty("Aob", 0);
                    activityStockistReport.addProperty("PhoneOrderTypes", jsonObject.getString("PhoneOrderTypes"));

                    JsonObject f_key = new JsonObject();
                    f_key.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
                    activityStockistReport.add("f_key", f_key);

                    JsonObject jsonObjectActivityStockistReport = new JsonObject();
                    jsonObjectActivityStockistReport.add("Activity_Stockist_Report", activityStockistReport);
                    jsonElements.add(jsonObjectActivityStockistReport);

                    // productDetails is stored as JSON text and parsed here. Product lines are
                    // copied only when the first line has at least one key. An empty array makes
                    // getJSONObject(0) throw, which ends the whole save loop.
                    JSONArray jsonArrayDetails = new JSONArray(jsonObject.getString("productDetails"));
                    JSONObject jsonObjectDetails = jsonArrayDetails.getJSONObject(0);

                    JsonArray jsonArrayProductDetails = new JsonArray();

                    if (jsonObjectDetails.length() > 0) {
                        for (int j = 0; j < jsonArrayDetails.length(); j++) {
                            JsonObject productDetails = new JsonObject();

                            JSONObject object = jsonArrayDetails.getJSONObject(j);

                            productDetails.addProperty("product_code", object.getString("product_code"));
                            productDetails.addProperty("product_Name", object.getString("product_Name"));
                            productDetails.addProperty("rx_Conqty", object.getString("rx_Conqty"));
                            productDetails.addProperty("Qty", object.getString("Qty"));
                            // PQty, cb_qty and Pfree are always sent as 0 for primary lines.
                            productDetails.addProperty("PQty", 0);
                            productDetails.addProperty("cb_qty", 0);
                            productDetails.addProperty("free", object.getString("free"));
                            productDetails.addProperty("Pfree", 0);
                            productDetails.addProperty("Rate", object.getString("Rate"));
                            productDetails.addProperty("PieseRate", object.getString("PieseRate"));
                            productDetails.addProperty("discount", object.getString("discount"));
                            productDetails.addProperty("FreeP_Code", object.getString("FreeP_Code"));
                            productDetails.addProperty("Fname", object.getString("Fname"));
                            productDetails.addProperty("discount_price", object.getString("discount_price"));
                            productDetails.addProperty("tax", object.getString("tax"));
                            productDetails.addProperty("tax_price", object.getString("tax_price"));
                            productDetails.addProperty("OrdConv", object.getString("OrdConv"));
                            productDetails.addProperty("product_unit_name", object.getString("product_unit_name"));
                            productDetails.addProperty("selectedScheme", object.getString("selectedScheme"));
                            productDetails.addProperty("selectedOffProCode", object.getString("selectedOffProCode"));
                            productDetails.addProperty("selectedOffProName", object.getString("selectedOffProName"));
                            productDetails.addProperty("selectedOffProUnit", object.getString("selectedOffProUnit"));

                            JsonObject f_key_stockist_report = new JsonObject();
                            f_key_stockist_report.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                            productDetails.add("f_key", f_key_stockist_report);

                            jsonArrayProductDetails.add(productDetails);
                        }
                    }

                    // When the first line has no keys, an empty product array is still sent under
                    // Activity_Stk_POB_Report.
                    JsonObject jsonObjectProductDetails = new JsonObject();
                    jsonObjectProductDetails.add("Activity_Stk_POB_Report", jsonArrayProductDetails);
                    jsonElements.add(jsonObjectProductDetails);

                    JsonObject jsonObjectSampleDetails = new JsonObject();
                    jsonObjectSampleDetails.add("Activity_Stk_Sample_Report", new JsonArray());
                    jsonElements.add(jsonObjectSampleDetails);

                    JsonObject jsonObjectEventDetails = new JsonObject();
                    jsonObjectEventDetails.add("Activity_Event_Captures", new JsonArray());
                    jsonElements.add(jsonObjectEventDetails);

                    JsonObject jsonObjectPendingDetails = new JsonObject();
                    jsonObjectPendingDetails.add("PENDING_Bills", new JsonArray());
                    jsonElements.add(jsonObjectPendingDetails);

                    JsonObject jsonObjectCompetitorDetails = new JsonObject();
                    jsonObjectCompetitorDetails.add("Compititor_Product", new JsonArray());
                    jsonElements.add(jsonObjectCompetitorDetails);

                    SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);

                    // The shimmer starts for each entry but stops only in the completion block
                    // below, so it keeps running if an entry throws.
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.startShimmer();
                    // save_success holds i + 1 for the latest entry that was queued. It can equal
                    // the array length only at the last index, so the completion block runs at
                    // most once per call: with three entries, queuing at i = 2 gives 3.
                    if (dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), "dcr/save", DBController.PRIMARY_ORDER)) {
                        save_success = i + 1;
                    }

                    // all entries stored offline: drop the date from the missed list and go home
                    if (save_success == jsonArray.length()) {

                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        // Removes the first MissedList row whose name equals this entry's date and
                        // writes the list back. Only the last entry's date is used for the whole
                        // batch. A MissedList that cannot be parsed is left as stored.
                        String missedList = Constant.getInstance().getValue("MissedList", "");
                        try {
                            JSONArray mMissedJsonArray = new JSONArray(missedList);
                            for (int j = 0; j < mMissedJsonArray.length(); j++) {
                                if (mMissedJsonArray.getJSONObject(j).getString("name").equals(jsonObject.getString("date"))) {
                                    mMissedJsonArray.remove(j);
                                    break;
                                }
                            }
                            Constant.getInstance().setValue(mMissedJsonArray.toString(), "MissedList");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // MainActivity is started with MissedDone set to "1". This activity is not
                        // finished here.
                        Intent intent = new Intent(MissedEntryActivity.this, MainActivity.class);
                        intent.putExtra("MissedDone", "1");
                        startActivity(intent);
                        Toast.makeText(SanSalesApplication.getApplication(), "call submitted successfully", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Works like saveData1, but for the secondary entries in MissedValues_save. These are queued
     * under SECONDARY_ORDER, with an Activity_Doctor_Report record and with product lines under
     * Activity_Sample_Report. Once the last secondary entry is queued, it either ends the submit
     * or, if primary entries are stored, hands over to saveData1, so one Save queues both lists.
     */
    private void saveData() {
        int save_success = 0;
        String missedListResponse = Constant.getInstance().getValue("MissedValues_save", "");
        // Read before the loop, so the hand-off decision uses the primary list as it was stored
        // when the save started.
        String primaryMissedList = Constant.getInstance().getValue("MissedValuesPrimary_save", "");
        SanSalesApplication.printUsrLog("missedListResponse", missedListResponse);

        if (missedListResponse != null && !missedListResponse.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(missedListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    JsonArray jsonElements = new JsonArray();

                    JsonObject activityReportApp = new JsonObject();

                    activityReportApp.addProperty("Worktype_code", "'" + jsonObject.getString("workTypeId") + "'");
                    activityReportApp.addProperty("Town_code", "'" + jsonObject.getString("town_code") + "'");
                    activityReportApp.addProperty("RateEditable", jsonObject.getString("RateEditable"));
                    activityReportApp.addProperty("dcr_activity_date", "'" + jsonObject.getString("date") + " 00:00:00" + "'");
                    activityReportApp.addProperty("workTypFlag_Missed", workTypFlag);
                    activityReportApp.addProperty("mydayplan", 1);
                    activityReportApp.addProperty("mypln_town", "'" + jsonObject.getString("routeName") + "'");
                    activityReportApp.addProperty("mypln_town_id", "'" + jsonObject.getString("town_code") + "'");
                    activityReportApp.addProperty("hq_code", "'" + jsonObject.getString("hq_code") + "'");
                    activityReportApp.addProperty("hq_name", "'" + jsonObject.getString("hq_name") + "'");
                    activityReportApp.addProperty("missed_date_entry", 1);
                    activityReportApp.addProperty("Daywise_Remarks", jsonObject.getString("remarks"));
                    activityReportApp.addProperty("eKey", jsonObject.getString("eKey"));
                    activityReportApp.addProperty("rx", "'1'");
                    activityReportApp.addProperty("rx_t", "''");
                    activityReportApp.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

                    JsonObject jsonObjectActivityReport = new JsonObject();
                    jsonObjectActivityReport.add("Activity_Report_APP", activityReportApp);
                    jsonElements.add(jsonObjectActivityReport);

                    JsonObject activityDoctorReport = new JsonObject();
                    activityDoctorReport.addProperty("Doctor_POB", 0);
                    activityDoctorReport.addProperty("Worked_With", jsonObject.getString("RateEditable"));
                    activityDoctorReport.addProperty("Doc_Meet_Time", "'" + jsonObject.getString("date") + " 00:00:00" + "'");
                    activityDoctorReport.addProperty("modified_time", jsonObject.getString("modified_time"));
                    activityDoctorReport.addProperty("net_weight_value", jsonObject.getString("net_weight_value"));
                    // The stockist is taken from stockist_code and stockist_name only when
                    // DistBased (default 1) is not 1 and orderValue is nonzero; otherwise
                    // stockistid and distributorName are used. getDouble throws if orderValue is
                    // not numeric text, which ends the loop.
                    if (Constant.getInstance().getSetup("DistBased", 1, dbController) != 1) {
                        if (jsonObject.getDouble("orderValue") != 0) {
                            activityDoctorReport.addProperty("stockist_code", "'" + jsonObject.getString("stockist_code") + "'");
                            activityDoctorReport.addProperty("stockist_name", "'" + jsonObject.getString("stockist_name") + "'");
                        } else {
                            activityDoctorReport.addProperty("stockist_code", "'" + jsonObject.getString("stockistid") + "'");
                            activityDoctorReport.addProperty("stockist_name", "'" + jsonObject.getString("distributorName") + "'");
                        }
                    } else {
                        activityDoctorReport.addProperty("stockist_code", "'" + jsonObject.getString("stockistid") + "'");
                        activityDoctorReport.addProperty("stockist_name", "'" + jsonObject.getString("distributorName") + "'");
                    }
                    activityDoctorReport.addProperty("superstockistid", "''");
                    activityDoctorReport.addProperty("Discountpercent", 0);
                    activityDoctorReport.addProperty("CheckinTime", jsonObject.getString("checkinTime"));
                    activityDoctorReport.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    activityDoctorReport.addProperty("location", "'" + jsonObject.getString("net_weight_value") + "'");
                    activityDoctorReport.addProperty("geoaddress", "");
                    activityDoctorReport.addProperty("retLatitude", jsonObject.getString("retLatitude"));
                    activityDoctorReport.addProperty("retLongitude", jsonObject.getString("retLongitude"));
                    activityDoctorReport.addProperty("PhoneOrderTypes", jsonObject.getString("PhoneOrderTypes"));
                    activityDoctorReport.addProperty("Order_Stk", jsonObject.getString("Order_Stk"));
                    activityDoctorReport.addProperty("Order_No", "''");
                    activityDoctorReport.addProperty("rootTarget", jsonObject.getString("rootTarget"));
                    activityDoctorReport.addProperty("orderValue", jsonObject.getString("orderValue"));
                    activityDoctorReport.addProperty("rateMode", jsonObject.getString("rateMode"));
                    activityDoctorReport.addProperty("discount_price", 0);
                    activityDoctorReport.addProperty("doctor_code", "'" + jsonObject.getString("id") + "'");
                    activityDoctorReport.addProperty("doctor_name", "'" + jsonObject.getString("name") + "'");

                    JsonObject f_key = new JsonObject();
                    f_key.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
                    activityDoctorReport.add("f_key", f_key);

                    JsonObject jsonObjectActivityDoctorReport = new JsonObject();
                    jsonObjectActivityDoctorReport.add("Activity_Doctor_Report", activityDoctorReport);
                    jsonElements.add(jsonObjectActivityDoctorReport);

                    JsonObject jsonObjectSampleDetails = new JsonObject();

                    // Uses the same first-line check as saveData1: an empty productDetails array
                    // throws and stops the queuing.
                    JSONArray jsonArrayDetails = new JSONArray(jsonObject.getString("productDetails"));
                    JSONObject jsonObjectDetails = jsonArrayDetails.getJSONObject(0);

                    JsonArray jsonArrayProductDetails = new JsonArray();

                    if (jsonObjectDetails.length() > 0) {
                        for (int j = 0; j < jsonArrayDetails.length(); j++) {
                            JsonObject productDetails = new JsonObject();

                            JSONObject object = jsonArrayDetails.getJSONObject(j);

                            productDetails.addProperty("product_code", object.getString("product_code"));
                            productDetails.addProperty("product_Name", object.getString("product_Name"));
                            productDetails.addProperty("Product_Rx_Qty", object.getString("Product_Rx_Qty"));
                            productDetails.addProperty("UnitId", object.getString("UnitId"));
                            productDetails.addProperty("UnitName", object.getString("UnitName"));
                            productDetails.addProperty("rx_Conqty", object.getString("rx_Conqty"));
                            productDetails.addProperty("Product_Rx_NQty", object.getString("Product_Rx_NQty"));
                            productDetails.addProperty("Product_Sample_Qty", object.getString("Product_Sample_Qty"));
                            // Every line sends vanSalesOrder, Ccb_qty and PromoVal as 0, and
                            // Mfg_Date and RcpaId as empty text.
                            productDetails.addProperty("vanSalesOrder", 0);
                            productDetails.addProperty("net_weight", object.getString("net_weight"));
                            productDetails.addProperty("free", object.getString("free"));
                            productDetails.addProperty("FreePQty", object.getString("FreePQty"));
                            productDetails.addProperty("FreeP_Code", object.getString("FreeP_Code"));
                            productDetails.addProperty("Fname", object.getString("Fname"));
                            productDetails.addProperty("discount", object.getString("discount"));
                            productDetails.addProperty("discount_price", object.getString("discount_price"));
                            productDetails.addProperty("tax", object.getString("tax"));
                            productDetails.addProperty("tax_price", object.getString("tax_price"));
                            productDetails.addProperty("Rate", object.getString("Rate"));
                            productDetails.addProperty("Mfg_Date", "");
                            productDetails.addProperty("cb_qty", object.getString("cb_qty"));
                            productDetails.addProperty("RcpaId", "");
                            productDetails.addProperty("Ccb_qty", 0);
                            productDetails.addProperty("PromoVal", 0);
                            productDetails.addProperty("rx_remarks", object.getString("rx_remarks"));
                            productDetails.addProperty("rx_remarks_Id", object.getString("rx_remarks_Id"));

                            productDetails.addProperty("OrdConv", object.getString("OrdConv"));
                            productDetails.addProperty("selectedScheme", object.getString("selectedScheme"));
                            productDetails.addProperty("selectedOffProCode", object.getString("selectedOffProCode"));
                            productDetails.addProperty("selectedOffProName", object.getString("selectedOffProName"));
                            productDetails.addProperty("selectedOffProUnit", object.getString("selectedOffProUnit"));

                            JsonObject f_key_stockist_report = new JsonObject();
                            f_key_stockist_report.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                            productDetails.add("f_key", f_key_stockist_report);

                            jsonArrayProductDetails.add(productDetails);
                        }
                    }

                    jsonObjectSampleDetails.add("Activity_Sample_Report", jsonArrayProductDetails);
                    jsonElements.add(jsonObjectSampleDetails);

                    // Trans_Order_Details and every section after it are always sent empty from
                    // this screen.
                    JsonObject jsonObjectOrderDetails = new JsonObject();
                    jsonObjectOrderDetails.add("Trans_Order_Details", new JsonArray());
                    jsonElements.add(jsonObjectOrderDetails);

                    JsonObject jsonObjectProductDetails = new JsonObject();
                    jsonObjectProductDetails.add("Activity_Input_Report", new JsonArray());
                    jsonElements.add(jsonObjectProductDetails);

                    JsonObject jsonObjectEventDetails = new JsonObject();
                    jsonObjectEventDetails.add("Activity_Event_Captures", new JsonArray());
                    jsonElements.add(jsonObjectEventDetails);

                    JsonObject jsonObjectPendingDetails = new JsonObject();
                    jsonObjectPendingDetails.add("PENDING_Bills", new JsonArray());
                    jsonElements.add(jsonObjectPendingDetails);

                    JsonObject jsonObjectCompetitorDetails = new JsonObject();
                    jsonObjectCompetitorDetails.add("Compititor_Product", new JsonArray());
                    jsonElements.add(jsonObjectCompetitorDetails);

                    SanSalesApplication.printUsrLog("orderjsonElements ", String.valueOf(jsonElements));

                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.startShimmer();
                    // Follows the same i + 1 rule as saveData1: the block below runs when the last
                    // secondary entry has been queued.
                    if (dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), "dcr/save", DBController.SECONDARY_ORDER)) {
                        save_success = i + 1;
                    }

                    // all secondary entries stored offline: finish here or continue with the primary ones
                    if (save_success == jsonArray.length()) {
                        // With no primary entries the submit ends here. Otherwise saveData1 queues
                        // them and does the MissedList update and navigation itself, so those
                        // steps run exactly once either way.
                        if (primaryMissedList.equals("")) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            String missedList = Constant.getInstance().getValue("MissedList", "");
                            try {
                                JSONArray mMissedJsonArray = new JSONArray(missedList);
                                for (int j = 0; j < mMissedJsonArray.length(); j++) {
                                    if (mMissedJsonArray.getJSONObject(j).getString("name").equals(jsonObject.getString("date"))) {
                                        mMissedJsonArray.remove(j);
                                        break;
                                    }
                                }
                                Constant.getInstance().setValue(mMissedJsonArray.toString(), "MissedList");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(MissedEntryActivity.this, MainActivity.class);
                            intent.putExtra("MissedDone", "1");
                            startActivity(intent);
                            Toast.makeText(SanSalesApplication.getApplication(), "call submitted successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            saveData1();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts one save_missed_date_trvel_mod record straight to dcr/save, outside the offline queue.
     * It carries the travel mode held in Constant, the date shown and currentRsfCode as Hq_id. A
     * reply that is not JSON, or lacks a boolean success, shows the exception text in a toast. A
     * failed call hides the shimmer, cancels the progress dialog and shows the failure.
     */
    private void saveSfcExpenseData() {
        JsonArray jsonElements = new JsonArray();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mode_name", Constant.selectedMotName);
        jsonObject.addProperty("mod_id", Constant.selectedMotID);
        jsonObject.addProperty("Date_Time", tv_missed_date.getText().toString());
        jsonObject.addProperty("Hq_id", currentRsfCode);

        JsonObject expenseDetails = new JsonObject();
        expenseDetails.add("save_missed_date_trvel_mod", jsonObject);
        jsonElements.add(expenseDetails);

        ApiClient.getClient().create(ApiInterface.class)
                .saveJSONArray(Constant.toRequestBody(jsonElements), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.body() != null) {
                                String res = response.body().string();
                                if (res != null) {
                                    JSONObject jsonObject = new JSONObject(res);
                                    boolean success = jsonObject.getBoolean("success");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MissedEntryActivity.this, "Exception : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        com.melratix.sanfmcg.utils.ProgressDialog.cancel();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                        Toast.makeText(MissedEntryActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Replays every row that DBController returns for ALL_ORDER, with one asynchronous call per
     * row to that row's own axnKey; a row that throws while its call is built is skipped. A null
     * dbController is replaced by one built on the given context. isOnProgress is true from entry
     * until three seconds later, whatever the outcome of the calls.
     */
    public void checkData(DBController dbController, Context context) {
        isOnProgress = true;
        if (dbController == null) {
            dbController = new DBController(context);
        }
        if (dbController.getAllDataKey(DBController.ALL_ORDER).size() > 0) {

            // getAllDataKey is called again for the loop. Each map must hold dataResponse, axnKey
            // and dataKey for sendDataToServer.
            for (HashMap<String, String> data : dbController.getAllDataKey(DBController.ALL_ORDER)) {
                try {
                    sendDataToServer(data, dbController, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // new Handler() binds to the calling thread's Looper, so checkData must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOnProgress = false;
            }
        }, 3000);
    }


    /**
     * Set to true by checkData and cleared three seconds after each call.
     */
    boolean isOnProgress = false;

    /**
     * Sends one queued row's stored JSON to the action named by its axnKey. Only a JSON reply with
     * success true marks the row through updateDataOfflineCalls(dataKey) and posts a notification.
     * An empty body, a reply without success, success false or a failed call leave the row
     * untouched by this method.
     */
    private void sendDataToServer(HashMap<String, String> data, DBController dbController, Context context) {
        SanSalesApplication.printUsrLog(TAG, "sendDataToServer: data=> " + data);
        ApiClient.getClient().create(ApiInterface.class)
                .saveJSONArray(Constant.toRequestBody(data.get("dataResponse")), data.get("axnKey"), Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit puts error responses in errorBody, so they also stop here
                            // with a null body.
                            if (response.body() == null) return;
                            String res = response.body().string();
                            SanSalesApplication.printUsrLog(TAG, "onResponse: res " + res);

                            if (res != null && !res.equals("")) {
                                JSONObject jsonObject = new JSONObject(res);
                                SanSalesApplication.printUsrLog(TAG, "onResponse: " + jsonObject);
                                if (jsonObject.has("success")) {

                                    boolean success = jsonObject.getBoolean("success");
                                    if (success) {
                                        // Both the offline-table update and the notification are
                                        // given dataKey.
                                        dbController.updateDataOfflineCalls(data.get("dataKey"));

                                        NotificationUtils.createNotification(context, data.get("dataKey"), "Order Updated to server successfully");
                                    }
                                }
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Builds missedList from the cached MissedList at once and, when online, asks get/misseddates
     * and rebuilds the list from the reply. The cached read at the end runs before the reply
     * arrives, so the picker offers the cached dates until then. Offline, only the cache is used
     * and no message is shown.
     */
    private void getMissedList() {

        String missedListResponse = "";
        if (Constant.isNetworkAvailable(this)) {
            // The progress dialog is cancelled on every callback path: missing data, success after
            // parsing, and failure.
            ProgressDialog.show(this);
            Map<String, Object> mapRequest = new HashMap<>();
            mapRequest.put("axn", "get/misseddates");
            mapRequest.put("divisionCode", Constant.DIVISION_CODE);
            mapRequest.put("sfCode", Constant.SF_CODE);
            mapRequest.put("rSF", Constant.SF_CODE);
            mapRequest.put("State_Code", Constant.STATE_CODE);
            Call<JsonObject> call = ApiClient.getClient()
                    .create(ApiInterface.class)
                    .getProductDetailing(Constant.toRequestBody(adddata()), mapRequest);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Overwrites the cached MissedList with the server's data array. A response
                    // without a body or "data" leaves the cached list as it is.
                    if (response.body() == null || !response.body().getAsJsonObject().has("data")) {
                        ProgressDialog.cancel();
                        return;
                    }
                    // The data array is stored as JSON text and replaces the old list rather than
                    // merging with it. The parse just below and later visits read from this cache.
                    Constant.getInstance().setValue(response.body().getAsJsonObject().get("data").toString(), "MissedList");
                    String missedListResponse = Constant.getInstance().getValue("MissedList", "");
                    try {
                        // A fresh list is assigned before parsing, so a parse failure leaves the
                        // rows read before the error rather than the older list.
                        missedList = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(missedListResponse);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Each date row needs name and id. The item is built with 2 as its
                            // type, the number onActivityResult handles as a date.
                            SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                            missedList.add(selectionModel);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ProgressDialog.cancel();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                    ProgressDialog.cancel();
                    call.cancel();
                    Toast.makeText(MissedEntryActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Runs right after enqueue, not after the reply. An empty or unparsable cache leaves
        // missedList empty.
        missedListResponse = Constant.getInstance().getValue("MissedList", "");
        try {
            missedList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(missedListResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                missedList.add(selectionModel);
            }
            SanSalesApplication.printUsrLog(TAG, "getmissedList: " + missedListResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    String workTypeListResponse = "";

    /**
     * Builds the request body for get/misseddates. orderBy holds the text of a JSON array, ["name
     * asc"], rather than a nested array, and desig is fixed to "mgr".
     */
    public JsonObject adddata() {
        JsonObject productname = new JsonObject();

        JsonArray selectData = new JsonArray();
        selectData.add("name asc");

        productname.addProperty("orderBy", selectData.toString());
        productname.addProperty("desig", "mgr");

        SanSalesApplication.printUsrLog("json", "response" + productname);
        return productname;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, go to the superclass and
        // change nothing here. A RESULT_OK with another request code is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) return;
                try {
                    // Missing extras fall back to type 1 and empty text, so a result without a
                    // type is handled as a work-type pick.
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "";
                    String townCode = data.hasExtra("townCode") ? data.getStringExtra("townCode") : "";

                    // Picking a date, or re-picking a work type while the field-work flag is "F",
                    // asks to clear the entered data, but only when both date and work type are
                    // already set. The dialog is non-blocking, so for a date the switch below
                    // still runs. A work type is applied only once OK has cleared the data.
                    if (type == 2 || (type == 1 && workTypFlag.equals("F"))) {
                        if (!tv_missed_date.getText().equals("") && !tv_work_type.getText().equals("")) {
                            new AlertDialog.Builder(this)
                                    .setTitle("Confirm Clear")
                                    .setMessage("Do you want to Clear Data?")
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Clears both working keys and both saved keys, so
                                            // getDetails and the next launch of an order screen
                                            // find no entries.
                                            Constant.getInstance().setValue("", "MissedValues");
                                            Constant.getInstance().setValue("", "MissedValuesPrimary");
                                            Constant.getInstance().setValue("", "MissedValues_save");
                                            Constant.getInstance().setValue("", "MissedValuesPrimary_save");
                                            tv_secondary_count.setText("0");
                                            tv_primary_count.setText("0");
                                            // For a date pick, the work type and its flags are
                                            // reset and the order row is hidden. The route and
                                            // travel-mode texts are blanked, but selectedRouteId
                                            // and Constant's selected mode keep their values.
                                            if (type == 2) {
                                                tv_work_type.setText("");
                                                tv_route.setText("");
                                                tv_traval_mode.setText("");
                                                workTypeId = "";
                                                workTypFlag = "";
                                                placeInvolved = "";
                                                wTypesName = "";
                                                ll_secondary_count.setVisibility(View.GONE);
                                            } else {
                                                // With the data cleared, the picked work type is
                                                // applied without asking again.
                                                workTypFlag = "";
                                                onActivityResult(requestCode, resultCode, data);
                                            }
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                            if (type == 1) return;
                        }
                    }
                    switch (type) {
                        case 1: // Work Type Id
                            // A work-type pick discards all stored entries and resets the counts,
                            // the route and the travel-mode row before the new type is applied.
                            Constant.getInstance().setValue("", "MissedValuesPrimary");
                            Constant.getInstance().setValue("", "MissedValues");
                            Constant.getInstance().setValue("", "MissedValuesPrimary_save");
                            Constant.getInstance().setValue("", "MissedValues_save");
                            tv_secondary_count.setText("0");
                            tv_primary_count.setText("0");
                            tv_work_type.setText(name);
                            workTypeId.equals(id);
                            llt_mode_of_travel.setVisibility(View.GONE);
                            tv_route.setText("");
                            selectedRouteId = "";
                            // The flag, place and short name are reset to empty before reading the
                            // extras, so a work type without those extras does not inherit the
                            // previous one's values.
                            workTypeId = id;
                            workTypFlag = "";
                            if (data.hasExtra("FWFlg")) {
                                workTypFlag = data.getStringExtra("FWFlg");
                            }
                            // Only flag "F" shows the order counts, plus the route row when
                            // SrtEndKMNd is 2. Any other flag hides both.
                            if (workTypFlag.equals("F")) {
                                ll_secondary_count.setVisibility(View.VISIBLE);
                                int srtEndKMNd = Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController);
                                if (srtEndKMNd == 2) {
                                    ll_route.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ll_secondary_count.setVisibility(View.GONE);
                                ll_route.setVisibility(View.GONE);
                            }
                            placeInvolved = "";
                            if (data.hasExtra("Place_Involved")) {
                                placeInvolved = data.getStringExtra("Place_Involved");
                            }
                            wTypesName = "";
                            if (data.hasExtra("WType_SName")) {
                                wTypesName = data.getStringExtra("WType_SName");
                            }
                            break;
                        case 2: // Missed Date
                            // Only the text changes. Entries stored for the old date remain unless
                            // OK in the clear dialog removed them.
                            tv_missed_date.setText(name);
                            break;
                        case 3:
                            tv_route.setText(name);
                            // Picking a route drops the chosen travel mode and rebuilds motList
                            // from every mode whose Alw_Eligibilty text, kept in addr, contains
                            // the townCode extra; for example, "A,B" matches a townCode of "B".
                            // The travel-mode row is shown only when SrtEndKMNd is 2.
                            selectedRouteId = id;

                            tv_traval_mode.setText("");
                            selectedMotID = "";
                            MoTName = "";
                            Constant.selectedMotName = "";
                            Constant.selectedMotID = "";
                            motList.clear();
                            for (SelectionModel selectionModel : new_mode_id_name_list) {
                                if (selectionModel.getAddr().contains(townCode)) {
                                    motList.add(selectionModel);
                                }
                            }
                            if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                llt_mode_of_travel.setVisibility(View.VISIBLE);
                            } else {
                                llt_mode_of_travel.setVisibility(View.GONE);
                            }

                            break;
                        case 17:
                            // The chosen mode is kept in Constant's static fields, which
                            // saveSfcExpenseData and a later relaunch of this screen read.
                            tv_traval_mode.setText(name);
                            selectedMotID = id;
                            MoTName = name;
                            Constant.selectedMotName = name;
                            Constant.selectedMotID = id;
                            break;
                    }
                } catch (Exception e) {
                    // Any error while applying a result is only logged, and the steps applied
                    // before it stay in effect.
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without clearing the stored entries, so getDetails shows them again the next
        // time this screen opens.
        finish();
    }

    /**
     * Sends a single activity report with no orders straight to the server, using "Missed Entry"
     * as the town. A parsable reply that does not report failure returns to MainActivity.
     */
    private void saveOtherWorkType() {

        // This payload goes straight to the server instead of the offline queue. It has no
        // Activity_Doctor_Report or stockist record, only the activity report and six empty
        // sections.
        JsonArray jsonElements = new JsonArray();

        JsonObject activityReportApp = new JsonObject();

        activityReportApp.addProperty("Worktype_code", "'" + workTypeId + "'");
        // Town, rate and remarks are sent as quoted empty text, and eKey as plain empty text.
        activityReportApp.addProperty("Town_code", "''");
        activityReportApp.addProperty("RateEditable", "''");
        activityReportApp.addProperty("dcr_activity_date", "'" + tv_missed_date.getText() + " 00:00:00" + "'");
        activityReportApp.addProperty("workTypFlag_Missed", workTypFlag);
        activityReportApp.addProperty("mydayplan", 1);
        activityReportApp.addProperty("mypln_town", "'" + "Missed Entry" + "'");
        activityReportApp.addProperty("mypln_town_id", "'" + "Missed Entry" + "'");
        activityReportApp.addProperty("Daywise_Remarks", "''");
        activityReportApp.addProperty("eKey", "");
        activityReportApp.addProperty("rx", "'1'");
        activityReportApp.addProperty("rx_t", "''");
        activityReportApp.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

        JsonObject jsonObjectActivityReport = new JsonObject();
        jsonObjectActivityReport.add("Activity_Report_APP", activityReportApp);
        jsonElements.add(jsonObjectActivityReport);

        JsonObject jsonObjectSampleDetails = new JsonObject();
        jsonObjectSampleDetails.add("Activity_Sample_Report", new JsonArray());
        jsonElements.add(jsonObjectSampleDetails);

        JsonObject jsonObjectOrderDetails = new JsonObject();
        jsonObjectOrderDetails.add("Trans_Order_Details", new JsonArray());
        jsonElements.add(jsonObjectOrderDetails);

        JsonObject jsonObjectProductDetails = new JsonObject();
        jsonObjectProductDetails.add("Activity_Input_Report", new JsonArray());
        jsonElements.add(jsonObjectProductDetails);

        JsonObject jsonObjectEventDetails = new JsonObject();
        jsonObjectEventDetails.add("Activity_Event_Captures", new JsonArray());
        jsonElements.add(jsonObjectEventDetails);

        JsonObject jsonObjectPendingDetails = new JsonObject();
        jsonObjectPendingDetails.add("PENDING_Bills", new JsonArray());
        jsonElements.add(jsonObjectPendingDetails);

        JsonObject jsonObjectCompetitorDetails = new JsonObject();
        jsonObjectCompetitorDetails.add("Compititor_Product", new JsonArray());
        jsonElements.add(jsonObjectCompetitorDetails);

        SanSalesApplication.printUsrLog("orderjsonElements ", String.valueOf(jsonElements));

        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // Uses the same dcr/save action as the queued payloads, with the division, user and
        // designation from Constant.
        ApiClient.getClient().create(ApiInterface.class)
                .saveJSONArray(Constant.toRequestBody(jsonElements), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (shimmerFrameLayout != null) {
                                shimmerFrameLayout.setVisibility(View.GONE);
                                shimmerFrameLayout.stopShimmer();
                            }
                            // A null body throws here and is reported as "Exception 2". A body
                            // that is not JSON is reported as "Exception 1" by the inner catch.
                            String res = response.body().string();
                            SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + res);
                            if (res != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    // A reply whose success field is false is not treated as
                                    // done.
                                    if (jsonObject.optBoolean("success", true)) {
                                        Intent intent = new Intent(MissedEntryActivity.this, MainActivity.class);
                                        intent.putExtra("MissedDone", "1");
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(MissedEntryActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(MissedEntryActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(MissedEntryActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MissedEntryActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        try {
                            if (shimmerFrameLayout != null) {
                                shimmerFrameLayout.setVisibility(View.GONE);
                            }
                            SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                            Toast.makeText(MissedEntryActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the saved lists on every resume, so the counts match what is stored when the
        // user comes back from an order screen.
        getDetails();
        // The shimmer animates on every resume, even while hidden, and onPause stops it.
        shimmerFrameLayout.startShimmer();
    }

    /**
     * Restores the form from the first stored entry of each list, primary first and then
     * secondary, so when both exist the secondary entry's work type, flag and date win. Each count
     * shows its array's length. An empty array sets the count to 0 and then throws at index 0,
     * leaving the other fields as they were; other parse errors are logged and skipped.
     */
    private void getDetails() {
        String primaryDetails = Constant.getInstance().getValue("MissedValuesPrimary_save", "");
        if (primaryDetails != null && !primaryDetails.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(primaryDetails);
                tv_primary_count.setText(String.valueOf(jsonArray.length()));
                workTypeId = jsonArray.getJSONObject(0).getString("workTypeId");
                workTypFlag = jsonArray.getJSONObject(0).getString("workTypFlag");
                placeInvolved = jsonArray.getJSONObject(0).getString("placeInvolved");
                wTypesName = jsonArray.getJSONObject(0).getString("wTypesName");
                tv_work_type.setText(jsonArray.getJSONObject(0).getString("workTypeName"));
                tv_missed_date.setText(jsonArray.getJSONObject(0).getString("date"));
                // The count row is shown whenever entries exist, even if the stored flag is not
                // "F".
                ll_secondary_count.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String secondaryDetails = Constant.getInstance().getValue("MissedValues_save", "");
        if (secondaryDetails != null && !secondaryDetails.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(secondaryDetails);
                tv_secondary_count.setText(String.valueOf(jsonArray.length()));
                workTypeId = jsonArray.getJSONObject(0).getString("workTypeId");
                workTypFlag = jsonArray.getJSONObject(0).getString("workTypFlag");
                placeInvolved = jsonArray.getJSONObject(0).getString("placeInvolved");
                wTypesName = jsonArray.getJSONObject(0).getString("wTypesName");
                tv_work_type.setText(jsonArray.getJSONObject(0).getString("workTypeName"));
                tv_missed_date.setText(jsonArray.getJSONObject(0).getString("date"));
                ll_secondary_count.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        // Stops the animation before the activity leaves the foreground; onResume restarts it.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        tv_missed_date = null;
        super.onDestroy();
    }
}
