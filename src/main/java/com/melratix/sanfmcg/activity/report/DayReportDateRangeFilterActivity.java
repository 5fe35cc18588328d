/*
 * Shows a day report for a chosen start and end date, along with summed totals, and lets users of
 * type 2 switch to another headquarters code. initViews builds the screen, asks DayReportViewModel
 * for today's single-day range, and observes its LiveData. Each result goes through updateData,
 * which fills the adapter's list, and then through updateTotal for the totals row. The two date
 * pickers and the headquarters selection all change fromDate, toDate or currentRsfCode and then
 * call getDateReport. getDateReport asks for new data only when both dates parse and the start is
 * not after the end.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.DayReportAdapter;
import com.melratix.sanfmcg.model.DayReportModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.DayReportViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DayReportDateRangeFilterActivity extends AppCompatActivity {
    private static final String TAG = DayReportDateRangeFilterActivity.class.getSimpleName();
    /**
     * Request codes matched in onActivityResult. ACTIVITY_REQUEST_CODE and SECONDARY_VISIT_CALLS
     * both have the value 3, so only one of them can appear as a switch case.
     */
    public static final int PRIMARY = 1, SECONDARY_PRODUCTION_CALLS = 2, SECONDARY_VISIT_CALLS = 3,
            SUPER_STOCKIST = 4, ACTIVITY_REQUEST_CODE = 3;
    TextView tvNoData, tvDate;
    RecyclerView rvDayReport;
    ShimmerFrameLayout shimmerFrameLayout;
    DayReportAdapter mAdapterDayReportList;
    List<DayReportModel.Dayrep> dayReportModelList;
    List<DayReportModel.Brndwise> brndwiseList;
    DBController db;
    ArrayList<SelectionModel> sfList;
    private TextView tvHeadquarters;
    /**
     * currentDate holds the last date picked in either picker, as dd/MM/yyyy. currentRsfCode is
     * the code sent with every report request.
     */
    String currentDate = "", currentRsfCode = "";
    private TextView tvTcValue;
    private TextView tvPcValue;
    private TextView tvOrderValue;
    private TextView tvPriOrderValue;
    private DayReportViewModel dayReportViewModel;
    private TableLayout tlTotalDayReport;
    TextView tv_liters_cap2, tv_liters_value2;
    private LinearLayout llt_end_date;
    private TextView tvEndDate;
    /**
     * fromDate and toDate hold dd/MM/yyyy strings. They start as today and are compared by
     * getDateReport before any request.
     */
    private String fromDate;
    private String toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_report_date_range_filter);
        initViews();
    }

    private void initViews() {
        ImageButton ibBack = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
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
        CardView cvHeadQuarters = findViewById(R.id.cv_head_quarters);
        tlTotalDayReport = findViewById(R.id.tl_total_day_report);

        tvHeadquarters = findViewById(R.id.tv_headquarters);

        db = new DBController(this);

        tvTitle.setText("DAY REPORT WITH DATE RANGE");
        ibHome.setVisibility(View.GONE);
        ibBack.setImageDrawable(getResources().getDrawable(R.drawable.back));

        // Starts from the code in Constant.RSF_CODE. A headquarters selection later replaces it
        // for this screen.
        currentRsfCode = Constant.RSF_CODE;

        // Only user type 2 gets the headquarters card and its list. Other users always query with
        // the starting code.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            // sfList must already exist here, because getSFList clears and fills it in place and
            // the click handler passes that same list to SelectionActivity.
            getSFList();

            cvHeadQuarters.setVisibility(View.VISIBLE);
            cvHeadQuarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DayReportDateRangeFilterActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            cvHeadQuarters.setVisibility(View.GONE);
        }

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dayReportModelList = new ArrayList<>();
        brndwiseList = new ArrayList<>();

        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");

        // The adapter keeps references to dayReportModelList and brndwiseList. Later code
        // refreshes them with clear and addAll rather than replacing them, so the adapter still
        // sees the new rows.
        mAdapterDayReportList = new DayReportAdapter(brndwiseList, dayReportModelList, this, true);
        mAdapterDayReportList.setCurrentDate(currentDate);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDayReport.setLayoutManager(layoutManager);
        rvDayReport.setAdapter(mAdapterDayReportList);

        // The Liters_Need setting decides whether the liters caption and value are shown. Only the
        // value "1" shows them; any other value, including the default "0", hides them.
        String s = Constant.getInstance().getSetup("Liters_Need", "0", db);
        if (s.equals("1")) {
            tv_liters_cap2.setVisibility(View.VISIBLE);
            tv_liters_value2.setVisibility(View.VISIBLE);
        } else {
            tv_liters_cap2.setVisibility(View.GONE);
            tv_liters_value2.setVisibility(View.GONE);
        }

        tvDate.setText(currentDate);
        tvEndDate.setText(currentDate);
        fromDate = currentDate;
        toDate = currentDate;

        dayReportViewModel = ViewModelProviders.of(this).get(DayReportViewModel.class);
        dayReportViewModel.init();
        // Asks for today's single-day range by formatting the same field for both the start and
        // the end date.
        dayReportViewModel.getDateRangeData(TimeUtils.formatdate(tvDate.getText().toString()), currentRsfCode, TimeUtils.formatdate(tvDate.getText().toString()));

        dayReportViewModel.getMutableLiveData().observe(this, new Observer<DayReportModel>() {
            @Override
            public void onChanged(DayReportModel res) {
                // A null result shows the no-data text and sets every total to zero. A result with
                // a null day list changes nothing except the shimmer.
                if (res != null) {
                    SanSalesApplication.printUsrLog(TAG, "onChanged: res " + res);
                    if (res.getDayrep() != null) {
                        rvDayReport.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);
                        updateData(res);
                    }
                } else {
                    rvDayReport.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                    updateTotal(null);
                }
                // The loading shimmer is hidden on every callback, whatever the result.
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
            }
        });

        tvDate.setOnClickListener(v -> {
            Calendar calendar;
            int day, month, year;
            // An empty field seeds the picker with today. Otherwise the dd/MM/yyyy text is split,
            // and the month is moved to the picker's zero-based scale, so "07/03/..." opens on day
            // 7 with month index 2.
            if (tvDate.getText().toString().equals("")) {
                calendar = Calendar.getInstance();
                day = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH);
                year = calendar.get(Calendar.YEAR);
            } else {
                String[] split = tvDate.getText().toString().split("/");
                day = Integer.parseInt(split[0]);
                month = Integer.parseInt(split[1]) - 1;
                year = Integer.parseInt(split[2]);
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String lyear = String.valueOf(year);
                    // The picker's month is zero-based, so one is added before zero-padding. For
                    // example, month index 2 and day 7 become "03" and "07", giving "07/03/"
                    // followed by the year.
                    monthOfYear = monthOfYear + 1;
                    String lmonth = (monthOfYear < 10) ? "0" + (monthOfYear) : String.valueOf(monthOfYear);
                    String lday = (dayOfMonth < 10) ? "0" + (dayOfMonth) : String.valueOf(dayOfMonth);

                    String PickedDate = year + "-" + lmonth + "-" + lday;
                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + PickedDate);

                    currentDate = lday + "/" + lmonth + "/" + lyear;
                    tvDate.setText(currentDate);

                    fromDate = currentDate;
                    // Sets the picked start date on the adapter before requesting the new range.
                    mAdapterDayReportList.setCurrentDate(fromDate);
                    try {
                        getDateReport();
                    } catch (ParseException e) {
                        // getDateReport can throw ParseException for a string that does not match
                        // dd/MM/yyyy. Here it is rethrown unchecked.
                        throw new RuntimeException(e);
                    }
                }
            }, year, month, day);
            // Stops any time later than one second before now from being picked, so only today and
            // earlier dates can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });

        llt_end_date.setOnClickListener(v -> {
            Calendar calendar;
            int day, month, year;
            if (tvDate.getText().toString().equals("")) {
                calendar = Calendar.getInstance();
                day = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH);
                year = calendar.get(Calendar.YEAR);
            } else {
                String[] split = tvDate.getText().toString().split("/");
                day = Integer.parseInt(split[0]);
                month = Integer.parseInt(split[1]) - 1;
                year = Integer.parseInt(split[2]);
            }

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String lyear = String.valueOf(year);
                    monthOfYear = monthOfYear + 1;
                    String lmonth = (monthOfYear < 10) ? "0" + (monthOfYear) : String.valueOf(monthOfYear);
                    String lday = (dayOfMonth < 10) ? "0" + (dayOfMonth) : String.valueOf(dayOfMonth);

                    String PickedDate = year + "-" + lmonth + "-" + lday;
                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + PickedDate);

                    currentDate = lday + "/" + lmonth + "/" + lyear;
                    // The end picker writes to tvEndDate and toDate. It also gives the adapter the
                    // end date instead of the start date.
                    tvEndDate.setText(currentDate);

                    toDate = currentDate;
                    mAdapterDayReportList.setCurrentDate(toDate);
                    try {
                        getDateReport();
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }
            }, year, month, day);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });
    }

    /**
     * Reads the cached "subordinate" response, a JSON array of objects with "name" and "id". Each
     * object becomes a SelectionModel of type 6, which is the type onActivityResult acts on. The
     * headquarters label is set to the entry whose id equals currentRsfCode. A null or empty cache
     * leaves the list as it was, and a malformed entry stops the loop at that entry, keeping the
     * rows added before it.
     */
    private void getSFList() {
        String sfListData = db.getResponse("subordinate");
        if (sfListData != null && !sfListData.equals("")) {
            sfList.clear();
            try {
                JSONArray sfListDataArray = new JSONArray(sfListData);
                for (int i = 0; i < sfListDataArray.length(); i++) {
                    JSONObject sfListObject = sfListDataArray.getJSONObject(i);
                    sfList.add(new SelectionModel(sfListObject.getString("name"), sfListObject.getString("id"), 6));
                    if (currentRsfCode.equals(sfListObject.getString("id"))) {
                        tvHeadquarters.setText(sfListObject.getString("name"));
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Issues a request only when the start is on or before the end. A start later than the end
     * does nothing: it shows no message, and the previous rows stay visible.
     */
    private void getDateReport() throws ParseException {
        if (fromDate != null && toDate != null) {
            Date date1 = new SimpleDateFormat("dd/MM/yyyy").parse(fromDate);
            Date date2 = new SimpleDateFormat("dd/MM/yyyy").parse(toDate);

            if (date1.before(date2) || date1.equals(date2)) {
                // Hides the list and the no-data text and shows the shimmer until the observer
                // receives the new result.
                tvNoData.setVisibility(View.GONE);
                rvDayReport.setVisibility(View.GONE);
                shimmerFrameLayout.startShimmer();
                shimmerFrameLayout.setVisibility(View.VISIBLE);

                dayReportViewModel.getDateRangeData(TimeUtils.formatdate(fromDate), currentRsfCode, TimeUtils.formatdate(toDate));
            }
        }
    }

    /**
     * For each day-report row, this copies the Liters_Need setting into the row and takes its
     * total lines from the first DcrTlsd entry with the same SF code. It also counts the DcrLpc
     * entries with that code as products sold, so three matching entries give "3".
     */
    private void updateData(DayReportModel data) {
        if (data.getDayrep().size() > 0) {
            tvNoData.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            rvDayReport.setVisibility(View.VISIBLE);

            List<DayReportModel.DcrTlsd> tlsdList = data.getDcrTlsd();
            List<DayReportModel.DcrLpc> lpcList = data.getDcrLpc();

            for (DayReportModel.Dayrep item : data.getDayrep()) {
                String usr = item.getSFCode();
                item.setLiters_need(Constant.getInstance().getSetup("Liters_Need", "0", db));

                for (DayReportModel.DcrTlsd dataTlsd : tlsdList) {
                    if (dataTlsd.getSfCode().equals(usr)) {
                        item.setTotalLines(String.valueOf(dataTlsd.getTotalLines()));
                        break;
                    }
                }
                int count = 0;
                for (DayReportModel.DcrLpc lpc : lpcList) {
                    if (usr.equals(lpc.getSfCode())) {
                        ++count;
                    }
                }
                item.setTotalProductsSold(String.valueOf(count));
            }

            dayReportModelList.clear();
            dayReportModelList.addAll(data.getDayrep());
            mAdapterDayReportList.notifyDataSetChanged();

            // With more than one row, the totals table is shown and summed. With exactly one row,
            // the brand-wise list is filled instead and the totals table is hidden.
            if (data.getDayrep().size() > 1) {
                tlTotalDayReport.setVisibility(View.VISIBLE);
                updateTotal(data.getDayrep());
            } else {
                brndwiseList.clear();
                brndwiseList.addAll(data.getBrndwise());
                tlTotalDayReport.setVisibility(View.GONE);
            }

        } else {
            rvDayReport.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            tlTotalDayReport.setVisibility(View.GONE);
            updateTotal(null);
        }
    }

    /**
     * Sums the per-row fields into the totals row. A null list leaves every total at zero. Each
     * field has its own try block, so a bad value in one field skips only that field for that row.
     */
    private void updateTotal(List<DayReportModel.Dayrep> dayRepList) {
        long totalProdSold = 0, totalProdDist = 0, totalOrders = 0;
        double totalOrderValue = 0;
        double totalLiters = 0;

        if (dayRepList != null) {
            for (DayReportModel.Dayrep item : dayRepList) {
                try {
                    if (item.getStktemp() != null) {
                        totalProdSold += item.getStktemp();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (item.getDrs() != null) {
                        totalProdDist += item.getDrs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (item.getOrders() != null) {
                        totalOrders += item.getOrders();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (item.getLiters() != null) {
                        String s = item.getLiters();
                        // Commas are removed before parsing, so "1,250.50" adds 1250.5.
                        String replace = s.replaceAll(",", "");
                        totalLiters += Double.parseDouble(replace);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // An empty order value is skipped. Only a NumberFormatException is caught
                    // here, unlike the other fields.
                    if (item.getOrderValue() != null && !item.getOrderValue().equals("")) {
                        String s = item.getOrderValue();
                        String replace = s.replaceAll(",", "");
                        totalOrderValue += Double.parseDouble(replace);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        tvTcValue.setText(String.valueOf(totalProdDist));
        tvPcValue.setText(String.valueOf(totalOrders));
        tvOrderValue.setText(String.valueOf(Constant.roundTwoDecimals(totalOrderValue)));
        // The primary-order field is filled from the Stktemp sum, and the TC and PC fields are
        // filled from the Drs and Orders sums.
        tvPriOrderValue.setText(String.valueOf(totalProdSold));
        tv_liters_value2.setText(String.valueOf(Constant.roundTwoDecimals(totalLiters)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A SUPER_STOCKIST result closes this screen only when the "closeActivity" extra
                // is true.
                case SUPER_STOCKIST:
                    if (intent != null) {
                        if (intent.hasExtra("closeActivity")) {
                            boolean temp = intent.getBooleanExtra("closeActivity", false);
                            if (temp) {
                                finish();
                            }
                        }
                    }
                    break;
                case ACTIVITY_REQUEST_CODE:
                    if (intent == null) {
                        return;
                    }
                    try {
                        String name = "";
                        int type = 1;
                        String id = "1";
                        // Defaults apply when an extra is missing: name is empty, type is 1, id is
                        // "1" and position is 2. With these defaults, a result without a type
                        // extra is ignored.
                        int position = 2;

                        if (intent.hasExtra("name")) {
                            name = intent.getStringExtra("name");
                        }
                        if (intent.hasExtra("type")) {
                            type = intent.getIntExtra("type", 1);
                        }
                        if (intent.hasExtra("id")) {
                            id = intent.getStringExtra("id");
                        }
                        if (intent.hasExtra("position")) {
                            position = intent.getIntExtra("position", 2);
                        }

                        SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type +
                                " id " + id + " position " + position);

                        // 6 marks a head quarters selection
                        if (type == 6) {
                            tvHeadquarters.setText(name);
                            currentRsfCode = id;
                            // Passes the chosen id and the key "kSfMonthlyReport" to Constant's
                            // setValue, then asks for the current date range again with the new
                            // code.
                            Constant.getInstance().setValue(id, "kSfMonthlyReport");
                            getDateReport();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shimmer runs while the screen is in the foreground and is stopped in onPause.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears view, adapter and model references as the activity is torn down.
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
