/*
 * Shows the sample stock given out to each customer for one date and one field-force code, fetched
 * from the get/samplestockreport endpoint and listed in a RecyclerView. onCreate runs initviews,
 * which sets today's date, wires the back button and the date picker, and for user type 2 adds a
 * headquarters picker filled from the cached "subordinate" response, then makes the first
 * getDetails call. Picking a date or a headquarters replaces the shared apiDate or sfcode and
 * calls getDetails again, so each request pairs the value just changed with the other's current
 * value. Before every load a network check may open NoInternetActivity instead.
 */
package com.melratix.sanfmcg.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SampleDistributionrepAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SampleDistributionModel;
import com.melratix.sanfmcg.model.SampleProductModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields are shared between the view listeners and the Retrofit callback, and Retrofit on
 * Android delivers callbacks on the main thread, so all access happens on one thread.
 */
public class SampleDistributionDetailsActivity extends AppCompatActivity {
    // Variables
    public static final int ACTIVITY_REQUEST_CODE = 2;
    LinearLayout ll_date;
    RecyclerView rv_sampleorderdetails;
    List<SampleProductModel> sampleProductModelList = new ArrayList<>();
    /**
     * Filled by the getDetails callback and handed to the adapter as it is, so the list on screen
     * is this same instance; getDetails clears it before each request.
     */
    List<SampleDistributionModel> sampleDistributionModelList = new ArrayList<>();
    CardView cv_head_quarters;
    TextView tvHeadquarters;
    LinearLayout ll_no_data;
    DBController dbController;
    TextView tvDate;
    /**
     * Created on the first tap of the date row and reused afterwards, so its starting date comes
     * from the values worked out on that first tap only.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Kept as day/month/year, the same text shown in tvDate; the date-row listener splits that
     * text on "/" and depends on this order.
     */
    private String displayDate;
    /**
     * Date sent to the API as year-month-day; it starts as today, changes only when a date is
     * picked, and the headquarters reload reuses it.
     */
    private String apiDate;
    private String currentRsfCode = "";
    /**
     * Field-force code sent with every stock request; it starts as the logged-in code and is
     * replaced by the id picked in SelectionActivity.
     */
    private String sfcode = Constant.SF_CODE;
    /**
     * Choices for the headquarters picker, created only for user type 2; it stays null otherwise,
     * and the card that uses it is hidden in that case.
     */
    private ArrayList<SelectionModel> sfList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_distributon_details);
        initviews();
    }

    // Initialization views
    private void initviews() {
        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        rv_sampleorderdetails = findViewById(R.id.rv_sampleorderdetails);
        cv_head_quarters = findViewById(R.id.cv_head_quarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters_order);
        ll_no_data = findViewById(R.id.ll_no_data);
        tvDate = findViewById(R.id.tv_date);
        ll_date = findViewById(R.id.ll_date);

        // Built on the application context and used here only to read the stored subordinate
        // response in getSFList.
        dbController = new DBController(getApplicationContext());

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        // Calendar.MONTH counts from zero, so one is added before the month goes into the display
        // string.
        month = month + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // For Showing Dialog
        displayDate = day + "/" + month + "/" + year;
        // For API - Todays date
        apiDate = TimeUtils.getCurrentTime("yyyy-MM-dd");

        // Toolbar
        tv_title.setText("Sample Distribution Details");
        ib_home.setVisibility(View.GONE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The user type is read with 1 as the default, so only a stored 2 turns on the
        // headquarters picker; sfList must exist before getSFList, which adds to it.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null)
                sfList = new ArrayList<>();
            getSFList();
            cv_head_quarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(SampleDistributionDetailsActivity.this, SelectionActivity.class);
                    i.putExtra("selectionList", sfList);
                    // ACTIVITY_REQUEST_CODE must match its branch in onActivityResult, which reads
                    // the selected name and id.
                    startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                }
            });
        } else
            cv_head_quarters.setVisibility(View.GONE);

        // Date Click Listener
        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // To show current date in the datepicker
                int mYear = 0, mMonth = 0, mDay = 0;
                // The text is split as day, month and year, so parts 7, 4 and the year give mDay 7
                // and mMonth 3, after one is subtracted for the picker's zero-based months.
                if (!tvDate.getText().toString().equals("")) {
                    String selectedDate = tvDate.getText().toString();
                    String[] dateSplit = selectedDate.split("/");
                    mYear = Integer.parseInt(dateSplit[2]);
                    mMonth = Integer.parseInt(dateSplit[1]) - 1;
                    mDay = Integer.parseInt(dateSplit[0]);
                } else {
                    Calendar mcurrentDate = Calendar.getInstance();
                    mYear = mcurrentDate.get(Calendar.YEAR);
                    mMonth = mcurrentDate.get(Calendar.MONTH);
                    mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                }

                // Only the first tap builds the dialog, so later taps show the same dialog with
                // the date it last held, without re-reading tvDate.
                if (datePickerDialog == null) {
                    datePickerDialog = new DatePickerDialog(SampleDistributionDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                            String sday = String.valueOf(selectedYear);
                            // The picker's month is zero-based; adding one turns a picked index of
                            // 0 into month 1 for both the display string and the API string.
                            int month = selectedMonth + 1;
                            String lmonth = "", day = "";
                            if (month < 10) {
                                lmonth = "" + month;
                            } else
                                lmonth = String.valueOf(month);
                            if (selectedDay < 10) {
                                day = "" + selectedDay;
                            } else
                                day = String.valueOf(selectedDay);
                            // The API string (year-month-day) and the display string
                            // (day/month/year) are built from the same parts, so both fields
                            // describe the same picked date.
                            String pickedApiDate = selectedYear + "-" + lmonth + "-" + day;
                            SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + pickedApiDate);
                            displayDate = day + "/" + lmonth + "/" + sday;
                            tvDate.setText(displayDate);

                            // Then assign it to apiDate
                            apiDate = pickedApiDate;

                            // Get sample stock details
                            if (!Constant.isNetworkAvailable(getApplicationContext())) {
                                SanSalesApplication.getApplication();
                                // If the active screen is already NoInternetActivity, the check
                                // falls through and the request is still made; otherwise that
                                // screen opens and the reload is skipped, leaving the new date
                                // shown without fresh data.
                                if (SanSalesApplication.activeScreen.getClass() != NoInternetActivity.class) {
                                    Intent intent = new Intent(getApplicationContext(), NoInternetActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                            }
                            getDetails(apiDate);
                        }
                    }, mYear, mMonth, mDay);
                    // The maximum is one second before now, which blocks future days and still
                    // allows today.
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                }
                datePickerDialog.show();
            }
        });

        // Set current date
        tvDate.setText(displayDate);

        // Initial load of data
        if (!Constant.isNetworkAvailable(getApplicationContext())) {
            SanSalesApplication.getApplication();
            // Same offline rule as the date listener: when the no-internet screen is opened, no
            // first load is made and the list keeps its layout state.
            if (SanSalesApplication.activeScreen.getClass() != NoInternetActivity.class) {
                Intent intent = new Intent(getApplicationContext(), NoInternetActivity.class);
                startActivity(intent);
                return;
            }
        }
        getDetails(apiDate);
    }

    // Get SF List
    private void getSFList() {
        // Reads the stored subordinate response, a JSON array of objects with name and id; a null
        // or empty value leaves sfList as it was.
        String Rlst = dbController.getResponse("subordinate");
        if (Rlst != null && !Rlst.equals("")) {
            // Cleared first so repeated calls don't add duplicates; on a parse error, the entries
            // added before the bad element stay in the list.
            sfList.clear();
            JSONArray arr = null;
            try {
                arr = new JSONArray(Rlst);
                for (int k = 0; k < arr.length(); k++) {
                    JSONObject obj = arr.getJSONObject(k);
                    // Type 6 is the value onActivityResult checks before it accepts a pick, so the
                    // two must stay equal.
                    SelectionModel model = new SelectionModel(obj.getString("name"), obj.getString("id"), 6);
                    sfList.add(model);
                    // The headquarters label shows the name whose id equals the current sfcode;
                    // with no match it keeps its layout text.
                    if (sfcode.equals(obj.getString("id"))) {
                        tvHeadquarters.setText(obj.getString("name"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Get details
    private void getDetails(String date) {
        // Clear Model List
        sampleProductModelList.clear();
        // Clearing here also empties the list held by the current adapter, because the callback
        // fills this same instance.
        sampleDistributionModelList.clear();

        // API
        ProgressDialog.showWithText(this, "Getting Sample stocks...");
        String divisionCode = Constant.DIVISION_CODE;
        if (divisionCode.contains(",")) {
            // Only the first of a comma-separated division list is sent; for example, "12, 15"
            // becomes "12".
            divisionCode = divisionCode.split(",")[0].trim();
        }

        // API Interface
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The request carries the first division code, the current sfcode and the date passed in;
        // callers pass apiDate.
        Call<ResponseBody> call = apiInterface.getdata("get/samplestockreport", divisionCode, sfcode, date);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The dialog is closed before any parsing, so it closes on every response
                    // path, including the catch below.
                    ProgressDialog.cancel();
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonString = response.body().string();
                        if (!jsonString.isEmpty()) {
                            JSONObject jObject = new JSONObject(jsonString);
                            // The body is expected to be an object with success and a data array
                            // of customers, each with Cust_name, sl_no and a details array of
                            // products; a missing key throws JSONException, which the outer catch
                            // turns into the generic error toast.
                            boolean success = jObject.getBoolean("success");
                            if (success) {
                                JSONArray jsonArray = jObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    SampleDistributionModel sampleDistributionModel = new SampleDistributionModel();
                                    String Cust_name = jsonObject.getString("Cust_name");
                                    int sl_no = jsonObject.getInt("sl_no");
                                    JSONArray detailsArray = jsonObject.getJSONArray("details");
                                    List<SampleProductModel> productModelList = new ArrayList<>();
                                    for (int j = 0; j < detailsArray.length(); j++) {
                                        JSONObject detailsObject = detailsArray.getJSONObject(j);
                                        String product_code = detailsObject.getString("product_code");
                                        String product_name = detailsObject.getString("product_name");
                                        int quantity = detailsObject.getInt("quantity");
                                        String uom_name = detailsObject.getString("uom_name");
                                        // Each detail row becomes one SampleProductModel;
                                        // product_code becomes its id and trans_sl_no its pSlNo.
                                        int trans_sl_no = detailsObject.getInt("trans_sl_no");

                                        SampleProductModel sampleProductModel = new SampleProductModel();
                                        sampleProductModel.setProduct_name(product_name);
                                        sampleProductModel.setId(product_code);
                                        sampleProductModel.setQty(quantity);
                                        sampleProductModel.setUom(uom_name);
                                        sampleProductModel.setpSlNo(trans_sl_no);

                                        productModelList.add(sampleProductModel);
                                    }
                                    sampleDistributionModel.setCust_name(Cust_name);
                                    sampleDistributionModel.setSl_no(sl_no);
                                    sampleDistributionModel.setDetails(productModelList);

                                    sampleDistributionModelList.add(sampleDistributionModel);
                                }
                                // Update
                                if (sampleDistributionModelList.size() > 0) {
                                    ll_no_data.setVisibility(View.GONE);
                                    rv_sampleorderdetails.setVisibility(View.VISIBLE);
                                    // Update the UI with the API data
                                    updateUIWithStockDetails(sampleDistributionModelList);
                                } else {
                                    rv_sampleorderdetails.setVisibility(View.GONE);
                                    ll_no_data.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Failed to fetch data", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Response is empty", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Server returned an error", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network and conversion failures end up here; the call is cancelled, the dialog
                // closed and only a toast is shown.
                call.cancel();
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Update UI with API data
    private void updateUIWithStockDetails(final List<SampleDistributionModel> dataList) {
        // A new layout manager and a new adapter are attached on each load, so the adapter always
        // wraps the latest list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        SampleDistributionrepAdapter adapter = new SampleDistributionrepAdapter(getApplicationContext(), dataList);
        rv_sampleorderdetails.setLayoutManager(layoutManager);
        rv_sampleorderdetails.setAdapter(adapter);
    }

    // Handle selection result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here; all others are passed to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE: {
                    if (data == null) return;
                    try {
                        // Defaults apply when an extra is missing; a result with no type keeps
                        // type 1 and is then ignored by the type-6 check.
                        String sf_name = "", sf_id = "1";
                        int position = 2, sf_type = 1;
                        if (data.hasExtra("name"))
                            sf_name = data.getStringExtra("name");
                        if (data.hasExtra("type"))
                            sf_type = data.getIntExtra("type", 1);
                        if (data.hasExtra("id"))
                            sf_id = data.getStringExtra("id");
                        if (data.hasExtra("position"))
                            position = data.getIntExtra("position", 2);
                        SanSalesApplication.printUsrLog("", "onActivityResult: " + "name " + sf_name + " type " + sf_type + " id " + sf_id + " position " + position);
                        // Only a subordinate pick (type 6, as set in getSFList) changes sfcode;
                        // the reload keeps the current apiDate, so the date and headquarters
                        // choices combine.
                        if (sf_type == 6) {
                            tvHeadquarters.setText(sf_name);
                            // reset SF code
                            sfcode = sf_id;

                            // API Call
                            if (!Constant.isNetworkAvailable(getApplicationContext())) {
                                SanSalesApplication.getApplication();
                                if (SanSalesApplication.activeScreen.getClass() != NoInternetActivity.class) {
                                    Intent intent = new Intent(getApplicationContext(), NoInternetActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                            }
                            getDetails(apiDate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                // Request code 4 closes this screen when the result carries closeActivity set to
                // true; any other value, or a missing extra, leaves it open.
                case 4: {
                    if (data != null) {
                        if (data.hasExtra("closeActivity")) {
                            boolean closeActivity = data.getBooleanExtra("closeActivity", false);
                            if (closeActivity) {
                                finish(); // Close the current activity if closeActivity is true
                            }
                        }
                    }
                }
                break;
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }
}
