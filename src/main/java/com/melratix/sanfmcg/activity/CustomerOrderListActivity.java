/*
 * Fetches a list of orders, sales returns or invoices for a date range and opens a printable
 * detail screen for the entry the user taps. Setup reads intent extras into fields, enqueues the
 * first list request and then attaches the adapter. The two date cards rewrite fromdate and todate
 * and reload the list through getInvoiceOrderDetails. A row tap calls getorderdetails, whose
 * response goes to updateData1; that method parses the first record and its product string into an
 * OrderDetailsModel and starts PrintViewActivity. The integer type, fixed at start, picks the list
 * endpoint, the detail request's typ value and the adapter's mode, and orderList is shared with
 * the adapter.
 */
package com.melratix.sanfmcg.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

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

public class CustomerOrderListActivity extends AppCompatActivity {
    private static final String TAG = "CustomerOrderListActivity";
    CardView cv_calender1, cv_calender2;
    TextView tv_fromdate, tv_todate, tv_head, tv_type, tv_view;
    ImageButton btnMenu;
    Button btninvoice;
    RecyclerView rvSelectionList;
    TextView tv_no_data;
    ProgressBar bar;
    String currentDate = "";
    LinearLayout ll_dataview;


    InvoiceViewOrderAdapter invoiceViewOrderAdapter;
    /**
     * Local store that supplies the day plan, the login response and setup values; it is created
     * in initviews before any of those reads.
     */
    DBController dbController;
    /**
     * retailerId and stockistid start as empty strings because both are sent with every list
     * request; the other fields are filled from intent extras or by updateData1 from the first
     * detail record.
     */
    String head, distributorName, retailerId = "", retailerName, todate, routeName, stockistid = "", retailer, total_amount, orderTakenBY;
    String invoiceLabel;
    /**
     * The adapter is given this same list instance, and each load clears and refills it in place
     * rather than replacing it.
     */
    List<OrderListModel> orderList = new ArrayList<>();
    /**
     * fromdate and todate hold yyyy-MM-dd strings and start as today. The date pickers rewrite
     * them, and both are sent with every list request.
     */
    String fromdate = "";
    /**
     * Defaults to 5 unless the invoicetype extra overrides it: 5 selects the secondary-order list,
     * 10 the sales-return list and any other value the invoice list.
     */
    int type = 5;
    /**
     * When true, opening the print view also finishes this screen, returning a RESULT_OK result
     * through closePreviousActivity.
     */
    Boolean isorder = false;

    /**
     * Builds the screen; everything, including the first network request, starts from initviews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order_list);
        initviews();
    }


    /**
     * Binds views, reads intent extras, wires the pickers and loads the first list. The request is
     * enqueued before initInvoiceViewOrderAdapter runs. This works because Retrofit delivers its
     * callback later on the main thread, after this method has returned and the adapter exists.
     */
    private void initviews() {

        cv_calender1 = findViewById(R.id.cv_calender1);
        cv_calender2 = findViewById(R.id.cv_calender2);
        tv_fromdate = findViewById(R.id.tv_calender1);
        tv_todate = findViewById(R.id.tv_calender2);
        tv_head = findViewById(R.id.tv_head);
        tv_type = findViewById(R.id.TV_TYPE);
        tv_view = findViewById(R.id.TV_VIEW);
        btnMenu = findViewById(R.id.menubtn);
        btninvoice = findViewById(R.id.btn_invoice);
        rvSelectionList = findViewById(R.id.rv_selection_list);
        tv_no_data = findViewById(R.id.tv_no_data);
        ll_dataview = findViewById(R.id.ll_dataview);

        btnMenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        dbController = new DBController(CustomerOrderListActivity.this);


        TextView tv_title = findViewById(R.id.tv_title);

        // Both bounds start at today, so the first load covers a single day. They are set only as
        // hints, so the text fields stay empty until a date is picked.
        fromdate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        todate = TimeUtils.getCurrentTime("yyyy-MM-dd");

        tv_fromdate.setHint(fromdate);
        tv_todate.setHint(todate);
        Intent in = getIntent();


        // The retailerName branch also reads retailerId. The separate check below covers intents
        // that send an id without a name.
        if (in.hasExtra("retailerName")) {
            head = in.getStringExtra("retailerName");
            retailerId = in.getStringExtra("retailerId");
            tv_head.setText(head);
        }

        if (in.hasExtra("retailerId")) {
            retailerId = in.getStringExtra("retailerId");
        }


        if (in.hasExtra("title")) {
            // Kept so it can be passed on as the print screen's title.
            invoiceLabel = in.getStringExtra("title");

        }
        if (in.hasExtra("isorder")) {
            isorder = in.getBooleanExtra("isorder", false);
        }
        tv_title.setText(in.getStringExtra("title"));

        // The stockist comes from the stored day-plan response by default; an explicit stockistid
        // extra replaces it.
        stockistid = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
        if (in.hasExtra("stockistid")) {
            stockistid = in.getStringExtra("stockistid");
        }

        if (in.hasExtra("invoicetype")) {
            // The fallback of 5 matches the field's default, so a missing or unreadable extra
            // still gives the secondary-order list.
            type = in.getIntExtra("invoicetype", 5);
        }
        if (in.hasExtra("retailerName")) {
            retailerName = in.getStringExtra("retailerName");
        }


        initClickEvents();

        // All three branches send the same request. They differ only in which header views are
        // shown; the retailer header is visible only for type 5.
        if (type == 5) {
            getInvoiceOrderDetails(fromdate, todate, type);
            tv_type.setVisibility(View.VISIBLE);
            tv_view.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);
        } else if (type == 10) {
            getInvoiceOrderDetails(fromdate, todate, type);
            tv_type.setVisibility(View.GONE);
            tv_view.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
        } else {
            getInvoiceOrderDetails(fromdate, todate, type);
            tv_type.setVisibility(View.GONE);
            tv_view.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
        }


