/*
 * Shows the signed-in user's routes, retailers or distributors in one list, built from master data
 * cached as JSON strings under keys prefixed with the rsf code. The "retail_count" intent extra
 * selects the mode: 3 shows routes, 1 shows retailers, and any other value, including 0 when the
 * extra is missing, shows distributors. Retailers are parsed first, because each distributor's
 * retailer count and names come from scanning every retailer's comma-separated Distributor_Code.
 * All three lists are built on every start, whichever one is shown.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.RouteCountAdapter;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountResourcesActivity extends AppCompatActivity {
    RouteCountAdapter routeCountAdapter;
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    /**
     * Stays 0 unless the intent carries "retail_count"; 0 falls into the distributor branch at the
     * end of initViews.
     */
    int mode = 0;
    String currentRsfCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_resource_report);
        initViews();
    }

    private void initViews() {
        ImageButton back = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_Home = findViewById(R.id.ib_home);
        RecyclerView rv_route_count = findViewById(R.id.rv_route_count);
        tv_title.setText("MY RESOURCES");
        ib_Home.setVisibility(View.GONE);
        back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Every cache key below begins with this code, so it must be read before the master data.
        currentRsfCode = Constant.getRsfCode("", this);

        Intent intent = getIntent();
        if (intent.hasExtra("retail_count")) {
            mode = intent.getIntExtra("retail_count", 1);
        }

        String Route = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
        String DistributorList = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        String RetailerList = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");

        // Must be parsed before the distributor block, which counts retailers from retailerList.
        if (RetailerList != null && !RetailerList.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(RetailerList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    String id = jsonObject.getString("id");
                    // Retailer entries carry type 7; Distributor_Code, used for matching below, is
                    // set only when the JSON has that key.
                    SelectionModel selectionModel = new SelectionModel(name, id, 7);
                    if (jsonObject.has("Mobile_Number")) {
                        selectionModel.setMobileNumber(jsonObject.getString("Mobile_Number"));
                    }
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    if (jsonObject.has("town_code")) {
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    }
                    if (jsonObject.has("Distributor_Code")) {
                        selectionModel.setDistributor_Code(jsonObject.getString("Distributor_Code"));
                    }
                    if (jsonObject.has("Doctor_Code")) {
                        selectionModel.setDoctor_Code(jsonObject.getString("Doctor_Code"));
                    }
                    retailerList.add(selectionModel);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (DistributorList != null && !DistributorList.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(DistributorList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A fresh list for each distributor, holding the names of the retailers linked
                    // to it.
                    ArrayList<CommonModel> retailerByDistList = new ArrayList<>();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    String id = jsonObject.getString("id");
                    SelectionModel selectionModel = new SelectionModel(name, id, 2);
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    int distCount = 0;
                    for (int j = 0; j < retailerList.size(); j++) {
                        // Splits the retailer's codes on commas; for example, "5,9" links the
                        // retailer to distributors 5 and 9. A code listed twice counts the
                        // retailer twice. The scan costs distributors times retailers.
                        String[] divisionList = retailerList.get(j).getDistributor_Code().split("[,]", 0);
                        for (String s : divisionList) {
                            if (jsonObject.getString("id").equals(s)) {
                                distCount++;
                                String retailerName = retailerList.get(j).getName();
                                retailerByDistList.add(new CommonModel(retailerName));
                            }
                        }
                    }
                    // The count and the name list always have the same length, since each match
                    // adds to both.
                    selectionModel.setDistBaseRetailCount(distCount);
                    selectionModel.setDistBaseRetailerName(retailerByDistList);
                    distributorList.add(selectionModel);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (Route != null && !Route.equals("")) {
            try {

                JSONArray jsonArray = new JSONArray(Route);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Only route entries that have a stockist_code key are listed; the others are
                    // skipped.
                    if (jsonObject.has("stockist_code")) {
                        if (jsonObject.getString("stockist_code") != null) {
                            String name = jsonObject.getString("name");
                            String id = jsonObject.getString("id");
                            SelectionModel selectionModel = new SelectionModel(name, id, 1);
                            routeList.add(selectionModel);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        rv_route_count.setLayoutManager(new LinearLayoutManager(this));
        // Mode 3 shows routes and mode 1 shows retailers; every other value shows distributors.
        // The mode is also passed to the adapter.
        if (mode == 3) {
            routeCountAdapter = new RouteCountAdapter(getApplicationContext(), routeList);
            routeCountAdapter.setMode(mode);
            rv_route_count.setAdapter(routeCountAdapter);
        } else if (mode == 1) {
            routeCountAdapter = new RouteCountAdapter(getApplicationContext(), retailerList);
            routeCountAdapter.setMode(mode);
            rv_route_count.setAdapter(routeCountAdapter);
        } else {
            routeCountAdapter = new RouteCountAdapter(getApplicationContext(), distributorList);
            routeCountAdapter.setMode(mode);
            rv_route_count.setAdapter(routeCountAdapter);
        }

    }

}
