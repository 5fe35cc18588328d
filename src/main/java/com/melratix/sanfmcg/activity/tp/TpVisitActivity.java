/*
 * Shows a numbered list of retailers and their TP visit status for one date, type and sf_code, all
 * taken from the launching intent. initViews reads the extras, starts the server request and then
 * binds the adapter to VisitStatusModelList. The Retrofit callback later fills that same list and
 * tells the adapter to redraw it. A progress dialog is shown for the request and is cancelled in
 * every response and failure branch.
 */
package com.melratix.sanfmcg.activity.tp;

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
import com.melratix.sanfmcg.adapter.TpVisitViewAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.DayReportModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TpVisitActivity extends AppCompatActivity {

    private static final String TAG = TpVisitActivity.class.getSimpleName();
    TpVisitViewAdapter reportAdapter;

    RecyclerView rvTpVisitStatus;
    LinearLayout recycle_head;
    DBController dbController;
    TextView tvNoData;
    String currentRsfCode = "";
    /**
     * The adapter keeps this list instance, so the callback clears and refills it in place and
     * never replaces it. Assigning a new list here would leave the adapter showing the old one.
     */
    List<DayReportModel.Dayrep> VisitStatusModelList = new ArrayList<>();

    public static final int ACTIVITY_REQUEST_CODE = 3;
    /**
     * These three fields default to empty strings. A missing intent extra is therefore sent to the
     * server as "" and not as null.
     */
    String date = "";
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_visit);
        initViews();
    }

    private void initViews() {
        ImageButton ibMenu = findViewById(R.id.menubtn);
        TextView tv_TitleText = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        tvNoData = findViewById(R.id.tv_no_data);
        recycle_head = findViewById(R.id.recycle_head);
        rvTpVisitStatus = findViewById(R.id.rv_visit_status_view);
        dbController = new DBController(this);
        tv_TitleText.setText("Tp Visit Status View");
        ibHome.setVisibility(View.GONE);
        ibMenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        if (intent.hasExtra("date")) {
            date = intent.getStringExtra("date");
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }
        if (intent.hasExtra("sf_code")) {
            currentRsfCode = intent.getStringExtra("sf_code");
        }
        // The request is only enqueued here. The callback runs later on the main thread, after the
        // adapter below has been attached, so notifyDataSetChanged always has an adapter to
        // update.
        getTpVisitStatusData(date, type, currentRsfCode);

        reportAdapter = new TpVisitViewAdapter(VisitStatusModelList, TpVisitActivity.this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvTpVisitStatus.setLayoutManager(llm);
        rvTpVisitStatus.setAdapter(reportAdapter);

    }

    /**
     * Builds the query map for the "get/getTpVisitdetails" action, adding the division code from
     * Constant to the three screen values, and fetches the rows asynchronously.
     */
    private void getTpVisitStatusData(String date, String type, String sf_code) {
        ProgressDialog.show(this);
        Map<String, String> queryString = new HashMap<>();
        queryString.put("axn", "get/getTpVisitdetails");
        queryString.put("date", date);
        queryString.put("type", type);
        queryString.put("sf_code", sf_code);
        queryString.put("divisionCode", Constant.DIVISION_CODE);
        SanSalesApplication.printUsrLog(TAG, "queryParem" + queryString);

        Call<JsonObject> callRetailers = ApiClient.getClient().create(ApiInterface.class)
                .getTpVisitStatusResponse(queryString);
        callRetailers.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // A null body or a missing "Data" key throws here. The catch block then only
                    // cancels the dialog, and the list and its views stay as they were.
                    JsonObject responseObj = response.body().getAsJsonObject();
                    // The Gson element is turned into its JSON text and parsed again as an
                    // org.json array, so the loop can use has/getString on each row.
                    JSONArray data = new JSONArray(responseObj.get("Data").toString());
                    ProgressDialog.cancel();
                    // The list is cleared before the rows are added, so a second response would
                    // replace the rows rather than append to them.
                    VisitStatusModelList.clear();
                    if (data.length() > 0) {
                        rvTpVisitStatus.setVisibility(View.VISIBLE);
                        recycle_head.setVisibility(View.VISIBLE);
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonObject = data.getJSONObject(i);
                            // Serial numbers start at 1 and follow the server's order, so the
                            // third row gets "3".
                            Integer SlNoValue = i + 1;
                            String retailerName = "";
                            String visitStatusName = "";
                            if (jsonObject.has("Retailer_Name")) {
                                retailerName = jsonObject.getString("Retailer_Name");
                            }
                            // For type "dcr" every row is marked "Visited" and any server Status
                            // field is ignored. For other types the Status field is used, or an
                            // empty string if it is absent.
                            if (type.equals("dcr")) {
                                visitStatusName = "Visited";
                            } else if (jsonObject.has("Status")) {
                                visitStatusName = jsonObject.getString("Status");
                            }
                            DayReportModel.Dayrep statusModel = new DayReportModel.Dayrep();
                            statusModel.setVisitStatus(visitStatusName);
                            statusModel.setSlNo(String.valueOf(SlNoValue));
                            statusModel.setsFName(retailerName);
                            VisitStatusModelList.add(statusModel);
                        }
                        reportAdapter.notifyDataSetChanged();
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        recycle_head.setVisibility(View.GONE);
                        rvTpVisitStatus.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
