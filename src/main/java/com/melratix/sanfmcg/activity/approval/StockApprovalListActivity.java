/*
 * Lists stock approval requests submitted today, in one of two modes chosen by the loadstockappr
 * extra: 1 (the default) for loading stock and 2 for van stock transfer. initViews sets the mode,
 * today's date string and an adapter backed by approvalList. onResume then fetches from a
 * mode-specific axn each time the screen comes to the front, so returning from the detail screen
 * reloads the list. Matching rows are copied with only the fields their mode needs. Tapping a row
 * opens StockApprovalDetailActivitty with distributor, headquarters and mode-specific van extras.
 */
package com.melratix.sanfmcg.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.StockApprovalAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnApprovalClickListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.StockApprovalModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockApprovalListActivity extends AppCompatActivity {

    RecyclerView rvStockApproval;
    List<StockApprovalModel> approvalList;
    StockApprovalAdapter stockApprovalAdapter;
    DBController dbController;
    ArrayList<SelectionModel> sfList;
    TextView tv_no_data;
    /**
     * Set once in initViews, so a screen kept open past midnight still filters by the earlier day.
     */
    String CurrentDate;
    /**
     * The mode checks differ across methods. The endpoint tests for 2, while the title, the extras
     * and the row copies test for 1. A value of 3 would therefore load the loading-stock list but
     * use the transfer title and extras.
     */
    int loadStockAppr = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_approval_list);

        initViews();
    }

    public void initViews(){
        ImageButton ib_menu = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
         rvStockApproval = findViewById(R.id.rv_stock_approval_list);
         tv_no_data = findViewById(R.id.tv_no_data);

        ib_home.setVisibility(View.GONE);
        ib_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        approvalList = new ArrayList<>();
        dbController = new DBController(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvStockApproval.setLayoutManager(layoutManager);

        Date c = Calendar.getInstance().getTime();
        // Locale.US keeps the digits ASCII on every device, so the string comparison with the
        // server date can match.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // The result is zero-padded month/day/year with slashes; a server date in any other shape
        // never matches the filter.
        CurrentDate = df.format(c);

        Intent intent = getIntent();
        // The incoming key is all lower case, while the detail screen receives the mode under
        // loadStockAppr.
        if(intent.hasExtra("loadstockappr"))
            loadStockAppr = intent.getIntExtra("loadstockappr",1);

        if(loadStockAppr == 1)
            tvTitle.setText("Loading Stock Approval List");
        else
            tvTitle.setText("VanStock Transfer Approval List");

        stockApprovalAdapter = new StockApprovalAdapter(getApplicationContext(), approvalList, new OnApprovalClickListener() {
            @Override
            public void onClickCategory(StockApprovalModel stockApprovalModel) {
                Intent sadIntent = new Intent(StockApprovalListActivity.this, StockApprovalDetailActivitty.class);
                sadIntent.putExtra("dist_id",stockApprovalModel.getDistributor_id());
                sadIntent.putExtra("dist_name",stockApprovalModel.getDistributor_name());
                sadIntent.putExtra("hq_id",stockApprovalModel.getHq_id());
                sadIntent.putExtra("loadStockAppr", loadStockAppr);
                // Loading mode passes the van name with its registration id. Transfer mode passes
                // both van names and the destination code, the same fields kept for that mode when
                // the list is filtered.
                if(loadStockAppr == 1)
                    sadIntent.putExtra("vanNmWitId",stockApprovalModel.getVanNameWitRegId());
                else {
                    sadIntent.putExtra("vanStkTransferTo", stockApprovalModel.getVanTransferToNm());
                    sadIntent.putExtra("vanStkTransferFrom", stockApprovalModel.getVanTransferFromNm());
                    sadIntent.putExtra("vanStkTransferToCode",stockApprovalModel.getVanTransferToCode());
                }
                startActivity(sadIntent);
            }
        });
        rvStockApproval.setAdapter(stockApprovalAdapter);
    }

    /**
     * Fetches the approval list for the current mode. rSF here is RSF_CODE, and desig comes from
     * Constant.DESIG. orderBy again holds the text of a one-element JSON array.
     */
    private void getStockApprovalList() {
        Map<String, Object> queryParem = new HashMap<>();
        if(loadStockAppr == 2)
            queryParem.put("axn", "get/stkTransferApprList");
        else
            queryParem.put("axn", "get/approvalList");
        queryParem.put("divisionCode", Constant.DIVISION_CODE);
        queryParem.put("sfCode", Constant.SF_CODE);
        queryParem.put("rSF", Constant.RSF_CODE);
        queryParem.put("State_Code", Constant.STATE_CODE);

        SanSalesApplication.printUsrLog("OrderActivity", "queryParem" + queryParem);

        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        array.add("name asc");
        jsonObject.addProperty("orderBy", array.toString());
        jsonObject.addProperty("desig", Constant.DESIG);

        SanSalesApplication.printUsrLog("OrderActivity", "jsonObject" + jsonObject);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<StockApprovalModel>> call = apiInterface.getStockApproval(Constant.toRequestBody(jsonObject), queryParem);
        call.enqueue(new Callback<List<StockApprovalModel>>() {
            @Override
            public void onResponse(Call<List<StockApprovalModel>> call, Response<List<StockApprovalModel>> response) {
                List<StockApprovalModel> stockApprovalModelList = response.body();
                SanSalesApplication.printUsrLog("Activity", "response" + response.body());
                SanSalesApplication.printUsrLog("Activity", "callback" + 1);
                // The list is cleared before refilling and handed to the adapter in both branches,
                // so an empty or missing body also clears rows already shown.
                approvalList.clear();
                // The no-data text depends on the raw response size, not on the rows that pass the
                // date filter. A non-empty reply with nothing from today shows an empty list
                // without that text.
                if (stockApprovalModelList != null && stockApprovalModelList.size() > 0) {
                    tv_no_data.setVisibility(View.GONE);
                    rvStockApproval.setVisibility(View.VISIBLE);
                    for (StockApprovalModel stockApprovalModel : stockApprovalModelList) {
                        // Only an exact string match with today's date is kept. Each kept entry is
                        // rebuilt with six fields in loading mode or eight in transfer mode, and
                        // other response fields are not passed to the adapter.
                        if(CurrentDate.equals(stockApprovalModel.getSubmitted_date())){
                            if(loadStockAppr == 1)
                                approvalList.add(new StockApprovalModel(stockApprovalModel.getHq_id(),stockApprovalModel.getHq_name(),
                                        stockApprovalModel.getDistributor_id(),stockApprovalModel.getDistributor_name(),
                                        stockApprovalModel.getSubmitted_date(),stockApprovalModel.getVanNameWitRegId()));
                            else
                                approvalList.add(new StockApprovalModel(stockApprovalModel.getHq_id(),stockApprovalModel.getHq_name(),
                                        stockApprovalModel.getDistributor_id(),stockApprovalModel.getDistributor_name(),
                                        stockApprovalModel.getSubmitted_date(),stockApprovalModel.getVanTransferToNm(),
                                        stockApprovalModel.getVanTransferFromNm(),stockApprovalModel.getVanTransferToCode()));
                        }
                    }
                }
                else {
                    tv_no_data.setVisibility(View.VISIBLE);
                    rvStockApproval.setVisibility(View.GONE);

                }

                stockApprovalAdapter.setApprovalList(approvalList);

            }

            @Override
            public void onFailure(Call<List<StockApprovalModel>> call, Throwable t) {
                // A failed fetch shows the error text and leaves approvalList and the adapter as
                // they were.
                call.cancel();
                Toast.makeText(StockApprovalListActivity.this, t.toString(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Looks up the name of the subordinate whose id equals hqId in the cached subordinate_master
     * JSON, filling sfList with SelectionModel entries (6 as third argument) along the way. The
     * entry whose id is SF_CODE is skipped, so passing that code yields an empty string. The loop
     * returns at the first match, leaving sfList holding only the entries before it. With no
     * match, an empty cache, or a JSON error such as a missing id or name, it returns an empty
     * string.
     */
    private String getSFList(String hqId) {
        sfList = new ArrayList<>();
        String mSFlist = dbController.getResponse("subordinate_master");
        if (mSFlist != null && !mSFlist.equals("")) {
            sfList.clear();

            try {
                JSONArray jsonArray = new JSONArray(mSFlist);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        if (jsonObject.getString("id").equals(hqId))
                            return jsonObject.getString("name");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initViews has set the mode, the date and the adapter, which both the request
        // and its callback rely on.
        getStockApprovalList();
    }

}
