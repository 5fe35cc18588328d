/*
 * Builds a per-product target-versus-sales table for the current day, for the signed-in sales
 * force code or, when the user type is 2, for a subordinate picked from a list cached in the local
 * database. onCreate wires the views and fires one network request. Its callback joins the
 * server's target_sales rows with a product master read through Constant under the current code,
 * then rebuilds the adapter. Choosing another subordinate in SelectionActivity comes back through
 * onActivityResult, which resets the list and repeats the request. currentRsfCode and
 * targetSalesModelList are the state the request and callback share.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.TargetSalesAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.TargetSalesModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TargetSalesAnalysis extends AppCompatActivity {
    /**
     * Request code for the subordinate picker; onActivityResult's first case matches it.
     */
    public static final int ACTIVITY_REQUEST_CODE=2;

    TextView tvDate;
    RecyclerView rvAttendance;
    DatePickerDialog dialog;
    TargetSalesAdapter adapterTargetSales;
    DBController dbController;
    TextView tvHeadquarters;
    /**
     * currentDate is year-month-day without zero padding. currentRsfCode starts as
     * Constant.SF_CODE, changes when a subordinate is picked, and keys both the request and the
     * product master lookup.
     */
    String currentDate, currentRsfCode;

    /**
     * The response callback appends to whatever list this field holds when the response arrives.
     */
    List<TargetSalesModel> targetSalesModelList;
    ArrayList<SelectionModel> sfList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_sales_report);

        initViews();
    }

    private void initViews() {
        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton imbHome = findViewById(R.id.ib_home);
        CardView cvFromDate = findViewById(R.id.cv_date);

        tvTitle.setText("Target vs Sales Analysis Report");
        imbHome.setVisibility(View.GONE);
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        tvDate = findViewById(R.id.tv_date);
        rvAttendance = findViewById(R.id.rv_attendance);
        dbController = new DBController(this);

        CardView cvSelectSF = findViewById(R.id.cv_head_quarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        currentRsfCode = Constant.SF_CODE;

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        targetSalesModelList = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvAttendance.setLayoutManager(layoutManager);
        // An adapter over the empty list is attached so the RecyclerView has one before the
        // response; the callback later replaces it.
        adapterTargetSales = new TargetSalesAdapter(getApplicationContext(), targetSalesModelList);
        rvAttendance.setAdapter(adapterTargetSales);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(calendar.YEAR);
        // Calendar.MONTH is zero-based, so January (0) becomes 1; none of the parts are padded, so
        // a single-digit day or month stays one character.
        int month = calendar.get(calendar.MONTH) + 1;
        int day = calendar.get(calendar.DAY_OF_MONTH);
        currentDate = year + "-" + month + "-" + day;
        tvDate.setText("" + day + "/" + month + "/" + year);

        // Only user type 2 gets subordinate selection; an unset value reads as 1, which hides the
        // card.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            // Runs after tvHeadquarters and currentRsfCode are set and sfList exists, since
            // getSFList needs all three.
            getSFList();
            cvSelectSF.setVisibility(View.VISIBLE);
            cvSelectSF.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent salesmanMasterIntent = new Intent(TargetSalesAnalysis.this, SelectionActivity.class);
                    salesmanMasterIntent.putExtra("selectionList", sfList);
                    startActivityForResult(salesmanMasterIntent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            cvSelectSF.setVisibility(View.GONE);
        }

        // The adapter keeps the earlier list object, so rows only appear once the callback builds
        // a new adapter over this list.
        targetSalesModelList = new ArrayList<>();

        getAttendanceReport(currentDate);
    }

    /**
     * orderBy is serialized to a string, so the property holds the text of a one-element array
     * rather than a nested JSON array; desig is fixed to "mgr".
     */
    public JsonObject adddata() {
        JsonObject data = new JsonObject();
        JsonArray array = new JsonArray();
        array.add("name asc");
        data.addProperty("orderBy", array.toString());
        data.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json", "response" + data);
        return data;
    }

    /**
     * Fills sfList from the cached "subordinate" response; a null or empty cache leaves the list
     * as it was. Each entry gets type 6, the value onActivityResult requires, and the header label
     * takes the name whose id equals the current code. A parse error stops at that entry, keeping
     * the ones already added.
     */
    private void getSFList() {
        String responseString = dbController.getResponse("subordinate");

        if (responseString == null || responseString.equals("")) {
            return;
        }
        sfList.clear();

        JSONArray mJsonArray = null;
        try {
            mJsonArray = new JSONArray(responseString);
            for (int index = 0; index < mJsonArray.length(); index++) {
                JSONObject data = mJsonArray.getJSONObject(index);
                sfList.add(new SelectionModel(data.getString("name"), data.getString("id"), 6));
                if (currentRsfCode.equals(data.getString("id"))) {
                    tvHeadquarters.setText(data.getString("name"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getAttendanceReport(String rptDate) {
        // The progress dialog is cancelled in onResponse and in onFailure.
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
        Map<String, Object> mapQuery = new HashMap<String, Object>();
        mapQuery.put("axn", "get/TargetSales");
        mapQuery.put("rptDt", rptDate);
        mapQuery.put("divisionCode", Constant.DIVISION_CODE);
        mapQuery.put("sfCode", currentRsfCode);
        // sfCode and rSF both carry the current code, so a subordinate choice changes both.
        mapQuery.put("rSF", currentRsfCode);
        mapQuery.put("State_Code",Constant.STATE_CODE);

        SanSalesApplication.printUsrLog("dhjf", String.valueOf(mapQuery));

        ApiInterface mApiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call2 = mApiInterface.GetSecOrderConfirmView(Constant.toRequestBody(adddata()), mapQuery);
        call2.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Read at response time, so it uses the code current when the reply arrives, not
                // when the request was sent.
                String productListResponse = Constant.getInstance().getValue(currentRsfCode + "product_master", "");

                // A missing body or missing key only dismisses the dialog; the list and adapter
                // stay as they were.
                if (response.body() == null || !response.body().has("target_sales")) {
                    ProgressDialog.cancel();
                    return;
                }

                Log.e("productListResponse", response.body().getAsJsonObject().get("target_sales").toString());

                JSONArray productMasterArray = null;
                try {
                    productMasterArray = new JSONArray(productListResponse);

                    JSONArray mJsonArray = null;

                    mJsonArray = new JSONArray(response.body().getAsJsonObject().get("target_sales").toString());
                    // Rows follow the product master order, not the server order. Server rows
                    // whose Product_Code has no master entry are never shown, and a product
                    // matching two server rows yields two rows.
                    for (int index = 0; index < productMasterArray.length(); index++) {

                        JSONObject product_master_value = productMasterArray.getJSONObject(index);

                        boolean match = false;

                        for (int i = 0; i < mJsonArray.length(); i++) {
                            JSONObject data = mJsonArray.getJSONObject(i);

                            if (data.getString("Product_Code").equals(product_master_value.getString("id"))) {
                                // The constructor and the setters below receive the same values,
                                // so each field is written twice with identical data.
                                TargetSalesModel model = new TargetSalesModel( data.getString("Product_Code"),
                                        product_master_value.getString("name"), data.getString("cmonth"),
                                        data.getString("cyear"), data.getString("Quantity"),data.getString("ord_val"),
                                        data.getString("tarQty"),data.getString("target"));
                                model.setProduct_Code(data.getString("Product_Code"));
                                model.setProduct_Name(product_master_value.getString("name"));
                                model.setCmonth(data.getString("cmonth"));
                                model.setCyear(data.getString("cyear"));
                                model.setQuantity(data.getString("Quantity"));
                                model.setOrd_val(data.getString("ord_val"));
                                model.setTarQty(data.getString("tarQty"));
                                model.setTarget(data.getString("target"));
                                targetSalesModelList.add(model);
                                match = true;
                            }

                        }
                        // Products without any target/sales entry are listed with zero values
                        if (!match) {
                            TargetSalesModel model2 = new TargetSalesModel( product_master_value.getString("id"),
                                    product_master_value.getString("name"), "0",
                                    "0", "0",  "0",
                                    "0","0" );
                            model2.setProduct_Code(product_master_value.getString("id"));
                            model2.setProduct_Name(product_master_value.getString("name"));
                            model2.setCmonth("0");
                            model2.setCyear("0");
                            model2.setQuantity("0");
                            model2.setOrd_val("0");
                            model2.setTarQty("0");
                            model2.setTarget("0");
                            targetSalesModelList.add(model2);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SanSalesApplication.printUsrLog("dhjf", String.valueOf(response.body()));

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(TargetSalesAnalysis.this);
                rvAttendance.setLayoutManager(layoutManager);
                adapterTargetSales = new TargetSalesAdapter(getApplicationContext(), targetSalesModelList);
                rvAttendance.setAdapter(adapterTargetSales);
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Clears the call and the dialog, then shows a toast; the list keeps whatever it
                // held before.
                call.cancel();
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                Toast.makeText(TargetSalesAnalysis.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only OK results are handled here; any other result goes to the superclass.
        if (resultCode == RESULT_OK)
        {
            String name="";
            switch (requestCode)
            {
                case ACTIVITY_REQUEST_CODE:
                    if (intent == null) return;
                    try {
                        if (intent.hasExtra("name")) {
                            name = intent.getStringExtra("name");
                        }
                        // Defaults apply when extras are absent: type 1, code "1". Only type 6, as
                        // set by getSFList, reloads the report.
                        int type = 1;
                        if (intent.hasExtra("type")) {
                            type = intent.getIntExtra("type", 1);
                        }
                        String Code = "1";
                        int position = 2;
                        if (intent.hasExtra("id")) {
                            Code = intent.getStringExtra("id");
                        }
                        if (intent.hasExtra("position")) {
                            position = intent.getIntExtra("position", 2);
                        }
                        if (type == 6) {
                            tvHeadquarters.setText(name);
                            currentRsfCode = Code;
                            Constant.getInstance().setValue(Code, "kSfMonthlyReport");
                            // A fresh list keeps the previous subordinate's rows from mixing with
                            // the new ones, because the callback appends.
                            targetSalesModelList = new ArrayList<>();
                            getAttendanceReport(currentDate);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                // Request code 4 closes this screen only when the returned intent sets
                // closeActivity to true.
                case 4:
                    if (intent != null && intent.hasExtra("closeActivity") && intent.getBooleanExtra("closeActivity", false)) {
                        finish();
                    }
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling; the toolbar menu button
        // calls this too.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops references to views, data and adapter before the superclass teardown.
        tvDate = null;
        currentDate = null;
        dialog = null;
        currentRsfCode = null;
        targetSalesModelList = null;
        adapterTargetSales = null;
        super.onDestroy();
    }
}
