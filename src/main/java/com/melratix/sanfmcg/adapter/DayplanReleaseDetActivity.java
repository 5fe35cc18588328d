/*
 * Shows one day plan release request and lets the user approve it. On creation the screen reads
 * the date and staff code from the launching Intent, queries the day plan release endpoint with
 * type "1", and writes the returned fields into the text views. The release button asks for
 * confirmation and sends the same request with type "2". Once the server answers, an approval
 * dialog hands RESULT_OK back to the caller and closes the screen. Both requests show a progress
 * dialog, and each response and failure path closes it.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayplanReleaseDetActivity extends AppCompatActivity {
    SectionedRecyclerViewAdapter sectionAdapter;
    TextView tv_name;
    TextView tv_empcode;
    TextView tv_hq;
    TextView tv_designation;
    TextView tv_date;
    TextView tv_logintime;
    TextView tv_lateby;
    TextView tv_reason;
    Button btn_release;
    /**
     * Filled from the "date" and "sfCode" Intent extras and sent with both requests; when an extra
     * is absent the value stays an empty string and is sent that way.
     */
    String date="";
    String sf_code="";
    /**
     * Returned to the caller as the "divisionCode" extra after approval; the approval handler may
     * first cut it down to its first comma-separated entry.
     */
    String div_code="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dayplan_release_det);
        initviews();
    }

    /**
     * The extras must be read here before getDayplancutofftime is called, because that request
     * sends date and sf_code as they stand at that moment.
     */
    private void initviews() {

        ImageButton ib_Menu = findViewById(R.id.menubtn);
        TextView tv_Title = findViewById(R.id.tv_title);
        ImageButton ib_Home = findViewById(R.id.ib_home);
        tv_name=findViewById(R.id.tv_name);
        tv_empcode=findViewById(R.id.tv_empcode);
        tv_hq=findViewById(R.id.tv_hq);
        tv_designation=findViewById(R.id.tv_designation);
        tv_date=findViewById(R.id.tv_date);
        tv_logintime=findViewById(R.id.tv_time);
        tv_lateby=findViewById(R.id.tv_latebymin);
        tv_reason=findViewById(R.id.tv_reason);
        btn_release=findViewById(R.id.btn_release);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        tv_Title.setText("MyDayPlan Release Details");
        ib_Home.setVisibility(View.GONE);
        ib_Menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        Intent intent=getIntent();
        if(intent.hasExtra("date")){
            date=intent.getStringExtra("date");
        }
        if(intent.hasExtra("sfCode")){
            sf_code=intent.getStringExtra("sfCode");
        }
        ib_Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });
        // The detail load starts as soon as the views are bound; its response arrives
        // asynchronously and fills the views later.
        getDayplancutofftime(Constant.DIVISION_CODE, "1");
        btn_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DayplanReleaseDetActivity.this);
                builder.setTitle("Release Confirmation");
                builder.setMessage("Do you want to release Dayplan?");
                // Only the Yes choice sends the release; AlertDialog closes itself after any
                // button press, so this handler does not dismiss it.
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        releaseclick(Constant.DIVISION_CODE, "2");

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
    }
    /**
     * Loads the release details for the date and sf_code taken from the Intent and fills the text
     * views. The progress dialog shown here is closed on failure, or once the response has been
     * handled.
     */
    private void getDayplancutofftime(String div_code,String type)
    {
        // Shown before the request is queued; the finally block in onResponse and the onFailure
        // handler are what close it again.
        ProgressDialog.showWithText(this, this.getApplicationContext().getString(R.string.data_loading));
        // The parameter shadows the field, so only the request value changes: "12, 15" becomes
        // "12", and a code without a comma is sent unchanged.
        if (div_code.contains(",")) {
            div_code = div_code.split(",")[0].trim();
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call;
        // The first division, the logged-in user's code, and the viewed request's date and staff
        // code all go to the same path that releaseclick uses; only type differs.
        call = apiInterface.getreleasedet("get/dayplanreleasedet", div_code, Constant.SF_CODE, date,sf_code,type);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for non-2xx responses, so string() throws here;
                    // the outer catch logs it and the finally block still closes the dialog.
                    String json_string = response.body().string();
                    SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "findorder" + json_string);
                    // An empty body skips parsing, leaving the views with whatever text the layout
                    // gave them.
                    if (json_string != null && !json_string.equals("")) {
                        try {
                            JSONArray jsonArray = new JSONArray(json_string);
                            SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "jsonArray" + jsonArray.length());
                            // Every element writes to the same views, so with several rows only
                            // the last one's values remain shown; an empty array changes nothing.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each field falls back to an empty string when its key is
                                // missing, so an absent key blanks its view instead of throwing.
                                String name="";
                                if(jsonObject.has("Sf_Name")){
                                    name=jsonObject.getString("Sf_Name");

                                }
                                String sf_emp_id="";
                                if(jsonObject.has("sf_emp_id")){
                                    sf_emp_id=jsonObject.getString("sf_emp_id");

                                }
                                String Sf_HQ="";
                                if(jsonObject.has("Sf_HQ")){
                                    Sf_HQ=jsonObject.getString("Sf_HQ");

                                }
                                String sf_Designation_Short_Name="";
                                if(jsonObject.has("sf_Designation_Short_Name")){
                                    sf_Designation_Short_Name=jsonObject.getString("sf_Designation_Short_Name");

                                }
                                String Login_time_Only="";
                                if(jsonObject.has("Login_time_Only")){
                                    Login_time_Only=jsonObject.getString("Login_time_Only");

                                }
                                String Late_by="";
                                if(jsonObject.has("Late_by")){
                                    Late_by=jsonObject.getString("Late_by");

                                }
                                String Reason="";
                                if(jsonObject.has("Reason")){
                                    Reason=jsonObject.getString("Reason");

                                }
                                tv_name.setText(name);
                                tv_empcode.setText(sf_emp_id);
                                // The date shown is the Intent value, not a field from the
                                // response.
                                tv_date.setText(date);
                                tv_designation.setText(sf_Designation_Short_Name);
                                tv_hq.setText(Sf_HQ);
                                tv_lateby.setText(Late_by);
                                tv_logintime.setText(Login_time_Only);
                                tv_reason.setText(Reason);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ProgressDialog.cancel();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on network or conversion errors; the views keep their current text and
                // the user gets no message, only the log entry.
                call.cancel();
                SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "onFailure" + t.toString());
                ProgressDialog.cancel();
            }
        });
    }

    /**
     * Sends the release through the same request as the detail load, with the type supplied by the
     * confirmation handler ("2").
     */
    private void releaseclick(String div_code,String type)
    {
        ProgressDialog.showWithText(this, this.getApplicationContext().getString(R.string.data_submitting_please_wait));
        if (div_code.contains(",")) {
            div_code = div_code.split(",")[0].trim();
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call;
        call = apiInterface.getreleasedet("get/dayplanreleasedet", div_code, Constant.SF_CODE, date,sf_code,type);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The dialog is closed before the body is read, so it does not stay on screen
                    // if reading the body throws.
                    ProgressDialog.cancel();
                    String json_string = response.body().string();
                    // The body content is never inspected: any response with a readable body shows
                    // the approval dialog, while a null body throws at string() and ends in the
                    // failure toast.
                    if (json_string != null) {
                        try {
                            new AlertDialog.Builder(DayplanReleaseDetActivity.this)
                                    .setTitle("Dayplan Release")
                                    .setMessage("Dayplan release approved.")
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // This result is built only when OK is pressed;
                                            // closing the dialog any other way leaves the screen
                                            // open with no result set.
                                            Intent intent = new Intent();
                                            if (Constant.DIVISION_CODE.contains(",")) {
                                                DayplanReleaseDetActivity.this.div_code = DayplanReleaseDetActivity.this.div_code.split(",")[0].trim();
                                            }
                                            intent.putExtra("divisionCode", DayplanReleaseDetActivity.this.div_code);
                                            // type here is the value passed to releaseclick, "2"
                                            // when the release comes from the confirmation dialog.
                                            intent.putExtra("type", type);
                                            // The caller reads RESULT_OK together with the
                                            // divisionCode and type extras; finish then returns
                                            // control to it.
                                            setResult(Activity.RESULT_OK, intent);
                                            finish();

                                        }
                                    })
                                    .show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Shown for any exception thrown while reading the response, including a null
                    // body from an error status.
                    Toast.makeText(DayplanReleaseDetActivity.this, "Dayplan release failed", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when the request could not complete; the progress dialog is closed and a
                // toast is shown, and the screen stays open so the release can be tried again.
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                ProgressDialog.cancel();
                Toast.makeText(DayplanReleaseDetActivity.this, "Unable to update retailer channel id", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
