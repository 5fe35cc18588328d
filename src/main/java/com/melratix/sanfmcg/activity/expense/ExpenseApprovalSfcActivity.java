/*
 * Loads one person's expense rows for a date period from the server, rebuilds each claimed day's
 * route into priced distance segments, adds a return leg and a place-type allowance, then shows
 * the rows with summed and payable totals. onCreate sets up the view, then initIntentValues reads
 * the period from intent extras and starts getExpenseDetails, whose response callback fills
 * expenseReportList and DistanceEntryList. findDistance and findPlaceType answer every distance
 * and place-type question from DistanceEntryList. The approve button calls sendForApproval, which
 * serialises the priced rows and totalDailyExpense, so it only sends meaningful values after the
 * fetch callback has run. All dates use the yyyy-MM-dd pattern.
 */
package com.melratix.sanfmcg.activity.expense;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ExpenseSfcDataAdapter;
import com.melratix.sanfmcg.databinding.ActivityExpenseApprovalSfcBinding;
import com.melratix.sanfmcg.model.DistanceEntryModel;
import com.melratix.sanfmcg.model.NewExpenseReportModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * State lives in fields shared by the fetch callback, the adapter and sendForApproval. LiveData
 * delivers observer callbacks on the main thread, so the list is only changed there.
 */
public class ExpenseApprovalSfcActivity extends AppCompatActivity {

    public static final int ACTIVITY_REQUEST_CODE = 2;
    ActivityExpenseApprovalSfcBinding binding;
    /**
     * One row per day from from_date up to the earlier of to_date and today. The adapter is given
     * this same instance, so the fetch clears and refills it in place and never replaces it.
     */
    ArrayList<NewExpenseReportModel> expenseReportList = new ArrayList<>();
    ExpenseSfcDataAdapter expenseSfcDataAdapter;
    DBController dbController;
    /**
     * Distance table from the DistanceEntr array, scanned by findDistance and findPlaceType. It is
     * cleared and refilled only when the new response has at least one entry.
     */
    ArrayList<DistanceEntryModel> DistanceEntryList = new ArrayList<>();
    /**
     * Each value stays "" unless the matching extra is present. from_date and to_date are later
     * passed to LocalDate.parse, which throws DateTimeParseException on "" or on any text not in
     * yyyy-MM-dd form.
     */
    String sfCode = "",from_date="",to_date="",month="",period_id="",year="";

