/*
 * Shows the products of one pending loading-stock or van-stock-transfer request for a distributor
 * and headquarters, lets the approver edit case and piece quantities, and sends either an approval
 * or a rejection. initView reads the intent extras, sets up the nested adapter and fills the
 * headquarters label from the cached subordinate list. It then starts a chain of three requests:
 * earlier entries (jsonOldData), then products (jsonApproveProducts), then categories
 * (jsonApproveProductBrnd). Each request starts only after the previous one returns a non-empty
 * body. updateUI and getCategoryList merge the three results into categoryModelList, the list that
 * both the adapter's edit callback and the approve and reject payload builder in
 * updateLoadingStock read.
 */
package com.melratix.sanfmcg.activity.approval;

import static com.melratix.sanfmcg.SanSalesApplication.printUsrLog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.melratix.sanfmcg.adapter.ClosingStockAdapter;
import com.melratix.sanfmcg.adapter.ClosingStockNestedAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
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
 * loadStkAppr picks the mode: 1 gives loading-stock approval and any other value gives
 * van-stock-transfer approval. The mode changes the title, the rows shown, the request actions and
 * the keys that wrap the saved payload.
 */
public class StockApprovalDetailActivitty extends AppCompatActivity {

    /**
     * Log tag passed to printUsrLog by most log calls in this screen.
     */
    private static final String TAG = "StockApprovalDetailActivitty";
    public static final int ACTIVITY_REQUEST_CODE = 2;

