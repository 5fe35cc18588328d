/*
 * Shows a retailer's advance-amount history, built from JSON lists cached under keys that start
 * with the current RSF code. The user picks a distributor or a retailer through SelectionActivity,
 * and choosing a retailer queries the server. The rows that come back fill the list behind a
 * CollectPaymentAdapter. Both pickers use request code 2, and the returned "type" extra tells them
 * apart: 11 is a distributor and 8 is a retailer. Distributors reach the picker as an intent
 * extra, while retailers go through the shared Constant selectionModels list.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.CollectPaymentAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CollectPaymentModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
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

public class AdvanceAmtReportActivity extends AppCompatActivity {

    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    LinearLayout ll_customer;
    private static final String TAG = AdvanceAmtReportActivity.class.getSimpleName();
    TextView tv_dist_name, tv_no_data;
    ShimmerFrameLayout shimmerFrameLayout;
    RecyclerView rv_collect_payment;
    List<CollectPaymentModel> paymentList = new ArrayList<>();
    TextView tv_selected_retailer;
    /**
     * Prefix for the cache keys read by both list loaders, so it must be set before either loader
     * runs.
     */
    String currentRsfCode = "";
    /**
     * Passed to the adapter as its report type each time advance rows are loaded.
     */
    public static final int ADVANCE_AMOUNT_REPORT = 1;

    /**
     * Shared by the distributor and retailer pickers, so onActivityResult tells them apart by the
     * returned type rather than by this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    String currentDateFrom, currentDateTo;
    CollectPaymentAdapter collectPaymentAdapter;
    /**
     * Set when a distributor is picked and handed to the adapter after each load; it is not sent
     * with the request.
     */
    String stockistId = "";
    /**
     * Sent as Customer_Code in the advance-amount query.
     */
    String selectedRetailerId = "";
    DBController dbController;
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    String routeId = "";
    /**
     * Holds the retailerList entries re-typed to 8, and is what the retailer picker receives; if
     * it is empty, the picker is not opened.
     */
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_amt_det_report);
        initViews();
    }

    private void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        ImageButton dashBoardBtn = findViewById(R.id.ib_home);
        TextView tv_heading = findViewById(R.id.tv_title);
        tv_dist_name = findViewById(R.id.tv_dist_name);
        tv_no_data = findViewById(R.id.tv_no_data);
        rv_collect_payment = findViewById(R.id.collect_payment_recyclerview);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tv_selected_retailer = findViewById(R.id.tv_selected_retailer);
        ll_customer = findViewById(R.id.ll_customer);
        CardView cv_selected_retailer = findViewById(R.id.cv_selected_retailer);
        // The shimmer starts stopped and hidden, and nothing in this class starts it again.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        tv_heading.setText("COLLECT PAYMENT");
        dashBoardBtn.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dbController = new DBController(SanSalesApplication.getApplication());
        // Must come before getDistributorList and getRetailerListFromDB, because both build their
        // cache keys from this code.
        currentRsfCode = Constant.getRsfCode("", getApplicationContext());
        currentDateFrom = TimeUtils.getCurrentTime("yyyy-MM-dd");
        currentDateTo = TimeUtils.getCurrentTime("yyyy-MM-dd");
        getDistributorList();
        getRetailerListFromDB();
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        rv_collect_payment.setLayoutManager(manager);
        // The adapter is built around the same paymentList instance that the network callback
        // clears and refills.
        collectPaymentAdapter = new CollectPaymentAdapter(getApplicationContext(), paymentList);
        rv_collect_payment.setAdapter(collectPaymentAdapter);
        tv_dist_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent openStockist = new Intent(getApplicationContext(), SelectionActivity.class);
                openStockist.putExtra("selectionList", distributorList);
                startActivityForResult(openStockist, ACTIVITY_REQUEST_CODE);
            }
        });
        cv_selected_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the retailer picker requires connectivity and at least one retailer;
                // otherwise a toast is shown and nothing opens.
                boolean isNet = Constant.isNetworkAvailable(getApplicationContext());
                if (isNet) {
                    if (filteredRetailerList.size() == 0) {
                        Constant.showToast(getApplicationContext(), "No Retailer Available");
                        return;
                    }
                    Intent openRetaileroCustList = new Intent(getApplicationContext(), SelectionActivity.class);
                    // The singleton list is cleared before it is filled, so the picker sees only
                    // this screen's retailers and not entries left from another screen.
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(filteredRetailerList);
                    // The picker gets this flag instead of the list as an extra, unlike the
                    // distributor picker, which receives distributorList directly.
                    openRetaileroCustList.putExtra("isLoadFromConstant", true);
                    startActivityForResult(openRetaileroCustList, ACTIVITY_REQUEST_CODE);
                } else {
                    Toast.makeText(getApplicationContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Reads the retailer JSON array from the Constant cache, not from DBController. Each entry
     * becomes a type-7 SelectionModel with optional phone, town and distributor code. If any entry
     * lacks "name" or "id", getString throws and the catch abandons the loop. In that case the
     * entries parsed so far stay in retailerList, but updateRetailerList is skipped, so the picker
     * list keeps its previous contents. An empty cached string leaves both lists untouched.
     */
    private void getRetailerListFromDB() {
        String retailerList = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        SanSalesApplication.printUsrLog("PaymentFragment", "retailerList" + retailerList.toString());
        if (retailerList != null && !retailerList.equals("")) {
            this.retailerList.clear();

            try {
                JSONArray jsonArray = new JSONArray(retailerList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 7);
                    if (jsonObject.has("Mobile_Number")) {
                        selectionModel.setMobileNumber(jsonObject.getString("Mobile_Number"));
                    }
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    if (jsonObject.has("town_code")) {
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    }
                    if (jsonObject.has("Distributor_Code")) {
                        selectionModel.setStockiestIds(jsonObject.getString("Distributor_Code"));
                    }
                    this.retailerList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + this.retailerList);
                updateRetailerList();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses the cached distributor JSON into type-11 SelectionModels for the distributor picker,
     * with the same abort-on-missing-name-or-id behaviour as the retailer loader.
     */
    private void getDistributorList() {
        String distributorString = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (distributorString != null && !distributorString.equals("")) {
            this.distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributorString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    // Runs after the town_name check, so when both keys are present the area shows
                    // Addr1, not the town name.
                    if (jsonObject.has("Addr1")) {
                        selectionModel.setArea(jsonObject.getString("Addr1"));
                    }
                    if (jsonObject.has("town_code")) {
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    }
                    distributorList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the results of both pickers. Only RESULT_OK is handled here, and that path returns
     * without calling super; any other result code goes to the superclass. Any exception while
     * reading extras or updating views is caught and logged, leaving the earlier selection in
     * place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // These defaults apply when the picker omits an extra. A missing "type" leaves 1,
            // which matches no case below, so such a result changes nothing.
            String selectionName = "", selectedId = "1", selectedRouteId = "";
            int selectedItemType = 1;
            int selectedItemPosition = 2;
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if (data == null) {
                        break;
                    }
                    try {
                        if (data.hasExtra("name")) {
                            selectionName = data.getStringExtra("name");
                        }
                        if (data.hasExtra("type")) {
                            selectedItemType = data.getIntExtra("type", 1);
                        }
                        if (data.hasExtra("id")) {
                            selectedId = data.getStringExtra("id");
                        }
                        if (data.hasExtra("position")) {
                            selectedItemPosition = data.getIntExtra("position", 2);
                        }
                        if (data.hasExtra("routeId")) {
                            selectedRouteId = data.getStringExtra("routeId");
                        }

                        SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + selectionName + " type " + selectedItemType + " id " + selectedId + " position " + selectedItemPosition);
                        switch (selectedItemType) {
                            // A distributor pick only updates the label and stockistId and does
                            // not trigger a fetch.
                            case 11:
                                tv_dist_name.setText(selectionName);
                                stockistId = selectedId;
                                break;

                            // A retailer pick records the id and route and clears the old rows
                            // before querying the server for this retailer.
                            case 8:
                                tv_selected_retailer.setText(selectionName);
                                selectedRetailerId = selectedId;
                                routeId = selectedRouteId;
                                paymentList.clear();
                                getAdvAmtDets();
                                break;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets type 8 on the same SelectionModel objects that retailerList holds, so both lists end up
     * with type 8. Type 8 is the value onActivityResult treats as a retailer pick. The retailer
     * label is also blanked, so a selection made before the reload is no longer shown.
     */
    private void updateRetailerList() {
        filteredRetailerList.clear();
        for (SelectionModel selectionModel : retailerList) {
            selectionModel.setType(8);
            filteredRetailerList.add(selectionModel);
        }
        tv_selected_retailer.setText("");
    }

    /**
     * Requests "get/advanceamtdets" for the selected retailer and expects a JSON array in the raw
     * body. Each element becomes a CollectPaymentModel.
     */
    private void getAdvAmtDets() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn", "get/advanceamtdets");
        queryMap.put("Customer_Code", selectedRetailerId);
        SanSalesApplication.printUsrLog(TAG, "Queryparams" + queryMap.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> listCall = apiInterface.getCollectPaymentList(queryMap);
        listCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody orderResponsebody = response.body();
                    SanSalesApplication.printUsrLog(TAG, "AdvanceAmtlist" + orderResponsebody.toString());
                    // Retrofit delivers this callback on the main thread, so the views and the
                    // shared paymentList are changed here directly.
                    if (orderResponsebody != null && !orderResponsebody.equals("")) {
                        paymentList.clear();
                        try {
                            // string() reads the response body, so the body is parsed exactly once
                            // here.
                            JSONArray jsonArray = new JSONArray(orderResponsebody.string());
                            SanSalesApplication.printUsrLog(TAG, "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // A key missing from a row leaves that field as an empty string
                                // instead of failing the whole row.
                                String retName = "";
                                String entryDate = "";
                                String entryFrom = "";
                                String amount = "";
                                if (jsonObject.has("ListedDr_Name")) {
                                    retName = jsonObject.getString("ListedDr_Name");
                                }
                                if (jsonObject.has("eDate")) {
                                    entryDate = jsonObject.getString("eDate");
                                }
                                if (jsonObject.has("EntryFrom")) {
                                    entryFrom = jsonObject.getString("EntryFrom");
                                }
                                if (jsonObject.has("Advance")) {
                                    amount = jsonObject.getString("Advance");
                                }
                                CollectPaymentModel collectPaymentModel = new CollectPaymentModel(retName, entryDate, entryFrom, amount);
                                paymentList.add(collectPaymentModel);
                            }
                            // An empty array hides the list and shows the no-data label. For
                            // example, 3 rows show the list and 0 rows show the label.
                            if (paymentList.size() > 0) {
                                rv_collect_payment.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);
                            } else {
                                tv_no_data.setVisibility(View.VISIBLE);
                                rv_collect_payment.setVisibility(View.GONE);
                            }
                            // Hands the refilled list to the adapter along with the stockist id,
                            // the advance report type, and order type 0.
                            collectPaymentAdapter.setPaymentList(paymentList);
                            collectPaymentAdapter.setStockistId(stockistId);
                            collectPaymentAdapter.setReportType(ADVANCE_AMOUNT_REPORT);
                            collectPaymentAdapter.setOrderType(0);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after both the parsing path and the JSONException path, so the
                        // shimmer is hidden even when the body is not a JSON array.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the rows cleared at selection time stay cleared, and only a
                // toast tells the user.
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                SanSalesApplication.printUsrLog("SubmittedOrderActivity", "onFailure" + t.toString());
                Toast.makeText(AdvanceAmtReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
