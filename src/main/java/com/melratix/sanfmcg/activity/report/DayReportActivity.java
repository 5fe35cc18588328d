/*
 * Shows one day's report for the current user code: a list of rows, plus a totals table when more
 * than one row comes back. initViews binds the views, gives the adapter two lists the activity
 * keeps, and asks DayReportViewModel for today's data. The observed LiveData carries both that
 * first load and every later date pick through the same path into updateData, or into
 * updateTotal(null) when no model arrives. The date TextView holds the chosen date as dd/MM/yyyy
 * and seeds the next picker. A shimmer placeholder runs while a request is pending and stops when
 * a result arrives.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.DayReportAdapter;
import com.melratix.sanfmcg.model.DayReportModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.DayReportViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayReportActivity extends AppCompatActivity {

    DBController dbController;
    private static final String TAG = "DayReportActivity";
    RecyclerView rvDayReport;
    /**
     * Kept as dd/MM/yyyy, both for display and for the adapter; it is converted with
     * TimeUtils.formatdate before each request.
     */
    String currentDate = "";
    /**
     * Taken from Constant.RSF_CODE in initViews and sent with every request.
     */
    String currentRsfCode = "";
    DayReportAdapter mAdapterDayReportList;

    TextView tvNoData,tvDate;
    private TextView tvEndDate;
    ShimmerFrameLayout shimmerFrameLayout;
    private LinearLayout llt_end_date;
    private TextView tvTcValue, tvPcValue, tvOrderValue, tvPriOrderValue, tvInvOrderValue;
    TextView tv_liters_cap2, tv_liters_value2;
    private TableLayout tlTotalDayReport;

    /**
     * The adapter holds these exact list instances, so updateData clears and refills them in place
     * instead of replacing them.
     */
    List<DayReportModel.Brndwise> brndwiseList;
    List<DayReportModel.Dayrep> dayReportModelList;

    public static final int PRIMARY = 1;
    public static final int SECONDARY_VISIT_CALLS = 3;
    public static final int SECONDARY_PRODUCTION_CALLS = 2;
    //SUPER_STOCKIST constant equivalent to 4
    public static final int SUPER_STOCKIST = 4;
    //INVOICE_ORDER constant equivalent to 5
    public static final int INVOICE_ORDER = 5;
    //INVOICE_VIEW constant equivalent to 6
    public static final int INVOICE_VIEW = 6;

    public static final int VAN_SALE = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_report);
        initViews();
    }

    /*
     * bind all views from xml
     * */
    private void initViews() {
        ImageButton ibMenuBtn = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibBack = findViewById(R.id.ib_home);
        tvNoData = findViewById(R.id.tv_no_data);
        rvDayReport = findViewById(R.id.rv_day_report);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tvDate = findViewById(R.id.tv_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        llt_end_date = findViewById(R.id.llt_end_date);
        tvTcValue = findViewById(R.id.tv_tc_value2);
        tvPcValue = findViewById(R.id.tv_pc_value2);
        tvOrderValue = findViewById(R.id.tv_order_value2);
        tvPriOrderValue = findViewById(R.id.tv_pri_order_value2);
        tv_liters_cap2 = findViewById(R.id.tv_liters_cap2);
        tv_liters_value2 = findViewById(R.id.tv_liters_value2);
        tlTotalDayReport = findViewById(R.id.tl_total_day_report);
        tvInvOrderValue = findViewById(R.id.tv_inv_order_value2);
        dbController=new DBController(this);
        tvTitle.setText("DAY REPORT");
        ibBack.setVisibility(View.GONE);
        ibMenuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // Read once here, so every later date pick asks for the same user code.
        currentRsfCode = Constant.RSF_CODE;
        ibMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        dayReportModelList = new ArrayList<>();
        brndwiseList = new ArrayList<>();

        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        // The adapter gets the date so its rows can show it; each new pick updates it again.
        mAdapterDayReportList = new DayReportAdapter(brndwiseList,dayReportModelList, this,false);
        mAdapterDayReportList.setCurrentDate(currentDate);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvDayReport.setLayoutManager(llm);
        rvDayReport.setAdapter(mAdapterDayReportList);

        // The "Liters_Need" setup value defaults to "0", and only "1" shows the liters caption and
        // total.
        String isVisible = Constant.getInstance().getSetup("Liters_Need","0",dbController);

        if (isVisible.equals("1")) {
            tv_liters_cap2.setVisibility(View.VISIBLE);
            tv_liters_value2.setVisibility(View.VISIBLE);
        } else {
            tv_liters_cap2.setVisibility(View.GONE);
            tv_liters_value2.setVisibility(View.GONE);
        }

        tvDate.setText(currentDate);
        dayReportViewModel = ViewModelProviders.of(this).get(DayReportViewModel.class);
        dayReportViewModel.init();
        // The first request runs on the date just put in tvDate, which is today.
        dayReportViewModel.getData(TimeUtils.formatdate(tvDate.getText().toString()), currentRsfCode);
        dayReportViewModel.getMutableLiveData().observe(this, new Observer<DayReportModel>() {
            @Override
            public void onChanged(@Nullable DayReportModel res) {
                // A null model hides the list, shows the no-data text and resets all totals to
                // zero.
                if (res != null) {
                    SanSalesApplication.printUsrLog(TAG, "onChanged: res " + res);
                    rvDayReport.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    updateData(res);
                } else {
                    rvDayReport.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    updateTotal(null);
                }
                // Runs for both branches, so the placeholder stops whatever the result.
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
            }
        });

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mYear, mMonth, mDay;

                // Start from the shown date, or today if none is shown
                if (!tvDate.getText().toString().equals("")) {
                    String date = tvDate.getText().toString();
                    String[] dArr = date.split("/");
                    mDay = Integer.parseInt(dArr[0]);
                    mMonth = Integer.parseInt(dArr[1]) - 1;
                    mYear = Integer.parseInt(dArr[2]);
                } else {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(DayReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String year1 = String.valueOf(year);
                        String monthOfYears;
                        // The month is turned back to the 1-based form and each part padded to two
                        // digits, so month 3 becomes "03" and day 9 becomes "09".
                        monthOfYear = monthOfYear + 1;
                        if (monthOfYear < 10) {
                            monthOfYears = "0" + monthOfYear;
                        } else {
                            monthOfYears = String.valueOf(monthOfYear);
                        }
                        String dayOfMonths;
                        if (dayOfMonth < 10) {
                            dayOfMonths = "0" + dayOfMonth;
                        } else {
                            dayOfMonths = String.valueOf(dayOfMonth);
                        }
                        // This year-first string is only logged; the request uses currentDate.
                        String getPickedDate = (year + "-" + monthOfYears + "-" + dayOfMonths);

                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: "+getPickedDate);
                        currentDate = dayOfMonths + "/" + monthOfYears + "/" + year1;
                        tvDate.setText(currentDate);
                        mAdapterDayReportList.setCurrentDate(currentDate);
                        // The list and no-data text are hidden and the shimmer restarted until the
                        // observer gets the new result.
                        tvNoData.setVisibility(View.GONE);
                        rvDayReport.setVisibility(View.GONE);
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        //Get Day Report detail for Selected Date

                        dayReportViewModel.getData(TimeUtils.formatdate(currentDate), currentRsfCode);
                    }
                }, mYear, mMonth, mDay);
                // One second before now is the latest selectable moment, so today remains pickable
                // and later days are blocked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Assigned in initViews and used by the date listener for each new request.
     */
    private DayReportViewModel dayReportViewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 4 closes this screen only when the result carries closeActivity set to
            // true.
            if (requestCode == 4 && data != null) {
                if (data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                    finish();
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the placeholder animation on each resume; onPause stops it.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }


    /**
     * Enriches each row before display: the liters setting, total lines from the first DcrTlsd
     * entry with the same SF code, and products sold as the number of DcrLpc entries with that
     * code.
     */
    private void updateData(DayReportModel dayReportModel) {
        if (dayReportModel.getDayrep().size() > 0) {
            tvNoData.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            rvDayReport.setVisibility(View.VISIBLE);
            for (DayReportModel.Dayrep dayReport : dayReportModel.getDayrep()
            ) {
                String SfCode = dayReport.getSFCode();
                dayReport.setLiters_need(Constant.getInstance().getSetup("Liters_Need","0",dbController));

                for (DayReportModel.DcrTlsd call :
                        dayReportModel.getDcrTlsd()) {

                    // The search ends at the first matching entry, so any later entry with the
                    // same code is ignored.
                    if (call.getSfCode().equals(SfCode)) {
                        int p = call.getTotalLines();
                        dayReport.setTotalLines(String.valueOf(p));
                        break;
                    }

                }


                int productCount = 0;
                for (DayReportModel.DcrLpc products :
                        dayReportModel.getDcrLpc()) {
                    if (SfCode.equals(products.getSfCode())) {
                        // For example, three DcrLpc entries carrying this row's code make the row
                        // show "3" products sold.
                        productCount++;
                    }
                }
                dayReport.setTotalProductsSold(String.valueOf(productCount));


            }

            dayReportModelList.clear();
            dayReportModelList.addAll(dayReportModel.getDayrep());
            mAdapterDayReportList.notifyDataSetChanged();
            // More than one row shows the totals table; with exactly one row the brand-wise list
            // is filled instead and the totals stay hidden.
            if (dayReportModel.getDayrep().size() > 1) {
                tlTotalDayReport.setVisibility(View.VISIBLE);
                updateTotal(dayReportModel.getDayrep());
            } else {
                brndwiseList.clear();
                brndwiseList.addAll(dayReportModel.getBrndwise());
                tlTotalDayReport.setVisibility(View.GONE);
            }
        } else {
            rvDayReport.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tlTotalDayReport.setVisibility(View.GONE);
        }
    }

    /**
     * Adds up the visit, order, value, primary, invoice and liters figures over all rows; null
     * input leaves every total at zero.
     */
    private void updateTotal(List<DayReportModel.Dayrep> dayReports) {
        long tc_value = 0;
        long pc_value = 0;

        double order_value = 0;

        long pri_order_value = 0;
        long inv_order_value = 0;

        double liters_value = 0;
        if (dayReports != null) {
            for (DayReportModel.Dayrep dayReport : dayReports) {
                // Each figure sits in its own try block, so one bad field skips only that figure
                // for that row and the loop goes on.
                try {
                    if (dayReport.getStktemp() != null)
                        pri_order_value =  pri_order_value + dayReport.getStktemp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (dayReport.getDrs() != null)
                        tc_value = tc_value + dayReport.getDrs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (dayReport.getOrders() != null)
                        pc_value = pc_value + dayReport.getOrders();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (dayReport.getLiters() != null)
                        liters_value = liters_value + Double.parseDouble(dayReport.getLiters().replaceAll(",",""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Empty strings are skipped, and only a NumberFormatException is caught for
                    // this figure.
                    if (dayReport.getOrderValue() != null&&!dayReport.getOrderValue().equals(""))
                        order_value = order_value + Double.parseDouble(dayReport.getOrderValue().replaceAll(",",""));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                try {
                    if (dayReport.getStktemp() != null)
                        inv_order_value = inv_order_value + dayReport.getStktemp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        tvTcValue.setText(String.valueOf(tc_value));
        tvPcValue.setText(String.valueOf(pc_value));
        // Decimal totals go through Constant.roundTwoDecimals; the whole-number counts are shown
        // as they are.
        tvOrderValue.setText(String.valueOf(Constant.roundTwoDecimals(order_value)));
        tvPriOrderValue.setText(String.valueOf(pri_order_value));
        tv_liters_value2.setText(String.valueOf(Constant.roundTwoDecimals(liters_value)));
        tvInvOrderValue.setText(String.valueOf(inv_order_value));
    }

    /*
     * Unassigning values here after activity destroy
     * */
    @Override
    protected void onDestroy() {
        // View, adapter and list references are cleared before the base class teardown runs.
        tvTcValue = null;
        tvPcValue = null;
        tvOrderValue = null;
        tvPriOrderValue = null;
        tlTotalDayReport = null;
        rvDayReport = null;
        shimmerFrameLayout = null;
        mAdapterDayReportList = null;
        dayReportModelList = null;
        dayReportViewModel = null;
        currentDate = null;
        currentRsfCode = null;
        super.onDestroy();
    }
}
