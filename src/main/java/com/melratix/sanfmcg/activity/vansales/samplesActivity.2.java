package com.melratix.sanfmcg.activity.vansales;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class samplesActivity extends AppCompatActivity {


    private static final String TAG = samplesActivity.class.getSimpleName();
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    int categoryPosition = 0;
    double totalAmount = 0;
    public static RecyclerView rv_cart_screen, free_cart_screen;
    String stockistid = "";

    Button btn_add_product;

    TextView tv_items_count, tv_retailer_name, tv_route_target;
    LinearLayout ns_root;
    TextView tv_name_label;

    String superStockistLabel;
    TextView tv_total_cart_amt;
    CartScreenAdapter cartScreenAdapter;
    ProductCategoryListAdapter productCategoryListAdapter;
    SampleProductListAdapter sampleproductListAdapter;
    EditText et_search_product, et_dist_prcnt, et_dist_amt;
    String retailerName = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();

    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout ll_cart_screen;
    TextView tv_crnt_date, tv_rs;
    TextView prc_dt_item, prc_dt_qty, prc_dt_tlAmt, prc_to_pay;
    TextView tv_cart_submit_name, tv_dist_name, tv_billing_address, tv_shipping_address;
    double distAmnt, disPercnt, finalAmt = 0;
    DBController dbController;
    LinearLayout ll_remarks,ll_totl_dis;
    String primaryLabel, secondaryLabel;


    /**
     * Aggregated free quantity for one free-product name, used to build the free-items summary on
     * the cart screen.
     */
    public static class FreeItemDetails {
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

    String currentScreenTimeStamp = "";

    int screenType = 2;
    int screenTypeMissed = 0;
    int MissedPosition;
    EditText et_template;
    LinearLayout ll_cart;
    Location clocation;
    String collectedAmt = "", dateOfIntrument = "", intrumenttype = "";
    String template;
    String routeName;
    String checkinTime;
    String distributorName;
    String Addr1 = "";
    String town_code = "";
    String retailerId;
    String clusterId = "", currentRsfCode = "";
    int phoneOder, editOrder = 0;
    String order_No, trans_detail_slno;
    List<CategoryModel.ProductModel> editingOrderList;
    String Trans_Sl_No = "", DCR_Code = "", POB = "", POB_Value = "", Cust_Code = "", Stockist_Code = "";
    String Route = "", net_weight_value = "", rateMode = "";
    String discount_price = "", TDPercent = "", Additional_Prod_Dtls = "";
    String Additional_Prod_Code1 = "", Additional_Prod_Code = "";
    String taxValue = "";
    String ACCalls = "";
    public int currentPosition = -1;
    String unitConversionListResponse = "";
    int schemeVisibility = 0, schemeBased = 0;
    int clOptionVisible = 0, isCallPreviewVisible = 1;
    int superStockistVisible = 0;
    String superStockistCode = "", supplierCode = "";
    int filterType = 1, editRateVisible = 0;
    int stockBasedOrder = 0, prieditRateVisible = 0;
    int distBase = 0;
    String distributorLabel = "";
    String currentDate = "";
    int isCartScreen = 0;
    int productRemarksNeed = 0;
    int firstCallSelfie = 0;
    int rcpaId = 0;
    String retLatitude = "", retLongitude = "";
    String currentLatitude = "", currentLongitude = "";
    String retailerCatId = "", missedDate = "", hq_code = "", retAddress = "";
    String retailerMobNo = "", retailerEmailId = "", retailerSpecCode = "";

    /**
     * Loads the category and product list off the UI thread. It is skipped for missed-call screen
     * 4 and for primary-order edits, whose product list is loaded after the order details arrive.
     */
    private class GetCategoryAsyntask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // && binds tighter than ||. This reads as (new order and not missed screen 4) or
            // (editing a non-primary order and not missed screen 4).
            if (editOrder == 0 && screenTypeMissed != 4 || (editOrder == 1 && screenType != 1 && screenTypeMissed != 4)) {
                getCategoryList();
            }
            return null;
        }
    }

    /**
     * Builds the whole screen in a fixed order. It reads setup flags, then intent extras, then any
     * saved or missed order rows into editingOrderList. Only after that does it create the
     * adapters, since they read these fields once when configured.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        ImageButton toolbarBackBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton toolbarHomeBtn = findViewById(R.id.ib_home);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        et_search_product = findViewById(R.id.et_search_product);
        RecyclerView rv_alphabets = findViewById(R.id.rv_header_label);
        RecyclerView rv_product = findViewById(R.id.rv_samples);
        tv_items_count = findViewById(R.id.tv_items_count);
        tv_total_cart_amt = findViewById(R.id.tv_total_cart_amt);

        LinearLayout ll_submit = findViewById(R.id.ll_submit);
        LinearLayout llt_price = findViewById(R.id.llt_price);
        LinearLayout ll_photo = findViewById(R.id.ll_event_captures);
        tv_retailer_name = findViewById(R.id.tv_retailer_name);
        tv_route_target = findViewById(R.id.tv_route_target);
        ns_root = findViewById(R.id.ns_root);
        tv_name_label = findViewById(R.id.tv_name_label);
        ll_cart = findViewById(R.id.ll_cart);
        rv_cart_screen = findViewById(R.id.rv_cart);
        free_cart_screen = findViewById(R.id.free_cycle_view);
        ll_cart_screen = findViewById(R.id.ll_cart_view_screen);
        btn_add_product = findViewById(R.id.add_product);
        tv_dist_name = findViewById(R.id.tv_dist_name);
        tv_cart_submit_name = findViewById(R.id.tv_submit_name);
        prc_dt_item = findViewById(R.id.price_dt_item);
        prc_dt_qty = findViewById(R.id.price_dt_qty);
        prc_dt_tlAmt = findViewById(R.id.price_dt_tl_amt);
        prc_to_pay = findViewById(R.id.to_pay);
        tv_crnt_date = findViewById(R.id.tv_crnt_date);
        et_dist_prcnt = findViewById(R.id.et_dist_prcnt);
        et_dist_amt = findViewById(R.id.et_dist_amt);
        ll_totl_dis = findViewById(R.id.ll_totl_dis);
        tv_rs = findViewById(R.id.tv_rs);
        et_template = findViewById(R.id.et_template);
        ll_remarks = findViewById(R.id.ll_remarks);
        llt_price.setVisibility(View.INVISIBLE);
        toolbarHomeBtn.setVisibility(View.VISIBLE);
        toolbarHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            closePreviousActivity();
            }
        });

        currentDate = TimeUtils.getCurrentTime("dd-MMM-yyyy");
        toolbarBackBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        currentRsfCode = Constant.getRsfCode("", this);

        // Per-screen identifier made of "EK", the SF code and the current timestamp. It is built
        // once, so every action on this screen shares it.
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        dbController=new DBController(this);
        distributorLabel=Constant.getInstance().getSetup("StkCap","Distributor",dbController);
        getCompetitorDet();
        getChannelList();
        getStateList();
        getTemplateList();
        tv_rs.setText(""+Constant.CURRENCY_SYMBOL);
        unitConversionListResponse = dbController.getResponse("unitConversion");
        // Each flag falls back to the second argument when the setup has no value. Where a field
        // is passed as the fallback, its declared initial value acts as the default.
        firstCallSelfie = Constant.getInstance().getSetup("SelfieCall", 0,dbController);
        rcpaId = Constant.getInstance().getSetup("Product_RCPA", 0,dbController);
        String setupData=dbController.getResponse("setup");
        stockBasedOrder = Constant.getInstance().getSetup("stockBasedOrder", stockBasedOrder,dbController);
        distBase=Constant.getInstance().getSetup("DistBased", distBase,dbController);
        schemeVisibility = Constant.getInstance().getSetup("OfferMode", 0,dbController);
        editRateVisible = Constant.getInstance().getSetup("RateEditable", 0,dbController);
        prieditRateVisible = Constant.getInstance().getSetup("PriRateEditable", 0,dbController);
        if (schemeVisibility == 1)
            schemeBased = Constant.getInstance().getSetup("scheme_based", 0,dbController);
        filterType = Constant.getInstance().getSetup("searchFilterType", 1,dbController);
        clOptionVisible = Constant.getInstance().getSetup("Cl_Filter", 0,dbController);
        isCallPreviewVisible = Constant.getInstance().getSetup("PreCall", isCallPreviewVisible,dbController);


        Intent intent = getIntent();
        if (intent.hasExtra("MissedPosition")){
            MissedPosition = intent.getIntExtra("MissedPosition", 0);
        }
        if (intent.hasExtra("screenType")){
            screenType = intent.getIntExtra("screenType", 2);
        }
        if (intent.hasExtra("screenTypeMissed")) {
            screenTypeMissed = intent.getIntExtra("screenTypeMissed", 2);
        }
        // Missed-call screen 5 reopens a saved entry. The stored array is picked by screenType:
        // secondary (2) or primary (1).
        if(screenTypeMissed==5) {
            String missedResponce ="";
            if(screenType==2) {
                missedResponce = Constant.getInstance().getValue("Missed_Values","");
            }else if(screenType==1){
                missedResponce = Constant.getInstance().getValue("Missed_Values_Primary","");
            }
            JSONArray ja = new JSONArray();
            if (missedResponce != null && !missedResponce.equals("")) {
                try {
                    ja = new JSONArray(missedResponce);
                    // MissedPosition indexes the saved list. Each entry is itself an array: index
                    // 0 holds the report header, 1 the party, and 2 the product rows.
                    JSONArray ja_saved = new JSONArray(ja.get(MissedPosition).toString());
                    JSONObject jsonobj_stk;
                    JSONArray j_arr;
                    if (screenType == 2) {

                        j_arr = new JSONArray(ja_saved.getJSONObject(2).get("Activity_Sample_Report").toString());
                        jsonobj_stk = (JSONObject) ja_saved.getJSONObject(1).get("Activity_Doctor_Report");
                        retailerId  = jsonobj_stk.getString("doctor_code");

                        editingOrderList=new ArrayList<>();
                        try {
                            // getJSONObject(0) throws on an empty product array. The inner catch
                            // then leaves editingOrderList empty and editOrder unchanged.
                            if(j_arr.getJSONObject(0).length()>0){
                                superStockistCode=jsonobj_stk.getString("stockist_code");
                                Stockist_Code=jsonobj_stk.getString("stockist_code");
                                for (int i = 0; i < j_arr.length(); i++) {
                                    JSONObject jo = j_arr.getJSONObject(i);
                                    SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jo));
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(jo.getString("product_code"));
                                    // Every numeric field arrives as a string. A non-numeric value
                                    // throws NumberFormatException, which the JSONException
                                    // catches do not handle.
                                    productModel.setQuantity(Integer.valueOf(jo.getString("rx_Conqty")));
                                    productModel.setFreeCount(Integer.valueOf(jo.getString("free")));
                                    productModel.setUnitCode(jo.getString("UnitId"));
                                    productModel.setProductUnitName(jo.getString("UnitName"));
                                    productModel.setOrdConv(Integer.valueOf(jo.getString("OrdConv")));
                                    productModel.setPrice(Double.parseDouble(jo.getString("Rate")));
                                    productModel.setDiscountPercent(Double.parseDouble(jo.getString("discount_price")));
                                    editingOrderList.add(productModel);
                                    // editOrder becomes 1 only when at least one product row was
                                    // parsed.
                                    editOrder = 1;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {

                        j_arr = new JSONArray(ja_saved.getJSONObject(2).get("Activity_Stk_POB_Report").toString());
                        jsonobj_stk = (JSONObject) ja_saved.getJSONObject(1).get("Activity_Stockist_Report");
                        retailerId  = jsonobj_stk.getString("stockist_code");

                        editingOrderList=new ArrayList<>();
                        try {
                            if(j_arr.getJSONObject(0).length()>0){
                                // Primary entries take the supplier from Super_Stck_code.
                                // Secondary entries take it from stockist_code.
                                superStockistCode=jsonobj_stk.getString("Super_Stck_code");
                                for (int i = 0; i < j_arr.length(); i++) {
                                    JSONObject jo = j_arr.getJSONObject(i);
                                    SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jo));
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(jo.getString("product_code"));
                                    productModel.setQuantity(Integer.valueOf(jo.getString("rx_Conqty")));
                                    productModel.setFreeCount(Integer.valueOf(jo.getString("free")));
                                    productModel.setProductUnitName(jo.getString("product_unit_name"));
                                    productModel.setOrdConv(Integer.valueOf(jo.getString("OrdConv")));
                                    productModel.setPrice(Double.parseDouble(jo.getString("Rate")));
                                    productModel.setDiscountPercent(Double.parseDouble(jo.getString("discount_price")));
                                    editingOrderList.add(productModel);
                                    editOrder = 1;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    JSONObject jo_comm = (JSONObject) ja_saved.getJSONObject(0).get("Activity_Report_APP");
                    missedDate=jo_comm.getString("date");
                    clusterId=jo_comm.getString("Town_code");
                    Log.e("Activity1_Json", String.valueOf(jo_comm));
                    Log.e("Activity1_Retailer_Json", String.valueOf(jsonobj_stk));
                    Log.e("Activity1_Prod_Array", String.valueOf(ja_saved));
                    Log.e("Activity1_Prod_Array1", String.valueOf(j_arr));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // These extras run after the missed-entry parsing. When present, they override the
        // retailerId, date and clusterId taken from the saved entry.
        if (intent.hasExtra("date")) { missedDate = intent.getStringExtra("date"); }
        if (intent.hasExtra("retailerId")) { retailerId = intent.getStringExtra("retailerId"); }
        if (intent.hasExtra("clusterId")) { clusterId = intent.getStringExtra("clusterId"); }
        if (intent.hasExtra("ACCalls")) { ACCalls = intent.getStringExtra("ACCalls"); }
        if (intent.hasExtra("retLatitude")) { retLatitude = intent.getStringExtra("retLatitude"); }
        if (intent.hasExtra("retLongitude")) { retLongitude = intent.getStringExtra("retLongitude"); }
        if (intent.hasExtra("currentLatitude")) { currentLatitude = intent.getStringExtra("currentLatitude"); }
        if (intent.hasExtra("currentLongitude")) { currentLongitude = intent.getStringExtra("currentLongitude"); }
        if (intent.hasExtra("currentAddrss")) { currentLongitude = intent.getStringExtra("currentAddrss"); }
        if (intent.hasExtra("hq_code")) { hq_code = intent.getStringExtra("hq_code"); }
        if (intent.hasExtra("retCatId")) { retailerCatId = intent.getStringExtra("retCatId"); }
        if (intent.hasExtra("retMobileNo")) { retailerMobNo = intent.getStringExtra("retMobileNo"); }
        if (intent.hasExtra("retEmailId")) { retailerEmailId = intent.getStringExtra("retEmailId"); }
        if (intent.hasExtra("retSpecCode")) { retailerSpecCode = intent.getStringExtra("retSpecCode"); }

        SanSalesApplication.printUsrLog("sdfdf",retAddress);

        if(screenType==2){ productRemarksNeed=Constant.getInstance().getSetup("Product_Remark",productRemarksNeed,dbController); }

        // Edit mode has two sources. Primary orders (screenType 1) are fetched from the server.
        // All other orders are rebuilt from strings passed in the intent.
        if (intent.hasExtra("editOrder")) {
            editOrder = intent.getIntExtra("editOrder", 0);
            if(editOrder==1){
                if(screenType==1){
                    if(intent.hasExtra("Order_No")) {order_No = intent.getStringExtra("Order_No");}
                    if(intent.hasExtra("trans_detail_slno")) {trans_detail_slno = intent.getStringExtra("trans_detail_slno"); }
                    Map<String, Object> filterSF=new HashMap<>();
                    filterSF.put("axn","get/pmOrderDetails");
                    filterSF.put("Order_No",order_No);
                    filterSF.put("Trans_Detail_SlNo",trans_detail_slno);
                    filterSF.put("State_Code",Constant.STATE_CODE);
                    ApiInterface apiInterface =  ApiClient.getClient().create(ApiInterface.class);
                    Call<JsonArray> call = apiInterface.getPmOrderDt(filterSF);
                    // The response arrives asynchronously, after initViews has returned and the
                    // adapters exist.
                    call.enqueue(new Callback<JsonArray>() {
                        @Override
                        public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                            try {
                                JsonArray jsonArray = response.body();
                                if (jsonArray != null && !jsonArray.equals("")){
                                    JSONArray jsonarry = new JSONArray(jsonArray.toString());
                                    SanSalesApplication.printUsrLog("samplesActivity","PrimaryOrderDetail"+jsonArray.toString());
                                    if (jsonarry.length() > 0) {
                                        // The list is replaced only when the server returns at
                                        // least one row. Otherwise the previous list and category
                                        // state stay as they were.
                                        editingOrderList=new ArrayList<>();
                                        for (int inc = 0; inc < jsonarry.length(); inc++) {
                                            JSONObject jsonObject = jsonarry.getJSONObject(inc);
                                            // The header fields are overwritten on every row, so
                                            // the last row's values remain.
                                            Trans_Sl_No = jsonObject.getString("Trans_SlNo");
                                            DCR_Code = jsonObject.getString("DCR_Code");
                                            POB = jsonObject.getString("POB");
                                            POB_Value = jsonObject.getString("POB_Value");
                                            Stockist_Code = jsonObject.getString("stockist_code");
                                            superStockistCode=Stockist_Code;
                                            tv_retailer_name.setText(getDistributorName(Stockist_Code));
                                            distributorName = getDistributorName(Stockist_Code);
                                            rateMode = intent.getStringExtra("RateMode");
                                            discount_price = intent.getStringExtra("discount_price");
                                            String Product_Code = jsonObject.getString("Product_Code");
                                            int Free = jsonObject.getInt("Free");
                                            // getInt truncates a fractional rate. For example,
                                            // 12.75 becomes 12.
                                            int Rate = jsonObject.getInt("Rate");
                                            String Product_Unit_Code = jsonObject.getString("Product_Unit_Name");
                                            int Product_Unit_Value = jsonObject.getInt("Product_Unit_Value");
                                            int Qty = jsonObject.getInt("Qty");
                                            int Discount_Value=0;
                                            String Trans_POrd_No = jsonObject.getString("Trans_POrd_No");
                                            int Order_Flag=jsonObject.getInt("Order_Flag");
                                            int Division_Code=jsonObject.getInt("Division_Code");
                                            CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                            productModel.setCode(Product_Code);
                                            productModel.setQuantity(Qty);
                                            productModel.setFreeCount(Free);
                                            productModel.setPrice(Rate);
                                            productModel.setProductUnitName(Product_Unit_Code);
                                            productModel.setOrdConv(Product_Unit_Value);
                                            // Primary edits always start with a zero line
                                            // discount.
                                            productModel.setDiscountPercent(Discount_Value);
                                            productModel.setTrans_POrd_No(Trans_POrd_No);
                                            productModel.setOrder_flag(Order_Flag);
                                            productModel.setDivision_Code(Division_Code);
                                            editingOrderList.add(productModel);
                                        }
                                        SanSalesApplication.printUsrLog("samplesActivity","editingOrderList"+editingOrderList);
                                       // Categories load here because GetCategoryAsyntask skips
                                       // this case. Loading them only after editingOrderList is
                                       // filled lets the edited rows be applied.
                                       samplesActivity.this.getCategoryList();
                                    }
                                }
                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFailure(Call<JsonArray> call, Throwable t) {
                            SanSalesApplication.printUsrLog("samplesActivity","onFailure"+t.toString());
                        }
                    });
                }
                else{
                    Trans_Sl_No = intent.getStringExtra("Trans_Sl_No");
                    DCR_Code = intent.getStringExtra("DCR_Code");
                    POB = intent.getStringExtra("POB");
                    POB_Value = intent.getStringExtra("POB_Value");
                    Cust_Code = intent.getStringExtra("Cust_Code");
                    Stockist_Code = intent.getStringExtra("Stockist_Code");
                    superStockistCode=Stockist_Code;
                    phoneOder = intent.getIntExtra("OrderType", 0);
                    Route = intent.getStringExtra("Route");
                    net_weight_value = intent.getStringExtra("net_weight_value");
                    rateMode = intent.getStringExtra("rateMode");
                    discount_price = intent.getStringExtra("discount_price");
                    TDPercent = intent.getStringExtra("TDPercent");
                    Additional_Prod_Dtls = intent.getStringExtra("Additional_Prod_Dtls");
                    Additional_Prod_Code1 = intent.getStringExtra("Additional_Prod_Code1");
                    Additional_Prod_Code = intent.getStringExtra("Additional_Prod_Code");
                    taxValue = intent.getStringExtra("taxValue");
                    if(intent.hasExtra("tlDistAmnt")){
                        // A value that is not numeric throws NumberFormatException here.
                        distAmnt=Double.parseDouble(intent.getStringExtra("tlDistAmnt"));
                    }
                    if(intent.hasExtra("tlDistAmnt")){
                        disPercnt=Double.parseDouble(intent.getStringExtra("tlDistPtcnt"));
                    }

                    String billingAddress="";
                    if(intent.hasExtra("billingAddress")){
                        billingAddress=intent.getStringExtra("billingAddress");
                    }
                    String shippingAddress="";
                    if(intent.hasExtra("shippingAddress")){
                        shippingAddress=intent.getStringExtra("shippingAddress");
                    }
                    String templateName="";
                    if(intent.hasExtra("secOrdRemark")){
                        templateName=intent.getStringExtra("secOrdRemark");
                        et_template.setText(templateName);
                    }

                    // With no percentage, only the flat discount amount is restored.
                    if (disPercnt>0){
                        et_dist_prcnt.setText(""+disPercnt);
                        et_dist_amt.setText(""+distAmnt);
                    }else{
                        et_dist_amt.setText(""+distAmnt);
                    }
                    if (!billingAddress.equals("")){
                       tv_billing_address.setText(billingAddress);
                    }
                    if (!shippingAddress.equals("")){
                        tv_shipping_address.setText(shippingAddress);
                    }

                    // In this edit path the customer code stands for the retailer.
                    retailerId = Cust_Code;

                    // Additional_Prod_Code, Additional_Prod_Code1 and Additional_Prod_Dtls are
                    // "#"-separated lists whose segments line up by index i. Segment i of each
                    // describes the same product.
                    String array_prod_det[] = Additional_Prod_Code.split("#");
                    if (Additional_Prod_Code1 != null && !Additional_Prod_Code1.equals("")) {
                        String array_unit_det[] = Additional_Prod_Code1.split("#");
                        if (Additional_Prod_Dtls != null && !Additional_Prod_Dtls.equals("")) {
                            editingOrderList=new ArrayList<>();
                            String qtySplt[] = Additional_Prod_Dtls.split("#");
                            for (int i = 0; i < qtySplt.length; i++) {
                                String qtyStr = qtySplt[i].trim();
                                // Blank quantity segments are skipped and produce no product row.
                                if (!qtyStr.equals("")) {
                                    String prod_code = array_unit_det[i];
                                    try {
                                        if (!prod_code.equals("")) {
                                            // The product code is the text before the first "~" in
                                            // the unit segment. If there is no "~", indexOf
                                            // returns -1, substring throws, and the full segment
                                            // is kept.
                                            prod_code = prod_code.substring(0, prod_code.indexOf("~")).trim();
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }
                                    // Defaults to 1 when the segment cannot be parsed.
                                    int freeVal = 1;
                                    try {
                                        // Takes the text from one character after the last "@@" up
                                        // to "?", then keeps digits and dots. For example,
                                        // "x@@5?3-BOX" gives "@5", which becomes "5", which
                                        // becomes 5. A value like "5.0" makes parseInt throw, so
                                        // the default stays.
                                        String freeVal_T = qtyStr.substring(qtyStr.lastIndexOf("@@") + 1, qtyStr.indexOf("?")).trim();
                                        if (!freeVal_T.equals("")) {
                                            freeVal_T = freeVal_T.replaceAll("[^0-9.]", "");
                                            freeVal = Integer.parseInt(freeVal_T);
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }

                                    int gstPercent = 0;
                                    try {
                                        // Takes the text between the first "+" and the first "%".
                                        // It stays 0 if either marker is missing or out of order.
                                        String gstPERT = qtyStr.substring(qtyStr.indexOf("+") + 1, qtyStr.indexOf("%")).trim();
                                        if (!gstPERT.equals("")) {
                                            gstPERT = gstPERT.replaceAll("[^0-9.]", "");
                                            gstPercent = Integer.parseInt(gstPERT);
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }
                                    String prodQtyValue = "";
                                    String unitCodeTemp = "";
                                    try {
                                        // prodQtyValue starts at the first "@@". The unit code
                                        // lies between the following "?" and "-", with non-digits
                                        // removed.
                                        prodQtyValue = qtyStr.substring(qtyStr.indexOf("@@")).trim();
                                        unitCodeTemp = prodQtyValue.substring(prodQtyValue.indexOf("?") + 1, prodQtyValue.indexOf("-")).trim();
                                        if (!unitCodeTemp.equals("")) {
                                            unitCodeTemp = unitCodeTemp.replaceAll("[^0-9.]", "");
                                        }
                                    } catch (Exception ec) {
                                        // A parse failure resets the unit code. That in turn skips
                                        // the conversion lookup below.
                                        unitCodeTemp = "";
                                        ec.printStackTrace();
                                    }
                                    String unitName = "";
                                    try {
                                        // The unit name is everything after the first "-", with
                                        // digits and dots removed.
                                        unitName = prodQtyValue.substring(prodQtyValue.indexOf("-") + 1).trim();
                                        if (!unitName.equals("")) {
                                            unitName = unitName.replaceAll("[0-9.]", "");
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }
                                    // The conversion factor stays 1 unless a unit code was parsed
                                    // and getOrdQty succeeds.
                                    int OrdConv1 = 1;
                                    try {
                                        if (!unitCodeTemp.equals("")) {
                                            OrdConv1 = getOrdQty(prod_code, unitCodeTemp);
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }

                                    double price = 0;
                                    try {
                                        String priceT = array_prod_det[i];
                                        // The price is the numeric text from the first "*" of the
                                        // matching segment. An out-of-range index, or a missing
                                        // "*", leaves the price at 0.
                                        priceT = priceT.substring(priceT.indexOf("*")).trim();
                                        if (!priceT.equals("")) {
                                            priceT = priceT.replaceAll("[^0-9.]", "");
                                            price = Double.parseDouble(priceT);
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }

                                    double discPercent = 0;
                                    try {
                                        // The discount is read after the first "~", between the
                                        // next "%" and "-".
                                        String prodDisc = qtyStr.substring(qtyStr.indexOf("~") + 1).trim();
                                        prodDisc = prodDisc.substring(prodDisc.indexOf("%") + 1, prodDisc.indexOf("-")).trim();
                                        if (!prodDisc.equals("")) {
                                            prodDisc = prodDisc.replaceAll("[^0-9.]", "");
                                            discPercent = Double.parseDouble(prodDisc);
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }

                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(prod_code);
                                    // The values parsed above map onto these model fields exactly
                                    // as assigned.
                                    productModel.setQuantity(freeVal);
                                    productModel.setFreeCount(gstPercent);
                                    productModel.setUnitCode(unitCodeTemp);
                                    productModel.setProductUnitName(unitName);
                                    productModel.setOrdConv(OrdConv1);
                                    productModel.setPrice(price);
                                    productModel.setDiscountPercent(discPercent);
                                    editingOrderList.add(productModel);
                                }
                            }
                        }
                    }
                }
            }
        }


        if (intent.hasExtra("collectedAmt")) { collectedAmt = intent.getStringExtra("collectedAmt"); }
        if (intent.hasExtra("dateOfIntrument")) { dateOfIntrument = intent.getStringExtra("dateOfIntrument"); }
        if (intent.hasExtra("intrumenttype")) { intrumenttype = intent.getStringExtra("intrumenttype"); }
        if (intent.hasExtra("template")) { template = intent.getStringExtra("template"); }
        if (intent.hasExtra("routeName")) {
            routeName = intent.getStringExtra("routeName");
        }
        if (intent.hasExtra("stockistid")) {
            if(intent.getStringExtra("stockistid")!=null) {
                stockistid = intent.getStringExtra("stockistid");
            }
        }
        if (intent.hasExtra("distributorName")) { distributorName = intent.getStringExtra("distributorName"); }
        if (intent.hasExtra("checkinTime")) { checkinTime = intent.getStringExtra("checkinTime"); }
        if (intent.hasExtra("Addr1")) { Addr1 = intent.getStringExtra("Addr1"); }
        if (intent.hasExtra("town_code")) { town_code = intent.getStringExtra("town_code"); }
        if (intent.hasExtra("retailerId")) { retailerId = intent.getStringExtra("retailerId"); }
        if (intent.hasExtra("clusterId")) { clusterId = intent.getStringExtra("clusterId"); }
        if (intent.hasExtra("phoneOder")) { phoneOder = intent.getIntExtra("phoneOder", 0); }

        // For secondary orders, a saved missed-call entry is matched by retailerId against the
        // entries' "id". It replaces editingOrderList even when no match is found, which leaves
        // the list empty.
        if (screenType == 2 && intent.hasExtra("screenTypeMissed")){
            editingOrderList=new ArrayList<>();
            String missedResponce =Constant.getInstance().getValue("MissedValues","");
            if (missedResponce != null && !missedResponce.equals("")) {
                try {
                    JSONArray ja = new JSONArray(missedResponce);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        if(jo.getString("id").equals(retailerId)){
                            JSONArray j_arr = new  JSONArray(jo.getString("productDetails"));
                            // An entry whose productDetails array is empty throws here and aborts
                            // the rest of the loop.
                            JSONObject jsonObject = j_arr.getJSONObject(0);
                            SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jo));

                            if(jsonObject.length()>0){
                                superStockistCode=jo.getString("Order_Stk_code");
                                SanSalesApplication.printUsrLog("stockistis",getDistributorName(superStockistCode));
                                Stockist_Code=jo.getString("Order_Stk_code");
                                for (int j = 0; j < j_arr.length(); j++) {
                                    JSONObject jo1 = j_arr.getJSONObject(j);
                                    SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jo1));
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(jo1.getString("product_code"));
                                    productModel.setQuantity(Integer.valueOf(jo1.getString("rx_Conqty")));
                                    productModel.setFreeCount(Integer.valueOf(jo1.getString("free")));
                                    productModel.setUnitCode(jo1.getString("UnitId"));
                                    productModel.setProductUnitName(jo1.getString("UnitName"));
                                    productModel.setOrdConv(Integer.valueOf(jo1.getString("OrdConv")));
                                    productModel.setPrice(Double.parseDouble(jo1.getString("Rate")));
                                    productModel.setDiscountPercent(Double.parseDouble(jo1.getString("discount_price")));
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

        // For primary orders, the match is by stockistid, and the supplier list is refreshed for
        // the restored supplier.
        if (screenType==1 && intent.hasExtra("screenTypeMissed")){
            editingOrderList=new ArrayList<>();
            String missedResponce =Constant.getInstance().getValue("MissedValuesPrimary","");
            if (missedResponce != null && !missedResponce.equals("")) {
                try {
                    JSONArray ja = new JSONArray(missedResponce);
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject jo = ja.getJSONObject(i);
                        if(jo.getString("id").equals(stockistid)){
                            JSONArray j_arr = new  JSONArray(jo.getString("productDetails"));
                            JSONObject jsonObject = j_arr.getJSONObject(0);
                            SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jo));

                            if(jsonObject.length()>0){
                                superStockistCode=jo.getString("Super_Stck_order_code");
                                getSupplierList();
                                for (int j = 0; j < j_arr.length(); j++) {
                                    JSONObject jo1 = j_arr.getJSONObject(j);
                                    SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jo1));
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(jo1.getString("product_code"));
                                    productModel.setQuantity(Integer.valueOf(jo1.getString("rx_Conqty")));
                                    productModel.setFreeCount(Integer.valueOf(jo1.getString("free")));
                                    productModel.setProductUnitName(jo1.getString("product_unit_name"));
                                    productModel.setOrdConv(Integer.valueOf(jo1.getString("OrdConv")));
                                    productModel.setPrice(Double.parseDouble(jo1.getString("Rate")));
                                    productModel.setDiscountPercent(Double.parseDouble(jo1.getString("discount_price")));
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

        // Intent values given explicitly take precedence over the supplier code restored from
        // missed entries.
        if (intent.hasExtra("photoList")) { photoList = (ArrayList<PhotoModel>) intent.getSerializableExtra("photoList"); }
        if (intent.hasExtra("superStockistCode")) { superStockistCode = intent.getStringExtra("superStockistCode"); }
        if (intent.hasExtra("superStockistName")) { distributorName = intent.getStringExtra("superStockistName"); }


        if (screenType==1){
            // The super-stockist requirement applies only to primary orders, and only when
            // MR_SStockist_Nd is 1.
            int superStkn=Constant.getInstance().getSetup("MR_SStockist_Nd",0,dbController);
            if (superStkn==1){
                superStockistVisible=1;
            }
        }

        toolbarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (isCartScreen == 0) {
            tv_cart_submit_name.setText("Proceed");
        }

        secondaryLabel = getString(R.string.secondary_order);
        // Each caption falls back to a string resource when the setup value is empty. The
        // super-stockist caption also treats the literal "null" as empty.
        if (!Constant.getResponseFromArrayValue(setupData, "EDrCap").equals("")) {
            secondaryLabel = Constant.getResponseFromArrayValue(setupData, "EDrCap");
        }


        primaryLabel = getString(R.string.primary_order);
        if (!Constant.getResponseFromArrayValue(setupData, "EStkCap").equals("")) {
            primaryLabel = Constant.getResponseFromArrayValue(setupData, "EStkCap");
        }
        superStockistLabel = getString(R.string.super_stockist_order);
        if (!Constant.getResponseFromArrayValue(setupData, "ssorder_Caption").equals("") && !Constant.getResponseFromArrayValue(setupData, "ssorder_Caption").equals("null")) {
            superStockistLabel = Constant.getResponseFromArrayValue(setupData, "ssorder_Caption");
        }


        tv_title.setText("Samples Order Screen");
        // Missed screens 4 and 5 need live product rates. Without network the screen closes
        // instead of showing stale prices.
        if(screenTypeMissed==4||screenTypeMissed==5) {
            if (Constant.isNetworkAvailable(this)) {
                getMdProductRate();
            } else {
                closePreviousActivity();
            }
        }

        // The same button advances in two steps. The first tap (isCartScreen 0) builds the cart.
        // The second tap captures location and confirms submission.
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // && binds before ||. The distributor is required when distBase is 0. When
                // distBase is 2, the stockist is required only for new orders.
                if ((screenType == 2)&&(distBase==0) && superStockistCode.isEmpty() || ((screenType == 2)&&(distBase==2) && stockistid.equals("")&&editOrder==0)) {
                    Toast.makeText(samplesActivity.this, "Please select "+distributorLabel, Toast.LENGTH_SHORT).show();
                }else if (!isValidQty()) {
                    Toast.makeText(samplesActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT).show();
                }
                else if (Constant.getInstance().isRateByDistBasedSetup(screenType,dbController)&&
                        ((distBase == 0 && superStockistCode.equals("")) || (distBase == 2 && stockistid.equals("")&&editOrder==0)) ||
                        (superStockistVisible==1&&superStockistCode.isEmpty())||(superStockistVisible==1&&editOrder==1&&supplierCode.equals(""))){
                    Toast.makeText(samplesActivity.this, screenType == 2 ? "Please Select"+distributorLabel : "Please Select Supplier", Toast.LENGTH_SHORT).show();
                } else {
                    if(isCartScreen==0){
                        isCartScreen=1;
                        List<CategoryModel.ProductModel> productModelList=new ArrayList<>();
                        List<CategoryModel.ProductModel> productModelList1 =new ArrayList<>();
                        List<samplesActivity.FreeItemDetails> freeList=new ArrayList<>();

                        for (CategoryModel.ProductModel d:sampleproductListAdapter.getProductList()) {
                            // A product enters the cart if it has a quantity, a CL option, or any
                            // selected remark templates.
                            if (d.getQuantity() > 0 || d.getClOption() > 0 || d.getTemplateIds().length()>0) {
                                productModelList.add(d);
                            }
                        }

                        for (int i = 0; productModelList.size() > i; i++) {
                            CategoryModel.ProductModel cartScreenModel = productModelList.get(i);
                            int free = productModelList.get(i).getFreeCount();
                            List<CategoryModel.Scheme> schemeList = cartScreenModel.getSchemeList();
                            FreeItemDetails freeItemDetails=new FreeItemDetails();

                            // Free quantities are grouped by the scheme's offer product name when
                            // it has one, otherwise by the product's own name. Names are compared
                            // ignoring case.
                            if (free > 0) {
                                String free_Product_Name = cartScreenModel.getName();
                                if (schemeList.size() > 0){
                                    if(!schemeList.get(0).getOffProdNm().equals("")){
                                        free_Product_Name = schemeList.get(0).getOffProdNm();
                                    }
                                }
                                if (freeList.size()!=0){
                                    for (int j = 0;freeList.size() >j ; j++) {
                                        if (freeList.get(j).getFree_Product_Name().equalsIgnoreCase(free_Product_Name)){
                                            int free_Qty =free+freeList.get(j).getFree_Qty();
                                            freeItemDetails.setFree_Product_Name(free_Product_Name);
                                            freeItemDetails.setFree_Qty(free_Qty);
                                            freeList.remove(j);
                                            freeList.add(j,freeItemDetails);
                                            break;
                                        }else {
                                            freeItemDetails.setFree_Product_Name(free_Product_Name);
                                            freeItemDetails.setFree_Qty(free);
                                        }
                                    }
                                    freeList.add(freeItemDetails);
                                }else {
                                    freeItemDetails.setFree_Product_Name(free_Product_Name);
                                    freeItemDetails.setFree_Qty(free);
                                    freeList.add(freeItemDetails);
                                }
                            }
                        }

                        // The cart listener handles type codes 21 (increase), 22 (recalculate), 23
                        // (clear line) and 24 (change unit).
                        cartScreenAdapter.setProductModelList(productModelList, new OnProductClickListener() {
                            @Override
                            public void onClickProduct(int cp, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, int type) {
                                currentPosition = cp;
                                samplesActivity.this.categoryPosition = categoryPosition;
                                SanSalesApplication.printUsrLog(TAG, "onClickProduct: type " + type + " categoryPosition1 " + categoryPosition + "cp" + samplesActivity.this.categoryPosition + " itemPosition1 " + itemPosition);
                                if (type == 21) {
                                    int quantity = productModel.getQuantity() + 1;
                                    double discountPrice = productModel.getDiscountPercent();
                                    int sampleQty1 = productModel.getOrdConv();
                                    int stockQty = productModel.getClosingStockOrder();
                                    int freecnt=productModel.getFreeCount();
                                    if (screenType == 2 && stockBasedOrder == 1) {
                                        // With stock-based secondary orders, an increase that
                                        // fails isValidlist is rejected and the quantity stays
                                        // unchanged.
                                        if (!isValidlist(sampleQty1, quantity, stockQty,freecnt)) {
                                            Toast.makeText(samplesActivity.this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                        } else {
                                            productModel.setQuantity(quantity);
                                        }
                                    } else {
                                        productModel.setQuantity(quantity);
                                    }
                                    // Line total = price × quantity × unit conversion, less a
                                    // percentage discount. For example, price 10, quantity 3 and
                                    // conversion 12 give 360. A 5% discount takes off 18, leaving
                                    // 342.
                                    double total1 = (getActualPrice(productModel) * (productModel.getQuantity() * sampleQty1));
                                    double dscAmt1 = discountPrice;
                                    // At 0% the discount amount is 0, the same value as
                                    // discountPrice itself.
                                    if (discountPrice > 0) {
                                        dscAmt1 = (dscAmt1 / 100) * total1;
                                    }
                                    double totAmt=Constant.roundTwoDecimals(total1 - dscAmt1);
                                    productModel.setTotalAmount(totAmt);
                                    productModel.setDiscountAmt(dscAmt1);
                                } else if (type == 22) {
                                    double discountPrice = productModel.getDiscountPercent();
                                    int sampleQty1 = productModel.getOrdConv();
                                    double total1 = (getActualPrice(productModel) * (productModel.getQuantity() * sampleQty1));
                                    double dscAmt1 = discountPrice;
                                    if (discountPrice > 0) {
                                        dscAmt1 = (dscAmt1 / 100) * total1;
                                    }
                                    double totAmt=(total1 - dscAmt1);
                                    productModel.setTotalAmount(Constant.roundTwoDecimals(totAmt));
                                    productModel.setDiscountAmt(dscAmt1);
                                } else if (type == 23) {
                                    // Clearing zeroes the quantity and discount first, so the
                                    // recalculated total and discount both become 0.
                                    productModel.setQuantity(0);
                                    productModel.setFreeCount(0);
                                    productModel.setDiscountPercent(0);
                                    productModel.setClOption(0);
                                    int sampleQty1 = productModel.getOrdConv();
                                    double discountPrice = productModel.getDiscountPercent();
                                    double total1 = (getActualPrice(productModel) * (productModel.getQuantity() * sampleQty1));
                                    double dscAmt1 = discountPrice;
                                    if (discountPrice > 0) {
                                        dscAmt1 = (dscAmt1 / 100) * total1;
                                    }
                                    double totAmt=(total1 - dscAmt1);
                                    productModel.setTotalAmount(Constant.roundTwoDecimals(totAmt));
                                    productModel.setDiscountAmt(dscAmt1);
                                } else if (type == 24) {
                                    Intent intent = new Intent(samplesActivity.this, SelectionActivity.class);
                                    intent.putExtra("selectionList", getUnitConversionList(productModel.getId()));
                                    intent.putExtra("index", -3);
                                    // Request code 2 returns the chosen unit to onActivityResult.
                                    startActivityForResult(intent, 2);
                                    updateSchemeData(productModel);
                                }

                                // Schemes are re-evaluated after every change, but only when the
                                // distributor rate is valid.
                                if (productModel!=null && isValidDistributorRate()) {
                                    updateSchemeData(productModel);
                                }
                                // Runs after the line totals change, so the summary reflects them.
                                updateUI();
                            }

                            @Override
                            public void onClickProductPriceEdit(int cp, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {
                            }

                            @Override
                            public void onClickProductFreeEdit(int cp, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {
                            }

                            @Override
                            public void onClickCompetitorDet(int cp, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {
                            }
                        });
                        // The supplier code passed on depends on the order type: superStockistCode
                        // for secondary, stockistid for primary.
                        cartScreenAdapter.setSuperStockistCode(screenType == 2 ? superStockistCode : stockistid);
                        cartScreenAdapter.notifyDataSetChanged();
                        updateScreen();
                        SanSalesApplication.printUsrLog(TAG, "ScreenTypeValue" + isCartScreen);
                    } else {
                        ProgressDialog.show(samplesActivity.this);
                        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                            @SuppressLint({"MissingPermission", "NewApi"})
                            public void OnLocationRecived(Location loc) {
                                ProgressDialog.cancel();
                                // When GeoChk is 0, a location is mandatory. Otherwise submission
                                // continues even with a null location.
                                if (Constant.getInstance().getLoginSetup("GeoChk", 0,dbController) == 0 && loc == null) {
                                    Toast.makeText(samplesActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                } else {
                                    clocation = loc;
                                    new AlertDialog.Builder(samplesActivity.this)
                                            .setTitle("Order Confirmation")
                                            .setMessage("Do you want to Submit?")
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    Toast.makeText(samplesActivity.this, "Submitted Successfully", Toast.LENGTH_SHORT).show();
                                                    Intent intent = new Intent();
                                                    // closeActivity tells the calling screen to close as
                                                    // well.
                                                    intent.putExtra("closeActivity", true);
                                                    samplesActivity.this.setResult(RESULT_OK, intent);
                                                    finish();
                                                    dialog.dismiss();
                                                }})
                                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                            }
                        });
                    }
                }
            }
        });

        ll_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(samplesActivity.this, PhotoListActivity.class);
                intent.putExtra("distributorName", distributorName);
                intent.putExtra("retailerName", retailerName);
                intent.putExtra("routeName", routeName);
                if (photoList.size() > 0) {
                    intent.putExtra("photoList", photoList);
                }
                // Request code 3 returns the updated photo list.
                startActivityForResult(intent, 3);
            }
        });

        getRandomNumberList();

        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelList, samplesActivity.this, new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> productModelList, String catId, int position) {
                // Categories with no products only show a message and keep the current filter.
                if (productModelList.size() > 0) {
                    categoryPosition = position;
                    sampleproductListAdapter.filterListByCategory(productModelList.get(0).getCatid());
                    highlightPosition(position);
                } else {
                    Toast.makeText(samplesActivity.this, "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                }
            }
        });

        sampleproductListAdapter = new SampleProductListAdapter(productList, samplesActivity.this, screenType, screenTypeMissed, new OnProductClickListener() {
            @Override
            public void onClickProduct(int cp, CategoryModel.ProductModel CategoryModel, int categoryPosition, int itemPosition, int type) {
                currentPosition = cp;
                samplesActivity.this.categoryPosition = categoryPosition;
                if (type == 9) {
                    Intent intent = new Intent(samplesActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", getUnitConversionList((CategoryModel.getId())));
                    intent.putExtra("index", -3);
                    startActivityForResult(intent, 2);
                }
            }

            @Override
            public void onClickProductPriceEdit(int cp, CategoryModel.ProductModel CategoryModel, int categoryPosition, int itemPosition) {
                showEditPriceDialog(CategoryModel);
            }

            @Override
            public void onClickProductFreeEdit(int cp, CategoryModel.ProductModel CategoryModel, int categoryPosition, int itemPosition) {

            }

            @Override
            public void onClickCompetitorDet(int cp, CategoryModel.ProductModel CategoryModel, int categoryPosition, int itemPosition) {
                showCompetitorDet(CategoryModel, cp);
            }
        });
        // When the secondary order is distributor based (distBase 1 or 2), the stockist comes from
        // today's day plan, whether or not stock-based ordering is on.
        if (screenType == 2 && stockBasedOrder == 1 && (distBase==1||distBase==2)) {
            String stockist_id=Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
            sampleproductListAdapter.setSuperStockistCode(stockist_id);
        }else if (screenType==2&&(distBase==1||distBase==2)){
            String stockist_id=Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
            sampleproductListAdapter.setSuperStockistCode(stockist_id);
        }else{
            sampleproductListAdapter.setSuperStockistCode(screenType == 2 ? superStockistCode : stockistid);
            sampleproductListAdapter.setSupplierCode(screenType == 1 ? superStockistCode : "");
            sampleproductListAdapter.setStockistId(screenType == 1 ? stockistid : "");
        }

        // These settings must be applied before the adapter first shows data, since they control
        // how each row is drawn.
        sampleproductListAdapter.setEditOrder(editOrder);
        sampleproductListAdapter.setFilterType(filterType);
        sampleproductListAdapter.setSchemeVisibility(schemeVisibility);
        sampleproductListAdapter.setSchemeBased(schemeBased);
        sampleproductListAdapter.setClOptionVisible(clOptionVisible);
        sampleproductListAdapter.setEditRateVisible(editRateVisible);
        sampleproductListAdapter.setPriEditRateVisible(prieditRateVisible);
        sampleproductListAdapter.setStockBaseOrder(stockBasedOrder);
        sampleproductListAdapter.setVanSales(0);
        sampleproductListAdapter.setDistributorlabel(distributorLabel);
        sampleproductListAdapter.setProductRemarksNeed(productRemarksNeed);
        if (clOptionVisible == 1) {
            sampleproductListAdapter.setClLabel(Constant.getInstance().getSetup("clcap", "CL",dbController));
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
            public void afterTextChanged(Editable newText) {
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText ");
                // The filter is applied on every text change, in lowercase.
                sampleproductListAdapter.getFilter().filter(newText.toString().toLowerCase());
            }
        });

        et_search_product.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    Constant.performSearch(et_search_product, samplesActivity.this);
                    return true;
                }
                return false;
            }
        });


        btn_add_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns from the cart view to the product list without clearing quantities.
                isCartScreen = 0;
                SanSalesApplication.printUsrLog(TAG, "add_prd ScreenTypeValue" + isCartScreen);
                updateScreen();
            }

        });


        rv_alphabets.setLayoutManager(new LinearLayoutManager(samplesActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rv_alphabets.setAdapter(productCategoryListAdapter);

        rv_product.setLayoutManager(new LinearLayoutManager(samplesActivity.this));
        rv_product.setAdapter(sampleproductListAdapter);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(samplesActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_cart_screen.setLayoutManager(mLayoutManager);
        // The cart adapter starts with the same product list instance the product adapter holds.
        cartScreenAdapter = new CartScreenAdapter(samplesActivity.this, sampleproductListAdapter.getProductList());
        rv_cart_screen.setAdapter(cartScreenAdapter);
        cartScreenAdapter.setSchemeBased(schemeBased);
        cartScreenAdapter.setSchemeVisibility(schemeVisibility);
        cartScreenAdapter.setStockBaseOrder(stockBasedOrder);
        cartScreenAdapter.setProductRemarksNeed(productRemarksNeed);
        cartScreenAdapter.setScreenType(screenType);
        // The shimmer stays visible and the content stays hidden until category loading completes.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        GetCategoryAsyntask getCategoryAsyntask = new GetCategoryAsyntask();
        getCategoryAsyntask.execute();
        if (productRemarksNeed == 1) {
            getProductTemplates();
        }
        if (screenType == 2) {
            // The total-discount and remarks sections apply only to secondary orders. Remarks are
            // also hidden on missed screen 4.
            ll_totl_dis.setVisibility(View.VISIBLE);
            if (this.screenTypeMissed != 4) {
                ll_remarks.setVisibility(View.VISIBLE);
            } else {
                ll_remarks.setVisibility(View.GONE);
            }
        } else {
            ll_totl_dis.setVisibility(View.GONE);
            ll_remarks.setVisibility(View.GONE);
        }
        

        // Total discount percentage calculation
        et_dist_prcnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field means 0%, which clears the discount amount.
                disPercnt=0;
                if(!editable.toString().equals("")){
                    disPercnt=Double.parseDouble(editable.toString());
                }
                // Percentages up to 100 are applied to totalAmount. For example, 12.5% of 2000 is
                // 250, so 1750 is payable.
                if (disPercnt<=100){
                    distAmnt= Constant.roundTwoDecimals((disPercnt/100)*totalAmount);
                    if (distAmnt>0){
                        et_dist_amt.setText(""+distAmnt);
                    }else{
                        et_dist_amt.setText("");
                    }
                    finalAmt=totalAmount-distAmnt;
                    prc_to_pay.setText("");
                    tv_total_cart_amt.setText("");
                    prc_to_pay.setText(""+ Constant.roundTwoDecimals(finalAmt));
                    tv_total_cart_amt.setText(""+ Constant.roundTwoDecimals(finalAmt));
                }else{
                    // Clearing the field runs this watcher again with empty text, which resets the
                    // discount to 0.
                    et_dist_prcnt.setText("");
                    Toast.makeText(getApplicationContext(),"Please Enter the Percentage is less than 100 %",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Total discount amt calculation
        et_dist_amt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the amount field clears the percentage, so only one form of discount is
                // in effect. The percentage watcher then blanks the amount until the user types
                // one.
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
                SanSalesApplication.printUsrLog(TAG,""+editable.toString());
                // Empty text leaves distAmnt and the payable total as they were.
                if (!editable.toString().equals("")){
                    distAmnt=Double.parseDouble(editable.toString());
                    // The amount may equal but not exceed totalAmount. For example, 300 off 2000
                    // leaves 1700.
                    if (Double.parseDouble(et_dist_amt.getText().toString())<=totalAmount){
                        finalAmt=totalAmount-Double.parseDouble(et_dist_amt.getText().toString());
                        prc_to_pay.setText(""+ Constant.roundTwoDecimals(finalAmt));
                        tv_total_cart_amt.setText(""+ Constant.roundTwoDecimals(finalAmt));
                    }else{
                        et_dist_amt.setText("");
                        Toast.makeText(getApplicationContext(),"Please Enter Amount is less than Total Amount",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

}
