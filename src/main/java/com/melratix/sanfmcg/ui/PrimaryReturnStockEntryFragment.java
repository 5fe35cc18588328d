/*
 * Lets a field user record stock returned to a distributor for today. It takes the distributor
 * from the cached day plan and asks the server for any return already saved for that distributor
 * and date. It then builds a category-by-product entry list from cached masters, prefilled with
 * those saved rows. getReturnEntryData decides the mode: a non-empty saved array sends updateUI
 * into an edit mode that hides the list until Edit is tapped, and otherwise getCategoryList builds
 * the list straight away. saveOrder reads the entered quantities back from PrimaryReturnAdapter
 * and posts every row with a positive quantity together with a header object.
 */
package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.PrimaryReturnAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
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
 * Fragment placed in an activity whose layout holds R.id.content_main and R.id.drawer_layout. Both
 * exit paths replace the content of content_main with HomeFragment.
 */
public class PrimaryReturnStockEntryFragment extends Fragment {

    private static final String TAG = "PrimaryReturnStockEntryFragment";

    CommonViewModel commonViewModel;
    DBController dbController;
    Activity activity;
    public static final int ACTIVITY_REQUEST_CODE = 2;
    TextView tvDistributors, tv_title_header;
    CardView cvDistributors;
    Dialog dialog;
    DrawerLayout drawerLayout;
    PrimaryReturnAdapter primaryReturnAdapter;
    ProductCategoryListAdapter productCategoryListAdapter;
    RecyclerView rv_header_label, rv_item;
    GridView gvItem;
    Button btnSave;
    RelativeLayout rl_parent;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * currentRsfCode is the prefix of every cached-master key read here. distributorId stays unset
     * until initView reads it from the day plan response.
     */
    String currentRsfCode = "", distributorId;
    /**
     * Each product model is added both to productList and to its category's own list, so both
     * lists point at the same objects.
     */
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    /**
     * Set by updateUI: 1 while a saved return exists for the distributor, 0 otherwise.
     */
    int editable = 0;
    /**
     * Rows of the return already saved for the current distributor and date, parsed from the reply
     * of getReturnEntryData. Null means none are loaded.
     */
    JSONArray jsonOldData = null;
    String distributorLabelName = "", distributorName = "";
    ArrayList<SelectionModel> distributorList = new ArrayList<>();

    /**
     * Index of the category chip tapped last.
     */
    int categoryPosition = 0;
    public int currentPosition = -1;
    String priReturnResponse = "";
    /**
     * Serial_no taken from the saved rows and sent back as slno. It is empty for a new entry.
     */
    String slNo = "";
    /**
     * Becomes 1 once saved rows have been read into the list, and is sent as editReturn. It goes
     * back to 0 when another distributor is picked.
     */
    int editEntry = 0;


