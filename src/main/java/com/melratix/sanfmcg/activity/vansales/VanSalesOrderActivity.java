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

/**
 * Holds the state of a van sales order screen: product categories, the cart, retailer and
 * distributor choices, payment entries and totals.
 */
public class VanSalesOrderActivity extends AppCompatActivity {

    private static final String TAG = VanSalesOrderActivity.class.getSimpleName();
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    LinearLayout ns_root, ll_payment, ll_retailer, ll_cart, ll_retailer_address, ll_totl_dis, ll_rt_target;
    LinearLayout ll_supplier_list, ll_cart_screen;
    TextView tv_items_count, tv_cart_submit_name, tv_total_cart_amt, tv_pay_type_label, tv_add_template, tv_title_header;
    TextView tv_rs, prc_dt_item, prc_dt_qty, prc_dt_tlAmt, prc_to_pay, tv_supplier, tv_retailer_name, tv_dist_name, tv_crnt_date;
    Button btn_add_product;
    ArrayList<SelectionModel> productTemplate = new ArrayList<>();
    int categoryPosition = 0, screenTypeMissed = 0;
    int totalItemsCount = 0;
    double totalAmount = 0.0, dis_total = 0.0;
    /**
     * These two lists are static, so they outlive this activity instance; a second instance of the
     * screen replaces them for the first.
     */
    public static RecyclerView rv_cart_screen, free_cart_screen;
    int rcpaId = 0;
    String retailerName = "";
    String retailerId;
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    ArrayList<SelectionModel> supplierList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> competitorDetList = new ArrayList<>();
    String target = "";
    String currentScreenTimeStamp = "";
    /**
     * The screen starts as a secondary order, since 2 equals SECONDARY_ORDER.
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
    DBController dbController;
    TextView tv_payment, tv_route_target, tv_payment_opt, tv_name_label;
    String payTypeCode, payTypeName;
    ShimmerFrameLayout shimmerFrameLayout;
    double outstandingAmt = 0.0;
    int flag = 0;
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
    String Additional_Prod_Dtls = "";
    String Additional_Prod_Code1 = "";
    String Additional_Prod_Code = "";
    String taxValue = "";
    String stockistid;
    String Retailer_Name = "";
    /**
     * A value of -1 means no position has been chosen yet.
     */
    public int currentPosition = -1;
    String rateEdited = "";
    String unitConversionListResponse = "";
    int schemeVisibility = 0, schemeBased = 0;
    int isEditSchemeEnabled = 1;
    int clOptionVisible = 0;
    int superStockistVisible = 0;
    int isCallPreviewVisible = 1;
    String superStockistCode = "";
    int filterType = 1;
    int editRateVisible = 0;
    ArrayList<OldStockModel> stockModelArrayList = new ArrayList<>();
    String distributorName;
    String distributorLabel = "";
    /**
     * ACTIVITY_REQUEST_CODE is 2, the same value as SECONDARY_ORDER, so the two cannot be told
     * apart by value alone.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * PRIMARY_ORDER, SECONDARY_ORDER, SUPER_STOCKIST_ORDER and VAN_SALE are the order kinds; 4 is
     * not used among them.
     */
    public static final int PRIMARY_ORDER = 1;
    public static final int SECONDARY_ORDER = 2;
    public final static int SUPER_STOCKIST_ORDER = 3;
    public static final int VAN_SALE = 5;
    int editOrder = 0;
    /**
     * disPercnt and distAmnt take no initial value and so start at 0.0, as fields of type double
     * do.
     */
    double payAmt = 0.0, finalAmt = 0.0, disPercnt, distAmnt;
    EditText et_dist_amt, et_dist_prcnt;

    private int isAdvOrRef = 1;
    int isCartScreen = 0;
    int stockBasedOrder = 0;
    int productRemarksNeed = 0;
    String currentDate = "";
    int distBase = 0;
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    String template;
    EditText et_search_product, et_template;
    ArrayList<SelectionModel> paymentfilterList = new ArrayList<>();
    ArrayList<CategoryModel> filterpaymentDetailList;
    String MarginWiseRate = "";
    CartScreenAdapter cartScreenAdapter;
    double PreviousRefundAmount = 0.0;
    int previousOrderAmountUsed;
    ProductListAdapter productListAdapter;
    ProductCategoryListAdapter productCategoryListAdapter;
    List<CategoryModel.ProductModel> editingOrderList;
    List<CategoryModel.Scheme> paymnetModeList = new ArrayList<>();
    int freeEditNd = 0;
    Location clocation;
    String clusterId = "";
    CardView cv_leave_history;
    String routeName;
    /**
     * This timestamp is taken once, when the activity object is constructed, not when an order is
     * submitted, so a screen left open keeps its opening time.
     */
    String orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    String stktCode = "";
    /**
     * The quantity factor starts at 1.0, so an amount is unchanged until some other value is set.
     */
    double unitQty = 1.0;
    String checkinTime, companyNumber;
    int phoneOder;
    int vanSalesOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews runs, since the view fields are looked up
        // from it; reversing these two calls leaves them without a content view to bind to.
        setContentView(R.layout.activity_van_sales_order);
        initViews();
    }

}
