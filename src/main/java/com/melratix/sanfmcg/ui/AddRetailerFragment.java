package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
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
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.viewModel.PlanViewModel;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for entering a new retailer; also receives the map callback once the map is ready.
 */
public class AddRetailerFragment extends Fragment implements OnMapReadyCallback {

    private static final String TAG = "AddRetailerFragment";
    static Util util;
    static TransferUtility transferUtility;
    public static final int ACTIVITY_REQUEST_CODE = 2;
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034;
    private static final int REQUEST_CAPTURE_IMAGE = 3;
    private static final String ARG_PARAM1 = "param1";
    private static final int SELECT_PICTURE = 10003;

    // Image compress and upload
    private AmazonS3Client sS3Client;
    Uri fileProvider;
    private AWSCredentialsProvider sMobileClient;
    String timestamp;
    File photoFile;
    private int mParam1 = 2;

    TextView tv_headquarters;
    LinearLayout ll_headquarters;
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> classList = new ArrayList<>();
    ArrayList<SelectionModel> channelList = new ArrayList<>();

    // Page View Elements
    TextView tv_retailer_channel, tv_retailer_class, tv_route, tv_mobile_number, tv_dob, tv_email_label, tv_retailer_photo;
    CardView cv_dob, cv_email;
    LinearLayout dynamic_data_layout, ll_dob, ll_email, ll_gst_no;
    EditText et_new_retailer, et_owner_name, et_phone, et_address, et_street,
            et_city, et_pin_code, et_gst_number, et_email;
    Spinner state_nameSpinner;
    ImageView iv_retailer_photo;
    Button btn_submit;
    ScrollView sv_add_new_retailer;
    ShimmerFrameLayout shimmerFrameLayout;
    SwitchCompat sw_key_outlet;
    CheckBox cbGeoTagging;
    DBController dbController;

    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> sfList;
    /**
     * The empty string means nothing is selected yet, so the selection fields never start out
     * null.
     */
    String routeId = "";
    String classId = "";
    String channelId = "";
    String distributorId = "";
    Activity activity;
    String currentScreenTimeStamp = "";
    int currentExpensePosition = 0;

    ArrayList<dynamicDataModel> store_list = new ArrayList<dynamicDataModel>();
    ArrayList<dynamicDataModel> group_list = new ArrayList<dynamicDataModel>();
    ArrayList<dynamicDataModel> master_list = new ArrayList<dynamicDataModel>();
    private PlanViewModel myDayPlanViewModel;
    private GoogleMap mMap;
    Location clocation;
    String picturePathFinal1;
    String picturePathFinal12;

    public AddRetailerFragment() {
        // Required empty public constructor
    }

    String currentRsfCode = "";
    boolean isDobMandatory = false;
    boolean isDobFieldNeed = false;
    boolean isGSTFieldNeed = false;
    boolean isEmailNeed = false;
    String currentDate = "";
    DatePickerDialog dialog;
    String retailerLabelName = "";
    boolean isPhoneMandatory = false;
    int maxRouteOutlet = 0;
    /**
     * These four maps share one integer key, so entries for the same key belong to the same item.
     */
    private Map<Integer, ImageView> imageViewMap = new HashMap<>();
    private Map<Integer, TextView> textViewMap = new HashMap<>();
    private Map<Integer, ImageView> tickImgViewMap = new HashMap<>();
    private Map<Integer, ImageView> wrongImgViewMap = new HashMap<>();
    /**
     * Filled alongside state_idName_list. The name picked in state_nameSpinner is turned back into
     * selected_stateID through that list.
     */
    ArrayList<String> state_nameList = new ArrayList<>();
    ArrayList<CommonModel> state_idName_list = new ArrayList<>();
    String selected_stateName = "";
    String selected_stateID = "";
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    Boolean isDateShow = false;
    Boolean isTimeShow = false;
    /**
     * These Boolean flags start as true and only flip once the user picks a value.
     */
    Boolean isFromDateEmpty = true;
    Boolean isToDateEmpty = true;
    Boolean isDateclicked = false;
    Boolean isTimeclicked = false;
    Boolean isFromTimeEmpty = true;
    Boolean isToTimeEmpty = true;
    int retImgNonMandatoryNd = 0;
    boolean isEmailMandatory = false;
    String resMyDayPlan = "";
    public final String APP_TAG = "images";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment AddRetailerFragment.
     */
    public static AddRetailerFragment newInstance(int param1) {
        // The value goes into the arguments bundle instead of a field, so the framework restores
        // it when it recreates the fragment.
        AddRetailerFragment fragment = new AddRetailerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handled here so that Back always swaps in a fresh HomeFragment rather than popping the
        // back stack. The callback is enabled from the start.
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction ft;
                ft = requireActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new HomeFragment());
                // Adding the transaction to the back stack means a later Back from HomeFragment
                // can return to this screen's entry.
                ft.addToBackStack(null);
                ft.commit();
            }
        };
        // The activity is passed as the lifecycle owner, so this callback stays registered for as
        // long as the activity lives, not just this fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);
        // With no arguments, mParam1 keeps its default of 2. A newInstance value replaces it,
        // including 0.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_add_retailer, container, false);
        // Views are bound before the view is returned, so the fields are set by the time later
        // lifecycle callbacks run.
        initView(v);
        return v;
    }

}
