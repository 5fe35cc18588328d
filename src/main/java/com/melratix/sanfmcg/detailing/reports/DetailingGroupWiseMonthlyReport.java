/*
 * Shows a product detailing report for one chosen date as a parent list with one row per run of
 * ActivityDate, plus child lists built on demand. GetGroupRpt posts the staff code, division and
 * date to the API and stores the raw JSON array in SharedPreferences. It then rebuilds the shared
 * parent list and refreshes its adapter. LoadChildRecyclerView later reads that same stored JSON,
 * not the network, and fills a given RecyclerView with every row for one ActivityDate. Because of
 * this, child lists show data only after a successful non-empty fetch, and they reflect whichever
 * response was stored last.
 */
package com.melratix.sanfmcg.detailing.reports;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingActivity;
import com.melratix.sanfmcg.detailing.adapter.DetailingGroupWiseMonthlyReportChildAdapter;
import com.melratix.sanfmcg.detailing.adapter.DetailingGroupWiseMonthlyReportMainAdapter;
import com.melratix.sanfmcg.detailing.model.DetailingGroupWiseMonthlyReportChildModel;
import com.melratix.sanfmcg.detailing.model.DetailingGroupWiseMonthlyReportMainModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailingGroupWiseMonthlyReport extends AppCompatActivity {

    /**
     * Preference file and key for the cached raw response. GetGroupRpt writes to this pair and
     * LoadChildRecyclerView reads from it, so both methods must keep using the same names.
     */
    public static final String SHARED_PREF_DETAILING_GROUP = "SHARED_PREF_DETAILING_GROUP_DATA";
    public static final String SHARED_PREF_DETAILING_GROUP_KEY = "GROUP_JSON_DATA";
    /**
     * Holds the previous row's ActivityDate while the response is parsed. It is reset to "" before
     * each parse so that runs from an earlier fetch are not merged into the new one.
     */
    String LastActivityDate;
    DetailingGroupWiseMonthlyReportMainAdapter aDetailingGroupWiseMonthlyReportMainAdapter;
    DetailingGroupWiseMonthlyReportChildAdapter aDetailingGroupWiseMonthlyReportChildAdapter;
    /**
     * The main adapter holds this same list object, so the code changes it in place with clear and
     * add, then calls notify. Replacing the list with a new one would disconnect it from the
     * adapter.
     */
    ArrayList<DetailingGroupWiseMonthlyReportMainModel> MonthlyRptDetailingGroupArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailing_groupwise_monthly_report);
        initView();
    }

    private void initView() {
        ImageButton menubtn = (ImageButton) findViewById(R.id.menubtn);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
        TextView tv_date = (TextView) findViewById(R.id.tv_date);
        RecyclerView rv_group_rpt = (RecyclerView) findViewById(R.id.rv_group_rpt);
        tv_title.setText("Product Detailing Report");

        ib_home.setVisibility(View.GONE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menubtn.setOnClickListener(v -> finish());

        // Shared static counter, reset to 1 every time this screen builds its views.
        Constant.GroupReportSerialNo = 1;

        // The click handler below splits this label on "/" as day, month and year. Whatever
        // GetCurrentDateTime(4) returns must keep that shape, or Integer.parseInt throws.
        tv_date.setText(ProductDetailingActivity.GetCurrentDateTime(4));
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int myYear;
                int myMonth;
                int myDay;
                // If the label has text, the picker opens on that date. The month is reduced by 1
                // because DatePickerDialog counts months from 0, so a label month of "09" opens as
                // month 8. If the label is empty, the picker falls back to today.
                if (!tv_date.getText().toString().equals("")) {
                    String[] Date_Collection = tv_date.getText().toString().split("/");
                    myDay = Integer.parseInt(Date_Collection[0]);
                    myMonth = Integer.parseInt(Date_Collection[1]) - 1;
                    myYear = Integer.parseInt(Date_Collection[2]);
                } else {
                    Calendar mcurrentDate = Calendar.getInstance();
                    myDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    myMonth = mcurrentDate.get(Calendar.MONTH);
                    myYear = mcurrentDate.get(Calendar.YEAR);
                }

                DatePickerDialog mDatePicker = new DatePickerDialog(DetailingGroupWiseMonthlyReport.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        String Date_Collection = "";
                        String myYear = String.valueOf(selectedYear);
                        // Day and month are padded to two digits; selectedMonth 8 and selectedDay
                        // 5 become "09" and "05". The same parts then build two strings:
                        // dd/MM/yyyy for the label and yyyy-MM-dd for the API filter.
                        String myMonth = selectedMonth + 1 < 10 ? "0" + (selectedMonth + 1) : String.valueOf(selectedMonth + 1);
                        String myDay = selectedDay < 10 ? "0" + selectedDay : String.valueOf(selectedDay);
                        Date_Collection = myDay + "/" + myMonth + "/" + myYear;
                        String filterDate = myYear + "-" + myMonth + "-" + myDay;
                        tv_date.setText(Date_Collection);
                        // Every date the user picks triggers a fresh fetch, which replaces both
                        // the parent list and the cached JSON.
                        GetGroupRpt(filterDate);
                    }
                }, myYear, myMonth, myDay);
                // The latest selectable moment is one second before now, so the user cannot pick a
                // future day.
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();
            }
        });


        // The adapter receives the shared list and this activity, so later changes to the list
        // show up in the adapter once it is notified.
        aDetailingGroupWiseMonthlyReportMainAdapter = new DetailingGroupWiseMonthlyReportMainAdapter(MonthlyRptDetailingGroupArrayList, this, getApplicationContext());
        rv_group_rpt.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_group_rpt.setItemAnimator(new DefaultItemAnimator());
        rv_group_rpt.setAdapter(aDetailingGroupWiseMonthlyReportMainAdapter);

        // The first fetch runs as soon as the views are set up. It sends GetCurrentDateTime(2) as
        // rpt_date, while dates picked later are sent in yyyy-MM-dd form.
        GetGroupRpt(ProductDetailingActivity.GetCurrentDateTime(2));
    }

    /**
     * The request is asynchronous: this method only builds and queues the call, and the results
     * arrive in the callback. The action name goes in the query map and the body carries SF, div
     * and rpt_date. Any exception while building the request is printed and nothing is queued.
     */
    public void GetGroupRpt(String rptDate) {
        try {
            Map<String, String> Data = new HashMap<>();
            Data.put("axn", "get/detailinggroupwisemonthly_rpt");
            SanSalesApplication.printUsrLog("Monthly_Rpt", Data.toString());
            JSONObject sData = new JSONObject();
            sData.put("SF", Constant.SF_CODE);
            sData.put("div", Constant.DIVISION_CODE);
            sData.put("rpt_date", rptDate);
            SanSalesApplication.printUsrLog("Monthly_Rpt", sData.toString());
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            Call<JsonArray> UpdateDets = api.getDataAsJArray(Data, sData.toString());

            UpdateDets.enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    // Logs the status and body before the status check below; a missing body is
                    // logged as "null".
                    SanSalesApplication.printUsrLog("Monthly_Rpt", response.code() + " - " + String.valueOf(response.body()));
                    // Only status 200 or 201 is processed. Any other status is just logged, and
                    // the current list and cache stay as they were.
                    if (response.code() == 200 || response.code() == 201) {
                        try {
                            // The Gson array is turned back into text and re-parsed with org.json,
                            // which the rest of this method and LoadChildRecyclerView both use.
                            JSONArray jArray = new JSONArray(response.body().toString());
                            if(jArray.length()>0) {
                                // A non-empty response is cached before the parent rows are built,
                                // so any child list loaded afterwards sees exactly this response.
                                SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREF_DETAILING_GROUP, MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString(SHARED_PREF_DETAILING_GROUP_KEY, response.body().toString());
                                editor.apply();
                                // Clearing the list and resetting LastActivityDate here keeps rows
                                // from an earlier date out of the new result.
                                MonthlyRptDetailingGroupArrayList.clear();
                                LastActivityDate = "";
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONObject jDetObj = jArray.getJSONObject(i);
                                    String ActivityDate = jDetObj.optString("ActivityDate");
                                    // Only the first row of each consecutive run with the same
                                    // ActivityDate becomes a parent row, and it carries that first
                                    // row's group fields. For example, dates D1, D1, D2, D1
                                    // produce three parents: D1, D2 and D1 again.
                                    if (!LastActivityDate.equals(ActivityDate)) {
                                        LastActivityDate = ActivityDate;
                                        String Trans_SlNo = jDetObj.optString("Trans_SlNo");
                                        String SF_Code = jDetObj.optString("SF_Code");
                                        String TransDG_SlNo = jDetObj.optString("TransDG_SlNo");
                                        String GroupID = jDetObj.optString("GroupID");
                                        String GroupName = jDetObj.optString("GroupName");
                                        String GPStartTime = jDetObj.optString("GPStartTime");
                                        String GPEndTime = jDetObj.optString("GPEndTime");
                                        String GPSpendTime = jDetObj.optString("GPSpendTime");
                                        DetailingGroupWiseMonthlyReportMainModel iDetailingGroupWiseMonthlyReportMainModel = new DetailingGroupWiseMonthlyReportMainModel(Trans_SlNo, SF_Code, ActivityDate, TransDG_SlNo, GroupID, GroupName, GPStartTime, GPEndTime, GPSpendTime);
                                        MonthlyRptDetailingGroupArrayList.add(iDetailingGroupWiseMonthlyReportMainModel);
                                        // The adapter is notified after every added row, not once
                                        // after the loop.
                                        aDetailingGroupWiseMonthlyReportMainAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            else {
                                // An empty array clears the list and shows a toast. The cache is
                                // not touched, so child lists still read the previous non-empty
                                // response.
                                MonthlyRptDetailingGroupArrayList.clear();
                                aDetailingGroupWiseMonthlyReportMainAdapter.notifyDataSetChanged();
                                Toast.makeText(getApplicationContext(), "No Records" , Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // If parsing fails partway through, the rows already added stay in the
                            // list, and the cache already holds the new response.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    // On a network failure only the message is logged; the list and cache keep
                    // their previous contents.
                    SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call creates a new list and adapter and attaches them to the given RecyclerView. The
     * shared field ends up pointing at the adapter from the most recent call only. If nothing has
     * been cached yet, the stored value is "", new JSONArray throws a JSONException that is caught
     * below, and the view keeps its empty adapter.
     */
    public void LoadChildRecyclerView(RecyclerView rv_group_rpt_child, String ActivityDate) {
        try {
            String LastGroupID = "";
            ArrayList<DetailingGroupWiseMonthlyReportChildModel> MonthlyRptDetailingGroupChildArrayList = new ArrayList<>();
            aDetailingGroupWiseMonthlyReportChildAdapter = new DetailingGroupWiseMonthlyReportChildAdapter(MonthlyRptDetailingGroupChildArrayList, this, getApplicationContext());
            rv_group_rpt_child.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rv_group_rpt_child.setItemAnimator(new DefaultItemAnimator());
            rv_group_rpt_child.setAdapter(aDetailingGroupWiseMonthlyReportChildAdapter);

            SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREF_DETAILING_GROUP, MODE_PRIVATE);
            String response = sharedPreferences.getString(SHARED_PREF_DETAILING_GROUP_KEY, "");
            JSONArray jArray = new JSONArray(response);
            if(jArray.length()>0) {
                MonthlyRptDetailingGroupChildArrayList.clear();
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jDetObj = jArray.getJSONObject(i);
                    String ActivityDate1 = jDetObj.optString("ActivityDate");
                    // Unlike the parent list, this keeps every row whose date matches, including
                    // rows from separate runs.
                    if (ActivityDate.equals(ActivityDate1)) {
                        String Trans_SlNo = jDetObj.optString("Trans_SlNo");
                        String SF_Code = jDetObj.optString("SF_Code");
                        String TransDG_SlNo = jDetObj.optString("TransDG_SlNo");
                        String GroupID = jDetObj.optString("GroupID");
                        String GroupName = jDetObj.optString("GroupName");
                        String GPStartTime = jDetObj.optString("GPStartTime");
                        String GPEndTime = jDetObj.optString("GPEndTime");
                        String GPSpendTime = jDetObj.optString("GPSpendTime");
                        boolean isRepeatedGroup ;
                        // isRepeatedGroup is true when this row repeats the previous row's GroupID. Only
                        // consecutive repeats count: for groups A, A, B, A the flags are false,
                        // true, false, false.
                        if(GroupID.equals(LastGroupID))
                        {
                            isRepeatedGroup = true;
                        }
                        else{
                            isRepeatedGroup = false;
                        }

                        // The repeat flag is passed to the model as 1 or 0.
                        DetailingGroupWiseMonthlyReportChildModel iDetailingGroupWiseMonthlyReportChildModel = new DetailingGroupWiseMonthlyReportChildModel(Trans_SlNo, SF_Code, ActivityDate, TransDG_SlNo, GroupID, GroupName, GPStartTime, GPEndTime, GPSpendTime, isRepeatedGroup ? 1 : 0);
                        MonthlyRptDetailingGroupChildArrayList.add(iDetailingGroupWiseMonthlyReportChildModel);
                        aDetailingGroupWiseMonthlyReportChildAdapter.notifyDataSetChanged();


                        // LastGroupID changes only on rows that match the date, so rows for other
                        // dates in between do not break a repeat run.
                        LastGroupID = GroupID;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
