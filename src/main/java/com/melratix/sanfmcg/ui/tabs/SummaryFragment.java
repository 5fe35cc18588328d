/*
 * Shows a sales summary for one day as a two-column grid of eight tiles: outlets, calls,
 * productive calls, primary, secondary, productivity, UPC and net weight. When the view is created
 * the tiles start at zero, today's date is set, and the field-force list for that date is fetched
 * from the server. That fetch decides whether the summary covers every returned code or is rebuilt
 * around one chosen code. Picking a new date repeats the fetch, and picking an entry in
 * SelectionActivity comes back through onActivityResult. The shared AllSFCode builder carries a
 * quoted, comma-separated code list from those steps into getSummaryData, which sums the server's
 * SEC and PRI arrays and replaces the tiles.
 */
package com.melratix.sanfmcg.ui.tabs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.AttendanceAdapter2;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.FragmentSummaryBinding;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.AttendanceModel2;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.SpinnerAdapter;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the selected date and field-force code between the date picker, the selection screen and
 * the network callbacks, so a change to either one reloads the summary using the other.
 */
public class SummaryFragment extends Fragment {
    //binding
    FragmentSummaryBinding binding;

    /**
     * Replaced by a new instance each time summary data arrives, so a reference held elsewhere can
     * point at a grid that is no longer shown.
     */
    AttendanceAdapter2 adapter;

    //grid list
    ArrayList<AttendanceModel2> myList;

    SpinnerAdapter spinnerAdapter;

    /**
     * Reads the cached "subordinate" JSON array, whose rows carry name, id and rtoSF, for
     * getSFList and getSelectedSf.
     */
    DBController dbController;

    ArrayList<String> all_sfList = new ArrayList<>();

    /**
     * Passed to startActivityForResult and checked in onActivityResult; it is also the fallback
     * value for the returned "position" extra.
     */
    public static final int ACTIVITY_REQUEST_CODE   =2;
    CommonViewModel commonViewModel;
    /**
     * Display form dd/MM/yyyy, shown in tvDate and parsed back by the date picker listener.
     */
    String currentDate = "";
    /**
     * Quoted ids joined by commas, such as 'A','B', which getSummaryData sends as the sfcode
     * parameter. It is reset by getFiledForceList and getSelectedSf, while getSFList appends to it
     * without resetting.
     */
    StringBuilder AllSFCode = new StringBuilder();

    /**
     * An empty string before any choice, "0" for all field force, otherwise the id chosen in
     * SelectionActivity. It is kept across date changes so that a selection survives a refetch as
     * long as the id is still returned.
     */
    String currentRsfCode = "";

    /**
     * Request form yyyy-MM-dd, sent to the server for both the field-force list and the summary.
     */
    String selectDate = "";

    /**
     * The sfList entries all use type 6, and the first is an "ALL FIELD FORCE" header with id "0";
     * onActivityResult acts only on type 6.
     */
    ArrayList<SelectionModel> ffList, sfList;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSummaryBinding.inflate(inflater, container, false);

        spinnerAdapter = new SpinnerAdapter();

        myList = new ArrayList<>();

        // myList must exist before init adds the placeholder tiles, and init creates adapter, so
        // setAdapter below has to come after this call.
        init();

        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rv.setAdapter(adapter);

