/*
 * Loads the pending day plan release requests and shows them in one section of a sectioned list.
 * getReleaseList checks the network, cuts the division code down to its first entry, calls
 * get/dayplanreleaselist and turns each array element into a DayplanapprModel with name, code and
 * date. Each non-empty reply rebuilds the adapter; an empty one shows llCutoffWait instead. A
 * tapped request starts the detail screen with request code 100, and onActivityResult reloads the
 * list when that screen returns RESULT_OK.
 */
package com.melratix.sanfmcg.activity.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.NoInternetActivity;
import com.melratix.sanfmcg.adapter.DayplanReleaseDetActivity;
import com.melratix.sanfmcg.adapter.HeaderSectionAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityDayplanReleaseApprovalBinding;
import com.melratix.sanfmcg.model.DayplanapprModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the day plan release requests (plans locked after the cutoff time) waiting for the
 * logged-in manager. Tapping a request opens DayplanReleaseDetActivity, where it is released; the
 * list is fetched again when that screen returns RESULT_OK.
 */
public class DayplanReleaseApprovalActivity extends AppCompatActivity {
    ActivityDayplanReleaseApprovalBinding binding;
    SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * This one list is reused across reloads and passed to each HeaderSectionAdapter by reference,
     * so clearing it also empties an earlier adapter's rows.
     */
    List<DayplanapprModel> dayplanapprModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDayplanReleaseApprovalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar views are looked up by id rather than through binding.
        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        tv_title.setText("Dayplan Release Approval");
        // The home button is hidden, so back is the only way out of this screen.
        ib_home.setVisibility(View.GONE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menubtn.setOnClickListener(v -> onBackPressed());

        getReleaseList();
    }

    private void getReleaseList() {
        // When offline, NoInternetActivity opens and the load stops. If that screen is already the
        // active one, the request is sent anyway.
        if (!Constant.isNetworkAvailable(getApplicationContext())) {
            if (SanSalesApplication.activeScreen.getClass() != NoInternetActivity.class) {
                startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                return;
            }
        }
        // A local copy is trimmed, so Constant.DIVISION_CODE itself is never changed.
        String divisionCode = Constant.DIVISION_CODE;
        // Only the first division is sent. For example, "12, 15" becomes "12".
        if (divisionCode.contains(",")) {
            divisionCode = divisionCode.split(",")[0].trim();
        }
        // The progress dialog is shown before the request and closed in both callbacks.
        ProgressDialog.showWithText(DayplanReleaseApprovalActivity.this, getString(R.string.data_loading));
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.getcommonresponse("get/dayplanreleaselist", divisionCode, "", Constant.SF_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    ResponseBody responseBody = response.body();
                    // A null body, as with an error HTTP status, returns early and leaves the
                    // previous list and visibility unchanged.
                    if (responseBody == null)
                        return;
                    String releaseList = responseBody.string();
                    SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "releaseList: " + releaseList);
                    // The list is cleared before parsing. If parsing then fails partway, the list
                    // holds only the entries read so far, and the notify in the catch redraws an
                    // earlier adapter with them.
                    dayplanapprModelList.clear();
                    JSONArray jarr = new JSONArray(releaseList);
                    for (int k = 0; k < jarr.length(); k++) {
                        JSONObject obj = jarr.getJSONObject(k);
                        DayplanapprModel model = new DayplanapprModel();
                        // optString with an empty default means a missing field never throws; only
                        // invalid JSON or a non-object element does.
                        model.setFieldforceName(obj.optString("sfName", ""));
                        model.setSf_code(obj.optString("sfCode", ""));
                        model.setDate(obj.optString("date", ""));
                        dayplanapprModelList.add(model);
                    }
                    if (!dayplanapprModelList.isEmpty()) {
                        binding.llCutoffWait.setVisibility(View.GONE);
                        binding.rvDayplanRelease.setVisibility(View.VISIBLE);
                        // A fresh adapter and section replace the previous ones on each non-empty
                        // reply.
                        sectionAdapter = new SectionedRecyclerViewAdapter();
                        HeaderSectionAdapter section = new HeaderSectionAdapter(dayplanapprModelList, HeaderSectionAdapter.VIEW_DAYPLAN_RELEASE,
                                R.layout.item_foot_dayplanrel, R.layout.item_daypanrelease, DayplanReleaseApprovalActivity.this);
                        // The listener receives the tapped request's values and forwards them as
                        // the sfCode, date and name extras. The request code 100 must match the
                        // check in onActivityResult.
                        section.setOnDayplanReleaseResultListener((sfCode, date, fieldforceName) -> {
                            Intent intent = new Intent(DayplanReleaseApprovalActivity.this, DayplanReleaseDetActivity.class);
                            intent.putExtra("sfCode", sfCode);
                            intent.putExtra("date", date);
                            intent.putExtra("name", fieldforceName);
                            startActivityForResult(intent, 100);
                        });
                        sectionAdapter.addSection(section);
                        binding.rvDayplanRelease.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                        binding.rvDayplanRelease.setAdapter(sectionAdapter);
                    } else {
                        // An empty reply hides the list and shows the waiting view in its place.
                        binding.llCutoffWait.setVisibility(View.VISIBLE);
                        binding.rvDayplanRelease.setVisibility(View.GONE);
                    }
                } catch (JSONException | java.io.IOException e) {
                    e.printStackTrace();
                    if (sectionAdapter != null) {
                        sectionAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                // On failure only a log line is written and the dialog closed, so whatever was on
                // screen before stays.
                SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "onFailure: " + t.toString());
                ProgressDialog.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A release confirmed in the detail screen comes back as RESULT_OK: the list is reloaded.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getReleaseList();
        }
    }
}
