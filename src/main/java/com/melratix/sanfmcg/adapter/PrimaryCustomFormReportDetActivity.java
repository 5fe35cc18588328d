/*
 * Shows a list of retailers with a count for each, for one module over a date range. The range
 * starts as today to today, and it is refetched whenever either date is picked. moduleId and an
 * optional title come from the launching intent before the first fetch. getDataItem posts the
 * range and module to the server and maps each returned object into a SelectionModel. It then
 * hands the list, the dates, moduleId and mode to a fresh RouteCountAdapter. The end-date picker
 * is bounded below by the current start date, and both pickers are capped just before the present
 * moment.
 */
package com.melratix.sanfmcg.adapter;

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

import com.google.gson.JsonArray;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrimaryCustomFormReportDetActivity extends AppCompatActivity {
    TextView fromDate, toDate, tv_no_data;
    /**
     * Passed unchanged to RouteCountAdapter.setMode on each successful load; nothing in this
     * activity branches on it.
     */
    int mode = 6;
    /**
     * The two dates hold yyyy-MM-dd strings that are both sent as the request range and shown in
     * the date fields; moduleId stays "" when the intent carries none.
     */
    String currentDateFrom, currentDateTo,  moduleId = "", currentRsfCode="";
    RecyclerView rv_cust_form_report;
    RouteCountAdapter custormFormAdapter;
    /**
     * Replaced by a new list at the start of every getDataItem call, and filled by the response
     * callback through this field.
     */
    ArrayList<SelectionModel> modelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_custom_form_report_det);
        initviews();
    }



    private void initviews() {
        ImageButton menuButton=findViewById(R.id.menubtn);
        ImageButton ib_home=findViewById(R.id.ib_home);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        fromDate = (TextView) findViewById(R.id.from_date);
        toDate = (TextView) findViewById(R.id.to_date);
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        rv_cust_form_report = findViewById(R.id.rv_cust_form_report);
        tv_title.setText("Form Details");
        ib_home.setVisibility(View.GONE);
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The yyyy-MM-dd pattern matches both the split("-") parsing in the click handlers and the
        // SimpleDateFormat used for the end picker's minimum.
        currentDateFrom = TimeUtils.getCurrentTime("yyyy-MM-dd");
        currentDateTo = TimeUtils.getCurrentTime("yyyy-MM-dd");
        fromDate.setText(currentDateFrom);
        toDate.setText(currentDateTo);


        Intent intent= getIntent();
        // moduleId must be read before the first getDataItem call below, because it is part of the
        // request.
        if(intent.hasExtra("moduleId")) {
            moduleId = intent.getStringExtra("moduleId");
        }
        if(intent.hasExtra("title")) {
            // For example, a title of "Visits" becomes "Visits Details"; without the extra the
            // default "Form Details" remains.
            tv_title.setText(intent.getStringExtra("title") + " Details");
        }

        getDataItem(currentDateFrom, currentDateTo);

        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mYear, mMonth, mDay;
                // Seeds the picker from the field text, e.g. "2024-03-05" gives mYear 2024, mMonth
                // 2 (DatePicker months are zero-based) and mDay 5. An empty field starts at today.
                if (!fromDate.getText().toString().isEmpty()) {
                    String[] strDate = fromDate.getText().toString().split("-");
                    mDay = Integer.parseInt(strDate[2]);
                    mMonth = Integer.parseInt(strDate[1]) - 1;
                    mYear = Integer.parseInt(strDate[0]);
                } else {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(PrimaryCustomFormReportDetActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String ys = String.valueOf(year);
                        int mon = monthOfYear + 1;
                        // Zero-pads month and day so the result stays yyyy-MM-dd; monthOfYear 2
                        // and day 5 in 2024 give "2024-03-05".
                        String ms = mon < 10 ? "0" + mon : String.valueOf(mon);
                        String ds = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        String input_date = ys + "-" + ms + "-" + ds;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + input_date);

                        currentDateFrom = input_date;

                        // Reloads with the new start and the unchanged end date, then shows the
                        // new start in its field.
                        getDataItem(currentDateFrom, currentDateTo);
                        fromDate.setText(currentDateFrom);
                    }
                }, mYear, mMonth, mDay);
                // A cap one second before now makes today the latest selectable day.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mYear, mMonth, mDay;
                // Unlike the from-date handler, a bad parse here falls back to today, in case this
                // field holds text that split("-") cannot break into three parts.
                if (!toDate.getText().toString().isEmpty()) {
                    try {
                        String[] strDate = toDate.getText().toString().split("-");
                        mDay = Integer.parseInt(strDate[2]);
                        mMonth = Integer.parseInt(strDate[1]) - 1;
                        mYear = Integer.parseInt(strDate[0]);
                    } catch (NumberFormatException| ArrayIndexOutOfBoundsException e) {
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                    }
                } else {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(PrimaryCustomFormReportDetActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String ys = String.valueOf(year);
                        int mon = monthOfYear + 1;
                        String ms = mon < 10 ? "0" + mon : String.valueOf(mon);
                        String ds = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        // This end is built with "-" separators, e.g. 2024-03-05, matching the
                        // start. That value is both sent to the server and shown in
                        // the field.
                        String input_date = ys + "-" + ms + "-" + ds;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + input_date);

                        currentDateTo = input_date;
                        getDataItem(currentDateFrom, currentDateTo);
                        toDate.setText(currentDateTo);
                    }
                }, mYear, mMonth, mDay);

                // The start date, parsed at midnight in the device's time zone, becomes the
                // earliest selectable end date. If it cannot be parsed, no lower bound is set.
                if (currentDateFrom != null && !currentDateFrom.isEmpty()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    try {
                        Date mDate = sdf.parse(currentDateFrom);
                        long timeInMilliseconds = mDate.getTime();
                        datePickerDialog.getDatePicker().setMinDate(timeInMilliseconds);
                    } catch (ParseException e) {}
                }
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                // Moves the picker back onto the parsed end date after the min and max bounds have
                // been applied.
                datePickerDialog.getDatePicker().updateDate(mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name, and both callers pass those fields. The
     * progress dialog opened here is closed in the empty, non-empty and failure branches of the
     * callback.
     */
    public void getDataItem(String currentDateFrom, String currentDateTo) {
        ProgressDialog.showWithText(PrimaryCustomFormReportDetActivity.this,
                getApplicationContext().getString(R.string.data_loading));
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/PrimaryCustomData");
        jsonParams.put("sfCode", Constant.SF_CODE);
        jsonParams.put("moduleId", moduleId);
        jsonParams.put("fromDate", currentDateFrom);
        jsonParams.put("toDate", currentDateTo);

        // The callback reads and fills whatever list this field holds when it runs, not a list
        // captured at call time.
        modelArrayList = new ArrayList<>();

        Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getSecCustReport(jsonParams);
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, so the view changes below run on the UI thread.
        call.enqueue( new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray jsonArray = response.body();
                    // A null body, as Retrofit gives for an unsuccessful HTTP response, is treated
                    // the same as an empty array: the no-data text is shown.
                    if (jsonArray != null && jsonArray.size() > 0) {
                        modelArrayList.clear();
                        ProgressDialog.cancel();
                        try {
                            // Converts the Gson array to org.json through its string form so the
                            // fields can be read with has/getString/getInt.
                            JSONArray secondarJarray = new JSONArray(jsonArray.toString());
                            for (int b = 0; b < secondarJarray.length(); b++) {
                                JSONObject secondaryOutObj = secondarJarray.getJSONObject(b);

                                SelectionModel selectionModel = new SelectionModel();
                                // A missing key leaves that SelectionModel field at its default.
                                // If getInt fails on a non-numeric totCnt, control jumps to the
                                // catch below and the views are left as they were.
                                if (secondaryOutObj.has("retailerName"))
                                    selectionModel.setName(secondaryOutObj.getString("retailerName"));

                                if (secondaryOutObj.has("totCnt")) {
                                    selectionModel.setCount(secondaryOutObj.getInt("totCnt"));
                                }
                                if (secondaryOutObj.has("retailerCode"))
                                    selectionModel.setId(secondaryOutObj.getString("retailerCode"));
                                modelArrayList.add(selectionModel);
                            }

                            if (modelArrayList.size() > 0) {
                                tv_no_data.setVisibility(View.GONE);
                                rv_cust_form_report.setVisibility(View.VISIBLE);
                                // A new layout manager and adapter are built on every load. The
                                // adapter is given the same dates and moduleId that produced these
                                // rows.
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                                rv_cust_form_report.setLayoutManager(layoutManager);
                                custormFormAdapter = new RouteCountAdapter(getApplicationContext(), modelArrayList);
                                custormFormAdapter.setMode(mode);
                                custormFormAdapter.setFrom_date(currentDateFrom);
                                custormFormAdapter.setTo_date(currentDateTo);
                                custormFormAdapter.setModuleId(moduleId);

                                rv_cust_form_report.setAdapter(custormFormAdapter);
                            } else {
                                tv_no_data.setVisibility(View.VISIBLE);
                                rv_cust_form_report.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        ProgressDialog.cancel();
                        rv_cust_form_report.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // On a network failure the views are left as they were, so any earlier result
                // stays on screen.
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
