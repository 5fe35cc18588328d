/*
 * Runs the van-sales order screen from start to finish. It fetches the van's current stock, builds
 * categories and products from cached masters and a rate card, and lets the user set quantities,
 * units, free items, discounts and prices. It then submits either a new order through
 * secondaryOrder or, when editOrder is 1, an update through updateDCROrder. Product state lives in
 * the ProductModel objects held by productListAdapter; the cart adapter, the dialogs,
 * updateSchemeData and calculateDiscount change those same objects, and updateUI recomputes every
 * line total and the order totals from them. The product load starts from the stock response, and
 * also from the margin-rate response when Prod_Card is 1, because balances are summed from that
 * stock. Picker results come back through onActivityResult and are routed by the returned type,
 * while the cash, refund-reuse and refund controls decide the advance or refund amounts sent with
 * the order.
 */
package com.melratix.sanfmcg.activity.vansales;

import android.location.Location;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.OldStockModel;
import com.melratix.sanfmcg.model.PhotoModel;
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
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.CallPreviewActivity;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.FreeScreenAdapter;
import com.melratix.sanfmcg.adapter.SchemeAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel.ProductModel;
import com.melratix.sanfmcg.model.CategoryModel.Scheme;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the state of a van sales order screen: product categories, the cart, retailer and
 * distributor choices, payment entries and totals.
 *
 * Van-sales order screen: a product picker and a cart view share this activity, and isCartScreen
 * (0 for the picker, 1 for the cart) records which one is shown.
 *
 * Order screen for van sales. It keeps per-category product state and recomputes cart totals, the
 * free-item list and the order discount from the adapter's products.
 */
public class VanSalesOrderActivity extends AppCompatActivity {

    private static final String TAG = VanSalesOrderActivity.class.getSimpleName();
    /**
     * Categories built by getCategoryList, each carrying its own product list. A load that has
     * category data replaces this list with a new instance rather than clearing it, and the
     * category adapter receives the new list through updateData on the main thread. onDestroy sets
     * it to null.
     */
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    /**
     * Every product of every category, in load order. getCategoryList fills it and hands it to
     * productListAdapter.filterList. The edit dialogs and updateSchemeData write an edited model
     * back into it by product code, but only where validateProductPrice returns true.
     */
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    LinearLayout ns_root, ll_payment, ll_retailer, ll_cart, ll_retailer_address, ll_totl_dis, ll_rt_target;
    LinearLayout ll_supplier_list, ll_cart_screen;
    TextView tv_items_count, tv_cart_submit_name, tv_total_cart_amt, tv_pay_type_label, tv_add_template, tv_title_header;
    TextView tv_rs, prc_dt_item, prc_dt_qty, prc_dt_tlAmt, prc_to_pay, tv_supplier, tv_retailer_name, tv_dist_name, tv_crnt_date;
    Button btn_add_product;
    ArrayList<SelectionModel> productTemplate = new ArrayList<>();
    int categoryPosition = 0, screenTypeMissed = 0;
    /**
     * Number of products counted as ordered, meaning a quantity above 0 or a CL value above 0.
     * Every updateUI call resets and recounts it, and the submit handler will not continue while
     * it is 0.
     */
    int totalItemsCount = 0;
    /**
     * totalAmount is the tax-inclusive sum of the ordered line totals before the order-level
     * discount, and dis_total is the sum of their discount amounts. updateUI zeroes and rebuilds
     * both on each call, so code that reads them should call updateUI first.
     */
    double totalAmount = 0.0, dis_total = 0.0;
    /**
     * Static, so the instance created last holds them. initViews assigns both each time the
     * activity is created, and updateUI and the Proceed step set a new adapter on the free list.
     */
    public static RecyclerView rv_cart_screen, free_cart_screen;
    int rcpaId = 0;
    String retailerName = "";
    String retailerId;
    /**
     * Photos returned by PhotoListActivity under request code 3. The list is cleared and refilled
     * on each return and, when non-empty, is passed back in when the capture screen is opened
     * again. Only the file name after the last '/' of each photo path goes out with the order.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * Shared buffer for unit-conversion rows. getUnitConversionList and getOrdQty both clear it
     * before use, and getUnitConversionList returns this same instance to the unit picker, so a
     * later call changes a list handed out earlier.
     */
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();
    /**
     * Choices offered by the quantity and free-quantity pickers. getRandomNumberList fills it once
     * in initViews. The product click handler rewrites every row's type before each launch, so the
     * picked row comes back to the matching case in onActivityResult.
     */
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    ArrayList<SelectionModel> supplierList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> competitorDetList = new ArrayList<>();
    /**
     * Route target read from the cached route list when a retailer id arrives with the intent; a
     * new order sends it as rootTarget.
     */
    String target = "";
    /**
     * Key for this order, built in initViews from 'EK', the SF code and the current timestamp. It
     * is sent as eKey with a new order and passed on to the call preview, which ties the saved
     * order to its preview.
     */
    String currentScreenTimeStamp = "";
    /**
     * Order kind, 2 unless the intent says otherwise; 2 is also the value of SECONDARY_ORDER.
     * getCategoryList reads it to choose which rate-card prices and unit fields apply. Both
     * adapters receive superStockistCode for 2 and stockistid for any other value.
     */
    int screenType = 2;
    RadioGroup radioGroup;
    String collectedAmt = "";
    String dateOfIntrument = "";
    String intrumenttype = "";
    String missedDate = "";
    String Addr1 = "";
    String town_code = "";
    String currentRsfCode = "";
    /**
     * Database access for cached responses and setup flags. onDestroy sets it to null, and
     * getCategoryList checks for that on entry.
     */
    DBController dbController;
    TextView tv_payment, tv_route_target, tv_payment_opt, tv_name_label;
    /**
     * Payment mode picked in the payment picker (case 99 in onActivityResult). When cash is
     * selected and the amount field is enabled, submission is refused while this code is null or
     * blank.
     */
    String payTypeCode, payTypeName;
    ShimmerFrameLayout shimmerFrameLayout;
    double outstandingAmt = 0.0;
    int flag = 0;
    /**
     * Trans_Sl_No through taxValue describe the order being edited. initViews reads them from the
     * intent only when editOrder is 1. updateDCROrder sends several of them back unchanged: serial
     * number, DCR code, POB, route, net weight, TDPercent as target, rate mode and stockist.
     */
    String Trans_Sl_No = "";
    String DCR_Code = "";
    String POB = "";
    String POB_Value = "";
    String Cust_Code = "";
    String Stockist_Code = "";
    String Route = "";
    String net_weight_value = "";
    String rateMode = "";
    String discount_price = "";
    String TDPercent = "";
    /**
     * The three Additional_Prod_* strings are '#'-separated lists with one segment per ordered
     * product, and initViews parses them into editingOrderList. Segment n of each string belongs
     * to the same product, so the three must stay aligned.
     */
    String Additional_Prod_Dtls = "";
    String Additional_Prod_Code1 = "";
    String Additional_Prod_Code = "";
    String taxValue = "";
    /**
     * Distributor id for the order. Several intent extras may set it in turn, and the last one
     * present wins; picking a distributor (case 11) replaces it. A new order sends it as
     * stockist_code and Order_Stk.
     */
    String stockistid;
    String Retailer_Name = "";
    /**
     * Adapter position of the product last clicked in either list. Both product click listeners
     * set it before opening a picker, and onActivityResult uses it to find the product that the
     * picked value belongs to.
     */
    public int currentPosition = -1;
    /**
     * Sent as RateEditable. Both submit paths set it to '1' once an ordered product has an edited
     * rate, and nothing in this class sets it back. The int with the same name inside the
     * edit-order parser is a separate local that hides this field.
     */
    String rateEdited = "";
    String unitConversionListResponse = "";
    /**
     * Scheme mode from setup. With schemeVisibility 1 and schemeBased 0, discounts are entered by
     * hand and applied by calculateDiscount. With schemeBased 1, updateSchemeData picks the scheme
     * slab that the quantity or value reaches and derives the free quantity and discount from it.
     */
    int schemeVisibility = 0, schemeBased = 0;
    int isEditSchemeEnabled = 1;
    /**
     * Cl_Filter setup flag. Throughout the class, a product whose ClOption is above 0 counts as
     * ordered even at zero quantity.
     */
    int clOptionVisible = 0;
    int superStockistVisible = 0;
    /**
     * PreCall setup flag, 1 by default. When it is 1 and at least one product is ordered, a
     * successful new order opens CallPreviewActivity instead of closing the screen.
     */
    int isCallPreviewVisible = 1;
    /**
     * Passed to both adapters when screenType is 2. An edited order, a superStockistCode extra or
     * a distributor pick sets it.
     */
    String superStockistCode = "";
    int filterType = 1;
    int editRateVisible = 0;
    /**
     * Van stock rows from getCurrentStock. For a van sale, getCategoryList sums Totalqty per
     * product over these rows to get each balance, so a load that runs before the stock arrives
     * finds this list empty and gives balances of 0.
     */
    ArrayList<OldStockModel> stockModelArrayList = new ArrayList<>();
    String distributorName;
    String distributorLabel = "";
    /**
     * Request code for every SelectionActivity launch. onActivityResult tells the pickers apart by
     * the type value returned with the result, not by this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    public static final int PRIMARY_ORDER = 1;
    public static final int SECONDARY_ORDER = 2;
    public final static int SUPER_STOCKIST_ORDER = 3;
    public static final int VAN_SALE = 5;
    /**
     * 1 when the intent asks to edit an existing order. It makes initViews rebuild
     * editingOrderList, getCategoryList restore quantities from that list and getPendingAmount
     * query Cust_Code. It also sends submission through updateDCROrder instead of secondaryOrder.
     */
    int editOrder = 0;
    /**
     * payAmt is the amount counted as received, including any reused refund. disPercnt and
     * distAmnt are the order-level discount as a percentage and as an amount. finalAmt is
     * totalAmount minus distAmnt, the figure shown as the amount to pay.
     */
    double payAmt = 0.0, finalAmt = 0.0, disPercnt, distAmnt;
    EditText et_dist_amt, et_dist_prcnt;

    /**
     * How the surplus of payAmt over the order is sent: 1 as advance, 2 as refund, 0 as neither.
     * The cash amount watcher and the refund switch set it, and choosing credit sets it to 0.
     */
    private int isAdvOrRef = 1;
    /**
     * 0 while the product picker is shown, 1 while the cart is shown. The submit button moves it
     * from 0 to 1, and back and Add Product move it to 0. updateScreen lays out the views for the
     * current value.
     */
    int isCartScreen = 0;
    /**
     * Passed to the cart adapter when it is built. Picking a distributor resets it to 0 when
     * screenTypeMissed is 4.
     */
    int stockBasedOrder = 0;
    /**
     * Counts remarks templates as an order line in isValidQty and controls whether case 4 joins
     * the picked template names and ids.
     */
    int productRemarksNeed = 0;
    String currentDate = "";
    int distBase = 0;
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    String template;
    EditText et_search_product, et_template;
    /**
     * Payment modes from getPaymentTypeList, tagged 99 so that a pick returns through case 99. It
     * stays empty until that response arrives, and the payment row opens the picker with whatever
     * the list holds.
     */
    ArrayList<SelectionModel> paymentfilterList = new ArrayList<>();
    ArrayList<CategoryModel> filterpaymentDetailList;
    /**
     * Margin-wise rate card body from getMarginRate. getCategoryList uses it instead of the cached
     * VansalesRateCard when Prod_Card is 1.
     */
    String MarginWiseRate = "";
    CartScreenAdapter cartScreenAdapter;
    /**
     * Refund left from earlier cancelled orders for this customer, read by getPendingAmount. It
     * stays 0 until that response arrives, and while it is 0 the reuse option is hidden.
     */
    double PreviousRefundAmount = 0.0;
    /**
     * 1 when the reuse checkbox is ticked at submit time; both submit paths send it as
     * previousAmountUsed.
     */
    int previousOrderAmountUsed;
    ProductListAdapter productListAdapter;
    ProductCategoryListAdapter productCategoryListAdapter;
    /**
     * Products of the order being edited, parsed from the intent strings. getCategoryList matches
     * them to loaded products by code, ignoring case and surrounding spaces.
     */
    List<CategoryModel.ProductModel> editingOrderList;
    List<CategoryModel.Scheme> paymnetModeList = new ArrayList<>();
    int freeEditNd = 0;
    /**
     * Location captured when the order is submitted. It may be null, because submission continues
     * without a fix when the GeoChk setup is not 0.
     */
    Location clocation;
    String clusterId = "";
    CardView cv_leave_history;
    String routeName;
    /**
     * Order time taken when the activity object is created. It is sent as the meeting time and the
     * modified time and passed to the call preview, so it stays the same across submit attempts
     * from one screen.
     */
    String orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    String stktCode = "";
    double unitQty = 1.0;
    String checkinTime, companyNumber;
    int phoneOder;
    /**
     * Read from the vanSalesOrder extra. When it is 1, quantity changes are checked against the
     * van balance, van-sale prices and balances are loaded, stock fields are sent, and the price
     * validators can return true. Any other value turns all of these off.
     */
    int vanSalesOrder;

