/*
 * Drives a month calendar on which a user picks a day to enter an expense, and marks each day with
 * its attendance, submission, start/end and rejection state fetched from the server. The setup
 * value "exp_process_type" picks one of two modes. With 0 (period mode), getPeriods loads the
 * month's periods, the user picks one through SelectionActivity, and the result bounds the
 * calendar; any other value opens the calendar from the 1st of the month to today. Each refresh
 * goes through getExpenseSubmitedDates, whose response refills the day lists, flags and JSON
 * arrays that calenderClick later reads to accept or refuse a clicked day. An accepted day leads
 * either to start_end_exp_activity when a start or end expense is missing, or, once getDayPlan
 * finds a plan, to ExpenseEntryActivity through MoveActivity. In period mode the send-approval
 * button posts the period only when the count of required days equals the count of submitted days.
 */
package com.melratix.sanfmcg.activity.expense;

import static android.view.View.GONE;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.activity.start_end_exp_activity;
import com.melratix.sanfmcg.adapter.CusCalenderAdapter;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all screen state in instance fields shared by the click handlers and the server callbacks,
 * so a refresh in getExpenseSubmitedDates changes what the next calendar click may do. The three
 * static fields instead outlive a single instance and are reset only in onDestroy.
 */
public class new_ExpenseEntry extends AppCompatActivity {

    public static final int ACTIVITY_REQUEST_CODE = 2;
    TextView tv_select_month_year, tvNoHierarchy,tv_selected_period;
    LinearLayout ll_exp_layout,ll_periodic;
    DBController dbController;
    /**
     * Years offered in the picker, filled in onCreate. Because it is static, it would keep growing
     * across instances if onDestroy did not clear it.
     */
    public static ArrayList<String> year_list = new ArrayList<>();
    /**
     * Index into year_list of the year last picked, or -1 when none has been picked; static like
     * year_list and reset in onDestroy.
     */
    public static int chosen_year = -1;
    /**
     * Zero-based index into months_list of the month last picked, or -1 for none. Picking a year
     * other than the current one forces it to 11, the last entry.
     */
    public static int chosen_month = -1;
    String selected_year;
    Button btn_send_approval;
    CalendarView calendarView;
    /**
     * Attendance flags, start-expense rows and start/end rows from the latest
     * getExpenseSubmitedDates response. They stay null until that first response, and srt_exp and
     * srt_end_exp are filled only when the setup value SrtEndKMNd is not 2.
     */
    JSONArray wrk_flg,srt_exp,srt_end_exp;
    CardView cv_periodic_select;
    /**
     * Bounds and identity of the current period. from_date and to_date are built as year-month-day
     * without forcing two digits, so the month part keeps whatever form mon holds.
     */
    String from_date="",to_date="",period_name="",period_id="";
    String month_now,currentDate ="",current_year= "";
    ArrayList<SelectionModel> periodic_list = new ArrayList<>();
    /**
     * mon is the one-based month as text: two digits from the "MM" format at startup, and plain
     * digits such as "3" after the picker. Every reader passes it through Integer.parseInt, which
     * accepts both forms. min_date and max_date hold the day numbers that bound which days may be
     * clicked.
     */
    String mon,min_date,max_date;
    LinkedList<EventDay> events = new LinkedList<>();
    /**
     * Day-of-month numbers that already have a submitted expense; calenderClick refuses these days
     * with a message.
     */
    LinkedList<Integer> exp_sub_days = new LinkedList<>();
    /**
     * Day numbers flagged as leave, holiday or week-off; calenderClick ignores clicks on them
     * without any message.
     */
    LinkedList<Integer> leave_holiday_weekoff_list = new LinkedList<>();
    /**
     * Working copy of the period's days that still need an expense. getExpenseSubmitedDates
     * removes leave, holiday and week-off days from it and then keeps only the days in
     * working_list; its size is what the send-approval check compares.
     */
    LinkedList<Integer> selected_period_days = new LinkedList<>();
    /**
     * Untouched copy of all period days. onResume uses it to rebuild selected_period_days before
     * each refresh, so earlier removals do not pile up.
     */
    LinkedList<Integer> total_selected_period_days = new LinkedList<>();
    /**
     * Days with an attendance row, plus the future days of the current month. It is rebuilt on
     * each response and used to trim selected_period_days.
     */
    ArrayList<Integer> working_list = new ArrayList<>();

