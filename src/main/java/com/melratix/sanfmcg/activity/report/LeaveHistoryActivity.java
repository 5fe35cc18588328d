/*
 * Shows one year of leave records, fetched from a remote API, in a list, with a year picker and a
 * status filter on top. onCreate sets the selected year to the current year, and initViews then
 * builds the views, starts the first fetch and prepares the status options. Picking a year stores
 * it in selected_year and fetches again. Picking a status goes through SelectionActivity and comes
 * back in onActivityResult, which filters the fetched list on the device without a new request.
 * leaveDetailModelList holds the whole year, filterLeaveDetailList holds the filtered subset, and
 * the adapter is pointed at whichever one was set last.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.LeaveDetailAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.LeaveDetailModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.ui.StartExpenseFragment;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveHistoryActivity extends AppCompatActivity {
    private Context mContext;
    RecyclerView rv_leave_history;
    CardView cv_leave_history;
    TextView iv_year_filter, tv_status_filter, tv_empty;
    LinearLayout llt_rejected, llt_reason;
    LeaveDetailAdapter leaveDetailAdapter;
    /**
     * Every record returned for selected_year; replaced in initViews and then refilled by each
     * response.
     */
    List<LeaveDetailModel> leaveDetailModelList = new ArrayList<>();
    /**
     * Records whose status matches the chosen status, rebuilt from leaveDetailModelList on each
     * status pick.
     */
    List<LeaveDetailModel> filterLeaveDetailList;
    public static final int ACTIVITY_REQUEST_CODE = 2;
    ArrayList<SelectionModel> leavefilterList = new ArrayList<>();
    /**
     * Year string sent to the API; starts as the current year and is overwritten by the year
     * picker.
     */
    String selected_year = "";
    int current_year;
    /**
     * Holds a slash-separated date whose third part is a year; the year picker reads index 2 to
     * choose which year to open on.
     */
    String currentDate = "";
    String max_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_history);
        mContext = this;
        current_year = Integer.parseInt(TimeUtils.getCurrentTime("yyyy"));
        selected_year = TimeUtils.getCurrentTime("yyyy");
        initViews();
        max_date = selected_year + "-";
        iv_year_filter.setText(TimeUtils.getCurrentTime("yyyy"));
        // This runs after initViews, so this year picker replaces the click listener that
        // initViews attached to the same view.
        iv_year_filter.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();

            // The value is a year despite the name; it becomes the year the picker opens on.
            int currentMonth = today.get(Calendar.YEAR);
            if (!currentDate.equals("")) {
                String[] date = currentDate.split("/");
                // Both formats split to the year at index 2: "dd/MM/yyyy" gives three parts, and
                // the stored "1//Y" gives "1", an empty part and Y.
                currentMonth = Integer.parseInt(date[2]);
            }


            // The month argument is fixed at 0, and showYearOnly means only the year can be
            // chosen.
            new MonthPickerDialog.Builder(LeaveHistoryActivity.this, new MonthPickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int selectedMonth, int selectedYear) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.YEAR, selectedYear);

                    // The month slot is left empty, so only the year part of this string is ever
                    // read back.
                    String date = "1" + "/" + "/" + selectedYear;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                    String yearString = sdf.format(cal.getTime());
                    iv_year_filter.setText(yearString);
                    currentDate = date;
                    selected_year = String.valueOf(selectedYear);
                    // A new year gives a new unfiltered list, so the status label goes back to its
                    // placeholder.
                    getLeaveHistory();
                    tv_status_filter.setText("Status");
                }
            }, currentMonth, 0)
                    .showYearOnly()
                    .build()
                    .show();
        });
    }

    private void initViews() {
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton menu_btn = findViewById(R.id.menubtn);
        iv_year_filter = findViewById(R.id.iv_year_filter);
        tv_status_filter = findViewById(R.id.tv_status_filter);
        tv_empty = findViewById(R.id.tv_no_data);
        cv_leave_history = findViewById(R.id.cv_leave_history);
        llt_rejected = findViewById(R.id.llt_rejected);
        llt_reason = findViewById(R.id.llt_reason);
        ImageButton ib_home = findViewById(R.id.ib_home);
        filterLeaveDetailList = new ArrayList<>();
        ib_home.setVisibility(View.GONE);

        tv_title.setText("Leave History");
        menu_btn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        rv_leave_history = findViewById(R.id.rv_leave_history);
        // The request is asynchronous, so its callback runs after the adapter below is set up, and
        // it reads the list fields only when the response arrives.
        getLeaveHistory();
        getFilterList();

        iv_year_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!iv_year_filter.getContext().toString().equals("")) {
                    iv_year_filter.getContext().toString().split("/");
                } else {
                    Calendar.getInstance().get(Calendar.YEAR);
                }

                DatePickerDialog mDatePicker = new DatePickerDialog(LeaveHistoryActivity.this);
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();
            }
        });

        tv_status_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(getApplicationContext(), SelectionActivity.class);
                mIntent.putExtra("selectionList", leavefilterList);
                mIntent.putExtra("title", "Leave Status");
                startActivityForResult(mIntent, ACTIVITY_REQUEST_CODE);
            }
        });

        menu_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Seeds currentDate in the format the year picker splits, so the first open lands on the
        // current year.
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        leaveDetailModelList = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_leave_history.setLayoutManager(mLayoutManager);
        // The adapter starts bound to the empty master list; responses fill it and call
        // setDataList.
        leaveDetailAdapter = new LeaveDetailAdapter(this, leaveDetailModelList);
        rv_leave_history.setAdapter(leaveDetailAdapter);

    }

    /**
     * Each option carries type 1, and onActivityResult only applies a result whose type is 1. The
     * option names are matched against each record's status while ignoring case.
     */
    private void getFilterList() {
        leavefilterList.clear();
        leavefilterList.add(new SelectionModel("All", "1", 1));
        leavefilterList.add(new SelectionModel("Approved", "2", 1));
        leavefilterList.add(new SelectionModel("Rejected", "3", 1));
        leavefilterList.add(new SelectionModel("Cancelled", "4", 1));
        leavefilterList.add(new SelectionModel("Pending", "5", 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == ACTIVITY_REQUEST_CODE) {
            if (data != null) {
                try {
                    // The chosen option's name is used both as the label and as the status to
                    // filter by.
                    String id = data.getStringExtra("name");
                    int type = data.getIntExtra("type", 0);
                    if (type == 1) {
                        tv_status_filter.setText(id);
                        setFilterLeaveList(id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * "All" copies every fetched record; any other status keeps only the records whose status
     * equals it, ignoring case. For example, "approved" matches a record marked "Approved".
     */
    private void setFilterLeaveList(String status) {
        filterLeaveDetailList.clear();
        for (LeaveDetailModel detail : leaveDetailModelList) {
            if (status.equalsIgnoreCase("All")) {
                filterLeaveDetailList.add(detail);
            } else if (detail.getLeave_status().equalsIgnoreCase(status)) {
                filterLeaveDetailList.add(detail);
            }
        }

        if (filterLeaveDetailList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            cv_leave_history.setVisibility(View.VISIBLE);
            // The adapter now shows the subset; the next response switches it back to the full
            // list.
            leaveDetailAdapter.setDataList(filterLeaveDetailList);
        } else {
            // With no match, only the card is hidden; the adapter keeps the rows it already had.
            tv_empty.setVisibility(View.VISIBLE);
            cv_leave_history.setVisibility(View.GONE);
        }
    }

    private void getLeaveHistory() {
        // With no network, no request is made and the list stays as it was.
        if (Constant.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Sends the division code, staff code and year as query values. The year comes from
            // selected_year at the moment of the call.
            Call<List<LeaveDetailModel>> call = apiService.getLeaveHistory("get/LeaveHistory",
                    Constant.DIVISION_CODE, Constant.SF_CODE, selected_year);
            call.enqueue(new Callback<List<LeaveDetailModel>>() {
                @Override
                public void onResponse(Call<List<LeaveDetailModel>> call, Response<List<LeaveDetailModel>> response) {
                    try {
                        ProgressDialog.cancel();
                        // Clearing first stops records from an earlier year from staying next to
                        // the new ones.
                        leaveDetailModelList.clear();
                        List<LeaveDetailModel> list = response.body();
                        SanSalesApplication.printUsrLog(StartExpenseFragment.TAG, "onResponse: getLeaveHistory " + list);

                        if (tv_status_filter.equals("All")) {
                            filterLeaveDetailList.addAll(leaveDetailModelList);
                        } else {
                            for (LeaveDetailModel detail : leaveDetailModelList) {
                                if (detail.getLeave_status().equalsIgnoreCase(String.valueOf(iv_year_filter))) {
                                    filterLeaveDetailList.add(detail);
                                }
                            }
                        }
                        // A null or empty body shows the no-data text instead of the list.
                        if (list != null && list.size() > 0) {
                            tv_empty.setVisibility(View.GONE);
                            cv_leave_history.setVisibility(View.VISIBLE);
                            leaveDetailModelList.addAll(list);
                            // The full year is shown whatever status label is on screen; filtering
                            // only happens again on the next status pick.
                            leaveDetailAdapter.setDataList(leaveDetailModelList);
                        } else {
                            tv_empty.setVisibility(View.VISIBLE);
                            cv_leave_history.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ProgressDialog.cancel();
                        e.printStackTrace();
                        // Any exception while handling the response is shown to the user in a long
                        // toast.
                        Toast.makeText(LeaveHistoryActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                    }
                }

                @Override
                public void onFailure(Call<List<LeaveDetailModel>> call, Throwable t) {
                    // A failed request is only logged; the list and the empty view keep their
                    // earlier state.
                    call.cancel();
                    ProgressDialog.cancel();
                    SanSalesApplication.printUsrLog("Error", t.getMessage());
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
