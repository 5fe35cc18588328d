/*
 * Shows, for one module, a per-retailer count report over a date range that the user picks.
 * initviews reads the module id and title from the launching intent, sets both ends of the range
 * to today and fetches at once. Each pick in either date dialog updates the matching field and
 * fetches again with both current dates. getDataItem posts the range and module to the server,
 * turns a non-empty JSON array into SelectionModel rows and installs a new RouteCountAdapter, or
 * shows the no-data text instead. currentDateFrom and currentDateTo, always yyyy-MM-dd text, are
 * the state that the pickers write and the fetch reads.
 */
package com.melratix.sanfmcg.adapter;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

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

public class SecCustomFormReportDetActivity extends AppCompatActivity {

    TextView tv_no_data,fromDate,toDate;
    RecyclerView rv_cust_form_report;
    RouteCountAdapter custormFormAdapter;
    /**
     * Passed unchanged to every RouteCountAdapter this screen builds, together with the date range
     * and module id.
     */
    int mode=5;
    /**
     * Stays empty when the intent carries no "moduleId" extra, and is then sent to the server as
     * an empty string.
     */
    String moduleId="";
    /**
     * The two date fields stay null until initviews sets them to today; after that only the date
     * pickers change them.
     */
    String currentDateFrom, currentDateTo,currentRsfCode = "";
    /**
     * getDataItem replaces this list on every call, so each adapter gets its own list.
     */
    ArrayList<SelectionModel> modelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_custom_form_report_det);
        initviews();
    }

    private void initviews() {
        ImageButton menuIV = findViewById(R.id.menubtn);
        ImageButton home    = findViewById(R.id.ib_home);
        TextView tittle     = findViewById(R.id.tv_title);
        fromDate            = findViewById(R.id.from_date);
        toDate              = findViewById(R.id.to_date);
        tv_no_data          = findViewById(R.id.tv_no_data);
        rv_cust_form_report = findViewById(R.id.rv_cust_form_report);

        tittle.setText("Form Details");
        home.setVisibility(View.GONE);
        menuIV.setImageDrawable(getResources().getDrawable(R.drawable.back));

        menuIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Both ends start at today, so the first load covers a single day.
        currentDateFrom = TimeUtils.getCurrentTime("yyyy-MM-dd");
        currentDateTo = TimeUtils.getCurrentTime("yyyy-MM-dd");
        fromDate.setText(currentDateFrom);
        toDate.setText(currentDateTo);

        Intent i=getIntent();
        if (i.hasExtra("moduleId")){
            moduleId=i.getStringExtra("moduleId");
        }
        if (i.hasExtra("title")){
            String title=i.getStringExtra("title");
            // An intent title replaces the default heading, with " Details" added to it.
            tittle.setText(title+" Details");
        }
        // The first fetch runs before the date listeners are attached, using today for both ends.
        getDataItem(currentDateFrom,currentDateTo);
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int sy = 0, sm = 0, sd = 0;

                // Reads the shown yyyy-MM-dd text back into picker values; a month part of "03"
                // gives sm = 2, because DatePickerDialog counts months from zero.
                if (!fromDate.getText().toString().isEmpty()) {
                    String[] date = fromDate.getText().toString().split("-");
                    sd = Integer.parseInt(date[2]);
                    sm = Integer.parseInt(date[1]) - 1;
                    sy = Integer.parseInt(date[0]);
                } else {
                    // With no text shown, the picker opens on today.
                    final Calendar c = Calendar.getInstance();
                    sd = c.get(Calendar.DAY_OF_MONTH);
                    sm = c.get(Calendar.MONTH);
                    sy = c.get(Calendar.YEAR);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        SecCustomFormReportDetActivity.this,
                        (datePicker, y, m, d) -> {
                            String monthSub = "";
                            String daySub = "";

                            // The picker reports months from zero, so m is incremented before
                            // padding: m = 2 becomes 3 and then "03", and d = 9 becomes "09".
                            monthSub = (++m) < 10 ? "0" + m : String.valueOf(m);
                            daySub = d < 10 ? "0" + d : String.valueOf(d);

                            String date = y + "-" + monthSub + "-" + daySub;
                            SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date);
                            // The new from-date is stored before the fetch so that getDataItem
                            // gets it, while the to-date in the request keeps its current value.
                            currentDateFrom = date;
                            getDataItem(currentDateFrom,currentDateTo);
                            fromDate.setText(currentDateFrom);
                        },
                        sy, sm, sd);
                // The cap is one second before now, so no future day can be chosen but today still
                // can.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int sy = 0, sm = 0, sd = 0;

                // Text that does not split into three numeric parts falls back to today instead of
                // stopping the click.
                if (!toDate.getText().toString().isEmpty()) {
                    try {
                        String[] date = toDate.getText().toString().split("-");
                        sd = Integer.parseInt(date[2]);
                        sm = Integer.parseInt(date[1]) - 1;
                        sy = Integer.parseInt(date[0]);
                    } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {

                        final Calendar c = Calendar.getInstance();
                        sd = c.get(Calendar.DAY_OF_MONTH);
                        sm = c.get(Calendar.MONTH);
                        sy = c.get(Calendar.YEAR);

                    }
                } else {
                    final Calendar c = Calendar.getInstance();
                    sd = c.get(Calendar.DAY_OF_MONTH);
                    sm = c.get(Calendar.MONTH);
                    sy = c.get(Calendar.YEAR);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        SecCustomFormReportDetActivity.this,
                        (datePicker, y, m, d) -> {
                            String monthSub = "";
                            String daySub = "";

                            monthSub = (++m) < 10 ? "0" + m : String.valueOf(m);
                            daySub = d < 10 ? "0" + d : String.valueOf(d);

                            // The to-date is stored with "-" separators, like the from-date and
                            // the initial values, so the split("-") above can read it back. The
                            // setMinDate parse below only reads
                            // currentDateFrom, so it is not affected.
                            String date = y + "-" + monthSub + "-" + daySub;
                            SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date);
                            currentDateTo = date;
                            getDataItem(currentDateFrom,currentDateTo);
                            toDate.setText(currentDateTo);
                        },
                        sy, sm, sd);

                // The to-date cannot be earlier than the selected from-date
                if (currentDateFrom != null && !currentDateFrom.isEmpty()) {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    try {
                        // The parsed time is midnight of the from-date in the default time zone,
                        // so the from-day itself can still be chosen as the to-date.
                        Date d = inputFormat.parse(currentDateFrom);
                        long minDate = d.getTime();
                        datePickerDialog.getDatePicker().setMinDate(minDate);
                    } catch (ParseException e) {
                        // No minimum date if the date is not in the expected format
                    }
                }

                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);

                // Sets the starting date again after the min and max bounds are applied to the
                // picker.
                datePickerDialog.getDatePicker().updateDate(sy,sm,sd);
                datePickerDialog.show();
            }
        });

    }
    /**
     * The parameters hide the fields of the same name; every caller in this class passes the two
     * fields. The request is asynchronous, so the method returns while the progress dialog is
     * still showing.
     */
    public void getDataItem(String currentDateFrom,String currentDateTo) {
        ProgressDialog.showWithText(SecCustomFormReportDetActivity.this, getApplicationContext().getString(R.string.data_loading));

        Map<String,Object> mapData=new HashMap<>();
        // "axn" names the server action; the whole map is sent as the request data of
        // getSecCustReport.
        mapData.put("axn", "get/SecondaryCustomData");
        mapData.put("sfCode",Constant.SF_CODE);
        mapData.put("moduleId",moduleId);
        mapData.put("fromDate",currentDateFrom);
        mapData.put("toDate",currentDateTo);
        // A new list is made before the request, and the callback fills it.
        modelArrayList = new ArrayList<>();

        Call<JsonArray> userCall = ApiClient.getClient().create(ApiInterface.class).getSecCustReport(mapData);
        // Retrofit on Android delivers these callbacks on the main thread, so views are updated
        // directly.
        userCall.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray jsonarray = response.body();
                    // A null body, for example from an unsuccessful response, and an empty array
                    // both lead to the no-data branch.
                    if (jsonarray != null && jsonarray.size() > 0) {
                        // Handle the JSON response here
                        modelArrayList.clear();
                        ProgressDialog.cancel();

                        // Re-serialises the Gson array into org.json so the loop can use its
                        // getters; a non-numeric "totCnt" makes getInt throw, and the catch below
                        // then ends processing.
                        JSONArray jsonArray = new JSONArray(jsonarray.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            SelectionModel model = new SelectionModel();
                            // A row missing one of these keys keeps the model's defaults for that
                            // value, but it is still added to the list.
                            if (jsonObject.has("retailerName")) {
                                model.setName(jsonObject.getString("retailerName"));
                            }
                            if (jsonObject.has("totCnt")) {
                                model.setCount(jsonObject.getInt("totCnt"));
                            }
                            if (jsonObject.has("retailerCode")) {
                                model.setId(jsonObject.getString("retailerCode"));
                            }
                            modelArrayList.add(model);
                        }
                        if (modelArrayList.size() > 0) {
                            tv_no_data.setVisibility(View.GONE);
                            rv_cust_form_report.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                            rv_cust_form_report.setLayoutManager(layoutManager);
                            // A new adapter is built on each successful fetch and carries the
                            // range and module the rows came from.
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
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        ProgressDialog.cancel();
                        rv_cust_form_report.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // On a network failure the no-data text is shown, while the list keeps its earlier
                // visibility and adapter.
                ProgressDialog.cancel();
                //Error
                tv_no_data.setVisibility(View.VISIBLE);

            }
        });

    }
}
