package com.melratix.sanfmcg.ui.mydayplan;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.adminform.LeaveFormActivity;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.adapter.JointListAdapter;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.MasterSyncFragment;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ProgressDialog;
import java.util.ArrayList;

public class MyDayPlanFragment extends PlanFragment implements  OnMapReadyCallback {
    Activity activity;
    EditText et_remarks;
    EditText et_sob;
    EditText et_pob;
    RadioButton self,joint_work;
    Button btn_submit;
    Button dev_button;
    String workTypFlag = "";
    String workedwith = "";
    ArrayList<SelectionModel> workTypeList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> filteredretailerList = new ArrayList<>();
    ArrayList<SelectionModel> new_filteredRetailerList = new ArrayList<>();
    ArrayList<SelectionModel> selected_retailer = new ArrayList<>();
    ArrayList<SelectionModel> retailList = new ArrayList<>();
    ArrayList<SelectionModel> filteredRouteList = new ArrayList<>();
    ArrayList<SelectionModel> selectedAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> motList = new ArrayList<>();
    ArrayList<SelectionModel> sfList;
    JointListAdapter mAdapterJointList,mAdapterRouteList,mAdapterRetailerList;
    ShimmerFrameLayout shimmerFrameLayout;
    private GoogleMap mMap;
    NestedScrollView sv_my_day_plan;
    LinearLayout ll_distributors, ll_route,ll_event_captures,ll_selfie_map, ll_joint_work, ll_remarks,ll_work_with,ll_dev_button,ll_headquarters,ll_retailer;
    LinearLayout ll_pob, ll_sob,dev_apr_wait,ll_cutoffplan,llt_mode_of_travel;
    TextView tv_dev_reject_reason,tv_dayplanreleasestatus;
    private static final String TAG;
    TextView tv_work_type, tv_distributors, tv_route, tv_headquarters, tv_retailer;
    TextView tv_traval_mode;
    RecyclerView rvSelectionList, rvRetailerList,rvRouteList;
    String currentRsfCode = "";
    DBController dbController;
    private int ViewType = 2;
    boolean chooseHeadquaters = false;
    int TP_Target_Based = 0;
    int selfieLoginActive = 0;
    ImageButton btnRefresh;
    String retailerLabelName = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    String routeLabelName="";
    String distributorLabelName="";
    String dist_name;
    String route_name;
    Location clocation;
    int RetailerSetup = 0;
    private int retFlag = 0;
    private int cutofftimesetup = 0;
    String myDayPlan = "";

