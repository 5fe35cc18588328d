/*
 * Shows, for a chosen date range and sales-force code, one row per day with the planned customer
 * count, the visited count and a visit percentage, all fetched from the server. onCreate calls
 * initViews, which wires the views, sets both range ends to today and makes the first fetch
 * through getTpVisitData. The start and end date pickers update fromDate or toDate and go through
 * getTpVisitReport, which fetches again only when the range is in order. For user type 2, a
 * headquarters card opens SelectionActivity with subordinates read from the local database.
 * onActivityResult then switches currentRsfCode to the chosen code and fetches again.
 */
package com.melratix.sanfmcg.activity.tp;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.TpVisitReportAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.DayReportModel;
import com.melratix.sanfmcg.model.SelectionModel;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The result list lives in tpVisitStatusModelList, and the adapter reads that same list object, so
 * every fetch rewrites it in place.
 */
public class TpVisitStatusViewActivity extends AppCompatActivity {
    private static final String TAG = TpVisitStatusViewActivity.class.getSimpleName();
    RecyclerView rvTpVisit;
    DBController dbController;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * currentDate is reused as scratch space for each picked date. currentRsfCode is the code sent
     * with date-driven fetches and starts as Constant.RSF_CODE.
     */
    String currentDate = "", currentRsfCode = "";
    TpVisitReportAdapter reportAdapter;
    /**
     * This list is handed to the adapter by reference, so clearing and refilling it in the
     * response callback, then notifying, is what updates the screen.
     */
    List<DayReportModel.Dayrep> tpVisitStatusModelList = new ArrayList<>();
    /**
     * Filled only for user type 2, from the cached "subordinate" response.
     */
    ArrayList<SelectionModel> sfList;
    private LinearLayout llt_start_date;
    private TextView tvToDate;
    private TextView tvFromDate;
    private TextView tvHeadquarters;
    private LinearLayout llt_end_date;
    /**
     * Both range ends are held as yyyy-MM-dd text, the same form shown in the text views and
     * parsed in getTpVisitReport.
     */
    private String toDate;
    private String fromDate;
    TextView tvNoData;
    /**
     * Equals the literal 3 passed to startActivityForResult for the headquarters picker, so its
     * result is matched in onActivityResult.
     */
    public static final int ACTIVITY_REQUEST_CODE = 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_visit_status_view);
        initViews();
    }

    private void initViews() {
        ImageButton btnMenu = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        tvNoData = findViewById(R.id.tv_no_data);
        rvTpVisit = findViewById(R.id.rv_tp_visit);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        llt_start_date = findViewById(R.id.llt_start_date);
        tvToDate = findViewById(R.id.tv_to_date);
        tvFromDate = findViewById(R.id.tv_from_date);
        llt_end_date = findViewById(R.id.llt_end_date);
        CardView cvHeadQuarters = findViewById(R.id.cv_head_quarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        dbController = new DBController(this);
        tvTitle.setText("Tp Visit Status");
        ibHome.setVisibility(View.GONE);
        btnMenu.setImageDrawable(this.getResources().getDrawable(R.drawable.back));
        currentRsfCode = Constant.RSF_CODE;
        // The user type is read with a default of 1. Only the value 2 shows the headquarters card
        // and loads the subordinate list.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            // This runs after tvHeadquarters and currentRsfCode are set, because getSFList labels
            // the card with the name whose id matches the current code.
            getSFList();
            cvHeadQuarters.setVisibility(View.VISIBLE);
            cvHeadQuarters.setOnClickListener(view -> {
                Intent intent = new Intent(this, SelectionActivity.class);
                intent.putExtra("selectionList", sfList);
                // The chosen entry comes back in onActivityResult under request code 3.
                startActivityForResult(intent, 3);
            });

        } else {
            cvHeadQuarters.setVisibility(View.GONE);
        }

        btnMenu.setOnClickListener(view -> onBackPressed());
        // Both ends start at today, so the first fetch covers a single day.
        currentDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        tvFromDate.setText(currentDate);
        tvToDate.setText(currentDate);
        fromDate = toDate = currentDate;
        // The adapter must exist before getTpVisitData runs, because that method calls
        // reportAdapter.setSfCode first.
        reportAdapter = new TpVisitReportAdapter(tpVisitStatusModelList, this);
        RecyclerView.LayoutManager lManager = new LinearLayoutManager(this);
        rvTpVisit.setLayoutManager(lManager);
        rvTpVisit.setAdapter(reportAdapter);
        getTpVisitData(fromDate, toDate, currentRsfCode);
        llt_start_date.setOnClickListener(view -> {
            int day = 0;
            int month = 0;
            int year = 0;
            // The shown yyyy-MM-dd text is split on "-". One is taken off the month because
            // DatePickerDialog counts months from zero, so a text month of "03" opens the picker
            // at index 2.
            if (!tvFromDate.getText().toString().equals("")) {
                String[] dateSplit = tvFromDate.getText().toString().split("-");
                year = Integer.parseInt(dateSplit[0]);
                month = Integer.parseInt(dateSplit[1]) - 1;
                day = Integer.parseInt(dateSplit[2]);
            } else {
                Calendar cal = Calendar.getInstance();
                day = cal.get(Calendar.MONTH);
                month = cal.get(Calendar.MONTH);
                year = cal.get(Calendar.YEAR);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    String selectedYear = String.valueOf(year);
                    String selectedMonth = String.valueOf(month + 1);
                    String selectedDay = String.valueOf(day);
                    // Zero-padding keeps the yyyy-MM-dd shape. Month index 2 becomes "3" and then
                    // "03", and day 9 becomes "09", which the split above and SimpleDateFormat
                    // later parse back.
                    selectedMonth = (selectedMonth.length() < 2 ? "0" + selectedMonth : selectedMonth);
                    selectedDay = (selectedDay.length() < 2 ? "0" + selectedDay : selectedDay);
                    String getDate = year + "-" + selectedMonth + "-" + selectedDay;
                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + getDate);
                    currentDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                    tvFromDate.setText(currentDate);
                    // The field is updated before the range check, so a rejected range still
                    // leaves the new date shown and stored.
                    fromDate = currentDate;
                    try {
                        // The listener cannot throw a checked exception, so a ParseException from
                        // the range check is rethrown unchecked.
                        getTpVisitReport();
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }
            }, year, month, day);
            // The limit is one second before now, so only today or earlier days can be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });
        // Works the same way as the start picker but writes tvToDate and toDate.
        llt_end_date.setOnClickListener(view -> {
            int day = 0;
            int month = 0;
            int year = 0;
            if (!tvToDate.getText().toString().equals("")) {
                String[] dateSplit = tvToDate.getText().toString().split("-");
                year = Integer.parseInt(dateSplit[0]);
                month = Integer.parseInt(dateSplit[1]) - 1;
                day = Integer.parseInt(dateSplit[2]);
            } else {
                Calendar cal = Calendar.getInstance();
                day = cal.get(Calendar.MONTH);
                month = cal.get(Calendar.MONTH);
                year = cal.get(Calendar.YEAR);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    String selectedYear = String.valueOf(year);
                    String selectedMonth = String.valueOf(month + 1);
                    String selectedDay = String.valueOf(day);
                    selectedMonth = (selectedMonth.length() < 2 ? "0" + selectedMonth : selectedMonth);
                    selectedDay = (selectedDay.length() < 2 ? "0" + selectedDay : selectedDay);
                    String getDate = year + "-" + selectedMonth + "-" + selectedDay;
                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + getDate);
                    currentDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                    tvToDate.setText(currentDate);
                    toDate = currentDate;
                    try {
                        getTpVisitReport();
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }
            }, year, month, day);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });
    }

    private void getTpVisitData(String fromDate, String toDate, String rsfCode) {
        // The adapter is told which sales-force code the coming rows belong to.
        reportAdapter.setSfCode(rsfCode);
        // The dialog is closed on every way out: after a good parse, in the catch block and in
        // onFailure.
        ProgressDialog.show(this);
        Map<String, String> queryParem = new HashMap<>();
        queryParem.put("axn", "get/tpVisitCount");
        queryParem.put("from_date", fromDate);
        queryParem.put("to_date", toDate);
        queryParem.put("sf_code", rsfCode);
        queryParem.put("divisionCode", Constant.DIVISION_CODE);
        SanSalesApplication.printUsrLog(TAG, "queryParem" + queryParem);
        // enqueue returns at once, and Retrofit on Android delivers these callbacks on the main
        // thread, which is why they can touch the views.
        ApiClient.getClient().create(ApiInterface.class).getTpVisitStatusResponse(queryParem).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // If the body is missing or has no "Data" array, this line throws before the
                    // list is cleared, so the previous rows stay in place and only the dialog is
                    // closed.
                    JSONArray jsonArray = new JSONArray(response.body().getAsJsonObject().get("Data").toString());
                    ProgressDialog.cancel();
                    // The list is cleared even when the new array is empty, so rows from an
                    // earlier range or code never mix with the new ones.
                    tpVisitStatusModelList.clear();
                    if (jsonArray.length() > 0) {
                        rvTpVisit.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // These defaults give an absent key a value of empty text or zero, so
                            // a partial row still shows instead of failing.
                            String adate = "";
                            Integer cnt = 0;
                            String vc = "0";
                            Integer tpVisitPercent = 0;
                            if (object.has("workdate1")) {
                                adate = object.getString("workdate1");
                            }
                            if (object.has("Tpcustcount")) {
                                cnt = object.getInt("Tpcustcount");
                            }
                            if (object.has("dcrcustcnt")) {
                                vc = object.getString("dcrcustcnt");
                            }
                            if (object.has("tpVcPercent")) {
                                tpVisitPercent = object.getInt("tpVcPercent");
                            }
                            // One Dayrep is built for each array element, in server order.
                            DayReportModel.Dayrep tpVisitStatusModel = new DayReportModel.Dayrep();
                            tpVisitStatusModel.setAdate(adate);
                            // Both "dcrcustcnt" and "Tpcustcount" are read as integers, but
                            // "dcrcustcnt" arrives as a string. A missing key leaves vc as "0", so
                            // the row reads as zero visits, like the other missing counts.
                            tpVisitStatusModel.setVc(Integer.parseInt(String.valueOf(vc)));
                            tpVisitStatusModel.setTpc(cnt);
                            tpVisitStatusModel.setTpVisitPercent(tpVisitPercent);
                            tpVisitStatusModelList.add(tpVisitStatusModel);

                        }
                        // A single notify after the loop redraws all rebuilt rows at once.
                        reportAdapter.notifyDataSetChanged();
                    } else {
                        // An empty array swaps the list for the no-data label and also stops the
                        // loading shimmer.
                        tvNoData.setVisibility(View.VISIBLE);
                        rvTpVisit.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
            }
        });
    }

    private void getSFList() {
        // The cached value is a JSON array of objects with "name" and "id". A null or empty value
        // leaves sfList unchanged.
        String subordinate = dbController.getResponse("subordinate");
        if (subordinate != null && !subordinate.equals("")) {
            // Clearing first keeps repeated loads from duplicating entries.
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(subordinate);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each entry is tagged with type 6, the value onActivityResult checks to
                    // recognise a headquarters pick.
                    sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                    if (currentRsfCode.equals(jsonObject.getString("id"))) {
                        tvHeadquarters.setText(jsonObject.getString("name"));
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getTpVisitReport() throws ParseException {
        if (fromDate != null && toDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date start = sdf.parse(fromDate);
            Date end = sdf.parse(toDate);
            // Equal dates count as a valid one-day range. A start later than the end makes no
            // request, and the list keeps showing the last result.
            if (start.before(end) || start.equals(end)) {
                getTpVisitData(fromDate, toDate, currentRsfCode);
                // These lines run right after the request is queued and before its response, so
                // the shimmer shows while loading until the callback sets the final visibility.
                tvNoData.setVisibility(View.GONE);
                rvTpVisit.setVisibility(View.GONE);
                shimmerFrameLayout.startShimmer();
                shimmerFrameLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request code 4 closes this screen only when the result carries closeActivity set to
            // true. Any other result under that code is ignored.
            if (requestCode == 4) {
                if (data != null && data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                    finish();
                }
                return;
            } else if (requestCode == ACTIVITY_REQUEST_CODE) {
                try {
                    if (data == null) return;
                    String name = "";
                    // The defaults matter: without a "type" extra, type stays 1 and the result
                    // changes nothing.
                    int type = 1;
                    String ids = "1";
                    int position = 2;
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
                    if (data.hasExtra("type")) {
                        type = data.getIntExtra("type", 1);
                    }
                    if (data.hasExtra("id")) {
                        ids = data.getStringExtra("id");
                    }
                    if (data.hasExtra("position")) {
                        position = data.getIntExtra("position", 2);
                    }
                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + ids + " position " + position);
                    // type 6 marks a headquarters selection
                    if (type == 6) {
                        tvHeadquarters.setText(name);
                        // Storing the chosen code here means later date changes also query this
                        // headquarters, not the logged-in code.
                        currentRsfCode = ids;
                        // This fetch goes straight to getTpVisitData, so unlike a date change it
                        // does not first hide the list or start the shimmer.
                        getTpVisitData(fromDate, toDate, ids);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts each time the screen returns to the foreground, and onPause stops
        // it.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // View and state references are dropped before the superclass teardown.
        rvTpVisit = null;
        shimmerFrameLayout = null;
        currentDate = null;
        currentRsfCode = null;
        super.onDestroy();
    }

}
