/*
 * Runs the outlet review screen: it loads brand rows, order types, remark templates and retailers
 * from locally stored sync data, lets the user pick an order type, a retailer and a remark through
 * SelectionActivity, and posts a call review of the flagged brands and captured photos to
 * dcr/save. Every picker reports back through onActivityResult, where the returned type code (1
 * order type, 2 retailer, 3 template, 5 channel) decides which field is set. Choosing a retailer
 * starts getDistributorHistory, whose result updateRetailerData draws. Submitting waits for a
 * location fix and then calls outletReview, which closes the screen on success. For Field Order,
 * applyGeofencing narrows the retailers by distance or route and hands them to the picker through
 * Constant.selectionModels.
 */
package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.OldBoughtSectionAdapter;
import com.melratix.sanfmcg.adapter.OutletReviewAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.BrandModel;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.HistoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.report.ProdDetReportActivity;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutletReviewActivity extends AppCompatActivity {

    /**
     * Log tag used by the printUsrLog calls throughout the screen.
     */
    private static final String TAG = "OutletReviewActivity";

    private RecyclerView rv_brand;
    /**
     * tv_order_type holds the chosen order type, and its text is what the retailer picker, the
     * order button and the submit check compare against "Field Order". tv_retailer's text stands
     * for "a retailer was picked". et_template's text is sent as the review remarks.
     */
    TextView tv_order_type, tv_add_new_retailer, tv_retailer, tv_add_template, et_template;
    CardView cv_retailer;
    Button btn_submit;
    CommonViewModel commonViewModel;
    /**
     * Source lists for SelectionActivity. orderTypeList is fixed, while templateList, retailerList
     * and channelList are parsed from stored sync responses by the get...List methods. onDestroy
     * nulls all four.
     */
    ArrayList<SelectionModel> orderTypeList = new ArrayList<>(),
            templateList = new ArrayList<>(),
            retailerList = new ArrayList<>(),
            channelList = new ArrayList<>();

    Type userType;

    /**
     * Brand rows for this review. The same list object goes to OutletReviewAdapter and is later
     * read by the submit check and by outletReview, which send only rows flagged EC or available.
     */
    List<BrandModel> SecOrderValModelList = new ArrayList<>();
    Gson gson;
    DBController dbController;
    /**
     * Set from the precall response for the chosen retailer and read by updateRetailerData. It
     * stays null until a retailer with a non-empty id has been picked and the call has returned.
     */
    HistoryModel historyModel;
    /**
     * Stockist id from the day plan. initViews sets it and outletReview reads it again before
     * posting, so the order screen and the review both get it.
     */
    String stockistid = "";
    /**
     * Photos returned by PhotoListActivity (request code 3). They are passed on to the photo and
     * order screens and turned into photosList when submitting.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * checkinTime is stamped when the Field Order or geofence retailer list is opened and is shown
     * in the history panel and passed to OrderActivity. The other four strings describe the chosen
     * distributor and retailer.
     */
    String checkinTime = "",
            distributorName,
            retailerId,
            retailerName,
            routeName;
    LinearLayout ll_event_captures, ll_prod_detailing, ll_order;
    /**
     * Built in initViews from "SO", the SF code and the current time.
     */
    String currentScreenTimeStamp = "";
    /**
     * Prefix for the per-user keys of stored responses such as product_master, vwDoctor_Master_APP
     * and vwstockiest_Master_APP.
     */
    String currentRsfCode = "";

    ShimmerFrameLayout shimmerFrameLayout;
    NestedScrollView sv_root;

    LinearLayout ll_old_retailer_details;
    TextView tv_date_time,
            tv_retailer_channel,
            tv_class,
            tv_sch_enrolment,
            tv_potential,
            tv_monthly_order_value,
            tv_last_order_amt,
            tv_last_visited,
            tv_last_order_date,
            tv_remarks,
            tv_mob_no,
            tv_mob_no1,
            tv_retailer_label;
    TextView tv_order_amount,
            tv_prev_order_amount,
            tv_prev_visit_date,
            tv_prev_visit_time,
            tv_visit_date,
            tv_visit_time;

    RecyclerView rv_old_bought_details;

    /**
     * Read once in initViews from the Geo_Fencing setup. When it is 1, picking a retailer under
     * Field Order needs a location fix and only retailers within the configured radius are
     * offered.
     */
    boolean isGeoFencing;
    /**
     * Retailers offered to the picker on the latest retailer tap. applyGeofencing clears and
     * refills it, and its size decides whether the picker opens or a "No ... found" toast shows.
     */
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    /**
     * Display word for a retailer, taken from the DrCap setup with "Retailer" as the default. It
     * is used in labels, hints and every retailer-related toast.
     */
    String retailerLabelName = "";

    /**
     * Last location fix, set by the geofence lookup or by the submit lookup. applyGeofencing
     * measures retailer distances from it. After a submit where GeoChk is not 0, it can be null.
     */
    Location clocation;

    /**
     * All setup happens in initViews, so this screen restores nothing from savedInstanceState.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_review);

        initViews();
    }

    /**
     * Wires every view and listener, loads the brand rows, the pickers' lists and the day-plan
     * stockist. It then applies the setup flags, the retailer label, geofencing and product
     * detailing visibility. The listeners only launch other screens or network calls, and their
     * results come back through onActivityResult and the Retrofit callbacks.
     */
    private void initViews() {

        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        rv_brand = findViewById(R.id.rv_brand);
        rv_brand.setLayoutManager(new LinearLayoutManager(this));

        gson = new Gson();
        dbController = new DBController(SanSalesApplication.getApplication());
        // The view model is initialised here but not read again in this screen.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        currentRsfCode = Constant.getRsfCode("", this);

        // Brand rows come from the locally stored category_master response when the
        // outlet_review_need setup is 1. Otherwise they come from the product_master value in
        // Constant, both keyed by the RSF code prefix.
        String productBrandResponse = "";
        if (Constant.getInstance().getSetup("outlet_review_need", 0, dbController) == 1) {
            //product brand data
            productBrandResponse = dbController.getResponse(currentRsfCode + "category_master");
        } else {
            //product master
            productBrandResponse = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        }
        Log.e("productBrandResponse", currentRsfCode);

        // If the stored text is not a JSON array (none is stored before the first sync), jsonArray
        // stays empty, so the screen opens with no brands and the submit loop finds none.
        JSONArray jsonArray = new JSONArray();

        try {
            jsonArray = new JSONArray(productBrandResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Gson needs the generic type token to build ArrayList<BrandModel>. Parsing "[]" yields an
        // empty list, so SecOrderValModelList is never left unset by a bad response.
        userType = new TypeToken<ArrayList<BrandModel>>() {
        }.getType();

        SecOrderValModelList = gson.fromJson(String.valueOf(jsonArray), userType);
        SanSalesApplication.printUsrLog("seccc", String.valueOf(jsonArray));

        // The adapter works on SecOrderValModelList itself, which is why the submit loop and
        // outletReview can read its EC and availability flags later.
        rv_brand.setAdapter(
                new OutletReviewAdapter(SecOrderValModelList,
                        R.layout.item_view_brand, OutletReviewActivity.this));

        CardView cv_order_type = findViewById(R.id.cv_order_type);
        tv_order_type = findViewById(R.id.tv_order_type);
        tv_add_new_retailer = findViewById(R.id.tv_add_new_retailer);
        cv_retailer = findViewById(R.id.cv_retailer);
        tv_retailer = findViewById(R.id.tv_retailer);
        tv_add_template = findViewById(R.id.tv_add_template);
        et_template = findViewById(R.id.et_template);
        ll_event_captures = findViewById(R.id.ll_event_captures);
        ll_prod_detailing = findViewById(R.id.ll_prod_detailing);
        ll_order = findViewById(R.id.ll_order);
        btn_submit = findViewById(R.id.btn_submit);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        sv_root = findViewById(R.id.sv_root);

        ll_old_retailer_details = findViewById(R.id.ll_old_retailer_details);
        tv_date_time = findViewById(R.id.tv_date_time);
        tv_retailer_channel = findViewById(R.id.tv_retailer_channel);
        tv_class = findViewById(R.id.tv_class);
        tv_sch_enrolment = findViewById(R.id.tv_sch_enrolment);
        tv_potential = findViewById(R.id.tv_potential);
        tv_monthly_order_value = findViewById(R.id.tv_monthly_order_value);
        tv_last_order_amt = findViewById(R.id.tv_last_order_amt);
        rv_old_bought_details = findViewById(R.id.rv_old_bought_details);

        tv_last_visited = findViewById(R.id.tv_last_visited);
        tv_last_order_date = findViewById(R.id.tv_last_order_date);
        tv_remarks = findViewById(R.id.tv_remarks);

        tv_mob_no = findViewById(R.id.tv_mob_no);
        tv_mob_no1 = findViewById(R.id.tv_mob_no1);

        tv_retailer_label = findViewById(R.id.tv_retailer_label);
        TextView tv_retailer_channel_label = findViewById(R.id.tv_retailer_channel_label);

        currentRsfCode = Constant.getRsfCode("", this);

        // Replaces the controller built earlier with one on this activity's context, and every
        // later setup and response read in this screen uses this one.
        dbController = new DBController(OutletReviewActivity.this);

        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        String title = "SECONDARY ORDER";
        Intent intent = getIntent();
        // A caller may override the default "SECONDARY ORDER" heading through the title extra.
        if (intent.hasExtra("title"))
            title = intent.getStringExtra("title");

        tv_title.setText(title);

        // The configured retailer word is used for the label, the picker hint and the channel
        // label. For example, DrCap "Outlet" gives the hint "Select Outlet" and "Outlet Channel".
        retailerLabelName = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
        tv_retailer_label.setText(retailerLabelName);
        tv_retailer.setHint("Select " + retailerLabelName);
        tv_retailer_channel_label.setText(retailerLabelName + " Channel");

        currentScreenTimeStamp = "SO" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        // Both header buttons simply finish the screen through onBackPressed.
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the picker with the two fixed order types. The chosen entry returns with type 1
        // and sets tv_order_type.
        cv_order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(OutletReviewActivity.this, SelectionActivity.class);
                intent.putExtra("selectionList", orderTypeList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        isGeoFencing = Constant.getInstance().getSetup("Geo_Fencing", 0, dbController) == 1;

        // Retailer picker. Field Order narrows the list by distance or route through
        // applyGeofencing, and Phone Order offers every stored retailer. In both cases the list
        // travels through Constant.selectionModels with isLoadFromConstant rather than inside the
        // intent, and index -5 is passed as an extra.
        cv_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutletReviewActivity.this, SelectionActivity.class);
                if (tv_order_type.getText().toString().equalsIgnoreCase("Field Order")) {

                    // With geofencing on, the list can only be filtered after a fresh fix, so the
                    // picker is opened from inside the location callback rather than here.
                    if (isGeoFencing){
                        ProgressDialog.showWithText(OutletReviewActivity.this, getApplicationContext().getString(R.string.getting_location));
                        LocationFinder locationFinder = new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                            @Override
                            public void OnLocationRecived(Location ll) {
                                ProgressDialog.cancel();
                                // The screen may have been left before the location came; onDestroy
                                // has then nulled its lists.
                                if (isDestroyed()) return;
                                // A null fix gives no distances to filter by, so the picker is not
                                // opened and the user is asked to retry.
                                if (ll == null) {
                                    Toast.makeText(OutletReviewActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                } else {
                                    // clocation must be set before applyGeofencing, which measures
                                    // every retailer's distance from it. The fix is also stored in
                                    // Constant under the latitude and longitude keys.
                                    clocation = ll;
                                    Constant.getInstance().setValue(String.valueOf(ll.getLatitude()), "kLatitudeKey");
                                    Constant.getInstance().setValue(String.valueOf(ll.getLongitude()), "kLongitudeKey");
                                    checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                                    intent.putExtra("index", -5);

                                    applyGeofencing(intent, isGeoFencing);

                                    String errorMsg;
                                    // Inside this callback isGeoFencing is true, so the radius
                                    // message is the one built, such as "No Retailer found in the
                                    // 100 meter radius area" when getMeters returns 100.
                                    if (isGeoFencing){
                                        errorMsg = "No "+retailerLabelName+" found in the "+Constant.getInstance().getMeters(OutletReviewActivity.this)+" meter radius area";
                                    }else {
                                        errorMsg = "No "+retailerLabelName+" found for the " + Constant.getInstance().getSetup("StkRoute", "Route", dbController);
                                    }

                                    // An empty filtered list means no retailer is near enough, and
                                    // the toast replaces the picker.
                                    if (filteredRetailerList.size() > 0) {
                                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                                    } else {
                                        Toast.makeText(OutletReviewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }else {
                        // Without geofencing no fix is needed. The check-in time is stamped now
                        // and applyGeofencing filters by the day plan's cluster id instead of
                        // distance.
                        checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                        intent.putExtra("index", -5);

                        applyGeofencing(intent, isGeoFencing);

                        String errorMsg;
                        // isGeoFencing is false in this branch, so the message names the StkRoute
                        // setup word, such as "No Retailer found for the Route".
                        if (isGeoFencing){
                            errorMsg = "No "+retailerLabelName+" found in the "+Constant.getInstance().getMeters(OutletReviewActivity.this)+" meter radius area";
                        }else {
                            errorMsg = "No "+retailerLabelName+" found for the " + Constant.getInstance().getSetup("StkRoute", "Route", dbController);
                        }

                        if (filteredRetailerList.size() > 0) {
                            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                        } else {
                            Toast.makeText(OutletReviewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    // Phone Order offers every stored retailer with no filtering. The shared
                    // selectionModels list is cleared first so entries from an earlier tap are not
                    // shown again.
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(retailerList);
                    filteredRetailerList.addAll(retailerList);

                    intent.putExtra("isLoadFromConstant", true);
                    intent.putExtra("index", -5);

                    // The picker opens only when filteredRetailerList has entries. Otherwise a
                    // toast reports none for phone order.
                    if (filteredRetailerList.size() > 0) {
                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                    } else {
                        Toast.makeText(OutletReviewActivity.this, "No " + retailerLabelName + " found in phone order", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Remark templates come back from the picker as type 3 and fill et_template.
        tv_add_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutletReviewActivity.this, SelectionActivity.class);
                intent.putExtra("selectionList", templateList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // Photo capture screen, launched with request code 3. It receives the current names and,
        // if any, the photos taken so far, and returns the full photo list.
        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutletReviewActivity.this, PhotoListActivity.class);
                intent.putExtra("distributorName", distributorName);
                intent.putExtra("retailerName", retailerName);
                intent.putExtra("routeName", routeName);

                if (photoList.size() > 0) {
                    intent.putExtra("photoList", photoList);
                }
                startActivityForResult(intent, 3);
            }
        });

        // Product detailing uses request code 4, so a result carrying closeActivity=true closes
        // this screen too.
        ll_prod_detailing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutletReviewActivity.this, ProdDetReportActivity.class);
                startActivityForResult(intent, 4);
            }
        });

        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An order needs a retailer, and the displayed retailer name is the only check
                // made.
                if (tv_retailer.getText().toString().equals("")) {
                    Toast.makeText(OutletReviewActivity.this, "Please Select " + retailerLabelName, Toast.LENGTH_SHORT).show();
                } else {

                    // Hands the review context to OrderActivity as a secondary order: template
                    // text, stockist, distributor, check-in time, retailer and photos.
                    Intent intent = new Intent(OutletReviewActivity.this, OrderActivity.class);
                    intent.putExtra("screenType", OrderActivity.SECONDARY_ORDER);
                    intent.putExtra("template", et_template.getText().toString());
                    intent.putExtra("stockistid", stockistid);

                    intent.putExtra("distributorName", distributorName);
                    intent.putExtra("checkinTime", checkinTime);
                    intent.putExtra("retailerId", retailerId);
                    intent.putExtra("retailerName", retailerName);
                    intent.putExtra("photoList", photoList);
                    intent.putExtra("routeName", routeName);
                    // phoneOder is 1 for Phone Order and 0 for Field Order, matched
                    // case-insensitively on the displayed order type.
                    int phoneOder = 1;
                    if (tv_order_type.getText().toString().equalsIgnoreCase("Field Order")) {
                        phoneOder = 0;
                    }
                    intent.putExtra("phoneOder", phoneOder);
                    // Request code 4 lets OrderActivity close this screen by returning
                    // closeActivity=true.
                    startActivityForResult(intent, 4);
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // canSubmit 1 blocks the submit and 2 allows it. For example, empty remarks with
                // no brand flagged gives 1 and the "Atleast One Brand or Remarks" toast. Any
                // remark text, or any brand with EC or availability set, gives 2.
                int canSubmit = 2;

                if (!et_template.getText().toString().equals("")) {
                    canSubmit = 2;
                } else {
                    canSubmit = 1;
                }

                // any brand marked available or EC allows submitting even without remarks
                for (int i = 0; i < SecOrderValModelList.size(); i++) {
                    if (SecOrderValModelList.get(i).getEc() || SecOrderValModelList.get(i).getAvail()) {
                        canSubmit = 2;
                        break;
                    }
                }

                // The checks run in this order, so a missing order type is reported before a
                // missing retailer, and both before the brand or remark rule.
                if (tv_order_type.getText().toString().equals("")) {
                    Toast.makeText(OutletReviewActivity.this, "Please Select Order Type", Toast.LENGTH_SHORT).show();
                } else if (tv_retailer.getText().toString().equals("")) {
                    Toast.makeText(OutletReviewActivity.this, "Please Select " + retailerLabelName, Toast.LENGTH_SHORT).show();
                } else if (canSubmit == 1) {
                    Toast.makeText(OutletReviewActivity.this, "Please Select Atleast One Brand or Remarks..", Toast.LENGTH_SHORT).show();
                } else {
                    // Every submit first asks for a location fix. outletReview runs only from the
                    // callback, so the post never starts before the lookup ends.
                    ProgressDialog.showWithText(OutletReviewActivity.this, getApplicationContext().getString(R.string.getting_location));
                    LocationFinder locationFinder = new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                        @Override
                        public void OnLocationRecived(Location ll) {
                            ProgressDialog.cancel();
                            // The screen may have been left before the location came; onDestroy
                            // has then nulled the fields outletReview uses.
                            if (isDestroyed()) return;
                            // Only when the GeoChk login setup is 0 does a missing fix block the
                            // submit. With any other value the review is posted even when ll is
                            // null, and clocation is then null.
                            int canSubmitSec=0;
                            if(Constant.getInstance().getLoginSetup("GeoChk",0,dbController)==0){
                                if(ll==null)
                                    canSubmitSec=1;
                            }

                            if (canSubmitSec==1) {
                                Toast.makeText(OutletReviewActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            } else {
                                clocation=ll;
                                outletReview();
                            }
                        }
                    });
                }
            }
        });

        // The order type list must be built before the next step, which preselects its first
        // entry, "Field Order", as the default order type.
        getOrderTypeList();
        getRetailerList();
        getTemplateList();

        if (orderTypeList.size() > 0) {
            tv_order_type.setText(orderTypeList.get(0).getName());
        }
        // The stockist comes from the stored day plan, and its display name is looked up in the
        // stockist master. If it is not found, distributorName stays "".
        String dayplanDate = dbController.getResponse("vwMyDayPlan");
        stockistid = Constant.getResponseFromArrayValue(dayplanDate, "stockistid");
        distributorName = getDistributorName(stockistid);

        // The proddet setup defaults to 1, which hides product detailing. Only an explicit 0 shows
        // it.
        if (Constant.getInstance().getSetup("proddet", 1, dbController) == 0) {
            ll_prod_detailing.setVisibility(View.VISIBLE);
        } else {
            ll_prod_detailing.setVisibility(View.GONE);
        }
    }

    /**
     * Refills filteredRetailerList from retailerList and publishes it to Constant.selectionModels
     * for the picker. With geofencing on, a retailer is kept when its stored coordinates lie
     * within getMeters of clocation. With it off, a retailer is kept when its town code equals the
     * day plan's cluster id. The intent is marked isLoadFromConstant so the picker is not sent the
     * list directly.
     */
    private void applyGeofencing(Intent intent, boolean isGeoFencing) {
        String clusterId = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "clusterid");
        // Cleared first so each tap reflects only the current fix or route, not earlier results.
        filteredRetailerList.clear();
        if (isGeoFencing){
            double meters = Constant.getInstance().getMeters(OutletReviewActivity.this);
            for (SelectionModel model : retailerList) {
                String lat1 = model.getLat();
                String lng1 = model.getLng();
                // Retailers with no stored coordinates cannot be measured and are left out. If a
                // stored coordinate is not a number, the parse throws and that retailer is skipped
                // as well.
                if (lat1 != null && lng1 != null && !lat1.equals("") && !lng1.equals("")) {
                    try {
                        double distance = Constant.meterDistanceBetweenPoints(Double.parseDouble(lat1), Double.parseDouble(lng1), Constant.getLatitude(clocation), Constant.getLongitude(clocation));

                        // Inclusive radius test. With getMeters returning 100, a retailer 80 m
                        // away is kept and one 120 m away is dropped.
                        if (distance <= meters) {
                            filteredRetailerList.add(model);
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            for (SelectionModel selectionModel: retailerList) {
                // Route mode compares with equals on the retailer's town code, so a code stored
                // with different spacing or case is not matched.
                if (selectionModel.getTownCode().equals(clusterId)){
                    filteredRetailerList.add(selectionModel);
                }
            }
        }
        Constant.getInstance().selectionModels.clear();
        Constant.getInstance().selectionModels.addAll(filteredRetailerList);
        intent.putExtra("isLoadFromConstant", true);
    }

    /**
     * Finds the stockist name for an id by a linear scan of the stored vwstockiest_Master_APP
     * array and stops at the first match. It returns "" when nothing is stored, the id is not
     * present, or the JSON fails to parse.
     */
    private String getDistributorName(String id) {
        String name = "";
        String vwStockist = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (vwStockist == null || vwStockist.equals("")) return name;
        try {
            JSONArray jsonArray = new JSONArray(vwStockist);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getString("id").equals(id)) {
                    name = jsonObject.getString("name");
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Rebuilds retailerList from the stored vwDoctor_Master_APP array, one type-2 SelectionModel
     * per entry. When nothing is stored it returns before clearing, so an earlier list stays in
     * place. A parse error stops the loop and keeps the entries read before it.
     */
    private void getRetailerList() {
        String retailerResponse = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerResponse);
        if (retailerResponse == null || retailerResponse.equals("")) return;
        retailerList.clear();
        try {
            JSONArray jsonArray = new JSONArray(retailerResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws when name or id is missing, which ends the whole parse at that
                // entry. Entries added before it are kept.
                SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                // The retailer id is also stored as the model's mobile number, and
                // onActivityResult reads getMobileNumber as retailerId. The actual Mobile_Number
                // field is stored through setArea.
                if (jsonObject.has("id"))
                    model.setMobileNumber(jsonObject.getString("id"));
                if (jsonObject.has("town_name"))
                    model.setTownName(jsonObject.getString("town_name"));
                if (jsonObject.has("lat"))
                    model.setLat(jsonObject.getString("lat"));
                if (jsonObject.has("long"))
                    model.setLng(jsonObject.getString("long"));
                if (jsonObject.has("Mobile_Number"))
                    model.setArea(jsonObject.getString("Mobile_Number"));
                if (jsonObject.has("ListedDr_Address1"))
                    model.setAddr(jsonObject.getString("ListedDr_Address1"));
                if (jsonObject.has("imgurl"))
                    model.setProfileImage(jsonObject.getString("imgurl"));
                // town_code is what applyGeofencing compares with the day plan's cluster id when
                // geofencing is off.
                if (jsonObject.has("town_code"))
                    model.setTownCode(jsonObject.getString("town_code"));
                retailerList.add(model);
            }
            SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the call review payload from the day plan, the chosen retailer, the remarks, the
     * flagged brands and the photos, and posts it to dcr/save. The body is an array holding one
     * object, {"svCallRevw": {...}}, and BrandList and photosList are added as JSON text inside
     * string properties rather than as nested arrays. The shimmer shows from now until a response
     * or failure arrives.
     */
    private void outletReview() {

        shimmerFrameLayout.setVisibility(View.VISIBLE);

        String workType = "";
        String subordinate = "";
        String cluster = "";
        String workingwith = "";
        String custName = "";
        String custId = "";
        String clstrName = "";
        JsonArray jsonElements = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        String dayplanDate = dbController.getResponse("vwMyDayPlan");

        // Each day-plan field is read in its own try, so a failure leaves just that field "" and
        // the rest still get read.
        try {
            workType = Constant.getResponseFromArrayValue(dayplanDate, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            subordinate = Constant.getResponseFromArrayValue(dayplanDate, "subordinateid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no subordinate in the day plan, the review is filed under the logged-in SF code.
        if (subordinate.equals("")) {
            subordinate = Constant.SF_CODE;
        }
        try {
            cluster = Constant.getResponseFromArrayValue(dayplanDate, "clusterid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            workingwith = Constant.getResponseFromArrayValue(dayplanDate, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            custId = Constant.getResponseFromArrayValue(dayplanDate, "custId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // stockistid is read from the day plan again here, so the posted stockist matches the
        // current day plan.
        try {
            stockistid = Constant.getResponseFromArrayValue(dayplanDate, "stockistid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            custName = Constant.getResponseFromArrayValue(dayplanDate, "custName");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String clusterid = "";
        try {
            clusterid = Constant.getResponseFromArrayValue(dayplanDate, "clusterid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            clstrName = Constant.getResponseFromArrayValue(dayplanDate, "ClstrName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObject.addProperty("worktype", workType);
        // entryDate carries the full current time, and eDt carries the same day at midnight. For
        // example, 2:30 pm gives "... 14:30:00" and "... 00:00:00" on that date.
        jsonObject.addProperty("entryDate", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        jsonObject.addProperty("eDt", TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00");
        jsonObject.addProperty("subordinate", subordinate);
        jsonObject.addProperty("stockist", stockistid);
        jsonObject.addProperty("cluster", clusterid);
        jsonObject.addProperty("clusterNm", clstrName);
        jsonObject.addProperty("doctorid", retailerId);
        jsonObject.addProperty("remarks", et_template.getText().toString());

        JsonArray jsonElements_1 = new JsonArray();

        // Every brand gets an object, but only those with EC or availability set are added. For
        // example, three brands with only the second flagged gives a one-element BrandList.
        for (int i = 0; i < SecOrderValModelList.size(); i++) {
            JsonObject jsonObject_brand = new JsonObject();
            jsonObject_brand.addProperty("id", SecOrderValModelList.get(i).getId());
            jsonObject_brand.addProperty("name", SecOrderValModelList.get(i).getName());
            jsonObject_brand.addProperty("Avai", SecOrderValModelList.get(i).getAvail());
            jsonObject_brand.addProperty("EC", SecOrderValModelList.get(i).getEc());
            if (SecOrderValModelList.get(i).getEc() || SecOrderValModelList.get(i).getAvail()) {
                jsonElements_1.add(jsonObject_brand);
            }
        }

        // String.valueOf turns the array into its JSON text, so the server receives BrandList as a
        // string value.
        jsonObject.addProperty("BrandList", String.valueOf(jsonElements_1));

        JsonObject jsonImagesListObject = new JsonObject();
        JsonArray jsonElements_2 = new JsonArray();

        for (int i = 0; i < photoList.size(); i++) {
            JsonObject jsonImagesObject = new JsonObject();
            String photourl = photoList.get(i).getPhoto();
            // Only the file name after the last "/" is sent, so "/files/pics/shop1.jpg" becomes
            // "'shop1.jpg'".
            String[] photoName_3 = photourl.split("/");

            jsonImagesObject.addProperty("imgurl", "'" + photoName_3[photoName_3.length - 1] + "'");
            // Title and remarks are wrapped in single quotes with each inner quote doubled, so
            // "Shop's front" is sent as "'Shop''s front'". A null title becomes "'null'" through
            // String.valueOf.
            jsonImagesObject.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            jsonImagesObject.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");
            jsonElements_2.add(jsonImagesObject);
        }

        jsonObject.addProperty("photosList", String.valueOf(jsonElements_2));

        JsonObject jsonObject2 = new JsonObject();

        jsonObject2.add("svCallRevw", jsonObject);

        jsonElements.add(jsonObject2);

        SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Posts the array as the request body with the division, SF code and designation from
        // Constant, and runs it asynchronously through enqueue.
        final Call<ResponseBody> jsonCall = apiInterface.saveJSONArray(Constant.toRequestBody(jsonElements), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
        jsonCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The shimmer is hidden before the body is read, so it clears even if reading
                    // the body throws. onDestroy nulls it when the screen was left first.
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                    }
                    // Retrofit gives a null body for non-2xx responses. This line then throws, and
                    // the outer catch shows the "Exception 2" toast while the screen stays open.
                    String responseBody = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + responseBody);
                    if (responseBody != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // Only a true success flag closes the screen. A false flag leaves it
                            // open so the user can resubmit, and a body without the flag is
                            // reported as "Exception 1".
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                Toast.makeText(OutletReviewActivity.this, "Submitted Successfully", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(OutletReviewActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(OutletReviewActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(OutletReviewActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(OutletReviewActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the shimmer is hidden and the error is shown as a toast, while the
                // entered data stays on screen for another try.
                jsonCall.cancel();
                if (shimmerFrameLayout != null)
                    shimmerFrameLayout.setVisibility(View.GONE);
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(OutletReviewActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fixed list of the two order types, both with picker type 1. Field Order and Phone Order
     * drive the retailer source and the phoneOder flag.
     */
    private void getOrderTypeList() {
        orderTypeList.clear();
        SelectionModel selectionModel1 = new SelectionModel("Field Order", "1", 1);
        SelectionModel selectionModel2 = new SelectionModel("Phone Order", "2", 1);
        orderTypeList.add(selectionModel1);
        orderTypeList.add(selectionModel2);
    }

    /**
     * Parses stored remark templates into type-3 entries. Nothing stored returns early and leaves
     * the previous list.
     */
    private void getTemplateList() {
        String templateResponse = dbController.getResponse("vwRmksTemplate");
        if (templateResponse == null || templateResponse.equals("")) return;
        templateList.clear();
        try {
            JSONArray jsonArray = new JSONArray(templateResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3);
                templateList.add(model);
            }
            SanSalesApplication.printUsrLog(TAG, "getTemplateList: " + templateList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the stored Doctor_Specialty responses into type-5 channel entries. updateRetailerData
     * uses them to turn a channel code into its name.
     */
    private void getChannelList() {
        String channelResponse = dbController.getResponse("Doctor_Specialty");
        if (channelResponse == null || channelResponse.equals("")) return;
        channelList.clear();
        try {
            JSONArray jsonArray = new JSONArray(channelResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 5);
                channelList.add(model);
            }
            SanSalesApplication.printUsrLog(TAG, "getChannelList: " + channelList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shared by the order type, retailer and template pickers. The type extra in the result tells
     * them apart.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    /**
     * Routes picker, photo, order and reload results. Any result that is not RESULT_OK goes to the
     * default handling and changes nothing here. Request code 2 sets a field from the picker, 3
     * replaces the photo list, 4 closes on closeActivity, and 5 reloads retailers on loadList.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == ACTIVITY_REQUEST_CODE) {
            if (data == null) return;
            try {
                // Defaults when the picker leaves out an extra: empty name, type 1, id "1",
                // position 2. A result with no type extra therefore lands on the order type.
                String name = "";
                int type;
                String id = "1";
                int position = 2;

                if (data.hasExtra("name"))
                    name = data.getStringExtra("name");
                if (data.hasExtra("type"))
                    type = data.getIntExtra("type", 1);
                else
                    type = 1;
                if (data.hasExtra("id"))
                    id = data.getStringExtra("id");
                if (data.hasExtra("position"))
                    position = data.getIntExtra("position", 2);

                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position + " workTypFlag ");

                // A retailer pick (type 2) also records the retailer id, name and route from the
                // returned model. The history call starts only when the id is non-empty.
                if (type == 2) {
                    if (data.hasExtra("selectionListModel")) {
                        SelectionModel model = (SelectionModel) data.getSerializableExtra("selectionListModel");
                        SanSalesApplication.printUsrLog(TAG, "onActivityResult: selectionListModel " + model);

                        double geoFencingMeters = Constant.getInstance().getMeters(OutletReviewActivity.this);

                        // getMobileNumber holds the retailer id here because getRetailerList
                        // stores the id under that setter.
                        retailerId = model.getMobileNumber();
                        retailerName = model.getName();
                        routeName = model.getTownName();
                        if (retailerId != null && !retailerId.equals(""))
                            getDistributorHistory();
                    }
                }

                switch (type) {

                    case 1:
                        tv_order_type.setText(name);
                        break;
                    case 2:
                        tv_retailer.setText(name);
                        break;
                    case 3:
                        et_template.setText(name);
                        break;
                    // A channel pick does not change any field directly. updateChannel posts it
                    // and sets the channel text only when the server reports success.
                    case 5:
                        updateChannel(id, name);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 3) {
            photoList.clear();
            // The photo screen returns the whole list, so the old entries are replaced rather than
            // added to.
            photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
        } else if (requestCode == 4) {
            if (data != null && data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                finish();
            }
        }else if (requestCode == 5){
            if (data != null && data.hasExtra("loadList") && data.getBooleanExtra("loadList", false)) {
                getRetailerList();
            }
        }
    }

    /**
     * Fills the previous-visit panel from historyModel, or hides it when there is none. It shows
     * the channel name, class, last visit and order dates, summed monthly order value, last amount
     * and remarks, dialer links for the two phone numbers, and one section of earlier purchases
     * per stockist.
     */
    private void updateRetailerData() {
        if (historyModel != null) {
            ll_old_retailer_details.setVisibility(View.VISIBLE);
            tv_date_time.setText(checkinTime);

            // The channel code is matched against channelList, which is reloaded each time, to
            // show a name. With no match the raw code is shown. When the code is null the channel
            // text is not changed at all.
            String retChannelId = "N/A";
            if (historyModel.getPotential() != null
                    && historyModel.getPotential().size() > 0) {
                if (historyModel.getPotential().get(0).getDocSpecialCode() != null) {
                    retChannelId = String.valueOf(historyModel.getPotential().get(0).getDocSpecialCode());

                    try {
                        getChannelList();
                        for (int c = 0; c < channelList.size(); c++) {
                            if (String.valueOf(historyModel.getPotential().get(0).getDocSpecialCode()).equals(channelList.get(c).getId())) {
                                retChannelId = channelList.get(c).getName();
                                break;
                            }
                        }
                        tv_retailer_channel.setText(retChannelId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            tv_class.setText(historyModel.getDrCat());
            tv_sch_enrolment.setText("-");
            tv_potential.setText("-");
            if (historyModel.getLast_visit_date() != null)
                tv_last_visited.setText(historyModel.getLast_visit_date());
            if (historyModel.getLast_order_date() != null)
                tv_last_order_date.setText(historyModel.getLast_order_date());

            // Sums MorderSum over all entries and skips nulls. For example, entries 1200, 800 and
            // null show 2000.
            long totalMonthlyOrderValue = 0;

            if (historyModel.getMov() != null && historyModel.getMov().size() > 0) {
                for (int i = 0; i < historyModel.getMov().size(); i++) {
                    if (historyModel.getMov().get(i).getMorderSum() != null) {
                        totalMonthlyOrderValue += historyModel.getMov().get(i).getMorderSum();
                    }
                }
            }

            tv_monthly_order_value.setText(String.valueOf(totalMonthlyOrderValue));
            if (historyModel.getLastorderAmount() != null)
                tv_last_order_amt.setText(String.valueOf(Constant.roundTwoDecimals(historyModel.getLastorderAmount())));
            if (historyModel.getLast_order_remarks() != null)
                tv_remarks.setText(historyModel.getLast_order_remarks());
            else
                tv_remarks.setText("-");

            if (historyModel.getPotential() != null
                    && historyModel.getPotential().size() > 0) {
                // Only a non-empty number is shown and made tappable. ACTION_DIAL opens the dialer
                // with the number filled in and does not place the call.
                if (historyModel.getPotential().get(0).getListedDrPhone() != null && !historyModel.getPotential().get(0).getListedDrPhone().equals("")) {
                    tv_mob_no.setText(historyModel.getPotential().get(0).getListedDrPhone());
                    tv_mob_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri call = Uri.parse("tel:" + historyModel.getPotential().get(0).getListedDrPhone());
                            Intent surf = new Intent(Intent.ACTION_DIAL, call);
                            startActivity(surf);
                        }
                    });
                }

                if (historyModel.getPotential().get(0).getListedDrMobile() != null && !historyModel.getPotential().get(0).getListedDrMobile().equals("")) {
                    tv_mob_no1.setText(historyModel.getPotential().get(0).getListedDrMobile());
                    tv_mob_no1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri call = Uri.parse("tel:" + historyModel.getPotential().get(0).getListedDrMobile());
                            Intent surf = new Intent(Intent.ACTION_DIAL, call);
                            startActivity(surf);
                        }
                    });
                }
            }


            // One section per stockist that has order details, and stockists with none are
            // skipped. The section heading uses the distributor name when the stockist master has
            // one, and otherwise the raw stockist code.
            if (historyModel.getStockistDetails() != null && historyModel.getStockistDetails().size() > 0) {
                rv_old_bought_details.setVisibility(View.VISIBLE);
                SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
                for (int i = 0; i < historyModel.getStockistDetails().size(); i++) {
                    List<CategoryModel.ProductModel> orderDetails = new ArrayList<>();
                    if (historyModel.getStockistDetails().get(i).getOrderDetails() != null && historyModel.getStockistDetails().get(i).getOrderDetails().size() > 0) {
                        for (int j = 0; j < historyModel.getStockistDetails().get(i).getOrderDetails().size(); j++) {
                            CategoryModel.ProductModel model = new CategoryModel.ProductModel();
                            model.setName(historyModel.getStockistDetails().get(i).getOrderDetails().get(j).getProductName());
                            model.setQuantity(historyModel.getStockistDetails().get(i).getOrderDetails().get(j).getQuantity());
                            orderDetails.add(model);
                        }

                        String name = historyModel.getStockistDetails().get(i).getStockistCode();
                        if (!getDistributorName(name).equals("")){
                            name = getDistributorName(name);
                        }
                        sectionAdapter.addSection(new OldBoughtSectionAdapter(orderDetails, this, name));
                    }
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                rv_old_bought_details.setLayoutManager(linearLayoutManager);
                rv_old_bought_details.setAdapter(sectionAdapter);
            } else {
                rv_old_bought_details.setVisibility(View.GONE);
            }
        } else {
            ll_old_retailer_details.setVisibility(View.GONE);
        }
    }

    /**
     * Requests get/precall for the current retailerId and, when a body arrives, stores it in
     * historyModel and redraws the panel. A failure is only logged, so the panel keeps whatever it
     * showed before.
     */
    public void getDistributorHistory() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<HistoryModel> jsonCall = apiInterface.getOldBoughtList("get/precall", Constant.DIVISION_CODE, Constant.SF_CODE, retailerId);
        jsonCall.enqueue(new Callback<HistoryModel>() {

            @Override
            public void onResponse(Call<HistoryModel> call, Response<HistoryModel> response) {
                try {
                    HistoryModel responseBody = response.body();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getDistributorHistory " + responseBody);
                    if (responseBody != null) {
                        try {
                            historyModel = responseBody;
                            updateRetailerData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HistoryModel> call, Throwable t) {
                jsonCall.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
            }
        });

    }

    /**
     * Posts {"UpdateChannel": {...}} with the picked channel and the current retailer to dcr/save,
     * with the division, SF code, state and designation in params. The channel label changes only
     * when the server returns success true. A failure shows a toast, and a false flag changes
     * nothing.
     */
    public void updateChannel(String id, String name) {
        JsonArray jsonElements = new JsonArray();
        JsonObject jsonObject = new JsonObject();

        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("Rchannel_Id", id);
        jsonObject2.addProperty("Rchannel_Name", name);
        jsonObject2.addProperty("Retailer_Id", retailerId);
        jsonObject2.addProperty("Retailer_name", retailerName);

        jsonObject.add("UpdateChannel", jsonObject2);

        jsonElements.add(jsonObject);

        Map<String, Object> params = new HashMap<>();
        params.put("axn", "dcr/save");
        params.put("divisionCode", Constant.DIVISION_CODE);
        params.put("sfCode", Constant.SF_CODE);
        params.put("State_Code", Constant.STATE_CODE);
        params.put("desig", Constant.DESIG);

        ProgressDialog.showWithText(OutletReviewActivity.this, getApplicationContext().getString(R.string.data_submitting_please_wait));
        ApiClient.getClient()
                .create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonElements), params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The progress dialog is dismissed before the body is read, so it closes even
                    // if reading or parsing throws.
                    ProgressDialog.cancel();
                    String responseBody = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getDistributorHistory " + responseBody);
                    if (responseBody != null) {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        try {
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                Toast.makeText(OutletReviewActivity.this, "Channel has been updated successfully", Toast.LENGTH_SHORT).show();
                                tv_retailer_channel.setText(name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                ProgressDialog.cancel();
                Toast.makeText(OutletReviewActivity.this, "Unable to update retailer channel id", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The lists are nulled before super.onDestroy. A network callback or location callback that
     * arrives later finds these fields null, so those callbacks check for a destroyed screen first.
     */
    @Override
    protected void onDestroy() {
        orderTypeList = null;
        templateList = null;
        retailerList = null;
        channelList = null;
        dbController = null;
        shimmerFrameLayout = null;
        sv_root = null;
        photoList = null;
        filteredRetailerList = null;
        super.onDestroy();
    }
}
