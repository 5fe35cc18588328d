/*
 * Loads the pending deviations for the signed-in user from get/devapprovallist into
 * devApprovalList, which the adapter renders, and shows a no-data text when that list is empty.
 * Each approve or reject tap from the adapter opens a confirm dialog and then calls
 * saveDevApproval. That method posts one decision to dcr/save and, when the answer has a true
 * success flag, drops that row from the same list. Both requests first check the network with
 * isOffline and show a progress dialog that each callback cancels. Every change to the shared list
 * is followed by notifyDataSetChanged and showList.
 */
package com.melratix.sanfmcg.activity.approval;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.NoInternetActivity;
import com.melratix.sanfmcg.adapter.DevApprovalAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.DevApprovalModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Deviation approval: the day plan deviations that subordinates submitted from DevRemarksActivity
 * (pending in their day plan screen) are listed here, and each is approved or rejected with a
 * reason through dcr/save.
 */
public class DevApproval extends AppCompatActivity {
    RecyclerView rv_dev_approval;
    TextView no_data;
    /**
     * Backing list owned by this activity and handed to the adapter by reference. It is cleared
     * and refilled on load and shrinks by one after each saved decision, so change it only on the
     * main thread, where Retrofit delivers these callbacks on Android.
     */
    List<DevApprovalModel> devApprovalList = new ArrayList<>();
    DevApprovalAdapter devApprovalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_approval);
        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        rv_dev_approval = findViewById(R.id.rv_dev_approval);
        no_data = findViewById(R.id.no_data);

        tv_title.setText("Deviation Approval");
        ib_home.setVisibility(View.GONE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menubtn.setOnClickListener(v -> onBackPressed());

        // The adapter is built before getDevApprovalList runs, so the load callback always has an
        // adapter to notify.
        devApprovalAdapter = new DevApprovalAdapter(devApprovalList, new DevApprovalAdapter.OnDevApprovalListener() {
            @Override
            public void onApprove(DevApprovalModel model) {
                new AlertDialog.Builder(DevApproval.this).setTitle("Confirm Approve").setMessage("Do you want to approve this deviation?")
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            // Approval passes an empty reason; saveDevApproval adds a reason only
                            // for TPDevReject, so none is sent here.
                            saveDevApproval(model, "TPDevApproval", "");
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
            }

            @Override
            public void onReject(DevApprovalModel model, String reason) {
                new AlertDialog.Builder(DevApproval.this).setTitle("Confirm Rejection").setMessage("Do you want to reject this deviation?")
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            dialog.dismiss();
                            saveDevApproval(model, "TPDevReject", reason);
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
            }
        });
        rv_dev_approval.setLayoutManager(new LinearLayoutManager(this));
        rv_dev_approval.setAdapter(devApprovalAdapter);

        getDevApprovalList();
    }

    /**
     * Returns true when no network is available, and also opens NoInternetActivity unless that
     * screen is already the active one. Callers then just return, so nothing is sent offline and
     * no progress dialog is left open.
     */
    private boolean isOffline() {
        if (!Constant.isNetworkAvailable(getApplicationContext()) &&
                SanSalesApplication.activeScreen.getClass() != NoInternetActivity.class) {
            startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
            return true;
        }
        return false;
    }

    private void getDevApprovalList() {
        if (isOffline())
            return;
        String divisionCode = Constant.DIVISION_CODE;
        // Only the first of several comma-separated divisions is sent for the list, e.g. "12, 15"
        // becomes "12"; the save call below passes Constant.DIVISION_CODE unchanged.
        if (divisionCode.contains(",")) {
            divisionCode = divisionCode.split(",")[0].trim();
        }
        ProgressDialog.showWithText(DevApproval.this, getString(R.string.data_loading));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.getcommonresponse("get/devapprovallist", divisionCode, "", Constant.SF_CODE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    // With no body the list is left as it was and showList is not called.
                    if (response.body() == null)
                        return;
                    // The body is parsed as a JSON array of DevApprovalModel. A parse error lands
                    // in the catch and also leaves the previous list on screen.
                    List<DevApprovalModel> list = new Gson().fromJson(response.body().string(), new TypeToken<List<DevApprovalModel>>() {
                    }.getType());
                    devApprovalList.clear();
                    // Gson returns null for empty input. The list then stays cleared and showList
                    // shows the no-data text.
                    if (list != null)
                        devApprovalList.addAll(list);
                    devApprovalAdapter.notifyDataSetChanged();
                    showList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the list and views are untouched; the error only goes to the user
                // log.
                call.cancel();
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog("DevApproval", "onFailure: " + t.toString());
            }
        });
    }

    /**
     * Sends one decision as [{entry: {sl_no, sf_code[, reason]}}]; values are quoted as in the
     * deviation request that DevRemarksActivity saves. On success the row leaves the list.
     */
    private void saveDevApproval(DevApprovalModel model, String entry, String reason) {
        if (isOffline())
            return;
        JsonObject devObj = new JsonObject();
        // Values are wrapped in single quotes, e.g. an sl_no of 42 is sent as the string '42'.
        devObj.addProperty("sl_no", "'" + model.getSl_no() + "'");
        devObj.addProperty("sf_code", "'" + model.getSf_code() + "'");
        if (entry.equals("TPDevReject"))
            devObj.addProperty("reason", "'" + reason.replace("'", "''") + "'");
        JsonObject entryObj = new JsonObject();
        // The entry name is the action key, TPDevApproval or TPDevReject, exactly as the two
        // dialog callbacks pass it.
        entryObj.add(entry, devObj);
        JsonArray data = new JsonArray();
        data.add(entryObj);

        ProgressDialog.showWithText(DevApproval.this, getString(R.string.data_submitting_please_wait));
        ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(data),
                "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    // A null body throws here and ends in the catch with the generic error toast.
                    // So does a missing or non-boolean success key.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(DevApproval.this, entry.equals("TPDevReject") ? "Rejected Successfully" : "Approved Successfully", Toast.LENGTH_SHORT).show();
                        // List.remove(Object) matches by equals and removes the row the adapter
                        // passed to the callback. The adapter and the empty state are refreshed
                        // after it.
                        devApprovalList.remove(model);
                        devApprovalAdapter.notifyDataSetChanged();
                        showList();
                    } else {
                        Toast.makeText(DevApproval.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DevApproval.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
                Toast.makeText(DevApproval.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Switches between the list and the no-data text; call it after every change to
     * devApprovalList.
     */
    private void showList() {
        no_data.setVisibility(devApprovalList.isEmpty() ? View.VISIBLE : View.GONE);
        rv_dev_approval.setVisibility(devApprovalList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
