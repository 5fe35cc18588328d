/*
 * Lists secondary orders for one distributor, route and date range, and opens a print view of a
 * chosen order. Setup reads the day plan and cached master lists to prefill the distributor and
 * route and to build their pick lists. Picks come back through onActivityResult and fetch the
 * orders again. Each date pick or selection calls getInvoiceOrderDetails, which refills orderList;
 * the adapter holds that same list. Tapping an order stores its credit terms, and getorderdetails
 * fetches its detail, which updateData1 turns into intent extras for PrintViewActivity.
 */
package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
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
import com.melratix.sanfmcg.adapter.InvoiceViewOrderAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.CustomerOrderListener;
import com.melratix.sanfmcg.model.OrderDetailsModel;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.model.OrderListModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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

public class OrderedListActivity extends AppCompatActivity {
    RecyclerView rvSelectionList;
    Activity activity;
    TextView tv_no_data,tv_fromdate,tv_todate;
    LinearLayout ll_dataview,ll_distributors,ll_route;
    String routeLabelName = "",distributorLabelName = "",workTypFlag = "";
    CardView cv_calender1,cv_calender2;
    TextView tv_route_label,tv_distributor_label;
    /**
     * distributorId and selectedRouteId go into every order-list request. distributorName is what
     * getDistributorName returns when no stockist matches, and updateData1 overwrites it from each
     * order detail.
     */
    String routeName = "",distributorName="",retailerName = "",distributorId="",selectedRouteId="";
    String retailerId,retailer = "",total_amount="";
    /**
     * The distributor and route pickers both start SelectionActivity with this one code, so
     * onActivityResult tells the two apart by the returned type extra, not by the request code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    TextView tv_route, tv_distributors;
    /**
     * Prefix of the keys for the cached stockist and town master lists. It must be set before
     * getDistributerList, getRouteList or getDistributorName run, or they read the wrong keys.
     */
    String currentRsfCode = "";
    /**
     * creditDays and creditLimit are written by the adapter click just before getorderdetails
     * runs, and updateData1 later forwards them as extras. outstandingAmt is written only by
     * getOutstandingAmt.
     */
    double outstandingAmt = 0.0;
    double creditLimit = 0.0;
    String creditDays = "";
    /**
     * Sent as retailerCode in each order-list request.
     */
    String stockistid= "";

    /**
     * routeList holds SelectionModel entries of type 1 and distributorList entries of type 2. Each
     * list is passed whole to SelectionActivity, and handleActivityResult switches on that same
     * type number.
     */
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();

    DBController dbController;
    String orderTakenBY = "";

    Button btn_invoice;
    InvoiceViewOrderAdapter invoiceViewOrderAdapter;
    /**
     * Both hold yyyy-MM-dd text. initViews sets both to today and the pickers replace them. The
     * calendar handlers split this same hyphen form, and the to-date picker parses it.
     */
    String fromdate = "",todate;

    /**
     * 5 is passed to the adapter's setType. It makes getorderdetails send typ "1", and it is sent
     * as the invoicetype extra.
     */
    int type = 5;

    /**
     * This list instance is handed to the adapter's constructor and refilled in place by
     * getInvoiceOrderDetails.
     */
    List<OrderListModel> orderList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or every findViewById there returns null.
        setContentView(R.layout.activity_ordered_list);

