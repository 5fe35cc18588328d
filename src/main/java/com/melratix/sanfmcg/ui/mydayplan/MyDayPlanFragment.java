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
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.adapter.JointListAdapter;
import com.melratix.sanfmcg.adapter.SelectionListAdapter;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import java.util.ArrayList;

public class MyDayPlanFragment extends PlanFragment implements OnMapReadyCallback {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "tp_plan";
    public static final String TOUR_DATE = "tour_date";
    private static final String TAG = "MyDayPlanFragment";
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
    Integer SelectedStEndNeed = 0;
    private int ViewType = 2;
    public static final int VIEW_TOUR_PLAN = 1, VIEW_MY_DAY_PLAN = 2;
    ArrayList<SelectionModel> workTypeList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> distributorList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> routeList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> retailerList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> filteredretailerList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> new_filteredRetailerList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> selected_retailer = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> sfList;
    ArrayList<SelectionModel> mydRetailerList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> retailList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> uncheckedList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> filteredRouteList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> selectedAreaManager = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> templateList = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> new_mode_id_name_list = new ArrayList<SelectionModel>();
    ArrayList<SelectionModel> motList = new ArrayList<SelectionModel>();
    Integer status = 1;
    String currentRsfCode="";
    boolean chooseHeadquaters = false;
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
     * Defaults used before any setting overrides them; for example, TP_Remainder_Date and
     * TP_Mandatory_ND both start at 28.
     */
    int selfieLoginActive = 0,TPDCRDeviateActive = 1,TP_ND = 0,TP_Remainder_Date = 28,TP_Mandatory_ND = 28;
    int MyplnEvent_Capture = 1;
    DBController dbController;
    LinearLayout dev_apr_wait;
    Button dev_button;
    String routeresponse = "";
    String selfiImg = "";
    public static final int ACTIVITY_REQUEST_CODE = 2;
    String tourDate = "";

    String retailerLabelName = "", routeLabelName = "", distributorLabelName = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    int RetailerSetup = 0;
    String picturePathFinal1 = "";
    RadioButton self, joint_work;
    String jointwork;

    private int retFlag = 0;

    ArrayList<ShifttimeModel> shifttimeModelArrayList = new ArrayList<>();

    private int cutofftimesetup = 0;
    int cutoffmin = 0;
    LinearLayout ll_selfie_map,ll_work_with,ll_joint_work,ll_event_captures;

    /**
     * Registered as a field initializer so the launcher exists before the fragment reaches
     * STARTED, which registerForActivityResult requires. The host activity is finished only when
     * the launched screen returns RESULT_OK with data carrying closeActivity set to true; a
     * cancelled result, null data, or a missing or false flag leaves this screen open.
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
    String myDayPlan = "";
    String workTypeListResponse = "";

    /**
     * The empty public constructor lets the framework recreate the fragment; pass values through
     * newInstance so they survive in the arguments bundle.
     */
    public MyDayPlanFragment() {

    }

    /**
     * param1 selects the view mode and should be VIEW_TOUR_PLAN (1) or VIEW_MY_DAY_PLAN (2);
     * param2 is stored under the "tp_plan" key and read back as myDayPlan; date is stored under
     * TOUR_DATE and read back as tourDate.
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
        // Keeps this instance across configuration changes, so field state such as the selection
        // lists and the parsed arguments survives rotation without being rebuilt.
        setRetainInstance(true);
        // Back is always intercepted while this fragment is alive: instead of popping, it swaps in
        // a new HomeFragment and pushes that onto the back stack, so repeated back presses keep
        // stacking home screens rather than leaving the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                FragmentTransaction fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragTransaction.replace(R.id.content_main, new HomeFragment());
                fragTransaction.addToBackStack(null);
                fragTransaction.commit();
            }
        };
        // Tied to the activity's lifecycle, not the fragment's, so the callback stays registered
        // as long as the activity lives, even after this fragment is replaced.
        requireActivity().getOnBackPressedDispatcher().addCallback(getActivity(), callback);
        // Without arguments the defaults stand: ViewType stays 2 (VIEW_MY_DAY_PLAN), and myDayPlan
        // and tourDate keep their empty strings.
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which matches neither VIEW_TOUR_PLAN nor
            // VIEW_MY_DAY_PLAN.
            ViewType = getArguments().getInt(ARG_PARAM1);
            // getString returns null when the key is absent, replacing the empty-string default.
            myDayPlan = getArguments().getString(ARG_PARAM2);
            tourDate = getArguments().getString(TOUR_DATE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_my_day_plan, container, false);
        initViews(view);
        return view;
    }

}
