package com.melratix.sanfmcg.activity.vansales;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.FreeScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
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
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Van-sales order screen: a product picker and a cart view share this activity, and isCartScreen
 * (0 for the picker, 1 for the cart) records which one is shown.
 */
public class VanSalesOrderActivity extends AppCompatActivity {
    private static final String TAG = VanSalesOrderActivity.class.getSimpleName();

    EditText et_search_product,et_template,et_dist_prcnt,et_dist_amt;
    Button btn_add_product;

    LinearLayout ll_totl_dis;
    TextView tv_items_count,tv_title_header,tv_total_cart_amt,tv_crnt_date;
    TextView tv_payment_opt, tv_pay_type_label, tv_payment, tv_route_target;
    LinearLayout ll_payment, ll_rt_target;

    String payTypeCode, payTypeName;

    /**
     * Static, so the free-item list can be reached without an activity instance; initViews assigns
     * it again on each call.
     */
    public static RecyclerView free_cart_screen;
    ProductCategoryListAdapter productCategoryListAdapter;
    ProductListAdapter productListAdapter;
    CartScreenAdapter cartScreenAdapter;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    int categoryPosition = 0, totalItemsCount = 0;
    double totalAmount = 0;
    DBController dbController;
    String retailerId, retailerName = "", distributorName, routeName, checkinTime;
    String stockistid, superStockistCode = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    TextView tv_retailer_name, tv_supplier;
    LinearLayout ns_root,ll_cart, ll_retailer, ll_supplier_list,ll_retailer_address;
    String target = "";
    String currentScreenTimeStamp = "";
    int screenType = 2;
    String collectedAmt = "", dateOfIntrument = "",intrumenttype="", missedDate = "", template;
    String Addr1 = "", town_code = "", currentRsfCode = "";
    TextView prc_dt_tlAmt, prc_dt_qty,tv_add_template, tv_name_label, tv_dist_name, prc_to_pay, prc_dt_item;
    String Trans_Sl_No = "", DCR_Code = "", POB = "", POB_Value = "", Cust_Code = "", Stockist_Code = "", Route = "", net_weight_value = "";
    String rateMode = "", discount_price = "", TDPercent = "", Additional_Prod_Dtls = "", Additional_Prod_Code1 = "", Additional_Prod_Code = "";
    String taxValue = "", Retailer_Name = "";
    /**
     * Stays -1 until a product row is tapped; the tap handlers store the tapped adapter position
     * here before they open a selection screen.
     */
    public int currentPosition = -1;
    List<CategoryModel.ProductModel> editingOrderList;
    String unitConversionListResponse = "";
    int schemeVisibility = 0, schemeBased = 0, clOptionVisible = 0, isCallPreviewVisible = 1, vanSalesOrder;
    int filterType = 1, editRateVisible = 0;
    String distributorLabel = "";
    int editOrder = 0, phoneOder;
    double payAmt = 0;
    double finalAmt = 0;
    private int isAdvOrRef = 1;
    int isCartScreen = 0;
    ShimmerFrameLayout shimmerFrameLayout;
    Location clocation;
    LinearLayout ll_cart_screen;
    int stockBasedOrder = 0;
    int productRemarksNeed = 0;
    /**
     * Static like free_cart_screen and assigned in initViews; the same view is looked up twice
     * there, with no effect beyond the first lookup.
     */
    public static RecyclerView rv_cart_screen;
    TextView tv_rs,tv_cart_submit_name;
    String currentDate = "";
    double distAmnt, disPercnt;
    ArrayList<SelectionModel> paymentfilterList = new ArrayList<>();

    double PreviousRefundAmount = 0;

