/*
 * Drives a retailer visit for a secondary or van-sales order. The user picks an order type and a
 * retailer, optionally checks in with a location fix, and adds photos, remarks, an audio note and
 * a purpose of visit. From there the visit either branches into order, invoice, payment, sample or
 * merchant screens, or is submitted as a no-order call. initViews reads setup flags and intent
 * extras to decide which tiles show, wires every click handler, and loads order types, retailers
 * and remark templates from locally stored JSON. Picker results return through onActivityResult,
 * which fills the retailer fields that every outgoing intent and the call payload read. An open
 * check-in is kept in values stored through Constant, so reopening the screen restores the
 * retailer until btn_close or a saved call runs clearRetailerDets; recordCall then posts the call
 * or queues it offline while the audio file goes to S3 on its own thread.
 */
package com.melratix.sanfmcg.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.devlomi.record_view.OnBasketAnimationEnd;
import com.devlomi.record_view.OnRecordClickListener;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordPermissionHandler;
import com.devlomi.record_view.RecordView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.Outlet.OutletOrderActivity;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.vansales.VanSalesOrderActivity;
import com.melratix.sanfmcg.activity.vansales.samplesActivity;
import com.melratix.sanfmcg.adapter.ActivityFormAdapter;
import com.melratix.sanfmcg.adapter.OldBoughtSectionAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingHomeActivity;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.HistoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecondaryOrderActivity extends AppCompatActivity {
    private static final String TAG = "SecondaryOrderActivity";
    /**
     * Every SelectionActivity launch uses this one request code: order type, purpose, retailer,
     * template and channel. onActivityResult therefore tells the pickers apart by the "type" extra
     * in the returned data (1, 2, 4, 5 or 12), not by the request code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    RecyclerView rv_activity_form, rv_old_bought_details;
    ArrayList<dynamicDataModel> modelArrayList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this screen; initViews replaces it each time
     * the screen is built.
     */
    static Util util;
    /**
     * Set in initViews from util. fileUpload uses it to push the recorded audio file to the
     * bucket.
     */
    static TransferUtility transferUtility;
    String stockistid;
    Button btn_checkIn, btn_close, btn_submit;
    TextView tv_date_time;
    NestedScrollView sv_root;
    LinearLayout ll_order, ll_invoice, llOrderType, llt_purpose_of_visit;
    LinearLayout ll_header;
    LinearLayout ll_payment;
    ArrayList<SelectionModel> orderTypeList = new ArrayList<>();
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> channelList = new ArrayList<>();
    /**
     * Holds the retailer codes split out of the day plan's Retailer_Code value by
     * getretailerbased; the codes are matched against each retailer's id.
     */
    ArrayList<String> selected_retailerList = new ArrayList<>();
    /**
     * Last location fix taken when a retailer is picked in geofencing mode, at check-in, or at
     * submit. applyGeofencing, getAddress, the merchant intent and recordCall all read it, and it
     * stays null until one of those callbacks delivers a non-null fix.
     */
    Location clocation;
    ActivityFormAdapter adapter;
    /**
     * Module tiles built by getDataItem from the server response. The response handler appends to
     * this list without clearing it, then hands it to a fresh ActivityFormAdapter.
     */
    List<FormModel> activityFormList = new ArrayList<>();
    EditText  et_template, edt_sample_input;
    // For Audio Record
    LinearLayout ll_audio_record, ll_parent_audio_record;
    ImageView iv_delete, iv_play_audio, iv_stop_audio;
    TextView tv_audio_record;
    /**
     * Set together when a recording finishes and cleared together by iv_delete. A non-empty
     * audioName satisfies the remark check on submit in place of typed remarks. fileUpload later
     * overwrites audioName with the uploaded file's name.
     */
    String audioPath = "", audioName = "";
    MediaPlayer mediaPlayer;

    TextView tv_select_purpose;
    LinearLayout ll_checkIn;
    CardView cv_purpose_of_visit;
    ShimmerFrameLayout shimmerFrameLayout;
    ImageView iv_mic_record,ivLocation,iv_loc_finder;

    DBController dbController;

    SelectionModel selectionModelNew;

    /**
     * ACCalls is a count kept as a string: the number of retailers in retailerList that share the
     * selected retailer's town code. creditLimits starts as "0" and is replaced by String.valueOf
     * of the picked retailer's credit limit.
     */
    String checkinTime="", retailerId, retailerName, clusterId ="", distributorName, routeName, ACCalls="0", currentScreenTimeStamp = "", retailerCatId = "",creditLimits = "0";
    int vanSalesOrder = 0;   // 0 => SO , 1 => VO
    int ActivityFormscount = 0;
    LinearLayout ll_event_captures, ll_prod_detailing, lltSamples;
    /**
     * photoList carries event-capture photos returned on request code 3. callPhotoList carries the
     * first-call selfie returned on request code 9. recordCall serialises both into separate
     * payload sections.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>(), callPhotoList = new ArrayList<>();
    /**
     * The ret* pair comes from the retailer's stored coordinates. The current* pair and
     * currentAddress come from the check-in fix, or are restored from stored values when an
     * earlier check-in is reopened.
     */
    String retLatitude="", retLongitude="", currentLatitude="", currentLongitude="", currentAddress="";
    boolean isGeoFencing;

    TextView tv_retailer, tv_add_template,tv_mob_no,tv_mob_no1,tv_add_new_retailer,tv_order_type,tv_no_data,tv_merchant_label;
    TextView tv_potential, tv_monthly_order_value, tv_last_order_amt, tv_last_order_date, tv_remarks;
    TextView tv_retailer_label, tv_retailer_channel, tv_class, tv_sch_enrolment, tv_last_visited;
    HistoryModel historyModel;
    LinearLayout ll_old_retailer_details;
    LinearLayout ll_Sampleactivity;
    LinearLayout llt_contact_person, llt_contact_number;
    EditText edt_contact_person, edt_contact_number;
    /**
     * Holds the name returned by the order-type picker. When it equals "Phone Call", the
     * event-capture tile offers a camera/gallery choice instead of going straight to the camera
     * flow.
     */
    private String visittypeName = "";

    private int sample_management_need = 0;

    TextView tv_name_mode;

    String invoiceLabel, orderedList;

    /**
     * Rebuilt by applyGeofencing for field calls and van sales, and appended to for phone calls.
     * The retailer picker opens only when it is non-empty, and its contents are copied into
     * Constant.selectionModels for the picker to use.
     */
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    /**
     * getFencingRetailer refills and returns this same list object, so callers that keep the
     * result must copy it, as the map button does.
     */
    ArrayList<SelectionModel> geoFencingRetailerList = new ArrayList<>();

    /**
     * stockBasedOrder comes from the launching intent; when it is 1 the order tile first checks
     * server stock through getClosingStockOrder. distbase is the fallback value for the DistBased
     * setup read.
     */
    int stockBasedOrder = 0, distbase = 0;

    String retailerLabelName = "";

    LinearLayout ll_sample_input;
    /**
     * Static preferences handle. A retailer selection writes the route name under "Route_Name",
     * and every picker result clears the whole file first.
     */
    public static SharedPreferences routeNM_sharedPreferences;

    /// Audio Record Changes
    public static final int RequestPermissionCode = 1;
    /**
     * firstCallSelfie set to 1 forces a selfie before the first submitted call. audio_remark set
     * to 1 shows the audio recording row.
     */
    int firstCallSelfie = 0, audio_remark = 0;
    /**
     * Character pool that CreateRandomAudioFileName draws from, one random index per output
     * character.
     */
    String RandomAudioFileName = "ABCDEFGHIJKLMNOP";
    MediaRecorder mediaRecorder;
    Random random;
    /**
     * Output path chosen by MediaRecorderReady for the recording in progress. onFinish copies it
     * into audioPath.
     */
    String AudioSavePathInDevice = null;
    /**
     * Day-plan JSON read once in initViews; getretailerbased takes the Retailer_Code list from it.
     */
    String myDayPlan = "";
    /**
     * Both are created lazily on first use by getS3Client and getCredProvider, then reused for
     * later uploads.
     */
    private AmazonS3Client sS3Client;
    private AWSCredentialsProvider sMobileClient;

    LinearLayout ll_merchant;

    /**
     * secRetCheckIn set to 1 makes the tiles refuse to open until the check-in button is hidden.
     * invoiceOrder holds the "invoicetype" extra; the value 5 switches the screen to the invoice
     * layout.
     */
    int secRetCheckIn = 0, invoiceOrder = 0;

    /**
     * When this is 1, the non-geofenced retailer list is limited to the codes in the day plan's
     * Retailer_Code instead of the plan's route.
     */
    int RetailerSetup=0;

    /**
     * The merchant tile shows only when merchantNeed is 1, promoterNeed is 0 and the screen is not
     * in van-sales mode.
     */
    int merchantNeed = 0, promoterNeed = 0, visiblity = 1;

    String retailerAddress = "", retailerMobileNo = "", retailerEmailId = "", retailerSpecCode = "", currentRsfCode = "";

    /**
     * Options for the purpose-of-visit picker, loaded from the "PurposeOfVisit" response with
     * selection type 12.
     */
    ArrayList<SelectionModel> PurposeList = new ArrayList<>();
    String purposeOfVisit = "";

    /**
     * Parsed from the retailer's active flag on selection or restore. The value 8 blocks both the
     * order tile and the invoice tile; the string "6" is checked separately when a retailer is
     * picked.
     */
    int doc_active_flag = 0;

    int smp_input_nd = 0;

    int secretCheckinFlag = 0;

    /**
     * isCreditCheckNotAvailable becomes true when Credit_Check is 1 and the chosen retailer has
     * both a zero credit limit and zero credit days. It blocks the non-stock order path and is
     * reset each time the retailer picker opens.
     */
    Boolean isGeo=false, isCreditCheckNotAvailable=false;

    /**
     * Credit days of the picked retailer. Order and samples intents pass it as Credit_Days.
     */
    int creditDays = 0;
    String resSetup = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_order);
        // All view setup happens here. Nothing is read from savedInstanceState; an open check-in
        // is restored instead from values stored through Constant at the end of initViews.
        initViews();
    }

    /**
     * Steps run in a fixed order: setup flags, intent extras, the preselected-retailer branch,
     * visibility rules, click listeners, list loading and finally check-in restore. The restore
     * needs retailerList, which is loaded just before it. Several views get their visibility set
     * more than once, and the last block to touch a view decides what the user sees.
     */
    private void initViews() {
        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        btn_checkIn = findViewById(R.id.btn_checkIn);
        btn_close = findViewById(R.id.btn_close);
        CardView cv_order_type = findViewById(R.id.cv_order_type);
        tv_order_type = findViewById(R.id.tv_order_type);
        tv_add_new_retailer = findViewById(R.id.tv_add_new_retailer);
        ivLocation = findViewById(R.id.iv_loc_finder);
        tv_select_purpose = findViewById(R.id.tv_select_purpose);
        cv_purpose_of_visit = findViewById(R.id.cv_purpose_of_visit);
        llt_purpose_of_visit = findViewById(R.id.llt_purpose_of_visit);
        llt_contact_person = findViewById(R.id.llt_contact_person);
        llt_contact_number = findViewById(R.id.llt_contact_number);
        edt_contact_person = findViewById(R.id.edt_contact_person);
        edt_contact_number = findViewById(R.id.edt_contact_number);
        tv_retailer = findViewById(R.id.tv_retailer);
        tv_add_template = findViewById(R.id.tv_add_template);
        et_template = findViewById(R.id.et_template);
        iv_mic_record = findViewById(R.id.iv_mic_record);
        tv_audio_record = findViewById(R.id.tv_audio_record);
        iv_delete = findViewById(R.id.iv_delete);
        iv_play_audio = findViewById(R.id.iv_play_audio);
        iv_stop_audio = findViewById(R.id.iv_stop_audio);
        ll_event_captures = findViewById(R.id.ll_event_captures);
        ll_prod_detailing = findViewById(R.id.ll_prod_detailing);
        ll_audio_record = findViewById(R.id.ll_audio_record);
        ll_parent_audio_record = findViewById(R.id.ll_parent_audio_record);
        ll_order = findViewById(R.id.ll_order);
        ll_invoice = findViewById(R.id.ll_invoice);
        ll_Sampleactivity = findViewById(R.id.ll_Sampleactivity);
        ll_payment = findViewById(R.id.ll_payment);
        ll_header = findViewById(R.id.ll_header);
        btn_submit = findViewById(R.id.btn_submit);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        sv_root = findViewById(R.id.sv_root);
        ll_sample_input = findViewById(R.id.ll_sample_input);
        rv_activity_form = findViewById(R.id.rv_activity_form);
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
        llOrderType = findViewById(R.id.ll_order_type);

        tv_name_mode = findViewById(R.id.tv_name_mode);

        tv_retailer_label = findViewById(R.id.tv_retailer_label);
        TextView tv_retailer_channel_label = findViewById(R.id.tv_retailer_channel_label);
        ll_checkIn = findViewById(R.id.ll_checkIn);
        ll_merchant = findViewById(R.id.ll_merchant);
        lltSamples=findViewById(R.id.llt_sample);
        edt_sample_input=findViewById(R.id.edt_sample_input);
        rv_activity_form = findViewById(R.id.rv_activity_form);
        tv_no_data = findViewById(R.id.tv_no_data);
        tv_merchant_label=findViewById(R.id.tv_merchant);
        iv_loc_finder = findViewById(R.id.iv_loc_finder);
        tv_merchant_label.setText("Merchant\n Activity");
        // Used as a prefix on the stored master keys read by getRetailerList and
        // getDistributorName, and as sfCode in the stock and POP requests.
        currentRsfCode = Constant.getRsfCode("",this);

        // dbController is built on the application context. Async callbacks test it for null after
        // onDestroy has cleared it.
        dbController = new DBController(SanSalesApplication.getApplication());
        // A placeholder adapter, so that setRetailerCode and setVisiblity have an object to call
        // before getDataItem's response replaces it with one that holds the module list.
        adapter = new ActivityFormAdapter(getApplicationContext());

        // The second argument is the fallback returned when the setup key has no value; here the
        // field's current value of 0 is passed.
        distbase = Constant.getInstance().getSetup("DistBased", distbase, dbController);
        secRetCheckIn = Constant.getInstance().getSetup("SecRetCheckIn", secRetCheckIn, dbController);

        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        merchantNeed = Constant.getInstance().getSetup("MerchantSecOrdNd", 0, dbController);
        promoterNeed = Constant.getInstance().getSetup("PromotersND", 0, dbController);
        smp_input_nd = Constant.getInstance().getSetup("sampleInputNd", smp_input_nd, dbController);
        RetailerSetup = Constant.getInstance().getSetup("Tp_based_Retailer", 0, dbController);
        sample_management_need = Constant.getInstance().getSetup("sample_act_need", 0, dbController);

        // Both labels are read here. The invoice tile puts them under the same "title" key, and
        // the last put wins.
        invoiceLabel = getString(R.string.invoice_order_);
        orderedList = getString(R.string.ordered_list_);

        util = new Util();
        // The transfer utility must exist before any submit, because fileUpload uses it directly
        // without a null check.
        transferUtility = util.getTransferUtility(this);
        // Read once for getretailerbased. recordCall reads its own fresh copy of the day plan at
        // submit time.
        myDayPlan = dbController.getResponse( "vwMyDayPlan");
        // The caption replaces the default "Merchant\n Activity" label only when the looked-up
        // value is neither empty nor the literal text "null".
        if(!Constant.getResponseFromArrayValue(resSetup, "Promoters_Activity_Caption").equals("") &&
               !Constant.getResponseFromArrayValue(resSetup, "Promoters_Activity_Caption").equalsIgnoreCase("null")){
            tv_merchant_label.setText(""+Constant.getResponseFromArrayValue(resSetup, "Promoters_Activity_Caption"));
        }

        // The map button is shown only when isgeomap_need is 1. Its click handler is wired later
        // regardless.
        if(Constant.getInstance().getSetup("isgeomap_need", 0, dbController) == 1){
            ivLocation.setVisibility(View.VISIBLE);
        }else{
            ivLocation.setVisibility(View.GONE);
        }

        // The remark field gets a length cap only when remark_edit is 1 and remark_length is
        // positive. For example, remark_length 150 stops typing at 150 characters.
        if(Constant.getInstance().getSetup("remark_edit", 0, dbController) == 1 &&
                Constant.getInstance().getSetup("remark_length", 0, dbController) > 0){
            setEditTextMaxLength(et_template, Constant.getInstance().getSetup("remark_length", 0, dbController));
        }

        Intent intent = getIntent();
        // The caller may pass a "title" extra; otherwise the title defaults to "SECONDARY ORDER".
        tv_title.setText(intent.hasExtra("title") ? intent.getStringExtra("title") : "SECONDARY ORDER");

        // Produces currentScreenTimeStamp, which recordCall sends as both eKey and uKey and
        // goNextActivity passes as uKey. A retailer selection regenerates it.
        ekeygenerate();


        // Each extra is read only when present, so a missing extra keeps the field's initial
        // value: vanSalesOrder 0, stockBasedOrder 0, invoiceOrder 0.
        if (intent.hasExtra("vanSalesOrder"))
            vanSalesOrder = intent.getIntExtra("vanSalesOrder", 0);

        if (intent.hasExtra("stockBasedOrder"))
            stockBasedOrder = intent.getIntExtra("stockBasedOrder", 0);

        // The fallback 5 inside getIntExtra is used only when the key exists but does not hold an
        // int. With no extra at all, invoiceOrder stays 0 and the order layout is used.
        if (intent.hasExtra("invoicetype"))
            invoiceOrder = intent.getIntExtra("invoicetype", 5);

        // When the caller sets isGeo, the retailer arrives preselected in the "selectionModel"
        // extra instead of coming from the picker.
        if (intent.hasExtra("isGeo")) {
            isGeo = intent.getBooleanExtra("isGeo", false);
        }

        if(isGeo){
            SelectionModel selectionModel = null;

            if (getIntent().hasExtra("selectionModel")) {
                selectionModel = (SelectionModel) getIntent().getSerializableExtra("selectionModel");

                // With geotagging both needed and mandatory, a retailer without a latitude is not
                // accepted: every retailer field is blanked and nothing is loaded for it.
                if( Constant.getInstance().getSetup("GEOTagNeed", 0, dbController) == 1 &&
                    Constant.getInstance().getSetup("Geotag_Mandatory", 0, dbController) == 1
                        && (selectionModel.getLat() == null || (selectionModel.getLat()).equals(""))){

                    retailerId = "";
                    retailerName = "";
                    retailerCatId = "";
                    retailerAddress = "";
                    retailerEmailId = "";
                    retailerMobileNo = "";
                    retailerSpecCode = "";

                }else{

                    // The retailer id comes from getMobileNumber because getRetailerList stores
                    // the JSON "id" there. The phone number is read from getArea, where
                    // getRetailerList puts it with commas removed.
                    retailerId = selectionModel.getMobileNumber();
                    clusterId = selectionModel.getTownCode();
                    retailerName = selectionModel.getName();
                    routeName = selectionModel.getTownName();
                    retLatitude = selectionModel.getLat();
                    retLongitude = selectionModel.getLng();
                    retailerCatId = selectionModel.getDoc_cat_code();
                    retailerAddress = selectionModel.getAddr();
                    retailerMobileNo = selectionModel.getArea();
                    retailerEmailId = selectionModel.getEmailId();
                    retailerSpecCode = selectionModel.getSpc_doc_code();
                    // Integer.parseInt throws NumberFormatException if the flag text is not a
                    // number; getRetailerList defaults the flag to "0" so that its own entries
                    // always parse.
                    doc_active_flag = Integer.parseInt(selectionModel.getDoctorActiveflag());

                    getRetailerList();
                    // Counts every retailer on the same route, the chosen one included. For
                    // example, if 5 of 12 loaded retailers carry the chosen town code, ACCalls
                    // becomes "5".
                    int count = 0;
                    for (SelectionModel selectionModel1 : retailerList) {
                        if (selectionModel1.getTownCode().equals(clusterId)) {
                            count = count + 1;
                        }
                    }
                    ACCalls = String.valueOf(count);
                    // Saves the route name for other screens to read. It is written only after the
                    // retailer passes the geotag check.
                    routeNM_sharedPreferences = getSharedPreferences("routeNM_sharedPreferences", Context.MODE_PRIVATE);
                    SharedPreferences.Editor routeNMEditor = routeNM_sharedPreferences.edit();
                    routeNMEditor.putString("Route_Name", routeName);
                    routeNMEditor.apply();

                    // Both lookups are asynchronous and run only for a non-empty id. History fills
                    // the retailer panel when it arrives, and the scheme response is stored
                    // locally.
                    if (retailerId != null && !retailerId.equals("")) {
                        getDistributorHistory();
                        getRetailerScheme();

                    }
                }
            }

            // A second pass over the same checks decides what tv_retailer shows. An untagged
            // retailer gives a blank field and a toast; flag "6" gives a blank field and the
            // inactivity toast; any other retailer gets its name and the check-in time shown.
            if( Constant.getInstance().getSetup("GEOTagNeed", 0, dbController) == 1 &&
                    Constant.getInstance().getSetup("Geotag_Mandatory", 0, dbController) == 1
                        && (selectionModel.getLat() == null || (selectionModel.getLat()).equals(""))){

                retailerId = "";
                retailerName = "";
                retailerCatId = "";
                retailerAddress = "";
                retailerEmailId = "";
                retailerMobileNo = "";
                retailerSpecCode = "";
                tv_retailer.setText("");
                Constant.showToast(SecondaryOrderActivity.this,retailerLabelName+" is not tagged");

            }else{

                // Active flag "6" rejects the retailer even though the earlier block has already
                // loaded its fields and started the history and scheme requests.
                if(selectionModel.getDoctorActiveflag().equals("6")) {
                    retailerId = "";
                    retailerName = "";
                    retailerCatId = "";
                    retailerAddress = "";
                    retailerEmailId = "";
                    retailerMobileNo = "";
                    retailerSpecCode = "";
                    tv_retailer.setText("");
                    Constant.showToast(SecondaryOrderActivity.this, "Zero order for 6 months. To activate pls e-mail to admin");
                }else{
                    tv_retailer.setText(selectionModel.getName());
                    tv_date_time.setText(checkinTime);
                }
            }

            // Passes the id to the placeholder adapter. getDataItem later builds a new adapter and
            // sends retailerId to it again.
            adapter.setRetailerCode(retailerId);
        }


        // Invoice layout (5) shows only the invoice tile and hides order, submit, detailing,
        // payment, merchant, purpose and sample input. Later blocks re-decide payment, merchant
        // and purpose from their own flags. For example, with PaymtNd 1 the payment tile ends up
        // visible even here.
        if (invoiceOrder == 5) {
            ll_invoice.setVisibility(View.VISIBLE);
            ll_order.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            ll_prod_detailing.setVisibility(View.GONE);
            ll_payment.setVisibility(View.GONE);
            ll_merchant.setVisibility(View.GONE);
            llt_purpose_of_visit.setVisibility(View.GONE);
            ll_sample_input.setVisibility(View.GONE);

        } else {
            ll_invoice.setVisibility(View.GONE);
            ll_order.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            ll_prod_detailing.setVisibility(View.VISIBLE);
            ll_payment.setVisibility(View.VISIBLE);
            ll_merchant.setVisibility(View.VISIBLE);
        }


        // The sample-activity tile depends only on sample_act_need, whatever the layout or mode.
        if (sample_management_need == 1){
            ll_Sampleactivity.setVisibility(View.VISIBLE);
        }else {
            ll_Sampleactivity.setVisibility(View.GONE);

        }

        // Besides showing the tile, this pre-fetches the POP material list into the local store
        // for the merchant screen.
        if (merchantNeed == 1 && promoterNeed == 0 && vanSalesOrder == 0) {
            ll_merchant.setVisibility(View.VISIBLE);
            getPoPMaterialList();
        } else {
            ll_merchant.setVisibility(View.GONE);
        }

        // visit_need defaults to 1. Only an explicit 0 shows the purpose and contact fields, and
        // that same 0 makes the order tile and submit demand a purpose.
        if(Constant.getInstance().getSetup("visit_need", 1, dbController) == 0){
            llt_purpose_of_visit.setVisibility(View.VISIBLE);
            llt_contact_number.setVisibility(View.VISIBLE);
            llt_contact_person.setVisibility(View.VISIBLE);
        }else{
            llt_purpose_of_visit.setVisibility(View.GONE);
            llt_contact_number.setVisibility(View.GONE);
            llt_contact_person.setVisibility(View.GONE);
        }


        // The free-text sample input appears only when sampleInputNd is 1 on a non-van,
        // non-invoice screen.
        if (smp_input_nd == 1 && vanSalesOrder!=1 && invoiceOrder != 5){
            ll_sample_input.setVisibility(View.VISIBLE);
        }else {
            ll_sample_input.setVisibility(View.GONE);
        }

        // Van sales hide the order-type picker and the check-in row. Every check-in gate below
        // also tests vanSalesOrder == 0, so van sales never wait for a check-in.
        if(vanSalesOrder == 1) {
            llOrderType.setVisibility(View.GONE);
            tv_name_mode.setText("Invoice");
            ll_checkIn.setVisibility(View.GONE);
        } else {
            llOrderType.setVisibility(View.VISIBLE);
            if (secRetCheckIn == 1)
                ll_checkIn.setVisibility(View.VISIBLE);
            else
                ll_checkIn.setVisibility(View.GONE);

            // The result returns with type 1, which sets both tv_order_type and visittypeName.
            cv_order_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SecondaryOrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", orderTypeList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

                }
            });

        }
        // The add-retailer link shows only when UNLNeed is 1.
        if(Constant.getInstance().getSetup("UNLNeed",0 , dbController) == 1) {
            tv_add_new_retailer.setVisibility(View.VISIBLE);
        }else{
            tv_add_new_retailer.setVisibility(View.GONE);
        }

        // The label falls back to "Retailer" and feeds hints, toasts and the channel caption.
        // Texts built before this line see the empty initial value.
        retailerLabelName = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);

        firstCallSelfie = Constant.getInstance().getSetup("SelfieCall", 0, dbController);

        audio_remark = Constant.getInstance().getSetup("Audio_Remark", 0, dbController);

        // This is the first check-in time. Opening the retailer picker stamps it again, and
        // restoring a saved check-in replaces it with the stored time.
        checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");

        // These values are written at check-in. When the time, name and id are all non-empty they
        // reopen that check-in at the end of this method.
        String lastRetailerCheckIn = Constant.getInstance().getValue("retailerCheckInTime", "");
        String lastRetailerClientName = Constant.getInstance().getValue("retailerName", "");
        String lastRetailerId = Constant.getInstance().getValue("retailerId", "");

        String retailerLat = Constant.getInstance().getValue("retailerCurLat", "");
        String retailerLong = Constant.getInstance().getValue("retailerCurLong", "");
        String retailerCurAddress = Constant.getInstance().getValue("retailerCurAddr", "");

        String lastRetailerCatId = Constant.getInstance().getValue("retCatId", "");
        String lastCreditLimits = Constant.getInstance().getValue("Credit_Limit", "");
        String lastRetailerAddress = Constant.getInstance().getValue("retAddress", "");
        String lastRetailerEmailId = Constant.getInstance().getValue("retEmailId", "");
        String lastRetailerMobileNo = Constant.getInstance().getValue("retMobileNo", "");
        String lastRetailerSpecCode = Constant.getInstance().getValue("retSpecCode", "");

        tv_retailer_label.setText(retailerLabelName);
        tv_retailer.setHint("Select " + retailerLabelName);

        // The audio row shows only when Audio_Remark is 1; otherwise there is no way to start a
        // recording.
        if (audio_remark == 1)
            ll_parent_audio_record.setVisibility(View.VISIBLE);
        else
            ll_parent_audio_record.setVisibility(View.GONE);


        // This runs after the layout block, so PaymtNd alone decides the payment tile's final
        // visibility.
        if(Constant.getInstance().getSetup("PaymtNd", 0, dbController) == 1){
            ll_payment.setVisibility(View.VISIBLE);
        }else{
            ll_payment.setVisibility(View.GONE);
        }


        // The channel caption is built from the configured label, e.g. "Retailer Channel" when no
        // DrCap value exists.
        tv_retailer_channel_label.setText(retailerLabelName + " Channel");

        // With geofencing on, the field-call picker lists only retailers within the configured
        // radius of a fresh fix; with it off, the route or code filter applies.
        isGeoFencing = Constant.getInstance().getSetup("Geo_Fencing", 0, dbController) == 1;

        // Loads PurposeList once; the purpose picker reuses it for every later open.
        getPurposeOfVisit();

        // Both the back and the home button go through onBackPressed, which starts MainActivity
        // and finishes the task.
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        // Request code 5 is shared with the payment screen. A result with loadList set to true
        // reloads retailerList so a newly added retailer can be picked.
        tv_add_new_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecondaryOrderActivity.this, AddNewRetailerActivity.class);
                intent.putExtra("isHideToolbar", true);
                startActivityForResult(intent, 5);
            }
        });

        // Returns with type 12, which sets tv_select_purpose and purposeOfVisit.
        cv_purpose_of_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SecondaryOrderActivity.this, SelectionActivity.class);
                intent.putExtra("selectionList", PurposeList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // Field calls and van sales send the map either the full list (geofencing on) or only the
        // day plan's route (geofencing off). Phone calls always send the full list with
        // isPhoneCall set to true.
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_order_type.getText().toString().equalsIgnoreCase("Field Call") || vanSalesOrder == 1) {
                    if (isGeoFencing) {
                        Intent intent = new Intent(SecondaryOrderActivity.this, GeoLocationActivity.class);
                        intent.putExtra("retailerList", retailerList);
                        intent.putExtra("isGeoFening", isGeoFencing);
                        intent.putExtra("isPhoneCall", false);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SecondaryOrderActivity.this, GeoLocationActivity.class);
                        // A copy is passed because getFencingRetailer returns the shared
                        // geoFencingRetailerList, which the next call clears.
                        intent.putExtra("retailerList", new ArrayList<>(getFencingRetailer()));
                        intent.putExtra("isGeoFening", isGeoFencing);
                        intent.putExtra("isPhoneCall", false);
                        startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(SecondaryOrderActivity.this, GeoLocationActivity.class);
                    intent.putExtra("retailerList", retailerList);
                    intent.putExtra("isGeoFening", isGeoFencing);
                    intent.putExtra("isPhoneCall", true);
                    startActivity(intent);
                }


            }
        });

        // The retailer picker filters retailers by mode before opening. Its result returns with
        // type 2.
        tv_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the credit block left by a previously picked retailer; onActivityResult
                // sets it again if the new retailer has no credit terms.
                isCreditCheckNotAvailable = false;

                final Intent intent = new Intent(SecondaryOrderActivity.this, SelectionActivity.class);

                // Field calls and van sales get a filtered list. With geofencing on, a new fix is
                // needed first, because the distance filter is measured from clocation.
                if(tv_order_type.getText().toString().equalsIgnoreCase("Field Call") || (vanSalesOrder == 1)){
                    if(isGeoFencing) {

                        // The callback cancels the progress dialog whether or not a fix came back.
                        ProgressDialog.showWithText(SecondaryOrderActivity.this, getApplicationContext().getString(R.string.getting_location));

                        Activity currentActivity = SanSalesApplication.getApplication().getActiveScreen();
                        LocationEvents locationEvents = new LocationEvents() {
                            @Override
                            public void OnLocationRecived(Location clocation_) {

                                ProgressDialog.cancel();
                                if(clocation_ == null){
                                    Toast.makeText(SecondaryOrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                }else {
                                    // The fix is kept in clocation for applyGeofencing and for the
                                    // later check-in, and its coordinates are also stored under
                                    // the kLatitudeKey and kLongitudeKey values.
                                    clocation = clocation_;

                                    Constant.getInstance().setValue(String.valueOf(clocation_.getLatitude()), "kLatitudeKey");
                                    Constant.getInstance().setValue(String.valueOf(clocation_.getLongitude()), "kLongitudeKey");

                                    // Stamped when the picker opens. This value is shown after
                                    // selection and saved at check-in.
                                    checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");

                                    intent.putExtra("index", -5);

                                    // Fills filteredRetailerList and Constant.selectionModels and
                                    // sets isLoadFromConstant, so the list reaches the picker
                                    // through Constant rather than through an intent extra.
                                    applyGeofencing(intent, isGeoFencing);
                                    String msg = "";
                                    // The empty-list message names the radius from getMeters in
                                    // geofencing mode, and otherwise names the route caption from
                                    // StkRoute, which defaults to "Route".
                                    if(isGeoFencing){
                                        msg = "No "+ retailerLabelName + " found in the " + (Constant.getInstance().getMeters(SecondaryOrderActivity.this)) + " meter radius area";
                                    }else {
                                        msg = "No "+ retailerLabelName + " found for the " + Constant.getInstance().getSetup("StkRoute", "Route", dbController);
                                    }

                                    // The picker opens only when the filter kept at least one
                                    // retailer; otherwise only the message is shown.
                                    if (filteredRetailerList.size() > 0) {
                                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                                    } else {


                                        Toast.makeText(SecondaryOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }

                                }


                            }
                        };

                        // Constructing the finder starts the lookup, and the result arrives later
                        // through OnLocationRecived.
                        new LocationFinder(currentActivity, locationEvents);
                    }else{

                        // Without geofencing no fix is needed; the day-plan route or retailer-code
                        // filter runs at once.
                        checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");

                        intent.putExtra("index", -5);

                        applyGeofencing(intent, isGeoFencing);
                        String msg = "";
                        if(isGeoFencing){
                            msg = "No "+ retailerLabelName + " found in the " + (Constant.getInstance().getMeters(SecondaryOrderActivity.this)) + " meter radius area";
                        }else {
                            msg = "No "+ retailerLabelName + " found for the " + Constant.getInstance().getSetup("StkRoute", "Route", dbController);
                        }

                        if (filteredRetailerList.size() > 0) {
                            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                        } else {


                            Toast.makeText(SecondaryOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    // Phone calls skip filtering: all of retailerList is placed into
                    // Constant.selectionModels for the picker.
                    checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(retailerList);
                    filteredRetailerList.addAll(retailerList);
                    intent.putExtra("isLoadFromConstant", true);
                    intent.putExtra("index", -5);
                    if (filteredRetailerList.size() > 0) {
                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                    } else {


                        Toast.makeText(SecondaryOrderActivity.this, "No "+ retailerLabelName + " found in phone order", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Multi-select picker that returns type 4 with a "multipleList"; the chosen names are
        // joined into et_template.
        tv_add_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SecondaryOrderActivity.this, SelectionActivity.class);
                intent.putExtra("selectionList", templateList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // Needs a retailer and, where required, a finished check-in. The photo screen's result on
        // request code 3 replaces photoList, and the current photos are passed in when there are
        // any.
        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_retailer.getText().toString().equals(""))
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                else {
                    // A still-visible check-in button means the visit is not checked in yet. The
                    // order, invoice, payment, merchant and sample tiles all share this gate.
                    if (secRetCheckIn == 1 && vanSalesOrder == 0 && btn_checkIn.getVisibility() == View.VISIBLE && !tv_retailer.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(SecondaryOrderActivity.this, "Kindly Check-In", Toast.LENGTH_SHORT).show();
                    } else {
                        // A phone-call visit lets the user choose camera (flag 1) or gallery (flag
                        // 2). Any other order type goes straight to flag 1.
                        if(visittypeName.equals("Phone Call")){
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
                                    Intent intent = new Intent(SecondaryOrderActivity.this, PhotoListActivity.class);
                                    intent.putExtra("distributorName", distributorName);
                                    intent.putExtra("retailerName", retailerName);
                                    intent.putExtra("routeName", routeName);
                                    intent.putExtra("flag", 1);
                                    if (photoList.size() > 0)
                                        intent.putExtra("photoList", photoList);
                                    startActivityForResult(intent, 3);
                                }
                            });

                            ib_gallery.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(SecondaryOrderActivity.this, PhotoListActivity.class);
                                    intent.putExtra("distributorName", distributorName);
                                    intent.putExtra("retailerName", retailerName);
                                    intent.putExtra("routeName", routeName);
                                    intent.putExtra("flag", 2);
                                    if (photoList.size() > 0)
                                        intent.putExtra("photoList", photoList);
                                    startActivityForResult(intent, 3);
                                }
                            });
                            dialog.show();
                        }else
                            {
                                // The non-phone path sends the same extras as the camera button in
                                // the dialog.
                                Intent intent = new Intent(SecondaryOrderActivity.this, PhotoListActivity.class);
                                intent.putExtra("distributorName", distributorName);
                                intent.putExtra("retailerName", retailerName);
                                intent.putExtra("routeName", routeName);
                                intent.putExtra("flag", 1);
                                if (photoList.size() > 0)
                                intent.putExtra("photoList", photoList);
                                startActivityForResult(intent, 3);
                                }
                    }

                }
            }
        });

        // Fetches the module tiles from the server; the horizontal list fills when the response
        // arrives.
        getDataItem();

        // Recording needs both the storage or media permission and RECORD_AUDIO.
        iv_mic_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When permissions are missing, the request is made and the tap ends there, so the
                // user has to tap again after granting.
                if (checkPermission()) {
                    showAlertDialog();
                } else {
                    requestPermission();
                }

            }
        });

        // Checking in saves the visit so it survives leaving the screen, hides btn_checkIn (which
        // opens the gates) and locks the retailer field.
        btn_checkIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A retailer has to be chosen before the confirmation dialog appears.
                if (tv_retailer.getText().toString().equals("")) {
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select " + retailerLabelName, Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(SecondaryOrderActivity.this)
                            .setTitle("CHECK-IN")
                            .setMessage("Do you want to check-in ?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();

                                    // A field call reuses the location captured when the retailer
                                    // was picked instead of asking for a new fix. If no fix was
                                    // taken there, a new fix is requested below.
                                    if(tv_order_type.getText().toString().equalsIgnoreCase("Field Call") && clocation != null){
                                        // Everything saved under these keys, including the fix,
                                        // its address and the retailer's fields, is what initViews
                                        // reads back to reopen the check-in the next time the
                                        // screen is built.
                                        currentLatitude = String.valueOf(Constant.getLatitude(clocation));
                                        currentLongitude = String.valueOf(Constant.getLongitude(clocation));
                                        currentAddress = getAddress();

                                        Constant.getInstance().setValue(currentLatitude, "retailerCurLat");
                                        Constant.getInstance().setValue(currentLongitude, "retailerCurLong");
                                        Constant.getInstance().setValue(currentAddress, "retailerCurAddr");

                                        Constant.getInstance().setValue(retailerName, "retailerName");
                                        Constant.getInstance().setValue(retailerId, "retailerId");
                                        Constant.getInstance().setValue(checkinTime, "retailerCheckInTime");

                                        Constant.getInstance().setValue(retailerCatId, "retCatId");
                                        Constant.getInstance().setValue(creditLimits, "Credit_Limit");
                                        Constant.getInstance().setValue(retailerAddress, "retAddress");
                                        Constant.getInstance().setValue(retailerEmailId, "retEmailId");
                                        Constant.getInstance().setValue(retailerSpecCode, "retSpecCode");
                                        Constant.getInstance().setValue(retailerMobileNo, "retMobileNo");



                                        // Hiding btn_checkIn is the state every tile's check-in
                                        // gate tests; btn_close then takes its place.
                                        btn_close.setVisibility(View.VISIBLE);
                                        btn_checkIn.setVisibility(View.GONE);

                                        // The adapter gets 1 here; clearRetailerDets sets it back
                                        // to 0.
                                        adapter.setVisiblity(1);

                                        // The retailer stays locked until btn_close runs
                                        // clearRetailerDets.
                                        tv_retailer.setClickable(false);
                                        tv_retailer.clearFocus();

                                    }else{

                                        // The same saves as the reuse branch above, but they run
                                        // only after a new non-null fix arrives; a null fix leaves
                                        // the visit unchecked with a toast.
                                        ProgressDialog.showWithText(SecondaryOrderActivity.this, getApplicationContext().getString(R.string.getting_location));

                                        Activity currentActivity = SanSalesApplication.getApplication().getActiveScreen();
                                        LocationEvents locationEvents = new LocationEvents() {
                                            @Override
                                            public void OnLocationRecived(Location clocation_) {

                                                ProgressDialog.cancel();
                                                if(clocation_ == null){
                                                    Toast.makeText(SecondaryOrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                                }else {
                                                    // The new fix replaces clocation, so the address and
                                                    // the submit payload use the check-in position.
                                                    clocation = clocation_;

                                                    currentLatitude = String.valueOf(Constant.getLatitude(clocation));
                                                    currentLongitude = String.valueOf(Constant.getLongitude(clocation));
                                                    currentAddress = getAddress();

                                                    Constant.getInstance().setValue(currentLatitude, "retailerCurLat");
                                                    Constant.getInstance().setValue(currentLongitude, "retailerCurLong");
                                                    Constant.getInstance().setValue(currentAddress, "retailerCurAddr");

                                                    Constant.getInstance().setValue(retailerName, "retailerName");
                                                    Constant.getInstance().setValue(retailerId, "retailerId");
                                                    Constant.getInstance().setValue(checkinTime, "retailerCheckInTime");

                                                    Constant.getInstance().setValue(retailerCatId, "retCatId");
                                                    Constant.getInstance().setValue(creditLimits, "Credit_Limit");
                                                    Constant.getInstance().setValue(retailerAddress, "retAddress");
                                                    Constant.getInstance().setValue(retailerEmailId, "retEmailId");
                                                    Constant.getInstance().setValue(retailerSpecCode, "retSpecCode");
                                                    Constant.getInstance().setValue(retailerMobileNo, "retMobileNo");

                                                    btn_close.setVisibility(View.VISIBLE);
                                                    btn_checkIn.setVisibility(View.GONE);

                                                    adapter.setVisiblity(1);

                                                    tv_retailer.setClickable(false);
                                                    tv_retailer.clearFocus();
                                                }

                                            }
                                        };

                                        new LocationFinder(currentActivity, locationEvents);
                                    }

                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // Set as soon as the button is tapped, before the dialog is answered and even when
                // no retailer is chosen.
                secretCheckinFlag = 1;
            }
        });

        // Ends the visit without submitting; the stored check-in is removed so it is not restored
        // next time.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clearRetailerDets();
            }
        });

        // Detailing shows only when proddet is explicitly 0 and the screen is not the invoice
        // layout. This overrides the visibility set by the layout block.
        if(Constant.getInstance().getSetup("proddet", 1, dbController) == 0 &&
                (invoiceOrder != 5)){
            ll_prod_detailing.setVisibility(View.VISIBLE);
            ll_prod_detailing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (secRetCheckIn == 1 && vanSalesOrder == 0 && btn_checkIn.getVisibility() == View.VISIBLE && !tv_retailer.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(SecondaryOrderActivity.this, "Kindly Check-In", Toast.LENGTH_SHORT).show();
                    } else {

                        // The shared PD_* fields are blanked first, so a failed validation leaves
                        // no values from a previous visit for the detailing screen to read.
                        Constant.PD_OrderType = "";
                        Constant.PD_RetailerID = "";
                        Constant.PD_RetailerName = "";

                        if (tv_order_type.getText().toString().equals(""))
                            Toast.makeText(SecondaryOrderActivity.this, "Please Select Order Type", Toast.LENGTH_SHORT).show();
                        else if (tv_retailer.getText().toString().equals(""))
                            Toast.makeText(SecondaryOrderActivity.this, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                        else {
                            // The detailing screen receives the order type and retailer through
                            // these static fields, not through intent extras.
                            Constant.PD_OrderType = tv_order_type.getText().toString();
                            Constant.PD_RetailerID = retailerId;
                            Constant.PD_RetailerName = retailerName;
                            Intent intent = new Intent(SecondaryOrderActivity.this, ProductDetailingHomeActivity.class);
                            startActivityForResult(intent, 4);
                        }
                    }
                }
            });
        }else{
            ll_prod_detailing.setVisibility(View.GONE);
        }

        // The payment screen learns the order kind from "orderType": SecOrder for normal orders,
        // VanOrder in van-sales mode.
        ll_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_retailer.getText().toString().equals("")) {
                    // Showing the header when no retailer is chosen brings the retailer field back
                    // into view.
                    ll_header.setVisibility(View.VISIBLE);
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                } else if (secRetCheckIn == 1 && vanSalesOrder == 0 && btn_checkIn.getVisibility() == View.VISIBLE)
                    Toast.makeText(SecondaryOrderActivity.this, "Kindly Check-In", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(SecondaryOrderActivity.this, PaymentActivity.class);
                    intent.putExtra("isHideToolbar", true);
                    intent.putExtra("activityFromSec", 1);
                    intent.putExtra("orderType", vanSalesOrder == 0 ? "SecOrder" : "VanOrder");
                    intent.putExtra("retailerId", retailerId);
                    intent.putExtra("retailerName", retailerName);

                    // Shares request code 5 with add-retailer, so a payment result carrying
                    // loadList would also reload retailers.
                    startActivityForResult(intent, 5);
                }
            }
        });

        // Checks run in order: retailer, purpose (when visit_need is 0), document flag 8,
        // check-in; then the stock-based path or the credit check decides.
        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_retailer.getText().toString().equals("")) {
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                }else if(Constant.getInstance().getSetup("visit_need", 1, dbController) == 0
                                            && (tv_select_purpose.getText().toString()).equals("")){
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select Purpose of Visit", Toast.LENGTH_SHORT).show();

                } else if (doc_active_flag == 8) {
                    // Active flag 8 blocks orders until the customer's documentation is complete.
                    Toast.makeText(SecondaryOrderActivity.this, "Kindly complete the documentation for customer registration to take the order", Toast.LENGTH_SHORT).show();
                }  else if (secRetCheckIn == 1 && vanSalesOrder == 0 && btn_checkIn.getVisibility() == View.VISIBLE) {
                    Toast.makeText(SecondaryOrderActivity.this, "Kindly Check-In", Toast.LENGTH_SHORT).show();
                } else {
                    // Stock-based orders go through a server stock check first; goNextActivity
                    // opens OrderActivity only when the stock list qualifies.
                    if (stockBasedOrder == 1) {
                        getClosingStockOrder();
                    } else {
                        if(!isCreditCheckNotAvailable){
                            Intent intent = null;
                            // Van sales open the van order screen and everything else opens
                            // OrderActivity, with the same extras in both cases.
                            if (vanSalesOrder == 1)
                                intent = new Intent(SecondaryOrderActivity.this, VanSalesOrderActivity.class);
                            else
                                intent = new Intent(SecondaryOrderActivity.this, OrderActivity.class);

                            intent.putExtra("screenType", 2);
                            intent.putExtra("template", et_template.getText().toString());
                            intent.putExtra("stockistid", stockistid);
                            intent.putExtra("distributorName", distributorName);
                            intent.putExtra("checkinTime", checkinTime);
                            intent.putExtra("retailerId", retailerId);
                            intent.putExtra("retailerName", retailerName);
                            intent.putExtra("photoList", photoList);
                            intent.putExtra("routeName", routeName);
                            intent.putExtra("vanSalesOrder", vanSalesOrder);
                            intent.putExtra("clusterId", clusterId);
                            intent.putExtra("ACCalls", ACCalls);
                            intent.putExtra("retLatitude", retLatitude);
                            intent.putExtra("retLongitude", retLongitude);
                            intent.putExtra("currentLatitude", currentLatitude);
                            intent.putExtra("currentLongitude", currentLongitude);
                            intent.putExtra("currentAddrss", currentAddress);
                            intent.putExtra("retCatId", retailerCatId);
                            intent.putExtra("retAddress", retailerAddress);
                            intent.putExtra("retEmailId", retailerEmailId);
                            intent.putExtra("retSpecCode", retailerSpecCode);
                            intent.putExtra("retMobileNo", retailerMobileNo);
                            intent.putExtra("purposeofvisit", tv_select_purpose.getText().toString());
                            intent.putExtra("contact_person", edt_contact_person.getText().toString());
                            intent.putExtra("contact_number", edt_contact_number.getText().toString());
                            intent.putExtra("sampleInput", edt_sample_input.getText().toString());

                            // Credit Limits
                            intent.putExtra("Credit_Limit", creditLimits);
                            intent.putExtra("Credit_Days", creditDays);

                            // phoneOder is 3 for van sales, 0 for a "Field Call" order type, and 1
                            // otherwise; for example, a "Phone Call" secondary order sends 1.
                            intent.putExtra("phoneOder", (vanSalesOrder == 1) ? 3 : (tv_order_type.getText().toString().equalsIgnoreCase("Field Call")) ? 0 : 1);
                            // A result on request code 4 with closeActivity set to true finishes
                            // this screen as well.
                            startActivityForResult(intent, 4);
                        }
                        else{
                            Toast.makeText(SecondaryOrderActivity.this, "kindly set credit days or credit limit", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // Same gates as the order tile, minus the purpose and stock checks; this screen finishes
        // once the invoice screen is launched.
        ll_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_retailer.getText().toString().equals(""))
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                else if (doc_active_flag == 8) {
                    Toast.makeText(SecondaryOrderActivity.this, "Kindly complete the documentation for customer registration to take the order", Toast.LENGTH_SHORT).show();
                } else if (secRetCheckIn == 1 && vanSalesOrder == 0 && btn_checkIn.getVisibility() == View.VISIBLE)
                    Toast.makeText(SecondaryOrderActivity.this, "Kindly Check-In", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(SecondaryOrderActivity.this, InvoiceOrderActivity.class);
                    intent.putExtra("title", invoiceLabel);
                    intent.putExtra("template", et_template.getText().toString());
                    intent.putExtra("stockistid", stockistid);
                    intent.putExtra("distributorName", distributorName);
                    intent.putExtra("checkinTime", checkinTime);
                    intent.putExtra("retailerId", retailerId);
                    intent.putExtra("retailerName", retailerName);
                    intent.putExtra("photoList", photoList);
                    intent.putExtra("routeName", routeName);
                    intent.putExtra("vanSalesOrder", vanSalesOrder);
                    intent.putExtra("clusterId", clusterId);
                    intent.putExtra("ACCalls", ACCalls);
                    intent.putExtra("retLatitude", retLatitude);
                    intent.putExtra("retLongitude", retLongitude);
                    intent.putExtra("currentLatitude", currentLatitude);
                    intent.putExtra("currentLongitude", currentLongitude);
                    intent.putExtra("currentAddrss", currentAddress);
                    intent.putExtra("retCatId", retailerCatId);
                    intent.putExtra("retAddress", retailerAddress);
                    intent.putExtra("retEmailId", retailerEmailId);
                    intent.putExtra("retSpecCode", retailerSpecCode);
                    intent.putExtra("retMobileNo", retailerMobileNo);
                    intent.putExtra("purposeofvisit", tv_select_purpose.getText().toString());
                    intent.putExtra("contact_person", edt_contact_person.getText().toString());
                    intent.putExtra("contact_number", edt_contact_number.getText().toString());
                    intent.putExtra("sampleInput", edt_sample_input.getText().toString());

                    // Each putExtra with an existing key replaces the earlier value, so the title
                    // that reaches InvoiceOrderActivity is orderedList, not invoiceLabel.
                    intent.putExtra("title", orderedList);
                    intent.putExtra("title", orderedList);
                    intent.putExtra("title", orderedList);

                    intent.putExtra("Credit_Limit", creditLimits);
                    intent.putExtra("Credit_Days", creditDays);

                    // Unlike the order tile, this tile never sends the van-sales value 3; only 0
                    // for "Field Call" or 1.
                    intent.putExtra("phoneOder", (tv_order_type.getText().toString().equalsIgnoreCase("Field Call")) ? 0 : 1);

                    startActivityForResult(intent, 4);
                    finish();
                }

            }
        });

        // Sample Activity
        ll_Sampleactivity.setOnClickListener(view -> {
            // The approval flag is fetched again on every tap. Flags 1 and 2 open the sample
            // screen; any other value only shows a pending toast.
            if (tv_retailer.getText().toString().isEmpty()){
                Toast.makeText(SecondaryOrderActivity.this, "Please Select Retailer", Toast.LENGTH_SHORT).show();
            }else
                getSampleapprFlag(new FlagCallback() {
                    @Override
                    public void onFlagFetched(int flag) {
                        // getSampleapprFlag also reports 1 when the server sends an empty body or
                        // an empty apprflag array, so those responses open the sample screen too.
                        if (flag == 1 || flag == 2) {
                            Intent intent = new Intent(SecondaryOrderActivity.this,SampleActivity.class);
                            intent.putExtra("phoneOder", (tv_order_type.getText().toString().equalsIgnoreCase("Field Call")) ? 0 : 1);
                            intent.putExtra("viaSecorder", 1);
                            intent.putExtra("retailerName", retailerName);
                            intent.putExtra("retailerId", retailerId);
                            startActivityForResult(intent, 4);
                            finish();
                        } else {
                            showAlert("Appproval pending...");
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        showAlert(errorMessage);
                    }
                });
        });

        // Submitting records a no-order call. The checks are order type (unless van sales),
        // retailer, purpose (when visit_need is 0), remarks or audio (when temp_mand_need, default
        // 1, is set) and the first-call selfie; only then is a fix requested and the call built.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 if (vanSalesOrder == 0 && tv_order_type.getText().toString().equals(""))
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select Order Type", Toast.LENGTH_SHORT).show();
                 else if (tv_retailer.getText().toString().equals("")) {
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select " + retailerLabelName, Toast.LENGTH_SHORT).show();
                }else if(Constant.getInstance().getSetup("visit_need", 1, dbController) == 0
                        && (tv_select_purpose.getText().toString()).equals("")){
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select Purpose of Visit", Toast.LENGTH_SHORT).show();
                 }else if (et_template.getText().toString().equals("") && audioName.equalsIgnoreCase("")
                         && Constant.getInstance().getSetup("temp_mand_need", 1, dbController) == 1) {
                    Toast.makeText(SecondaryOrderActivity.this, "Please enter or Select the Remarks or Record audio reason", Toast.LENGTH_SHORT).show();

                } else if (firstCallSelfie == 1 && !Constant.getInstance().getValue("secFirstCallSelfie", false)
                         && callPhotoList.size() == 0) {
                    // The selfie is asked for once: the request code 9 result sets
                    // secFirstCallSelfie to true, and the user then taps submit again to send.
                    Intent intent = new Intent(SecondaryOrderActivity.this, PhotoListActivity.class);
                    intent.putExtra("distributorName", distributorName);
                    intent.putExtra("retailerName", retailerName);
                    intent.putExtra("routeName", routeName);
                    startActivityForResult(intent, 9);
                }else {

                    // A new fix is taken at submit; recordCall writes it as the call's location
                    // and geocodes its address.
                    ProgressDialog.showWithText(SecondaryOrderActivity.this, getApplicationContext().getString(R.string.getting_location));

                    Activity currentActivity = SanSalesApplication.getApplication().getActiveScreen();
                    LocationEvents locationEvents = new LocationEvents() {
                        @Override
                        public void OnLocationRecived(Location clocation_) {

                            ProgressDialog.cancel();
                            // GeoChk 0 demands a fix; any other value lets the call go ahead with
                            // a null clocation.
                            int setupFlag = Constant.getInstance().getLoginSetup("GeoChk",0 , dbController);
                            if(setupFlag == 0 && clocation_ == null){
                                Toast.makeText(SecondaryOrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            }else {
                                clocation = clocation_;

                                // The upload runs on its own thread, and recordCall builds and
                                // sends the payload without waiting for it.
                                if (audioPath != null && !audioPath.equalsIgnoreCase("")) {

                                    uploadAudioFile(audioPath);
                                }
                                // recordCall ends with finish() on an offline save or on a
                                // successful server reply.
                                recordCall();
                            }

                        }
                    };

                    new LocationFinder(currentActivity, locationEvents);
                }
            }
        });

        // Only the references are cleared; the recorded file stays on disk and a new recording
        // writes a new file.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioPath = "";
                audioName = "";
                tv_audio_record.setText(audioName);
                ll_audio_record.setVisibility(View.INVISIBLE);
            }
        });


        // A new MediaPlayer is made on each play tap and reads the file at audioPath.
        iv_play_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(audioPath);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.start();

                iv_stop_audio.setVisibility(View.VISIBLE);
                iv_play_audio.setVisibility(View.GONE);
            }
        });

        // The player is released after stopping, which is why the next play tap builds a new one.
        iv_stop_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {

                    mediaPlayer.stop();
                    mediaPlayer.release();
                }

                iv_stop_audio.setVisibility(View.GONE);
                iv_play_audio.setVisibility(View.VISIBLE);

            }
        });

        // These fill retailerList again; the isGeo branch near the top loads it itself before
        // counting ACCalls.
        getOrderTypeList();
        getRetailerList();
        getTemplateList();

        // getOrderTypeList always puts "Field Call" first, so non-van screens start as field
        // calls.
        if (vanSalesOrder == 0 && orderTypeList.size() > 0)
            tv_order_type.setText(orderTypeList.get(0).getName());

        // The distributor comes from the day plan. updateRetailerData can later replace stockistid
        // with a stockist from the retailer's order history.
        stockistid = Constant.getResponseFromArrayValue(dbController.getResponse( "vwMyDayPlan"), "stockistid");
        distributorName = getDistributorName(stockistid);

        // The restore runs only with check-in enabled, outside van sales, and when the stored
        // time, name and id are all non-empty; clearRetailerDets removes exactly those keys.
        if (secRetCheckIn == 1 && vanSalesOrder == 0 && !lastRetailerCheckIn.equals("") && !lastRetailerClientName.equals("") && !lastRetailerId.equals("")) {
            tv_retailer.setText(lastRetailerClientName);
            retailerName = lastRetailerClientName;
            checkinTime = lastRetailerCheckIn;
            retailerId = lastRetailerId;

            retailerCatId = lastRetailerCatId;
            creditLimits = lastCreditLimits;
            retailerAddress = lastRetailerAddress;
            retailerMobileNo = lastRetailerMobileNo;
            retailerEmailId = lastRetailerEmailId;
            retailerSpecCode = lastRetailerSpecCode;

            // The stored id is matched against the loaded retailers to recover route, credit days,
            // active flag, credit block and ACCalls. With no match these keep their defaults.
            for (SelectionModel model : retailerList) {
                if (lastRetailerId.equals(model.getMobileNumber())) {
                    clusterId = model.getTownCode();
                    routeName = model.getTownName();
                    creditDays = model.getCredit_Days();
                    doc_active_flag = Integer.parseInt(model.getDoctorActiveflag());
                    // The same credit rule as on selection: Credit_Check 1 with a zero limit and
                    // zero days blocks orders.
                    if (Constant.getInstance().getSetup("Credit_Check", 0, dbController) == 1 &&
                            model.getCredit_Limit() == 0 && model.getCredit_Days() == 0)
                        isCreditCheckNotAvailable = true;
                    int count = 0;
                    for (SelectionModel selectionModel1 : retailerList) {
                        if (selectionModel1.getTownCode().equals(clusterId)) {
                            count = count + 1;
                        }
                    }
                    ACCalls = String.valueOf(count);
                    break;
                }
            }

            // The restored visit looks like a completed check-in: time shown, btn_close visible,
            // retailer field locked, history and schemes refreshed.
            getDistributorHistory();
            tv_date_time.setText(lastRetailerCheckIn);
            btn_checkIn.setVisibility(View.GONE);
            btn_close.setVisibility(View.VISIBLE);
            tv_retailer.setClickable(false);
            tv_retailer.clearFocus();
            // The current position comes from the stored check-in values, while clocation stays
            // null until a new fix is taken.
            currentLatitude = retailerLat;
            currentLongitude = retailerLong;
            currentAddress = retailerCurAddress;
            getRetailerScheme();
        }

        // Opens the merchant screen with the retailer, the check-in time and the current photos;
        // it does not wait for a result.
        ll_merchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_retailer.getText().toString().equals(""))
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                else if (secRetCheckIn == 1 && vanSalesOrder == 0 && btn_checkIn.getVisibility() == View.VISIBLE)
                    Toast.makeText(SecondaryOrderActivity.this, "Kindly Check-In", Toast.LENGTH_SHORT).show();
                else {
                    Intent intent = new Intent(SecondaryOrderActivity.this, OutletOrderActivity.class);
                    intent.putExtra("retailer_name", retailerName);
                    intent.putExtra("retailer_code", retailerId);
                    intent.putExtra("checkInTime", checkinTime);
                    intent.putExtra("merchantFromSec", 1);
                    intent.putExtra("photoList", photoList);
                    // The location is sent as "'lat:lng'", quotes included, in the same format
                    // recordCall uses.
                    intent.putExtra("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
                    startActivity(intent);
                }
            }
        });

        // Sends the same retailer and location extras as the order tile, but no purpose, contact
        // or sample-input values.
        lltSamples.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_retailer.getText().toString().equals("")) {
                    Toast.makeText(SecondaryOrderActivity.this, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                } else if (secRetCheckIn == 1 && vanSalesOrder == 0 && btn_checkIn.getVisibility() == View.VISIBLE) {
                    Toast.makeText(SecondaryOrderActivity.this, "Kindly Check-In", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(SecondaryOrderActivity.this, samplesActivity.class);
                    intent.putExtra("screenType", 2);
                    intent.putExtra("template", et_template.getText().toString());
                    intent.putExtra("stockistid", stockistid);
                    intent.putExtra("distributorName", distributorName);
                    intent.putExtra("checkinTime", checkinTime);
                    intent.putExtra("retailerId", retailerId);
                    intent.putExtra("retailerName", retailerName);
                    intent.putExtra("photoList", photoList);
                    intent.putExtra("routeName", routeName);
                    intent.putExtra("vanSalesOrder", vanSalesOrder);
                    intent.putExtra("clusterId", clusterId);
                    intent.putExtra("ACCalls", ACCalls);
                    intent.putExtra("retLatitude", retLatitude);
                    intent.putExtra("retLongitude", retLongitude);
                    intent.putExtra("currentLatitude", currentLatitude);
                    intent.putExtra("currentLongitude", currentLongitude);
                    intent.putExtra("currentAddrss", currentAddress);
                    intent.putExtra("retCatId", retailerCatId);
                    intent.putExtra("retAddress", retailerAddress);
                    intent.putExtra("retEmailId", retailerEmailId);
                    intent.putExtra("retSpecCode", retailerSpecCode);
                    intent.putExtra("retMobileNo", retailerMobileNo);
                    // Credit Limits
                    intent.putExtra("Credit_Limit", creditLimits);
                    intent.putExtra("Credit_Days", creditDays);

                    // Same phoneOder rule as the order tile: 3 for van sales, 0 for field calls, 1
                    // otherwise.
                    intent.putExtra("phoneOder", (vanSalesOrder == 1) ? 3 : (tv_order_type.getText().toString().equalsIgnoreCase("Field Call")) ? 0 : 1);
                    startActivityForResult(intent, 4);
                }
            }
        });
    }

    /**
     * Builds the call key recordCall sends as eKey and uKey; a new key is made for every retailer
     * selection.
     */
    private void ekeygenerate() {
        String currentTime_jurCall = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        // The key is "EK", then SF_CODE, a dash, and whatever TimeUtils.getTimeStamp returns for
        // the current time.
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(currentTime_jurCall, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Asks the server for the secondary modules and shows them as horizontal tiles, or shows
     * tv_no_data when none come back. A failed request only shows a toast.
     */
    private void getDataItem() {

        Map<String, Object> QueryString = new HashMap<>();
        QueryString.put("axn", "get/SecondaryModule");
        QueryString.put("divisionCode", Constant.DIVISION_CODE);
        QueryString.put("State_Code", Constant.STATE_CODE);
        QueryString.put("sfCode", Constant.RSF_CODE);

        // modelArrayList is never filled; the check below uses activityFormList.
        modelArrayList = new ArrayList<>();

        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(QueryString);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null && !responseBody.equals("")) {
                        // The body is expected to be a JSON array of objects; ModuleId and
                        // ModuleName are each read only when present.
                        JSONArray jsonArray = new JSONArray(responseBody.string());

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            FormModel lmRequestModel = new FormModel();
                            if (jsonObject.has("ModuleId"))
                                lmRequestModel.setId(jsonObject.getInt("ModuleId"));

                            if (jsonObject.has("ModuleName"))
                                lmRequestModel.setText(jsonObject.getString("ModuleName"));

                            // Every tile gets the same icon, whatever the module.
                            lmRequestModel.setImageResId(R.drawable.scondary);
                            activityFormList.add(lmRequestModel);
                        }
                    }
                    // The adapter is replaced, so everything set on the placeholder is lost; the
                    // next lines set it all again.
                    adapter = new ActivityFormAdapter(SecondaryOrderActivity.this.getApplicationContext(), activityFormList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(SecondaryOrderActivity.this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    rv_activity_form.setLayoutManager(layoutManager);
                    rv_activity_form.setAdapter(adapter);


                    // The adapter gets the check-in setting and flag 2 so it can gate its tiles
                    // like the rest of the screen.
                    adapter.setSecCheckin(secRetCheckIn);
                    adapter.setFlag(2);
                    // The raw View constant is passed: 0 while the check-in button is visible, 8
                    // once it is gone. The check-in handlers pass 1 and clearRetailerDets passes
                    // 0.
                    adapter.setVisiblity(btn_checkIn.getVisibility());
                    adapter.setRetailerCode(retailerId);


                    // An empty module list swaps the list view for the no-data text.
                    if (activityFormList.size() > 0) {
                        tv_no_data.setVisibility(View.GONE);
                        rv_activity_form.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        rv_activity_form.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request leaves the placeholder adapter and an empty module list.
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds PurposeList from the stored "PurposeOfVisit" JSON; clearing it first keeps a reload
     * from duplicating entries.
     */
    private void getPurposeOfVisit() {
        String response = dbController.getResponse( "PurposeOfVisit");
        PurposeList.clear();
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each entry needs a string "name" and an integer "id". A JSONException stops the
                // loop and keeps the entries read before it.
                SelectionModel selectionModel = new SelectionModel((String) jsonObject.get("name"),(int) jsonObject.get("id"),12);
                PurposeList.add(selectionModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces every existing input filter with a single length limit.
     */
    private void setEditTextMaxLength(EditText editText, int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filterArray);
    }

    /**
     * Used for approval messages; shows a short toast on the application context.
     */
    private void showAlert(String s) {
        Toast.makeText(getApplicationContext(),s,Toast.LENGTH_SHORT).show();
    }

    /**
     * Result channel for getSampleapprFlag. In every path of that method, a request ends in
     * exactly one call: onFlagFetched or onError.
     */
    public interface FlagCallback {
        void onFlagFetched(int flag);
        void onError(String errorMessage);
    }

    /**
     * Reads the sample approval flag using the first division code, e.g. "3,5" gives "3". Success
     * with items gives the first item's flag, and an empty array or empty body gives 1. success
     * false, a null body, a parse error or a network failure give onError.
     */
    private void getSampleapprFlag(FlagCallback callback) {
        try {
            // Determine the first division code
            String divisionCode = Constant.DIVISION_CODE.contains(",") ? Constant.DIVISION_CODE.split(",")[0].trim() : Constant.DIVISION_CODE;

            Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class)
                    .getcommonresponse("get/sampleapprflag", divisionCode, "", Constant.SF_CODE);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String responseString = responseBody.string();
                            if (!responseString.isEmpty()) {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseString);
                                    boolean success = jsonObject.getBoolean("success");

                                    // Only the first apprflag entry counts; any entries after it
                                    // are ignored.
                                    if (success) {
                                        JSONArray apprflagArray = jsonObject.getJSONArray("apprflag");
                                        if (apprflagArray.length() > 0) {
                                            JSONObject firstItem = apprflagArray.getJSONObject(0);
                                            int flag = firstItem.getInt("flag");
                                            // Pass the flag value to the callback
                                            callback.onFlagFetched(flag);
                                        } else {
                                            // Handle empty array
                                            callback.onFlagFetched(1);
                                        }
                                    } else {
                                        // Handle failure in response
                                        callback.onError("Failed to fetch data");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("Error parsing response");
                                }
                            } else {
                                // Handle empty response string
                                callback.onFlagFetched(1);
                            }
                        } else {
                            // Handle null response body
                            callback.onError("No response from server");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError("An error occurred: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is reported through onError, so the tap shows a toast
                    // instead of opening the screen.
                    call.cancel();
                    SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "onFailure: " + t.toString());
                    callback.onError("Failed to fetch data: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError("An error occurred: " + e.getMessage());
        }
    }

    /**
     * Ends the current visit: the stored check-in keys go, the retailer fields are blanked, and
     * the check-in controls return to their starting state.
     */
    public void clearRetailerDets() {
        // Removing the name, id and time keys is enough to stop the restore in initViews, since
        // that restore needs all three. The other stored retailer values are left as they were.
        Constant.getInstance().removeValue("retailerName");
        Constant.getInstance().removeValue("retailerId");
        Constant.getInstance().removeValue("retailerCheckInTime");
        Constant.getInstance().removeValue("retailerCurLat");
        Constant.getInstance().removeValue("retailerCurLong");
        Constant.getInstance().removeValue("retCatId");
        Constant.getInstance().removeValue("retAddress");

        retailerName = "";
        // "-" is the placeholder the date view shows when no visit is open.
        checkinTime = "-";

        retailerCatId = "";
        creditLimits = "";
        retailerAddress = "";
        retailerEmailId = "";
        retailerMobileNo = "";
        retailerSpecCode = "";

        tv_retailer.setText("");
        tv_date_time.setText("-");

        btn_close.setVisibility(View.GONE);
        btn_checkIn.setVisibility(View.VISIBLE);
        // Tells the module adapter that no check-in is active.
        adapter.setVisiblity(0);
        tv_retailer.findFocus();
        tv_retailer.setClickable(true);
    }

    /**
     * Returns the retailers whose town code equals the day plan's clusterid; a missing clusterid
     * becomes "" and matches only empty town codes.
     */
    private List<SelectionModel> getFencingRetailer() {

        // The day plan is re-read on each call, so the latest stored plan decides the route.
        String clsid = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "clusterid");  //getmyday_ route_code

        if (clsid == null)
            clsid = "";
        geoFencingRetailerList.clear();

        for (SelectionModel selectionModel : retailerList) {

            if (selectionModel.getTownCode().equals(clsid)) {
                geoFencingRetailerList.add(selectionModel);
            }
        }
        // The shared field is returned, not a copy.
        return geoFencingRetailerList;
    }

    /**
     * Fills filteredRetailerList by distance or by route/code, then publishes it through
     * Constant.selectionModels. The geofencing path needs clocation set, which the location
     * callback does just before calling here.
     */
    private void applyGeofencing(Intent intent, boolean isGeoFencing) {

        String clsid = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "clusterid");  //getmyday_ route_code

        if (clsid == null)
            clsid = "";
        filteredRetailerList.clear();
        // Keeps a retailer when its stored point lies within getMeters metres of the fix. For
        // example, with a 100 m radius a retailer 80 m away is kept and one 150 m away is dropped.
        if (isGeoFencing) {

            double mtr = Constant.getInstance().getMeters(this);

            for (SelectionModel selectionModel : retailerList) {

                String lat_ = selectionModel.getLat();
                String lng_ = selectionModel.getLng();

                // Retailers with missing or empty coordinates are skipped; unparsable numbers
                // throw NumberFormatException, which is caught, and that retailer is skipped.
                if (lat_ != null && lng_ != null && !lat_.equals("") && !lng_.equals("")) {
                    try {
                        double distMeter = Constant.meterDistanceBetweenPoints(Double.parseDouble(lat_), Double.parseDouble(lng_), Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                        if (distMeter <= mtr) {
                            filteredRetailerList.add(selectionModel);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // for related with route/Retailer base both data will be shown
            if(RetailerSetup == 1)
                getretailerbased();
            else {
                // Route mode keeps every retailer whose town code equals the day plan's clusterid.
                for (SelectionModel selectionModel : retailerList) {
                    if (selectionModel.getTownCode().equals(clsid)) {
                        filteredRetailerList.add(selectionModel);
                    }
                }
            }
        }
        // The picker reads the list from this shared holder, so it is replaced on every call.
        Constant.getInstance().selectionModels.clear();
        Constant.getInstance().selectionModels.addAll(filteredRetailerList);
        intent.putExtra("isLoadFromConstant", true);
    }

    /**
     * Adds each retailer whose id appears in the day plan's Retailer_Code. The caller has already
     * cleared filteredRetailerList.
     */
    private void getretailerbased() {
        selected_retailerList.clear();
        String txtret = Constant.getResponseFromArrayValue(myDayPlan, "Retailer_Code");
        // The codes are split on the literal "$$", e.g. "R1$$R2" gives ["R1", "R2"]. A code that
        // appears twice adds its retailer twice.
        String[] ret_list = txtret.split("\\$\\$");
        selected_retailerList.addAll(Arrays.asList(ret_list));
        // The nested loop compares every retailer with every code, so its cost grows as retailers
        // times codes.
        for (SelectionModel selectionModel : retailerList) {
            for (String retailerid : selected_retailerList) {
                if (retailerid.equals(selectionModel.getMobileNumber())) {
                    filteredRetailerList.add(selectionModel);
                }
            }
        }
    }

    /**
     * Looks up the stockist name by id in the stored stockist master. It returns "" when the
     * master is empty, has no match, or fails to parse.
     */
    private String getDistributorName(String distributorCode) {
        Constant sharedPref = Constant.getInstance();
        String resultData = "";
        String response = sharedPref.getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (response != null && !response.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The first matching id wins and the search stops there.
                    if (jsonObject.getString("id").equals(distributorCode)) {
                        resultData = jsonObject.getString("name");
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Callers treat "" as not found; updateRetailerData keeps the raw code in that case.
        return resultData;
    }

    /**
     * Rebuilds retailerList from the stored retailer master for the current code. An empty stored
     * value leaves the list as it was instead of clearing it.
     */
    private void getRetailerList() {
        Constant sharedPref = Constant.getInstance();
        // The key is the current code followed by "vwDoctor_Master_APP".
        String response = sharedPref.getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (response != null && !response.equals("")) {
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // "name" and "Mobile_Number" are required: if either is missing a
                    // JSONException ends the loop, keeping only the entries read before it.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 2);
                    // Defaulting the flag to "0" lets Integer.parseInt succeed on selection when
                    // the master has no Doctor_Active_flag.
                    selectionModel.setDoctorActiveflag("0");

                    // The mobile-number slot is reused for the retailer id; everything else in
                    // this class reads the id back through getMobileNumber.
                    if (jsonObject.has("id"))
                        selectionModel.setMobileNumber(jsonObject.getString("id"));
                    if (jsonObject.has("town_name"))
                        selectionModel.setTownName(jsonObject.getString("town_name"));
                    if (jsonObject.has("lat"))
                        selectionModel.setLat(jsonObject.getString("lat"));
                    if (jsonObject.has("long"))
                        selectionModel.setLng(jsonObject.getString("long"));
                    // The phone number goes into the area slot with commas removed, e.g. "12,34"
                    // becomes "1234".
                    if (jsonObject.has("Mobile_Number"))
                        selectionModel.setArea(jsonObject.getString("Mobile_Number").replace(",", ""));
                    if (jsonObject.has("ListedDr_Address1"))
                        selectionModel.setAddr(jsonObject.getString("ListedDr_Address1"));
                    if (jsonObject.has("imgurl"))
                        selectionModel.setProfileImage(jsonObject.getString("imgurl"));
                    if (jsonObject.has("town_code"))
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    if (jsonObject.has("Doc_cat_code"))
                        selectionModel.setDoc_cat_code(jsonObject.getString("Doc_cat_code"));
                    if (jsonObject.has("Doctor_Active_flag"))
                        selectionModel.setDoctorActiveflag(jsonObject.getString("Doctor_Active_flag"));
                    if (jsonObject.has("ListedDr_Email"))
                        selectionModel.setEmailId(jsonObject.getString("ListedDr_Email"));
                    if (jsonObject.has("debtor_code"))
                        selectionModel.setDebtor_code(jsonObject.getString("debtor_code"));
                    if (jsonObject.has("Credit_Limit"))
                        selectionModel.setCredit_Limit(jsonObject.getDouble("Credit_Limit"));
                    if (jsonObject.has("Credit_Days"))
                        selectionModel.setCredit_Days(jsonObject.getInt("Credit_Days"));
                    if (jsonObject.has("Spec_Doc_Code"))
                        selectionModel.setSpc_doc_code(jsonObject.getString("Spec_Doc_Code"));
                    retailerList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * "Field Call" is always first, and "Phone Call" is added only when PhoneOrderND is 1. Both
     * entries use selection type 1.
     */
    private void getOrderTypeList() {
        orderTypeList.clear();
        if(Constant.getInstance().getSetup("PhoneOrderND", 0, dbController) == 1){
            SelectionModel selectionModel1 = new SelectionModel("Field Call", "1", 1);
            SelectionModel selectionModel2 = new SelectionModel("Phone Call", "2", 1);
            orderTypeList.add(selectionModel1);
            orderTypeList.add(selectionModel2);
        }else{
            SelectionModel selectionModel1 = new SelectionModel("Field Call", "1", 1);
            orderTypeList.add(selectionModel1);
        }

    }

    /**
     * Loads the remark templates as selection type 4; an empty stored value keeps the previous
     * list.
     */
    private void getTemplateList() {
        String response = dbController.getResponse( "vwRmksTemplate");
        SanSalesApplication.printUsrLog(TAG, "templateList" + response);
        if (response != null && !response.equals("")) {
            templateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 4);
                    templateList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the channels used to name and change a retailer's channel, as selection type 5.
     */
    private void getChannelList() {
        String response = dbController.getResponse("Doctor_Specialty");
        if (response != null && !response.equals("")) {
            channelList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 5);
                    channelList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getChannelList: " + channelList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Going back always starts MainActivity and closes this task's activities, instead of
     * returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));

        // finishAffinity closes this activity and the ones below it in the task, so the new
        // MainActivity is left on top.
        finishAffinity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setVisittypeName(String visittypeName) {
        this.visittypeName = visittypeName;
    }

    /**
     * Any non-OK result goes to super. For OK results, request code 2 is sorted by its "type"
     * extra, and codes 3, 9, 4 and 5 each have their own handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                try {
                    // These defaults apply when an extra is absent; for example, a result without
                    // "type" is handled as an order-type pick.
                    String name = "", id = "1", multipleNames = "";
                    int type = 1, position = 2;
                    SelectionModel selectionModel = null;

                    if (data == null)
                        return;
                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");
                    if (data.hasExtra("type"))
                        type = data.getIntExtra("type", 1);
                    // Only order-type results carry type 1, so visittypeName always holds the last
                    // chosen order type.
                    if (type == 1) {
                        setVisittypeName(name);
                    }

                    // Route preferences are cleared on every picker result, even for templates or
                    // purposes; only an accepted retailer writes the route back.
                    if (routeNM_sharedPreferences != null)
                        routeNM_sharedPreferences.edit().clear().apply();

                    // type 2 is a retailer pick; the full SelectionModel comes back in
                    // "selectionListModel".
                    if (type == 2 && data.hasExtra("selectionListModel")) {  // Instance of SelectionModel
                        selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");

                        // An untagged retailer under mandatory geotagging blanks every retailer
                        // field, credit limit included; the switch below shows the toast.
                        if(Constant.getInstance().getSetup("GEOTagNeed", 0, dbController) == 1 &&
                                Constant.getInstance().getSetup("Geotag_Mandatory", 0, dbController) == 1
                                    && (selectionModel.getLat() == null || (selectionModel.getLat()).equals(""))){

                            retailerId = "";
                            retailerName = "";
                            retailerCatId = "";
                            creditLimits = "";
                            retailerAddress = "";
                            retailerEmailId = "";
                            retailerMobileNo = "";
                            retailerSpecCode = "";
                        }else{

                            // Both limit and days must be zero to block orders. For example, limit
                            // 0.0 with 0 days blocks, while limit 5000.0 with 0 days does not.
                            if(Constant.getInstance().getSetup("Credit_Check", 0, dbController) == 1 &&
                                    selectionModel.getCredit_Limit() == 0 && selectionModel.getCredit_Days() == 0) {
                                isCreditCheckNotAvailable = true;
                            }

                            // The double becomes text as-is, e.g. 5000.0 becomes "5000.0".
                            creditLimits = String.valueOf(selectionModel.getCredit_Limit());
                            creditDays = selectionModel.getCredit_Days();

                            retailerId = selectionModel.getMobileNumber();
                            clusterId = selectionModel.getTownCode();
                            retailerName = selectionModel.getName();
                            routeName = selectionModel.getTownName();
                            retLatitude = selectionModel.getLat();
                            retLongitude = selectionModel.getLng();
                            retailerCatId = selectionModel.getDoc_cat_code();
                            retailerAddress = selectionModel.getAddr();
                            retailerMobileNo = selectionModel.getArea();
                            retailerEmailId = selectionModel.getEmailId();
                            retailerSpecCode = selectionModel.getSpc_doc_code();
                            doc_active_flag = Integer.parseInt(selectionModel.getDoctorActiveflag());

                            // ACCalls counts the retailers on the chosen retailer's route, the
                            // chosen one included.
                            int count = 0;
                            for (SelectionModel selectionModel1 : retailerList) {
                                if (selectionModel1.getTownCode().equals(clusterId)) {
                                    count = count + 1;
                                }
                            }
                            ACCalls = String.valueOf(count);

                            routeNM_sharedPreferences = getSharedPreferences("routeNM_sharedPreferences", Context.MODE_PRIVATE);
                            SharedPreferences.Editor routeNMEditor = routeNM_sharedPreferences.edit();
                            routeNMEditor.putString("Route_Name", routeName);
                            routeNMEditor.apply();

                            if (retailerId != null && !retailerId.equals("")) {
                                getDistributorHistory();
                                getRetailerScheme();
                            }

                        }

                    } else if (type == 4) {
                        // type 4: each template is marked checked or unchecked from the returned
                        // list. The names of matches are joined with commas in templateList order,
                        // so templates [A, B, C] with a result of [C, A] give "A,C".
                        List<SelectionModel> multipleList = (List<SelectionModel>) data.getSerializableExtra("multipleList");
                        for (SelectionModel model : templateList) {
                            boolean isContainsValue = false;
                            for (SelectionModel multipleListModel : multipleList) {
                                if (multipleListModel.getId().equals(model.getId())) {
                                    model.setChecked(multipleListModel.isChecked());
                                    isContainsValue = true;
                                    if (multipleNames.equals(""))
                                        multipleNames = multipleListModel.getName();
                                    else
                                        multipleNames += "," + multipleListModel.getName();
                                    break;
                                }
                            }
                            // Templates absent from the result are unchecked, so reopening the
                            // picker shows only the latest choice.
                            if (!isContainsValue)
                                model.setChecked(false);
                        }
                    }

                    if (data.hasExtra("id"))
                        id = data.getStringExtra("id");
                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);




                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position +
                            " workTypFlag ");

                    // The UI update for each selection type runs after the fields above have been
                    // set.
                    switch (type) {
                        case 1:
                            // Photos taken before the order type changed are dropped.
                            tv_order_type.setText(name);
                            photoList.clear();

                            break;
                        case 2:

                            if(Constant.getInstance().getSetup("GEOTagNeed", 0, dbController) == 1 &&
                                    Constant.getInstance().getSetup("Geotag_Mandatory", 0, dbController) == 1
                                    && (selectionModel.getLat() == null || (selectionModel.getLat()).equals(""))){
                                retailerId = "";
                                retailerName = "";
                                retailerCatId = "";
                                creditLimits = "";
                                retailerAddress = "";
                                retailerEmailId = "";
                                retailerMobileNo = "";
                                retailerSpecCode = "";
                                tv_retailer.setText("");
                                Constant.showToast(SecondaryOrderActivity.this,retailerLabelName+" is not tagged");
                            }else{
                                if(selectionModel.getDoctorActiveflag().equals("6")){
                                    retailerId = "";
                                    retailerName = "";
                                    retailerCatId = "";
                                    creditLimits = "";
                                    retailerAddress = "";
                                    retailerEmailId = "";
                                    retailerMobileNo = "";
                                    retailerSpecCode = "";
                                    tv_retailer.setText("");
                                    Constant.showToast(SecondaryOrderActivity.this,"Zero order for 6 months. To activate pls e-mail to admin");
                                }else{
                                    tv_retailer.setText(name);
                                    tv_date_time.setText(checkinTime);
                                }
                            }

                            // Each retailer pick gets a new call key, and both the key and the id
                            // go to the module adapter.
                            ekeygenerate();
                            adapter.setCurrentTimeStamp(currentScreenTimeStamp);
                            adapter.setRetailerCode(retailerId);

                            break;
                        case 4:
                            et_template.setText(multipleNames);
                            break;
                        case 5:
                            // Picking a channel sends the change to the server at once; the label
                            // changes only after a successful reply.
                            String channelId = id;
                            updateChannel(channelId, name);
                            break;
                        // The purpose is kept both on screen and in purposeOfVisit, which
                        // recordCall sends.
                        case 12:
                            tv_select_purpose.setText(name);
                            purposeOfVisit = name;
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 3) {
                // The photo screen returns the full list, which replaces the current photos.
                photoList.clear();
                photoList.addAll((Collection<? extends PhotoModel>) data.getSerializableExtra("photoList"));
                SanSalesApplication.printUsrLog("fh", "srtqe" + photoList.toString());
            }else if (requestCode == 9) {
                // The returned selfies replace callPhotoList and go into the call's
                // Activity_Event_Captures_Call section.
                callPhotoList.clear();
                callPhotoList.addAll((Collection<? extends PhotoModel>) data.getSerializableExtra("photoList"));

                // The stored true value means later calls skip the selfie step, even on a new
                // screen.
                Constant.getInstance().setValue(true, "secFirstCallSelfie");
                SanSalesApplication.printUsrLog("fh", "kjyu" + photoList.toString());
                SanSalesApplication.printUsrLog("fh", "kjyu" + "secFirstCallSelfie");

            } else if (requestCode == 4) {
                // Order, invoice, sample and detailing screens can ask this screen to close
                // through closeActivity.
                if (data != null && data.hasExtra("closeActivity")
                        && data.getBooleanExtra("closeActivity", false)) {
                    finish();
                }
            } else if (requestCode == 5) {
                // Adding a retailer elsewhere asks for a reload so the new retailer appears in the
                // pickers.
                if (data != null && data.hasExtra("loadList")
                        && data.getBooleanExtra("loadList", false)) {
                    getRetailerList();
                }
            }
        } else {
            // Cancelled results are handed to the base class and change no state here.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Builds the call as a JSON array of one-key objects in a fixed order: report header, retailer
     * report, empty sample, order and input sections, event photos, empty pending bills and
     * competitor sections, then call selfies. Many string values are wrapped in single quotes.
     * Offline, the call is queued locally; online, it is posted to "dcr/save".
     */
    private void recordCall() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        sv_root.setVisibility(View.GONE);
        JsonArray jsonElements = new JsonArray();
        // The day plan is read fresh for the work type, route and worked-with values.
        String myDayPlan = dbController.getResponse( "vwMyDayPlan");

        String WorkType = "", workedWithID = "";
        try {
            WorkType = Constant.getResponseFromArrayValue(myDayPlan, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no retailer route is known, the day plan's clusterid is used as the town code.
        if (clusterId.equalsIgnoreCase(""))
            try {
                clusterId = Constant.getResponseFromArrayValue(myDayPlan, "clusterid");
            } catch (Exception e) {
                e.printStackTrace();
            }

        try {
            workedWithID = Constant.getResponseFromArrayValue(myDayPlan, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonObject Activity_Report_APP = new JsonObject();
        // Values are quoted before they go into the JSON, so a work type of W1 is sent as "'W1'".
        Activity_Report_APP.addProperty("Worktype_code", "'" + WorkType + "'");
        Activity_Report_APP.addProperty("Town_code", "'" + clusterId + "'");
        Activity_Report_APP.addProperty("RateEditable", "''");
        // The activity date is today's date at midnight, e.g. "'2020-01-31 00:00:00'" in form.
        Activity_Report_APP.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00" + "'");
        // replaceAnd turns each "&" into " and ", so "A & B" becomes "A  and  B".
        Activity_Report_APP.addProperty("Daywise_Remarks", replaceAnd(et_template.getText().toString()));
        // The same key serves as both eKey and uKey, which ties this call to the key made at
        // retailer selection.
        Activity_Report_APP.addProperty("eKey", currentScreenTimeStamp);
        Activity_Report_APP.addProperty("uKey", currentScreenTimeStamp);
        Activity_Report_APP.addProperty("rx", "'1'");
        Activity_Report_APP.addProperty("rx_t", "''");
        Activity_Report_APP.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

        JsonObject AddReportArray = new JsonObject();
        AddReportArray.add("Activity_Report_APP", Activity_Report_APP);
        jsonElements.add(AddReportArray);

        JsonObject Activity_Doctor_Report_APP = new JsonObject();
        Activity_Doctor_Report_APP.addProperty("Doctor_POB", 0);
        Activity_Doctor_Report_APP.addProperty("Worked_With", "'" + workedWithID + "'");
        Activity_Doctor_Report_APP.addProperty("Doc_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        Activity_Doctor_Report_APP.addProperty("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        Activity_Doctor_Report_APP.addProperty("net_weight_value", 0);
        Activity_Doctor_Report_APP.addProperty("stockist_code", "'" + stockistid + "'");
        Activity_Doctor_Report_APP.addProperty("stockist_name", "'" + distributorName + "'");
        Activity_Doctor_Report_APP.addProperty("superstockistid", "''");
        Activity_Doctor_Report_APP.addProperty("Discountpercent", 0);
        // CheckinTime is the time stamped when the retailer was picked or restored; CheckoutTime
        // is taken now.
        Activity_Doctor_Report_APP.addProperty("CheckinTime", checkinTime);
        Activity_Doctor_Report_APP.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // The submit fix is sent as "'lat:lng'", the same form the merchant screen receives.
        Activity_Doctor_Report_APP.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        // The address is geocoded again from clocation at submit, separately from the check-in
        // address sent in currentAddrss.
        Activity_Doctor_Report_APP.addProperty("geoaddress", getAddress());
        Activity_Doctor_Report_APP.addProperty("retLatitude", retLatitude);
        Activity_Doctor_Report_APP.addProperty("retLongitude", retLongitude);
        Activity_Doctor_Report_APP.addProperty("currentLatitude", currentLatitude);
        Activity_Doctor_Report_APP.addProperty("currentLongitude", currentLongitude);
        Activity_Doctor_Report_APP.addProperty("currentAddrss", currentAddress);
        Activity_Doctor_Report_APP.addProperty("purpose_of_visit", "'" + purposeOfVisit + "'");
        Activity_Doctor_Report_APP.addProperty("contact_person", edt_contact_person.getText().toString());
        Activity_Doctor_Report_APP.addProperty("contact_person_number", edt_contact_number.getText().toString());
        Activity_Doctor_Report_APP.addProperty("sample_input", edt_sample_input.getText().toString());
        // 0 marks a field call; any other order type is sent as 1.
        Activity_Doctor_Report_APP.addProperty("PhoneOrderTypes", (tv_order_type.getText().toString().equalsIgnoreCase("Field Call")) ? 0 : 1);
        Activity_Doctor_Report_APP.addProperty("Order_Stk", "''");
        Activity_Doctor_Report_APP.addProperty("Order_No", "'0'");
        Activity_Doctor_Report_APP.addProperty("rateMode", "Nil");
        Activity_Doctor_Report_APP.addProperty("discount_price", 0);
        Activity_Doctor_Report_APP.addProperty("doctor_code", "'" + retailerId + "'");
        Activity_Doctor_Report_APP.addProperty("doctor_name", "'" + retailerName + "'");
        Activity_Doctor_Report_APP.addProperty("doctor_route", "'" + routeName + "'");
        Activity_Doctor_Report_APP.addProperty("audioFileName", "'" + audioName + "'");
        Activity_Doctor_Report_APP.addProperty("audioFilePath", "'" + audioPath + "'");

        // f_key names the section this report row belongs to.
        JsonObject activity_fk = new JsonObject();
        activity_fk.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        Activity_Doctor_Report_APP.add("f_key", activity_fk);

        JsonObject addActivityDoctReport = new JsonObject();
        addActivityDoctReport.add("Activity_Doctor_Report", Activity_Doctor_Report_APP);
        jsonElements.add(addActivityDoctReport);

        // Sample, order-detail and input sections are always sent empty from this screen.
        JsonObject Activity_Sample_Report = new JsonObject();
        Activity_Sample_Report.add("Activity_Sample_Report", new JsonArray());
        jsonElements.add(Activity_Sample_Report);

        JsonObject Trans_Order_Details = new JsonObject();
        Trans_Order_Details.add("Trans_Order_Details", new JsonArray());
        jsonElements.add(Trans_Order_Details);

        JsonObject Activity_Input_Report = new JsonObject();
        Activity_Input_Report.add("Activity_Input_Report", new JsonArray());
        jsonElements.add(Activity_Input_Report);

        JsonObject activity_event_captures = new JsonObject();

        JsonArray activity_event_captures_array = new JsonArray();
        // Each photo sends only its file name plus a quoted title and remark.
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject jsonObject = new JsonObject();

            // Only the file name of the photo is sent
            String imgURL = photoList.get(i).getPhoto();
            String[] splitImgURL = imgURL.split("/");

            // Only the last path segment is kept, e.g. "/a/b/IMG_1.jpg" becomes "'IMG_1.jpg'".
            jsonObject.addProperty("imgurl", "'" + splitImgURL[splitImgURL.length - 1] + "'");
            // Single quotes are doubled inside titles and remarks, e.g. "Shop's" becomes
            // "'Shop''s'". String.valueOf turns a null title into "null".
            jsonObject.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            jsonObject.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");

            JsonObject activity_fk_ = new JsonObject();
            activity_fk_.addProperty("Activity_Report_Code", "Activity_Report_APP");
            jsonObject.add("f_key", activity_fk_);

            activity_event_captures_array.add(jsonObject);
        }
        // A final copy of the work type for use inside the response callback.
        String finalWorkType = WorkType;
        activity_event_captures.add("Activity_Event_Captures", activity_event_captures_array);
        jsonElements.add(activity_event_captures);

        JsonObject PENDING_Bills = new JsonObject();
        JsonArray PENDING_Bills_array = new JsonArray();
        PENDING_Bills.add("PENDING_Bills", PENDING_Bills_array);
        jsonElements.add(PENDING_Bills);

        JsonObject Compititor_Product = new JsonObject();
        JsonArray Compititor_Product_array = new JsonArray();
        Compititor_Product.add("Compititor_Product", Compititor_Product_array);
        jsonElements.add(Compititor_Product);

        JsonObject callCaptires = new JsonObject();
        JsonArray call_event_captures_array = new JsonArray();
        // Call selfies use the same row format as event photos, under their own section key.
        for (int i = 0; i < callPhotoList.size(); i++) {
            JsonObject jsonObject = new JsonObject();

            String imgURL = callPhotoList.get(i).getPhoto();
            String[] splitImgURL = imgURL.split("/");

            jsonObject.addProperty("imgurl", "'" + splitImgURL[splitImgURL.length - 1] + "'");
            jsonObject.addProperty("title", "'" + String.valueOf(callPhotoList.get(i).getTitle()).replace("'", "''") + "'");
            jsonObject.addProperty("remarks", "'" + String.valueOf(callPhotoList.get(i).getRemarks()).replace("'", "''") + "'");

            JsonObject activity_fk_ = new JsonObject();
            activity_fk_.addProperty("Activity_Report_Code", "Activity_Report_APP");
            jsonObject.add("f_key", activity_fk_);

            call_event_captures_array.add(jsonObject);
        }

        callCaptires.add("Activity_Event_Captures_Call", call_event_captures_array);
        jsonElements.add(callCaptires);

        SanSalesApplication.printUsrLog(TAG, "recordCall: jsonElements " + jsonElements);

        // With no network, the payload, the audio path and the local order counters are saved. The
        // screen then clears the visit and finishes.
        if (!Constant.isNetworkAvailable(SecondaryOrderActivity.this)) {
            // The save key is the current time in milliseconds, and the queued request points at
            // "dcr/save".
            Boolean status = dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), "dcr/save", DBController.SECONDARY_ORDER);
            if (status) {
                // The retailer is marked as visited before the toast, whether or not the server
                // ever receives the call.
                Constant.getInstance().updateRetailerSelectedList(retailerId);
                // audio
                dbController.addAudioFile(String.valueOf(System.currentTimeMillis()), audioPath);
                dbController.updateOrderContentValues("2", retailerId, "0", "0");
                Toast.makeText(SanSalesApplication.getApplication(), "Call will be saved to server in offline", Toast.LENGTH_LONG).show();
                clearRetailerDets();

                finish();
            } else {
                Toast.makeText(SecondaryOrderActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Online submit: the payload is posted, and the reply's success field decides what
            // follows.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ResponseBody> Call = apiService.saveJSONArray(Constant.toRequestBody(jsonElements), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            Call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (shimmerFrameLayout != null) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                        }

                        // The retailer is marked as visited for any reply, before success is
                        // checked.
                        Constant.getInstance().updateRetailerSelectedList(retailerId);

                        // A null body throws here; the outer catch shows the "Exception 2" toast
                        // and the screen stays open.
                        String getSyncDetails = response.body().string();
                        SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + getSyncDetails);
                        if (getSyncDetails != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(getSyncDetails);
                                // On success the local order and visit records are updated, the
                                // visit is cleared, and the screen closes.
                                if (jsonObject.getBoolean("success")) {
                                    Toast.makeText(SecondaryOrderActivity.this, "Call Successfully Added", Toast.LENGTH_LONG).show();
                                    dbController.updateOrderContentValues("2", retailerId, "0", "0");
                                    // An existing local record for the retailer is updated in
                                    // place; otherwise a route-level record is written with the
                                    // route name and ACCalls.
                                    if (dbController.checkExists(retailerId))
                                        dbController.updateValuesExData(retailerId, clusterId, "0", "0", finalWorkType);
                                    else
                                        dbController.updateData("2", clusterId, "0", "0", routeName, ACCalls, finalWorkType);
                                    dbController.updateSCData(retailerId, 0);

                                    clearRetailerDets();
                                    finish();


                                } else {
                                    // A false reply that carries sf_status shows the server
                                    // message and logs the user out.
                                    if (jsonObject.has("sf_status")) {
                                        Toast.makeText(SecondaryOrderActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                        Constant.getInstance().logoutUser(SecondaryOrderActivity.this);
                                    } else {
                                        Toast.makeText(SecondaryOrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception jsonException) {
                                jsonException.printStackTrace();
                                Toast.makeText(SecondaryOrderActivity.this, "Exception 1 " + jsonException.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(SecondaryOrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SecondaryOrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    try {
                        // A network failure hides the shimmer and shows the error; nothing is
                        // queued offline in this path.
                        call.cancel();
                        if (shimmerFrameLayout != null) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                        }
                        SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                        Toast.makeText(SecondaryOrderActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Fills the history panel from historyModel: channel, class, last visit and order dates,
     * monthly total, last amount, remarks, phone numbers and previously bought products.
     */
    private void updateRetailerData() {

        if (historyModel != null) {
            ll_old_retailer_details.setVisibility(View.VISIBLE);

            // The date view shows checkinTime, which is the pick time or the restored check-in
            // time.
            tv_date_time.setText(checkinTime);

            // The stored channel code is swapped for its name when a channel with that id exists;
            // otherwise the code is shown as-is.
            if (historyModel.getPotential() != null && historyModel.getPotential().size() > 0 && historyModel.getPotential().get(0).getDocSpecialCode() != null) {
                String specialCode = String.valueOf(historyModel.getPotential().get(0).getDocSpecialCode());
                try {
                    getChannelList();
                    for (int i = 0; i < channelList.size(); i++) {
                        // Codes are compared as text, so a code of 4 matches a channel with id
                        // "4".
                        if (String.valueOf(historyModel.getPotential().get(0).getDocSpecialCode()).equals(channelList.get(i).getId())) {
                            specialCode = channelList.get(i).getName();
                            break;
                        }
                    }
                    tv_retailer_channel.setText(specialCode);
                    // Tapping the channel opens the channel picker, which returns type 5 and leads
                    // to updateChannel.
                    tv_retailer_channel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(SecondaryOrderActivity.this, SelectionActivity.class);
                            intent.putExtra("selectionList", channelList);
                            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Scheme enrolment and potential always show "-".
            tv_class.setText(historyModel.getDrCat());

            tv_sch_enrolment.setText("-");
            tv_potential.setText("-");

            if (historyModel.getLast_visit_date() != null)
                tv_last_visited.setText(historyModel.getLast_visit_date());
            if (historyModel.getLast_order_date() != null)
                tv_last_order_date.setText(historyModel.getLast_order_date());

            // The monthly value is the sum of every non-null MorderSum, e.g. 1200, null and 800
            // give 2000.
            long total_values = 0;
            if (historyModel.getMov() != null && historyModel.getMov().size() > 0) {
                for (int i = 0; i < historyModel.getMov().size(); i++) {
                    if (historyModel.getMov().get(i).getMorderSum() != null) {
                        total_values += historyModel.getMov().get(i).getMorderSum();
                    }
                }
            }
            tv_monthly_order_value.setText(String.valueOf(total_values));

            // The last order amount is rounded to two decimals before display.
            if (historyModel.getLastorderAmount() != null)
                tv_last_order_amt.setText(String.valueOf(Constant.roundTwoDecimals(historyModel.getLastorderAmount())));
            if (historyModel.getLast_order_remarks() != null)
                tv_remarks.setText(historyModel.getLast_order_remarks());
            else
                tv_remarks.setText("-");
            // Only the first potential entry supplies the phone numbers; each number is shown and
            // made tappable only when non-empty.
            if (historyModel.getPotential() != null && historyModel.getPotential().size() > 0) {
                if (historyModel.getPotential().get(0).getListedDrPhone() != null && !historyModel.getPotential().get(0).getListedDrPhone().equals("")) {
                    tv_mob_no.setText(historyModel.getPotential().get(0).getListedDrPhone());
                    tv_mob_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri number = Uri.parse("tel:" + historyModel.getPotential().get(0).getListedDrPhone());
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still has to place the call.
                            Intent dial = new Intent(Intent.ACTION_DIAL, number);
                            startActivity(dial);
                        }
                    });
                }
                if (historyModel.getPotential().get(0).getListedDrMobile() != null && !historyModel.getPotential().get(0).getListedDrMobile().equals("")) {
                    tv_mob_no1.setText(historyModel.getPotential().get(0).getListedDrMobile());
                    tv_mob_no1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri number = Uri.parse("tel:" + historyModel.getPotential().get(0).getListedDrMobile());
                            Intent dial = new Intent(Intent.ACTION_DIAL, number);
                            startActivity(dial);
                        }
                    });
                }
            }
            // Each stockist with order lines becomes one product section headed by its name;
            // stockists with no lines are skipped.
            if (historyModel.getStockistDetails() != null && historyModel.getStockistDetails().size() > 0) {
                rv_old_bought_details.setVisibility(View.VISIBLE);
                SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();

                for (int i = 0; i < historyModel.getStockistDetails().size(); i++) {
                    List<CategoryModel.ProductModel> productModelList = new ArrayList<>();
                    if (historyModel.getStockistDetails().get(i).getOrderDetails() != null && historyModel.getStockistDetails().get(i).getOrderDetails().size() > 0) {
                        for (int j = 0; j < historyModel.getStockistDetails().get(i).getOrderDetails().size(); j++) {
                            CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                            productModel.setName(historyModel.getStockistDetails().get(i).getOrderDetails().get(j).getProductName());
                            productModel.setQuantity(historyModel.getStockistDetails().get(i).getOrderDetails().get(j).getQuantity());
                            productModelList.add(productModel);
                        }

                        // The section header uses the stockist code when no name is found for it.
                        String distName = historyModel.getStockistDetails().get(i).getStockistCode();
                        // Outside invoice mode every stockist with order lines overwrites
                        // stockistid, so the last one listed becomes the distributor for the next
                        // order.
                        if (invoiceOrder != 5)
                            stockistid = historyModel.getStockistDetails().get(i).getStockistCode();

                        // The name lookup runs twice: once to test for a match and once to fetch
                        // it.
                        if (!getDistributorName(distName).equals("")) {
                            distName = getDistributorName(distName);
                        }

                        sectionAdapter.addSection(new OldBoughtSectionAdapter(productModelList, SecondaryOrderActivity.this, distName));
                    }
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(SecondaryOrderActivity.this);
                rv_old_bought_details.setLayoutManager(layoutManager);
                rv_old_bought_details.setAdapter(sectionAdapter);

            } else {
                rv_old_bought_details.setVisibility(View.GONE);
            }
        } else {
            ll_old_retailer_details.setVisibility(View.GONE);
            tv_date_time.setText(checkinTime);
        }

    }

    /**
     * Fetches the retailer's previous-call history for retailerId and fills the panel. A null body
     * or a failure leaves the earlier historyModel and panel unchanged.
     */
    public void getDistributorHistory() {


        Call<HistoryModel> call = ApiClient.getClient().create(ApiInterface.class).getOldBoughtList("get/precall", Constant.DIVISION_CODE, Constant.SF_CODE, retailerId);
        call.enqueue(new Callback<HistoryModel>() {
            @Override
            public void onResponse(Call<HistoryModel> call, Response<HistoryModel> response) {
                try {
                    HistoryModel historyModel1 = response.body();

                    SanSalesApplication.printUsrLog(TAG, "onResponse: getDistributorHistory " + historyModel1);
                    // Only a non-null model replaces historyModel; an exception thrown while
                    // updating the UI is caught and logged.
                    if (historyModel1 != null) {
                        try {
                            historyModel = historyModel1;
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
                // Failures are only logged; the panel keeps whatever it showed before.
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
            }
        });

    }

    /**
     * Fetches the retailer's schemes and stores the raw body under "Retailer_Scheme" for other
     * screens.
     */
    private void getRetailerScheme() {

        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getRetailerScheme("get/retscheme", retailerId, Constant.DIVISION_CODE, Constant.SF_CODE, String.valueOf(Constant.STATE_CODE));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody jsonObject = response.body();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getRetailerScheme " + jsonObject);
                    if (jsonObject != null) {
                        try {

                            // A body can be read only once; the text is kept in value for the
                            // store.
                            String value = jsonObject.string();
                            if (value != null && !value.equals(""))
                            if (!dbController.updateProduct("Retailer_Scheme", value.toString())) {
                                dbController.addProduct("Retailer_Scheme", value.toString());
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
            }
        });
    }

    /**
     * Sends one UpdateChannel object to "dcr/save" with the channel and retailer; the label
     * changes only when the reply's success is true.
     */
    public void updateChannel(String channelId, String channelName) {
        JsonArray jsonElements = new JsonArray();
        JsonObject UpdateChannel = new JsonObject();
        JsonObject UpdateChannelData = new JsonObject();
        UpdateChannelData.addProperty("Rchannel_Id", channelId);
        UpdateChannelData.addProperty("Rchannel_Name", channelName);
        UpdateChannelData.addProperty("Retailer_Id", retailerId);
        UpdateChannelData.addProperty("Retailer_name", retailerName);
        // The payload is an array holding a single keyed object, the same shape recordCall uses.
        UpdateChannel.add("UpdateChannel", UpdateChannelData);
        jsonElements.add(UpdateChannel);

        Map<String, Object> QueryString = new HashMap<>();
        QueryString.put("axn", "dcr/save");
        QueryString.put("divisionCode", Constant.DIVISION_CODE);
        QueryString.put("sfCode", Constant.SF_CODE);
        QueryString.put("State_Code", Constant.STATE_CODE);
        QueryString.put("desig", Constant.DESIG);

        // The dialog stays up until a reply or a failure cancels it.
        ProgressDialog.showWithText(SecondaryOrderActivity.this, getApplicationContext().getString(R.string.data_submitting_please_wait));
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonElements), QueryString);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ProgressDialog.cancel();
                    String Data = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getDistributorHistory " + Data);
                    if (Data != null) {
                        JSONObject jsonObject = new JSONObject(Data);
                        try {
                            // A false reply leaves the label unchanged without a message.
                            if (jsonObject.getBoolean("success")) {

                                Toast.makeText(SecondaryOrderActivity.this, "Channel has been updated successfully", Toast.LENGTH_SHORT).show();
                                tv_retailer_channel.setText(channelName);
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
                Toast.makeText(SecondaryOrderActivity.this, "Unable to update retailer channel id", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches server stock for the current code and stores it under "stockUpdation". It then opens
     * the order screen if the stock list qualifies.
     */
    private void getClosingStockOrder() {

        Map<String, Object> QueryString = new HashMap<>();
        QueryString.put("axn", "get/stockBasedOrder");
        QueryString.put("divisionCode", Constant.DIVISION_CODE);
        QueryString.put("sfCode", currentRsfCode);

        SanSalesApplication.printUsrLog("OrderActivity", "queryParem" + QueryString);

        Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getOrder(QueryString);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // After onDestroy clears dbController, a late response is ignored.
                if (dbController == null) return;
                JsonArray jsonArray = response.body();
                SanSalesApplication.printUsrLog("OrderActivity", "response" + jsonArray);
                if (jsonArray != null && jsonArray.size() > 0) {

                    // Stored as an upsert: update first, and insert if no row was updated.
                    if (!dbController.updateProduct("stockUpdation", jsonArray.toString())) {
                        SanSalesApplication.printUsrLog("OrderActivity", "response2");
                        dbController.addProduct("stockUpdation", jsonArray.toString());
                    }

                    try {

                        // The Gson array is parsed again as org.json so Stockist_code can be read;
                        // a missing key throws JSONException, and then no screen opens.
                        JSONArray jsonArray1 = new JSONArray(jsonArray.toString());

                        SanSalesApplication.printUsrLog(TAG, "jsonarray" + jsonArray1.toString());

                        // With DistBased 1 the list must contain the current distributor. For
                        // example, stockistid "S2" with entries S1 and S2 goes ahead, while S1
                        // alone shows the stock toast.
                        if(Constant.getInstance().getSetup("DistBased", distbase, dbController) == 1){
                            boolean containsValue = false;
                        
                            for(int i=0;i<jsonArray1.length();i++){
                                if((jsonArray1.getJSONObject(i).getString("Stockist_code")).equals(stockistid)){
                                    containsValue = true;
                                    break;
                                }
                            }

                            if(containsValue){
                                goNextActivity();
                            }else{
                                Toast.makeText(SecondaryOrderActivity.this, "Stock not Available for this Distributor", Toast.LENGTH_SHORT).show();
                            }
                            
                        }else{
                            // Without the distributor rule, any non-empty list is enough.
                            if (jsonArray1.length() > 0) {
                                goNextActivity();
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty or null list is reported as no stock for the distributor.
                    Toast.makeText(SecondaryOrderActivity.this, "Stock not available for this Distributor", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("OrderActivity", "onFailure" + t.toString());
            }
        });


    }

    /**
     * Used on the remarks before they go into the call payload.
     */
    public String replaceAnd(String str){
        String output = "";
        System.out.println(str);
        // Every "&" becomes " and " with surrounding spaces, so "A&B" becomes "A and B".
        output = str.replace("&", " and " );
        SanSalesApplication.printUsrLog(TAG, "remarks:"+output);
        return output;
    }

    /**
     * Opens OrderActivity for a stock-checked secondary order. Unlike the order tile, it passes
     * uKey and leaves out the van flag, credit days, purpose and contact extras.
     */
    public void goNextActivity(){

            Intent intent = new Intent(SecondaryOrderActivity.this, OrderActivity.class);
            intent.putExtra("screenType", OrderActivity.SECONDARY_ORDER);
            intent.putExtra("template", et_template.getText().toString());
            intent.putExtra("stockistid", stockistid);
            intent.putExtra("distributorName", distributorName);
            intent.putExtra("checkinTime", checkinTime);
            intent.putExtra("retailerId", retailerId);
            intent.putExtra("retailerName", retailerName);
            intent.putExtra("photoList", photoList);
            intent.putExtra("routeName", routeName);
            intent.putExtra("clusterId", clusterId);
            intent.putExtra("ACCalls", ACCalls);
            intent.putExtra("retLatitude", retLatitude);
            intent.putExtra("retLongitude", retLongitude);
            intent.putExtra("currentLatitude", currentLatitude);
            intent.putExtra("currentLongitude", currentLongitude);
            intent.putExtra("currentAddrss", currentAddress);
            intent.putExtra("retCatId", retailerCatId);
            intent.putExtra("Credit_Limit", creditLimits);
            intent.putExtra("retAddress", retailerAddress);
            intent.putExtra("retEmailId", retailerEmailId);
            intent.putExtra("retMobileNo", retailerMobileNo);
            intent.putExtra("retSpecCode", retailerSpecCode);
            // Passing the call key lets the order screen use the same key as this visit.
            intent.putExtra("uKey", currentScreenTimeStamp);

            intent.putExtra("phoneOder", (tv_order_type.getText().toString().equalsIgnoreCase("Field Call")) ? 0 : 1);

            startActivityForResult(intent, 4);
    }

    /**
     * Returns a new path in the app's external music folder for each recording.
     */
    private String getFilePath() {
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        File musicDirectory = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // The name is RSF_CODE, an underscore and the current milliseconds, so two recordings
        // never share a file name.
        File file = new File(musicDirectory, Constant.RSF_CODE + "_" + System.currentTimeMillis() + ".ogg");
        return file.getPath();
    }

    /**
     * Returns a string of the given length made of random characters from the pool. random must
     * already exist; showAlertDialog creates it.
     */
    public String CreateRandomAudioFileName(int string) {
        StringBuilder stringBuilder = new StringBuilder(string);
        int i = 0;
        while (i < string) {
            // Each character is chosen on its own, so repeated characters can occur.
            stringBuilder.append(RandomAudioFileName.charAt(random.nextInt(RandomAudioFileName.length())));

            i++;
        }
        return stringBuilder.toString();
    }
    /**
     * Configures a new recorder. MediaRecorder needs the source, format, encoder and output set in
     * this order before prepare.
     */
    public void MediaRecorderReady() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        AudioSavePathInDevice = getFilePath();
        SanSalesApplication.printUsrLog("bjhj","jyh"+AudioSavePathInDevice);
        mediaRecorder.setOutputFile(AudioSavePathInDevice);
    }
    /**
     * Both the storage or media permission and RECORD_AUDIO must be granted for the mic to open
     * the dialog.
     */
    public boolean checkPermission() {
        int result;
        // From API 33 the media-images permission is checked; before that, external storage write
        // is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);

        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Asks for the same pair checkPermission tests, under RequestPermissionCode.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.RECORD_AUDIO}, RequestPermissionCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO}, RequestPermissionCode);
        }

    }
    /**
     * Shows the hold-to-record dialog. Holding starts a new recording; releasing after at least a
     * second keeps it as the audio remark; sliding to cancel or releasing too soon drops it.
     */
    public void showAlertDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.audio_alert_box);
        // Created here so CreateRandomAudioFileName has a generator.
        random = new Random();

        RecordView recordView = (RecordView) dialog.findViewById(R.id.record_view);
        RecordButton recordButton = (RecordButton) dialog.findViewById(R.id.record_button);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tvPressHold = (TextView) dialog.findViewById(R.id.tv_press_hold);

        recordButton.setRecordView(recordView);
        // The cancel bound is the slide distance the record view uses to detect a cancel gesture.
        recordView.setCancelBounds(5);
        recordView.setSmallMicColor(Color.parseColor("#c2185b"));
        //prevent recording under one Second
        recordView.setLessThanSecondAllowed(false);
        recordView.setSlideToCancelText("Slide To Cancel");

        // The recorder exists only between onStart and the end callback, so each callback works on
        // the recorder onStart made.
        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {


                // A new recording resets the player controls to show play.
                iv_stop_audio.setVisibility(View.GONE);
                iv_play_audio.setVisibility(View.VISIBLE);
                tvPressHold.setVisibility(View.GONE);
                //Start Recording..
                MediaRecorderReady();
                try {
                    mediaRecorder.prepare();
                    mediaRecorder.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A cancelled recording stops and releases the recorder and leaves audioPath
            // unchanged.
            @Override
            public void onCancel() {
                //On Swipe To Cancel
                mediaRecorder.stop();
                mediaRecorder.release();
                tvPressHold.setVisibility(View.VISIBLE);

            }

            // Finishing stops the recorder and keeps its output as the audio remark, then closes
            // the dialog.
            @Override
            public void onFinish(long recordTime, boolean limitReached) {

                // The recorder is stopped but not released here.
                mediaRecorder.stop();
                audioPath = AudioSavePathInDevice;
                String[] splitAudioURL = audioPath.split("/");
                audioName = splitAudioURL[splitAudioURL.length - 1];

                if (audioPath != null && !audioPath.equalsIgnoreCase("")) {
                    ll_audio_record.setVisibility(View.VISIBLE);
                    tv_audio_record.setText(audioName);
                } else
                    ll_audio_record.setVisibility(View.INVISIBLE);

                tv_audio_record.setText(audioName);

                dialog.cancel();
            }

            // A press under a second releases the recorder without stopping it and asks the user
            // to hold.
            @Override
            public void onLessThanSecond() {
                mediaRecorder.release();
                tvPressHold.setVisibility(View.VISIBLE);
                Toast.makeText(SecondaryOrderActivity.this, "Hold to record,release to send", Toast.LENGTH_SHORT).show();
            }
        });

        recordButton.setOnRecordClickListener(new OnRecordClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(SecondaryOrderActivity.this, "RECORD BUTTON CLICKED", Toast.LENGTH_SHORT).show();
                SanSalesApplication.printUsrLog("RecordButton", "RECORD BUTTON CLICKED");
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        recordView.setOnBasketAnimationEndListener(new OnBasketAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                SanSalesApplication.printUsrLog("RecordView", "Basket Animation Finished");
            }
        });
        // Recording starts only if RECORD_AUDIO is granted; otherwise the permission is requested
        // under code 0 and false keeps the view idle.
        recordView.setRecordPermissionHandler(new RecordPermissionHandler() {
            @Override
            public boolean isPermissionGranted() {
                boolean recordPermissionAvailable = ContextCompat.checkSelfPermission(SecondaryOrderActivity.this,
                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                if (recordPermissionAvailable) {
                    return true;
                }
                // The user must press again after granting.
                ActivityCompat.requestPermissions(SecondaryOrderActivity.this,
                        new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                return false;
            }
        });


        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }


    /**
     * Uploads the recorded file into the configured audio folder on S3, creating the folder marker
     * first if it does not exist.
     */
    public void uploadAudioFile(String audioPath) {
        SanSalesApplication.printUsrLog("AudioActivity", "filePath:" + this.audioPath);
        // The file is built from the field this.audioPath.
        File file = new File(this.audioPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);

        SanSalesApplication.printUsrLog("AudioActivity", "filePath:" + AudioSavePathInDevice + "file name:" + file.getName());

        // The folder name is the Logo_Name setup value followed by "_Audio".
        String folderName = Constant.getInstance().getSetup("Logo_Name", "", dbController) + "_Audio";
        // The S3 calls block, and getCredProvider waits on a latch, so the work runs on a new
        // thread instead of the main thread.
        new Thread(() -> {
        try {

            String bucketName = "happic";
            final boolean[] isExists = new boolean[1];
            // These calls run on a background thread started here.
            isExists[0] = getS3Client(getApplicationContext()).doesObjectExist(bucketName, folderName + "/");
            Log.e("vcff", "" + isExists[0]);

            // An existing folder marker means the file can be uploaded straight away.
            if (isExists[0]) {

                fileUpload(folderName, file);

            } else {

                // Create the folder as an empty object first
                byte[] contentBytes = new byte[0];

                // The folder is created as a zero-length object whose key ends in "/", with
                // content length 0 declared.
                ObjectMetadata mObjectMetaData = new ObjectMetadata();
                mObjectMetaData.setContentLength(contentBytes.length);
                getS3Client(getApplicationContext()).putObject(bucketName, folderName + "/", new ByteArrayInputStream(contentBytes), mObjectMetaData);
                fileUpload(folderName, file);

            }

        } catch (Exception e) {

            // Any failure, such as a null client, is only logged; the call payload has already
            // been built without waiting.
            Log.e("AudioRecordActivity", e.getMessage());
        }
        }).start();

    }

    /**
     * Starts a transfer of the file under "folder/file name" and reports completion or failure
     * with a toast.
     */
    public void fileUpload(String directoryPath, File file) {
        File file1 = file;
        this.audioName = file1.getName();
        // The key is the folder, a slash and the file's own name, e.g. "X_Audio/abc.ogg".
        TransferObserver observer = transferUtility.upload("happic", directoryPath + "/" + file1.getName(), file1);
        observer.setTransferListener(new TransferListener() {

            // Only the final states show a message; progress updates are not shown.
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) {
                    Toast.makeText(getApplicationContext(), "Audio Upload Completed!", Toast.LENGTH_SHORT).show();

                } else if (TransferState.FAILED == state) {
                    Toast.makeText(getApplicationContext(), "Upload Failed!", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            }

            @Override
            public void onError(int id, Exception ex) {
                ex.printStackTrace();

            }

        });
    }

    /**
     * Builds the S3 client on first use from the region in the S3TransferUtility config, then
     * reuses it. A JSONException leaves it null and null is returned.
     */
    public AmazonS3Client getS3Client(Context context) {
        if (sS3Client == null) {
            try {
                // The region name is read from the "S3TransferUtility" section's "Region" field.
                Region region = Region.getRegion(new AWSConfiguration(context).optJsonObject("S3TransferUtility").getString("Region"));
                sS3Client = new AmazonS3Client(getCredProvider(context), region);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sS3Client;
    }
    /**
     * Initialises the mobile client once and blocks until its callback fires, then caches the
     * instance. It must not run on the main thread.
     */
    private AWSCredentialsProvider getCredProvider(Context context) {
        if (sMobileClient == null) {
            // A latch of 1: either callback counts it down, so the wait ends on success and on
            // error alike.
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
                // After an error the instance is still cached and returned, so later calls skip
                // initialisation.
                latch.await();
                sMobileClient = AWSMobileClient.getInstance();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return sMobileClient;
    }

    /**
     * Nulls out lists, views and paths. Late callbacks that test dbController or
     * shimmerFrameLayout for null then skip their work.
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
        audioPath = null;
        AudioSavePathInDevice = null;
        audioName = null;
        mediaRecorder = null;
        super.onDestroy();
    }

    /**
     * Returns the first geocoded address line for clocation with its commas removed, or "" when
     * there is no fix, the fix is at 0.0, or geocoding fails.
     */
    private String getAddress(){
        StringBuilder strAdd = new StringBuilder();
        try{

            // A null fix gives "" with a toast.
            if(clocation != null){
                // A latitude or longitude of exactly 0.0 is treated as no fix and gives "" without
                // a toast.
                if( Constant.getLatitude(clocation) != 0.0 &&  Constant.getLongitude(clocation) != 0.0){
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    List<Address> addresses = geocoder.getFromLocation( Constant.getLatitude(clocation), Constant.getLongitude(clocation), 1);
                    try {
                        if(addresses.size()>0){
                            String address = addresses.get(0).getAddressLine(0);
                            // Parts are joined with no separator, so "12 Main St, Town" becomes
                            // "12 Main St Town" because each part keeps its leading space.
                            String [] getAddress = address.split(",");
                            for (String s : getAddress) {
                                strAdd.append(s);
                            }
                        }else{
                            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                    }

                }
            }else{
                Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Unable to get location for getting address", Toast.LENGTH_LONG).show();
            }

        }catch (IOException e){

            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();

        }
        return strAdd.toString();
    }

    /**
     * Fetches the POP material list and stores it under "popList" for the merchant screen;
     * failures are only logged.
     */
    public void getPoPMaterialList() {

        try{

            Map<String, Object> QueryString = new HashMap<>();
            QueryString.put("axn", "get/popList");
            QueryString.put("divisionCode", Constant.DIVISION_CODE);
            QueryString.put("rSF", Constant.RSF_CODE);
            QueryString.put("sfCode", currentRsfCode);
            QueryString.put("State_Code", Constant.STATE_CODE);

            Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getPopList(QueryString);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    try{
                        // A null body throws on the log line, and the catch stops it before
                        // anything is stored.
                        JsonArray jsonElements = response.body();
                        SanSalesApplication.printUsrLog("OutletOrderActivity", "res" + jsonElements.toString());

                        if(jsonElements != null && !jsonElements.equals("")){
                            // Stored as an upsert: update first, and insert when no row exists.
                            if (!dbController.updateProduct("popList", jsonElements.toString())) {
                                SanSalesApplication.printUsrLog("OutletOrderActivity", "response2");
                                dbController.addProduct("popList", jsonElements.toString());
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    call.cancel();
                    SanSalesApplication.printUsrLog("OutletOrderActivity", "onFailure" + t.toString());

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
