package com.melratix.sanfmcg.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.FreeScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductGroupAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActivity extends AppCompatActivity {
    private static final String TAG = OrderActivity.class.getSimpleName();
    EditText et_search_product, et_template;
    TextView tv_route_target_label, tv_title_header,
            tv_cart_submit_name,
            prc_dt_item, prc_dt_qty, prc_dt_tlAmt, prc_to_pay, tv_dist_name,
            tv_crnt_date, tv_supplier, tv_billing_address, tv_shipping_address,
            tv_add_template, tv_name_label;
    public static RecyclerView rv_cart_screen, free_cart_screen;
    Button btn_add_product;
    ProductGroupAdapter productGroupadapter;
    ProductCategoryListAdapter productCategoryListAdapter;
    ProductCategoryAdapter productCategoryAdapter;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel> subCategoryList = new ArrayList<>();
    ArrayList<CategoryModel> groupList = new ArrayList<>();
    ArrayList<CategoryModel> subGroupList = new ArrayList<>();
    ArrayList<CategoryModel> filteredSubCategoryList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    ProductListAdapter productListAdapter;
    public static RecyclerView rv_uom_product_list;
    LinearLayout ns_root, ll_cart, ll_totl_dis, ll_retailer_address, ll_shipping_address,
            ll_billing_address_new, ll_remarks, llt_emptycan_total, ll_cart_screen, llt_po_number, ll_supplier_list;
    CartScreenAdapter cartScreenAdapter;
    public int currentPosition = -1;
    int categoryPosition = 0;
    int new_cat_position = 0;
    int group_position = 0;
    double totalAmount = 0;
    String stockistid = "", retailerId, superStockistCode = "", supplierCode = "";
    String retailerName = "";
    Location clocation;
    DBController dbController;
    String primaryLabel, superStockistLabel, secondaryLabel, distributorName;
    TextView tv_retailer_name, tv_route_target, tv_items_count, tv_total_cart_amt, tvOutstanding;
    ShimmerFrameLayout shimmerFrameLayout;
    ImageView et_billing_address, et_shipping_address;
    CheckBox cb_shipping_address;
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    String collectedAmt = "", dateOfIntrument = "", intrumenttype = "";
    String routeName;
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    ArrayList<SelectionModel> supplierList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    String currentScreenTimeStamp = "";
    EditText et_dist_prcnt, et_dist_amt;
    LinearLayout ll_retailer;
    TextView tv_rs;
    double disPercnt, distAmnt;
    int screenType = 2, screenTypeMissed = 0;
    String Addr1 = "", town_code = "";
    String currentRsfCode = "";
    String checkinTime;
    EditText edt_po_number;
    int MissedPosition;
    String template;
    List<CategoryModel.ProductModel> editingOrderList;
    int editOrder = 0;
    String Trans_Sl_No = "";
    String DCR_Code = "", POB = "", POB_Value = "", Cust_Code = "",
            Stockist_Code = "", Route = "", net_weight_value = "",
            rateMode = "", discount_price = "", TDPercent = "", Additional_Prod_Dtls = "",
            Additional_Prod_Code1 = "", Additional_Prod_Code = "", taxValue = "";
    String order_No, trans_detail_slno;
    int phoneOder;
    String po_number = "";
    String distributorLabel = "";
    String clusterId = "", ACCalls = "";
    String unitConversionListResponse = "";

    int schemeVisibility = 0;
    int schemeBased = 0;
    int prischemeVisibility = 0;
    int prischemeBased = 0;
    int ssschemeVisibility = 0;
    int ssschemeBased = 0;

    int filterType = 1, clOptionVisible = 0, isCallPreviewVisible = 1, superStockistVisible = 0;

    int editRateVisible = 0, stockBasedOrder = 0, prieditRateVisible = 0;
    int distBase = 0;
    int promoterCatalogNd = 0;
    String currentDate = "";
    ArrayList<SelectionModel> productTemplate = new ArrayList<>();
    int creditCheck = 0;
    int actionCreditCheck = 0;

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
        if (Constant.getInstance().getSetup("po_num_nd", 0, dbController) == 1 && screenType == 2) {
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
            screenType = intent.getIntExtra("screenType", 2);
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
            if (screenType == 2)
                missedDetails = Constant.getInstance().getValue("Missed_Values", "");
            else if (screenType == 1)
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
                    if (screenType == 2) {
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
                                        startActivityForResult(i, 2);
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
                                        startActivityForResult(i, 2);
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
        if (screenType == 2) {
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
            if (screenType == 2) {
                productRemarksNeed = Constant.getInstance().getSetup("Product_Remark", productRemarksNeed, dbController);
                schemeFreeNeed = Constant.getInstance().getSetup("OfferMode_web", schemeFreeNeed, dbController);
            }
            schemeFreeNeed = Constant.getInstance().getSetup("OfferMode_web", schemeFreeNeed, dbController);
        }
        if (intent.hasExtra("editOrder")) {
            editOrder = intent.getIntExtra("editOrder", 0);
            if (editOrder == 1) {
                if (screenType == 1) {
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
        if (screenType == 2
                && intent.hasExtra("retailerName")) {
            retailerName = intent.getStringExtra("retailerName");
            tv_retailer_name.setText(retailerName);
            tv_retailer_name.setVisibility(View.VISIBLE);

        }
        if (screenType == 1 && intent.hasExtra("distributorName")) {
            distributorName = intent.getStringExtra("distributorName");
            tv_retailer_name.setText(distributorName);
            tv_retailer_name.setVisibility(View.VISIBLE);
        }
        if (screenType == 2) {
            ll_retailer_address.setVisibility(View.VISIBLE);
            if (editOrder == 0) {
                cb_shipping_address.setChecked(true);
                ll_shipping_address.setVisibility(View.GONE);
            }
        }
        // Missed secondary orders are matched to this screen by retailer id, and missed primary
        // orders below by stockistid. Each branch replaces editingOrderList.
        if (screenType == 2 && intent.hasExtra("screenTypeMissed")) {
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
                                        startActivityForResult(i, 2);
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
        if (screenType == 1 && intent.hasExtra("screenTypeMissed")) {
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
                                        startActivityForResult(i, 2);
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
        if (screenType == 1) {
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
        if (screenType == 1 && Constant.getInstance().getSetup("MR_SStockist_Nd", 0, dbController) == 1) {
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

        if (screenType == 1) {
            tv_title.setText("Order Screen (" + primaryLabel + ")");
        } else if (screenType == 3) {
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
                if ((screenType == 2 && distBase == 0 && superStockistCode.isEmpty()) ||
                        (screenType == 2 && distBase == 2 && stockistid.equals("") && editOrder == 0)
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
                    String msg = (screenType == 2) ? "Please Select" + distributorLabel : "Please Select Supplier";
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
                                                                if (screenType == 2) {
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
                                                                } else if (screenType == 1 && firstCallSelfie == 1 && !Constant.getInstance().getValue("secFirstCallSelfie", false)) {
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
                                                                    if (screenType == 1) {
                                                                        updatePrimaryDCROrder();
                                                                    } else {
                                                                        updateDCROrder();
                                                                    }
                                                                }
                                                            }

                                                        } else {
                                                            if (screenType == 2) {
                                                                secondaryOrderMissed();
                                                            } else if (screenType == 1) {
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
                            if (screenType == 2) {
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
                                    if (screenType == 2) {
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
                                    startActivityForResult(intent, 2);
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
                        String code = screenType == 2 ? superStockistCode : stockistid;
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
                    startActivityForResult(intent, 2);

                } else if (type == 8) {
                    for (SelectionModel data : randomNumberList) {
                        data.setType(type);
                    }
                    Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", randomNumberList);
                    intent.putExtra("index", -4);
                    intent.putExtra("inputType", 2);
                    startActivityForResult(intent, 2);

                } else if (type == 9) {
                    // change unit
                    Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", getUnitConversionList(productModel.getId()));
                    intent.putExtra("index", -3);
                    startActivityForResult(intent, 2);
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
                    startActivityForResult(intent, 2);
                } else if (type == 12) {
                    showSchemeDialog(productModel);
                } else if (type == 20) {
                    // increase quantity
                    int qty = productModel.getQuantity() + 1;
                    int orderConversion = productModel.getOrdConv();
                    int closingStock = productModel.getClosingStockOrder();
                    int qtyvalue = productModel.getFreeCount();
                    if (screenType == 2 && stockBasedOrder == 1) {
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
        if (screenType == 2 && ((distBase == 1) || (distBase == 2))) {

            String stockid = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
            productListAdapter.setSuperStockistCode(stockid);

        } else {
            String code = screenType == 2 ? superStockistCode : stockistid;
            productListAdapter.setSuperStockistCode(code);
            // Supplier and stockist ids apply only to the primary screen and are blank otherwise.
            productListAdapter.setSupplierCode(screenType == 1 ? superStockistCode : "");
            String stockistId = screenType == 1 ? stockistid : "";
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
        if (screenType == 1 && Constant.getInstance().getSetup("MR_SStockist_Nd", 0, dbController) == 1) {
            ll_supplier_list.setVisibility(View.VISIBLE);
            getSupplierList();
            cv_supplier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(OrderActivity.this, SelectionActivity.class);
                    i.putExtra("selectionList", supplierList);
                    startActivityForResult(i, 2);
                }
            });
        }
        else if(Constant.getInstance().isRateByDistBasedSetup(screenType, dbController) &&
                (Constant.getInstance().getValue("kUserType", 1) != 2 ||
                 Constant.getInstance().getSetup("Supplier_Master", 0, dbController) != 1)) {

            ll_supplier_list.setVisibility(View.VISIBLE);
            if (screenType == 2){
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
                            startActivityForResult(i, 2);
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
                        startActivityForResult(i, 2);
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

        if (screenType == 2) {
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
                startActivityForResult(intent, 2);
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
}
