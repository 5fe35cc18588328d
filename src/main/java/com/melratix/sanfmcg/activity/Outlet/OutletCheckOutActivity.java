/*
 * Lets the user close today's open check-in at a retailer and send a check-out record with the
 * device location and any captured photos. initViews wires the views, fixes the timestamps sent
 * later, fills retailerList from a cached response and calls checkExist. The server reply to
 * checkExist fills checkInList, retailerName and retailer_code and decides whether the Check Out
 * button stays visible. The button's location callback takes the serial number of the last entry
 * with C_Flag 1 and passes it to saveCheckOutDetails. That method posts to dcr/save and closes the
 * screen on success. Photos count only if PhotoListActivity has returned them through
 * onActivityResult before the button is pressed.
 */
package com.melratix.sanfmcg.activity.Outlet;

import android.content.Intent;
import android.location.Location;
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
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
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
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state is kept in fields because the checkExist callback, the location callback and
 * onActivityResult each fill part of it, and the save path reads it later.
 */
public class OutletCheckOutActivity extends AppCompatActivity {
    LinearLayout ll_retailer, ll_head, ll_event_captures;
    ShimmerFrameLayout shimmerFrameLayout;
    DBController dbController;
    /**
     * checkinTime and currentRsfCode are set once in initViews. checkinTime is the moment the
     * screen opened, and it is sent as checkin_time whatever the real check-in time was.
     */
    String retailerName = "", retailerLabelName = "", currentRsfCode = "", checkinTime = "";
    /**
     * Cleared and rebuilt on every successful checkExist response. The save button reads it to
     * find entries still flagged with C_Flag 1.
     */
    ArrayList<CheckInModel> checkInList = new ArrayList<>();
    /**
     * currentScreenTimeStamp is sent as ekey. retailer_code can be set by checkExist,
     * onActivityResult or getRetailerName, and whichever ran last is the one saveCheckOutDetails
     * sends.
     */
    String currentScreenTimeStamp = "", currentDate = "", retailer_code = "";
    /**
     * Serial number passed to saveCheckOutDetails. The save button and getSlNo both overwrite it.
     */
    int Sl_no = 0;
    TextView tv_cIn_Time, tv_tl_date, tv_cIn_name, tv_date_time, tv_retailer, tv_status, tv_sts, tv_date;
    /**
     * Set just before saving from the location callback. It can be null when the GeoChk setting is
     * not 0.
     */
    Location clocation;
    Button btn_save;
    /**
     * Replaced wholesale by the result of request code 3. It is also handed back to
     * PhotoListActivity so earlier captures can be seen again.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * Both are overwritten for each check-in entry parsed in checkExist. The values shown
     * afterwards therefore come from the last entry that carried a CIn_Time date.
     */
    String date = "", time = "";
    /**
     * Request code that onActivityResult treats as a retailer selection result. The photo list
     * uses the literal 3 instead.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    boolean isGeoFencing;
    TextClock textClock;
    String title;
    /**
     * Defaults to 1 and can be overridden by the isoutlet extra. A value of 2 relabels the capture
     * section as Planogram and flips which entry type hides the save button in checkExist.
     */
    int isoutlet = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the check-in layout, so initViews relabels the button and title for check-out.
        setContentView(R.layout.activity_outlet_check_in);
        initViews();
    }

    private void initViews() {
        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView titleView = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        tv_tl_date = findViewById(R.id.tv_tl_date);
        ll_event_captures = findViewById(R.id.ll_event_captures);
        TextView tv_eventcapture_label = findViewById(R.id.tv_eventcapture_label);
        textClock = findViewById(R.id.tv_time);
        ll_retailer = findViewById(R.id.ll_retailer);
        ll_head = findViewById(R.id.ll_head);
        CardView cv_retailer_name = findViewById(R.id.cv_retailer_name);
        TextView tv_retailer_label = findViewById(R.id.tv_retailer_label);
        tv_date_time = findViewById(R.id.tv_date_time);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tv_retailer = findViewById(R.id.tv_retailer_name);
        tv_status = findViewById(R.id.tv_cin_time);
        tv_sts = findViewById(R.id.tv_status);
        tv_cIn_name = findViewById(R.id.tv_cin_name);
        tv_cIn_Time = findViewById(R.id.tv_cin_time);
        tv_date = findViewById(R.id.tv_date);
        btn_save = findViewById(R.id.btn_save);
        btn_save.setText("Check Out");
        Intent intent = getIntent();
        title = "CHECK-OUT";
        // The title defaults to CHECK-OUT unless the caller supplies one.
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }

        if (intent.hasExtra("isoutlet")) {
            isoutlet = intent.getIntExtra("isoutlet", 1);
        }

        titleView.setText(title);
        ibHome.setVisibility(View.GONE);
        // The menu button becomes a back arrow that only finishes the screen through
        // onBackPressed.
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The shimmer runs until checkExist's callback hides it on success, parse error, null body
        // or failure.
        shimmerFrameLayout.startShimmer();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. The parts are joined without zero padding,
        // so month 3 and day 5 give "-3-5" in currentDate, which is sent as entry_date.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        checkinTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        currentDate = year + "-" + month + "-" + day;
        // Builds the ekey from SF_CODE followed by the timestamp of the screen-open time. It stays
        // fixed for as long as the screen stays open.
        currentScreenTimeStamp = Constant.SF_CODE + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        // The RSF code prefixes the cache key that getRetailerList reads.
        currentRsfCode = Constant.getRsfCode("", this);
        dbController = new DBController(SanSalesApplication.getApplication());
        // Label for retailers taken from the DrCap setup value, with "Retailer" as the default. It
        // is reused in hints and in the checked-in line.
        retailerLabelName = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
        // With the 24-hour pattern null, TextClock uses the 12-hour pattern even in 24-hour system
        // mode, so the clock always shows hh:mm:ss a.
        textClock.setFormat24Hour(null);
        textClock.setFormat12Hour("hh:mm:ss a");

        tv_retailer_label.setText(retailerLabelName);
        tv_retailer.setHint("Select " + retailerLabelName);
        ll_event_captures.setVisibility(View.VISIBLE);
        // getRetailerList fills retailerList synchronously from cache. checkExist then runs
        // asynchronously and updates the views when the server replies.
        getRetailerList();
        checkExist();

        if (isoutlet == 2) {
            tv_eventcapture_label.setText("Planogram");
        }

        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo screen answers with request code 3. Earlier photos are passed only
                // when some exist, so that screen starts empty the first time.
                Intent intent = new Intent(OutletCheckOutActivity.this, PhotoListActivity.class);
                intent.putExtra("retailerName", retailerName);
                intent.putExtra("hideRouteDist", 23);
                if (photoList.size() > 0)
                    intent.putExtra("photoList", photoList);
                startActivityForResult(intent, 3);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until the location callback fires and cancels it.
                ProgressDialog.showWithText(OutletCheckOutActivity.this, getApplicationContext().getString(R.string.getting_location));
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location mLocation) {
                        ProgressDialog.cancel();
                        boolean canSave = true;
                        // When GeoChk is 0 a location is mandatory and a null fix stops the save.
                        // Any other value lets the save go ahead even with a null location.
                        if (Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0) {
                            if (mLocation == null) {
                                canSave = false;
                                Toast.makeText(OutletCheckOutActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            }
                        }
                        if (canSave) {
                            clocation = mLocation;
                            int retailercode = 0;
                            // Counts entries with C_Flag 1 and keeps the serial of the last one.
                            // For example, flags 1, 0, 1 with serials 7, 8, 9 give a count of 2
                            // and Sl_no 9.
                            for (int i = 0; i < checkInList.size(); i++) {
                                if (!(checkInList.size() == 0)) {
                                    if (checkInList.get(i).getC_flag() == 1) {
                                        retailercode = retailercode + 1;
                                        Sl_no = checkInList.get(i).getSl_No();
                                    }
                                }
                            }
                            // A count of zero means checkExist found no open check-in, or has not
                            // returned yet, so nothing is sent.
                            if (retailercode > 0) {
                                saveCheckOutDetails(Sl_no);
                            } else {
                                Toast.makeText(OutletCheckOutActivity.this, "Nothing to Check Out", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Looks up the serial number for the current retailer_code from the full check-in list, with
     * no date filter. Every entry matching both SF_CODE and retailer_code triggers its own
     * saveCheckOutDetails call.
     */
    public void getSlNo() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> resultCall = apiInterface.getSetup("get/checkInList", Constant.DIVISION_CODE,
                Constant.RSF_CODE, Constant.SF_CODE, Constant.DESIG);
        resultCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body is read once as a string. A JSONException stops the loop, so
                    // entries after the bad one are not checked.
                    String resultResponse = response.body().string();
                    if (resultResponse != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(resultResponse.toString());
                            SanSalesApplication.printUsrLog("CheckOutActivity", "jsonArray" + jsonArray.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.getString("Sf_Code").equals(Constant.SF_CODE)) {
                                    if (jsonObject.getString("Retailer_Code").equals(retailer_code)) {
                                        Sl_no = jsonObject.getInt("Sl_No");
                                        SanSalesApplication.printUsrLog("CheckOutActivity", "serial_No" + Sl_no);
                                        saveCheckOutDetails(Sl_no);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure only a log entry and a toast follow, and nothing is saved.
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches today's check-ins for the logged-in user and updates the screen from them. Without a
     * network connection only a toast is shown and the request is not made.
     */
    public void checkExist() {
        if (Constant.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The last argument limits the list to today, formatted as yyyy-MM-dd.
            Call<ResponseBody> resultCall = apiService.getSetup1("get/checkInList", Constant.DIVISION_CODE, Constant.RSF_CODE, Constant.SF_CODE, String.valueOf(Constant.STATE_CODE), TimeUtils.getCurrentTime("yyyy-MM-dd"));

            resultCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A missing body becomes null, which leads to the "Response : null" toast
                        // below.
                        String resultResponse = response.body() != null ? response.body().string() : null;
                        SanSalesApplication.printUsrLog("CheckInActivity", "responseBody" + resultResponse);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        if (resultResponse != null) {
                            // Clearing first ensures a repeated call does not duplicate entries.
                            checkInList.clear();
                            try {
                                JSONArray jsonArray = new JSONArray(resultResponse.toString());
                                SanSalesApplication.printUsrLog("CheckOutActivity", "jsonArray" + jsonArray.length());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // Sl_No, Sf_Code, Retailer_Code and eKey are required. If one
                                    // is missing, the JSONException is caught below, and
                                    // checkInList keeps only the entries parsed before it while
                                    // the views are left unchanged.
                                    CheckInModel checkInModel = new CheckInModel(jsonObject.getInt("Sl_No"), jsonObject.getString("Sf_Code"), jsonObject.getString("Retailer_Code"), jsonObject.getString("eKey"));
                                    if (jsonObject.has("CIn_Time")) {
                                        // CIn_Time holds a nested JSON object as text, and its
                                        // "date" member carries the date and time separated by a
                                        // space.
                                        String cin_string = jsonObject.getString("CIn_Time");

                                        try {
                                            JSONObject cin_object = new JSONObject(cin_string);
                                            if (cin_object.has("date")) {
                                                checkInModel.setcIn_Time(new CheckInModel.CInTime(cin_object.getString("date")));
                                                String date_time = cin_object.getString("date");
                                                try {
                                                    // For a value "A B", time becomes "B" and date
                                                    // becomes "A". With no space, indexOf returns -1,
                                                    // both substrings throw and are caught, and date and
                                                    // time keep their previous values.
                                                    time = date_time.substring(date_time.indexOf(" "), date_time.length()).trim();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    date = date_time.substring(0, date_time.indexOf(" ")).trim();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                checkInModel.setTime(time);
                                                checkInModel.setcTime(cin_object.getString("date"));
                                            }

                                        } catch (JSONException e) {
                                            SanSalesApplication.printUsrLog("Error", e.toString());
                                        }
                                    }

                                    // Optional fields that are absent leave the model's own
                                    // defaults.
                                    if (jsonObject.has("C_Flag")) {
                                        checkInModel.setC_flag(jsonObject.getInt("C_Flag"));
                                    }
                                    if (jsonObject.has("Entry_Type")) {
                                        checkInModel.setEntry_type(jsonObject.getString("Entry_Type"));

                                    }

                                    if (jsonObject.has("Retailer_Name")) {
                                        checkInModel.setRetailer_name(jsonObject.getString("Retailer_Name"));
                                    }
                                    checkInList.add(checkInModel);
                                }
                                if (!(checkInList.size() == 0)) {

                                    int count = 0;
                                    for (int i = 0; i < checkInList.size(); i++) {
                                        // Every flagged entry rewrites the same views, so when
                                        // several are open the last one's name, code and time
                                        // remain displayed.
                                        if (checkInList.get(i).getC_flag() == 1) {
                                            ll_retailer.setVisibility(View.GONE);
                                            retailerName = checkInList.get(i).getRetailer_name();
                                            retailer_code = checkInList.get(i).getRetailer_Code();
                                            tv_cIn_name.setVisibility(View.VISIBLE);
                                            tv_sts.setVisibility(View.VISIBLE);
                                            // The button and photo section stay visible only when
                                            // the entry type matches the screen mode: "M" when
                                            // isoutlet is 1, anything else when isoutlet is 2.
                                            if (checkInList.get(i).getEntry_type().equals("M")) {
                                                if (isoutlet == 2) {
                                                    btn_save.setVisibility(View.GONE);
                                                    ll_event_captures.setVisibility(View.GONE);
                                                }
                                                tv_sts.setText("CheckedIn in Merchandise ");
                                            } else {
                                                if (isoutlet == 1) {
                                                    btn_save.setVisibility(View.GONE);
                                                    ll_event_captures.setVisibility(View.GONE);
                                                }
                                                tv_sts.setText("CheckedIn in Inshop");
                                            }
                                            tv_date.setVisibility(View.GONE);
                                            tv_date_time.setVisibility(View.VISIBLE);
                                            tv_tl_date.setVisibility(View.VISIBLE);
                                            // Shows the shared date field, not a value from this
                                            // entry.
                                            tv_tl_date.setText(date);
                                            tv_cIn_name.setText(retailerLabelName + ": " + retailerName);
                                            tv_date_time.setText(checkInList.get(i).getTime());
                                            count = count + 1;
                                        }
                                    }
                                    // Entries exist but none is flagged, which is shown the same
                                    // way as an empty list.
                                    if (count == 0) {
                                        tv_status.setVisibility(View.VISIBLE);
                                        ll_retailer.setVisibility(View.GONE);
                                        tv_status.setText("No retailer to checkout");
                                    }
                                    ll_head.setVisibility(View.VISIBLE);
                                } else {
                                    tv_status.setVisibility(View.VISIBLE);
                                    ll_retailer.setVisibility(View.GONE);
                                    ll_head.setVisibility(View.VISIBLE);
                                    tv_status.setText("No retailer to checkout");
                                }
                            } catch (JSONException e) {
                                // On a parse error the shimmer is still hidden, but no status text
                                // is set.
                                shimmerFrameLayout.setVisibility(View.GONE);
                                shimmerFrameLayout.stopShimmer();
                                e.printStackTrace();
                            }
                        } else {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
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
                    call.cancel();
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds a two-element JSON array and posts it to dcr/save. The first element holds the
     * check-out row and the second holds the photo captures, which is an empty array when there
     * are no photos.
     */
    public void saveCheckOutDetails(int sl_no) {
        JsonArray jsonArray = new JsonArray();

        JsonObject jsonObject = new JsonObject();
        // String values are wrapped in single quotes inside the JSON strings. quoteValue also
        // doubles embedded quotes, while these fields are wrapped directly.
        jsonObject.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        jsonObject.addProperty("retailer_code", quoteValue(retailer_code));
        jsonObject.addProperty("ekey", "'" + currentScreenTimeStamp + "'");
        jsonObject.addProperty("checkin_time", "'" + checkinTime + "'");
        jsonObject.addProperty("entry_date", "'" + currentDate + "'");
        // c_flag is the only value sent as a bare number.
        jsonObject.addProperty("c_flag", 0);
        // The check-out time is taken at send time, unlike checkin_time and ekey, which were fixed
        // when the screen opened.
        jsonObject.addProperty("CheckoutTime", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        // Sent as "latitude:longitude" in a single quoted string.
        jsonObject.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        jsonObject.addProperty("Sl_No", "'" + sl_no + "'");
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("Activity_Check_Out_App", jsonObject);

        jsonArray.add(jsonObject1);

        JsonObject jsonObject2 = new JsonObject();
        JsonArray jsonArray2 = new JsonArray();
        // One capture object per photo, each carrying the same fixed f_key object.
        for (int j = 0; j < photoList.size(); j++) {
            JsonObject jsonObject3 = new JsonObject();
            // Only the last path segment is sent, so "/a/b/img1.jpg" becomes "img1.jpg". A path
            // with no slash is sent whole.
            String[] split = photoList.get(j).getPhoto().split("/");
            String imageName = split[split.length - 1];
            jsonObject3.addProperty("imgurl", quoteValue(imageName));
            jsonObject3.addProperty("title", quoteValue(photoList.get(j).getTitle()));
            jsonObject3.addProperty("remarks", quoteValue(photoList.get(j).getRemarks()));
            JsonObject jsonObject4 = new JsonObject();
            jsonObject4.addProperty("Activity_Report_Code", "Activity_Report_APP");
            jsonObject3.add("f_key", jsonObject4);
            jsonArray2.add(jsonObject3);
        }

        jsonObject2.add("Activity_Event_Captures", jsonArray2);
        jsonArray.add(jsonObject2);

        SanSalesApplication.printUsrLog("OutletCheckInActivity", "orderlist" + jsonArray.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> resultCall = apiInterface.saveJSONArray(Constant.toRequestBody(jsonArray), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);

        resultCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body makes string() throw, which is caught by the outer handler and
                    // shown as "Exception 2".
                    String resultResponse = response.body().string();
                    if (resultResponse != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultResponse);
                            // Only a success value of true closes the screen. Otherwise the
                            // server's msg is shown when present.
                            if (jsonObject.getBoolean("success") == true) {
                                if (jsonObject.has("msg"))
                                    Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                else
                                    Toast.makeText(SanSalesApplication.getApplication(), "CheckOut Entry Submitted Successfully", Toast.LENGTH_LONG).show();
                                // finish() does not stop this method, so the stored
                                // inshopStockList entry is still reset to an empty string
                                // afterwards.
                                finish();
                                // When the update reports false, the row is assumed missing and is
                                // inserted instead.
                                if (!dbController.updateProduct("inshopStockList", "")) {
                                    dbController.addProduct("inshopStockList", "");
                                }
                            } else {
                                if (jsonObject.has("msg"))
                                    Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                else
                                    Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Handles results from the retailer picker and from PhotoListActivity. Results that are not OK
     * are passed to the superclass, and OK results never are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                // A missing intent leaves the current selection unchanged.
                if (intent == null) return;
                try {
                    String name = "";
                    int type = 1;
                    if (intent.hasExtra("name")) {
                        name = intent.getStringExtra("name");
                    }
                    if (intent.hasExtra("type")) {
                        type = intent.getIntExtra("type", 1);
                    }
                    // Only type 2 carries a SelectionModel. Its mobile number field holds the id
                    // when getRetailerList found one, and that becomes retailer_code.
                    if (type == 2 && intent.hasExtra("selectionListModel")) {
                        SelectionModel selectionModel = (SelectionModel) intent.getSerializableExtra("selectionListModel");
                        SanSalesApplication.printUsrLog("OutletCheckInActivity", "onActivityResult: selectionListModel " + selectionModel);
                        retailerName = selectionModel.getName();
                        retailer_code = selectionModel.getMobileNumber();
                    }
                    SanSalesApplication.printUsrLog("OutletCheckInActivity", "onActivityResult: " + "name " + name + " type " + type + " id " + (intent.hasExtra("id") ? intent.getStringExtra("id") : "1")
                            + " position " + (intent.hasExtra("position") ? intent.getIntExtra("position", 2) : 2) + " workTypFlag " + "");
                    // The name is shown only for type 2, matching the branch that changed
                    // retailer_code.
                    if (type == 2) {
                        tv_retailer.setText(name);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == 3) {
                // The returned list replaces the old one, so removing photos in the photo screen
                // removes them here too.
                photoList.clear();
                photoList.addAll((List<PhotoModel>) intent.getSerializableExtra("photoList"));
            }
        } else
            super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Rebuilds retailerList from the cached retailer response stored under the RSF code prefix. An
     * empty or absent cache leaves the list as it was.
     */
    private void getRetailerList() {
        String retailerResponse = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        SanSalesApplication.printUsrLog("OutletCheckInActivity", "retailerResponse" + retailerResponse);
        if (retailerResponse != null && !retailerResponse.equals("")) {
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(retailerResponse);
                for (int k = 0; k < jsonArray.length(); k++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(k);
                    // name and Mobile_Number are required. A missing one throws, and the catch
                    // below keeps only the retailers already added.
                    SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 2);
                    if (jsonObject.has("id")) {
                        // When present, the id replaces Mobile_Number in the mobile number field.
                        // That field is what onActivityResult and getRetailerName use as the
                        // retailer code.
                        model.setMobileNumber(jsonObject.getString("id"));
                    }
                    if (jsonObject.has("town_name")) {
                        model.setTownName(jsonObject.getString("town_name"));
                    }
                    if (jsonObject.has("lat")) {
                        model.setLat(jsonObject.getString("lat"));
                    }
                    if ((jsonObject.has("long"))) {
                        model.setLng(jsonObject.getString("long"));
                    }
                    if (jsonObject.has("Mobile_Number")) {
                        // Mobile_Number is also kept as the area, so it survives after the id
                        // replaces it.
                        model.setArea(jsonObject.getString("Mobile_Number"));
                    }
                    if (jsonObject.has("ListedDr_Address1")) {
                        model.setAddr(jsonObject.getString("ListedDr_Address1"));
                    }
                    if (jsonObject.has("imgurl")) {
                        model.setProfileImage(jsonObject.getString("imgurl"));
                    }
                    if (jsonObject.has("town_code")) {
                        model.setTownCode(jsonObject.getString("town_code"));
                    }
                    retailerList.add(model);
                }
                SanSalesApplication.printUsrLog("OutletCheckInActivity", "getRetailerList: " + retailerList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly and returns no result to the caller.
        finish();
    }

    /**
     * Wraps a value in single quotes and doubles any quote inside it, so O'Neil becomes 'O''Neil'.
     * A null value becomes 'null' through String.valueOf.
     */
    private static String quoteValue(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    /**
     * Filled by getRetailerList and searched by getRetailerName.
     */
    ArrayList<SelectionModel> retailerList = new ArrayList<>();

    /**
     * Matches each check-in's retailer code against the retailer list's mobile number field, which
     * holds the id when one was cached. Later matches overwrite earlier ones, so the last check-in
     * with a known retailer decides retailerName and retailer_code.
     */
    public void getRetailerName() {
        for (int i = 0; i < checkInList.size(); i++) {
            for (int j = 0; j < retailerList.size(); j++) {
                if (checkInList.get(i).getRetailer_Code().equals(retailerList.get(j).getMobileNumber())) {
                    retailerName = retailerList.get(j).getName();
                    retailer_code = retailerList.get(j).getMobileNumber();
                }
            }
        }
    }
}
