/*
 * Shows the pending daily expense rows for one employee code and lets the user approve or reject
 * each one. onCreate connects the list adapter to a callback object whose daily_approve and
 * daily_reject handlers open confirmation dialogs. Confirming calls ApproveDailyExpense, or goes
 * through a remarks popup and rejectDialog to RejectDailyExpense. getExpDetails fills details_list
 * from the server using the sf_code extra of the launching intent. After a successful approve or
 * reject, the row leaves details_list and the static NewExpenseDailyHeader.refresh flag is set so
 * the header screen reloads on resume; this screen finishes once the list is empty.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.NewExpenseApprovalDetailAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.DMS;
import com.melratix.sanfmcg.model.NewExpenseApprovalHeaderModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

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

public class NewExpenseAprpovalDailyActivity extends AppCompatActivity {

    RecyclerView rv_expenseDaily;
    /**
     * Rows shown by the adapter. The adapter is built over this same list object, so rows are
     * added or removed here and then redrawn with notifyDataSetChanged.
     */
    ArrayList<NewExpenseApprovalHeaderModel> details_list = new ArrayList<>();
    NewExpenseApprovalDetailAdapter newExpenseApprovalDetailAdapter;
    DBController dbController;
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    /**
     * Holds the remarks popup opened by daily_reject so rejectDialog can dismiss it once the
     * rejection is confirmed. Each reject click replaces it with a new dialog.
     */
    Dialog mydialog;
    /**
     * Filled by getSelectedSf with quoted codes joined by commas, in the form 'X','Y'.
     */
    StringBuilder AllSFCode;
    /**
     * Employee code whose expenses are listed. It stays empty when the launching intent has no
     * sf_code extra, and the empty string is then sent with the request.
     */
    String selected_sfCode = "";
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_expense_aprpoval_daily);

        rv_expenseDaily = findViewById(R.id.rv_expense_daily);
        ImageButton menu = findViewById(R.id.menubtn);
        TextView title = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progress_bar);

        title.setText("Daily Expense Approval");
        menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menu.setOnClickListener(v -> onBackPressed());

        dbController = new DBController(this);

        // The adapter gets details_list itself plus this callback object. Only daily_reject and
        // daily_approve do anything here; the other two callbacks have empty bodies.
        newExpenseApprovalDetailAdapter =
                new NewExpenseApprovalDetailAdapter(NewExpenseAprpovalDailyActivity.this, details_list, new DMS.ExpenseReport() {
                    @Override
                    public void reportClick() {

                    }

                    @Override
                    public void rejectClick(String curtemplate, int Pos) {

                    }

                    // Opens the remarks popup for the row at potstion_data. The confirm button
                    // does not close the popup by itself: it either flags an empty field or hands
                    // the position and remarks to rejectDialog for a second confirmation.
                    @Override
                    public void daily_reject(int potstion_data) {
                        mydialog = new Dialog(NewExpenseAprpovalDailyActivity.this);
                        dbController = new DBController(SanSalesApplication.getApplication());
                        mydialog.setContentView(R.layout.rejectedpopup);
                        TextView temp = mydialog.findViewById(R.id.template);
                        // The popup's template label is hidden, and only the remarks field and
                        // confirm button are used on this screen.
                        temp.setVisibility(View.GONE);
                        EditText edtRemarks = mydialog.findViewById(R.id.rej_remarks);
                        Button btnConfirm = mydialog.findViewById(R.id.btn_Confirm);
                        // A transparent window background lets the layout's own background set the
                        // popup's look instead of the default dialog frame.
                        mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        mydialog.show();
                        btnConfirm.setOnClickListener(v -> {
                            String rejectedRemarks = edtRemarks.getText().toString();
                            // Only an exactly empty string is refused, so remarks made only of
                            // spaces pass.
                            if (rejectedRemarks.equals("")) {
                                edtRemarks.setError("Please provide the reason");
                            } else {
                                rejectDialog(potstion_data, rejectedRemarks);
                            }
                        });
                    }

                    // Asks for confirmation before approving. OK calls ApproveDailyExpense with
                    // the same position, and cancel only closes the alert.
                    @Override
                    public void daily_approve(int potstion_data) {
                        new AlertDialog.Builder(NewExpenseAprpovalDailyActivity.this)
                                .setTitle("Expense Approval")
                                .setMessage("Do you want to approve this expense?")
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> ApproveDailyExpense(potstion_data))
                                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                })
                                .show();
                    }
                }, 1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_expenseDaily.setLayoutManager(layoutManager);
        rv_expenseDaily.setAdapter(newExpenseApprovalDetailAdapter);

        // The employee code is read before getExpDetails because that request sends
        // selected_sfCode.
        Intent intent = getIntent();
        if (intent.hasExtra("sf_code")) {
            selected_sfCode = intent.getStringExtra("sf_code");
        }
        getExpDetails();
    }

    /**
     * Second confirmation for a rejection. The remarks popup stays open behind this alert and is
     * dismissed only on OK, so cancelling returns the user to the popup with the typed remarks
     * still there.
     */
    private void rejectDialog(int position, String remarks) {
        new AlertDialog.Builder(this)
                .setTitle("Reject Expense")
                .setMessage("Do you want to reject this expense?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    mydialog.dismiss();
                    RejectDailyExpense(position, remarks);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                })
                .show();
    }

    /**
     * Builds AllSFCode from the cached "subordinate" JSON array. Each entry whose rtoSF equals the
     * logged-in Constant.SF_CODE adds its id in single quotes, followed by a comma unless it sits
     * at the array's last index. The last comma is then deleted: matches X at index 0 and Y at
     * index 2 of a four-entry array give 'X','Y', and then 'X','Y'. A JSON parse error is only
     * printed.
     */
    private void getSelectedSf() {
        String commSfCode = Constant.SF_CODE;
        AllSFCode = new StringBuilder();
        String subordinate = dbController.getResponse("subordinate");
        if (subordinate != null && !subordinate.equals("")) {
            try {
                JSONArray subDetailsList = new JSONArray(subordinate);
                for (int i = 0; i < subDetailsList.length(); i++) {
                    JSONObject jsonObject = subDetailsList.getJSONObject(i);
                    if (commSfCode.equals(jsonObject.getString("rtoSF"))) {
                        if (i == (subDetailsList.length() - 1)) {
                            AllSFCode.append("'").append(jsonObject.getString("id")).append("'");
                        } else {
                            AllSFCode.append("'").append(jsonObject.getString("id")).append("'").append(",");
                        }

                    }
                }
                AllSFCode.deleteCharAt(AllSFCode.lastIndexOf(","));
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getSFList: " + AllSFCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the pending daily expenses for selected_sfCode with action
     * get/PendingExpenseApproval and a body built from an empty JSON object. The list is hidden
     * behind the progress bar until a callback runs. Each object in the reply's data array becomes
     * one model appended to details_list, and the list is not cleared first.
     */
    private void getExpDetails() {
        JSONObject jsonPost = new JSONObject();
        String inputParams = String.valueOf(AllSFCode);
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/PendingExpenseApproval");
        params.put("sf_code", selected_sfCode);
        rv_expenseDaily.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        Call<ResponseBody> responses = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonPost), params);
        responses.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                try {
                    if (responseBody != null) {
                        String strJson = responseBody.string();
                        // The reply must be an object holding a data array, and every field read
                        // below must be present in each row. Otherwise a JSONException ends the
                        // parse, and the catch block only restores the views.
                        JSONArray jsonArray = new JSONObject(strJson).getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int j = 0; jsonArray.length() > j; j++) {
                                NewExpenseApprovalHeaderModel newExpenseApprovalHeaderModel = new NewExpenseApprovalHeaderModel();
                                newExpenseApprovalHeaderModel.setSf_code(jsonArray.getJSONObject(j).getString("sf_code"));
                                newExpenseApprovalHeaderModel.setName(jsonArray.getJSONObject(j).getString("name"));
                                newExpenseApprovalHeaderModel.setDate(jsonArray.getJSONObject(j).getString("full_date"));
                                newExpenseApprovalHeaderModel.setFrom_place(jsonArray.getJSONObject(j).getString("from_place"));
                                newExpenseApprovalHeaderModel.setTo_place(jsonArray.getJSONObject(j).getString("to_place"));
                                newExpenseApprovalHeaderModel.setAmount(jsonArray.getJSONObject(j).getString("amount"));
                                newExpenseApprovalHeaderModel.setWork_type(jsonArray.getJSONObject(j).getString("work_type"));
                                // Every '1' character is removed from expense_type, so "X1"
                                // becomes "X" and "1A1" becomes "A".
                                newExpenseApprovalHeaderModel.setExp_type(jsonArray.getJSONObject(j).getString("expense_type").replace("1", ""));
                                newExpenseApprovalHeaderModel.setDa_amount(jsonArray.getJSONObject(j).getString("da_amount"));
                                newExpenseApprovalHeaderModel.setTravel_km(jsonArray.getJSONObject(j).getString("travel_km"));
                                newExpenseApprovalHeaderModel.setTravel_amount(jsonArray.getJSONObject(j).getString("travel_amount"));
                                newExpenseApprovalHeaderModel.setWorked_place(jsonArray.getJSONObject(j).getString("worked_place"));
                                newExpenseApprovalHeaderModel.setAdd_amount(jsonArray.getJSONObject(j).getString("amt"));
                                details_list.add(newExpenseApprovalHeaderModel);
                            }
                            newExpenseApprovalDetailAdapter.notifyDataSetChanged();
                        }
                        // The list is shown again even when data was empty, which leaves an empty
                        // list on screen.
                        rv_expenseDaily.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(NewExpenseAprpovalDailyActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        rv_expenseDaily.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    rv_expenseDaily.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                Toast.makeText(NewExpenseAprpovalDailyActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                rv_expenseDaily.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends action get/RejectDailyExpense with the row's sf_code and date plus the remarks as
     * request parameters. The row object is captured before the call so the success handler can
     * remove that exact object. A null body or an unreadable reply changes nothing on screen, and
     * a reply whose success is false only shows a toast.
     */
    private void RejectDailyExpense(int position, String remarks) {
        NewExpenseApprovalHeaderModel row = details_list.get(position);
        String date = details_list.get(position).getDate();
        String sf_code = details_list.get(position).getSf_code();
        JSONObject jsonPost = new JSONObject();
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/RejectDailyExpense");
        params.put("sf_code", sf_code);
        params.put("date", date);
        params.put("remarks", remarks);
        Call<ResponseBody> responses = ApiClient.getClient().create(ApiInterface.class)
                .getResponse(Constant.toRequestBody(jsonPost), params);
        responses.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String strJson = response.body().string();
                        JSONObject jsonObject = new JSONObject(strJson);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            // The list is changed only after the server confirms, so a failed call
                            // leaves the row on screen. The removal uses the row object captured
                            // when the request was built, so other changes to the list in the
                            // meantime do not affect which row goes.
                            details_list.remove(row);
                            Toast.makeText(NewExpenseAprpovalDailyActivity.this, "Expense Rejected Successfully..", Toast.LENGTH_SHORT).show();
                            // Marks the header screen for a reload so its pending counts match
                            // this change. The header reads and clears the flag in onResume.
                            NewExpenseDailyHeader.refresh = true;
                            if (details_list.size() > 0) {
                                newExpenseApprovalDetailAdapter.notifyDataSetChanged();
                            } else {
                                // With no rows left, the screen closes and returns to the header,
                                // which reloads because refresh was just set.
                                finish();
                            }
                        } else {
                            Toast.makeText(NewExpenseAprpovalDailyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(NewExpenseAprpovalDailyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the same request as RejectDailyExpense, but with action get/ApproveDailyExpense and
     * approve_code set to the logged-in Constant.SF_CODE in place of remarks. The handling of the
     * reply is the same as for a rejection.
     */
    private void ApproveDailyExpense(int position) {
        NewExpenseApprovalHeaderModel row = details_list.get(position);
        String date = details_list.get(position).getDate();
        String sf_code = details_list.get(position).getSf_code();
        JSONObject jsonPost = new JSONObject();
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/ApproveDailyExpense");
        params.put("sf_code", sf_code);
        params.put("date", date);
        params.put("approve_code", Constant.SF_CODE);
        Call<ResponseBody> responses = ApiClient.getClient().create(ApiInterface.class)
                .getResponse(Constant.toRequestBody(jsonPost), params);
        responses.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String strJson = response.body().string();
                        JSONObject jsonObject = new JSONObject(strJson);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            // The removal uses the same row object that built the request, so the
                            // row that goes is the one just approved, even if other rows were
                            // removed while the call was running. When the last row goes, the
                            // screen finishes and the header reloads on resume.
                            details_list.remove(row);
                            Toast.makeText(NewExpenseAprpovalDailyActivity.this, "Expense Approved Successfully..", Toast.LENGTH_SHORT).show();
                            NewExpenseDailyHeader.refresh = true;
                            if (details_list.size() > 0) {
                                newExpenseApprovalDetailAdapter.notifyDataSetChanged();
                            } else {
                                finish();
                            }
                        } else {
                            Toast.makeText(NewExpenseAprpovalDailyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(NewExpenseAprpovalDailyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
