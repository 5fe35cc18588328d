/*
 * Shows one subordinate's expense claim for a period and lets the current user, identified by
 * Constant.SF_CODE, approve the whole claim or reject single days. onCreate reads the intent
 * extras that identify the claim and wires the views; onResume then calls getDetailData, which
 * refills the day list from the server, builds the additional-expense list and computes the
 * summary and payable totals. A reject tap in the day adapter opens a remarks popup, then a
 * confirm dialog, then rejectExpense, which removes that row on success. The approve button goes
 * through a confirm dialog to ApproveExpense, which closes the screen on success, and all three
 * requests use getResponse with the action named by the "axn" parameter.
 */
package com.melratix.sanfmcg.activity.approval;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.NewExpenseApprovalDetailAdapter;
import com.melratix.sanfmcg.adapter.NewExpenseSummaryAdd;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.DMS;
import com.melratix.sanfmcg.model.NewExpenseApprovalHeaderModel;
import com.melratix.sanfmcg.model.NewExpenseSummaryAddModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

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

public class NewExpenseDetails extends AppCompatActivity {
    /**
     * recyclerView lists one row per claimed day, while rv_additional_exp lists the summary-level
     * additions.
     */
    RecyclerView recyclerView,rv_additional_exp;

    /**
     * Passed to the day adapter at construction; getDetailData refills it and rejectExpense
     * removes from it, each followed by notifyDataSetChanged.
     */
    ArrayList<NewExpenseApprovalHeaderModel> details_list = new ArrayList<>();
    /**
     * Filled from the "sum_add_data" rows whose Type is "2" and handed to newExpenseSummaryAdd
     * through NewExpenseSummary.
     */
    ArrayList<NewExpenseSummaryAddModel> addModelArrayList = new ArrayList<>();
    String emp_id;

    /**
     * Set only from intent extras, so each stays null when its extra is absent, and they are sent
     * as they are in the request parameters.
     */
    String trans_slno, sf_code, period_id, month, year;
    NewExpenseApprovalDetailAdapter newExpenseApprovalDetailAdapter;
    /**
     * Created empty; getDetailData gives it the list and context and attaches it to
     * rv_additional_exp after each load.
     */
    NewExpenseSummaryAdd newExpenseSummaryAdd = new NewExpenseSummaryAdd();

    /**
     * Holds the remarks popup from the latest reject tap so rejectDialog can dismiss it after the
     * user confirms.
     */
    Dialog mydialog;

    /**
     * Created on each reject tap; getTemplateList reads cached remark templates through it.
     */
    DBController dbController;

    String selected_date;

