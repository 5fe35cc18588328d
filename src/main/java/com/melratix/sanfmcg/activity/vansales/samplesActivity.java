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

/**
 * Screen for taking sample orders. Most state is held in fields and set up after the layout is
 * inflated.
 */
public class samplesActivity extends AppCompatActivity {

    /**
     * Request code for a result-returning launch. It equals SECONDARY_ORDER numerically, so
     * compare it only with request codes, never with screen types.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Screen types stored in screenType. The values 1 to 4 must stay distinct because they are
     * compared as plain ints.
     */
    public static final int PRIMARY_ORDER = 1;
    public static final int SECONDARY_ORDER = 2;
    public static final int SUPER_STOCKIST_ORDER = 3;
    public static final int SECONDARY_MISSED_ORDER = 4;
    /**
     * Category id for address entries. It lies outside the 1 to 4 screen-type range, so the two
     * sets of values cannot collide.
     */
    public static final int ADDRESS_CATEGORY = 35;
    CartScreenAdapter cartScreenAdapter;
    public static RecyclerView rv_cart_screen;
    ProductCategoryListAdapter productCategoryListAdapter;
    SampleProductListAdapter sampleproductListAdapter;
    AddAddressCategoryAdapter addAddressCategoryAdapter;

    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    int categoryPosition = 0;
    int totalItemsCount = 0;
    double totalAmount = 0.0;
    int MissedPosition;

    double disPercnt ;
    double distAmnt;


    double dis_total = 0.0;
    double tax_total = 0.0;
    double sub_total = 0.0;
    String stockistid = "";
    String retailerName = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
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
     * Defaults to SECONDARY_ORDER, so the screen behaves as a secondary order unless another type
     * is assigned.
     */
    int screenType=SECONDARY_ORDER;
    int screenTypeMissed=0;
    String collectedAmt="";
    String dateOfIntrument="";
    String intrumenttype="";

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
    int editOrder=0;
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
     * Captured once, when the activity object is built, not at submit time. The format produces a
     * 19-character value such as "yyyy-MM-dd HH:mm:ss" filled with digits.
     */
    String orderDateTime= TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    /**
     * -1 means no row is selected. Indexes 0 and up refer to list entries.
     */
    public int currentPosition = -1;
    /**
     * Same -1 "no selection" rule as currentPosition, applied to the competitor list.
     */
    public int cmptCurrentPosition = -1;
    String rateEdited = "";
    String unitConversionListResponse = "";
    int schemeVisibility = 0;
    int schemeBased = 0;
    int clOptionVisible = 0;
    /**
     * Unlike the other visibility flags, this one starts at 1, so the call preview is shown by
     * default.
     */
    int isCallPreviewVisible = 1;
    int superStockistVisible = 0;
    String superStockistCode="";
    String supplierCode="";
    int filterType = 1;
    int editRateVisible = 0;
    int stockBasedOrder = 0;
    int prieditRateVisible = 0;
    int distBase = 0;
    String primaryLabel;
    String secondaryLabel;
    String superStockistLabel;
    String distributorLabel = "";
    String currentDate = "";
    int isCartScreen = 0;
    int productRemarksNeed = 0;
    CompetitorAdapter competitorAdapter;
    int loadData = 0;
    LinearLayout ns_root;
    int firstCallSelfie = 0;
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
    String missedDate = "";
    String missedDtProductRateList = "";
    String missedDtRetProductRateList = "";
    String hq_code = "";
    List<RetailerAddressModel> retAddressModelList =new ArrayList<>();
    RetAddressAdapter retAddressAdapter;
    String retAddress = "";
    ArrayList<CategoryModel> channelList =new ArrayList<>();
    String addressCategory="";
    int addressCategoryId=0;
    int addressCatPosition=0;

    ArrayList<SelectionModel> stateList =new ArrayList<>();
    int stateCode=0;
    ArrayList<SelectionModel> templateList =new ArrayList<>();
    String retailerMobNo = "";
    String retailerEmailId = "";
    String retailerSpecCode = "";
    String poNumber = "";
    String stktCode = "";
    String distributorName;
    String retailerId;
    /**
     * Multiplier for unit conversion. Starting at 1.0 leaves quantities unchanged until a
     * conversion is chosen.
     */
    double unitQty = 1.0;
    int phoneOder=0;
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
     DBController dbController;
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
        // The layout must be inflated before initViews runs, because view lookups made before
        // setContentView find nothing.
        setContentView(R.layout.activity_samples);
        initViews();

    }

}
