/*
 * Collects a leave request (leave type, date range, optional half-day option and reason) and
 * submits it through two server calls. On start it reads leave types from the local database cache
 * and asks the server for the current year's leave balances. Those balances fill a sectioned list
 * and also feed the eligibility check. Type and option are picked in SelectionActivity and return
 * through onActivityResult, while the two date pickers limit each other and refresh the day count.
 * Submitting validates the form, then checkAvailability posts a validation entry, and only on
 * success does applyLeave post the leave itself.
 */
package com.melratix.sanfmcg.activity.adminform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.HeaderSectionAdapter;
import com.melratix.sanfmcg.model.LeaveModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveFormActivity extends AppCompatActivity {

    private static final String TAG = LeaveFormActivity.class.getSimpleName();

    /**
     * Both selection screens are launched with this same code, so onActivityResult tells their
     * results apart by the "type" extra, not by the request code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    private TextView tv_leave_type, tv_start_date, tv_end_date, tv_days_count, tv_leave_option;
    private EditText et_leave_reason;
    private ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Filled in place by the availability response; the section adapter holds this same list
     * instance, so it is cleared and refilled rather than replaced.
     */
    private List<LeaveModel> leaveAvailabilityList;
    /**
     * leaveTypeList comes from the cached leave type response and is tagged with type 2, while
     * leaveOptions is the fixed set of three half/full-day choices tagged with type 3.
     */
    ArrayList<SelectionModel> leaveTypeList, leaveOptions;
    DBController dbController;
    Button btn_submit;
    CommonViewModel commonViewModel;
    SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Ids of the current selections, set in onActivityResult and sent to the server wrapped in
     * single quotes.
     */
    String leaveTypeId = "", leaveOptionId = "";
    /**
     * Dates kept as day/month/year text without zero padding, so a month index of 2 from the
     * picker is stored as "3".
     */
    String fromDate = "", toDate = "";
    DatePickerDialog dpdFrom, dpdTo;
    /**
     * noOfDays is the inclusive day count from the two dates, while half_flag is only changed when
     * a half-day leave is being converted into a full day.
     */
    int noOfDays = 0, half_flag = 0;
    /**
     * Id of the existing half-day leave returned by the server, used only on the conversion
     * resubmit.
     */
    String half_leave_id = "";
    LinearLayout ll_leave_option;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_form);
        initViews();
    }

    private void initViews() {
        ImageButton ib_menu = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        RecyclerView rv_leave_avail = findViewById(R.id.rv_leave_avail);
        CardView cv_leave_type = findViewById(R.id.cv_leave_type);
        tv_leave_type = findViewById(R.id.tv_leave_type);
        CardView cv_leave_option = findViewById(R.id.cv_leave_option);
        tv_leave_option = findViewById(R.id.tv_leave_option);
        tv_start_date = findViewById(R.id.tv_start_date);
        tv_end_date = findViewById(R.id.tv_end_date);
        tv_days_count = findViewById(R.id.tv_days_count);
        et_leave_reason = findViewById(R.id.et_leave_reason);
        btn_submit = findViewById(R.id.btn_submit);
        ll_leave_option = findViewById(R.id.ll_leave_option);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        // Used for cached responses (leave types, login, setup values), so it must exist before
        // those are read below.
        dbController = new DBController(this);

        tv_title.setText("Leave Form");
        ib_home.setVisibility(View.GONE);
        ib_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));

        leaveOptions = new ArrayList<>();
        // The third constructor argument marks these entries as leave options, and
        // onActivityResult reads it back as type 3.
        leaveOptions.add(new SelectionModel("First Half", "1", 3));
        leaveOptions.add(new SelectionModel("Second Half", "2", 3));
        leaveOptions.add(new SelectionModel("Full Day", "3", 3));

        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        cv_leave_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveFormActivity.this, SelectionActivity.class);
                // If no cached leave types were found, leaveTypeList is still unset when this
                // extra is added.
                intent.putExtra("selectionList", leaveTypeList);
                intent.putExtra("title", "Select Leave Type");
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
        cv_leave_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveFormActivity.this, SelectionActivity.class);
                // No title is passed here, unlike the leave type selection.
                intent.putExtra("selectionList", leaveOptions);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // Read once when the screen is built; the eligibility check on submit only blocks the
        // request when this setup value equals 1, and the default is 0.
        Integer eligibilityNeed = Constant.getInstance().getSetup("Eligibility_Nd", 0, dbController);

        tv_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int mYear = 0, mMonth = 0, mDay = 0;
                // An earlier start date reopens the picker on that date; the month is decreased by
                // one because the picker counts months from zero.
                if (!fromDate.equals("")) {
                    try {
                        mYear = Integer.parseInt(TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", fromDate));
                        mMonth = Integer.parseInt(TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", fromDate)) - 1;
                        mDay = Integer.parseInt(TimeUtils.getFormattedDate("dd/MM/yyyy", "dd", fromDate));
                    } catch (NumberFormatException e) {
                        // If parsing fails, the fields that were not parsed stay 0 and are passed
                        // to the picker as they are.
                        e.printStackTrace();
                    }
                } else {
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                }
                dpdFrom = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker month is zero based, so one is added for the stored text.
                        fromDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        tv_start_date.setText(fromDate);
                        updateDaysCount();
                    }
                }, mYear, mMonth, mDay);
                // Once an end date exists, the start picker cannot go past it, which keeps the
                // range from being reversed.
                if (!toDate.equals("")) {
                    try {
                        Calendar max = Calendar.getInstance();
                        max.setTime(TimeUtils.getDate("dd/MM/yyyy", toDate));
                        dpdFrom.setMaxDate(max);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                dpdFrom.show(getSupportFragmentManager(), "DatepickerdialogFrom");
            }
        });

        tv_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end date depends on the start date as its lower bound, so it cannot be
                // picked first.
                if (tv_start_date.getText().toString().equals("")) {
                    Toast.makeText(LeaveFormActivity.this, "Please Select the start date", Toast.LENGTH_SHORT).show();
                } else {
                    final Calendar c = Calendar.getInstance();
                    int mYear = 0, mMonth = 0, mDay = 0;
                    if (!toDate.equals("")) {
                        try {
                            mYear = Integer.parseInt(TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", toDate));
                            mMonth = Integer.parseInt(TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", toDate)) - 1;
                            mDay = Integer.parseInt(TimeUtils.getFormattedDate("dd/MM/yyyy", "dd", toDate));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else {
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);
                    }
                    dpdTo = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            toDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                            tv_end_date.setText(toDate);
                            updateDaysCount();
                        }
                    }, mYear, mMonth, mDay);
                    // The start date becomes the earliest selectable end date, so the inclusive
                    // count in updateDaysCount cannot go below one.
                    if (!fromDate.equals("")) {
                        try {
                            Calendar min = Calendar.getInstance();
                            min.setTime(TimeUtils.getDate("dd/MM/yyyy", fromDate));
                            dpdTo.setMinDate(min);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    dpdTo.show(getSupportFragmentManager(), "DatepickerdialogTo");
                }
            }
        });

        // Checks run in a fixed order and stop at the first failing one, so only one message is
        // shown per tap; the network check runs only when every local check passes.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_leave_type.getText().toString().equals("")) {
                    Toast.makeText(LeaveFormActivity.this, "Please Select the Leave Type", Toast.LENGTH_SHORT).show();
                } else if (tv_start_date.getText().toString().equals("")) {
                    Toast.makeText(LeaveFormActivity.this, "Please Select the start date", Toast.LENGTH_SHORT).show();
                } else if (tv_end_date.getText().toString().equals("")) {
                    Toast.makeText(LeaveFormActivity.this, "Please Select the end date", Toast.LENGTH_SHORT).show();
                } else if ((String.valueOf(noOfDays).equals("1") || String.valueOf(noOfDays).equals("0.5"))
                        && tv_leave_option.getText().toString().equals("")) {
                    Toast.makeText(LeaveFormActivity.this, "Please Select Leave Option", Toast.LENGTH_SHORT).show();
                } else if (et_leave_reason.getText().toString().equals("")) {
                    Toast.makeText(LeaveFormActivity.this, "Please Enter Reason", Toast.LENGTH_SHORT).show();
                } else if (!checkLeaveEligibility(noOfDays, tv_leave_type.getText().toString()) && eligibilityNeed == 1) {
                    Toast.makeText(LeaveFormActivity.this, tv_leave_type.getText().toString() + " Eligibility Not Available", Toast.LENGTH_SHORT).show();
                } else {
                    checkAvailability();
                }
            }
        });

        leaveAvailabilityList = new ArrayList<>();
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // The header adapter gets the same list reference that the availability response later
        // refills.
        sectionAdapter.addSection(new HeaderSectionAdapter(leaveAvailabilityList, this, 2, R.layout.item_leave_availability_label, R.layout.item_leave_availability));
        rv_leave_avail.setLayoutManager(new LinearLayoutManager(this));
        rv_leave_avail.setAdapter(sectionAdapter);

        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        // The view model must be initialised before either network call below uses it.
        commonViewModel.init();
        getLeaveAvailabilityList();
        getLeaveTypeList();
    }

    /**
     * Finds the first balance entry whose short name matches the displayed leave type and accepts
     * when the day count does not exceed its value. For example, a value of "5" accepts 3 days and
     * rejects 6. A missing entry or an empty list returns false, and later duplicates with the
     * same name are ignored because of the break.
     */
    private Boolean checkLeaveEligibility(Integer dayCount, String leaveType) {
        Boolean acceptLeave = false;
        for (int i = 0; i < leaveAvailabilityList.size(); i++) {
            if (leaveType.equals(leaveAvailabilityList.get(i).getLeave_SName())) {
                if (dayCount <= Integer.valueOf(leaveAvailabilityList.get(i).getLeaveValue()))
                    acceptLeave = true;
                break;
            }
        }
        return acceptLeave;
    }

    /**
     * Recomputes the count only when both dates are set, so with one date missing the previous
     * noOfDays is kept and shown.
     */
    private void updateDaysCount() {
        if (!fromDate.equals("") && !toDate.equals("")) {
            // One is added so that both ends of the range are counted: a difference of 2 days
            // gives 3, and the same start and end date gives 1.
            noOfDays = TimeUtils.dayDifference(TimeUtils.getDate("dd/MM/yyyy", fromDate), TimeUtils.getDate("dd/MM/yyyy", toDate)) + 1;
        }
        if (String.valueOf(noOfDays).equals("1") || String.valueOf(noOfDays).equals("0.5")) {
            ll_leave_option.setVisibility(View.VISIBLE);
        } else {
            ll_leave_option.setVisibility(View.GONE);
            leaveOptionId = "";
            tv_leave_option.setText("");
        }
        tv_days_count.setText(String.valueOf(noOfDays));
    }

    /**
     * Builds the leave type choices from the JSON array cached under "vwLeaveType", reading "name"
     * and "id" from each element. A null or empty cache leaves leaveTypeList unset. A JSON error
     * partway through keeps the entries already added.
     */
    private void getLeaveTypeList() {
        String response = dbController.getResponse("vwLeaveType");
        if (response != null && !response.equals("")) {
            leaveTypeList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                    leaveTypeList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getLeaveTypeList: " + leaveTypeList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for the current year's leave balances for this state and shows them in the
     * list; the response arrives through the observer after this method returns.
     */
    private void getLeaveAvailabilityList() {
        JsonObject req = new JsonObject();
        JsonArray names = new JsonArray();
        names.add("name asc");
        // The order clause is sent as the text of a JSON array, for example ["name asc"], not as a
        // nested array.
        req.addProperty("orderBy", names.toString());
        req.addProperty("desig", "mgr");

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("axn", "get/LeaveAvailabilityCheck");
        objectMap.put("Year", TimeUtils.getCurrentTime("yyyy"));
        objectMap.put("State_Code", Constant.STATE_CODE);

        LiveData<ResponseBody> data = commonViewModel.getData(Constant.toRequestBody(req), objectMap, Constant.RSF_CODE);
        data.observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                // A null body or an unreadable stream leaves res empty, and the list is then left
                // as it was.
                String res = "";
                if (response != null) {
                    try {
                        res = response.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "onChanged: res " + res);

                if (!res.equals("")) {
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<LeaveModel>>() {
                        }.getType();
                        List<LeaveModel> list = gson.fromJson(res, type);
                        // Only a non-empty result replaces the current list, so an empty reply
                        // keeps any earlier balances and just shows a message.
                        if (list != null && list.size() > 0) {
                            leaveAvailabilityList.clear();
                            leaveAvailabilityList.addAll(list);
                            sectionAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(LeaveFormActivity.this, "Empty availability list", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * First of the two submit steps: sends a LeaveFormValidate entry and only calls applyLeave
     * when the server replies with success true.
     */
    private void checkAvailability() {
        JsonArray dataFeed = new JsonArray();
        JsonObject d1 = new JsonObject();

        JsonObject paramsObj = new JsonObject();
        // Values wrapped in single quotes are sent as quoted literals, while From_Date is sent
        // without quotes.
        paramsObj.addProperty("Leave_Type", "'" + leaveTypeId + "'");
        paramsObj.addProperty("leave_type_id", "'" + leaveOptionId + "'");
        paramsObj.addProperty("From_Date", TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", fromDate));
        paramsObj.addProperty("To_Date", "'" + TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", toDate) + "'");
        // The count is taken from the displayed text, so after a half-day option is chosen this
        // sends "0.5" instead of noOfDays.
        paramsObj.addProperty("No_Of_Days", String.valueOf(tv_days_count.getText().toString()));

        d1.add("LeaveFormValidate", paramsObj);
        dataFeed.add(d1);

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("axn", "dcr/save");
        objectMap.put("State_Code", Constant.STATE_CODE);
        objectMap.put("sf_name", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));

        // The shimmer acts as a busy indicator and is hidden again once the reply has been read.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        LiveData<ResponseBody> data = commonViewModel.getData3(Constant.toRequestBody(dataFeed), objectMap, Constant.RSF_CODE);
        data.observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                try {
                    String res = response.string();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    // An empty reply does nothing further, and the shimmer is already hidden by
                    // then.
                    if (!res.equals("")) {
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getBoolean("success")) {
                            applyLeave();
                        } else {
                            // A non-empty server message is shown as it is; otherwise a general
                            // failure text is used.
                            if (!jsonObject.isNull("Msg") && !jsonObject.getString("Msg").equals("")) {
                                Toast.makeText(LeaveFormActivity.this, jsonObject.getString("Msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(LeaveFormActivity.this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second submit step: posts the leave as a LeaveForm_New entry. It is called again from the
     * confirmation dialog, after the fields have been switched to a full-day request that replaces
     * the existing half-day leave.
     */
    private void applyLeave() {
        JsonArray dataFeed = new JsonArray();
        JsonObject d1 = new JsonObject();

        JsonObject paramsObj = new JsonObject();
        paramsObj.addProperty("Leave_Type", "'" + leaveTypeId + "'");
        paramsObj.addProperty("From_Date", TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", fromDate));
        paramsObj.addProperty("To_Date", "'" + TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", toDate) + "'");
        // noOfDays is sent as a number here, unlike the text count sent in checkAvailability.
        paramsObj.addProperty("No_of_Days", noOfDays);
        // The reason is free text, so embedded quotes are doubled by toSqlLiteral before it is
        // wrapped.
        paramsObj.addProperty("Reason", toSqlLiteral(et_leave_reason.getText().toString()));
        paramsObj.addProperty("address", "''");
        paramsObj.addProperty("halfday", "'" + leaveOptionId + "'");
        // 0 on a normal request, and 1 only on the resubmit that converts an existing half-day
        // leave.
        paramsObj.addProperty("half_flag", half_flag);
        paramsObj.addProperty("half_leave_id", "'" + half_leave_id + "'");

        d1.add("LeaveForm_New", paramsObj);
        dataFeed.add(d1);

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("axn", "dcr/save");
        objectMap.put("State_Code", Constant.STATE_CODE);
        objectMap.put("sf_name", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        LiveData<ResponseBody> data = commonViewModel.getData23_1(Constant.toRequestBody(dataFeed), objectMap, Constant.RSF_CODE);
        data.observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                try {
                    String res = response.string();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    // The success branch checks leave_approve first, then leave_not_valid; only
                    // when both are false is the leave treated as applied.
                    if (!res.equals("")) {
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getBoolean("success")) {
                            if (jsonObject.getBoolean("leave_approve")) {
                                Toast.makeText(LeaveFormActivity.this, "Already leave approved for " + jsonObject.getString("approve_date"), Toast.LENGTH_SHORT).show();
                            } else if (jsonObject.getBoolean("leave_not_valid")) {
                                // Flags 0 and 3 mean the day is already covered by a DCR entry; 1
                                // or 2 mean an existing first-half or second-half leave that can
                                // be converted.
                                if (jsonObject.getInt("halfdayFlag") == 0 || jsonObject.getInt("halfdayFlag") == 3) {
                                    Toast.makeText(LeaveFormActivity.this, "Already DCR Entry available", Toast.LENGTH_SHORT).show();
                                } else {
                                    String halfDaytext = "Full Day";
                                    if (jsonObject.getInt("halfdayFlag") == 1)
                                        halfDaytext = "First Half";
                                    else if (jsonObject.getInt("halfdayFlag") == 2)
                                        halfDaytext = "Second Half";

                                    // On OK the request is switched to a full day (count 1, option
                                    // "3", half_flag 1 plus the returned halfLeaveId) and
                                    // applyLeave runs again with these changed fields; Cancel only
                                    // closes the dialog.
                                    new AlertDialog.Builder(LeaveFormActivity.this)
                                            .setTitle("Confirm Cancel")
                                            .setMessage("Do you want to cancel " + halfDaytext + " Leave? Apply leave for full day")
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    try {
                                                        noOfDays = 1;
                                                        leaveOptionId = "3";
                                                        half_flag = 1;
                                                        // Reading halfLeaveId can throw if the server left
                                                        // it out, and in that case applyLeave is not called
                                                        // again.
                                                        half_leave_id = jsonObject.getString("halfLeaveId");
                                                        applyLeave();
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            })
                                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();
                                }
                            } else {
                                Toast.makeText(LeaveFormActivity.this, "Leave Applied Successfully", Toast.LENGTH_SHORT).show();
                                // After success the main screen is opened and this one is
                                // finished, so back navigation does not return to the submitted
                                // form.
                                moveToactivity();
                            }
                        } else {
                            Toast.makeText(LeaveFormActivity.this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Wraps the text in single quotes and doubles any quote inside, for example it's becomes
     * 'it''s'.
     */
    private static String toSqlLiteral(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    private void moveToactivity() {
        Intent mainIntent = new Intent(LeaveFormActivity.this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK go to the superclass instead of the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    try {
                        // Defaults to 1, which neither branch below handles, so a result without a
                        // type extra changes nothing.
                        int type = 1;
                        String name = "", id = "";
                        if (data.hasExtra("type")) {
                            type = data.getIntExtra("type", 1);
                        }
                        if (data.hasExtra("name")) {
                            name = data.getStringExtra("name");
                        }
                        if (data.hasExtra("id")) {
                            id = data.getStringExtra("id");
                        }
                        // type 2: leave type, type 3: leave option
                        if (type == 2) {
                            tv_leave_type.setText(name);
                            leaveTypeId = id;
                        } else if (type == 3) {
                            tv_leave_option.setText(name);
                            leaveOptionId = id;
                            // Options "1" and "2" are half days and "3" a full day; only the
                            // displayed count changes here, while noOfDays keeps the value
                            // computed from the dates.
                            if (id.equals("1") || id.equals("2"))
                                tv_days_count.setText("0.5");
                            else
                                tv_days_count.setText("1");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // finish is also called after the default back handling, so this screen does not stay in
        // the back stack.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the placeholder animation each time the screen returns to the foreground.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        // The animation is stopped before the superclass pause runs.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the view, data and helper references when the activity is destroyed, and resets
        // the day count to zero.
        tv_leave_type = null;
        tv_start_date = null;
        tv_end_date = null;
        tv_days_count = null;
        et_leave_reason = null;
        shimmerFrameLayout = null;
        leaveAvailabilityList = null;
        leaveTypeList = null;
        dbController = null;
        btn_submit = null;
        commonViewModel = null;
        sectionAdapter = null;
        leaveTypeId = null;
        fromDate = null;
        toDate = null;
        dpdFrom = null;
        dpdTo = null;
        noOfDays = 0;
        super.onDestroy();
    }

}