    Button btn_save;
    /**
     * tot_added and tot_deducted also act as storage: getDetailData writes the sums into them and
     * then reads the text back for the payable total.
     */
    TextView summary_amount, payable_amount, tot_added, tot_deducted;
    /**
     * Rebuilt by getTemplateList from the cached template JSON.
     */
    ArrayList<SelectionModel> templateList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_expense_details);
        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        btn_save = findViewById(R.id.btn_approve);
        recyclerView = findViewById(R.id.rv_detail_expense);
        summary_amount = findViewById(R.id.sum_exp_amount);
        payable_amount = findViewById(R.id.payable_amount);
        rv_additional_exp = findViewById(R.id.rv_additional_exp);
        tot_added = findViewById(R.id.tot_added);
        tot_deducted = findViewById(R.id.tot_deducted);

        title.setText("Expense Details View");
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_home.setVisibility(View.GONE);

        menuButton.setOnClickListener(v -> onBackPressed());

        // Each extra is read only if present, so a missing one leaves the matching field unchanged
        // from null rather than overwriting it.
        Intent intent = getIntent();

        if (intent.hasExtra("sf_code")) {
            sf_code = intent.getStringExtra("sf_code");
        }

        if (intent.hasExtra("trans_slno")) {
            trans_slno = intent.getStringExtra("trans_slno");

        }

        if (intent.hasExtra("month")) {
            month = intent.getStringExtra("month");

        }

        if (intent.hasExtra("year")) {
            year = intent.getStringExtra("year");

        }

        if (intent.hasExtra("emp_id")) {
            emp_id = intent.getStringExtra("emp_id");
            SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onCreate: emp_id " + emp_id);
        }

        if (intent.hasExtra("period_id")) {
            period_id = intent.getStringExtra("period_id");
        }

        // The approval covers the whole claim, and ApproveExpense runs only when the user presses
        // OK.
        btn_save.setOnClickListener(v -> {
            new AlertDialog.Builder(NewExpenseDetails.this)
                    .setTitle("Expense Approval")
                    .setMessage("Do you want to approve all the expenses?")
                    .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> ApproveExpense())
                    .setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> {
                    }).show();
        });

        // Of the four callbacks only rejectClick has behaviour; the others are empty, so approve
        // or reject actions reported by those paths do nothing here.
        newExpenseApprovalDetailAdapter = new NewExpenseApprovalDetailAdapter(this, details_list, new DMS.ExpenseReport() {
            @Override
            public void daily_approve(int pos) {

            }

            @Override
            public void daily_reject(int pos) {

            }

            @Override
            public void rejectClick(String date, int pos) {

                // A new popup and database controller are created on every reject tap.
                mydialog = new Dialog(NewExpenseDetails.this);
                dbController = new DBController(SanSalesApplication.getApplication());


                // Refreshes templateList before the popup opens, although the template view in the
                // popup is hidden just below.
                getTemplateList();

                mydialog.setContentView(R.layout.rejectedpopup);
                TextView template = mydialog.findViewById(R.id.template);
                template.setVisibility(View.GONE);
                EditText rmks = mydialog.findViewById(R.id.rej_remarks);
                Button rej_btn = mydialog.findViewById(R.id.btn_Confirm);
                // The transparent window background lets the popup layout's own shape show instead
                // of the default dialog frame.
                mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mydialog.show();

                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onCreate: date " + date);

                rej_btn.setOnClickListener(v -> {
                    // Empty remarks are blocked with an inline error; the text is not trimmed, so
                    // whitespace-only remarks pass.
                    if (rmks.getText().toString().equals("")) {
                        rmks.setError("Please provide the reason");
                    } else {
                        // The date and position are the ones the adapter reported for the tapped
                        // row, captured by this listener.
                        rejectDialog(date, rmks.getText().toString(), pos);
                    }
                });

            }

            @Override
            public void reportClick() {

            }
        }, 0);

        // Data is not loaded here; onResume fetches it after the adapter is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newExpenseApprovalDetailAdapter);
    }

    /**
     * Second confirmation step; on cancel the remarks popup stays open so the user can edit the
     * text or back out.
     */
    private void rejectDialog(String date, String Remarks, int position) {
        new AlertDialog.Builder(NewExpenseDetails.this)
                .setTitle("Reject Expense")
                .setMessage("Do you want to reject this expense?")
                .setPositiveButton(android.R.string.ok, (dialog, whichButton) -> {
                    // The popup is closed before the request is sent, so a failed request leaves
                    // no popup to retry from.
                    mydialog.dismiss();
                    rejectExpense(date, Remarks, position);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, whichButton) -> {
                }).show();
    }

    private void rejectExpense(String date, String Remarks, int position) {
        // The JSON body stays an empty object; every request value is carried in jsonParams.
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> jsonParams = new HashMap<>();

        // rej_sf_code is the current user's code, while sf_code is the code of the person whose
        // claim is shown.
        jsonParams.put("rej_sf_code", Constant.SF_CODE);
        jsonParams.put("sf_code", sf_code);
        jsonParams.put("month", month);
        jsonParams.put("year", year);
        jsonParams.put("selected_date", date);
        jsonParams.put("emp_id", emp_id);
        jsonParams.put("rej_type", 0);
        jsonParams.put("remarks", Remarks);
        jsonParams.put("period_id", period_id);
        jsonParams.put("axn", "rejectExpense");
        Call<ResponseBody> userCall = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonObject),jsonParams);
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Retrofit leaves body null for unsuccessful HTTP responses, which leads to the
                // generic error toast.
                if (response.body() != null) {
                    try {
                        String str = response.body().string();
                        JSONObject jsonObject = new JSONObject(str);
                        // getBoolean throws JSONException when "success" is missing, which is
                        // caught below with no message to the user; a false value also shows
                        // nothing.
                        if (jsonObject.getBoolean("success")) {
                            // After any day is rejected the approve button is greyed out and
                            // disabled, and nothing in this class enables it again.
                            btn_save.setEnabled(false);
                            btn_save.setAlpha(0.5f);

                            // Removes the row at the position reported when reject was tapped,
                            // then redraws the whole list; the totals on screen are not
                            // recalculated.
                            details_list.remove(position);
                            newExpenseApprovalDetailAdapter.notifyDataSetChanged();
                            Toast.makeText(NewExpenseDetails.this, "Expense Rejected Successfully", Toast.LENGTH_SHORT).show();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(NewExpenseDetails.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // The throwable's text is shown directly in the toast.
                Toast.makeText(NewExpenseDetails.this, "Server Error " + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void ApproveExpense() {
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> jsonParams = new HashMap<>();

        // sf_code and trans_slno pick the claim, while approve_code records the current user as
        // approver.
        jsonParams.put("axn", "Approve_Expense");
        jsonParams.put("sf_code", sf_code); // Sub Ordinates Sf_code
        jsonParams.put("trans_slno", trans_slno); // Trans_Slno
        jsonParams.put("approve_code", Constant.SF_CODE);
        // Approval time comes from the device clock in the given pattern, e.g. "2000-01-31
        // 14:05:09" style.
        jsonParams.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        jsonParams.put("month", month); // Month
        jsonParams.put("year", year); // Year
        jsonParams.put("period_id", period_id);


        Call<ResponseBody> userCall = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonObject),jsonParams);
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                if (response.body() != null) {
                    try {
                        String str = response.body().string();
                        JSONObject jsonObject = new JSONObject(str);
                        // On success the screen closes; a false or missing "success" leaves it
                        // open with no message.
                        if (jsonObject.getBoolean("success")) {
                            Toast.makeText(NewExpenseDetails.this, "Expense Approved Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Reads the cached string stored under "vwRmksTemplate"; a null or empty value leaves
     * templateList as it was. Otherwise the list is cleared and each entry's name and id become a
     * SelectionModel. A parse error part way leaves only the entries read before it.
     */
    private void getTemplateList() {
        String vwData = dbController.getResponse("vwRmksTemplate");
        if (vwData != null && !vwData.equals("")) {
            templateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(vwData);
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3);
                    templateList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs from onResume, so the claim is refetched on first display and every time the screen
     * comes back into view.
     */
    private void getDetailData() {
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> jsonParams = new HashMap<>();

        jsonParams.put("axn", "get/ExpenseDetails");
        jsonParams.put("sf_code", sf_code);
        jsonParams.put("trans_slno", trans_slno);
        jsonParams.put("month", month);
        jsonParams.put("year", year);

        // Cleared before the request so reloads do not append duplicates; the adapter is only
        // notified once the response is parsed.
        details_list.clear();
        // The progress dialog is cancelled at the start of onResponse and in onFailure, so every
        // outcome closes it.
        ProgressDialog.showWithText(NewExpenseDetails.this, getApplicationContext().getString(R.string.data_loading));
        Call<ResponseBody> userCall = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonObject),jsonParams);
        userCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    ProgressDialog.cancel();
                    if (response.body() != null) {
                        String str = response.body().string();
                        SanSalesApplication.printUsrLog("expenseres", str);
                        JSONObject jsonObject = new JSONObject(str);

                        // All four arrays are required; a missing key throws JSONException, caught
                        // below, which leaves the day list empty and the totals as they were.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        JSONArray jsonArray1 = jsonObject.getJSONArray("additional_data");
                        JSONArray jsonArray2 = jsonObject.getJSONArray("add_sub_exp");
                        JSONArray summaryaddarray = jsonObject.getJSONArray("sum_add_data");


                        if (jsonArray.length() > 0) {
                            for (int i = 0; jsonArray.length() > i; i++) {
                                NewExpenseApprovalHeaderModel newExpenseApprovalHeaderModel = new NewExpenseApprovalHeaderModel();
                                newExpenseApprovalHeaderModel.setSf_code(jsonArray.getJSONObject(i).getString("sf_code"));
                                newExpenseApprovalHeaderModel.setName(jsonArray.getJSONObject(i).getString("name"));
                                newExpenseApprovalHeaderModel.setDate(jsonArray.getJSONObject(i).getString("full_date"));
                                newExpenseApprovalHeaderModel.setFrom_place(jsonArray.getJSONObject(i).getString("from_place"));
                                newExpenseApprovalHeaderModel.setTo_place(jsonArray.getJSONObject(i).getString("to_place"));
                                newExpenseApprovalHeaderModel.setAmount(jsonArray.getJSONObject(i).getString("amount"));
                                newExpenseApprovalHeaderModel.setWork_type(jsonArray.getJSONObject(i).getString("work_type"));
                                // Removes every "1" character from the expense type text, e.g.
                                // "A1B1" becomes "AB".
                                newExpenseApprovalHeaderModel.setExp_type(jsonArray.getJSONObject(i).getString("expense_type").replace("1",""));
                                newExpenseApprovalHeaderModel.setDa_amount(jsonArray.getJSONObject(i).getString("da_amount"));
                                newExpenseApprovalHeaderModel.setTravel_km(jsonArray.getJSONObject(i).getString("travel_km"));
                                newExpenseApprovalHeaderModel.setTravel_amount(jsonArray.getJSONObject(i).getString("travel_amount"));
                                newExpenseApprovalHeaderModel.setWorked_place(jsonArray.getJSONObject(i).getString("worked_place"));
                                newExpenseApprovalHeaderModel.setHotel_Bill_Amt(jsonArray.getJSONObject(i).getString("Hotel_Bill_Amt"));
                                newExpenseApprovalHeaderModel.setMot(jsonArray.getJSONObject(i).getString("Mot"));
                                // Both daily adjustment fields are optional; when absent their
                                // setters are not called and the model keeps whatever default it
                                // has.
                                if (jsonArray.getJSONObject(i).has("DailyAddDeduct")) {
                                    newExpenseApprovalHeaderModel.setDailyAddDeduct(jsonArray.getJSONObject(i).getString("DailyAddDeduct"));
                                }

                                if (jsonArray.getJSONObject(i).has("DAdditionalAmnt")) {
                                    newExpenseApprovalHeaderModel.setDAdditionalAmnt(jsonArray.getJSONObject(i).getString("DAdditionalAmnt"));
                                }
                                // Matches extra amounts to this day by exact string equality of
                                // "date" with "full_date". When several rows match, the last one
                                // wins, e.g. Amt "50" then "70" gives "70"; when none match the
                                // amount is "0".
                                if (jsonArray1.length() > 0) {
                                    boolean value = false;
                                    for (int j = 0; jsonArray1.length() > j; j++) {
                                        if (jsonArray1.getJSONObject(j).getString("date").equals(jsonArray.getJSONObject(i).getString("full_date"))) {
                                            newExpenseApprovalHeaderModel.setAdd_amount(jsonArray1.getJSONObject(j).getString("Amt"));
                                            value = true;
                                        }
                                    }
                                    if (!value) {
                                        newExpenseApprovalHeaderModel.setAdd_amount("0");
                                    }
                                } else {
                                    newExpenseApprovalHeaderModel.setAdd_amount("0");
                                }
                                details_list.add(newExpenseApprovalHeaderModel);
                                ProgressDialog.cancel();
                            }
                            newExpenseApprovalDetailAdapter.notifyDataSetChanged();
                            // Cleared here so the Type "2" rows appended below replace the
                            // previous load's rows.
                            addModelArrayList.clear();
                            newExpenseSummaryAdd.notifyDataSetChanged();
                        }

                        // Rows whose add_sub is "+" count as added and every other value counts as
                        // deducted, e.g. {"+",100} and {"-",40} give 100.0 and 40.0.
                        if (jsonArray2.length() > 0) {
                            double total_added = 0.0;
                            double total_deducted = 0.0;
                            for (int i=0;jsonArray2.length()>i;i++){
                                if (jsonArray2.getJSONObject(i).getString("add_sub").equals("+")) {
                                    total_added = total_added+jsonArray2.getJSONObject(i).getDouble("exp_amnt");
                                } else {
                                    total_deducted = total_deducted+jsonArray2.getJSONObject(i).getDouble("exp_amnt");
                                }
                            }
                            // String.valueOf on a double always shows a decimal part, e.g.
                            // "100.0", which parseDouble reads back below.
                            tot_added.setText(String.valueOf(total_added));
                            tot_deducted.setText(String.valueOf(total_deducted));
                        } else {
                            tot_added.setText("0");
                            tot_deducted.setText("0");
                        }

                        // Only Type "2" rows are shown and summed; other types are skipped
                        // entirely.
                        double total_summaryamt_add = 0.0;
                        for (int i = 0; summaryaddarray.length() > i; i++) {
                            if (summaryaddarray.getJSONObject(i).getString("Type").equals("2")) {
                                NewExpenseSummaryAddModel newExpenseSummaryAddModel = new NewExpenseSummaryAddModel();
                                newExpenseSummaryAddModel.setAdd_det_name(summaryaddarray.getJSONObject(i).getString("Name"));
                                newExpenseSummaryAddModel.setAdd_det_amount(summaryaddarray.getJSONObject(i).getString("Amt"));
                                // Amt is kept as text for display and also read as a double for
                                // the sum; org.json getDouble also accepts numeric strings.
                                total_summaryamt_add += summaryaddarray.getJSONObject(i).getDouble("Amt");
                                addModelArrayList.add(newExpenseSummaryAddModel);
                            }
                        }

                        // d is the claimed total across all days, before summary-level additions
                        // and deductions.
                        double d = 0.0;
                        for (int j = 0; details_list.size() > j; j++) {
                            double addded_deducted = 0.0;
                            // addded_deducted is the day's signed adjustment, left at 0 when
                            // DAdditionalAmnt is null or empty.
                            if (details_list.get(j).getDAdditionalAmnt() != null && !details_list.get(j).getDAdditionalAmnt().equals("")) {

                                // anything other than "ADD" (or empty) is a deduction
                                if (!details_list.get(j).getDailyAddDeduct().equals("ADD") && !details_list.get(j).getDailyAddDeduct().equals("")) {
                                    // Negates by prefixing "-" to the text, e.g. "25" becomes
                                    // -25.0.
                                    addded_deducted = Double.parseDouble("-" + details_list.get(j).getDAdditionalAmnt());
                                } else {
                                    addded_deducted = Double.parseDouble(details_list.get(j).getDAdditionalAmnt());
                                }
                            }
                            // Each day adds DA, hotel bill, extra amount, travel amount and its
                            // adjustment, e.g. 200 + 0 + 50 + 100 − 25 = 325. A non-numeric value
                            // makes parseDouble throw NumberFormatException, which neither catch
                            // below handles.
                            d = d + Double.parseDouble(details_list.get(j).getDa_amount()) + Double.parseDouble(details_list.get(j).getHotel_Bill_Amt()) +
                                    Double.parseDouble(details_list.get(j).getAdd_amount()) + Double.parseDouble(details_list.get(j).getTravel_amount()) + addded_deducted;
                        }

                        // The currency symbol is joined to the raw double, e.g. "325.0" after the
                        // symbol.
                        summary_amount.setText(Constant.CURRENCY_SYMBOL + d);

                        // Reads back the totals written above; the empty-string guards turn blank
                        // text into "0" before parsing.
                        String tot_add = tot_added.getText().toString(), tot_dedu = tot_deducted.getText().toString();
                        if (tot_add.equals("")){
                            tot_add = "0";
                        }
                        if (tot_dedu.equals("")) {
                            tot_dedu = "0";
                        }

                        // Payable equals the day total plus added amounts plus Type "2" additions
                        // minus deducted amounts, e.g. 325 + 100 + 30 − 40 = 415.
                        double overall_total = d + Double.parseDouble(tot_add) + total_summaryamt_add - Double.parseDouble(tot_dedu);
                        payable_amount.setText(Constant.CURRENCY_SYMBOL + overall_total);

                        // The summary adapter receives the list and context, then is attached
                        // again with a fresh layout manager on every load.
                        newExpenseSummaryAdd.NewExpenseSummary(addModelArrayList, NewExpenseDetails.this);
                        rv_additional_exp.setHasFixedSize(true);
                        rv_additional_exp.setLayoutManager(new LinearLayoutManager(NewExpenseDetails.this));
                        rv_additional_exp.setAdapter(newExpenseSummaryAdd);

                    } else {
                        Toast.makeText(NewExpenseDetails.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                ProgressDialog.cancel();
                // The toast shows both the call and the throwable as text.
                Toast.makeText(NewExpenseDetails.this, "Something Went Wrong " + call + " Throwable " + t, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onResume() {
        // The fetch starts before super.onResume, so every resume issues a new request and clears
        // the current rows.
        getDetailData();
        super.onResume();
    }
}
