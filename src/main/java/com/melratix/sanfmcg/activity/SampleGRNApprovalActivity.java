/*
 * Lists the sample entries waiting for approval for the logged-in field-force code, fetched from
 * get/sampleapproval and shown as one section through HeaderSectionAdapter inside a
 * SectionedRecyclerViewAdapter. getapprovallists rebuilds the model list and the adapters from
 * scratch on each call. It runs from onCreate, from every onResume, and after
 * SampleApprovalDetActivity returns RESULT_OK for request code 100. Because onResume follows
 * onCreate, opening the screen sends the request twice, and each response replaces the contents of
 * the shared model list.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.HeaderSectionAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SampleApprModel;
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

public class SampleGRNApprovalActivity extends AppCompatActivity {
    // Variables
    RecyclerView rv_sample_req;
    /**
     * Empty-state view, bound to the ll_cutoff_wait id in this layout.
     */
    LinearLayout ll_nodata;
    /**
     * Replaced by a new instance on each non-empty response; null until the first one arrives.
     */
    SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Passed unchanged to HeaderSectionAdapter together with the two item layouts.
     */
    int adapterType = 9;
    /**
     * Shared with the adapter and cleared at the start of each response, before parsing.
     */
    List<SampleApprModel> sampleApprModelArrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_grnapproval);
        initviews();
        // Fetching
        getapprovallists();
    }

    // initializing
    private void initviews() {

        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        rv_sample_req = findViewById(R.id.rv_sample_req);
        ll_nodata = findViewById(R.id.ll_cutoff_wait);

        //header
        tv_title.setText("Sample GRN Approval");
        ib_home.setVisibility(View.GONE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    // Fetch
    private void getapprovallists() {
        // Check Internet
        if (!Constant.isNetworkAvailable(getApplicationContext())) {
            SanSalesApplication.getApplication();
            // When offline and the active screen is not already NoInternetActivity, that screen
            // opens and no request is made; otherwise the request goes ahead.
            if (SanSalesApplication.activeScreen.getClass() != NoInternetActivity.class) {
                Intent intent = new Intent(getApplicationContext(), NoInternetActivity.class);
                startActivity(intent);
                return;
            }
        }

        try {
            // Body
            JsonObject mObj = new JsonObject();
            String divisionCode = Constant.DIVISION_CODE;
            if (divisionCode.contains(",")) {
                // Only the first comma-separated division code is sent.
                divisionCode = divisionCode.split(",")[0].trim();
            }

            ProgressDialog.showWithText(SampleGRNApprovalActivity.this, getApplicationContext().getString(R.string.data_loading));

            // API Call
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // The arguments are the endpoint path, the first division code, an empty string and
            // the logged-in SF code.
            Call<ResponseBody> call = apiService.getcommonresponse("get/sampleapproval", divisionCode, "", Constant.SF_CODE);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ResponseBody responseBody = response.body();
                        // A null body, which Retrofit returns for an unsuccessful HTTP status,
                        // skips parsing and only closes the dialog, so the previous list stays on
                        // screen.
                        if (responseBody != null) {
                            String secOrderlist = responseBody.string();
                            SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "secOrderlist: " + secOrderlist);
                            // Clear the current models
                            sampleApprModelArrayList.clear();
                            try {
                                // The response must be a bare JSON array; optString with empty
                                // defaults lets rows with missing keys still become models, and
                                // Slno is read with that exact casing.
                                JSONArray jarr = new JSONArray(secOrderlist);
                                if (jarr.length() > 0) {
                                    for (int k = 0; k < jarr.length(); k++) {
                                        JSONObject obj = jarr.getJSONObject(k);
                                        // Json Objects
                                        SampleApprModel fmsdModel = new SampleApprModel();
                                        // Extracting values
                                        String sfName = obj.optString("sfName", "");
                                        String sfCode = obj.optString("sfCode", "");
                                        String attemptDate = obj.optString("attemptDate", "");
                                        String slNo = obj.optString("Slno", "");
                                        // Put to model
                                        fmsdModel.setFieldforceName(sfName);
                                        fmsdModel.setSf_code(sfCode);
                                        fmsdModel.setDate(attemptDate);
                                        fmsdModel.setTrans_sl_no(slNo);
                                        // Add it to list
                                        sampleApprModelArrayList.add(fmsdModel);
                                    }
                                }
                                // IF there is no data need to show empty view
                                if (!sampleApprModelArrayList.isEmpty()) {
                                    ll_nodata.setVisibility(View.GONE);
                                    rv_sample_req.setVisibility(View.VISIBLE);
                                    // Initialize the sectionAdapter
                                    sectionAdapter = new SectionedRecyclerViewAdapter();
                                    // Create HeaderSectionAdapter instance
                                    HeaderSectionAdapter dv = new HeaderSectionAdapter(getApplicationContext(), sampleApprModelArrayList, R.layout.item_foot_dayplanrel,
                                            R.layout.item_daypanrelease, adapterType);

                                    // Click Listener
                                    dv.setonSampleApprovalListener((sf_code, date, fieldforce_name, trans_sl_no) -> {
                                        Intent intent = new Intent(SampleGRNApprovalActivity.this, SampleApprovalDetActivity.class);
                                        intent.putExtra("sfCode", sf_code);
                                        intent.putExtra("date", date);
                                        intent.putExtra("name", fieldforce_name);
                                        intent.putExtra("trans_sl_no", trans_sl_no);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivityForResult(intent, 100);
                                    });

                                    sectionAdapter.addSection(dv);

                                    // Create a LinearLayoutManager
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

                                    // Set the LayoutManager on your RecyclerView
                                    rv_sample_req.setLayoutManager(layoutManager);

                                    // Set the adapter
                                    rv_sample_req.setAdapter(sectionAdapter);
                                } else {
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    rv_sample_req.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                // On a parse error the model list has already been cleared; the
                                // previous adapter, if any, is notified so it re-reads its
                                // section.
                                e.printStackTrace();
                                if (sectionAdapter != null) {
                                    sectionAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Hide Dialog
                        ProgressDialog.cancel();
                    } catch (Exception e) {
                        // Errors while reading the body end up here, and the dialog is still
                        // closed.
                        e.printStackTrace();
                        // Hide Dialog
                        ProgressDialog.cancel();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed call only logs and closes the dialog, with no message to the user,
                    // so the last loaded list stays.
                    call.cancel();
                    SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "onFailure: " + t.toString());
                    // Hide Dialog
                    ProgressDialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 100 triggers a reload here; onResume runs right after and
        // reloads as well.
        if (requestCode == 100){
            if (resultCode == RESULT_OK){
                // Update the list
                getapprovallists();
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the list after returning from any screen, on top of
        // the call in onCreate.
        super.onResume();
        // Update the list
        getapprovallists();
    }
}
