/*
 * Builds a read-only summary of the user's resources from three cached JSON lists of routes,
 * distributors and retailers, each keyed by the current rsf code. It shows how many entries each
 * list holds and turns the entries into SelectionModel lists. Retailers are parsed first, because
 * each distributor's retailer count and name list come from scanning retailerList. All loading
 * happens once, in initViews, after onCreate sets the layout. Tapping a count card opens
 * CountResourcesActivity with a retail_count code: 1 for retailers, 2 for distributors and 3 for
 * routes.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.RouteCountAdapter;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyResourceActivity extends AppCompatActivity {
    /**
     * Set in initViews before any cache lookup, because every cache key below begins with this
     * code.
     */
    String currentRsfCode = "";
    DBController dbController;
    /**
     * Holds the parsed route array after initViews. It stays null when no route data is cached.
     */
    JSONArray jsonArrayRoute;

    /**
     * These lists are filled only in initViews. The third SelectionModel argument is 1 for routes,
     * 2 for distributors and 7 for retailers.
     */
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    String retailerLabelName="",distributorLabelName="",routeLabelName="";
    RouteCountAdapter routeCountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resource_report);
        // Every view lookup and all data loading happen here, so this call must come after
        // setContentView.
        initViews();
    }

    public void initViews() {
        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView mTitle = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        TextView tv_retailer_count = findViewById(R.id.tv_retailer_count);
        TextView tv_distributor_count = findViewById(R.id.tv_distributor_count);
        TextView tv_route_count = findViewById(R.id.tv_route_count);
        CardView cv_retailer_count = findViewById(R.id.cv_retailer_count);
        CardView cv_distributor_count = findViewById(R.id.cv_distributor_count);
        CardView cv_route_count = findViewById(R.id.cv_route_count);
        TextView tv_name_retailer_count = findViewById(R.id.tv_name_retailer_count);
        TextView tv_name_distributor_count = findViewById(R.id.tv_name_distributor_count);
        TextView tv_name_route_count = findViewById(R.id.tv_name_route_count);
        dbController =new DBController(this);
        // Each card title is the caption returned by Constant.getSetup for its key, followed by "
        // Count".
        retailerLabelName=Constant.getInstance().getSetup("DrCap","Retailer", dbController);
        distributorLabelName=Constant.getInstance().getSetup("StkCap","Distributor", dbController);
        routeLabelName=Constant.getInstance().getSetup("StkRoute","Route", dbController);
        tv_name_retailer_count.setText(retailerLabelName+" Count");
        tv_name_distributor_count.setText(distributorLabelName+" Count");
        tv_name_route_count.setText(routeLabelName+" Count");
        mTitle.setText("MY RESOURCES");
        ib_home.setVisibility(View.GONE);
        currentRsfCode = Constant.getRsfCode("", this);
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each value is a JSON array string. A null or empty value leaves the matching count text
        // unset and the matching list empty.
        String route = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
        String distributor = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        String retailer = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (retailer != null && !retailer.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(retailer);
                // The count shown is the raw array length, set before any entry is parsed. It
                // therefore stays on screen even when a later entry throws and the list is left
                // short.
                tv_retailer_count.setText(String.valueOf(jsonArray.length()));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsObj = jsonArray.getJSONObject(i);
                    // getString throws JSONException when name or id is missing. The catch below
                    // then ends the loop, so retailerList keeps only the entries read before that
                    // one.
                    String name = jsObj.getString("name");
                    String id = jsObj.getString("id");
                    SelectionModel selectionModelRetailer = new SelectionModel(name, id, 7);
                    // The optional fields are copied only when the key is present.
                    // Distributor_Code is the one the distributor block relies on.
                    if (jsObj.has("Mobile_Number")) {
                        selectionModelRetailer.setMobileNumber(jsObj.getString("Mobile_Number"));
                    }
                    if (jsObj.has("town_name")) {
                        selectionModelRetailer.setArea(jsObj.getString("town_name"));
                    }
                    if (jsObj.has("town_code")) {
                        selectionModelRetailer.setTownCode(jsObj.getString("town_code"));
                    }
                    if (jsObj.has("Distributor_Code")) {
                        selectionModelRetailer.setDistributor_Code(jsObj.getString("Distributor_Code"));
                    }
                    if (jsObj.has("Doctor_Code")) {
                        selectionModelRetailer.setDoctor_Code(jsObj.getString("Doctor_Code"));
                    }
                    retailerList.add(selectionModelRetailer);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This block must run after the retailer block, because each distributor's count is read
        // from retailerList. With no retailer data, every count is 0.
        if (distributor != null && !distributor.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(distributor);
                tv_distributor_count.setText(String.valueOf(jsonArray.length()));
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A new list is made for each distributor, so it collects only that
                    // distributor's retailer names.
                    ArrayList<CommonModel> commonModelsRetail=new ArrayList<>();
                    JSONObject jsObj = jsonArray.getJSONObject(i);
                    String name = jsObj.getString("name");
                    String id = jsObj.getString("id");
                    SelectionModel selectionModelDistributor = new SelectionModel(name, id, 2);
                    if (jsObj.has("town_name")) {
                        selectionModelDistributor.setArea(jsObj.getString("town_name"));
                    }
                    // Count the retailers whose comma-separated distributor codes include this distributor
                    int count = 0;
                    for (int d = 0; d < retailerList.size(); d++) {
                        // For example, Distributor_Code "D1,D2" splits into "D1" and "D2", so a
                        // distributor with id "D2" matches once. A code listed twice, as in
                        // "D2,D2", counts that retailer twice.
                        String[] arrayOfString = retailerList.get(d).getDistributor_Code().split("[,]", 0);

                        for(String value:arrayOfString){
                            if(jsObj.getString("id").equals(value)){
                                count=count+1;
                                String name1 = retailerList.get(d).getName();
                                commonModelsRetail.add(new CommonModel(name1));
                            }
                        }
                    }
                    // The count and the names stay in step: each match adds 1 to count and one
                    // name to the list.
                    selectionModelDistributor.setDistBaseRetailCount(count);
                    selectionModelDistributor.setDistBaseRetailerName(commonModelsRetail);
                    distributorList.add(selectionModelDistributor);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (route != null && !route.equals("")) {
            try {
                // Kept in the field rather than a local variable, so the parsed route array
                // outlives this method.
                jsonArrayRoute = new JSONArray(route);
                tv_route_count.setText(String.valueOf(jsonArrayRoute.length()));
                for (int i = 0; i < jsonArrayRoute.length(); i++) {
                    JSONObject jsObj = jsonArrayRoute.getJSONObject(i);
                    // Only routes that carry a stockist_code go into routeList. The count shown
                    // above still covers every route in the array.
                    if (jsObj.has("stockist_code") && jsObj.getString("stockist_code") != null) {
                        String name = jsObj.getString("name");
                        String id = jsObj.getString("id");
                        SelectionModel selectionModel = new SelectionModel(name, id, 1);
                        routeList.add(selectionModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        cv_route_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code 3 selects the route view in CountResourcesActivity. The retailer and
                // distributor cards below pass 1 and 2.
                Intent intent =new Intent(MyResourceActivity.this,CountResourcesActivity.class);
                intent.putExtra("retail_count",3);
                startActivity(intent);
            }
        });
        cv_retailer_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(MyResourceActivity.this,CountResourcesActivity.class);
                intent.putExtra("retail_count",1);
                startActivity(intent);
            }
        });
        cv_distributor_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(MyResourceActivity.this,CountResourcesActivity.class);
                intent.putExtra("retail_count",2);
                startActivity(intent);
            }
        });
    }
}
