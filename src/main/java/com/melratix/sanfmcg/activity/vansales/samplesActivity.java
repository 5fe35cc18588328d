/*
 * Builds and submits a sample order for one customer. initViews reads setup flags and intent
 * extras, and may rebuild an earlier order from a saved missed entry, from the server or from
 * encoded extras. getCategoryList then joins cached category, product, rate, scheme, tax and stock
 * JSON into the lists both adapters show. Quantity, unit, free-count and discount edits come back
 * through adapter callbacks and onActivityResult, where updateSchemeData and updateUI recompute
 * totals into shared fields. The first submit press opens the cart; the second gets a location and
 * posts the payload, queues it offline, or rewrites the missed-entry cache.
 */
package com.melratix.sanfmcg.activity.vansales;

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
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.RetAddressAdapter;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.RetailerAddressModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.CallPreviewActivity;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.SchemeAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.listerner.OnComptrClickListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.listerner.OnRetAddressClickListener;
import com.melratix.sanfmcg.model.CompetitorModel;
import com.melratix.sanfmcg.model.StockBaseOrderModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for taking sample orders. Most state is held in fields and set up after the layout is
 * inflated.
 *
 * Shows the scheme dialog for a product, and looks up and loads distributor (stockiest) entries
 * from stored JSON data.
 *
 * Screen that saves a sample order into a missed-order entry kept in Constant's stored values,
 * under "MissedValuesPrimary", "Missed_Values_Primary" or "MissedValues", rather than sending it
 * straight away.
 *
 * Collects the quantities entered on the sample product list and writes them back into the cached
 * missed-visit entry at MissedPosition.
 *
 * Activity for picking sample products. Selection screens return through onActivityResult, and the
 * extras "type" and "id" decide which product field changes.
 *
 * Screen for choosing a retailer's billing and shipping addresses and loading rate lists for a
 * given date. Network results arrive on Retrofit callbacks and are stored in fields, so fields
 * such as missedDate, currentRsfCode and retailerId must be set before the loaders run.
 */
public class samplesActivity extends AppCompatActivity {

    /**
     * Request code for SelectionActivity pickers. Under this code, onActivityResult reads the
     * returned type extra to decide which field changes. The competitor and state pickers pass the
     * literal 2 instead of this name, so their results arrive in the same branch.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Values that screenType takes: 1 primary, 2 secondary and 3 super stockist. The branches
     * compare screenType with the literals 1, 2 and 3 rather than with these names, and
     * SECONDARY_ORDER supplies the field's default.
     */
    public static final int PRIMARY_ORDER = 1;
    public static final int SECONDARY_ORDER = 2;
    public static final int SUPER_STOCKIST_ORDER = 3;
    public static final int SECONDARY_MISSED_ORDER = 4;
    /**
     * Same number as the type 35 that the request-code-10 branch of onActivityResult checks for;
     * that branch only writes the returned name and id to the log.
     */
    public static final int ADDRESS_CATEGORY = 35;
    CartScreenAdapter cartScreenAdapter;
    /**
     * Static, so the field is shared by all instances and points at the cart list of whichever
     * screen ran initViews last; free_cart_screen below works the same way.
     */
    public static RecyclerView rv_cart_screen;
    ProductCategoryListAdapter productCategoryListAdapter;
    SampleProductListAdapter sampleproductListAdapter;
    AddAddressCategoryAdapter addAddressCategoryAdapter;

    /**
     * Categories in master order, each holding its own product list. getCategoryList clears and
     * refills it in place because the category strip adapter was built on this same list, and it
     * marks index 0 as selected after a load.
     */
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    /**
     * Flat list of every loaded product in category order. The product adapter is built on this
     * list, and updateSchemeData and the edit dialogs replace entries here by product code so both
     * views hold the updated model.
     */
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    /**
     * Index of the last chosen category, set by category clicks and by product callbacks that
     * report the product's category index.
     */
    int categoryPosition = 0;
    int totalItemsCount = 0;
    /**
     * Order total after per-product discount and tax, reset and rebuilt by updateUI. The
     * whole-order discount watchers work from it, and payloads subtract distAmnt from it.
     */
    double totalAmount = 0.0;
    /**
     * Index into the stored missed-entry array. It is read from the intent before the
     * screenTypeMissed 5 parse in initViews, and primaryOrderMissed1 and secondaryOrderMissed1 use
     * it to overwrite the same slot.
     */
    int MissedPosition;

    /**
     * Whole-order discount as a percent and as an amount. The et_dist_prcnt watcher derives the
     * amount from the percent, typing into et_dist_amt sets the amount directly, and payloads send
     * both and subtract distAmnt from totalAmount.
     */
    double disPercnt ;
    double distAmnt;


    /**
     * Sums of per-product discount and tax amounts, reset and rebuilt by updateUI. primaryOrder
     * and secondaryOrder send them, and subTotal is derived from tax_total.
     */
    double dis_total = 0.0;
    double tax_total = 0.0;
    double sub_total = 0.0;
    /**
     * Distributor id. An empty string means none is chosen, and the submit and rate checks test
     * for it with equals, so the intent value is copied only when it is not null.
     */
    String stockistid = "";
    String retailerName = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * Selection lists built from the caches. Each entry is built with the type number that
     * onActivityResult uses to tell picks apart: 9 unit, 7 free count, 11 distributor, 4 remark
     * template, 20 competitor.
     */
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    ArrayList<SelectionModel> supplierList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> productTemplate = new ArrayList<>();
    ArrayList<SelectionModel> competitorDetList = new ArrayList<>();
    LinearLayout ll_cart;
    LinearLayout ll_cart_screen;
    String target = "";
    TextView tv_route_target;
    EditText edt_po_number;
    String currentScreenTimeStamp="";
    /**
     * Defaults to secondary when the intent carries no screenType extra.
     */
    int screenType=SECONDARY_ORDER;
    /**
     * Marks entry for a missed date. Values 4 and 5 fetch rates for missedDate before loading
     * products, and 5 also rebuilds the order from the stored entry at MissedPosition.
     */
    int screenTypeMissed=0;
    String collectedAmt="";
    String dateOfIntrument="";
    String intrumenttype="";

    /**
     * Address controls of the cart. The billing and shipping texts come from the bottom sheet or
     * from edit extras, and a checked box sends the billing text as the shipping address.
     */
    ImageView et_billing_address;
    ImageView et_shipping_address;
    TextView tv_shipping_address;
    TextView tv_billing_address;
    CheckBox cb_shipping_address;
    String Addr1="";
    String town_code="";
    String currentRsfCode="";
    Button btn_add_product;
    public static RecyclerView free_cart_screen ;
    /**
     * Set to 1 while an existing order is being changed. getActualPrice then uses the product's
     * stored price instead of the rate maps, and getCategoryList copies quantities and prices from
     * editingOrderList.
     */
    int editOrder=0;
    /**
     * Products of the order being changed, built in initViews from a saved entry, the server or
     * intent strings. getCategoryList matches them to catalogue products by code, ignoring case
     * and surrounding spaces, and copies their values.
     */
    List<CategoryModel.ProductModel> editingOrderList;
    String Trans_Sl_No = "";
    String DCR_Code = "";
    String POB = "";
    String POB_Value = "";
    String Cust_Code="";
    String Stockist_Code ="";
    String Route="";
    String net_weight_value = "";
    String rateMode = "";
    String discount_price = "";
    String TDPercent = "";
    String Additional_Prod_Dtls = "";
    String Additional_Prod_Code1 = "";
    String Additional_Prod_Code = "";
    String taxValue = "";
    String clusterId = "";
    String ACCalls = "";
    /**
     * Captured once, when the activity object is created. secondaryOrder and the missed-entry
     * writers send it as meet and modified time, and it is passed to the preview.
     */
    String orderDateTime= TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    /**
     * Adapter position of the last product clicked. When a picker returns, onActivityResult
     * fetches the product at this position again, so the position must still point at the same
     * row.
     */
    public int currentPosition = -1;
    /**
     * Row of the competitor dialog whose name picker is open; the type 20 result is written to
     * that row.
     */
    public int cmptCurrentPosition = -1;
    /**
     * Set to "1" when any ordered product has RatedEdited 1. Every assignment in the screen sets
     * "1", so once set it stays "1" for later payloads.
     */
    String rateEdited = "";
    String unitConversionListResponse = "";
    /**
     * OfferMode setup flag. schemeBased is read only when this is 1; otherwise schemeBased stays 0
     * and updateSchemeData keeps the free count and discount the user entered.
     */
    int schemeVisibility = 0;
    int schemeBased = 0;
    int clOptionVisible = 0;
    /**
     * PreCall setup flag, default 1. When it is 1, a successful online submit opens
     * CallPreviewActivity instead of closing the screen.
     */
    int isCallPreviewVisible = 1;
    /**
     * Becomes 1 only on a primary screen whose setup has MR_SStockist_Nd set to 1; a super
     * stockist code is then required before submitting.
     */
    int superStockistVisible = 0;
    String superStockistCode="";
    String supplierCode="";
    int filterType = 1;
    int editRateVisible = 0;
    /**
     * When this is 1 on a secondary screen, every quantity, unit and free-count change must pass
     * isValidlist against the product's closing stock. Choosing a distributor on a type 4 missed
     * screen sets it back to 0.
     */
    int stockBasedOrder = 0;
    int prieditRateVisible = 0;
    /**
     * DistBased setup value. 0 needs superStockistCode; 2 needs stockistid for a new order; 1 and
     * 2 both take the product adapter's stockist from the day plan.
     */
    int distBase = 0;
    /**
     * Captions read from setup in initViews, each falling back to a string resource.
     */
    String primaryLabel;
    String secondaryLabel;
    String superStockistLabel;
    String distributorLabel = "";
    String currentDate = "";
    /**
     * 0 shows the product list and 1 shows the cart. The submit button moves the screen from 0 to
     * 1, and back or the add-product button return it to 0.
     */
    int isCartScreen = 0;
    int productRemarksNeed = 0;
    CompetitorAdapter competitorAdapter;
    int loadData = 0;
    LinearLayout ns_root;
    int firstCallSelfie = 0;
    /**
     * totalAmount minus distAmnt, as last shown in the to-pay and cart-total views.
     */
    double finalAmt = 0.0;
    int mode = 0;
    ArrayList<PhotoModel> callPhotoList = new ArrayList<>();
    int rcpaId = 0;
    String retLatitude = "";
    String retLongitude = "";
    String currentLatitude = "";
    String currentLongitude = "";
    String currentAddress = "";
    String retailerCatId = "";
    /**
     * Date the entry is for, taken from the saved entry or the intent, and sent as the date
     * parameter of both rate requests.
     */
    String missedDate = "";
    /**
     * Raw distributor and retailer rate JSON for missedDate, filled by getMdProductRate and
     * getMdRetProductRate. getCategoryList uses them in place of the cached lists only when
     * screenTypeMissed is 4.
     */
    String missedDtProductRateList = "";
    String missedDtRetProductRateList = "";
    /**
     * Key prefix for the stockist master on missed screens, where it replaces currentRsfCode.
     */
    String hq_code = "";
    /**
     * Addresses offered in the bottom sheet; getRetAddress clears and refills the list before each
     * showing.
     */
    List<RetailerAddressModel> retAddressModelList =new ArrayList<>();
    RetAddressAdapter retAddressAdapter;
    String retAddress = "";
    /**
     * Fixed channel categories built by getChannelList.
     */
    ArrayList<CategoryModel> channelList =new ArrayList<>();
    String addressCategory="";
    int addressCategoryId=0;
    int addressCatPosition=0;

    /**
     * State choices for the address dialog. stateCode holds the id from the last state pick or
     * from the address being edited.
     */
    ArrayList<SelectionModel> stateList =new ArrayList<>();
    int stateCode=0;
    /**
     * Order-remark templates, offered as type 33 entries.
     */
    ArrayList<SelectionModel> templateList =new ArrayList<>();
    String retailerMobNo = "";
    String retailerEmailId = "";
    String retailerSpecCode = "";
    String poNumber = "";
    String stktCode = "";
    String distributorName;
    String retailerId;
    /**
     * Set to the product's unit conversion when the price dialog opens.
     */
    double unitQty = 1.0;
    /**
     * Sent as PhoneOrderTypes. Edits read it from the OrderType extra, and other openings from the
     * phoneOder extra.
     */
    int phoneOder=0;
    /**
     * Order number of a primary edit, used to fetch its rows and sent back with the update.
     */
    String order_No;
    String routeName;
    LinearLayout ll_totl_dis;


    TextView prc_dt_item;
    TextView prc_dt_qty;
    TextView prc_dt_tlAmt;
    TextView prc_to_pay;
    TextView tv_add_template;
    EditText et_template;

