/*
 * Shows the current month's secondary order value confirmations that await a decision, and lets
 * each one be approved or rejected. On creation the screen wires its views and immediately
 * requests the list. The response's trans_order array is turned into SecOrderValModel items and
 * handed to SecOrderReportApprAdapter. The adapter's callback opens a confirmation dialog, and
 * confirming sends the item's id with the chosen status through the same GetSecOrderConfirmView
 * endpoint under a different axn. After that call replies, the list is requested again, so the
 * rows are reloaded from the server rather than edited locally.
 */
package com.melratix.sanfmcg.activity.approval;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SecOrderReportApprAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnSecApprClickListener;
import com.melratix.sanfmcg.model.SecOrderValModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecOrderValApproval extends AppCompatActivity {

    private static final String TAG = "SecOrderValApproval";

    DBController dbController;
    private RecyclerView recyclerView;
    LinearLayout not_show,show;
    Gson gson;
    Type userType;
    CommonViewModel commonViewModel;
    List<SecOrderValModel> SecOrderValModelList;
    /**
     * Public constant with value 4; it also sets the starting value of approvalType.
     */
    public static final int ACTIVITY_REQUEST_CODE = 4;
    TextView msg;
    int approvalType = ACTIVITY_REQUEST_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_order_val_approval);

        initViews();
    }

    private void initViews() {
        ImageButton ib_menu = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        recyclerView = findViewById(R.id.secOrderValView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        not_show = findViewById(R.id.not_show);
        gson = new Gson();
        dbController = new DBController(this);
        commonViewModel =
                ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        getIntent();

        tvTitle.setText("Sec Order Value Confirmation Approval");
        ib_home.setVisibility(View.GONE);
        ib_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Loading starts as soon as the views exist. There is no refresh in onResume, so the list
        // reloads only on creation and after an approve or reject reply.
        getSecOrderValCOnfirm();

    }
    /**
     * Builds the request body shared by the list query and the approve/reject call. orderBy holds
     * the text of a one-element JSON array, the string ["name asc"], not a nested array. desig is
     * fixed to mgr.
     */
    public JsonObject adddata() {
        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        array.add("name asc");
        jsonObject.addProperty("orderBy", array.toString());
        jsonObject.addProperty("desig","mgr");
        SanSalesApplication.printUsrLog("json", "response" + jsonObject);
        return jsonObject;
    }

    /**
     * Requests the pending confirmations for the current month and year and rebuilds the list on
     * reply. Calendar.MONTH is zero-based, so in March the month parameter is 2, while the year is
     * the plain four-digit value. sfCode and rSF both carry SF_CODE.
     */
    private void getSecOrderValCOnfirm() {
        Map<String, Object> queryParem = new HashMap<>();
        queryParem.put("axn", "GetSecOrderConfirm_Approval");

        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int mMonth = cal.get(Calendar.MONTH);
        int mYear = cal.get(Calendar.YEAR);
        queryParem.put("month", (mMonth));
        queryParem.put("year", (mYear));
        queryParem.put("divisionCode", Constant.DIVISION_CODE);
        queryParem.put("sfCode", Constant.SF_CODE);
        queryParem.put("rSF", Constant.SF_CODE);
        queryParem.put("State_Code", Constant.STATE_CODE);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.GetSecOrderConfirmView(Constant.toRequestBody(adddata()),queryParem);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // A missing body, as Retrofit gives for a non-2xx reply, only shows the
                // empty-state layout; any adapter already set stays in place.
                if (response.body() == null) {
                    not_show.setVisibility(View.VISIBLE);
                    return;
                }
                // aprvFlds stays null when parsing fails. A missing key becomes the text null,
                // which JSONArray rejects. Because sec_ord_confirm is parsed first, a bad value
                // there also skips parsing trans_order.
                JSONArray aprvFlds = null;
                try {
                    // parsed only to validate the confirmation list
                    new JSONArray(String.valueOf(response.body().getAsJsonObject().get("sec_ord_confirm")));
                    aprvFlds = new JSONArray(String.valueOf(response.body().getAsJsonObject().get("trans_order")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The list is bound only when msg is absent or JSON null, since both print as the
                // text null. A server message prints in quotes, so it leaves the previous adapter
                // untouched.
                if(String.valueOf(response.body().getAsJsonObject().get("msg")).equals("null")){
                    userType = new TypeToken<ArrayList<SecOrderValModel>>() {}.getType();
                    // Gson reads the JSON text of aprvFlds; if parsing above failed, that text is
                    // null and Gson returns a null list.
                    SecOrderValModelList = gson.fromJson(String.valueOf(aprvFlds), userType);
                    recyclerView.setAdapter(new SecOrderReportApprAdapter(SecOrderValModelList, R.layout.item_secorderconfirm_report, getApplicationContext(), new OnSecApprClickListener() {
                        @Override
                        public void onClickReject(SecOrderValModel secOrderValModel, int status) {

                            new AlertDialog.Builder(SecOrderValApproval.this)
                                    .setTitle("Confirm Submit")
                                    .setMessage("Do you want to Submit?")
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();

                                            // The spinner appears only after the user confirms,
                                            // and stays up until the status call replies or fails.
                                            ProgressDialog.showWithText(SecOrderValApproval.this, getApplicationContext().getString(R.string.data_submitting_please_wait));


                                            Map<String, Object> queryParem = new HashMap<>();
                                            queryParem.put("axn", "SecOrderValueConfirm_appr_rej");
                                            // id picks the single confirmation row to update, and
                                            // status is sent exactly as the adapter passed it.
                                            queryParem.put("id", secOrderValModel.getId());
                                            queryParem.put("status", status);
                                            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                                            Call<JsonObject> call = apiInterface.GetSecOrderConfirmView(Constant.toRequestBody(adddata()),queryParem);
                                            call.enqueue(new Callback<JsonObject>() {
                                                @Override
                                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                                                    // Any HTTP reply, whatever its body, shows the
                                                    // success toast and reloads the list; the spinner is
                                                    // cancelled after the reload is queued.
                                                    if(status == 1){
                                                        Toast.makeText(SecOrderValApproval.this, "Approved Successfully..", Toast.LENGTH_SHORT).show();
                                                    }else {
                                                        Toast.makeText(SecOrderValApproval.this, "Rejected Successfully..", Toast.LENGTH_SHORT).show();
                                                    }
                                                    getSecOrderValCOnfirm();
                                                    ProgressDialog.cancel();

                                                }

                                                @Override
                                                public void onFailure(Call<JsonObject> call, Throwable t) {
                                                    // On a network failure the list is not reloaded, so
                                                    // the row stays until the next successful load.
                                                    call.cancel();

                                                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                                                    Toast.makeText(SecOrderValApproval.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                                                    ProgressDialog.cancel();
                                                }
                                            });

                                        }})
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            ProgressDialog.cancel();
                                        }})
                                    .show();


                        }
                    }));

                }

                // The empty-state layout follows aprvFlds regardless of the msg branch. A parse
                // failure or an empty trans_order shows it, and any non-empty array hides it even
                // when no adapter was bound.
                if(aprvFlds == null || aprvFlds.length() == 0){
                    not_show.setVisibility(View.VISIBLE);
                }else {
                    not_show.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed list load only shows a toast; the empty-state layout and any previous
                // rows are left as they were.
                call.cancel();

                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back just finishes this screen; nothing pending is sent.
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
        super.onDestroy();
    }

}
