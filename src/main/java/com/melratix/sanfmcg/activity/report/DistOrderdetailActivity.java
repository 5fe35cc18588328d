/*
 * Shows the orders placed with one stockist, read from order lists already cached in the local
 * database and filtered by the stockist name in the launching intent. All the work happens once,
 * from onCreate through initViews. That method sets up the screen, loads the cached retailer
 * master, reads the intent extras and then takes one of two paths chosen by typ. Types 1 and 3
 * read the "distOrderList" cache. Any other value reads the "secOrderList" cache and then fills
 * each row's supplier address and mobile from the retailer master. Both paths fill
 * secOrderDetModels, which backs the single DistOrdDetAdapter.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.DistOrdDetAdapter;
import com.melratix.sanfmcg.model.SecOrderDetModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistOrderdetailActivity extends AppCompatActivity {

    RecyclerView rv_dist_details;
    DistOrdDetAdapter distOrdDetAdapter;
    /**
     * Rows shown by the adapter; both branches of initViews append to this list, and
     * setRetAddrAndMob edits its entries in place.
     */
    ArrayList<SecOrderDetModel> secOrderDetModels = new ArrayList<>();
    ArrayList<SecOrderDetModel> filterList = new ArrayList<>();
    /**
     * Retailer master parsed by getRetailerList; only the non-1/3 branch reads it, through
     * setRetAddrAndMob.
     */
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ShimmerFrameLayout shimmerFrameLayout;
    DBController dbController;
    /**
     * Stockist name from the intent; a cached order is kept only when its stockist name equals
     * this exactly, and an empty name matches only orders whose name is empty.
     */
    String name = "";
    String orderList = "";
    /**
     * Holds the stockist name of the record being checked; being a field, it keeps its value from
     * one record to the next.
     */
    String listName = "";
    /**
     * Defaults to the logged-in code read when the activity is created; initViews replaces it only
     * with a non-null, non-empty "sfcode" extra.
     */
    String sfcode= Constant.SF_CODE;
    /**
     * Chooses the data source: 1 or 3 uses "distOrderList", and anything else, including the
     * default 0 when no extra is sent, uses "secOrderList".
     */
    int typ=0;
    /**
     * Prefix for the retailer master key read in getRetailerList, so it must be set before that
     * method runs.
     */
    String currentRsfCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_order_detail_report);
        initViews();
    }

    /**
     * Runs the whole screen setup in order: views, adapter, retailer master, intent extras, then
     * the filtered order list. The adapter is attached before any data arrives, so each branch
     * only has to refresh it.
     */
    private void initViews() {

        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView screenTitle = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        rv_dist_details = findViewById(R.id.rv_dist_details);
        TextView tv_primary = findViewById(R.id.tv_primary);
        TextView tv_sec_pri = findViewById(R.id.tv_sec_pri);
        TextView tv_name = findViewById(R.id.tv_name);
        CardView cv_date = findViewById(R.id.cv_date);
        CardView cv_head_name = findViewById(R.id.cv_head_name);
        CardView cv_head_quarters = findViewById(R.id.cv_head_quarters);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        LinearLayoutManager lytdst = new LinearLayoutManager(getApplicationContext());
        dbController = new DBController(SanSalesApplication.getApplication());
        // Set here because getRetailerList, called below, builds its key from it.
        currentRsfCode= Constant.getRsfCode("",this);

        screenTitle.setText("ORDER DETAILS");
        ib_home.setVisibility(View.GONE);
        cv_date.setVisibility(View.GONE);
        cv_head_quarters.setVisibility(View.GONE);

        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Every list below is read on this thread from locally stored responses, so the loading
        // shimmer is stopped and hidden straight away.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);

        distOrdDetAdapter = new DistOrdDetAdapter(secOrderDetModels, getApplicationContext());
        rv_dist_details.setLayoutManager(lytdst);
        rv_dist_details.setAdapter(distOrdDetAdapter);

        // Loaded before the order branches because setRetAddrAndMob, called at the end of the
        // secondary branch, matches against retailerList.
        getRetailerList();

        Intent intent = getIntent();

        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name");
        }
        if (intent.hasExtra("date")) {
            distOrdDetAdapter.setDate(intent.getStringExtra("date"));
        }
        if (intent.hasExtra("sfcode") && intent.getStringExtra("sfcode") != null && !intent.getStringExtra("sfcode").equals("")) {
            sfcode = intent.getStringExtra("sfcode");
        }
        if (intent.hasExtra("typ")) {
            typ = intent.getIntExtra("typ", 0);
            // The adapter gets a type only when the extra is present; otherwise it keeps whatever
            // type it started with, while this activity treats typ as 0.
            distOrdDetAdapter.setTyp(typ);
        }
        SanSalesApplication.printUsrLog("bmnmn", "bm" + name);

        // Both 1 and 3 read the same cache and show the same fields; 3 only changes the header
        // label.
        if (typ == 1 || typ == 3) {
            if (typ==3){
                tv_primary.setText("SuperStockist Order");
            }
            tv_primary.setVisibility(View.VISIBLE);
            // The cached response is read twice, once for the length check and once for its text.
            // An empty response skips parsing and leaves the list empty.
            if (dbController.getResponse("distOrderList").length() != 0) {
                orderList = dbController.getResponse("distOrderList").toString();
                try {
                    JSONArray jsonArray = new JSONArray(orderList);
                    if (jsonArray.length() > 0) {
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                SecOrderDetModel secOrderDetModel = new SecOrderDetModel();

                                if (object.has("StockistName")) {
                                    listName = object.getString("StockistName");
                                }
                                // Example: with name "ABC" and records named "ABC", "XYZ", "ABC",
                                // rows are added for the first and third records only.
                                if (listName.equals(name)) {
                                    secOrderDetModel.setStockiest_name(object.getString("StockistName"));
                                    if (object.has("SF")) {
                                        // The presence of "SF" only gates the assignment; the
                                        // value stored is the activity's sfcode, not the record's
                                        // own SF field.
                                        secOrderDetModel.setSf_code(sfcode);
                                    }
                                    if (object.has("StkCd")) {
                                        secOrderDetModel.setStkCd(object.getString("StkCd"));
                                    }
                                    if (object.has("Order_No")) {
                                        secOrderDetModel.setOrder_No(object.getString("Order_No"));
                                    }
                                    if (object.has("Sup_Name")) {
                                        secOrderDetModel.setSup_Name(object.getString("Sup_Name"));
                                    }
                                    if (object.has("Order_Value")) {
                                        secOrderDetModel.setOrder_Value(object.getString("Order_Value"));
                                    }
                                    if (object.has("Status")) {
                                        secOrderDetModel.setOrdStatus(object.getString("Status"));
                                    }
                                    secOrderDetModels.add(secOrderDetModel);
                                }
                            }
                            // A JSONException in any record jumps to the catch below before this
                            // refresh runs. Rows added up to that point are not pushed through
                            // setOrderDetModelList here.
                            distOrdDetAdapter.setOrderDetModelList(secOrderDetModels);
                            distOrdDetAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {

            // The secondary view shows the stockist name in a header card, which the primary view
            // leaves hidden.
            cv_head_name.setVisibility(View.VISIBLE);

            tv_name.setText(name);

            tv_sec_pri.setVisibility(View.VISIBLE);

            if (dbController.getResponse("secOrderList").length() != 0) {
                orderList = dbController.getResponse("secOrderList").toString();
                try {
                    JSONArray jsonArray = new JSONArray(orderList);
                    if (jsonArray.length() > 0) {
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                SecOrderDetModel secOrderDetModel = new SecOrderDetModel();

                                // This cache spells the name key "stockiest_name", unlike the
                                // "StockistName" key used in the primary cache.
                                if (object.has("stockiest_name")) {
                                    listName = object.getString("stockiest_name");
                                }
                                if (listName.equals(name)) {
                                    secOrderDetModel.setStockiest_name(object.getString("stockiest_name"));
                                    if (object.has("StkCd")) {
                                        secOrderDetModel.setStkCd(object.getString("StkCd"));
                                    }
                                    if (object.has("Order_No")) {
                                        secOrderDetModel.setOrder_No(object.getString("Order_No"));
                                    }
                                    if (object.has("Sup_Name")) {
                                        secOrderDetModel.setSup_Name(object.getString("Sup_Name"));
                                    }
                                    if (object.has("Order_Value")) {
                                        secOrderDetModel.setOrder_Value(object.getString("Order_Value"));
                                    }
                                    if (object.has("Sup_Code")) {
                                        // Sup_Code is stored as the row's sup_id, which
                                        // setRetAddrAndMob compares with each retailer's id to
                                        // find the address and mobile.
                                        secOrderDetModel.setSup_id(object.getString("Sup_Code"));
                                    }

                                    secOrderDetModels.add(secOrderDetModel);
                                }
                            }
                            // Fills in the address and mobile, then refreshes the adapter. It is
                            // skipped when parsing throws before reaching this line.
                            setRetAddrAndMob(secOrderDetModels);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the retailer master JSON kept in Constant under currentRsfCode plus a fixed suffix. A
     * null or empty value leaves retailerList as it was.
     */
    private void getRetailerList() {
        String retailer_json = Constant.getInstance().getValue(currentRsfCode+"vwDoctor_Master_APP", "");
        if (retailer_json != null && !retailer_json.equals("")) {
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(retailer_json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // getString throws JSONException when "name" or "Mobile_Number" is missing.
                    // The catch then ends the loop, keeping only the retailers parsed before that
                    // record.
                    SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 2);
                    if (jsonObject.has("id")) {
                        // The retailer id goes into the mobile-number slot and Mobile_Number into
                        // the area slot just below. setRetAddrAndMob depends on this layout.
                        model.setMobileNumber(jsonObject.getString("id"));
                    }
                    if (jsonObject.has("town_name")) {
                        model.setTownName(jsonObject.getString("town_name"));
                    }
                    if (jsonObject.has("lat")) {
                        model.setLat(jsonObject.getString("lat"));
                    }
                    if (jsonObject.has("long")) {
                        model.setLng(jsonObject.getString("long"));
                    }
                    if (jsonObject.has("Mobile_Number")) {
                        model.setArea(jsonObject.getString("Mobile_Number"));
                    }
                    if (jsonObject.has("ListedDr_Address1")) {
                        model.setAddr(jsonObject.getString("ListedDr_Address1"));
                    }
                    if (jsonObject.has("imgurl")) {
                        model.setProfileImage(jsonObject.getString("imgurl"));
                    }
                    if (jsonObject.has("town_code")) {
                        model.setTownCode(jsonObject.getString("town_code"));
                    }
                    retailerList.add(model);
                }

                SanSalesApplication.printUsrLog("DistOrderdetailActivity", "getRetailerList: " + String.valueOf(retailerList));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares every retailer with every row, so the cost is retailers times rows. A retailer id
     * can fill several rows with the same Sup_Code. If two retailers share an id, the later one's
     * values win. Example: a retailer with id "R12" fills each row whose sup_id is "R12" with that
     * retailer's address and its Mobile_Number.
     */
    public void setRetAddrAndMob(ArrayList<SecOrderDetModel> dataList) {
        for (SelectionModel model : retailerList) {
            for (int i = 0; i < dataList.size(); i++) {
                if (model.getMobileNumber().equals(dataList.get(i).getSup_id())) {
                    dataList.get(i).setSup_Addr(model.getAddr());
                    Log.v("number->", model.getArea());
                    // The area slot holds the Mobile_Number read in getRetailerList, so this
                    // copies the retailer's phone number.
                    dataList.get(i).setSup_mob(model.getArea());
                }
            }
        }
        // Refreshes from the secOrderDetModels field rather than dataList; the only caller passes
        // that same list.
        distOrdDetAdapter.setOrderDetModelList(secOrderDetModels);
        distOrdDetAdapter.notifyDataSetChanged();
    }
}
