/*
 * Shows one subordinate's travel entries for a chosen date and lets the user approve or reject
 * each entry. Headquarters options and rejection-remark templates come from cached JSON read
 * through DBController, while the entries themselves and the approve and reject actions go to the
 * server through CommonViewModel. The selected headquarters codes and selected_date are kept in
 * fields, and every travel request reads them. Picking a new date or headquarters reloads the
 * list. The adapter's row callbacks open confirmation dialogs that end in approveTravel or
 * confirmRejectTravel, and each success clears the shown list.
 */
package com.melratix.sanfmcg.activity.approval;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.TravelApprovalAdapter;
import com.melratix.sanfmcg.listerner.OnKMDialogListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.TravelApprovalModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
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

public class TravelApprovalActivity extends AppCompatActivity {
    /**
     * Request code for the headquarters picker; onCreate passes the literal 2, which matches this
     * value, so onActivityResult handles that result here.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Request code for the remark-template picker opened from the reject popup; its result is
     * written into the popup's remarks field.
     */
    public static final int ACTIVITY_TEMP_REQUEST_CODE = 4;
    TextView tvHeadQuarts, no_data;
    DBController dbController;
    /**
     * Headquarters choices built from the cached "subordinate" response; the first entry becomes
     * the default selection.
     */
    ArrayList<SelectionModel> sfList = new ArrayList<>();
    /**
     * Remark templates rebuilt from the cached "vwRmksTemplate" response each time a reject popup
     * opens.
     */
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    /**
     * The adapter holds this same list, so rows are changed in place and then announced with
     * notifyDataSetChanged.
     */
    ArrayList<TravelApprovalModel> travel_list = new ArrayList<>();
    TravelApprovalAdapter travelApprovalAdapter;
    RecyclerView rv_show_travel;
    /**
     * Date in yyyy-MM-dd form that is sent to the server and copied into every row, while tv_date
     * shows the same day as dd/MM/yyyy.
     */
    String selected_date;
    /**
     * These four codes come from the first sfList entry or from a headquarters pick, and they stay
     * null until one of those sets them.
     */
    String currentRsfCode;
    String currentDivCode;
    String currentDsgCode;
    String currentStateCode;
    /**
     * One Dialog is reused for every reject popup, and onActivityResult looks up its remarks
     * field, so the template result lands in whichever popup was opened last.
     */
    Dialog mydialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_approval);
        ImageButton menubtn = (ImageButton) findViewById(R.id.menubtn);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);

        tvHeadQuarts = (TextView) findViewById(R.id.tv_headquarters);
        TextView tv_date = (TextView) findViewById(R.id.tv_date);
        no_data = (TextView) findViewById(R.id.no_data);

        rv_show_travel = (RecyclerView) findViewById(R.id.rv_travel_show);

        // The two formats must describe the same day: the display form is parsed back in the date
        // click handler, and the other goes into requests.
        String currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        selected_date = TimeUtils.getCurrentTime("yyyy-MM-dd");
        tv_date.setText(currentDate);

        mydialog = new Dialog(TravelApprovalActivity.this);

        travelApprovalAdapter = new TravelApprovalAdapter(TravelApprovalActivity.this, travel_list, new OnKMDialogListener.TravelApproval() {
            @Override
            public void OnRejectClick(String amount,String fare,String ukey) {

                // getHeadQuartsData closes the controller made in onCreate, so a fresh one is
                // opened here, and getTemplateList closes it again after reading.
                dbController = new DBController(SanSalesApplication.getApplication());
                getTemplateList();
                // Setting the content again inflates new views, so any remarks typed in an earlier
                // popup are gone.
                mydialog.setContentView(R.layout.rejectedpopup);
                TextView temp = (TextView) mydialog.findViewById(R.id.template);
                EditText remarks = (EditText) mydialog.findViewById(R.id.rej_remarks);
                Button confirmbtn = (Button) mydialog.findViewById(R.id.btn_Confirm);
                mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mydialog.show();
                // Only an exactly empty remark is refused; text made of spaces passes to the
                // confirmation step.
                confirmbtn.setOnClickListener(v -> {
                    String Remarks = remarks.getText().toString();
                    if (Remarks.equals("")) {
                        remarks.setError("Please provide the reason");
                    } else {
                        rejectApproval(Remarks,amount,fare,ukey);
                    }

                });
                // Opens the template list; the chosen name comes back through onActivityResult
                // under ACTIVITY_TEMP_REQUEST_CODE.
                temp.setOnClickListener(v -> {
                    Intent intent = new Intent(TravelApprovalActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", templateList);
                    startActivityForResult(intent,ACTIVITY_TEMP_REQUEST_CODE);
                });
            }

            @Override
            public void OnApproveClick(String amount,String fare,String ukey) {

                // Approving needs one confirmation. OK also dismisses the shared reject popup
                // before sending, in case it is still open.
                new AlertDialog.Builder(TravelApprovalActivity.this).setTitle("Confirm Approve").setMessage("Do you want to approve this travel ?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                mydialog.dismiss();
                                approveTravel(amount,fare,ukey);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        RecyclerView.LayoutManager rvCustomerManager = new LinearLayoutManager(TravelApprovalActivity.this);
        rv_show_travel.setLayoutManager(rvCustomerManager);
        rv_show_travel.setAdapter(travelApprovalAdapter);

        tv_title.setText("Travel Approval");
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_home.setVisibility(View.GONE);

        menubtn.setOnClickListener(v -> {
            onBackPressed();
        });

        // Must exist before getHeadQuartsData, which reads the cached subordinate list through it
        // and then closes it.
        dbController = new DBController(this);
        // Headquarters are loaded first because getTravelData reads the codes this step sets from
        // the first entry.
        getHeadQuartsData();
        getTravelData();
        tvHeadQuarts.setOnClickListener(v -> {
            Intent intent = new Intent(TravelApprovalActivity.this, SelectionActivity.class);
            intent.putExtra("selectionList", sfList);
            startActivityForResult(intent, 2);
        });

        tv_date.setOnClickListener(v -> {
            int mYear, mMonth, mDay;
            // Rebuilds the picker's start date from the shown dd/MM/yyyy text; DatePickerDialog
            // months start at 0, so month 3 becomes 2. If the text is empty, today from Calendar
            // is used.
            if (!tv_date.getText().toString().equals("")) {
                String date = tv_date.getText().toString();
                String[] date_single = date.split("/");
                mDay = Integer.parseInt(date_single[0]);
                mMonth = Integer.parseInt(date_single[1]) - 1;
                mYear = Integer.parseInt(date_single[2]);
            } else {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(TravelApprovalActivity.this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            String sms = String.valueOf(year);
                            // Turns the month back to 1-based and pads both parts to two digits;
                            // month index 8 with day 7 gives "09" and "07".
                            monthOfYear = monthOfYear + 1;
                            String sms2;
                            if (monthOfYear < 10) {
                                sms2 = "0" + monthOfYear;
                            } else {
                                sms2 = String.valueOf(monthOfYear);
                            }
                            String sms3;
                            if (dayOfMonth < 10) {
                                sms3 = "0" + dayOfMonth;
                            } else {
                                sms3 = String.valueOf(dayOfMonth);
                            }
                            String sd = year + "-" + sms2 + "-" + sms3;

                            SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + sd);
                            String sms1 = sms3 + "/" + sms2
                                    + "/" + sms;
                            // Set before getTravelData because that request and each row's date
                            // read this field.
                            selected_date = sd;
                            tv_date.setText(sms1);
                            getTravelData();
                        }
                    }, mYear, mMonth, mDay);
            // A limit one second before now still allows today but blocks every later day.
            datePickerDialog.getDatePicker()
                    .setMaxDate(System.currentTimeMillis() - 1000);

            datePickerDialog.show();
        });

    }

    /**
     * Second confirmation for a rejection; only OK closes the reject popup and sends the request,
     * while Cancel leaves the popup open with its remarks.
     */
    private void rejectApproval(String remarks,String amount,String fare,String ukey) {

        new AlertDialog.Builder(TravelApprovalActivity.this).setTitle("Confirm Rejection").setMessage("Do you want to reject this travel?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        mydialog.dismiss();
                        confirmRejectTravel(remarks,amount,fare,ukey);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Sends an approval keyed by the row's Ukey along with its amount and fare. The timestamp is
     * the device's current time, and the JSON body is empty because every parameter travels in
     * putMap.
     */
    private void approveTravel(String amount,String fare,String ukey) {

        JsonObject data = new JsonObject();
        Map<String, Object> putMap = new HashMap<>();

        putMap.put("axn", "approve_travel");
        putMap.put("sf_code", Constant.SF_CODE);
        putMap.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        putMap.put("Ukey", ukey);
        putMap.put("amount", amount);
        putMap.put("fare", fare);


        // ViewModelProviders returns the same CommonViewModel instance for this activity, so the
        // approve, reject and list requests share it, and init runs before each getData.
        CommonViewModel approveTravelVM = ViewModelProviders.of(this).get(CommonViewModel.class);
        approveTravelVM.init();
        // The reply is read as JSON with a boolean "success". When it is true, every shown row is
        // cleared, not just the approved one, and the list is not fetched again.
        approveTravelVM.getData(Constant.toRequestBody(data), putMap, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody responseBody) {
                try {
                    String res = responseBody.string();
                    if (!res.equals("") || res != null) {
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getBoolean("success") == true) {
                            Toast.makeText(TravelApprovalActivity.this, "Approved Successfully !!!", Toast.LENGTH_SHORT).show();
                            travel_list.clear();
                            travelApprovalAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same request as approveTravel but with action "reject_travel" and the typed or template
     * remark sent as rej_reason.
     */
    private void confirmRejectTravel(String remarks,String amount, String fare, String ukey) {

        JsonObject data = new JsonObject();
        Map<String, Object> putMap = new HashMap<>();

        putMap.put("axn", "reject_travel");
        putMap.put("sf_code", Constant.SF_CODE);
        putMap.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        putMap.put("Ukey", ukey);
        putMap.put("amount", amount);
        putMap.put("fare", fare);
        putMap.put("rej_reason", remarks);

        CommonViewModel approveTravelVM = ViewModelProviders.of(this).get(CommonViewModel.class);
        approveTravelVM.init();
        // On a true "success" the reply handling matches approveTravel: a toast, then all shown
        // rows are cleared.
        approveTravelVM.getData(Constant.toRequestBody(data), putMap, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody responseBody) {
                try {
                    String res = responseBody.string();
                    if (!res.equals("") || res != null) {
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getBoolean("success") == true) {
                            Toast.makeText(TravelApprovalActivity.this, "Rejected Successfully !!!", Toast.LENGTH_SHORT).show();
                            travel_list.clear();
                            travelApprovalAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds templateList from the cached JSON array. A null or empty cache leaves the previous
     * list untouched, and a parse error stops adding entries partway.
     */
    private void getTemplateList() {
        String jsonArr = dbController.getResponse("vwRmksTemplate");
        dbController.close();
        if (jsonArr != null && !jsonArr.equals("")) {
            templateList.clear();
            try {
                JSONArray templateArray = new JSONArray(jsonArr);
                for (int i = 0; i < templateArray.length(); i++) {
                    JSONObject category = templateArray.getJSONObject(i);
                    // Templates are tagged with type 3; onActivityResult reads only "name" from
                    // this picker's result.
                    SelectionModel model = new SelectionModel(category.getString("name"), category.getString("id"), 3);
                    this.templateList.add(model);

                }
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server for the travel entries of the selected headquarters on selected_date, using
     * the codes held in fields, and turns the returned JSON array into rows.
     */
    private void getTravelData() {

        JsonObject data = new JsonObject();
        Map<String, Object> putMap = new HashMap<>();

        putMap.put("axn", "get/travel_approval");
        putMap.put("sf_code", currentRsfCode);
        putMap.put("date", selected_date);
        putMap.put("div_code", currentDivCode);
        putMap.put("dsg_code", currentDsgCode);
        putMap.put("state_code", currentStateCode);

        CommonViewModel travelDataVM = ViewModelProviders.of(this).get(CommonViewModel.class);
        travelDataVM.init();
        travelDataVM.getData(Constant.toRequestBody(data), putMap, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody responseBody) {
                try {
                    // Cleared before parsing so that a new date or headquarters replaces the old
                    // rows instead of adding to them.
                    travel_list.clear();
                    String res = responseBody.string();
                    JSONArray jsonArray = new JSONArray(res);
                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {

                            TravelApprovalModel modelClass = new TravelApprovalModel();
                            modelClass.setDate(selected_date);
                            modelClass.setTravel_mode(jsonArray.getJSONObject(i).getString("MOT_Name"));
                            modelClass.setFrom_place(jsonArray.getJSONObject(i).getString("From_Place"));
                            modelClass.setTo_place(jsonArray.getJSONObject(i).getString("To_Place"));
                            modelClass.setSrt_km(jsonArray.getJSONObject(i).getString("Start_Km"));
                            modelClass.setEnd_km(jsonArray.getJSONObject(i).getString("End_Km"));
                            modelClass.setShow_km(jsonArray.getJSONObject(i).getString("StEndNeed"));
                            // Image names are prefixed with the selected headquarters id; id "X1"
                            // and image "a.jpg" give "X1_a.jpg".
                            modelClass.setSrt_img(currentRsfCode + "_" + jsonArray.getJSONObject(i).getString("Image_Url"));
                            modelClass.setEnd_img(currentRsfCode + "_" + jsonArray.getJSONObject(i).getString("End_Image_Url"));
                            modelClass.setMode_id(jsonArray.getJSONObject(i).getString("MOT"));
                            modelClass.setPersonal_km(jsonArray.getJSONObject(i).getString("Personal_Km"));
                            modelClass.setFare(jsonArray.getJSONObject(i).getString("Fuel_Charge"));

                            modelClass.setUkey(jsonArray.getJSONObject(i).getString("Ukey"));
                            travel_list.add(modelClass);
                        }
                        // With rows, the list is refreshed and shown. An empty array hides the
                        // list and shows the no-data text instead.
                        travelApprovalAdapter.notifyDataSetChanged();
                        no_data.setVisibility(View.GONE);
                        rv_show_travel.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        rv_show_travel.setVisibility(View.GONE);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds sfList from the cached "subordinate" JSON and makes its first entry the current
     * selection. Nothing changes if the cache is null or empty.
     */
    private void getHeadQuartsData() {
        String jsonArr = dbController.getResponse("subordinate");
        dbController.close();
        if (jsonArr != null && !jsonArr.equals("")) {
            sfList.clear();
            try {
                JSONArray sfArray = new JSONArray(jsonArr);
                for (int i = 0; i < sfArray.length(); i++) {
                    JSONObject category = sfArray.getJSONObject(i);
                    // Entries with an "hq" field show it with the name in brackets, for example hq
                    // "H1" and name "N1" give "H1 ( N1 ) "; otherwise only the name is shown.
                    String sfName = category.has("hq") ? category.getString("hq") + " ( " + category.getString("name") + " ) " : category.getString("name");
                    String id = category.getString("id");
                    String divCode = category.getString("div_code");
                    String stateCode = category.getString("state_code");
                    String dsgCode = category.getString("dsg_code");
                    // Type 6 is the value onActivityResult checks to apply a headquarters pick.
                    SelectionModel model = new SelectionModel(sfName, id, 6, divCode, stateCode, dsgCode);
                    this.sfList.add(model);

                }
                if (sfList.size() > 0) {
                    currentRsfCode = sfList.get(0).getId();
                    tvHeadQuarts.setText(sfList.get(0).getName());
                    currentStateCode = sfList.get(0).getState_code();
                    // Commas are stripped from the division code, so "3," is sent as "3"; the
                    // picker result gets the same treatment.
                    currentDivCode = sfList.get(0).getDiv_code().replace(",", "");
                    currentDsgCode = sfList.get(0).getDsg_code();
                }
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only successful results are handled here; any other result code goes to super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null)
                    return;
                try {
                    String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                    String division_code = data.hasExtra("div_code") ? data.getStringExtra("div_code") : "";
                    String state_code = data.hasExtra("state_code") ? data.getStringExtra("state_code") : "";
                    String dsg_code = data.hasExtra("dsg_code") ? data.getStringExtra("dsg_code") : "";
                    // When extras are missing, type falls back to 1, which no case handles, so the
                    // selection stays unchanged.
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                    int position_ = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                    SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onActivityResult: name " + name +
                            " type " + type + " id " + id + " position " + position_);
                    // Only type 6, a headquarters pick, changes state: it updates the label and
                    // all four codes, then reloads the travel list.
                    switch (type) {
                        // headquarters selection
                        case 6:
                            tvHeadQuarts.setText(name);
                            currentRsfCode = id;
                            currentDivCode = division_code.replace(",", "");
                            currentDsgCode = dsg_code;
                            currentStateCode = state_code;
                            getTravelData();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == ACTIVITY_TEMP_REQUEST_CODE) {
                // The chosen template's name replaces the remarks text in the open reject popup;
                // without a "name" extra the field is set to empty.
                String id = "";
                if(data.hasExtra("name")){
                     id = data.getStringExtra("name");
                }
                EditText rejectremarks = (EditText) mydialog.findViewById(R.id.rej_remarks);
                rejectremarks.setText(id);
            }
        } else {
            // Cancelled or failed results of any request code are passed on unhandled.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
