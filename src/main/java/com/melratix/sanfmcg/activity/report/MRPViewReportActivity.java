/*
 * Shows a per-product MRP price list for the current sales-force code, optionally narrowed to a
 * chosen retailer or distributor. On creation it reads product, distributor-rate and retailer-rate
 * JSON from Constant's key-value store, using currentRsfCode as the key prefix. It merges them
 * into ProductModel objects and hands them to MRPViewAdapter. The filter, retailer and distributor
 * cards each open SelectionActivity with one shared request code, and onActivityResult switches on
 * the returned "type" extra to update tagId, retailerCatId, stockistId or currentRsfCode. It then
 * rebuilds the list or recounts rates for the adapter.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.MRPViewAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MRPViewReportActivity extends AppCompatActivity {
    CardView cv_head_quarters;
    TextView tvHeadquarters;
    LinearLayout ll_headquarters;
    CardView cv_selected_retailer;
    CardView cv_distributor_name;
    TextView tv_selected_retailer;
    TextView tv_distributor_label;
    TextView tv_retailer_label;
    TextView  tv_dist_name;
    RecyclerView rvMrpPriceView;
    TextView tv_filter;
    MRPViewAdapter mrpViewAdapter;
    /**
     * Shared product list. getProductList clears and refills this same object and returns it, so
     * the adapter and the count methods read whatever the last rebuild produced.
     */
    List<CategoryModel.ProductModel> productList = new ArrayList<>();
    DBController dbController;
    LinearLayout ll_distributor;
    LinearLayout ll_retailer;
    /**
     * Scratch reference reused by getProductList; each loop iteration assigns a fresh ProductModel
     * before filling it, so no state carries between products.
     */
    CategoryModel.ProductModel productModel;
    /**
     * Prefix for every storage key read by this screen; it starts as the logged-in code and is
     * replaced by the id of a headquarters selection (type 4).
     */
    String currentRsfCode = "";
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> filterRetailerList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> filterList = new ArrayList<>();
    /**
     * Current filter id: "0" means no filter, and "1" (Retailer) or "2" (Distributor) come from
     * the ids built in getFilterList; updateScreen maps it to row visibility.
     */
    private String tagId = "0";
    ArrayList<SelectionModel> sfList;
    /**
     * All three selection launches use this one code, so results are told apart only by the "type"
     * extra the selection screen returns.
     */
    final static public int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Category of the chosen retailer. While it is empty no retList entry can match, because
     * entries with an empty cat_id are skipped, so retailer rate maps stay empty until a retailer
     * is picked.
     */
    String retailerCatId = "";
    /**
     * Key used to look up a product's price in both the distributor map (Stockist_Code keys) and
     * the retailer map (stockiest_code keys).
     */
    String stockistId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mrp_view_report);
            // All view binding, data loading and listener wiring happen in initViews.
            initViews();
    }

    private void initViews(){
        ImageButton ibMenu = (ImageButton)findViewById(com.melratix.sanfmcg.R.id.menubtn);
        ImageButton ibHome = (ImageButton)findViewById(com.melratix.sanfmcg.R.id.ib_home);
        TextView tvTitle =  (TextView)findViewById(com.melratix.sanfmcg.R.id.tv_title);
         rvMrpPriceView = (RecyclerView)findViewById(com.melratix.sanfmcg.R.id.rv_mrp_price_view);
         tv_filter = (TextView)findViewById(com.melratix.sanfmcg.R.id.tv_filter);
         ll_distributor = (LinearLayout) findViewById(com.melratix.sanfmcg.R.id.ll_distributor);
         ll_retailer = (LinearLayout) findViewById(com.melratix.sanfmcg.R.id.ll_retailer);
         cv_selected_retailer = (CardView) findViewById(com.melratix.sanfmcg.R.id.cv_selected_retailer);
         cv_distributor_name = (CardView) findViewById(com.melratix.sanfmcg.R.id.cv_distributor_name);
         tv_selected_retailer = (TextView) findViewById(com.melratix.sanfmcg.R.id.tv_selected_retailer);
         tv_dist_name = (TextView) findViewById(com.melratix.sanfmcg.R.id.tv_dist_name);
         tv_retailer_label = (TextView) findViewById(com.melratix.sanfmcg.R.id.tv_retailer_label);
         tv_distributor_label = (TextView) findViewById(com.melratix.sanfmcg.R.id.tv_distributor_label);
         ll_headquarters = (LinearLayout) findViewById(R.id.ll_headquarters);
         tvHeadquarters = (TextView) findViewById(R.id.tv_headquarters);
         cv_head_quarters = (CardView) findViewById(R.id.cv_head_quarters);
        tvTitle.setText("MRP Price View");
        ibHome.setVisibility(View.GONE);
        ibMenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Must be set before getProductList and the list loaders below run, since every storage
        // key they read begins with this code.
        currentRsfCode = Constant.getRsfCode("", this);
        dbController = new DBController(this);
        productList = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMrpPriceView.setLayoutManager(layoutManager);

         // The product list is built once here, before any filter, retailer or distributor has
         // been chosen, so retailer rates are still empty at this point.
         mrpViewAdapter = new MRPViewAdapter(getApplicationContext(),getProductList());
        rvMrpPriceView.setAdapter(mrpViewAdapter);
        // Label captions come from setup values keyed "StkCap" and "DrCap", with "Distributor" and
        // "Retailer" as the given defaults.
        tv_distributor_label.setText(Constant.getInstance().getSetup("StkCap", "Distributor", dbController) + " Name");
        tv_retailer_label.setText(Constant.getInstance().getSetup("DrCap", "Retailer", dbController) + " Name");
        // The selection lists must be loaded before the cards are tapped, because the click
        // handlers pass these lists as they stand at that moment.
        getFilterList();
        getRetailerListFromDB();
        getDistributorList();
        // Both the distributor and retailer rows start hidden, which matches the initial tagId of
        // "0".
        updateScreen("0");

        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
                intent.putExtra("selectionList", filterList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        cv_selected_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Under the Retailer filter a distributor must be chosen first; the check relies
                // on the distributor name text still being empty.
                if(tagId.equals("1") && tv_dist_name.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please select the Distributor", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent =new Intent(getApplicationContext(), SelectionActivity.class);
                    // The retailer list goes through the shared singleton rather than an Intent
                    // extra. The flag tells the selection screen to read selectionModels from
                    // there, so this list must be refilled before each launch.
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(retailerList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
        });
        cv_distributor_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
                intent.putExtra("selectionList", distributorList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });


    }

    /**
     * Builds ProductModel entries from three stored JSON arrays. Each array is parsed on its own,
     * so a parse failure leaves that source null and simply skipped. For each product only the
     * first rate row whose Product_Detail_Code equals its id is used. An empty or unparseable
     * product array leaves the list empty.
     */
    public List<CategoryModel.ProductModel> getProductList(){

        try{
            String products = Constant.getInstance().getValue(currentRsfCode+"product_master", "");
            String distributorRateMaster = Constant.getInstance().getValue(currentRsfCode+"distributroRate", "");
            String retailerRateMaster = Constant.getInstance().getValue(currentRsfCode+"retailerRate", "");


            JSONArray productMaster=null , distProductRate=null , retailerProductRate=null;
            try {
                productMaster = new JSONArray(products);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                distProductRate = new JSONArray(distributorRateMaster);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                retailerProductRate = new JSONArray(retailerRateMaster);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            productList.clear();
            if (productMaster != null && productMaster.length() > 0) {
                try {
                    JSONObject productObject;
                    List<CategoryModel.ProductModel> modelList = new ArrayList<>();
                    for (int i = 0; i < productMaster.length(); i++) {
                        productObject = productMaster.getJSONObject(i);
                        productModel = new CategoryModel.ProductModel();
                        // getString throws for a missing id, name or Product_Sale_Unit. The catch
                        // at the end of the loop then skips addAll, so one malformed product
                        // leaves the whole list empty.
                        String id = productObject.getString("id");
                        String name = productObject.getString("name");
                        String unit = productObject.getString("Product_Sale_Unit");
                        productModel.setName(name);
                        productModel.setProduct_Sale_Unit(unit);


                            // Attaches the MRP price and a map from Stockist_Code to price. For
                            // example, a distList of [{Stockist_Code:"S1", MRP_Price:"12.5",
                            // Product_Unit:"Box"}] gives distList {S1=12.5} and a unit map
                            // {S1=Box}.
                            if (distProductRate != null && distProductRate.length() > 0) {
                                try{
                                    for(int j=0;j<distProductRate.length();j++) {
                                         JSONObject productDistRate;
                                        productDistRate = distProductRate.getJSONObject(j);
                                        if(productDistRate.getString("Product_Detail_Code").equals(id)){
                                            String price = productDistRate.getString("MRP_Price");
                                            productModel.setMrpPrice(price);
                                            HashMap<String,Double> distList = new HashMap<>();
                                            HashMap<String, String> distListUnitName = new HashMap<>();

                                            try {
                                                if (!productDistRate.isNull("distList")) {
                                                    JSONArray distListArr = productDistRate.getJSONArray("distList");
                                                    for (int k = 0; k < distListArr.length(); k++) {
                                                        double price1=0.0;
                                                        String unitName="";
                                                        JSONObject jsonObject = distListArr.getJSONObject(k);
                                                        try {
                                                            // An empty MRP_Price or Product_Unit falls back to
                                                            // 0.0 or "". A missing key throws, and the inner
                                                            // catch keeps those defaults so the entry is still
                                                            // stored.
                                                            price1 = jsonObject.getString("MRP_Price") !=null && !jsonObject.getString("MRP_Price").equals("") ? jsonObject.getDouble("MRP_Price") :0.0;
                                                            unitName = jsonObject.getString("Product_Unit") !=null && !jsonObject.getString("Product_Unit").equals("") ? jsonObject.getString("Product_Unit") :"";
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }


                                                        // A later entry with the same Stockist_Code
                                                        // overwrites the earlier one. A missing
                                                        // Stockist_Code throws into the outer catch, which
                                                        // ends the loop for this product with the entries
                                                        // gathered so far.
                                                        distList.put(jsonObject.getString("Stockist_Code"), price1);
                                                        distListUnitName.put(jsonObject.getString("Stockist_Code"), unitName);
                                                        productModel.setDistList(distList);
                                                        productModel.setDistListUnitName(distListUnitName);
                                                    }

                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Stops at the first matching rate row, so any later
                                            // rows for the same product are ignored.
                                            break;
                                        }

                                    }
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        if (retailerProductRate != null && retailerProductRate.length() > 0) {
                            try{
                                JSONObject productDistRate;
                                for(int j=0;j<retailerProductRate.length();j++) {
                                    productDistRate = retailerProductRate.getJSONObject(j);
                                    if(productDistRate.getString("Product_Detail_Code").equals(id)){
                                        HashMap<String,Double> retList = new HashMap<>();
                                        HashMap<String, String> retListUnitName = new HashMap<>();
                                        try {
                                            if (!productDistRate.isNull("retList")) {
                                                JSONArray distListArr = productDistRate.getJSONArray("retList");
                                                for (int k = 0; k < distListArr.length(); k++) {
                                                    JSONObject jsonObject = distListArr.getJSONObject(k);
                                                    try {
                                                        double price1=0.0;
                                                        String unitName="";

                                                        // Keeps only entries whose cat_id equals the chosen
                                                        // retailer's category, keyed by stockiest_code. For
                                                        // example, with retailerCatId "7", an entry
                                                        // {cat_id:"7", stockiest_code:"S1", MRP_Price:"10"}
                                                        // gives {S1=10.0}, and entries for other categories
                                                        // are dropped.
                                                        if (jsonObject.getString("cat_id") !=null && !jsonObject.getString("cat_id").equals("") && retailerCatId.equals(jsonObject.getString("cat_id"))) {
                                                            price1 = jsonObject.getString("MRP_Price") !=null && !jsonObject.getString("MRP_Price").equals("") ? jsonObject.getDouble("MRP_Price") :0.0;
                                                            unitName = jsonObject.getString("Product_Unit") !=null && !jsonObject.getString("Product_Unit").equals("") ? jsonObject.getString("Product_Unit") :"";
                                                            retList.put(jsonObject.getString("stockiest_code"), price1);
                                                            retListUnitName.put(jsonObject.getString("stockiest_code"), unitName);
                                                        }
                                                    }catch (JSONException e){
                                                        e.printStackTrace();
                                                    }
                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The maps are set whenever a matching rate row exists,
                                        // even if filtering left them empty, which replaces any
                                        // earlier values.
                                        productModel.setRetRateList(retList);
                                        productModel.setRetRateListUnitName(retListUnitName);
                                        break;
                                    }
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                        modelList.add(productModel);

                    }
                    productList.addAll(modelList);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            SanSalesApplication.printUsrLog("MRPViewREportActivity",productList.size() + "");
        }catch (Exception e){
            e.printStackTrace();
        }
        return productList;
    }

    /**
     * Each option carries type 1, which routes its result to the filter branch of
     * onActivityResult; its id becomes tagId.
     */
    private void getFilterList() {
        filterList.clear();
        filterList.add(new SelectionModel("Retailer", "1",1));
        filterList.add(new SelectionModel("Distributor", "2",1));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK go to the superclass and change nothing on this screen.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }else {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if (data == null) return;
                    try {
                        // Missing extras fall back to an empty name, type 1 and id "1". A result
                        // without a type is therefore treated as a filter choice.
                        String name = "";
                        if (data.hasExtra("name")) {
                            name = data.getStringExtra("name");
                        }
                        int type = 1;
                        if (data.hasExtra("type")) {
                            type = data.getIntExtra("type", 1);
                        }
                        String id = "1";
                        if (data.hasExtra("id")) {
                            id = data.getStringExtra("id");
                        }

                        // Retailer and distributor results read their name and ids from this
                        // model. If the extra is absent, the resulting NullPointerException is
                        // absorbed by the catch below and nothing changes.
                        SelectionModel model = null;
                        if (data.hasExtra("selectionListModel")) {
                            model = (SelectionModel) data.getSerializableExtra("selectionListModel");
                        }

                        switch (type) {
                            case 1:
                                tv_filter.setText(name);
                                tagId = id;
                                // Row visibility, the adapter's tag and the rebuilt product list
                                // are all refreshed for the new filter.
                                updateScreen(id);
                                mrpViewAdapter.setTagId(tagId);
                                mrpViewAdapter.setRateList(getProductList());
                                break;
                            case 2:
                                tv_selected_retailer.setText(model.getName());
                                // The product list has to be rebuilt because retailer rates are
                                // filtered by category at build time. The retailer count is then
                                // taken from the new list.
                                retailerCatId = model.getDoc_cat_code();
                                SanSalesApplication.printUsrLog("retailerId",retailerCatId);
                                mrpViewAdapter.setRateList(getProductList());
                                mrpViewAdapter.setRetProdRateCnt(getRetProductRateCount());

                                break;

                            case 3:
                                tv_dist_name.setText(model.getName());
                                stockistId = model.getId();
                                SanSalesApplication.printUsrLog("stockistId",stockistId);
                                // No rebuild is needed here because the rate maps already hold
                                // every stockist; only the lookup key and the counts change,
                                // followed by a full redraw.
                                mrpViewAdapter.setStockistId(stockistId);
                                mrpViewAdapter.setDistProdRateCnt(getDistProductRateCount());
                                mrpViewAdapter.setRetProdRateCnt(getRetProductRateCount());
                                mrpViewAdapter.notifyDataSetChanged();
                                break;

                            case 4:
                                tvHeadquarters.setText(name);
                                // Changing the code changes every storage key, so the product list
                                // is rebuilt. The retailer and distributor lists are not reloaded
                                // in this branch.
                                currentRsfCode = id;
                                mrpViewAdapter.setRateList(getProductList());
                                break;
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }


    /**
     * "0" hides both rows, "1" shows both, and any other id shows only the distributor row.
     */
    public void updateScreen(String tagId){
        if (tagId.equalsIgnoreCase("0")){
            ll_distributor.setVisibility(View.GONE);
            ll_retailer.setVisibility(View.GONE);
        }else if (tagId.equalsIgnoreCase("1")){
            ll_distributor.setVisibility(View.VISIBLE);
            ll_retailer.setVisibility(View.VISIBLE);
        }else {
            ll_distributor.setVisibility(View.VISIBLE);
            ll_retailer.setVisibility(View.GONE);
        }
    }



    /**
     * Builds type 2 selection entries from stored retailer JSON, copying the optional fields only
     * when they are present. An empty stored value leaves the previous list untouched, and a parse
     * error partway keeps the entries added before it.
     */
    private void getRetailerListFromDB() {
        String retailerListLocal = Constant.getInstance().getValue(currentRsfCode+"vwDoctor_Master_APP", "");
        SanSalesApplication.printUsrLog("MRPViewReportActivity","retailerList"+retailerListLocal.toString());
        if (retailerListLocal != null && !retailerListLocal.equals("")) {
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(retailerListLocal);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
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
                        selectionModel.setStockiestIds(jsonObject.getString("Distributor_Code"));
                    }
                    if (jsonObject.has("Doc_cat_code")) {
                        // Doc_cat_code is what later becomes retailerCatId, so a retailer without
                        // it gets no retailer rates.
                        selectionModel.setDoc_cat_code(jsonObject.getString("Doc_cat_code"));
                    }
                    if (jsonObject.has("Doctor_Active_flag")) {
                        selectionModel.setDoctorActiveflag(jsonObject.getString("Doctor_Active_flag"));
                    }
                    retailerList.add(selectionModel);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds type 3 selection entries from stored distributor JSON. As with the retailer list, an
     * empty stored value leaves the old list in place.
     */
    private void getDistributorList() {
        String distributorList1 = Constant.getInstance().getValue(currentRsfCode+"vwstockiest_Master_APP", "");
        if (distributorList1 != null && !distributorList1.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributorList1);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3);
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    // When both fields exist, Addr1 overwrites town_name as the area, because it
                    // is applied second.
                    if (jsonObject.has("Addr1")) {
                        selectionModel.setArea(jsonObject.getString("Addr1"));
                    }
                    if (jsonObject.has("town_code")) {
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    }
                    distributorList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog("MRPViewReportActivity", "getDistributerList: " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds type 4 entries from the stored "subordinate" response and shows the name whose id
     * matches the current code in the headquarters field.
     */
    private void getSFList() {
        String sub = dbController.getResponse("subordinate");

        if (sub != null && !sub.equals("")) {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(sub);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 4));
                    if (currentRsfCode.equals(jsonObject.getString("id"))) {
                        tvHeadquarters.setText(jsonObject.getString("name"));
                    }
                }
                SanSalesApplication.printUsrLog("MRPViewReportActivity", "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns true for any non-null value other than the text "null" in any letter case; an empty
     * string counts as valid.
     */
    public boolean isValidRate(String rate){

        if (rate != null && !rate.equalsIgnoreCase("null"))
            return true;
        else
            return false;


    }

    /**
     * Counts products that have a non-zero retailer rate for the chosen stockist. For example,
     * maps {S1=10.0}, {S1=0.0} and {} give a count of 1 when stockistId is "S1", since the zero
     * price and the absent key are both skipped.
     */
    public int getRetProductRateCount() {
         int count=0 ;
        for(int i=0;i<productList.size();i++){
            if(productList.get(i).getRetRateList().get(stockistId) != null && productList.get(i).getRetRateList().get(stockistId) !=0)
                count++;
        }
        SanSalesApplication.printUsrLog("mrpViewReportActivity","getRetProductRateCount:"+count);
         return count;
    }

    /**
     * Works the same way on the distributor price maps; the comparison with 0 unboxes the Double,
     * so a stored 0.0 is excluded.
     */
    public int getDistProductRateCount() {
        int count=0 ;
        for(int i=0;i<productList.size();i++){
            if(productList.get(i).getDistList().get(stockistId) != null && productList.get(i).getDistList().get(stockistId) !=0)
            count++;
        }
        SanSalesApplication.printUsrLog("mrpViewReportActivity","getDistProductRateCount:"+count);
        return count;
    }
}
