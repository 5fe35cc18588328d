/*
 * Lets a user enter stock returns per product against a chosen distributor, and for return type 2
 * also a retailer, then posts them as one JSON save request. initViews wires the views, builds the
 * fixed stock and claim type lists, and loads distributors, retailers and categories from stored
 * master data keyed by currentRsfCode. getCategoryList turns categories, products, rates and any
 * earlier entries into CategoryModel rows for ClosingStockNestedAdapter. Row edits come back
 * through updateData, and every picker result returns to onActivityResult under one request code,
 * routed by its type tag; the save button validates, confirms and calls updateLoadingStock.
 */
package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.melratix.sanfmcg.adapter.ClosingStockNestedAdapter;
import com.melratix.sanfmcg.adapter.PriSalesRetEntAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnPriSaleReturnListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all screen state in fields shared between the click handlers, the network callbacks and
 * onActivityResult. Most of it is rebuilt from stored master data whenever the headquarters or
 * distributor changes.
 */
public class PriSaleReturnEntActivity extends AppCompatActivity {

    private static final String TAG = "PriSaleReturnEntActivity";
    Activity activity;

    CardView cvDistributors, cvRetailer;
    TextView tvDistributors, tvRetailer, tvDistributorLabel, tvRetailerLabel;
    RecyclerView rvClosingStock;
    Button btnSave;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Prefix for every stored master key read here, and the sfCode sent with requests. It starts
     * from the stored loading code and is replaced when a headquarters is picked (case 6).
     */
    String currentRsfCode = "";
    ArrayList<SelectionModel> sfList;
    /**
     * Picker sources, each built with the type tag that onActivityResult switches on: 2 for
     * distributors, 3 for retailers, 21 for stock types and 22 for claim types.
     */
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> stockTypeList = new ArrayList<>();
    ArrayList<SelectionModel> claimTypeList = new ArrayList<>();
    /**
     * Set from the category position of the last row event, and passed to notifyItemChanged after
     * a stock or claim type is picked.
     */
    int currentPositions = -1;
    /**
     * Replaced only by a RESULT_OK result with request code 3.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();

    /**
     * Both must be non-empty before a save, unless vanSalesUnload is non-zero. A distributor pick
     * fills both from the stored distributor master.
     */
    String distributorId = "";
    String distributorName = "";
    /**
     * Holds the retailer picked in case 3. It is sent as DrId only when returnType is 2.
     */
    String retailerId = "";
    LinearLayout ll_headquarters, ll_top, ll_retailer;
    TextView tvHeadquarters;
    ClosingStockNestedAdapter closingStockNestedAdapter;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    CommonViewModel commonViewModel;
    EditText et_search_product;
    RelativeLayout rl_dist_head, parent_layout;
    /**
     * Parsed rows of earlier return entries. When present, getCategoryList copies their quantities
     * and types into matching products.
     */
    JSONArray jsonOldData = null;
    /**
     * Passed to the adapter at construction. The batch number and manufacture flags are fixed to 1
     * in initViews, and the case flag comes from setup.
     */
    int hideCaseField = 0, hideBatchNoField = 0, hideMfgField = 0;
    /**
     * Search filter mode, read from setup and handed to the adapter.
     */
    int filterType = 1;
    /**
     * Passed to the adapter through setStockType before any data loads.
     */
    int stockType = 6;
    Button btn_unload;
    /**
     * Compared with 0 in the save check. Nothing here assigns it, so a distributor is always
     * required.
     */
    int vanSalesUnload;
    TextView tv_no_data;
    TextView headLabel;
    LinearLayout ll_select_from;
    TextView tv_rejected_msg;

    /**
     * Display captions read from setup, with "Distributor" and "Retailer" as the defaults.
     */
    String distributorLabelName = "", retailerLabelName = "";
    /**
     * Last claim type id picked. An id of 2 marks the product's claim as "Y", and any other id
     * marks it "N".
     */
    int claimTypeId=0;
    DBController dbController;

    /**
     * Raw JSON text from get/prireturndata. It is cleared before each fetch, and an empty value
     * makes getCategoryList skip the old-data merge.
     */
    String priReturnResponse = "";
    /**
     * Serial of an earlier entry and the edit flag. Both are sent with the save, so the server
     * receives the serial plus 1 when old entries were loaded, or "" and 0 for a new return.
     */
    String Trans_SlNo = "";
    int editEntry = 0;

    /**
     * Used for every SelectionActivity launch here. Results are told apart by the returned type
     * tag, not by this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    /**
     * Product and inner adapter from the latest row event. Picker results for stock or claim type
     * write into this product and refresh this adapter, so a row event must come before those
     * results.
     */
    CategoryModel.ProductModel productModels;
    PriSalesRetEntAdapter priSalesRetEntAdapters;

