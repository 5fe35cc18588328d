package com.melratix.sanfmcg.activity;

import android.location.Location;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.AddAddressCategoryAdapter;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.CompetitorAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductGroupAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.adapter.RetAddressAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.RetailerAddressModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartEmptycanDataAdapter;
import com.melratix.sanfmcg.adapter.FreeScreenAdapter;
import com.melratix.sanfmcg.adapter.SchemeAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.listerner.OnComptrClickListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.listerner.OnRetAddressClickListener;
import com.melratix.sanfmcg.model.CategoryModel.ProductModel;
import com.melratix.sanfmcg.model.CompetitorModel;
import com.melratix.sanfmcg.model.StockBaseOrderModel;
import com.melratix.sanfmcg.model.UOMTypeTotal;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for building an order. Which variant runs is held in screenType, one of the order-type
 * constants below; it defaults to SECONDARY_ORDER.
 *
 * Screen that builds order payloads and writes them back into cached "missed" records held by
 * Constant, under the keys "MissedValuesPrimary", "Missed_Values_Primary" and "MissedValues".
 */
public class OrderActivity extends AppCompatActivity {

    private static final String TAG = OrderActivity.class.getSimpleName();
    /**
     * Order-type codes. They are plain ints, so values passed in from elsewhere must match these
     * numbers exactly.
     */
    public static final int PRIMARY_ORDER = 1;
    public static final int SECONDARY_ORDER = 2;
    public static final int SUPER_STOCKIST_ORDER = 3;
    public static final int SECONDARY_MISSED_ORDER = 4;
    public static final int VAN_SALE = 5;

    /**
     * Request code for picking an address category. It is kept apart from ACTIVITY_REQUEST_CODE
     * (2) so the two results can be told apart when they come back.
     */
    public static final int ADDRESS_CATEGORY = 35;
    public final static int ACTIVITY_REQUEST_CODE = 2;
    /**
     * These lists are static, so they outlive any one instance of the screen. They keep pointing
     * at the views of the last instance that set them until they are reassigned.
     */
    public static RecyclerView rv_cart_screen, rv_uom_product_list, free_cart_screen;
    ProductCategoryAdapter productCategoryAdapter;
    ProductGroupAdapter productGroupadapter;
    ProductListAdapter productListAdapter;
    ShimmerFrameLayout shimmerFrameLayout;
    TextView tv_items_count, tv_total_cart_amt, tv_add_template, tv_rs, tvOutstanding, tv_state,
            prc_dt_item, prc_dt_qty, prc_dt_tlAmt, prc_to_pay, tv_name_label, tv_route_target_label, tv_route_target,
            tv_dist_name, tv_supplier, tv_retailer_name, tv_crnt_date, tv_title_header, tv_cart_submit_name, tv_shipping_address, tv_billing_address;
    EditText et_dist_prcnt, et_dist_amt, edt_po_number, et_template, et_search_product;
    LinearLayout ll_cart, llt_emptycan_total, llt_po_number, ll_supplier_list, ll_remarks, ns_root, ll_retailer, ll_retailer_address, ll_cart_screen, ll_shipping_address, ll_billing_address_new, ll_totl_dis;
    ImageView et_shipping_address, et_billing_address;
    CartScreenAdapter cartScreenAdapter;
    ProductCategoryListAdapter productCategoryListAdapter;
    int MissedPosition;
    int id1;
    int totalQtyvalue = 0;
    String trans_detail_slno;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel> subCategoryList = new ArrayList<>();
    ArrayList<CategoryModel> groupList = new ArrayList<>();
    ArrayList<CategoryModel> subGroupList = new ArrayList<>();
    ArrayList<CategoryModel> filteredSubCategoryList = new ArrayList<>();
    ArrayList<CategoryModel> filteredList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productnewModelArrayList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    List<CategoryModel.UomModel> uomModelArrayList = new ArrayList<>();
    Location clocation;
    int categoryPosition = 0,
            new_cat_position = 0, group_position = 0,
            totalItemsCount = 0;
    double totalAmount = 0.0;
    Integer orderFlag = 0;
    Button btn_add_product;
    double dis_total = 0.0, tax_total = 0.0, sub_total = 0.0;
    String stockistid = "", retailerName = "", retailerId;
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    AddAddressCategoryAdapter addAddressCategoryAdapter;
    RetAddressAdapter retAddressAdapter;
    String checkinTime;
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();
    String routeName, primaryLabel, secondaryLabel, superStockistLabel;
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    ArrayList<SelectionModel> supplierList = new ArrayList<>(), distributorList = new ArrayList<>(), productTemplate = new ArrayList<>();
    ArrayList<SelectionModel> competitorDetList = new ArrayList<>();
    CompetitorAdapter competitorAdapter;
    String target = "";
    String currentScreenTimeStamp = "";
    /**
     * screenType starts as a secondary order. screenTypeMissed stays 0 unless a missed-order flow
     * sets it.
     */
    int screenType = SECONDARY_ORDER, screenTypeMissed = 0;
    String collectedAmt = "";
    String dateOfIntrument = "", intrumenttype = "";
    String Addr1 = "", template, town_code = "";
    String currentRsfCode = "";
    CheckBox cb_shipping_address;
    double outstandingAmt = 0.0;
    String distributorName;
    int editOrder = 0;
    List<CategoryModel.ProductModel> editingOrderList;
    String Trans_Sl_No = "", DCR_Code = "", POB = "", POB_Value = "", Cust_Code = "", Stockist_Code = "";
    String Route = "", order_No;
    int phoneOder;
    String net_weight_value = "";
    String rateMode = "";
    String discount_price = "", TDPercent = "", Additional_Prod_Dtls = "";
    String Additional_Prod_Code1 = "", Additional_Prod_Code = "";
    String taxValue = "";
    String po_number = "";
    String clusterId = "", ACCalls = "";
    double disPercnt, distAmnt;
    /**
     * Captured once, when the activity object is built, not when the order is saved. A long
     * session keeps this first timestamp, formatted as yyyy-MM-dd HH:mm:ss, e.g. 2024-01-05
     * 09:30:00.
     */
    String orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    /**
     * -1 means no row is selected yet. Any code that reads these as list indexes must check for -1
     * first.
     */
    public int currentPosition = -1, cmptCurrentPosition = -1;
    String rateEdited = "";
    String unitConversionListResponse = "";
    /**
     * Scheme flags are kept per order type: plain for secondary, pri for primary and ss for super
     * stockist. Each pair is 0 until it is set.
     */
    int schemeVisibility = 0, schemeBased = 0, /*primary*/ prischemeVisibility = 0, prischemeBased = 0, /*super stockist*/ ssschemeVisibility = 0, ssschemeBased = 0, clOptionVisible = 0;

    int isCallPreviewVisible = 1,

            superStockistVisible = 0;
    String superStockistCode = "";
    String supplierCode = "";

    int filterType = 1;
    int editRateVisible = 0, stockBasedOrder = 0, prieditRateVisible = 0, distBase = 0, promoterCatalogNd = 0,
            creditCheck = 0, actionCreditCheck = 0;
    String distributorLabel = "", currentDate = "";

    int isCartScreen = 0, productRemarksNeed = 0, schemeFreeNeed = 0, loadData = 0,
            firstCallSelfie = 0, productfiltertype = 0;
    double finalAmt = 0.0;
    int mode = 0;
    ArrayList<PhotoModel> callPhotoList = new ArrayList<>();
    int rcpaId = 0;
    DBController dbController;
    String retLatitude = "", retLongitude = "", currentLatitude = "", currentLongitude = "", currentAddress = "";
    String retailerCatId = "";


    double creditLimits = 0.0;
    /**
     * Kept as a string with a default of "0", unlike creditLimits, which is a double. It must be
     * parsed before any numeric use.
     */
    String creditDays = "0";

    String missedDate = "";
    String missedDtProductRateList = "";
    String missedDtRetProductRateList = "";

    String hq_code = "";
    /**
     * Defaults to 1.0 so that multiplying a quantity by it leaves the quantity unchanged until a
     * unit conversion sets it.
     */
    double unitQty = 1.0;
    List<RetailerAddressModel> retAddressModelList = new ArrayList<>();
    String retAddress = "";
    ArrayList<CategoryModel> channelList = new ArrayList<>();
    String addressCategory = "";
    int addressCategoryId = 0;
    int addressCatPosition = 0;
    ArrayList<SelectionModel> stateList = new ArrayList<>();
    int stateCode = 0;
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    String retailerMobNo = "";
    String retailerEmailId = "";
    String retailerSpecCode = "", purposeOfVisit = "", contactPersonName = "", contactPersonNumber = "";
    String MarginWiseRate = "";
    String productBilledList = "";

    String poNumber = "";
    /**
     * This is a boxed Double. It can hold null if it is reassigned, and unboxing null in
     * arithmetic throws an exception.
     */
    Double actualPrice = 0.0;
    String shippingAddressId = "";
    int emptycanNeed = 0;
    String sampleInput = "0";

    String uKey = "";



    int freeEditNd = 0;
    int expOrdNdApproval = 0;
    int EdtBillAddrNotNd = 0;
    int PoNumMaxLen = 0;
    String stktCode ="";

    /**
     * setContentView must run before initViews, because the view lookups need the inflated
     * activity_order layout to be in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        initViews();

    }

    // Binds the order screen views, reads the setup and intent values and wires the listeners and adapters.
    private void initViews() {

        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton home_btn = findViewById(R.id.ib_home);

        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        et_search_product = findViewById(R.id.et_search_product);
        RecyclerView rv_brand_label = findViewById(R.id.rv_brand_label);
        RecyclerView rv_header_label = findViewById(R.id.rv_header_label);
        RecyclerView rv_group_label = findViewById(R.id.rv_group_label);
        tv_title_header = findViewById(R.id.tv_title_header);
        RecyclerView rv_sub_category = findViewById(R.id.rv_sub_category);
        tv_items_count = findViewById(R.id.tv_items_count);
        tv_total_cart_amt = findViewById(R.id.tv_total_cart_amt);
        LinearLayout ll_submit = findViewById(R.id.ll_submit);
        LinearLayout ll_event_captures = findViewById(R.id.ll_event_captures);
        tv_retailer_name = findViewById(R.id.tv_retailer_name);
        tv_route_target = findViewById(R.id.tv_route_target);
        ns_root = findViewById(R.id.ns_root);
        tv_name_label = findViewById(R.id.tv_name_label);
        ll_cart = findViewById(R.id.ll_cart);
        ll_supplier_list = findViewById(R.id.ll_supplier_list);
        CardView cv_supplier = findViewById(R.id.cv_supplier);
        tv_route_target_label = findViewById(R.id.tv_route_target_label);
        rv_cart_screen = findViewById(R.id.rv_cart);
        free_cart_screen = findViewById(R.id.free_cycle_view);
        rv_uom_product_list = findViewById(R.id.rv_total_product_return);
        llt_emptycan_total = findViewById(R.id.llt_emptycan_total);
        ll_cart_screen = findViewById(R.id.ll_cart_view_screen);
        btn_add_product = findViewById(R.id.add_product);
        ll_retailer = findViewById(R.id.ll_retailer2);
        tv_dist_name = findViewById(R.id.tv_dist_name);
        tv_cart_submit_name = findViewById(R.id.tv_submit_name);
        prc_dt_item = findViewById(R.id.price_dt_item);
        prc_dt_qty = findViewById(R.id.price_dt_qty);
        prc_dt_tlAmt = findViewById(R.id.price_dt_tl_amt);
        prc_to_pay = findViewById(R.id.to_pay);
        tv_crnt_date = findViewById(R.id.tv_crnt_date);
        tv_supplier = findViewById(R.id.tv_supplier);
        et_dist_prcnt = findViewById(R.id.et_dist_prcnt);
        et_dist_amt = findViewById(R.id.et_dist_amt);
        ll_totl_dis = findViewById(R.id.ll_totl_dis);

        tv_rs = findViewById(R.id.tv_rs);
        ll_retailer_address = findViewById(R.id.ll_retailer_address);
        tv_billing_address = findViewById(R.id.tv_billing_address);
        tv_shipping_address = findViewById(R.id.tv_shipping_address);
        cb_shipping_address = findViewById(R.id.cb_shipping_address);
        ll_shipping_address = findViewById(R.id.ll_shipping_address);
        et_billing_address = findViewById(R.id.iv_billing_address);
        et_shipping_address = findViewById(R.id.iv_shipping_address);
        ll_billing_address_new = findViewById(R.id.ll_billing_address_new);
        et_template = findViewById(R.id.et_template);
        ll_remarks = findViewById(R.id.ll_remarks);
        edt_po_number = findViewById(R.id.edt_po_number);
        llt_po_number = findViewById(R.id.llt_po_number);
        tvOutstanding = findViewById(R.id.tvPayOutStandAmt);
        CheckBox checkbox = findViewById(R.id.checkbox);
        if(Constant.getInstance().getSetup("remark_edit",0,dbController)==1 && Constant.getInstance().getSetup("remark_length",0,dbController)>0) {
            setEditTextMaxLength(et_template,Constant.getInstance().getSetup("remark_length",0,dbController));
        }
        tv_add_template = findViewById(R.id.tv_add_template);
        home_btn.setVisibility(View.VISIBLE);
        home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePreviousActivity();
            }
        });
        currentDate = TimeUtils.getCurrentTime("dd-MMM-yyyy");
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        currentRsfCode = Constant.getRsfCode("", this);
        String loginDate = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(loginDate, "yyyy-MM-dd HH:mm:ss");
        dbController = new DBController(this);
        distributorLabel = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);
        getCompetitorDet();
        getChannelList();
        getStateList();
        getTemplateList();
        tv_rs.setText("" + Constant.CURRENCY_SYMBOL);
        tv_route_target_label.setText(Constant.getInstance().getSetup("StkRoute", "Route", dbController) + " Target : ");
        unitConversionListResponse = dbController.getResponse("unitConversion");
        firstCallSelfie = Constant.getInstance().getSetup("SelfieCall", 0, dbController);
        productfiltertype = Constant.getInstance().getSetup("prod_filter_type",0,dbController);
        rcpaId = Constant.getInstance().getSetup("Product_RCPA",0,dbController);
        String response = dbController.getResponse("setup");
        stockBasedOrder = Constant.getInstance().getSetup("stockBasedOrder", stockBasedOrder, dbController);
        distBase = Constant.getInstance().getSetup("DistBased", distBase, dbController);
        schemeVisibility = Constant.getInstance().getSetup("OfferMode", 0, dbController);
        prischemeVisibility = Constant.getInstance().getSetup("pri_scheme_visibility", 0, dbController);
        ssschemeVisibility = Constant.getInstance().getSetup("ss_scheme_visibility", 0, dbController);
        editRateVisible = Constant.getInstance().getSetup("RateEditable", 0, dbController);
        prieditRateVisible = Constant.getInstance().getSetup("PriRateEditable", 0, dbController);
        creditCheck = Constant.getInstance().getSetup("Credit_Check", 0, dbController);
        actionCreditCheck = Constant.getInstance().getSetup("Action_Credit_Check", 0, dbController);
        promoterCatalogNd = Constant.getInstance().getSetup("Product_Promoter_Nd", 0, dbController);
        EdtBillAddrNotNd = Constant.getInstance().getSetup("EdtBillAddrNotNd", 0, dbController);
        PoNumMaxLen = Constant.getInstance().getSetup("PoNumMaxLen", 0, dbController);
        if (Constant.getInstance().getSetup("po_num_nd", 0, dbController) == 1 && screenType == SECONDARY_ORDER) {
            llt_po_number.setVisibility(View.VISIBLE);
            if (PoNumMaxLen>0)
               setEditTextMaxLength(edt_po_number,PoNumMaxLen);
        } else {
            llt_po_number.setVisibility(View.GONE);
        }
        freeEditNd = Constant.getInstance().getSetup("free_edit_need", 0, dbController);
        if (schemeVisibility == 1)
            schemeBased = Constant.getInstance().getSetup("scheme_based", 0, dbController);
        if (prischemeVisibility == 1)
            prischemeBased = Constant.getInstance().getSetup("pri_scheme_based", 0, dbController);
        if (ssschemeVisibility == 1)
            ssschemeBased = Constant.getInstance().getSetup("ss_scheme_based", 0, dbController);
        filterType = Constant.getInstance().getSetup("searchFilterType", 1, dbController);
        clOptionVisible = Constant.getInstance().getSetup("Cl_Filter", 0, dbController);
        isCallPreviewVisible = Constant.getInstance().getSetup("PreCall", isCallPreviewVisible, dbController);
        Intent intent = getIntent();
        if (intent.hasExtra("MissedPosition")) {
            MissedPosition = intent.getIntExtra("MissedPosition", 0);
        }
        if (intent.hasExtra("screenType")) {
            screenType = intent.getIntExtra("screenType", SECONDARY_ORDER);
        }
        if (intent.hasExtra("screenTypeMissed")) {
            screenTypeMissed = intent.getIntExtra("screenTypeMissed", 2);
        }
        if (intent.hasExtra("uKey")) {
            uKey = intent.getStringExtra("uKey");
        }
        if (screenTypeMissed == 5) {
            JSONArray missedDetailsArray = null;
            String missedDetails = "";
            if (screenType == SECONDARY_ORDER)
                missedDetails = Constant.getInstance().getValue("Missed_Values", "");
            else if (screenType == PRIMARY_ORDER)
                missedDetails = Constant.getInstance().getValue("Missed_Values_Primary", "");
            missedDetailsArray = new JSONArray();
            if (missedDetails != null && !missedDetails.equals("")) {
                try {
                    missedDetailsArray = new JSONArray(missedDetails);
                    // Each stored missed entry is itself a JSON array: index 0 holds
                    // "Activity_Report_APP", index 1 the retailer or stockist report and index 2
                    // the product rows. MissedPosition picks the entry.
                    JSONArray jsonObjectarray = new JSONArray(missedDetailsArray.get(MissedPosition).toString());
                    JSONObject retObj;
                    JSONArray array;
                    if (screenType == SECONDARY_ORDER) {
                        array = new JSONArray(jsonObjectarray.getJSONObject(2).get("Activity_Sample_Report").toString());
                        retObj = (JSONObject) jsonObjectarray.getJSONObject(1).get("Activity_Doctor_Report");
                        retailerId = retObj.getString("doctor_code");
                        editingOrderList = new ArrayList<>();
                        try {
                            // The stockist codes, supplier picker and edit rows are set only when
                            // the first product row has fields. An empty first row leaves
                            // editOrder at 0 and editingOrderList empty.
                            if (array.getJSONObject(0).length() > 0) {
                                superStockistCode = retObj.getString("stockist_code");
                                Stockist_Code = retObj.getString("stockist_code");
                                tv_supplier.setText(getDistributorName(superStockistCode));
                                cv_supplier.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent i = new Intent(OrderActivity.this, SelectionActivity.class);
                                        Constant.getInstance().selectionModels.clear();
                                        Constant.getInstance().selectionModels.addAll(distributorList);
                                        i.putExtra("isLoadFromConstant", true);
                                        startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                                    }
                                });
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jsonObject));
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(jsonObject.getString("product_code"));
                                    productModel.setQuantity(Integer.valueOf(jsonObject.getString("rx_Conqty")));
                                    productModel.setFreeCount(Integer.valueOf(jsonObject.getString("free")));
                                    productModel.setUnitCode(jsonObject.getString("UnitId"));
                                    productModel.setProductUnitName(jsonObject.getString("UnitName"));
                                    productModel.setOrdConv(Integer.valueOf(jsonObject.getString("OrdConv")));
                                    productModel.setPrice(Double.parseDouble(jsonObject.getString("Rate")));
                                    productModel.setDiscountPercent(Double.parseDouble(jsonObject.getString("discount_price")));
                                    editingOrderList.add(productModel);
                                    // editOrder becomes 1 only once at least one product row has
                                    // been read.
                                    editOrder = 1;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On the primary screen the rows come from "Activity_Stk_POB_Report" and
                        // carry "product_unit_name" instead of "UnitId" and "UnitName". Because of
                        // that, no unit code is set on these models.
                        array = new JSONArray(jsonObjectarray.getJSONObject(2).get("Activity_Stk_POB_Report").toString());
                        retObj = (JSONObject) jsonObjectarray.getJSONObject(1).get("Activity_Stockist_Report");
                        retailerId = retObj.getString("stockist_code");
                        editingOrderList = new ArrayList<>();
                        try {
                            if (array.getJSONObject(0).length() > 0) {
                                superStockistCode = retObj.getString("Super_Stck_code");
                                // The supplier list is loaded before getSupplierName so the name
                                // lookup has entries to search.
                                getSupplierList();
                                tv_supplier.setText(getSupplierName(superStockistCode));
                                cv_supplier.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent i = new Intent(OrderActivity.this, SelectionActivity.class);
                                        i.putExtra("selectionList", supplierList);
                                        startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                                    }
                                });
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jsonObject));
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(jsonObject.getString("product_code"));
                                    productModel.setQuantity(Integer.valueOf(jsonObject.getString("rx_Conqty")));
                                    productModel.setFreeCount(Integer.valueOf(jsonObject.getString("free")));
                                    productModel.setProductUnitName(jsonObject.getString("product_unit_name"));
                                    productModel.setOrdConv(Integer.valueOf(jsonObject.getString("OrdConv")));
                                    productModel.setPrice(Double.parseDouble(jsonObject.getString("Rate")));
                                    productModel.setDiscountPercent(Double.parseDouble(jsonObject.getString("discount_price")));
                                    editingOrderList.add(productModel);
                                    editOrder = 1;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The visit date and town code always come from the first element, whichever
                    // screen type is active.
                    JSONObject actObj = (JSONObject) jsonObjectarray.getJSONObject(0).get("Activity_Report_APP");
                    missedDate = actObj.getString("date");
                    clusterId = actObj.getString("Town_code");
                    Log.e("Activity1_Json", String.valueOf(actObj));
                    Log.e("Activity1_Retailer_Json", String.valueOf(retObj));
                    Log.e("Activity1_Prod_Array", String.valueOf(jsonObjectarray));
                    Log.e("Activity1_Prod_Array1", String.valueOf(array));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Any "date" extra replaces the date read from the missed entry above.
        if (intent.hasExtra("date")) {
            missedDate = intent.getStringExtra("date");
        }
        if (intent.hasExtra("retailerId")) {
            retailerId = intent.getStringExtra("retailerId");
        }
        if (intent.hasExtra("stockistid")) {
            stockistid = intent.getStringExtra("stockistid");
        }
        if (intent.hasExtra("Credit_Days")) {
            creditDays = String.valueOf(intent.getIntExtra("Credit_Days", 0));
        }
        if (intent.hasExtra("clusterId")) {
            clusterId = intent.getStringExtra("clusterId");
        }
        if (intent.hasExtra("ACCalls")) {
            ACCalls = intent.getStringExtra("ACCalls");
        }
         /* Getting Latitude,Longitude..*/
         if (intent.hasExtra("retLatitude")) {
            retLatitude = intent.getStringExtra("retLatitude");
         }
         if (intent.hasExtra("retLongitude")) {
            retLongitude = intent.getStringExtra("retLongitude");
         }
         if (intent.hasExtra("currentLatitude")) {
            currentLatitude = intent.getStringExtra("currentLatitude");
         }
         if (intent.hasExtra("currentLongitude")) {
            currentLongitude = intent.getStringExtra("currentLongitude");
        }
        if (intent.hasExtra("currentAddrss")) {
            currentLongitude = intent.getStringExtra("currentAddrss");
        }

        if (intent.hasExtra("hq_code")) {
            hq_code = intent.getStringExtra("hq_code");
        }
        if (intent.hasExtra("retCatId")) {
            retailerCatId = intent.getStringExtra("retCatId");
        }
        if (intent.hasExtra("retAddress")) {
            retAddress = intent.getStringExtra("retAddress");
            tv_billing_address.setText(retAddress);
        }
        if (intent.hasExtra("retMobileNo")) {
            retailerMobNo = intent.getStringExtra("retMobileNo");
        }
        if (intent.hasExtra("retEmailId")) {
            retailerEmailId = intent.getStringExtra("retEmailId");
        }
        if (intent.hasExtra("retSpecCode")) {
            retailerSpecCode = intent.getStringExtra("retSpecCode");
        }
        if (intent.hasExtra("purposeofvisit")) {
            purposeOfVisit = intent.getStringExtra("purposeofvisit");
        }
        if (intent.hasExtra("contact_person")) {
            contactPersonName = intent.getStringExtra("contact_person");
        }

        if (intent.hasExtra("contact_number")) {
            contactPersonNumber = intent.getStringExtra("contact_number");
        }
        if (intent.hasExtra("sampleInput")) {
            sampleInput = intent.getStringExtra("sampleInput");
        }

        if (intent.hasExtra("Credit_Limit")) {
            creditLimits = Double.parseDouble(intent.getStringExtra("Credit_Limit"));
        }
        if (intent.hasExtra("Credit_Days")) {
            creditDays =String.valueOf(intent.getIntExtra("Credit_Days", 0));
        }

        SanSalesApplication.printUsrLog("sdfdf",retAddress);
        if (screenType == SECONDARY_ORDER) {
            if(EdtBillAddrNotNd==1)
                et_billing_address.setVisibility(View.GONE);
            else {
                et_billing_address.setVisibility(View.VISIBLE);
                ll_billing_address_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRetAddress(1);
                    }
                });
            }
            if (screenType == SECONDARY_ORDER) {
                productRemarksNeed = Constant.getInstance().getSetup("Product_Remark", productRemarksNeed, dbController);
                schemeFreeNeed = Constant.getInstance().getSetup("OfferMode_web", schemeFreeNeed, dbController);
            }
            schemeFreeNeed = Constant.getInstance().getSetup("OfferMode_web", schemeFreeNeed, dbController);
        }
        if (intent.hasExtra("editOrder")) {
            editOrder = intent.getIntExtra("editOrder", 0);
            if (editOrder == 1) {
                if (screenType == PRIMARY_ORDER) {
                    if (intent.hasExtra("Order_No")) {
                        order_No = intent.getStringExtra("Order_No");
                    }
                    if (intent.hasExtra("trans_detail_slno")) {
                        trans_detail_slno = intent.getStringExtra("trans_detail_slno");
                    }
                    Map<String, Object> jsonParams = new HashMap<>();
                    jsonParams.put("axn", "get/pmOrderDetails");
                    jsonParams.put("Order_No", order_No);
                    jsonParams.put("Trans_Detail_SlNo", trans_detail_slno);
                    jsonParams.put("State_Code", Constant.STATE_CODE);
                    ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                    Call<JsonArray> jsonArrayCall = apiInterface.getPmOrderDt(jsonParams);
                    // The response arrives on the main thread after initViews has returned, so
                    // productListAdapter, created further down, already exists when the callback
                    // uses it.
                    jsonArrayCall.enqueue(new Callback<JsonArray>() {
                        @Override
                        public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                            try {
                                JsonArray jsonArray = response.body();
                                if (jsonArray != null && !jsonArray.equals("")) {
                                    JSONObject jsonObject1;
                                    JSONArray jsonArray1 = new JSONArray(jsonArray.toString());
                                    SanSalesApplication.printUsrLog("OrderActivity", "PrimaryOrderDetail" + jsonArray.toString());
                                    if (jsonArray1.length() > 0) {
                                        editingOrderList = new ArrayList<>();
                                        for (int position = 0; position < jsonArray1.length(); position++) {
                                            jsonObject1 = jsonArray1.getJSONObject(position);
                                            Trans_Sl_No = jsonObject1.getString("Trans_SlNo");
                                            DCR_Code = jsonObject1.getString("DCR_Code");
                                            POB = jsonObject1.getString("POB");
                                            POB_Value = jsonObject1.getString("POB_Value");
                                            Stockist_Code = jsonObject1.getString("stockist_code");
                                            Stockist_Code = jsonObject1.getString("stockist_code");
                                            String superStockistName = jsonObject1.getString("Super_Stockist_Code");
                                            // Every row overwrites the same supplier and stockist
                                            // fields, so the values from the last row are the ones
                                            // kept.
                                            productListAdapter.setSuperStockistCode(superStockistName);
                                            productListAdapter.setSupplierCode(superStockistName);
                                            supplierCode = superStockistName;
                                            superStockistCode = superStockistName;
                                            tv_retailer_name.setText(getDistributorName(Stockist_Code));
                                            tv_supplier.setText(getSupplierName(superStockistName));
                                            distributorName = getDistributorName(Stockist_Code);
                                            // Rate mode and discount come from the launching
                                            // intent, not from the server rows.
                                            rateMode = intent.getStringExtra("RateMode");
                                            discount_price = intent.getStringExtra("discount_price");
                                            String prodCode = jsonObject1.getString("Product_Code");
                                            int free = jsonObject1.getInt("Free");
                                            double price = jsonObject1.getDouble("Rate");
                                            String unitName = jsonObject1.getString("Product_Unit_Name");
                                            // "Product_Unit_Value" is stored as the order
                                            // conversion, and "Qty" as the quantity.
                                            int qty = jsonObject1.getInt("Product_Unit_Value");
                                            int quantity = jsonObject1.getInt("Qty");
                                            String transPordNo = jsonObject1.getString("Trans_POrd_No");
                                            int orderFlag = jsonObject1.getInt("Order_Flag");
                                            int divisionCode = jsonObject1.getInt("Division_Code");
                                            double orderValue = jsonObject1.getDouble("discount_price");
                                            CategoryModel.ProductModel productModel;
                                            try {
                                                double taxAmt = jsonObject1.getDouble("tax");
                                                double discountAmt = jsonObject1.getDouble("discountPercent");
                                                int rateEdited = jsonObject1.getInt("rateedited");
                                                double distributorPrice = jsonObject1.getDouble("distributor_price");
                                                String discountType = jsonObject1.getString("dis_type");
                                                productModel = new CategoryModel.ProductModel();
                                                productModel.setCode(prodCode);
                                                productModel.setQuantity(quantity);
                                                productModel.setFreeCount(free);
                                                productModel.setPrice(price);
                                                productModel.setProductUnitName(unitName);
                                                productModel.setOrdConv(qty);
                                                productModel.setDiscountPercent(discountAmt);
                                                productModel.setTrans_POrd_No(transPordNo);
                                                productModel.setOrder_flag(orderFlag);
                                                productModel.setDivision_Code(divisionCode);
                                                productModel.setTaxAmt(taxAmt);
                                                // The model's discount amount is taken from the
                                                // row's "discount_price", and its discount percent
                                                // from "discountPercent".
                                                productModel.setDiscountAmt(orderValue);
                                                productModel.setRatedEdited(rateEdited);
                                                productModel.setOrgDistributorPrice(distributorPrice);
                                                productModel.setDiscountType(discountType);
                                            }  catch (Exception e) {
                                                e.printStackTrace();
                                                return;
                                            }
                                            editingOrderList.add(productModel);
                                        }
                                        SanSalesApplication.printUsrLog("OrderActivity","editingOrderList"+editingOrderList);
                                        // Categories are loaded only after the edit rows are
                                        // built, so the product list can be merged with them.
                                        getCategoryList();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonArray> call, Throwable t) {
                            SanSalesApplication.printUsrLog("OrderActivity", "onFailure" + t.toString());
                        }
                    });
                } else {
                    Trans_Sl_No = intent.getStringExtra("Trans_Sl_No");
                    DCR_Code = intent.getStringExtra("DCR_Code");
                    POB = intent.getStringExtra("POB");
                    POB_Value = intent.getStringExtra("POB_Value");
                    Cust_Code = intent.getStringExtra("Cust_Code");
                    retailerId = Cust_Code;
                    if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1) {
                        getMarginRate();
                    }
                    Stockist_Code = intent.getStringExtra("Stockist_Code");
                    superStockistCode = Stockist_Code;
                    phoneOder = intent.getIntExtra("OrderType", 0);
                    Route = intent.getStringExtra("Route");
                    if (intent.hasExtra("po_number")) {
                        po_number = intent.getStringExtra("po_number");
                        edt_po_number.setText(po_number);
                        edt_po_number.setEnabled(false);
                    }
                    net_weight_value = intent.getStringExtra("net_weight_value");
                    rateMode = intent.getStringExtra("rateMode");
                    discount_price = intent.getStringExtra("discount_price");
                    TDPercent = intent.getStringExtra("TDPercent");
                    Additional_Prod_Dtls = intent.getStringExtra("Additional_Prod_Dtls");
                    Additional_Prod_Code1 = intent.getStringExtra("Additional_Prod_Code1");
                    Additional_Prod_Code = intent.getStringExtra("Additional_Prod_Code");
                    taxValue = intent.getStringExtra("taxValue");
                    if (intent.hasExtra("tlDistAmnt")) {
                        distAmnt = Double.parseDouble(intent.getStringExtra("tlDistAmnt"));
                    }
                    if (intent.hasExtra("tlDistAmnt")) {
                        disPercnt = Double.parseDouble(intent.getStringExtra("tlDistPtcnt"));
                    }
                    String billAddress = "", shipAddress = "";
                    if (intent.hasExtra("billingAddress")) {
                        billAddress = intent.getStringExtra("billingAddress");
                    }
                    if (intent.hasExtra("shippingAddress")) {
                        shipAddress = intent.getStringExtra("shippingAddress");
                    }
                    if (intent.hasExtra("secOrdRemark")) {
                        et_template.setText(intent.getStringExtra("secOrdRemark"));
                    }
                    if (disPercnt > 0) {
                        et_dist_prcnt.setText("" + disPercnt);
                        et_dist_amt.setText("" + distAmnt);
                    } else {
                        et_dist_amt.setText("" + distAmnt);
                    }
                    if (!billAddress.equals("")) {
                        tv_billing_address.setText(billAddress);
                    }
                    if (!shipAddress.equals("")) {
                        tv_shipping_address.setText(shipAddress);
                    }
                    retailerId = Cust_Code;
                    // The product-code string, the rate string and the detail string are each
                    // split on "#". Their entries are matched by position i, so all three must
                    // list products in the same order.
                    String[] prodctNmAry1 = Additional_Prod_Code.split("#");
                    if (Additional_Prod_Code1 != null && !Additional_Prod_Code1.equals("")) {
                        String[] prodctNmAry = Additional_Prod_Code1.split("#");
                        if (Additional_Prod_Dtls != null && !Additional_Prod_Dtls.equals("")) {
                            editingOrderList = new ArrayList<>();
                            String[] prodctDetailsAry = Additional_Prod_Dtls.split("#");
                            for (int i = 0; i < prodctDetailsAry.length; i++) {
                                String productDetails = prodctDetailsAry[i].trim();
                                // Blank detail entries are skipped, but i still advances, so the
                                // positional match with the code arrays holds.
                                if (!productDetails.equals("")) {
                                    String product_code = prodctNmAry[i];
                                    try {
                                        if (!product_code.equals("")) {
                                            // The product code is the text before the first "~".
                                            // For example, "P01~Soap" gives "P01".
                                            product_code = product_code.substring(0, product_code.indexOf("~")).trim();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Every field below is cut out between marker characters
                                    // inside its own try block. When a marker is missing or a
                                    // number does not parse, that field keeps its default:
                                    // quantity 1, free 0, conversion 1, and 0 or "" for the rest.
                                    int qty = 1;
                                    try {
                                        // The cut starts one character after the last "@@", so one
                                        // "@" is left in the text, and the digit filter then
                                        // removes it. For example, "…@@5?…" gives "@5", which
                                        // becomes 5.
                                        String quantity_text = productDetails.substring(productDetails.lastIndexOf("@@") + 1, productDetails.indexOf("?")).trim();
                                        if (!quantity_text.equals("")) {
                                            // The filter keeps digits and dots. A value such as
                                            // "5.0" then fails parseInt, and the default of 1
                                            // stays.
                                            qty = Integer.parseInt(quantity_text.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    int free_qty = 0;
                                    try {
                                        // Free quantity is the text between the first "+" and the
                                        // first "%".
                                        String free_qty_txt = productDetails.substring(productDetails.indexOf("+") + 1, productDetails.indexOf("%")).trim();
                                        if (!free_qty_txt.equals("")) {
                                            free_qty = Integer.parseInt(free_qty_txt.replaceAll("[^0-9.]", ""));
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    String UnitId_value = "", UnitName = "";
                                    try {
                                        // The unit id and unit name are read only from the part
                                        // that starts at the first "@@". The id lies between "?"
                                        // and "-".
                                        String UnitValue_txt = productDetails.substring(productDetails.indexOf("@@")).trim();
                                        String UnitId_value_txt = UnitValue_txt.substring(UnitValue_txt.indexOf("?") + 1, UnitValue_txt.indexOf("-")).trim();
                                        if (!UnitId_value_txt.equals("")) {
                                            UnitId_value = UnitId_value_txt.replaceAll("[^0-9.]", "");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        String UnitValue_txt = productDetails.substring(productDetails.indexOf("@@")).trim();
                                        // The unit name lies between "-" and "^", with all digits
                                        // and dots removed.
                                        String UnitName_text = UnitValue_txt.substring(UnitValue_txt.indexOf("-") + 1, UnitValue_txt.indexOf("^")).trim();
                                        if (!UnitName_text.equals("")) {
                                            UnitName = UnitName_text.replaceAll("[0-9.]", "");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    int Ordconversation = 1;
                                    try {
                                        if (!UnitId_value.equals("")) {
                                            // The conversion factor is looked up from the product
                                            // and unit pair. With no unit id it stays 1.
                                            Ordconversation = getOrdQty(product_code, UnitId_value);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    double productRate = 0;
                                    try {
                                        // The rate comes from the code string, not the detail
                                        // string. It is everything from the first "*" onward,
                                        // reduced to digits and dots. For example,
                                        // "P01~Soap*12.50" gives 12.5.
                                        String productRate_txt = prodctNmAry1[i];
                                        productRate_txt = productRate_txt.substring(productRate_txt.indexOf("*")).trim();
                                        if (!productRate_txt.equals("")) {
                                            productRate = Double.parseDouble(productRate_txt.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    double discountPercent = 0;
                                    try {
                                        // The discount percent is taken after the first "~",
                                        // between the next "%" and "-".
                                        String discountPercent_txt = productDetails.substring(productDetails.indexOf("~") + 1).trim();
                                        discountPercent_txt = discountPercent_txt.substring(discountPercent_txt.indexOf("%") + 1, discountPercent_txt.indexOf("-")).trim();
                                        if (!discountPercent_txt.equals("")) {
                                            discountPercent = Double.parseDouble(discountPercent_txt.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    double discountPriceAmt = 0;
                                    try {
                                        String discountPercent_txt = productDetails.substring(productDetails.indexOf("~") + 1).trim();
                                        // The discount amount is taken after the first "~",
                                        // between "-" and "@@".
                                        discountPercent_txt = discountPercent_txt.substring(discountPercent_txt.indexOf("-") + 1, discountPercent_txt.indexOf("@@")).trim();
                                        if (!discountPercent_txt.equals("")) {
                                            discountPriceAmt = Double.parseDouble(discountPercent_txt.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    int rateEditedValue = 0;
                                    try {
                                        // The rate-edited flag lies between the first "^" and the
                                        // first "*".
                                        String rateEditedValue_txt = productDetails.substring(productDetails.indexOf("^") + 1, productDetails.indexOf("*")).trim();
                                        if (!rateEditedValue_txt.equals("")) {
                                            rateEditedValue = Integer.parseInt(rateEditedValue_txt.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    double retailerPriceValue = 0;
                                    try {
                                        // The retailer price lies between the first "*" and the
                                        // last "!".
                                        String retailerPriceValue_txt = productDetails.substring(productDetails.indexOf("*") + 1, productDetails.lastIndexOf("!")).trim();
                                        if (!retailerPriceValue_txt.equals("")) {
                                            retailerPriceValue = Double.parseDouble(retailerPriceValue_txt.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String mrpPrice = "";
                                    try {
                                        // The MRP is kept as a digits-and-dots string, taken
                                        // between the last "!" and the last "_".
                                        String mrpPrice_txt = productDetails.substring(productDetails.lastIndexOf("!") + 1, productDetails.lastIndexOf("_")).trim();
                                        if (!mrpPrice_txt.equals("")) {
                                            mrpPrice = mrpPrice_txt.replaceAll("[^0-9.]", "");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Integer isMarginRate = 0;
                                    try {
                                        // The margin-rate flag lies between the last "_" and the
                                        // last "/".
                                        String isMarginRate_txt = productDetails.substring(productDetails.lastIndexOf("_") + 1, productDetails.lastIndexOf("/")).trim();
                                        if (!isMarginRate_txt.equals("")) {
                                            isMarginRate = Integer.parseInt(isMarginRate_txt.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Integer prdActualFree = 0;
                                    try {
                                        // The actual free count lies between the last "/" and the
                                        // last "..".
                                        String isMarginRate_txt = productDetails.substring(productDetails.lastIndexOf("/") + 1, productDetails.lastIndexOf("..")).trim();
                                        if (!isMarginRate_txt.equals("")) {
                                            prdActualFree = Integer.parseInt(isMarginRate_txt.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    String templateValue = "";
                                    try {
                                        // The template names are kept as raw text between the last
                                        // ".." and the last ":".
                                        String isMarginRate_txt = productDetails.substring(productDetails.lastIndexOf("..") + 2, productDetails.lastIndexOf(":")).trim();
                                        if (!isMarginRate_txt.equals("")) {
                                            templateValue = isMarginRate_txt;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String discountType = "";
                                    try {
                                        // The discount type is everything after the last ":".
                                        String disType = productDetails.substring(productDetails.lastIndexOf(":") + 1).trim();
                                        if (!disType.equals("")) {
                                            discountType = disType;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(product_code);
                                    productModel.setQuantity(qty);
                                    // The original quantity is recorded alongside the quantity, so
                                    // a later edit can be compared with what was first ordered.
                                    productModel.setOrgQuantity(qty);
                                    productModel.setFreeCount(free_qty);
                                    productModel.setUnitCode(UnitId_value);
                                    productModel.setProductUnitName(UnitName);
                                    productModel.setOrdConv(Ordconversation);
                                    productModel.setPrice(productRate);
                                    productModel.setMrpPrice(mrpPrice);
                                    productModel.setIsMarginRate(isMarginRate);
                                    productModel.setDiscountPercent(discountPercent);
                                    productModel.setDiscountAmt(discountPriceAmt);
                                    productModel.setRatedEdited(rateEditedValue);
                                    productModel.setOrgRetailerPrice(retailerPriceValue);
                                    productModel.setActualFree(prdActualFree);
                                    productModel.setTemplateNames(templateValue);
                                    productModel.setDiscountType(discountType);
                                    editingOrderList.add(productModel);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (intent.hasExtra("collectedAmt")) {
            collectedAmt = intent.getStringExtra("collectedAmt");
        }
        if (intent.hasExtra("dateOfIntrument")) {
            dateOfIntrument = intent.getStringExtra("dateOfIntrument");
        }
        if (intent.hasExtra("intrumenttype")) {
            intrumenttype = intent.getStringExtra("intrumenttype");
        }
        if (intent.hasExtra("template")) {
            template = intent.getStringExtra("template");
        }
        if (intent.hasExtra("routeName")) {
            routeName = intent.getStringExtra("routeName");
        }
        if (intent.hasExtra("stockistid")) {
            if(intent.getStringExtra("stockistid")!=null)
                stockistid = intent.getStringExtra("stockistid");
        }
         if (intent.hasExtra("distributorName")) {
            distributorName = intent.getStringExtra("distributorName");
         }
        if (intent.hasExtra("checkinTime")) {
            checkinTime = intent.getStringExtra("checkinTime");
        }
        if (intent.hasExtra("Addr1")) {
            Addr1 = intent.getStringExtra("Addr1");
        }
        if (intent.hasExtra("town_code")) {
            town_code = intent.getStringExtra("town_code");
        }
        if (intent.hasExtra("Credit_Days")) {
            creditDays = String.valueOf(intent.getIntExtra("Credit_Days", 0));
        }
        if (intent.hasExtra("retailerId")) {
            // A "retailerId" extra also re-reads "stockistid", so both come from the same intent.
            retailerId = intent.getStringExtra("retailerId");
            if (intent.hasExtra("stockistid")) {
                stockistid = intent.getStringExtra("stockistid");
            }
        }
        if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1) {
            getMarginRate();
        }
        if (intent.hasExtra("clusterId")) {
            clusterId = intent.getStringExtra("clusterId");
        }
        if (intent.hasExtra("phoneOder")) {
            phoneOder = intent.getIntExtra("phoneOder", 0);
        }
        if (screenType == SECONDARY_ORDER
                && intent.hasExtra("retailerName")) {
            retailerName = intent.getStringExtra("retailerName");
            tv_retailer_name.setText(retailerName);
            tv_retailer_name.setVisibility(View.VISIBLE);

        }
        if (screenType == PRIMARY_ORDER && intent.hasExtra("distributorName")) {
            distributorName = intent.getStringExtra("distributorName");
            tv_retailer_name.setText(distributorName);
            tv_retailer_name.setVisibility(View.VISIBLE);
        }
        if (screenType == SECONDARY_ORDER) {
            ll_retailer_address.setVisibility(View.VISIBLE);
            if (editOrder == 0) {
                cb_shipping_address.setChecked(true);
                ll_shipping_address.setVisibility(View.GONE);
            }
        }
        // Missed secondary orders are matched to this screen by retailer id, and missed primary
        // orders below by stockistid. Each branch replaces editingOrderList.
        if (screenType == SECONDARY_ORDER && intent.hasExtra("screenTypeMissed")) {
            editingOrderList = new ArrayList<>();
            String missedDetails =Constant.getInstance().getValue("MissedValues", "");
            if (missedDetails != null && !missedDetails.equals("")) {
                try {
                    JSONArray missedDetailsArray = new JSONArray(missedDetails);
                    for (int i = 0; i < missedDetailsArray.length(); i++) {
                        JSONObject jsonObject1 = missedDetailsArray.getJSONObject(i);
                        if (jsonObject1.getString("id").equals(retailerId)) {
                            JSONArray isSplOffers = new JSONArray(jsonObject1.getString("productDetails"));
                            // Only the first product row decides whether the entry counts as
                            // filled. Every row is then copied.
                            JSONObject jsonObject = isSplOffers.getJSONObject(0);
                            SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jsonObject1));
                            if (jsonObject.length() > 0) {
                                superStockistCode = jsonObject1.getString("Order_Stk_code");
                                SanSalesApplication.printUsrLog("stockistis", getDistributorName(superStockistCode));
                                Stockist_Code = jsonObject1.getString("Order_Stk_code");
                                tv_supplier.setText(getDistributorName(superStockistCode));
                                // Total discount percent and amount are restored. The amount is
                                // shown alone when the percent is 0.
                                disPercnt = Double.parseDouble(jsonObject1.getString("disPercnt"));
                                distAmnt = Double.parseDouble(jsonObject1.getString("disValue"));
                                if (disPercnt > 0) {
                                    et_dist_prcnt.setText("" + disPercnt);
                                    et_dist_amt.setText("" + distAmnt);
                                } else {
                                    et_dist_amt.setText("" + distAmnt);
                                }
                                cv_supplier.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent i = new Intent(OrderActivity.this, SelectionActivity.class);
                                        Constant.getInstance().selectionModels.clear();
                                        Constant.getInstance().selectionModels.addAll(distributorList);
                                        i.putExtra("isLoadFromConstant", true);
                                        startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                                    }
                                });
                                for (int j = 0; j < isSplOffers.length(); j++) {
                                    JSONObject jsonObject2 = isSplOffers.getJSONObject(j);
                                    SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jsonObject2));
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(jsonObject2.getString("product_code"));
                                    productModel.setQuantity(Integer.valueOf(jsonObject2.getString("rx_Conqty")));
                                    productModel.setFreeCount(Integer.valueOf(jsonObject2.getString("free")));
                                    productModel.setUnitCode(jsonObject2.getString("UnitId"));
                                    productModel.setProductUnitName(jsonObject2.getString("UnitName"));
                                    productModel.setOrdConv(Integer.valueOf(jsonObject2.getString("OrdConv")));
                                    productModel.setPrice(Double.parseDouble(jsonObject2.getString("Rate")));
                                    productModel.setDiscountPercent(Double.parseDouble(jsonObject2.getString("discount_price")));
                                    editingOrderList.add(productModel);
                                    editOrder = 1;
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (screenType == PRIMARY_ORDER && intent.hasExtra("screenTypeMissed")) {
            editingOrderList = new ArrayList<>();
            String missedDetails = Constant.getInstance().getValue("MissedValuesPrimary", "");
            if (missedDetails != null && !missedDetails.equals("")) {
                try {
                    JSONArray missedDetailsArray = new JSONArray(missedDetails);
                    for (int i = 0; i < missedDetailsArray.length(); i++) {
                        JSONObject jsonObject1 = missedDetailsArray.getJSONObject(i);
                        if (jsonObject1.getString("id").equals(stockistid)) {
                            JSONArray isSplOffers = new JSONArray(jsonObject1.getString("productDetails"));
                            JSONObject jsonObject = isSplOffers.getJSONObject(0);
                            SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jsonObject1));
                            if (jsonObject.length() > 0) {
                                superStockistCode = jsonObject1.getString("Super_Stck_order_code");
                                getSupplierList();
                                tv_supplier.setText(getSupplierName(superStockistCode));
                                cv_supplier.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent i = new Intent(OrderActivity.this, SelectionActivity.class);
                                        i.putExtra("selectionList", supplierList);
                                        startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                                    }
                                });
                                for (int j = 0; j < isSplOffers.length(); j++) {
                                    JSONObject jsonObject2 = isSplOffers.getJSONObject(j);
                                    SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jsonObject2));
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(jsonObject2.getString("product_code"));
                                    productModel.setQuantity(Integer.valueOf(jsonObject2.getString("rx_Conqty")));
                                    productModel.setFreeCount(Integer.valueOf(jsonObject2.getString("free")));
                                    productModel.setProductUnitName(jsonObject2.getString("product_unit_name"));
                                    productModel.setOrdConv(Integer.valueOf(jsonObject2.getString("OrdConv")));
                                    productModel.setPrice(Double.parseDouble(jsonObject2.getString("Rate")));
                                    productModel.setDiscountPercent(Double.parseDouble(jsonObject2.getString("discount_price")));
                                    editingOrderList.add(productModel);
                                    editOrder = 1;
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (intent.hasExtra("photoList")) {
            photoList = (ArrayList<PhotoModel>) intent.getSerializableExtra("photoList");
        }
        if (screenType == PRIMARY_ORDER) {
            tv_name_label.setText(distributorLabel + " Name : ");
        } else {
            tv_name_label.setText(Constant.getInstance().getSetup("DrCap", "Retailer", dbController) + " Name : ");
        }
        // The "superStockistCode" extra overrides codes read from edit or missed data, because it
        // is read after them.
        if (intent.hasExtra("superStockistCode")) {
            superStockistCode = intent.getStringExtra("superStockistCode");
        }
        if (intent.hasExtra("superStockistName")) {
            distributorName = intent.getStringExtra("superStockistName");
        }
        if (screenType == PRIMARY_ORDER && Constant.getInstance().getSetup("MR_SStockist_Nd", 0, dbController) == 1) {
            superStockistVisible = 1;
        }
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        cb_shipping_address.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SanSalesApplication.printUsrLog("aa", b + "");
                if (b) {
                    ll_shipping_address.setVisibility(View.GONE);
                } else {
                    ll_shipping_address.setVisibility(View.VISIBLE);
                }
            }
        });

        ll_shipping_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRetAddress(2);
            }
        });
        if (isCartScreen == 0) {
            tv_cart_submit_name.setText("Proceed");
        }

        secondaryLabel = getString(R.string.secondary_order);
        if (!Constant.getResponseFromArrayValue(response, "EDrCap").equals("")) {
            secondaryLabel = Constant.getResponseFromArrayValue(response, "EDrCap");
        }
        primaryLabel = getString(R.string.primary_order);
        if (!Constant.getResponseFromArrayValue(response, "EStkCap").equals("")) {
            primaryLabel = Constant.getResponseFromArrayValue(response, "EStkCap");
        }
        superStockistLabel = getString(R.string.super_stockist_order);
        if (!Constant.getResponseFromArrayValue(response, "ssorder_Caption").equals("") && !Constant.getResponseFromArrayValue(response, "ssorder_Caption").equals("null")) {
            superStockistLabel = Constant.getResponseFromArrayValue(response, "ssorder_Caption");
        }

        if (screenType == PRIMARY_ORDER) {
            tv_title.setText("Order Screen (" + primaryLabel + ")");
        } else if (screenType == SUPER_STOCKIST_ORDER) {
            tv_title.setText("Order Screen (" + superStockistLabel + ")");
        } else {
            tv_title.setText("Order Screen (" + secondaryLabel + ")");
            getOutstandingAmt();
        }
        // Modes 4 and 5 need product rates from the server, so without a network the screen
        // closes.
        if (screenTypeMissed == 4 || screenTypeMissed == 5) {
            if (Constant.isNetworkAvailable(OrderActivity.this)) {
                getMdProductRate();
            } else {
                closePreviousActivity();
            }
        }


        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // updateUI runs first so the checks below see current totals.
                updateUI();
                // The checks run in a fixed order and only the first failing one is shown.
                // Distributor selection comes first, then quantity, then rate, then minimum order
                // value, then the free-edit reason.
                if ((screenType == SECONDARY_ORDER && distBase == 0 && superStockistCode.isEmpty()) ||
                        (screenType == SECONDARY_ORDER && distBase == 2 && stockistid.equals("") && editOrder == 0)
                ) {
                    Toast.makeText(OrderActivity.this, "Please select " + distributorLabel, Toast.LENGTH_SHORT).show();
                } else if (!isValidQty() && !isValidReturnQty() && !isValidPromoterQty()) {
                    Toast.makeText(OrderActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT).show();
                } else if (!isValidTotal() && !isValidReturnQty() && !isValidPromoterQty()) {
                    Toast.makeText(OrderActivity.this, "Please select atleast one product with rate", Toast.LENGTH_SHORT).show();
                } else if (!isValidOrderAmount()) {
                    Toast.makeText(OrderActivity.this, "order value should be mininum " + Constant.CURRENCY_SYMBOL + Constant.getInstance().getSetup("order_max_val_need", 0, dbController), Toast.LENGTH_SHORT).show();
                } else if (Constant.getInstance().getSetup("OfferMode_web", 0, dbController) == 1 && isCheckProductRemark()) {
                    Toast.makeText(OrderActivity.this, "Please Enter Free Edited reason", Toast.LENGTH_SHORT).show();
                } else if (Constant.getInstance().isRateByDistBasedSetup(screenType, dbController)
                        && (((distBase == 0) && superStockistCode.equals("")) || ((distBase == 2) && stockistid.equals("") && editOrder == 0))
                        || superStockistVisible == 1 && superStockistCode.isEmpty()
                        || superStockistVisible == 1 && editOrder == 1 && supplierCode.equals("")
                ) {
                    Toast.makeText(OrderActivity.this, "order value should be mininum " + Constant.CURRENCY_SYMBOL + Constant.getInstance().getSetup("order_max_val_need", 0, dbController), Toast.LENGTH_SHORT).show();
                } else if (Constant.getInstance().isRateByDistBasedSetup(screenType, dbController)
                        && (((distBase == 0) && superStockistCode.equals("")) || ((distBase == 2) && stockistid.equals("") && editOrder == 0))
                        || superStockistVisible == 1 && superStockistCode.isEmpty()
                        || superStockistVisible == 1 && editOrder == 1 && supplierCode.equals("")
                ) {
                    String msg = (screenType == SECONDARY_ORDER) ? "Please Select" + distributorLabel : "Please Select Supplier";
                    Toast.makeText(OrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    // isCartScreen 0 means the product list is showing. The first tap builds the
                    // cart, and a tap from the cart submits.
                    if (isCartScreen != 0) {
                        ProgressDialog.showWithText(OrderActivity.this, getApplicationContext().getString(R.string.getting_location));
                        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                            @Override
                            public void OnLocationRecived(Location location) {
                                ProgressDialog.cancel();
                                // A null location is accepted only when the login setup "GeoChk"
                                // is not 0.
                                if ((Constant.getInstance()).getLoginSetup("GeoChk", 0, dbController) == 0 && location == null) {
                                    Toast.makeText(OrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                } else {
                                    try {
                                        clocation = location;
                                        new AlertDialog.Builder(OrderActivity.this)
                                                .setTitle("Order Confirmation")
                                                .setMessage("Do you want to Submit?")
                                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // screenTypeMissed 4 saves a missed order. Otherwise
                                                        // editOrder chooses between a new order and updating
                                                        // an existing one.
                                                        if (screenTypeMissed != 4) {
                                                            if (editOrder == 0) {
                                                                if (screenType == SECONDARY_ORDER) {
                                                                    // When the first-call selfie is required and has not
                                                                    // been taken, the photo screen (request 9) opens in
                                                                    // place of submitting.
                                                                    if (firstCallSelfie == 1 && !Constant.getInstance().getValue("secFirstCallSelfie", false)) {
                                                                        if (callPhotoList.size() == 0) {
                                                                            Intent intent = new Intent(OrderActivity.this, PhotoListActivity.class);
                                                                            intent.putExtra("distributorName", distributorName);
                                                                            intent.putExtra("retailerName", retailerName);
                                                                            intent.putExtra("routeName", routeName);
                                                                            startActivityForResult(intent, 9);
                                                                        }else {
                                                                            secondaryOrder();
                                                                        }
                                                                    } else {
                                                                        secondaryOrder();
                                                                    }
                                                                } else if (screenType == PRIMARY_ORDER && firstCallSelfie == 1 && !Constant.getInstance().getValue("secFirstCallSelfie", false)) {
                                                                    if (callPhotoList.size() == 0) {
                                                                        Intent intent = new Intent(OrderActivity.this, PhotoListActivity.class);
                                                                        intent.putExtra("distributorName", distributorName);
                                                                        intent.putExtra("retailerName", retailerName);
                                                                        intent.putExtra("routeName", routeName);
                                                                        startActivityForResult(intent, 9);
                                                                    }else {
                                                                        primaryOrder();
                                                                    }
                                                                } else {
                                                                    primaryOrder();
                                                                }
                                                            } else {
                                                                // Updating an existing order needs a network, while
                                                                // a new order is handed to secondaryOrder or
                                                                // primaryOrder.
                                                                if (!Constant.isNetworkAvailable(OrderActivity.this)) {
                                                                    Toast.makeText(OrderActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    if (screenType == PRIMARY_ORDER) {
                                                                        updatePrimaryDCROrder();
                                                                    } else {
                                                                        updateDCROrder();
                                                                    }
                                                                }
                                                            }

                                                        } else {
                                                            if (screenType == SECONDARY_ORDER) {
                                                                secondaryOrderMissed();
                                                            } else if (screenType == PRIMARY_ORDER) {
                                                                primaryOrderMissed();
                                                            } else {
                                                                closePreviousActivity();
                                                            }
                                                        }
                                                        dialogInterface.dismiss();
                                                    }
                                                })
                                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                    }
                                                })
                                                .show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else {
                        isCartScreen = 1;
                        updateEmptyCan();
                        List<CategoryModel.ProductModel> productModelList = new ArrayList<>();
                        ArrayList<CategoryModel> customCategoryModel = new ArrayList<>();
                        ArrayList<CategoryModel.ProductModel> customProductModel = new ArrayList<>();
                        List<FreeItemDetails> freeItemDetailsList = new ArrayList<>();
                        for (CategoryModel.ProductModel pm : productListAdapter.getProductList()) {
                            // A product goes into the cart when it has a quantity, a CL option or
                            // chosen templates, or when it is flagged for the promoter catalog.
                            if (pm.getQuantity() > 0 || pm.getClOption() > 0 || pm.getTemplateIds().length() > 0 || (pm.isPromoterNd())) {
                                productModelList.add(pm);
                            }
                        }
                        for (int i = 0; productModelList.size() > i; i++) {
                            CategoryModel.ProductModel pm = productModelList.get(i);
                            int freeCount = productModelList.get(i).getFreeCount();
                            // On the secondary screen the retailer schemes take priority, and the
                            // general scheme list is used only when no retailer schemes exist.
                            List<CategoryModel.Scheme> schemeList;
                            if (screenType == SECONDARY_ORDER) {
                                if (pm.getRetSchemeList().size() > 0)
                                    schemeList = pm.getRetSchemeList();
                                else
                                    schemeList = pm.getSchemeList();
                            } else {
                                schemeList = pm.getSchemeList();
                            }
                            FreeItemDetails freeItemDetails = new FreeItemDetails();
                            if (freeCount>0) {
                                String freeProdName = pm.getName();
                                if (schemeList.size()>0) {
                                    int preVal = 0;
                                    // offPrdNm is reset to the product name for each scheme, so
                                    // freeProdName ends with the value worked out for the last
                                    // scheme in the list.
                                    for (CategoryModel.Scheme s : schemeList) {
                                        String offPrdNm = pm.getName();
                                        if (s.getScheme() != 0) {
                                            int schemeVal = s.getScheme();
                                            // A "V" scheme is met by order value. For example, a
                                            // threshold of 500 is met by 2 units × 12 per unit ×
                                            // 25 each = 600.
                                            if (s.getSchemeType().equals("V") && s.getScheme() <= (pm.getQuantity() * pm.getOrdConv() * getActualPrice(pm))) {
                                                offPrdNm = s.getOffProdNm().equalsIgnoreCase("") ? pm.getName() : s.getOffProdNm();
                                            } else if (!s.getSchemeType().equals("V") && (preVal <= schemeVal) && schemeVal <= (pm.getQuantity() * pm.getOrdConv())) {
                                                offPrdNm = s.getOffProdNm().equalsIgnoreCase("") ? pm.getName() : s.getOffProdNm();
                                                preVal = schemeVal;
                                            }
                                        }
                                        freeProdName = offPrdNm;
                                    }
                                }
                                if (freeItemDetailsList.size() != 0) {
                                    // Only the first entry in the list is merged by name. A
                                    // matching name further down adds a new entry.
                                    if (freeItemDetailsList.size() > 0 && freeItemDetailsList.get(0).getFree_Product_Name().equalsIgnoreCase(freeProdName)) {
                                        int oldQty = freeItemDetailsList.get(0).getFree_Qty();
                                        int newCount = oldQty + freeCount;
                                        freeItemDetails.setFree_Product_Name(freeProdName);
                                        freeItemDetails.setFree_Qty(newCount);
                                        freeItemDetailsList.remove(0);
                                        freeItemDetailsList.add(0, freeItemDetails);
                                    } else {
                                        freeItemDetails.setFree_Product_Name(freeProdName);
                                        freeItemDetails.setFree_Qty(freeCount);
                                        freeItemDetailsList.add(freeItemDetails);
                                    }
                                } else {
                                    freeItemDetails.setFree_Product_Name(freeProdName);
                                    freeItemDetails.setFree_Qty(freeCount);
                                    freeItemDetailsList.add(freeItemDetails);
                                }
                            }

                        }
                        LinearLayoutManager freeLayoutManager = new LinearLayoutManager(getBaseContext());
                        free_cart_screen.setLayoutManager(freeLayoutManager);
                        free_cart_screen.setHasFixedSize(true);
                        // The LinkedHashSet drops entries that FreeItemDetails considers equal and
                        // keeps the first-seen order.
                        ArrayList<FreeItemDetails> listWithoutDuplicate = new ArrayList<>(
                                new LinkedHashSet<>(freeItemDetailsList));
                        FreeScreenAdapter freeScreenAdapter = new FreeScreenAdapter(getBaseContext(), listWithoutDuplicate);
                        free_cart_screen.setAdapter(freeScreenAdapter);
                        cartScreenAdapter.setProductModelList(productModelList, new OnProductClickListener() {
                            @Override
                            public void onClickProduct(int i, CategoryModel.ProductModel productModel, int categoryPosition, int position, int type) {
                                currentPosition = i;
                                OrderActivity.this.categoryPosition = categoryPosition;
                                SanSalesApplication.printUsrLog(TAG, "onClickProduct: type " + type + " categoryPosition1 " + categoryPosition + "cp" + OrderActivity.this.categoryPosition + " itemPosition1 " + position);
                                // The cart's action codes are 21 for plus one, 22 for a changed
                                // quantity, 23 for removing a product and 24 for changing its
                                // unit. They differ from the list's codes below.
                                if (type == 21) {
                                    // increase quantity
                                    int qty = productModel.getQuantity() + 1;
                                    int orderConversion = productModel.getOrdConv();
                                    int closingStock = productModel.getClosingStockOrder();
                                    int qtyvalue = productModel.getFreeCount();
                                    if (screenType == SECONDARY_ORDER) {
                                        if (stockBasedOrder == 1) {
                                            if (isValidlist(orderConversion, qty, closingStock, qtyvalue)) {
                                                productModel.setQuantity(qty);
                                            } else {
                                                Toast.makeText(OrderActivity.this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            productModel.setQuantity(qty);
                                        }
                                    } else {
                                        productModel.setQuantity(qty);
                                    }
                                    updateIssuedQty(productModel);
                                    calculateDiscount(productModel);
                                } else if (type == 22) {
                                    updateIssuedQty(productModel);
                                    calculateDiscount(productModel);
                                } else if (type == 23) {
                                    // remove the product from the order
                                    productModel.setQuantity(0);
                                    productModel.setFreeCount(0);
                                    productModel.setDiscountPercent(0);
                                    productModel.setOrgFreeCount(0);
                                    productModel.setDiscountAmt(0);
                                    productModel.setClOption(0);
                                    productModel.setTotalAmount(0);
                                    productModel.setTaxAmt(0);
                                    productModel.setTemplateNames("");
                                    getActualPrice(productModel);
                                    int originalPrice = productModel.getQuantity() * productModel.getOrdConv();
                                    updateIssuedQty(productModel);
                                } else if (type == 24) {
                                    // change unit
                                    Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                                    intent.putExtra("selectionList", getUnitConversionList(productModel.getId()));
                                    intent.putExtra("index", -3);
                                    // The unit picker result arrives later in onActivityResult.
                                    // updateSchemeData runs straight away on the current unit.
                                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                                    updateSchemeData(productModel);
                                }

                                // Type 30 also refreshes the product list, because the cart edits
                                // the same model objects.
                                if (type != 30) {
                                    if (productModel != null && isValidDistributorRate()) {
                                        updateSchemeData(productModel);
                                    }
                                    updateUI();
                                } else {
                                    updateUI();
                                    productListAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onClickProductPriceEdit(int i, CategoryModel.ProductModel productModel, int categoryPosition, int position) {

                            }

                            @Override
                            public void onClickProductFreeEdit(int i, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {

                            }

                            @Override
                            public void onClickCompetitorDet(int i, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {

                            }
                        });
                        // Secondary orders are priced by super stockist code, and other screens by
                        // stockist id.
                        String code = screenType == SECONDARY_ORDER ? superStockistCode : stockistid;
                        cartScreenAdapter.setSuperStockistCode(code);
                        cartScreenAdapter.notifyDataSetChanged();
                        updateScreen();
                        SanSalesApplication.printUsrLog(TAG, "ScreenTypeValue" + isCartScreen);
                    }
                }
            }
        });

        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(OrderActivity.this, PhotoListActivity.class);
                i.putExtra("distributorName", distributorName);
                i.putExtra("retailerName", retailerName);
                i.putExtra("routeName", routeName);
                if (photoList.size() > 0) {
                    i.putExtra("photoList", photoList);
                }
                startActivityForResult(i, 3);
            }
        });
        getRandomNumberList();
        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelList, this, new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> productModelList, String categoryName,
                                        int categoryPos) {
                if (productModelList != null) {
                    if (productModelList.size() > 0) {
                        categoryPosition = categoryPos;
                        try {
                            // productfiltertype 0 filters by the top category list. Other values
                            // filter by the subcategory list, which the same position indexes.
                            if(productfiltertype == 0) {
                                tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
                                productListAdapter.filterListByCategory(categoryModelList.get(categoryPosition).getId());

                            }else{
                                tv_title_header.setText(filteredSubCategoryList.get(categoryPosition).getName());
                                productListAdapter.filterListByCategory(filteredSubCategoryList.get(categoryPosition).getId());
                            }
                              }catch(Exception e){
                            e.printStackTrace();
                                 }
                        highlightPosition(categoryPos);
                    } else {
                        Toast.makeText(OrderActivity.this, "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        productCategoryAdapter = new ProductCategoryAdapter(subCategoryList, this, (productModelList, s, newcatpos) -> {
            try {
                new_cat_position = newcatpos;
                // productfiltertype 2 indexes the sub-group list, and other values index the
                // subcategory list.
                if (productfiltertype == 2 ) {
                    productListAdapter.filterListBysubCategory(subGroupList.get(new_cat_position).getId());
                    getFilteredSubCatogoryList(subGroupList.get(new_cat_position).getId(), 0);
                    tv_title_header.setText(subGroupList.get(new_cat_position).getName());
                }else {
                    productListAdapter.filterListBysubCategory(subCategoryList.get(new_cat_position).getId());
                    getFilteredSubCatogoryList(subCategoryList.get(new_cat_position).getId(), 0);
                    tv_title_header.setText(subCategoryList.get(new_cat_position).getName());
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            highlightSubCategoryPosition(newcatpos); });

        productGroupadapter= new ProductGroupAdapter(groupList, this, (productModelList, s, groupposition) -> {
                group_position = groupposition;
                productListAdapter.filterListByGroup(groupList.get(group_position).getId());
                getFilteredGroupList(groupList.get(group_position).getId(), 0);
                try{
                tv_title_header.setText(groupList.get(group_position).getName());
                }catch(Exception e){
                    e.printStackTrace();
                }
            highlightGroupPosition(groupposition); });



        productListAdapter = new ProductListAdapter(productList, this,screenType,screenTypeMissed, new OnProductClickListener() {
            @Override
            public void onClickProduct(int i, CategoryModel.ProductModel productModel, int categoryPosition, int position, int type) {
                currentPosition = i;
                OrderActivity.this.categoryPosition = categoryPosition;
                SanSalesApplication.printUsrLog(TAG, "onClickProduct: type " + type + " categoryPosition1 " + categoryPosition + " itemPosition1 " + position);
                // The list's action codes are 7 and 8 for number pickers, 9 for unit, 10 for
                // discount dialog, 11 for recalculation, 4 for templates, 12 for schemes, 20 for
                // plus one, 19 for a typed quantity and 30 for a refresh.
                if (type == 7) {
                    // pick a number from the list
                    for (SelectionModel data : randomNumberList) {
                        // The type is stamped on every option so the returned choice can be routed
                        // to the right field.
                        data.setType(type);
                    }
                    Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", randomNumberList);
                    intent.putExtra("index", -4);
                    intent.putExtra("inputType", 2);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

                } else if (type == 8) {
                    for (SelectionModel data : randomNumberList) {
                        data.setType(type);
                    }
                    Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", randomNumberList);
                    intent.putExtra("index", -4);
                    intent.putExtra("inputType", 2);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

                } else if (type == 9) {
                    // change unit
                    Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", getUnitConversionList(productModel.getId()));
                    intent.putExtra("index", -3);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else if (type == 10) {
                    showEditDiscountDialog(productModel);
                } else if (type == 11) {
                    calculateDiscount(productModel);
                } else if (type == 4) {
                    // product remark templates, preselecting the ones already chosen
                    for (SelectionModel data : productTemplate) {
                        // Every template is unchecked first, then only those already on this
                        // product are checked, so no selection carries over from another product.
                        data.setChecked(false);
                    }
                    for (SelectionModel data : productModel.getProductTemplateSelected()) {
                        for (SelectionModel template : productTemplate) {
                            if (template.getId().equals(data.getId())) {
                                template.setChecked(true);
                            }
                        }
                    }
                    Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", productTemplate);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else if (type == 12) {
                    showSchemeDialog(productModel);
                } else if (type == 20) {
                    // increase quantity
                    int qty = productModel.getQuantity() + 1;
                    int orderConversion = productModel.getOrdConv();
                    int closingStock = productModel.getClosingStockOrder();
                    int qtyvalue = productModel.getFreeCount();
                    if (screenType == SECONDARY_ORDER && stockBasedOrder == 1) {
                        if (isValidlist(orderConversion, qty, closingStock, qtyvalue)) {
                            productModel.setQuantity(qty);
                            updateIssuedQty(productModel);
                        } else {
                            // When stock blocks the increase, the message says why: no distributor
                            // chosen, no stock, or below the minimum quantity.
                            if ((distBase == 0 && superStockistCode.isEmpty()) || (distBase == 2) ||
                                    ((distBase == 1 || distBase == 2)) && stockistid.isEmpty()) {
                                Toast.makeText(OrderActivity.this, "Select " + distributorLabel, Toast.LENGTH_SHORT).show();
                            } else if ((!superStockistCode.isEmpty() && closingStock == 0) ||
                                    stockistid != null && (!stockistid.isEmpty() && closingStock == 0)) {
                                Toast.makeText(OrderActivity.this, "No stock for this product", Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(OrderActivity.this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();


                        }
                    } else {
                        productModel.setQuantity(qty);
                        updateIssuedQty(productModel);
                    }
                    calculateDiscount(productModel);
                    if (productModel != null && isValidDistributorRate()) {
                        updateSchemeData(productModel);
                    }
                    SanSalesApplication.printUsrLog("OrderActivity", "type" + type);
                    updateUI();
                } else if (type == 19) {
                    getActualPrice(productModel);
                    int originalPrice = productModel.getQuantity() * productModel.getOrdConv();
                    calculateDiscount(productModel);
                    if (productModel != null && isValidDistributorRate()) {
                        updateSchemeData(productModel);
                    }
                    updateUI();
                } else if (type == 30) {
                    SanSalesApplication.printUsrLog("OrderActivity", "type" + type);
                    updateUI();
                }
            }

            @Override
            public void onClickProductPriceEdit(int i, CategoryModel.ProductModel productModel, int categoryPosition, int position) {
                showEditPriceDialog(productModel, i);
            }

            @Override
            public void onClickProductFreeEdit(int i, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {
                if (Constant.getInstance().getSetup("OfferMode_web", 0, dbController) == 1) {
                    if (productModel.getQuantity() > 0) {
                        showEditFreeDialog(productModel);
                    } else {
                        Toast.makeText(OrderActivity.this, "Please Enter quantity", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showEditFreeDialog(productModel);
                }
            }

            @Override
            public void onClickCompetitorDet(int i, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {

                showCompetitorDet(productModel, i);
            }
        });
        // With distBase 1 or 2 on the secondary screen, prices follow the stockist from the day
        // plan, not the one picked on this screen.
        if (screenType == SECONDARY_ORDER && ((distBase == 1) || (distBase == 2))) {

            String stockid = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
            productListAdapter.setSuperStockistCode(stockid);

        } else {
            String code = screenType == SECONDARY_ORDER ? superStockistCode : stockistid;
            productListAdapter.setSuperStockistCode(code);
            // Supplier and stockist ids apply only to the primary screen and are blank otherwise.
            productListAdapter.setSupplierCode(screenType == PRIMARY_ORDER ? superStockistCode : "");
            String stockistId = screenType == PRIMARY_ORDER ? stockistid : "";
            productListAdapter.setStockistId(stockistId);
        }
        productListAdapter.setEditOrder(editOrder);
        productListAdapter.setFilterType(filterType);
        productListAdapter.setSchemeVisibility(schemeVisibility);
        productListAdapter.setSchemeBased(schemeBased);
        productListAdapter.setClOptionVisible(clOptionVisible);
        productListAdapter.setEditRateVisible(editRateVisible);
        productListAdapter.setPriEditRateVisible(prieditRateVisible);
        productListAdapter.setStockBaseOrder(stockBasedOrder);
        productListAdapter.setVanSales(0);
        productListAdapter.setDistributorlabel(distributorLabel);
        productListAdapter.setFreeEditNeed(freeEditNd);
        productListAdapter.setProductRemarksNeed(productRemarksNeed);
        productListAdapter.setPrischemeVisibility(prischemeVisibility);
        productListAdapter.setPrischemeBased(prischemeBased);
        productListAdapter.setSsschemeVisibility(ssschemeVisibility);
        productListAdapter.setSsschemeBased(ssschemeBased);
        productListAdapter.setSchemeFreeNeed(schemeFreeNeed);
        productListAdapter.setProductCatalog(promoterCatalogNd);
        if (clOptionVisible == 1) {
            String clcap = Constant.getInstance().getSetup("clcap", "CL", dbController);
            productListAdapter.setClLabel(clcap);
        }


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
                tv_title_header.setVisibility(View.GONE);
                // The filter text is lowercased, and the category title is hidden while searching.
                productListAdapter.getFilter().filter(s.toString().toLowerCase());
            }
        });
        et_search_product.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Constant.performSearch(et_search_product, OrderActivity.this);
                    return true;
                }
                return false;
            }
        });
        btn_add_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isCartScreen = 0;
                SanSalesApplication.printUsrLog(TAG, "add_prd ScreenTypeValue" + isCartScreen);
                updateScreen();
            }
        });

        rv_header_label.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_header_label.setAdapter(productCategoryListAdapter);
        rv_brand_label.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_brand_label.setAdapter(productCategoryAdapter);
        rv_group_label.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_group_label.setAdapter(productGroupadapter);
        rv_sub_category.setLayoutManager(new LinearLayoutManager(this));
        rv_sub_category.setAdapter(productListAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_cart_screen.setLayoutManager(linearLayoutManager);
        // The cart adapter starts from the same list object as the product adapter, so quantity
        // changes show in both.
        cartScreenAdapter = new CartScreenAdapter(this, productListAdapter.getProductList());
        rv_cart_screen.setAdapter(cartScreenAdapter);
        cartScreenAdapter.setSchemeBased(schemeBased);
        cartScreenAdapter.setSchemeVisibility(schemeVisibility);
        cartScreenAdapter.setStockBaseOrder(stockBasedOrder);
        cartScreenAdapter.setProductRemarksNeed(productRemarksNeed);
        cartScreenAdapter.setScreenType(screenType);
        cartScreenAdapter.setFreeEditNd(freeEditNd);
        cartScreenAdapter.setPrischemeBased(prischemeBased);
        cartScreenAdapter.setPrischemeVisibility(prischemeVisibility);
        cartScreenAdapter.setSsschemeBased(ssschemeBased);
        cartScreenAdapter.setSsschemeVisibility(ssschemeVisibility);
        // The shimmer stays visible and the content hidden until the product data has loaded.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        // With "secondary_upload_Nd" on, already-uploaded quantities are fetched first. Otherwise
        // categories load straight away.
        if (Constant.getInstance().getSetup("secondary_upload_Nd", 0, dbController) == 1) {
            getUploadedProductQty();
        } else {
            new GetCategoryAsyntask().execute();
        }
        if (screenType == PRIMARY_ORDER && Constant.getInstance().getSetup("MR_SStockist_Nd", 0, dbController) == 1) {
            ll_supplier_list.setVisibility(View.VISIBLE);
            getSupplierList();
            cv_supplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(OrderActivity.this, SelectionActivity.class);
                    i.putExtra("selectionList", supplierList);
                    startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                }
            });
        }
        else if(Constant.getInstance().isRateByDistBasedSetup(screenType, dbController) &&
                (Constant.getInstance().getValue("kUserType", 1) != 2 ||
                 Constant.getInstance().getSetup("Supplier_Master", 0, dbController) != 1)) {

            ll_supplier_list.setVisibility(View.VISIBLE);
            if (screenType == SECONDARY_ORDER){
                tv_supplier.setHint("Select " + distributorLabel);
                getDistributorList();
                // For a new order the distributor can be picked, and with distBase 2 it is
                // prefilled from stockistid. When editing, it is shown fixed from Stockist_Code.
                if (editOrder == 0) {
                    if (distBase == 2) {
                        tv_supplier.setText(getDistributorName(stockistid));
                    }
                    cv_supplier.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(OrderActivity.this, SelectionActivity.class);
                            Constant.getInstance().selectionModels.clear();
                            Constant.getInstance().selectionModels.addAll(distributorList);
                            i.putExtra("isLoadFromConstant", true);
                            startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                        }
                    });
                } else {
                    tv_supplier.setText(getDistributorName(Stockist_Code));
                }
            } else {
                getSupplierList();
                cv_supplier.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(OrderActivity.this, SelectionActivity.class);
                        i.putExtra("selectionList", supplierList);
                        startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                    }
                });
            }
        }
        else {
            ll_supplier_list.setVisibility(View.GONE);
        }

        if (productRemarksNeed == 1) {
            getProductTemplates();
        }

        if (screenType == SECONDARY_ORDER) {
            // Setup "total_discount_need" set to 1 hides the total discount row.
            if (Constant.getInstance().getSetup("total_discount_need", 0, dbController) == 1) {
                ll_totl_dis.setVisibility(View.GONE);
            } else {
                ll_totl_dis.setVisibility(View.VISIBLE);
            }
            if (screenTypeMissed != 4){
                ll_remarks.setVisibility(View.VISIBLE);
            } else {
                ll_remarks.setVisibility(View.GONE);
            }
        } else {
            ll_totl_dis.setVisibility(View.GONE);
            ll_remarks.setVisibility(View.GONE);
        }

        tv_add_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                intent.putExtra("selectionList", templateList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        et_dist_prcnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field counts as 0 %.
                disPercnt = 0;
                if (!editable.toString().equals("")) {
                    disPercnt = Double.parseDouble(editable.toString());
                }
                // The amount is derived from the percent. For example, 10 % of 2500 gives 250, so
                // 2250 is to pay. Values over 100 clear the field.
                if (disPercnt <= 100) {
                    distAmnt = disPercnt / 100 * totalAmount;
                    distAmnt = Constant.roundTwoDecimals(distAmnt);
                    if (distAmnt > 0) {
                        et_dist_amt.setText("" + distAmnt);
                    } else {
                        et_dist_amt.setText("");
                    }
                    finalAmt = totalAmount - distAmnt;
                    prc_to_pay.setText("");
                    tv_total_cart_amt.setText("");
                    prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
                    tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
                } else {
                    et_dist_prcnt.setText("");
                    Toast.makeText(getApplicationContext(), "Please Enter the Percentage is less than 100 %", Toast.LENGTH_SHORT).show();
                }
            }
        });
        et_dist_amt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the amount clears the percent. That runs the percent watcher, which
                // resets the amount to "" and the payable to the full total before a new amount is
                // typed.
                et_dist_prcnt.setText("");
                return false;
            }
        });
        et_dist_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                SanSalesApplication.printUsrLog(TAG, editable.toString());
                if (!editable.toString().equals("")) {
                    distAmnt = Double.parseDouble(editable.toString());
                    // An amount above the cart total is cleared, and the payable stays at its last
                    // value.
                    if (Double.parseDouble(et_dist_amt.getText().toString()) <= totalAmount) {
                        finalAmt = totalAmount - Double.parseDouble(et_dist_amt.getText().toString());
                        prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
                        tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
                    } else {
                        et_dist_amt.setText("");
                        Toast.makeText(getApplicationContext(), "Please Enter Amount is less than Total Amount", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    /**
     * Fetches the outstanding amount for the selected stockist and retailer; the result lands in
     * the field asynchronously, so readers before the response see the previous value (0.00
     * initially).
     */
    private void getOutstandingAmt() {
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getOutstandingAmt("get/outstandingAmt", stockistid, retailerId, creditDays);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseBody = response.body().string();
                        JSONArray outstandingJsonArr = new JSONArray(responseBody);

                        // An empty array leaves outstandingAmt unchanged rather than resetting it
                        // to zero.
                        if (outstandingJsonArr.length() > 0) {
                            JSONObject jsonObject = outstandingJsonArr.getJSONObject(0);
                            outstandingAmt = jsonObject.getDouble("outstandingAmt");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), "Error reading response", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "Response is not successful or empty", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                Toast.makeText(getBaseContext(), "Network request failed: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Loads uploaded billed product data; getCategoryList runs only when the body is non-empty, so
     * an empty response leaves the category list unloaded.
     */
    private void getUploadedProductQty() {
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getProductUploadedData("get/product_upload_data", retailerId, Constant.DIVISION_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ResponseBody responseData = response.body();
                SanSalesApplication.printUsrLog(TAG, "onResponse:  " + responseData);
                if (responseData != null) {
                    try {
                        String response_data_String = responseData.string();
                        if (response_data_String != null && !response_data_String.equals("")) {
                            productBilledList = response_data_String;
                            getCategoryList();
                        } else {
                            productBilledList = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                Toast.makeText(getBaseContext(), "Network request failed: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Rescales the product's ordered quantity into each of its UOMs, using getOrdConv() as the
     * conversion of the unit it was ordered in. Example: ordered 10 with ordConv 12; a UOM with
     * conQty 12 gets 10, one with conQty 1 gets 10*1 = 10, one with conQty 24 gets round(10/24) =
     * 0.
     */
    public static void updateIssuedQty(CategoryModel.ProductModel productModel){
        for(CategoryModel.UomModel uomModel : productModel.getUomList()){
            if(productModel.getOrdConv() == uomModel.getConQty()){
                uomModel.setIssued(productModel.getQuantity());
            } else if (productModel.getOrdConv() > uomModel.getConQty()) {
                // A smaller UOM multiplies by its own conQty, not by the ratio ordConv/conQty, so
                // the result equals ordConv/conQty times the order only when conQty is 1.
                uomModel.setIssued(productModel.getQuantity() *  uomModel.getConQty());
            } else if (productModel.getOrdConv() < uomModel.getConQty()) {
                // Float division before Math.round rounds to the nearest whole unit instead of
                // truncating; 5/2 gives 3 here, while int division would give 2.
                float quantity = (float) productModel.getQuantity();
                float uomConQty = (float)uomModel.getConQty();
                uomModel.setIssued(Math.round(quantity / uomConQty));
            }else{
                float quantity = (float) productModel.getQuantity();
                float uomConQty = (float)uomModel.getConQty();
                uomModel.setIssued(Math.round(quantity / uomConQty));
            }
        }
    }
    /**
     * Chain entry: margin rates load first, then either the uploaded-quantity call or the category
     * list, depending on the secondary_upload_Nd setup flag. An empty body stops the chain. The
     * progress dialog shown here is closed when the answer or the failure arrives.
     */
    private void getMarginRate() {
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getMarginRate("get/MarginwiseRate", retailerId, Constant.DIVISION_CODE, Constant.SF_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                ResponseBody responseData = response.body();
                SanSalesApplication.printUsrLog(TAG, "onResponse:  " + responseData);
                if (responseData != null) {
                    try {
                        String response_data_String = responseData.string();
                        if (response_data_String != null && !response_data_String.equals("")) {
                            MarginWiseRate = response_data_String;
                            // With the flag set to 1, getCategoryList is reached only through
                            // getUploadedProductQty, so it waits for both responses.
                            if(Constant.getInstance().
                                    getSetup("secondary_upload_Nd", 0, dbController) == 1){
                                getUploadedProductQty();
                            }else{
                                getCategoryList();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Failure only closes the dialog and logs; MarginWiseRate stays as it was and no
                // category list is requested.
                ProgressDialog.cancel();
                call.cancel();
                SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
            }
        });
    }

    /**
     * Rebuilds the empty-can totals from the current product list on every call, so the list is
     * cleared first and totals never carry over between calls.
     */
    private void updateEmptyCan() {

        // This first visibility result is provisional: it is overwritten further down by whether
        // any totals were collected.
        if((screenType == PRIMARY_ORDER || screenType == SECONDARY_ORDER) && Constant.getInstance().getSetup("emptyCanNd", 0, dbController) == 1){
            rv_uom_product_list.setVisibility(View.VISIBLE);
            llt_emptycan_total.setVisibility(View.VISIBLE);

        } else {
            rv_uom_product_list.setVisibility(View.GONE);
            llt_emptycan_total.setVisibility(View.GONE);
        }
        // Flattens every UOM of every product, whether ordered or not; the filtering by quantity
        // happens in the loop below.
        uomModelArrayList.clear();
        for(CategoryModel.ProductModel productModel : productListAdapter.getProductList()){
            for(CategoryModel.UomModel uomModel : productModel.getUomList()){
                uomModelArrayList.add(uomModel);
            }
        }

        // Totals are keyed by UOM type, so UOMs with the same type name across different products
        // are summed into one row.
        Map<String,UOMTypeTotal> uomTypeTotalMap = new HashMap<>();
        for(CategoryModel.UomModel uomModel : uomModelArrayList){
            //seperate the uom daata by name then set to map and combine
            String uomType = uomModel.getUomType();
            int  damagedata = uomModel.getDamagedQty();
            int returndata = uomModel.getReturnQty();
            int conQty = uomModel.getConQty();
            int subdamageqty = uomModel.getSalordret();
            int issuedQty = uomModel.getIssued();
            int subrecqty = uomModel.getPurchaseordret();
            String productCode = uomModel.getProductCode();

            // The inner scan only pairs this UOM with its owning product (id equals the UOM's
            // product code); every other product is skipped by the id check.
            for(CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
                // Once a type has an entry, later UOMs of that type are added without checking the
                // salordret/purchaseordret flag; only the first UOM that creates the entry is
                // gated by it.
                if (uomTypeTotalMap.containsKey(uomType)) {
                    // A UOM counts when its product has an ordered quantity or when the UOM itself
                    // has damaged or returned units, so return-only lines are still totalled.
                    if (productModel.getId().equals(productCode) && (productModel.getQuantity() > 0 || uomModel.getDamagedQty() > 0 || uomModel.getReturnQty() > 0)) {
                        UOMTypeTotal uomTypeTotal = uomTypeTotalMap.get(uomType);
                        uomTypeTotal.totalDamageQty += damagedata;
                        uomTypeTotal.totalReturnQty += returndata;
                        uomTypeTotal.qty += issuedQty;
                    }
                } else {
                    // Screen type 1 gates new entries on purchaseordret, screen type 2 on
                    // salordret; any other screen type never creates entries, so the map stays
                    // empty and the section is hidden.
                    if (screenType == PRIMARY_ORDER) {
                        if (subrecqty == 1) {
                            if (productModel.getId().equals(productCode) && (productModel.getQuantity() > 0 || uomModel.getDamagedQty() > 0 || uomModel.getReturnQty() > 0)) {
                                UOMTypeTotal uomTypeTotal = new UOMTypeTotal();
                                uomTypeTotal.uomType = uomType;
                                uomTypeTotal.totalDamageQty = damagedata;
                                uomTypeTotal.totalReturnQty = returndata;
                                // conversionQty is taken from the first UOM of the type only and
                                // is not summed or checked against later UOMs of the same type.
                                uomTypeTotal.conversionQty = conQty;
                                uomTypeTotal.qty = issuedQty;
                                uomTypeTotalMap.put(uomType, uomTypeTotal);
                            }
                        }
                    } else if (screenType == SECONDARY_ORDER) {
                        if (subdamageqty == 1) {
                            if (productModel.getId().equals(productCode) && (productModel.getQuantity() > 0 || uomModel.getDamagedQty() > 0 || uomModel.getReturnQty() > 0)) {
                                UOMTypeTotal uomTypeTotal = new UOMTypeTotal();
                                uomTypeTotal.uomType = uomType;
                                uomTypeTotal.totalDamageQty = damagedata;
                                uomTypeTotal.totalReturnQty = returndata;
                                uomTypeTotal.conversionQty = conQty;
                                uomTypeTotal.qty = issuedQty;
                                uomTypeTotalMap.put(uomType, uomTypeTotal);
                            }
                        }
                    }
                }
            }
        }

        List<UOMTypeTotal> uomTypeTotals = new ArrayList<>(uomTypeTotalMap.values());
        // Final visibility depends only on whether any totals exist, overriding the setup flag
        // check above.
        if(uomTypeTotals.size() > 0){
            rv_uom_product_list.setVisibility(View.VISIBLE);
            llt_emptycan_total.setVisibility(View.VISIBLE);
        }else{
            rv_uom_product_list.setVisibility(View.GONE);
            llt_emptycan_total.setVisibility(View.GONE);
        }
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getBaseContext());
        rv_uom_product_list.setLayoutManager(rvLayoutManager);
        rv_uom_product_list.setHasFixedSize(true);
        CartEmptycanDataAdapter cartEmptycanDataAdapter = new CartEmptycanDataAdapter(getBaseContext(), uomTypeTotals);
        rv_uom_product_list.setAdapter(cartEmptycanDataAdapter);

    }


    /*For VIEW THE SCHEME*/
    private void showSchemeDialog(CategoryModel.ProductModel productModel) {
        final Dialog schemeViewDialog = new Dialog(this);
        schemeViewDialog.setContentView(R.layout.dialog_scheme_view);
        TextView product_name = schemeViewDialog.findViewById(R.id.tv_product_name);
        ImageButton ib_close_button = schemeViewDialog.findViewById(R.id.ib_close);
        product_name.setText(productModel.getName());


        ib_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schemeViewDialog.dismiss();
            }
        });
        List<CategoryModel.Scheme> schemesList = productModel.getSchemeList();
        if (screenType == SECONDARY_ORDER) {
            if (productModel.getRetSchemeList().size() > 0) {
                schemesList = productModel.getRetSchemeList();
            } else {
                schemesList = productModel.getSchemeList();
            }
        }

        RecyclerView rvSchemeView = schemeViewDialog.findViewById(R.id.rv_scheme_view);
        SchemeAdapter schemeAdapter = new SchemeAdapter(schemesList,this);
        rvSchemeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSchemeView.setAdapter(schemeAdapter);

        // Attributes are copied from the dialog window so only width and height change; they are
        // applied after show() so the window exists with its final size.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(schemeViewDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        schemeViewDialog.show();
        schemeViewDialog.getWindow().setAttributes(layoutParams);
    }



    /**
     * Replaces any filters already set on the field with a single length filter.
     */
    private void setEditTextMaxLength(EditText editText, int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filterArray);
    }

    /**
     * Stockist master data is cached per code: edit screens (4 and 5) read it under hq_code,
     * others under currentRsfCode. When no entry matches or the data is missing or malformed, the
     * current distributorName field is returned as is.
     */
    private String getDistributorName(String stockistId) {
        String distData = "";
        if(screenTypeMissed == 4 ||
                screenTypeMissed == 5){
            distData = Constant.getInstance().getValue(hq_code + "vwstockiest_Master_APP", "");
        }else{
            distData = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        }
        if (distData != null) {
            if (!distData.equals("")) {
                try {
                    JSONArray jsonArray = new JSONArray(distData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.getString("id").equals(stockistId)) {
                            return jsonObject.getString("name");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return distributorName;
    }

    private void getDistributorList() {
        String distributor_data = "";
        if(screenTypeMissed == 4 ||
                screenTypeMissed == 5){
            distributor_data = Constant.getInstance().getValue(hq_code + "vwstockiest_Master_APP", "");
        }else{
            distributor_data = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        }
        if (distributor_data != null) {
            if (!distributor_data.equals("")) {
                // The list is cleared only when cached data exists, so missing data keeps the
                // previous entries.
                distributorList.clear();
                try {
                    JSONArray dist_jsonArray = new JSONArray(distributor_data);
                    for (int i = 0; i < dist_jsonArray.length(); i++) {
                        JSONObject jsonObject = dist_jsonArray.getJSONObject(i);
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                        if(jsonObject.has("town_name")){
                            selectionModel.setArea(jsonObject.getString("town_name"));
                        }
                        // Addr1 is applied after town_name, so when both exist the address
                        // replaces the town as the displayed area.
                        if(jsonObject.has("Addr1")){
                            selectionModel.setArea(jsonObject.getString("Addr1"));
                        }
                        if(jsonObject.has("town_code")){
                            selectionModel.setTownCode(jsonObject.getString("town_code"));
                        }
                        distributorList.add(selectionModel);
                    }

                    SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only checks that the cached rate data parses as a JSON array; the parsed result is discarded
     * and a parse failure is just logged.
     */
    private void getRatelist() {
        String rateData = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");

        try {
            new JSONArray(rateData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Builds the category and product lists from the stored master, rate, scheme, unit and tax responses.
    private void getCategoryList() {
        var categoryResponse = dbController.getResponse(currentRsfCode + "category_master");
        var productMaster = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        var rateList = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");
        var retailerPrice = Constant.getInstance().getValue(currentRsfCode + "retailerRate", "");
        // A screenTypeMissed of 4 overrides every screenType branch. In that case both rate lists
        // come from the fields for the missed order rather than from stored values.
        if (screenTypeMissed != 4) {
            if (screenType == SECONDARY_ORDER) {
                // On the retailer screen, the Prod_Card setup flag decides the rate source. When
                // it is 1, the rates come from MarginWiseRate, which this method never fills.
                // Otherwise they come from the stored retailer rate card.
                rateList = Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1 ? MarginWiseRate : Constant.getInstance().getValue(currentRsfCode + "retailerRateCard", "");
                retailerPrice = Constant.getInstance().getValue(currentRsfCode + "retailerRate", "");
            } else if (screenType == SUPER_STOCKIST_ORDER) {
                rateList = Constant.getInstance().getValue(currentRsfCode + "SSRateCard", "");
                retailerPrice = Constant.getInstance().getValue(currentRsfCode + "retailerRate", "");
            } else {
                rateList = Constant.getInstance().getValue(currentRsfCode + "stockistRate", "");
                retailerPrice = Constant.getInstance().getValue(currentRsfCode + "retailerRate", "");
            }
        } else {
            rateList = missedDtProductRateList;
            retailerPrice = missedDtRetProductRateList;
        }
        var productStockResponse = dbController.getResponse("stockUpdation");
        var schemeResponse = dbController.getResponse("schemes");
        var productTaxResponse = dbController.getResponse("ProdTaxDets");
        var taxMasterResponse = dbController.getResponse("TaxMaster");
        var retailerSchemeResponse = dbController.getResponse("Retailer_Scheme");

        JSONArray categoryResponseArray = null;
        JSONArray productMasterResponseArray = null;
        JSONArray rateListResponseArray = null;
        JSONArray schemeResponseArray = null;
        JSONArray productTaxResponseArray = null;
        JSONArray taxMasterResponseArray = null;
        JSONArray productStockArray = null;
        JSONArray retailerRateArray = null;
        JSONArray retailerSchemeArray = null;
        JSONArray retailerCardRateArray = null;
        JSONArray currentitemarray = null;
        JSONArray productBilledArray = null;

        // Each response is parsed on its own, so one bad source leaves just that array null and
        // the others are still used.
        try {
            categoryResponseArray = new JSONArray(categoryResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productMasterResponseArray = new JSONArray(productMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            rateListResponseArray = new JSONArray(rateList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            schemeResponseArray = new JSONArray(schemeResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productTaxResponseArray = new JSONArray(productTaxResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            taxMasterResponseArray = new JSONArray(taxMasterResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A null or empty stock response leaves the stock array null rather than failing to
            // parse.
            if (productStockResponse != null && !productStockResponse.equals("")) {
                productStockArray = new JSONArray(productStockResponse);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            retailerCardRateArray = new JSONArray(retailerPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            retailerSchemeArray = new JSONArray(retailerSchemeResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            retailerRateArray = new JSONArray(unitConversionListResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            currentitemarray = new JSONArray("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productBilledArray = new JSONArray(productBilledList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both lists are cleared only when the category response parses and is non-empty. If it
        // fails to parse or is empty, the previous categories and products are kept and shown
        // again.
        if (categoryResponseArray != null && categoryResponseArray.length() > 0) {
            categoryModelList.clear();
            productList.clear();
            try {
                for (int itemIndex1 = 0; itemIndex1 < categoryResponseArray.length(); itemIndex1++) {
                    CategoryModel categoryModel;
                    JSONObject mainJsonObject = categoryResponseArray.getJSONObject(itemIndex1);
                    // Entries with an id of -1 are skipped entirely and never become categories.
                    if (mainJsonObject.getInt("id") != -1) {
                        var categoryId = mainJsonObject.getInt("id");
                        var divisionCode = mainJsonObject.getInt("Division_Code");
                        var product_cat_code = mainJsonObject.getString("Product_Cat_Code");
                        var name = mainJsonObject.getString("name");
                        var categoryImage = mainJsonObject.getString("Cat_Image");
                        var sample_qty = mainJsonObject.getString("SampleQty");
                        categoryModel = new CategoryModel(categoryId, divisionCode, product_cat_code, name, categoryImage, sample_qty);
                        ArrayList<CategoryModel.ProductModel> list = new ArrayList<>();
                        // Products are collected by walking the rate list, not the product master.
                        // A product with no rate entry for this category never appears, and each
                        // rate entry is looked up in the master by a linear scan.
                        if (rateListResponseArray != null && rateListResponseArray.length() > 0) {
                            for (int productJsonObjIndex = 0; productJsonObjIndex < rateListResponseArray.length(); productJsonObjIndex++) {
                                JSONObject productJsonObject = rateListResponseArray.getJSONObject(productJsonObjIndex);
                                int categoryIdRecv = productJsonObject.getInt("cate_id");

                                if (categoryIdRecv == categoryId) {
                                    var prodId = productJsonObject.getString("Product_Detail_Code");
                                    if (productMasterResponseArray != null) {
                                        if (productMasterResponseArray.length() > 0) {
                                            // Any JSONException inside this loop, such as a
                                            // missing required key or a non-numeric
                                            // Product_cat_code, ends the product scan for the
                                            // whole category. The products already built are
                                            // dropped, because the list is attached to the
                                            // category only after the loop finishes.
                                            try {
                                                for (int productMasterJsonObjIndex = 0; productMasterJsonObjIndex < productMasterResponseArray.length(); productMasterJsonObjIndex++) {
                                                    JSONObject productMasterJsonObject = productMasterResponseArray.getJSONObject(productMasterJsonObjIndex);
                                                    var productDetailsCode = productMasterJsonObject.getString("id");
                                                    // The master is matched by string id against
                                                    // Product_Detail_Code. If the master holds duplicate
                                                    // ids, one model is built for each duplicate.
                                                    if (prodId.equals(productDetailsCode)) {
                                                        var productName = productMasterJsonObject.getString("name");
                                                        var saleErpCode = productMasterJsonObject.getString("Sale_Erp_Code");
                                                        var productCatCode = productMasterJsonObject.getString("Product_cat_code");
                                                        var productGrpCode = productMasterJsonObject.getInt("Product_Grp_Code");
                                                        var productCatId = productMasterJsonObject.getInt("Product_cat_code");
                                                        var productBrdCode = productMasterJsonObject.getInt("cateid");
                                                        String unitcode = "", productuom = "";
                                                        if (productMasterJsonObject.has("product_unit") && productMasterJsonObject.getString("product_unit") != null) {
                                                            productuom = productMasterJsonObject.getString("product_unit");
                                                        }
                                                        if (productMasterJsonObject.has("Unit_code") && productMasterJsonObject.getString("Unit_code") != null) {
                                                            unitcode = productMasterJsonObject.getString("Unit_code");
                                                        }
                                                        // The conversion factor defaults to 1, so a product
                                                        // with no OrdConv key still multiplies price and
                                                        // quantity unchanged in the totals.
                                                        int ordconv = 1;
                                                        if (productMasterJsonObject.has("OrdConv")) {
                                                            ordconv = productMasterJsonObject.getInt("OrdConv");
                                                        }

                                                        // On screen type 2, the sale unit, base unit code
                                                        // and secondary conversion replace the values from
                                                        // product_unit, Unit_code and OrdConv, but only for
                                                        // keys the record actually has. An edited order can
                                                        // still override them again below.
                                                        if (screenType == SECONDARY_ORDER) {
                                                            if (productMasterJsonObject.has("Product_Sale_Unit")) {
                                                                productuom = productMasterJsonObject.getString("Product_Sale_Unit");
                                                            }
                                                            if (productMasterJsonObject.has("Base_Unit_code")) {
                                                                unitcode = productMasterJsonObject.getString("Base_Unit_code");
                                                            }
                                                            if (productMasterJsonObject.has("OrdConvSec")) {
                                                                ordconv = productMasterJsonObject.getInt("OrdConvSec");
                                                            }
                                                        }

                                                        var productTypeCode = productMasterJsonObject.getString("Product_Type_Code");
                                                        var product_image = productMasterJsonObject.getString("Product_Image");
                                                        var productDescription = productMasterJsonObject.getString("Product_Description");
                                                        var productNetwt = productMasterJsonObject.getString("product_netwt");
                                                        var productCode = productMasterJsonObject.getString("Code");
                                                        var pSerialNumber = productMasterJsonObject.getInt("pSlNo");
                                                        double price = 0, discountPercent = 0, discountAmt = 0, taxPercent = 0;
                                                        int quantity = 0, orgQuantity = 0, freeDrmQty = 0, free = 0, rateEdited = 0, isMarginRate = 0, division_Code = 0, order_flag = 0;
                                                        String templateNames = "", discountType = "", transPOrdNo = "";
                                                        double productRate;
                                                        // The rate key depends on the screen type:
                                                        // Distributor_Price for 1, Retailor_Price for 2, and
                                                        // SS_Base_Rate for any other value. A missing key
                                                        // throws, and that skips the rest of this category's
                                                        // products.
                                                        if (screenType == PRIMARY_ORDER) {
                                                            productRate = productJsonObject.getDouble("Distributor_Price");
                                                        } else if (screenType == SECONDARY_ORDER) {
                                                            productRate = productJsonObject.getDouble("Retailor_Price");
                                                        } else {
                                                            productRate = productJsonObject.getDouble("SS_Base_Rate");
                                                        }

                                                        String product_unit = productuom;
                                                        if (editOrder == 1 && editingOrderList != null && editingOrderList.size() > 0) {
                                                            for (CategoryModel.ProductModel model : editingOrderList) {
                                                                // Codes are compared after trimming and ignoring
                                                                // case, and only lines with a positive quantity
                                                                // count. If several lines match, the last matching
                                                                // line wins, because the loop does not break.
                                                                if (prodId.trim().equalsIgnoreCase(model.getCode().trim()) && model.getQuantity() > 0) {
                                                                    // Values from the editing list are copied only when
                                                                    // validateEditOrderPrice accepts the stored prices
                                                                    // against the current rate and MRP. If it rejects
                                                                    // them, the product keeps zero quantity and no
                                                                    // discount, as if it were not being edited.
                                                                    if (validateEditOrderPrice(model.getPrice(), productRate, model.getRatedEdited(), model.getOrgRetailerPrice(), model.getOrgDistributorPrice(),
                                                                            model.getIsMarginRate(), model.getMrpPrice(), productJsonObject.getString("MRP_Price"))) {
                                                                        // The branch for screenType 1 copies division, order
                                                                        // flag and transaction number but never touches
                                                                        // orgQuantity, templateNames, unitcode, isMarginRate
                                                                        // or the actual free quantity. Those keep their
                                                                        // defaults on that screen.
                                                                        if (screenType == PRIMARY_ORDER) {
                                                                            discountPercent = model.getDiscountPercent();
                                                                            discountAmt = model.getDiscountAmt();
                                                                            division_Code = model.getDivision_Code();

                                                                            rateEdited = model.getRatedEdited();
                                                                            order_flag = model.getOrder_flag();
                                                                            transPOrdNo = model.getTrans_POrd_No();
                                                                            discountType = model.getDiscountType();
                                                                            price = model.getPrice();
                                                                            quantity = model.getQuantity();
                                                                            freeDrmQty = model.getFreeCount();
                                                                            product_unit = model.getProductUnitName();
                                                                            ordconv = model.getOrdConv();
                                                                        } else {
                                                                            price = model.getPrice();
                                                                            quantity = model.getQuantity();
                                                                            orgQuantity = model.getOrgQuantity();
                                                                            freeDrmQty = model.getFreeCount();
                                                                            product_unit = model.getProductUnitName();
                                                                            discountPercent = model.getDiscountPercent();
                                                                            discountAmt = model.getDiscountAmt();
                                                                            discountType = model.getDiscountType();
                                                                            templateNames = model.getTemplateNames();
                                                                            unitcode = model.getUnitCode();
                                                                            product_unit = model.getProductUnitName();
                                                                            ordconv = model.getOrdConv();
                                                                            rateEdited = model.getRatedEdited();
                                                                            isMarginRate = model.getIsMarginRate();
                                                                            free = model.getActualFree();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        double distributorPrice = 0.0;
                                                        double retailerPrice_ = 0.0;
                                                        double distCasePrice = 0.0;
                                                        double ssBaseRate = 0.0;
                                                        double ssCaseRate = 0.0;
                                                        String retailerCasePrice = "";
                                                        CategoryModel.ProductModel model = new CategoryModel.ProductModel(prodId, productName, product_unit,
                                                                productTypeCode, productDescription, unitcode, pSerialNumber, categoryId, productNetwt, productCode, ordconv);
                                                        model.setIsMarginRate(isMarginRate);
                                                        model.setActualFree(free);
                                                        model.setOrgQuantity(orgQuantity);
                                                        model.setTemplateNames(templateNames);
                                                        model.setImgUrl(product_image);
                                                        model.setQuantity(quantity);
                                                        model.setFreeCount(freeDrmQty);
                                                        model.setDiscountPercent(discountPercent);
                                                        model.setDiscountType(discountType);
                                                        model.setRatedEdited(rateEdited);
                                                        model.setDivision_Code(division_Code);
                                                        model.setOrder_flag(order_flag);
                                                        model.setTrans_POrd_No(transPOrdNo);
                                                        model.setSaleErpCode(saleErpCode);
                                                        // Product_cat_code is read both as a string to parse
                                                        // here and as an int above. A value that is not
                                                        // numeric throws at the earlier getInt, before this
                                                        // parse runs.
                                                        model.setProductSubCatId(Integer.parseInt(productCatCode));
                                                        model.setProductGroupId(productGrpCode);
                                                        model.setProductGrpCode(productGrpCode);
                                                        model.setProductCatCode(productCatId);
                                                        model.setProductBrdCode(productBrdCode);
                                                        // Stock rows are attached only on screen type 2 when
                                                        // stock based ordering is on. A model with no
                                                        // matching PCode keeps whatever stock list it had,
                                                        // because the setter runs only on a match.
                                                        if (screenType == SECONDARY_ORDER && stockBasedOrder == 1) {
                                                            List<StockBaseOrderModel> stkorderlist = new ArrayList<>();
                                                            if (productStockArray != null && productStockArray.length() > 0) {
                                                                try {
                                                                    for (int i = 0; i < productStockArray.length(); i++) {
                                                                        JSONObject productstk = productStockArray.getJSONObject(i);
                                                                        String pCode = productstk.getString("PCode");
                                                                        int Stock = productstk.getInt("Stock");
                                                                        String Stockist_code = productstk.getString("Stockist_code");
                                                                        int SalQ = productstk.getInt("SalQ");
                                                                        if (model.getId().equals(pCode)) {
                                                                            StockBaseOrderModel stockBaseOrderModel = new StockBaseOrderModel();
                                                                            stockBaseOrderModel.setSales_qty(SalQ);
                                                                            stockBaseOrderModel.setStk_code(Stockist_code);
                                                                            stockBaseOrderModel.setStock_piece(Stock);
                                                                            stockBaseOrderModel.setStock_product_code(pCode);
                                                                            stkorderlist.add(stockBaseOrderModel);

                                                                            // The same growing list is set again on every match,
                                                                            // so the model ends up with all matching stock rows.
                                                                            model.setStockBaseOrderModels(stkorderlist);
                                                                        }
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                        // The billed quantity is taken from the last row
                                                        // whose prod_code matches. Each later match
                                                        // overwrites the earlier one rather than adding to
                                                        // it.
                                                        if (screenType == SECONDARY_ORDER && productBilledArray != null && productBilledArray.length() > 0) {
                                                            try {
                                                                for (int i = 0; i < productBilledArray.length(); i++) {
                                                                    JSONObject productstk = productBilledArray.getJSONObject(i);
                                                                    String pCode = productstk.getString("prod_code");
                                                                    int qty = productstk.getInt("Quantity");

                                                                    if (prodId.equals(pCode)) {
                                                                        model.setProductBilledQty(qty);
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        try {
                                                            // Only the case and base rates for the current
                                                            // screen type are read. The other rate fields keep
                                                            // 0.0 or an empty string.
                                                            if (screenType == SUPER_STOCKIST_ORDER) {
                                                                // A missing SS rate key is caught here, so the
                                                                // product keeps a 0.0 SS rate. The same missing key
                                                                // on the other screens aborts the whole price block
                                                                // instead.
                                                                try {
                                                                    ssBaseRate = productJsonObject.getDouble("SS_Base_Rate");
                                                                    ssCaseRate = productJsonObject.getDouble("SS_Case_Rate");
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } else if (screenType == SECONDARY_ORDER) {
                                                                retailerPrice_ = productJsonObject.getDouble("Retailor_Price");
                                                                retailerCasePrice = productJsonObject.getString("RetailCasePrice");
                                                            } else {
                                                                distributorPrice = productJsonObject.getDouble("Distributor_Price");
                                                                distCasePrice = productJsonObject.getDouble("DistCasePrice");
                                                            }
                                                            String mrpPrice = productJsonObject.getString("MRP_Price");
                                                            String min_price = productJsonObject.getString("Min_price");
                                                            String min_price_type = productJsonObject.getString("Min_price_type");
                                                            String procutdetailcode = productJsonObject.getString("Product_Detail_Code");
                                                            model.setDistributorPrice(distributorPrice);
                                                            model.setRetailerPrice(retailerPrice_);
                                                            model.setDistCasePrice(distCasePrice);
                                                            // An edited order keeps its own price; otherwise the rate for the screen type is used.
                                                            if (price == 0 || editOrder == 0) {
                                                                if (screenType == SUPER_STOCKIST_ORDER) {
                                                                    price = ssBaseRate;
                                                                } else if (screenType == SECONDARY_ORDER) {
                                                                    price = retailerPrice_;
                                                                } else {
                                                                    price = distributorPrice;
                                                                }
                                                            }
                                                            // This is an interim total using discountPercent.
                                                            // The same model gets a new total further down from
                                                            // discountAmt and tax, and only that later value is
                                                            // kept. For example, 2 units × 10.0 × ordconv 12 =
                                                            // 240.0, and a 5% discount leaves 228.0.
                                                            double totalPrice2 = quantity * price * ordconv;
                                                            double temp2 = (discountPercent / 100) * totalPrice2;
                                                            double temp_discount2 = totalPrice2 - temp2;
                                                            double tot2 = temp_discount2;
                                                            model.setTotalAmount(tot2);
                                                            HashMap<String, Double> distmap = new HashMap<String, Double>();
                                                            HashMap<String, Double> newdistmap = new HashMap<String, Double>();
                                                            try {
                                                                // distList maps each Stockist_Code to its price and
                                                                // to its Rate_in_piece. An empty string or a field
                                                                // that fails to parse gives 0.0. Duplicate codes
                                                                // keep the last row.
                                                                if (!productJsonObject.isNull("distList")) {
                                                                    JSONArray distlist = productJsonObject.getJSONArray("distList");
                                                                    for (int j = 0; j < distlist.length(); j++) {
                                                                        JSONObject jsonObject1 = distlist.getJSONObject(j);
                                                                        double distcurprice = 0.0;
                                                                        double newdistcurprice = 0.0;
                                                                        try {
                                                                            if (jsonObject1.getString("price") != null && !jsonObject1.getString("price").equals("")) {
                                                                                distcurprice = jsonObject1.getDouble("price");
                                                                            }
                                                                            if (jsonObject1.getString("Rate_in_piece") != null && !jsonObject1.getString("Rate_in_piece").equals("")) {
                                                                                newdistcurprice = jsonObject1.getDouble("Rate_in_piece");
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        // These puts run outside the inner try, so a row
                                                                        // without Stockist_Code ends the whole distList
                                                                        // loop. The outer catch swallows that error.
                                                                        distmap.put(jsonObject1.getString("Stockist_Code"), distcurprice);
                                                                        newdistmap.put(jsonObject1.getString("Stockist_Code"), newdistcurprice);
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // The actual price is always the retailer rate, even
                                                            // on the other screens where it stays 0.0.
                                                            model.setPrice(price);
                                                            model.setActualPrice(retailerPrice_);
                                                            model.setRetailCasePrice(retailerCasePrice);
                                                            model.setMrpPrice(mrpPrice);
                                                            model.setMin_price(min_price);
                                                            model.setMin_price_type(min_price_type);
                                                            model.setProcutDetailCode(procutdetailcode);

                                                            model.setSsBaseRate(ssBaseRate);
                                                            model.setSsCaseRate(ssCaseRate);
                                                            model.setDistList(distmap);
                                                            model.setNewDistList(newdistmap);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        // currentitemarray is created from an empty string,
                                                        // which fails to parse as a JSON array. It therefore
                                                        // stays null, and this block never runs.
                                                        if (currentitemarray != null && currentitemarray.length() > 0) {
                                                            try {
                                                                for (int j = 0; j < currentitemarray.length(); j++) {
                                                                    JSONObject jsonObject1 = currentitemarray.getJSONObject(j);
                                                                    var prod_code = jsonObject1.getString("Product_Detail_Code");
                                                                    if (prod_code.equals(prodId)) {
                                                                        HashMap<String, Double> distmap = new HashMap<String, Double>();
                                                                        double distcurprice = 0.0;
                                                                        try {
                                                                            if (!jsonObject1.isNull("newretList")) {
                                                                                JSONArray distlist = jsonObject1.getJSONArray("newretList");
                                                                                for (int k = 0; k < distlist.length(); k++) {
                                                                                    JSONObject jsonObject2 = distlist.getJSONObject(k);
                                                                                    try {
                                                                                        Log.e("ListedDrCode", jsonObject2.getString("ListedDrCode"));
                                                                                        Log.e("retailerid", retailerId);
                                                                                        if (jsonObject2.getString("ListedDrCode") != null && !jsonObject2.getString("ListedDrCode").equals("")) {
                                                                                            // The retailer match uses contains on ListedDrCode,
                                                                                            // so a retailerId that is a substring of a longer
                                                                                            // code also matches.
                                                                                            if (jsonObject2.getString("ListedDrCode").contains(retailerId)) {
                                                                                                if (jsonObject2.getString("Rate_in_piece") != null && !jsonObject2.getString("Rate_in_piece").equals("")) {
                                                                                                    distcurprice = jsonObject2.getDouble("Rate_in_piece");
                                                                                                } else {
                                                                                                    distcurprice = 0.0;
                                                                                                }
                                                                                                distmap.put(jsonObject2.getString("Territory_Code"), distcurprice);
                                                                                            }
                                                                                        }
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                }
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        model.setNewRetRateList(distmap);
                                                                        // The retailer rate is the rate from the last
                                                                        // matching newretList row, or the last value set, as
                                                                        // the loop never resets it.
                                                                        model.setRetailerRate(distcurprice);
                                                                        break;
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // Only the first card entry whose code matches is
                                                        // used. The rates themselves come from this
                                                        // product's own retList and not from that card
                                                        // entry.
                                                        if (retailerCardRateArray != null && retailerCardRateArray.length() > 0) {
                                                            try {
                                                                for (int j = 0; j < retailerCardRateArray.length(); j++) {
                                                                    JSONObject jsonObject1 = retailerCardRateArray.getJSONObject(j);
                                                                    if (jsonObject1.getString("Product_Detail_Code").equals(productDetailsCode)) {
                                                                        HashMap<String, Double> distmap = new HashMap<String, Double>();
                                                                        try {
                                                                            if (!productJsonObject.isNull("retList")) {
                                                                                JSONArray distlist = productJsonObject.getJSONArray("retList");
                                                                                double distcurprice = 0.0;
                                                                                for (int k = 0; k < distlist.length(); k++) {
                                                                                    JSONObject jsonObject2 = distlist.getJSONObject(k);
                                                                                    try {
                                                                                        if (jsonObject2.getString("cat_id") != null && !jsonObject2.getString("cat_id").equals("")) {
                                                                                            // Rows are kept only when their cat_id equals
                                                                                            // retailerCatId. Rows with an empty cat_id are
                                                                                            // skipped, so an empty retailerCatId matches
                                                                                            // nothing.
                                                                                            if (retailerCatId.equals(jsonObject2.getString("cat_id"))) {
                                                                                                if (jsonObject2.getString("Rate_in_piece") != null && !jsonObject2.getString("Rate_in_piece").equals("")) {
                                                                                                    distcurprice = jsonObject2.getDouble("Rate_in_piece");
                                                                                                } else {
                                                                                                    distcurprice = 0.0;
                                                                                                }
                                                                                                distmap.put(jsonObject2.getString("stockiest_code"), distcurprice);
                                                                                            }
                                                                                        }
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                }
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        model.setRetRateList(distmap);
                                                                        break;
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // Retailer schemes apply only on screen type 2, and
                                                        // only those with schemeFor S are kept. The inner
                                                        // check for screen type 2 always holds here.
                                                        if (screenType == SECONDARY_ORDER) {
                                                            List<CategoryModel.Scheme> list1 = new ArrayList<>();
                                                            if (retailerSchemeArray != null && retailerSchemeArray.length() > 0) {
                                                                try {
                                                                    for (int j = 0; j < retailerSchemeArray.length(); j++) {
                                                                        JSONObject jsonObject1 = retailerSchemeArray.getJSONObject(j);
                                                                        String pCode = jsonObject1.has("PCode") ? jsonObject1.getString("PCode") : "";
                                                                        Log.e("retpCode:", pCode);
                                                                        if (pCode.equals(productDetailsCode)) {
                                                                            Log.e("retpCode2:", pCode);
                                                                            int Scheme = jsonObject1.has("Scheme") ? jsonObject1.getInt("Scheme") : 0;
                                                                            int FQ = jsonObject1.has("FQ") ? jsonObject1.getInt("FQ") : 0;
                                                                            double Disc = jsonObject1.has("Disc") ? jsonObject1.getDouble("Disc") : 0.0;
                                                                            String pkg = jsonObject1.has("pkg") ? jsonObject1.getString("pkg") : "";
                                                                            String OffProd = jsonObject1.has("OffProd") ? jsonObject1.getString("OffProd") : "";
                                                                            String schType = jsonObject1.has("schType") ? jsonObject1.getString("schType") : "";
                                                                            String SchUnit = jsonObject1.has("SchUnit") ? jsonObject1.getString("SchUnit") : "";
                                                                            String Free_Unit_Code = jsonObject1.has("Free_Unit_Code") ? jsonObject1.getString("Free_Unit_Code") : "";
                                                                            String OffProdNm = jsonObject1.has("OffProdNm") ? jsonObject1.getString("OffProdNm") : "";
                                                                            String Stockist_Code = jsonObject1.has("Stockist_Code") ? jsonObject1.getString("Stockist_Code") : "";
                                                                            String Discount_Type = jsonObject1.has("Discount_Type") ? jsonObject1.getString("Discount_Type") : "";
                                                                            String schemeType = jsonObject1.has("schemeType") ? jsonObject1.getString("schemeType") : "";
                                                                            String schemeFor = jsonObject1.has("schemeFor") ? jsonObject1.getString("schemeFor") : "";

                                                                            CategoryModel.Scheme scheme = new CategoryModel.Scheme();
                                                                            if (schemeFor.equalsIgnoreCase("S")) {
                                                                                if (screenType == SECONDARY_ORDER) {
                                                                                    scheme.setPCode(pCode);
                                                                                    scheme.setScheme(Scheme);
                                                                                    scheme.setFq(FQ);
                                                                                    scheme.setDisc(Disc);
                                                                                    scheme.setPkg(pkg);
                                                                                    scheme.setOffProd(OffProd);
                                                                                    scheme.setSchType(schType);
                                                                                    scheme.setSchUnit(SchUnit);
                                                                                    scheme.setFreeUnit(Free_Unit_Code);
                                                                                    scheme.setOffProdNm(OffProdNm);
                                                                                    scheme.setStockistCode(Stockist_Code);
                                                                                    scheme.setDiscountType(Discount_Type);
                                                                                    scheme.setSchemeType(schemeType);
                                                                                    scheme.setSchemeFor(schemeFor);
                                                                                    // The free product name is overwritten by each
                                                                                    // accepted scheme, so the last accepted one is kept.
                                                                                    // The general scheme loop below may overwrite it
                                                                                    // again.
                                                                                    model.setFree_product_name(scheme.getOffProdNm());
                                                                                    list1.add(scheme);
                                                                                    Log.e("prodrretscheme", list1.toString());
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (JSONException e) {
                                                                    // A parse error keeps the schemes collected so far
                                                                    // and stops the scan.
                                                                    SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                                    e.printStackTrace();
                                                                }
                                                                Log.e("prodretscheme", "list:" + list1.toString());
                                                            }
                                                            Log.e("prodretscheme", "list1:" + list1);
                                                            model.setRetSchemeList(list1);
                                                            Log.e("retailerscheme", "list2:" + model.getRetSchemeList());
                                                        }

                                                        // General schemes are filtered by the screen type
                                                        // the schemeFor value is tied to: S for 2, P for 1
                                                        // and SS for 3. Other schemeFor values are never
                                                        // kept.
                                                        List<CategoryModel.Scheme> list1 = new ArrayList<>();
                                                        if (schemeResponseArray != null && schemeResponseArray.length() > 0) {
                                                            try {
                                                                for (int j = 0; j < schemeResponseArray.length(); j++) {
                                                                    JSONObject jsonObject1 = schemeResponseArray.getJSONObject(j);
                                                                    String pCode = jsonObject1.has("PCode") ? jsonObject1.getString("PCode") : "";
                                                                    if (pCode.equals(productDetailsCode)) {
                                                                        int Scheme = jsonObject1.has("Scheme") ? jsonObject1.getInt("Scheme") : 0;
                                                                        int FQ = 0;
                                                                        // FQ, Disc and Discount_Type are read inside their
                                                                        // own catches, so a bad value becomes 0 or an empty
                                                                        // string instead of ending the scan.
                                                                        try {
                                                                            FQ = jsonObject1.has("FQ") ? jsonObject1.getInt("FQ") : 0;
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        double Disc = 0;
                                                                        try {
                                                                            Disc = jsonObject1.has("Disc") ? jsonObject1.getDouble("Disc") : 0.0;
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        String pkg = jsonObject1.has("pkg") ? jsonObject1.getString("pkg") : "";
                                                                        String OffProd = jsonObject1.has("OffProd") ? jsonObject1.getString("OffProd") : "";
                                                                        String schType = jsonObject1.has("schType") ? jsonObject1.getString("schType") : "";
                                                                        String SchUnit = jsonObject1.has("SchUnit") ? jsonObject1.getString("SchUnit") : "";
                                                                        String Free_Unit_Code = jsonObject1.has("Free_Unit_Code") ? jsonObject1.getString("Free_Unit_Code") : "";
                                                                        String Free_Unit = jsonObject1.has("Free_Unit") ? jsonObject1.getString("Free_Unit") : "";
                                                                        String OffProdNm = jsonObject1.has("OffProdNm") ? jsonObject1.getString("OffProdNm") : "";

                                                                        String Stockist_Code = jsonObject1.has("Stockist_Code") ? jsonObject1.getString("Stockist_Code") : "";
                                                                        String Discount_Type = "";
                                                                        try {
                                                                            Discount_Type = jsonObject1.has("Discount_Type") ? jsonObject1.getString("Discount_Type") : "";
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        String schemeType = jsonObject1.has("schemeType") ? jsonObject1.getString("schemeType") : "";
                                                                        String schemeFor = jsonObject1.has("schemeFor") ? jsonObject1.getString("schemeFor") : "";
                                                                        String getRetCode = jsonObject1.has("Ret_code") ? jsonObject1.getString("Ret_code") : "";

                                                                        CategoryModel.Scheme scheme = new CategoryModel.Scheme();
                                                                        if (schemeFor.equalsIgnoreCase("S")) {
                                                                            if (screenType == SECONDARY_ORDER) {
                                                                                scheme.setPCode(pCode);
                                                                                scheme.setScheme(Scheme);
                                                                                scheme.setFq(FQ);
                                                                                scheme.setDisc(Disc);
                                                                                scheme.setPkg(pkg);
                                                                                scheme.setOffProd(OffProd);
                                                                                scheme.setSchType(schType);
                                                                                scheme.setSchUnit(SchUnit);
                                                                                scheme.setFreeUnit(Free_Unit_Code);
                                                                                scheme.setFreeUnitName(Free_Unit);
                                                                                scheme.setOffProdNm(OffProdNm);
                                                                                scheme.setStockistCode(Stockist_Code);
                                                                                scheme.setRetCode(getRetCode);
                                                                                scheme.setDiscountType(Discount_Type);
                                                                                scheme.setSchemeType(schemeType);
                                                                                scheme.setSchemeFor(schemeFor);
                                                                                model.setFree_product_name(scheme.getOffProdNm());
                                                                                list1.add(scheme);
                                                                            }
                                                                        } else if (schemeFor.equalsIgnoreCase("P")) {
                                                                            if (screenType == PRIMARY_ORDER) {
                                                                                scheme.setPCode(pCode);
                                                                                scheme.setScheme(Scheme);
                                                                                scheme.setFq(FQ);
                                                                                scheme.setDisc(Disc);
                                                                                scheme.setPkg(pkg);
                                                                                scheme.setOffProd(OffProd);
                                                                                scheme.setSchType(schType);
                                                                                scheme.setSchUnit(SchUnit);
                                                                                scheme.setFreeUnit(Free_Unit_Code);
                                                                                scheme.setFreeUnitName(Free_Unit);
                                                                                scheme.setOffProdNm(OffProdNm);
                                                                                scheme.setStockistCode(Stockist_Code);
                                                                                scheme.setDiscountType(Discount_Type);
                                                                                scheme.setSchemeType(schemeType);
                                                                                scheme.setSchemeFor(schemeFor);
                                                                                model.setFree_product_name(scheme.getOffProdNm());
                                                                                list1.add(scheme);
                                                                            }
                                                                        } else if (schemeFor.equalsIgnoreCase("SS")) {
                                                                            if (screenType == SUPER_STOCKIST_ORDER) {
                                                                                scheme.setPCode(pCode);
                                                                                scheme.setScheme(Scheme);
                                                                                scheme.setFq(FQ);
                                                                                scheme.setDisc(Disc);
                                                                                scheme.setPkg(pkg);
                                                                                scheme.setOffProd(OffProd);
                                                                                scheme.setSchType(schType);
                                                                                scheme.setSchUnit(SchUnit);
                                                                                scheme.setFreeUnit(Free_Unit_Code);
                                                                                scheme.setFreeUnitName(Free_Unit);
                                                                                scheme.setOffProdNm(OffProdNm);
                                                                                scheme.setStockistCode(Stockist_Code);
                                                                                scheme.setDiscountType(Discount_Type);
                                                                                scheme.setSchemeType(schemeType);
                                                                                scheme.setSchemeFor(schemeFor);
                                                                                model.setFree_product_name(scheme.getOffProdNm());
                                                                                list1.add(scheme);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // The base scheme list and the working scheme list
                                                        // receive the same list object.
                                                        model.setBaseSchemeList(list1);
                                                        model.setSchemeList(list1);
                                                        List<CategoryModel.UomModel> uomModels = new ArrayList<>();
                                                        // Unit rows come from unitConversionListResponse,
                                                        // despite the variable name. On screen 2 a row needs
                                                        // salordret equal to 1, and on screen 1 it needs
                                                        // purchaseordret equal to 1. On other screens no
                                                        // units are kept.
                                                        if (retailerRateArray != null && retailerRateArray.length() > 0) {
                                                            try {
                                                                for (int j = 0; j < retailerRateArray.length(); j++) {
                                                                    JSONObject jsonObject1 = retailerRateArray.getJSONObject(j);
                                                                    var uomProductCode = jsonObject1.has("Product_Code") ? jsonObject1.getString("Product_Code") : "";
                                                                    if (uomProductCode.equals(productDetailsCode)) {
                                                                        var uomTypeName = jsonObject1.has("name") ? jsonObject1.getString("name") : "";
                                                                        var uomTypeId = jsonObject1.has("id") ? jsonObject1.getString("id") : "";
                                                                        var isSaleOrderAllow = jsonObject1.has("salordret") ? jsonObject1.getInt("salordret") : 0;
                                                                        var isPurchaseOrderAllow = jsonObject1.has("purchaseordret") ? jsonObject1.getInt("purchaseordret") : 0;
                                                                        // A missing ConQty gives a conversion of 0 for that
                                                                        // unit.
                                                                        var conQty = jsonObject1.has("ConQty") ? jsonObject1.getInt("ConQty") : 0;
                                                                        CategoryModel.UomModel uomModel = new CategoryModel.UomModel();
                                                                        if (screenType == SECONDARY_ORDER) {
                                                                            if (isSaleOrderAllow == 1) {
                                                                                uomModel.setUomType(uomTypeName);
                                                                                uomModel.setProductCode(uomProductCode);
                                                                                uomModel.setProductName(productName);
                                                                                uomModel.setPurchaseordret(isPurchaseOrderAllow);
                                                                                uomModel.setSalordret(isSaleOrderAllow);
                                                                                uomModel.setConQty(conQty);
                                                                                uomModel.setUomId(uomTypeId);
                                                                                uomModels.add(uomModel);
                                                                            }
                                                                        } else if (screenType == PRIMARY_ORDER) {
                                                                            if (isPurchaseOrderAllow == 1) {
                                                                                uomModel.setUomType(uomTypeName);
                                                                                uomModel.setProductCode(uomProductCode);
                                                                                uomModel.setProductName(productName);
                                                                                uomModel.setPurchaseordret(isPurchaseOrderAllow);
                                                                                uomModel.setSalordret(isSaleOrderAllow);
                                                                                uomModel.setConQty(conQty);
                                                                                uomModel.setUomId(uomTypeId);
                                                                                uomModels.add(uomModel);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        model.setUomList(uomModels);
                                                        List<CategoryModel.TaxModel> taxModels = new ArrayList<>();
                                                        if (productTaxResponseArray != null && productTaxResponseArray.length() > 0) {
                                                            try {
                                                                for (int i = 0; i < productTaxResponseArray.length(); i++) {
                                                                    JSONObject taxObject = productTaxResponseArray.getJSONObject(i);
                                                                    var taxProductCode = taxObject.has("Product_Code") ? taxObject.getString("Product_Code") : "";

                                                                    if (taxProductCode.equals(productDetailsCode)) {
                                                                        // The tax percent adds up every matching tax row.
                                                                        // For example, rows of 6.0 and 6.0 give 12.0. A row
                                                                        // without Value skips the sum but then throws at the
                                                                        // getDouble below, which ends the tax scan.
                                                                        if (taxObject.has("Value")) {
                                                                            taxPercent += (taxObject.getDouble("Value"));
                                                                        }
                                                                        taxModels.add(new CategoryModel.TaxModel(taxObject.getInt("Tax_Id"), taxObject.getString("Tax_Name"), taxObject.getDouble("Value"), 0.0));
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        model.setTaxList(taxModels);
                                                        // This total replaces the one set after the price
                                                        // was chosen. It subtracts the flat discountAmt
                                                        // rather than discountPercent, then adds tax on the
                                                        // discounted amount. For example, 4 units × 25.0 ×
                                                        // ordconv 6 = 600.0, less discountAmt 30.0 = 570.0,
                                                        // plus 12% tax (68.4) gives 638.4.
                                                        double temp = ((quantity * price * ordconv) - discountAmt);
                                                        double tot = temp + (temp * (taxPercent / 100));
                                                        model.setTotalAmount(tot);
                                                        model.setDiscountAmt(discountAmt);
                                                        model.setTaxAmt(temp * (taxPercent / 100));
                                                        model.setTaxPercent(taxPercent);
                                                        // The category position is the index this category
                                                        // will take once it is added below. The item
                                                        // position is the product's index inside its own
                                                        // category list. Both are recorded before the model
                                                        // is added.
                                                        if (categoryModelList != null) {
                                                            model.setCategoryPosition(categoryModelList.size());
                                                        } else {
                                                            model.setCategoryPosition(0);
                                                        }
                                                        model.setCurrentItemPosition(list.size());
                                                        productList.add(model);
                                                        list.add(model);
                                                    }
                                                }
                                                // The product list is attached to the category once
                                                // for each matching rate entry. Each time, the same
                                                // list is set again after it has grown.
                                                categoryModel.setProductModelArrayList(list);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The category is added even when it has no rates or no matching products.
                        // In that case its product list stays unset.
                        categoryModelList.add(categoryModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The first category starts out selected, provided any were built.
        if (categoryModelList.size() > 0) {
            categoryModelList.get(0).setSelected(true);
        }
        // Adapters and views are touched only on the UI thread. This suggests the method runs on a
        // worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (productList != null) {
                    productListAdapter.filterList(productList);
                }
                // The super stockist code is passed only on screen 3. Every other screen passes
                // stockistid.
                if (screenType == SECONDARY_ORDER) {
                    setschemeData(retailerId, stockistid);
                } else if (screenType == SUPER_STOCKIST_ORDER) {
                    setschemeData(retailerId, superStockistCode);
                } else {
                    setschemeData(retailerId, stockistid);
                }
                productCategoryListAdapter.notifyDataSetChanged();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                ns_root.setVisibility(View.VISIBLE);
                updateUI();

                // When the product filter type is greater than 0, sub categories are loaded, and
                // type 2 adds product groups. The first item of each list is then selected and
                // used to filter.
                if (productfiltertype > 0) {
                    getSubCategoryListData();
                    if (productfiltertype == 2) {
                        getProductGroupData();
                    }

                    if (subCategoryList.size() > 0) {
                        subCategoryList.get(0).setSelected(true);
                        getFilteredSubCatogoryList(subCategoryList.get(0).getId(), 1);
                    }

                    if (groupList.size() > 0) {
                        groupList.get(0).setSelected(true);
                        getFilteredGroupList(groupList.get(0).getId(), 1);
                    }
                }
            }
        });

        try {
            // The day plan lookup runs only on the retailer screen when distBase is 1 or 2, and
            // its result is not used here. Any failure is only logged.
            if (screenType == SECONDARY_ORDER && (distBase == 1 || distBase == 2)) {
                Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
            }
        } catch (Exception e) {
            SanSalesApplication.printUsrLog("orderactivity", e.toString());
        }
    }

// Category Listing
public void getFilteredSubCatogoryList(int productCatCode,int mode) {
    // This list is cleared on every call. When nothing matches, the adapter is not updated and
    // keeps its previous sub-category list.
    filteredSubCategoryList.clear();
    if (categoryModelList != null && categoryModelList.size() > 0) {
        String productCatCode1;
        for (int k = 0; k < categoryModelList.size(); k++) {
            // The leading comma plus the ",code," search matches whole codes only, so code 1 does
            // not match 11. For a stored value "3,12," the test string is ",3,12,", which contains
            // ",12,". A stored value without a trailing comma cannot match its last code.
            productCatCode1 = ("," + categoryModelList.get(k).getProductCatCode());
            Log.e("productCatCode:", productCatCode1);
            Log.e("productCatCode:", "," + productCatCode + ",");
            if (productCatCode1.contains("," + productCatCode + ",")) {
                filteredSubCategoryList.add(categoryModelList.get(k));
            }
        }

    }
    if (filteredSubCategoryList.size() > 0) {
        productCategoryListAdapter.setSubCategoryList(filteredSubCategoryList);
        if (mode == 1) {
            // Mode 1 selects the first matching sub-category, filters the products to it and shows
            // its name as the title. Any other mode only clears the selection flags.
            filteredSubCategoryList.get(0).setSelected(true);
            productListAdapter.filterListByCategory(filteredSubCategoryList.get(0).getId());
            tv_title_header.setText(filteredSubCategoryList.get(0).getName());
        } else {
            for (int j = 0; j < filteredSubCategoryList.size(); j++) {
                filteredSubCategoryList.get(j).setSelected(false);
            }
        }
    }
}

    // Group Listing
    public void getFilteredGroupList(int productGroupCode,int mode) {
        subGroupList.clear();
        if (subCategoryList != null && subCategoryList.size() > 0) {
            String productGroupCode1;
            for (int k = 0; k < subCategoryList.size(); k++) {
                // Group numbers use the same comma-wrapped whole-code match as product category
                // codes.
                productGroupCode1 = ("," + subCategoryList.get(k).getGrpno());
                if (productGroupCode1.contains("," + productGroupCode + ",")) {
                    subGroupList.add(subCategoryList.get(k));
                }
            }

        }
        if (subGroupList.size() > 0) {
            productCategoryAdapter.setSubCategoryList(subGroupList);
            if (mode == 1) {
                subGroupList.get(0).setSelected(true);
                productListAdapter.filterListByCategory(filteredSubCategoryList.get(0).getId());
                tv_title_header.setText(filteredSubCategoryList.get(0).getName());
            } else {
                for (int j = 0; j < groupList.size(); j++) {
                    groupList.get(j).setSelected(false);
                }
            }

        }
    }


    //Category Listing from the stored response
    public void getSubCategoryListData() {
        // The cache key is prefixed with currentRsfCode, so each code value reads its own stored
        // response.
        String productcatlist = dbController.getResponse(currentRsfCode+"product_category_new");
        ArrayList<CategoryModel> catelSubSlist = new ArrayList<>();
        CategoryModel.ProductModel childChild = new CategoryModel.ProductModel();
        try {
            // A null or malformed response throws JSONException before the clear below. In that
            // case subCategoryList keeps its earlier contents.
            JSONArray cateJArray = new JSONArray(productcatlist);
            subCategoryList.clear();
            if (cateJArray.length() > 0) {
                for (int t = 0; t < cateJArray.length(); t++) {
                    JSONObject cjsonObject = cateJArray.getJSONObject(t);
                    int childCategoryCode = cjsonObject.getInt("id");
                    int childDivisionCode = cjsonObject.getInt("Division_Code");
                    String productCatCode = cjsonObject.getString("Product_Cat_Code");
                    String childCategoryName = cjsonObject.getString("name");
                    String sampleQty = cjsonObject.getString("SampleQty");
                    String grpno = cjsonObject.getString("Product_Grp_Code");

                    CategoryModel childCategory = new CategoryModel(childCategoryCode, childDivisionCode, productCatCode, childCategoryName,"",sampleQty,grpno
                    );
                    subCategoryList.add(childCategory);

                }
                // The adapter is refreshed only when the array is non-empty. An empty response
                // clears the list without notifying it.
                productCategoryAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // Product Group Listing from the stored response
    public void getProductGroupData() {
        String productgrplist = dbController.getResponse(currentRsfCode+"product_group");
        try {
            // Parsing happens before groupList is cleared, so a failed parse leaves the previous
            // groups in place.
            JSONArray productGrpJArray = new JSONArray(productgrplist);
            groupList.clear();
            if (productGrpJArray.length() > 0) {
                for (int t = 0; t < productGrpJArray.length(); t++) {
                    JSONObject groupsJsonObject = productGrpJArray.getJSONObject(t);
                    int groupCodw = groupsJsonObject.getInt("id");
                    String productName = groupsJsonObject.getString("name");
                    String ProdGrpSlNo = groupsJsonObject.getString("ProdGrp_Sl_No");
                    CategoryModel grpList = new CategoryModel(groupCodw, productName, ProdGrpSlNo);
                    groupList.add(grpList);
                }
                productGroupadapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prices are compared with exact double equality. Screen type 1 accepts the retailer scheme
     * discount as a valid price, other screens accept the scheme discount. With tax included, the
     * two price strings are compared instead of the numbers.
     */
    private Boolean validateEditOrderPrice(double orgPrice, double orderPrice, Integer schemeFlag, Double schemeDiscount, Double retSchemeDis, Integer isTaxincluded, String SecondarySalesPrice, String RetailorPrice) {
        if (screenType == PRIMARY_ORDER) {
            if (schemeFlag == 1 && retSchemeDis == orderPrice) {
                return true;
            } else {
                return orgPrice == orderPrice ? true : false;
            }

        } else {
            if (isTaxincluded == 1) {
                return SecondarySalesPrice.equals(RetailorPrice);
            } else {
                if (schemeFlag == 1 && schemeDiscount == orderPrice) {
                    return true;
                } else {
                    return orgPrice == orderPrice ? true : false;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // From the cart screen, Back returns to the product list instead of asking to leave.
        if (isCartScreen == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("Confirm Exit")
                    .setMessage("Do you want to close the Order Screen?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            OrderActivity.this.finish();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            isCartScreen = 0;
            updateScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The shimmer animation is stopped while the screen is paused.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    public static class FreeItemDetails  {
        String Free_Product_Name;
        int Free_Qty;

        public String getFree_Product_Name() {
            return Free_Product_Name;
        }

        public void setFree_Product_Name(String free_Product_Name) {
            Free_Product_Name = free_Product_Name;
        }

        public int getFree_Qty() {
            return Free_Qty;
        }

        public void setFree_Qty(int free_Qty) {
            Free_Qty = free_Qty;
        }

        public FreeItemDetails() {

        }

        public FreeItemDetails(String free_Product_Name, int free_Qty) {
            Free_Product_Name = free_Product_Name;
            Free_Qty = free_Qty;
        }
    }


    private void updateUI() {
        try {
            if (categoryModelList.size() > 0) {
                tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The totals are reset because this method recomputes everything from the product list on
        // each call.
        totalItemsCount = 0;
        totalAmount = 0;
        tax_total = 0;
        dis_total = 0;
        int totalQty = 0;
        ArrayList<FreeItemDetails> CFDlist = new ArrayList<>();
        List<FreeItemDetails> FreeList = new ArrayList<FreeItemDetails>();

        try {
            SanSalesApplication.printUsrLog("dfh", "etgxr" + productListAdapter.getProductList().size());
            for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
                // A line counts if it has a quantity or a value from getClOption, even when its
                // quantity is zero.
                if (productModel.getQuantity() > 0 || productModel.getClOption() > 0) {
                    totalItemsCount = totalItemsCount + 1;

                    SanSalesApplication.printUsrLog(TAG, "updateUI: getTotalAmount " + productModel.getTotalAmount());
                    try {
                        // The line amount is price times quantity times order conversion, for
                        // example 50 × 4 × 6 = 1200.
                        double totalorderamt = getActualPrice(productModel) * productModel.getQuantity() * productModel.getOrdConv();
                        double amt = totalorderamt;
                        if (IscheckSchemeVisibility()) {
                            if (productModel.getDiscountType().equals("%")) {
                                // Discount Percentage calculation
                                double disAmount = productModel.getDiscountPercent() / 100.0 * totalorderamt;
                                amt = totalorderamt - disAmount;
                                // tax calculation
                                amt = amt + amt * (productModel.getTaxPercent() / 100.0);
                                productModel.setTotalAmount(amt);
                            } else {
                                // A flat discount is subtracted once per line, whatever the
                                // quantity.
                                double disAmount = productModel.getDiscountAmt();
                                amt = totalorderamt - disAmount;
                                // tax calculation
                                amt = amt + amt * (productModel.getTaxPercent() / 100.0);
                                productModel.setTotalAmount(amt);
                            }
                        } else {
                            // When scheme visibility is off, the percentage path is always used.
                            double disAmount = productModel.getDiscountPercent() / 100.0 * totalorderamt;
                            amt = totalorderamt - disAmount;
                            // tax calculation
                            amt = amt + amt * (productModel.getTaxPercent() / 100.0);
                            productModel.setTotalAmount(amt);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    List<CategoryModel.Scheme> schemeItem;
                    // On screen types 1 to 3, retailer schemes take precedence when present.
                    // Otherwise the general scheme list is used.
                    if (screenType== SECONDARY_ORDER||screenType==PRIMARY_ORDER||screenType==SUPER_STOCKIST_ORDER) {
                        if (  productModel.getRetSchemeList()!= null && productModel.getRetSchemeList().size()>0) {
                            schemeItem = productModel.getRetSchemeList();
                        } else {
                            schemeItem = productModel.getSchemeList();
                        }
                    } else {
                        schemeItem = productModel.getSchemeList();
                    }

                    int freeCount = productModel.getFreeCount();
                    FreeItemDetails Freeitems = new FreeItemDetails();

                    if (freeCount > 0) {
                        int maxQualQty = 0;
                        String FreeProductName = productModel.getName();
                        if (schemeItem.size() > 0) {
                            for (CategoryModel.Scheme scheme : schemeItem) {
                                FreeProductName = productModel.getName();

                                if (scheme.getScheme() != 0) {
                                    int QualQty = scheme.getScheme();

                                    if (scheme.getSchemeType().equals("V")) {
                                        // Value schemes compare the threshold with quantity times
                                        // price, without the order conversion.
                                        if (scheme.getScheme() <= (productModel.getQuantity() * getActualPrice(productModel))) {
                                            // An empty offer product name means the free item is
                                            // the ordered product itself.
                                            if (scheme.getOffProdNm().equalsIgnoreCase("")) {
                                                FreeProductName = productModel.getName();
                                            } else {
                                                FreeProductName = scheme.getOffProdNm();
                                            }
                                        }
                                    } else {
                                        // Quantity schemes keep the highest threshold not above
                                        // quantity × conversion. Because of "<=", a later scheme
                                        // with an equal threshold replaces the free product name.
                                        if (maxQualQty <= QualQty && QualQty <= (productModel.getQuantity() * productModel.getOrdConv())) {
                                            maxQualQty = QualQty;
                                            if (scheme.getOffProdNm().equalsIgnoreCase("")) {
                                                FreeProductName = productModel.getName();
                                            } else {
                                                FreeProductName = scheme.getOffProdNm();
                                            }

                                        }

                                    }

                                }
                            }
                        }

                        // Only the first entry is checked. A matching name is merged into index 0,
                        // for example 2 + 3 gives 5 units. Any other name is appended, even if it
                        // matches a later entry.
                        if (FreeList.size() != 0) {
                            if (FreeList.size() > 0) {
                                if (FreeList.get(0).getFree_Product_Name().equalsIgnoreCase(FreeProductName)) {
                                    int FreeQty = freeCount + FreeList.get(0).getFree_Qty();
                                    Freeitems.setFree_Product_Name(FreeProductName);
                                    Freeitems.setFree_Qty(FreeQty);
                                    FreeList.remove(0);
                                    FreeList.add(0, Freeitems);
                                } else {
                                    Freeitems.setFree_Product_Name(FreeProductName);
                                    Freeitems.setFree_Qty(freeCount);
                                    FreeList.add(Freeitems);
                                }
                            }
                        } else {
                            Freeitems.setFree_Product_Name(FreeProductName);
                            Freeitems.setFree_Qty(freeCount);
                            FreeList.add(Freeitems);
                        }
                    }

                    // Tax and discount totals come from the model fields, not from the amounts
                    // computed above.
                    totalAmount += productModel.getTotalAmount();
                    tax_total += productModel.getTaxAmt();
                    dis_total += productModel.getDiscountAmt();
                    SanSalesApplication.printUsrLog("zxsd", "taxAmt:" + tax_total + "disAmt:" + dis_total);
                    // The total quantity counts base units, quantity × conversion, for example 4 ×
                    // 6 = 24.
                    totalQty = totalQty + (productModel.getQuantity() * productModel.getOrdConv());

                }
            }

             // Scheme Free List
            LinearLayoutManager ActiveUsr = new LinearLayoutManager(getBaseContext());
            free_cart_screen.setLayoutManager(ActiveUsr);
            free_cart_screen.setHasFixedSize(true);

            // LinkedHashSet keeps the first-seen order of the free items.
            Set<OrderActivity.FreeItemDetails> uniqueValues = new LinkedHashSet<>(FreeList);
            ArrayList<OrderActivity.FreeItemDetails> FreeitemList = new ArrayList<>(uniqueValues);

            FreeScreenAdapter mAnalyticsAdapter = new FreeScreenAdapter(getBaseContext(), FreeitemList);
            free_cart_screen.setAdapter(mAnalyticsAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        SanSalesApplication.printUsrLog("zxsd", "taxAmt:" + tax_total + "disAmt:" + dis_total);

        tv_items_count.setText(String.valueOf(totalItemsCount));
        tv_total_cart_amt.setText(String.valueOf(Constant.roundTwoDecimals(totalAmount)));
        prc_dt_tlAmt.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(totalAmount));
        prc_to_pay.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(totalAmount));
        prc_dt_item.setText("Price (" + totalItemsCount + " items)");
        prc_dt_qty.setText("" + totalQty);
        totalQtyvalue = totalQty;
        tv_rs.setText("" + Constant.CURRENCY_SYMBOL);

        // A discount percentage takes priority over a typed amount. For example, 2% of 1134 gives
        // 22.68. The payable amount is computed from the rounded text in et_dist_amt.
        if (disPercnt > 0) {
            distAmnt = totalAmount * (disPercnt / 100.00);
            if (distAmnt > 0) {
                et_dist_amt.setText(String.valueOf(Constant.roundTwoDecimals(distAmnt)));
                finalAmt = totalAmount - Double.parseDouble(et_dist_amt.getText().toString());
                prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
                tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
            }
        } else if (distAmnt > 0) {
            finalAmt = totalAmount - distAmnt;
            prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
            tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
        }

        updateEmptyCan();
    }


    /**
     * Builds the primary / super stockist order payload (products, photos, returns and call captures),
     * then submits it to the server, or stores it for offline sync when no network is available.
     */
    private void primaryOrder() {

        // The dialog stays up until a response, failure or offline save. Every exit path below
        // cancels it.
        ProgressDialog.showWithText(OrderActivity.this,
                getApplicationContext().getString(R.string.call_submitting));


        JsonArray jsonElements = new JsonArray();

        // Work type, cluster and worked-with codes come from the cached day plan. A failed lookup
        // is only logged, so the field keeps its empty default and the order is still sent.
        String response = dbController.getResponse("vwMyDayPlan");
        String worktype = "";
        try {
            worktype = Constant.getResponseFromArrayValue(response, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A cluster already set on the screen wins. The day plan is used only when none was set.
        if (clusterId.equalsIgnoreCase("")) {
            try {
                clusterId = Constant.getResponseFromArrayValue(response, "ClstrName");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String worked_with_code = "";
        try {
            worked_with_code = Constant.getResponseFromArrayValue(response, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Most string values are wrapped in single quotes here, so the server receives them as
        // quoted literals. For example, a work type of W1 is sent as "'W1'". Keep this quoting
        // when adding or changing fields, because unquoted values arrive in a different form.
        JsonObject Activity_Report_APP = new JsonObject();
        Activity_Report_APP.addProperty("Worktype_code", "'" + worktype + "'");
        Activity_Report_APP.addProperty("Town_code", "'" + clusterId + "'");
        Activity_Report_APP.addProperty("RateEditable", "''");
        Activity_Report_APP.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        Activity_Report_APP.addProperty("Daywise_Remarks", replaceAnd(template));
        // The screen timestamp is sent unquoted as the entry key, unlike its neighbours.
        Activity_Report_APP.addProperty("eKey", currentScreenTimeStamp);
        Activity_Report_APP.addProperty("rx", "'1'");
        Activity_Report_APP.addProperty("rx_t", "''");
        Activity_Report_APP.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

        JsonObject FinalAll = new JsonObject();
        FinalAll.add("Activity_Report_APP", Activity_Report_APP);
        jsonElements.add(FinalAll);

        JsonObject Activity_Stockist_Report = new JsonObject();
        Activity_Stockist_Report.addProperty("Stockist_POB", collectedAmt);
        Activity_Stockist_Report.addProperty("Worked_With", "'" + worked_with_code + "'");
        // Latitude and longitude are joined with a colon inside one quoted string, for example
        // "'12.9:77.6'".
        Activity_Stockist_Report.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        Activity_Stockist_Report.addProperty("geoaddress", getAddress());
        Activity_Stockist_Report.addProperty("superstockistid", "''");
        Activity_Stockist_Report.addProperty("Stk_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        Activity_Stockist_Report.addProperty("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        Activity_Stockist_Report.addProperty("date_of_intrument", TimeUtils.formatdate(dateOfIntrument));
        Activity_Stockist_Report.addProperty("intrumenttype", intrumenttype);
        Activity_Stockist_Report.addProperty("orderValue", totalAmount);
        Activity_Stockist_Report.addProperty("Aob", 0);
        Activity_Stockist_Report.addProperty("CheckinTime", checkinTime);
        Activity_Stockist_Report.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        Activity_Stockist_Report.addProperty("taxTotalValue", tax_total);
        Activity_Stockist_Report.addProperty("discTotalValue", dis_total);
        // The subtotal is derived from the totals rather than summed per line. For example, a
        // total of 1180 with distAmnt 0 and a tax total of 180 gives 1000.
        Activity_Stockist_Report.addProperty("subTotal", totalAmount - distAmnt - tax_total);
        Activity_Stockist_Report.addProperty("No_Of_items", totalItemsCount);
        Activity_Stockist_Report.addProperty("PhoneOrderTypes", phoneOder);
        // A super stockist order (type 3) sends the super stockist code as both doctor_id and
        // stockist_code, and adds version 8. Any other type sends the distributor as the stockist
        // and the super stockist under a separate key.
        if (screenType == SUPER_STOCKIST_ORDER) {
            Activity_Stockist_Report.addProperty("doctor_id", "'" + superStockistCode + "'");
            Activity_Stockist_Report.addProperty("stockist_code", "'" + superStockistCode + "'");
            Activity_Stockist_Report.addProperty("version", 8);
            Activity_Stockist_Report.addProperty("stockist_name", "'" + distributorName + "'");

        } else {
            Activity_Stockist_Report.addProperty("Super_Stck_code", "'" + superStockistCode + "'");
            Activity_Stockist_Report.addProperty("stockist_code", "'" + stockistid + "'");
            Activity_Stockist_Report.addProperty("stockist_name", "'" + distributorName + "'");

        }


        // This links the stockist report to the activity report section by its section name.
        JsonObject f_key_Activity_Stockist_Report = new JsonObject();
        f_key_Activity_Stockist_Report.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        Activity_Stockist_Report.add("f_key", f_key_Activity_Stockist_Report);

        JsonObject Activity_Stockist_Report_ = new JsonObject();
        Activity_Stockist_Report_.add("Activity_Stockist_Report", Activity_Stockist_Report);
        jsonElements.add(Activity_Stockist_Report_);

        ArrayList<CategoryModel.ProductModel> selectedData = new ArrayList<>();
        JsonArray Activity_Stk_POB_Report = new JsonArray();
        // Only products with a positive quantity become order lines. The same products are
        // collected into selectedData for the preview screen.
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            int qty = productModel.getQuantity();
            if (qty > 0) {
                selectedData.add(productModel);
                JsonObject POB = new JsonObject();
                POB.addProperty("product_code", productModel.getId());// product code
                POB.addProperty("product_Name", productModel.getName()); //product name
                POB.addProperty("rx_Conqty", productModel.getQuantity()); //quantity
                // Qty is converted to base units through the order conversion factor. For example,
                // 3 cases with OrdConv 12 give 36.
                POB.addProperty("Qty", productModel.getQuantity() * productModel.getOrdConv());//Qty
                POB.addProperty("PQty", 0);//Pqty
                POB.addProperty("cb_qty", 0);
                POB.addProperty("free", productModel.getFreeCount());//free
                POB.addProperty("Pfree", 0);//Pfree
                POB.addProperty("Rate", getActualPrice(productModel));
                // Writes the resolved rate back onto the model. Because selectedData holds the
                // same objects, the preview screen shows the rate that was sent.
                productModel.setPrice(getActualPrice(productModel));
                POB.addProperty("PieseRate", productModel.getDistributorPrice());
                POB.addProperty("discount", productModel.getDiscountPercent());//Disc %
                POB.addProperty("FreeP_Code", productModel.getFreeP_Code());
                POB.addProperty("Fname", productModel.getFree_product_name());
                POB.addProperty("discount_price", productModel.getDiscountAmt());//Disc price
                POB.addProperty("tax", productModel.getTaxPercent());
                POB.addProperty("tax_price", productModel.getTaxAmt());
                POB.addProperty("OrdConv", productModel.getOrdConv());
                POB.addProperty("product_unit_name", productModel.getProductUnitName());
                POB.addProperty("rateedited", productModel.getRatedEdited());
                POB.addProperty("distributor_price", productModel.getDistributorPrice());
                POB.addProperty("dis_type", productModel.getDiscountType());

                // scheme details
                POB.addProperty("selectedScheme", productModel.getSelectedScheme());
                POB.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());
                POB.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                POB.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());

                JsonObject f_key_Activity_Stockist_Report_POB = new JsonObject();
                f_key_Activity_Stockist_Report_POB.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                POB.add("f_key", f_key_Activity_Stockist_Report_POB);
                Activity_Stk_POB_Report.add(POB);
            }
        }

        JsonObject Activity_Stk_POB_Report_ = new JsonObject();
        Activity_Stk_POB_Report_.add("Activity_Stk_POB_Report", Activity_Stk_POB_Report);
        jsonElements.add(Activity_Stk_POB_Report_);


        // The sample, pending bills and competitor sections are always sent as empty arrays, so
        // every section key is present in the payload.
        JsonObject Activity_Stk_Sample_Report_ = new JsonObject();
        Activity_Stk_Sample_Report_.add("Activity_Stk_Sample_Report", new JsonArray());
        jsonElements.add(Activity_Stk_Sample_Report_);

        JsonObject activityEventCaptures = new JsonObject();
        JsonArray eventCapturesArray = new JsonArray();
        // Only the file name is sent, which is the text after the last "/". For example,
        // "/x/y/p1.jpg" becomes "p1.jpg", and a path without "/" is sent whole.
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject eventCaptures = new JsonObject();
            String temp[] = photoList.get(i).getPhoto().split("/");
            eventCaptures.addProperty("imgurl", "'" + temp[temp.length - 1] + "'");
            eventCaptures.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            eventCaptures.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject f_key_Activity_Event_Captures = new JsonObject();
            f_key_Activity_Event_Captures.addProperty("Activity_Report_Code", "Activity_Report_APP");
            eventCaptures.add("f_key", f_key_Activity_Event_Captures);
            eventCapturesArray.add(eventCaptures);
        }
        activityEventCaptures.add("Activity_Event_Captures", eventCapturesArray);
        jsonElements.add(activityEventCaptures);

        JsonObject PENDING_Bills_ = new JsonObject();
        PENDING_Bills_.add("PENDING_Bills", new JsonArray());
        jsonElements.add(PENDING_Bills_);

        JsonObject compititrProduct = new JsonObject();
        compititrProduct.add("Compititor_Product", new JsonArray());
        jsonElements.add(compititrProduct);

        JsonObject productReturnDetailObj = new JsonObject();
        JsonArray productReturnDetailArray = new JsonArray();
        // Return lines are built only on the primary order screen, and only for UOM entries
        // flagged for purchase order return. An entry whose issued, return and damaged quantities
        // are all zero is skipped.
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            for (CategoryModel.UomModel model1 : model.getUomList()) {
                if (screenType == PRIMARY_ORDER && model1.getPurchaseordret() == 1) {
                    JsonObject productReturnObject = new JsonObject();
                    if (model1.getIssued() > 0 || model1.getReturnQty() > 0 || model1.getDamagedQty() > 0) {
                        productReturnObject.addProperty("productname", model1.getProductName());
                        productReturnObject.addProperty("product_code", model1.getProductCode());
                        productReturnObject.addProperty("returnqty", model1.getReturnQty());
                        productReturnObject.addProperty("damageqty", model1.getDamagedQty());
                        productReturnObject.addProperty("issuedqty", model1.getIssued());
                        productReturnObject.addProperty("uom_name", model1.getUomType());
                        productReturnObject.addProperty("uom_id", model1.getUomId());
                        productReturnObject.addProperty("order_type", "3");
                        productReturnObject.addProperty("retailerId", "");
                        // On a return line the retailer is left empty and the distributor carries
                        // the stockist id. Order type "3" marks the line as a return.
                        productReturnObject.addProperty("distributorId", stockistid);
                        productReturnDetailArray.add(productReturnObject);
                    }
                }
            }

        }
        Log.v("productReturnDetail", productReturnDetailArray.toString());
        productReturnDetailObj.add("productReturnDetail", productReturnDetailArray);
        jsonElements.add(productReturnDetailObj);


        JsonObject activityEventCapturesCall = new JsonObject();
        JsonArray eventCapturesArrayCall = new JsonArray();
        // Call photos go in their own section, built the same way as the order photos above, with
        // only the file name kept.
        for (int i = 0; i < callPhotoList.size(); i++) {
            JsonObject eventCapturesCall = new JsonObject();
            String temp[] = callPhotoList.get(i).getPhoto().split("/");
            eventCapturesCall.addProperty("imgurl", "'" + temp[temp.length - 1] + "'");
            eventCapturesCall.addProperty("title", "'" + String.valueOf(callPhotoList.get(i).getTitle()).replace("'", "''") + "'");
            eventCapturesCall.addProperty("remarks", "'" + String.valueOf(callPhotoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject f_key_Activity_Event_CapturesCall = new JsonObject();
            f_key_Activity_Event_CapturesCall.addProperty("Activity_Report_Code", "Activity_Report_APP");
            eventCapturesCall.add("f_key", f_key_Activity_Event_CapturesCall);
            eventCapturesArrayCall.add(eventCapturesCall);
        }
        activityEventCapturesCall.add("Activity_Event_Captures_Call", eventCapturesArrayCall);
        jsonElements.add(activityEventCapturesCall);

        SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);
        // Without a network, the payload is stored under the current time in milliseconds with the
        // same endpoint. It is then sent later with order type 4 for a super stockist order and 1
        // otherwise.
        if (!Constant.isNetworkAvailable(OrderActivity.this)) {

            int orderType = (screenType == SUPER_STOCKIST_ORDER) ? 4 : 1;

            if (dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), "dcr/save", orderType)) {
                if (screenType == PRIMARY_ORDER) {
                    // The primary order status is stored as "1" when the total is positive and as
                    // "0" otherwise. This same update runs after a successful online save.
                    dbController.updateOrderContentValues("1", stockistid, String.valueOf(totalAmount), ((totalAmount > 0) ? "1" : "0"));
                }
                Toast.makeText(SanSalesApplication.getApplication(), "Primary Order will be saved to server in offline", Toast.LENGTH_SHORT).show();
                // The offline save is treated as done, so the screen closes without the preview.
                // If the save fails, the user stays on the screen to retry.
                closePreviousActivity();
            } else
                Toast.makeText(OrderActivity.this, "Please try again", Toast.LENGTH_SHORT).show();

        } else {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.saveJSONArray(Constant.toRequestBody(jsonElements), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse
                        (Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ProgressDialog.cancel();
                        // If the body is null, as on an error status, this line throws. The outer
                        // catch then shows "Exception 2".
                        String result = response.body().string();
                        SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + result);
                        if (result != null) {
                            try {
                                JSONArray jsonArray;
                                JSONObject jsonObject1 = null;
                                JSONObject jsonObjectResponse = new JSONObject(result);
                                // The transaction number is optional. When it is present, the
                                // first entry's code is passed to the preview as trans_slno.
                                if (jsonObjectResponse.has("priTransNo")) {
                                    jsonArray = jsonObjectResponse.getJSONArray("priTransNo");
                                    jsonObject1 = jsonArray.getJSONObject(0);
                                }
                                if (jsonObjectResponse.getBoolean("success")) {
                                    if (screenType == PRIMARY_ORDER) {
                                        dbController.updateOrderContentValues("1", stockistid, String.valueOf(totalAmount), ((totalAmount > 0) ? "1" : "0"));
                                    }
                                    if (screenType == PRIMARY_ORDER) {
                                        Toast.makeText(OrderActivity.this, "Primary Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(OrderActivity.this, "Super Stockist Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    }
                                    ProgressDialog.cancel();
                                    if (isCallPreviewVisible == 1) {
                                        Intent intent = new Intent(OrderActivity.this, CallPreviewActivity.class);
                                        if (jsonObject1 != null)
                                            intent.putExtra("trans_slno", jsonObject1.getString("code"));
                                        intent.putExtra("screenType", screenType);
                                        intent.putExtra("distributorName", distributorName);
                                        intent.putExtra("distributorCode", stockistid);
                                        intent.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                        intent.putExtra("orderDateTime", orderDateTime);
                                        intent.putExtra("categoryModelList", selectedData);
                                        intent.putExtra("order_taken_address", "");
                                        // The weight text must parse as a number. Otherwise the
                                        // inner catch shows "Exception 1" after the order was
                                        // already accepted.
                                        intent.putExtra("total_net_weight", Double.parseDouble(getTotalNewWeight()));
                                        intent.putExtra("total_amount", totalAmount);
                                        intent.putExtra("Addr1", Addr1);
                                        intent.putExtra("town_code", town_code);
                                        // This replaces the distributorCode set above, so a super
                                        // stockist order previews with the super stockist code.
                                        if (screenType == PRIMARY_ORDER) {
                                            intent.putExtra("distributorCode", stockistid);
                                        } else {
                                            intent.putExtra("distributorCode", superStockistCode);
                                        }
                                        // Request code 4 is used for the result coming back from
                                        // the preview screen.
                                        startActivityForResult(intent, 4);
                                    } else
                                        closePreviousActivity();

                                } else {
                                    // A failure carrying sf_status logs the user out after showing
                                    // the server message.
                                    if (jsonObjectResponse.has("sf_status")) {
                                        Toast.makeText(OrderActivity.this, jsonObjectResponse.getString("msg"), Toast.LENGTH_LONG).show();
                                        Constant.getInstance().logoutUser(OrderActivity.this);
                                    } else {
                                        Toast.makeText(OrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                ProgressDialog.cancel();
                                e.printStackTrace();
                                Toast.makeText(OrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            ProgressDialog.cancel();
                            Toast.makeText(OrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        ProgressDialog.cancel();
                        e.printStackTrace();
                        Toast.makeText(OrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure, the cart views are shown again and the loading shimmer
                    // is stopped, so the user can resubmit.
                    ProgressDialog.cancel();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                    Toast.makeText(OrderActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();

                }
            });

        }
    }

    private void primaryOrderMissed() {

        SanSalesApplication.printUsrLog(TAG, "Primary order submit");

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);

        // rateEdited becomes "1" if any ordered product (quantity above 0) had its rate edited. It
        // is never reset to "" here, so a "1" from an earlier call carries over.
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        JsonArray productDetails = new JsonArray();
        ArrayList<CategoryModel.ProductModel> products = new ArrayList<>();
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                products.add(model);
                JsonObject product = new JsonObject();
                product.addProperty("product_code", model.getId());
                product.addProperty("product_Name", model.getName());
                product.addProperty("rx_Conqty", model.getQuantity());

                // Qty is in base units: the ordered quantity times the conversion factor. For
                // example, 3 cases with OrdConv 12 gives 36.
                product.addProperty("Qty", (model.getQuantity() * model.getOrdConv()));
                product.addProperty("PQty", 0);
                product.addProperty("cb_qty", 0);
                product.addProperty("free", model.getFreeCount());
                product.addProperty("Pfree", 0);
                product.addProperty("Rate", getActualPrice(model));
                // This overwrites the model's price with the actual price, so the adapter's list
                // is changed as a side effect of building the payload.
                model.setPrice(getActualPrice(model));
                product.addProperty("PieseRate", model.getDistributorPrice());
                product.addProperty("discount", model.getDiscountPercent());
                product.addProperty("FreeP_Code", model.getFreeP_Code());
                product.addProperty("Fname", model.getFree_product_name());
                product.addProperty("discount_price", model.getDiscountAmt());
                product.addProperty("tax", model.getTaxPercent());
                product.addProperty("tax_price", model.getTaxAmt());
                product.addProperty("OrdConv", model.getOrdConv());
                product.addProperty("product_unit_name", model.getProductUnitName());
                product.addProperty("selectedScheme", model.getSelectedScheme());
                product.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                product.addProperty("selectedOffProName", model.getSelectedOffProName());
                product.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());

                //for adding f_key
                JsonObject product1 = new JsonObject();
                product1.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                product.add("f_key", product1);

                productDetails.add(product);
            }
        }

        // The returned Intent is discarded.
        getIntent();


        // This repeats the scan at line 64 with the same inputs and sets rateEdited to the same
        // result.
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        String missedData = Constant.getInstance().getValue("MissedValuesPrimary", "");
        JSONArray newMissedArray = null;
        if (missedData != null && !missedData.equals("")) {
            JSONArray missedDetailsArray;
            try {
                missedDetailsArray = new JSONArray(missedData);
                // This is the same array as missedDetailsArray, not a copy, so the put calls on
                // missedObj below change what line 191 writes back.
                newMissedArray = missedDetailsArray;
                for (int i = 0; i < missedDetailsArray.length(); i++) {
                    JSONObject missedObj = missedDetailsArray.getJSONObject(i);
                    // Only the first record whose "id" equals stockistid is updated, because of
                    // the break below. If no record matches, the array is saved back unchanged.
                    // getString throws JSONException when a record has no "id", and that abandons
                    // the rest of the loop.
                    if (missedObj.getString("id").equals(stockistid)) {
                        // Most string fields are wrapped in single quotes inside the value, e.g.
                        // rateEdited "1" is stored as "'1'". An empty value becomes "''", so each
                        // field must keep the quoting it has now.
                        missedObj.put("RateEditable", "'" + rateEdited + "'");
                        missedObj.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
                        missedObj.put("Daywise_Remarks", "'" + template + "'");
                        missedObj.put("eKey", currentScreenTimeStamp);
                        missedObj.put("rx", "'" + 1 + "'");
                        missedObj.put("rx_t", "''");
                        missedObj.put("DataSF", "'" + Constant.SF_CODE + "'");
                        missedObj.put("Doctor_POB", 0);
                        missedObj.put("Stk_Meet_Time", "'" + orderDateTime + "'");
                        missedObj.put("modified_time", "'" + orderDateTime + "'");
                        // Double.parseDouble throws NumberFormatException on an empty or
                        // non-numeric weight. That exception is not a JSONException, so it is not
                        // caught here.
                        missedObj.put("net_weight_value", Double.parseDouble(getTotalNewWeight()));

                        //for adding stockist_code

                        if (!superStockistCode.equals(""))
                            stktCode = superStockistCode;
                        else
                            stktCode = stockistid;

                        missedObj.put("town_code", town_code);
                        missedObj.put("stockist_code", "'" + stktCode + "'");
                        missedObj.put("stockist_name", "'" + distributorName + "'");
                        missedObj.put("superstockistid", "''");
                        missedObj.put("Discountpercent", 0);
                        missedObj.put("CheckinTime", checkinTime);
                        missedObj.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        missedObj.put("location", "'" + Constant.getLatitude(clocation) + ":" +
                                Constant.getLongitude(clocation) + "'");
                        missedObj.put("geoaddress", getAddress());
                        missedObj.put("PhoneOrderTypes", phoneOder);

                        //for adding Order_Stk and Order_Stk_code
                        missedObj.put("Order_Stk", "'" + stockistid + "'");
                        missedObj.put("Order_Stk_code", stockistid);
                        missedObj.put("Super_Stck_code", "'" + superStockistCode + "'");
                        missedObj.put("Super_Stck_order_code", superStockistCode);

                        missedObj.put("Order_No", "''");

                        missedObj.put("rootTarget", target);
                        missedObj.put("orderValue", totalAmount);
                        missedObj.put("rateMode", editOrder == 1 ? "editPrice" : "free");
                        missedObj.put("discount_price", 0);

                        // productDetails is stored as a JSON string, not as a nested array, so
                        // whatever reads it back must parse it a second time.
                        missedObj.remove("productDetails");
                        missedObj.put("productDetails", productDetails.toString());

                        // closePreviousActivity runs before the array is persisted at line 191,
                        // and before any later exception could occur. If the save fails, the
                        // screen has already been closed.
                        closePreviousActivity();

                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // If the cache was empty or its text failed to parse, newMissedArray is still null, so
        // String.valueOf stores the four-character text "null" under the key. A later read then
        // sees a non-empty value.
        Constant.getInstance().setValue(String.valueOf(newMissedArray), "MissedValuesPrimary");
    }

    /**
     * This updates one entry, picked by position, in the "Missed_Values_Primary" cache. Each entry
     * is itself an array whose element 2 holds the "Activity_Stk_POB_Report" object.
     */
    private void primaryOrderMissed1() {
        JsonArray productDetails = new JsonArray();
        ArrayList<CategoryModel.ProductModel> products = new ArrayList<>();
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                products.add(model);
                JsonObject product = new JsonObject();
                product.addProperty("product_code", model.getId());
                product.addProperty("product_Name", model.getName());
                product.addProperty("rx_Conqty", model.getQuantity());

                product.addProperty("Qty", (model.getQuantity() * model.getOrdConv()));
                product.addProperty("PQty", 0);
                product.addProperty("cb_qty", 0);
                product.addProperty("free", model.getFreeCount());
                product.addProperty("Pfree", 0);
                product.addProperty("Rate", getActualPrice(model));
                model.setPrice(getActualPrice(model));
                product.addProperty("PieseRate", model.getDistributorPrice());
                product.addProperty("discount", model.getDiscountPercent());
                product.addProperty("FreeP_Code", model.getFreeP_Code());
                product.addProperty("Fname", model.getFree_product_name());
                product.addProperty("discount_price", model.getDiscountAmt());
                product.addProperty("tax", model.getTaxPercent());
                product.addProperty("tax_price", model.getTaxAmt());
                product.addProperty("OrdConv", model.getOrdConv());
                product.addProperty("product_unit_name", model.getProductUnitName());
                product.addProperty("selectedScheme", model.getSelectedScheme());
                product.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                product.addProperty("selectedOffProName", model.getSelectedOffProName());
                product.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());

                //for adding f_key
                JsonObject product1 = new JsonObject();
                product1.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                product.add("f_key", product1);

                productDetails.add(product);
            }
        }

        // The login object is built but never stored or sent.
        JsonObject login = new JsonObject();
        login.add("Activity_Stk_POB_Report", productDetails);


        String missedData = Constant.getInstance().getValue("Missed_Values_Primary", "");
        if (missedData != null && !missedData.equals("")) {
            try {
                JSONArray missedDetailsArray = new JSONArray(missedData);
                // MissedPosition must be a valid index in the cached array, and that entry must
                // have at least three elements. Otherwise JSONException is thrown, caught and
                // logged, and nothing is saved.
                JSONArray missedValuesArray = new JSONArray(missedDetailsArray.get(MissedPosition).toString());
                JSONObject missedValuesObj = missedValuesArray.getJSONObject(2);
                missedValuesObj.put("Activity_Stk_POB_Report", productDetails);
                // Removing and then putting at the same index replaces the entry in place. Because
                // remove shifts later elements down first, the put lands back at MissedPosition.
                missedDetailsArray.remove(MissedPosition);
                missedDetailsArray.put(MissedPosition, missedValuesArray);
                Constant.getInstance().setValue(missedDetailsArray.toString(), "Missed_Values_Primary");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This runs whether or not the cache update succeeded, and also when the cache is empty.
        closePreviousActivity();
    }

    private void secondaryOrderMissed() {

        SanSalesApplication.printUsrLog(TAG, "secondary order submit");

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);

        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        JsonArray product_details = new JsonArray();
        ArrayList<CategoryModel.ProductModel> products = new ArrayList<>();
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            // Secondary orders also include products with no quantity if they have a closing-stock
            // option or template ids. getTemplateIds must not return null, or length() throws.
            if (model.getQuantity() > 0 ||
                    model.getClOption() > 0 ||
                    model.getTemplateIds().length() > 0) {
                products.add(model);
                JsonObject product = new JsonObject();
                product.addProperty("product_code", model.getId());
                product.addProperty("product_Name", model.getName());

                // Quantity times the conversion factor, e.g. 2 with OrdConv 6 gives 12.
                product.addProperty("Product_Rx_Qty", (model.getQuantity() * model.getOrdConv()));
                product.addProperty("UnitId", model.getUnitCode());
                product.addProperty("UnitName", model.getProductUnitName());
                product.addProperty("rx_Conqty", model.getQuantity());

                product.addProperty("Product_Rx_NQty", 0);
                // Despite the key name, this is a line amount: base quantity times the actual
                // price, minus the discount, plus the tax, rounded to two decimals. For example,
                // 12 × 10.0 − 5 + 6 = 121.00.
                product.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((model.getQuantity() * model.getOrdConv()) * getActualPrice(model) - model.getDiscountAmt() + model.getTaxAmt()));
                product.addProperty("vanSalesOrder", 0);
                // An empty or null net weight is sent as 0; any other text must parse as a double,
                // or this throws.
                product.addProperty("net_weight", model.getProduct_netwt() != null && !model.getProduct_netwt().equals("") ? Double.parseDouble(model.getProduct_netwt()) : 0);
                product.addProperty("free", model.getFreeCount());
                product.addProperty("FreePQty", 0);
                product.addProperty("FreeP_Code", model.getFreeP_Code());
                product.addProperty("Fname", model.getFree_product_name());
                product.addProperty("discount", (model.getDiscountPercent()));
                product.addProperty("discount_price", (model.getDiscountAmt()));
                product.addProperty("tax", (model.getTaxPercent()));
                product.addProperty("tax_price", (model.getTaxAmt()));

                product.addProperty("Rate", getActualPrice(model));
                model.setPrice(getActualPrice(model));
                product.addProperty("Mfg_Date", "");
                product.addProperty("cb_qty", model.getClOption());
                product.addProperty("RcpaId", rcpaId);
                product.addProperty("Ccb_qty", 0);
                product.addProperty("PromoVal", 0);
                product.addProperty("rx_remarks", model.getTemplateNames());
                product.addProperty("rx_remarks_Id", model.getTemplateIds());
                product.addProperty("rx_promoter", model.isPromoterNd() ? 1 : 0);
                product.addProperty("OrdConv", model.getOrdConv());
                product.addProperty("selectedScheme", model.getSelectedScheme());
                product.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                product.addProperty("selectedOffProName", model.getSelectedOffProName());
                product.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());
                JsonObject product2 = new JsonObject();
                product2.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                product.add("f_key", product2);
                product_details.add(product);
            }
        }

        getIntent();

        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        String missedData = Constant.getInstance().getValue("MissedValues", "");
        JSONArray newMissedArray = null;
        if (missedData != null && !missedData.equals("")) {
            JSONArray missedDetailsArray;
            try {
                missedDetailsArray = new JSONArray(missedData);
                newMissedArray = missedDetailsArray;
                for (int i = 0; i < missedDetailsArray.length(); i++) {
                    JSONObject missedObj = missedDetailsArray.getJSONObject(i);
                    // Secondary orders match on retailerId rather than stockistid, and only the
                    // first matching record is updated.
                    if (missedObj.getString("id").equals(retailerId)) {
                        missedObj.put("RateEditable", "'" + rateEdited + "'");
                        missedObj.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
                        missedObj.put("Daywise_Remarks", "'" + template + "'");
                        missedObj.put("eKey", currentScreenTimeStamp);
                        missedObj.put("rx", "'" + 1 + "'");
                        missedObj.put("rx_t", "''");
                        missedObj.put("DataSF", "'" + Constant.SF_CODE + "'");
                        missedObj.put("Doctor_POB", 0);
                        missedObj.put("Doc_Meet_Time", "'" + orderDateTime + "'");
                        missedObj.put("modified_time", "'" + orderDateTime + "'");
                        missedObj.put("net_weight_value", Double.parseDouble(getTotalNewWeight()));
                        //for adding stockist_code

                        if (!superStockistCode.equals(""))
                            stktCode = superStockistCode;
                        else
                            stktCode = stockistid;

                        // Unlike the primary path, stockist_code and stockist_name are stored
                        // without the surrounding single quotes.
                        missedObj.put("stockist_code", stktCode);
                        missedObj.put("stockist_name", distributorName);
                        missedObj.put("superstockistid", "''");
                        missedObj.put("Discountpercent", 0);
                        missedObj.put("CheckinTime", checkinTime);
                        missedObj.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        missedObj.put("location", "'" + Constant.getLatitude(clocation) + ":" +
                                Constant.getLongitude(clocation) + "'");
                        missedObj.put("geoaddress", getAddress());
                        missedObj.put("retLatitude", retLatitude);
                        missedObj.put("retLongitude", retLongitude);
                        missedObj.put("currentLatitude", currentLatitude);
                        missedObj.put("currentLongitude", currentLongitude);
                        missedObj.put("currentAddrss", currentAddress);
                        SanSalesApplication.printUsrLog("lkjnkl", currentLatitude + "knkj" + currentLongitude);
                        missedObj.put("PhoneOrderTypes", phoneOder);

                        //for adding Order_Stk and Order_Stk_code
                        missedObj.put("Order_Stk", "'" + stockistid + "'");
                        // Here Order_Stk_code takes the super stockist code, while the primary
                        // path stores stockistid in the same field.
                        missedObj.put("Order_Stk_code", superStockistCode);

                        missedObj.put("Order_No", "''");

                        missedObj.put("rootTarget", target);
                        // orderValue is the total less distAmnt. For example, a total of 1000 with
                        // distAmnt 50 gives 950. finalNetAmt below keeps the total before that
                        // deduction.
                        missedObj.put("orderValue", totalAmount - distAmnt);
                        missedObj.put("disPercnt", disPercnt);
                        missedObj.put("disValue", distAmnt);

                        missedObj.put("finalNetAmt", totalAmount);
                        missedObj.put("taxTotalValue", tax_total);
                        missedObj.put("discTotalValue", dis_total);
                        // subTotal also deducts the tax total. Continuing the example with
                        // tax_total 90, it is 1000 − 50 − 90 = 860.
                        missedObj.put("subTotal", totalAmount - distAmnt - tax_total);
                        missedObj.put("No_Of_items", totalItemsCount);

                        missedObj.put("rateMode", editOrder == 1 ? "editPrice" : "free");
                        missedObj.put("discount_price", 0);

                        missedObj.remove("productDetails");
                        missedObj.put("productDetails", product_details.toString());

                        closePreviousActivity();

                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // As on the primary path, a failed parse or an empty cache stores the text "null" under
        // "MissedValues".
        Constant.getInstance().setValue(String.valueOf(newMissedArray), "MissedValues");
    }

    // Builds the order lines of the products on screen and stores them in the saved missed entry at MissedPosition.
    private void secondaryOrderMissed1() {
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // Only ever set to "1" here and never cleared, so one edited-rate line with quantity
            // marks the whole order.
            if (productModel.getQuantity() > 0 && productModel.getRatedEdited() == 1) {
                rateEdited = "1";
                break;
            }
        }
        // A super stockist code, when present, takes precedence over the stockist id.
        if (!superStockistCode.equals("")){
            stktCode = superStockistCode;
        }else{
            stktCode = stockistid;
        }

        JsonArray jsonOrderArray = new JsonArray();
        List<CategoryModel.ProductModel> productArrayList = new ArrayList<>();
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // A product is kept if it has any quantity, closing stock, remark or competitor entry,
            // so lines with zero quantity can still be saved.
            if (productModel.getQuantity() > 0
                    || productModel.getClOption() > 0
                    || productModel.getTemplateIds().length() > 0
                    || productModel.getCompetitorModel().size() > 0) {
                productArrayList.add(productModel);
                JsonObject jsonObjectSecondary = new JsonObject();
                jsonObjectSecondary.addProperty("product_code", productModel.getId());
                jsonObjectSecondary.addProperty("product_Name", productModel.getName());
                // Sent in base units, e.g. 3 entered at OrdConv 12 gives 36. rx_Conqty keeps the
                // entered 3.
                jsonObjectSecondary.addProperty("Product_Rx_Qty", productModel.getQuantity()* productModel.getOrdConv());

                jsonObjectSecondary.addProperty("UnitId", productModel.getUnitCode());
                jsonObjectSecondary.addProperty("UnitName", productModel.getProductUnitName());
                jsonObjectSecondary.addProperty("rx_Conqty", productModel.getQuantity());
                jsonObjectSecondary.addProperty("Product_Rx_NQty", 0);
                // Line value is base quantity × rate − discount + tax, rounded to two decimals.
                // For example, 3 × 12 = 36 units at 2.5 gives 90, minus 5 discount plus 1.8 tax
                // gives 86.8.
                jsonObjectSecondary.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((productModel.getQuantity()*productModel.getOrdConv()) * getActualPrice(productModel) - productModel.getDiscountAmt() + productModel.getTaxAmt()));
                jsonObjectSecondary.addProperty("vanSalesOrder", 0);

                double net_weight = 0.0;
                // Null or empty net weight is sent as 0. Non-numeric text throws
                // NumberFormatException.
                if (productModel.getProduct_netwt() != null) {
                    if (!productModel.getProduct_netwt().equals("")) {
                        net_weight = Double.parseDouble(productModel.getProduct_netwt());
                    }
                }
                String offerName = "";
                int freeValue = 0;
                // highest quantity slab matched so far
                int freePercent = 0;
                List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                // On screen type 2, retailer schemes replace the general schemes whenever any
                // exist.
                if (screenType == SECONDARY_ORDER) {
                    if (productModel.getRetSchemeList().size() > 0) {
                        schemeList = productModel.getRetSchemeList();
                    } else {
                        schemeList = productModel.getSchemeList();
                    }
                } else {
                    schemeList = productModel.getSchemeList();
                }

                // Without a free count no offer name is sent, even if schemes exist.
                if (productModel.getFreeCount() > 0) {
                    offerName = productModel.getName();
                    if (schemeList.size() > 0) {
                        for (CategoryModel.Scheme scheme : schemeList) {
                            offerName = productModel.getName();
                            if (scheme.getScheme() != 0) {
                                if (scheme.getSchemeType().equals("V")) {
                                    // Value schemes compare entered quantity × rate without
                                    // OrdConv, unlike the quantity slabs below.
                                    if (scheme.getScheme() <= productModel.getQuantity() * getActualPrice(productModel)) {
                                        offerName = scheme.getOffProdNm().equalsIgnoreCase("") ? productModel.getName() : scheme.getOffProdNm();
                                    }
                                } else {
                                    freeValue = scheme.getScheme();
                                    // Slabs are compared against base units (quantity × OrdConv).
                                    // Because of `<=`, the largest slab not above that total wins
                                    // whatever the list order. With slabs 10 and 20 and 25 units,
                                    // 20 is chosen.
                                    if (freePercent <= freeValue && freeValue <= productModel.getQuantity() * productModel.getOrdConv()) {
                                        freePercent = freeValue;
                                        offerName = scheme.getOffProdNm().equalsIgnoreCase("") ? productModel.getName() : scheme.getOffProdNm();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    offerName = "";
                }

                jsonObjectSecondary.addProperty("net_weight", net_weight);
                jsonObjectSecondary.addProperty("free", productModel.getFreeCount());
                jsonObjectSecondary.addProperty("FreePQty", 0);
                jsonObjectSecondary.addProperty("FreeP_Code", productModel.getFreeP_Code());

                jsonObjectSecondary.addProperty("Fname", offerName);
                jsonObjectSecondary.addProperty("discount", productModel.getDiscountPercent());
                jsonObjectSecondary.addProperty("discount_price", productModel.getDiscountAmt());
                jsonObjectSecondary.addProperty("tax", productModel.getTaxPercent());
                jsonObjectSecondary.addProperty("tax_price", productModel.getTaxAmt());
                jsonObjectSecondary.addProperty("Rate", getActualPrice(productModel));
                // The rate sent is also written back to the model as its price.
                productModel.setPrice(getActualPrice(productModel));
                jsonObjectSecondary.addProperty("Mfg_Date", "");
                jsonObjectSecondary.addProperty("cb_qty", productModel.getClOption());
                jsonObjectSecondary.addProperty("RcpaId", rcpaId);
                jsonObjectSecondary.addProperty("Ccb_qty", 0);

                jsonObjectSecondary.addProperty("PromoVal", 0);
                jsonObjectSecondary.addProperty("rx_remarks", productModel.getTemplateNames());
                jsonObjectSecondary.addProperty("rx_remarks_Id", productModel.getTemplateIds());
                jsonObjectSecondary.addProperty("OrdConv", productModel.getOrdConv());

                jsonObjectSecondary.addProperty("selectedScheme", productModel.getSelectedScheme());
                jsonObjectSecondary.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());

                jsonObjectSecondary.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                jsonObjectSecondary.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());

                JsonArray jsonCompetitorArray = new JsonArray();
                List<CompetitorModel> competitorModelArrayList = new ArrayList<>();
                for (CompetitorModel competitorModel : productModel.getCompetitorModel()) {
                    // Competitor rows with an empty name are left out of CompetitorDet.
                    if (competitorModel.getCompetitor_name().length() > 0) {
                        competitorModelArrayList.add(competitorModel);
                        JsonObject jsonObjectCompetitor = new JsonObject();
                        jsonObjectCompetitor.addProperty("Competitor_Name", competitorModel.getCompetitor_name());
                        jsonObjectCompetitor.addProperty("Competitor_Product_Name", competitorModel.getCompetitor_product_name());
                        jsonObjectCompetitor.addProperty("Prod_Qty", competitorModel.getQty());
                        jsonObjectCompetitor.addProperty("Prod_Rate", competitorModel.getRate());
                        jsonObjectCompetitor.addProperty("Prod_Value", competitorModel.getValue());
                        jsonCompetitorArray.add(jsonObjectCompetitor);
                    }
                }
                jsonObjectSecondary.add("CompetitorDet", jsonCompetitorArray);
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                jsonObjectSecondary.add("f_key", jsonObject1);
                jsonOrderArray.add(jsonObjectSecondary);
            }
        }

        JsonObject jsonObjectReportArray = new JsonObject();
        jsonObjectReportArray.add("Activity_Sample_Report", jsonOrderArray);

        String fetchMissedValue = Constant.getInstance().getValue("Missed_Values", "");
        // With no saved missed values, the built order is dropped and the screen just closes.
        if (fetchMissedValue != null && !fetchMissedValue.equals("")) {
            try {
                JSONArray jsonArrayResult = new JSONArray(fetchMissedValue);
                // Each saved missed entry is itself a JSON array, and its element at index 2 holds
                // the report object. A missing position or index throws JSONException, which is
                // only printed, so nothing is stored, yet the screen still closes below.
                JSONArray jsonArrayNew = new JSONArray(jsonArrayResult.get(MissedPosition).toString());
                jsonArrayNew.getJSONObject(2).put("Activity_Sample_Report", jsonOrderArray);
                jsonArrayResult.remove(MissedPosition);
                jsonArrayResult.put(MissedPosition, jsonArrayNew);
                Constant.getInstance().setValue(jsonArrayResult.toString(), "Missed_Values");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        closePreviousActivity();
    }

    /**
     * Removes the stored retailer name, id and check-in time.
     */
    public void clearRetailerDet(){
        Constant.getInstance().removeValue("retailerName");
        Constant.getInstance().removeValue("retailerId");
        Constant.getInstance().removeValue("retailerCheckInTime");
    }

    /**
     * Builds the whole secondary-order payload as one JSON array of single-key section objects and
     * posts it to "dcr/save", or queues it locally when there is no network. The same array is
     * sent either way, so any change to a section changes both the online and the offline upload.
     */
    private void secondaryOrder() {

        SanSalesApplication.printUsrLog(TAG, "secondary order submit");

        ProgressDialog.showWithText(OrderActivity.this, getApplicationContext().getString(R.string.call_submitting));
        JsonArray jsonElements = new JsonArray();
        JsonObject dataJsonObject1 = new JsonObject();
        JsonObject dataJsonObject11temp = new JsonObject();
        JsonObject dataJsonObject11sub1 = new JsonObject();
        JsonObject dataJsonObject2 = new JsonObject();
        JsonObject dataJsonObject3 = new JsonObject();
        JsonArray dataJsonObject3sub = new JsonArray();
        JsonObject dataJsonObject4 = new JsonObject();
        JsonArray dataJsonObject4sub = new JsonArray();
        JsonObject dataJsonObject5 = new JsonObject();
        JsonArray dataJsonObject5sub = new JsonArray();

        String workType = "";
        // All three values come from the same cached day-plan response. Each lookup is wrapped
        // separately so that one missing key leaves that value empty, or keeps the existing
        // clusterId, without stopping the rest.
        String response = dbController.getResponse("vwMyDayPlan");
        try {
            workType = Constant.getResponseFromArrayValue(response, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A clusterId already set for this call wins; the day plan only fills it when it is empty.
        if (clusterId.equalsIgnoreCase("")) {
            try {
                clusterId = Constant.getResponseFromArrayValue(response, "clusterid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String workedWithCode = "";
        try {
            workedWithCode = Constant.getResponseFromArrayValue(response, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only lines with quantity above zero count, so a rate edited on a product that was not
        // ordered does not mark the order.
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // rateEdited is a field and is only ever set to "1" here, never cleared. Once any
            // submit sees an ordered line with an edited rate, later submits from this screen also
            // report "1".
            if (productModel.getQuantity() > 0 && productModel.getRatedEdited() == 1) {
                rateEdited = "1";
                break;
            }
        }

        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            if (productModel.getQuantity() > 0 && productModel.getFreeCount() != productModel.getOrgFreeCount()) {
                // orderFlag becomes 5 when any ordered line's free count differs from its original
                // free count. If the flag was already 6, set by the credit-approval dialog below,
                // it becomes 56 so both conditions are carried in one value.
                orderFlag = Integer.parseInt(orderFlag == 6 ? "56" : "5");
                break;
            }
        }

        // Most string values are wrapped in single quotes here, but some are not, such as eKey,
        // uKey, CheckinTime and the address and coordinate fields. Keep each field's quoting as it
        // is when adding or moving one.
        dataJsonObject11temp.addProperty("Worktype_code","'" + workType + "'");
        dataJsonObject11temp.addProperty("Town_code","'" + clusterId + "'");
        dataJsonObject11temp.addProperty("RateEditable","'" + rateEdited + "'");
        dataJsonObject11temp.addProperty("dcr_activity_date","'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        // Remarks pass through replaceAnd before they go into the payload; the secondary remark
        // below is treated the same way.
        dataJsonObject11temp.addProperty("Daywise_Remarks", replaceAnd(template));
        dataJsonObject11temp.addProperty("eKey", currentScreenTimeStamp);
        dataJsonObject11temp.addProperty("orderFlag", orderFlag);
        dataJsonObject11temp.addProperty("uKey", uKey);
        dataJsonObject11temp.addProperty("rx","'1'");
        dataJsonObject11temp.addProperty("rx_t","''");
        dataJsonObject11temp.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

        dataJsonObject11sub1.add("Activity_Report_APP", dataJsonObject11temp);

        jsonElements.add(dataJsonObject11sub1);


        dataJsonObject1.addProperty("Doctor_POB", 0);
        dataJsonObject1.addProperty("Worked_With", "'" + workedWithCode + "'");
        dataJsonObject1.addProperty("Doc_Meet_Time", "'" + orderDateTime + "'");
        dataJsonObject1.addProperty("modified_time", "'" + orderDateTime + "'");
        // getTotalNewWeight returns a string that is parsed here. If it is not numeric,
        // parseDouble throws before any request is made.
        dataJsonObject1.addProperty("net_weight_value", Double.parseDouble(getTotalNewWeight()));

        // A super-stockist code, when present, replaces the stockist id as stockist_code.
        // Order_Stk below always sends the plain stockistid. stktCode is also passed to the
        // preview screen as distributorCode.
        if (!superStockistCode.equals("")) {
            stktCode = superStockistCode;
        } else {
            stktCode = stockistid;
        }

        dataJsonObject1.addProperty("stockist_code", "'" + stktCode + "'");
        dataJsonObject1.addProperty("stockist_name", "'" + distributorName + "'");
        dataJsonObject1.addProperty("superstockistid", "''");

        dataJsonObject1.addProperty("Discountpercent", 0);
        dataJsonObject1.addProperty("CheckinTime", checkinTime);
        dataJsonObject1.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        dataJsonObject1.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        dataJsonObject1.addProperty("geoaddress", getAddress());
        dataJsonObject1.addProperty("retLatitude", retLatitude);
        dataJsonObject1.addProperty("retLongitude", retLongitude);
        dataJsonObject1.addProperty("currentLatitude", currentLatitude);
        dataJsonObject1.addProperty("currentLongitude", currentLongitude);
        dataJsonObject1.addProperty("currentAddrss", currentAddress);
        dataJsonObject1.addProperty("billingAddr", tv_billing_address.getText().toString());
        // With the checkbox ticked, the billing address is sent as the shipping address as well.
        dataJsonObject1.addProperty("shippingAddr", cb_shipping_address.isChecked() ? tv_billing_address.getText().toString() : tv_shipping_address.getText().toString());
        dataJsonObject1.addProperty("shippingAddrId", shippingAddressId);
        dataJsonObject1.addProperty("expOrdNdApproval", expOrdNdApproval);
        SanSalesApplication.printUsrLog("lkjnkl", currentLatitude +"knkj"+ currentLongitude);

        dataJsonObject1.addProperty("PhoneOrderTypes", phoneOder);
        dataJsonObject1.addProperty("Order_Stk", "'" + stockistid + "'");
        dataJsonObject1.addProperty("Order_No", "''");
        dataJsonObject1.addProperty("purpose_of_visit", "'" + purposeOfVisit + "'");
        dataJsonObject1.addProperty("contact_person", "'" + contactPersonName + "'");
        dataJsonObject1.addProperty("contact_person_number", "'" + contactPersonNumber + "'");
        dataJsonObject1.addProperty("rootTarget", target);
        // orderValue is the total minus the order-level discount. For example, a total of 1000
        // with distAmnt 50 gives orderValue 950, while finalNetAmt still sends 1000. subTotal then
        // takes off tax too: with tax_total 100 it is 1000 - 50 - 100 = 850.
        dataJsonObject1.addProperty("orderValue", totalAmount - distAmnt);
        dataJsonObject1.addProperty("disPercnt", disPercnt);
        dataJsonObject1.addProperty("disValue", distAmnt);
        dataJsonObject1.addProperty("finalNetAmt", totalAmount);
        dataJsonObject1.addProperty("taxTotalValue", tax_total);
        dataJsonObject1.addProperty("discTotalValue", dis_total);
        dataJsonObject1.addProperty("subTotal", totalAmount - distAmnt - tax_total);
        dataJsonObject1.addProperty("No_Of_items", totalItemsCount);
        dataJsonObject1.addProperty("secOrderRemark", replaceAnd(et_template.getText().toString()));
        dataJsonObject1.addProperty("rateMode", editOrder == 1 ? "editPrice" : "free");
        dataJsonObject1.addProperty("discount_price", 0);
        dataJsonObject1.addProperty("doctor_code", "'" + retailerId + "'");
        dataJsonObject1.addProperty("doctor_name", "'" + retailerName + "'");
        dataJsonObject1.addProperty("doctor_mobile", retailerMobNo);
        dataJsonObject1.addProperty("doctor_email", retailerEmailId);
        dataJsonObject1.addProperty("doctor_spec_code", retailerSpecCode);
        dataJsonObject1.addProperty("po_number", edt_po_number.getText().toString());
        dataJsonObject1.addProperty("doctor_route", "'" + routeName + "'");
        dataJsonObject1.addProperty("promoter_catalog", isValidPromoterQty() ? 1 : 0);

        // This f_key links the doctor-report row to the Activity_Report_APP section above.
        JsonObject fkey = new JsonObject();
        fkey.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        dataJsonObject1.add("f_key", fkey);
        dataJsonObject2.add("Activity_Doctor_Report", dataJsonObject1);
        jsonElements.add(dataJsonObject2);

        ArrayList<CategoryModel.ProductModel> orderDetailsModels = new ArrayList<>();
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // A product is sent when it has an order quantity, a closing-stock value, remarks,
            // competitor entries or the promoter flag. A line with zero quantity can still appear
            // with only those extras.
            if (productModel.getQuantity() > 0 || productModel.getClOption() > 0 ||
                    productModel.getTemplateNames().length() > 0 || productModel.getCompetitorModel().size() > 0 ||
                    productModel.isPromoterNd()) {
                orderDetailsModels.add(productModel);

                JsonObject dataJsonObject2sub20 = new JsonObject();

                dataJsonObject2sub20.addProperty("product_code", productModel.getId());
                dataJsonObject2sub20.addProperty("product_Name", productModel.getName());
                // Product_Rx_Qty is in base units: quantity times the order conversion. For
                // example, 3 cases at OrdConv 12 gives 36, while rx_Conqty keeps the 3.
                dataJsonObject2sub20.addProperty("Product_Rx_Qty", productModel.getQuantity() * productModel.getOrdConv());
                dataJsonObject2sub20.addProperty("UnitId", productModel.getUnitCode());
                dataJsonObject2sub20.addProperty("UnitName", productModel.getProductUnitName());
                dataJsonObject2sub20.addProperty("rx_Conqty", productModel.getQuantity());
                dataJsonObject2sub20.addProperty("Product_Rx_NQty", 0);
                // This is the line value: base quantity times the actual price, minus the line
                // discount, plus the line tax, rounded to two decimals. For example, 36 at 10.0,
                // with 20 off and 18 tax, gives 360 - 20 + 18 = 358.00.
                dataJsonObject2sub20.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((productModel.getQuantity() * productModel.getOrdConv()) * getActualPrice(productModel) - productModel.getDiscountAmt() + productModel.getTaxAmt()));
                dataJsonObject2sub20.addProperty("vanSalesOrder", 0);
                dataJsonObject2sub20.addProperty("sale_erp_code", productModel.getSaleErpCode());
                dataJsonObject2sub20.addProperty("rateedited", productModel.getRatedEdited());
                dataJsonObject2sub20.addProperty("retailer_price", productModel.getRetailerPrice());
                dataJsonObject2sub20.addProperty("Dis_type", productModel.getDiscountType());
                dataJsonObject2sub20.addProperty("productBrdCode", productModel.getProductBrdCode());
                dataJsonObject2sub20.addProperty("productCatCode", productModel.getProductCatCode());
                dataJsonObject2sub20.addProperty("productGrpCode", productModel.getProductGrpCode());

                // An empty or null net weight counts as 0. Any other non-numeric text makes
                // parseDouble throw.
                double net_weight = productModel.getProduct_netwt() != null && !productModel.getProduct_netwt().equals("") ? Double.parseDouble(productModel.getProduct_netwt()) : 0;
                List<CategoryModel.Scheme> schemeLists = new ArrayList<>();

                // On screen type 2, retailer-specific schemes take precedence when the product has
                // any; otherwise the general scheme list is used.
                if (screenType == SECONDARY_ORDER) {
                    if (productModel.getRetSchemeList().size() > 0) {
                        schemeLists = productModel.getRetSchemeList();
                    } else {
                        schemeLists = productModel.getSchemeList();
                    }
                } else {
                    schemeLists = productModel.getSchemeList();
                }
                // name of the offer product from the last scheme the ordered quantity or value reaches
                String flavaname = "";
                // Fname is only worked out when free goods were given. It starts as the product
                // name on every pass, so a later scheme that does not qualify resets it to the
                // product name.
                if (productModel.getFreeCount() > 0) {
                    if (schemeLists.size() > 0) {
                        int schemePcs = 0;
                        for (int i = 0; schemeLists.size() > i; i++) {
                            flavaname = productModel.getName();
                            if (schemeLists.get(i).getScheme() != 0) {
                                int offerVal = schemeLists.get(i).getScheme();
                                // Value-type schemes compare the threshold with quantity times
                                // price. This uses the entered quantity, not the base-unit
                                // quantity.
                                if (schemeLists.get(i).getSchemeType().equals("V")) {
                                    if (schemeLists.get(i).getScheme() <= productModel.getQuantity() * getActualPrice(productModel)) {
                                        flavaname = schemeLists.get(i).getOffProdNm().equalsIgnoreCase("") ? productModel.getName() : schemeLists.get(i).getOffProdNm();
                                    }
                                } else {
                                    // Quantity-type schemes need a threshold no larger than the
                                    // base quantity and at least the largest threshold matched so
                                    // far, so the highest qualifying slab sets the offer name. For
                                    // example, slabs 6 and 12 with 15 units end on the 12 slab.
                                    if (schemePcs <= offerVal &&
                                            offerVal <= (productModel.getQuantity() * productModel.getOrdConv())) {
                                        schemePcs = offerVal;
                                        flavaname = schemeLists.get(i).getOffProdNm().equalsIgnoreCase("") ? productModel.getName() : schemeLists.get(i).getOffProdNm();
                                    }
                                }
                            }
                        }
                    }
                }


                dataJsonObject2sub20.addProperty("net_weight", Double.valueOf(net_weight));
                // Both branches send the free count and the mode; only mode 1 also sends org_free.
                if (Constant.getInstance().getSetup("OfferMode_web", 0, dbController) == 1) {
                    dataJsonObject2sub20.addProperty("free", productModel.getFreeCount());
                    dataJsonObject2sub20.addProperty("org_free", productModel.getOrgFreeCount());
                    dataJsonObject2sub20.addProperty("OfferMode_web", Integer.valueOf(Constant.getInstance().getSetup("OfferMode_web", 0, dbController)));
                } else {

                    dataJsonObject2sub20.addProperty("free", productModel.getFreeCount());
                    dataJsonObject2sub20.addProperty("OfferMode_web", Integer.valueOf(Constant.getInstance().getSetup("OfferMode_web", 0, dbController)));

                }
                dataJsonObject2sub20.addProperty("FreePQty", 0);
                dataJsonObject2sub20.addProperty("FreeP_Code", productModel.getFreeP_Code());
                dataJsonObject2sub20.addProperty("Fname", flavaname);
                dataJsonObject2sub20.addProperty("discount", productModel.getDiscountPercent());
                dataJsonObject2sub20.addProperty("discount_price", productModel.getDiscountAmt());
                dataJsonObject2sub20.addProperty("tax", productModel.getTaxPercent());
                dataJsonObject2sub20.addProperty("tax_price", productModel.getTaxAmt());
                dataJsonObject2sub20.addProperty("Rate", getActualPrice(productModel));
                // The product model is changed here: its price becomes the actual price that was
                // sent. selectedData hands these same objects to the preview screen.
                productModel.setPrice(getActualPrice(productModel));
                dataJsonObject2sub20.addProperty("Mfg_Date", "");
                dataJsonObject2sub20.addProperty("cb_qty", productModel.getClOption());
                dataJsonObject2sub20.addProperty("RcpaId",rcpaId);
                dataJsonObject2sub20.addProperty("Ccb_qty", 0);
                dataJsonObject2sub20.addProperty("PromoVal", 0);
                dataJsonObject2sub20.addProperty("rx_remarks", productModel.getTemplateNames());
                dataJsonObject2sub20.addProperty("rx_remarks_Id", productModel.getTemplateIds());
                int promoterVal = productModel.isPromoterNd() ? 1 : 0;
                dataJsonObject2sub20.addProperty("rx_promoter", promoterVal);
                dataJsonObject2sub20.addProperty("OrdConv", productModel.getOrdConv());
                dataJsonObject2sub20.addProperty("selectedScheme", productModel.getSelectedScheme());
                dataJsonObject2sub20.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());
                dataJsonObject2sub20.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                dataJsonObject2sub20.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());
                dataJsonObject2sub20.addProperty("selectedOffProUnitCode", productModel.getSelectedOffProUnitCode());
                dataJsonObject2sub20.addProperty("selectedOffProUnitName", productModel.getSelectedOffProUnitName());


                JsonArray competitor_data = new JsonArray();
                ArrayList<CompetitorModel> competitorModels = new ArrayList<>();
                for (CompetitorModel d : productModel.getCompetitorModel()) {
                    // Competitor rows with a blank name are dropped.
                    if (d.getCompetitor_name().length() > 0) {
                        competitorModels.add(d);
                        JsonObject dataJsonObject33 = new JsonObject();
                        dataJsonObject33.addProperty("Competitor_Name", d.getCompetitor_name());
                        dataJsonObject33.addProperty("Competitor_Product_Name", d.getCompetitor_product_name());
                        dataJsonObject33.addProperty("Prod_Qty", d.getQty());
                        dataJsonObject33.addProperty("Prod_Rate", d.getRate());
                        dataJsonObject33.addProperty("Prod_Value", d.getValue());
                        competitor_data.add(dataJsonObject33);
                    }
                }
                dataJsonObject2sub20.add("CompetitorDet", competitor_data);

                JsonArray taxDet = new JsonArray();
                ArrayList<CategoryModel.TaxModel> taxModels = new ArrayList<>();
                for (CategoryModel.TaxModel d : productModel.getTaxList()) {
                    // Only taxes with a rate above zero are listed, and each row repeats the
                    // product code.
                    if (d.getTaxValue() > 0) {
                        taxModels.add(d);
                        JsonObject dataJsonTaxObject = new JsonObject();
                        dataJsonTaxObject.addProperty("taxId", d.getTaxId());
                        dataJsonTaxObject.addProperty("taxName", d.getTaxType());
                        dataJsonTaxObject.addProperty("taxValue", d.getTaxValue());
                        dataJsonTaxObject.addProperty("taxAmt", d.getTaxAmt());
                        dataJsonTaxObject.addProperty("productCode", productModel.getId());
                        taxDet.add(dataJsonTaxObject);
                    }
                }
                dataJsonObject2sub20.add("taxDetails", taxDet);


                JsonArray promoterCompetitor = new JsonArray();
                ArrayList<CategoryModel.ProductModel> promoterModels = new ArrayList<>();
                // This loop runs over the list it was just created with, which is empty at this
                // point. As written, PromoterDet is always sent as an empty array.
                for (CategoryModel.ProductModel d : promoterModels) {
                    if (productModel.isPromoterNd()) {
                        promoterModels.add(productModel);
                        JsonObject dataJsonPromoterObject = new JsonObject();
                        dataJsonPromoterObject.addProperty("Promoter", promoterVal);
                        promoterCompetitor.add(dataJsonPromoterObject);
                    }
                }
                dataJsonObject2sub20.add("PromoterDet", promoterCompetitor);


                JsonObject fkey25 = new JsonObject();
                fkey25.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                dataJsonObject2sub20.add("f_key", fkey25);
                dataJsonObject3sub.add(dataJsonObject2sub20);
            }

        }
        // Copied into a final local so the async callback can read the work type.
        String finalWorkType = workType;
        ArrayList<CategoryModel.ProductModel> selectedData = orderDetailsModels;
        dataJsonObject3.add("Activity_Sample_Report", dataJsonObject3sub);
        jsonElements.add(dataJsonObject3);

        // Trans_Order_Details and Activity_Input_Report are always sent as empty arrays. The
        // sections themselves are still included in the payload.
        dataJsonObject4.add("Trans_Order_Details", dataJsonObject4sub);
        jsonElements.add(dataJsonObject4);

        dataJsonObject5.add("Activity_Input_Report", dataJsonObject5sub);
        jsonElements.add(dataJsonObject5);

        JsonObject dataJsonObject38 = new JsonObject();
        JsonArray dataJsonObject39 = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject dataJsonObject40 = new JsonObject();
            // Only the file name after the last "/" is sent; a path without "/" is sent whole.
            String[] s = photoList.get(i).getPhoto().split("/");
            dataJsonObject40.addProperty("imgurl", "'" + s[s.length - 1] + "'");
            dataJsonObject40.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            dataJsonObject40.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");

            JsonObject fkey40 = new JsonObject();
            fkey40.addProperty("Activity_Report_Code", "Activity_Report_APP");
            dataJsonObject40.add("f_key", fkey40);

            dataJsonObject39.add(dataJsonObject40);
        }
        dataJsonObject38.add("Activity_Event_Captures", dataJsonObject39);
        jsonElements.add(dataJsonObject38);

        JsonObject dataJsonObject77 = new JsonObject();
        JsonArray dataJsonObject78 = new JsonArray();
        dataJsonObject77.add("PENDING_Bills", dataJsonObject78);
        jsonElements.add(dataJsonObject77);

        JsonObject dataJsonObject81 = new JsonObject();
        JsonArray dataJsonObject82 = new JsonArray();
        dataJsonObject81.add("Compititor_Product", dataJsonObject82);
        jsonElements.add(dataJsonObject81);

        JsonObject dataJsonObject39A = new JsonObject();
        JsonArray dataJsonObject40A = new JsonArray();
        for (int i = 0; i < callPhotoList.size(); i++) {
            JsonObject dataJsonObject41 = new JsonObject();

            String[] s = callPhotoList.get(i).getPhoto().split("/");
            dataJsonObject41.addProperty("imgurl", "'" + s[s.length - 1] + "'");
            dataJsonObject41.addProperty("title", "'" + String.valueOf(callPhotoList.get(i).getTitle()).replace("'", "''") + "'");
            dataJsonObject41.addProperty("remarks", "'" + String.valueOf(callPhotoList.get(i).getRemarks()).replace("'", "''") + "'");

            JsonObject fkey41 = new JsonObject();
            fkey41.addProperty("Activity_Report_Code", "Activity_Report_APP");
            dataJsonObject41.add("f_key", fkey41);

            dataJsonObject40A.add(dataJsonObject41);
        }
        dataJsonObject39A.add("Activity_Event_Captures_Call", dataJsonObject40A);
        jsonElements.add(dataJsonObject39A);

        JsonObject dataJsonObjectReturn = new JsonObject();
        JsonObject dataJsonObjectReturnDetail = new JsonObject();
        JsonArray dataJsonArrayReturnDetail = new JsonArray();
        // Return rows are built only on screen type 2, only for UOMs flagged for sales-order
        // return, and only when an issued, return or damaged quantity is non-zero.
        for (CategoryModel.ProductModel m : productListAdapter.getProductList()) {
            for (CategoryModel.UomModel u : m.getUomList()) {
                if (screenType == SECONDARY_ORDER && u.getSalordret() == 1) {
                    JsonObject detailsJson = new JsonObject();
                    if (u.getIssued() > 0 || u.getReturnQty() > 0 || u.getDamagedQty() > 0) {
                        detailsJson.addProperty("productname", u.getProductName());
                        detailsJson.addProperty("product_code", u.getProductCode());
                        detailsJson.addProperty("returnqty", u.getReturnQty());
                        detailsJson.addProperty("damageqty", u.getDamagedQty());
                        detailsJson.addProperty("issuedqty", u.getIssued());
                        detailsJson.addProperty("uom_name", u.getUomType());
                        detailsJson.addProperty("uom_id", u.getUomId());
                        detailsJson.addProperty("order_type", "2");
                        detailsJson.addProperty("retailerId", retailerId);
                        detailsJson.addProperty("distributorId", "");
                        dataJsonArrayReturnDetail.add(detailsJson);
                    }
                }
            }
        }
        dataJsonObjectReturnDetail.add("productReturnDetail", dataJsonArrayReturnDetail);
        dataJsonObjectReturn.add("Activity_Return_Detail", dataJsonObjectReturnDetail);
        jsonElements.add(dataJsonObjectReturn);
        SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);
        // With no network, the payload is stored under a millisecond-time key for a later upload.
        // Local order totals are updated at once, as if the submit had succeeded.
        if (!Constant.isNetworkAvailable(OrderActivity.this)) {
            boolean dataOffline = dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), ("dcr/save"), DBController.SECONDARY_ORDER);
            // If the local insert fails, the user stays on the screen so the order is not lost.
            if (dataOffline) {
                Constant.getInstance().updateRetailerSelectedList(retailerId);
                if (screenType == SECONDARY_ORDER) {
                    // Flag "1" marks a retailer with a positive net order value; "0" marks a visit
                    // with no value.
                    String flag = totalAmount - distAmnt > 0 ? "1" : "0";
                    dbController.updateOrderContentValues("2", retailerId, String.valueOf(totalAmount - distAmnt), flag);
                }
                Toast.makeText(SanSalesApplication.getApplication(), "Secondary Order will be saved to server in offline", Toast.LENGTH_SHORT).show();
                clearRetailerDet();
                closePreviousActivity();
            } else {
                Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            }

        } else {
            ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonElements), ("dcr/save"), Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // This runs before the body is checked, so the retailer is marked as
                        // selected even on a failure response. response.body() is null for non-2xx
                        // replies, so calling string() throws there and falls to the outer catch.
                        Constant.getInstance().updateRetailerSelectedList(retailerId);
                        String responseBody = response.body().string();
                        if (responseBody != null) {
                            try {
                                JSONObject obj = new JSONObject(responseBody);
                                if (obj.getBoolean("success")) {

                                    if (screenType == SECONDARY_ORDER) {
                                        String flag = totalAmount - distAmnt > 0 ? "1" : "0";
                                        dbController.updateOrderContentValues("2", retailerId, String.valueOf(totalAmount - distAmnt), flag);
                                        // The call summary row for this retailer is updated if it
                                        // exists, otherwise a new one is written.
                                        if (dbController.checkExists(retailerId)) {
                                            dbController.updateValuesExData(retailerId, clusterId, String.valueOf(totalAmount - distAmnt), flag, finalWorkType);
                                        } else {
                                            dbController.updateData("2", clusterId, String.valueOf(totalAmount - distAmnt), flag, routeName, ACCalls, finalWorkType);
                                        }
                                        dbController.updateSCData(retailerId, totalAmount - distAmnt > 0 ? 1 : 0);

                                    }

                                    if (obj.has("msg"))
                                        Toast.makeText(SanSalesApplication.getApplication(), obj.getString("msg"), Toast.LENGTH_LONG).show();
                                    else
                                        Toast.makeText(SanSalesApplication.getApplication(), "Secondary Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    ProgressDialog.cancel();

                                    SanSalesApplication.printUsrLog(TAG, "onResponse: (editOrder == 0) " + (editOrder == 0));

                                    // The preview is shown only for a new order, with previews
                                    // enabled and some order quantity. Otherwise the screen is
                                    // closed straight away. The server must return trans_slno on
                                    // this path, or getString throws into the inner catch.
                                    if (editOrder == 0 && isCallPreviewVisible == 1 && isHavingOrderQty()) {
                                        String trans_slno = obj.getString("trans_slno");
                                        Intent intent = new Intent(OrderActivity.this, CallPreviewActivity.class);
                                        intent.putExtra("screenType", screenType);
                                        intent.putExtra("distributorName", distributorName);
                                        intent.putExtra("distributorCode", stktCode);
                                        intent.putExtra("retailerId", retailerId);
                                        intent.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                        intent.putExtra("orderDateTime", orderDateTime);
                                        intent.putExtra("categoryModelList", selectedData);
                                        intent.putExtra("trans_slno", trans_slno);
                                        intent.putExtra("order_taken_address", "");
                                        intent.putExtra("total_net_weight", getTotalNewWeight());
                                        intent.putExtra("total_amount", totalAmount - distAmnt);
                                        intent.putExtra("tlDistPercent", disPercnt);
                                        intent.putExtra("tlDistAmt", distAmnt);
                                        intent.putExtra("billingAddr", tv_billing_address.getText().toString());
                                        intent.putExtra("secOrdRemark", replaceAnd(et_template.getText().toString()));
                                        startActivityForResult(intent, 4);
                                    } else {
                                        closePreviousActivity();
                                    }

                                    clearRetailerDet();
                                } else {
                                    // An sf_status key in a failure response logs the user out.
                                    if (obj.has("sf_status")) {
                                        Toast.makeText(OrderActivity.this, obj.getString("msg"), Toast.LENGTH_LONG).show();
                                        Constant.getInstance().logoutUser(OrderActivity.this);
                                        ProgressDialog.cancel();
                                    } else if (obj.has("needExpOrdApproval")) {
                                        expOrdNdApproval = obj.getInt("needExpOrdApproval");
                                        if (expOrdNdApproval == 1) {
                                            new AlertDialog.Builder(OrderActivity.this)
                                                    .setTitle("Order Confirmation")
                                                    .setMessage("The credit limit has been exceeded, and the order will be sent for approval")
                                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            orderFlag = 6;
                                                            expOrdNdApproval = 1;
                                                            ProgressDialog.showWithText(OrderActivity.this, getApplicationContext().getString(R.string.getting_location));
                                                            new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                                                                @Override
                                                                public void OnLocationRecived(Location loc) {
                                                                    ProgressDialog.cancel();
                                                                    // With GeoChk off, a null location blocks the
                                                                    // re-submit. With it on, the submit goes ahead with
                                                                    // a null location.
                                                                    if (Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0 && loc == null) {
                                                                        Toast.makeText(OrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();

                                                                    } else {
                                                                        try {
                                                                            clocation = loc;
                                                                            new AlertDialog.Builder(OrderActivity.this)
                                                                                    .setTitle("Order Confirmation")
                                                                                    .setMessage("Do you want to Submit?")
                                                                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                                            if (screenType == SECONDARY_ORDER) {//secondary order
                                                                                                // If a first-call selfie is required and has not
                                                                                                // been taken, the photo screen opens first (request
                                                                                                // 9) instead of submitting.
                                                                                                if (firstCallSelfie == 1 && !Constant.getInstance().getValue("secFirstCallSelfie", false) && callPhotoList.size() == 0) {
                                                                                                    Intent intent = new Intent(OrderActivity.this, PhotoListActivity.class);
                                                                                                    intent.putExtra("distributorName", distributorName);
                                                                                                    intent.putExtra("retailerName", retailerName);
                                                                                                    intent.putExtra("routeName", routeName);
                                                                                                    startActivityForResult(intent, 9);
                                                                                                } else {
                                                                                                    secondaryOrder();
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    })
                                                                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                                            dialog.dismiss();
                                                                                            expOrdNdApproval = 0;
                                                                                        }
                                                                                    })
                                                                                    .show();
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            expOrdNdApproval = 0;
                                                        }
                                                    })
                                                    .show();
                                        }
                                        if (obj.has("msg")) {
                                            // The server message is shown only when no approval
                                            // dialog is pending, to avoid clashing with the
                                            // dialog.
                                            if (expOrdNdApproval == 0)
                                                Toast.makeText(SanSalesApplication.getApplication(), obj.getString("msg"), Toast.LENGTH_LONG).show();
                                        } else
                                            Toast.makeText(OrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                                    }
                                }
                                ProgressDialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ProgressDialog.cancel();
                                Toast.makeText(OrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(OrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ProgressDialog.cancel();
                        Toast.makeText(OrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a transport failure the cart views are shown again, so the user can retry
                    // with the same entries.
                    ll_cart.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart_screen.setVisibility(View.VISIBLE);

                    ProgressDialog.cancel();
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(OrderActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private boolean isHavingOrderQty() {
        for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
            if (product.getQuantity() > 0 || product.getClOption() > 0) return true;
        }
        return false;
    }

    /**
     * A line counts when it has quantity or a closing option, a remark template (only if remarks
     * are required), competitor data (only if RCPA is on), or a promoter tick.
     */
    private boolean isValidQty() {
        for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
            if (product.getQuantity() > 0 ||
                    product.getClOption() > 0 ||
                    (productRemarksNeed == 1 && product.getTemplateIds().length() > 0) ||
                    (rcpaId == 1 && product.getCompetitorModel().size() > 0) ||
                    product.isPromoterNd())
                return true;
        }
        return false;
    }

    private boolean isValidReturnQty() {
        // Return and damaged quantities are only considered when the emptyCanNd setup is 1;
        // otherwise this is always false.
        if (Constant.getInstance().getSetup("emptyCanNd", 0, dbController) == 1) {
            for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
                List<CategoryModel.UomModel> uomList = product.getUomList();
                for (CategoryModel.UomModel uomModel : uomList) {
                    if (uomModel.getReturnQty() > 0 || uomModel.getDamagedQty() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isValidPromoterQty() {
        int isChecked = 0;
        if (promoterCatalogNd == 1) {
            for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
                if (product.isPromoterNd())
                    isChecked++;
            }
            return isChecked > 0;
        } else return false;
    }

    //validation for remove remarks
    private boolean isCheckProductRemark() {
        // For each ordered line, returns true when free items were changed from their original
        // count and the remark text is blank. A line with no original free count ends the scan
        // with false, so later lines are not checked.
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            if (productModel.getQuantity() > 0) {
                if (productModel.getOrgFreeCount() > 0) {
                    // intValue compares the counts as ints, which avoids comparing two Integer
                    // references with ==.
                    if (productModel.getFreeCount().intValue() == productModel.getOrgFreeCount().intValue()) {
                        continue;
                    }

                    if (productModel.getTemplateNames() != null) {
                        if (productModel.getTemplateNames().trim().isEmpty()) {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }

        }
        return false;
    }

    /**
     * Unlike isValidQty, a quantity only counts here when its line total is also positive, and the
     * promoter tick alone is not enough.
     */
    private boolean isValidTotal() {
        for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
            if ((product.getQuantity() > 0 && product.getTotalAmount() > 0.0) ||
                    product.getClOption() > 0 ||
                    (productRemarksNeed == 1 && product.getTemplateIds().length() > 0) ||
                    (rcpaId == 1 && product.getCompetitorModel().size() > 0)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidOrderAmount() {
        // Passes when the total is at least the order_max_val_need setup value, which defaults to
        // 0.
        return totalAmount >= Constant.getInstance().getSetup("order_max_val_need", 0, dbController);
    }

    /**
     * Returns 1 (over limit) when credit days are set and any amount is outstanding, or when the
     * new total plus outstanding exceeds a non-zero credit amount. A credit amount of 0 means no
     * limit. For example, limit 10000, outstanding 6000, total 4500 gives 10500 and returns 1.
     * creditDays must parse as an integer, or parseInt throws.
     */
    private int isCreditLimit(double totalAmount, double creditAmount) {
        double amount = totalAmount + outstandingAmt;
        if (Integer.parseInt(creditDays) > 0 && outstandingAmt > 0) {
            return 1;
        } else if (creditAmount < amount && creditAmount != 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Maps the setup flags to 0 (no credit check), 1 (check with actionCreditCheck 0) or 2 (check
     * with actionCreditCheck 1); any other combination gives -1.
     */
    private int condtionCheck() {
        if (creditCheck == 0) {
            return 0;
        } else if (creditCheck == 1) {
            if (actionCreditCheck == 0) {
                return 1;
            } else if (actionCreditCheck == 1) {
                return 2;
            }
            return -1;
        } else {
            return -1;
        }
    }


    private void updatePrimaryDCROrder() {

        JsonObject usrOrderData = new JsonObject();

        JsonArray prods = new JsonArray();
        JsonArray activityEventCaptures = new JsonArray();

        JsonObject captures;
        double finalPrice = 0.0;

        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // Only lines with a positive quantity are sent; free-only, remark-only or
            // competitor-only lines that pass the validators are not part of this payload.
            if (productModel.getQuantity() > 0) {
                JsonObject obPrds = new JsonObject();
                obPrds.addProperty("product_code", productModel.getId());
                obPrds.addProperty("product_Name", productModel.getName());
                obPrds.addProperty("rx_Conqty", productModel.getQuantity());
                obPrds.addProperty("Qty", productModel.getQuantity() * productModel.getOrdConv());
                obPrds.addProperty("PQty", 0);
                obPrds.addProperty("cb_qty", 0);
                obPrds.addProperty("free", productModel.getFreeCount());
                obPrds.addProperty("Pfree", 0);
                obPrds.addProperty("Rate", getActualPrice(productModel));
                // The computed actual price is written back onto the model as well, so the
                // adapter's list keeps the price that was sent.
                productModel.setPrice(getActualPrice(productModel));
                obPrds.addProperty("PieseRate", productModel.getDistributorPrice());
                obPrds.addProperty("discount", productModel.getDiscountPercent());
                obPrds.addProperty("FreeP_Code", productModel.getFreeP_Code());
                obPrds.addProperty("Fname", productModel.getFree_product_name());
                obPrds.addProperty("discount_price", productModel.getDiscountAmt());
                obPrds.addProperty("tax", productModel.getTaxPercent());
                obPrds.addProperty("tax_price", productModel.getTaxAmt());
                obPrds.addProperty("OrdConv", productModel.getOrdConv());

                obPrds.addProperty("product_unit_name", productModel.getProductUnitName());
                obPrds.addProperty("Trans_POrd_No", productModel.getTrans_POrd_No());
                obPrds.addProperty("Order_Flag", productModel.getOrder_flag());
                obPrds.addProperty("Division_code", productModel.getDivision_Code());
                obPrds.addProperty("rateedited", productModel.getRatedEdited());
                obPrds.addProperty("distributor_price", productModel.getDistributorPrice());
                obPrds.addProperty("dis_type", productModel.getDiscountType());
                obPrds.addProperty("selectedScheme", productModel.getSelectedScheme());
                obPrds.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());
                obPrds.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                obPrds.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());
                obPrds.addProperty("productBrdCode", productModel.getProductBrdCode());
                obPrds.addProperty("productCatCode", productModel.getProductCatCode());
                obPrds.addProperty("productGrpCode", productModel.getProductGrpCode());


                // rateEdited is only ever set to "1" here and never reset in this method, so one
                // edited rate marks the whole order, and a value left from an earlier call carries
                // over.
                if (productModel.getRatedEdited() == 1) {
                    rateEdited = "1";
                }


                double sample_qty = 0;
                try {
                    // Line total is quantity times OrdConv times the actual price, minus discount,
                    // plus tax, rounded to two places. For example, 3 units with OrdConv 12 at
                    // 2.50 is 90.00; less 5.00 discount plus 4.50 tax gives 89.50.
                    sample_qty = Constant.roundTwoDecimals((productModel.getQuantity()
                            * productModel.getOrdConv()
                            * getActualPrice(productModel)) - productModel.getDiscountAmt() + productModel.getTaxAmt());
                    // finalPrice is only built from lines whose arithmetic succeeded; on an
                    // exception the line still goes out with sample_qty 0 and adds nothing to
                    // "Value".
                    finalPrice += sample_qty;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                obPrds.addProperty("sample_qty", String.valueOf(sample_qty));

                prods.add(obPrds);

            }
        }

        usrOrderData.add("Products", prods);

        //API_FOR_CAPTURE
        for (int i = 0; i < photoList.size(); i++) {
            captures = new JsonObject();
            // Only the last path segment (the file name) is sent as imgurl; the image file itself
            // is not uploaded by this call.
            String[] split = photoList.get(i).getPhoto().split("/");
            String photoName = split[split.length - 1];
            // These values and the timestamps below are wrapped in single quotes inside the JSON
            // string, unlike CheckoutTime, so the receiving side gets the quotes as part of the
            // text.
            captures.addProperty("imgurl", "\'" + photoName + "\'");
            captures.addProperty("title", "\'" + photoList.get(i).getTitle() + "\'");
            captures.addProperty("remarks", "\'" + photoList.get(i).getRemarks() + "\'");
            JsonObject json = new JsonObject();
            json.addProperty("Activity_Report_Code", "Activity_Report_APP");
            captures.add("f_key", json);
            activityEventCaptures.add(captures);
        }

        usrOrderData.add("Activity_Event_Captures", activityEventCaptures);
        usrOrderData.addProperty("POB", POB);
        // "Value" is the sum just computed from the product lines, while "orderValue" below sends
        // the field totalAmount, so the two can differ.
        usrOrderData.addProperty("Value", String.valueOf(finalPrice));
        usrOrderData.addProperty("order_No", order_No);
        usrOrderData.addProperty("Super_Stck_code", superStockistCode);
        usrOrderData.addProperty("DCR_Code", DCR_Code);
        usrOrderData.addProperty("Trans_Sl_No", Trans_Sl_No);
        usrOrderData.addProperty("Trans_Detail_slNo", trans_detail_slno);
        usrOrderData.addProperty("Route", Route);
        usrOrderData.addProperty("net_weight_value", net_weight_value);
        usrOrderData.addProperty("target", TDPercent);
        usrOrderData.addProperty("rateMode", rateMode);
        usrOrderData.addProperty("Stockist", Stockist_Code);
        usrOrderData.addProperty("RateEditable", rateEdited);
        usrOrderData.addProperty("orderValue", totalAmount);
        usrOrderData.addProperty("Stockist_POB", collectedAmt);
        usrOrderData.addProperty("Stk_Meet_Time", "\'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "\'");
        usrOrderData.addProperty("modified_time", "\'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "\'");
        usrOrderData.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        usrOrderData.addProperty("PhoneOrderTypes", phoneOder);
        // The activity date is today's date at midnight, taken from the device clock, not from any
        // stored report date.
        usrOrderData.addProperty("dcr_activity_date", "\'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00\'");
        SanSalesApplication.printUsrLog(TAG, "UpdateOrder: jsonObject " + usrOrderData);

        if (Constant.isNetworkAvailable(OrderActivity.this)) {

            Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(usrOrderData),
                    "dcr/updatePrimaryProducts", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // response.body() is null for non-2xx replies, so a server error lands in
                        // the outer catch as "Exception 2" rather than the failure branch; the
                        // shimmer and cart views are only restored in onFailure.
                        String outPutResponse = response.body().string();
                        SanSalesApplication.printUsrLog("OrderActivity", "updatePrimaryOrderResponse" + outPutResponse);
                        if (outPutResponse != null) {
                            try {


                                JSONObject jsonObject = new JSONObject(outPutResponse);
                                boolean success = jsonObject.getBoolean("success");
                                if (success) {
                                    Toast.makeText(OrderActivity.this, "Primary Order Updated Successfully", Toast.LENGTH_LONG).show();
                                    closePreviousActivity();
                                } else {
                                    Toast.makeText(OrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(OrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(OrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(OrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(OrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(OrderActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Hides the cart views and shows the shimmer, builds the order JSON from the adapter's
     * products, photos and form fields, and posts it to dcr/updateProducts. Only onFailure
     * restores the cart views; on a response the shimmer keeps showing whether or not the update
     * succeeded.
     */
    private void updateDCROrder() {
        ll_cart.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);
        JsonObject jsonObject = new JsonObject();
        JsonArray Products = new JsonArray();
        for (CategoryModel.ProductModel pm : productListAdapter.getProductList()) {
            if (pm.getQuantity() > 0 && pm.getFreeCount()!=pm.getOrgFreeCount()) {
                // orderFlag becomes 56 when it was already 6, otherwise 5; the first ordered
                // product whose free count differs from its original free count decides it, and
                // the loop stops there.
                orderFlag = Integer.parseInt(orderFlag == 6 ? "56" :"5");
                break;
            }
        }
        JsonObject productjson;
        int prodCnt = 0;
        double totProdAmtAfterTax = 0;
        double totOverallProdDiscPerc = 0;
        double totOverallProdDiscAmount = 0;
        double totOverallProdTaxAmount = 0;
        for (CategoryModel.ProductModel pm : productListAdapter.getProductList()) {
            // A product goes into the payload when it has a positive quantity or a positive
            // ClOption value, so lines with zero quantity can still be sent.
            if (pm.getQuantity() > 0 || (pm.getClOption() >0)) {
                productjson = new JsonObject();
                productjson.addProperty("product", pm.getId());
                productjson.addProperty("UnitId", pm.getUnitCode());
                productjson.addProperty("UnitName", pm.getProductUnitName());
                productjson.addProperty("product_Nm", pm.getName());
                productjson.addProperty("OrdConv", pm.getOrdConv());
                productjson.addProperty("free", pm.getFreeCount());
                productjson.addProperty("HSN", "");
                productjson.addProperty("Rate", getActualPrice(pm));
                productjson.addProperty("imageUri", pm.getImgUrl());
                productjson.addProperty("Schmval", 0);
                // rx_qty is the quantity in base units (quantity times OrdConv); rx_Conqty keeps
                // the entered quantity.
                productjson.addProperty("rx_qty", pm.getQuantity() * pm.getOrdConv());
                productjson.addProperty("recv_qty", 0);
                productjson.addProperty("productBrdCode",pm.getProductBrdCode());
                productjson.addProperty("productCatCode",pm.getProductCatCode());
                productjson.addProperty("productGrpCode",pm.getProductGrpCode());
                // An empty or null net weight is sent as 0; any other value must parse as a
                // double.
                productjson.addProperty("product_netwt", (pm.getProduct_netwt() != null && !pm.getProduct_netwt().equals("")) ? Double.parseDouble(pm.getProduct_netwt()) : 0);
                productjson.addProperty("netweightvalue", 0);
                productjson.addProperty("conversionQty", pm.getOrdConv());
                productjson.addProperty("cateid", pm.getCatid());
                productjson.addProperty("UcQty", pm.getOrdConv());
                productjson.addProperty("rx_Conqty", pm.getQuantity());
                productjson.addProperty("id", pm.getId());
                productjson.addProperty("name", pm.getName());
                productjson.addProperty("rateedited", pm.getRatedEdited());
                productjson.addProperty("retailer_price", pm.getRetailerPrice());
                productjson.addProperty("rx_remarks", pm.getTemplateNames());
                productjson.addProperty("rx_remarks_Id", pm.getTemplateIds());
                productjson.addProperty("rx_promoter", pm.isPromoterNd()?1:0);
                double amtAftrTax=0;
                try {
                    // Line amount after tax is quantity times OrdConv times the actual price, less
                    // the line discount, plus the line tax, rounded to two decimals; for example 3
                    // x 2 x 10.0 - 5.0 + 2.7 gives 57.7.
                    amtAftrTax = Constant.roundTwoDecimals((pm.getQuantity() * pm.getOrdConv() * getActualPrice(pm))-pm.getDiscountAmt() + pm.getTaxAmt());
                    totProdAmtAfterTax += amtAftrTax;
                    totOverallProdDiscPerc += pm.getDiscountPercent();
                    totOverallProdDiscAmount += pm.getDiscountAmt();
                    totOverallProdTaxAmount += pm.getTaxAmt();
                    prodCnt++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // sample_qty carries the line amount after tax as a string, not a sample quantity.
                productjson.addProperty("sample_qty", String.valueOf(amtAftrTax));
                productjson.addProperty("FreeP_Code", pm.getFreeP_Code());
                productjson.addProperty("Fname", pm.getFree_product_name());
                productjson.addProperty("PromoVal", 0);
                productjson.addProperty("discount", pm.getDiscountPercent());
                productjson.addProperty("discount_price", pm.getDiscountAmt());
                productjson.addProperty("tax", pm.getTaxPercent());
                productjson.addProperty("tax_price", pm.getTaxAmt());
                productjson.addProperty("selectedScheme", pm.getSelectedScheme());
                productjson.addProperty("selectedOffProCode", pm.getSelectedOffProCode());
                productjson.addProperty("selectedOffProName", pm.getSelectedOffProName());
                productjson.addProperty("selectedOffProUnit", pm.getSelectedOffProUnit());
                Products.add(productjson);
                // rateEdited is only ever set to "1" here and never reset in this method, so one
                // edited line marks the whole order as rate-edited.
                if (pm.getRatedEdited() == 1) {
                    rateEdited = "1";
                }

                JsonArray jsonArray = new JsonArray();
                JsonObject taxJsonobj;
                List<CategoryModel.TaxModel> taxlist = new ArrayList<>();
                for (CategoryModel.TaxModel tm : pm.getTaxList()) {
                    // Only taxes with a positive value are sent; the taxlist filled alongside is
                    // not read again in this method.
                    if(tm.getTaxValue()>0){
                        taxlist.add(tm);
                        taxJsonobj = new JsonObject();
                        taxJsonobj.addProperty("taxId",tm.getTaxId());
                        taxJsonobj.addProperty("taxName",tm.getTaxType());
                        taxJsonobj.addProperty("taxValue",tm.getTaxValue());
                        taxJsonobj.addProperty("taxAmt",tm.getTaxAmt());
                        taxJsonobj.addProperty("productCode",pm.getId());
                        jsonArray.add(taxJsonobj);
                    }
                }
                // taxDetails is attached after productjson has been added to Products; the array
                // holds the same object, so the entry still gains this field.
                productjson.add("taxDetails",jsonArray);
            }

        }
        jsonObject.add("Products", Products);

        JsonArray Event_Captures = new JsonArray();

        for (int i = 0; i < photoList.size(); i++) {
            JsonObject photos = new JsonObject();
            String[] photoSplit = photoList.get(i).getPhoto().split("/");
            // Only the file name after the last "/" is sent, wrapped in single quotes, as are
            // title and remarks.
            photos.addProperty("imgurl", "'"+photoSplit[photoSplit.length - 1]+"'");
            photos.addProperty("title", "'"+String.valueOf(photoList.get(i).getTitle()).replace("'", "''")+"'");
            photos.addProperty("remarks", "'"+String.valueOf(photoList.get(i).getRemarks()).replace("'", "''")+"'");
            JsonObject f_key = new JsonObject();
            f_key.addProperty("Activity_Report_Code", "Activity_Report_APP");
            photos.add("f_key", f_key);
            Event_Captures.add(photos);
        }

        jsonObject.add("Activity_Event_Captures", Event_Captures);

        jsonObject.addProperty("POB", POB);
        // Value is the sum of line amounts after tax less the order-level discount amount
        // distAmnt.
        jsonObject.addProperty("Value", String.valueOf(totProdAmtAfterTax - distAmnt));
        jsonObject.addProperty("disPercnt", disPercnt);
        jsonObject.addProperty("disValue", distAmnt);
        jsonObject.addProperty("finalNetAmt",totalAmount);
        jsonObject.addProperty("taxTotalValue", String.valueOf(totOverallProdTaxAmount));
        jsonObject.addProperty("discTotalValue", String.valueOf(totOverallProdDiscAmount));
        // subTotal removes the summed line tax from Value; for example 118.0 - 10.0 - 18.0 gives
        // 90.0.
        jsonObject.addProperty("subTotal", String.valueOf(Constant.roundTwoDecimals((totProdAmtAfterTax - distAmnt - totOverallProdTaxAmount))));
        jsonObject.addProperty("No_Of_items",String.valueOf(prodCnt));
        // Cust_Code is sent wrapped in single quotes, unlike the other codes.
        jsonObject.addProperty("Cust_Code", "'"+Cust_Code+"'");

        jsonObject.addProperty("DCR_Code", DCR_Code);
        jsonObject.addProperty("Trans_Sl_No", Trans_Sl_No);
        jsonObject.addProperty("Route", Route);
        jsonObject.addProperty("net_weight_value", net_weight_value);
        // Discountpercent is the plain sum of the line discount percentages, not an average.
        jsonObject.addProperty("Discountpercent", totOverallProdDiscPerc);
        jsonObject.addProperty("discount_price", totOverallProdDiscAmount);

        jsonObject.addProperty("target", TDPercent);
        jsonObject.addProperty("rateMode", rateMode);
        jsonObject.addProperty("Stockist", Stockist_Code);

        jsonObject.addProperty("RateEditable", rateEdited);
        jsonObject.addProperty("PhoneOrderTypes", phoneOder);
        jsonObject.addProperty("billingAddr",tv_billing_address.getText().toString());
        // When the checkbox is ticked, the billing address text is also sent as the shipping
        // address.
        jsonObject.addProperty("shippingAddr",cb_shipping_address.isChecked() ? tv_billing_address.getText().toString() :tv_shipping_address.getText().toString());
        jsonObject.addProperty("shippingAddrId",shippingAddressId);
        jsonObject.addProperty("secOrderRemark",replaceAnd(et_template.getText().toString()));
        jsonObject.addProperty("purpose_of_visit",purposeOfVisit);
        jsonObject.addProperty("contact_person",contactPersonName);
        jsonObject.addProperty("contact_person_number",contactPersonNumber);
        jsonObject.addProperty("po_number",edt_po_number.getText().toString());
        jsonObject.addProperty("orderFlag",orderFlag);
        jsonObject.addProperty("promoter_catalog", isValidPromoterQty()?1:0);

        JsonObject jsonObject1 = new JsonObject();

        SanSalesApplication.printUsrLog(TAG, "order: jsonObject " + jsonObject);

        // With no network nothing is sent and the views hidden above stay hidden.
        if (Constant.isNetworkAvailable(OrderActivity.this)) {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            apiInterface.saveJSONArray(Constant.toRequestBody(jsonObject),
                    "dcr/updateProducts",
                    Constant.DIVISION_CODE,
                    Constant.SF_CODE,
                    Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Reads the body as a string; a null body throws here and is reported by
                        // the outer catch as "Exception 2".
                        String resp = response.body().string();
                        if (resp != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(resp);
                                // getBoolean throws if "success" is missing, which the inner catch
                                // reports as "Exception 1".
                                if (jsonObject.getBoolean("success")) {
                                    Toast.makeText(OrderActivity.this, "Secondary Order Updated Successfully", Toast.LENGTH_LONG).show();
                                    closePreviousActivity();
                                } else {
                                    if (jsonObject.has("Msg")) {
                                        Toast.makeText(OrderActivity.this, jsonObject.getString("Msg"), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(OrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(OrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(OrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(OrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(OrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Total weight is the sum of product_netwt x quantity x OrdConv over every product whose net
     * weight is set; for example 0.5 x 4 x 6 adds 12.0. Products with zero quantity add nothing.
     */
    private String getTotalNewWeight() {
        double TotalWeight = 0;
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getProduct_netwt() != null && !model.getProduct_netwt().equals("")) {
                // A net weight that is not a number makes parseDouble throw, and nothing in this
                // method catches it.
                TotalWeight = TotalWeight + (Double.parseDouble(model.getProduct_netwt()) * ((model.getQuantity()) * model.getOrdConv()));

            }
        }
        return "" + TotalWeight;
    }

    /**
     * Gives the supplier's name for an id from the cached supplier response, or an empty string
     * when the cache is empty, unparsable or has no match.
     */
    private String getSupplierName(String supplierId) {
        String supplier = dbController.getResponse("supplier");
        String supplierName = "";
        if (supplier != null && !supplier.equals("")) {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(supplier);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("id").equals(supplierId)) {
                        return jsonObject.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return supplierName;
    }

    /**
     * Rebuilds supplierList from the cached response. An empty cache leaves the previous list as
     * it was; a parse error can leave it partly filled.
     */
    private void getSupplierList() {
        String supplierResponse = dbController.getResponse("supplier");
        if (supplierResponse != null && !supplierResponse.equals("")) {
            supplierList.clear();
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(supplierResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel rNumber = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                    supplierList.add(rNumber);
                }
                SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + supplierList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The competitor cache key is the current RSF code followed by Mas_RCPA, so currentRsfCode
     * must be set before this call.
     */
    private void getCompetitorDet() {

        String CompetitorList = dbController.getResponse(currentRsfCode+"Mas_RCPA");
        if (CompetitorList != null && !CompetitorList.equals("")) {
            competitorDetList.clear();
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(CompetitorList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel template = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 20);
                    competitorDetList.add(template);
                }
                SanSalesApplication.printUsrLog(TAG, "competitorDetList : " + competitorDetList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    private void getProductTemplates() {
        String productTemplates = dbController.getResponse("vwProductTemplate");
        if (productTemplates != null && !productTemplates.equals("")) {
            productTemplate.clear();
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(productTemplates);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel template = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 4);
                    productTemplate.add(template);
                }
                SanSalesApplication.printUsrLog(TAG, "productTemplate : " + productTemplate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The list is always cleared first, so defaults replace stale entries whenever the cache is
     * empty or holds an empty array. A parse error leaves the list empty without defaults.
     */
    private void getRandomNumberList() {
        String randNum = dbController.getResponse("randomnumber");
        randomNumberList.clear();
        org.json.JSONArray jsonArray;
        if (randNum != null && !randNum.equals("")) {
            try {
                jsonArray = new JSONArray(randNum);
                if(jsonArray.length() > 0){

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SelectionModel rNumber = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 7);
                        randomNumberList.add(rNumber);
                    }
                }else {
                    addDefaultRandomNumbers();
                }
                SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + randomNumberList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            addDefaultRandomNumbers();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                // These defaults stand in when the picker leaves out an extra.
                String name = "", id = "1";
                int type = 1, position = 2, quantity = 0;
                SelectionModel selectionListModel = null;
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
                if (data.hasExtra("selectionListModel")) {
                    selectionListModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                }

                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                CategoryModel.ProductModel productModel = null;


                // type tells which selection list returned the result
                switch (type) {
                    case 10:
                        if(!isValidDistributorRate() || id.equals("")){
                            break;
                        }
                        // Discount result: the code in id is a percentage when above zero, so line
                        // price times quantity times order conversion is taken off at that rate;
                        // e.g. price 50, qty 2, conversion 6 gives 600, and 10 percent takes off
                        // 60 for a total of 540. A zero id leaves the discount amount at zero.
                        productModel = productListAdapter.getProduct(currentPosition);
                        double disPer = Double.parseDouble(id);
                        int qty = productModel.getQuantity();
                        // The line amount is in base units: quantity is in the selected unit and
                        // getOrdConv gives base units per that unit, so both must be multiplied
                        // before the discount is applied.
                        double prdActualPrice = getActualPrice(productModel)*(qty*productModel.getOrdConv());
                        double disAmount = disPer;
                        if (disPer > 0) {
                            disAmount = (prdActualPrice * (disPer / 100.0));
                        }
                        productModel.setDiscountPercent(disPer);
                        productModel.setDiscountAmt(disAmount);
                        productModel.setTotalAmount(Constant.roundTwoDecimals(prdActualPrice-disAmount));
                        // The discount counts as edited only when the chosen percent differs from
                        // the product's original discount percentage; picking the original value
                        // again clears the flag.
                        productModel.setEditedDiscount(productModel.getOrgDiscPercentage() != disPer);
                        break;

                    case 4:

                        // Template result: the UI is refreshed before the product is read so
                        // currentPosition refers to the list as shown.
                        updateUI();
                        productModel = productListAdapter.getProduct(currentPosition);
                        productModel.getProductTemplateSelected().clear();
                        ArrayList<SelectionModel> multipleSelection = new ArrayList<>();
                        multipleSelection.addAll((ArrayList<SelectionModel>) data.getSerializableExtra("multipleList"));
                        productModel.setProductTemplateSelected(multipleSelection);
                        StringBuilder productTemplates = new StringBuilder("");
                        StringBuilder productTemplatesIds = new StringBuilder("");
                        // Names and ids are joined with commas only when product remarks are
                        // needed; otherwise both are stored as empty strings even though the
                        // selection is kept.
                        if (productRemarksNeed == 1) {
                            if (productModel.getProductTemplateSelected().size() > 0) {
                                for (int i = 0; i < productModel.getProductTemplateSelected().size(); i++) {
                                    if (i != 0) {
                                        productTemplates.append(",");
                                        productTemplatesIds.append(",");
                                    }
                                    productTemplates.append(productModel.getProductTemplateSelected().get(i).getName());
                                    productTemplatesIds.append(productModel.getProductTemplateSelected().get(i).getId());
                                }
                            }
                        }
                        productModel.setTemplateIds(productTemplatesIds.toString());
                        productModel.setTemplateNames(productTemplates.toString());

                        break;

                    case 9:
                        if (isValidDistributorRate()) {
                            if (isCartScreen == 0) {
                                productModel = productListAdapter.getProduct(currentPosition);
                            } else {
                                // Unit changes can come from either the product list or the cart,
                                // so the product is taken from whichever screen is showing at
                                // currentPosition.
                                productModel = cartScreenAdapter.getProduct(currentPosition);
                            }

                            productModel.setProductUnitName(name);
                            productModel.setUnitCode(id);

                            // The previous conversion is kept so it can be put back if the new
                            // unit would break the stock check below.
                            int currentOrdConv = productModel.getOrdConv();

                            // The selected unit carries its conversion quantity in the area field
                            // (set from ConQty in getUnitConversionList); an empty or missing
                            // value keeps the current conversion.
                            if (selectionListModel != null && selectionListModel.getArea() != null && !selectionListModel.getArea().equals("")) {
                                productModel.setOrdConv(Integer.parseInt(selectionListModel.getArea()));
                            }

                            int orderConv = productModel.getOrdConv();
                            int orderQuantity = productModel.getQuantity();
                            int closingStockOrderList = productModel.getClosingStockOrder();
                            int freeQuantity = productModel.getFreeCount();

                            // Stock is enforced only on the secondary order screen with
                            // stock-based ordering; elsewhere any unit is accepted and the amounts
                            // are recalculated at once.
                            if (screenType == SECONDARY_ORDER && stockBasedOrder == 1) {

                                if (isValidlist(orderConv, orderQuantity, closingStockOrderList, freeQuantity)) {
                                    productModel.setProductUnitName(name);
                                    orderQuantity = productModel.getQuantity();
                                    updateIssuedQty(productModel);
                                    calculateDiscount(productModel);
                                } else {
                                    // The rejected unit's conversion is undone, but the unit name
                                    // and code set above remain on the product.
                                    productModel.setOrdConv(currentOrdConv);
                                    Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                productModel.setProductUnitName(name);
                                orderQuantity = productModel.getQuantity();
                                updateIssuedQty(productModel);
                                calculateDiscount(productModel);
                            }
                        }
                        // Both adapters are refreshed so the list and the cart show the same
                        // amounts whichever one started the change.
                        productListAdapter.notifyDataSetChanged();
                        cartScreenAdapter.notifyDataSetChanged();
                        break;

                    case 8:
                        if(isValidDistributorRate()) {
                            if (!id.equals("")) {
                                productModel = productListAdapter.getProduct(currentPosition);
                                // Quantity result: id holds the entered count and must parse as an
                                // int, or parseInt throws.
                                int quantityEntered = Integer.parseInt(id);
                                int ordConvEntered = productModel.getOrdConv();
                                int closingStock = productModel.getClosingStockOrder();
                                int freeQuantiyEntered = productModel.getFreeCount();
                                if (screenType == SECONDARY_ORDER && stockBasedOrder == 1) {
                                    if (isValidlist(ordConvEntered, quantityEntered, closingStock, freeQuantiyEntered)) {
                                        productModel.setQuantity(quantityEntered);
                                        updateIssuedQty(productModel);
                                        calculateDiscount(productModel);
                                        getActualPrice(productModel);
                                        qty = productModel.getOrdConv();
                                    } else {
                                        // The message depends on why the stock check failed: no
                                        // distributor chosen when distBase needs one, no stock at
                                        // the chosen stockist, or too little quantity. The message
                                        // names distributorLabel when neither distBase nor a super
                                        // stockist is set.
                                        if (distBase != 0 || !superStockistCode.isEmpty()){
                                            if ((distBase == 1 || distBase == 2) && stockistid.isEmpty()) {
                                                Toast.makeText(this, "Select " + distributorLabel, Toast.LENGTH_SHORT).show();

                                            } else {
                                                if ((!superStockistCode.isEmpty() && closingStock==0) || (!stockistid.isEmpty() && closingStock==0)) {
                                                    Toast.makeText(this, "No stock for this product", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }else {
                                            Toast.makeText(this, "Select " + distributorLabel, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    productModel.setQuantity(quantityEntered);
                                    updateIssuedQty(productModel);
                                    calculateDiscount(productModel);
                                    getActualPrice(productModel);
                                }
                            }
                        }
                        break;

                    case 7:
                        if(isValidDistributorRate()) {
                            if (!id.equals("")) {
                                productModel = productListAdapter.getProduct(currentPosition);
                                // Free quantity result: the free count is set first so the check
                                // below sees the new offer quantity; it falls back to zero if
                                // quantity plus free goes over stock.
                                boolean isEdit = productModel.getOrgFree() != Integer.parseInt(id);
                                productModel.setIseditedFree(isEdit);
                                productModel.setFreeCount(Integer.parseInt(id));
                                int conversion = productModel.getOrdConv();
                                quantity = productModel.getQuantity();
                                int closingOrder = productModel.getClosingStockOrder();
                                int offerQty = productModel.getFreeCount();

                                if (screenType == SECONDARY_ORDER && stockBasedOrder == 1) {
                                    if (isValidlist(conversion, quantity, closingOrder, offerQty)) {
                                        productModel.setFreeCount(Integer.parseInt(id));
                                    } else {
                                        productModel.setFreeCount(0);
                                        Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    productModel.setFreeCount(Integer.parseInt(id));
                                }
                            }
                        }
                        break;

                    // Competitor result: failures such as a bad cmptCurrentPosition are caught so
                    // a bad index does not end the result handling.
                    case 20:
                        CompetitorModel competitorModel;
                        try{
                            competitorModel = competitorAdapter.getProduct(cmptCurrentPosition);
                            SanSalesApplication.printUsrLog("dtgf","vffhzxazsc:"+cmptCurrentPosition+"model:"+competitorModel);
                            competitorModel.setCompetitor_name(name);
                            competitorAdapter.notifyItemChanged(cmptCurrentPosition);
                        }catch (Exception e){e.printStackTrace();}
                        break;

                    // Supplier result: superStockistCode is always updated. On screens other than
                    // the primary one the choice also becomes the distributor, and the outstanding
                    // amount and scheme data are reloaded for it.
                    case 11:
                        tv_supplier.setText(name);
                        superStockistCode = id;

                        if (screenType != PRIMARY_ORDER) {
                            stockistid = id;
                            distributorName = name;
                            getOutstandingAmt();
                            setschemeData(retailerId, stockistid);
                        }
                        else {
                            // On the primary screen, screenTypeMissed 4 turns off stock-based
                            // ordering for the rest of this activity.
                            if (screenTypeMissed == 4) {
                                stockBasedOrder = 0;
                            }
                        }

                            if (screenType == PRIMARY_ORDER) {
                                productListAdapter.setSupplierCode(superStockistCode);
                            }
                            if (screenType == PRIMARY_ORDER){
                                if(editOrder == 1){
                                    supplierCode = superStockistCode;
                                }
                            }
                            if (screenType == SECONDARY_ORDER && stockBasedOrder == 1) {
                                if (productListAdapter != null) {
                                    productListAdapter.setSuperStockistCode(superStockistCode);
                                    if (screenType == SECONDARY_ORDER && stockBasedOrder == 1) {
                                        // The stock response is parsed here only to check whether
                                        // the chosen supplier has any stock. A parse failure
                                        // leaves lstStock null for isCheckStock. The list is
                                        // refreshed either way, with a warning when there is no
                                        // stock.
                                        String stock = dbController.getResponse("stockUpdation");
                                        JSONArray lstStock = null;
                                        try {
                                            lstStock = new JSONArray(stock);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        if (isCheckStock(lstStock, superStockistCode)) {
                                            productListAdapter.notifyDataSetChanged();
                                            updateUI();
                                        } else {
                                            Toast.makeText(this, "Stock not available for this " + distributorLabel, Toast.LENGTH_SHORT).show();
                                            productListAdapter.notifyDataSetChanged();
                                            updateUI();
                                        }
                                    } else {
                                        productListAdapter.notifyDataSetChanged();
                                        updateUI();
                                    }
                                }
                            } else {
                                // The adapter takes superStockistCode on the secondary screen and
                                // stockistid otherwise, so each screen filters its products by its
                                // own code.
                                if(screenType == SECONDARY_ORDER){
                                    productListAdapter.setSuperStockistCode(superStockistCode);
                                }
                                else {
                                    productListAdapter.setSuperStockistCode(stockistid);
                                }
                                productListAdapter.notifyDataSetChanged();
                            }
                            break;
                            case 33:
                                et_template.setText(name);
                                break;

                            case 42:
                                tv_state.setText(name);
                                // The state code must be numeric; parseInt throws on any other id.
                                stateCode = Integer.parseInt(id);

                                break;

                            default:
                                break;

                        }

                        // Scheme data is refreshed only when a product result changed a product
                        // and the distributor rate is valid; supplier, template and state results
                        // leave productModel null and skip this.
                        if (productModel != null && isValidDistributorRate()) {
                            updateSchemeData(productModel);
                        }
                    }  else if (requestCode == 3) {
                photoList.clear();
                photoList.addAll((ArrayList<PhotoModel>) data.getSerializableExtra("photoList"));

            }else if (requestCode == 9) {
                    callPhotoList.clear();
                    callPhotoList.addAll((ArrayList<PhotoModel>) data.getSerializableExtra("photoList"));
                    // After a call photo, the matching first-call-selfie flag is set per screen:
                    // priFirstCallSelfie for the primary screen and secFirstCallSelfie otherwise.
                    if (screenType == PRIMARY_ORDER)
                        Constant.getInstance().setValue(true, "priFirstCallSelfie");
                    else
                        Constant.getInstance().setValue(true, "secFirstCallSelfie");

                    SanSalesApplication.printUsrLog("fh", "kjyu" + photoList.toString());
                    SanSalesApplication.printUsrLog("fh", "kjyu" + "priFirstCallSelfie");

                }
            else if (requestCode == 10) {
                if (data == null) {
                    return;
                }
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
                if (data.hasExtra("selectionListModel")) {
                    SelectionModel selectionListModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                }

                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                if (type == 35) {
                    SanSalesApplication.printUsrLog(TAG, "kjyuJH" + name);
                    SanSalesApplication.printUsrLog(TAG, "kjyuHB" + id);
                }

                SanSalesApplication.printUsrLog(TAG, "kjyuJH" + name);
                SanSalesApplication.printUsrLog(TAG, "kjyuHB" + id);

            }

            else if (requestCode == 4) {
                // The close request is passed up so the whole chain of screens finishes together.
                if (data != null && data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                    closePreviousActivity();
                }
            }
            // The UI is refreshed after every successful result, including ones that changed
            // nothing.
            updateUI();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
    /**
     * Returns RESULT_OK with closeActivity so the calling screen can close itself too.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }



    /**
     * Gives the units for one product code, each carrying its conversion quantity in area. The
     * returned object is the shared field list, so a later call overwrites results a caller still
     * holds.
     */
    private ArrayList<SelectionModel> getUnitConversionList(String productCode) {
        if (unitConversionListResponse != null && !unitConversionListResponse.equals("")) {
            unitConversionList.clear();
            org.json.JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(unitConversionListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("Product_Code").equals(productCode)) {
                        SelectionModel rNumber = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 9);
                        rNumber.setArea(jsonObject.getString("ConQty"));
                        unitConversionList.add(rNumber);
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getUnitConversionList: " + unitConversionList);
                return unitConversionList;
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Quick-pick quantities offered by default.
     */
    private void addDefaultRandomNumbers() {
        randomNumberList.add(new SelectionModel("1", "1", 7));
        randomNumberList.add(new SelectionModel("2", "2", 7));
        randomNumberList.add(new SelectionModel("5", "5", 7));
    }


    /**
     * Looks up the conversion quantity for one product code and unit id in the cached
     * unit-conversion JSON. It returns 1 when the response is null or empty, when no entry
     * matches, or when parsing fails before a match is found.
     */
    private int getOrdQty(String product_code, String ord_qty) {

        int unitOrQty = 1;

        if (unitConversionListResponse != null && !unitConversionListResponse.equals("")) {

            // unitConversionList is emptied on every call. This runs even though the lookup reads
            // only the JSON string.
            unitConversionList.clear();
            try {
                JSONArray productArray = new JSONArray(unitConversionListResponse);
                for (int i = 0; i < productArray.length(); i++) {
                    JSONObject ob = productArray.getJSONObject(i);

                    // Both sides of the product code are trimmed, but only the requested unit id
                    // is trimmed. The first match with a non-empty ConQty wins and stops the scan.
                    if (ob.getString("Product_Code").trim().equals(product_code.trim()) && ob.getString("id").equals(ord_qty.trim())) {
                        if (!ob.isNull("ConQty") && !ob.getString("ConQty").equals("")) {
                            // getInt throws JSONException if ConQty is not numeric. The catch
                            // below then returns the default of 1.
                            unitOrQty = ob.getInt("ConQty");
                            break;
                        }
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "unitOrQty: " + unitOrQty);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return unitOrQty;
    }

    @Override
    protected void onDestroy() {
        productCategoryListAdapter = null;
        productListAdapter = null;
        dbController = null;
        categoryModelList = null;
        productList = null;
        photoList = null;
        unitConversionList = null;
        randomNumberList = null;
        editingOrderList = null;
        supplierList = null;
        tv_state = null;
        stateCode = 0;
        stateList = null;
        channelList = null;
        retAddressModelList = null;
        super.onDestroy();
    }


    /**
     * Edits the discount value in the product's own discount type. For "%" the entry is a
     * percentage; otherwise it is a flat amount.
     */
    private void showEditDiscountDialog(
            CategoryModel.ProductModel model
    ) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tittle = dialog.findViewById(R.id.tittle);
        tittle.setText("Edit Discount");

        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        et_price.setText("" + model.getDiscountPercent());
        tv_new_order.setOnClickListener(v -> {
            double enteredDiscount = 0;
            if (!et_price.getText().toString().equals("")) {
                enteredDiscount = Double.parseDouble(et_price.getText().toString());
            }

            int qty = model.getQuantity();

            // The basis for validation is actual price times quantity times order conversion. For
            // example, price 50, qty 2 and conversion 5 give 500.
            double totalAmount = getActualPrice(model) * (qty * model.getOrdConv());
            if ((enteredDiscount >= 0)) {

                if (model.getDiscountType().equals("%")) {
                    // A zero percent keeps an amount of 0, so clearing the discount is accepted
                    // whenever the total is positive.
                    double discountAmount = enteredDiscount;
                    if (enteredDiscount > 0) {
                        // Example: 10% of 500 gives an amount of 50.
                        discountAmount = (enteredDiscount / 100) * totalAmount;
                    }

                    // The discount must be strictly below the line value, so a 100% discount is
                    // refused.
                    if (totalAmount > discountAmount) {
                        model.setDiscountPercent(enteredDiscount);
                        model.setDiscountAmt(discountAmount);

                        dialog.dismiss();

                        productListAdapter.updateCurrentObject(model);
                        for (int i = 0; i < productList.size(); i++) {
                            if (model.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(model, productList, i)) {
                                    productList.set(i, model);
                                }
                            }
                        }
                        updateUI();
                    } else {
                        Toast.makeText(this, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (totalAmount > enteredDiscount) {
                        model.setDiscountAmt(enteredDiscount);
                        // For flat discounts the same figure goes into both fields, matching how
                        // calculateDiscount reads the percent field.
                        model.setDiscountPercent(enteredDiscount);

                        dialog.dismiss();

                        productListAdapter.updateCurrentObject(model);

                        for (int i = 0; i < productList.size(); i++) {
                            if (model.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(model, productList, i)) {
                                    productList.set(i, model);
                                }
                            }
                        }
                        updateUI();
                    } else {
                        Toast.makeText(this, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {

                if (model.getDiscountType().equals("%")) {
                    Toast.makeText(this, "Please enter valid Discount Percent", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Please enter valid Discount Amount", Toast.LENGTH_SHORT).show();
                }
            }

        });
        dialog.show();
    }

    /**
     * Edits the flat discount amount and derives the matching percentage from it. Zero or negative
     * entries are refused, so this dialog cannot clear a discount.
     */
    private void showEditDiscountAmountDialog(
            CategoryModel.ProductModel model
    ) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tittle = dialog.findViewById(R.id.tittle);
        tittle.setText("Edit Discount Amount");

        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        et_price.setText("" + model.getDiscountAmt());
        tv_new_order.setOnClickListener(v -> {
            double enteredDiscount = 0;
            if (!et_price.getText().toString().equals("")) {
                enteredDiscount = Double.parseDouble(et_price.getText().toString());
            }

            int qty = model.getQuantity();

            double totalAmount = getActualPrice(model) * (qty * model.getOrdConv());

            if (enteredDiscount > 0) {
                if (totalAmount > enteredDiscount) {
                    double actualPrice = getActualPrice(model);

                    // Example: qty 5, conversion 2, price 10 gives a value of 100. A 25 discount
                    // yields 0.25, which is stored as 25.0 percent after rounding.
                    double actualDiscount = enteredDiscount / (model.getQuantity() * model.getOrdConv() * actualPrice);

                    double newDiscount = actualDiscount * 100;

                    model.setDiscountAmt(enteredDiscount);
                    model.setDiscountPercent(Constant.roundTwoDecimals(newDiscount));
                    dialog.dismiss();

                    productListAdapter.updateCurrentObject(model);
                    for (int i = 0; i < productList.size(); i++) {
                        if (model.getCode().equals(productList.get(i).getCode())) {
                            if (validateProductPrice(model, productList, i)) {
                                productList.set(i, model);
                            }
                        }
                    }
                    updateUI();
                } else {
                    Toast.makeText(this, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please enter valid discount Amount", Toast.LENGTH_SHORT).show();
            }

        });
        dialog.show();
    }

    /**
     * Recomputes the discount amount from the stored percent or flat value, but only while schemes
     * are visible. Otherwise the scheme data drives the line.
     */
    public void calculateDiscount(
            CategoryModel.ProductModel model
    ) {
        if (IscheckSchemeVisibility()) {


            double totalAmount = getActualPrice(model) * (model.getQuantity() * model.getOrdConv());

            // A zero quantity leaves the model untouched and skips the adapter and UI refresh.
            if (model.getQuantity() > 0) {
                if (model.getDiscountType().equals("%")) {
                    double discountAmount = 0;
                    // With a zero total, neither the amount nor the total is updated.
                    if (totalAmount > 0) {
                        double discountPercent = model.getDiscountPercent();
                        if (discountPercent > 0) {
                            discountAmount = discountPercent / 100 * totalAmount;
                        }

                        // When the discount reaches or exceeds the line value, it is reset to zero
                        // rather than capped, and the user is warned.
                        if (totalAmount > discountAmount) {

                            model.setTotalAmount(totalAmount);
                            model.setDiscountAmt(Constant.roundTwoDecimals(discountAmount));

                        } else {
                            model.setDiscountPercent(0.0);
                            model.setDiscountAmt(0.0);
                            Toast.makeText(this, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    if (totalAmount > 0) {
                        // For non-percentage discounts the "percent" field holds the flat amount
                        double discountAmount = model.getDiscountPercent();
                        if (totalAmount > discountAmount) {
                            model.setTotalAmount(totalAmount);
                            model.setDiscountAmt(Constant.roundTwoDecimals(discountAmount));
                        } else {
                            model.setDiscountPercent(0.0);
                            model.setDiscountAmt(0.0);

                            Toast.makeText(this, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                productListAdapter.updateCurrentObject(model);
                // cartScreenAdapter is refreshed as well as the product list, so it must be set
                // before this path runs.
                cartScreenAdapter.updateCurrentObject(model);


                updateUI();
            }

        } else {
            updateSchemeData(model);
            updateUI();
        }
    }

    /**
     * Opens the competitor entry dialog for one product. Any exception while building it is only
     * printed, and no dialog appears.
     */
    public void showCompetitorDet(CategoryModel.ProductModel productModel, int position) {
        try {
            List<CompetitorModel> models;
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.item_competitor_dialog);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TextView tv_product_name = dialog.findViewById(R.id.tv_product_name);
            Button btn_submit = dialog.findViewById(R.id.btn_submit);
            ImageView iv_add_details = dialog.findViewById(R.id.iv_add_details);
            ImageView iv_close = dialog.findViewById(R.id.iv_close);
            LinearLayout ll_parent = dialog.findViewById(R.id.ll_parent);
            RecyclerView rv_competitor = dialog.findViewById(R.id.rv_competitor);

            SanSalesApplication.printUsrLog("sizeee", "" + productModel.getCompetitorModel().size());
            // A product without competitor rows gets one blank row to fill in. Otherwise the
            // product's own list is edited in place, so added rows reach the model even if the
            // dialog is closed without submitting.
            if (productModel.getCompetitorModel().size() == 0) {
                models = new ArrayList<CompetitorModel>();
                models.add(new CompetitorModel());
            } else {
                models = productModel.getCompetitorModel();
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            rv_competitor.setLayoutManager(linearLayoutManager);
            competitorAdapter = new CompetitorAdapter(getApplicationContext(), models, new OnComptrClickListener() {
                @Override
                public void onClik(CompetitorModel model, int position, int selectionTypeId) {
                    // The tapped row is remembered so the result from the selection screen can be
                    // applied to it.
                    cmptCurrentPosition = position;
                    // Selection type 20 opens the competitor-name picker with ACTIVITY_REQUEST_CODE.
                    if (selectionTypeId == 20) {
                        Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                        intent.putExtra("selectionList", competitorDetList);
                        intent.putExtra("title", "Select Competitor name");
                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                    }
                }
            });
            rv_competitor.setAdapter(competitorAdapter);
            iv_add_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    models.add(new CompetitorModel());
                    competitorAdapter.notifyItemInserted(models.size() - 1);
                }
            });
            tv_product_name.setText(productModel.getName());
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SanSalesApplication.printUsrLog("data", "" + models.toString());
                    if (models.size() > 0) {
                        // Rows are checked in order, and the first row missing a name, a product
                        // name or a non-zero quantity stops the submit with a message.
                        for (int i = 0; i < models.size(); i++) {
                            if (models.get(i).getCompetitor_name() == null || models.get(i).getCompetitor_name().trim().isEmpty()) {
                                Toast.makeText(OrderActivity.this, "Please select Competitor name", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (models.get(i).getCompetitor_product_name() == null || models.get(i).getCompetitor_product_name().trim().isEmpty()) {
                                Toast.makeText(OrderActivity.this, "Please enter Competitor product name", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (models.get(i).getQty() == 0) {
                                Toast.makeText(OrderActivity.this, "Please enter Qty", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The list is only assigned back to the product once every row passes.
                        productModel.setCompetitorModel(models);
                        dialog.cancel();

                    }
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            dialog.show();
            // After this, only the close icon or a successful submit dismisses the dialog; an
            // outside tap does not.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showEditPriceDialog(
            CategoryModel.ProductModel productModel,
            Integer position) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        // Entry is capped at six characters, decimal point included.
        et_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        unitQty = productModel.getOrdConv();
        // The bounded-price path applies only when setup flag uni_edtprc_nd is 1 and screenType is
        // 2. Every other combination takes the unbounded branch below.
        if (Constant.getInstance().getSetup("uni_edtprc_nd", 0, dbController) == 1 && screenType == SECONDARY_ORDER) {
            double minPrice = 0.0;

            Double maximumprice = 0.0;
            final Double finalMaximumprice = Double.valueOf(productModel.getMrpPrice());

            et_price.setText("" + (getActualPrice(productModel)));
            actualPrice = productModel.getActualPrice();

            // Minimum price is either a percentage below the actual price or a fixed value
            if (productModel.getMin_price_type().equals("P")) {
                Double per = Double.valueOf(productModel.getMin_price());
                Double amt = per / 100;
                minPrice = amt * Double.valueOf(actualPrice);
                minPrice = actualPrice - minPrice;
            } else {
                minPrice = Double.parseDouble(productModel.getMin_price());
            }

            final double finalminPrice = minPrice;
            tv_new_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double price1 = 0.0;
                    if (!et_price.getText().toString().equals("")) {
                        price1 = Double.parseDouble(et_price.getText().toString());
                    }
                    final double price = price1;
                    // Both bounds are inclusive: the price must lie between the computed floor and
                    // the product's MRP. An empty field counts as 0 and is rejected whenever the
                    // floor is above 0.
                    if (price >= finalminPrice && price <= finalMaximumprice) {
                        int currentQty = productModel.getQuantity();
                        productModel.setQuantity(currentQty);


                        // Quantity is in order units, so it is scaled by the order conversion.
                        // Example: qty 3, conversion 12, price 10 gives 360.
                        double totalAmount = (currentQty * productModel.getOrdConv()) * price;

                        // The stored percent is turned into an amount against the new total.
                        // Example: 5% of 360 is 18, so the stored total is 342.
                        double discountAmount = productModel.getDiscountPercent();
                        if (discountAmount > 0) {
                            discountAmount = (discountAmount / 100) * totalAmount;
                        }

                        productModel.setTotalAmount(Constant.roundTwoDecimals(totalAmount - discountAmount));

                        productModel.setDiscountAmt(discountAmount);
                        // The rate is flagged as edited only when the entered price differs from
                        // the product's actual price. Re-entering the same price clears the flag.
                        if (getActualPrice(productModel) != price) {
                            productModel.setRatedEdited(1);
                        } else {
                            productModel.setRatedEdited(0);
                        }
                        productModel.setPrice(price);
                        dialog.dismiss();

                        productListAdapter.updateCurrentObject(productModel);
                        // Every list entry with the same code is replaced by this model, but only
                        // where validateProductPrice accepts that position.
                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(productModel, productList, i)) {
                                    productList.set(i, productModel);
                                }
                            }
                        }
                        updateUI();
                    } else Toast.makeText(OrderActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            et_price.setText("" + (getActualPrice(productModel)));

            tv_new_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double price = 0;

                    if (!et_price.getText().toString().equals("")) {
                        price = Double.parseDouble(et_price.getText().toString());
                    }
                    // This path has no floor or MRP ceiling; any non-negative price is accepted.
                    // An empty field means 0.
                    if (price >= 0) {
                        int currentQty = productModel.getQuantity();
                        productModel.setQuantity(currentQty);


                        currentQty *= productModel.getOrdConv();

                        if (getActualPrice(productModel) != price) {
                            productModel.setRatedEdited(1);
                        } else {
                            productModel.setRatedEdited(0);
                        }
                        productModel.setPrice(price);

                        dialog.dismiss();
                        // The discount is recalculated from the new price instead of inline.
                        // calculateDiscount also refreshes both adapters and the UI.
                        calculateDiscount(productModel);
                        productListAdapter.updateCurrentObject(productModel);
                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(productModel, productList, i)) {
                                    productList.set(i, productModel);
                                }
                            }
                        }
                        updateUI();
                    } else Toast.makeText(OrderActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();
                }
            });
        }
        dialog.show();
    }


    /**
     * In web offer mode with isFreeEditMin set, the free quantity can only be lowered. Without
     * isFreeEditMin, it can be changed only when free goods already exist. Outside web offer mode,
     * any value is accepted.
     */
    private void showEditFreeDialog( final ProductModel productModel) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        Integer tempFree = productModel.getFreeCount();
        final EditText edtQty = dialog.findViewById(R.id.et_price);
        final TextView tvNewOrder = dialog.findViewById(R.id.tv_new_order);
        final TextView tvTitle = dialog.findViewById(R.id.tittle);
        edtQty.setText(String.valueOf(tempFree));
        tvTitle.setText("Edit Free Qty");
        edtQty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        tvNewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty field shows a message, but a non-numeric value such as "." would throw
                // from parseDouble. The length filter limits the field to 3 characters, so values
                // stay at 999 or below.
                if (!edtQty.getText().toString().equals("")){

                    double tempF =   Double.parseDouble(edtQty.getText().toString());
                    if (Constant.getInstance().getSetup("OfferMode_web",0,dbController) == 1){
                        if (Constant.getInstance().getSetup("isFreeEditMin",0,dbController)==1) {
                            if (tempF > 0) {
                                if (productModel.getFreeCount()>= tempF) {
                                    productModel.setFreeCount((int) tempF);

                                    productModel.setFreeEdited(1);


                                    productListAdapter.updateCurrentObject(productModel);

                                  for (int i=0;i<productList.size();i++){

                                      if (productModel.getCode().equals(productList.get(i).getCode())) {

                                          if (validateProductPrice(productModel, productList, i)) {

                                              productList.set(i, productModel);
                                          }
                                      }

                                      // dismiss is called inside the loop, once for each list
                                      // entry, so it runs even when no code matches. It does not
                                      // run when the list is empty.
                                      dialog.dismiss();
                                  }

                                }

                                else{

                                    Toast.makeText(OrderActivity.this, "Free Qty is less then actual free qty", Toast.LENGTH_SHORT).show();

                                }

                            } else {
                                Toast.makeText(OrderActivity.this, "Free Qty should be greater than Zero", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            if (productModel.getFreeCount() > 0) {
                                if (tempF > 0) {
                                    productModel.setFreeCount((int) tempF);

                                    productModel.setFreeEdited(1);

                                    productListAdapter.updateCurrentObject(productModel);

                                    for (int i=0;i<productList.size();i++){

                                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                                            if (validateProductPrice(productModel, productList, i)) {
                                                productList.set(i, productModel);
                                            }
                                        }

                                        dialog.dismiss();

                                    }

                                } else {
                                    Toast.makeText(OrderActivity.this, "Free Qty should be greater than Zero", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(OrderActivity.this, "Scheme Not Eligible", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        productModel.setFreeCount((int) tempF);
                        productModel.setFreeEdited(1);
                        productListAdapter.updateCurrentObject(productModel);
                        for (int i=0;i<productList.size();i++){
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(productModel, productList, i)) {
                                    productList.set(i, productModel);
                                }
                            }

                        }

                        dialog.dismiss();
                    }
                }

                else{

                    Toast.makeText(OrderActivity.this, "Please enter Free Quantity", Toast.LENGTH_SHORT).show();

                }





            }
        });

        dialog.show();


    }

    /**
     * This is true when schemes are visible but not scheme-based for the current screen type: 2
     * for the main scheme flags, 1 for the pri flags and 3 for the ss flags.
     */
    private Boolean IscheckSchemeVisibility() {
        if (schemeVisibility==1 && schemeBased==0 && screenType==SECONDARY_ORDER){
            return true;
        }
        if (prischemeVisibility==1 && prischemeBased==0 && screenType==PRIMARY_ORDER){
            return true;
        }
        if (ssschemeVisibility==1 && ssschemeBased==0 && screenType==SUPER_STOCKIST_ORDER){
            return true;
        }
        return false;
    }


    private void updateSchemeData(ProductModel productModel) {


        List<CategoryModel.Scheme> list = productModel.getSchemeList();



        int totalQty = 0;
        int freeSchemesQty = 0;
        double totalValue = 0.0;

        double schemeBasedApplied = 0.0;
        double totalApplicableSchemeValue = 0.0;


        CategoryModel.Scheme defaultSchemes = null;


        totalQty = productModel.getQuantity();
        // freeSchemesQty counts base units: quantity times order conversion, with a zero
        // conversion treated as 1. For example, 3 cases of 12 give 36.
        freeSchemesQty = totalQty * (productModel.getOrdConv() == 0 ? 1 : productModel.getOrdConv().intValue());
        // This uses the conversion as it is, so a zero conversion makes totalValue zero even
        // though freeSchemesQty treats the conversion as 1.
        totalValue = productModel.getQuantity() * productModel.getOrdConv() * getActualPrice(productModel);

        try {
            schemeBasedApplied = freeSchemesQty * getActualPrice(productModel);

        } catch (NumberFormatException e) {
            schemeBasedApplied = 0.0;
            e.printStackTrace();
        }

        // When schemes are visible but not scheme-based for the current screen, calculateDiscount
        // handles the product and this method does no other work, including the list and UI
        // refresh below.
        if (IscheckSchemeVisibility()) {
            calculateDiscount(productModel);
        } else {


            if (checkSchemeBased()){
                // A value scheme ("V") is chosen whenever its threshold fits totalValue, so the
                // last one in list order wins. A quantity scheme is chosen only when its threshold
                // is at least as large as the current best and no larger than freeSchemesQty, so
                // the largest one that fits wins.
                for (CategoryModel.Scheme scheme : list) {
                    if (scheme.getScheme() != 0) {
                        if (scheme.getSchemeType().equals("V")) {

                            if (scheme.getScheme() <= totalValue) {

                                defaultSchemes = scheme;

                            }

                        } else {
                            //  QTY
                            int tempApplicable = scheme.getScheme();
                            // Both value and quantity schemes share totalApplicableSchemeValue,
                            // and the check uses <=, so a later scheme with the same threshold
                            // replaces an earlier one.
                            if (totalApplicableSchemeValue <= tempApplicable && tempApplicable <= freeSchemesQty) {

                                totalApplicableSchemeValue = tempApplicable;

                                defaultSchemes = scheme;

                            }

                        }
                    }
                }



                // Retailer schemes apply only on screen type 2. They are compared as quantity
                // schemes against the best threshold found so far, so they can replace a product
                // scheme.
                if (screenType == SECONDARY_ORDER) {

                    List<CategoryModel.Scheme> retSchemeList = productModel.getRetSchemeList();

                    for (CategoryModel.Scheme scheme : retSchemeList
                    ) {

                        if (scheme.getScheme() != 0) {
                            int tempApplicable = scheme.getScheme();
                            if (totalApplicableSchemeValue <= tempApplicable && tempApplicable <= freeSchemesQty) {

                                totalApplicableSchemeValue = tempApplicable;

                                defaultSchemes = scheme;

                            }
                        }
                    }
                }



                double actualPrice = getActualPrice(productModel);

                int offQty = 0;
                double offPrice = 0.0;
                String dcTyp = "%";
                double dcPer = 0.0;
                String getSchemeType = "";

                if (defaultSchemes != null) {
                    // The threshold of the chosen scheme replaces the running maximum, because a
                    // value scheme may have been chosen without updating it.
                    totalApplicableSchemeValue = defaultSchemes.getScheme();
                    dcTyp = defaultSchemes.getDiscountType().equals("") ? "%" : defaultSchemes.getDiscountType();
                    getSchemeType = defaultSchemes.getPkg();

                    offQty = defaultSchemes.getFq();
                    if (defaultSchemes.getOffProd() != null && !defaultSchemes.getOffProd().equals("")) {
                        productModel.setFreeP_Code(defaultSchemes.getOffProd());
                    } else {
                        productModel.setFreeP_Code(defaultSchemes.getPCode());
                    }
                }


                offPrice = actualPrice;

                if (schemeBased == 1) {
                    if (offPrice > 0 && defaultSchemes != null) {


                        if (defaultSchemes.getSchemeType().equals("V")) {

                            // For a value scheme, the free quantity is multiplied by the number of
                            // whole thresholds reached. For example, a threshold of 1000, a total
                            // of 2500 and 2 free per slab give 2 * 2 = 4.
                            offQty = offQty * (int) (totalValue / totalApplicableSchemeValue);


                        } else {
                            // QTY
                            double val = (freeSchemesQty / totalApplicableSchemeValue);
                            if (getSchemeType.equals("Y")) {
                                val = (int) val;
                            }
                            offQty = (int) (offQty * val);

                        }
                    }

                } else {
                    offQty = productModel.getFreeCount();
                }


                productModel.setSelectedScheme((int) totalApplicableSchemeValue);
                productModel.setSelectedOffProCode(productModel.getUnitCode());
                productModel.setSelectedOffProName(productModel.getProductUnitName());
                productModel.setSelectedOffProUnit(String.valueOf(productModel.getOrdConv()));

                if (defaultSchemes != null) {
                    productModel.setSelectedOffProUnitCode(defaultSchemes.getFreeUnit());
                    productModel.setSelectedOffProUnitName(defaultSchemes.getFreeUnit());
                }

                // If freeEditNd is 0, the free count is always recalculated. If it is 1, the free
                // count is recalculated only in web offer mode and only when the user has not
                // edited it, so a manual edit survives recalculation.
                if (freeEditNd==0){
                    productModel.setFreeCount(offQty);
                }
                else if (freeEditNd == 1) {
                   if ( schemeBased==1 && Constant.getInstance().getSetup("OfferMode_web",0,dbController) == 1){
                       if (productModel.getFreeEdited() == 0 ) {
                           productModel.setFreeCount(offQty);
                           productModel.setOrgFreeCount(offQty);
                           productModel.setTemplateNames("");
                       }
                   }
                }

                try {
                    schemeBasedApplied = freeSchemesQty * getActualPrice(productModel);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                double appliedDisc = 0.0;

                if (schemeBased == 1) {

                    if (defaultSchemes != null) {
                        dcPer = defaultSchemes.getDisc();
                        // For "Rs" with a non-zero price, a fixed amount is given per slab. For
                        // example, 36 units, a threshold of 10 and 5 Rs give 3.6 * 5 = 18 in the
                        // non-"Y" case, while integer division gives 3 * 5 = 15 in the "Y" case.
                        switch (dcTyp) {
                            case "%":
                                appliedDisc = freeSchemesQty * actualPrice * (dcPer / 100);

                                break;

                            case "Rs":
                                if (actualPrice != 0) {
                                    if (getSchemeType.equals("Y")) {

                                        if (defaultSchemes.getSchemeType().equals("V")) {

                                            appliedDisc = ((int) totalValue / defaultSchemes.getScheme()) * dcPer;
                                        } else {
                                            // QTY
                                            appliedDisc = (freeSchemesQty / defaultSchemes.getScheme()) * dcPer;


                                        }

                                    } else {

                                        if (defaultSchemes.getSchemeType().equals("V")) {

                                            appliedDisc = ((int) totalValue / defaultSchemes.getScheme()) * dcPer;
                                        } else {
                                            // QTY
                                            appliedDisc = ((double) freeSchemesQty / defaultSchemes.getScheme()) * dcPer;
                                        }

                                    }
                                    break;
                                }
                                // a zero price falls through to the free product case

                            case "FP":
                                if (freeSchemesQty > 0) {
                                    dcPer = 0.0;
                                    appliedDisc = 0.0;
                                }
                                break;
                        }

                    }


                } else {
                    dcPer = productModel.getDiscountPercent();
                    dcTyp = "%";

                    if (dcPer > 0) {

                        appliedDisc = schemeBasedApplied * (dcPer / 100);
                    } else {
                        appliedDisc = 0.0;
                    }
                }

                if (!(dcTyp.equals("")) && appliedDisc > 0) {

                    if (dcTyp.equals("Rs")) {
                        // A fixed discount is turned back into a percentage of the gross value.
                        // For example, 18 off 360 gives 5%. If totalValue is zero this divides by
                        // zero.
                        dcPer = (appliedDisc / totalValue) * 100;
                        productModel.setDiscountPercent(Constant.roundTwoDecimals(dcPer));
                        productModel.setDiscountAmt(Constant.roundTwoDecimals(appliedDisc));
                    } else {
                        productModel.setDiscountPercent(dcPer);
                        productModel.setDiscountAmt(Constant.roundTwoDecimals(appliedDisc));
                    }

                } else {
                    productModel.setDiscountPercent(dcPer);
                    productModel.setDiscountAmt(0.0);
                    appliedDisc = 0.0;
                }


                double taxPer = 0.0;
                double taxAmt = 0.0;
                try {
                    taxPer = productModel.getTaxPercent();

                } catch (NumberFormatException e) {

                    e.printStackTrace();
                }

                productModel.setTaxPercent(taxPer);

                // Tax is charged on the net value after discount, so totalValue changes meaning
                // here from gross to net.
                totalValue = schemeBasedApplied - appliedDisc;

                if ((totalValue * (taxPer / 100)) > 0.0) {

                    taxAmt = totalValue * (taxPer / 100);
                }

                try {
                    if (productModel.getTaxList() != null && productModel.getTaxList().size() > 0) {
                        List<CategoryModel.TaxModel> taxList = productModel.getTaxList();

                        List<CategoryModel.TaxModel> tempTaxlist = new ArrayList<>();

                        // Only tax components with a positive rate are kept, each with an amount
                        // worked out from the net value, and the product's tax list is replaced by
                        // this filtered list.
                        for (int i = 0; i < taxList.size(); i++) {

                            if (taxList.get(i).getTaxValue() > 0) {
                                double taxPercentAmt = totalValue * (taxList.get(i).getTaxValue() / 100);
                                CategoryModel.TaxModel model = new CategoryModel.TaxModel(taxList.get(i).getTaxId(), taxList.get(i).getTaxType(), taxList.get(i).getTaxValue(), taxPercentAmt);

                                tempTaxlist.add(model);

                            }


                        }
                        productModel.setTaxList(tempTaxlist);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                productModel.setTaxAmt(taxAmt);

                double total = totalValue + taxAmt;

                total = Constant.roundTwoDecimals(total);
                // A negative total, for example when the discount is larger than the value, is
                // stored as zero.
                if (total > 0) {
                    productModel.setTotalAmount(total);
                } else {
                    productModel.setTotalAmount(0.0);
                }
            }

            try {


                productListAdapter.updateCurrentObject(productModel);

                SanSalesApplication.printUsrLog("cfvnbv","fghasad"+productList.size());

                // Only list entries with the same code and the same price for the screen are
                // replaced, so an entry with the same code at a different rate keeps its own data.
                for (int i = 0; i < productList.size(); i++) {
                    if (productModel.getCode().equals(productList.get(i).getCode())) {
                        if (validateProductPrice(productModel, productList, i)) {
                            productList.set(i, productModel);
                        }
                    }
                }

                updateUI();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // The cart adapter is updated in a separate try block, so a failure in the product
            // adapter block, for example when it is not set up on this screen, does not stop the
            // cart update.
            try {


                cartScreenAdapter.updateCurrentObject(productModel);


                for (int i = 0; i < productList.size(); i++) {
                    if (productModel.getCode().equals(productList.get(i).getCode())) {
                        if (validateProductPrice(productModel, productList, i)) {
                            productList.set(i, productModel);
                        }
                    }
                }
                updateUI();
            }
            catch (Exception exception)

            {


                exception.printStackTrace();
            }


        }
    }

    private Boolean checkSchemeVisibility() {

        if (schemeVisibility == 1 && screenType == SECONDARY_ORDER) {
            return true;
        }
        if (prischemeVisibility == 1 && screenType == PRIMARY_ORDER) {
            return true;
        }
        if (ssschemeVisibility == 1 && screenType == SUPER_STOCKIST_ORDER) {
            return true;
        }
        return false;
    }
    private Boolean checkSchemeBased() {

        if (schemeBased == 1 && screenType == SECONDARY_ORDER) {
            return true;
        }
        if (prischemeBased == 1 && screenType == PRIMARY_ORDER) {
            return true;
        }
        if (ssschemeBased == 1 && screenType == SUPER_STOCKIST_ORDER) {
            return true;
        }
        return false;
    }

    /**
     * This returns true when the screen's price field matches, so two entries with the same code
     * are treated as the same line only if their screen rate is equal: SS base rate on screen 3,
     * MRP or retailer price on screen 2 depending on Prod_Card, and distributor price otherwise.
     */
    private Boolean validateProductPrice(ProductModel model, ArrayList<ProductModel> productList, Integer pos) {

        if (screenType == SUPER_STOCKIST_ORDER) {
            if (model.getSsBaseRate() != productList.get(pos).getSsBaseRate()) {
                return false;
            }
        } else if (screenType == SECONDARY_ORDER) {
            if (Constant.getInstance().getSetup("Prod_Card",0,dbController)==1) {

                if (model.getMrpPrice() != productList.get(pos).getMrpPrice()) {
                    return false;
                }
            }
            else{

                if (model.getRetailerPrice() != productList.get(pos).getRetailerPrice()) {
                    return false;
                }


            }
        } else {
            if (model.getDistributorPrice() != productList.get(pos).getDistributorPrice()) {
                return false;
            }
        }
        return true;
    }
    public double getActualPrice(ProductModel productModel)
    {

        double actualValue = 0;

        // The price comes from the product's own price when an order is being edited or the screen
        // type is 3; otherwise rate lists keyed by distributor or super stockist are tried first,
        // and any zero result falls back to getPrice().
        if(editOrder != 1)
        {
            if(screenType!=SUPER_STOCKIST_ORDER)
            {

                HashMap<String, Double> distList = productModel.getDistList();
                HashMap<String, Double> newdistList = productModel.getNewDistList();
                HashMap<String, Double> retRateList = productModel.getRetRateList();
                List<CategoryModel.Scheme> recSchemeList = productModel.getRetSchemeList();
                productModel.getNewRetRateList();
                actualValue = productModel.getRetailerRate();
                try {
                    if (screenType == SECONDARY_ORDER &&
                            actualValue != 0) {
                        // the retailer rate is used as it is
                    }
                    else if (screenType == SECONDARY_ORDER &&
                            (retRateList.get(superStockistCode) != null || retRateList.get(stockistid) != null)) {

                        // The super stockist rate is read first, but the next statement always
                        // overwrites it with the distributor rate; if that lookup is null,
                        // unboxing throws, the catch keeps the super stockist value, and the
                        // remaining branches are skipped.
                        actualValue = (superStockistCode != null && !superStockistCode.equals("")) ?
                                retRateList.get(superStockistCode) : 0.0;

                        // a missing distributor rate keeps the super stockist rate
                        try {
                            actualValue = retRateList.get(stockistid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else if (screenType == SECONDARY_ORDER && (newdistList.get(superStockistCode) != null || newdistList.get(stockistid) != null)) {

                        actualValue = (superStockistCode != null && !superStockistCode.equals("")) ?
                                newdistList.get(superStockistCode) : 0.0;

                        try {
                            actualValue = newdistList.get(stockistid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (screenType == SECONDARY_ORDER && recSchemeList.size() > 0) {
                        double schemeValue = 0.0;

                        for (int i = 0; i < recSchemeList.size(); i++) {
                            // Only "FP" schemes set a price here, and a later qualifying scheme
                            // overwrites an earlier one. For example, quantity 2 with a conversion
                            // of 12 gives 24 units, so every FP scheme with a threshold of 24 or
                            // less qualifies and the last one in list order sets the price.
                            if (recSchemeList.get(i).getDiscountType().equalsIgnoreCase("FP")) {
                                if (recSchemeList.get(i).getScheme() <= (productModel.getQuantity() * productModel.getOrdConv())) {
                                    actualValue = recSchemeList.get(i).getDisc();
                                    schemeValue = actualValue;
                                    // When a fixed-price scheme applies, the discount on the model
                                    // is reset here, before updateSchemeData works out a new one.
                                    productModel.setDiscountAmt(0.0);
                                    productModel.setDiscountPercent(0.0);
                                }
                            }

                        }


                        if (schemeValue > 0) {
                            // the fixed price of the scheme is used
                        } else {
                            actualValue = 0.0;
                        }

                    } else if (screenType == PRIMARY_ORDER) {

                        if (distList.get(stockistid) != null) {

                            actualValue = distList.get(stockistid);

                        } else {
                            actualValue = 0.0;
                        }

                    } else
                        actualValue = 0.0;

                } catch (Exception e) {
                    actualValue = 0.0;
                    e.printStackTrace();
                }

                // A rate of zero from any branch, or from an exception, is treated as missing, so
                // getPrice() is the final fallback and this method returns zero only when
                // getPrice() is also zero.
                if (actualValue == 0) {
                    actualValue = productModel.getPrice();
                }

            }

            else
            {
                actualValue = productModel.getPrice();
            }
        }
        else
        {
            actualValue=productModel.getPrice();
        }
        return actualValue;
    }
    private boolean isValidDistributorRate() {

        // The Toast warning is shown and false is returned only when every condition holds: the
        // screen type is not 3, the required distributor or super stockist selection is missing,
        // and on screen type 1 stockistid is non-empty.
        if(screenType != SUPER_STOCKIST_ORDER
                && (!Constant.getInstance().isRateByDistBasedSetup(screenType,dbController)
                || (distBase != 0 || superStockistCode.equals(""))
                && (distBase != 2 || stockistid.equals("") || editOrder != 0))
                && ((superStockistVisible == 1 && superStockistCode.equals(""))
                || (superStockistVisible == 0 && stockistid.equals("") && editOrder == 0))
                && (screenType != PRIMARY_ORDER || !stockistid.equals(""))){
            Toast.makeText(this, "Please Select "+distributorLabel, Toast.LENGTH_SHORT).show();
            return false;
        }

        return  true;
    }

    /**
     * Switches between the cart view (isCartScreen != 0) and the product entry view. screenType 2
     * is the only type that shows the retailer address row. The caller must set screenType,
     * distBase and isCartScreen before calling this.
     */
    public void updateScreen() {
        if (isCartScreen != 0) {
            tv_cart_submit_name.setText("Submit");
            ll_cart_screen.setVisibility(LinearLayout.VISIBLE);
            ns_root.setVisibility(LinearLayout.GONE);
            ll_supplier_list.setVisibility(LinearLayout.GONE);
            et_search_product.setVisibility(EditText.GONE);
            ll_retailer.setVisibility(View.GONE);
            ll_retailer_address.setVisibility(LinearLayout.GONE);
            tv_dist_name.setText(distributorName);
            tv_crnt_date.setText(currentDate);
        } else {
            tv_cart_submit_name.setText("Proceed");
            ll_cart_screen.setVisibility(LinearLayout.GONE);
            ns_root.setVisibility(LinearLayout.VISIBLE);
            ll_retailer.setVisibility(View.VISIBLE);
            if (screenType == SECONDARY_ORDER) {
                ll_retailer_address.setVisibility(LinearLayout.VISIBLE);
            } else {
                ll_retailer_address.setVisibility(LinearLayout.GONE);
            }
            et_search_product.setVisibility(EditText.VISIBLE);
            // With screenType 1 and MR_SStockist_Nd set to 1, the supplier list always shows,
            // before any of the hide rules below are checked.
            if (screenType == PRIMARY_ORDER && Constant.getInstance().getSetup("MR_SStockist_Nd",0, dbController) == 1) {
                    ll_supplier_list.setVisibility(LinearLayout.VISIBLE);
            } else if ((distBase == 1 && screenType == SECONDARY_ORDER) || (Constant.getInstance().getValue("kUserType",1) == 2 && (Constant.getInstance().getSetup("Supplier_Master",0, dbController) == 1)) || (Constant.getInstance().getSetup("MR_SStockist_Nd",0, dbController) == 0 && screenType == PRIMARY_ORDER)) {
                ll_supplier_list.setVisibility(LinearLayout.GONE);
            } else {

                    ll_supplier_list.setVisibility(LinearLayout.VISIBLE);

            }
        }
    }

    /**
     * Returns true only when the rows whose "Stockist_code" equals ProdCode leave a non-zero
     * balance of summed "Stock" minus summed "SalQ". For example, stocks 10 and 5 with sales 3 and
     * 12 give 15 - 15 = 0, so false. A negative balance also returns true. Null, empty or
     * malformed arrays give false.
     */
    public boolean isCheckStock(JSONArray jsonArray, String ProdCode) {
        if (jsonArray != null && jsonArray.length() > 0) {
            int stock, uplordStockQty = 0,salq, saleQty = 0;
            String Prodcode;
            try {
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    stock = jsonObject.getInt("Stock");
                    Prodcode = jsonObject.getString("Stockist_code");
                    salq = jsonObject.getInt("SalQ");
                    // The comparison runs from ProdCode, so a null ProdCode throws
                    // NullPointerException even though a null field from the row does not.
                    if (ProdCode.equals(Prodcode)) {
                        uplordStockQty = uplordStockQty + stock;
                        saleQty = saleQty + salq;
                    }
                }
                // The check runs only after every matching row is summed, so one row with zero
                // left does not decide the result alone.
                if (uplordStockQty - saleQty != 0) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * Marks one row as the only selected row. It uses categoryModelList when productfiltertype is
     * 0, and filteredSubCategoryList otherwise. An out-of-range position is caught and logged, but
     * the flags already cleared stay cleared.
     */
    private void highlightPosition(int selectedPos) {

        try {


            if (productfiltertype == 0) {
                for (int i = 0; i < categoryModelList.size(); i++) {
                    categoryModelList.get(i).setSelected(false);
                    productCategoryListAdapter.notifyItemChanged(i);
                }
                categoryModelList.get(selectedPos).setSelected(true);
                productCategoryListAdapter.notifyItemChanged(selectedPos);
            } else {
                for (int i = 0; i < filteredSubCategoryList.size(); i++) {
                    filteredSubCategoryList.get(i).setSelected(false);
                    productCategoryListAdapter.notifyItemChanged(i);
                }
                filteredSubCategoryList.get(selectedPos).setSelected(true);
                productCategoryListAdapter.notifyItemChanged(selectedPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses subGroupList when productfiltertype is 2, and subCategoryList otherwise. There is no
     * bounds guard here, so selectedPos must be valid for the chosen list.
     */
    private void highlightSubCategoryPosition(int selectedPos) {
        if (productfiltertype == 2) {
            for (int i = 0; i < subGroupList.size(); i++) {
                subGroupList.get(i).setSelected(false);
                productCategoryAdapter.notifyItemChanged(i);
            }
            subGroupList.get(selectedPos).setSelected(true);
            productCategoryAdapter.notifyItemChanged(selectedPos);
        } else {


            for (int i = 0; i < subCategoryList.size(); i++) {
                subCategoryList.get(i).setSelected(false);
                productCategoryAdapter.notifyItemChanged(i);
            }
            subCategoryList.get(selectedPos).setSelected(true);
            productCategoryAdapter.notifyItemChanged(selectedPos);
        }
    }

    /**
     * selectedPos must be a valid index into groupList, or get throws.
     */
    private void highlightGroupPosition(int selectedPos) {

        for (int i = 0; i < groupList.size(); i++) {
            groupList.get(i).setSelected(false);
            productGroupadapter.notifyItemChanged(i);
        }
        groupList.get(selectedPos).setSelected(true);
        productGroupadapter.notifyItemChanged(selectedPos);
    }
    private void highlightChannelPosition(int selectedPos, AddAddressCategoryAdapter addressCategoryAdapter) {
        for (int i = 0; i < channelList.size(); i++) {
            channelList.get(i).setSelected(false);
            addressCategoryAdapter.notifyItemChanged(i);
        }
        channelList.get(selectedPos).setSelected(true);
        addressCategoryAdapter.notifyItemChanged(selectedPos);
    }
    /**
     * Every "&" becomes " and ". For example, "Salt & Sugar" becomes "Salt  and  Sugar", with
     * doubled spaces. A null argument throws.
     */
    public String replaceAnd(String and) {
        System.out.println(and);
        String remark = "";
        if (and.contains("&")) {
            remark = and.replace("&", " and ");
        } else {
            remark = and;
        }
        SanSalesApplication.printUsrLog(TAG, "remarks:" + remark);
        return remark;
    }

    /**
     * Returns the first geocoded address line with its commas removed and the parts joined without
     * separators. For example, "12 Main St, Town" becomes "12 Main St Town". It returns "" when
     * there is no location, the coordinates are zero, or no match is found.
     */
    private String getAddress() {
        String locationAddress = "";
        List<Address> addresses = null;
        try {

            if (clocation != null) {

                // A latitude or longitude of exactly 0 is treated as no fix, so the geocoder is
                // skipped with no message.
                if (Constant.getLatitude(clocation) != 0. && Constant.getLongitude(clocation) != 0.) {
                    Geocoder geocoder = new Geocoder(OrderActivity.this, Locale.getDefault());
                    addresses = geocoder.getFromLocation(
                            Constant.getLatitude(clocation),
                            Constant.getLongitude(clocation),
                            1);
                    try {
                        if (addresses.size() > 0) {
                            Address address = addresses.get(0);
                            String location = address.getAddressLine(0);
                            String[] addressArray = location.split(",");
                            for (String addressArr : addressArray) {
                                locationAddress += addressArr;
                            }
                        } else {
                            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            } else {

                Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Unable to get location for getting address", Toast.LENGTH_LONG).show();

            }

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }

        return locationAddress;

    }

    /**
     * Same as getAddress, but for the given location. It has no null check, so the location is
     * expected to be non-null.
     */
    private String getAddressNew(Location location) {
        String locationAddress = "";
        List<Address> addresses = null;
        try {


            if (Constant.getLatitude(location) != 0. && Constant.getLongitude(location) != 0.) {
                Geocoder geocoder = new Geocoder(OrderActivity.this, Locale.getDefault());
                addresses = geocoder.getFromLocation(
                        Constant.getLatitude(location),
                        Constant.getLongitude(location),
                        1);
                try {
                    if (addresses.size() > 0) {
                        Address address = addresses.get(0);
                        String location1 = address.getAddressLine(0);
                        String[] addressArray = location1.split(",");
                        for (String addressArr : addressArray) {
                            locationAddress += addressArr;
                        }
                    } else {
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }


        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }

        return locationAddress;

    }

    /**
     * Starts the chain that loads rates for missedDate: distributor rates first, then retailer
     * rates, then either the uploaded quantities or the category list. The progress dialog opened
     * here stays up until the second response arrives.
     */
    public void getMdProductRate() {
        ProgressDialog.showWithText(OrderActivity.this, getApplicationContext().getString(R.string.data_loading));
        JsonArray array1 = new JsonArray();
        array1.add("name asc");
        JsonObject param = new JsonObject();
        param.addProperty("tableName", "distributroRate");
        JsonArray arr = new JsonArray();
        arr.add("sf_code as id");
        arr.add("sf_name as name");
        param.addProperty("coloumns", arr.toString());
        param.addProperty("orderBy", array1.toString());
        param.addProperty("desig", "mgr");
        param.addProperty("date", missedDate);
        ApiInterface apiInterface1 = ApiClient.getClient().create(ApiInterface.class);


        // The rate endpoint depends on screenType: 2 goes to RetailerwiseRate, 3 to sswiseRate,
        // and any other value to stockistRate. The same missedDate is sent both in the body and as
        // an argument.
        apiInterface1.getSyncDetailsRate(param, screenType == SECONDARY_ORDER ? "get/RetailerwiseRate" : screenType == SUPER_STOCKIST_ORDER ? "get/sswiseRate" : "get/stockistRate", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, missedDate).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String pResponseArray = response.body().string();
                        missedDtProductRateList = pResponseArray;
                        SanSalesApplication.printUsrLog("orderActivityrate1", missedDtProductRateList);


                        // The retailer rate request starts only after this response is stored, so
                        // the two rate lists load one after the other and never overlap.
                        getMdRetProductRate();
                    } else {
                        // An empty body ends the screen instead of going on to the retailer rates.
                        closePreviousActivity();
                    }
                } catch (IOException ex) {
                    SanSalesApplication.printUsrLog("OrderActivityerror:", ex.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The progress dialog from getMdProductRate is not cancelled on this path. Only a
                // response in getMdRetProductRate cancels it.
                Toast.makeText(OrderActivity.this.getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getMdRetProductRate() {

        JsonArray array1 = new JsonArray();
        array1.add("name asc");
        JsonObject param = new JsonObject();
        param.addProperty("tableName", "retailerRate");
        JsonArray arr = new JsonArray();
        arr.add("sf_code as id");
        arr.add("sf_name as name");
        param.addProperty("coloumns", arr.toString());
        param.addProperty("orderBy", array1.toString());
        param.addProperty("desig", "mgr");
        param.addProperty("date", missedDate);
        ApiInterface apiInterface1 = ApiClient.getClient().create(ApiInterface.class);
        apiInterface1.getSyncDetailsRate(param, "get/retailerRate", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, missedDate).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body here throws NullPointerException, which the IOException catch
                    // does not handle.
                    String pResponseArray = response.body().string();
                    missedDtRetProductRateList = pResponseArray;
                    SanSalesApplication.printUsrLog("orderActivityretrate", missedDtRetProductRateList);

                    //load Category and Brands
                    if (Constant.getInstance().getSetup("secondary_upload_Nd",0, dbController) == 1) {
                        getUploadedProductQty();
                    } else {
                        getCategoryList();
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Cancels the dialog opened in getMdProductRate. It runs even after an
                // IOException, but not after onFailure.
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(OrderActivity.this.getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * flag 1 sends the picked address to the billing field. Any other value sends it to the
     * shipping field and also stores its id in shippingAddressId.
     */
    private void showBottomSheetDialog(int flag) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(OrderActivity.this);
        bottomSheetDialog.setContentView(R.layout.bottom_address_sheet_dialog);

        RecyclerView rv_address_list = bottomSheetDialog.findViewById(R.id.rv_address);
        ImageView addAddress = bottomSheetDialog.findViewById(R.id.iv_add_address);

        // When edit_address_need is 1, the add-address button is hidden.
        if (Constant.getInstance().getSetup("edit_address_need",0, dbController) == 1) {
            addAddress.setVisibility(View.GONE);
        } else {
            addAddress.setVisibility(View.VISIBLE);
        }
        bottomSheetDialog.show();

        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
                showAddAddressDialog(0, "", "", "", "", 0);

            }
        });
        rv_address_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given retAddressModelList itself, so changes to that list appear here
        // once the adapter is notified.
        retAddressAdapter = new RetAddressAdapter(getApplicationContext(), retAddressModelList, new OnRetAddressClickListener() {
            @Override
            public void onClick(RetailerAddressModel addressModel, int action) {
                String address = addressModel.getRetAddress();
                String id = addressModel.getId();
                String category = addressModel.getCategory();
                String listedDrCode = addressModel.getListedDrCode();
                String stateName = addressModel.getStateName();
                // This local copy shadows the stateCode field, so the field is not changed by the
                // selection.
                int stateCode = addressModel.getStateCode();
                // Action 30 opens the address for editing and action 31 asks before deleting it.
                // Any other action selects the address.
                if (action == 30) {
                    bottomSheetDialog.cancel();
                    showAddAddressDialog(1, id, address, category, stateName, stateCode);
                } else if (action == 31) {
                    new AlertDialog.Builder(OrderActivity.this)
                            .setTitle("Confirm Delete")
                            .setMessage("Are you sure want to delete this address?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // continue with delete
                                    dialog.dismiss();
                                    bottomSheetDialog.cancel();
                                    // The delete is sent only after the user confirms, and after
                                    // the sheet is closed.
                                    deleteRetAddress(listedDrCode, id);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();


                } else {
                    if (flag == 1) {
                        tv_billing_address.setText(address);

                    } else {
                        tv_shipping_address.setText(address);
                        shippingAddressId = id;

                    }
                    bottomSheetDialog.cancel();
                }


            }
        });
        rv_address_list.setAdapter(retAddressAdapter);

    }
    /**
     * key 0 opens the dialog to add an address; any other value edits the row slno, pre-filling
     * the address, state name and state code.
     */
    public void showAddAddressDialog(int key,String slno,String address,String category,String stateName,int stateCode) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_new_address_alert_dialog);
        Button btn_submit = dialog.findViewById(R.id.btn_submit);
        Button btn_close = dialog.findViewById(R.id.btn_close);
        LinearLayout ll_my_location=dialog.findViewById(R.id.ll_my_location);
        TextView tv_category_name=dialog.findViewById(R.id.tv_category_name);

        EditText et_address=dialog.findViewById(R.id.et_address);
        // tv_state is a field so the state picked in SelectionActivity can be written into the
        // open dialog.
        tv_state=dialog.findViewById(R.id.tv_state);
        if (key!=0) {
            et_address.setText(address);
            tv_state.setText(stateName);
            // The state code is kept on the activity, not the dialog, because the state picker
            // result arrives in the activity and overwrites it there; submit reads it back from
            // this field.
            this.stateCode=stateCode;
        }
        ll_my_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialog.showWithText(OrderActivity.this,getApplicationContext().getString(R.string.getting_location));
                // The finder is attached to the application's active screen rather than this
                // dialog; a null location means no fix was obtained, and the typed address is left
                // untouched.
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location mlocation) {
                        ProgressDialog.cancel();
                        if (mlocation==null) {
                            Toast.makeText(OrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                        }else {
                            et_address.setText(getAddressNew(mlocation));
                        }
                    }
                });
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both address and state must be filled; the dialog stays open until they are, so
                // a partial address is never sent.
                if (et_address.getText().toString().equals("")) {
                    Constant.showToast(getApplicationContext(),"Please enter address");
                } else if (tv_state.getText().toString().equals("")) {
                    Constant.showToast(getApplicationContext(),"Please select state");
                } else {
                    if(key==0)
                        saveRetAddress(et_address.getText().toString(),addressCategory,tv_state.getText().toString(),OrderActivity.this.stateCode);
                    else
                        editRetAddress(et_address.getText().toString(),slno,addressCategory,tv_state.getText().toString(),OrderActivity.this.stateCode);
                    // The dialog closes as soon as the request is queued, without waiting for the
                    // server reply.
                    dialog.cancel();
                }
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {dialog.cancel();}
        });

        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stateList.size() > 0) {
                    Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", stateList);
                    // ACTIVITY_REQUEST_CODE identifies the state selection result when it comes back to
                    // the activity.
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else Toast.makeText(getApplicationContext(),"State not available", Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
        // Touching outside does not close the dialog, so an address being typed is not lost by
        // accident.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Inserts a new address for the current retailer; the sheet is refreshed only after the server
     * answers, and failures are only logged.
     */
    public void saveRetAddress(String address,String category,String stateName,int stateCode) {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("axn", "get/insertRetAddress");
        jsonParams.put("listedDrCode", retailerId);
        jsonParams.put("address", address);
        jsonParams.put("stateName", stateName);
        jsonParams.put("stateCode", stateCode);
        jsonParams.put("category", category);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null && !res.equals("")) {
                        SanSalesApplication.printUsrLog(TAG, "dfs:" + res.toString());
                        // Any non-empty reply is taken as success and the list is fetched again so
                        // the sheet shows the new address; the reply content itself is not
                        // checked.
                        getRetAddress(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
            }
        });
    }
    /**
     * Same request as saveRetAddress plus the row id, which picks the stored address to overwrite.
     */
    public void editRetAddress(String address,String slno,String category,String stateName,int stateCode) {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("axn", "get/updateRetAddress");
        jsonParams.put("listedDrCode", retailerId);
        jsonParams.put("address", address);
        jsonParams.put("stateName", stateName);
        jsonParams.put("stateCode", stateCode);
        jsonParams.put("id", slno);
        jsonParams.put("category", category);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null && !res.equals("")) {
                        SanSalesApplication.printUsrLog(TAG, "dfs:" + res.toString());
                        getRetAddress(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
            }
        });
    }
    /**
     * Deletes one address by id; unlike the other calls the retailer code comes from the argument
     * rather than from retailerId.
     */
    public void deleteRetAddress(String ListedDrCode,String slno) {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("axn", "get/deleteRetAddress");
        jsonParams.put("listedDrCode", ListedDrCode);
        jsonParams.put("id", slno);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null && !res.equals("")) {
                        SanSalesApplication.printUsrLog(TAG, "dfs:" + res.toString());
                        getRetAddress(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
            }
        });
    }
    /**
     * Fetches the retailer's saved addresses and rebuilds the list shown in the bottom sheet; key
     * is passed through unchanged to showBottomSheetDialog.
     */
    public void getRetAddress(int key) {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("axn", "get/retAddress");
        jsonParams.put("listedDrCode", retailerId);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null on an HTTP error status; the resulting exception is caught
                    // below and the sheet is simply not refreshed.
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null) {
                        // The list is rebuilt from scratch on every fetch, so entries from an
                        // earlier call or a deleted address never linger.
                        retAddressModelList.clear();
                        // For a new order the retailer's own address is placed first as an "Other"
                        // entry with the session state code, so the sheet always has at least one
                        // choice; when editing an order this entry is left out.
                        if (editOrder==0) {
                            RetailerAddressModel retailerAddressModel=new RetailerAddressModel(retailerId,retAddress,"","Other","", Constant.STATE_CODE);
                            retAddressModelList.add(retailerAddressModel);
                        }
                        // The server signals no saved addresses with the body "null", sometimes
                        // preceded by CRLF; parsing that as a JSON array would throw, so both
                        // forms are skipped and only the default entry, if any, remains.
                        if(!res.equals("\r\nnull") && !res.equals("null")){
                            JSONArray jsonArray = new JSONArray((res.toString()));
                            SanSalesApplication.printUsrLog(TAG, "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                RetailerAddressModel retailerAddressModel=new RetailerAddressModel();

                                if (jsonObject.has("ListedDrCode")) {
                                    retailerAddressModel.setListedDrCode(jsonObject.getString("ListedDrCode"));
                                }
                                if (jsonObject.has("Address")) {
                                    retailerAddressModel.setRetAddress(jsonObject.getString("Address"));
                                }
                                if (jsonObject.has("id")) {
                                    retailerAddressModel.setId(jsonObject.getString("id"));
                                }
                                if (jsonObject.has("Category")) {
                                    retailerAddressModel.setCategory(jsonObject.getString("Category"));
                                }
                                if (jsonObject.has("State_Name")) {
                                    retailerAddressModel.setStateName(jsonObject.getString("State_Name"));
                                }

                                // State_Code is read as text first so that a JSON null, which
                                // getString returns as the text "null", is skipped instead of
                                // making getInt throw and abort the whole list.
                                if (jsonObject.has("State_Code") && jsonObject.getString("State_Code")!=null && !jsonObject.getString("State_Code").equals("null")) {
                                    retailerAddressModel.setStateCode(jsonObject.getInt("State_Code"));
                                }

                                // The presence test uses the key "addr_edit_delete " with a
                                // trailing space, while the null checks read "addr_edit_delete"
                                // without it; the value is then read from the spaced key, so only
                                // a response carrying the spaced key can set the flag.
                                if (jsonObject.has("addr_edit_delete ") && jsonObject.getString("addr_edit_delete")!=null && !jsonObject.getString("addr_edit_delete").equals("null")) {
                                    retailerAddressModel.setAddrEditDelete(jsonObject.getInt("addr_edit_delete "));
                                }
                                retAddressModelList.add(retailerAddressModel);
                            }
                        }
                        // The sheet opens only when something is listed, so editing an order for a
                        // retailer with no saved addresses shows nothing.
                        if (retAddressModelList.size()>0) {
                            showBottomSheetDialog(key);
                        }
                        SanSalesApplication.printUsrLog(TAG, "dfs:" + res.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
            }
        });

    }
    private class GetCategoryAsyntask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Categories are loaded for every screen except screenTypeMissed 4, and when editing
            // an order also not for screenType 1.
            if ((editOrder==0 && screenTypeMissed!=4) || (editOrder==1 && screenType!=PRIMARY_ORDER && screenTypeMissed!=4)){
                getCategoryList();
            }
            return null;
        }

    }
    private void getChannelList() {
        channelList.clear();
        try {
            // The channel list is fixed in code, so the ids here are what gets stored for a chosen
            // channel.
            JSONArray jsonArray = new JSONArray("[{\"id\":\"1\",\"name\":\"Store\"},{\"id\":\"2\",\"name\":\"Super Market\"},{\"id\":\"3\",\"name\":\"Hotel\"},{\"id\":\"4\",\"name\":\"Medical\"},{\"id\":\"5\",\"name\":\"Organic Shop\"},{\"id\":\"6\",\"name\":\"Institution\"},{\"id\":\"7\",\"name\":\"Bar\"},{\"id\":\"8\",\"name\":\"Other\"}]");
            for(int i=0;i<jsonArray.length();i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CategoryModel categoryModel=new CategoryModel(jsonObject.getInt("id"),jsonObject.getString("name"));
                channelList.add(categoryModel);
            }
            SanSalesApplication.printUsrLog(TAG, "getChannelList: "+channelList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void getStateList() {
        // State masters are stored per user, keyed by the current RSF code followed by
        // "Mas_State"; with nothing stored the previous list is kept.
        String res= Constant.getInstance().getValue(currentRsfCode+"Mas_State","");
        if (res != null && !res.equals("")) {
            stateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(res);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // 42 and 33 below are selection type values passed to SelectionModel; their
                    // meaning lies in that class.
                    SelectionModel selectionModel=new SelectionModel(jsonObject.getString("StateName"),jsonObject.getString("State_Code"),42);
                    stateList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getStateList: "+stateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getTemplateList() {
        String templateList=dbController.getResponse("vwRmksTemplate");
        SanSalesApplication.printUsrLog(TAG, "templateList"+templateList);
        if(templateList!=null && !templateList.equals("")) {
            // The field is cleared only when a template response exists, so an empty cache keeps
            // the previous templates.
            this.templateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(templateList );
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel=new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),33);
                    this.templateList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getTemplateList: "+this.templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Keeps on each product only the schemes that apply to this retailer or stockist and refreshes
     * the list; products without base schemes are left unchanged.
     */
    public void setschemeData(String retCode,String stockCode){
        if(productListAdapter.getProductList() == null || productListAdapter.getProductList().size() <= 0){
            return;
        }
        for(CategoryModel.ProductModel productModel :productListAdapter.getProductList()){
            List<CategoryModel.Scheme> schemeList = new ArrayList<>();
            if(productModel.getBaseSchemeList() != null && !productModel.getBaseSchemeList().isEmpty()) {
                for (int i = 0; i <productModel.getBaseSchemeList().size(); i++) {
                    CategoryModel.Scheme baseSchemeList = productModel.getBaseSchemeList().get(i);
                    // On screenType 2 a scheme naming retailers applies when its retailer codes
                    // contain retCode; a scheme with no retailer codes falls back to the stockist
                    // match. Matching is by substring, so a code that is part of a longer code
                    // also matches.
                    if (screenType==SECONDARY_ORDER) {
                        if (!baseSchemeList.getRetCode().equals("")) {
                            if (baseSchemeList.getRetCode().contains(retCode)) {
                                SanSalesApplication.printUsrLog(TAG, "Scheme not applicable for distributor: " + retCode);
                                schemeList.add(baseSchemeList);
                            }
                        } else {
                            if (baseSchemeList.getStockistCode().contains(stockCode))
                                schemeList.add(baseSchemeList);
                        }
                    } else {
                        if (baseSchemeList.getStockistCode().contains(stockCode)) {
                            SanSalesApplication.printUsrLog(TAG, "Scheme not applicable for distributor: "+stockCode);
                            schemeList.add(baseSchemeList);
                        }
                    }
                }
                // The filtered list replaces the previous one each time, so an empty list here
                // removes all schemes from the product.
                productModel.setSchemeList(schemeList);
            }
        }
        productListAdapter.notifyDataSetChanged();
    }

    /**
     * Free-of-charge limit check: packages times units per package plus free units must not exceed
     * the limit. For example 12 per package, 3 packages and 4 free gives 40, which passes a limit
     * of 40 but not 39.
     */
    private boolean isValidlist(int prPkgQty,int tobe_added_pkgs,int foc_handing_limit,int free_qty){
        int in_hand_qty=(prPkgQty*tobe_added_pkgs)+free_qty;
        return in_hand_qty<=foc_handing_limit;
    }
}
