/*
 * Lets a user pick a route and one of its retailers, loads that retailer's stored details into a
 * fixed form plus extra rows built at run time, and sends the edits back. Master lists come from
 * caches keyed by the chosen headquarters code, and SelectionActivity results return to
 * onActivityResult with a type number naming the field to fill. Submitting waits for a device
 * location, validates, posts the fixed fields and then the extra rows from store_list grouped by
 * group_list. Extra-row files go to a storage bucket through TransferUtility, and their names are
 * written back into store_list by row key.
 */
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
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ImageFilePath;
import com.melratix.sanfmcg.utils.LocationUtils;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import id.zelory.compressor.Compressor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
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
 * Fragment for editing a retailer record. It implements OnMapReadyCallback, so mMap is only usable
 * after the map has delivered it.
 *
 * Screen for editing an existing retailer's details. It loads routes, classes, channels, states
 * and retailers, checks the form in a fixed order, and submits only after a device location has
 * been obtained. Map readiness is reported through OnMapReadyCallback.
 *
 * Screen for editing or deactivating an existing retailer. Every master list is read from cache
 * under keys prefixed with the currently selected headquarters code (currentRsfCode), so changing
 * headquarters changes which cached lists all the loaders see.
 *
 * Screen for editing an existing retailer: loads its stored details into the form fields and shows
 * its saved location on a Google map.
 *
 * Fragment for editing an existing retailer: it fills address fields from the device location,
 * uploads and downloads retailer attachments through the "happic" bucket, and loads master lists
 * into Constant storage. The four maps keyed by the same param integer must hold entries for every
 * param passed to fileUpload, because the callbacks dereference them without null checks.
 *
 * Fragment that builds a retailer edit form at run time from field definitions. Each field row
 * gets a label, an input view and one dynamicDataModel in store_list, added in the order the
 * fields are built, and the model's data is kept in step with the input as the user edits.
 */