    ArrayList<String> months_list = new ArrayList<>();
    /**
     * period_count is taken from selected_period_days when the button is pressed, and
     * exp_sub_count is counted from the submitted dates in each response. Approval is sent only
     * when the two match.
     */
    int period_count,exp_sub_count;
    /**
     * Setup value read in onCreate: 0 selects period mode, and any other value selects the
     * month-to-today mode.
     */
    int exp_process_type=0;
    CusCalenderAdapter cusCalenderAdapter = new CusCalenderAdapter();
    /**
     * Approval state from the first element of the response's apr_flag array. aprFlag starts at 0
     * and becomes 1 when that array is empty; approvalStatus holds the appr_by text and is
     * compared with "approved" on a click.
     */
    Integer approveflag=0,aprFlag=0;String approvalStatus="";
    /**
     * Set when the response lists rejected expenses. In period mode it lets clicks through even
     * while aprFlag is 0.
     */
    Boolean isExpenseRejected = false;
    /**
     * Wires the views, the month-year picker, the approval button and the calendar, then starts
     * the first load for the chosen mode. Period mode calls getPeriods here. Month-to-today mode
     * only sets the dates and leaves the fetch to onResume, which runs after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_expense_entry);
        ImageButton menuImageButton = findViewById(R.id.menubtn);
        TextView title = findViewById(R.id.tv_title);
        ImageButton homeImageButton = findViewById(R.id.ib_home);
        tv_select_month_year = findViewById(R.id.month_year);
        ll_exp_layout = findViewById(R.id.ll_exp);
        tvNoHierarchy = findViewById(R.id.no_hierarchy);
        ll_periodic = findViewById(R.id.ll_periodic);
        title.setText("DAILY EXPENSE ENTRY");
        homeImageButton.setVisibility(GONE);
        tv_select_month_year.setVisibility(View.VISIBLE);
        menuImageButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuImageButton.setOnClickListener(e -> onBackPressed());
        cv_periodic_select = findViewById(R.id.cv_periodic_type);
        tv_selected_period = findViewById(R.id.tv_periodic_type);
        btn_send_approval = findViewById(R.id.btn_sendApproval);
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        current_year = TimeUtils.getCurrentTime("yyyy");
        // month_now is the two-digit current month. The picker subtracts 1 from it to get a
        // months_list index, so "03" selects the third entry.
        month_now = TimeUtils.getCurrentTime("MM");
        // Setup value 2 for SrtEndKMNd hides the send-approval button; getPeriods applies the same
        // rule again when its response arrives.
        if(Constant.getInstance().getSetup("SrtEndKMNd",0,dbController)==2) {
            btn_send_approval.setVisibility(GONE);
        }else {
            btn_send_approval.setVisibility(View.VISIBLE);
        }
        // In January the previous year is listed first, so the picker can still reach the last
        // month of that year; in every other month only the current year is offered.
        if (month_now.equals("01")) {
            year_list.add(String.valueOf(Integer.parseInt(current_year)-1));
            year_list.add(current_year);
        } else {
            year_list.add(current_year);
        }
        dbController = new DBController(SanSalesApplication.getApplication());
        // The label uses the "MMM - yyyy" pattern, and the picker's cancel handler splits it back
        // on the dash to recover the month index.
        tv_select_month_year.setText(TimeUtils.getCurrentTime("MMM - yyyy"));
        String[] strings = getResources().getStringArray(R.array.months);
        months_list.addAll(Arrays.asList(strings));
        // Builds the picker dialog fresh on every tap. The year and month texts start from the
        // saved static indexes, or from today when those are -1.
        tv_select_month_year.setOnClickListener(view -> {
            Dialog customDialog = new Dialog(this);
            customDialog.setContentView(R.layout.item_custom_calender_picker);
            // Not cancelable, so the dialog closes only through its cancel or OK text.
            customDialog.setCancelable(false);
            TextView year = customDialog.findViewById(R.id.year_text);
            TextView month = customDialog.findViewById(R.id.month_text);
            RecyclerView rv_month_year = customDialog.findViewById(R.id.rv_year_month);
            TextView cancel = customDialog.findViewById(R.id.cancel);
            TextView ok = customDialog.findViewById(R.id.ok);
            year.setSelected(true);
            month.setSelected(false);
            if (chosen_year == -1) {
                year.setText(TimeUtils.getCurrentTime("yyyy"));
            } else {
                year.setText(year_list.get(chosen_year));
            }
            if (chosen_month == -1) {
                month.setText(TimeUtils.getCurrentTime("MMM"));
            } else {
                month.setText(months_list.get(chosen_month));
            }

            // The month tab rebinds the shared adapter with months_list and type 1, laid out in a
            // four-column grid.
            month.setOnClickListener(view1 -> {
                month.setSelected(true);
                year.setSelected(false);
                cusCalenderAdapter.CusCalender(months_list, 1,this, new OnSuccessListener.CustomCalenderListener() {
                    // Picking a year other than the current one forces the month to the last entry
                    // (index 11). For the current year the saved month is kept, or month_now is
                    // used when none is saved; for example, "03" gives index 2. The view then
                    // switches to the month grid through changeAdapter.
                    @Override
                    public void onYearClick(String ele, TextView tv, int pos) {
                        year.setText(ele);
                        chosen_year = pos;
                        if (!ele.equals(TimeUtils.getCurrentTime("yyyy"))) {
                            chosen_month = 11;
                            month.setText(months_list.get(chosen_month));
                        } else if (chosen_month == -1) {
                            month.setText(months_list.get(Integer.parseInt(month_now)-1));
                        } else {
                            month.setText(months_list.get(chosen_month));
                        }
                        month.setSelected(false);
                        year.setSelected(true);
                        changeAdapter(month,year,rv_month_year);
                    }

                    // Stores the tapped index as chosen_month and highlights the tapped cell with
                    // a white text colour.
                    @Override
                    public void onMonthClick(String ele, TextView tv, int pos) {

                        month.setText(ele);
                        chosen_month = pos;
                        cusCalenderAdapter.notifyDataSetChanged();
                        tv.setBackground(ContextCompat.getDrawable(new_ExpenseEntry.this, R.drawable.month_select_change));
                        tv.setTextColor(Color.WHITE);


                    }


                });
                rv_month_year.setHasFixedSize(true);
                rv_month_year.setLayoutManager(new GridLayoutManager(this, 4));
                rv_month_year.setAdapter(cusCalenderAdapter);
            });
            // The year tab rebinds the same adapter with year_list and type 0 in a single-column
            // list. Its callbacks match the month tab's.
            year.setOnClickListener(view12 -> {
                year.setSelected(true);
                month.setSelected(false);
                cusCalenderAdapter.CusCalender(year_list, 0, this, new OnSuccessListener.CustomCalenderListener() {

                    @Override
                    public void onYearClick(String ele, TextView tv, int pos) {
                        year.setText(ele);
                        chosen_year = pos;
                        if (!ele.equals(TimeUtils.getCurrentTime("yyyy"))) {
                            chosen_month = 11;
                            month.setText(months_list.get(chosen_month));
                        } else if (chosen_month == -1) {
                            month.setText(months_list.get(Integer.parseInt(month_now)-1));
                        } else {
                            month.setText(months_list.get(chosen_month));
                        }
                        month.setSelected(false);
                        year.setSelected(true);
                        changeAdapter(month,year,rv_month_year);
                    }


                    @Override
                    public void onMonthClick(String ele, TextView tv, int pos) {

                        month.setText(ele);
                        chosen_month = pos;
                        cusCalenderAdapter.notifyDataSetChanged();
                        tv.setBackground(ContextCompat.getDrawable(new_ExpenseEntry.this, R.drawable.month_select_change));
                        tv.setTextColor(Color.WHITE);
                    }


                });
                rv_month_year.setHasFixedSize(true);
                rv_month_year.setLayoutManager(new LinearLayoutManager(this));
                rv_month_year.setAdapter(cusCalenderAdapter);
            });


            // Cancel leaves the label unchanged and re-derives chosen_month from it: "Mar - yyyy"
            // splits to "Mar ", the space is removed, and indexOf finds its position. This relies
            // on R.array.months holding the same short names that the "MMM" pattern produces; any
            // mismatch leaves -1.
            cancel.setOnClickListener(view12 -> {
                customDialog.dismiss();
                String[] year_month = tv_select_month_year.getText().toString().split("-");
                String yr_mon = year_month[0].replace(" ", "");
                chosen_month = months_list.indexOf(yr_mon);
            });
            // OK writes the picked text back to the label and finds the zero-based month index i
            // in months_list. mon gets i + 1, so the third entry gives "3".
            ok.setOnClickListener(view12 -> {
                String mon = month.getText().toString();
                String yr = year.getText().toString();
                tv_select_month_year.setText(mon + " - " + yr);
                customDialog.dismiss();
                int i = months_list.indexOf(mon);

                String formattedDate = "1/" + i + "/" + yr;
                SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + formattedDate);
                currentDate = formattedDate;
                // Clearing the period text forces a new period choice for the new month before
                // days can be clicked or approval sent.
                tv_selected_period.setText("");
                String mon_ = String.valueOf(i + 1);
                this.mon = mon_;
                this.selected_year = yr;
                // In period mode the periods of the new month are fetched, every day of that month
                // is disabled, and the minimum and maximum are both pinned to the 1st. No day can
                // be picked until the period result re-bounds the calendar.
                if(exp_process_type==0) {
                    getPeriods(mon_, yr);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.MONTH, i);

                    List<Calendar> calendarList = new ArrayList<>();
                    for (int j = 1; j <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); j++) {
                        Calendar before_calendar = Calendar.getInstance();
                        before_calendar.set(Calendar.MONTH, i);
                        before_calendar.set(Calendar.YEAR, Integer.parseInt(yr));
                        before_calendar.set(Calendar.DAY_OF_MONTH, j);
                        calendarList.add(before_calendar);
                        calendarView.setDisabledDays(calendarList);
                    }
                    Calendar max_cal = Calendar.getInstance();
                    max_cal.set(Calendar.YEAR, Integer.parseInt(yr));
                    max_cal.set(Calendar.MONTH, i);
                    max_cal.set(Calendar.DAY_OF_MONTH, 1);
                    calendarView.setMinimumDate(max_cal);
                    calendarView.setMaximumDate(max_cal);
                    try {
                        calendarView.setDate(max_cal);
                    } catch (OutOfDateRangeException e) {
                        e.printStackTrace();
                    }
                }else {
                    // In month-to-today mode the range opens on the picked month at once. Under
                    // Calendar's lenient handling, day 0 rolls back to the last day of the
                    // previous month, so the 1st stays inside the range.
                    Calendar min_cal = Calendar.getInstance();
                    min_cal.set(Calendar.YEAR, Integer.parseInt(yr));
                    min_cal.set(Calendar.MONTH, i);
                    min_cal.set(Calendar.DAY_OF_MONTH, 0);
                    calendarView.setMinimumDate(min_cal);
                    Calendar current_cal = Calendar.getInstance();
                    // Only the month number is compared with today's. When it differs, the maximum
                    // is the last day of the picked month; when it matches, the maximum keeps
                    // today's day.
                    if (current_cal.get(Calendar.MONTH) != i) {
                        current_cal.set(Calendar.DAY_OF_MONTH, 1);
                        current_cal.set(Calendar.YEAR, Integer.parseInt(yr));
                        current_cal.set(Calendar.MONTH, i);
                        current_cal.set(Calendar.DAY_OF_MONTH, current_cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                        calendarView.setMaximumDate(current_cal);
                    } else {
                        current_cal.set(Calendar.YEAR, Integer.parseInt(yr));
                        current_cal.set(Calendar.MONTH, i);
                        calendarView.setMaximumDate(current_cal);
                    }
                    try {
                        calendarView.setDate(current_cal);
                    } catch (OutOfDateRangeException e) {
                        e.printStackTrace();
                    }
                    // For a past 30-day month such as index 3, this gives from_date ending "-4-1",
                    // to_date ending "-4-30", min_date "1" and max_date "30".
                    from_date = selected_year+ "-" + this.mon+"-" + 1;
                    to_date = selected_year+"-" + this.mon+"-" + current_cal.get(Calendar.DAY_OF_MONTH);
                    min_date = String.valueOf(1);
                    max_date = String.valueOf(current_cal.get(Calendar.DAY_OF_MONTH));
                    if (!from_date.equals("") && !to_date.equals("")) {
                        getExpenseSubmitedDates(from_date, to_date);
                    }
                }
            });
            // The dialog opens with the year tab selected, so the year list is bound before
            // showing, with the same callbacks as the year tab.
            if (year.isSelected()) {
                cusCalenderAdapter.CusCalender(year_list, 0, this, new OnSuccessListener.CustomCalenderListener() {

                    @Override
                    public void onYearClick(String ele, TextView tv, int pos) {
                        year.setText(ele);
                        chosen_year = pos;
                        if (!ele.equals(TimeUtils.getCurrentTime("yyyy"))) {
                            chosen_month = 11;
                            month.setText(months_list.get(chosen_month));
                        } else if (chosen_month == -1) {
                            month.setText(months_list.get(Integer.parseInt(month_now)-1));
                        } else {
                            month.setText(months_list.get(chosen_month));
                        }
                        month.setSelected(false);
                        year.setSelected(true);
                        changeAdapter(month, year, rv_month_year);
                    }


                    @Override
                    public void onMonthClick(String ele, TextView tv, int pos) {

                        month.setText(ele);
                        chosen_month = pos;
                        cusCalenderAdapter.notifyDataSetChanged();
                        tv.setBackground(ContextCompat.getDrawable(new_ExpenseEntry.this, R.drawable.month_select_change));
                        tv.setTextColor(Color.WHITE);
                    }


                });
                rv_month_year.setHasFixedSize(true);
                rv_month_year.setLayoutManager(new LinearLayoutManager(this));
                rv_month_year.setAdapter(cusCalenderAdapter);
            }
            // A transparent window background lets only the layout's own shape show.
            customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customDialog.show();

        });
        // period_count is the size of selected_period_days after the last refresh has removed
        // leave, holiday, week-off and unattended days. For a period 1–15 with two week-offs the
        // count is 13, and approval is sent only once the server reports 13 submitted dates.
        btn_send_approval.setOnClickListener(view -> {
            period_count = selected_period_days.size();
            SanSalesApplication.printUsrLog("ExpenseCount", exp_sub_count+" Selected_Period_Count "+period_count);
            if(!tv_selected_period.getText().equals("")){
                if(period_count==exp_sub_count) {
                    sendForApproval();
                }else {
                    Toast.makeText(this, "Complete this period expense", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(this, "Select the period", Toast.LENGTH_SHORT).show();
            }
        });
        // Startup values use the two-digit "MM" form, unlike the plain number the picker produces
        // later.
        mon = TimeUtils.getCurrentTime("MM");
        selected_year = TimeUtils.getCurrentTime("yyyy");

        calendarView = findViewById(R.id.calendarView);
        // Opens SelectionActivity with the loaded periods and clears any days the picker disabled.
        // The chosen period comes back through activityResultLauncher.
        cv_periodic_select.setOnClickListener(view -> {
            Intent intent =new Intent(this, SelectionActivity.class);
            intent.putExtra("selectionList", periodic_list);
            ArrayList<Calendar> calendarList = new ArrayList<>();
            calendarView.setDisabledDays(calendarList);
            activityResultLauncher.launch(intent);
        });
        exp_process_type = Constant.getInstance().getSetup("exp_process_type",0,dbController);
        if(exp_process_type==0) {
            // Same date as minimum and maximum, so no day is selectable until a period is chosen
            Calendar min_cal = Calendar.getInstance();
            min_cal.set(1977, 2, 9);
            min_cal.set(909, 9, 2);
            calendarView.setMinimumDate(min_cal);
            calendarView.setMaximumDate(min_cal);
            // Swiping is off, so the shown month changes only through the picker or a setDate
            // call.
            calendarView.setSwipeEnabled(false);
            calendarView.setForwardButtonImage(getDrawable(R.drawable.shape_blue_1));
            calendarView.setPreviousButtonImage(getDrawable(R.drawable.shape_blue_1));
            // Loads the current month's periods; clicks stay blocked until a period is chosen.
            getPeriods(mon, selected_year);
        }else {
            // Month-to-today mode: the calendar ends today, and the bounds run from the 1st to
            // today's day. Today's day is kept as the padded "dd" text, for example "07", which
            // parseInt reads as 7. Nothing is fetched here; onResume finds the dates set and calls
            // getExpenseSubmitedDates.
            ll_exp_layout.setVisibility(View.VISIBLE);
            tv_select_month_year.setVisibility(View.VISIBLE);
            ll_periodic.setVisibility(GONE);
            Calendar max_cal = Calendar.getInstance();
            calendarView.setMaximumDate(max_cal);
            calendarView.setSwipeEnabled(false);
            calendarView.setForwardButtonImage(getDrawable(R.drawable.shape_blue_1));
            calendarView.setPreviousButtonImage(getDrawable(R.drawable.shape_blue_1));
            // Calendar.MONTH is zero-based, hence i + 1 for the text month.
            int i =max_cal.get(Calendar.MONTH);
            int yr = max_cal.get(Calendar.YEAR);
            String dy = TimeUtils.getCurrentTime("dd");
            String mon_ = String.valueOf(i + 1);
            from_date = yr+ "-" + mon_+"-" + 1;
            to_date = yr+"-" + mon_+"-" + dy;
            min_date = String.valueOf(1);
            max_date = dy;
        }
        // Splits the clicked day into year, zero-based month and day, and reads today's day and
        // one-based month as numbers for calenderClick.
        calendarView.setOnDayClickListener(eventDay -> {
            Calendar clickedDayCalendar = eventDay.getCalendar();
            int yrr = clickedDayCalendar.get(Calendar.YEAR);
            int mm = clickedDayCalendar.get(Calendar.MONTH);
            int dd = clickedDayCalendar.get(Calendar.DAY_OF_MONTH);
            int today_date = Integer.parseInt(TimeUtils.getCurrentTime("dd"));
            int today_month = Integer.parseInt(TimeUtils.getCurrentTime("MM"));
            SanSalesApplication.printUsrLog("date_validate","today date"+today_date +" selected_date"+dd);
            // Period mode gates clicks on the approval state. While aprFlag is 0 with no
            // rejection, the period counts as on approval, and that includes the time before the
            // first response because aprFlag starts at 0. A rejection lets clicks through, and an
            // appr_by of "approved" blocks them.
            if(exp_process_type==0) {
                if (!tv_selected_period.getText().equals("")) {
                    if(aprFlag==0 && !isExpenseRejected){
                        Toast.makeText(this, "Expense Already On Approval", Toast.LENGTH_SHORT).show();
                    }else if(approvalStatus.equals("approved")){
                        Toast.makeText(this, "Expense Already Approved", Toast.LENGTH_SHORT).show();
                    }else {
                        calenderClick(yrr, mm, dd, today_date, today_month);
                    }
                } else {
                    Toast.makeText(this, "Select the period", Toast.LENGTH_SHORT).show();
                }
            }else {
                calenderClick(yrr, mm, dd, today_date, today_month);
            }
        });
    }

    /**
     * Decides what a clicked day leads to. A day is refused when it lies outside
     * min_date..max_date, is already submitted, or is a leave, holiday or week-off day. Otherwise
     * the day's expense need and its start/end records choose among a start-expense prompt, an
     * end-expense prompt, a Day End reminder, or getDayPlan. The two outer branches repeat the
     * same steps behind different entry tests.
     */
    private void calenderClick(int yrr, int mm, int dd, int today_date, int today_month) {
        int year_ = Calendar.getInstance().get(Calendar.YEAR);
        // The first branch runs only when the clicked year is later than the current year and its
        // month is not before the current month. Every other click takes the else branch, which
        // also requires the clicked month to equal mon.
        if ((mm+1) >= today_month && year_ < yrr) {
            // Days after today's day number are ignored without a message.
            if (dd <= today_date) {
                if (min_date != null && max_date != null) {
                    if (dd>=Integer.parseInt(min_date) && dd<=Integer.parseInt(max_date)) {
                        if (!exp_sub_days.contains(dd)) {
                            if (!leave_holiday_weekoff_list.contains(dd)) {
                                // Two text forms of the same day: selected_day as year-M-d without
                                // padding, and selected_day1 as dd/MM/yyyy. When the month index
                                // is 10 or more and the day is 10 or more, both parts already have
                                // two digits. Otherwise padding is added where needed; for
                                // example, day 5 of index 2 gives "05/03/yyyy".
                                String selected_day = yrr + "-" + (mm + 1) + "-" + dd;
                                String selected_day1;
                                if(mm >= 10 && dd >= 10){
                                    selected_day1 = dd + "/" + (mm + 1) + "/" + yrr;
                                }else {
                                    selected_day1 = (dd < 10 ? "0" : "") +dd + "/" + (mm + 1 < 10 ? "0" : "") + (mm + 1) + "/" + yrr;
                                }
                                SanSalesApplication.printUsrLog("selected_day", selected_day);
                                // The expense need defaults to "0" and is looked up only when the
                                // setup value SrtNd is 0.
                                String wrk_type_flg = "0";
                                if (Constant.getInstance().getSetup("SrtNd", 1,dbController) == 0) {
                                    if (dbController == null)
                                        dbController = new DBController(SanSalesApplication.getApplication());
                                    // Matches the attendance rows in wrk_flg for this day, by
                                    // pln_date in either text form, against the cached work-type
                                    // master by FWFlg, and takes that master row's exp_needed.
                                    // When several rows match, the last one wins. If wrk_flg is
                                    // still null, the broad catch absorbs the exception and the
                                    // need stays "0".
                                    String res = dbController.getResponse("mas_worktype");
                                    if (res != null && !res.equals("")) {
                                        try {
                                            JSONArray jsonArray = new JSONArray(res);
                                            for (int j = 0; j < jsonArray.length(); j++) {
                                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                                if(wrk_flg.length()>0) {
                                                    for (int a = 0; wrk_flg.length() > a; a++) {
                                                        if (wrk_flg.getJSONObject(a).getString("pln_date").equals(selected_day) || wrk_flg.getJSONObject(a).getString("pln_date").equals(selected_day1)) {
                                                            if (wrk_flg.getJSONObject(a).getString("FWFlg").equals(jsonObject.getString("FWFlg"))) {
                                                                if (jsonObject.has("exp_needed")) {
                                                                    wrk_type_flg = jsonObject.getString("exp_needed");
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception err) {
                                            err.printStackTrace();
                                        }
                                    }
                                }
                                // True when a start-expense row exists for this day, matched on
                                // its dd/MM/yyyy full_date.
                                boolean eff_sta = false;
                                if (srt_exp != null) {
                                    for (int i = 0; i < srt_exp.length(); i++) {
                                        try {
                                            if (srt_exp.getJSONObject(i).getString("full_date").equals(selected_day1)) {
                                                eff_sta = true;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // True when a start/end row exists for this day, matched the same
                                // way on full_date.
                                boolean Eff_end = false;
                                if(srt_end_exp!=null) {
                                    for (int i = 0; i < srt_end_exp.length(); i++) {
                                        try {
                                            if (srt_end_exp.getJSONObject(i).getString("full_date").equals(selected_day1)) {
                                                Eff_end = true;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // With neither record, an expense need of "1" and SrtEndKMNd not
                                // 3, the user is offered the start-expense screen. The intent
                                // carries the day in both text forms plus the period context.
                                if (!eff_sta && !Eff_end && wrk_type_flg.equals("1") && Constant.getInstance().getSetup("SrtEndKMNd",0,dbController) != 3) {
                                    new AlertDialog.Builder(this)
                                            .setTitle("Confirm Selection")
                                            .setMessage("start expense missing. Do u want to submit start expense?")
                                            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                                dialog.dismiss();
                                                Intent myIntent = new Intent(this, start_end_exp_activity.class);
                                                myIntent.putExtra("selected_day", selected_day);
                                                myIntent.putExtra("selected_day1", selected_day1);
                                                myIntent.putExtra("type", "start");
                                                myIntent.putExtra("period_name",period_name);
                                                myIntent.putExtra("period_id",period_id);
                                                myIntent.putExtra("from_date",from_date);
                                                myIntent.putExtra("to_date",to_date);
                                                startActivity(myIntent);
                                            })
                                            .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                                dialog.dismiss();
                                            })
                                            .show();
                                } else if (eff_sta && wrk_type_flg.equals("1") && Constant.getInstance().getSetup("SrtEndKMNd",0,dbController) != 3) {
                                    // The month and day are zero-padded here. For example, the
                                    // 7th of the 3rd month gives "yyyy-03-07", which is then
                                    // compared with today in "yyyy-MM-dd" form.
                                    String end_check_day = yrr + (mm + 1 < 10 ? "-0" : "-") + (mm + 1) + (dd < 10 ? "-0" : "-") + dd;
                                    // When the day is today and kIsEndDayDone is false, only a Day
                                    // End reminder is shown; otherwise the end-expense screen is
                                    // offered.
                                    if (TimeUtils.getCurrentTime("yyyy-MM-dd").equals(end_check_day) && !Constant.getInstance().getValue("kIsEndDayDone", false)) {
                                        Toast.makeText(this, "Please submit Day End..", Toast.LENGTH_SHORT).show();
                                    } else {
                                        new AlertDialog.Builder(this)
                                                .setTitle("Confirm Selection")
                                                .setMessage("end expense missing. Do u want to submit end expense?")
                                                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                                    dialog.dismiss();
                                                    Intent myIntent = new Intent(this, start_end_exp_activity.class);
                                                    myIntent.putExtra("selected_day", selected_day);
                                                    myIntent.putExtra("selected_day1", selected_day1);
                                                    myIntent.putExtra("type", "end");
                                                    myIntent.putExtra("period_name",period_name);
                                                    myIntent.putExtra("period_id",period_id);
                                                    myIntent.putExtra("from_date",from_date);
                                                    myIntent.putExtra("to_date",to_date);
                                                    startActivity(myIntent);
                                                })
                                                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                                    dialog.dismiss();
                                                })
                                                .show();
                                    }
                                }else {
                                    // Days with no missing start or end step go to the server
                                    // day-plan check. The progress dialog shown here is cancelled
                                    // in getDayPlan's callback.
                                    ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
                                    getDayPlan(selected_day, wrk_type_flg);
                                }
                            }
                        }else {
                            // Reached when the clicked day already has a submitted expense.
                            Toast.makeText(this, "Expense Already Submitted", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else {
            // Same checks as above, except that the clicked month must also equal mon, so clicks
            // on a shown day of another month are ignored.
            if (min_date != null && max_date != null) {
                if (dd>=Integer.parseInt(min_date) && mm+1==Integer.parseInt(mon) && dd<=Integer.parseInt(max_date) && mm+1==Integer.parseInt(mon)) {
                    if (!exp_sub_days.contains(dd)) {
                        if (!leave_holiday_weekoff_list.contains(dd)) {
                            // Both text forms are built exactly as in the first branch.
                            String selected_day = yrr + "-" + (mm + 1) + "-" + dd;
                            String selected_day1;
                            if(mm >= 10 && dd >= 10){
                                selected_day1 = dd + "/" + (mm + 1) + "/" + yrr;
                            }else {
                                selected_day1 = (dd < 10 ? "0" : "") +dd + "/" + (mm + 1 < 10 ? "0" : "") + (mm + 1) + "/" + yrr;
                            }
                            SanSalesApplication.printUsrLog("selected_day", selected_day);
                            String wrk_type_flg = "0";
                            // Same work-type lookup as the first branch, setting the expense need
                            // from the matching master row.
                            if (Constant.getInstance().getSetup("SrtNd", 1,dbController) == 0) {
                                if (dbController == null)
                                    dbController = new DBController(SanSalesApplication.getApplication());
                                String res = dbController.getResponse("mas_worktype");
                                if (res != null && !res.equals("")) {
                                    try {
                                        JSONArray jsonArray = new JSONArray(res);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            if(wrk_flg.length()>0) {
                                                for (int a = 0; wrk_flg.length() > a; a++) {
                                                    if (wrk_flg.getJSONObject(a).getString("pln_date").equals(selected_day) || wrk_flg.getJSONObject(a).getString("pln_date").equals(selected_day1)) {
                                                        if (wrk_flg.getJSONObject(a).getString("FWFlg").equals(jsonObject.getString("FWFlg"))) {
                                                            if (jsonObject.has("exp_needed")) {
                                                                wrk_type_flg = jsonObject.getString("exp_needed");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception err) {
                                        err.printStackTrace();
                                    }
                                }
                            }
                            // Start-expense and start/end presence are found the same way as in
                            // the first branch.
                            boolean eff_sta = false;
                            if (srt_exp != null) {
                                for (int i = 0; i < srt_exp.length(); i++) {
                                    try {
                                        if (srt_exp.getJSONObject(i).getString("full_date").equals(selected_day1)) {
                                            eff_sta = true;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            boolean Eff_end = false;
                            if(srt_end_exp!=null) {
                                for (int i = 0; i < srt_end_exp.length(); i++) {
                                    try {
                                        if (srt_end_exp.getJSONObject(i).getString("full_date").equals(selected_day1)) {
                                            Eff_end = true;
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Same start-expense prompt as the first branch, with the same intent
                            // extras.
                            if (!eff_sta && !Eff_end && wrk_type_flg.equals("1") && Constant.getInstance().getSetup("SrtEndKMNd",0,dbController) != 3) {
                                new AlertDialog.Builder(this)
                                        .setTitle("Confirm Selection")
                                        .setMessage("start expense missing. Do u want to submit start expense?")
                                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                            dialog.dismiss();
                                            Intent myIntent = new Intent(this, start_end_exp_activity.class);
                                            myIntent.putExtra("selected_day", selected_day);
                                            myIntent.putExtra("selected_day1", selected_day1);
                                            myIntent.putExtra("type", "start");
                                            myIntent.putExtra("period_name",period_name);
                                            myIntent.putExtra("period_id",period_id);
                                            myIntent.putExtra("from_date",from_date);
                                            myIntent.putExtra("to_date",to_date);
                                            startActivity(myIntent);
                                        })
                                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                            dialog.dismiss();
                                        })
                                        .show();
                            } else if (eff_sta && wrk_type_flg.equals("1") && Constant.getInstance().getSetup("SrtEndKMNd",0,dbController) != 3) {
                                // Compares today's unpadded year-M-d text with selected_day
                                // directly. This matches the padded comparison in the first branch
                                // because both sides use the same form.
                                if (TimeUtils.getCurrentTime("yyyy-M-d").equals(selected_day) && !Constant.getInstance().getValue("kIsEndDayDone", false)) {
                                    Toast.makeText(this, "Please submit Day End..", Toast.LENGTH_SHORT).show();
                                } else {
                                    new AlertDialog.Builder(this)
                                            .setTitle("Confirm Selection")
                                            .setMessage("end expense missing. Do u want to submit end expense?")
                                            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                                dialog.dismiss();
                                                Intent myIntent = new Intent(this, start_end_exp_activity.class);
                                                myIntent.putExtra("selected_day", selected_day);
                                                myIntent.putExtra("selected_day1", selected_day1);
                                                myIntent.putExtra("type", "end");
                                                myIntent.putExtra("period_name",period_name);
                                                myIntent.putExtra("period_id",period_id);
                                                myIntent.putExtra("from_date",from_date);
                                                myIntent.putExtra("to_date",to_date);
                                                startActivity(myIntent);
                                            })
                                            .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                                dialog.dismiss();
                                            })
                                            .show();
                                }
                            } else {
                                // In SrtEndKMNd mode 2, an approveflag of 1 from the last response
                                // blocks the day; this check exists only in this branch.
                                if(Constant.getInstance().getSetup("SrtEndKMNd",0,dbController)==2){
                                    if(approveflag==1){
                                        Toast.makeText(this, "Expense Already Approved", Toast.LENGTH_SHORT).show();
                                    }else {
                                        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
                                        getDayPlan(selected_day, wrk_type_flg);
                                    }
                                }else {
                                    ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
                                    getDayPlan(selected_day, wrk_type_flg);
                                }
                            }
                        }
                    }else {
                        Toast.makeText(this, "Expense Already Submitted", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Switches the open picker to the month grid: the adapter is rebound with months_list and type
     * 1 and laid out in four columns. Its year callback calls changeAdapter again with the same
     * views, so each rebinding installs a fresh copy of these callbacks.
     */
    private void changeAdapter(TextView month, TextView year, RecyclerView rv_month_year) {
        year.setSelected(false);
        month.setSelected(true);
        cusCalenderAdapter.CusCalender(months_list, 1,this, new OnSuccessListener.CustomCalenderListener() {
            @Override
            public void onYearClick(String ele, TextView tv, int pos) {
                year.setText(ele);
                chosen_year = pos;
                if (!ele.equals(TimeUtils.getCurrentTime("yyyy"))) {
                    chosen_month = 11;
                    month.setText(months_list.get(chosen_month));
                } else if (chosen_month == -1) {
                    month.setText(months_list.get(Integer.parseInt(month_now)-1));
                } else {
                    month.setText(months_list.get(chosen_month));
                }
                month.setSelected(false);
                year.setSelected(true);
                changeAdapter(month,year,rv_month_year);
            }

            @Override
            public void onMonthClick(String ele, TextView tv, int pos) {

                month.setText(ele);
                chosen_month = pos;
                cusCalenderAdapter.notifyDataSetChanged();
                tv.setBackground(ContextCompat.getDrawable(new_ExpenseEntry.this, R.drawable.month_select_change));
                tv.setTextColor(Color.WHITE);
            }


        });
        rv_month_year.setHasFixedSize(true);
        rv_month_year.setLayoutManager(new GridLayoutManager(this, 4));
        rv_month_year.setAdapter(cusCalenderAdapter);
    }

    /**
     * Posts the chosen period for approval with an empty JSON body and all details in query
     * parameters. The callback shows one of three messages and closes the screen only on a fresh
     * success. A missing msg or success key throws JSONException, which is only printed.
     */
    private void sendForApproval() {

            JSONObject params = new JSONObject();
            Map<String, Object> queryParams = new HashMap<>();
            queryParams.put("axn", "send_forApproval_periodic");
            queryParams.put("period_id", period_id);
            queryParams.put("sf_code", Constant.SF_CODE);
            queryParams.put("month", mon);
            queryParams.put("from_date", from_date);
            queryParams.put("to_date", to_date);
            queryParams.put("year", selected_year);
            CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
            commonViewModel.init();
            LiveData<ResponseBody> liveList = commonViewModel.getData(Constant.toRequestBody(params), queryParams, Constant.RSF_CODE);
            // Observed with this activity as owner, so LiveData delivers the response only while
            // the activity is at least started.
            liveList.observe(this, responseBody -> {
                try {
                    String s = responseBody.string();
                    Log.e("resss", s);
                    JSONObject jsonObject = new JSONObject(s);
                    // The leave message is checked first, whatever the success value.
                    if (jsonObject.getString("msg").equals("Leave Already Applied")) {
                        jsonObject.getString("msg");
                        Toast.makeText(this, "Leave Already Applied", Toast.LENGTH_SHORT).show();
                    } else {
                        if (jsonObject.getBoolean("success")) {
                            // A successful reply whose msg contains "Already" means the period was
                            // sent before, so the screen stays open.
                            if (jsonObject.getString("msg").contains("Already")) {
                                Toast.makeText(this, "Already Sent For Approval", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "Successfully Sent For Approval", Toast.LENGTH_SHORT).show();
                            finish();
                            }
                        }else {
                            Toast.makeText(this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            });
    }
    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity is started. SelectionActivity returns the period name, its id, and its first and
     * last day numbers.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        String selectedName;
                        String selectedId;
                        Intent data = result.getData();
                        // A result with no data is ignored. Missing name or id extras become empty
                        // text, while missing day extras keep the previous min_date and max_date.
                        if (data == null) {
                            return;
                        }
                        if (data.hasExtra("name")) {
                            selectedName = data.getStringExtra("name");
                        } else {
                            selectedName = "";
                        }
                        if (data.hasExtra("id")) {
                            selectedId = data.getStringExtra("id");
                        } else {
                            selectedId = "";
                        }
                        if (data.hasExtra("from_date")) {
                            min_date = data.getStringExtra("from_date");
                        }
                        if (data.hasExtra("to_date")) {
                            max_date = data.getStringExtra("to_date");
                        }
                        // Both day lists are rebuilt from the period's range; for example, "1" to
                        // "15" gives days 1 to 15 in each. The working copy is trimmed by the next
                        // response.
                        selected_period_days.clear();
                        total_selected_period_days.clear();
                        for(int k = Integer.parseInt(min_date); Integer.parseInt(max_date) >= k;k++){
                            selected_period_days.add(k);
                            total_selected_period_days.add(k);
                        }
                        SanSalesApplication.printUsrLog("List_of_days",""+selected_period_days);
                        SanSalesApplication.printUsrLog("tag",min_date+"start "+max_date+"end");
                        tv_selected_period.setText(selectedName);
                        // The period bounds use the picked year and mon, for example year-3-1 to
                        // year-3-15.
                        from_date = selected_year+ "-" + mon+"-" + min_date;
                        to_date = selected_year+ "-" + mon+"-" + max_date;
                        period_name = selectedName;
                        period_id = selectedId;
                        calendarView.setVisibility(View.VISIBLE);
                        // The minimum is set to the day before the period's first day. For a
                        // period starting on the 1st, day 0 rolls back to the previous month's
                        // last day.
                        Calendar min_cal = Calendar.getInstance();
                        min_cal.set(Calendar.YEAR, Integer.parseInt(selected_year));
                        min_cal.set(Calendar.MONTH,Integer.parseInt(mon)-1);
                        min_cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(min_date)-1);
                        calendarView.setMinimumDate(min_cal);
                        Calendar max_cal = Calendar.getInstance();
                        max_cal.set(Calendar.YEAR, Integer.parseInt(selected_year));
                        max_cal.set(Calendar.MONTH,Integer.parseInt(mon)-1);
                        max_cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(max_date));
                        calendarView.setMaximumDate(max_cal);
                        // getExpenseSubmitedDates sits inside the try, so if setDate throws
                        // OutOfDateRangeException the refresh for the new period is skipped.
                        try {
                            calendarView.setDate(max_cal);
                            getExpenseSubmitedDates(from_date, to_date);
                        } catch (OutOfDateRangeException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
    /**
     * Asks the server whether a day plan exists for the year-M-d date. A non-empty day_plan array
     * leads to a confirmation and then to MoveActivity; an empty one shows an invalid-date
     * message. If the body cannot be read, res stays empty and nothing more is shown, though the
     * progress dialog is already cancelled.
     */
    private void getDayPlan(String date, String exp_needed) {
        JsonObject js = new JsonObject();
        Map<String, Object> qry = new HashMap<>();
        JsonArray ordBy = new JsonArray();
        ordBy.add("name asc");
        js.addProperty("orderBy", ordBy.toString());
        js.addProperty("desig", "mgr");
        qry.put("axn", "get/new_DateofExpense");
        qry.put("Dateofexp", date);
        qry.put("Type", Constant.getInstance().getValue("kUserType",1));
        qry.put("sfCode", Constant.RSF_CODE);
        // Commas are stripped from the division code before it is sent.
        qry.put("div_code", Constant.DIVISION_CODE.replace(",",""));
        qry.put("rSF", Constant.RSF_CODE);
        qry.put("State_Code", Constant.STATE_CODE);
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        LiveData<ResponseBody> liveList = commonViewModel.getData(Constant.toRequestBody(js), qry, Constant.RSF_CODE);
        liveList.observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                // Cancels first the progress dialog that calenderClick showed before calling here.
                ProgressDialog.cancel();
                String res = "";
                try {
                    res = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onChanged: res " + res);
                if (!res.equals("")) {
                    try {
                        JSONObject jsonObj = new JSONObject(res);
                        // A response without day_plan throws JSONException, which only cancels the
                        // progress dialog.
                        JSONArray jsonArray = jsonObj.getJSONArray("day_plan");
                        if (jsonArray.length() > 0) {
                            ProgressDialog.cancel();

                            new AlertDialog.Builder(new_ExpenseEntry.this)
                                    .setTitle("Confirm Selection")
                                    .setMessage("Do you want to submit expense?")
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                        dialog.dismiss();
                                        MoveActivity(date, exp_needed);
                                    })
                                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        } else {
                            ProgressDialog.cancel();
                            Toast.makeText(new_ExpenseEntry.this, "Please Select a Valid Date", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        ProgressDialog.cancel();
                        e.printStackTrace();
                    }
                }
            }


        });
    }
    /**
     * Opens ExpenseEntryActivity for the day, passing the date, the period context and the expense
     * need found by the work-type lookup.
     */
    private void MoveActivity(String date, String exp_needed) {
        Intent myIntent = new Intent(new_ExpenseEntry.this, ExpenseEntryActivity.class);
        myIntent.putExtra("selected_date", date);
        myIntent.putExtra("period_name",period_name);
        myIntent.putExtra("period_id",period_id);
        myIntent.putExtra("from_date",from_date);
        myIntent.putExtra("to_date",to_date);
        myIntent.putExtra("exp_needed", exp_needed);
        startActivity(myIntent);
    }
    /**
     * Loads the periods defined for a month into periodic_list for SelectionActivity. It then
     * decides from the setup value exp_auto and the Hyr array whether the entry views are shown.
     * The progress dialog is shown here and cancelled after parsing, or after a read or JSON
     * error.
     */
    private void getPeriods(String mon_, String yr) {
        JsonObject js = new JsonObject();
        Map<String, Object> qry = new HashMap<>();
        qry.put("axn", "get/periodicWise");
        qry.put("div_code", Constant.DIVISION_CODE.replace(",",""));
        qry.put("month", mon_);
        qry.put("year", yr);
        qry.put("sf_code", Constant.SF_CODE);
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
        // Cleared before the request so periods of a previously picked month do not linger.
        periodic_list.clear();
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        LiveData<ResponseBody> liveList = commonViewModel.getData(Constant.toRequestBody(js), qry, Constant.RSF_CODE);
        liveList.observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {

                if (responseBody != null) {
                    try {
                        String res = responseBody.string();
                        SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onChanged: " + res);
                        JSONObject jsonObject = new JSONObject(res);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        JSONArray he_arr = jsonObject.getJSONArray("Hyr");
                        for (int i = 0; jsonArray.length() > i; i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            SelectionModel selectionModel = new SelectionModel();
                            selectionModel.setName(jsonObj.getString("Period_Name"));
                            selectionModel.setId(jsonObj.getString("Period_Id"));
                            // From_Date is read as a day number; To_Date may be a number or the
                            // text "end of month".
                            selectionModel.setFrom_date(jsonObj.getInt("From_Date"));
                            // The last day is computed from selected_year and mon_; for example,
                            // mon_ "4" gives 30. selected_year must already hold the target year,
                            // which both the picker and onCreate set before calling here.
                            if(jsonObj.getString("To_Date").equals("end of month")) {
                                Calendar current_cal = Calendar.getInstance();
                                current_cal.set(Calendar.DAY_OF_MONTH, 1);
                                current_cal.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                current_cal.set(Calendar.MONTH, Integer.parseInt(mon_) - 1);
                                selectionModel.setTo_date(current_cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                            }else {
                                selectionModel.setTo_date(jsonObj.getInt("To_Date"));
                            }
                            periodic_list.add(selectionModel);
                        }
                        // When exp_auto is above 0, an empty Hyr array hides the entry layout, the
                        // month label and the button, and shows the no-hierarchy message.
                        // Otherwise the entry views are shown, with the button again hidden for
                        // SrtEndKMNd mode 2.
                        if(Constant.getInstance().getSetup("exp_auto",0,dbController) > 0){
                            if(he_arr.length()>0){
                                ll_exp_layout.setVisibility(View.VISIBLE);
                                tv_select_month_year.setVisibility(View.VISIBLE);
                                if(Constant.getInstance().getSetup("SrtEndKMNd",0,dbController)==2) {
                                    btn_send_approval.setVisibility(GONE);
                                }else {
                                    btn_send_approval.setVisibility(View.VISIBLE);
                                }
                                tvNoHierarchy.setVisibility(GONE);
                            }else {
                                ll_exp_layout.setVisibility(GONE);
                                tv_select_month_year.setVisibility(GONE);
                                btn_send_approval.setVisibility(GONE);
                                tvNoHierarchy.setVisibility(View.VISIBLE);
                            }
                        }else {
                            ll_exp_layout.setVisibility(View.VISIBLE);
                            tv_select_month_year.setVisibility(View.VISIBLE);
                            if(Constant.getInstance().getSetup("SrtEndKMNd",0,dbController)==2) {
                                btn_send_approval.setVisibility(GONE);
                            }else {
                                btn_send_approval.setVisibility(View.VISIBLE);
                            }
                            tvNoHierarchy.setVisibility(GONE);
                        }
                        ProgressDialog.cancel();
                    }catch (IOException | JSONException e){
                        e.printStackTrace();
                        ProgressDialog.cancel();
                    }
                }
            }
        });
    }

    /**
     * Refreshes the calendar whenever the screen returns, such as after an entry screen closes.
     * selected_period_days is first rebuilt from total_selected_period_days, because each response
     * removes and trims days from it. Nothing is fetched until from_date and to_date are set: in
     * period mode that happens once a period is chosen, and in month-to-today mode already in
     * onCreate.
     */
    @Override
    protected void onResume() {
        if (!from_date.equals("") && !to_date.equals("")) {
            selected_period_days = new LinkedList<>(total_selected_period_days);
            SanSalesApplication.printUsrLog("ExpenseCount","onResume: Data "+selected_period_days + " total : "+ total_selected_period_days);
            getExpenseSubmitedDates(from_date, to_date);
        }
        super.onResume();
    }

    /**
     * Fetches the day states for from_date..to_date and rebuilds the calendar markers and the
     * lists that calenderClick reads. SrtEndKMNd mode 2 uses a different action and reads only
     * attendance, submitted dates and approval; other modes also read start, start/end and
     * rejected rows. Each response first clears events, the leave list, submitted days,
     * working_list and exp_sub_count, so the lists reflect only the latest response.
     */
    private void getExpenseSubmitedDates(String from_date, String to_date) {
        JsonObject js = new JsonObject();
        Map<String, Object> qry = new HashMap<>();
        // Full dates of rejected expenses, used to give rejected start/end rows the reject marker.
        LinkedList<String> rej_dates = new LinkedList<>();
        if(Constant.getInstance().getSetup("SrtEndKMNd",0,dbController)==2) {
            qry.put("axn", "get/expSubmitDatesSFC");
        }else {
            qry.put("axn", "get/expSubmitDates");
        }
        qry.put("sf_code", Constant.SF_CODE);
        qry.put("from_date", from_date);
        qry.put("to_date", to_date);
        qry.put("selected_period", period_id);
        // month is sent as a number, so "03" and "3" give the same value.
        qry.put("month", Integer.parseInt(mon));
        qry.put("year", selected_year);
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        LiveData<ResponseBody> liveList = commonViewModel.getData(Constant.toRequestBody(js), qry, Constant.RSF_CODE);
        liveList.observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String res = responseBody.string();
                    JSONObject jsonObject = new JSONObject(res);
                    events.clear();
                    leave_holiday_weekoff_list.clear();
                    exp_sub_days.clear();
                    working_list.clear();
                    exp_sub_count=0;
                    if(Constant.getInstance().getSetup("SrtEndKMNd",0,dbController)==2){
                        // Mode 2 response: attendance flags, submitted dates and the approval
                        // flag.
                        wrk_flg = jsonObject.getJSONArray("attance_flg");
                        JSONArray exp_date_arr = jsonObject.getJSONArray("exp_submit_date");
                        JSONArray apr_flg = jsonObject.getJSONArray("apr_flag");
                        if(wrk_flg.length()>0){
                            for(int a=0;wrk_flg.length()>a;a++){
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                calendar.set(Calendar.MONTH,Integer.parseInt(mon)-1);
                                // Each row's only_date is a day of the selected month, and it is
                                // recorded in working_list whatever its flag.
                                calendar.set(Calendar.DAY_OF_MONTH, wrk_flg.getJSONObject(a).getInt("only_date"));
                                working_list.add(wrk_flg.getJSONObject(a).getInt("only_date"));
                                // Flags L, H and W get their own marker, are listed so clicks on
                                // them are ignored, and are removed from the days that still need
                                // an expense. Any other flag only adds the day to working_list.
                                if(wrk_flg.getJSONObject(a).getString("FWFlg").equals("L")){
                                    events.add(new EventDay(calendar, R.drawable.leave_img, Color.parseColor("#C90303")));
                                    leave_holiday_weekoff_list.add(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    if(selected_period_days.contains(wrk_flg.getJSONObject(a).getInt("only_date"))){
                                        selected_period_days.removeFirstOccurrence(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    }
                                }else if(wrk_flg.getJSONObject(a).getString("FWFlg").equals("H")){
                                    events.add(new EventDay(calendar, R.drawable.holiday_img, Color.parseColor("#C90303")));
                                    leave_holiday_weekoff_list.add(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    if(selected_period_days.contains(wrk_flg.getJSONObject(a).getInt("only_date"))){
                                        selected_period_days.removeFirstOccurrence(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    }
                                }else if(wrk_flg.getJSONObject(a).getString("FWFlg").equals("W")){
                                    events.add(new EventDay(calendar, R.drawable.weekoff_img, Color.parseColor("#C90303")));
                                    leave_holiday_weekoff_list.add(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    if(selected_period_days.contains(wrk_flg.getJSONObject(a).getInt("only_date"))){
                                        selected_period_days.removeFirstOccurrence(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    }
                                }
                            }
                        }
                        // Each submitted date gets a green marker, is added to exp_sub_days and
                        // increments exp_sub_count.
                        if(exp_date_arr.length()>0){
                            for(int i=0; exp_date_arr.length()>i; i++){
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                calendar.set(Calendar.MONTH,Integer.parseInt(mon)-1);
                                calendar.set(Calendar.DAY_OF_MONTH, exp_date_arr.getJSONObject(i).getInt("only_date"));
                                events.add(new EventDay(calendar, R.drawable.green_circle, Color.parseColor("#009688")));
                                exp_sub_days.add(exp_date_arr.getJSONObject(i).getInt("only_date"));
                                exp_sub_count++;
                            }
                        }
                        // Marks absent days among the remaining period days, but only when some
                        // attendance exists. In the current month, days up to today without
                        // attendance get the absent marker, and later days are added to
                        // working_list so the trim below keeps them. In any other month, every day
                        // without attendance is marked. Only the month number is compared with
                        // today's.
                        if(working_list.size()>0) {
                            for (Integer range : selected_period_days) {
                                int today_date = Integer.parseInt(TimeUtils.getCurrentTime("dd"));
                                if (Integer.parseInt(mon) == Integer.parseInt(TimeUtils.getCurrentTime("MM"))) {
                                    if (today_date >= range) {
                                        if (!working_list.contains(range)) {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                            calendar.set(Calendar.MONTH, Integer.parseInt(mon) - 1);
                                            calendar.set(Calendar.DAY_OF_MONTH, range);
                                            events.add(new EventDay(calendar, R.drawable.absent_icon, Color.parseColor("#9B0000")));
                                        }
                                    } else {
                                        working_list.add(range);
                                    }
                                } else {
                                    if (!working_list.contains(range)) {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                        calendar.set(Calendar.MONTH, Integer.parseInt(mon) - 1);
                                        calendar.set(Calendar.DAY_OF_MONTH, range);
                                        events.add(new EventDay(calendar, R.drawable.absent_icon, Color.parseColor("#9B0000")));
                                    }
                                }
                            }
                        }
                        // The first apr_flag entry sets both flags and appr_by. An empty array
                        // sets aprFlag to 1, which opens period-mode clicks, and leaves
                        // approveflag as it was.
                        if(apr_flg.length()>0){
                           approveflag = apr_flg.getJSONObject(0).getInt("approve_flag");
                           aprFlag = apr_flg.getJSONObject(0).getInt("approve_flag");
                           approvalStatus = apr_flg.getJSONObject(0).getString("appr_by");
                        }else {
                            aprFlag = 1;
                            approvalStatus = "";
                        }
                        if(working_list.size()>0) {
                            // Drops days without attendance. Example: period 1–10, today 6,
                            // attendance on 1–4 and 6, with 3 a week-off. Day 3 was removed above,
                            // 5 is marked absent, and 7–10 were added to working_list, leaving 1,
                            // 2, 4, 6, 7, 8, 9 and 10, so eight submissions are needed. With no
                            // attendance rows at all, nothing is trimmed.
                            selected_period_days.retainAll(working_list);
                        }

                    }else {
                        // Other modes read start/end rows, start rows, submitted dates,
                        // attendance, rejections and approval. A missing key throws JSONException,
                        // which leaves the lists partly cleared and the calendar markers
                        // unchanged.
                        srt_end_exp = jsonObject.getJSONArray("srt_end_exp");
                        srt_exp = jsonObject.getJSONArray("srt_exp");
                        JSONArray exp_sub = jsonObject.getJSONArray("exp_submit");
                        wrk_flg = jsonObject.getJSONArray("attance_flg");
                        JSONArray rej_flg = jsonObject.getJSONArray("rej_exp");
                        JSONArray apr_flg = jsonObject.getJSONArray("apr_flag");
                        if(rej_flg.length()>0){
                            for(int i=0;rej_flg.length()>i;i++){
                                rej_dates.add(rej_flg.getJSONObject(i).getString("full_date"));
                            }
                        }
                        // Attendance rows are handled as in mode 2: every day enters working_list,
                        // and L, H and W days are marked, listed and removed from the required
                        // days.
                        if(wrk_flg.length()>0){
                            for(int a=0;wrk_flg.length()>a;a++){
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                calendar.set(Calendar.MONTH,Integer.parseInt(mon)-1);
                                calendar.set(Calendar.DAY_OF_MONTH, wrk_flg.getJSONObject(a).getInt("only_date"));
                                working_list.add(wrk_flg.getJSONObject(a).getInt("only_date"));
                                if(wrk_flg.getJSONObject(a).getString("FWFlg").equals("L")){
                                    events.add(new EventDay(calendar, R.drawable.leave_img, Color.parseColor("#C90303")));
                                    leave_holiday_weekoff_list.add(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    if(selected_period_days.contains(wrk_flg.getJSONObject(a).getInt("only_date"))){
                                        selected_period_days.removeFirstOccurrence(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    }
                                }else if(wrk_flg.getJSONObject(a).getString("FWFlg").equals("H")){
                                    events.add(new EventDay(calendar, R.drawable.holiday_img, Color.parseColor("#C90303")));
                                    leave_holiday_weekoff_list.add(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    if(selected_period_days.contains(wrk_flg.getJSONObject(a).getInt("only_date"))){
                                        selected_period_days.removeFirstOccurrence(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    }
                                }else if(wrk_flg.getJSONObject(a).getString("FWFlg").equals("W")){
                                    events.add(new EventDay(calendar, R.drawable.weekoff_img, Color.parseColor("#C90303")));
                                    leave_holiday_weekoff_list.add(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    if(selected_period_days.contains(wrk_flg.getJSONObject(a).getInt("only_date"))){
                                        selected_period_days.removeFirstOccurrence(wrk_flg.getJSONObject(a).getInt("only_date"));
                                    }
                                }
                            }
                        }
                        // Submitted dates are handled as in mode 2 and counted toward
                        // exp_sub_count.
                        if(exp_sub.length()>0){
                            for(int i=0; exp_sub.length()>i; i++){
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                calendar.set(Calendar.MONTH,Integer.parseInt(mon)-1);
                                calendar.set(Calendar.DAY_OF_MONTH, exp_sub.getJSONObject(i).getInt("only_date"));
                                events.add(new EventDay(calendar, R.drawable.green_circle, Color.parseColor("#009688")));
                                exp_sub_days.add(exp_sub.getJSONObject(i).getInt("only_date"));
                                exp_sub_count++;
                            }
                        }
                        // Each start/end row is marked orange, or with the reject marker when its
                        // full_date is in the rejected list.
                        if(srt_end_exp.length()>0){
                            for(int i=0; srt_end_exp.length()>i; i++){
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                calendar.set(Calendar.MONTH,Integer.parseInt(mon)-1);
                                calendar.set(Calendar.DAY_OF_MONTH, srt_end_exp.getJSONObject(i).getInt("only_date"));
                                if(rej_dates.contains(srt_end_exp.getJSONObject(i).getString("full_date"))){
                                    events.add(new EventDay(calendar, R.drawable.reject_r_img, Color.parseColor("#9B0000")));
                                }else {
                                    events.add(new EventDay(calendar, R.drawable.orange_circle, Color.parseColor("#fe920b")));
                                }
                            }
                        }
                        SanSalesApplication.printUsrLog("ExpenseCount","working list "+ working_list);
                        // Same absent-day marking and future-day handling as in mode 2.
                        if(working_list.size()>0) {
                            for (Integer range : selected_period_days) {
                                int today_date = Integer.parseInt(TimeUtils.getCurrentTime("dd"));
                                if (Integer.parseInt(mon) == Integer.parseInt(TimeUtils.getCurrentTime("MM"))) {
                                    if (today_date >= range) {
                                        if (!working_list.contains(range)) {
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                            calendar.set(Calendar.MONTH, Integer.parseInt(mon) - 1);
                                            calendar.set(Calendar.DAY_OF_MONTH, range);
                                            events.add(new EventDay(calendar, R.drawable.absent_icon, Color.parseColor("#9B0000")));
                                        }
                                    } else {
                                        working_list.add(range);
                                    }
                                } else {
                                    if (!working_list.contains(range)) {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                        calendar.set(Calendar.MONTH, Integer.parseInt(mon) - 1);
                                        calendar.set(Calendar.DAY_OF_MONTH, range);
                                        events.add(new EventDay(calendar, R.drawable.absent_icon, Color.parseColor("#9B0000")));
                                    }
                                }
                            }
                        }
                        // Any rejection sets isExpenseRejected and marks each rejected day, which
                        // may add a second marker to a day already marked above.
                        if(rej_flg.length()>0) {
                            isExpenseRejected = true;
                            for (int i = 0; rej_flg.length() > i; i++) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.YEAR, Integer.parseInt(selected_year));
                                calendar.set(Calendar.MONTH, Integer.parseInt(mon) - 1);
                                calendar.set(Calendar.DAY_OF_MONTH, rej_flg.getJSONObject(i).getInt("only_date"));
                                events.add(new EventDay(calendar, R.drawable.reject_r_img, Color.parseColor("#9B0000")));
                            }
                        }else {
                            isExpenseRejected = false;
                        }
                        // The send button is enabled only when the first approve_flag reads "-1";
                        // any other value disables and dims it. With no entry, the button keeps
                        // its previous state.
                        if(apr_flg.length()>0) {
                            if (!apr_flg.getJSONObject(0).getString("approve_flag").equals("-1")) {
                                btn_send_approval.setEnabled(false);
                                btn_send_approval.setAlpha(0.5f);
                            }else {
                                btn_send_approval.setEnabled(true);
                                btn_send_approval.setAlpha(1.0f);
                            }
                        }
                        // Same approval bookkeeping as mode 2, including aprFlag 1 when the array
                        // is empty.
                        if(apr_flg.length()>0){
                            approveflag = apr_flg.getJSONObject(0).getInt("approve_flag");
                            aprFlag = apr_flg.getJSONObject(0).getInt("approve_flag");
                            approvalStatus = apr_flg.getJSONObject(0).getString("appr_by");
                        }else {
                            aprFlag = 1;
                            approvalStatus = "";
                        }
                        if(working_list.size()>0) {
                            // Same final trim as mode 2, leaving only attended or future days as
                            // required.
                            selected_period_days.retainAll(working_list);
                        }
                    }
                    SanSalesApplication.printUsrLog("ExpenseCount","days: "+ selected_period_days+ " total: "+ total_selected_period_days);
                    SanSalesApplication.printUsrLog("ExpenseCount","before rataining: "+ selected_period_days+ " total: "+ total_selected_period_days);
                    // Markers are pushed to the calendar once, after either branch; on an
                    // exception this step is skipped.
                    calendarView.setEvents(events);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets the static picker state so the next instance starts from today's month and year, and
     * onCreate can refill year_list without duplicates.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        chosen_month =-1;
        chosen_year=-1;
        year_list.clear();
        month_now = "";
    }
}
