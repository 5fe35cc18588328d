/*
 * Screen for entering missed-date calls. The user picks a headquarters (user type 2 only), a
 * distributor and a route, then ticks retailers (type "secondary") or distributors (any other
 * type) on that route, and for each one can open an order or attach a remark template. Master
 * lists come from stored JSON whose keys start with currentRsfCode, so a headquarters pick
 * rewrites that prefix, runs AsyncMaster and reloads every list. Each ticked row becomes a JSON
 * entry in the Constant value MissedValues or MissedValuesPrimary, and remark picks edit that
 * entry in place. Save refuses to continue while any entry has neither remarks nor product
 * details, then copies both values to their _save keys and opens MissedEntryActivity.
 */
package com.melratix.sanfmcg.activity.adminform;

import android.app.AlertDialog;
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
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.DistListAdapter;
import com.melratix.sanfmcg.adapter.RetListAdapter;
import com.melratix.sanfmcg.listerner.OnClickRetListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the current headquarters, distributor and route as plain fields. The per-row entries live
 * in Constant values, which both adapters' callbacks, the remark branch of onActivityResult and
 * the save button all read and rewrite.
 */
public class MissedSecPrimaryOrder extends AppCompatActivity {

    /**
     * Log tag passed to SanSalesApplication.printUsrLog by the list loaders.
     */
    private static final String TAG = MissedSecPrimaryOrder.class.getSimpleName();
    /**
     * Layout rows and labels bound in initViews. The headquarters row is hidden unless kUserType
     * is 2, and the distributor row is hidden unless DistBased is 1 or 2.
     */
    LinearLayout ll_distributors, ll_route, ll_headquarters;
    NestedScrollView sv_my_day_plan;
    /**
     * tv_route's text doubles as state: the save button and getDistributerList1 both test it for
     * an empty string to decide whether a route has been chosen.
     */
    TextView tv_headquarters, tv_distributors, tv_route, tv_no_data;
    CommonViewModel commonViewModel;
    /**
     * Used for setup flags (StkRoute, StkCap, SrtEndKMNd, DistBased) and for stored responses such
     * as vwRmksTemplate, subordinate_master and the prefixed salesforce_master.
     */
    DBController dbController;
    /**
     * rvRouteList shows retailers through RetListAdapter and rvRouteList1 shows distributors
     * through DistListAdapter. The no-data handling always shows or hides both together.
     */
    RecyclerView rvRouteList,rvRouteList1;
    RetListAdapter mAdapterRouteList;
    DistListAdapter mAdapterRouteList1;
    ShimmerFrameLayout shimmerFrameLayout;
    Button btn_save;
    /**
     * distributorId and selectedRouteId start empty. getRouteList tests
     * stockist_code.contains(distributorId), so with no distributor chosen every route with a
     * stockist_code qualifies, and getRetailerList keeps only retailers whose town code equals
     * selectedRouteId. hq_code and hq_name travel into every order intent and stored entry.
     */
    String distributorId = "", selectedRouteId = "",hq_code="",hq_name="", dist_code,dist_name,route_code,route_name,date;
    /**
     * Remark templates from vwRmksTemplate, built with type 4. Both adapters' template buttons
     * send this list to SelectionActivity, and a pick comes back through the type 4 branch of
     * onActivityResult.
     */
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    /**
     * retailerList holds every retailer stored for the current RSF code, while
     * filteredRetailerList holds only those on the chosen route. The adapter is given the filtered
     * list, which each getRetailerList call clears and refills.
     */
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    /**
     * Shared by the distributor picker (filled by getDistributerList) and the primary-mode list
     * (filled by getDistributerList1). Each method clears and refills it from the same stored
     * response.
     */
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    /**
     * Rebuilt by getRouteList on start, after a distributor pick and after a headquarters change,
     * so the route picker always reflects the current distributor.
     */
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> filteredRouteList = new ArrayList<>();
    /**
     * Filled by getAreaManager with type 4 models read from the prefixed salesforce_master
     * response.
     */
    ArrayList<SelectionModel> selectedAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<>();
    Integer status = 1;
    /**
     * currentScreenTimeStamp is built once in initViews and stored as eKey in every entry created
     * during this visit. currentRsfCode is the prefix of every master-list key. selectedId
     * remembers which row's remark picker was opened, so the type 4 result knows which entry to
     * edit.
     */
    String currentScreenTimeStamp = "", currentRsfCode = "", selectedId = "";
    /**
     * Set true when the headquarters picker opens and false again once the lists for the new
     * headquarters have been reloaded.
     */
    boolean chooseHeadquaters = false;
    /**
     * Created only for user type 2, where it feeds the headquarters picker; getSFList fills it.
     */
    ArrayList<SelectionModel> sfList;
    /**
     * Every SelectionActivity launch uses this code, and only results with it are handled in
     * onActivityResult. Order and missed-entry screens are started with code 4 instead.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * typeInp "secondary" selects retailers and the MissedValues key; any other value selects
     * distributors and MissedValuesPrimary. The work-type strings and date come from the intent
     * and are copied into each new entry.
     */
    String typeInp = "", workTypeId, workTypFlag, placeInvolved, wTypesName, workTypeName,retailerName = "";
    /**
     * Display names for the route and distributor fields, read from setup so the labels and hints
     * follow configuration.
     */
    String routeLabelName = "", distributorLabelName = "";