        initInvoiceViewOrderAdapter();
    }

    /**
     * Attaches the back button and the two date cards. Each picker writes its own bound, then
     * reloads the list with both current bounds and the current type.
     */
    private void initClickEvents() {
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        cv_calender1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-selects the date already shown, parsed as yyyy-MM-dd. An empty field, which
                // is the state before the first pick, falls back to today.
                int date = 0;
                int month = 0;
                int year = 0;

                if (!tv_fromdate.getText().toString().isEmpty()) {
                    String[] parts = tv_fromdate.getText().toString().split("-");
                    date = Integer.parseInt(parts[2]);
                    // Calendar months are zero-based, so a month text of "03" becomes index 2 for
                    // the picker.
                    month = Integer.parseInt(parts[1]) - 1;
                    year = Integer.parseInt(parts[0]);
                } else {
                    final Calendar c = Calendar.getInstance();
                    date = c.get(Calendar.DATE);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                }


                DatePickerDialog mDatePicker = new DatePickerDialog(CustomerOrderListActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        // The listener receives a zero-based month. Adding 1 and zero-padding
                        // gives two-digit parts; for example, month index 2 and day 7 become "03"
                        // and "07".
                        selectedMonth = selectedMonth + 1;

                        String selectedYearst = String.valueOf(selectedYear);

                        String selectedmonthstr, selecteddaystr;

                        if (selectedMonth < 10) {
                            selectedmonthstr = "0" + selectedMonth;
                        } else {
                            selectedmonthstr = String.valueOf(selectedMonth);
                        }


                        if (selectedDay < 10) {
                            selecteddaystr = "0" + selectedDay;
                        } else {
                            selecteddaystr = String.valueOf(selectedDay);
                        }


                        String formattedDate = selectedYear + "-" + selectedmonthstr + "-" + selecteddaystr;

                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + formattedDate);
                        // The stored value and the shown text use the same dash pattern, which is
                        // what the split on "-" above expects on the next open.
                        fromdate = selectedYearst + "-" + selectedmonthstr + "-" + selecteddaystr;
                        tv_fromdate.setText(fromdate);
                        // Reloads at once with the new start date and the unchanged end date.
                        getInvoiceOrderDetails(fromdate, todate, type);


                    }
                }, year, month, date);
                // Caps the picker just before the current moment, so no future start date can be
                // chosen.
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();

            }
        });

        cv_calender2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int date = 0;
                int month = 0;
                int year = 0;


                // Same pre-selection as the start picker, but malformed text (too few parts or
                // non-numeric parts) falls back to today instead of throwing.
                try {
                    if (!tv_todate.getText().toString().isEmpty()) {
                        String[] parts = tv_todate.getText().toString().split("-");
                        date = Integer.parseInt(parts[2]);
                        month = Integer.parseInt(parts[1]) - 1;
                        year = Integer.parseInt(parts[0]);
                    } else {
                        final Calendar c = Calendar.getInstance();
                        date = c.get(Calendar.DATE);
                        month = c.get(Calendar.MONTH);
                        year = c.get(Calendar.YEAR);
                    }

                } catch (NumberFormatException e) {
                    final Calendar c = Calendar.getInstance();
                    date = c.get(Calendar.DATE);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                } catch (ArrayIndexOutOfBoundsException e) {
                    final Calendar c = Calendar.getInstance();
                    date = c.get(Calendar.DATE);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                }


                DatePickerDialog mDatePicker = new DatePickerDialog(CustomerOrderListActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        selectedMonth = selectedMonth + 1;

                        String selectedYearst = String.valueOf(selectedYear);

                        String selectedmonthstr, selecteddaystr;

                        if (selectedMonth < 10) {
                            selectedmonthstr = "0" + selectedMonth;
                        } else {
                            selectedmonthstr = String.valueOf(selectedMonth);
                        }


                        if (selectedDay < 10) {
                            selecteddaystr = "0" + selectedDay;
                        } else {
                            selecteddaystr = String.valueOf(selectedDay);
                        }


                        // This slash-separated form only goes to the log; the stored value below
                        // uses dashes.
                        String formattedDate = selectedYear + "/" + selectedmonthstr + "/" + selecteddaystr;

                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + formattedDate);
                        // Stored in the same yyyy-MM-dd form as the start date, which is the form
                        // both the request and the next pre-selection use.
                        todate = selectedYearst + "-" + selectedmonthstr + "-" + selecteddaystr;
                        tv_todate.setText(todate);


                        getInvoiceOrderDetails(fromdate, todate, type);

                    }
                }, year, month, date);

                // The start date, parsed at local midnight, becomes the lower bound, so the end
                // date cannot come before it. An unparsable start date leaves no lower bound.
                if (fromdate != null && !fromdate.isEmpty()) {

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    try {
                        Date d = sdf.parse(fromdate);
                        long minDateMillis = d.getTime();
                        mDatePicker.getDatePicker().setMinDate(minDateMillis);
                    } catch (ParseException e) {
                    }
                }
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

                // Re-applies the pre-selected date after the minimum and maximum bounds are set.
                mDatePicker.getDatePicker().updateDate(year, month, date);

                mDatePicker.show();

            }
        });

    }


    /**
     * Requests one entry's detail by its date and number for the current stockist, and passes a
     * non-empty JSON array to updateData1. An empty body or an empty array does nothing. Any
     * exception in the callback is caught and printed, including the RuntimeException that
     * updateData1 raises on bad JSON. A failed call is cancelled without any message on screen.
     */
    private void getorderdetails(String orderdt, String orderno) {
        JsonObject param = new JsonObject();
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/vwVstDet_order");
        params.put("orderDt", orderdt);
        params.put("orderNo", orderno);
        params.put("stockist_code", stockistid);
        // typ is "1" for the secondary-order list (type 5) and "9" for every other type.
        params.put("typ", type == 5 ? "1" : "9");
        params.put("code", "");
        params.put("divisionCode", Constant.DIVISION_CODE);
        params.put("sfCode", Constant.SF_CODE);
        params.put(" rSF", Constant.RSF_CODE);
        params.put("State_Code", Constant.STATE_CODE);
        Call<ResponseBody> Callto;

        // The empty JsonObject becomes the request body through Constant.toRequestBody; the lookup
        // values travel in the map.
        Callto = ApiClient.getClient().create(ApiInterface.class).getResponsenew(Constant.toRequestBody(param), params);

        Callto.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit's body() is null for an error status; the NullPointerException that
                    // follows lands in the catch below.
                    String results = response.body().string();
                    if (!results.equals("")) {
                        JSONArray itemsarray = new JSONArray(results);
                        if (itemsarray.length() > 0)
                            updateData1(itemsarray);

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
     * Loads the list for the given range and type and refreshes the adapter. The parameters shadow
     * the fields with the same names, so callers pass the current fromdate, todate and type
     * explicitly. A loading dialog is shown first, and each callback path cancels it.
     */
    public void getInvoiceOrderDetails(String fromdate, String todate, int type) {

        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
        Map<String, Object> params = new HashMap<>();
        String url = "get/secorderlist";
        // Endpoint choice: 10 gives the sales-return list, 5 keeps the secondary-order default,
        // and any other value gives the invoice-order list. For example, type 7 sends axn
        // "get/invoiceordlist".
        if (type == 10)
            url = "get/salesreturnlist";
        else if (type != 5)
            url = "get/invoiceordlist";
        params.put("axn", url);
        params.put("divisionCode", Constant.DIVISION_CODE);
        params.put("rSF", Constant.RSF_CODE);
        params.put("sfCode", Constant.SF_CODE);
        params.put("DistributorCode", stockistid);
        params.put("retailerId", retailerId);
        params.put("from_date", fromdate);
        params.put("to_date", todate);


        Call<ResponseBody> Callto = ApiClient.getClient().create(ApiInterface.class).getInvoiceOrderDetails(params);

        Callto.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody secOrderlist = response.body();

                    SanSalesApplication.printUsrLog(TAG, "secOrderlist" + secOrderlist);
                    // A null body swaps the list area for the no-data text.
                    if (secOrderlist != null && !secOrderlist.equals("")) {
                        // Cleared before parsing, so each load replaces the previous rows rather
                        // than appending. If the JSON then fails to parse, updateData is skipped
                        // and the adapter is not refreshed.
                        orderList.clear();
                        try {
                            // The body is read into a string only here, since an OkHttp body can
                            // be consumed once.
                            JSONArray jsonArray = new JSONArray(secOrderlist.string());
                            SanSalesApplication.printUsrLog(TAG, "jsonArray" + jsonArray.length());
                            // The data view is shown before the length check, then hidden again
                            // below when the array is empty.
                            tv_no_data.setVisibility(View.GONE);
                            ll_dataview.setVisibility(View.VISIBLE);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    OrderListModel orderListModel = new OrderListModel();
                                    // Each field keeps its default (empty string, 0 or 0.0) when
                                    // its key is absent, so partial records still produce a row.
                                    String orderNo = "";
                                    if (jsonObject.has("orderNo"))
                                        orderNo = jsonObject.getString("orderNo");

                                    double orderValue = 0.0;
                                    if (jsonObject.has("orderValue"))
                                        orderValue = jsonObject.getDouble("orderValue");

                                    String orderData = "";
                                    if (jsonObject.has("Order_Date"))
                                        orderData = jsonObject.getString("Order_Date");


                                    String orderType = "";
                                    if (jsonObject.has("Type")) orderType = jsonObject.getString("Type");
                                    int item = 0;
                                    if (jsonObject.has("item")) item = jsonObject.getInt("item");

                                    int Quantity = 0;
                                    if (jsonObject.has("Quantity"))
                                        Quantity = jsonObject.getInt("Quantity");
                                    String cusName = "";
                                    if (jsonObject.has("cusName"))
                                        cusName = jsonObject.getString("cusName");

                                    orderListModel.setOrderNo(orderNo);
                                    orderListModel.setOrderValue(orderValue);
                                    orderListModel.setOrderDate(orderData);
                                    orderListModel.setQty(Quantity);
                                    orderListModel.setItem(item);
                                    orderListModel.setType(orderType);
                                    orderListModel.setCustName(cusName);
                                    orderList.add(orderListModel);
                                }

                            } else {
                                tv_no_data.setVisibility(View.VISIBLE);
                                ll_dataview.setVisibility(View.GONE);
                            }
                            // Hands the refilled shared list to the adapter; after an empty array
                            // this shows no rows.
                            invoiceViewOrderAdapter.updateData(orderList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        ll_dataview.setVisibility(View.GONE);
                    }
                    ProgressDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
                ProgressDialog.cancel();
            }
        });

    }

    /**
     * Creates a vertical list whose adapter wraps orderList. A row tap reports several values, but
     * only the date and order number are passed on to getorderdetails.
     */
    private void initInvoiceViewOrderAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvSelectionList.setLayoutManager(linearLayoutManager);
        invoiceViewOrderAdapter = new InvoiceViewOrderAdapter(getApplicationContext(), orderList, new CustomerOrderListener() {
            @Override
            public void click(String date, String orderNo, String foc_Qty, String foc_prod_name, double height) {

                getorderdetails(date, orderNo);
            }
        });
        rvSelectionList.setAdapter(invoiceViewOrderAdapter);
        // The adapter gets the same type that chose the endpoint, so rows match the kind of list
        // loaded.
        invoiceViewOrderAdapter.setType(type);
    }


    /**
     * Turns the first object of the detail response into an OrderDetailsModel and starts
     * PrintViewActivity with its values as extras. Missing keys fall back to empty strings or "0".
     * org.json's getString renders a JSON null as the text "null", which is why several fields are
     * compared with that word. A JSONException outside the inner try blocks is rethrown as a
     * RuntimeException and ends in the catch of getorderdetails's callback.
     */
    private void updateData1(JSONArray itemsarray) {
        OrderDetailsModel orderDetailsModel = new OrderDetailsModel();
        try {
            // Only the first element is read; any further elements in the array are not used.
            JSONObject object0 = itemsarray.getJSONObject(0);
            // Header values are stored on the activity itself. A JSON error here is printed, and
            // the method goes on to fill the model.
            try {
                if (object0.has("stockist_name"))
                    distributorName = object0.getString("stockist_name");
                if (object0.has("name")) retailer = object0.getString("name");
                if (object0.has("Territory")) {
                    if (object0.getString("Territory") == null || object0.getString("Territory").equals("null")) {
                        routeName = "";
                    } else {
                        routeName = object0.getString("Territory");
                    }
                }
                if (object0.has("orderValue")) total_amount = object0.getString("orderValue");

                // The name of the logged-in user, read from the stored login response.
                orderTakenBY = Constant.getResponseFromObjectValue(new DBController(this).getResponse("login"), "sfName");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String retailerName = "";
            if (object0.has("name")) retailerName = object0.getString("name");
            if (object0.has("liters")) orderDetailsModel.setLiters(object0.getString("liters"));
            // A setup flag read from the local store, with "0" as its default.
            String NeedLiters = Constant.getInstance().getSetup("Liters_Need", "0", dbController);
            orderDetailsModel.setLiters_need(NeedLiters);

            String orderDate = "";
            if (object0.has("Order_date")) {
                orderDate = object0.getString("Order_date");
                orderDetailsModel.setOrderDate(orderDate);
            }

            String stkMobNo = "";
            if (object0.has("stkMobNo")) {
                stkMobNo = object0.getString("stkMobNo");
                orderDetailsModel.setStkMobNo(stkMobNo);
            }

            if (object0.has("stockist_code"))
                orderDetailsModel.setStkCode(object0.getString("stockist_code"));

            String stkGst = "";
            if (object0.has("stkGst")) {
                stkGst = object0.getString("stkGst");
                orderDetailsModel.setStkGst(stkGst);
            }

            String mobNo = "";
            if (object0.has("phoneNo")) {
                mobNo = object0.getString("phoneNo");
                orderDetailsModel.setMobNo(mobNo);
            }

            if (object0.has("visit_name"))
                orderDetailsModel.setPurposeOfVisit(object0.getString("visit_name"));
            if (object0.has("contact_person"))
                orderDetailsModel.setContactPerson(object0.getString("contact_person"));
            if (object0.has("contact_person_num"))
                orderDetailsModel.setContactPersonNumber(object0.getString("contact_person_num"));

            String poNumber = "";
            if (object0.has("po_number")) {
                poNumber = object0.getString("po_number");
                orderDetailsModel.setPoNumber(poNumber);
            }

            String ref_amt = "";
            if (object0.has("ref_amt")) {
                ref_amt = object0.getString("ref_amt");
                orderDetailsModel.setRefundAmount(ref_amt);
            }

            String adv_amt = "";
            if (object0.has("adv_amt")) {
                adv_amt = object0.getString("adv_amt");
                orderDetailsModel.setAdvanceAmount(adv_amt);
            }

            String cashreceived = "";
            if (object0.has("cash_receive")) {
                cashreceived = object0.getString("cash_receive");
                orderDetailsModel.setCashreceived(cashreceived);
            }


            String orderNo = "", dcrCode = "";
            // The order number comes from Order_No, else from trans_sl_no, else stays empty; a
            // JSON null in either key counts as absent.
            if ((object0.has("Order_No") && !object0.getString("Order_No").equals("null")))
                orderNo = object0.getString("Order_No");
            else if (object0.has("trans_sl_no") && !object0.getString("trans_sl_no").equals("null"))
                orderNo = object0.getString("trans_sl_no");


            if ((object0.has("DCR_Code") && !object0.getString("DCR_Code").equals("null")))
                dcrCode = object0.getString("DCR_Code");

            orderDetailsModel.setDcrCode(dcrCode);
            // The raw number goes into the model. From here on the local variable holds the
            // bracketed form: for example, "A12" becomes "( A12 )", giving a retailer name such as
            // "Store ( A12 )".
            orderDetailsModel.setOredrNo(orderNo);
            orderNo = "( " + orderNo + " )";

            orderDetailsModel.setRetailerName(retailerName + " " + orderNo);
            orderDetailsModel.setStockistName(distributorName);

            // Same null-text rule as the routeName field in the header block.
            orderDetailsModel.setRouteName(object0.has("Territory") && object0.getString("Territory") != null
                    && !object0.getString("Territory").equals("null") ? object0.getString("Territory") : "");

            // Recomputes distributorName with the null-text rule, overwriting the raw value taken
            // in the header block before it goes to the model.
            if (object0.has("stockist_name")) {
                if (object0.getString("stockist_name") == null || object0.getString("stockist_name").equals("null")) {
                    distributorName = "";
                } else {
                    distributorName = object0.getString("stockist_name");
                }
            }

            orderDetailsModel.setDistributorName(distributorName);

            orderDetailsModel.setNetAmount(object0.has("orderValue") ? object0.getString("orderValue") : "");
            orderDetailsModel.setRemarks(object0.has("remarks") ? object0.getString("remarks") : "");
            orderDetailsModel.setSecOrdRemarks(object0.has("secOrdRemark") ? object0.getString("secOrdRemark") : "");
            orderDetailsModel.setRetailerAddress(object0.has("retAddr") ? object0.getString("retAddr") : "");
            orderDetailsModel.setStkAddr(object0.has("stkAddr") ? object0.getString("stkAddr") : "");
            // Empty or absent amounts become "0"; only tlDisAmt also treats a JSON null as "0".
            String finalNetAmnt = object0.has("finalNetAmnt") && !object0.getString("finalNetAmnt").equalsIgnoreCase("") ? object0.getString("finalNetAmnt") : "0";
            orderDetailsModel.setFinalNetAmnt(finalNetAmnt);
            String tlDisPercnt = object0.has("tlDisPercnt") && !object0.getString("tlDisPercnt").equalsIgnoreCase("") ? object0.getString("tlDisPercnt") : "0";
            orderDetailsModel.setTlDisPercnt(tlDisPercnt);
            String tlDisAmt = object0.has("tlDisAmt") && !object0.getString("tlDisAmt").equalsIgnoreCase("") && !object0.getString("tlDisAmt").equalsIgnoreCase("null") ? object0.getString("tlDisAmt") : "0";
            orderDetailsModel.setTlDisAmt(tlDisAmt);
            String audioName = object0.has("audioName") && !object0.getString("audioName").equalsIgnoreCase("") ? object0.getString("audioName") : "";

            // getInt throws when the key holds a non-numeric value, and that error reaches the
            // outer catch.
            int batchDetNd = object0.has("batchDetNd") ? object0.getInt("batchDetNd") : 0;


            orderDetailsModel.setAudioName(audioName);
            // isNull covers both a missing key and a JSON null. Each element's imgurl overwrites
            // audioName, so the last readable URL wins. An element without imgurl prints its error
            // and is skipped.
            if (!object0.isNull("imageList") && !object0.getString("imageList").equals("")) {
                if (object0.getJSONArray("imageList").length() > 0) {
                    JSONArray iamgearray = object0.getJSONArray("imageList");
                    List<String> audioArrays = new ArrayList<String>();
                    for (int j = 0; j < iamgearray.length(); j++) {
                        JSONObject jsonObject = iamgearray.getJSONObject(j);
                        try {
                            String audio_name = jsonObject.getString("imgurl");
                            orderDetailsModel.setAudioName(audio_name);
                            SanSalesApplication.printUsrLog("OrderReportDetailsActivity", "audioname:" + audio_name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
            // Products are parsed only when the field is present, not a JSON null and not empty.
            if (!object0.isNull("Product_Detail") && !object0.getString("Product_Detail").equals("")) {
                String strProduct = null;

                try {
                    strProduct = object0.getString("Product_Detail");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

                List<OrderItemModel> orderItemModelList = new ArrayList<>();
                if (!strProduct.equals("")) {

                    orderItemModelList.clear();
                    // Products are '#'-separated; each field sits between marker characters
                    String[] orderedProducts = strProduct.split("#");
                    for (int i = 0; i < orderedProducts.length; i++) {
                        SanSalesApplication.printUsrLog(TAG, orderedProducts[i]);
                        String productName = "", stockQty = "";
                        double mrp = 0.0, dist_price = 0.0, rate = 0.0, packQty = 0.0, tax = 0.0;
                        int qty = 0;

                        try {
                            // The rate lies between the last "$" and the first "@". The start
                            // index includes the "$" itself, which the digit filter then strips;
                            // for example, "$25@" yields "$25" and then 25.
                            stockQty = orderedProducts[i].substring(orderedProducts[i].lastIndexOf("$"), orderedProducts[i].indexOf("@")).trim();
                            if (!stockQty.equals(""))
                                rate = Double.parseDouble(stockQty.replaceAll("[^0-9.]", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            rate = 0.0;
                        }
                        try {
                            // The distributor price lies between the first "+" and the first "%".
                            stockQty = orderedProducts[i].substring(orderedProducts[i].indexOf("+") + 1, orderedProducts[i].indexOf("%")).trim();
                            if (!stockQty.equals(""))
                                dist_price = Double.parseDouble(stockQty.replaceAll("[^0-9.]", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            dist_price = 0.0;
                        }
                        try {
                            // The pack quantity lies between the last "-" and the first "*".
                            stockQty = orderedProducts[i].substring(orderedProducts[i].lastIndexOf("-") + 1, orderedProducts[i].indexOf("*")).trim();
                            if (!stockQty.equals(""))
                                packQty = Double.parseDouble(stockQty.replaceAll("[^0-9.]", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            packQty = 0.0;
                        }
                        try {
                            // The tax runs from the first "%" to the last "-", with the "%" kept
                            // and then filtered out. An empty span throws in parseDouble, and the
                            // catch sets the tax to 0.
                            stockQty = orderedProducts[i].substring(orderedProducts[i].indexOf("%"), orderedProducts[i].lastIndexOf("-")).trim();
                            tax = Double.parseDouble(stockQty.replaceAll("[^0-9.]", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            tax = 0.0;
                        }
                        try {
                            // The MRP lies between the first "*" and the first "!".
                            stockQty = orderedProducts[i].substring(orderedProducts[i].indexOf("*") + 1, orderedProducts[i].indexOf("!")).trim();
                            if (!stockQty.equals(""))
                                mrp = Double.parseDouble(stockQty.replaceAll("[^0-9.]", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            mrp = 0.0;
                        }
                        double dTotal = new Double(0);

                        try {
                            // The line total runs from the first "~" to the last "$". For example,
                            // "Soap~250$25@" gives "~250" and then 250, while the name before the
                            // "~" is "Soap".
                            stockQty = orderedProducts[i].substring(orderedProducts[i].indexOf("~"), orderedProducts[i].lastIndexOf("$")).trim();
                            if (!stockQty.equals(""))
                                dTotal = Double.parseDouble(stockQty.replaceAll("[^0-9.]", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            dTotal = 0.0;
                        }
                        try {
                            productName = orderedProducts[i].substring(0, orderedProducts[i].indexOf("~")).trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                            productName = "";
                        }
                        try {
                            // The quantity lies between the first and last "!". The filter keeps
                            // dots, so a value like "2.5" fails parseInt and leaves the quantity
                            // at 0.
                            stockQty = orderedProducts[i].substring(orderedProducts[i].indexOf("!") + 1, orderedProducts[i].lastIndexOf("!")).trim();
                            if (!stockQty.equals(""))
                                qty = Integer.parseInt(stockQty.replaceAll("[^0-9.]", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                            qty = 0;
                        }

                        String focQty = "";
                        try {
                            // The free quantity is kept as trimmed text from the last "!" to the
                            // last "%", with no numeric filtering.
                            focQty = orderedProducts[i].substring(orderedProducts[i].lastIndexOf("!") + 1, orderedProducts[i].lastIndexOf("%")).trim();
                            SanSalesApplication.printUsrLog("hbj", "gjh" + focQty);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        try {
                            stockQty = orderedProducts[i].substring(orderedProducts[i].lastIndexOf("%") + 1, orderedProducts[i].lastIndexOf("*")).trim();
                            if (!stockQty.equals(""))
                                Double.parseDouble(stockQty.replaceAll("[^0-9.]", ""));
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        String foc_prodname = "";

                        try {
                            // The free product name lies between the last "??" and the last "~~".
                            // If "~~" is absent, the substring throws and the name stays empty.
                            foc_prodname = orderedProducts[i].substring(orderedProducts[i].lastIndexOf("??") + 2, orderedProducts[i].lastIndexOf("~~")).trim();
                            SanSalesApplication.printUsrLog("freeprodname", "gjh" + focQty);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Each "#" segment produces one item, added in segment order; the rate
                        // fills two constructor slots.
                        OrderItemModel itemModel = new OrderItemModel(productName, mrp, rate, dist_price, packQty, dTotal, tax, qty, focQty, rate, 0, foc_prodname, "", "");
                        orderItemModelList.add(itemModel);
                    }
                }


                orderDetailsModel.setHideContainer(false);

                orderDetailsModel.setOrderItemModelList(orderItemModelList);
            }

            SanSalesApplication.printUsrLog("orderdata", orderDetailsModel.getOrderItemModelList().toString() + "size" + orderDetailsModel.getOrderItemModelList().size());

            Intent intent1 = new Intent(CustomerOrderListActivity.this, PrintViewActivity.class);

            // Raises the loading dialog again while the print screen starts.
            ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
            intent1.putExtra("itemList", (ArrayList) orderDetailsModel.getOrderItemModelList());
            intent1.putExtra("title", invoiceLabel);
            intent1.putExtra("invoicetype", type);
            // Carries the bracketed order number built above, not the raw one stored in the model.
            intent1.putExtra("orderNo", orderNo);
            intent1.putExtra("dcr_code", dcrCode);
            intent1.putExtra("po_number", poNumber);
            intent1.putExtra("retailerName", orderDetailsModel.getRetailerName());
            intent1.putExtra("retailerAddress", orderDetailsModel.getRetailerAddress());
            intent1.putExtra("stockistAddress", orderDetailsModel.getStkAddr());
            intent1.putExtra("netAmount", orderDetailsModel.getNetAmount());
            intent1.putExtra("finalNetAmount", finalNetAmnt);
            intent1.putExtra("tolatDistAmnt", tlDisAmt);
            intent1.putExtra("totalDistPercnt", tlDisPercnt);
            // reportType is 5 whatever the list kind; the kind itself travels in invoicetype.
            intent1.putExtra("reportType", 5);
            intent1.putExtra("stockistName", orderDetailsModel.getDistributorName());
            intent1.putExtra("orderDate", orderDate);
            intent1.putExtra("stkMobNo", stkMobNo);
            intent1.putExtra("mobNo", mobNo);
            intent1.putExtra("stkGst", stkGst);
            intent1.putExtra("ref_amt", ref_amt);
            intent1.putExtra("adv_amt", adv_amt);
            intent1.putExtra("cashreceived", cashreceived);
            intent1.putExtra("batchDetNd", batchDetNd);
            Log.e("customlisttwo", stockistid + "ret:" + retailerId);
            // The stockist and retailer sent here are this screen's own values from the intent or
            // the day plan, not the ones parsed from the record.
            intent1.putExtra("stkcode", stockistid);
            intent1.putExtra("retId", retailerId);


            startActivity(intent1);
            // Finishing after startActivity keeps the print screen on top when this one closes.
            if (isorder) {
                closePreviousActivity();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns RESULT_OK with closeActivity set to true and finishes, so the launching screen
     * receives that flag in its result.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity",true);
        setResult(RESULT_OK,intent);
        finish();
    }


}
