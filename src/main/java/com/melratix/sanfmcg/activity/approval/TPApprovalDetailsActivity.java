/*
 * Shows the approval rows for one sfCode, month and year passed in the launching intent, and lets
 * the user approve or reject them. initViews wires the views, the adapter and the view model, then
 * calls getTpMonthList, which fetches rows into the shared tpApprovalModelList that the adapter
 * draws. Approve, after a confirmation dialog, and reject, after a reason is typed, both go
 * through updateTPApproval, which posts a save request and closes the screen when the server
 * reports success. While either request runs, ll_root is hidden and the shimmer is shown until the
 * response arrives.
 */
package com.melratix.sanfmcg.activity.approval;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.melratix.sanfmcg.adapter.TPApprovalAdapter;
import com.melratix.sanfmcg.model.TPApprovalModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class TPApprovalDetailsActivity extends AppCompatActivity {
    private static final String TAG = "TPApprovalDetailsActivity";

    TextView tv_reject_reason;
    LinearLayout ll_root, ll_reject_reason;
    private RecyclerView rv_tp_approval;
    /**
     * The adapter holds this same list object, so the list is cleared and refilled in place rather
     * than replaced, and the adapter is then notified.
     */
    List<TPApprovalModel> tpApprovalModelList;
    TPApprovalAdapter tpApprovalAdapter;
    /**
     * These start empty, and month and year stay empty when their extra is missing or empty; both
     * requests send whatever these hold.
     */
    String sfCode = "", month = "", year = "";
    private ShimmerFrameLayout shimmerFrameLayout;
    CommonViewModel commonViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_approval_details);
        initViews();

    }

    private void initViews() {
        ImageButton imgBtnMenu = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        ll_reject_reason = findViewById(R.id.ll_reject_reason);
        rv_tp_approval = findViewById(R.id.rv_tp_approval);
        tv_reject_reason = findViewById(R.id.tv_reject_reason);
        ll_root = findViewById(R.id.ll_root);
        Button btn_approve = findViewById(R.id.btn_approve);
        Button btn_reject = findViewById(R.id.btn_reject);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        // The shimmer starts stopped and hidden; getTpMonthList shows it again at the end of
        // setup.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);

        tvTitle.setText("TP APPROVAL");
        ibHome.setVisibility(View.GONE);
        imgBtnMenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        imgBtnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        Intent intent = getIntent();
        if (intent.hasExtra("sfCode")) {
            sfCode = intent.getStringExtra("sfCode");
        }
        // The extra is read only after hasExtra passes, so a missing key leaves the default empty
        // string.
        if (intent.hasExtra("month") && !intent.getStringExtra("month").equals("")) {
            month = intent.getStringExtra("month");
        }
        if (intent.hasExtra("year") && !intent.getStringExtra("year").equals("")) {
            year = intent.getStringExtra("year");
        }

        ll_reject_reason.setVisibility(View.GONE);

        // The adapter is bound to the empty list before any data arrives, so the later
        // notifyDataSetChanged call has something to refresh.
        tpApprovalModelList = new ArrayList<>();
        tpApprovalAdapter = new TPApprovalAdapter(this, tpApprovalModelList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_tp_approval.setLayoutManager(mLayoutManager);
        rv_tp_approval.setAdapter(tpApprovalAdapter);

        // init must run before getTpMonthList at the end of this method, because both requests go
        // through this view model.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        btn_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(TPApprovalDetailsActivity.this)
                        .setTitle("Tp Approval Confirmation")
                        .setMessage("Do you want to Confirm Tp Approval?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Passing 1 selects the approval payload in updateTPApproval; only
                                // 0 selects rejection.
                                updateTPApproval(1);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First press reveals the reason field, second press sends the rejection
                if (btn_reject.getText().toString().equalsIgnoreCase("reject")) {
                    ll_reject_reason.setVisibility(View.VISIBLE);
                    btn_reject.setText("Send");
                } else {
                    // Only an exactly empty reason is refused; the text is not trimmed, so a
                    // reason of only spaces is sent.
                    if (tv_reject_reason.getText().toString().equals("")) {
                        Toast.makeText(TPApprovalDetailsActivity.this, "Please enter the rejection reason", Toast.LENGTH_SHORT).show();
                    } else {
                        updateTPApproval(0);
                    }
                }
            }
        });


        getTpMonthList();
    }

    /**
     * Builds a one-element array holding either a TPReject object with the reason or an empty
     * TPApproval object, and sends it with the sfCode, month and year as request parameters. Any
     * value other than 0 takes the approval branch.
     */
    private void updateTPApproval(int approvalStatus) {
        JsonArray mSyncArray = new JsonArray();
        JsonObject mSyncObj = new JsonObject();
        if (approvalStatus == 0) {
            JsonObject mApprovalObj = new JsonObject();
            // The reason is wrapped in single quotes and each embedded quote is doubled; for
            // example, it's late becomes 'it''s late'.
            mApprovalObj.addProperty("reason", "'" + tv_reject_reason.getText().toString().replace("'", "''") + "'");
            mSyncObj.add("TPReject", mApprovalObj);
        } else {
            JsonObject mApprovalObj = new JsonObject();
            mSyncObj.add("TPApproval", mApprovalObj);
        }
        mSyncArray.add(mSyncObj);

        Map<String, Object> mapIdName = new HashMap<>();
        mapIdName.put("axn", "dcr/save");
        mapIdName.put("code", sfCode);
        mapIdName.put("month", month);
        mapIdName.put("year", year);
        mapIdName.put("State_Code", Constant.STATE_CODE);

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ll_root.setVisibility(View.GONE);
        // The observer is tied to this activity's lifecycle, and the callback runs when the
        // returned data emits a response body.
        commonViewModel.getData(Constant.toRequestBody(mSyncArray), mapIdName, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {

                try {
                    // The body is read once here; if reading or parsing throws, the catch only
                    // prints the trace, so the loading state set above stays in place.
                    String res = responseBody.string();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    ll_root.setVisibility(View.VISIBLE);

                    // An empty response does nothing further, and the screen stays open. A true
                    // success value calls onBackPressed, which finishes the activity; false shows
                    // a retry message.
                    if (!res.equals("")) {
                        JSONObject jsonObject = new JSONObject(res);
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            TPApprovalDetailsActivity.this.onBackPressed();
                        } else {
                            Toast.makeText(TPApprovalDetailsActivity.this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Requests the rows for the chosen sfCode, month and year through getData3, with a body asking
     * for name ordering and the mgr designation.
     */
    private void getTpMonthList() {

        JsonObject mSynObj = new JsonObject();
        JsonArray mOrderSynArray = new JsonArray();
        mOrderSynArray.add("name asc");
        // The array is stored as its JSON text, so orderBy is the string ["name asc"], not a
        // nested array.
        mSynObj.addProperty("orderBy", mOrderSynArray.toString());
        mSynObj.addProperty("desig", "mgr");


        Map<String, Object> mapIdName = new HashMap<>();
        mapIdName.put("axn", "vwChkTransApprovalOne");
        mapIdName.put("code", sfCode);
        mapIdName.put("month", month);
        mapIdName.put("year", year);
        mapIdName.put("State_Code", Constant.STATE_CODE);

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ll_root.setVisibility(View.GONE);

        commonViewModel.getData3(Constant.toRequestBody(mSynObj), mapIdName, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {

                String response = "";
                try {
                    // A null body is treated like an empty response, so no parsing happens and
                    // only the loading state is cleared below.
                    response = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SanSalesApplication.printUsrLog(TAG, "onChanged: res " + response);
                if (!response.equals("")) {
                    try {
                        Gson gson = new Gson();
                        // The response must be a JSON array of TPApprovalModel objects; a parse
                        // failure is caught below and the current rows are kept.
                        List<TPApprovalModel> tpApprovalModels = gson.fromJson(response, new TypeToken<List<TPApprovalModel>>() {
                        }.getType());
                        // Only a non-empty result replaces the rows; a null or empty result shows
                        // a toast and leaves the earlier rows on screen.
                        if (tpApprovalModels != null && tpApprovalModels.size() > 0) {
                            tpApprovalModelList.clear();
                            tpApprovalModelList.addAll(tpApprovalModels);
                            tpApprovalAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(TPApprovalDetailsActivity.this, "Empty list", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // This runs whether or not parsing succeeded, so the shimmer is hidden and the
                // content is shown again. The null check matters because onDestroy clears this
                // field.
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    ll_root.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Finishing directly ends this screen; the menu button and a successful save both come through
     * here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This restarts the animation only; visibility is left as it was, so a hidden shimmer
        // stays hidden.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        // Stopped before the superclass call so the animation does not run while the activity is
        // paused.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the view, data and view model references when the activity is destroyed; a
        // response that arrives later reaches the shimmer null check in getTpMonthList.
        ll_reject_reason = null;
        tv_reject_reason = null;
        sfCode = null;
        commonViewModel = null;
        shimmerFrameLayout = null;
        ll_root = null;
        rv_tp_approval = null;
        tpApprovalModelList = null;
        tpApprovalAdapter = null;
        super.onDestroy();
    }
}
