/*
 * Shows retailer details in a list fetched from the server. initViews starts the request, sets
 * captions from the value returned by Constant.getSetup, then creates a fresh list and hands it to
 * RetailerStatusAdapter. onResume requests again, so the data reloads each time the screen returns
 * to the front. The callback works on the retailerDetailModelList field as it is when the reply
 * arrives, clearing and refilling it and then notifying the adapter.
 */
package com.melratix.sanfmcg.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.RetailerStatusAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.RetailerDetailModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerStatusReportActivity extends AppCompatActivity {
    /**
     * The adapter keeps this list instance, and replies change its contents in place; the field is
     * replaced in initViews just before the adapter is created.
     */
    List<RetailerDetailModel> retailerDetailModelList = new ArrayList<>();
    RetailerStatusAdapter retailerStatusAdapter;
    String currentRsfCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailer_status_report);
        initViews();
    }

    private void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        TextView tv_route_name = findViewById(R.id.tv_route_name);
        RecyclerView rv_retailer_status = findViewById(R.id.rv_retailer_status);

        // Retrofit delivers the callback later on the main thread, after initViews has built the
        // new list and adapter below.
        getRetailerDetails();
        currentRsfCode = Constant.SF_CODE;

        // Both captions append a word to the value getSetup returns; a value of Retailer gives
        // Retailer Name and Retailer Status.
        tv_route_name.setText(Constant.getInstance().getSetup("DrCap", "Retailer", new DBController(this)) + " "+"Name");
        tv_title.setText(Constant.getInstance().getSetup("DrCap", "Retailer", new DBController(this)) + " "+"Status");
        ib_home.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        retailerDetailModelList = new ArrayList<>();
        rv_retailer_status.setLayoutManager(new LinearLayoutManager(this));
        retailerStatusAdapter = new RetailerStatusAdapter(getApplicationContext(), retailerDetailModelList);
        rv_retailer_status.setAdapter(retailerStatusAdapter);
    }

    private void getRetailerDetails() {
        // Offline, nothing is requested and no message is shown; the list keeps its current
        // content.
        if (Constant.isNetworkAvailable(this)) {
            // The request passes the path get/retailerdetails with the division and SF codes from
            // Constant.
            Call<List<RetailerDetailModel>> retailerDetailsCall = ApiClient.getClient().create(ApiInterface.class).
                    getRetailerDetails("get/retailerdetails", Constant.DIVISION_CODE, Constant.SF_CODE);
            retailerDetailsCall.enqueue(new Callback<List<RetailerDetailModel>>() {
                @Override
                public void onResponse(Call<List<RetailerDetailModel>> call, Response<List<RetailerDetailModel>> response) {
                    List<RetailerDetailModel> res = response.body();
                    // Recreated if null so the clear below always has a list to work on.
                    if (retailerDetailModelList == null)
                        retailerDetailModelList = new ArrayList<>();
                    // An empty or null reply clears the list, and the adapter is told either way.
                    retailerDetailModelList.clear();
                    if (res != null && res.size() > 0) {
                        retailerDetailModelList.addAll(res);
                    }
                    // Skipped when no adapter has been created.
                    if (retailerStatusAdapter != null) {
                        retailerStatusAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<List<RetailerDetailModel>> call, Throwable t) {
                    // A failed call leaves the list as it was and tells the user with a toast.
                    call.cancel();
                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                    Toast.makeText(RetailerStatusReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first display sends a second request; each reply
        // replaces the whole list.
        getRetailerDetails();
    }
}