    /**
     * Builds the whole screen through initViews. Only the superclass receives savedInstanceState,
     * so a recreated activity reloads everything from its intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_van_sales_order);
        initViews();
    }

    /**
     * Sets up the screen in one pass. It finds the views, reads setup flags and intent extras,
     * rebuilds the order being edited, creates the adapters and listeners, and starts the stock
     * request that leads to the product load. The adapters are created after the intent and setup
     * are read, so values such as vanSalesOrder and schemeBased reach them. Listeners registered
     * earlier in the method read adapters created later, which is fine because none can fire
     * before this method returns.
     */
    @SuppressLint("StringFormatMatches")
    private void initViews() {
        ImageButton back_btn = findViewById(R.id.menubtn);
        TextView tv_title=findViewById(R.id.tv_title);
        ImageButton ib_home=findViewById(R.id.ib_home);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        et_search_product = findViewById(R.id.et_search_product);
        RecyclerView rv_content = findViewById(R.id.rv_header_label);
        tv_title_header = findViewById(R.id.tv_title_header);
        RecyclerView rv_product = findViewById(R.id.rv_sub_category);
        rv_cart_screen = findViewById(R.id.rv_cart);
        tv_rs = findViewById(R.id.tv_rs);
        tv_cart_submit_name = findViewById(R.id.tv_submit_name);
        rv_cart_screen = findViewById(R.id.rv_cart);
        tv_items_count = findViewById(R.id.tv_items_count);
        tv_total_cart_amt = findViewById(R.id.tv_total_cart_amt);
        LinearLayout ll_submit = findViewById(R.id.ll_submit);
        LinearLayout ll_event_captures = findViewById(R.id.ll_event_captures);
        tv_route_target = findViewById(R.id.tv_route_target);

        ns_root = findViewById(R.id.ns_root);
        tv_name_label = findViewById(R.id.tv_name_label);
        ll_cart =findViewById(R.id.ll_cart);
        prc_dt_tlAmt = findViewById(R.id.price_dt_tl_amt);
        prc_dt_qty = findViewById(R.id.price_dt_qty);
        ll_rt_target = findViewById(R.id.ll_route_target);
        free_cart_screen = findViewById(R.id.free_cycle_view);

        ll_cart_screen = findViewById(R.id.ll_cart_view_screen);
        ll_supplier_list = findViewById(R.id.ll_supplier_list);
        ll_retailer = findViewById(R.id.ll_retailer2);
        ll_retailer_address = findViewById(R.id.ll_retailer_address);
        tv_dist_name = findViewById(R.id.tv_dist_name);
        tv_retailer_name = findViewById(R.id.tv_retailer_name);

        btn_add_product = findViewById(R.id.add_product);
        et_dist_prcnt = findViewById(R.id.et_dist_prcnt);
        prc_to_pay = findViewById(R.id.to_pay);
        prc_dt_item = findViewById(R.id.price_dt_item);
        et_dist_amt = findViewById(R.id.et_dist_amt);
        et_template = findViewById(R.id.et_template);
        tv_supplier = findViewById(R.id.tv_supplier);
        tv_add_template = findViewById(R.id.tv_add_template);
        ll_totl_dis = findViewById(R.id.ll_totl_dis);
        tv_crnt_date = findViewById(R.id.tv_crnt_date);

        tv_payment_opt = findViewById(R.id.tv_payment_opt);
        ll_payment = findViewById(R.id.ll_payment);
        tv_payment = findViewById(R.id.tv_payment);
        LinearLayout ll_edit_amount = findViewById(R.id.ll_edit_amount);
        LinearLayout ll_advance_pay = findViewById(R.id.ll_advance_pay);
        LinearLayout ll_refund = findViewById(R.id.ll_refund);
        LinearLayout ll_payment1 = findViewById(R.id.ll_recAmnt);
        ll_payment1.setVisibility(View.VISIBLE);
        EditText etRecAmt = findViewById(R.id.etRecAmt);
        radioGroup = findViewById(R.id.radioGroup);
        RadioButton rb_cash = findViewById(R.id.rb_cash);
        tv_pay_type_label = findViewById(R.id.tv_pay_type_label);
        Switch swRefund = findViewById(R.id.swRefund);
        TextView tv_advance_pay = findViewById(R.id.tv_advance_pay);
        TextView tv_refund_amt = findViewById(R.id.tv_refund_amt);
        TextView tv_payment_Des = findViewById(R.id.tv_payment_Des);
        RelativeLayout ll_pending_amount = findViewById(R.id.ll_pending_amount);
        CheckBox cb_reuse_amount = findViewById(R.id.cb_reuse_amount);

        // Sets the picker layout before any data arrives; isCartScreen is still 0 at this point.
        updateScreen();

        Intent navigate_obj = getIntent();

        // Read before the adapters are created further down, because
        // productListAdapter.setVanSales and getCategoryList both use it.
        if (navigate_obj.hasExtra("vanSalesOrder")) {
            vanSalesOrder = navigate_obj.getIntExtra("vanSalesOrder", 0);
        }
        tv_title.setText("Order Screen ("+"VAN SALES"+")");
        ib_home.setVisibility(View.VISIBLE);
        ib_home.setOnClickListener(v -> closePreviousActivity());
        currentDate = TimeUtils.getCurrentTime("dd-MMM-yyyy");

        tv_rs.setText(Constant.CURRENCY_SYMBOL+"");
        back_btn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // The RSF code prefixes the cache keys this screen reads, such as the route, stockist,
        // category, product and rate-card masters.
        currentRsfCode = Constant.getRsfCode("", this);
        // Combines 'EK', the SF code and the timestamp of the current time, so each opening of the
        // screen gets its own key.
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        dbController = new DBController(this);
        // Distributor caption from setup, with 'Distributor' as the default; it is passed to the
        // product adapter.
        distributorLabel = Constant.getInstance().getSetup("StkCap","Distributor",dbController);
        stockistid =  Constant.getResponseFromArrayValue(Stockist_Code, "stockistid");

        unitConversionListResponse = dbController.getResponse("unitConversion");
        // Setup flags are read once here, so a later setup change reaches this screen only when it
        // is opened again.
        schemeVisibility = Constant.getInstance().getSetup("OfferMode", 0, dbController);
        editRateVisible = Constant.getInstance().getSetup("RateEditable", 0, dbController);
        freeEditNd = Constant.getInstance().getSetup("free_edit_need", 0, dbController);
        // scheme_based is read only when OfferMode is 1. With OfferMode 0, schemeBased stays 0 and
        // updateSchemeData keeps the manual free count.
        if (schemeVisibility == 1)
            schemeBased = Constant.getInstance().getSetup("scheme_based", 0, dbController);

        filterType = Constant.getInstance().getSetup("searchFilterType",1, dbController);

        clOptionVisible = Constant.getInstance().getSetup("Cl_Filter", 0, dbController);
        isCallPreviewVisible = Constant.getInstance().getSetup("PreCall", isCallPreviewVisible, dbController);

        if (navigate_obj.hasExtra("editOrder")) {
            editOrder = navigate_obj.getIntExtra("editOrder", 0);
            if (editOrder == 1) {
                Trans_Sl_No = navigate_obj.getStringExtra("Trans_Sl_No");
                DCR_Code = navigate_obj.getStringExtra("DCR_Code");
                POB = navigate_obj.getStringExtra("POB");
                POB_Value = navigate_obj.getStringExtra("POB_Value");
                Cust_Code = navigate_obj.getStringExtra("Cust_Code");
                // The edited order's customer and stockist become the current retailer and
                // super-stockist, so later lookups that use retailerId, such as the margin rate,
                // work on the edited order's customer.
                retailerId = Cust_Code;
                Stockist_Code = navigate_obj.getStringExtra("Stockist_Code");
                superStockistCode = Stockist_Code;
                phoneOder = navigate_obj.getIntExtra("phoneOder", 0);
                Route = navigate_obj.getStringExtra("Route");
                net_weight_value = navigate_obj.getStringExtra("net_weight_value");
                rateMode = navigate_obj.getStringExtra("rateMode");
                discount_price = navigate_obj.getStringExtra("discount_price");
                TDPercent = navigate_obj.getStringExtra("TDPercent");
                Additional_Prod_Dtls = navigate_obj.getStringExtra("Additional_Prod_Dtls");
                Additional_Prod_Code1 = navigate_obj.getStringExtra("Additional_Prod_Code1");
                Additional_Prod_Code = navigate_obj.getStringExtra("Additional_Prod_Code");
                taxValue = navigate_obj.getStringExtra("taxValue");
                Retailer_Name = navigate_obj.getStringExtra("Retailer_Name");

                // Restores the order discount of the edited order from string extras.
                // Double.parseDouble throws on a null or non-numeric value, and nothing in
                // initViews catches it.
                if(navigate_obj.hasExtra("tlDistAmnt")){
                    distAmnt = Double.parseDouble(navigate_obj.getStringExtra("tlDistAmnt"));
                }
                if(navigate_obj.hasExtra("tlDistAmnt")){
                    disPercnt = Double.parseDouble(navigate_obj.getStringExtra("tlDistPtcnt"));
                }
                if(navigate_obj.hasExtra("stockistid")){
                    stockistid = navigate_obj.getStringExtra("stockistid");
                }
                // The discount text watchers are attached further down, so these setText calls
                // trigger no recalculation. Once products load, updateUI derives distAmnt again
                // from disPercnt when the percentage is above 0.
                if(disPercnt>0) {
                    et_dist_prcnt.setText(disPercnt+"");
                    et_dist_amt.setText(distAmnt+"");
                }
                else {
                    et_dist_amt.setText(distAmnt +"");
                }
                // Rebuild the ordered products from the encoded order strings of the order being edited
                String[] getESCOde = Additional_Prod_Code.split("#");
                // editingOrderList is created only when both the quantity string and the detail
                // string are non-empty. Otherwise it stays null and getCategoryList restores
                // nothing.
                if (Additional_Prod_Code1 != null && !Additional_Prod_Code1.equals("")) {
                    String[] getESCQty = Additional_Prod_Code1.split("#");
                    if (Additional_Prod_Dtls != null && !Additional_Prod_Dtls.equals("")) {
                        editingOrderList = new ArrayList<CategoryModel.ProductModel>();
                        String[] orderedProd = Additional_Prod_Dtls.split("#");
                        // Segments are read by position, so skipping a blank segment does not
                        // break its pairing with the other two strings.
                        for (int oProd = 0; oProd < orderedProd.length; oProd++) {
                            String prodDet = orderedProd[oProd].trim();
                            if (!prodDet.equals("")) {
                                int ordQty = 1, fQty = 0, ordConv = 1, rateEdited = 0;
                                String offerOrderedqty = "", offProdCode = "", orderedUnit = "";
                                Integer isRateEditable = 0;
                                String ProdCodeMRP="";
                                String actualFreeValue = "";
                                Integer actualFree = 0;

                                // The product code comes from the Additional_Prod_Code1 segment at
                                // the same index, taken up to its first '~'.
                                String ProdCode = getESCQty[oProd];
                                double discountam = 0;
                                double discountpercent = 0;
                                double actualRetailPrice = 0, orgRetailPrice = 0;
                                String templateNm = "";
                                String discountType = "";
                                try {
                                    if (!ProdCode.equals("")) {
                                        // Without a '~', indexOf gives -1, substring throws, and
                                        // the catch leaves the whole segment as the code.
                                        int extraSt = ProdCode.indexOf("~");
                                        ProdCode = ProdCode.substring(0, extraSt).trim();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // The quantity lies between the last '@@' and the first '?'.
                                    // The +1 skips only one '@', and the digit filter removes the
                                    // other: '@@12?' yields '@12' and then 12. A decimal such as
                                    // 1.5 fails parseInt and falls back to 1.
                                    String quantity = prodDet.substring(prodDet.lastIndexOf("@@") + 1, prodDet.indexOf("?")).trim();
                                    ordQty = !quantity.equals("") ? Integer.parseInt(quantity.replaceAll("[^0-9.]", "")) : 1;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ordQty = 1;
                                }

                                try {
                                    // Free quantity is the text between the first '+' and the
                                    // first '%'; '+2%' gives 2, and any parse failure gives 0.
                                    String freeQuantity = prodDet.substring(prodDet.indexOf("+") + 1, prodDet.indexOf("%")).trim();
                                    fQty = !freeQuantity.equals("") ? Integer.parseInt(freeQuantity.replaceAll("[^0-9.]", "")) : 0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    fQty = 0;
                                }

                                try {
                                    // offerOrderedqty is everything from the first '@@' onward.
                                    // The unit id is taken between its first '?' and first '-',
                                    // keeping digits only, so '@@12?3-Box^' gives unit '3'.
                                    offerOrderedqty = prodDet.substring(prodDet.indexOf("@@")).trim();
                                    try{
                                        String unit = offerOrderedqty.substring(offerOrderedqty.indexOf("?")+1,offerOrderedqty.indexOf("-")).trim();
                                        orderedUnit = !unit.equals("") ? unit.replaceAll("[^0-9.]", "") : "";
                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                        orderedUnit = "";
                                    }
                                }
                                catch(Exception e){
                                    e.printStackTrace();
                                    offerOrderedqty = "";
                                    orderedUnit = "";
                                }

                                try{
                                    // The unit name lies between that '-' and the first '^', with
                                    // digits and dots removed, so '-Box^' gives 'Box'. When
                                    // offerOrderedqty is empty, substring throws and the name
                                    // stays empty.
                                    String unitName = offerOrderedqty.substring(offerOrderedqty.indexOf("-")+1,offerOrderedqty.indexOf("^")).trim();
                                    offProdCode = !unitName.equals("") ? unitName.replaceAll("[0-9.]", "") : "";
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                    offProdCode = "";
                                }

                                try {
                                    // The conversion factor comes from the cached unit-conversion
                                    // rows for this product and unit. An empty unit or no matching
                                    // row gives 1.
                                    ordConv = (!orderedUnit.equals("")) ? getOrdQty(ProdCode, orderedUnit) : 1;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ordConv = 1;
                                }

                                try {
                                    // The price comes from the Additional_Prod_Code segment at the
                                    // same index, from its first '*' onward, with everything
                                    // except digits and dots removed. '*12.50' gives 12.5, and a
                                    // segment without '*' gives 0.
                                    String priceValue = getESCOde[oProd];
                                    priceValue = priceValue.substring(priceValue.indexOf("*")).trim();
                                    actualRetailPrice = !priceValue.equals("") ? Double.parseDouble(priceValue.replaceAll("[^0-9.]", "")) : 0.0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    actualRetailPrice = 0.0;
                                }

                                try {
                                    // Discount fields are read after the first '~'. The percentage
                                    // lies between the first '%' and the first '-' there, so
                                    // '~%10-' gives 10, and a failure gives 0.
                                    String discountDetails = prodDet.substring(prodDet.indexOf("~") + 1).trim();
                                    String percent = discountDetails.substring(discountDetails.indexOf("%")+1,discountDetails.indexOf("-")).trim();
                                    discountpercent = !percent.equals("") ? Double.parseDouble(percent.replaceAll("[^0-9.]", "")) : 0.0;
                                } catch (Exception e) {
                                    discountpercent = 0;
                                    e.printStackTrace();
                                }

                                try {
                                    // The discount amount runs from that '-' up to the first '@@'.
                                    // '-5.5@@' gives 5.5, and any failure gives 0.
                                    String discountDetails = prodDet.substring(prodDet.indexOf("~") + 1).trim();
                                    String amount = discountDetails.substring(discountDetails.indexOf("-")+1,discountDetails.indexOf("@@")).trim();
                                    discountam = !amount.equals("") ? Double.parseDouble(amount.replaceAll("[^0-9.]", "")) : 0.0;
                                } catch (Exception e) {
                                    discountam = 0;
                                    e.printStackTrace();
                                }

                                try {
                                    // The rate-edited flag is the number between the first '^' and
                                    // the first '*', or 0 when it cannot be read.
                                    String rateEditedValue = prodDet.substring(prodDet.indexOf("^") + 1, prodDet.indexOf("*")).trim();
                                    rateEdited = !rateEditedValue.equals("") ? Integer.parseInt(rateEditedValue.replaceAll("[^0-9.]", "")) : 0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    rateEdited = 0;
                                }

                                try {
                                    // The original retail price lies between the first '*' and the
                                    // last '!'.
                                    String originaRetailPrice = prodDet.substring(prodDet.indexOf("*") + 1, prodDet.lastIndexOf("!")).trim();
                                    orgRetailPrice = !originaRetailPrice.equals("") ? Double.parseDouble(originaRetailPrice.replaceAll("[^0-9.]", "")) : 0.0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    orgRetailPrice = 0.0;
                                }

                                try {
                                    // MRP lies between the last '!' and the last '_' and is kept
                                    // as a digit string, not parsed.
                                    String mrpValue = prodDet.substring(prodDet.lastIndexOf("!") + 1, prodDet.lastIndexOf("_")).trim();
                                    ProdCodeMRP = !mrpValue.equals("") ? mrpValue.replaceAll("[^0-9.]", "") : "";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ProdCodeMRP = "";
                                }

                                try {
                                    // The margin-rate flag lies between the last '_' and the last
                                    // '/', or 0 when it cannot be read.
                                    String ProdCodeMRPValue = prodDet.substring(prodDet.lastIndexOf("_") + 1, prodDet.lastIndexOf("/")).trim();
                                    isRateEditable = !ProdCodeMRPValue.equals("") ? Integer.valueOf(Integer.parseInt(ProdCodeMRPValue.replaceAll("[^0-9.]", ""))) : Integer.valueOf(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    isRateEditable = 0;
                                }

                                try {
                                    // The actual free count lies between the last '/' and the last
                                    // '..'. When that span cannot be cut, both the text and the
                                    // count are reset.
                                    actualFreeValue = prodDet.substring(prodDet.lastIndexOf("/") + 1, prodDet.lastIndexOf("..")).trim();
                                    try {
                                        actualFree = !actualFreeValue.equals("") ? Integer.valueOf(Integer.parseInt(actualFreeValue.replaceAll("[^0-9.]", ""))) : Integer.valueOf(0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        actualFree = 0;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    actualFreeValue = "";
                                    actualFree = 0;
                                }

                                try {
                                    templateNm = prodDet.substring(prodDet.lastIndexOf("..") + 1, prodDet.lastIndexOf(":")).trim();
                                    templateNm = templateNm.equals("") ? "" : templateNm;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    templateNm = "";
                                }
                                try {
                                    // The discount type is everything after the last ':', kept
                                    // only when the actual-free text was found and otherwise
                                    // empty. The discount code treats an empty type as an amount
                                    // rather than a percentage.
                                    discountType = prodDet.substring(prodDet.lastIndexOf(":") + 1).trim();
                                    discountType = actualFreeValue.equals("") ? "" : discountType;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    discountType = "";
                                }

                                // The original quantity starts equal to the ordered quantity.
                                // These models only carry the edited values: getCategoryList
                                // builds the displayed products from the masters and copies these
                                // fields across where the code matches.
                                CategoryModel.ProductModel categoryModel = new CategoryModel.ProductModel();
                                categoryModel.setCode(ProdCode);
                                categoryModel.setQuantity(ordQty);
                                categoryModel.setOrgQuantity(ordQty);
                                categoryModel.setFreeCount(fQty);
                                categoryModel.setUnitCode(orderedUnit);
                                categoryModel.setProductUnitName(offProdCode);
                                categoryModel.setOrdConv(ordConv);
                                categoryModel.setPrice(actualRetailPrice);
                                categoryModel.setMrpPrice(ProdCodeMRP);
                                categoryModel.setIsMarginRate(isRateEditable);
                                categoryModel.setDiscountPercent(discountpercent);
                                categoryModel.setDiscountAmt(discountam);
                                categoryModel.setRatedEdited(rateEdited);
                                categoryModel.setOrgRetailerPrice(orgRetailPrice);
                                categoryModel.setActualFree(actualFree);
                                categoryModel.setTemplateNames(templateNm);
                                categoryModel.setDiscountType(discountType);
                                editingOrderList.add(categoryModel);
                            }
                        }
                    }
                }
            }
        }

        if (navigate_obj.hasExtra("date")) {
            missedDate = navigate_obj.getStringExtra("date");
        }
        if (navigate_obj.hasExtra("collectedAmt")) {
            collectedAmt = navigate_obj.getStringExtra("collectedAmt");
        }
        if (navigate_obj.hasExtra("dateOfIntrument")) {
            dateOfIntrument = navigate_obj.getStringExtra("dateOfIntrument");
        }
        if (navigate_obj.hasExtra("intrumenttype")) {
            intrumenttype = navigate_obj.getStringExtra("intrumenttype");
        }
        if (navigate_obj.hasExtra("template")) {
            template = navigate_obj.getStringExtra("template");
        }

        if(navigate_obj.hasExtra("screenType")) {
            screenType =  navigate_obj.getIntExtra("screenType", 2);
        }
        if (navigate_obj.hasExtra("routeName")) {
            routeName = navigate_obj.getStringExtra("routeName");
        }

        // stockistid may be set here, in the edit block above, and again below. The last read
        // wins, and the unconditional read below stores whatever the extra holds, null included.
        if (navigate_obj.hasExtra("stockistid")) {
            if(navigate_obj.getStringExtra("stockistid")!=null) {
                stockistid = navigate_obj.getStringExtra("stockistid");
            }
        }
        if (navigate_obj.hasExtra("distributorName")) {
            distributorName = navigate_obj.getStringExtra("distributorName");
        }
        if (navigate_obj.hasExtra("checkinTime")) {
            checkinTime = navigate_obj.getStringExtra("checkinTime");
        }
        if (navigate_obj.hasExtra("Addr1")) {
            Addr1 = navigate_obj.getStringExtra("Addr1");
        }
        if (navigate_obj.hasExtra("town_code")) {
            town_code = navigate_obj.getStringExtra("town_code");
        }
        if (navigate_obj.hasExtra("Retailer_Name")) {
            Retailer_Name = navigate_obj.getStringExtra("Retailer_Name");
        }

        if (navigate_obj.hasExtra("stockistid")) {
            stockistid = navigate_obj.getStringExtra("stockistid");
        }

        // When a retailer id is given, the route target is read from this RSF's cached route list
        // and shown in the target row.
        if(navigate_obj.hasExtra("retailerId")) {

            retailerId = navigate_obj.getStringExtra("retailerId");

            String routeListResponse = Constant.getInstance().getValue(currentRsfCode+"vwTown_Master_APP", "");
            target = Constant.getResponseFromArrayValue(routeListResponse, "target");
            tv_route_target.setText(target);
            tv_route_target.setVisibility(View.VISIBLE);
        }

        // With Prod_Card 1, the margin-wise rate card is requested here and again once the stock
        // arrives. Each successful response starts a category load, and the loads do not overlap
        // because getCategoryList is synchronized.
        if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1) {
            getMarginRate();
        }

        // isCartScreen is still 0 here, so the button starts as Proceed.
        if(isCartScreen==0){
            tv_cart_submit_name.setText("Proceed");
        }


        // This block sets the retailer name view twice, and the identical block after
        // getPaymentTypeList sets it once more, so the retailer name is the text that remains.
        if (screenType == 2 && navigate_obj.hasExtra("retailerName")) {
            retailerName = navigate_obj.getStringExtra("retailerName");
            tv_retailer_name.setText(retailerName);
            tv_retailer_name.setText(getDistributorName(Stockist_Code));
            tv_retailer_name.setVisibility(View.VISIBLE);
        }
        // Fetches the payment modes; that response in turn requests the pending refund amount.
        getPaymentTypeList();

        if (navigate_obj.hasExtra("phoneOder")) {
            phoneOder = navigate_obj.getIntExtra("phoneOder", 0);
        }

        if (screenType == 2 && navigate_obj.hasExtra("retailerName")) {
            retailerName = navigate_obj.getStringExtra("retailerName");
            tv_retailer_name.setText(retailerName);
            tv_retailer_name.setVisibility(View.VISIBLE);
        }
        tv_name_label.setText(Constant.getInstance().getSetup("DrCap", "Retailer", dbController)+" Name : ");

        // A superStockistCode or superStockistName extra replaces the values set above, including
        // those taken from an edited order.
        if (navigate_obj.hasExtra("superStockistCode")) {
            superStockistCode = navigate_obj.getStringExtra("superStockistCode");
        }
        if (navigate_obj.hasExtra("superStockistName")) {
            distributorName = navigate_obj.getStringExtra("superStockistName");
        }

        back_btn.setOnClickListener(view -> onBackPressed());

        // Returns from the cart to the product picker without clearing any quantities.
        btn_add_product.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View view) {
                isCartScreen=0;
                SanSalesApplication.printUsrLog(TAG, "add_prd ScreenTypeValue"+isCartScreen);
                updateScreen();
                ll_cart_screen.setVisibility(View.GONE);
                ns_root.setVisibility(View.VISIBLE);
                ll_retailer.setVisibility(View.VISIBLE);
                et_search_product.setVisibility(View.VISIBLE);

            }
        });

        // Percentage discount on the order: the amount is that share of totalAmount, rounded to
        // two places. Example: 10 on a total of 250 gives 25 and 225 to pay. Above 100 the field
        // is cleared, which runs this watcher again with empty text and resets the discount to 0.
        et_dist_prcnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                disPercnt = 0;
                if(!s.toString().equals("")) {
                    disPercnt = Double.parseDouble(s.toString());
                }
                if(disPercnt<=100) {
                    distAmnt = Constant.roundTwoDecimals(((disPercnt / 100) * totalAmount));
                    if(distAmnt>0) {
                        // Writing the amount field fires that field's own watcher, which works out
                        // the same amount to pay from the amount.
                        et_dist_amt.setText("" + distAmnt);
                    }else {
                        et_dist_amt.setText("");
                    }
                    finalAmt =totalAmount-distAmnt;
                    prc_to_pay.setText("");
                    tv_total_cart_amt.setText("");
                    prc_to_pay.setText(""+Constant.roundTwoDecimals(finalAmt));
                    tv_total_cart_amt.setText(""+Constant.roundTwoDecimals(finalAmt));
                }else {
                    et_dist_prcnt.setText("");
                    Toast.makeText(getApplicationContext(), "Please Enter the Percentage is less than 100 %", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Touching the amount field clears the percentage. The percentage watcher then sets
        // disPercnt and distAmnt to 0 and empties the amount field, so an amount typed afterwards
        // is used as entered and updateUI no longer derives it from a percentage.
        et_dist_amt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_dist_prcnt.setText("");
                return false;
            }
        });
        // Flat discount on the order. Example: 30 on a total of 250 shows 220 to pay. An amount
        // above totalAmount clears the field and shows a message; an empty field changes nothing
        // here.
        et_dist_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {

                SanSalesApplication.printUsrLog(TAG,s.toString());
                if(!s.toString().equals("")) {
                    distAmnt=Double.parseDouble(s.toString());
                    if(Double.parseDouble(et_dist_amt.getText().toString())<=totalAmount)
                {
                    finalAmt =totalAmount-Double.parseDouble(et_dist_amt.getText().toString());
                    prc_to_pay.setText(""+Constant.roundTwoDecimals(finalAmt));
                    tv_total_cart_amt.setText(""+Constant.roundTwoDecimals(finalAmt));

                }else {
                   et_dist_amt.setText("");
                    Toast.makeText(getApplicationContext(), "Please Enter Amount is less than Total Amount", Toast.LENGTH_SHORT).show();
                }
                }
            }
        });

        // Two-step button. On the picker it moves the ordered products into the cart; on the cart
        // it checks the payment, gets a location, asks for confirmation and submits.
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View view) {

                // Refreshes the totals first so that the item count tested below includes the
                // latest edits.
                updateUI();

                if (totalItemsCount == 0) {
                    Toast.makeText(VanSalesOrderActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT).show();
                }else {
                    if(isCartScreen!=0) {
                        // Cash needs an amount, and also a payment mode unless refund reuse has
                        // locked the amount field; credit skips both checks.
                        if (rb_cash.isChecked() && etRecAmt.getText().toString().equals("")) {
                            Toast.makeText(getApplicationContext(), "Please Enter Amount", Toast.LENGTH_SHORT).show();
                        } else if (rb_cash.isChecked() && (payTypeCode == null || payTypeCode.toString().trim().isEmpty()) && etRecAmt.isEnabled()) {
                            Toast.makeText(getApplicationContext(), "Select Payment Type", Toast.LENGTH_SHORT).show();
                        }else{

                            if(cb_reuse_amount.isChecked()) {
                                previousOrderAmountUsed = 1;
                            }else {
                                previousOrderAmountUsed = 0;
                            }

                            // The location lookup runs first, and the confirmation dialog is shown
                            // from its callback.
                            ProgressDialog.showWithText(VanSalesOrderActivity.this,getApplicationContext().getString(R.string.getting_location));
                            new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                                @Override
                                public void OnLocationRecived(Location location) {
                                    ProgressDialog.cancel();
                                    // A missing location stops submission only when GeoChk is 0;
                                    // otherwise the order continues with a null location.
                                    if (Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0 && location == null) {
                                        Toast.makeText(VanSalesOrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                    } else {
                                        try {
                                            clocation = location;
                                            new AlertDialog.Builder(VanSalesOrderActivity.this)
                                                    .setTitle("Order Confirmation")
                                                    .setMessage("Do you want to Submit?")
                                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // The network is checked again when the user
                                                            // confirms. Credit orders are sent with mode code
                                                            // '0' and name 'Credit'; cash orders use the picked
                                                            // mode.
                                                            if (Constant.isNetworkAvailable(VanSalesOrderActivity.this)) {
                                                                if (rb_cash.isChecked()) {
                                                                    if (editOrder == 1) {
                                                                        updateDCROrder(payTypeCode, payTypeName);
                                                                    } else {
                                                                        secondaryOrder(payTypeCode, payTypeName);
                                                                    }
                                                                } else if (editOrder == 1) {
                                                                    updateDCROrder("0", "Credit");
                                                                } else {
                                                                    secondaryOrder("0", "Credit");
                                                                }
                                                            } else {
                                                                Toast.makeText(VanSalesOrderActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                                                            }
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });

                        }
                    } else{
                        // Moving to the cart. The refund-reuse row appears only when a previous
                        // refund amount has already been loaded.
                        isCartScreen=1;

                        if(PreviousRefundAmount!=0) {
                            ll_pending_amount.setVisibility(View.VISIBLE);
                            tv_payment_Des.setText("Already you have Previous Canceled Order Amount,Do you want to use (" + Constant.CURRENCY_SYMBOL   + PreviousRefundAmount + ")");
                        }else{
                            ll_pending_amount.setVisibility(View.GONE);
                        }
                        List<CategoryModel.ProductModel> product = new ArrayList<>();
                        List<CategoryModel.Scheme> schemes = new ArrayList<>();

                        List<OrderActivity.FreeItemDetails> freeItemNames = new ArrayList<>();

                        // Cart rows are products that have a quantity, a CL value or selected
                        // remarks templates.
                        for (CategoryModel.ProductModel map :  productListAdapter.getProductList()) {
                            if (map.getQuantity() > 0 || map.getClOption() > 0 || map.getTemplateIds().length() > 0) {
                                product.add(map);
                            }
                        }
                        // Free items are grouped by name: the first scheme's offer product name
                        // when it has one, otherwise the product's own name. Example: two products
                        // that each give 2 free of the same offer product produce one row showing
                        // 4.
                        for (int i = 0; product.size() > i; i++) {
                            CategoryModel.ProductModel cart = product.get(i);
                            int freeqty = product.get(i).getFreeCount();
                            List<CategoryModel.Scheme> list = cart.getSchemeList();
                            OrderActivity.FreeItemDetails items = new OrderActivity.FreeItemDetails();

                            if (freeqty > 0) {
                                String free_item = cart.getName();
                                if (list.size() > 0 && !list.get(0).getOffProdNm().equals(""))
                                    free_item = list.get(0).getOffProdNm();
                                if (freeItemNames.size() == 0) {
                                    items.setFree_Product_Name(free_item);
                                    items.setFree_Qty(freeqty);
                                    freeItemNames.add(items);
                                } else {
                                    // When a name matches, the merged row replaces the one at x
                                    // and the loop stops, but the same object is still appended
                                    // after the loop; the LinkedHashSet below drops that second
                                    // reference. With no match, the new row is appended once.
                                    for (int x = 0; freeItemNames.size() > x; x++) {
                                        if (freeItemNames.get(x).getFree_Product_Name().equalsIgnoreCase(free_item)) {
                                            int qtyy = (freeItemNames.get(x).getFree_Qty() + freeqty);
                                            items.setFree_Product_Name(free_item);
                                            items.setFree_Qty(qtyy);

                                            freeItemNames.remove(x);
                                            freeItemNames.add(x, items);
                                            break;
                                        } else {
                                            items.setFree_Product_Name(free_item);
                                            items.setFree_Qty(freeqty);
                                        }
                                    }
                                    freeItemNames.add(items);
                                }
                            }
                        }
                        LinearLayoutManager cart = new LinearLayoutManager(getBaseContext());
                        free_cart_screen.setLayoutManager(cart);
                        free_cart_screen.setHasFixedSize(true);

                        ArrayList<OrderActivity.FreeItemDetails> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<>(freeItemNames));
                        FreeScreenAdapter cycle_adapter = new FreeScreenAdapter(getBaseContext(), listWithoutDuplicates);
                        free_cart_screen.setAdapter(cycle_adapter);

                        // Each time the cart opens it gets a new list of ordered products and a
                        // new listener. The models in that list are the same objects the product
                        // adapter holds, so cart edits also show in the picker.
                        cartScreenAdapter.setProductModelList(product, new OnProductClickListener() {
                            @Override
                            public void onClickProduct(int position1, CategoryModel.ProductModel model1, int categoryPosition1, int itemPosition1, int type) {
                                currentPosition = position1;
                                categoryPosition = categoryPosition1;

                                SanSalesApplication.printUsrLog(TAG, "onClickProduct: type " + type + " categoryPosition1 " + categoryPosition1 + "cp" + (categoryPosition) + " itemPosition1 " + itemPosition1);

                                // Adds one to the quantity. For a van sale, the new quantity times
                                // the conversion plus the free count must not exceed the balance.
                                // Example: conversion 12, quantity 2 and 1 free need 25, so a
                                // balance of 24 refuses the change.
                                if (type == 21) {
                                    int quantity = model1.getQuantity() + 1;
                                    int ordConv = model1.getOrdConv();
                                    int balStock = model1.getBalance_stock();
                                    int freeQty = model1.getFreeCount();

                                    if(vanSalesOrder == 1) {
                                        if(!isValidlist(ordConv, quantity,balStock,freeQty)) {
                                            Toast.makeText(VanSalesOrderActivity.this, "Please select minimum quantity of item 1 ", Toast.LENGTH_SHORT).show();
                                        }else {
                                            model1.setQuantity(quantity);
                                        }
                                    } else {
                                        model1.setQuantity(quantity);
                                    }
                                    // With hand-entered discounts, the discount is recomputed for
                                    // the new quantity.
                                    if (schemeVisibility == 1 && schemeBased == 0) {
                                        calculateDiscount(model1);
                                    }

                                } else if(type == 22) {

                                    if (schemeVisibility == 1 && schemeBased == 0)
                                        calculateDiscount(model1);

                                } else if(type == 23) {
                                    // Clears the line. The product stays in the cart adapter's
                                    // list, but updateUI no longer counts it because both its
                                    // quantity and its CL value are 0.
                                    model1.setQuantity(0);
                                    model1.setFreeCount(0);
                                    model1.setDiscountPercent(0.0);
                                    model1.setDiscountAmt(0.0);
                                    model1.setClOption(0);

                                } else if(type == 10){
                                    showEditDiscountDialog(model1);
                                } else if(type == 24){
                                    // Opens the unit picker for this product. Because isCartScreen
                                    // is 1, case 9 of onActivityResult applies the choice to the
                                    // cart adapter's product at currentPosition.
                                    Intent intent = new Intent(VanSalesOrderActivity.this, SelectionActivity.class);
                                    intent.putExtra("selectionList", getUnitConversionList(model1.getId()));
                                    intent.putExtra("index", -3);
                                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

                                    updateSchemeData(model1);
                                }
                                // Each branch ends with a scheme update and a totals refresh for
                                // the touched product.
                                if (model1 != null) {
                                    updateSchemeData(model1);
                                }
                                updateUI();
                            }
                            @Override
                            public void onClickCompetitorDet(int position1, CategoryModel.ProductModel model1, int categoryPosition1, int itemPosition1) {
                            }

                            @Override
                            public void onClickProductFreeEdit(int position, CategoryModel.ProductModel model, int categoryPosition, int itemPosition) {

                            }

                            @Override
                            public void onClickProductPriceEdit(int position, CategoryModel.ProductModel model, int categoryPosition, int itemPosition) {

                            }
                        });
                        // Same rule as for the product adapter: the super-stockist code for
                        // screenType 2, otherwise stockistid.
                        cartScreenAdapter.setSuperStockistCode(screenType==2?superStockistCode:stockistid);
                        cartScreenAdapter.notifyDataSetChanged();

                        updateScreen();


                        SanSalesApplication.printUsrLog(TAG,"ScreenTypeValue"+isCartScreen);

                    }

                }

            }
        });

        // Opens photo capture with the names shown there; its result, under request code 3,
        // replaces photoList.
        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VanSalesOrderActivity.this, PhotoListActivity.class);
                intent.putExtra("distributorName", distributorName);
                intent.putExtra("retailerName", retailerName);
                intent.putExtra("routeName", routeName);
                if (photoList.size() > 0) {
                    intent.putExtra("photoList", photoList);
                }
                startActivityForResult(intent, 3);
            }
        });

        // Loads the picker choices before the product adapter that opens those pickers is created.
        getRandomNumberList();

        // Category tap: the product list is filtered by the category id of the category's first
        // product, the title shows the category name, and the strip highlights the tapped
        // position. A category without products only shows a message.
        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelList, VanSalesOrderActivity.this, new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> products, String categoryName, int categoryPosition1) {
                if (products != null) {
                    if (products.size() > 0) {
                        categoryPosition = categoryPosition1;
                        productListAdapter.filterListByCategory(products.get(0).getCatid());
                        try{
                            tv_title_header.setVisibility(View.VISIBLE);
                            tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                        highlightPosition(categoryPosition1);
                    } else {
                        Toast.makeText(VanSalesOrderActivity.this, "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VanSalesOrderActivity.this, "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Product-list events, routed by type. Branches that change quantities or discounts update
        // the clicked model in place and refresh the totals; branches that open a picker leave the
        // rest to onActivityResult.
        productListAdapter = new ProductListAdapter(productList, this, screenType,0, new OnProductClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClickProduct(int position, CategoryModel.ProductModel model, int categoryPosition1, int itemPosition1, int type) {
                currentPosition = position;
                categoryPosition = categoryPosition1;

                SanSalesApplication.printUsrLog(TAG,"onClickProduct: type " + type + " categoryPosition1 " + categoryPosition1 + " itemPosition1 " + itemPosition1);

                // One randomNumberList serves both the free-count picker and the quantity picker.
                // Retagging every row with this type makes the pick return through case 7 or case
                // 8.
                if (type == 7) {
                    for (SelectionModel m : randomNumberList) {
                        m.setType(type);
                    }
                    Intent intent = new Intent(VanSalesOrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", randomNumberList);
                    intent.putExtra("index", -4);
                    intent.putExtra("inputType", 2);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

                } else if (type == 8) {
                    for (SelectionModel m : randomNumberList) {
                        m.setType(type);
                    }
                    Intent intent = new Intent(VanSalesOrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", randomNumberList);
                    intent.putExtra("index", -4);
                    intent.putExtra("inputType", 2);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

                } else if(type == 9){
                    currentPosition = position;
                    categoryPosition = categoryPosition1;
                    Intent intent = new Intent(VanSalesOrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", getUnitConversionList(model.getId()));
                    intent.putExtra("index", -3);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

                } else if(type == 10){
                    showEditDiscountDialog(model);
                } else if(type == 12){
                    showSchemeDialog(model);
                } else if(type == 20){
                    // Adds one unit. For a van sale it is checked against the balance first; on
                    // success, the discount is recomputed for hand-entered discounts, the scheme
                    // data is refreshed and the totals are updated.
                    int quantity = model.getQuantity() + 1;
                    int ordConv = model.getOrdConv();
                    int balStock = model.getBalance_stock();
                    int freeQty = model.getFreeCount();


                    if(vanSalesOrder == 1) {
                        if(!isValidlist(ordConv, quantity,balStock,freeQty)) {
                            Toast.makeText(VanSalesOrderActivity.this, "Please select minimum quantity of item 2", Toast.LENGTH_SHORT).show();
                        } else {
                            model.setQuantity(quantity);
                            if (schemeVisibility == 1 && schemeBased == 0) {
                                calculateDiscount(model);
                            }

                            if (model != null) {
                                updateSchemeData(model);
                            }
                            updateUI();
                        }

                    } else {
                        model.setQuantity(quantity);
                        if (schemeVisibility == 1 && schemeBased == 0) {
                            calculateDiscount(model);
                        }

                        if (model != null) {
                            updateSchemeData(model);
                        }
                        updateUI();
                    }


                } else if(type == 19){
                    if (model != null) {
                        updateSchemeData(model);
                    }

                    if (schemeVisibility == 1 && schemeBased == 0) {
                        calculateDiscount(model);
                    }
                    updateUI();

                } else if(type == 18){
                    updateUI();
                } else if(type == 11){
                    // calculateDiscount refreshes both adapters and the totals itself when the
                    // quantity is above 0.
                    calculateDiscount(model);
                }
                if (type == 30) {
                    updateUI();
                }

            }

            @Override
            public void onClickCompetitorDet(int position, CategoryModel.ProductModel model, int categoryPosition, int itemPosition) {

            }

            @Override
            public void onClickProductFreeEdit(int position, CategoryModel.ProductModel model, int categoryPosition, int itemPosition) {

            }

            @Override
            public void onClickProductPriceEdit(int position, CategoryModel.ProductModel model, int categoryPosition, int itemPosition) {
                showEditPriceDialog(model);
            }
        });

        // Adapter settings come from the setup flags and intent values read above, which is why
        // the adapter is created after them.
        productListAdapter.setSuperStockistCode(screenType==2?superStockistCode:stockistid);
        productListAdapter.setEditOrder(0);
        productListAdapter.setFilterType(filterType);
        productListAdapter.setSchemeVisibility(schemeVisibility);
        productListAdapter.setSchemeBased(schemeBased);
        productListAdapter.setClOptionVisible(clOptionVisible);
        productListAdapter.setEditRateVisible(editRateVisible);
        productListAdapter.setVanSales(vanSalesOrder);
        productListAdapter.setStockBaseOrder(0);
        productListAdapter.setDistributorlabel(distributorLabel);
        productListAdapter.setFreeEditNeed(freeEditNd);
        // The CL caption is looked up only when the CL option is on.
        if (clOptionVisible == 1)
            productListAdapter.setClLabel(Constant.getInstance().getSetup("clcap","CL",dbController));

        // Filters the visible products by the typed text in lower case and hides the category
        // title while a search is active.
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

                productListAdapter.getFilter().filter(s.toString().toLowerCase());
            }

        });

        // The search action passes the field to Constant.performSearch and consumes the event;
        // other editor actions are left to the default handling.
        et_search_product.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                Constant.performSearch(et_search_product, VanSalesOrderActivity.this);
                return true;
            }
            return false;
        });


        // Categories scroll horizontally above the vertical product list.
        rv_content.setLayoutManager(new LinearLayoutManager(VanSalesOrderActivity.this, RecyclerView.HORIZONTAL, false));
        rv_content.setAdapter(productCategoryListAdapter);

        rv_product.setLayoutManager(new LinearLayoutManager(this));
        rv_product.setAdapter(productListAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rv_cart_screen.setLayoutManager(mLayoutManager);
        // Created on the list the product adapter holds now, before any data has loaded. The
        // Proceed step later gives it the ordered products through setProductModelList.
        cartScreenAdapter = new CartScreenAdapter(this,productListAdapter.getProductList());

        rv_cart_screen.setAdapter(cartScreenAdapter);
        cartScreenAdapter.setSchemeBased(schemeBased);
        cartScreenAdapter.setSchemeVisibility(schemeVisibility);
        cartScreenAdapter.setStockBaseOrder(stockBasedOrder);
        cartScreenAdapter.setProductRemarksNeed(productRemarksNeed);
        // The cart adapter gets screen type 2 and van sales 1 regardless of the intent values.
        cartScreenAdapter.setScreenType(2);
        cartScreenAdapter.setVanSales(1);
        cartScreenAdapter.setFreeEditNd(freeEditNd);

        // The shimmer stays on and the product area stays hidden until a category load posts its
        // results.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_rt_target.setVisibility(View.GONE);

        // Starts the chain that loads the stock and then the products.
        getCurrentStock();
        // Opens the payment picker; the pick comes back through case 99.
        ll_payment.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
            intent.putExtra("selectionList", paymentfilterList);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

        });



        // Refund Amount Reuse
        cb_reuse_amount.setOnClickListener(v -> {
            // When the refund covers the order, the received amount is filled with the refund and
            // locked; the fill fires the amount watcher, which sets payAmt to the refund. A
            // smaller refund changes nothing here, and that watcher adds it to the typed amount.
            // Unticking clears the amount and hides the advance and refund rows.
            if(cb_reuse_amount.isChecked()){
                if(PreviousRefundAmount>=totalAmount){
                    etRecAmt.setText(String.valueOf(PreviousRefundAmount));
                    etRecAmt.setEnabled(false);
                }
            }else{
                etRecAmt.setText("");
                tv_advance_pay.setText("0.0");
                ll_refund.setVisibility(View.GONE);
                ll_advance_pay.setVisibility(View.GONE);
                swRefund.setChecked(false);
                etRecAmt.setEnabled(true);
            }
        });

        // Cash shows the amount and payment-mode rows. Credit hides them, sets payAmt to 0 and
        // marks the surplus as neither advance nor refund.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                switch (checkedId){
                    case R.id.rb_cash:
                        ll_edit_amount.setVisibility(View.VISIBLE);
                        ll_payment.setVisibility(View.VISIBLE);
                        // Refund Amount Reuse
                        if(PreviousRefundAmount!=0){
                            ll_pending_amount.setVisibility(View.VISIBLE);
                            tv_payment_Des.setText("Already you have Previous Canceled Order Amount,Do you want to use (" + Constant.CURRENCY_SYMBOL   + PreviousRefundAmount + ")");
                        }else{
                            ll_pending_amount.setVisibility(View.GONE);
                        }

                        // setChecked does not fire the checkbox's click listener, so this unticks
                        // the box without resetting the amount field.
                        cb_reuse_amount.setChecked(false);
                        break;
                    case R.id.rb_credit:
                        ll_edit_amount.setVisibility(View.GONE);
                        ll_advance_pay.setVisibility(View.GONE);
                        ll_refund.setVisibility(View.GONE);
                        ll_payment.setVisibility(View.GONE);
                        payAmt=0;
                        isAdvOrRef =0;
                        etRecAmt.setText("");
                        ll_pending_amount.setVisibility(View.GONE);
                        cb_reuse_amount.setChecked(false);
                        break;
                }
            }
        });
        // Checked after the listener is attached, so if this changes the selection, the cash
        // branch runs and sets the initial layout.
        rb_cash.setChecked(true);



        // Amount received. With refund reuse ticked, a refund at least as large as the order total
        // counts on its own, and a smaller refund is added to the typed amount. Example: refund
        // 50, total 200 and 100 typed give payAmt 150.
        etRecAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if(!s.toString().equals("")) {
                    payAmt = Double.parseDouble(s.toString());
                    // Refund Amount Reuse
                    if(cb_reuse_amount.isChecked()){
                        if(PreviousRefundAmount>=totalAmount){
                            payAmt = PreviousRefundAmount;
                        }else{
                            payAmt = PreviousRefundAmount + Double.parseDouble(s.toString());
                        }
                    }else{
                        payAmt = Double.parseDouble(s.toString());
                    }

                    // A payment above the order less its discount, and also above the rounded
                    // total, is treated as advance. Example: total 200, discount 20 and payment
                    // 250 show 250 - 200 - 20 = 30. A payment between those two limits hides the
                    // advance and refund rows. Both cases leave isAdvOrRef at 1.
                    if (payAmt > (totalAmount-distAmnt)) {
                        if (payAmt > Constant.roundTwoDecimals(totalAmount)) {
                            ll_advance_pay.setVisibility(View.VISIBLE);
                            tv_advance_pay.setText("" + (payAmt - totalAmount-distAmnt));
                            isAdvOrRef = 1;
                        } else {
                            isAdvOrRef = 0;
                            tv_advance_pay.setText("" + Constant.roundTwoDecimals(payAmt - totalAmount));
                            ll_advance_pay.setVisibility(View.GONE);
                            ll_refund.setVisibility(View.GONE);
                            isAdvOrRef = 1;
                        }
                    }
                } else {
                    tv_advance_pay.setText("0");
                }
            }
        });

        // Turning refund on moves the surplus from advance to refund (isAdvOrRef 2), and turning
        // it off moves it back to advance. Example: payment 250, total 200 and discount 20 give a
        // refund of 30.
        swRefund.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (swRefund.isChecked()){
                    tv_advance_pay.setText("" +  "0.0");
                    ll_refund.setVisibility(View.VISIBLE);
                    tv_refund_amt.setText("" + (payAmt - totalAmount-distAmnt));
                    isAdvOrRef = 2;
                } else {
                    ll_refund.setVisibility(View.GONE);
                    tv_advance_pay.setText("" + (payAmt - totalAmount-distAmnt));
                    isAdvOrRef = 1;
                }

            }
        });

    }

    /**
     * Runs getCategoryList on a background thread; that method posts its own view updates to the
     * main thread.
     */
    private class GetCategoryAsyntask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getCategoryList();
            return null;
        }
    }

    /**
     * Returns 1 when the order is not zero and is below the credit limit plus the outstanding
     * amount. Example: limit 1000, outstanding 200 and an order of 900 give 1; an order of 1200,
     * or of 0, gives 0.
     */
    private int isCreditLimit(double creditLimit, double orderAmount) {
        return orderAmount < (creditLimit + outstandingAmt) && orderAmount != 0 ? 1 : 0;
    }

    /**
     * Applies the product's hand-entered discount to its line value, which is price times quantity
     * times conversion. For type '%' the stored percentage becomes an amount: 10 on 500 gives 50.
     * For any other type the percentage field itself holds the amount. A discount not below the
     * line value is reset to 0 with a message. At quantity 0 nothing changes and nothing is
     * refreshed.
     */
    public void calculateDiscount(CategoryModel.ProductModel productList) {
        double productvalue = getActualPrice(productList) * (productList.getQuantity() * productList.getOrdConv());
        if (productList.getQuantity() > 0) {
            double discountPercent;
            if (productList.getDiscountType().equals("%")) {
                if (productvalue > 0) {
                    if (productList.getDiscountPercent() > 0) {
                        discountPercent = (productList.getDiscountPercent() / 100) * productvalue;
                    } else {
                        discountPercent = 0;
                    }
                    if (productvalue > discountPercent) {
                        productList.setTotalAmount(productvalue);
                        productList.setDiscountAmt(Constant.roundTwoDecimals(discountPercent));
                    } else {
                        productList.setDiscountPercent(0.0);
                        productList.setDiscountAmt(0.0);
                        Toast.makeText(this, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (productvalue > 0) {
                    discountPercent = productList.getDiscountPercent();
                    if (productvalue > discountPercent) {
                        productList.setTotalAmount(productvalue);
                        productList.setDiscountAmt(Constant.roundTwoDecimals(discountPercent));
                    } else {

                        productList.setDiscountPercent(0.0);
                        productList.setDiscountAmt(0.0);
                        Toast.makeText(this, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();

                    }
                }
            }
            // Both adapters get the updated model and the totals are rebuilt, so callers do not
            // need to refresh anything themselves.
            productListAdapter.updateCurrentObject(productList);
            cartScreenAdapter.updateCurrentObject(productList);
            updateUI();
        }
    }

    private void setFilterPaymentList(String text) {
        filterpaymentDetailList.clear();
        for (CategoryModel categoryModel : categoryModelList) {
            filterpaymentDetailList.add(categoryModel);
        }
        if (filterpaymentDetailList.size() <= 0) {
            cv_leave_history.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the product's current scheme list, which setschemeData has narrowed to the current
     * retailer, in a dialog as wide as the screen.
     */
    private void showSchemeDialog(CategoryModel.ProductModel productModel) {
        Dialog schemeDialog = new Dialog(this);
        schemeDialog.setContentView(R.layout.dialog_scheme_view);

        TextView productName = schemeDialog.findViewById(R.id.tv_product_name);
        ImageButton closeButton = schemeDialog.findViewById(R.id.ib_close);
        productName.setText(productModel.getName());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schemeDialog.dismiss();

            }
        });

        RecyclerView schemeViewRecycler = schemeDialog.findViewById(R.id.rv_scheme_view);
        SchemeAdapter schemeAdapter = new SchemeAdapter(productModel.getSchemeList(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        schemeViewRecycler.setLayoutManager(layoutManager);
        schemeViewRecycler.setAdapter(schemeAdapter);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        //Copy the dialog window attributes into a new layoutparams instance
        lp.copyFrom(schemeDialog.getWindow().getAttributes());

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        schemeDialog.show();

        schemeDialog.getWindow().setAttributes(lp);
    }

    /**
     * True when the ordered pieces plus the free count fit within the balance. Callers pass
     * conversion, quantity, balance and free count in that order, so the sum is conversion times
     * quantity plus free. Example: 6 × 3 + 2 = 20 fits a balance of 20 but not 19.
     */
    private boolean isValidlist(int appendQty, int prodConversion, int oldQty, int newQty) {
        int Qty = (appendQty * prodConversion) + newQty;
        if (Qty > oldQty) {
            SanSalesApplication.printUsrLog(TAG, "new quantity+" + Qty + "old qty" + oldQty);
            return false;
        }
        return true;
    }

    /**
     * Looks the id up in the cached stockist list and returns the matching name. With no cache, no
     * match or a parse error it returns distributorName. A screenTypeMissed of 4 or 5 skips the
     * lookup.
     */
    private String getDistributorName(String id) {
        String distributor;
        if (screenTypeMissed != 4 && screenTypeMissed != 5) {
            distributor = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        } else {
            distributor = "";
        }

        if (distributor != null && !distributor.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(distributor);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("id").equals(id)) {
                        return jsonObject.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return distributorName;
    }

    /**
     * Fills distributorList from the cached stockist list, tagging each row 11 so that a pick
     * returns through case 11. When a row has both town_name and Addr1, Addr1 ends up as the area.
     */
    private void getDistributorList() {
        String distributor = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");

        if (distributor != null && !distributor.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributor);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    if (jsonObject.has("Addr1")) {
                        selectionModel.setArea(jsonObject.getString("Addr1"));
                    }
                    if (jsonObject.has("town_code")) {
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

    /**
     * Fetches the rate card priced for the current retailer. A non-empty body is kept in
     * MarginWiseRate and starts a category load that uses it; an empty body or a failure leaves
     * the earlier value in place.
     */
    private void getMarginRate() {
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The progress dialog shown here is closed when the answer or the failure arrives.
        apiInterface.getMarginRate("get/MarginwiseRate", retailerId, Constant.DIVISION_CODE, Constant.SF_CODE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    ResponseBody res = response.body();
                    SanSalesApplication.printUsrLog(TAG, "onResponse:  " + res);
                    if (res != null) {
                        try {
                            String responseData = res.string();
                            if (responseData != null && !responseData.equals("")) {
                                MarginWiseRate = responseData;
                                new GetCategoryAsyntask().execute();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());

            }
        });
    }

    /**
     * Builds categoryModelList and productList from the cached category, product, rate card,
     * scheme and tax responses, then refreshes the screen. Only the final block touches views, and
     * it goes through runOnUiThread, so the parsing part may run off the main thread. It holds the
     * screen's lock, as onDestroy does, so the fields it reads are not nulled while it runs; once
     * the screen is left it loads nothing.
     */
    private synchronized void getCategoryList() {
        if (dbController == null) return;
        // Category rows come from the database cache and product rows from the value store, both
        // under this RSF's keys.
        String categoryResponse = dbController.getResponse("" + currentRsfCode + "category_master");
        String productResponse = Constant.getInstance().getValue("" + currentRsfCode + "product_master", "");
        String rateCardResponse = "";
        // The margin-wise card replaces the cached van-sales card when Prod_Card is 1.
        if(Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1){
            rateCardResponse = MarginWiseRate;
        }else{
            rateCardResponse = Constant.getInstance().getValue("" + currentRsfCode + "VansalesRateCard", "");
        }
        String schemesResp = dbController.getResponse("schemes");
        String ProdTaxDetsResp = dbController.getResponse("ProdTaxDets");
        String TaxMasterResp = dbController.getResponse("TaxMaster");
        SanSalesApplication.printUsrLog(TAG,"getCategoryList: schemes "+schemesResp );
        // Each source is parsed separately, so one missing or malformed cache leaves only that
        // array null and skips only the part that needs it.
        JSONArray categoryJsonArray = null;
        try {
            categoryJsonArray = new JSONArray(categoryResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray productJsonArray = null;
        try {
            productJsonArray = new JSONArray(productResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray rateCardJsonArray = null;
        try {
            rateCardJsonArray = new JSONArray(rateCardResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray schemesArr = null;
        try {
            schemesArr=new JSONArray(schemesResp);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        JSONArray taxDetArr=null;
        try {
            taxDetArr =new JSONArray(ProdTaxDetsResp);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        JSONArray TaxMastDetArr = null;
        try {
            TaxMastDetArr =new JSONArray(TaxMasterResp);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        JSONArray empSchemeArr = null;
        try {
            empSchemeArr =new JSONArray("");
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // Both lists are started anew only when category data is present, so the lists the
        // adapters show are not changed off the main thread; the adapters get the new lists on
        // the main thread below. With no categories, the previous contents stay in place and the
        // UI refresh at the end still runs on them.
        if (categoryJsonArray != null && categoryJsonArray.length() > 0) {
            categoryModelList = new ArrayList<>();
            productList = new ArrayList<>();

            try {
                for (int i = 0; i < categoryJsonArray.length(); i++) {

                    JSONObject jsonObject = categoryJsonArray.getJSONObject(i);
                    // Rows with id -1 are skipped.
                    if (jsonObject.getInt("id") != -1) {

                        int categoryId = jsonObject.getInt("id");
                        int divisionCode = jsonObject.getInt("Division_Code");
                        String code = jsonObject.getString("Product_Cat_Code");
                        String name = jsonObject.getString("name");
                        String catImg = jsonObject.getString("Cat_Image");
                        CategoryModel categoryModel = null;
                        categoryModel = new CategoryModel(categoryId, divisionCode, code, name, catImg, jsonObject.getString("SampleQty"));

                        //Product
                        if (rateCardJsonArray != null && rateCardJsonArray.length() > 0) {
                            ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
                            // For each rate-card row of this category, the product array is
                            // scanned for the matching id, so a product appears once for each
                            // matching rate-card row.
                            for (int k = 0; k < rateCardJsonArray.length(); k++) {
                                JSONObject rateCardJson = rateCardJsonArray.getJSONObject(k);
                                String catId = rateCardJson.getInt("cate_id") + "";

                                //Product
                                if (catId.equals(categoryId + "")) {
                                    String rateCardJsonId = rateCardJson.getString("Product_Detail_Code");

                                    if (productJsonArray != null && productJsonArray.length() > 0) {
                                        // A product row that lacks a field read with getString or
                                        // getInt outside a has check throws, and the catch below
                                        // ends this scan, skipping the remaining products for this
                                        // rate-card row.
                                        try {
                                            for (int j = 0; j < productJsonArray.length(); j++) {
                                                JSONObject productJson = productJsonArray.getJSONObject(j);
                                                String productId = productJson.getString("id");

                                                if (rateCardJsonId.equals(productId)) {
                                                    String productName = productJson.getString("name");
                                                    productJson.getString("Sale_Erp_Code");

                                                    String productUnitName = "";
                                                    if (productJson.has("product_unit"))
                                                        productUnitName = productJson.getString("product_unit") != null ? productJson.getString("product_unit") : "";
                                                    String productUnitCode = "";
                                                    if (productJson.has("Unit_code"))
                                                        productUnitCode = productJson.getString("Unit_code") != null ? productJson.getString("Unit_code") : "";
                                                    // Units default to the product's base fields with
                                                    // conversion 1. screenType 2 switches to the sale
                                                    // unit, the base unit code and OrdConvSec where
                                                    // these are present.
                                                    int ordConv = 1;
                                                    if (productJson.has("OrdConv"))
                                                        ordConv = productJson.getInt("OrdConv");
                                                    if (screenType == 2) {
                                                        if (productJson.has("Product_Sale_Unit"))
                                                            productUnitName = productJson.getString("Product_Sale_Unit");

                                                        if (productJson.has("Base_Unit_code"))
                                                            productUnitCode = productJson.getString("Base_Unit_code");

                                                        if (productJson.has("OrdConvSec"))
                                                            ordConv = productJson.getInt("OrdConvSec");


                                                    }
                                                    String ProdTypeCode = productJson.getString("Product_Type_Code");
                                                    String productImage = productJson.getString("Product_Image");
                                                    String productDescription = productJson.getString("Product_Description");
                                                    String ProductNetWt = productJson.getString("product_netwt");
                                                    String ProductCode = productJson.getString("Code");
                                                    String productSlNo = productJson.getInt("pSlNo") + "";
                                                    CategoryModel.ProductModel productModel = null;
                                                    // The van-sale price is read here only to validate
                                                    // an edited order's price; the price used for the
                                                    // line is set further down.
                                                    double price = rateCardJson.getDouble("VanSale_Price");

                                                    int quantity = 0, freeCount = 0;
                                                    double totPrice = 0, discountPercent = 0, discountAmt = 0;
                                                    String discountType = "";
                                                    int ratedEdited = 0;
                                                    int isMarginRate = 0;

                                                    // When editing, a loaded product takes its
                                                    // quantities, unit, price and discounts from the
                                                    // edited order, but only when validateEditOrderPrice
                                                    // accepts the edited price against the rate card.
                                                    // Otherwise the product loads at quantity 0.
                                                    if (editOrder == 1) {
                                                        if (editingOrderList != null && editingOrderList.size() > 0) {
                                                            for (CategoryModel.ProductModel product : editingOrderList) {
                                                                if (productId.trim().equalsIgnoreCase(product.getCode().trim())) {
                                                                    if (product.getQuantity() > 0 &&
                                                                            validateEditOrderPrice(product.getPrice(),
                                                                                    price, product.getRatedEdited(),
                                                                                    product.getOrgVanSalesPrice(),
                                                                                    product.getIsMarginRate(),
                                                                                    product.getMrpPrice(),
                                                                                    rateCardJson.getString("MRP_Price"))) {

                                                                        quantity = product.getQuantity();
                                                                        freeCount = product.getFreeCount();
                                                                        productUnitCode = product.getUnitCode();
                                                                        productUnitName = product.getProductUnitName();
                                                                        ordConv = product.getOrdConv();
                                                                        totPrice = product.getPrice();
                                                                        discountPercent = product.getDiscountPercent();
                                                                        discountAmt = product.getDiscountAmt();
                                                                        discountType = product.getDiscountType();
                                                                        ratedEdited = product.getRatedEdited();
                                                                        isMarginRate = product.getIsMarginRate();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    productModel = new CategoryModel.ProductModel(productId, productName,
                                                            productUnitName, ProdTypeCode, productDescription, productUnitCode, Integer.parseInt(productSlNo),
                                                            categoryId, ProductNetWt, ProductCode, ordConv);
                                                    productModel.setIsMarginRate(isMarginRate);
                                                    productModel.setImgUrl(productImage);
                                                    productModel.setQuantity(quantity);
                                                    productModel.setFreeCount(freeCount);
                                                    productModel.setDiscountPercent(discountPercent);
                                                    productModel.setRatedEdited(ratedEdited);
                                                    // The balance is the sum of Totalqty over every
                                                    // stock row for this product. When editing, the
                                                    // quantity already on the order is added back in
                                                    // pieces. Example: rows of 5 and 3 with an edited
                                                    // quantity of 2 at a conversion of 1 give 10.
                                                    if(vanSalesOrder == 1){
                                                        int tot=0;
                                                        for(int a=0;a<stockModelArrayList.size();a++) {
                                                            if (productModel.getId().equals(stockModelArrayList.get(a).getProd_Code())) {
                                                                tot=tot+stockModelArrayList.get(a).getTotalqty() ;
                                                            }
                                                        }
                                                        if(editOrder == 1){
                                                            productModel.setBalance_stock(Math.abs(tot + productModel.getQuantity() * productModel.getOrdConv()));
                                                        }else {
                                                            productModel.setBalance_stock(Math.abs(tot));
                                                        }
                                                    }
                                                    int divisionCod = 0;
                                                    int stateCod = 0;
                                                    double vansales = 0, dist = 0, retail = 0, ssbase = 0, ssCase = 0;
                                                    double distCasePric = 0;
                                                    String caseRate = "", mrpPrice = "", minPrice = "", minPriceType="",procucDetCode="";
                                                    // the edited price is kept when the rate fields cannot be read
                                                    price = totPrice;
                                                    // When a rate field read here is missing, the catch
                                                    // skips the setters that follow, so the model gets
                                                    // none of these prices, the MRP or the stockist
                                                    // price maps.
                                                    try {
                                                        stateCod = rateCardJson.getInt("State_Code");
                                                        divisionCod = rateCardJson.getInt("Division_Code");
                                                        if(screenType == 3) {
                                                            try {
                                                                ssbase = rateCardJson.getDouble("SS_Base_Rate");
                                                                ssCase = rateCardJson.getDouble("SS_Case_Rate");
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }else if(screenType == 2){
                                                            if(vanSalesOrder == 1)
                                                                vansales = rateCardJson.getDouble("VanSale_Price");
                                                            else {
                                                                retail = rateCardJson.getDouble("Retailor_Price");
                                                                caseRate = rateCardJson.getString("RetailCasePrice");
                                                            }
                                                        }else {
                                                            dist = rateCardJson.getDouble("Distributor_Price");
                                                            distCasePric = rateCardJson.getDouble("DistCasePrice");
                                                        }
                                                        // other screen types are priced at the distributor rate
                                                        price = dist;
                                                        mrpPrice = rateCardJson.getString("MRP_Price");
                                                        minPrice = rateCardJson.getString("Min_price");
                                                        minPriceType = rateCardJson.getString("Min_price_type");
                                                        procucDetCode = rateCardJson.getString("Product_Detail_Code");
                                                        productModel.setStateCod(stateCod);
                                                        productModel.setDivisionCode(divisionCod);
                                                        productModel.setDistributorPrice(dist);
                                                        productModel.setRetailerPrice(retail);
                                                        productModel.setDistCasePrice(distCasePric);
                                                        productModel.setVansalesPrice(vansales);
                                                        productModel.setDiscountType(discountType);
                                                        // An edited order keeps its own non-zero price;
                                                        // otherwise the price follows screenType and
                                                        // vanSalesOrder.
                                                        if(totPrice != 0 && editOrder != 0)
                                                            price = totPrice;
                                                        else {
                                                            if (screenType == 3) {
                                                                price = ssbase;
                                                            } else if (screenType ==2) {
                                                                if(vanSalesOrder == 1)
                                                                    price = vansales;
                                                                else
                                                                    price = retail;
                                                            }
                                                        }
                                                        // Provisional total before tax; the tax-inclusive
                                                        // figure further down replaces it.
                                                        double amtt=quantity*price*ordConv;
                                                        amtt=amtt-(discountPercent/100)*amtt;

                                                        productModel.setTotalAmount(amtt);
                                                        HashMap<String, Double> distMap = new HashMap<>();
                                                        HashMap<String, Double> distNewMap = new HashMap<>();
                                                        try {
                                                            // Per-stockist prices: distMap maps each
                                                            // Stockist_Code to its price and distNewMap to its
                                                            // Rate_in_piece, each 0 when blank.
                                                            if (!rateCardJson.isNull("distList")) {
                                                                JSONArray distListArr = rateCardJson.getJSONArray("distList");
                                                                for (int p = 0; p < distListArr.length(); p++) {
                                                                    JSONObject distListObj = distListArr.getJSONObject(p);
                                                                    double DistPrice = 0;
                                                                    double DistPriceNew = 0;
                                                                    try {
                                                                        if (distListObj.getString("price") != null && !distListObj.getString("price").equals(""))
                                                                            DistPrice = distListObj.getDouble("price");
                                                                        if (distListObj.getString("Rate_in_piece") != null && !distListObj.getString("Rate_in_piece").equals(""))
                                                                            DistPriceNew = distListObj.getDouble("Rate_in_piece");
                                                                    } catch (JSONException jsonException) {
                                                                        jsonException.printStackTrace();
                                                                    }
                                                                    distMap.put(distListObj.getString("Stockist_Code"), DistPrice);
                                                                    distNewMap.put(distListObj.getString("Stockist_Code"), DistPriceNew);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        productModel.setPrice(price);
                                                        productModel.setActualPrice(retail);
                                                        productModel.setRetailCasePrice(caseRate);
                                                        productModel.setMrpPrice(mrpPrice);
                                                        productModel.setMin_price(minPrice);
                                                        productModel.setMin_price_type(minPriceType);
                                                        productModel.setProcutDetailCode(procucDetCode);
                                                        productModel.setSsBaseRate(ssbase);
                                                        productModel.setSsCaseRate(ssCase);
                                                        productModel.setDistList(distMap);
                                                        productModel.setNewDistList(distNewMap);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    if (empSchemeArr != null && empSchemeArr.length() > 0) {
                                                        try {
                                                            for (int p = 0; p < empSchemeArr.length(); p++) {
                                                                JSONObject distListObj = empSchemeArr.getJSONObject(p);
                                                                if (distListObj.getString("Product_Detail_Code").equals(productId)) {

                                                                    HashMap<String, Double> empSchemeMap = new HashMap<>();
                                                                    double emprate = 0;
                                                                    try {
                                                                        if (!distListObj.isNull("newretList")) {
                                                                            JSONArray newretList = distListObj.getJSONArray("newretList");
                                                                            for (int emp = 0; emp < newretList.length(); emp++) {
                                                                                JSONObject rateObj = newretList.getJSONObject(emp);
                                                                                try {
                                                                                    Log.e( "ListedDrCode",rateObj.getString("ListedDrCode"));
                                                                                    Log.e( "retailerid",retailerId);
                                                                                    if (rateObj.getString("ListedDrCode") != null
                                                                                            && !rateObj.getString("ListedDrCode").equals("")
                                                                                            && rateObj.getString("ListedDrCode").contains(retailerId)) {
                                                                                        double Rate_in_piece = 0;

                                                                                        if (rateObj.getString("Rate_in_piece") != null && !rateObj.getString("Rate_in_piece").equals(""))
                                                                                            Rate_in_piece = rateObj.getDouble("Rate_in_piece");

                                                                                        empSchemeMap.put(rateObj.getString("Territory_Code"), Rate_in_piece);
                                                                                        emprate = Rate_in_piece;
                                                                                    }

                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    productModel.setNewRetRateList(empSchemeMap);
                                                                    productModel.setRetailerRate(emprate);
                                                                    break;
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }


                                                    // Only schemes for this product whose schemeFor is
                                                    // 'S', in either case, are kept. Each kept scheme
                                                    // overwrites the product's free product name, so the
                                                    // last one wins.
                                                    List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                                                    if (schemesArr != null && schemesArr.length() > 0) {
                                                        try {
                                                            for (int o = 0; o < schemesArr.length(); o++) {
                                                                JSONObject empScheme = schemesArr.getJSONObject(o);
                                                                String pCode = empScheme.has("PCode")? empScheme.getString("PCode"):"";
                                                                if (pCode.equals(productId)) {

                                                                    int schemeVal = empScheme.has("Scheme")? empScheme.getInt("Scheme"):0;
                                                                    int fq = 0;

                                                                    try {
                                                                        fq = empScheme.has("FQ")? empScheme.getInt("FQ"):0;
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    double discount = 0.0;

                                                                    try {
                                                                        discount = empScheme.has("Disc")? empScheme.getDouble("Disc"):0.0;
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }


                                                                    String pkg = empScheme.has("pkg")? empScheme.getString("pkg"):"";

                                                                    String offProd = "";

                                                                    if(empScheme.has("OffProd")){
                                                                        offProd = empScheme.getString("OffProd");
                                                                    }

                                                                    String schtype = empScheme.has("schType") ? empScheme.getString("schType") : "";
                                                                    String offProdNm = empScheme.has("OffProdNm") ? empScheme.getString("OffProdNm") : "";
                                                                    String stockistCode = empScheme.has("Stockist_Code") ? empScheme.getString("Stockist_Code") : "";
                                                                    String schemeDiscountType = "";

                                                                    try {
                                                                        schemeDiscountType = empScheme.has("Discount_Type") ? empScheme.getString("Discount_Type") : "";
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    String schemeType = "";
                                                                    String schemeFor = "";
                                                                    if(empScheme.has("schemeType")) {
                                                                        schemeType = empScheme.getString("schemeType");
                                                                    }
                                                                    if(empScheme.has("schemeFor")) {
                                                                        schemeFor = empScheme.getString("schemeFor");
                                                                    }

                                                                    String retCode = empScheme.has("Ret_code") ? empScheme.getString("Ret_code") : "";

                                                                    CategoryModel.Scheme scheme = new CategoryModel.Scheme();
                                                                    if(schemeFor.equalsIgnoreCase("S")) {
                                                                        scheme.setPCode(pCode);
                                                                        scheme.setScheme(schemeVal);
                                                                        scheme.setFq(fq);
                                                                        scheme.setDisc(discount);
                                                                        scheme.setPkg(pkg);
                                                                        scheme.setOffProd(offProd);
                                                                        scheme.setSchType(schtype);
                                                                        scheme.setOffProdNm(offProdNm);
                                                                        scheme.setStockistCode(stockistCode);
                                                                        scheme.setRetCode(retCode);
                                                                        scheme.setDiscountType(schemeDiscountType);
                                                                        scheme.setSchemeType(schemeType);
                                                                        scheme.setSchemeFor(schemeFor);
                                                                        productModel.setFree_product_name(scheme.getOffProdNm());
                                                                        schemeList.add(scheme);
                                                                    }

                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // The base list and the current list start as the
                                                    // same instance. setschemeData later gives the
                                                    // current list a filtered copy and leaves the base
                                                    // list whole.
                                                    productModel.setBaseSchemeList(schemeList);
                                                    productModel.setSchemeList(schemeList);

                                                    // The tax percent is found in two steps: the first
                                                    // ProdTaxDets row for the product gives a Tax_Id,
                                                    // and the first TaxMaster row with that id gives the
                                                    // Value. If either lookup finds nothing, the percent
                                                    // stays 0.
                                                    double taxPercent = 0;
                                                    if (taxDetArr != null && taxDetArr.length() > 0) {
                                                        try {
                                                            // products without a tax row are looked up with tax id 0
                                                            int taxId = 0;
                                                            for (int u = 0; u < taxDetArr.length(); u++) {
                                                                JSONObject productTaxJsonObject = taxDetArr.getJSONObject(u);
                                                                String pCode = productTaxJsonObject.has("Product_Code")? productTaxJsonObject.getString("Product_Code"):"";
                                                                if(pCode.equals(productId)) {
                                                                    taxId = productTaxJsonObject.has("Tax_Id")? productTaxJsonObject.getInt("Tax_Id"):0;
                                                                    break;
                                                                }
                                                            }
                                                            if(TaxMastDetArr!=null && TaxMastDetArr.length()>0){
                                                                for (int t = 0; t < TaxMastDetArr.length(); t++) {
                                                                    JSONObject TaxMastObj=TaxMastDetArr.getJSONObject(t);
                                                                    int tid=TaxMastObj.has("Tax_Id")? TaxMastObj.getInt("Tax_Id"):0;
                                                                    if(taxId==tid){
                                                                        if(TaxMastObj.has("Value"))
                                                                            taxPercent = TaxMastObj.getInt("Value");
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    // Initial line total. For screenType 2 the stored
                                                    // discount amount is subtracted: 2 × 50 × 1 = 100,
                                                    // less 10 is 90, and 5% tax of 4.5 gives 94.5. Other
                                                    // screen types subtract the stored percentage of the
                                                    // gross instead.
                                                    double totQty_Price = quantity * price * ordConv;
                                                    double taxVal;
                                                    if (screenType == 2) {
                                                        double netAmt = totQty_Price - discountAmt;
                                                        taxVal = netAmt * (taxPercent / 100);
                                                        productModel.setTotalAmount(netAmt + taxVal);
                                                        productModel.setDiscountAmt(discountAmt);
                                                    }else {
                                                        double disVal = totQty_Price * (discountPercent / 100);
                                                        double netAmt = totQty_Price - disVal;
                                                        taxVal = netAmt * (taxPercent / 100);
                                                        productModel.setTotalAmount(netAmt + taxVal);
                                                        productModel.setDiscountAmt(disVal);
                                                    }
                                                    productModel.setTaxAmt(taxVal);
                                                    productModel.setTaxPercent(taxPercent);

                                                    // The category position is the index this category
                                                    // will have once it is added after its products; the
                                                    // item position is the index within its own product
                                                    // list.
                                                    productModel.setCategoryPosition(categoryModelList != null ? categoryModelList.size() : 0);
                                                    productModel.setCurrentItemPosition(productModelArrayList.size());

                                                    // The same model goes into the flat list and into
                                                    // the category's list, so a change made through
                                                    // either one shows in both.
                                                    productList.add(productModel);
                                                    productModelArrayList.add(productModel);
                                                }
                                            }
                                            categoryModel.setProductModelArrayList(productModelArrayList);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        // A category is added even when no product matched it.
                        categoryModelList.add(categoryModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The first category starts highlighted.
        if (categoryModelList.size() > 0)
            categoryModelList.get(0).setSelected(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Everything in this block runs on the main thread because it updates adapters and
                // views. Scheme data and the UI update come after the product list is in place.
                // The screen may have been left meanwhile; onDestroy has then nulled the adapters.
                if (productListAdapter == null) return;
                productListAdapter.filterList(productList);
                productCategoryListAdapter.updateData(categoryModelList);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                ns_root.setVisibility(View.VISIBLE);
                // Schemes are narrowed to the current retailer before the first totals refresh.
                setschemeData(retailerId);
                updateUI();

            }
        });
    }

    /**
     * On the picker, back asks for confirmation before leaving; on the cart, it returns to the
     * picker and keeps the order.
     */
    @Override
    public void onBackPressed() {
        if (isCartScreen == 0) {
            new AlertDialog.Builder(VanSalesOrderActivity.this)
                    .setTitle("Confirm Exit")
                    .setMessage("Do you want to close the Order Screen?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            isCartScreen = 0;
            updateScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Recomputes every ordered line and the order totals from the product adapter's models,
     * rebuilds the free-item list and writes the results to the views.
     */
    private void updateUI() {
        try {
            // categoryPosition can point past the end of a newly loaded list; get then throws and
            // the title is left unchanged.
            if (categoryModelList.size() > 0) {
                tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        totalItemsCount = 0;
        totalAmount = 0;
        dis_total = 0;
        int Qty = 0;
        try {
            for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
                // Only lines with a quantity or a CL value are counted.
                if (model.getQuantity() > 0 || model.getClOption() > 0) {
                    totalItemsCount++;

                    SanSalesApplication.printUsrLog(TAG, "updateUI: getTotalAmount " + model.getTotalAmount());

                    try {
                        double total = (getActualPrice(model) * model.getQuantity() * model.getOrdConv());

                        double unitdiscountdPretotal=0;
                        double unitdiscountTotal = 0;
                        double netamountdis=0;
                        // Line discount and tax. With hand-entered discounts, a '%' type takes
                        // that percentage of the gross and any other type takes the stored amount;
                        // otherwise the percentage is applied. Tax is then taken on the net.
                        if (schemeBased == 0 && schemeVisibility == 1) {
                            if (model.getDiscountType().equals("%")) {
                                unitdiscountdPretotal=(model.getDiscountPercent() /100) * total;
                                netamountdis=total - unitdiscountdPretotal;
                                unitdiscountTotal = netamountdis*(model.getTaxPercent()/100);
                            }
                            else {
                                unitdiscountdPretotal=model.getDiscountAmt();
                                netamountdis=total - unitdiscountdPretotal;
                                unitdiscountTotal = netamountdis*(model.getTaxPercent()/100);
                            }

                        } else {
                            unitdiscountdPretotal=(model.getDiscountPercent()/100) * total;
                            netamountdis=total-unitdiscountdPretotal;
                            unitdiscountTotal = netamountdis*(model.getTaxPercent()/100);
                        }

                       // Example: price 10, quantity 2 and conversion 6 give 120; 5% off is 6,
                       // leaving 114; 12% tax adds 13.68, so the line total is 127.68.
                       model.setTotalAmount(total-unitdiscountdPretotal+unitdiscountTotal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The order total sums these tax-inclusive line totals, and Qty sums pieces,
                    // meaning quantity times conversion.
                    totalAmount += model.getTotalAmount();

                    dis_total += model.getDiscountAmt();

                    Qty = Qty + (model.getQuantity() * model.getOrdConv());
                }
            }

            // The free list is rebuilt, and a new adapter is set, on every call.
            List<CategoryModel.ProductModel> free_scheme_list = new ArrayList<>();
            List<OrderActivity.FreeItemDetails> free_scheme_productList = new ArrayList<>();
            for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
                if (model.getQuantity() > 0 || model.getClOption() > 0 || model.getTemplateIds().length() > 0) {

                    free_scheme_list.add(model);
                }
            }
            // Merge free quantities of items offering the same free product; duplicates are removed below
            for (int fr = 0; free_scheme_list.size() > fr; fr++) {
                CategoryModel.ProductModel pM = free_scheme_list.get(fr);
                int free_count = free_scheme_list.get(fr).getFreeCount();
                List<CategoryModel.Scheme> schemeModelList = pM.getSchemeList();
                OrderActivity.FreeItemDetails free_details = new OrderActivity.FreeItemDetails();
                if (free_count > 0) {
                    String s = pM.getName();
                    if (schemeModelList.size() > 0) {
                        if (!schemeModelList.get(0).getOffProdNm().equals(""))
                            s = schemeModelList.get(0).getOffProdNm();
                    }
                    if (free_scheme_productList.size() != 0) {
                        int val = 0;
                        // Same merge as in the Proceed step: a match replaces the row at val with
                        // the summed quantity, the same object is appended again after the loop,
                        // and the LinkedHashSet below keeps only its first position.
                        while (free_scheme_productList.size() > val) {
                            if (free_scheme_productList.get(val).getFree_Product_Name().equalsIgnoreCase(s)) {
                                int free_qty = free_count;
                                int sel_product = free_scheme_productList.get(val).getFree_Qty();
                                free_qty = free_qty + sel_product;
                                free_details.setFree_Product_Name(s);
                                free_details.setFree_Qty(free_qty);
                                free_scheme_productList.remove(val);
                                free_scheme_productList.add(val, free_details);
                                break;
                            } else {
                                free_details.setFree_Product_Name(s);
                                free_details.setFree_Qty(free_count);
                                val++;
                            }
                        }
                        free_scheme_productList.add(free_details);
                    } else {
                        free_details.setFree_Product_Name(s);
                        free_details.setFree_Qty(free_count);
                        free_scheme_productList.add(free_details);
                    }
                }
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
            free_cart_screen.setLayoutManager(layoutManager);
            free_cart_screen.setHasFixedSize(true);
            ArrayList<OrderActivity.FreeItemDetails> shop_free_list = new ArrayList<>(new LinkedHashSet<>(free_scheme_productList));
            FreeScreenAdapter mAdapter = new FreeScreenAdapter(getBaseContext(), shop_free_list);
            free_cart_screen.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        tv_items_count.setText(String.valueOf(totalItemsCount));
        tv_items_count.setText("" + totalItemsCount);
        tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(totalAmount));
        prc_dt_tlAmt.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(totalAmount));
        prc_to_pay.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(totalAmount));

        prc_dt_item.setText("Price (" + totalItemsCount + " items)");
        prc_dt_qty.setText("" + Qty);
        tv_rs.setText("" + Constant.CURRENCY_SYMBOL);

        // A percentage order discount takes precedence and is recomputed from the new total; a
        // flat amount is kept and subtracted. Example: 10% of 300 is 30, leaving 270 to pay.
        if (disPercnt > 0) {
            distAmnt = (disPercnt / 100) * totalAmount;
            if (distAmnt > 0) {
                et_dist_amt.setText(String.valueOf(Constant.roundTwoDecimals(distAmnt)));
                finalAmt = totalAmount - (Double.parseDouble(et_dist_amt.getText().toString()));
                prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
                tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
            }
        } else if (distAmnt > 0) {
            finalAmt = totalAmount - distAmnt;
            prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
            tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
        }
    }

    /**
     * Stops the loading animation when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    // Builds the secondary order payload and sends it to the server, or stores it for offline sync
    private void secondaryOrder(String modeCode, String modeName) {
        // Hides the product and cart views behind the shimmer while the order is sent; the online
        // response or failure shows them again.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        JsonArray jsonElements = new JsonArray();
        // Nested Objects: Activity_Report_APP
        JsonObject Activity_Report_APP = new JsonObject();

        // The work type, cluster and worked-with codes come from today's cached plan, and each
        // keeps its earlier value if it cannot be read.
        String mydayPlan = dbController.getResponse( "vwMyDayPlan");
        String worktype = "";
        try {
            worktype = Constant.getResponseFromArrayValue(mydayPlan, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            clusterId = Constant.getResponseFromArrayValue(mydayPlan, "clusterid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String workPlaceCode = "";
        try {
            workPlaceCode = Constant.getResponseFromArrayValue(mydayPlan, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The rate-edited flag becomes '1' when any ordered product has an edited rate.
        for (CategoryModel.ProductModel p : productListAdapter.getProductList()) {
            if(p.getQuantity() > 0 && p.getRatedEdited() == 1) {
                rateEdited = "1";
                break;
            }
        }

        //Activity_Report_APP Objects
        Activity_Report_APP.addProperty("Worktype_code", "'" + worktype + "'");
        // Most values are sent already wrapped in single quotes, while eKey, Cust_Code and the
        // numeric fields are sent bare.
        Activity_Report_APP.addProperty("Town_code", "'" + clusterId + "'");
        Activity_Report_APP.addProperty("RateEditable", "'" + rateEdited + "'");
        // The activity date is today at midnight, in 'yyyy-MM-dd 00:00:00' form inside quotes.
        Activity_Report_APP.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        Activity_Report_APP.addProperty("Daywise_Remarks", "'" + template + "'");
        Activity_Report_APP.addProperty("eKey", currentScreenTimeStamp);
        Activity_Report_APP.addProperty("rx", "'1'");
        Activity_Report_APP.addProperty("rx_t", "''");
        Activity_Report_APP.addProperty("DataSF", "'" + Constant.SF_CODE + "'");
        Activity_Report_APP.addProperty("rrSF", "'" + currentRsfCode + "'");
        Activity_Report_APP.addProperty("payment_mode_code", "'" + modeCode + "'");
        Activity_Report_APP.addProperty("payment_mode_name", "'" + modeName + "'");
        Activity_Report_APP.addProperty("cash_received", "'" + (payAmt) + "'");

        // The surplus of the payment over the order less its discount, floored at 0. Example:
        // payment 250, total 200 and discount 20 give 30. It is sent as advance or refund
        // according to isAdvOrRef, and PayAmount is the payment minus the surplus, 220 here.
        double availableAmt = (payAmt - totalAmount) - distAmnt;

        Activity_Report_APP.addProperty("previousAmountUsed", previousOrderAmountUsed);
        Activity_Report_APP.addProperty("Cust_Code", retailerId);
        if (availableAmt < 0) {
            availableAmt = 0;
        }
        if (isAdvOrRef == 1) {
            Activity_Report_APP.addProperty("AdvAmount", availableAmt);
            Activity_Report_APP.addProperty("RefAmount", 0);
        } else if (isAdvOrRef == 2) {
            Activity_Report_APP.addProperty("AdvAmount", 0);
            Activity_Report_APP.addProperty("RefAmount", availableAmt);
        } else {
            Activity_Report_APP.addProperty("AdvAmount", 0);
            Activity_Report_APP.addProperty("RefAmount", 0);
        }

        Activity_Report_APP.addProperty("PayAmount", "'" + (payAmt - availableAmt) + "'");
        // The van-sale flag from the intent goes out with the order and with each product row.
        Activity_Report_APP.addProperty("vanSalesOrders", vanSalesOrder);

        //General
        JsonObject General = new JsonObject();
        General.add("Activity_Report_APP", Activity_Report_APP);
        jsonElements.add(General);

        // Nested Objects: Activity_Doctor_Report
        JsonObject Activity_Doctor_Report = new JsonObject();

        //Activity_Doctor_Report Objects
        Activity_Doctor_Report.addProperty("Doctor_POB", 0);
        Activity_Doctor_Report.addProperty("Worked_With", "'" + workPlaceCode + "'");
        // The meeting time and the modified time are both the time this activity object was
        // created.
        Activity_Doctor_Report.addProperty("Doc_Meet_Time", "'" + orderDateTime + "'");
        Activity_Doctor_Report.addProperty("modified_time", "'" + orderDateTime + "'");
        // Total net weight is the sum of each product's weight times its quantity, formatted to
        // two places.
        Activity_Doctor_Report.addProperty("net_weight_value", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
        stktCode = stockistid;
        Activity_Doctor_Report.addProperty("stockist_code", "'" + stktCode + "'");
        Activity_Doctor_Report.addProperty("stockist_name", "'" + distributorName + "'");
        Activity_Doctor_Report.addProperty("superstockistid", "''");
        Activity_Doctor_Report.addProperty("Discountpercent", 0);
        // CheckinTime comes from the intent; CheckoutTime is the moment of sending.
        Activity_Doctor_Report.addProperty("CheckinTime", checkinTime);
        Activity_Doctor_Report.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // The location is sent as 'latitude:longitude' from the fix captured at submit.
        Activity_Doctor_Report.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        Activity_Doctor_Report.addProperty("geoaddress", "");
        Activity_Doctor_Report.addProperty("PhoneOrderTypes", phoneOder);
        Activity_Doctor_Report.addProperty("Order_Stk", "'" + stockistid + "'");
        Activity_Doctor_Report.addProperty("Order_No", "''");
        Activity_Doctor_Report.addProperty("rootTarget", target);
        // orderValue is the total after the order discount, while finalNetAmt carries totalAmount
        // before it.
        Activity_Doctor_Report.addProperty("orderValue", totalAmount - distAmnt);
        Activity_Doctor_Report.addProperty("disPercnt", disPercnt);
        Activity_Doctor_Report.addProperty("disValue", distAmnt);
        Activity_Doctor_Report.addProperty("finalNetAmt", totalAmount);
        Activity_Doctor_Report.addProperty("rateMode", "free");
        Activity_Doctor_Report.addProperty("discount_price", 0);
        Activity_Doctor_Report.addProperty("doctor_code", "'" + retailerId + "'");
        Activity_Doctor_Report.addProperty("doctor_name", "'" + retailerName + "'");

        JsonObject f_key = new JsonObject();
        f_key.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        Activity_Doctor_Report.add("f_key", f_key);
        Activity_Doctor_Report.addProperty("orderFlag", flag);

        //General
        JsonObject General_ADR = new JsonObject();
        General_ADR.add("Activity_Doctor_Report", Activity_Doctor_Report);
        jsonElements.add(General_ADR);

        // Nested Object: Activity_Sample_Report
        JsonArray Activity_Sample_Report = new JsonArray();

        ArrayList<CategoryModel.ProductModel> selectedData = new ArrayList<>();
        // One sample-report row per ordered product; the same models are collected in selectedData
        // for the call preview.
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            if (productModel.getQuantity() > 0 || productModel.getClOption() > 0) {
                selectedData.add(productModel);
                //Activity_Sample_Report Objects
                JsonObject ASR_Object = new JsonObject();
                ASR_Object.addProperty("product_code", productModel.getId());
                ASR_Object.addProperty("product_Name", productModel.getName());
                // Product_Rx_Qty is in pieces and rx_Conqty in ordered units, so 2 boxes of 12
                // send 24 and 2.
                ASR_Object.addProperty("Product_Rx_Qty", productModel.getQuantity() * productModel.getOrdConv());
                ASR_Object.addProperty("UnitId", productModel.getUnitCode());
                ASR_Object.addProperty("UnitName", productModel.getProductUnitName());
                ASR_Object.addProperty("rx_Conqty", productModel.getQuantity());
                ASR_Object.addProperty("Product_Rx_NQty", 0);
                double taxAmt;
                // The line amount after discount plus tax, sent as Product_Sample_Qty.
                taxAmt = ((productModel.getQuantity() * productModel.getOrdConv() * getActualPrice(productModel))
                        - productModel.getDiscountAmt()) + productModel.getTaxAmt();
                ASR_Object.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue(taxAmt));
                ASR_Object.addProperty("rateedited", productModel.getRatedEdited());
                ASR_Object.addProperty("retailer_price", productModel.getVansalesPrice());
                ASR_Object.addProperty("vanSalesOrder", vanSalesOrder);

                ASR_Object.addProperty("mrp_price", productModel.getMrpPrice());
                // isMarginRate on each row is the Prod_Card setup flag, not the product's own
                // flag.
                ASR_Object.addProperty("isMarginRate", Constant.getInstance().getSetup("Prod_Card", 0, dbController));
                ASR_Object.addProperty("Dis_type", productModel.getDiscountType());
                // Van stock fields. Example: a balance of 30 and an order of 2 × 12 send old 30,
                // new 24 and balance 6.
                if (vanSalesOrder == 1) {
                    int prodQuantity = productModel.getQuantity() * productModel.getOrdConv();
                    ASR_Object.addProperty("old_stock", productModel.getBalance_stock());
                    ASR_Object.addProperty("new_stock", prodQuantity);
                    ASR_Object.addProperty("balance_stock", productModel.getBalance_stock() - prodQuantity);
                }

                // Net weight per row is the product's unit weight rounded to two places, or 0 when
                // it has none.
                ASR_Object.addProperty("net_weight", productModel.getProduct_netwt() != null && !productModel.getProduct_netwt().equals("") ? Constant.roundTwoDecimals(Double.parseDouble(productModel.getProduct_netwt())) : 0.0);
                ASR_Object.addProperty("free", productModel.getFreeCount());
                ASR_Object.addProperty("FreePQty", 0);
                ASR_Object.addProperty("FreeP_Code", productModel.getFreeP_Code());
                ASR_Object.addProperty("Fname", productModel.getFree_product_name());
                ASR_Object.addProperty("discount", productModel.getDiscountPercent());
                ASR_Object.addProperty("discount_price", productModel.getDiscountAmt());
                ASR_Object.addProperty("tax", productModel.getTaxPercent());
                ASR_Object.addProperty("tax_price", productModel.getTaxAmt());
                ASR_Object.addProperty("Rate", getActualPrice(productModel));
                productModel.setPrice(getActualPrice(productModel));
                ASR_Object.addProperty("re", getDistributorName(retailerName));
                ASR_Object.addProperty("Mfg_Date", "");
                ASR_Object.addProperty("cb_qty", productModel.getClOption());
                ASR_Object.addProperty("RcpaId", "");
                ASR_Object.addProperty("Ccb_qty", 0);
                ASR_Object.addProperty("PromoVal", 0);
                ASR_Object.addProperty("rx_remarks", 0);
                ASR_Object.addProperty("rx_remarks_Id", 0);
                ASR_Object.addProperty("OrdConv", productModel.getOrdConv());
                // The scheme fields are the ones updateSchemeData stored: the slab value, followed
                // by the product's unit code, unit name and conversion.
                ASR_Object.addProperty("selectedScheme", productModel.getSelectedScheme());
                ASR_Object.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());
                ASR_Object.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                ASR_Object.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());

                JsonObject f_key_A = new JsonObject();
                f_key_A.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                ASR_Object.add("f_key", f_key_A);
                Activity_Sample_Report.add(ASR_Object);
            }
        }
        //General
        JsonObject General_ASR = new JsonObject();
        General_ASR.add("Activity_Sample_Report", Activity_Sample_Report);
        jsonElements.add(General_ASR);

        // Nested Object: Trans_Order_Details
        JsonArray Trans_Order_Details = new JsonArray();
        //General
        JsonObject General_TOD = new JsonObject();
        General_TOD.add("Trans_Order_Details", Trans_Order_Details);
        jsonElements.add(General_TOD);


        // Nested Object: Activity_Input_Report
        JsonArray Activity_Input_Report = new JsonArray();

        //General
        JsonObject General_AIR = new JsonObject();
        General_AIR.add("Activity_Input_Report", Activity_Input_Report);
        jsonElements.add(General_AIR);


        // Nested Object: Activity_Event_Captures
        JsonObject eventCaptures = new JsonObject();
        JsonArray Activity_Event_Captures = new JsonArray();
        //Activity_Event_Captures Objects
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject AEC_Object = new JsonObject();
            // Only the file name after the last '/' is sent, and each single quote in the title
            // and remarks is doubled inside the quoted value.
            String[] arr = photoList.get(i).getPhoto().split("/");
            String str = arr[arr.length - 1];
            AEC_Object.addProperty("imgurl", "'" + str + "'");
            AEC_Object.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            AEC_Object.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject f_key_AEC = new JsonObject();
            f_key_AEC.addProperty("Activity_Report_Code", "Activity_Report_APP");
            AEC_Object.add("f_key", f_key_AEC);
            Activity_Event_Captures.add(AEC_Object);
        }
        eventCaptures.add("Activity_Event_Captures", Activity_Event_Captures);
        jsonElements.add(eventCaptures);


        // Nested Object: PENDING_Bills
        JsonObject PendingBills = new JsonObject();
        JsonArray PENDING_Bills = new JsonArray();
        PendingBills.add("PENDING_Bills", PENDING_Bills);
        jsonElements.add(PendingBills);


        // Nested Object: Competitor_Product
        JsonObject Competitor_Product = new JsonObject();
        JsonArray Compititor_Product = new JsonArray();
        Competitor_Product.add("Compititor_Product", Compititor_Product);
        jsonElements.add(Competitor_Product);


        SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);

        // Offline branch: the payload is stored for later sync under the current time in
        // milliseconds. The confirmation dialog calls this method only after a network check, so
        // this branch runs when the connection drops between the two checks.
        if (!Constant.isNetworkAvailable(this)) {
            if (dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), "dcr/save", DBController.SECONDARY_ORDER)) {
                Constant.getInstance().updateRetailerSelectedList(retailerId);
                Constant.getInstance().updateRetailerSelectedList(stockistid);

                // For screenType 2, updateOrderContentValues gets the retailer, the net value, and
                // '1' when that value is above 0 or '0' otherwise; the online success path makes
                // the same call.
                if(screenType == 2) {
                    dbController.updateOrderContentValues("2",retailerId,String.valueOf(totalAmount-distAmnt),(totalAmount-distAmnt) > 0 ? "1" : "0");
                }

                Toast.makeText(VanSalesOrderActivity.this,"Secondary Order will be saved to server in offline",Toast.LENGTH_SHORT).show();
                // After an offline save, the screen closes with the closeActivity signal.
                closePreviousActivity();
            } else {
                Toast.makeText(VanSalesOrderActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Online branch: the array is posted to dcr/save with the division, SF code and
            // designation.
            Call<ResponseBody> Callto = ApiClient.getClient().create(ApiInterface.class).save1JSONArray(Constant.toRequestBody(jsonElements),"dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            Callto.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ll_cart.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        ns_root.setVisibility(View.VISIBLE);
                        Constant.getInstance().updateRetailerSelectedList(retailerId);
                        Constant.getInstance().updateRetailerSelectedList(stockistid);
                        // Any exception here, including one raised while reading the body, skips
                        // the inner handling and goes to the outer catch below. An error status
                        // gives no body, which is shown as a null response.
                        String responseBody = response.body() != null ? response.body().string() : null;
                        // The server reply is read as JSON; a true success flag updates the local
                        // order data, shows the server's msg or a default text, and moves on to
                        // the preview or closes.
                        if (responseBody != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody);
                                if (jsonObject.getBoolean("success")) {

                                    if(screenType == 2) {
                                        dbController.updateOrderContentValues("2",retailerId,String.valueOf(totalAmount-distAmnt),(totalAmount-distAmnt) > 0 ? "1" : "0");
                                    }

                                    if (jsonObject.has("msg")) {
                                        Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(SanSalesApplication.getApplication(), "VanSales Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    }

                                    // With call preview on and at least one product ordered, the
                                    // preview opens under request code 4, and a result carrying
                                    // closeActivity true then closes this screen as well. The
                                    // second distributorCode replaces the first, but both hold the
                                    // same id.
                                    if(isCallPreviewVisible == 1 && isHavingOrderQty()) {
                                        Intent intent = new Intent(VanSalesOrderActivity.this, CallPreviewActivity.class);
                                        intent.putExtra("screenType", 4);
                                        intent.putExtra("distributorName", distributorName);
                                        intent.putExtra("distributorCode", stktCode);
                                        intent.putExtra("retailerId", retailerId);
                                        intent.putExtra("distributorCode", stockistid);
                                        intent.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                        intent.putExtra("orderDateTime", orderDateTime);
                                        intent.putExtra("categoryModelList", selectedData);
                                        intent.putExtra("retailerName", retailerName);
                                        intent.putExtra("order_taken_address", "");
                                        intent.putExtra("total_net_weight", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
                                        intent.putExtra("total_amount", totalAmount - distAmnt);
                                        intent.putExtra("tlDistPercent", disPercnt);
                                        intent.putExtra("tlDistAmt", distAmnt);
                                        double availableAmt = (payAmt - totalAmount) - distAmnt;
                                        if (availableAmt < 0) {
                                            availableAmt = 0;
                                        }
                                        intent.putExtra("AdvAmount", availableAmt);
                                        if (isAdvOrRef == 1) {
                                            intent.putExtra("isAdvOrRef", "Advance");
                                        } else if (isAdvOrRef == 2) {
                                            intent.putExtra("isAdvOrRef", "Refund");
                                        }
                                        intent.putExtra("payAmount", payAmt);
                                        startActivityForResult(intent, 4);
                                    } else {
                                        closePreviousActivity();
                                    }
                                } else {
                                    if (jsonObject.has("msg")) {
                                        Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(VanSalesOrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(VanSalesOrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(VanSalesOrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        ProgressDialog.cancel();
                        SanSalesApplication.printUsrLog(TAG, "onResponse: (editOrder == 0) " + (editOrder == 0));
                        if (editOrder == 0 && isCallPreviewVisible == 1 && isHavingOrderQty()) {
                            Intent intent = new Intent(VanSalesOrderActivity.this, CallPreviewActivity.class);
                            intent.putExtra("retailerId", retailerId);
                            if (intent.hasExtra("stockistid") && intent.getStringExtra("stockistid") != null) {
                                stockistid = intent.getStringExtra("stockistid");
                            }
                            intent.putExtra("orderDateTime", orderDateTime);
                            startActivityForResult(intent, 4);
                        } else {
                            clearRetailerDet();
                        }
                        ex.printStackTrace();
                        Toast.makeText(VanSalesOrderActivity.this, "Exception 2 " + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // A failed request shows the product and cart views again together with the
                    // error text.
                    ll_cart.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    ns_root.setVisibility(View.VISIBLE);
                    Toast.makeText(VanSalesOrderActivity.this, "Failure : " + throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    /**
     * True when at least one product has a quantity or a CL value.
     */
    private boolean isHavingOrderQty() {
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0||model.getClOption() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Like isHavingOrderQty, but remarks templates (when productRemarksNeed is 1) and competitor
     * rows (when rcpaId is 1) also count.
     */
    private boolean isValidQty() {
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0 ||model.getClOption() > 0|| (productRemarksNeed == 1 && model.getTemplateIds().length() > 0) || (rcpaId == 1 && model.getCompetitorModel().size() > 0)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Like isValidQty, except that a quantity counts only when the line total is above 0.
     */
    private boolean isValidTotal() {
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if ((model.getQuantity() > 0 && model.getTotalAmount()>0)||model.getClOption() > 0|| (productRemarksNeed == 1 && model.getTemplateIds().length() > 0) || (rcpaId == 1 && model.getCompetitorModel().size() > 0)) {
                return true;
            }
        }

        return false;
    }

    private boolean isValidOrderAmount() {
        return totalAmount >= 0;
    }


    /**
     * Sums net weight times ordered quantity, without the conversion and skipping rows that have
     * no weight. Example: 0.5 × 4 plus 1.2 × 0 gives '2.0'.
     */
    private String getTotalNewWeight() {
        double weight = 0;
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getProduct_netwt() != null && !model.getProduct_netwt().equals("")) {
                double productWeight = Double.parseDouble(model.getProduct_netwt());
                weight += (productWeight * model.getQuantity());
            }
        }
        return weight + "";
    }


    /**
     * Removes the stored retailer name, id and check-in time.
     */
    public void clearRetailerDet() {
        Constant.getInstance().removeValue("retailerName");
        Constant.getInstance().removeValue("retailerId");
        Constant.getInstance().removeValue("retailerCheckInTime");
    }


    /**
     * Routes picker and sub-screen results. For request code 2 the returned type decides what
     * changes, and the touched product is then run through updateSchemeData again; every OK result
     * ends with a totals refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                photoList.clear();
                photoList.addAll((List<? extends PhotoModel>) data.getSerializableExtra("photoList"));
            } else if (requestCode == ACTIVITY_REQUEST_CODE) {
                // A picker result without data is ignored.
                if (data == null) return;
                // Missing extras fall back to an empty name, type 1, id '1' and position 2; no
                // case handles type 1.
                String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                SelectionModel mSelection = data.hasExtra("selectionListModel") ? (SelectionModel) data.getSerializableExtra("selectionListModel") : null;

                CategoryModel.ProductModel productModel = null;
                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                switch (type) {
                    // Free count from the picker. For a van sale, the ordered pieces plus the new
                    // free count must fit within the balance, and if they do not, the free count
                    // is set to 0. The edited flag records whether the value differs from the
                    // original free count. With schemeBased 1, the updateSchemeData call after the
                    // switch recomputes the free count from the slabs.
                    case 7:
                        if (!id.equals("")) {
                            productModel = productListAdapter.getProduct(currentPosition);
                            productModel.setIseditedFree(productModel.getOrgFree() != Integer.parseInt(id));

                            productModel.setFreeCount(Integer.parseInt(id));
                            SanSalesApplication.printUsrLog(TAG, "a free count" + productModel.getFreeCount());
                            int productConv = productModel.getOrdConv();
                            int quan = productModel.getQuantity();
                            int packName = productModel.getBalance_stock();
                            int freeeCount = productModel.getFreeCount();
                            SanSalesApplication.printUsrLog(TAG, " free new quantity" + quan + "packName" + productModel.getProductUnitName() + "productConv" + productConv + " productOldStock" + packName + "freeeCount" + freeeCount);
                            if (vanSalesOrder == 1 && !isValidlist(productConv, quan, packName, freeeCount)) {
                                productModel.setFreeCount(0);
                                Toast.makeText(this, "Please select minimum quantity of item 3", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            productModel.setFreeCount(Integer.parseInt(id));
                        }
                        break;
                    // Unit change. The product comes from the cart adapter while the cart is
                    // shown, and the conversion from the area of the picked row, which
                    // getUnitConversionList fills with ConQty. Unit and conversion are stored
                    // before the stock check, which only decides whether the discount is
                    // recomputed.
                    case 9:
                        productModel = isCartScreen != 0 ? cartScreenAdapter.getProduct(currentPosition) : productListAdapter.getProduct(currentPosition);
                        productModel.setProductUnitName(name);
                        productModel.setUnitCode(id);
                        if (mSelection != null && mSelection.getArea() != null && !mSelection.getArea().equals(""))
                            productModel.setOrdConv(Integer.parseInt(mSelection.getArea()));
                        productModel.getOrdConv();
                        int productConv = productModel.getOrdConv();
                        int quan = productModel.getQuantity();
                        int packName = productModel.getBalance_stock();
                        int freeeCount = productModel.getFreeCount();
                        SanSalesApplication.printUsrLog(TAG, " Conv new quantity" + quan + "packName" + productModel.getProductUnitName() + "productConv" + productConv + " productOldStock" + packName + "freeeCount" + freeeCount);
                        if (vanSalesOrder == 1 && !isValidlist(productConv, quan, packName, freeeCount)) {
                            Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        productModel.setProductUnitName(name);
                        productModel.getQuantity();
                        if (schemeVisibility == 1 && schemeBased == 0)
                            calculateDiscount(productModel);
                        break;
                    // Quantity from the picker. For a van sale, a quantity that would exceed the
                    // balance is refused and the old quantity is kept.
                    case 8:
                        if (!id.equals("")) {
                            productModel = productListAdapter.getProduct(currentPosition);

                            if (mSelection != null && mSelection.getArea() != null && !mSelection.getArea().equals(""))
                                productModel.setOrdConv(Integer.parseInt(mSelection.getArea()));
                            String packName1 = productModel.getProductUnitName();
                            int productConv1 = productModel.getOrdConv();
                            int quan1 = Integer.parseInt(id);
                            int packName2 = productModel.getBalance_stock();
                            int freeeCount1 = productModel.getFreeCount();
                            SanSalesApplication.printUsrLog(TAG, " quan new quantity" + quan1 + "packName" + packName1 + "productConv" + productConv1 + " productOldStock" + packName2 + "freeeCount" + freeeCount1);
                            if (vanSalesOrder == 1 && !isValidlist(productConv1, quan1, packName2, freeeCount1)) {
                                Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            productModel.setQuantity(quan1);
                            if (schemeVisibility == 1 && schemeBased == 0)
                                calculateDiscount(productModel);
                        }
                        break;
                    // Example: price 10, quantity 3 and conversion 2 give 60; a discount of 5 is
                    // 3, leaving 57.
                    case 10:
                        if (!id.equals("")) {
                            productModel = productListAdapter.getProduct(currentPosition);
                            double discount = Double.parseDouble(id);
                            int orderQty = productModel.getQuantity();
                            double totalAmount = getActualPrice(productModel) * (orderQty * productModel.getOrdConv());
                            double discountAmount;
                            // a positive value is a percentage, anything else is taken as the amount itself
                            if (discount > 0)
                                discountAmount = totalAmount * (discount / 100);
                            else
                                discountAmount = discount;
                            productModel.setDiscountPercent(discount);
                            productModel.setDiscountAmt(discountAmount);
                            double nAmount = (totalAmount - discountAmount);
                            productModel.setTotalAmount(Constant.roundTwoDecimals(nAmount));
                            productModel.setEditedDiscount(productModel.getOrgDiscPercentage() != discount);
                        }
                        break;
                    // The picked distributor becomes both the super-stockist and the stockist for
                    // the order, and its name becomes the distributor name that is sent.
                    case 11:
                        tv_supplier.setText(name);
                        superStockistCode = id;
                        stockistid = id;
                        distributorName = name;
                        if (screenTypeMissed == 4) {
                            stockBasedOrder = 0;
                        }
                        break;
                    case 33:
                        et_template.setText(name);
                        break;
                    // The picked payment mode is shown and kept for submission.
                    case 99:
                        tv_payment.setText(name);
                        payTypeCode = id;
                        payTypeName = name;
                        break;
                    // Remarks templates: the picked rows replace the product's selection. Names
                    // and ids are joined with commas only when productRemarksNeed is 1; otherwise
                    // both are stored as empty.
                    case 4:
                        updateUI();
                        productModel = productListAdapter.getProduct(currentPosition);
                        productModel.getProductTemplateSelected().clear();
                        ArrayList<SelectionModel> selectedTemplates = new ArrayList<>();
                        selectedTemplates.addAll((List<? extends SelectionModel>) data.getSerializableExtra("multipleList"));
                        productModel.setProductTemplateSelected(selectedTemplates);
                        StringBuilder tempName = new StringBuilder(""), templateId = new StringBuilder("");
                        if (productRemarksNeed == 1 && productModel.getProductTemplateSelected().size() > 0) {
                            for (int i = 0; i < productModel.getProductTemplateSelected().size(); i++) {
                                if (i != 0) {
                                    tempName.append(",");
                                    templateId.append(",");
                                }
                                tempName.append(productModel.getProductTemplateSelected().get(i).getName());
                                templateId.append(productModel.getProductTemplateSelected().get(i).getId());
                            }
                        }
                        productModel.setTemplateIds(templateId.toString());
                        productModel.setTemplateNames(tempName.toString());
                        break;
                }
                // Recomputes the touched product's scheme, discount and tax.
                if (productModel != null) updateSchemeData(productModel);
            } else if (requestCode == 4 && data != null) {
                if (data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false))
                    closePreviousActivity();
            }
            updateUI();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes with RESULT_OK and closeActivity true, the same signal this screen acts on from the
     * call preview, so the screen that opened this one can close too.
     */
    private void closePreviousActivity() {
        Intent mIntent = new Intent();
        mIntent.putExtra("closeActivity", true);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Unit choices for one product from the cached conversion rows, tagged 9 and carrying ConQty
     * in the area field, which case 9 reads back as the conversion. An empty cache or a parse
     * error gives a new empty list.
     */
    private ArrayList<SelectionModel> getUnitConversionList(String productCode) {
        if (unitConversionListResponse == null || unitConversionListResponse.equals(""))
            return new ArrayList<>();
        unitConversionList.clear();
        try {
            JSONArray jsonArray = new JSONArray(unitConversionListResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getString("Product_Code").equals(productCode)) {
                    SelectionModel unitModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 9);
                    unitModel.setArea(jsonObject.getString("ConQty"));
                    unitConversionList.add(unitModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return unitConversionList;
    }

    /**
     * Supplier name for an id from the cached supplier list, or empty when there is no cache, no
     * match or a parse error.
     */
    private String getSupplierName(String id) {
        String supplierResponse = dbController.getResponse("supplier");
        if (supplierResponse == null || supplierResponse.equals("")) return "";
        try {
            JSONArray jsonArray = new JSONArray(supplierResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getString("id").equals(id)) {
                    return jsonObject.getString("name");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fills supplierList from the cached suppliers, tagged 11 like distributors, so a pick returns
     * through case 11.
     */
    private void getSupplierList() {
        String suppliersResponse = dbController.getResponse("supplier");
        if (suppliersResponse == null || suppliersResponse.equals("")) return;
        supplierList.clear();
        try {
            JSONArray jsonArray = new JSONArray(suppliersResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                supplierList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11));
            }
            SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + supplierList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Competitor rows from this RSF's cached list, tagged 20.
     */
    private void getCompetitorDet() {
        String competitorListResponse= dbController.getResponse(currentRsfCode+"Mas_RCPA");
        if (competitorListResponse== null || competitorListResponse.equals("")) return;
        competitorDetList.clear();
        try {
            JSONArray jsonArray = new JSONArray(competitorListResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                competitorDetList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 20));
            }
            SanSalesApplication.printUsrLog(TAG, "competitorDetList : " + competitorDetList);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Remarks templates from the cache, tagged 4 so that a pick returns through case 4.
     */
    private void getProductTemplates() {
        String productTemplateResponse = dbController.getResponse("vwProductTemplate");
        if (productTemplateResponse == null || productTemplateResponse.equals("")) return;
        productTemplate.clear();
        try {
            JSONArray jsonArray = new JSONArray(productTemplateResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                productTemplate.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 4));
            }
            SanSalesApplication.printUsrLog(TAG, "productTemplate : " + productTemplate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Picker values from the cache. With no cache or an empty array the defaults are used, and a
     * parse error keeps only the rows read before it.
     */
    private void getRandomNumberList() {
        String randomNumResponse = dbController.getResponse("randomnumber");
        randomNumberList.clear();

        if (randomNumResponse == null || randomNumResponse.equals("")) {
            addDefaultRandomNumbers();
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(randomNumResponse);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    randomNumberList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 7));
                }
            } else {
                addDefaultRandomNumbers();
            }

            SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + randomNumberList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addDefaultRandomNumbers() {
        randomNumberList.add(new SelectionModel("1", "1", 7));
        randomNumberList.add(new SelectionModel("2", "2", 7));
        randomNumberList.add(new SelectionModel("5", "5", 7));
    }

    /**
     * Conversion factor for a product and unit id from the cached rows, compared with surrounding
     * spaces trimmed. It returns 1 when there is no cache, no match, a blank ConQty or a parse
     * error, and it also clears unitConversionList.
     */
    private int getOrdQty(String productCode, String unitId) {
        if (unitConversionListResponse == null || unitConversionListResponse.equals("")) return 1;
        unitConversionList.clear();
        try {
            JSONArray jsonArray = new JSONArray(unitConversionListResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (jsonObject.getString("Product_Code").trim().equals(productCode.trim()) &&
                        jsonObject.getString("id").equals(unitId.trim())) {

                    if (!jsonObject.isNull("ConQty") && !jsonObject.getString("ConQty").equals("")) {
                        return jsonObject.getInt("ConQty");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }

    // Synchronized with getCategoryList, which reads these fields off the main thread.
    @Override
    protected synchronized void onDestroy() {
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
        super.onDestroy();
    }

    /**
     * Discount editor. For type '%' the entry is a percentage turned into an amount, so 10 on 200
     * gives 20. For any other type the entry is an amount and is stored in both the amount and the
     * percentage field, which is how calculateDiscount reads it. The discount must be below the
     * line value, and negative entries are refused.
     */
    private void showEditDiscountDialog(final ProductModel productModel) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        final EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tv_new = dialog.findViewById(R.id.tittle);
        tv_new.setText("Edit Discount");
        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        et_price.setText(String.valueOf(productModel.getDiscountPercent()));

        tv_new_order.setOnClickListener(v -> {
            double discount, amount;
            if (!et_price.getText().toString().equals("")) {
                discount = Double.parseDouble(et_price.getText().toString());
            } else {
                discount = 0;

            }
            double price = getActualPrice(productModel);
            int qty = productModel.getQuantity();
            int convFactor = productModel.getOrdConv();
            amount = price * (qty * convFactor);
            if (discount >= 0) {

                if (productModel.getDiscountType().equals("%")) {

                    // A positive percentage is turned into an amount of the line value
                    double discountAmt = discount;
                    if (discount > 0) {
                        discountAmt = discount / 100;
                        discountAmt = discountAmt * amount;
                    }
                    if (amount > discountAmt) {
                        productModel.setDiscountPercent(discount);
                        productModel.setDiscountAmt(discountAmt);
                        dialog.dismiss();
                        productListAdapter.updateCurrentObject(productModel);
                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if(validateProductPrice(productModel, productList, i))
                                    productList.set(i, productModel);
                            }
                        }
                        updateUI();
                    } else {
                        Toast.makeText(VanSalesOrderActivity.this, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    if (amount > discount) {
                        productModel.setDiscountAmt(discount);
                        productModel.setDiscountPercent(discount);
                        dialog.dismiss();
                        productListAdapter.updateCurrentObject(productModel);
                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if(validateProductPrice(productModel, productList, i))
                                    productList.set(i, productModel);
                            }
                        }
                        updateUI();
                    } else
                        Toast.makeText(VanSalesOrderActivity.this,
                                "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (productModel.getDiscountType().equals("%")) {
                    Toast.makeText(VanSalesOrderActivity.this, "Please enter valid Discount Percent", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VanSalesOrderActivity.this, "Please enter valid Discount Amount", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
    }

    /**
     * Price editor for one product; unitQty records its conversion factor.
     */
    private void showEditPriceDialog(final ProductModel productModel) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        final EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        unitQty = (double) productModel.getOrdConv();
        et_price.setText(String.valueOf(getActualPrice(productModel)));
        tv_new_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double price;
                if (!et_price.getText().toString().equals("")) {
                    price = Double.parseDouble(et_price.getText().toString());
                } else {
                    price = 0;
                }
                if (price >= 0) {
                    Integer qty = productModel.getQuantity();
                    productModel.setQuantity(qty);
                    int convFactor = productModel.getOrdConv();
                    // The rate-edited flag is 1 when the new price differs from the current one
                    // and 0 when it matches. The new price then reaches every total through
                    // getActualPrice.
                    if (getActualPrice(productModel) != price) {
                        productModel.setRatedEdited(1);
                    } else {
                        productModel.setRatedEdited(0);
                    }
                    productModel.setPrice(price);
                    dialog.dismiss();
                    productListAdapter.updateCurrentObject(productModel);
                    for (int i = 0; i < productList.size(); i++) {
                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                            if(validateProductPrice(productModel, productList, i))
                                productList.set(i, productModel);
                        }
                    }
                    updateUI();
                } else {
                    Toast.makeText(VanSalesOrderActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();
                }
            }
        });


        dialog.show();
    }

    /**
     * Free-quantity editor. The entry is cast to int, so 2.7 becomes 2, and is written to the
     * model and, where validateProductPrice allows, into productList.
     */
    private void showEditFreeDialog(final ProductModel productModel) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        Integer freeQty = productModel.getFreeCount();
        final EditText edtQty = dialog.findViewById(R.id.et_price);
        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        TextView tittle = dialog.findViewById(R.id.tittle);
        edtQty.setText(String.valueOf(freeQty));
        tittle.setText("Edit Free Qty");

        tv_new_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double disc = 0;
                if (!edtQty.getText().toString().equals("")) {
                    disc = Double.parseDouble(edtQty.getText().toString());
                    productModel.setFreeCount((int) disc);
                    productListAdapter.updateCurrentObject(productModel);
                    for (int i = 0; i < productList.size(); i++) {
                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                            if(validateProductPrice(productModel, productList, i))
                                productList.set(i, productModel);
                        }
                    }
                    dialog.dismiss();
                } else {
                    Toast.makeText(VanSalesOrderActivity.this, "Please enter Free Quantity", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
    }

    /**
     * Recomputes the scheme, free quantity, discount and tax for one product. With hand-entered
     * discounts it hands over to calculateDiscount. With schemeBased 1 it picks the slab reached
     * and derives the free count and discount from it; otherwise it keeps the model's free count
     * and applies its percentage.
     */
    private void updateSchemeData(ProductModel productModel) {
        List<Scheme> scheme = productModel.getSchemeList();
        // enterQty is the quantity in pieces, with a conversion of 0 counting as 1; amount is the
        // line value.
        int enterQty = productModel.getQuantity() * (productModel.getOrdConv() != 0 ? productModel.getOrdConv() : 1);
        double amount = productModel.getQuantity() * productModel.getOrdConv() * getActualPrice(productModel);
        if (schemeVisibility == 1 && this.schemeBased == 0) {
            calculateDiscount(productModel);
        } else {
            Scheme spinnerData = null;
            int curSch = 0;
            if (schemeBased == 1) {
                // Value schemes take the last one reached; others take the highest quantity slab reached
                for (Scheme tempScheme : scheme) {
                    if (tempScheme.getScheme() != 0) {
                        int tempInt = tempScheme.getScheme();
                        switch (tempScheme.getSchemeType()) {
                            case "V":
                                if (tempScheme.getScheme() <= amount) {
                                    spinnerData = tempScheme;
                                }
                                break;

                            default:
                                // Slab example: with slabs at 10 and 20 and 25 pieces ordered, the
                                // slab at 20 is chosen whatever order the slabs come in.
                                if (curSch <= tempInt && (tempInt <= enterQty)) {
                                    spinnerData = tempScheme;
                                    curSch = tempInt;
                                }
                        }
                    }
                }
            }

            String discountType = "%";
            String selectedSchemePackInv = "";
            int selectedFqty = 0;

            // The chosen slab sets the discount type (default '%'), the free product code (the
            // offer product, or else the product itself), the pack flag and the base free
            // quantity.
            if (spinnerData != null) {
                curSch = spinnerData.getScheme();
                if (!spinnerData.getDiscountType().equals("")) {
                    discountType = spinnerData.getDiscountType();
                }
                if (spinnerData.getOffProd() != null && !spinnerData.getOffProd().equals("")) {
                    productModel.setFreeP_Code(spinnerData.getOffProd());
                } else {
                    productModel.setFreeP_Code(spinnerData.getPCode());
                }
                selectedSchemePackInv = spinnerData.getPkg();
                selectedFqty = spinnerData.getFq();
            }
            double ra = getActualPrice(productModel);
            if (schemeBased == 1) {

                if (ra > 0 && spinnerData != null) {
                    if (spinnerData.getSchemeType().equals("V")) {
                        // Value slab: free units per full slab value. Example: 1050 against a slab
                        // of 500 with 2 free gives 4.
                        int intValue = (int) amount;
                        int freeOrdCon = intValue / spinnerData.getScheme();
                        selectedFqty = freeOrdCon * selectedFqty;
                    } else {
                        // Quantity slab. Example: 25 pieces on a slab of 20 with 4 free give 4
                        // when pkg is 'Y', because only whole slabs count, and 5 otherwise,
                        // because the share is proportional and then truncated.
                        double freeOrdCon = (double) enterQty / spinnerData.getScheme();
                        int freeQty = 0;
                        if (selectedSchemePackInv.equals("Y")) {
                            int q = (int) freeOrdCon;
                            freeQty = q * selectedFqty;
                        } else {
                            freeQty = (int) (freeOrdCon * selectedFqty);
                        }
                        selectedFqty = freeQty;
                    }
                }
            } else {
                selectedFqty = productModel.getFreeCount();
            }
            // The selected scheme records the slab value, 0 when none was reached; the offer
            // fields record the product's own unit code, unit name and conversion.
            productModel.setSelectedScheme(curSch);
            productModel.setSelectedOffProCode(productModel.getUnitCode());
            productModel.setSelectedOffProName(productModel.getProductUnitName());
            productModel.setSelectedOffProUnit(String.valueOf(productModel.getOrdConv()));
            productModel.setFreeCount(selectedFqty);

            double qty = 0, discountagainstsch = 0, disc = 0, value = 0;
            try {
                qty = enterQty * getActualPrice(productModel);
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }


            if (schemeBased == 1) {

                if (spinnerData != null) {

                    disc = spinnerData.getDisc();
                    switch (discountType) {
                        // '%' type: the slab percentage of price times pieces. Example: 10% of 250
                        // is 25.
                        case "%": {
                            discountagainstsch = 0;
                            double unitPrice = ra;
                            if (unitPrice != 0) {
                                value = unitPrice * enterQty;
                                discountagainstsch = value * (disc / 100);
                            }

                        }
                        break;
                        // 'Rs' type: a fixed amount per slab. Without pack 'Y', quantity slabs pay
                        // proportionally (25 pieces on a slab of 20 at 10 gives 12.5) and value
                        // slabs pay per whole slab. With 'Y', both pay per whole slab, which gives
                        // 10 in the same example.
                        case "Rs": {
                            double unitPrice = ra;
                            double selectedSchemeAmt = spinnerData.getDisc();
                            if (unitPrice != 0) {
                                if (!selectedSchemePackInv.equals("Y")) {
                                    if (spinnerData.getSchemeType().equals("V")) {
                                        discountagainstsch = (int) amount / spinnerData.getScheme();
                                        discountagainstsch = selectedSchemeAmt * discountagainstsch;
                                    } else {
                                        discountagainstsch = (double) enterQty / spinnerData.getScheme();
                                        discountagainstsch = selectedSchemeAmt * discountagainstsch;
                                    }
                                } else {
                                    if (spinnerData.getSchemeType().equals("V")) {
                                        double intValue = (int) amount;
                                        double freeOrdCon = (int) (intValue / spinnerData.getScheme());
                                        discountagainstsch = freeOrdCon * selectedSchemeAmt;
                                    } else {
                                        double freeOrdCon = enterQty / spinnerData.getScheme();
                                        discountagainstsch = selectedSchemeAmt * freeOrdCon;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                // Without scheme slabs, the model's percentage is applied to the line value.
                disc = productModel.getDiscountPercent();
                if (disc > 0) {
                    value = disc / 100;
                    discountagainstsch = value * qty;
                } else {
                    discountagainstsch = 0;
                }

            }
            // With no discount, the stored amount is set to 0. An 'Rs' discount is also stored as
            // a percentage of the line value, so 12.5 on 250 gives 5.
            if (discountType.equals("") || discountagainstsch <= 0) {
                productModel.setDiscountPercent(disc);
                productModel.setDiscountAmt(0);
                discountagainstsch = 0;
            } else {
                if (discountType.equals("Rs")) {
                    productModel.setDiscountPercent(Constant.roundTwoDecimals((discountagainstsch / amount) * 100));
                } else {
                    productModel.setDiscountPercent(disc);
                }
                productModel.setDiscountAmt(Constant.roundTwoDecimals(discountagainstsch));
            }

            double tx = 0;

            try {
                tx = productModel.getTaxPercent();
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }

            productModel.setTaxPercent(tx);


            // Tax is taken on the line after discount and is not allowed below 0; the rounded
            // total is likewise floored at 0.
            double valBefTx = qty - discountagainstsch;
            double val = (tx / 100) * valBefTx;
            if (val <= 0) {
                val = 0;
            }
            productModel.setTaxAmt(val);

            double taxAmt = valBefTx + val;
            taxAmt = Constant.roundTwoDecimals(taxAmt);
            taxAmt = taxAmt <= 0 ? 0 : taxAmt;
            productModel.setTotalAmount(taxAmt);
            // The model goes to the product adapter and then to the cart adapter, each in its own
            // try, so a failure in one still lets the other update.
            try {
                productListAdapter.updateCurrentObject(productModel);
                for (int i = 0; i < productList.size(); i++) {
                    if (productModel.getCode().equals(productList.get(i).getCode())) {
                        if(validateProductPrice(productModel, productList, i))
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
                        if(validateProductPrice(productModel, productList, i))
                            productList.set(i, productModel);
                    }
                }
                updateUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True only for a van sale whose model has the same van-sales price as the entry at pos;
     * callers replace the entry only in that case.
     */
    private Boolean validateProductPrice(ProductModel productModel, ArrayList<ProductModel> modelList, Integer pos) {
        if (vanSalesOrder == 1) {
            if (productModel.getVansalesPrice() == modelList.get(pos).getVansalesPrice()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Decides whether a product from an edited order keeps its ordered values. Only van sales can
     * pass. A margin-rate line passes when its MRP matches the rate card's MRP, and a rate-edited
     * line passes when its original van-sales price equals the card price. Any other line passes
     * when its price equals the card price: 12.5 against 12.5 passes, against 13 it fails.
     */
    private Boolean validateEditOrderPrice(double basePrice, double minPrice, Integer enbleEditPrice, Double newBasePrice,
                                           Integer ores, String categoryCode, String rate_cd) {
        if (vanSalesOrder == 1) {
            if (ores == 1) {
                if (categoryCode.equals(rate_cd)) {
                    return true;
                } else {
                    return false;
                }
            } else if (enbleEditPrice == 1 && newBasePrice == minPrice) {
                return true;
            } else {
                if (basePrice != minPrice) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * The price used in every calculation in this class: the model's current price, which the
     * price editor may have changed.
     */
    public double getActualPrice(ProductModel productModel) {
        double rate = 0;
        productModel.getNewRetRateList();
        rate = productModel.getPrice();
        return rate;
    }

    /**
     * Requests today's van stock for the RSF. A non-empty answer is kept and starts the category
     * load, plus the margin-rate request when Prod_Card is 1. An empty answer shows a message and
     * starts no load from here, so the shimmer keeps running unless another load finishes.
     */
    private void getCurrentStock() {
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("axn", "get/DYBInv");
        queryParam.put("rptSF", currentRsfCode);
        queryParam.put("Mod", 5);
        queryParam.put("Op_Flag", 1);
        queryParam.put("sfCode", Constant.RSF_CODE);
        queryParam.put("rSF", Constant.RSF_CODE);
        queryParam.put("State_Code", Constant.STATE_CODE);
        queryParam.put("divisionCode", Constant.DIVISION_CODE);
        queryParam.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        SanSalesApplication.printUsrLog("OrderActivity", "queryParem" + queryParam);
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("name asc");
        jsonObject.addProperty("orderBy", jsonArray.toString());
        jsonObject.addProperty("desig", "mgr");

        Call<ArrayList<OldStockModel>> callto = ApiClient.getClient().create(ApiInterface.class).getOldStockResponse(Constant.toRequestBody(jsonObject), queryParam);
        callto.enqueue(new Callback<ArrayList<OldStockModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OldStockModel>> call, Response<ArrayList<OldStockModel>> response) {
                ArrayList<OldStockModel> modelArrayList = response.body();
                stockModelArrayList.clear();
                if (modelArrayList != null && modelArrayList.size() > 0) {
                    stockModelArrayList.addAll(modelArrayList);
                    GetCategoryAsyntask task = new GetCategoryAsyntask();
                    task.execute();
                    if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1)
                        getMarginRate();
                } else {

                    Toast.makeText(VanSalesOrderActivity.this, "No data from server, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OldStockModel>> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                Toast.makeText(VanSalesOrderActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Moves the highlight to pos, notifying every row so that the old highlight is cleared.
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
     * Loads the payment modes into paymentfilterList, tagged 99. Once the body parses as an array
     * it also requests the pending refund; a failure to read or parse the body skips that request
     * and leaves the list empty.
     */
    private void getPaymentTypeList() {
        if (Constant.isNetworkAvailable(this)) {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("axn", "get/paymentmode");
            jsonParams.put("sfCode", Constant.SF_CODE);
            jsonParams.put("divisionCode", Constant.DIVISION_CODE);
            retrofit2.Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getPaymentList(jsonParams);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    List<String> listModels = new ArrayList<>();
                    paymentfilterList.clear();
                    try {
                        // An error status gives no body; it is read as an empty one, which fails
                        // to parse.
                        String responseBody = response.body() != null ? response.body().string() : "";
                        JSONArray jsonArray = new JSONArray(responseBody);
                        listModels.clear();
                        getPendingAmount();
                        for (int x = 0; x < jsonArray.length(); x++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(x);
                            paymentfilterList.add(new SelectionModel(jsonObj.getString("Name"), jsonObj.getString("Code"), 99));
                        }

                    } catch (IOException | JSONException errJson) {
                        errJson.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Log error here since request failed
                    call.cancel();
                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                    Toast.makeText(VanSalesOrderActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads refund_amount from the first row of the pending-amount answer into
     * PreviousRefundAmount. Edits query the edited order's customer, and new orders query
     * retailerId. A missing or empty answer leaves the previous value.
     */
    private void getPendingAmount() {
        if (Constant.isNetworkAvailable(this)) {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("axn", "get/pendingAmount");
            jsonParams.put("sfCode", Constant.SF_CODE);
            if (editOrder == 1) {
                jsonParams.put("Cust_Code", Cust_Code);
            } else {
                jsonParams.put("Cust_Code", retailerId);
            }
            retrofit2.Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getPendingAmount(jsonParams);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // An error status gives no body; it is read as an empty one.
                        String responseBody = response.body() != null ? response.body().string() : "";
                        JSONArray jsonArray = new JSONArray(responseBody);
                        JSONObject jsonObj = jsonArray.getJSONObject(0);
                        PreviousRefundAmount = jsonObj.getDouble("refund_amount");
                    } catch (IOException | JSONException errJson) {
                        errJson.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Log error here since request failed
                    call.cancel();
                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                    Toast.makeText(VanSalesOrderActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Narrows each product's schemes to those for the given code. Schemes with an empty Ret_code
     * apply to everyone; others apply only when Ret_code contains the code as text, so 'R12,R15'
     * keeps a scheme for 'R15'.
     */
    public void setschemeData(String filteredVendorCode) {

        if(productListAdapter.getProductList() !=null && productListAdapter.getProductList().size() > 0) {
            for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
                List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                List<CategoryModel.Scheme> baseSchemeList = productModel.getBaseSchemeList();
                if (baseSchemeList != null && !baseSchemeList.isEmpty()) {
                    for (int i = 0; i < baseSchemeList.size(); i++) {
                        CategoryModel.Scheme scheme = baseSchemeList.get(i);
                        if (!scheme.getRetCode().equalsIgnoreCase("")) {
                            if (scheme.getRetCode().contains(filteredVendorCode)) {
                                SanSalesApplication.printUsrLog(TAG, "Scheme not applicable for distributor: " + filteredVendorCode);
                                schemeList.add(scheme);
                            }
                        } else {
                            schemeList.add(scheme);
                        }
                    }
                    productModel.setSchemeList(schemeList);
                }
            }
            productListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the edited order to dcr/updateProducts as one object holding a Products array, the
     * photos and the order-level and payment fields.
     */
    private void updateDCROrder(String payCode, String payName) {
        // The cart is hidden and the shimmer is shown while the update is in flight. Whatever the
        // outcome, the shimmer is turned off and the cart shown again.
        ll_cart.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        double totalValue = 0.0, totalDiscount = 0.0, totalDis = 0.0, totalTax = 0.0;
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // i counts the lines whose amounts were computed and is sent as No_Of_items.
        int i = 0;
        for (CategoryModel.ProductModel ye : productListAdapter.getProductList()) {
            if (ye.getQuantity() > 0 || ye.getClOption() > 0) {
                JsonObject jObj = new JsonObject();
                jObj.addProperty("product", ye.getId());
                jObj.addProperty("UnitId", ye.getUnitCode());
                jObj.addProperty("UnitName", ye.getProductUnitName());
                jObj.addProperty("product_Nm", ye.getName());
                jObj.addProperty("OrdConv", ye.getOrdConv());
                jObj.addProperty("free", ye.getFreeCount());
                jObj.addProperty("HSN", "");
                jObj.addProperty("Rate", getActualPrice(ye));
                jObj.addProperty("imageUri", ye.getImgUrl());
                jObj.addProperty("Schmval", 0);
                jObj.addProperty("rx_qty", (ye.getQuantity() * ye.getOrdConv()));
                jObj.addProperty("recv_qty", 0);
                jObj.addProperty("rateedited", ye.getRatedEdited());
                jObj.addProperty("retailer_price", ye.getVansalesPrice());
                jObj.addProperty("mrp_price", ye.getMrpPrice());
                jObj.addProperty("isMarginRate", ye.getIsMarginRate());
                jObj.addProperty("Dis_type", ye.getDiscountType());
                // product_netwt is the unit weight rounded to two places, or 0 when blank.
                jObj.addProperty("product_netwt", (ye.getProduct_netwt() != null && !ye.getProduct_netwt().equals("")) ? Constant.roundTwoDecimals(Double.parseDouble(ye.getProduct_netwt())) : 0);
                jObj.addProperty("netweightvalue", 0);
                jObj.addProperty("conversionQty", ye.getOrdConv());
                jObj.addProperty("cateid", ye.getCatid());
                jObj.addProperty("UcQty", ye.getOrdConv());
                jObj.addProperty("rx_Conqty", ye.getQuantity());
                jObj.addProperty("id", ye.getId());
                jObj.addProperty("name", ye.getName());
                jObj.addProperty("rx_remarks", ye.getTemplateNames());
                jObj.addProperty("rx_remarks_Id", ye.getTemplateIds());

                // Line total; stays 0 when it cannot be computed
                double sampleQty = 0.0;
                try {
                    // Line total after discount plus tax, rounded. Example: 2 × 12 × 5 = 120, less
                    // 10, plus 5.5 tax gives 115.5.
                    sampleQty = Constant.roundTwoDecimals(ye.getQuantity() * ye.getOrdConv() * getActualPrice(ye) - ye.getDiscountAmt() + ye.getTaxAmt());
                    totalValue += sampleQty;
                    totalDis += ye.getDiscountPercent();
                    totalDiscount += ye.getDiscountAmt();
                    totalTax += ye.getTaxAmt();
                    i++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jObj.addProperty("sample_qty", String.valueOf(sampleQty));
                jObj.addProperty("FreeP_Code", ye.getFreeP_Code());
                jObj.addProperty("Fname", ye.getFree_product_name());
                jObj.addProperty("PromoVal", 0);
                jObj.addProperty("discount", ye.getDiscountPercent());
                jObj.addProperty("discount_price", ye.getDiscountAmt());
                jObj.addProperty("tax", ye.getTaxPercent());
                jObj.addProperty("tax_price", ye.getTaxAmt());
                jObj.addProperty("selectedScheme", ye.getSelectedScheme());
                jObj.addProperty("selectedOffProCode", ye.getSelectedOffProCode());
                jObj.addProperty("selectedOffProName", ye.getSelectedOffProName());
                jObj.addProperty("selectedOffProUnit", ye.getSelectedOffProUnit());

                jsonArray.add(jObj);
                if (ye.getRatedEdited() == 1) {
                    rateEdited = "1";
                }
            }
        }
        jsonObject.add("Products", jsonArray);
        JsonArray activityEventCapturesArray = new JsonArray();
        for (int j = 0; j < photoList.size(); j++) {
            JsonObject activityEventCapturesObj = new JsonObject();
            String[] fileName = photoList.get(j).getPhoto().split("/");
            activityEventCapturesObj.addProperty("imgurl", "'" + fileName[fileName.length - 1] + "'");
            activityEventCapturesObj.addProperty("title", "'" + String.valueOf(photoList.get(j).getTitle()).replace("'", "''") + "'");
            activityEventCapturesObj.addProperty("remarks", "'" + String.valueOf(photoList.get(j).getRemarks()).replace("'", "''") + "'");
            JsonObject fKeyObj = new JsonObject();
            fKeyObj.addProperty("Activity_Report_Code", "Activity_Report_APP");
            activityEventCapturesObj.add("f_key", fKeyObj);
            activityEventCapturesArray.add(activityEventCapturesObj);
        }
        jsonObject.add("Activity_Event_Captures", activityEventCapturesArray);
        jsonObject.addProperty("POB", POB);
        // Value is the sum of the rounded line totals less the order discount; subTotal is that
        // same sum less tax.
        jsonObject.addProperty("Value", String.valueOf(totalValue - distAmnt));
        jsonObject.addProperty("disPercnt", disPercnt);
        jsonObject.addProperty("disValue", distAmnt);
        jsonObject.addProperty("finalNetAmt", totalAmount);
        jsonObject.addProperty("taxTotalValue", String.valueOf(totalTax));
        jsonObject.addProperty("discTotalValue", String.valueOf(totalDiscount));
        jsonObject.addProperty("subTotal", String.valueOf(Constant.roundTwoDecimals(totalValue - totalTax)));
        jsonObject.addProperty("No_Of_items", String.valueOf(i));
        // Cust_Code is set in quotes here and set again without quotes below; JsonObject keeps one
        // value per key, so the unquoted one is sent.
        jsonObject.addProperty("Cust_Code", "'" + Cust_Code + "'");
        jsonObject.addProperty("DCR_Code", DCR_Code);
        jsonObject.addProperty("Trans_Sl_No", Trans_Sl_No);
        jsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        jsonObject.addProperty("Route", Route);
        jsonObject.addProperty("net_weight_value", net_weight_value);
        jsonObject.addProperty("Discountpercent", totalDis);
        jsonObject.addProperty("discount_price", totalDiscount);
        jsonObject.addProperty("target", TDPercent);
        jsonObject.addProperty("rateMode", rateMode);
        jsonObject.addProperty("Stockist", "'" + Stockist_Code + "'");
        jsonObject.addProperty("RateEditable", rateEdited);
        jsonObject.addProperty("PhoneOrderTypes", phoneOder);
        jsonObject.addProperty("payment_mode_code", "'" + payCode + "'");
        jsonObject.addProperty("payment_mode_name", "'" + payName + "'");
        jsonObject.addProperty("previousAmountUsed", previousOrderAmountUsed);
        jsonObject.addProperty("Cust_Code", Cust_Code);
        jsonObject.addProperty("orderFlag", flag);
        // The surplus is split as in secondaryOrder: the payment less the total and the discount,
        // floored at 0, goes to advance or refund, and PayAmount is the rest.
        double reminAmount = payAmt - totalAmount - distAmnt;
        if (reminAmount < 0) {
            reminAmount = 0;
        }
        if (isAdvOrRef == 1) { // advance
            jsonObject.addProperty("AdvAmount", reminAmount);
            jsonObject.addProperty("RefAmount", 0);
        } else if (isAdvOrRef == 2) { // refund
            jsonObject.addProperty("AdvAmount", 0);
            jsonObject.addProperty("RefAmount", reminAmount);
        } else {
            jsonObject.addProperty("AdvAmount", 0);
            jsonObject.addProperty("RefAmount", 0);
        }
        jsonObject.addProperty("PayAmount", "'" + (payAmt - reminAmount) + "'");
        jsonObject.addProperty("PayAmount", "'" + (payAmt - reminAmount) + "'");
        // collectedAmount carries the full payment; PayAmount carries the part applied to the
        // order.
        jsonObject.addProperty("collectedAmount", payAmt);
        SanSalesApplication.printUsrLog(TAG, "order: jsonObject " + jsonObject);
        // Without a connection nothing is sent, and the cart comes back with a message.
        if (Constant.isNetworkAvailable(this)) {
            ApiClient.getClient().create(ApiInterface.class).save1JSONArray(Constant.toRequestBody(jsonObject), "dcr/updateProducts", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            ll_cart.setVisibility(View.VISIBLE);
                            try {
                                //geting success response from a server
                                String jObjStr = response.body().string();
                                if (jObjStr != null) {
                                    try {
                                        JSONObject jsonObject1 = new JSONObject(jObjStr);
                                        boolean success = jsonObject1.getBoolean("success");
                                        if (success) {
                                            Toast.makeText(VanSalesOrderActivity.this, "VanSales Order Updated Successfully", Toast.LENGTH_LONG).show();
                                            closePreviousActivity();
                                        } else {
                                            Toast.makeText(VanSalesOrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(VanSalesOrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(VanSalesOrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(VanSalesOrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            ll_cart.setVisibility(View.VISIBLE);
                            SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                            Toast.makeText(VanSalesOrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
            ll_cart.setVisibility(View.VISIBLE);
            //No internet connection available message
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lays out the cart when isCartScreen is not 0, and the picker otherwise. The cart header
     * shows retailerName and today's date; the picker hides the supplier row.
     */
    public void updateScreen() {
        if (isCartScreen != 0) {
            tv_cart_submit_name.setText("Submit");
            ll_cart_screen.setVisibility(View.VISIBLE);
            ns_root.setVisibility(View.GONE);
            et_search_product.setVisibility(View.GONE);
            ll_retailer.setVisibility(View.GONE);
            tv_dist_name.setText(retailerName);
            tv_crnt_date.setText(currentDate);
        } else {
            tv_cart_submit_name.setText("Proceed");
            ll_cart_screen.setVisibility(View.GONE);
            ns_root.setVisibility(View.VISIBLE);
            ll_retailer.setVisibility(View.VISIBLE);
            tv_supplier.setVisibility(View.GONE);
            et_search_product.setVisibility(View.VISIBLE);
        }
    }
}
