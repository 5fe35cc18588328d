/*
 * Runs a retailer check-in screen with two possible states. On open it reads the retailer list
 * from a cached JSON value. It then asks the server asynchronously for today's check-in records.
 * If an active record exists, it shows that check-in read-only; otherwise the user picks a
 * retailer, captures photos and saves. Picking goes through applyGeofencing, which filters
 * retailerList into a shared Constant list that SelectionActivity is told to read. The chosen
 * retailer and the photos come back through onActivityResult into retailerName, retailer_code and
 * photoList. Saving first needs a location callback, then saveCheckInDetails posts the check-in
 * and photo rows and closes the screen on success.
 */
package com.melratix.sanfmcg.activity.Outlet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.CameraPermission;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.CheckInModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutletCheckInActivity extends AppCompatActivity {

    /**
     * Request code for the retailer pick. The photo screen uses the literal 3 both when started
     * and in onActivityResult, so those two places must stay in step.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    CardView cv_retailer;
    TextView tv_retailer_label, tv_retailer;
    Button btn_save;
    TextClock textClock;
    TextView tv_cIn_name,tv_cIn_Time,tv_status,c_time,tv_date,tv_tl_date;
    LinearLayout ll_event_captures,ll_order,ll_retailer,ll_head;
    /**
     * Last location fix, written by both location callbacks and read by applyGeofencing and
     * saveCheckInDetails. It can still be null at save time when the GeoChk setup is non-zero,
     * because only a zero setting rejects a null fix.
     */
    Location clocation;
    String sf_name;
    DBController dbController;
    /**
     * Replaced as a whole by PhotoListActivity's result and passed back to it, so earlier photos
     * reappear there. It must be non-empty before a save is attempted.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * An empty string means no retailer is chosen; the save button tests for exactly that. It is
     * filled either from the selection result or from an existing check-in record.
     */
    String retailerName = "";
    String retailerLabelName = "";
    /**
     * Prefix of the cache key that getRetailerList reads, so it must be set before that method
     * runs.
     */
    String currentRsfCode = "";
    /**
     * Captured once when the screen is built, so it records when the screen opened, not when Save
     * was tapped.
     */
    String checkinTime = "";
    /**
     * Decided once in initViews from a setup key chosen by isoutlet, and never changed afterwards.
     */
    boolean isGeoFencing = false;
    ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Rebuilt on every retailer pick from retailerList, which is parsed only once per screen.
     */
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    /**
     * Filled from the server response in checkExist and cleared before each refill.
     */
    ArrayList<CheckInModel> checkInList = new ArrayList<>();
    /**
     * currentScreenTimeStamp is sent as the ekey. currentDate is built from raw Calendar numbers,
     * so month and day are not zero-padded, unlike the yyyy-MM-dd patterns used elsewhere.
     */
    String currentScreenTimeStamp = "",currentDate = "",retailer_code = "";
    /**
     * Date and time hold the two halves of a server check-in timestamp. They are overwritten for
     * each record parsed, so after the loop they hold the values of the last record that had one.
     */
    String  Date = "";
    String time = "";
    String title;
    /**
     * 1 means merchandise mode (entry type M, Merchandise_Geo_Fencing key); any other value means
     * inshop mode (entry type I, Inshop_Geo_Fencing key).
     */
    int isoutlet = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_check_in);
        // All view wiring and both data loads happen here, so nothing is refreshed on resume.
        initViews();
    }

    private void initViews() {

        ImageButton menu = (ImageButton) findViewById(R.id.menubtn);
        TextView t = (TextView) findViewById(R.id.tv_title);
        ImageButton home = (ImageButton) findViewById(R.id.ib_home);
        tv_tl_date = findViewById(R.id.tv_tl_date);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        ll_event_captures = findViewById(R.id.ll_event_captures);
        textClock = findViewById(R.id.tv_time);
        cv_retailer = findViewById(R.id.cv_retailer_name);
        tv_retailer_label = findViewById(R.id.tv_retailer_label);
        tv_retailer = findViewById(R.id.tv_retailer_name);
        btn_save = findViewById(R.id.btn_save);
        tv_cIn_name = findViewById(R.id.tv_cin_name);
        tv_cIn_Time = findViewById(R.id.tv_cin_time);
        tv_status = findViewById(R.id.tv_status);
        ll_order = findViewById(R.id.ll_order);
        ll_retailer = findViewById(R.id.ll_retailer);
        ll_head = findViewById(R.id.ll_head);
        c_time = findViewById(R.id.c_time);
        tv_date = findViewById(R.id.tv_date);
        // Default title, replaced by the launching intent's extra when present; isoutlet keeps 1
        // unless overridden.
        title = "CHECK-IN";
        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        if (intent.hasExtra("isoutlet")) {
            isoutlet = intent.getIntExtra("isoutlet", 1);
        }
        t.setText(title);
        home.setVisibility(View.GONE);
        // The menu button is turned into a back arrow that simply closes the screen.
        menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The shimmer is stopped only inside checkExist's callbacks, so it keeps running if no
        // request is sent.
        shimmerFrameLayout.startShimmer();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        currentDate = year+"-"+ month +"-"+day;
        // The check-in key is the SF code followed by a timestamp of the current time, so each
        // opening of the screen yields a new key.
        currentScreenTimeStamp = Constant.SF_CODE + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        SanSalesApplication.printUsrLog("xvdf","djgh:"+currentScreenTimeStamp);
        currentRsfCode = Constant.getRsfCode("", this);

        dbController = new DBController(SanSalesApplication.getApplication());
        retailerLabelName = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
        sf_name = Constant.getInstance().getSetup("SF_Name","",dbController);
        SanSalesApplication.printUsrLog("aws","zsf"+sf_name);
        // With the 24-hour pattern null, TextClock falls back to the 12-hour pattern, so the clock
        // shows hh:mm:ss a in either device mode.
        textClock.setFormat24Hour(null);
        textClock.setFormat12Hour("hh:mm:ss a");

        // The retailer list is read synchronously from cache before the server check, which
        // updates the views later from its callback.
        getRetailerList();
        checkExist();

        tv_retailer_label.setText(retailerLabelName);
        tv_retailer.setHint("Select " + retailerLabelName);

        // Shown by default; checkExist hides it when an active check-in already exists.
        ll_event_captures.setVisibility(View.VISIBLE);
        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context mContext = getApplicationContext();
                final CameraPermission camera = new CameraPermission(OutletCheckInActivity.this, mContext);
                // Without camera permission this tap only requests it and does not open the photo
                // screen, so the user must tap again after granting.
                if (!camera.checkPermission()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        camera.requestPermission();
                    }
                    SanSalesApplication.printUsrLog("PERMISSION_NOT","PERMISSION_NOT");
                }else {
                    Intent intent = new Intent(OutletCheckInActivity.this, PhotoListActivity.class);
                    intent.putExtra("retailerName", retailerName);
                    intent.putExtra("hideRouteDist", 23);
                    // Photos are passed only when some already exist, so the photo screen starts
                    // empty on the first visit.
                    if (photoList.size() > 0) {
                        intent.putExtra("photoList", photoList);
                    }
                    startActivityForResult(intent, 3);
                }
            }
        });

        // Geofencing is enabled only when the mode's setup value equals 1; a missing value
        // defaults to 0, meaning off.
        if (isoutlet == 1) {
            isGeoFencing = Constant.getInstance().getSetup("Merchandise_Geo_Fencing", 0, dbController) == 1;
        } else {
            isGeoFencing = Constant.getInstance().getSetup("Inshop_Geo_Fencing", 0, dbController) == 1;
        }
        cv_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent intent = new Intent(OutletCheckInActivity.this, SelectionActivity.class);

                // Geofencing needs clocation for distance checks, so filtering waits for a
                // location callback while a progress dialog is shown.
                if (isGeoFencing) {
                    ProgressDialog.showWithText(OutletCheckInActivity.this, getApplicationContext().getString(R.string.getting_location));
                    Activity activity = SanSalesApplication.getApplication().getActiveScreen();
                    LocationEvents locationListener = new LocationEvents() {
                        @Override
                        public void OnLocationRecived(Location location) {
                            ProgressDialog.cancel();
                            // A null fix stops the pick here, leaving clocation and the filtered
                            // list unchanged.
                            if (location == null) {
                                Toast.makeText(OutletCheckInActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                return;
                            }

                            clocation = location;

                            // The fix is also stored globally under these keys besides being kept
                            // in clocation.
                            Constant.getInstance().setValue(String.valueOf(location.getLatitude()), "kLatitudeKey");
                            Constant.getInstance().setValue(String.valueOf(location.getLongitude()), "kLongitudeKey");
                            intent.putExtra("index", -5);
                            applyGeofencing(intent, isGeoFencing);

                            String message = "";
                            // isGeoFencing is only set in initViews, so inside this callback the
                            // radius message is always the one chosen.
                            if (isGeoFencing) {
                                message = "No " + retailerLabelName + " found in the " + Constant.getInstance().getMeters(OutletCheckInActivity.this) + " meter radius area";
                            } else {
                                message = "No " + retailerLabelName + " found for the " + Constant.getInstance().getSetup("StkRoute", "Route", dbController);
                            }

                            // SelectionActivity opens only when the filter kept at least one
                            // retailer; otherwise only the explanatory toast appears.
                            if (filteredRetailerList.size() > 0)
                                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                            else {
                                Toast.makeText(OutletCheckInActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    };
                    new LocationFinder(activity, locationListener);
                } else {
                    intent.putExtra("index", -5);
                    applyGeofencing(intent, isGeoFencing);

                    String message = "";
                    // In this branch isGeoFencing is false, so the route message is always the one
                    // used.
                    if (isGeoFencing) {
                        message = "No " + retailerLabelName + " found in the " + Constant.getInstance().getMeters(OutletCheckInActivity.this) + " meter radius area";
                    } else {
                        message = "No " + retailerLabelName + " found for the " + Constant.getInstance().getSetup("StkRoute", "Route", dbController);
                    }
                    if (filteredRetailerList.size() > 0)
                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                    else {
                        Toast.makeText(OutletCheckInActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // This row is made visible only by checkExist for an active merchandise check-in, so
        // retailerName and retailer_code here come from that record.
        ll_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutletCheckInActivity.this, OutletOrderActivity.class);
                intent.putExtra("retailer_name",retailerName);
                intent.putExtra("retailer_code",retailer_code);
                startActivity(intent);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retailer is checked before photos, and a location is requested only once both
                // checks pass.
                if (retailerName.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Select the " + retailerLabelName, Toast.LENGTH_SHORT).show();
                } else if (photoList.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please take a picture", Toast.LENGTH_SHORT).show();
                } else {
                    ProgressDialog.showWithText(OutletCheckInActivity.this, getApplicationContext().getString(R.string.getting_location));
                    LocationFinder locationFinder = new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                        @Override
                        public void OnLocationRecived(Location location) {
                            ProgressDialog.cancel();
                            // A null location is rejected only when GeoChk is 0; with any other
                            // value the save goes ahead with a null clocation.
                            if (Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0) {
                                if (location == null) {
                                    Toast.makeText(OutletCheckInActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            clocation = location;
                            saveCheckInDetails();
                        }
                    });
                }

            }
        });
    }

    /**
     * Fetches today's check-ins for this SF from the server. Any record with C_Flag 1 switches the
     * screen to a read-only checked-in state: selection, photo and save views are hidden and the
     * stored time is shown. Offline, it only shows a toast and leaves the shimmer running.
     */
    public void checkExist() {
        if (Constant.isNetworkAvailable(this)) {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ResponseBody> jsonObjectCall = apiInterface.getSetup1("get/checkInList", Constant.DIVISION_CODE, Constant.RSF_CODE, Constant.SF_CODE, String.valueOf(Constant.STATE_CODE), TimeUtils.getCurrentTime("yyyy-MM-dd"));
            jsonObjectCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for unsuccessful responses, so that case is
                        // handled as null. string() can throw IOException, which the outer catch
                        // handles.
                        String responseBody = response.body() != null ? response.body().string() : null;
                        SanSalesApplication.printUsrLog("CheckInActivity", "responseBody" + responseBody);
                        // The loading placeholder is hidden before parsing, so it stops even when
                        // parsing fails later.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        ll_head.setVisibility(View.VISIBLE);
                        if (responseBody != null && !responseBody.isEmpty()) {
                            checkInList.clear();
                            try {
                                JSONArray jsonArray = new JSONArray(responseBody);
                                SanSalesApplication.printUsrLog("CheckOutActivity","jsonArray"+jsonArray.length());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject checkInModel = jsonArray.getJSONObject(i);
                                    // Sl_No, Sf_Code, Retailer_Code and eKey are required: a
                                    // record missing one throws and ends parsing for every
                                    // remaining record at the catch below.
                                    CheckInModel dbList = new CheckInModel(checkInModel.getInt("Sl_No"), checkInModel.getString("Sf_Code"), checkInModel.getString("Retailer_Code"), checkInModel.getString("eKey"));
                                    if (checkInModel.has("CIn_Time")) {
                                        String checkIn = checkInModel.getString("CIn_Time");
                                        try {
                                            // CIn_Time is itself a JSON object in string form. A
                                            // non-JSON value only logs the error and leaves this
                                            // record without a time.
                                            JSONObject json = new JSONObject(checkIn);
                                            if (json.has("date")) {
                                                dbList.setcIn_Time(new CheckInModel.CInTime(json.getString("date")));
                                                String getDate = json.getString("date");
                                                try {
                                                    // The date string is split at its first space; for a
                                                    // value like 'x y.z', Date becomes 'x' and time
                                                    // 'y.z'. With no space, indexOf gives -1, substring
                                                    // throws, and the previous values are kept.
                                                    time = getDate.substring(getDate.indexOf(" "), getDate.length()).trim();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    Date = getDate.substring(0, getDate.indexOf(" ")).trim();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // time is a field, so a failed split leaves the
                                                // previous record's time here.
                                                dbList.setTime(time);
                                                dbList.setcTime(json.getString("date"));
                                            }
                                        }catch (JSONException er)
                                        {
                                            SanSalesApplication.printUsrLog("Error",er.toString());
                                        }

                                    }

                                    if (checkInModel.has("C_Flag")) {
                                        dbList.setC_flag(checkInModel.getInt("C_Flag"));
                                    }
                                    if (checkInModel.has("Entry_Type")) {
                                        dbList.setEntry_type(checkInModel.getString("Entry_Type"));
                                    }
                                    if (checkInModel.has("Retailer_Name")) {
                                        dbList.setRetailer_name(checkInModel.getString("Retailer_Name"));
                                    }
                                    checkInList.add(dbList);
                                }

                                // Every record is visited, so the last record with C_Flag 1
                                // decides the text shown. A later record with another flag makes
                                // the retailer section visible again.
                                if (checkInList.size() != 0) {
                                    for (int i = 0; i < checkInList.size(); i++) {

                                        if (checkInList.get(i).getC_flag() == 1) {
                                            tv_cIn_name.setVisibility(View.VISIBLE);
                                            tv_status.setVisibility(View.VISIBLE);
                                            // Only the exact value M is labelled Merchandise;
                                            // every other entry type is shown as Inshop.
                                            if (checkInList.get(i).getEntry_type().equals("M")) {
                                                tv_status.setText("CheckedIn in Merchandise ");
                                            } else {
                                                tv_status.setText("CheckedIn in Inshop");
                                            }
                                            tv_date.setVisibility(View.GONE);
                                            // The order link appears only in outlet mode and only
                                            // for a merchandise check-in.
                                            if (isoutlet == 1 && (checkInList.get(i).getEntry_type().equalsIgnoreCase("m"))) {
                                                ll_order.setVisibility(View.VISIBLE);
                                            } else {
                                                ll_order.setVisibility(View.GONE);
                                            }
                                            // The existing check-in's retailer is copied into the
                                            // fields the order button sends.
                                            retailerName = checkInList.get(i).getRetailer_name();
                                            retailer_code = checkInList.get(i).getRetailer_Code();
                                            tv_cIn_name.setText(retailerLabelName + ": " + retailerName);
                                            tv_tl_date.setVisibility(View.VISIBLE);
                                            // Date comes from the last record parsed that had a
                                            // date, which is not necessarily this record.
                                            tv_tl_date.setText(Date);
                                            ll_event_captures.setVisibility(View.GONE);
                                            ll_retailer.setVisibility(View.GONE);
                                            ll_head.setVisibility(View.VISIBLE);
                                            btn_save.setVisibility(View.GONE);
                                            textClock.setVisibility(View.GONE);
                                            c_time.setVisibility(View.VISIBLE);
                                            c_time.setText(checkInList.get(i).getTime());
                                        } else {
                                            ll_retailer.setVisibility(View.VISIBLE);
                                            ll_head.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    // An empty array means there is no check-in today, so the
                                    // retailer picker is shown.
                                    ll_head.setVisibility(View.VISIBLE);
                                    ll_retailer.setVisibility(View.VISIBLE);
                                }
                            } catch (JSONException e) {
                                shimmerFrameLayout.setVisibility(View.GONE);
                                shimmerFrameLayout.stopShimmer();
                                e.printStackTrace();
                            }
                        } else {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            // An empty or null body leaves the head and retailer sections in their
                            // initial state and only shows a toast.
                            Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On transport failure the placeholder is hidden, but the head section is not
                    // made visible.
                    call.cancel();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a two-element array and posts it to dcr/save. The first element is the
     * Activity_Check_In_App row; the second is Activity_Event_Captures, with one row per photo.
     * String values are wrapped in single quotes inside the JSON strings. On success the screen
     * closes; otherwise it stays open so the user can retry.
     */
    public void saveCheckInDetails() {
        JsonArray checkInArray = new JsonArray();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sf_code","'"+Constant.SF_CODE+"'");
        jsonObject.addProperty("sf_name",'\''+sf_name+"'");
        jsonObject.addProperty("retailer_code", "'" + retailer_code + "'");
        jsonObject.addProperty("retailer_name", "'" + retailerName + "'");
        jsonObject.addProperty("ekey", '\''+currentScreenTimeStamp+"'");
        jsonObject.addProperty("checkin_time",'\''+checkinTime+"'");
        jsonObject.addProperty("entry_date",'\''+currentDate+"'");
        // c_flag 1 is the flag checkExist looks for, so a saved entry shows as checked in the next
        // time the screen opens.
        jsonObject.addProperty("c_flag",1);
        // CheckoutTime is taken at save time, while checkin_time was fixed when the screen opened.
        jsonObject.addProperty("CheckoutTime", "'"+TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")+"'");
        // Location is sent as one string of the form latitude:longitude.
        jsonObject.addProperty("location","'"+Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation)+"'");
        if(isoutlet == 1){
            jsonObject.addProperty("entry_type", "'M'");
        } else {
            jsonObject.addProperty("entry_type", "'I'");
        }

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("Activity_Check_In_App", jsonObject);
        checkInArray.add(jsonObject1);

        JsonObject jsonObject3 = new JsonObject();
        JsonArray jsonArray = new JsonArray();

        for (int i = 0; i < photoList.size(); i++) {
            JsonObject childObject = new JsonObject();
            // Only the last path segment is sent; for example, a path ending in /photos/img1.jpg
            // gives img1.jpg.
            String[] url = photoList.get(i).getPhoto().split("/");
            String childUrl = url[url.length - 1];
            // Embedded single quotes are doubled, so it's becomes it''s, keeping the surrounding
            // quote pair intact.
            childObject.addProperty("imgurl","'"+ childUrl.replace("'", "''")+"'");
            childObject.addProperty("title", "'"+String.valueOf(photoList.get(i).getTitle()).replace("'", "''")+"'");
            childObject.addProperty("remarks", "'"+String.valueOf(photoList.get(i).getRemarks()).replace("'", "''")+"'");
            JsonObject parentObject = new JsonObject();
            parentObject.addProperty("Activity_Report_Code","Activity_Report_APP");
            parentObject.addProperty("Activity_Report_Code","Activity_Report_APP");
            // Each photo row carries an f_key object naming Activity_Report_APP as its report
            // code.
            childObject.add("f_key", parentObject);
            jsonArray.add(childObject);
        }

        jsonObject3.add("Activity_Event_Captures", jsonArray);
        // The check-in element comes before the captures element in the array.
        checkInArray.add(jsonObject3);
        SanSalesApplication.printUsrLog("OutletCheckInActivity", "orderlist" + checkInArray.toString());


        if (Constant.isNetworkAvailable(this)) {
            ApiInterface Interface = ApiClient.getClient().create(ApiInterface.class);
            final RequestBody checkoutBody = Constant.toRequestBody(checkInArray);
            Call<ResponseBody> jsonObjectCall = Interface.saveJSONArray(checkoutBody, "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            jsonObjectCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String str;
                    try {
                        // A null body throws here and is reported by the catch below as Exception
                        // 2.
                        str = response.body().string();
                        if (str == null) {
                            Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Exception 2 " + exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        JSONObject response1 = new JSONObject(str);
                        // Success shows the server's msg or a default message, then finishes.
                        // Failure shows msg or a generic toast and keeps the screen open.
                        if (response1.getBoolean("success")) {
                            if (response1.has("msg"))
                                Toast.makeText(SanSalesApplication.getApplication(), response1.getString("msg"), Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(SanSalesApplication.getApplication(), "CheckIn Entry Submitted Successfully", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            if (response1.has("msg"))
                                Toast.makeText(SanSalesApplication.getApplication(), response1.getString("msg"), Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Exception 2 " + exception.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (returnIntent == null) {
                    return;
                }
                try {
                    String name = returnIntent.hasExtra("name") ? returnIntent.getStringExtra("name") : "";
                    // Type 2 is the type getRetailerList gives every SelectionModel, so it marks a
                    // retailer selection.
                    int type = returnIntent.hasExtra("type") ? returnIntent.getIntExtra("type", 1) : 1;
                    if (type == 2) {
                        if (returnIntent.hasExtra("selectionListModel")) {
                            SelectionModel selectionListModel = (SelectionModel) returnIntent.getSerializableExtra("selectionListModel");
                            SanSalesApplication.printUsrLog("OutletCheckInActivity", "onActivityResult: selectionListModel " + selectionListModel);
                            retailerName = selectionListModel.getName();
                            // The code is read from getMobileNumber because getRetailerList stores
                            // the retailer id there when the record has one.
                            retailer_code = selectionListModel.getMobileNumber();
                        }
                    }
                    // id, position and workTypFlag are only logged, with defaults of "1" and 2
                    // when the extras are absent.
                    String id = returnIntent.hasExtra("id") ? returnIntent.getStringExtra("id") : "1";
                    int position = returnIntent.hasExtra("position") ? returnIntent.getIntExtra("position", 2) : 2;
                    String workTypFlag = "";
                    SanSalesApplication.printUsrLog("OutletCheckInActivity", "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position + " workTypFlag " + workTypFlag);
                    if (type == 2) {
                        // The visible name comes from the name extra, while retailerName comes
                        // from the returned model.
                        tv_retailer.setText(name);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3) {
                // The photo screen returns the complete list, so the old one is cleared rather
                // than appended to.
                photoList.clear();
                photoList.addAll((ArrayList<PhotoModel>) returnIntent.getSerializableExtra("photoList"));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, returnIntent);
        }
    }

    // Filters retailers by distance from the current location, or by the day plan's cluster when geofencing is off
    private void applyGeofencing(Intent intent, boolean isGeoFencing) {
        // The cluster id from the cached day plan is read on every call, but only the
        // non-geofencing branch uses it.
        String clusterid = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "clusterid");
        filteredRetailerList.clear();
        if (isGeoFencing) {
            double meter = Constant.getInstance().getMeters(this);
            for (SelectionModel selectionModel : retailerList) {
                // Retailers without both coordinates are skipped, and unparsable coordinates are
                // logged and skipped too.
                if (selectionModel.getLat() != null && selectionModel.getLng() != null && !selectionModel.getLat().equals("") && !selectionModel.getLng().equals("")) {
                    try {
                        double lat = Double.parseDouble(selectionModel.getLat());
                        double lng = Double.parseDouble(selectionModel.getLng());
                        double distance = Constant.meterDistanceBetweenPoints(lat, lng, Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                        // The radius check is inclusive: with a 100 m radius, a retailer exactly
                        // 100 m away is kept.
                        if (distance <= meter) {
                            filteredRetailerList.add(selectionModel);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            for (SelectionModel selectionModel : retailerList) {
                // Only retailers whose town code matches the day plan's cluster id are kept.
                if (selectionModel.getTownCode().equals(clusterid)) {
                    filteredRetailerList.add(selectionModel);
                }
            }
        }
        // The filtered list is handed over through the shared selectionModels list rather than
        // inside the intent, with the intent flagged to load from it.
        Constant.getInstance().selectionModels.clear();
        Constant.getInstance().selectionModels.addAll(filteredRetailerList);
        intent.putExtra("isLoadFromConstant", true);
    }

    private void getRetailerList() {
        // A missing or empty cache value leaves retailerList empty, so every later pick shows the
        // not-found toast.
        String retailerResponse = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        SanSalesApplication.printUsrLog("OutletCheckInActivity", "retailerResponse" + retailerResponse);
        if (retailerResponse == null || retailerResponse.equals(""))
            return;

        retailerList.clear();
        try {
            JSONArray jsonArray = new JSONArray(retailerResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // name and Mobile_Number are required; a missing one throws and stops parsing,
                // keeping the retailers already added. Type 2 is what onActivityResult checks.
                SelectionModel selectionListModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 2);

                // When present, id replaces the constructor's mobile number, so getMobileNumber
                // then returns the retailer id. Mobile_Number is still kept as the area.
                if (jsonObject.has("id"))
                    selectionListModel.setMobileNumber(jsonObject.getString("id"));
                if (jsonObject.has("town_name"))
                    selectionListModel.setTownName(jsonObject.getString("town_name"));
                if (jsonObject.has("lat"))
                    selectionListModel.setLat(jsonObject.getString("lat"));
                if (jsonObject.has("long"))
                    selectionListModel.setLng(jsonObject.getString("long"));
                if (jsonObject.has("Mobile_Number"))
                    selectionListModel.setArea(jsonObject.getString("Mobile_Number"));
                if (jsonObject.has("ListedDr_Address1"))
                    selectionListModel.setAddr(jsonObject.getString("ListedDr_Address1"));
                if (jsonObject.has("imgurl"))
                    selectionListModel.setProfileImage(jsonObject.getString("imgurl"));
                if (jsonObject.has("town_code"))
                    selectionListModel.setTownCode(jsonObject.getString("town_code"));
                retailerList.add(selectionListModel);
            }
            SanSalesApplication.printUsrLog("OutletCheckInActivity", "getRetailerList: " + retailerList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without setting a result, so the caller gets RESULT_CANCELED.
        finish();
    }

    /**
     * Matches each check-in's retailer code against the retailer ids in retailerList. When several
     * match, the last match wins, since each one overwrites retailerName and retailer_code.
     */
    public void getRetailerName()
    {
        for(int i =0;i<checkInList.size();i++)
        {
            for(int j = 0;j<retailerList.size();j++)
            {
                if(checkInList.get(i).getRetailer_Code().equals(retailerList.get(j).getMobileNumber()))
                {
                    retailerName = retailerList.get(j).getName();
                    retailer_code = retailerList.get(j).getMobileNumber();
                }
            }
        }
    }

}
