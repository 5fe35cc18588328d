/*
 * Lets a sales user record the stock loaded into a van from a distributor. When the screen is
 * started with the extra vanSalesUnload set to 1, it records the stock unloaded from the van
 * instead. initView picks the mode, fetches the current stock through CommonViewModel and, for
 * loading, fetches the van list through Retrofit. The pickers run in SelectionActivity and come
 * back through onActivityResult, where the returned type tells a headquarters, distributor or van
 * pick apart. Each stock response is kept in jsonOldData, and updateUI and getCategoryList merge
 * it with the cached category, product and rate masters into the adapter's list. Quantity edits
 * reach updateData, and the save button leads through a confirmation to updateLoadingStock, which
 * posts the products and closes the screen on success.
 */
package com.melratix.sanfmcg.activity.vansales;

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
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.ClosingStockAdapter;
import com.melratix.sanfmcg.adapter.ClosingStockNestedAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CategoryModel.ProductModel;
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

public class VanStockLoadingActivity extends AppCompatActivity {
    private static final String TAG = "VanStockLoadingActivity";
    /**
     * Request code shared by the headquarters, distributor and van pickers. onActivityResult tells
     * their results apart by the returned type extra, not by this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    CardView cvDistributors;
    TextView tvDistributors, tvHeadquarters;
    ShimmerFrameLayout shimmerFrameLayout;
    RecyclerView rvClosingStock;
    LinearLayout ll_select_from,ll_top,ll_vandetail,ll_headquarters;
    Button btnSave, btn_unload;

    /**
     * User code whose cached masters are read. It prefixes the cache keys for stockists,
     * categories, products and rates, and it is replaced when a headquarters is picked.
     */
    String currentRsfCode = "";
    DBController dbController;
    ArrayList<SelectionModel> sfList;
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<PhotoModel> photoList =new ArrayList<>();
    String distributorId = "",distributorName = "";
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    CommonViewModel commonViewModel;
    ClosingStockNestedAdapter closingStockNestedAdapter;
    Activity activity;
    EditText et_search_product;
    RelativeLayout rl_dist_head,parent_layout;
    /**
     * Rows of the last stock fetch. getCategoryList reads them to prefill quantities, and the
     * headquarters change clears them to null before the next fetch.
     */
    JSONArray jsonOldData = null;
    int hideCaseField = 0;
    int hideBatchNoField = 0;
    int hideMfgField = 0;
    TextView tv_no_data,tv_rejected_msg;
    /**
     * Takes only the values 0, 1 or 2, set by getCurrentStock and sent with the save. In loading
     * mode, a value of 0 with no distributor picked makes updateUI show the no-data message
     * instead of the list.
     */
    int isAlreadyRejected = 0;
    TextView headLabel;
    int vanSalesUnload,vanId;
    int filterType=1;
    int stockType = ClosingStockNestedAdapter.VAN_STOCK_LOADING;//2 = Loading Stock ,3 = unloading stock(Van sales)
    /**
     * Becomes 1 only after a distributor is picked. The list is then shown even when the fetch
     * finds no rows, and a distributor taken from a row gives isAlreadyRejected 2 instead of 1.
     */
    int fromDistributorSelection = 0;
    String currentScreenTimeStamp="";
    CardView cvVanDetail;
    TextView tvVanDetail;
    /**
     * Van choices filled by getVanDetails. They are handed to SelectionActivity through Constant's
     * shared selection list, not through an intent extra.
     */
    ArrayList<SelectionModel> vanDetailsModels= new ArrayList<>();
    /**
     * Label of the picked van. The loading save sends it as VanNameWitRegId, together with vanId.
     */
    String NameWitId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_loading);
        initView();
    }

    /**
     * The stock fetch starts before the adapter further down is created. This works because
     * LiveData delivers to an observer only once the activity is started, which is after onCreate
     * has returned.
     */
    public void initView() {
        activity = this;
        ImageButton ib_back = findViewById(R.id.menubtn);
        ImageButton ib_home = findViewById(R.id.ib_home);
        TextView tv_title = findViewById(R.id.tv_title);
        ib_back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_home.setVisibility(View.VISIBLE);

        parent_layout = findViewById(R.id.pl);
        ib_home.setOnClickListener(new View.OnClickListener() {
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
        btnSave = findViewById(R.id.btn_save);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        ll_headquarters = findViewById(R.id.ll_headquarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        ll_top = findViewById(R.id.ll_top);
        rl_dist_head = findViewById(R.id.ll_dist_head);
        btn_unload = findViewById(R.id.btn_unload);
        tv_no_data = findViewById(R.id.tv_no_data);
        headLabel = findViewById(R.id.head_label);
        cvVanDetail = findViewById(R.id.cv_vandet);
        tvVanDetail = findViewById(R.id.tv_vandet);
        ll_vandetail = findViewById(R.id.ll_vandetail);

        CardView cv_head_quarters = findViewById(R.id.cv_head_quarters);

        dbController = new DBController(SanSalesApplication.getApplication());
        // Starts from the code stored for this screen's key. A headquarters pick in
        // onActivityResult replaces it and stores the new id through Constant.
        currentRsfCode = Constant.getRsfCode("kSfVANSALESLOADING",activity);

        // Built once per screen and sent as eKey with each save, so repeated saves from the same
        // screen send the same key.
        currentScreenTimeStamp=  "EK"+ Constant.SF_CODE+"-"+ TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");

        SanSalesApplication.printUsrLog(TAG, "sffff" + currentRsfCode);

        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        Intent intent = getIntent();

        // Without the extra, vanSalesUnload stays 0 and the screen opens in loading mode.
        if (intent.hasExtra("vanSalesUnload")){
            vanSalesUnload = intent.getIntExtra("vanSalesUnload",0);
        }
        SanSalesApplication.printUsrLog(TAG, "vanSalesUnload" + vanSalesUnload);

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Unloading hides the distributor and van sections and needs only the current stock.
        // Loading also fetches the van list so that the van picker has entries.
        if (vanSalesUnload == 1){
            stockType =ClosingStockNestedAdapter.VAN_STOCK_UNLOADING;
            tv_title.setText(activity.getString(R.string.stock_unloading));
            ll_select_from.setVisibility(View.GONE);
            fromDistributorSelection =0;
            ll_vandetail.setVisibility(View.GONE);
            getCurrentStock();
        } else {
            stockType =ClosingStockNestedAdapter.VAN_STOCK_LOADING;
            tv_title.setText(activity.getString(R.string.stock_loading));
            ll_select_from.setVisibility(View.VISIBLE);
            fromDistributorSelection =0;
            ll_vandetail.setVisibility(View.VISIBLE);
            getCurrentStock();
            getVanDetails();
        }
        // The case column follows the setup flag, with 0 as the default. The batch and manufacture
        // flags are fixed at 1 here, whatever the setup holds.
        hideCaseField = Constant.getInstance().getSetup("hideClosingStockCase",0,dbController);
        hideBatchNoField = 1;
        hideMfgField = 1;

        filterType = Constant.getInstance().getSetup("searchFilterType",1,dbController);

        // The listener forwards each case or piece edit from a row to updateData, which writes the
        // value into the product model and refreshes that row.
        closingStockNestedAdapter = new ClosingStockNestedAdapter(categoryModelList, activity, hideCaseField, hideBatchNoField,hideMfgField, new OnClosingStockListener() {
            @Override
            public void onClickProduct(int currentPosition, ProductModel model, int categoryPosition, int itemPosition, String name, int itemClicked, ClosingStockAdapter adapter) {
                updateData(currentPosition, model, categoryPosition, itemPosition, name, itemClicked, adapter);
            }
        },filterType);
        closingStockNestedAdapter.setStockType(stockType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvClosingStock.setLayoutManager(layoutManager);
        rvClosingStock.setAdapter(closingStockNestedAdapter);

        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                SanSalesApplication.printUsrLog(TAG, "onTextChanged: test ");
            }

            // While a query is present, the distributor and headquarters header is hidden. The
            // lowercased text filters the adapter, and clearing the box filters with an empty
            // string and shows the header again.
            @Override
            public void afterTextChanged(Editable editable) {
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText ");
                if (editable.toString().length() > 0) {
                    rl_dist_head.setVisibility(View.GONE);
                } else {
                    rl_dist_head.setVisibility(View.VISIBLE);
                }
                updateData(editable.toString().toLowerCase());
            }
        });

        // Search and save stay hidden until a stock response arrives. updateUI and getCategoryList
        // show them again.
        et_search_product.setVisibility(View.GONE);

        btnSave.setVisibility(View.GONE);
        btn_unload.setVisibility(View.GONE);

        et_search_product.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    Constant.performSearch(et_search_product, VanStockLoadingActivity.this);

                    return true;
                }
                return false;
            }
        });
        // If getVanDetails has not returned yet, the picker opens with whatever vanDetailsModels
        // holds at that moment, possibly nothing.
        cvVanDetail.setOnClickListener(v -> {
            Intent intent1 = new Intent(activity, SelectionActivity.class);
            Constant.getInstance().selectionModels.clear();
            Constant.getInstance().selectionModels.addAll(vanDetailsModels);
            intent1.putExtra("isLoadFromConstant",true);
            SanSalesApplication.printUsrLog(TAG, "sffff1" + currentRsfCode);
            startActivityForResult(intent1,ACTIVITY_REQUEST_CODE);
        });
        // A user type of 2 must pick a headquarters, which returns results of type 6, before
        // picking a distributor. Other users work under their own code and never see the
        // headquarters picker.
        if (Constant.getInstance().getValue("kUserType",1) == 2){
            if(sfList == null) sfList = new ArrayList<>();
            getSFList();
            headLabel.setVisibility(View.VISIBLE);
            cv_head_quarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(activity, SelectionActivity.class);
                    intent1.putExtra("selectionList", sfList);
                    startActivityForResult(intent1, ACTIVITY_REQUEST_CODE);
                }
            });

        } else {
            headLabel.setVisibility(View.GONE);
            cv_head_quarters.setVisibility(View.GONE);
        }
        // Fills distributorList from the stockist cache for the current code. The distributor
        // picker copies this list each time it is clicked.
        getDistributerList();

    }

    private void updateData(String s) {

        closingStockNestedAdapter.getFilter().filter(s);
    }

    /**
     * Attaches the distributor picker to the card. For a user type of 2, the picker opens only
     * once the headquarters label has text; otherwise the user gets a toast. getCurrentStock calls
     * this method on every path except when a fetched row already names a distributor.
     */
    private void setDistributorListener(){
        cvDistributors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.getInstance().getValue("kUserType",1) == 2){
                    if (tvHeadquarters.length()>0){
                        Intent intent1 = new Intent(activity, SelectionActivity.class);
                        Constant.getInstance().selectionModels.clear();
                        Constant.getInstance().selectionModels.addAll(distributorList);
                        intent1.putExtra("isLoadFromConstant",true);
                        SanSalesApplication.printUsrLog(TAG, "sffff1" + currentRsfCode);
                        startActivityForResult(intent1,ACTIVITY_REQUEST_CODE);
                    } else {
                        Toast.makeText(VanStockLoadingActivity.this,"select Headquarter",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent1 = new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(distributorList);
                    intent1.putExtra("isLoadFromConstant",true);
                    SanSalesApplication.printUsrLog(TAG, "sffff1" + currentRsfCode);
                    startActivityForResult(intent1,ACTIVITY_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Fetches today's stock rows and decides from the first row whether a distributor is already
     * fixed. Loading asks for the rejected list, while unloading asks for the inventory with Mod
     * 5. Both modes send the same user, state, division and date parameters. The JSON body carries
     * only the sort order and the designation.
     */
    private void getCurrentStock() {

        Map<String, Object> stringObjectMap = new HashMap<>();
        if(stockType == ClosingStockNestedAdapter.VAN_STOCK_LOADING) {
            stringObjectMap.put("axn", "get/rejectedList");
        } else {
            stringObjectMap.put("Mod", 5);
            stringObjectMap.put("axn", "get/DYBInv");
        }
        stringObjectMap.put("rptSF", Constant.SF_CODE);
        stringObjectMap.put("rptSFNew", currentRsfCode);
        stringObjectMap.put("sfCode", Constant.SF_CODE);
        stringObjectMap.put("rSF", Constant.RSF_CODE);
        stringObjectMap.put("State_Code", Constant.STATE_CODE);
        stringObjectMap.put("divisionCode", Constant.DIVISION_CODE);
        stringObjectMap.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));

        // The shimmer replaces the top section until a response arrives. The observer restores the
        // top section for any body, empty or not.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ll_top.setVisibility(View.GONE);

        JsonObject jsonObject1 = new JsonObject();
        JsonArray jsonArray1 = new JsonArray();
        jsonArray1.add("name asc");
        jsonObject1.addProperty("orderBy", jsonArray1.toString());
        jsonObject1.addProperty("desig",Constant.DESIG);

        // The observer runs on this activity's lifecycle. A failed fetch gives no body; it is
        // read as an empty one.
        commonViewModel.getData13_1(Constant.toRequestBody(jsonObject1),  stringObjectMap,Constant.SF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody responseBody) {
                try {
                    String jsonString = responseBody != null ? responseBody.string() : "";
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                    ll_top.setVisibility(View.VISIBLE);
                    // An empty body leaves the list hidden; a distributor can still be picked,
                    // which fetches the stock again.
                    if (!jsonString.equals("")) {

                        jsonOldData = new JSONArray(jsonString);
                        SanSalesApplication.printUsrLog(TAG, "getCurrentStock" + jsonOldData);

                        // Only a loading user whose type is not 2 inherits a distributor from the
                        // rows. Unloading users and type 2 users get isAlreadyRejected 0 and a
                        // pickable distributor card.
                        if((Constant.getInstance().getValue("kUserType", 1) != 2 && stockType ==ClosingStockNestedAdapter.VAN_STOCK_LOADING)) {
                            if (jsonOldData.length() > 0) {
                                // A reason equal to the text null, in any letter case, is skipped.
                                // The rejection message therefore shows only for real text.
                                if (jsonOldData.getJSONObject(0).has("Reject_Reason") && !jsonOldData.getJSONObject(0).getString("Reject_Reason").equalsIgnoreCase("null")){
                                    tv_rejected_msg.setVisibility(View.VISIBLE);
                                    tv_rejected_msg.setText("Rejected Msg : "+jsonOldData.getJSONObject(0).getString("Reject_Reason"));
                                }
                                // Only the first row is read. A non-empty StkId replaces
                                // distributorId, even one the user has just picked.
                                if (jsonOldData.getJSONObject(0).has("StkId") && !jsonOldData.getJSONObject(0).getString("StkId").equals("")) {
                                    distributorId = jsonOldData.getJSONObject(0).getString("StkId");
                                }
                                // With a distributor taken from the rows, the name comes from the
                                // cached stockist master and the label is disabled. No picker
                                // listener is attached on this path.
                                if (!distributorId.equalsIgnoreCase("")) {
                                    if (fromDistributorSelection == 1) {
                                        isAlreadyRejected = 2;
                                    } else {
                                        isAlreadyRejected = 1;
                                    }

                                    distributorName = getDistributorName(distributorId);
                                    tvDistributors.setText(distributorName);
                                    tvDistributors.setClickable(false);
                                    tvDistributors.setEnabled(false);
                                    tvDistributors.setFocusable(false);
                                    tvDistributors.setFocusable(false);
                                    tvDistributors.setEnabled(false);
                                    tvDistributors.setFocusableInTouchMode(false);
                                    tvDistributors.setFocusableInTouchMode(false);
                                } else {
                                    isAlreadyRejected = 2;
                                    setDistributorListener();
                                }
                            } else {
                                isAlreadyRejected = 0;
                                tv_rejected_msg.setVisibility(View.GONE);
                                setDistributorListener();
                            }
                        }else {
                            isAlreadyRejected = 0;
                            tv_rejected_msg.setVisibility(View.GONE);
                            setDistributorListener();
                        }
                        // Runs for every non-empty response, so each new fetch rebuilds the list
                        // from the new rows.
                        updateUI();

                    } else {
                        setDistributorListener();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The no-data message appears only in loading mode, before any distributor pick, and with
     * isAlreadyRejected 0. Every other case shows the list and rebuilds it through
     * getCategoryList. For example, an unloading screen always reaches getCategoryList, even when
     * the response is an empty array.
     */
    private void updateUI() {
        if (vanSalesUnload == 0 && fromDistributorSelection==0 && isAlreadyRejected==0){
            btnSave.setVisibility(View.GONE);
            rvClosingStock.setVisibility(View.GONE);
            et_search_product.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
            rvClosingStock.setVisibility(View.VISIBLE);
            et_search_product.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            getCategoryList();
        }

    }

    /**
     * Builds the save payload from the adapter's current list and posts it with axn dcr/save. The
     * header object carries the user, distributor, eKey and dates, plus the van id and label when
     * loading. It is wrapped under a mode-specific key inside a one-element array. While the
     * request runs, the list and the save button are hidden.
     */
    private void updateLoadingStock() {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("AprlFlag", 0);

        jsonObject1.addProperty("isAlreadyRejected", isAlreadyRejected);
        jsonObject1.addProperty("SF", Constant.SF_CODE);
        jsonObject1.addProperty("rSF", currentRsfCode);
        jsonObject1.addProperty("StkId", distributorId);
        jsonObject1.addProperty("StkNm", distributorName);
        jsonObject1.addProperty("eKey", currentScreenTimeStamp);
        if (vanSalesUnload == 1) {
            jsonObject1.addProperty("svMode", "26");
            jsonObject1.addProperty("UpdStkDate", TimeUtils.getCurrentTime("yyyy-MM-dd"));
            jsonObject1.addProperty("UpdStkDateTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }  else {
            jsonObject1.addProperty("UpdStkDate", TimeUtils.getCurrentTime("yyyy-MM-dd"));
            jsonObject1.addProperty("UpdStkDateTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            jsonObject1.addProperty("svMode", "24");
            jsonObject1.addProperty("VanNameWitRegId", NameWitId);
            jsonObject1.addProperty("VanId", vanId);
        }
        JsonArray invProductArray = new JsonArray();
        List<CategoryModel> categoryModels = closingStockNestedAdapter.getProductList();
        for (CategoryModel categoryModel : categoryModels) {
            ArrayList<ProductModel> productModelArrayList = categoryModel.getProductModelArrayList();
            for (ProductModel productModel : productModelArrayList) {
                // A product is sent if it has any case, piece or opening quantity. When unloading
                // with every quantity at zero, isEmptySelected is true and every product is sent,
                // so an all-zero unload is still recorded row by row.
                if((isEmptySelected() && stockType ==ClosingStockNestedAdapter.VAN_STOCK_UNLOADING) || productModel.getOp_stock_case() >0 || productModel.getOp_stock_piece()>0 ||productModel.getQuantity() > 0 || productModel.getPieceQty() > 0) {

                    JsonObject jsonObject2 = new JsonObject();
                    jsonObject2.addProperty("recv_qty", 0);
                    jsonObject2.addProperty("cb_qty", productModel.getQuantity());
                    jsonObject2.addProperty("loadingStockId", productModel.getLoadingStockId());
                    jsonObject2.addProperty("pieces", productModel.getPieceQty());
                    // Rate divides the price by OrdConv using double arithmetic, because the price
                    // is a double. For example, a price of 12 with an OrdConv of 24 gives 0.5.
                    jsonObject2.addProperty("Rate", getActualPrice(productModel) / productModel.getOrdConv());
                    jsonObject2.addProperty("conversionQty", productModel.getOrdConv());
                    jsonObject2.addProperty("MRP_Price", productModel.getMrpPrice());
                    // sample_qty holds a value computed from the price: price times cases times
                    // OrdConv, plus price times pieces. For price 10, OrdConv 12, 2 cases and 3
                    // pieces, this is 10 x 2 x 12 + 10 x 3 = 270.
                    jsonObject2.addProperty("sample_qty", (getActualPrice(productModel) * productModel.getQuantity() * productModel.getOrdConv()) + (getActualPrice(productModel)* productModel.getPieceQty()));
                    jsonObject2.addProperty("id", productModel.getId());
                    jsonObject2.addProperty("name", productModel.getName());
                    jsonObject2.addProperty("pSlNo", productModel.getpSINo());
                    jsonObject2.addProperty("product_unit", productModel.getProductUnitName());
                    jsonObject2.addProperty("Unit_code", productModel.getUnitCode());
                    jsonObject2.addProperty("Default_UOM", "");
                    jsonObject2.addProperty("cateid", productModel.getCatid());
                    // The division code is sent with every comma removed.
                    jsonObject2.addProperty("Division_Code", Constant.DIVISION_CODE.replaceAll(",", ""));
                    jsonObject2.addProperty("conversionQty", productModel.getOrdConv());
                    jsonObject2.addProperty("Default_UOMQty", "");
                    jsonObject2.addProperty("Code", productModel.getCode());
                    jsonObject2.addProperty("Product_Type_Code", productModel.getProductTypeCode());
                    jsonObject2.addProperty("product_netwt", productModel.getProduct_netwt());
                    jsonObject2.addProperty("OrdConv", productModel.getOrdConv());
                    jsonObject2.addProperty("HSN", "");
                    jsonObject2.addProperty("Product_Image", "");
                    jsonObject2.addProperty("Product_Description", productModel.getProductDescription());
                    jsonObject2.addProperty("Base_Unit_code", productModel.getBase_Unit_code());
                    jsonObject2.addProperty("Product_Sale_Unit", productModel.getProduct_Sale_Unit());
                    jsonObject2.addProperty("OrdConvSec", productModel.getOrdConvSec());
                    jsonObject2.addProperty("vanSalesUnload", vanSalesUnload);
                    // The opening figures add the entered amount to the opening stock found in the
                    // fetched rows, with cases and pieces kept apart.
                    jsonObject2.addProperty("opening_case_qty", productModel.getQuantity()+productModel.getOp_stock_case());
                    jsonObject2.addProperty("opening_piece_qty", productModel.getPieceQty()+productModel.getOp_stock_piece());
                    jsonObject2.addProperty("carry_fwd_case_qty", productModel.getCarry_fwd_case_qty());
                    jsonObject2.addProperty("carry_fwd_piece_qty", productModel.getCarry_fwd_piece_qty());


                    // Carry-forward holds the stock found at fetch time. Unloading sends what
                    // remains after the entered amounts are taken out, while loading adds them.
                    // For example, with a carry-forward of 5 cases and 4 cases entered, unloading
                    // sends 1 and loading sends 9.
                    if(vanSalesUnload == 1) {
                        jsonObject2.addProperty("UCQty", productModel.getQuantity());
                        jsonObject2.addProperty("UPQty", productModel.getPieceQty());
                        jsonObject2.addProperty("total_case_qty", productModel.getCarry_fwd_case_qty()-productModel.getQuantity());
                        jsonObject2.addProperty("total_piece_qty", productModel.getCarry_fwd_piece_qty()-productModel.getPieceQty());
                    } else {
                        jsonObject2.addProperty("total_case_qty", productModel.getQuantity()+productModel.getCarry_fwd_case_qty());
                        jsonObject2.addProperty("total_piece_qty", productModel.getPieceQty()+productModel.getCarry_fwd_piece_qty());
                    }
                    // g_qty and Totalqty count everything in pieces: cases times OrdConv plus
                    // pieces, plus opening cases times OrdConv plus opening pieces. With OrdConv
                    // 12, 2 cases and 3 pieces entered, and 1 opening case, this gives 24 + 3 + 12
                    // = 39.
                    jsonObject2.addProperty("g_qty", (productModel.getQuantity() * productModel.getOrdConv()) + productModel.getPieceQty()+
                            ((productModel.getOp_stock_case() * productModel.getOrdConv()) + productModel.getOp_stock_piece()));
                    jsonObject2.addProperty("d_qty", 0);
                    jsonObject2.addProperty("Qty", productModel.getQuantity());
                    jsonObject2.addProperty("PQty", productModel.getPieceQty());
                    jsonObject2.addProperty("Totalqty", (productModel.getQuantity() * productModel.getOrdConv()) + productModel.getPieceQty() +
                            ((productModel.getOp_stock_case() * productModel.getOrdConv()) + productModel.getOp_stock_piece()));
                    invProductArray.add(jsonObject2);

                }
            }
        }
        jsonObject1.add("InvProducts", invProductArray);
        if(vanSalesUnload == 1) {
            jsonObject.add("DailyInventoryUNLoadingNative", jsonObject1);

        } else {
            jsonObject.add("DailyInventoryLoadingNativeMod", jsonObject1);

        }
        jsonArray.add(jsonObject);


        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("axn", "dcr/save");
        stringObjectMap.put("State_Code", Constant.STATE_CODE);
        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: jsonArray " + jsonArray);
        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: queryParams " + stringObjectMap);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        rvClosingStock.setVisibility(View.GONE);
        et_search_product.setVisibility(View.GONE);

        commonViewModel.getData23_1(Constant.toRequestBody(jsonArray), stringObjectMap,Constant.SF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody responseBody) {
                try {
                    // A failed save gives no body; it is read as an empty one.
                    String jsonString = responseBody != null ? responseBody.string() : "";
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                        rvClosingStock.setVisibility(View.VISIBLE);
                        et_search_product.setVisibility(View.VISIBLE);
                        ll_top.setVisibility(View.VISIBLE);
                    }
                    // An empty or missing body leaves the screen as it is, with the list already made
                    // visible again above, so the entries can be saved again.
                    if (!jsonString.equals("")) {
                        JSONObject loJsonObject = new JSONObject(jsonString);
                        // getBoolean throws when success is missing or not a boolean. The catch
                        // below only prints the error, so no toast appears and the list stays
                        // visible for another try.
                        if(loJsonObject.getBoolean("success")) {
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
     * Looks up the name for an id in the cached stockist master of the current user code,
     * comparing ids as strings. No match, an empty cache or a parse error returns an empty string,
     * and an empty name blocks the save in loading mode.
     */
    private String getDistributorName(String distributorId) {
        String response = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (response != null && !response.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(response);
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
     * Builds the headquarters choices from the stored subordinate master, leaving out the
     * signed-in user's own code. Each entry gets type 6, which onActivityResult handles as a
     * headquarters pick. An empty response leaves sfList as it was.
     */
    private void getSFList() {
        String response = dbController.getResponse("subordinate_master");
        if (response == null || response.equals("")) {
        } else {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for(int i =0 ;i<jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if(!jsonObject.getString("id").equals(Constant.SF_CODE)) {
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
     * Rebuilds distributorList from the cached stockist master for currentRsfCode as type 2
     * entries, using town_name as the area when present. An empty cache keeps the old list instead
     * of clearing it. A parse error keeps the entries read before it.
     */
    private void getDistributerList() {
        String response = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (response == null || response.equals("")) {
        } else {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                    if(jsonObject.has("town_name")){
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
     * Rebuilds categoryModelList from three caches keyed by currentRsfCode: categories from the
     * database, and products and rates from Constant. Each category collects its products by
     * cateid, and each product is prefilled from jsonOldData and priced from the first matching
     * rate row. A master that fails to parse is left null and its step is skipped. If no
     * categories are read, the old list is kept and passed to the adapter again.
     */
    private void getCategoryList() {

        String categoryResponse = dbController.getResponse(currentRsfCode + "category_master");
        String productResponse = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        String priceResponse = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");

        JSONArray categoryArray = null;
        JSONArray productArray = null;
        JSONArray priceArray = null;

        try {
            categoryArray = new JSONArray(categoryResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productArray = new JSONArray(productResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            priceArray = new JSONArray(priceResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (categoryArray != null && categoryArray.length() > 0) {
            categoryModelList.clear();

            try {
                for (int i = 0; i < categoryArray.length(); i++) {
                    JSONObject categoryObject = categoryArray.getJSONObject(i);
                    int categoryId = categoryObject.getInt("id");
                    // Categories whose id is -1 are left out of the list.
                    if (categoryId == -1) {
                        continue;
                    }
                    int cId = categoryObject.getInt("id");
                    String cCode = categoryObject.getString("Product_Cat_Code");
                    String cName = categoryObject.getString("name");
                    CategoryModel categoryModel = new CategoryModel(cId, 0, cCode, cName, "", "");
                    ArrayList<ProductModel> productModelArrayList = new ArrayList<>();

                    // Categories are only listed when a product master is available
                    if (productArray != null && productArray.length() > 0) {
                        try {
                            for (int j = 0; j < productArray.length(); j++) {
                                JSONObject productObject = productArray.getJSONObject(j);
                                int productCategoryId = productObject.getInt("cateid");
                                if (productCategoryId != cId) {
                                    continue;
                                }

                                String pId = productObject.getString("id");
                                String pName = productObject.getString("name");
                                String pUnit = productObject.getString("product_unit");
                                String pTypeCode = productObject.getString("Product_Type_Code");
                                String pUnitCode = productObject.getString("Unit_code");
                                int pSlNo = productObject.getInt("pSlNo");
                                String netWeight = productObject.getString("product_netwt");
                                String productDescription = productObject.getString("Product_Description");
                                String baseUnitCode = productObject.getString("Base_Unit_code");
                                String productSaleUnit = productObject.getString("Product_Sale_Unit");
                                String ordConvSec = productObject.getString("OrdConvSec");
                                String pCode = productObject.getString("Code");

                                // Products without OrdConv, or with 0, are treated as one piece per
                                // case, as on the order screens. With that value, the case/piece
                                // split puts all stock in cases.
                                int ordConv = 1;
                                if (productObject.has("OrdConv") && productObject.getInt("OrdConv") != 0) {
                                    ordConv = productObject.getInt("OrdConv");
                                }

                                // Defaults for a product with no matching stock row: no quantity,
                                // no loading-stock id, no batch and no opening stock.
                                int caseQuantity = 0;
                                int pcsQuantity = 0;
                                String loadingStockId = "";
                                String batchNo = "";
                                int op_stock_case =0;
                                int op_stock_piece =0;
                                double totalAmount = 0;

                                // Walks the fetched rows for this product. Each row's CurrentStock
                                // and OpStock are split into cases and pieces using ordConv. For
                                // example, 25 pieces at 12 per case give 2 cases and 1 piece, and
                                // 24 pieces give 2 cases and 0 pieces.
                                if (jsonOldData != null  && jsonOldData.length() > 0){
                                    int openingCase = 0;
                                    int openingPiece = 0;
                                    boolean matched = false;
                                    for (int k = 0; k < jsonOldData.length(); k++) {
                                        JSONObject obj = jsonOldData.getJSONObject(k);

                                        String code = "";
                                        if (obj.has("Prod_Code")){
                                            code = obj.getString("Prod_Code");
                                        }

                                        // A row without a StkId counts as belonging to the current
                                        // distributor.
                                        String distId = distributorId;
                                        if (obj.has("StkId")){ distId = obj.getString("StkId"); }

                                        int currentStock = 0;
                                        if (obj.has("CurrentStock") && obj.getString("CurrentStock") != null && !obj.getString("CurrentStock").equalsIgnoreCase("null")){
                                            currentStock = obj.getInt("CurrentStock");
                                            if (currentStock > 0) {
                                                caseQuantity = currentStock / ordConv;
                                                int remainder = currentStock % ordConv;
                                                if (remainder != 0) {
                                                    pcsQuantity = remainder;
                                                } else {
                                                    pcsQuantity = 0;
                                                }
                                            } else {
                                                caseQuantity = 0;
                                                pcsQuantity = 0;
                                            }
                                        }

                                        int openingStock = 0;
                                        if (obj.has("OpStock") && obj.getString("OpStock") != null && !obj.getString("OpStock").equalsIgnoreCase("null")){
                                            openingStock = obj.getInt("OpStock");
                                            if (openingStock > 0) {
                                                openingCase = openingStock / ordConv;
                                                int remainder = openingStock % ordConv;
                                                if (remainder != 0) {
                                                    openingPiece = remainder;
                                                } else {
                                                    openingPiece = 0;
                                                }
                                            } else {
                                                openingCase = 0;
                                                openingPiece = 0;
                                            }
                                        }

                                        // Opening stock is taken from any row with this product
                                        // code, whatever its distributor. It is not cleared when
                                        // no current stock matches later.
                                        if (pId.trim().equalsIgnoreCase(code) && openingStock > 0) {
                                            if (obj.has("id")){ loadingStockId =  obj.getString("id"); }
                                            op_stock_case = openingCase;
                                            op_stock_piece = openingPiece;
                                        }

                                        // Current stock counts only from a row of the current
                                        // distributor with a positive split. The first such row
                                        // ends the search and supplies the loading-stock id and
                                        // the batch number.
                                        if (pId.trim().equalsIgnoreCase(code) && distId.equals(distributorId) && (caseQuantity > 0 || pcsQuantity > 0)) {
                                            if (obj.has("id")){ loadingStockId =  obj.getString("id"); }
                                            if (!obj.isNull("batch_no")){ batchNo = obj.getString("batch_no"); }
                                            totalAmount = currentStock;
                                            matched = true;
                                            break;
                                        }

                                    }
                                    // Without such a row, the quantities start at zero. Opening
                                    // stock and the loading-stock id taken from an earlier row
                                    // remain.
                                    if (!matched) {
                                        caseQuantity = 0;
                                        pcsQuantity = 0;
                                    }
                                }

                                ProductModel productModel = new ProductModel(pId, pName, pUnit, pTypeCode, productDescription, pUnitCode, pSlNo, categoryId, netWeight, pCode,ordConv);
                                productModel.setQuantity(caseQuantity);
                                productModel.setPieceQty(pcsQuantity);
                                productModel.setOp_stock_case(op_stock_case);
                                productModel.setOp_stock_piece(op_stock_piece);
                                productModel.setLoadingStockId(loadingStockId);
                                productModel.setFreeCount(0);
                                productModel.setMgf("");
                                productModel.setBatchNo(batchNo);
                                productModel.setBase_Unit_code(baseUnitCode);
                                productModel.setProduct_Sale_Unit(productSaleUnit);
                                productModel.setOrdConvSec(ordConvSec);
                                // Carry-forward copies the starting quantities. In unloading, the
                                // saved total is therefore the carry-forward minus whatever the
                                // user enters afterwards.
                                productModel.setCarry_fwd_case_qty(caseQuantity);
                                productModel.setCarry_fwd_piece_qty(pcsQuantity);


                                // Only the first rate row whose Product_Detail_Code equals the
                                // product id is used, and the loop stops there. VanSale_Price
                                // becomes the price that getActualPrice returns for totals and for
                                // the save.
                                if (priceArray != null && priceArray.length() > 0) {
                                    try {
                                        for (int k = 0; k < priceArray.length(); k++) {
                                            JSONObject priceObject = priceArray.getJSONObject(k);
                                            String productDetailCode = priceObject.getString("Product_Detail_Code");
                                            if (productDetailCode.equals(pId)) {
                                                int stateCode = priceObject.getInt("State_Code");
                                                int divisionCode = priceObject.getInt("Division_Code");
                                                double distributorPrice = priceObject.getDouble("Distributor_Price");
                                                double retailerPrice = priceObject.getDouble("Retailor_Price");
                                                double price = priceObject.getDouble("VanSale_Price");
                                                double distCasePrice =  priceObject.getDouble("DistCasePrice");
                                                String retailCasePrice =  priceObject.getString("RetailCasePrice");
                                                String mrpPrice =  priceObject.getString("MRP_Price");
                                                String procutDetailCode =  priceObject.getString("Product_Detail_Code");
                                                double ssBaseRate = 0;
                                                double ssCaseRate = 0;
                                                // The two SS rates are read in their own try. If
                                                // SS_Base_Rate is missing, both rates stay 0; if
                                                // only SS_Case_Rate is missing, the base rate is
                                                // kept.
                                                try {
                                                    ssBaseRate = priceObject.getDouble("SS_Base_Rate");
                                                    ssCaseRate = priceObject.getDouble("SS_Case_Rate");
                                                }catch (JSONException e){
                                                    e.printStackTrace();
                                                }
                                                productModel.setStateCod(stateCode);
                                                productModel.setDivisionCode(divisionCode);
                                                productModel.setDistributorPrice(distributorPrice);
                                                productModel.setRetailerPrice(retailerPrice);
                                                productModel.setDistCasePrice(distCasePrice);
                                                productModel.setPrice(price);
                                                if (totalAmount == 0) {
                                                    totalAmount = (ordConv * (price * 0));
                                                }
                                                productModel.setTotalAmount(totalAmount);
                                                productModel.setRetailCasePrice(retailCasePrice);
                                                productModel.setMrpPrice(mrpPrice);
                                                productModel.setProcutDetailCode(procutDetailCode);
                                                productModel.setSsBaseRate(ssBaseRate);
                                                productModel.setSsCaseRate(ssCaseRate);


                                                // distList maps each Stockist_Code to its price. An
                                                // empty or unreadable price is stored as 0.0, and a
                                                // failure part way keeps the entries read before it.
                                                HashMap<String, Double> distList = new HashMap<>();
                                                try {
                                                    if (!priceObject.isNull("distList")) {
                                                        JSONArray distArray = priceObject.getJSONArray("distList");
                                                        for (int l = 0; l < distArray.length(); l++) {
                                                            JSONObject distObject = distArray.getJSONObject(l);
                                                            double distrPrice = 0.0;
                                                            try {
                                                                if (distObject.getString("price") != null && !distObject.getString("price").equals("")) {
                                                                    distrPrice = distObject.getDouble("price");
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            distList.put(distObject.getString("Stockist_Code"), distrPrice);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                productModel.setDistList(distList);
                                                break;
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The category index equals the current list size because the
                                // category is appended only after its products. Skipped -1
                                // categories take no index.
                                productModel.setCategoryPosition(categoryModelList.size());
                                productModel.setCurrentItemPosition(productModelArrayList.size());
                                productModelArrayList.add(productModel);
                            }
                            categoryModel.setProductModelArrayList(productModelArrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        categoryModelList.add(categoryModel);
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();

            }
        }
        if((isAlreadyRejected == 1 && stockType == ClosingStockNestedAdapter.VAN_STOCK_LOADING) || isAlreadyRejected == 2) {
            if(jsonOldData.length() > 0) {
                try {
                    if(isAlreadyRejected == 1) {
                        for (int j = 0; j < jsonOldData.length(); j++) {
                            JSONObject oldObject = jsonOldData.getJSONObject(j);
                            if (oldObject.has("StkId"))
                                if (!oldObject.getString("StkId").equals(distributorId)) {
                                    break;
                                }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The save listener is attached only once a list has been built. Loading needs a
        // distributor id, a resolved name and at least one product with stock. Unloading skips all
        // of these checks.
        if (categoryModelList.size() > 0) {
            closingStockNestedAdapter.filterList(categoryModelList);
            btnSave.setVisibility(View.VISIBLE);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SanSalesApplication.printUsrLog("hk","ghyj"+distributorId+distributorName);
                    if (vanSalesUnload == 0 &&(distributorId.equals("") || distributorName.equals(""))) {
                        Toast.makeText(activity, "Please Select the Distributor", Toast.LENGTH_SHORT).show();
                    } else  if (stockType == ClosingStockNestedAdapter.VAN_STOCK_LOADING && isEmptySelected()){
                        Toast.makeText(activity, "Empty Product List", Toast.LENGTH_SHORT).show();
                    } else {
                        showOrderConfirmationDialog();
                    }
                }
            });
        } else {
            btnSave.setVisibility(View.GONE);
        }

    }

    /**
     * Returns true when no product in the adapter's list has any case, piece, opening case or
     * opening piece quantity. An empty list also returns true. The inner break only stops the
     * current category, which does not change the result.
     */
    private boolean isEmptySelected() {
        boolean isAllZero =true;
        List<CategoryModel> productList = closingStockNestedAdapter.getProductList();
        for (CategoryModel categoryModel : productList){
            ArrayList<ProductModel> productModelArrayList = categoryModel.getProductModelArrayList();
            for (ProductModel productModels : productModelArrayList){
                if(productModels.getQuantity()>0 || productModels.getPieceQty()>0 || productModels.getOp_stock_case() >0 || productModels.getOp_stock_piece()>0){
                    isAllZero = false;
                    break;
                }
            }
        }
        return isAllZero;
    }

    /**
     * Only OK reaches updateLoadingStock. Cancel leaves every entered quantity as it is.
     */
    private void showOrderConfirmationDialog() {
        String msg ="load";
        if (stockType == ClosingStockNestedAdapter.VAN_STOCK_LOADING) {
            msg = "load";
        } else {
            msg = "unload";
        }
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Do you want to " +msg+" the Stock?")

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

    /**
     * Handles the three pickers that share ACTIVITY_REQUEST_CODE, switching on the returned type:
     * 6 for headquarters, 2 for distributor and 3 for van. Missing extras fall back to an empty
     * name, id 1, type 1 and position 2. Type 1 matches no case, so such a result changes nothing.
     * Results that are not OK go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) return;
                try {
                    String name = "", id = "1";
                    int type = 1, position = 2;
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
                    if (data.hasExtra("type")) {
                        type = data.getIntExtra("type", 1);
                    }
                    if (data.hasExtra("id")) {
                        id = data.getStringExtra("id");
                    }
                    if (data.hasExtra("position")) {
                        position = data.getIntExtra("position", 2);
                    }
                    SelectionModel selectionModel = (SelectionModel)data.getSerializableExtra("selectionListModel");
                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                    switch (type) {
                        //Headquarter
                        case 6:
                            // A headquarters pick clears the distributor and hides the list. It
                            // then syncs that user's masters through AsyncMaster behind a progress
                            // dialog before reading the new stockist cache.
                            tvHeadquarters.setText(name);
                            tvDistributors.setText("");
                            distributorId = "";
                            tv_no_data.setVisibility(View.GONE);
                            rvClosingStock.setVisibility(View.GONE);
                            btnSave.setVisibility(View.GONE);
                            et_search_product.setVisibility(View.GONE);
                            currentRsfCode = id;
                            Constant.getInstance().setValue(id, "kSfVANSALESLOADING");
                            ProgressDialog.show(activity);
                            AsyncMaster asyncMaster = new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                    // The reset after the sync is posted to the Handler's looper
                                    // instead of running inside the callback. Loading mode then
                                    // waits for a distributor pick before fetching, while
                                    // unloading fetches at once.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The screen may have been left before the sync
                                            // ended; onDestroy has then nulled the views.
                                            if (tvDistributors == null) return;
                                            tvDistributors.setText("");
                                            distributorId = "";
                                            jsonOldData = null;
                                            getDistributerList();
                                            if (vanSalesUnload == 1) {
                                                getCurrentStock();
                                            }
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);
                                }
                            }, activity);
                            asyncMaster.execute();
                            break;
                        //Distributor
                        case 2:
                            // The shown name is looked up again from the cache rather than taken
                            // from the picker. Setting fromDistributorSelection to 1 makes the
                            // next fetch show the list even when it returns no rows.
                            tvDistributors.setText(name);
                            distributorId = id;
                            distributorName= getDistributorName(distributorId);
                            tvDistributors.setText(distributorName);
                            getDistributerList();
                            fromDistributorSelection = 1;
                            getCurrentStock();
                            break;
                        case 3:
                            // Van picks return the whole type 3 model built in getVanDetails under
                            // selectionListModel. Its van id and label are kept for the loading
                            // save.
                            vanId = selectionModel.getVanId();
                            NameWitId = selectionModel.getNameWithRegId();
                            tvVanDetail.setText(NameWitId);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(requestCode == 3){
                // Request code 3 returns a photo list, which replaces the contents of photoList.
                photoList.clear();
                photoList.addAll((List<PhotoModel>)data.getSerializableExtra("photoList"));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animation runs only while the screen is in the foreground: it starts on
        // resume and stops on pause.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Drops references to views, lists and the view model. Callbacks that can outlive the
        // screen must check for these nulls, as the headquarters sync reset does with
        // tvDistributors.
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

        super.onDestroy();
    }

    /**
     * Adapter callback for a case edit (itemClicked 1) or a piece edit. An empty value counts as
     * 0; other text goes through Integer.parseInt, which throws on non-numeric input. The line
     * total is price times cases times OrdConv, plus price times pieces. For example, price 5,
     * OrdConv 6, 2 cases and 1 piece give 65.
     */
    private void updateData(int currentPosition, ProductModel productModel, int categoryPosition, int itemPosition, String value, int itemClicked, ClosingStockAdapter closingStockAdapter) {
        SanSalesApplication.printUsrLog("ClosingStockNested", "updateData: currentPosition " + currentPosition + " categoryPosition " + categoryPosition + " itemPosition " + itemPosition);

        int qty = 0;
        if (value.length() > 0) {
            qty = Integer.parseInt(value);
        }
        if (itemClicked == 1) {
            productModel.setQuantity(qty);
        } else {
            productModel.setPieceQty(qty);
        }
        productModel.setTotalAmount((getActualPrice(productModel)*productModel.getQuantity()* productModel.getOrdConv())+(getActualPrice(productModel)* productModel.getPieceQty()));
        // The edited model is written back to the first product with the same id in
        // categoryModelList, searching category by category. Only the edited row is then refreshed
        // in the inner adapter.
        boolean isFound = false;
        for (int i = 0; i < categoryModelList.size(); i++) {
            ArrayList<ProductModel> productModelArrayList = categoryModelList.get(i).getProductModelArrayList();
            for (int j = 0; j < productModelArrayList.size(); j++) {
                if (productModelArrayList.get(j).getId().equals(productModel.getId())) {
                    productModelArrayList.set(j, productModel);
                    categoryModelList.get(i).setProductModelArrayList(productModelArrayList);
                    isFound = true;
                    break;
                }
            }
            if (isFound) break;

        }
        if (closingStockAdapter != null) {
            closingStockAdapter.notifyItemChanged(currentPosition);
        }
    }

    /**
     * The single price source for line totals, Rate and sample_qty. It returns the VanSale_Price
     * set in getCategoryList.
     */
    public double getActualPrice(ProductModel productModel) {
        return productModel.getPrice();
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the back icon ask before finishing. The home icon calls
        // closePreviousActivity and leaves without asking.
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

    private void closePreviousActivity() {
        // Finishes with RESULT_OK and closeActivity set to true in the result intent, for the
        // calling screen to read.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("closeActivity", true);
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }
    /**
     * Fetches the vans for Constant.RSF_CODE, not currentRsfCode, through Retrofit, with no
     * lifecycle binding. Each van becomes a type 3 model named by NameWithId, with Id as both its
     * van id and its id string. A body that is the text null, with or without a leading line
     * break, leaves the list empty. A failed call only logs, so the picker then shows the previous
     * vans or none.
     */
    private void getVanDetails()
    {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("axn", "get/vandetails");
        stringObjectMap.put("divisionCode", Constant.DIVISION_CODE);
        stringObjectMap.put("sfcode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponses(stringObjectMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body throws here before the list is cleared. The error is caught
                    // below, leaving the previous vans in place.
                    String jsonString = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res"+ jsonString.toString());
                    if (jsonString != null){
                        JSONArray jsonArray ;
                        vanDetailsModels.clear();
                        if (jsonString.equals("\r\nnull") || jsonString.equals("null")){
                        }
                        else {
                            jsonArray = new JSONArray(jsonString.toString());
                            SanSalesApplication.printUsrLog(TAG, "jsonArray"+ jsonArray.length());
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                SelectionModel  selectionModel = new SelectionModel();
                                if (jsonObject.has("Id")) {
                                    selectionModel.setVanId(jsonObject.getInt("Id"));
                                    selectionModel.setId(String.valueOf(jsonObject.getInt("Id")));
                                }
                                if (jsonObject.has("Name")) {
                                    selectionModel.setVanName(jsonObject.getString("Name"));
                                }
                                if (jsonObject.has("RegId")) {
                                    selectionModel.setVanRegId(jsonObject.getString("RegId"));
                                }
                                if (jsonObject.has("NameWithId")) {
                                    selectionModel.setNameWithRegId(jsonObject.getString("NameWithId"));
                                    selectionModel.setName(jsonObject.getString("NameWithId"));
                                }
                                selectionModel.setType(3);
                                vanDetailsModels.add(selectionModel);
                            }

                        }
                        SanSalesApplication.printUsrLog(TAG, "dfs:" + jsonString.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                SanSalesApplication.printUsrLog(TAG, "onFailure"+t.toString());
            }
        });

    }
}