        return binding.getRoot();
    }

    /**
     * Fills the zero-valued placeholder tiles, sets today's date in both formats, wires the date
     * and field-force pickers, and starts the first field-force fetch.
     */
    private void init() {
        // The placeholder tiles follow the same order getSummaryData uses when it rebuilds them,
        // so each tile keeps its position in the grid after the reload.
        myList.add(new AttendanceModel2("Total Outlets","0",R.drawable.ic_outline_store_24, ContextCompat.getColor(getContext(), R.color.sec_header_bg), ContextCompat.getColor(getContext(), R.color.light_blue)));
        myList.add(new AttendanceModel2("Total Calls", "0", R.drawable.call, ContextCompat.getColor(getContext(), R.color.pink_color), ContextCompat.getColor(getContext(), R.color.light_pink)));
        myList.add(new AttendanceModel2("Productive Calls", "0", R.drawable.group_call, ContextCompat.getColor(getContext(), R.color.purple_500), ContextCompat.getColor(getContext(), R.color.light_purple)));
        myList.add(new AttendanceModel2("Primary", "0", R.drawable.pri, ContextCompat.getColor(getContext(), R.color.yellow), ContextCompat.getColor(getContext(), R.color.light_yellow)));
        myList.add(new AttendanceModel2("Secondary", "0", R.drawable.sec, ContextCompat.getColor(getContext(), R.color.green), ContextCompat.getColor(getContext(), R.color.light_green)));
        myList.add(new AttendanceModel2("Productivity(%)", "0", R.drawable.productivity, ContextCompat.getColor(getContext(), R.color.dark_blue), ContextCompat.getColor(getContext(), R.color.blue_light)));
        myList.add(new AttendanceModel2("UPC", "0", R.drawable.upc, ContextCompat.getColor(getContext(), R.color.blue), ContextCompat.getColor(getContext(), R.color.light_blue)));
        myList.add(new AttendanceModel2("Net Weight", "0", R.drawable.ic_balance_weight, ContextCompat.getColor(getContext(), R.color.report_header), ContextCompat.getColor(getContext(), R.color.light_report_header)));



        // The click callback has an empty body, so tapping a tile has no effect.
        adapter = new AttendanceAdapter2(getContext(), myList, new OnSuccessListener.MDB() {
            @Override
            public void Attendance_onClick(String from, Context c) {

            }
        });
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));


        dbController = new DBController(SanSalesApplication.getApplication());

        // Two formats of the same day are kept: dd/MM/yyyy for display and yyyy-MM-dd for the
        // request parameters.
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        selectDate = TimeUtils.getCurrentTime("yyyy-MM-dd");

        binding.tvDate.setText(currentDate);


        binding.tvDate.setOnClickListener(view -> {
            int mDay, mMonth, mYear;
            // The picker opens on the date currently shown. For example, "07/11/" followed by a
            // year gives day 7 and month index 10, because Calendar and DatePickerDialog count
            // months from zero.
            if (!binding.tvDate.getText().toString().equals("")) {
                String[] date = binding.tvDate.getText().toString().split("/");
                mDay = Integer.parseInt(date[0]);
                mMonth = Integer.parseInt(date[1]) - 1;
                mYear = Integer.parseInt(date[2]);
            } else {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // This fallback to today only runs when tvDate is empty.
                mDay = c.get(Calendar.DAY_OF_MONTH);
                mMonth = c.get(Calendar.MONTH);
                mYear = c.get(Calendar.YEAR);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getContext(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(
                                DatePicker view, int year,
                                int monthOfYear, int dayOfMonth
                        ) {
                            String strYear = String.valueOf(year), strMonth, strDay;
                            // The picker reports months from zero, so 1 is added back. Values
                            // below 10 are then zero-padded, so day 4 of month 9 becomes "04" and
                            // "09".
                            monthOfYear = monthOfYear + 1;
                            if (monthOfYear < 10) {
                                strMonth = "0" + monthOfYear;
                            } else {
                                strMonth = String.valueOf(monthOfYear);
                            }
                            if (dayOfMonth < 10) {
                                strDay = "0" + dayOfMonth;
                            } else {
                                strDay = String.valueOf(dayOfMonth);
                            }

                            // strdate is only logged; selectDate below carries the same value into
                            // the requests.
                            String strdate = year + "-" + strMonth + "-" + strDay;
                            SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + strdate);
                            // For the padded example, currentDate becomes 04/09/year and
                            // selectDate becomes year-09-04.
                            currentDate = strDay + "/" + strMonth + "/" + strYear;
                            selectDate = strYear + "-" + strMonth + "-" + strDay;

                            // The field-force list is refetched for the new date, and its callback
                            // then reloads the summary. The label is updated right away, without
                            // waiting for the response.
                            getFiledForceList(selectDate);
                            binding.tvDate.setText(currentDate);
                        }
                    },
                    mYear, mMonth, mDay
            );
            // Setting the maximum to one second before now stops the picker from offering future
            // days.
            datePickerDialog.getDatePicker()
                            .setMaxDate((System.currentTimeMillis() - 1000));
            datePickerDialog.show();
        });

        // The first load for today goes through the same path as a date change, so the tiles are
        // filled only after the field-force list returns.
        getFiledForceList(selectDate);
        binding.AllFieldForce.setOnClickListener(view-> {
            Intent intent = new Intent(getActivity(), SelectionActivity.class);
            // sfList is replaced synchronously at the start of each fetch, so the list passed here
            // is empty until the response has been parsed.
            intent.putExtra("selectionList", sfList);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        });
    }

    /**
     * Posts an empty JSON body, with axn, division code, date and the user's SF code as
     * parameters. The response is expected to be a JSON array of name/id objects, which feed
     * sfList, AllSFCode and the summary request.
     */
    private void getFiledForceList(String date) {
        JSONObject jsonObject = new JSONObject();
        String url = "get/sfDetails";
        // A new list replaces the old one immediately, so the selection screen never sees entries
        // from the previous date.
        sfList = new ArrayList<>();
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", url);
        jsonParams.put("division_code", Constant.DIVISION_CODE);
        jsonParams.put("selected_date", date);
        jsonParams.put("sf_code", Constant.SF_CODE);

        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

        Call<ResponseBody> responseBodyCall = api.getResponse(Constant.toRequestBody(jsonObject), jsonParams);

        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(
                    Call<ResponseBody> call, Response<ResponseBody> response) {

                ResponseBody body = response.body();

                if (body != null) {
                    try {
                        // The body is read into a string once. Because that read consumes the
                        // stream, result is the only copy of the response.
                        String result = body.string();
                        if (result != null && !result.equals("")) {
                            sfList.clear();
                            AllSFCode = new StringBuilder();
                            LinkedList<String> list = new LinkedList<>();

                            try {
                                JSONArray jsonArray = new JSONArray(result);
                                // The header entry with id "0" is added first, so it is always at
                                // the top of the selection list when the parse succeeds.
                                sfList.add(new SelectionModel("ALL FIELD FORCE", "0", 6));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject item = jsonArray.getJSONObject(i);
                                    sfList.add(new SelectionModel(item.getString("name"),
                                            item.getString("id"),
                                            6));
                                    list.add(item.getString("id"));

                                    // Only the last id is written without a trailing comma, so ids
                                    // A and B produce 'A','B'.
                                    if(i==jsonArray.length()-1){
                                        AllSFCode.append("'").append(item.getString("id")).append("'");
                                    }else {
                                        AllSFCode.append("'").append(item.getString("id")).append("'");
                                        AllSFCode.append(",");
                                    }

                                }

                                // list holds only server ids. The initial "" and "0" are never in
                                // it, so both fall back to all field force here, as does a chosen
                                // id that is missing for the new date.
                                if (!list.contains(currentRsfCode)) {
                                    currentRsfCode= "0";
                                    binding.filedforce.setText("ALL FIELD FORCE");
                                }

                                if (currentRsfCode.equals("0") || currentRsfCode.equals("")) {
                                    // In all mode, the AllSFCode built from this response is sent
                                    // unchanged.
                                    getSummaryData("0",date );
                                } else {
                                    // A still-present chosen id rebuilds AllSFCode from the cached
                                    // subordinate data before the summary request.
                                    getSelectedSf(currentRsfCode, date);
                                }

                                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getSFList: " + sfList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                    }
                }  catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A toast is shown on failure. It is skipped if the fragment has already
                // been detached by then.
                call.cancel();

                if (getContext() != null)
                    Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds sfList from the cached "subordinate" array, keeping only rows whose rtoSF equals
     * Constant.SF_CODE, while every row's id is appended to AllSFCode without clearing it first.
     */
    private void getSFList() {

        sfList = new ArrayList<>();


        String response = dbController.getResponse("subordinate");

        if (response != null && !response.equals("")) {
            sfList.clear();
            try {

                JSONArray jsonArray = new JSONArray(response);
                sfList.add(new SelectionModel("ALL FIELD FORCE", "0",6));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);

                    if(Constant.SF_CODE.equals(item.getString("rtoSF"))){
                        sfList.add(new SelectionModel(item.getString("name"),
                                item.getString("id"),
                                6));
                    }

                    if(i==jsonArray.length()-1){
                        AllSFCode.append("'").append(item.getString("id")).append("'");
                    }else {
                        AllSFCode.append("'").append(item.getString("id")).append("'");
                        AllSFCode.append(",");
                    }

                }
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getSFList: " + sfList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK go to super. An OK result with another request code is
        // dropped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if(data==null)
                    return;
                try {
                    // Missing extras fall back to name "", id "1", type 1 and position 2; position
                    // is only logged.
                    String name = "", id = "1";
                    int type = 1, position = ACTIVITY_REQUEST_CODE;
                    if(data.hasExtra("name")){
                        name = data.getStringExtra("name");
                    }
                    if(data.hasExtra("type")){
                        type = data.getIntExtra("type", 1);
                    }
                    if(data.hasExtra("id")){
                        id = data.getStringExtra("id");
                    }
                    if(data.hasExtra("position")){
                        position = data.getIntExtra("position", ACTIVITY_REQUEST_CODE);
                    }
                    SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onActivityResult: name " + name + " type " + type+ " id "+ id+ " position "+ position);

                    // Only type 6 results, which is the type every sfList entry carries, change
                    // the field-force selection.
                    if(type==6) {
                        binding.filedforce.setText(name);
                        currentRsfCode = id;

                        // selectDate is used so the summary stays on the date already picked.
                        getSelectedSf(id,selectDate);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Rebuilds AllSFCode from the cached subordinate rows. For "0" it collects every row id.
     * Otherwise, for each row it appends rsf itself and then, when that row's rtoSF equals rsf,
     * the row id. With rsf X and rows {A under X} and {B under Y}, the builder becomes
     * 'X','A','X', before the last comma is trimmed.
     */
    private void getSelectedSf(String rsf, String currentDate1) {
        AllSFCode = new StringBuilder();
        String response = dbController.getResponse("subordinate");

        // When the cache is empty or missing, no summary request is made and the tiles keep
        // whatever they showed.
        if (response != null && !response.equals("")) {
            try {

                JSONArray jsonArray = new JSONArray(response);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);

                    if(!rsf.equals("0")){

                            AllSFCode.append("'").append(rsf).append("'");
                            AllSFCode.append(",");
                        if(rsf.equals(item.getString("rtoSF"))){
                            if(i==jsonArray.length()-1){
                                AllSFCode.append("'").append(item.getString("id")).append("'");
                            }else {
                                AllSFCode.append("'").append(item.getString("id")).append("'");
                                AllSFCode.append(",") ;
                            }
                        }
                    }else{
                        AllSFCode.append("'").append(item.getString("id")).append("'");
                        AllSFCode.append(",");
                    }
                }
                // Deletes whichever comma occurs last in the builder, which for a trailing comma
                // turns 'X','A','X', into 'X','A','X'.
                int lastComma = AllSFCode.lastIndexOf(",");
                if (lastComma >= 0) {
                    AllSFCode.deleteCharAt(lastComma);
                }
                // Passing "0" makes getSummaryData send the whole AllSFCode list instead of
                // quoting a single code.
                getSummaryData("0",currentDate1);
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getSFList: " + AllSFCode);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Clears the tiles, shows a progress dialog, and asks CommonViewModel for field-force data for
     * the date. When the response arrives it sums the totals and rebuilds all eight tiles with a
     * new adapter.
     */
    private void getSummaryData(String RsfCode, CharSequence charText) {

        String currentDate = String.valueOf(charText);
        JsonObject JsonObject = new JsonObject();
        // The list is emptied and the adapter notified before the context check, so the grid goes
        // blank at once even if the method then returns early.
        myList.clear();
        adapter.notifyDataSetChanged();
        if (getContext() == null)
            return;
        ProgressDialog.showWithText(getContext(), getContext().getString(R.string.data_loading));

        String sfCode =String.valueOf(AllSFCode);

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/fieldForceData");
        jsonParams.put("date", currentDate);

        // "0" sends the prepared AllSFCode list; any other value is sent as a single quoted code
        // such as 'X'.
        if(RsfCode.equals("0") ) {
            jsonParams.put("sfcode", sfCode);
        }else {
            jsonParams.put("sfcode", "'" + RsfCode + "'");
        }



        try {

            // The ViewModel is scoped to this fragment and init is called again before each
            // request.
            commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
            commonViewModel.init();
            commonViewModel.getData(Constant.toRequestBody(JsonObject), jsonParams, Constant.RSF_CODE).observe(requireActivity(), responseBody -> {
                // The response can arrive after the fragment has been detached; returning here
                // avoids touching getContext and binding.
                if (getActivity() == null || !isAdded())
                    return;
                try {
                    String response = responseBody.string();
                    DecimalFormat df = new DecimalFormat("0.00");
                    int SEV = 0;
                    int TC = 0;
                    int PC = 0;
                    int upc = 0;
                    double productivity = 0;
                    int Primary  = 0;
                    double weight = 0;
                    // An empty body, or the literal text "//n", skips parsing, leaves the tiles
                    // empty and only closes the dialog.
                    if (response != null && !response.equals("") && !response.equals("//n")) {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray SEC = jsonObject.getJSONArray("SEC");
                        JSONArray PRI = jsonObject.getJSONArray("PRI");
                        JSONArray outletArray = jsonObject.getJSONArray("OUTLET");
                        //CALCULATE SEC VALUE
                        for (int j = 0; j < SEC.length(); j++) {
                            // The running totals are cast to int after each addition, so fractions
                            // are dropped. For example, TC 1 plus a value of 2.7 gives 3.
                            TC = (int) (TC + SEC.getJSONObject(j).getDouble("TC"));
                            PC = (int) (PC + SEC.getJSONObject(j).getDouble("PC"));
                            // getInt truncates decimal values, so an orderValue of 12.9 adds 12 to
                            // the secondary total.
                            upc = upc + SEC.getJSONObject(j).getInt("UPC");
                            SEV = SEV + SEC.getJSONObject(j).getInt("orderValue");
                            weight = weight+ SEC.getJSONObject(j).getDouble("weightValue");

                        }

                        // Productivity stays 0 unless both counts are non-zero, which avoids
                        // dividing by zero. PC 3 and TC 8 give 37.5, which is shown as "37.50".
                        if (PC != 0 && TC != 0) {
                            productivity = (double) PC / TC * 100;
                        }

                        //CALCULATE PRIMARY VALUE
                        for (int j = 0; j < PRI.length(); j++) {
                            // Primary totals the PRI array's Order_Value entries into an int, in
                            // the same way SEV totals orderValue from SEC.
                            Primary = Primary + PRI.getJSONObject(j).getInt("Order_Value");
                        }

                        //TOTAL OUTLET VALUE FROM API
                        String totalOutlet = outletArray.getJSONObject(0).getString("total_outlet");
                        if (isAdded()){
                            myList.add(new AttendanceModel2("Total OutLets",String.valueOf(totalOutlet),R.drawable.ic_outline_store_24, ContextCompat.getColor(getContext(), R.color.sec_header_bg), ContextCompat.getColor(getContext(), R.color.light_blue)));
                            myList.add(new AttendanceModel2("Total Calls", String.valueOf(TC), R.drawable.call, ContextCompat.getColor(getContext(), R.color.pink_color), ContextCompat.getColor(getContext(), R.color.light_pink)));
                            myList.add(new AttendanceModel2("Productive Calls", String.valueOf(PC), R.drawable.group_call, ContextCompat.getColor(getContext(), R.color.purple_500), ContextCompat.getColor(getContext(), R.color.light_purple)));
                            myList.add(new AttendanceModel2("Primary", String.valueOf(Primary), R.drawable.pri, ContextCompat.getColor(getContext(), R.color.yellow), ContextCompat.getColor(getContext(), R.color.light_yellow)));
                            myList.add(new AttendanceModel2("Secondary", String.valueOf(SEV), R.drawable.sec, ContextCompat.getColor(getContext(), R.color.green), ContextCompat.getColor(getContext(), R.color.light_green)));
                            myList.add(new AttendanceModel2("Productivity(%)", df.format(productivity), R.drawable.productivity, ContextCompat.getColor(getContext(), R.color.dark_blue), ContextCompat.getColor(getContext(), R.color.blue_light)));
                            myList.add(new AttendanceModel2("UPC", String.valueOf(upc), R.drawable.upc, ContextCompat.getColor(getContext(), R.color.blue), ContextCompat.getColor(getContext(), R.color.light_blue)));
                            myList.add(new AttendanceModel2("Net Weight", df.format(weight), R.drawable.ic_balance_weight, ContextCompat.getColor(getContext(), R.color.report_header), ContextCompat.getColor(getContext(), R.color.light_report_header)));




                            // A new adapter is built around myList and binding.rv is given
                            // this adapter here.
                            adapter = new AttendanceAdapter2(getContext(), myList, new OnSuccessListener.MDB() {
                                @Override
                                public void Attendance_onClick(String from, Context c) {

                                }
                            });
                            binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            binding.rv.setAdapter(adapter);
                        }
                        // Cancelling the dialog in both places means it is closed whether or not
                        // the response was parsed.
                        ProgressDialog.cancel();
                    }
                    ProgressDialog.cancel();
                } catch (IOException | JSONException e) {
                    // Read or parse failures leave myList empty, because it was cleared before the
                    // request.
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while setting up the ViewModel or the observer are logged, and the
            // progress dialog is closed.
            SanSalesApplication.printUsrLog("testt", e.toString());
            ProgressDialog.cancel();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
