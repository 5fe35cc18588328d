/*
 * Shows the payments collected for one chosen distributor over a from/to date range, with a grand
 * total. initViews sets both dates to today, loads the distributor choices from a cached JSON
 * string and attaches the click handlers. Picking a distributor opens SelectionActivity, and its
 * reply comes back through onActivityResult, which stores stockistId and starts a fetch. Changing
 * either date also refetches, but only once a distributor has been chosen. getCollectPaymentList
 * sends the stockist, the dates and the rsf code to the server. It then rebuilds paymentList, the
 * total and the empty-state view from the JSON array it gets back; the adapter holds the same
 * paymentList instance.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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

public class CollectPaymtReportActivity extends AppCompatActivity {
    /**
     * Equal to the literal 2 passed to startActivityForResult in the distributor click handler;
     * onActivityResult compares against this constant, so the two values must stay the same.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    private static final String TAG = CollectPaymtReportActivity.class.getSimpleName();
    /**
     * Prefixes the cache key for the distributor master data and is also sent as sfCode in the
     * payment request.
     */
    String currentRsfCode = "";
    TextView tv_dist_name;
    TextView fromDate;
    TextView toDate;
    /**
     * Options handed to SelectionActivity; when the cache parses, the first entry is always the
     * "ALL" option with id "0".
     */
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    /**
     * Both date fields hold yyyy-MM-dd strings, the format the date handlers split on '-' when
     * they reopen a picker.
     */
    String currentDateFrom;
    String currentDateTo;
    RecyclerView rv_collect_payment;
    List<CollectPaymentModel> paymentList = new ArrayList<>();
    CollectPaymentAdapter collectPaymentAdapter;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Stays empty until a distributor is picked; both date handlers skip the fetch while it is
     * empty.
     */
    String stockistId = "";
    TextView tv_no_data;
    DBController dbController;
    TextView tv_total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_paymt_det_report);
        initViews();

    }

    private void initViews() {
        ImageButton back = findViewById(R.id.menubtn);
        ImageButton ib_Home = findViewById(R.id.ib_home);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_dist_name = findViewById(R.id.tv_dist_name);
        fromDate = findViewById(R.id.from_date);
        toDate = findViewById(R.id.to_date);
        tv_no_data = findViewById(R.id.tv_no_data);
        rv_collect_payment = findViewById(R.id.collect_payment_recyclerview);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tv_total = findViewById(R.id.tv_total);
        // The loading placeholder stays hidden until getCollectPaymentList starts a request.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        tv_title.setText("COLLECT PAYMENT");
        ib_Home.setVisibility(View.GONE);
        back.setImageDrawable(getResources().getDrawable(R.drawable.back));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        dbController = new DBController(SanSalesApplication.getApplication());
        // Read before getDistributorList runs, because the cache key that method uses is built
        // from this code.
        currentRsfCode = Constant.getRsfCode("", getApplicationContext());
        // Both ends of the range start as today, so the first fetch after picking a distributor
        // covers a single day.
        currentDateFrom = TimeUtils.getCurrentTime("yyyy-MM-dd");
        currentDateTo = TimeUtils.getCurrentTime("yyyy-MM-dd");
        fromDate.setText(currentDateFrom);
        toDate.setText(currentDateTo);

        getDistributorList();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rv_collect_payment.setLayoutManager(linearLayoutManager);
        // The adapter starts on the empty paymentList; later fetches fill that same list and pass
        // it back through setPaymentList.
        collectPaymentAdapter = new CollectPaymentAdapter(getApplicationContext(), paymentList);
        rv_collect_payment.setAdapter(collectPaymentAdapter);

        tv_dist_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stockistIntent = new Intent(getApplicationContext(), SelectionActivity.class);
                stockistIntent.putExtra("selectionList", distributorList);
                // Passes request code 2, which matches ACTIVITY_REQUEST_CODE, so the reply reaches
                // the distributor branch of onActivityResult.
                startActivityForResult(stockistIntent, 2);
            }
        });

        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mYear;
                int mMonth;
                int mDay;
                // Reopens the picker at the date already shown by splitting the yyyy-MM-dd text,
                // for example a month part of "03" becomes 2, because DatePickerDialog counts
                // months from 0.
                if (!fromDate.getText().toString().equals("")) {
                    String selectedDate = fromDate.getText().toString();
                    String[] splitDate = selectedDate.split("-");
                    mYear = Integer.parseInt(splitDate[0]);
                    mMonth = Integer.parseInt(splitDate[1]) - 1;
                    mDay = Integer.parseInt(splitDate[2]);
                } else {
                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    mDay = c.get(Calendar.MONTH);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);
                }


                DatePickerDialog datePickerDialog = new DatePickerDialog(CollectPaymtReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Zero-pads the month (picker value 2 becomes "03") and the day (7
                                // becomes "07"), so the text stays in the yyyy-MM-dd form that
                                // this handler parses on its next open and that the request sends.
                                String monthOfYearStr = String.valueOf(monthOfYear + 1);
                                if (monthOfYearStr.length() == 1) {
                                    monthOfYearStr = "0" + monthOfYearStr;
                                }
                                String dayOfMonthStr = String.valueOf(dayOfMonth);
                                if (dayOfMonthStr.length() == 1) {
                                    dayOfMonthStr = "0" + dayOfMonthStr;
                                }
                                String pickedDateTime = year + "-" + monthOfYearStr + "-" + dayOfMonthStr;
                                SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + pickedDateTime);
                                // Stores the new start date in the field and in the view; the
                                // request reads the view text, not this field.
                                currentDateFrom = pickedDateTime;
                                fromDate.setText(currentDateFrom);
                                // A date change triggers a fetch only when a distributor is
                                // already selected; otherwise only the label changes.
                                if (stockistId != null && !stockistId.equalsIgnoreCase("")) {
                                    getCollectPaymentList();
                                }

                            }
                        }, mYear, mMonth, mDay);
                // Set Max Date
                datePickerDialog.getDatePicker().setMaxDate((System.currentTimeMillis() - 1000));
                datePickerDialog.show();
            }
        });

        // Works like the from-date handler, but writes currentDateTo and the toDate view.
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mYear;
                int mMonth;
                int mDay;
                if (!toDate.getText().toString().equals("")) {
                    String selectedDate = toDate.getText().toString();
                    String[] splitDate = selectedDate.split("-");
                    mYear = Integer.parseInt(splitDate[0]);
                    mMonth = Integer.parseInt(splitDate[1]) - 1;
                    mDay = Integer.parseInt(splitDate[2]);
                } else {
                    // Get Current Date
                    final Calendar c = Calendar.getInstance();
                    mDay = c.get(Calendar.MONTH);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);
                }


                DatePickerDialog datePickerDialog = new DatePickerDialog(CollectPaymtReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String monthOfYearStr = String.valueOf(monthOfYear + 1);
                                if (monthOfYearStr.length() == 1) {
                                    monthOfYearStr = "0" + monthOfYearStr;
                                }
                                String dayOfMonthStr = String.valueOf(dayOfMonth);
                                if (dayOfMonthStr.length() == 1) {
                                    dayOfMonthStr = "0" + dayOfMonthStr;
                                }
                                String pickedDateTime = year + "-" + monthOfYearStr + "-" + dayOfMonthStr;
                                SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + pickedDateTime);
                                // Stores the new end date; as with the start date, the request
                                // reads it back from the view text.
                                currentDateTo = pickedDateTime;
                                toDate.setText(currentDateTo);
                                if (stockistId != null && !stockistId.equalsIgnoreCase("")) {
                                    getCollectPaymentList();
                                }
                            }
                        }, mYear, mMonth, mDay);
                // Set Max Date
                datePickerDialog.getDatePicker().setMaxDate((System.currentTimeMillis() - 1000));
                datePickerDialog.show();

            }
        });
    }

    /**
     * Rebuilds distributorList from the cached stockist master JSON, putting the "ALL" option
     * first.
     */
    private void getDistributorList() {
        distributorList.clear();
        // The key is the rsf code followed by the master name; if nothing is cached, the list
        // stays empty and the selection screen gets no options.
        String DistList = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (DistList != null && !DistList.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(DistList);
                // Type 11 is the same value that onActivityResult accepts as a distributor choice.
                SelectionModel sel = new SelectionModel("ALL", "0", 11);
                distributorList.add(sel);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    String id = jsonObject.getString("id");
                    SelectionModel selectionModel = new SelectionModel(name, id, 11);
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    // When an entry has both town_name and Addr1, the Addr1 value is set last and
                    // is the one that remains as the area.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results fall through to the superclass, while OK
        // results for any request code return without it.
        if (resultCode == RESULT_OK) {
            // Any other request code returns at once and does nothing.
            if (requestCode == CollectPaymtReportActivity.ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                String id;
                String name;
                int type;
                int position;
                try {
                    // Each extra has a default when it is absent: name "", type 1, id "1",
                    // position 2. A reply with no type extra therefore fails the type 11 check and
                    // changes nothing.
                    name = "";
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
                    type = 1;
                    if (data.hasExtra("type")) {
                        type = data.getIntExtra("type", 1);
                    }
                    id = "1";
                    if (data.hasExtra("id")) {
                        id = data.getStringExtra("id");
                    }
                    position = 2;
                    if (data.hasExtra("position")) {
                        position = data.getIntExtra("position", 2);
                    }
                    if (data.hasExtra("routeId")) {
                        data.getStringExtra("routeId");
                    }
                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                    // Only a type 11 reply updates the label and the stockist and starts a fetch;
                    // choosing "ALL" sends stockist id "0".
                    if (type == 11) {
                        tv_dist_name.setText(name);
                        stockistId = id;
                        getCollectPaymentList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            } else {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the shimmer, sends the report request asynchronously and fills the list from the
     * reply; with the Android defaults, Retrofit runs the callbacks on the main thread, so they
     * can touch the views directly.
     */
    private void getCollectPaymentList() {
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("axn", "get/collectpaymentlist");
        queryParams.put("divisionCode", Constant.DIVISION_CODE);
        queryParams.put("stockist_code", stockistId);
        // The dates come from the view text, so they always match what the user sees, with a fixed
        // time suffix appended to each.
        queryParams.put("From_Date", fromDate.getText().toString() + " 00:00:00:00");
        queryParams.put("To_Date", toDate.getText().toString() + " 00:00:00:00");
        queryParams.put("sfCode", currentRsfCode);
        SanSalesApplication.printUsrLog("PaymentFragment", "Queryparams" + queryParams.toString());
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(queryParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody data = response.body();
                    SanSalesApplication.printUsrLog("PaymentFragment",
                            "pendingpaymentlist" + data);
                    if (data != null && !data.equals("")) {
                        // The old rows are cleared before parsing, so a reply that fails partway
                        // leaves only the rows parsed so far, and the adapter is not told about
                        // them.
                        paymentList.clear();
                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(data.string());
                            SanSalesApplication.printUsrLog("PaymentFragment",
                                    "jsonArray" + jsonArray.length());
                            // Sums Amount1 across the rows; for example, rows of "150.5" and
                            // "49.5" give 200.00. A row without Amount1 adds nothing and keeps an
                            // empty amount string.
                            double total = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String cusname = "";
                                String paydate = "";
                                String paymode = "";
                                String type = "";
                                String amount = "";
                                String slno = "";
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each field defaults to an empty string when its key is missing,
                                // so a sparse row still produces a model.
                                if (jsonObject.has("Cus_Name")) {
                                    cusname = jsonObject.getString("Cus_Name");
                                }
                                if (jsonObject.has("Pay_Date")) {
                                    paydate = jsonObject.getString("Pay_Date");
                                }
                                if (jsonObject.has("Pay_Mode")) {
                                    paymode = jsonObject.getString("Pay_Mode");
                                }
                                if (jsonObject.has("type")) {
                                    type = jsonObject.getString("type");
                                }
                                if (jsonObject.has("Amount1")) {
                                    amount = jsonObject.getString("Amount1");
                                    total = total + Double.parseDouble(amount);
                                }
                                if (jsonObject.has("Sl_No")) {
                                    slno = jsonObject.getString("Sl_No");
                                }


                                CollectPaymentModel collectPaymentModel = new CollectPaymentModel(cusname, paydate, paymode, type, amount, slno);
                                paymentList.add(collectPaymentModel);
                            }
                            // Formatted to two decimals in the device locale, so the decimal
                            // separator can differ by region.
                            tv_total.setText(String.format(Locale.getDefault(), "%.2f", total));
                            // Switches between the list and the no-data text; an empty array shows
                            // the no-data text with a total of 0.00.
                            if (paymentList.size() > 0) {
                                rv_collect_payment.setVisibility(View.VISIBLE);
                                tv_no_data.setVisibility(View.GONE);
                            } else {
                                tv_no_data.setVisibility(View.VISIBLE);
                                rv_collect_payment.setVisibility(View.GONE);
                            }
                            // Hands the adapter the rebuilt list, the current stockist and order
                            // type 0.
                            collectPaymentAdapter.setPaymentList(paymentList);
                            collectPaymentAdapter.setStockistId(stockistId);
                            collectPaymentAdapter.setOrderType(0);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Runs whether or not parsing succeeded, so a null body or bad JSON still
                    // clears the loading state.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Log error here since request failed
                call.cancel();
                // On a network failure the previous rows and total stay on screen; only the
                // shimmer is cleared and a toast is shown.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                SanSalesApplication.printUsrLog("SubmittedOrderActivity", "onFailure" + t.toString());
                Toast.makeText(CollectPaymtReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();

            }

        });


    }
}