    /**
     * Inflates the layout and leaves all wiring and first loads to initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missed_sec_primary_form);
        initViews();
    }

    /**
     * Runs once from onCreate. It binds views, reads setup labels and intent extras, wires the
     * click listeners, loads remark templates, and then loads the distributor, route and
     * area-manager lists, either directly or after AsyncMaster reports success for user type 2.
     * currentRsfCode must be set before any list is read, because every master key begins with it.
     */
    private void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_day_plan = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        ll_distributors = findViewById(R.id.ll_distributors);
        CardView cvDistributors = findViewById(R.id.cv_distributors);
        tv_distributors = findViewById(R.id.tv_distributors);
        ll_route = findViewById(R.id.ll_route);
        CardView cvRoute = findViewById(R.id.cv_route);
        tv_route = findViewById(R.id.tv_route);
        ll_headquarters = findViewById(R.id.ll_headquarters);
        tv_no_data = findViewById(R.id.tv_no_data);
        CardView cvHeadQuaters = findViewById(R.id.cv_head_quarters);
        tv_headquarters = findViewById(R.id.tv_headquarters);
        rvRouteList = findViewById(R.id.rv_retailer_list);
        rvRouteList1 = findViewById(R.id.rv_retailer_list1);
        btn_save = findViewById(R.id.btn_save);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);

        // hq_code starts as the current RSF code, so entries and orders carry a headquarters even
        // when the user never opens the headquarters picker.
        currentRsfCode = Constant.getRsfCode("",this);
        hq_code = currentRsfCode;

        TextView tvDistributorLabel = findViewById(R.id.tv_distributor_label);
        TextView tvRouteLabel = findViewById(R.id.tv_route_label);

        // Setup values StkRoute and StkCap, defaulting to "Route" and "Distributor", supply both
        // the field labels and the hints, which are the select string followed by a space and the
        // label.
        routeLabelName = Constant.getInstance().getSetup("StkRoute", "Route",dbController);
        distributorLabelName = Constant.getInstance().getSetup("StkCap", "Distributor",dbController);

        tvDistributorLabel.setText(distributorLabelName);
        tvRouteLabel.setText(routeLabelName);

        tv_distributors.setHint(getString(R.string.select) + " " + distributorLabelName);
        tv_route.setHint(getString(R.string.select) + " " + routeLabelName);

        // Formed as "EK", then SF_CODE, then "-", then the timestamp of the current time, so all
        // entries ticked in one visit share one eKey.
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        dbController = new DBController(this);

        // Each extra is read only when present. Missing ones keep their initial values: null for
        // the work-type strings, date and route_name, and an empty string for typeInp and
        // selectedRouteId.
        Intent intent = getIntent();
        if (intent.hasExtra("workTypeId")) {
            workTypeId = intent.getStringExtra("workTypeId");
        }
        if (intent.hasExtra("workTypFlag")) {
            workTypFlag = intent.getStringExtra("workTypFlag");
        }
        if (intent.hasExtra("placeInvolved")) {
            placeInvolved = intent.getStringExtra("placeInvolved");
        }
        if (intent.hasExtra("wTypesName")) {
            wTypesName = intent.getStringExtra("wTypesName");
        }
        if (intent.hasExtra("workTypeName")) {
            workTypeName = intent.getStringExtra("workTypeName");
        }
        if (intent.hasExtra("date")) {
            date = intent.getStringExtra("date");
        }
        if (intent.hasExtra("type")) {
            typeInp = intent.getStringExtra("type");
        }
        if (intent.hasExtra("route_name")) {
            route_name = intent.getStringExtra("route_name");
        }
        if (intent.hasExtra("routeID")) {
            selectedRouteId = intent.getStringExtra("routeID");
        }
        // Shows the route passed in before any pick. The save check and getDistributerList1 both
        // treat a non-empty tv_route as a chosen route.
        tv_route.setText(route_name);
        // With SrtEndKMNd set to 2, the route arrives through the intent, so on the secondary
        // screen retailers are listed straight away without a route pick.
        if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2 && typeInp.equals("secondary"))
            getRetailerList(true);


        // Title is fixed, the home button is hidden, and the menu button becomes a back button
        // that goes through onBackPressed, so leaving always asks for confirmation.
        tv_day_plan.setText("Missed Date Entry");
        ib_home.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Validates the stored entries for the current mode and, when they pass, snapshots both
        // entry maps and opens MissedEntryActivity.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mapping = "";

                // Secondary mode checks the retailer map and every other type checks the
                // distributor map, the same split the two onChangeItem callbacks use when writing.
                if (typeInp.equals("secondary")) {
                    mapping = Constant.getInstance().getValue("MissedValues", "");
                } else {
                    mapping = Constant.getInstance().getValue("MissedValuesPrimary", "");
                }
                JSONArray jsonArray = null;
                String mapping_name = "";
                // Parsed only when something is stored. A parse failure is logged and leaves
                // jsonArray null.
                if (mapping != null && !mapping.equals("")) {
                    try {
                        jsonArray = new JSONArray(mapping);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SanSalesApplication.printUsrLog("jssss", String.valueOf(jsonArray));
                }

                // Nothing else happens until a route is shown in tv_route; the user only gets a
                // toast.
                if (tv_route.getText().equals("")) {
                    Toast.makeText(MissedSecPrimaryOrder.this, "Please select Route..", Toast.LENGTH_SHORT).show();
                } else {

                    // value ends true only when every entry passes. The loop stops at the first
                    // entry that fails and keeps its name for the message.
                    boolean value = false;
                    if (!mapping.equals("")) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject jsonData = jsonArray.getJSONObject(i);

                                String remarks1 = jsonData.getString("remarks");
                                String entered_qnty1 = jsonData.getString("productDetails");

                                JSONArray jsonArr = new JSONArray(entered_qnty1);
                                // A row that was just ticked stores productDetails "[{}]" and
                                // remarks "", so getJSONObject(0).length() is 0 and the check
                                // fails with that row's name. Once a template is picked through
                                // the type 4 result, remarks is non-empty and the row passes.
                                if (jsonArr.getJSONObject(0).length() == 0 && remarks1.equals("")) {
                                    value = false;
                                    mapping_name = jsonData.getString("name");
                                    break;
                                } else {
                                    value = true;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    } else value = true;

                    // An empty stored array never enters the loop, which would leave value false,
                    // so this forces it true and an empty selection can still be saved.
                    if (mapping.equals("") || jsonArray.length() == 0) {
                        value = true;
                    }


                    if (value) {
                        // Both maps are copied to their _save keys whatever the mode, so
                        // MissedEntryActivity can read the secondary and primary snapshots
                        // together.
                        Constant.getInstance().setValue(Constant.getInstance().getValue("MissedValues", ""), "MissedValues_save");
                        Constant.getInstance().setValue(Constant.getInstance().getValue("MissedValuesPrimary", ""), "MissedValuesPrimary_save");
                        Intent intent = new Intent(MissedSecPrimaryOrder.this, MissedEntryActivity.class);
                        // With SrtEndKMNd set to 2, the route that came in through the intent is
                        // passed on to the next screen.
                        if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2){
                            intent.putExtra("route_name", route_name);
                            intent.putExtra("routeID", selectedRouteId);
                        }
                        // Code 4 results are not processed in onActivityResult. When this screen
                        // returns, onResume rebuilds the list.
                        startActivityForResult(intent, 4);

                    } else {
                        Toast.makeText(MissedSecPrimaryOrder.this, "Please select Remarks or Order for " + mapping_name + "..", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Loaded before any adapter exists, so a template button always has a list to offer.
        getTemplateList();

        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // User type 2 works for a chosen headquarters. It loads the subordinate list, shows the
        // headquarters picker, and runs AsyncMaster for the current RSF code before reading any
        // master list. Other users read the lists at once.
        int userType = Constant.getInstance().getValue("kUserType", 1);
        if (userType == 2) {
            // Created lazily so getSFList, which clears and fills sfList, never sees null.
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            // Unlike the other pickers, the headquarters list is handed over as the selectionList
            // extra. Its models carry type 6, matching the headquarters branch of
            // onActivityResult.
            cvHeadQuaters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseHeadquaters = true;
                    Intent intent = new Intent(MissedSecPrimaryOrder.this, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
            // Stays up until the posted runnable has loaded the three lists and calls
            // ProgressDialog.cancel.
            ProgressDialog.showWithText(MissedSecPrimaryOrder.this, getApplicationContext().getString(R.string.data_loading));

            // The success callback posts the reload through a Handler with zero delay. The lists
            // are therefore read in a separate message rather than inside onClickItem itself.
            AsyncMaster asyncMaster = new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                @Override
                public void onClickItem() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getDistributerList();
                                getRouteList();
                                getAreaManager();
                                ProgressDialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 0);
                }
            }, MissedSecPrimaryOrder.this);
            asyncMaster.execute();
        } else {
            // Other user types hide the headquarters row and read the lists stored under their own
            // RSF code right away.
            ll_headquarters.setVisibility(View.GONE);
            getDistributerList();
            getRouteList();
            getAreaManager();

        }
        // DistBased defaults to 1 when unset. Values 1 and 2 enable the distributor picker, and
        // any other value hides the distributor row entirely.
        if (Constant.getInstance().getSetup("DistBased", 1, dbController) == 1 || Constant.getInstance().getSetup("DistBased", 1, dbController) == 2) {
            cvDistributors.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MissedSecPrimaryOrder.this, SelectionActivity.class);
                    // The list goes through the shared Constant.selectionModels, flagged by
                    // isLoadFromConstant, instead of as an extra. It is cleared first so an
                    // earlier picker's items do not linger.
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(distributorList);
                    intent.putExtra("isLoadFromConstant", true);

                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            ll_distributors.setVisibility(View.GONE);
        }
        // Opens the route picker, which falls back to the distributor list when a distributor is
        // still required.
        cvRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MissedSecPrimaryOrder.this, SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                intent.putExtra("isLoadFromConstant", true);
                // Example: DistBased is 1 and no distributor is chosen, so the picker shows
                // distributors. Picking one returns type 2, which reloads the routes, and the next
                // tap shows routes. With DistBased 0, routes are offered directly.
                if (Constant.getInstance().getSetup("DistBased", 1, dbController) != 0) {
                    if (tv_distributors.getText().toString().equals("")) {
                        Constant.getInstance().selectionModels.addAll(distributorList);
                    } else {
                        Constant.getInstance().selectionModels.addAll(routeList);
                    }

                } else {
                    Constant.getInstance().selectionModels.addAll(routeList);
                }
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
    }


    /**
     * Reads the stored vwRmksTemplate response into templateList. Nothing changes when the
     * response is missing or empty, and a malformed one is logged with the list already cleared.
     */
    private void getTemplateList() {
        String templatesResponse = dbController.getResponse("vwRmksTemplate");
        if (templatesResponse != null && !templatesResponse.equals("")) {
            templateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(templatesResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Type 4 makes a template pick land in the remark branch of onActivityResult.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 4);
                    templateList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Central handler for every SelectionActivity pick. The type extra identifies what was chosen,
     * and the lists this screen sends carry matching codes: 2 distributors, 3 routes, 4 remark
     * templates, 6 headquarters. onResume runs after this method, so any list it leaves stale is
     * rebuilt there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 2 is processed. OK results with other codes, such as 4
        // from order screens, do nothing here, and non-OK results go to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                try {
                    // Missing extras fall back to type 1, which reaches the default branch, and to
                    // empty name and id.
                    int type = 1;
                    String name = "";
                    String id = "";
                    if (data.hasExtra("type")) {
                        type = data.getIntExtra("type", 1);
                    }
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
                    if (data.hasExtra("id")) {
                        id = data.getStringExtra("id");
                    }
                    switch (type) {
                        // A new distributor voids the old route, because routes are filtered by
                        // distributor. The route is cleared and routeList is rebuilt with the new
                        // distributorId.
                        case 2:
                            tv_distributors.setText(name);
                            distributorId = id;
                            tv_route.setText("");
                            selectedRouteId = "";
                            getRouteList();
                            break;
                        // Secondary mode lists the route's retailers and other modes list
                        // distributors, each with isNoData true so the no-data label is updated.
                        case 3:
                            tv_route.setText(name);
                            selectedRouteId = id;
                            if (typeInp.equals("secondary")){
                                getRetailerList(true);
                            } else {
                                getDistributerList1(true);
                            }
                            break;
                        // Writes the template name into the remarks of the entry whose id equals
                        // selectedId, then stores the whole array back. Example: selectedId "R7"
                        // and name "Shop closed" gives that entry remarks "Shop closed". If no
                        // entry has that id, the array is stored unchanged.
                        case 4:

                            if (typeInp.equals("secondary")) {
                                String mapping = Constant.getInstance().getValue("MissedValues", "");
                                if (mapping != null && !mapping.equals("")) {
                                    try {
                                        JSONArray jsonArray = new JSONArray(mapping);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonData = jsonArray.getJSONObject(i);
                                            if (jsonData.getString("id").equals(selectedId)) {
                                                jsonData.put("remarks", name);
                                            } else {
                                                jsonData.put("remarks", jsonData.get("remarks"));
                                            }
                                        }
                                        Constant.getInstance().setValue(jsonArray.toString(), "MissedValues");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Same edit on the primary map, where selectedId holds a
                                // distributor id from DistListAdapter.
                                String mapping = Constant.getInstance().getValue("MissedValuesPrimary", "");
                                if (mapping != null && !mapping.equals("")) {
                                    try {
                                        JSONArray jsonArray = new JSONArray(mapping);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonData = jsonArray.getJSONObject(i);
                                            if (jsonData.getString("id").equals(selectedId)) {
                                                jsonData.put("remarks", name);
                                            } else {
                                                jsonData.put("remarks", jsonData.get("remarks"));
                                            }
                                        }
                                        Constant.getInstance().setValue(jsonArray.toString(), "MissedValuesPrimary");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            break;
                        // A headquarters pick changes currentRsfCode, so every later list read
                        // uses the new prefix. hq_code and hq_name follow so new entries and
                        // orders carry it.
                        case 6:
                            tv_headquarters.setText(name);
                            currentRsfCode = id;
                            hq_code = id;
                            hq_name = name;
                            ProgressDialog.showWithText(MissedSecPrimaryOrder.this, getApplicationContext().getString(R.string.data_loading));

                            // The reload waits for AsyncMaster to report success for the new code,
                            // and the progress dialog covers the wait.
                            AsyncMaster asyncMaster = new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The distributor and route belong to the old
                                            // headquarters, so both are cleared before the lists
                                            // are read under the new prefix.
                                            tv_distributors.setText("");
                                            distributorId = "";
                                            tv_route.setText("");
                                            selectedRouteId = "";
                                            getDistributerList();
                                            getRouteList();
                                            getAreaManager();
                                            ProgressDialog.cancel();
                                            chooseHeadquaters = false;
                                        }
                                    }, 0);

                                }
                            }, MissedSecPrimaryOrder.this);
                            asyncMaster.execute();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Reads all retailers stored under the current RSF code, keeps those on the chosen route, and
     * binds them to a new RetListAdapter. isNoData controls whether the empty-state views are
     * updated. onResume passes false, so there the visibility from the last route pick stays as it
     * was.
     */
    private void getRetailerList(Boolean isNoData) {
        // Missing or empty data shows "No Retailer Found" and hides both lists, whatever isNoData
        // is.
        String retailerListResponse = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (retailerListResponse != null && !retailerListResponse.equals("")) {
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(retailerListResponse);
                // Visibility follows the number of stored retailers for this RSF code, counted
                // before the route filter is applied.
                if (isNoData) {
                    if (jsonArray.length() > 0) {
                        rvRouteList.setVisibility(View.VISIBLE);
                        rvRouteList1.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    } else {
                        rvRouteList.setVisibility(View.GONE);
                        rvRouteList1.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        tv_no_data.setText("No Retailer Found");
                    }
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The id field, when present, is passed to setMobileNumber. getMobileNumber is
                    // then what every callback below uses as the retailer id for orders and for
                    // the MissedValues entries, while Mobile_Number goes to setArea.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 2);
                    if (jsonObject.has("id")) {
                        selectionModel.setMobileNumber(jsonObject.getString("id"));
                    }
                    if (jsonObject.has("town_name")) {
                        selectionModel.setTownName(jsonObject.getString("town_name"));
                    }
                    if (jsonObject.has("lat")) {
                        selectionModel.setLat(jsonObject.getString("lat"));
                    }
                    if (jsonObject.has("long")) {
                        selectionModel.setLng(jsonObject.getString("long"));
                    }
                    if (jsonObject.has("Mobile_Number")) {
                        selectionModel.setArea(jsonObject.getString("Mobile_Number"));
                    }
                    if (jsonObject.has("ListedDr_Address1")) {
                        selectionModel.setAddr(jsonObject.getString("ListedDr_Address1"));
                    }
                    if (jsonObject.has("imgurl")) {
                        selectionModel.setProfileImage(jsonObject.getString("imgurl"));
                    }
                    if (jsonObject.has("town_code")) {
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    }
                    retailerList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerList);

                // Exact match of town code against selectedRouteId. An empty route id keeps only
                // retailers whose town code is also empty.
                filteredRetailerList.clear();
                for (SelectionModel obj : retailerList) {
                    if (obj.getTownCode().equals(selectedRouteId)) {
                        filteredRetailerList.add(obj);
                    }
                }

                // A new adapter is built on each call, so row state lives in the stored
                // MissedValues entries rather than in the adapter.
                mAdapterRouteList = new RetListAdapter(filteredRetailerList, this, new OnClickRetListener() {
                    @Override
                    public void onClickItem(SelectionModel selectionModel, int position) {

                        // Opens an order for this retailer with screenType 2 and screenTypeMissed
                        // 4, carrying the missed date, route, headquarters and the distributor
                        // chosen on this screen, which may be empty.
                        Intent intent = new Intent(MissedSecPrimaryOrder.this, OrderActivity.class);
                        intent.putExtra("screenType", 2);
                        intent.putExtra("screenTypeMissed", 4);
                        intent.putExtra("template", "test");
                        intent.putExtra("stockistid", distributorId);
                        intent.putExtra("distributorName", tv_distributors.getText());
                        intent.putExtra("checkinTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        intent.putExtra("retailerId", selectionModel.getMobileNumber());
                        intent.putExtra("retailerName", selectionModel.getName());
                        intent.putExtra("retLatitude", selectionModel.getLat());
                        intent.putExtra("retLongitude", selectionModel.getLng());
                        SanSalesApplication.printUsrLog("lkjnkl", selectionModel.getLat() + "knkj" + selectionModel.getLng());
                        intent.putExtra("routeName", tv_route.getText());
                        intent.putExtra("town_code", selectedRouteId);
                        intent.putExtra("date", date);
                        intent.putExtra("hq_code", hq_code);
                        intent.putExtra("hq_name", hq_name);
                        intent.putExtra("vanSalesOrder", 0);
                        intent.putExtra("phoneOder", 0);
                        startActivityForResult(intent, 4);

                    }

                    @Override
                    public void onClickTemplate(SelectionModel selectionModel, int position) {

                        // Remembers the retailer id so the type 4 result knows which entry gets
                        // the remark.
                        selectedId = selectionModel.getMobileNumber();
                        Intent intent = new Intent(MissedSecPrimaryOrder.this, SelectionActivity.class);
                        intent.putExtra("selectionList", templateList);
                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

                    }

                    @Override
                    public void onChangeItem(SelectionModel selectionModel, int position) {

                        String mapping = Constant.getInstance().getValue("MissedValues", "");

                        if (mapping != null && !mapping.equals("")) {
                            try {
                                JSONArray jsonArray = new JSONArray(mapping);
                                if (selectionModel.isChecked()) {

                                    // Several values are stored with single quotes already around
                                    // them, such as rx as '1', DataSF as the SF code in quotes and
                                    // the meet and modified times, and empty ones as two quote
                                    // characters. Plain fields such as checkinTime and date are
                                    // unquoted.
                                    JSONObject jsObj = new JSONObject();
                                    jsObj.put("id", selectionModel.getMobileNumber());
                                    jsObj.put("name", selectionModel.getName());
                                    jsObj.put("workTypeId", workTypeId);
                                    jsObj.put("workTypFlag", workTypFlag);
                                    jsObj.put("placeInvolved", placeInvolved);
                                    jsObj.put("wTypesName", wTypesName);
                                    jsObj.put("workTypeName", workTypeName);
                                    jsObj.put("date", date);
                                    jsObj.put("RateEditable", "''");
                                    jsObj.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00" + "'");
                                    jsObj.put("eKey", currentScreenTimeStamp);
                                    jsObj.put("rx", "'1'");
                                    jsObj.put("rx_t", "''");
                                    jsObj.put("DataSF", "'" + Constant.SF_CODE + "'");
                                    jsObj.put("checkinTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                    jsObj.put("hq_code", hq_code);
                                    jsObj.put("hq_name", hq_name);
                                    jsObj.put("Doctor_POB", 0);
                                    jsObj.put("Doc_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
                                    jsObj.put("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
                                    jsObj.put("net_weight_value", 0);
                                    jsObj.put("superstockistid", "''");
                                    jsObj.put("Discountpercent", 0);
                                    jsObj.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                    jsObj.put("location", "''");
                                    jsObj.put("geoaddress", "");
                                    jsObj.put("retLatitude", selectionModel.getLat());
                                    jsObj.put("retLongitude", selectionModel.getLng());
                                    jsObj.put("PhoneOrderTypes", 0);
                                    jsObj.put("Order_Stk", "''");
                                    jsObj.put("Order_No", "'0'");
                                    jsObj.put("stockistid", distributorId);
                                    jsObj.put("distributorName", tv_distributors.getText());
                                    jsObj.put("routeName", tv_route.getText());
                                    jsObj.put("town_code", selectedRouteId);
                                    jsObj.put("rootTarget", "0");
                                    jsObj.put("orderValue", "0");
                                    jsObj.put("remarks", "");
                                    jsObj.put("rateMode", "Nil");
                                    jsObj.put("discount_price", 0);
                                    // productDetails is a string holding an array with one empty
                                    // object. The save check reads that first object, so a new
                                    // entry counts as empty until its remarks or product details
                                    // are filled.
                                    JSONArray prodArray = new JSONArray();
                                    prodArray.put(new JSONObject());
                                    jsObj.put("productDetails", prodArray.toString());
                                    jsonArray.put(jsObj);
                                    Constant.getInstance().setValue(jsonArray.toString(), "MissedValues");

                                } else {
                                    // Only the first matching entry is removed, and the array is
                                    // stored straight away before the loop stops.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonData = jsonArray.getJSONObject(i);

                                        if (jsonData.getString("id").equals(selectionModel.getMobileNumber())) {
                                            jsonArray.remove(i);
                                            Constant.getInstance().setValue(jsonArray.toString(), "MissedValues");
                                            break;
                                        }
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // With nothing stored yet, a one-entry array is built and becomes the
                            // whole MissedValues value.
                            JSONArray jsonArray = new JSONArray();
                            JSONObject jsObj = new JSONObject();
                            try {
                                jsObj.put("id", selectionModel.getMobileNumber());
                                jsObj.put("name", selectionModel.getName());
                                jsObj.put("workTypeId", workTypeId);
                                jsObj.put("workTypFlag", workTypFlag);
                                jsObj.put("placeInvolved", placeInvolved);
                                jsObj.put("wTypesName", wTypesName);
                                jsObj.put("workTypeName", workTypeName);
                                jsObj.put("date", date);
                                jsObj.put("RateEditable", "''");
                                jsObj.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00" + "'");
                                jsObj.put("eKey", currentScreenTimeStamp);
                                jsObj.put("rx", "'1'");
                                jsObj.put("rx_t", "''");
                                jsObj.put("DataSF", "'" + Constant.SF_CODE + "'");
                                jsObj.put("hq_code", hq_code);
                                jsObj.put("hq_name", hq_name);
                                jsObj.put("checkinTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                jsObj.put("Doctor_POB", 0);
                                jsObj.put("Doc_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
                                jsObj.put("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
                                jsObj.put("net_weight_value", 0);
                                jsObj.put("superstockistid", "''");
                                jsObj.put("Discountpercent", 0);
                                jsObj.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                jsObj.put("location", "''");
                                jsObj.put("geoaddress", "");
                                jsObj.put("retLatitude", selectionModel.getLat());
                                jsObj.put("retLongitude", selectionModel.getLng());
                                jsObj.put("remarks", "");
                                jsObj.put("PhoneOrderTypes", 0);
                                jsObj.put("Order_Stk", "''");
                                jsObj.put("Order_No", "'0'");
                                jsObj.put("stockistid", distributorId);
                                jsObj.put("distributorName", tv_distributors.getText());
                                jsObj.put("routeName", tv_route.getText());
                                jsObj.put("town_code", selectedRouteId);
                                jsObj.put("rootTarget", "0");
                                jsObj.put("orderValue", "0");
                                jsObj.put("rateMode", "Nil");
                                jsObj.put("discount_price", 0);
                                JSONArray prodArray = new JSONArray();
                                prodArray.put(new JSONObject());
                                jsObj.put("productDetails", prodArray.toString());
                                jsonArray.put(jsObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Written after the try, so a put that failed part way still stores
                            // the array as built up to that point.
                            Constant.getInstance().setValue(jsonArray.toString(), "MissedValues");

                        }

                    }
                });
                rvRouteList.setLayoutManager(new LinearLayoutManager(this));
                rvRouteList.setAdapter(mAdapterRouteList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            rvRouteList.setVisibility(View.GONE);
            rvRouteList1.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("No Retailer Found");
        }

    }

    /**
     * Fills sfList with the subordinates from subordinate_master, skipping the signed-in SF code
     * itself. Models get type 6 so a pick reaches the headquarters branch.
     */
    private void getSFList() {
        String sfResponse = dbController.getResponse("subordinate_master");
        if (sfResponse != null && !sfResponse.equals("")) {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(sfResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6);
                        sfList.add(selectionModel);
                        // When the stored RSF code is among the subordinates, its name is shown as
                        // the current headquarters without a pick.
                        if (currentRsfCode.equals(jsonObject.getString("id")))
                            tv_headquarters.setText(jsonObject.getString("name"));
                    }
                }

                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads distributors stored under the current RSF code for the picker. town_name goes into the
     * area field, and nothing changes when the response is missing or empty.
     */
    private void getDistributerList() {
        String distributorListResponse = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + currentRsfCode);
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: distributorListResponse => " + distributorListResponse);
        if (distributorListResponse != null && !distributorListResponse.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributorListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    distributorList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList after : " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Primary-mode list. It reads the same distributor response as getDistributerList, but only
     * after a route is shown, and binds a new DistListAdapter whose callbacks write
     * MissedValuesPrimary. isNoData works as in getRetailerList.
     */
    private void getDistributerList1(Boolean isNoData) {
        String distributorListResponse = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + currentRsfCode);
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: distributorListResponse => " + distributorListResponse);
        // With no route text nothing is read or shown, so the distributor list stays hidden until
        // a route is picked.
        if (!tv_route.getText().equals("")) {
            if (distributorListResponse != null && !distributorListResponse.equals("")) {


                // distributorList is shared with the distributor picker, so this refill also
                // replaces the picker's items with the same response.
                distributorList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(distributorListResponse);
                    if (isNoData) {
                        if (jsonArray.length() > 0) {
                            rvRouteList.setVisibility(View.VISIBLE);
                            rvRouteList1.setVisibility(View.VISIBLE);
                            tv_no_data.setVisibility(View.GONE);
                        } else {
                            rvRouteList.setVisibility(View.GONE);
                            rvRouteList1.setVisibility(View.GONE);
                            tv_no_data.setVisibility(View.VISIBLE);
                            tv_no_data.setText("No Distributer Found");
                        }
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                        if (jsonObject.has("town_name")) {
                            selectionModel.setArea(jsonObject.getString("town_name"));
                        }
                        distributorList.add(selectionModel);
                    }

                    // Callbacks mirror the retailer adapter, but identify rows by getId and write
                    // to MissedValuesPrimary.
                    mAdapterRouteList1 = new DistListAdapter(distributorList, this, new OnClickRetListener() {
                        @Override
                        public void onClickItem(SelectionModel selectionModel, int position) {


                            Intent intent = new Intent(MissedSecPrimaryOrder.this, OrderActivity.class);
                            // Opens a primary order with screenType 1 and screenTypeMissed 4. The
                            // row's id and name are sent both as stockist and as distributor.
                            intent.putExtra("screenType", 1);
                            intent.putExtra("screenTypeMissed", 4);
                            intent.putExtra("template", "test");
                            intent.putExtra("stockistid", selectionModel.getId());
                            intent.putExtra("stockistName", selectionModel.getName());
                            intent.putExtra("checkinTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                            intent.putExtra("distributorId", selectionModel.getId());
                            intent.putExtra("distributorName", selectionModel.getName());
                            intent.putExtra("routeName", tv_route.getText());
                            intent.putExtra("town_code", selectedRouteId);
                            intent.putExtra("date", date);
                            intent.putExtra("hq_code", hq_code);
                            intent.putExtra("hq_name", hq_name);
                            intent.putExtra("vanSalesOrder", 0);
                            intent.putExtra("phoneOder", 0);

                            startActivityForResult(intent, 4);

                        }

                        @Override
                        public void onClickTemplate(SelectionModel selectionModel, int position) {

                            // Rows here are keyed by getId, unlike retailers, which are keyed by
                            // getMobileNumber.
                            selectedId = selectionModel.getId();
                            Intent intent = new Intent(MissedSecPrimaryOrder.this, SelectionActivity.class);
                            intent.putExtra("selectionList", templateList);
                            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

                        }

                        @Override
                        public void onChangeItem(SelectionModel selectionModel, int position) {

                            // Same add and remove scheme as the retailer callback. The entry id is
                            // the row's distributor id, while stockistid and distributorName come
                            // from the picker on this screen.
                            String mapping = Constant.getInstance().getValue("MissedValuesPrimary", "");

                            if (mapping != null && !mapping.equals("")) {
                                try {
                                    JSONArray jsonArray = new JSONArray(mapping);
                                    if (selectionModel.isChecked()) {

                                        JSONObject jsObj = new JSONObject();
                                        jsObj.put("id", selectionModel.getId());
                                        jsObj.put("name", selectionModel.getName());
                                        jsObj.put("workTypeId", workTypeId);
                                        jsObj.put("workTypFlag", workTypFlag);
                                        jsObj.put("placeInvolved", placeInvolved);
                                        jsObj.put("wTypesName", wTypesName);
                                        jsObj.put("workTypeName", workTypeName);
                                        jsObj.put("date", date);
                                        jsObj.put("RateEditable", "''");
                                        jsObj.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00" + "'");
                                        jsObj.put("eKey", currentScreenTimeStamp);
                                        jsObj.put("rx", "'1'");
                                        jsObj.put("rx_t", "''");
                                        jsObj.put("DataSF", "'" + Constant.SF_CODE + "'");
                                        jsObj.put("checkinTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                        jsObj.put("hq_code", hq_code);
                                        jsObj.put("hq_name", hq_name);
                                        jsObj.put("Doctor_POB", 0);
                                        jsObj.put("Doc_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
                                        jsObj.put("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
                                        jsObj.put("net_weight_value", 0);
                                        jsObj.put("superstockistid", "''");
                                        jsObj.put("Discountpercent", 0);
                                        jsObj.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                        jsObj.put("location", "''");
                                        jsObj.put("geoaddress", "");
                                        jsObj.put("PhoneOrderTypes", 0);
                                        jsObj.put("Order_Stk", "''");
                                        jsObj.put("Order_No", "'0'");
                                        jsObj.put("stockistid", distributorId);
                                        jsObj.put("distributorName", tv_distributors.getText());
                                        jsObj.put("routeName", tv_route.getText());
                                        jsObj.put("town_code", selectedRouteId);
                                        jsObj.put("rootTarget", "0");
                                        jsObj.put("orderValue", "0");
                                        jsObj.put("remarks", "");
                                        jsObj.put("rateMode", "Nil");
                                        jsObj.put("discount_price", 0);
                                        JSONArray prodArray = new JSONArray();
                                        prodArray.put(new JSONObject());
                                        jsObj.put("productDetails", prodArray.toString());
                                        jsonArray.put(jsObj);
                                        Constant.getInstance().setValue(jsonArray.toString(), "MissedValuesPrimary");

                                    } else {
                                        // Removes the first entry whose id equals the row id and
                                        // stores the array at once.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonData = jsonArray.getJSONObject(i);

                                            if (jsonData.getString("id").equals(selectionModel.getId())) {
                                                jsonArray.remove(i);
                                                Constant.getInstance().setValue(jsonArray.toString(), "MissedValuesPrimary");
                                                break;
                                            }
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // First tick with nothing stored: a one-entry array becomes the
                                // whole MissedValuesPrimary value.
                                JSONArray jsonArray = new JSONArray();
                                JSONObject jsObj = new JSONObject();
                                try {
                                    jsObj.put("id", selectionModel.getId());
                                    jsObj.put("name", selectionModel.getName());
                                    jsObj.put("workTypeId", workTypeId);
                                    jsObj.put("workTypFlag", workTypFlag);
                                    jsObj.put("placeInvolved", placeInvolved);
                                    jsObj.put("wTypesName", wTypesName);
                                    jsObj.put("workTypeName", workTypeName);
                                    jsObj.put("date", date);
                                    jsObj.put("RateEditable", "''");
                                    jsObj.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00" + "'");
                                    jsObj.put("eKey", currentScreenTimeStamp);
                                    jsObj.put("rx", "'1'");
                                    jsObj.put("rx_t", "''");
                                    jsObj.put("DataSF", "'" + Constant.SF_CODE + "'");
                                    jsObj.put("checkinTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                    jsObj.put("hq_code", hq_code);
                                    jsObj.put("hq_name", hq_name);
                                    jsObj.put("Doctor_POB", 0);
                                    jsObj.put("Doc_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
                                    jsObj.put("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
                                    jsObj.put("net_weight_value", 0);
                                    jsObj.put("superstockistid", "''");
                                    jsObj.put("Discountpercent", 0);
                                    jsObj.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                    jsObj.put("location", "''");
                                    jsObj.put("geoaddress", "");
                                    jsObj.put("remarks", "");
                                    jsObj.put("PhoneOrderTypes", 0);
                                    jsObj.put("Order_Stk", "''");
                                    jsObj.put("Order_No", "'0'");
                                    jsObj.put("stockistid", distributorId);
                                    jsObj.put("distributorName", tv_distributors.getText());
                                    jsObj.put("routeName", tv_route.getText());
                                    jsObj.put("town_code", selectedRouteId);
                                    jsObj.put("rootTarget", "0");
                                    jsObj.put("orderValue", "0");
                                    jsObj.put("rateMode", "Nil");
                                    jsObj.put("discount_price", 0);
                                    JSONArray prodArray = new JSONArray();
                                    prodArray.put(new JSONObject());
                                    jsObj.put("productDetails", prodArray.toString());
                                    jsonArray.put(jsObj);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Constant.getInstance().setValue(jsonArray.toString(), "MissedValuesPrimary");

                            }

                        }
                    });
                    rvRouteList1.setLayoutManager(new LinearLayoutManager(this));
                    rvRouteList1.setAdapter(mAdapterRouteList1);

                    SanSalesApplication.printUsrLog(TAG, "getDistributerList after : " + distributorList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Without stored data only the label changes, and the list views keep their
                // current visibility.
                tv_no_data.setVisibility(View.VISIBLE);
                tv_no_data.setText("No Distributer Found");
            }
        }
    }

    /**
     * Builds routeList from the routes stored under the current RSF code and keeps those that
     * belong to the chosen distributor, unless DistBased is 0.
     */
    private void getRouteList() {
        String routeListResponse = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
        if (routeListResponse != null && !routeListResponse.equals("")) {
            routeList.clear();
            try {
                JSONArray jsonArray = new JSONArray(routeListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Because && binds tighter than ||, DistBased 0 accepts every route. Otherwise
                    // a route must be new to the list, have a stockist_code and contain
                    // distributorId. Example: stockist_code "D1,D2" passes for distributor "D2",
                    // and every route passes while distributorId is empty.
                    if (Constant.getInstance().getSetup("DistBased", 1, dbController) == 0 ||
                            !isValuePresent(routeList, jsonObject.getString("id")) &&
                                    jsonObject.has("stockist_code") &&
                                    jsonObject.getString("stockist_code").contains(distributorId)) {
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3);
                        // The route's stockist codes are kept on the model.
                        selectionModel.setStockiestIds(jsonObject.getString("stockist_code"));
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
     * Linear scan by id, used by getRouteList to skip repeated route ids, so building the list
     * costs one scan per stored route.
     */
    private boolean isValuePresent(ArrayList<SelectionModel> objectList, String id) {
        for (SelectionModel obj : objectList) {
            if (obj.getId().equals(id)) return true;
        }
        return false;
    }

    /**
     * Loads the area managers stored in the database under the current RSF code into
     * selectedAreaManager, clearing both area-manager lists first. Nothing is cleared when the
     * response is missing or empty.
     */
    private void getAreaManager() {
        String areaManagerResponse = dbController.getResponse(currentRsfCode + "salesforce_master");
        if (areaManagerResponse != null && !areaManagerResponse.equals("")) {
            filteredAreaManager.clear();
            selectedAreaManager.clear();
            try {
                JSONArray jsonArray = new JSONArray(areaManagerResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 4);
                    selectedAreaManager.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getAreaManager: " + selectedAreaManager);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks before leaving. Only OK finishes the activity, and cancel just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MissedSecPrimaryOrder.this)
                .setTitle("Confirm Exit")
                .setMessage("Do you want to close?")

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MissedSecPrimaryOrder.this.finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Rebuilds the visible list each time the screen comes back, such as after an order or a pick,
     * so the rows reflect the current route and stored entries. isNoData false leaves the
     * empty-state views as they were.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (typeInp.equals("secondary"))
            getRetailerList(false);
        else {
            getDistributerList1(false);
        }
        shimmerFrameLayout.startShimmer();
    }

    /**
     * Stops the shimmer started in onResume before the activity pauses.
     */
    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
