/*
 * Shows one employee's expense report for a month, in one of two modes chosen by the stored setup
 * value exp_process_type. In mode 0, getPeriods loads the month's periods into periodic_list.
 * Picking one in SelectionActivity returns day numbers that become min_date and max_date, and
 * getExpenseDetails then fetches rows and computes the per-row, rejected, summary and payable
 * totals. In mode 1, getExpenseDetailsDaily loads a flat daily list for the month. The month
 * picker rewrites the shared mon, selected_year, currentDate and date bounds, blanks the old
 * figures and starts the fetch for the active mode again.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.NewExpenseReportAdapter;
import com.melratix.sanfmcg.adapter.NewExpenseReportDailyAdapter;
import com.melratix.sanfmcg.adapter.NewExpenseSummaryAdd;
import com.melratix.sanfmcg.model.NewExpenseReportModel;
import com.melratix.sanfmcg.model.NewExpenseSummaryAddModel;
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
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewExpenseReport extends AppCompatActivity {
    /**
     * Summary TextViews: summary_amount, rej_exp_amount and payable_amount get the currency
     * symbol, while tot_added and tot_deducted hold bare numbers that getExpenseDetails reads back
     * to compute the payable amount.
     */
    TextView summary_amount,tv_date,tv_periodic,tot_added,tot_deducted,payable_amount,tv_noData,rej_exp_amount;
    RecyclerView rv_expense_data,rv_additional_exp,rv_expense_data_daily;
    /**
     * mon starts as a two-digit "MM" string such as "03", but after a month is picked it is
     * String.valueOf(selectedMonth+1), e.g. "3". So min_date and max_date are built from whichever
     * form is current.
     */
    String emp_id="",mon="",selected_year = "",currentDate = "",min_date = "",max_date = "";
    /**
     * exp_processType selects the mode: 0 is periodic, 1 is daily. Any other value makes onCreate
     * show neither list and fetch nothing. current_year caps the month picker's year.
     */
    int exp_processType=0,current_month,current_year;
    DBController dbController;
    CardView cv_periodic;
    LinearLayout progressBar,expense_summaryPeriodic;
    /**
     * expenseReportList is shared by both fetch paths, and each clears it before refilling it from
     * a response.
     */
    ArrayList<NewExpenseReportModel> expenseReportList=new ArrayList<>();
    ArrayList<SelectionModel> periodic_list=new ArrayList<>();
    ArrayList<NewExpenseSummaryAddModel> addModelArrayList=new ArrayList<>();
    /**
     * Both adapters are created once and reused. The month picker can call notifyDataSetChanged on
     * them after clearing their lists, even before getExpenseDetails has bound them to data.
     */
    NewExpenseReportAdapter newExpenseReportAdapter=new NewExpenseReportAdapter();
    NewExpenseSummaryAdd newExpenseSummaryAdd=new NewExpenseSummaryAdd();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_expense_report);
        ImageButton btnBack = findViewById(R.id.menubtn);
        TextView header = findViewById(R.id.tv_title);
        header.setText("New Expense Report");
        btnBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        btnBack.setOnClickListener(v->finish());

        summary_amount=findViewById(R.id.sum_exp_amount);
        payable_amount=findViewById(R.id.payable_amount);
        rv_expense_data=findViewById(R.id.rv_expense_data);
        rv_additional_exp=findViewById(R.id.rv_additional_exp);
        rv_expense_data_daily=findViewById(R.id.rv_expense_data_daily);
        tv_date=findViewById(R.id.tv_date);
        tv_periodic=findViewById(R.id.select_periodic);
        progressBar=findViewById(R.id.progress_bar);
        tot_added=findViewById(R.id.tot_added);
        tot_deducted=findViewById(R.id.tot_deducted);
        cv_periodic=findViewById(R.id.cv_periodic);
        expense_summaryPeriodic=findViewById(R.id.expense_summaryPeriodic);
        tv_noData=findViewById(R.id.show_no_data);
        rej_exp_amount=findViewById(R.id.rej_exp_amount);

        dbController =new DBController(this);

        // The employee id defaults to an empty string and the process type to 0, the periodic
        // mode, when the setup values are missing.
        emp_id= Constant.getInstance().getSetup("sf_emp_id","",dbController);
        exp_processType= Constant.getInstance().getSetup("exp_process_type",0,dbController);
        current_month= Integer.parseInt(TimeUtils.getCurrentTime("MM"));
        current_year= Integer.parseInt(TimeUtils.getCurrentTime("yyyy"));
        currentDate=TimeUtils.getCurrentTime("dd/MM/yyyy");
        mon=TimeUtils.getCurrentTime("MM");
        selected_year = TimeUtils.getCurrentTime("yyyy");
        // The day count of the current month gives the initial date bounds. For example, February
        // 2023 gives min_date "2023-02-1" and max_date "2023-02-28".
        int lastDateOfMonth = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        min_date = selected_year+"-"+mon+"-1";
        max_date = selected_year+"-"+mon+"-"+lastDateOfMonth;
        tv_date.setText(TimeUtils.getCurrentTime("MMM - yyyy"));

        // Opens a month picker that starts at the month held in currentDate, so after one pick the
        // dialog reopens on that choice.
        tv_date.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            int  day,
                    month,
                    year;

            if(!currentDate.equals("")){
                // currentDate is "dd/MM/yyyy" at start and "1/M/yyyy" after a pick, and both split
                // on "/" into day, month and year. The month is lowered by one because Calendar
                // months count from 0, so "1/3/2024" gives month 2.
                String[] dates = currentDate.split("/");
                day = Integer.parseInt(dates[0]);
                month = Integer.parseInt(dates[1])-1;
                year = Integer.parseInt(dates[2]);
            }else{
                // Fallback for an empty currentDate: the dialog opens on today's month.
                day = cal.get(Calendar.DAY_OF_MONTH);
                month = cal.get(Calendar.MONTH);
                year = cal.get(Calendar.YEAR);
            }
            new MonthPickerDialog.Builder(this, new MonthPickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(int selectedMonth, int selectedYear) {
                    // selectedMonth counts from 0, as the Calendar.MONTH set below and the +1 used
                    // for mon show.
                    Calendar calendar = Calendar.getInstance();
                    // The day is set to the 1st before the month is changed, so a shorter month
                    // cannot roll into the next one and shift the label and lastDay.
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.MONTH, selectedMonth);
                    calendar.set(Calendar.YEAR, selectedYear);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM - yyyy");
                    // The new currentDate always uses day 1, in the same "/"-separated order the
                    // click handler parses.
                    String date = "1/"+(selectedMonth+1)+"/"+selectedYear;
                    // Computed on the selected month and year. For example, selectedMonth 1 with
                    // 2024 gives 29.
                    int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    String selectedDate = dateFormat.format(calendar.getTime());
                    tv_date.setText(selectedDate);
                    currentDate = date;
                    mon = String.valueOf(selectedMonth+1);
                    selected_year = String.valueOf(selectedYear);
                    // Figures and lists from the previous month are cleared before the refetch, so
                    // stale totals are not shown while the new request runs.
                    summary_amount.setText("");
                    payable_amount.setText("");
                    tot_added.setText("");
                    tot_deducted.setText("");
                    tv_periodic.setText("Select Period");
                    expenseReportList.clear();
                    addModelArrayList.clear();
                    newExpenseReportAdapter.notifyDataSetChanged();
                    newExpenseSummaryAdd.notifyDataSetChanged();
                    // In periodic mode, only the period list is refetched here. Details and the
                    // date bounds wait until a period is picked in SelectionActivity.
                    if(exp_processType ==0) {
                        getPeriods(String.valueOf(selectedMonth+1),String.valueOf(selectedYear));
                    }else if(exp_processType ==1) {
                        // The daily path sets the bounds to the whole selected month.
                        // getExpenseDetailsDaily itself sends only mon and year.
                        min_date = selected_year+"-"+mon+"-1";
                        max_date = selected_year+"-"+mon+"-"+lastDay;
                        getExpenseDetailsDaily();
                    }
                }
            }, year, month)
                    .setMaxYear(current_year)
                    .build()
                    .show();
        });

        // Sends periodic_list as it currently stands. If getPeriods has not finished, the list may
        // still be empty or partly filled.
        tv_periodic.setOnClickListener(v -> {
            Intent intent = new Intent(NewExpenseReport.this, SelectionActivity.class);
            intent.putExtra("selectionList", periodic_list);
            activityResultLauncher.launch(intent);
        });

         // Initial load for the current month. Only the periodic mode shows the period card and
         // the summary block.
         if(exp_processType ==0) {
             cv_periodic.setVisibility(View.VISIBLE);
             rv_expense_data.setVisibility(View.VISIBLE);
             expense_summaryPeriodic.setVisibility(View.VISIBLE);
             getPeriods(mon,selected_year);
        }else if(exp_processType ==1) {
             rv_expense_data_daily.setVisibility(View.VISIBLE);
             getExpenseDetailsDaily();
        }
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled selection changes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        // A missing extra stays an empty string. A missing from_date therefore
                        // leaves min_date ending in "-" with no day.
                        String name = "";
                        String idData = "";
                        String fromSum = "";
                        String toSum = "";
                        if (data.hasExtra("name")) {
                            name = data.getStringExtra("name");
                        }
                        if (data.hasExtra("id")) {
                            idData = data.getStringExtra("id");
                        }
                        if (data.hasExtra("from_date")) {
                            fromSum = data.getStringExtra("from_date");
                        }
                        if (data.hasExtra("to_date")) {
                            toSum = data.getStringExtra("to_date");
                        }
                        // The returned day numbers are joined to the selected year and month. For
                        // example, year "2024", mon "03", from "1" and to "15" give "2024-03-1"
                        // and "2024-03-15".
                        min_date = selected_year+"-"+mon+"-"+fromSum;
                        max_date = selected_year+"-"+mon+"-"+toSum;
                        tv_periodic.setText(name);
                        // The selected period's id is sent to the server as period_id.
                        getExpenseDetails(idData);
                    }
                }
            });

    private void getExpenseDetailsDaily() {
        // The JSON body stays empty, and every parameter travels in the map.
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "getExpenseReportDetailsDaily");
        // Commas are stripped from the division code, so "12," becomes "12".
        map.put("division_code", Constant.DIVISION_CODE.replace(",", ""));
        map.put("sf_code", Constant.SF_CODE);
        map.put("mon",mon);
        map.put("year",selected_year);
        // The list is cleared before the request, so the adapter built on success holds only this
        // response's rows.
        expenseReportList.clear();
        rv_expense_data_daily.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        CommonViewModel viewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        viewModel.init();
        // The observer is tied to this activity's lifecycle, and LiveData delivers onChanged on
        // the main thread, so views are updated directly.
        viewModel.getData(Constant.toRequestBody(jsonObject), map, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                String resData = null;
                try {
                    // string() reads the whole body, and an OkHttp body can be consumed only once.
                    resData = responseBody.string();
                    // An empty body shows the no-data text and hides the spinner without parsing.
                    if(!resData.equals("")){
                        tv_noData.setVisibility(View.GONE);
                        JSONObject responseJsonObject = new JSONObject(resData);
                        // getJSONArray and each getString below throw JSONException when a key is
                        // absent, so one incomplete row ends the parse in the catch.
                        JSONArray responseArray = responseJsonObject.getJSONArray("data");
                        if(responseArray.length()>0) {
                            for (int i = 0; i < responseArray.length(); i++) {
                                NewExpenseReportModel expenseReportModel = new NewExpenseReportModel();
                                expenseReportModel.setDate(responseArray.getJSONObject(i).getString("Expense_Date"));
                                expenseReportModel.setMot(responseArray.getJSONObject(i).getString("Mot"));
                                expenseReportModel.setWork_typ(responseArray.getJSONObject(i).getString("Expense_wtype"));   // Expense_wtype
                                expenseReportModel.setWork_place(responseArray.getJSONObject(i).getString("Dayplan_Work_place"));  // Dayplan_Work_place
                                String travelsData = responseArray.getJSONObject(i).getString("Travel"); // Travel
                                // Travel is split at the first "-" only, so a value like "A - B -
                                // C" gives the from place "A" and the to place "B - C". A value
                                // with no "-" leaves a one-element array and an empty to place.
                                String[] travelArray = travelsData.split("-", 2);
                                expenseReportModel.setFrom_place(travelArray[0].trim());
                                expenseReportModel.setTo_place(travelArray.length > 1 ? travelArray[1].trim() : "");
                                expenseReportModel.setDistance(responseArray.getJSONObject(i).getString("Expense_Distance"));
                                expenseReportModel.setFare(responseArray.getJSONObject(i).getString("Expense_Fare"));
                                expenseReportModel.setDa_type(responseArray.getJSONObject(i).getString("Expense_All_Type"));
                                expenseReportModel.setDa_expense(responseArray.getJSONObject(i).getString("Expense_DA"));
                                expenseReportModel.setDAdditionalAmnt(responseArray.getJSONObject(i).getString("Additional")); // Additional
                                expenseReportModel.setHotel_amount(responseArray.getJSONObject(i).getString("Htlbill"));  // Htlbill
                                expenseReportModel.setTot_amount(responseArray.getJSONObject(i).getString("Daily_Total"));
                                String placeAppliedData = responseArray.getJSONObject(i).getString("sfname");
                                // Only the part of sfname before the first "-" is kept, so "X - Y"
                                // gives "X". A value with no "-" is kept whole after trimming.
                                String[] placeAppliedArray = placeAppliedData.split("-", 2);
                                expenseReportModel.setSf_name(placeAppliedArray[0].trim());
                                expenseReportList.add(expenseReportModel);
                            }
                            rv_expense_data_daily.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            // A new daily adapter is built on every successful response rather
                            // than reusing a field.
                            NewExpenseReportDailyAdapter newExpenseReportDailyAdapter = new NewExpenseReportDailyAdapter(expenseReportList, NewExpenseReport.this);
                            rv_expense_data_daily.setLayoutManager(new LinearLayoutManager(NewExpenseReport.this));
                            rv_expense_data_daily.setAdapter(newExpenseReportDailyAdapter);
                        }else{
                            // The data array was present but had no rows.
                            tv_noData.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }else{
                        tv_noData.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (IOException | JSONException e) {
                    // On a read or parse failure, the spinner is hidden and the list shown again,
                    // but no new adapter is attached for this response.
                    rv_expense_data_daily.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Fills periodic_list with the month's periods for SelectionActivity and shows a modal
     * progress dialog until the response is handled. Each period's from and to are stored as day
     * numbers of the month.
     */
    private void getPeriods(String month, String year) {

        JsonObject jsonObject = new JsonObject();
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/periodicWise");
        map.put("div_code", Constant.DIVISION_CODE.replace(",", ""));
        map.put("month", month);
        map.put("year", year);
        map.put("sf_code", Constant.SF_CODE);
        periodic_list.clear();
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
        CommonViewModel viewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        viewModel.init();
        viewModel.getData(Constant.toRequestBody(jsonObject), map, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                String resData = null;
                try {
                    resData = responseBody.string();
                    // Logs the raw response under AlmReceiver's tag.
                    SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onChanged: " + resData);
                    JSONObject responseJsonObject = new JSONObject(resData);
                    JSONArray responseArray = responseJsonObject.getJSONArray("data");
                    if (responseArray.length()>0) {
                        for (int i = 0; responseArray.length() > i; i++) {
                        JSONObject obj = responseArray.getJSONObject(i);
                        SelectionModel selectionModel = new SelectionModel();
                        selectionModel.setName(obj.getString("Period_Name"));
                        selectionModel.setId(obj.getString("Period_Id"));
                        // getInt throws for a value that cannot be read as a number. The parse
                        // then stops, and periods already added stay in the list.
                        selectionModel.setFrom_date(obj.getInt("From_Date"));
                        // The literal "end of month" stands in for a day number, so it is resolved
                        // to the month's last day. The calendar uses the requested year, so
                        // February's length follows that year.
                        if(obj.getString("To_Date").equals("end of month")){
                            Calendar calendar = Calendar.getInstance();
                            // Uses day 1 of the requested month and year, so the month cannot roll
                            // over. For example, month "2" and year "2024" give 29.
                            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
                            int lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                            selectionModel.setTo_date(lastDayOfMonth);
                        }else{
                            selectionModel.setTo_date(obj.getInt("To_Date"));
                        }
                        periodic_list.add(selectionModel);
                        }
                    }

                    // The dialog is cancelled on both the success and the failure path, so it
                    // cannot stay on screen after a response.
                    ProgressDialog.cancel();
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }
            }
        });
    }

    /**
     * Fetches one period's expenses between min_date and max_date. It sets each row's daily amount
     * from daily_exp, then its total and rejected amount, then fills the additional list and all
     * summary figures. The response must carry all four arrays.
     */
    private void getExpenseDetails(String idData) {

        JsonObject jsonObject = new JsonObject();
        Map<String, Object> map = new HashMap<>();
        rv_expense_data.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        map.put("axn", "getExpenseReportDetails");
        map.put("emp_id", emp_id);
        map.put("division_code", Constant.DIVISION_CODE.replace(",", ""));
        map.put("sf_code", Constant.SF_CODE);
        map.put("from_date",min_date);
        map.put("to_date",max_date);
        map.put("mon",mon);
        map.put("year",selected_year);
        map.put("period_id",idData);

        CommonViewModel viewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        viewModel.init();
        viewModel.getData(Constant.toRequestBody(jsonObject), map, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                String resData = null;
                try {
                    resData = responseBody.string();
                    JSONObject responseJsonObject = new JSONObject(resData);
                    JSONArray responseArray = responseJsonObject.getJSONArray("exp_data");
                    JSONArray responseDailyArray = responseJsonObject.getJSONArray("daily_exp");
                    JSONArray responseAddSubArray = responseJsonObject.getJSONArray("add_sub_exp");
                    JSONArray responseSumAddArray = responseJsonObject.getJSONArray("sum_add_data");
                    // The lists are cleared only after all four arrays were found, so a response
                    // missing one leaves the earlier lists untouched.
                    expenseReportList.clear();
                    addModelArrayList.clear();
                    if(responseArray.length()>0) {
                        for (int i = 0; responseArray.length() > i; i++) {
                            NewExpenseReportModel expenseReportModel = new NewExpenseReportModel();
                            expenseReportModel.setDate(responseArray.getJSONObject(i).getString("ADate"));
                            expenseReportModel.setMot(responseArray.getJSONObject(i).getString("Mot"));
                            expenseReportModel.setWork_typ(responseArray.getJSONObject(i).getString("WType"));
                            expenseReportModel.setWork_place(responseArray.getJSONObject(i).getString("ClstrName"));
                            // From and to places come from two separate fields here, unlike the
                            // daily path, which splits one Travel string.
                            expenseReportModel.setFrom_place(responseArray.getJSONObject(i).getString("Town_Name"));
                            expenseReportModel.setTo_place(responseArray.getJSONObject(i).getString("WorkedPlace"));
                            expenseReportModel.setDistance(responseArray.getJSONObject(i).getString("Expense_Km"));
                            expenseReportModel.setFare(responseArray.getJSONObject(i).getString("Expense_Amount"));
                            expenseReportModel.setDa_type(responseArray.getJSONObject(i).getString("DAtype"));
                            expenseReportModel.setDa_expense(responseArray.getJSONObject(i).getString("ExpDA"));
                            expenseReportModel.setRemarks(responseArray.getJSONObject(i).getString("DailyRemarks"));
                            expenseReportModel.setDailyAddDeduct(responseArray.getJSONObject(i).getString("DailyAddDeduct"));
                            expenseReportModel.setDAdditionalAmnt(responseArray.getJSONObject(i).getString("DAdditionalAmnt"));
                            expenseReportModel.setHotel_amount(responseArray.getJSONObject(i).getString("Hotel_Bill_Amt"));
                            expenseReportModel.setExp_Status(responseArray.getJSONObject(i).getString("Exp_Status"));
                            expenseReportModel.setRej_remarks(responseArray.getJSONObject(i).getString("rej_remarks"));
                            expenseReportList.add(expenseReportModel);
                        }
                    }
                    // Each row's amount is the sum of daily_exp "amt" values whose "edate" string
                    // equals the row's date exactly. For example, 100 and 50 on that date give
                    // "150.0", and no match gives "0.0". When daily_exp is empty, amount is left
                    // unset here.
                    if(responseDailyArray.length()>0) {
                        for (int j = 0; expenseReportList.size() > j; j++) {
                            double tot_exp = 0;
                            for (int k = 0; responseDailyArray.length() > k; k++) {
                                if(responseDailyArray.getJSONObject(k).getString("edate").equals(expenseReportList.get(j).getDate()) ) {
                                    tot_exp += Double.parseDouble(responseDailyArray.getJSONObject(k).getString("amt"));
                                }
                            }
                            expenseReportList.get(j).setAmount(String.valueOf(tot_exp));
                        }
                    }
                    // Entries marked "+" add to the added total, and any other mark counts as a
                    // deduction. For example, +200 and -50 give "200.0" and "50.0". An empty array
                    // shows "0" for both.
                    if(responseAddSubArray.length()>0){
                        double tot_add=0,tot_sub=0;
                        for (int k = 0; responseAddSubArray.length() > k; k++) {
                            if(responseAddSubArray.getJSONObject(k).getString("add_sub").equals("+")) {
                                tot_add += responseAddSubArray.getJSONObject(k).getDouble("exp_amnt");
                            }else{
                                tot_sub += responseAddSubArray.getJSONObject(k).getDouble("exp_amnt");
                            }
                        }
                        tot_added.setText(String.valueOf(tot_add));
                        tot_deducted.setText(String.valueOf(tot_sub));
                    }else{
                        tot_added.setText("0");
                        tot_deducted.setText("0");
                    }

                    // A null or empty field counts as 0. If DailyAddDeduct is non-empty and not
                    // "ADD", the additional amount is subtracted, otherwise it is added. For
                    // example, amount 150, fare 100, DA 200, hotel 500 and additional 50 give 1000
                    // for "ADD" or empty, and 900 otherwise.
                    for (int i = 0; expenseReportList.size()>i; i++) {
                        double amount=0.0,fare=0.0,da=0.0,addDa=0.0,hamount=0.0,tot_amount=0.0,rej_amount=0.0;

                        if(expenseReportList.get(i).getAmount()!=null && !(expenseReportList.get(i).getAmount().equals("")))
                            amount=Double.parseDouble(expenseReportList.get(i).getAmount());

                        if(expenseReportList.get(i).getFare()!=null && !(expenseReportList.get(i).getFare().equals("")))
                            fare=Double.parseDouble(expenseReportList.get(i).getFare());

                        if(expenseReportList.get(i).getDa_expense()!=null && !(expenseReportList.get(i).getDa_expense().equals("")))
                            da=Double.parseDouble(expenseReportList.get(i).getDa_expense());

                        if(expenseReportList.get(i).getDAdditionalAmnt()!=null && !(expenseReportList.get(i).getDAdditionalAmnt().equals("")))
                            addDa=Double.parseDouble(expenseReportList.get(i).getDAdditionalAmnt());

                        if(expenseReportList.get(i).getHotel_amount()!=null && !(expenseReportList.get(i).getHotel_amount().equals("")))
                            hamount=Double.parseDouble(expenseReportList.get(i).getHotel_amount());

                        if(!expenseReportList.get(i).getDailyAddDeduct().equals("ADD") && !(expenseReportList.get(i).getDailyAddDeduct().equals("")))
                            tot_amount=(amount+fare+da+hamount)-addDa;
                        else
                            tot_amount=(amount+fare+da+addDa+hamount);

                        // A row whose status is exactly "Rejected" gets its full total as the
                        // rejected amount, and every other row gets 0. Rejected totals therefore
                        // stay in tot_amount and are taken off again in the payable sum.
                        if(expenseReportList.get(i).getExp_Status().equals("Rejected")) {
                            if (!expenseReportList.get(i).getDailyAddDeduct().equals("ADD") && !(expenseReportList.get(i).getDailyAddDeduct().equals("")))
                                rej_amount = (amount + fare + da + hamount) - addDa;
                            else
                                rej_amount = (amount + fare + da + addDa + hamount);
                        }else
                            rej_amount = 0;

                        expenseReportList.get(i).setTot_amount(String.valueOf(tot_amount));
                        expenseReportList.get(i).setRej_amount(String.valueOf(rej_amount));
                      }

                    rv_expense_data.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    // Hands the list and this activity to the shared adapter before it is
                    // attached.
                    newExpenseReportAdapter.NewExpenseReport(expenseReportList, NewExpenseReport.this);
                    rv_expense_data.setHasFixedSize(false);
                    rv_expense_data.setLayoutManager(new LinearLayoutManager(NewExpenseReport.this));
                    rv_expense_data.setAdapter(newExpenseReportAdapter);

                    // Summary
                    double tot_amt=0,rej_tot_amt=0,adt_amt=0;
                    // Only entries whose Type is "2" enter the additional list and adt_amt. Amt is
                    // read once as text for display and once as a double for the sum.
                    for (int i = 0; responseSumAddArray.length()>i; i++) {
                        if(responseSumAddArray.getJSONObject(i).getString("Type").equals("2")) {
                            NewExpenseSummaryAddModel summaryAddModel=new NewExpenseSummaryAddModel();
                            summaryAddModel.setAdd_det_name(responseSumAddArray.getJSONObject(i).getString("Name"));
                            summaryAddModel.setAdd_det_amount(responseSumAddArray.getJSONObject(i).getString("Amt"));
                            adt_amt+=responseSumAddArray.getJSONObject(i).getDouble("Amt");
                            addModelArrayList.add(summaryAddModel);
                        }
                    }
                    // Adds up the row totals and rejected amounts computed above.
                    for (NewExpenseReportModel models : expenseReportList) {
                        if(!models.getTot_amount().equals("") && models.getTot_amount()!=null)
                            tot_amt+=Double.parseDouble(models.getTot_amount());

                        if(!models.getRej_amount().equals("") && models.getRej_amount()!=null)
                            rej_tot_amt+=Double.parseDouble(models.getRej_amount());
                    }
                    // The currency symbol is joined to the raw double, so 1000 shows as the symbol
                    // followed by "1000.0".
                    summary_amount.setText(Constant.CURRENCY_SYMBOL+tot_amt);
                    rej_exp_amount.setText(Constant.CURRENCY_SYMBOL+rej_tot_amt);
                    // Added and deducted are read back from the text set earlier in this callback,
                    // and an empty text counts as 0.
                    String added=tot_added.getText().toString(),
                            deducted=tot_deducted.getText().toString();
                    if(added.equals(""))
                        added="0";
                    if(deducted.equals(""))
                        deducted="0";
                    // For example, a row total of 2000 including 300 rejected, with 200 added, 100
                    // in type-2 entries and 50 deducted, gives 2000+200+100-50-300 = 1950.
                    double total=(tot_amt+Double.parseDouble(added)+adt_amt-Double.parseDouble(deducted))-rej_tot_amt;
                    payable_amount.setText(Constant.CURRENCY_SYMBOL+total);
                    // Hands the type-2 entries and this activity to the reused summary adapter
                    // before it is attached.
                    newExpenseSummaryAdd.NewExpenseSummary(addModelArrayList, NewExpenseReport.this);
                    rv_additional_exp.setHasFixedSize(true);
                    rv_additional_exp.setLayoutManager(new LinearLayoutManager(NewExpenseReport.this));
                    rv_additional_exp.setAdapter(newExpenseSummaryAdd);

                } catch (IOException | JSONException e) {
                    // On failure the spinner is hidden and the list shown again, while the summary
                    // texts keep whatever they held before.
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    rv_expense_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