    /**
     * Starts at 0.00 and is only ever added to, by the fetch callback summing each row's
     * TotalAmount. sendForApproval sends it as both Expense_Amt and Applied_ExpAmnt.
     */
    Double totalDailyExpense = 0.00;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before initView, which reads its
        // toolbar and recycler view.
        binding = ActivityExpenseApprovalSfcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ThreeTen must be initialised before any LocalDate use. initView reaches
        // getExpenseDetails, which parses dates, so this call has to come before initView.
        AndroidThreeTen.init(this);
        initView();
        initClickView();
    }

    public void initView() {
        // The toolbar's menu button shows a back icon, and initClickView makes it call
        // onBackPressed.
        binding.llToolbar.menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.llToolbar.ibHome.setVisibility(View.GONE);
        binding.llToolbar.tvTitle.setText("Expense Approval SFC");
        // Used only by the Constant.getSetup lookups that choose how allowances are priced in the
        // fetch callback.
        dbController = new DBController(SanSalesApplication.getApplication());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvExpenseData.setLayoutManager(layoutManager);
        // The adapter holds a reference to expenseReportList, so later clear/add calls plus
        // notifyDataSetChanged are enough to refresh the list.
        expenseSfcDataAdapter = new ExpenseSfcDataAdapter(ExpenseApprovalSfcActivity.this, expenseReportList);
        binding.rvExpenseData.setAdapter(expenseSfcDataAdapter);
        // Reading the extras starts the network fetch, so this runs last, after the recycler view
        // and adapter are ready to receive rows.
        initIntentValues(getIntent());
    }

    /**
     * Copies each present extra into its field, leaving earlier values untouched for absent keys,
     * then fetches at once. There is no separate refresh path, so the period is fixed for the
     * activity's lifetime.
     */
    private void initIntentValues(Intent intent) {
        if (intent.hasExtra("sf_code"))
            sfCode = intent.getStringExtra("sf_code");
        if (intent.hasExtra("from_date"))
            from_date = intent.getStringExtra("from_date");
        if (intent.hasExtra("to_date"))
            to_date =intent.getStringExtra("to_date");
        if (intent.hasExtra("month"))
            month =intent.getStringExtra("month");
        if (intent.hasExtra("year"))
            year =intent.getStringExtra("year");
        if (intent.hasExtra("period_id"))
            period_id=intent.getStringExtra("period_id");
        getExpenseDetails();
    }

    public void initClickView() {
        binding.llToolbar.menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Approval is only allowed once the period has ended, meaning to_date is not later than
        // today.
        binding.btnApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate currentDate = LocalDate.now();
                // Parses the same to_date string used for the fetch. It must be in yyyy-MM-dd form
                // or parse throws inside the click handler.
                LocalDate date = LocalDate.parse(to_date, formatter);
                // isAfter is strict, so a to_date equal to today is accepted. A to_date of
                // tomorrow shows the toast and sends nothing.
                if (date.isAfter(currentDate)) {
                    Toast.makeText(ExpenseApprovalSfcActivity.this, "kindly complete this period", Toast.LENGTH_LONG).show();
                } else {
                    sendForApproval();
                }
            }
        });
    }

    /**
     * Posts every row, claimed or not, as a JSON body plus query-style parameters. On a success
     * flag it opens MainActivity; otherwise it shows a retry message and keeps this screen.
     */
    private void sendForApproval() {


        JsonArray expArray = new JsonArray();
        JsonObject expObject = new JsonObject();

        // The fetch sets returnkm to an integer string for every row, including "0" for Not
        // Claimed rows, which Integer.parseInt below needs. Running this before the fetch finishes
        // would send an empty or partial array.
        for (int i = 0; i < expenseReportList.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("WorkType", expenseReportList.get(i).getWork_typ());
            jsonObject.addProperty("Expense_Date", expenseReportList.get(i).getDate());
            jsonObject.addProperty("Expense_All_Type", expenseReportList.get(i).getPlaceType());
            // Distance is return km plus outbound km. For example, returnkm "12" and
            // totalKilometer 20 give "32".
            jsonObject.addProperty("Expense_Distance", String.valueOf(Integer.parseInt(expenseReportList.get(i).getReturnkm()) + expenseReportList.get(i).getTotalKilometer()));
            // Fare is fuel rate times that same distance. With a rate of 3.5 and 32 km it sends
            // "112.0". This can differ from Daily_Total, which also holds allowances and daily
            // fare.
            jsonObject.addProperty("Expense_Fare", String.valueOf(expenseReportList.get(i).getFuelAmount() *
                    (Integer.parseInt(expenseReportList.get(i).getReturnkm()) + expenseReportList.get(i).getTotalKilometer())));
            jsonObject.addProperty("Expense_DA", expenseReportList.get(i).getdAmount());
            jsonObject.addProperty("Daily_Total", expenseReportList.get(i).getTotalAmount());
            jsonObject.addProperty("Dayplan_Work_place", expenseReportList.get(i).getRoutes());
            jsonObject.addProperty("MOT", expenseReportList.get(i).getMot());
            // Always sent as "0", whatever MOT name the row carries.
            jsonObject.addProperty("mot_id", "0");
            jsonObject.addProperty("fuel_charge", expenseReportList.get(i).getFuelAmount());
            // Same sum as Expense_Distance, sent again under a second key.
            jsonObject.addProperty("exp_km", String.valueOf(Integer.parseInt(expenseReportList.get(i).getReturnkm()) + expenseReportList.get(i).getTotalKilometer()));
            jsonObject.addProperty("exp_amount", expenseReportList.get(i).getTotalAmount());
            jsonObject.addProperty("SF_Code", sfCode);
            expArray.add(jsonObject);
        }
        // The server receives the rows under this single key.
        expObject.add("Expense_New_Sfc", expArray);

        Map<String, Object> parameter = new HashMap<>();
        // The dialog is shown before the request and cancelled first thing in the observer.
        ProgressDialog.show(this);
        parameter.put("axn", "approv_SFC");
        // Commas are stripped from the division code, so "12," is sent as "12".
        parameter.put("division_code", Constant.DIVISION_CODE.replace(",", ""));
        parameter.put("sf_code", sfCode);
        parameter.put("expense_Month", month);
        parameter.put("Expense_Year", year);
        // Only the summed daily totals are sent; the add_sub_exp additions and deductions shown on
        // screen as payable are not part of these amounts.
        parameter.put("Expense_Amt", totalDailyExpense);
        // Both the sent date and the approval date are today's date at the moment of sending.
        parameter.put("Exp_Sent_date",  TimeUtils.getCurrentTime("yyyy-MM-dd"));
        parameter.put("Approval_Date",TimeUtils.getCurrentTime("yyyy-MM-dd"));
        parameter.put("Applied_ExpAmnt",totalDailyExpense);
        // The approver is Constant.SF_CODE, a separate value from the sf_code extra sent above.
        parameter.put("Appr_By", Constant.SF_CODE);
        parameter.put("Periodic_ID", period_id);
        parameter.put("Pri_FrmDt", from_date);
        parameter.put("Pri_ToDt", to_date);

        // ViewModelProviders returns the activity's existing CommonViewModel if one was already
        // created, for example by getExpenseDetails, and init is called on it again here.
        CommonViewModel model = ViewModelProviders.of(this).get(CommonViewModel.class);
        model.init();
        // The observer is tied to this activity's lifecycle and runs on the main thread when the
        // response arrives.
        model.getData(Constant.toRequestBody(expObject), parameter, Constant.RSF_CODE).observe(this, data -> {
            ProgressDialog.cancel();
            try {
                // Reading the body can throw IOException. A body that is not JSON or lacks a
                // boolean "success" throws JSONException. Both are rethrown unchecked out of the
                // observer.
                String res = data.string();
                JSONObject object = new JSONObject(res);
                boolean success = object.getBoolean("success");
                if (success) {
                    Toast.makeText(ExpenseApprovalSfcActivity.this, "Expense Approved Successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ExpenseApprovalSfcActivity.this, MainActivity.class);
                    // MainActivity is started without finishing this activity, so it stays on the
                    // back stack.
                    startActivity(intent);
                } else {
                    // A false flag leaves the screen and data unchanged, so the user can press
                    // approve again.
                    Toast.makeText(ExpenseApprovalSfcActivity.this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }


    /**
     * Builds the whole report in stages: a row per past day, merging of extra route-chart entries
     * into comma-joined routes, daily fares, the distance table, outbound segments, the return
     * leg, allowances by place type, and finally the totals.
     */
    private void getExpenseDetails() {
        // The request body is empty; all inputs travel in the parameter map.
        JsonObject object = new JsonObject();
        Map<String, Object> parameter = new HashMap<>();
        // The list is shown up front and hidden again only if reading or parsing the response
        // fails.
        binding.rvExpenseData.setVisibility(View.VISIBLE);
        ProgressDialog.show(this);
        parameter.put("axn", "getExpenseReportDetailsSFC");
        parameter.put("division_code", Constant.DIVISION_CODE.replace(",", ""));
        parameter.put("sf_code", sfCode);
        parameter.put("from_date", from_date);
        parameter.put("to_date", to_date);
        parameter.put("Mn", month);
        parameter.put("Yr", year);
        parameter.put("PriID", period_id);



        CommonViewModel model = ViewModelProviders.of(this).get(CommonViewModel.class);
        model.init();
        // The callback runs on the main thread once the response arrives. All the stages below
        // happen inside it, in order.
        model.getData(Constant.toRequestBody(object), parameter, Constant.RSF_CODE).observe(this, data -> {
            try {
                // The dialog is cancelled before any parsing, so it closes even when parsing later
                // throws. The catch cancels it again.
                ProgressDialog.cancel();
                String res = data.string();
                JSONObject object1 = new JSONObject(res);
                // All four arrays must be present. A missing key throws JSONException, which skips
                // every stage and hides the list.
                JSONArray getRouteChartJSONArray = object1.getJSONArray("GetRouteChart");
                JSONArray dailyExpenseJSONArray = object1.getJSONArray("dailyExpense");
                JSONArray addSubExpJSONArray = object1.getJSONArray("add_sub_exp");
                JSONArray distanceEntryArrayJSONArray = object1.getJSONArray("DistanceEntr");

                // Cleared before rebuilding because the adapter shares this list. Without it a
                // second response would append duplicate days.
                expenseReportList.clear();

                // Inclusive list of date strings. For example, the first to the third of a month
                // gives three entries.
                List<String> dateRange = getDateRange(from_date, to_date);

                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                LocalDate date;
                boolean isAfter = false;
                LocalDate currentDate = LocalDate.now();

                for (String dates : dateRange) {
                    date = LocalDate.parse(dates, formatter);
                    // Days later than today are skipped completely, so a period that has not ended
                    // produces rows only up to today.
                    isAfter = date.isAfter(currentDate);
                    if (!isAfter) {
                        boolean dateFound = false;
                        // For each day, the first route-chart entry with that date becomes the
                        // row. The break stops there, and further entries for the same date are
                        // merged in the next stage.
                        if (getRouteChartJSONArray.length() > 0) {
                            for (int i = 0; i < getRouteChartJSONArray.length(); i++) {
                                JSONObject routeChartObjects = getRouteChartJSONArray.getJSONObject(i);
                                // Matching works on every Android version.
                                {
                                    // A plain string comparison, so EXP_date must come back
                                    // exactly as yyyy-MM-dd, without a time part, to match.
                                    if (dates.equals(routeChartObjects.getString("EXP_date"))) {
                                        NewExpenseReportModel expenseReportModel = new NewExpenseReportModel();
                                        expenseReportModel.setDate(routeChartObjects.getString("EXP_date"));
                                        expenseReportModel.setExp_Status(routeChartObjects.getString("status"));
                                        expenseReportModel.setMot(routeChartObjects.getString("Mot_Name"));
                                        expenseReportModel.setWork_typ(routeChartObjects.getString("Work_typ_Name"));
                                        expenseReportModel.setFuelAmount(routeChartObjects.getDouble("Fuel_amount"));
                                        expenseReportModel.setRoutes(routeChartObjects.getString("ClstrName_mgr"));
                                        expenseReportModel.setRouteId(routeChartObjects.getString("Route_chart_mgr"));
                                        expenseReportModel.setHqAllowanceAmount(routeChartObjects.getDouble("HQ_Allowance_amount"));
                                        expenseReportModel.setExAllowanceAmount(routeChartObjects.getDouble("EX_Allowance_amount"));
                                        expenseReportModel.setOsAllowanceAmount(routeChartObjects.getDouble("OS_Allowance_amount"));
                                        expenseReportModel.setSfMemberCode(routeChartObjects.getString("sf_member_code"));
                                        expenseReportModel.setSfType(routeChartObjects.getInt("sf_type"));
                                        expenseReportModel.setSf_hq(routeChartObjects.getString("Sf_hq"));
                                        NewExpenseReportModel.sfcRouteModel sfcRouteModels = new NewExpenseReportModel.sfcRouteModel();
                                        expenseReportList.add(expenseReportModel);
                                        dateFound = true;
                                        break;
                                    }
                                }
                            }
                            // A day with no route-chart entry gets a placeholder row. Its "Not
                            // Claimed" status makes the segment and return stages skip it, and
                            // fuel 0.0 keeps any fare arithmetic at zero.
                            if (!dateFound) {
                                NewExpenseReportModel expenseReportModel = new NewExpenseReportModel();
                                expenseReportModel.setDate(dates);
                                expenseReportModel.setExp_Status("Not Claimed");
                                expenseReportModel.setMot("N/A");
                                expenseReportModel.setFuelAmount(0.0);
                                expenseReportList.add(expenseReportModel);
                            }
                        } else {
                            // Same placeholder as above, used when the server returned no
                            // route-chart entries at all.
                            NewExpenseReportModel expenseReportModel = new NewExpenseReportModel();
                            expenseReportModel.setDate(dates);
                            expenseReportModel.setExp_Status("Not Claimed");
                            expenseReportModel.setFuelAmount(0.0);
                            expenseReportModel.setMot("N/A");
                            expenseReportList.add(expenseReportModel);
                        }
                    }


                }
                // For every route-chart entry, each row with the same date but a different
                // sf_member_code absorbs that entry. sfCode is appended to the codes and Sf_hq to
                // the names, followed by the entry's own route, so names and codes keep equal
                // counts.
                if (getRouteChartJSONArray.length() > 0) {
                    for (int j = 0; j < getRouteChartJSONArray.length(); j++) {
                        JSONObject routeChartObjects = getRouteChartJSONArray.getJSONObject(j);
                        for (int i = 0; i < expenseReportList.size(); i++) {
                            if (routeChartObjects.getString("EXP_date").equals(expenseReportList.get(i).getDate())) {
                                if (!routeChartObjects.getString("sf_member_code").equals(expenseReportList.get(i).getSfMemberCode())) {
                                    String routeId = expenseReportList.get(i).getRouteId();
                                    String route = expenseReportList.get(i).getRoutes();

                                    // Example: routeId "R1" and routes "A", with a second entry
                                    // for route "R7" named "C" and Sf_hq "H", become
                                    // "R1,<sfCode>,R7" and "A,H,C". sfCode serves as the place
                                    // code of the Sf_hq stop.
                                    expenseReportList.get(i).setRouteId(routeId + "," + sfCode + "," + routeChartObjects.getString("Route_chart_mgr"));
                                    expenseReportList.get(i).setRoutes(route + "," + expenseReportList.get(i).getSf_hq() + "," + routeChartObjects.getString("ClstrName_mgr"));
                                }
                            }
                        }
                    }
                }
                if (dailyExpenseJSONArray.length() > 0) {
                    // Maps each date to its amount. A repeated date keeps the last amount read.
                    HashMap<String, Double> hashMap = new HashMap<>();
                    for (int j = 0; j < dailyExpenseJSONArray.length(); j++) {
                        JSONObject dailyExpenseObjects = dailyExpenseJSONArray.getJSONObject(j);
                        hashMap.put(dailyExpenseObjects.getString("date"), dailyExpenseObjects.getDouble("amt"));
                    }
                    for (int i = 0; i < expenseReportList.size(); i++) {
                        String date1 = expenseReportList.get(i).getDate();
                        // Rows whose date is missing from the map get 0.0. If the array is empty
                        // this loop is skipped and the allowance stage handles a null fare.
                        if (hashMap.containsKey(date1)) {
                            expenseReportList.get(i).setSfcFareAmount(hashMap.get(date1));
                        } else {
                            expenseReportList.get(i).setSfcFareAmount(0.0);
                        }
                    }
                }

                if (distanceEntryArrayJSONArray.length() > 0) {
                    // Replaced only when new entries arrived. An empty array leaves any earlier
                    // entries in place for the lookups below.
                    DistanceEntryList.clear();
                    for (int i = 0; distanceEntryArrayJSONArray.length() > i; i++) {
                        JSONObject distanceEntryObjects = distanceEntryArrayJSONArray.getJSONObject(i);
                        DistanceEntryModel distanceEntryModel = new DistanceEntryModel();
                        distanceEntryModel.setDistanceKm(distanceEntryObjects.getInt("Distance_KM"));
                        distanceEntryModel.setFromPlaceCode(distanceEntryObjects.getString("Frm_Plc_Code"));
                        distanceEntryModel.setToPlaceCode(distanceEntryObjects.getString("To_Plc_Code"));
                        distanceEntryModel.setPlaceType(distanceEntryObjects.getString("Place_Type"));
                        distanceEntryModel.setSfCode(distanceEntryObjects.getString("Sf_code"));
                        DistanceEntryList.add(distanceEntryModel);
                    }
                }
                // Outbound stage: for each claimed row, pairs route names with codes and turns
                // them into segments. It accumulates km, fare and a comma-joined place-type
                // string, and records the stop where a merged Sf_hq entry switches routes.
                for (int i = 0; i < expenseReportList.size(); i++) {
                    Double totalFare = 0.0;
                    String placeT = "", switchRoutedSfCode = "";
                    Integer totalKm = 0;
                    List<NewExpenseReportModel.sfcRouteModel> sfcRouteModelList = new ArrayList<>();
                    // Not Claimed rows skip all segment work. They still receive an empty segment
                    // list, total "0.0", 0 km and an empty place type below.
                    if (!expenseReportList.get(i).getExp_Status().equals("Not Claimed")) {
                        // Names and codes are split on commas and paired by position. If the
                        // counts differ no pairs are made, and the row ends with no segments and
                        // zero totals.
                        String routeName[] = expenseReportList.get(i).getRoutes().split(",");
                        String routeCode[] = expenseReportList.get(i).getRouteId().split(",");
                        List<SelectionModel> route_name_code = new ArrayList<>();
                        if (routeName.length == routeCode.length) {
                            for (int r = 0; r < routeName.length; r++) {
                                route_name_code.add(new SelectionModel(routeName[r], routeCode[r]));
                            }
                        }
                        for (int k = 0; k < route_name_code.size(); k++) {
                            NewExpenseReportModel.sfcRouteModel sfcRouteModels = new NewExpenseReportModel.sfcRouteModel();
                            // For sf_type 2 the journey starts at the Sf_hq stop, whose code is
                            // sfCode. Distances use keys of the form (from code, to code, sf
                            // code).
                            if (expenseReportList.get(i).getSfType() == 2) {
                                // First segment: from Sf_hq to the first stop, looked up as
                                // (sfCode, stop code, sfCode). With a rate of 3.0 and 15 km it
                                // stores Km "15" and Total 45, and adds 15 km and 45.0 fare.
                                if (k == 0) {
                                    sfcRouteModels.setFrom_place(expenseReportList.get(i).getSf_hq());
                                    sfcRouteModels.setTo_place(route_name_code.get(k).getName());
                                    sfcRouteModels.setKm(String.valueOf(findDistance(sfCode, route_name_code.get(k).getId(), sfCode)));
                                    totalKm = totalKm + findDistance(sfCode, route_name_code.get(k).getId(), sfCode);
                                    sfcRouteModels.setPer_Km(String.valueOf(expenseReportList.get(i).getFuelAmount()));
                                    // The int cast truncates the segment total, so 3.5 × 15 = 52.5
                                    // is stored as 52, while totalFare keeps 52.5.
                                    sfcRouteModels.setTotal((int) (expenseReportList.get(i).getFuelAmount() * findDistance(sfCode, route_name_code.get(k).getId(), sfCode)));
                                    sfcRouteModels.setPlaceType(findPlaceType(sfCode, route_name_code.get(k).getId(), sfCode));
                                    // The place-type string is restarted from the first segment's
                                    // type. Later segments append ",type".
                                    placeT = findPlaceType(sfCode, route_name_code.get(k).getId(), sfCode);
                                    sfcRouteModels.setFrom_place_code(sfCode);
                                    sfcRouteModels.setTo_place_code(route_name_code.get(k).getId());
                                    totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * findDistance(sfCode, route_name_code.get(k).getId(), sfCode);
                                } else {
                                    // When a stop's name equals Sf_hq, which is what the merge
                                    // stage inserted, the segment runs from it to the next stop
                                    // and that next stop's code becomes switchRoutedSfCode. The
                                    // k++ then skips the next stop because it is already used.
                                    if (expenseReportList.get(i).getSf_hq().equals(route_name_code.get(k).getName())) {
                                        sfcRouteModels.setFrom_place(route_name_code.get(k).getName());
                                        // Example: names [A, H, C] and codes [R1, sfCode, R7] with
                                        // Sf_hq H. At k=1 the segment is H→C using (sfCode, R7,
                                        // sfCode), the switch code becomes R7, and k moves past C.
                                        sfcRouteModels.setTo_place(route_name_code.get(k + 1).getName());
                                        sfcRouteModels.setKm(String.valueOf(findDistance(sfCode, route_name_code.get(k + 1).getId(), sfCode)));
                                        sfcRouteModels.setPer_Km(String.valueOf(expenseReportList.get(i).getFuelAmount()));
                                        switchRoutedSfCode = route_name_code.get(k + 1).getId();
                                        sfcRouteModels.setTotal((int) (expenseReportList.get(i).getFuelAmount() * findDistance(sfCode, route_name_code.get(k + 1).getId(), sfCode)));
                                        sfcRouteModels.setFrom_place_code(sfCode);
                                        sfcRouteModels.setTo_place_code(route_name_code.get(k + 1).getId());
                                        sfcRouteModels.setPlaceType(findPlaceType(sfCode, route_name_code.get(k + 1).getId(), sfCode));
                                        placeT = placeT + "," + findPlaceType(sfCode, route_name_code.get(k + 1).getId(), sfCode);
                                        totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * findDistance(sfCode, route_name_code.get(k + 1).getId(), sfCode);
                                        totalKm = totalKm + findDistance(sfCode, route_name_code.get(k + 1).getId(), sfCode);
                                        k++;

                                    } else {
                                        // Any other stop gets a segment from the previous stop to
                                        // this one. The sf part of the lookup key is the switch
                                        // code if one was set earlier, otherwise the first stop's
                                        // code.
                                        sfcRouteModels.setFrom_place(route_name_code.get(k - 1).getName());
                                        sfcRouteModels.setTo_place(route_name_code.get(k).getName());
                                        sfcRouteModels.setPer_Km(String.valueOf(expenseReportList.get(i).getFuelAmount()));

                                        if (!switchRoutedSfCode.equals("")) {
                                            sfcRouteModels.setPlaceType(findPlaceType(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), switchRoutedSfCode));
                                            placeT = placeT + "," + findPlaceType(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), switchRoutedSfCode);
                                            sfcRouteModels.setKm(String.valueOf(findDistance(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), switchRoutedSfCode)));
                                            sfcRouteModels.setTotal((int) (expenseReportList.get(i).getFuelAmount() * findDistance(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), switchRoutedSfCode)));
                                            totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * findDistance(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), switchRoutedSfCode);
                                            totalKm = totalKm + findDistance(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), switchRoutedSfCode);
                                        } else {
                                            sfcRouteModels.setPlaceType(findPlaceType(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), route_name_code.get(0).getId()));
                                            sfcRouteModels.setKm(String.valueOf(findDistance(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), route_name_code.get(0).getId())));
                                            sfcRouteModels.setTotal((int) (expenseReportList.get(i).getFuelAmount() * findDistance(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), route_name_code.get(0).getId())));
                                            totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * findDistance(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), route_name_code.get(0).getId());
                                            totalKm = totalKm + findDistance(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), route_name_code.get(0).getId());
                                            placeT = placeT + "," + findPlaceType(route_name_code.get(k - 1).getId(), route_name_code.get(k).getId(), route_name_code.get(0).getId());
                                        }
                                        // Place codes are the previous and current stop codes in
                                        // both cases above, whichever sf key was used for the
                                        // lookup.
                                        sfcRouteModels.setFrom_place_code(route_name_code.get(k - 1).getId());
                                        sfcRouteModels.setTo_place_code(route_name_code.get(k).getId());


                                    }


                                }


                            } else {
                                // Other sf types start at the first route stop, not at Sf_hq, and
                                // every lookup uses sfCode as the sf part of the key. A
                                // single-stop route yields no segment, because k=0 is also the
                                // last index and breaks.
                                if (k == 0 && route_name_code.size() > 1) {
                                    sfcRouteModels.setFrom_place(route_name_code.get(k).getName());
                                    sfcRouteModels.setTo_place(route_name_code.get(k + 1).getName());
                                    sfcRouteModels.setKm(String.valueOf(findDistance(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode)));
                                    totalKm = totalKm + findDistance(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode);
                                    sfcRouteModels.setPer_Km(String.valueOf(expenseReportList.get(i).getFuelAmount()));
                                    sfcRouteModels.setTotal((int) (expenseReportList.get(i).getFuelAmount() * findDistance(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode)));
                                    sfcRouteModels.setPlaceType(findPlaceType(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode));
                                    // As in the sf_type 2 case, the first segment restarts the
                                    // place-type string.
                                    placeT = findPlaceType(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode);
                                    sfcRouteModels.setFrom_place_code(route_name_code.get(k).getId());
                                    sfcRouteModels.setTo_place_code(route_name_code.get(k + 1).getId());
                                    totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * findDistance(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode);
                                } else {
                                    // The last stop has no successor, so segments are built from
                                    // each stop to the next one.
                                    if (k != route_name_code.size() - 1) {
                                        sfcRouteModels.setFrom_place(route_name_code.get(k).getName());
                                        sfcRouteModels.setTo_place(route_name_code.get(k + 1).getName());
                                        sfcRouteModels.setKm(String.valueOf(findDistance(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode)));
                                        totalKm = totalKm + findDistance(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode);
                                        sfcRouteModels.setPer_Km(String.valueOf(expenseReportList.get(i).getFuelAmount()));
                                        sfcRouteModels.setTotal((int) (expenseReportList.get(i).getFuelAmount() * findDistance(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode)));
                                        sfcRouteModels.setPlaceType(findPlaceType(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode));
                                        placeT = placeT + "," + findPlaceType(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode);
                                        sfcRouteModels.setFrom_place_code(route_name_code.get(k).getId());
                                        sfcRouteModels.setTo_place_code(route_name_code.get(k + 1).getId());
                                        totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * findDistance(route_name_code.get(k).getId(), route_name_code.get(k + 1).getId(), sfCode);

                                    } else {
                                        // Leaving at the last stop means n stops give n−1
                                        // segments.
                                        break;
                                    }

                                }

                            }
                            // Every iteration that does not break adds exactly one segment.
                            sfcRouteModelList.add(sfcRouteModels);
                        }
                    }

                    // TotalAmount holds only the outbound fare for now. The allowance stage reads
                    // it back with Double.parseDouble and replaces it.
                    expenseReportList.get(i).setSfcRouteList(sfcRouteModelList);
                    expenseReportList.get(i).setTotalAmount(String.valueOf(totalFare));
                    expenseReportList.get(i).setSwitchRoutedSfCode(switchRoutedSfCode);
                    expenseReportList.get(i).setTotalKilometer(totalKm);
                    // The joined string, such as "HQ,EX", is what the OS check and the allowance
                    // rules search with contains.
                    expenseReportList.get(i).setTotalPlaceType(placeT);
                }

                // Return leg: walk the route segments backwards to add the distance and fare back to base
                for (int i = 0; i < expenseReportList.size(); i++) {
                    // Return totals restart per row. Not Claimed rows and rows without segments
                    // keep 0 and store "0" and "0.0".
                    Double totalFare = 0.0;
                    Integer totalKm = 0;

                    if (!expenseReportList.get(i).getExp_Status().equals("Not Claimed")) {
                        // Walks segments from last to first. The last segment decides the row's
                        // PlaceType and the return distance; earlier segments may add their own
                        // distances.
                        for (int k = expenseReportList.get(i).getSfcRouteList().size() - 1; k >= 0; k--) {
                            if (expenseReportList.get(i).getSfType() == 2) {
                                // The row's PlaceType comes from the last segment. If that is
                                // empty and an earlier segment exists, the second-to-last
                                // segment's type is used.
                                if (k == expenseReportList.get(i).getSfcRouteList().size() - 1) {

                                    if (expenseReportList.get(i).getSfcRouteList().get(expenseReportList.get(i).getSfcRouteList().size() - 1).getPlaceType().equals("") && expenseReportList.get(i).getSfcRouteList().size() > 1) {
                                        expenseReportList.get(i).setPlaceType(expenseReportList.get(i).getSfcRouteList().get(expenseReportList.get(i).getSfcRouteList().size() - 2).getPlaceType());
                                    } else {
                                        expenseReportList.get(i).setPlaceType(expenseReportList.get(i).getSfcRouteList().get(expenseReportList.get(i).getSfcRouteList().size() - 1).getPlaceType());
                                    }
                                    // Rows where a merged route switch happened take the return
                                    // distance relative to the switch stop.
                                    if (!expenseReportList.get(i).getSwitchRoutedSfCode().equals("")) {
                                        if (!expenseReportList.get(i).getSfcRouteList().get(expenseReportList.get(i).getSfcRouteList().size() - 1).getPlaceType().equals("")) {
                                            // Only a last type of EX or HQ adds a return. The
                                            // distance from the switch stop to the last
                                            // destination is used; when that lookup gives 0 (no
                                            // entry), the last segment's own from→to distance is
                                            // used instead. Any other non-empty type ends the walk
                                            // with no return.
                                            if (expenseReportList.get(i).getSfcRouteList().get(expenseReportList.get(i).getSfcRouteList().size() - 1).getPlaceType().equals("EX") || expenseReportList.get(i).getSfcRouteList().get(expenseReportList.get(i).getSfcRouteList().size() - 1).getPlaceType().equals("HQ")) {
                                                if (findDistance(expenseReportList.get(i).getSwitchRoutedSfCode(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSwitchRoutedSfCode()) != 0) {
                                                    totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(expenseReportList.get(i).getSwitchRoutedSfCode(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSwitchRoutedSfCode()));
                                                    totalKm = totalKm + findDistance(expenseReportList.get(i).getSwitchRoutedSfCode(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSwitchRoutedSfCode());
                                                } else {
                                                    totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSwitchRoutedSfCode()));
                                                    totalKm = totalKm + findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSwitchRoutedSfCode());
                                                }

                                            } else {
                                                break;
                                            }


                                        } else {
                                            // With an empty last type, any OS anywhere on the
                                            // route means no return leg at all.
                                            if (expenseReportList.get(i).getTotalPlaceType().contains("OS")) {
                                                break;
                                            } else {
                                                if (findDistance(expenseReportList.get(i).getSwitchRoutedSfCode(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSwitchRoutedSfCode()) != 0) {
                                                    totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(expenseReportList.get(i).getSwitchRoutedSfCode(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSwitchRoutedSfCode()));
                                                    totalKm = totalKm + findDistance(expenseReportList.get(i).getSwitchRoutedSfCode(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSwitchRoutedSfCode());
                                                    // This branch is only reached on the last segment,
                                                    // so after adding the switch-stop distance the walk
                                                    // ends here.
                                                    if (k == expenseReportList.get(i).getSfcRouteList().size() - 1) {
                                                        break;
                                                    }
                                                    k = k - 1;

                                                } else {
                                                    totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code()));
                                                    totalKm = totalKm + findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code());

                                                }
                                            }
                                        }


                                    } else {

                                        totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code()));
                                        // With no switch code, totalKm gains the last segment's
                                        // from→to distance, looked up with its own from code as
                                        // the sf part.
                                        totalKm = totalKm + findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code());

                                    }


                                } else {
                                    // Earlier segments of an sf_type 2 row: on reaching the
                                    // segment that ends at the switch stop, its stored truncated
                                    // Total and the Sf_hq→stop distance are added and the walk
                                    // stops. Otherwise the segment's own distance is added and the
                                    // walk continues.
                                    if (expenseReportList.get(i).getSwitchRoutedSfCode().equals(expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code())) {
                                        totalFare = totalFare + expenseReportList.get(i).getSfcRouteList().get(k).getTotal();
                                        totalKm = totalKm + findDistance(sfCode, expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode);
                                        break;
                                    }
                                    totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code()));
                                    totalKm = totalKm + findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code());
                                }


                            } else {

                                // Other sf types handle the last segment much as above, but with
                                // sfCode instead of a switch code.
                                if (k == expenseReportList.get(i).getSfcRouteList().size() - 1) {

                                    // PlaceType uses the last segment's type, or the previous
                                    // segment's when that is empty. A single segment with an empty
                                    // type leaves PlaceType unchanged.
                                    if (!expenseReportList.get(i).getSfcRouteList().get(k).getPlaceType().equals("")) {

                                        expenseReportList.get(i).setPlaceType(expenseReportList.get(i).getSfcRouteList().get(k).getPlaceType());
                                    } else {
                                        if (k >= 1) {
                                            expenseReportList.get(i).setPlaceType(expenseReportList.get(i).getSfcRouteList().get(k - 1).getPlaceType());

                                        }
                                    }


                                    // A non-empty last type adds a return only for EX or HQ:
                                    // sfCode to last destination, or the segment's own distance
                                    // when that lookup is 0. Other types add nothing here, and the
                                    // walk continues to earlier segments.
                                    if (!expenseReportList.get(i).getSfcRouteList().get(expenseReportList.get(i).getSfcRouteList().size() - 1).getPlaceType().equals("")) {
                                        if (expenseReportList.get(i).getSfcRouteList().get(expenseReportList.get(i).getSfcRouteList().size() - 1).getPlaceType().equals("EX") || expenseReportList.get(i).getSfcRouteList().get(expenseReportList.get(i).getSfcRouteList().size() - 1).getPlaceType().equals("HQ")) {
                                            if (findDistance(sfCode, expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode) != 0) {
                                                totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(sfCode, expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode));
                                                totalKm = totalKm + findDistance(sfCode, expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode);
                                            } else {
                                                totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode));
                                                totalKm = totalKm + findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode);
                                            }

                                        }

                                    } else {
                                        // An empty last type adds the sfCode-to-destination
                                        // distance and stops. If that lookup is 0, the segment's
                                        // own distance is added and the walk continues.
                                        if (findDistance(sfCode, expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode) != 0) {
                                            totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(sfCode, expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode));
                                            totalKm = totalKm + findDistance(sfCode, expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode);
                                            if (k == expenseReportList.get(i).getSfcRouteList().size() - 1) {
                                                break;
                                            }
                                            k = k - 1;

                                        } else {
                                            totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode));
                                            totalKm = totalKm + findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode);
                                        }

                                    }
                                } else {
                                    // Example with segments 0 to 3: index 3 is handled by the
                                    // last-segment rules, then 2 is added and 0 is added, while 1
                                    // is passed over.
                                    totalFare = totalFare + expenseReportList.get(i).getFuelAmount() * Double.valueOf(findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode));
                                    totalKm = totalKm + findDistance(expenseReportList.get(i).getSfcRouteList().get(k).getFrom_place_code(), expenseReportList.get(i).getSfcRouteList().get(k).getTo_place_code(), sfCode);
                                    // Earlier segments are skipped in steps of two.
                                    k = k - 1;

                                }
                            }
                        }
                    }


                    // Stored as strings, so 12 km and 36.0 fare become "12" and "36.0".
                    // sendForApproval and the allowance stage parse them back.
                    expenseReportList.get(i).setReturnkm(String.valueOf(totalKm));
                    expenseReportList.get(i).setReturnKmFare(String.valueOf(totalFare));
                }

                for (int i = 0; i < expenseReportList.size(); i++) {
                    Double sfcFareAmount = 0.0;
                    // A null daily fare counts as 0.0, which covers rows never given one because
                    // dailyExpense was empty.
                    if (expenseReportList.get(i).getSfcFareAmount() != null) {
                        sfcFareAmount = expenseReportList.get(i).getSfcFareAmount();
                    }
                    // Any OS in the route clears the return leg, so OS rows are priced on outbound
                    // travel only.
                    if (expenseReportList.get(i).getTotalPlaceType().contains("OS") || expenseReportList.get(i).getTotalPlaceType().contains("OS-EX") || expenseReportList.get(i).getTotalPlaceType().contains("OS-EX")) {
                        expenseReportList.get(i).setReturnkm("0");
                        expenseReportList.get(i).setReturnKmFare("0");
                    }
                    // HQ-only routes: with setup ExpDist_HQ at 0 (also its default), the total is
                    // daily fare plus HQ allowance and travel is left out. Any other value adds
                    // travel.
                    if (expenseReportList.get(i).getTotalPlaceType().contains("HQ") && !expenseReportList.get(i).getTotalPlaceType().contains("EX") && !expenseReportList.get(i).getTotalPlaceType().contains("OS")) {
                        if (Constant.getInstance().getSetup("ExpDist_HQ",0, dbController) == 0) {
                            expenseReportList.get(i).setdAmount(String.valueOf(expenseReportList.get(i).getHqAllowanceAmount()));
                            expenseReportList.get(i).setTotalAmount(String.valueOf(sfcFareAmount + expenseReportList.get(i).getHqAllowanceAmount()));
                        } else {
                            // Travel here is fuel × return km plus the outbound fare. For example
                            // 3 × 10 + 45.0 + daily 20 + HQ 100 gives "195.0".
                            expenseReportList.get(i).setTotalAmount(String.valueOf((expenseReportList.get(i).getFuelAmount() * Double.parseDouble(expenseReportList.get(i).getReturnkm())) + Double.parseDouble(expenseReportList.get(i).getTotalAmount()) + sfcFareAmount + expenseReportList.get(i).getHqAllowanceAmount()));
                            expenseReportList.get(i).setdAmount(String.valueOf(expenseReportList.get(i).getHqAllowanceAmount()));
                        }


                    } else if (expenseReportList.get(i).getTotalPlaceType().contains("HQ") && expenseReportList.get(i).getTotalPlaceType().contains("EX") && !expenseReportList.get(i).getTotalPlaceType().contains("OS")) {
                        if (Constant.getInstance().getSetup("ExpDist_HQEX",0, dbController) == 0) {
                            expenseReportList.get(i).setdAmount(String.valueOf(expenseReportList.get(i).getHqAllowanceAmount()));
                            expenseReportList.get(i).setTotalAmount(String.valueOf(sfcFareAmount + expenseReportList.get(i).getHqAllowanceAmount()));
                        } else if (Constant.getInstance().getSetup("ExpDist_HQEX",0, dbController) == 1) {
                            expenseReportList.get(i).setTotalAmount(String.valueOf((expenseReportList.get(i).getFuelAmount() * Double.parseDouble(expenseReportList.get(i).getReturnkm())) + Double.parseDouble(expenseReportList.get(i).getTotalAmount()) + sfcFareAmount + expenseReportList.get(i).getHqAllowanceAmount()));
                            expenseReportList.get(i).setdAmount(String.valueOf(expenseReportList.get(i).getHqAllowanceAmount()));

                        }else{
                            expenseReportList.get(i).setTotalAmount(String.valueOf((expenseReportList.get(i).getFuelAmount() * Double.parseDouble(expenseReportList.get(i).getReturnkm())) + Double.parseDouble(expenseReportList.get(i).getTotalAmount()) + sfcFareAmount + expenseReportList.get(i).getExAllowanceAmount()));
                            expenseReportList.get(i).setdAmount(String.valueOf(expenseReportList.get(i).getExAllowanceAmount()));
                        }

                    } else if (!expenseReportList.get(i).getTotalPlaceType().contains("HQ") && expenseReportList.get(i).getTotalPlaceType().contains("EX") && !expenseReportList.get(i).getTotalPlaceType().contains("OS")) {
                        expenseReportList.get(i).setTotalAmount(String.valueOf((expenseReportList.get(i).getFuelAmount() * Double.parseDouble(expenseReportList.get(i).getReturnkm())) + Double.parseDouble(expenseReportList.get(i).getTotalAmount()) + sfcFareAmount + expenseReportList.get(i).getExAllowanceAmount()));
                        expenseReportList.get(i).setdAmount(String.valueOf(expenseReportList.get(i).getExAllowanceAmount()));
                    } else if (expenseReportList.get(i).getTotalPlaceType().contains("OS")) {
                        expenseReportList.get(i).setTotalAmount(String.valueOf((expenseReportList.get(i).getFuelAmount() * Double.parseDouble(expenseReportList.get(i).getReturnkm())) + Double.parseDouble(expenseReportList.get(i).getTotalAmount()) + sfcFareAmount + expenseReportList.get(i).getOsAllowanceAmount()));
                        expenseReportList.get(i).setdAmount(String.valueOf(expenseReportList.get(i).getOsAllowanceAmount()));
                    } else {
                        expenseReportList.get(i).setTotalAmount(String.valueOf(sfcFareAmount));
                        expenseReportList.get(i).setdAmount("0.0");
                    }

                }
                // Called once all rows are priced, so the adapter shows final totals.
                expenseSfcDataAdapter.notifyDataSetChanged();

                for (int i = 0; i < expenseReportList.size(); i++) {
                    // Every row's TotalAmount is a numeric string by now, so parseDouble succeeds.
                    // The sum is added onto whatever totalDailyExpense already held.
                    totalDailyExpense = totalDailyExpense + Double.parseDouble(expenseReportList.get(i).getTotalAmount());
                }

                // The payable amount is the daily total plus all "+" entries and minus all the
                // other entries.
                Double payableAmount = 0.0;
                Double addition = 0.0;
                Double minus = 0.0;
                if (addSubExpJSONArray.length() > 0) {

                    // Example: daily total 500 with entries +50, −20 and +30 gives addition 80,
                    // minus 20 and payable 560. Any sign other than "+" counts as a deduction.
                    for (int i = 0; addSubExpJSONArray.length() > i; i++) {
                        JSONObject addSubExpObject = addSubExpJSONArray.getJSONObject(i);
                        if (addSubExpObject.getString("add_sub").equals("+")) {
                            addition = addition + addSubExpObject.getDouble("exp_amnt");
                            // Payable is recomputed after every entry, so the last assignment
                            // reflects all entries whatever their order.
                            payableAmount = totalDailyExpense + addition - minus;
                        } else {
                            minus = minus + addSubExpObject.getDouble("exp_amnt");
                            payableAmount = totalDailyExpense + addition - minus;
                        }

                    }
                    binding.totAdded.setText(String.valueOf(addition));
                    binding.totDeducted.setText(String.valueOf(minus));
                } else {
                    binding.totAdded.setText("0.0");
                    binding.totDeducted.setText("0.0");
                    // With no adjustments, payable equals the daily total.
                    payableAmount = totalDailyExpense;
                }
                binding.sumExpAmount.setText(String.valueOf(totalDailyExpense));
                binding.payableAmount.setText(String.valueOf(payableAmount));

            } catch (IOException | JSONException e) {
                // Only read and parse failures land here. The dialog is closed and the partially
                // built list is hidden.
                e.printStackTrace();
                ProgressDialog.cancel();
                binding.rvExpenseData.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Linear scan for the first entry matching all three codes exactly. It returns 0 when nothing
     * matches, and the return-leg code treats 0 as "no entry" and falls back to another lookup.
     */
    private int findDistance(String fromPlaceCode, String closedPlaceCode, String sfCode) {
        for (DistanceEntryModel list : DistanceEntryList) {
            if (list.getFromPlaceCode().equals(fromPlaceCode) && list.getToPlaceCode().equals(closedPlaceCode) && list.getSfCode().equals(sfCode)) {
                return list.getDistanceKm();
            }
        }
        return 0;
    }

    /**
     * Same three-code match as findDistance. It returns "" when nothing matches, which the
     * place-type rules treat as an unknown type.
     */
    private String findPlaceType(String fromPlaceCode, String closedPlaceCode, String sfCode) {
        for (DistanceEntryModel distanceEntryModel : DistanceEntryList) {
            if (distanceEntryModel.getFromPlaceCode().equals(fromPlaceCode) && distanceEntryModel.getToPlaceCode().equals(closedPlaceCode) && distanceEntryModel.getSfCode().equals(sfCode)) {
                return distanceEntryModel.getPlaceType();
            }
        }
        return "";
    }

    /**
     * Inclusive list of every day from fromDateStr to toDateStr. A start after the end gives an
     * empty list, and text not in yyyy-MM-dd form throws DateTimeParseException.
     */
    public static List<String> getDateRange(String fromDateStr, String toDateStr) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate fromDate = LocalDate.parse(fromDateStr, formatter);
        LocalDate toDate = LocalDate.parse(toDateStr, formatter);

        List<String> dateList = new ArrayList<>();
        LocalDate currentDate = fromDate;
        // isAfter is strict, so toDate itself is included. Equal start and end dates give a single
        // entry.
        while (!currentDate.isAfter(toDate)) {
            dateList.add(currentDate.format(formatter));
            currentDate = currentDate.plusDays(1);
        }
        return dateList;
    }

}
