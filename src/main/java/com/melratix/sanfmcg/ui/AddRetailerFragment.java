/*
 * Shows a form for registering a new retailer and posts it to the server. Route, class, category
 * and headquarters choices come from locally stored JSON and are picked in SelectionActivity.
 * States and custom field definitions come from the server, and loadData turns each custom field
 * into a view plus a dynamicDataModel in store_list, grouped by group_list. The retailer photo is
 * uploaded as soon as it is chosen, and then the location is fetched to fill the address and the
 * map. On submit, saveRetailer posts the retailer; on success retailerDynamicData posts the
 * store_list values while getRetailerList refreshes the stored retailer list and leaves the
 * screen.
 */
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
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.regions.Region;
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
import com.melratix.sanfmcg.activity.AddNewRetailerActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SyncModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ImageFilePath;
import com.melratix.sanfmcg.utils.LocationUtils;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import id.zelory.compressor.Compressor;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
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
 * Screen for entering a new retailer; also receives the map callback once the map is ready.
 *
 * This fragment builds a retailer form from server field definitions and keeps the entered values
 * in store_list.
 */
public class AddRetailerFragment extends Fragment implements OnMapReadyCallback {

    private static final String TAG = "AddRetailerFragment";
    /**
     * Static, so every instance of the fragment shares it; initView assigns a new Util each time a
     * view is built and uses it only to obtain the transfer utility below.
     */
    static Util util;
    /**
     * Static and assigned in initView from util. fileUpload uploads every custom file field
     * through it, so initView must have run before any such upload starts.
     */
    static TransferUtility transferUtility;
    /**
     * Request code for every SelectionActivity launch. onActivityResult tells the lists apart by
     * the result's type extra (1 route, 3 class, 5 category, 6 headquarters), the same type each
     * list builder gives its SelectionModel entries.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034;
    /**
     * Request code of callCamera's thumbnail capture; onActivityResult reads the small bitmap from
     * the data extra under this code and saves it through MediaStore.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 3;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Request code of the retailer-photo gallery chooser started by imageChooser(). Custom file
     * fields use their own codes from 20000 upward, so the two kinds of pick never share a branch
     * in onActivityResult.
     */
    private static final int SELECT_PICTURE = 10003;

    // Image compress and upload
    private AmazonS3Client sS3Client;
    /**
     * Content URI of photoFile that onLaunchCamera hands to the camera app as its output target.
     */
    Uri fileProvider;
    private AWSCredentialsProvider sMobileClient;
    String timestamp;
    /**
     * File the camera writes the full-size photo into; the IMAGE_CAPTURE_CODE result shrinks this
     * same file in place with getReducedFile before uploading it.
     */
    File photoFile;
    /**
     * Host selector: 1 means the fragment sits in AddNewRetailerActivity (toolbar hidden, leave
     * with back), any other value means MainActivity. It stays 2 when no arguments are given.
     */
    private int mParam1 = 2;

    TextView tv_headquarters;
    LinearLayout ll_headquarters;
    /**
     * Route, class and category choices, built by getRouteList, getClassList and getChannelList
     * and shown through SelectionActivity. onDestroy sets them to null, so they are only valid
     * while the fragment lives.
     */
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

    /**
     * Existing retailers of the current headquarters, read from stored JSON by
     * getRetailerListFromDB; checkMaxRouteRetailer counts them per town code to enforce the route
     * outlet limit.
     */
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    /**
     * Headquarters list; it is only created and filled when the user type is 2, and stays null
     * otherwise.
     */
    ArrayList<SelectionModel> sfList;
    /**
     * Id of the chosen route, sent as town_code. It is cleared together with tv_route whenever the
     * route outlet limit rejects a route, so submit then asks for a route again.
     */
    String routeId = "";
    /**
     * classId and channelId are set together with their labels in onActivityResult and parsed to
     * int by saveRetailer; a headquarters switch resets both to empty.
     */
    String classId = "";
    String channelId = "";
    /**
     * Distributor id from the day plan's stockistid; getRouteList keeps only routes whose
     * stockist_code contains it.
     */
    String distributorId = "";
    /**
     * Host activity cached in initView and set to null in onDestroy; network callbacks check it
     * and isAdded before touching views.
     */
    Activity activity;
    /**
     * Key sent as DrKeyId, built once per view from N-, the SF code, a dash and the current
     * timestamp, so a resubmit after a failed save reuses the same key.
     */
    String currentScreenTimeStamp = "";
    /**
     * Position passed to the photo chooser dialog; only showImageChooserDialog writes it.
     */
    int currentExpensePosition = 0;

    /**
     * One entry per custom input, in build order. Each input's listener writes its value into its
     * entry; the submit loop validates the entries and retailerDynamicData sends them grouped by
     * field group id.
     */
    ArrayList<dynamicDataModel> store_list = new ArrayList<dynamicDataModel>();
    /**
     * One entry per field group from customGrp, holding group id, name and table name;
     * retailerDynamicData iterates it to group store_list entries.
     */
    ArrayList<dynamicDataModel> group_list = new ArrayList<dynamicDataModel>();
    /**
     * Custom fields whose values come from a master; getCustomData sends one master request per
     * entry before building the form.
     */
    ArrayList<dynamicDataModel> master_list = new ArrayList<dynamicDataModel>();
    /**
     * Count of master responses stored so far; loadData runs when it reaches master_list's size,
     * so the form is built once, after the last answer.
     */
    private int masterResponseCount = 0;
    private PlanViewModel myDayPlanViewModel;
    private GoogleMap mMap;
    /**
     * Last location received. Its coordinates are sent as lat and long, geocoded by getAddress,
     * passed to LocationUtils for the address key and placed on the map.
     */
    Location clocation;
    /**
     * Local path of the file picked or captured for the latest custom file field; the type 2
     * upload branch stores this file's name.
     */
    String picturePathFinal1;
    /**
     * Local path of the retailer photo. Its file name is sent as imgurl, and submit requires it
     * unless retImgNonMandatory is 1.
     */
    String picturePathFinal12;

    public AddRetailerFragment() {
        // Required empty public constructor
    }

