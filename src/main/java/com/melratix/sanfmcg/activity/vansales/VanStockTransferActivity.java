package com.melratix.sanfmcg.activity.vansales;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.ClosingStockAdapter;
import com.melratix.sanfmcg.adapter.ClosingStockNestedAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for moving the van's current stock to another SF. It loads the stock, shows it per
 * category, lets the user edit case and piece counts, and posts the transfer through "dcr/save".
 */
public class VanStockTransferActivity  extends AppCompatActivity {

    private static final String TAG = VanStockTransferActivity.class.getSimpleName();
    public static final int ACTIVITY_REQUEST_CODE = 2;
    Activity activity;
    EditText et_search_product;
    Button btn_save;
    RecyclerView rv_closing_stock;
    ShimmerFrameLayout shimmerFrameLayout;
    TextView tv_rejected_msg, tv_distributor, tv_headquarters, tv_transfer_from, tv_transfer_to;
    ClosingStockNestedAdapter closingStockNestedAdapter;
    /**
     * jsonnewData holds the rejected-list response. Only its first entry's Reject_Reason is read.
     */
    JSONArray jsonOldData = null, jsonnewData = null;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    CommonViewModel commonViewModel;
    DBController dbController;
    int filterType = 1;
    int hideCaseField = 0;
    int hideBatchNoField = 0;
    int hideMfgField = 0;
    CardView cv_head_quarters, cv_distributors, cv_transfer_to, cv_transfer_from;
    String distributorId = "", distributorName = "";
    ArrayList<SelectionModel> sfList = new ArrayList<>();
    ArrayList<SelectionModel> headList = new ArrayList<>();
    String transferToId = "", transferToName = "";
    String currentScreenTimeStamp;
    String currentRsfCode;
    LinearLayout ll_headquarters;
    /**
     * Set while a get/DYBInv request is in flight, so a repeat call of getCurrentStock does not
     * start a second one.
     */
    private boolean isStockFetching = false;
    private boolean isObserverAttached = false;

