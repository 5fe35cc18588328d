/*
 * Lists the employees under the logged-in user, each with a pending daily expense count. getHyrSF
 * loads the employees from the server, builds AllSFCode from their codes and then starts
 * getExpPendingCount, which writes the counts into the same models before the list is shown.
 * NewExpenseAprpovalDailyActivity sets the static refresh flag after an approve or reject, and
 * onResume then runs the load once and clears the flag. getAllSF builds a similar list from the
 * locally cached subordinate data instead of the server.
 */
package com.melratix.sanfmcg.activity.approval;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.NewExpenseApprovalHeaderAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.NewExpenseApprovalHeaderModel;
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

public class NewExpenseDailyHeader extends AppCompatActivity {

    RecyclerView rv_exp_nameCount;
    NewExpenseApprovalHeaderAdapter newExpenseApprovalHeaderAdapter;
    /**
     * Backing list handed to the adapter. getHyrSF clears and refills it, and getExpPendingCount
     * edits its models in place.
     */
    ArrayList<NewExpenseApprovalHeaderModel> expense_list = new ArrayList<>();
    DBController dbController;
    // Set by the detail screen after an approval or rejection so the list reloads on resume
    public static Boolean refresh = false;
    /**
     * Quoted codes from the latest getHyrSF reply, joined by commas and sent as the sf_code
     * parameter of the count request.
     */
    StringBuilder AllSFCode;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_expense_daily_header);

        ImageButton back = findViewById(R.id.menubtn);
        TextView title = findViewById(R.id.tv_title);
        title.setText("Daily Expense Approval");
        dbController = new DBController(this);
        back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        back.setOnClickListener(view -> onBackPressed());

        rv_exp_nameCount = findViewById(R.id.rv_expense_header_daily);
        progressBar = findViewById(R.id.progress_bar);

        newExpenseApprovalHeaderAdapter = new NewExpenseApprovalHeaderAdapter(NewExpenseDailyHeader.this,
                expense_list, "0", 1, 0);
        rv_exp_nameCount.setLayoutManager(new LinearLayoutManager(NewExpenseDailyHeader.this));
        rv_exp_nameCount.setAdapter(newExpenseApprovalHeaderAdapter);
        getHyrSF();
    }

    /**
     * First of two chained requests. It clears expense_list, hides the list behind the progress
     * bar and asks get/Hyrsf for the logged-in user's employees; the reply must be a bare JSON
     * array. Each entry becomes a model with count "0", and its code is appended in quotes with a
     * trailing comma, so entries A and B give 'A','B', and then 'A','B' after the trim.
     */
    private void getHyrSF() {
        JSONObject jsonPost = new JSONObject();
        Map<String, Object> params = new HashMap<>();
        expense_list.clear();
        rv_exp_nameCount.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        params.put("axn", "get/Hyrsf");
        params.put("sf_code", Constant.SF_CODE);
        Call<ResponseBody> responses = ApiClient.getClient().create(ApiInterface.class)
                .getResponse(Constant.toRequestBody(jsonPost), params);
        responses.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String strJson = response.body().string();
                        JSONArray jsonArray = new JSONArray(strJson);
                        AllSFCode = new StringBuilder();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            NewExpenseApprovalHeaderModel model = new NewExpenseApprovalHeaderModel();
                            model.setSf_code(jsonArray.getJSONObject(i).getString("Sf_Code"));
                            model.setPending_count("0");
                            model.setName(jsonArray.getJSONObject(i).getString("Sf_Name"));
                            expense_list.add(model);
                            AllSFCode.append("'").append(jsonArray.getJSONObject(i).getString("Sf_Code")).append("'").append(",");
                        }
                        // The guard skips the trim for an empty reply, where there is no comma and
                        // lastIndexOf would return -1. The count request still runs, with an empty
                        // string.
                        if (AllSFCode.length() > 0) {
                            AllSFCode.deleteCharAt(AllSFCode.lastIndexOf(","));
                        }
                        // The count request starts only here, after AllSFCode is complete, because
                        // it sends that string.
                        getExpPendingCount();
                    } else {
                        Toast.makeText(NewExpenseDailyHeader.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        // On any failure in either request the list stays hidden, and only the
                        // spinner is removed.
                        rv_exp_nameCount.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    rv_exp_nameCount.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(NewExpenseDailyHeader.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                rv_exp_nameCount.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends AllSFCode as sf_code with action get/PendingExpenseApprovalCount and merges the
     * reply's data array into expense_list. This is the only place where the list becomes visible.
     */
    private void getExpPendingCount() {
        JSONObject jsonPost = new JSONObject();
        String inputParams = String.valueOf(AllSFCode);
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/PendingExpenseApprovalCount");
        params.put("sf_code", inputParams);
        Call<ResponseBody> responses = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonPost), params);
        responses.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                try {
                    if (responseBody != null) {
                        String strJson = responseBody.string();
                        JSONArray jsonArray = new JSONObject(strJson).getJSONArray("data");
                        // If "data" is empty, the list is still shown, with every count at "0".
                        if (jsonArray.length() > 0) {
                            for (int j = 0; jsonArray.length() > j; j++) {
                                String sfCode = jsonArray.getJSONObject(j).getString("sf_code");
                                String sfName = jsonArray.getJSONObject(j).getString("sf_name");
                                // The first model with a matching code takes the reply's sf_name
                                // and exp_count. For example, the row {sf_code B, exp_count 3}
                                // sets B to "3" and leaves A at "0". Reply rows with no matching
                                // model are ignored.
                                for (NewExpenseApprovalHeaderModel emp : expense_list) {
                                    if (emp.getSf_code().equals(sfCode)) {
                                        emp.setName(sfName);
                                        emp.setPending_count(jsonArray.getJSONObject(j).getString("exp_count"));
                                        break;
                                    }
                                }
                            }
                        }
                        newExpenseApprovalHeaderAdapter.notifyDataSetChanged();
                        rv_exp_nameCount.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(NewExpenseDailyHeader.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        rv_exp_nameCount.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(NewExpenseDailyHeader.this, "Something Went Wrong " + e, Toast.LENGTH_SHORT).show();
                    rv_exp_nameCount.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(NewExpenseDailyHeader.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                rv_exp_nameCount.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds expense_list and AllSFCode from the subordinate JSON cached in DBController instead
     * of the server. Each entry whose rtoSF equals Constant.SF_CODE adds a model with count "0"
     * and the cached name, plus its quoted id. Commas are handled the same way as in the detail
     * screen's getSelectedSf.
     */
    private void getAllSF() {
        String commSfCode = Constant.SF_CODE;
        AllSFCode = new StringBuilder();
        String subordinate = dbController.getResponse("subordinate");
        if (subordinate != null && !subordinate.equals("")) {
            try {
                JSONArray subDetailsList = new JSONArray(subordinate);
                for (int i = 0; i < subDetailsList.length(); i++) {
                    JSONObject jsonObject = subDetailsList.getJSONObject(i);
                    if (commSfCode.equals(jsonObject.getString("rtoSF"))) {
                        NewExpenseApprovalHeaderModel model = new NewExpenseApprovalHeaderModel();
                        model.setPending_count("0");
                        model.setName(jsonObject.getString("name"));
                        model.setSf_code(jsonObject.getString("id"));
                        expense_list.add(model);
                        if (i == (subDetailsList.length() - 1)) {
                            AllSFCode.append("'").append(jsonObject.getString("id")).append("'");
                        } else {
                            AllSFCode.append("'").append(jsonObject.getString("id")).append("'").append(",");
                        }
                    }
                }
                AllSFCode.deleteCharAt(AllSFCode.lastIndexOf(","));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refresh) {
            getHyrSF();
            refresh = false;
        }
    }
}
