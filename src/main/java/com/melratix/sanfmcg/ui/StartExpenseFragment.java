/*
 * Records the start of a day's travel expense. The user picks a date, an allowance type, a mode of
 * travel, from and to places, and optionally an odometer photo and start reading, then submits
 * with the device location. When the view is built it loads travel modes and blocked dates from
 * the server and towns from a cached master, then wires the listeners. Asynchronous Retrofit
 * callbacks and onActivityResult write shared fields such as stEndNeed, To_placeID and
 * disable_dates, which the date picker, the submit handler and newstartDayPlan read later. After a
 * successful save the screen pops back or shows HomeFragment.
 */
package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartExpenseFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * mParam1 acts as a mode: "start" or "end" means the date arrives fixed in mParam2, and any
     * other value lets the user pick the date here.
     */
    private String mParam1;
    private String mParam2;
    public final static String TAG = StartExpenseFragment.class.getSimpleName();
     TextView tv_mode_of_travel,to_place,tv_date;
 Spinner alw_type;

    Button pho_btn,btn_submit;
    ImageView imageView;
    /**
     * Absolute path of the last captured photo, set by the capture callback. At submit its file
     * name becomes imgurl when the mode needs a start/end reading.
     */
    String picturePathFinal1;
   CardView select_to_place,cv_select_date,ll_enterplace;
    EditText enter_from_place,enter_to_place,srt_km;
    DBController dbController;
    /**
     * The restriction flag and day come from local setup. only_date, only_month and only_year hold
     * the picked or current day, month and year, which are used to build the dd/MM/yyyy strings
     * for disabled days.
     */
    int isRestrictExpenseEntry =0,restrictionDay= 0, only_date,only_month,only_year;
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * start_date and end_date bound the month whose used dates are fetched, unpadded, e.g. month 3
     * gives "Y-3-01" to "Y-3-31". stringDate, date_time and time_save are the padded strings sent
     * when the date is picked here.
     */
    String currentRsfCode = "",distributorId="", date_time="",stringDate="",time_save="",start_date="",end_date="";
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<String> alw_type_list = new ArrayList<>();
    /**
     * Days to grey out in the picker, as dd/MM/yyyy strings merged from leave, holiday, week-off
     * and submitted entries. Entries are appended on every fetch and cleared only after a
     * successful submit, so the list can hold duplicates.
     */
    ArrayList<String> disable_dates = new ArrayList<>();
    /**
     * Day numbers 1..N of the month under view, where N comes from getActualMaximum, e.g. 1..29
     * for a leap February. They are compared with the disabled set to decide whether any day is
     * left.
     */
    ArrayList<Integer> all_date_list = new ArrayList<>();
    /**
     * Travel modes whose eligibility text contains the spinner label. When this list is empty, the
     * full modeoftravelList is offered instead.
     */
    ArrayList<SelectionModel> filteredmodeoftravelList = new ArrayList<>();
     ArrayList<SelectionModel> modeoftravelList = new ArrayList<>();
    /**
     * Values taken from the selection screens and inputs, which newstartDayPlan posts as they
     * stand.
     */
    String Selected_travel_mode = "", Selected_mode_id = "",Selected_daily_allowance="",From_place="";
    String To_place = "",Starting_km="",file_name="",To_placeID="";
     /**
      * driver_allowance is the string "true" or "false" and follows the checkbox. stEndNeed and
      * attach_need hold the chosen mode's StEndNeed and NeedAttachment flags as strings; they are
      * empty until a mode is picked and are reset whenever the allowance type changes.
      */
     String driver_allowance="false",stEndNeed="",attach_need="";
    /**
     * Shared request code for both the mode-of-travel and the to-place selection screens.
     * onActivityResult tells them apart by the returned type extra.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    ImageView  ivKm;
    LinearLayout llsrt_km_Need;
    CheckBox driver_need;
    /**
     * Picked date in unpadded y-M-d form, as shown in tv_date.
     */
    String date="";
    DatePickerDialog dpd;
    /**
     * Location received at submit time, which newstartDayPlan reads for lat and long.
     */
    Location clocation;

    public StartExpenseFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings as fragment arguments so they survive re-creation; onCreate reads
     * them back.
     */
    public static StartExpenseFragment newInstance(String param1, String param2) {
        StartExpenseFragment fragment = new StartExpenseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and initView substitutes "0".
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_start_expense, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds the views, reads setup, starts both data loads and attaches every listener. Every
     * field the other methods read gets its first value here.
     */
    private void initView(View view) {
        ImageButton menuButton = view.findViewById(R.id.menubtn);
        TextView tv_title = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.ib_home).setVisibility(View.GONE);

        llsrt_km_Need= view.findViewById(R.id.ll_srtKM);
        cv_select_date= view.findViewById(R.id.cv_select_date);
        tv_date= view.findViewById(R.id.tv_select_date);
        tv_mode_of_travel = view.findViewById(R.id.tv_mode_of_travel);
        alw_type = view.findViewById(R.id.alw_types);
        pho_btn = view.findViewById(R.id.pho_btn);
        imageView = (ImageView) view.findViewById(R.id.image);
        select_to_place = view.findViewById(R.id.select_to_place);
        to_place= view.findViewById(R.id.to_place);
        enter_from_place = view.findViewById(R.id.from_place);
        ll_enterplace = view.findViewById(R.id.ll_enterplace);
        enter_to_place = view.findViewById(R.id.enter_to_place);
        btn_submit = view.findViewById(R.id.btn_submit);
        srt_km = (EditText) view.findViewById(R.id.srt_km);
        driver_need = view.findViewById(R.id.driver_needed);

        dbController = new DBController(requireContext());
        // A restrict_exp value of 1 turns on the day-of-month cutoff used by the date picker. Both
        // settings default to 0 when absent.
        isRestrictExpenseEntry = Constant.getInstance().getSetup("restrict_exp", 0, dbController);
        restrictionDay = Constant.getInstance().getSetup("restricted_exp_day", 0, dbController);
        dbController.close();

        // Prefix of the cached town master key read in getRouteList, so it must be set before that
        // call.
        currentRsfCode = Constant.getRsfCode("", requireContext());

        // Fetches travel modes asynchronously; the allowance spinner gets its items only when that
        // response arrives.
        getTravelModeData();
        // Reads towns synchronously from the local cache into routeList.
        getRouteList();

        LinearLayout toolbar = view.findViewById(R.id.toolbar);

        // Default mode for a fragment created without newInstance, so the later equals calls are
        // not made on null.
        if( mParam1 == null) {
            mParam1 = "0";
            mParam2 = "0";
        }

        // In start/end mode the date is fixed to mParam2 and the toolbar is hidden. The date
        // card's click handler then does nothing.
        if (mParam1.equals("start") || mParam1.equals("end")) {
            toolbar.setVisibility(View.GONE);
            tv_date.setText(mParam2);
        }
        else {
            toolbar.setVisibility(View.VISIBLE);
        }

        // Back always goes to a fresh HomeFragment added to the back stack. Registering with the
        // view lifecycle owner removes the callback when the view is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_main, new HomeFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        Calendar calendar = Calendar.getInstance();

        // Current month's range without zero padding, e.g. month index 0 becomes "Y-1-01" to
        // "Y-1-31".
        start_date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH)+1) + "-" + "01";
        end_date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH)+1) + "-" + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        long timeToShow = calendar.getTimeInMillis();
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

        // Formatted from the current instant. In start/end mode time_save is sent as it stands; in
        // the other mode the picker overwrites all three values.
        stringDate = dt.format(new Date(timeToShow));
        date_time = dateTime.format(new Date(timeToShow));
        time_save = time.format(new Date(timeToShow));

        only_month = (calendar.get(Calendar.MONTH))+1;
        only_year = calendar.get(Calendar.YEAR);

        SanSalesApplication.printUsrLog(TAG, "initView: " + stringDate + ", " + date_time + ", " + time_save);

        // Fills the day numbers 1 up to the month's length before the fetch, because the response
        // handler compares against this list.
        for (int i = 1; calendar.getActualMaximum(Calendar.DAY_OF_MONTH) >= i; i++) {
            all_date_list.add(i);
        }

        // Loads the days already used in the current month into disable_dates before the picker is
        // first opened.
        getExpenseSubmitedDates(start_date, end_date, dpd);

        cv_select_date.setOnClickListener(v -> {

            if (!(mParam1.equals("start") || mParam1.equals("end"))) {
                Calendar calendar1 = Calendar.getInstance();
                int year1 = calendar1.get(Calendar.YEAR);
                int month1 = calendar1.get(Calendar.MONTH);
                int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

                // Duplicates in disable_dates would inflate the count, so a set removes them
                // before comparing. If every day is blocked, e.g. 31 distinct entries for a 31-day
                // month, a toast replaces the picker.
                Set<String> disable_dates1 = new LinkedHashSet<>(disable_dates);

                if (all_date_list.size() != disable_dates1.size()) {
                    // Picking a date switches the working month: the handler resets all_date_list,
                    // recomputes the month range and date strings, and fetches that month's
                    // blocked days, which take effect the next time the picker opens.
                    dpd = DatePickerDialog.newInstance((view31, year, monthOfYear, dayOfMonth) -> {
                        all_date_list.clear();
                        // The picker reports 0-based months; adding 1 gives the calendar month
                        // used in the strings below, and the set call subtracts it again.
                        monthOfYear = monthOfYear + 1;
                        // date is unpadded, e.g. day 5 of month 4 gives "Y-4-5", while stringDate
                        // below becomes "Y-04-05".
                        date = year + "-" + monthOfYear + "-" + dayOfMonth;
                        // calendar12 keeps the current time of day, and only its year, month and
                        // day are replaced, so time_save holds the clock time at which the pick
                        // was made.
                        Calendar calendar12 = Calendar.getInstance();
                        calendar12.set(year, monthOfYear - 1, dayOfMonth);

                        start_date = year + "-" + monthOfYear + "-01";
                        end_date = year + "-" + monthOfYear + "-" + calendar12.getActualMaximum(Calendar.DAY_OF_MONTH);

                        long timeToShow1 = calendar12.getTimeInMillis();
                        SimpleDateFormat dt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        SimpleDateFormat dateTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        SimpleDateFormat time1 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

                        stringDate = dt1.format(new Date(timeToShow1));
                        date_time = dateTime1.format(new Date(timeToShow1));
                        time_save = time1.format(new Date(timeToShow1));

                        SanSalesApplication.printUsrLog(TAG, "initView: " + stringDate + ", " + date_time + ", " + time_save);

                        only_date = dayOfMonth;
                        only_month = monthOfYear;
                        only_year = year;
                        tv_date.setText(date);

                        for (int i = 1; calendar12.getActualMaximum(Calendar.DAY_OF_MONTH) >= i; i++) {
                            all_date_list.add(i);
                        }

                        getExpenseSubmitedDates(start_date, end_date, dpd);
                    }, year1, month1, day1);

                    // The lower bound starts at today's day of month in March: of this year, or of
                    // last year while the current month is January or February (indexes 0 and 1).
                    // For example, in May it falls in March of this year.
                    calendar1.set(Calendar.MONTH, 2);
                    if (month1 < 2) calendar1.add(Calendar.YEAR, -1);
                    // Once today reaches the restriction day, last month can no longer be picked.
                    if (isRestrictExpenseEntry == 1 && day1 >= restrictionDay) calendar1.set(year1, month1, 1);
                    dpd.setMinDate(calendar1);
                    // The upper bound is today, so future days cannot be picked.
                    dpd.setMaxDate(Calendar.getInstance());

                    dpd.show(getParentFragmentManager(), "DatepickerdialogFrom");
                    // Entries must match dd/MM/yyyy when parsed; a single-digit day such as
                    // "5/03/Y" still parses.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    List<Calendar> calendarList = new ArrayList<>();

                    SanSalesApplication.printUsrLog("start", "initView: " + disable_dates);
                    if (disable_dates.size() > 0) {
                        for (String strDate : disable_dates) {
                            try {
                                calendarList.add(dateToCalendar(dateFormat.parse(strDate)));
                            } catch (ParseException e) {
                                // A string that fails to parse is skipped after a short toast, so
                                // the remaining days are still disabled.
                                Toast.makeText(requireContext(), "feds", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }

                    // Disabled days are applied after show(), from whatever the last fetch had
                    // stored by this moment.
                    Calendar[] dates = new Calendar[calendarList.size()];
                    dates = calendarList.toArray(dates);
                    dpd.setDisabledDays(dates);
                } else {
                    Toast.makeText(requireContext(), "No Date Available To Submit Expense", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_title.setText("Start Expense");
        // Opens the host activity's navigation drawer, which must have a DrawerLayout with id
        // drawer_layout.
        menuButton.setOnClickListener(v -> {
            DrawerLayout drawerLayout =  requireActivity().findViewById(R.id.drawer_layout);
            // Open the drawer
            drawerLayout.openDrawer(GravityCompat.START);
        });

        // Changing the allowance type narrows the mode list and clears any mode already chosen,
        // including its start/end and attachment flags, so the old mode is not sent with a
        // different allowance type.
        alw_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Selected_daily_allowance = alw_type.getSelectedItem().toString();
                getFilteredMot(Selected_daily_allowance);
                tv_mode_of_travel.setText("");
                Selected_travel_mode="";
                Selected_mode_id="";
                stEndNeed="";
                attach_need="";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Clears the shared selection list and passes the filtered modes, or all modes when none
        // matched, in the intent. The result arrives in onActivityResult with type 17.
        tv_mode_of_travel.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), SelectionActivity.class);
            Constant.getInstance().selectionModels.clear();
            if (!filteredmodeoftravelList.isEmpty()) {
                intent.putExtra("selectionList", filteredmodeoftravelList);
            } else {
                intent.putExtra("selectionList", modeoftravelList);
            }
            intent.putExtra("title", "Mode Of Travel");
            intent.putExtra("isLoadFromConstant", true);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        });

        // Capture requires connectivity because the photo is uploaded as soon as it is taken.
        pho_btn.setOnClickListener(v -> {
            if (Constant.isNetworkAvailable(requireContext())) {
                checkPermission();
            } else {
                Toast.makeText(requireContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
            }
        });

        // Hides the manual place fields and hands routeList to the selection screen through the
        // Constant singleton. The answer arrives with type 1, and id "0" shows manual entry again.
        select_to_place.setOnClickListener(v -> {
            ll_enterplace.setVisibility(View.GONE);
            Intent intent = new Intent(requireContext(), SelectionActivity.class);
            Constant.getInstance().selectionModels.clear();

            Constant.getInstance().selectionModels.addAll(routeList);

            intent.putExtra("isLoadFromConstant", true);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        });

        // Kept as a string because it is posted as a property value.
        driver_need.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isChecked()) {
                    driver_allowance="true";
                } else {
                    driver_allowance="false";
                }
            }
        });

        // Collects the form values first and then waits for a location. Validation runs only
        // inside the location callback, so missing fields are reported after the location arrives.
        btn_submit.setOnClickListener(v -> {
            From_place=enter_from_place.getText().toString();

            // For the "Others" route entry the typed place is used and its id is sent as "-1";
            // otherwise To_placeID keeps the id from the selection result.
            if (to_place.getText().equals("Others")) {
                To_place = enter_to_place.getText().toString();
                To_placeID = "-1";
            } else {
                To_place = to_place.getText().toString();
            }

            // The km text and photo name are taken whenever stEndNeed is anything but "0",
            // including empty, and only when a photo path exists. Without a photo, file_name keeps
            // its earlier value.
            if (!stEndNeed.equals("0")) {
                if (picturePathFinal1 != null && !picturePathFinal1.equals("")) {
                    Starting_km = srt_km.getText().toString();
                    file_name = new File(picturePathFinal1).getName();
                }
            }

            // The dialog stays up until the location callback cancels it.
            ProgressDialog.showWithText(requireContext(), getActivity().getString(R.string.getting_location));

            LocationFinder locationFinder = new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                @Override
                public void OnLocationRecived(Location location) {
                    ProgressDialog.cancel();

                    // A null location is rejected only when GeoChk is 0; with any other setting
                    // submission goes on and null reaches the coordinate helpers.
                    if (Constant.getInstance().getLoginSetup("GeoChk", 0, new DBController(requireContext())) == 0 && location == null) {
                        Toast.makeText(requireContext(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                    } else {
                        clocation = location;
                        // Checks run in order: date, from place, to place, then start km only when
                        // stEndNeed is "1". The first failure shows a toast and nothing is sent.
                        if (!tv_date.getText().toString().equals("")) {
                            if (From_place.equals("")) {
                                Toast.makeText(requireContext(), "Please fill the from place", Toast.LENGTH_SHORT).show();
                            } else if (To_place.equals("")) {
                                Toast.makeText(requireContext(), "Please fill the to place", Toast.LENGTH_SHORT).show();
                            } else if (stEndNeed.equals("1")) {
                                if (srt_km.getText().toString().equals("")) {
                                    Toast.makeText(requireContext(), "Please fill the start km", Toast.LENGTH_SHORT).show();
                                } else {
                                    newstartDayPlan();
                                }
                            } else {
                                newstartDayPlan();
                            }
                        } else {
                            Toast.makeText(requireContext(), "Please select the date", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        });
    }

    /**
     * Asks the server which days of the given range are already used and appends them to
     * disable_dates as dd/MM/yyyy strings. Attendance day numbers are joined with only_month and
     * only_year, so those must describe the same month as the range. A progress dialog shows while
     * the call runs.
     */
    private void getExpenseSubmitedDates(String start_date, String end_date, DatePickerDialog dpd) {
        JsonObject dobj = new JsonObject();
        Map<String, Object> params = new HashMap<>();

        ProgressDialog.showWithText(requireContext(), getActivity().getString(R.string.data_loading));

        params.put("axn", "get/expSubmitDates");
        params.put("sf_code", Constant.SF_CODE);
        params.put("from_date", start_date);
        params.put("to_date", end_date);
        params.put("selected_period", "null");

        // Day numbers that have any attendance record, used below to disable every other day.
        ArrayList<Integer> working_list = new ArrayList<>();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> callUserListCall = apiInterface.getResponse(Constant.toRequestBody(dobj), params);

        callUserListCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody Rsave = null;

                Rsave = response.body();
                // A null body, e.g. for an error status, leaves disable_dates unchanged.
                if (Rsave != null) {

                    String getData;
                    try {
                        getData = response.body().string();

                        JSONObject start_obj = new JSONObject(getData);
                        // All four arrays must be present; a missing key throws before anything is
                        // added, so disable_dates stays unchanged.
                        JSONArray start_array = start_obj.getJSONArray("srt_end_exp");
                        JSONArray submit_array = start_obj.getJSONArray("exp_submit");
                        JSONArray attance_array = start_obj.getJSONArray("attance_flg");
                        JSONArray srt_exp_array = start_obj.getJSONArray("srt_exp");

                        // Month padded to two digits to match dd/MM/yyyy, e.g. 3 becomes "03" and
                        // 11 stays "11".
                        String ComparingMonth = (only_month < 10) ? ("0" + only_month) : String.valueOf(only_month);

                        if (attance_array.length() > 0) {
                            for (int i = 0; attance_array.length() > i; i++) {
                                working_list.add(attance_array.getJSONObject(i).getInt("only_date"));

                                // Days flagged L, H or W are disabled, and any other flag leaves
                                // the day open. Example: only_date 7 with FWFlg "H" in month 3
                                // adds "7/03/Y".
                                if (attance_array.getJSONObject(i).getString("FWFlg").equals("L")) {
                                    String dateBe = attance_array.getJSONObject(i).getString("only_date") + "/" + ComparingMonth + "/" + only_year;
                                    disable_dates.add(dateBe);
                                } else if (attance_array.getJSONObject(i).getString("FWFlg").equals("H")) {
                                    String dateBe = attance_array.getJSONObject(i).getString("only_date") + "/" + ComparingMonth + "/" + only_year;
                                    disable_dates.add(dateBe);
                                } else if (attance_array.getJSONObject(i).getString("FWFlg").equals("W")) {
                                    String dateBe = attance_array.getJSONObject(i).getString("only_date") + "/" + ComparingMonth + "/" + only_year;
                                    disable_dates.add(dateBe);
                                }
                            }
                        }

                        // Entries from srt_end_exp, exp_submit and srt_exp already carry a
                        // full_date string, which is added as given without reformatting.
                        if (start_array.length() > 0) {
                            for (int i = 0; start_array.length() > i; i++) {
                                String dateBe = start_array.getJSONObject(i).getString("full_date");
                                disable_dates.add(dateBe);
                            }
                        }

                        if (submit_array.length() > 0) {
                            for (int i = 0; submit_array.length() > i; i++) {
                                String dateBe = submit_array.getJSONObject(i).getString("full_date");
                                disable_dates.add(dateBe);
                            }
                        }

                        // Once any attendance exists, every day of the month without a record is
                        // disabled too; with no attendance at all only the flagged and submitted
                        // days are closed. Example: records on days 1 and 2 of a 30-day month
                        // disable days 3 to 30.
                        if (working_list.size() > 0) {
                            for (Integer date : all_date_list) {
                                if (!working_list.contains(date)) {
                                    String compare_date = date + "/" + ComparingMonth + "/" + only_year;
                                    disable_dates.add(compare_date);
                                }
                            }
                        }

                        if (srt_exp_array.length() > 0) {
                            for (int i = 0; srt_exp_array.length() > i; i++) {
                                String dateBe = srt_exp_array.getJSONObject(i).getString("full_date");
                                disable_dates.add(dateBe);
                            }
                        }
                        ProgressDialog.cancel();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        ProgressDialog.cancel();
                    }
                    ProgressDialog.cancel();
                } else {
                    ProgressDialog.cancel();
                }
            }

            // On failure disable_dates is left as it was, and the picker still opens with the
            // earlier entries.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
            }
        });
    }

    /**
     * Wraps a parsed Date in a Calendar for the default zone, as setDisabledDays expects.
     */
    private Calendar dateToCalendar(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    } // method for converting Date into Calendar.

    /**
     * Builds one New_TP_Attendance object from the shared fields and posts it to dcr/save. The
     * lat, long, date_time and date values are wrapped in single quotes inside their strings; the
     * rest are plain strings except srtEntry, which is the number 1.
     */
    private void newstartDayPlan() {
        JsonArray jsonArray = new JsonArray();
        long currentTimeMillis = System.currentTimeMillis();

        JsonObject adj = new JsonObject();
        adj.addProperty("lat", "'" + Constant.getLatitude(clocation) + "'");
        adj.addProperty("long", "'" + Constant.getLongitude(clocation) + "'");
        // In start/end mode the date text taken from mParam2 is sent for both date_time and date;
        // otherwise the padded strings from the picker are used. time is always the separately
        // stored time_save.
        if (mParam1.equals("start") || mParam1.equals("end")) {
            adj.addProperty("date_time", "'" + tv_date.getText() + "'");
            adj.addProperty("date", "'" + tv_date.getText() + "'");
        } else {
            adj.addProperty("date_time", "'" + date_time + "'");
            adj.addProperty("date", "'" + stringDate + "'");
        }
        adj.addProperty("time", time_save);
        // Current wall-clock millis, independent of the chosen date.
        adj.addProperty("milli_sec", String.valueOf(currentTimeMillis));
        adj.addProperty("day_start_km", srt_km.getText().toString());
        adj.addProperty("imgurl", file_name);
        adj.addProperty("mode_name", Selected_travel_mode);
        adj.addProperty("mod_id", Selected_mode_id);
        adj.addProperty("daily_allowance", Selected_daily_allowance);
        adj.addProperty("from_place", From_place);
        adj.addProperty("to_place", To_place);
        adj.addProperty("to_placeID", To_placeID);
        adj.addProperty("stEndNeed", stEndNeed);
        adj.addProperty("srtEntry", 1);
        adj.addProperty("attach_need", attach_need);
        // The division code is sent with commas stripped, e.g. "1," becomes "1".
        adj.addProperty("division_code", Constant.DIVISION_CODE.replace(",", ""));
        adj.addProperty("driver_allowance", driver_allowance);

        JsonObject dobj = new JsonObject();
        dobj.add("New_TP_Attendance", adj);
        jsonArray.add(dobj);
        SanSalesApplication.printUsrLog(TAG, "data" + jsonArray);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> callAuthenticateCall = apiInterface.startMyDay(Constant.toRequestBody(jsonArray), "dcr/save", 0, Constant.DIVISION_CODE, Constant.SF_CODE, Constant.STATE_CODE, Constant.DESIG);

        callAuthenticateCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String getData;
                try {
                    getData = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getData " + getData);
                    if (getData != null) {
                        JSONObject jsonObject = new JSONObject(getData);
                        // Attendance holds a JSON array encoded as a string, so it is parsed a
                        // second time. Only the first element's msg is checked, where "1" means
                        // saved; an empty array shows nothing.
                        String attendanceString = jsonObject.getString("Attendance");

                        JSONArray attendanceArray = new JSONArray(attendanceString);
                        if (attendanceArray.length() > 0) {
                            String msg = attendanceArray.getJSONObject(0).getString("msg");
                            if (msg.equals("1")) {
                                Toast.makeText(requireContext(),"Start Expense Submitted Successfully",Toast.LENGTH_LONG).show();
                                // Clearing lets the next fetch rebuild the blocked days from
                                // scratch.
                                disable_dates.clear();
                                // Start/end mode returns to whatever opened this fragment;
                                // otherwise HomeFragment replaces the content.
                                if(mParam1.equals("start") || mParam1.equals("end")) {
                                    getActivity().onBackPressed();
                                }
                                else{
                                    FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.content_main, new HomeFragment());
                                    transaction.addToBackStack(null);
                                    transaction.commit();
                                }
                            } else {
                                Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests camera and storage permissions through Dexter and starts capture only when all are
     * granted. A denial does nothing, and a rationale prompt simply continues the request.
     */
    private void checkPermission() {
        Dexter.withContext(requireContext())
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            captureFile(143);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Registers a static pick listener on AllowancCapture before starting it, so the photo comes
     * back through that listener rather than onActivityResult. Code 143 is the one handled, and it
     * matches the value checkPermission passes.
     */
    private void captureFile(int reqCode) {
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmap, String imgBase64Str, String filepath) {
                if (reqCode == 143) {
                    File fileAbsolutePathfetch = new File(filepath);
                    picturePathFinal1 = fileAbsolutePathfetch.getAbsolutePath();
                    uploadProfileFromCamGallery(picturePathFinal1);
                }
            }
        });

        Intent i = new Intent(requireContext(), AllowancCapture.class);
        i.putExtra("allowance", "TAClaim");
        startActivity(i);
    }

    private void uploadProfileFromCamGallery(String filepath) {
        File file = new File(filepath);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        RequestBody reqFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", file.getName(), reqFile);

        Call<ResponseBody> call = apiInterface.imageUpload(body, Constant.SF_CODE, "imgupload");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                String getData;
                try {
                    ResponseBody re = response.body();
                    getData = re != null ? re.string() : null;
                    SanSalesApplication.printUsrLog(TAG, "onResponse: res " + getData);
                    if (getData != null) {

                        try {
                            // requireActivity or Glide may throw once the fragment is detached; in
                            // that case only the preview is skipped.
                            Glide.with(requireActivity())
                                    .load(filepath)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(new RequestOptions())
                                    .into(imageView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(requireContext(), "Response : null", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog(TAG, "onFailure: t.getMessage() " + t.getMessage());
                Toast.makeText(requireContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds routeList from the cached town master for the distributor in the day plan and appends
     * an "Others" entry with id "0". With no cached master the list keeps its previous contents
     * and gets no Others entry.
     */
    private void getRouteList() {
        String rootArrayKey =  currentRsfCode + "vwTown_Master_APP";
        String townMaster = Constant.getInstance().getValue(rootArrayKey,"");
        String vwmyday = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"),"stockistid");
        distributorId = vwmyday;
        dbController.close();

        if (townMaster != null && !townMaster.equals("")) {
            routeList.clear();
            try {
                JSONArray townMasterArray = new JSONArray(townMaster);
                for (int i=0; i<townMasterArray.length(); i++){
                    JSONObject townMasterObj = townMasterArray.getJSONObject(i);
                    // A substring match, so a town can list several stockist codes in one string.
                    if( townMasterObj.has("stockist_code") &&
                            townMasterObj.getString("stockist_code")!=null &&
                            townMasterObj.getString("stockist_code").contains(distributorId)) {


                        // Type 1 marks these as places, which onActivityResult uses to fill
                        // to_place.
                        SelectionModel model = new SelectionModel(townMasterObj.getString("name"), townMasterObj.getString("id"), 1);
                        model.setStockiestIds(townMasterObj.getString("stockist_code"));
                        routeList.add(model);
                    }
                }
                SelectionModel model = new SelectionModel("Others", "0",1);
                model.setStockiestIds("0");
                routeList.add(model);
                SanSalesApplication.printUsrLog(TAG, "getRouteList: "+ routeList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads travel modes for the user's state and division and appends each one to
     * modeoftravelList. It then fills the allowance spinner from a resource array chosen by
     * division, so the spinner's options come from resources rather than from the response.
     */
    private void getTravelModeData() {
        JsonObject dobj = new JsonObject();
        Map<String, Object> params = new HashMap<>();

        params.put("axn", "get/travelmode");
        params.put("State_Code", Constant.STATE_CODE);
        params.put("Division_Code", Constant.DIVISION_CODE.replace(",", ""));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> callUserListCall = apiInterface.getResponse(Constant.toRequestBody(dobj), params);

        callUserListCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody Rsave = null;
                Rsave = response.body();
                try {
                    if (Rsave != null) {
                        String getData;
                        getData = response.body().string();
                        if (!getData.equals("[]") || !getData.equals(null) || !getData.equals("")) {
                            JSONArray mJsonArray = new JSONArray(getData);
                            for (int i = 0; i < mJsonArray.length(); i++) {
                                SelectionModel model = new SelectionModel();
                                JSONObject mJsonObject = mJsonArray.getJSONObject(i);

                                String output_mod_name = mJsonObject.getString("MOT");
                                String output_flg = mJsonObject.getString("Alw_Eligibilty");
                                // Type 17 routes the selection result to the travel-mode branch of
                                // onActivityResult. Several SelectionModel fields carry mode
                                // flags: fWFlg holds Alw_Eligibilty, count StEndNeed, to_date
                                // DriverNeed and mobileNumber NeedAttachment.
                                model.setType(17);

                                model.setId(mJsonObject.getString("Sl_No"));
                                model.setName(mJsonObject.getString("MOT"));
                                model.setfWFlg(mJsonObject.getString("Alw_Eligibilty"));
                                model.setCount(mJsonObject.getInt("StEndNeed"));
                                model.setTo_date(mJsonObject.getInt("DriverNeed"));

                                // A missing attachment flag, sent as the text "null", is stored as
                                // "0".
                                if(mJsonObject.getString("NeedAttachment")!=null && !mJsonObject.getString("NeedAttachment").equals("null"))
                                {
                                    model.setMobileNumber(mJsonObject.getString("NeedAttachment"));
                                }
                                else
                                {
                                    model.setMobileNumber("0");
                                }

                                modeoftravelList.add(model);
                                alw_type_list.add(output_flg);

                            }
                            ArrayAdapter<CharSequence> adapter;

                            // Division "1," gets the allowance_type_gov list, and every other
                            // division gets allowance_type.
                            if (Constant.DIVISION_CODE.equals("1,")) {
                                adapter = ArrayAdapter.createFromResource(requireContext(), R.array.allowance_type_gov, android.R.layout.simple_spinner_item);
                            } else {
                                adapter = ArrayAdapter.createFromResource(requireContext(), R.array.allowance_type, android.R.layout.simple_spinner_item);
                            }

                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Once the adapter is set, Android normally reports the first item as
                            // selected, which runs the mode filter for it.
                            alw_type.setAdapter(adapter);
                        } else {
                            Toast.makeText(requireContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Keeps the modes whose Alw_Eligibilty text contains the filter as a substring, so a mode can
     * name several allowance types in one string. The spinner listener calls it with the selected
     * label.
     */
    public void getFilteredMot(String filter) {
        filteredmodeoftravelList.clear();
        for (SelectionModel sel : modeoftravelList) {
            if (sel.getfWFlg().contains(filter)) {
                filteredmodeoftravelList.add(sel);
            }
        }
    }

    /**
     * Handles results from both selection screens. Anything other than RESULT_OK is ignored, and
     * other request codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }

                    // Missing extras fall back to an empty name, type 1 and id "1", so an
                    // incomplete result is treated as a place selection.
                    String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                    Integer type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";

                    // id "0" is the Others route entry, so the manual place fields are shown.
                    if (id.equals("0")) {
                        ll_enterplace.setVisibility(View.VISIBLE);
                    }

                    SelectionModel selectionModel = null;
                    selectionModel = data.hasExtra("selectionListModel") ? (SelectionModel) data.getSerializableExtra("selectionListModel") : null;

                    // Type 1 stores the place and its id; type 17 reads the mode's name, id and
                    // flags from selectionListModel.
                    if (type == 1) {
                        to_place.setText(name);
                        To_placeID = id;
                    } else if (type == 17) {
                        tv_mode_of_travel.setText(name);
                        Selected_travel_mode = selectionModel.getName();
                        Selected_mode_id = selectionModel.getId();
                        stEndNeed = String.valueOf(selectionModel.getCount());
                        attach_need=selectionModel.getMobileNumber();

                        // The start km row shows only when StEndNeed is 1, which matches the
                        // submit check that requires km for stEndNeed "1".
                        if (selectionModel.getCount() != 1) {
                            llsrt_km_Need.setVisibility(View.GONE);
                        } else {
                            llsrt_km_Need.setVisibility(View.VISIBLE);
                        }

                        // Hiding the driver checkbox also resets driver_allowance to "false", so
                        // an earlier tick is not sent with a mode that has no driver need.
                        if (selectionModel.getTo_date() == 1) {
                            driver_need.setVisibility(View.VISIBLE);
                        } else {
                            driver_allowance="false";
                            driver_need.setVisibility(View.GONE);
                        }
                    }
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }
}
