/*
 * Screen for submitting the end of a travel expense. It loads the start entry recorded for a date,
 * checks odometer, personal km and fare input against limits sent by the server, and posts the end
 * entry. The first argument sets the mode: "start" or "end" opens straight on the date given as
 * the second argument, with the toolbar hidden, while any other value lets the user pick a date
 * from a dialog. Within the loaded date range, the picker disables every date the expSubmitDates
 * call does not list, so all_date_list and that call are refreshed together. The srtExpenseData
 * response sets needed_attach, MaxKM and the StEndNeed flag shown in ll_show_km, and these decide
 * which inputs are visible and which checks the submit button runs. Photos go through a permission
 * check, the capture activity and an upload right away, and the stored file name is later sent as
 * imageUrl.
 */
package com.melratix.sanfmcg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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

public class EndExpenseFragment extends Fragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    public EndExpenseFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the mode and date into the arguments bundle so they survive fragment recreation. Pass
     * "start" or "end" with a date string to open on that date, or any other value to use the
     * picker.
     */
    public static EndExpenseFragment newInstance(String param1, String param2) {
        EndExpenseFragment fragment = new EndExpenseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null until initView replaces them with "0".
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_end_expense, container, false);
        // initView binds the views and also starts the first network requests, so it needs the
        // inflated view and an attached context.
        initView(view);
        return view;
    }

    /**
     * These views are read by the submit handler and filled by the srtExpenseData response.
     * ll_show_km is a TextView whose text holds the StEndNeed flag, and that text picks the
     * validation branch.
     */
    TextView from_place,to_place,srt_km,moto_id,mode_travel,ll_show_km;
    ImageView end_img,end_attach_img;
    LinearLayout ll_endkm,ll_srtkm,ll_personalkm,ll_endattachment;
    CardView cv_select_date;
    TextView tv_date;
    EditText end_fare;

    /**
     * The picked date as year-month-day with no zero padding. It is set only in the date dialog
     * callback and is sent as the entry's date in picker mode.
     */
    String date = "";
    /**
     * File name of the latest photo from either capture button. It is sent as imageUrl, so an
     * attachment capture made after the end photo replaces the end photo's name.
     */
    String end_imgName = "";
    String distributorId = "";

    int only_date,only_month,only_year;
    /**
     * date_time starts as the moment the view was built. After a pick it becomes the picked day at
     * the current time of day, and it is sent as date_time in picker mode.
     */
    String date_time = "",stringDate = "", time_save = "";

    /**
     * Bounds of the loaded range in year-month-day text, passed to both getDates and
     * expSubmitDates.
     */
    String start_date = "", end_date = "";

    DatePickerDialog dpd;

    /**
     * Dates in the loaded range, as dd/MM/yyyy strings, that have no start expense. The picker
     * greys these out.
     */
    ArrayList<String> disable_dates = new ArrayList<>();
    /**
     * Every day of the loaded range. It is rebuilt before each expSubmitDates request so that the
     * response is compared against the same range.
     */
    ArrayList<Date> all_date_list = new ArrayList<>();

    /**
     * The full_date strings returned by expSubmitDates. While this list is empty, the date card
     * shows a toast instead of opening the picker.
     */
    ArrayList<String> srt_exp_dates = new ArrayList<>();

    /**
     * NeedAttachment from the server. "1" requires a fare, "2" requires a fare and an attachment
     * photo, and any other value lets an empty fare pass as zero.
     */
    String needed_attach = "";
    /**
     * Upper limit read from MaxKm, where "0" means no limit. It caps the fare when km entry is not
     * needed and caps the claimed km otherwise.
     */
    String MaxKM = "0";
    /**
     * Set by whichever capture button was pressed last. It tells the upload callback which image
     * view receives the preview.
     */
    boolean capture_end = false;

    private void initView(View view) {
        ImageButton bt_drawer = view.findViewById(R.id.menubtn);
        TextView tv_title = view.findViewById(R.id.tv_title);
        from_place = view.findViewById(R.id.from_place);
        to_place = view.findViewById(R.id.To_place);
        srt_km = view.findViewById(R.id.start_km);
        moto_id = view.findViewById(R.id.moto_id);
        mode_travel = view.findViewById(R.id.mode_travel);
        ll_show_km = view.findViewById(R.id.show_km);
        end_img = view.findViewById(R.id.image);
        EditText end_km = view.findViewById(R.id.end_km);
        EditText end_remarks = view.findViewById(R.id.end_remarks);
        EditText personal_km = view.findViewById(R.id.personal_KM);
        Button end_cpy_img = view.findViewById(R.id.pho_btn);
        Button btn_end_plan = view.findViewById(R.id.end_btnPlan);
        ll_endkm = view.findViewById(R.id.ll_endKM);
        ll_srtkm = view.findViewById(R.id.ll_srtKM);
        ll_personalkm = view.findViewById(R.id.ll_personalKM);

        cv_select_date = view.findViewById(R.id.cv_select_date);
        tv_date = view.findViewById(R.id.tv_select_date);

        ll_endattachment = view.findViewById(R.id.ll_endAttachment);
        end_fare = view.findViewById(R.id.end_fare);
        end_attach_img = view.findViewById(R.id.atch_image);
        Button attach_cpy_img = view.findViewById(R.id.attach_pho_btn);

        Calendar c = Calendar.getInstance();

        start_date = c.get(Calendar.YEAR) + "-" + c.get(Calendar.MONTH)+"-" + "01";
        end_date = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH)+1) +"-"+ c.getActualMaximum(Calendar.DAY_OF_MONTH);
        long value = c.getTimeInMillis();
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat simple1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat simple2 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

        stringDate=simple.format(new Date(value));
        date_time=simple1.format(new Date(value));
        time_save=simple2.format(new Date(value));

        only_month = c.get(Calendar.MONTH)+1;
        only_year = c.get(Calendar.YEAR);
        LinearLayout toolbar = view.findViewById(R.id.toolbar);

        // Falling back to "0" keeps the later equals calls on mParam1 away from null and selects
        // picker mode.
        if (mParam1 == null){
            mParam1 = "0";
            mParam2 = "0";
        }

        // In start or end mode the date is fixed. It is shown at once, its start entry is fetched
        // now, and the date card click does nothing.
        if (mParam1.equals("start") || mParam1.equals("end")){
            tv_date.setText(mParam2);
            getStartExpenseDetails(mParam2);
            toolbar.setVisibility(View.GONE);
        }else {
            toolbar.setVisibility(View.VISIBLE);
        }

        // Back always replaces the content with HomeFragment and pushes it onto the back stack,
        // instead of popping this fragment. The callback is bound to this fragment's view
        // lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_main,new HomeFragment());
                ft.addToBackStack(null);
                ft.commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        SanSalesApplication.printUsrLog("tag", "initView: " + stringDate + ", " + date_time + ", " + time_save);

        // all_date_list must be filled before getStartExpenseSubmittedDates sends its request,
        // because the response filters this list into disable_dates.
        for (Date d : getDates(start_date,end_date)) {
            all_date_list.add(d);
        }

        getStartExpenseSubmittedDates(start_date,end_date);

        // Picker mode only. The picker opens only after expSubmitDates has returned at least one
        // start-expense date.
        cv_select_date.setOnClickListener(v -> {
            if (!mParam1.equals("start") && !mParam1.equals("end")) {
                final Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int Day = calendar.get(Calendar.DATE);

                if (srt_exp_dates.size() > 0) {

                    dpd = DatePickerDialog.newInstance(
                            (view1, year1, monthOfYear, dayOfMonth) -> {
                                all_date_list.clear();
                                int month1 = monthOfYear + 1; //returns month one less so add 1
                                date = year1 + "-" + month1 + "-" + dayOfMonth;
                                // getInstance carries the current time of day, and set changes
                                // only the date fields, so date_time becomes the picked day at the
                                // time of picking.
                                Calendar c1 = Calendar.getInstance();
                                c1.set(year1, monthOfYear, dayOfMonth);
                                start_date = year1 + "-" + monthOfYear + "-" + "01";
                                end_date = year1 + "-" + month1 + "-" + c1.getActualMaximum(Calendar.DAY_OF_MONTH);
                                long millis = c1.getTimeInMillis();
                                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                                SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

                                stringDate = dayFormat.format(new Date(millis));
                                date_time = dateTimeFormat.format(new Date(millis));
                                time_save = timeFormat.format(new Date(millis));

                                SanSalesApplication.printUsrLog("ENDEXP", "initView: " + stringDate + ", " + date_time + ", " + time_save);
                                only_date = dayOfMonth;
                                only_month = month1;
                                only_year = year1;
                                tv_date.setText(date);

                                for (Date d : getDates(start_date, end_date)) {
                                    all_date_list.add(d);
                                }

                                // Both requests are asynchronous. The disabled days already handed
                                // to this dialog come from the previous list, and the new list
                                // applies the next time the picker opens.
                                getStartExpenseSubmittedDates(start_date, end_date);

                                getStartExpenseDetails(date);

                            }, year, month, Day);
                    // Sets the earliest selectable date to the same day in the most recent March
                    // not after today. The latest selectable date is today.
                    calendar.set(Calendar.MONTH, 2);
                    if (month < 2) calendar.add(Calendar.YEAR, -1);
                    dpd.setMinDate(calendar);
                    dpd.setMaxDate(Calendar.getInstance());
                    dpd.show(getParentFragmentManager(), "DatepickerdialogFrom");
                    // Parses the dd/MM/yyyy strings in disable_dates. A string that fails to parse
                    // is printed and its day stays enabled.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

                    List<Calendar> calendarList = new ArrayList<>();
                    SanSalesApplication.printUsrLog("start", "initView: " + disable_dates);
                    if (disable_dates.size() > 0) {
                        for (String fullDate : disable_dates) {
                            try {
                                calendarList.add(dateToCalendar(formatter.parse(fullDate)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The library takes an array, so the parsed calendars are copied into one of
                    // the same size.
                    Calendar[] newArray = new Calendar[calendarList.size()];
                    newArray = calendarList.toArray(newArray);

                    dpd.setDisabledDays(newArray);

                } else {

                    Toast.makeText(requireContext(), "No Date Available To Submit Expense", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Marks the end odometer photo as the target before the permission check. Without a
        // network no capture starts, because the photo is uploaded as soon as it is taken.
        end_cpy_img.setOnClickListener(v -> {
            capture_end = true;
            if (Constant.isNetworkAvailable(requireContext())){
                checkPermission();
            }else {
                Toast.makeText(requireContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
            }
        });

        tv_title.setText("End Expense");

        bt_drawer.setOnClickListener(v -> {
            DrawerLayout drawer = requireActivity().findViewById(R.id.drawer_layout);
            drawer.openDrawer(Gravity.START);
        });
        // Each failing check shows one toast and stops. saveEndExpense is reached only through the
        // branches below, after a date has been chosen or given.
        btn_end_plan.setOnClickListener(v ->{
            String end_km1 = end_km.getText().toString();
            String remarks = end_remarks.getText().toString();
            String per_km = personal_km.getText().toString();
            String moto = moto_id.getText().toString();
            String show_km = ll_show_km.getText().toString();
            String fare = end_fare.getText().toString();
            String srt_km_ = srt_km.getText().toString();

            if (!tv_date.getText().toString().equals("")) {

                // total_KM is the claimed distance: end minus start minus personal. It stays 0
                // unless both end and personal km are entered, e.g. start 100, end 150, personal
                // 20 gives 30.
                double total_KM = 0;
                if (!end_km.getText().toString().trim().isEmpty() && !personal_km.getText().toString().trim().isEmpty()) {
                    total_KM = Double.parseDouble(end_km1) - Double.parseDouble(srt_km_) - Double.parseDouble(per_km);
                }

                // Example: start 100 with end 90 stops here with the toast.
                if (!end_km.getText().toString().equals("") && Double.parseDouble(srt_km_) > Double.parseDouble(end_km1)) {
                    Toast.makeText(requireContext(), "End Km should be equal or greater then Start km", Toast.LENGTH_SHORT).show();
                }
                else if (total_KM < 0) {
                    // A negative claim is never saved. A toast appears only when personal km is at
                    // most end km and below start km. Start 100, end 150, personal 60 gives -10
                    // and the toast; personal 120 gives -70 and no message.
                    if (!personal_km.getText().toString().equals("")) {
                        if (Double.parseDouble(personal_km.getText().toString()) <= Double.parseDouble(end_km.getText().toString())) {

                            if (Double.parseDouble(personal_km.getText().toString()) < Double.parseDouble(srt_km.getText().toString())) {
                                Toast.makeText(requireContext(), "Personal Km should be less then claim km", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                else if (show_km.equals("0")) {
                    // StEndNeed "0" means the km rows are hidden, so only the fare and attachment
                    // rules apply. Here MaxKM caps the fare, e.g. a fare of 600 against MaxKM 500
                    // is refused.
                    if (needed_attach.equals("1"))
                    {
                        if (fare.equals("")) {
                            Toast.makeText(requireContext(), "Please enter the fare amount", Toast.LENGTH_SHORT).show();
                        } else {

                            if (!MaxKM.equals("0")) {
                                if (Double.parseDouble(fare) > Double.parseDouble(MaxKM)) {
                                    Toast.makeText(requireContext(), "Fare should be less then max fare", Toast.LENGTH_SHORT).show();
                                } else {
                                    saveEndExpense(moto, end_km1, remarks, per_km);
                                }
                            } else {
                               saveEndExpense(moto, end_km1, remarks, per_km);
                            }
                        }
                    }
                    else if(needed_attach.equals("2")) {
                        // needed_attach "2" needs a fare and a previewed attachment. The drawable
                        // exists only once the upload callback has loaded the photo.
                        if (fare.equals("")) {
                            Toast.makeText(requireContext(), "Please enter the fare amount", Toast.LENGTH_SHORT).show();
                        }
                        else if (end_attach_img.getDrawable() == null){
                            Toast.makeText(requireContext(), "Please capture the attachment", Toast.LENGTH_SHORT).show();
                        } else {

                            if (!MaxKM.equals("0")) {
                                if (Double.parseDouble(fare) > Double.parseDouble(MaxKM)) {
                                    Toast.makeText(requireContext(), "Fare should be less then max fare", Toast.LENGTH_SHORT).show();
                                } else {
                                    saveEndExpense(moto, end_km1, remarks, per_km);
                                }
                            } else {
                                saveEndExpense(moto, end_km1, remarks, per_km);
                            }
                        }
                    } else {
                        // For other values an empty fare counts as 0 for the cap check only;
                        // saveEndExpense reads the fare field itself.
                        if (fare.equals("")) {
                            fare = "0";
                        }

                        if (!MaxKM.equals("0")) {
                            if (Double.parseDouble(fare) > Double.parseDouble(MaxKM)) {
                                Toast.makeText(requireContext(), "Fare should be less then max fare", Toast.LENGTH_SHORT).show();
                            } else {
                                saveEndExpense(moto, end_km1, remarks, per_km);
                            }
                        } else {
                            saveEndExpense(moto, end_km1, remarks, per_km);
                        }
                    }
                }

                else
                if (end_km1.equals("")) {
                    // Km entry is needed here, so an end km and a previewed end photo are required
                    // before the limit check.
                    Toast.makeText(requireContext(), "Please enter the end km greater then Start km", Toast.LENGTH_SHORT).show();
                }
                else if (end_img.getDrawable() == null){
                    Toast.makeText(requireContext(), "Please capture the end image", Toast.LENGTH_SHORT).show();
                }
                else {

                    if (!MaxKM.equals("0")) {

                        if (per_km.equals(""))
                        {
                            per_km = "0";
                        }

                        // An empty personal km counts as 0. Start 100, end 260 and personal 10
                        // give 150, which is refused against MaxKM 120.
                        double max_tot_km = Double.parseDouble(end_km1) - Double.parseDouble(srt_km_) - Double.parseDouble(per_km);
                        if (max_tot_km > Double.parseDouble(MaxKM)) {
                            Toast.makeText(requireContext(), "End Km should be less then max km", Toast.LENGTH_SHORT).show();
                        }else {

                            if (total_KM < 0) {
                                if (!personal_km.getText().toString().equals("")) {
                                    if (Double.parseDouble(personal_km.getText().toString()) <= Double.parseDouble(end_km.getText().toString())) {

                                        if (Double.parseDouble(personal_km.getText().toString()) < Double.parseDouble(srt_km.getText().toString())) {
                                            Toast.makeText(requireContext(), "Personal Km should be less then total km", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } else {
                                saveEndExpense(moto, end_km1, remarks, per_km);
                            }
                        }
                    }
                    else {
                        // Without a limit the entry is saved with no further km check.
                        saveEndExpense(moto, end_km1, remarks, per_km);
                    }
                }
                }
            else {
                Toast.makeText(requireContext(), "Please select date", Toast.LENGTH_SHORT).show();

            }
        });

        // Targets the attachment preview. When needed_attach is neither "1" nor "2", the photo
        // still lands in the end odometer image.
        attach_cpy_img.setOnClickListener(v -> {
            capture_end = false;
            if (Constant.isNetworkAvailable(requireContext())){
                checkPermission();
            }else {
                Toast.makeText(requireContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fetches the start entry for one date and copies its first row into the form. The same
     * response sets needed_attach and MaxKM, so the submit rules depend on this call finishing.
     * The body is an empty JSON object, and the action and parameters travel in the map.
     */
    private void getStartExpenseDetails(String mParam2) {

        ///get/srtExpenseData

        JSONObject obStart = new JSONObject();
        Map<String, Object> startMap = new HashMap<>();
        startMap.put("axn", "get/srtExpenseData");
        startMap.put("sf_code", Constant.SF_CODE);
        startMap.put("date", mParam2);

        ProgressDialog.showWithText(requireContext(), getContext().getString(R.string.data_loading));
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(obStart), startMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                ResponseBody re = response.body();
                if (re != null) {
                    try {
                        String jsonResponse = re.string();
                        JSONArray array = new JSONArray(jsonResponse);

                        // Only the first element is read. An empty array raises JSONException at
                        // index 0, which is printed, and the form and limits stay as they were.
                        String fromPlace = array.getJSONObject(0).getString("From_Place");
                        String toPlace = array.getJSONObject(0).getString("To_Place");
                        String mot = array.getJSONObject(0).getString("MOT_Name");
                        String srtKm = array.getJSONObject(0).getString("Start_Km");
                        String motId = array.getJSONObject(0).getString("MOT");
                        String expNeeded = array.getJSONObject(0).getString("StEndNeed");
                        // needed_attach and MaxKM drive the submit validation. Until this response
                        // arrives, needed_attach stays empty and MaxKM stays "0".
                        needed_attach = array.getJSONObject(0).getString("NeedAttachment");
                        MaxKM = array.getJSONObject(0).getString("MaxKm");
                        // A JSON null read with getString arrives as the text "null", so that
                        // value and an empty value both mean no limit.
                        if (MaxKM.equals("null") || MaxKM.isEmpty()) MaxKM = "0";

                        // StEndNeed "0" hides the km rows. The same value is written into
                        // ll_show_km, which routes the submit checks.
                        if (expNeeded.equals("0")) {
                            ll_endkm.setVisibility(View.GONE);
                            ll_srtkm.setVisibility(View.GONE);
                            ll_personalkm.setVisibility(View.GONE);
                        } else {
                            ll_endkm.setVisibility(View.VISIBLE);
                            ll_srtkm.setVisibility(View.VISIBLE);
                            ll_personalkm.setVisibility(View.VISIBLE);
                        }

                        // The attachment row shows for any value other than "null" or "0". Only
                        // "1" and "2" add submit checks.
                        if (needed_attach.equals("null") || needed_attach.equals("0")) {
                            ll_endattachment.setVisibility(View.GONE);
                        } else {
                            ll_endattachment.setVisibility(View.VISIBLE);
                        }

                        ll_show_km.setText(expNeeded);
                        from_place.setText(fromPlace);
                        to_place.setText(toPlace);
                        mode_travel.setText(mot);
                        srt_km.setText(srtKm);
                        moto_id.setText(motId);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the dialog closes, the form stays unchanged and no message is shown.
                call.cancel();
                ProgressDialog.cancel();
            }
        });
    }

    /**
     * Wraps a parsed date in a Calendar in the default time zone, the form the picker's disabled
     * days need.
     */
    private Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Posts the end entry through the activity-scoped CommonViewModel. Fare and image name come
     * from fields, and mode, km and remarks come from the caller.
     */
    private void saveEndExpense(String modeId,String end_km,String end_remark,String per_km) {

        JsonObject jsonObject = new JsonObject();
        Map<String, Object> startExp = new HashMap<>();

        startExp.put("axn", "post/endDayExpense");

        startExp.put("sf_code", Constant.SF_CODE);
        // In start or end mode the displayed date is sent as both date and date_time. In picker
        // mode date is the unpadded picked date, and date_time is that day at the time of picking.
        if (mParam1.equals("start") || mParam1.equals("end")) {
            startExp.put("date_time", tv_date.getText());
            startExp.put("date", tv_date.getText());
        }else {
            startExp.put("date_time", date_time);
            startExp.put("date", date);
        }
        startExp.put("fare", end_fare.getText().toString());
        startExp.put("endEntry", 1);
        startExp.put("endKM", end_km);
        startExp.put("endRemarks",end_remark );
        startExp.put("personalKM", per_km);
        startExp.put("imageUrl", end_imgName);
        startExp.put("endModID", modeId);

        // The ViewModel is shared with the activity and init is called before each request. The
        // observer is tied to the activity's lifecycle, not to this fragment's.
        CommonViewModel model = ViewModelProviders.of(requireActivity()).get(CommonViewModel.class);
        model.init();
        model.getData(Constant.toRequestBody(jsonObject), startExp, Constant.RSF_CODE).observe(requireActivity(), data -> {

            try {

                // The body is read once here. The response must be a JSON object with a boolean
                // success field; otherwise the JSONException is only printed.
                String jsonResponse = data.string();

                if (!jsonResponse.equals("") && jsonResponse != null) {

                    JSONObject object = new JSONObject(jsonResponse);
                    boolean success = object.getBoolean("success");

                    // A false success shows nothing. On success, start or end mode leaves through
                    // the activity's back handling, while picker mode replaces the content with
                    // HomeFragment the same way the back callback does.
                    if (success) {
                        Toast.makeText(requireContext(), "End expense submitted successfully", Toast.LENGTH_SHORT).show();
                        disable_dates.clear();
                        if (mParam1.equals("start") || mParam1.equals("end")){
                            getActivity().onBackPressed();
                        }else {
                            FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.content_main,new HomeFragment());
                            ft.addToBackStack(null);
                            ft.commit();
                        }
                    }

                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Asks which dates in the range have a start expense and turns the rest of all_date_list into
     * disable_dates.
     */
    private void getStartExpenseSubmittedDates(String start_date, String end_date) {

        JSONObject obStart = new JSONObject();
        Map<String, Object> startMap = new HashMap<>();
        startMap.put("axn", "get/expSubmitDates");
        startMap.put("sf_code", Constant.SF_CODE);
        startMap.put("from_date", start_date);
        startMap.put("to_date", end_date);
        startMap.put("selected_period", "null");

        ProgressDialog.showWithText(requireContext(), getActivity().getString(R.string.data_loading));
        // Clearing before the request means the date card reports no dates until this response
        // arrives.
        srt_exp_dates.clear();
        disable_dates.clear();
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(obStart), startMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                ResponseBody re = response.body();
                if (re != null) {
                    try {
                        String jsonResponse = re.string();
                        JSONObject obj = new JSONObject(jsonResponse);
                        JSONArray submitArrays = obj.getJSONArray("srt_exp");

                        // full_date is compared as dd/MM/yyyy text, so server strings must use the
                        // same padding. A zero-padded day will not match an unpadded one.
                        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

                        if (submitArrays.length() > 0) {

                            for (int i = 0; submitArrays.length() > i; i++) {
                                srt_exp_dates.add(submitArrays.getJSONObject(i).getString("full_date"));
                            }

                        }

                        // With no submitted dates nothing is disabled, but the picker will not
                        // open because srt_exp_dates is empty.
                        if (submitArrays.length() > 0) {
                            for (Date d : all_date_list) {
                                if (!srt_exp_dates.contains(dateFormat.format(d))){
                                    disable_dates.add(dateFormat.format(d).toString());
                                }
                            }
                        }

                        // The dialog is cancelled on every path, including a null body.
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

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
            }
        });
    }

    /**
     * Capture starts only when every camera and storage permission is granted, and a denial ends
     * with no message. The rationale step continues the request without showing an explanation.
     */
    private void checkPermission() {

        Dexter.withContext(requireContext())
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // 143 is the request code for the expense image capture
                            captureFile(143);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * The listener is registered on AllowancCapture before the activity starts. The callback
     * records the file name and uploads the file, and 143 is the only code passed in here.
     */
    private void captureFile(int reqCode) {
        AllowancCapture.setOnImagePickListener((bitmap, pictureName, imagePath) -> {
            if (reqCode == 143) {
                File file = new File(imagePath);
                String _path = file.getAbsolutePath();
                end_imgName = file.getName();
                uploadProfileFromCamGallery(_path);
            }
        });
        Intent open = new Intent(requireContext(), AllowancCapture.class);
        open.putExtra("allowance", "TAClaim");
        startActivity(open);
    }

    /**
     * Uploads the photo as the multipart field imgfile, with SF_CODE and the imgupload directory.
     * Once a body comes back, Glide shows the local file; nothing from the response is displayed.
     */
    private void uploadProfileFromCamGallery(final String picturePath) {
        File file = new File(picturePath);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFile);

        String imgDir = "imgupload";

        Call<ResponseBody> call = apiService.imageUpload(body, Constant.SF_CODE, imgDir);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // response.body() is null for non-2xx responses; that case takes the null
                    // branch below.
                    ResponseBody re = response.body();
                    // The preview is loaded only when a body exists. A failed upload therefore
                    // leaves the image view empty, and the submit checks refuse until the photo is
                    // taken again.
                    String jsonResponse = re != null ? re.string() : null;
                    SanSalesApplication.printUsrLog("end", "onResponse: res " + jsonResponse);
                    if (jsonResponse != null) {
                        try {
                            // Both capture buttons share this path. The end photo button always
                            // previews into the end odometer image. Otherwise the preview goes to
                            // the attachment view whenever an attachment is needed, else to the
                            // end odometer image. That view's drawable is what the submit checks
                            // test.
                            if (!capture_end && (needed_attach.equals("1") || needed_attach.equals("2"))){
                                Glide.with(requireActivity()).load(picturePath).
                                        diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .apply(new RequestOptions()).into(end_attach_img);
                            } else {
                                Glide.with(requireActivity()).load(picturePath).
                                        diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .apply(new RequestOptions()).into(end_img);
                            }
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
                // A network failure shows the error in a toast. end_imgName still holds the
                // captured file's name.
                call.cancel();
                SanSalesApplication.printUsrLog("end", "onFailure: t.getMessage() " + t.getMessage());
                Toast.makeText(requireContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lists every day from the first date through the second, inclusive, by stepping a Calendar
     * one day at a time from midnight. Day 1 through day 30 of one month yields 30 entries, and a
     * second date earlier than the first yields an empty list. SimpleDateFormat is lenient by
     * default, so a month or day beyond its range rolls over into the next unit.
     */
    private static List<Date> getDates(String dateString1, String dateString2)
    {
        ArrayList<Date> dates = new ArrayList<Date>();
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        while (!cal1.after(cal2))
        {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }
        return dates;
    }
}