    /**
     * Registers a back callback tied to this fragment's lifecycle, so system back goes through the
     * confirmation in exitByBackKey while the fragment is active.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                exitByBackKey();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_primary_return_stock_entry, container, false);
        initView(root);
        return root;
    }

    /**
     * Binds the views, resolves the distributor and starts the async fetch, then creates the
     * product adapter and the default save handler. The fetch is enqueued before
     * primaryReturnAdapter is assigned below. Its callback, which later calls getCategoryList and
     * uses the adapter, relies on arriving after initView has returned.
     */
    private void initView(View view) {
        activity = requireActivity();
        ImageButton ibBack = view.findViewById(R.id.menubtn);
        ImageButton ibHome = view.findViewById(R.id.ib_home);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tvDistributors = view.findViewById(R.id.tv_distributors);
        cvDistributors = view.findViewById(R.id.cv_distributors);
        tv_title_header = view.findViewById(R.id.tv_title_header);
        // The drawer belongs to the host activity, so it is looked up there and not in this
        // fragment's view.
        drawerLayout = activity.findViewById(R.id.drawer_layout);
        rv_header_label = view.findViewById(R.id.rv_header_label);
        rv_item = view.findViewById(R.id.rv_item_nested);
        btnSave = view.findViewById(R.id.btn_save);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        rl_parent = view.findViewById(R.id.rl_parentlayout);
        tv_title.setText("Primary Return Stock Entry");
        ibHome.setVisibility(View.VISIBLE);
        ibHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePreviousActivity();
            }
        });
        // The shimmer stays hidden until saveOrder shows it for the upload.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        dbController = new DBController(SanSalesApplication.getApplication());
        // Key prefix for the cached category, product, rate and stockist masters read later.
        currentRsfCode = Constant.getRsfCode("kSfClosingStock", activity);

        // get distributorName dynamic label name
        TextView tv_distributor_label = view.findViewById(R.id.tv_distributor_label);
        distributorLabelName = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);
        tv_distributor_label.setText(distributorLabelName);
        tvDistributors.setHint("Select " + distributorLabelName);

        // get current distributor
        String my_day_plan_response = dbController.getResponse("vwMyDayPlan");
        // Stockist id of today's day plan, read from the cached vwMyDayPlan response.
        distributorId = Constant.getResponseFromArrayValue(my_day_plan_response, "stockistid");

        // Gives an empty string when the id is not in the stockist master or the master cannot be
        // parsed.
        distributorName = getDistributorName(distributorId);

        // Only a resolved id starts the fetch. getCategoryList runs only from updateUI, so without
        // an id the list stays empty until a distributor is picked.
        if (distributorId != null) {
            tvDistributors.setText(distributorName);
            getReturnEntryData();
        }

        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        // distributorList must be filled before the card's click listener hands it to
        // SelectionActivity.
        getDistributerList();
        setDistributorListener(1);

        // productList is still empty here. getCategoryList fills it and then passes it to the
        // adapter through filterList.
        primaryReturnAdapter = new PrimaryReturnAdapter(productList, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_item.setLayoutManager(linearLayoutManager);
        rv_item.setAdapter(primaryReturnAdapter);

        // Default save handler. getCategoryList installs the same checks after each rebuild,
        // replacing any Edit handler that updateUI set.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: no categories, then no distributor, then no positive
                // quantity. saveOrder is called only when all three pass.
                if (categoryModelList.size() == 0) {
                    Toast.makeText(activity, "Empty Product List", Toast.LENGTH_SHORT).show();
                } else {
                    if (distributorId.equals("") || distributorName.equals("")) {
                        Toast.makeText(activity, "Please Select the " + distributorLabelName, Toast.LENGTH_SHORT).show();
                    } else {
                        if (isEmptySelected()) {
                            Toast.makeText(activity, "Please Enter any Product", Toast.LENGTH_SHORT).show();
                        } else {
                            saveOrder();

                        }

                    }
                }
            }
        });

    }

    /**
     * Returns false as soon as one product in the adapter's list has a quantity above zero. Null,
     * empty and zero quantities count as not entered; for quantities "", "0" and "4", the third
     * makes it return false.
     */
    private boolean isEmptySelected() {
        for (CategoryModel.ProductModel productModel : primaryReturnAdapter.getProductList()) {

            if (productModel.getReturnQty() != null &&
                    !productModel.getReturnQty().equals("") && Integer.parseInt(productModel.getReturnQty()) > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses the mode from jsonOldData. With saved rows the list is hidden and the button reads
     * Edit. Tapping Edit builds the list prefilled from those rows and locks the distributor card;
     * getCategoryList ends by installing the save handler, so the next tap saves. Without saved
     * rows the list is built blank and the distributor card stays selectable.
     */
    private void updateUI() {
        if (jsonOldData != null && jsonOldData.length() > 0) {
            editable = 1;
            btnSave.setText(getString(R.string.edit));
            rv_item.setVisibility(View.GONE);
            rv_header_label.setVisibility(View.GONE);
            tv_title_header.setVisibility(View.GONE);
            // Before Edit is tapped, another distributor can still be chosen.
            setDistributorListener(1);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCategoryList();
                    btnSave.setText(getString(R.string.update));
                    rv_item.setVisibility(View.VISIBLE);
                    rv_header_label.setVisibility(View.VISIBLE);
                    tv_title_header.setVisibility(View.VISIBLE);
                    // While editing, the card ignores taps, so the prefilled rows stay tied to the
                    // current distributorId.
                    setDistributorListener(0);
                }
            });

        } else {
            editable = 0;
            btnSave.setText(getString(R.string.save));
            rv_item.setVisibility(View.VISIBLE);
            rv_header_label.setVisibility(View.VISIBLE);
            tv_title_header.setVisibility(View.VISIBLE);
            setDistributorListener(1);
            getCategoryList();
        }
    }

    /**
     * Builds a two-element JSON array and posts it to dcr/save. The first element is the header
     * object under Activity_Return_Report_App, the second is the item list under
     * Activity_Sample_Report. The shimmer shows until a reply or failure arrives, and every path
     * through the callbacks hides it again.
     */
    public void saveOrder() {


        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        JsonArray date = new JsonArray();
        JsonObject object = new JsonObject();
        // Text values of the header are wrapped in single quotes inside the JSON string, so a
        // distributor id 15 is sent as '15'. slno and editReturn are sent without quotes.
        object.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        object.addProperty("distributor_id", "'" + distributorId + "'");
        object.addProperty("distributor_name", "'" + distributorName + "'");
        // Only the date part is current; the time part is always 00:00:00.
        object.addProperty("CheckoutTime", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00" + "'");
        object.addProperty("slno", slNo);
        object.addProperty("editReturn", editEntry);

        JsonObject object1 = new JsonObject();
        object1.add("Activity_Return_Report_App", object);
        date.add(object1);

        JsonArray arrayItem = new JsonArray();

        // Each row in the adapter's product list with a quantity above zero becomes one item. With
        // quantities "3", "" and "0", only the first row is sent.
        List<CategoryModel.ProductModel> objectArray = primaryReturnAdapter.getProductList();

        for (CategoryModel.ProductModel categoryModel : objectArray) {
            if (categoryModel.getReturnQty() != null && !categoryModel.getReturnQty().equals("") && Integer.parseInt(categoryModel.getReturnQty()) > 0) {
                JsonObject productObject = new JsonObject();
                productObject.addProperty("product_code", categoryModel.getId());
                productObject.addProperty("product_Name", categoryModel.getName());
                productObject.addProperty("ReturnQty", categoryModel.getReturnQty());
                productObject.addProperty("ReturnType",  categoryModel.getReturnType());
                productObject.addProperty("Remarks", categoryModel.getRemarks());
                productObject.addProperty("spinPos", categoryModel.getSpinPos());

                arrayItem.add(productObject);
            }
        }

        JsonObject orderObj = new JsonObject();
        orderObj.add("Activity_Sample_Report", arrayItem);
        date.add(orderObj);

        SanSalesApplication.printUsrLog(TAG, "orderlist" + date.toString());

        // Sent with the division, sf and designation codes. The whole two-element array becomes
        // the request body.
        Call<ResponseBody> saveOrder = ApiClient.getClient().create(ApiInterface.class).save1JSONArray(Constant.toRequestBody(date), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);

        saveOrder.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A reply with no body makes this call throw, and the outer catch reports it
                    // as Exception 2.
                    String resultResponse = response.body().string();
                    if (resultResponse == null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        rl_parent.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), "Response : " + null, Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        JSONObject jsonObj = new JSONObject(resultResponse);
                        // On success, the screen goes back to HomeFragment unless the user has
                        // left it already. On a false success flag, it stays so the entry can be
                        // retried.
                        if (jsonObj.getBoolean("success")) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            rl_parent.setVisibility(View.VISIBLE);
                            // The toasts use the application context, so the message shows even
                            // after the fragment has been detached.
                            if (jsonObj.has("msg")) {
                                Toast.makeText(SanSalesApplication.getApplication(), jsonObj.getString("msg"), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(SanSalesApplication.getApplication(), "Primary Order Return Stock Submitted Successfully", Toast.LENGTH_LONG).show();
                            }
                            if (!isAdded()) return;
                            FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                            fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            rl_parent.setVisibility(View.VISIBLE);
                            if (jsonObj.has("msg")) {
                                Toast.makeText(SanSalesApplication.getApplication(), jsonObj.getString("msg"), Toast.LENGTH_LONG).show();
                            } else if (getContext() != null) {
                                Toast.makeText(getContext(), "Response : " + null, Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        rl_parent.setVisibility(View.VISIBLE);
                        if (getContext() != null)
                            Toast.makeText(getContext(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    rl_parent.setVisibility(View.VISIBLE);
                    if (getContext() != null)
                        Toast.makeText(getContext(), "Exception 2 " + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The screen is restored and nothing is saved, so the user can tap save again.
                call.cancel();
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                rl_parent.setVisibility(View.VISIBLE);
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                if (getContext() != null)
                    Toast.makeText(getContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds categoryModelList and productList from three cached masters and merges the saved
     * return rows and distributor rates into each product. It then wires both adapters and the
     * save handler. A master that fails to parse counts as absent. With no categories the previous
     * lists are kept, with no products the categories have no product list, and with no rates the
     * prices stay unset.
     */
    private void getCategoryList() {
        // Categories come from the local database. Products and rates come from values stored in
        // Constant, all keyed with the RSF code prefix.
        String category_response = dbController.getResponse(currentRsfCode + "category_master");
        String product_response = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        String dist_response = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");

        JSONArray categotyListArray = null;
        JSONArray productListArray = null;
        JSONArray distributorRateListArray = null;

        try {
            categotyListArray = new JSONArray(category_response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productListArray = new JSONArray(product_response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            distributorRateListArray = new JSONArray(dist_response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (categotyListArray != null && categotyListArray.length() > 0) {
            categoryModelList.clear();
            productList.clear();

            try {
                for (int i = 0; i < categotyListArray.length(); i++) {
                    JSONObject categoryObj = categotyListArray.getJSONObject(i);
                    // A category with id -1 is skipped, and so are the products assigned to it.
                    if (categoryObj.getInt("id") == -1) {

                    } else {
                        int categoryId = categoryObj.getInt("id");
                        String productCatCode = categoryObj.getString("Product_Cat_Code");
                        String categoryName = categoryObj.getString("name");
                        CategoryModel categoryModel = new CategoryModel(categoryId, 0, productCatCode, categoryName, "", "");
                        if (productListArray != null && productListArray.length() > 0) {

                            try {
                                ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();

                                // Every product is scanned for every category, so a product
                                // appears only under the category whose id equals its cateid. A
                                // product whose cateid matches no kept category never appears.
                                for (int j = 0; j < productListArray.length(); j++) {
                                    JSONObject productObj = productListArray.getJSONObject(j);
                                    int productCatId = productObj.getInt("cateid");
                                    if (productCatId == categoryId) {

                                        String productId = productObj.getString("id");
                                        String name = productObj.getString("name");
                                        String uom = productObj.getString("product_unit");
                                        String product_type_code = productObj.getString("Product_Type_Code");
                                        String unit_code = productObj.getString("Unit_code");
                                        String code = productObj.getString("Code");
                                        // OrdConv defaults to 1 when the product has no such
                                        // field.
                                        int ordConv = 1;
                                        if (productObj.has("OrdConv")) {
                                            ordConv = productObj.getInt("OrdConv");
                                        }
                                        int execSpinPos = 0;
                                        String executionQty = "";
                                        String remarks = "";
                                        String execType = "";

                                        // All saved rows are scanned for each product. Any row
                                        // sets editEntry to 1, and a row with Serial_no overwrites
                                        // slNo, so the last such row wins. A row fills the product
                                        // only when its product_code equals the trimmed product
                                        // id, ignoring case. For example, a row with product_code
                                        // P7, Return_Qty 5 and Return_Type 2 gives product P7
                                        // quantity "5" and spinner position 2.
                                        if (jsonOldData != null && jsonOldData.length() > 0) {
                                            for (int k = 0; k < jsonOldData.length(); k++) {
                                                JSONObject executionObject = jsonOldData.getJSONObject(k);

                                                String exProductCode = "";

                                                if (executionObject.has("product_code")) {
                                                    exProductCode = executionObject.getString("product_code");
                                                }


                                                if (executionObject.has("distributor_code")) {
                                                    executionObject.getString("distributor_code");
                                                }

                                                if (executionObject.has("Serial_no")) {
                                                    slNo = executionObject.getString("Serial_no");
                                                }

                                                editEntry = 1;

                                                if (productId.trim().equalsIgnoreCase(exProductCode)) {
                                                    // A matching row with zero quantity leaves the
                                                    // product blank. If several matching rows have a
                                                    // positive quantity, the last one wins.
                                                    if (executionObject.getInt("Return_Qty") > 0) {
                                                        executionQty = executionObject.getString("Return_Qty");
                                                        execSpinPos = executionObject.getInt("Return_Type");
                                                        remarks = executionObject.getString("Remarks");
                                                        execType = executionObject.getString("ReturnType_txt");
                                                    }

                                                }
                                            }


                                        }

                                        // A product with no matching row gets an empty quantity,
                                        // type and remarks, and spinner position 0.
                                        CategoryModel.ProductModel model = new CategoryModel.ProductModel(productId, name, uom, product_type_code,
                                                "", unit_code, 0, productCatId, "", code,ordConv);
                                        model.setReturnQty(executionQty);
                                        model.setSpinPos(execSpinPos);
                                        model.setRemarks(remarks);
                                        model.setReturnType(execType);


                                        // Only the first rate row whose Product_Detail_Code equals
                                        // the product id is applied; the break ends the scan
                                        // there.
                                        if (distributorRateListArray != null && distributorRateListArray.length() > 0) {

                                            try {
                                                for (int k = 0; k < distributorRateListArray.length(); k++) {
                                                    JSONObject distObject = distributorRateListArray.getJSONObject(k);
                                                    String productDetailCode = distObject.getString("Product_Detail_Code");
                                                    if (productDetailCode.equals(productId)) {
                                                        int stateCode = distObject.getInt("State_Code");
                                                        int divisionCode = distObject.getInt("Division_Code");
                                                        double distributorPrice = distObject.getDouble("Distributor_Price");
                                                        double retailerPrice = distObject.getDouble("Retailor_Price");
                                                        double distributorCasePrice = distObject.getDouble("DistCasePrice");
                                                        String retailerCasePrice = distObject.getString("RetailCasePrice");
                                                        String mrpPrice = distObject.getString("MRP_Price");
                                                        String productCode = distObject.getString("Product_Detail_Code");
                                                        double ssBaseRate = 0;
                                                        double ssCaseRate = 0;
                                                        // If SS_Base_Rate is missing, both rates stay 0. If
                                                        // only SS_Case_Rate is missing, the base rate
                                                        // already read is kept.
                                                        try {
                                                            ssBaseRate = distObject.getDouble("SS_Base_Rate");
                                                            ssCaseRate = distObject.getDouble("SS_Case_Rate");

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                        model.setStateCod(stateCode);
                                                        model.setDivisionCode(divisionCode);
                                                        model.setDistributorPrice(distributorPrice);
                                                        model.setRetailerPrice(retailerPrice);
                                                        model.setDistCasePrice(distributorCasePrice);

                                                        // One factor is zero, so every total starts at 0
                                                        // whatever the price.
                                                        double amt = 0 * distributorPrice * ordConv;
                                                        model.setTotalAmount(amt);

                                                        // here add stockist the price
                                                        HashMap<String, Double> distListData = new HashMap<>();
                                                        // A null or absent distList leaves the map empty.
                                                        // Each entry maps Stockist_Code to its price, and a
                                                        // blank or unreadable price becomes 0: price "" for
                                                        // stockist S1 stores S1 → 0.0.
                                                        if (!distObject.isNull("distList")) {

                                                            try {
                                                                JSONArray distListObj = distObject.getJSONArray("distList");

                                                                for (int list = 0; list < distListObj.length(); list++) {
                                                                    JSONObject distlistObjPos = distListObj.getJSONObject(list);
                                                                    double distPriceObj = 0;

                                                                    try {
                                                                        if (distlistObjPos.getString("price") != null && !distlistObjPos.getString("price").equals("")) {
                                                                            distPriceObj = distlistObjPos.getDouble("price");
                                                                        }

                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                        distPriceObj = 0;
                                                                    }
                                                                    distListData.put(distlistObjPos.getString("Stockist_Code"), distPriceObj);
                                                                }


                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }


                                                        }

                                                        model.setPrice(distributorPrice);
                                                        model.setRetailCasePrice(retailerCasePrice);
                                                        model.setMrpPrice(mrpPrice);
                                                        model.setProcutDetailCode(productCode);
                                                        model.setSsBaseRate(ssBaseRate);
                                                        model.setSsCaseRate(ssCaseRate);
                                                        model.setDistList(distListData);
                                                        break;
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The category position is the index this category gets
                                        // when it is added below; the item position is the index
                                        // within the category's own list. For the second product
                                        // of the third kept category these are 2 and 1.
                                        model.setCategoryPosition(categoryModelList.size());
                                        model.setCurrentItemPosition(productModelArrayList.size());
                                        productList.add(model);
                                        productModelArrayList.add(model);
                                    }
                                }
                                categoryModel.setProductModelArrayList(productModelArrayList);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                        // A category with an empty product list is still shown; tapping it only
                        // shows the no-product toast.
                        categoryModelList.add(categoryModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        SanSalesApplication.printUsrLog("primary return fragment","dist name1"+ distributorName);

        // Tapping a category filters the product adapter by the cateid of that category's first
        // product, shows the category's name as the header and moves the highlight.
        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelList, getContext(), new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> productModels, String header, int position) {
                if (productModels.size() > 0) {
                    categoryPosition = position;
                    primaryReturnAdapter.filterListByCategory(productModels.get(0).getCatid());

                    try {
                        tv_title_header.setVisibility(View.VISIBLE);
                        tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    highlightPosition(position);

                } else {
                    Toast.makeText(getContext(), "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                }

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_header_label.setLayoutManager(linearLayoutManager);
        rv_header_label.setAdapter(productCategoryListAdapter);


        SanSalesApplication.printUsrLog("fragment","dist name1"+ distributorName);

        // The adapter gets the current distributor on every rebuild, because it may have changed
        // since the adapter was created.
        primaryReturnAdapter.setDistributorName(distributorName);
        primaryReturnAdapter.setDistributorId(distributorId);

        // set the default value of categorymodel
        if (!categoryModelList.isEmpty()) {
            categoryModelList.get(0).setSelected(true);
        }

        // The refresh runs on the UI thread, and the product adapter gets the whole rebuilt list.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                primaryReturnAdapter.filterList(productList);
                productCategoryListAdapter.notifyDataSetChanged();


            }
        });


        // Replaces any Edit handler set by updateUI, so after a rebuild the button validates and
        // saves.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryModelList.size() == 0) {
                    Toast.makeText(activity, "Empty Product List", Toast.LENGTH_SHORT).show();
                } else {
                    if (distributorId.equals("") || distributorName.equals("")) {
                        Toast.makeText(activity, "Please Select the " + distributorLabelName, Toast.LENGTH_SHORT).show();
                    } else {
                        if (isEmptySelected()) {
                            Toast.makeText(activity, "Please Enter any Product", Toast.LENGTH_SHORT).show();
                        } else {
                            saveOrder();

                        }

                    }
                }
            }
        });


    }

    /**
     * Searches the cached stockist master for a matching id. A missing master, no match or a null
     * id all give an empty string, which the save checks treat as no distributor.
     */
    private String getDistributorName(String distributorId) {
        String shop_master_response = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (shop_master_response != null && !shop_master_response.equals("")) {
            try {
                JSONArray finalArray = new JSONArray(shop_master_response);
                for (int i = 0; i < finalArray.length(); i++) {
                    JSONObject shopObject = finalArray.getJSONObject(i);
                    if (shopObject.getString("id").equals(distributorId)) {
                        return shopObject.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        return "";

    }


    /**
     * Reloads distributorList from the same stockist master. A missing or empty master leaves the
     * previous list, and a parse error keeps the entries added before it. Each entry gets type 2,
     * which onActivityResult requires before it accepts a pick.
     */
    private void getDistributerList() {
        String dist_response = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (dist_response != null && !dist_response.equals("")) {
            distributorList.clear();
            try {
                JSONArray finalArray = new JSONArray(dist_response);
                for (int i = 0; i < finalArray.length(); i++) {
                    JSONObject shopObject = finalArray.getJSONObject(i);
                    SelectionModel tpModel = new SelectionModel(shopObject.getString("name"), shopObject.getString("id"), 2);
                    if (shopObject.has("town_name")) {
                        tpModel.setArea(shopObject.getString("town_name"));
                    }
                    distributorList.add(tpModel);
                }

                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }

    /**
     * Action 1 makes the distributor card open SelectionActivity; any other value removes the
     * listener, so the card ignores taps. The list goes through the shared Constant
     * selectionModels, which is cleared first so only these distributors are offered, and the
     * intent is flagged with isLoadFromConstant.
     */
    private void setDistributorListener(int action) {
        if (action == 1) {
            cvDistributors.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(distributorList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            cvDistributors.setOnClickListener(null);

        }

    }

    /**
     * Acts only on an OK result for ACTIVITY_REQUEST_CODE with type 2. Other OK results are
     * dropped without reaching super; results that are not OK go to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {


            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                try {
                    // A default applies for any extra the result lacks. A result without a type
                    // keeps type 1 and is ignored below.
                    String name = "";
                    int type = 1;
                    String id = "1";
                    int position = 2;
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

                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);


                    // The fetch is async, so the resets below run before its reply arrives. If the
                    // new distributor has saved rows, getCategoryList sets slNo and editEntry
                    // again.
                    if (type == 2) {

                        tvDistributors.setText(name);
                        distributorId = id;
                        distributorName = name;
                        primaryReturnAdapter.setDistributorName(distributorName);
                        primaryReturnAdapter.setDistributorId(distributorId);

                        // call api
                        getReturnEntryData();


                        slNo = "";
                        editEntry = 0;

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
     * Clears the flag on every category, then sets it only on the tapped one, notifying each row
     * so it redraws. position must be a valid index in categoryModelList.
     */
    private void highlightPosition(int position) {
        for (int i = 0; i < categoryModelList.size(); i++) {
            categoryModelList.get(i).setSelected(false);
            productCategoryListAdapter.notifyItemChanged(i);
        }

        categoryModelList.get(position).setSelected(true);
        productCategoryListAdapter.notifyItemChanged(position);

    }

    /**
     * Sets the host activity's result to OK with closeActivity set to true, then starts the
     * activity's back handling.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.onBackPressed();
    }

    /**
     * Asks before leaving. Yes puts HomeFragment into content_main and adds that change to the
     * back stack; No closes the dialog and changes nothing.
     */
    protected void exitByBackKey() {

        AlertDialog alertbox = new AlertDialog.Builder(getContext())
                .setTitle("Confirm Exit")
                .setMessage("Do you want to exit ")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {

                        FragmentManager fragmentManager1 = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
                        fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();


                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                })
                .show();
    }

    /**
     * Fetches any return already entered today for the current distributor. A non-empty JSON array
     * switches the screen into edit mode through updateUI. A failed fetch, an error status or a
     * reply that is not an array counts as no saved return, so the list is built for a new entry.
     * An empty body leaves the screen unchanged.
     */
    public void getReturnEntryData() {
        // The query carries the action, stockist code, today's date, state code and the RSF code
        // as sfCode.
        Map<String, Object> jsonparams = new HashMap<String, Object>();

        jsonparams.put("axn", "get/mnprimaryreturn");
        jsonparams.put("stkcode", distributorId);
        jsonparams.put("crntdt", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        jsonparams.put("State_Code", Constant.STATE_CODE);
        jsonparams.put("sfCode", Constant.RSF_CODE);


        // The previous distributor's saved rows are dropped before this one's are read.
        jsonOldData = null;
        Call<ResponseBody> callCheckInShopResponse = ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(jsonparams);

        callCheckInShopResponse.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String resultResponse = response.body().string();
                    // A body that parses as an array reaches updateUI even when the array is
                    // empty, and an empty array selects new-entry mode.
                    if (resultResponse != null && !resultResponse.equals("")) {
                        SanSalesApplication.printUsrLog("PriSaleReturnEntryActivity11", "PriSaleReturnEntryActivity" + resultResponse.toString());

                        jsonOldData = new JSONArray(resultResponse);

                        updateUI();


                    }

                } catch (Exception e) {
                    // Also reached when the body is a JSON object and not an array, since new
                    // JSONArray throws then. jsonOldData stays null, so updateUI picks new-entry
                    // mode.
                    e.printStackTrace();
                    // The isAdded check keeps updateUI from touching views and string resources
                    // once the fragment has left its activity.
                    if (isAdded()) {
                        updateUI();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "onFailure" + t.toString());
                if (isAdded()) {
                    updateUI();
                }
            }
        });


    }
}
