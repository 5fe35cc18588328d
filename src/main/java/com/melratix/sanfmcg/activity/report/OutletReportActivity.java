/*
 * Shows a daily report of outlet check-ins and check-outs for one field code, loaded from the
 * server for a chosen date. initViews reads the stored retailer master, binds an adapter to the
 * shared checkInList and wires a date picker. Users of type 2 must first pick a headquarters
 * through SelectionActivity, and onActivityResult then reloads everything for it. Other users load
 * at once. checkExist fills checkInList and works out durations through getInTime. It then names
 * rows through getRetailerName. getPoPMaterialList and getPopOrderDetail only cache their JSON in
 * DBController.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.OutletReportAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CheckInModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most state lives in fields that the async callbacks read and write. This covers currentRsfCode
 * and pickedDate, which build each request, and checkInList, the same list object the adapter
 * renders.
 */
public class OutletReportActivity extends AppCompatActivity {

    private static final String TAG = "OutletReportActivity";
    TextView tvHeadquarters;
    TextView tvDate;
    TextView no_data;
    LinearLayout ll_head;
    LinearLayout ll_headquarters;
    DBController dbController;

    /**
     * Request code passed to SelectionActivity; onActivityResult only handles results carrying
     * this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    RecyclerView rv_item;
    /**
     * Headquarters choices, each built with type 6. It is created and filled only for users of
     * type 2; for other users it stays null.
     */
    ArrayList<SelectionModel> sfList;
    OutletReportAdapter outletReportAdapter;
    /**
     * Retailers parsed from the stored master. The mobile number slot holds the "id" field when
     * present, and getRetailerName matches check-in rows against it.
     */
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    /**
     * This one list object is handed to the adapter. checkExist clears and refills it in place
     * rather than replacing it.
     */
    List<CheckInModel> checkInList = new ArrayList<>();
    String retailerName = "";
    String retailer_code = "";
    String currentRsfCode = "";
    /**
     * Clock part of the last parsed check-in time. It is kept as a field so that getInTime can
     * read it when the matching check-out is parsed later in the same row.
     */
    String time1 = "";
    String time2 = "";
    /**
     * Display form dd/MM/yyyy, shown in tvDate and parsed back when the picker opens.
     */
    String currentDate = "";
    /**
     * Request form yyyy-MM-dd, sent as the report date and passed to the adapter.
     */
    String pickedDate = "";
    /**
     * Defaults to 1 unless the launching intent says otherwise. A value of 1 asks checkExist for
     * type "M" and anything else asks for "I"; the value is also handed to the adapter.
     */
    int isoutlet=1;
    private ShimmerFrameLayout shimmerFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_report);
        initViews();
    }

    /**
     * Sets up the screen in a fixed order. The retailer master is loaded before any request goes
     * out, so getRetailerName has names to match when checkExist's response arrives. Date and
     * outlet flag are set before the adapter is used.
     */
    public void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        ll_head = findViewById(R.id.ll_head);
        no_data = findViewById(R.id.tv_no_data);
        rv_item = findViewById(R.id.rv_sub_category1);
        shimmerFrameLayout=findViewById(R.id.shimmerFrameLayout);
        tvDate = findViewById(R.id.tv_date);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        ll_headquarters = findViewById(R.id.ll_headquarters);
        tv_title.setText("Stock View");
        ib_home.setVisibility(View.GONE);
        CardView cv_headquarters;
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        cv_headquarters = findViewById(R.id.cv_head_quarters);

        dbController=new DBController(SanSalesApplication.getApplication());
        // Starts as the user's own code. For type 2 users it is replaced by the headquarters
        // chosen in SelectionActivity.
        currentRsfCode = Constant.getRsfCode("",this);
        // Both forms of today's date are set, one for display and one for requests, so that the
        // first load uses today.
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        pickedDate = TimeUtils.getCurrentTime("yyyy-MM-dd");

        tvDate.setText(currentDate);

        Intent intent = getIntent();
        if (intent.hasExtra("isoutlet")) {
            isoutlet = intent.getIntExtra("isoutlet",1);
        }

        // Runs synchronously, so retailerList is ready before any check-in callback can need it.
        getRetailerList();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter gets the same list that checkExist later fills, so notifyDataSetChanged is
        // enough to show new rows.
        outletReportAdapter = new OutletReportAdapter(getApplicationContext(), checkInList);

        rv_item.setLayoutManager(layoutManager);
        rv_item.setAdapter(outletReportAdapter);

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int day = 0, month = 0, year = 0;
                // Opens the picker on the date already shown. It splits the dd/MM/yyyy text, and
                // falls back to today only when the field is empty.
                if (!tvDate.getText().toString().equals("")) {
                    String[] currentDate = tvDate.getText().toString().split("/");
                    day = Integer.parseInt(currentDate[0]);
                    // DatePickerDialog counts months from 0, so a shown month of 03 opens as 2.
                    month = Integer.parseInt(currentDate[1]) - 1;
                    year = Integer.parseInt(currentDate[2]);
                } else {
                    final Calendar c = Calendar.getInstance();
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(OutletReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String year1 = String.valueOf(year);
                        // Pads to two digits and shifts the month back to one-based. For example,
                        // monthOfYear 2 and dayOfMonth 5 give "03" and "05", which build both the
                        // yyyy-MM-dd request date and the dd/MM/yyyy label.
                        String month1 = (monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                        String day1 = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        String pickdate = year + "-" + month1 + "-" + day1;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + pickdate);
                        pickedDate = pickdate;
                        currentDate = day1 + "/" + month1 + "/" + year1;
                        tvDate.setText(currentDate);

                        // Shows the list header and loading shimmer again before the three
                        // requests go out. The checkExist callback hides the shimmer when it
                        // finishes.
                        no_data.setVisibility(View.GONE);
                        ll_head.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);

                        checkExist();
                        getPoPMaterialList();
                        getPopOrderDetail();
                        // The adapter is told the new date here, after the requests are started;
                        // it is not given the data itself.
                        outletReportAdapter.setDate(pickedDate);
                    }
                }, year, month, day);
                // Caps the picker one second before now, so any past day and today can be chosen
                // but no future day.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
        outletReportAdapter.setDate(pickedDate);
        outletReportAdapter.setIsoutlet(isoutlet);

        // Type 2 users load nothing at start. The list and shimmer stay hidden until a
        // headquarters comes back through onActivityResult, and sfList is filled from the stored
        // subordinate master for the chooser.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            ll_head.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
            cv_headquarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OutletReportActivity.this, SelectionActivity.class);
                    // Passes the whole type 6 list to the chooser. The chosen entry's id comes
                    // back as the "id" extra.
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            // Every other user type skips the chooser and loads the report for their own code and
            // today straight away.
            ll_headquarters.setVisibility(View.GONE);
            checkExist();
            getPoPMaterialList();
            getPopOrderDetail();
            shimmerFrameLayout.startShimmer();
            shimmerFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    try {
                        String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                        // Missing extras fall back to defaults: empty name, type 1, id "1",
                        // position 2. With those defaults the type 6 branch is skipped.
                        int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                        String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                        int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;

                        SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);

                        // Type 6 is the type getSFList gives each headquarters entry. Only such a
                        // choice changes the field code and reloads.
                        if (type == 6) {
                            tvHeadquarters.setText(name);
                            currentRsfCode = id;
                            // The retailer master is reloaded for the new code before checkExist,
                            // so names are matched against the new headquarters' retailers.
                            getRetailerList();
                            checkExist();
                            getPoPMaterialList();
                            getPopOrderDetail();

                            ll_head.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the check-in rows for currentRsfCode and pickedDate when the network is up,
     * otherwise only shows a toast. On success it rebuilds checkInList, fills in names and
     * durations, refreshes the adapter and hides the shimmer. On failure or a null body it shows
     * the no-data view.
     */
    public void checkExist() {

        if (Constant.isNetworkAvailable(this)) {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            String type = "";

            // The report type follows isoutlet: 1 requests "M", any other value requests "I".
            if (isoutlet == 1)
                type = "M";
            else
                type = "I";

            // Sends the logged-in code from Constant.RSF_CODE together with currentRsfCode, which
            // may be a chosen headquarters.
            Call<ResponseBody> breakfastTypeList = apiService.getSetup2("get/rptCheckInList", Constant.DIVISION_CODE, Constant.RSF_CODE, currentRsfCode, String.valueOf(Constant.STATE_CODE), pickedDate, type);

            breakfastTypeList.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body, for example from a non-2xx response, leaves responseBody
                        // null, which the check below reports as no data.
                        ResponseBody body = response.body();
                        String responseBody = body != null ? body.string() : null;
                        SanSalesApplication.printUsrLog("CheckInActivity", "responseBody" + responseBody);
                        if (responseBody != null) {

                            // Cleared before parsing. If a later row fails to parse, the rows
                            // already added stay in the list.
                            checkInList.clear();
                            JSONArray jsonArray = null;
                            try {
                                jsonArray = new JSONArray(responseBody.toString());
                                SanSalesApplication.printUsrLog("CheckOutActivity", "jsonArray" + jsonArray.length());

                                for (int index = 0; index < jsonArray.length(); index++) {
                                    JSONObject jsonSubObject = jsonArray.getJSONObject(index);

                                    // Sl_No, Sf_Code, Retailer_Code and eKey are required. If any
                                    // is missing, getJSONObject or getString throws JSONException
                                    // and parsing stops at that row. The outer catch then hides
                                    // the shimmer and shows the error.
                                    CheckInModel checkInModel = new CheckInModel(jsonSubObject.getInt("Sl_No"), jsonSubObject.getString("Sf_Code"),
                                            jsonSubObject.getString("Retailer_Code"), jsonSubObject.getString("eKey"));

                                    if (jsonSubObject.has("CIn_Time")) {
                                        // The time field's value is read as text and parsed again
                                        // as JSON, so it works both as a nested object and as a
                                        // string holding one.
                                        String jsonCinTime = jsonSubObject.getString("CIn_Time");
                                        try {
                                            JSONObject jsonObject = new JSONObject(jsonCinTime);
                                            if (jsonObject.has("date")) {
                                                CheckInModel.CInTime inTime = new CheckInModel.CInTime(jsonObject.getString("date"));
                                                checkInModel.setcIn_Time(inTime);
                                                checkInModel.setcTime(jsonObject.getString("date"));
                                            }
                                            // getString throws JSONException when "date" is
                                            // absent, so the inner catch skips this row's time
                                            // without dropping the row.
                                            String outletInTime = jsonObject.getString("date");
                                            // Keeps the text after the first space, which is the
                                            // clock part of the date. getInTime then parses it
                                            // with HH:mm:ss.
                                            time1 = outletInTime.substring(outletInTime.indexOf(" "), outletInTime.length()).trim();
                                        } catch (JSONException jse) {
                                            SanSalesApplication.printUsrLog("Error", jse.toString());
                                        }
                                    }
                                    if (jsonSubObject.has("COut_Time")) {
                                        String jsonCType = jsonSubObject.getString("COut_Time");
                                        try {
                                            JSONObject jsonObject = new JSONObject(jsonCType);
                                            if (jsonObject.has("date")) {
                                                CheckInModel.COutTime outTime = new CheckInModel.COutTime(jsonObject.getString("date"));
                                                checkInModel.setcOut_Time(outTime);
                                                checkInModel.setcTimeOut(jsonObject.getString("date"));
                                            }
                                            String outletOutTime = jsonObject.getString("date");
                                            time2 = outletOutTime.substring(outletOutTime.indexOf(" "), outletOutTime.length()).trim();

                                            // The duration is only computed when a check-out
                                            // exists. It uses time1 as last set by a check-in
                                            // parse.
                                            String inTime = getInTime(time1, time2);
                                            checkInModel.setIn_Time(inTime);

                                        } catch (JSONException jse) {
                                            SanSalesApplication.printUsrLog("Error", jse.toString());
                                        }
                                    }
                                    if (jsonSubObject.has("C_Flag")) {
                                        checkInModel.setC_flag(jsonSubObject.getInt("C_Flag"));
                                    }
                                    if (jsonSubObject.has("Entry_Type")) {
                                        checkInModel.setEntry_type(jsonSubObject.getString("Entry_Type"));
                                    }

                                    checkInList.add(checkInModel);
                                }
                                // Names are looked up only when rows came back. An empty array
                                // shows the no-data view and a toast, but the adapter is still
                                // refreshed with the empty list.
                                if (checkInList.size() != 0) {
                                    getRetailerName();
                                } else {
                                    ll_head.setVisibility(View.GONE);
                                    no_data.setVisibility(View.VISIBLE);
                                    Toast.makeText(OutletReportActivity.this, "No data Available", Toast.LENGTH_SHORT).show();
                                }

                                outletReportAdapter.setPopStockList(checkInList);
                                outletReportAdapter.notifyDataSetChanged();

                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);

                            } catch (JSONException e) {
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            ll_head.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    call.cancel();
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    ll_head.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        }else{
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up each check-in row in retailerList with a nested scan. A row matches when its
     * retailer code equals a retailer's id, kept in the mobile number slot. If several retailers
     * match, the last one wins. Rows with no match keep their name unset. The retailerName and
     * retailer_code fields end up holding the last match made.
     */
    public void getRetailerName() {
        for (int i = 0; i < checkInList.size(); i++) {
            for (int j = 0; j < retailerList.size(); j++) {
                if (checkInList.get(i).getRetailer_Code().equals(retailerList.get(j).getMobileNumber())) {
                    retailerName = retailerList.get(j).getName();
                    retailer_code = retailerList.get(j).getMobileNumber();
                    checkInList.get(i).setName(retailerName);
                    checkInList.get(i).setRetailer_Code(retailer_code);
                }
            }
        }
    }

    /**
     * Rebuilds retailerList from stored JSON. An empty or missing value returns early without
     * clearing, so the previous list is kept.
     */
    private void getRetailerList() {

        // The retailer master is read from the value stored under the current rsf code plus
        // "vwDoctor_Master_APP". It is read in initViews and again whenever the headquarters
        // changes.
        String response = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        SanSalesApplication.printUsrLog("OutletCheckInActivity", "retailerResponse" + response);
        if (response != null && !response.equals("")) {
            retailerList.clear();

            try {
                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // "name" and "Mobile_Number" are required. A missing one throws JSONException,
                    // which ends the loop with the retailers parsed so far kept.
                    SelectionModel sfModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 2);

                    // When "id" is present it replaces Mobile_Number as the mobile number. That
                    // makes it the key getRetailerName matches on, while Mobile_Number is kept as
                    // the area.
                    if (jsonObject.has("id"))
                        sfModel.setMobileNumber(jsonObject.getString("id"));
                    if (jsonObject.has("town_name"))
                        sfModel.setTownName(jsonObject.getString("town_name"));
                    if (jsonObject.has("lat"))
                        sfModel.setLat(jsonObject.getString("lat"));
                    if (jsonObject.has("long"))
                        sfModel.setLng(jsonObject.getString("long"));
                    if (jsonObject.has("Mobile_Number"))
                        sfModel.setArea(jsonObject.getString("Mobile_Number"));
                    if (jsonObject.has("ListedDr_Address1"))
                        sfModel.setAddr(jsonObject.getString("ListedDr_Address1"));
                    if (jsonObject.has("imgurl"))
                        sfModel.setProfileImage(jsonObject.getString("imgurl"));
                    if (jsonObject.has("town_code"))
                        sfModel.setTownCode(jsonObject.getString("town_code"));
                    retailerList.add(sfModel);
                }
                SanSalesApplication.printUsrLog("OutletCheckInActivity", "getRetailerList: " + retailerList);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Requests the order details for currentRsfCode on pickedDate. The returned array is stored in
     * DBController under "popactivity" and is not shown by this screen.
     */
    public void getPopOrderDetail() {
        Map<String, Object> paramSubmit = new HashMap<>();
        paramSubmit.put("axn", "get/popOrderDetails");
        paramSubmit.put("divisionCode", Constant.DIVISION_CODE);
        // Both sfCode and rSF carry currentRsfCode here, unlike getPoPMaterialList, which sends
        // the logged-in code as rSF.
        paramSubmit.put("sfCode", currentRsfCode);
        paramSubmit.put("rSF", currentRsfCode);
        paramSubmit.put("popDate", pickedDate);

        if (Constant.isNetworkAvailable(this)) {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonArray> call = apiService.getPopOrderDetail(paramSubmit);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    try {
                        JsonArray responseObject = response.body();

                        SanSalesApplication.printUsrLog("OutletOrderActivity", "res" + responseObject.toString());
                        if (responseObject != null && !responseObject.equals("")) {
                            // Works as an upsert: updateProduct reports false when nothing was
                            // updated, and only then is the row added.
                            boolean up = dbController.updateProduct("popactivity", responseObject.toString());
                            if (!up) {
                                SanSalesApplication.printUsrLog("OutletOrderActivity", "response2");
                                dbController.addProduct("popactivity", responseObject.toString());
                            }
                        }else{
                            Toast.makeText(OutletReportActivity.this,"Response: null",Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {

                    call.cancel();
                    SanSalesApplication.printUsrLog("OutletReportActivity", "onFailure" + t.toString());
                }
            });
        }else{
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the material list for currentRsfCode. The array is cached in DBController under
     * "popList" with the same update-then-add step, and no toast is shown for a null body.
     */
    public void getPoPMaterialList() {
        Map<String, Object> paramSubmit = new HashMap<>();
        paramSubmit.put("axn", "get/popList");
        paramSubmit.put("divisionCode", Constant.DIVISION_CODE);
        // rSF is the logged-in code from Constant, while sfCode is the possibly chosen
        // headquarters.
        paramSubmit.put("rSF", Constant.RSF_CODE);
        paramSubmit.put("sfCode", currentRsfCode);
        paramSubmit.put("State_Code", Constant.STATE_CODE);

        if (Constant.isNetworkAvailable(this)) {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonArray> call = apiService.getPopList(paramSubmit);
            call.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    try {
                        JsonArray responseObject = response.body();

                        SanSalesApplication.printUsrLog("OutletOrderActivity", "res" + responseObject.toString());
                        if (responseObject != null && !responseObject.equals("")) {
                            boolean up = dbController.updateProduct("popList", responseObject.toString());
                            if (!up) {
                                SanSalesApplication.printUsrLog("OutletOrderActivity", "response2");
                                dbController.addProduct("popList", responseObject.toString());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {

                    call.cancel();
                    SanSalesApplication.printUsrLog("OutletOrderActivity", "onFailure" + t.toString());
                }
            });
        }else{
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns the gap between check-in and check-out as "h:m:s", computed from the time1 and time2
     * fields. If either fails to parse as HH:mm:ss, it returns an empty string.
     */
    public String getInTime(String time1, String time2) {

        // Parsing only a clock time puts both values on the same base day, so their difference is
        // always less than one day either way.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date1 = null;
        try {
            date1 = format.parse(OutletReportActivity.this.time1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date2 = null;
        try {
            date2 = format.parse(OutletReportActivity.this.time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date1 == null || date2 == null) {
            return "";
        }

        // Worked example: time1 09:15:30 and time2 10:20:10 give 3,880,000 ms. That is 1 hour,
        // then (3,880,000 − 3,600,000) / 60,000 = 4 minutes, then 3,880 % 60 = 40 seconds, giving
        // "1:4:40".
        long mills = date2.getTime() - date1.getTime();
        // Drop whole days, keep the remainder within one day
        long millsOfDay = mills - (int) (mills / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24);
        int hours = (int) (millsOfDay / (1000 * 60 * 60));
        int mins = (int) (millsOfDay - (1000 * 60 * 60) * hours) / (1000 * 60);
        int secs = (int) (millsOfDay / 1000) % 60;

        // Only the hour part is made non-negative. When check-out is earlier than check-in,
        // minutes and seconds keep their negative sign.
        if (hours < 0) {
            hours = -hours;
        }
        SanSalesApplication.printUsrLog("======= Hours", " :: " + hours + ":" + mins + ":" + secs);

        // Parts are not zero-padded, so 1 hour 4 minutes 40 seconds reads "1:4:40".
        String diff = hours + ":" + mins + ":" + secs;
        return diff;
    }
    /**
     * Fills sfList from the cached subordinate master, skipping the entry whose id equals the
     * logged-in Constant.SF_CODE. An empty or missing value leaves sfList as it was.
     */
    private void getSFList() {
        String response = dbController.getResponse("subordinate_master");
        if (response != null && !response.equals("")) {
            sfList.clear();

            try {
                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        // Type 6 is what onActivityResult checks before switching headquarters, so
                        // every entry built here can be chosen.
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        // Sets the headquarters label when an entry's id equals the current code,
                        // so a preselected code shows its name.
                        if (currentRsfCode.equals(jsonObject.getString("id"))) {
                            tvHeadquarters.setText(jsonObject.getString("name"));
                        }
                    }
                }

                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
