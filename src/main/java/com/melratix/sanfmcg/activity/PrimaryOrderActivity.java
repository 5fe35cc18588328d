/*
 * Records a distributor (primary) call or a super-stockist call. The user picks an order type, a
 * distributor or supplier, a remark, payment details, photos and an optional voice remark, then
 * submits. onCreate hands everything to initViews, which reads setup flags, loads the selection
 * lists from local storage and wires listeners that launch SelectionActivity, PhotoListActivity
 * and OrderActivity. Their results come back through onActivityResult into shared fields such as
 * stockistid, distributorName, photoList and callPhotoList. Submit waits for LocationFinder,
 * starts the audio upload on a worker thread, then calls recordCall, which builds the "dcr/save"
 * JSON array and either posts it or stores it offline. The superStockistScreen value, read once
 * from the intent, decides which lists, rows and payload keys apply.
 */
package com.melratix.sanfmcg.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ActivityFormAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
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

/**
 * Screen state lives in package-private fields shared by many anonymous listeners and network
 * callbacks. Every field is written on the main thread except audioName, which fileUpload rewrites
 * from the upload worker thread.
 */
public class PrimaryOrderActivity extends AppCompatActivity {

    private static final String TAG = PrimaryOrderActivity.class.getSimpleName();

    CardView cv_distributors, cv_payment_type, cv_date_of_payment;
    TextView tv_order_type, tv_add_template;
    TextView tv_distributor, tv_distributor_label, tv_payment_type, tv_date_of_payment;
    EditText et_template, et_collected_amount;
    LinearLayout ll_event_captures, ll_order;
    Button btn_submit;
    ShimmerFrameLayout shimmerFrameLayout;
    NestedScrollView sv_root;

    /**
     * orderTypeList and paymentTypeList are fixed lists built in code. templateList,
     * distributorList and supplierList are parsed from locally stored JSON responses. Each
     * SelectionModel carries a type number that onActivityResult uses to route the picked value.
     */
    ArrayList<SelectionModel> orderTypeList = new ArrayList<>();
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> paymentTypeList = new ArrayList<>();
    ArrayList<SelectionModel> supplierList = new ArrayList<>();
    /**
     * retailerId, retailerName and routeName are filled from the SelectionModel returned on a type
     * 2 pick, with retailerId taken from getMobileNumber. stockistid and distributorName come from
     * that same pick's id and name, and both start empty or null until the pick is made.
     */
    String retailerId, retailerName, routeName, stockistid = "", distributorName, townName = "";
    /**
     * Event-capture photos returned by PhotoListActivity under request code 3. They are forwarded
     * to OrderActivity and sent in recordCall as Activity_Event_Captures.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * checkinTime is stamped when the screen opens and again whenever the Field Order distributor
     * picker runs. currentScreenTimeStamp is the eKey built by ekeygenerate, rebuilt on every
     * distributor pick.
     */
    String checkinTime = "", currentScreenTimeStamp = "";
    DBController dbController;

    double collectedAmt = 0;

    /**
     * currentRsfCode prefixes the stored distributor master key and keys the Addr1/town_code
     * lookups. superStockistCode and superStockistName are set only by a type 11 (supplier) pick.
     * Addr1 and town_code are overwritten on every type 2 pick.
     */
    String currentRsfCode = "";
    String superStockistCode = "";
    String superStockistName = "",Addr1,town_code;

    /**
     * Stays 0 unless the intent carries "super_stockist". initViews treats any non-zero value as
     * the super stockist screen, while recordCall and the offline store test for exactly 1.
     */
    int superStockistScreen = 0;
    /**
     * Rebuilt by applyGeofencing and used only to check for emptiness before opening the picker.
     * The picker itself reads Constant.selectionModels.
     */
    ArrayList<SelectionModel> filteredDistributorList = new ArrayList<>();
    /**
     * Last location delivered by LocationFinder. recordCall uses it for the "lat:lng" location
     * string and applyGeofencing uses it for distance checks. On submit it can be null when the
     * GeoChk setup is non-zero.
     */
    Location clocation;
    /**
     * True only when the "Dist_Geo_Fencing" setup value equals 1. In that case Field Order
     * distributor picks are filtered by distance from the current location.
     */
    boolean isGeoFencing;


    ArrayList<dynamicDataModel> modelArrayList = new ArrayList<>();
    ActivityFormAdapter adapter;
    /**
     * One FormModel per module returned by get/PrimaryModule, shown in the horizontal
     * rv_activity_form list through ActivityFormAdapter. getDataItem appends to this list without
     * clearing it.
     */
    List<FormModel> activityFormList = new ArrayList<>();
    RecyclerView rv_activity_form;
    /**
     * Display label for distributors, from the "StkCap" setup, default "Distributor". It appears
     * in the picker hint and in every "Please Select"/"No ... found" message.
     */
    String distributorLabelName = "";
    ImageView  iv_mic_record,iv_stop_audio,iv_play_audio,iv_delete;
    Random random;
    TextView tv_audio_record;
    /**
     * A new MediaRecorder is built by MediaRecorderReady for each recording, and a new MediaPlayer
     * for each play tap. AudioSavePathInDevice holds the output path of the latest recording and
     * is copied into audioPath when recording finishes.
     */
    MediaRecorder mediaRecorder ;
    MediaPlayer mediaPlayer;
    String RandomAudioFileName = "ABCDEFGHIJKLMNOP";
    String AudioSavePathInDevice = null;
    LinearLayout ll_audio_record,ll_parent_audio_record;
    /**
     * Request code 1 is used for the storage/media plus microphone permission request.
     * ACTIVITY_REQUEST_CODE is shared by every SelectionActivity launch. The other launches use
     * the literal codes 3 (event photos), 4 (order screen) and 9 (first-call selfie).
     */
    public static final int RequestPermissionCode = 1;
    public static final int ACTIVITY_REQUEST_CODE = 2;

    /**
     * Static fields, so they are shared by every instance of this screen and reassigned each time
     * initViews runs.
     */
    static TransferUtility transferUtility;
    /**
     * An empty audioPath/audioName means no voice remark. Submit accepts an empty remarks field
     * only when audioName is non-empty, and the delete icon resets both fields to empty.
     */
    String audioPath="",audioName="";
    static Util util;
    /**
     * Created lazily by getS3Client and getCredProvider and cached for the life of this activity
     * instance.
     */
    private AmazonS3Client sS3Client;
    private AWSCredentialsProvider sMobileClient;

    /**
     * firstCallSelfie comes from the "SelfieCall" setup and audio_remark from the "Audio_Remark"
     * setup. A value of 1 turns on the selfie gate or the voice remark panel.
     */
    int firstCallSelfie=0,audio_remark=0;

