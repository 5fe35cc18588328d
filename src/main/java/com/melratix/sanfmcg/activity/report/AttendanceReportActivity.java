/*
 * Shows one day's attendance report: on start it requests today's records, and picking a date in a
 * DatePickerDialog requests that day instead. Each request sends the date and the division, state
 * and SF codes as query parameters, along with a small JSON body. The returned AttendanceModel
 * list replaces the contents of the list shared with AttendanceAdapter. The date is held twice: as
 * d/m/yyyy text in tvDate, which the click handler parses back, and as year-month-day in
 * currentDate for the request.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.AttendanceAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.AttendanceModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceReportActivity extends AppCompatActivity {

    TextView tvDate;
    String currentDate;
    DatePickerDialog dialog;
    String currentRsfCode;
    List<AttendanceModel> attendanceModelList;
    AttendanceAdapter adapterAttendance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_report);
        initViews();
    }

    private void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_heading = findViewById(R.id.tv_title);
        ImageButton dashBoardBtn = findViewById(R.id.ib_home);
        CardView cvDate = findViewById(R.id.cv_date);

        tv_heading.setText("ATTENDANCE REPORT");
        dashBoardBtn.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        tvDate = findViewById(R.id.tv_date);
        RecyclerView rvAttendance = findViewById(R.id.rv_attendance);

        // Both sfCode and rSF in the query end up as Constant.SF_CODE, because this field is
        // copied from it.
        currentRsfCode = Constant.SF_CODE;
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        attendanceModelList = new ArrayList<>();
        rvAttendance.setLayoutManager(new LinearLayoutManager(this));
        adapterAttendance = new AttendanceAdapter(getApplicationContext(), attendanceModelList);
        rvAttendance.setAdapter(adapterAttendance);

        // Calendar.MONTH counts from 0, hence the +1. The first date is not zero-padded: day 5 of
        // month 3 shows as 5/3/ followed by the year, and is requested as year-3-5.
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        currentMonth += 1;
        int currentDay = c.get(Calendar.DATE);
        currentDate = currentYear + "-" + currentMonth + "-" + currentDay;
        tvDate.setText(currentDay + "/" + currentMonth + "/" + currentYear);
        cvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int month, day, year;
                // Parses tvDate back into numbers and subtracts 1 from the month, because
                // DatePickerDialog expects a 0-based month. The calendar fallback applies only
                // when the label is empty.
                if (!tvDate.getText().toString().equals("")) {
                    String selectedText = tvDate.getText().toString();
                    String[] dateParts = selectedText.split("/");
                    day = Integer.parseInt(dateParts[0]);
                    month = Integer.parseInt(dateParts[1]);
                    month -= 1;
                    year = Integer.parseInt(dateParts[2]);
                } else {
                    Calendar c = Calendar.getInstance();
                    day = c.get(Calendar.DATE);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                }
                // The dialog is created only once, so the parsed day, month and year set its
                // initial date only on the first click; later clicks reopen the same dialog with
                // whatever the picker last held.
                if (dialog == null) {
                    dialog = new DatePickerDialog(AttendanceReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                            String yearText = String.valueOf(year);
                            // The picker reports a 0-based month, so 1 is added. Month and day
                            // below 10 are padded with a zero: month 3 and day 5 become 03 and 05.
                            month += 1;
                            String monthText;
                            if (month < 10) {
                                monthText = "0" + month;
                            } else {
                                monthText = String.valueOf(month);
                            }
                            String dateText;
                            if (day < 10) {
                                dateText = "0" + day;
                            } else {
                                dateText = String.valueOf(day);
                            }
                            String pickedDate = year + "-" + monthText + "-" + dateText;
                            SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + pickedDate);
                            tvDate.setText(dateText + "/" + monthText + "/" + yearText);
                            // Unlike the first load, dates picked here are zero-padded in both the
                            // label and the request, and each pick fetches the report right away.
                            currentDate = yearText + "-" + monthText + "-" + dateText;
                            getAttendanceReport(currentDate);

                        }
                    }, year, month, day);
                    // Capping the picker one second before now blocks dates in the future.
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                }
                dialog.show();
            }
        });
        getAttendanceReport(currentDate);
    }

    /**
     * Builds the JSON request body: "orderBy" holds the Gson array ["name asc"] as a string, not
     * as a nested array, and "desig" is "mgr".
     */
    public JsonObject adddata() {
        JsonObject gsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("name asc");
        gsonObject.addProperty("orderBy", jsonArray.toString());
        gsonObject.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json", "response" + gsonObject);
        return gsonObject;
    }

    /**
     * Fetches attendance for the given yyyy-MM-dd or unpadded date. The query parameters carry the
     * date and the session's division, SF and state codes, and the body comes from adddata.
     */
    private void getAttendanceReport(String currentDate) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn", "get/Attendance");
        queryMap.put("rptDt", currentDate);
        queryMap.put("divisionCode", Constant.DIVISION_CODE);
        queryMap.put("sfCode", currentRsfCode);
        queryMap.put("rSF", Constant.SF_CODE);
        queryMap.put("State_Code", Constant.STATE_CODE);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<AttendanceModel>> call = apiInterface.getAttendanceResponse(Constant.toRequestBody(adddata()),queryMap);
        call.enqueue(new Callback<List<AttendanceModel>>() {
            @Override
            public void onResponse(Call<List<AttendanceModel>> call, Response<List<AttendanceModel>> response) {
                List<AttendanceModel> attendanceModels = response.body();
                // onDestroy nulls these fields, so a response that arrives after the screen closes
                // recreates the list and skips the adapter instead of throwing.
                if (attendanceModelList == null)
                    attendanceModelList = new ArrayList<>();
                attendanceModelList.clear();
                // An empty or null body clears the list and the adapter is notified, so no rows
                // from the previous date stay visible alongside the toast.
                if (attendanceModels != null && attendanceModels.size() > 0) {
                    attendanceModelList.addAll(attendanceModels);
                    if (adapterAttendance != null)
                        adapterAttendance.notifyDataSetChanged();
                } else {
                    if (adapterAttendance != null)
                        adapterAttendance.notifyDataSetChanged();
                    Toast.makeText(AttendanceReportActivity.this, "No data from server, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<AttendanceModel>> call, Throwable t) {
                // The previous rows are left on screen when the request fails; only a toast is
                // shown.
                call.cancel();
                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                Toast.makeText(AttendanceReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Drops references to the views, dialog and list so a late callback cannot hold on to them,
     * which is why the response handler checks for null.
     */
    @Override
    protected void onDestroy() {
        tvDate = null;
        currentDate = null;
        dialog = null;
        currentRsfCode = null;
        attendanceModelList = null;
        adapterAttendance = null;
        super.onDestroy();
    }
}
