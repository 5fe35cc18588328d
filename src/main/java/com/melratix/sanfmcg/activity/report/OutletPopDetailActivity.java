/*
 * Shows how much of each POP material was given to one retailer under one POP issue number.
 * initViews reads retailerName, retailerCode and Sl_No from the launching intent, binds an adapter
 * to popModelList, and then calls getPoPMaterialList. That method keeps only the cached
 * popactivity rows for this retailer and number, builds one model per material from the cached
 * popList, and stores in each model the summed quantity of its matching rows. A positive total
 * shows the list header; otherwise a no-data message appears, and the loading shimmer is then
 * hidden.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.OutletPopDetailadapter;
import com.melratix.sanfmcg.model.PopMaterialModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutletPopDetailActivity extends AppCompatActivity {

    DBController dbController;
    OutletPopDetailadapter outletPopDetailadapter;
    /**
     * Holds the activity rows for this retailer and number. Each row carries only a quantity and a
     * POP code.
     */
    List<PopMaterialModel> popMaterialModels = new ArrayList<>();
    /**
     * Holds one entry per material from the popList master. The adapter is built on this same
     * list.
     */
    List<PopMaterialModel> popModelList = new ArrayList<>();
    RecyclerView rv_item;
    String retailerName = "",retailer_code="";
    String currentRsfCode = "";
    private ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout ll_head;
    TextView no_data;
    /**
     * Stays 0 when the Sl_No extra is absent. It is compared against each row's Pop_Cus_No.
     */
    int sl_no=0;
    private static final String TAG = "OutletReportActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_pop_detail);
        initViews();
    }

    public void initViews() {
        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView mTitle = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        TextView tv_retailer_Name = findViewById(R.id.tv_retailer_Name);
        ll_head = findViewById(R.id.ll_head);
        no_data = findViewById(R.id.tv_no_data);
        rv_item = findViewById(R.id.rv_sub_category1);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        mTitle.setText("Activity Details");
        ib_home.setVisibility(View.GONE);
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The shimmer shows while data loads. It is stopped only at the end of a successful
        // material parse in getPoPMaterialList.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        dbController = new DBController(SanSalesApplication.getApplication());
        currentRsfCode = Constant.getRsfCode("", this);
        Intent intent = getIntent();

        if (intent.hasExtra("retailerName")) {
            retailerName = intent.getStringExtra("retailerName");
            tv_retailer_Name.setText(retailerName);
        }
        // When this extra is missing, retailer_code stays empty, so a row only matches if its
        // Customer_Code is also empty.
        if (intent.hasExtra("retailerCode")) {
            retailer_code = intent.getStringExtra("retailerCode");
        }
        if (intent.hasExtra("Sl_No")) {
            sl_no = intent.getIntExtra("Sl_No",0);
        }
        SanSalesApplication.printUsrLog("gjh","recode"+retailer_code);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter receives popModelList itself, so entries added later reach it once
        // notifyDataSetChanged is called.
        outletPopDetailadapter = new OutletPopDetailadapter(getApplicationContext(), popModelList);
        rv_item.setLayoutManager(layoutManager);
        rv_item.setAdapter(outletPopDetailadapter);
        getPoPMaterialList();
    }

    public void getPoPMaterialList() {
        String popData = dbController.getResponse("popList");
        SanSalesApplication.printUsrLog(TAG, "popdata" + popData);
        String popActivityList = dbController.getResponse("popactivity");
        // This list is recreated on each call, while popModelList is only appended to. Calling
        // this method twice would therefore list every material twice.
        popMaterialModels = new ArrayList<>();
        try {
            JSONArray arr = new JSONArray(popActivityList);
            if (arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    PopMaterialModel popMaterialModel = new PopMaterialModel();
                    // A row must match both the retailer code and the issue number. getInt throws
                    // if Pop_Cus_No or Qty is missing or not numeric, and that ends the whole loop
                    // through the catch.
                    if (jsonObject.getString("Customer_Code").equals(retailer_code)) {
                        if (jsonObject.getInt("Pop_Cus_No") == sl_no) {
                            popMaterialModel.setQty(jsonObject.getInt("Qty"));
                            popMaterialModel.setPOP_Code(jsonObject.getString("Pop_Code"));
                            popMaterialModels.add(popMaterialModel);
                        }
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Any JSONException in this block skips the totals, the header or no-data switch, and
            // the shimmer stop. An empty material array skips them as well.
            JSONArray jsonArray = new JSONArray(popData);
            SanSalesApplication.printUsrLog("OutletOrderActivity", "PopMaterialList" + popMaterialModels.toString());
            SanSalesApplication.printUsrLog("OutletOrderActivity", "PopMaterialList1" + popData.toString());
            if (jsonArray.length() > 0) {
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    String POPCode = "";
                    String POPName = "";
                    String POPUOM = "";
                    String ERPCode = "";
                    String ActiveFlag = "";
                    String Sub_Division_Code = "";
                    String Division_Code = "";
                    // All seven keys are required. A single missing key throws, and no totals are
                    // computed.
                    POPCode = jsonObject.getString("POP_Code");
                    POPName = jsonObject.getString("POP_Name");
                    POPUOM = jsonObject.getString("POP_UOM");
                    ERPCode = jsonObject.getString("ERP_Code");
                    ActiveFlag = jsonObject.getString("Active_flag");
                    Sub_Division_Code = jsonObject.getString("Sub_Division_Code");
                    Division_Code = jsonObject.getString("Division_Code");
                    PopMaterialModel popMaterialModel = new PopMaterialModel();
                    popMaterialModel.setPOP_Code(POPCode);
                    popMaterialModel.setPOP_Name(POPName);
                    popMaterialModel.setPOP_UOM(POPUOM);
                    popMaterialModel.setERP_Code(ERPCode);
                    popMaterialModel.setActive_flag(ActiveFlag);
                    popMaterialModel.setDivision_Code(Division_Code);
                    popMaterialModel.setSubDivision_code(Sub_Division_Code);
                    popModelList.add(popMaterialModel);
                }
                // Total the issued quantities per POP material
                int j = 0;
                int sum = 0;
                // For example, if material P1 has two matching rows with Qty 2 and 3, the inner
                // loop sets P1's quantity to 2 and then 5. Rows for other codes leave the running
                // value unchanged.
                for (int i = 0; i < popModelList.size(); i++) {
                    int sumvaluesample = 0;
                    for (j = 0; j < popMaterialModels.size(); j++) {
                        if (popModelList.get(i).getPOP_Code().equals(popMaterialModels.get(j).getPOP_Code())) {
                            sumvaluesample = sumvaluesample + popMaterialModels.get(j).getQty();
                            popMaterialModels.get(j).setPOP_Name(popModelList.get(i).getPOP_Name());
                        }
                        // setQty runs on every inner iteration, so the stored quantity ends as the
                        // material's full sum. When there are no activity rows, the inner loop
                        // never runs and the quantity is not set here.
                        popModelList.get(i).setQty(sumvaluesample);
                        if (popModelList.get(i).getQty() > 0) {
                            sum = sum + popModelList.get(i).getQty();

                        }
                    }

                }
                // sum serves only as a flag. It becomes positive as soon as any material's running
                // total is positive; when no rows match it stays 0 and the no-data message
                // appears.
                if (sum > 0) {
                    ll_head.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                } else {
                    ll_head.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                }
                SanSalesApplication.printUsrLog("OutletOrderActivity", "PopMaterialList" + popMaterialModels.toString());
                // The same list object is passed again, so the adapter shows the updated
                // quantities after the refresh call.
                outletPopDetailadapter.setPopList(popModelList);
                outletPopDetailadapter.notifyDataSetChanged();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
