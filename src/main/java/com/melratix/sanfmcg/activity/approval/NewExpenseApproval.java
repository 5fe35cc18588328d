/*
 * Shows expense claims waiting for approval for a chosen month and period. On start it shows the
 * current month and asks the server, through CommonViewModel, for that month's periods, which fill
 * periodic_list. Picking a month in the month picker clears the period and the list and fetches
 * that month's periods again. Picking a period in SelectionActivity sets selected_periodID and
 * builds the min_date and max_date day bounds. The setup flag "SrtEndKMNd" then picks the loader:
 * when it is 2, getExpenseSFCData runs straight from the selection result; otherwise onResume runs
 * getExpenseData whenever both labels hold text, and either loader refills expense_list, which the
 * adapter shares.
 */
package com.melratix.sanfmcg.activity.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.NewExpenseApprovalHeaderAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.NewExpenseApprovalHeaderModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewExpenseApproval extends AppCompatActivity {
    /**
     * tv_nodata replaces the list whenever a loader gets an empty array back.
     */
    TextView tv_date,tv_period,tv_nodata;
    /**
     * Filled only by getPeriods and cleared before each request, then handed whole to
     * SelectionActivity, so opening the selection before the response arrives shows whatever has
     * been parsed so far.
     */
    ArrayList<SelectionModel> periodic_list = new ArrayList<>();
    /**
     * mon is always a two-digit month string such as "03"; the loaders send it and it is pasted
     * into min_date and max_date. selected_periodID stays null until a period is chosen.
     */
    String mon, selected_periodID;
    /**
     * currentDate seeds the month picker; it starts as today in dd/MM/yyyy and the picker later
     * sets it to an unpadded first-of-month string such as "1/3/" plus the year.
     */
    String select_year,currentDate;
    int current_year;
    /**
     * The adapter holds this same list object, so every change is made in place and followed by
     * notifyDataSetChanged rather than by replacing the list.
     */
    ArrayList<NewExpenseApprovalHeaderModel> expense_list = new ArrayList<>();
    RecyclerView rv_expense_view;
    NewExpenseApprovalHeaderAdapter newExpenseApprovalHeaderAdapter;
    DBController dbController;
    /**
     * Day bounds in yyyy-MM-dd form, empty until a period is picked; only the SFC loader sends
     * them and copies them into its header rows.
     */
    String min_date = "", max_date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_expense_approval);

        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        tv_date = findViewById(R.id.tv_date);
        tv_period = findViewById(R.id.tv_select_period);
        tv_nodata = findViewById(R.id.no_data);
        rv_expense_view = findViewById(R.id.rv_expense_header);

        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        tv_date.setText(TimeUtils.getCurrentTime("MMM - yyyy"));

        // Upper bound for the year in the month picker.
        current_year = Integer.parseInt(TimeUtils.getCurrentTime("yyyy"));

        dbController = new DBController(this);

        // The value 2 selects the SFC mode; the same setup value is read again for the adapter,
        // the selection result and onResume.
        if (Constant.getInstance().getSetup("SrtEndKMNd",0,dbController) == 2){
            tv_title.setText("Expense Approval SFC");
        }else
            tv_title.setText("Expense Approval");

        // The menu button becomes a back button and the home button is hidden on this screen.
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibHome.setVisibility(View.GONE);

        menuBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        tv_date.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            int month = 0, year = 0, day = 0;

            // currentDate splits into day, month and year tokens; if it is empty the picker starts
            // from today's calendar instead.
            if (!currentDate.equals("")) {
                StringTokenizer date = new StringTokenizer(currentDate, "/");
                day = Integer.parseInt(date.nextToken());
                // Calendar and the picker count months from 0, so "15/03/…" gives month 2.
                month = Integer.parseInt(date.nextToken()) - 1;
                year = Integer.parseInt(date.nextToken());

            } else {
                day = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH);
                year = calendar.get(Calendar.YEAR);
            }
            MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(NewExpenseApproval.this,
                    new MonthPickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(int selectedMonth, int selectedYear) {
                            Calendar cal = Calendar.getInstance();
                            // first day, so a short month does not roll over into the next one
                            cal.set(Calendar.DAY_OF_MONTH, 1);
                            cal.set(Calendar.MONTH, selectedMonth);
                            cal.set(Calendar.YEAR, selectedYear);
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM - yyyy");

                            // This local mon shadows the field; it is the 1-based month used for
                            // firstDate and the padded field below.
                            int mon = selectedMonth + 1;
                            String firstDate = "1" + "/" + mon + "/" + selectedYear;

                            String date = sdf.format(cal.getTime());
                            tv_date.setText(date);
                            // The chosen period belongs to the old month, so its label and the
                            // list are cleared; with tv_period empty, onResume will not reload
                            // until a new period is picked.
                            tv_period.setText("");
                            expense_list.clear();
                            currentDate = firstDate;

                            // Zero-pads to two digits: selectedMonth 2 gives mon 3 and the field
                            // "03", while selectedMonth 10 gives "11".
                            if (mon > 9){
                                NewExpenseApproval.this.mon = String.valueOf(mon);
                            } else {
                                NewExpenseApproval.this.mon = "0" + String.valueOf(mon);
                            }
                            select_year = String.valueOf(selectedYear);
                            newExpenseApprovalHeaderAdapter.notifyDataSetChanged();

                            // Fetches the periods of the newly chosen month, which replace
                            // periodic_list.
                            getPeriods(NewExpenseApproval.this.mon, select_year);
                        }
                    }, year, month);

            // The picker opens at the month and year parsed above, and years after the current one
            // cannot be chosen.
            builder.setMaxYear(current_year).build().show();
        });

        // Initial selection is today's month and year; the "MM" pattern already gives two digits.
        mon = TimeUtils.getCurrentTime("MM");
        select_year = TimeUtils.getCurrentTime("yyyy");

        // Runs before the adapter exists, which is fine because getPeriods never touches the
        // adapter.
        getPeriods(mon,select_year);


        tv_period.setOnClickListener(view -> {
            Intent i  =new Intent(this, SelectionActivity.class);
            i.putExtra("selectionList", periodic_list);
            activityResultLauncher.launch(i);
        });

        // selected_periodID is still null here; each header row carries its own period id, set by
        // the loaders.
        newExpenseApprovalHeaderAdapter = new NewExpenseApprovalHeaderAdapter(this,
                expense_list, selected_periodID, 0, Constant.getInstance().getSetup("SrtEndKMNd",0,dbController));
        rv_expense_view.setLayoutManager(new LinearLayoutManager(this));
        rv_expense_view.setAdapter(newExpenseApprovalHeaderAdapter);
    }

    /**
     * Created as a field initializer, so registration happens before the activity is started, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled selection leaves the period, the bounds and the list as they
                    // were.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {
                            return;
                        }
                        // Both day extras must be numeric, because Integer.parseInt throws on the
                        // empty default or on any non-numeric text.
                        String name = "", fromDate = "", toDate = "";
                        if (data.hasExtra("name"))
                            name = data.getStringExtra("name");
                        if (data.hasExtra("id"))
                            selected_periodID = data.getStringExtra("id");
                        if (data.hasExtra("from_date"))
                            fromDate = data.getStringExtra("from_date");
                        if (data.hasExtra("to_date"))
                            toDate = data.getStringExtra("to_date");

                        min_date = select_year + "-" + mon + "-" + fromDate;

                        // Pads each day to two digits: with mon "03", from 1 and to 15 give
                        // min_date year-"03-01" and max_date year-"03-15".
                        if (Integer.parseInt(fromDate) < 10) {
                            min_date = select_year + "-" + mon + "-" + "0" + fromDate;
                        } else {
                            min_date = select_year + "-" + mon + "-" + fromDate;
                        }

                        if (Integer.parseInt(toDate) < 10) {
                            max_date = select_year + "-" + mon + "-" + "0" + toDate;
                        } else {
                            max_date = select_year + "-" + mon + "-" + toDate;
                        }

                        tv_period.setText(name);

                        // In SFC mode the data loads right here; in the other mode the load
                        // happens in onResume.
                        if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                            getExpenseSFCData();
                        }
                    }
                }
            });

    /**
     * The parameters shadow the fields of the same name. The request sends an empty JSON body, and
     * everything the server needs travels in map_param.
     */
    private void getPeriods(String mon, String select_year) {
        JsonObject param = new JsonObject();

        Map<String, Object> map_param = new HashMap<>();
        map_param.put("axn", "get/periodicWise");
        // Every comma is stripped from the division code before it is sent.
        map_param.put("div_code", Constant.DIVISION_CODE.replace(",", ""));
        map_param.put("month", mon);
        map_param.put("year", select_year);
        map_param.put("sf_code", Constant.SF_CODE);

        // Cleared before the request so the list only ever holds periods for the month being asked
        // about.
        periodic_list.clear();

        CommonViewModel viewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        viewModel.init();
        viewModel.getData(Constant.toRequestBody(param), map_param, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // A response body can only be read once, so it is read into a string a single
                    // time and all parsing works on that string.
                    String data = responseBody.string();

                    SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onChanged: " + data);

                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        SelectionModel selectionModel = new SelectionModel();
                        selectionModel.setName(jsonObject1.getString("Period_Name"));
                        selectionModel.setId(jsonObject1.getString("Period_Id"));
                        // From_Date arrives as a day of the month, held as an int.
                        selectionModel.setFrom_date(jsonObject1.getInt("From_Date"));

                        // The text "end of month" is turned into the last day of the selected
                        // month. The day is set to 1 first so that changing the month cannot roll
                        // over: mon "02" gives 29 in a leap year and 28 otherwise.
                        if (jsonObject1.getString("To_Date").equals("end of month")) {
                            Calendar calendar = Calendar.getInstance();
                            // last day of the selected month and year
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            calendar.set(Calendar.YEAR, Integer.parseInt(select_year));
                            calendar.set(Calendar.MONTH, Integer.parseInt(mon) - 1);
                            selectionModel.setTo_date(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        } else {
                           // Any other To_Date is read as a day number; getInt also accepts a
                           // numeric string.
                           selectionModel.setTo_date(jsonObject1.getInt("To_Date"));
                        }

                        periodic_list.add(selectionModel);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loader for the non-SFC mode: it asks "get/AllExpenseData" for the selected period, month and
     * year, and Retrofit delivers the callbacks on the main thread, so the views can be changed
     * there.
     */
    private void getExpenseData() {
        JSONObject param = new JSONObject();

        Map<String, Object> map_params = new HashMap<>();
        map_params.put("axn", "get/AllExpenseData");
        map_params.put("sf_code", Constant.SF_CODE);
        map_params.put("div_code", Constant.DIVISION_CODE.replace(",", ""));
        map_params.put("period_id", selected_periodID);
        map_params.put("month", mon);
        map_params.put("year", select_year);

        // The list is emptied and redrawn before the request, so stale rows never show while it is
        // in flight.
        expense_list.clear();
        newExpenseApprovalHeaderAdapter.notifyDataSetChanged();

        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class)
                .getResponse(Constant.toRequestBody(param), map_params);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();

                try {
                    if (responseBody != null)
                    {
                        String response_data = responseBody.string();

                        JSONObject jsonObject = new JSONObject(response_data);
                        JSONArray jsonArray =jsonObject.getJSONArray("data");

                        // An empty array swaps the list for the no-data label; the list was
                        // already cleared above.
                        if (jsonArray.length()>0){
                            rv_expense_view.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                        for(int j=0; j<jsonArray.length();j++) {
                            NewExpenseApprovalHeaderModel header = new NewExpenseApprovalHeaderModel();
                            // Each row is labelled "SF_Name - SF_Code".
                            header.setName(jsonArray.getJSONObject(j).getString("SF_Name")+" - "+
                                    jsonArray.getJSONObject(j).getString("SF_Code"));
                            // The date shown is the month label on screen in "MMM - yyyy" form,
                            // not a field from the server.
                            header.setDate(tv_date.getText().toString());
                            header.setAmount(jsonArray.getJSONObject(j).getString("Expense_Amt"));
                            header.setFrom_date(jsonArray.getJSONObject(j).getString("Pri_FrmDt"));
                            header.setTo_date(jsonArray.getJSONObject(j).getString("Pri_ToDt"));
                            header.setTrans_slno(jsonArray.getJSONObject(j).getString("Trans_Sl_No"));
                            header.setEmp_id(jsonArray.getJSONObject(j).getString("Emp_ID"));
                            header.setMonth(jsonArray.getJSONObject(j).getString("Expense_Month"));
                            header.setYear(jsonArray.getJSONObject(j).getString("Expense_Year"));
                            header.setSf_code(jsonArray.getJSONObject(j).getString("SF_Code"));
                            header.setPeriod_id(selected_periodID);
                            expense_list.add(header);
                        }
                            newExpenseApprovalHeaderAdapter.notifyDataSetChanged();
                        }else {
                            tv_nodata.setVisibility(View.VISIBLE);
                            rv_expense_view.setVisibility(View.GONE);
                        }
                    }
                    else {
                        // A null body means the response was not successful, so only the toast is
                        // shown and the list stays cleared.
                        Toast.makeText(NewExpenseApproval.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                    }catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures show the call and the throwable in the toast.
                Toast.makeText(NewExpenseApproval.this, "Something Went Wrong "+call+" Throwable "+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * SFC-mode loader: it sends the period's day bounds as From_date and To_date, with the month
     * and year as Eff_Month and Eff_Year, and reads the "AllExpenseData" array instead of "data".
     */
    private void getExpenseSFCData() {
        JSONObject param = new JSONObject();

        Map<String, Object> map_params = new HashMap<>();
        map_params.put("axn", "get/AllExpenseDataSFC");
        map_params.put("sf_code", Constant.SF_CODE);
        map_params.put("div_code", Constant.DIVISION_CODE.replace(",", ""));
        map_params.put("From_date", min_date);
        map_params.put("To_date", max_date);
        map_params.put("period_id", selected_periodID);
        map_params.put("Eff_Month", mon);
        map_params.put("Eff_Year", select_year);

        expense_list.clear();
        newExpenseApprovalHeaderAdapter.notifyDataSetChanged();

        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class)
                .getResponse(Constant.toRequestBody(param), map_params);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();

                try {
                    if (responseBody != null)
                    {
                        String response_data = responseBody.string();

                        JSONObject jsonObject = new JSONObject(response_data);
                        JSONArray jsonArray =jsonObject.getJSONArray("AllExpenseData");

                        if (jsonArray.length()>0){
                            rv_expense_view.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            for(int j=0; j<jsonArray.length();j++) {
                                NewExpenseApprovalHeaderModel header = new NewExpenseApprovalHeaderModel();
                                // Only rows whose Approve_Flag is "0" are kept. A non-empty
                                // response with no such rows leaves the list visible but empty,
                                // instead of showing the no-data label.
                                if (jsonArray.getJSONObject(j).getString("Approve_Flag").equals("0")) {
                                    header.setName(jsonArray.getJSONObject(j).getString("Sf_Name") + " - " +
                                            jsonArray.getJSONObject(j).getString("Sf_Code"));
                                    // The date label is "Expense_Month-Expense_Year" from the row,
                                    // with the year read as an int.
                                    header.setDate(jsonArray.getJSONObject(j).getString("Expense_Month") + "-" +
                                            String.valueOf(jsonArray.getJSONObject(j).getInt("Expense_Year")));
                                    header.setSf_code(jsonArray.getJSONObject(j).getString("Sf_Code"));
                                    // The bounds, month and year come from the current selection
                                    // rather than from the row.
                                    header.setFrom_date(min_date);
                                    header.setTo_date(max_date);
                                    header.setPeriod_id(selected_periodID);
                                    header.setMonth(mon);
                                    header.setYear(select_year);
                                    expense_list.add(header);
                                }
                            }
                            newExpenseApprovalHeaderAdapter.notifyDataSetChanged();
                        }else {
                            tv_nodata.setVisibility(View.VISIBLE);
                            rv_expense_view.setVisibility(View.GONE);
                        }
                    }
                    else {
                        Toast.makeText(NewExpenseApproval.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                }catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same failure handling as the non-SFC loader: a toast, with the list left
                // cleared.
                Toast.makeText(NewExpenseApproval.this, "Something Went Wrong "+call+" Throwable "+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In the non-SFC mode the list is refetched on every resume. tv_date is filled in
        // onCreate, so in practice the period label decides whether a load happens.
        if (Constant.getInstance().getSetup("SrtEndKMNd",0,dbController) != 2){
            if (!tv_date.getText().toString().equals("") && !tv_period.getText().toString().equals(""))
                getExpenseData();
        }
    }
}
