/*
 * Shows one month's tour plan as a calendar and lets the user open, add and submit its day
 * entries. initView reads the month, year and flags from the launching intent, limits the calendar
 * to that month (from today onward when it is the current month) and wires the buttons and day
 * taps. Each onResume then reloads the month's entries from the server into tpModelList, the
 * shared state that the day-tap lookup, the check-mark markers, the submit-button rule and the
 * status and rejection texts all read. Tapping a day opens the existing entry or a planning
 * screen, and a child result asking to close is passed back up. Submitting posts the month for
 * approval and leaves on success, while a separate call shows the month's target when target-based
 * planning is enabled in the stored setup.
 */
package com.melratix.sanfmcg.activity.tp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.TPModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TPCalendarActivity extends AppCompatActivity {
    CalendarView calendarView;
    Button btnSubmitForApproval;
    CommonViewModel commonViewModel;
    ShimmerFrameLayout shimmerFrameLayout;
    ScrollView sv_root;
    /**
     * Entries for the shown month as returned by the server. It starts empty, so the check methods
     * see size 0 before the first load. Each successful load replaces it rather than appending,
     * and onDestroy sets it to null.
     */
    List<TPModel> tpModelList = new ArrayList<>();
    DBController dbController;
    /**
     * Earliest selectable day at midnight: the first of the month, or today's day number when
     * isCurrentMonth is set. It stays null when the month or year extra is missing.
     */
    Calendar minRange;
    /**
     * One-based month parsed from the extra, so every Calendar use subtracts 1. It stays 0 when no
     * month was passed, and then the day-tap month check never matches.
     */
    int monthInt;
    int yearInt;
    /**
     * Number of days in the shown month. While it is still 0, the per-day loop in
     * isValidTPSubmittion runs no times.
     */
    int maxMonthDay = 0;
    String month = "";
    String year = "";
    /**
     * Set by the caller to mark the shown month as the running one. It moves the calendar's lower
     * bound to today and the submission check's start to tomorrow.
     */
    boolean isCurrentMonth = false;
    TextView tvRejectionMsg;
    TextView tv_wait_approve;
    TextView tv_emp_code;
    TextView tv_emp_name;
    TextView tv_target;
    String titleLabel = "";
    TextView tv_hq;
    LinearLayout ll_target;
    Integer TpType = 0;


    int isTPDeviation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpcalendar);
        // The second calendar inside the loading placeholder only needs its grid, so its header is
        // hidden.
        CalendarView calendarView_shimmer = findViewById(R.id.cv_shimmer);
        calendarView_shimmer.setHeaderVisibility(View.GONE);

        initView();
    }

    private void initView() {
        ImageButton imageButton = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        calendarView = findViewById(R.id.calendarView);
        btnSubmitForApproval = findViewById(R.id.btn_submit_for_approval);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        sv_root = findViewById(R.id.sv_root);
        tvRejectionMsg = findViewById(R.id.tvRejectionMsg);
        tv_wait_approve = findViewById(R.id.tv_wait_approve);
        tv_emp_code = findViewById(R.id.tv_emp_code);
        tv_emp_name = findViewById(R.id.tv_emp_name);
        tv_hq = findViewById(R.id.tv_hq);
        tv_target = findViewById(R.id.tv_target);
        ll_target = findViewById(R.id.ll_target);
        dbController = new DBController(this);

        // Each extra keeps its field default when absent. With month and year left as empty
        // strings, the calendar bounds and the entry loading are skipped and day taps are ignored.
        Intent intent = getIntent();
        if (intent.hasExtra("month")) {
            month = intent.getStringExtra("month");
        }
        if (intent.hasExtra("year")) {
            year = intent.getStringExtra("year");
        }
        if (intent.hasExtra("titleLabel")) {
            titleLabel = intent.getStringExtra("titleLabel");
        }
        if (intent.hasExtra("isTPDeviation")) {
            isTPDeviation = intent.getIntExtra("isTPDeviation", 0);
        }
        isCurrentMonth = intent.getBooleanExtra("isCurrentMonth", isCurrentMonth);


        // Header labels are filled from setup values and the stored login response read through
        // DBController.
        tv_hq.setText(Constant.getInstance().getSetup("Sf_HQ", "", dbController));
        tv_emp_code.setText(Constant.getInstance().getSetup("Employee_Id", "", dbController));
        tv_emp_name.setText(Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));
        TpType = Constant.getInstance().getSetup("Tp_Type", 0, dbController);
        // The target row is shown only when the TP_Target_Based setting is 1. onResume uses the
        // same setting to decide whether to fetch the target.
        if (Constant.getInstance().getSetup("TP_Target_Based", 0, dbController) == 1) {
            ll_target.setVisibility(View.VISIBLE);
        } else {
            ll_target.setVisibility(View.GONE);
        }

        tv_title.setText(getString(R.string.add_tp_entry) + " " + titleLabel);
        ib_home.setVisibility(View.VISIBLE);
        imageButton.setImageDrawable(getResources().getDrawable(R.drawable.back));

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The confirmation dialog appears only when isValidTPSubmittion holds, that is every
        // required day has an entry and the last entry's Confirmed is neither 1 nor 3. Otherwise a
        // toast is shown.
        btnSubmitForApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidTPSubmittion()) {
                    new AlertDialog.Builder(TPCalendarActivity.this)
                            .setTitle("TP Approval Confirmation")
                            .setMessage("Do you want to Submit?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    submitTP();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(TPCalendarActivity.this, "Please add entry for all the dates", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The view model is scoped to this activity, and init is called once here before the
        // loaders below use getData and getData2.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // Bounds are set only when both extras are present. A non-numeric value throws inside the
        // try and leaves the calendar without these bounds.
        if (!month.equals("") && !year.equals("")) {
            try {
                monthInt = Integer.parseInt(month);
                yearInt = Integer.parseInt(year);
                minRange = Calendar.getInstance();
                // clear() drops the current time of day, so minRange is at midnight and both the
                // minimum date and the day-tap comparison work on whole days.
                minRange.clear();
                minRange.set(Calendar.YEAR, yearInt);
                // Calendar months are zero-based, so month 3 from the intent becomes MONTH 2
                // (March).
                minRange.set(Calendar.MONTH, monthInt - 1);
                minRange.set(Calendar.DAY_OF_MONTH, 1);

                if (isCurrentMonth) {
                    // The day number is read from the device clock as two digits, e.g. "07" parses
                    // to 7, so on the 7th days 1 to 6 can no longer be picked. The month and year
                    // already set are not compared with today.
                    int currentDate = Integer.parseInt(TimeUtils.getCurrentTimeStamp(Calendar.getInstance().getTimeInMillis(), "dd"));
                    minRange.set(Calendar.DAY_OF_MONTH, currentDate);
                }
                calendarView.setMinimumDate(minRange);

                // getActualMaximum gives the real length of the month, e.g. month 2 of 2024 gives
                // 29. This becomes both the calendar's maximum date and the end of the submission
                // check.
                maxMonthDay = minRange.getActualMaximum(Calendar.DATE);


                Calendar maxRange = Calendar.getInstance();
                maxRange.clear();
                maxRange.set(Calendar.YEAR, yearInt);
                maxRange.set(Calendar.MONTH, monthInt - 1);
                maxRange.set(Calendar.DAY_OF_MONTH, maxMonthDay);
                calendarView.setMaximumDate(maxRange);
                // Opens the calendar on the first selectable day rather than on the device's
                // current month.
                calendarView.setDate(minRange.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Day taps are filtered twice. Cells from the neighbouring months that the grid shows are
        // ignored, and so are days before minRange.
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                if (eventDay.getCalendar().get(Calendar.MONTH) == monthInt - 1) {
                    if (eventDay.getCalendar().getTime().getTime() >= minRange.getTime().getTime()) {
                        Intent intent;
                        // An existing entry for the tapped day is passed to the viewing screen.
                        // Otherwise the planning screen gets the formatted date and the
                        // isHideToolbar flag.
                        if (getCurrentDate(eventDay.getCalendar()) != null) {
                            intent = new Intent(TPCalendarActivity.this, ViewTPActivity.class);
                            intent.putExtra("tp", getCurrentDate(eventDay.getCalendar()));
                        } else {
                            intent = new Intent(TPCalendarActivity.this, PlanActivity.class);
                            intent.putExtra("isHideToolbar", true);
                            intent.putExtra("tour_date", TimeUtils.getDateFromCalendar(eventDay.getCalendar()));
                        }
                        // Both screens go through the same launcher, so either one can ask this
                        // activity to close through its result.
                        someActivityResultLauncher.launch(intent);
                    }
                }

            }
        });

    }


    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires. When a child returns RESULT_OK with closeActivity true, the same flag
     * is passed to this activity's caller and this screen finishes, so the screens close in a
     * chain. Any other result is ignored, and onResume then reloads the entries.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    if (result.getResultCode() == RESULT_OK && data != null) {
                        if (data.hasExtra("closeActivity")) {
                            if (data.getBooleanExtra("closeActivity", false)) {
                                Intent intent = new Intent();
                                intent.putExtra("closeActivity", true);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                }
            });

    /**
     * Fetches the month's target total and writes it into tv_target. It runs only when the device
     * reports a network; otherwise a toast asks to check the connection. A missing body and a
     * network failure are shown as toasts, while a parse error is only logged and leaves the
     * previous text.
     */
    private void getTourMonthValue() {

        if (Constant.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The action name and the stored division and staff codes are sent with the month and
            // year strings exactly as received from the intent.
            Call<ResponseBody> call = apiService.getTourMonthValue("gettour_month_value", Constant.DIVISION_CODE, Constant.SF_CODE, month, year);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for an unsuccessful HTTP status, which leads
                        // to the "Response null" toast.
                        String response_value = response.body() != null ? response.body().string() : null;

                        SanSalesApplication.printUsrLog("tourMonthValue", "response:" + response_value);

                        if (response_value != null) {

                            try {
                                JSONArray jsonArray = new JSONArray(response_value);
                                // Only the first array element is read. An empty array makes
                                // get(0) throw JSONException, which leaves the target unchanged.
                                JSONObject jsonObject = new JSONObject(String.valueOf(jsonArray.get(0)));
                                tv_target.setText(String.valueOf(jsonObject.get("MonthTotal")));


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            Toast.makeText(TPCalendarActivity.this, "Response null", Toast.LENGTH_SHORT).show();
                        }

                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    Toast.makeText(TPCalendarActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Sends the approval request for the whole month. The body is a one-element array holding an
     * empty TourPlanSubmit object, and the month, year and state code travel in the query map. The
     * content stays hidden behind the shimmer until a response arrives. Only a response whose
     * success field is true shows a toast and leaves through onBackPressed; false or an unreadable
     * body just restores the content.
     */
    private void submitTP() {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("TourPlanSubmit", new JsonObject());
        jsonArray.add(jsonObject);

        Map<String, Object> map = new HashMap<>();
        map.put("axn", "dcr/save");
        map.put("month", month);
        map.put("year", year);
        map.put("State_Code", Constant.STATE_CODE);

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        sv_root.setVisibility(View.GONE);
        tvRejectionMsg.setVisibility(View.GONE);

        commonViewModel.getData2(Constant.toRequestBody(jsonArray), map, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody body) {
                try {
                    String responseString = body.string();

                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                    sv_root.setVisibility(View.VISIBLE);

                    // An empty body is treated as no answer. A body without a success key makes
                    // getBoolean throw JSONException, which the catch below absorbs.
                    if (!responseString.equals("")) {
                        JSONObject jb_res = new JSONObject(responseString);
                        boolean success = jb_res.getBoolean("success");
                        if (success) {
                            Toast.makeText(TPCalendarActivity.this, "Submitted successfully", Toast.LENGTH_SHORT).show();
                            TPCalendarActivity.this.onBackPressed();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });


    }


    /**
     * Finds the loaded entry whose parsed date is the same instant as the given calendar. The
     * search runs from the end, so the last matching entry wins. Dates are parsed as yyyy-MM-dd at
     * local midnight, so the calendar passed in must also be at midnight to match. Unparseable
     * dates are skipped, and null is returned for an empty list or when nothing matches.
     */
    private TPModel getCurrentDate(Calendar today) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        if (tpModelList.size() > 0) {
            for (int i = tpModelList.size() - 1; i >= 0; i--) {

                try {
                    TPModel tpModel = tpModelList.get(i);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(Objects.requireNonNull(dateFormatter.parse(tpModel.getDate())));

                    if (today.compareTo(calendar) == 0) {
                        return tpModel;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Loads the month's plan entries and redraws everything that depends on them. The parameters
     * shadow the fields of the same names; onResume passes the fields in. The body names the
     * vwTourPlan table and the columns and order to return, while the action and period travel in
     * the query map. A non-empty response replaces tpModelList with the Gson parse of a TPModel
     * array, and the status text, submit button and rejection message are then recomputed from it.
     */
    private void getTPEntryList(String month, String year) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tableName", "vwTourPlan");
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("date");
        jsonArray.add("remarks");
        jsonArray.add("worktype_code");
        jsonArray.add("worktype_name");
        jsonArray.add("RouteCode");
        jsonArray.add("RouteName");
        jsonArray.add("Worked_with_Code");
        jsonArray.add("Worked_with_Name");
        jsonArray.add("JointWork_Name");
        jsonArray.add("JointWork_Name1");
        jsonArray.add("Retailer_Code");
        jsonArray.add("Retailer_Name");
        jsonArray.add("Place_Inv");
        // Columns and orderBy are sent as JSON text inside string properties, not as nested
        // arrays, e.g. the column list arrives as the string ["date","remarks",...].
        jsonObject.addProperty("coloumns", jsonArray.toString());
        JsonArray jsonArray1 = new JsonArray();
        jsonArray1.add("name asc");
        jsonObject.addProperty("orderBy", jsonArray1.toString());
        jsonObject.addProperty("desig", "mgr");

        Map<String, Object> map = new HashMap<>();
        map.put("axn", "table/list");
        map.put("CMonth", month);
        map.put("CYr", year);
        map.put("State_Code", Constant.STATE_CODE);

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        sv_root.setVisibility(View.GONE);

        commonViewModel.getData(Constant.toRequestBody(jsonObject), map, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody body) {
                try {
                    String responseString = body.string();

                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    sv_root.setVisibility(View.VISIBLE);

                    if (!responseString.equals("")) {
                        tpModelList.clear();
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<TPModel>>() {
                        }.getType();
                        // The parsed list replaces the list object, so the clear() above only
                        // empties the old one.
                        tpModelList = gson.fromJson(responseString, type);
                        if (tpModelList.size() > 0) {
                            List<EventDay> events = new ArrayList<>();
                            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            for (int i = 0; i < tpModelList.size(); i++) {
                                try {
                                    String event_date = tpModelList.get(i).getDate();
                                    // Entries with an empty date get no calendar marker, and a
                                    // malformed date skips only that one marker.
                                    if (!event_date.equals("")) {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTime(Objects.requireNonNull(dateFormatter.parse(event_date)));
                                        events.add(new EventDay(calendar, R.drawable.ic_baseline_check_24));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }
                            // This reads the submit button's visibility before it is recomputed
                            // below, so it reflects the state left by the previous load or the
                            // initial layout.
                            if (btnSubmitForApproval.getVisibility() == View.GONE && isValidateMessage()) {
                                tv_wait_approve.setVisibility(View.VISIBLE);
                                tv_wait_approve.setText("Status :Pending with manager: " + getPendingManager());
                            } else {
                                tv_wait_approve.setVisibility(View.GONE);
                            }
                            calendarView.setEvents(events);
                            // The button hides once the last entry's Confirmed is 1 or 3, or while
                            // any required day still lacks an entry.
                            if (isValidTPSubmittion()) {
                                btnSubmitForApproval.setVisibility(View.VISIBLE);
                            } else {
                                btnSubmitForApproval.setVisibility(View.GONE);
                            }

                            // Runs after the pending check, so an approved plan's status text
                            // replaces the pending one.
                            if (isApproved()) {
                                tv_wait_approve.setVisibility(View.VISIBLE);
                                tv_wait_approve.setText("Status :TP Approved");
                            }

                            if (isValidRejectionMsg()) {
                                // The reason shown is read from the first entry, while the
                                // visibility check scans every entry.
                                tvRejectionMsg.setText("Rejected Message : " + tpModelList.get(0).getRejection_Reason());
                                tvRejectionMsg.setVisibility(View.VISIBLE);
                            } else {
                                tvRejectionMsg.setVisibility(View.GONE);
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
     * True when any entry has Confirmed 0 together with a non-empty rejection reason. A null in
     * either field never matches.
     */
    private boolean isValidRejectionMsg() {
        for (int i = 0; i < tpModelList.size(); i++) {
            if (tpModelList.get(i).getConfirmed() != null && tpModelList.get(i).getConfirmed() == 0 && tpModelList.get(i).getRejection_Reason() != null && !tpModelList.get(i).getRejection_Reason().equals("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * submitTP also calls this to leave the screen after a successful submission.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Every return to the screen, including from a day's entry screen, first refreshes the status
     * from the list already held, then reloads the month's entries and, when TP_Target_Based is 1,
     * the target. On the first resume the list is empty, so isValidateMessage and isApproved are
     * both false and the status stays hidden until the load finishes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (btnSubmitForApproval.getVisibility() == View.GONE && isValidateMessage()) {
            tv_wait_approve.setVisibility(View.VISIBLE);
            tv_wait_approve.setText("Status :Pending with manager: " + getPendingManager());
        } else if (isApproved()) {
            tv_wait_approve.setVisibility(View.VISIBLE);
            tv_wait_approve.setText("Status : TP Approved");
        } else {
            tv_wait_approve.setVisibility(View.GONE);
        }

        if (!month.equals("") && !year.equals("")) {
            getTPEntryList(month, year);
        }
        if (Constant.getInstance().getSetup("TP_Target_Based", 0, dbController) == 1) {
            getTourMonthValue();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Drops the references to views, the view model, the loaded list and the period strings before
     * the base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        commonViewModel = null;
        calendarView = null;
        btnSubmitForApproval = null;
        shimmerFrameLayout = null;
        sv_root = null;
        tpModelList = null;
        month = null;
        year = null;
        super.onDestroy();
    }

    /**
     * Decides whether the month can be submitted. It returns false when the last entry's Confirmed
     * is 1 or 3, where a null counts as 0. Otherwise every day from a start day to the month's
     * last day must have an entry with exactly that date. The start is the 1st when isCurrentMonth
     * is false, and tomorrow's day number otherwise, so on the 30th of a 31-day month only day 31
     * is checked. It returns true when calendarView is null.
     */
    public boolean isValidTPSubmittion() {
        if (tpModelList.size() > 0) {
            int confirmed = tpModelList.get(tpModelList.size() - 1).getConfirmed() != null ? tpModelList.get(tpModelList.size() - 1).getConfirmed() : 0;
            if (confirmed == 1 || confirmed == 3) {
                return false;
            }
        }
        Calendar calendarTomorrow = Calendar.getInstance();
        calendarTomorrow.add(Calendar.DAY_OF_MONTH, 1);
        int start_date;
        if (isCurrentMonth) {
            start_date = Integer.parseInt(TimeUtils.getCurrentTimeStamp(calendarTomorrow.getTimeInMillis(), "dd"));
            // If tomorrow already falls in the next month, today is the last day. start_date then
            // becomes maxMonthDay + 1, the loop below runs zero times and the method returns true.
            if (calendarTomorrow.get(Calendar.MONTH) != monthInt - 1) {
                start_date = maxMonthDay + 1;
            }
        } else {
            start_date = 1;
        }

        // Every day from the start day up to maxMonthDay needs a plan entry
        if (calendarView != null) {
            for (int i = start_date; i <= maxMonthDay; i++) {
                // This constructor gives local midnight, the same as SimpleDateFormat.parse gives
                // for yyyy-MM-dd, so compareTo is 0 exactly when the dates agree.
                GregorianCalendar gregorianCalendar = new GregorianCalendar(yearInt, monthInt - 1, i);
                SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                boolean isThere = false;
                if (tpModelList.size() > 0) {
                    for (TPModel tpModel : tpModelList) {
                        Calendar calendar = Calendar.getInstance();
                        try {
                            // An entry with an unparseable date is skipped. If no other entry
                            // covers this day, the method returns false.
                            calendar.setTime(Objects.requireNonNull(dateFormatter.parse(tpModel.getDate())));
                            if (calendar.compareTo(gregorianCalendar) == 0) {
                                isThere = true;
                                break;
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();

                        }
                    }
                }
                if (!isThere) {
                    return false;
                }
            }
        } else {
            return true;
        }


        return true;
    }

    /**
     * Decides approval from the first entry alone. It returns true only when that entry's
     * Confirmed is 3, and false otherwise, including for a null value or an empty list; the loop
     * never reaches a second entry.
     */
    public boolean isApproved() {
        if (tpModelList.size() > 0) {
            for (int i = 0; i < tpModelList.size(); i++) {
                try {

                    int confirmed = tpModelList.get(i).getConfirmed() != null ? tpModelList.get(i).getConfirmed() : 0;
                    if (confirmed == 3) {
                        return true;
                    } else {
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
    /**
     * Returns the first entry's getNextapprby value, or an empty string when no entries are
     * loaded.
     */
    public String getPendingManager() {
        if (tpModelList.size() > 0) {
            for (int i = 0; i < tpModelList.size(); i++) {
                try {

                    return tpModelList.get(i).getNextapprby();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


    /**
     * Decides from the first entry alone whether the pending status applies. Confirmed 1, or any
     * value other than 0 and 3, gives true; 0, 3, null or an empty list give false. Callers also
     * require the submit button to be hidden before they show the "Pending with manager" text.
     */
    public boolean isValidateMessage() {
        if (tpModelList.size() > 0) {
            for (int i = 0; i < tpModelList.size(); i++) {
                try {
                    Integer conf = tpModelList.get(i).getConfirmed();

                    if (conf != null) {
                        if (conf == 1) {
                            return true;
                        } else if (conf == 3) {
                            return false;
                        } else if (conf == 0) {
                            return false;
                        } else {
                            return true;
                        }
                    } else {
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