        initViews();
    }

    /**
     * Wires views, prefill, pick lists and listeners in a set order: the rsf code, then the DB
     * controller, then setup values and day-plan reads. The adapter is attached before any fetch
     * can call updateData on it.
     */
    private void initViews() {
        ll_route = findViewById(R.id.ll_route);
        ll_distributors = findViewById(R.id.ll_distributors);
        tv_route = findViewById(R.id.tv_route);
        tv_distributors = findViewById(R.id.tv_distributor);
        tv_route_label = findViewById(R.id.tv_route_label);
        tv_distributor_label = findViewById(R.id.tv_distributor_label);
        // Read first, because the distributor-name lookup and both list builders below build their
        // cache keys from it.
        currentRsfCode = Constant.getRsfCode("", OrderedListActivity.this);
        cv_calender1 = findViewById(R.id.cv_calender1);
        cv_calender2 = findViewById(R.id.cv_calender2);
        tv_fromdate = findViewById(R.id.tv_calender1);
        tv_todate = findViewById(R.id.tv_calender2);
        tv_no_data = findViewById(R.id.tv_no_data);
        ll_dataview = findViewById(R.id.ll_dataview);
        rvSelectionList = findViewById(R.id.rv_selection_list);
        btn_invoice = findViewById(R.id.btn_invoice);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("DELIVERY LIST");

        CardView cv_route = findViewById(R.id.cv_route);
        ImageButton backButton = findViewById(R.id.menubtn);
        backButton.setImageDrawable(getResources().getDrawable(R.drawable.back));

        // Created before any getSetup or getResponse call below, since each one reads through it.
        dbController = new DBController(SanSalesApplication.getApplication());

        Constant.getInstance().updateRetailerSelectedList(retailerId);

        // The setup keys StkRoute and StkCap supply the captions used in the labels and in the
        // "select" hints.
        routeLabelName = Constant.getInstance().getSetup("StkRoute", "Route", dbController);
        distributorLabelName = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);

        tv_route_label.setText(routeLabelName);


        tv_route.setHint(getString(R.string.select)+" "+routeLabelName);
        tv_distributors.setHint(getString(R.string.select)+" "+distributorLabelName);


        // The route text is prefilled from the ClstrName of the day plan whatever the DistBased
        // setting.
        tv_route.setText(Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"),"ClstrName"));
        tv_distributor_label.setText(distributorLabelName);

        // When the DistBased setup is 1 or 2, the distributor is prefilled too, by looking up the
        // day plan's stockistid in the stockist master. Otherwise the distributor text stays
        // empty, and the route and date pickers refuse to open until one is picked.
        if (Constant.getInstance().getSetup("DistBased",0,dbController) == 1 || Constant.getInstance().getSetup("DistBased",0,dbController) == 2) {

            tv_route.setText(Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"),"ClstrName"));
            tv_distributors.setText(getDistributorName(Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"),"stockistid")));

        }

        // Both ids come from the day plan, so a date pick sends them even if the user never opens
        // a picker.
        distributorId = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"),"stockistid");
        selectedRouteId = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"),"clusterid");

        // Must run before any request can finish, since getInvoiceOrderDetails calls updateData on
        // this adapter.
        initInvoiceViewOrderAdapter();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getIntent();

        // Both lists come from cached JSON keyed by currentRsfCode, set above. routeList starts as
        // the full town master.
        getDistributerList();
        getRouteList();

        // Both default to today, so picking only one end still sends a full range.
        fromdate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        todate = TimeUtils.getCurrentTime("yyyy-MM-dd");

        // Only hints are set, so the text stays empty. The calendar handlers then fall back to the
        // current Calendar date rather than parsing a hint.
        tv_fromdate.setHint(fromdate);
        tv_todate.setHint(todate);

        // A one-element array lets the anonymous listener below write this flag.
        final boolean[] distributorSelected = {false};
        tv_distributors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or null list shows a toast and opens no picker.
                if (distributorList != null && !distributorList.isEmpty()) {
                    distributorSelected[0] = true;
                    Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
                    // Shared selection state in Constant is cleared before each picker opens.
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().updateRetailerSelectedList(retailerId);
                    // Pass the distributorList to the SelectionActivity
                    intent.putExtra("selectionList", distributorList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else {
                    // Handle case where distributorList is null or empty
                    Toast.makeText(getApplicationContext(), "Distributor list is empty or null", Toast.LENGTH_SHORT).show();
                }
            }
        });



        cv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route picker needs a distributor name on screen. After a distributor pick,
                // routeList holds only that distributor's routes; see getfilteredRouteList.
                if (!tv_distributors.getText().toString().isEmpty()) {
                    Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    intent.putExtra("selectionList", routeList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else {
                    Toast.makeText(getApplicationContext(), "Please select a distributor first", Toast.LENGTH_SHORT).show();
                }
            }

        });

        btn_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens SecondaryOrderActivity with super_stockist 1 and invoicetype 5. Nothing on
                // this screen changes.
                Intent intent = new Intent(getApplicationContext(),SecondaryOrderActivity.class);

                intent.putExtra("title",getString(R.string.invoiceLabel_cv));
                intent.putExtra("super_stockist",1);
                intent.putExtra("invoicetype",5);
                startActivity(intent);
            }
        });

        cv_calender1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both a distributor and a route must be shown before a from-date can be picked,
                // since the fetch sends both ids.
                if(tv_distributors.getText().toString().isEmpty())
                    Toast.makeText(getApplicationContext(), "Please select a distributor first", Toast.LENGTH_SHORT).show();
                else if(tv_route.getText().toString().isEmpty())
                    Toast.makeText(getApplicationContext(), "Please select a route", Toast.LENGTH_SHORT).show();
                else {

                    int year;
                    int month;
                    int dayOfMonth;
                    // The yyyy-MM-dd text splits on hyphens into year, month and day. The month is
                    // lowered by one because DatePickerDialog counts months from 0, so a month
                    // part of 03 opens the picker on month index 2.
                    if (!tv_fromdate.getText().toString().isEmpty()) {
                        String[] dateParts = tv_fromdate.getText().toString().split("-");

                        dayOfMonth = Integer.parseInt(dateParts[2]);
                        month = Integer.parseInt(dateParts[1]) - 1;
                        year = Integer.parseInt(dateParts[0]);
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        month = calendar.get(Calendar.MONTH);
                        year = calendar.get(Calendar.YEAR);
                    }

                    // Create a new instance of DatePickerDialog.
                    DatePickerDialog datePickerDialog =
                            new DatePickerDialog(OrderedListActivity.this, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int yearBkp, int monthOfYear, int dayBkp) {
                                    String year, month, day;
                                    year = String.valueOf(yearBkp);
                                    monthOfYear += 1;
                                    if (monthOfYear < 10)
                                        month = "0" + monthOfYear;
                                    else
                                        month = String.valueOf(monthOfYear);

                                    if (dayBkp < 10)
                                        day = "0" + dayBkp;
                                    else
                                        day = String.valueOf(dayBkp);

                                    String pickedDate = yearBkp + "-" + month + "-" + day;
                                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + pickedDate);
                                    fromdate=year+"-"+month+"-"+day;
                                    tv_fromdate.setText(fromdate);

                                    // The list is fetched again at once, with the new from-date
                                    // and the current to-date.
                                    getInvoiceOrderDetails(fromdate,todate,type);
                                }

                            }, year, month, dayOfMonth);
                    // The ceiling is the current time minus one second, so no future date can be
                    // picked.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    datePickerDialog.show();


                }

            }
        });

        cv_calender2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(tv_distributors.getText().toString().isEmpty())
                    Toast.makeText(getApplicationContext(), "Please select a distributor", Toast.LENGTH_SHORT).show();
                else if(tv_route.getText().toString().isEmpty())
                    Toast.makeText(getApplicationContext(), "Please select a route", Toast.LENGTH_SHORT).show();
                else {
                    // Today is used when the text is empty. A malformed text, with too few parts
                    // or non-numbers, is caught and also falls back to today.
                    int dayOfMonth = 0, month = 0, year = 0;
                    if (!tv_todate.getText().toString().isEmpty()) {
                        try {
                            String[] dateParts = tv_todate.getText().toString().split("-");

                            dayOfMonth = Integer.parseInt(dateParts[2]);
                            month = Integer.parseInt(dateParts[1]) - 1;
                            year = Integer.parseInt(dateParts[0]);
                        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                            Calendar calendar = Calendar.getInstance();
                            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                            month = calendar.get(Calendar.MONTH);
                            year = calendar.get(Calendar.YEAR);
                        }
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                        month = calendar.get(Calendar.MONTH);
                        year = calendar.get(Calendar.YEAR);
                    }

                    // Create a new instance of DatePickerDialog.
                    DatePickerDialog datePickerDialog =
                            new DatePickerDialog(OrderedListActivity.this, new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int yearBkp, int monthOfYear, int dayBkp) {
                                    String year, month, day;
                                    year = String.valueOf(yearBkp);
                                    monthOfYear += 1;
                                    if (monthOfYear < 10)
                                        month = "0" + monthOfYear;
                                    else
                                        month = String.valueOf(monthOfYear);

                                    if (dayBkp < 10)
                                        day = "0" + dayBkp;
                                    else
                                        day = String.valueOf(dayBkp);

                                    // The slash form is only logged. todate itself is built with
                                    // hyphens so that the split above and the SimpleDateFormat
                                    // parse below keep working.
                                    String pickedDate = yearBkp + "/" + month + "/" + day;
                                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + pickedDate);

                                    todate=year+"-"+month+"-"+day;
                                    tv_todate.setText(todate);

                                    getInvoiceOrderDetails(fromdate,todate,type);
                                }

                            }, year, month, dayOfMonth);

                    // The floor is fromdate at midnight in the default time zone, so the to-date
                    // cannot come before the from-date. If fromdate fails to parse, no floor is
                    // set.
                    if (fromdate != null && !fromdate.isEmpty()) {

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        try {
                            Date fromDateObj = sdf.parse(fromdate);
                            long fromDateInMillis = fromDateObj.getTime();

                            // Dates before fromdate can't be picked
                            datePickerDialog.getDatePicker().setMinDate(fromDateInMillis);


                        } catch (ParseException e) {
                        }


                    }

                    // Same ceiling as the from-date picker, so no future date can be picked.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    // Show the current to-date in the picker
                    datePickerDialog.getDatePicker().updateDate(year, month, dayOfMonth);
                    datePickerDialog.show();

                }

            }
        });



    }

    /**
     * The click callback stores the tapped order's credit days and limit in the fields first.
     * updateData1 reads them only after the detail request finishes on its own schedule.
     */
    private void initInvoiceViewOrderAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvSelectionList.setLayoutManager(layoutManager);

      invoiceViewOrderAdapter = new InvoiceViewOrderAdapter(getApplicationContext(), orderList, new CustomerOrderListener() {
          @Override
          public void click(String orderDate,String orderNo,String CustCode,String creditDays,double creditLimit) {

              OrderedListActivity.this.creditDays =  creditDays;
              OrderedListActivity.this.creditLimit = creditLimit;
              getorderdetails(orderDate,orderNo,CustCode);

          }
      });
        rvSelectionList.setAdapter(invoiceViewOrderAdapter);
        // Type 5 and subtype 1 are passed to the adapter, which decides how rows are shown from
        // them.
        invoiceViewOrderAdapter.setType(type);
        invoiceViewOrderAdapter.setSubtype(1);
    }

    /**
     * Scans the cached stockist master in order and returns the name of the first entry whose id
     * string equals stockistiId. No match, an empty cache or a JSON error all return
     * distributorName, which is still empty when initViews calls this.
     */
    private String getDistributorName(String stockistiId) {
        String stockist = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP","");
        if (stockist != null && !stockist.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(stockist);

                // Loop through the JSONArray to find the stockist with the specified stockistiId
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String currentStockistId = jsonObject.getString("id");
                    if (currentStockistId.equals(stockistiId)) {
                        // If the stockist with the specified stockistiId is found, return its name
                        return jsonObject.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // If the stockist with the specified stockistiId is not found, return the current distributorName
        return distributorName;
    }

    /**
     * Rebuilds distributorList from the cached stockist master, one type-2 model per entry. An
     * entry missing name or id throws JSONException, which ends the loop and keeps only the
     * entries added before it.
     */
    private void getDistributerList() {

        distributorList.clear();

        String stockist = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP","");
        if (stockist != null && !stockist.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(stockist);

                // Iterate over the JSONArray and extract objects
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);


                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                     distributorList.add(selectionModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Rebuilds the full route list from the cached town master, one type-1 model per entry. Each
     * keeps its stockist_code string and is flagged as a route list. An entry missing
     * stockist_code ends the loop with the entries added so far.
     */
    private void getRouteList() {

        routeList.clear();

        String towns = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP","");
        if (towns != null && !towns.equals("")) {

            try {
                JSONArray jsonArray = new JSONArray(towns);

                // Iterate over the JSONArray and extract objects
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);


                    SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 1);
                    model.setStockiestIds(jsonObject.getString("stockist_code"));
                    model.setRouteList(true);
                    routeList.add(model);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Rebuilds routeList with only the towns served by the current distributorId. If the cache is
     * empty the old list is kept, because the clear happens only inside the check.
     */
    public void getfilteredRouteList() {

        String towns = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP","");
        if (towns != null && !towns.equals("")) {
            routeList.clear();

            try {
                JSONArray jsonArray = new JSONArray(towns);

                // Iterate over the JSONArray and extract objects
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    boolean flag = Constant.getInstance().getSetup("DistBased",1,dbController) == 0;
                    SanSalesApplication.printUsrLog("asas","cds"+flag);
                    // Ids already added are skipped, so when the master repeats an id, the first
                    // entry wins.
                    if (!isValuePresent(routeList, jsonObject.getString("id"))) {
                        if (jsonObject.has("stockist_code")) {
                            String distIds = jsonObject.getString("stockist_code");
                            // Wrapping both sides in commas makes the match whole-id. For
                            // stockist_code "12,34", distributor 34 gives ",12,34," containing
                            // ",34,", so it is added; distributor 3 looks for ",3,", which is
                            // absent, so it is left out.
                            if (("," + distIds + ",").contains("," + distributorId + ",")) {

                                SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 1);
                                model.setStockiestIds(jsonObject.getString("stockist_code"));
                                routeList.add(model);


                            }

                        }
                    }
                }

                SanSalesApplication.printUsrLog("OrderedList","getRouteList: "+routeList);
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON error keeps the towns added so far and shows the exception text.
                Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_SHORT).show();
            }

        }

    }
    /**
     * Linear search by exact id string. It returns false for an empty list.
     */
    private boolean isValuePresent(ArrayList<SelectionModel> selectionList, String id) {
        for (SelectionModel model : selectionList) {
            if (model.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results with data are handled. A cancelled pick leaves the shown distributor,
        // route and ids unchanged.
        if (resultCode == RESULT_OK && requestCode == ACTIVITY_REQUEST_CODE) {
            if (data != null) {
                handleActivityResult(data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleActivityResult(Intent data) {
        String name = data.getStringExtra("name");
        // This local type shadows the field. It defaults to 1, so a result without a type extra is
        // taken as a route pick.
        int type = data.getIntExtra("type", 1);
        String id = data.getStringExtra("id");

        // A route pick (1) stores the id and fetches again. A distributor pick (2) clears the
        // route first, since the old route may not belong to the new distributor. It then fetches
        // and narrows routeList to that distributor.
        switch (type) {
            case 1:
               tv_route.setText(name);
               selectedRouteId = id;
               getInvoiceOrderDetails(fromdate,todate,type);
                break;
            case 2:
                tv_distributors.setText(name);
                distributorId = id;
                tv_route.setText("");
                selectedRouteId = "";
                getInvoiceOrderDetails(fromdate,todate,type);
                getfilteredRouteList();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for the outstanding amount of distributorId and retailerId, given
     * creditDays. It stores outstandingAmt from the first element of the returned array.
     */
    private void getOutstandingAmt() {
        Map<String, String> params = new HashMap<>();
        params.put("axn", "get/OutstandingAmt");
        params.put("DistributorCode", distributorId);
        params.put("retailerCode", retailerId);
        params.put("creditDays", creditDays);

            ApiClient.getClient().create(ApiInterface.class).getOutstandingAmt("get/OutstandingAmt",distributorId,retailerId,creditDays).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Retrofit leaves body null on unsuccessful responses, so those go to the
                    // error toast.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            String responseString = response.body().string();
                            JSONArray jsonArray = new JSONArray(responseString);
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                               // A missing or non-numeric outstandingAmt throws JSONException,
                               // which is caught below and leaves the field unchanged.
                               outstandingAmt = jsonObject.getDouble("outstandingAmt");
                            } else {
                                // Handle case when JSON array is empty
                                Toast.makeText(getBaseContext(), "No Amount", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getBaseContext(), "Error reading response", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Handle unsuccessful response
                        Toast.makeText(getBaseContext(), "Response is not successful or empty", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Handle failure
                    t.printStackTrace();
                    Toast.makeText(getBaseContext(), "Network request failed: " + t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });



    }

    /**
     * Fetches orders for the current distributor, route and dates, then refills orderList and
     * switches between the list and the no-data view. The progress dialog is shown here, and both
     * the response and the failure paths cancel it.
     */
    public void getInvoiceOrderDetails(String fromdate,String todate,int invoiceType){

        ProgressDialog.showWithText(OrderedListActivity.this, getApplicationContext().getString(R.string.data_loading));
        Map<String, Object> jsonParams = new HashMap<>();

        jsonParams.put("axn", "get/distsecorderlist");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("rSF", Constant.RSF_CODE);
        jsonParams.put("sfCode", Constant.SF_CODE);
        jsonParams.put("DistributorCode", distributorId);
        jsonParams.put("retailerCode", stockistid);
        jsonParams.put("routeId", selectedRouteId);
        jsonParams.put("from_date", fromdate);
        jsonParams.put("to_date", todate);

        ApiClient.getClient().create(ApiInterface.class).getInvoiceOrderDetails(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    ResponseBody responseBody = response.body();
                    SanSalesApplication.printUsrLog("OrderedListActivity","salesOrderlist"+responseBody);


                    // Retrofit gives a null body for unsuccessful responses, so those show the
                    // no-data view.
                    if (responseBody != null && !responseBody.equals("") ) {
                        // Cleared before parsing, so each fetch replaces the old rows instead of
                        // adding to them.
                        orderList.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(responseBody.string());
                            SanSalesApplication.printUsrLog("OrderedListActivity","jsonArray"+jsonArray.length());
                            tv_no_data.setVisibility(View.GONE);
                            ll_dataview.setVisibility(View.VISIBLE);
                            // Each missing key falls back to an empty string or 0, so partial rows
                            // are still listed. A value of the wrong type throws JSONException.
                            // The catch below then skips updateData, and the data view stays
                            // visible.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    OrderListModel orderListModel = new OrderListModel();

                                    String orderNo = jsonObject.has("orderNo") ? jsonObject.getString("orderNo") : "";
                                    double orderValue = jsonObject.has("orderValue") ? jsonObject.getDouble("orderValue") : 0;
                                    String orderDate = jsonObject.has("Order_Date") ? jsonObject.getString("Order_Date") : "";
                                    // These locals shadow the fields of the same names. Only the
                                    // row model receives them; the field values stay as they were.
                                    String type = jsonObject.has("Type") ? jsonObject.getString("Type") : "";
                                    int item = jsonObject.has("item") ? jsonObject.getInt("item") : 0;
                                    int qty = jsonObject.has("Quantity") ? jsonObject.getInt("Quantity") : 0;
                                    String cusName = jsonObject.has("cusName") ? jsonObject.getString("cusName") : "";
                                    String cusCode = jsonObject.has("cusCode") ? jsonObject.getString("cusCode") : "";
                                    String creditDays = jsonObject.has("Credit_Days") ? jsonObject.getString("Credit_Days") : "";
                                    double creditLimit = jsonObject.has("Credit_Limit") ? jsonObject.getDouble("Credit_Limit") : 0;

                                    orderListModel.setOrderNo(orderNo);
                                    orderListModel.setOrderValue(orderValue);
                                    orderListModel.setOrderDate(orderDate);
                                    orderListModel.setQty(qty);
                                    orderListModel.setItem(item);
                                    orderListModel.setType(type);
                                    orderListModel.setCustName(cusName);
                                    orderListModel.setCustCode(cusCode);
                                    orderListModel.setCreditDays(creditDays);
                                    orderListModel.setCreditLimit(creditLimit);

                                    orderList.add(orderListModel);
                                }
                            } else {
                                tv_no_data.setVisibility(View.VISIBLE);
                                ll_dataview.setVisibility(View.GONE);
                            }

                            // The adapter gets the same list instance it was built with, now
                            // refilled.
                            invoiceViewOrderAdapter.updateData(orderList);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        ll_dataview.setVisibility(View.GONE);
                    }

                    // Also reached after the inner JSON catch, since that catch does not rethrow.
                    ProgressDialog.cancel();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the previous rows and views stay on screen.
                call.cancel();
                SanSalesApplication.printUsrLog("OrderedListActivity","onFailure"+t.toString());
                ProgressDialog.cancel();
            }
        });

    }

    /**
     * Requests the detail of one order. The JSON body is an empty object; every value travels in
     * the query map, and typ is "1" for type 5 and "9" otherwise.
     */
    private void getorderdetails(String orderDt, String orderNo,String retailerCode) {
        JsonObject jsonParams = new JsonObject();
        Map<String, Object> queryOptions = new HashMap<>();
        queryOptions.put("axn", "get/vwVstDet_order");
        queryOptions.put("orderDt", orderDt);
        queryOptions.put("orderNo", orderNo);
        queryOptions.put("stockist_code", distributorId);
        queryOptions.put("typ", type == 5 ? "1" : "9");
        queryOptions.put("code", "");
        queryOptions.put("divisionCode", Constant.DIVISION_CODE);
        queryOptions.put("sfCode", Constant.SF_CODE);
        queryOptions.put(" rSF", Constant.RSF_CODE);
        queryOptions.put("State_Code", Constant.STATE_CODE);

        ApiClient.getClient().create(ApiInterface.class).getResponsenew(Constant.toRequestBody(jsonParams), queryOptions)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            // An unsuccessful response has a null body. The NullPointerException
                            // is caught below and nothing opens.
                            String resp = response.body().string();
                            if (!resp.equals("") ) {
                                   JSONArray jsonArray = new JSONArray(resp);

                                   // Only a non-empty array goes on, and updateData1 reads just
                                   // its first element.
                                   if(jsonArray.length() > 0){

                                       updateData1(jsonArray,retailerCode);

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
     * Copies the first order-detail object into an OrderDetailsModel and builds the
     * PrintViewActivity intent from the model, the locals and the credit fields. Each missing
     * optional key leaves an empty string, or "0" for the amount totals.
     */
    private void updateData1(JSONArray jsonArray, String retailerCode) {
        try {

            JSONObject jsonObject = jsonArray.getJSONObject(0);

            OrderDetailsModel orderDetailsModel = new OrderDetailsModel();


            String mobNo = "";
            String stkMobNo = "";
            String stkGst = "";
            String poNumber = "";
            String refundAmount = "";
            String advanceAmount = "";
            String cashReceived = "";
            String retailerName = "";
            String dcr_code = "";
            String orderNo="";
            String orderDate="";

            String finalNetAmnt;
            String tlDisPercnt;
            String tlDisAmt;

            try {


                // stockist_name, name, Territory and orderValue are copied into fields. A
                // Territory of the literal text "null" is stored as empty.
                if (jsonObject.has("stockist_name")) {

                    distributorName = jsonObject.getString("stockist_name");
                }
                if(jsonObject.has("name"))
                    retailer=jsonObject.getString("name");
                if(jsonObject.has("Territory")){
                    if (jsonObject.getString("Territory") != null && !jsonObject.getString("Territory").equals("null")) {
                        routeName = jsonObject.getString("Territory");
                    } else {
                        routeName = "";
                    }
                }
                if(jsonObject.has("orderValue"))
                    total_amount=jsonObject.getString("orderValue");

                // This local DBController shadows the field. orderTakenBY gets sfName from the
                // stored login response.
                DBController dbController = new DBController(OrderedListActivity.this);
                orderTakenBY = Constant.getResponseFromObjectValue(dbController.getResponse("login"),"sfName");


            } catch (JSONException ex) {
                ex.printStackTrace();
            }

           retailerName = jsonObject.has("name") ? jsonObject.getString("name") : "";
           if (jsonObject.has("liters")) {
                orderDetailsModel.setLiters(jsonObject.getString("liters"));
            }

            // The Liters_Need setup value, default "0", goes on the model whether or not liters
            // was present.
            orderDetailsModel.setLiters_need(Constant.getInstance().getSetup("Liters_Need","0",dbController));


            if (jsonObject.has("Order_date")) {
                orderDate = jsonObject.getString("Order_date");
                orderDetailsModel.setOrderDate(orderDate);
            }

            if (jsonObject.has("stkMobNo")) {
                stkMobNo = jsonObject.getString("stkMobNo");
                orderDetailsModel.setStkMobNo(stkMobNo);
            }

            if (jsonObject.has("stockist_code")) {
                orderDetailsModel.setStkCode(jsonObject.getString("stockist_code"));
            }

            if (jsonObject.has("stkGst")) {
                stkGst = jsonObject.getString("stkGst");
                orderDetailsModel.setStkGst(stkGst);
            }

            if (jsonObject.has("phoneNo")) {
                mobNo = jsonObject.getString("phoneNo");
                orderDetailsModel.setMobNo(mobNo);
            }

            if (jsonObject.has("visit_name")) {
                orderDetailsModel.setPurposeOfVisit(jsonObject.getString("visit_name"));
            }

            if (jsonObject.has("contact_person")) {
                orderDetailsModel.setContactPerson(jsonObject.getString("contact_person"));
            }

            if (jsonObject.has("contact_person_num")) {
                orderDetailsModel.setContactPersonNumber(jsonObject.getString("contact_person_num"));
            }

            if (jsonObject.has("po_number")) {
                poNumber = jsonObject.getString("po_number");
                orderDetailsModel.setPoNumber(poNumber);
            }

            if (jsonObject.has("ref_amt")) {
                refundAmount = jsonObject.getString("ref_amt");
                orderDetailsModel.setRefundAmount(refundAmount);
            }

            if (jsonObject.has("adv_amt")) {
                advanceAmount = jsonObject.getString("adv_amt");
                orderDetailsModel.setAdvanceAmount(advanceAmount);
            }

            if (jsonObject.has("cash_receive")) {
                cashReceived = jsonObject.getString("cash_receive");
                orderDetailsModel.setCashreceived(cashReceived);
            }


            // Order_No is used unless it is the literal text "null". Otherwise trans_sl_no is used
            // under the same rule, and otherwise an empty string.
            if (jsonObject.has("Order_No") && !jsonObject.getString("Order_No").equals("null")) {

                orderNo = jsonObject.getString("Order_No");
            } else if (jsonObject.has("trans_sl_no") && !jsonObject.getString("trans_sl_no").equals("null")) {
               orderNo = jsonObject.getString("trans_sl_no");
            } else {
               orderNo = "";
            }

            if (jsonObject.has("DCR_Code") && !jsonObject.getString("DCR_Code").equals("null")){
                dcr_code = jsonObject.getString("DCR_Code");
            }else {

                dcr_code = "";
            }

            orderDetailsModel.setDcrCode(dcr_code);

            orderDetailsModel.setOredrNo(orderNo);
            // For order number A1 the display name becomes the retailer name followed by "( A1 )".
            // The same wrapped text is sent as the orderNo extra.
            String orderNoa = "( " + orderNo + " )";
            orderDetailsModel.setRetailerName(retailerName + " " + orderNoa);
            orderDetailsModel.setStockistName(distributorName);
            String routeName = "";
            if (jsonObject.has("Territory")) {
                if (jsonObject.getString("Territory") != null && !jsonObject.getString("Territory").equals("null")) {
                    routeName = jsonObject.getString("Territory");
                }
            }
            orderDetailsModel.setRouteName(routeName);


            // A literal "null" becomes an empty string here. If the key is absent, distributorName
            // keeps whatever an earlier order left in it.
            if (jsonObject.has("stockist_name")) {
                if (jsonObject.getString("stockist_name") != null && !jsonObject.getString("stockist_name").equals("null")) {
                    distributorName = jsonObject.getString("stockist_name");
                } else {
                    distributorName = "";
                }
            }
            orderDetailsModel.setDistributorName(distributorName);

            String netAmount = jsonObject.has("orderValue") ? jsonObject.getString("orderValue") : "";
            orderDetailsModel.setNetAmount(netAmount);
            String remarks = jsonObject.has("remarks") ? jsonObject.getString("remarks") : "";
            orderDetailsModel.setRemarks(remarks);
            String secOrdRemarks = jsonObject.has("secOrdRemark") ? jsonObject.getString("secOrdRemark") : "";
            orderDetailsModel.setSecOrdRemarks(secOrdRemarks);
            String retailerAddress = jsonObject.has("retAddr") ? jsonObject.getString("retAddr") : "";
            orderDetailsModel.setRetailerAddress(retailerAddress);
            String stkAddr = jsonObject.has("stkAddr") ? jsonObject.getString("stkAddr") : "";
            orderDetailsModel.setStkAddr(stkAddr);


            // finalNetAmnt and tlDisPercnt default to "0" when absent or empty. tlDisAmt also
            // defaults when it is the literal text "null".
            finalNetAmnt = jsonObject.has("finalNetAmnt") && !jsonObject.getString("finalNetAmnt").equalsIgnoreCase("") ? jsonObject.getString("finalNetAmnt") : "0";

            orderDetailsModel.setFinalNetAmnt(finalNetAmnt);
            tlDisPercnt = jsonObject.has("tlDisPercnt") && !jsonObject.getString("tlDisPercnt").equalsIgnoreCase("") ? jsonObject.getString("tlDisPercnt") : "0";
            orderDetailsModel.setTlDisPercnt(tlDisPercnt);

            tlDisAmt = jsonObject.has("tlDisAmt") && !jsonObject.getString("tlDisAmt").equalsIgnoreCase("") && !jsonObject.getString("tlDisAmt").equalsIgnoreCase("null") ? jsonObject.getString("tlDisAmt") : "0";
            orderDetailsModel.setTlDisAmt(tlDisAmt);

            String audioName = jsonObject.has("audioName") && !jsonObject.getString("audioName").equalsIgnoreCase("") ? jsonObject.getString("audioName") : "";
            int batchDetNd = jsonObject.has("batchDetNd") ? jsonObject.getInt("batchDetNd") : 0;
            orderDetailsModel.setAudioName(audioName);


            // isNull is true for an absent key as well as a JSON null. Each imgurl is written over
            // audioName in turn, so the last image's URL is the one kept.
            if (!jsonObject.isNull("imageList") && !jsonObject.getString("imageList").equals("") && jsonObject.getJSONArray("imageList").length() > 0) {

                JSONArray imageArray = jsonObject.getJSONArray("imageList");

                for (int j = 0; j < imageArray.length(); j++) {
                    JSONObject cur = imageArray.getJSONObject(j);
                    try {
                        String imageUrl = cur.getString("imgurl");
                        orderDetailsModel.setAudioName(imageUrl);
                        SanSalesApplication.printUsrLog("OrderReportDetailsActivity", "audioname:" + imageUrl);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }

            }

            // Product_Detail is split on "#", and each segment becomes one OrderItemModel. Every
            // field is cut out between delimiter positions in its own try, so one bad field leaves
            // that field at 0 or empty and the rest still parse.
            if (!jsonObject.isNull("Product_Detail") && !jsonObject.getString("Product_Detail").equals("")) {

                String productDetail = null;
                try {
                    productDetail = jsonObject.getString("Product_Detail");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                List<OrderItemModel> orderItemModelList = new ArrayList<>();
                String newstring ;
                String[] newStringTwo;
                if (productDetail != null && !productDetail.equals("")) {
                    orderItemModelList.clear();
                    newstring = productDetail;
                    newStringTwo = newstring.split("#");
                    for (int j = 0; j < newStringTwo.length; j++) {
                        SanSalesApplication.printUsrLog("OrderedActivity",newStringTwo[j]);
                        double rate = 0;
                        double sample = 0;
                        double mrp = 0;
                        double amount = 0;
                        double discount = 0;
                        double pCodeValue = 0;
                        String pCode = "";
                        int schemeQty = 0;
                        double secSchemeDis = 0;

                        try {
                            // The cut runs from the last "$" up to the first "@" and includes the
                            // "$". Stripping everything but digits and dots turns "$12.5" into
                            // 12.5. A missing delimiter gives an index of -1, substring throws,
                            // and rate stays 0.
                            String trimmedRate = newStringTwo[j].substring(newStringTwo[j].lastIndexOf("$"), newStringTwo[j].indexOf("@")).trim();
                            rate = !trimmedRate.equals("") ? Double.parseDouble(trimmedRate.replaceAll("[^0-9.]", "")) : 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // The cut runs from just after the first "+" to the first "%". With no
                            // "+", indexOf gives -1, so the cut starts at position 0.
                            String trimmedSample = newStringTwo[j].substring(newStringTwo[j].indexOf("+") + 1, newStringTwo[j].indexOf("%")).trim();
                            sample = !trimmedSample.equals("") ? Double.parseDouble(trimmedSample.replaceAll("[^0-9.]", "")) : 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // Amount is the text between the last "-" and the first "*".
                            String trimmedAmount = newStringTwo[j].substring(newStringTwo[j].lastIndexOf("-") + 1, newStringTwo[j].indexOf("*")).trim();
                            amount = !trimmedAmount.equals("") ? Double.parseDouble(trimmedAmount.replaceAll("[^0-9.]", "")) : 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // The cut runs from the first "%" (included) to the last "-". There is
                            // no empty check, so an empty remainder makes parseDouble throw, and
                            // discount stays 0.
                            String trimmedDiscount = newStringTwo[j].substring(newStringTwo[j].indexOf("%"), newStringTwo[j].lastIndexOf("-")).trim();
                            discount = Double.parseDouble(trimmedDiscount.replaceAll("[^0-9.]", ""));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // MRP is the text between the first "*" and the first "!".
                            String trimmedMrp = newStringTwo[j].substring(newStringTwo[j].indexOf("*") + 1, newStringTwo[j].indexOf("!")).trim();
                            mrp = !trimmedMrp.equals("") ? Double.parseDouble(trimmedMrp.replaceAll("[^0-9.]", "")) : 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // The cut runs from the first "~" to the last "$", then keeps only
                            // digits and dots.
                            String trimmedPCode = newStringTwo[j].substring(newStringTwo[j].indexOf("~"), newStringTwo[j].lastIndexOf("$")).trim();
                            pCodeValue = !trimmedPCode.equals("") ? Double.parseDouble(trimmedPCode.replaceAll("[^0-9.]", "")) : 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // The product code is the raw text before the first "~", kept as a
                            // string.
                            pCode = newStringTwo[j].substring(0, newStringTwo[j].indexOf("~")).trim();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            // The scheme quantity sits between the first and last "!". Stripping
                            // keeps dots, so "2.0" makes Integer.parseInt throw and leaves 0.
                            String trimmedSchemeQty = newStringTwo[j].substring(newStringTwo[j].indexOf("!") + 1, newStringTwo[j].lastIndexOf("!")).trim();
                            schemeQty = !trimmedSchemeQty.equals("") ? Integer.parseInt(trimmedSchemeQty.replaceAll("[^0-9.]", "")) : 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        String batchNo = "";

                        try {
                            // The batch number is the text between the last "!" and the last "%".
                            batchNo = newStringTwo[j].substring(newStringTwo[j].lastIndexOf("!") + 1, newStringTwo[j].lastIndexOf("%")).trim();
                            SanSalesApplication.printUsrLog("hbj","gjh"+batchNo);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            String trimmedSecSchemeDis = newStringTwo[j].substring(newStringTwo[j].lastIndexOf("%") + 1, newStringTwo[j].lastIndexOf("*")).trim();
                            secSchemeDis = !trimmedSecSchemeDis.equals("") ? Double.parseDouble(trimmedSecSchemeDis.replaceAll("[^0-9.]", "")) : 0;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        String freeProductName = "";
                        try {
                            // The free product name sits between the last "??" (2 chars skipped)
                            // and the last "~~". It stays empty when either is missing.
                            freeProductName = newStringTwo[j].substring(newStringTwo[j].lastIndexOf("??") + 2, newStringTwo[j].lastIndexOf("~~")).trim();
                            SanSalesApplication.printUsrLog("freeprodname","gjh"+batchNo);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // One item is added per segment even when several fields failed to parse.
                        orderItemModelList.add(new OrderItemModel(pCode, mrp, rate, sample, amount, pCodeValue, discount, schemeQty, batchNo, rate, 0, freeProductName,"",""));
                    }
                }

                // The container is shown and the item list set only when Product_Detail is present
                // and not empty.
                orderDetailsModel.setHideContainer(false);
                orderDetailsModel.setOrderItemModelList(orderItemModelList);
            }

            SanSalesApplication.printUsrLog("orderdata",orderDetailsModel.getOrderItemModelList().toString()+"size"+orderDetailsModel.getOrderItemModelList().size());
            Intent intent = new Intent(OrderedListActivity.this, PrintViewActivity.class);
            ProgressDialog.showWithText(OrderedListActivity.this, getApplicationContext().getString(R.string.data_loading));
            // The cast selects the Serializable putExtra overload. It holds because the list set
            // at 1043 was built as an ArrayList.
            intent.putExtra("itemList", (ArrayList<OrderItemModel>) orderDetailsModel.getOrderItemModelList());
            intent.putExtra("title", getString(R.string.invoice_order));
            intent.putExtra("invoicetype", type);
            intent.putExtra("orderNo", orderNoa);
            intent.putExtra("dcr_code", dcr_code);
            intent.putExtra("po_number", poNumber);
            intent.putExtra("retailerName", orderDetailsModel.getRetailerName());
            intent.putExtra("retailerAddress", orderDetailsModel.getRetailerAddress());
            intent.putExtra("stockistAddress", orderDetailsModel.getStkAddr());
            intent.putExtra("netAmount", orderDetailsModel.getNetAmount());
            intent.putExtra("finalNetAmount", finalNetAmnt);
            intent.putExtra("tolatDistAmnt", tlDisAmt);
            intent.putExtra("totalDistPercnt", tlDisPercnt);
            intent.putExtra("reportType", 5);
            intent.putExtra("stockistName", orderDetailsModel.getDistributorName());
            intent.putExtra("orderDate", orderDate);
            intent.putExtra("stkMobNo", stkMobNo);
            intent.putExtra("mobNo", mobNo);
            intent.putExtra("stkGst", stkGst);
            intent.putExtra("ref_amt", refundAmount);
            intent.putExtra("adv_amt", advanceAmount);
            intent.putExtra("cashreceived", cashReceived);
            intent.putExtra("batchDetNd", batchDetNd);
            // An empty creditDays sends 0. Non-numeric text throws NumberFormatException, which
            // escapes this method's JSONException catch. getorderdetails' handler catches it, so
            // no screen opens.
            intent.putExtra("Credit_Days", !creditDays.equals("") ? Integer.parseInt(creditDays) : 0);
            intent.putExtra("Credit_Limit", creditLimit);
            Log.e("customlisttwo", distributorId+"ret:"+retailerCode);
            intent.putExtra("stkcode", distributorId);
            intent.putExtra("retId", retailerCode);
            startActivity(intent);


        } catch (JSONException e) {
            // The wrapped exception is caught by the catch-all in getorderdetails' onResponse, so
            // a malformed detail opens no screen.
            throw new RuntimeException(e);
        }
    }
}
