/*
 * Shows orders for a chosen date range, split by a spinner into rejected and dispatched views, and
 * opens a detail screen for a tapped order. Picking a date while both date fields hold text, or
 * picking a headquarters through SelectionActivity, calls getconfirmedcalls. That call fetches
 * rows through CommonViewModel and appends them to the shared confirmedOrders list. The spinner
 * handler and the end of each fetch decide what the RecyclerView shows: setRejectedOrders and
 * setDispatchedOrders build filtered copies, and any other choice shows confirmedOrders itself.
 * Tapping a row calls getAdditionalDetails, which fetches extra product and tax data before
 * starting ViewDispatchDetailsActivity.
 */
package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ConfirmedOrdersAdapter;
import com.melratix.sanfmcg.listerner.DMS;
import com.melratix.sanfmcg.model.OrderModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RejectedOrders extends AppCompatActivity {
    /**
     * Set by getAdditionalDetails from the detail response; as fields they keep the last value
     * read across taps, so a later response whose key is null leaves the earlier value in place.
     */
    String Additional_Prod_Code1 = "",Additional_Prod_Dtls = "";
    /**
     * Headquarters id sent as the third argument of the order fetch; it stays empty until a type 6
     * result arrives in onActivityResult.
     */
    private String currentRsfCode = "";
    /**
     * Request code for the headquarters picker, checked in onActivityResult to tell its result
     * apart from request code 4.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    Spinner simple_spinner;
    LinearLayout headings;
    ImageButton btnMenu;
    Activity activity;
    TextView tvTitle;
    private DBController dbController;
    /**
     * Headquarters choices built from the cached "subordinate" response and passed to
     * SelectionActivity as the "selectionList" extra.
     */
    private ArrayList<SelectionModel> sfList;
    TextView tvHeadquarters;
    /**
     * currentDate holds the last picked date as dd/MM/yyyy and is shared by both pickers, so each
     * pick overwrites it.
     */
    String currentDate = "",transSlNo = "";
    RecyclerView ordersView;
    ConfirmedOrdersAdapter routeViewAdapter;
    TextView From_Date, To_Date, show_no_data, loading;
    ProgressBar progressBar;
    /**
     * Range sent to the server as From_Date and To_Date in yyyy-MM-dd form; both stay empty until
     * the matching picker sets them.
     */
    String selected_from_date = "",selected_to_date = "";
    private Context context;
    /**
     * Master list for every fetch. getconfirmedcalls only appends to it, so callers clear it
     * first, and the adapters and filters all read from it.
     */
    List<OrderModel> confirmedOrders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected_orders);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("Order Details");
        btnMenu = findViewById(R.id.menubtn);
        btnMenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        btnMenu.setOnClickListener(v -> onBackPressed());
        ImageButton ib_home = findViewById(R.id.ib_home);
        ib_home.setVisibility(View.GONE);
        To_Date = findViewById(R.id.tv_to_date);
        From_Date = findViewById(R.id.tv_from_date);
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        progressBar = findViewById(R.id.progress_bar);
        loading = findViewById(R.id.loading);
        simple_spinner = findViewById(R.id.simplespinner);
        headings = findViewById(R.id.headings);
        ordersView = findViewById(R.id.orders_view_cycle);
        show_no_data = findViewById(R.id.show_no_data);
        tvHeadquarters = findViewById(R.id.tv_headquarters_order);
        CardView cvHeadquarters = findViewById(R.id.cv_head_quarters);
        dbController = new DBController(SanSalesApplication.getApplication());
        // Only user type 2 gets the headquarters card, so only that type can change
        // currentRsfCode.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            // Reuses an existing list, since getSFList clears and refills it and needs it to be
            // non-null.
            if (sfList == null)
                sfList = new ArrayList<>();
            getSFList();
            cvHeadquarters.setVisibility(View.VISIBLE);
            cvHeadquarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RejectedOrders.this, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            cvHeadquarters.setVisibility(View.GONE);
        }
        From_Date.setOnClickListener(v -> {
            int sYear = 0, sMonth = 0, sDay = 0;
            // Reopens the picker on the date already shown by splitting dd/MM/yyyy; the month is
            // lowered by one because DatePickerDialog expects a 0-based month, e.g. "05/03/…"
            // opens on day 5, month index 2.
            if (!From_Date.getText().toString().equals("")) {
                String date = From_Date.getText().toString();
                String[] arrOfStr = date.split("/");
                sDay = Integer.parseInt(arrOfStr[0]);
                sMonth = Integer.parseInt(arrOfStr[1]) - 1;
                sYear = Integer.parseInt(arrOfStr[2]);
            } else {
                Calendar calendar = Calendar.getInstance();
                sDay = calendar.get(Calendar.DATE);
                sMonth = calendar.get(Calendar.MONTH);
                sYear = calendar.get(Calendar.YEAR);
            }
            DatePickerDialog pickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    String yr = String.valueOf(year);
                    // The picker reports a 0-based month, so one is added and then day and month
                    // are zero-padded, e.g. month index 2 and day 5 give "03" and "05".
                    month = month + 1;
                    String mn = "";
                    String dy = "";
                    if(month < 10){
                        mn = "0"+ month;
                    } else {
                        mn = String.valueOf(month);
                    }
                    if(dayOfMonth < 10){
                        dy = "0"+ dayOfMonth;
                    } else {
                        dy = String.valueOf(dayOfMonth);
                    }
                    String date = year+"-"+mn+"-"+dy;
                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date );
                    // The field shows dd/MM/yyyy, while selected_from_date keeps yyyy-MM-dd, the
                    // form sent to the server.
                    currentDate = dy + "/" + mn + "/"+ yr;
                    selected_from_date = yr+"-"+mn+"-"+dy;
                    From_Date.setText(currentDate);
                    // A fetch starts only when both fields hold text; the list is cleared first
                    // because getconfirmedcalls appends.
                    if(!From_Date.getText().equals("") && !To_Date.getText().equals("")){
                        confirmedOrders.clear();
                        show_no_data.setVisibility(View.GONE);
                        getconfirmedcalls();
                    }
                }
            }, sYear, sMonth, sDay);
            // Caps the picker one second before now, so a future day cannot be picked.
            pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()- 1000);
            pickerDialog.show();
        });
        // Mirrors the from-date picker, but writes selected_to_date and To_Date instead.
        To_Date.setOnClickListener(v -> {
            int sYear = 0, sMonth = 0, sDay = 0;
            if (!To_Date.getText().toString().equals("")) {
                String date = To_Date.getText().toString();
                String[] arrOfStr = date.split("/");
                sDay = Integer.parseInt(arrOfStr[0]);
                sMonth = Integer.parseInt(arrOfStr[1]) - 1;
                sYear = Integer.parseInt(arrOfStr[2]);
            } else {
                Calendar calendar = Calendar.getInstance();
                sDay = calendar.get(Calendar.DATE);
                sMonth = calendar.get(Calendar.MONTH);
                sYear = calendar.get(Calendar.YEAR);
            }
            DatePickerDialog pickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    String yr = String.valueOf(year);
                    month = month + 1;
                    String mn = "";
                    String dy = "";
                    if(month < 10){
                        mn = "0"+ month;
                    } else {
                        mn = String.valueOf(month);
                    }
                    if(dayOfMonth < 10){
                        dy = "0"+ dayOfMonth;
                    } else {
                        dy = String.valueOf(dayOfMonth);
                    }
                    String date = year+"-"+mn+"-"+dy;
                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date );
                    currentDate = dy + "/" + mn + "/"+ yr;
                    selected_to_date = yr+"-"+mn+"-"+dy;
                    To_Date.setText(currentDate);
                    if(!From_Date.getText().equals("") && !To_Date.getText().equals("")){
                        confirmedOrders.clear();
                        show_no_data.setVisibility(View.GONE);
                        getconfirmedcalls();
                    }
                }
            }, sYear, sMonth, sDay);
            pickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()- 1000);
            pickerDialog.show();
        });

        // Runs a fetch at start-up only if both date fields already hold text when the screen is
        // created.
        if (!From_Date.getText().equals("") && !To_Date.getText().equals("")){
            getconfirmedcalls();
        }

        // The branches below compare against the literal labels "Rejected Orders" and "Dispatched
        // Orders", so the Filter_Orders_List entries must match them exactly.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.Filter_Orders_List, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        simple_spinner.setAdapter(adapter);
        simple_spinner.setVisibility(View.VISIBLE);
        simple_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) adapterView.getChildAt(0)).setTextSize(15);
                ((TextView) adapterView.getChildAt(0)).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                show_no_data.setVisibility(View.GONE);
                // Rejected and Dispatched get filtered copies with their own adapters; any other
                // label shows confirmedOrders through a new adapter whose row tap opens the detail
                // fetch.
                if (adapterView.getSelectedItem().equals("Rejected Orders")) {
                    setRejectedOrders();
                } else if (adapterView.getSelectedItem().equals("Dispatched Orders")) {
                    setDispatchedOrders();
                } else {
                    routeViewAdapter = new ConfirmedOrdersAdapter(RejectedOrders.this, confirmedOrders,new DMS.ViewConfirmedReport() {
                        @Override
                        public void reportClick(OrderModel orderModel) {
                            getAdditionalDetails(orderModel.getOrderNo(),orderModel);
                        }
                    });
                    ordersView.setAdapter(routeViewAdapter);
                    LinearLayoutManager llm = new LinearLayoutManager(RejectedOrders.this);
                    ordersView.setLayoutManager(llm);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Initial adapter over the shared list; its row tap does nothing until the spinner handler
        // replaces it with one that calls getAdditionalDetails.
        routeViewAdapter = new ConfirmedOrdersAdapter(this, confirmedOrders,new DMS.ViewConfirmedReport() {
            @Override
            public void reportClick(OrderModel orderModel) {
            }
        });
        ordersView.setAdapter(routeViewAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        ordersView.setLayoutManager(llm);
    }

    /**
     * Fills sfList from the cached "subordinate" JSON array, tagging each entry with type 6, which
     * onActivityResult checks to accept a headquarters pick. An absent or empty cache leaves
     * sfList unchanged, and a JSON error stops the loop, keeping the entries added so far.
     */
    private void getSFList() {
        String sftypro = dbController.getResponse("subordinate");
        if (sftypro == null || sftypro.equals(""))
            return;
        sfList.clear();
        try {
            JSONArray scsfjsarr = new JSONArray(sftypro);
            for (int ca = 0; ca < scsfjsarr.length(); ca++) {
                JSONObject itm = scsfjsarr.getJSONObject(ca);
                sfList.add(new SelectionModel(itm.getString("name"), itm.getString("id"), 6));
                // Shows the name of the entry whose id matches currentRsfCode in the headquarters
                // label.
                if (currentRsfCode.equals(itm.getString("id")))
                    tvHeadquarters.setText(itm.getString("name"));
            }
            SanSalesApplication.printUsrLog(InvoiceOrderActivity.TAG, "getSFList: " + sfList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the headquarters picker and request code 4. A result other than RESULT_OK is passed
     * on to the superclass, and a null intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }

                try {
                    // The defaults are used when an extra is missing; the default type 1 means a
                    // result without a "type" extra changes nothing.
                    String name = "";
                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");
                    int type = 1;
                    if (data.hasExtra("type"))
                        type = data.getIntExtra("type", 1);
                    String id = "1";
                    if (data.hasExtra("id"))
                        id = data.getStringExtra("id");
                    int position = 2;
                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);
                    SanSalesApplication.printUsrLog(InvoiceOrderActivity.TAG, "onActivityResult: " + "name " + name + " type " + type + " id " + id + " position " + position);

                    // Type 6 is the value getSFList gives each headquarters entry. Only then are
                    // the label and currentRsfCode updated, the id stored in Constant, and the
                    // orders fetched again.
                    if (type == 6) {
                        tvHeadquarters.setText(name);
                        currentRsfCode = id;
                        Constant.getInstance().setValue(id, "kSfMonthlyReport");
                        // The list is cleared first because getconfirmedcalls appends to
                        // confirmedOrders.
                        confirmedOrders.clear();
                        getconfirmedcalls();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 4) {
                if (data == null) {
                    return;
                }

                // A result with "closeActivity" set to true closes this screen as well.
                if (data.hasExtra("closeActivity")) {
                    boolean status = data.getBooleanExtra("closeActivity", false);
                    if (status) {
                        finish();
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Builds a new list holding copies of the rows whose order type is "2", each with number,
     * value, distributor, retailer, date, status and additional product fields, and shows it with
     * a clickable adapter. confirmedOrders itself is left unchanged.
     */
    private void setRejectedOrders() {
        List<OrderModel> orders1 = new ArrayList<>();
        for (int i=0; i< confirmedOrders.size(); i++){
            if (confirmedOrders.get(i).getOrder_type().equals("2")) {
                OrderModel orderModel = new OrderModel();
                orderModel.setOrderNo(confirmedOrders.get(i).getOrderNo());
                orderModel.setOrderValue(confirmedOrders.get(i).getOrderValue());
                orderModel.setDisName(confirmedOrders.get(i).getDisName());
                orderModel.setRetailerName(confirmedOrders.get(i).getRetailerName());
                orderModel.setOrderDate(confirmedOrders.get(i).getOrderDate());
                orderModel.setOrderStatus(confirmedOrders.get(i).getOrderStatus());
                orderModel.setAdditionalProductDetails(confirmedOrders.get(i).getAdditionalProductDetails());
                orderModel.setAdditionalProductCode(confirmedOrders.get(i).getAdditionalProductCode());
                orders1.add(orderModel);
            }
        }
        ConfirmedOrdersAdapter adapter = new ConfirmedOrdersAdapter(this, orders1, new DMS.ViewConfirmedReport() {
            @Override
            public void reportClick(OrderModel orderModel) {
                getAdditionalDetails(orderModel.getOrderNo(),orderModel);
            }
        });
        ordersView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        ordersView.setLayoutManager(llm);
    }

    /**
     * Same as setRejectedOrders, but keeps rows whose order type is "1".
     */
    private void setDispatchedOrders() {
        List<OrderModel> orders2 = new ArrayList<>();
        for (int i=0; i< confirmedOrders.size(); i++){
            if (confirmedOrders.get(i).getOrder_type().equals("1")) {
                OrderModel orderModel = new OrderModel();
                orderModel.setOrderNo(confirmedOrders.get(i).getOrderNo());
                orderModel.setOrderValue(confirmedOrders.get(i).getOrderValue());
                orderModel.setDisName(confirmedOrders.get(i).getDisName());
                orderModel.setRetailerName(confirmedOrders.get(i).getRetailerName());
                orderModel.setOrderDate(confirmedOrders.get(i).getOrderDate());
                orderModel.setOrderStatus(confirmedOrders.get(i).getOrderStatus());
                orderModel.setAdditionalProductDetails(confirmedOrders.get(i).getAdditionalProductDetails());
                orderModel.setAdditionalProductCode(confirmedOrders.get(i).getAdditionalProductCode());
                orders2.add(orderModel);
            }
        }
        ConfirmedOrdersAdapter adapter = new ConfirmedOrdersAdapter(this, orders2, new DMS.ViewConfirmedReport() {
            @Override
            public void reportClick(OrderModel orderModel) {
                getAdditionalDetails(orderModel.getOrderNo(),orderModel);
            }
        });
        ordersView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        ordersView.setLayoutManager(llm);
    }

    /**
     * Posts an empty JSON body with the get/RejectedOrders action, the signed-in Sf_Code and the
     * selected range, scoped to currentRsfCode. It shows the progress views while the request runs
     * and appends the parsed rows to confirmedOrders.
     */
    private void getconfirmedcalls() {
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/RejectedOrders");
        params.put("Sf_Code", Constant.SF_CODE);
        params.put("From_Date", selected_from_date);
        params.put("To_Date", selected_to_date);


        progressBar.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
        ordersView.setVisibility(View.GONE);
        // The ViewModel comes from this activity's provider, so repeated calls get the same
        // instance; init is called on each fetch before getData.
        CommonViewModel cmnVM = ViewModelProviders.of(this).get(CommonViewModel.class);
        cmnVM.init();
        LiveData<ResponseBody> getResponse = cmnVM.getData(Constant.toRequestBody(jsonObject), params, currentRsfCode);
        getResponse.observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    json = json.trim();
                    if (json != null) {
                        // An empty body or an empty JSON array shows the no-data message and hides
                        // the list and progress views.
                        if (json.equals("") || json.equals("[]")) {
                            show_no_data.setVisibility(View.VISIBLE);
                            ordersView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            loading.setVisibility(View.GONE);
                        } else {
                            JSONArray jsonArray = new JSONArray(json);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                OrderModel orderModel = new OrderModel();
                                orderModel.setOrderNo(obj.getString("Trans_Sl_No"));
                                orderModel.setOrderValue(obj.getString("Order_Value"));
                                orderModel.setDisName(obj.getString("stockist_name"));
                                orderModel.setRetailerName(obj.getString("Trans_Detail_Name"));
                                // Activity_Date is an object whose "date" is read as yyyy-MM-dd
                                // HH:mm:ss and shown as dd/MM/yyyy; a null date leaves the row's
                                // date empty.
                                JSONObject getActivityObj = obj.getJSONObject("Activity_Date");
                                String orderDate="";
                                if (!getActivityObj.isNull("date")){
                                    long dateTime = TimeUtils.getTimeStamp(getActivityObj.getString("date"), "yyyy-MM-dd HH:mm:ss");
                                    String date = TimeUtils.getCurrentTimeStamp(dateTime, "dd/MM/yyyy");
                                    orderDate = date;
                                }
                                orderModel.setOrderDate(orderDate);
                                orderModel.setOrder_type(obj.getString("Order_Flag"));
                                // Order_Flag "2" is labelled Rejected and any other flag
                                // Dispatched; the raw flag is also kept as the order type that the
                                // two filters test.
                                if (obj.getString("Order_Flag").equals("2")){
                                    orderModel.setOrderStatus("Rejected");
                                }else {
                                    orderModel.setOrderStatus("Dispatched");
                                }
                                // Null additional product fields become empty strings, so the
                                // detail screen never gets null for them.
                                orderModel.setAdditionalProductDetails(!obj.isNull("Additional_Prod_Dtls") ? obj.getString("Additional_Prod_Dtls") : "");
                                orderModel.setAdditionalProductCode(!obj.isNull("Additional_Prod_Code1") ? obj.getString("Additional_Prod_Code1"):"");
                                confirmedOrders.add(orderModel);

                            }
                            // Refreshes whichever adapter routeViewAdapter last held, then
                            // re-applies the spinner filter so a Rejected or Dispatched view picks
                            // up the new rows.
                            routeViewAdapter.notifyDataSetChanged();

                            if (simple_spinner.getSelectedItem().equals("Rejected Orders")) {
                                setRejectedOrders();
                            } else if (simple_spinner.getSelectedItem().equals("Dispatched Orders")) {
                                setDispatchedOrders();
                            }
                            progressBar.setVisibility(View.GONE);
                            loading.setVisibility(View.GONE);
                            ordersView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(RejectedOrders.this, "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the detail rows for one order number with the get/selectedordersdetail action,
     * scoped to Constant.RSF_CODE rather than the chosen headquarters. It then opens
     * ViewDispatchDetailsActivity with the order, the additional product details and the tax
     * price, asking it to hide its buttons.
     */
    private void getAdditionalDetails(String Trans_Details_SlNo,OrderModel orderModel) {
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/selectedordersdetail");
        params.put("Trans_Details_SlNo", Trans_Details_SlNo);

        CommonViewModel cmnVM = ViewModelProviders.of(this).get(CommonViewModel.class);
        cmnVM.init();
        LiveData<ResponseBody> getResponse = cmnVM.getData(Constant.toRequestBody(jsonObject), params, Constant.RSF_CODE);
        getResponse.observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String json = responseBody.string();
                    json = json.trim();
                    if (json != null) {
                        // An empty or "[]" response does nothing, so no detail screen opens for
                        // that order.
                        if (json.equals("") || json.equals("[]")) {

                        } else {
                            String tax_price="";
                            JSONArray jsonArray = new JSONArray(json);
                            // Across all rows, the last non-null value of each key wins; tax_price
                            // starts empty on each call.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                if (!obj.isNull("Additional_Prod_Dtls")) {
                                    Additional_Prod_Dtls = obj.getString("Additional_Prod_Dtls");
                                }
                                if (!obj.isNull("Additional_Prod_Code1")) {
                                    Additional_Prod_Code1 = obj.getString("Additional_Prod_Code1");
                                }
                                if (!obj.isNull("tax_price")) {
                                    tax_price = obj.getString("tax_price");
                                }

                            }
                            Intent intent = new Intent(RejectedOrders.this, ViewDispatchDetailsActivity.class);
                            intent.putExtra("orderNo",orderModel.getOrderNo());
                            intent.putExtra("orderModel",orderModel);
                            intent.putExtra("Additional_Prod_Dtls",Additional_Prod_Dtls);
                            intent.putExtra("tax_price",tax_price);
                            // The detail screen is opened view-only here, with its buttons hidden,
                            // and no result is expected back.
                            intent.putExtra("hidebuttons",true);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(RejectedOrders.this, "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
