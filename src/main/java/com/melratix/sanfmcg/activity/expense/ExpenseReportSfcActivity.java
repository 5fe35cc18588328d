/*
 * Shows a monthly expense report screen. The user picks a month, then one of that month's periods,
 * and the screen fetches and totals per-day expense rows for that period. Picking a month calls
 * getPeriods, which fills periodic_list. Picking a period in SelectionActivity returns through
 * activityResultLauncher, which turns the period's first and last day into min_date and max_date
 * and calls getExpenseDetails. getExpenseDetails builds one NewExpenseReportModel per day up to
 * today, merges route, daily fare and distance data from one response, and works out hops,
 * outbound and return kilometres, allowances and per-day totals before summing them. The fields
 * mon, selected_year, min_date and max_date are shared by these steps, and findDistance and
 * findPlaceType read DistanceEntryList, so that list must be filled before the hop and return
 * calculations run.
 */
package com.melratix.sanfmcg.activity.expense;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.ExpenseSfcDataAdapter;
import com.melratix.sanfmcg.databinding.ActivityExpenseReportSfcBinding;
import com.melratix.sanfmcg.model.DistanceEntryModel;
import com.melratix.sanfmcg.model.NewExpenseReportModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class ExpenseReportSfcActivity extends AppCompatActivity {
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * View binding inflated in onCreate; every view access below goes through it, so nothing may
     * touch it before setContentView.
     */
    ActivityExpenseReportSfcBinding binding;
    DBController dbController;
    /**
     * Set from the device clock in initView; current_year caps the month picker so no later year
     * can be chosen.
     */
    int current_month, current_year;
    /**
     * mon is the two-digit month ("03") and selected_year the four-digit year. min_date and
     * max_date are yyyy-MM-dd bounds sent to the server and fed to getDateRange. currentDate seeds
     * the month picker as day/month/year separated by slashes.
     */
    String mon = "", selected_year = "", currentDate = "", min_date = "", max_date = "";
    /**
     * Filled by getPeriods for the shown month and handed whole to SelectionActivity, so it is
     * empty until that request has returned.
     */
    ArrayList<SelectionModel> periodic_list = new ArrayList<>();
    ExpenseSfcDataAdapter expenseSfcDataAdapter;

    /**
     * The same list instance is given to the adapter, so the code clears and refills it in place
     * and then calls notifyDataSetChanged rather than replacing it.
     */
    ArrayList<NewExpenseReportModel> expenseReportList = new ArrayList<>();

    /**
     * Lookup table for findDistance and findPlaceType, keyed by from code, to code and sf code. It
     * is replaced only when a response carries distance rows; otherwise it keeps the rows from the
     * previous request.
     */
    ArrayList<DistanceEntryModel> DistanceEntryList = new ArrayList<>();

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. The callback receives the period chosen in
     * SelectionActivity.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only an OK result is used; a cancelled selection leaves the period label and
                    // date bounds as they were.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();

                        if (data == null) {
                            return;
                        }
                        // Extras that are absent keep these empty defaults.
                        String period_name = "", period_id = "", from_date = "", to_date = "";
                        if (data.hasExtra("name"))
                            period_name = data.getStringExtra("name");
                        if (data.hasExtra("id"))
                            period_id = data.getStringExtra("id");
                        if (data.hasExtra("from_date"))
                            from_date = data.getStringExtra("from_date");
                        if (data.hasExtra("to_date"))
                            to_date = data.getStringExtra("to_date");

                        min_date = selected_year + "-" + mon + "-" + from_date;
                        // The day is zero-padded because getDateRange parses with the yyyy-MM-dd
                        // pattern, which needs two-digit days. With mon "03", from_date "5" gives
                        // year-03-05 and "15" gives year-03-15. An empty from_date makes
                        // Integer.parseInt throw NumberFormatException.
                        if (Integer.parseInt(from_date) < 10) {
                            min_date = selected_year + "-" + mon + "-0" + from_date;
                        } else {
                            min_date = selected_year + "-" + mon + "-" + from_date;
                        }

                        // Same padding for the last day of the period; to_date "9" becomes "-09".
                        if (Integer.parseInt(to_date) < 10) {
                            max_date = selected_year + "-" + mon + "-0" + to_date;
                        } else {
                            max_date = selected_year + "-" + mon + "-" + to_date;
                        }
                        binding.tvPeriodicType.setText(period_name);

                        // The period id is passed directly, while the date bounds and month and
                        // year reach the request through the fields set above.
                        getExpenseDetails(period_id);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through view binding; the root must be set as content before
        // initView touches any bound view.
        binding = ActivityExpenseReportSfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Loads the time-zone data that org.threeten.bp needs; it has to run before
        // getExpenseDetails calls LocalDate.now().
        AndroidThreeTen.init(this);
        // initView creates the adapter that getPeriods notifies, so it runs before any request and
        // before the click listeners.
        initView();
        initClickView();

    }

    /**
     * Sets up the toolbar, takes month, year and date from the clock, attaches the adapter to the
     * shared list and starts the first period request.
     */
    public void initView() {
        binding.llToolbar.menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.llToolbar.ibHome.setVisibility(View.GONE);
        binding.llToolbar.tvTitle.setText("Expense Report SFC");
        // Used later by Constant.getSetup when the ExpDist_HQ and ExpDist_HQEX values are read
        // while pricing each day.
        dbController = new DBController(SanSalesApplication.getApplication());

        // Each call formats the current time with its own pattern, so the month label, numbers and
        // strings all describe the same month.
        binding.tvMonthYear.setText(TimeUtils.getCurrentTime("MMM - yyyy"));
        current_month = Integer.parseInt(TimeUtils.getCurrentTime("MM"));
        current_year = Integer.parseInt(TimeUtils.getCurrentTime("yyyy"));
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        mon = TimeUtils.getCurrentTime("MM");
        selected_year = TimeUtils.getCurrentTime("yyyy");
        // Default bounds cover the whole current month, from day 1 to the calendar's last day.
        // They are replaced as soon as a period is picked.
        Calendar calendar = Calendar.getInstance();
        int lastDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        min_date = selected_year + "-" + mon + "-" + 1;
        max_date = selected_year + "-" + mon + "-" + lastDate;
        LinearLayoutManager mManager = new LinearLayoutManager(ExpenseReportSfcActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.rvExpenseData.setLayoutManager(mManager);
        // The adapter and this activity share expenseReportList.
        expenseSfcDataAdapter = new ExpenseSfcDataAdapter(ExpenseReportSfcActivity.this, expenseReportList);
        binding.rvExpenseData.setAdapter(expenseSfcDataAdapter);

        // Loads periods for the current month so the period list is ready before the user opens
        // it.
        getPeriods(mon, selected_year);
    }

    public void initClickView() {
        // The toolbar's menu button shows a back icon and acts as back navigation.
        binding.llToolbar.menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens a month-and-year picker that starts at the month in currentDate. currentDate is
        // "dd/MM/yyyy" at first and "1/M/yyyy" after a pick, and splitting on "/" reads both
        // forms.
        binding.cvMonthYear.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int month, year;
            // The picker wants a zero-based month, so one is subtracted from the parsed month.
            if (!currentDate.equals("")) {
                String[] separate = currentDate.split("/");
                day = Integer.parseInt(separate[0]);
                month = Integer.parseInt(separate[1]) - 1;
                year = Integer.parseInt(separate[2]);
            } else {
                month = cal.get(Calendar.MONTH);
                year = cal.get(Calendar.YEAR);
            }

            // selectedMonth comes back zero-based, like Calendar.MONTH.
            new MonthPickerDialog.Builder(ExpenseReportSfcActivity.this, new MonthPickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int selectedMonth, int selectedYear) {
                    Calendar cal = Calendar.getInstance();
                    // The day is set to 1 before the month so that, on a 31st, moving to a 30-day
                    // month cannot roll over into the month after.
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.set(Calendar.MONTH, selectedMonth);
                    cal.set(Calendar.YEAR, selectedYear);
                    SimpleDateFormat format1 = new SimpleDateFormat("MMM - yyyy");
                    // Kept in the "day/month/year" form the click handler splits. Month index 2
                    // gives "1/3/" followed by the year.
                    String date = "1" + "/" + (selectedMonth + 1) + "/" + selectedYear;
                    int last_date = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                    Date date1 = cal.getTime();
                    String formattedDate = format1.format(date1);
                    binding.tvMonthYear.setText(formattedDate);
                    currentDate = date;
                    // mon must be two digits for the date bounds: index 8 gives "09" and index 10
                    // gives "11".
                    if ((selectedMonth + 1) > 9)
                        mon = String.valueOf(selectedMonth + 1);
                    else
                        mon = "0" + String.valueOf(selectedMonth + 1);

                    selected_year = String.valueOf(selectedYear);

                    // Totals and the period label belong to the previous month, so they are
                    // blanked until a new period is chosen.
                    binding.sumExpAmount.setText("");
                    binding.payableAmount.setText("");
                    binding.totAdded.setText("");
                    binding.totDeducted.setText("");
                    binding.tvPeriodicType.setText("Select Period");

                    // The month is passed unpadded here ("3", not "03"). getPeriods only uses it
                    // for the request and for Integer.parseInt, which accepts both forms.
                    getPeriods(String.valueOf(selectedMonth + 1), String.valueOf(selectedYear));

                }
            }, year, month)
                    .setMaxYear(current_year)
                    .build()
                    .show();

        });
        // Opens the selection screen with the current periods; the chosen one comes back through
        // activityResultLauncher.
        binding.cvPeriodic.setOnClickListener(v -> {
            Intent intent = new Intent(ExpenseReportSfcActivity.this, SelectionActivity.class);
            intent.putExtra("selectionList", periodic_list);
            activityResultLauncher.launch(intent);
        });
    }

    /**
     * Returns every day from fromDate to toDate inclusive as yyyy-MM-dd strings, so the 1st to the
     * 3rd of a month gives three strings. If fromDate is after toDate the list is empty. Both
     * inputs must match yyyy-MM-dd exactly, or LocalDate.parse throws DateTimeParseException.
     */
    public static List<String> getDateRange(String fromDate, String toDate) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        LocalDate start = LocalDate.parse(fromDate, formatter);
        LocalDate end = LocalDate.parse(toDate, formatter);

        List<String> datesInRange = new ArrayList<>();
        LocalDate current = start;

        // Looping while current is not after end keeps the end date itself in the result.
        while (!current.isAfter(end)) {
            datesInRange.add(current.format(formatter));
            current = current.plusDays(1);
        }

        return datesInRange;
    }

    /**
     * Requests the period definitions for one month and rebuilds periodic_list from the response.
     * The report rows are cleared first so rows of the previous period do not stay visible next to
     * a new month.
     */
    private void getPeriods(String month, String year) {
        expenseReportList.clear();
        expenseSfcDataAdapter.notifyDataSetChanged();
        // The request body is an empty JSON object; everything the server needs travels in the
        // Param map.
        JsonObject json = new JsonObject();
        Map<String, Object> Param = new HashMap<>();
        Param.put("axn", "get/periodicWise");
        // Commas are removed from the division code before sending.
        Param.put("div_code", Constant.DIVISION_CODE.replace(",", ""));
        Param.put("month", month);
        Param.put("year", year);
        Param.put("sf_code", Constant.SF_CODE);

        // Cleared before the request, so a failed or unparsable response leaves the selection list
        // empty rather than holding the old month.
        periodic_list.clear();

        ProgressDialog.showWithText(ExpenseReportSfcActivity.this, getApplicationContext().getString(R.string.data_loading));
        // The view model is scoped to this activity, and the observer is tied to the activity's
        // lifecycle.
        CommonViewModel mv = ViewModelProviders.of(ExpenseReportSfcActivity.this).get(CommonViewModel.class);
        mv.init();
        mv.getData(Constant.toRequestBody(json), Param, Constant.RSF_CODE).observe(ExpenseReportSfcActivity.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // The body can be read only once, so it is converted to a string and reused
                    // from there.
                    String response = responseBody.string();
                    SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onChanged: " + response);
                    JSONObject JsonResp = new JSONObject(response);
                    // A response without a "data" array throws JSONException, which the catch
                    // handles by closing the dialog and leaving the list empty.
                    JSONArray data = JsonResp.getJSONArray("data");

                    SelectionModel model;

                    // Each row becomes a SelectionModel with name, id and integer first and last
                    // day of the period.
                    for (int i = 0; data.length() > i; i++) {
                        JSONObject dataObject = data.getJSONObject(i);
                        model = new SelectionModel();
                        model.setName(dataObject.getString("Period_Name"));
                        model.setId(dataObject.getString("Period_Id"));
                        model.setFrom_date(dataObject.getInt("From_Date"));
                        // The literal "end of month" stands for the last day of the requested
                        // month. The calendar is moved to day 1 before year and month to avoid
                        // roll-over, so month "2" gives 29 in a leap year and 28 otherwise.
                        if (dataObject.getString("To_Date").equals("end of month")) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            calendar.set(Calendar.YEAR, Integer.parseInt(year));
                            calendar.set(Calendar.MONTH, (Integer.parseInt(month) - 1));
                            int lastDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                            model.setTo_date(lastDate);
                        } else {
                            model.setTo_date(dataObject.getInt("To_Date"));
                        }
                        periodic_list.add(model);
                    }

                    // The dialog closes only after the whole list is parsed, so SelectionActivity
                    // cannot be opened with a partly filled list while it is shown.
                    ProgressDialog.cancel();

                } catch (IOException | JSONException e) {
                    // Any read or parse failure still closes the dialog so the screen does not
                    // stay blocked.
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }
            }
        });

    }

    /**
     * Fetches the report for the chosen period and computes every per-day figure. Days come from
     * getDateRange over min_date and max_date. Route rows fill in claimed days, and the other
     * arrays add merged routes, daily fares and the distance table. A hop pass then builds
     * outbound legs, a backward pass works out the return trip, a pricing pass picks allowances by
     * place type, and the sums fill the footer.
     */
    private void getExpenseDetails(String PriID) {

        JsonObject json = new JsonObject();
        Map<String, Object> Param = new HashMap<>();
        // Shown again here because a previous failed request hides the list.
        binding.rvExpenseData.setVisibility(View.VISIBLE);
        ProgressDialog.show(ExpenseReportSfcActivity.this);
        Param.put("axn", "getExpenseReportDetailsSFC");
        Param.put("division_code", Constant.DIVISION_CODE.replace(",", ""));
        Param.put("sf_code", Constant.SF_CODE);
        Param.put("Design_code", Constant.DESIG);
        // The bounds were set by the period callback; the month and year fields give the same
        // month in separate form.
        Param.put("from_date", min_date);
        Param.put("to_date", max_date);
        Param.put("Mn", mon);
        Param.put("Yr", selected_year);
        // Period id chosen in SelectionActivity.
        Param.put("PriID", PriID);

        CommonViewModel mv = ViewModelProviders.of(ExpenseReportSfcActivity.this).get(CommonViewModel.class);
        mv.init();
        mv.getData(Constant.toRequestBody(json), Param, Constant.RSF_CODE).observe(ExpenseReportSfcActivity.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // Closed before parsing, so the dialog is gone whether or not parsing
                    // succeeds.
                    ProgressDialog.cancel();
                    String response = responseBody.string();
                    JSONObject jsonObject = new JSONObject(response);

                    // All four arrays must be present; a missing key throws JSONException and the
                    // catch hides the list.
                    JSONArray RouteArray = jsonObject.getJSONArray("GetRouteChart");
                    JSONArray DailyArray = jsonObject.getJSONArray("dailyExpense");
                    JSONArray SubExpenseArray = jsonObject.getJSONArray("add_sub_exp");
                    JSONArray DistanceEntrArray = jsonObject.getJSONArray("DistanceEntr");
                    // Cleared here rather than before the request, so the old rows stay on screen
                    // while the request is running.
                    expenseReportList.clear();
                    List<String> datesInRange = getDateRange(min_date, max_date);
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

                    // Days after today get no row, so a period running into the future shows only
                    // the days up to today.
                    LocalDate today = LocalDate.now();

                    for (String date : datesInRange) {
                        LocalDate currentDate = LocalDate.parse(date, formatter);
                        if (!currentDate.isAfter(today)) {

                            // The first route row whose EXP_date equals the day fills that day's
                            // row, and the break stops there. Further route rows for the same date
                            // are folded in by the merge loop below.
                            if (RouteArray.length() > 0) {
                                boolean isMatched = false;
                                for (int i = 0; i < RouteArray.length(); i++) {
                                    JSONObject routeObject = RouteArray.getJSONObject(i);

                                    // Route rows are matched on every Android version.
                                    {

                                        if (date.equals(routeObject.getString("EXP_date"))) {
                                            isMatched = true;
                                            NewExpenseReportModel expenseReportModel = new NewExpenseReportModel();
                                            expenseReportModel.setDate(routeObject.getString("EXP_date"));
                                            expenseReportModel.setExp_Status(routeObject.getString("status"));
                                            expenseReportModel.setMot(routeObject.getString("Mot_Name"));
                                            expenseReportModel.setWork_typ(routeObject.getString("Work_typ_Name"));
                                            expenseReportModel.setFuelAmount(routeObject.getDouble("Fuel_amount"));
                                            expenseReportModel.setRoutes(routeObject.getString("ClstrName_mgr"));
                                            expenseReportModel.setRouteId(routeObject.getString("Route_chart_mgr"));
                                            expenseReportModel.setHqAllowanceAmount(routeObject.getDouble("HQ_Allowance_amount"));
                                            expenseReportModel.setExAllowanceAmount(routeObject.getDouble("EX_Allowance_amount"));
                                            expenseReportModel.setOsAllowanceAmount(routeObject.getDouble("OS_Allowance_amount"));
                                            expenseReportModel.setSfMemberCode(routeObject.getString("sf_member_code"));
                                            expenseReportModel.setSfType(routeObject.getInt("sf_type"));
                                            expenseReportModel.setSf_hq(routeObject.getString("Sf_hq"));
                                            NewExpenseReportModel.sfcRouteModel routeModel = new NewExpenseReportModel.sfcRouteModel();
                                            // The row holds rates, allowances, status, route names
                                            // and ids, member code, sf type and HQ name; later
                                            // passes read these fields.
                                            expenseReportList.add(expenseReportModel);
                                            break;
                                        }

                                    }

                                }
                                // A day with no route row gets a "Not Claimed" placeholder with no
                                // routes, member code or sf type. Later passes test this status to
                                // skip building hops for it.
                                if (!isMatched) {
                                    NewExpenseReportModel expenseReportModel = new NewExpenseReportModel();
                                    expenseReportModel.setDate(date);
                                    expenseReportModel.setExp_Status("Not Claimed");
                                    expenseReportModel.setMot("N/A");
                                    expenseReportModel.setFuelAmount(0.0);
                                    expenseReportList.add(expenseReportModel);
                                }
                            } else {
                                // With no route rows at all, every day up to today becomes a "Not
                                // Claimed" placeholder.
                                NewExpenseReportModel expenseReportModel = new NewExpenseReportModel();
                                expenseReportModel.setDate(date);
                                expenseReportModel.setExp_Status("Not Claimed");
                                expenseReportModel.setFuelAmount(0.0);
                                expenseReportModel.setMot("N/A");
                                expenseReportList.add(expenseReportModel);
                            }
                        }
                    }

                    // Adds every extra route row of a day whose member code differs from the row
                    // that filled the day. The id list gets SF_CODE and the row's route id, and
                    // the name list gets Sf_hq and the route name. With routes "A", ids "a1" and a
                    // second row "B"/"b1", ids become "a1,SF_CODE,b1" and names "A,Sf_hq,B", so
                    // both lists stay the same length. Placeholder days never match because they
                    // exist only for dates without route rows.
                    if (RouteArray.length() > 0) {
                        for (int i = 0; i < RouteArray.length(); i++) {
                            JSONObject routeObject = RouteArray.getJSONObject(i);
                            for (int j = 0; j < expenseReportList.size(); j++) {
                                if (routeObject.getString("EXP_date").equals(expenseReportList.get(j).getDate())) {
                                    if (!routeObject.getString("sf_member_code").equals(expenseReportList.get(j).getSfMemberCode())) {
                                        String oldRouteIds = expenseReportList.get(j).getRouteId();
                                        String oldRouteNames = expenseReportList.get(j).getRoutes();

                                        expenseReportList.get(j).setRouteId(oldRouteIds + "," + Constant.SF_CODE + "," + routeObject.getString("Route_chart_mgr"));
                                        expenseReportList.get(j).setRoutes(oldRouteNames + "," + expenseReportList.get(j).getSf_hq() + "," + routeObject.getString("ClstrName_mgr"));
                                    }
                                }
                            }
                        }
                    }

                    // Maps each date to its fare amount; if a date repeats, the last row wins.
                    // Days not in the map get 0.0. When the array is empty no fare is set at all,
                    // and the pricing pass treats a null fare as 0.0.
                    if (DailyArray.length() > 0) {
                        Map<String, Double> dateAmountMap = new HashMap<>();
                        for (int i = 0; i < DailyArray.length(); i++) {
                            JSONObject jsonObject1 = DailyArray.getJSONObject(i);
                            dateAmountMap.put(jsonObject1.getString("date"), jsonObject1.getDouble("amt"));
                        }
                        for (int i = 0; i < expenseReportList.size(); i++) {
                            String date = expenseReportList.get(i).getDate();
                            if (dateAmountMap.containsKey(date)) {
                                expenseReportList.get(i).setSfcFareAmount(dateAmountMap.get(date));
                            } else {
                                expenseReportList.get(i).setSfcFareAmount(0.0);
                            }
                        }
                    }

                    // The distance table must be ready here, because every findDistance and
                    // findPlaceType call below reads it.
                    if (DistanceEntrArray.length() > 0) {
                        DistanceEntryList.clear();
                        for (int i = 0; DistanceEntrArray.length() > i; i++) {
                            JSONObject jsonObject1 = DistanceEntrArray.getJSONObject(i);
                            DistanceEntryModel distanceEntryModel = new DistanceEntryModel();
                            distanceEntryModel.setDistanceKm(jsonObject1.getInt("Distance_KM"));
                            distanceEntryModel.setFromPlaceCode(jsonObject1.getString("Frm_Plc_Code"));
                            distanceEntryModel.setToPlaceCode(jsonObject1.getString("To_Plc_Code"));
                            distanceEntryModel.setPlaceType(jsonObject1.getString("Place_Type"));
                            distanceEntryModel.setSfCode(jsonObject1.getString("Sf_code"));
                            DistanceEntryList.add(distanceEntryModel);
                        }
                    }

                    // Builds the outbound hops of each day and sums their kilometres, amounts and
                    // place types. Placeholder days skip the inner work and end up with an empty
                    // hop list, amount "0.0", 0 km and empty place types.
                    for (int j = 0; j < expenseReportList.size(); j++) {
                        List<NewExpenseReportModel.sfcRouteModel> routeModelList = new ArrayList<>();
                        Double fuelAmount = 0.0;
                        Integer totalCalculatedKm = 0;
                        String switchSf = "", totalPlaceType = "";

                        if (!expenseReportList.get(j).getExp_Status().equals("Not Claimed")) {
                            // Names and ids are split on commas and paired by position. If the two
                            // counts differ, mList stays empty and the day gets no hops.
                            String[] routes = expenseReportList.get(j).getRoutes().split(",");
                            String[] routesId = expenseReportList.get(j).getRouteId().split(",");
                            List<SelectionModel> mList = new ArrayList<>();

                            if (routes.length == routesId.length) {
                                for (int k = 0; k < routes.length; k++) {
                                    mList.add(new SelectionModel(routes[k], routesId[k]));
                                }
                            }

                            for (int k = 0; k < mList.size(); k++) {
                                NewExpenseReportModel.sfcRouteModel sfcRouteModel = new NewExpenseReportModel.sfcRouteModel();

                                // For sf type 2 the first hop starts at the HQ. The ids are looked
                                // up as SF_CODE to the place, under SF_CODE.
                                if (expenseReportList.get(j).getSfType() == 2) {
                                    if (k == 0) {
                                        // For the first entry, from the HQ to the first place
                                        String fromPlace = expenseReportList.get(j).getSf_hq();
                                        sfcRouteModel.setFrom_place(fromPlace);
                                        sfcRouteModel.setTo_place(mList.get(k).getName());
                                        sfcRouteModel.setKm(String.valueOf(findDistance(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE)));
                                        totalCalculatedKm += findDistance(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE);
                                        sfcRouteModel.setPer_Km(String.valueOf(expenseReportList.get(j).getFuelAmount()));
                                        // Each hop's total is cast to int, which truncates, while
                                        // fuelAmount keeps the full double. A rate of 2.5 over 7
                                        // km stores 17 on the hop but adds 17.5 to the day.
                                        sfcRouteModel.setTotal((int) (expenseReportList.get(j).getFuelAmount() * findDistance(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE)));
                                        sfcRouteModel.setPlaceType(findPlaceType(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE));
                                        totalPlaceType = findPlaceType(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE);
                                        sfcRouteModel.setFrom_place_code(Constant.SF_CODE);
                                        sfcRouteModel.setTo_place_code(mList.get(k).getId());

                                        fuelAmount += (expenseReportList.get(j).getFuelAmount() * findDistance(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE));
                                    } else {
                                        // A name equal to Sf_hq is the HQ marker put in by the
                                        // merge loop. That hop runs from the HQ to the next place
                                        // and uses it up through the k increment, and the next
                                        // place's id becomes switchSf.
                                        if (expenseReportList.get(j).getSf_hq().equals(mList.get(k).getName())) {
                                            sfcRouteModel.setFrom_place(mList.get(k).getName());

                                            // The next place becomes this hop's destination and is skipped afterwards
                                            k++;
                                            sfcRouteModel.setTo_place(mList.get(k).getName());
                                            sfcRouteModel.setKm(String.valueOf(findDistance(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE)));
                                            sfcRouteModel.setPer_Km(String.valueOf(expenseReportList.get(j).getFuelAmount()));
                                            // Once set, switchSf is the sf code used for later hop
                                            // lookups and for the return calculation. With names
                                            // A,HQ,B,C and ids a,S,b,c: hop HQ to A uses (S,a,S),
                                            // HQ to B uses (S,b,S) and sets switchSf to b, and B
                                            // to C uses (b,c,b).
                                            switchSf = mList.get(k).getId();
                                            sfcRouteModel.setTotal((int) (expenseReportList.get(j).getFuelAmount() * findDistance(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE)));
                                            sfcRouteModel.setFrom_place_code(Constant.SF_CODE);
                                            sfcRouteModel.setTo_place_code(mList.get(k).getId());
                                            sfcRouteModel.setPlaceType(findPlaceType(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE));
                                            totalPlaceType = totalPlaceType + "," + findPlaceType(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE);
                                            fuelAmount += (expenseReportList.get(j).getFuelAmount() * findDistance(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE));
                                            totalCalculatedKm += findDistance(Constant.SF_CODE, mList.get(k).getId(), Constant.SF_CODE);
                                        } else {
                                            // Other places run from the previous place to this
                                            // one.
                                            sfcRouteModel.setFrom_place(mList.get(k - 1).getName());
                                            sfcRouteModel.setTo_place(mList.get(k).getName());
                                            sfcRouteModel.setPer_Km(String.valueOf(expenseReportList.get(j).getFuelAmount()));

                                            // Lookups use switchSf after an HQ marker has been
                                            // seen, and the first place's id before that.
                                            if (!switchSf.equals("")) {
                                                sfcRouteModel.setPlaceType(findPlaceType(mList.get(k - 1).getId(), mList.get(k).getId(), switchSf));
                                                totalPlaceType = totalPlaceType + "," + findPlaceType(mList.get(k - 1).getId(), mList.get(k).getId(), switchSf);
                                                sfcRouteModel.setKm(String.valueOf(findDistance(mList.get(k - 1).getId(), mList.get(k).getId(), switchSf)));
                                                sfcRouteModel.setTotal((int) (expenseReportList.get(j).getFuelAmount() * findDistance(mList.get(k - 1).getId(), mList.get(k).getId(), switchSf)));
                                                fuelAmount += (expenseReportList.get(j).getFuelAmount() * findDistance(mList.get(k - 1).getId(), mList.get(k).getId(), switchSf));
                                                totalCalculatedKm += findDistance(mList.get(k - 1).getId(), mList.get(k).getId(), switchSf);
                                            } else {
                                                sfcRouteModel.setPlaceType(findPlaceType(mList.get(k - 1).getId(), mList.get(k).getId(), mList.get(0).getId()));
                                                sfcRouteModel.setKm(String.valueOf(findDistance(mList.get(k - 1).getId(), mList.get(k).getId(), mList.get(0).getId())));
                                                sfcRouteModel.setTotal((int) (expenseReportList.get(j).getFuelAmount() * findDistance(mList.get(k - 1).getId(), mList.get(k).getId(), mList.get(0).getId())));
                                                fuelAmount += (expenseReportList.get(j).getFuelAmount() * findDistance(mList.get(k - 1).getId(), mList.get(k).getId(), mList.get(0).getId()));
                                                totalCalculatedKm += findDistance(mList.get(k - 1).getId(), mList.get(k).getId(), mList.get(0).getId());
                                                totalPlaceType = totalPlaceType + "," + findPlaceType(mList.get(k - 1).getId(), mList.get(k).getId(), mList.get(0).getId());
                                            }

                                            // From and to codes are kept on the hop because the
                                            // return pass looks distances up again by these codes.
                                            sfcRouteModel.setFrom_place_code(mList.get(k - 1).getId());
                                            sfcRouteModel.setTo_place_code(mList.get(k).getId());
                                        }
                                    }
                                } else {
                                    // For other sf types, hops run from each place to the next:
                                    // 0 to 1, then 1 to 2, and so on, so this needs at least two
                                    // places. A list of A, B, C, D gives the hops A to B, B to C
                                    // and C to D.
                                    if (k == 0 && mList.size() > 1) {
                                        // Lookups for these types are all keyed under SF_CODE.
                                        // totalPlaceType is started by this first hop and extended
                                        // with a comma by each later one, giving values such as
                                        // "HQ,EX".
                                        sfcRouteModel.setFrom_place(mList.get(k).getName());
                                        sfcRouteModel.setTo_place(mList.get(k + 1).getName());
                                        sfcRouteModel.setKm(String.valueOf(findDistance(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE)));
                                        totalCalculatedKm += findDistance(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE);
                                        sfcRouteModel.setPer_Km(String.valueOf(expenseReportList.get(j).getFuelAmount()));
                                        sfcRouteModel.setTotal((int) (expenseReportList.get(j).getFuelAmount() * findDistance(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE)));
                                        sfcRouteModel.setPlaceType(findPlaceType(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE));
                                        totalPlaceType = findPlaceType(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE);
                                        sfcRouteModel.setFrom_place_code(mList.get(k).getId());
                                        sfcRouteModel.setTo_place_code(mList.get(k + 1).getId());

                                        fuelAmount += (expenseReportList.get(j).getFuelAmount() * findDistance(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE));
                                    } else {
                                        // The last place has no next place. With a single place, k
                                        // 0 fails the size check, lands here and stops at once, so
                                        // the day has no hops.
                                        if (k == mList.size() - 1) break;

                                        sfcRouteModel.setFrom_place(mList.get(k).getName());
                                        sfcRouteModel.setTo_place(mList.get(k + 1).getName());
                                        sfcRouteModel.setKm(String.valueOf(findDistance(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE)));
                                        totalCalculatedKm += findDistance(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE);
                                        sfcRouteModel.setPer_Km(String.valueOf(expenseReportList.get(j).getFuelAmount()));
                                        sfcRouteModel.setTotal((int) (expenseReportList.get(j).getFuelAmount() * findDistance(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE)));
                                        sfcRouteModel.setPlaceType(findPlaceType(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE));
                                        totalPlaceType = totalPlaceType + "," + findPlaceType(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE);
                                        sfcRouteModel.setFrom_place_code(mList.get(k).getId());
                                        sfcRouteModel.setTo_place_code(mList.get(k + 1).getId());

                                        fuelAmount += (expenseReportList.get(j).getFuelAmount() * findDistance(mList.get(k).getId(), mList.get(k + 1).getId(), Constant.SF_CODE));
                                    }
                                }

                                // Each hop is added in the order it was built, which is the order
                                // the return pass walks backwards.
                                routeModelList.add(sfcRouteModel);
                            }

                        }

                        expenseReportList.get(j).setSfcRouteList(routeModelList);
                        // totalAmount holds only the outbound fuel amount at this point; the
                        // pricing pass reads it back as the base of the day's total.
                        expenseReportList.get(j).setTotalAmount(String.valueOf(fuelAmount));
                        expenseReportList.get(j).setSwitchRoutedSfCode(switchSf);
                        expenseReportList.get(j).setTotalKilometer(totalCalculatedKm);
                        expenseReportList.get(j).setTotalPlaceType(totalPlaceType);

                    }

                    // Works out each day's return kilometres and amount by walking the hops from
                    // last to first. Some branches step k back an extra time or stop early.
                    for (int j = 0; j < expenseReportList.size(); j++) {
                        Double returnFuelAmount = 0.0;
                        Integer returnKm = 0;

                        if (!expenseReportList.get(j).getExp_Status().equals("Not Claimed")) {
                            // An empty hop list skips the loop, leaving 0 km and 0.0.
                            for (int k = expenseReportList.get(j).getSfcRouteList().size() - 1; k >= 0; k--) {
                                if (expenseReportList.get(j).getSfType() == 2) {
                                    // For sf type 2 the last hop sets the day's place type,
                                    // falling back to the hop before it when the last type is
                                    // empty and there are at least two hops.
                                    if (k == expenseReportList.get(j).getSfcRouteList().size() - 1) {
                                        if (expenseReportList.get(j).getSfcRouteList().get(expenseReportList.get(j).getSfcRouteList().size() - 1).getPlaceType().equals("") && expenseReportList.get(j).getSfcRouteList().size() > 1) {
                                            expenseReportList.get(j).setPlaceType(expenseReportList.get(j).getSfcRouteList().get(expenseReportList.get(j).getSfcRouteList().size() - 2).getPlaceType());
                                        } else {
                                            expenseReportList.get(j).setPlaceType(expenseReportList.get(j).getSfcRouteList().get(expenseReportList.get(j).getSfcRouteList().size() - 1).getPlaceType());
                                        }

                                        if (!expenseReportList.get(j).getSwitchRoutedSfCode().equals("")) {
                                            if (!expenseReportList.get(j).getSfcRouteList().get(expenseReportList.get(j).getSfcRouteList().size() - 1).getPlaceType().equals("")) {
                                                // When the last hop is EX or HQ, the return is the
                                                // distance from the switch place to the hop's
                                                // destination. If that lookup gives 0, the hop's own
                                                // from-to distance is used instead. Any other
                                                // non-empty type ends the walk with nothing added.
                                                if (expenseReportList.get(j).getSfcRouteList().get(expenseReportList.get(j).getSfcRouteList().size() - 1).getPlaceType().equals("EX") || expenseReportList.get(j).getSfcRouteList().get(expenseReportList.get(j).getSfcRouteList().size() - 1).getPlaceType().equals("HQ")) {
                                                    if (findDistance(expenseReportList.get(j).getSwitchRoutedSfCode(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSwitchRoutedSfCode()) != 0) {
                                                        returnFuelAmount += (expenseReportList.get(j).getFuelAmount() * findDistance(expenseReportList.get(j).getSwitchRoutedSfCode(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSwitchRoutedSfCode()));
                                                        returnKm += findDistance(expenseReportList.get(j).getSwitchRoutedSfCode(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSwitchRoutedSfCode());
                                                    } else {
                                                        returnFuelAmount = (returnFuelAmount + (expenseReportList.get(j).getFuelAmount() * (findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSwitchRoutedSfCode()))));
                                                        returnKm += findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSwitchRoutedSfCode());
                                                    }
                                                } else {
                                                    break;
                                                }
                                            } else {
                                                // With an empty last type, a day whose types include
                                                // "OS" gets no return. Otherwise a nonzero lookup
                                                // from the switch place ends the walk here, and a
                                                // zero lookup falls back to the hop's own distance.
                                                if (expenseReportList.get(j).getTotalPlaceType().contains("OS")) {
                                                    break;
                                                } else {
                                                    if (findDistance(expenseReportList.get(j).getSwitchRoutedSfCode(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSwitchRoutedSfCode()) != 0) {
                                                        returnFuelAmount += (expenseReportList.get(j).getFuelAmount() * findDistance(expenseReportList.get(j).getSwitchRoutedSfCode(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSwitchRoutedSfCode()));
                                                        returnKm += findDistance(expenseReportList.get(j).getSwitchRoutedSfCode(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSwitchRoutedSfCode());
                                                        if (k == expenseReportList.get(j).getSfcRouteList().size() - 1) {
                                                            break;
                                                        }
                                                        k--;
                                                    } else {
                                                        returnFuelAmount = (returnFuelAmount + (expenseReportList.get(j).getFuelAmount() * (findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code()))));
                                                        returnKm += findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code());
                                                    }
                                                }
                                            }
                                        } else {
                                            // Without a switch place, the amount and the
                                            // kilometres come from the lookups keyed under the
                                            // hop's from code.
                                            returnFuelAmount = (returnFuelAmount + (expenseReportList.get(j).getFuelAmount() * (findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code()))));
                                            returnKm += findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code());
                                        }
                                    } else {
                                        // Walking back through earlier hops, the hop that leads to
                                        // the switch place adds its stored int total and HQ-based
                                        // kilometres and ends the walk. Each other hop adds its
                                        // own distance.
                                        if (expenseReportList.get(j).getSwitchRoutedSfCode().equals(expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code())) {
                                            returnFuelAmount += expenseReportList.get(j).getSfcRouteList().get(k).getTotal();
                                            returnKm += findDistance(Constant.SF_CODE, expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE);
                                            break;
                                        } else {
                                            returnFuelAmount = (returnFuelAmount + (expenseReportList.get(j).getFuelAmount() * (findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code()))));
                                            returnKm += findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code());
                                        }
                                    }
                                } else {
                                    // For other sf types the last hop sets the day's place type,
                                    // falling back to the previous hop when its own is empty and
                                    // there is one.
                                    if (k == expenseReportList.get(j).getSfcRouteList().size() - 1) {
                                        if (!expenseReportList.get(j).getSfcRouteList().get(k).getPlaceType().equals("")) {
                                            expenseReportList.get(j).setPlaceType(expenseReportList.get(j).getSfcRouteList().get(k).getPlaceType());
                                        } else {
                                            if (k >= 1) {
                                                expenseReportList.get(j).setPlaceType(expenseReportList.get(j).getSfcRouteList().get(k - 1).getPlaceType());
                                            }
                                        }
                                        // For an EX or HQ last hop, the return is the distance
                                        // from SF_CODE back to its destination, or the hop's own
                                        // distance when that lookup is 0. Other non-empty types
                                        // add nothing for this hop, and the walk goes on to
                                        // earlier hops.
                                        if (!expenseReportList.get(j).getSfcRouteList().get(expenseReportList.get(j).getSfcRouteList().size() - 1).getPlaceType().equals("")) {
                                            if (expenseReportList.get(j).getSfcRouteList().get(expenseReportList.get(j).getSfcRouteList().size() - 1).getPlaceType().equals("EX") || expenseReportList.get(j).getSfcRouteList().get(expenseReportList.get(j).getSfcRouteList().size() - 1).getPlaceType().equals("HQ")) {
                                                if (findDistance(Constant.SF_CODE, expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE) != 0) {
                                                    returnFuelAmount = (returnFuelAmount + (expenseReportList.get(j).getFuelAmount() * (findDistance(Constant.SF_CODE, expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE))));
                                                    returnKm += findDistance(Constant.SF_CODE, expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE);
                                                } else {
                                                    returnFuelAmount = (returnFuelAmount + (expenseReportList.get(j).getFuelAmount() * (findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE))));
                                                    returnKm += findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE);
                                                }
                                            }
                                        } else {
                                            // With an empty last type, a nonzero HQ lookup adds
                                            // that distance and ends the walk. Otherwise the hop's
                                            // own distance is added.
                                            if (findDistance(Constant.SF_CODE, expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE) != 0) {
                                                returnFuelAmount = (returnFuelAmount + (expenseReportList.get(j).getFuelAmount() * (findDistance(Constant.SF_CODE, expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE))));
                                                returnKm += findDistance(Constant.SF_CODE, expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE);
                                                if (k == expenseReportList.get(j).getSfcRouteList().size() - 1) {
                                                    break;
                                                }
                                                k--;
                                            } else {
                                                returnFuelAmount = (returnFuelAmount + (expenseReportList.get(j).getFuelAmount() * (findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE))));
                                                returnKm += findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE);
                                            }
                                        }
                                    } else {
                                        if (k == expenseReportList.get(j).getSfcRouteList().size() - 1) break;

                                        // Earlier hops add their own from-to distance and amount.
                                        returnFuelAmount = (returnFuelAmount + (expenseReportList.get(j).getFuelAmount() * (findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE))));
                                        returnKm += findDistance(expenseReportList.get(j).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(j).getSfcRouteList().get(k).getTo_place_code(), Constant.SF_CODE);
                                        // Steps back over the previous entry as well
                                        k--;
                                    }
                                }
                            }

                        }

                        // Stored as strings; the pricing pass parses the kilometres back with
                        // Double.parseDouble.
                        expenseReportList.get(j).setReturnkm(String.valueOf(returnKm));
                        expenseReportList.get(j).setReturnKmFare(String.valueOf(returnFuelAmount));
                    }

                    // Sets each day's final total and allowance from its combined place types,
                    // read with contains on the comma-joined string.
                    for (int j = 0; j < expenseReportList.size(); j++) {
                        Double sfcFareAmount = 0.0;

                        // Days left without a fare because the daily array was empty count as 0.0.
                        if (expenseReportList.get(j).getSfcFareAmount() != null) {
                            sfcFareAmount = expenseReportList.get(j).getSfcFareAmount();
                        }

                        // Any day whose types include "OS" has its return zeroed before pricing,
                        // so the OS branch below adds nothing for the return.
                        if (expenseReportList.get(j).getTotalPlaceType().contains("OS") || expenseReportList.get(j).getTotalPlaceType().contains("OS-EX") || expenseReportList.get(j).getTotalPlaceType().contains("OS-EX")) {
                            expenseReportList.get(j).setReturnkm("0");
                            expenseReportList.get(j).setReturnKmFare("0");
                        }

                        // HQ-only days. When the ExpDist_HQ setup reads 0, the total is fare plus
                        // HQ allowance and the outbound fuel is dropped.
                        if (expenseReportList.get(j).getTotalPlaceType().contains("HQ") && !expenseReportList.get(j).getTotalPlaceType().contains("EX") && !expenseReportList.get(j).getTotalPlaceType().contains("OS")) {

                            if (Constant.getInstance().getSetup("ExpDist_HQ", 0, dbController) == 0) {
                                expenseReportList.get(j).setdAmount(String.valueOf(expenseReportList.get(j).getHqAllowanceAmount()));
                                expenseReportList.get(j).setTotalAmount(String.valueOf((sfcFareAmount + expenseReportList.get(j).getHqAllowanceAmount())));
                            } else {
                                // Full total is rate × return km + outbound amount + fare +
                                // allowance. With rate 3.0, return 10 km, outbound "45.0", fare 20
                                // and HQ allowance 100, the total is 30 + 45 + 20 + 100 = 195.
                                expenseReportList.get(j).setTotalAmount(String.valueOf(((expenseReportList.get(j).getFuelAmount() * Double.parseDouble(expenseReportList.get(j).getReturnkm()))) + Double.parseDouble(expenseReportList.get(j).getTotalAmount()) + sfcFareAmount + expenseReportList.get(j).getHqAllowanceAmount()));
                                expenseReportList.get(j).setdAmount(String.valueOf(expenseReportList.get(j).getHqAllowanceAmount()));
                            }

                        } else if (expenseReportList.get(j).getTotalPlaceType().contains("HQ") && expenseReportList.get(j).getTotalPlaceType().contains("EX") && !expenseReportList.get(j).getTotalPlaceType().contains("OS")) {
                            // HQ plus EX days without OS. An ExpDist_HQEX value of 0 gives fare
                            // plus HQ allowance, 1 gives the full total with the HQ allowance, and
                            // any other value gives the full total with the EX allowance.
                            if (Constant.getInstance().getSetup("ExpDist_HQEX", 0, dbController) == 0) {
                                expenseReportList.get(j).setdAmount(String.valueOf(expenseReportList.get(j).getHqAllowanceAmount()));
                                expenseReportList.get(j).setTotalAmount(String.valueOf((sfcFareAmount + expenseReportList.get(j).getHqAllowanceAmount())));
                            } else if (Constant.getInstance().getSetup("ExpDist_HQEX", 0, dbController) == 1) {
                                expenseReportList.get(j).setTotalAmount(String.valueOf(((expenseReportList.get(j).getFuelAmount() * Double.parseDouble(expenseReportList.get(j).getReturnkm()))) + Double.parseDouble(expenseReportList.get(j).getTotalAmount()) + sfcFareAmount + expenseReportList.get(j).getHqAllowanceAmount()));
                                expenseReportList.get(j).setdAmount(String.valueOf(expenseReportList.get(j).getHqAllowanceAmount()));
                            } else {
                                expenseReportList.get(j).setTotalAmount(String.valueOf(((expenseReportList.get(j).getFuelAmount() * Double.parseDouble(expenseReportList.get(j).getReturnkm()))) + Double.parseDouble(expenseReportList.get(j).getTotalAmount()) + sfcFareAmount + expenseReportList.get(j).getExAllowanceAmount()));
                                expenseReportList.get(j).setdAmount(String.valueOf(expenseReportList.get(j).getExAllowanceAmount()));
                            }

                        } else if (!expenseReportList.get(j).getTotalPlaceType().contains("HQ") && expenseReportList.get(j).getTotalPlaceType().contains("EX") && !expenseReportList.get(j).getTotalPlaceType().contains("OS")) {

                            // EX days without HQ or OS use the full total with the EX allowance.
                            expenseReportList.get(j).setTotalAmount(String.valueOf(((expenseReportList.get(j).getFuelAmount() * Double.parseDouble(expenseReportList.get(j).getReturnkm()))) + Double.parseDouble(expenseReportList.get(j).getTotalAmount()) + sfcFareAmount + expenseReportList.get(j).getExAllowanceAmount()));
                            expenseReportList.get(j).setdAmount(String.valueOf(expenseReportList.get(j).getExAllowanceAmount()));


                        } else if (expenseReportList.get(j).getTotalPlaceType().contains("OS")) {

                            // OS days: the return kilometres were set to "0" above, so the total
                            // is outbound amount + fare + OS allowance.
                            expenseReportList.get(j).setTotalAmount(String.valueOf(((expenseReportList.get(j).getFuelAmount() * Double.parseDouble(expenseReportList.get(j).getReturnkm()))) + Double.parseDouble(expenseReportList.get(j).getTotalAmount()) + sfcFareAmount + expenseReportList.get(j).getOsAllowanceAmount()));
                            expenseReportList.get(j).setdAmount(String.valueOf(expenseReportList.get(j).getOsAllowanceAmount()));

                        } else {
                            // Days with no recognised type, which includes every "Not Claimed" day
                            // with its empty type string, total just the fare with no allowance.
                            expenseReportList.get(j).setTotalAmount(String.valueOf((sfcFareAmount)));
                            expenseReportList.get(j).setdAmount("0.0");
                        }

                    }

                    // The adapter is refreshed only after every row is complete, so it never shows
                    // partly calculated figures.
                    expenseSfcDataAdapter.notifyDataSetChanged();

                    Double sumAmount = 0.0, payableAmount = 0.0;

                    // Sums the per-day totals; each totalAmount was written as a number string
                    // above, so parseDouble reads it back.
                    for (int i = 0; i < expenseReportList.size(); i++) {
                        sumAmount += Double.parseDouble(expenseReportList.get(i).getTotalAmount());
                    }

                    // Rows marked "+" add to addedAmount, and payable is recomputed from the sum.
                    // Other rows subtract from the running payable, or from the sum once payable
                    // is still 0.0. With a sum of 500, "+"50 then "-"20 gives 550 and then 530;
                    // "-"20 then "+"50 gives 480 and then 530.
                    if (SubExpenseArray.length() > 0) {
                        double addedAmount = 0.0, subtractedAmount = 0.0;

                        for (int i = 0; SubExpenseArray.length() > i; i++) {
                            JSONObject jsonObject1 = SubExpenseArray.getJSONObject(i);
                            if (jsonObject1.getString("add_sub").equals("+")) {
                                addedAmount += jsonObject1.getDouble("exp_amnt");
                                payableAmount = sumAmount + addedAmount - subtractedAmount;
                            } else {
                                subtractedAmount += jsonObject1.getDouble("exp_amnt");
                                if (payableAmount != 0.0) {
                                    payableAmount -= jsonObject1.getDouble("exp_amnt");
                                } else {
                                    payableAmount = sumAmount - subtractedAmount;
                                }

                            }
                        }

                        binding.totAdded.setText(String.valueOf(addedAmount));
                        binding.totDeducted.setText(String.valueOf(subtractedAmount));
                    } else {
                        // Without add or subtract rows the footer shows zero adjustments and the
                        // payable amount equals the sum.
                        binding.totAdded.setText("0.0");
                        binding.totDeducted.setText("0.0");
                        payableAmount = sumAmount;
                    }


                    // Values are shown as String.valueOf of the double, without rounding.
                    binding.sumExpAmount.setText(String.valueOf(sumAmount));
                    binding.payableAmount.setText(String.valueOf(payableAmount));

                } catch (IOException | JSONException e) {
                    // Only read and JSON failures are caught here; on either the list is hidden,
                    // and the next request makes it visible again.
                    e.printStackTrace();
                    ProgressDialog.cancel();
                    binding.rvExpenseData.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Linear scan of DistanceEntryList for the first entry matching all three codes exactly.
     * Direction matters, so (a,b) and (b,a) are different keys. It returns 0 when nothing matches,
     * and callers use a 0 result to choose a fallback distance.
     */
    private int findDistance(String fromId, String toId, String sfCode) {
        for (DistanceEntryModel entry : DistanceEntryList) {
            if (entry.getFromPlaceCode().equals(fromId) && entry.getToPlaceCode().equals(toId) && entry.getSfCode().equals(sfCode)) {
                return entry.getDistanceKm();
            }
        }
        return 0; // Not found
    }

    /**
     * Same lookup as findDistance, returning the entry's place type. The empty string for no match
     * is what callers test to fall back to another hop's type.
     */
    private String findPlaceType(String fromId, String toId, String sfCode) {
        for (DistanceEntryModel entry : DistanceEntryList) {
            if (entry.getFromPlaceCode().equals(fromId) && entry.getToPlaceCode().equals(toId) && entry.getSfCode().equals(sfCode)) {
                return entry.getPlaceType();
            }
        }
        return ""; // Not found
    }

}
