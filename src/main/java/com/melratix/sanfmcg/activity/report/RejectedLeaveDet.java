/*
 * Lists a manager's rejected and cancelled leave entries in a sectioned RecyclerView. initViews
 * builds one HeaderSectionAdapter over leaveModelList and gets the CommonViewModel; each onResume
 * starts the shimmer and calls getLeaveList. That method empties the shared list, sends the
 * request through the view model and, in the observer, parses the JSON array reply into LeaveModel
 * objects and appends them. Because the adapter holds the same list instance, clearing and
 * refilling it followed by notifyDataSetChanged is what updates the screen.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.HeaderSectionAdapter;
import com.melratix.sanfmcg.model.LeaveModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class RejectedLeaveDet extends AppCompatActivity {
    private static final String TAG = "RejectedLeaveDet";
    private RecyclerView rv_rej_leave_det;
    private ShimmerFrameLayout shimmerFrameLayout;

    List<LeaveModel> leaveModelList;
    CommonViewModel commonViewModel;

    SectionedRecyclerViewAdapter sectionAdapter;
    int approvalType = 2;

    /**
     * Request code matched in onActivityResult.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected_leave_details);
        initViews();
    }

    private void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        rv_rej_leave_det = findViewById(R.id.rv_rej_leave_det);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);

        tv_title.setText("Rejected And Cancelled Leave Details");
        ib_home.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        leaveModelList = new ArrayList<>();
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // The section receives leaveModelList itself, so later clear and addAll calls on the field
        // change what it displays; reassigning the field would detach it from the adapter.
        sectionAdapter.addSection(new HeaderSectionAdapter(leaveModelList, this, 6, R.layout.item_view_rej_leave_label, R.layout.item_rej_view_leave));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_rej_leave_det.setLayoutManager(linearLayoutManager);
        rv_rej_leave_det.setAdapter(sectionAdapter);

        // init runs once here, before any getData call made from onResume.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
    }

    private void getLeaveList() {
        // The body becomes {"orderBy":"[\"name asc\"]","desig":"mgr"}: the order array is sent as
        // its JSON text inside a string property, not as a nested array.
        JsonObject requestParams = new JsonObject();
        JsonArray orderBy = new JsonArray();
        orderBy.add("name asc");
        requestParams.addProperty("orderBy", orderBy.toString());
        requestParams.addProperty("desig", "mgr");

        // Query parameters are the action name plus the state and SF codes from Constant.
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "vwRejectLeaveDet");
        params.put("State_Code", Constant.STATE_CODE);
        params.put("sfCode", Constant.SF_CODE);
        // Cleared before the request so a reload does not append to the previous results.
        leaveModelList.clear();
        sectionAdapter.notifyDataSetChanged();
        commonViewModel.getData(Constant.toRequestBody(requestParams), params, Constant.SF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                // If reading the body fails, val stays empty and parsing is skipped, leaving the
                // list cleared.
                String val = "";
                try {
                    val = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SanSalesApplication.printUsrLog(TAG, "onChanged: res " + val);
                if (!val.equals("")) {
                    try {
                        Type listType = new TypeToken<List<LeaveModel>>() {
                        }.getType();
                        // Gson maps the JSON array onto List<LeaveModel>; malformed JSON throws
                        // and is caught below, and an empty array takes the toast branch.
                        List<LeaveModel> objectList = new Gson().fromJson(val, listType);
                        if (objectList != null && objectList.size() > 0) {
                            leaveModelList.addAll(objectList);
                        } else {
                            Toast.makeText(RejectedLeaveDet.this, "Empty list", Toast.LENGTH_SHORT).show();
                        }
                        // Checked because onDestroy sets the adapter to null.
                        if (sectionAdapter != null) {
                            sectionAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with ACTIVITY_REQUEST_CODE is handled here; other OK results are not
        // passed to super, while every non-OK result is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null)
                    return;
                try {
                    if (data.hasExtra("type"))
                        data.getIntExtra("type", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the activity directly.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerFrameLayout.startShimmer();
        // Load the data when the activity is in focus.
        getLeaveList();
    }

    @Override
    public void onPause() {
        // The shimmer runs only while the activity is in front; onResume starts it again.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Fields are cleared on destroy; the observer's null check on the adapter depends on this.
        rv_rej_leave_det = null;
        shimmerFrameLayout = null;
        leaveModelList = null;
        commonViewModel = null;
        sectionAdapter = null;
        super.onDestroy();
    }
}