    TextView tv_retailer_name;
    LinearLayout ll_remarks;
    String template ;
    String trans_detail_slno;
     /**
      * Cache access shared by every lookup; onDestroy sets it to null.
      */
     DBController dbController;
     /**
      * Location captured on the second submit press. Payloads and getAddress read their
      * coordinates from it.
      */
     Location clocation;
    String checkinTime;
   TextView tv_crnt_date;
   TextView tv_items_count;
    TextView tv_total_cart_amt;
    TextView tv_rs;
    TextView tv_state;
    EditText et_search_product;
    EditText et_dist_amt;
    EditText et_dist_prcnt;
    TextView tv_dist_name;
   TextView tv_name_label;
   TextView tv_cart_submit_name;
    ShimmerFrameLayout shimmerFrameLayout;
    private static final String TAG = samplesActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_samples);
        // All view binding, setup reads and data loading happen in initViews.
        initViews();

    }


    /**
     * Pairs a free product's display name with a free quantity. The submit handler and updateUI
     * collect these per name.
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

    /**
     * Runs getCategoryList off the main thread. getCategoryList posts its view updates back
     * through runOnUiThread.
     */
    private class GetCategoryAsyntask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // && binds tighter than ||, so the catalogue loads for new orders and for non-primary
            // edits. It does not load when screenTypeMissed is 4, because getMdRetProductRate
            // loads it after the rates arrive. It does not load for primary edits, because the
            // order-details callback loads it after the rows arrive.
            if (editOrder == 0 && screenTypeMissed != 4 || (editOrder == 1 && screenType != 1 && screenTypeMissed != 4)) {
                getCategoryList();
            }
            return null;
        }
    }

    /**
     * The order of work matters. Setup and intent values are read first because the adapters are
     * configured from them, and edit data must exist before GetCategoryAsyntask runs. The discount
     * watchers are attached last, so the edit prefill above them does not fire them.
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
        edt_po_number = findViewById(R.id.edt_po_number);
        tv_billing_address = findViewById(R.id.tv_billing_address);
        tv_shipping_address = findViewById(R.id.tv_shipping_address);
        cb_shipping_address = findViewById(R.id.cb_shipping_address);
        // The price strip starts invisible but keeps its space in the layout.
        llt_price.setVisibility(View.INVISIBLE);
        toolbarHomeBtn.setVisibility(View.VISIBLE);
        toolbarHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Finishes with RESULT_OK and closeActivity set, unlike the back button, which asks
            // first on the product list.
            closePreviousActivity();
            }
        });

        // Date text shown in the cart header by updateScreen.
        currentDate = TimeUtils.getCurrentTime("dd-MMM-yyyy");
        toolbarBackBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // Prefix of most cache keys read below. It must be set before getCompetitorDet,
        // getStateList and getCategoryList run.
        currentRsfCode = Constant.getRsfCode("", this);

        // eKey for the payloads, made of "EK", the user's SF code, a dash and the timestamp of
        // this moment, so each opening of the screen gives a different key.
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        dbController=new DBController(this);
        // Label used in the "Please select" messages; it falls back to Distributor when setup has
        // no StkCap.
        distributorLabel=Constant.getInstance().getSetup("StkCap","Distributor",dbController);
        // These calls fill the picker lists once. Their cache keys depend on currentRsfCode, which
        // is set above.
        getCompetitorDet();
        getChannelList();
        getStateList();
        getTemplateList();
        tv_rs.setText(""+Constant.CURRENCY_SYMBOL);
        // Unit conversion JSON is kept as a string and parsed again on each getUnitConversionList
        // or getOrdQty call.
        unitConversionListResponse = dbController.getResponse("unitConversion");
        firstCallSelfie = Constant.getInstance().getSetup("SelfieCall", 0,dbController);
        rcpaId = Constant.getInstance().getSetup("Product_RCPA", 0,dbController);
        String setupData=dbController.getResponse("setup");
        // The field's current value is passed as the default, so a missing setup entry keeps 0.
        stockBasedOrder = Constant.getInstance().getSetup("stockBasedOrder", stockBasedOrder,dbController);
        distBase=Constant.getInstance().getSetup("DistBased", distBase,dbController);
        schemeVisibility = Constant.getInstance().getSetup("OfferMode", 0,dbController);
        editRateVisible = Constant.getInstance().getSetup("RateEditable", 0,dbController);
        prieditRateVisible = Constant.getInstance().getSetup("PriRateEditable", 0,dbController);
        // schemeBased is read only when offers are on; otherwise it keeps 0 and slab schemes are
        // not applied.
        if (schemeVisibility == 1)
            schemeBased = Constant.getInstance().getSetup("scheme_based", 0,dbController);
        // Search filter mode for the product adapter, default 1.
        filterType = Constant.getInstance().getSetup("searchFilterType", 1,dbController);
        clOptionVisible = Constant.getInstance().getSetup("Cl_Filter", 0,dbController);
        isCallPreviewVisible = Constant.getInstance().getSetup("PreCall", isCallPreviewVisible,dbController);


        Intent intent = getIntent();
        // MissedPosition must be read before the screenTypeMissed 5 block, which indexes the
        // stored array with it.
        if (intent.hasExtra("MissedPosition")){
            MissedPosition = intent.getIntExtra("MissedPosition", 0);
        }
        // screenType is read before the parse below, which chooses cache keys and layouts by it.
        if (intent.hasExtra("screenType")){
            screenType = intent.getIntExtra("screenType", 2);
        }
        if (intent.hasExtra("screenTypeMissed")) {
            screenTypeMissed = intent.getIntExtra("screenTypeMissed", 2);
        }
        // Rebuilds an entry saved earlier for a missed date. The stored value is a JSON array of
        // entries. Each entry is itself an array: index 0 holds Activity_Report_APP, index 1 the
        // customer header and index 2 the product rows. A screenType other than 1 or 2 leaves the
        // value empty and skips the parse.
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
                    // The selected entry is parsed again from its text. An index outside the array
                    // throws a JSONException, which the outer catch below takes, and then nothing
                    // from the entry is loaded.
                    JSONArray ja_saved = new JSONArray(ja.get(MissedPosition).toString());
                    JSONObject jsonobj_stk;
                    JSONArray j_arr;
                    if (screenType == 2) {

                        // Secondary entries keep the rows under Activity_Sample_Report and the
                        // customer under Activity_Doctor_Report, whose doctor_code becomes
                        // retailerId.
                        j_arr = new JSONArray(ja_saved.getJSONObject(2).get("Activity_Sample_Report").toString());
                        jsonobj_stk = (JSONObject) ja_saved.getJSONObject(1).get("Activity_Doctor_Report");
                        retailerId  = jsonobj_stk.getString("doctor_code");

                        editingOrderList=new ArrayList<>();
                        try {
                            // An empty first object means the entry has no saved rows, while an
                            // empty array throws and the inner catch leaves editingOrderList
                            // empty. Each saved row sets editOrder to 1, so prices come from the
                            // stored Rate.
                            if(j_arr.getJSONObject(0).length()>0){
                                superStockistCode=jsonobj_stk.getString("stockist_code");
                                Stockist_Code=jsonobj_stk.getString("stockist_code");
                                for (int i = 0; i < j_arr.length(); i++) {
                                    JSONObject jo = j_arr.getJSONObject(i);
                                    SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jo));
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(jo.getString("product_code"));
                                    // Numbers were saved as strings, so each one is read with
                                    // getString and then converted.
                                    productModel.setQuantity(Integer.valueOf(jo.getString("rx_Conqty")));
                                    productModel.setFreeCount(Integer.valueOf(jo.getString("free")));
                                    productModel.setUnitCode(jo.getString("UnitId"));
                                    productModel.setProductUnitName(jo.getString("UnitName"));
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
                    } else {

                        // Primary entries keep rows under Activity_Stk_POB_Report and the
                        // distributor under Activity_Stockist_Report. Its stockist_code becomes
                        // retailerId and its Super_Stck_code becomes the supplier. These rows
                        // carry product_unit_name but no UnitId, so the unit code is not set.
                        j_arr = new JSONArray(ja_saved.getJSONObject(2).get("Activity_Stk_POB_Report").toString());
                        jsonobj_stk = (JSONObject) ja_saved.getJSONObject(1).get("Activity_Stockist_Report");
                        retailerId  = jsonobj_stk.getString("stockist_code");

                        editingOrderList=new ArrayList<>();
                        try {
                            if(j_arr.getJSONObject(0).length()>0){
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
                    // Both layouts share index 0, which supplies missedDate for the rate requests
                    // and the town used as clusterId.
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

        // Extras present in the intent replace values parsed from a saved entry, so a retailerId
        // extra wins over the entry's customer code.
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

        // Per-product remarks apply only to secondary orders.
        if(screenType==2){ productRemarksNeed=Constant.getInstance().getSetup("Product_Remark",productRemarksNeed,dbController); }

        // Edit mode. A primary edit fetches its rows from the server; any other screen rebuilds
        // them from extras passed by the caller.
        if (intent.hasExtra("editOrder")) {
            editOrder = intent.getIntExtra("editOrder", 0);
            if(editOrder==1){
                if(screenType==1){
                    if(intent.hasExtra("Order_No")) {order_No = intent.getStringExtra("Order_No");}
                    if(intent.hasExtra("trans_detail_slno")) {trans_detail_slno = intent.getStringExtra("trans_detail_slno"); }
                    Map<String, Object> filterSF=new HashMap<>();
                    // Request parameters for get/pmOrderDetails: the action, the order number, its
                    // detail serial number and the state code.
                    filterSF.put("axn","get/pmOrderDetails");
                    filterSF.put("Order_No",order_No);
                    filterSF.put("Trans_Detail_SlNo",trans_detail_slno);
                    filterSF.put("State_Code",Constant.STATE_CODE);
                    ApiInterface apiInterface =  ApiClient.getClient().create(ApiInterface.class);
                    Call<JsonArray> call = apiInterface.getPmOrderDt(filterSF);
                    // Retrofit delivers this callback on the main thread, so getCategoryList below
                    // runs there. GetCategoryAsyntask skips primary edits and leaves the load to
                    // this callback.
                    call.enqueue(new Callback<JsonArray>() {
                        @Override
                        public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                            try {
                                JsonArray jsonArray = response.body();
                                if (jsonArray != null && !jsonArray.equals("")){
                                    JSONArray jsonarry = new JSONArray(jsonArray.toString());
                                    SanSalesApplication.printUsrLog("samplesActivity","PrimaryOrderDetail"+jsonArray.toString());
                                    if (jsonarry.length() > 0) {
                                        editingOrderList=new ArrayList<>();
                                        // Header fields are assigned from every row, so the values
                                        // from the last row are the ones kept.
                                        for (int inc = 0; inc < jsonarry.length(); inc++) {
                                            JSONObject jsonObject = jsonarry.getJSONObject(inc);
                                            Trans_Sl_No = jsonObject.getString("Trans_SlNo");
                                            DCR_Code = jsonObject.getString("DCR_Code");
                                            POB = jsonObject.getString("POB");
                                            POB_Value = jsonObject.getString("POB_Value");
                                            Stockist_Code = jsonObject.getString("stockist_code");
                                            superStockistCode=Stockist_Code;
                                            // The header text and distributorName both come from
                                            // the stockist master. When the code is not found, the
                                            // lookup falls back to the current distributorName.
                                            tv_retailer_name.setText(getDistributorName(Stockist_Code));
                                            distributorName = getDistributorName(Stockist_Code);
                                            rateMode = intent.getStringExtra("RateMode");
                                            discount_price = intent.getStringExtra("discount_price");
                                            String Product_Code = jsonObject.getString("Product_Code");
                                            int Free = jsonObject.getInt("Free");
                                            int Rate = jsonObject.getInt("Rate");
                                            String Product_Unit_Code = jsonObject.getString("Product_Unit_Name");
                                            int Product_Unit_Value = jsonObject.getInt("Product_Unit_Value");
                                            int Qty = jsonObject.getInt("Qty");
                                            // Rows fetched for a primary edit start with a 0%
                                            // discount.
                                            int Discount_Value=0;
                                            String Trans_POrd_No = jsonObject.getString("Trans_POrd_No");
                                            // Trans_POrd_No, Order_Flag and Division_Code are kept
                                            // on the model. getCategoryList copies them across,
                                            // and updatePrimaryDCROrder sends them back.
                                            int Order_Flag=jsonObject.getInt("Order_Flag");
                                            int Division_Code=jsonObject.getInt("Division_Code");
                                            CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                            productModel.setCode(Product_Code);
                                            productModel.setQuantity(Qty);
                                            productModel.setFreeCount(Free);
                                            productModel.setPrice(Rate);
                                            productModel.setProductUnitName(Product_Unit_Code);
                                            productModel.setOrdConv(Product_Unit_Value);
                                            productModel.setDiscountPercent(Discount_Value);
                                            productModel.setTrans_POrd_No(Trans_POrd_No);
                                            productModel.setOrder_flag(Order_Flag);
                                            productModel.setDivision_Code(Division_Code);
                                            editingOrderList.add(productModel);
                                        }
                                        SanSalesApplication.printUsrLog("samplesActivity","editingOrderList"+editingOrderList);
                                       // Loads the catalogue only after editingOrderList is ready,
                                       // so the fetched quantities are applied to it. An empty
                                       // body or a failed call loads nothing.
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
                    // Secondary edits receive the order header from the caller as separate extras.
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
                    // The whole-order discount totals arrive as text and are parsed into the
                    // discount fields.
                    if(intent.hasExtra("tlDistAmnt")){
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

                    // The discount text watchers are attached at the end of initViews, so filling
                    // these fields here does not recompute distAmnt from a total that is still 0.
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

                    // The customer code of the edited order identifies the retailer for rates and
                    // addresses.
                    retailerId = Cust_Code;

                    // The three '#'-separated strings are aligned by index: entry i of each
                    // describes the same product. Additional_Prod_Code gives the price after '*',
                    // Additional_Prod_Code1 gives the product code before '~', and
                    // Additional_Prod_Dtls gives the quantity, free count, unit and discount.
                    String array_prod_det[] = Additional_Prod_Code.split("#");
                    if (Additional_Prod_Code1 != null && !Additional_Prod_Code1.equals("")) {
                        String array_unit_det[] = Additional_Prod_Code1.split("#");
                        if (Additional_Prod_Dtls != null && !Additional_Prod_Dtls.equals("")) {
                            editingOrderList=new ArrayList<>();
                            String qtySplt[] = Additional_Prod_Dtls.split("#");
                            // Blank quantity entries are skipped, but i still advances, so the
                            // three arrays stay aligned.
                            for (int i = 0; i < qtySplt.length; i++) {
                                String qtyStr = qtySplt[i].trim();
                                if (!qtyStr.equals("")) {
                                    String prod_code = array_unit_det[i];
                                    try {
                                        if (!prod_code.equals("")) {
                                            // The product code is the text before the first '~' of
                                            // the unit entry.
                                            prod_code = prod_code.substring(0, prod_code.indexOf("~")).trim();
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }
                                    // Each field below is cut out with indexOf. A missing marker
                                    // makes substring throw, and the catch keeps the default set
                                    // just before the try.
                                    int freeVal = 1;
                                    try {
                                        // Quantity: the text from the second '@' of the last '@@'
                                        // up to the first '?', with everything but digits and dots
                                        // removed. Example: "@@3?12-Box" gives "@3", then "3", so
                                        // the quantity is 3.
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
                                        // The digits between the first '+' and the first '%'
                                        // become the free count set below.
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
                                        // Unit code: the number between the first '?' and the
                                        // first '-', taken from the tail that starts at the first
                                        // '@@'. For "@@3?12-Box" it is "12". On failure it is
                                        // reset to empty, which leaves OrdConv1 at 1.
                                        prodQtyValue = qtyStr.substring(qtyStr.indexOf("@@")).trim();
                                        unitCodeTemp = prodQtyValue.substring(prodQtyValue.indexOf("?") + 1, prodQtyValue.indexOf("-")).trim();
                                        if (!unitCodeTemp.equals("")) {
                                            unitCodeTemp = unitCodeTemp.replaceAll("[^0-9.]", "");
                                        }
                                    } catch (Exception ec) {
                                        unitCodeTemp = "";
                                        ec.printStackTrace();
                                    }
                                    String unitName = "";
                                    try {
                                        // Unit name: everything after that '-' with digits and
                                        // dots removed, so "Box" in the same example.
                                        unitName = prodQtyValue.substring(prodQtyValue.indexOf("-") + 1).trim();
                                        if (!unitName.equals("")) {
                                            unitName = unitName.replaceAll("[0-9.]", "");
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }
                                    int OrdConv1 = 1;
                                    try {
                                        if (!unitCodeTemp.equals("")) {
                                            // Conversion factor for this product and unit, taken
                                            // from the cached unit list; getOrdQty returns 1 when
                                            // nothing matches.
                                            OrdConv1 = getOrdQty(prod_code, unitCodeTemp);
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }

                                    double price = 0;
                                    try {
                                        // Price: the part of the product entry from the first '*',
                                        // reduced to digits and dots, so "P9*45.50" gives 45.50.
                                        String priceT = array_prod_det[i];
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
                                        // Discount: after the first '~', the text between the next
                                        // '%' and the next '-', reduced to digits and dots.
                                        String prodDisc = qtyStr.substring(qtyStr.indexOf("~") + 1).trim();
                                        prodDisc = prodDisc.substring(prodDisc.indexOf("%") + 1, prodDisc.indexOf("-")).trim();
                                        if (!prodDisc.equals("")) {
                                            prodDisc = prodDisc.replaceAll("[^0-9.]", "");
                                            discPercent = Double.parseDouble(prodDisc);
                                        }
                                    } catch (Exception ec) {
                                        ec.printStackTrace();
                                    }

                                    // The quantity comes from the '@@…?' field and the free count
                                    // from the '+…%' field parsed above.
                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel();
                                    productModel.setCode(prod_code);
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
        // Day-wise remark, sent by primaryOrder and secondaryOrder after passing through
        // replaceAnd.
        if (intent.hasExtra("template")) { template = intent.getStringExtra("template"); }
        if (intent.hasExtra("routeName")) {
            routeName = intent.getStringExtra("routeName");
        }
        // A null extra is ignored, so stockistid keeps its empty default for the equals checks.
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

        // Any screenTypeMissed extra on a secondary screen reloads the order from the MissedValues
        // entry whose id equals retailerId. The list is emptied first, so only products from a
        // matching entry remain.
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
                            // An entry with an empty productDetails array throws here and is
                            // caught below, leaving the list empty.
                            JSONObject jsonObject = j_arr.getJSONObject(0);
                            SanSalesApplication.printUsrLog("jsonObject1", String.valueOf(jo));

                            if(jsonObject.length()>0){
                                // Order_Stk_code supplies both the distributor used for rates and
                                // the stockist of the order.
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

        // Primary counterpart: the MissedValuesPrimary entry is matched on stockistid, which
        // already holds the intent value read above, and Super_Stck_order_code gives the supplier.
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
                                // Fills supplierList from the supplier cache.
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

        // Photos chosen on an earlier screen; a request 3 result replaces them later.
        if (intent.hasExtra("photoList")) { photoList = (ArrayList<PhotoModel>) intent.getSerializableExtra("photoList"); }
        // These two extras replace the supplier code and distributor name taken from any saved
        // entry above.
        if (intent.hasExtra("superStockistCode")) { superStockistCode = intent.getStringExtra("superStockistCode"); }
        if (intent.hasExtra("superStockistName")) { distributorName = intent.getStringExtra("superStockistName"); }


        // A super stockist is required on primary screens when MR_SStockist_Nd is 1.
        if (screenType==1){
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
        // A non-empty caption in setup replaces the default label.
        if (!Constant.getResponseFromArrayValue(setupData, "EDrCap").equals("")) {
            secondaryLabel = Constant.getResponseFromArrayValue(setupData, "EDrCap");
        }


        primaryLabel = getString(R.string.primary_order);
        if (!Constant.getResponseFromArrayValue(setupData, "EStkCap").equals("")) {
            primaryLabel = Constant.getResponseFromArrayValue(setupData, "EStkCap");
        }
        superStockistLabel = getString(R.string.super_stockist_order);
        // The super stockist caption may be stored as the text "null", which counts as missing.
        if (!Constant.getResponseFromArrayValue(setupData, "ssorder_Caption").equals("") && !Constant.getResponseFromArrayValue(setupData, "ssorder_Caption").equals("null")) {
            superStockistLabel = Constant.getResponseFromArrayValue(setupData, "ssorder_Caption");
        }


        tv_title.setText("Samples Order Screen");
        // Missed-date screens need rates for missedDate from the server before products can load.
        // With no network the screen closes at once through closePreviousActivity.
        if(screenTypeMissed==4||screenTypeMissed==5) {
            if (Constant.isNetworkAvailable(this)) {
                getMdProductRate();
            } else {
                closePreviousActivity();
            }
        }

        // The first valid press opens the cart. A press while the cart is showing gets a location
        // and submits after confirmation.
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // && binds tighter than ||. On a secondary screen, DistBased 0 needs
                // superStockistCode, and DistBased 2 needs stockistid for a new order.
                if ((screenType == 2)&&(distBase==0) && superStockistCode.isEmpty() || ((screenType == 2)&&(distBase==2) && stockistid.equals("")&&editOrder==0)) {
                    Toast.makeText(samplesActivity.this, "Please select "+distributorLabel, Toast.LENGTH_SHORT).show();
                }else if (!isValidQty()) {
                    Toast.makeText(samplesActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT).show();
                }
                else if (Constant.getInstance().isRateByDistBasedSetup(screenType,dbController)&&
                        ((distBase == 0 && superStockistCode.equals("")) || (distBase == 2 && stockistid.equals("")&&editOrder==0)) ||
                        (superStockistVisible==1&&superStockistCode.isEmpty())||(superStockistVisible==1&&editOrder==1&&supplierCode.equals(""))){
                    // Shown when distributor-based rates need a code that is missing, when a
                    // required super stockist is empty, or when a super stockist edit has no
                    // supplierCode yet. supplierCode is set only by a type 11 pick during a
                    // primary edit.
                    Toast.makeText(samplesActivity.this, screenType == 2 ? "Please Select"+distributorLabel : "Please Select Supplier", Toast.LENGTH_SHORT).show();
                } else {
                    if(isCartScreen==0){
                        // isCartScreen becomes 1 before the cart list is built, so the next press
                        // takes the submit branch.
                        isCartScreen=1;
                        List<CategoryModel.ProductModel> productModelList=new ArrayList<>();
                        List<CategoryModel.ProductModel> productModelList1 =new ArrayList<>();
                        List<samplesActivity.FreeItemDetails> freeList=new ArrayList<>();

                        // Cart rows are the products with a quantity, a CL value or a remark
                        // template.
                        for (CategoryModel.ProductModel d:sampleproductListAdapter.getProductList()) {
                            if (d.getQuantity() > 0 || d.getClOption() > 0 || d.getTemplateIds().length()>0) {
                                productModelList.add(d);
                            }
                        }

                        for (int i = 0; productModelList.size() > i; i++) {
                            CategoryModel.ProductModel cartScreenModel = productModelList.get(i);
                            int free = productModelList.get(i).getFreeCount();
                            List<CategoryModel.Scheme> schemeList = cartScreenModel.getSchemeList();
                            FreeItemDetails freeItemDetails=new FreeItemDetails();

                            // Free quantities are grouped under the first scheme's offer product
                            // name when it has one, otherwise under the product's own name. Names
                            // are compared ignoring case.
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

                        // The cart adapter gets only the chosen rows and its own callback. Type 21
                        // adds one to the quantity, 22 recomputes the line, 23 clears it, and 24
                        // opens the unit picker.
                        cartScreenAdapter.setProductModelList(productModelList, new OnProductClickListener() {
                            @Override
                            public void onClickProduct(int cp, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, int type) {
                                currentPosition = cp;
                                samplesActivity.this.categoryPosition = categoryPosition;
                                SanSalesApplication.printUsrLog(TAG, "onClickProduct: type " + type + " categoryPosition1 " + categoryPosition + "cp" + samplesActivity.this.categoryPosition + " itemPosition1 " + itemPosition);
                                // Quantity plus one. Example: rate 10, ordConv 12, quantity 3
                                // becoming 4 and a 5% discount give 10 × 48 = 480, a discount of
                                // 24 and a total of 456. On stock-based secondary orders the
                                // increase is refused when it would exceed closing stock, and the
                                // line is recomputed at the old quantity.
                                if (type == 21) {
                                    int quantity = productModel.getQuantity() + 1;
                                    double discountPrice = productModel.getDiscountPercent();
                                    int sampleQty1 = productModel.getOrdConv();
                                    int stockQty = productModel.getClosingStockOrder();
                                    int freecnt=productModel.getFreeCount();
                                    if (screenType == 2 && stockBasedOrder == 1) {
                                        if (!isValidlist(sampleQty1, quantity, stockQty,freecnt)) {
                                            Toast.makeText(samplesActivity.this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                        } else {
                                            productModel.setQuantity(quantity);
                                        }
                                    } else {
                                        productModel.setQuantity(quantity);
                                    }
                                    double total1 = (getActualPrice(productModel) * (productModel.getQuantity() * sampleQty1));
                                    double dscAmt1 = discountPrice;
                                    // The stored discount is a percent. When it is 0, the amount
                                    // stays 0.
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
                                    // Clearing the line zeroes the quantity, free count, discount
                                    // and CL value, so the recomputed total is 0.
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
                                    // The unit result comes back as type 9. Because the cart is
                                    // showing, it is applied to cartScreenAdapter's product at
                                    // currentPosition.
                                    Intent intent = new Intent(samplesActivity.this, SelectionActivity.class);
                                    intent.putExtra("selectionList", getUnitConversionList(productModel.getId()));
                                    intent.putExtra("index", -3);
                                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                                    updateSchemeData(productModel);
                                }

                                // With a distributor chosen, updateSchemeData recomputes the
                                // line's scheme, free count, discount and tax. Otherwise
                                // isValidDistributorRate shows its prompt and only updateUI runs.
                                if (productModel!=null && isValidDistributorRate()) {
                                    updateSchemeData(productModel);
                                }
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
                        // Secondary carts take rates by superStockistCode; other screens take them
                        // by stockistid.
                        cartScreenAdapter.setSuperStockistCode(screenType == 2 ? superStockistCode : stockistid);
                        cartScreenAdapter.notifyDataSetChanged();
                        // Shows the cart and hides the product list.
                        updateScreen();
                        SanSalesApplication.printUsrLog(TAG, "ScreenTypeValue" + isCartScreen);
                    } else {
                        // Submit path: the progress dialog stays up until LocationFinder reports a
                        // location.
                        ProgressDialog.show(samplesActivity.this);
                        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                            @SuppressLint({"MissingPermission", "NewApi"})
                            public void OnLocationRecived(Location loc) {
                                ProgressDialog.cancel();
                                // A missing location blocks the submit only when the GeoChk login
                                // setup is 0.
                                if (Constant.getInstance().getLoginSetup("GeoChk", 0,dbController) == 0 && loc == null) {
                                    Toast.makeText(samplesActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                } else {
                                    // Stored so that the payload's location and geoaddress use
                                    // this fix.
                                    clocation = loc;
                                    new AlertDialog.Builder(samplesActivity.this)
                                            .setTitle("Order Confirmation")
                                            .setMessage("Do you want to Submit?")
                                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                    // The save closes the screen on the server's answer.
                                                    if (screenType == 2) {
                                                        secondaryOrder();
                                                    } else {
                                                        // Every screen other than secondary goes to
                                                        // primaryOrder, which also builds super stockist
                                                        // orders for screenType 3.
                                                        primaryOrder();
                                                    }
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
                // A request 3 result returns the edited photo list, which replaces photoList.
                Intent intent = new Intent(samplesActivity.this, PhotoListActivity.class);
                intent.putExtra("distributorName", distributorName);
                intent.putExtra("retailerName", retailerName);
                intent.putExtra("routeName", routeName);
                // The existing photos are passed only when there are some.
                if (photoList.size() > 0) {
                    intent.putExtra("photoList", photoList);
                }
                startActivityForResult(intent, 3);
            }
        });

        // Fills the free-count choices, falling back to 1, 2 and 5.
        getRandomNumberList();

        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelList, samplesActivity.this, new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> productModelList, String catId, int position) {
                // Filters by the category id of the category's first product. A category with no
                // products only shows a message.
                if (productModelList.size() > 0) {
                    categoryPosition = position;
                    sampleproductListAdapter.filterListByCategory(productModelList.get(0).getCatid());
                    highlightPosition(position);
                } else {
                    Toast.makeText(samplesActivity.this, "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The adapter is built on productList, the same list that getCategoryList clears and
        // refills, and getCategoryList calls filterList with it after each load.
        sampleproductListAdapter = new SampleProductListAdapter(productList, samplesActivity.this, screenType, screenTypeMissed, new OnProductClickListener() {
            @Override
            public void onClickProduct(int cp, CategoryModel.ProductModel CategoryModel, int categoryPosition, int itemPosition, int type) {
                currentPosition = cp;
                samplesActivity.this.categoryPosition = categoryPosition;
                // Type 9 opens the unit picker with this product's conversion entries; the result
                // comes back under ACTIVITY_REQUEST_CODE with type 9.
                if (type == 9) {
                    Intent intent = new Intent(samplesActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", getUnitConversionList((CategoryModel.getId())));
                    intent.putExtra("index", -3);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }

            @Override
            public void onClickProductPriceEdit(int cp, CategoryModel.ProductModel CategoryModel, int categoryPosition, int itemPosition) {
                // Opens the rate dialog, which recomputes the line and marks whether the rate was
                // changed.
                showEditPriceDialog(CategoryModel);
            }

            @Override
            public void onClickProductFreeEdit(int cp, CategoryModel.ProductModel CategoryModel, int categoryPosition, int itemPosition) {

            }

            @Override
            public void onClickCompetitorDet(int cp, CategoryModel.ProductModel CategoryModel, int categoryPosition, int itemPosition) {
                // Opens the competitor dialog for this product.
                showCompetitorDet(CategoryModel, cp);
            }
        });
        // Secondary screens with DistBased 1 or 2 take the stockist from the day plan whether or
        // not orders are stock based. Other cases use the codes set from the intent.
        if (screenType == 2 && stockBasedOrder == 1 && (distBase==1||distBase==2)) {
            String stockist_id=Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
            sampleproductListAdapter.setSuperStockistCode(stockist_id);
        }else if (screenType==2&&(distBase==1||distBase==2)){
            String stockist_id=Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
            sampleproductListAdapter.setSuperStockistCode(stockist_id);
        }else{
            // Primary screens also pass the super stockist as the supplier and the distributor as
            // the stockist id.
            sampleproductListAdapter.setSuperStockistCode(screenType == 2 ? superStockistCode : stockistid);
            sampleproductListAdapter.setSupplierCode(screenType == 1 ? superStockistCode : "");
            sampleproductListAdapter.setStockistId(screenType == 1 ? stockistid : "");
        }

        // The adapter is configured here, before GetCategoryAsyntask fills the list below.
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
        // The CL caption is read only when the CL option is shown, and defaults to "CL".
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
                // Every change filters the product list with the lower-cased text.
                sampleproductListAdapter.getFilter().filter(newText.toString().toLowerCase());
            }
        });

        et_search_product.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hands the field to Constant.performSearch and consumes the event;
                // other actions fall through.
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
                // Returns to the product list; the chosen quantities stay on the models.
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
        // The cart adapter starts on the product adapter's list. The first submit press replaces
        // that with only the chosen rows.
        cartScreenAdapter = new CartScreenAdapter(samplesActivity.this, sampleproductListAdapter.getProductList());
        rv_cart_screen.setAdapter(cartScreenAdapter);
        cartScreenAdapter.setSchemeBased(schemeBased);
        cartScreenAdapter.setSchemeVisibility(schemeVisibility);
        cartScreenAdapter.setStockBaseOrder(stockBasedOrder);
        cartScreenAdapter.setProductRemarksNeed(productRemarksNeed);
        cartScreenAdapter.setScreenType(screenType);
        // The shimmer stays until the UI runnable in getCategoryList hides it and shows ns_root.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        GetCategoryAsyntask getCategoryAsyntask = new GetCategoryAsyntask();
        getCategoryAsyntask.execute();
        // Templates are loaded only when per-product remarks are on.
        if (productRemarksNeed == 1) {
            getProductTemplates();
        }
        // The whole-order discount belongs to secondary orders. The remark box is also hidden on
        // type 4 missed screens.
        if (screenType == 2) {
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
                // Empty text means 0%. Example: totalAmount 500 and "10" give distAmnt 50 and
                // finalAmt 450. Setting et_dist_amt then runs that field's own watcher with the
                // same 50.
                disPercnt=0;
                if(!editable.toString().equals("")){
                    disPercnt=Double.parseDouble(editable.toString());
                }
                // Above 100 the field is cleared. Clearing runs this watcher again with empty
                // text, which resets the discount to 0.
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
                    et_dist_prcnt.setText("");
                    Toast.makeText(getApplicationContext(),"Please Enter the Percentage is less than 100 %",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Total discount amt calculation
        et_dist_amt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the amount field clears the percent. The percent watcher then sets
                // distAmnt to 0 and empties the amount, so a new amount starts from zero.
                // Returning false lets the touch still reach the field.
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
                // Empty text is ignored. Example: totalAmount 500 and "60" give finalAmt 440. An
                // amount above the total clears the field and shows a message.
                if (!editable.toString().equals("")){
                    distAmnt=Double.parseDouble(editable.toString());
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

    /**
     * Shows the product's schemes in a dialog. The full-width layout is copied from the window's
     * attributes and applied after show().
     */
    private void showSchemeDialog(CategoryModel.ProductModel productModel) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_scheme_view);
        TextView tvProductName = dialog.findViewById(R.id.tv_product_name);
        ImageButton ibClose = dialog.findViewById(R.id.ib_close);
        tvProductName.setText(productModel.getName());
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_scheme_view);
        SchemeAdapter schemeAdapter = new SchemeAdapter(productModel.getSchemeList(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(schemeAdapter);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Looks up a stockist's name by id in the cached stockist master, keyed by hq_code on missed
     * screens and by currentRsfCode otherwise. It returns the first matching name. With no cache,
     * no match or a parse error it returns the current distributorName, which can still be null.
     */
    private String getDistributorName(String distributor_text) {
        String partyData = "";
        if (screenTypeMissed == 4 || screenTypeMissed == 5) {
            partyData = Constant.getInstance().getValue(hq_code + "vwstockiest_Master_APP", "");
        } else {
            partyData = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        }
        if (partyData != null && !partyData.equals("")) {
            try {
                JSONArray jArr = new JSONArray(partyData);
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jsonObject = jArr.getJSONObject(i);
                    if (jsonObject.getString("id").equals(distributor_text)) {
                        String distributor_name = jsonObject.getString("name");
                        return distributor_name;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return distributorName;
    }

    /**
     * Fills distributorList with type 11 entries, the type that onActivityResult treats as a
     * distributor pick. When both town_name and Addr1 exist, Addr1 is set last and becomes the
     * area.
     */
    private void getDistributorList() {
        String partyData = "";
        if (screenTypeMissed == 4 || screenTypeMissed == 5) {
            partyData = Constant.getInstance().getValue(hq_code + "vwstockiest_Master_APP", "");
        } else {
            partyData = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        }
        if (partyData != null && !partyData.equals("")) {
            // The list is cleared only when the cache has data, so an empty cache keeps any
            // earlier entries.
            distributorList.clear();
            try {
                JSONArray jArr = new JSONArray(partyData);
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jsonObject = jArr.getJSONObject(i);
                    SelectionModel productModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                    if (jsonObject.has("town_name")) {
                        productModel.setArea(jsonObject.getString("town_name"));
                    }
                    if (jsonObject.has("Addr1")) {
                        productModel.setArea(jsonObject.getString("Addr1"));
                    }
                    if (jsonObject.has("town_code")) {
                        productModel.setTownCode(jsonObject.getString("town_code"));
                    }
                    distributorList.add(productModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Joins the cached masters into categoryModelList and productList. Each category gets the
     * products whose cateid matches its id. Each product gets its rate, retailer rates, schemes,
     * tax and stock rows and, when editing, the saved values. It runs on GetCategoryAsyntask's
     * thread or on the main thread from a callback, and posts view updates with runOnUiThread.
     */
    private void getCategoryList() {
        String categoryMaster = dbController.getResponse(currentRsfCode+"category_master");
        String productMaster = Constant.getInstance().getValue(currentRsfCode+"product_master", "");
        String sampleDistList = Constant.getInstance().getValue(currentRsfCode+"distributroRate", "");
        String sampleRetList = Constant.getInstance().getValue(currentRsfCode+"retailerRate", "");
        // Only type 4 missed screens use the rates fetched for missedDate; every other case reads
        // the cached lists.
        if(screenTypeMissed == 4) {
            sampleDistList = missedDtProductRateList;
            sampleRetList = missedDtRetProductRateList;
        } else {
              sampleDistList = Constant.getInstance().getValue(currentRsfCode+"distributroRate", "");
               sampleRetList = Constant.getInstance().getValue(currentRsfCode+"retailerRate", "");
        }

        String productStockUpdate = dbController.getResponse("stockUpdation");
        String schemeData = "", prodTaxDt  = "", taxMaster = "";
        // Schemes come from a different cache for each screen: schemes for secondary,
        // StockistSchemes for super stockist, PrimarySchemes otherwise.
        if(screenType == 2) {
            schemeData = dbController.getResponse("schemes");
        } else if (screenType == 3) {
             schemeData = dbController.getResponse("StockistSchemes");
        } else {
             schemeData = dbController.getResponse("PrimarySchemes");
        }
        prodTaxDt = dbController.getResponse("ProdTaxDets");
         taxMaster = dbController.getResponse("TaxMaster");
        // Each source is parsed on its own. A source that fails stays null and its step is
        // skipped. A missing category master skips the whole rebuild, but the views are still
        // refreshed.
        JSONArray CategoryListObjArry =  null;
        try {
            CategoryListObjArry = new JSONArray(
                    categoryMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray productListObjArry =  null;
        try {
            productListObjArry = new JSONArray(
                    productMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray distListObjArry =  null;
        try {
            distListObjArry = new JSONArray(sampleDistList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray schemeListObjArry =  null;
        try {
            schemeListObjArry = new JSONArray(schemeData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray prodTaxObjArry =  null;
        try {
            prodTaxObjArry = new JSONArray(prodTaxDt);
        } catch (JSONException e) {e.printStackTrace(); }
        JSONArray taxMasterObjArry =  null;
        try {
            taxMasterObjArry = new JSONArray(taxMaster);
        } catch (JSONException e) {e.printStackTrace(); }

        JSONArray productStockUpdateArry = null;
        if (productStockUpdate != null && !productStockUpdate.equals("")) {
            try {
                productStockUpdateArry = new JSONArray(productStockUpdate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONArray retListObjArry =  null;
        try {
            retListObjArry = new JSONArray(sampleRetList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (CategoryListObjArry != null && CategoryListObjArry.length() > 0) {
                // Both lists are cleared and refilled in place because the adapters hold these
                // same list objects.
                categoryModelList.clear();
                productList.clear();
                try {
                for (int i = 0; i < CategoryListObjArry.length(); i++) {
                        JSONObject child = CategoryListObjArry.getJSONObject(i);
                        // A category with id -1 is skipped.
                        if (child.getInt("id") != -1) {
                            int id = child.getInt("id");
                            int divCode = child.getInt("Division_Code");
                            String pcatId = child.getString("Product_Cat_Code");
                            String Name = child.getString("name");
                            String catImage = child.getString("Cat_Image");
                            String SampleQty = child.getString("SampleQty");;
                            CategoryModel model = new CategoryModel(id, divCode, pcatId, Name, catImage,SampleQty);

                            if (productListObjArry != null && productListObjArry.length() > 0) {
                                try {
                                ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
                                // Every product is scanned for every category, so the load costs
                                // categories times products.
                                for (int j = 0; j < productListObjArry.length(); j++) {
                                    int cateid = productListObjArry.getJSONObject(j).getInt("cateid");
                                    if (cateid == id) {
                                        String pid = productListObjArry.getJSONObject(j).getString("id");
                                        String catName = productListObjArry.getJSONObject(j).getString("name");
                                        String Sale_Erp_Code = productListObjArry.getJSONObject(j).getString("Sale_Erp_Code");
                                        String Unit = "";
                                        String BaseUnit = "";
                                        // Unit fields default to product_unit, Unit_code and
                                        // OrdConv. Secondary screens prefer the sale unit, the
                                        // base unit and OrdConvSec when present.
                                        int ordConv = 1;
                                        if(productListObjArry.getJSONObject(j).has("product_unit") && productListObjArry.getJSONObject(j).getString("product_unit") != null){
                                            Unit = productListObjArry.getJSONObject(j).getString("product_unit");
                                        }

                                        if(productListObjArry.getJSONObject(j).has("Unit_code") && productListObjArry.getJSONObject(j).getString("Unit_code") != null){
                                            BaseUnit = productListObjArry.getJSONObject(j).getString("Unit_code");
                                        }
                                        if(productListObjArry.getJSONObject(j).has("OrdConv")) {
                                            ordConv = productListObjArry.getJSONObject(j).getInt("OrdConv");
                                        }
                                        if(screenType == 2) {
                                            if(productListObjArry.getJSONObject(j).has("Product_Sale_Unit")) {
                                                Unit = productListObjArry.getJSONObject(j).getString("Product_Sale_Unit");
                                            }
                                            if(productListObjArry.getJSONObject(j).has("Base_Unit_code")) {
                                                BaseUnit = productListObjArry.getJSONObject(j).getString("Base_Unit_code");
                                            }
                                            if(productListObjArry.getJSONObject(j).has("OrdConvSec")) {
                                                ordConv = productListObjArry.getJSONObject(j).getInt("OrdConvSec");
                                            }
                                        }

                                        // These product fields are required; a missing one throws
                                        // and the catch below drops the rest of this category's
                                        // products.
                                        String ProductTypeCode = productListObjArry.getJSONObject(j).getString("Product_Type_Code");
                                        String impUrl = productListObjArry.getJSONObject(j).getString("Product_Image");
                                        String Description = productListObjArry.getJSONObject(j).getString("Product_Description");
                                        String NetWeight = productListObjArry.getJSONObject(j).getString("product_netwt");
                                        String Code = productListObjArry.getJSONObject(j).getString("Code");
                                        int pSlNo = productListObjArry.getJSONObject(j).getInt("pSlNo");
                                        double price = 0, discountAmount = 0, taxPercentage = 0;
                                        int qty = 0, free = 0, all_offer_quantity = 0, order_flag = 0;
                                        String trans_p_order_no = "";
                                        // When editing, a saved row with the same code, ignoring
                                        // case and surrounding spaces, and a positive quantity
                                        // supplies the quantity, free count, unit, conversion,
                                        // price and discount. If several rows match, the last one
                                        // wins. Primary rows also bring Trans_POrd_No and
                                        // Order_Flag, and Division_Code passes through the
                                        // all_offer_quantity local.
                                        if(editOrder == 1 && editingOrderList != null && editingOrderList.size() > 0) {
                                            for(CategoryModel.ProductModel productModel : editingOrderList) {
                                                if( (pid.trim().equalsIgnoreCase(productModel.getCode().trim())) && productModel.getQuantity() > 0) {
                                                    if(screenType == 1) {
                                                        qty =  productModel.getQuantity();
                                                        free = productModel.getFreeCount();
                                                        ordConv = productModel.getOrdConv();
                                                        price = productModel.getPrice();
                                                        Unit = productModel.getProductUnitName();
                                                        discountAmount = productModel.getDiscountPercent();
                                                        all_offer_quantity = productModel.getDivision_Code();
                                                        order_flag = productModel.getOrder_flag();
                                                        trans_p_order_no = productModel.getTrans_POrd_No();
                                                    } else {
                                                        qty =  productModel.getQuantity();
                                                        free = productModel.getFreeCount();
                                                        BaseUnit = productModel.getUnitCode();
                                                        Unit = productModel.getProductUnitName();
                                                        ordConv = productModel.getOrdConv();
                                                        price = productModel.getPrice();
                                                        discountAmount = productModel.getDiscountPercent();
                                                    }
                                                }
                                            }
                                        }
                                        // The catalogue values, or the edited ones chosen above,
                                        // build the product; quantities and codes are set right
                                        // after.
                                        CategoryModel.ProductModel productModel = new CategoryModel.ProductModel(pid, catName, Unit,
                                                ProductTypeCode, Description, BaseUnit,
                                                pSlNo, cateid, NetWeight, Code, ordConv);
                                        productModel.setImgUrl(impUrl);
                                        productModel.setQuantity(qty);
                                        productModel.setFreeCount(free);
                                        productModel.setDiscountPercent(discountAmount);
                                        productModel.setDivision_Code(all_offer_quantity);
                                        productModel.setOrder_flag(order_flag);
                                        productModel.setTrans_POrd_No(trans_p_order_no);
                                        productModel.setSaleErpCode(Sale_Erp_Code);

                                        // For stock-based secondary orders every stock row of this
                                        // product is kept, one per stockist, so a later pick can
                                        // be checked against that stockist's stock.
                                        if(screenType == 2) {
                                            if(stockBasedOrder == 1) {
                                                List<StockBaseOrderModel> stockBaseOrderModels = new ArrayList<>();
                                                if(productStockUpdateArry != null && productStockUpdateArry.length() > 0) {
                                                    try {
                                                        for (int stk = 0; stk < productStockUpdateArry.length(); stk++) {
                                                            JSONObject stockItem = productStockUpdateArry.getJSONObject(stk);
                                                            String PCode = stockItem.getString("PCode");
                                                            int Stock = stockItem.getInt("Stock");
                                                            String stk_Cd = stockItem.getString("Stockist_code");
                                                            int sales_qty = stockItem.getInt("SalQ");
                                                            if(productModel.getId().equals(PCode)) {
                                                                StockBaseOrderModel stockBaseOrderModel = new StockBaseOrderModel();
                                                                stockBaseOrderModel.setSales_qty(sales_qty);
                                                                stockBaseOrderModel.setStk_code(stk_Cd);
                                                                stockBaseOrderModel.setStock_piece(Stock);
                                                                stockBaseOrderModel.setStock_product_code(PCode);
                                                                stockBaseOrderModels.add(stockBaseOrderModel);
                                                                productModel.setStockBaseOrderModels(stockBaseOrderModels);
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }


                                        if(distListObjArry != null &&  distListObjArry.length() > 0) {
                                            try {
                                                for (int dist = 0; dist < distListObjArry.length(); dist++) {
                                                    JSONObject itemDist = distListObjArry.getJSONObject(dist);
                                                    String PCode = itemDist.getString("Product_Detail_Code");
                                                      // Only the first rate row for the product is used;
                                                      // the loop breaks after it.
                                                      if(PCode.equals(pid)) {
                                                          int StateCode = itemDist.getInt("State_Code");
                                                          int DivisionCode = itemDist.getInt("Division_Code");
                                                          double Distributor_Price = itemDist.getDouble("Distributor_Price");
                                                          double Retailor_Price = itemDist.getDouble("Retailor_Price");
                                                          double DistCasePrice = itemDist.getDouble("DistCasePrice");
                                                          String RetailCasePrice = itemDist.getString("RetailCasePrice");
                                                          String MRP_Price = itemDist.getString("MRP_Price");
                                                          double SS_Base_Rate = 0, SS_Case_Rate = 0;
                                                          String Product_Detail_Code = itemDist.getString("Product_Detail_Code");
                                                          // Super stockist rates are optional; without them
                                                          // both stay 0.
                                                          try {
                                                               SS_Base_Rate = itemDist.getDouble("SS_Base_Rate");
                                                               SS_Case_Rate =itemDist.getDouble("SS_Case_Rate");
                                                          } catch (JSONException e) {
                                                               e.printStackTrace();
                                                          }

                                                          productModel.setStateCod(StateCode);
                                                          productModel.setDivisionCode(DivisionCode);
                                                          productModel.setDistributorPrice(Distributor_Price);
                                                          productModel.setRetailerPrice(Retailor_Price);
                                                          productModel.setDistCasePrice(DistCasePrice);

                                                          // An edited order keeps its saved non-zero price.
                                                          // Otherwise the base price is SS_Base_Rate for super
                                                          // stockist, Retailor_Price for secondary and
                                                          // Distributor_Price for other screens. With no rate
                                                          // row, the price stays 0.
                                                          if(price != 0 && editOrder != 0) {
                                                              price = price;
                                                          } else {
                                                              if(screenType == 3){
                                                                  price = SS_Base_Rate;
                                                              } else if(screenType == 2) {
                                                                  price = Retailor_Price;
                                                              } else {
                                                                  price = Distributor_Price;
                                                              }
                                                          }


                                                          // Provisional line total, replaced once tax is
                                                          // known. Example: quantity 2, price 50 and ordConv 6
                                                          // give 600, and a 10% discount leaves 540.
                                                          double totalAmount = qty * price* ordConv;
                                                          double disAmount  = (discountAmount/100) * totalAmount;
                                                          totalAmount = totalAmount - disAmount;

                                                          productModel.setTotalAmount(totalAmount);
                                                          HashMap<String, Double> distList = new HashMap<>();
                                                          HashMap<String, Double> newDistList = new HashMap<>();
                                                          try {
                                                              // distList maps each stockist code to its price, and
                                                              // newDistList maps it to its Rate_in_piece.
                                                              // getActualPrice reads newDistList on secondary
                                                              // screens and distList on primary ones. Empty values
                                                              // stay 0.
                                                              if(itemDist.isNull("distList")) {} else {
                                                                  JSONArray itemArry = itemDist.getJSONArray("distList");
                                                                  for(int dt = 0; dt < itemArry.length(); dt++) {
                                                                      JSONObject delItem = itemArry.getJSONObject(dt);
                                                                      double rate = 0;
                                                                      double newRate = 0;
                                                                      try {
                                                                          if(delItem.getString("price")!=null){
                                                                                if(!delItem.getString("price").equals("")) {
                                                                                     rate = delItem.getDouble("price");
                                                                                }

                                                                          }
                                                                          if(delItem.getString("Rate_in_piece") != null && !delItem.getString("Rate_in_piece").equals("")) {
                                                                              newRate = delItem.getDouble("Rate_in_piece");
                                                                          }
                                                                      } catch (JSONException e) {
                                                                          e.printStackTrace();
                                                                      }
                                                                      distList.put(delItem.getString("Stockist_Code"), rate);
                                                                      newDistList.put(delItem.getString("Stockist_Code"), newRate);
                                                                  }
                                                              }
                                                          } catch (Exception e) {
                                                              e.printStackTrace();
                                                          }
                                                          // The price chosen above becomes the product's
                                                          // stored price, which getActualPrice falls back to.
                                                          productModel.setPrice(price);
                                                          productModel.setRetailCasePrice(RetailCasePrice);
                                                          productModel.setMrpPrice(MRP_Price);
                                                          productModel.setProcutDetailCode(Product_Detail_Code);
                                                          productModel.setSsBaseRate(SS_Base_Rate);
                                                          productModel.setSsCaseRate(SS_Case_Rate);
                                                          productModel.setDistList(distList);
                                                          productModel.setNewDistList(newDistList);
                                                          break;
                                                      }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        // Retailer rates keep only the rows whose cat_id equals
                                        // retailerCatId, mapping stockiest_code to Rate_in_piece.
                                        // Rows with an empty cat_id are skipped, so an empty
                                        // retailerCatId yields an empty map.
                                        if(retListObjArry != null &&  retListObjArry.length() > 0) {
                                            try {
                                                for (int retL = 0; retL < retListObjArry.length(); retL++) {
                                                    JSONObject itemRet = retListObjArry.getJSONObject(retL);
                                                    String PCode = itemRet.getString("Product_Detail_Code");
                                                    if(PCode.equals(pid)) {
                                                        HashMap<String,Double> retList = new HashMap<>();
                                                        try {
                                                            if(itemRet.isNull("retList")) {} else {
                                                                JSONArray itemArry = itemRet.getJSONArray("retList");
                                                                for(int rt = 0; rt < itemArry.length(); rt++) {
                                                                    JSONObject delItem = itemArry.getJSONObject(rt);
                                                                    try {
                                                                        if (delItem.getString("cat_id") != null &&
                                                                                !delItem.getString("cat_id").equals("")) {
                                                                            if (retailerCatId.equals(delItem.getString("cat_id"))) {
                                                                                double rate = 0;
                                                                                if(delItem.getString("Rate_in_piece") != null && !delItem.getString("Rate_in_piece").equals("")) {
                                                                                    rate = delItem.getDouble("Rate_in_piece");
                                                                                }
                                                                                retList.put(delItem.getString("stockiest_code"), rate);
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
                                                        productModel.setRetRateList(retList);
                                                        break;
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Every scheme row for the product is kept in file order,
                                        // and missing fields default to 0 or empty. The product's
                                        // free product name is taken from the last matching
                                        // scheme. A JSON error stops the scan but keeps the
                                        // schemes already added.
                                        List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                                        if(schemeListObjArry != null &&  schemeListObjArry.length() > 0) {
                                            try {
                                                for (int k = 0; k < schemeListObjArry.length(); k++) {
                                                    JSONObject itemscheme = schemeListObjArry.getJSONObject(k);
                                                    String PCode = "";
                                                    if(itemscheme.has("PCode")) {
                                                         PCode = itemscheme.getString("PCode");
                                                    }
                                                    if(PCode.equals(pid)) {
                                                        int Scheme = 0, Fq = 0;
                                                        double Disc = 0;
                                                        String Pkg = "",
                                                             OffProd = "",
                                                            SchType = "",
                                                            SchUnit = "", FreeUnit = "",
                                                            OffProdNm = "",
                                                            Stockist_Code= "",
                                                            Discount_Type = "";

                                                        if(itemscheme.has("Scheme")) {
                                                              Scheme = itemscheme.getInt("Scheme");
                                                        }
                                                        if(itemscheme.has("FQ")) {
                                                             Fq = itemscheme.getInt("FQ");
                                                        }
                                                        if(itemscheme.has("Disc")) {
                                                             Disc =  itemscheme.getDouble("Disc");
                                                        }
                                                        if(itemscheme.has("pkg")) {
                                                              Pkg = itemscheme.getString("pkg");
                                                        }
                                                        if(itemscheme.has("OffProd")) {
                                                             OffProd = itemscheme.getString("OffProd");
                                                        }
                                                        if(itemscheme.has("schType")) {
                                                           SchType =  itemscheme.getString("schType");
                                                        }
                                                        if(itemscheme.has("SchUnit")) {
                                                               SchUnit = itemscheme.getString("SchUnit");
                                                        }
                                                         if(itemscheme.has("FreeUnit")) {
                                                               FreeUnit = itemscheme.getString("FreeUnit");
                                                         }
                                                         if(itemscheme.has("OffProdNm")) {
                                                             OffProdNm = itemscheme.getString("OffProdNm");
                                                         }
                                                         if(itemscheme.has("Stockist_Code")) {
                                                                Stockist_Code = itemscheme.getString("Stockist_Code");
                                                         }
                                                         if(itemscheme.has("Discount_Type")) {
                                                             Discount_Type = itemscheme.getString("Discount_Type");
                                                         }
                                                        CategoryModel.Scheme scheme = new CategoryModel.Scheme();
                                                        scheme.setPCode(PCode);
                                                        scheme.setScheme(Scheme);
                                                        scheme.setFq(Fq);
                                                        scheme.setDisc(Disc);
                                                        scheme.setPkg(Pkg);
                                                        scheme.setOffProd(OffProd);
                                                        scheme.setSchType(SchType);
                                                        scheme.setSchUnit(SchUnit);
                                                        scheme.setFreeUnit(FreeUnit);
                                                        scheme.setOffProdNm(OffProdNm);
                                                        scheme.setStockistCode(Stockist_Code);
                                                        scheme.setDiscountType(Discount_Type);
                                                        productModel.setFree_product_name(scheme.getOffProdNm());
                                                        schemeList.add(scheme);
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                e.printStackTrace();
                                            }
                                        }
                                        productModel.setSchemeList(schemeList);

                                        double orderPriceToUse = price;
                                        if (prodTaxObjArry != null && prodTaxObjArry.length() > 0) {
                                            try {
                                                // first matching tax entry; a product without one is looked up as Tax_Id 0
                                                int taxMstId = 0;
                                                // The tax percent comes from the TaxMaster row with
                                                // the matching Tax_Id and is read as a whole number.
                                                // With no matching row it stays 0.
                                                for (int pt = 0; pt < prodTaxObjArry.length(); pt++) {
                                                    JSONObject childProdTax = prodTaxObjArry.getJSONObject(pt);
                                                    String PCode = childProdTax.has("Product_Code") ? childProdTax.getString("Product_Code") : "";
                                                    if (PCode.equals(pid)) {
                                                        taxMstId = childProdTax.has("Tax_Id") ? childProdTax.getInt("Tax_Id") : 0;
                                                        break;
                                                    }
                                                }
                                                if (taxMasterObjArry != null && taxMasterObjArry.length() > 0) {
                                                    for (int tm = 0; tm < taxMasterObjArry.length(); tm++) {
                                                        JSONObject childTaxMaster = taxMasterObjArry.getJSONObject(tm);
                                                        int Tax_Id = 0;
                                                        Tax_Id = childTaxMaster.has("Tax_Id") ? childTaxMaster.getInt("Tax_Id") : 0;
                                                        if (taxMstId == Tax_Id) {
                                                            if(childTaxMaster.has("Value")) {
                                                                taxPercentage = (double)childTaxMaster.getInt("Value");
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Final line total. Example: price 50, quantity 2 and
                                        // ordConv 6 give 600; a 10% discount takes 60, leaving
                                        // 540; 5% tax adds 27, giving 567. Here discountAmount
                                        // changes from a percent into an amount.
                                        double totalBeforeAmount = orderPriceToUse * qty * ordConv;
                                        discountAmount  = (discountAmount/100) * totalBeforeAmount;
                                        totalBeforeAmount = totalBeforeAmount - discountAmount;
                                        double taxAmount = (taxPercentage/100) * totalBeforeAmount;
                                        totalBeforeAmount = totalBeforeAmount + taxAmount;
                                        productModel.setTotalAmount(totalBeforeAmount);
                                        productModel.setDiscountAmt(discountAmount);
                                        productModel.setTaxAmt(taxAmount);
                                        productModel.setTaxPercent(taxPercentage);

                                        // The category index is the count before the category is
                                        // added, and the item index is the product's place inside
                                        // that category.
                                        if(categoryModelList != null) {
                                            productModel.setCategoryPosition(categoryModelList.size());
                                        } else {
                                            productModel.setCategoryPosition(0);
                                        }
                                        productModel.setCurrentItemPosition(productModelArrayList.size());
                                        // The product goes into both the flat list and its
                                        // category's list, as the same object.
                                        productList.add(productModel);
                                        productModelArrayList.add(productModel);
                                    }
                                }
                                model.setProductModelArrayList(productModelArrayList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // A category is added even when none of the products matched it.
                            categoryModelList.add(model);
                        }
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
        if(categoryModelList.size() > 0) {
            categoryModelList.get(0).setSelected(true);
        }
        // View work is posted to the main thread because this method can run on
        // GetCategoryAsyntask's background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sampleproductListAdapter.filterList(productList);
                productCategoryListAdapter.notifyDataSetChanged();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                ns_root.setVisibility(View.VISIBLE);
                updateUI();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // On the product list, back asks before closing; on the cart, it only returns to the list.
        if(isCartScreen == 0){

            new AlertDialog.Builder(this)
                    .setTitle("Confirm Exit")
                    .setMessage("Do you want to close the Order Screen?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // finish() without setResult, so the caller sees RESULT_CANCELED and
                            // no closeActivity flag.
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
        else{
            isCartScreen = 0;
            updateScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Recomputes each chosen product's total and the order sums. A product counts when it has a
     * quantity or a CL value. Its total is rate × quantity × conversion, less its discount
     * percent, plus its tax percent. Example: rate 20, quantity 5 and conversion 2 give 200; a 10%
     * discount leaves 180; 5% tax gives 189.
     */
    private void updateUI() {

        // The counters restart at zero on every call, so the sums reflect only the current list.
        totalItemsCount = 0;
        totalAmount = 0.0;
        tax_total  = 0.0;
        dis_total = 0.0;

        List<CategoryModel.ProductModel> stringList=new ArrayList<>();
        List<FreeItemDetails> freeItemsList=new ArrayList<>();

        try{
            SanSalesApplication.printUsrLog("dfh","etgxr" + sampleproductListAdapter.getProductList().size());
            for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
                if (model.getQuantity() > 0 || model.getClOption()>0) {
                    totalItemsCount++;
                    SanSalesApplication.printUsrLog(TAG, "updateUI: getTotalAmount " + model.getTotalAmount());
                    double totalPriceTemp = 0.0;

                    try{
                        totalPriceTemp = getActualPrice(model) * model.getQuantity() * model.getOrdConv();
                        double discPrice = totalPriceTemp - ((model.getDiscountPercent()/100)*totalPriceTemp);
                        double taxAmt = discPrice + ((model.getTaxPercent()/100)*discPrice);
                        model.setTotalAmount(taxAmt);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    List<CategoryModel.Scheme> schemeList = model.getSchemeList();
                    int freeQty = model.getFreeCount();
                    FreeItemDetails m=new FreeItemDetails();
                    // Free quantities are gathered under the first scheme's offer product name or
                    // under the product's own name.
                    if (freeQty > 0) {
                        String fpName = model.getName();

                        if (schemeList.size() > 0 && !schemeList.get(0).getOffProdNm().equals(""))
                            fpName = schemeList.get(0).getOffProdNm();

                        if(freeItemsList.size()!=0){
                            for (int ij=0;freeItemsList.size()>ij;ij++){
                                if(!freeItemsList.get(ij).getFree_Product_Name().equals(fpName)){
                                    m.setFree_Product_Name(fpName);
                                    m.setFree_Qty(freeQty);
                                }else {
                                    int freeq=freeQty+freeItemsList.get(ij).getFree_Qty();
                                    m.setFree_Product_Name(fpName);
                                    m.setFree_Qty(freeq);
                                    freeItemsList.remove(ij);
                                    freeItemsList.add(ij,m);
                                    break;
                                }
                            }
                            freeItemsList.add(m);
                        }else {
                            m.setFree_Product_Name(fpName);
                            m.setFree_Qty(freeQty);
                            freeItemsList.add(m);
                        }
                    }
                    // The tax and discount sums add the amounts last stored by updateSchemeData,
                    // not the percents used above.
                    totalAmount += model.getTotalAmount();
                    tax_total = tax_total+model.getTaxAmt();
                    dis_total = dis_total + model.getDiscountAmt();

                    SanSalesApplication.printUsrLog("zxsd","taxAmt:"+tax_total+"disAmt:"+dis_total);

                    int i = model.getQuantity();
                    int shipCnt = model.getOrdConv();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // Stops the loading animation while the screen is paused.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Builds a primary or super stockist order as an array of single-key sections in fixed order:
     * Activity_Report_APP, Activity_Stockist_Report, Activity_Stk_POB_Report, an empty
     * Activity_Stk_Sample_Report, Activity_Event_Captures, empty PENDING_Bills and
     * Compititor_Product, then Activity_Event_Captures_Call. Without a network the array is
     * queued; otherwise it is posted. totalAmount, tax_total and dis_total must already hold
     * updateUI's sums.
     */
    private void primaryOrder()  {
        ProgressDialog.show(getApplicationContext());
        JsonArray jsonElements=new JsonArray();
        String worktype_c="",worked_with_c="";

        // The work type, cluster and worked-with codes come from the day plan; a clusterId passed
        // in is kept.
        String outString = dbController.getResponse("vwMyDayPlan");
        try {
            worktype_c = Constant.getResponseFromArrayValue(outString,"worktype");
        }catch (Exception e){
            e.printStackTrace();
        }

        if(clusterId.equalsIgnoreCase("")){
            try {
                clusterId = Constant.getResponseFromArrayValue(outString,"ClstrName");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        try {
            worked_with_c = Constant.getResponseFromArrayValue(outString,"worked_with_code");
        }catch (Exception e){
            e.printStackTrace();
        }


        JsonObject lstvalues = new JsonObject();
        // Text values are wrapped in single quotes inside the JSON string, so a work type W1 is
        // sent as 'W1'.
        lstvalues.addProperty("Worktype_code","'" + worktype_c + "'");
        lstvalues.addProperty("Town_code","'" + clusterId + "'");
        lstvalues.addProperty("RateEditable","''");
        lstvalues.addProperty("dcr_activity_date","'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        // replaceAnd writes each '&' in the remark as ' and '.
        lstvalues.addProperty("Daywise_Remarks",replaceAnd(template));
        lstvalues.addProperty("eKey",currentScreenTimeStamp);
        lstvalues.addProperty("rx","'1'");
        lstvalues.addProperty("rx_t","''");
        lstvalues.addProperty("DataSF","'" + Constant.SF_CODE + "'");


        JsonObject Activity_Report_APP = new JsonObject();
        Activity_Report_APP.add("Activity_Report_APP", lstvalues);
        jsonElements.add(Activity_Report_APP);

        JsonObject lstvalues3 = new JsonObject();
        lstvalues3.addProperty("Stockist_POB", collectedAmt);
        lstvalues3.addProperty("Worked_With","'" + worked_with_c + "'");
        // The location is sent as latitude:longitude from the fix taken at submit.
        lstvalues3.addProperty("location","'"+Constant.getLatitude(clocation)+":"+Constant.getLongitude(clocation) + "'");
        // getAddress reverse-geocodes that fix with a blocking Geocoder call before the payload is
        // finished.
        lstvalues3.addProperty("geoaddress", getAddress());
        lstvalues3.addProperty("superstockistid","''");
        lstvalues3.addProperty("Stk_Meet_Time","'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        lstvalues3.addProperty("modified_time","'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        // TimeUtils.formatdate reformats the instrument date.
        lstvalues3.addProperty("date_of_intrument", TimeUtils.formatdate(dateOfIntrument));
        lstvalues3.addProperty("intrumenttype",intrumenttype);
        lstvalues3.addProperty("orderValue", totalAmount);
        lstvalues3.addProperty("Aob",0);
        lstvalues3.addProperty("CheckinTime",checkinTime);
        lstvalues3.addProperty("CheckoutTime",TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        lstvalues3.addProperty("taxTotalValue", tax_total);
        lstvalues3.addProperty("discTotalValue", dis_total);
        // subTotal is the total less the whole-order discount and tax. Example: 567 − 0 − 27 =
        // 540.
        lstvalues3.addProperty("subTotal", totalAmount-distAmnt-tax_total);
        lstvalues3.addProperty("No_Of_items", totalItemsCount);
        lstvalues3.addProperty("PhoneOrderTypes",phoneOder);

        // Super stockist orders send the chosen code as both doctor_id and stockist_code and add
        // version 8. Other screens send the super stockist and the distributor separately.
        if(screenType == 3) {
            lstvalues3.addProperty("doctor_id", "'" + superStockistCode + "'");
            lstvalues3.addProperty("stockist_code","'" + superStockistCode + "'");
            lstvalues3.addProperty("version", 8);
            lstvalues3.addProperty("stockist_name","'" + distributorName + "'");
        }
        else {
            lstvalues3.addProperty("Super_Stck_code","'" + superStockistCode + "'");
            lstvalues3.addProperty("stockist_code", "'" + stockistid + "'");
            lstvalues3.addProperty("stockist_name", "'" + distributorName + "'");
        }

        // f_key links this section to Activity_Report_APP.
        JsonObject f_key = new JsonObject();
        f_key.addProperty("Activity_Report_Code","'Activity_Report_APP'");
        lstvalues3.add("f_key",f_key);
        JsonObject Activity_Stockist_Report = new JsonObject();
        Activity_Stockist_Report.add("Activity_Stockist_Report", lstvalues3);
        jsonElements.add(Activity_Stockist_Report);

        JsonArray Activity_Stk_POB_Report = new JsonArray();
        ArrayList<CategoryModel.ProductModel> selectedData=new ArrayList<>();

        // Only rows with a quantity are sent. Qty is quantity × conversion, for example 3 × 12 =
        // 36. The rate used is written back to the model so the preview shows the same price.
        for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                selectedData.add(model);
                JsonObject calculation = new JsonObject();
                calculation.addProperty("product_code", model.getId());
                calculation.addProperty("product_Name", model.getName());
                calculation.addProperty("rx_Conqty", model.getQuantity());
                calculation.addProperty("Qty", model.getQuantity() * model.getOrdConv());
                calculation.addProperty("PQty", 0);
                calculation.addProperty("cb_qty", 0);
                calculation.addProperty("free", model.getFreeCount());
                calculation.addProperty("Pfree", 0);
                calculation.addProperty("Rate", getActualPrice(model));
                model.setPrice(getActualPrice(model));
                calculation.addProperty("PieseRate", model.getDistributorPrice());
                calculation.addProperty("discount", model.getDiscountPercent());
                calculation.addProperty("FreeP_Code", model.getFreeP_Code());
                calculation.addProperty("Fname", model.getFree_product_name());
                calculation.addProperty("discount_price", model.getDiscountAmt());
                calculation.addProperty("tax", model.getTaxPercent());
                calculation.addProperty("tax_price", model.getTaxAmt());
                calculation.addProperty("OrdConv", model.getOrdConv());
                calculation.addProperty("product_unit_name", model.getProductUnitName());
                calculation.addProperty("selectedScheme", model.getSelectedScheme());
                calculation.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                calculation.addProperty("selectedOffProName", model.getSelectedOffProName());
                calculation.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());

                JsonObject f_key1 = new JsonObject();
                f_key1.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                calculation.add("f_key", f_key1);

                Activity_Stk_POB_Report.add(calculation);
            }
        }

        JsonObject Activity_Stk_POB_Report1 = new JsonObject();
        Activity_Stk_POB_Report1.add("Activity_Stk_POB_Report", Activity_Stk_POB_Report);
        jsonElements.add(Activity_Stk_POB_Report1);


        JsonObject Activity_Stk_Sample_Report1 = new JsonObject();
        // Sections with no data are still added as empty arrays.
        Activity_Stk_Sample_Report1.add("Activity_Stk_Sample_Report", new JsonArray());
        jsonElements.add(Activity_Stk_Sample_Report1);

        JsonObject Activity_Event_Captures = new JsonObject();
        JsonArray Activity_Event_Captures1 = new JsonArray();

        // Only the file name after the last '/' is sent. Single quotes in titles and remarks are
        // doubled so the quoted value stays intact: Sam's becomes 'Sam''s'.
        for(int i =0; i < photoList.size();i++){
            JsonObject f_key2 = new JsonObject();
            String[] arr_path1 = photoList.get(i).getPhoto().split("/");
            f_key2.addProperty("imgurl", "'" + arr_path1[arr_path1.length-1] + "'");
            f_key2.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            f_key2.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject f_keyll = new JsonObject();
            f_keyll.addProperty("Activity_Report_Code","Activity_Report_APP");
            f_key2.add("f_key", f_keyll);
            Activity_Event_Captures1.add(f_key2);
        }
        Activity_Event_Captures.add("Activity_Event_Captures",Activity_Event_Captures1);
        jsonElements.add(Activity_Event_Captures);

        JsonObject PENDING_Bills = new JsonObject();
        PENDING_Bills.add("PENDING_Bills",new JsonArray());
        jsonElements.add(PENDING_Bills);

        JsonObject Compititor_Product = new JsonObject();
        Compititor_Product.add("Compititor_Product",new JsonArray());
        jsonElements.add(Compititor_Product);

        JsonObject Activity_Event_Captures_Call = new JsonObject();
        JsonArray Activity_Event_Captures_Call_Img = new JsonArray();

        for(int i =0; i < callPhotoList.size();i++){
            JsonObject f_key2 = new JsonObject();
            String[] arr_path1 = callPhotoList.get(i).getPhoto().split("/");
            f_key2.addProperty("imgurl", "'" + arr_path1[arr_path1.length-1] + "'");
            f_key2.addProperty("title", "'" + String.valueOf(callPhotoList.get(i).getTitle()).replace("'", "''") + "'");
            f_key2.addProperty("remarks", "'" + String.valueOf(callPhotoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject f_keyll = new JsonObject();
            f_keyll.addProperty("Activity_Report_Code","Activity_Report_APP");
            f_key2.add("f_key", f_keyll);
            Activity_Event_Captures_Call_Img.add(f_key2);
        }
        Activity_Event_Captures_Call.add("Activity_Event_Captures_Call",Activity_Event_Captures_Call_Img);
        jsonElements.add(Activity_Event_Captures_Call);


        SanSalesApplication.printUsrLog(TAG,"order: jsonElements " + jsonElements);
        // Offline, the payload is stored for later upload under the current milliseconds as type
        // 1, or type 4 for super stockist orders. Primary orders also update the local order
        // status.
        if (!Constant.isNetworkAvailable(this)) {
            int type=1;
            if(screenType==3){
                type=4;
            }

            boolean status= dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), "dcr/save", type);

            if (status) {
                if(screenType == 1){
                    // The status flag is "1" when the total is above 0, otherwise "0".
                    dbController.updateOrderContentValues("1", stockistid, String.valueOf(totalAmount), totalAmount > 0 ? "1":"0");
                }
                Toast.makeText(SanSalesApplication.getApplication(), "Primary Order will be saved to server in offline", Toast.LENGTH_SHORT).show();
                closePreviousActivity();
            } else {
                Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            }


        } else {
            // Online, the array is posted to dcr/save together with the division, SF code and
            // designation.
            Call<ResponseBody> dcrCall = ApiClient.getClient().create(com.melratix.sanfmcg.api.ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonElements),"dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            dcrCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String res=response.body().string();
                        SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + res);
                        if (res != null) {

                            try {

                                JSONObject jsonObj=null;

                                JSONObject jsonObject=new JSONObject(res);

                                // When present, the code of the first priTransNo entry is handed
                                // to the preview as trans_slno.
                                if(jsonObject.has("priTransNo"))
                                {
                                    JSONArray jsonArray=jsonObject.getJSONArray("priTransNo");
                                    jsonObj=jsonArray.getJSONObject(0);
                                }

                                if (jsonObject.getBoolean("success")) {
                                    if(screenType == 1){
                                        dbController.updateOrderContentValues("1", stockistid, String.valueOf(totalAmount), totalAmount > 0 ? "1":"0");
                                    }
                                    if(screenType == 1)
                                        Toast.makeText(samplesActivity.this, "Primary Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    else
                                        Toast.makeText(samplesActivity.this, "Super Stockist Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    ProgressDialog.cancel();

                                    // With PreCall on, the preview opens under request 4, and its
                                    // closeActivity reply also closes this screen. Otherwise the
                                    // screen closes now.
                                    if(isCallPreviewVisible == 1) {
                                        Intent intent = new Intent(samplesActivity.this, CallPreviewActivity.class);
                                        if (jsonObj != null)
                                            intent.putExtra("trans_slno", jsonObj.getString("code"));

                                        intent.putExtra("screenType", screenType);
                                        intent.putExtra("distributorName", distributorName);
                                        intent.putExtra("distributorCode", stockistid);
                                        intent.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                        intent.putExtra("orderDateTime", orderDateTime);
                                        intent.putExtra("categoryModelList", selectedData);
                                        intent.putExtra("order_taken_address", "");
                                        intent.putExtra("total_net_weight", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
                                        intent.putExtra("total_amount", totalAmount);
                                        intent.putExtra("Addr1", Addr1);
                                        intent.putExtra("town_code", town_code);
                                        // The later putExtra replaces the earlier distributorCode:
                                        // stockistid for primary, superStockistCode for super
                                        // stockist.
                                        if (screenType == 1)
                                            intent.putExtra("distributorCode", stockistid);
                                        else
                                            intent.putExtra("distributorCode", superStockistCode);
                                        startActivityForResult(intent, 4);
                                    }else {
                                        closePreviousActivity();
                                    }
                                } else {
                                    Toast.makeText(samplesActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(samplesActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }


                        } else {
                            Toast.makeText(samplesActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(samplesActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On failure the cart views are shown again so the user can retry.
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(samplesActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    /**
     * Stores the primary order in the MissedValuesPrimary entry whose id equals stockistid instead
     * of sending it. The entry's header fields are overwritten, its productDetails is replaced by
     * the current rows, and the whole array is written back. When no entry matches, the array is
     * saved unchanged and the screen stays under the loading animation.
     */
    private void primaryOrderMissed() {

        SanSalesApplication.printUsrLog(TAG, "Primary order submit");

        // The list and cart are hidden behind the shimmer while the entry is written.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            // rateEdited becomes "1" when any ordered product's rate was edited.
            if (p.getQuantity() > 0 && p.getRatedEdited() == 1) /* check all list product to edit rate */ {
                rateEdited = "1";
                break;
            }
        }

        JsonArray productDetailsArray = new JsonArray();
        List<CategoryModel.ProductModel> openingProductList = new ArrayList<>();

        // The rows have the same fields as the Activity_Stk_POB_Report rows in primaryOrder.
        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0) {
                openingProductList.add(p);
                JsonObject productObject = new JsonObject();
                productObject.addProperty("product_code", p.getId());
                productObject.addProperty("product_Name", p.getName());
                productObject.addProperty("rx_Conqty", p.getQuantity());
                productObject.addProperty("Qty", (p.getQuantity() * p.getOrdConv()));
                productObject.addProperty("PQty", 0);
                productObject.addProperty("cb_qty", 0);
                productObject.addProperty("free", p.getFreeCount());
                productObject.addProperty("Pfree", 0);
                productObject.addProperty("Rate", getActualPrice(p));
                p.setPrice(getActualPrice(p));
                productObject.addProperty("PieseRate", p.getDistributorPrice());
                productObject.addProperty("discount", p.getDiscountPercent());
                productObject.addProperty("FreeP_Code", p.getFreeP_Code());
                productObject.addProperty("Fname", p.getFree_product_name());
                productObject.addProperty("discount_price", p.getDiscountAmt());
                productObject.addProperty("tax", p.getTaxPercent());
                productObject.addProperty("tax_price", p.getTaxAmt());
                productObject.addProperty("OrdConv", p.getOrdConv());
                productObject.addProperty("product_unit_name", p.getProductUnitName());

                //Scheme details
                productObject.addProperty("selectedScheme", p.getSelectedScheme());
                productObject.addProperty("selectedOffProCode", p.getSelectedOffProCode());
                productObject.addProperty("selectedOffProName", p.getSelectedOffProName());
                productObject.addProperty("selectedOffProUnit", p.getSelectedOffProUnit());

                JsonObject fKeyObject = new JsonObject();
                fKeyObject.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                productObject.add("f_key", fKeyObject);

                productDetailsArray.add(productObject);
            }
        }

        getIntent();

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0 && p.getRatedEdited() == 1) /* check all list product to edit rate */ {
                rateEdited = "1";
                break;
            }
        }
        JSONObject listOfItems;
        String value = Constant.getInstance().getValue("MissedValuesPrimary", "");

        JSONArray jsonArray = null;

        if (value != null && !value.equals("")) {
            try {
                jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    listOfItems = jsonArray.getJSONObject(i);
                    String id = listOfItems.getString("id");
                    if (id.equals(stockistid)) {

                        // Header values are stored in the same quoted form as the live payload.
                        listOfItems.put("RateEditable", "'" + rateEdited + "'");
                        // The activity date is today at midnight.
                        listOfItems.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
                        listOfItems.put("Daywise_Remarks", "'" + template + "'");
                        listOfItems.put("eKey", currentScreenTimeStamp);
                        listOfItems.put("rx", "'1'");
                        listOfItems.put("rx_t", "''");
                        listOfItems.put("DataSF", "'" + Constant.SF_CODE + "'");
                        listOfItems.put("Doctor_POB", 0);
                        listOfItems.put("Stk_Meet_Time", "'" + orderDateTime + "'");
                        listOfItems.put("modified_time", "'" + orderDateTime + "'");
                        listOfItems.put("net_weight_value", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));

                        // stktCode is the super stockist when one is chosen, otherwise the
                        // distributor.
                        if (!superStockistCode.equals("")) {
                            stktCode = superStockistCode;
                        } else {
                            stktCode = stockistid;
                        }

                        listOfItems.put("town_code", town_code);

                        listOfItems.put("stockist_code", "'" + stktCode + "'");

                        listOfItems.put("stockist_name", "'" + distributorName + "'");


                        listOfItems.put("superstockistid", "''");
                        listOfItems.put("Discountpercent", 0);
                        listOfItems.put("CheckinTime", checkinTime);
                        listOfItems.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        listOfItems.put("location", "'" + String.valueOf(Constant.getLatitude(clocation)) + ":" + String.valueOf(Constant.getLongitude(clocation)) + "'");
                        listOfItems.put("geoaddress", getAddress());
                        listOfItems.put("PhoneOrderTypes", phoneOder);
                        listOfItems.put("Order_Stk", "'" + stockistid + "'");
                        // Both a quoted and an unquoted copy of the codes are kept; initViews
                        // reads the unquoted Super_Stck_order_code back.
                        listOfItems.put("Order_Stk_code", stockistid);
                        listOfItems.put("Super_Stck_code", "'" + superStockistCode + "'");
                        listOfItems.put("Super_Stck_order_code", superStockistCode);
                        listOfItems.put("Order_No", "''");
                        listOfItems.put("rootTarget", target);
                        listOfItems.put("orderValue", totalAmount);
                        listOfItems.put("rateMode", (editOrder == 1) ? "editPrice" : "free");
                        listOfItems.put("discount_price", 0);

                        // order details
                        listOfItems.remove("productDetails");
                        // productDetails is stored as a JSON string, which initViews parses back
                        // with new JSONArray.
                        listOfItems.put("productDetails", productDetailsArray.toString());
                        // closePreviousActivity only finishes the activity, so the loop breaks and
                        // the array is still saved below.
                        closePreviousActivity();
                        break;
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Constant.getInstance().setValue(String.valueOf(jsonArray), "MissedValuesPrimary");


    }

    /**
     * Replaces the product rows of the Missed_Values_Primary entry at MissedPosition, in slot 2 of
     * the layout that initViews reads. The screen closes whether or not the save worked.
     */
    private void primaryOrderMissed1() {

        JsonArray productDetailsArray = new JsonArray();
        List<CategoryModel.ProductModel> openingProductList = new ArrayList<>();

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0) {
                openingProductList.add(p);
                JsonObject productObject = new JsonObject();
                productObject.addProperty("product_code", p.getId());
                productObject.addProperty("product_Name", p.getName());
                productObject.addProperty("rx_Conqty", p.getQuantity());
                productObject.addProperty("Qty", (p.getQuantity() * p.getOrdConv()));
                productObject.addProperty("PQty", 0);
                productObject.addProperty("cb_qty", 0);
                productObject.addProperty("free", p.getFreeCount());
                productObject.addProperty("Pfree", 0);
                productObject.addProperty("Rate", getActualPrice(p));
                p.setPrice(getActualPrice(p));
                productObject.addProperty("PieseRate", p.getDistributorPrice());
                productObject.addProperty("discount", p.getDiscountPercent());
                productObject.addProperty("FreeP_Code", p.getFreeP_Code());
                productObject.addProperty("Fname", p.getFree_product_name());
                productObject.addProperty("discount_price", p.getDiscountAmt());
                productObject.addProperty("tax", p.getTaxPercent());
                productObject.addProperty("tax_price", p.getTaxAmt());
                productObject.addProperty("OrdConv", p.getOrdConv());
                productObject.addProperty("product_unit_name", p.getProductUnitName());

                productObject.addProperty("selectedScheme", p.getSelectedScheme());
                productObject.addProperty("selectedOffProCode", p.getSelectedOffProCode());
                productObject.addProperty("selectedOffProName", p.getSelectedOffProName());
                productObject.addProperty("selectedOffProUnit", p.getSelectedOffProUnit());

                JsonObject fKeyObject = new JsonObject();
                fKeyObject.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                productObject.add("f_key", fKeyObject);

                productDetailsArray.add(productObject);
            }
        }

        JsonObject ordergObject = new JsonObject();
        ordergObject.add("Activity_Stk_POB_Report", productDetailsArray);

        String value = Constant.getInstance().getValue("Missed_Values_Primary", "");
        if (value != null && !value.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(value);
                // The entry is parsed from its text into a new array, so the change is made on
                // that copy and then put back at the same index.
                JSONArray jsonArray2 = new JSONArray(jsonArray.get(MissedPosition).toString());
                JSONObject json = jsonArray2.getJSONObject(2);
                json.put("Activity_Stk_POB_Report", productDetailsArray);
                // replace the entry in place
                jsonArray.put(MissedPosition, jsonArray2);
                Constant.getInstance().setValue(jsonArray.toString(), "Missed_Values_Primary");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        closePreviousActivity();
    }

    /**
     * Secondary counterpart of primaryOrderMissed. It updates the MissedValues entry whose id
     * equals retailerId with the header, the whole-order discount fields and the rows, then saves
     * the array. With no match the screen stays under the loading animation.
     */
    private void secondaryOrderMissed() {

        SanSalesApplication.printUsrLog(TAG, "secondary order submit");

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0 && p.getRatedEdited() == 1) /* check all list product to edit rate */ {
                rateEdited = "1";
                break;
            }
        }

        JsonArray productDetailsArray = new JsonArray();
        List<CategoryModel.ProductModel> openingProductList = new ArrayList<>();

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            // Rows with a quantity, a CL value or remark templates are stored.
            if (p.getQuantity() > 0 || p.getClOption() > 0 || p.getTemplateIds().length() > 0) {
                openingProductList.add(p);
                JsonObject productObject = new JsonObject();
                productObject.addProperty("product_code", p.getId());
                productObject.addProperty("product_Name", p.getName());
                productObject.addProperty("Product_Rx_Qty", (p.getQuantity() * p.getOrdConv()));
                productObject.addProperty("UnitId", p.getUnitCode());
                productObject.addProperty("UnitName", p.getProductUnitName());
                productObject.addProperty("rx_Conqty", p.getQuantity());
                productObject.addProperty("Product_Rx_NQty", 0);
                // Product_Sample_Qty holds the line value: units × rate − discount + tax, as a
                // two-decimal value. Example: 12 units at 50 = 600, minus 60, plus 27, gives 567.
                productObject.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue(((p.getQuantity() * p.getOrdConv()) * getActualPrice(p)) - p.getDiscountAmt() + p.getTaxAmt()));
                productObject.addProperty("vanSalesOrder", 0);
                // Net weight is 0 when the product has none.
                productObject.addProperty("net_weight", (p.getProduct_netwt() == null || p.getProduct_netwt().equals("")) ? 0 : Constant.roundTwoDecimals(Double.parseDouble(p.getProduct_netwt())));
                productObject.addProperty("free", p.getFreeCount());
                productObject.addProperty("FreePQty", 0);
                productObject.addProperty("FreeP_Code", p.getFreeP_Code());
                productObject.addProperty("Fname", p.getFree_product_name());
                productObject.addProperty("discount", p.getDiscountPercent());
                productObject.addProperty("discount_price", p.getDiscountAmt());
                productObject.addProperty("tax", p.getTaxPercent());
                productObject.addProperty("tax_price", p.getTaxAmt());
                productObject.addProperty("Rate", getActualPrice(p));
                p.setPrice(getActualPrice(p));
                productObject.addProperty("Mfg_Date", "");
                productObject.addProperty("cb_qty", p.getClOption());
                productObject.addProperty("RcpaId", rcpaId);
                productObject.addProperty("Ccb_qty", 0);
                productObject.addProperty("PromoVal", 0);
                productObject.addProperty("rx_remarks", p.getTemplateNames());
                productObject.addProperty("rx_remarks_Id", p.getTemplateIds());
                productObject.addProperty("OrdConv", p.getOrdConv());

                //Scheme details
                productObject.addProperty("selectedScheme", p.getSelectedScheme());
                productObject.addProperty("selectedOffProCode", p.getSelectedOffProCode());
                productObject.addProperty("selectedOffProName", p.getSelectedOffProName());
                productObject.addProperty("selectedOffProUnit", p.getSelectedOffProUnit());

                JsonObject fKeyObject = new JsonObject();
                fKeyObject.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                productObject.add("f_key", fKeyObject);

                productDetailsArray.add(productObject);
            }
        }

        getIntent();

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0 && p.getRatedEdited() == 1) /* check all list product to edit rate */ {
                rateEdited = "1";
                break;
            }
        }

        JSONObject listOfItems;
        String value = Constant.getInstance().getValue("MissedValues", "");

        JSONArray jsonArray = null;

        if (value != null && !value.equals("")) {
            try {
                jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    listOfItems = jsonArray.getJSONObject(i);
                    String id = listOfItems.getString("id");
                    if (id.equals(retailerId)) {

                        listOfItems.put("RateEditable", "'" + rateEdited + "'");
                        listOfItems.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
                        listOfItems.put("Daywise_Remarks", "'" + template + "'");
                        listOfItems.put("eKey", currentScreenTimeStamp);
                        listOfItems.put("rx", "'1'");
                        listOfItems.put("rx_t", "''");
                        listOfItems.put("DataSF", "'" + Constant.SF_CODE + "'");
                        listOfItems.put("Doctor_POB", 0);
                        // The meet and modified times are the screen's opening time.
                        listOfItems.put("Doc_Meet_Time", "'" + orderDateTime + "'");
                        listOfItems.put("modified_time", "'" + orderDateTime + "'");
                        listOfItems.put("net_weight_value", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));

                        if (!superStockistCode.equals("")) {
                            stktCode = superStockistCode;
                        } else {
                            stktCode = stockistid;
                        }

                        listOfItems.put("stockist_code", stktCode);

                        listOfItems.put("stockist_name", distributorName);


                        listOfItems.put("superstockistid", "''");
                        listOfItems.put("Discountpercent", 0);

                        listOfItems.put("CheckinTime", checkinTime);
                        listOfItems.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        listOfItems.put("location", "'" + String.valueOf(Constant.getLatitude(clocation)) + ":" + String.valueOf(Constant.getLongitude(clocation)) + "'");
                        listOfItems.put("geoaddress", getAddress());

                        listOfItems.put("retLatitude", retLatitude);
                        listOfItems.put("retLongitude", retLongitude);
                        listOfItems.put("currentLatitude", currentLatitude);
                        listOfItems.put("currentLongitude", currentLongitude);
                        listOfItems.put("currentAddrss", currentAddress);


                        SanSalesApplication.printUsrLog("lkjnkl", currentLatitude + "knkj" + currentLongitude);

                        listOfItems.put("PhoneOrderTypes", phoneOder);
                        listOfItems.put("Order_Stk", "'" + stockistid + "'");
                        listOfItems.put("Order_Stk_code", superStockistCode);
                        listOfItems.put("Order_No", "''");
                        listOfItems.put("rootTarget", target);
                        // orderValue is net of the whole-order discount, while finalNetAmt carries
                        // totalAmount before that discount.
                        listOfItems.put("orderValue", totalAmount - distAmnt);
                        listOfItems.put("disPercnt", disPercnt);
                        listOfItems.put("disValue", distAmnt);

                        listOfItems.put("finalNetAmt", totalAmount);
                        listOfItems.put("taxTotalValue", tax_total);
                        listOfItems.put("discTotalValue", dis_total);
                        listOfItems.put("subTotal", totalAmount - distAmnt - tax_total);
                        listOfItems.put("No_Of_items", totalItemsCount);
                        listOfItems.put("rateMode", (editOrder == 1) ? "editPrice" : "free");
                        listOfItems.put("discount_price", 0);

                        // order details
                        listOfItems.remove("productDetails");
                        listOfItems.put("productDetails", productDetailsArray.toString());
                        closePreviousActivity();
                        break;
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The array is written back even when no entry matched.
        Constant.getInstance().setValue(String.valueOf(jsonArray), "MissedValues");

    }

    // Gathers the sample product rows into a report and stores it in the missed-values cache.
    private void secondaryOrderMissed1() {
        // rateEdited becomes "1" once any ordered product's rate was edited.
        for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            if (model.getQuantity() > 0 && model.getRatedEdited() == 1) {
                rateEdited = "1";
                break;
            }
        }
        if (!superStockistCode.equals("")) {
            stktCode = superStockistCode;
        } else {
            stktCode = stockistid;
        }
        JsonArray orderDetailLst = new JsonArray();
        List<CategoryModel.ProductModel> prod = new ArrayList<>();
        for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            // Rows with a quantity, a CL value, remark templates or competitor details are kept.
            if (model.getQuantity() > 0 || model.getClOption() > 0 || model.getTemplateIds().length() > 0 || model.getCompetitorModel().size() > 0) {
                prod.add(model);
                JsonObject product = new JsonObject();
                product.addProperty("product_code", model.getId());
                product.addProperty("product_Name", model.getName());
                product.addProperty("Product_Rx_Qty", model.getQuantity() * model.getOrdConv());
                product.addProperty("UnitId", model.getUnitCode());
                product.addProperty("UnitName", model.getProductUnitName());
                product.addProperty("rx_Conqty", model.getQuantity());
                product.addProperty("Product_Rx_NQty", 0);
                product.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((model.getQuantity() * model.getOrdConv()) * getActualPrice(model) - model.getDiscountAmt() + model.getTaxAmt()));
                product.addProperty("vanSalesOrder", 0);
                double nw = 0;
                if (!(model.getProduct_netwt() == null || model.getProduct_netwt().equals(""))) {
                    nw = Constant.roundTwoDecimals(Double.parseDouble(model.getProduct_netwt()));
                }
                String offPName = "";
                List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                schemeList = model.getSchemeList();
                // The free product name is filled only when the row has free items: the first
                // scheme's offer product name, or else the product's own name.
                if (model.getFreeCount() > 0) {
                    offPName = model.getName();
                    if (schemeList.size() > 0 && !schemeList.get(0).getOffProdNm().equals("")) {
                        offPName = schemeList.get(0).getOffProdNm();
                    }
                }
                product.addProperty("net_weight", nw);
                product.addProperty("free", model.getFreeCount());
                product.addProperty("FreePQty", 0);
                product.addProperty("FreeP_Code", model.getFreeP_Code());
                product.addProperty("Fname", offPName);
                product.addProperty("discount", model.getDiscountPercent());
                product.addProperty("discount_price", model.getDiscountAmt());
                product.addProperty("tax", model.getTaxPercent());
                product.addProperty("tax_price", model.getTaxAmt());
                product.addProperty("Rate", getActualPrice(model));
                model.setPrice(getActualPrice(model));
                product.addProperty("Mfg_Date", "");
                product.addProperty("cb_qty", model.getClOption());
                product.addProperty("RcpaId", rcpaId);
                product.addProperty("Ccb_qty", 0);
                product.addProperty("PromoVal", 0);
                product.addProperty("rx_remarks", model.getTemplateNames());
                product.addProperty("rx_remarks_Id", model.getTemplateIds());
                product.addProperty("OrdConv", model.getOrdConv());
                product.addProperty("selectedScheme", model.getSelectedScheme());
                product.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                product.addProperty("selectedOffProName", model.getSelectedOffProName());
                product.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());
                JsonArray competitorDetails = new JsonArray();
                List<CompetitorModel> competitorModelList = new ArrayList<>();
                for (CompetitorModel competitor : model.getCompetitorModel()) {
                    // Competitor rows without a name are left out.
                    if (competitor.getCompetitor_name().length() > 0) {
                        competitorModelList.add(competitor);
                        JsonObject competitorObj = new JsonObject();
                        competitorObj.addProperty("Competitor_Name", competitor.getCompetitor_name());
                        competitorObj.addProperty("Competitor_Product_Name", competitor.getCompetitor_product_name());
                        competitorObj.addProperty("Prod_Qty", competitor.getQty());
                        competitorObj.addProperty("Prod_Rate", competitor.getRate());
                        competitorObj.addProperty("Prod_Value", competitor.getValue());
                        competitorDetails.add(competitorObj);
                    }
                }
                product.add("CompetitorDet", competitorDetails);
                JsonObject activity_sample_report = new JsonObject();
                activity_sample_report.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                product.add("f_key", activity_sample_report);
                orderDetailLst.add(product);
            }
        }
        JsonObject ActivitySampleReport = new JsonObject();
        ActivitySampleReport.add("Activity_Sample_Report", orderDetailLst);
        // The rows replace Activity_Sample_Report in slot 2 of the Missed_Values entry at
        // MissedPosition. The screen closes whether or not an entry was stored.
        String MissedValues = Constant.getInstance().getValue("Missed_Values", "");
        if (MissedValues != null && !MissedValues.equals("")) {
            try {
                JSONArray main = new JSONArray(MissedValues);
                JSONArray InnerData = new JSONArray(main.get(MissedPosition).toString());
                JSONObject jsonObject = InnerData.getJSONObject(2);
                jsonObject.put("Activity_Sample_Report", orderDetailLst);
                // put replaces the entry at MissedPosition in place
                main.put(MissedPosition, InnerData);
                Constant.getInstance().setValue(main.toString(), "Missed_Values");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        closePreviousActivity();
    }

    /**
     * Removes the cached retailer selection once a secondary order has been saved or queued.
     */
    public void clearRetailerDet() {
        Constant.getInstance().removeValue("retailerName");
        Constant.getInstance().removeValue("retailerId");
        Constant.getInstance().removeValue("retailerCheckInTime");
    }

    // Builds the secondary order payload, then saves it offline or posts it to the server.
    private void secondaryOrder() {
        // Sections follow in fixed order: Activity_Report_APP, Activity_Doctor_Report,
        // Activity_Sample_Report, empty Trans_Order_Details and Activity_Input_Report,
        // Activity_Event_Captures, empty PENDING_Bills and Compititor_Product, then
        // Activity_Event_Captures_Call.
        SanSalesApplication.printUsrLog(TAG, "secondary order submit");
        ProgressDialog.show(this);
        JsonArray jsonElements = new JsonArray();
        String myday = dbController.getResponse("vwMyDayPlan");
        String worktype = "";
        try {
            worktype = Constant.getResponseFromArrayValue(myday, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a clusterId from the caller, the day plan's clusterid is used.
        if (clusterId.equalsIgnoreCase("")) {
            try {
                clusterId = Constant.getResponseFromArrayValue(myday, "clusterid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String workedWithCode = "";
        try {
            workedWithCode = Constant.getResponseFromArrayValue(myday, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

 // rateEdited becomes "1" when any ordered product's rate was edited.
 for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Worktype_code", "'" + worktype + "'");
        jsonObject.addProperty("Town_code", "'" + clusterId + "'");
        jsonObject.addProperty("RateEditable", "'" + rateEdited + "'");
        jsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        jsonObject.addProperty("Daywise_Remarks", replaceAnd(template));
        jsonObject.addProperty("eKey", currentScreenTimeStamp);
        jsonObject.addProperty("rx", "'1'");
        jsonObject.addProperty("rx_t", "''");
        jsonObject.addProperty("DataSF", "'" + Constant.SF_CODE + "'");
        // The PO number is read from its field at submit time.
        jsonObject.addProperty("po_number", edt_po_number.getText().toString());

        JsonObject jsonActivityReportApp = new JsonObject();
        jsonActivityReportApp.add("Activity_Report_APP", jsonObject);
        jsonElements.add(jsonActivityReportApp);

        JsonObject jsonObject2 = new JsonObject();

        jsonObject2.addProperty("Doctor_POB", 0);
        jsonObject2.addProperty("Worked_With", "'" + workedWithCode + "'");
        jsonObject2.addProperty("Doc_Meet_Time", "'" + orderDateTime + "'");
        jsonObject2.addProperty("modified_time", "'" + orderDateTime + "'");
        // getTotalNewWeight returns the total net weight as text, which is parsed back here.
        jsonObject2.addProperty("net_weight_value", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
        if (!superStockistCode.equals("")) {
            stktCode = superStockistCode;
        } else {
            stktCode = stockistid;
        }
        jsonObject2.addProperty("stockist_code", "'" + stktCode + "'");
        jsonObject2.addProperty("stockist_name", "'" + distributorName + "'");
        jsonObject2.addProperty("superstockistid", "''");
        jsonObject2.addProperty("Discountpercent", 0);
        jsonObject2.addProperty("CheckinTime", checkinTime);
        jsonObject2.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        jsonObject2.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        jsonObject2.addProperty("geoaddress", getAddress());
        jsonObject2.addProperty("retLatitude", retLatitude);
        jsonObject2.addProperty("retLongitude", retLongitude);
        jsonObject2.addProperty("currentLatitude", currentLatitude);
        jsonObject2.addProperty("currentLongitude", currentLongitude);
        jsonObject2.addProperty("currentAddrss", currentAddress);
        jsonObject2.addProperty("billingAddr", tv_billing_address.getText().toString());
        // A checked shipping box sends the billing address as the shipping address.
        jsonObject2.addProperty("shippingAddr", cb_shipping_address.isChecked() ? tv_billing_address.getText().toString() : tv_shipping_address.getText().toString());
        SanSalesApplication.printUsrLog("lkjnkl", currentLatitude + "knkj" + currentLongitude);
        jsonObject2.addProperty("PhoneOrderTypes", phoneOder);
        jsonObject2.addProperty("Order_Stk", "'" + stockistid + "'");
        jsonObject2.addProperty("Order_No", "''");
        jsonObject2.addProperty("rootTarget", target);
        // orderValue and subTotal are net of the whole-order discount. Example: totalAmount 567,
        // distAmnt 50 and tax 27 give orderValue 517, subTotal 490 and finalNetAmt 567.
        jsonObject2.addProperty("orderValue", (totalAmount - distAmnt));
        jsonObject2.addProperty("disPercnt", disPercnt);
        jsonObject2.addProperty("disValue", distAmnt);
        jsonObject2.addProperty("finalNetAmt", totalAmount);
        jsonObject2.addProperty("taxTotalValue", tax_total);
        jsonObject2.addProperty("discTotalValue", dis_total);
        jsonObject2.addProperty("subTotal", (totalAmount - distAmnt - tax_total));
        jsonObject2.addProperty("No_Of_items", totalItemsCount);
        jsonObject2.addProperty("secOrderRemark", replaceAnd(et_template.getText().toString()));
        jsonObject2.addProperty("rateMode", editOrder == 1 ? "editPrice" : "free");
        jsonObject2.addProperty("discount_price", 0);
        // The customer fields are sent under doctor_ keys, with the code, name and route quoted.
        jsonObject2.addProperty("doctor_code", "'" + retailerId + "'");
        jsonObject2.addProperty("doctor_name", "'" + retailerName + "'");
        jsonObject2.addProperty("doctor_mobile", retailerMobNo);
        jsonObject2.addProperty("doctor_email", retailerEmailId);
        jsonObject2.addProperty("doctor_spec_code", retailerSpecCode);
        jsonObject2.addProperty("doctor_route", "'" + routeName + "'");

        JsonObject activityreportapp = new JsonObject();
        activityreportapp.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        jsonObject2.add("f_key", activityreportapp);

        JsonObject activityDoctorInnerJsonObject = new JsonObject();
        activityDoctorInnerJsonObject.add("Activity_Doctor_Report", jsonObject2);
        jsonElements.add(activityDoctorInnerJsonObject);

        JsonArray activitySampleReportJsonArray = new JsonArray();
        ArrayList<CategoryModel.ProductModel> product_list = new ArrayList<>();
        for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            // Rows with a quantity, a CL value, remark templates or competitor details are sent.
            if ((model.getQuantity()) > 0 || model.getClOption() > 0 || model.getTemplateIds().length() > 0 || model.getCompetitorModel().size() > 0) {
                product_list.add(model);
                JsonObject jsonT = new JsonObject();
                jsonT.addProperty("product_code", model.getId());
                jsonT.addProperty("product_Name", model.getName());
                jsonT.addProperty("Product_Rx_Qty", (model.getQuantity() * model.getOrdConv()));
                jsonT.addProperty("UnitId", model.getUnitCode());
                jsonT.addProperty("UnitName", model.getProductUnitName());
                jsonT.addProperty("rx_Conqty", model.getQuantity());

                jsonT.addProperty("Product_Rx_NQty", 0);
                // The line value is units × rate − discount + tax, e.g. 600 − 60 + 27 = 567.
                jsonT.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((model.getQuantity() * model.getOrdConv()) * getActualPrice(model) - model.getDiscountAmt() + model.getTaxAmt()));
                jsonT.addProperty("vanSalesOrder", 0);
                // sale_erp_code is sent by this live secondary payload and by none of the other
                // payloads here.
                jsonT.addProperty("sale_erp_code", model.getSaleErpCode());
                double productNetWT = 0;
                if (model.getProduct_netwt() != null && !model.getProduct_netwt().equals("")) {
                    productNetWT = Constant.roundTwoDecimals(Double.parseDouble(model.getProduct_netwt()));
                }
                String freeProdName = "";
                List<CategoryModel.Scheme> list = new ArrayList<>();
                list = model.getSchemeList();
                if (model.getFreeCount() > 0) {
                    freeProdName = model.getName();
                    if (list.size() > 0) {
                        if (!list.get(0).getOffProdNm().equals("")) {
                            freeProdName = list.get(0).getOffProdNm();
                        }
                    }
                }
                jsonT.addProperty("net_weight", productNetWT);
                jsonT.addProperty("free", (model.getFreeCount()));
                jsonT.addProperty("FreePQty", 0);
                jsonT.addProperty("FreeP_Code", model.getFreeP_Code());
                jsonT.addProperty("Fname", freeProdName);
                jsonT.addProperty("discount", model.getDiscountPercent());
                jsonT.addProperty("discount_price", model.getDiscountAmt());
                jsonT.addProperty("tax", model.getTaxPercent());
                jsonT.addProperty("tax_price", model.getTaxAmt());
                jsonT.addProperty("Rate", getActualPrice(model));
                model.setPrice(getActualPrice(model));
                jsonT.addProperty("Mfg_Date", "");
                jsonT.addProperty("cb_qty", model.getClOption());
                jsonT.addProperty("RcpaId", rcpaId);
                jsonT.addProperty("Ccb_qty", 0);
                jsonT.addProperty("PromoVal", 0);
                jsonT.addProperty("rx_remarks", model.getTemplateNames());
                jsonT.addProperty("rx_remarks_Id", model.getTemplateIds());
                jsonT.addProperty("OrdConv", model.getOrdConv());
                jsonT.addProperty("selectedScheme", model.getSelectedScheme());
                jsonT.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                jsonT.addProperty("selectedOffProName", model.getSelectedOffProName());
                jsonT.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());

                JsonArray compititorJsonArray = new JsonArray();
                ArrayList<CompetitorModel> compititermodel = new ArrayList<>();
                for (CompetitorModel m : model.getCompetitorModel()) {
                    if (m.getCompetitor_name().length() > 0) {
                        compititermodel.add(m);
                        JsonObject compititorJsonObject = new JsonObject();
                        compititorJsonObject.addProperty("Competitor_Name", m.getCompetitor_name());
                        compititorJsonObject.addProperty("Competitor_Product_Name", m.getCompetitor_product_name());
                        compititorJsonObject.addProperty("Prod_Qty", m.getQty());
                        compititorJsonObject.addProperty("Prod_Rate", m.getRate());
                        compititorJsonObject.addProperty("Prod_Value", m.getValue());
                        compititorJsonArray.add(compititorJsonObject);
                    }
                }
                jsonT.add("CompetitorDet", compititorJsonArray);

                final JsonObject doctorReportActivityAppObject = new JsonObject();
                doctorReportActivityAppObject.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                jsonT.add("f_key", doctorReportActivityAppObject);
                activitySampleReportJsonArray.add(jsonT);
            }
        }
        // Captured for the response callback.
        final String finalWorkType = worktype;

        JsonObject activitySampleReportObjectArray = new JsonObject();
        activitySampleReportObjectArray.add("Activity_Sample_Report", activitySampleReportJsonArray);
        jsonElements.add(activitySampleReportObjectArray);

        // Sections with no data are still added as empty arrays.
        JsonObject tranOrderDetails = new JsonObject();
        tranOrderDetails.add("Trans_Order_Details", new JsonArray());
        jsonElements.add(tranOrderDetails);

        JsonObject activityInputReport = new JsonObject();
        activityInputReport.add("Activity_Input_Report", new JsonArray());
        jsonElements.add(activityInputReport);

        JsonObject activityEventCapture = new JsonObject();
        JsonArray activityEventCaptureJsonArray = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject img = new JsonObject();
            String[] mainImagePath = photoList.get(i).getPhoto().split("/");
            img.addProperty("imgurl", "'" + mainImagePath[mainImagePath.length - 1] + "'");
            img.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            img.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject imgActivityReport = new JsonObject();
            imgActivityReport.addProperty("Activity_Report_Code", "Activity_Report_APP");
            img.add("f_key", imgActivityReport);
            activityEventCaptureJsonArray.add(img);
        }
        activityEventCapture.add("Activity_Event_Captures", activityEventCaptureJsonArray);
        jsonElements.add(activityEventCapture);

        JsonObject pendingbill = new JsonObject();
        pendingbill.add("PENDING_Bills", new JsonArray());
        jsonElements.add(pendingbill);

        JsonObject comtitorProduct = new JsonObject();
        comtitorProduct.add("Compititor_Product", new JsonArray());
        jsonElements.add(comtitorProduct);

        JsonObject activityEventCaptureCall = new JsonObject();
        JsonArray activityEventCaptureJsonCallArray = new JsonArray();
        for (int i = 0; i < callPhotoList.size(); i++) {
            JsonObject img = new JsonObject();
            String[] mainImagePath = callPhotoList.get(i).getPhoto().split("/");
            img.addProperty("imgurl", "'" + mainImagePath[mainImagePath.length - 1] + "'");
            img.addProperty("title", "'" + String.valueOf(callPhotoList.get(i).getTitle()).replace("'", "''") + "'");
            img.addProperty("remarks", "'" + String.valueOf(callPhotoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject imgActivityReport = new JsonObject();
            imgActivityReport.addProperty("Activity_Report_Code", "Activity_Report_APP");
            img.add("f_key", imgActivityReport);
            activityEventCaptureJsonCallArray.add(img);
        }
        activityEventCaptureCall.add("Activity_Event_Captures_Call", activityEventCaptureJsonCallArray);
        jsonElements.add(activityEventCaptureCall);

        SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);

        // Offline, the payload is queued for dcr/save as type 2, the retailer is marked and the
        // local order status is updated, then the screen closes.
        if (!Constant.isNetworkAvailable(samplesActivity.this)) {
            boolean dataValue = dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()),
                    jsonElements.toString(), "dcr/save", 2);
            if (dataValue) {
                Constant.getInstance().updateRetailerSelectedList(retailerId);
                if (screenType == 2) {
                    // The status carries the amount after the whole-order discount, with "1" when
                    // that amount is above 0.
                    dbController.updateOrderContentValues("2", retailerId, String.valueOf(totalAmount - distAmnt), (totalAmount - distAmnt) > 0 ? "1" : "0");
                }
                Toast.makeText(SanSalesApplication.getApplication(), "Secondary Order will be saved to server in offline", Toast.LENGTH_SHORT).show();
                clearRetailerDet();
                closePreviousActivity();
            } else {
                Toast.makeText(samplesActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonElements), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The retailer is marked before success is checked, so any reply that gets
                    // this far marks it.
                    Constant.getInstance().updateRetailerSelectedList(retailerId);
                    String resource = response.body().string();
                    if (resource != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(resource);
                            if (jsonObject.getBoolean("success")) {
                                if (screenType == 2) {
                                    dbController.updateOrderContentValues("2", retailerId, String.valueOf(totalAmount - distAmnt), (totalAmount - distAmnt) > 0 ? "1" : "0");
                                    // Updates this retailer's existing local visit row, or adds
                                    // one with the cluster, route and AC call count when none
                                    // exists.
                                    if (dbController.checkExists(retailerId)) {
                                        dbController.updateValuesExData(retailerId, clusterId, String.valueOf(totalAmount - distAmnt), (totalAmount - distAmnt) > 0 ? "1" : "0", finalWorkType);
                                    } else {
                                        dbController.updateData("2", clusterId, String.valueOf(totalAmount - distAmnt), (totalAmount - distAmnt) > 0 ? "1" : "0", routeName, ACCalls, finalWorkType);
                                    }
                                    dbController.updateSCData(retailerId, (totalAmount - distAmnt) > 0 ? 1 : 0);
                                }
                                if (jsonObject.has("msg")) {
                                    Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(SanSalesApplication.getApplication(), "Secondary Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                }
                                ProgressDialog.cancel();
                                SanSalesApplication.printUsrLog(TAG, "onResponse: (editOrder == 0) " + (editOrder == 0));
                                // The preview opens only for new orders with PreCall on and at
                                // least one quantity or CL value. It needs trans_slno from the
                                // reply.
                                if (editOrder == 0 && isCallPreviewVisible == 1 && isHavingOrderQty()) {
                                    String trans_slno = jsonObject.getString("trans_slno");
                                    Intent it = new Intent(samplesActivity.this, CallPreviewActivity.class);
                                    it.putExtra("screenType", screenType);
                                    it.putExtra("distributorName", distributorName);
                                    it.putExtra("distributorCode", stktCode);
                                    it.putExtra("retailerId", retailerId);
                                    it.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                    it.putExtra("orderDateTime", orderDateTime);
                                    it.putExtra("categoryModelList", product_list);
                                    it.putExtra("trans_slno", trans_slno);
                                    it.putExtra("order_taken_address", "");
                                    it.putExtra("total_net_weight", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
                                    it.putExtra("total_amount", totalAmount - distAmnt);
                                    it.putExtra("tlDistPercent", disPercnt);
                                    it.putExtra("tlDistAmt", distAmnt);
                                    it.putExtra("billingAddr", tv_billing_address.getText().toString());
                                    it.putExtra("secOrdRemark", replaceAnd(et_template.getText().toString()));
                                    startActivityForResult(it, 4);
                                } else {
                                    closePreviousActivity();
                                }
                                // The retailer selection is cleared after the preview starts or
                                // the screen starts closing.
                                clearRetailerDet();
                                return;
                            } else if (jsonObject.has("msg")) {
                                Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(samplesActivity.this, "Response : " + "null", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(samplesActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(samplesActivity.this, "Response : " + "null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(samplesActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ll_cart.setVisibility(View.VISIBLE);
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                ll_cart_screen.setVisibility(View.VISIBLE);
                SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                Toast.makeText(samplesActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * True when any product has a quantity or a CL value.
     */
    private boolean isHavingOrderQty() {
        for (CategoryModel.ProductModel productModel : sampleproductListAdapter.getProductList()) {
            if ((productModel.getQuantity() > 0 || productModel.getClOption() > 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Submit check. A quantity or CL value counts, as do remark templates when remarks are on and
     * competitor rows when Product_RCPA is 1.
     */
    private boolean isValidQty() {
        for (CategoryModel.ProductModel productModel : sampleproductListAdapter.getProductList()) {
            if (productModel.getQuantity() > 0 || productModel.getClOption() > 0 ||
                    (productRemarksNeed == 1 && productModel.getTemplateIds().length() > 0) ||
                    (rcpaId == 1 && productModel.getCompetitorModel().size() > 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like isValidQty, except that a quantity counts only when the line total is above 0.
     */
    private boolean isValidTotal() {
        for (CategoryModel.ProductModel productModel : sampleproductListAdapter.getProductList()) {
            if ((productModel.getQuantity() > 0 && productModel.getTotalAmount() > 0) || productModel.getClOption() > 0
                    || (productRemarksNeed == 1 && productModel.getTemplateIds().length() > 0) ||
                    (rcpaId == 1 && productModel.getCompetitorModel().size() > 0)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidOrderAmount() {
        // Only the first product's total is checked.
        Iterator<CategoryModel.ProductModel> iterator = sampleproductListAdapter.getProductList().iterator();
        // An empty list gives false. Example: a total of 150 passes and 149.99 fails.
        return iterator.hasNext() && iterator.next().getTotalAmount() >= 150;
    }

    /**
     * Sends a changed primary order to dcr/updatePrimaryProducts as one object holding Products,
     * photos and the header copied from the edited order. It needs a network connection and closes
     * the screen on success.
     */
    private void updatePrimaryDCROrder() {
        double Value = 0;
        JsonObject jsonObject = new JsonObject();
        JsonArray mJsonArray = new JsonArray();
        for (CategoryModel.ProductModel modelObj : sampleproductListAdapter.getProductList()) {
            double rate = 0;
            double disPercentage = 0;
            double distValue = 0;
            // Only rows with a quantity are sent. Each row carries the Trans_POrd_No, Order_Flag
            // and Division_code kept from the fetched order.
            if (modelObj.getQuantity() > 0) {
                JsonObject mJSONobject1 = new JsonObject();
                mJSONobject1.addProperty("product_code", modelObj.getId());
                mJSONobject1.addProperty("product_Name", modelObj.getName());
                mJSONobject1.addProperty("rx_Conqty", modelObj.getQuantity());
                mJSONobject1.addProperty("Qty", (modelObj.getQuantity() * modelObj.getOrdConv()));
                mJSONobject1.addProperty("PQty", 0);
                mJSONobject1.addProperty("cb_qty", 0);
                mJSONobject1.addProperty("free", modelObj.getFreeCount());
                mJSONobject1.addProperty("Pfree", 0);
                mJSONobject1.addProperty("Rate", getActualPrice(modelObj));
                modelObj.setPrice(getActualPrice(modelObj));
                mJSONobject1.addProperty("PieseRate", modelObj.getDistributorPrice());
                mJSONobject1.addProperty("discount", modelObj.getDiscountPercent());
                mJSONobject1.addProperty("FreeP_Code", 0);
                mJSONobject1.addProperty("Fname", 0);
                mJSONobject1.addProperty("discount_price", modelObj.getDiscountAmt());
                mJSONobject1.addProperty("tax", modelObj.getTaxPercent());
                mJSONobject1.addProperty("tax_price", modelObj.getTaxAmt());
                mJSONobject1.addProperty("OrdConv", modelObj.getOrdConv());
                mJSONobject1.addProperty("product_unit_name", modelObj.getProductUnitName());
                mJSONobject1.addProperty("Trans_POrd_No", modelObj.getTrans_POrd_No());
                mJSONobject1.addProperty("Order_Flag", modelObj.getOrder_flag());
                mJSONobject1.addProperty("Division_code", modelObj.getDivision_Code());
                mJSONobject1.addProperty("selectedScheme", modelObj.getSelectedScheme());
                mJSONobject1.addProperty("selectedOffProCode", modelObj.getSelectedOffProCode());
                mJSONobject1.addProperty("selectedOffProName", modelObj.getSelectedOffProName());
                mJSONobject1.addProperty("selectedOffProUnit", modelObj.getSelectedOffProUnit());
                if (modelObj.getRatedEdited() == 1) {
                    rateEdited = "1";
                }
                try {
                    // Line value: units × rate − discount + tax, rounded to two decimals; Value
                    // sums these. Example: 12 × 50 − 60 + 27 = 567.
                    rate = Constant.roundTwoDecimals((modelObj.getQuantity() * modelObj.getOrdConv()) * getActualPrice(modelObj) - modelObj.getDiscountAmt() +
                            modelObj.getTaxAmt());
                    Value = Value + rate;
                    disPercentage = modelObj.getDiscountPercent();
                    distValue = modelObj.getDiscountAmt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mJSONobject1.addProperty("sample_qty", String.valueOf(rate));
                mJsonArray.add(mJSONobject1);
            }
        }
        jsonObject.add("Products", mJsonArray);
        JsonArray mJsonArray2 = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject mJSONobject2 = new JsonObject();
            String[] imageNameList = photoList.get(i).getPhoto().split("/");
            String imageName = imageNameList[imageNameList.length - 1];
            mJSONobject2.addProperty("imgurl", "'" + imageName + "'");
            mJSONobject2.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            mJSONobject2.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject mfKeyJsonObj = new JsonObject();
            mfKeyJsonObj.addProperty("Activity_Report_Code", "Activity_Report_APP");
            mJSONobject2.add("f_key", mfKeyJsonObj);
            mJsonArray2.add(mJSONobject2);
        }
        jsonObject.add("Activity_Event_Captures", mJsonArray2);
        jsonObject.addProperty("POB", POB);
        jsonObject.addProperty("Value", String.valueOf(Value));
        jsonObject.addProperty("order_No", order_No);
        jsonObject.addProperty("DCR_Code", DCR_Code);
        jsonObject.addProperty("Trans_Sl_No", Trans_Sl_No);
        jsonObject.addProperty("Trans_Detail_slNo", trans_detail_slno);
        jsonObject.addProperty("Route", Route);
        jsonObject.addProperty("net_weight_value", net_weight_value);
        // The target field carries TDPercent.
        jsonObject.addProperty("target", TDPercent);
        jsonObject.addProperty("rateMode", rateMode);
        jsonObject.addProperty("Stockist", Stockist_Code);
        jsonObject.addProperty("RateEditable", rateEdited);
        jsonObject.addProperty("orderValue", totalAmount);
        jsonObject.addProperty("Stockist_POB", collectedAmt);
        jsonObject.addProperty("Stk_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        jsonObject.addProperty("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        jsonObject.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        jsonObject.addProperty("PhoneOrderTypes", phoneOder);
        jsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");

        SanSalesApplication.printUsrLog(TAG, "UpdateOrder: jsonObject " + jsonObject);
        if (Constant.isNetworkAvailable(this)) {

            ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonObject), "dcr/updatePrimaryProducts",
                    Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        String jsonResponse = response.body().string();
                        SanSalesApplication.printUsrLog("samplesActivity", "updatePrimaryOrderResponse" + jsonResponse);
                        if (jsonResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonResponse);
                                boolean isResponse = jsonObject.getBoolean("success");
                                if (isResponse) {
                                    Toast.makeText(samplesActivity.this, "Primary Order Updated Successfully", Toast.LENGTH_LONG).show();
                                    closePreviousActivity();
                                } else {
                                    Toast.makeText(samplesActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(samplesActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                            }
                        } else {
                            Toast.makeText(samplesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(samplesActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(samplesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });


        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a changed secondary order to dcr/updateProducts. It hides the list and cart under the
     * loading animation, builds one object with Products, photos, totals and addresses, and closes
     * on success; a failure shows the cart again.
     */
    private void updateDCROrder() {
        ll_cart.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);
        double totalValue = 0;
        int totalProduct = 0;
        double totalDiscountPercent = 0;
        double totalDiscountAmount = 0;
        double totalTaxAmount = 0;
        JsonObject jsonObject = new JsonObject();
        JsonArray mJsonArray = new JsonArray();
        for (CategoryModel.ProductModel modelObj : sampleproductListAdapter.getProductList()) {
            // Rows with a quantity or a CL value are sent.
            if (modelObj.getQuantity() > 0 || modelObj.getClOption() > 0) {
                JsonObject mJSONobject1 = new JsonObject();
                mJSONobject1.addProperty("product", modelObj.getId());
                mJSONobject1.addProperty("UnitId", modelObj.getUnitCode());
                mJSONobject1.addProperty("UnitName", modelObj.getProductUnitName());
                mJSONobject1.addProperty("product_Nm", modelObj.getName());
                mJSONobject1.addProperty("OrdConv", modelObj.getOrdConv());
                mJSONobject1.addProperty("free", modelObj.getFreeCount());
                mJSONobject1.addProperty("HSN", "");
                mJSONobject1.addProperty("Rate", getActualPrice(modelObj));
                mJSONobject1.addProperty("imageUri", modelObj.getImgUrl());
                mJSONobject1.addProperty("Schmval", 0);
                mJSONobject1.addProperty("rx_qty", (modelObj.getQuantity() * modelObj.getOrdConv()));
                mJSONobject1.addProperty("recv_qty", 0);
                mJSONobject1.addProperty("product_netwt", modelObj.getProduct_netwt() != null && !modelObj.getProduct_netwt().equals("") ?
                        Constant.roundTwoDecimals(Double.parseDouble(modelObj.getProduct_netwt())) : 0);
                mJSONobject1.addProperty("netweightvalue", 0);
                mJSONobject1.addProperty("conversionQty", modelObj.getOrdConv());
                mJSONobject1.addProperty("cateid", modelObj.getCatid());
                mJSONobject1.addProperty("UcQty", modelObj.getOrdConv());
                mJSONobject1.addProperty("rx_Conqty", modelObj.getQuantity());
                mJSONobject1.addProperty("id", modelObj.getId());
                mJSONobject1.addProperty("name", modelObj.getName());
                mJSONobject1.addProperty("rx_remarks", modelObj.getTemplateNames());
                mJSONobject1.addProperty("rx_remarks_Id", modelObj.getTemplateIds());
                double totalRate = 0;
                try {
                    // Line value as in updatePrimaryDCROrder; the totals add each row's value,
                    // discount, tax and percent. Discountpercent is the plain sum of the row
                    // percents, so rows at 5 and 10 give 15.
                    totalRate = Constant.roundTwoDecimals((modelObj.getQuantity() * modelObj.getOrdConv()) * getActualPrice(modelObj) - modelObj.getDiscountAmt() +
                            modelObj.getTaxAmt());

                    totalValue = totalValue + totalRate;
                    totalDiscountPercent += modelObj.getDiscountPercent();
                    totalDiscountAmount += modelObj.getDiscountAmt();
                    totalTaxAmount += modelObj.getTaxAmt();
                    totalProduct = totalProduct + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mJSONobject1.addProperty("sample_qty", String.valueOf(totalRate));
                mJSONobject1.addProperty("FreeP_Code", modelObj.getFreeP_Code());
                mJSONobject1.addProperty("Fname", modelObj.getFree_product_name());
                mJSONobject1.addProperty("PromoVal", 0);
                mJSONobject1.addProperty("discount", modelObj.getDiscountPercent());
                mJSONobject1.addProperty("discount_price", modelObj.getDiscountAmt());
                mJSONobject1.addProperty("tax", modelObj.getTaxPercent());
                mJSONobject1.addProperty("tax_price", modelObj.getTaxAmt());
                mJSONobject1.addProperty("selectedScheme", modelObj.getSelectedScheme());
                mJSONobject1.addProperty("selectedOffProCode", modelObj.getSelectedOffProCode());
                mJSONobject1.addProperty("selectedOffProName", modelObj.getSelectedOffProName());
                mJSONobject1.addProperty("selectedOffProUnit", modelObj.getSelectedOffProUnit());
                mJsonArray.add(mJSONobject1);
                if (modelObj.getRatedEdited() == 1) {
                    rateEdited = "1";
                }
            }
        }
        jsonObject.add("Products", mJsonArray);
        JsonArray mJsonArray2 = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject mJSONobject2 = new JsonObject();
            String[] imageNameList = photoList.get(i).getPhoto().split("/");
            String imageName = imageNameList[imageNameList.length - 1];
            mJSONobject2.addProperty("imgurl", "'" + imageName + "'");
            mJSONobject2.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            mJSONobject2.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject mfKeyJsonObj = new JsonObject();
            mfKeyJsonObj.addProperty("Activity_Report_Code", "Activity_Report_APP");
            mJSONobject2.add("f_key", mfKeyJsonObj);
            mJsonArray2.add(mJSONobject2);
        }
        jsonObject.add("Activity_Event_Captures", mJsonArray2);
        jsonObject.addProperty("POB", POB);
        // Value is the summed line values less the whole-order discount.
        jsonObject.addProperty("Value", String.valueOf(totalValue - distAmnt));
        jsonObject.addProperty("disPercnt", disPercnt);
        jsonObject.addProperty("disValue", distAmnt);
        jsonObject.addProperty("finalNetAmt", totalAmount);
        jsonObject.addProperty("taxTotalValue", String.valueOf(totalTaxAmount));
        jsonObject.addProperty("discTotalValue", String.valueOf(totalDiscountAmount));
        jsonObject.addProperty("subTotal", String.valueOf(Constant.roundTwoDecimals(totalValue - distAmnt - totalTaxAmount)));
        jsonObject.addProperty("No_Of_items", String.valueOf(totalProduct));
        jsonObject.addProperty("Cust_Code", "'" + Cust_Code + "'");
        jsonObject.addProperty("DCR_Code", DCR_Code);
        jsonObject.addProperty("Trans_Sl_No", Trans_Sl_No);
        jsonObject.addProperty("Route", Route);
        jsonObject.addProperty("net_weight_value", net_weight_value);
        jsonObject.addProperty("Discountpercent", totalDiscountPercent);
        jsonObject.addProperty("discount_price", totalDiscountAmount);
        jsonObject.addProperty("target", TDPercent);
        jsonObject.addProperty("rateMode", rateMode);
        jsonObject.addProperty("Stockist", Stockist_Code);
        jsonObject.addProperty("RateEditable", rateEdited);
        jsonObject.addProperty("PhoneOrderTypes", phoneOder);
        jsonObject.addProperty("billingAddr", tv_billing_address.getText().toString());
        jsonObject.addProperty("shippingAddr", cb_shipping_address.isChecked() ?
                tv_billing_address.getText().toString() : tv_shipping_address.getText().toString());
        jsonObject.addProperty("secOrderRemark", replaceAnd(et_template.getText().toString()));

        SanSalesApplication.printUsrLog(TAG, "order: jsonObject " + jsonObject);
        if (Constant.isNetworkAvailable(this)) {

            ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonObject), "dcr/updateProducts",
                    Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        String jsonResponse = response.body().string();
                        if (jsonResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonResponse);
                                boolean isResponse = jsonObject.getBoolean("success");
                                if (isResponse) {
                                    Toast.makeText(samplesActivity.this, "Secondary Order Updated Successfully", Toast.LENGTH_LONG).show();
                                    closePreviousActivity();
                                } else {
                                    Toast.makeText(samplesActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(samplesActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                            }
                        } else {
                            Toast.makeText(samplesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(samplesActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                    }

                }


                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(samplesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });


        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sums net weight × quantity over all products, skipping empty weights, and returns the result
     * as text. Example: 0.5 × 4 + 1.25 × 2 = 4.5 gives "4.5". The quantity is not multiplied by
     * the conversion.
     */
    private String getTotalNewWeight() {
        double k = 0;
        for (CategoryModel.ProductModel modelObj_ : sampleproductListAdapter.getProductList()) {
            if (modelObj_.getProduct_netwt() != null && !modelObj_.getProduct_netwt().equals(""))
                k += Double.parseDouble(modelObj_.getProduct_netwt()) * modelObj_.getQuantity();
        }
        return "" + k;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here, and updateUI runs after any of them.
        if ((resultCode == RESULT_OK)) {
            if (requestCode == 3) {
                // Request 3 (photo list) replaces photoList with the returned list.
                photoList.clear();
                photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));

            } else if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                // Missing extras fall back to an empty name, type 1, id "1" and position 2.
                String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;


                SelectionModel selectionListModel = data.hasExtra("selectionListModel") ? (SelectionModel) data.getSerializableExtra("selectionListModel") : null;
                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                CategoryModel.ProductModel product = null;

                switch (type) {
                    case 4: {
                        // product template (remarks) selection
                        updateUI();
                        // Type 4 (remark templates): the picked entries replace the product's
                        // selection, and their names and ids are joined with commas, so ids 3 and
                        // 7 give "3,7". With remarks off, both strings stay empty.
                        product = sampleproductListAdapter.getProduct(currentPosition);
                        product.getProductTemplateSelected().clear();
                        ArrayList<SelectionModel> templateList = new ArrayList<>();
                        templateList.addAll((List<SelectionModel>) data.getSerializableExtra("multipleList"));
                        product.setProductTemplateSelected(templateList);
                        StringBuilder templateNames = new StringBuilder("");
                        StringBuilder templateIds = new StringBuilder("");
                        if (productRemarksNeed == 1 && product.getProductTemplateSelected().size() > 0) {
                            for (int i = 0; i < product.getProductTemplateSelected().size(); i++) {
                                if (i != 0) {
                                    templateNames.append(",");
                                    templateIds.append(",");
                                }
                                templateNames.append(product.getProductTemplateSelected().get(i).getName());
                                templateIds.append(product.getProductTemplateSelected().get(i).getId());
                            }
                        }
                        product.setTemplateIds(templateIds.toString());
                        product.setTemplateNames(templateNames.toString());
                        break;
                    }
                    case 7:
                        if (isValidDistributorRate()) {
                            if (!id.equals("")) {
                                product = sampleproductListAdapter.getProduct(currentPosition);
                                // Type 7 (free count): the edited flag records whether the pick
                                // differs from the product's original free count. On stock-based
                                // secondary orders the free count goes back to 0 when quantity ×
                                // conversion + free would exceed the stock.
                                product.setIseditedFree(product.getOrgFree() != Integer.parseInt(id));
                                product.setFreeCount(Integer.parseInt(id));
                                int orderedConvQuantity = product.getOrdConv();
                                int orderedQuantity = product.getQuantity();
                                int invStockCount = product.getClosingStockOrder();
                                int freeCount = product.getFreeCount();

                                if (screenType == 2 && stockBasedOrder == 1) {

                                    if (!isValidlist(orderedConvQuantity, orderedQuantity, invStockCount, freeCount)) {
                                        product.setFreeCount(0);
                                        Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();

                                    } else {
                                        product.setFreeCount(Integer.parseInt(id));
                                    }
                                }
                            }
                        }
                        break;
                    case 8:
                        if (isValidDistributorRate()) {
                            if (!id.equals("")) {
                                product = sampleproductListAdapter.getProduct(currentPosition);
                                // Type 8 (quantity): on stock-based secondary orders the pick is
                                // kept only when quantity × conversion + free fits the closing
                                // stock. For example, 3 × 6 + 2 = 20 fits 24, but 5 × 6 + 2 = 32
                                // does not.
                                int quantity = Integer.parseInt(id);

                                int orderedConvQuantity = product.getOrdConv();
                                int orderedQuantity = quantity;
                                int invStockCount = product.getClosingStockOrder();
                                int freeCount = product.getFreeCount();


                                if (screenType == 2 && stockBasedOrder == 1) {

                                    if (!isValidlist(orderedConvQuantity, orderedQuantity, invStockCount, freeCount)) {
                                        // a distributor must be selected before stock can be checked
                                        if ((distBase != 0 || !superStockistCode.isEmpty()) && (distBase != 1 && distBase != 2 || !stockistid.isEmpty())) {
                                            // A zero closing stock with a distributor chosen gets
                                            // its own message; any other shortfall asks for a
                                            // smaller quantity.
                                            if ((!superStockistCode.isEmpty() && invStockCount == 0) || (!stockistid.isEmpty() && invStockCount == 0)) {
                                                Toast.makeText(this, "No stock for this product", Toast.LENGTH_SHORT).show();
                                            } else
                                                Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                        } else
                                            Toast.makeText(this, "Select " + distributorLabel, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Line total before tax; updateSchemeData below replaces
                                        // it with the scheme-aware total.
                                        product.setQuantity(quantity);
                                        double totalPrice = getActualPrice(product) * (quantity * product.getOrdConv());
                                        double discount = product.getDiscountPercent();
                                        if (discount > 0) {
                                            discount = (discount / 100) * totalPrice;
                                        }
                                        product.setTotalAmount(Constant.roundTwoDecimals(totalPrice - discount));
                                        product.setDiscountAmt(discount);

                                    }

                                } else {

                                    product.setQuantity(quantity);
                                    double totalPrice = getActualPrice(product) * (quantity * product.getOrdConv());
                                    double discount = product.getDiscountPercent();
                                    if (discount > 0) {
                                        discount = (discount / 100) * totalPrice;
                                    }
                                    product.setTotalAmount(Constant.roundTwoDecimals(totalPrice - discount));
                                    product.setDiscountAmt(discount);

                                }

                            }
                        }
                        break;
                    case 9:
                        // Type 9 (unit): the product comes from the cart adapter when the cart is
                        // showing, because the same position refers to a different list there. The
                        // picked entry's area holds ConQty, the new conversion.
                        product = isCartScreen == 0 ? sampleproductListAdapter.getProduct(currentPosition) : cartScreenAdapter.getProduct(currentPosition);
                        product.setUnitCode(id);
                        int uomConversion = product.getOrdConv();
                        if (selectionListModel != null && selectionListModel.getArea() != null && !selectionListModel.getArea().equals("")) {
                            product.setOrdConv(Integer.parseInt(selectionListModel.getArea()));

                        }
                        double totalAmount = 0;
                        int orderedConvQuantity = product.getOrdConv();
                        int orderedQuantity = product.getQuantity();
                        int invStockCount = product.getClosingStockOrder();
                        int freeCount = product.getFreeCount();
                        if (screenType == 2 && stockBasedOrder == 1) {

                            // When the new conversion breaks the stock limit, the old conversion
                            // is put back and the unit name is left as it was.
                            if (!isValidlist(orderedConvQuantity, orderedQuantity, invStockCount, freeCount)) {
                                Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                // restore the previous unit conversion
                                product.setOrdConv(uomConversion);
                            } else {
                                product.setProductUnitName(name);
                                int quantity = product.getQuantity();
                                totalAmount = getActualPrice(product) * (quantity * product.getOrdConv());
                                double discount = product.getDiscountPercent();
                                if (discount > 0) {
                                    discount = (discount / 100) * totalAmount;
                                }
                                product.setTotalAmount(Constant.roundTwoDecimals(totalAmount - discount));
                                product.setDiscountAmt(discount);
                            }

                        } else {
                            product.setProductUnitName(name);
                            int quantity = product.getQuantity();
                            totalAmount = getActualPrice(product) * (quantity * product.getOrdConv());
                            double discount = product.getDiscountPercent();
                            if (discount > 0) {
                                discount = (discount / 100) * totalAmount;
                            }
                            product.setTotalAmount(Constant.roundTwoDecimals(totalAmount - discount));
                            product.setDiscountAmt(discount);
                        }


                        break;

                    case 10:
                        if (isValidDistributorRate()) {
                            if (!id.equals("")) {
                                product = sampleproductListAdapter.getProduct(currentPosition);
                                // Type 10 (discount percent). Example: 10% of 600 gives a discount
                                // of 60 and a total of 540.
                                double percentage = Double.parseDouble(id);
                                int quantity = product.getQuantity();
                                double totalPrice = getActualPrice(product) * (quantity * product.getOrdConv());
                                double discount = percentage;
                                if (percentage > 0) {
                                    discount = (percentage / 100) * totalPrice;
                                }
                                product.setDiscountPercent(percentage);
                                product.setDiscountAmt(discount);
                                product.setTotalAmount(Constant.roundTwoDecimals(totalPrice - discount));

                                // The edited flag records whether the percent differs from the
                                // product's original discount.
                                product.setEditedDiscount(product.getOrgDiscPercentage() != percentage);
                            }
                        }
                        break;
                    case 11:
                        // Type 11 (distributor): superStockistCode is set on every screen;
                        // non-primary screens also take the id as stockistid and take the name.
                        superStockistCode = id;
                        if (screenType != 1) {
                            stockistid = id;
                            distributorName = name;
                        }

                        // Type 4 missed screens stop checking stock once a distributor is chosen.
                        if (screenTypeMissed == 4) {
                            stockBasedOrder = 0;
                        }


                        if (screenType == 1) {
                            sampleproductListAdapter.setSupplierCode(id);
                        }

                        // During a primary edit the pick is also recorded as supplierCode, which
                        // the submit check requires.
                        if(screenType==1 && editOrder==1){
                            supplierCode = superStockistCode;

                        }

                        // On stock-based secondary orders the adapter switches to the new code,
                        // and isCheckStock reports whether that distributor has any stock left.
                        // Both outcomes refresh the list.
                        if (screenType == 2 && stockBasedOrder == 1) {
                            if (sampleproductListAdapter != null) {
                                sampleproductListAdapter.setSuperStockistCode(superStockistCode);

                                if (screenType == 2 && stockBasedOrder == 1) {
                                    String jsonString = dbController.getResponse("stockUpdation");
                                    JSONArray parent = null;
                                    try {
                                        parent = new JSONArray(jsonString);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    boolean isStockAvailable = isCheckStock(parent, superStockistCode);
                                    if (isStockAvailable) {
                                        sampleproductListAdapter.notifyDataSetChanged();
                                        updateUI();
                                    } else {
                                        Toast.makeText(this, "Stock not available for this " + distributorLabel, Toast.LENGTH_SHORT).show();
                                        sampleproductListAdapter.notifyDataSetChanged();
                                        updateUI();
                                    }

                                } else {
                                    sampleproductListAdapter.notifyDataSetChanged();
                                    updateUI();

                                }

                            }
                        } else {
                            sampleproductListAdapter.setSuperStockistCode(screenType == 2 ? superStockistCode : stockistid);
                            sampleproductListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 20:
                        // Type 20 (competitor): the name goes to the row at cmptCurrentPosition in
                        // the open dialog.
                        CompetitorModel model = competitorAdapter.getProduct(cmptCurrentPosition);
                        SanSalesApplication.printUsrLog("dtgf","vffhzxazsc:"+cmptCurrentPosition+"model:"+model);
                        model.setCompetitor_name(name);
                        competitorAdapter.notifyItemChanged(cmptCurrentPosition);

                        break;
                    case 33:
                        // Type 33 fills the order remark, and type 42 fills the state of the open
                        // address dialog.
                        et_template.setText(name);
                        break;
                    case 42:
                        tv_state.setText(name);
                        stateCode = Integer.parseInt(id);
                }


                // Every product changed above goes through updateSchemeData. With slab schemes on,
                // this replaces a free count picked under type 7 with the scheme's own count.
                if (product != null) {
                    updateSchemeData(product);
                }

            } else if (requestCode == 9) {
                // Request 9 (call photos) replaces callPhotoList and records that the first-call
                // selfie was taken for this screen type.
                callPhotoList.clear();
                callPhotoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
                if(screenType == 1)
                    Constant.getInstance().setValue(true, "priFirstCallSelfie");
                else
                Constant.getInstance().setValue(true, "secFirstCallSelfie");
                SanSalesApplication.printUsrLog("fh" , "kjyu" + photoList.toString());
                SanSalesApplication.printUsrLog("fh" , "kjyu" + "priFirstCallSelfie");
            } else if (requestCode == 10) {
                if (data == null) {
                    return;
                }
                // Request 10 reads the picker extras; its type 35 check only logs them.
                String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                SelectionModel selectionListModel = data.hasExtra("selectionListModel") ? (SelectionModel) data.getSerializableExtra("selectionListModel") : null;
                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);

                if (type == 35) {
                    SanSalesApplication.printUsrLog(TAG, "kjyuJH" + name);
                    SanSalesApplication.printUsrLog(TAG, "kjyuHB" + id);


                }


                SanSalesApplication.printUsrLog(TAG, "kjyuJH" + name);
                SanSalesApplication.printUsrLog(TAG, "kjyuHB" + id);
            }else if (requestCode == 4) {
                if (data != null) {
                    // The preview asked to close, so this screen closes too and passes the flag on
                    // to its own caller.
                    if (data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                        closePreviousActivity(); // Close the previous activity
                    }
                }
            }

            updateUI();

        } else
            super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Ends the screen with RESULT_OK and closeActivity true, the same flag that this screen checks
     * on a request 4 result.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Returns the unit conversion choices for a product as type 9 entries whose area holds ConQty.
     * It clears and refills the shared unitConversionList. A missing cache or a parse error
     * returns a new empty list instead.
     */
    private ArrayList<SelectionModel> getUnitConversionList(String productCode) {

        if (unitConversionListResponse == null || unitConversionListResponse.equals(""))
            return new ArrayList<>();

        unitConversionList.clear();

        try {
            JSONArray parent = new JSONArray(unitConversionListResponse);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                if (jsonObject.getString("Product_Code").equals(productCode)) {
                    SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 9);
                    child.setArea(jsonObject.getString("ConQty"));
                    unitConversionList.add(child);
                }
            }

            SanSalesApplication.printUsrLog(TAG, "getUnitConversionList: " + unitConversionList);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }

        return unitConversionList;
    }

    /**
     * Looks up a supplier's name by id in the supplier cache; returns "" when there is no cache,
     * no match or a parse error.
     */
    private String getSupplierName(String id) {
        String jsonString = dbController.getResponse("supplier");

        if(jsonString==null || jsonString.equals(""))
            return "";



        try {
            JSONArray parent = new JSONArray(jsonString);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                if (jsonObject.getString("id").equals(id)) {
                    return jsonObject.getString("name");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        return "";
    }

    /**
     * Fills supplierList with type 11 entries, the type handled as a distributor pick. A missing
     * cache leaves the list as it was.
     */
    private void getSupplierList() {
        String responseString = dbController.getResponse("supplier");

        if(responseString==null || responseString.equals(""))
            return;

        supplierList.clear();
        try {
            JSONArray parent = new JSONArray(responseString);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                supplierList.add(child);

            }


            SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + supplierList);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
    /**
     * Fills competitorDetList from Mas_RCPA under currentRsfCode as type 20 entries for the
     * competitor name picker.
     */
    private void getCompetitorDet() {
        String responseString = dbController.getResponse(currentRsfCode + "Mas_RCPA");

        if(responseString==null || responseString.equals(""))
            return;

        competitorDetList.clear();
        int type = 20;
        try {
            JSONArray parent = new JSONArray(responseString);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), type);
                competitorDetList.add(child);

            }


            SanSalesApplication.printUsrLog(TAG, "competitorDetList : " + competitorDetList);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Fills productTemplate with type 4 entries for the per-product remark picker.
     */
    private void getProductTemplates() {
        String responseString = dbController.getResponse("vwProductTemplate");

        if(responseString==null || responseString.equals(""))
            return;

        productTemplate.clear();
        int type = 4;
        try {
            JSONArray parent = new JSONArray(responseString);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), type);
                productTemplate.add(child);

            }


            SanSalesApplication.printUsrLog(TAG, "productTemplate : " + productTemplate);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
    /**
     * Fills randomNumberList with type 7 entries for the free-count picker. No cache or an empty
     * array gives the defaults, and a parse error leaves the list empty because it was cleared
     * first.
     */
    private void getRandomNumberList() {
        String responseString = dbController.getResponse("randomnumber");

        randomNumberList.clear();
        if(responseString==null || responseString.equals("")) {
            addDefaultRandomNumbers();
            return;
        }

        int type = 7;
        try {
            JSONArray parent = new JSONArray(responseString);
            if(parent.length()>0){
                for (int i = 0; i < parent.length(); i++) {
                    JSONObject jsonObject = parent.getJSONObject(i);
                    SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), type);
                    randomNumberList.add(child);
                }
            }else{
                addDefaultRandomNumbers();
            }

            SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + randomNumberList);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Default free-count choices: 1, 2 and 5.
     */
    private void addDefaultRandomNumbers(){
        int type=7;
        randomNumberList.add(new SelectionModel("1", "1", type));
        randomNumberList.add(new SelectionModel("2", "2", type));
        randomNumberList.add(new SelectionModel("5", "5", type));

    }

    /**
     * Returns the ConQty for a product and unit id, comparing trimmed values, from the first
     * matching row with a non-empty ConQty, or 1 otherwise. Example: a matching row with ConQty 12
     * gives 12. It also clears the shared unitConversionList.
     */
    private int getOrdQty(String productCode,String productUnit) {

        if (unitConversionListResponse == null || unitConversionListResponse.equals(""))
            return 1;

        unitConversionList.clear();

        try {
            int uomQty = 1;
            JSONArray parent = new JSONArray(unitConversionListResponse);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                if (jsonObject.getString("Product_Code").trim().equals(productCode.trim()) && jsonObject.getString("id").equals(productUnit.trim())) {
                    if (!jsonObject.isNull("ConQty") && !jsonObject.getString("ConQty").equals("")) {
                        uomQty = jsonObject.getInt("ConQty");
                        break;
                    }
                }
            }

            SanSalesApplication.printUsrLog(TAG, "unitOrQty: " + uomQty);
            return uomQty;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return 1;
    }


    @Override
    protected void onDestroy() {
        // Drops the references to adapters, lists and the cache object when the screen is
        // destroyed.
        productCategoryListAdapter = null;
        sampleproductListAdapter = null;
        dbController = null;
        categoryModelList = null;
        productList = null;
        photoList = null;
        unitConversionList = null;
        randomNumberList = null;
        editingOrderList = null;
        supplierList = null;
        tv_state=null;
        stateCode=0;
        stateList=null;
        channelList=null;
        retAddressModelList=null;
        super.onDestroy();
    }

    /**
     * Dialog for a discount percent. The line total uses the product's stored price. Example:
     * price 50, quantity 2, conversion 6 and 10% give 600 − 60 = 540. An empty field counts as 0.
     */
    private void showEditDiscountDialog(CategoryModel.ProductModel productModel) {
        Dialog dialog = new Dialog(samplesActivity.this);
        dialog.setContentView(R.layout.dialog_edit_price);
        final EditText et_price = (EditText) dialog.findViewById(R.id.et_price);
        TextView tv_tittle = (TextView) dialog.findViewById(R.id.tittle);
        tv_tittle.setText("Edit Discount");
        final TextView applyButton = (TextView) dialog.findViewById(R.id.tv_new_order);
        et_price.setText(String.valueOf(productModel.getDiscountPercent()));

        applyButton.setOnClickListener(v -> {
            double newPrice = 0;
            if (!et_price.getText().toString().equals(""))
                newPrice = Double.parseDouble(et_price.getText().toString());

            if (newPrice >= 0) {
                int qty = productModel.getQuantity();
                double total = productModel.getPrice() * (qty * productModel.getOrdConv());
                double disc_amt = newPrice;

                if (newPrice > 0)
                    disc_amt = newPrice / 100 * total;


                productModel.setDiscountPercent(newPrice);
                productModel.setDiscountAmt(disc_amt);
                productModel.setTotalAmount(Constant.roundTwoDecimals(total - disc_amt));
                productModel.setEditedDiscount(productModel.getOrgDiscPercentage() != newPrice);

                dialog.dismiss();

                sampleproductListAdapter.updateCurrentObject(productModel);

                // Entries with the same code in productList are replaced by this model.
                for (int i = 0; i < productList.size(); i++) {
                    if (productModel.getCode().equals(productList.get(i).getCode())) {
                        productList.set(i, productModel);
                    }
                }
                updateUI();
            } else
                Toast.makeText(samplesActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();


        });
        dialog.show();
    }

    /**
     * Dialog for editing a product's competitor rows. A product without rows starts with one blank
     * row, and that list is attached to the product only on submit; closing discards it.
     */
    public void showCompetitorDet(CategoryModel.ProductModel productModel, int position) {

        Dialog dialog = new Dialog(samplesActivity.this);
        dialog.setContentView(R.layout.item_competitor_dialog);
        TextView tv_product_name = (TextView) dialog.findViewById(R.id.tv_product_name);
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
        ImageView iv_add_details = (ImageView) dialog.findViewById(R.id.iv_add_details);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        LinearLayout ll_parent = (LinearLayout) dialog.findViewById(R.id.ll_parent);

        RecyclerView rv_competitor_list = (RecyclerView) dialog.findViewById(R.id.rv_competitor);
        List<CompetitorModel> cmpt;
        SanSalesApplication.printUsrLog("sizeee", "" + productModel.getCompetitorModel().size());
        if (productModel.getCompetitorModel().size() == 0) {
            cmpt = new ArrayList<>();
            cmpt.add(new CompetitorModel());
        } else {
            cmpt = productModel.getCompetitorModel();
        }
        rv_competitor_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        competitorAdapter = new CompetitorAdapter(getApplicationContext(), cmpt, new OnComptrClickListener() {
            @Override
            public void onClik(CompetitorModel param, int pos, int type) {
                // Type 20 opens the competitor name picker under request 2 and remembers the row
                // in cmptCurrentPosition.
                cmptCurrentPosition = pos;

                if (type == 20) {
                    Intent intent = new Intent(samplesActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", competitorDetList);
                    startActivityForResult(intent, 2);
                }
            }
        });

        rv_competitor_list.setAdapter(competitorAdapter);
        iv_add_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds a blank row and tells the adapter about the new last item.
                cmpt.add(new CompetitorModel());
                competitorAdapter.notifyItemInserted(cmpt.size() - 1);// Notify recycler view new item has been added
            }
        });
        tv_product_name.setText(productModel.getName());
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SanSalesApplication.printUsrLog("data", "" + cmpt.toString());
                productModel.setCompetitorModel(cmpt);
                dialog.cancel();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
        // The dialog closes only through its buttons.
        dialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Dialog for a new unit rate. The line is recomputed as quantity × conversion × new rate, less
     * the existing discount percent, and RatedEdited records whether the new rate differs from
     * getActualPrice. Example: 2 × 6 × 45 = 540, and 10% off leaves 486.
     */
    private void showEditPriceDialog(CategoryModel.ProductModel productModel) {
        Dialog dialog = new Dialog(samplesActivity.this);
        dialog.setContentView(R.layout.dialog_edit_price);
        final EditText et_price = (EditText) dialog.findViewById(R.id.et_price);
        final TextView applyButton = (TextView) dialog.findViewById(R.id.tv_new_order);

        unitQty = productModel.getOrdConv();
        et_price.setText(String.valueOf(getActualPrice(productModel)));
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double newPrice = 0;
                if (!et_price.getText().toString().equals(""))
                    newPrice = Double.parseDouble(et_price.getText().toString());

                if (newPrice >= 0) {

                    Integer qty = productModel.getQuantity();
                    int quantity = qty;
                    productModel.setQuantity(qty);
                    int conv = productModel.getOrdConv();
                    double total = quantity * conv * newPrice;
                    double existDiscount = productModel.getDiscountPercent();

                    if (existDiscount > 0) {
                        existDiscount = existDiscount / 100 * total;
                    }

                    double finalTotal = total - existDiscount;
                    productModel.setTotalAmount(Constant.roundTwoDecimals(finalTotal));
                    productModel.setDiscountAmt(existDiscount);

                    // The comparison runs before setPrice, so it compares against the rate that
                    // applied before the edit.
                    if (getActualPrice(productModel) != newPrice) {
                        productModel.setRatedEdited(1);
                    } else {
                        productModel.setRatedEdited(0);
                    }
                    productModel.setPrice(newPrice);
                    dialog.dismiss();

                    sampleproductListAdapter.updateCurrentObject(productModel);

                    for (int i = 0; i < productList.size(); i++) {
                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                            productList.set(i, productModel);
                        }
                    }
                    updateUI();
                } else
                    Toast.makeText(samplesActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();


            }
        });
        dialog.show();
    }

    /**
     * Recomputes a product's scheme, free count, discount, tax and total, then pushes it to both
     * adapters and productList. With slab schemes on, the highest slab at or below the ordered
     * units is chosen. Example: slabs at 10 and 24 units with 3 × 12 = 36 units ordered pick 24.
     */
    private void updateSchemeData(CategoryModel.ProductModel productModel) {
        List<CategoryModel.Scheme> schemeList = productModel.getSchemeList();
        // A conversion of 0 counts as 1, so the ordered units never collapse to 0 through the
        // conversion.
        int conv = productModel.getOrdConv() != 0 ? productModel.getOrdConv() : 1;
        int selectedScheme = 0;
        CategoryModel.Scheme schemeModel = null;
        int qty = productModel.getQuantity();
        qty = qty * conv;

        // pick the highest scheme slab that the ordered quantity reaches
        if (schemeBased == 1) {
            // Slabs of 0 are ignored, and a later slab of equal size replaces an earlier one.
            for (CategoryModel.Scheme scheme : schemeList) {
                if (scheme.getScheme() != 0) {
                    int schemePos = scheme.getScheme();

                    if (selectedScheme <= schemePos && schemePos <= qty) {
                        selectedScheme = schemePos;
                        schemeModel = scheme;
                    }
                }
            }
        }

        double price = getActualPrice(productModel);

        String discountType = "%";
        String pkg = "";
        int selectedFreeQty = 0;
        // The free product is OffProd when the scheme names one, otherwise the scheme's own
        // product code.
        if (schemeModel != null) {
            selectedScheme = schemeModel.getScheme();
            discountType = schemeModel.getDiscountType().equals("") ? "%" : schemeModel.getDiscountType();
            pkg = schemeModel.getPkg();
            selectedFreeQty = schemeModel.getFq();
            if (schemeModel.getOffProd() != null && !schemeModel.getOffProd().equals("")) {
                productModel.setFreeP_Code(schemeModel.getOffProd());
            } else {
                productModel.setFreeP_Code(schemeModel.getPCode());
            }
        }

        // Free quantity scales with the slabs reached. Example: 36 units, slab 24 and FQ 3 give
        // 36/24 = 1.5 × 3 = 4.5, cut to 4, without pkg "Y"; with pkg "Y" only whole slabs count, 1
        // × 3 = 3. With no slab reached the free count works out to 0, and at a zero price FQ is
        // kept as it is.
        if (schemeBased == 1) {
            if (price > 0) {
                double freeQty;
                if (!pkg.equals("Y")) {
                    freeQty = (((double) qty) / ((double) selectedScheme));
                } else
                    freeQty = (int) (((double) qty) / ((double) selectedScheme));

                freeQty = freeQty * (double) selectedFreeQty;
                selectedFreeQty = (int) freeQty;
            }
        } else {
            // Without slab schemes the free count stays as entered.
            selectedFreeQty = productModel.getFreeCount();
        }

        productModel.setSelectedScheme(selectedScheme);
        // The selected-offer fields record the product's unit code, unit name and conversion.
        productModel.setSelectedOffProCode(productModel.getUnitCode());
        productModel.setSelectedOffProName(productModel.getProductUnitName());
        productModel.setSelectedOffProUnit(String.valueOf(productModel.getOrdConv()));
        productModel.setFreeCount(selectedFreeQty);
        double totalGross;
        try {
            // Gross value is rate × units.
            double finalPrice = getActualPrice(productModel) * qty;
            totalGross = finalPrice;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            totalGross = 0;
        }

        double disAmt = 0, disc = 0;
        // Slab discount: '%' gives rate × units × Disc%, e.g. 10 × 36 × 5% = 18. 'Rs' gives Disc
        // per slab, e.g. 36/24 × 20 = 30, or 1 × 20 = 20 with pkg "Y", where integer division
        // counts only whole slabs. Without slab schemes, the product's own percent applies to the
        // gross value.
        if (schemeBased == 1) {

            if (schemeModel != null) {
                double rate = price;
                disc = schemeModel.getDisc();
                switch (discountType) {
                    case "%":
                        disAmt = rate * qty * (disc / 100);
                        break;
                    case "Rs":
                        if (rate != 0) {
                            if (!pkg.equals("Y"))
                                disAmt = ((double) qty / (double) schemeModel.getScheme()) * disc;
                            else
                                disAmt = (qty / schemeModel.getScheme()) * disc;
                        }
                }
            }

        } else {
            disc = productModel.getDiscountPercent();
            if (disc > 0) {
                disAmt = disc / 100 * totalGross;
            }
        }

        // A discount that works out to 0 or less is stored as 0 and is not subtracted.
        if (discountType != null && !discountType.equals("") && disAmt > 0) {
            productModel.setDiscountPercent(disc);
            productModel.setDiscountAmt(Constant.roundTwoDecimals(disAmt));
        } else {
            productModel.setDiscountPercent(disc);
            productModel.setDiscountAmt(0);
            disAmt = 0;
        }

        double tPerc = 0;
        double tAmt = 0;
        try {
            tPerc = productModel.getTaxPercent();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        productModel.setTaxPercent(tPerc);

        // Tax applies after the discount, and negative results are raised to 0. Example: gross 360
        // less a discount of 18 leaves 342; 5% tax is 17.1, giving a total of 359.1.
        double tempValue = totalGross - disAmt;
        tAmt = tempValue * (tPerc / 100);
        tAmt = tAmt > 0 ? tAmt : 0;
        productModel.setTaxAmt(tAmt);
        double finalAmt = Constant.roundTwoDecimals(tempValue + tAmt);

        finalAmt = finalAmt > 0 ? finalAmt : 0;
        productModel.setTotalAmount(finalAmt);

        // Each adapter update has its own try block, so a failure in one does not skip the other.
        try {
            sampleproductListAdapter.updateCurrentObject(productModel);
            SanSalesApplication.printUsrLog("cfvnbv", "fghasad" + productList.size());
            for (int i = 0; i < productList.size(); i++) {
                if (productModel.getCode().equals(productList.get(i).getCode())) {
                    productList.set(i, productModel);
                }
            }
            updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cartScreenAdapter.updateCurrentObject(productModel);
            for (int i = 0; i < productList.size(); i++) {
                if (productModel.getCode().equals(productList.get(i).getCode())) {
                    productList.set(i, productModel);
                }
            }
            updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the unit rate to charge. Edits and super stockist orders use the stored price.
     * Secondary screens look up the chosen stockist in the retailer-category rate map first, then
     * in the per-piece distributor map; primary screens look up stockistid in the distributor
     * price map. A rate of 0, or no entry, falls back to the stored catalogue price.
     */
    public double getActualPrice(CategoryModel.ProductModel productModel) {
        double tempPrice = 0.0d;
        if (editOrder==1 || (screenType==3)) {
            tempPrice = productModel.getPrice();
        } else {
            double rate = 0.0d;
            HashMap<String, Double> rateHashMap = productModel.getDistList();
            HashMap<String, Double> newrateHashMap = productModel.getNewDistList();
            HashMap<String, Double> retSaleRate = productModel.getRetRateList();
            try {
                if (screenType == 2 && (retSaleRate.get(superStockistCode) != null || retSaleRate.get(stockistid) != null)) {
                    rate = (superStockistCode == null || superStockistCode.equals("")) ? 0.0d : retSaleRate.get(superStockistCode).doubleValue();
                    rate = retSaleRate.get(stockistid).doubleValue();
                } else if (screenType == 2 && (newrateHashMap.get(superStockistCode) != null || newrateHashMap.get(stockistid) != null)) {
                    rate = (superStockistCode == null || superStockistCode.equals("")) ? 0.0d : newrateHashMap.get(superStockistCode).doubleValue();
                    rate = newrateHashMap.get(stockistid).doubleValue();
                } else if (screenType == 1 && rateHashMap.get(stockistid) != null) {
                    rate = rateHashMap.get(stockistid).doubleValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (rate == 0.0d) {
                rate = productModel.getPrice();
            }
            tempPrice = rate;
        }
        return tempPrice;
    }

    /**
     * Returns false, with a prompt naming distributorLabel, only when all of these hold: the
     * screen is not super stockist; rates are not distributor based, or the DistBased code they
     * need is missing; the needed code is empty (superStockistCode when a super stockist is shown,
     * otherwise stockistid for a new order); and, on a primary screen, stockistid is not empty.
     */
    private boolean isValidDistributorRate() {

        boolean isDistributor = true;

        if (screenType != 3
                && (!Constant.getInstance().isRateByDistBasedSetup(screenType, dbController)
                || (distBase != 0 || superStockistCode.equals(""))
                && (distBase != 2 || stockistid.equals("") || editOrder != 0))
                && (superStockistVisible == 1 && superStockistCode.equals("")
                || superStockistVisible == 0 && stockistid.equals("") && editOrder == 0)
                && (screenType != 1 || !stockistid.equals("")))
            isDistributor = false;

        if (!isDistributor)
            Toast.makeText(samplesActivity.this, "Please Select " + distributorLabel, Toast.LENGTH_SHORT).show();

        return isDistributor;
    }

    /**
     * Switches between the product list (isCartScreen 0) and the cart. The cart shows the
     * distributor name and today's date and relabels the button Submit.
     */
    public void updateScreen() {
        if (isCartScreen == 0) {
            tv_cart_submit_name.setText("Proceed");
            ll_cart_screen.setVisibility(View.GONE);
            ns_root.setVisibility(View.VISIBLE);
            et_search_product.setVisibility(View.VISIBLE);

        } else {
            tv_cart_submit_name.setText("Submit");
            ll_cart_screen.setVisibility(View.VISIBLE);
            ns_root.setVisibility(View.GONE);
            et_search_product.setVisibility(View.GONE);
            tv_dist_name.setText(distributorName);
            tv_crnt_date.setText(currentDate);
        }
    }

    /**
     * Sums Stock minus SalQ over one stockist's rows and returns true when the result is not 0.
     * Example: stock 50 with 20 sold leaves 30, giving true; 20 with 20 sold gives false. A null
     * or empty array, or a parse error, returns false.
     */
    public boolean isCheckStock(JSONArray jsonStockArray, String stockistId) {

        if (jsonStockArray != null && jsonStockArray.length() > 0) {
            int totalValue = 0;
            int totalQty = 0;
            try {
                for (int i = 0; i < jsonStockArray.length(); i++) {
                    JSONObject jsonObject = jsonStockArray.getJSONObject(i);

                    int stockQty = jsonObject.getInt("Stock");
                    String stockistCode = jsonObject.getString("Stockist_code");
                    int salQty = jsonObject.getInt("SalQ");

                    if (stockistId.equals(stockistCode)) {
                        totalValue = totalValue + stockQty;
                        totalQty = totalQty + salQty;
                    }
                }

                int availableStock = totalValue - totalQty;
                if (availableStock != 0) {
                    return true;
                } else
                    return false;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Clears every category's selected flag, then selects pos, which must be a valid index.
     */
    private void highlightPosition(int pos) {
        for (int i = 0; i < categoryModelList.size(); i++) {
            categoryModelList.get(i).setSelected(false);
            productCategoryListAdapter.notifyItemChanged(i);
        }

        categoryModelList.get(pos).setSelected(true);
        productCategoryListAdapter.notifyItemChanged(pos);
    }

    /**
     * Same selection handling for the channel list and its adapter.
     */
    private void highlightChannelPosition(int pos, AddAddressCategoryAdapter channelListAdapter) {
        for (int i = 0; i < channelList.size(); i++) {
            channelList.get(i).setSelected(false);
            channelListAdapter.notifyItemChanged(i);
        }

        channelList.get(pos).setSelected(true);
        channelListAdapter.notifyItemChanged(pos);
    }

    /**
     * Replaces each '&' with ' and ', so "A&B" becomes "A and B".
     */
    public String replaceAnd(String str) {
        System.out.println(str);
        String result = str.replace("&", " " + "and" + " ");
        SanSalesApplication.printUsrLog(TAG, "remarks:" + result);
        return result;
    }

    /**
     * Reverse-geocodes clocation to its first address line with the commas removed, so "12 Main
     * St, Town" becomes "12 Main St Town". A zero latitude or longitude, no result or an error
     * gives an empty string, and the last two also show a message.
     */
    private String getAddress() {
        StringBuilder finalAddress = new StringBuilder();
        try {
            if (Constant.getLatitude(clocation) != 0.0 && Constant.getLongitude(clocation) != 0.0) {
                Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
                List<Address> listAdress = geoCoder.getFromLocation(Constant.getLatitude(clocation), Constant.getLongitude(clocation), 1);
                try {
                    if (listAdress.size() > 0) {
                        String splitedAddress = listAdress.get(0).getAddressLine(0);
                        String[] outSplit = splitedAddress.split(",");

                        for (String outSplit1 : outSplit)
                            finalAddress.append(outSplit1);
                    } else
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }
        return finalAddress.toString();
    }

    /**
     * Same as getAddress, but for a location passed in; the add-address dialog uses it.
     */
    private String getAddressNew(Location location) {
        StringBuilder finalAddress = new StringBuilder();
        try {
            if (Constant.getLatitude(location) != 0.0 && Constant.getLongitude(location) != 0.0) {
                Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
                List<Address> listAdress = geoCoder.getFromLocation(Constant.getLatitude(location), Constant.getLongitude(location), 1);
                try {
                    if (listAdress.size() > 0) {
                        String splitedAddress = listAdress.get(0).getAddressLine(0);
                        String[] outSplit = splitedAddress.split(",");

                        for (String outSplit1 : outSplit)
                            finalAddress.append(outSplit1);
                    } else
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }
        return finalAddress.toString();
    }
    /**
     * Fetches distributor rates for missedDate from get/distributorRate and keeps the raw text,
     * then chains to the retailer rate request, so both lists exist before getCategoryList runs. A
     * reply without a body closes the screen.
     */
    public void getMdProductRate() {
        ProgressDialog.show(this);
        JsonArray arryJson = new JsonArray();
        // The request body names the rate table, the id and name columns, ascending order by name,
        // designation mgr and the date.
        arryJson.add("name" + " asc");

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("tableName", "distributroRate");
        JsonArray arryJson1 = new JsonArray();
        arryJson1.add("sf_code as id");
        arryJson1.add("sf_name as name");
        jsonObject1.addProperty("coloumns", arryJson1.toString());
        jsonObject1.addProperty("orderBy", arryJson.toString());
        jsonObject1.addProperty("desig", "mgr");
        jsonObject1.addProperty("date", missedDate);
        Call<ResponseBody> callSynkInsert = ApiClient.getClient().create(ApiInterface.class).getSyncDetailsRate(jsonObject1, "get/distributorRate", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, missedDate);
        callSynkInsert.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String res = response.body().string();
                        missedDtProductRateList = res;
                        SanSalesApplication.printUsrLog("samplesActivityrate1", missedDtProductRateList);
                        getMdRetProductRate();
                    } else {
                        closePreviousActivity();
                    }

                } catch (IOException e) {
                    SanSalesApplication.printUsrLog("samplesActivityerror:", e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches retailer rates for missedDate and keeps the raw text, then loads the catalogue in
     * the callback and hides the progress dialog.
     */
    public void getMdRetProductRate() {
        JsonArray arryJson = new JsonArray();
        arryJson.add("name" + " asc");

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("tableName", "retailerRate");
        JsonArray arryJson1 = new JsonArray();
        arryJson1.add("sf_code as id");
        arryJson1.add("sf_name as name");
        jsonObject1.addProperty("coloumns", arryJson1.toString());
        jsonObject1.addProperty("orderBy", arryJson.toString());
        jsonObject1.addProperty("desig", "mgr");
        jsonObject1.addProperty("date", missedDate);
        Call<ResponseBody> callSynkInsert = ApiClient.getClient().create(ApiInterface.class).getSyncDetailsRate(jsonObject1, "get/retailerRate", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, missedDate);
        callSynkInsert.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String res = response.body().string();
                        missedDtRetProductRateList = res;
                        SanSalesApplication.printUsrLog("samplesActivityretrate", missedDtRetProductRateList);
                        getCategoryList();
                    } else {
                        closePreviousActivity();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Bottom sheet listing retAddressModelList. The adapter reports an action through pos: 30
     * edits, 31 deletes after confirmation, and any other value puts the address into billing when
     * flag is 1, or into shipping otherwise.
     */
    private void showBottomSheetDialog(int flag) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_address_sheet_dialog);
        RecyclerView rv_address = bottomSheetDialog.findViewById(R.id.rv_address);
        ImageView iv_add_address = bottomSheetDialog.findViewById(R.id.iv_add_address);

        bottomSheetDialog.show();
        iv_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
                showAddAddressDialog(0, "", "", "", "", 0);
            }
        });
        rv_address.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        retAddressAdapter = new RetAddressAdapter(getApplicationContext(), retAddressModelList, new OnRetAddressClickListener() {
            @Override
            public void onClick(RetailerAddressModel retailerAddressModel, int pos) {
                String retAddress = retailerAddressModel.getRetAddress();
                String id = retailerAddressModel.getId();
                String category = retailerAddressModel.getCategory();
                String listedDrCode = retailerAddressModel.getListedDrCode();
                String stateName = retailerAddressModel.getStateName();
                int stateCode = retailerAddressModel.getStateCode();

                if (pos == 30) {
                    bottomSheetDialog.cancel();
                    showAddAddressDialog(1, id, retAddress, category, stateName, stateCode);

                } else if (pos == 31) {
                    new AlertDialog.Builder(samplesActivity.this)
                            .setTitle("Confirm Delete")
                            .setMessage("Are you sure want to delete this address?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    bottomSheetDialog.cancel();
                                    deleteRetAddress(listedDrCode, id);

                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                } else {
                    if (flag == 1) {
                        tv_billing_address.setText(retAddress);
                    } else {
                        tv_shipping_address.setText(retAddress);
                    }

                    bottomSheetDialog.cancel();
                }
            }
        });

        rv_address.setAdapter(retAddressAdapter);
    }

    /**
     * Dialog to add an address (key 0) or edit one. tv_state points at this dialog's field, so a
     * type 42 state pick lands here. Submit needs both an address and a state, and sends
     * addressCategory and stateCode with them.
     */
    public void showAddAddressDialog(int key, String id, String address, String category, String stateName, int stateCode) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_new_address_alert_dialog);
        Button btn_submit = dialog.findViewById(R.id.btn_submit);
        Button btn_close = dialog.findViewById(R.id.btn_close);
        LinearLayout ll_my_location = dialog.findViewById(R.id.ll_my_location);
        TextView tv_category_name = dialog.findViewById(R.id.tv_category_name);
        EditText et_address = dialog.findViewById(R.id.et_address);
        tv_state = dialog.findViewById(R.id.tv_state);

        if (key != 0) {
            et_address.setText(address);
            tv_state.setText(stateName);
            this.stateCode = stateCode;
        }

        ll_my_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the address field from the current location by reverse geocoding.
                ProgressDialog.show(samplesActivity.this);
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(),
                        new LocationEvents() {
                            @Override
                            public void OnLocationRecived(Location lctn) {
                                ProgressDialog.cancel();
                                if (lctn == null) {
                                    Toast.makeText(samplesActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                } else {
                                    et_address.setText(getAddressNew(lctn));
                                }
                            }
                        }
                );
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_address.getText().toString().equals("")) {
                    Constant.showToast(getApplicationContext(), "Please enter address");
                } else if (tv_state.getText().toString().equals("")) {
                    Constant.showToast(getApplicationContext(), "Please select state");
                } else {
                    if (key == 0) {
                        saveRetAddress(et_address.getText().toString(), addressCategory, tv_state.getText().toString(), samplesActivity.this.stateCode);
                    } else {
                        editRetAddress(et_address.getText().toString(), id, addressCategory, tv_state.getText().toString(), samplesActivity.this.stateCode);
                    }
                    dialog.cancel();
                }
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stateList.size() > 0) {
                    Intent intent = new Intent(samplesActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", stateList);
                    startActivityForResult(intent, 2);
                } else {
                    Toast.makeText(getApplicationContext(), "State not available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Saves a new address for retailerId. A non-empty reply reloads the list and reopens the sheet
     * for billing.
     */
    public void saveRetAddress(String address, String category, String stateName, int stateCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/insertRetAddress");
        map.put("listedDrCode", retailerId);
        map.put("address", address);
        map.put("stateName", stateName);
        map.put("stateCode", stateCode);
        map.put("category", category);
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("sfCode", Constant.RSF_CODE);

        Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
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
     * Updates the address with this id. A non-empty reply reloads the list and reopens the sheet
     * for billing.
     */
    public void editRetAddress(String address, String id, String category, String stateName, int stateCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/updateRetAddress");
        map.put("listedDrCode", retailerId);
        map.put("address", address);
        map.put("stateName", stateName);
        map.put("stateCode", stateCode);
        map.put("id", id);
        map.put("category", category);
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("sfCode", Constant.RSF_CODE);

        Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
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
     * Deletes the address with this id for listedDrCode. A non-empty reply reloads the list and
     * reopens the sheet for billing.
     */
    public void deleteRetAddress(String listedDrCode, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/deleteRetAddress");
        map.put("listedDrCode", listedDrCode);
        map.put("id", id);
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("sfCode", Constant.RSF_CODE);


        Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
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
     * Reloads retailerId's addresses. For new orders the list starts with an entry for the current
     * retAddress. A reply of "null", with or without a leading line break, adds nothing from the
     * server. The sheet opens when the list is not empty, and flag chooses billing (1) or
     * shipping.
     */
    public void getRetAddress(int flag) {

        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/retAddress");
        map.put("listedDrCode", retailerId);
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("sfCode", Constant.RSF_CODE);

        Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null) {
                        retAddressModelList.clear();
                        if (editOrder == 0) {
                            RetailerAddressModel retailerAddressModel = new RetailerAddressModel(retailerId, retAddress, "", "Other", "", Constant.STATE_CODE);
                            retAddressModelList.add(retailerAddressModel);
                        }

                        if (!res.equals("\r\nnull") && !res.equals("null")) {
                            JSONArray jsonArray = new JSONArray(res.toString());
                            SanSalesApplication.printUsrLog(TAG, "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                RetailerAddressModel retailerAddressModel = new RetailerAddressModel();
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
                                // State_Code is read only when it is present and not the text
                                // "null".
                                if (jsonObject.has("State_Code") && jsonObject.getString("State_Code") != null && !jsonObject.getString("State_Code").equals("null")) {
                                    retailerAddressModel.setStateCode(jsonObject.getInt("State_Code"));
                                }
                                if (jsonObject.has("addr_edit_delete ") && jsonObject.getString("addr_edit_delete") != null && !jsonObject.getString("addr_edit_delete").equals("null")) {
                                    retailerAddressModel.setAddrEditDelete(jsonObject.getInt("addr_edit_delete "));
                                }

                                retAddressModelList.add(retailerAddressModel);
                            }
                        }
                        if (retAddressModelList.size() > 0) {
                            showBottomSheetDialog(flag);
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

    /**
     * Builds the fixed channel list of eight categories with ids 1 to 8.
     */
    private void getChannelList() {
        channelList.clear();
        try {
            String stockList = "[{\"id\":\"1\",\"name\":\"Store\"},{\"id\":\"2\",\"name\":\"Super Market\"},{\"id\":\"3\",\"name\":\"Hotel\"},{\"id\":\"4\",\"name\":\"Medical\"},{\"id\":\"5\",\"name\":\"Organic Shop\"},{\"id\":\"6\",\"name\":\"Institution\"},{\"id\":\"7\",\"name\":\"Bar\"},{\"id\":\"8\",\"name\":\"Other\"}]";
            JSONArray mapArray = new JSONArray(stockList);
            for (int i = 0; i < mapArray.length(); i++) {
                JSONObject jsonObject = mapArray.getJSONObject(i);
                CategoryModel model = new CategoryModel(jsonObject.getInt("id"), jsonObject.getString("name"));
                channelList.add(model);
            }
            SanSalesApplication.printUsrLog(TAG, "getChannelList: " + channelList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills stateList from Mas_State under currentRsfCode as type 42 entries for the address
     * dialog's state picker.
     */
    private void getStateList() {
        String response = Constant.getInstance().getValue(currentRsfCode + "Mas_State", "");
        if (response != null && !response.equals("")) {
            stateList.clear();
            try {
                JSONArray mapArray = new JSONArray(response);

                for (int i = 0; i < mapArray.length(); i++) {
                    JSONObject jsonObject = mapArray.getJSONObject(i);
                    SelectionModel model = new SelectionModel(jsonObject.getString("StateName"),
                            jsonObject.getString("State_Code"), 42);
                    stateList.add(model);
                }
                SanSalesApplication.printUsrLog(TAG, "getStateList: " + stateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fills templateList from vwRmksTemplate as type 33 entries for the order remark.
     */
    private void getTemplateList() {
        String res = dbController.getResponse("vwRmksTemplate");
        SanSalesApplication.printUsrLog(TAG, "templateList" + res);
        if (res != null && !res.equals("")) {
            templateList.clear();
            try {
                JSONArray mapArray = new JSONArray(res);

                for (int i = 0; i < mapArray.length(); i++) {
                    JSONObject jsonObject = mapArray.getJSONObject(i);
                    SelectionModel model = new SelectionModel(jsonObject.getString("name"),
                            jsonObject.getString("id"),
                            33);
                    templateList.add(model);
                }
                SanSalesApplication.printUsrLog(TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * True when value1 × value2 + value4 fits within value3. Callers pass conversion, quantity,
     * closing stock and free count. Example: 6 × 3 + 2 = 20 fits within 24.
     */
    private boolean isValidlist(int value1, int value2, int value3, int value4) {
        int add;
        add = value1 * value2 + value4;
        if (add <= value3)
            return true;
        else
            return false;
    }
}
