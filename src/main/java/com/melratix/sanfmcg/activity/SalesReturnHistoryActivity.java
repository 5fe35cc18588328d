/*
 * Lists the sales returns recorded between two dates, optionally for one distributor, and opens a
 * printable view of any return the user taps. onCreate sets both dates to today and calls
 * getDataFromAPI, which posts the range and the chosen stockist id and passes the reply array to
 * LoadResponse to build the list and total. Picking a date in selectDate, or a distributor through
 * SelectionActivity and onActivityResult, updates the shared fields stDate, endDate or stockistID
 * and reloads. Tapping a row calls getorderdetails; updateData1 parses the first element of that
 * reply, including the delimited product string, and starts PrintViewActivity with the details as
 * extras.
 */
package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.report.PrintViewActivity;
import com.melratix.sanfmcg.adapter.SalesReturnHistoryAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.CustomerOrderListener;
import com.melratix.sanfmcg.model.OrderDetailsModel;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.model.SalesReturnHistoryModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the chosen range and stockist in fields that loadDate, selectDate and onActivityResult
 * write and getDataFromAPI reads, so each reload uses whatever was picked last.
 */
public class SalesReturnHistoryActivity extends AppCompatActivity {
    /**
     * This is the activity itself; it serves as the context for dialogs and toasts, and it is cast
     * to Activity for Constant.checkDates.
     */
    Context context = this;
    DBController dbController;
    TextView fromDateTV, toDateTV, totalTV, tv_distributor;
    ImageView home;
    RecyclerView recyclerView;
    LinearLayout rowLayout;
    CardView totalLayout;
    /**
     * currentDate (yyyy-MM-dd) supplies the request bounds and currentDateForView (dd-MM-yyyy) the
     * two date labels; onCreate sets both once from the device clock.
     */
    String currentDate = "",currentDateForView="";
    /**
     * stDate and endDate are the bounds that getDataFromAPI sends; date and dateView hold the last
     * pick from the date dialog, in request form and in label form.
     */
    String date,dateView,endDate,stDate;
    DatePickerDialog fromDatePickerDialog;
    CardView cv_calender1, cv_calender2, cv_distributor;
    /**
     * getDistributorList fills this from the cached stockist master, and it is copied into the
     * Constant selection list each time the distributor card is tapped.
     */
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    String FromDate = "", ToDate = "";
    String currentRsfCode = "";
    /**
     * Sent as fromStockist; it stays empty until onActivityResult receives a selection of type 11.
     */
    String stockistID = "";
    SalesReturnHistoryAdapter adapter;
    /**
     * LoadResponse clears and refills this same list on every reload and hands it to a new adapter
     * each time.
     */
    ArrayList<SalesReturnHistoryModel> list;

