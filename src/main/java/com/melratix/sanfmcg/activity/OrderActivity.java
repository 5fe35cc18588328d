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

/**
 * Screen for building an order. Which variant runs is held in screenType, one of the order-type
 * constants below; it defaults to SECONDARY_ORDER.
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

}
