/*
 * Shows a team attendance dashboard for one day: a two-column grid with one card per CatWise entry
 * from the server, plus a total team size. Picking a day in the date picker stores it in two
 * formats, redraws the date label and reloads the dashboard through CommonViewModel. Tapping a
 * card asks the server for the people behind that count. Tapping the total-size card fetches the
 * whole field-force list through a direct Retrofit call. Both detail requests fill the shared
 * attendance_detail_list, send selected_Date as the query date and then open the same popup over
 * that list.
 */
package com.melratix.sanfmcg.ui.tabs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.AttendanceAdapter2;
import com.melratix.sanfmcg.adapter.MDBAttendanceDetailAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.FragmentAttendanceBinding;
import com.melratix.sanfmcg.model.AttendanceModel2;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.SpinnerAdapter;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceFragment extends Fragment {
    FragmentAttendanceBinding binding;
    /**
     * Backing list of the card grid; it is cleared and refilled from each dashboard response and
     * given to the grid adapter, so notifyDataSetChanged follows each change.
     */
    ArrayList<AttendanceModel2> myList;
    SpinnerAdapter spinnerAdapter;
    /**
     * Rows for the detail popup; the category request and the field-force request both clear and
     * refill this same list, and showPopUp passes it to the popup adapter, so the popup shows
     * whichever request filled it last.
     */
    ArrayList<CommonModel> attendance_detail_list = new ArrayList<>();
    AttendanceAdapter2 adapter;

    /**
     * Date as shown on the label, in dd/MM/yyyy.
     */
    String currentDate = "";
    /**
     * Same day in yyyy-MM-dd, the form sent to the server and shown in popup titles; set to today
     * near the end of init and replaced on each date pick.
     */
    String selected_Date = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAttendanceBinding.inflate(inflater, container, false);
        myList = new ArrayList<>();
        spinnerAdapter = new SpinnerAdapter();


        // init needs binding and myList to exist already, because the adapter it builds takes
        // myList and the first dashboard load writes into binding.
        init();

        return binding.getRoot();
    }
    String[] list = new String[]{"Calendar 1", "Calendar 2", "Calendar 3", "Calendar 4"};

    private void init() {

        // Card-tap callback: receives the tapped card's work type and a Context, and asks the
        // server for the people behind that count on selected_Date.
        adapter = new AttendanceAdapter2(getContext(), myList, (work_type, context) -> {

            // Empty JSON body; the request parameters are carried in the ur map.
            JsonObject jsonObject = new JsonObject();
            // Strips every comma, so a code such as "12," becomes "12"; getFiledForceList sends
            // the code unchanged.
            String division = Constant.DIVISION_CODE.replace(",", "");
            attendance_detail_list.clear();


            Map<String, Object> ur = new HashMap<>();
            ur.put("axn", "getAttendanceDetailsMDB");
            ur.put("date", selected_Date);
            ur.put("division", division);
            ur.put("sfcode", Constant.SF_CODE);
            ur.put("type", work_type);


            // The ViewModel is scoped to the hosting activity, so context must be a
            // FragmentActivity or the cast throws ClassCastException.
            CommonViewModel commonViewModel = ViewModelProviders.of((FragmentActivity) context).get(CommonViewModel.class);
            commonViewModel.init();
            LiveData<ResponseBody> getData = commonViewModel.getData(Constant.toRequestBody(jsonObject), ur, Constant.RSF_CODE);
            getData.observe(requireActivity(), new Observer<ResponseBody>() {
                @Override
                public void onChanged(ResponseBody responseBody) {


                    try {
                        // An OkHttp body can be read only once, so its text is taken here and
                        // reused below.
                        String responseBodyString = responseBody.string();
                        // Guards both an empty body and the literal text null before parsing the
                        // text as an array.
                        if (!responseBodyString.equals("") && !responseBodyString.equals("null")) {
                            JSONArray jsonArray = new JSONArray(responseBodyString);
                            attendance_detail_list.clear();

                            // Each element must carry all four keys; getString throws
                            // JSONException on a missing one, which ends the loop and skips both
                            // the popup and the toasts.
                            for (int i = 0; jsonArray.length() > i; i++) {

                                CommonModel commonModel = new CommonModel();

                                String Sf_Name = jsonArray.getJSONObject(i).getString("Sf_Name");
                                String Worktype_Name_B = jsonArray.getJSONObject(i).getString("Worktype_Name_B");
                                String MOb = jsonArray.getJSONObject(i).getString("MOb");
                                // The Pln_Time value is what gets stored as the checkout time.
                                String checkouttime = jsonArray.getJSONObject(i).getString("Pln_Time");

                                commonModel.setName(Sf_Name);
                                commonModel.setFlag(Worktype_Name_B);
                                commonModel.setPhone(MOb);
                                commonModel.setCheckouttime(checkouttime);

                                attendance_detail_list.add(commonModel);


                            }
                            // The popup opens only when at least one row came back; an empty array
                            // shows a toast instead.
                            if (jsonArray.length() > 0) {

                                showPopUp(work_type);
                            } else {
                                Toast.makeText(context, "No Data To Show", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(context, "No Response Found", Toast.LENGTH_SHORT).show();
                        }


                    } catch (IOException | JSONException e) {
                        // Read and parse failures are only logged here, with no message to the
                        // user.
                        e.printStackTrace();


                    }
                }
            });


        });
        // Two cards per row.
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rv.setAdapter(adapter);


        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        binding.tvDate.setText(currentDate);

        // Opens a picker preset to the day on the label, falling back to today when the label is
        // empty.
        binding.tvDate.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            int year;
            int month;
            int day;
            if (!binding.tvDate.getText().toString().equals("")) {
                // shown date is dd/MM/yyyy
                String[] current_Date = binding.tvDate.getText().toString().split("/");
                // Calendar months start at 0, so a label month of 03 becomes 2 here, and the
                // picker later hands 2 back in onDateSet.
                day = Integer.parseInt(current_Date[0]);
                month = Integer.parseInt(current_Date[1]) - 1;
                year = Integer.parseInt(current_Date[2]);
            } else {
                day = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH);
                year = calendar.get(Calendar.YEAR);
            }


            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {


                    String yearStr = String.valueOf(year);
                    // Adds one back to the zero-based month and zero-pads month and day to two
                    // digits, e.g. month 2 and day 7 give "03" and "07".
                    String monthStr = (month + 1 < 10) ? "0" + (month + 1) : String.valueOf(month + 1);
                    String dayStr = (day < 10) ? "0" + day : String.valueOf(day);
                    // yyyy-MM-dd for the request
                    String dateWithDay = year + "-" + monthStr + "-" + dayStr;
                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + dateWithDay);
                    // The label keeps dd/MM/yyyy so the split above can parse it on the next tap.
                    currentDate = dayStr + "/" + monthStr + "/" + yearStr;
                    binding.tvDate.setText(currentDate);
                    // Stored before the reload so later card taps and the total-team popup use the
                    // picked day.
                    selected_Date = dateWithDay;
                    getAttendanceDashboardData(dateWithDay);
                }
            }, year, month, day);
            // Caps the picker at one second before now, so no future day can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();


        });

        //Total Team View
        binding.cvTotalSize.setOnClickListener(view -> getFiledForceList(selected_Date));


        // The first load uses today in the request format; it runs after the grid adapter is set,
        // since getAttendanceDashboardData clears myList and notifies that adapter.
        selected_Date = TimeUtils.getCurrentTime("yyyy-MM-dd");
        getAttendanceDashboardData(selected_Date);


    }


    /**
     * Fetches every field-force member for the given date and shows them in the popup under the
     * Total Team title.
     */
    private void getFiledForceList(String date) {
        // Empty body; the parameters are sent in ur.
        JSONObject jsonObject = new JSONObject();

        Map<String, Object> ur = new HashMap<>();
        ur.put("axn", "get/sfDetails");
        // The division code goes out with its commas, unlike in the other two requests.
        ur.put("division_code", Constant.DIVISION_CODE);
        ur.put("selected_date", date);
        ur.put("sf_code", Constant.SF_CODE);

        // Cleared before the call and again when the body arrives, so no rows from an earlier
        // request remain in the list.
        attendance_detail_list.clear();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getResponse(Constant.toRequestBody(jsonObject), ur);
        // Retrofit on Android delivers these callbacks on the main thread, so the UI work below
        // needs no thread switch.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();

                // Retrofit gives a null body for non-2xx responses; that case ends here with no
                // message.
                if (responseBody != null) {
                    try {
                        String responseBodyString = responseBody.string();
                        attendance_detail_list.clear();
                        if (responseBodyString != null && !responseBodyString.equals("")) {
                            try {
                                JSONArray jsonArray = new JSONArray(responseBodyString);

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    CommonModel commonModel = new CommonModel();

                                    // The shown name joins three fields with hyphens, e.g. name A,
                                    // dsg_short B and hq C give "A-B-C".
                                    commonModel.setName(jsonObject.getString("name") + "-" + jsonObject.getString("dsg_short") + "-" + jsonObject.getString("hq"));
                                    // This list has no work type or time, so both are set to the
                                    // text "null".
                                    commonModel.setFlag("null");
                                    commonModel.setPhone(jsonObject.getString("mobile_no"));
                                    commonModel.setCheckouttime("null");
                                    attendance_detail_list.add(commonModel);

                                }
                                // showPopUp calls requireContext, which throws once the fragment
                                // is detached, so the popup is skipped then.
                                if (isAdded())
                                    showPopUp("All");


                            } catch (JSONException e) {

                                e.printStackTrace();
                            }


                        }


                    } catch (IOException e) {
                        e.printStackTrace();

                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                call.cancel();
                // getContext returns null after the fragment is detached, so the toast is skipped
                // in that case.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Builds and shows a popup listing attendance_detail_list under a title picked from type.
     */
    private void showPopUp(String type) {

        // Maps F, L, N and NLI to their titles; any other value, such as the All sent by
        // getFiledForceList, gives Total Team.
        String title = type.equals("F") ? "In-Market" : type.equals("L") ? "Leave" : type.equals("N") ? "Other work type" : type.equals("NLI") ? "Not Logged In" : "Total Team";
        Dialog mDialog = new Dialog(requireContext());
        mDialog.setContentView(R.layout.attendance_detail_popup);

        TextView tittle = mDialog.findViewById(R.id.selected_type_tittle);
        RecyclerView rv_attendance_details = mDialog.findViewById(R.id.rv_attendance_details);
        Button btn_ok = mDialog.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(view -> mDialog.dismiss());
        // The popup adapter reads the shared list, so the list must be filled before this call.
        MDBAttendanceDetailAdapter adapter = new MDBAttendanceDetailAdapter(requireContext(), attendance_detail_list);
        rv_attendance_details.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_attendance_details.setAdapter(adapter);
        // The title carries selected_Date in yyyy-MM-dd after the category name, e.g. "Leave ("
        // then the date then ")".
        String tittles = title + " (" + selected_Date + ")";
        tittle.setText(tittles);
        // Only the OK button closes the popup; a tap outside it does not.
        mDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets only the layout's own drawing show.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();

    }

    /**
     * Loads the category counts and the team size for date into the card grid and the size label.
     */
    private void getAttendanceDashboardData(String date) {
        JsonObject jsonObject = new JsonObject();

        // The loading dialog is cancelled inside onChanged below, after parsing or on a read
        // error.
        ProgressDialog.showWithText(getContext(), getContext().getString(R.string.data_loading));

        String division = Constant.DIVISION_CODE.replace(",", "");

        // Old cards are cleared at once so the previous day's counts do not show while the new
        // ones load.
        myList.clear();
        adapter.notifyDataSetChanged();

        Map<String, Object> ur = new HashMap<>();
        ur.put("axn", "ManagerAttendanceData");
        ur.put("date", date);
        ur.put("division", division);
        ur.put("sfcode", Constant.SF_CODE);


        // Scoped to this fragment, unlike the activity-scoped ViewModel used for card taps.
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        LiveData<ResponseBody> getData = commonViewModel.getData(Constant.toRequestBody(jsonObject), ur, Constant.RSF_CODE);
        getData.observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                // Results arriving after the fragment is detached are dropped, since getContext is
                // needed for the colours and toasts below.
                if (getActivity() != null && isAdded()) {
                    try {
                        // A null body is treated as empty text and leads to the No Response
                        // Received toast.
                        String responseBodyString = responseBody != null ? responseBody.string() : "";
                        if (responseBodyString != null && !responseBodyString.equals("")) {
                            try {
                                JSONObject object = new JSONObject(responseBodyString);

                                myList.clear();

                                JSONArray totalujson = object.getJSONArray("TotalSize");

                                // Team size is the Tot_User of the first TotalSize element; an
                                // empty or missing array throws JSONException and lands in the
                                // catch with a toast.
                                String tot_user = totalujson.getJSONObject(0).getString("Tot_User");
                                binding.teamsize.setText(tot_user);


                                // getString on an array value returns its JSON text, so this check
                                // only tests that the key is present; a missing key throws
                                // JSONException, and an empty array is handled by the length check
                                // below.
                                String cat_wise = object.getString("CatWise");
                                if (cat_wise != null && !cat_wise.equals("")) {

                                    if (object.getJSONArray("CatWise").length() > 0) {
                                        JSONArray catjSONArray = object.getJSONArray("CatWise");

                                        for (int i = 0; i < catjSONArray.length(); i++) {
                                            JSONObject jsonObject1 = catjSONArray.getJSONObject(i);

                                            // Typ F, iNA and L map to fixed cards; every other Typ
                                            // becomes an Other work type card, so several such
                                            // entries give several cards.
                                            String typ = jsonObject1.getString("Typ");


                                            if (typ.equals("F")) {

                                                String cnt = jsonObject1.getString("Cnt");
                                                myList.add(new AttendanceModel2("In-Market", cnt, R.drawable.a2, ContextCompat.getColor(getContext(), R.color.purple_500), ContextCompat.getColor(getContext(), R.color.light_purple)));

                                            } else if (typ.equals("iNA")) {
                                                String cnt = jsonObject1.getString("Cnt");

                                                myList.add(new AttendanceModel2("Not Logged In", cnt, R.drawable.secure_password, ContextCompat.getColor(getContext(), R.color.yellow), ContextCompat.getColor(getContext(), R.color.light_yellow)));

                                            } else if (typ.equals("L")) {
                                                String cnt = jsonObject1.getString("Cnt");

                                                myList.add(new AttendanceModel2("Leave", cnt, R.drawable.calendar, ContextCompat.getColor(getContext(), R.color.green), ContextCompat.getColor(getContext(), R.color.light_green)));
                                            } else {
                                                String cnt = jsonObject1.getString("Cnt");

                                                myList.add(new AttendanceModel2("Other work type", cnt, R.drawable.work, ContextCompat.getColor(getContext(), R.color.blue), ContextCompat.getColor(getContext(), R.color.light_blue)));
                                            }

                                        }
                                        adapter.notifyDataSetChanged();
                                        ProgressDialog.cancel();
                                    } else {
                                        // An empty CatWise array leaves the grid empty and only
                                        // shows a toast.
                                        Toast.makeText(getContext(), "No Data For CatWise", Toast.LENGTH_SHORT).show();
                                    }


                                } else {
                                    Toast.makeText(getContext(), "No Data For CatWise", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getContext(), " Something Went Wrong", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            Toast.makeText(getContext(), "No Response Received", Toast.LENGTH_SHORT).show();


                        }
                        // Reached after every parse outcome, including the JSON error path, so the
                        // loading dialog closes even when it was already cancelled above.
                        ProgressDialog.cancel();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), " Something Went Wrong", Toast.LENGTH_SHORT).show();
                        // The read-error path skips the cancel above, so it closes the dialog
                        // itself.
                        ProgressDialog.cancel();
                    }
                }
            }
        });


    }


}
