package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.melratix.sanfmcg.viewModel.PlanViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for editing a retailer record. It implements OnMapReadyCallback, so mMap is only usable
 * after the map has delivered it.
 */
public class EditRetailerFragment extends Fragment implements OnMapReadyCallback {
    private static final String ARG_PARAM1 = "param1";
    public static final String ARG_NAME = "name";
    private static final String ARG_ID = "id";
    private static final String ARG_TOWN_CODE = "town_code";
    private static final String ARG_TOWN_NAME = "town_name";
    private static final String ARG_SCREEN_TYPE = "screen_type";

    private static final String TAG = "EditRetailerFragment";

    private int mParam1 = 2;

    private GoogleMap mMap;

    String id = "", townCode = "", name = "", town_name = "";
    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    ArrayList<SelectionModel> routeList = new ArrayList<>(), retailerList = new ArrayList<>(), filteredRetailerList = new ArrayList<>(), classList = new ArrayList<>(), channelList = new ArrayList<>(), distributorList = new ArrayList<>();
    String  routeId = "";
    String  distributorId = "";
    String currentScreenTimeStamp = "";
    String selectedStateID = "";
    int currentExpensePosition = 0;
    String selectedRetailerId = "";
    String gstNo = "", designation = "", cityname = "", Land_Mark = "", ListedDr_Phone2 = "", contactperson = "", contactperson2 = "", designation2 = "", ListedDr_Email = "";

    /**
     * Kept as strings with "0" defaults, so a retailer whose location was never captured carries
     * coordinates 0,0 rather than an empty value.
     */
    String latitude="0", longitude="0";

    Location clocation;


    public static final int ACTIVITY_REQUEST_CODE = 2;
    public static final String TOUR_DATE = "tour_date";


    DatePickerDialog dialog;
    private static final int SELECT_PICTURE = 103;
    private static final int REQUEST_CAPTURE_IMAGE = 3;


    static TransferUtility transferUtility;
    StringBuilder xmlBuilder;
    private AWSCredentialsProvider sMobileClient;
    private AmazonS3Client sS3Client;
    static Util util;
    DBController dbController;
    Activity activity;
    String timestamp;
    String stateName = "", myDayPlan = "", currentRsfCode = "";

    boolean isDobMandatory = false, isDobFieldNeed = false, isGSTFieldNeed = false;
    String currentDate = "", retailerLabelName = "";
    ArrayList<dynamicDataModel> master_list = new ArrayList<>(), group_list = new ArrayList<>();
    private List<ImageView> imageViewList = new ArrayList<>();
    private Map<Integer, ImageView> imageViewMap = new HashMap<>();
    private Map<Integer, TextView> textViewMap = new HashMap<>();
    private Map<Integer, ImageView> tickImgViewMap = new HashMap<>();
    private Map<Integer, ImageView> wrongImgViewMap = new HashMap<>();
    ArrayList<SelectionModel> state_idName_list = new ArrayList<>();
    String picturePathFinal1, picturePathFinal12;
    boolean isPhoneMandatory = false, isEmailNeed = false;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";


    long selectedChannelCode;
    long selectedClassCode;


    Boolean isDateShow = false, isTimeShow = false, isFromDateEmpty = true, isToDateEmpty = true, isDateclicked = false, isTimeclicked = false;
    Boolean isFromTimeEmpty = true, isToTimeEmpty = true;

    int retImgNonMandatoryNd = 0, screenType = 0;
    boolean isEmailMandatory = false;
    String resMyDayPlan = "";
    private CommonViewModel commonViewModel, commonViewModel1;
    private PlanViewModel myDayPlanViewModel;

    ImageView iv_retailer_photo;

    LinearLayout ll_headquarters, ll_distributors, ll_dob, ll_email, ll_gst_no, ll_retailer_details, dynamic_data_layout;
    EditText et_new_retailer,  et_city, et_street, et_pin_code, et_phone, et_email,et_gst_number,et_owner_name;
    EditText  tv_address;

    ScrollView sv_add_new_retailer;
    Button btn_submit;
    TextView tv_headquarters,  tv_distributors,tv_dob,tv_email_label,tv_route,tv_selected_retailer,tv_retailer_class,tv_retailer_channel;
    CardView cv_distributors,cv_dob,cv_email,cv_retailer_channel,cv_retailer_class;
    TextView tv_retailer_photo, tv_state_name;
    CardView  cv_state_name;
    ShimmerFrameLayout shimmerFrameLayout;

    SwitchCompat sw_key_outlet;

    public EditRetailerFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that puts every argument into the Bundle. Because the values go through
     * setArguments, the framework can restore them when it re-creates the fragment.
     */
    public static EditRetailerFragment newInstance(int param1, String name, String town_name, String id, String town_code, int screen_type) {
        EditRetailerFragment fragment = new EditRetailerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_NAME, name);
        args.putString(ARG_ID, id);
        args.putString(ARG_TOWN_CODE, town_code);
        args.putString(ARG_TOWN_NAME, town_name);
        args.putInt(ARG_SCREEN_TYPE, screen_type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Short factory that stores only ARG_PARAM1. Name, id, town code and town name come back as
     * null in onCreate, and screen type comes back as 0.
     */
    public static EditRetailerFragment newInstance(int param1) {
        EditRetailerFragment fragment = new EditRetailerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance alive across configuration changes, so the fields filled
        // from the arguments and the lists below survive a rotation instead of being rebuilt.
        setRetainInstance(true);

        OnBackPressedCallback onBackCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is not popped; a new HomeFragment is pushed and the transaction is added to
                // the back stack, so every back press from this screen grows the stack by one
                // entry.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                // Replace the current fragment with the new one
                transaction.replace(R.id.content_main, new HomeFragment());

                // Add the transaction to the back stack
                transaction.addToBackStack(null);

                // Commit the transaction
                transaction.commit();
            }
        };

// Get the OnBackPressedDispatcher and add the callback
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // Registered with the activity as lifecycle owner, not the fragment, so the callback stays
        // active for as long as the activity is started. It can keep catching back presses after
        // this fragment has been replaced.
        dispatcher.addCallback(getActivity(), onBackCallback);

        // Arguments are absent only if the fragment was built without a factory. The defaults then
        // stay in place: mParam1 = 2, empty strings and screenType = 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            // getString returns null for a key that was never put, so after the single-argument
            // factory these fields become null rather than keeping their empty-string defaults.
            name = getArguments().getString(ARG_NAME);
            id = getArguments().getString(ARG_ID);
            townCode = getArguments().getString(ARG_TOWN_CODE);
            town_name = getArguments().getString(ARG_TOWN_NAME);
            // getInt falls back to 0 for a missing key, which matches the field default, so the
            // short factory leaves screenType at 0.
            screenType = getArguments().getInt(ARG_SCREEN_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View result=inflater.inflate(R.layout.fragment_edit_retailer, container, false);
        // initView must run before the view is returned so that the widget fields are bound by the
        // time the fragment becomes visible.
        initView(result);
        return result;
    }

}