    /**
     * Passed to the nested adapter through setStockType.
     */
    int stockType = ClosingStockNestedAdapter.VAN_STOCK_TRANSFER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_transfer);
        initView();
    }

    public void initView() {
        activity = this;
        ImageButton menubtn = findViewById(R.id.menubtn);
        ImageButton btnHome = findViewById(R.id.ib_home);
        TextView tvTitle = findViewById(R.id.tv_title);

        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        btnHome.setVisibility(View.VISIBLE);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePreviousActivity();
            }
        });
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvTitle.setText("Transfer Stock");

        cv_head_quarters = findViewById(R.id.cv_head_quarters);
        cv_distributors = findViewById(R.id.cv_distributors);
        cv_transfer_from = findViewById(R.id.cv_transfer_from);
        cv_transfer_to = findViewById(R.id.cv_transfer_to);

        tv_headquarters = findViewById(R.id.tv_headquarters);
        tv_distributor = findViewById(R.id.tv_distributor);
        tv_distributor = findViewById(R.id.tv_distributor);
        tv_transfer_from = findViewById(R.id.tv_transfer_from);
        tv_transfer_to = findViewById(R.id.tv_transfer_to);

        et_search_product = findViewById(R.id.et_search_product);
        tv_distributor = findViewById(R.id.tv_distributor);

        rv_closing_stock = findViewById(R.id.rv_closing_stock);
        tv_rejected_msg = findViewById(R.id.tv_rejected_msg);
        btn_save = findViewById(R.id.btn_save);
        ll_headquarters = findViewById(R.id.ll_headquarters);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);

        dbController = new DBController(SanSalesApplication.getApplication());
        currentRsfCode = Constant.getRsfCode("kSfVANSALESLOADING", activity);
        // Built once per screen opening and sent as eKey. Every save from this screen therefore
        // carries the same key.
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + "-" +
                TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");

        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        // Runs before the adapter is created below. Its response arrives asynchronously, so the
        // adapter normally exists by the time getCategoryList uses it.
        getCurrentStock();

        hideCaseField = Constant.getInstance().getSetup("hideClosingStockCase", 0, dbController);
        // Batch number and manufacturing date columns are always hidden here, whatever the setups
        // say.
        hideBatchNoField = 1;
        hideMfgField = 1;
        filterType = Constant.getInstance().getSetup("searchFilterType", 1, dbController);

        (closingStockNestedAdapter = new ClosingStockNestedAdapter(categoryModelList, activity, hideCaseField, hideBatchNoField, hideMfgField,

                new OnClosingStockListener() {
                    @Override
                    public void onClickProduct(int currentPosition, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, String newValue, int type, ClosingStockAdapter closingStockAdapter) {
                        updateData(currentPosition, productModel, categoryPosition, itemPosition, newValue, type, closingStockAdapter);
                    }
                }, filterType)).setStockType(stockType);

        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rv_closing_stock.setLayoutManager(mLayoutManager2);
        rv_closing_stock.setAdapter(closingStockNestedAdapter);

        // Only user type 2 sees the headquarters card. getSFList may also replace currentRsfCode
        // with the first subordinate's id.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            getSFList();
            cv_head_quarters.setVisibility(View.VISIBLE);
        } else
            cv_head_quarters.setVisibility(View.GONE);
        cv_transfer_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SelectionActivity.class);
                // SelectionActivity reads its list from the shared Constant instance, not from the
                // intent. The shared list is refilled from sfList on every open.
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(sfList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });


        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SanSalesApplication.printUsrLog(TAG, "onTextChanged: test ");
            }

            @Override
            public void afterTextChanged(Editable newText) {
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText ");
                // The search text is lowercased before it is handed to the adapter filter.
                updateData(newText.toString().toLowerCase());
            }
        });


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A transfer target is required. The label stays empty until onActivityResult
                // receives a type-3 selection.
                if (tv_transfer_to.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please select Transfer To", Toast.LENGTH_SHORT).show();

                } else {
                    showOrderConfirmationDialog();
                }
            }
        });
    }

    /**
     * Returns RESULT_OK with closeActivity=true so the caller can close as well, unlike the back
     * button.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getCurrentStock() {
        JsonObject queryParams = new JsonObject();
        // Guard against overlapping fetches. The flag is cleared when the request completes,
        // successfully or not.
        if (isStockFetching) {
            Log.d("getCurrentStock", "Fetch already in progress, skipping call");
            return;
        }
        isStockFetching = true;
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getresponses("get/DYBInv",Constant.DIVISION_CODE,Constant.SF_CODE,TimeUtils.getCurrentTime("yyyy-MM-dd"), 5);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    isStockFetching = false;
                    // Throws when response.body() is null, for example on a non-2xx status. The
                    // catch below then clears the flag and nothing else happens.
                    String res = response.body().string();
                    Log.d("getCurrentStock", "Response received: " + res);

                    // An empty body leaves the shimmer running and the list hidden.
                    if (!res.isEmpty()) {
                        JSONArray jsonArray = new JSONArray(res);
                        Log.d("getCurrentStock", "Parsed JSON: " + jsonArray);

                        if (shimmerFrameLayout != null) {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                        }

                        updateUI(jsonArray);

                        // Rejection details are fetched only when there is at least one stock row.
                        if (jsonArray.length() > 0) {
                            getCurrentStockrej();
                        }
                    }
                } catch (Exception e) {
                    isStockFetching = false;
                    Log.e("getCurrentStock", "Error processing response", e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                isStockFetching = false;
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                Toast.makeText(VanStockTransferActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });


    }


    private void getCurrentStockrej() {


        Map<String, Object> queryParem = new HashMap<>();

        queryParem.put("axn", "get/vanrejectedList");
        queryParem.put("rptSF", Constant.SF_CODE);
        queryParem.put("rptSFNew", currentRsfCode);
        queryParem.put("sfCode", Constant.SF_CODE);
        queryParem.put("rSF", Constant.RSF_CODE);
        queryParem.put("State_Code", Constant.STATE_CODE);
        queryParem.put("divisionCode", Constant.DIVISION_CODE);
        queryParem.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        JsonObject jsonObject = new JsonObject();
        JsonArray orderKey = new JsonArray();
        orderKey.add("name asc");
        jsonObject.addProperty("orderBy", orderKey.toString());
        jsonObject.addProperty("desig", Constant.DESIG);

        // The LiveData is observed with this activity as owner, so the callback is delivered only
        // while the activity is started.
        commonViewModel.getData13_1(Constant.toRequestBody(jsonObject), queryParem, Constant.SF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBodyS) {
                try {
                    String res = responseBodyS.string();
                    if(shimmerFrameLayout != null){
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }

                    if (!res.equals("")) {
                        jsonnewData = new JSONArray(res);

                        SanSalesApplication.printUsrLog("sdc", "getCurrentStock" + jsonnewData);
                        // Only the first row is inspected. The server sends a missing reason as
                        // the literal text "null", which is filtered out.
                        if(jsonnewData.getJSONObject(0).has("Reject_Reason")){
                            if(!jsonnewData.getJSONObject(0).getString("Reject_Reason").equalsIgnoreCase("null")){
                                tv_rejected_msg.setVisibility(View.VISIBLE);
                                tv_rejected_msg.setText("Rejected Msg : "+jsonnewData.getJSONObject(0).getString("Reject_Reason"));
                            }

                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateUI(JSONArray newData) {
        btn_save.setVisibility(View.VISIBLE);
        rv_closing_stock.setVisibility(View.VISIBLE);
        et_search_product.setVisibility(View.VISIBLE);
        jsonOldData = newData;
        getCategoryList(newData);
    }

    /**
     * Builds categoryModelList from cached masters: categories from the DB, products and rates
     * from Constant. Each master that fails to parse is treated as absent.
     */
    private void getCategoryList(JSONArray jsonNewArrayData) {

        // The variable names are swapped relative to their content. productModelString holds the
        // category master and categoryModelString holds the product master.
        String productModelString = dbController.getResponse(currentRsfCode + "category_master");
        String categoryModelString = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        String distributorRateModelString = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");
        JSONArray categoryJSONArray = null;
        JSONArray productJSONArray = null;
        JSONArray distributorRateJSONArray = null;
        try {
            categoryJSONArray = new JSONArray(productModelString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productJSONArray = new JSONArray(categoryModelString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            distributorRateJSONArray = new JSONArray(distributorRateModelString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (categoryJSONArray != null && categoryJSONArray.length() > 0) {
                // The list is rebuilt from scratch on each call. Categories with id -1 are
                // skipped.
                categoryModelList.clear();
                for (int i = 0; i < categoryJSONArray.length(); i++) {

                    JSONObject categoryObject = categoryJSONArray.getJSONObject(i);
                    int catId = -1;
                    if (categoryObject.getInt("id") != -1) {
                        catId = categoryObject.getInt("id");

                        String code = categoryObject.getString("Product_Cat_Code");
                        String catName = categoryObject.getString("name");
                        Integer sno = 0;
                        CategoryModel categoryModel = new CategoryModel(catId, sno, code, catName, "", "");
                        ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
                        if (productJSONArray != null && productJSONArray.length() > 0) {
                            // A failing product entry stops the product scan, the category is still added
                            try {
                                // Products are matched to the category by cateid. This is a full
                                // scan of the product master for every category.
                                for (int j = 0; j < productJSONArray.length(); j++) {
                                    JSONObject product = productJSONArray.getJSONObject(j);
                                    int cateId = product.getInt("cateid");

                                    if (cateId == catId) {
                                        String id = product.getString("id");
                                        String name = product.getString("name");
                                        String productUnit = product.getString("product_unit");
                                        String productTypeCode = product.getString("Product_Type_Code");

                                        String unitCode = product.getString("Unit_code");
                                        Integer pSINo = product.getInt("pSlNo");
                                        String productNetWt = product.getString("product_netwt");
                                        String productDescription = product.getString("Product_Description");
                                        String baseUnitCode = product.getString("Base_Unit_code");
                                        String productSaleUnit = product.getString("Product_Sale_Unit");
                                        String ordConvSec = product.getString("OrdConvSec");

                                        String orderCode = product.getString("Code");
                                        // Units per case. Defaults to 1 when OrdConv is absent, so
                                        // all stock then counts as cases. A value of 0 would throw
                                        // on the division below.
                                        int orderConv = 1;
                                        if (product.has("OrdConv")) {
                                            orderConv = product.getInt("OrdConv");
                                        }
                                        double amount = 0;

                                        String batch_code = "";
                                        String manufacture_date = "";

                                        String loadingStockId = "";
                                        int quantity = 0;
                                        int pieceQuantity = 0;
                                        int op_stock_case = 0;
                                        int op_stock_piece = 0;

                                        if (jsonNewArrayData != null) {
                                            if (jsonNewArrayData.length() > 0) {
                                                boolean isMatched = false;
                                                int openingCase = 0;
                                                int openingPiece = 0;
                                                // Scans every stock row for this product. The loop
                                                // stops early only on a row that matches both
                                                // product and distributorId and has a non-zero
                                                // quantity.
                                                for (int k = 0; k < jsonNewArrayData.length(); k++) {
                                                    JSONObject closingObject = jsonNewArrayData.getJSONObject(k);
                                                    String prodCode = (closingObject.has("Prod_Code") ? closingObject.getString("Prod_Code") : "");
                                                    String distCode = (closingObject.has("StkId") ? closingObject.getString("StkId") : distributorId);
                                                    int closingStock = 0;
                                                    // Splits the stock into cases and leftover pieces.
                                                    // For example, CurrentStock 25 with OrdConv 12 gives
                                                    // 2 cases and 1 piece. A value of 0 or less gives 0
                                                    // and 0.
                                                    if (closingObject.has("CurrentStock") && closingObject.getString("CurrentStock") != null && !closingObject.getString("CurrentStock").equalsIgnoreCase("null")) {
                                                        closingStock = closingObject.getInt("CurrentStock");
                                                        if (closingStock > 0) {
                                                            quantity = closingStock / orderConv;
                                                            if ((closingStock % orderConv) != 0) {
                                                                pieceQuantity = closingStock % orderConv;
                                                            } else {
                                                                pieceQuantity = 0;
                                                            }
                                                        } else {
                                                            quantity = 0;
                                                            pieceQuantity = 0;
                                                        }
                                                    }

                                                    int opStock = 0;
                                                    // When OpStock is present, CaseQty and PiceQty from
                                                    // the same row override the split computed from
                                                    // CurrentStock.
                                                    if (closingObject.has("OpStock") && (closingObject.getString("OpStock") != null && !closingObject.getString("OpStock").equalsIgnoreCase("null"))) {
                                                        opStock = closingObject.getInt("OpStock");
                                                        if (opStock > 0) {
                                                            openingCase = opStock / orderConv;
                                                            if ((opStock % orderConv) != 0) {
                                                                openingPiece = opStock % orderConv;
                                                            } else {
                                                                openingPiece = 0;
                                                            }
                                                        } else {
                                                            openingCase = 0;
                                                            openingPiece = 0;
                                                        }

                                                        if (closingObject.has("CaseQty")) {
                                                            quantity = closingObject.getInt("CaseQty");
                                                        }
                                                        if (closingObject.has("PiceQty")) {
                                                            pieceQuantity = closingObject.getInt("PiceQty");
                                                        }
                                                    }


                                                    // The opening stock and loading id come from any row
                                                    // for this product with OpStock > 0, regardless of
                                                    // distributor. A later matching row overwrites them.
                                                    if (id.trim().equalsIgnoreCase(prodCode)) {
                                                        if (opStock > 0) {
                                                            if (closingObject.has("id"))
                                                                loadingStockId = closingObject.getString("id");

                                                            op_stock_case = openingCase;
                                                            op_stock_piece = openingPiece;
                                                        }
                                                    }
                                                    // A row counts only when StkId (the current distributor
                                                    // when absent) equals distributorId, which
                                                    // getTransferDetail fills asynchronously.
                                                    if (id.trim().equalsIgnoreCase(prodCode) && distCode.equals(distributorId)) {
                                                        if (quantity > 0 || pieceQuantity > 0) {
                                                            if (closingObject.has("id"))
                                                                loadingStockId = closingObject.getString("id");

                                                            // The amount is the raw CurrentStock unit count, not
                                                            // a price.
                                                            amount = closingStock;
                                                            batch_code = (closingObject.isNull("batch_no") ? "" : closingObject.getString("batch_no"));
                                                            manufacture_date = "";
                                                            isMatched = true;
                                                            break;
                                                        }
                                                    }


                                                }
                                                // No record for this product and distributor: no carried quantity
                                                if (!isMatched) {
                                                    quantity = 0;
                                                    pieceQuantity = 0;
                                                }
                                            }
                                        }

                                        // The quantities found here are also stored as the
                                        // carry-forward values. The save later adds the edited
                                        // quantity to them.
                                        CategoryModel.ProductModel productModel = new CategoryModel.ProductModel(id, name, productUnit, productTypeCode, productDescription, unitCode, pSINo, catId, productNetWt, orderCode, orderConv);
                                        productModel.setQuantity(quantity);
                                        productModel.setPieceQty(pieceQuantity);
                                        productModel.setOp_stock_case(op_stock_case);
                                        productModel.setOp_stock_piece(op_stock_piece);
                                        productModel.setLoadingStockId(loadingStockId);
                                        productModel.setFreeCount(0);
                                        productModel.setMgf(manufacture_date);
                                        productModel.setBatchNo(batch_code);
                                        productModel.setBase_Unit_code(baseUnitCode);
                                        productModel.setProduct_Sale_Unit(productSaleUnit);
                                        productModel.setOrdConvSec(ordConvSec);
                                        productModel.setCarry_fwd_case_qty(quantity);
                                        productModel.setCarry_fwd_piece_qty(pieceQuantity);

                                        if (distributorRateJSONArray != null && distributorRateJSONArray.length() > 0) {
                                            try {
                                                for (int k = 0; k < distributorRateJSONArray.length(); k++) {
                                                    JSONObject distributorPrice = distributorRateJSONArray.getJSONObject(k);
                                                    // The first rate entry whose Product_Detail_Code
                                                    // equals the product id supplies the prices. Later
                                                    // entries are ignored because of the break.
                                                    if (distributorPrice.getString("Product_Detail_Code").equals(id)) {
                                                        int state_code = distributorPrice.getInt("State_Code");
                                                        int division_code = distributorPrice.getInt("Division_Code");
                                                        double distributor_price = distributorPrice.getDouble("Distributor_Price");
                                                        double retailor_price = distributorPrice.getDouble("Retailor_Price");
                                                        double vansale_price = distributorPrice.getDouble("VanSale_Price");
                                                        double distributor_case_price = distributorPrice.getDouble("DistCasePrice");

                                                        String retail_case_price = distributorPrice.getString("RetailCasePrice");
                                                        String mrp_price = distributorPrice.getString("MRP_Price");
                                                        String product_detail_code = distributorPrice.getString("Product_Detail_Code");

                                                        double ss_base_rate = 0.0;
                                                        double ss_case_rate;
                                                        // If SS_Base_Rate parses but SS_Case_Rate fails, the
                                                        // base rate is kept and the case rate falls back to
                                                        // 0.
                                                        try {
                                                            ss_base_rate = distributorPrice.getDouble("SS_Base_Rate");
                                                            ss_case_rate = distributorPrice.getDouble("SS_Case_Rate");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            ss_case_rate = 0.0;
                                                        }
                                                        productModel.setStateCod(state_code);
                                                        productModel.setDivisionCode(division_code);
                                                        productModel.setDistributorPrice(distributor_price);
                                                        productModel.setRetailerPrice(retailor_price);
                                                        productModel.setDistCasePrice(distributor_case_price);

                                                        if (amount == 0) {
                                                            amount = vansale_price * 0 * orderConv;
                                                        }
                                                        productModel.setTotalAmount(amount);

                                                        HashMap<String, Double> distHashmap = new HashMap<>();
                                                        try {
                                                            // Maps Stockist_Code to its price. A price that is
                                                            // empty or not numeric becomes 0.
                                                            if (!distributorPrice.isNull("distList")) {
                                                                JSONArray distlistJSONArray = distributorPrice.getJSONArray("distList");
                                                                if (distlistJSONArray != null && distlistJSONArray.length() > 0) {
                                                                    for (int s = 0; s < distlistJSONArray.length(); s++) {
                                                                        JSONObject distlistJSONObject = distlistJSONArray.getJSONObject(s);
                                                                        double price_val = 0;
                                                                        try {
                                                                            if (distlistJSONObject.getString("price") != null && !distlistJSONObject.getString("price").equals("")) {
                                                                                price_val = distlistJSONObject.getDouble("price");
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        distHashmap.put(distlistJSONObject.getString("Stockist_Code"), price_val);
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        productModel.setPrice(vansale_price);
                                                        productModel.setRetailCasePrice(retail_case_price);
                                                        productModel.setMrpPrice(mrp_price);
                                                        productModel.setProcutDetailCode(product_detail_code);
                                                        productModel.setSsBaseRate(ss_base_rate);
                                                        productModel.setSsCaseRate(ss_case_rate);
                                                        productModel.setDistList(distHashmap);
                                                        break;
                                                    }

                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // categoryModelList.size() is read before this category is
                                        // added, so it equals this category's future index. The
                                        // item position is likewise the index within the category.
                                        productModel.setCategoryPosition(categoryModelList.size());
                                        productModel.setCurrentItemPosition(productModelArrayList.size());

                                        productModelArrayList.add(productModel);
                                    }

                                    categoryModel.setProductModelArrayList(productModelArrayList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The category is added even when its product scan stopped on a JSON
                            // error, keeping the products read so far.
                            categoryModelList.add(categoryModel);
                            // Called once for each category added, so the transfer details are
                            // requested that many times per build.
                            getTransferDetail();
                        }
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getCategoryList: categoryModelList " + categoryModelList.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When no category was built, the adapter keeps its previous content.
        if (categoryModelList.size() > 0) {
            closingStockNestedAdapter.filterList(categoryModelList);
            btn_save.setVisibility(View.VISIBLE);
        }
    }

    private void showOrderConfirmationDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Do you want to Transfer the Stock?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        updateLoadingStock();
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                .show();
    }


    /**
     * Called by the adapter when a case (type 1) or piece (other type) field changes. An empty
     * value counts as 0. Non-digit text makes parseInt throw.
     */
    private void updateData(int currentPosition, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, String newValue, int type, ClosingStockAdapter closingStockAdapter) {

        SanSalesApplication.printUsrLog("ClosingStockNested", "updateData: currentPosition " + currentPosition + " categoryPosition " + categoryPosition + " itemPosition " + itemPosition);
        int value = 0;
        if (newValue.length() > 0)
            value = Integer.parseInt(newValue);
        if (type == 1) {
            productModel.setQuantity(value);
        } else {
            productModel.setPieceQty(value);
        }

        // Total = price × cases × OrdConv + price × pieces. For example, price 10, 2 cases,
        // OrdConv 12 and 3 pieces give 240 + 30 = 270.
        productModel.setTotalAmount((getActualPrice(productModel) * productModel.getQuantity() * productModel.getOrdConv()) + getActualPrice(productModel) * productModel.getPieceQty());

        boolean isBreak = false;
        // Writes the edited model back to the first product with the same id, searching all
        // categories.
        for (int i = 0; i < categoryModelList.size(); i++) {

            ArrayList<CategoryModel.ProductModel> productModelArrayList = categoryModelList.get(i).getProductModelArrayList();

            for (int j = 0; j < productModelArrayList.size(); j++) {

                if (productModelArrayList.get(j).getId().equals(productModel.getId())) {
                    productModelArrayList.set(j, productModel);
                    categoryModelList.get(i).setProductModelArrayList(productModelArrayList);
                    isBreak = true;
                    break;
                }
            }
            if (isBreak)
                break;
        }
        if(closingStockAdapter != null)
            closingStockAdapter.notifyItemChanged(currentPosition);
    }

    private void updateData(String searchText) {
        closingStockNestedAdapter.getFilter().filter(searchText);
    }

    /**
     * The rate used for totals and the saved Rate. It is currently the stored van sale price.
     */
    public double getActualPrice(CategoryModel.ProductModel product) {

        return product.getPrice();

    }

    private void getTransferDetail() {

        // A raw Map, as api.getResQueryResponses accepts it. The JSON body built below is only
        // logged, not sent.
        Map queryParem = new HashMap<>();

        queryParem.put("axn", "get/vantranfer");
        queryParem.put("divisionCode", Constant.DIVISION_CODE);
        queryParem.put("sfCode", Constant.SF_CODE);
        queryParem.put("rSF", Constant.RSF_CODE);
        queryParem.put("State_Code", Constant.STATE_CODE);

        SanSalesApplication.printUsrLog("OrderActivity", "queryParem" + queryParem);

        JsonObject jsonObject = new JsonObject();
        JsonArray orderKey = new JsonArray();
        orderKey.add("name asc");
        jsonObject.addProperty("orderBy", orderKey.toString());
        jsonObject.addProperty("desig", Constant.DESIG);

        SanSalesApplication.printUsrLog("OrderActivity", "jsonObject" + jsonObject);


        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        api.getResQueryResponses(queryParem).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                SanSalesApplication.printUsrLog("Activity", "response" + response.body());
                SanSalesApplication.printUsrLog("Activity", "callback1");
                // sfList is emptied before parsing. If parsing fails, the transfer-to list stays
                // empty.
                sfList.clear();
                try {
                    JSONObject object = new JSONObject(responseBody.string());
                    JSONArray sfDetail = object.getJSONArray("sfDetail");
                    JSONArray hqDetails = object.getJSONArray("hqDetails");
                    String previousDistributorId = distributorId;
                    if (sfDetail != null && sfDetail.length() > 0) {
                        // When several sfDetail rows arrive, the last one decides the distributor
                        // and the transfer-from name.
                        for (int j = 0; j < sfDetail.length(); j++) {
                            JSONObject sfObj = sfDetail.getJSONObject(j);
                            tv_distributor.setText(sfObj.getString("distributor_name"));
                            tv_transfer_from.setText(sfObj.getString("sfName"));
                            distributorId = sfObj.getString("distributor_id");
                            distributorName = sfObj.getString("distributor_name");
                        }
                    }
                    if (hqDetails != null && hqDetails.length() > 0) {
                        for (int i = 0; i < hqDetails.length(); i++) {
                            JSONObject hqObj = hqDetails.getJSONObject(i);
                            SelectionModel listModel = new SelectionModel();
                            listModel.setId(hqObj.getString("SfCode"));
                            listModel.setName(hqObj.getString("SfName"));
                            // Type 3 marks transfer-to entries. onActivityResult accepts only
                            // results with this type.
                            listModel.setType(3);
                            sfList.add(listModel);
                        }
                    }
                    // The stock list is rebuilt once the distributor becomes known or changes.
                    if (!previousDistributorId.equals(distributorId) && jsonOldData != null) {
                        getCategoryList(jsonOldData);
                    }
                } catch (JSONException e) {
                    // Parse and read errors are logged and the transfer details stay as they are.
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                Toast.makeText(VanStockTransferActivity.this, t.toString(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result of the transfer-to picker is handled here. Other OK results are ignored,
        // and non-OK results go to the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                SelectionModel model = null;
                if (data == null) {
                    return;
                }
                try {
                    String name = "";

                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");

                    int type = 1;
                    if (data.hasExtra("type"))
                        type = data.getIntExtra("type", 1);

                    String id = "1";
                    if (data.hasExtra("id"))
                        id = data.getStringExtra("id");

                    int position = 2;
                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);

                    model = (SelectionModel) data.getSerializableExtra("selectionListModel");

                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);

                    // Results of any other type leave the transfer target unchanged.
                    if (type == 3) {
                        tv_transfer_to.setText(name);
                        transferToId = id;
                        transferToName = name;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts one DailyInventoryTransferNative record with all products that have stock or an
     * entered quantity, then closes the screen if the server reports success.
     */
    private void updateLoadingStock() {

        JsonArray jsonArray = new JsonArray();

        JsonObject jsonObjectDcr = new JsonObject();

        JsonObject jsonObject10 = new JsonObject();
        jsonObject10.addProperty("AprlFlag", 0);
        jsonObject10.addProperty("SF", Constant.SF_CODE);
        jsonObject10.addProperty("rSF", currentRsfCode);
        jsonObject10.addProperty("StkId", distributorId);
        jsonObject10.addProperty("StkNm", distributorName);
        jsonObject10.addProperty("eKey", currentScreenTimeStamp);
        jsonObject10.addProperty("vanTransferToId", transferToId);
        jsonObject10.addProperty("vanTransferToName", transferToName);
        jsonObject10.addProperty("vanTransferFromName", tv_transfer_from.getText().toString());
        // Setup flag sent to the server, defaulting to 0 when it is not configured.
        jsonObject10.addProperty("vanTransferApprNd", Constant.getInstance().getSetup("vanStkTransfApprNd", 0, dbController));
        jsonObject10.addProperty("UpdStkDate", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        jsonObject10.addProperty("UpdStkDateTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        jsonObject10.addProperty("svMode", "24");


        JsonArray jsonArrayInvProducts = new JsonArray();
        // Reads from the adapter's list, so the edits made through updateData are the ones sent.
        for (CategoryModel categoryModel : closingStockNestedAdapter.getProductList()) {

            for (CategoryModel.ProductModel productModel : categoryModel.getProductModelArrayList()) {
                // Products with zero opening stock and zero entered quantity are left out of the
                // payload.
                if (productModel.getOp_stock_case() > 0 || productModel.getOp_stock_piece() > 0 || productModel.getQuantity() > 0 || productModel.getPieceQty() > 0) {
                    JsonObject jsonObjectSub = new JsonObject();
                    double price = getActualPrice(productModel);
                    Log.e("cvbn", productModel.getName());
                    jsonObjectSub.addProperty("recv_qty", 0);
                    jsonObjectSub.addProperty("cb_qty", productModel.getQuantity());
                    jsonObjectSub.addProperty("loadingStockId", productModel.getLoadingStockId());
                    jsonObjectSub.addProperty("pieces", productModel.getPieceQty());
                    // The price is sent per piece. For example, price 120 with OrdConv 12 gives a
                    // Rate of 10.
                    jsonObjectSub.addProperty("Rate", price / productModel.getOrdConv());
                    jsonObjectSub.addProperty("conversionQty", productModel.getOrdConv());
                    jsonObjectSub.addProperty("MRP_Price", productModel.getMrpPrice());
                    // sample_qty carries the line value, using the same formula as setTotalAmount
                    // in updateData.
                    jsonObjectSub.addProperty("sample_qty", (price * productModel.getQuantity() * productModel.getOrdConv()) + price * productModel.getPieceQty());
                    jsonObjectSub.addProperty("id", productModel.getId());
                    jsonObjectSub.addProperty("name", productModel.getName());
                    jsonObjectSub.addProperty("pSlNo", productModel.getpSINo());
                    jsonObjectSub.addProperty("product_unit", productModel.getProductUnitName());
                    jsonObjectSub.addProperty("Unit_code", productModel.getUnitCode());
                    jsonObjectSub.addProperty("Default_UOM", "");
                    jsonObjectSub.addProperty("cateid", productModel.getCatid());
                    // Commas are stripped, so a DIVISION_CODE of "3," is sent as "3".
                    jsonObjectSub.addProperty("Division_Code", Constant.DIVISION_CODE.replaceAll(",", ""));
                    jsonObjectSub.addProperty("conversionQty", productModel.getOrdConv());
                    jsonObjectSub.addProperty("Default_UOMQty", "");
                    jsonObjectSub.addProperty("Code", productModel.getCode());
                    jsonObjectSub.addProperty("Product_Type_Code", productModel.getProductTypeCode());
                    jsonObjectSub.addProperty("product_netwt", productModel.getProduct_netwt());
                    jsonObjectSub.addProperty("OrdConv", productModel.getOrdConv());
                    jsonObjectSub.addProperty("HSN", "");
                    jsonObjectSub.addProperty("Product_Image", "");
                    jsonObjectSub.addProperty("Product_Description", productModel.getProductDescription());

                    jsonObjectSub.addProperty("Base_Unit_code", productModel.getBase_Unit_code());
                    jsonObjectSub.addProperty("Product_Sale_Unit", productModel.getProduct_Sale_Unit());
                    jsonObjectSub.addProperty("OrdConvSec", productModel.getOrdConvSec());
                    // Opening quantity = entered quantity + opening stock, computed separately for
                    // cases and pieces.
                    jsonObjectSub.addProperty("opening_case_qty", productModel.getQuantity() + productModel.getOp_stock_case());
                    jsonObjectSub.addProperty("opening_piece_qty", productModel.getPieceQty() + productModel.getOp_stock_piece());
                    jsonObjectSub.addProperty("carry_fwd_case_qty", productModel.getCarry_fwd_case_qty());
                    jsonObjectSub.addProperty("carry_fwd_piece_qty", productModel.getCarry_fwd_piece_qty());
                    jsonObjectSub.addProperty("total_case_qty", productModel.getQuantity() + productModel.getCarry_fwd_case_qty());
                    jsonObjectSub.addProperty("total_piece_qty", productModel.getPieceQty() + productModel.getCarry_fwd_piece_qty());
                    // Total in pieces is (cases × OrdConv + pieces) for both the entered and the
                    // opening quantity. For example, 2 cases + 1 piece entered and 1 case opening
                    // with OrdConv 12 give 25 + 12 = 37.
                    jsonObjectSub.addProperty("g_qty", (productModel.getQuantity() * productModel.getOrdConv() + productModel.getPieceQty() + (productModel.getOp_stock_case() * productModel.getOrdConv() + productModel.getOp_stock_piece())));
                    jsonObjectSub.addProperty("d_qty", 0);

                    jsonObjectSub.addProperty("Qty", productModel.getQuantity());
                    jsonObjectSub.addProperty("PQty", productModel.getPieceQty());

                    jsonObjectSub.addProperty("Totalqty", (productModel.getQuantity() * productModel.getOrdConv() + productModel.getPieceQty() + (productModel.getOp_stock_case() * productModel.getOrdConv() + productModel.getOp_stock_piece())));

                    jsonArrayInvProducts.add(jsonObjectSub);
                }
            }
        }

        jsonObject10.add("InvProducts", jsonArrayInvProducts);
        jsonObjectDcr.add("DailyInventoryTransferNative", jsonObject10);

        jsonArray.add(jsonObjectDcr);

        Map queryParem = new HashMap<>();

        queryParem.put("axn", "dcr/save");
        queryParem.put("State_Code", Constant.STATE_CODE);

        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: jsonArray " + jsonArray);
        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: queryParams " + queryParem);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        commonViewModel.getData23_1(Constant.toRequestBody(jsonArray), queryParem,Constant.SF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBodyS) {
                try {
                    String res = responseBodyS.string();
                    if(shimmerFrameLayout != null){
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }

                    // An empty reply leaves the screen open with no message. A reply without
                    // "success" throws and is only logged.
                    if (!res.equals("")) {
                        JSONObject jsonObject = new JSONObject(res);

                        boolean isSuccess = jsonObject.getBoolean("success");

                        if (isSuccess) {
                            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(activity, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Fills headList from the cached subordinate master, excluding the current user's own SF code.
     */
    private void getSFList() {
        String subordinate_master = dbController.getResponse("subordinate_master");

        if (subordinate_master != null && !subordinate_master.equals("")) {
            headList.clear();
            try {
                JSONArray jsonArray = new JSONArray(subordinate_master);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!(jsonObject.getString("id").equals(Constant.SF_CODE))) {
                        headList.add(new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),6));
                        // The headquarters, currentRsfCode and transfer-from label always come
                        // from the first array element, even when that element is the excluded own
                        // entry.
                        tv_headquarters.setText(jsonArray.getJSONObject(0).getString("name"));
                        currentRsfCode = jsonArray.getJSONObject(0).getString("id");
                        tv_transfer_from.setText(jsonArray.getJSONObject(0).getString("name"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}