    /**
     * Tags the SelectionActivity request so that onActivityResult reacts only to that reply.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return_history);


        fromDateTV = findViewById(R.id.tvStartDate);
        toDateTV = findViewById(R.id.tvEndDate);
        totalTV = findViewById(R.id.txtTotAmt);
        recyclerView = findViewById(R.id.invoicerecyclerview);
        rowLayout = findViewById(R.id.row_report);
        cv_calender1 = findViewById(R.id.cv_calender1);
        cv_calender2 = findViewById(R.id.cv_calender2);
        cv_distributor = findViewById(R.id.cv_distributor);
        rowLayout = findViewById(R.id.row_report);
        totalLayout = findViewById(R.id.cvTotParent);
        tv_distributor = findViewById(R.id.tv_distributor);


        ImageButton menu_back = (ImageButton) findViewById(R.id.menubtn);
        ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Sales Invoice Return View");
        menu_back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // The rsf code is the prefix of the cache key read in getDistributorList, so it has to be
        // set before that call.
        currentRsfCode = Constant.getRsfCode("", this);

        ib_home.setVisibility(View.GONE);
        menu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // updateData1 later uses dbController to look up the Liters_Need setup value.
        dbController = new DBController(this);
        list = new ArrayList<>();
        // The yyyy-MM-dd form is the one sent to the server; the dd-MM-yyyy form is only
        // displayed.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat smf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Calendar c = Calendar.getInstance();

        currentDate = sdf.format(c.getTime());
        currentDateForView = smf.format(c.getTime());
       getDistributorList();
        // Both labels must be filled before loadDate, because getDataFromAPI does nothing while
        // either label is blank.
        fromDateTV.setText(currentDateForView);
        toDateTV.setText(currentDateForView);
        loadDate();
        cv_calender1.setOnClickListener(v -> {
            selectDate(1);
        });
        cv_calender2.setOnClickListener(v -> {
            selectDate(2);
        });
        cv_distributor.setOnClickListener(v -> {
            Intent i1 = new Intent(SalesReturnHistoryActivity.this, SelectionActivity.class);
            // The selection screen takes its choices from the Constant singleton, so that list is
            // cleared and refilled before launch; the isLoadFromConstant extra tells it to use
            // that list.
            Constant.getInstance().selectionModels.clear();
            Constant.getInstance().selectionModels.addAll(distributorList);
            i1.putExtra("isLoadFromConstant", true);
            // The choice comes back in onActivityResult under ACTIVITY_REQUEST_CODE.
            startActivityForResult(i1, ACTIVITY_REQUEST_CODE);
        });

    }

    /**
     * Turns the cached stockist JSON array into SelectionModel entries of type 11; when the cached
     * value is null or empty, nothing changes and the previous list stays.
     */
    private void getDistributorList() {
        String stockist = Constant.getInstance().getValue(currentRsfCode+"vwstockiest_Master_APP","");
        if (stockist!=null && !stockist.equals("")) {
            distributorList.clear();
            try {
                // A malformed string, or an entry without name or id, throws JSONException and
                // stops the loop; entries added before it stay in the list.
                JSONArray array = new JSONArray(stockist);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    // Type 11 is the value onActivityResult matches to treat a pick as a
                    // distributor.
                    SelectionModel model = new SelectionModel(object.getString("name"), object.getString("id"), 11);
                    if (object.has("town_name"))
                        model.setArea(object.getString("town_name"));


                    // When an entry has both town_name and Addr1, the area ends up as the address
                    // because it is set last.
                    if (object.has("Addr1"))
                        model.setArea(object.getString("Addr1"));
                    if (object.has("town_code")) {
                        model.setTownCode(object.getString("town_code"));
                    }
                    distributorList.add(model);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * type 1 edits the start bound and any other value edits the end bound; an accepted pick
     * updates the label and the field, then reloads.
     */
    void selectDate(int type) {
        // The dialog always opens on today, not on the date currently selected.
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);


        fromDatePickerDialog = new DatePickerDialog(context, (view1, year, monthOfYear, dayOfMonth) -> {


            // The picker's month is zero-based, so one is added; the parts are not zero-padded, so
            // month 3 and day 5 give text ending in -3-5, not -03-05.
            date = (year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            dateView = ((dayOfMonth) + "-" + (monthOfYear + 1) + "-" + year);
            if (type == 1) {
                // The start is accepted when Constant.checkDates accepts it against the current
                // end bound, or when the end label is empty.
                if (Constant.checkDates(date, endDate, (Activity) context) || toDateTV.getText().toString().equals("")) {
                    fromDateTV.setText(dateView);
                    stDate = date;
                    getDataFromAPI();
                } else {
                    Toast.makeText((Activity) context, "Please select valid date", Toast.LENGTH_SHORT).show();
                }

            } else {


                // Same as the start case in reverse: the pick is checked as the end against
                // stDate, or accepted when the start label is empty.
                if (Constant.checkDates(stDate, date, (Activity) context) || fromDateTV.getText().toString().equals("")) {
                    toDateTV.setText(dateView);
                    endDate = date;
                    getDataFromAPI();
                } else {
                    Toast.makeText((Activity) context, "Please select valid date", Toast.LENGTH_SHORT).show();
                }
            }


        }, mYear, mMonth, mDay);
        fromDatePickerDialog.show();
        // Capping the picker at the current time stops future days from being chosen.
        fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

    }


    /**
     * This resets both bounds to today and reloads; it runs on start.
     */
    private void loadDate() {

        // Here both bounds take currentDate's zero-padded form, unlike the unpadded text that
        // selectDate builds.
        endDate = stDate = currentDate;
        getDataFromAPI();
    }

    /**
     * Posts the range and stockist to the universal endpoint and passes the response array to
     * LoadResponse; if either label is empty the method returns without sending a request.
     */
    private void getDataFromAPI() {
        if (!fromDateTV.getText().toString().equals("") && !toDateTV.getText().toString().equals("")) {
            final ProgressDialog pd;
            pd = new ProgressDialog(context);
            pd.setMessage("Loading returned sales...");
            // The dialog cannot be cancelled, so it blocks the screen until a callback dismisses
            // it.
            pd.setCancelable(false);
            pd.show();
            Map<String, String> jsonParams = new HashMap<>();
            jsonParams.put("axn", "getsalesreturnhistory");
            jsonParams.put("fromDate", stDate);
            jsonParams.put("toDate", endDate);
            // When no distributor has been chosen, the empty stockistID is sent as it is, and no
            // customer filter is applied.
            jsonParams.put("fromStockist", stockistID);
            jsonParams.put("toCus", "");
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

            Call<ResponseBody> call = api.getUniversalData(jsonParams);

            // Retrofit on Android runs these callbacks on the main thread, so the views and toasts
            // below are used directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    if (response.isSuccessful()) {
                        String json = "";

                        try {
                            // This path dismisses the dialog and returns early, so the dismiss at
                            // the end of the method does not run.
                            if (response.body() == null) {
                                Toast.makeText(context, "Response is Null", Toast.LENGTH_SHORT).show();
                                pd.dismiss();
                                return;
                            }
                            json = response.body().string();

                            // The reply must be an object holding a boolean success and a response
                            // array; a missing key or a non-JSON body throws, and the catch below
                            // reports it.
                            JSONObject jsonObject = new JSONObject(json);
                            JSONArray jsonArray;
                            if (jsonObject.getBoolean("success")) {
                                jsonArray = jsonObject.getJSONArray("response");
                                LoadResponse(jsonArray);
                                Log.e("status", "Request Result: \n" + jsonObject);
                            } else {
                                Toast.makeText(context, "Request does not reached the server", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception Ex) {
                            Toast.makeText(context, "Error while parsing response: " + Ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "Response Not Success", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after success, after a false success flag and after a parse error,
                    // so the dialog closes on every path except the null body, which already
                    // closed it.
                    pd.dismiss();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(context, "Response Failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            });
        }

    }

    /**
     * Builds list from each element's id, date, custName and total, adds up the totals, and shows
     * the list, or hides it when there are no rows.
     */
    private void LoadResponse(JSONArray jsonArray) {
        try {
            // Clearing first stops a reload from appending to the rows of the previous range.
            list.clear();
            double totalAmount = 0.0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String orderNo = object.getString("id");
                String date = object.getString("date");
                String name = object.getString("custName");
                double total = object.getDouble("total");
                // For example, totals of 120.5 and 79.5 add up to 200.0, which
                // Constant.formatCurrency formats below.
                totalAmount += total;
                list.add(new SalesReturnHistoryModel(orderNo, date, total, name));
            }
            // An empty array hides the header row, the list and the total card instead of showing
            // a zero total.
            if ((list.isEmpty())) {
                Toast.makeText(context, "No Sales Return found for the selected time period", Toast.LENGTH_SHORT).show();
                rowLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                totalLayout.setVisibility(View.GONE);
                return;
            }

            // A new adapter is built on each load; its click passes the first string as the order
            // date and id as the order number to getorderdetails.
            adapter = new SalesReturnHistoryAdapter(context, list, new CustomerOrderListener() {

                @Override
                public void click(String s, String id, String name, String count, double total) {

                    getorderdetails(s, id);
                }

            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            rowLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            totalLayout.setVisibility(View.VISIBLE);
            totalTV.setText(Constant.formatCurrency(totalAmount));

        } catch (Exception Ex) {
            // Any missing key or non-numeric total lands here and hides the whole result, even
            // when some rows were already parsed.
            rowLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            totalLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Error: " + Ex.getMessage(), Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Asks the detail endpoint for one order by date and number with typ 10, sending an empty JSON
     * body plus the parameter map; a non-empty array reply goes to updateData1.
     */
    private void getorderdetails(String OrderDt, String OrderNo) {
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/vwVstDet_order");
        jsonParams.put("orderDt", OrderDt);
        jsonParams.put("orderNo", OrderNo);
        jsonParams.put("stockist_code", "");
        jsonParams.put("typ", "10");
        jsonParams.put("code", "");
        // The session codes are read from Constant's static fields at the time of the call.
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.SF_CODE);
        jsonParams.put("rSF", Constant.RSF_CODE);
        jsonParams.put("State_Code", Constant.STATE_CODE);

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<ResponseBody> call = apiService.getResponsenew(Constant.toRequestBody(jsonObject), jsonParams);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // An error or missing body, or a reply that is not a JSON array, throws here
                    // and is only printed; a RuntimeException from updateData1 is caught by the
                    // same block, so no screen opens.
                    String result = response.body().string();
                    if (!result.equals("")) {
                        JSONArray jsonArray = new JSONArray(result);
                        // An empty array means there are no details, and nothing opens.
                        if (jsonArray.length() > 0) {
                            updateData1(jsonArray);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
            }
        });

    }

    /**
     * Reads only the first element of the reply into an OrderDetailsModel, parses its product
     * string, and starts PrintViewActivity with those values as extras.
     */
    private void updateData1(JSONArray jsonObject) {
        try {
            OrderDetailsModel orderDetailsModel = new OrderDetailsModel();
            JSONObject jsonObject1 = jsonObject.getJSONObject(0);
            String stockistName = "";
            String routeName = "";
            String retailerName = "";
            String retailerNameWithID = "";

            // Failures in this inner block are only printed, and the outer parse continues with
            // the defaults declared above.
            try {
                if (jsonObject1.has("stockist_name")) {
                    stockistName = jsonObject1.getString("stockist_name");
                }
                if (jsonObject1.has("name")) {
                    jsonObject1.getString("name");
                }

                // When the server sends the literal text null, it is treated as no route.
                routeName = jsonObject1.has("Territory") && jsonObject1.getString("Territory") != null && !jsonObject1.getString("Territory").equals("null") ? jsonObject1.getString("Territory") : "";
                String netAmount = jsonObject1.has("orderValue") ? jsonObject1.getString("orderValue") : "";
                DBController db = new DBController(this);
                String jsonResp = db.getResponse("login");
                String sfName = Constant.getResponseFromObjectValue(jsonResp, "sfName");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            retailerName = jsonObject1.has("name") ? jsonObject1.getString("name") : "";

            if (jsonObject1.has("stockist_code"))
                orderDetailsModel.setStkCode(jsonObject1.getString("stockist_code"));

            if (jsonObject1.has("cust_code"))
                orderDetailsModel.setRetCode(jsonObject1.getString("cust_code"));

            if (jsonObject1.has("liters")) {
                orderDetailsModel.setLiters(jsonObject1.getString("liters"));
            }
            // Liters_Need comes from the local setup table through dbController, with 0 as the
            // default.
            orderDetailsModel.setLiters_need(Constant.getInstance().getSetup("Liters_Need", "0", dbController));

            String orderDate = "", orderNo = "";

            if (jsonObject1.has("Order_date"))
                orderDetailsModel.setOrderDate(orderDate = jsonObject1.getString("Order_date"));

            String stkMobNo = "";
            if (jsonObject1.has("stkMobNo"))
                orderDetailsModel.setStkMobNo(stkMobNo = jsonObject1.getString("stkMobNo"));
            if (jsonObject1.has("stockist_code"))
                orderDetailsModel.setStkCode(jsonObject1.getString("stockist_code"));
            String stkGst = "";
            if (jsonObject1.has("stkGst"))
                orderDetailsModel.setStkGst(stkGst = jsonObject1.getString("stkGst"));
            String mobNo = "";
            if (jsonObject1.has("phoneNo"))
                orderDetailsModel.setMobNo(mobNo = jsonObject1.getString("phoneNo"));

            if (jsonObject1.has("visit_name"))
                orderDetailsModel.setPurposeOfVisit((jsonObject1.getString("visit_name")));

            if (jsonObject1.has("contact_person"))
                orderDetailsModel.setContactPerson((jsonObject1.getString("contact_person")));

            if (jsonObject1.has("contact_person_num"))
                orderDetailsModel.setContactPersonNumber((jsonObject1.getString("contact_person_num")));

            String po_number = "";
            if (jsonObject1.has("po_number"))
                orderDetailsModel.setPoNumber(po_number = jsonObject1.getString("po_number"));

            String refundAmt = "";
            if (jsonObject1.has("ref_amt"))
                orderDetailsModel.setRefundAmount(refundAmt = jsonObject1.getString("ref_amt"));

            String adv_amt = "";
            if (jsonObject1.has("adv_amt"))
                orderDetailsModel.setAdvanceAmount(adv_amt = jsonObject1.getString("adv_amt"));

            String cashReceived = "";
            if (jsonObject1.has("cash_receive"))
                orderDetailsModel.setCashreceived(cashReceived = jsonObject1.getString("cash_receive"));

            String DCRcode = "";
            // Order_No is preferred and trans_sl_no is the fallback; a literal null in either is
            // skipped, and orderNo stays empty if both fail.
            if (jsonObject1.has("Order_No") && !jsonObject1.getString("Order_No").equals("null")) {
                orderNo = jsonObject1.getString("Order_No");
            } else if (jsonObject1.has("trans_sl_no") && !jsonObject1.getString("trans_sl_no").equals("null")) {
                orderNo = jsonObject1.getString("trans_sl_no");
            }

            if (jsonObject1.has("DCR_Code") && !jsonObject1.getString("DCR_Code").equals("null")) {
                DCRcode = jsonObject1.getString("DCR_Code");
            }
            orderDetailsModel.setDcrCode(DCRcode);
            orderDetailsModel.setOredrNo(orderNo);

            // For example, the name Shop and the number 45 give "Shop ( 45 )".
            retailerNameWithID = retailerName + " " + "( " + orderNo + " )";
            orderDetailsModel.setRetailerName(retailerNameWithID);
            orderDetailsModel.setStockistName(stockistName);

            orderDetailsModel.setRouteName(jsonObject1.has("Territory") && jsonObject1.getString("Territory") != null && !jsonObject1.getString("Territory").equals("null") ? jsonObject1.getString("Territory") : routeName);


            // stockistName is reset here so that a literal null from the server becomes an empty
            // distributor name.
            if (jsonObject1.has("stockist_name") && jsonObject1.getString("stockist_name") != null && !jsonObject1.getString("stockist_name").equals("null")) {
                stockistName = jsonObject1.getString("stockist_name");
            } else stockistName = "";
            orderDetailsModel.setDistributorName(stockistName);

            orderDetailsModel.setNetAmount(jsonObject1.has("orderValue") ? jsonObject1.getString("orderValue") : "");
            orderDetailsModel.setRemarks(jsonObject1.has("remarks") ? jsonObject1.getString("remarks") : "");
            orderDetailsModel.setSecOrdRemarks(jsonObject1.has("secOrdRemark") ? jsonObject1.getString("secOrdRemark") : "");
            orderDetailsModel.setRetailerAddress(jsonObject1.has("retAddr") ? jsonObject1.getString("retAddr") : "");
            orderDetailsModel.setStkAddr(jsonObject1.has("stkAddr") ? jsonObject1.getString("stkAddr") : "");

            // A missing or empty amount defaults to 0 so that the print screen always gets
            // number-like text; tlDisAmt and schemeDiscount also treat a literal null as missing.
            String finalNetAmount = "";
            if (jsonObject1.has("finalNetAmnt") && !jsonObject1.getString("finalNetAmnt").equalsIgnoreCase(""))
                finalNetAmount = jsonObject1.getString("finalNetAmnt");
            else finalNetAmount = "0";

            orderDetailsModel.setFinalNetAmnt(finalNetAmount);

            String tlDistrPercentage = "", tlRotatedStock = "";
            if (jsonObject1.has("tlDisPercnt") && !jsonObject1.getString("tlDisPercnt").equalsIgnoreCase(""))
                tlDistrPercentage = jsonObject1.getString("tlDisPercnt");
            else tlDistrPercentage = "0";

            orderDetailsModel.setTlDisPercnt(tlDistrPercentage);

            if (jsonObject1.has("tlDisAmt") && !jsonObject1.getString("tlDisAmt").equalsIgnoreCase("") && !jsonObject1.getString("tlDisAmt").equalsIgnoreCase("null"))
                tlRotatedStock = jsonObject1.getString("tlDisAmt");
            else tlRotatedStock = "0";
            orderDetailsModel.setTlDisAmt(tlRotatedStock);
            String audioName = "";
            if (jsonObject1.has("audioName") && !jsonObject1.getString("audioName").equalsIgnoreCase(""))
                audioName = jsonObject1.getString("audioName");

            int batchDetNd = 0;
            // Android's getInt accepts a number or a numeric string; any other value throws and is
            // rethrown as RuntimeException at the end.
            if (jsonObject1.has("batchDetNd"))
                batchDetNd = jsonObject1.getInt("batchDetNd");
            String schemeDiscount = "";
            if (jsonObject1.has("schemeDiscount") && !jsonObject1.getString("schemeDiscount").equalsIgnoreCase("") && !jsonObject1.getString("schemeDiscount").equalsIgnoreCase("null"))
                schemeDiscount = jsonObject1.getString("schemeDiscount");
            else schemeDiscount = "0";
            orderDetailsModel.setSchemeDiscount(schemeDiscount);


            if (audioName != null)
                orderDetailsModel.setAudioName(audioName);


            // isNull covers both a missing key and JSON null; each entry's imgurl replaces
            // audioName, so the last image wins. An imageList that is not an array makes
            // getJSONArray throw.
            if (!jsonObject1.isNull("imageList") && !jsonObject1.getString("imageList").equals("")) {
                if (jsonObject1.getJSONArray("imageList").length() > 0) {
                    JSONArray jsonArray = jsonObject1.getJSONArray("imageList");
                    List<OrderItemModel> productList1 = new ArrayList<>();

                    for (int l = 0; l < jsonArray.length(); l++) {
                        JSONObject jsonobject = jsonArray.getJSONObject(l);
                        try {
                            String audio = jsonobject.getString("imgurl");
                            orderDetailsModel.setAudioName(audio);
                            SanSalesApplication.printUsrLog("OrderReportDetailsActivity", "audioname:" + audio);
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                        }
                    }
                }
            }


            // Product_Detail is a single string. Items are separated by #, and each field is cut
            // out between marker characters, so a field whose markers are missing throws inside
            // its own try and falls back to its default.
            if (!jsonObject1.isNull("Product_Detail") && !jsonObject1.getString("Product_Detail").equals("")) {

                String productList = null;
                try {
                    productList = jsonObject1.getString("Product_Detail");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                List<OrderItemModel> productList1 = new ArrayList<>();
                if (!productList.equals("")) {
                    productList1.clear();
                    String[] array = productList.split("#");
                    for (int k = 0; k < array.length; k++) {
                        SanSalesApplication.printUsrLog("xfcghjk", array[k]);
                        double qty = 0.0;
                        String name = "";
                        double value = 0.0;
                        double prodRate = 0.0;
                        String bat_no = "";
                        int batchDetNd1;
                        double focVal;
                        String freeProdName = "";
                        double totalProdval = 0;

                        double mou = 0.0;

                        String priceTypeName = "";
                        try {
                            // mou runs from the last $ up to the first @; the $ itself is included
                            // but removed by the filter that keeps only digits and dots.
                            String part = array[k].substring(array[k].lastIndexOf("$"), array[k].indexOf("@")).trim();
                            // The digit filter also drops minus signs, so a negative figure parses
                            // as positive, and a part with two dots makes parseDouble throw.
                            mou = !part.equals("") ? Double.parseDouble(part.replaceAll("[^0-9.]", "")) : 0.0;
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                        }
                        try {
                            // qty lies between the first + and the first %; for example, +5% gives
                            // 5.0.
                            String part = array[k].substring(array[k].indexOf("+") + 1, array[k].indexOf("%")).trim();
                            qty = !part.equals("") ? Double.parseDouble(part.replaceAll("[^0-9.]", "")) : 0.0;
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                        }
                        try {
                            // focVal runs from just after the last - to the first *; the catch
                            // sets it to 0.0 because it has no initial value.
                            String part = array[k].substring(array[k].lastIndexOf("-") + 1, array[k].indexOf("*")).trim();
                            focVal = !part.equals("") ? Double.parseDouble(part.replaceAll("[^0-9.]", "")) : 0.0;
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            focVal = 0.0;
                        }
                        try {
                            // prodRate runs from the first % to the last -; the digit filter
                            // removes the leading %.
                            prodRate = Double.valueOf(Double.parseDouble(array[k].substring(array[k].indexOf("%"), array[k].lastIndexOf("-")).trim().replaceAll("[^0-9.]", "")));

                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            prodRate = 0.0;
                        }
                        try {
                            // value sits between the first * and the first !.
                            String part = array[k].substring(array[k].indexOf("*") + 1, array[k].indexOf("!")).trim();
                            value = !part.equals("") ? Double.parseDouble(part.replaceAll("[^0-9.]", "")) : 0.0;

                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            value = 0.0;
                        }
                        try {
                            totalProdval = new Double(0);
                            // totalProdval runs from the first ~ to the last $, the same $ at
                            // which the mou field starts.
                            String part = array[k].substring(array[k].indexOf("~"), array[k].lastIndexOf("$")).trim();
                            totalProdval = !part.equals("") ? Double.parseDouble(part.replaceAll("[^0-9.]", "")) : 0.0;
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            totalProdval = 0.0;
                        }
                        try {
                            new Double(totalProdval);
                            // The item name is everything before the first ~.
                            name = array[k].substring(0, array[k].indexOf("~")).trim();
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            name = "";
                        }
                        try {
                            // The batch flag lies between the first and last !. With a single !
                            // the part is empty and gives 0, and a decimal point kept by the
                            // filter makes parseInt throw, which also gives 0.
                            String part = array[k].substring(array[k].indexOf("!") + 1, array[k].lastIndexOf("!")).trim();
                            batchDetNd1 = !part.equals("") ? Integer.parseInt(part.replaceAll("[^0-9.]", "")) : 0;
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            batchDetNd1 = 0;
                        }
                        try {
                            // The batch number runs from just after the last ! to the last %,
                            // which is a different % from the one that ends qty when the item
                            // contains more than one.
                            bat_no = array[k].substring(array[k].lastIndexOf("!") + 1, array[k].lastIndexOf("%")).trim();
                            SanSalesApplication.printUsrLog("hbj", "gjh" + bat_no);
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                        }
                        try {
                            // parsed only as a check; the value is not used
                            String part = array[k].substring(array[k].lastIndexOf("%") + 1, array[k].lastIndexOf("*")).trim();
                            if (!part.equals("")) {
                                Double.parseDouble(part.replaceAll("[^0-9.]", ""));
                            }
                        } catch (Exception Ex) {
                            Ex.printStackTrace();

                        }
                        try {
                            // The free product name sits between the last ?? and the last ~~; when
                            // those markers are missing, substring throws and the name stays
                            // empty.
                            freeProdName = array[k].substring(array[k].lastIndexOf("??") + 2, array[k].lastIndexOf("~~")).trim();
                            SanSalesApplication.printUsrLog("freeprodname", "gjh" + bat_no);
                        } catch (Exception Ex) {
                            Ex.printStackTrace();

                        }
                        try {
                            // Everything after the last ^ is the price type; when there is no ^,
                            // lastIndexOf returns -1 and the whole item text is taken.
                            priceTypeName = array[k].substring(array[k].lastIndexOf("^") + 1).trim();
                            if (priceTypeName.equals("")) {
                                priceTypeName = "";
                            }
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            priceTypeName = "";
                        }

                        // mou fills two constructor slots, one numeric slot gets 0.0, and the last
                        // text slot is left empty.
                        productList1.add(new OrderItemModel(name, value, mou, qty, focVal, totalProdval, prodRate, batchDetNd1, bat_no, mou, 0.0, freeProdName, priceTypeName, ""));
                    }
                }
                orderDetailsModel.setHideContainer(false);
                orderDetailsModel.setOrderItemModelList(productList1);
            }
            SanSalesApplication.printUsrLog("orderdata", orderDetailsModel.getOrderItemModelList().toString() + "size" + orderDetailsModel.getOrderItemModelList().size());

            Intent intent = new Intent(this, PrintViewActivity.class);
            com.melratix.sanfmcg.utils.ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
            // The cast selects the Serializable putExtra overload for the item list.
            intent.putExtra("itemList", (ArrayList<OrderItemModel>) orderDetailsModel.getOrderItemModelList());
            intent.putExtra("title", "Sales Invoice Return");
            // invoicetype 10 and reportType 5 are fixed codes sent with every return opened from
            // this screen.
            intent.putExtra("invoicetype", 10);
            intent.putExtra("orderNo", "( " + orderNo + " )");
            intent.putExtra("dcr_code", DCRcode);
            intent.putExtra("po_number", po_number);
            intent.putExtra("retailerName", orderDetailsModel.getRetailerName());
            intent.putExtra("retailerAddress", orderDetailsModel.getRetailerAddress());
            intent.putExtra("stockistAddress", orderDetailsModel.getStkAddr());
            intent.putExtra("netAmount", orderDetailsModel.getNetAmount());
            intent.putExtra("finalNetAmount", finalNetAmount);

            // Extras are looked up by exact key text on the receiving side, so these key spellings
            // must stay as they are.
            intent.putExtra("tolatDistAmnt", tlRotatedStock);
            intent.putExtra("totalDistPercnt", tlDistrPercentage);
            intent.putExtra("reportType", 5);
            intent.putExtra("stockistName", orderDetailsModel.getDistributorName());
            intent.putExtra("orderDate", orderDate);
            intent.putExtra("stkMobNo", stkMobNo);
            intent.putExtra("mobNo", mobNo);
            intent.putExtra("stkGst", stkGst);
            intent.putExtra("ref_amt", refundAmt);
            intent.putExtra("adv_amt", adv_amt);
            intent.putExtra("cashreceived", cashReceived);
            intent.putExtra("batchDetNd", batchDetNd);
            intent.putExtra("schemeDisc", orderDetailsModel.getSchemeDiscount());
            intent.putExtra("stkcode", orderDetailsModel.getStkCode());
            intent.putExtra("retId", orderDetailsModel.getRetCode());
            startActivity(intent);
        } catch (JSONException e) {
            // The rethrow reaches the catch in getorderdetails' callback, which prints it.
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles the distributor picked in SelectionActivity: a result counts only when it is OK and
     * carries ACTIVITY_REQUEST_CODE, and only selection type 11 updates the label and stockistID
     * and reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == ACTIVITY_REQUEST_CODE) {
            if (data == null) return;

            String gettext = "";
            // These defaults apply when an extra is absent; type 1 matches no case in the switch,
            // so a reply without a type changes nothing.
            int selection_type = 1;
            String id = "1";
            int pos = 2;
            SelectionModel selectionListModel = null;


            if (data.hasExtra("name")) gettext = data.getStringExtra("name");
            if (data.hasExtra("type")) selection_type = data.getIntExtra("type", 1);
            if (data.hasExtra("id")) id = data.getStringExtra("id");
            if (data.hasExtra("position")) pos = data.getIntExtra("position", 2);
            if (data.hasExtra("selectionListModel"))
                selectionListModel = (SelectionModel) data.getSerializableExtra("selectionListModel");


            switch (selection_type) {
                case 11:
                    tv_distributor.setText(gettext);
                    stockistID = id;
                    getDataFromAPI();
                    break;

            }
        }
        // super runs on every path except a null data reply, which returns early.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
