/*
 * Shows a list of retailers, or of distributors when the geotagging type is 2, split into tagged
 * and untagged by whether each has a latitude, and lets the user open a map to tag one with the
 * current location. On view creation it loads the route list through PlanViewModel, picks a route
 * from the day plan or else the first route, then fetches retailers with Retrofit.
 * updateRetailerList narrows retailerList into filterRetailerList by tag state and route and hands
 * the result to GeoTagAdapter. The route, tag-filter and headquarters pickers all open
 * SelectionActivity with one request code, and onActivityResult tells them apart by the returned
 * type. The host is GeoTagActivity when the param is 2 and MainActivity otherwise, and that host's
 * masterSyncList supplies each request's input and action.
 */
package com.melratix.sanfmcg.ui.geotagging;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.GeoTagActivity;
import com.melratix.sanfmcg.activity.MapActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.GeoTagAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.RetailerModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.SyncModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.LocationUtils;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.PlanViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each network callback checks isAdded and getActivity before touching views, because responses
 * can arrive after the fragment has gone.
 */
public class GeoTaggingFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    TextView tv_route, tv_filter, tv_no_data, tv_headquarters, tv_title;
    RecyclerView rv_retailer_list;
    NestedScrollView ns_geo_tagging;
    CardView cv_head_quarters;
    LinearLayout ll_retailer_list;
    EditText et_search_retailer;
    DBController dbController;
    Activity activity;
    /**
     * retailerList holds every fetched entry, while filterRetailerList holds the subset the
     * adapter shows. All three lists are set to null in onDestroy.
     */
    ArrayList<SelectionModel> retailerList = new ArrayList<>(), filterRetailerList = new ArrayList<>(), routeList = new ArrayList<>();
    /**
     * filterList has the two tag choices. sfList stays null unless the user type is 2, when it
     * holds the headquarters entries from subordinate_master.
     */
    ArrayList<SelectionModel> filterList = new ArrayList<>(), sfList;
    ShimmerFrameLayout shimmerFrameLayout;
    GeoTagAdapter geoTagAdapter;
    /**
     * Last location from LocationFinder, read by checkPermission to fill the map intent and to
     * reverse-geocode an address.
     */
    Location clocation;
    /**
     * Headquarters code sent with every route and retailer request. It starts from the stored
     * kSfGeoTagging value and is replaced when another headquarters is picked.
     */
    String currentRsfCode = "";
    private PlanViewModel myDayPlanViewModel;
    /**
     * tagId "1" keeps entries that have a latitude and "2" keeps those without, so the list opens
     * on untagged entries. routeId is matched against each retailer's town code.
     */
    private String tagId = "2", routeId = "", stockiestIds = "";
    /**
     * A value of 2 means the host is GeoTagActivity; any other value casts the host to
     * MainActivity. The same value also changes back handling.
     */
    private int mParam1 = 1;
    /**
     * 1 means retailers, filtered by route; 2 means distributors, shown without a route check.
     */
    int geoTaggingType = 1;
    /**
     * Index into the host's masterSyncList for the list request: 0 for retailers, set to 1 in
     * initView when geoTaggingType is 2.
     */
    int position = 0;
    boolean isRouteSelected = true;
    /**
     * Shared by the route, filter and headquarters pickers. The reply's type extra (5, 1 or 6)
     * tells onActivityResult which picker answered.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Used when MapActivity is opened, so a reply carrying isLoadList=true can trigger a reload of
     * the list.
     */
    public static final int UPDATE_RETAILER_LIST = 3;
    private static final String GEOTAGGING_TYPE = "geotaggingType";
    /**
     * Raw route response from the last callApi result, or the cached copy if the body was empty.
     */
    String res = "";
    private static final String TAG = "GeoTaggingFragment";

    public GeoTaggingFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments Bundle and are read back in onCreate. The Bundle is kept
     * across fragment recreation, so the values survive it.
     */
    public static GeoTaggingFragment newInstance(int geotaggingType, int param) {
        GeoTaggingFragment fragment = new GeoTaggingFragment();
        Bundle args = new Bundle();
        args.putInt(GeoTaggingFragment.GEOTAGGING_TYPE, geotaggingType);
        args.putInt(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //go to home screen
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Under GeoTagActivity the activity's own back handling runs first. In every case
                // the content area is then replaced by a HomeFragment that is added to the back
                // stack.
                if (mParam1 == 2) {
                    activity.onBackPressed();
                }
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new HomeFragment());
                ft.addToBackStack(null);
                ft.commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // Without arguments, mParam1 keeps its default of 1 and geoTaggingType keeps 1, giving a
        // MainActivity host and retailer mode.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            geoTaggingType = getArguments().getInt(GEOTAGGING_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geo_tagging, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds the views, sets labels from stored setup values, wires the pickers and search, and
     * then starts the loads. The adapter is created before callApi so that any later response
     * finds it in place.
     */
    private void initView(View view) {
        activity = requireActivity();
        tv_route = view.findViewById(R.id.tv_route);
        ns_geo_tagging = view.findViewById(R.id.ns_geo_tagging);
        tv_filter = view.findViewById(R.id.tv_filter);
        et_search_retailer = view.findViewById(R.id.et_search_retailer);
        rv_retailer_list = view.findViewById(R.id.rv_retailer_list);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        dbController = new DBController(SanSalesApplication.getApplication());
        cv_head_quarters = view.findViewById(R.id.cv_head_quarters);
        tv_headquarters = view.findViewById(R.id.tv_headquarters);
        tv_title = view.findViewById(R.id.tv_title);
        ll_retailer_list = view.findViewById(R.id.ll_retailer_list);
        TextView tv_route_label = view.findViewById(R.id.tv_route_label);
        // "Route" and "Retailer" are the defaults if the setup has no StkRoute or DrCap value.
        // Each label is built from the returned text.
        String routeSetup = Constant.getInstance().getSetup("StkRoute", "Route", dbController);
        tv_route_label.setText(routeSetup + " : ");
        tv_route.setHint(getString(R.string.select) + " " + routeSetup);
        String drCap = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
        String mTitle = drCap + " List";
        // Distributor mode reads its list from masterSyncList index 1 and takes its title from the
        // StkCap setup.
        if (geoTaggingType == 2) {
            position = 1;
            String stockistCode = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);
            mTitle = stockistCode + " List";
        }
        tv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                // The route list travels to SelectionActivity through the Constant singleton,
                // flagged by isLoadFromConstant, not as an intent extra like the filter and
                // headquarters lists.
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(routeList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
        tv_title.setText(mTitle);
        currentRsfCode = Constant.getRsfCode("kSfGeoTagging", requireActivity());
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                intent.putExtra("selectionList", filterList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
        et_search_retailer.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // The query is trimmed and lowercased here, as it is on the icon-tap path.
                String text = editable.toString().trim().toLowerCase();
                // Each keystroke reruns the filter over filterRetailerList. An empty query matches
                // every name, because contains("") is true, so clearing the box shows the full
                // filtered list again.
                filter(text);
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
        });
        et_search_retailer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable (the order is left,
                // top, right, bottom), here the search icon.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release counts as an icon tap when its x is within the icon's width of the
                    // view's right edge. For example, with right 1000 and a 48 px icon, any x of
                    // 952 or more qualifies.
                    if (event.getRawX() >= (et_search_retailer.getRight() - et_search_retailer.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (!et_search_retailer.getText().toString().equals("")) {
                            filter(et_search_retailer.getText().toString().trim().toLowerCase());
                        }
                        // The icon tap is consumed even with an empty box, so the EditText does
                        // not also treat it as a touch in the text.
                        return true;
                    }
                }
                return false;
            }
        });

        et_search_retailer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Constant.performSearch(et_search_retailer, requireActivity());
                    return true;
                }
                return false;
            }

        });

        geoTagAdapter = new GeoTagAdapter(filterRetailerList, requireActivity(), new OnClickListener() {
            @Override
            public void onClickItem(SelectionModel selectionModel, int pos) {
                // Tapping an entry shows a progress dialog while LocationFinder works. The dialog
                // is cancelled in the callback whether or not a location came back.
                ProgressDialog.showWithText(requireActivity(), requireActivity().getString(R.string.getting_location));
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(),
                        new LocationEvents() {
                            @Override
                            public void OnLocationRecived(Location location) {
                                ProgressDialog.cancel();
                                if (location == null) {
                                    Toast.makeText(SanSalesApplication.getApplication(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                } else {
                                    clocation = location;
                                    // The location is stored in clocation before checkPermission
                                    // runs, because checkPermission reads it from there and not
                                    // from an argument.
                                    checkPermission(selectionModel);
                                }
                            }
                        });
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        rv_retailer_list.setLayoutManager(linearLayoutManager);
        rv_retailer_list.setAdapter(geoTagAdapter);
        // Fills filterList with the two tag choices. Their ids, "1" and "2", are the values tagId
        // takes.
        getFilterList();
        myDayPlanViewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
        myDayPlanViewModel.init();
        shimmerFrameLayout.startShimmer();
        callApi();
        // Only users of type 2 get the headquarters card; all others have it hidden and keep the
        // stored rsf code.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            // sfList is only created here, so getSFList must not run on any other path, as it
            // calls clear on the list.
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            getSFList();
            cv_head_quarters.setVisibility(View.VISIBLE);
            tv_headquarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            cv_head_quarters.setVisibility(View.GONE);
        }
    }

    /**
     * Needs a connection; without one it only shows a toast, so the route list, and with it the
     * retailer load, never starts. Each call asks the host for masterSyncList entry 14 to build
     * the route request.
     */
    private void callApi() {
        if (Constant.isNetworkAvailable(requireActivity())) {
            myDayPlanViewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
            myDayPlanViewModel.init();
            SyncModel masterRouteSync;
            if (mParam1 == 2) {
                masterRouteSync = ((GeoTagActivity) activity).masterSyncList.get(14);
            } else {
                masterRouteSync = ((MainActivity) activity).masterSyncList.get(14);
            }
            JsonObject jsonObjectRoute = masterRouteSync.getInputValue();
            String axnRoute = masterRouteSync.getAxn();
            // The observer is tied to the activity's lifecycle, not the fragment's, so it can fire
            // after the fragment is detached; the isAdded check below covers that case.
            myDayPlanViewModel.getData(jsonObjectRoute, axnRoute, currentRsfCode).observe(requireActivity(), new Observer<ResponseBody>() {
                @Override
                public void onChanged(ResponseBody responseBody) {
                    try {
                        if (isAdded() && getActivity() != null && responseBody != null) {
                            // the body can only be read once
                            String body = responseBody.string();
                            if (body != null) {
                                res = body;
                                SanSalesApplication.printUsrLog(TAG, "getRouteList: res " + res);
                                // If the server returns an empty body, the copy stored under the
                                // rsf code plus vwTown_Master_APP is used instead. If both are
                                // empty, nothing further loads.
                                if (res.equals("") && !Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "").equals("")) {
                                    res = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
                                }
                                if (!res.equals("")) {
                                    getRouteList(res);
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            Toast.makeText(requireActivity(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds sfList from the stored subordinate_master JSON, leaving out the signed-in user's
     * own code, and shows the name whose id matches currentRsfCode. An empty or missing response
     * leaves the list and label unchanged.
     */
    private void getSFList() {
        String response = dbController.getResponse("subordinate_master");
        if (response != null && !response.equals("")) {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        // Type 6 makes SelectionActivity's reply land in the headquarters branch
                        // of onActivityResult.
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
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
     * Converts the Retrofit models to type-2 SelectionModels, carrying lat, lng, town code,
     * address and serial number, then reapplies the current filters.
     */
    private void getRetailerList(List<RetailerModel> retailerModels) {
        // retailerList is null after onDestroy, so a response that arrives late stops here.
        if (retailerList == null) {
            return;
        }
        retailerList.clear();
        for (int j = 0; j < retailerModels.size(); j++) {
            SelectionModel selectionModel = new SelectionModel(retailerModels.get(j).getName(), retailerModels.get(j).getId(), 2);
            selectionModel.setLat(retailerModels.get(j).getLat());
            selectionModel.setLng(retailerModels.get(j).getLong());
            selectionModel.setMobileNumber(retailerModels.get(j).getMobileNumber());
            selectionModel.setTownCode(retailerModels.get(j).getTownCode());
            selectionModel.setAddr(retailerModels.get(j).getListedDrAddress1());
            selectionModel.setSlNo(retailerModels.get(j).getListedDrSlNo());
            retailerList.add(selectionModel);
        }
        SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerList);
        updateRetailerList();
    }

    /**
     * Reads the day plan's cluster and stockist ids, parses the route JSON into type-5 entries,
     * and chooses which route to show before starting the retailer request.
     */
    private void getRouteList(String s) {
        // These two values are reloaded from vwMyDayPlan on every call, whatever route was shown
        // before.
        routeId = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "clusterid");
        stockiestIds = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
        if (s != null && !s.equals("")) {
            routeList.clear();
            try {
                JSONArray jsonArray = new JSONArray(s);
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 5);
                    // getString throws if stockist_code is missing, and the catch below then drops
                    // the whole parse. That makes the has() check further down always true once
                    // this line has passed.
                    selectionModel.setStockiestIds(jsonObject.getString("stockist_code"));
                    routeList.add(selectionModel);
                    // isRouteSelected is true until a route has been auto-picked, and again after a
                    // headquarters change. Otherwise reloads leave tv_route and routeId as the user set them.
                    if (isRouteSelected) {
                        if (routeId.equals(jsonObject.getString("id"))) {
                            tv_route.setText(jsonObject.getString("name"));
                            if (jsonObject.has("stockist_code")) {
                                stockiestIds = jsonObject.getString("stockist_code");
                            }
                        }
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getRouteList: " + routeList);
                // Fallback when the day-plan route was not in the list: for example, with routeId
                // "7" absent from routes "3" and "9", route "3" is shown and routeId becomes "3".
                // This is the only place that clears isRouteSelected.
                if (isRouteSelected) {
                    if (tv_route.getText().toString().equals("") && routeList.size() > 0) {
                        routeId = routeList.get(0).getId();
                        tv_route.setText(routeList.get(0).getName());
                        stockiestIds = routeList.get(0).getStockiestIds();
                        isRouteSelected = false;
                    }
                }
                // Starts even when no route was found, for example with an empty array. Retailers
                // then fail isIdMatching unless in distributor mode.
                getRetailerDetails();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getFilterList() {
        filterList.clear();
        filterList.add(new SelectionModel("Tagged", "1", 1));
        filterList.add(new SelectionModel("Un Tagged", "2", 1));
    }

    /**
     * Narrows the current filterRetailerList by a name substring and passes the result to the
     * adapter. filterRetailerList itself stays unchanged, so a later, shorter query can widen the
     * result again.
     */
    private void filter(String query) {
        ArrayList<SelectionModel> filteredList = new ArrayList<>();
        for (SelectionModel selectionModel : filterRetailerList) {
            if (selectionModel.getName().toLowerCase().contains(query) || selectionModel.getName().toLowerCase().contains(query)) {
                filteredList.add(selectionModel);
            }
        }
        geoTagAdapter.filterList(filteredList);
    }

    /**
     * Results that are not RESULT_OK go to the superclass. For the picker code, missing extras
     * default to name "", type 1 and id "1".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                try {
                    String name = "";
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
                    int codes = 1;
                    if (data.hasExtra("type")) {
                        codes = data.getIntExtra("type", 1);
                    }
                    String id = "1";
                    if (data.hasExtra("id")) {
                        id = data.getStringExtra("id");
                    }
                    SelectionModel selectionListModel = null;
                    if (data.hasExtra("selectionListModel")) {
                        selectionListModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                    }
                    // Type 1 is the tag filter, 5 a route and 6 a headquarters. Any other type is
                    // ignored.
                    switch (codes) {
                        case 1:
                            tv_filter.setText(name);
                            tagId = id;
                            updateRetailerList();
                            break;
                        // A route change only refilters the list already loaded; no new request is
                        // made, since the retailer list does not depend on the route.
                        case 5:
                            tv_route.setText(name);
                            routeId = id;
                            if (selectionListModel != null) {
                                if (selectionListModel.getStockiestIds() != null) {
                                    stockiestIds = selectionListModel.getStockiestIds();
                                }
                            }
                            updateRetailerList();
                            break;
                        // A headquarters change clears the list, saves the new code, and lets
                        // AsyncMaster reload the masters for that code before anything is
                        // refetched.
                        case 6:
                            retailerList.clear();
                            tv_no_data.setVisibility(View.VISIBLE);
                            ns_geo_tagging.setVisibility(View.VISIBLE);
                            tv_headquarters.setText(name);
                            currentRsfCode = id;
                            Constant.getInstance().setValue(id, "kSfGeoTagging");
                            ProgressDialog.showWithText(requireActivity(), getActivity().getString(R.string.data_loading));
                            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                    final Handler handler = new Handler();
                                    // After the reload, the route is cleared and isRouteSelected
                                    // is set again, so that callApi's getRouteList picks the
                                    // day-plan or first route for the new headquarters.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_route.setText("");
                                            routeId = "";
                                            isRouteSelected = true;
                                            ll_retailer_list.setVisibility(View.GONE);
                                            getRetailerDetails();
                                            callApi();
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);
                                }
                            }, requireActivity()).execute();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == UPDATE_RETAILER_LIST) {
                if (data != null) {
                    if (data.hasExtra("isLoadList")) {
                        boolean isLoadList = data.getBooleanExtra("isLoadList", false);
                        if (isLoadList) {
                            getRetailerDetails();
                        }
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * An entry is kept when its tag state matches tagId and isIdMatching passes. Since && binds
     * before ||, the test reads as (tagged and tagId "1") or (untagged and tagId "2"), so a tagId
     * outside these matches nothing.
     */
    private void updateRetailerList() {
        String type = tagId;
        filterRetailerList.clear();
        for (SelectionModel selectionModel : retailerList) {
            // For example, with tagId "2", a retailer with lat "" and town code equal to routeId
            // is kept, while one with lat "12.9" is left out.
            if (type.equals("1") && selectionModel.getLat() != null && !selectionModel.getLat().equals("") || type.equals("2") && (selectionModel.getLat() == null || selectionModel.getLat().equals(""))) {
                if (isIdMatching(selectionModel)) {
                    filterRetailerList.add(selectionModel);
                }
            }
        }
        // With no match, the list container is hidden and the no-data text is shown. The adapter
        // is not updated in that case.
        if (filterRetailerList.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            ll_retailer_list.setVisibility(View.VISIBLE);
            ns_geo_tagging.setVisibility(View.VISIBLE);
            geoTagAdapter.filterList(filterRetailerList);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            ll_retailer_list.setVisibility(View.GONE);
            ns_geo_tagging.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In retailer mode, an entry must have a town code equal to routeId, and a null town code
     * never matches. Any other mode accepts every entry.
     */
    private boolean isIdMatching(SelectionModel selectionModel) {
        if (geoTaggingType != 1) {
            return true;
        }
        return selectionModel.getTownCode() != null && selectionModel.getTownCode().equals(routeId);
    }

    @Override
    public void onDestroy() {
        retailerList = null;
        filterRetailerList = null;
        routeList = null;
        filterList = null;
        geoTagAdapter = null;
        myDayPlanViewModel = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The request input and action come from masterSyncList at index position on the host, and the
     * division, user, state and current rsf codes are sent with them.
     */
    private void getRetailerDetails() {
        JsonObject jsonObjectRetailer;
        String axnRetailer;
        if (mParam1 == 2) {
            jsonObjectRetailer = ((GeoTagActivity) requireActivity()).masterSyncList.get(position).getInputValue();
            axnRetailer = ((GeoTagActivity) requireActivity()).masterSyncList.get(position).getAxn();
        } else {
            jsonObjectRetailer = ((MainActivity) requireActivity()).masterSyncList.get(position).getInputValue();
            axnRetailer = ((MainActivity) requireActivity()).masterSyncList.get(position).getAxn();
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<RetailerModel>> call = apiInterface.getRetailerDetails(jsonObjectRetailer, axnRetailer, Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE);
        call.enqueue(new Callback<List<RetailerModel>>() {
            @Override
            public void onResponse(Call<List<RetailerModel>> call, Response<List<RetailerModel>> response) {
                if (isAdded() && getActivity() != null) {
                    List<RetailerModel> retailerModels = response.body();
                    // A non-empty list makes the host run getSyncDetails for the same sync entry
                    // with the current rsf code before the list is rebuilt. An empty or null body
                    // only shows the no-data text.
                    if (retailerModels != null && retailerModels.size() > 0) {
                        try {
                            if (mParam1 == 2) {
                                ((GeoTagActivity) requireActivity()).getSyncDetails(((GeoTagActivity) requireActivity()).masterSyncList.get(position), false, currentRsfCode);
                            } else {
                                ((MainActivity) requireActivity()).getSyncDetails(((MainActivity) requireActivity()).masterSyncList.get(position), false, currentRsfCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SanSalesApplication.printUsrLog(TAG, "getRetailerList: res " + response);
                        getRetailerList(retailerModels);
                        tv_no_data.setVisibility(View.GONE);
                        ns_geo_tagging.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        ns_geo_tagging.setVisibility(View.VISIBLE);
                    }
                    // The shimmer stops on any response that arrives while attached. On failure it
                    // is left running and only a toast is shown.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<RetailerModel>> call, Throwable t) {
                call.cancel();
                if (isAdded() && getActivity() != null) {
                    t.printStackTrace();
                    Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // The shimmer is stopped here, but it is only started again when the view is rebuilt.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Without location permission, this only requests it, so the user has to tap the entry again
     * after granting.
     */
    public void checkPermission(SelectionModel selectionModel) {
        if (PermissionUtils.hasLocationPermission(SanSalesApplication.getApplication().getActiveScreen())) {
            // For an untagged entry, the current location is reverse-geocoded into the entry's
            // address before the map opens. A geocoding failure is printed and the existing
            // address kept.
            if (tagId.equals("2")) {
                try {
                    selectionModel.setAddr(LocationUtils.getAddress(requireActivity(), Constant.getLatitude(clocation),
                            Constant.getLongitude(clocation)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent(requireActivity(), MapActivity.class);
            intent.putExtra("selectionModel", selectionModel);
            intent.putExtra("type", geoTaggingType);
            intent.putExtra("tagId", tagId);
            // The coordinates are passed as strings, read from clocation through Constant's
            // helpers.
            intent.putExtra("lat", String.valueOf(Constant.getLatitude(clocation)));
            intent.putExtra("lng", String.valueOf(Constant.getLongitude(clocation)));
            intent.putExtra("isLocationFinder", false);
            // Opened with UPDATE_RETAILER_LIST, so MapActivity's reply can trigger a reload of the
            // list.
            startActivityForResult(intent, UPDATE_RETAILER_LIST);
        } else {
            PermissionUtils.checkPermission(SanSalesApplication.getApplication().getActiveScreen());
        }
    }
}