    TextView tvDistributors;
    RecyclerView rvClosingStock;
    Button btnSave, btnReject;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Headquarters code from the "hq_id" extra. It is sent as rptSF on every fetch and as
     * ApprvSFCode on save, and getSFList matches it to name the headquarters.
     */
    String currentRsfCode;
    /**
     * Filled by getSFList from the cached subordinate list, leaving out the logged-in SF_CODE.
     */
    ArrayList<SelectionModel> sfList;
    ArrayList<SelectionModel> distributorList = new ArrayList<>();;
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    DBController dbController;
    TextView tvHeadquarters;
    String distributorId = "";
    String distributorName = "";
    /**
     * One shared list that getCategoryList rebuilds and the int overload of updateData edits in
     * place. The adapter receives it through filterList, and approvals are read back through the
     * adapter's getProductList.
     */
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    LinearLayout ll_top;
    CommonViewModel commonViewModel;
    TextView tv_cancel_edit;
    /**
     * 1 when the earlier-entry response holds real product rows and 0 otherwise. It controls
     * whether saved quantities are restored and which price getActualPrice uses.
     */
    int editable = 0;
    ClosingStockNestedAdapter closingStockNestedAdapter;
    LinearLayout ll_headquarters;
    EditText et_search_product;
    Activity activity;
    TextView tv_no_data;
    LinearLayout ll_dist_head;
    EditText etReason;
    CardView cvRejectReason;
    /**
     * 0 builds an approval payload and 1 builds a rejection payload. It is set just before each
     * call to updateLoadingStock.
     */
    int rejectApi = 0;
    /**
     * Response of the first request. updateUI reads it to decide editable and noData, and
     * getCategoryList reads it to restore earlier case and piece quantities.
     */
    JSONArray jsonOldData = null;
    /**
     * Product rows from the second request. getCategoryList matches them to categories by cateid.
     */
    JSONArray jsonApproveProducts = null;
    /**
     * Category rows from the third request. Each row whose id is not -1 becomes a CategoryModel.
     */
    JSONArray jsonApproveProductBrnd = null;
    /**
     * hideCaseField and filterType come from setup in initView. The batch and mfg flags are forced
     * to 1 there, and stockType 4 is passed to the adapter.
     */
    int hideCaseField = 0, hideBatchNoField = 0, hideMfgField = 0, filterType = 1, stockType = 4;
    LinearLayout ll_vandetail,ll_vantransferFrom,ll_vantransferTo;
    String vanNmWithId = "";
    /**
     * Defaults to 1, the loading-stock mode, when the "loadStockAppr" extra is absent.
     */
    int loadStkAppr =1;
    String vanStockTransferFrom="";
    String vanStockTransferTo="";
    TextView tv_vandetail, tv_vantransferfrom, tv_vantransferTo;
    /**
     * Sent as transferToCode only when approving in mode 2.
     */
    String vanStkTransferToCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_stock_approval);

        initView();
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings("unchecked")
    private void initView() {
        activity = this;
        ImageButton ibBack = findViewById(R.id.menubtn);
        ImageButton ibHome = findViewById(R.id.ib_home);
        TextView tvTitle = findViewById(R.id.tv_title);

        // The menu button is reused as a back button, and its click simply finishes the screen.
        ibBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibHome.setVisibility(View.VISIBLE);

        et_search_product = findViewById(R.id.et_search_product);
        etReason = findViewById(R.id.et_reason);
        cvRejectReason = findViewById(R.id.cv_reject_reason);
        tvDistributors = findViewById(R.id.tv_distributors);
        rvClosingStock = findViewById(R.id.rv_closing_stock);
        ll_vandetail = findViewById(R.id.ll_vandetail);
        ll_vantransferFrom = findViewById(R.id.ll_vantransferFrom);
        ll_vantransferTo = findViewById(R.id.ll_vantransferTo);
        tv_vandetail = findViewById(R.id.tv_vandetail);
        tv_vantransferfrom = findViewById(R.id.tv_vantransferfrom);
        tv_vantransferTo = findViewById(R.id.tv_vantransferto);
        btnSave = findViewById(R.id.btn_save);
        btnReject = findViewById(R.id.btn_reject);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        ll_headquarters = findViewById(R.id.ll_headquarters);
        tv_cancel_edit = findViewById(R.id.tv_cancel_edit);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        ll_top = findViewById(R.id.ll_top);
        ll_dist_head = findViewById(R.id.ll_dist_head);
        tv_no_data = findViewById(R.id.tv_no_data);

        // Uses the application context so the database helper does not hold this activity.
        dbController = new DBController(SanSalesApplication.getApplication());

        ibBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Reads the setup values from the local database, using the defaults 0 and 1 when a key is
        // missing, before the adapter is built, because the adapter takes them in its constructor.
        hideCaseField = Constant.getInstance().getSetup("hideClosingStockCase", 0,dbController);
        hideBatchNoField = 1;
        hideMfgField = 1;
        filterType = Constant.getInstance().getSetup("searchFilterType", 1,dbController);
        // Each quantity edit in a row comes back through this listener to the int overload of
        // updateData, which writes it into the shared model list.
        closingStockNestedAdapter = new ClosingStockNestedAdapter(categoryModelList, activity, hideCaseField, hideBatchNoField, hideMfgField, new OnClosingStockListener() {
            @Override
            public void onClickProduct(int pos, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, String type, int mode, ClosingStockAdapter closingStockAdapter) {
                StockApprovalDetailActivitty.this.updateData(pos, productModel, categoryPosition, itemPosition, type, mode, closingStockAdapter);
            }
        },filterType);
        closingStockNestedAdapter.setStockType(stockType);
        // A vertical list that is not reversed. Each item is a category that holds its own product
        // rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rvClosingStock.setLayoutManager(linearLayoutManager);
        rvClosingStock.setAdapter(closingStockNestedAdapter);

        Intent intent = getIntent();
        // Shows a toast when any of the three required extras is missing. onBackPressed only calls
        // finish(), which does not return from this method, so the rest of initView still runs
        // with the default field values.
        if (!intent.hasExtra("dist_id") || !intent.hasExtra("dist_name") || !intent.hasExtra("hq_id")) {
            Toast.makeText(SanSalesApplication.getApplication(), "empty dist id/name/hq id", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

        if (intent.hasExtra("dist_id"))
            distributorId = intent.getStringExtra("dist_id");

        if (intent.hasExtra("dist_name"))
            distributorName = intent.getStringExtra("dist_name");

        if (intent.hasExtra("hq_id"))
            currentRsfCode = intent.getStringExtra("hq_id");

        // The extra keys are read exactly as spelled here, so the sending screen has to use the
        // same spellings.
        if(intent.hasExtra("vanNmWitId"))
            vanNmWithId = intent.getStringExtra("vanNmWitId");

        // Only read when present, so the default mode 1 stays otherwise.
        if(intent.hasExtra("loadStockAppr"))
            loadStkAppr = intent.getIntExtra("loadStockAppr", 1);

        if(intent.hasExtra("vanStkTransferTo"))
            vanStockTransferTo = intent.getStringExtra("vanStkTransferTo");

        if(intent.hasExtra("vanStkTransferFrom"))
            vanStockTransferFrom = intent.getStringExtra("vanStkTransferFrom");

        if(intent.hasExtra("vanStkTransferToCode"))
            vanStkTransferToCode = intent.getStringExtra("vanStkTransferToCode");

        printUsrLog(TAG, "approvalAdapter" + distributorId + distributorName+ currentRsfCode);
        // Mode 1 hides the transfer from and to rows. Any other mode hides the van detail row
        // instead.
        if(loadStkAppr == 1){
            ll_vantransferFrom.setVisibility(View.GONE);
            ll_vantransferTo.setVisibility(View.GONE);
            tvTitle.setText("Loading Stock Approval Detail");
        }else {
            ll_vandetail.setVisibility(View.GONE);
            tvTitle.setText("VanStock Transfer Approval Detail");

        }

        // Rejecting takes two taps: the first tap only reveals the reason card. A later tap
        // submits only if the trimmed reason is non-empty, although the reason is sent untrimmed.
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cvRejectReason.getVisibility() == View.GONE) {
                    cvRejectReason.setVisibility(View.VISIBLE);
                } else {
                    if (etReason.getText().toString().trim().length() == 0) {
                        Toast.makeText(StockApprovalDetailActivitty.this, "Please enter valid reason", Toast.LENGTH_SHORT).show();
                    } else {
                        // Must be set before the call, because updateLoadingStock branches on it
                        // to build the rejection body.
                        rejectApi = 1;
                        updateLoadingStock();
                    }
                }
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
            public void afterTextChanged(Editable s) {
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText ");
                // Hides the distributor header while a search term is present and shows it again
                // when the box is cleared.
                if (s.toString().length() > 0) {
                    ll_dist_head.setVisibility(View.GONE);
                } else {
                    ll_dist_head.setVisibility(View.VISIBLE);
                }
                // Lowercases the text before filtering, so "ABC" and "abc" run the same filter.
                updateData(s.toString().toLowerCase());
            }
        });
        et_search_product.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the search action is handled and consumed by returning true. Any other IME
                // action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Constant.performSearch(et_search_product, StockApprovalDetailActivitty.this);
                    return true;
                }
                return false;
            }
        });
        // Runs after currentRsfCode is read from the intent, because getSFList compares each
        // subordinate id with it to set the headquarters label.
        getSFList();
        printUsrLog(TAG, "1ApprovalName" + distributorId + distributorName);
        // The labels take whatever the extras held, or "" for the optional extras that were
        // absent.
        tvDistributors.setText(distributorName);
        tv_vandetail.setText(vanNmWithId);
        tv_vantransferfrom.setText(vanStockTransferFrom);
        tv_vantransferTo.setText(vanStockTransferTo);

        // The view model must be initialised before getCurrentStock, which observes its getData
        // result.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        getCurrentStock();
    }

    /**
     * Hands the search string to the adapter's filter. This overload differs from the row-edit
     * updateData below only in its parameters.
     */
    private void updateData(String searchStr) {
        closingStockNestedAdapter.getFilter().filter(searchStr);
    }

    /**
     * First step of the load chain. It shows the shimmer, fetches the earlier entries through the
     * view model and, on a non-empty body, stores them and starts the product request.
     */
    private void getCurrentStock() {
        Map<String, Object> params = new HashMap<>();
        // Mode 1 asks for loading-stock details and any other mode asks for transfer details. The
        // other two requests make the same choice.
        if(loadStkAppr==1){
            params.put("axn", "get/ApprovalDetails");

        }else {

            params.put("axn", "get/TransferApprovalDetails");
        }
        params.put("rptSF", currentRsfCode);
        // The date is today's date in yyyy-MM-dd form, so the screen only asks for the current
        // day's data.
        params.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        params.put("sfCode", Constant.RSF_CODE);
        params.put("rSF", Constant.RSF_CODE);
        params.put("State_Code", Constant.STATE_CODE);
        params.put("divisionCode", Constant.DIVISION_CODE);

        // The list area stays hidden behind the shimmer until the first response arrives.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ll_top.setVisibility(View.GONE);

        // orderBy is stored as the text of a JSON array, so the body carries "orderBy": "[\"name
        // asc\"]" as a string value rather than as a nested array.
        JsonObject jsonObject = new JsonObject();
        JsonArray orderBy = new JsonArray();
        orderBy.add("name asc");
        jsonObject.addProperty("orderBy", orderBy.toString());
        jsonObject.addProperty("desig", Constant.DESIG);

        // The observer is tied to this activity's lifecycle, so it does not deliver after the
        // screen is destroyed.
        commonViewModel.getData(Constant.toRequestBody(jsonObject), params, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // A ResponseBody can be read only once, so the text is kept in a local
                    // variable.
                    String response = responseBody.string();
                    // The null check guards against onDestroy having already cleared the view.
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                    ll_top.setVisibility(View.VISIBLE);
                    // An empty body ends the chain here with the shimmer hidden and no list built.
                    // A body that is not a JSON array throws into the catch and also ends the
                    // chain.
                    if (!response.equals("")) {
                        jsonOldData = new JSONArray(response);
                        getApprovedetProducts();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step of the chain. It fetches the product rows directly through Retrofit rather than
     * the view model and, on a non-empty body, moves on to the category request.
     */
    private void getApprovedetProducts() {
        Map<String, Object> params = new HashMap<>();
        if(loadStkAppr==1){
            params.put("axn", "get/ApprovalDetProducts");

        }else {

            params.put("axn", "get/TransferApprDetProducts");
        }

        params.put("rptSF", currentRsfCode);
        params.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        params.put("sfCode", Constant.RSF_CODE);
        params.put("rSF", Constant.RSF_CODE);
        params.put("State_Code", Constant.STATE_CODE);
        params.put("divisionCode", Constant.DIVISION_CODE);

        JsonObject jsonObject = new JsonObject();
        JsonArray orderBy = new JsonArray();
        orderBy.add("name asc");
        jsonObject.addProperty("orderBy", orderBy.toString());
        jsonObject.addProperty("desig", Constant.DESIG);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Only the query map is sent to getSecOrderDet. The result is delivered on Retrofit's
        // callback.
        Call<ResponseBody> responseBodyCall = apiInterface.getSecOrderDet(params);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A body of null, which Retrofit gives for non-2xx responses, stops the chain
                    // here like an empty one.
                    String responseString = response.body() != null ? response.body().string() : null;
                    if (responseString != null && !responseString.equals("")) {
                        jsonApproveProducts = new JSONArray(responseString);
                        printUsrLog("SubmittedOrderActivity", "secOrderlistproducts" + jsonApproveProducts);
                        getApprovedetProductBrnds();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the chain stops after logging. Nothing on screen changes
                // because the shimmer was already hidden by the first step.
                call.cancel();
                printUsrLog("OrderViewListActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * Third and last step. It fetches the category rows and then calls updateUI, which both
     * decides the screen state and builds the list.
     */
    private void getApprovedetProductBrnds() {
        Map<String, Object> params = new HashMap<>();

        if(loadStkAppr==1){
            params.put("axn", "get/ApprovalDetProductBrnds");

        }else {

            params.put("axn", "get/TransferApprovalDetProductBrnds");
        }
        params.put("rptSF", currentRsfCode);
        params.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        params.put("sfCode", Constant.RSF_CODE);
        params.put("rSF", Constant.RSF_CODE);
        params.put("State_Code", Constant.STATE_CODE);
        params.put("divisionCode", Constant.DIVISION_CODE);
        JsonObject jsonObject = new JsonObject();
        JsonArray orderBy = new JsonArray();
        orderBy.add("name asc");
        jsonObject.addProperty("orderBy", orderBy.toString());
        jsonObject.addProperty("desig", Constant.DESIG);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> responseBodyCall = apiInterface.getSecOrderDet(params);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseString = response.body() != null ? response.body().string() : null;
                    // The views are cleared in onDestroy when the screen closed before the answer.
                    if (responseString != null && !responseString.equals("") && shimmerFrameLayout != null) {
                        jsonApproveProductBrnd = new JSONArray(responseString);
                        printUsrLog("SubmittedOrderActivity", "secOrderlistbrnd" + jsonApproveProductBrnd);
                        // updateUI runs only after all three arrays are set, because
                        // getCategoryList reads jsonOldData, jsonApproveProducts and
                        // jsonApproveProductBrnd together.
                        updateUI();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                printUsrLog("OrderViewListActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * Decides whether the earlier-entry response holds real rows. Exactly one row with an empty
     * Prod_Code counts as a message row, and an empty array counts as no data. Any other case sets
     * editable to 1 without checking Prod_Code. Example: [{"Prod_Code":"","Msg":"x"}] gives noData
     * with "x" shown, while any two rows give editable 1.
     */
    private void updateUI() {
        // set when the server returned no products to approve
        boolean noData = false;
        if (jsonOldData.length() != 0 && jsonOldData.length() == 1) {
            // If the single row has no Prod_Code key, getString throws. editable then keeps its
            // earlier value and noData stays false, so the list is still built.
            try {
                if (jsonOldData.getJSONObject(0).getString("Prod_Code").equals("")) {
                    editable = 0;
                    noData = true;
                } else {
                    editable = 1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (jsonOldData.length() == 0) {
            editable = 0;
            noData = true;
        } else {
            editable = 1;
        }

        // With no data, every input is hidden and only the message from the first row is shown, or
        // "No Data found" when the array is empty.
        if (noData) {
            btnSave.setVisibility(View.GONE);
            btnReject.setVisibility(View.GONE);
            rvClosingStock.setVisibility(View.GONE);
            et_search_product.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
            try {
                if (jsonOldData.length() > 0) {
                    // getString throws when the row has no Msg key, and the label then keeps its
                    // layout text.
                    String msg = jsonOldData.getJSONObject(0).getString("Msg");
                    tv_no_data.setText(msg);
                }else {
                    tv_no_data.setText("No Data found");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            rvClosingStock.setVisibility(View.VISIBLE);
            et_search_product.setVisibility(View.VISIBLE);
            tv_cancel_edit.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
            // The approve and reject buttons appear only when a distributor name was passed in.
            // The same rule is checked again in the save click handler.
            if (tvDistributors.getText().toString().length() > 0) {
                btnSave.setVisibility(View.VISIBLE);
                btnReject.setVisibility(View.VISIBLE);
            } else {
                btnSave.setVisibility(View.GONE);
                btnReject.setVisibility(View.GONE);
            }
            // Building the model list happens only on the data path. On the no-data path the
            // adapter keeps its current contents.
            getCategoryList();
        }
    }

    /**
     * Builds a one-element JSON array whose single object is keyed by mode and action, submits it
     * through getData23_1 and finishes the screen when the server reports success. Both branches
     * flatten every category from the adapter and keep only products with a case or piece quantity
     * above zero.
     */
    private void updateLoadingStock() {
        JsonArray jsonArray = new JsonArray();
        if (rejectApi == 0) {
            JsonObject jsonObject = new JsonObject();
            JsonObject jsonObjectData = new JsonObject();
            // AprlFlag 1 and svMode "27" are sent on every approval in both modes.
            jsonObjectData.addProperty("AprlFlag", 1);
            jsonObjectData.addProperty("SF", currentRsfCode);
            jsonObjectData.addProperty("StkId", distributorId);
            jsonObjectData.addProperty("StkNm", distributorName);
            jsonObjectData.addProperty("ApproveById", Constant.SF_CODE);
            // The transfer fields and update timestamps are added only when the mode is exactly 2,
            // so any other value other than 1 gets neither these fields nor the loading-stock
            // behaviour.
            if(loadStkAppr ==2){
                jsonObjectData.addProperty("transferToCode", vanStkTransferToCode);
                jsonObjectData.addProperty("transferTo", vanStockTransferTo);
                jsonObjectData.addProperty("transferFrom", vanStockTransferFrom);
                jsonObjectData.addProperty("UpdStkDate", TimeUtils.getCurrentTime("yyyy-MM-dd"));
                jsonObjectData.addProperty("UpdStkDateTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }

            // The approver name comes from the cached setup. It is "" when the SF_Name key is
            // missing.
            jsonObjectData.addProperty("ApproveByName", Constant.getInstance().getSetup("SF_Name", "",dbController));
            jsonObjectData.addProperty("svMode", "27");
            JsonArray invProducts = new JsonArray();
            ArrayList<CategoryModel.ProductModel> productModelList = new ArrayList<>();
            String alldataid = "";
            for (CategoryModel categoryModel : closingStockNestedAdapter.getProductList()) {
                productModelList.addAll(categoryModel.getProductModelArrayList());
            }
            if (productModelList.size() > 0) {
                for (int i = 0; i < productModelList.size(); i++) {
                    // Rows with zero cases and zero pieces are left out of the payload and out of
                    // allLoadingStockId.
                    if (productModelList.get(i).getQuantity() > 0 || productModelList.get(i).getPieceQty() > 0) {
                        JsonObject jsonObject1 = new JsonObject();
                        jsonObject1.addProperty("id", productModelList.get(i).getId());
                        jsonObject1.addProperty("name", productModelList.get(i).getName());
                        jsonObject1.addProperty("pSlNo", productModelList.get(i).getpSINo());
                        jsonObject1.addProperty("product_unit", productModelList.get(i).getProductUnitName());
                        jsonObject1.addProperty("Unit_code", productModelList.get(i).getUnitCode());
                        jsonObject1.addProperty("Default_UOM", "");
                        jsonObject1.addProperty("cateid", productModelList.get(i).getCatid());
                        // Commas are stripped from the division code. For example, "3," becomes
                        // "3".
                        jsonObject1.addProperty("Division_Code", Constant.DIVISION_CODE.replaceAll(",", ""));
                        jsonObject1.addProperty("conversionQty", productModelList.get(i).getOrdConv());
                        jsonObject1.addProperty("Default_UOMQty", "");
                        jsonObject1.addProperty("Code", productModelList.get(i).getCode());
                        jsonObject1.addProperty("Product_Type_Code", productModelList.get(i).getProductTypeCode());
                        jsonObject1.addProperty("product_netwt", productModelList.get(i).getProduct_netwt());
                        jsonObject1.addProperty("OrdConv", productModelList.get(i).getOrdConv());
                        jsonObject1.addProperty("HSN", "");
                        jsonObject1.addProperty("Product_Image", "");
                        jsonObject1.addProperty("Product_Description", productModelList.get(i).getProductDescription());
                        jsonObject1.addProperty("Base_Unit_code", productModelList.get(i).getBase_Unit_code());
                        jsonObject1.addProperty("Product_Sale_Unit", productModelList.get(i).getProduct_Sale_Unit());
                        jsonObject1.addProperty("OrdConvSec", productModelList.get(i).getOrdConvSec());
                        jsonObject1.addProperty("loadingStockId", productModelList.get(i).getLoadingStockId());
                        jsonObject1.addProperty("Qty", productModelList.get(i).getQuantity());
                        jsonObject1.addProperty("PQty", productModelList.get(i).getPieceQty());
                        jsonObject1.addProperty("opening_case_qty", productModelList.get(i).getQuantity());
                        jsonObject1.addProperty("opening_piece_qty", productModelList.get(i).getPieceQty());
                        jsonObject1.addProperty("carry_fwd_case_qty", productModelList.get(i).getCarry_fwd_case_qty());
                        jsonObject1.addProperty("carry_fwd_piece_qty", productModelList.get(i).getCarry_fwd_piece_qty());
                        // Totals add the carried-forward stock to the opening quantities. Example:
                        // Qty 2, PQty 3, carry forward 1 case and 0 pieces gives total_case_qty 3
                        // and total_piece_qty 3.
                        jsonObject1.addProperty("total_case_qty", productModelList.get(i).getQuantity() + productModelList.get(i).getCarry_fwd_case_qty());
                        jsonObject1.addProperty("total_piece_qty", (productModelList.get(i).getPieceQty() + productModelList.get(i).getCarry_fwd_piece_qty()));
                        // g_qty and Totalqty are both the stock in pieces: cases times OrdConv
                        // plus pieces. Example: Qty 2, OrdConv 12, PQty 3 gives 2*12+3 = 27.
                        jsonObject1.addProperty("g_qty", (productModelList.get(i).getQuantity() * productModelList.get(i).getOrdConv() + productModelList.get(i).getPieceQty()));
                        jsonObject1.addProperty("d_qty", 0);
                        jsonObject1.addProperty("Totalqty", (productModelList.get(i).getQuantity() * productModelList.get(i).getOrdConv()) + productModelList.get(i).getPieceQty());
                        // Each included row appends its loading-stock id and a comma. Ids 11 and
                        // 12 give "11,12,", with a trailing comma, and no rows give "".
                        alldataid = alldataid.concat(productModelList.get(i).getLoadingStockId() + ",");
                        invProducts.add(jsonObject1);
                    }
                }
            }
            jsonObjectData.add("InvProducts", invProducts);
            jsonObjectData.addProperty("allLoadingStockId", alldataid);
            // The wrapper key tells the server which save to run. Mode 1 uses the loading-stock
            // key and any other mode uses the transfer key.
            if(loadStkAppr ==1){
                jsonObject.add("DailyInventoryLoadingNativeMod", jsonObjectData);
            }else {
                jsonObject.add("DailyInventoryTransferNativeAppr", jsonObjectData);
            }
            jsonArray.add(jsonObject);
        } else {
            JsonObject jsonObject = new JsonObject();
            JsonObject jsonObjectData = new JsonObject();
            JsonArray invProducts = new JsonArray();
            ArrayList<CategoryModel.ProductModel> productModelList = new ArrayList<>();
            String alldataid = "";
            for (CategoryModel categoryModel : closingStockNestedAdapter.getProductList()) {
                productModelList.addAll(categoryModel.getProductModelArrayList());
            }
            if (productModelList.size() > 0) {
                for (int i = 0; i < productModelList.size(); i++) {
                    // Rejection uses the same quantity filter as approval, so a product whose
                    // quantities were cleared to zero is not listed in the rejection either.
                    if (productModelList.get(i).getQuantity() > 0 || productModelList.get(i).getPieceQty() > 0) {
                        JsonObject jsonObject1 = new JsonObject();
                        // In a rejection, "id" carries the loading-stock id rather than the
                        // product id that the approval branch sends.
                        jsonObject1.addProperty("id", productModelList.get(i).getLoadingStockId());
                        jsonObject1.addProperty("name", productModelList.get(i).getName());
                        alldataid = alldataid.concat(productModelList.get(i).getLoadingStockId() + ",");
                        invProducts.add(jsonObject1);
                    }
                }
            }
            jsonObjectData.add("InvProducts", invProducts);
            jsonObjectData.addProperty("allLoadingStockId", alldataid);
            jsonObjectData.addProperty("Sf_Code", Constant.SF_CODE);
            jsonObjectData.addProperty("RejectById", Constant.SF_CODE);
            jsonObjectData.addProperty("RejectByName", Constant.getInstance().getSetup("SF_Name", "",dbController));
            // The reason is sent as typed. Only the click handler's emptiness check trims it.
            jsonObjectData.addProperty("Reason", etReason.getText().toString());

            if(loadStkAppr ==1){
                jsonObject.add("Vansalesreject", jsonObjectData);
            }else {
                jsonObject.add("VanstockTransferReject", jsonObjectData);
            }
            jsonArray.add(jsonObject);
        }
        Map querryParams = new HashMap<>();
        // Both approval and rejection go to the same dcr/save action. The body key alone selects
        // the operation.
        querryParams.put("axn", "dcr/save");
        querryParams.put("State_Code", Constant.STATE_CODE);
        querryParams.put("ApprvSFCode", currentRsfCode);
        printUsrLog(TAG, "updateLoadingStock: jsonArray " + jsonArray);
        printUsrLog(TAG, "updateLoadingStock: queryParams " + querryParams);
        // The buttons and list are hidden while the save is in flight, which also stops a second
        // tap from submitting twice.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        rvClosingStock.setVisibility(View.GONE);
        commonViewModel.getData23_1(Constant.toRequestBody(jsonArray), querryParams, currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    // The views are restored only while the activity still exists, because
                    // onDestroy nulls these fields.
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                        btnReject.setVisibility(View.VISIBLE);
                        rvClosingStock.setVisibility(View.VISIBLE);
                        ll_top.setVisibility(View.VISIBLE);

                    }

                    // success "true" shows a toast and closes the screen, and success "false"
                    // shows the server's Msg. Any other value gives a generic retry message. A
                    // missing success key throws into the catch, so no message appears.
                    if (!response.equals("")) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
                            onBackPressed();

                        } else if (jsonObject.getString("success").equalsIgnoreCase("false")) {
                            Toast.makeText(getApplicationContext(), jsonObject.getString("Msg"), Toast.LENGTH_SHORT).show();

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
     * Reads the cached "subordinate_master" JSON from the local database. A null or empty cache
     * leaves sfList empty and the headquarters label unchanged.
     */
    private void getSFList() {
        sfList = new ArrayList<>();
        String response = dbController.getResponse("subordinate_master");
        if(response!=null && !response.equals("")){
            sfList.clear();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The logged-in user's own id is skipped, so a headquarters code equal to
                    // SF_CODE never sets the label here.
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        // Each kept subordinate becomes a SelectionModel with the type value 6.
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        if (jsonObject.getString("id").equals(currentRsfCode)) {
                            tvHeadquarters.setText(jsonObject.getString("name"));
                        }
                    }
                }
                printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds categoryModelList by joining category rows, product rows, earlier entries and cached
     * distributor rates. When the list is non-empty, it hands the list to the adapter and wires
     * the approve button.
     */
    private void getCategoryList() {
        dbController.getResponse(Constant.SF_CODE + "category_master");
        Constant.getInstance().getValue(currentRsfCode + "product_master","");
        // The rate cache key is built from the headquarters code and the suffix as spelled. An
        // empty or invalid value fails to parse, productJsonArray stays null and every product is
        // then left without rates.
        String dist = Constant.getInstance().getValue(currentRsfCode+ "distributroRate","");
        JSONArray jsonDistributor = jsonApproveProductBrnd;
        JSONArray jsonArray = jsonApproveProducts;
        JSONArray productJsonArray = null;
        try {
            productJsonArray = new JSONArray(dist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonDistributor != null && jsonDistributor.length() > 0) {
            // The list is cleared only when category rows exist, so an empty category response
            // leaves the earlier contents in place.
            categoryModelList.clear();
            try {
                for (int j = 0; j < jsonDistributor.length(); j++) {
                    JSONObject jsonObject2 = jsonDistributor.getJSONObject(j);
                    // Category rows with id -1 are skipped.
                    if (jsonObject2.getInt("id") != -1) {
                        int catId = jsonObject2.getInt("id");
                        String prod_cat_code = jsonObject2.getString("Product_Cat_Code");
                        String name = jsonObject2.getString("name");
                        CategoryModel categoryModel = new CategoryModel(catId, 0, prod_cat_code, name, "", "");
                        // Every product row is scanned once for each category, and it is kept
                        // under the category whose id equals its cateid.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            try {
                                ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    if (jsonObject1.getInt("cateid") == catId) {
                                        String id = jsonObject1.getString("id");
                                        String pName = jsonObject1.getString("name");
                                        String product_unit = jsonObject1.getString("product_unit");
                                        String Product_Type_Code = jsonObject1.getString("Product_Type_Code");
                                        String Unit_code = jsonObject1.getString("Unit_code");
                                        int pSlNo = jsonObject1.getInt("pSlNo");
                                        String product_netwt = jsonObject1.getString("product_netwt");
                                        String Product_Description = jsonObject1.getString("Product_Description");
                                        String Base_Unit_code = jsonObject1.getString("Base_Unit_code");
                                        String Product_Sale_Unit = jsonObject1.getString("Product_Sale_Unit");
                                        String OrdConvSec = jsonObject1.getString("OrdConvSec");
                                        String code = jsonObject1.getString("Code");
                                        // A missing or zero OrdConv counts as 1, as on the order
                                        // screens, so the division and modulo below cannot divide
                                        // by zero.
                                        int ordConv = jsonObject1.has("OrdConv") && jsonObject1.getInt("OrdConv") != 0 ? jsonObject1.getInt("OrdConv") : 1;
                                        int caseQty = 0;
                                        int pieceQty = 0;
                                        double currentStock = 0;
                                        String loadingStockid = "";
                                        String batch_no = "";
                                        boolean found = false;
                                        // Earlier quantities are looked up only when updateUI
                                        // found real rows. Otherwise every product starts at zero.
                                        if (editable == 1 && jsonOldData != null && jsonOldData.length() > 0) {
                                            for (int k = 0; k < jsonOldData.length(); k++) {
                                                JSONObject jsonObject = jsonOldData.getJSONObject(k);

                                                String jsonObjectProdCode = "";
                                                if (jsonObject.has("Prod_Code")) {
                                                    jsonObjectProdCode = jsonObject.getString("Prod_Code");
                                                }

                                                // A row without StkId counts as belonging to the
                                                // current distributor.
                                                String jsonObjectStockId = distributorId;
                                                if (jsonObject.has("StkId")) {
                                                    jsonObjectStockId = jsonObject.getString("StkId");
                                                }

                                                int jsonObjectCurrentStock = 0;
                                                if (jsonObject.has("CurrentStock")) {
                                                    jsonObjectCurrentStock = jsonObject.getInt("CurrentStock");
                                                }

                                                // Turns CurrentStock, counted in pieces, into cases
                                                // and leftover pieces. Example: 27 with ordConv 12
                                                // gives caseQty 2 and pieceQty 3. CaseQty and
                                                // PiceQty keys, when present, override this.
                                                if (jsonObjectCurrentStock > 0) {
                                                    caseQty = jsonObjectCurrentStock / ordConv;
                                                    pieceQty = 0;
                                                    if ((jsonObjectCurrentStock % ordConv) != 0) {
                                                        pieceQty = (jsonObjectCurrentStock % ordConv);
                                                    }
                                                } else {
                                                    caseQty = 0;
                                                    pieceQty = 0;
                                                }

                                                if (jsonObject.has("CaseQty")) {
                                                    caseQty = jsonObject.getInt("CaseQty");
                                                }

                                                if (jsonObject.has("PiceQty")) {
                                                    pieceQty = jsonObject.getInt("PiceQty");
                                                }

                                                // The product id is trimmed and compared with
                                                // Prod_Code ignoring case. Only rows with a positive
                                                // quantity count, and the first such row wins
                                                // because of the break.
                                                if ((id.trim()).equalsIgnoreCase(jsonObjectProdCode) && jsonObjectStockId.equals(distributorId)) {
                                                    if (caseQty > 0 || pieceQty > 0) {
                                                        currentStock = jsonObjectCurrentStock;
                                                        // The row's id becomes the loading-stock id that the
                                                        // approve and reject payloads send back.
                                                        loadingStockid = jsonObject.has("id") ? jsonObject.getString("id") : "";
                                                        batch_no = !jsonObject.isNull("batch_no") ? jsonObject.getString("batch_no") : "";
                                                        found = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // quantities only come from a matching earlier entry
                                        if (!found) {
                                            caseQty = 0;
                                            pieceQty = 0;
                                        }
                                        CategoryModel.ProductModel productModel = new CategoryModel.ProductModel(id, pName, product_unit, Product_Type_Code, Product_Description, Unit_code, pSlNo, catId, product_netwt, code, ordConv);
                                        productModel.setQuantity(caseQty);
                                        productModel.setPieceQty(pieceQty);
                                        productModel.setLoadingStockId(loadingStockid);
                                        productModel.setFreeCount(0);
                                        productModel.setMgf("");
                                        productModel.setBatchNo(batch_no);
                                        productModel.setBase_Unit_code(Base_Unit_code);
                                        productModel.setProduct_Sale_Unit(Product_Sale_Unit);
                                        productModel.setOrdConvSec(OrdConvSec);
                                        // Rates are matched by exact, untrimmed
                                        // Product_Detail_Code. The break after a match means only
                                        // the first matching rate row is applied.
                                        if (productJsonArray != null && productJsonArray.length() > 0) {
                                            for (int k = 0; k < productJsonArray.length(); k++) {
                                                try {
                                                    JSONObject jsonObject = productJsonArray.getJSONObject(k);
                                                    if (jsonObject.getString("Product_Detail_Code").equals(id)) {
                                                        int State_Code = jsonObject.getInt("State_Code");
                                                        int Division_Code = jsonObject.getInt("Division_Code");
                                                        double Distributor_Price = jsonObject.getDouble("Distributor_Price");
                                                        double Retailor_Price = jsonObject.getDouble("Retailor_Price");
                                                        double DistCasePrice = jsonObject.getDouble("DistCasePrice");
                                                        String RetailCasePrice = jsonObject.getString("RetailCasePrice");
                                                        String MRP_Price = jsonObject.getString("MRP_Price");
                                                        String Product_Detail_Code = jsonObject.getString("Product_Detail_Code");
                                                        double SS_Base_Rate = 0.0;
                                                        double SS_Case_Rate = 0.0;
                                                        // SS rates default to 0.0. If SS_Base_Rate is
                                                        // missing, SS_Case_Rate is not read and also stays
                                                        // 0.0.
                                                        try {
                                                            SS_Base_Rate = jsonObject.getDouble("SS_Base_Rate");
                                                            SS_Case_Rate = jsonObject.getDouble("SS_Case_Rate");

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        productModel.setStateCod(State_Code);
                                                        productModel.setDivisionCode(Division_Code);
                                                        productModel.setDistributorPrice(Distributor_Price);
                                                        productModel.setRetailerPrice(Retailor_Price);
                                                        productModel.setDistCasePrice(DistCasePrice);
                                                        // The total shows the earlier CurrentStock when one
                                                        // was found. Otherwise the expression multiplies by
                                                        // 0 and always gives 0.
                                                        if (currentStock != 0) {
                                                            productModel.setTotalAmount(currentStock);
                                                        } else {
                                                            productModel.setTotalAmount((0 * Distributor_Price * ordConv));
                                                        }
                                                        HashMap<String, Double> distList = new HashMap<>();
                                                        try {
                                                            // Builds a map from stockist code to price. A
                                                            // missing or empty price is stored as 0.0, and
                                                            // getActualPrice reads this map when prices depend
                                                            // on the distributor.
                                                            if (!jsonObject.isNull("distList")) {
                                                                JSONArray jsonArray1 = jsonObject.getJSONArray("distList");
                                                                for (int b = 0; b < jsonArray1.length(); b++) {
                                                                    JSONObject jsonObject3 = jsonArray1.getJSONObject(b);
                                                                    double price = 0.0;
                                                                    try {
                                                                        if (jsonObject3.getString("price") != null && !jsonObject3.getString("price").equals("")) {
                                                                            price = jsonObject3.getDouble("price");
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    distList.put(jsonObject3.getString("Stockist_Code"), price);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        productModel.setPrice(Distributor_Price);
                                                        productModel.setRetailCasePrice(RetailCasePrice);
                                                        productModel.setMrpPrice(MRP_Price);
                                                        productModel.setProcutDetailCode(Product_Detail_Code);
                                                        productModel.setSsBaseRate(SS_Base_Rate);
                                                        productModel.setSsCaseRate(SS_Case_Rate);
                                                        productModel.setDistList(distList);
                                                        break;
                                                    }
                                                } catch (JSONException e) {
                                                    // A rate row that fails to parse stops the rate
                                                    // search for this product, leaving it without
                                                    // prices.
                                                    e.printStackTrace();
                                                    break;
                                                }
                                            }
                                        }
                                        // The category position is the current list size, because
                                        // this category is added only after its products. The
                                        // third category therefore gets position 2, and each
                                        // product gets its index within the category.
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
                        categoryModelList.add(categoryModel);
                    }
                }
                printUsrLog(TAG, "getCategoryList: categoryModelList " + categoryModelList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only a non-empty list reaches the adapter and wires Save. Each rebuild sets a fresh
        // click listener that replaces the previous one.
        if (categoryModelList.size() > 0) {
            closingStockNestedAdapter.filterList(categoryModelList);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks happen in order: a distributor must be present, at least one quantity
                    // must be above zero, and then a confirmation dialog is shown.
                    if (distributorId.equals("") || distributorName.equals("")) {
                        Toast.makeText(activity, "Please Select the Distributor", Toast.LENGTH_SHORT).show();
                    } else {
                        if (isEmptySelected()) {
                            Toast.makeText(activity, "Please Enter any Product", Toast.LENGTH_SHORT).show();
                        } else {
                            new AlertDialog.Builder(StockApprovalDetailActivitty.this).setTitle("Stock Approval")
                                    .setMessage("Do you want to Approve?")
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Clears the reject flag in case an earlier reject
                                            // attempt set it, so this call builds an approval.
                                            rejectApi = 0;
                                            updateLoadingStock();
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns true when no product in any category has a case or piece quantity above zero. An
     * empty adapter list also returns true.
     */
    private boolean isEmptySelected() {
        boolean isEmpty = true;
        ArrayList<CategoryModel.ProductModel> productModelList = new ArrayList<>();
        for (CategoryModel categoryModel : closingStockNestedAdapter.getProductList()) {
            productModelList.addAll(categoryModel.getProductModelArrayList());
        }
        if (productModelList.size() > 0) {
            for (int i = 0; i < productModelList.size(); i++) {
                if (productModelList.get(i).getQuantity() > 0 || productModelList.get(i).getPieceQty() > 0) {
                    isEmpty = false;
                    break;
                }
            }
        }
        return isEmpty;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the shimmer animation on each resume. Its visibility is managed by the load and
        // save steps.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clears the view and data fields so pending callbacks can detect a closed screen through
        // the null shimmer check.
        tvDistributors = null;
        rvClosingStock = null;
        btnSave = null;
        btnReject = null;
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
        tv_cancel_edit = null;
        closingStockNestedAdapter = null;
        ll_top = null;
        et_search_product = null;
        activity = null;
        ll_dist_head = null;
        super.onDestroy();
    }

    /**
     * Row-edit callback from the adapter. It parses the typed text, stores it as cases or pieces,
     * recomputes the row total, writes the model back into categoryModelList and refreshes the one
     * row.
     */
    private void updateData(int position, CategoryModel.ProductModel productModel, int categoryPosition, int currentQuantityPosition, String s, int modePosition, @Nullable ClosingStockAdapter stockAdapter) {
        printUsrLog("ClosingStockNested", "updateData: currentPosition " + position + " categoryPosition " + categoryPosition + " itemPosition " + currentQuantityPosition);
        boolean isAdapterChanged = false;
        int quantity = 0;
        // Empty text counts as 0. Any other text must be a decimal integer for parseInt to
        // succeed.
        if (s.length() > 0) {
            quantity = Integer.parseInt(s);
        }

        // Mode 1 edits the case quantity and any other mode edits the piece quantity. The other
        // quantity keeps its value.
        if (modePosition == 1) {
            productModel.setQuantity(quantity);
        } else {
            productModel.setPieceQty(quantity);
        }
        // The total is the price times all pieces. Example: price 10, 2 cases, ordConv 12 and 3
        // pieces give 10*24 + 10*3 = 270.
        productModel.setTotalAmount((getActualPrice(productModel) * productModel.getQuantity() * productModel.getOrdConv()) + (getActualPrice(productModel) * productModel.getPieceQty()));

        for (int i = 0; i < categoryModelList.size(); i++) {
            ArrayList<CategoryModel.ProductModel> productModelArrayList = categoryModelList.get(i).getProductModelArrayList();
            for (int j = 0; j < productModelArrayList.size(); j++) {
                // Matches by product id and stops at the first match across all categories, so
                // only one entry with a given id is replaced.
                if (productModelArrayList.get(j).getId().equals(productModel.getId())) {
                    isAdapterChanged = true;
                    productModelArrayList.set(j, productModel);
                    categoryModelList.get(i).setProductModelArrayList(productModelArrayList);
                    break;
                }
            }
            if (isAdapterChanged) break;
        }
        // Only the edited row is redrawn. A null adapter skips the refresh but the model is still
        // updated.
        if (stockAdapter != null) {
            stockAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Chooses the unit price used for row totals. Editable data, or a DistBased setup value other
     * than 0 (the default is 1), uses the product price. Otherwise the current distributor's price
     * from distList is used.
     */
    public double getActualPrice(CategoryModel.ProductModel productModel) {
        double actualPrice;
        if (editable == 1 || Constant.getInstance().getSetup("DistBased", 1,dbController) != 0) {
            actualPrice = productModel.getPrice();
        } else {
            HashMap<String, Double> distList = productModel.getDistList();
            try {
                // A missing distributor entry gives 0, and any exception such as a null map also
                // gives 0. Both then fall back to the product price.
                actualPrice = distList.get(distributorId) != null ? distList.get(distributorId) : 0;
            } catch (Exception e) {
                e.printStackTrace();
                actualPrice = 0;
            }
            if (actualPrice == 0) {
                actualPrice = productModel.getPrice();
            }
        }

        return actualPrice;
    }

    @Override
    public void onBackPressed() {
        // Finishing is the whole back behaviour. The same path closes the screen after a
        // successful save and when required extras are missing.
        finish();
    }
}