    /**
     * Selfie photos returned under request code 9. A non-empty list lets submit skip the selfie
     * gate, and recordCall sends the list as Activity_Event_Captures_Call.
     */
    ArrayList<PhotoModel> callPhotoList = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_order);
        initViews();
    }

    /**
     * The order of steps matters. superStockistScreen must be read from the intent before the
     * branch below that depends on it, and getOrderTypeList must run before the first order type
     * is shown as the default. The lists are loaded after the listeners are wired but before
     * either branch reads them.
     */
    private void initViews() {

        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        CardView cv_order_type = findViewById(R.id.cv_order_type);
        tv_order_type = findViewById(R.id.tv_order_type);
        tv_add_template = findViewById(R.id.tv_add_template);
        et_template = findViewById(R.id.et_template);
        ll_event_captures = findViewById(R.id.ll_event_captures);
        ll_order = findViewById(R.id.ll_order);
        btn_submit = findViewById(R.id.btn_submit);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        sv_root = findViewById(R.id.sv_root);
        cv_distributors = findViewById(R.id.cv_distributors);
        tv_distributor = findViewById(R.id.tv_distributor);
        cv_payment_type = findViewById(R.id.cv_payment_type);
        tv_payment_type = findViewById(R.id.tv_payment_type);
        cv_date_of_payment = findViewById(R.id.cv_date_of_payment);
        tv_date_of_payment = findViewById(R.id.tv_date_of_payment);
        et_collected_amount = findViewById(R.id.et_collected_amount);
        tv_distributor_label = findViewById(R.id.tv_distributor_label);
        rv_activity_form = findViewById(R.id.rv_activity_form);
        iv_mic_record = findViewById(R.id.iv_mic_record);
        tv_audio_record = findViewById(R.id.tv_audio_record);
        iv_delete = findViewById(R.id.iv_delete);
        iv_play_audio = findViewById(R.id.iv_play_audio);
        iv_stop_audio = findViewById(R.id.iv_stop_audio);
        ll_audio_record = findViewById(R.id.ll_audio_record);
        ll_parent_audio_record = findViewById(R.id.ll_parent_audio_record);

        // transferUtility comes from Util and is used later by fileUpload to queue the S3 upload.
        util = new Util();
        transferUtility = util.getTransferUtility(this);

        // Geofencing is on only when the stored setup value is exactly 1. Any other value lists
        // all distributors.
        isGeoFencing = Constant.getInstance().getSetup("Dist_Geo_Fencing", 0, dbController) == 1;

        //get rsf
        currentRsfCode = Constant.getRsfCode("", this);

        dbController = new DBController(this);

        // The menu button is reused as a back arrow, and both it and the home button simply close
        // the screen.
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        LinearLayout ll_order_type = findViewById(R.id.ll_order_type);
        LinearLayout ll_payment_type = findViewById(R.id.ll_payment_type);
        LinearLayout ll_date_of_payment = findViewById(R.id.ll_date_of_payment);
        LinearLayout ll_collected_amount = findViewById(R.id.ll_collected_amount);

        // The "CollectedAmount" setup defaults to "1", and "1" hides the payment type, payment
        // date and collected amount rows. Any other stored value leaves them visible.
        String colAmt = Constant.getInstance().getSetup("CollectedAmount", "1", dbController);
        if (colAmt.equals("1")){
            ll_payment_type.setVisibility(View.GONE);
            ll_date_of_payment.setVisibility(View.GONE);
            ll_collected_amount.setVisibility(View.GONE);
        }

        // The configured label replaces the static label and the picker hint. For example, a
        // stored value of "Stockist" gives the hint "Select Stockist".
        distributorLabelName = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);
        tv_distributor_label.setText(distributorLabelName);
        tv_distributor.setHint("Select "+distributorLabelName);

        firstCallSelfie = Constant.getInstance().getSetup("SelfieCall", 0, dbController);

        // The voice remark panel is shown only when "Audio_Remark" is 1. Otherwise audioName stays
        // empty, so the remarks field becomes the only way to pass submit validation.
        audio_remark =  Constant.getInstance().getSetup("Audio_Remark", 0, dbController);
        if (audio_remark == 1)
            ll_parent_audio_record.setVisibility(View.VISIBLE);
        else
            ll_parent_audio_record.setVisibility(View.GONE);


        // The title defaults to "PRIMARY ORDER" and superStockistScreen defaults to 0 when the
        // intent lacks these extras.
        Intent intent = getIntent();
        String dynamicTitle = "PRIMARY ORDER";
        if (intent.hasExtra("title"))
            dynamicTitle = intent.getStringExtra("title");
        if (intent.hasExtra("super_stockist"))
            superStockistScreen = intent.getIntExtra("super_stockist", 0);
        title.setText(dynamicTitle);

        // Builds the first eKey for the screen. Picking a distributor regenerates it.
        ekeygenerate();

        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Opens the picker with the two fixed order types. The chosen name comes back as type 1
        // and is written to tv_order_type.
        cv_order_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrimaryOrderActivity.this, SelectionActivity.class);
                intent.putExtra("selectionList", orderTypeList);
                // Every SelectionActivity launch uses ACTIVITY_REQUEST_CODE. onActivityResult tells the
                // results apart by the "type" extra: 1 is order type, 2 is distributor, 3 is
                // template, 5 is payment type and 11 is supplier.
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // Opens the payment type picker. Only the chosen name is kept, written to tv_payment_type
        // and later sent as intrumenttype.
        cv_payment_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrimaryOrderActivity.this, SelectionActivity.class);
                intent.putExtra("selectionList", paymentTypeList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // Opens a date picker seeded from the current dd/MM/yyyy text if there is one, otherwise
        // from today.
        cv_date_of_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int day,month,year;

                // The text is split on "/" into day, month and year, and the month is reduced by
                // one because DatePickerDialog months count from 0. For example, a middle part
                // "03" becomes month 2.
                if (!tv_date_of_payment.getText().toString().equals("")){
                    String[] selectedDate = tv_date_of_payment.getText().toString().split("/");
                    day = Integer.parseInt(selectedDate[0]);
                    month = Integer.parseInt(selectedDate[1]) -1;
                    year = Integer.parseInt(selectedDate[2]);
                }else{
                    Calendar calendar = Calendar.getInstance();
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    month = calendar.get(Calendar.MONTH);
                    year = calendar.get(Calendar.YEAR);
                }

                DatePickerDialog mDatePicker = new DatePickerDialog(PrimaryOrderActivity.this, new DatePickerDialog.OnDateSetListener() {

                    // selectedmonth counts from 0, so 1 is added before padding. For example,
                    // selectedmonth 2 and selectedday 7 become "03" and "07". The field shows
                    // dd/MM/yyyy, while the yyyy-MM-dd form is only logged.
                    public void onDateSet(DatePicker view, int selectedyear, int selectedmonth, int selectedday) {
                        String yearStr = String.valueOf(selectedyear);

                        String monthStr ;
                        if (selectedmonth+1<10){
                            monthStr = "0"+(selectedmonth+1);
                        }else {
                            monthStr = String.valueOf((selectedmonth+1));
                        }

                        String dayStr ;
                        if (selectedday<10) {
                            dayStr = "0" + selectedday;
                        }else{
                            dayStr = String.valueOf(selectedday);
                        }
                        String stringDate = selectedyear + "-" + monthStr +
                                "-" + dayStr;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: "+stringDate);
                        tv_date_of_payment.setText(dayStr + "/" + monthStr + "/" + yearStr );
                    }
                }, year, month, day);

                // The minimum is one second before now, so today can still be picked but earlier
                // days cannot.
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

                mDatePicker.show();

            }


        });

        // Opens the remarks template picker. The chosen template name (type 3) replaces whatever
        // is in the remarks field.
        tv_add_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PrimaryOrderActivity.this, SelectionActivity.class);
                intent.putExtra("selectionList", templateList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // Opens the photo screen under request code 3. The current photos are passed only when
        // some exist, and the returned list replaces photoList entirely.
        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PrimaryOrderActivity.this, PhotoListActivity.class);
                intent.putExtra("distributorName", distributorName);
                intent.putExtra("retailerName", retailerName);
                intent.putExtra("routeName", routeName);
                if (photoList.size() > 0) {
                    intent.putExtra("photoList", photoList);
                }
                startActivityForResult(intent, 3);
            }
        });

        // A distributor must already be chosen. The order screen opens under request code 4 with
        // every piece of state gathered so far, and a result carrying closeActivity=true closes
        // this screen too.
        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tv_distributor.getText().toString().equals("")) {
                    Toast.makeText(PrimaryOrderActivity.this, "Please Select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(PrimaryOrderActivity.this, com.melratix.sanfmcg.activity.OrderActivity.class);
                    // Any non-zero superStockistScreen sends the super stockist order type
                    // together with the supplier code and name picked under type 11.
                    if (superStockistScreen == 0)
                        intent.putExtra("screenType", OrderActivity.PRIMARY_ORDER);
                    else {
                        intent.putExtra("screenType", OrderActivity.SUPER_STOCKIST_ORDER);
                        intent.putExtra("superStockistCode", superStockistCode);
                        intent.putExtra("superStockistName", superStockistName);
                    }
                    intent.putExtra("template", et_template.getText().toString());
                    intent.putExtra("stockistid", stockistid);
                    intent.putExtra("distributorName", distributorName);
                    intent.putExtra("checkinTime", checkinTime);
                    intent.putExtra("retailerId", retailerId);
                    intent.putExtra("retailerName", retailerName);
                    intent.putExtra("photoList", photoList);
                    intent.putExtra("routeName", routeName);
                    intent.putExtra("collectedAmt", et_collected_amount.getText().toString());
                    intent.putExtra("dateOfIntrument", tv_date_of_payment.getText().toString());
                    intent.putExtra("intrumenttype", tv_payment_type.getText().toString());
                    intent.putExtra("Addr1",Addr1);
                    intent.putExtra("town_code",town_code);
                    // phoneOder is 0 only when the order type text equals "Field Order", ignoring
                    // case. "Phone Order", and an empty text on the super stockist screen, both
                    // give 1.
                    intent.putExtra("phoneOder",tv_order_type.getText().toString().equalsIgnoreCase("Field Order")?0:1);
                    startActivityForResult(intent, 4);
                }
            }
        });

        // Checks run in order and stop at the first failure: order type (only while its row is
        // visible), distributor, then remarks or a recorded audio file, then the first-call selfie
        // gate. Only when all pass does submit fetch a location and save.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_order_type.getVisibility() == View.VISIBLE &&  tv_order_type.getText().toString().equals("")) {
                    Toast.makeText(PrimaryOrderActivity.this, "Please Select Order Type", Toast.LENGTH_SHORT).show();
                }
                else if (tv_distributor.getText().toString().equals("")) {
                    Toast.makeText(PrimaryOrderActivity.this, "Please Select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                }
                else if (et_template.getText().toString().equals("") && audioName.equalsIgnoreCase("") ){
                    Toast.makeText(PrimaryOrderActivity.this, "Please enter Remarks or Record reason in audio", Toast.LENGTH_SHORT).show();
                }
                else if (superStockistScreen == 0 && firstCallSelfie == 1 && !Constant.getInstance().getValue("priFirstCallSelfie", false) && callPhotoList.size() == 0){
                    Intent intent = new Intent(PrimaryOrderActivity.this, PhotoListActivity.class);
                    intent.putExtra("distributorName", distributorName);
                    intent.putExtra("retailerName", retailerName);
                    intent.putExtra("routeName", routeName);
                    startActivityForResult(intent, 9);
                }
                else {

                    // A progress dialog covers the location lookup. LocationFinder reports back
                    // through OnLocationRecived, which cancels the dialog before anything else.
                    ProgressDialog.showWithText(PrimaryOrderActivity.this, getApplicationContext().getString(R.string.getting_location));
                    Activity activity = SanSalesApplication.getApplication().getActiveScreen();
                    LocationEvents locationListener = new LocationEvents() {

                        @Override
                        public void OnLocationRecived(Location location) {
                            ProgressDialog.cancel();
                            // Submission is blocked only when the "GeoChk" login setup is 0 and no
                            // location came back. With any other GeoChk value a null location
                            // still proceeds, and recordCall builds its location string from a
                            // null clocation.
                            if(Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0 && location == null){
                                Toast.makeText(PrimaryOrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            }else {
                                clocation = location;
                                // The upload is started on a background thread before
                                // recordCall(), since getS3Client can block while the AWS client
                                // initialises.
                                if(audioPath != null && !audioPath.equalsIgnoreCase(""))
                                    uploadAudioFile(audioPath);

                                recordCall();
                            }
                        }
                    };
                    new LocationFinder(activity, locationListener);

                }


            }
        });
        // These three loaders fill lists from code or local storage, so the lists are ready before
        // the branches below use them.
        getOrderTypeList();
        getTemplateList();
        getPaymentTypeList();

        // Primary screen: order type, payment and photo rows stay available, and the distributor
        // picker filters by order type and geofencing.
        if (superStockistScreen == 0) {

            // orderTypeList always holds two entries at this point, so "Field Order" becomes the
            // default order type.
            if (orderTypeList.size() > 0)
                tv_order_type.setText(orderTypeList.get(0).getName());

           // Looked up with the stockistid held at this point. A later distributor pick replaces
           // both values with the ones from the chosen SelectionModel.
           Addr1 = Constant.getValueName(stockistid,"Addr1",currentRsfCode);
           town_code = Constant.getValueName(stockistid,"town_code",currentRsfCode);

            getDistributorList();

            // Three paths lead to the picker. Field Order with geofencing fetches a fresh location
            // and filters by radius. Field Order without geofencing lists every distributor. Phone
            // Order also lists every distributor. Each path passes the list through
            // Constant.selectionModels and opens the picker only when something is in it.
            cv_distributors.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        Intent intent = new Intent(PrimaryOrderActivity.this, SelectionActivity.class);
                   if ( tv_order_type.getText().toString().equalsIgnoreCase("Field Order")) {
                        if(isGeoFencing) {
                            ProgressDialog.showWithText(PrimaryOrderActivity.this, getApplicationContext().getString(R.string.getting_location));
                            Activity activity = SanSalesApplication.getApplication().getActiveScreen();
                            LocationEvents locationListener = new LocationEvents() {

                                @Override
                                public void OnLocationRecived(Location location) {
                                    ProgressDialog.cancel();
                                    if (location == null) {
                                        Toast.makeText(PrimaryOrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                    } else {
                                        clocation = location;
                                        // The location is also stored under kLatitudeKey and
                                        // kLongitudeKey, and checkinTime is restamped because the
                                        // visit time starts at the distributor pick.
                                        Constant.getInstance().setValue(String.valueOf(clocation.getLatitude()), "kLatitudeKey");
                                        Constant.getInstance().setValue(String.valueOf(clocation.getLongitude()), "kLongitudeKey");

                                        checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");

                                        intent.putExtra("index", -5);
                                        // applyGeofencing fills Constant.selectionModels and sets
                                        // isLoadFromConstant. The picker therefore receives no
                                        // selectionList extra and reads the shared list instead.
                                        applyGeofencing(intent, isGeoFencing);
                                        String msg ;
                                        if(isGeoFencing)
                                            msg = "No "+ distributorLabelName + " found in the " + Constant.getInstance().getMeters(PrimaryOrderActivity.this)+ " meter radius area";
                                        else
                                            msg = "No "+ distributorLabelName +" found for the "+ Constant.getInstance().getSetup("StkRoute", "Route", dbController);
                                        if(filteredDistributorList.size() >0)
                                            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                                        else
                                            Toast.makeText(PrimaryOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            };
                            new LocationFinder(activity, locationListener);


                        }else{
                            // This branch runs only when isGeoFencing is false, so applyGeofencing
                            // copies the whole list and the route-based message is the one that
                            // can appear.
                            checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                            intent.putExtra("index", -5);
                            applyGeofencing(intent, isGeoFencing);
                            String msg ;
                            if(isGeoFencing)
                                msg = "No "+ distributorLabelName + " found in the " + Constant.getInstance().getMeters(PrimaryOrderActivity.this)+ " meter radius area";
                            else
                                msg = "No "+ distributorLabelName +" found for the "+ Constant.getInstance().getSetup("StkRoute", "Route", dbController);
                            if(filteredDistributorList.size() >0)
                                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                            else
                                Toast.makeText(PrimaryOrderActivity.this, msg, Toast.LENGTH_SHORT).show();

                        }}else{ // phone order

                        // Phone orders skip the location lookup, so every stored distributor is
                        // offered whatever the distance.
                        Constant.getInstance().selectionModels.clear();
                        Constant.getInstance().selectionModels.addAll(distributorList);
                        filteredDistributorList.addAll(distributorList);
                        intent.putExtra("isLoadFromConstant",true);
                        intent.putExtra("index", -5);

                        if(filteredDistributorList.size() >0)
                            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                        else
                            Toast.makeText(PrimaryOrderActivity.this, "No "+ distributorLabelName + " found in phone order", Toast.LENGTH_SHORT).show();

                    }
                }
            });

        } else {

            // Super stockist screen: photo, order type and payment rows are hidden, and the
            // distributor card instead picks from the stored supplier list. Because ll_order_type
            // is hidden, submit skips the order type check.
            ll_event_captures.setVisibility(View.GONE);
            ll_order_type.setVisibility(View.GONE);
            ll_payment_type.setVisibility(View.GONE);
            ll_date_of_payment.setVisibility(View.GONE);
            ll_collected_amount.setVisibility(View.GONE);

            getSupplierList();

            tv_distributor.setHint("Select the Name");
            tv_distributor_label.setText("SS Order Name");

            // Supplier picks return type 11, which sets superStockistName and superStockistCode
            // rather than stockistid.
            cv_distributors.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PrimaryOrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", supplierList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        }

        // distributorName is still null on a fresh screen, and TextView shows null text as empty,
        // so the card starts blank.
        tv_distributor.setText(distributorName);


        // Initial check-in time. A Field Order distributor pick replaces it with a later time.
        checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");

        // requestPermission only asks for the permissions. The recording dialog opens on a later
        // tap, once checkPermission passes.
        iv_mic_record.setOnClickListener(view -> {
            if(checkPermission())
                showAlertDialog();
            else
                requestPermission();
        });

        // Clearing both fields removes the voice remark from validation and from the payload, and
        // hides the audio row while keeping its space in the layout.
        iv_delete.setOnClickListener(view -> {
            audioPath="";
            audioName="";
            tv_audio_record.setText(audioName);
            ll_audio_record.setVisibility(View.INVISIBLE);
        });

        // Each tap builds a new player on audioPath and swaps the play icon for the stop icon.
        iv_play_audio.setOnClickListener(view -> {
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
        });


        // Stops and releases the current player, then restores the play icon.
        iv_stop_audio.setOnClickListener(view -> {
            if(mediaPlayer != null){
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            iv_stop_audio.setVisibility(View.GONE);
            iv_play_audio.setVisibility(View.VISIBLE);
        });

        // The module strip is loaded only on the primary screen, so adapter stays null on the
        // super stockist screen.
        if(superStockistScreen == 0)
            getDataItem();

    }

    /**
     * The eKey is "EK", then Constant.SF_CODE, a dash and the timestamp parsed back from the
     * formatted current time. For example, an SF code "S7" and a timestamp 1234 give "EKS7-1234".
     */
    private void ekeygenerate() {
        String appVersionDate = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        long timeStamp = TimeUtils.getTimeStamp(appVersionDate, "yyyy-MM-dd HH:mm:ss");
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + "-" + timeStamp;
    }

    /**
     * Requests the module list (axn get/PrimaryModule with division, state and RSF codes)
     * asynchronously. It then binds the horizontal module strip and hands the adapter the current
     * stockistid and eKey, so module screens tie into this call.
     */
    private void getDataItem() {
        SanSalesApplication.printUsrLog("id","id");
        Map<String, Object> map= new HashMap<>();
        map.put("axn", "get/PrimaryModule");
        map.put("divisionCode",Constant.DIVISION_CODE);
        map.put("State_Code",Constant.STATE_CODE);
        map.put("sfCode",Constant.RSF_CODE);
        modelArrayList = new ArrayList<>();
        Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null && !responseBody.equals("")) {
                        // Each array entry becomes a FormModel. ModuleId and ModuleName are read
                        // only when present, and every entry gets the same icon.
                        JSONArray jsonArray = new JSONArray(responseBody.string());

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            FormModel model = new FormModel();

                            if(jsonObject.has("ModuleId"))
                                model.setId(jsonObject.getInt("ModuleId"));


                            if(jsonObject.has("ModuleName"))
                                model.setText(jsonObject.getString("ModuleName"));
                            model.setImageResId(R.drawable.scondary);
                            activityFormList.add(model);

                        }
                    }

                    // The adapter is built even when the body is null, in which case it shows
                    // whatever activityFormList already holds. A parse exception skips the adapter
                    // setup and is only logged.
                    adapter = new ActivityFormAdapter(getApplicationContext(), activityFormList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                    rv_activity_form.setLayoutManager(linearLayoutManager);
                    rv_activity_form.setAdapter(adapter);
                    adapter.setFlag(1);
                    adapter.setStockistid(stockistid);
                    adapter.setCurrentTimeStamp(currentScreenTimeStamp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure leaves the strip empty and shows a retry message.
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parses the stored "supplier" response into type 11 entries. The list is cleared only when a
     * response exists. A JSON error stops parsing but keeps the entries already added.
     */
    private void getSupplierList() {
        String response = dbController.getResponse("supplier");
        if (response != null && !response.equals("")) {
            supplierList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                    supplierList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + supplierList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the distributor master stored under the RSF code plus "vwstockiest_Master_APP" into
     * type 2 entries. lat, long and town fields are optional. An empty or missing value leaves the
     * previous list untouched.
     */
    private void getDistributorList() {
        String response = Constant.getInstance().getValue(currentRsfCode+"vwstockiest_Master_APP", "" );

        if (response != null && !response.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                    // setArea is called for town_name and then for Addr1, so when an entry has
                    // both, the area ends up as Addr1. town_name is still kept separately through
                    // setTownName.
                    if(jsonObject.has("town_name"))
                    selectionModel.setArea(jsonObject.getString("town_name"));
                    if(jsonObject.has("Addr1"))
                    selectionModel.setArea(jsonObject.getString("Addr1"));
                    if(jsonObject.has("town_code"))
                    selectionModel.setTownCode(jsonObject.getString("town_code"));


                    if(jsonObject.has("lat"))
                        selectionModel.setLat( jsonObject.getString("lat"));
                    if(jsonObject.has("long"))
                        selectionModel.setLng( jsonObject.getString("long"));
                    if(jsonObject.has("town_name"))
                        selectionModel.setTownName(jsonObject.getString("town_name"));



                    distributorList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed list of order types, all with type 1. The first entry, "Field Order", is the default
     * shown on the primary screen.
     */
    private void getOrderTypeList() {
        orderTypeList.clear();
        SelectionModel selectionModel = new SelectionModel("Field Order", "1", 1);
        SelectionModel selectionModel1 = new SelectionModel("Phone Order", "2", 1);
        orderTypeList.add(selectionModel);
        orderTypeList.add(selectionModel1);
    }

    /**
     * Fixed list of payment types, all with type 5. Only the chosen name is used, so the ids never
     * reach the payload.
     */
    private void getPaymentTypeList() {
        paymentTypeList.clear();
        SelectionModel selectionModel = new SelectionModel("Cash", "1", 5);
        SelectionModel selectionModel1 = new SelectionModel("Check", "2", 5);
        SelectionModel selectionModel2 = new SelectionModel("RTGS", "2", 5);
        paymentTypeList.add(selectionModel);
        paymentTypeList.add(selectionModel1);
        paymentTypeList.add(selectionModel2);
    }

    /**
     * Parses the stored "vwRmksTemplate" response into type 3 entries for the remarks template
     * picker. It follows the same empty-response and error rules as the supplier list.
     */
    private void getTemplateList() {
        String response = dbController.getResponse("vwRmksTemplate");

        if (response != null && !response.equals("")) {
            templateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3);
                    templateList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Closes the screen at once, with no confirmation and no saving.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Only RESULT_OK results are handled here. Other results go to the superclass, so a cancelled
     * picker leaves every field as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ACTIVITY_REQUEST_CODE) {

                if (data == null) //check for activity result
                    return;
                try {
                    // Defaults apply when extras are missing: a result without "type" counts as
                    // type 1 and would overwrite the order type text with the name, or with an
                    // empty string.
                    String name = "";
                    String id = "1";
                    int type = 1;
                    int position = 2;

                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }

                    if (data.hasExtra("type")) type = data.getIntExtra("type", 1);
                    // A distributor pick carries the full SelectionModel, which supplies the
                    // retailer, route, address, town code and town name used in the payload.
                    if(type == 2){
                        if(data.hasExtra("selectionListModel")){
                            SelectionModel selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                            SanSalesApplication.printUsrLog(TAG, "onActivityResult: selectionListModel "+selectionModel);
                            retailerId = selectionModel.getMobileNumber();
                            retailerName = selectionModel.getName();
                            routeName = selectionModel.getArea();
                            Addr1 = selectionModel.getAddr();
                            town_code = selectionModel.getTownCode();
                            townName = selectionModel.getTownName();
                        }
                    }

                    if (data.hasExtra("id")) id = data.getStringExtra("id");
                    // position is read only for the log line below.
                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);

                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position+" workTypFlag ");

                    switch (type) {
                        case 1: {
                            tv_order_type.setText(name);
                            break;
                        }
                        case 2: {
                            tv_distributor.setText(name);
                            // A new eKey per distributor keeps each distributor's call separate in
                            // the adapter and in the saved report.
                            ekeygenerate();
                            // adapter is null on super stockist screens and until the module list
                            // loads. In the super stockist flow, type 11 comes back instead of 2.
                            stockistid = id;
                            distributorName = name;
                            if (adapter != null) {
                                adapter.setStockistid(stockistid);
                                adapter.setCurrentTimeStamp(currentScreenTimeStamp);
                            }
                            break;
                        }
                        case 3: {
                            et_template.setText(name);
                            break;
                        }
                        case 5: {
                            tv_payment_type.setText(name);
                            break;
                        }
                        case 11: {
                            tv_distributor.setText(name);
                            superStockistName = name;
                            superStockistCode = id;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3) {
                photoList.clear();
                Serializable serializable = data.getSerializableExtra("photoList");
                photoList.addAll((List<PhotoModel>) serializable);
            } else if (requestCode == 9) {
                callPhotoList.clear();
                Serializable serializable = data.getSerializableExtra("photoList");
                callPhotoList.addAll((List<PhotoModel>) serializable);
                Constant.getInstance().setValue(true,"priFirstCallSelfie");
                SanSalesApplication.printUsrLog("fh","kjyu"+photoList.toString());
                SanSalesApplication.printUsrLog("fh","kjyu"+"priFirstCallSelfie");
            } else if (requestCode == 4) {
                // The order screen can ask this screen to close by returning closeActivity=true.
                if(data != null && data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false))
                    finish();
            }

        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the call report and saves it. The form is hidden behind the shimmer while saving. The
     * payload is a JSON array of single-key objects in a fixed order: report, stockist, empty POB,
     * empty sample, event photos, empty pending bills, empty competitor products, then call
     * photos. Most string values are wrapped in single quotes inside the JSON string, for example
     * a work type W1 becomes "'W1'".
     */
    private void recordCall() {

        shimmerFrameLayout.setVisibility(View.VISIBLE);
        sv_root.setVisibility(View.GONE);

        JsonArray jsonElements = new JsonArray();


        // Work type and worked-with codes come from the stored day plan. If reading them fails,
        // they stay as empty strings and go out as "''".
        String myDayPlanRes = dbController.getResponse("vwMyDayPlan");
        String workType = "";

        try {
            workType = Constant.getResponseFromArrayValue(myDayPlanRes, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String workedWithCode = "";
        try {
            workedWithCode = Constant.getResponseFromArrayValue(myDayPlanRes, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        JsonObject value = new JsonObject();
        value.addProperty("Worktype_code", "'" + workType + "'");
        value.addProperty("Town_code", "'" + townName + "'");
        value.addProperty("Territory_code", "'" + town_code + "'");
        value.addProperty("area_name", "'" + routeName + "'");
        value.addProperty("RateEditable", "''");
        // The activity date is today at midnight, in yyyy-MM-dd 00:00:00 form.
        value.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        // Remarks go out without surrounding quotes, after replaceAnd has turned each "&" into "
        // and ". eKey is likewise unquoted.
        value.addProperty("Daywise_Remarks", replaceAnd(et_template.getText().toString()));
        value.addProperty("eKey", currentScreenTimeStamp);
        value.addProperty("rx", "'1'");
        value.addProperty("rx_t",  "''");
        value.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

        JsonObject key_value = new JsonObject();

        key_value.add("Activity_Report_APP", value);
        jsonElements.add(key_value);

        JsonObject stockist_value = new JsonObject();
        // The collected amount is sent as the raw field text, unquoted, and is empty when the row
        // is hidden or blank.
        stockist_value.addProperty("Stockist_POB", et_collected_amount.getText().toString());
        stockist_value.addProperty("Worked_With", "'" + workedWithCode + "'");
        // Location is sent as 'lat:lng', built from clocation by the Constant helpers.
        stockist_value.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        stockist_value.addProperty("geoaddress", "");
        stockist_value.addProperty("stockist_code", "'" + stockistid + "'");
        stockist_value.addProperty("superstockistid", "''");
        stockist_value.addProperty("stockist_name", "'" + distributorName + "'");
        // Gson's JsonObject replaces a property that is added again under the same key. So on the
        // super stockist screen, stockist_code and stockist_name carry the supplier's values, and
        // version and doctor_id are added.
        if (superStockistScreen == 1) {
            stockist_value.addProperty("stockist_code", "'" + superStockistCode + "'");
            stockist_value.addProperty("version", 8);
            stockist_value.addProperty("doctor_id", "'" + superStockistCode + "'");
            stockist_value.addProperty("stockist_name", "'" + superStockistName + "'");
        }
        stockist_value.addProperty("Stk_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        stockist_value.addProperty("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        // The payment date text is converted by TimeUtils.formatdate, and the payment type goes
        // out as its display name.
        stockist_value.addProperty("date_of_intrument", TimeUtils.formatdate(tv_date_of_payment.getText().toString()));
        stockist_value.addProperty("intrumenttype", tv_payment_type.getText().toString());
        stockist_value.addProperty("orderValue", 0);
        stockist_value.addProperty("Aob", 0);
        stockist_value.addProperty("CheckinTime", checkinTime);
        stockist_value.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // The audio name and path are sent quoted. With no recording they are both "''".
        stockist_value.addProperty("audioFileName", "'"+audioName+"'");
        stockist_value.addProperty("audioFilePath", "'"+audioPath+"'");
        // Uses the same rule as the phoneOder extra: 0 only for "Field Order", otherwise 1.
        stockist_value.addProperty("PhoneOrderTypes", tv_order_type.getText().toString().equalsIgnoreCase("Field Order")?0:1);


        JsonObject stockist_key_value = new JsonObject();
        // f_key links the stockist row to the Activity_Report_APP row. Here the code is quoted,
        // while the photo rows below use the unquoted form.
        stockist_key_value.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        stockist_value.add("f_key", stockist_key_value);


        JsonObject stockist_report_obj = new JsonObject();
        stockist_report_obj.add("Activity_Stockist_Report", stockist_value);
        jsonElements.add(stockist_report_obj);

        JsonObject report_pob_obj = new JsonObject();
        report_pob_obj.add("Activity_Stk_POB_Report", new JsonArray());
        jsonElements.add(report_pob_obj);

        JsonObject activity_stk_report_obj = new JsonObject();
        activity_stk_report_obj.add("Activity_Stk_Sample_Report", new JsonArray());
        jsonElements.add(activity_stk_report_obj);

        JsonObject activity_event_report_obj = new JsonObject();
        JsonArray activity_event_jsonArray = new JsonArray();

        // imgurl keeps only the text after the last "/" of the photo path, so ".../pics/a1.jpg"
        // becomes "'a1.jpg'". In title and remarks each single quote is doubled, so O'Neil becomes
        // 'O''Neil', and a null value becomes the text null.
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject activity_event_jsonObj = new JsonObject();
            String[] imagePath = photoList.get(i).getPhoto().split("/");
            activity_event_jsonObj.addProperty("imgurl", "'" + imagePath[imagePath.length - 1] + "'");
            activity_event_jsonObj.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            activity_event_jsonObj.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");

            JsonObject activity_event_fKey_obj = new JsonObject();
            activity_event_fKey_obj.addProperty("Activity_Report_Code", "Activity_Report_APP");
            activity_event_jsonObj.add("f_key", activity_event_fKey_obj);

            activity_event_jsonArray.add(activity_event_jsonObj);
        }
        activity_event_report_obj.add("Activity_Event_Captures", activity_event_jsonArray);
        jsonElements.add(activity_event_report_obj);

        JsonObject pending_bills_obj = new JsonObject();
        pending_bills_obj.add("PENDING_Bills", new JsonArray());
        jsonElements.add(pending_bills_obj);

        JsonObject competitor_product_obj = new JsonObject();
        competitor_product_obj.add("Compititor_Product", new JsonArray());
        jsonElements.add(competitor_product_obj);

        JsonObject callActivity_event_report_obj = new JsonObject();
        JsonArray callActivity_event_jsonArray = new JsonArray();

        // Selfie photos use the same row format as event photos but go under
        // Activity_Event_Captures_Call.
        for (int i = 0; i < callPhotoList.size(); i++) {
            JsonObject activity_event_jsonObj = new JsonObject();
            String[] imagePath = callPhotoList.get(i).getPhoto().split("/");
            activity_event_jsonObj.addProperty("imgurl", "'" + imagePath[imagePath.length - 1] + "'");
            activity_event_jsonObj.addProperty("title", "'" + String.valueOf(callPhotoList.get(i).getTitle()).replace("'", "''") + "'");
            activity_event_jsonObj.addProperty("remarks", "'" + String.valueOf(callPhotoList.get(i).getRemarks()).replace("'", "''") + "'");

            JsonObject activity_event_fKey_obj = new JsonObject();
            activity_event_fKey_obj.addProperty("Activity_Report_Code", "Activity_Report_APP");
            activity_event_jsonObj.add("f_key", activity_event_fKey_obj);

            callActivity_event_jsonArray.add(activity_event_jsonObj);
        }
        callActivity_event_report_obj.add("Activity_Event_Captures_Call", callActivity_event_jsonArray);
        jsonElements.add(callActivity_event_report_obj);
        SanSalesApplication.printUsrLog(TAG, "recordCall: jsonElements " + jsonElements);

        // Offline: the payload is stored with a millisecond-time id, service "dcr/save" and screen
        // code 1, or 4 for the super stockist screen. On success the primary order state is
        // updated, the audio path is queued, a toast appears and the screen closes. If storing
        // fails, only a retry toast appears.
        if (!Constant.isNetworkAvailable(this)) {
            String serviceName = "dcr/save";
            int fromScreen = 1;
            if (superStockistScreen == 1)
                fromScreen = 4;
            if (dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), serviceName, fromScreen)) {
                if(superStockistScreen == 0)
                dbController.updateOrderContentValues("1", stockistid, "0", "0");
                dbController.addAudioFile(String.valueOf(System.currentTimeMillis()), audioPath);

                Toast.makeText(SanSalesApplication.getApplication(), "Call will be saved to server in offline", Toast.LENGTH_LONG).show();
                finish();
            } else
                Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();


        } else {
            // Online: the array is posted to "dcr/save" with the division and SF codes, and the
            // response is handled asynchronously on the callback below.
            Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonElements), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        // The form is restored before the body is read, so it comes back whatever
                        // the outcome.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        sv_root.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.stopShimmer();

                        // Retrofit gives a null body for an unsuccessful HTTP status, so this line
                        // then throws and the outer catch shows the "Exception 2" toast.
                        String value = response.body().string();
                        SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + value);
                        if (value != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                // success true marks the order state for the primary screen and
                                // closes the screen. A response with an "sf_status" key shows the
                                // server message and logs the user out. Any other response only
                                // shows "Response : false".
                                if (jsonObject.getBoolean("success")) {
                                    if(superStockistScreen == 0)
                                    dbController.updateOrderContentValues("1", stockistid, "0", "0");
                                    Toast.makeText(PrimaryOrderActivity.this, "Call Successfully Added", Toast.LENGTH_LONG).show();
                                    finish();
                                } else if(jsonObject.has("sf_status")){
                                    Toast.makeText(PrimaryOrderActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                    Constant.getInstance().logoutUser(PrimaryOrderActivity.this);
                                } else
                                    Toast.makeText(PrimaryOrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(PrimaryOrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(PrimaryOrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(PrimaryOrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    // On a network failure the form is restored for another try, and nothing is
                    // stored offline on this path.
                    call.cancel();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    sv_root.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(PrimaryOrderActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Replaces every "&" with " and ", spaces included. For example "A&B" becomes "A and B", and
     * "A & B" gets double spaces on each side of "and".
     */
    public String replaceAnd(String remarks) {
        System.out.println(remarks);
        String editRemarks = remarks.replace("&", " and ");
        SanSalesApplication.printUsrLog(TAG, "remarks:" +editRemarks);
        return editRemarks;
    }

    /**
     * These fields are nulled here, so any network, location or upload callback that arrives after
     * destroy sees them as null.
     */
    @Override
    protected void onDestroy() {
        orderTypeList = null;
        templateList = null;
        distributorList = null;
        paymentTypeList = null;
        dbController = null;
        shimmerFrameLayout = null;
        sv_root = null;
        photoList = null;
        callPhotoList = null;
        supplierList = null;
        filteredDistributorList = null;
        super.onDestroy();
    }

    /**
     * Rebuilds filteredDistributorList and copies it into the shared Constant.selectionModels,
     * which the picker reads because isLoadFromConstant is set. With geofencing on, a distributor
     * is kept only when its lat/lng is present, parses as numbers and lies within the configured
     * radius of clocation. For example, with a 100 m radius, 80 m is kept and 150 m is dropped.
     * Entries with coordinates that cannot be parsed are skipped.
     */
    private void applyGeofencing(Intent intent, boolean isGeoFencing) {
        filteredDistributorList.clear();

        if (isGeoFencing) {
            double cusRadius = Constant.getInstance().getMeters(this);
            for (SelectionModel item : distributorList) {
                if (item.getLat() != null && item.getLng() != null && !item.getLat().equals("") && !item.getLng().equals("")) {
                    try {
                        double distMeters = Constant.meterDistanceBetweenPoints(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng()), Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                        if (distMeters <= cusRadius) {
                            filteredDistributorList.add(item);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            for (SelectionModel item : distributorList) {
                filteredDistributorList.add(item);
            }
        }
        Constant.getInstance().selectionModels.clear();
        Constant.getInstance().selectionModels.addAll(filteredDistributorList);
        intent.putExtra("isLoadFromConstant", true);
    }

    /**
     * Builds a new output path in the app's external Music folder, named RSF_CODE_millis.ogg. For
     * example, R1 at 1234 gives "R1_1234.ogg", so each recording gets its own file.
     */
    private String getFilePath() {
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        File musicDirectory = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File file = new File(musicDirectory, Constant.RSF_CODE + "_" + System.currentTimeMillis() + ".ogg");
        return file.getPath();
    }

    /**
     * MediaRecorder requires the source, format, encoder and output file to be set in this order
     * before prepare. Each call also picks a new file path.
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
     * Both permissions must be granted: RECORD_AUDIO together with READ_MEDIA_IMAGES on API 33 and
     * above, or WRITE_EXTERNAL_STORAGE below it.
     */
    public boolean checkPermission() {
        int result = 0,result2 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES);
            result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        } else {
            result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        }
        return result == PackageManager.PERMISSION_GRANTED &&
                 result2 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // Requests the same pair that checkPermission tests, under RequestPermissionCode.
        String perVal = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ActivityCompat.requestPermissions(PrimaryOrderActivity.this, new String[]{perVal, Manifest.permission.RECORD_AUDIO}, RequestPermissionCode);
    }

    /**
     * Shows a press-and-hold recording dialog. Press starts a new recorder, sliding cancels it,
     * and releasing after at least one second saves the file path into audioPath and audioName and
     * closes the dialog. A press shorter than a second only releases the recorder and shows a
     * hint.
     */
    public void showAlertDialog(){

        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.audio_alert_box);
        random = new Random();

        RecordView recordView = (RecordView) dialog.findViewById(R.id.record_view);
        RecordButton recordButton = (RecordButton) dialog.findViewById(R.id.record_button);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView tv_press_hold = dialog.findViewById(R.id.tv_press_hold);

        //IMPORTANT
        recordButton.setRecordView(recordView);

        //Cancel Bounds is when the Slide To Cancel text gets before the timer
        recordView.setCancelBounds(5);

        // Sets the colour of the small mic icon in the record view.
        recordView.setSmallMicColor(Color.parseColor("#c2185b"));

        //prevent recording under one Second
        recordView.setLessThanSecondAllowed(false);

        recordView.setSlideToCancelText("Slide To Cancel");

        //IMPORTANT
        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                //Start Recording..
                iv_stop_audio.setVisibility(View.GONE);
                iv_play_audio.setVisibility(View.VISIBLE);
                tv_press_hold.setVisibility(View.GONE);

                // Each press gets a fresh recorder and file. If prepare or start fails, the error
                // is only logged.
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

            @Override
            public void onCancel() {
                //On Swipe To Cancel
                mediaRecorder.stop();
                mediaRecorder.release();
                tv_press_hold.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinish(long recordTime, boolean limitReached) {
                //Stop Recording..
                //limitReached to determine if the Record was finished when time limit reached.

                mediaRecorder.stop();
                // The last path segment becomes the name shown and sent, for example
                // ".../Music/R1_1234.ogg" gives "R1_1234.ogg".
                audioPath = AudioSavePathInDevice;

                String[] audioFile = audioPath.split("/");
                audioName =audioFile[audioFile.length-1];

                if(audioPath != null && !audioPath.equalsIgnoreCase("")) {
                    ll_audio_record.setVisibility(View.VISIBLE);
                    tv_audio_record.setText(audioName);
                }else
                    ll_audio_record.setVisibility(View.INVISIBLE);

                tv_audio_record.setText( audioName);
                dialog.cancel();

            }

            @Override
            public void onLessThanSecond() {
                //When the record time is less than One Second
                mediaRecorder.release();
                tv_press_hold.setVisibility(View.VISIBLE);
                Toast.makeText(PrimaryOrderActivity.this, "Hold to record,release to send", Toast.LENGTH_SHORT).show();
            }
        });

        // A plain tap on the record button only shows a toast and a log line. Recording is driven
        // by press-and-hold through the listener above.
        recordButton.setOnRecordClickListener(new OnRecordClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(PrimaryOrderActivity.this, "RECORD BUTTON CLICKED", Toast.LENGTH_SHORT).show();
                SanSalesApplication.printUsrLog("RecordButton", "RECORD BUTTON CLICKED");

            }
        });

        iv_close.setOnClickListener(v -> {
            dialog.cancel();

        });


        recordView.setOnBasketAnimationEndListener(new OnBasketAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                SanSalesApplication.printUsrLog("RecordView", "Basket Animation Finished");
            }
        });
        // The record view asks this handler before it starts. Without RECORD_AUDIO it requests the
        // permission under code 0 and returns false, so this press does not record.
        recordView.setRecordPermissionHandler(new RecordPermissionHandler() {
            @Override
            public boolean isPermissionGranted() {
                boolean recordPermissionAvailable = ContextCompat.checkSelfPermission(PrimaryOrderActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                if (recordPermissionAvailable) {
                    return true;
                }
                ActivityCompat.requestPermissions(PrimaryOrderActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                return false;
            }
        });

        // Tapping outside closes the dialog, the same as the close icon.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Uploads the voice remark to S3 on a new thread. The File is built from the audioPath field,
     * which is the value that submit passes in. The folder key is the "Logo_Name" setup plus
     * "_Audio/", for example "abc_Audio/". A zero-length object with that key is created first if
     * it does not exist. Any failure, including a null client, is only logged.
     */
    public void uploadAudioFile(String audioPath) {
        File imgFile = new File(this.audioPath);
        RequestBody.create(MediaType.parse("*/*"), imgFile);
        new Thread(() -> {
        try {
            String logo ="";
            logo = Constant.getInstance().getSetup("Logo_Name","", dbController)+"_Audio";
            // doesObjectExist is a network request, and getS3Client may create the client here on
            // first use.
            boolean exist = getS3Client(getApplicationContext()).doesObjectExist("happic", logo+"/");
            Log.e("vcff", "" + exist);
            if (exist) {
                fileUpload(logo, imgFile);
            } else {
                byte[] bytes = new byte[0];
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentLength(0);
                getS3Client(getApplicationContext()).putObject("happic", logo+"/", new ByteArrayInputStream(bytes), metadata);
                fileUpload(logo, imgFile);
            }
        } catch (Exception e1) {
            Log.e("AudioRecordActivity", "" + e1.getMessage());
        }
        }).start();
    }

    /**
     * Resets audioName to the file name and queues an asynchronous TransferUtility upload under
     * folder/filename. The listener only shows a toast on completion or failure and logs errors,
     * and progress is ignored.
     */
    public void fileUpload(String logo, File imgFile){
        File imgMultiFile = new File(audioPath);
        audioName = imgMultiFile.getName();
        TransferObserver observer = transferUtility.upload("happic",logo + "/" + imgMultiFile.getName(),imgMultiFile );
        observer.setTransferListener(new TransferListener() {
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
     * Creates the S3 client once per instance, using the region from the "S3TransferUtility"
     * section of the AWS configuration and the credentials from getCredProvider. If the
     * configuration cannot be read, it returns null.
     */
    public AmazonS3Client getS3Client(Context context) {
        if (sS3Client == null) {
            try {
                Region region = Region.getRegion(new AWSConfiguration(context)
                        .optJsonObject("S3TransferUtility").getString( "Region"));
                sS3Client = new AmazonS3Client(getCredProvider(context), region);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sS3Client;
    }

    /**
     * Initialises AWSMobileClient and blocks the calling thread on a one-count latch until the
     * init callback reports back. Both onResult and onError count down, so the wait ends either
     * way and the shared instance is cached. An interrupt leaves the cache null and returns null.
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
                latch.await();
                sMobileClient = AWSMobileClient.getInstance();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return sMobileClient;
    }
}
