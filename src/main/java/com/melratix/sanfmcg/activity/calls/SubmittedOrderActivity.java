/*
 * Shows a list of sales calls, either saved on the device and not yet sent (outbox) or already
 * submitted to the server, and lets the user open, edit or delete each one. Two intent extras
 * choose the mode: the fragment type picks the local store or the server, and the order type picks
 * the tables, endpoint, extras and detail screen. Loading starts in onResume. The outbox path
 * reads stored request payloads from DBController, while the submitted path first asks the server
 * for a transaction serial and then loads the rows for it. Every loader refills one shared list
 * and hands it to the adapter, whose click callback routes to view, edit or delete handlers; a
 * confirmed delete posts to the server and then reloads or removes the row.
 */
package com.melratix.sanfmcg.activity.calls;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.adapter.SubmittedCallAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnOrderClickListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.SubmittedCallModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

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

/**
 * Screen state lives in fields that several async callbacks read and write, so the order of
 * clicks, dialogs and responses decides what is shown.
 */
public class SubmittedOrderActivity extends AppCompatActivity {
    /**
     * The one list instance given to the adapter at construction; every loader clears and refills
     * it in place and then calls updateData, and onDestroy drops the reference.
     */
    private ArrayList<SubmittedCallModel> submittedCallModelArrayList = new ArrayList<>();
    SubmittedCallAdapter submittedCallAdapter;
    /**
     * Filled from the cached stockist master by getDistributorList; the name lookup for rows in
     * getSecOrderDetails reparses the cache itself rather than reading this list.
     */
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    /**
     * Stays 2 when the ORDER_TYPE extra is absent. The values 1, 2 and 4 get their own branches
     * below; any other value takes the default branch of each choice.
     */
    int orderType = 2;
    /**
     * Only the value 2 makes onResume load from the server; any other value loads the outbox.
     */
    int fragmentType = 1; // 1 - outbox calls, 2 - submitted calls
    /**
     * Set by the delete click handler before the dialog opens and read by deleteOrder only when
     * the user confirms, so it carries the choice across the dialog. It holds 1 when the row has
     * an order number (or a product code for type 1) and 2 otherwise.
     */
    int delSec = 1;
    DBController dbController;
    /**
     * Read from the stored setup entry "EdSubCalls" (default 0) and passed to the adapter once it
     * is built.
     */
    int edSubCallNd = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Data is not loaded here; onResume runs after onCreate, so the adapter built in initViews
        // already exists when the first loader calls updateData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_order);
        initViews();
    }

    /**
     * Reads the mode extras, sets the title and back button, loads the distributor cache, and
     * wires the adapter whose click types map to actions: 1 opens the read-only view, 2 opens an
     * edit screen, 3 asks to delete.
     */
    private void initViews() {
        ImageButton backButton = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        RecyclerView rvPhotoList = findViewById(R.id.rv_photo_list);

        Intent intent = getIntent();
        dbController = new DBController(this);
        // The setup value must be read before the adapter is built, because it is handed over
        // right after construction.
        edSubCallNd = Constant.getInstance().getSetup("EdSubCalls", 0, dbController);
        if (intent.hasExtra("ARG_FRAGMENT_TYPE"))
            fragmentType = intent.getIntExtra("ARG_FRAGMENT_TYPE", 1);
        if (intent.hasExtra("ORDER_TYPE"))
            orderType = intent.getIntExtra("ORDER_TYPE", 1);
        // Any fragment type 1 gives "OUTBOX CALLS" whatever the order type. Otherwise, for
        // example, order type 4 gives "SS CALLS", 2 gives "SUBMITTED DCR", and 1 or any other
        // value gives "PRIMARY SUBMITTED CALLS".
        String titleText = fragmentType == 1 ? "OUTBOX CALLS" :
                (orderType== 4 ? "SS CALLS" : (orderType== 2 ? "SUBMITTED DCR" : "PRIMARY SUBMITTED CALLS"));
        tvTitle.setText(titleText);
        backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Fills distributorList from the local cache before any row is shown; it makes no network
        // call.
        getDistributorList();
        // The adapter reports the tapped row, an action type and the row's adapter position; pos
        // is kept only for the local removal in deleteOrder.
        submittedCallAdapter = new SubmittedCallAdapter(fragmentType,submittedCallModelArrayList, this, new OnOrderClickListener() {
            @Override
            public void onClickItem(SubmittedCallModel submittedCallModel, int type,int pos) {
                switch (type) {
                    case 1:
                        SanSalesApplication.printUsrLog("gfjhg","sgu"+submittedCallModelArrayList.size());
                        // The view screen gets the same retailer, route and joint-work extras for
                        // every order type. The distributor, time, amount and product extras below
                        // depend on the order type.
                        Intent intent1 = new Intent(SubmittedOrderActivity.this, OrderViewListActivity.class);
                        intent1.putExtra("retailerName", submittedCallModel.getTransDetailName());
                        intent1.putExtra("routeName", submittedCallModel.getSDPName());
                        intent1.putExtra("jointWork", submittedCallModel.getWorkedWithName());
                        // For SS calls the row's detail name stands in as the distributor, and
                        // both the start and end time come from the single visit time, so the view
                        // shows one time for both.
                        if (orderType== 4){ // SS
                            intent1.putExtra("distributorName", submittedCallModel.getTransDetailName());
                            intent1.putExtra("startOrderTime", submittedCallModel.getVstTime().getDate());
                            intent1.putExtra("endOrderTime", submittedCallModel.getVstTime().getDate());
                        } else {
                            intent1.putExtra("distributorName", submittedCallModel.getStockistName());
                            intent1.putExtra("startOrderTime", submittedCallModel.getStartOrderTime());
                            intent1.putExtra("endOrderTime", submittedCallModel.getEndOrderTime());
                        }
                        // Type 2 rows carry their POB in getPob along with net amount and total
                        // discount fields. All other types send getPOBValue and no discount
                        // extras.
                        if (orderType == 2) {
                            intent1.putExtra("pob", String.valueOf(submittedCallModel.getPob()));
                            intent1.putExtra("finalNetAmnt", submittedCallModel.getFinalNetAmnt());
                            intent1.putExtra("tlDisPercnt", submittedCallModel.getTlDisPercnt());
                            intent1.putExtra("tlDisAmt", submittedCallModel.getTlDisAmt());
                        }else{
                            intent1.putExtra("pob", String.valueOf(submittedCallModel.getPOBValue()));
                        }
                        intent1.putExtra("orderValue", String.valueOf(submittedCallModel.getOrderValue()));
                        intent1.putExtra("remarks", submittedCallModel.getActivityRemarks());
                        intent1.putExtra("audioName", submittedCallModel.getAudioName());
                        // Type 2 sends one product detail string plus the order number. Other
                        // types send product codes and product names as two separate extras under
                        // different keys.
                        if (orderType== 2) {
                            intent1.putExtra("products", submittedCallModel.getAdditionalProdDtls1());
                            intent1.putExtra("order_no",submittedCallModel.getOrderNo());
                        }
                        else {
                            intent1.putExtra("products", submittedCallModel.getAdditionalProdCode());
                            intent1.putExtra("product_name", submittedCallModel.getAdditionalProdDtls());
                        }
                        intent1.putExtra("ORDER_TYPE",orderType);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent;
                        // Type 1 (primary) edits reopen the order entry screen in edit mode with
                        // both transaction serials. Every other type goes to the edit list screen,
                        // which gets only the detail serial and order number.
                        if (orderType == 1) {
                            intent = new Intent(SubmittedOrderActivity.this, OrderActivity.class);
                            intent.putExtra("trans_Slno", submittedCallModel.getTransSlNo());
                            intent.putExtra("Order_No", submittedCallModel.getOrderNo());
                            intent.putExtra("editOrder", 1);
                            intent.putExtra("trans_detail_slno", submittedCallModel.getTransDetailSlno());
                            intent.putExtra("screenType", orderType);
                        } else {
                            intent = new Intent(SubmittedOrderActivity.this, OrderEditListActivity.class);
                            intent.putExtra("transDetailSlno", submittedCallModel.getTransDetailSlno());
                            intent.putExtra("Order_No", submittedCallModel.getOrderNo());
                            intent.putExtra("screenType", orderType);
                        }
                        startActivity(intent);
                        break;
                    case 3:
                        // Picks the second id and delSec for the server delete. For type 2 an
                        // order number that is non-null, non-empty and not the text "null" gives
                        // delSec 1 with the order number; otherwise delSec 2 with the transaction
                        // detail serial. For example, an order number of "null" sends the detail
                        // serial with delSec 2.
                        if (orderType == 2) {
                            if (submittedCallModel.getOrderNo() != null && !submittedCallModel.getOrderNo().equals("") && !submittedCallModel.getOrderNo().equalsIgnoreCase("null")) {
                                delSec = 1;
                                deleteCallDialog(submittedCallModel.getTransSlNo(), submittedCallModel.getOrderNo(), submittedCallModel.getTransDetailInfoCode(), pos);
                            } else {
                                delSec = 2;
                                deleteCallDialog(submittedCallModel.getTransSlNo(), submittedCallModel.getTransDetailSlno(), submittedCallModel.getTransDetailInfoCode(), pos);
                            }
                        }else if(orderType == 1){
                            // For type 1 the test is on the product code rather than the order
                            // number, but the id sent follows the same two cases as type 2.
                            if (submittedCallModel.getAdditionalProdCode() != null && !submittedCallModel.getAdditionalProdCode().equals("") && !submittedCallModel.getAdditionalProdCode().equalsIgnoreCase("null")) {
                                delSec = 1;
                                deleteCallDialog(submittedCallModel.getTransSlNo(), submittedCallModel.getOrderNo(), submittedCallModel.getTransDetailInfoCode(), pos);
                            } else {
                                delSec = 2;
                                deleteCallDialog(submittedCallModel.getTransSlNo(), submittedCallModel.getTransDetailSlno(), submittedCallModel.getTransDetailInfoCode(), pos);
                            }
                        }else{
                            // For any other type delSec is left as it was, but deleteOrder does
                            // not send it for these types, so the detail serial alone identifies
                            // the row.
                            deleteCallDialog(submittedCallModel.getTransSlNo(), submittedCallModel.getTransDetailSlno(), submittedCallModel.getTransDetailInfoCode(), pos);
                        }
                        break;
                }
            }
        });
        // Order type and the setup flag are set after construction, before the adapter is
        // attached, so the first bind already sees them.
        submittedCallAdapter.setOrderType(orderType);
        submittedCallAdapter.setEdSubCallNd(edSubCallNd);
        rvPhotoList.setLayoutManager(new LinearLayoutManager(this));
        rvPhotoList.setAdapter(submittedCallAdapter);
    }

    /**
     * Rebuilds the list from stored outbox entries for the current order type. Each entry's
     * dataResponse is a JSON array whose element at index 1 holds the report object. Only route,
     * time, name and stockist are shown, so outbox rows carry no serials or amounts.
     */
    private void getOutBoxOfflineData() {
        SubmittedCallModel submittedCalls=null;
        // This local controller shadows the field; both are new DBController instances on this
        // activity.
        DBController dbController = new DBController(this);
        submittedCallModelArrayList.clear();
        // When no stored entries exist, the cleared list is still passed to the adapter, so no
        // previous rows remain.
        if(dbController.getAllDataKey(orderType).size()>0){
        // route falls back to the day plan cluster, then to the last route read
        String doctorRoute=Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"),"ClstrName");
        for (HashMap<String, String> mm : dbController.getAllDataKey(orderType)) {
            try {
                JSONArray jsonArray = new JSONArray(mm.get("dataResponse"));
                SanSalesApplication.printUsrLog("SubmittedOrderActivity", "jsonArray data" + jsonArray.toString());
                // Entries whose array has fewer than two elements are skipped; for example, a
                // one-element array adds no row.
                if(jsonArray.length() >= 2){
                    JSONObject jsonObject=jsonArray.getJSONObject(1);
                    String stockistName = "";
                    String doctorName = "";
                    String modifiedTime = "";
                    JSONObject doctorRep;
                    // Type 2 outbox entries hold a doctor report and every other type a stockist
                    // report. A missing key throws, and the outer catch skips that entry.
                    if(orderType==2) {
                        doctorRep=jsonObject.getJSONObject("Activity_Doctor_Report");
                    }else {
                        doctorRep=jsonObject.getJSONObject("Activity_Stockist_Report");
                    }
                    // Each field is read in its own try so a missing key leaves only that field
                    // empty (or, for the route, the value carried over) while the rest are still
                    // filled. Single quotes are stripped, so "'Main Rd'" becomes "Main Rd".
                    try {
                        stockistName = doctorRep.getString("stockist_name").replaceAll("'","");
                    } catch (JSONException e) {
                       e.printStackTrace();
                    }
                    try {
                        doctorName = doctorRep.getString("doctor_name").replaceAll("'","");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        doctorRoute = doctorRep.getString("doctor_route").replaceAll("'","");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        modifiedTime = doctorRep.getString("modified_time").replaceAll("'","");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A new model is built per entry; only these four setters run, so the other
                    // model fields keep their defaults.
                    submittedCalls = new SubmittedCallModel();
                    submittedCalls.setSDPName(doctorRoute);
                    submittedCalls.setStartOrderTime(modifiedTime);
                    submittedCalls.setTransDetailName(doctorName);
                    submittedCalls.setStockistName(stockistName);
                    submittedCallModelArrayList.add(submittedCalls);
                    SanSalesApplication.printUsrLog("SubmittedOrderActivity", "sdklgmvf,k" +submittedCallModelArrayList.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
        // Runs on every path, including when nothing is stored, so the adapter always gets the
        // current list.
        submittedCallAdapter.updateData(submittedCallModelArrayList);
    }

    @Override
    public void onBackPressed() {
        // Finishing directly returns to the previous screen without any extra back-stack handling.
        finish();
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen comes back to the front, so edits and deletes made on the
        // screens opened from here show up on return.
        super.onResume();
        if(fragmentType == 2) {
        if (Constant.isNetworkAvailable(this)) {
            getTransSl();
        } else {
            // Without a connection the submitted list is not refreshed, and the rows from the last
            // load stay on screen.
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
        } else {
            getOutBoxOfflineData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void deleteCallDialog(String getTransSlNo, String getTransDetailSlno, String getTransDetailInfoCode,
                                  int pos) {
        // Only the OK button calls deleteOrder, with the ids and position captured when the row
        // was tapped. Cancel just closes the dialog, and delSec keeps the value already set.
        new AlertDialog.Builder(this)
                .setTitle("Call Delete")
                .setMessage("Are you sure you want to Delete?")
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteOrder(getTransSlNo, getTransDetailSlno, getTransDetailInfoCode, pos);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * First step of the submitted-calls load: asks the report view for today's activity with rows
     * sorted by activity_date ascending, takes the Trans_SlNo of the first row, and passes it to
     * the loader for the current order type.
     */
    private void getTransSl() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tableName", "vwactivity_report");
        JsonArray fieldArray = new JsonArray();
        fieldArray.add("*");
        // Column and sort lists go to the server as JSON text inside a string property, such as
        // ["*"], not as nested arrays.
        jsonObject.addProperty("coloumns", fieldArray.toString());
        jsonObject.addProperty("today", 2);
        jsonObject.addProperty("wt", 1);
        JsonArray sortArray = new JsonArray();
        sortArray.add("activity_date asc");
        jsonObject.addProperty("orderBy", sortArray.toString());
        jsonObject.addProperty("desig", "mgr");
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn", "table/list");
        queryMap.put("State_Code", Constant.STATE_CODE);
        // The date is sent as a quoted literal in the form 'yyyy-MM-dd 00:00:00', so the query
        // starts from midnight of the device's current date.
        queryMap.put("dcr_activity_date1", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        // ViewModelProviders.of(this) returns the same CommonViewModel for this activity each
        // time. Observing with the activity as owner means results are delivered only while it is
        // started.
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        commonViewModel.getData(Constant.toRequestBody(jsonObject), queryMap, Constant.RSF_CODE).observe(SubmittedOrderActivity.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // The body can be read only once. An empty reply or an empty array does
                    // nothing, so the previous rows stay on screen.
                    String range = responseBody.string();
                    SanSalesApplication.printUsrLog("SubmittedOrderactivity", "res data" + range.toString());
                    if (range != null && !range.equals("")) {
                        JSONArray jsonArray = new JSONArray(range);
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String transSlNo = jsonObject1.getString("Trans_SlNo");
                            // Type 2 takes the dedicated secondary-call endpoint with hand
                            // parsing; every other type uses the generic table query mapped by
                            // Gson.
                            if (orderType == 2) getSecOrderDetails(transSlNo);
                            else getSubmittedCallsList(transSlNo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getSubmittedCallsList(String transSlNo) {
        // These locals shadow the field; the local orderType is the numeric code sent as "or", not
        // the screen's order type.
        String tableName, timeSpan; int orderType;
        // Type 1 reads the CSH detail view with code 3, type 4 the SuperCSH view with code 8, and
        // any other type the msl details view with code 1; the first two sort by stk_meet_time,
        // the last by the cast time column.
        if(this.orderType == 1) { tableName="vwActivity_CSH_Detail"; timeSpan="stk_meet_time"; orderType=3; }
        else if(this.orderType == 4) { tableName="vwActivity_SuperCSH_Detail"; timeSpan="stk_meet_time"; orderType=8; }
        else { tableName="vwactivity_msl_details_test"; timeSpan="cast(time as datetime)"; orderType=1; }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tableName", tableName);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("*");
        // Only the default branch adds the cast time column, named tm, next to all columns.
        if(this.orderType != 1 && this.orderType != 4) jsonArray.add("cast(time as datetime) tm");
        jsonObject.addProperty("coloumns", jsonArray.toString());
        JsonArray array = new JsonArray();
        // Single quotes in the serial are doubled before it is placed inside the quoted where
        // clause; for example, A'1 becomes Trans_SlNo='A''1'.
        array.add("Trans_SlNo='" + transSlNo.replace("'", "''") + "'");
        jsonObject.addProperty("where", array.toString());
        jsonObject.addProperty("or", orderType);
        JsonArray sortArray = new JsonArray();
        sortArray.add(timeSpan);
        jsonObject.addProperty("orderBy", sortArray.toString());
        jsonObject.addProperty("desig", "mgr");
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn", "table/list");
        queryMap.put("State_Code", Constant.STATE_CODE);
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        commonViewModel.getData(Constant.toRequestBody(jsonObject), queryMap, Constant.RSF_CODE).observe(SubmittedOrderActivity.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // Trimmed before the empty test, so a body of only whitespace shows the error
                    // toast and leaves the current list.
                    String data = responseBody.string();
                    data = data.trim();
                    if (data != null && !data.equals("")) {
                        SanSalesApplication.printUsrLog("SumittedOrderactivity", "gkhj" + data.toString());
                        submittedCallModelArrayList.clear();
                        Gson gson = new Gson();
                        // Gson maps the JSON array straight onto SubmittedCallModel by its field
                        // mapping. A reply that is not an array throws, and the catch shows the
                        // same toast.
                        submittedCallModelArrayList.addAll(gson.fromJson(data, new TypeToken<List<SubmittedCallModel>>() {
                        }.getType()));
                        submittedCallAdapter.updateData(submittedCallModelArrayList);
                    } else {
                        Toast.makeText(SubmittedOrderActivity.this, "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SubmittedOrderActivity.this, "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Type 2 loader: calls get/SecCallDets with division, reporting, own and state codes plus the
     * serial. It builds each model by hand so missing or "null" fields get defaults. Retrofit's
     * enqueue on Android delivers the callback on the main thread, so the list and adapter can be
     * updated inside it.
     */
    private void getSecOrderDetails(String transSlNo) {
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("axn", "get/SecCallDets");
        jsonObject.put("divisionCode", Constant.DIVISION_CODE);
        jsonObject.put("rSF", Constant.RSF_CODE);
        jsonObject.put("sfCode", Constant.SF_CODE);
        jsonObject.put("State_Code", Constant.STATE_CODE);
        jsonObject.put("trans_SlNo", transSlNo);
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getSecCallDet(jsonObject);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseResult = response.body();
                    if (responseResult != null && !responseResult.equals("")) {
                        // The list is cleared before parsing, so if the body does not parse the
                        // adapter is not updated for this load.
                        submittedCallModelArrayList.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(responseResult.string());
                            SanSalesApplication.printUsrLog("SubmittedOrderActivity", "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Every text field starts empty and every number at 0, so a key
                                // missing from the reply leaves that default in the model.
                                String stockistCode = "", TransSlNo = "", TransDetailSlno = "", TransDetailInfoCode = "",
                                        TransDetailName = "", SDPName = "", WorkedWithName = "", TransSlNoD = "", DCRCode = "",
                                        StartOrderTime = "", EndOrderTime = "",ActivityRemark="";
                                double POB = 0, OrderValue = 0;
                                if (jsonObject.has("Stockist_Code")) {
                                    // The raw stockist code is replaced by its cached name; an id
                                    // not in the cache gives an empty name.
                                    stockistCode = getDistributorName(jsonObject.getString("Stockist_Code"));
                                }
                                if (jsonObject.has("Trans_SlNo")) {
                                    TransSlNo = jsonObject.getString("Trans_SlNo");
                                }
                                if (jsonObject.has("Trans_Detail_Slno")) {
                                    TransDetailSlno = jsonObject.getString("Trans_Detail_Slno");
                                }
                                if (jsonObject.has("Trans_Detail_Info_Code")) {
                                    TransDetailInfoCode = jsonObject.getString("Trans_Detail_Info_Code");
                                }
                                if (jsonObject.has("Trans_Detail_Name")) {
                                    TransDetailName = jsonObject.getString("Trans_Detail_Name");
                                }
                                if (jsonObject.has("SDP_Name")) {
                                    SDPName = jsonObject.getString("SDP_Name");
                                }
                                // The text "null" from the server counts as absent here and for
                                // the order times and remarks, which keeps that literal word off
                                // the screen.
                                if (jsonObject.has("Worked_with_Name") && jsonObject.getString("Worked_with_Name") != null && !jsonObject.getString("Worked_with_Name").equals("") && !jsonObject.getString("Worked_with_Name").equalsIgnoreCase("null")) {
                                    WorkedWithName = jsonObject.getString("Worked_with_Name");
                                }
                                if (jsonObject.has("Trans_Sl_No")) {
                                    TransSlNoD = jsonObject.getString("Trans_Sl_No");
                                }
                                if (jsonObject.has("DCR_Code")) {
                                    DCRCode = jsonObject.getString("DCR_Code");
                                }
                                if (jsonObject.has("StartOrder_Time") && jsonObject.getString("StartOrder_Time") != null && !jsonObject.getString("StartOrder_Time").equals("") && !jsonObject.getString("StartOrder_Time").equalsIgnoreCase("null")) {
                                    StartOrderTime = jsonObject.getString("StartOrder_Time");
                                }
                                if (jsonObject.has("Order_Out_Time") && jsonObject.getString("Order_Out_Time") != null && !jsonObject.getString("Order_Out_Time").equals("") && !jsonObject.getString("Order_Out_Time").equalsIgnoreCase("null")) {
                                    EndOrderTime = jsonObject.getString("Order_Out_Time");
                                }
                                if (jsonObject.has("Activity_Remarks") && jsonObject.getString("Activity_Remarks") != null && !jsonObject.getString("Activity_Remarks").equals("") && !jsonObject.getString("Activity_Remarks").equalsIgnoreCase("null")) {
                                    ActivityRemark = jsonObject.getString("Activity_Remarks");
                                }
                                if (jsonObject.has("POB")) {
                                    POB = jsonObject.optDouble("POB", 0);
                                }
                                // Order_Value is checked for "null" text before getDouble, which
                                // would throw on it. POB falls back to 0 when it is null or not
                                // numeric.
                                if (jsonObject.has("Order_Value") && jsonObject.getString("Order_Value") != null && !jsonObject.getString("Order_Value").equals("") && !jsonObject.getString("Order_Value").equalsIgnoreCase("null")) {
                                    OrderValue = jsonObject.getDouble("Order_Value");
                                }
                                String audioName = "";
                                if (jsonObject.has("audioName")) {
                                    audioName = jsonObject.getString("audioName");
                                }
                                String finalNetAmnt = "";
                                if (jsonObject.has("finalNetAmnt")) {
                                    finalNetAmnt = jsonObject.getString("finalNetAmnt");
                                }
                                // The discount fields default to "0" instead of empty, so a row
                                // without them still shows a zero discount.
                                String tlDisPercnt = "0";
                                if (jsonObject.has("tlDisPercnt")) {
                                    tlDisPercnt = jsonObject.getString("tlDisPercnt");
                                }
                                String tlDisAmt = "0";
                                if (jsonObject.has("tlDisAmt")) {
                                    tlDisAmt = jsonObject.getString("tlDisAmt");
                                }
                                double PaymentAmount = 0;
                                if (jsonObject.has("PaymentAmount")) {
                                    PaymentAmount = jsonObject.optDouble("PaymentAmount", 0);
                                }
                                String OrderType = "";
                                if (jsonObject.has("OrderType")) {
                                    OrderType = jsonObject.getString("OrderType");
                                }
                                double Coll_Amt = 0.0;
                                if (jsonObject.has("Coll_Amt")) {
                                    Coll_Amt = jsonObject.optDouble("Coll_Amt", 0.0);
                                }
                                // The constructor takes its values by position, so this order must
                                // match the model's constructor exactly.
                                SubmittedCallModel submittedCallModel = new SubmittedCallModel(
                                        TransSlNo, TransDetailSlno, TransDetailInfoCode, TransDetailName, SDPName, POB,
                                        WorkedWithName, TransSlNoD, DCRCode, stockistCode, OrderValue, StartOrderTime,
                                        EndOrderTime, ActivityRemark, audioName, finalNetAmnt, tlDisPercnt, tlDisAmt,PaymentAmount
                                        ,OrderType, Coll_Amt);
                                submittedCallModelArrayList.add(submittedCallModel);
                            }
                            // The adapter is updated once, after all rows are parsed, instead of
                            // once per row.
                            submittedCallAdapter.updateData(submittedCallModelArrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call only logs; the list keeps whatever rows it had before.
                call.cancel();
                SanSalesApplication.printUsrLog("SubmittedOrderActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * Parses the cached stockist master stored under SF_CODE + "vwstockiest_Master_APP". Each
     * entry needs name and id; a missing one throws and stops the loop, keeping the entries
     * already added.
     */
    private void getDistributorList() {
        String sfCode = Constant.SF_CODE;
        String getAllData = "";
        String key = sfCode + "vwstockiest_Master_APP";
        String response = com.melratix.sanfmcg.singleton.Constant.getInstance().getValue(key, getAllData);
        // When the cache has nothing under the key, the list is left as it was and not cleared.
        if (response != null && !response.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel shift = new SelectionModel(jsonObject.getString("name"),
                            jsonObject.getString("id"),11);
                    if(jsonObject.has("town_name"))
                        shift.setArea(jsonObject.getString("town_name"));
                    // When both keys are present, Addr1 overwrites the town name as the area; for
                    // example, town_name "X" and Addr1 "Y" leave area "Y".
                    if(jsonObject.has("Addr1"))
                        shift.setArea(jsonObject.getString("Addr1"));
                    if(jsonObject.has("town_code"))
                        shift.setTownCode(jsonObject.getString("town_code"));
                    distributorList.add(shift);
                }
                SanSalesApplication.printUsrLog("SubmittedOrderActivity", "getDistributerList: "+ distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up a stockist name by id in the same cache. It reparses the whole cache on every call
     * and returns the first matching name. For no match, no cache or a parse error it returns an
     * empty string.
     */
    private String getDistributorName(String id) {
        String sfCode = Constant.SF_CODE;
        String getAllData = "";
        String key = sfCode + "vwstockiest_Master_APP";
        String response = com.melratix.sanfmcg.singleton.Constant.getInstance().getValue(key, getAllData);
        if (response != null && !response.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Ids are compared as exact strings, so "12" does not match "012".
                    if (jsonObject.getString("id").equals(id))
                        return jsonObject.getString("name");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Fetches the lines of a primary order by its number, copies their fields into the given
     * intent, and starts it once the reply arrives. Every row writes the same extra keys, so each
     * key ends up holding the value from the last row that has it.
     */
    private void getPriOrderDetails(Intent intent, String orderNo)
    {
        Map<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("axn", "get/pmOrderDetails");
        jsonObject.put("Order_No", orderNo);
        jsonObject.put("State_Code", Constant.STATE_CODE);
        Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getPmOrderDt(jsonObject);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray responseBody = response.body();
                    if (responseBody != null && !responseBody.equals("")) {
                        JSONArray jsonArray = new JSONArray(responseBody.toString());
                        SanSalesApplication.printUsrLog("OrderActivity", "PrimaryOrderDetail" + responseBody.toString());
                        if(jsonArray.length() > 0)
                        {
                            for (int i=0; i< jsonArray.length();i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each field has its own try, so one missing or wrong-typed key
                                // skips only that extra and the rest are still copied.
                                try {
                                    String stockistCode = jsonObject.getString("Trans_SlNo");
                                    intent.putExtra("Trans_SlNo",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String stockistCode = jsonObject.getString("DCR_Code");
                                    intent.putExtra("DCR_Code",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String stockistCode = jsonObject.getString("POB");
                                    intent.putExtra("POB",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String stockistCode = jsonObject.getString("POB_Value");
                                    intent.putExtra("POB_Value",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String stockistCode = jsonObject.getString("stockist_code");
                                    intent.putExtra("stockist_code",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String stockistCode = jsonObject.getString("RateMode");
                                    intent.putExtra("RateMode",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String stockistCode = jsonObject.getString("discount_price");
                                    intent.putExtra("discount_price",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String stockistCode = jsonObject.getString("Product_Code");
                                    intent.putExtra("Product_Code",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // CQty, Free and Rate go in as ints. org.json truncates
                                    // decimal values, so a Rate of 12.5 is sent as 12.
                                    int stockistCode = jsonObject.getInt("CQty");
                                    intent.putExtra("CQty",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    int stockistCode = jsonObject.getInt("Free");
                                    intent.putExtra("Free",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    int stockistCode = jsonObject.getInt("Rate");
                                    intent.putExtra("Rate",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String stockistCode = jsonObject.getString("Product_Unit_Name");
                                    intent.putExtra("Product_Unit_Name",stockistCode);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The screen opens whenever a body arrives, even with an empty array, and
                        // then carries none of these extras.
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // On failure a toast is shown and nothing is opened.
                call.cancel();
                Toast.makeText(SubmittedOrderActivity.this, "something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a deleteEntry request. arc is the transaction serial and amc the order number or
     * detail serial chosen at click time. sec carries delSec for types 1 and 2, and custId is
     * added only for type 2.
     */
    private void deleteOrder(String getTransSlNo, String getTransDetailSlno, String getTransDetailInfoCode,
                             int pos){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("arc", getTransSlNo);
        jsonObject.addProperty("amc", getTransDetailSlno);
        if(orderType == 2 || orderType == 1)
        jsonObject.addProperty("sec", delSec);
        if(orderType == 2)
        jsonObject.addProperty("custId", getTransDetailInfoCode);
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn", "deleteEntry");
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // Any reply counts as success; the body is not read, so the toast appears whatever the
        // server returns.
        commonViewModel.getData4(Constant.toRequestBody(jsonObject), queryMap, Constant.RSF_CODE).observe(SubmittedOrderActivity.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // Types 1 and 2 reload the whole list from the server. Other types drop the
                    // row locally at the position captured when delete was tapped.
                    if(orderType == 2 || orderType == 1){
                        getTransSl();
                    }else {
                        // Removing from the shared list before notifying keeps the adapter's count
                        // in step with its data. A list that changed size between the tap and the
                        // reply would shift which row pos points to.
                        submittedCallModelArrayList.remove(pos);
                        submittedCallAdapter.notifyItemRemoved(pos);
                    }
                    Toast.makeText(SubmittedOrderActivity.this, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // References are dropped before the superclass teardown; the observers registered above
        // stop receiving results once the activity is destroyed.
        submittedCallAdapter = null;
        submittedCallModelArrayList = null;
        super.onDestroy();
    }
}
