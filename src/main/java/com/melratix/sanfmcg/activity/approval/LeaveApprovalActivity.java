/*
 * Shows either tour plans or leave entries for a manager in one sectioned list, selected by the
 * approvalType extra. initViews reads that extra to choose the title and section type and binds a
 * HeaderSectionAdapter to leaveModelList. onResume shows the shimmer and calls getLeaveList, which
 * clears the list, requests the matching action and refills the list from the JSON array the
 * server returns.
 */
package com.melratix.sanfmcg.activity.approval;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class LeaveApprovalActivity extends AppCompatActivity {
    private final static String TAG = LeaveApprovalActivity.class.getSimpleName();
    public static final int ACTIVITY_REQUEST_CODE = 0x2;
    private RecyclerView rv_leave_avail;
    private ShimmerFrameLayout shimmerFrameLayout;
    List<LeaveModel> leaveModelList;
    CommonViewModel commonViewModel;
    SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * 1 selects tour plans (section type 5, action vwChkTransApproval); every other value,
     * including the default 2, selects leave (section type 3, action vwLeave).
     */
    int approvalType=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);

        initViews();
    }

    private void initViews() {

        ImageButton back_btn = findViewById(R.id.menubtn);
        TextView tvNavigationTitle = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        rv_leave_avail = findViewById(R.id.rv_leave_avail);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);

        Intent intent=getIntent();
        int sectionType;
        // Without the extra, the field's default of 2 stays, so the screen shows leave.
        if (intent.hasExtra("approvalType")){
            approvalType=intent.getIntExtra("approvalType",approvalType);
        }
        String title;
        if (approvalType==1){
             title = "View Tour Plan";
             sectionType=5;
        }
        else{
             title = "View Leave";
            sectionType=3;
        }
        tvNavigationTitle.setText(title);
        ib_home.setVisibility(View.GONE);
        back_btn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        back_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        leaveModelList = new ArrayList<>();
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // The section gets the same list instance that getLeaveList later clears and fills, so
        // notifyDataSetChanged on sectionAdapter is enough to redraw it.
        sectionAdapter.addSection(new HeaderSectionAdapter(leaveModelList, LeaveApprovalActivity.this, sectionType, R.layout.item_view_leave_label, R.layout.item_view_leave));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rv_leave_avail.setLayoutManager(mLayoutManager);
        rv_leave_avail.setAdapter(sectionAdapter);
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
    }

    private void getLeaveList() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("name asc");
        jsonObject.addProperty("orderBy", jsonArray.toString());
        jsonObject.addProperty("desig", "mgr");

        Map<String, Object> queryParams = new HashMap<>();
        // The same approvalType chooses the server action here, so the action always matches the
        // section type chosen in initViews.
        queryParams.put("axn", approvalType==1?"vwChkTransApproval":"vwLeave");
        queryParams.put("State_Code", Constant.STATE_CODE);
        // Cleared before the call, and the adapter is told at once so no stale rows stay drawn.
        leaveModelList.clear();
        sectionAdapter.notifyDataSetChanged();
        commonViewModel.getData(Constant.toRequestBody(jsonObject), queryParams, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                // The shimmer is hidden as soon as any reply arrives, before the body is read or
                // parsed.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                String res = "";
                try {
                    res = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SanSalesApplication.printUsrLog(TAG, "onChanged: res " + res);
                if (!res.equals("")) {
                    try {
                        // The body is parsed as a top-level JSON array of LeaveModel. An empty
                        // array or a null result shows a toast and leaves the list empty. Parse
                        // errors are caught and only logged, so the list stays cleared.
                        List<LeaveModel> list = new Gson().fromJson(res, new TypeToken<List<LeaveModel>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            leaveModelList.addAll(list);
                        } else {
                            Toast.makeText(LeaveApprovalActivity.this, "Empty list", Toast.LENGTH_SHORT).show();
                        }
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
        // Results other than RESULT_OK go to super; an OK result with ACTIVITY_REQUEST_CODE reads
        // type but changes nothing on screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) return;
                try {
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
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
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
// Reloads on every resume, so returning from another screen refreshes the list. The shimmer is
// started here and stopped when the load responds.
getLeaveList();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the references held by this activity before super.onDestroy.
        rv_leave_avail = null;
        shimmerFrameLayout = null;
        leaveModelList = null;
        commonViewModel = null;
        sectionAdapter = null;
        super.onDestroy();
    }
}
