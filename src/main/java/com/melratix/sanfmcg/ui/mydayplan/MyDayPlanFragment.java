/*
 * Collects and submits either today's plan (view type 2) or a tour plan entry for a given date
 * (view type 1). initViews reads setup flags from the local database and fills the work type,
 * distributor, route, area manager, travel mode and retailer lists from cached master responses or
 * server calls. It then hands the saved plan to setMyDayPlan so updateElement can restore it, and
 * shows only the rows the selected work type flag needs. Picks made in showDetDialog update shared
 * fields such as workTypeId, distributorId, selectedRouteId and the filtered lists, and the submit
 * button checks these before calling saveMyDayPlan or saveTourPlan, in some cases after a selfie
 * upload. onResume, getTPDetails and the day plan release and cutoff checks can hide the form and
 * show a waiting panel or a late-login request instead.
 */
package com.melratix.sanfmcg.ui.mydayplan;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.adapter.JointListAdapter;
import com.melratix.sanfmcg.adapter.SelectionListAdapter;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import java.util.ArrayList;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.activity.StartTodayPlanActivity;
import com.melratix.sanfmcg.activity.adminform.LeaveFormActivity;
import com.melratix.sanfmcg.activity.tp.TPCalendarActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.RetailerModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.ui.MasterSyncFragment;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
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

/**
 * Day plan screen. Loads travel modes, the retailer list, the day plan release
 * status and the tour plan details, and opens the tour plan calendar when needed.
 *
 * Day-plan screen that restores today's tour plan from the server and shows it for editing, or
 * shows a waiting panel while a deviation request is pending.
 *
 * Day-plan screen. It loads work types, distributors, routes and area managers from locally cached
 * master responses, and shows only the input rows that the selected work type flag and the setup
 * values call for.
 */
public class MyDayPlanFragment extends PlanFragment implements OnMapReadyCallback {

    /**
     * Bundle keys written by newInstance and read back in onCreate: ARG_PARAM1 carries the view
     * type, ARG_PARAM2 the plan string, and TOUR_DATE the date that saveTourPlan later sends as
     * Tour_Date.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "tp_plan";
    public static final String TOUR_DATE = "tour_date";
    private static final String TAG = "MyDayPlanFragment";
    /**
     * Kept as a field and filled by saveMyDayPlan, so each submit overwrites the same keys through
     * addProperty; a key added on one submit, such as profilepic, stays in the object for later
     * submits from this fragment instance.
     */
    JsonObject tbMyDayPlanjsonObject = new JsonObject();
    String hq_code;
    String dist_code;
    String retailer_code;
    String route_code;
    String hq_name;
    String dist_name;
    String route_name;
    String retailer_name;
    String remarks;
    /**
     * Current selection state, read and written by the selection dialog, onActivityResult,
     * updateElement and both save methods; workTypFlag decides which rows updateUI shows. Empty
     * strings mean nothing is chosen, and onDestroy sets several of these to null.
     */
    String workTypeId = "", distributorId = "", workTypFlag = "", placeInvolved = "";
    String selectedRetailerId, selectedRouteId;
    String worktype_code;
    String worktype_name;
    String wTypesName = "";
    String exp_needed = "";
    String selectedMotID = "";
    String workedwith = "";
    String MoTName = "";
    String releaseflg = "";
    /**
     * Sent as SrtEndKMNd by saveMyDayPlan. It is refreshed from the SrtEndKMNd setup only while
     * attendanceView is false; otherwise the last value, starting at 0, is sent.
     */
    Integer SelectedStEndNeed = 0;
    /**
     * Defaults to VIEW_MY_DAY_PLAN (2) when no arguments are given. A value of 1 turns the screen
     * into tour plan entry for tourDate, with multi-select routes and retailers and no location
     * fetch before saving.
     */
    private int ViewType = 2;
    public static final int VIEW_TOUR_PLAN = 1, VIEW_MY_DAY_PLAN = 2;
    /**
     * Work type choices built by getWorkTypeList from the mas_worktype cache; getTPDetails
     * replaces them with the single work type taken from today's tour plan row.
     */
    ArrayList<SelectionModel> workTypeList = new ArrayList<SelectionModel>();
    /**
     * Distributor choices built by getDistributerList from the vwstockiest_Master_APP cache of the
     * current headquarters code.
     */
    ArrayList<SelectionModel> distributorList = new ArrayList<SelectionModel>();
    /**
     * Route choices offered in the dialog; getRouteList rebuilds this list from the route master,
     * filtered by distributor unless DistBased is 0, or from the restored plan's own route codes.
     */
    ArrayList<SelectionModel> routeList = new ArrayList<SelectionModel>();
    /**
     * Every retailer returned by getRetailerListNew. The picking dialogs are built from subsets of
     * it, and updateRetailerList sets its check marks to mirror filteredretailerList.
     */
    ArrayList<SelectionModel> retailerList = new ArrayList<SelectionModel>();
    /**
     * Retailers currently chosen and shown in rvRetailerList; saveTourPlan joins them with $$ and
     * saveMyDayPlan sends them as Retailer_Detail.
     */
    ArrayList<SelectionModel> filteredretailerList = new ArrayList<SelectionModel>();
    /**
     * Scratch list used when a route chip is removed, to keep only retailers that still belong to
     * a remaining route.
     */
    ArrayList<SelectionModel> new_filteredRetailerList = new ArrayList<SelectionModel>();
    /**
     * In tour plan mode, the retailers of retailerList whose town code matches one of the chosen
     * routes; the retailer dialog is opened on this subset.
     */
    ArrayList<SelectionModel> selected_retailer = new ArrayList<SelectionModel>();
    /**
     * Stays null unless the kUserType 2 branch of initViews creates it; getSFList then fills it
     * from the subordinate_master cache for the headquarters picker.
     */
    ArrayList<SelectionModel> sfList;
    /**
     * Copy of filteredretailerList that updateElement takes before it refills filteredretailerList
     * with only the retailers on the restored route.
     */
    ArrayList<SelectionModel> mydRetailerList = new ArrayList<SelectionModel>();
    /**
     * Day plan retailers on the route picked in the dialog or on the restored route; the retailer
     * card refuses to open its dialog while this is empty.
     */
    ArrayList<SelectionModel> retailList = new ArrayList<SelectionModel>();
    /**
     * Routes found unchecked by unCheckList. It is only cleared when a retailer selection is
     * applied, so entries gather across repeated route applies.
     */
    ArrayList<SelectionModel> uncheckedList = new ArrayList<SelectionModel>();
    /**
     * Routes chosen in tour plan mode, shown as chips in rvRouteList and joined with $$ into
     * RouteName and RouteCode by saveTourPlan.
     */
    ArrayList<SelectionModel> filteredRouteList = new ArrayList<SelectionModel>();
    /**
     * Full choice list of area managers from the salesforce_master cache; its check marks are set
     * to mirror filteredAreaManager before the joint work dialog opens.
     */
    ArrayList<SelectionModel> selectedAreaManager = new ArrayList<SelectionModel>();
    /**
     * People chosen for joint work; saveMyDayPlan and saveTourPlan join their ids into
     * worked_with, and a non-empty list makes onResume select the joint work button.
     */
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<SelectionModel>();
    /**
     * Reason templates fetched by getcutoffTemplateList and passed to SelectionActivity from the
     * late login dialog.
     */
    ArrayList<SelectionModel> templateList = new ArrayList<SelectionModel>();
    /**
     * Every travel mode returned by getTravelModeData; motList is filled from it once a route is
     * picked.
     */
    ArrayList<SelectionModel> new_mode_id_name_list = new ArrayList<SelectionModel>();
    /**
     * Travel modes eligible for the picked route; the travel mode card opens the dialog on this
     * list, which is empty until a route is chosen.
     */
    ArrayList<SelectionModel> motList = new ArrayList<SelectionModel>();
    /**
     * Deviation status read in getTPDetails. It starts at 1 and is set to 0 when the server sends
     * no status rows; 3 shows the waiting panel, 6 shows a reject reason, and getRouteList takes
     * routes from the restored plan only while it is 0.
     */
    Integer status = 1;
    String currentRsfCode="";
    /**
     * Set when the headquarters card is tapped and reset once the masters for the new code are
     * loaded; getplan skips plan fetching while it is true.
     */
    boolean chooseHeadquaters = false;
    /**
     * Read from the TP_Target_Based setup; when it is 1 in tour plan mode the POB and SOB rows
     * appear and must be filled for work type flag F.
     */
    int TP_Target_Based = 0;
    SelectionListAdapter mAdapterSelectionList;
    JointListAdapter mAdapterJointList;
    JointListAdapter mAdapterRetailerList;
    JointListAdapter mAdapterRouteList;
    EditText et_remarks, et_template, et_sob, et_pob;
    TextView tv_headquarters,tv_dayplanreleasestatus, tv_distributors, tv_route, tv_retailer, tv_work_type, tv_traval_mode,
            tv_dev_reject_reason;
    LinearLayout ll_headquarters, ll_distributors, ll_route, ll_retailer,
            llt_mode_of_travel, ll_sob, ll_pob, ll_remarks, ll_dev_button;
    LinearLayout ll_cutoffplan;
    RecyclerView rvSelectionList, rvRetailerList, rvRouteList;
    Button btn_submit;
    ImageButton btnRefresh;
    Location clocation;
    NestedScrollView sv_my_day_plan;
    private GoogleMap mMap;
    ShimmerFrameLayout shimmerFrameLayout;
    Activity activity;
    /**
     * Defaults that onResume and getTPDetails_Mand replace with setup values. getTPDetails and
     * getTPDetails_Mand open the tour plan calendar when TPDCRDeviateActive is 0 or TP_ND is 1.
     */
    int selfieLoginActive = 0,TPDCRDeviateActive = 1,TP_ND = 0,TP_Remainder_Date = 28,TP_Mandatory_ND = 28;
    int MyplnEvent_Capture = 1;
    DBController dbController;
    LinearLayout dev_apr_wait;
    Button dev_button;
    /**
     * Raw text of the first tour plan row from getTPDetails.
     */
    String routeresponse = "";
    /**
     * File name of the uploaded selfie, set after a successful upload and sent as
     * profilepic.imgurl by saveMyDayPlan.
     */
    String selfiImg = "";
    /**
     * Request code whose results onActivityResult sorts by the "type" extra, in the same way as
     * the dialog handler.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    String tourDate = "";

    String retailerLabelName = "", routeLabelName = "", distributorLabelName = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * Read from the Tp_based_Retailer setup; when it is 1 the retailer row is shown and
     * getRetailerListNew is called.
     */
    int RetailerSetup = 0;
    String picturePathFinal1 = "";
    RadioButton self, joint_work;
    String jointwork;

    /**
     * Becomes 1 once a non-empty route name is picked in the dialog, so the retailer card can tell
     * "no route picked yet" apart from "the picked route has no retailers".
     */
    private int retFlag = 0;

    /**
     * Shift rows filled by getDayplancutofftime and checked by cutofftimevalidate.
     */
    ArrayList<ShifttimeModel> shifttimeModelArrayList = new ArrayList<>();

    /**
     * Read from attend_lock_Nd; only 1 turns on the release and cutoff checks. cutoffmin is
     * written by calculateCutoffTime as shift start plus cutoff in minutes, and sendcutOffapproval
     * uses it to compute lateby.
     */
    private int cutofftimesetup = 0;
    int cutoffmin = 0;
    LinearLayout ll_selfie_map,ll_work_with,ll_joint_work,ll_event_captures;