    RadioGroup radioGroup;
    int previousOrderAmountUsed;
    int freeEditNd = 0;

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
        rb_cash.setChecked(true);
        tv_pay_type_label = findViewById(R.id.tv_pay_type_label);
        Switch swRefund = findViewById(R.id.swRefund);
        TextView tv_advance_pay = findViewById(R.id.tv_advance_pay);
        TextView tv_refund_amt = findViewById(R.id.tv_refund_amt);
        TextView tv_payment_Des = findViewById(R.id.tv_payment_Des);
        RelativeLayout ll_pending_amount = findViewById(R.id.ll_pending_amount);
        CheckBox cb_reuse_amount = findViewById(R.id.cb_reuse_amount);

        // Runs before the intent is read, so it sees the field defaults, with isCartScreen still
        // 0.
        updateScreen();

        Intent navigate_obj = getIntent();

        if (navigate_obj.hasExtra("vanSalesOrder")) {
            vanSalesOrder = navigate_obj.getIntExtra("vanSalesOrder", 0);
        }
        tv_title.setText("Order Screen ("+"VAN SALES"+")");
        ib_home.setVisibility(View.VISIBLE);
        ib_home.setOnClickListener(v -> closePreviousActivity());
        currentDate = TimeUtils.getCurrentTime("dd-MMM-yyyy");

        tv_rs.setText(Constant.CURRENCY_SYMBOL+"");
        back_btn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        currentRsfCode = Constant.getRsfCode("", this);
        // Key for this screen visit: "EK", the SF code, a dash, then the timestamp of the current
        // time.
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        dbController = new DBController(this);
        distributorLabel = Constant.getInstance().getSetup("StkCap","Distributor",dbController);
        stockistid =  Constant.getResponseFromArrayValue(Stockist_Code, "stockistid");

        unitConversionListResponse = dbController.getResponse("unitConversion");
        schemeVisibility = Constant.getInstance().getSetup("OfferMode", 0, dbController);
        editRateVisible = Constant.getInstance().getSetup("RateEditable", 0, dbController);
        freeEditNd = Constant.getInstance().getSetup("free_edit_need", 0, dbController);
        // scheme_based is read only when OfferMode is 1. Otherwise it stays 0, and the discount
        // recalculation that depends on it never runs.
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