    /**
     * 1 is the default, set from the "returnType" extra. A value of 2 shows the retailer row,
     * requires a retailer on save and changes the payload key.
     */
    int returnType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pri_sale_return_entry);
        initViews();
    }

    /**
     * Sets up the views, the labels, the adapter and the click handlers, then loads the master
     * lists. It runs once, from onCreate.
     */
    public void initViews() {
        activity = this;
        ImageButton back = findViewById(R.id.menubtn);
        ImageButton ibHome = findViewById(R.id.ib_home);
        TextView tvTitle = findViewById(R.id.tv_title);
        back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // The home button is hidden, so its close handler cannot be reached while the button stays
        // gone.
        ibHome.setVisibility(View.GONE);
        parent_layout = findViewById(R.id.pl);
        ll_retailer = findViewById(R.id.ll_retailer);
        ibHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePreviousActivity();
            }
        });
        et_search_product = findViewById(R.id.et_search_product);
        cvDistributors = findViewById(R.id.cv_distributors);
        tvDistributors = findViewById(R.id.tv_distributors);
        rvClosingStock = findViewById(R.id.rv_closing_stock);
        ll_select_from = findViewById(R.id.ll_select_from);
        tv_rejected_msg = findViewById(R.id.tv_rejected_msg);
        cvRetailer = findViewById(R.id.cv_retailer);
        tvRetailer = findViewById(R.id.tv_retailer);
        tvDistributorLabel = findViewById(R.id.tv_distributor_label);
        tvRetailerLabel = findViewById(R.id.tv_retailer_label);
        btnSave = findViewById(R.id.btn_save);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        ll_headquarters = findViewById(R.id.ll_headquarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        ll_top = findViewById(R.id.ll_top);
        rl_dist_head = findViewById(R.id.ll_dist_head);
        btn_unload = findViewById(R.id.btn_unload);
        tv_no_data = findViewById(R.id.tv_no_data);
        headLabel = findViewById(R.id.head_label);
        CardView cv_head_quarters = findViewById(R.id.cv_head_quarters);
        // Built on the application context, so it does not hold this activity. It is read for
        // setup values and stored responses.
        dbController = new DBController(SanSalesApplication.getApplication());
        // Initial code for the stored-key prefix. All master lists loaded at the end of this
        // method use it until a headquarters is picked.
        currentRsfCode = Constant.getRsfCode("kSfVANSALESLOADING", activity);
        // Setup lookups with fallbacks. The labels also go to the adapter so rows can show the
        // same caption.
        distributorLabelName = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);
        retailerLabelName = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
        tvDistributorLabel.setText(distributorLabelName);
        tvRetailerLabel.setText("From " + retailerLabelName);
        // Gives the view model used by updateLoadingStock to post the save.
        commonViewModel = ViewModelProviders.of(PriSaleReturnEntActivity.this).get(CommonViewModel.class);
        commonViewModel.init();

        // These fixed lists must exist before getCategoryList runs, because it maps each product's
        // stock and claim values to names through them; built later, every name would come out "".
        getStockTypeList();
        getClaimTypeList();

        Intent intent = getIntent();
        String title = "PRIMARY RETURN ENTRY";

        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        // Without the extra, returnType stays 1, the primary return with no retailer row.
        if (intent.hasExtra("returnType")) {
            returnType = intent.getIntExtra("returnType", 1);
        }
        tvTitle.setText(title);
        if (returnType == 1) {
            ll_retailer.setVisibility(View.GONE);
        } else {
            ll_retailer.setVisibility(View.VISIBLE);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Read from setup with 0 as the fallback when no value is set.
        hideCaseField = Constant.getInstance().getSetup("hideClosingStockCase", 0, dbController);
        hideBatchNoField = 1;
        hideMfgField = 1;
        filterType = Constant.getInstance().getSetup("searchFilterType", 1, dbController);

        // Every row event from the nested adapter goes to the row form of updateData. Its
        // arguments carry the clicked row, its category and item positions, the typed value, which
        // control was touched and the inner adapter to refresh.
        closingStockNestedAdapter = new ClosingStockNestedAdapter(categoryModelList, activity, hideCaseField, hideBatchNoField, hideMfgField, new OnPriSaleReturnListener() {
            @Override
            public void onClickProduct(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, String value, int clickPosition, PriSalesRetEntAdapter priSalesRetEntAdapters) {
                updateData(position, productModel, categoryPosition, itemPosition, value, clickPosition, priSalesRetEntAdapters);
            }
        },filterType);
        closingStockNestedAdapter.setStockType(stockType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rvClosingStock.setLayoutManager(layoutManager);
        rvClosingStock.setAdapter(closingStockNestedAdapter);
        closingStockNestedAdapter.setDistributorLabelName(distributorLabelName);
        closingStockNestedAdapter.setReturnType(returnType);
        // Copies distributorList into the shared Constant.selectionModels and flags the picker to
        // read from there, so the list is not sent as an extra. Its result comes back with type 2.
        cvDistributors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user type of 2 must choose a headquarters first. An empty headquarters text
                // only shows a toast and opens nothing.
                if (Constant.getInstance().getValue("kUserType", 1) == 2) {
                    if (tvHeadquarters.length() > 0) {
                        Intent intent = new Intent(activity, SelectionActivity.class);
                        Constant.getInstance().selectionModels.clear();
                        Constant.getInstance().selectionModels.addAll(distributorList);
                        intent.putExtra("isLoadFromConstant", true);
                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                    } else {
                        Toast.makeText(PriSaleReturnEntActivity.this, "select Headquarter", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(distributorList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
        });
        // Same flow as the distributor card but with retailerList, whose models carry tag 3.
        cvRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.getInstance().getValue("kUserType", 1) == 2) {
                    if (tvHeadquarters.length() > 0) {
                        Intent intent = new Intent(activity, SelectionActivity.class);
                        Constant.getInstance().selectionModels.clear();
                        Constant.getInstance().selectionModels.addAll(retailerList);
                        intent.putExtra("isLoadFromConstant", true);
                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                    } else {
                        Toast.makeText(PriSaleReturnEntActivity.this, "select Headquarter", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(retailerList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
        });

        // Filters the product rows on every edit. Only afterTextChanged acts; the other callbacks
        // only log.
        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SanSalesApplication.printUsrLog(TAG, "onTextChanged: test ");

            }

            @Override
            public void afterTextChanged(Editable s) {
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText ");
                // Hides the distributor header while a query is typed and shows it again when the
                // box is cleared.
                if (s.toString().length() > 0) {
                    rl_dist_head.setVisibility(View.GONE);
                } else {
                    rl_dist_head.setVisibility(View.VISIBLE);
                }
                // Lower-cases the query before passing it to the adapter's filter, so the filter
                // gets "abc" whether "ABC" or "abc" was typed.
                updateData(s.toString().toLowerCase());

            }

        });

        // Hidden at start. getCategoryList shows the save button when categories exist, and the
        // search field becomes visible again only after a save response arrives.
        et_search_product.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
        btn_unload.setVisibility(View.GONE);
        // The keyboard's search key runs Constant.performSearch and consumes the event; any other
        // action is left to the default handling.
        et_search_product.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Constant.performSearch(et_search_product, PriSaleReturnEntActivity.this);
                    return true;
                }
                return false;
            }
        });
        // Only user type 2 gets the headquarters card. Its subordinate list is loaded here and
        // sent to the picker as an extra, and a pick returns with type 6.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            getSFList();
            headLabel.setVisibility(View.VISIBLE);
            cv_head_quarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            headLabel.setVisibility(View.GONE);
            cv_head_quarters.setVisibility(View.GONE);
        }
        // First load with the code from the stored setting. The distributor stays empty until
        // picked, so no old entries are fetched here.
        getDistributerList();
        getRetailerList();
        getCategoryList();
    }

    /**
     * Asks the server for earlier return entries of the chosen distributor for today's date, then
     * rebuilds the rows. Every outcome (data, empty body, exception or failure) ends in
     * getCategoryList, so the list is always rebuilt.
     */
    public void getEntryData() {
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/prireturndata");
        params.put("stkcode", distributorId);
        String date = TimeUtils.getCurrentTime("yyyy-MM-dd");
        params.put("crntdt", date);
        params.put("State_Code", Constant.STATE_CODE);
        params.put("sfCode", currentRsfCode);
        // Cleared before the request, so a failed or empty reply leaves no entries from the
        // previous distributor to merge.
        priReturnResponse = "";
        jsonOldData = null;
        ApiClient.getClient().create(ApiInterface.class).getQueryResponse(params).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // onDestroy sets activity to null, so a reply that arrives after the screen is
                // gone does nothing.
                if (activity == null) {
                    return;
                }
                try {
                    JsonArray jsonArray = response.body();

                    // Only a non-null body is kept as priReturnResponse. The rows are rebuilt
                    // either way.
                    if ((jsonArray != null && !jsonArray.equals(""))) {
                        priReturnResponse = jsonArray.toString();
                        SanSalesApplication.printUsrLog("PriSaleReturnEntryActivity11", "PriSaleReturnEntryActivity" + jsonArray.toString());
                        getCategoryList();
                    } else {
                        getCategoryList();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    getCategoryList();
                }

            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // After a failure the list is still rebuilt, now without old entries, because the
                // response text was cleared before the call.
                call.cancel();
                if (activity == null) {
                    return;
                }
                SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "onFailure" + t.toString());
                getCategoryList();

            }
        });
    }

    /**
     * Hands the query to the adapter's filter, which decides which rows stay visible.
     */
    private void updateData(String s) {
        closingStockNestedAdapter.getFilter().filter(s);
    }

    /**
     * Builds the save payload from every product with a positive case or piece count, hides the
     * form while the request runs, and restores it when the response is observed. Success shows a
     * toast and finishes the screen.
     */
    private void updateLoadingStock() {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject0 = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();
        JsonArray jsonArray1 = new JsonArray();
        // Reads the adapter's product list, which holds the same models that updateData and the
        // picker results modify.
        for (CategoryModel categoryModel : closingStockNestedAdapter.getProductList()) {
            for (CategoryModel.ProductModel productModel : categoryModel.getProductModelArrayList()) {
                // Rows with both counts at 0 are left out. The save check has already rejected a
                // list with no such row.
                if (productModel.getQuantity() > 0 || productModel.getPieceQty() > 0) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("id", productModel.getId());
                    jsonObject.addProperty("name", productModel.getName());
                    jsonObject.addProperty("pSlNo", productModel.getpSINo());
                    jsonObject.addProperty("product_unit", productModel.getProductUnitName());
                    jsonObject.addProperty("Unit_code", productModel.getUnitCode());
                    // These keys are always sent empty.
                    jsonObject.addProperty("Default_UOM", "");
                    jsonObject.addProperty("cateid", productModel.getCatid());
                    // Commas are removed from the division code, so "3," becomes "3".
                    jsonObject.addProperty("Division_Code", (Constant.DIVISION_CODE.replaceAll(",", "")));
                    jsonObject.addProperty("conversionQty", productModel.getOrdConv());
                    jsonObject.addProperty("Default_UOMQty", "");
                    jsonObject.addProperty("Code", productModel.getCode());
                    jsonObject.addProperty("Product_Type_Code", productModel.getProductTypeCode());
                    jsonObject.addProperty("product_netwt", productModel.getProduct_netwt());
                    jsonObject.addProperty("OrdConv", productModel.getOrdConv());
                    jsonObject.addProperty("HSN", "");
                    jsonObject.addProperty("Product_Image", "");
                    jsonObject.addProperty("Product_Description", productModel.getProductDescription());
                    jsonObject.addProperty("Base_Unit_code", productModel.getBase_Unit_code());
                    jsonObject.addProperty("Product_Sale_Unit", productModel.getProduct_Sale_Unit());
                    jsonObject.addProperty("OrdConvSec", productModel.getOrdConvSec());
                    // Qty carries the case count and PQty the piece count, as set by updateData
                    // for click positions 1 and any other value.
                    jsonObject.addProperty("Qty", productModel.getQuantity());
                    jsonObject.addProperty("PQty", productModel.getPieceQty());
                    jsonObject.addProperty("S_name", productModel.getsName());
                    jsonObject.addProperty("QType", productModel.getStockType());
                    jsonObject.addProperty("QTypeNm", productModel.getStockTypeNm());
                    jsonObject.addProperty("ClaimType", productModel.getClaimType());
                    jsonObject.addProperty("ClaimTypeNm", productModel.getClaimTypeNm());
                    jsonObject.addProperty("damagebatch", productModel.getBatchNo());
                    jsonObject.addProperty("damageorderdate", productModel.getDate());
                    jsonArray1.add(jsonObject);
                }
            }

        }
        // The product array sits with the distributor id, the entry serial and the edit flag in
        // one object; DrId is added only for retailer returns.
        jsonObject1.add("RetProducts", jsonArray1);
        if (returnType == 2) {
            jsonObject1.addProperty("DrId", retailerId);
        }
        jsonObject1.addProperty("StkId", distributorId);
        jsonObject1.addProperty("trans_slno", Trans_SlNo);
        jsonObject1.addProperty("editReturn", editEntry);
        // Return type 2 goes under "OrderReturn" and any other type under "primaryOrderReturn".
        // The object is wrapped in a one-element array.
        if (returnType == 2) {
            jsonObject0.add("OrderReturn", jsonObject1);
        } else {
            jsonObject0.add("primaryOrderReturn", jsonObject1);
        }

        jsonArray.add(jsonObject0);

        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("axn", "dcr/save");
        queryParams.put("State_Code", Constant.STATE_CODE);

        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: jsonArray " + jsonArray);
        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: queryParams " + queryParams);

        // The form and the save button stay hidden until the response arrives, so a second save
        // cannot start meanwhile.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        rvClosingStock.setVisibility(View.GONE);
        et_search_product.setVisibility(View.GONE);

        // The observer is tied to this activity, so it stops receiving once the activity is
        // destroyed.
        commonViewModel.getData23_1(Constant.toRequestBody(jsonArray), queryParams, currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody responseBody) {
                // shimmerFrameLayout is null after onDestroy; the check keeps view calls off
                // destroyed fields.
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                    rvClosingStock.setVisibility(View.VISIBLE);
                    et_search_product.setVisibility(View.VISIBLE);
                    ll_top.setVisibility(View.VISIBLE);
                }
                try {
                    // A null body throws here; the form is already back, and the catch shows a
                    // message.
                    String response = responseBody.string();
                    // An empty body neither shows a message nor finishes; only the restored form
                    // remains.
                    if (!(response.equals(""))) {
                        JSONObject jsonObject = new JSONObject(response);
                        // A missing "success" key throws a JSONException, which the catch below
                        // turns into the server-problem toast.
                        if (jsonObject.getBoolean("success")) {
                            if (returnType == 2) {
                                Toast.makeText(activity, "Secondary Return Stock Entry submitted successfully", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, "Primary Return Stock Entry submitted successfully", Toast.LENGTH_SHORT).show();
                            }
                            finish();
                        } else {
                            // A failure with "sf_status" shows the server's message and logs the
                            // user out. Any other failure only shows a toast and keeps the form
                            // for a retry.
                            if (jsonObject.has("sf_status")) {
                                Toast.makeText(PriSaleReturnEntActivity.this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                Constant.getInstance().logoutUser(PriSaleReturnEntActivity.this);
                            } else {
                                Toast.makeText(activity, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Scans the stored distributor master for the matching id and returns its name. A missing key,
     * a parse error or no match all return "".
     */
    private String getDistributorName(String distributorId) {
        String arrOfDistributor = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (arrOfDistributor != null && !arrOfDistributor.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(arrOfDistributor);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("id").equals(distributorId)) {
                        return jsonObject.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Rebuilds the headquarters choices from the stored "subordinate_master" response, tagging
     * each with 6. A missing or empty response leaves the old list untouched.
     */
    private void getSFList() {
        String response = dbController.getResponse("subordinate_master");

        if (response != null && !response.equals("")) {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The user's own SF_CODE is left out, so only other codes can be picked.
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        if (currentRsfCode.equals(jsonObject.getString("id"))) {

                        }
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds distributorList from the stored master for the current code. An empty or missing
     * value keeps the previous list; a parse error stops the loop and keeps the rows added so far.
     */
    private void getDistributerList() {
        String arrOfDistributor = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (arrOfDistributor != null && !arrOfDistributor.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(arrOfDistributor);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Tag 2 routes the picked distributor to case 2 of onActivityResult, and the
                    // town name becomes the shown area.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    distributorList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds retailerList from the stored master for the current code, copying each optional
     * field only when present. An empty value keeps the previous list.
     */
    private void getRetailerList() {
        String arrOfRetailer = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (arrOfRetailer != null && !arrOfRetailer.equals("")) {
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(arrOfRetailer);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The model's id slot holds the record's Mobile_Number, and tag 3 routes the
                    // pick to case 3.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 3);
                    // Defaults to "0" when the record has no Doctor_Active_flag.
                    selectionModel.setDoctorActiveflag("0");
                    if (jsonObject.has("id")) {
                        // The mobile-number slot holds the record's "id". Case 3 reads this slot
                        // into retailerId, so the retailer id sent with a save is the record's id.
                        selectionModel.setMobileNumber((jsonObject.getString("id")));
                    }
                    if (jsonObject.has("town_name")) {
                        selectionModel.setTownName((jsonObject.getString("town_name")));
                    }
                    if (jsonObject.has("lat")) {
                        selectionModel.setLat((jsonObject.getString("lat")));
                    }
                    if (jsonObject.has("long")) {
                        selectionModel.setLng((jsonObject.getString("long")));
                    }
                    if (jsonObject.has("Mobile_Number")) {
                        // The area slot also holds Mobile_Number.
                        selectionModel.setArea((jsonObject.getString("Mobile_Number")));
                    }
                    if (jsonObject.has("ListedDr_Address1")) {
                        selectionModel.setAddr((jsonObject.getString("ListedDr_Address1")));
                    }
                    if (jsonObject.has("imgurl")) {
                        selectionModel.setProfileImage((jsonObject.getString("imgurl")));
                    }
                    if (jsonObject.has("town_code")) {
                        selectionModel.setTownCode((jsonObject.getString("town_code")));
                    }
                    if (jsonObject.has("Doc_cat_code")) {
                        selectionModel.setDoc_cat_code((jsonObject.getString("Doc_cat_code")));
                    }
                    if (jsonObject.has("Doctor_Active_flag")) {
                        selectionModel.setDoctorActiveflag((jsonObject.getString("Doctor_Active_flag")));
                    }
                    retailerList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds categoryModelList from stored categories, products and rates, merging any earlier
     * entries from priReturnResponse, then hands the list to the adapter. It also wires the save
     * button whenever at least one category results.
     */
    private void getCategoryList() {
        // Categories come from the database controller, while products and rates come from stored
        // values. All are keyed with currentRsfCode.
        String arrOfCategory = dbController.getResponse(currentRsfCode + "category_master");
        String arrOfProduct = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        String arrOfRate = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");
        // Each source is parsed on its own. A source that fails to parse stays null and its step
        // is skipped, so missing rates leave prices at the model defaults.
        JSONArray jsonCategoryArray = null, jsonProductArray = null, jsonRateArray = null;
        try {
            jsonCategoryArray = new JSONArray(arrOfCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonProductArray = new JSONArray(arrOfProduct);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonRateArray = new JSONArray(arrOfRate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty priReturnResponse throws here. jsonOldData then keeps its value, which
        // getEntryData has set to null.
        try {
            jsonOldData = new JSONArray(priReturnResponse);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a non-empty category array clears and rebuilds the list. Otherwise the previous
        // rows stay, and the adapter setup below still runs.
        if (jsonCategoryArray != null && jsonCategoryArray.length() > 0) {
            categoryModelList.clear();
            for (int i = 0; i < jsonCategoryArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonCategoryArray.getJSONObject(i);
                    // A category with id -1 is skipped.
                    if (jsonObject.getInt("id") != -1) {
                        CategoryModel categoryModel = new CategoryModel(jsonObject.getInt("id"), 0, jsonObject.getString("Product_Cat_Code"), jsonObject.getString("name"), "", "");
                        if (jsonProductArray != null && jsonProductArray.length() > 0) {
                            ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
                            // a broken product entry leaves the category without its product list
                            try {
                                for (int j = 0; j < jsonProductArray.length(); j++) {
                                    JSONObject jsonProductObject = jsonProductArray.getJSONObject(j);
                                    if (jsonProductObject.getInt("cateid") == jsonObject.getInt("id")) {
                                        String productId = jsonProductObject.getString("id");
                                        String productName = jsonProductObject.getString("name");
                                        String productUnitName = jsonProductObject.getString("product_unit");
                                        String productTypeCode = jsonProductObject.getString("Product_Type_Code");
                                        String unitCode = jsonProductObject.getString("Unit_code");
                                        Integer pSiNo = jsonProductObject.getInt("pSlNo");
                                        String product_netwt = jsonProductObject.getString("product_netwt");
                                        String productDescription = jsonProductObject.getString("Product_Description");
                                        String Base_Unit_code = jsonProductObject.getString("Base_Unit_code");
                                        String Product_Sale_Unit = jsonProductObject.getString("Product_Sale_Unit");
                                        String OrdConvSec = jsonProductObject.getString("OrdConvSec");
                                        String code = jsonProductObject.getString("Code");
                                        // Falls back to a conversion of 1 when the product has no
                                        // OrdConv. A matching old entry replaces it with its
                                        // ConvQty.
                                        int convQty = 1;
                                        if (jsonProductObject.has("OrdConv")) {
                                            convQty = jsonProductObject.getInt("OrdConv");
                                        }
                                        // Defaults for a product with no earlier entry: no counts,
                                        // stock type 0, and empty batch, date and claim.
                                        int cQty = 0;
                                        int sType = 0;
                                        String sTypeNm = "";
                                        String date = "";
                                        String batchno = "";
                                        String claimType = "";
                                        int pieceQty=0;

                                        // Every old row is checked against every product. With p
                                        // products and r rows that is p times r checks for each
                                        // rebuild.
                                        if (jsonOldData != null && jsonOldData.length() > 0) {
                                            for (int k = 0; k < jsonOldData.length(); k++) {
                                                JSONObject List = jsonOldData.getJSONObject(k);

                                                String ProdCode = "";
                                                if (List.has("ProdCode")) {
                                                    ProdCode = List.getString("ProdCode");
                                                }
                                                if (List.has("Stk_Code")) {
                                                    List.getString("Stk_Code");
                                                }
                                                // Each old row overwrites Trans_SlNo, so the serial
                                                // of the last row is the one that is kept.
                                                if (List.has("Trans_SlNo")) {
                                                    Trans_SlNo = List.getString("Trans_SlNo");
                                                }
                                                // Any old row, matching or not, marks the next save
                                                // as an edit of the earlier entry.
                                                editEntry = 1;
                                                // Only rows for this product with a positive case or
                                                // piece count are copied. If several match, the last
                                                // one wins.
                                                if (productId.trim().equalsIgnoreCase(ProdCode)
                                                        && (List.getInt("Ret_Case") > 0 || List.getInt("Ret_Qty") > 0)) {
                                                    cQty = List.getInt("Ret_Case");
                                                    convQty = List.getInt("ConvQty");
                                                    pieceQty = List.getInt("Ret_Qty");
                                                    batchno = List.getString("damagebatch");
                                                    date = List.getString("damageorderdate");
                                                    claimType = List.getString("Claim");
                                                    sType=List.getInt("QType_Id");
                                                    sTypeNm = List.getString("QType");
                                                }
                                            }
                                        }

                                        // The product is built with the conversion that may have
                                        // come from the old entry, so the totals below use that
                                        // value.
                                        CategoryModel.ProductModel productModel = new CategoryModel.ProductModel(productId, productName, productUnitName, productTypeCode, productDescription, unitCode, pSiNo, jsonProductObject.getInt("cateid"), product_netwt, code, convQty);
                                        productModel.setQuantity(cQty);
                                        productModel.setPieceQty(pieceQty);
                                        productModel.setBatchNo(batchno);
                                        productModel.setDate(date);
                                        productModel.setClaimType(claimType);
                                        productModel.setStockType(sType);
                                        // The stored numeric type and "Y"/"N" claim are turned
                                        // into display names through the fixed lists. An unmatched
                                        // value gives "".
                                        productModel.setStockTypeNm(getSelectTypeName(sType));
                                        productModel.setClaimTypeNm(getClaimTypeName(claimType));
                                        productModel.setsName(sTypeNm);
                                        // The first rate row whose Product_Detail_Code equals the
                                        // product id supplies the prices, and the loop then stops.
                                        if (jsonRateArray != null && jsonRateArray.length() > 0) {
                                            // a broken rate entry only stops the rate lookup for this product
                                            try {
                                                for (int k = 0; k < jsonRateArray.length(); k++) {
                                                    JSONObject jsonRateObject = jsonRateArray.getJSONObject(k);
                                                    if (jsonRateObject.getString("Product_Detail_Code").equals(productId)) {
                                                        int State_Code = jsonRateObject.getInt("State_Code");
                                                        int Division_Code = jsonRateObject.getInt("Division_Code");
                                                        double Distributor_Price = jsonRateObject.getDouble("Distributor_Price");
                                                        double Retailor_Price = jsonRateObject.getDouble("Retailor_Price");
                                                        double DistCasePrice = jsonRateObject.getDouble("DistCasePrice");
                                                        String RetailCasePrice = jsonRateObject.getString("RetailCasePrice");
                                                        String MRP_Price = jsonRateObject.getString("MRP_Price");
                                                        String Product_Detail_Code = jsonRateObject.getString("Product_Detail_Code");

                                                        // If SS_Base_Rate is missing, both SS rates stay 0.
                                                        // If only SS_Case_Rate is missing, the base rate is
                                                        // kept and the case rate becomes 0.
                                                        double SS_Base_Rate = 0;
                                                        double SS_Case_Rate;
                                                        try {
                                                            SS_Base_Rate = jsonRateObject.getDouble("SS_Base_Rate");
                                                            SS_Case_Rate = jsonRateObject.getDouble("SS_Case_Rate");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            SS_Case_Rate = 0;
                                                        }
                                                        productModel.setStateCod(State_Code);
                                                        productModel.setDivisionCode(Division_Code);
                                                        productModel.setDistributorPrice(Distributor_Price);
                                                        productModel.setRetailerPrice(Retailor_Price);
                                                        productModel.setDistCasePrice(DistCasePrice);
                                                        // Counts cases only: 3 cases at a price of 10 with
                                                        // conversion 6 gives 3 × 10 × 6 = 180. Pieces are
                                                        // added only later, in updateData.
                                                        double totalPrice = cQty * Distributor_Price * convQty;
                                                        productModel.setTotalAmount(totalPrice);
                                                        HashMap<String, Double> distList = new HashMap<>();
                                                        try {
                                                            // Builds a map from stockist code to price. An empty
                                                            // or unreadable price is stored as 0, and an error
                                                            // anywhere leaves the map with the entries read so
                                                            // far.
                                                            if (!jsonRateObject.isNull("distList")) {
                                                                JSONArray distListArray = jsonRateObject.getJSONArray("distList");
                                                                for (int l = 0; l < distListArray.length(); l++) {
                                                                    JSONObject distObject = distListArray.getJSONObject(l);
                                                                    double price = 0;
                                                                    try {
                                                                        if (distObject.getString("price") != null && !distObject.getString("price").equals("")) {
                                                                            price = distObject.getDouble("price");
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    distList.put(distObject.getString("Stockist_Code"), price);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        // Distributor_Price becomes the unit price that
                                                        // getActualPrice returns for the totals in
                                                        // updateData.
                                                        productModel.setPrice(Distributor_Price);
                                                        productModel.setRetailCasePrice(RetailCasePrice);
                                                        productModel.setMrpPrice(MRP_Price);
                                                        productModel.setProcutDetailCode(Product_Detail_Code);
                                                        productModel.setSsBaseRate(SS_Base_Rate);
                                                        productModel.setSsCaseRate(SS_Case_Rate);
                                                        productModel.setDistList(distList);
                                                        break;
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Records where the model sits, with
                                        // categoryModelList.size() as the index this category is
                                        // about to take.
                                        productModel.setCategoryPosition(categoryModelList.size());
                                        productModel.setCurrentItemPosition(productModelArrayList.size());
                                        productModelArrayList.add(productModel);
                                    }
                                }
                                categoryModel.setProductModelArrayList(productModelArrayList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // A category is added even when no product array exists or reading its
                        // products failed, in which case its product list is not set here.
                        categoryModelList.add(categoryModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // a broken category entry stops reading the remaining categories
                    break;
                }
            }
        }

        // The adapter gets the current distributor, label, retailer and return type on every
        // rebuild, before any row is shown.
        closingStockNestedAdapter.setDistributorId(distributorId);
        closingStockNestedAdapter.setDistributorLabelName(distributorLabelName);
        closingStockNestedAdapter.setRetailerId(retailerId);
        closingStockNestedAdapter.setReturnType(returnType);
        if (categoryModelList.size() > 0) {
            closingStockNestedAdapter.filterList(categoryModelList);
            btnSave.setVisibility(View.VISIBLE);
            rvClosingStock.setVisibility(View.VISIBLE);
            // The checks run in a fixed order, and the first one that fails shows its toast:
            // retailer for type 2, then distributor, then at least one counted row, then types for
            // counted rows, then counts for typed rows. Only when all pass does the confirmation
            // dialog appear.
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (returnType == 2 && retailerId.equals("")) {
                        Toast.makeText(activity, "Please Select the Retailer", Toast.LENGTH_SHORT).show();
                    } else if (vanSalesUnload == 0 && (distributorId.equals("") || distributorName.equals(""))) {
                        Toast.makeText(activity, "Please Select the Distributor", Toast.LENGTH_SHORT).show();
                    } else if (isEmptySelected()) {
                        Toast.makeText(activity, "Empty Product List", Toast.LENGTH_SHORT).show();
                    } else if (isTypeSelected()) {
                        Toast.makeText(activity, "Select Stock Type And Claim Type", Toast.LENGTH_SHORT).show();
                    } else if (isQtySelected()) {
                        Toast.makeText(activity, "Enter case or piece qty ", Toast.LENGTH_SHORT).show();
                    } else {
                        showOrderConfirmationDialog();
                    }

                }
            });
        } else {
            // With no categories the save button is hidden, and the previous click handler is left
            // in place but cannot be reached.
            btnSave.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true when no product in the adapter's list has a positive case or piece count. It
     * stops at the first counted product.
     */
    private boolean isEmptySelected() {
        boolean isEmpty = true;
        for (CategoryModel categoryModel : closingStockNestedAdapter.getProductList()) {
            for (int j = 0; j < categoryModel.getProductModelArrayList().size(); j++) {
                ArrayList<CategoryModel.ProductModel> productModelArrayList = categoryModel.getProductModelArrayList();
                CategoryModel.ProductModel productModel = productModelArrayList.get(j);
                if (productModel.getQuantity() > 0 || productModel.getPieceQty() > 0) {
                    isEmpty = false;
                    break;
                }
            }
            if (!isEmpty) {
                break;
            }
        }
        return isEmpty;
    }

    /**
     * Returns true when some counted product still has a stock type of 0 or below, or an empty
     * claim name. For example, 2 cases with stock type 3 but no claim gives true, which blocks the
     * save.
     */
    private boolean isTypeSelected() {
        int count = 0;
        for (CategoryModel categoryModel : closingStockNestedAdapter.getProductList()) {
            for (int j = 0; j < categoryModel.getProductModelArrayList().size(); j++) {
                if ((categoryModel.getProductModelArrayList().get(j).getQuantity() > 0 || categoryModel.getProductModelArrayList().get(j).getPieceQty() > 0) && (categoryModel.getProductModelArrayList().get(j).getStockType() <= 0 || categoryModel.getProductModelArrayList().get(j).getClaimTypeNm().equalsIgnoreCase(""))) {
                    count++;
                }
            }
        }
        return count > 0;
    }

    /**
     * Returns true when some product has a stock type or a claim name but 0 cases and 0 pieces.
     * For example, a product with stock type 3 and no counts blocks the save.
     */
    private boolean isQtySelected() {
        int count = 0;
        for (CategoryModel categoryModel : closingStockNestedAdapter.getProductList()) {
            for (int j = 0; j < categoryModel.getProductModelArrayList().size(); j++) {
                if ((categoryModel.getProductModelArrayList().get(j).getStockType() > 0 || !categoryModel.getProductModelArrayList().get(j).getClaimTypeNm().equalsIgnoreCase("")) && categoryModel.getProductModelArrayList().get(j).getQuantity() <=0 && categoryModel.getProductModelArrayList().get(j).getPieceQty() <= 0) {
                    count++;
                }
            }
        }
        return count > 0;
    }

    /**
     * Runs updateLoadingStock only on OK; cancel just closes the dialog and keeps the entries.
     */
    private void showOrderConfirmationDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Do you want to Return the Stock?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        updateLoadingStock();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                try {
                    String name = "";
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
                    // Defaults apply when an extra is missing: type 1 falls to the default case,
                    // and id "1" is used as is.
                    int type = 1;
                    if (data.hasExtra("type")) {
                        type = data.getIntExtra("type", 1);
                    }
                    String mobile;

                    String id = "1";
                    if (data.hasExtra("id")) {
                        id = data.getStringExtra("id");
                    }
                    int position = 2;
                    if (data.hasExtra("position")) {
                        position = data.getIntExtra("position", 2);
                    }
                    // The retailer's id is read from the returned model's mobile-number slot.
                    // Other types get an empty string.
                    if (type == 3 && data.hasExtra("selectionListModel")) {
                        SelectionModel selectionListModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                        mobile = selectionListModel.getMobileNumber();
                    } else {
                        mobile = "";
                    }
                    switch (type) {
                        // A distributor pick shows the returned name, then replaces it with the
                        // name found in the distributor master. If no match is found, both the
                        // text and distributorName become "", and saving is refused.
                        case 2:
                            tvDistributors.setText(name);
                            distributorId = id;
                            distributorName = getDistributorName(distributorId);
                            tvDistributors.setText(distributorName);
                            closingStockNestedAdapter.setDistributorId(distributorId);
                            getDistributerList();
                            // For primary returns the earlier entries are fetched. The serial and
                            // edit flag are reset right after the call is queued, before the
                            // reply's getCategoryList runs, so a reply with old rows can set them
                            // again.
                            if (returnType == 1) {
                                getEntryData();
                                Trans_SlNo = "";
                                editEntry = 0;
                            } else {
                                // Retailer returns skip the fetch and only redraw the rows.
                                closingStockNestedAdapter.notifyDataSetChanged();
                            }
                            break;
                        // Stores the retailer id and passes it to the adapter so the rows redraw
                        // with it.
                        case 3:
                            tvRetailer.setText(name);
                            retailerId = mobile;
                            closingStockNestedAdapter.setRetailerId(mobile);
                            closingStockNestedAdapter.notifyDataSetChanged();
                            break;
                        // A headquarters pick switches the key prefix, shows a loading dialog and
                        // runs AsyncMaster for the new code.
                        case 6:
                            tvHeadquarters.setText(name);
                            currentRsfCode = id;
                            ProgressDialog.showWithText(activity, getApplicationContext().getString(R.string.data_loading));
                            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    // On success it clears the chosen distributor and hides the
                                    // form, then reloads the distributor, retailer and category
                                    // lists under the new prefix. The loading dialog is cancelled
                                    // only after these run.
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                    Handler handler = new Handler();
                                    // A Handler with no looper argument uses the current thread's
                                    // looper, so the rebuild is queued with zero delay instead of
                                    // running inside the callback.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvDistributors.setText("");
                                            distributorId = "";
                                            tv_no_data.setVisibility(View.GONE);
                                            rvClosingStock.setVisibility(View.GONE);
                                            btnSave.setVisibility(View.GONE);
                                            et_search_product.setVisibility(View.GONE);
                                            getDistributerList();
                                            getRetailerList();
                                            getCategoryList();
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);


                                }
                            }, activity).execute();
                            break;
                        // Sets the stock type on the product from the last row event. A
                        // non-numeric id throws, and the outer catch skips the rest of the case.
                        case 21:
                            productModels.setStockType(Integer.parseInt(id));
                            productModels.setStockTypeNm(name);
                            boolean isPositionSet = false;
                            // Writes the model back into the first category that holds a product
                            // with the same id, then refreshes the inner adapter kept from that
                            // row event.
                            for (int i = 0; i < categoryModelList.size(); i++) {
                                ArrayList<CategoryModel.ProductModel> productModelArrayList = categoryModelList.get(i).getProductModelArrayList();
                                for (int j = 0; j < productModelArrayList.size(); j++) {
                                    if (productModelArrayList.get(j).getId().equals(productModels.getId())) {
                                        productModelArrayList.set(j, productModels);
                                        categoryModelList.get(i).setProductModelArrayList(productModelArrayList);
                                        isPositionSet = true;
                                        break;
                                    }
                                }
                                if (isPositionSet) {
                                    break;
                                }
                            }
                            if (priSalesRetEntAdapters != null) {
                                priSalesRetEntAdapters.notifyItemChanged(currentPositions);
                            }
                            priSalesRetEntAdapters.notifyDataSetChanged();
                            break;
                        // Sets the claim name and maps the picked id to a flag: 2 becomes "Y" and
                        // any other id becomes "N". getClaimTypeName maps the flag back.
                        case 22:
                            productModels.setClaimTypeNm(name);
                            claimTypeId = Integer.parseInt(id);
                            if(claimTypeId==2){
                                productModels.setClaimType("Y");
                            }else{
                                productModels.setClaimType("N");
                            }
                            // Uses the same id-based write-back as the stock type case, so a later
                            // save sees the claim on the product.
                            boolean isClaimTypeSet = false;
                            for (int i = 0; i < categoryModelList.size(); i++) {
                                ArrayList<CategoryModel.ProductModel> productModelArrayList = categoryModelList.get(i).getProductModelArrayList();
                                for (int j = 0; j < productModelArrayList.size(); j++) {
                                    if (productModelArrayList.get(j).getId().equals(productModels.getId())) {
                                        productModelArrayList.set(j, productModels);
                                        categoryModelList.get(i).setProductModelArrayList(productModelArrayList);
                                        isClaimTypeSet = true;
                                        break;
                                    }
                                }
                                if (isClaimTypeSet) {
                                    break;
                                }
                            }
                            if (priSalesRetEntAdapters != null) {
                                priSalesRetEntAdapters.notifyItemChanged(currentPositions);
                            }
                            priSalesRetEntAdapters.notifyDataSetChanged();
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3) {
                photoList.clear();
                photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
            }
        } else {
            // Only results other than RESULT_OK reach the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        cvDistributors = null;
        tvDistributors = null;
        rvClosingStock = null;
        btnSave = null;
        shimmerFrameLayout = null;
        currentRsfCode = null;
        sfList = null;
        distributorList = null;
        dbController = null;
        tvHeadquarters = null;
        distributorId = null;
        photoList = null;
        distributorName = null;
        categoryModelList = null;
        commonViewModel = null;
        closingStockNestedAdapter = null;
        ll_top = null;
        et_search_product = null;
        activity = null;
        rl_dist_head = null;
        cvRetailer = null;
        tvRetailer = null;
        super.onDestroy();
    }

    /**
     * Handles one row event. It stores the product and inner adapter for later picker results,
     * applies a typed count or opens the stock or claim picker, recomputes the row total, writes
     * the model back by id and refreshes the row.
     */
    private void updateData(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, String value, int clickPosition, PriSalesRetEntAdapter priSalesRetEntAdapter) {
        SanSalesApplication.printUsrLog("ClosingStockNested", "updateData: currentPosition " + position + " categoryPosition " + categoryPosition + " itemPosition " + itemPosition);

        this.productModels = productModel;
        this.priSalesRetEntAdapters = priSalesRetEntAdapter;
        currentPositions = categoryPosition;
        int quantity = 0;
        // An empty value counts as 0. A non-numeric value throws from parseInt, and nothing here
        // catches it.
        if (value.length() > 0) {
            quantity = Integer.parseInt(value);
        }
        // Click position 1 sets the case count, 3 opens the stock type picker, 4 opens the claim
        // picker, and any other value sets the piece count. The picker branches change no count,
        // so the total below is just recomputed.
        if (clickPosition == 1) {
            productModel.setQuantity(quantity);
        }else if (clickPosition == 3) {
            Intent intent1 = new Intent(this, SelectionActivity.class);
            intent1.putExtra("selectionList", stockTypeList);
            intent1.putExtra("index", -3);
            startActivityForResult(intent1, ACTIVITY_REQUEST_CODE);

        } else if (clickPosition == 4) {
            Intent intent1 = new Intent(this, SelectionActivity.class);
            intent1.putExtra("selectionList", claimTypeList);
            intent1.putExtra("index", -3);
            startActivityForResult(intent1, ACTIVITY_REQUEST_CODE);

        }else {
            productModel.setPieceQty(quantity);
        }
        // Cases are converted to pieces and loose pieces are added. Price 10, 2 cases, conversion
        // 12 and 5 pieces gives 10 × 2 × 12 + 10 × 5 = 290.
        double price = getActualPrice(productModel);
        double totalPrice = (price * productModel.getQuantity()) * productModel.getOrdConv();
        double p2 = price * productModel.getPieceQty();
        totalPrice = totalPrice + p2;
        productModel.setTotalAmount(totalPrice);
        boolean isPositionSet = false;
        // Replaces the list entry for the first product with the same id, so the adapter's list
        // and categoryModelList refer to the edited model.
        for (int i = 0; i < categoryModelList.size(); i++) {
            ArrayList<CategoryModel.ProductModel> productModelArrayList = categoryModelList.get(i).getProductModelArrayList();
            for (int j = 0; j < productModelArrayList.size(); j++) {
                if (productModelArrayList.get(j).getId().equals(productModel.getId())) {
                    productModelArrayList.set(j, productModel);
                    categoryModelList.get(i).setProductModelArrayList(productModelArrayList);
                    isPositionSet = true;
                    break;
                }
            }
            if (isPositionSet) {
                break;
            }
        }
        // Refreshes only the touched row, at the position given by the adapter.
        if (priSalesRetEntAdapter != null) {
            priSalesRetEntAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Returns the unit price set from Distributor_Price in getCategoryList, or the model's default
     * when no rate matched.
     */
    public double getActualPrice(CategoryModel.ProductModel productModel) {
        return productModel.getPrice();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the exit is confirmed in the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Confirm Exit")
                .setMessage("Do you want to Exit?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Returns RESULT_OK with "closeActivity" set to true, then finishes. It is called only from
     * the home button's handler.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the fixed stock type choices with ids 1 to 5 and tag 21, which routes a pick to case
     * 21. The list is cleared first, so repeated calls do not duplicate entries.
     */
    private void getStockTypeList() {
        String response = "[{\"id\":\"1\",\"name\":\"Sampling\"},{\"id\":\"2\",\"name\":\"Promotion\"},{\"id\":\"3\",\"name\":\"Damage\"},{\"id\":\"4\",\"name\":\"Replacements\"},{\"id\":\"5\",\"name\":\"Others\"}]";
        SanSalesApplication.printUsrLog(TAG, "stockTypeList" + response);

        stockTypeList.clear();
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 21);
                stockTypeList.add(selectionModel);
            }
            SanSalesApplication.printUsrLog(TAG, "getStockTypeList: " + stockTypeList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the two claim choices with tag 22. Id 2 is the one case 22 maps to "Y".
     */
    private void getClaimTypeList() {
        String response = "[{\"id\":\"1\",\"name\":\"Non - Claimable\"},{\"id\":\"2\",\"name\":\"Claimable\"}]";
        SanSalesApplication.printUsrLog(TAG, "stockTypeList" + response);

        claimTypeList.clear();
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 22);
                claimTypeList.add(selectionModel);
            }
            SanSalesApplication.printUsrLog(TAG, "getClaimTypeList: " + claimTypeList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stock type name whose id equals the number as text, for example 3 gives
     * "Damage". The value 0, used for products with no earlier entry, gives "".
     */
    public String getSelectTypeName(int productType) {
        for (int i = 0; i < stockTypeList.size(); i++) {
            if ((stockTypeList.get(i).getId()).equals(String.valueOf(productType))) {
                return stockTypeList.get(i).getName();
            }
        }
        return "";
    }

    /**
     * Maps the stored flag to a claim id, then returns that id's name. "Y" or "y" gives
     * "Claimable", "N" gives "Non - Claimable", and anything else uses id 0, which matches nothing
     * and gives "".
     */
    public String getClaimTypeName(String productType) {
        int typeid=0;
        if(productType.equalsIgnoreCase("Y")){
            typeid=2;
        }else if(productType.equalsIgnoreCase("N")){
            typeid=1;
        }
        for (int i = 0; i < claimTypeList.size(); i++) {
            if ((claimTypeList.get(i).getId()).equals(String.valueOf(typeid))) {
                return claimTypeList.get(i).getName();
            }
        }
        return "";
    }



}
