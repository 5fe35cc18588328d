/*
 * Shows a manager the expense entries awaiting approval for one month and sends approve or reject
 * decisions for them. initViews wires the list, the date picker, the approve and reject buttons
 * and, for user type 2, the subordinate picker, then calls getMonthDetails for the first load.
 * getMonthDetails and onActivityResult share currentDate, month, year and currentRsfCode, which
 * updateServer later sends with its request. Listing responses arrive through one observer
 * registered in initViews, which appends to expenseReportModelList. A non-empty reply to
 * updateServer closes the screen.
 */
package com.melratix.sanfmcg.activity.approval;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.ExpenseReportAdapter;
import com.melratix.sanfmcg.listerner.OnExpenseApproveListener;
import com.melratix.sanfmcg.model.ExpenseReportModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpenseApprovalsActivity extends AppCompatActivity {
    private final static String TAG = ExpenseApprovalsActivity.class.getSimpleName();
    public static final int ACTIVITY_REQUEST_CODE = 0x2;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is how the rows change; the approve and reject buttons also read it to
     * collect dates.
     */
    List<ExpenseReportModel> expenseReportModelList;
    private RecyclerView rvExpenseList;
    private ShimmerFrameLayout shimmerFrameLayout;
    private TextView tvNoData, tvDate;
    CommonViewModel commonViewModel;
    ExpenseReportAdapter mAdapterExpenseReportList;
    /**
     * Held as dd/MM/yyyy; the date label, the picker and getMonthDetails all parse this format.
     */
    private String currentDate = "";
    /**
     * Subordinate code sent as Sf_code with every request; it stays empty unless getSFList or the
     * subordinate picker sets it.
     */
    String currentRsfCode = "";
    DBController dbController;
    TextView tvHeadquarters;
    ArrayList<SelectionModel> sfList;
    /**
     * month and year are overwritten by getMonthDetails from currentDate before any request is
     * sent, and updateServer reuses the last values.
     */
    int month = 2;
    int year = 2022;
    /**
     * Sent to the server as flag: each approve path sets 1 and each reject path sets 0 just before
     * calling updateServer.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_report);
        initViews();
    }

    private void initViews() {
        ImageButton back_btn = findViewById(R.id.menubtn);
        TextView tvNavigationTitle = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tvNoData = findViewById(R.id.tv_no_data);
        rvExpenseList = findViewById(R.id.rv_monthly_list);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tvNoData = findViewById(R.id.tv_no_data);
        tvDate = findViewById(R.id.tv_date);
        LinearLayout ll_approve_reject = findViewById(R.id.ll_approve_reject);
        Button btn_approvel = findViewById(R.id.btn_approvel);
        Button btn_reject = findViewById(R.id.btn_reject);
        CardView cv_total_amount = findViewById(R.id.cv_total_amount);
        // The total-amount card from the shared layout is hidden on this screen.
        cv_total_amount.setVisibility(View.GONE);
        CardView cv_head_quarters = findViewById(R.id.cv_head_quarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        dbController = new DBController(this);

        tvNavigationTitle.setText("Expense Approvals");
        ib_home.setVisibility(View.GONE);
        back_btn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        back_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        expenseReportModelList = new ArrayList<>();

        // Rejecting a single row sends only that row's expense date, with flag 0.
        mAdapterExpenseReportList = new ExpenseReportAdapter(expenseReportModelList, ExpenseApprovalsActivity.this, new OnExpenseApproveListener() {
            @Override
            public void onClickReject(ExpenseReportModel obj) {

                flag=0;
                ArrayList<String> dateList = new ArrayList<>();
                dateList.add(obj.getExpenseDate());
                updateServer(dateList);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvExpenseList.setLayoutManager(mLayoutManager);
        rvExpenseList.setAdapter(mAdapterExpenseReportList);
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        tvDate.setText(currentDate);
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        // Every row added to the list comes from this observer, which expects a JSON object
        // holding a Monthwise array mapped to ExpenseReportModel by Gson. An empty body changes
        // nothing but the shimmer. A JSONException is only logged, and the shimmer is still hidden
        // because that step sits after the try block.
        commonViewModel.getMutableLiveData1().observe(this
                , new Observer<ResponseBody>() {
                    @Override
                    public void onChanged(ResponseBody responseBody) {

                        String res = "";
                        try {
                            res = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        SanSalesApplication.printUsrLog(TAG, "onChanged: res " + res);
                        if (!res.equals("")) {
                            JSONArray jsonArray = null;
                            try {
                                jsonArray = new JSONObject(res).getJSONArray("Monthwise");
                                // An empty Monthwise array and a list Gson maps to null or empty
                                // both show the no-data label and a toast, and they hide the list
                                // and the approve/reject bar.
                                if (jsonArray.length() > 0) {
                                    List<ExpenseReportModel> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ExpenseReportModel>>() {
                                    }.getType());
                                    if (list != null && list.size() > 0) {
                                        // addAll relies on getMonthDetails having cleared the list
                                        // before the request; otherwise rows from an earlier month
                                        // would stay.
                                        expenseReportModelList.addAll(list);
                                        mAdapterExpenseReportList.notifyDataSetChanged();
                                        tvNoData.setVisibility(View.GONE);
                                        rvExpenseList.setVisibility(View.VISIBLE);
                                        ll_approve_reject.setVisibility(View.VISIBLE);
                                    } else {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        rvExpenseList.setVisibility(View.GONE);
                                        ll_approve_reject.setVisibility(View.GONE);
                                        Toast.makeText(ExpenseApprovalsActivity.this, "No Expense Data", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    rvExpenseList.setVisibility(View.GONE);
                                    ll_approve_reject.setVisibility(View.GONE);
                                    Toast.makeText(ExpenseApprovalsActivity.this, "No Expense Data", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (shimmerFrameLayout != null) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                        }
                    }

                });

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int mDay, mMonth, mYear;
                // Seeds the picker from the label: dd/MM/yyyy is split on "/" and the month is
                // reduced by one because DatePickerDialog counts months from 0. The current date
                // is used only when the label is empty.
                if (!tvDate.getText().toString().equals("")) {
                    String[] s = tvDate.getText().toString().split("/");
                    mDay = Integer.parseInt(s[0]);
                    mMonth = Integer.parseInt(s[1]) - 1;
                    mYear = Integer.parseInt(s[2]);
                } else {
                    Calendar mcurrentDate = Calendar.getInstance();
                    mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    mMonth = mcurrentDate.get(Calendar.MONTH);
                    mYear = mcurrentDate.get(Calendar.YEAR);
                }
                DatePickerDialog mDatePicker = new DatePickerDialog(ExpenseApprovalsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        String strYear, strMonth, strDay;
                        // Converts the picker's zero-based month back and zero-pads it, so month
                        // index 2 becomes "03" and day 7 becomes "07". This keeps currentDate in
                        // dd/MM/yyyy for getMonthDetails.
                        int m = selectedmonth + 1;
                        strYear = String.valueOf(selectedyear);
                        strMonth = m < 10 ? "0" + m : String.valueOf(m);
                        strDay = selectedday < 10 ? "0" + selectedday : String.valueOf(selectedday);
                        // This yyyy-MM-dd form is only logged; the request uses the month and year
                        // that getMonthDetails takes from currentDate.
                        String fromModifiedDate = selectedyear + "-" + strMonth + "-" + strDay;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + fromModifiedDate);
                        currentDate = strDay + "/" + strMonth + "/" + strYear;
                        tvDate.setText(currentDate);
                        // The list is reloaded for the picked date's month, and the shimmer stands
                        // in for the list, label and buttons until the observer responds.
                        getMonthDetails();
                        tvNoData.setVisibility(View.GONE);
                        ll_approve_reject.setVisibility(View.GONE);
                        rvExpenseList.setVisibility(View.GONE);
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);

                    }
                }, mYear, mMonth, mDay);
                // Caps the picker at one second before now, so dates after today can't be chosen.
                mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();

            }
        });

        // Bulk approve sends the expense date of every row currently listed, with flag 1; bulk
        // reject below does the same with flag 0.
        btn_approvel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag=1;
                ArrayList<String> dateList = new ArrayList<>();

                for (ExpenseReportModel obj : expenseReportModelList) {
                    dateList.add(obj.getExpenseDate());
                }
                updateServer(dateList);

            }
        });
        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 0;
                ArrayList<String> dateList = new ArrayList<>();
                for (ExpenseReportModel obj : expenseReportModelList) {
                    dateList.add(obj.getExpenseDate());
                }
                updateServer(dateList);
            }
        });


        // Only user type 2 gets the subordinate card. getSFList runs before the first
        // getMonthDetails call, so that first request already uses the first subordinate's code.
        // Other users keep an empty Sf_code.
        int userType = Constant.getInstance().getValue("kUserType", 1);
        if (userType == 2) {
            if (sfList == null) sfList = new ArrayList<>();
            getSFList();
            cv_head_quarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ExpenseApprovalsActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    // The chosen subordinate comes back in onActivityResult under
                    // ACTIVITY_REQUEST_CODE.
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });

        } else {
            cv_head_quarters.setVisibility(View.GONE);
        }

        getMonthDetails();
    }

    /**
     * Sends the given dates with the flag and the current subordinate, month and year. Each date
     * is converted by TimeUtils from MM/dd/yy to yyyy-MM-dd and sent as a JSON array body. Any
     * non-empty reply finishes the activity. An empty reply or an exception only stops the
     * shimmer, if that step was reached.
     */
    private void updateServer(ArrayList<String> dateList) {

        Map queryParams = new HashMap<>();
        JsonArray jsonArray = new JsonArray();
        for (String date : dateList) {
            jsonArray.add(TimeUtils.getFormattedDate("MM/dd/yy", "yyyy-MM-dd", date));
        }
        queryParams.put("axn", "get/expenseApproveReject");
        queryParams.put("Sf_code", currentRsfCode);
        queryParams.put("State_Code", Constant.STATE_CODE);
        queryParams.put("flag", flag);
        queryParams.put("EYear", year);
        queryParams.put("EMonth", month);
        SanSalesApplication.printUsrLog(TAG, "updateServer: queryParams => " + queryParams);
        SanSalesApplication.printUsrLog(TAG, "updateServer: dateArray => " + jsonArray);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        commonViewModel.getData2(Constant.toRequestBody(jsonArray), queryParams, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String res = responseBody.string();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (!res.equals("")) {
                        onBackPressed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Refreshes month and year from currentDate and starts a fresh listing request. If a value
     * can't be parsed as an integer, the previous month or year is kept. The list is cleared first
     * so the observer's addAll starts from empty.
     */
    private void getMonthDetails() {
        try {
            month = Integer.parseInt(TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", currentDate));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            year = Integer.parseInt(TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", currentDate));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        expenseReportModelList.clear();
        mAdapterExpenseReportList.notifyDataSetChanged();
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("name asc");
        // orderBy is sent as the string form of a one-element JSON array, not as a nested array.
        jsonObject.addProperty("orderBy", jsonArray.toString());
        jsonObject.addProperty("desig", "mgr");
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("axn", "GetExpenseApprovals");
        queryParams.put("EYear", year);
        queryParams.put("EMonth", month);
        queryParams.put("Sf_code", currentRsfCode);
        queryParams.put("State_Code", Constant.STATE_CODE);
        // The return value isn't observed; the rows appear through the getMutableLiveData1
        // observer set up in initViews.
        commonViewModel.getDataNew(Constant.toRequestBody(jsonObject), queryParams, Constant.RSF_CODE);
    }

    private void getSFList() {
        // Builds the picker entries from the subordinate response stored in the local database; a
        // null or empty value leaves sfList and currentRsfCode unchanged.
        String response = dbController.getResponse("subordinate");
        if (response != null && !response.equals("")) {
            sfList.clear();
            try {
                JSONArray arr = new JSONArray(response);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    // When hq is present the label reads as the hq followed by the name in
                    // brackets; otherwise it is the name alone. Type 6 is the value
                    // onActivityResult checks for.
                    String name = obj.has("hq") ? obj.getString("hq") + " ( " + obj.getString("name") + " ) " : obj.getString("name");
                    SelectionModel model = new SelectionModel(name, obj.getString("id"), 6);
                    sfList.add(model);
                }
                // The first subordinate becomes the default selection shown in the headquarters
                // label.
                if (sfList.size() > 0) {
                    currentRsfCode = sfList.get(0).getId();
                    tvHeadquarters.setText(sfList.get(0).getName());
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results other than RESULT_OK are passed to super.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) return;
                try {
                    String name = "";
                    if (data.hasExtra("name")) name = data.getStringExtra("name");
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                    // name, type, id and position fall back to "", 1, "1" and 2 when missing;
                    // apart from the log line, only a result with type 6 is acted on.
                    int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                    if (type == 6) {
                        tvHeadquarters.setText(name);
                        currentRsfCode = id;
                        // Stores the picked id through Constant before the month is reloaded for
                        // that subordinate.
                        Constant.getInstance().setValue(id, "kSfEXPENSEApprovals");
                        getMonthDetails();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 4) {
                if (data == null) return;
                if (data.hasExtra("closeActivity")) {
                    boolean isClose = data.getBooleanExtra("closeActivity", false);
                    if (isClose) finish();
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
        // onResume and onPause keep the shimmer animation tied to the visible lifecycle. onResume
        // doesn't make the shimmer visible, so the animation only shows while a load has it
        // visible.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the references held by this activity before super.onDestroy.
        tvNoData = null;
        tvDate = null;
        commonViewModel = null;
        shimmerFrameLayout = null;
        rvExpenseList = null;
        currentDate = null;
        currentRsfCode = null;
        dbController = null;
        tvHeadquarters = null;
        sfList = null;
        expenseReportModelList = null;
        mAdapterExpenseReportList = null;
        super.onDestroy();
    }
}