    /**
     * Headquarters code that prefixes the stored route and retailer keys. It is set from
     * kSfNewRetailer in initView and replaced when another headquarters is chosen.
     */
    String currentRsfCode = "";
    /**
     * Flags read from the Needed and Mandatory setup strings in initView; each decides whether a
     * fixed field is shown or checked on submit.
     */
    boolean isDobMandatory = false;
    boolean isDobFieldNeed = false;
    boolean isGSTFieldNeed = false;
    boolean isEmailNeed = false;
    /**
     * Date of birth as yyyy-MM-dd, empty until the DOB picker sets it; submit uses it only when
     * the DOB field is shown and mandatory.
     */
    String currentDate = "";
    /**
     * DOB picker, created on the first tap and reused on later taps.
     */
    DatePickerDialog dialog;
    String retailerLabelName = "";
    /**
     * Set only when the Mandatory setup lists phone; then submit requires exactly 10 characters.
     */
    boolean isPhoneMandatory = false;
    /**
     * Highest number of retailers a route may have; 0 turns the limit off everywhere it is
     * checked.
     */
    int maxRouteOutlet = 0;
    /**
     * These four maps hold each custom file field's icon, name label, tick and cross under its
     * request code (20000 plus the field's index among file fields), so fileUpload can update the
     * right row.
     */
    private Map<Integer, ImageView> imageViewMap = new HashMap<>();
    private Map<Integer, TextView> textViewMap = new HashMap<>();
    private Map<Integer, ImageView> tickImgViewMap = new HashMap<>();
    private Map<Integer, ImageView> wrongImgViewMap = new HashMap<>();
    /**
     * Parallel lists filled by getStateData with the Select State placeholder at index 0, so a
     * spinner position indexes both directly.
     */
    ArrayList<String> state_nameList = new ArrayList<>();
    ArrayList<CommonModel> state_idName_list = new ArrayList<>();
    /**
     * Chosen state name and code, empty while the placeholder is selected; submit needs a
     * non-empty name, and both are sent unquoted.
     */
    String selected_stateName = "";
    String selected_stateID = "";
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    /**
     * Date and time range flags are shared by all DR and TR fields: isDateShow and isTimeShow mark
     * that such a field exists, the clicked flags that any range picker was used, and the empty
     * flags that a From or To side has never been set.
     */
    Boolean isDateShow = false;
    Boolean isTimeShow = false;
    Boolean isFromDateEmpty = true;
    Boolean isToDateEmpty = true;
    Boolean isDateclicked = false;
    Boolean isTimeclicked = false;
    Boolean isFromTimeEmpty = true;
    Boolean isToTimeEmpty = true;
    /**
     * 1 makes the retailer photo optional and makes initView fetch the location straight away
     * instead of after a photo upload.
     */
    int retImgNonMandatoryNd = 0;
    boolean isEmailMandatory = false;
    /**
     * Day plan JSON read in onStart; without a valid plan the screen is left before the form
     * shows.
     */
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
        AddRetailerFragment fragment = new AddRetailerFragment();
        Bundle args = new Bundle();
        // Stored under ARG_PARAM1 and read back into mParam1 by onCreate.
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back replaces this screen with HomeFragment and puts that transaction on the back stack,
        // instead of popping this fragment.
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction ft;
                ft = requireActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new HomeFragment());
                ft.addToBackStack(null);
                ft.commit();
            }
        };
        // The fragment is passed as the lifecycle owner, so this callback is active only while
        // this fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // Without arguments mParam1 keeps its default of 2, which is the MainActivity behaviour.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_add_retailer, container, false);
        // All view lookups, listeners and data loads happen in initView, so every view exists
        // before any listener or loader refers to it.
        initView(v);
        return v;
    }

    private void initView(View v){
        // Cached first because the setup code and listeners below use activity rather than
        // requireActivity.
        activity = requireActivity();
        // Permissions are asked for only while the app is in the foreground and the user has not
        // rejected them before, as recorded under USER_REJECTED_PERMISSION.
        if (SanSalesApplication.getApplication().isAppInForeground && !Constant.getInstance().getValue("USER_REJECTED_PERMISSION",false)) {
            PermissionUtils.checkPermission(SanSalesApplication.getApplication().getActiveScreen());
        }
        CardView cv_route = v.findViewById(R.id.cv_route);
        tv_route=v.findViewById(R.id.tv_route);
        tv_mobile_number=v.findViewById(R.id.tv_mobile_number);
        et_new_retailer=v.findViewById(R.id.et_new_retailer);
        CardView cv_retailer_photo=v.findViewById(R.id.cv_retailer_photo);
        tv_retailer_photo=v.findViewById(R.id.tv_retailer_photo);
        iv_retailer_photo=v.findViewById(R.id.iv_retailer_photo);
        et_address=v.findViewById(R.id.tv_address);
        et_street=v.findViewById(R.id.et_street);
        et_city=v.findViewById(R.id.et_city);
        et_pin_code=v.findViewById(R.id.et_pin_code);
        et_phone=v.findViewById(R.id.et_phone);
        CardView cv_retailer_class = v.findViewById(R.id.cv_retailer_class);
        tv_retailer_class=v.findViewById(R.id.tv_retailer_class);
        CardView cv_retailer_channel = v.findViewById(R.id.cv_retailer_channel);
        tv_retailer_channel=v.findViewById(R.id.tv_retailer_channel);
        btn_submit=v.findViewById(R.id.btn_submit);
        shimmerFrameLayout=v.findViewById(R.id.shimmerFrameLayout);
        sv_add_new_retailer=v.findViewById(R.id.sv_add_new_retailer);
        cbGeoTagging=v.findViewById(R.id.cb_add_geo_tagging);
        ll_dob=v.findViewById(R.id.ll_dob);
        cv_dob=v.findViewById(R.id.cv_dob);
        tv_dob=v.findViewById(R.id.tv_dob);
        et_gst_number=v.findViewById(R.id.et_gst_number);
        ll_gst_no=v.findViewById(R.id.ll_gst_no);
        ll_email=v.findViewById(R.id.ll_email);
        cv_email=v.findViewById(R.id.cv_email);
        et_email=v.findViewById(R.id.et_email);
        tv_email_label=v.findViewById(R.id.tv_email_label);
        ll_headquarters=v.findViewById(R.id.ll_headquarters);
        CardView cv_head_quarters=v.findViewById(R.id.cv_head_quarters);
        tv_headquarters=v.findViewById(R.id.tv_headquarters);
        et_owner_name=v.findViewById(R.id.et_owner_name);
        sw_key_outlet=v.findViewById(R.id.sw_key_outlet);
        ImageButton ib_refresh=v.findViewById(R.id.ib_refresh);
        TextView tv_route_label=v.findViewById(R.id.tv_route_label);
        TextView tv_retailer_label=v.findViewById(R.id.tv_retailer_label_name);
        TextView tv_key_retailer_label=v.findViewById(R.id.tv_key_retailer_name);
        TextView tv_retailer_class_label=v.findViewById(R.id.tv_retailer_class_label);
        TextView tv_retailer_category_label=v.findViewById(R.id.tv_retailer_category_label);
        state_nameSpinner = v.findViewById(R.id.state_names);
        dynamic_data_layout = v.findViewById(R.id.dynamic_data);

        // Created before any setup lookup below, since every getSetup call reads through this
        // controller.
        dbController=new DBController(requireActivity());
        // Current time formatted as yyyy-MM-dd HH:mm:ss and converted to a timestamp; saveRetailer
        // sends it as unlisted_timestamp.
        timestamp= String.valueOf(TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")
                , "yyyy-MM-dd HH:mm:ss"));
        Log.e("timestamp",timestamp);

        // Word used for retailers throughout labels, titles and messages on this screen, from the
        // DrCap setup with Retailer passed as default.
        retailerLabelName= Constant.getInstance().getSetup("DrCap","Retailer",dbController);

        // Required labels get a red asterisk by running the label text plus a font tag through
        // Html.fromHtml.
        tv_route_label.setText(Html.fromHtml(Constant.getInstance().getSetup("StkRoute","Route",dbController)+" <font color='#F44336'>*</font>"));
        tv_retailer_label.setText(Html.fromHtml(retailerLabelName+" Name<font color='#F44336'>*</font>"));
        tv_key_retailer_label.setText("Key "+retailerLabelName);
        tv_retailer_class_label.setText(Html.fromHtml(retailerLabelName+" Class <font color='#F44336'>*</font>"));
        tv_retailer_category_label.setText(Html.fromHtml(retailerLabelName+" Category <font color='#F44336'>*</font>"));

        // 0 is the default passed for both lookups: no route outlet limit, and a required retailer
        // photo.
        maxRouteOutlet= Constant.getInstance().getSetup("MaxRouteOutlet",0,dbController);
        retImgNonMandatoryNd= Constant.getInstance().getSetup("retImgNonMandatory",0,dbController);

        // With an optional photo the location is fetched now; with a required photo it is fetched
        // in uploadProfileFromCamGallery after the photo is uploaded.
        if(retImgNonMandatoryNd==1){
            new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                @Override
                public void OnLocationRecived(Location location) {
                    ProgressDialog.cancel();
                    // With GeoChk 0 a null location stops here with a message; with another GeoChk
                    // value a null location is stored and used.
                    if(Constant.getInstance().getLoginSetup("GeoChk", 0,dbController)==0 && location==null){
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                        return;
                    }
                    clocation = location;
                    // getAddress also fills pin code, street and city as side effects while
                    // building the returned address text.
                    et_address.setText(getAddress());
                    try {
                        // The map may not be ready yet, because getMapAsync is only called further
                        // down in initView and onMapReady runs later.
                        if (mMap != null) {
                            LatLng mumbai = new LatLng(Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                            mMap.addMarker(new MarkerOptions().position(mumbai).title(""));
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(mumbai));
                            mMap.animateCamera(CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(mumbai.latitude, mumbai.longitude), 16.0F));
                        } else {
                            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "map null", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 1 : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        // This setup only adds the asterisk to the label; the submit check uses isPhoneMandatory,
        // which comes from the Mandatory setup below.
        if(Constant.getInstance().getSetup("is_ph_mandatory",0,dbController)==1) {
            tv_mobile_number.setText(Html.fromHtml(activity.getString(R.string.mobile_no)+" <font color='#F44336'>*</font>"));
        }


        // Needed and Mandatory are plain strings matched by substring, so a value such as
        // dob,email shows the DOB and email fields and leaves the GST field hidden.
        String mandatoryDB,dobIsNeeded= Constant.getInstance().getSetup("Needed","",dbController);
        mandatoryDB= Constant.getInstance().getSetup("Mandatory","",dbController);
        if(dobIsNeeded.contains("dob")){
            isDobFieldNeed=true;
        }
        if(dobIsNeeded.contains("gs")){
            isGSTFieldNeed=true;
        }
        if(dobIsNeeded.contains("email")){
            isEmailNeed=true;
        }

        if(mandatoryDB.contains("dob")){
            isDobMandatory=true;
        }
        if(mandatoryDB.contains("phone")){
            isPhoneMandatory=true;
            tv_mobile_number.setText(Html.fromHtml(activity.getString(R.string.mobile_no)+" <font color='#F44336'>*</font>"));
        }

        // Email is shown only when Needed lists it; the mandatory check on submit also requires
        // isEmailNeed, so a mandatory but hidden email is never checked.
        if(isEmailNeed){
            ll_email.setVisibility(View.VISIBLE);
        }else {
            ll_email.setVisibility(View.GONE);
        }
        if(mandatoryDB.contains("email")){
            isEmailMandatory=true;
            tv_email_label.setText(Html.fromHtml(activity.getString(R.string.email_id)+" <font color='#F44336'>*</font>"));
        }

        // Manual location refresh: unlike the automatic fetches, a null location is always
        // rejected here, whatever GeoChk says.
        ib_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ProgressDialog.showWithText(requireActivity(), requireContext().getString(R.string.getting_location));
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location location) {
                        ProgressDialog.cancel();
                        if (location == null) {
                            Toast.makeText(activity, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            return;
                        }
                        clocation = location;
                        et_address.setText(getAddress());
                    }
                });

            }
        });
        // Transfer utility for custom file uploads, set up once per view from the fragment's
        // context.
        util = new Util();
        transferUtility = util.getTransferUtility(getContext());
        LinearLayout ll=v.findViewById(R.id.ll_toolbar);
        // Embedded in AddNewRetailerActivity (mParam1 1) the screen shows no toolbar of its own;
        // otherwise the toolbar opens the navigation drawer.
        if(mParam1 ==1){
            ll.setVisibility(View.GONE);
        }else {
            ll.setVisibility(View.VISIBLE);
            ImageButton menubtn=v.findViewById(R.id.menubtn);
            ImageButton btn_refresh=v.findViewById(R.id.ib_home);
            TextView title=v.findViewById(R.id.tv_title);
            title.setText("Add New "+retailerLabelName);
            menubtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                }
            });
            btn_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        // Fixed for the life of this view; saveRetailer sends it as DrKeyId.
        currentScreenTimeStamp="N-"+Constant.SF_CODE+"-"+ TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
        // Restores the headquarters last chosen under kSfNewRetailer. It must be set before
        // getRouteList and getRetailerListFromDB, which build their storage keys from it below.
        currentRsfCode= Constant.getRsfCode("kSfNewRetailer",activity);
        // The photo is uploaded right after it is taken or picked, so the tap is refused without a
        // network; 200 tells checkPermission this is the retailer photo.
        cv_retailer_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Constant.isNetworkAvailable(requireActivity())){
                    checkPermission(200,0);
                }else {
                    Toast.makeText(requireActivity(),"Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                }
            }
        });

        if(isDobFieldNeed){
            ll_dob.setVisibility(View.VISIBLE);
            cv_dob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int year, month, day;
                    // Reopens on the date already shown: dd/MM/yyyy is split on slashes, with
                    // month minus one because the picker counts months from 0.
                    if(!tv_dob.getText().toString().equals("")){
                        String currentDatetv = tv_dob.getText().toString();
                        String[] dateTv= currentDatetv.split("/");
                        day= Integer.parseInt(dateTv[0]);
                        month=Integer.parseInt(dateTv[1])-1;
                        year=Integer.parseInt(dateTv[2]);
                    }else {
                        Calendar calendar = Calendar.getInstance();
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                    // The dialog is built once, seeded with the first tap's date; later taps show
                    // the same instance, which keeps the user's last pick.
                    if(dialog==null) {
                        dialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                                String month,day;
                                String years = String.valueOf(y);
                                // Pads month and day to two digits: y 1990, m 2, d 5 gives
                                // 05/03/1990 on screen and 1990-03-05 in currentDate.
                                int cm = m + 1;
                                if (cm < 10) {
                                    month = "0" + cm;
                                } else {
                                    month = String.valueOf(cm);
                                }
                                if (d < 10) {
                                    day = "0" + d;
                                } else {
                                    day = String.valueOf(d);
                                }
                                tv_dob.setText(day + "/" + month + "/" + years);
                                currentDate=years+"-"+month+"-"+day;
                            }
                        }, year, month, day);
                        // Upper bound one second before now, so no future date can be picked.
                        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    }
                    dialog.show();
                }
            });
        }else {
            ll_dob.setVisibility(View.GONE);
        }

        if(isGSTFieldNeed){
            ll_gst_no.setVisibility(View.VISIBLE);
        }else {
            ll_gst_no.setVisibility(View.GONE);
        }

        // The route list goes through Constant's shared selectionModels with isLoadFromConstant,
        // whereas class, category and headquarters lists travel as intent extras.
        cv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(routeList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
        cv_retailer_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelectionActivity.class);
                intent.putExtra("selectionList", classList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
        cv_retailer_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelectionActivity.class);
                intent.putExtra("selectionList", channelList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // Checks run in order and only the first failing one shows a message; the later checks are
        // not reached on that tap.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tv_route.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Select "+Constant.getInstance().getSetup("StkRoute","Route",dbController)+" Type", Toast.LENGTH_SHORT).show();
                }
                else if(maxRouteOutlet!=0 && !checkMaxRouteRetailer(routeId)) {
                    // The limit is checked again here because the route may have come from the day
                    // plan or an earlier pick, and the retailer list can change after a
                    // headquarters switch.
                    Constant.showToast(getContext(),"Reach maximum Route Outlet,Please select another Route");
                    return;
                }
                else if (et_new_retailer.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the New "+retailerLabelName+" Name", Toast.LENGTH_SHORT).show();
                }
                else if (et_owner_name.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter Owner Name", Toast.LENGTH_SHORT).show();
                }
                else if(retImgNonMandatoryNd==0 && (picturePathFinal12==null || picturePathFinal12.length()==0)) {
                    // A photo path is set only after a capture or pick, so this check fails until
                    // one is chosen, unless retImgNonMandatory is 1.
                    Toast.makeText(activity, "Please Add "+retailerLabelName+" Photo", Toast.LENGTH_SHORT).show();
                }
                else if (et_address.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the Address", Toast.LENGTH_SHORT).show();
                }
                else if (et_street.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the Street", Toast.LENGTH_SHORT).show();
                }
                else if (et_city.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the City", Toast.LENGTH_SHORT).show();
                }
                else if (et_pin_code.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the Pin Code", Toast.LENGTH_SHORT).show();
                }
                else if (isPhoneMandatory && (et_phone.getText().toString().equals("") || et_phone.getText().toString().length()!=10)) {
                    // When the phone is mandatory it must be exactly 10 characters; an optional
                    // phone is sent as typed without any check.
                    Toast.makeText(activity, "Please Enter Valid Mobile No", Toast.LENGTH_SHORT).show();
                }
                else if (isEmailNeed && isEmailMandatory && (et_email.getText().toString().trim().equals("") || !et_email.getText().toString().trim().matches(emailPattern))) {
                    // Checked only when email is both shown and mandatory; the text is trimmed
                    // before matching emailPattern, but saveRetailer sends the untrimmed text.
                    Toast.makeText(activity, "Please Enter Vaild Email Id", Toast.LENGTH_SHORT).show();
                }
                else if (isDobFieldNeed && isDobMandatory && currentDate.equals("")) {
                    // Checked only when the DOB field is shown and mandatory; currentDate stays
                    // empty until a date is picked.
                    Toast.makeText(activity, "Please Select the DOB", Toast.LENGTH_SHORT).show();
                }
                else if (tv_retailer_class.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Select the "+retailerLabelName+" Class", Toast.LENGTH_SHORT).show();
                }
                else if (tv_retailer_channel.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Select the "+retailerLabelName+" Category", Toast.LENGTH_SHORT).show();
                }
                else if(!Constant.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                else if (selected_stateName.equals("")) {
                    Toast.makeText(activity, "Please Select the State Name", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Validate the dynamic custom fields before saving
                    for(int i = 0; i< store_list.size(); i++){
                        if(store_list.get(i).getData()==null || store_list.get(i).getData().trim().isEmpty()
                                && (!isFromDateEmpty || !isToDateEmpty || store_list.get(i).getMandatory() == 1)) {
                            // A mandatory entry with no value or only blanks stops the submit with
                            // one message for all fields.
                            if(store_list.get(i).getMandatory()==1 && (store_list.get(i).getData()==null || store_list.get(i).getData().trim().isEmpty())){
                                Toast.makeText(requireActivity(), "Please fill all the mandatory fields", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // These use the shared flags, not the entry's own value: once any
                            // range picker was used, submit stops while the From or To flag of
                            // that kind is still empty.
                            if(isDateclicked && isDateShow){
                                if (isFromDateEmpty) {
                                    Toast.makeText(requireActivity(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                    return;
                                } else if (isToDateEmpty) {
                                    Toast.makeText(requireActivity(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if(isTimeclicked && isTimeShow){
                                if (isFromTimeEmpty ||isToTimeEmpty) {
                                    Toast.makeText(requireActivity(), "Please fill all Time fields", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    // Network is checked once more right before posting; without it the tap simply
                    // does nothing.
                    if(Constant.isNetworkAvailable(requireContext())) {
                        saveRetailer();
                    }
                }
            }
        });
        // Lists are read from local storage before the screen shows; the route and retailer lists
        // depend on currentRsfCode set above.
        getRouteList();
        getClassList();
        getChannelList();
        getRetailerListFromDB();
        // User type 2 gets the headquarters picker; other users keep the headquarters set by
        // kSfNewRetailer and never see the row.
        if(Constant.getInstance().getValue("kUserType",1)==2){
            if(sfList==null) {
                sfList=new ArrayList<>();
            }
            // getSFList also labels the picker with the headquarters matching currentRsfCode.
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        }else {
            ll_headquarters.setVisibility(View.GONE);
        }

        // onMapReady stores the map; until it runs, location callbacks find mMap null and show a
        // message instead of a marker.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }


        // The route defaults to the day plan's cluster name and id, accepted only while the route
        // is under the outlet limit; otherwise both are cleared.
        String product =  Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "ClstrName");
        routeId =  Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "clusterid");
        if(maxRouteOutlet ==0) {
            tv_route.setText(product);
        }else if(checkMaxRouteRetailer(routeId)) {
            tv_route.setText(product);
        }else {
            Constant.showToast(getContext(),"Reach maximum Route Outlet,Please select another Route");
            tv_route.setText("");
            routeId="";
        }


        // Storage permission, the state list and the custom fields are requested after the fixed
        // form is wired.
        checkForAndroid6();
        getStateData();
        getCustomData();
        state_nameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the Select State placeholder and clears the choice; any other
                // position colours the shown text black at size 15 and stores name and code.
                if (parent.getSelectedItemPosition() > 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                    ((TextView) parent.getChildAt(0)).setTextSize(15);
                    selected_stateName = parent.getSelectedItem().toString();
                    // state_idName_list is filled in step with state_nameList, so the adapter
                    // position indexes it directly.
                    selected_stateID = state_idName_list.get(position).getId().toString();
                } else {
                    selected_stateName = "";
                    selected_stateID = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
    /**
     * Fetches the state list with axn get/state through CommonViewModel and fills the state
     * spinner when the answer arrives.
     */
    private void getStateData() {
        JSONObject jsonObject = new JSONObject();
        String div_code = Constant.DIVISION_CODE;
        // Commas are removed from the division code before sending, e.g. 12, becomes 12.
        div_code = div_code.replace(",", "");


        Map<String, Object> filter = new HashMap<>();
        filter.put("axn", "get/state");
        filter.put("div_code", div_code);
        filter.put("sf_code", Constant.SF_CODE);

        CommonViewModel model = ViewModelProviders.of((FragmentActivity) requireContext()).get(CommonViewModel.class);
        model.init();
        // The observer is tied to this fragment's lifecycle, so it is removed when the fragment
        // is destroyed.
        model.getData(Constant.toRequestBody(jsonObject), filter, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // Each non-null response appends the placeholder and then every state to the
                    // lists as they stand.
                    if (responseBody != null && !responseBody.equals("null")) {
                        String string = responseBody.string();
                        CommonModel commonModel = new CommonModel();
                        commonModel.setName("Select State");
                        commonModel.setId("0");
                        state_idName_list.add(commonModel);
                        state_nameList.add("Select State");
                        // An empty body leaves the spinner without an adapter, so
                        // selected_stateName stays empty and submit stops at the state check.
                        if (string != null && !string.equals("")) {
                            JSONArray response = new JSONArray(string);

                            for (int i = 0; i < response.length(); i++) {
                                // Each state needs StateName and State_Code; a missing key throws
                                // JSONException, which is logged and ends the loop before the
                                // adapter is set.
                                String state_name = response.getJSONObject(i).getString("StateName");
                                String state_code = response.getJSONObject(i).getString("State_Code");

                                CommonModel commonModel1 = new CommonModel();
                                commonModel1.setName(state_name);
                                commonModel1.setId(state_code);

                                state_idName_list.add(commonModel1);
                                state_nameList.add(state_name);
                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(requireContext(),
                                    android.R.layout.simple_spinner_item, state_nameList);

                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            state_nameSpinner.setAdapter(dataAdapter);
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches the custom field definitions, then either fetches their master data first or builds
     * the form at once.
     */
    private void getCustomData() {
        // The loading dialog is cancelled either below when no master data is needed or by the
        // first master response in getDataFromMasterss.
        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));

        JSONObject jsonObject = new JSONObject();
        String div_code = Constant.DIVISION_CODE;
        div_code = div_code.replace(",", "");

        Map<String, Object> filter = new HashMap<>();
        filter.put("axn", "get/CustomDetails");
        filter.put("divisionCode", div_code);
        // moduleId 3 selects the custom field definitions used by this retailer form.
        filter.put("moduleId", 3);

        CommonViewModel model = ViewModelProviders.of((FragmentActivity) requireContext()).get(CommonViewModel.class);
        model.init();
        model.getData13_1(Constant.toRequestBody(jsonObject), filter, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    if (responseBody != null && !responseBody.equals("null")) {
                        String string = responseBody.string();
                        if (string != null && !string.equals("")) {
                            // The body is an object whose customGrp and customData members hold
                            // JSON array text, parsed here into the group and field arrays passed
                            // on to loadData.
                            JSONObject jsonCustomData = new JSONObject(string);
                            JSONArray customGrps = new JSONArray(jsonCustomData.getString("customGrp"));
                            JSONArray customData = new JSONArray(jsonCustomData.getString("customData"));
                            for (int i = 0; i < customData.length(); i++) {
                                JSONObject jsonObject = customData.getJSONObject(i);

                                // Only fields naming both a source master and source fields,
                                // neither empty nor the text null, can need master data.
                                if (jsonObject.getString("Fld_Src_Name") != null && !jsonObject.getString("Fld_Src_Name").equalsIgnoreCase("null") &&
                                        jsonObject.getString("Fld_Src_Field") != null && !jsonObject.getString("Fld_Src_Field").equalsIgnoreCase("null")
                                        && !jsonObject.getString("Fld_Src_Name").equals("") && !jsonObject.getString("Fld_Src_Field").equals("")) {

                                    // A substring test against CM,RM,SSM,SMM: the master-based
                                    // checkbox, radio and spinner types pass, and so does any type
                                    // text that appears inside that string.
                                    if ("CM,RM,SSM,SMM".contains(jsonObject.getString("Fld_Type"))) {
                                        dynamicDataModel dynamicDataModel = new dynamicDataModel(jsonObject.getString("Fld_Src_Name"), jsonObject.getString("Fld_Src_Field"));
                                        master_list.add(dynamicDataModel);
                                    }

                                }

                            }

                            // With master fields, one request is sent per master_list entry and
                            // loadData waits for all answers; without them the dialog closes and
                            // the form is built at once.
                            if (master_list.size() > 0) {
                                masterResponseCount = 0;
                                for (int ll = 0; ll < master_list.size(); ll++)
                                    getDataFromMasterss(master_list.get(ll).getFldSrcName(), master_list.get(ll).getFldSrcFld(), ll, customGrps, customData);
                            } else {
                                ProgressDialog.cancel();
                                loadData(customGrps, customData);
                            }

                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Rebuilds retailerList from the JSON stored under currentRsfCode plus vwDoctor_Master_APP,
     * the key getRetailerList writes after a save.
     */
    private void getRetailerListFromDB() {
        String vwDoctor_Master_APP = Constant.getInstance().getValue(currentRsfCode+"vwDoctor_Master_APP","");
        if (vwDoctor_Master_APP != null && !vwDoctor_Master_APP.equals("")) {
            retailerList.clear();
            try {
                JSONArray response = new JSONArray(vwDoctor_Master_APP);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    // Type 7 marks retailer entries; mobile number, town name, town code and
                    // created date are copied only when present in the object.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 7);
                    if (jsonObject.has("Mobile_Number"))
                        selectionModel.setMobileNumber(jsonObject.getString("Mobile_Number"));
                    if (jsonObject.has("town_name"))
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    if (jsonObject.has("town_code"))
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    if (jsonObject.has("createdDate")) {
                        // createdDate holds JSON text with a date member; only the text before its
                        // first space is kept, so a value shaped yyyy-MM-dd HH:mm:ss keeps
                        // yyyy-MM-dd. Text that is not JSON is skipped silently.
                        String createdDate = jsonObject.getString("createdDate");
                        try {
                            JSONObject dateJson = new JSONObject(createdDate);
                            if (dateJson.has("date")) {
                                String dateT = dateJson.getString("date");
                                dateT = dateT.substring(0,dateT.indexOf(" ")).trim();
                                selectionModel.setCreatedDate(dateT);
                            }

                        } catch (JSONException e) {

                        }

                    }
                    retailerList.add(selectionModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds routeList from the stored town master of the current headquarters, keeping only
     * routes served by the day plan's distributor.
     */
    private void getRouteList() {
        String vwTown_Master_APP = Constant.getInstance().getValue(currentRsfCode+"vwTown_Master_APP","");
        // The distributor comes from the locally stored day plan, so routes follow whatever plan
        // was saved last.
        distributorId = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
        if (vwTown_Master_APP != null && !vwTown_Master_APP.equals("")) {
            routeList.clear();
            try {
                JSONArray response = new JSONArray(vwTown_Master_APP);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    // stockist_code may hold several codes, so a route is kept when the text
                    // contains the distributor id; an empty distributorId matches every route that
                    // has a stockist_code.
                    if(jsonObject.has("stockist_code") && jsonObject.getString("stockist_code")!=null&& jsonObject.getString("stockist_code").contains(distributorId)){
                        // Type 1 makes onActivityResult treat the pick as a route and apply the
                        // outlet limit.
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 1);
                        selectionModel.setStockiestIds(jsonObject.getString("stockist_code"));

                        routeList.add(selectionModel);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when testDate is on or after startDate and strictly before endDate: with start on day 1
     * and end on day 10, days 1 to 9 pass and day 10 fails.
     */
    public boolean checkBetDate(LocalDate
                                        testDate, LocalDate startDate, LocalDate endDate) {
        return (testDate.isEqual(startDate) || testDate.isAfter(startDate)) &&
                testDate.isBefore(endDate);
    }

    // True while the route still has room for another outlet (maxRouteOutlet 0 means no limit)
    public boolean checkMaxRouteRetailer(String townCode){
        // Starts as allowed; only the count against maxRouteOutlet below can turn it off.
        boolean proceed = true;
        int outletCount = 0;
        Calendar today = Calendar.getInstance();
        Calendar calendarS = new GregorianCalendar();
        calendarS.set(Calendar.MONTH, today.get(Calendar.MONTH));
        calendarS.set(Calendar.DAY_OF_MONTH, 1);
        calendarS.getTime();
        calendarS.add(Calendar.MONTH, 1);
        calendarS.add(Calendar.DAY_OF_MONTH, -1);
        calendarS.getTime();
        new SimpleDateFormat("yyyy-MM-dd");
        // Counts retailers whose town code equals the route id; with a limit of 5, five retailers
        // on the route give false and four give true.
        for (SelectionModel selectionModel:retailerList) {
            if(selectionModel.getTownCode().equals(townCode)){
                outletCount++;
            }
        }
        if (maxRouteOutlet != 0 && outletCount >= maxRouteOutlet) {
            proceed = false;
        }
        return proceed;
    }
    /**
     * Builds the headquarters list from the subordinate master, leaving out the user's own SF
     * code, and labels the picker with the entry matching currentRsfCode.
     */
    private void getSFList() {
        String subordinateRaw = dbController.getResponse("subordinate_master");
        if (subordinateRaw != null && !subordinateRaw.equals("")) {
            sfList.clear();
            try {
                JSONArray response = new JSONArray(subordinateRaw);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        // Type 6 makes onActivityResult treat the pick as a headquarters switch.
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        if (currentRsfCode.equals(jsonObject.getString("id")))
                            tv_headquarters.setText(jsonObject.getString("name"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Class choices come from the stored Mas_Doc_Class response with type 3; the local variable
     * name does not match that source.
     */
    private void getClassList() {
        String vwMyDayPlan = dbController.getResponse("Mas_Doc_Class");
        if (vwMyDayPlan != null && !vwMyDayPlan.equals("")) {
            classList.clear();
            try {
                JSONArray response = new JSONArray(vwMyDayPlan);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    classList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Category choices come from the stored Doctor_Specialty response with type 5.
     */
    private void getChannelList() {
        String subordinateRaw = dbController.getResponse("Doctor_Specialty");
        if (subordinateRaw != null && !subordinateRaw.equals("")) {
            channelList.clear();
            try {
                JSONArray response = new JSONArray(subordinateRaw);
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsonObject = response.getJSONObject(i);
                    channelList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 5));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        resMyDayPlan = dbController.getResponse("vwMyDayPlan");
        // Without a valid day plan the form is not usable: from MainActivity (mParam1 2) it opens
        // the plan screen, otherwise it goes back.
        if (!Constant.isValidPlan(resMyDayPlan)){
            if (mParam1 == 2){
                ((MainActivity)activity).navigateToMyPLan();
            }else {
                activity.onBackPressed();
            }
        }else {
            // With a plan, the form replaces the shimmer after 200 ms on the main thread's
            // handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setViewVisibility();
                }
            }, 200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animates only while the fragment is resumed and stops in onPause.
        shimmerFrameLayout.startShimmer();

    }
    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }
    /**
     * Swaps the shimmer for the form and submit button; also used when the save request answers.
     * Any exception here is only logged.
     */
    private void setViewVisibility(){
        try {
            if(sv_add_new_retailer!=null)sv_add_new_retailer.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled; every other result, including cancelled pickers, goes to
        // the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) return;
                try {
                    // Defaults apply for missing extras: a missing type counts as a route, a
                    // missing id as 1 and a missing name as empty.
                    String name = "", id = "1";
                    int resultType = 1, position = 2;
                    if (data.hasExtra("name")) name = data.getStringExtra("name");
                    if (data.hasExtra("type")) resultType = data.getIntExtra("type", 1);
                    if (data.hasExtra("id")) id = data.getStringExtra("id");
                    if (data.hasExtra("position")) position = data.getIntExtra("position", 2);
                    switch (resultType) {
                        case 1:
                            // A route is accepted only under the outlet limit; otherwise both
                            // label and id are cleared so submit asks for a route again.
                            if (maxRouteOutlet == 0) {
                                tv_route.setText(name);
                                routeId = id;
                            } else if (checkMaxRouteRetailer(id)) {
                                tv_route.setText(name);
                                routeId = id;
                            } else {
                                Constant.showToast(getContext(), "Reach Maximum Route Outlet,Please Select Other Route");
                                tv_route.setText("");
                                routeId = "";
                            }
                            break;
                        case 3:
                            tv_retailer_class.setText(name);
                            classId = id;
                            break;
                        case 5:
                            tv_retailer_channel.setText(name);
                            channelId = id;
                            break;
                        // Switching headquarters stores the new code under kSfNewRetailer, loads
                        // that headquarters' masters with AsyncMaster, and then clears route,
                        // category and class, which belonged to the old code.
                        case 6:
                            tv_headquarters.setText(name);
                            currentRsfCode = id;
                            Constant.getInstance().setValue(id, "kSfNewRetailer");
                            ProgressDialog.showWithText(activity, requireActivity().getString(R.string.data_loading));
                            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    // The rebuild is posted with no delay to the looper of the
                                    // thread that ran the callback, and reloads each list from the
                                    // keys of the new currentRsfCode before closing the dialog.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_route.setText("");
                                            routeId = "";
                                            tv_retailer_channel.setText("");
                                            channelId = "";
                                            tv_retailer_class.setText("");
                                            classId = "";
                                            getRouteList();
                                            getChannelList();
                                            getClassList();
                                            getRetailerListFromDB();
                                            ProgressDialog.cancel();
                                        }
                                    },0);
                                }
                            }, activity).execute();
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else if (requestCode == REQUEST_CAPTURE_IMAGE){

                // Thumbnail capture: the small bitmap comes in the data extra and is saved to
                // MediaStore with the current millis as title to get a file path for upload.
                if (data != null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);

                    String path = MediaStore.Images.Media.insertImage(SanSalesApplication.getApplication().getContentResolver(), photo, System.currentTimeMillis() + "", null);
                    Uri uri = null;
                    // If insertImage gives no path, an empty MediaStore entry is inserted instead
                    // and its URI used.
                    if (path == null) {
                        try {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.TITLE, "Title");
                            values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");
                            uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        uri = Uri.parse(path);
                    }
                    try {
                        // The resolved path becomes the retailer photo and is uploaded at once;
                        // any failure on the way shows unable to get image.
                        picturePathFinal12 = new File(Constant.getRealPathFromURI(activity, uri)).getAbsolutePath();
                        uploadProfileFromCamGallery(picturePathFinal12);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(requireActivity(), "unable to get image", Toast.LENGTH_SHORT).show();
                    }
                }  else
                    Toast.makeText(requireActivity(), "capture photo null", Toast.LENGTH_SHORT).show();

            }else if (requestCode == SELECT_PICTURE){
                // Gallery pick for the retailer photo; a result without a data URI shows a retry
                // message.
                if (data == null || data.getData() == null) {
                    Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri selectedImageUri = data.getData();
                // On API 33 and above the path comes from getPath's DATA query, whose Not found
                // result stops here; older versions resolve it through ImageFilePath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
                    String galleryPath = getPath(requireContext(),selectedImageUri);
                    if ("Not found".equals(galleryPath)) {
                        Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    picturePathFinal12 = galleryPath;
                    uploadProfileFromCamGallery(picturePathFinal12);

                }else{
                    picturePathFinal12 = ImageFilePath.getPath(requireActivity(), selectedImageUri);
                    uploadProfileFromCamGallery(picturePathFinal12);

                }
            }
            else if (imageViewMap.containsKey(requestCode)) {
                // Request codes present in imageViewMap belong to custom file fields opened
                // through imageChooser(int).
                if (data == null || data.getData() == null) {
                    Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri selectedImageUri = data.getData();
                if (selectedImageUri == null || selectedImageUri.equals("")) {
                    Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                } else {

                    String mimeType = getContext().getContentResolver().getType(selectedImageUri);

                    // A PDF is copied into the cache to get a file path and an image path is
                    // resolved directly; the upload then runs with type 2 and the MIME type, and a
                    // URI with no MIME type is ignored.
                    if(mimeType!=null){

                        if (mimeType.equals("application/pdf")) {
                            picturePathFinal1 = processContentUri(selectedImageUri);
                            SanSalesApplication.printUsrLog("fdvdfg","" + picturePathFinal1);
                        } else if (mimeType.startsWith("image/")) {
                            picturePathFinal1 = ImageFilePath.getPath(requireActivity(), selectedImageUri);

                        }
                        uploadImageFile(picturePathFinal1,requestCode,mimeType,selectedImageUri,2);

                    }

                }
            } else if (requestCode == IMAGE_CAPTURE_CODE) {
                // Full-size capture from onLaunchCamera: photoFile is shrunk in place and uploaded
                // as the retailer photo; a null from getReducedFile fails at getAbsolutePath and
                // shows unable to get image.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        picturePathFinal12 = getReducedFile(photoFile).getAbsolutePath();
                        uploadProfileFromCamGallery(picturePathFinal12);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(requireActivity(), "unable to get image", Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(requireActivity(), "Picture wasn't taken!", Toast.LENGTH_SHORT).show();

            }
            // Handled OK results return here and never reach the superclass.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the DATA column for the URI and returns its first row, or Not found when there is
     * no cursor, no row or a null value.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;

        String[] proj = {MediaStore.Images.Media.DATA};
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
     * Shrinks an image file in place and returns the same file, or null on any exception.
     */
    public File getReducedFile(File actualImage) {
        try {
            final int REQUIRED_SIZE = 75;
            BitmapFactory.Options o = new BitmapFactory.Options();
            // Bounds-only pass: reads the original width and height without decoding pixels.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;
            FileInputStream inputStream = new FileInputStream(actualImage);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            int scale = 1;
            // Doubles the sample size while both halved sides stay at least 75: 4000x3000 stops at
            // 32 (4000/32/2 is 62), decoding roughly 125 by 94.
            while (o.outWidth / scale / 2 >= REQUIRED_SIZE && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(actualImage);

            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // The decoded bitmap overwrites the original file as JPEG at quality 80.
            actualImage.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(actualImage);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);

            return actualImage;
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * Builds the retailer as one JSON object, posts it to dcr/save and handles the answer; the
     * shimmer replaces the form until a response or failure arrives.
     */
    private void saveRetailer() {
        sv_add_new_retailer.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        JsonArray traArr = new JsonArray();
        JsonObject param = new JsonObject();
        // String values are wrapped in single quotes with inner quotes doubled, so O'Neil becomes
        // 'O''Neil'; the retailer name also turns & into and.
        param.addProperty("town_code", "'" + routeId + "'");
        param.addProperty("wlkg_sequence", "null");
        param.addProperty("unlisted_doctor_name", "'" + et_new_retailer.getText().toString().replaceAll("'", "''").replaceAll("&", "and") + "'");
        param.addProperty("unlisted_doctor_address", "'" + et_address.getText().toString().replaceAll("'", "''") + "'");
        param.addProperty("unlisted_doctor_phone", "'" + et_phone.getText().toString() + "'");
        param.addProperty("unlisted_doctor_cityname", "'" + et_city.getText().toString().replaceAll("'", "''") + "'");
        param.addProperty("unlisted_doctor_landmark", "''");
        param.addProperty("unlisted_doctor_keyoutlet", "'" + ((sw_key_outlet.isChecked()) ? "1" : "0") + "'");
        param.addProperty("unlisted_doctor_address3", "'" + et_street.getText().toString().replaceAll("'", "''") + "'");
        param.addProperty("unlisted_timestamp", timestamp);
        param.addProperty("unlisted_deviceId", Constant.getDeviceIdNew(getContext()));
        param.addProperty("sf_name", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));
        JsonObject obj = new JsonObject();

        String imageUrl = "";
        // Only the file name is sent: a path ending /images/123.jpg gives 123.jpg; with no photo
        // imgurl is empty.
        if (picturePathFinal12 != null) {
            String[] imageUrlArr = picturePathFinal12.split("/");
            imageUrl = imageUrlArr[imageUrlArr.length - 1];
        }

        obj.addProperty("imgurl", imageUrl);
        param.add("Retailerphoto", obj);
        // Coordinates come from clocation through Constant's helpers and are quoted like the
        // strings.
        param.addProperty("lat", "'" + Constant.getLatitude(clocation) + "'");
        param.addProperty("long", "'" + Constant.getLongitude(clocation) + "'");
        param.addProperty("unlisted_doctor_areaname", "''");
        param.addProperty("unlisted_doctor_contactperson", "'" + et_owner_name.getText().toString().replaceAll("'", "''") + "'");
        param.addProperty("unlisted_doctor_designation", "''");
        String gSTno = isGSTFieldNeed ? et_gst_number.getText().toString() : "";

        // State name and id are sent without the quote wrapping used for the other strings.
        param.addProperty("unlisted_doctor_statename", selected_stateName);
        param.addProperty("unlisted_doctor_stateid", selected_stateID);

        param.addProperty("unlisted_doctor_gst", "'" + gSTno + "'");
        param.addProperty("unlisted_doctor_pincode", "'" + et_pin_code.getText().toString() + "'");
        param.addProperty("unlisted_doctor_email", "'" + (isEmailNeed ? et_email.getText().toString() : "") + "'");
        param.addProperty("unlisted_doctor_phone2", "''");
        param.addProperty("unlisted_doctor_phone3", "''");
        param.addProperty("unlisted_doctor_contactperson2", "''");
        param.addProperty("unlisted_doctor_contactperson3", "''");
        param.addProperty("unlisted_doctor_designation2", "''");
        param.addProperty("unlisted_cat_code", "null");

        // Class and category ids are sent as numbers, with a null id sent as 0.
        channelId = channelId == null ? "0" : channelId;
        param.addProperty("unlisted_specialty_code", Integer.parseInt(channelId));

        param.addProperty("unlisted_qulifi", "'samp'");

        classId = classId == null ? "0" : classId;
        param.addProperty("unlisted_class", Integer.parseInt(classId));

        param.addProperty("DrKeyId", "'" + currentScreenTimeStamp + "'");
        // DOB is sent only when the field is shown, and as '' when it is optional and not picked.
        if (isDobFieldNeed)
            param.addProperty("ListedDr_DOB", "'" + currentDate + "'");

        param.addProperty("geoTaggingAddress", cbGeoTagging.isChecked() ? 1 : 0);
        try {
            // A failure here leaves the address key out and the save still goes ahead.
            param.addProperty("address", LocationUtils.getAddress(activity, Constant.getLatitude(clocation), Constant.getLongitude(clocation)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject img = new JsonObject();
        // Wrapped as a one-element array holding an object whose only key is
        // unlisted_doctor_master_new.
        img.add("unlisted_doctor_master_new", param);
        traArr.add(img);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Posted with division code, SF code and designation from Constant alongside the body.
        Call<ResponseBody> call = apiService.saveJSONArray(Constant.toRequestBody(traArr), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Handled only while the fragment is added, since the views and activity may
                    // already be gone.
                    if (activity != null && isAdded()) {
                        setViewVisibility();

                        if (response.body() != null) {
                            String myResponse = response.body().string();
                            if (myResponse != null) {
                                try {
                                    JSONObject jObjt = new JSONObject(myResponse);
                                    // On success, custom values are posted if any fields exist,
                                    // local caches are reset, and getRetailerList refreshes the
                                    // stored retailers and navigates away; without custom fields
                                    // the success message is shown here.
                                    if (jObjt.getBoolean("success"))
                                    {
                                        if (store_list.size() > 0) {
                                            retailerDynamicData();
                                        } else
                                            Toast.makeText(SanSalesApplication.getApplication(), "New " + retailerLabelName + " Added Successfully", Toast.LENGTH_LONG).show();

                                        dbController.updateContentValues();
                                        dbController.clearDatabase("dashboard_dataupdate");
                                        SanSalesApplication.getDashbrd = false;
                                        getRetailerList();
                                    }
                                    else
                                        Toast.makeText(activity, jObjt.getString("msg"), Toast.LENGTH_LONG).show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else
                                Toast.makeText(activity, "Response : null", Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(activity, "Response :" + "Error", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(activity != null && isAdded()) {
                    // The form comes back in place of the shimmer, to be sent again.
                    if (shimmerFrameLayout != null) {
                        setViewVisibility();
                        Toast.makeText(activity,
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Posts custom field values in two parts: a header object with SF code and route, then one
     * object per field group listing column_name and data_value for each of its store_list entries
     * that has a value.
     */
    private void retailerDynamicData() {
        JsonArray traArray = new JsonArray();
        JsonObject todPlanObject = new JsonObject();
        todPlanObject.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        todPlanObject.addProperty("town_code", "'" + routeId + "'");

        JsonObject todPlanObjectFinal = new JsonObject();
        todPlanObjectFinal.add("retailer_dynamic_data", todPlanObject);
        traArray.add(todPlanObjectFinal);

        JsonArray traArray2 = new JsonArray();

        try {
            // Every group is sent, even one with no filled fields, which gets an empty itemdetail;
            // a group with field A filled and field B null sends one item for A.
            for (int i = 0; group_list.size() > i; i++) {
                JsonObject issueCode = new JsonObject();
                int grpId = group_list.get(i).getFldGrpId();

                String tblName = group_list.get(i).getGrpTableName();

                JsonArray traArray3 = new JsonArray();
                for (int j = 0; store_list.size() > j; j++) {
                    JsonObject arrayObject = new JsonObject();
                    dynamicDataModel model = store_list.get(j);
                    // Entries with null data are left out; a blank string is still sent.
                    if (model.getData() != null)
                        if (group_list.get(i).getFldGrpId() == model.getFldGrpId()) {
                            try {
                                arrayObject.addProperty("column_name", model.getColumn());
                                arrayObject.addProperty("data_value", model.getData());
                                traArray3.add(arrayObject);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                }

                issueCode.addProperty("groupId", grpId);
                issueCode.addProperty("grpTableName", tblName);
                issueCode.add("itemdetail", traArray3);
                traArray2.add(issueCode);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        JsonObject todPlanObjectFinal2 = new JsonObject();
        todPlanObjectFinal2.add("dynamic_data_detail", traArray2);
        traArray.add(todPlanObjectFinal2);

        if (Constant.isNetworkAvailable(getContext())) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Posted to dcr/save with the same division, SF and designation values as the retailer
            // itself.
            Call<ResponseBody> call = apiService.save1JSONArray(Constant.toRequestBody(traArray), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.body() != null) {
                            String myResponse = response.body().string();
                            if (myResponse != null) {
                                JSONObject jObjt = new JSONObject(myResponse);
                                // Success leaves the screen through onBackPressed, which for an
                                // AndroidX activity reaches the back callback from onCreate while
                                // this fragment is started.
                                if (jObjt.getBoolean("success")) {
                                    activity.onBackPressed();
                                    Toast.makeText(SanSalesApplication.getApplication(), "New " + retailerLabelName + " Added Successfully", Toast.LENGTH_LONG).show();
                                } else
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
     * Requests storage permission only when PermissionUtils reports it is not granted yet.
     */
    public void checkForAndroid6() {
        if (!PermissionUtils.checkStoragePermission(activity))
            PermissionUtils.requestPermission(activity);
    }

    /**
     * Asks for camera and storage permission with Dexter, then routes by position: 200 with
     * RetImg_Attach_Need 1 opens the camera-or-gallery dialog, 999999 opens the same dialog for
     * the custom field dynamicId, and anything else goes straight to camera capture for the
     * retailer photo.
     */
    public void checkPermission(final int position, final int dynamicId) {
        Dexter.withContext(activity)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList()).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Nothing happens when any permission is denied; the user must tap again.
                if (report.areAllPermissionsGranted()) {
                    if (Constant.getInstance().getSetup("RetImg_Attach_Need", 0, dbController) == 1 && position == 200) {
                        showImageChooserDialog(position);
                    } else if (position == 999999)
                        showDynamicImageChooserDialog(position, dynamicId);
                    else
                        captureFile(CAMERA_PIC_REQUEST);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request so the system dialog is shown again.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Starts a thumbnail capture only if some app can handle it; the result arrives under
     * REQUEST_CAPTURE_IMAGE.
     */
    private void callCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            startActivityForResult(cameraIntent, REQUEST_CAPTURE_IMAGE);
        }
    }

    /**
     * Retailer photo source dialog shown on the active screen: camera goes through captureFile,
     * gallery through imageChooser(), and each choice closes the dialog first.
     */
    private void showImageChooserDialog(int position) {
        currentExpensePosition = position;
        final Dialog dialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        dialog.setContentView(R.layout.dialog_upload_image);

        ImageButton ib_close = dialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = dialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                captureFile(CAMERA_PIC_REQUEST);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imageChooser();

            }
        });

        dialog.show();
    }

    /**
     * Same dialog for a custom file field; dynamicId serves as the request code for both sources
     * so the result maps back to that field's views.
     */
    private void showDynamicImageChooserDialog(int position, int dynamicId) {
        final Dialog dialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        dialog.setContentView(R.layout.dialog_upload_image);

        ImageButton ib_close = dialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = dialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                captureFile(dynamicId);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imageChooser(dynamicId);

            }
        });

        dialog.show();
    }

    /**
     * Opens the document picker for PDFs or images; the request code is the field's key, so
     * onActivityResult finds it in imageViewMap.
     */
    private void imageChooser(int imageId) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"application/pdf", "image/*"};
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, imageId);

    }

    /**
     * Gallery chooser for the retailer photo, answered under SELECT_PICTURE.
     */
    private void imageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }
    /**
     * Not a startActivityForResult code: captureFile compares against it to tell the retailer
     * photo from custom fields.
     */
    private static final int CAMERA_PIC_REQUEST = 914321;
    /**
     * Request code of onLaunchCamera's full-size capture.
     */
    private static final int IMAGE_CAPTURE_CODE = 1034;

    /**
     * Uploads the retailer photo as multipart field imgfile with action imgupload; on a non-null
     * answer it shows the local image with Glide and then fetches the location to fill the address
     * and map marker.
     */
    private void uploadProfileFromCamGallery(String imUri) {
        File file = new File(imUri);

        // The progress dialog is cancelled first thing in both onResponse and onFailure.
        ProgressDialog.showWithText(requireContext(), requireContext().getString(R.string.image_uploading));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("imgfile", file.getName(), requestBody);
        Call<ResponseBody> responseBodyCall = apiInterface.imageUpload(fileToUpload, Constant.SF_CODE, "imgupload");
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();

                try {
                    if (activity != null && isAdded()) {
                        String profileImage;
                        if (response.body() != null) {
                            profileImage = response.body().string();
                        } else {
                            profileImage = null;
                        }
                        // Any non-null body counts as success; its text is not inspected.
                        if (profileImage != null) {
                            try {
                                try {
                                    iv_retailer_photo.setVisibility(View.VISIBLE);
                                    Glide.with(SanSalesApplication.getApplication()).load(imUri).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(iv_retailer_photo);
                                    tv_retailer_photo.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 3 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                }

                                ProgressDialog.showWithText(requireContext(), requireContext().getString(R.string.getting_location));
                                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                                    @Override
                                    public void OnLocationRecived(Location loc) {
                                        ProgressDialog.cancel();
                                        // Same rule as the initial fetch: with GeoChk 0 a null
                                        // location is refused, otherwise it is stored.
                                        int geoCheck = Constant.getInstance().getLoginSetup("GeoChk", 0, dbController);
                                        if (geoCheck == 0 && loc == null) {
                                            Toast.makeText(requireContext(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                        } else {
                                            clocation = loc;
                                            et_address.setText(getAddress());
                                            try {
                                                // The marker is placed and the camera moved and
                                                // zoomed to level 16 at the location.
                                                if (mMap != null) {
                                                    LatLng sydney = new LatLng(Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                                                    mMap.addMarker(new MarkerOptions().position(sydney).title(""));
                                                    mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
                                                    mMap.animateCamera(CameraUpdateFactory
                                                            .newLatLngZoom(new LatLng(sydney.latitude, sydney.longitude), 16));
                                                } else {
                                                    Toast.makeText(requireContext(), "map null", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (
                                                    Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(requireContext(), "Exception 1 : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(requireContext(), "Exception 2 : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(requireContext(), "response null", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(requireContext(), "response : activity : " + activity + " isAdded " + isAdded(), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), "Exception 3 : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                if (activity != null && isAdded()) {
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "failure : activity : " + activity + " isAdded " + isAdded(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Reloads the retailer list through PlanViewModel using the first sync entry of the host's
     * masterSyncList, stores it under the key getRetailerListFromDB reads, and then leaves the
     * screen.
     */
    private void getRetailerList() {
        myDayPlanViewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
        myDayPlanViewModel.init();
        SyncModel syncModel;
        // The host cast follows mParam1: 1 means AddNewRetailerActivity, other values
        // MainActivity.
        if (mParam1 == 1) {
            syncModel = ((AddNewRetailerActivity) activity).masterSyncList.get(0);
        } else {
            syncModel = ((MainActivity) activity).masterSyncList.get(0);
        }
        // Observed with this fragment as lifecycle owner, so the observer is removed when it is
        // destroyed; the getActivity and isAdded checks guard against a detached fragment.
        myDayPlanViewModel.getData(syncModel.getInputValue(), syncModel.getAxn(), currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    if (getActivity() != null && isAdded()) {
                        String retailerListStr = null;
                        if (responseBody != null) {
                            retailerListStr = responseBody.string();
                        }
                        if (retailerListStr != null) {
                            try {
                                // Stored before navigating so later screens see the new retailer.
                                Constant.getInstance().setValue(retailerListStr, currentRsfCode + "vwDoctor_Master_APP");
                                if (mParam1 == 1) {
                                    activity.onBackPressed();
                                } else {
                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    ft.replace(R.id.content_main, new HomeFragment());
                                    ft.addToBackStack(null);
                                    ft.commit();
                                }
                            } catch (
                                    Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Keeps the map and turns off scroll and zoom gestures, so it only moves when the code moves
     * it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(false);
    }

    /**
     * Geocodes clocation to one address, fills pin code, street and city from it and returns the
     * address line without commas; returns an empty string when latitude or longitude is 0.0 or
     * geocoding fails.
     */
    private String getAddress() {
        StringBuilder strAddress = new StringBuilder();
        try {
            if (Constant.getLatitude(clocation) != 0.0 && Constant.getLongitude(clocation) != 0.0) {
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(
                        Constant.getLatitude(clocation),
                        Constant.getLongitude(clocation),
                        1
                );
                try {
                    if (addresses.size() > 0) {
                        Address returnedAddress = addresses.get(0);
                        // Splitting on commas and joining drops only the commas: 12 Main St, Town
                        // gives 12 Main St Town.
                        String[] strAr = returnedAddress.getAddressLine(0).split(",");
                        for (String s : strAr) strAddress.append(s);
                        if (returnedAddress.getPostalCode() != null)
                            if (!returnedAddress.getPostalCode().equals(""))
                                et_pin_code.setText(returnedAddress.getPostalCode());
                        // Street is the feature name followed by a space and the thoroughfare,
                        // each only when non-empty.
                        String addressTxt = "";
                        if (returnedAddress.getFeatureName() != null)
                            if (!returnedAddress.getFeatureName().equals(""))
                                addressTxt += returnedAddress.getFeatureName();
                        if (returnedAddress.getThoroughfare() != null)
                            if (!returnedAddress.getThoroughfare().equals(""))
                                addressTxt += " " + returnedAddress.getThoroughfare();
                        et_street.setText(addressTxt);
                        if (returnedAddress.getLocality() != null)
                            if (!returnedAddress.getLocality().equals(""))
                                et_city.setText(returnedAddress.getLocality());
                    } else {
                        Toast.makeText(requireContext(), " No address array", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }

        return strAddress.toString();
    }

    @Override
    public void onDestroy() {
        // Drops references held by this fragment; callbacks arriving later check activity or
        // isAdded first.
        dbController = null;
        shimmerFrameLayout = null;
        sv_add_new_retailer = null;
        routeList = null;
        classList = null;
        channelList = null;
        sfList = null;
        mMap = null;
        myDayPlanViewModel = null;

        activity = null;
        super.onDestroy();
    }

    /**
     * Starts a full-size capture into a new timestamp-named file in the app's pictures folder,
     * shared with the camera through the FileProvider; the result comes back under
     * IMAGE_CAPTURE_CODE.
     */
    public void onLaunchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoFile = getPhotoFileUri(System.currentTimeMillis() + ".jpg");
        fileProvider = FileProvider.getUriForFile(requireActivity(), "com.melratix.sanfmcg.provider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProvider);
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivityForResult(intent, IMAGE_CAPTURE_CODE);
        }
    }

    /**
     * Returns a file under the app-specific external Pictures/images folder, creating the folder
     * if needed; the file itself is not created here.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "images");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    /**
     * Registers the pick listener on AllowancCapture before starting it, because the photo comes
     * back through that listener rather than onActivityResult.
     */
    public void captureFile(Integer reqCode) {
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmapFile, String fileName, String filePath) {
                // CAMERA_PIC_REQUEST means the retailer photo; a code found in imageViewMap means
                // a custom field, uploaded to S3 with type 1; other codes are ignored.
                if (reqCode == CAMERA_PIC_REQUEST) {
                    File picturePath = new File(filePath);
                    picturePathFinal12 = picturePath.getAbsolutePath();
                    uploadProfileFromCamGallery(picturePathFinal12);
                } else {

                    if (imageViewMap.containsKey(reqCode)) {
                        File picturePath = new File(filePath);
                        picturePathFinal1 = picturePath.getAbsolutePath();


                        uploadImageFile(picturePathFinal1, reqCode, "", null, 1);
                    }
                }
            }
        });
        Intent intent = new Intent(requireActivity(), AllowancCapture.class);
        intent.putExtra("allowance", "TAClaim");
        startActivity(intent);
    }


    /**
     * Compresses image files, then hands the file to fileUpload under the Logo_Name setup plus
     * _Retailer prefix; the third argument carries the MIME type (empty for captures) on to
     * fileUpload.
     */
    public void uploadImageFile(String filePath, int requestCode, String imagePath, Uri selectedImageUri, int captured) {
        //is checking condition Net connection is available or Not
        if (Constant.isNetworkAvailable(getContext())) {
            try {
                //Get File by file path
                File file = new File(filePath);
                // Only paths containing .png, .jpg or .jpeg are compressed; a compression error is
                // reported with code 11 and the original file is uploaded.
                if (filePath.contains(".png") || filePath.contains(".jpg") || filePath.contains(".jpeg")) {
                    try {
                        //Compress File
                        file = new Compressor(getContext()).compressToFile(file);
                    } catch (IOException e) {
                        sendErrorDataToServer(11, "uploadImageFile:" + e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    }
                }
                //Now do file upload
                String uploadName = Constant.getInstance().getSetup("Logo_Name", "", dbController);
                fileUpload(uploadName + "_Retailer", file, requestCode, imagePath, selectedImageUri, captured);
            } catch (Exception e) {
                //when we get exception in upload image file function
                SanSalesApplication.printUsrLog("AudioRecordActivity", e.getMessage());
                Toast.makeText(getContext(), "Try Again After Sometime.", Toast.LENGTH_SHORT).show();
                // Other failures are reported with code 1 and show a retry message.
                sendErrorDataToServer(1, "uploadImageFile:" + e.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            //when net connection is not available
            Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts an error code, text and time to save/errordatanew; a success answer shows Error
     * Captured, anything else is ignored. Codes used on this screen are 1, 2, 3 and 11.
     */
    public void sendErrorDataToServer(int errorCode, String ErrorContext1, String Errordate) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Map<String, Object> map = new HashMap<>();
        String divisionCode = Constant.DIVISION_CODE;
        String sfCode = Constant.SF_CODE;
        map.put("sfCode", Constant.SF_CODE);
        map.put("id", errorCode);
        map.put("errorData", ErrorContext1);
        map.put("date", Errordate);
        api.saveXmlErrorDataNew(map, "save/errordatanew", divisionCode, sfCode, currentRsfCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    if (str != null && !str.equals("") && !str.equals("[]") && new JSONObject(str).getBoolean("success")) {
                        Toast.makeText(requireContext(), "Error Captured", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
            }
        });
    }

    //Create AmazonS3Client
    public AmazonS3Client getS3Client(Context context) {
        // Created once and then reused; the region name comes from the S3TransferUtility section
        // of the AWS configuration, and a JSON error leaves the client null.
        if (sS3Client == null) {
            try {
                Region region = Region.getRegion(new AWSConfiguration(context).optJsonObject("S3TransferUtility").getString("Region"));
                sS3Client = new AmazonS3Client(getCredProvider(context), region);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sS3Client;
    }

    /**
     * Initialises AWSMobileClient once and blocks the calling thread on the latch until initialise
     * reports a result or an error.
     */
    private AWSCredentialsProvider getCredProvider(Context context) {
        if (sMobileClient == null) {
            final CountDownLatch latch = new CountDownLatch(1);
            AWSMobileClient.getInstance().initialize(context, new com.amazonaws.mobile.client.Callback<UserStateDetails>() {
                @Override
                public void onResult(UserStateDetails result) {
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });

            try {
                // An interrupt while waiting leaves the provider null.
                latch.await();
                sMobileClient = AWSMobileClient.getInstance();
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
        return sMobileClient;
    }
    /**
     * Sends one master-data request. A shared response counter tells when every request in
     * master_list has answered.
     */
    public void getDataFromMasterss(String masterData, String fileds, int position, JSONArray array, JSONArray eachitem) {
        Map<String, Object> data = new HashMap();
        data.put("axn", "get/masterData");
        data.put("divisionCode", Constant.DIVISION_CODE);
        data.put("State_Code", Constant.STATE_CODE);
        // masterName is the field's source name, and the answer is stored under that same name,
        // where getListWithCode and getListWithModel read it.
        data.put("masterName", masterData);
        data.put("fieldName", fileds);
        data.put("sfCode", Constant.RSF_CODE );
        Call<ResponseBody> Callto = ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(data);
        Callto.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null) {
                    try {
                        ResponseBody responseData = response.body();

                        if (responseData != null) {
                            if (!responseData.equals("")) {
                                // The progress dialog closes on the first answer that arrives.
                                ProgressDialog.cancel();

                                try {
                                    String jsonString = responseData.string();
                                    Constant.getInstance().setValue(jsonString, masterData);
                                    // loadData runs once every master response has been
                                    // stored; earlier responses just store their JSON under
                                    // their master name.
                                    masterResponseCount++;
                                    if (master_list.size() == masterResponseCount) {
                                        loadData(array, eachitem);
                                    }

                                } catch (IOException e) {
                                    e.printStackTrace();
                                    ProgressDialog.cancel();
                                }
                            }

                        }
                    } catch (Exception e) {
                        ProgressDialog.cancel();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads to S3 under s3Key_prefix/SF code_file name; prefix P_Retailer, SF code S1 and a.jpg
     * give P_Retailer/S1_a.jpg. On completion the row shows the name with a tick and matching
     * store_list entries get the value; on failure or error it shows the cross and clears the
     * name.
     */
    public void fileUpload(String s3Key_prefix, File fileTobeUploaded, int requestCode, String mimeType, Uri selectedImageUri, int type) {
        TransferObserver observer = null;
        try {
            observer = transferUtility.upload(
                    "happic",
                    s3Key_prefix + "/" + Constant.SF_CODE + "_" + fileTobeUploaded.getName(),
                    fileTobeUploaded
            );
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int i, TransferState transferState) {
                    if (TransferState.COMPLETED.equals(transferState)) {
                        Toast.makeText(getContext(), "File Upload Completed!", Toast.LENGTH_SHORT).show();
                        int tempEntrySize;
                        // Type 1 (camera) shows and stores SF code, underscore and the uploaded
                        // file's name.
                        if (type == 1) {
                            ImageView img = imageViewMap.get(requestCode);
                            ImageView imageViewtick = tickImgViewMap.get(requestCode);
                            ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
                            TextView textView = textViewMap.get(requestCode);
                            textView.setVisibility(View.VISIBLE);

                            if (img != null) {
                                textView.setText(Constant.SF_CODE + "_" + fileTobeUploaded.getName());
                                imageViewtick.setVisibility(View.VISIBLE);
                                imageViewWrong.setVisibility(View.INVISIBLE);
                            }

                            tempEntrySize = store_list.size();
                            for (int i1 = 0; i1 < tempEntrySize; i1++) {
                                // store_list entries are matched by imgKey, the field's request
                                // code as text; a code of 0 would be written as 00.
                                String Keyvaluebvb = requestCode == 0 ? "00" : String.valueOf(requestCode);
                                if (store_list.get(i1).getImgKey() != null) {
                                    if (store_list.get(i1).getImgKey().equals(Keyvaluebvb)) {
                                        store_list.get(i1).setData(Constant.SF_CODE + "_" + fileTobeUploaded.getName());
                                    }
                                }
                            }
                        } else {
                            // Type 2 (picked document) shows the picker's display name but stores
                            // SF code, underscore and the name of picturePathFinal1, the local
                            // copy.
                            ImageView img = imageViewMap.get(requestCode);
                            ImageView imageViewtick = tickImgViewMap.get(requestCode);
                            ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
                            TextView textView = textViewMap.get(requestCode);
                            textView.setVisibility(View.VISIBLE);

                            if (img != null) {
                                if (mimeType.startsWith("image/")) {
                                    textView.setText(Constant.SF_CODE + "_" + getFileInfoFromUri(selectedImageUri));
                                    imageViewtick.setVisibility(View.VISIBLE);
                                    imageViewWrong.setVisibility(View.INVISIBLE);
                                } else {
                                    textView.setText(Constant.SF_CODE + "_" + getFileInfoFromUri(selectedImageUri));
                                    imageViewtick.setVisibility(View.VISIBLE);
                                    imageViewWrong.setVisibility(View.INVISIBLE);
                                }
                                File f = new File(picturePathFinal1);
                                tempEntrySize = store_list.size();
                                for (int i1 = 0; i1 < tempEntrySize; i1++) {
                                    String Keyvalues = requestCode == 0 ? "00" : String.valueOf(requestCode);
                                    if (store_list.get(i1).getImgKey() != null) {
                                        if (store_list.get(i1).getImgKey().equals(Keyvalues)) {
                                            store_list.get(i1).setData(Constant.SF_CODE + "_" + f.getName());
                                        }
                                    }
                                }
                            }
                        }
                    } else if (TransferState.FAILED == transferState) {
                        ImageView imageViewtick = tickImgViewMap.get(requestCode);
                        ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
                        TextView textView = textViewMap.get(requestCode);
                        textView.setVisibility(View.VISIBLE);

                        imageViewtick.setVisibility(View.INVISIBLE);
                        imageViewWrong.setVisibility(View.VISIBLE);
                        textView.setText("");
                        Toast.makeText(getContext(), "File Upload Failed!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onProgressChanged(int i, long l, long l1) {

                }

                @Override
                public void onError(int i, Exception e) {
                    ImageView imageViewtick = tickImgViewMap.get(requestCode);
                    ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
                    TextView textView = textViewMap.get(requestCode);
                    textView.setVisibility(View.VISIBLE);
                    imageViewtick.setVisibility(View.INVISIBLE);
                    imageViewWrong.setVisibility(View.VISIBLE);
                    textView.setText("");
                    Toast.makeText(getContext(), "Try Again After Sometime..", Toast.LENGTH_SHORT).show();
                    String time = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                    // Reported with code 2; exceptions while starting the upload use code 3.
                    sendErrorDataToServer(2, "fileUpload onError:" + e.getMessage(), time);
                }
            });

        } catch (Exception e) {
            ImageView imageViewtick = tickImgViewMap.get(requestCode);
            ImageView imageViewWrong = wrongImgViewMap.get(requestCode);
            TextView textView = textViewMap.get(requestCode);
            textView.setVisibility(View.VISIBLE);
            imageViewtick.setVisibility(View.INVISIBLE);
            imageViewWrong.setVisibility(View.VISIBLE);
            textView.setText("");

            Toast.makeText(getContext(), "Try Again After Sometime...", Toast.LENGTH_SHORT).show();
            String time = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            sendErrorDataToServer(3, "fileUpload common:" + e.getMessage(), time);
        }


    }


    /**
     * Reads display name and DATA for a content URI and returns the display name, or an empty
     * string when no row or column is found.
     */
    private String getFileInfoFromUri(Uri uri) {
        String fileName = "";
        String filePath = "";

        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};

        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndexFileName = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int columnIndexFilePath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndexFileName != -1) {
                    fileName = cursor.getString(columnIndexFileName);
                    filePath = cursor.getString(columnIndexFilePath);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        SanSalesApplication.printUsrLog("gjhbh", "" + fileName);
        SanSalesApplication.printUsrLog("gjhbh", "" + filePath);
        return fileName;
    }

    /**
     * Copies the content into a new .pdf file in the cache, 1 KB at a time, and returns its path,
     * or an empty string when reading or writing fails.
     */
    private String processContentUri(Uri contentUri) {
        String filePath = "";

        try {
            InputStream inputStream = getContext().getContentResolver().openInputStream(contentUri);
            File tempFile = createTempFileWithExtension(".pdf");
            FileOutputStream outputStream = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

            inputStream.close();
            outputStream.close();

            filePath = tempFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SanSalesApplication.printUsrLog("mghv", "hgj" + filePath);
        return filePath;
    }

    // Helper method to create a temporary file with a specific extension
    private File createTempFileWithExtension(String extension) throws IOException {

        // The name starts with file_, gets a unique middle part and ends with the extension.
        return File.createTempFile("file_", extension, getContext().getCacheDir());
    }

    /**
     * Joins one field from a stored JSON array: fieldName is code,name and only name is used, so
     * stored [{n:A},{n:B}] with fieldName c,n gives A,B. fieldName must contain a comma; no stored
     * data or bad JSON gives an empty string.
     */
    public String getList(String key, String fieldName) {
        List<String> itemList = new ArrayList<>();
        String str = Constant.getInstance().getValue(key, "");
        String s[] = fieldName.split(",");
        String fieldNames = s[1];
        if (str != null && !str.equals("")) {
            try {
                JSONArray allExeList = new JSONArray(str);
                for (int p = 0; p < allExeList.length(); p++) {
                    JSONObject allExeListobj = allExeList.getJSONObject(p);
                    if (allExeListobj.has(fieldNames)) {
                        itemList.add(allExeListobj.getString(fieldNames));
                    }
                }
                return TextUtils.join(",", itemList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";

    }


    /**
     * Spinner adapter over a fixed SelectionModel array that shows each entry's name in black; the
     * item id is the position.
     */
    public class SpinAdapter extends ArrayAdapter<SelectionModel> {
        private Context context;
        private SelectionModel[] values;

        public SpinAdapter(Context context, int textViewResourceId, SelectionModel[] values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.values = values;
        }

        public int getCount() {
            return values.length;
        }

        public SelectionModel getItem(int position) {
            return values[position];
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }
    }

    /**
     * Builds the custom form: for each group a hidden title, a group_list entry and then every
     * field of that group, each as views in dynamic_data_layout plus one store_list model carrying
     * column, group, type, table and mandatory flag.
     */
    public void loadData(JSONArray fgrouplist, JSONArray fieldlist)
    {
        try {
            for (int i = 0; fgrouplist.length() > i; i++) {
                JSONObject grpObject = fgrouplist.getJSONObject(i);
                int fGrpId = grpObject.getInt("FieldGroupId");
                String grpName = grpObject.getString("FGroupName");
                String grpTableName = grpObject.getString("FGTableName");
                LinearLayout.LayoutParams dynamicView_layout_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // Dip values become pixels, truncated by the cast: at density 2.75, 15dp is 41.25
                // and becomes 41.
                int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                int dp15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                dynamicView_layout_params.setMargins(dp15, dp10, dp15, dp10);

                TextView group_tittle = new TextView(requireContext());
                group_tittle.setTextColor(Color.BLACK);
                group_tittle.setTextSize(18);
                group_tittle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                int dp18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                group_tittle.setPadding(dp18, 0, 0, 0);
                group_tittle.setText(grpName);
                dynamic_data_layout.addView(group_tittle);
                // The title shows only if at least one field matches the group, so empty groups
                // stay hidden but still get a group_list entry.
                group_tittle.setVisibility(View.GONE);

                dynamicDataModel store_field_object = new dynamicDataModel();
                store_field_object.setFldGrpId(fGrpId);
                store_field_object.setFldGrpName(grpName);
                store_field_object.setGrpTableName(grpTableName);

                group_list.add(store_field_object);

                if (fieldlist.length() > 0) {
                    // Every field is scanned for every group, so fields appear in customData order
                    // within each group.
                    for (int j = 0; fieldlist.length() > j; j++) {
                        JSONObject fieldObject = fieldlist.getJSONObject(j);
                        int grpId = 0;
                        // A FieldGroupId of null text counts as group 0.
                        if (fieldObject.getString("FieldGroupId") != null && !fieldObject.getString("FieldGroupId").equalsIgnoreCase("null")) {
                            grpId = fieldObject.getInt("FieldGroupId");
                        }
                        if (fGrpId == grpId) {
                            group_tittle.setVisibility(View.VISIBLE);

                            String fieldName = fieldObject.getString("Field_Name");
                            String fieldType = fieldObject.getString("Fld_Type");
                            fieldObject.getString("ModuleId");
                            String fieldSymbol = fieldObject.getString("Fld_Symbol");
                            String fieldCol = fieldObject.getString("Field_Col");
                            String fieldSrcName = fieldObject.getString("Fld_Src_Name");
                            String fieldSrcField = fieldObject.getString("Fld_Src_Field");
                            int fieldLength = fieldObject.getInt("Fld_Length");
                            int isMandatory = fieldObject.getInt("Mandate");
                            fieldObject.getInt("flag");
                            String fTableName = fieldObject.getString("FGTableName");

                            // Text-like types: the contains TA test also covers TAS and TAM; N and
                            // NP are numeric.
                            if (fieldType.contains("TA") || fieldType.equals("N") || fieldType.equals("NP") || fieldType.equals("TAS") || fieldType.equals("TAM")) {

                                CardView dynamic_cardView = new CardView(requireContext());
                                TextView title = new TextView(requireContext());

                                final EditText editText = new EditText(requireContext());

                                dynamic_cardView.setLayoutParams(dynamicView_layout_params);
                                dynamic_cardView.setRadius(5);

                                dynamic_cardView.setCardBackgroundColor(Color.WHITE);
                                dynamic_cardView.setMaxCardElevation(15);
                                dynamic_cardView.setCardElevation(10);

                                title.setTextColor(Color.BLACK);
                                title.setTextSize(15);
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                title.setPadding(dp18_2, 0, 0, 0);
                                String title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    title.setText(Html.fromHtml(title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    title.setText(fieldName);
                                }

                                // N and NP give single-line decimal numbers, TAS single-line text,
                                // other TA types multi-line text; all are capped at Fld_Length
                                // characters.
                                if (fieldType.equals("N") || fieldType.equals("NP")) {
                                    editText.setSingleLine(true);
                                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldLength)});
                                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                } else if (fieldType.equals("TAS")) {
                                    editText.setSingleLine(true);
                                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldLength)});
                                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else {
                                    editText.setSingleLine(false);
                                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldLength)});
                                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                }

                                editText.setTextSize(14);
                                editText.setTextColor(Color.BLACK);
                                int dp20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                                int dp15_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                editText.setPadding(dp20, dp15_2, dp20, dp15_2);
                                editText.setBackgroundColor(Color.TRANSPARENT);
                                editText.setHint("Enter the Data");

                                dynamicDataModel model = new dynamicDataModel();
                                model.setColumn(fieldCol);
                                model.setFldGrpId(grpId);
                                model.setFldType(fieldType);
                                model.setMandatory(isMandatory);
                                model.setGrpTableName(fTableName);
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                        // The model always holds the current text, so clearing the
                                        // box leaves an empty string.
                                        model.setData(editable.toString());
                                    }
                                });

                                dynamic_cardView.addView(editText);
                                store_list.add(model);
                                dynamic_data_layout.addView(title);
                                dynamic_data_layout.addView(dynamic_cardView);
                            } else if (fieldType.equals("L")) {

                                // Label type: text only, with data preset to the label text, so a
                                // mandatory label always counts as filled.
                                TextView label = new TextView(requireContext());

                                label.setTextColor(Color.BLACK);
                                label.setTextSize(15);
                                label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                label.setPadding(dp18_3, 0, 0, 0);
                                String label_lable_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    label.setText(Html.fromHtml(label_lable_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    label.setText(fieldName);
                                }

                                dynamicDataModel label_model = new dynamicDataModel();
                                label_model.setColumn(fieldCol);
                                label_model.setMandatory(isMandatory);
                                label_model.setFldGrpId(grpId);
                                label_model.setFldType(fieldType);
                                label_model.setGrpTableName(fTableName);
                                label_model.setData(label.getText().toString());

                                store_list.add(label_model);
                                dynamic_data_layout.addView(label);
                            }else if (fieldType.equals("CO") || fieldType.equals("CM") || fieldType.equals("SMO") || fieldType.equals("SMM")) {
                                // Checkbox types: CM and SMM list master entries and store ids, CO
                                // and SMO list the comma-separated options in Fld_Src_Field and
                                // store their texts.
                                String data_types = fieldType;

                                CardView dynamic_cardView = new CardView(requireContext());
                                TextView title = new TextView(requireContext());
                                LinearLayout ln = new LinearLayout(requireContext());

                                dynamic_cardView.setLayoutParams(dynamicView_layout_params);
                                ln.setLayoutParams(dynamicView_layout_params);
                                ln.setOrientation(LinearLayout.VERTICAL);
                                dynamic_cardView.setRadius(5);
                                dynamic_cardView.setCardBackgroundColor(Color.WHITE);
                                dynamic_cardView.setMaxCardElevation(15);
                                dynamic_cardView.setCardElevation(10);

                                title.setTextColor(Color.BLACK);
                                title.setTextSize(15);
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                title.setPadding(dp18_4, 0, 0, 0);
                                String title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    title.setText(Html.fromHtml(title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    title.setText(fieldName);
                                }

                                dynamicDataModel dynamicData=new dynamicDataModel();
                                List<SelectionModel> model_list=new ArrayList<>();
                                if(data_types.equals("CM") || data_types.equals("SMM")) {
                                    model_list = getListWithCode(fieldSrcName, fieldSrcField);
                                }else{
                                    String[] array = fieldSrcField.split(",");
                                    List<String> list = new ArrayList<>(Arrays.asList(array));
                                    for(int n=0;list.size()>n;n++)
                                    {
                                        SelectionModel country = new SelectionModel();
                                        country.setName(list.get(n));
                                        // Option ids are the index followed by 1: indexes 0, 1 and
                                        // 10 give 01, 11 and 101.
                                        country.setId(n+"1");
                                        model_list.add(country);
                                    }
                                }
                                final List<SelectionModel> checkbox_list = model_list;
                                for(int ck=0;checkbox_list.size()>ck;ck++)
                                {
                                    CheckBox checkBox = new CheckBox(requireContext());
                                    checkBox.setText(checkbox_list.get(ck).getName());
                                    // The checkbox id is its index in checkbox_list and the tag is
                                    // the field's index j, which is also set as the model's tag.
                                    checkBox.setId(ck);
                                    checkBox.setTag(j+"");
                                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton b, boolean t) {
                                            int id1 = b.getId();
                                            // Checking appends to a comma-joined value: ticking
                                            // ids 3 then 7 gives 3,7.
                                            if (t) {
                                                if(data_types.equals("CM") || data_types.equals("SMM")) {
                                                    if (dynamicData.getData()!= null && !dynamicData.getData().equals("")) {
                                                        dynamicData.setData(dynamicData.getData()+","+checkbox_list.get(id1).getId());
                                                    }else{
                                                        dynamicData.setData(checkbox_list.get(id1).getId());
                                                    }
                                                }else{
                                                    if (dynamicData.getData()!= null && !dynamicData.getData().equals("")) {
                                                        dynamicData.setData(dynamicData.getData()+","+b.getText().toString());
                                                    }else{
                                                        dynamicData.setData(b.getText().toString());
                                                    }
                                                }
                                                // Entries whose tag equals this field's index are
                                                // set to this field's model, which is already the
                                                // stored one.
                                                for (int i = 0; i < store_list.size(); i++) {
                                                    if (store_list.get(i).getTag() != null && b.getTag().toString().equals(store_list.get(i).getTag())) {
                                                        store_list.set(i, dynamicData);
                                                    }
                                                }
                                            } else {
                                                // Unchecking removes the value from the model found
                                                // in store_list.
                                                int index = store_list.indexOf(dynamicData);
                                                String temp_data = store_list.get(index).getData().toString();
                                                if(data_types.equals("CM") || data_types.equals("SMM")) {
                                                    String clk_id = checkbox_list.get(id1).getId();
                                                    // For ids the removal keeps the commas right: 3,5,7
                                                    // minus 5 gives 3,7; 3,5 minus 5 gives 3; 5,7 minus
                                                    // 5 gives 7; 5 alone gives an empty string.
                                                    if (temp_data.contains("," +clk_id + ",")) {
                                                        int at = temp_data.indexOf("," + clk_id + ",");
                                                        temp_data = temp_data.substring(0, at) + temp_data.substring(at + clk_id.length() + 1);
                                                        dynamicData.setData(temp_data);
                                                    } else if (temp_data.endsWith("," + clk_id)) {
                                                        temp_data = temp_data.substring(0, temp_data.length() - clk_id.length() - 1);

                                                        dynamicData.setData(temp_data);
                                                    } else if (temp_data.startsWith(clk_id + ",")) {
                                                        temp_data = temp_data.substring(clk_id.length() + 1);

                                                        dynamicData.setData(temp_data);
                                                    } else {
                                                        temp_data = temp_data.equals(clk_id) ? "" : temp_data;

                                                        dynamicData.setData(temp_data);
                                                    }
                                                }else{
                                                    // For texts the comma and text are removed with
                                                    // replace: A,B,C minus B gives A,C; A,B minus A
                                                    // gives B.
                                                    if (temp_data.contains("," + b.getText() + ",")) {
                                                        temp_data = temp_data.replace("," + b.getText(), "");
                                                        dynamicData.setData(temp_data);
                                                    } else if (temp_data.contains("," + b.getText())) {
                                                        temp_data = temp_data.replace("," + b.getText(), "");
                                                        dynamicData.setData(temp_data);
                                                    } else if (temp_data.contains(b.getText() + ",")) {
                                                        temp_data = temp_data.replace(b.getText() + ",", "");
                                                        dynamicData.setData(temp_data);
                                                    } else {
                                                        temp_data = temp_data.replace(b.getText(), "");
                                                        dynamicData.setData(temp_data);
                                                    }
                                                }
                                                store_list.set(index, dynamicData);
                                            }
                                        }
                                    });
                                    ln.addView(checkBox);
                                }

                                // Model fields are set after the checkboxes exist; the listeners
                                // only read and write its data.
                                dynamicData.setMandatory(isMandatory);
                                dynamicData.setTag(String.valueOf(j));
                                dynamicData.setColumn(fieldCol);
                                dynamicData.setFldGrpId(grpId);
                                dynamicData.setGrpTableName(fTableName);
                                dynamicData.setFldType(data_types);

                                store_list.add(dynamicData);
                                dynamic_cardView.addView(ln);
                                dynamic_data_layout.addView(title);
                                dynamic_data_layout.addView(dynamic_cardView);
                            }else if (fieldType.equals("RO") || fieldType.equals("RM")) {
                                // Radio types: RM lists master entries shown as name-id and stores
                                // the id, RO lists Fld_Src_Field options and stores the text.
                                String data_type = fieldType;
                                CardView dynamic_cardView = new CardView(requireContext());
                                TextView title = new TextView(requireContext());
                                RadioGroup radioGroup = new RadioGroup(requireContext());
                                final dynamicDataModel model = new dynamicDataModel();

                                radioGroup.setLayoutParams(dynamicView_layout_params);
                                dynamic_cardView.setLayoutParams(dynamicView_layout_params);
                                dynamic_cardView.setRadius(5);
                                dynamic_cardView.setCardBackgroundColor(Color.WHITE);
                                dynamic_cardView.setMaxCardElevation(15);
                                dynamic_cardView.setCardElevation(10);

                                title.setTextColor(Color.BLACK);
                                title.setTextSize(15);
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                title.setPadding(dp18_5, 0, 0, 0);
                                String title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    title.setText(Html.fromHtml(title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    title.setText(fieldName);
                                }

                                radioGroup.setOrientation(RadioGroup.VERTICAL);
                                List<SelectionModel> model_list = new ArrayList<>();
                                if(data_type.equals("RM")) {
                                    model_list = getListWithCode(fieldSrcName, fieldSrcField);
                                }else{
                                    String[] array = fieldSrcField.split(",");
                                    List<String> list_1 = new ArrayList<>(Arrays.asList(array));
                                    for(int n=0;list_1.size()>n;n++)
                                    {
                                        SelectionModel country = new SelectionModel();
                                        country.setName(list_1.get(n));
                                        country.setId("" +(n + 1));
                                        model_list.add(country);
                                    }
                                }
                                RadioButton[] rb = new RadioButton[model_list.size()];
                                for (int s = 0; s < model_list.size(); s++) {
                                    rb[s]  = new RadioButton(requireContext());
                                    if (data_type.equalsIgnoreCase("RM")) {
                                        rb[s].setText(model_list.get(s).getName() + "-" + model_list.get(s).getId());
                                    } else {
                                        rb[s].setText(model_list.get(s).getName());
                                    }
                                    radioGroup.addView(rb[s]);
                                }
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        try {
                                            RadioButton check_RadioButton = (RadioButton) group.findViewById(checkedId);
                                            if (data_type.equals("RM")) {
                                                // The stored id is the part after the first dash:
                                                // Shop-12 stores 12.
                                                String[] retailerCode_name = check_RadioButton.getText().toString().split("-");
                                                String checked_retailerCodeName = retailerCode_name[1];
                                                model.setData(checked_retailerCodeName);
                                            } else {
                                                model.setData(check_RadioButton.getText().toString());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                model.setColumn(fieldCol);
                                model.setMandatory(isMandatory);
                                model.setFldGrpId(grpId);
                                model.setFldType(data_type);
                                model.setGrpTableName(fTableName);
                                store_list.add(model);

                                dynamic_cardView.addView(radioGroup);
                                dynamic_data_layout.addView(title);
                                dynamic_data_layout.addView(dynamic_cardView);
                            } else if (fieldType.equals("SSO") || fieldType.equals("SSM")) {

                                // Spinner types: position 0 is Select Data; SSM lists master
                                // entries and stores the id, SSO lists Fld_Src_Field options with
                                // ids from 1 and stores the name.
                                String data_type3 = fieldType;

                                CardView dynamic_cardView = new CardView(requireContext());
                                TextView title = new TextView(requireContext());
                                final Spinner spinnerView = new Spinner(requireContext());

                                final dynamicDataModel model = new dynamicDataModel();

                                dynamic_cardView.setLayoutParams(dynamicView_layout_params);
                                dynamic_cardView.setRadius(5);
                                dynamic_cardView.setCardBackgroundColor(Color.WHITE);
                                dynamic_cardView.setMaxCardElevation(15);
                                dynamic_cardView.setCardElevation(10);

                                title.setTextColor(Color.BLACK);
                                title.setTextSize(15);
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                title.setPadding(dp18_6, 0, 0, 0);
                                String title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    title.setText(Html.fromHtml(title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    title.setText(fieldName);
                                }

                                List<SelectionModel> list = new ArrayList<>();
                                SelectionModel[] model_list_s;
                                if (data_type3.equals("SSM")) {
                                    SelectionModel sm = new SelectionModel("Select Data" + "," + "", "1", 0);
                                    list.add(sm);
                                    getListWithCode(fieldSrcName, fieldSrcField);
                                    model_list_s = getListWithModel(fieldSrcName, fieldSrcField);
                                } else {
                                    String[] array = fieldSrcField.split(",");
                                    List<String> list_1 = new ArrayList<>(Arrays.asList(array));
                                    model_list_s = new SelectionModel[list_1.size() + 1];
                                    SelectionModel spin_model = new SelectionModel();
                                    spin_model.setName("Select Data");
                                    spin_model.setId("" +0);
                                    model_list_s[0] = spin_model;
                                    for(int spin=0;list_1.size()>spin;spin++)
                                    {
                                        SelectionModel model_ = new SelectionModel();
                                        model_.setName(list_1.get(spin).toString());
                                        model_.setId("" +(spin + 1));
                                        model_list_s[spin + 1] = model_;
                                    }
                                }

                                final SpinAdapter spinnerArrayAdapter = new SpinAdapter(getActivity(), android.R.layout.simple_spinner_item, model_list_s);
                                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerView.setAdapter(spinnerArrayAdapter);

                                int dp20_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                                int dp15_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                spinnerView.setPadding(dp20_1, dp15_3, dp20_1, dp15_3);

                                model.setMandatory(isMandatory);
                                model.setColumn(fieldCol);
                                model.setFldGrpId(grpId);
                                model.setGrpTableName(fTableName);
                                model.setFldType(data_type3);
                                spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Picking the placeholder leaves the stored value
                                        // unchanged.
                                        if (spinnerView.getSelectedItemPosition() > 0) {
                                            SelectionModel selection_model = spinnerArrayAdapter.getItem(i);
                                            if (data_type3.equals("SSM")) {
                                                model.setData(selection_model.getId());
                                            } else {
                                                model.setData(selection_model.getName());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                                store_list.add(model);
                                dynamic_cardView.addView(spinnerView);
                                dynamic_data_layout.addView(title);
                                dynamic_data_layout.addView(dynamic_cardView);
                            } else if (fieldType.equals("NC")) {

                                // Amount type: a grey box with Fld_Symbol beside a decimal field,
                                // with weights 0.3 and 1.7.
                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());
                                TextView currency_Symbol = new TextView(requireContext());
                                LinearLayout symbolLayout = new LinearLayout(requireContext());
                                final EditText editText = new EditText(requireContext());

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);

                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);
                                fieldLayout.setWeightSum(2);
                                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                        0,
                                        LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
                                LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.7f);

                                symbolLayout.setLayoutParams(linearLayoutParams);
                                symbolLayout.setGravity(Gravity.CENTER);
                                symbolLayout.setBackgroundColor(Color.GRAY);

                                dynamicDataModel model = new dynamicDataModel();
                                model.setColumn(fieldCol);
                                model.setMandatory(isMandatory);
                                model.setFldGrpId(grpId);
                                model.setFldType(fieldType);
                                model.setGrpTableName(fTableName);
                                editText.setLayoutParams(editTextParams);

                                editText.setTextSize(14);
                                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                editText.setHint("Enter the amount");
                                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldLength)});

                                editText.setBackgroundColor(Color.TRANSPARENT);
                                int dp5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                int dp15_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp20_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                                editText.setPadding(dp5, dp15_4, dp20_2, dp15_4);

                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        // Stored with the symbol in front: symbol S and typed 250
                                        // store S250.
                                        model.setData(currency_Symbol.getText().toString() + editable);
                                    }
                                });

                                currency_Symbol.setText(fieldSymbol);
                                currency_Symbol.setTextColor(Color.WHITE);
                                currency_Symbol.setTextSize(16);
                                currency_Symbol.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_7 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_7, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }

                                symbolLayout.addView(currency_Symbol);
                                fieldLayout.addView(symbolLayout);
                                fieldLayout.addView(editText);
                                store_list.add(model);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);
                            } else if(fieldType.equals("D")){

                                // Single date type, stored as dd/MM/yyyy.
                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());



                                TextView datepickerView = new TextView(requireContext());

                                final dynamicDataModel date_model = new dynamicDataModel();

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);
                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);

                                LinearLayout.LayoutParams datelinearlayout_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f);


                                datepickerView.setLayoutParams(datelinearlayout_params);

                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_3, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }

                                datepickerView.setHint("Select The Date");
                                datepickerView.setGravity(Gravity.START);
                                datepickerView.setTextSize(14);
                                datepickerView.setTextColor(Color.BLACK);
                                int dp18_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                int dp15_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                datepickerView.setPadding(dp18_1, dp15_1, dp0, dp15_1);
                                datepickerView.setBackgroundColor(Color.TRANSPARENT);

                                datepickerView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Calendar cal = Calendar.getInstance();
                                        int day, month, year;
                                        // Reopens on the shown date, parsed the same way as the
                                        // DOB field.
                                        if (!datepickerView.getText().toString().equals("")) {
                                            String[] date = datepickerView.getText().toString().split("/");
                                            day = Integer.parseInt(date[0]);
                                            month = Integer.parseInt(date[1]) - 1;
                                            year = Integer.parseInt(date[2]);
                                        } else {
                                            day = cal.get(Calendar.DAY_OF_MONTH);
                                            month = cal.get(Calendar.MONTH);
                                            year = cal.get(Calendar.YEAR);
                                        }

                                        DatePickerDialog dialog = new DatePickerDialog(requireActivity(),
                                                new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker datePicker, int i, int i1,
                                                                          int i2) {
                                                        String years = String.valueOf(i);
                                                        String monthOfYear = (i1+1) < 10 ? "0" + (i1 + 1) : String.valueOf(i1+1);
                                                        String dayOfMonth = (i2) < 10 ? "0" + i2 : String.valueOf(i2);

                                                        datepickerView.setText(dayOfMonth + "/" + monthOfYear + "/" + years);
                                                        date_model.setData(datepickerView.getText().toString());
                                                    }
                                                }, year, month, day);
                                        dialog.getDatePicker().getMaxDate();
                                        dialog.show();
                                    }
                                });

                                date_model.setMandatory(isMandatory);
                                date_model.setColumn(fieldCol);
                                date_model.setFldGrpId(grpId);
                                date_model.setFldType(fieldType);
                                date_model.setGrpTableName(fTableName);
                                store_list.add(date_model);
                                fieldLayout.addView(datepickerView);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);

                            }else if(fieldType.equals("DR")) {

                                // Date range type; it also sets the shared isDateShow flag used by
                                // submit.
                                isDateShow=true;

                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());

                                TextView From_Date=new TextView(requireContext());
                                TextView To_Date=new TextView(requireContext());


                                TextView to=new TextView(requireContext());

                                final dynamicDataModel date_range_model = new dynamicDataModel();

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);


                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);
                                fieldLayout.setWeightSum(3);

                                LinearLayout.LayoutParams datelinearlayout_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f);

                                From_Date.setLayoutParams(datelinearlayout_params);
                                to.setLayoutParams(datelinearlayout_params);
                                To_Date.setLayoutParams(datelinearlayout_params);


                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_3, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }


                                From_Date.setHint("Select From Date");
                                From_Date.setGravity(Gravity.CENTER);
                                From_Date.setTextSize(14);
                                From_Date.setTextColor(Color.BLACK);
                                int dp0_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                From_Date.setPadding(dp0_3, dp15_3, dp0_4, dp15_4);
                                From_Date.setBackgroundColor(Color.TRANSPARENT);

                                From_Date.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar cal = Calendar.getInstance();
                                        int day, month, year;
                                        if (!From_Date.getText().toString().equals("")) {
                                            String[] date = From_Date.getText().toString().split("/");
                                            day = Integer.parseInt(date[0]);
                                            month = Integer.parseInt(date[1]) - 1;
                                            year = Integer.parseInt(date[2]);
                                        } else {
                                            day = cal.get(Calendar.DAY_OF_MONTH);
                                            month = cal.get(Calendar.MONTH);
                                            year = cal.get(Calendar.YEAR);
                                        }


                                        DatePickerDialog dialog = new DatePickerDialog(requireActivity(),
                                                new DatePickerDialog.OnDateSetListener(){

                                                    @Override
                                                    public void onDateSet(DatePicker datePicker, int i, int i1,
                                                                          int i2) {

                                                        String years = String.valueOf(i);
                                                        String monthOfYear = (i1+1) < 10 ? "0" + (i1 + 1) : String.valueOf(i1+1);
                                                        String dayOfMonth = (i2) < 10 ? "0" + i2 : String.valueOf(i2);

                                                        isDateclicked=true;
                                                        isFromDateEmpty=false;
                                                        From_Date.setText(dayOfMonth + "/" + monthOfYear + "/" + years);
                                                        // Stored as the two texts joined by to with no
                                                        // spaces; with only the From side picked the value
                                                        // ends with to.
                                                        date_range_model.setData(From_Date.getText().toString()+"to"+To_Date.getText().toString());

                                                    }


                                                }, year, month, day);



                                        dialog.getDatePicker().getMaxDate();

                                        dialog.show();

                                    }});
                                To_Date.setHint("Select To Date");
                                To_Date.setGravity(Gravity.CENTER);
                                To_Date.setTextSize(14);
                                To_Date.setTextColor(Color.BLACK);
                                int dp0_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                To_Date.setPadding(dp0_1, dp15_1, dp0_2, dp15_2);
                                To_Date.setBackgroundColor(Color.TRANSPARENT);

                                To_Date.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar cal = Calendar.getInstance();
                                        int day, month, year;
                                        if (!To_Date.getText().toString().equals("")) {
                                            String[] date = To_Date.getText().toString().split("/");
                                            day = Integer.parseInt(date[0]);
                                            month = Integer.parseInt(date[1]) - 1;
                                            year = Integer.parseInt(date[2]);
                                        } else {
                                            day = cal.get(Calendar.DAY_OF_MONTH);
                                            month = cal.get(Calendar.MONTH);
                                            year = cal.get(Calendar.YEAR);
                                        }


                                        DatePickerDialog dialog = new DatePickerDialog(requireActivity(),
                                                new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker datePicker, int i, int i1,
                                                                          int i2) {

                                                        String years = String.valueOf(i);
                                                        String monthOfYear = (i1+1) < 10 ? "0" + (i1 + 1) : String.valueOf(i1+1);
                                                        String dayOfMonth = (i2) < 10 ? "0" + i2 : String.valueOf(i2);

                                                        isDateclicked=true;
                                                        isToDateEmpty=false;

                                                        To_Date.setText(dayOfMonth + "/" + monthOfYear + "/" + years);
                                                        date_range_model.setData(From_Date.getText().toString()+"to"+To_Date.getText().toString());

                                                    }
                                                }, year, month, day);

                                        dialog.getDatePicker().getMaxDate();

                                        dialog.show();

                                    }});
                                to.setText("to");
                                to.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                to.setGravity(Gravity.CENTER);
                                to.setTextSize(14);
                                to.setTextColor(Color.BLACK);

                                date_range_model.setMandatory(isMandatory);
                                date_range_model.setColumn(fieldCol);
                                date_range_model.setFldGrpId(grpId);
                                date_range_model.setFldType(fieldType);
                                date_range_model.setGrpTableName(fTableName);
                                store_list.add(date_range_model);
                                fieldLayout.addView(From_Date);
                                fieldLayout.addView(to);
                                fieldLayout.addView(To_Date);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);

                            } else if (fieldType.equals("TR")) {

                                // Time range type; it also sets the shared isTimeShow flag.
                                isTimeShow=true;

                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());

                                TextView From_Time =new TextView(requireContext());
                                TextView To_Time =new TextView(requireContext());


                                TextView to =new TextView(requireContext());

                                final dynamicDataModel time_range_model = new dynamicDataModel();

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);

                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);
                                fieldLayout.setWeightSum(3);

                                LinearLayout.LayoutParams timelinearlayout_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f);

                                From_Time.setLayoutParams(timelinearlayout_params);
                                to.setLayoutParams(timelinearlayout_params);
                                To_Time.setLayoutParams(timelinearlayout_params);


                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_3, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }


                                From_Time.setHint("Select From Time");
                                From_Time.setGravity(Gravity.CENTER);
                                From_Time.setTextSize(14);
                                From_Time.setTextColor(Color.BLACK);
                                int dp0_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                From_Time.setPadding(dp0_3, dp15_3, dp0_4, dp15_4);
                                From_Time.setBackgroundColor(Color.TRANSPARENT);

                                From_Time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Calendar cal = Calendar.getInstance();
                                        int hour, min;
                                        // Reopens on the shown time by parsing hh:mm aa; a parse
                                        // failure falls back to 00:00.
                                        if (!From_Time.getText().toString().equals("")) {
                                            hour = 0;
                                            min = 0;
                                            try {
                                                SimpleDateFormat sf = new SimpleDateFormat("hh:mm aa");
                                                Date dt = sf.parse(From_Time.getText().toString());
                                                hour = dt.getHours();
                                                min = dt.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            hour = cal.get(Calendar.HOUR_OF_DAY);
                                            min = cal.get(Calendar.MINUTE);

                                        }



                                        // The picked hour and minute are formatted as hh:mm aa in
                                        // the default locale, so 14:05 shows 02:05 PM in an
                                        // English locale, and stored as the From text, to, and the
                                        // To text.
                                        TimePickerDialog datePickerDialog = new TimePickerDialog(requireContext(), (timePicker, i, i1) -> {
                                            Time time = new Time(i, i1, 0);
                                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            From_Time.setText(sdf.format(time));

                                            isTimeclicked=true;
                                            isFromTimeEmpty=false;

                                            time_range_model.setData(From_Time.getText().toString()+"to"+To_Time.getText().toString());

                                        }, hour, min, false);


                                        datePickerDialog.show();

                                    }});
                                To_Time.setHint("Select To Time");
                                To_Time.setGravity(Gravity.CENTER);
                                To_Time.setTextSize(14);
                                To_Time.setTextColor(Color.BLACK);
                                int dp0_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                To_Time.setPadding(dp0_1, dp15_1, dp0_2, dp15_2);
                                To_Time.setBackgroundColor(Color.TRANSPARENT);

                                To_Time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar cal = Calendar.getInstance();
                                        int hour, min;
                                        if (!To_Time.getText().toString().equals("")) {
                                            hour = 0;
                                            min = 0;
                                            try {
                                                SimpleDateFormat sf = new SimpleDateFormat("hh:mm aa");
                                                Date dt = sf.parse(To_Time.getText().toString());
                                                hour = dt.getHours();
                                                min = dt.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            hour = cal.get(Calendar.HOUR_OF_DAY);
                                            min = cal.get(Calendar.MINUTE);

                                        }



                                        TimePickerDialog datePickerDialog = new TimePickerDialog(requireContext(), (timePicker, i, i1) -> {
                                            Time time = new Time(i, i1, 0);
                                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            To_Time.setText(sdf.format(time));

                                            isTimeclicked=true;
                                            isToTimeEmpty=false;

                                            time_range_model.setData(From_Time.getText().toString()+"to"+To_Time.getText().toString());


                                        }, hour, min, false);


                                        datePickerDialog.show();

                                    }});
                                to.setText("to");
                                to.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                to.setGravity(Gravity.CENTER);
                                to.setTextSize(14);
                                to.setTextColor(Color.BLACK);

                                time_range_model.setColumn(fieldCol);
                                time_range_model.setMandatory(isMandatory);
                                time_range_model.setFldGrpId(grpId);
                                time_range_model.setFldType(fieldType);
                                time_range_model.setGrpTableName(fTableName);
                                store_list.add(time_range_model);
                                fieldLayout.addView(From_Time);
                                fieldLayout.addView(to);
                                fieldLayout.addView(To_Time);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);

                            } else if (fieldType.equals("T")) {

                                // Single time type, stored as hh:mm aa.
                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());

                                TextView timeView =new TextView(requireContext());

                                final dynamicDataModel time_Model = new dynamicDataModel();

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);

                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);

                                LinearLayout.LayoutParams timelinearlayout_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f);

                                timeView.setLayoutParams(timelinearlayout_params);

                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_3, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }


                                timeView.setHint("Select Time");
                                timeView.setGravity(Gravity.START);
                                timeView.setTextSize(14);
                                timeView.setTextColor(Color.BLACK);
                                int dp18_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                int dp15_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                timeView.setPadding(dp18_1, dp15_1, dp0, dp15_1);
                                timeView.setBackgroundColor(Color.TRANSPARENT);

                                timeView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Calendar cal = Calendar.getInstance();
                                        int hour, min;
                                        if (!timeView.getText().toString().equals("")) {
                                            hour = 0;
                                            min = 0;
                                            try {
                                                SimpleDateFormat sf = new SimpleDateFormat("hh:mm aa");
                                                Date dt = sf.parse(timeView.getText().toString());
                                                hour = dt.getHours();
                                                min = dt.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            hour = cal.get(Calendar.HOUR_OF_DAY);
                                            min = cal.get(Calendar.MINUTE);

                                        }



                                        TimePickerDialog datePickerDialog = new TimePickerDialog(requireContext(), (timePicker, i, i1) -> {
                                            Time time = new Time(i, i1, 0);
                                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            timeView.setText(sdf.format(time));

                                            time_Model.setData(timeView.getText().toString());


                                        }, hour, min, false);


                                        datePickerDialog.show();

                                    }});

                                time_Model.setColumn(fieldCol);
                                time_Model.setMandatory(isMandatory);
                                time_Model.setFldGrpId(grpId);
                                time_Model.setFldType(fieldType);
                                time_Model.setGrpTableName(fTableName);
                                store_list.add(time_Model);
                                fieldLayout.addView(timeView);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);

                            }
                             else if (fieldType.equals("FSC") ||  fieldType.equals("FC")||fieldType.equals("FS"))
                             {
                                 // File types: FC opens camera capture, FS the document picker,
                                 // FSC first asks permission and then offers both.
                                 String data_type = fieldType;
                                 CardView cardView = new CardView(getContext());
                                 TextView valuesTextView = new TextView(getContext());
                                 LinearLayout ln_layout = new LinearLayout(getContext());
                                 ln_layout.setOrientation(LinearLayout.HORIZONTAL);
                                 ln_layout.setGravity(Gravity.CENTER);
                                 ln_layout.setWeightSum(2);
                                 ImageView fileIcon = new ImageView(getContext());
                                 TextView nameTextView = new TextView(getContext());
                                 ImageView tickImgView = new ImageView(getContext());
                                 ImageView wrongImgView = new ImageView(getContext());

                                 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                         LinearLayout.LayoutParams.MATCH_PARENT,
                                         LinearLayout.LayoutParams.WRAP_CONTENT);
                                 int dp15_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                 layoutParams.setMargins(dp15_5, dp15_5, dp15_5, dp15_5);
                                 LinearLayout.LayoutParams nameLayoutParams = new LinearLayout.LayoutParams(
                                         0,
                                         LinearLayout.LayoutParams.WRAP_CONTENT, 1.7f);

                                 LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                                         0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f);


                                 cardView.setRadius(5);
                                 cardView.setCardBackgroundColor(Color.WHITE);
                                 cardView.setMaxCardElevation(15);
                                 cardView.setCardElevation(10);
                                 cardView.setLayoutParams(nameLayoutParams);

                                 nameTextView.setTextColor(Color.BLACK);
                                 nameTextView.setTextSize(15);
                                 nameTextView.setGravity(Gravity.START);
                                 nameTextView.setLayoutParams(layoutParams);

                                 cardView.addView(nameTextView);
                                 ln_layout.addView(cardView);

                                 tickImgView.setImageResource(R.drawable.img_tick);
                                 tickImgView.setLayoutParams(iconParams);
                                 ln_layout.addView(tickImgView);
                                 ln_layout.setLayoutParams(layoutParams);
                                 tickImgView.setVisibility(View.INVISIBLE);


                                 wrongImgView.setImageResource(R.drawable.img_wrong);
                                 wrongImgView.setLayoutParams(iconParams);
                                 ln_layout.addView(wrongImgView);
                                 ln_layout.setLayoutParams(layoutParams);
                                 wrongImgView.setVisibility(View.INVISIBLE);

                                 fileIcon.setImageResource(R.drawable.ic_upload_file);
                                 fileIcon.setLayoutParams(iconParams);
                                 ln_layout.addView(fileIcon);
                                 ln_layout.setLayoutParams(layoutParams);

                                 valuesTextView.setTextColor(Color.BLACK);
                                 valuesTextView.setTextSize(15);
                                 valuesTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                 valuesTextView.setPadding(dp18, 0, 0, 0);
                                 String title = fieldName + "<font color='red'> *</font>";
                                 if (isMandatory == 1) {
                                     valuesTextView.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);
                                 } else {
                                     valuesTextView.setText(fieldName);
                                 }
                                 // Unique per upload slot and above the fixed request codes
                                 final String key = String.valueOf(20000 + imageViewMap.size());
                                 fileIcon.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         if (Constant.isNetworkAvailable(getContext())) {
                                             if (data_type.equals("FC")) {
                                                 final Integer position = Integer.parseInt(key);
                                                 captureFile(position);

                                             } else if (data_type.equals("FS")) {
                                                 final Integer position = Integer.parseInt(key);
                                                 imageChooser(position);

                                             } else {
                                                 Integer id = 999999;
                                                 checkPermission(id, Integer.parseInt(key));
                                             }
                                         } else {
                                             Toast.makeText(getContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                                         }
                                     }
                                 });

                                 // Views are registered under the key so fileUpload can update
                                 // this row; the map size grows by one here, so the next file
                                 // field gets the next key.
                                 imageViewMap.put(Integer.parseInt(key), fileIcon);
                                 textViewMap.put(Integer.parseInt(key), nameTextView);
                                 tickImgViewMap.put(Integer.parseInt(key), tickImgView);
                                 wrongImgViewMap.put(Integer.parseInt(key), wrongImgView);



                                 dynamicDataModel model = new dynamicDataModel();
                                 model.setColumn(fieldCol);
                                 model.setMandatory(isMandatory);
                                 model.setFldGrpId(grpId);
                                 model.setFldType(data_type);
                                 model.setGrpTableName(fTableName);
                                 // imgKey ties this model to the upload result; its data stays
                                 // null until an upload completes.
                                 model.setImgKey(key);
                                 store_list.add(model);
                                 dynamic_data_layout.addView(valuesTextView);
                                 dynamic_data_layout.addView(ln_layout);
                             }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * name holds a code field and a name field separated by a comma, e.g. Code,Title; each object
     * stored under id becomes a SelectionModel with id from Code and name from Title when present.
     * Nothing stored gives an empty list.
     */
    public List<SelectionModel> getListWithCode(String id, String name){
        List<SelectionModel> selectionModelList = new ArrayList<>();
        String response =  Constant.getInstance().getValue(id, "");
        String per[] = name.split(",");
        String sCd = per[0];
        String sName = per[1];
        if(response != null && !response.equals("")){
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    SelectionModel selectionModel = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if(jsonObject.has(sName)){
                        selectionModel.setName(jsonObject.getString(sName));
                    }
                    if(jsonObject.has(sCd)){
                        selectionModel.setId(jsonObject.getString(sCd));
                    }
                    selectionModelList.add(selectionModel);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("ngbh", "hyh:"+selectionModelList.size()+selectionModelList.toString());
        return selectionModelList;
    }
    /**
     * Same lookup as getListWithCode but returns an array with the Select Data placeholder (id 0)
     * first, so n objects give n+1 entries; returns null when nothing is stored.
     */
    public SelectionModel[] getListWithModel(String id, String name){
        SelectionModel[] selectionModelList = null;
        String response =  Constant.getInstance().getValue(id, "");
        String per[] = name.split(",");
        String sCd = per[0];
        String sName = per[1];
        if(response != null && !response.equals("")){
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(response);
                // first entry is the placeholder choice
                selectionModelList = new SelectionModel[jsonArray.length()+1];
                selectionModelList[0] = new SelectionModel();
                selectionModelList[0].setName("Select Data"); selectionModelList[0].setId("0");
                Log.e("yftyugty","khuiku" +jsonArray.length());
                for (int i = 1; i <= jsonArray.length(); i++) {
                    selectionModelList[i] = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i-1);
                    if(jsonObject.has(sName)){
                        selectionModelList[i].setName(jsonObject.getString(sName));
                    }
                    if(jsonObject.has(sCd)){
                        selectionModelList[i].setId(jsonObject.getString(sCd));
                    }
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
                Log.e("yftyugty","khuiku" +e.getMessage());
            }
        }
        return selectionModelList;
    }
}