public class EditRetailerFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constant, or the field keeps its default value.
     */
    private static final String ARG_PARAM1 = "param1";
    public static final String ARG_NAME = "name";
    private static final String ARG_ID = "id";
    private static final String ARG_TOWN_CODE = "town_code";
    private static final String ARG_TOWN_NAME = "town_name";
    private static final String ARG_SCREEN_TYPE = "screen_type";

    private static final String TAG = "EditRetailerFragment";

    /**
     * Defaults to 2 when no arguments were set. In initView a value of 1 hides the toolbar. In
     * onStart, when the day plan is invalid, 2 sends the user to the plan screen through
     * MainActivity and any other value just goes back.
     */
    private int mParam1 = 2;

    private GoogleMap mMap;

    /**
     * Filled from arguments in onCreate and used only when screenType is 1, where they preselect
     * the retailer and route. The one-argument newInstance puts none of these keys, so
     * Bundle.getString sets them to null; screenType then reads 0 and initView never touches them.
     */
    String id = "", townCode = "", name = "", town_name = "";
    /**
     * Holds one dynamicDataModel per extra field row, in the order loadData builds them.
     * updateRetailerDetails and a retailer pick clear it, submit validation and
     * retailerDynamicDataUpdate read it, and a finished file upload writes into the entry whose
     * imgKey matches the row key.
     */
    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    /**
     * Selection lists passed to SelectionActivity. retailerList holds every cached retailer for
     * the current headquarters. filteredRetailerList holds only those whose town code equals
     * routeId and is rebuilt by updateRetailerList.
     */
    ArrayList<SelectionModel> routeList = new ArrayList<>(), retailerList = new ArrayList<>(), filteredRetailerList = new ArrayList<>(), classList = new ArrayList<>(), channelList = new ArrayList<>(), distributorList = new ArrayList<>();
    /**
     * Id of the chosen route. It filters the retailers and is sent as town_code with the extra
     * rows. It is set from the day plan, from a route pick, or from townCode when screenType is 1.
     */
    String  routeId = "";
    /**
     * Distributor id from the day plan's stockistid or from a distributor pick. For user type 2,
     * getDistributorName looks it up to fill the distributor label.
     */
    String  distributorId = "";
    String currentScreenTimeStamp = "";
    /**
     * Sent as stateID on update; loaded from State_Id and replaced when the user picks a state.
     */
    String selectedStateID = "";
    int currentExpensePosition = 0;
    /**
     * Id of the retailer being edited. It is sent as id on update, as data on deactivation and on
     * the details fetch, and as retailer_code with the extra rows. clearRetailer empties it.
     */
    String selectedRetailerId = "";
    /**
     * Holds the values of the loaded retailer that this screen has no input for (landmark,
     * designations, second phone and contact), so updateRetailer can send them back unchanged.
     * clearRetailer resets each of them to "".
     */
    String gstNo = "", designation = "", cityname = "", Land_Mark = "", ListedDr_Phone2 = "", contactperson = "", contactperson2 = "", designation2 = "", ListedDr_Email = "";

    /**
     * Text form of the last coordinates. updateRetailerDetails sets it from the stored retailer
     * and getAddress sets it from clocation. updateRetailer sends clocation's coordinates, not
     * these strings.
     */
    String latitude="0", longitude="0";

    /**
     * Last device location, set when submitting or after a retailer photo upload. updateRetailer
     * and getAddress read it, so they depend on one of those location callbacks having run first.
     */
    Location clocation;


    /**
     * Request code for every SelectionActivity launch. onActivityResult tells the lists apart by
     * the returned type extra, not by this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    public static final String TOUR_DATE = "tour_date";


    /**
     * Date picker for the date of birth. It is built on the first tap and then reused, so it
     * reopens at the date it last held; the start date worked out on later taps only feeds that
     * first construction.
     */
    DatePickerDialog dialog;
    private static final int SELECT_PICTURE = 103;
    private static final int REQUEST_CAPTURE_IMAGE = 3;


    /**
     * Static, so shared by every instance of this fragment. initView replaces it each time a view
     * is created, and fileUpload and DownloadPhoto use whichever one was set last.
     */
    static TransferUtility transferUtility;
    StringBuilder xmlBuilder;
    private AWSCredentialsProvider sMobileClient;
    private AmazonS3Client sS3Client;
    static Util util;
    /**
     * Created in initView and set to null in onDestroy. Setup values and cached server replies are
     * read through it.
     */
    DBController dbController;
    Activity activity;
    String timestamp;
    /**
     * myDayPlan holds the cached day-plan reply; initView reads the distributor id, route name and
     * cluster id from it. stateName is the stored state shown after a retailer loads.
     */
    String stateName = "", myDayPlan = "", currentRsfCode = "";

    /**
     * Set in initView by substring checks on the Needed and Mandatory setup strings; for example,
     * a Needed value containing "dob" sets isDobFieldNeed. On submit, DOB and email are required
     * only when the mandatory flag and the matching need flag are both set.
     */
    boolean isDobMandatory = false, isDobFieldNeed = false, isGSTFieldNeed = false;
    /**
     * currentDate is the date of birth in year-month-day form, the text sent as ListedDr_DOB. The
     * picker and updateRetailerDetails write it, and submit treats "" as not chosen.
     * retailerLabelName is the setup label used in every caption and message.
     */
    String currentDate = "", retailerLabelName = "";
    /**
     * master_list gets one pair of source name and source field for each extra field whose type
     * passes the check in updateRetailerDetails, and each pair leads to one master fetch.
     * group_list holds one model per field group. loadData rebuilds it, and
     * retailerDynamicDataUpdate walks it to group the saved rows.
     */
    ArrayList<dynamicDataModel> master_list = new ArrayList<>(), group_list = new ArrayList<>();
    /**
     * Number of master replies received for the current load. It is set to 0 before the fetches
     * begin and compared with master_list.size() after each reply.
     */
    int masterReplyCount = 0;
    private List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Each file row uses 10000 plus the map size at build time both as its map key and as its
     * request code. onActivityResult and captureFile recognise a file row's result by finding that
     * code here.
     */
    private Map<Integer, ImageView> imageViewMap = new HashMap<>();
    private Map<Integer, TextView> textViewMap = new HashMap<>();
    private Map<Integer, ImageView> tickImgViewMap = new HashMap<>();
    private Map<Integer, ImageView> wrongImgViewMap = new HashMap<>();
    /**
     * States read from the cache for the current headquarters. Each has type 98, so a pick returns
     * to the matching case in onActivityResult.
     */
    ArrayList<SelectionModel> state_idName_list = new ArrayList<>();
    /**
     * picturePathFinal12 is the retailer photo: a local path after a capture or pick, or the
     * server's imgurl after a load; updateRetailer sends only its last path segment.
     * picturePathFinal1 is the latest file chosen for an extra row.
     */
    String picturePathFinal1, picturePathFinal12;
    /**
     * isPhoneMandatory comes from "phone" in the Mandatory setup and has no need flag of its own.
     * isEmailNeed comes from "email" in the Needed setup and also controls whether the email row
     * is shown.
     */
    boolean isPhoneMandatory = false, isEmailNeed = false;
    /**
     * Matched against the whole trimmed text. After the @ only lowercase letters, then one run of
     * dots, then lowercase letters may follow. A domain with two dot-separated breaks fails, and
     * so does any uppercase letter after the @.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";


    /**
     * Numeric class and channel ids, sent as ClassCode and SpecCode. They are parsed from the
     * selection id in onActivityResult, read from the stored retailer on load, and reset to 0 by
     * clearRetailer.
     */
    long selectedChannelCode;
    long selectedClassCode;


    /**
     * State shared by all date-range (DR) and time-range (TR) rows. isDateShow and isTimeShow are
     * set when such a row is built, the Empty flags are cleared when a picker fills that side, and
     * the clicked flags are set by any pick. Because these are single fields, a side filled in one
     * range row counts for every row of that kind.
     */
    Boolean isDateShow = false, isTimeShow = false, isFromDateEmpty = true, isToDateEmpty = true, isDateclicked = false, isTimeclicked = false;
    Boolean isFromTimeEmpty = true, isToTimeEmpty = true;

    /**
     * When retImgNonMandatoryNd is 0, the retailer photo is required on submit. screenType 1 means
     * the screen was opened for one given retailer: that retailer is preselected, the route and
     * retailer cards are disabled, and both toolbar buttons go back.
     */
    int retImgNonMandatoryNd = 0, screenType = 0;
    boolean isEmailMandatory = false;
    String resMyDayPlan = "";
    /**
     * Both fields come from ViewModelProviders.of(this) with the same class, and the provider
     * returns one shared instance for a given owner and class. They therefore refer to the same
     * view model, and init runs on it twice.
     */
    private CommonViewModel commonViewModel, commonViewModel1;
    /**
     * Fetched and initialised in getRetailerList each time the retailer list is refetched from the
     * server.
     */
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

    /**
     * Key-outlet switch. It is sent as keyoutlet 1 or 0 and is turned on when the stored value is
     * "1".
     */
    SwitchCompat sw_key_outlet;

    public EditRetailerFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment for one known retailer. All six values go into the argument bundle and
     * onCreate reads them back. A screen_type of 1 is what makes initView preselect this retailer.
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
     * Builds the fragment with only the toolbar mode set. The retailer-related keys stay absent
     * and screenType reads 0, so the user picks the route and retailer.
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
        // Keeps this fragment object, with its lists and fields, across configuration changes; its
        // view is still recreated through onCreateView.
        setRetainInstance(true);

        // A back press replaces the screen with a new HomeFragment and adds that change to the
        // back stack instead of popping this fragment. Each back press from here therefore adds
        // one back-stack entry.
        OnBackPressedCallback onBackCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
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
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // this fragment is started and is removed when the fragment is destroyed.
        dispatcher.addCallback(this, onBackCallback);

        // The int getters return 0 for missing keys, so screenType is 0 unless the six-value
        // newInstance set it.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            name = getArguments().getString(ARG_NAME);
            id = getArguments().getString(ARG_ID);
            townCode = getArguments().getString(ARG_TOWN_CODE);
            town_name = getArguments().getString(ARG_TOWN_NAME);
            screenType = getArguments().getInt(ARG_SCREEN_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View result=inflater.inflate(R.layout.fragment_edit_retailer, container, false);
        initView(result);
        return result;
    }
    /**
     * Headquarters list. It is built only when kUserType is 2, each entry has type 6, and
     * onDestroy sets it to null, which is why initView recreates it when it is null.
     */
    ArrayList<SelectionModel> sfList;

    /**
     * Binds the views, reads the setup flags, sets up the toolbar and click listeners, loads every
     * cached list, applies the day plan's route, applies the screenType 1 preselection last, and
     * asks for the map. The day plan and the preselection both set tv_route, so this order decides
     * which value wins.
     */
    private void initView(View rootView) {
        CardView cv_route = rootView.findViewById(R.id.cv_route);
        tv_route = rootView.findViewById(R.id.tv_route);

        et_new_retailer = rootView.findViewById(R.id.et_new_retailer);

        CardView cv_retailer_photo = rootView.findViewById(R.id.cv_retailer_photo);
        tv_retailer_photo = rootView.findViewById(R.id.tv_retailer_photo);
        iv_retailer_photo = rootView.findViewById(R.id.iv_retailer_photo);

        tv_address = rootView.findViewById(R.id.edt_address);
        et_street = rootView.findViewById(R.id.et_street);
        et_city = rootView.findViewById(R.id.et_city);
        et_pin_code = rootView.findViewById(R.id.et_pin_code);
        et_phone = rootView.findViewById(R.id.et_phone);

        cv_retailer_class = rootView.findViewById(R.id.cv_retailer_class);
        tv_retailer_class = rootView.findViewById(R.id.tv_retailer_class);

        cv_retailer_channel = rootView.findViewById(R.id.cv_retailer_channel);
        tv_retailer_channel = rootView.findViewById(R.id.tv_retailer_channel);

        btn_submit = rootView.findViewById(R.id.btn_submit);
        shimmerFrameLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        sv_add_new_retailer = rootView.findViewById(R.id.sv_add_new_retailer);
        et_gst_number = rootView.findViewById(R.id.et_gst_number);
        ll_gst_no = rootView.findViewById(R.id.ll_gst_no);
        dynamic_data_layout = rootView.findViewById(R.id.dynamic_data);
        ll_headquarters = rootView.findViewById(R.id.ll_headquarters);
        CardView cv_head_quarters = rootView.findViewById(R.id.cv_head_quarters);
        tv_headquarters = rootView.findViewById(R.id.tv_headquarters);

        ll_distributors = rootView.findViewById(R.id.ll_distributors);
        cv_distributors = rootView.findViewById(R.id.cv_distributors);
        tv_distributors = rootView.findViewById(R.id.tv_distributors);
        et_owner_name = rootView.findViewById(R.id.et_owner_name);

        sw_key_outlet = rootView.findViewById(R.id.sw_key_outlet);

        ll_dob = rootView.findViewById(R.id.ll_dob);
        cv_dob = rootView.findViewById(R.id.cv_dob);
        tv_dob = rootView.findViewById(R.id.tv_dob);

        ll_email = rootView.findViewById(R.id.ll_email);
        cv_email = rootView.findViewById(R.id.cv_email);
        et_email = rootView.findViewById(R.id.et_email);
        tv_email_label = rootView.findViewById(R.id.tv_email_label);

        CardView cv_selected_retailer = rootView.findViewById(R.id.cv_selected_retailer);
        tv_selected_retailer = rootView.findViewById(R.id.tv_selected_retailer);

        TextView tv_deactivate = rootView.findViewById(R.id.tv_deactivate);

        ll_retailer_details = rootView.findViewById(R.id.ll_retailer_details);

        TextView tv_distributor_label = rootView.findViewById(R.id.tv_distributor_label);
        TextView tv_route_label = rootView.findViewById(R.id.tv_route_label);
        TextView tv_retailer_details_label = rootView.findViewById(R.id.tv_retailer_details_label);
        TextView tv_retailer_name_label = rootView.findViewById(R.id.tv_retailer_name_label);
        TextView tv_key_retailer_label = rootView.findViewById(R.id.tv_key_retailer_label);
        TextView tv_retailer_class_label = rootView.findViewById(R.id.tv_retailer_class_label);
        TextView tv_retailer_category_label = rootView.findViewById(R.id.tv_retailer_category_label);
        cv_state_name = rootView.findViewById(R.id.cv_stateName);
        tv_state_name = rootView.findViewById(R.id.tv_stateName);

        dbController = new DBController(SanSalesApplication.getApplication());

        // Label for the retailer record, read from the DrCap setup with "Retailer" as default.
        // Every caption, hint and message below is built from it, for example "Key " followed by
        // the label.
        retailerLabelName= Constant.getInstance().getSetup("DrCap", "Retailer",dbController);

        // Taken once when the view is created and sent as timestamp by updateRetailer. It
        // therefore marks when the screen opened, not when the user submitted.
        timestamp = String.valueOf(TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));

            tv_distributor_label.setText(Constant.getInstance().getSetup("StkCap", "Distributor",dbController));
        tv_route_label.setText(Html.fromHtml(Constant.getInstance().getSetup("StkRoute", "Route",dbController) + " <font color='#F44336'>*</font>"));
        tv_retailer_details_label.setText(retailerLabelName + " Details");
        tv_retailer_name_label.setText(Html.fromHtml(retailerLabelName + " Name <font color='#F44336'>*</font>"));
        et_new_retailer.setHint("New " + retailerLabelName + " Name");
        tv_key_retailer_label.setText("Key " + retailerLabelName);
        tv_retailer_class_label.setText(Html.fromHtml(retailerLabelName + " Class <font color='#F44336'>*</font>"));
        tv_retailer_category_label.setText(Html.fromHtml(retailerLabelName + " Category <font color='#F44336'>*</font>"));

        // 0 makes the retailer photo mandatory on submit; any other setup value makes it optional.
        retImgNonMandatoryNd = Constant.getInstance().getSetup("retImgNonMandatory",0,dbController);

        // Headquarters code last saved under kSfEditRetailer. Case 6 in onActivityResult saves a
        // new one, and every cache key and server call below is built with it.
        currentRsfCode = Constant.getRsfCode("kSfEditRetailer", requireActivity());

        util = new Util();
        // Set before any upload or download row exists, because fileUpload and DownloadPhoto use
        // this static field directly.
        transferUtility = util.getTransferUtility(getContext());

        LinearLayout ll_toolbar = rootView.findViewById(R.id.ll_toolbar);
        // mParam1 of 1 hides the toolbar; any other value shows it, with a title built from the
        // label.
        if (mParam1 == 1)
            ll_toolbar.setVisibility(View.GONE);
        else {
            ll_toolbar.setVisibility(View.VISIBLE);

            ImageButton menubtn = rootView.findViewById(R.id.menubtn);
            ImageButton ib_home = rootView.findViewById(R.id.ib_home);
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            // Opened for one retailer, the menu button shows a back arrow instead of the drawer
            // icon.
            if (screenType == 1)
                menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
            tv_title.setText("EDIT " + retailerLabelName);
            menubtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With screenType 1 the menu button goes back; otherwise it opens the drawer
                    // found in the host activity.
                    if(screenType == 1)
                        requireActivity().onBackPressed();
                    else {
                        final DrawerLayout drawer = requireActivity().findViewById(R.id.drawer_layout);
                        drawer.openDrawer(Gravity.START);
                    }

                }
            });

            ib_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With screenType 1 the home button goes back; otherwise it replaces the
                    // content with a new HomeFragment and adds that change to the back stack.
                    if(screenType == 1)
                        requireActivity().onBackPressed();
                    else {
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.content_main, new HomeFragment());
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                }
            });
        }

        // Both setup values are checked with plain contains. A Needed value such as
        // "dob,gst,email" turns on the DOB, GST and email fields, and any text containing "gs"
        // turns on GST.
        String needField = Constant.getInstance().getSetup("Needed","",dbController);
        String mandatoryField = Constant.getInstance().getSetup("Mandatory","",dbController);

        if (needField.contains("dob")) {
            isDobFieldNeed = true;
        }

        if (needField.contains("gs")){
            isGSTFieldNeed =true;
        }

        if (mandatoryField.contains("dob")) {
            isDobMandatory = true;
        }

        if (mandatoryField.contains("phone"))
        {
            isPhoneMandatory = true;
        }

        if (needField.contains("email")) {
            isEmailNeed = true;
        }

        // The email row is shown only when needed. When it is hidden, updateRetailer sends an
        // empty email and submit skips the email check.
        if (isEmailNeed)
            ll_email.setVisibility(View.VISIBLE);
        else
            ll_email.setVisibility(View.GONE);

        // A mandatory email adds a red star to the label, but submit checks the email only when
        // the email row is also needed.
        if (mandatoryField.contains("email")) {
            isEmailMandatory = true;
            tv_email_label.setText(Html.fromHtml(getString(R.string.email_id)+" <font color='#F44336'>*</font>"));
        }

        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        commonViewModel1 = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel1.init();

        currentScreenTimeStamp = "N-" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        // The retailer photo needs a connection first. checkPermission is passed position 200,
        // which shows a camera-or-gallery chooser when RetImg_Attach_Need is 1 and otherwise opens
        // the camera directly.
        cv_retailer_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isNetworkAvailable(requireActivity()))
                    checkPermission(200, 0);
                else
                    Toast.makeText(requireActivity(), "Please check the internet connectivity", Toast.LENGTH_SHORT)
                            .show();
            }
        });

        // The DOB row and its picker exist only when the setup asks for the field; otherwise the
        // row is hidden and updateRetailer leaves ListedDr_DOB out.
        if (isDobFieldNeed) {
            ll_dob.setVisibility(View.VISIBLE);

            cv_dob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar;

                    int d, m, y;
                    // Reopens at the date already shown. The text is day/month/year, so the middle
                    // part is turned into a zero-based month: "07" gives 6.
                    if (!tv_dob.getText().toString().equals("")) {
                        String[] arr = tv_dob.getText().toString().split("/");
                        d = Integer.parseInt(arr[0]);
                        m = Integer.parseInt(arr[1]) - 1;
                        y = Integer.parseInt(arr[2]);
                    } else {
                        calendar = Calendar.getInstance();
                        d = calendar.get(Calendar.DAY_OF_MONTH);
                        m = calendar.get(Calendar.MONTH);
                        y = calendar.get(Calendar.YEAR);
                    }

                    if (dialog == null) {
                        dialog = new DatePickerDialog(
                                requireActivity(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        String mYear = String.valueOf(year);
                                        // monthOfYear from the picker is zero-based, so it is
                                        // padded after adding one: month index 2 gives "03". The
                                        // shown text is dd/MM/yyyy, while currentDate gets
                                        // yyyy-MM-dd, the form sent to the server.
                                        String mMonth = ((monthOfYear + 1) < 10) ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                                        String mDay = (dayOfMonth < 10) ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                                        tv_dob.setText(mDay + "/" + mMonth + "/" + mYear);
                                        currentDate = mYear + "-" + mMonth + "-" + mDay;
                                    }
                                }, y, m, d);
                        // Set one second before now, so any date up to today can be picked and no
                        // future date can.
                        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    }
                    dialog.show();
                }
            });

        } else {
            ll_dob.setVisibility(View.GONE);
        }

        // When the GST row is hidden, updateRetailer sends an empty GSTno even if a value was
        // loaded.
        if (isGSTFieldNeed)
            ll_gst_no.setVisibility(View.VISIBLE);
        else
            ll_gst_no.setVisibility(View.GONE);


        // The route list is handed over through the shared Constant selectionModels with
        // isLoadFromConstant. The class, channel and state lists go as an Intent extra instead.
        cv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(routeList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

            }
        });

        cv_retailer_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                intent.putExtra("selectionList", classList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        cv_retailer_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                intent.putExtra("selectionList", channelList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        cv_state_name.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), SelectionActivity.class);
            intent.putExtra("selectionList", state_idName_list);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        });

        // Asks for a location first and checks the form only inside its callback. The checks run
        // in a fixed order and only the first failure is shown.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location clocation) {

                        // A null location ends the submit before any field is checked, and
                        // clocation keeps its previous value.
                        if (clocation == null) {
                            Toast.makeText(requireContext(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Stored so updateRetailer, which runs later in this callback, can send
                        // these coordinates as lat and long.
                        EditRetailerFragment.this.clocation = clocation;

                        // Fields are checked in the order they appear on the form; reordering
                        // these branches changes which message the user sees first.
                        if (tv_route.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Select " + Constant.getInstance().getSetup("StkRoute", "Route",dbController) + " Type", Toast.LENGTH_SHORT).show();
                        }else if (tv_selected_retailer.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Select the " + retailerLabelName, Toast.LENGTH_SHORT).show();
                        } else if (et_new_retailer.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the New " + retailerLabelName + " Name", Toast.LENGTH_SHORT).show();
                        } else if (et_owner_name.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter Owner Name", Toast.LENGTH_SHORT).show();
                        }else if (retImgNonMandatoryNd == 0 && (picturePathFinal12 == null || picturePathFinal12.length() == 0)) {
                            Toast.makeText(requireContext(), "Please Add " + retailerLabelName + " Photo", Toast.LENGTH_SHORT).show();
                        }else if (tv_address.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the Address", Toast.LENGTH_SHORT).show();
                        }else if (et_street.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the Street", Toast.LENGTH_SHORT).show();
                        }else if (et_city.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the City", Toast.LENGTH_SHORT).show();
                        }else if (et_pin_code.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the Pin Code", Toast.LENGTH_SHORT).show();
                        }else  if (isPhoneMandatory && (et_phone.getText().toString().equals("") || et_phone.getText().toString().length() != 10))
                        {
                            Toast.makeText(requireContext(),"Please Enter Valid Mobile No",Toast.LENGTH_SHORT).show();
                        }else if (isEmailNeed && isEmailMandatory && !et_email.getText().toString().trim().matches(emailPattern)){
                            Toast.makeText(requireActivity(),"Please Enter Vaild Email Id",Toast.LENGTH_SHORT).show();
                        }else if (isDobFieldNeed && isDobMandatory && currentDate.equals("")){
                            Toast.makeText(requireContext(),"Please Select the DOB",Toast.LENGTH_SHORT).show();
                        }
                        else if (tv_retailer_class.getText().toString().equals("")) {
                            Toast.makeText(requireActivity(), "Please Select the " + retailerLabelName + " Class", Toast.LENGTH_SHORT).show();
                        } else if (tv_retailer_channel.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Select the " + retailerLabelName + " Channel", Toast.LENGTH_SHORT).show();
                        }
                        else if (tv_state_name.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Select the state name", Toast.LENGTH_SHORT).show();
                        }
                        else if (!Constant.isNetworkAvailable(requireActivity())) {
                            Toast.makeText(requireContext(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                        } else {
                            // Because && binds before ||, a row enters this block when its data is
                            // null, or when its data is blank and either a date side has been
                            // picked or the row is mandatory. Inside, a mandatory blank row stops
                            // the submit first. A non-mandatory row with null data and no picks
                            // falls through every branch, and the loop moves on.
                            for (int i = 0; i < store_list.size(); i++) {
                                if (store_list.get(i).getData() == null || store_list.get(i).getData().trim().equals("")
                                        && (!isFromDateEmpty || !isToDateEmpty || store_list.get(i).getMandatory() == 1)) {

                                    if (store_list.get(i).getMandatory() == 1 && (store_list.get(i).getData() == null || store_list.get(i).getData().trim().equals(""))) {
                                        Toast.makeText(requireContext(), "Please fill all the mandatory fields", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else if (isDateclicked && isDateShow && isFromDateEmpty) {
                                        Toast.makeText(requireContext(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else if (isDateclicked && isDateShow && isToDateEmpty) {
                                        Toast.makeText(requireContext(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else if (isTimeclicked && isTimeShow && (isFromTimeEmpty || isToTimeEmpty)) {
                                        Toast.makeText(requireContext(), "Please fill all Time fields", Toast.LENGTH_SHORT).show();

                                        return;
                                    }
                                }
                            }
                            // Reached only when no row returned early from the loop above.
                            updateRetailer();
                        }
                    }
                });
            }
        });

        // Stays hidden until updateRetailerDetails has a reply to show.
        ll_retailer_details.setVisibility(View.GONE);
        cv_selected_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A route must be chosen first, because filteredRetailerList only holds retailers
                // of routeId. An empty filtered list shows a toast instead of an empty picker.
                if (!Constant.isNetworkAvailable(requireContext()))
                    Toast.makeText(requireContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                else if (tv_route.getText().toString().equals(""))
                    Constant.showToast(requireContext(), "Please Select the Route");
                else if (filteredRetailerList.size() == 0)
                    Constant.showToast(requireContext(), "No Retailer Available");
                else {
                    Intent intent = new Intent(requireContext(), SelectionActivity.class);

                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(filteredRetailerList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
        });

        // Only an exact value of 1 shows the deactivate link. A non-numeric setup value fails
        // parseInt and is caught, which hides the link.
        try {

            String deactRetailerNeed = Constant.getResponseFromArrayValue(dbController.getResponse("setup"), "deactRetailerNeed");

            if (!deactRetailerNeed.equals("") && Integer.parseInt(deactRetailerNeed) == 1) {
                tv_deactivate.setVisibility(View.VISIBLE);
                tv_deactivate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Constant.isNetworkAvailable(requireContext()))
                            showDeActivationPopup();
                        else
                            Toast.makeText(requireContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                tv_deactivate.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_deactivate.setVisibility(View.GONE);
        }


        // Cached day plan; it supplies the starting distributor, route name and route id below.
        myDayPlan = dbController.getResponse("vwMyDayPlan");

        distributorId = Constant.getResponseFromArrayValue(myDayPlan, "stockistid");

        // The class and channel lists must be loaded before updateRetailerDetails looks names up
        // in them, and retailerList must be loaded before updateRetailerList filters it. That is
        // why these calls come before the route is applied below.
        getRouteList();
        getClassList();
        getChannelList();
        getRetailerListFromDB();
        getStateList();

        // User type 2 sees the headquarters and distributor pickers; other types get the day
        // plan's route directly.
        if(Constant.getInstance().getValue("kUserType",1)  == 2 ) {

            if(sfList==null)
                sfList = new ArrayList<>();

            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(view -> {
                Intent intent = new Intent(requireContext(), SelectionActivity.class);
                intent.putExtra("selectionList", sfList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            });



            ll_distributors.setVisibility(View.VISIBLE);
            getDistributerList();
            cv_distributors.setOnClickListener(view -> {
                Intent intent = new Intent(requireContext(), SelectionActivity.class);

                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(distributorList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            });

            // The day plan's route is applied only when its distributor id is found in the cached
            // distributor list. Otherwise the route and retailer stay empty for the user to
            // choose.
            String distributorName = getDistributorName(distributorId);
            tv_distributors.setText(distributorName);

            if(!distributorName.equals("")) {
                String routeName = Constant.getResponseFromArrayValue(myDayPlan, "ClstrName");
                routeId = Constant.getResponseFromArrayValue(myDayPlan, "clusterid");
                tv_route.setText(routeName);
                updateRetailerList();
            }



        }else{
            ll_headquarters.setVisibility(View.GONE);
            ll_distributors.setVisibility(View.GONE);

            String routeName = Constant.getResponseFromArrayValue(myDayPlan, "ClstrName");
            routeId = Constant.getResponseFromArrayValue(myDayPlan, "clusterid");
            tv_route.setText(routeName);
            updateRetailerList();


        }

        // Runs after the day-plan defaults, so the passed route and retailer win.
        // updateRetailerList above already cleared tv_selected_retailer, which is why the name is
        // set again here before the details are fetched.
        if(screenType == 1){
            et_new_retailer.setText(name);
            tv_route.setText(town_name);
            tv_selected_retailer.setText(name);
            routeId = townCode;
            selectedRetailerId = id;
            updateRetailerDetails();

            cv_route.setEnabled(false);
            cv_selected_retailer.setEnabled(false);
        }

        // The map arrives later through onMapReady. Until then mMap is null, and a marker from an
        // early retailer load is skipped.
        SupportMapFragment supportMapFragment = ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map));
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }

    }

    /**
     * Reads the states cached for the current headquarters. An empty cache leaves the old list in
     * place; unreadable JSON after the clear leaves only the states read before the error.
     */
    private void getStateList() {
        String stateList = Constant.getInstance().getValue(this.currentRsfCode + "Mas_State", "");
        if (stateList != null && !stateList.equals("")) {
            this.state_idName_list.clear();
            try {
                JSONArray stateJA = new JSONArray(stateList);
                for (int i = 0; i < stateJA.length(); i++) {
                    JSONObject stateJO = stateJA.getJSONObject(i);
                    SelectionModel stateDetails = new SelectionModel(stateJO.getString("StateName"), stateJO.getString("State_Code"), 98);
                    this.state_idName_list.add(stateDetails);
                }
                SanSalesApplication.printUsrLog(TAG, "getStateList: " + this.state_idName_list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Linear search of the cached distributors for this headquarters. Returns "" when the cache is
     * empty, when no id matches, or when the JSON cannot be read.
     */
    private String getDistributorName(String stockiest_code) {
        String disbrAA = Constant.getInstance().getValue(this.currentRsfCode + "vwstockiest_Master_APP", "");
        if (disbrAA == null || disbrAA.equals(""))
            return "";
        else {
            try {
                JSONArray stockiestJA = new JSONArray(disbrAA);
                for (int i = 0; i < stockiestJA.length(); i++) {
                    JSONObject routeJO = stockiestJA.getJSONObject(i);
                    if (routeJO.getString("id").equals(stockiest_code)) {
                        return routeJO.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Asks for confirmation first; only OK calls deactivateRetailer.
     */
    private void showDeActivationPopup() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("Confirmation")
                .setMessage("Do you want to DeActive?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        deactivateRetailer();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends the selected retailer id as data with the get/Deactivate action for the current
     * headquarters. A success reply clears the form and refetches the retailer list from the
     * server; a reply with success false or an empty body changes nothing.
     */
    private void deactivateRetailer() {
        Map<String, Object> input = new HashMap<>();
        input.put("data", selectedRetailerId);
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/Deactivate");
        params.put("DOctor_ID", "");
        // Drops this fragment's observers of the shared LiveData that getData returns before
        // observing again, so repeated deactivations don't stack callbacks.
        commonViewModel1.getMutableLiveData().removeObservers(this);
        // Observed with this fragment as lifecycle owner, so the callback stops when the fragment
        // is destroyed.
        commonViewModel1.getData(params, input, this.currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody data) {
                try {
                    // A ResponseBody can be read only once, so the text is taken here and parsed
                    // from the string. A null body throws and lands in the catch.
                    String response = data.string();
                    if (response == null || response.equals(""))
                        return;
                    JSONObject responseObj = new JSONObject(response);
                    boolean success = responseObj.getBoolean("success");
                    // A reply without a success key throws in getBoolean and is only printed.
                    if (success) {
                        Toast.makeText(requireActivity(), "Deactivated Successfully", Toast.LENGTH_SHORT).show();
                        clearRetailer();
                        getRetailerList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets the retailer-specific state and inputs and clears the map markers. The route, state
     * name, date of birth, GST, email and the extra rows are left as they are.
     */
    private void clearRetailer() {
        ll_retailer_details.setVisibility(View.GONE);
        selectedRetailerId = "";
        selectedClassCode = 0;
        selectedChannelCode = 0;
        gstNo = "";
        designation = "";
        cityname = "";
        Land_Mark = "";
        ListedDr_Phone2 = "";
        contactperson = "";
        contactperson2 = "";
        designation2 = "";
        ListedDr_Email = "";

        tv_selected_retailer.setText("");

        et_new_retailer.setText("");
        et_owner_name.setText("");
        iv_retailer_photo.setImageDrawable(getResources().getDrawable(R.drawable.photo_place_holder));
        tv_retailer_photo.setVisibility(View.VISIBLE);
        sw_key_outlet.setChecked(false);
        if (mMap != null)
            mMap.clear();
        tv_address.setText("");
        et_street.setText("");
        et_city.setText("");
        et_pin_code.setText("");
        et_phone.setText("");

        tv_retailer_class.setText("");

        tv_retailer_channel.setText("");

    }

    /**
     * Reads the retailers cached for the current headquarters, each with type 7 and with phone,
     * area and town code when present. updateRetailerList compares that town code with routeId.
     */
    private void getRetailerListFromDB() {
        String retailerListFromDB = Constant.getInstance().getValue(this.currentRsfCode + "vwDoctor_Master_APP", "");
        if (retailerListFromDB == null || retailerListFromDB.equals(""))
            return;
        else {
            retailerList.clear();
            try {
                JSONArray retailerJA = new JSONArray(retailerListFromDB);
                for (int i = 0; i < retailerJA.length(); i++) {
                    JSONObject retailerJO = retailerJA.getJSONObject(i);
                    SelectionModel retailers = new SelectionModel(retailerJO.getString("name"), retailerJO.getString("id"), 7);
                    // Optional keys are read only when present; a retailer without one keeps that
                    // SelectionModel field unset.
                    if (retailerJO.has("Mobile_Number"))
                        retailers.setMobileNumber(retailerJO.getString("Mobile_Number"));
                    if (retailerJO.has("town_name"))
                        retailers.setArea(retailerJO.getString("town_name"));
                    if (retailerJO.has("town_code"))
                        retailers.setTownCode(retailerJO.getString("town_code"));

                    retailerList.add(retailers);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each route also keeps its stockist_code. A route object without that key throws
     * JSONException, and the routes after it are not added.
     */
    private void getRouteList() {
        String routeListFromDB = Constant.getInstance().getValue(this.currentRsfCode + "vwTown_Master_APP", "");
        if (routeListFromDB == null || routeListFromDB.equals(""))
            return;
        else {
            routeList.clear();
            try {
                JSONArray routeJA = new JSONArray(routeListFromDB);
                for (int i = 0; i < routeJA.length(); i++) {
                    JSONObject routeJO = routeJA.getJSONObject(i);
                    SelectionModel routeName = new SelectionModel(routeJO.getString("name"), routeJO.getString("id"), 1);
                    // getString requires stockist_code on every route object.
                    routeName.setStockiestIds(routeJO.getString("stockist_code"));

                    routeList.add(routeName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Distributors of the current headquarters, each with type 2 and with the town name as area
     * when present.
     */
    private void getDistributerList() {
        String disbrAA = Constant.getInstance().getValue(this.currentRsfCode + "vwstockiest_Master_APP", "");
        if (disbrAA == null || disbrAA.equals(""))
            return;
        else {
            distributorList.clear();
            try {
                JSONArray stockiestJA = new JSONArray(disbrAA);
                for (int i = 0; i < stockiestJA.length(); i++) {
                    JSONObject routeJO = stockiestJA.getJSONObject(i);
                    SelectionModel routeName = new SelectionModel(routeJO.getString("name"), routeJO.getString("id"), 2);
                    if (routeJO.has("town_name")) {
                        routeName.setArea(routeJO.getString("town_name"));
                    }
                    distributorList.add(routeName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Headquarters list from the subordinate_master response. The user's own code is skipped, and
     * the entry matching currentRsfCode sets the header text, so the saved choice is shown when
     * the screen opens.
     */
    private void getSFList() {
        String sfListDB = dbController.getResponse("subordinate_master");
        if (sfListDB == null || sfListDB.equals(""))
            return;
        else {
            sfList.clear();
            try {
                JSONArray routeJA = new JSONArray(sfListDB);
                for (int i = 0; i < routeJA.length(); i++) {
                    JSONObject routeJO = routeJA.getJSONObject(i);
                    if (!routeJO.getString("id").equals(Constant.SF_CODE)) {
                        sfList.add(new SelectionModel(routeJO.getString("name"), routeJO.getString("id"), 6));
                        if (this.currentRsfCode.equals(routeJO.getString("id"))) {
                            tv_headquarters.setText(routeJO.getString("name"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Classes come from the database response, not from the headquarters-prefixed cache, so the
     * same list is read whichever headquarters is chosen.
     */
    private void getClassList() {
        String classListFromDB = dbController.getResponse("Mas_Doc_Class");
        if (classListFromDB == null || classListFromDB.equals(""))
            return;
        else {

            classList.clear();
            try {
                JSONArray classJA = new JSONArray(classListFromDB);
                for (int i = 0; i < classJA.length(); i++) {
                    JSONObject classJo = classJA.getJSONObject(i);
                    classList.add(new SelectionModel(classJo.getString("name"), classJo.getString("id"), 3));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Channels, like classes, are read from the database response; each has type 5.
     */
    private void getChannelList() {
        String channelListFromDB = dbController.getResponse("Doctor_Specialty");
        if (channelListFromDB == null || channelListFromDB.equals(""))
            return;
        else {
            channelList.clear();
            try {
                JSONArray channelJA = new JSONArray(channelListFromDB);
                for (int i = 0; i < channelJA.length(); i++) {
                    JSONObject channelJo = channelJA.getJSONObject(i);
                    channelList.add(new SelectionModel(channelJo.getString("name"), channelJo.getString("id"), 5));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the day plan on every start. Without a valid plan the screen leaves: to the plan
     * screen when mParam1 is 2, otherwise back. With a valid plan, the form replaces the shimmer
     * after a 200 ms delay.
     */
    @Override
    public void onStart() {
        super.onStart();
        resMyDayPlan = dbController.getResponse("vwMyDayPlan");
        if (!Constant.isValidPlan(resMyDayPlan)) {
            if (mParam1 == 2) {
                ((MainActivity) requireActivity()).navigateToMyPLan();
            } else requireActivity().onBackPressed();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setViewVisibility();
                }
            }, 200);
        }
    }

    /**
     * The shimmer runs while the fragment is resumed and stops in onPause; setViewVisibility hides
     * it once the form is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Shows the form and submit button and removes the placeholder shimmer. It is called from
     * onStart only when the day plan is valid.
     */
    private void setViewVisibility() {
        sv_add_new_retailer.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
    }

    // Request codes: 2 = item picked from a selection list, 3 = camera capture, 103 = gallery pick;
    // any code in imageViewMap is a file chosen for a dynamic field.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK go to the superclass unhandled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) return;
                try {
                    // Missing extras fall back to name "", type 1 and id "1", so a result without
                    // a type is handled as a route pick.
                    String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                    int pos = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;

                    // Each case matches the type number this class gives to one list's
                    // SelectionModels: 1 routes, 2 distributors, 3 classes, 5 channels, 6
                    // headquarters, 8 filtered retailers, 98 states. Type 7 is replaced by 8 in
                    // updateRetailerList before retailers are offered.
                    switch (type) {
                        case 1:
                            // Refilters the retailers for the new route first, then clears the
                            // previous retailer's details.
                            tv_route.setText(name);
                            routeId = id;
                            updateRetailerList();
                            clearRetailer();
                            break;

                        // getRouteList reads the full cached route list for the headquarters,
                        // keyed only by currentRsfCode.
                        case 2:
                            tv_distributors.setText(name);
                            distributorId = id;
                            getRouteList();
                            break;
                        // A non-numeric id throws in parseLong. The outer catch prints it, and the
                        // class code keeps its old value while the label already shows the new
                        // name.
                        case 3:
                            tv_retailer_class.setText(name);
                            if (id != null && !id.equals(""))
                                selectedClassCode = Long.parseLong(id);
                            break;
                        case 5:
                            tv_retailer_channel.setText(name);
                            if (id != null && !id.equals(""))
                                selectedChannelCode = Long.parseLong(id);
                            break;
                        // Saves the new headquarters code, then AsyncMaster refreshes the caches
                        // for it. Only after it reports back is every dependent choice cleared and
                        // each list reread under the new prefix; that work is posted through a
                        // Handler with no delay.
                        case 6:
                            tv_headquarters.setText(name);
                            this.currentRsfCode = id;
                            Constant.getInstance().setValue(id, "kSfEditRetailer");
                            ProgressDialog.showWithText(requireActivity(), getActivity().getString(R.string.data_loading));
                            new AsyncMaster(this.currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            tv_distributors.setText("");
                                            distributorId = "";

                                            tv_route.setText("");
                                            routeId = "";

                                            clearRetailer();

                                            tv_retailer_class.setText("");
                                            selectedClassCode = 0;

                                            tv_retailer_channel.setText("");
                                            selectedChannelCode = 0;

                                            getDistributerList();
                                            getRouteList();
                                            getChannelList();
                                            getClassList();

                                            getRetailerListFromDB();
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);
                                }
                            }, requireActivity()).execute();
                            break;
                        // Drops the previous retailer's extra rows before fetching the new one, so
                        // rows of two retailers are never mixed in store_list.
                        case 8:
                            tv_selected_retailer.setText(name);
                            selectedRetailerId = id;
                            if(store_list !=null)
                                store_list.clear();
                            dynamic_data_layout.removeAllViewsInLayout();
                            dynamic_data_layout.setVisibility(View.GONE);
                            updateRetailerDetails();
                            break;
                        // The state id is sent as stateID and the label as stateName.
                        case 98:
                            tv_state_name.setText(name);
                            this.selectedStateID = id;
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Result of the system camera intent. Without an output URI, its "data" extra is a
                // small thumbnail bitmap, which is saved to the media store to get a file path.
                if (requestCode == REQUEST_CAPTURE_IMAGE) {
                    if (data != null) {
                        Bitmap phptoCaptureBitmap = (Bitmap) data.getExtras().get("data");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        phptoCaptureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // Returns the new image's URI as text, or null when the insert fails.
                        String path = MediaStore.Images.Media.insertImage(SanSalesApplication.getApplication().getContentResolver(), phptoCaptureBitmap, "" + System.currentTimeMillis(), null);
                        Uri tempUri;
                        if (path == null) {
                            // insertImage failed; create an empty media entry instead
                            try {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Images.Media.TITLE, "Title");
                                values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");
                                tempUri = requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            } catch (Exception e) {
                                tempUri = null;
                                e.printStackTrace();
                            }
                        } else
                            tempUri = Uri.parse(path);
                        // Turns the media URI into a file path. A null tempUri or a failed lookup
                        // lands in the catch and shows a toast.
                        try {
                            File finalFile = new File(Constant.getRealPathFromURI(requireActivity(), tempUri));
                            picturePathFinal12 = finalFile.getAbsolutePath();
                            uploadProfileFromCamGallery(picturePathFinal12);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(requireActivity(), "unable to get image", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(requireActivity(), "capture photo null", Toast.LENGTH_SHORT).show();
                } else if (requestCode == SELECT_PICTURE) {
                    // From API 33 the path comes from getPath, which returns "Not found" rather
                    // than null; earlier versions use ImageFilePath.
                    if (data != null && data.getData() != null) {
                        Uri contentURI = data.getData();
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                            String galleryPath = getPath(requireContext(), contentURI);
                            if ("Not found".equals(galleryPath)) {
                                Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            picturePathFinal12 = galleryPath;
                            uploadProfileFromCamGallery(picturePathFinal12);
                        } else {
                            picturePathFinal12 = ImageFilePath.getPath(requireActivity(), contentURI);
                            uploadProfileFromCamGallery(picturePathFinal12);
                        }

                    } else
                        Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                } else if (imageViewMap.containsKey(requestCode)) {
                    // A file chosen for an extra row; the request code is that row's key.
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        if (uri != null && !uri.equals("")) {
                            // A PDF is copied into the cache dir to get a real file, and an image
                            // is resolved through ImageFilePath. For any other type
                            // picturePathFinal1 keeps its previous value before uploadImageFile
                            // runs, and a null type skips the upload.
                            String type = this.getContext().getContentResolver().getType(uri);
                            if (type != null) {
                                if (type.equals("application/pdf")) {
                                    picturePathFinal1 = processContentUri(uri);
                                    SanSalesApplication.printUsrLog("fdvdfg", "" + picturePathFinal1);
                                } else if (type.startsWith("image/")) {
                                    picturePathFinal1 = ImageFilePath.getPath(requireActivity(), uri);
                                }
                                // Type 2 tells fileUpload to label the row with the display name
                                // read from this URI.
                                uploadImageFile(picturePathFinal1, requestCode, type, uri, 2);
                            }

                        } else
                            Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }


            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the "_data" column for the URI. Returns "Not found" when the provider gives no row or
     * a null value; getColumnIndexOrThrow throws if the provider has no such column.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Audio.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        if (result == null) {
            result = "Not found";
        }
        return result;
    }

    /**
     * Shows a progress dialog and asks the server for the selected retailer. The reply holds
     * Static_Data (fixed fields), customGrp (field groups) and Dynamic_View (field definitions).
     * Master lists needed by extra fields are fetched first, and loadData runs once all have
     * answered; with none needed, loadData runs at once. In both cases the fixed fields are filled
     * from the first Static_Data entry.
     */
    private void updateRetailerDetails() {
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_loading));
        // Commas are stripped, so a code "12," is sent as "12".
        String DivisionCode = Constant.DIVISION_CODE.replace(",", "");
        Map<String, Object> jsonParams = new HashMap<>();
        Map<String, Object> jsonParams2 = new HashMap<>();

        jsonParams2.put("data", selectedRetailerId);
        jsonParams2.put("divcode", DivisionCode);
        jsonParams.put("axn", "get/Cusretailer");
        // Drops this fragment's observers of the shared LiveData (a deactivation's, an earlier
        // load's) first, so none of them reads this answer's body before this one.
        commonViewModel.getMutableLiveData().removeObservers(this);
        // Observed with this fragment as owner, so a reply that arrives after the fragment is
        // destroyed is not handled.
        commonViewModel.getData13_1(jsonParams, jsonParams2,currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable ResponseBody data) {
                try {
                    String respObj = data.string();
                    if (respObj != null && !respObj.equals("")) {
                        // Removes the old extra rows and their models before new ones are built.
                        dynamic_data_layout.removeAllViewsInLayout();
                        if (store_list != null) {
                            store_list.clear();
                        }
                        JSONObject jsonObject = new JSONObject(respObj);
                        JSONArray array = jsonObject.getJSONArray("Static_Data");
                        JSONArray customGrp = jsonObject.getJSONArray("customGrp");
                        JSONArray dynamicView = jsonObject.getJSONArray("Dynamic_View");
                        // Collects a master source for each field whose source name and source
                        // field are both non-empty and not "null".
                        for (int j = 0; j < dynamicView.length(); j++) {
                            JSONObject dataobj = dynamicView.getJSONObject(j);
                            if (dataobj.getString("Fld_Src_Name") != null && !dataobj.getString("Fld_Src_Name").equalsIgnoreCase("null")) {
                                if (dataobj.getString("Fld_Src_Field") != null && !dataobj.getString("Fld_Src_Field").equalsIgnoreCase("null")) {
                                    if (!dataobj.getString("Fld_Src_Name").equals("") && !dataobj.getString("Fld_Src_Field").equals("")) {
                                        // A substring test against "CM,RM,SSM,SMM". Besides those
                                        // four types, any type text found inside that string, such
                                        // as "SM" or "M", also queues a master fetch.
                                        if ("CM,RM,SSM,SMM".contains(dataobj.getString("Fld_Type"))) {
                                            dynamicDataModel model = new dynamicDataModel(dataobj.getString("Fld_Src_Name"), dataobj.getString("Fld_Src_Field"));
                                            master_list.add(model);

                                        }
                                    }
                                }
                            }
                        }


                        // The fetches run in parallel. The reply counter, not the order in which
                        // replies arrive, decides when loadData runs.
                        if (master_list.size() > 0) {
                            masterReplyCount = 0;
                            for (int t = 0; t < master_list.size(); t++) {

                                getDataFromMasterss(master_list.get(t).getFldSrcName(), master_list.get(t).getFldSrcFld(), t, customGrp, array, dynamicView);
                            }
                        } else {
                            ProgressDialog.cancel();
                            loadData(customGrp, array, dynamicView);
                        }
                        // Throws when Static_Data is empty; the catch then closes the progress
                        // dialog and leaves the fixed fields as they were.
                        JSONObject retailerViewData = array.getJSONObject(0);
                        ll_retailer_details.setVisibility(View.VISIBLE);

                        gstNo = "";
                        // getString turns a JSON null into the text "null", so each field maps
                        // both a missing key and "null" to "".
                        if (retailerViewData.has("gst") && retailerViewData.getString("gst") != null && !retailerViewData.getString("gst").equals("null"))
                            gstNo = retailerViewData.getString("gst");
                        et_gst_number.setText(gstNo);
                        designation = "";
                        if (retailerViewData.has("designation") && retailerViewData.getString("designation") != null && !retailerViewData.getString("designation").equals("null"))
                            designation = retailerViewData.getString("designation");
                        cityname = "";
                        if (retailerViewData.has("cityname") && retailerViewData.getString("cityname") != null && !retailerViewData.getString("cityname").equals("null"))
                            cityname = retailerViewData.getString("cityname");
                        Land_Mark = "";
                        if (retailerViewData.has("Land_Mark") && retailerViewData.getString("Land_Mark") != null && !retailerViewData.getString("Land_Mark").equals("null"))
                            Land_Mark = retailerViewData.getString("Land_Mark");
                        ListedDr_Phone2 = "";
                        if (retailerViewData.has("ListedDr_Phone2") && retailerViewData.getString("ListedDr_Phone2") != null && !retailerViewData.getString("ListedDr_Phone2").equals("null"))
                            ListedDr_Phone2 = retailerViewData.getString("ListedDr_Phone2");
                        contactperson = "";
                        if (retailerViewData.has("contactperson") && retailerViewData.getString("contactperson") != null && !retailerViewData.getString("contactperson").equals("null"))
                            contactperson = retailerViewData.getString("contactperson");
                        // The stored contact person fills the owner name on the form.
                        et_owner_name.setText(contactperson);
                        contactperson2 = "";
                        if (retailerViewData.has("contactperson2") && retailerViewData.getString("contactperson2") != null && !retailerViewData.getString("contactperson2").equals("null"))
                            contactperson2 = retailerViewData.getString("contactperson2");
                        designation2 = "";
                        if (retailerViewData.has("designation2") && retailerViewData.getString("designation2") != null && !retailerViewData.getString("designation2").equals("null"))
                            designation2 = retailerViewData.getString("designation2");
                        ListedDr_Email = "";
                        if (retailerViewData.has("ListedDr_Email") && retailerViewData.getString("ListedDr_Email") != null && !retailerViewData.getString("ListedDr_Email").equals("null"))
                            ListedDr_Email = retailerViewData.getString("ListedDr_Email");

                        // With the email row hidden, the stored email stays only in ListedDr_Email
                        // and is not shown.
                        if (isEmailNeed) {
                            et_email.setText(ListedDr_Email);
                        }

                        String name = "";
                        if (retailerViewData.has("RetailerName") && retailerViewData.getString("RetailerName") != null && !retailerViewData.getString("RetailerName").equals("null"))
                            name = retailerViewData.getString("RetailerName");
                        et_new_retailer.setText(name);
                        String address = "";
                        if (retailerViewData.has("Addr") && retailerViewData.getString("Addr") != null && !retailerViewData.getString("Addr").equals("null"))
                            address = retailerViewData.getString("Addr");
                        tv_address.setText(address);
                        String city = "";
                        if (retailerViewData.has("cityname") && retailerViewData.getString("cityname") != null && !retailerViewData.getString("cityname").equals("null"))
                            city = retailerViewData.getString("cityname");
                        et_city.setText(city);

                        String pincode = "";
                        if (retailerViewData.has("pin_code") && retailerViewData.getString("pin_code") != null && !retailerViewData.getString("pin_code").equals("null"))
                            pincode = retailerViewData.getString("pin_code");
                        et_pin_code.setText(pincode);

                        stateName = "";
                        // Shown, and sent back unchanged unless the user picks another state.
                        if (retailerViewData.has("State_Name") && !retailerViewData.getString("State_Name").equals("null"))
                            stateName = retailerViewData.getString("State_Name");
                        tv_state_name.setText(stateName);

                        // Reset to "" first, so a retailer without State_Id does not inherit the
                        // previous retailer's state.
                        selectedStateID = "";
                        if (retailerViewData.has("State_Id") && !retailerViewData.getString("State_Id").equals("null"))
                            selectedStateID = retailerViewData.getString("State_Id");

                        String phone = "";
                        if (retailerViewData.has("PhoneNo") && retailerViewData.getString("PhoneNo") != null && !retailerViewData.getString("PhoneNo").equals("null"))
                            phone = retailerViewData.getString("PhoneNo");

                        et_phone.setText(phone);

                        // The stored date is split on "-" and the parts are reversed, so parts Y,
                        // M and D are shown as D/M/Y. A value with fewer than three parts throws
                        // and, through the outer catch, stops the rest of the fill.
                        if (isDobFieldNeed) {
                            if (retailerViewData.has("ListedDr_DOB") && retailerViewData.getString("ListedDr_DOB") != null && !retailerViewData.getString("ListedDr_DOB").equals("null")) {
                                currentDate = retailerViewData.getString("ListedDr_DOB");

                                // Stored as year-month-day, shown as day/month/year
                                if (currentDate != null && !currentDate.equals("")) {
                                    String[] currentDateArray = currentDate.split("-");
                                    String dateStr = currentDateArray[2] + "/" + currentDateArray[1] + "/" + currentDateArray[0];
                                    tv_dob.setText(dateStr);
                                }
                            }
                        }

                        et_phone.setText(phone);

                        // getLong throws for a missing or non-numeric code, which skips every
                        // field after it. The name comes from classList when an id matches, and
                        // from the server's short name otherwise.
                        selectedClassCode = retailerViewData.getLong("Doc_ClsCode");
                        String className = getClassName(selectedClassCode, retailerViewData.getString("Doc_Class_ShortName"));
                        tv_retailer_class.setText(className);

                        selectedChannelCode = retailerViewData.getLong("doc_special_code");
                        // The channel is looked up in channelList. When no entry matches, the
                        // short name sent by the server is shown instead.
                        String channelName = getChannelName(selectedChannelCode, retailerViewData.getString("Doc_Spec_ShortName"));
                        tv_retailer_channel.setText(channelName);

                        // Only the exact text "1" turns the switch on.
                        boolean status = false;
                        if (retailerViewData.has("keyoutlet") && retailerViewData.getString("keyoutlet") != null)
                            status = retailerViewData.getString("keyoutlet").equals("1");

                        sw_key_outlet.setChecked(status);

                        // Removes the previous retailer's marker before a new one may be added.
                        if (mMap != null)
                            mMap.clear();

                        // Only an empty lat or long is rejected. The literal text "null" or any
                        // other non-numeric text makes parseDouble throw. The marker is drawn
                        // only when the map is already ready.
                        if (retailerViewData.has("lat") && retailerViewData.getString("lat") != null && !retailerViewData.getString("lat").equals("")) {
                            if (retailerViewData.has("long") && retailerViewData.getString("long") != null && !retailerViewData.getString("long").equals("")) {
                                latitude = retailerViewData.getString("lat");
                                longitude = retailerViewData.getString("long");
                                LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                                if (mMap != null) {
                                mMap.addMarker(new MarkerOptions().position(latLng).title(""));
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));

                                LatLng sydney = new LatLng(latLng.latitude, latLng.longitude);
                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16f));
                                }
                            }
                        }

                        if (retailerViewData.has("street") && retailerViewData.getString("street") != null) {
                            et_street.setText(retailerViewData.getString("street"));
                        }

                        // The image loads from BASE_IMG plus imgurl. picturePathFinal12 keeps the
                        // bare imgurl, so when no new photo is taken, submit sends its last path
                        // segment.
                        if (retailerViewData.has("imgurl") && !retailerViewData.getString("imgurl").equals("")) {
                            SanSalesApplication.printUsrLog("tttt", ApiClient.BASE_IMG + retailerViewData.getString("imgurl"));
                            try {
                                Glide.with(requireActivity()).load(ApiClient.BASE_IMG + retailerViewData.getString("imgurl"))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                                        .apply(new RequestOptions())
                                        .into(iv_retailer_photo);

                                tv_retailer_photo.setVisibility(View.GONE);
                                picturePathFinal12 = retailerViewData.getString("imgurl");
                            } catch (Exception e) {
                                e.printStackTrace();
                                iv_retailer_photo.setImageDrawable(getResources().getDrawable(R.drawable.photo_place_holder));
                                tv_retailer_photo.setVisibility(View.VISIBLE);
                                picturePathFinal12 = "";
                            }
                        } else {
                            iv_retailer_photo.setImageDrawable(getResources().getDrawable(R.drawable.photo_place_holder));
                            tv_retailer_photo.setVisibility(View.VISIBLE);
                            picturePathFinal12 = "";
                        }


                    }
                } catch (Exception e) {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Compares ids as text: code 12 matches id "12" but not "012". With no match it returns the
     * given fallback text.
     */
    private String getClassName(long selectedClassCode, String tvText) {
        for (SelectionModel model : classList) {
            if (model.getId().equals(String.valueOf(selectedClassCode))) {
                return model.getName();
            }
        }

        return tvText;
    }

    /**
     * Same text comparison as getClassName, but over channelList.
     */
    private String getChannelName(long selectedChannelCode, String tvText) {
        for (SelectionModel model : channelList) {
            if (model.getId().equals(String.valueOf(selectedChannelCode))) {
                return model.getName();
            }
        }

        return tvText;
    }


    /**
     * Keeps only retailers whose town code equals routeId and switches each kept model to type 8,
     * so a pick from this list returns to case 8. The retailer label is emptied because the old
     * choice may not belong to the new route.
     */
    private void updateRetailerList() {
        filteredRetailerList.clear();
        for (SelectionModel model : retailerList) {
            if (model.getTownCode().equals(routeId)) {
                model.setType(8);
                filteredRetailerList.add(model);
            }
        }

        tv_selected_retailer.setText("");
    }

    /**
     * Builds the update from the form and the stored values and posts it with the upd/retailer
     * action. Single quotes are doubled, and in the name "&" also becomes "and". On success the
     * extra rows are saved, then the form is cleared and the retailer list refetched; otherwise
     * the server's msg is shown.
     */
    private void updateRetailer() {

        JsonObject param = new JsonObject();

        // A name such as "Shop's A & B" is sent as "Shop''s A and B".
        param.addProperty("name", et_new_retailer.getText().toString().replaceAll("'", "''").replaceAll("&", "and"));
        param.addProperty("Address", tv_address.getText().toString().replaceAll("'", "''"));
        // Both codes are the numbers held in the fields, 0 after clearRetailer until a class or
        // channel is chosen or loaded again.
        param.addProperty("ClassCode", selectedClassCode);
        param.addProperty("SpecCode", selectedChannelCode);

        param.addProperty("Phone", et_phone.getText().toString());

        param.addProperty("SpecName", tv_retailer_channel.getText().toString());
        param.addProperty("ClassName", tv_retailer_class.getText().toString());
        param.addProperty("stateID", selectedStateID);

        param.addProperty("stateName", tv_state_name.getText().toString());

        // Sent empty when the GST row is hidden, even if a value was loaded.
        param.addProperty("GSTno", isGSTFieldNeed ? et_gst_number.getText().toString() : "");
        param.addProperty("Cityname", et_city.getText().toString().replaceAll("'", "''"));
        param.addProperty("Land_Mark", Land_Mark);
        param.addProperty("AreaName", et_street.getText().toString().replaceAll("'", "''"));
        param.addProperty("PINcode", et_pin_code.getText().toString());
        param.addProperty("ContactPerson", et_owner_name.getText().toString().replaceAll("'", "''"));
        param.addProperty("Designation", designation);
        param.addProperty("Phone2", ListedDr_Phone2);
        param.addProperty("ContactPerson2", contactperson2);
        param.addProperty("Designation2", designation2);
        // Time the screen was opened, taken once in initView.
        param.addProperty("timestamp", timestamp);
        param.addProperty("deviceId", Constant.getDeviceIdNew(getContext()));
        param.addProperty("sfname", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));
        param.addProperty("email", isEmailNeed ? et_email.getText().toString() : "");
        param.addProperty("id", selectedRetailerId);
        param.addProperty("keyoutlet", sw_key_outlet.isChecked() ? 1 : 0);
        param.addProperty("street", et_street.getText().toString().replaceAll("'", "''"));
        // Coordinates of the location taken on submit, not the stored retailer location.
        param.addProperty("lat", Constant.getLatitude(clocation));
        param.addProperty("long", Constant.getLongitude(clocation));

        try {
            // If the address lookup fails in any way, the address property is left out.
            param.addProperty("address", LocationUtils.getAddress(requireActivity(), Constant.getLatitude(clocation), Constant.getLongitude(clocation)).replaceAll("'", "''"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent only when the DOB row is needed, and as "" when no date was loaded or picked.
        if (isDobFieldNeed) {
            param.addProperty("ListedDr_DOB", currentDate);

        }
        // Only the file name goes: a path ending "/Pictures/123.jpg" sends "123.jpg". A null path
        // leaves imgurl out.
        if (picturePathFinal12 != null) {
            String[] split = picturePathFinal12.split("/");
            param.addProperty("imgurl", split[split.length - 1]);
        }

        // The action travels in the options map, separate from the JSON body.
        Map<String, Object> options = new HashMap<>();
        options.put("axn", "upd/retailer");

        // Unlike the detail and deactivation calls, no earlier observers are removed before this
        // observe.
        commonViewModel.getData(Constant.toRequestBody(param), options, currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {

                try {
                    String dynamic_data_str = responseBody.string();
                    if (dynamic_data_str != null && !dynamic_data_str.equals("")) {

                        JSONObject jsonObject = new JSONObject(dynamic_data_str);
                        if (jsonObject.getBoolean("success")) {
                            Constant.showToast(requireActivity(), "Updated Successfully");
                            // Extra rows are sent only when loadData built at least one.
                            if (store_list.size() > 0) {

                                retailerDynamicDataUpdate();

                            }
                            // retailerDynamicDataUpdate builds its request from selectedRetailerId
                            // and routeId synchronously, before clearRetailer resets the id, so
                            // this order must stay.
                            clearRetailer();
                            getRetailerList();
                        } else {
                            // getString throws when msg is missing; the catch below then only
                            // prints it.
                            Constant.showToast(requireActivity(), jsonObject.getString("msg"));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Sends the extra rows as a JSON array of two objects. The first,
     * update_retailer_dynamic_data, holds the user, town and retailer codes. The second,
     * dynamic_data_detail, holds one entry per group with its table name and the column-value
     * pairs of its rows. The array is posted to dcr/save, and a success reply calls onBackPressed.
     */
    private void retailerDynamicDataUpdate() {

        JsonArray param1 = new JsonArray();


        JsonObject mainData = new JsonObject();
        // sf_code and town_code are wrapped in single quotes, so town "T1" is sent as "'T1'",
        // while retailer_code goes bare.
        mainData.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        mainData.addProperty("town_code", "'" + routeId + "'");
        mainData.addProperty("retailer_code", selectedRetailerId);


        JsonObject mainJsonObj = new JsonObject();
        mainJsonObj.add("update_retailer_dynamic_data", mainData);

        param1.add(mainJsonObj);

        JsonArray dynamicData = new JsonArray();


        try {
            // Every group is sent, including one with no filled rows, whose itemdetail is then an
            // empty array. A row joins a group when its group id matches and its data is not null,
            // so empty strings are sent.
            for (int loop = 0; group_list.size() > loop; loop++) {
                JsonObject itemMain = new JsonObject();
                int fldGrpId = group_list.get(loop).getFldGrpId();
                String grpTableName = group_list.get(loop).getGrpTableName();
                JsonArray itemDetail = new JsonArray();
                for (int i = 0; store_list.size() > i; i++) {
                    JsonObject item = new JsonObject();
                    dynamicDataModel dynamic = store_list.get(i);
                    String dataValue = dynamic.getData();

                    // Adding only Not null data values
                    if (dataValue != null && group_list.get(loop).getFldGrpId() == dynamic.getFldGrpId()) {
                        try {
                            item.addProperty("column_name", dynamic.getColumn());
                            item.addProperty("data_value", dynamic.getData());
                            itemDetail.add(item);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Group id and table name come from the group model built in loadData, not from
                // the rows.
                itemMain.addProperty("groupId", fldGrpId);
                itemMain.addProperty("grpTableName", grpTableName);
                itemMain.add("itemdetail", itemDetail);
                dynamicData.add(itemMain);

            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // The detail object is the second element, after the retailer header object.
        JsonObject jsonDynamicData = new JsonObject();
        jsonDynamicData.add("dynamic_data_detail", dynamicData);
        param1.add(jsonDynamicData);

        // Without a connection nothing is sent and only a toast is shown, even though the fixed
        // fields have already been saved.
        if (Constant.isNetworkAvailable(getContext())) {
            // Division, user and designation codes go alongside the body as separate arguments.
            Call<ResponseBody> createCall = ApiClient.getClient().create(ApiInterface.class).save1JSONArray(Constant.toRequestBody(param1), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);

            createCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        String saveAPIResponse = response.body().string();
                        if (saveAPIResponse != null) {

                            JSONObject object = new JSONObject(saveAPIResponse);
                            Boolean success = object.getBoolean("success");

                            // onBackPressed runs before the toast, so the toast uses the
                            // application context, which stays valid after the fragment leaves.
                            if (success == true) {
                                requireActivity().onBackPressed();
                                Toast.makeText(SanSalesApplication.getApplication(), retailerLabelName + " Updated Successfully", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getContext(), "Response : null", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(getContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }
            });

        } else {
            Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for camera and storage permissions through Dexter and goes on only when all are
     * granted. Position 200 with RetImg_Attach_Need 1 shows the camera-or-gallery chooser for the
     * retailer photo, 999999 shows the chooser for the extra row whose key is ids, and anything
     * else opens the camera with code 9433.
     */
    public void checkPermission(int position, int ids) {
        Dexter.withContext(requireActivity()).withPermissions(PermissionUtils.getCameraStoragePermissionList()).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int imgAttachNeed = Constant.getInstance().getSetup("RetImg_Attach_Need", 0, dbController);
                    if (imgAttachNeed == 1 && position == 200) {
                        showImageChooserDialog(position);

                    } else if (position == 999999) {
                        showDynamicImageChooserDialog(position, ids);
                    } else {
                        captureFile(9433);
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Lets the system permission prompt continue without first showing an explanation.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Camera or gallery for the retailer photo. The camera path uses code 9433, and the gallery
     * returns to onActivityResult as SELECT_PICTURE.
     */
    private void showImageChooserDialog(int position) {
        currentExpensePosition = position;
        // The dialog is built on the application's active screen rather than on this fragment's
        // activity.
        final Dialog dialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        dialog.setContentView(R.layout.dialog_upload_image);
        ImageButton ib_close = dialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = dialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                captureFile(9433);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                imageChooser();
            }
        });

        dialog.show();
    }


    /**
     * Same dialog as for the retailer photo, but both choices carry the extra row's key, so the
     * result is matched to that row.
     */
    private void showDynamicImageChooserDialog(int position, int ids) {
        final Dialog dialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        dialog.setContentView(R.layout.dialog_upload_image);
        ImageButton ib_close = dialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = dialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                captureFile(ids);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                imageChooser(ids);
            }
        });

        dialog.show();
    }

    private void imageChooser(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimetypes = {"application/pdf", "image/*"};
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Gallery picker for the retailer photo; it is answered in onActivityResult under
     * SELECT_PICTURE.
     */
    private void imageChooser() {
        // create an instance of the
        // intent of the type image
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);

        // pass the constant to compare it
        // with the returned requestCode
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
    }

    /**
     * The result comes through a listener set with AllowancCapture's static setter before the
     * capture screen starts, not through onActivityResult. Code 9433 goes to the retailer photo,
     * and a code found in imageViewMap goes to uploadImageFile with type 1.
     */
    public void captureFile(Integer reqCode) {

        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {

            @Override
            public void OnImageURIPick(Bitmap bitmap, String filename, String fileUri) {

                // 9433 is the code both retailer-photo paths pass in; the captured file becomes
                // picturePathFinal12 and is uploaded at once.
                if (reqCode == 9433) {

                    File file = new File(fileUri);

                    picturePathFinal12 = file.getAbsolutePath();
                    uploadProfileFromCamGallery(picturePathFinal12);
                } else if (imageViewMap.containsKey(reqCode)) {
                    File file = new File(fileUri);

                    picturePathFinal1 = file.getAbsolutePath();
                    uploadImageFile(picturePathFinal1, reqCode, "", null, 1);
                }
            }
        });


        // Started with startActivity, without a request code, since the listener above receives
        // the result.
        Intent newIn = new Intent(requireActivity(), AllowancCapture.class);
        newIn.putExtra("allowance", "TAClaim");
        startActivity(newIn);

    }

    private void callCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        }
    }
    /**
     * Sends the photo as the multipart part imgfile, under its own file name, with the imgupload
     * action. Any readable reply body counts as success: the photo is shown from the local path,
     * then a new location fills the address fields and moves the map.
     */
    private void uploadProfileFromCamGallery(final String picturePath) {

        File file = new File(picturePath);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFile);

        Call<ResponseBody> createCall = apiInterface.imageUpload(body, Constant.SF_CODE, "imgupload");
        createCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    if (string != null) {
                        try {
                            iv_retailer_photo.setVisibility(View.VISIBLE);
                            // Shown from the local path just uploaded, not from the server.
                            Glide.with(requireActivity()).load(picturePath).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(iv_retailer_photo);
                            tv_retailer_photo.setVisibility(View.GONE);


                            // The dialog stays up until LocationFinder calls back, with or without
                            // a location.
                            ProgressDialog.showWithText(requireContext(), requireContext().getString(R.string.getting_location));
                            LocationFinder locationFinder = new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                                @Override
                                public void OnLocationRecived(Location location) {
                                    ProgressDialog.cancel();
                                    if (location == null) {
                                        Toast.makeText(requireActivity(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                    } else {

                                        // The new location replaces clocation, so getAddress and a
                                        // later submit use it.
                                        clocation = location;
                                        // getAddress also fills the pin code, street and city
                                        // inputs and updates the latitude and longitude strings.
                                        tv_address.setText(getAddress());
                                        try {
                                            if (mMap != null) {
                                                LatLng currentLocation = new LatLng(Constant.getLatitude(location), Constant.getLongitude(location));
                                                mMap.addMarker(new MarkerOptions().position(currentLocation).title(""));
                                                mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
                                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.latitude, currentLocation.longitude), 16.0f));

                                            }


                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }

                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        Toast.makeText(requireActivity(), "Response : null", Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(requireActivity(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    //endregion



    public void uploadImageFile(String filePath, int param, String mimeType ,Uri selectedImageUri,int type) {
        // Compresses an image whose path contains ".png", ".jpg" or ".jpeg", then uploads it under
        // the folder Logo_Name plus "_Retailer", such as "X_Retailer". failedStep records how far
        // the method got, so the error report names the step; a throw while reading the setup
        // value reports step 3.
        if (Constant.isNetworkAvailable(getContext())) {
            int failedStep = 0;
            try {
                File myFile = new File(filePath);
                failedStep = 1;
                if (filePath.contains(".png") || filePath.contains(".jpg")|| filePath.contains(".jpeg")) {
                    failedStep = 2;
                    try {
                        myFile = new Compressor(getContext()).compressToFile(myFile);
                    }catch (IOException e)
                    {
                        // A compression failure is reported with id 44, and the original,
                        // uncompressed file is uploaded instead.
                        sendErrorDataToServer(44, "uploadImageFileNew:" + failedStep + e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                }
                failedStep = 3;
                String fNm = Constant.getInstance().getSetup("Logo_Name", "", dbController);
                failedStep = 4;
                fNm = fNm + "_Retailer";

                fileUpload(fNm, myFile, param,mimeType,selectedImageUri,type);
            } catch (Exception e) {
                // Errors before fileUpload is reached are reported with id 4 and the step number.
                Toast.makeText(getContext(), "Try Again After Sometime." , Toast.LENGTH_SHORT).show();
                sendErrorDataToServer(4, "uploadImageFile:" + failedStep + e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }

        }else {
            Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads to the "happic" bucket under folder/SF_CODE_filename; folder "X_Retailer", code "S1"
     * and file "a.jpg" give the key "X_Retailer/S1_a.jpg". On completion the row's tick shows and
     * the matching store_list entry gets "S1_" plus a file name. A failure or error shows the
     * cross and empties the label.
     */
    public void fileUpload(String fNm, final File fileNm, final int param, String mimeType ,Uri selectedImageUri, final int type ) {
        try {
            SanSalesApplication.printUsrLog("asads","fNm" + fNm + "fileNm" + fileNm.getName());
            TransferObserver uploadObserver = transferUtility.upload("happic", fNm + "/" + Constant.SF_CODE + "_" + fileNm.getName(), fileNm);
            uploadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int i, TransferState transferState) {
                    if (TransferState.COMPLETED == transferState) {

                        Toast.makeText(getContext(), "Image Upload Completed!", Toast.LENGTH_SHORT).show();

                        // Type 1 comes from a camera capture, so both the label and the stored
                        // data use the uploaded file's own name.
                        if (type ==1 ) {

                            ImageView img_Viewer = imageViewMap.get(param);
                            TextView textViewer = textViewMap.get(param);
                            textViewer.setVisibility(View.VISIBLE);
                            ImageView tickImgViewer = tickImgViewMap.get(param);
                            ImageView wrongImgViewer = wrongImgViewMap.get(param);

                            if (img_Viewer != null) {
                                textViewer.setText(Constant.SF_CODE + "_" + fileNm.getName());
                                tickImgViewer.setVisibility(View.VISIBLE);
                                wrongImgViewer.setVisibility(View.INVISIBLE);
                            }


                            for (int i1 = 0; i1 < store_list.size(); i1++) {

                                String paramNew;
                                // A param of 0 is compared as "00", and any other value as its
                                // decimal text, matching the imgKey stored when the row was built.
                                if(param == 0){
                                    paramNew = "00";
                                }else {
                                    paramNew  = String.valueOf(param);
                                }



                                if( store_list.get(i1).getImgKey() != null) {
                                        if (store_list.get(i1).getImgKey().equals(paramNew)) {

                                            store_list.get(i1).setData(Constant.SF_CODE + "_" + fileNm.getName());
                                        }
                                }
                            }

                        }else {


                            // Type 2 comes from the document picker. The label shows the display
                            // name read from the URI, while the stored data uses the name of
                            // picturePathFinal1 as it is when the transfer completes, not the file
                            // passed in.
                            ImageView img_Viewer = imageViewMap.get(param);
                            TextView textViewer = textViewMap.get(param);
                            textViewer.setVisibility(View.VISIBLE);
                            ImageView tickImgViewer = tickImgViewMap.get(param);
                            ImageView wrongImgViewer = wrongImgViewMap.get(param);

                            if (img_Viewer != null) {

                                if (mimeType.startsWith("image/")) {
                                    textViewer.setText(Constant.SF_CODE + "_" + getFileInfoFromUri(selectedImageUri));
                                    tickImgViewer.setVisibility(View.VISIBLE);
                                    wrongImgViewer.setVisibility(View.INVISIBLE);

                                }  else {

                                    textViewer.setText(Constant.SF_CODE + "_" + getFileInfoFromUri(selectedImageUri));
                                    tickImgViewer.setVisibility(View.VISIBLE);
                                    wrongImgViewer.setVisibility(View.INVISIBLE);
                                }

                                File FileNmm = new File(picturePathFinal1);

                                // Every store_list entry whose imgKey matches is updated, not just
                                // the first.
                                for (int i1 = 0; i1 < store_list.size(); i1++) {

                                    String paramNew;
                                    if (param == 0) {
                                        paramNew = "00";
                                    } else {
                                        paramNew = String.valueOf(param);
                                    }


                                    if (store_list.get(i1).getImgKey() != null) {
                                        if (store_list.get(i1).getImgKey().equals(paramNew)) {

                                            store_list.get(i1).setData(Constant.SF_CODE + "_" + FileNmm.getName());
                                        }
                                    }
                                }

                            }
                        }

                    } else if (TransferState.FAILED == transferState) {

                        // FAILED and onError both show the cross and empty the label, while the
                        // store_list entry keeps its previous data.
                        Toast.makeText(getContext(), "Image Upload Failed!", Toast.LENGTH_SHORT).show();
                        ImageView tickImgViewer = tickImgViewMap.get(param);
                        ImageView wrongImgViewer = wrongImgViewMap.get(param);
                        TextView textViewer = textViewMap.get(param);
                        textViewer.setVisibility(View.VISIBLE);
                        tickImgViewer.setVisibility(View.INVISIBLE);
                        wrongImgViewer.setVisibility(View.VISIBLE);

                        textViewer.setText("");

                        Toast.makeText(getContext(), "File Upload Failed!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onProgressChanged(int i, long l, long l1) {

                }

                @Override
                public void onError(int i, Exception e) {
                    ImageView tickImgViewer = tickImgViewMap.get(param);
                    ImageView wrongImgViewer = wrongImgViewMap.get(param);
                    TextView textViewer = textViewMap.get(param);
                    textViewer.setVisibility(View.VISIBLE);

                    tickImgViewer.setVisibility(View.INVISIBLE);
                    wrongImgViewer.setVisibility(View.VISIBLE);

                    textViewer.setText("");

                    Toast.makeText(getContext(), "Error in upload", Toast.LENGTH_SHORT).show();
                    // Reported with id 5; setup failures below use 6, and uploadImageFile uses 4
                    // and 44.
                    sendErrorDataToServer(5, "fileUpload onError:" +  e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
            });
        } catch (Exception ex) {

            ImageView tickImgViewer = tickImgViewMap.get(param);
            ImageView wrongImgViewer = wrongImgViewMap.get(param);
            TextView textViewer = textViewMap.get(param);
            textViewer.setVisibility(View.VISIBLE);
            tickImgViewer.setVisibility(View.INVISIBLE);
            wrongImgViewer.setVisibility(View.VISIBLE);

            textViewer.setText("");

            Toast.makeText(getContext(), "Try Again After Sometime..", Toast.LENGTH_SHORT).show();
            sendErrorDataToServer(6, "fileUpload common:" + ex.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Posts the error to save/errordatanew with the user code, numeric id, text and time. A
     * non-empty reply other than "[]" removes the cached error_xml_data value, and a success reply
     * shows a toast; a failed call is only cancelled.
     */
    public void sendErrorDataToServer(int id, String errorData, String date)
    {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("sfCode",Constant.SF_CODE);
        jsonParams.put("id",id);
        jsonParams.put("errorData",errorData);
        jsonParams.put("date",date);

        Call<ResponseBody> xmlDataCall = apiInterface.saveXmlErrorDataNew(jsonParams,"save/errordatanew",Constant.DIVISION_CODE,Constant.SF_CODE,currentRsfCode);

        xmlDataCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                JSONObject resObj ;
                try {
                    String responseData = response.body().string();
                    if (responseData != null &&  !responseData.equals("") && !responseData.equals("[]")) {

                        Constant.getInstance().removeValue("error_xml_data");

                        resObj = new JSONObject(responseData);
                        if(resObj.getBoolean("success")){

                            Toast.makeText(requireContext(), "Error Captured", Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e){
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
     * Refetches the retailers with the action and input of the first entry in MainActivity's
     * masterSyncList, so the host must be MainActivity. The activity is the lifecycle owner, so
     * this observer can outlive the fragment, which is why it checks getActivity first. The reply
     * is cached under currentRsfCode plus vwDoctor_Master_APP, and retailerList and
     * filteredRetailerList are rebuilt from it.
     */
    private void getRetailerList()
    {
        myDayPlanViewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
        myDayPlanViewModel.init();
        myDayPlanViewModel.getData(((MainActivity)(requireActivity())).masterSyncList.get(0).getInputValue(),
                ((MainActivity)(requireActivity())).masterSyncList.get(0).getAxn(),currentRsfCode). observe(requireActivity(), new Observer<ResponseBody>() {
                    @Override
                    public void onChanged(@Nullable ResponseBody responseBody) {
                        if (getActivity() != null) {
                            try {
                                String response = responseBody.string();
                                if (responseBody != null && response != null) {
                                    try {
                                        // Stored under the same key getRetailerListFromDB reads,
                                        // so the two calls after it see the new reply.
                                        Constant.getInstance().setValue(response, currentRsfCode + "vwDoctor_Master_APP");
                                        getRetailerListFromDB();
                                        updateRetailerList();


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(getActivity(),"Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(),"Response : empty or null", Toast.LENGTH_LONG).show();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(),"Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * Scrolling is turned off and pinch zoom is kept. A retailer loaded before this call gets no
     * marker, because the marker code checks mMap first.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mMap = googleMap;
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
    }

    /**
     * Reverse-geocodes clocation and uses only the first result. The address line is split on
     * commas and the parts joined with no separator, so "A, B, C" becomes "A B C". The pin code,
     * street and city inputs are filled when values are present, and latitude and longitude take
     * clocation's values. Returns "" when the lookup fails or finds nothing.
     */
    private String getAddress()
    {
        double srcLat,srcLng;
        String source = "";
        StringBuilder sb = new StringBuilder();
        Geocoder geocoder = new Geocoder(requireActivity(), Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(Constant.getLatitude(clocation), Constant.getLongitude(clocation), 1);
            try {

                if(addresses.size()>0) {
                    Address address = addresses.get(0);
                    if (address.getAddressLine(0) != null) {
                        String[] split = address.getAddressLine(0).split(",");
                        for (String value : split) {
                            sb.append(value);
                        }

                        if (address.getPostalCode() != null) {
                            if (!address.getPostalCode().equals("")) {
                                et_pin_code.setText(address.getPostalCode());
                            }
                        }
                        // The street is the feature name followed by a space and the thoroughfare:
                        // "F" and "T" give "F T". With no feature name, the street starts with a
                        // space.
                        source = "";
                        if (address.getFeatureName() != null) {
                            if (!address.getFeatureName().equals("")) {
                                source += address.getFeatureName();
                            }
                        }
                        if (address.getThoroughfare() != null) {
                            if (!address.getThoroughfare().equals("")) {
                                source += " " + address.getThoroughfare();
                            }
                        }
                        et_street.setText(source);

                        if (address.getLocality() != null) {
                            if (!address.getLocality().equals("")) {
                                et_city.setText(address.getLocality());
                            }
                        }
                        srcLat = Constant.getLatitude(clocation);
                        srcLng = Constant.getLongitude(clocation);

                        latitude = String.valueOf(srcLat);
                        longitude = String.valueOf(srcLng);
                    }



                }



            }catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Downloads an extra row's stored file from the same bucket and folder that fileUpload writes
     * to, into a temp file. On completion it shows the name with a tick; on failure or error it
     * shows the cross. Any exception before the listener is set is ignored, leaving both marks
     * hidden.
     */
    private void DownloadPhoto(final ImageView img_viewer, final String  FileName, final TextView textViewer, final ImageView tickImgViewer, final ImageView wrongImgViewer) {

        try {
            final File file = File.createTempFile(FileName, String.valueOf(FileName.split(".")));

            // Same folder rule as uploadImageFile: the Logo_Name setup followed by "_Retailer".
            String filepath = Constant.getInstance().getSetup("Logo_Name", "",dbController) ;
            filepath = filepath + "_Retailer";

            // bucket
            TransferObserver transferObserver = transferUtility.download("happic", filepath + "/" +FileName , file);

            transferObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {

                    if (TransferState.COMPLETED == state) {

                        BitmapFactory.decodeFile(file.getAbsolutePath());
                        textViewer.setVisibility(View.VISIBLE);
                        textViewer.setText(FileName);
                        tickImgViewer.setVisibility(View.VISIBLE);
                        wrongImgViewer.setVisibility(View.INVISIBLE);
                        Toast.makeText(requireActivity(),"Downloaded Completed!", Toast.LENGTH_SHORT).show();


                    } else if (TransferState.FAILED == state) {
                        tickImgViewer.setVisibility(View.INVISIBLE);
                        wrongImgViewer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesTotal, long bytesCurrent) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    tickImgViewer.setVisibility(View.INVISIBLE);
                    wrongImgViewer.setVisibility(View.VISIBLE);
                }

            });


        } catch (Exception ex) {

        }

    }


    /**
     * Returns the provider's display name for the URI, or "" when there is no row or no
     * display-name column. The data path is read only for logging.
     */
    private String getFileInfoFromUri(Uri uri) {
        String fileName = "";
        String filePath = "";
        String[] projection = {OpenableColumns.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = null;

        try {
            cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                if (displayNameIndex != -1) {
                    fileName = cursor.getString(displayNameIndex);
                    filePath = cursor.getString(dataIndex);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        SanSalesApplication.printUsrLog("gjhbh","" + fileName);
        SanSalesApplication.printUsrLog("gjhbh","" + filePath);
        return fileName;
    }

    /**
     * Copies the URI's content into a new cache file ending ".pdf" and returns its absolute path,
     * or "" when opening or copying fails.
     */
    private String processContentUri(Uri contentUri) {
        String filePath = "";
        try {
            InputStream inputStream = getContext().getContentResolver().openInputStream(contentUri);
            File outputFile = createTempFileWithExtension(".pdf");

            FileOutputStream outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies 1 KB at a time until read returns -1, writing only the bytes actually read on
            // each pass.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            inputStream.close();
            outputStream.close();

            filePath = outputFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        }
        SanSalesApplication.printUsrLog("mghv","hgj" + filePath);
        return filePath;
    }

    /**
     * Creates a unique file in the app's cache dir, named "file_" plus a generated part plus the
     * extension.
     */
    private File createTempFileWithExtension(String extension) throws IOException {
        return File.createTempFile("file_", extension, getContext().getCacheDir());
    }

    /**
     * Fetches one master list and caches the raw reply under masterNm. The progress dialog closes
     * and loadData runs only once a reply has arrived for every entry of master_list, whatever
     * order the parallel calls finish in.
     */
    public void getDataFromMasterss(final String masterNm, String fieldName, final int position, JSONArray array, JSONArray array1, JSONArray array2) {

        // The master and field names come from the field definition, while the division, state and
        // user codes come from Constant; sfCode is taken from Constant.RSF_CODE rather than
        // currentRsfCode.
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("axn", "get/masterData");
        queryParams.put("divisionCode",Constant.DIVISION_CODE);
        queryParams.put("State_Code",Constant.STATE_CODE);
        queryParams.put("masterName",masterNm);
        queryParams.put("fieldName",fieldName);
        queryParams.put("sfCode",Constant.RSF_CODE);
        SanSalesApplication.printUsrLog(TAG,"Queryparams" + queryParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);


        // The master request goes out through getCollectPaymentList with this query map.
        Call<ResponseBody> userCall = apiInterface.getCollectPaymentList(queryParams);

        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    ResponseBody usersList = response.body();
                    SanSalesApplication.printUsrLog(TAG,"masterList" + usersList.toString());
                    String productsJson;
                    if (usersList != null && !usersList.equals("")) {

                        try {
                            productsJson = usersList.string();
                            // Cached under the bare master name with no headquarters prefix;
                            // getListWithCode and getListWithModel read it back under the same
                            // key.
                            Constant.getInstance().setValue(productsJson, masterNm);

                            // With three masters, loadData runs on the third reply. A failed call
                            // never adds to the count, so one failure means loadData does not run
                            // for that load. The last three parameters are customGrp, Static_Data
                            // and Dynamic_View, passed through unchanged.
                            if (++masterReplyCount == master_list.size()) {

                                ProgressDialog.cancel();
                                loadData(array, array1, array2);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e)
                {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed master call closes the dialog while the other fetches may still be
                // running.
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog("AddRetailerFragment","onFailure"+t.toString());
                Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

        SanSalesApplication.printUsrLog("AddRetailerFragment","strListSize:");
    }


    /**
     * Returns one key's values across the cached master, joined with commas. The key is the second
     * comma part of fieldName, so "Id,Name" reads Name, and a fieldName without a comma throws.
     */
    public String getList(String masterNm, String fieldName) {
        List<String> list = new ArrayList<>();
        String listValues = "";
        String stLists = Constant.getInstance().getValue(masterNm, "");
        String fieldNm = fieldName.split(",")[1];
        SanSalesApplication.printUsrLog("mvhj","mmk:" + fieldNm);
        if (stLists != null && !stLists.equals("")) {
            try {
                JSONArray jsonArray1 = new JSONArray(stLists);
                SanSalesApplication.printUsrLog("bhjbhj", "bjn:" + jsonArray1.toString());
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject = jsonArray1.getJSONObject(i);
                    if (jsonObject.has(fieldNm)) {
                        list.add(jsonObject.getString(fieldNm));
                    }
                }
                // Values found in order are joined with commas: "A" and "B" give "A,B".
                listValues = TextUtils.join(",", list);
            } catch (JSONException e) {
                e.printStackTrace();
                SanSalesApplication.printUsrLog("bhjbhj", "bjn:" + e.getMessage());
            }
        }
        SanSalesApplication.printUsrLog("bhjbhj", "bjn:" + listValues);
        return listValues;
    }

    // Builds one input row per field definition in response_3, grouped under the groups of response_1.
    // Any JSON error stops the whole build.
    public void loadData(JSONArray response_1,JSONArray response_2,JSONArray response_3){
        // Rebuilt on each load, so retailerDynamicDataUpdate sees only the groups of the current
        // retailer.
        group_list.clear();
        try {
            // For each group a hidden bold header is added first; it is shown only when at least
            // one field of that group is built.
            for (int i = 0; i < response_1.length(); i++) {
                JSONObject group_jsonObject = response_1.getJSONObject(i);
                int FieldGroupId = group_jsonObject.getInt("FieldGroupId");
                String group_name = group_jsonObject.getString("FGroupName");
                String grpTableName =group_jsonObject.getString("FGTableName");
                LinearLayout.LayoutParams layout_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Sizes in dp are converted to pixels for this screen; 10 dp at density 2.0 is 20
                // px.
                int marginTB = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                int marginLR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                layout_Params.setMargins(marginLR, marginTB, marginLR, marginTB);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                TextView group_name_txt = new TextView(requireContext());
                group_name_txt.setTextColor(Color.BLACK);
                group_name_txt.setTextSize(18);
                group_name_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                group_name_txt.setPadding(padding, 0, 0, 0);
                group_name_txt.setText(group_name);
                dynamic_data_layout.addView(group_name_txt);
                group_name_txt.setVisibility(View.GONE);

                dynamicDataModel group_model = new dynamicDataModel();
                group_model.setFldGrpId(FieldGroupId);
                group_model.setFldGrpName(group_name);
                group_model.setGrpTableName(grpTableName);

                // Added whether or not the group gets rows, so every group reaches
                // retailerDynamicDataUpdate.
                group_list.add(group_model);

                // Fields are built only when Static_Data is non-empty and there are field
                // definitions.
                if (response_2.length() > 0) {
                    if (response_3.length() > 0) {
                        for (int j = 0; j < response_3.length(); j++) {
                            int flag;
                            JSONObject object = response_3.getJSONObject(j);

                            String fieldGroupId = object.getString("FieldGroupId");
                            // A null group id is read as 0, so such a field appears only under a
                            // group whose id is 0.
                            if (fieldGroupId != null && !object.getString("FieldGroupId").equalsIgnoreCase("null")) {
                                flag = object.getInt("FieldGroupId");
                            } else {
                                flag = 0;
                            }
                            if ((FieldGroupId == flag)) {
                                String fieldName = object.getString("Field_Name");

                                String field_type = object.getString("Fld_Type");
                                // The results of this read and of the flag read are not kept, but
                                // the calls still require both keys: a definition missing ModuleId
                                // or flag throws and ends the whole build.
                                object.getString("ModuleId");
                                String fldSymbol = object.getString("Fld_Symbol");
                                String fldCol = object.getString("Field_Col");
                                String srcFld = object.getString("Fld_Src_Name");
                                String destFld = object.getString("Fld_Src_Field");
                                // Fld_Length caps the text and amount inputs through LengthFilter.
                                int fldLength = object.getInt("Fld_Length");
                                int mandatory_1 = object.getInt("Mandate");
                                object.getInt("flag");
                                String dataValue = object.getString("data_value");
                                String FGTableName = object.getString("FGTableName");

                                group_name_txt.setVisibility(View.VISIBLE);

                                layout_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                marginTB = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                                marginLR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                layout_Params.setMargins(marginLR, marginTB, marginLR, marginTB);

                                // contains("TA") admits TA, TAS, TAM and any other type holding
                                // "TA"; N and NP are added by equality.
                                if (field_type.contains("TA") || field_type.equals("N") || field_type.equals("TAS") || field_type.equals("NP") || field_type.equals("TAM")) {
                                    CardView editText_cardView = new CardView(requireContext());
                                    TextView editText_name = new TextView(requireContext());
                                    EditText dynamic_editText = new EditText(requireContext());
                                    editText_cardView.setLayoutParams(layout_Params);
                                    editText_cardView.setRadius(5);
                                    editText_cardView.setCardBackgroundColor(Color.WHITE);
                                    editText_cardView.setMaxCardElevation(15);
                                    editText_cardView.setCardElevation(10);
                                    editText_name.setTextColor(Color.BLACK);
                                    editText_name.setTextSize(15);
                                    editText_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    editText_name.setPadding(padding, 0, 0, 0);

                                    // A mandatory field's label gets a red star through HTML;
                                    // others show the plain name.
                                    String editTextName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1) {
                                        editText_name.setText(Html.fromHtml(editTextName_Mandate), TextView.BufferType.SPANNABLE);
                                    } else {
                                        editText_name.setText(fieldName);
                                    }
                                    dynamic_editText.setHint("Enter the Data");
                                    // N and NP take numeric input with decimals, TAS takes one
                                    // line of text, and the rest take multi-line text; all are cut
                                    // at Fld_Length characters.
                                    if (field_type.equals("N") || field_type.equals("NP")) {
                                        dynamic_editText.setSingleLine(true);
                                        dynamic_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fldLength)});
                                        dynamic_editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    } else if (field_type.equals("TAS")) {
                                        dynamic_editText.setSingleLine(true);
                                        dynamic_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fldLength)});
                                        dynamic_editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    } else {
                                        dynamic_editText.setSingleLine(false);
                                        dynamic_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fldLength)});
                                        dynamic_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                    }
                                    dynamic_editText.setTextSize(14);
                                    dynamic_editText.setTextColor(Color.BLACK);
                                    dynamic_editText.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    dynamic_editText.setBackgroundColor(Color.TRANSPARENT);

                                    dynamicDataModel editText_Model = new dynamicDataModel();
                                    editText_Model.setColumn(fldCol);
                                    editText_Model.setFldGrpId(FieldGroupId);
                                    editText_Model.setFldType(field_type);
                                    editText_Model.setMandatory(mandatory_1);
                                    editText_Model.setGrpTableName(FGTableName);
                                    // The stored value is set before the watcher is added, so the
                                    // prefill itself does not pass through the watcher.
                                    if(!dataValue.equals("")) {
                                        dynamic_editText.setText(dataValue + "");
                                        editText_Model.setData(dataValue);
                                    }

                                    dynamic_editText.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            // Every edit, including clearing the field, overwrites
                                            // the model's data with the full text.
                                            editText_Model.setData(s.toString());
                                        }

                                    });
                                    editText_cardView.addView(dynamic_editText);
                                    // The model joins store_list in build order, just before its
                                    // label and card are added to the layout.
                                    store_list.add(editText_Model);

                                    dynamic_data_layout.addView(editText_name);
                                    dynamic_data_layout.addView(editText_cardView);
                                } else if (field_type.equals("L")) {
                                    TextView textView = new TextView(requireContext());
                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);
                                    String fromtimeName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(fromtimeName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);
                                    dynamicDataModel dateModel = new dynamicDataModel();
                                    dateModel.setColumn(fldCol);
                                    dateModel.setMandatory(mandatory_1);
                                    dateModel.setFldGrpId(FieldGroupId);
                                    dateModel.setFldType(field_type);
                                    dateModel.setGrpTableName(FGTableName);
                                    dateModel.setData(textView.getText().toString());
                                    store_list.add(dateModel);
                                    dynamic_data_layout.addView(textView);
                                } else if (field_type.equals("DR")) {
                                    TextView textView = new TextView(requireContext());
                                    CardView cardView = new CardView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    TextView From_Date = new TextView(requireContext());
                                    TextView to_txt = new TextView(requireContext());
                                    TextView To_Date = new TextView(requireContext());
                                    dynamicDataModel dateModel = new dynamicDataModel();
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    linearLayout.setWeightSum(3);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                    From_Date.setLayoutParams(params);
                                    to_txt.setLayoutParams(params);
                                    To_Date.setLayoutParams(params);
                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);

                                    String fromdateName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(fromdateName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);
                                    isDateShow = true;
                                    if (!dataValue.equals("")) {
                                        // The prefill is split at the first and last "to": the
                                        // text before the first is trimmed, and the text after the
                                        // last is kept as is. A value without "to" makes substring
                                        // throw and ends the build.
                                        String date = dataValue.substring(0, dataValue.indexOf("to")).trim();
                                        String date1 = dataValue.substring(dataValue.lastIndexOf("to") + 2, dataValue.length());
                                        From_Date.setText(date);
                                        To_Date.setText(date1);
                                        dateModel.setData(dataValue);
                                    }

                                    From_Date.setHint("Select From Date");
                                    From_Date.setGravity(Gravity.CENTER);
                                    From_Date.setTextSize(14);
                                    From_Date.setTextColor(Color.BLACK);
                                    From_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    From_Date.setBackgroundColor(Color.TRANSPARENT);
                                    // Reopens at the shown start date, with the month part turned
                                    // into a zero-based index, or at today when the side is empty.
                                    From_Date.setOnClickListener(v -> {
                                        int day_1 = 0, month_1 = 0, year_1 = 0;
                                        if (!From_Date.getText().toString().equals("")) {
                                            String[] parts = From_Date.getText().toString().split("/");
                                            day_1 = Integer.parseInt(parts[0]);
                                            month_1 = Integer.parseInt(parts[1]) - 1;
                                            year_1 = Integer.parseInt(parts[2]);
                                        } else {
                                            final Calendar c = Calendar.getInstance();
                                            year_1 = c.get(Calendar.YEAR);
                                            month_1 = c.get(Calendar.MONTH);
                                            day_1 = c.get(Calendar.DAY_OF_MONTH);
                                        }

                                        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                String yearstring = String.valueOf(year);
                                                String monthstring = ((month + 1) < 10) ? "0" + String.valueOf((month + 1)) : String.valueOf((month + 1));
                                                String daystring = (dayOfMonth < 10) ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                                                // These shared flags are what the date branches of
                                                // the submit loop read.
                                                isDateclicked = true;
                                                isFromDateEmpty = false;
                                                From_Date.setText(daystring + "/" + monthstring + "/" + yearstring);

                                                // Written after either side is picked, so with only
                                                // the start chosen the data is the start date
                                                // followed by "to".
                                                dateModel.setData(From_Date.getText().toString() + "to" + To_Date.getText().toString());

                                            }
                                        }, year_1, month_1, day_1);
                                        dialog.getDatePicker().getMaxDate();
                                        dialog.show();
                                    });

                                    to_txt.setText("to");
                                    to_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    to_txt.setGravity(Gravity.CENTER);
                                    to_txt.setTextSize(14);
                                    to_txt.setTextColor(Color.BLACK);

                                    To_Date.setHint("Select To Date");
                                    To_Date.setGravity(Gravity.CENTER);
                                    To_Date.setTextSize(14);
                                    To_Date.setTextColor(Color.BLACK);
                                    To_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    To_Date.setBackgroundColor(Color.TRANSPARENT);
                                    To_Date.setOnClickListener(v -> {
                                        int day_1 = 0, month_1 = 0, year_1 = 0;
                                        if (!To_Date.getText().toString().equals("")) {
                                            String[] parts = To_Date.getText().toString().split("/");
                                            day_1 = Integer.parseInt(parts[0]);
                                            month_1 = Integer.parseInt(parts[1]) - 1;
                                            year_1 = Integer.parseInt(parts[2]);
                                        } else {
                                            final Calendar c = Calendar.getInstance();
                                            year_1 = c.get(Calendar.YEAR);
                                            month_1 = c.get(Calendar.MONTH);
                                            day_1 = c.get(Calendar.DAY_OF_MONTH);
                                        }
                                        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {

                                            @Override
                                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                String yearstring = String.valueOf(year);
                                                String monthstring = ((month + 1) < 10) ? "0" + String.valueOf((month + 1)) : String.valueOf((month + 1));
                                                String daystring = (dayOfMonth < 10) ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                                                isDateclicked = true;
                                                isToDateEmpty = false;
                                                To_Date.setText(daystring + "/" + monthstring + "/" + yearstring);

                                                dateModel.setData(From_Date.getText().toString() + "to" + To_Date.getText().toString());

                                            }
                                        }, year_1, month_1, day_1);
                                        dialog.getDatePicker().getMaxDate();
                                        dialog.show();
                                    });

                                    dateModel.setMandatory(mandatory_1);
                                    dateModel.setColumn(fldCol);
                                    dateModel.setFldGrpId(FieldGroupId);
                                    dateModel.setFldType(field_type);
                                    dateModel.setGrpTableName(FGTableName);
                                    store_list.add(dateModel);

                                    linearLayout.addView(From_Date);
                                    linearLayout.addView(to_txt);
                                    linearLayout.addView(To_Date);
                                    cardView.addView(linearLayout);
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("D")) {
                                    TextView textView = new TextView(requireContext());
                                    CardView cardView = new CardView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    TextView From_Date = new TextView(requireContext());
                                    dynamicDataModel dateModel = new dynamicDataModel();
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    From_Date.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);

                                    String dateName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(dateName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);

                                    From_Date.setHint("Select The Date");
                                    From_Date.setGravity(Gravity.START);
                                    From_Date.setTextSize(14);
                                    From_Date.setTextColor(Color.BLACK);
                                    From_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    From_Date.setBackgroundColor(Color.TRANSPARENT);
                                    From_Date.setOnClickListener(v -> {
                                        int day_1 = 0, month_1 = 0, year_1 = 0;
                                        if (!From_Date.getText().toString().equals("")) {
                                            String[] parts = From_Date.getText().toString().split("/");
                                            day_1 = Integer.parseInt(parts[0]);
                                            month_1 = Integer.parseInt(parts[1]) - 1;
                                            year_1 = Integer.parseInt(parts[2]);
                                        } else {
                                            final Calendar c = Calendar.getInstance();
                                            year_1 = c.get(Calendar.YEAR);
                                            month_1 = c.get(Calendar.MONTH);
                                            day_1 = c.get(Calendar.DAY_OF_MONTH);
                                        }

                                        DatePickerDialog dialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                String yearstring = String.valueOf(year);
                                                String monthstring = ((month + 1) < 10) ? "0" + String.valueOf((month + 1)) : String.valueOf((month + 1));
                                                String daystring = (dayOfMonth < 10) ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                                                From_Date.setText(daystring + "/" + monthstring + "/" + yearstring);

                                                // The data is exactly the shown text.
                                                dateModel.setData(From_Date.getText().toString());
                                            }
                                        }, year_1, month_1, day_1);
                                        dialog.getDatePicker().getMaxDate();
                                        dialog.show();
                                    });

                                    dateModel.setMandatory(mandatory_1);
                                    dateModel.setColumn(fldCol);
                                    dateModel.setFldGrpId(FieldGroupId);
                                    dateModel.setFldType(field_type);
                                    dateModel.setGrpTableName(FGTableName);
                                    if (!dataValue.equals("")) {
                                        From_Date.setText(dataValue);
                                        dateModel.setData(dataValue);
                                    }
                                    store_list.add(dateModel);

                                    linearLayout.addView(From_Date);
                                    cardView.addView(linearLayout);
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("SSO") || field_type.equals("SSM")) {
                                    List<SelectionModel> spin_list = new ArrayList<>();
                                    CardView spinner_cardView = new CardView(requireContext());
                                    TextView spinner_name = new TextView(requireContext());
                                    Spinner selection_Spinner = new Spinner(requireContext());
                                    spinner_cardView.setLayoutParams(layout_Params);
                                    spinner_cardView.setRadius(5);
                                    spinner_cardView.setCardBackgroundColor(Color.WHITE);
                                    spinner_cardView.setMaxCardElevation(15);
                                    spinner_cardView.setCardElevation(10);
                                    spinner_name.setTextColor(Color.BLACK);
                                    spinner_name.setTextSize(15);
                                    spinner_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    spinner_name.setPadding(padding, 0, 0, 0);
                                    String spinnerName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";

                                    if (mandatory_1 == 1) {
                                        spinner_name.setText(Html.fromHtml(spinnerName_Mandate), TextView.BufferType.SPANNABLE);
                                    } else {
                                        spinner_name.setText(fieldName);
                                    }

                                    SpinAdapter dataAdapter = null;
                                    SelectionModel[] spin_model;
                                    if (field_type.equals("SSM")) {
                                        spin_list.add( new SelectionModel("Select Data,"+""  ,"1",0));
                                        spin_list = getListWithCode(srcFld, destFld);
                                        spin_model = getListWithModel(srcFld, destFld);
                                        dataAdapter = new SpinAdapter(getActivity(), android.R. layout. simple_spinner_item, spin_model );
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        selection_Spinner.setAdapter(dataAdapter);
                                    } else {
                                        List<String> keys_list = new ArrayList<>();
                                        String items[] = destFld.split(",");
                                        keys_list = new ArrayList<>(Arrays.asList(items));

                                        // Places the placeholder first, then each part with an id
                                        // equal to its position: "Red,Blue" gives "Select Data" 0,
                                        // "Red" 1, "Blue" 2.
                                        spin_model = new SelectionModel[keys_list.size() + 1];
                                        spin_model[0] = new SelectionModel();
                                        spin_model[0].setName("Select Data");
                                        spin_model[0].setId("0");
                                        for (int k = 0; k < keys_list.size(); k++) {
                                            spin_model[k + 1] = new SelectionModel();
                                            spin_model[k + 1].setName(keys_list.get(k).toString());
                                            spin_model[k + 1].setId((k + 1) + "");
                                        }
                                        dataAdapter = new SpinAdapter(getActivity(), android.R. layout. simple_spinner_item,spin_model);
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        selection_Spinner.setAdapter(dataAdapter);
                                    }
                                    selection_Spinner.setPadding(
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));

                                    dynamicDataModel selection_model = new dynamicDataModel();
                                    selection_model.setMandatory(mandatory_1);
                                    selection_model.setColumn(fldCol);
                                    selection_model.setFldGrpId(FieldGroupId);
                                    selection_model.setGrpTableName(FGTableName);
                                    selection_model.setFldType(field_type);

                                    // SSM prefill matches stored ids and SSO prefill matches
                                    // stored names. SpinAdapter returns the position as the item
                                    // id, so the matched index is selected.
                                    if (field_type.equals("SSM")) {
                                        if (!dataValue.equals("")) {
                                            for (int k = 0; k < spin_model.length; k++) {
                                                if (dataValue.equals(spin_model[k].getId())) {
                                                    int t1 = (int) dataAdapter.getItemId(k);
                                                    selection_Spinner.setSelection(t1);

                                                    selection_model.setData(dataValue);
                                                }
                                            }
                                        }
                                    } else {
                                        if (!dataValue.equals("")) {
                                            for (int k = 0; k < spin_model.length; k++) {
                                                if (dataValue.equals(spin_model[k].getName())) {
                                                    int t1 = (int) dataAdapter.getItemId(k);
                                                    selection_Spinner.setSelection(t1);

                                                    selection_model.setData(dataValue);
                                                }
                                            }
                                        }
                                    }


                                    String finalfield_type = field_type;
                                    selection_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Choosing the placeholder again leaves the previous
                                            // data in place, since position 0 is skipped.
                                            if (selection_Spinner.getSelectedItemPosition() > 0) {
                                                SelectionModel model = (SelectionModel) parent.getItemAtPosition(position);

                                                if (finalfield_type.equals("SSM")) {
                                                    selection_model.setData(model.getId());
                                                } else {
                                                    selection_model.setData(model.getName());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                    store_list.add(selection_model);
                                    spinner_cardView.addView(selection_Spinner);
                                    dynamic_data_layout.addView(spinner_name);
                                    dynamic_data_layout.addView(spinner_cardView);
                                } else if (field_type.equals("NC")) {
                                    CardView cardView = new CardView(requireContext());
                                    TextView amount_txt = new TextView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    LinearLayout symbol_layout = new LinearLayout(requireContext());
                                    EditText amount_editText = new EditText(requireContext());
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    // Weights of 0.3 and 1.7 within a sum of 2 give the symbol box
                                    // 15 percent and the input 85 percent of the row width.
                                    linearLayout.setWeightSum(2);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 0.3);
                                    LinearLayout.LayoutParams amount_edit = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.7);
                                    symbol_layout.setLayoutParams(params);
                                    symbol_layout.setGravity(Gravity.CENTER);
                                    symbol_layout.setBackgroundColor(Color.GRAY);

                                    dynamicDataModel amount_model = new dynamicDataModel();
                                    amount_model.setColumn(fldCol);
                                    amount_model.setMandatory(mandatory_1);
                                    amount_model.setFldGrpId(FieldGroupId);
                                    amount_model.setFldType(field_type);
                                    amount_model.setGrpTableName(FGTableName);

                                    amount_editText.setLayoutParams(amount_edit);
                                    amount_editText.setTextSize(14);
                                    amount_editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    amount_editText.setHint("Enter the amount");
                                    amount_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fldLength)});
                                    amount_editText.setBackgroundColor(Color.TRANSPARENT);
                                    amount_editText.setPadding(
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    amount_editText.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable eb) {
                                            amount_model.setData(amount_txt.getText().toString() + eb);
                                        }
                                    });
                                    // The watcher fires here while the symbol is still empty, then
                                    // setData stores the bare value. Later edits store the symbol
                                    // plus the text: symbol "S" and "250" give "S250".
                                    if(!dataValue.equals("")) {
                                        amount_editText.setText(dataValue);
                                        amount_model.setData(dataValue);
                                    }
                                    amount_txt.setText(fldSymbol);
                                    amount_txt.setTextColor(Color.WHITE);
                                    amount_txt.setTextSize(16);
                                    amount_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                    TextView AM_textView = new TextView(requireContext());
                                    AM_textView.setTextColor(Color.BLACK);
                                    AM_textView.setTextSize(15);
                                    AM_textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    AM_textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);
                                    String amountName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        AM_textView.setText(Html.fromHtml(amountName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        AM_textView.setText(fieldName);

                                    symbol_layout.addView(amount_txt);
                                    linearLayout.addView(symbol_layout);
                                    linearLayout.addView(amount_editText);

                                    store_list.add(amount_model);
                                    cardView.addView(linearLayout);

                                    dynamic_data_layout.addView(AM_textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("TR")) {
                                    isTimeShow = true;
                                    TextView textView = new TextView(requireContext());
                                    CardView cardView = new CardView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    TextView From_Date = new TextView(requireContext());
                                    TextView to_txt = new TextView(requireContext());
                                    TextView To_Date = new TextView(requireContext());
                                    dynamicDataModel timeModel = new dynamicDataModel();
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    linearLayout.setWeightSum(3);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                    From_Date.setLayoutParams(params);
                                    to_txt.setLayoutParams(params);
                                    To_Date.setLayoutParams(params);

                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);
                                    String fromtimeName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(fromtimeName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);

                                    if (!dataValue.equals("")) {
                                        String date = dataValue.substring(0, dataValue.indexOf("to")).trim();
                                        String date1 = dataValue.substring(dataValue.lastIndexOf("to") + 2, dataValue.length());
                                        From_Date.setText(date);
                                        To_Date.setText(date1);
                                        timeModel.setData(dataValue);
                                    }
                                    From_Date.setHint("Select From Time");
                                    From_Date.setGravity(Gravity.CENTER);
                                    From_Date.setTextSize(14);
                                    From_Date.setTextColor(Color.BLACK);
                                    From_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    From_Date.setBackgroundColor(Color.TRANSPARENT);
                                    From_Date.setOnClickListener(v -> {
                                        int Hour = 0, minute = 0;
                                        if (!From_Date.getText().toString().equals("")) {
                                            // The shown text is parsed back to reopen the picker
                                            // at that time. If parsing fails, both values stay 0
                                            // and the picker opens at midnight.
                                            SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm aa");
                                            try {
                                                Date dateObj = inFormat.parse(From_Date.getText().toString());
                                                Hour = dateObj.getHours();
                                                minute = dateObj.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Calendar cal = Calendar.getInstance();
                                            Hour = cal.get(Calendar.HOUR_OF_DAY);
                                            minute = cal.get(Calendar.MINUTE);
                                        }
                                        // The false argument makes the picker use a 12-hour view,
                                        // matching the hh:mm aa text.
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), (view1, selectedHour, selectedMinute) -> {
                                            // Formats the picked hour and minute as 12-hour time;
                                            // 17:05 shows as "05:05 PM" in an English locale.
                                            Time chosenTime = new Time(selectedHour, selectedMinute, 0);
                                            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            From_Date.setText(format.format(chosenTime));
                                            isTimeclicked = true;
                                            isFromTimeEmpty = false;
                                            // Both sides are written after every pick, with "to"
                                            // between them and an empty side left blank.
                                            timeModel.setData(From_Date.getText().toString() + "to" + To_Date.getText().toString());
                                        }, Hour, minute, false);
                                        timePickerDialog.show();
                                    });

                                    to_txt.setText("to");
                                    to_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    to_txt.setGravity(Gravity.CENTER);
                                    to_txt.setTextSize(14);
                                    to_txt.setTextColor(Color.BLACK);

                                    To_Date.setHint("Select To Time");
                                    To_Date.setGravity(Gravity.CENTER);
                                    To_Date.setTextSize(14);
                                    To_Date.setTextColor(Color.BLACK);
                                    To_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    To_Date.setBackgroundColor(Color.TRANSPARENT);
                                    To_Date.setOnClickListener(v -> {
                                        int Hour = 0, minute = 0;
                                        if (!To_Date.getText().toString().equals("")) {
                                            SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm aa");
                                            try {
                                                Date dateObj = inFormat.parse(To_Date.getText().toString());
                                                Hour = dateObj.getHours();
                                                minute = dateObj.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Calendar cal = Calendar.getInstance();
                                            Hour = cal.get(Calendar.HOUR_OF_DAY);
                                            minute = cal.get(Calendar.MINUTE);
                                        }
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), (view1, selectedHour, selectedMinute) -> {
                                            Time chosenTime = new Time(selectedHour, selectedMinute, 0);
                                            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            To_Date.setText(format.format(chosenTime));
                                            isTimeclicked = true;
                                            isToTimeEmpty = false;
                                            timeModel.setData(From_Date.getText().toString() + "to" + To_Date.getText().toString());
                                        }, Hour, minute, false);
                                        timePickerDialog.show();
                                    });

                                    timeModel.setMandatory(mandatory_1);
                                    timeModel.setColumn(fldCol);
                                    timeModel.setFldGrpId(FieldGroupId);
                                    timeModel.setFldType(field_type);
                                    timeModel.setGrpTableName(FGTableName);
                                    store_list.add(timeModel);

                                    linearLayout.addView(From_Date);
                                    linearLayout.addView(to_txt);
                                    linearLayout.addView(To_Date);
                                    cardView.addView(linearLayout);
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("T")) {
                                    TextView textView = new TextView(requireContext());
                                    CardView cardView = new CardView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    TextView time_txt = new TextView(requireContext());
                                    dynamicDataModel timeModel = new dynamicDataModel();
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    time_txt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);
                                    String timeName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(timeName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);

                                    time_txt.setHint("Select Time");
                                    time_txt.setGravity(Gravity.START);
                                    time_txt.setTextSize(14);
                                    time_txt.setTextColor(Color.BLACK);
                                    if (!dataValue.equals("")) {
                                        time_txt.setText(dataValue);
                                        timeModel.setData(dataValue);
                                    }
                                    time_txt.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    time_txt.setBackgroundColor(Color.TRANSPARENT);
                                    time_txt.setOnClickListener(v -> {
                                        int Hour = 0, minute = 0;
                                        if (!time_txt.getText().toString().equals("")) {
                                            SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm aa");
                                            try {
                                                Date dateObj = inFormat.parse(time_txt.getText().toString());
                                                Hour = dateObj.getHours();
                                                minute = dateObj.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Calendar cal = Calendar.getInstance();
                                            Hour = cal.get(Calendar.HOUR_OF_DAY);
                                            minute = cal.get(Calendar.MINUTE);
                                        }
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), (view1, selectedHour, selectedMinute) -> {
                                            Time chosenTime = new Time(selectedHour, selectedMinute, 0);
                                            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            time_txt.setText(format.format(chosenTime));
                                            timeModel.setData(time_txt.getText().toString());
                                        }, Hour, minute, false);
                                        timePickerDialog.show();
                                    });

                                    timeModel.setColumn(fldCol);
                                    timeModel.setMandatory(mandatory_1);
                                    timeModel.setFldGrpId(FieldGroupId);
                                    timeModel.setFldType(field_type);
                                    timeModel.setGrpTableName(FGTableName);
                                    store_list.add(timeModel);

                                    linearLayout.addView(time_txt);
                                    cardView.addView(linearLayout);
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("RO") || field_type.equals("RM")) {
                                    List<SelectionModel> radi_list = new ArrayList<>();
                                    CardView radioGroup_cardView = new CardView(requireContext());
                                    TextView radioGroup_name = new TextView(requireContext());
                                    RadioGroup dynamic_radioGroup = new RadioGroup(requireContext());
                                    dynamicDataModel radio_model = new dynamicDataModel();
                                    dynamic_radioGroup.setLayoutParams(layout_Params);
                                    radioGroup_cardView.setLayoutParams(layout_Params);
                                    radioGroup_cardView.setRadius(5);
                                    radioGroup_cardView.setCardBackgroundColor(Color.WHITE);
                                    radioGroup_cardView.setMaxCardElevation(15);
                                    radioGroup_cardView.setCardElevation(10);
                                    radioGroup_name.setTextColor(Color.BLACK);
                                    radioGroup_name.setTextSize(15);
                                    radioGroup_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    radioGroup_name.setPadding(padding, 0, 0, 0);

                                    String radiogrpName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1) {
                                        radioGroup_name.setText(Html.fromHtml(radiogrpName_Mandate), TextView.BufferType.SPANNABLE);
                                    } else {
                                        radioGroup_name.setText(fieldName);
                                    }

                                    dynamic_radioGroup.setOrientation(LinearLayout.VERTICAL);
                                    List<String> keys_list1 = new ArrayList<>();
                                    if (field_type.equals("RM")) {
                                        radi_list = getListWithCode(srcFld, destFld);
                                    } else {
                                        String items[] = destFld.split(",");
                                        keys_list1 = new ArrayList<>(Arrays.asList(items));
                                        for (int b1 = 0; b1 < keys_list1.size(); b1++) {
                                            SelectionModel RadioSP = new SelectionModel();
                                            RadioSP.setName(keys_list1.get(b1));
                                            RadioSP.setId(b1 + 1 + "");
                                            radi_list.add(RadioSP);
                                        }
                                    }

                                    RadioButton[] radBtn = new RadioButton[radi_list.size()];
                                    for (int l = 0; l < radi_list.size(); l++) {
                                        radBtn[l] = new RadioButton(requireContext());
                                        dynamic_radioGroup.addView(radBtn[l]);
                                        if (field_type.equalsIgnoreCase("RM"))
                                            radBtn[l].setText(radi_list.get(l).getName() + "-" + radi_list.get(l).getId());
                                        else
                                            radBtn[l].setText(radi_list.get(l).getName());
                                    }
                                    if (!dataValue.equals("")) {
                                        if (field_type.equals("RM")) {
                                            for (int k = 0; k < radi_list.size(); k++) {
                                                // The prefill uses contains, so with ids "1" and
                                                // "12" a stored "12" checks both in turn and the
                                                // group keeps the later one.
                                                if (dataValue.contains(radi_list.get(k).getId())) {
                                                    radBtn[k].setChecked(true);

                                                    radio_model.setData(dataValue);
                                                }
                                            }
                                        } else {
                                            for (int k = 0; k < radi_list.size(); k++) {
                                                if (dataValue.contains(radi_list.get(k).getName())) {
                                                    radBtn[k].setChecked(true);
                                                    radio_model.setData(dataValue);
                                                }
                                            }
                                        }
                                    }

                                    dynamic_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                                            try {
                                                RadioButton radio_buttons = group.findViewById(checkedId);
                                                // The id is the second "-" part, so "North-4" stores
                                                // "4", while a name holding a hyphen, as in "A-B-4",
                                                // stores "B".
                                                if (field_type.equals("RM")) {
                                                    String parts[] = radio_buttons.getText().toString().split("-");
                                                    radio_model.setData(parts[1]);

                                                } else {
                                                    radio_model.setData(radio_buttons.getText().toString());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    radio_model.setColumn(fldCol);
                                    radio_model.setMandatory(mandatory_1);
                                    radio_model.setFldGrpId(FieldGroupId);
                                    radio_model.setFldType(field_type);
                                    radio_model.setGrpTableName(FGTableName);
                                    store_list.add(radio_model);

                                    radioGroup_cardView.addView(dynamic_radioGroup);
                                    dynamic_data_layout.addView(radioGroup_name);
                                    dynamic_data_layout.addView(radioGroup_cardView);
                                } else if (field_type.equals("CO") || field_type.equals("CM") || field_type.equals("SMO") || field_type.equals("SMM")) {
                                    TextView checkbox_name = new TextView(requireContext());
                                    CardView checkbox_cardView = new CardView(requireContext());
                                    LinearLayout checkbox_Layout = new LinearLayout(requireContext());
                                    checkbox_Layout.setLayoutParams(layout_Params);
                                    checkbox_Layout.setOrientation(LinearLayout.VERTICAL);
                                    checkbox_cardView.setLayoutParams(layout_Params);
                                    checkbox_cardView.setRadius(5);
                                    checkbox_cardView.setCardBackgroundColor(Color.WHITE);
                                    checkbox_cardView.setMaxCardElevation(15);
                                    checkbox_cardView.setCardElevation(10);
                                    checkbox_name.setTextColor(Color.BLACK);
                                    checkbox_name.setTextSize(15);
                                    checkbox_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    checkbox_name.setPadding(padding, 0, 0, 0);

                                    String checkgrpName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1) {
                                        checkbox_name.setText(Html.fromHtml(checkgrpName_Mandate), TextView.BufferType.SPANNABLE);
                                    } else {
                                        checkbox_name.setText(fieldName);
                                    }

                                    dynamicDataModel checkbox_model = new dynamicDataModel();
                                    List<SelectionModel> employees_list = new ArrayList<>();

                                    if (field_type.equals("CM")) {
                                        employees_list = getListWithCode(srcFld, destFld);
                                    } else if (field_type.equals("SMM")) {
                                        employees_list = getListWithCode(srcFld, destFld);
                                    } else {
                                        List<String> keys_list = new ArrayList<>();
                                        String items[] = destFld.split(",");
                                        keys_list = new ArrayList<>(Arrays.asList(items));

                                        for (int b = 0; b < keys_list.size(); b++) {
                                            SelectionModel CheckBoxSP = new SelectionModel();
                                            CheckBoxSP.setName(keys_list.get(b));
                                            // Ids are the index followed by "1": 0 gives "01" and
                                            // 1 gives "11". These types store names, so the ids
                                            // only label the models.
                                            CheckBoxSP.setId(b + "1");
                                            employees_list.add(CheckBoxSP);
                                        }
                                    }
                                    for (int c = 0; employees_list.size() > c; c++) {
                                        CheckBox CheckBox = new CheckBox(requireContext());
                                        CheckBox.setText(employees_list.get(c).getName());
                                        // The box id is its index in the option list and its tag
                                        // is this field's index j; the change listener relies on
                                        // both.
                                        CheckBox.setId(c);
                                        CheckBox.setTag(j+"");

                                        if (field_type.equals("CM") || field_type.equals("SMM")) {
                                            if (!dataValue.equals("")) {
                                                // The id prefill uses contains, so a stored "12"
                                                // also checks an option whose id is "1".
                                                if (dataValue.contains(employees_list.get(c).getId())) {
                                                    CheckBox.setChecked(true);
                                                    checkbox_model.setData(dataValue);
                                                }
                                            }
                                        } else {
                                            // Names are compared with commas on both sides: stored
                                            // "Red,Blue" becomes ",Red,Blue,", which checks "Red"
                                            // and "Blue" but not "Re".
                                            String value = "," + dataValue + ",";
                                            if (value.contains("," + employees_list.get(c).getName() + ",")) {
                                                CheckBox.setChecked(true);
                                                checkbox_model.setData(dataValue);
                                            }
                                        }
                                        List<SelectionModel> finalEmployees_list = employees_list;
                                        String finalField_type2 = field_type;
                                        CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                                int position = compoundButton.getId();
                                                if (isChecked) {
                                                    // A newly checked id is appended after a comma, or
                                                    // becomes the whole value when the data is null or
                                                    // empty.
                                                    if (finalField_type2.equals("CM") || finalField_type2.equals("SMM")) {
                                                        if (checkbox_model.getData() != null) {
                                                            if (!checkbox_model.getData().equals("")) {
                                                                checkbox_model.setData(checkbox_model.getData() + "," + finalEmployees_list.get(position).getId());
                                                            } else {
                                                                checkbox_model.setData(finalEmployees_list.get(position).getId());
                                                            }
                                                        } else {
                                                            checkbox_model.setData(finalEmployees_list.get(position).getId());
                                                        }
                                                        Log.d("fdszd", "gtdr" + checkbox_model.getData().toString());

                                                    } else {
                                                        if (checkbox_model.getData() != null) {
                                                            if (!checkbox_model.getData().equals("")) {
                                                                checkbox_model.setData(checkbox_model.getData() + "," + compoundButton.getText().toString());
                                                            } else {
                                                                checkbox_model.setData(compoundButton.getText().toString());
                                                            }
                                                        } else {
                                                            checkbox_model.setData(compoundButton.getText().toString());
                                                        }
                                                    }
                                                    // Any store_list entry tagged with this field's
                                                    // index is replaced by this field's model, so the
                                                    // list points at the object this listener updates.
                                                    for(int  k = 0; k < store_list.size(); ++ k){
                                                        if (!(store_list .get(k).getTag() == null)){

                                                            if(compoundButton.getTag().toString().equals( store_list.get(k).getTag())){
                                                                store_list.set( k ,checkbox_model);
                                                            }
                                                        }
                                                    }

                                                }
                                                else{

                                                    // Finds this model in store_list with indexOf, then
                                                    // reads its current data before removing one item.
                                                    int index = store_list .indexOf(checkbox_model);
                                                    String current = store_list.get(index).getData().toString();

                                                    if (finalField_type2.equals("CM") || finalField_type2.equals("SMM")) {

                                                        String itemId = finalEmployees_list.get(position).getId();

                                                        // Removal tries ",id,", then a trailing ",id", then a
                                                        // leading "id,", then the bare id. With "3,5,7", removing 5
                                                        // matches ",5," and deletes ",5", which gives "3,7";
                                                        // removing 3 falls to "3," and gives "5,7".
                                                        if (current.contains("," + itemId + ",")) {
                                                            // Only the first whole entry is removed, so longer
                                                            // ids that contain this one are kept.
                                                            int at = current.indexOf("," + itemId + ",");
                                                            String updated = current.substring(0, at) + current.substring(at + itemId.length() + 1);
                                                            checkbox_model.setData(updated);
                                                        } else if (current.endsWith("," + itemId)) {
                                                            String updated = current.substring(0, current.length() - itemId.length() - 1);
                                                            checkbox_model.setData(updated);
                                                        } else if (current.startsWith(itemId + ",")) {
                                                            String updated = current.substring(itemId.length() + 1);
                                                            checkbox_model.setData(updated);
                                                        } else {
                                                            String updated = current.equals(itemId) ? "" : current;
                                                            checkbox_model.setData(updated);
                                                        }
                                                    } else {
                                                        // For names, each test removes every matching
                                                        // occurrence with replace. Unchecking "Blue" in
                                                        // "Red,Blue,Green" removes ",Blue" to give
                                                        // "Red,Green"; unchecking "Red" in "Red,Blue" falls
                                                        // to "Red," and gives "Blue".
                                                        if (current.contains("," + compoundButton.getText() + ",")) {

                                                            String part = "," + compoundButton.getText();
                                                            String updated = current.replace(part, "");
                                                            checkbox_model.setData(updated);
                                                        } else if (current.contains("," + compoundButton.getText())) {

                                                            String part = "," + compoundButton.getText();
                                                            String updated = current.replace(part, "");
                                                            checkbox_model.setData(updated);
                                                        } else if (current.contains(compoundButton.getText() + ",")) {

                                                            String part = compoundButton.getText() + ",";
                                                            String updated = current.replace(part, "");
                                                            checkbox_model.setData(updated);
                                                        } else {
                                                            String updated = current.replace(compoundButton.getText(), "");
                                                            checkbox_model.setData(updated);
                                                        }
                                                    }
                                                    store_list.set(index,checkbox_model);
                                                }
                                            }
                                        });
                                        checkbox_Layout.addView(CheckBox);
                                    }
                                    checkbox_model.setMandatory(mandatory_1);
                                    checkbox_model.setTag(String.valueOf(j));
                                    checkbox_model.setColumn(fldCol);
                                    checkbox_model.setFldGrpId(FieldGroupId);
                                    checkbox_model.setGrpTableName(FGTableName);
                                    checkbox_model.setFldType(field_type);
                                    store_list.add(checkbox_model);
                                    checkbox_cardView.addView(checkbox_Layout);
                                    dynamic_data_layout.addView(checkbox_name);
                                    dynamic_data_layout.addView(checkbox_cardView);
                                } else if (field_type.equals("FSC") || field_type.equals("FC") || field_type.equals("FS")) {
                                    CardView cardView = new CardView(getContext());
                                    TextView textView = new TextView(getContext());

                                    LinearLayout linearLayout = new LinearLayout(getContext());
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    linearLayout.setWeightSum(2);

                                    ImageView fileEdit = new ImageView(getContext());
                                    ImageView fileTickimg = new ImageView(getContext());
                                    ImageView fileWrongimg = new ImageView(getContext());

                                    TextView fileName_txt = new TextView(getContext());
                                    LinearLayout.LayoutParams lp_card = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

                                    int  marginRightLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                    lp_card.setMargins(marginRightLeft, top, marginRightLeft, top);

                                    String finalField_type3 = field_type;
                                    LinearLayout.LayoutParams params_File_edit = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.7);
                                    LinearLayout.LayoutParams params_tickImg = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.1);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    cardView.setLayoutParams(params_File_edit);
                                    fileName_txt.setTextColor(Color.BLACK);
                                    fileName_txt.setTextSize(15);
                                    fileName_txt.setGravity(Gravity.START);
                                    fileName_txt.setLayoutParams(lp_card);
                                    cardView.addView(fileName_txt);

                                    linearLayout.addView(cardView);
                                    // Both marks start hidden and show only after an upload or
                                    // download reports its result.
                                    fileTickimg.setImageResource(R.drawable.img_tick);
                                    fileTickimg.setLayoutParams(params_tickImg);
                                    linearLayout.addView(fileTickimg);
                                    linearLayout.setLayoutParams(lp_card);

                                    fileTickimg.setVisibility(View.INVISIBLE);

                                    fileWrongimg.setImageResource(R.drawable.img_wrong);
                                    fileWrongimg.setLayoutParams(params_tickImg);
                                    linearLayout.addView(fileWrongimg);
                                    linearLayout.setLayoutParams(lp_card);

                                    fileWrongimg.setVisibility(View.INVISIBLE);

                                    fileEdit.setImageResource(R.drawable.ic_upload_file);
                                    fileEdit.setLayoutParams(params_tickImg);
                                    linearLayout.addView(fileEdit);
                                    linearLayout.setLayoutParams(lp_card);

                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);

                                    String fileName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(fileName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);

                                    // request code and view-map key: unique per file row and above the fixed request codes
                                    String key = String.valueOf(10000 + imageViewMap.size());
                                    fileEdit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (Constant.isNetworkAvailable(getContext())) {
                                                if (finalField_type3.equals("FC")) {
                                                    captureFile(Integer.parseInt(key));
                                                } else if (finalField_type3.equals("FS")) {
                                                    imageChooser(Integer.parseInt(key));
                                                } else {
                                                    checkPermission(999999, Integer.parseInt(key));
                                                }
                                            } else {
                                                Toast.makeText(getContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    // Registered under the row key before the row is shown, so a
                                    // result carrying this key is recognised by onActivityResult
                                    // and captureFile and routed to this row's views.
                                    imageViewMap.put(Integer.parseInt(key), fileEdit);
                                    textViewMap.put(Integer.parseInt(key), fileName_txt);
                                    tickImgViewMap.put(Integer.parseInt(key), fileTickimg);
                                    wrongImgViewMap.put(Integer.parseInt(key), fileWrongimg);

                                    dynamicDataModel file_model = new dynamicDataModel();
                                    file_model.setColumn(fldCol);
                                    file_model.setMandatory(mandatory_1);
                                    file_model.setFldGrpId(FieldGroupId);
                                    file_model.setFldType(field_type);
                                    file_model.setGrpTableName(FGTableName);
                                    // fileUpload finds this model by this key once an upload
                                    // completes.
                                    file_model.setImgKey(key);
                                    store_list.add(file_model);
                                    // A stored file name is shown and also downloaded, so the tick
                                    // appears only once the file is found in the bucket.
                                    if (!dataValue.equals("")) {
                                        fileName_txt.setText(dataValue);
                                        DownloadPhoto(fileEdit, dataValue, fileName_txt, fileTickimg, fileWrongimg);
                                        file_model.setData(dataValue);
                                    }
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(linearLayout);
                                }
                            }
                        }
                    }
                    // Runs once for each group, even when that group built no rows.
                    dynamic_data_layout.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Spinner adapter over a fixed SelectionModel array; it shows each model's name in black, both
     * in the closed spinner and in the drop-down.
     */
    public class SpinAdapter extends ArrayAdapter<SelectionModel> {
        private Context context;
        private SelectionModel[] values;

        public SpinAdapter(Context context, int textViewResourceId,
                           SelectionModel[] values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public int getCount(){
            return values.length;
        }

        @Override
        public SelectionModel getItem(int position){
            return values[position];
        }

        /**
         * The position serves as the id, which loadData relies on when it selects a prefilled
         * option.
         */
        @Override
        public long getItemId(int position){
            return position;
        }

        /**
         * Reuses the superclass view and replaces its text with the model's name instead of the
         * text ArrayAdapter would derive.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());
            return label;
        }
        @Override
        public View getDropDownView(int position, View convertView,ViewGroup parent) {
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());
            return label;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Drops the references to view models, lists and views. The lists read by the click listeners
     * become null, so nothing should call the loaders after this.
     */
    @Override
    public void onDestroy() {
        myDayPlanViewModel = null;
        commonViewModel = null;
        commonViewModel1 = null;
        routeList = null;
        retailerList = null;
        filteredRetailerList = null;
        classList = null;
        channelList = null;
        distributorList = null;
        sfList = null;
        dbController = null;
        shimmerFrameLayout = null;
        sv_add_new_retailer = null;
        mMap = null;
        ll_headquarters = null;
        tv_headquarters = null;
        ll_distributors = null;
        cv_distributors = null;
        tv_distributors = null;
        super.onDestroy();
    }

    /**
     * Builds options from the master cached under key. codeField is "idKey,nameKey", and a
     * codeField without a comma throws. An object missing a key still produces a model with that
     * field unset, and an empty or unreadable cache gives an empty list.
     */
    public List<SelectionModel> getListWithCode(String key, String codeField) {
        List<SelectionModel> data = new ArrayList<>();
        String jsonString = Constant.getInstance().getValue(key, "");

        String id = codeField.split(",")[0];
        String name = codeField.split(",")[1];
        if (jsonString != null && !jsonString.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    SelectionModel selectionModel = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has(name))
                        selectionModel.setName(jsonObject.getString(name));
                    if (jsonObject.has(id))
                        selectionModel.setId(jsonObject.getString(id));
                    data.add(selectionModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Works like getListWithCode but returns an array with a "Select Data" entry of id "0" at
     * index 0, so item i comes from JSON object i-1. Returns null when the cache is empty or
     * cannot be parsed as an array.
     */
    public SelectionModel[] getListWithModel(String key, String codeField) {
        SelectionModel[] selectionModel = null;
        String jsonString = Constant.getInstance().getValue(key, "");

        String id = codeField.split(",")[0];
        String name = codeField.split(",")[1];
        if (jsonString != null && !jsonString.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                // One extra slot at index 0 holds the placeholder the spinner starts on.
                selectionModel = new SelectionModel[jsonArray.length() + 1];
                selectionModel[0] = new SelectionModel();
                selectionModel[0].setName("Select Data");
                selectionModel[0].setId("0");
                for (int i = 1; i <= jsonArray.length(); i++) {
                    selectionModel[i] = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i - 1);
                    if (jsonObject.has(name))
                        selectionModel[i].setName(jsonObject.getString(name));
                    if (jsonObject.has(id))
                        selectionModel[i].setId(jsonObject.getString(id));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return selectionModel;
    }
}
