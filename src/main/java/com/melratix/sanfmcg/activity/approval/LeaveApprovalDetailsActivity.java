/*
 * Shows one leave request passed in through the launching intent and lets the approver approve it,
 * or reject it with a written reason. initViews copies the intent extras into fields and views,
 * then wires the two buttons so that each confirmed choice calls updateLeave with 1 for approval
 * or 0 for rejection. updateLeave builds a one-element JSON array from the stored dates, day count
 * and sf code and hands it to CommonViewModel.getData with a query map. It then observes the
 * response, closing the screen on success and showing a toast otherwise. While a request is
 * pending, the shimmer replaces the content.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LeaveApprovalDetailsActivity extends AppCompatActivity {

    /**
     * These fields are kept beyond initViews because updateLeave sends them, except reason, which
     * is only displayed. reason starts as the dashed placeholder, so that placeholder shows when
     * no usable reason extra arrives.
     */
    String sfCode = "", leaveId = "", reason = "-------", fromDate = "", toDate = "", leaveDays = "";

    /**
     * ll_reject_reason stays hidden until Reject is first pressed, and ll_root holds the content
     * that is swapped with the shimmer during a request.
     */
    LinearLayout ll_reject_reason, ll_root;
    TextView tv_reject_reason;
    CommonViewModel commonViewModel;
    private ShimmerFrameLayout shimmerFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval_details);
        initViews();
    }

    /**
     * Looks up every view by id, so it must run after setContentView, as onCreate does. It fills
     * the read-only fields from the intent and sets up the view model before any button can
     * trigger updateLeave.
     */
    private void initViews() {
        ImageButton ib_back = findViewById(R.id.menubtn);
        TextView tv_back = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        TextView tv_field_force_name = findViewById(R.id.tv_field_force_name);
        TextView tv_emp_code = findViewById(R.id.tv_emp_code);
        TextView tv_hq = findViewById(R.id.tv_hq);
        TextView tv_desig = findViewById(R.id.tv_desig);
        TextView tvLeaveReason = findViewById(R.id.tv_reason);
        TextView tv_leave_type = findViewById(R.id.tv_leave_type);
        TextView tv_from_date = findViewById(R.id.tv_from_date);
        TextView tv_to_date = findViewById(R.id.tv_to_date);
        TextView tv_leave_days = findViewById(R.id.tv_leave_days);
        TextView tv_leave_option = findViewById(R.id.tv_leave_option);
        ll_reject_reason = findViewById(R.id.ll_reject_reason);
        tv_reject_reason = findViewById(R.id.tv_reject_reason);
        ll_root = findViewById(R.id.ll_root);

        Button btn_approve = findViewById(R.id.btn_approve);
        Button btn_reject = findViewById(R.id.btn_reject);

        // The shimmer starts stopped and hidden so the details show right away; updateLeave is
        // what turns it on.
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);

        // These values are only put on screen and are never sent, so they stay local to this
        // method.
        String fieldForceName = "", designation = "", hq = "", empCode = "", leaveName = "", leaveOption = "";

        tv_back.setText("Leave Approval");
        ibHome.setVisibility(View.GONE);
        ib_back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each extra is read only when its key is present, so a missing key keeps the empty-string
        // default from the declaration.
        Intent intent = getIntent();
        if (intent.hasExtra("sfCode")) {
            sfCode = intent.getStringExtra("sfCode");
        }
        if (intent.hasExtra("leaveId")) {
            leaveId = intent.getStringExtra("leaveId");
        }
        // An empty reason extra counts as missing. For example, a reason of "" leaves "-------" on
        // screen.
        if (intent.hasExtra("reason") && !intent.getStringExtra("reason").equals("")) {
            reason = intent.getStringExtra("reason");
        }
        if (intent.hasExtra("fieldForceName")) {
            fieldForceName = intent.getStringExtra("fieldForceName");
        }
        if (intent.hasExtra("designation")) {
            designation = intent.getStringExtra("designation");
        }
        if (intent.hasExtra("hq")) {
            hq = intent.getStringExtra("hq");
        }
        if (intent.hasExtra("empCode")) {
            empCode = intent.getStringExtra("empCode");
        }
        if (intent.hasExtra("fromDate")) {
            fromDate = intent.getStringExtra("fromDate");
        }
        if (intent.hasExtra("toDate")) {
            toDate = intent.getStringExtra("toDate");
        }
        if (intent.hasExtra("leaveDays")) {
            leaveDays = intent.getStringExtra("leaveDays");
        }
        // These two keys are capitalised, unlike the others, so the caller must use exactly this
        // case.
        if (intent.hasExtra("LeaveName")) {
            leaveName = intent.getStringExtra("LeaveName");
        }
        if (intent.hasExtra("LeaveOption")) {
            leaveOption = intent.getStringExtra("LeaveOption");
        }

        // The rejection panel is hidden at start; the first Reject press reveals it.
        ll_reject_reason.setVisibility(View.GONE);
        tv_field_force_name.setText(fieldForceName);
        tv_emp_code.setText(empCode);
        tv_hq.setText(hq);
        tv_desig.setText(designation);
        tvLeaveReason.setText(reason);
        tv_leave_type.setText(leaveName);
        tv_from_date.setText(fromDate);
        tv_to_date.setText(toDate);
        tv_leave_days.setText(leaveDays);
        tv_leave_option.setText(leaveOption);

        // The view model is obtained through ViewModelProviders, scoped to this activity, and init
        // is called before any getData call can happen.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        // Approval goes through a confirmation dialog. Only OK calls updateLeave(1), and Cancel
        // just closes the dialog.
        btn_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(LeaveApprovalDetailsActivity.this)
                        .setTitle("Confirm Exit")
                        .setMessage("Do you want to Approve?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                updateLeave(1);
                            }

                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        // Reject works in two steps, and the button label holds the step. While the label reads
        // "reject" in any case, a press reveals the reason panel and relabels the button. Any
        // later press validates the reason and confirms. Changing either label string alters which
        // branch runs.
        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_reject.getText().toString().equalsIgnoreCase("reject")) {
                    ll_reject_reason.setVisibility(View.VISIBLE);
                    btn_reject.setText("Send for Field Force");
                } else {
                    // Only an exactly empty reason is refused; a reason of spaces passes and is
                    // sent.
                    if (tv_reject_reason.getText().toString().equals("")) {
                        Toast.makeText(LeaveApprovalDetailsActivity.this, "Please enter the rejection reason", Toast.LENGTH_SHORT).show();
                    } else {
                        new AlertDialog.Builder(LeaveApprovalDetailsActivity.this)
                                .setTitle("Confirm Exit")
                                .setMessage("Do you want to Reject?")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        updateLeave(0);
                                    }

                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }
            }
        });
    }

    /**
     * Status 0 means reject, and any other value takes the approval branch, since only 0 is
     * tested. The body is a one-element JSON array whose single object is keyed by the action.
     */
    private void updateLeave(int Status) {
        JsonArray array = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        JsonObject leaves = new JsonObject();
        leaves.addProperty("From_Date", fromDate);
        leaves.addProperty("To_Date", toDate);
        leaves.addProperty("No_of_Days", leaveDays);
        // The reason is added only on rejection, wrapped in single quotes, with each inner single
        // quote doubled. For example, it's late becomes 'it''s late'.
        if (Status == 0)
            leaves.addProperty("reason", "'" + tv_reject_reason.getText().toString().replace("'", "''") + "'");
        leaves.addProperty("Sf_Code", sfCode);
        // The action is chosen by the object key alone. Approval yields
        // [{"LeaveApproval":{"From_Date":…,"To_Date":…,"No_of_Days":…,"Sf_Code":…}}], and
        // rejection uses "LeaveReject" with the extra reason entry.
        if (Status == 0)
            jsonObject.add("LeaveReject", leaves);
        else
            jsonObject.add("LeaveApproval", leaves);
        array.add(jsonObject);
        // The query map names the action "dcr/save" and carries the leave id and the state code
        // from Constant; the leave id travels here and not in the body.
        Map<String, Object> QueryMap = new HashMap<>();
        QueryMap.put("axn", "dcr/save");
        QueryMap.put("leaveid", leaveId);
        QueryMap.put("State_Code", Constant.STATE_CODE);

        // The content is hidden behind the shimmer while the request runs, which keeps the buttons
        // from being pressed twice. The content comes back once the response is handled.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ll_root.setVisibility(View.GONE);

        // Constant.toRequestBody turns the array into the request body, and Constant.RSF_CODE goes
        // as the third argument. The observer is bound to this activity's lifecycle, so it runs
        // only while the activity is active.
        commonViewModel.getData(Constant.toRequestBody(array), QueryMap, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // The body is read once here, before the shimmer is stopped. If reading fails,
                    // the catch below stops the shimmer and shows the content again.
                    String resp = responseBody.string();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    ll_root.setVisibility(View.VISIBLE);
                    // An empty response restores the content but shows no toast and leaves the
                    // screen open.
                    if (!resp.equals("")) {
                        JSONObject object = new JSONObject(resp);
                        // A missing "success" key or malformed JSON throws, and the catch below
                        // shows a message while the screen stays open.
                        boolean Success = object.getBoolean("success");
                        // A true "success" closes the screen back to its caller. False shows a
                        // toast and keeps the screen open, so the user can try again.
                        if (Success)
                            finish();
                        else
                            Toast.makeText(LeaveApprovalDetailsActivity.this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // This branch also covers a null responseBody, which throws on string(). In
                    // every failure it puts the content back and shows the same message, so the
                    // user is never left looking at the shimmer.
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    ll_root.setVisibility(View.VISIBLE);
                    Toast.makeText(LeaveApprovalDetailsActivity.this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the screen without setting a result. The toolbar back arrow routes here as well.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the stored views, the view model and the string fields before the superclass
        // teardown.
        ll_reject_reason = null;
        tv_reject_reason = null;
        sfCode = null;
        leaveId = null;
        reason = null;
        fromDate = null;
        toDate = null;
        leaveDays = null;
        commonViewModel = null;
        shimmerFrameLayout = null;
        ll_root = null;
        super.onDestroy();
    }
}