                // The percentage on the next lines is read under the same tlDistAmnt check.
                // Callers that pass tlDistAmnt are expected to pass tlDistPtcnt as well.
                if(navigate_obj.hasExtra("tlDistAmnt")){
                    distAmnt = Double.parseDouble(navigate_obj.getStringExtra("tlDistAmnt"));
                }
                if(navigate_obj.hasExtra("tlDistAmnt")){
                    disPercnt = Double.parseDouble(navigate_obj.getStringExtra("tlDistPtcnt"));
                }
                if(navigate_obj.hasExtra("stockistid")){
                    stockistid = navigate_obj.getStringExtra("stockistid");
                }
                // A positive percentage fills both discount fields. Otherwise only the amount is
                // shown, so a flat-amount discount stays a flat amount.
                if(disPercnt>0) {
                    et_dist_prcnt.setText(disPercnt+"");
                    et_dist_amt.setText(distAmnt+"");
                }
                else {
                    et_dist_amt.setText(distAmnt +"");
                }
                // Rebuild the ordered products from the encoded order strings of the order being edited
                String[] getESCOde = Additional_Prod_Code.split("#");
                // The three encoded strings are split on "#" and read by the same index oProd.
                // Segment n of each string must describe the same product line.
                if (Additional_Prod_Code1 != null && !Additional_Prod_Code1.equals("")) {
                    String[] getESCQty = Additional_Prod_Code1.split("#");
                    if (Additional_Prod_Dtls != null && !Additional_Prod_Dtls.equals("")) {
                        editingOrderList = new ArrayList<CategoryModel.ProductModel>();
                        String[] orderedProd = Additional_Prod_Dtls.split("#");
                        for (int oProd = 0; oProd < orderedProd.length; oProd++) {
                            String prodDet = orderedProd[oProd].trim();
                            // Blank segments, such as one after a trailing "#", are skipped and
                            // produce no product.
                            if (!prodDet.equals("")) {
                                int ordQty = 1, fQty = 0, ordConv = 1, rateEdited = 0;
                                String offerOrderedqty = "", offProdCode = "", orderedUnit = "";
                                Integer isRateEditable = 0;
                                String ProdCodeMRP="";
                                String actualFreeValue = "";
                                Integer actualFree = 0;

                                // The product code is the text before the first "~". Without a
                                // "~", substring(0, -1) throws, the exception is caught, and the
                                // whole trimmed segment is kept.
                                String ProdCode = getESCQty[oProd];
                                double discountam = 0;
                                double discountpercent = 0;
                                double actualRetailPrice = 0, orgRetailPrice = 0;
                                String templateNm = "";
                                String discountType = "";
                                // Each field below is parsed in its own try block. A malformed
                                // field falls back to its default (quantity 1, the others 0 or
                                // empty) without dropping the line.
                                try {
                                    if (!ProdCode.equals("")) {
                                        int extraSt = ProdCode.indexOf("~");
                                        ProdCode = ProdCode.substring(0, extraSt).trim();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // The start is one character after the last "@@", so one "@"
                                    // stays in front; the digit filter removes it. Example:
                                    // "..@@12?.." gives "@12", which gives 12. A value such as
                                    // "1.5" survives the filter, fails parseInt, and falls back to
                                    // 1.
                                    String quantity = prodDet.substring(prodDet.lastIndexOf("@@") + 1, prodDet.indexOf("?")).trim();
                                    ordQty = !quantity.equals("") ? Integer.parseInt(quantity.replaceAll("[^0-9.]", "")) : 1;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ordQty = 1;
                                }

                                try {
                                    // Free quantity lies between the first "+" and the first "%".
                                    // If "+" is missing, indexOf gives -1 and the slice starts at
                                    // index 0.
                                    String freeQuantity = prodDet.substring(prodDet.indexOf("+") + 1, prodDet.indexOf("%")).trim();
                                    fQty = !freeQuantity.equals("") ? Integer.parseInt(freeQuantity.replaceAll("[^0-9.]", "")) : 0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    fQty = 0;
                                }

                                try {
                                    // Everything from the first "@@" to the end. The unit code is
                                    // then the digits between "?" and "-" in that tail.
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
                                    // The unit name lies between "-" and "^" in the same tail,
                                    // with the digits removed, so "BOX12" gives "BOX".
                                    String unitName = offerOrderedqty.substring(offerOrderedqty.indexOf("-")+1,offerOrderedqty.indexOf("^")).trim();
                                    offProdCode = !unitName.equals("") ? unitName.replaceAll("[0-9.]", "") : "";
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                    offProdCode = "";
                                }

                                try {
                                    // getOrdQty runs only when a unit code was found; otherwise
                                    // the conversion factor stays 1.
                                    ordConv = (!orderedUnit.equals("")) ? getOrdQty(ProdCode, orderedUnit) : 1;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ordConv = 1;
                                }

                                try {
                                    String priceValue = getESCOde[oProd];
                                    // The price comes from the parallel price string. The slice
                                    // starts at "*" and keeps it, and the filter then removes it.
                                    // Example: "P1*45.50" gives 45.5.
                                    priceValue = priceValue.substring(priceValue.indexOf("*")).trim();
                                    actualRetailPrice = !priceValue.equals("") ? Double.parseDouble(priceValue.replaceAll("[^0-9.]", "")) : 0.0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    actualRetailPrice = 0.0;
                                }

                                try {
                                    // The discount part follows the first "~". The percentage lies
                                    // between "%" and "-"; the amount on the next block lies
                                    // between "-" and "@@".
                                    String discountDetails = prodDet.substring(prodDet.indexOf("~") + 1).trim();
                                    String percent = discountDetails.substring(discountDetails.indexOf("%")+1,discountDetails.indexOf("-")).trim();
                                    discountpercent = !percent.equals("") ? Double.parseDouble(percent.replaceAll("[^0-9.]", "")) : 0.0;
                                } catch (Exception e) {
                                    discountpercent = 0;
                                    e.printStackTrace();
                                }

                                try {
                                    String discountDetails = prodDet.substring(prodDet.indexOf("~") + 1).trim();
                                    String amount = discountDetails.substring(discountDetails.indexOf("-")+1,discountDetails.indexOf("@@")).trim();
                                    discountam = !amount.equals("") ? Double.parseDouble(amount.replaceAll("[^0-9.]", "")) : 0.0;
                                } catch (Exception e) {
                                    discountam = 0;
                                    e.printStackTrace();
                                }

                                try {
                                    // The rate-edited flag lies between the first "^" and the
                                    // first "*" of the detail segment.
                                    String rateEditedValue = prodDet.substring(prodDet.indexOf("^") + 1, prodDet.indexOf("*")).trim();
                                    rateEdited = !rateEditedValue.equals("") ? Integer.parseInt(rateEditedValue.replaceAll("[^0-9.]", "")) : 0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    rateEdited = 0;
                                }

                                try {
                                    // From here on, fields are cut at the last occurrence of their
                                    // delimiter: original price between "*" and the last "!", then
                                    // MRP up to the last "_", then the rate-editable flag up to
                                    // the last "/".
                                    String originaRetailPrice = prodDet.substring(prodDet.indexOf("*") + 1, prodDet.lastIndexOf("!")).trim();
                                    orgRetailPrice = !originaRetailPrice.equals("") ? Double.parseDouble(originaRetailPrice.replaceAll("[^0-9.]", "")) : 0.0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    orgRetailPrice = 0.0;
                                }

                                try {
                                    String mrpValue = prodDet.substring(prodDet.lastIndexOf("!") + 1, prodDet.lastIndexOf("_")).trim();
                                    ProdCodeMRP = !mrpValue.equals("") ? mrpValue.replaceAll("[^0-9.]", "") : "";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ProdCodeMRP = "";
                                }

                                try {
                                    String ProdCodeMRPValue = prodDet.substring(prodDet.lastIndexOf("_") + 1, prodDet.lastIndexOf("/")).trim();
                                    isRateEditable = !ProdCodeMRPValue.equals("") ? Integer.valueOf(Integer.parseInt(ProdCodeMRPValue.replaceAll("[^0-9.]", ""))) : Integer.valueOf(0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    isRateEditable = 0;
                                }

                                try {
                                    // The actual free count lies between the last "/" and the last
                                    // "..". The inner try keeps the slice even when the number
                                    // inside it fails to parse.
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
                                    // The slice starts one character after the start of "..", so
                                    // the second dot is part of templateNm.
                                    templateNm = prodDet.substring(prodDet.lastIndexOf("..") + 1, prodDet.lastIndexOf(":")).trim();
                                    templateNm = templateNm.equals("") ? "" : templateNm;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    templateNm = "";
                                }
                                try {
                                    discountType = prodDet.substring(prodDet.lastIndexOf(":") + 1).trim();
                                    // The discount type is kept only when an actual-free slice was
                                    // found; otherwise it is cleared.
                                    discountType = actualFreeValue.equals("") ? "" : discountType;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    discountType = "";
                                }

                                CategoryModel.ProductModel categoryModel = new CategoryModel.ProductModel();
                                categoryModel.setCode(ProdCode);
                                categoryModel.setQuantity(ordQty);
                                // The original quantity starts equal to the ordered quantity, so
                                // later changes to a line can be measured against what was
                                // ordered.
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

        // Only a non-null stockistid replaces the earlier value here.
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

        // Reads stockistid from the intent once more, overriding both earlier assignments.
        if (navigate_obj.hasExtra("stockistid")) {
            stockistid = navigate_obj.getStringExtra("stockistid");
        }

        if(navigate_obj.hasExtra("retailerId")) {

            retailerId = navigate_obj.getStringExtra("retailerId");

            // The route target comes from a cached town-master response stored under the
            // RSF-code-prefixed key, and is shown only when a retailer id was passed.
            String foo = Constant.getInstance().getValue(currentRsfCode+"vwTown_Master_APP", "");
            target = Constant.getResponseFromArrayValue(foo, "target");
            tv_route_target.setText(target);
            tv_route_target.setVisibility(View.VISIBLE);
        }

        if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1) {
            getMarginRate();
        }

        // isCartScreen is still 0 here, so the submit button first reads "Proceed" and opens the
        // cart.
        if(isCartScreen==0){
            tv_cart_submit_name.setText("Proceed");
        }


        // Shows the distributor name for Stockist_Code; the block at 534 runs later and replaces
        // it with retailerName.
        if (screenType == 2 && navigate_obj.hasExtra("retailerName")) {
            retailerName = navigate_obj.getStringExtra("retailerName");
            tv_retailer_name.setText(retailerName);
            tv_retailer_name.setText(getDistributorName(Stockist_Code));
            tv_retailer_name.setVisibility(View.VISIBLE);
        }
        // Loads the payment types that the payment selector at ll_payment passes to
        // SelectionActivity.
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

        // Explicit super-stockist extras override the values taken from the edit-order extras.
        if (navigate_obj.hasExtra("superStockistCode")) {
            superStockistCode = navigate_obj.getStringExtra("superStockistCode");
        }
        if (navigate_obj.hasExtra("superStockistName")) {
            distributorName = navigate_obj.getStringExtra("superStockistName");
        }

        back_btn.setOnClickListener(view -> onBackPressed());

        btn_add_product.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View view) {
                // Returns to the picker; the next submit tap rebuilds the cart from scratch.
                isCartScreen=0;
                SanSalesApplication.printUsrLog(TAG, "add_prd ScreenTypeValue"+isCartScreen);
                updateScreen();
                ll_cart_screen.setVisibility(View.GONE);
                ns_root.setVisibility(View.VISIBLE);
                ll_retailer.setVisibility(View.VISIBLE);
                et_search_product.setVisibility(View.VISIBLE);

            }
        });

        et_dist_prcnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0%. Example: 10% of a 250 total gives 25.0 off and 225.0 to
                // pay. Above 100 the field is cleared, which runs this watcher again with empty
                // text and resets the payable amount to the full total.
                disPercnt = 0;
                if(!s.toString().equals("")) {
                    disPercnt = Double.parseDouble(s.toString());
                }
                if(disPercnt<=100) {
                    distAmnt = Constant.roundTwoDecimals(((disPercnt / 100) * totalAmount));
                    if(distAmnt>0) {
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

        // Touching the amount field clears the percentage, whose watcher then clears the amount as
        // well. Returning false lets the field handle the touch normally.
        et_dist_amt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                et_dist_prcnt.setText("");
                return false;
            }
        });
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
                // Empty text leaves distAmnt and the totals unchanged. An amount above totalAmount
                // clears the field. Example: a total of 500 with 50 entered shows 450.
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

        // Two-step submit. With isCartScreen at 0 the tap builds the cart and switches to it; with
        // isCartScreen at 1 it validates the payment and places the order.
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClick(View view) {

                // Totals are refreshed first, so the empty-cart check uses the current
                // totalItemsCount.
                updateUI();

                if (totalItemsCount == 0) {
                    Toast.makeText(VanSalesOrderActivity.this, "Please select atleast one product", Toast.LENGTH_SHORT).show();
                }else {
                    if(isCartScreen!=0) {
                        // Cash needs a received amount. A payment type is required only while the
                        // amount field is enabled; reusing a refund that covers the total disables
                        // it.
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

                            ProgressDialog.showWithText(VanSalesOrderActivity.this,getApplicationContext().getString(R.string.getting_location));
                            new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                                @Override
                                public void OnLocationRecived(Location location) {
                                    ProgressDialog.cancel();
                                    // A missing location blocks submission only when GeoChk is 0;
                                    // otherwise the order goes ahead with a null location.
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
                                                            if (Constant.isNetworkAvailable(VanSalesOrderActivity.this)) {
                                                                // Cash sends the chosen payment type. Credit always
                                                                // sends code "0" with the name "Credit". editOrder 1
                                                                // updates the existing order instead of creating a
                                                                // new one.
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
                        isCartScreen=1;

                        // The reuse option is shown only when a refund from an earlier cancelled
                        // order is pending.
                        if(PreviousRefundAmount!=0) {
                            ll_pending_amount.setVisibility(View.VISIBLE);
                            tv_payment_Des.setText("Already you have Previous Canceled Order Amount,Do you want to use (" + Constant.CURRENCY_SYMBOL   + PreviousRefundAmount + ")");
                        }else{
                            ll_pending_amount.setVisibility(View.GONE);
                        }
                        List<CategoryModel.ProductModel> product = new ArrayList<>();
                        List<CategoryModel.Scheme> schemes = new ArrayList<>();

                        List<OrderActivity.FreeItemDetails> freeItemNames = new ArrayList<>();

                        for (CategoryModel.ProductModel map :  productListAdapter.getProductList()) {
                            // A product goes into the cart if it has a quantity, a CL option, or
                            // any template ids. A CL-only line can therefore have quantity 0.
                            if (map.getQuantity() > 0 || map.getClOption() > 0 || map.getTemplateIds().length() > 0) {
                                product.add(map);
                            }
                        }
                        for (int i = 0; product.size() > i; i++) {
                            CategoryModel.ProductModel cart = product.get(i);
                            int freeqty = product.get(i).getFreeCount();
                            List<CategoryModel.Scheme> list = cart.getSchemeList();
                            OrderActivity.FreeItemDetails items = new OrderActivity.FreeItemDetails();

                            // Free quantities are totalled by free-item name, ignoring case, and
                            // the scheme's offer product name is preferred over the product name.
                            // Example: 2 free and then 3 free of the same item give one entry of
                            // 5.
                            if (freeqty > 0) {
                                String free_item = cart.getName();
                                if (list.size() > 0 && !list.get(0).getOffProdNm().equals(""))
                                    free_item = list.get(0).getOffProdNm();
                                if (freeItemNames.size() == 0) {
                                    items.setFree_Product_Name(free_item);
                                    items.setFree_Qty(freeqty);
                                    freeItemNames.add(items);
                                } else {
                                    for (int x = 0; freeItemNames.size() > x; x++) {
                                        if (freeItemNames.get(x).getFree_Product_Name().equalsIgnoreCase(free_item)) {
                                            int qtyy = (freeItemNames.get(x).getFree_Qty() + freeqty);
                                            items.setFree_Product_Name(free_item);
                                            items.setFree_Qty(qtyy);

                                            // The merged entry replaces the old one in place.
                                            // After the break, the same object is added again at
                                            // 750, which is why the list is de-duplicated below.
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

                        // The LinkedHashSet keeps first-seen order and drops repeated entries,
                        // such as the same object added twice by the merge above.
                        ArrayList<OrderActivity.FreeItemDetails> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<>(freeItemNames));
                        FreeScreenAdapter cycle_adapter = new FreeScreenAdapter(getBaseContext(), listWithoutDuplicates);
                        free_cart_screen.setAdapter(cycle_adapter);

                        // Cart rows report actions through type codes: 21 adds one unit, 22
                        // recalculates the discount, 23 clears the line, 10 edits the discount,
                        // and 24 picks a unit.
                        cartScreenAdapter.setProductModelList(product, new OnProductClickListener() {
                            @Override
                            public void onClickProduct(int position1, CategoryModel.ProductModel model1, int categoryPosition1, int itemPosition1, int type) {
                                currentPosition = position1;
                                categoryPosition = categoryPosition1;

                                SanSalesApplication.printUsrLog(TAG, "onClickProduct: type " + type + " categoryPosition1 " + categoryPosition1 + "cp" + (categoryPosition) + " itemPosition1 " + itemPosition1);

                                if (type == 21) {
                                    int quantity = model1.getQuantity() + 1;
                                    int ordConv = model1.getOrdConv();
                                    int balStock = model1.getBalance_stock();
                                    int freeQty = model1.getFreeCount();

                                    // For van sales, an increase goes through isValidlist, which
                                    // is given the conversion factor, the new quantity, the
                                    // balance stock and the free count. When that check fails the
                                    // quantity is left unchanged.
                                    if(vanSalesOrder == 1) {
                                        if(!isValidlist(ordConv, quantity,balStock,freeQty)) {
                                            Toast.makeText(VanSalesOrderActivity.this, "Please select minimum quantity of item 1 ", Toast.LENGTH_SHORT).show();
                                        }else {
                                            model1.setQuantity(quantity);
                                        }
                                    } else {
                                        model1.setQuantity(quantity);
                                    }
                                    if (schemeVisibility == 1 && schemeBased == 0) {
                                        calculateDiscount(model1);
                                    }

                                } else if(type == 22) {

                                    if (schemeVisibility == 1 && schemeBased == 0)
                                        calculateDiscount(model1);

                                } else if(type == 23) {
                                    // Clearing resets the quantity, free count, discounts and CL
                                    // option, so the line no longer meets the cart rule at 717.
                                    model1.setQuantity(0);
                                    model1.setFreeCount(0);
                                    model1.setDiscountPercent(0.0);
                                    model1.setDiscountAmt(0.0);
                                    model1.setClOption(0);

                                } else if(type == 10){
                                    showEditDiscountDialog(model1);
                                } else if(type == 24){
                                    Intent intent = new Intent(VanSalesOrderActivity.this, SelectionActivity.class);
                                    intent.putExtra("selectionList", getUnitConversionList(model1.getId()));
                                    intent.putExtra("index", -3);
                                    // Shares request code 2 with the payment and number pickers;
                                    // the "index" extra (-3 here) is what tells the replies apart.
                                    startActivityForResult(intent, 2);

                                    updateSchemeData(model1);
                                }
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
                        // Screen type 2 uses the super-stockist code; other screen types use
                        // stockistid.
                        cartScreenAdapter.setSuperStockistCode(screenType==2?superStockistCode:stockistid);
                        cartScreenAdapter.notifyDataSetChanged();

                        updateScreen();


                        SanSalesApplication.printUsrLog(TAG,"ScreenTypeValue"+isCartScreen);

                    }

                }

            }
        });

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

        getRandomNumberList();

        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelList, VanSalesOrderActivity.this, new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> products, String categoryName, int categoryPosition1) {
                // A null or empty product list for a category shows the same message, and
                // categoryPosition is left unchanged.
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

        productListAdapter = new ProductListAdapter(productList, this, screenType,0, new OnProductClickListener() {
            @SuppressLint("LogNotTimber")
            @Override
            public void onClickProduct(int position, CategoryModel.ProductModel model, int categoryPosition1, int itemPosition1, int type) {
                currentPosition = position;
                categoryPosition = categoryPosition1;

                SanSalesApplication.printUsrLog(TAG,"onClickProduct: type " + type + " categoryPosition1 " + categoryPosition1 + " itemPosition1 " + itemPosition1);

                // Types 7 and 8 open the same number picker with index -4. The type is stamped on
                // every entry so the reply shows which action started it.
                if (type == 7) {
                    for (SelectionModel m : randomNumberList) {
                        m.setType(type);
                    }
                    Intent intent = new Intent(VanSalesOrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", randomNumberList);
                    intent.putExtra("index", -4);
                    intent.putExtra("inputType", 2);
                    startActivityForResult(intent, 2);

                } else if (type == 8) {
                    for (SelectionModel m : randomNumberList) {
                        m.setType(type);
                    }
                    Intent intent = new Intent(VanSalesOrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", randomNumberList);
                    intent.putExtra("index", -4);
                    intent.putExtra("inputType", 2);
                    startActivityForResult(intent, 2);

                } else if(type == 9){
                    currentPosition = position;
                    categoryPosition = categoryPosition1;
                    Intent intent = new Intent(VanSalesOrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", getUnitConversionList(model.getId()));
                    intent.putExtra("index", -3);
                    startActivityForResult(intent, 2);

                } else if(type == 10){
                    showEditDiscountDialog(model);
                } else if(type == 12){
                    showSchemeDialog(model);
                } else if(type == 20){
                    int quantity = model.getQuantity() + 1;
                    int ordConv = model.getOrdConv();
                    int balStock = model.getBalance_stock();
                    int freeQty = model.getFreeCount();


                    // For van sales, an add that fails isValidlist leaves the quantity and totals
                    // untouched. Outside van sales the add always applies.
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

        // Set before any product loads, so the list filters with the right supplier code and flags
        // from the start.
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
        if (clOptionVisible == 1)
            productListAdapter.setClLabel(Constant.getInstance().getSetup("clcap","CL",dbController));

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

                // The query is lowercased before filtering.
                productListAdapter.getFilter().filter(s.toString().toLowerCase());
            }

        });

        et_search_product.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                Constant.performSearch(et_search_product, VanSalesOrderActivity.this);
                return true;
            }
            return false;
        });


        rv_content.setLayoutManager(new LinearLayoutManager(VanSalesOrderActivity.this, RecyclerView.HORIZONTAL, false));
        rv_content.setAdapter(productCategoryListAdapter);

        rv_product.setLayoutManager(new LinearLayoutManager(this));
        rv_product.setAdapter(productListAdapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rv_cart_screen.setLayoutManager(mLayoutManager);
        // Starts on the full product list; the Proceed tap then swaps in only the selected lines.
        cartScreenAdapter = new CartScreenAdapter(this,productListAdapter.getProductList());

        rv_cart_screen.setAdapter(cartScreenAdapter);
        cartScreenAdapter.setSchemeBased(schemeBased);
        cartScreenAdapter.setSchemeVisibility(schemeVisibility);
        cartScreenAdapter.setStockBaseOrder(stockBasedOrder);
        cartScreenAdapter.setProductRemarksNeed(productRemarksNeed);
        cartScreenAdapter.setScreenType(2);
        cartScreenAdapter.setVanSales(1);
        cartScreenAdapter.setFreeEditNd(freeEditNd);

        // The product area and route target stay hidden while the shimmer runs, and
        // getCurrentStock is started right after.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_rt_target.setVisibility(View.GONE);

        getCurrentStock();
        ll_payment.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
            intent.putExtra("selectionList", paymentfilterList);
            startActivityForResult(intent, 2);

        });



        // Refund Amount Reuse
        cb_reuse_amount.setOnClickListener(v -> {
            // If the refund covers the whole total, it becomes the received amount and the field
            // is locked. Otherwise the field stays editable, and the watcher at 1143 adds the
            // refund to whatever is typed.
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

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Cash shows the amount and payment-type rows. Credit hides them, zeroes payAmt
                // and sets isAdvOrRef to 0. Both unchecking reuse, so a reused refund never
                // carries across a switch.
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
                    // Example with reuse on: a refund of 100, 50 typed and a total of 300 give
                    // payAmt 150. With a refund of 400 against that total, payAmt is 400 whatever
                    // is typed.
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

                    // The advance row appears only when payAmt also exceeds the rounded total. Its
                    // value is payAmt - totalAmount - distAmnt; for example 600 paid on 500 with
                    // 20 off gives 80.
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
                    // Clearing the field resets only the advance text; payAmt keeps its last
                    // value.
                    tv_advance_pay.setText("0");
                }
            }
        });

        swRefund.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // isAdvOrRef: 0 is credit, 1 keeps the excess as an advance, and 2 refunds it.
                // Turning refund on moves the excess from the advance text to the refund text.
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


}
