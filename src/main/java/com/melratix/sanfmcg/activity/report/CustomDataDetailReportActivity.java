/*
 * Fetches custom-form entry IDs from the server and lists them, filtered by field-force code,
 * module and either a date range or a retailer. Only onCreate calls initViews, which reads the
 * intent extras, wires the two date pickers, builds the RecyclerView adapter and sends the first
 * request. Each request posts a parameter map with an "axn" action through ApiClient and turns the
 * JSON array reply into SelectionModel rows named by EntryId. When that reply has rows they go to
 * the adapter; an empty or missing reply shows the no-data text instead. A subordinate picked in
 * SelectionActivity replaces currentRsfCode and triggers a new date-range request.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.DynamicFormReportDetAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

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

public class CustomDataDetailReportActivity extends AppCompatActivity {

    /**
     * Sent with the SelectionActivity launch and matched again in onActivityResult to route the
     * returned pick.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    LinearLayout ll_headquarters, ll_custom_form, dynamic_data_layout;
    TextView fromDate, toDate, tv_custom_form_id, tv_from_date, tv_to_date, tvHeadquarters, tv_no_data;
    CardView cv_custom_form_id, cv_head_quarters;
    RecyclerView rvcustomFormDataView;
    /**
     * Both dates are yyyy-MM-dd strings that start as today; the picker listeners overwrite them
     * and getDataItem sends them as fromDate and toDate.
     */
    String currentDateFrom, currentDateTo,retailerId;
    static TransferUtility transferUtility;
    ArrayList<SelectionModel> sfList;
    static Util util;
    DBController dbController;
    /**
     * Sent as sfCode in both requests; initViews sets it to Constant.SF_CODE, and onActivityResult
     * replaces it when a subordinate is picked.
     */
    String currentRsfCode = "";
    /**
     * Each string stays empty when its intent extra is absent; from_date and to_date are only
     * passed to getDataItemNew, not to getDataItem.
     */
    String moduleId = "", from_date = "", to_date = "";
    /**
     * Stays 0 when no "mode" extra is passed; only the values 5 and 6 change the layout and the
     * request action.
     */
    int mode;
    /**
     * Each request method assigns a new list here before enqueueing, and its callback fills
     * whatever list the field holds when the reply arrives, then passes it to the adapter.
     */
    ArrayList<SelectionModel> modelArrayList = new ArrayList<>();
    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    ArrayList<dynamicDataModel> group_list = new ArrayList<>();
    private CommonViewModel commonViewModel;
    DynamicFormReportDetAdapter dynamicFormReportDetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_data_detail_report);
        initViews();
    }

    public void initViews() {
        ImageButton ibMenu = findViewById(R.id.menubtn);
        ImageButton imgHome = findViewById(R.id.ib_home);
        TextView tv_title = findViewById(R.id.tv_title);
        fromDate = findViewById(R.id.from_date);
        toDate = findViewById(R.id.to_date);
        tv_title.setText("Form Details");
        imgHome.setVisibility(View.GONE);
        ibMenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Both dates use the same yyyy-MM-dd pattern the picker listeners build, so the click
        // handlers' split("-") can read back either the initial text or a picked date.
        currentDateFrom = TimeUtils.getCurrentTime("yyyy-MM-dd");
        currentDateTo = TimeUtils.getCurrentTime("yyyy-MM-dd");
        fromDate.setText(currentDateFrom);
        toDate.setText(currentDateTo);

        cv_custom_form_id = findViewById(R.id.cv_custom_form_id);
        tv_custom_form_id = findViewById(R.id.tv_custom_form_id);
        tv_from_date = findViewById(R.id.tv_from_date);
        tv_to_date = findViewById(R.id.tv_to_date);
        rvcustomFormDataView = findViewById(R.id.rv_custom_form_data);

        dynamic_data_layout = findViewById(R.id.ll_dynamic_data);
        dynamic_data_layout.setVisibility(View.GONE);

        ll_headquarters = findViewById(R.id.ll_headquarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        cv_head_quarters = findViewById(R.id.cv_head_quarters);

        tv_no_data = findViewById(R.id.tv_no_data);

        // Each extra is read only if present, so a missing key keeps the field's default.
        Intent intent = getIntent();
        if (intent.hasExtra("moduleId")) {
            moduleId = intent.getStringExtra("moduleId");
        }
        if (intent.hasExtra("from_date")) {
            from_date = intent.getStringExtra("from_date");
        }
        if (intent.hasExtra("to_date")) {
            to_date = intent.getStringExtra("to_date");
        }
        if (intent.hasExtra("title")) {
            // The passed title gets " Details" appended, so "Visit" is shown as "Visit Details".
            tv_title.setText(intent.getStringExtra("title") + " Details");
        }

        if (intent.hasExtra("mode"))
            mode = intent.getIntExtra("mode", 0);

        if (intent.hasExtra("retailerId"))
            retailerId = intent.getStringExtra("retailerId");

        if (intent.hasExtra("moduleId"))
            moduleId = intent.getStringExtra("moduleId");

        // Modes 5 and 6 load with the intent's from_date and to_date rather than the pickers, so
        // the date and headquarters controls are hidden. This runs before the user-type check
        // below, which can make the headquarters row visible again.
        if(mode == 5)
        {
            ll_headquarters.setVisibility(View.GONE);
            fromDate.setVisibility(View.GONE);
            toDate.setVisibility(View.GONE);
            tv_from_date.setVisibility(View.GONE);
            tv_to_date.setVisibility(View.GONE);
        }
        else if(mode == 6)
        {
            ll_headquarters.setVisibility(View.GONE);
            fromDate.setVisibility(View.GONE);
            toDate.setVisibility(View.GONE);
            tv_from_date.setVisibility(View.GONE);
            tv_to_date.setVisibility(View.GONE);
        }


        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int year, month, day;
                // Reads the shown yyyy-MM-dd text back into numbers so the dialog opens on that
                // date; DatePickerDialog months are zero-based, so the month "03" becomes index 2.
                String passedDate = fromDate.getText().toString();
                if (!fromDate.getText().toString().equals("")) {
                    String parts[] = passedDate.split("-");
                    year = Integer.parseInt(parts[0]);
                    month = Integer.parseInt(parts[1]) - 1;
                    day = Integer.parseInt(parts[2]);

                } else {
                    Calendar cal = Calendar.getInstance();
                    day = cal.get(Calendar.MONTH);
                    month = cal.get(Calendar.MONTH);
                    year = cal.get(Calendar.YEAR);
                }
                DatePickerDialog picker = new DatePickerDialog(CustomDataDetailReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String s = String.valueOf(year);

                                // The picker's month is zero-based, so 1 is added, then month and
                                // day are padded to two digits; month index 2 and day 7 give "03"
                                // and "07".
                                monthOfYear = monthOfYear + 1;
                                String con_date, con_month;

                                if (monthOfYear < 10)
                                    con_month = "0" + monthOfYear;
                                else
                                    con_month = String.valueOf(monthOfYear);

                                if (dayOfMonth < 10)
                                    con_date = "0" + dayOfMonth;
                                else
                                    con_date = String.valueOf(dayOfMonth);

                                String pickedDate = year + "-" + con_month + "-" + con_date;

                                Log.e("PickedDate: ", "Date: " + pickedDate);
                                // The new start date is stored first so the reload sends it with
                                // the current end date; the label is updated after the request is
                                // enqueued.
                                currentDateFrom = pickedDate;

                                getDataItem(currentDateFrom, currentDateTo);
                                fromDate.setText(currentDateFrom);
                            }
                        }, year, month, day);
                // The limit is one second before now, so today can still be picked but no later
                // day.
                picker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                picker.show();
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int year, month, day;
                // Mirrors the from-date handler, parsing the shown end date the same way to open
                // the dialog on it.
                String passedDate = toDate.getText().toString();
                if (!toDate.getText().toString().equals("")) {
                    String parts[] = passedDate.split("-");
                    year = Integer.parseInt(parts[0]);
                    month = Integer.parseInt(parts[1]) - 1;
                    day = Integer.parseInt(parts[2]);

                } else {
                    Calendar cal = Calendar.getInstance();
                    day = cal.get(Calendar.MONTH);
                    month = cal.get(Calendar.MONTH);
                    year = cal.get(Calendar.YEAR);
                }
                DatePickerDialog picker = new DatePickerDialog(CustomDataDetailReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String s = String.valueOf(year);

                                // Same zero-based month correction and two-digit padding as the
                                // from-date listener.
                                monthOfYear = monthOfYear + 1;
                                String con_date, con_month;

                                if (monthOfYear < 10)
                                    con_month = "0" + monthOfYear;
                                else
                                    con_month = String.valueOf(monthOfYear);

                                if (dayOfMonth < 10)
                                    con_date = "0" + dayOfMonth;
                                else
                                    con_date = String.valueOf(dayOfMonth);

                                String pickedDate = year + "-" + con_month + "-" + con_date;

                                Log.e("PickedDate: ", "Date: " + pickedDate);
                                // Only the end bound changes; the reload pairs it with the stored
                                // currentDateFrom.
                                currentDateTo = pickedDate;

                                getDataItem(currentDateFrom, currentDateTo);
                                toDate.setText(currentDateTo);
                            }
                        }, year, month, day);
                picker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                picker.show();
            }
        });

        // Set before getSFList runs, so the headquarters-label match there compares against the
        // signed-in code.
        currentRsfCode = Constant.SF_CODE;
        dbController = new DBController(this);
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        util = new Util();
        transferUtility = util.getTransferUtility(getApplicationContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvcustomFormDataView.setLayoutManager(layoutManager);
        // The adapter starts with the initial list; later lists arrive through setModelArrayList,
        // and moduleId and sfCode are pushed to it here and again at each subordinate change.
        dynamicFormReportDetAdapter = new DynamicFormReportDetAdapter(getApplicationContext(), modelArrayList);
        dynamicFormReportDetAdapter.setModuleId(moduleId);
        dynamicFormReportDetAdapter.setSfCode(currentRsfCode);
        rvcustomFormDataView.setAdapter(dynamicFormReportDetAdapter);

        // The stored user type defaults to 1; only type 2 loads the subordinate list and enables
        // the headquarters picker.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null)
                sfList = new ArrayList<>();
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomDataDetailReportActivity.this, SelectionActivity.class);
                    // Every entry in sfList has type 6, so the pick returned from
                    // SelectionActivity is handled by case 6 in onActivityResult.
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else ll_headquarters.setVisibility(View.GONE);

        // With no network nothing is requested and the list stays as built, with only a toast
        // shown.
        if (Constant.isNetworkAvailable(this)) {
            // Modes 5 and 6 send the retailer-scoped request and give the mode to the adapter; the
            // two branches differ only in which action getDataItemNew picks.
            if(mode == 5) {
                getDataItemNew(from_date,to_date,retailerId,moduleId);
                dynamicFormReportDetAdapter.setMode(mode);
            }
            else if(mode == 6)  {
                getDataItemNew(from_date,to_date,retailerId,moduleId);
                dynamicFormReportDetAdapter.setMode(mode);
            }
            else {
                // Outside modes 5 and 6, getDataItemNew has no action and sends nothing, so only
                // getDataItem's request fills the list.
                getDataItemNew(from_date,to_date,retailerId,moduleId);
                getDataItem(currentDateFrom, currentDateTo);
            }

        } else {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Fills sfList from the JSON array cached in the database under "subordinate_master", each
     * element carrying "id" and "name". The signed-in user's own code is skipped, and the
     * headquarters label is set from any entry whose id matches currentRsfCode.
     */
    private void getSFList() {
        String subordinateList = dbController.getResponse("subordinate_master");
        if (subordinateList != null && !subordinateList.equals("")) {
            // Cleared first so a repeated call does not duplicate entries; a null or empty cache
            // leaves the list as it was.
            sfList.clear();
            try {
                JSONArray subordinateArray = new JSONArray(subordinateList);
                for (int i = 0; i < subordinateArray.length(); i++) {
                    JSONObject subordinate = subordinateArray.getJSONObject(i);
                    if (!subordinate.getString("id").equals(Constant.SF_CODE)) {
                        // Type 6 is the value onActivityResult reads to treat the pick as a
                        // headquarters change.
                        sfList.add(new SelectionModel(subordinate.getString("name"), subordinate.getString("id"), 6));

                        if (currentRsfCode.equals(subordinate.getString("id"))) {
                            tvHeadquarters.setText(subordinate.getString("name"));
                        }
                    }
                }
                Log.d("CustomDataDetailReportActivity", "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for entry IDs of one retailer and module over the given range. The action depends on
     * mode, and the reply is parsed exactly as in getDataItem.
     */
    public void getDataItemNew(String from_date,String to_date,String retailerId,String module_id) {
        // Only modes 5 and 6 map to an action. Any other mode has none and sends no request.
        String Axn = "";
        if (mode == 5)
            Axn = "get/SecCustomId";
        else if (mode == 6)
            Axn = "get/PriCustomId";
        else return;

        // The progress dialog is cancelled in every onResponse branch and in onFailure; on a parse
        // exception it was already cancelled before parsing began.
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
       Map<String, Object> params = new HashMap<>();
        params.put("axn", Axn);
        params.put("divisionCode", Constant.DIVISION_CODE);
        params.put("State_Code", Constant.STATE_CODE);
        params.put("sfCode", currentRsfCode);
        params.put("moduleId", module_id);
        params.put("fromDate", from_date);
        params.put("toDate", to_date);
        params.put("retCode", retailerId);
        // A fresh list is put in the field before the call, so the adapter keeps showing its
        // earlier list until setModelArrayList is called with this one.
        modelArrayList = new ArrayList<>();
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody jsonResponse = response.body();
                    // Retrofit gives a null body for unsuccessful HTTP responses, and that case
                    // falls to the no-data branch.
                    if (jsonResponse != null && !jsonResponse.equals("")) {
                        modelArrayList.clear();
                        ProgressDialog.cancel();

                        // string() consumes the whole body once; a reply that is not a top-level
                        // JSON array throws and is caught below, leaving the views unchanged.
                        JSONArray array = new JSONArray(jsonResponse.string());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            SelectionModel selectionModel = new SelectionModel();
                            // The id is string concatenation, not arithmetic: index 0 gives "01",
                            // index 12 gives "121".
                            selectionModel.setId(i + "1");
                            // An element without EntryId still becomes a row, just with no name
                            // set.
                            if (obj.has("EntryId"))
                                selectionModel.setName(obj.getString("EntryId"));
                            selectionModel.setType(1);

                            modelArrayList.add(selectionModel);

                        }
                        // On an empty array the adapter is not given the new list, so it keeps its
                        // earlier rows while the RecyclerView is hidden behind the no-data text.
                        if (modelArrayList.size() > 0) {
                            dynamicFormReportDetAdapter.setModelArrayList(modelArrayList);
                            tv_no_data.setVisibility(View.GONE);
                            rvcustomFormDataView.setVisibility(View.VISIBLE);
                        }
                        else{
                            tv_no_data.setVisibility(View.VISIBLE);
                            rvcustomFormDataView.setVisibility(View.GONE);
                        }

                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        ProgressDialog.cancel();
                        rvcustomFormDataView.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    // Errors are only logged; the dialog was cancelled before parsing, so none
                    // stays on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests entry IDs for the stored moduleId and currentRsfCode over the given dates, with no
     * retailer code. It is called at start-up outside modes 5 and 6, after each date pick and
     * after a subordinate pick.
     */
    public void getDataItem(String from_date, String to_date) {
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
       Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/CustomEntryId");
        params.put("divisionCode", Constant.DIVISION_CODE);
        params.put("State_Code", Constant.STATE_CODE);
        params.put("sfCode", currentRsfCode);
        params.put("moduleId", moduleId);
        params.put("fromDate", from_date);
        params.put("toDate", to_date);
        // As in getDataItemNew, the list is replaced before enqueueing and filled by the callback.
        modelArrayList = new ArrayList<>();
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody jsonResponse = response.body();
                    // A null body, as on an unsuccessful response, shows the no-data text and
                    // cancels the dialog.
                    if (jsonResponse != null && !jsonResponse.equals("")) {
                        modelArrayList.clear();
                        ProgressDialog.cancel();

                        JSONArray array = new JSONArray(jsonResponse.string());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            SelectionModel selectionModel = new SelectionModel();
                            // Same id scheme as the retailer request: the row index followed by
                            // "1".
                            selectionModel.setId(i + "1");
                            if (obj.has("EntryId"))
                                selectionModel.setName(obj.getString("EntryId"));
                            selectionModel.setType(1);

                            modelArrayList.add(selectionModel);

                        }
                        // An empty reply hides the list but leaves the adapter's previous rows in
                        // place.
                        if (modelArrayList.size() > 0) {
                            dynamicFormReportDetAdapter.setModelArrayList(modelArrayList);
                            tv_no_data.setVisibility(View.GONE);
                            rvcustomFormDataView.setVisibility(View.VISIBLE);
                        }
                        else{
                            tv_no_data.setVisibility(View.VISIBLE);
                            rvcustomFormDataView.setVisibility(View.GONE);
                        }

                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        ProgressDialog.cancel();
                        rvcustomFormDataView.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK go to super; OK results with any other request code match
        // no case and are dropped.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if (data == null)
                        return;
                    try {
                        String name = "";
                        if (data.hasExtra("name"))
                            name = data.getStringExtra("name");
                        // Defaults when extras are absent: type 1, id "1" and an empty name.
                        int type = 1;
                        if (data.hasExtra("type"))
                            type = data.getIntExtra("type", 1);
                        String id = "1";
                        if (data.hasExtra("id"))
                            id = data.getStringExtra("id");
                        SelectionModel selectionListModel = null;
                        if (data.hasExtra("selectionListModel")) {
                            selectionListModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                        }
                        // Type 1 reads the name from selectionListModel; if that extra was not
                        // sent the model is null, and the resulting exception is caught and logged
                        // below.
                        switch (type) {
                            case 1: /*Custom Data*/
                                tv_custom_form_id.setText(selectionListModel.getName());
                                break;
                            // A subordinate pick relabels the headquarters row, switches sfCode
                            // and reloads; the request is asynchronous, so the adapter's sfCode is
                            // updated before the reply is handled.
                            case 6: /*SF*/
                                tvHeadquarters.setText(name);
                                currentRsfCode = id;
                                getDataItem(currentDateFrom, currentDateTo);
                                dynamicFormReportDetAdapter.setSfCode(currentRsfCode);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }

}
