/*
 * Lists rows built from RetailerModel data for the current RSF code. When a row is tapped, it
 * fetches today's tracked positions for that row's id and opens MapActivity at the latest one.
 * initView wires the toolbar, the list adapter and two view models. The list request takes its
 * body and action from entry 30 of MainActivity.masterSyncList, and a non-empty result also
 * triggers a sync of entry 0. A tap goes through checkPermission, which either asks for location
 * permission or calls getTrackData, and getTrackData sends a "get/track" request through
 * CommonViewModel. onDestroy sets most fields to null, and getRetailerList and the observer check
 * for that.
 */
package com.melratix.sanfmcg.ui.locationfinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.melratix.sanfmcg.activity.MapActivity;
import com.melratix.sanfmcg.adapter.GeoTagAdapter;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.model.RetailerModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.LocationUtils;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.melratix.sanfmcg.viewModel.RetailerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationFinderFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "LocationFinderFragment";

    RecyclerView rv_retailer_list;
    /**
     * Handed to GeoTagAdapter at construction. getRetailerList refills this same list in place and
     * then notifies the adapter, and onDestroy sets it to null.
     */
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    GeoTagAdapter geoTagAdapter;
    ShimmerFrameLayout shimmerFrameLayout;
    private RetailerViewModel retailerViewModel;
    private CommonViewModel commonViewModel;
    ArrayList<SelectionModel> sfList;
    DBController dbController;
    /**
     * Copied from Constant.RSF_CODE once in initView and sent with every view-model request. A
     * later change to Constant.RSF_CODE is seen only when the view is rebuilt.
     */
    String currentRsfCode = "";
    /**
     * Sent to MapActivity as the "type" extra. No shown code changes it from 1.
     */
    int geoTaggingType = 1;
    TextView tv_no_data;
    /**
     * Captured when a row is tapped, and written back into the SelectionModel when the track
     * response arrives.
     */
    String retailerName = "";
    public static final int ACTIVITY_REQUEST_CODE = 2;


    private String mParam1;
    private String mParam2;

    public LocationFinderFragment() {
        // Required empty public constructor
    }

    public static LocationFinderFragment newInstance(String param1, String param2) {
        LocationFinderFragment fragment = new LocationFinderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction ft3 = getActivity().getSupportFragmentManager().beginTransaction();
                ft3.replace(R.id.content_main, new HomeFragment());
                ft3.addToBackStack(null);
                ft3.commit();
            }
        };
        // The callback is registered with this fragment as lifecycle owner, so it ends with this
        // fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_location_finder, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rv_retailer_list = view.findViewById(R.id.rv_retailer_list);
        tv_no_data = view.findViewById(R.id.tv_no_data);

        LinearLayout ll_toolbar = view.findViewById(R.id.ll_toolbar);
        ll_toolbar.setVisibility(View.VISIBLE);
        ImageButton ib_menu = view.findViewById(R.id.menubtn);
        ImageButton ib_home = view.findViewById(R.id.ib_home);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.location_finder));
        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DrawerLayout) requireActivity().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
            }
        });
        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new HomeFragment());
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        // Uses the application context, so the controller does not hold a reference to the
        // activity.
        dbController = new DBController(SanSalesApplication.getApplication());

        currentRsfCode = Constant.RSF_CODE;

        // Every row click, whatever its view id, goes to checkPermission with the tapped row.
        geoTagAdapter = new GeoTagAdapter(retailerList, requireActivity(), new OnClickListener() {
            @Override
            public void onClickItem(SelectionModel selectionModel, int viewId) {
                checkPermission(selectionModel);
            }
        });
        geoTagAdapter.setIsGeoTag(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        rv_retailer_list.setLayoutManager(linearLayoutManager);
        rv_retailer_list.setAdapter(geoTagAdapter);


        // ViewModelProviders.of(this) scopes both view models to this fragment. init is called on
        // each before any getData request.
        retailerViewModel = ViewModelProviders.of(this).get(RetailerViewModel.class);
        retailerViewModel.init();

        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // The shimmer runs until the observer receives its first result, whether that result is
        // empty or not.
        shimmerFrameLayout.startShimmer();
        // The cast requires the host activity to be MainActivity. Entry 30 of masterSyncList
        // supplies both the JSON body and the action for the list request.
        JsonObject inputValues = ((MainActivity) requireActivity()).masterSyncList.get(30).getInputValue();
        String inputType = ((MainActivity) requireActivity()).masterSyncList.get(30).getAxn();
        // The observer is owned by this fragment's view, so it is removed when the view is
        // destroyed.
        retailerViewModel.getData(inputValues, inputType, currentRsfCode).observe(getViewLifecycleOwner(), new Observer<List<RetailerModel>>() {
            @Override
            public void onChanged(List<RetailerModel> retailerModels) {
                // A null or empty list only shows the no-data text. A non-empty list first starts
                // a sync of masterSyncList entry 0 with the flag false. Any exception from that
                // sync is logged, so the list is still shown.
                if (retailerModels != null && retailerModels.size() > 0) {
                    try {
                        ((MainActivity) requireActivity()).getSyncDetails(((MainActivity) requireActivity()).masterSyncList.get(0), false, currentRsfCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SanSalesApplication.printUsrLog(TAG, "getRetailerList: res " + retailerModels);
                    getRetailerList(retailerModels);
                    tv_no_data.setVisibility(View.GONE);
                } else {
                    tv_no_data.setVisibility(View.VISIBLE);
                }
                // The null check is needed because onDestroy sets shimmerFrameLayout to null.
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Converts each RetailerModel into a SelectionModel row with type 2. It copies name, id,
     * latitude, longitude, mobile number, town code, first address line and serial number. For
     * example, three models give three rows in the same order.
     */
    private void getRetailerList(List<RetailerModel> retailerModels) {
        // A null list means onDestroy has already run. The call then does nothing, which guards
        // against late callbacks from the observer.
        if (retailerList == null) {
            return;
        }
        // Clearing first means a repeated emission replaces the rows instead of appending to them.
        retailerList.clear();
        for (int i = 0; i < retailerModels.size(); i++) {
            SelectionModel retailerModel = new SelectionModel(retailerModels.get(i).getName(), retailerModels.get(i).getId(), 2);
            retailerModel.setLat(retailerModels.get(i).getLat());
            retailerModel.setLng(retailerModels.get(i).getLong());
            retailerModel.setMobileNumber(retailerModels.get(i).getMobileNumber());
            retailerModel.setTownCode(retailerModels.get(i).getTownCode());
            retailerModel.setAddr(retailerModels.get(i).getListedDrAddress1());
            retailerModel.setSlNo(retailerModels.get(i).getListedDrSlNo());
            retailerList.add(retailerModel);
        }
        geoTagAdapter.notifyDataSetChanged();
        SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerList);
    }

    @Override
    public void onDestroy() {
        // Setting these to null is what the null checks in getRetailerList and the list observer
        // react to.
        dbController = null;
        rv_retailer_list = null;
        currentRsfCode = null;
        shimmerFrameLayout = null;
        retailerList = null;
        geoTagAdapter = null;
        retailerViewModel = null;
        commonViewModel = null;
        sfList = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the shimmer every time the fragment pauses, including when it pauses before the
        // list has arrived.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Permission is checked against the application's active screen. Without permission, only the
     * request is made: nothing is fetched, so the user must tap the row again after granting it.
     */
    public void checkPermission(SelectionModel selectionModel) {
        if (PermissionUtils.hasLocationPermission(SanSalesApplication.getApplication().getActiveScreen())) {
            retailerName = selectionModel.getName();
            getTrackData(selectionModel);
        } else {
            PermissionUtils.checkPermission(SanSalesApplication.getApplication().getActiveScreen());
        }
    }

    /**
     * Builds the track request: axn "get/track", SF_Code set to the tapped row's id, and Dt set to
     * today in yyyy-MM-dd form. The header map is sent empty.
     */
    private void getTrackData(SelectionModel selectionModel) {
        HashMap<String, Object> headerMap = new HashMap<>();
        Map<String, Object> inputValues = new HashMap<>();
        inputValues.put("axn", "get/track");
        inputValues.put("SF_Code", selectionModel.getId());
        inputValues.put("Dt", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        // Drops this fragment's observers of the shared LiveData that getData returns before
        // observing again, so only this tap's observer opens a map.
        commonViewModel.getMutableLiveData().removeObservers(this);
        // This observer is owned by the fragment, not by its view, so it lasts until the fragment
        // is destroyed or the next tap removes it.
        commonViewModel.getData(inputValues, headerMap, currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                try {
                    String result = "";
                    String lastUpdatedTime = "";
                    JSONArray jsonDataArray;
                    // An OkHttp ResponseBody can be read only once. A null response, or a body
                    // that is not a JSON array, ends in the outer catch, which only logs. An empty
                    // body shows nothing.
                    result = response.string();
                    if (result != null && !result.equals("")) {
                        jsonDataArray = new JSONArray(result);
                        // An empty array means no positions were tracked today, so the user sees a
                        // toast instead of a map.
                        if (jsonDataArray.length() > 0) {
                            try {
                                // The last entry holds the most recent tracked position
                                JSONObject jsonObject = jsonDataArray.getJSONObject(jsonDataArray.length() - 1);
                                selectionModel.setName(retailerName);
                                selectionModel.setLat(jsonObject.getString("lat"));
                                selectionModel.setLng(jsonObject.getString("lng"));
                                // The lat and lng strings are stored as they are and also parsed
                                // to doubles for the address lookup. A value that is not numeric
                                // throws NumberFormatException, which the outer catch logs without
                                // a toast.
                                selectionModel.setAddr(LocationUtils.getAddress(requireActivity(), Double.parseDouble(jsonObject.getString("lat")), Double.parseDouble(jsonObject.getString("lng"))));
                                try {
                                    // A missing DtTm object or date field leaves lastUpdatedTime
                                    // empty, but the map still opens.
                                    lastUpdatedTime = jsonObject.getJSONObject("DtTm").getString("date");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // MapActivity receives the updated row, the geo-tagging type, the
                                // isLocationFinder flag set to true and the last update time.
                                Intent intent = new Intent(requireActivity(), MapActivity.class);
                                intent.putExtra("selectionModel", selectionModel);
                                intent.putExtra("type", geoTaggingType);
                                intent.putExtra("isLocationFinder", true);
                                intent.putExtra("lastUpdatedTime", lastUpdatedTime);
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(requireActivity(), "No Location, Please try again later", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(requireActivity(), "No Location, Please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reads the cached "subordinate_master" JSON. When it is absent or empty, the method returns
     * and sfList is left unchanged. Each array entry becomes a SelectionModel with type 6. A
     * malformed entry stops the loop, but rows already added are kept.
     */
    private void getSFList() {
        String subordinateMasterJson = dbController.getResponse("subordinate_master");
        if (subordinateMasterJson == null || subordinateMasterJson.equals("")) {
            return;
        }
        sfList = new ArrayList<>();
        JSONObject jsonObject;
        try {
            JSONArray jsonArray = new JSONArray(subordinateMasterJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
            }
            SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only RESULT_OK with request code 2 and non-null data is handled. Its name, type and id
     * extras are read into locals, with defaults of an empty string, 1 and an empty string. A
     * RESULT_OK with any other request code falls through the switch without reaching super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    try {
                        String name = "", id = "";
                        int geoTagType = 1;
                        if (data.hasExtra("name")) {
                            name = data.getStringExtra("name");
                        }
                        if (data.hasExtra("type")) {
                            geoTagType = data.getIntExtra("type", 1);
                        }
                        if (data.hasExtra("id")) {
                            id = data.getStringExtra("id");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }
}
