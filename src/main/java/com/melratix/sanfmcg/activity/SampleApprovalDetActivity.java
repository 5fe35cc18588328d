/*
 * Shows the product lines of one sample GRN transaction and lets the user approve or reject it.
 * onCreate reads the staff code, date, name and serial number from the launching intent, then
 * getDetails fetches the product list and binds it to a RecyclerView through SampleApprDetAdapter.
 * The search box feeds filter, which narrows the adapter's list without touching the full list.
 * Approve and reject both confirm through a dialog and then call updateUsercmd with flag 1 or 2.
 * When the server answers with a "true" success, the activity returns RESULT_OK to its caller and
 * finishes.
 */
package com.melratix.sanfmcg.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SampleApprDetAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SampleGRNProductsModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SampleApprovalDetActivity extends AppCompatActivity {
    private static final String TAG="SampleApprovalDetActivity";
    /**
     * Stays null until a load returns at least one product, so filter has to check it before use.
     */
    SampleApprDetAdapter msampleadapter;
    TextView tv_headquarters, tv_date;
    RecyclerView rv_prodlist;
    EditText et_search, etReason;
    CardView cvRejectReason;
    /**
     * Holds the full, unfiltered product list that every search is matched against; getDetails
     * clears it before each load.
     */
    private List<SampleGRNProductsModel> Sampleprodlist = new ArrayList<>();
    /**
     * Filled from intent extras and stays null when an extra is absent; sfCode and sl_no go into
     * both server requests unchanged.
     */
    private String sfCode, date, name, sl_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_approval_det);
        initviews();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initviews() {
        ImageButton menu_btn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        tv_headquarters = findViewById(R.id.tv_headquarters);
        tv_date = findViewById(R.id.tv_date);
        rv_prodlist = findViewById(R.id.rv_prodlist);
        et_search = findViewById(R.id.et_search_products);
        etReason = findViewById(R.id.et_reason);
        cvRejectReason = findViewById(R.id.cv_reject_reason);

        Button btn_reject = findViewById(R.id.btn_reject);
        Button btn_save = findViewById(R.id.btn_save);

        Intent intent = getIntent();
        if(intent.hasExtra("sfCode"))
        {
            sfCode=intent.getStringExtra("sfCode");
        }
        if(intent.hasExtra("date"))
            date=intent.getStringExtra("date");
        if(intent.hasExtra("name"))
            name=intent.getStringExtra("name");
        if(intent.hasExtra("trans_sl_no"))
            sl_no=intent.getStringExtra("trans_sl_no");

        tv_title.setText("Sample GRN Approval");
        ib_home.setVisibility(View.GONE);
        menu_btn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // Runs only after the extras are read, because the request body needs sfCode and sl_no.
        getDetails();
        btn_reject.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // The first tap only reveals the reason card. A later tap with the card visible
                // validates the reason and asks for confirmation, so rejecting takes at least two
                // taps.
                if (cvRejectReason.getVisibility() == View.GONE) {
                    cvRejectReason.setVisibility(View.VISIBLE);

                } else {

                    // The text is trimmed first, so a reason of only spaces counts as empty and is
                    // refused.
                    if (etReason.getText().toString().trim().length() == 0) {
                        Toast.makeText(SampleApprovalDetActivity.this, "Please enter valid reason", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialogBox.showCustomDialog(SampleApprovalDetActivity.this,"SAN SALES","Are You Sure Want to Reject?",
                                "OK","Cancel",false,new AlertBox() {
                                    @SuppressLint("RestrictedApi")
                                    @Override public void PositiveMethod(DialogInterface dialog, int id) {
                                     // Flag 2 marks a rejection, and updateUsercmd then sends the
                                     // trimmed reason text.
                                     updateUsercmd(2);
                                    }

                                    @Override
                                    public void NegativeMethod(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });

                    }


                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {

                AlertDialogBox.showCustomDialog(SampleApprovalDetActivity.this,"SAN SALES","Are You Sure Want to Approve?",
                        "OK","Cancel",false,new AlertBox() {
                            @SuppressLint("RestrictedApi")
                            @Override public void PositiveMethod(DialogInterface dialog, int id) {

                                // Flag 1 marks an approval. The reason card is not checked here,
                                // and an empty reason is sent.
                                updateUsercmd(1);
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed and lowercased here; filter lowercases both sides again, so
                // matching ignores case either way.
                String text = s.toString().trim().toLowerCase();

                filter(text);
            }
        });

    }

    /**
     * The name extra is shown in the headquarters field. This runs only after a non-empty load, so
     * both labels stay unset when no products come back.
     */
    private void updateUI() {
        tv_headquarters.setText(name);
        tv_date.setText(date);
    }

    private void getDetails() {
        // When offline, the no-internet screen is opened and the load is skipped. If that screen
        // is already active, the code falls through and still sends the request.
        if (!Constant.isNetworkAvailable(getApplicationContext())) {
            if (SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                return;
            }
        }
        // Clearing first keeps a repeated load from appending duplicate rows.
        Sampleprodlist.clear();

        ProgressDialog.showWithText(this, "Getting Sample Products...");

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/sampleapprdetails");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfcode",  sfCode);

        jsonParams.put("sl_no", sl_no);

        ApiClient.getClient().create(ApiInterface.class).getResQueryResponses(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit's body() is null on an unsuccessful HTTP response. The resulting
                    // exception lands in the catch block, which only logs it and cancels the
                    // dialog.
                    String responseString = response.body().string();
                    if(!responseString.isEmpty()) {
                        // The body must be a top-level JSON array. A missing string field becomes
                        // "" and a missing qty becomes 0, so one incomplete row does not abort the
                        // whole list.
                        JSONArray jsonArray = new JSONArray(responseString);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObject = jsonArray.getJSONObject(i);
                                SampleGRNProductsModel model = new SampleGRNProductsModel();
                                model.setId(jObject.optString("id",""));
                                model.setName(jObject.optString("name",""));
                                model.setUom_name(jObject.optString("uom_name",""));
                                model.setQty(jObject.optInt("qty",0));

                                Sampleprodlist.add(model);
                            }
                        }

                        // On an empty result the adapter is not created and the list visibility is
                        // left as it was.
                        if (!Sampleprodlist.isEmpty()){
                            rv_prodlist.setVisibility(View.VISIBLE);
                            // A new adapter is built on each load, and it shares the same list
                            // object that filter reads from.
                            msampleadapter = new SampleApprDetAdapter(getApplicationContext(),Sampleprodlist);
                            rv_prodlist.setAdapter(msampleadapter);
                            rv_prodlist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            updateUI();
                            ProgressDialog.cancel();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }finally {
                    // The finally block cancels the dialog on every path, so the cancels in the
                    // branches above repeat it.
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG, "onFailure"+t.toString());
                ProgressDialog.cancel();
            }
        });
    }

    private void updateUsercmd(int i) {
        // Same offline handling as getDetails: the submit is dropped only when the no-internet
        // screen is not already showing.
        if (!Constant.isNetworkAvailable(getApplicationContext())) {
            if (SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                return;
            }
        }

        ProgressDialog.showWithText(this, "Data Submitting..");

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "save/samplegrnapproval");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        // rsfcode is the logged-in user's code from Constant, while sfcode is the staff member
        // whose transaction is being decided.
        jsonParams.put("rsfcode", Constant.RSF_CODE);
        jsonParams.put("sfcode", sfCode);
        jsonParams.put("sl_no", sl_no);
        jsonParams.put("flag", i);
        // Only a rejection (flag 2) carries the reason; an approval always sends an empty string.
        jsonParams.put("reason", (i == 2 ? etReason.getText().toString().trim() : ""));
        // The decision is stamped with the device's current date in year-month-day form.
        jsonParams.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponses(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any response that fails this check, or has an empty body, just dismisses the
                    // dialog and leaves the screen open.
                    if(response.isSuccessful() && response.body() != null) {
                        String responseString = response.body().string();
                        if (!responseString.isEmpty()) {
                            JSONObject jObject = new JSONObject(responseString);
                            // org.json's getString turns a boolean true into "true", so either
                            // form passes. A missing key throws and is caught, and the screen
                            // stays open.
                            if ("true".equals(jObject.getString("success"))) {
                                Intent intent = new Intent();
                                // The empty result intent only signals success, which lets the
                                // caller refresh its pending list.
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }finally {
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG,"onFailure "+t.toString());
                ProgressDialog.cancel();
            }
        });

    }


    @SuppressLint("NotifyDataSetChanged")
    private void filter(String text) {
        // Each call builds a fresh list from Sampleprodlist, so deleting characters from the query
        // brings back rows that were hidden.
        ArrayList<SampleGRNProductsModel> newList = new ArrayList<>();

        for (SampleGRNProductsModel item : Sampleprodlist) {
            try {
                // This guards a null query; after the first item it has no further effect, since
                // text is then non-null.
                if (text == null)
                    text = "";

                String filterItem="";
                if (item.getName() == null)
                    filterItem="";
                else
                    filterItem =item.getName();

                String strid;
                if (item.getId() == null)
                    strid="";
                else
                    strid=item.getId();

                String strname;
                if(item.getName()!=null){
                    strname =item.getName();

                }else{
                    strname="";
                }
                // An item matches when the query is a substring of its name or id. For example,
                // "ab" matches id "AB12" after lowercasing. An empty query matches every item,
                // because contains("") is always true. filterItem and strname both hold the name,
                // so the name is tested twice.
                if (filterItem.toLowerCase().contains(text.toLowerCase()) ||  strid.toLowerCase().contains(text.toLowerCase()) ||
                        strname.toLowerCase().contains(text.toLowerCase())) {
                    newList.add(item);
                }
            }catch (Exception e)
            {
                // An exception drops only the item being tested; the loop goes on with the rest.
                e.printStackTrace();
            }

            }

        // The adapter only exists once products have been loaded
        if (msampleadapter != null)
            msampleadapter.filterList(newList);
    }

}