    /**
     * Launcher for the tour plan calendar. It is created as a field initializer so it is
     * registered before the fragment reaches the created state, as the Activity Result API
     * requires. A RESULT_OK reply carrying closeActivity true finishes the hosting activity.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        if (data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                            // Close the activity
                             getActivity().finish();
                        }
                    }
                }
            }
    );
    /**
     * Plan string. An empty value means no saved plan, which makes updateElement pick a default
     * work type and makes the updateSelected methods leave their lists untouched.
     */
    String myDayPlan = "";
    /**
     * Raw mas_worktype response as read by the last getWorkTypeList call.
     */
    String workTypeListResponse = "";

    public MyDayPlanFragment() {

    }

    /**
     * Packs the view type, plan string and tour date into the arguments Bundle so onCreate can
     * read them back after the fragment is recreated.
     */
    public static MyDayPlanFragment newInstance(int param1, String param2, String date) {
        MyDayPlanFragment fragment = new MyDayPlanFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(TOUR_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its lists and selection fields, across configuration changes
        // instead of building a new one.
        setRetainInstance(true);
        // Back is always intercepted while this fragment is started: instead of popping, it swaps in
        // a new HomeFragment and pushes that onto the back stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                FragmentTransaction fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragTransaction.replace(R.id.content_main, new HomeFragment());
                fragTransaction.addToBackStack(null);
                fragTransaction.commit();
            }
        };
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // Without arguments ViewType stays 2 and myDayPlan and tourDate stay empty strings.
        if (getArguments() != null) {
            ViewType = getArguments().getInt(ARG_PARAM1);
            myDayPlan = getArguments().getString(ARG_PARAM2);
            tourDate = getArguments().getString(TOUR_DATE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_day_plan, container, false);
        // All wiring happens in initViews, which also starts network calls, so every new view of
        // this fragment triggers the loads again.
        initViews(view);
        return view;
    }

    /**
     * Wires the screen in a fixed order: setup labels and flags, the two view type layouts,
     * setMyDayPlan, list loading (after an AsyncMaster reload when kUserType is 2), adapters and
     * click handlers, and finally getplan. The loaders and updateElement read fields set earlier
     * here, so moving setMyDayPlan or the setup reads below them changes what gets restored.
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
        // Created before the setup reads below because every getSetup call takes it as a
        // parameter.
        dbController = new DBController(SanSalesApplication.getApplication());

        // Headquarters code used as the prefix of cached master keys such as vwTown_Master_APP and
        // salesforce_master; picking another headquarters replaces it, so later lookups read that
        // headquarters' masters.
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
        // Each getSetup call reads a setup key and falls back to the given default, so the labels
        // become "Route", "Distributor" and "Retailer" when no setup value exists.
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
          // The release check runs only when attend_lock_Nd is 1; its reply arrives later and can
          // then hide the form.
          if(cutofftimesetup == 1){
              getdayplanrelease();
          }

        ll_toolbar = view.findViewById(R.id.ll_toolbar);
        // Both buttons start unchecked; onResume checks one of them depending on whether any joint
        // work people are already chosen.
        self.setChecked(false);
        joint_work.setChecked(false);
        if(RetailerSetup == 1){
            ll_retailer.setVisibility(View.VISIBLE);
        }else {
            ll_retailer.setVisibility(View.GONE);
        }

        // Choosing self hides the joint list and empties filteredAreaManager, so no joint work ids
        // are sent on save.
        self.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_joint_work.setVisibility(View.GONE);
                workedwith = "self";
                filteredAreaManager.clear();
                if(mAdapterJointList!=null)
                {
                    mAdapterJointList.notifyDataSetChanged();
                }


            }
        });

        // Choosing joint work shows the people list; submit then needs at least one person when
        // the work type flag is F.
        joint_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_joint_work.setVisibility(View.VISIBLE);
                workedwith = "jointwork";
            }
        });

        // Tour plan mode hides the toolbar and the selfie map; POB and SOB are shown only when
        // TP_Target_Based is 1.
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
            // In day plan mode the argument plan string is replaced by the cached vwMyDayPlan
            // response, so the last stored plan is what gets restored.
            myDayPlan = dbController.getResponse("vwMyDayPlan");
            ll_toolbar.setVisibility(View.VISIBLE);
            ImageButton menuButton = view.findViewById(R.id.menubtn);
            ImageButton ib_home = view.findViewById(R.id.ib_home);
            TextView tv_title = view.findViewById(R.id.tv_title);

            String kTitle="My Day Plan";
            // With attendanceView set the title reads "Switch " followed by the route label, e.g.
            // "Switch Route" when the StkRoute setup is absent.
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
                    // Two transactions are committed back to back, first HomeFragment and then
                    // MasterSyncFragment, both added to the back stack; the later replace is what
                    // ends up shown.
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
                    // The photo list is passed only when at least one photo exists, so
                    // PhotoListActivity gets no photoList extra otherwise.
                    if (photoList.size() > 0){
                        intent.putExtra("photoList",photoList);
                    }
                    startActivityForResult(intent, 3);
                }
            });
            // User_Selfie 1 turns on the selfie flow: the map is shown, a location is fetched now,
            // and submit goes through checkPermission instead of saving directly.
            selfieLoginActive = Constant.getInstance().getSetup("User_Selfie", selfieLoginActive, dbController);
            if (selfieLoginActive == 1) {
                btnRefresh = view.findViewById(R.id.ib_refresh);
                ll_selfie_map.setVisibility(View.VISIBLE);
                ProgressDialog.showWithText(requireActivity(), this.requireContext().getString(R.string.getting_location));
                // On the first fix this calls onMapReady with the current mMap. If the map is not
                // ready yet mMap is null, updateMapDetails skips drawing, and the map's own
                // onMapReady callback draws the marker later from clocation.
                new LocationFinder(getActivity(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location loc) {
                        ProgressDialog.cancel();
                        // With GeoChk 0 a missing fix stops here, leaving clocation unset and the
                        // map without a marker.
                        if (Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0 && loc == null) {
                            Toast.makeText(activity, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            return;
                        }
                        clocation = loc;
                        onMapReady(mMap);
                    }
                });
                // The map is a child fragment of this fragment, so it is looked up through
                // getChildFragmentManager.
                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
                if (mapFragment != null) {
                    mapFragment.getMapAsync(this);
                }
                // Refresh fetches a new location and redraws the marker; a failed fetch only shows
                // a toast and keeps the old clocation.
                btnRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ProgressDialog.showWithText(requireActivity(), requireContext().getString(R.string.getting_location));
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
        // Runs before the list loaders and updateElement, which call the getters this class
        // inherits from PlanFragment.
        setMyDayPlan(myDayPlan,activity);

        // Removing a retailer chip deletes it from filteredretailerList; updateRetailerList then
        // resets the check marks on retailerList and hides the list when it becomes empty.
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

        // For kUserType 2 the headquarters picker is shown and the masters for currentRsfCode are
        // reloaded through AsyncMaster, with the lists built only in its success callback.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {

            // In tour plan mode a headquarters already chosen in PlanFragment replaces the login
            // code, so its masters are loaded instead.
            if (ViewType == 1 && !getSelectedHQId().equals("")) {
                currentRsfCode = getSelectedHQId();
                tv_headquarters.setText(getSelectedHQName());
            }
            if (sfList == null) {
                sfList = new ArrayList<>();
            }

            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chooseHeadquaters = true;
                    showDetDialog(sfList);
                }
            });

            ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                @Override
                public void onClickItem() {
                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                    // Posting with a 0 ms delay runs the loaders on the main looper's next pass
                    // after AsyncMaster reports success, where the view updates inside them are
                    // allowed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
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
            // Other user types have no headquarters picker, so the lists are built straight away
            // from the cache of the login code.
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
        // Removing a joint work chip updates filteredAreaManager, and updateJointList then resets
        // the check marks in selectedAreaManager and hides the list when it is empty.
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

        if (ViewType == 1) {
            // Route chips exist only in tour plan mode. Removing a route keeps just the retailers
            // whose town code equals a remaining route id; with routes R1 and R2 and retailers on
            // both, removing R2 leaves only the R1 retailers, and removing the last route clears
            // every retailer.
            mAdapterRouteList = new JointListAdapter(filteredRouteList, activity, new OnClickListener() {
                @Override
                public void onClickItem(SelectionModel model, int pos) {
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
                    if (filteredRouteList.isEmpty()) {
                        filteredretailerList.clear();
                    }
                    updateRouteList();
                }
            });
            rvRouteList.setLayoutManager(new LinearLayoutManager(activity));
            rvRouteList.setAdapter(mAdapterRouteList);

        }

        // The dialog receives motList, which stays empty until a route is picked, so before that
        // the dialog shows "No Data Available" and closes.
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

        // Submit walks a chain of checks and stops at the first failure with a toast, so the order
        // decides which message appears: work type, distributor, route, retailer, travel mode,
        // network, self or joint, joint people, SOB and POB. Passing everything leads either to
        // the selfie path or straight to saving.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Day plan branch: it fetches a location before saving, while the tour plan branch
                // below saves without one.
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
                        // The active screen is passed as context because the fetch can complete
                        // after the user has moved on.
                        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), loc -> {
                            ProgressDialog.cancel();
                            // With GeoChk 0 a missing fix blocks saving only in day plan mode;
                            // tour plan saving proceeds with a null clocation.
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
                    // Tour plan branch: the same checks without the travel mode one, followed by
                    // saveTourPlan with no location fetch.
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
                // Opens the dialog on workTypeList; its click handler (case 1) stores the id,
                // flag, place involved, short name and expense flag, then calls updateUI.
                showDetDialog(workTypeList);
            }
        });


        // The distributor picker exists only when DistBased is 1 or 2; otherwise the row is hidden
        // here, and updateUI keeps it hidden for flag F when DistBased is 0.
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


                // Tour plan: every route is unchecked and then the ones in filteredRouteList are
                // checked again, so the dialog reopens showing the current selection.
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
                    // Day plan: when distributors are in use, the flag is F and no distributor is
                    // chosen, the card opens the distributor list first, since getRouteList
                    // filters routes by distributorId.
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

                // Tour plan retailers can only be picked after at least one route is chosen.
                if (ViewType == 1) {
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
                            // selected_retailer becomes the retailers on the chosen routes; with
                            // route R1 chosen and retailers A on R1 and B on R2, only A is
                            // offered.
                            selected_retailer.clear();
                            for(SelectionModel retailer:retailerList){
                                for(SelectionModel route : filteredRouteList){
                                    if(retailer.getTownCode().equals(route.getId())){
                                        selected_retailer.add(retailer);
                                    }
                                }
                            }



                            // updateRetailerList checks the retailerList entries that match
                            // filteredretailerList by id, so already chosen retailers appear
                            // checked in the dialog.
                            updateRetailerList();
                            showDetDialog(selected_retailer);
                        } else {
                            Toast.makeText(activity,"please select the Route",Toast.LENGTH_LONG).show();
                        }

                } else {
                    // An empty retailList with retFlag 0 means no route is picked yet; with
                    // retFlag 1 the picked route has no retailers.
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
                // Same reset-then-check step as for routes, so the joint work dialog reopens with
                // the current people checked.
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

        // Runs last so that the lists, adapters and views set up above exist when the plan state
        // is read.
        getplan();
    }

    /**
     * Request body for the tour plan calls: orderBy holds JSON array text, e.g. ["name asc"] as a
     * string, and desig is fixed to "mgr".
     */
    public JsonObject adddata() {
        JsonObject values = new JsonObject();
        JsonArray ordarray = new JsonArray();
        ordarray.add("name asc");
        values.addProperty("orderBy", ordarray.toString());
        values.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json", "response" + values);
        return values;
    }

    /**
     * Posts an empty body with axn get/travelmode and fills only new_mode_id_name_list. Commas are
     * removed from the division code, so "3," becomes "3". motList is cleared here and refilled
     * when a route is picked.
     */
    private void getTravelModeData() {
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> queryParams = new HashMap<String, Object>();
        queryParams.put("axn", "get/travelmode");
        queryParams.put("State_Code", Constant.STATE_CODE);
        queryParams.put("Division_Code", Constant.DIVISION_CODE.replace(",", ""));
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonObject), queryParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String stringBuilder = response.body().string();
                        new_mode_id_name_list.clear();
                        motList.clear();