    /**
     * Binds every view, reads the setup flags and wires all click handlers for both plan modes.
     * ViewType 1 is the embedded tour-plan form with no toolbar or selfie map; ViewType 2 is the
     * standalone day plan with its own toolbar. The setup values are read before any visibility
     * decision below, so they must stay at the top.
     */
    private void initViews(View view) {

        LinearLayout ll_toolbar;

        activity = getActivity();
        CardView cv_work_type = view.findViewById(R.id.cv_work_type);
        tv_work_type = view.findViewById(R.id.tv_work_type);
        ll_distributors = view.findViewById(R.id.ll_distributors);
        CardView cv_distributors = view.findViewById(R.id.cv_distributors);
        tv_distributors = view.findViewById(R.id.tv_distributors);
        ll_route = view.findViewById(R.id.ll_route);
        CardView cv_route = view.findViewById(R.id.cv_route);
        CardView cv_retailer = view.findViewById(R.id.cv_retailer);
        tv_route = view.findViewById(R.id.tv_route);
        tv_retailer = view.findViewById(R.id.tv_retailer);
        ll_joint_work = view.findViewById(R.id.ll_joint_work);
        CardView cv_joint_work = view.findViewById(R.id.cv_joint_work);
        ll_remarks = view.findViewById(R.id.ll_remarks);
        et_remarks = view.findViewById(R.id.et_remarks);
        btn_submit = view.findViewById(R.id.btn_submit);
        dev_button  = view.findViewById(R.id.dev_button);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        sv_my_day_plan = view.findViewById(R.id.sv_my_day_plan);
        rvSelectionList = view.findViewById(R.id.rv_joint_work_list);
        ll_headquarters = view.findViewById(R.id.ll_headquarters);
        CardView cv_head_quarters = view.findViewById(R.id.cv_head_quarters);
        tv_headquarters = view.findViewById(R.id.tv_headquarters);
        ll_selfie_map = view.findViewById(R.id.ll_selfie_map);
        ll_dev_button    = view.findViewById(R.id.ll_dev_button);
        ll_event_captures = view.findViewById(R.id.ll_event_captures);
        tv_dev_reject_reason = view.findViewById(R.id.tv_dev_reject_reason);
        ll_retailer = view.findViewById(R.id.ll_retailer);
        rvRouteList = view.findViewById(R.id.rv_route_list);
        rvRetailerList = view.findViewById(R.id.rv_retailers_list);
        dev_apr_wait = view.findViewById(R.id.dev_apr_wait);
        ll_cutoffplan = view.findViewById(R.id.ll_cutoff_wait);
        self= view.findViewById(R.id.self);
        joint_work =view.findViewById(R.id.joint_work);
        ll_work_with = view.findViewById(R.id.ll_work_with);
        dbController = new DBController(SanSalesApplication.getApplication());

        // Starts as the logged-in user's code. For user type 2 in ViewType 1 it is replaced by the
        // chosen headquarters before AsyncMaster runs, so the masters load for that headquarters.
        currentRsfCode = Constant.getRsfCode("", activity);
        ll_pob = view.findViewById(R.id.ll_pob);
        ll_sob = view.findViewById(R.id.ll_sob);
        et_pob = view.findViewById(R.id.et_pob);
        et_sob = view.findViewById(R.id.et_sob);
        tv_dayplanreleasestatus = view.findViewById(R.id.tv_dayplanreleasestatus);
        tv_traval_mode = view.findViewById(R.id.tv_traval_mode);
        llt_mode_of_travel = view.findViewById(R.id.llt_mode_of_travel);
        CardView cv_mode_of_travel = view.findViewById(R.id.cv_mode_of_travel_label);

        TextView tv_distributorLabel = view.findViewById(R.id.tv_distributor_label);
        TextView tv_routeLabel = view.findViewById(R.id.tv_route_label);
        // Each getSetup call passes a default that is used when the key is absent. The label
        // defaults "Route", "Distributor" and "Retailer" also feed the hints and the "Please
        // Select ..." messages.
        routeLabelName = Constant.getInstance().getSetup("StkRoute", "Route",dbController);
        TP_Target_Based = Constant.getInstance().getSetup("TP_Target_Based", 0,dbController);
        distributorLabelName =  Constant.getInstance().getSetup("StkCap", "Distributor",dbController);
        retailerLabelName =  Constant.getInstance().getSetup("vwDoctor_Master_APP", "Retailer",dbController);
        RetailerSetup = Constant.getInstance().getSetup("Tp_based_Retailer", 0,dbController);
        cutofftimesetup = Constant.getInstance().getSetup("attend_lock_Nd", 0,dbController);
        tv_distributorLabel.setText(distributorLabelName);
        tv_routeLabel.setText(routeLabelName);
        tv_distributors.setHint(getString(R.string.select)+" "+distributorLabelName);
        tv_route.setHint(getString(R.string.select)+" "+routeLabelName);
          // The release status is fetched only when attend_lock_Nd is 1; otherwise
          // tv_dayplanreleasestatus keeps its layout state.
          if(cutofftimesetup == 1){
              getdayplanrelease();
          }

        ll_toolbar = view.findViewById(R.id.ll_toolbar);
        // Neither choice starts checked. The submit check "Please Select self or Joint Work"
        // depends on this for field work (flag "F").
        self.setChecked(false);
        joint_work.setChecked(false);
        // Retailer selection shows only when Tp_based_Retailer is 1. The ViewType branches below
        // apply the same rule again.
        if(RetailerSetup == 1){
            ll_retailer.setVisibility(View.VISIBLE);
        }else {
            ll_retailer.setVisibility(View.GONE);
        }

        self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing self hides and empties the joint-work list. Without this, stale
                // managers would stay in filteredAreaManager and could pass the joint-work check
                // later.
                ll_joint_work.setVisibility(View.GONE);
                workedwith = "self";
                filteredAreaManager.clear();
                // On the first click the adapter may not exist yet, since it is created further
                // down in this method.
                if(mAdapterJointList!=null)
                {
                    mAdapterJointList.notifyDataSetChanged();
                }


            }
        });

        joint_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_joint_work.setVisibility(View.VISIBLE);
                workedwith = "jointwork";
            }
        });

        // POB and SOB entry appears only in the tour-plan view when TP_Target_Based is 1. Those
        // are the only conditions under which the SOB and POB submit checks can fire.
        if (ViewType == 1) {
            ll_toolbar.setVisibility(View.GONE);
            ll_selfie_map.setVisibility(View.GONE);
            if (ViewType == 1 && TP_Target_Based == 1) {
                ll_pob.setVisibility(View.VISIBLE);
                ll_sob.setVisibility(View.VISIBLE);
                if(RetailerSetup == 1){
                    ll_retailer.setVisibility(View.VISIBLE);
                }
            } else {
                ll_pob.setVisibility(View.GONE);
                ll_sob.setVisibility(View.GONE);
            }
        } else {
            // Only the standalone view loads the stored plan. In ViewType 1 myDayPlan stays ""
            // when passed to setMyDayPlan below.
            myDayPlan = dbController.getResponse("vwMyDayPlan");
            ll_toolbar.setVisibility(View.VISIBLE);
            ImageButton menuButton = view.findViewById(R.id.menubtn);
            ImageButton ib_home = view.findViewById(R.id.ib_home);
            TextView tv_title = view.findViewById(R.id.tv_title);

            String kTitle="My Day Plan";
            // With attendanceView on, the title becomes "Switch " plus the route label, e.g.
            // "Switch Route" when StkRoute is unset.
            if (Constant.getInstance().getValue("attendanceView",false)) {
                 kTitle="Switch "+ Constant.getInstance().getSetup("StkRoute", "Route",dbController);
            }
            tv_title.setText(kTitle);
            if(RetailerSetup == 1){
                ll_retailer.setVisibility(View.VISIBLE);
            }else {
                ll_retailer.setVisibility(View.GONE);
            }
            ll_pob.setVisibility(View.GONE);
            ll_sob.setVisibility(View.GONE);

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
                    drawer.openDrawer(GravityCompat.START);
                }
            });

            ib_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // redirectToHome runs first, then MasterSyncFragment replaces content_main and
                    // is added to the back stack, so Back returns here.
                    redirectToHome();
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.content_main, new MasterSyncFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });

            ll_event_captures.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PhotoListActivity.class);
                    intent.putExtra("distributorName",dist_name);
                    intent.putExtra("retailerName",retailerLabelName);
                    intent.putExtra("routeName",route_name);
                    // The photo list is attached only when it is non-empty. Result code 3
                    // identifies this screen's reply in onActivityResult.
                    if (photoList.size() > 0){
                        intent.putExtra("photoList",photoList);
                    }
                    startActivityForResult(intent, 3);
                }
            });
            // The current value of selfieLoginActive, 0, is passed as the default, so the selfie
            // flow stays off unless User_Selfie is 1.
            selfieLoginActive = Constant.getInstance().getSetup("User_Selfie", selfieLoginActive, dbController);
            if (selfieLoginActive == 1) {
                btnRefresh = view.findViewById(R.id.ib_refresh);
                ll_selfie_map.setVisibility(View.VISIBLE);
                // The progress dialog opens before the location request, and each callback cancels
                // it before anything else, including the early return.
                ProgressDialog.showWithText(requireActivity(), this.requireContext().getString(R.string.getting_location));
                new LocationFinder(getActivity(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location loc) {
                        ProgressDialog.cancel();
                        // A null location blocks only when GeoChk is 0. With GeoChk set, a null
                        // location is stored and the map is still drawn.
                        if (Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0 && loc == null) {
                            Toast.makeText(activity, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            return;
                        }
                        clocation = loc;
                        // onMapReady is called by hand because the fix can arrive before or after
                        // getMapAsync delivers the map. mMap may still be null at this point.
                        onMapReady(mMap);
                    }
                });
                // The map fragment sits in the child fragment manager. getMapAsync is only
                // requested when the fragment is present in the layout.
                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
                if (mapFragment != null) {
                    mapFragment.getMapAsync(this);
                }
                btnRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProgressDialog.showWithText(requireActivity(), requireContext().getString(R.string.getting_location));
                        // A refresh keeps the previous clocation when no fix arrives; unlike the
                        // first request, GeoChk is not consulted.
                        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), loc -> {
                            ProgressDialog.cancel();
                            if (loc != null) {
                                clocation = loc;
                                updateMapDetails();
                            } else {
                                Toast.makeText(requireActivity(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }

        }
        // Runs after myDayPlan is loaded and before the adapters and lists exist, so setMyDayPlan
        // sees empty lists.
        setMyDayPlan(myDayPlan,activity);

        // Tapping an item removes it by adapter position. The size guard skips removal when the
        // list is empty, and the route adapter is refreshed because retailer changes affect what
        // it shows.
        mAdapterRetailerList = new JointListAdapter(filteredretailerList, activity, new OnClickListener() {
            @Override
            public void onClickItem(SelectionModel model, int pos) {

                if (filteredretailerList.size() > 0) {
                    filteredretailerList.remove(pos);
                    mAdapterRetailerList.notifyDataSetChanged();

                }
                updateRetailerList();
                if(mAdapterRouteList!=null) {
                    mAdapterRouteList.notifyDataSetChanged();
                }

            }
        });

        rvRetailerList.setLayoutManager(new LinearLayoutManager(activity));
        rvRetailerList.setAdapter(mAdapterRetailerList);

        // User type 2 must pick a headquarters, and masters are synced for currentRsfCode before
        // any list loads. Other users read the local lists at once.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {

            if (ViewType == 1 && !getSelectedHQId().equals("")) {
                currentRsfCode = getSelectedHQId();
                tv_headquarters.setText(getSelectedHQName());
            }
            // sfList is not created with the field, so it is made here before getSFList fills it
            // and before the headquarters dialog can open.
            if (sfList == null) {
                sfList = new ArrayList<>();
            }

            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tells the shared showDetDialog flow that the next pick is a headquarters and
                    // not a list item.
                    chooseHeadquaters = true;
                    showDetDialog(sfList);
                }
            });

            ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
            // The lists load only after AsyncMaster succeeds. Posting with delay 0 moves the work
            // onto the Handler's looper. Any exception skips ProgressDialog.cancel, so the dialog
            // stays open.
            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                @Override
                public void onClickItem() {
                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The same loaders as the non-sync branch but in a different
                                // order: here routes load before retailers and travel mode.
                                getWorkTypeList();
                                getDistributerList();
                                getRouteList();
                                if(RetailerSetup == 1){
                                    getRetailerListNew();
                                }
                                getTravelModeData();
                                getAreaManager();
                                updateElement();
                                ProgressDialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 0);
                }
            }, activity).execute();
        } else {
            ll_headquarters.setVisibility(View.GONE);
            getWorkTypeList();
            getDistributerList();
            if(RetailerSetup == 1){
                getRetailerListNew();
            }
            getTravelModeData();
            getRouteList();
            getAreaManager();
            updateElement();
        }
        // Same remove-by-position pattern as the retailer list. updateJointList runs even when
        // nothing was removed.
        mAdapterJointList = new JointListAdapter(filteredAreaManager, activity, new OnClickListener() {
            @Override
            public void onClickItem(SelectionModel model, int pos) {
                if (filteredAreaManager.size() > 0) {
                    filteredAreaManager.remove(pos);
                    mAdapterJointList.notifyDataSetChanged();
                }
                updateJointList();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        rvSelectionList.setLayoutManager(mLayoutManager);
        rvSelectionList.setAdapter(mAdapterJointList);

        // The route chip list exists only in ViewType 1. In ViewType 2 mAdapterRouteList stays
        // null, which is why other code checks it before notifying.
        if (ViewType == 1) {
            mAdapterRouteList = new JointListAdapter(filteredRouteList, activity, new OnClickListener() {
                @Override
                public void onClickItem(SelectionModel model, int pos) {
                    // Removing a route keeps only the retailers whose town code matches a
                    // remaining route. For example, with routes A and B and retailers a1 (A) and
                    // b1 (B), removing B leaves just a1.
                    new_filteredRetailerList.clear();
                    if (filteredRouteList.size() > 0) {
                        filteredRouteList.remove(pos);
                        for (SelectionModel ip1 : filteredRouteList) {
                            for (SelectionModel ip : filteredretailerList) {
                                if (ip1.getId().equals(ip.getTownCode())) {
                                    new_filteredRetailerList.add(ip);
                                }
                            }
                        }
                        filteredretailerList.clear();
                        filteredretailerList.addAll(new_filteredRetailerList);
                        mAdapterRetailerList.notifyDataSetChanged();
                        mAdapterRouteList.notifyDataSetChanged();
                    }
                    // When the last route goes, all retailers go too, because no town code can
                    // match.
                    if (filteredRouteList.isEmpty()) {
                        filteredretailerList.clear();
                    }
                    updateRouteList();
                }
            });
            rvRouteList.setLayoutManager(new LinearLayoutManager(activity));
            rvRouteList.setAdapter(mAdapterRouteList);

        }

        cv_mode_of_travel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetDialog(motList);
            }
        });
        dev_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DevRemarksActivity.class);
                startActivity(intent);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two branches differ: ViewType 2 requires a retailer only when RetailerSetup
                // is 1, checks mode of travel, and fetches a location before saving. The other
                // branch saves at once, and a leave flag ("L") opens the leave form there only
                // after all checks pass.
                if (ViewType == 2) {
                    if (tv_work_type.getText().toString().equals("")) {
                        Toast.makeText(activity, "Please Select Work Type", Toast.LENGTH_SHORT).show();
                    } else if (ViewType == 2 && workTypFlag.equals("L")) {
                        Intent intent = new Intent(requireContext(), LeaveFormActivity.class);
                        startActivity(intent);
                    } else if ((Constant.getInstance().getSetup("DistBased", 1,dbController) == 1
                            || Constant.getInstance().getSetup("DistBased",  1,dbController) == 2)
                            && workTypFlag.equals("F")
                            && tv_distributors.getText().toString().equals("")) {
                        Toast.makeText(activity, "Please Select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                    } else if (ViewType == 2 && workTypFlag.equals("F") && tv_route.getText().toString().equals("") || ViewType == 1 && workTypFlag.equals("F") && filteredRouteList.size() == 0) {
                        Toast.makeText(activity, "Please Select " + routeLabelName, Toast.LENGTH_SHORT).show();
                    } else if (ViewType == 2 && workTypFlag.equals("F") && filteredretailerList.isEmpty() && RetailerSetup == 1 || ViewType == 1 && workTypFlag.equals("F") && filteredretailerList.size() == 0 && tv_retailer.getText().toString().isEmpty() && RetailerSetup == 1 ) {
                        Toast.makeText(activity, "Please Select " +retailerLabelName, Toast.LENGTH_SHORT).show();
                    }else if ( Constant.getInstance().getSetup("SrtEndKMNd", 0,dbController) == 2 && tv_traval_mode.getVisibility() == View.VISIBLE && tv_traval_mode.getText().toString().equals("")) {
                        Toast.makeText(activity, "Please Select Mode of Travel", Toast.LENGTH_SHORT).show();
                    } else if (!Constant.isNetworkAvailable(activity)) {
                        Toast.makeText(activity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                    }else if (!self.isChecked() && !joint_work.isChecked() && workTypFlag.equals("F")) {
                            Toast.makeText(activity, "Please Select self or Joint Work", Toast.LENGTH_SHORT).show();
                    } else if (workedwith.equals("jointwork") && filteredAreaManager.size() == 0 && workTypFlag.equals("F")) {
                        Toast.makeText(activity, "Please Select Joint Work" , Toast.LENGTH_SHORT).show();
                    } else if (ViewType == 1 && workTypFlag.equals("F") && TP_Target_Based == 1 && et_sob.getText().toString().equals("")) {
                        Toast.makeText(activity, "Please Enter SOB", Toast.LENGTH_SHORT).show();
                    } else if (ViewType == 1 && workTypFlag.equals("F") && TP_Target_Based == 1 && et_pob.getText().toString().equals("")) {
                        Toast.makeText(activity, "Please Enter POB", Toast.LENGTH_SHORT).show();
                    } else if (selfieLoginActive == 1 && !workTypFlag.equals("L")) {
                        checkPermission();
                    } else {
                        ProgressDialog.showWithText(requireActivity(), requireContext().getString(R.string.getting_location));
                        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), loc -> {
                            ProgressDialog.cancel();
                            // Only ViewType 2 blocks on a missing fix, and only when GeoChk is 0.
                            // Tour plans save with a null location.
                            if (ViewType == 2 && Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0 && loc == null) {
                                Toast.makeText(requireActivity(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                return;
                            }
                            clocation = loc;
                            if (ViewType == 2) {
                                saveMyDayPlan();
                            } else {
                                saveTourPlan();
                            }
                        });
                    }
                }else {
                    if (tv_work_type.getText().toString().equals("")) {
                        Toast.makeText(activity, "Please Select Work Type", Toast.LENGTH_SHORT).show();
                    } else if (((Constant.getInstance().getSetup("DistBased", 1,dbController) == 1
                            || Constant.getInstance().getSetup("DistBased",  1,dbController) == 2)
                            && workTypFlag.equals("F")
                            && tv_distributors.getText().toString().equals(""))) {
                        Toast.makeText(activity, "Please Select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                    } else if (ViewType == 2 && workTypFlag.equals("F") && tv_route.getText().toString().equals("") || ViewType == 1 && workTypFlag.equals("F") && filteredRouteList.size() == 0) {
                        Toast.makeText(activity, "Please Select " + routeLabelName, Toast.LENGTH_SHORT).show();
                    } else if (ViewType == 2 && workTypFlag.equals("F") && tv_retailer.getText().toString().isEmpty() || ViewType == 1 && workTypFlag.equals("F") && filteredretailerList.size() == 0 && tv_retailer.getText().toString().isEmpty() && RetailerSetup == 1) {
                        Toast.makeText(activity, "Please Select " + retailerLabelName, Toast.LENGTH_SHORT).show();
                    } else if (!Constant.isNetworkAvailable(activity)) {
                        Toast.makeText(activity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                    }else if (!self.isChecked() && !joint_work.isChecked() && workTypFlag.equals("F")) {
                        Toast.makeText(activity, "Please Select self or Joint Work", Toast.LENGTH_SHORT).show();
                    } else if (workedwith.equals("jointwork") && filteredAreaManager.size() == 0 && workTypFlag.equals("F")) {
                        Toast.makeText(activity, "Please Select Joint Work" , Toast.LENGTH_SHORT).show();
                    } else if (ViewType == 1 && workTypFlag.equals("F") && TP_Target_Based == 1 && et_sob.getText().toString().equals("")) {
                        Toast.makeText(activity, "Please Enter SOB", Toast.LENGTH_SHORT).show();
                    } else if (ViewType == 1 && workTypFlag.equals("F") && TP_Target_Based == 1 && et_pob.getText().toString().equals("")) {
                        Toast.makeText(activity, "Please Enter POB", Toast.LENGTH_SHORT).show();
                    } else if (selfieLoginActive == 1 && !workTypFlag.equals("L")) {
                        checkPermission();
                    }else{
                        if (ViewType == 2) {
                            if (workTypFlag.equals("L")) {
                                Intent intent = new Intent(requireContext(), LeaveFormActivity.class);
                                startActivity(intent);
                            } else {
                                saveMyDayPlan();
                            }
                        } else {
                            saveTourPlan();
                        }
                    }
                }
            }
        });

        cv_work_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDetDialog(workTypeList);
            }
        });


        // Distributor picking is wired only for DistBased 1 or 2. Any other value hides the
        // section, and the distributor checks then pass because their condition is false.
        if (Constant.getInstance().getSetup("DistBased", 1,dbController) == 1 || Constant.getInstance().getSetup("DistBased",1,dbController) == 2) {
            cv_distributors.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetDialog(distributorList);
                }
            });
        }else{
            ll_distributors.setVisibility(View.GONE);
        }

        cv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The route dialog's ticks are rebuilt from filteredRouteList each time, so routes
                // removed as chips show unticked.
                if (ViewType != 2) {
                    for (SelectionModel model : routeList) {
                        model.setChecked(false);
                    }
                    for (SelectionModel model : filteredRouteList) {
                        for (SelectionModel model1 : routeList) {
                            if (model1.getId().equals(model.getId())) {
                                model1.setChecked(true);
                            }
                        }
                    }
                    showDetDialog(routeList);
                } else {
                    // In ViewType 2 field work with no distributor chosen, tapping the route opens
                    // the distributor list instead, since the routes depend on the distributor.
                    if (Constant.getInstance().getSetup("DistBased", 1,dbController) != 0 && workTypFlag.equals("F") && tv_distributors.getText().toString().equals("")) {
                        showDetDialog(distributorList);
                    } else {
                        showDetDialog(routeList);
                    }
                }
            }
        });

        cv_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ViewType == 1) {
                        // Retailers can be picked only after a route. The dialog offers only
                        // retailers whose town code matches a chosen route id, rebuilt on each
                        // open.
                        if(!filteredRouteList.isEmpty()){

                            for(SelectionModel retailer:retailerList){
                                retailer.setChecked(false);
                            }
                            for(SelectionModel retailer : retailerList){
                                for(SelectionModel filterRetail : filteredretailerList){
                                    if(filterRetail.getTownCode().equals(retailer.getTownCode())){
                                        filterRetail.setChecked(true);
                                    }
                                }
                            }
                            selected_retailer.clear();
                            for(SelectionModel retailer:retailerList){
                                for(SelectionModel route : filteredRouteList){
                                    if(retailer.getTownCode().equals(route.getId())){
                                        selected_retailer.add(retailer);
                                    }
                                }
                            }



                            updateRetailerList();
                            showDetDialog(selected_retailer);
                        } else {
                            Toast.makeText(activity,"please select the Route",Toast.LENGTH_LONG).show();
                        }

                } else {
                    // retFlag tells "no route chosen yet" (0) apart from "route chosen but it has
                    // no retailers" (1) when retailList is empty.
                    if(retailList.isEmpty() && retFlag == 0){
                        Toast.makeText(activity,"please select the Route",Toast.LENGTH_LONG).show();
                    } else if (retFlag == 1 && retailList.isEmpty()) {
                        Toast.makeText(activity,"No Retailer found in this Route",Toast.LENGTH_LONG).show();
                    } else {
                        updateRetailerList();
                        showDetDialog(retailList);
                    }
                }
            }
        });

        cv_joint_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ticks are reset and then set again from filteredAreaManager by id, so the dialog
                // matches the current joint-work chips.
                for (SelectionModel model: selectedAreaManager) {
                    model.setChecked(false);
                }
               for (SelectionModel model: filteredAreaManager){
                    for (SelectionModel arealist: selectedAreaManager) {
                        if (arealist.getId().equals(model.getId())) {
                            arealist.setChecked(true);
                        }

                    }
                }
                showDetDialog(selectedAreaManager);
            }
        });

        // Runs last, after every adapter and listener is in place.
        getplan();
    }
}
