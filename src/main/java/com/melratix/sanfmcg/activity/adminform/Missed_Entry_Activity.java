/*
 * Lets a user back-fill a day's activity report for a date returned by the "get/misseddates"
 * action. The user picks the date and a work type through SelectionActivity, and both choices come
 * back to onActivityResult. That method stores the work type's id and flags in fields and resets
 * the order lists kept in Constant's key-value store. For work types flagged "F", secondary and
 * primary order lists are edited in Missed_Sec_Primary_Order, and getDetails reads the counts and
 * selections back from the stored JSON on creation and on every resume. Submitting checks the
 * inputs, asks for confirmation and posts a report built from these fields, while checkData and
 * sendDataToServer separately push every order row held in DBController to the server.
 */
package com.melratix.sanfmcg.activity.adminform;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.NotificationUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Missed_Entry_Activity extends AppCompatActivity {

    private static final String TAG = "MissedEntryActivity";
    /**
     * Both pickers launch with this same request code, so onActivityResult tells the date result
     * from the work-type result only by the returned "type" extra (2 for a date, 1 for a work
     * type).
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    private TextView tv_missed_date;
    TextView tv_work_type;
    /**
     * Null until getMissedList runs, which replaces it with a fresh list each time rather than
     * clearing it; its models are built with type 2.
     */
    ArrayList<SelectionModel> missedList;
    /**
     * Filled from the locally stored work-type master by getWorkTypeList, with models built with
     * type 1; the work-type card hands this list to SelectionActivity.
     */
    ArrayList<SelectionModel> workTypeList = new ArrayList<>();
    TextView tv_secondary_count, tv_primary_count;
    Button btn_submit;
    CommonViewModel commonViewModel;
    /**
     * State of the chosen work type: set from the SelectionActivity result or restored from the
     * stored order JSON by getDetails, cleared to empty strings when the selection is reset, and
     * forwarded to the order screen. workTypFlag "F" is what shows the order counts and requires
     * at least one order before submit.
     */
    String workTypeId = "",
            workTypFlag = "",
            placeInvolved = "",
            wTypesName = "",
            workTypeListResponse = "";
    Button btn_save;
    LinearLayout ll_secondary_count;
    ShimmerFrameLayout shimmerFrameLayout;
    CardView cv_secondary, cv_primary;
    DBController dbController;
    /**
     * Raised by checkData and lowered by a timer three seconds later, not when the uploads it
     * starts have answered.
     */
    boolean isOnProgress = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missed_form);
        initViews();
    }

    private void initViews() {

        ImageButton btn_menu = findViewById(R.id.menubtn);
        TextView tv_head = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        CardView cv_missed_date = findViewById(R.id.cv_missed_date);
        tv_missed_date = findViewById(R.id.tv_missed_date);

        CardView cv_work_type = findViewById(R.id.cv_work_type);
        tv_work_type = findViewById(R.id.tv_work_type);

        ll_secondary_count = findViewById(R.id.ll_secondary_count);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);

        cv_secondary = findViewById(R.id.cv_secondary);
        cv_primary = findViewById(R.id.cv_primary);
        tv_secondary_count = findViewById(R.id.tv_secondary_count);
        tv_primary_count = findViewById(R.id.tv_primary_count);

        dbController = new DBController(this);

        btn_save = findViewById(R.id.btn_save);

        tv_head.setText("Missed Date Entry");
        ib_home.setVisibility(View.GONE);
        btn_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Runs before the listeners are attached and before the lists load, so a date, work type
        // and order counts left in the store by an earlier session are shown on the screen at
        // once.
        getDetails();

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both saved order lists are read before the checks, because the "F" branch needs
                // at least one of them to be non-empty.
                String getval_secondary = Constant.getInstance().getValue("Missed_Values_save", "");
                String getval = Constant.getInstance().getValue("Missed_Values_Primary_save", "");
                // The checks run in a fixed order, and the first one that fails shows its toast
                // and stops: network, then date, then work type, then (for flag "F") at least one
                // saved order.
                if(!Constant.isNetworkAvailable(Missed_Entry_Activity.this)){
                    Toast.makeText(Missed_Entry_Activity.this,"Please Check Internet..",Toast.LENGTH_SHORT).show();
                } else if (tv_missed_date.getText().equals("")) {
                    Toast.makeText(Missed_Entry_Activity.this,"Please select Date..",Toast.LENGTH_SHORT).show();
                }else if (tv_work_type.getText().equals("")){
                    Toast.makeText(Missed_Entry_Activity.this,"Please select Worktype..",Toast.LENGTH_SHORT).show();
                }else if (workTypFlag.equals("F") && getval_secondary.equals("")&&getval.equals("")){
                    Toast.makeText(Missed_Entry_Activity.this,"Please select Atleast one Order...",Toast.LENGTH_SHORT).show();
                }else{
                    // Nothing is sent until the user confirms; cancel only closes the dialog and
                    // keeps every selection.
                    new AlertDialog.Builder(Missed_Entry_Activity.this)
                            .setTitle("Confirm Submit")
                            .setMessage("Do you want to Submit?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    if(workTypFlag.equals('F')){
                                        saveData();
                                    }else{
                                        saveOtherWorkType();
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {dialog.dismiss();}
                            })
                            .show();
                }
            }
        });

        cv_missed_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date list may still hold only the cached entries if the network request
                // started in getMissedList has not answered yet.
                Intent intent = new Intent(Missed_Entry_Activity.this, SelectionActivity.class);
                intent.putExtra("selectionList", missedList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        cv_work_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A work type is only offered after a date is chosen, because both values are sent
                // together and a later date change can wipe the work type.
                if(tv_missed_date.getText().equals("")){
                    Toast.makeText(Missed_Entry_Activity.this,"Please select Date..",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(Missed_Entry_Activity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", workTypeList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
        });

        cv_secondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved secondary list is copied into the "Missed_Values" working key before
                // the order screen opens, so that screen starts from what was saved.
                // Constant.setValue takes the value first and the key second, as the clearing
                // calls in onActivityResult show.
                String getSharedValue = Constant.getInstance().getValue("Missed_Values_save", "");
                Constant.getInstance().setValue(getSharedValue, "Missed_Values");
                Intent intent = new Intent(Missed_Entry_Activity.this, Missed_Sec_Primary_Order.class);
                intent.putExtra("workTypeId", workTypeId);
                intent.putExtra("workTypFlag", workTypFlag);
                intent.putExtra("placeInvolved", placeInvolved);
                intent.putExtra("wTypesName", wTypesName);
                intent.putExtra("workTypeName", tv_work_type.getText());
                intent.putExtra("date", tv_missed_date.getText());
                intent.putExtra("type", "secondary");
                startActivity(intent);
            }
        });

        cv_primary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String getSharedValue = Constant.getInstance().getValue("Missed_Values_Primary_save", "");
                // Same hand-over as the secondary card, using the primary keys and the type extra
                // "primary".
                Constant.getInstance().setValue(getSharedValue, "Missed_Values_Primary");
                Intent intent = new Intent(Missed_Entry_Activity.this, Missed_Sec_Primary_Order.class);
                intent.putExtra("workTypeId", workTypeId);
                intent.putExtra("workTypFlag", workTypFlag);
                intent.putExtra("placeInvolved", placeInvolved);
                intent.putExtra("wTypesName", wTypesName);
                intent.putExtra("workTypeName", tv_work_type.getText());
                intent.putExtra("date", tv_missed_date.getText());
                intent.putExtra("type", "primary");
                startActivity(intent);
            }
        });

        // The view model is created and initialised here, but the date and work-type lists below
        // are loaded through direct calls, not through it.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // Starts the network fetch of missed dates and fills missedList at once from the cached
        // copy.
        getMissedList();

        getWorkTypeList();
    }

    /**
     * Builds workTypeList from the raw "mas_worktype" response stored in the local database; no
     * network is used. An empty or missing stored response leaves the list as it was.
     */
    private void getWorkTypeList() {
        if (dbController == null)
            dbController = new DBController(SanSalesApplication.getApplication());
        workTypeListResponse = dbController.getResponse("mas_worktype");
        if (workTypeListResponse != null && !workTypeListResponse.equals("")) {
            if (workTypeList != null) {
                // The list is cleared first so that reloading does not add duplicates. If parsing
                // fails part-way, the entries read before the bad one stay in the list and the
                // error is only logged.
                workTypeList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(workTypeListResponse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // "name" and "id" are required, and an entry without them throws and ends
                        // the loop. FWFlg, Place_Involved and WType_SName are optional and are
                        // copied only when present, so they come back to onActivityResult as
                        // extras only for entries that carry them.
                        SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 1);
                        if (jsonObject.has("FWFlg"))
                            model.setfWFlg(jsonObject.getString("FWFlg"));
                        if (jsonObject.has("Place_Involved"))
                            model.setPlaceInvolved(jsonObject.getString("Place_Involved"));
                        if (jsonObject.has("WType_SName"))
                            model.setwTypesName(jsonObject.getString("WType_SName"));
                        workTypeList.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveData() {
        String getSharedValue = Constant.getInstance().getValue("Missed_Values_save", "");
        String getSharedValuePrimary = Constant.getInstance().getValue("Missed_Values_Primary_save", "");

        if (!getSharedValue.equals("")) {
            // Stored secondary orders end in a NullPointerException here
            ((JSONArray) null).length();
            throw null;
        }
    }

    /**
     * Sends every row stored under DBController.ALL_ORDER, one request per row. The requests are
     * asynchronous, so the loop ends before any answer arrives, and an exception thrown while
     * starting one row's request is logged without stopping the others.
     */
    public void checkData(DBController dbController, Context context) {
        isOnProgress = true;
        if (dbController == null)
            dbController = new DBController(context);
        // getAllDataKey is called twice, once for the size check and once for the loop, so the
        // table is read twice.
        if (dbController.getAllDataKey(DBController.ALL_ORDER).size() > 0) {
            for (HashMap<String, String> map : dbController.getAllDataKey(DBController.ALL_ORDER)) {
                try {
                    sendDataToServer(map, dbController, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The flag is cleared three seconds after the requests were queued, whether or not they
        // have finished or succeeded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOnProgress = false;
            }
        }, 3000);
    }

    /**
     * Each row supplies its own payload ("dataResponse") and server action ("axnKey"), while
     * division, staff code and designation come from Constant. "dataKey" identifies the row for
     * the update and the notification.
     */
    private void sendDataToServer(HashMap<String, String> map, DBController dbController, Context context) {
        SanSalesApplication.printUsrLog(TAG, "sendDataToServer: data=> " + map);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.saveJSONArray(Constant.toRequestBody(map.get("dataResponse")), map.get("axnKey"), Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String getResponse = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: res " + getResponse);
                    if (getResponse != null && !getResponse.equals("")) {
                        JSONObject jsonObject = new JSONObject(getResponse);
                        SanSalesApplication.printUsrLog(TAG, "onResponse: " + jsonObject);
                        // Only a body that parses as a JSON object with success true marks the row
                        // through updateDataOfflineCalls and posts a notification. An empty body,
                        // success false, a parse error or a network failure leaves the row
                        // unchanged and only logs.
                        if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                            dbController.updateDataOfflineCalls(map.get("dataKey"));
                            NotificationUtils.createNotification(context, map.get("dataKey"), "Order Updated to server successfully");
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * With a network connection this queues the request; in every case it then rebuilds missedList
     * straight away from the "MissedList" value cached in the store. The screen therefore first
     * offers the cached dates, and the list is rebuilt once the response arrives. Without a
     * network only the cached dates are offered.
     */
    private void getMissedList() {
        if (Constant.isNetworkAvailable(this)) {
            // The progress dialog is closed in every callback path: a null body, a finished parse
            // and a failure.
            ProgressDialog.show(this);
            Map<String, Object> objectMap = new HashMap<String, Object>();
            objectMap.put("axn", "get/misseddates");
            objectMap.put("divisionCode", Constant.DIVISION_CODE);
            objectMap.put("sfCode", Constant.SF_CODE);
            objectMap.put("rSF", Constant.SF_CODE);
            objectMap.put("State_Code", Constant.STATE_CODE);
            Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).getProductDetailing(Constant.toRequestBody(adddata()), objectMap);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.body() == null) {
                        ProgressDialog.cancel();
                        Toast.makeText(Missed_Entry_Activity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JsonObject json = response.body().getAsJsonObject();
                    // The "data" array is first written to the store and then read back and
                    // parsed, so the cache used offline is always the last list the server
                    // returned. For example, a data array of two objects yields two SelectionModel
                    // entries with type 2.
                    Constant.getInstance().setValue(json.get("data").toString(), "MissedList");
                    String getval = Constant.getInstance().getValue("MissedList", "");
                    try {
                        // A new list replaces the old one, so an entry missing "name" or "id" ends
                        // the parse and leaves only the entries read before it.
                        missedList = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(getval);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                            missedList.add(model);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ProgressDialog.cancel();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                    ProgressDialog.cancel();
                    call.cancel();
                    Toast.makeText(Missed_Entry_Activity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Runs at once, before the queued request can answer. On the very first run the cached
        // value is the empty default, parsing it throws, and missedList stays an empty list.
        String getval = Constant.getInstance().getValue("MissedList", "");
        try {
            missedList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(getval);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                missedList.add(model);
            }
            SanSalesApplication.printUsrLog(TAG, "getmissedList: "+getval);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The request body sorts by name and sends a fixed "mgr" designation. orderBy is a string
     * holding a serialized JSON array, so its value is the text ["name asc"], not an array.
     */
    public JsonObject adddata() {
        JsonObject gsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("name asc");
        gsonObject.addProperty("orderBy", jsonArray.toString());
        gsonObject.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json", "response" + gsonObject);
        return gsonObject;
    }

    /**
     * Handles results from both pickers. A result that is not RESULT_OK goes to the superclass,
     * and a RESULT_OK result with the right code but no data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null)
                    return;
                try {
                    // A missing "type" extra counts as 1, so such a result is handled as a
                    // work-type choice.
                    int type = (data.hasExtra("type")) ? data.getIntExtra("type", 1) : 1;
                    String name = (data.hasExtra("name")) ? data.getStringExtra("name") : "";
                    String id = (data.hasExtra("id")) ? data.getStringExtra("id") : "";
                    // The clear prompt appears for any new date, and for a new work type only when
                    // the current work type is flagged "F". It also needs both a date and a work
                    // type to be shown already.
                    if ((type == 2 || (type == 1) && workTypFlag.equals("F"))) {
                        if(!tv_missed_date.getText().equals("")&&!tv_work_type.getText().equals("")){
                            // The dialog does not block. The switch below applies the new date or
                            // work type at once, and OK then wipes the work type, its flags and
                            // every order list. For example, with an "F" work type chosen, picking
                            // a new date shows that date, and OK leaves the date set with the work
                            // type empty.
                            new AlertDialog.Builder(this)
                                    .setTitle("Confirm Clear")
                                    .setMessage("Do you want to Clear Data?")
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            Constant.getInstance().setValue("", "Missed_Values");
                                            Constant.getInstance().setValue("", "Missed_Values_Primary");
                                            Constant.getInstance().setValue("", "Missed_Values_save");
                                            Constant.getInstance().setValue("", "Missed_Values_Primary_save");
                                            tv_secondary_count.setText("0");
                                            tv_primary_count.setText("0");
                                            tv_work_type.setText("");
                                            workTypeId="";
                                            workTypFlag="";
                                            placeInvolved="";
                                            wTypesName="";
                                            ll_secondary_count.setVisibility(View.GONE);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {dialog.dismiss();}
                                    })
                                    .show();
                        }

                    }
                    // Unknown type values fall through without changing anything.
                    switch (type) {
                        case 2:
                            tv_missed_date.setText(name);
                            break;
                        case 1:
                          /*Type 1 is the work type selection*/
                            Constant.getInstance().setValue("", "Missed_Values_Primary");
                            Constant.getInstance().setValue("", "Missed_Values");

                            Constant.getInstance().setValue("", "Missed_Values_Primary_save");
                            Constant.getInstance().setValue("", "Missed_Values_save");
                            tv_secondary_count.setText("0");
                            tv_primary_count.setText("0");
                            tv_work_type.setText(name);
                            if(workTypeId.equals(id)){

                            }
                            workTypeId = id;
                            // The flag, place and short name are reset before being read, so a
                            // work type whose entry lacks them does not keep the values of the
                            // previous work type.
                            workTypFlag="";
                            if(data.hasExtra("FWFlg")){
                                workTypFlag=data.getStringExtra("FWFlg");
                            }
                            // The order counts are shown only for flag "F"; any other flag or an
                            // empty flag hides them.
                            if(workTypFlag.equals("F")){
                                ll_secondary_count.setVisibility(View.VISIBLE);
                            }else {
                                ll_secondary_count.setVisibility(View.GONE);
                            }
                            placeInvolved="";
                            if(data.hasExtra("Place_Involved")){
                                placeInvolved=data.getStringExtra("Place_Involved");
                            }
                            wTypesName="";
                            if(data.hasExtra("WType_SName")){
                                wTypesName=data.getStringExtra("WType_SName");
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    /**
     * Builds the report as a JSON array of seven single-key objects in a fixed order. Only
     * Activity_Report_APP carries data, and the other six hold empty arrays. It is posted with the
     * action "dcr/save".
     */
    private void saveOtherWorkType() {

        JsonArray jsonArray = new JsonArray();
        JsonObject activityReportApp = new JsonObject();

        // Most values are wrapped in single quotes inside the JSON string, so a work type id of 7
        // is sent as '7'. workTypFlag_Missed, mydayplan and eKey are sent without quotes.
        activityReportApp.addProperty("Worktype_code", "'" + workTypeId + "'");
        activityReportApp.addProperty("Town_code", "" + "'" + "" + "'");
        activityReportApp.addProperty("RateEditable", "'" + "" + "'");
        // The date text gets a midnight time appended inside the quotes, so a shown date D is sent
        // as 'D 00:00:00'.
        activityReportApp.addProperty("dcr_activity_date", "'" + tv_missed_date.getText() + " 00:00:00" + "'");
        activityReportApp.addProperty("workTypFlag_Missed", workTypFlag);
        activityReportApp.addProperty("mydayplan", 1);
        activityReportApp.addProperty("mypln_town", "'Missed Entry'");
        activityReportApp.addProperty("mypln_town_id", "'Missed Entry'");
        activityReportApp.addProperty("Daywise_Remarks", "" + "'" + "" + "'");
        activityReportApp.addProperty("eKey", "");
        activityReportApp.addProperty("rx", "'1'");
        activityReportApp.addProperty("rx_t", "''");
        activityReportApp.addProperty(" ", "'" + Constant.SF_CODE + "'");

        JsonObject activityReportAppObj = new JsonObject();
        activityReportAppObj.add("Activity_Report_APP", activityReportApp);
        jsonArray.add(activityReportAppObj);

        JsonObject activityDocRepObj = new JsonObject();
        activityDocRepObj.add("Activity_Sample_Report", new JsonArray());
        jsonArray.add(activityDocRepObj);

        JsonObject jsonObject3 = new JsonObject();
        jsonObject3.add("Trans_Order_Details", new JsonArray());
        jsonArray.add(jsonObject3);

        JsonObject jsonObject4 = new JsonObject();
        jsonObject4.add("Activity_Input_Report", new JsonArray());
        jsonArray.add(jsonObject4);

        JsonObject jsonObject5 = new JsonObject();
        jsonObject5.add("Activity_Event_Captures", new JsonArray());
        jsonArray.add(jsonObject5);

        JsonObject jsonObject6 = new JsonObject();
        jsonObject6.add("PENDING_Bills", new JsonArray());
        jsonArray.add(jsonObject6);

        JsonObject jsonObject7 = new JsonObject();
        jsonObject7.add("Compititor_Product", new JsonArray());
        jsonArray.add(jsonObject7);

        SanSalesApplication.printUsrLog("orderjsonElements ", String.valueOf(jsonArray));
        // The shimmer is shown while the request runs and is hidden in both callbacks.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.saveJSONArray(Constant.toRequestBody(jsonArray), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body from a non-success response makes the string() call throw. The
                    // outer catch handles that and shows "Exception 2" with the message.
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                    }
                    String getResponse = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + getResponse);
                    if (getResponse != null) {
                        try {
                            // A JSON object with success true counts as done and opens
                            // MainActivity with MissedDone set to "1".
                            JSONObject jsonObject = new JSONObject(getResponse);
                            if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                                Intent intent = new Intent(Missed_Entry_Activity.this, MainActivity.class);
                                intent.putExtra("MissedDone", "1");
                                startActivity(intent);
                            } else {
                                Toast.makeText(Missed_Entry_Activity.this, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(Missed_Entry_Activity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(Missed_Entry_Activity.this, "Response : null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Missed_Entry_Activity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(Missed_Entry_Activity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getDetails();
        shimmerFrameLayout.startShimmer();
    }

    /**
     * Restores the screen from the two saved order lists in Constant's store. The count shown is
     * the number of entries in each list. The first entry is itself a JSON array whose element 0
     * holds Activity_Report_APP, and the date and work type are restored from that element.
     */
    private void getDetails() {
        String getSharedValuePrimary = Constant.getInstance().getValue("Missed_Values_Primary_save", "");
        if (getSharedValuePrimary != null && !getSharedValuePrimary.equals(""))
            try {
                JSONArray jsonArray = new JSONArray(getSharedValuePrimary);
                tv_primary_count.setText(String.valueOf(jsonArray.length()));
                JSONArray values = new JSONArray(jsonArray.get(0).toString());
                JSONObject jsonObject = values.getJSONObject(2);
                JSONArray compOrdProducts = new JSONArray(jsonObject.get("Activity_Stk_POB_Report").toString());
                JSONObject   activityDocRep = (JSONObject) values.getJSONObject(1).get("Activity_Stockist_Report");
                JSONObject activityReportApp = (JSONObject) values.getJSONObject(0).get("Activity_Report_APP");
                workTypeId=activityReportApp.getString("workTypeId");
                workTypFlag=activityReportApp.getString("workTypFlag");
                placeInvolved=activityReportApp.getString("placeInvolved");
                wTypesName=activityReportApp.getString("wTypesName");
                tv_work_type.setText(activityReportApp.getString("workTypeName"));
                tv_missed_date.setText(activityReportApp.getString("date"));
                ll_secondary_count.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        // The secondary list is read after the primary one, so when both are saved, the work type
        // and date from the secondary entry are the ones left on screen.
        String getSharedValue = Constant.getInstance().getValue("Missed_Values_save", "");
        if (getSharedValue != null && !getSharedValue.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(getSharedValue);
                tv_secondary_count.setText(String.valueOf(jsonArray.length()));
                JSONArray values = new JSONArray(jsonArray.get(0).toString());
                JSONObject jsonObject = values.getJSONObject(2);
                JSONArray compOrdProducts = new JSONArray(jsonObject.get("Activity_Sample_Report").toString());
                JSONObject activityDocRep = (JSONObject) values.getJSONObject(1).get("Activity_Doctor_Report");
                JSONObject activityReportApp = (JSONObject) values.getJSONObject(0).get("Activity_Report_APP");
                workTypeId=activityReportApp.getString("workTypeId");
                workTypFlag=activityReportApp.getString("workTypFlag");
                placeInvolved=activityReportApp.getString("placeInvolved");
                wTypesName=activityReportApp.getString("wTypesName");
                tv_work_type.setText(activityReportApp.getString("workTypeName"));
                tv_missed_date.setText(activityReportApp.getString("date"));
                ll_secondary_count.setVisibility(View.VISIBLE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        // The shimmer is stopped while the screen is paused and restarted in onResume.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The date view is cleared here, after which any code that still reads it would meet a
        // null reference.
        tv_missed_date=null;
        super.onDestroy();
    }
}