                        if (stringBuilder.equals("[]") && stringBuilder.equals(null) && stringBuilder.equals("")) {
                            Toast.makeText(requireContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        } else {
                            JSONArray jsonArray = new JSONArray(stringBuilder);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CommonModel commonModel = new CommonModel();
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // Type 17 sends clicks to the travel mode branch of the dialog.
                                // Alw_Eligibilty is kept in addr for route matching, StEndNeed in
                                // the doctor code field and MaxKm in claim_val.
                                SelectionModel mSetupModel = new SelectionModel(jsonObject1.getString("MOT"), jsonObject1.getString("Sl_No"), 17);
                                mSetupModel.setAddr(jsonObject1.getString("Alw_Eligibilty"));
                                mSetupModel.setDoctor_Code(jsonObject1.getString("StEndNeed"));
                                mSetupModel.setClaim_val(jsonObject1.getString("MaxKm"));
                                new_mode_id_name_list.add(mSetupModel);
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    // A parse failure part way through leaves the list holding the modes read so
                    // far.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Queries the vwDoctor_Master_APP table through table/list, with id and name aliases for the
     * code and name columns, rows whose active flag is '0', '6' or '7' (a null flag counts as 0),
     * sorted by name. The column, where and orderBy arrays are sent as JSON text strings.
     */
    private void getRetailerListNew() {
        JsonObject query = new JsonObject();
        query.addProperty("tableName", "vwDoctor_Master_APP");
        JsonArray columns = new JsonArray();
        columns.add("doctor_code as id");
        columns.add("doctor_name as name");
        columns.add("town_code");
        columns.add("town_name");
        columns.add("lat");
        columns.add("long");
        columns.add("addrs");
        columns.add("ListedDr_Address1");
        columns.add("ListedDr_Sl_No");
        columns.add("Mobile_Number");
        columns.add("Doc_cat_code");
        columns.add("ContactPersion");
        columns.add("Doc_Special_Code");
        columns.add("Distributor_Code");
        columns.add("Doctor_Code");
        columns.add("gst");
        columns.add("createdDate");
        columns.add("Doctor_Active_flag");
        columns.add("ListedDr_Email");
        columns.add("Spec_Doc_Code");
        columns.add("debtor_code");
        query.addProperty("coloumns", columns.toString());

        JsonArray where = new JsonArray();
        where.add("isnull(Doctor_Active_flag,0) in('0','6','7')");

        query.addProperty("where", where.toString());

        JsonArray sort = new JsonArray();
        sort.add("name asc");
        query.addProperty("orderBy", sort.toString());
        query.addProperty("desig", "mgr");

        try {
            // The retailer query uses currentRsfCode, which starts as an empty string, together
            // with the app version.
            Call<List<RetailerModel>> call = ApiClient.getClient().create(ApiInterface.class).getRetailerDetails(query, "table/list", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, BuildConfig.VERSION_NAME);
            call.enqueue(new Callback<List<RetailerModel>>() {
                @Override
                public void onResponse(Call<List<RetailerModel>> call, Response<List<RetailerModel>> response) {
                    if (response.body() != null) {
                        retailerList.clear();
                        // Day plan retailers get type 10, which sets a single retailer in the
                        // dialog; tour plan retailers get 97, which applies the checked list. Both
                        // types show the Apply button.
                        final int selType = ViewType == 2 ? 10 : 97;
                        List<RetailerModel> retailerModels = response.body();
                        for (int i = 0; i < retailerModels.size(); i++) {
                            RetailerModel retailerModel = retailerModels.get(i);
                            SelectionModel retailerModel1 = new SelectionModel(retailerModel.getName(), retailerModel.getId(), selType);
                            // "0" is kept when the server sends no active flag.
                            retailerModel1.setDoctorActiveflag("0");
                            if (retailerModel.getMobileNumber() != null)
                                retailerModel1.setMobileNumber(retailerModel.getMobileNumber());

                            if (retailerModel.getTownName() != null)
                                retailerModel1.setTownName(retailerModel.getTownName());

                            if (retailerModel.getLat() != null)
                                retailerModel1.setLat(retailerModel.getLat());

                            if (retailerModel.getLong() != null)
                                retailerModel1.setLng(retailerModel.getLong());

                            // The mobile number is also copied into area, so the dialog search on
                            // area matches phone numbers.
                            if (retailerModel.getMobileNumber() != null)
                                retailerModel1.setArea(retailerModel.getMobileNumber());

                            if (retailerModel.getListedDrAddress1() != null)
                                retailerModel1.setAddr(retailerModel.getListedDrAddress1());

                            if (retailerModel.getListedDrSlNo() != null)
                                retailerModel1.setProfileImage(retailerModel.getListedDrSlNo());

                            if (retailerModel.getTownCode() != null)
                                retailerModel1.setTownCode(retailerModel.getTownCode());

                            if (retailerModel.getDocCatCode() != null)
                                retailerModel1.setDoc_cat_code(String.valueOf(retailerModel.getDocCatCode()));

                            if (retailerModel.getDoctorActiveFlag() != null)
                                retailerModel1.setDoctorActiveflag(retailerModel.getDoctorActiveFlag());


                            if (retailerModel.getListedDrEmail() != null) {
                                retailerModel1.setEmailId(retailerModel.getListedDrEmail());
                            }

                            if (retailerModel.getDebtorCode() != null) {
                                retailerModel1.setDebtor_code(retailerModel.getDebtorCode());
                            }


                            if (retailerModel.getDocSpecialCode() != null) {
                                retailerModel1.setSpc_doc_code(String.valueOf(retailerModel.getDocSpecialCode()));
                            }
                            retailerList.add(retailerModel1);
                        }
                        // Day plan: retailList is rebuilt from the retailers whose town code
                        // equals the restored plan's route code.
                        if (ViewType == 2) {
                            retailList.clear();
                            for (SelectionModel retailerModel1 : retailerList) {

                                if (retailerModel1.getTownCode().equals(getRouteCode())) {
                                    retailList.add(retailerModel1);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<RetailerModel>> call, Throwable t) {
                    call.cancel();
                    Log.e("sdf", "msg:" + t.toString());
                    Toast.makeText(getContext(), "msg:" + t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getContext(), "msg:" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server for today's release flag, with the date in yyyy-MM-dd. Release_flag "2"
     * leads to fetching and checking the cutoff times, "0" hides the form with "Approval Pending
     * ...", and any other value leaves the form open. A reply without the key keeps the earlier
     * releaseflg.
     */
    private void getdayplanrelease() {
        ProgressDialog.showWithText(requireActivity(), requireContext().getString(R.string.data_loading));
        String div = Constant.DIVISION_CODE;
        // Only the first division code is sent, so "12,15" becomes "12".
        if (div.contains(",")) {
            div = div.split(",")[0].trim();
        }
        String divcode = div;
        String date = TimeUtils.getCurrentTime("yyyy-MM-dd");
        Call<ResponseBody> call;
        call = ApiClient.getClient().create(ApiInterface.class).getcommonresponse("get/checkreleaseflagdayplan", divcode, date, Constant.SF_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ProgressDialog.cancel();
                    // A reply without a body throws here; the outer catch swallows it and the form
                    // stays as it is.
                    String responseData = response.body().string();
                    SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "findorder" + responseData);
                    if (responseData != null && !responseData.equals("")) {

                        try {
                            if (responseData.trim().startsWith("{")) {
                                JSONObject Jobj = new JSONObject(responseData);
                                if (Jobj.has("Release_flag")) {
                                    releaseflg = Jobj.getString("Release_flag");
                                }
                            }
                            if (releaseflg.equals("2")) {
                                getDayplancutofftime(Constant.DIVISION_CODE);
                            } else if (releaseflg.equals("0")) {
                                if (shimmerFrameLayout != null)
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                // Nulling the shimmer view makes later setViewVisibility calls do
                                // nothing, so replies that arrive afterwards cannot show the form
                                // again.
                                shimmerFrameLayout = null;
                                sv_my_day_plan.setVisibility(View.GONE);
                                btn_submit.setVisibility(View.GONE);
                                ll_cutoffplan.setVisibility(View.VISIBLE);
                                tv_dayplanreleasestatus.setText("Approval Pending ...");
                            }
                            ProgressDialog.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(requireContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception Ex) {
                    Ex.printStackTrace();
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
     * Called from onResume when TP_ND is 1. It reads the current and next month tour plans, may
     * show a reminder, and opens the tour plan calendar for a month that has no entries.
     */
    private void getTPDetails_Mand() {

        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
        Map<String, Object> queryParams = new HashMap<String, Object>();
        queryParams.put("axn", "get/tpdetails_mand");
        queryParams.put("divisionCode", Constant.DIVISION_CODE);
        queryParams.put("sfCode", Constant.SF_CODE);
        queryParams.put("rSF", Constant.SF_CODE);
        queryParams.put("State_Code", Constant.STATE_CODE);
        Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).GetTPDetails(Constant.toRequestBody(adddata()), queryParams);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The reply can arrive after the fragment is detached; getString and the launcher
                // below need it attached.
                if (getActivity() == null || !isAdded()) return;
                ProgressDialog.cancel();
                if (response != null) {
                    try {
                        String today = TimeUtils.getCurrentTime("dd/MM/yyyy");
                        String monthName = getString(R.string.current_month);
                        String title = TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", today);
                        String month = TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", today);
                        String year = TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", today);

                        Calendar c = Calendar.getInstance();
                        c.setTime(TimeUtils.getDate("dd/MM/yyyy", today));
                        // Adding a month clamps the day, so 31/01 becomes 28/02 or 29/02, and
                        // December rolls over to January of the next year; MM and yyyy of the next
                        // month are read from this date.
                        c.add(Calendar.MONTH, 1);

                        String currentDateformat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(c.getTime());

                        String nextmonth = TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", currentDateformat);
                        String nextyear = TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", currentDateformat);
                        String nextmonthLabel = getString(R.string.next_month);
                        String nextmonthTitle = TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", currentDateformat);


                        JSONArray currentMonthTPDetails = new JSONArray(response.body().getAsJsonObject().get("current").toString());
                        JSONArray nextMonthTPDetails = new JSONArray(response.body().getAsJsonObject().get("next").toString());

                        // The reminder and mandatory days are read from setup on each reply,
                        // starting from the default of 28 each.
                        TP_Remainder_Date = Constant.getInstance().getSetup("TP_Remainder_Date", TP_Remainder_Date, dbController);
                        TP_Mandatory_ND = Constant.getInstance().getSetup("TP_Mandatory_ND", TP_Mandatory_ND, dbController);
                        Calendar curDate = Calendar.getInstance();
                        int day = curDate.get(Calendar.DAY_OF_MONTH);
                        int mandatoryDay = TP_Mandatory_ND;
                        int reminderDay = TP_Remainder_Date;
                        SanSalesApplication.printUsrLog("TP_Mandatory_ND", String.valueOf(TP_Mandatory_ND));
                        if (nextMonthTPDetails.length() == 0 || currentMonthTPDetails.length() == 0) {
                            // The reminder shows when either month is missing and today lies
                            // between the two days with the days different. With reminder 25 and
                            // mandatory 28, day 26 shows it and day 29 does not; with both at 28
                            // it never shows.
                            if (day >= reminderDay && day <= mandatoryDay && reminderDay != mandatoryDay) {
                                Toast.makeText(getActivity(), "Reminder Enter the Tour plan", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // A missing current month with deviation off or TP_ND 1 opens the calendar
                        // for the current month and stops; a closeActivity result then finishes
                        // the host.
                        if (currentMonthTPDetails.length() == 0 && (TPDCRDeviateActive == 0 || TP_ND == 1)) {
                            Intent intent = new Intent(getContext(), TPCalendarActivity.class);
                            intent.putExtra("month", month);
                            intent.putExtra("year", year);
                            intent.putExtra("titleLabel", TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", today));
                            intent.putExtra("isCurrentMonth", true);
                            intent.putExtra("isTPDeviation", 1);
                            someActivityResultLauncher.launch(intent);
                            return;
                        } else if (nextMonthTPDetails.length() == 0) {
                            if (day >= mandatoryDay) {
                                Intent intent = new Intent(getContext(), TPCalendarActivity.class);
                                intent.putExtra("month", nextmonth);
                                intent.putExtra("year", nextyear);
                                intent.putExtra("titleLabel", TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", currentDateformat));
                                intent.putExtra("isCurrentMonth", false);
                                intent.putExtra("isTPDeviation", 1);
                                someActivityResultLauncher.launch(intent);
                            }
                        }
                        SanSalesApplication.printUsrLog("tpdet", String.valueOf(nextMonthTPDetails));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                if (getActivity() == null || !isAdded()) return;
                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                Toast.makeText(getActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches today's tour plan row and the deviation status. The status decides between the form
     * and the waiting panel, and for status 0 or 6 the row's work type, distributor, routes,
     * headquarters and joint work are restored into the lists.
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
                            // the UI is updated, and is caught below.
                            tp_data = new JSONArray(response.body().getAsJsonObject().get("tp").toString());
                            status_array = new JSONArray(response.body().getAsJsonObject().get("status").toString());
                            // With no tour plan row and deviation off or TP_ND 1 the calendar
                            // opens, but the reply is still processed below.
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
                                    // caught here but by the outer catch, and status keeps its
                                    // earlier value.
                                    status = (Integer) status_obj.get("Status");
                                    String reject_reason;
                                    // Status 6 shows the reject reason; any other status hides the
                                    // deviation button and the reason.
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

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        ProgressDialog.cancel();
                        // No status rows means no deviation request, treated as status 0. A reply
                        // that did not parse leaves the screen as it is.
                        if (tp_data == null || status_array == null) return;
                        if (status_array.length() == 0) status = 0;
                        // Status 3 hides the shimmer for good, the form and the submit button, and
                        // shows the waiting panel; other values show the form.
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

                        // Selections are restored only when there is no pending deviation (0) or
                        // it was rejected (6).
                        if (tp_data.length() > 0 && (status == 0 || status == 6)) {
                            try {
                                JSONObject tpData = new JSONObject(String.valueOf(tp_data.get(0)));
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
                                // The flag comes from the name text: exactly "Field Work" gives F,
                                // and any other name gives N, which falls into the default branch
                                // of updateUI and shows only remarks.
                                if (worktype_name.equals("Field Work")) {
                                    obj.setfWFlg("F");
                                    workTypFlag = "F";
                                } else {
                                    obj.setfWFlg("N");
                                    workTypFlag = "N";
                                }
                                // updateUI needs only workTypFlag, so it can run before the
                                // restored work type is added to the list.
                                updateUI();
                                workTypeList.add(obj);

                                // The headquarters choices are reduced to the single headquarters
                                // from the row.
                                if (sfList != null && !sfList.equals("")) {
                                    sfList.clear();
                                    sfList.add(new SelectionModel(hq_name, hq_code, 6));
                                }

                                distributorList.clear();
                                // The distributor from the row gets the route name as its area, so
                                // it shows under that route in the dialog.
                                obj = new SelectionModel(dist_name, dist_code, 2);
                                obj.setArea(route_name);
                                distributorList.add(obj);

                                filteredAreaManager.clear();
                                selectedAreaManager.clear();
                                // The value is split on a literal $$ (Pattern.quote keeps $ from
                                // acting as a regex symbol), and each part is compared with the
                                // salesforce_master "id"; "S1$$S2" gives S1 and S2.
                                if (!joint_work_name.equals("")) {
                                    String smid[] = joint_work_name.split(Pattern.quote("$$"));
                                    // This local string hides the sfList field inside this block.
                                    String sfList = dbController.getResponse(currentRsfCode + "salesforce_master");
                                    for (String id : smid) {
                                        if (!sfList.equals("")) {
                                            try {
                                                JSONArray jsonArray = new JSONArray(sfList);
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                    String sf_id = jsonObject.getString("id");
                                                    // isContainId stops the same person being added
                                                    // twice when an id appears more than once.
                                                    if (!isContainId(sf_id) && sf_id.equals(id)) {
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
                                // Route parts are matched against the route master by "name", not
                                // by id, and each match is added checked and marked as a route
                                // list entry.
                                String routeName[] = route_name.split(Pattern.quote("$$"));
                                String routesList = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
                                for (String name : routeName) {
                                    if (!routesList.equals("")) {
                                        try {
                                            JSONArray jsonArray = new JSONArray(routesList);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                if (jsonObject.getString("name").equals(name)) {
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
     * Asks for the camera and storage permissions through Dexter; capture starts only when all are
     * granted, so a denial ends the submit silently. When a rationale is due, the request
     * continues straight away.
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
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * The static image listener is set before AllowancCapture starts, so the captured paths come
     * back to this fragment. Only request code 143 goes on to the upload, using the second path.
     */
    public void captureFile(Integer reqCode) {
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmap, String picturePath, String picturePath2) {
                if (reqCode == 143) {
                    File imgFile = new File(picturePath2);
                    picturePathFinal1 = imgFile.getAbsolutePath();

                    uploadProfileFromCamGallery(picturePathFinal1);
                }
            }
        });

        Intent camera = new Intent(activity, AllowancCapture.class);
        camera.putExtra("allowance", "TAClaim");
        startActivity(camera);
    }

    private void takeSelfie() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(intent, 15);
        }
    }

    /**
     * Collects routes left unchecked in routeList, then removes from filteredretailerList any
     * retailer in selected_retailer whose town code equals such a route; with R2 unchecked,
     * retailer B on R2 is removed.
     */
    private void unCheckList() {
        for (SelectionModel model : routeList) {
            if (!model.isChecked()) {
                uncheckedList.add((model));
            }
        }

        for (SelectionModel unck : uncheckedList) {
            for (SelectionModel sel : selected_retailer) {
                if (unck.getId().equals(sel.getTownCode())) {
                    filteredretailerList.remove(sel);
                }
            }
        }
        mAdapterRetailerList.updateData(filteredretailerList);
    }

    /**
     * Builds one Tour_Plan object for tourDate and posts it to dcr/save. Most string values are
     * wrapped in single quotes and quotes in the remarks are doubled, so it's becomes 'it''s';
     * location is always sent as "0:0".
     */
    private void saveTourPlan() {
        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_submitting_please_wait));
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("worktype_code", "'" + workTypeId + "'");
        jsonObject.addProperty("worktype_name", "'" + tv_work_type.getText().toString() + "'");
        String jwCodeStr = "";
        // A null id or the text "null" is replaced by an empty string, so the quoted value becomes
        // ''.
        if (distributorId == null || distributorId.equals("null"))
            distributorId = jwCodeStr;
        if (selectedRouteId == null || selectedRouteId.equals("null"))
            selectedRouteId = jwCodeStr;
        if (selectedRetailerId == null || selectedRetailerId.equals("null"))
            selectedRetailerId = jwCodeStr;

        jsonObject.addProperty("Worked_with_Code", "'" + distributorId + "'");
        jsonObject.addProperty("Worked_with_Name", "'" + tv_distributors.getText().toString() + "'");
        jsonObject.addProperty("sfName", "'" + Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName") + "'");

        // A later Place_Inv property replaces this quoted flag with placeInvolved unquoted, since
        // addProperty overwrites an existing key.
        jsonObject.addProperty("Place_Inv", "'" + workTypFlag + "'");

        String remarks = et_remarks.getText().toString();
        jsonObject.addProperty("objective", "'" + remarks.replaceAll("'", "''") + "'");
        jsonObject.addProperty("Tour_Date", "'" + tourDate + "'");
        // Replaced below by the joined names of the chosen retailers.
        jsonObject.addProperty("Multiretailernamenew", "'" + getRetailerName() + "'");
        jsonObject.addProperty("MultiretailerCode", "''");
        jsonObject.addProperty("worked_with", "''");
        jsonObject.addProperty("HQ_Code", "'" + currentRsfCode + "'");
        jsonObject.addProperty("HQ_Name", "'" + tv_headquarters.getText().toString() + "'");
        jsonObject.addProperty("SOB", et_sob.getText().toString());
        jsonObject.addProperty("POB", et_pob.getText().toString());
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
        // With versionName 2.1 and versionCode 40 this sends V_2.1.40; if the package is not
        // found, V_1.0.1 is sent.
        jsonObject.addProperty("AppVersion", "V_" + versionName + "." + versionCode);
        jsonObject.addProperty("location", "0:0");
        jsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        StringBuilder jwCodeLoop = null, jwNameLoop = null;
        try {
            jwCodeLoop = new StringBuilder();
            jwNameLoop = new StringBuilder();
            // Codes are joined with $$ between them, while every name is followed by $$; people A
            // (a) and B (b) give worked_with 'A$$B' and worked_withname 'a$$b$$'. An empty list
            // gives ''.
            for (int i = 0; i < filteredAreaManager.size(); i++) {
                jwCodeLoop.append(filteredAreaManager.get(i).getId());
                jwNameLoop.append(filteredAreaManager.get(i).getName());
                if (i != filteredAreaManager.size() - 1) {
                    jwCodeLoop.append("$$");
                }
                jwNameLoop.append("$$");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObject.addProperty("worked_with", jwCodeLoop != null ? "'" + jwCodeLoop.toString() + "'" : "");
        jsonObject.addProperty("worked_withname", jwNameLoop != null ? "'" + jwNameLoop.toString() + "'" : jwCodeStr);
        StringBuilder townNameLoop = null, townCodeLoop = null;
        try {
            townNameLoop = new StringBuilder();
            townCodeLoop = new StringBuilder();
            // Chosen routes are joined with $$ between entries, e.g. ids 11 and 12 give '11$$12'.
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
        // Routes and retailers are sent only for the names "Field Work" or "New Distributor
        // Hunting", ignoring case; any other work type sends empty quoted values.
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
            jsonObject.addProperty("Multiretailernamenew", retailerNameLoop != null ? "'" + retailerNameLoop.toString() + "'" : "''");
            jsonObject.addProperty("MultiretailerCodenew", retailerCodeLoop != null ? "'" + retailerCodeLoop.toString() + "'" : "''");
        } else {
            jsonObject.addProperty("Multiretailernamenew", "''");
            jsonObject.addProperty("MultiretailerCodenew", "''");
        }

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("Tour_Plan", jsonObject);

        // The server takes a list holding a single object.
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

                    // The dashboard cache and its flag are reset before the body is read, so this
                    // happens on error replies as well.
                    dbController.clearDatabase("dashboard_dataupdate");
                    SanSalesApplication.getDashbrd = false;
                    setViewVisibility();
                    String d_C = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + d_C);
                    if (d_C != null) {
                        try {
                            JSONObject ObjData = new JSONObject(d_C);
                            if (ObjData.getBoolean("success")) {
                                Toast.makeText(activity, "TP Saved Successfully", Toast.LENGTH_LONG).show();
                                // Back goes to this fragment's back callback, which shows a new
                                // HomeFragment.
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
     * Fills the headquarters choices from the subordinate_master cache, leaving out the user's own
     * SF_CODE, and shows the name whose id equals currentRsfCode. An empty or missing cache keeps
     * the current list.
     */
    private void getSFList() {
        String SFListStr = dbController.getResponse("subordinate_master");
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
     * With a saved plan (myDayPlan non-empty and a work type id in the plan), restores the work
     * type, distributor, route, retailers, POB and SOB; otherwise picks a default work type. It
     * then fills the rows that belong to the flag and calls updateUI.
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

            // Text already in the route and distributor fields takes priority over the plan's
            // values.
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
            // Without a plan the default is the first work type whose name starts with "F",
            // otherwise the first in the list; ["Leave", "Field Work"] selects "Field Work".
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
        switch (workTypFlag) {
            case "F":
                tv_distributors.setText(distName);
                if (ViewType == 1) {
                    updateSelectedRouteList();
                    updateSelectedRetailerList();
                } else {
                    // Day plan flag F: the restored retailers are copied aside and only those
                    // whose town code equals the plan's route code are kept.
                    tv_route.setText(townName);
                    updateSelectedRetailerList();
                    mydRetailerList.clear();
                    mydRetailerList.addAll(filteredretailerList);
                    filteredretailerList.clear();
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
            // DH restores routes and retailers the same way but sets no distributor name.
            case "DH":
                if (ViewType == 1) {
                    updateSelectedRouteList();
                    updateSelectedRetailerList();
                } else {
                    tv_route.setText(townName);
                    updateSelectedRetailerList();
                    mAdapterRetailerList.updateData(filteredretailerList);
                }
                updateSelectedJointWorkList();
                break;
        }

        // Routes are restored for any flag, so the tour plan route chips appear even for work
        // types outside F and DH.
        updateSelectedRouteList();

        tv_work_type.setText(wrkTypName);
        et_remarks.setText(rmk);
        if (mAdapterRouteList != null)
            mAdapterRouteList.updateData(filteredRouteList);
        updateUI();
    }

    /**
     * Returns the name of the work type with this id, or an empty string when none matches or the
     * list is null.
     */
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
     * With a saved plan, rebuilds filteredAreaManager from the plan's joint work ids, split on $$
     * and matched against the salesforce_master "id"; without a plan the list is kept.
     * updateJointList runs in both cases.
     */
    private void updateSelectedJointWorkList() {
        if (!myDayPlan.equals("")) {
            filteredAreaManager.clear();
            if (!getSelectedJointListId().equals("")) {
                String[] jw = getSelectedJointListId().split("\\$\\$");
                String smList = dbController.getResponse(currentRsfCode + "salesforce_master");
                for (String str : jw
                ) {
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
     * Linear search over the chosen people, used to skip ids already added.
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
     * With a saved plan, rebuilds filteredRouteList from the plan's route ids split on $$, matched
     * against the vwTown_Master_APP cache and marked checked; updateRouteList then syncs routeList
     * and the chips.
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
     * With a saved plan, splits the plan's retailer value on $$ and compares each part with every
     * master row's "name". Matches are built with their town code and id and added checked, using
     * type 97 in tour plan mode and 10 in day plan mode.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onStart() {
        super.onStart();

    }


    /**
     * Compares against each chosen retailer's town code.
     */
    private boolean isContainRetailerId(String retailerId) {
        for (int i = 0; i < filteredretailerList.size(); i++) {
            if (filteredretailerList.get(i).getTownCode().equals(retailerId))
                return true;
        }
        return false;
    }

    /**
     * Fills workTypeList from the cached mas_worktype response. Optional fields (FWFlg,
     * Place_Involved, WType_SName, exp_needed) are set only when present, and a parse error leaves
     * the entries read so far.
     */
    private void getWorkTypeList() {

        if (dbController == null)
            dbController = new DBController(SanSalesApplication.getApplication());

        workTypeListResponse = dbController.getResponse("mas_worktype");
        if (workTypeListResponse != null && !workTypeListResponse.equals("")) {
            if (workTypeList != null) {
                workTypeList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(workTypeListResponse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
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
     * Used by getRouteList to skip a route id that is already in the list.
     */
    private boolean isValuePresent(ArrayList<SelectionModel> arrayList, String matchingValue) {
        for (SelectionModel selectionModel : arrayList) {
            if (selectionModel.getId().equals(matchingValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds distributorList from the cache of the current headquarters; an empty or missing
     * cache keeps the previous list.
     */
    private void getDistributerList() {
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + currentRsfCode);
        String distributorListResponse = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: distributorListResponse => " + distributorListResponse);
        if (distributorListResponse != null && !distributorListResponse.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributorListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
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

    /**
     * Builds routeList as type 4 (multi-select, tour plan) or type 3 (single, day plan). Day plan
     * with status 0 and a restored route uses the plan's routes; otherwise routes come from the
     * master.
     */
    private void getRouteList() {
        String routeListResponse = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
        int routeType = ViewType == 1 ? 4 : 3;

        // When status is 0 and the plan has a route, the routes come from the plan's own
        // route_name and route_code rather than from the full route master.
        if (routeType == 3 && status == 0 && route_name != null) {
            routeList.clear();
            // A route name containing "$" means several routes, so the route codes are split on $$
            // and looked up in the master; a single route becomes one entry tagged with dist_code.
            if (route_name.contains("$")) {
                String routeNames[] = route_code.split("\\$\\$");
                String routerResponse = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
                for (String routeName : routeNames) {
                    if (!routerResponse.equals("")) {
                        try {
                            JSONArray jsonArray = new JSONArray(routerResponse);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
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
                    // With DistBased 0 every route is taken; otherwise only routes whose
                    // stockist_code list contains distributorId. Padding with commas matches whole
                    // codes: "D1,D10" becomes ",D1,D10," which contains ",D10," but not ",D0,".
                    if (Constant.getInstance().getSetup("DistBased", 1, dbController) == 0 || (!isValuePresent(routeList, obj.getString("id")) && obj.has("stockist_code") && ("," + obj.getString("stockist_code") + ",").contains("," + distributorId + ","))) {
                        String routeName = obj.getString("name");
                        String areaName = obj.getString("Allowance_Type");
                        String routeCode = obj.getString("id");
                        SelectionModel model = new SelectionModel(routeName, areaName, routeCode, routeType);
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
                Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();

            }
        }
    }
    /**
     * Rebuilds selectedAreaManager from salesforce_master and empties filteredAreaManager, so
     * changing the headquarters drops the chosen joint work people.
     */
    private void getAreaManager() {
        String areaManagerListResponse = dbController.getResponse(currentRsfCode + "salesforce_master");

        if (areaManagerListResponse != null && !areaManagerListResponse.equals("")) {
            filteredAreaManager.clear();
            selectedAreaManager.clear();
            try {
                JSONArray jsonArray = new JSONArray(areaManagerListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    SelectionModel model = new SelectionModel(object.getString("name"), object.getString("id"), 4);
                    selectedAreaManager.add(model);
                }
                SanSalesApplication.printUsrLog(TAG, "getAreaManager: " + selectedAreaManager);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows or hides each row from workTypFlag: F and DH show route and remarks, with distributor,
     * retailer and travel mode depending on setup; any other flag shows only remarks. The
     * headquarters row is then shown for kUserType 2 with F or DH.
     */
    private void updateUI() {
        switch (workTypFlag) {
            case "F":
                if (Constant.getInstance().getSetup("DistBased", 1, dbController) == 0)
                    ll_distributors.setVisibility(View.GONE);
                else ll_distributors.setVisibility(View.VISIBLE);
                ll_route.setVisibility(View.VISIBLE);

                // When attendanceView is true the travel mode row is hidden; otherwise it is shown
                // for SrtEndKMNd 2 or 3.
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
                if (RetailerSetup == 1)
                    ll_retailer.setVisibility(View.VISIBLE);
                // self_jw 0 shows the self/joint buttons.
                if (Constant.getInstance().getSetup("self_jw", 1, dbController) == 0)
                    ll_work_with.setVisibility(View.VISIBLE);
                else ll_work_with.setVisibility(View.GONE);

                if (Constant.getInstance().getSetup("jointwork", 1, dbController) == 0)
                    ll_joint_work.setVisibility(View.VISIBLE);
                else ll_joint_work.setVisibility(View.GONE);
                // The joint work button's checked state decides the joint list's final visibility,
                // after the jointwork setup check above.
                if (joint_work.isChecked())
                    ll_joint_work.setVisibility(View.VISIBLE);
                else ll_joint_work.setVisibility(View.GONE);

                ll_remarks.setVisibility(View.VISIBLE);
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
                // Each DH refresh rebuilds routeList from the master for the current distributor.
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



    /**
     * Resets the end-day and new-launch flags when no plan for today is stored, then decides
     * whether to fetch the plan from the server or work from the cached one.
     */
    private void getplan() {
        String rSFMyDayPlanList = dbController.getResponse("vwMyDayPlan");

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
                    String todayPlanDate = dateString + " 00:00:00";

                    // The stored date is compared with today's midnight stamp in yyyy-MM-dd
                    // 00:00:00 form; any other date means a new day, so the flags are reset.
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
        // While a headquarters is being chosen, or in tour plan mode, no plan is fetched; the form
        // is shown directly.
        if (chooseHeadquaters || ViewType == 1) {
            setViewVisibility();
        } else {
            if (rSFMyDayPlanList.isEmpty())
                getMyPlanData(false);
            else {
                // The form is revealed 200 ms later, after the layout is set up.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setViewVisibility();
                    }
                }, 200);
                // A valid stored plan hides the selfie map, turns selfie off and sets kPlanState
                // to 2; otherwise updatePlanData clears what is stored.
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

    /**
     * Fetches the plan using entry 17 of MainActivity's masterSyncList, so the host must be a
     * MainActivity. With isUpdate or a valid plan it stores the reply and shows HomeFragment;
     * otherwise it clears the stored plan and reloads the form from the reply.
     */
    private void getMyPlanData(boolean isUpdate) {
        ApiClient.getClient().create(ApiInterface.class).getSyncDetails(((MainActivity) activity).masterSyncList.get(17).getInputValue(), ((MainActivity) activity).masterSyncList.get(17).getAxn(), Constant.DIVISION_CODE, Constant.SF_CODE, Constant.SF_CODE, Constant.STATE_CODE, Constant.DESIG, BuildConfig.VERSION_NAME).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String rSFMyDayPlanList = "";
                try {
                    // Stops when the reply arrives after the fragment is detached.
                    if (activity == null || !isAdded()) return;
                    setViewVisibility();
                    rSFMyDayPlanList = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + rSFMyDayPlanList);
                    if (rSFMyDayPlanList == null) {
                        updatePlanData(rSFMyDayPlanList);
                        return;
                    }
                    try {
                        // Stores the reply under vwMyDayPlan, inserting it when there is nothing
                        // to update.
                        if (isUpdate || Constant.isValidPlan(rSFMyDayPlanList)) {
                            Constant.getInstance().setValue(2, "kPlanState");
                            if (!dbController.updateProduct("vwMyDayPlan", rSFMyDayPlanList))
                                dbController.addProduct("vwMyDayPlan", rSFMyDayPlanList);

                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            // With SrtNd 0 and no attendance view, a fresh save either turns on
                            // attendanceView (SrtEndKMNd 2) or opens StartTodayPlanActivity when
                            // the work type needs expenses ("1"); other setups turn on
                            // attendanceView directly.
                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                if (isUpdate) {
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
                            // An invalid plan is cleared from storage and then loaded into the
                            // form so its values can be edited.
                            updatePlanData(rSFMyDayPlanList);
                            myDayPlan = rSFMyDayPlanList;
                            setMyDayPlan(myDayPlan, activity);
                            updateElement();
                        }
                    } catch (Exception s) {
                        s.printStackTrace();
                        updatePlanData(rSFMyDayPlanList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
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

            // Text that is not a JSON array, an empty array or a missing or zero tourplanDone all
            // count as not done; [{"tourplanDone":1}] keeps the stored plan.
            JSONArray data_array = new JSONArray(rSFMyDayPlanList);
            if (data_array.length() > 0) {
                JSONObject data_obj = data_array.getJSONObject(0);
                try {
                    tourPlanDone = data_obj.has("tourplanDone") && data_obj.getInt("tourplanDone") != 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!tourPlanDone) {
            if (!dbController.updateProduct("vwMyDayPlan", ""))
                dbController.addProduct("vwMyDayPlan", "");
        }
        Constant.getInstance().setValue(3, "kPlanState");
    }

    /**
     * Reads the deviation, event capture and TP_ND settings and, in day plan mode, starts the tour
     * plan checks. It then selects self or joint work from filteredAreaManager and syncs the
     * lists.
     */
    @Override
    public void onResume() {
        super.onResume();
        TPDCRDeviateActive = Constant.getInstance().getSetup("TPDCR_Deviation", TPDCRDeviateActive, dbController);
        MyplnEvent_Capture = Constant.getInstance().getSetup("MyplnEvent_Capture", MyplnEvent_Capture, dbController);
        TP_ND = Constant.getInstance().getSetup("TP_ND", TP_ND, dbController);
        if (ViewType == 2) {
            // With TPDCR_Deviation 0 the deviation button shows and getTPDetails runs; when TP_ND
            // is also 0 a second getTPDetails request is made below.
            if (TPDCRDeviateActive == 0) {
                ll_dev_button.setVisibility(View.VISIBLE);
                getTPDetails();
            } else {
                ll_dev_button.setVisibility(View.GONE);
            }
            if (TPDCRDeviateActive == 0 && TP_ND == 0) {
                getTPDetails();
            }
            if (MyplnEvent_Capture == 0) {
                ll_event_captures.setVisibility(View.VISIBLE);
            } else {
                ll_event_captures.setVisibility(View.GONE);
            }
            // TP_ND 1 runs the mandatory tour plan check, which can open the calendar.
            if (TP_ND == 1) {
                getTPDetails_Mand();
            }
        } else {
            ll_dev_button.setVisibility(View.GONE);
            ll_event_captures.setVisibility(View.GONE);
        }
        // No chosen people selects self and hides the joint list; otherwise joint work is selected
        // and the list shown.
        if (filteredAreaManager.size() == 0) {
            joint_work.setChecked(false);
            self.setChecked(true);
            ll_joint_work.setVisibility(View.GONE);
        } else {
            joint_work.setChecked(true);
            ll_joint_work.setVisibility(View.VISIBLE);
            self.setChecked(false);
        }
        updateJointList();
        // Day plan mode asks MainActivity to refresh its menu names, so the host must be a
        // MainActivity.
        if (ViewType == 2) {

            ((MainActivity) activity).updateMenuName();
        } else {
            updateRouteList();
            updateRetailerList();
        }

    }

    @Override
    public void onPause() {
        // The shimmer can be null after a lock path, so it is checked first.
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
        }
        super.onPause();
    }

    /**
     * Does nothing once the shimmer view is null; the lock paths null it so the form stays hidden.
     */
    private void setViewVisibility() {
        if (shimmerFrameLayout != null) {
            btn_submit.setVisibility(View.VISIBLE);
            sv_my_day_plan.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
        }
    }

    /**
     * Handles three request codes: ACTIVITY_REQUEST_CODE for selection results sorted by "type",
     * 15 for a camera bitmap to upload, and 100 for a reason template. Any RESULT_OK returns
     * without calling super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                try {
                    // Missing extras fall back to an empty name, type 1, id "1" and position 2.
                    String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                    int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position + " workTypFlag " + workTypFlag);
                    selectedRouteId = "";
                    switch (type) {
                        case 1:
                            tv_work_type.setText(name);
                            // Picking a different work type clears the distributor, route and
                            // retailer so stale picks are not saved with it.
                            if (!workTypeId.equals(id)) {
                                tv_distributors.setText("");
                                distributorId = "";
                                tv_route.setText("");
                                selectedRouteId = "";
                                selectedRetailerId = "";
                            }
                            workTypeId = id;
                            workTypFlag = "";
                            if (data.hasExtra("FWFlg")) {
                                workTypFlag = data.getStringExtra("FWFlg");
                            }
                            placeInvolved = "";
                            if (data.hasExtra("Place_Involved")) {
                                placeInvolved = data.getStringExtra("Place_Involved");
                            }
                            wTypesName = "";
                            if (data.hasExtra("WType_SName")) {
                                wTypesName = data.getStringExtra("WType_SName");
                            }
                            exp_needed = "";
                            if (data.hasExtra("exp_need")) {
                                exp_needed = data.getStringExtra("exp_need");
                            }
                            updateUI();
                            break;
                        case 2:
                            tv_distributors.setText(name);
                            distributorId = id;
                            tv_route.setText("");
                            selectedRouteId = "";
                            selectedRetailerId = "";
                            getRouteList();
                            updateUI();
                            break;
                        // A new headquarters reloads its masters through AsyncMaster, then clears
                        // the distributor and route and rebuilds the lists.
                        case 6:
                            tv_headquarters.setText(name);
                            currentRsfCode = id;
                            ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
                            AsyncMaster getDayPlans = new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_distributors.setText("");
                                            distributorId = "";
                                            tv_route.setText("");
                                            selectedRouteId = "";
                                            getDistributerList();
                                            getRouteList();
                                            getAreaManager();
                                            if (RetailerSetup == 1) {
                                                getRetailerListNew();
                                            }
                                            updateUI();
                                            updateJointList();
                                            ProgressDialog.cancel();
                                            chooseHeadquaters = false;
                                        }
                                    }, 0);
                                }
                            }, activity);
                            getDayPlans.execute();
                            break;
                        case 4:
                            // Type 4 results carry a checked list; isRouteList decides whether it
                            // replaces the joint work people or the chosen routes.
                            boolean isRouteList = data.hasExtra("isRouteList") ? data.getBooleanExtra("isRouteList", false) : false;
                            SanSalesApplication.printUsrLog(TAG, "onActivityResult: multipleList " + data.getSerializableExtra("multipleList"));
                            if (!isRouteList) {
                                updateJointList();
                                updateUI();
                                filteredAreaManager.clear();
                                filteredAreaManager.addAll((List<SelectionModel>) data.getSerializableExtra("multipleList"));
                            } else {
                                updateRouteList();
                                updateUI();
                                filteredRouteList.clear();
                                filteredRouteList.addAll((List<SelectionModel>) data.getSerializableExtra("multipleList"));
                            }
                            break;
                        case 3:
                            tv_route.setText(name);
                            selectedRouteId = id;
                            updateUI();
                            break;
                        case 97:
                            selectedRetailerId = id;
                            updateRetailerList();
                            updateUI();
                            filteredretailerList.clear();
                            filteredretailerList.addAll((List<SelectionModel>) data.getSerializableExtra("multipleList"));
                            // falls through to also show the selected retailer name
                        case 10:
                            tv_retailer.setText(name);
                            selectedRetailerId = id;
                            updateRetailerList();
                            updateUI();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
            else if (requestCode == 15) {
                // The camera thumbnail is saved to MediaStore so its file path can be resolved and
                // uploaded.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                String path = MediaStore.Images.Media.insertImage(activity.getApplicationContext().getContentResolver(), photo, System.currentTimeMillis() + "", null);
                Uri imageUri = Uri.parse(path);

                File finalFile2 = new File(Constant.getRealPathFromURI(activity, imageUri));

                SanSalesApplication.printUsrLog(TAG, "onActivityResult: image_path " + finalFile2);

                String picturePathFinal = finalFile2.getAbsolutePath();
                uploadProfileFromCamGallery(picturePathFinal);
            } else if (requestCode == 100) {
                if (data == null) {
                    return;
                }
                try {
                    String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                    int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position + " workTypFlag " + workTypFlag);
                    selectedRouteId = "";
                    switch (type) {
                        case 3:
                            // Type 3 results from the template list put the chosen text into the
                            // reason field of the late login dialog.
                            et_template.setText(name);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Unchecks every person in selectedAreaManager, checks those in filteredAreaManager (which
     * also checks the joint work button), and shows the list only when at least one person is
     * chosen.
     */
    private void updateJointList() {
        for (SelectionModel s : selectedAreaManager) {
            s.setChecked(false);
        }
        if (filteredAreaManager.size() > 0) {
            for (SelectionModel search : filteredAreaManager) {
                for (SelectionModel type : selectedAreaManager) {
                    if (type.getId().equals(search.getId())) {
                        joint_work.setChecked(true);
                        type.setChecked(true);
                    }
                }
            }
            if (mAdapterJointList != null) {
                mAdapterJointList.notifyDataSetChanged();
            }
            rvSelectionList.setVisibility(View.VISIBLE);
        } else {
            rvSelectionList.setVisibility(View.GONE);
        }
    }

    /**
     * Same syncing for routes: routeList check marks follow filteredRouteList, both adapters
     * refresh, and the route list shows only when routes are chosen.
     */
    private void updateRouteList() {
        for (SelectionModel s : routeList) {
            s.setChecked(false);
        }
        if (filteredRouteList.size() > 0) {
            for (SelectionModel search : filteredRouteList) {
                for (SelectionModel type : routeList) {
                    if (type.getId().equals(search.getId())) {
                        type.setChecked(true);
                    }
                }
            }
            if (mAdapterRetailerList != null) {
                mAdapterRetailerList.notifyDataSetChanged();
            }
            if (mAdapterRouteList != null) {
                mAdapterRouteList.notifyDataSetChanged();
            }
            rvRouteList.setVisibility(View.VISIBLE);
        } else {
            rvRouteList.setVisibility(View.GONE);
        }
    }

    /**
     * Same syncing for retailers: retailerList check marks follow filteredretailerList by id, and
     * the list shows only when retailers are chosen.
     */
    private void updateRetailerList() {
        for (SelectionModel s : retailerList) {
            s.setChecked(false);
        }
        if (!filteredretailerList.isEmpty()) {
            for (SelectionModel search : filteredretailerList) {
                for (SelectionModel type : retailerList) {
                    if (type.getId().equals(search.getId())) {
                        type.setChecked(true);
                    }
                }
            }
            if (mAdapterRetailerList != null) {
                mAdapterRetailerList.updateData(filteredretailerList);
            }
            rvRetailerList.setVisibility(View.VISIBLE);
        } else {
            rvRetailerList.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the shift and cutoff times for the first division code, stores them in
     * shifttimeModelArrayList, and locks the form with the late login alert when
     * cutofftimevalidate reports the cutoff has passed.
     */
    private void getDayplancutofftime(String headquarter) {
        shifttimeModelArrayList.clear();

        String id = headquarter;
        if (headquarter.contains(",")) {
            id = headquarter.split(",")[0].trim();
        }
        ApiInterface apiService1 = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> callTemplateList = apiService1.getcutofftime("get/cutofftimedet", id, Constant.SF_CODE);
        callTemplateList.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "findorder" + res);
                    if (!(res == null || res.equals(""))) {
                        try {
                            JSONArray jsonArray = new JSONArray(res);
                            SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "jsonArray" + jsonArray.length());


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);


                                ShifttimeModel shifttimeModel = new ShifttimeModel();

                                String Shift_st_Time = "";
                                String Shift_ed_Time = "";
                                String break_Hour = "";
                                String date_time = "";
                                String Cuttime = "";

                                // Missing fields stay as empty strings; an empty cutoff or shift
                                // start then makes calculateCutoffTime return 0.0.
                                if (jsonObject.has("Shift_st_Time")) {
                                    Shift_st_Time = jsonObject.getString("Shift_st_Time");
                                }
                                if (jsonObject.has("Shift_ed_Time")) {
                                    Shift_ed_Time = jsonObject.getString("Shift_ed_Time");
                                }

                                if (jsonObject.has("break_Hour")) {
                                    break_Hour = jsonObject.getString("break_Hour");
                                }

                                if (jsonObject.has("Sh_stTime")) {
                                    date_time = jsonObject.getString("Sh_stTime");
                                }
                                if (jsonObject.has("Cutoff_Time")) {
                                    Cuttime = jsonObject.getString("Cutoff_Time");
                                }

                                shifttimeModel.setShiftstrtime(Shift_st_Time);
                                shifttimeModel.setShiftendtime(Shift_ed_Time);
                                shifttimeModel.setBreakhrtime(break_Hour);
                                shifttimeModel.setShiftsectime(date_time);
                                shifttimeModel.setCutoffTime(Cuttime);
                                shifttimeModelArrayList.add(shifttimeModel);
                            }
                            // Locking nulls the shimmer view so later setViewVisibility calls
                            // cannot show the form again.
                            if (cutofftimevalidate()) {
                                if (shimmerFrameLayout != null) {
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                }
                                shimmerFrameLayout = null;
                                btn_submit.setVisibility(View.GONE);
                                sv_my_day_plan.setVisibility(View.GONE);
                                ll_cutoffplan.setVisibility(View.VISIBLE);
                                getcutoffplanalert();
                            }
                        } catch (JSONException e) {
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
                SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * OK opens the reason dialog when the network is available; Cancel only closes the alert and
     * leaves the form locked.
     */
    private void getcutoffplanalert() {
        new AlertDialog.Builder(getContext())
                .setTitle("MyDay Plan entry locked")
                .setMessage("Please submit release request to line Manager/Administrator")

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (!Constant.isNetworkAvailable(getContext())) {
                            Toast.makeText(getContext(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                        } else {
                            getreasonforlate();
                        }
                        dialog.dismiss();
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds the late login reason dialog and fetches the reason templates. et_template is stored
     * in a field so onActivityResult (request 100) and sendcutOffapproval can reach it.
     */
    private void getreasonforlate() {

        View customLayout = LayoutInflater.from(getContext()).inflate(R.layout.cutoffplan_dialog, null);
        TextView tv_add_template = customLayout.findViewById(R.id.tv_add_template);
        et_template = customLayout.findViewById(R.id.et_template);
        getcutoffTemplateList(Constant.DIVISION_CODE);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle("Reason for late login")
                .setView(customLayout)
                .setPositiveButton(android.R.string.ok, null) //Set to null. We override the onclick
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();

        // Overriding the handler after show keeps the dialog open until the input is valid
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constant.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    if (et_template.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getContext(), "Please enter reason", Toast.LENGTH_SHORT).show();
                    } else {
                        sendcutOffapproval(Constant.DIVISION_CODE);
                        alertDialog.dismiss();
                    }
                }
            }
        });

        tv_add_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SelectionActivity.class);
                intent.putExtra("selectionList", templateList);
                // Request code 100 brings the chosen template back to onActivityResult, which
                // fills et_template.
                startActivityForResult(intent, 100);

            }
        });

    }
    /**
     * Posts a release request to save/cutoffplandet with the first division code, the login time
     * saved under time_key, the minutes late and the reason. On success the app restarts at
     * MainActivity.
     */
    private void sendcutOffapproval(String user_code) {

        try {
            ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));

            if (user_code.contains(",")){
                String[] codeParts = user_code.split(",");
                user_code = codeParts[0].trim();
            }
            DateTimeFormatter formatter = null;
            // DateTimeFormatter exists only from API 26, so below that createdDate stays null, and
            // putting a null value into a JSONObject leaves the key out.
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
            // Minutes since midnight, e.g. 10:15 gives 615.
            int currentTimeInMinutes = currentHour * 60 + currentMinute;
            SharedPreferences prefs = getActivity().getSharedPreferences("SanSalesPrefs", Context.MODE_PRIVATE);
            String logintimes = prefs.getString("time_key", "");

            JSONObject json = new JSONObject();

            try {
                json.put("divisionCode", user_code);
                json.put("sf_code", Constant.SF_CODE);
                json.put("createdDate", currentDateTime);
                json.put("logintime", logintimes);
                // lateby is now minus cutoffmin: a cutoff at 9:30 (570) and a request at 10:15
                // (615) give 45. cutoffmin holds the value from the last shift that
                // calculateCutoffTime processed.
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
                        String getSyncDetails = response.body().string();
                        if (getSyncDetails != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(getSyncDetails);
                                if (jsonObject.getBoolean("success")) {
                                    ProgressDialog.cancel();
                                    // On success the app restarts at MainActivity; a failure reply
                                    // only closes the progress dialog.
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
        // finishAffinity closes the activities in this task below the current one, so the new
        // MainActivity becomes the only screen.
        activity.finishAffinity();
    }
    /**
     * Rebuilds templateList from the server's content and id fields for the first division code; a
     * failed call leaves it empty.
     */
    private void getcutoffTemplateList(String user_code) {

        templateList.clear();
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
                                // Type 3 matches the case in onActivityResult for request 100 that
                                // copies the name into et_template.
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
     * Builds the tbMyDayPlan object from the current selections, location and optional selfie,
     * posts it to dcr/save, and on success stores the plan through getMyPlanData(true).
     */
    private void saveMyDayPlan() {

        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_submitting_please_wait));

        tbMyDayPlanjsonObject.addProperty("wtype","'"+workTypeId+"'");
        tbMyDayPlanjsonObject.addProperty("sf_member_code","'"+currentRsfCode+"'");
        JsonObject stockistDetails = new JsonObject();

        // A null id or the text "null" becomes an empty string, so the quoted field becomes ''.
        if(distributorId==null || distributorId.equals("null"))
            distributorId = "";

        if(selectedRouteId==null || selectedRouteId.equals("null"))
            selectedRouteId = "";

        if(selectedRetailerId==null || selectedRetailerId.equals("null"))
            selectedRetailerId = "";


        tbMyDayPlanjsonObject.addProperty("stockist","'"+distributorId+"'");
        // stkName is added only when the distributor row is visible.
        if(ll_distributors.getVisibility() == View.VISIBLE)
            tbMyDayPlanjsonObject.addProperty("stkName",tv_distributors.getText().toString());
        tbMyDayPlanjsonObject.addProperty("dcrtype","App");
        tbMyDayPlanjsonObject.addProperty("cluster","'"+selectedRouteId+"'");
        tbMyDayPlanjsonObject.addProperty("retailer","'"+selectedRetailerId+"'");

        tbMyDayPlanjsonObject.addProperty("custid","");
        tbMyDayPlanjsonObject.addProperty("address","");
        tbMyDayPlanjsonObject.addProperty("remarks","'"+et_remarks.getText().toString().replaceAll("'", "''")+"'");
        tbMyDayPlanjsonObject.addProperty("OtherWors","");
        tbMyDayPlanjsonObject.addProperty("FWFlg","'"+workTypFlag+"'");
        String sSetUpResp= dbController.getResponse("setup");
        // SundayWorkigFlag defaults to "1" when there is no setup response or the setup has no
        // value for it.
        String sunWF = sSetUpResp.equals("")?"1":Constant.getResponseFromArrayValue(sSetUpResp,"SundayWorkigFlag").equals("")?"1":Constant.getResponseFromArrayValue(sSetUpResp,"SundayWorkigFlag");
        tbMyDayPlanjsonObject.addProperty("SundayWorkigFlag","'"+sunWF+"'");
        tbMyDayPlanjsonObject.addProperty("Place_Inv",placeInvolved);
        tbMyDayPlanjsonObject.addProperty("WType_SName",wTypesName);
        tbMyDayPlanjsonObject.addProperty("ClstrName","'"+tv_route.getText().toString()+"'");
        tbMyDayPlanjsonObject.addProperty("mode_name",MoTName);
        tbMyDayPlanjsonObject.addProperty("mod_id",selectedMotID);

        if(!Constant.getInstance().getValue("attendanceView",false))
            SelectedStEndNeed = Constant.getInstance().getSetup("SrtEndKMNd",0,dbController);


        tbMyDayPlanjsonObject.addProperty("SrtEndKMNd",SelectedStEndNeed);
        tbMyDayPlanjsonObject.addProperty("Date_Time", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        tbMyDayPlanjsonObject.addProperty("Hq_id",currentRsfCode);
        tbMyDayPlanjsonObject.addProperty("Retailer_Name","'"+tv_retailer.getText().toString()+"'");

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
        // Sent as latitude:longitude from clocation, which the submit path fills with the fetched
        // location.
        tbMyDayPlanjsonObject.addProperty("location",Constant.getLatitude(clocation)+":"+Constant.getLongitude(clocation));
        tbMyDayPlanjsonObject.addProperty("dcr_activity_date","'"+ TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")+"'");

        StringBuilder workedWithCodes = null;
        try {
            workedWithCodes = new StringBuilder();
            // Joint work codes joined with $$ between entries, e.g. 'S1$$S2'; an empty list sends
            // ''.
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
        // The selfie file name is sent only when selfie is active.
        if(selfieLoginActive == 1){
            JsonObject profilepic = new JsonObject();
            profilepic.addProperty("imgurl",selfiImg);
            tbMyDayPlanjsonObject.add("profilepic",profilepic);
        }
        // Every chosen retailer is sent with its name and code.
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
                    if(!isAdded() ||  getActivity() == null)
                        return;
                    ProgressDialog.cancel();
                    dbController.clearDatabase("dashboard_dataupdate");
                    SanSalesApplication.getDashbrd =false;
                    setViewVisibility();
                    String getSyncDetails = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + getSyncDetails);
                    if (getSyncDetails != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(getSyncDetails);
                            // Success sets kPlanState to 2 and calls getMyPlanData(true), which
                            // stores the plan and moves to HomeFragment.
                            if (jsonObject.getBoolean("success")){
                                Toast.makeText(activity, "My Plan Saved Successfully", Toast.LENGTH_LONG).show();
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
     * Looks up a distributor name by id in the current headquarters' cache and returns an empty
     * string when none matches.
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
     * Returns true when the cutoff of any shift lies before the current time, and only when
     * attend_lock_Nd is 1. With a shift at 09:00 and a cutoff of 00:30 the limit is 9.30, so 10:15
     * (10.15) locks.
     */
    private boolean cutofftimevalidate() {


        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date curTime = new Date();
        String formattedTime = sdf.format(curTime);
        if (cutofftimesetup == 0)
            return false;
        else if (cutofftimesetup == 1) {
            try {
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

            // With cutoff "00:30" and shift "09:00": 30 + 540 = 570 minutes, which gives 9 +
            // 30/100 = 9.30. Because minutes stay below 60, ordering by this value matches
            // ordering by clock time.
            int cutoffMinutes = Integer.parseInt(cutoffParts[0]) * 60 + Integer.parseInt(cutoffParts[1]);
            int shiftMinutes = Integer.parseInt(shiftParts[0]) * 60 + Integer.parseInt(shiftParts[1]);
         int sum   = cutoffMinutes + shiftMinutes;
         // Side effect: sendcutOffapproval later uses this minute count to compute lateby.
         cutoffmin = sum;
            int hour = sum / 60;
            int minute = sum % 60;

            return hour + (minute / 100.0);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Turns "10:15:42" into 10.15, using the same hours.minutes form as calculateCutoffTime;
     * seconds are ignored.
     */
    private double formattime(String time) {
        String[] parts = time.split(":");

        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);

        return hour + (minute / 100.0);
    }

    /**
     * Stores the map and draws the marker for the current clocation.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        updateMapDetails();
    }

    private void updateMapDetails() {
        try{
            if (mMap != null) {
                // Each call adds a new marker without removing the old ones and zooms the camera
                // to level 16 on the position.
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
     * Uploads the image as multipart part imgfile to imgupload. A reply with a body stores the
     * file name in selfiImg and, in day plan mode, goes on to saveMyDayPlan.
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
                    // A non-2xx response has a null body(), which is treated as no response.
                    String res = response.body() != null ? response.body().string() : null;
                    SanSalesApplication.printUsrLog(TAG, "onResponse: res " + res);
                    if (res != null) {
                        // The last path segment, so "/a/b/img.jpg" gives "img.jpg".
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

    /**
     * Drops references to views, lists, adapters and the activity; the selection fields set to
     * null here cannot be used by callbacks that arrive afterwards.
     */
    @Override
    public void onDestroy() {
        llt_mode_of_travel = null;
        tv_work_type = null;
        ll_distributors = null;
        tv_distributors = null;

        ll_retailer = null;

        ll_route = null;
        tv_route = null;
        ll_joint_work = null;
        ll_remarks = null;
        et_remarks = null;
        btn_submit = null;
        workTypeId = null;
        distributorId = null;
        selectedRouteId = null;
        selectedRetailerId = null;
        workTypFlag = null;
        placeInvolved = null;
        wTypesName = null;

        shimmerFrameLayout = null;
        sv_my_day_plan = null;
        mAdapterJointList = null;
        rvSelectionList = null;
        distributorList = null;
        routeList = null;
        selectedAreaManager = null;
        sfList = null;
        dbController = null;
        ll_headquarters = null;
        tv_headquarters = null;
        currentRsfCode = null;
        activity = null;
        mMap = null;

        ll_selfie_map = null;
        btnRefresh = null;
        selfiImg = null;
        mAdapterRouteList = null;
        mAdapterRetailerList = null;
        rvRouteList = null;
        workTypeList = null;
        super.onDestroy();
    }

    /**
     * Shows any SelectionModel list in a dialog. The type of each model decides what a click does,
     * and the Apply button appears only for the multi-select types 4, 97 and 10.
     */
    public void showDetDialog(final List<SelectionModel> selectionListModel) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.activity_selection);
        ArrayList<SelectionModel> adapterItems = new ArrayList<>();

        final ImageButton backArrow = dialog.findViewById(R.id.menubtn);
        final TextView tvDialogTitle = dialog.findViewById(R.id.tv_title);
        final ImageButton btnDialogHome = dialog.findViewById(R.id.ib_home);
        RecyclerView rvSelectionList = dialog.findViewById(R.id.rv_selection_list);
        Button btnApply = dialog.findViewById(R.id.btn_submit);
        EditText et_search_retailer = dialog.findViewById(R.id.et_search_retailer);

        tvDialogTitle.setText("Select Item");
        btnApply.setVisibility(View.INVISIBLE);
        btnDialogHome.setVisibility(View.GONE);
        backArrow.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // An empty list shows a toast and returns before the dialog is shown.
        if (selectionListModel.size() == 0) {
            Toast.makeText(getContext(), "No Data Available", Toast.LENGTH_SHORT).show();
            dialog.cancel();
            return;
        }
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // The adapter works on a copy, so filtering the copy never changes the caller's list.
        adapterItems.addAll(selectionListModel);

        mAdapterSelectionList = new SelectionListAdapter(0, adapterItems, getContext(), new OnClickListener() {
            @Override
            public void onClickItem(SelectionModel model, int position) {
                Log.e("testroute", "name:" + model.getType());
                // The checked items as the adapter tracks them; the multi-select cases below copy
                // them into the shared lists.
                ArrayList<SelectionModel> arrLists = (ArrayList<SelectionModel>) mAdapterSelectionList.getCheckList();
                String name = model.getName();
                int type = model.getType();
                String id = model.getId();
                String townCode = model.getTownCode();
                model.getDoctor_Code();
                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id+" position "+position+" workTypFlag "+workTypFlag);

                switch (type) {
                    case 1:
                        tv_work_type.setText(model.getName());
                        // A different work type clears the distributor, routes, retailers and
                        // joint work, and selects self.
                        if (!workTypeId.equals(id)) {
                            tv_distributors.setText("");
                            distributorId = "";
                            filteredRouteList.clear();
                            if (mAdapterRouteList != null)
                                mAdapterRouteList.updateData(filteredRouteList);
                            filteredretailerList.clear();
                            if (mAdapterRetailerList != null)
                                mAdapterRetailerList.updateData(filteredretailerList);
                            filteredAreaManager.clear();
                            if (mAdapterJointList != null)
                                mAdapterJointList.updateData(filteredAreaManager);
                            self.setChecked(true);
                            selectedRouteId = "";
                            selectedRetailerId = "";
                        }
                        if (model.getwTypesName() != null) {
                            // Short name "M" clears POB and SOB in tour plan mode.
                            if (model.getwTypesName().equals("M")) {
                                if (ViewType == 1) {
                                    et_pob.setText("");
                                    et_sob.setText("");
                                }
                            }
                        }
                        workTypeId = id;


                        workTypFlag = "";
                        workTypFlag = model.getfWFlg();
                        placeInvolved = "";
                        placeInvolved = model.getPlaceInvolved();
                        wTypesName = "";
                        wTypesName = model.getwTypesName();
                        exp_needed = "";
                        exp_needed = model.getExp_need();
                        updateUI();
                        dialog.cancel();
                        break;
                    case 2:
                        tv_distributors.setText(name);
                        distributorId = id;
                        tv_route.setText("");
                        selectedRouteId = "";
                        selectedRetailerId = "";
                        getRouteList();
                        updateUI();
                        dialog.cancel();

                        break;
                    case 3:
                        // Picking a route clears the chosen retailers, rebuilds retailList from
                        // retailers on that route, and resets the travel mode.
                        if (filteredretailerList != null) {
                            filteredretailerList.clear();
                            mAdapterRetailerList.updateData(filteredretailerList);
                        }
                        tv_route.setText(name);
                        if (!name.isEmpty())
                            retFlag =1;
                        selectedRouteId = id;
                        retailList.clear();
                        for (SelectionModel s : retailerList)
                            if (model.getId().equals(s.getTownCode())) retailList.add(s);

                        motList.clear();
                        // Only travel modes whose eligibility text (kept in addr) contains the
                        // picked route's town code remain available.
                        for (SelectionModel s : new_mode_id_name_list)
                            if (s.getAddr().contains(townCode)) motList.add(s);

                        tv_traval_mode.setText("");
                        selectedMotID = "";
                        MoTName = "";
                        updateUI();
                        dialog.cancel();
                        break;
                    // Same reload as onActivityResult type 6, and also clears the retailer name.
                    case 6:
                        tv_headquarters.setText(name);
                        currentRsfCode = id;
                        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
                        new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                            @Override
                            public void onClickItem() {
                                SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_distributors.setText("");
                                        distributorId = "";
                                        tv_route.setText("");
                                        tv_retailer.setText("");
                                        selectedRouteId = "";
                                        selectedRetailerId = "";
                                        getDistributerList();
                                        getRouteList();
                                        getAreaManager();
                                        if (RetailerSetup == 1) {
                                            getRetailerListNew();
                                        }
                                        updateUI();
                                        updateJointList();
                                        ProgressDialog.cancel();
                                        chooseHeadquaters = false;
                                    }
                                }, 0);
                            }
                        }, activity).execute();
                        dialog.cancel();
                        break;
                    // Type 10 picks a single retailer by name and id.
                    case 10:
                        tv_retailer.setText(name);
                        selectedRetailerId = id;
                        updateUI();
                        dialog.cancel();
                        break;
                    // Type 17 stores the chosen travel mode's id and name for saveMyDayPlan.
                    case 17:
                        tv_traval_mode.setText(name);
                        selectedMotID = id;
                        MoTName = name;
                        updateUI();
                        dialog.cancel();
                        break;
                    // Clicking an item of a type 4 list replaces joint work people or routes,
                    // chosen by the model's isRouteList, with the current checked items.
                    case 4:
                        if (!model.isRouteList()) {
                            updateJointList();
                            updateUI();
                            filteredAreaManager.clear();
                            filteredAreaManager.addAll(arrLists);

                        } else {
                            updateRouteList();
                            updateUI();
                            filteredRouteList.clear();
                            filteredRouteList.addAll(arrLists);
                        }
                        dialog.cancel();
                        break;
                    // Clicking a type 97 item replaces the chosen retailers with the current
                    // checked items and closes the dialog.
                    case 97:
                        updateRetailerList();
                        updateUI();
                        filteredretailerList.clear();
                        filteredretailerList.addAll(arrLists);
                        dialog.cancel();
                        break;
                }
            }
        });
        // Only the first item's type is checked, so a list must hold a single type for the Apply
        // button to behave as expected.
        if (selectionListModel.get(0).getType() == 4 || selectionListModel.get(0).getType() == 97||selectionListModel.get(0).getType() == 10) {
            btnApply.setVisibility(View.VISIBLE);
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SanSalesApplication.printUsrLog(TAG, "onClick: mAdapterSelectionList.getCheckList() " + mAdapterSelectionList.getCheckList());
                    try {
                            if (selectionListModel.size() > 0) {
                                // Apply for type 4 replaces the people or the routes, and for
                                // routes also drops retailers on unchecked routes through
                                // unCheckList.
                                if (selectionListModel.get(0).getType() == 4) {
                                    if (!selectionListModel.get(0).isRouteList()) {
                                        filteredAreaManager.clear();
                                        filteredAreaManager.addAll(mAdapterSelectionList.getCheckList());
                                        updateJointList();
                                        updateUI();
                                    } else {
                                        filteredRouteList.clear();
                                        filteredRouteList.addAll(mAdapterSelectionList.getCheckList());
                                        unCheckList();
                                        updateRouteList();
                                        updateUI();
                                    }
                                    dialog.cancel();
                                } else if (selectionListModel.get(0).getType() == 97||selectionListModel.get(0).getType()==10) {
                                    filteredretailerList.clear();
                                    uncheckedList.clear();
                                    filteredretailerList.addAll(mAdapterSelectionList.getCheckList());
                                    if (mAdapterRetailerList != null)
                                        mAdapterRetailerList.updateData(filteredretailerList);
                                    unCheckList();
                                    updateRetailerList();
                                    updateUI();
                                }
                                dialog.cancel();

                                }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                }
            });
        } else {
            btnApply.setVisibility(View.INVISIBLE);
        }
        mAdapterSelectionList.setIndex(-1);
        rvSelectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelectionList.setAdapter(mAdapterSelectionList);

        // Kept in a final local so the text watcher uses this dialog's adapter even after
        // mAdapterSelectionList is replaced by a later dialog.
        final SelectionListAdapter selectionListAdapter1 = mAdapterSelectionList;

        et_search_retailer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed and lowercased before filtering.
                String text1 = s.toString().trim().toLowerCase();
                filter(text1, selectionListModel, selectionListAdapter1);
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    private void filter(String text, List<SelectionModel> names, SelectionListAdapter mAdapter) {

        // creating a new array list to filter our data.
        ArrayList<SelectionModel> filteredlist = new ArrayList<>();
        // keep items whose name, town, address, area or debtor code contains the text
        for (SelectionModel item : names) {
            // An empty query keeps every item, because any string contains "".
            if (text == null) {
                text = "";
            }
            try {
                String name = item.getName() == null ? "" : item.getName();
                String TownName = item.getTownName() == null ? "" : item.getTownName();
                String Address = item.getAddr() == null ? "" : item.getAddr();
                String AreaName = item.getArea() == null ? "" : item.getArea();
                String debCode = item.getDebtor_code() == null ? "" : item.getDebtor_code();

                if (name.toLowerCase().contains(text.toLowerCase()) || TownName.toLowerCase().contains(text.toLowerCase()) ||
                        Address.toLowerCase().contains(text.toLowerCase()) || AreaName.toLowerCase().contains(text.toLowerCase()) ||
                        debCode.toLowerCase().contains(text.toLowerCase())) {
                    filteredlist.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Only the adapter's view is filtered; the list passed in stays unchanged.
        mAdapter.filterList(filteredlist);
    }

    private void initview(View view) {}
}
