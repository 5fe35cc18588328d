/*
 * Shows a preview of a saved order and lets the user share it as plain text, share a captured
 * image plus a generated PDF, or print it on a Bluetooth receipt printer. initViews reads setup
 * flags and intent extras, keeps only product lines with a quantity or CL option, builds the
 * free-item summary, and wires the buttons. Each onResume then loads the order lines by trans_slno
 * (getOrderByHierarchy) or by the screen timestamp (getData), and starts a location lookup.
 * getMessage, createPdfMultiPage and printBill all read the same shared state, so they output
 * whatever the views and totals hold at click time. screenType selects the layout, the labels and
 * where party details come from.
 */
package com.melratix.sanfmcg.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.printer.Printama;
import com.melratix.sanfmcg.adapter.FreeScreenAdapter;
import com.melratix.sanfmcg.adapter.HeaderSectionAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.callpreviewitemsModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.ShareUtil;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallPreviewActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy. The static printAlignedString reaches getSpace
     * through this reference, so printing must happen while this activity instance is alive.
     */
    public static CallPreviewActivity mPrint_view_activity;
    /**
     * Bound in initViews. Many of these views are also read back as data: getMessage,
     * createPdfMultiPage and printBill copy their current text, so whatever text is set on screen
     * becomes the content of the shared or printed output.
     */
    TextView tv_distributor_name, tv_sf_name, tv_order_no, tv_retailer_name, tv_mob_no, tv_route, tv_date_time, tv_address,
            tv_whatsapp, tv_ib_message, tv_order_taken_address, tv_total, tv_qty, tv_total_free_qty, tv_qty_label, tv_free_qty_label, tv_discount,
            tv_total_label, tv_order_label, tv_date_label, tv_title, tv_retailer_gst, tv_contact_person, tv_distributor_gst,
            tv_distributor_address, tv_distributor_mob_no, tv_dis_contact_person, tv_ib_print,tv_doc_no,tv_effective_date,
            tv_cash_discount,tv_cl_label,tv_total_value,tv_po_number;

    /**
     * rv_call_preview lists the ordered products in a sectioned adapter; free_call_preview lists
     * the aggregated free items held in final_list.
     */
    RecyclerView rv_call_preview, free_call_preview;
    LinearLayout llt_po_number,llt_doc,ll_pdf_view, ll_total_scheme, ll_total_free_qty, ll_cash_discount,ll_zero_billing;
    NestedScrollView ns_root;
    /**
     * The pattern always gives two decimals and no grouping, e.g. 5 becomes "5.00" and 1234.5
     * becomes "1234.50". This keeps PDF and receipt columns a predictable width.
     */
    NumberFormat formatter = new DecimalFormat("##0.00");
    /**
     * Fields with an "" default can be compared with equals without a null check. distributorName,
     * currentScreenTimeStamp and orderDateTime stay null unless the matching intent extra is
     * present.
     */
    String distributorName, retailerId = "", currentScreenTimeStamp, orderDateTime,poNumber = "", order_taken_address = "",
            retailer = "", routeName = "", Addr1 = "", currentRsfCode = "", companyName = "", billingAddress = "";

    /**
     * Holds only lines whose quantity or CL option is above zero, as filtered in initViews. Every
     * total, the text message, the PDF table and the printed receipt iterate this list in its
     * stored order.
     */
    List<CategoryModel.ProductModel> productModelList = new ArrayList<>();
    /**
     * Free-item summary built in initViews from productModelList. It is assigned only when the
     * categoryModelList extra is present, and printBill prints it after the totals.
     */
    List<OrderActivity.FreeItemDetails> final_list;
    /**
     * Lines returned by the hierarchy call. The list is cleared before each request so that
     * repeated onResume calls do not stack old rows.
     */
    List<callpreviewitemsModel> callpreviewitemsModelList = new ArrayList<>();
    ShimmerFrameLayout shimmerFrameLayout;
    DBController dbController;
    String netAmount = "",orderTakenBY = "",transSlNo = "",secOrdRemark = "";
    /**
     * total_amount, payAmount, advAmount, disPercnt and distAmnt come from intent extras and keep
     * 0 when an extra is absent. taxprice is only written as a side effect of getTotalQty.
     */
    double total_amount = 0, payAmount = 0, advAmount = 0,taxprice = 0,disPercnt = 0,distAmnt = 0;
    /**
     * bitmapNew holds the last image written by saveImage. companyLogoBitmap is the 300x75 copy of
     * the logo drawn at the top of the PDF, and it stays null until the asynchronous logo load
     * finishes.
     */
    Bitmap bitmapNew = null,companyLogoBitmap = null;
    /**
     * Stays 0 when the screenType extra is absent, because the getIntExtra default only applies
     * when the key exists. Values 2, 3, 4 and VAN_SALE branch the behaviour throughout the class.
     */
    int screenType;
    private static final String TAG = CallPreviewActivity.class.getSimpleName();
    String   trans_slno = "", distributorCode = "",advorRefLabel = "",companyNumber;
    /**
     * paperSize is one of 58, 80 or 102 and is reset to 80 whenever the printer dialog opens. When
     * finalNetAmtNotNd is 1, the PDF stops at Net Amount and omits the round-off lines.
     */
    int paperSize = 80,schemeBased = 0,finalNetAmtNotNd = 0;;
    /**
     * All of these are read from setup once in initViews. schemeVisibility 1 shows free quantity
     * and scheme discount, and clOptionVisible 1 adds the CL column in the PDF.
     */
    int schemeVisibility = 0,clOptionVisible = 0,reportType = 0,schemeEditWithBase = 0;
    /**
     * Built only on the pre-Q path by joining the non-empty parts with "-", e.g. retailer "A",
     * route "R" and date "D" give "A-R-D". On Q and later it is set to the current millis.
     */
    String fileName = "";
    /**
     * Subfolder under DCIM that saveImage uses as the MediaStore relative path on Android Q and
     * later.
     */
    String IMAGES_FOLDER_NAME = "receipt";

    /**
     * Compared against screenType in the printBill footer.
     */
    public static final int VAN_SALE = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_preview);
        // Assigned before initViews so that the static printing helpers can reach this instance as
        // soon as the screen exists.
        mPrint_view_activity=this;
        initViews();
    }

    /**
     * Runs once from onCreate. The steps run in order: bind views, read setup, read extras, build
     * the lists and totals, attach click handlers, and then load party details. screenType must
     * already be read from the intent before the list block and the final party-details branch,
     * because both of them test it.
     */
    private void initViews() {
        ImageButton ib_back = findViewById(R.id.menubtn);
        TextView tv_toolbar_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        tv_distributor_name = findViewById(R.id.tv_distributor_name);
        tv_sf_name = findViewById(R.id.tv_sf_name);
        tv_order_no = findViewById(R.id.tv_order_no);
        tv_po_number = findViewById(R.id.tv_po_number);
        llt_po_number = findViewById(R.id.llt_po_number);

        llt_doc = findViewById(R.id.llt_doc);
        tv_doc_no = findViewById(R.id.tv_doc_no);
        tv_effective_date = findViewById(R.id.tv_effective_date);
        tv_retailer_name = findViewById(R.id.tv_retailer_name);
        tv_mob_no = findViewById(R.id.tv_mob_no);
        tv_route = findViewById(R.id.tv_route);
        tv_date_time = findViewById(R.id.tv_date_time);
        tv_address = findViewById(R.id.tv_address);
        rv_call_preview = findViewById(R.id.rv_call_preview);
        free_call_preview = findViewById(R.id.free_details_view);
        tv_whatsapp = findViewById(R.id.tv_whatsapp);
        tv_ib_message = findViewById(R.id.tv_ib_message);
        tv_order_taken_address = findViewById(R.id.tv_order_taken_address);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        ns_root = findViewById(R.id.ns_root);
        ll_pdf_view = findViewById(R.id.ll_pdf_view);
        tv_total = findViewById(R.id.tv_total);
        tv_qty = findViewById(R.id.tv_qty);
        tv_title = findViewById(R.id.tv_title_preview);
        tv_order_label = findViewById(R.id.tv_order_label);
        tv_date_label = findViewById(R.id.tv_date_label);
        tv_total_label = findViewById(R.id.tv_total_label);
        tv_qty_label = findViewById(R.id.tv_qty_label);
        tv_total_free_qty = findViewById(R.id.tv_total_free_qty);
        tv_free_qty_label = findViewById(R.id.tv_free_qty_label);
        tv_retailer_gst = findViewById(R.id.tv_retailer_gst);
        tv_contact_person = findViewById(R.id.tv_contactPerson);
        tv_distributor_mob_no = findViewById(R.id.tv_distributor_mob_no);
        tv_dis_contact_person = findViewById(R.id.tv_dis_contactPerson);
        tv_distributor_gst = findViewById(R.id.tv_distributor_gst);
        tv_distributor_address = findViewById(R.id.tv_distributor_address);
        ImageView iv_company_logo = findViewById(R.id.iv_company_logo);
        tv_ib_print = findViewById(R.id.tv_ib_print);
        tv_discount = findViewById(R.id.tv_discount);
        tv_cash_discount = findViewById(R.id.tv_cash_discount);
        ll_cash_discount = findViewById(R.id.ll_cash_discount);
        tv_total_value = findViewById(R.id.tv_total_value);
        ll_total_scheme = findViewById(R.id.ll_total_scheme);
        ll_total_free_qty = findViewById(R.id.ll_total_free_qty);
        ll_zero_billing = findViewById(R.id.ll_zero_billing);

        tv_toolbar_title.setText("CALL PREVIEW");
        ib_home.setVisibility(View.GONE);
        // Replaces the toolbar menu icon with a back arrow; the click handler below turns it into
        // a back action.
        ib_back.setImageDrawable(getResources().getDrawable(R.drawable.back));

        // Must exist before any getSetup call below, because every setup read goes through this
        // controller.
        dbController = new DBController(this);
        currentRsfCode = Constant.getRsfCode("", this);
        companyName = Constant.getInstance().getSetup("CompanyName", "", dbController);
        companyNumber = Constant.getInstance().getSetup("Company_Number", "", dbController);
        schemeVisibility = Constant.getInstance().getSetup("OfferMode", 0, dbController);
        schemeEditWithBase = Constant.getInstance().getSetup("OfferMode_web", 0, dbController);
        finalNetAmtNotNd = Constant.getInstance().getSetup("finalNetAmtNotNd", 0, dbController);
        // scheme_based is read only when the offer mode is on; otherwise it stays 0 and the
        // adapters get 0.
        if(schemeVisibility == 1){
             schemeBased = Constant.getInstance().getSetup("scheme_based", 0, dbController);
        }
        clOptionVisible = Constant.getInstance().getSetup("Cl_Filter", 0, dbController);
        // The logo loads asynchronously. A PDF generated before onResourceReady fires has no logo,
        // because companyLogoBitmap is still null at that point.
        try {
            String cname = Constant.getInstance().getValue("kUserCompanyShortUrlKey", "");
            if (!(cname == null || cname.equals(""))) {
                Glide.with(this).asBitmap().load(ApiClient.BASE_LOGO + cname + ApiClient.LOGO_END).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The PDF gets a fixed 300x75 copy, scaled without filtering and
                        // regardless of the source aspect ratio. The on-screen ImageView shows the
                        // original bitmap.
                        companyLogoBitmap = Bitmap.createScaledBitmap(resource, 300, 75, false);
                        iv_company_logo.setImageBitmap(resource);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String doc_no = Constant.getInstance().getSetup("doc_no","", dbController);
        // The document row is shown only for a non-blank doc_no. A value made only of spaces fails
        // the trim check and hides the row.
        if(!doc_no.equals("") && !doc_no.trim().isEmpty()){
            llt_doc.setVisibility(View.VISIBLE);
            tv_doc_no.setText(doc_no);
            String effective_from = Constant.getInstance().getSetup("effective_from","", dbController);
            tv_effective_date.setText(effective_from);
        }else{
            llt_doc.setVisibility(View.GONE);
        }

        // Each extra is read only when present, so the field defaults declared above survive for
        // absent keys.
        Intent intent = getIntent();
        if (intent.hasExtra("distributorName")) {
            distributorName = intent.getStringExtra("distributorName");
            tv_distributor_name.setText(String.valueOf(distributorName));
        }
        if (intent.hasExtra("distributorCode")) {
            distributorCode = intent.getStringExtra("distributorCode");
        }
        if (intent.hasExtra("retailerId")) {
            retailerId = intent.getStringExtra("retailerId");
        }
        if (intent.hasExtra("screenType")) {
            screenType = intent.getIntExtra("screenType", 2);
        }

        if (intent.hasExtra("payAmount")) {
            payAmount = intent.getDoubleExtra("payAmount", 0);
        }
        if (intent.hasExtra("AdvAmount")) {
            advAmount = intent.getDoubleExtra("AdvAmount", 0);
        }
        if (intent.hasExtra("isAdvOrRef")) {
            advorRefLabel = intent.getStringExtra("isAdvOrRef");
        }

        if (intent.hasExtra("currentScreenTimeStamp")) {
            currentScreenTimeStamp = intent.getStringExtra("currentScreenTimeStamp");
        }
        if (intent.hasExtra("orderDateTime")) {
            orderDateTime = intent.getStringExtra("orderDateTime");
            tv_date_time.setText(orderDateTime);
        }
        if (intent.hasExtra("order_taken_address")) {
            order_taken_address = intent.getStringExtra("order_taken_address");
        }
        if (intent.hasExtra("total_net_weight")) {
            netAmount = intent.getStringExtra("total_net_weight");
        }
        if (intent.hasExtra("Addr1")) {
            Addr1 = intent.getStringExtra("Addr1");
        }
        if (intent.hasExtra("town_code")) {
            routeName = intent.getStringExtra("town_code");
        }
        if (intent.hasExtra("total_amount")) {
            total_amount = intent.getDoubleExtra("total_amount", 0);
        }
        if (intent.hasExtra("trans_slno")) {
            trans_slno = intent.getStringExtra("trans_slno");
        }

        if (intent.hasExtra("tlDistPercent")) {
            disPercnt = intent.getDoubleExtra("tlDistPercent", 0);
        }
        if (intent.hasExtra("tlDistAmt")) {
            distAmnt = intent.getDoubleExtra("tlDistAmt", 0);
        }
        if (intent.hasExtra("billingAddr")) {
            billingAddress = intent.getStringExtra("billingAddr");
        }
        if (intent.hasExtra("secOrdRemark")) {
            secOrdRemark = intent.getStringExtra("secOrdRemark");
        }

        // An explicit Company_Number extra overrides the value read from setup earlier in this
        // method.
        if (intent.hasExtra("Company_Number")) {
            companyNumber = intent.getStringExtra("Company_Number");
        }
        // Everything in this block depends on the product list extra. Without it productModelList
        // stays empty, final_list stays null, and the quantity, discount and label views keep
        // their layout defaults.
        if (intent.hasExtra("categoryModelList")) {
            // The extra must be a serialized ArrayList of ProductModel, otherwise this cast fails
            // at runtime.
            List<CategoryModel.ProductModel> list = (ArrayList<CategoryModel.ProductModel>) intent.getSerializableExtra("categoryModelList");
            productModelList.clear();
            // Keeps a line when either value is positive, e.g. quantity 0 with CL option 2 is
            // kept, but quantity 0 with CL option 0 is dropped.
            for (CategoryModel.ProductModel productModel : list)
                if (productModel.getQuantity() > 0 || productModel.getClOption() > 0) {
                    productModelList.add(productModel);
                }

            // Aggregates free quantities, but a product's count is merged only when its name
            // matches the entry at index 0 (ignoring case). Trace for A:2, A:3, B:1, A:4 gives
            // [A:5] after two items, then [A:5, B:1], then [A:9, B:1]. For B:1, A:2, A:3 no merge
            // happens and the result is [B:1, A:2, A:3].
            List<OrderActivity.FreeItemDetails> freeItemDetailsList = new ArrayList<>();
            for (int i = 0; productModelList.size() > i; i++) {
                CategoryModel.ProductModel pm = productModelList.get(i);
                int freeCount = productModelList.get(i).getFreeCount();
                List<CategoryModel.Scheme> getSchemeList = pm.getSchemeList();
                OrderActivity.FreeItemDetails details = new OrderActivity.FreeItemDetails();
                if (freeCount > 0) {
                    String Product_name = pm.getName();
                    // The free line uses the first scheme's offer product name when it is
                    // non-empty; otherwise it uses the ordered product's own name.
                    if (getSchemeList.size() > 0 && !getSchemeList.get(0).getOffProdNm().equals("")) {
                        Product_name = getSchemeList.get(0).getOffProdNm();
                    }
                    if (freeItemDetailsList.size() == 0) {
                        details.setFree_Product_Name(Product_name);
                        details.setFree_Qty(freeCount);
                        freeItemDetailsList.add(details);
                    } else if (freeItemDetailsList.size() > 0) {
                        if (freeItemDetailsList.get(0).getFree_Product_Name().equalsIgnoreCase(Product_name)) {
                            int total_count = freeCount + freeItemDetailsList.get(0).getFree_Qty();
                            details.setFree_Product_Name(Product_name);
                            details.setFree_Qty(total_count);
                            freeItemDetailsList.remove(0);
                            freeItemDetailsList.add(0, details);
                        } else {
                            details.setFree_Product_Name(Product_name);
                            details.setFree_Qty(freeCount);
                            freeItemDetailsList.add(details);
                        }
                    }
                }
            }
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
            free_call_preview.setLayoutManager(mLayoutManager);
            free_call_preview.setHasFixedSize(true);

            // Passing the list through LinkedHashSet keeps first-seen order and drops entries that
            // FreeItemDetails.equals treats as equal.
            final_list = new ArrayList<>(new LinkedHashSet<>(freeItemDetailsList));
            FreeScreenAdapter freeScreenAdapter = new FreeScreenAdapter(getBaseContext(), final_list);
            free_call_preview.setAdapter(freeScreenAdapter);

            SectionedRecyclerViewAdapter sectionedAdapter = new SectionedRecyclerViewAdapter();
            // Only types 3 and 4 get the product list here, from the local models. The other types
            // get their list later in getOrderByHierarchy, after server prices are matched.
            if (screenType == 3 || screenType == 4) {
                HeaderSectionAdapter listSectionAdapter = new HeaderSectionAdapter(productModelList, getBaseContext(), R.layout.item_call_preview_header, R.layout.item_call_preview);
                listSectionAdapter.setScreenType(1);
                listSectionAdapter.setSchemeBased(schemeBased);
                // Inside this branch screenType is 3 or 4, so this expression always passes 0.
                listSectionAdapter.setSchemeEditWithBase(screenType == 2 ? schemeEditWithBase : 0);
                listSectionAdapter.setClOptionVisible(clOptionVisible);
                listSectionAdapter.setSchemeVisibility(schemeVisibility);
                sectionedAdapter.addSection(listSectionAdapter);
                RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getBaseContext());
                rv_call_preview.setLayoutManager(mLayoutManager1);
                rv_call_preview.setAdapter(sectionedAdapter);
            }
            // Shows pieces rather than entered units, e.g. 3 boxes with a conversion of 12 show
            // 36.
            tv_qty.setText(getTotalQuantity());
            if (schemeVisibility == 1) {
                ll_total_free_qty.setVisibility(View.VISIBLE);
                ll_total_scheme.setVisibility(View.VISIBLE);
                tv_total_free_qty.setText(getTotalfreeQuantity());
                ll_zero_billing.setVisibility(View.VISIBLE);
                // The scheme discount is the sum of discountAmt over lines with a positive
                // quantity, rounded to two decimals.
                tv_discount.setText(Constant.CURRENCY_SYMBOL + getTotalDiscount());
            } else {
                ll_total_free_qty.setVisibility(View.GONE);
                ll_total_scheme.setVisibility(View.GONE);
                ll_zero_billing.setVisibility(View.GONE);
                // For types 2 and 4, the label written in the cash-discount block below replaces
                // this one.
                if ( screenType == 2){
                    tv_total_label.setText("Total(TV-TCD)");
                }else{
                    tv_total_label.setText("Total(TV)");
                }
            }
            // Hidden first, so only types 2 and 4 show the cash discount row and the label that
            // includes both discounts.
            ll_cash_discount.setVisibility(View.GONE);
            if (screenType == 2 || screenType == 4) {
                tv_cash_discount.setText(Constant.CURRENCY_SYMBOL + distAmnt);
                ll_cash_discount.setVisibility(View.VISIBLE);
                tv_total_label.setText("Total(TV-TSD-TCD)");
            }
        }

        // The order-taker name comes from the cached setup response. getMessage reuses it, and the
        // PDF later strips the label prefix from tv_sf_name.
        orderTakenBY = Constant.getResponseFromArrayValue(dbController.getResponse("setup"), "SF_Name");
        tv_sf_name.setText("Order Taken By: " + orderTakenBY);

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before Android Q the capture needs runtime storage permission, so it goes
                // through checkPermission. On Q and later MediaStore is used and the capture
                // starts at once. Both paths then run saveImage, which chains into the PDF share.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (retailer != null && !retailer.equals("")) {
                        fileName += retailer;
                    }
                    if (routeName != null && !routeName.equals("")) {
                        String s = fileName.equals("") ? "" : "-";
                        fileName += s + routeName;
                    }
                    if (orderDateTime != null && !orderDateTime.equals("")) {
                        String s = fileName.equals("") ? "" : "-";
                        fileName += s + orderDateTime;
                    }
                    checkPermission();
                } else {
                    try {
                        fileName = String.valueOf(System.currentTimeMillis());
                        saveImage(ShareUtil.createBitmap3(ll_pdf_view, ll_pdf_view.getWidth(), ll_pdf_view.getHeight()));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(CallPreviewActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        tv_ib_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getMessage builds the text for the body and is called a second time for the
                // chooser title, so both show the same text.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, getMessage());
                startActivity(Intent.createChooser(sendIntent, getMessage()));
            }
        });
        tv_ib_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs an adapter that is present, enabled and in STATE_ON. On Android 12 and
                // later a denied BLUETOOTH_CONNECT permission triggers a request with code 2
                // instead of opening the paper-size dialog.
                if (isBluetoothAvailable() == false) {
                    Toast.makeText(getApplicationContext(), "Check Bluetooth Connection", Toast.LENGTH_SHORT).show();
                } else if (isBluetoothAvailable() == true) {
                    int permissionCheck = ContextCompat.checkSelfPermission(
                            CallPreviewActivity.this, Manifest.permission.BLUETOOTH_CONNECT);
                    if (permissionCheck == PackageManager.PERMISSION_DENIED
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        ActivityCompat.requestPermissions(CallPreviewActivity.this,
                                new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 2);
                    } else {
                        showPrinterSettingDialog();
                    }
                }
            }
        });
        // The route name from the day plan replaces any town_code extra read earlier. When no plan
        // value is found, the route line is hidden.
        String response = dbController.getResponse("vwMyDayPlan");
        routeName = Constant.getResponseFromArrayValue(response, "ClstrName");
        if (!routeName.equals("")) {
            tv_route.setText("ROUTE : " + routeName);
            tv_route.setVisibility(View.VISIBLE);
        } else {
            tv_route.setVisibility(View.GONE);
        }

        // Types 2 and 4 show both distributor and retailer. getRetailerDetails may set tv_address,
        // but the billing-address check that follows then either replaces it or hides it, so an
        // empty billingAddr hides the retailer's stored address too.
        if (screenType == 2 || screenType == 4) {
            getDistributorDetails();
            getRetailerDetails();
            if (!billingAddress.equals("")) {
                tv_address.setVisibility(View.VISIBLE);
                tv_address.setText(billingAddress);
            } else {
                tv_address.setVisibility(View.GONE);
            }
        } else {
            // The other types show only the supplying party, right-aligned. Type 3 takes it from
            // the cached supplier list and the rest from the distributor master.
            tv_distributor_name.setGravity(Gravity.END);
            tv_distributor_gst.setGravity(Gravity.END);
            tv_distributor_mob_no.setGravity(Gravity.END);
            tv_distributor_address.setGravity(Gravity.END);
            if(screenType == 3)
                getSupplierList();
            else
                getDistributorDetails();
        }
    }

    /**
     * Returns true only when a default adapter exists, is enabled and reports STATE_ON. A device
     * with no Bluetooth hardware yields a null adapter and returns false.
     */
    public boolean isBluetoothAvailable(){
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        if ( bt != null //Check the Bluetooth Adapter is Available or not
                && bt.isEnabled()
                && bt.getState() == BluetoothAdapter.STATE_ON){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Requests the saved order's lines by serial number with action get/callpreviewhierarchy and
     * the current screenType. It sums the line values and rebuilds the product list from the local
     * models whose price matches the server's price, then fills the totals. The shimmer stays
     * visible until the response arrives.
     */
    private void getOrderByHierarchy(String sfCode) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        JSONArray jsonArray = new JSONArray();
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/callpreviewhierarchy");
        jsonParams.put("type", screenType);
        jsonParams.put("Trans_SlNo", sfCode);

        callpreviewitemsModelList.clear();
        // The observer is tied to this activity's lifecycle, so callbacks are delivered only while
        // it is at least started.
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        commonViewModel.getData(Constant.toRequestBody(jsonArray), jsonParams, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                try {
                    if (shimmerFrameLayout != null) {
                        ns_root.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                    }
                    // A ResponseBody can be read only once; data is trimmed so that "[]" with
                    // surrounding whitespace is still recognised as empty.
                    String data = response.string().trim();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getData " + data);

                    if (data != null && !data.equals("") && !data.equals("[]")) {
                        JSONArray array = new JSONArray(data);
                        double total_value = 0;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            callpreviewitemsModel model = new callpreviewitemsModel();
                            // Each row's value feeds both the model and the running total_value
                            // used for the totals below.
                            double Total = obj.getDouble("value");
                            model.setTotal(Total);
                            model.setRate(obj.getDouble("price"));

                            // MRP and the margin flag are read only for type 2, which is the only
                            // type whose price check uses them.
                            if(screenType == 2){
                                model.setMrpPrice(obj.getDouble("mrp_price"));
                                model.setIsMarginBased(obj.getInt("isMarginRate"));
                            }

                            if (screenType == 2) {
                                // Read on every row, so the last row's po_number is kept. The row
                                // is shown only when the po_num_nd setup is 1 and the number is
                                // not blank.
                                poNumber = obj.getString("po_number");
                                int po_num_nd = Constant.getInstance().getSetup("po_num_nd",0, dbController);
                                if(po_num_nd == 1 && !poNumber.trim().isEmpty()){
                                    llt_po_number.setVisibility(View.VISIBLE);
                                    tv_po_number.setText(obj.getString("po_number"));
                                }else{
                                    llt_po_number.setVisibility(View.GONE);
                                }
                            }

                            tv_order_no.setText(sfCode);
                            model.setProductcode(obj.getString("Product_Code"));
                            callpreviewitemsModelList.add(model);
                            total_value += Total;
                        }
                        // Walks the server rows in order and, for each, adds the first local
                        // product with the same code and matching price. The break stops at that
                        // first match. Products without a matching row are left out, so the
                        // displayed list follows the server's row order.
                        List<CategoryModel.ProductModel> productList = new ArrayList<>();
                        for (callpreviewitemsModel model : callpreviewitemsModelList) {
                            for (int i=0; productModelList.size() > i; i++) {
                                if (model.getProductcode().equals(productModelList.get(i).getId())) {
                                    if(validateProductPrice(model.getRate(),i,model.getMrpPrice(),model.getIsMarginBased())){
                                        productList.add(productModelList.get(i));
                                        break;
                                    }
                                }
                            }
                        }
                        SectionedRecyclerViewAdapter sectionedAdapter = new SectionedRecyclerViewAdapter();
                        HeaderSectionAdapter listSectionAdapter = new HeaderSectionAdapter(productList, getBaseContext(), R.layout.item_call_preview_header, R.layout.item_call_preview);
                        listSectionAdapter.setScreenType(1);
                        listSectionAdapter.setSchemeBased(schemeBased);
                        listSectionAdapter.setSchemeEditWithBase(screenType == 2 ? schemeEditWithBase : 0);
                        listSectionAdapter.setSchemeVisibility(schemeVisibility);
                        listSectionAdapter.setClOptionVisible(clOptionVisible);
                        sectionedAdapter.addSection(listSectionAdapter);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext());
                        rv_call_preview.setLayoutManager(mLayoutManager);
                        rv_call_preview.setAdapter(sectionedAdapter);

                        // Shows the gross value: the server line sum plus the local scheme
                        // discount, e.g. lines totalling 900 with a 100 discount show 1000.
                        tv_total_value.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(total_value + Double.parseDouble(getTotalDiscount())));

                        // Types 2 and 4 also subtract the cash discount from the intent, e.g. 900
                        // - 50 shows 850; the other types show the plain line sum.
                        if (screenType == 2 || screenType == 4) {
                            tv_total.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(total_value-distAmnt));
                        }else{
                            tv_total.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(total_value));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CallPreviewActivity.this, "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Compares the server rate with the local price field that fits the screen: the SS base rate
     * for type 3, the MRP for type 2 margin lines (flag 1), the retailer price for other type 2
     * lines, and the distributor price otherwise. Matching is exact, with no tolerance for
     * rounding.
     */
    private Boolean validateProductPrice(Double modelRate,Integer index,Double modelMrpPrice,Integer isMarginBased) {
        Boolean valid = false;

        if(screenType == 3){
            if(modelRate == productModelList.get(index).getSsBaseRate())
                valid = true;
        } else if(screenType == 2){
            if(isMarginBased == 1){
                // The local MRP is held as a string and parsed here, so a non-numeric value
                // throws, and the exception is handled by the onChanged catch.
                if(modelMrpPrice == Double.parseDouble(productModelList.get(index).getMrpPrice()))
                    valid = true;
            }else{
                if(modelRate == productModelList.get(index).getRetailerPrice())
                    valid = true;
            }
        }
        else{
            if(modelRate == productModelList.get(index).getDistributorPrice())
                valid = true;
        }

        return valid;
    }

    /**
     * Sums free counts and skips null ones, e.g. 2, null and 3 give "5". It counts every kept
     * line, including CL-only lines.
     */
    private String getTotalfreeQuantity() {
        Integer totalQuantity = 0;
        for (CategoryModel.ProductModel item : productModelList) {
            if (item.getFreeCount() != null) {
                totalQuantity = totalQuantity + item.getFreeCount();
            }
        }
        return String.valueOf(totalQuantity);
    }

    /**
     * Only lines with a positive quantity contribute. The result is a rounded string that callers
     * parse back into a double to add to other totals.
     */
    private String getTotalDiscount() {
        double tot = 0.0;
        for (CategoryModel.ProductModel item : productModelList) {
            if (!(item.getQuantity() <= 0)) {
                tot = tot + item.getDiscountAmt();
            }
        }
        return String.valueOf(Constant.roundTwoDecimals(tot));
    }

    /**
     * Converts each line to pieces with the order conversion factor; a null quantity counts as 0,
     * e.g. 2 x 12 + 1 x 6 gives "30".
     */
    private String getTotalQuantity() {
        int quantity = 0;
        for (CategoryModel.ProductModel item : productModelList) {
            quantity = quantity + (item.getQuantity() != null ? item.getQuantity() * item.getOrdConv() : 0);
        }
        return String.valueOf(quantity);
    }

    /**
     * Per line the value is pieces x price - discount + tax, e.g. 2 x 6 x 10 = 120, minus 5, plus
     * 6 gives 121. Lines with a null or non-positive quantity are skipped.
     */
    private String getTotalAmt() {
        double price = 0.0;
        for (CategoryModel.ProductModel item : productModelList) {
            if (!(item.getQuantity() == null || item.getQuantity() <= 0)) {
                price = price + (item.getQuantity() * item.getOrdConv() * item.getPrice()) - item.getDiscountAmt() + item.getTaxAmt();
            }
        }
        return String.valueOf(Constant.roundTwoDecimals(price));
    }

    /**
     * Builds the share text: party lines, a column header, then one block per product and the
     * totals. When the call_Rate_Nd setup is 1, the rate, value and money totals are left out. The
     * free-quantity column appears only when the scheme mode is on.
     */
    private String getMessage() {
        StringBuilder message = new StringBuilder();
        message.append(Constant.getInstance().getSetup("StkCap", "Distributor", dbController));
        message.append(" : ").append(distributorName).append("\n");
        message.append(Constant.getInstance().getSetup("DrCap", "Retailer", dbController));
        message.append(" : ").append(retailer).append("\n");
        message.append(tv_mob_no.getText().toString()).append("\n");
        // The caption is joined to "Address" with no space between them.
        message.append(Constant.getInstance().getSetup("DrCap", "Retailer", dbController) + "Address");
        message.append(" : ").append(tv_address.getText().toString()).append("\n");
        message.append(Constant.getInstance().getSetup("StkRoute", "Route", dbController));
        message.append(" : ").append(routeName).append("\n");
        message.append("---------------------").append("\n");
        message.append("Product Name").append("\n");
        if(Constant.getInstance().getSetup("call_Rate_Nd", 0, dbController) == 1){
            if(schemeVisibility == 1){
                message.append("Qty  |  Unit  |    FreeQty");
            }else{
                message.append("Qty  |  Unit");
            }
        }
        else{
            if(schemeVisibility == 1){
                message.append("Rate  |  Qty  |  Unit  |    FreeQty  |  Value");
            }else{
                message.append("Rate  |  Qty  |  Unit  |  Value");
            }
        }

        message.append("\n").append("---------------------").append("\n");
        // This count adds raw entered quantities without the conversion factor, so it can differ
        // from the piece total shown on screen.
        Integer totalQuantity = 0;
        for (CategoryModel.ProductModel item : productModelList) {
            message.append(item.getName()).append("\n");
            if(Constant.getInstance().getSetup("call_Rate_Nd", 0, dbController) == 1){
                if(schemeVisibility == 1){
                    message.append(item.getQuantity()+ "  |  " +item.getProductUnitName()+ "  |  " +item.getFreeCount());
                }else{
                    message.append(item.getQuantity()+ "  |  " +item.getProductUnitName());
                }
            }else{
                if(schemeVisibility == 1){
                    // The empty cell between unit and free count keeps the row aligned with the
                    // five-label header.
                    message.append(item.getPrice()+ "  |  " +item.getQuantity()+ "  |  " +item.getProductUnitName()+ "  |    |  " +
                            item.getFreeCount()+  "  |  " + Constant.roundTwoDecimals(item.getTotalAmount())  );
                }else{
                    message.append(item.getPrice()+ "  |  " +item.getQuantity()+ "  |  " +
                            item.getProductUnitName()+ "  |  " + item.getTotalAmount());
                }

            }
            message.append("\n");
            totalQuantity = totalQuantity + item.getQuantity();
            // The CL caption from setup is followed directly by the value on its own line, only
            // for lines with a CL option above zero.
            if(item.getClOption() > 0){
                message.append(Constant.getInstance().getSetup("clcap", "CL", dbController));
                message.append(item.getClOption());
                message.append("\n");
            }
            message.append("----------------------").append("\n");
        }
        message.append("Order Taken By : ").append(orderTakenBY).append("\n");
        message.append("Total Item : ").append(String.valueOf(productModelList.size())).append("\n");
        message.append("Total Qty : ").append(totalQuantity).append("\n");
        if(Constant.getInstance().getSetup("call_Rate_Nd", 0, dbController) == 0){
            // Total Value adds the scheme discount back onto getTotalAmt, so it shows the value
            // before scheme discount. Net Amount is the total_amount passed in by the intent, not
            // a recomputed figure.
            message.append("Total Value : ").append(Constant.roundTwoDecimals(Double.parseDouble(getTotalAmt()) + Double.parseDouble(getTotalDiscount()))).append("\n");
            if(schemeVisibility == 1){
                message.append("Total Scheme Discount : ").append(getTotalDiscount()).append("\n");
            }
            if(screenType == 2 || screenType == 4){
                message.append("Total Cash Discount Price : ").append(distAmnt).append("\n");
            }
            message.append("Net Amount : ").append(total_amount).append("\n");
        }
        return message.toString();
    }

    /**
     * Scans the cached retailer master for the entry whose id matches retailerId and stops at the
     * first match. Each detail view is shown only when its key exists with a non-empty value. The
     * name is also copied to retailer for getMessage.
     */
    private void getRetailerDetails() {
        String response = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (!(response == null || response.equals(""))) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    if (id.equals(retailerId)) {
                        if (jsonObject.has("name") && !jsonObject.getString("name").equals("")) {
                            String name = retailer = jsonObject.getString("name");
                            tv_retailer_name.setText(name);
                            tv_retailer_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_retailer_name.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("ContactPersion") && !jsonObject.getString("ContactPersion").equals("")) {
                            String Contact_Person = jsonObject.getString("ContactPersion");
                            tv_contact_person.setText("Contact Person : " + Contact_Person);
                            tv_contact_person.setVisibility(View.VISIBLE);
                        } else {
                            tv_contact_person.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("gst") && !jsonObject.getString("gst").equals("")) {
                            String gst = jsonObject.getString("gst");
                            tv_retailer_gst.setText("GST : " + gst);
                            tv_retailer_gst.setVisibility(View.VISIBLE);
                        } else {
                            tv_retailer_gst.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("Mobile_Number") && !jsonObject.getString("Mobile_Number").equals("")) {
                            // Only the first number is shown when the field holds several numbers
                            // separated by commas.
                            String mob_no = getName(jsonObject.getString("Mobile_Number"));
                            tv_mob_no.setText("Mob No : " + mob_no);
                            tv_mob_no.setVisibility(View.VISIBLE);
                        } else {
                            tv_mob_no.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("ListedDr_Address1") && !jsonObject.getString("ListedDr_Address1").equals("")) {
                            String listedDrAdd1 = jsonObject.getString("ListedDr_Address1");
                            tv_address.setVisibility(View.VISIBLE);
                            tv_address.setText(listedDrAdd1);
                        } else {
                            tv_address.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns the text before the first comma, e.g. "111,222" gives "111". A string with no comma
     * is returned whole.
     */
    public String getName(String number) {
        String[] withName = number.split("\\,");
        String mobile_number = withName[0];
        return mobile_number;
    }

    /**
     * Same lookup pattern as getRetailerDetails, but against the distributor master and
     * distributorCode. An absent or empty cache leaves the views as they are.
     */
    private void getDistributorDetails() {
        String response = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (!(response == null || response.equals(""))) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    if (id.equals(distributorCode)) {
                        if (jsonObject.has("name") && !jsonObject.getString("name").equals("")) {
                            String name = jsonObject.getString("name");
                            tv_distributor_name.setText(name);
                            tv_distributor_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_distributor_name.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("contact_person") && !jsonObject.getString("contact_person").equals("")) {
                            String contact_person = jsonObject.getString("contact_person");
                            tv_dis_contact_person.setText("Contact Person : " +contact_person);
                            tv_dis_contact_person.setVisibility(View.VISIBLE);
                        } else {
                            tv_dis_contact_person.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("GSTN") && !jsonObject.getString("GSTN").equals("")) {
                            String gst = jsonObject.getString("GSTN");
                            tv_distributor_gst.setText("GST No : " +gst);
                            tv_distributor_gst.setVisibility(View.VISIBLE);
                        } else {
                            tv_distributor_gst.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("mobile") && !jsonObject.getString("mobile").equals("")) {
                            String mob_no = jsonObject.getString("mobile");
                            tv_distributor_mob_no.setText("Mob No : " +mob_no);
                            tv_distributor_mob_no.setVisibility(View.VISIBLE);
                        } else {
                            tv_distributor_mob_no.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("addrs") && !jsonObject.getString("addrs").equals("")) {
                            String addrs = jsonObject.getString("addrs");
                            tv_distributor_address.setText(addrs);
                            tv_distributor_address.setVisibility(View.VISIBLE);
                        } else {
                            tv_distributor_address.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the supplier by distributorCode in the locally stored supplier response. A found
     * name also replaces distributorName, so the shared message uses it. No contact person is
     * shown on this path.
     */
    private void getSupplierList() {
        String response = dbController.getResponse("supplier");
        if (!(response == null || response.equals(""))) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    if (id.equals(distributorCode)) {
                        if (jsonObject.has("name") && !jsonObject.getString("name").equals("")) {
                            String name = distributorName = jsonObject.getString("name");
                            tv_distributor_name.setText(name);
                            tv_distributor_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_distributor_name.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("GSTN") && !jsonObject.getString("GSTN").equals("")) {
                            String gst = jsonObject.getString("GSTN");
                            tv_distributor_gst.setText("GST No : " +gst);
                            tv_distributor_gst.setVisibility(View.VISIBLE);
                        } else {
                            tv_distributor_gst.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("mobile") && !jsonObject.getString("mobile").equals("")) {
                            String mob_no = jsonObject.getString("mobile");
                            tv_distributor_mob_no.setText("Mob No : " +mob_no);
                            tv_distributor_mob_no.setVisibility(View.VISIBLE);
                        } else {
                            tv_distributor_mob_no.setVisibility(View.GONE);
                        }
                        if (jsonObject.has("addrs") && !jsonObject.getString("addrs").equals("")) {
                            String addrs = jsonObject.getString("addrs");
                            tv_distributor_address.setText(addrs);
                            tv_distributor_address.setVisibility(View.VISIBLE);
                        } else {
                            tv_distributor_address.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always returns RESULT_OK with closeActivity set to true, so the calling screen receives the
     * flag both from the toolbar arrow and from the system back action.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on every resume, including the return from a share chooser, so the order data is
     * fetched again and the location is looked up again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A serial number from the intent selects the hierarchy query; otherwise getData looks the
        // order up by the screen timestamp.
        if(!trans_slno.equals("")){
            getOrderByHierarchy(trans_slno);
        }else{
            getData();
        }
        try {
            // The progress dialog is cancelled in the location callback, before the null check, so
            // it closes whether or not a location arrives.
            ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.getting_location));
            new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                @Override
                public void OnLocationRecived(Location location) {
                    ProgressDialog.cancel();
                    if (location == null) {
                        Toast.makeText(CallPreviewActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Guards against a callback that arrives after onDestroy has cleared the view
                    // fields.
                    if (tv_order_taken_address != null) {
                        tv_order_taken_address.setText(getAddress(location));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the screen timestamp as CallPreviewEkey with action dcr/save, together with the
     * division, SF code and designation. From a successful response it takes the first Output row
     * for the order number and order value. getTotalAmt is used when the server reports no value.
     */
    private void getData() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CallPreviewEkey", currentScreenTimeStamp);
        jsonArray.add(jsonObject);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.saveJSONArray(Constant.toRequestBody(jsonArray), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (shimmerFrameLayout != null) {
                        ns_root.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                    }

                    // A null body makes this throw; the outer catch then shows the "Exception 2"
                    // toast.
                    String data = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getData " + data);

                    if (data != null) {
                        try {
                            JSONObject object = new JSONObject(data);
                            if (object.getBoolean("success")) {
                                JSONArray jsonArray1 = object.getJSONArray("Output");
                                if (jsonArray1.length() > 0) {
                                    JSONObject obj = jsonArray1.getJSONObject(0);
                                    if (obj.has("Trans_Sl_No")) {
                                        transSlNo = obj.getString("Trans_Sl_No");
                                        tv_order_no.setText(transSlNo);
                                    }
                                    // A value of "" or "0" falls back to the locally computed
                                    // amount. In the server-value branch tv_total_value is shown
                                    // without the currency symbol.
                                    if (obj.has("Order_Value") && !obj.getString("Order_Value").equals("")
                                            && !obj.getString("Order_Value").equals("0")) {
                                        netAmount = obj.getString("Order_Value");
                                        tv_total.setText(Constant.CURRENCY_SYMBOL+Constant.roundTwoDecimals(Double.parseDouble(netAmount)));
                                        tv_total_value.setText(String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(getTotalAmt()))));
                                    } else {
                                        tv_total.setText(Constant.CURRENCY_SYMBOL+Constant.roundTwoDecimals(Double.parseDouble(getTotalAmt())));
                                        tv_total_value.setText(Constant.CURRENCY_SYMBOL+Constant.roundTwoDecimals(Double.parseDouble(getTotalAmt())));
                                    }
                                }
                            } else {
                                // On a false success flag the user sees a toast with that flag,
                                // and the totals are not updated.
                                Toast.makeText(CallPreviewActivity.this, "Response : " + object.getBoolean("success"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(CallPreviewActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(CallPreviewActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CallPreviewActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // On failure only the shimmer is hidden; ns_root is not made visible in this
                // branch.
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(CallPreviewActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests the permissions from PermissionUtils and captures ll_pdf_view only when all are
     * granted. A rationale request simply continues the prompt. A denial does nothing further.
     */
    public void checkPermission() {
        Dexter.withContext(this)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            try {
                                saveImage(ShareUtil.createBitmap3(ll_pdf_view, ll_pdf_view.getWidth(), ll_pdf_view.getHeight()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system dialog show again instead of
                        // cancelling it.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, named after the current millis. On Q and later
     * it goes through MediaStore into DCIM/receipt; before Q it goes into the app's own Pictures
     * directory. The stream is flushed and closed, and then the PDF is built and shared.
     */
    private void saveImage(Bitmap bmp) throws IOException {
        OutputStream fos;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + IMAGES_FOLDER_NAME);
            // insert creates the MediaStore row first, and the stream is then opened on the
            // returned Uri.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            bitmapNew = bmp;
        } else {
            // getExternalFilesDir normally creates the directory, and the mkdir call covers the
            // case where it is still missing.
            String imagesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
            File file = new File(imagesDir);
            if (!file.exists()) {
                boolean mkdir = file.mkdir();
            }
            File image = new File(file, String.valueOf(System.currentTimeMillis()) + ".jpg");
            fos = new FileOutputStream(image);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            bitmapNew = bmp;
        }
        fos.flush();
        fos.close();
        // Runs only after a successful image write, because any IOException above propagates to
        // the caller and skips the PDF.
        createPdfMultiPage();
    }

    /**
     * Reverse-geocodes one result and joins the comma-separated parts of its first address line
     * without separators. For example "12 Main St, Town" becomes "12 Main St Town", because the
     * leading space of each part is kept. On any failure, including a missing result, it returns
     * an empty string.
     */
    private String getAddress(Location location) {
        StringBuilder address = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(Constant.getLatitude(location), Constant.getLongitude(location), 1);
            try {
                if (addresses.size() > 0) {
                    String[] ad = addresses.get(0).getAddressLine(0).split(",");
                    for (String string : ad) {
                        String add = string;
                        address.append(add);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address.toString();
    }

    @Override
    protected void onDestroy() {
        // Clears the view and data references. The callbacks above check some of these for null,
        // e.g. the location callback and the shimmer guards.
        tv_distributor_name = null;
        tv_sf_name = null;
        tv_order_no = null;
        tv_retailer_name = null;
        tv_mob_no = null;
        tv_route = null;
        tv_date_time = null;
        tv_address = null;
        rv_call_preview = null;
        tv_whatsapp = null;
        tv_ib_message = null;
        tv_order_taken_address = null;
        distributorName = null;
        retailerId = null;
        currentScreenTimeStamp = null;
        orderDateTime = null;
        order_taken_address = null;
        productModelList = null;
        dbController = null;
        netAmount = null;
        orderTakenBY = null;
        transSlNo = null;
        retailer = null;
        routeName = null;
        shimmerFrameLayout = null;
        ns_root = null;
        ll_pdf_view = null;
        tv_total = null;
        tv_qty = null;
        tv_total_free_qty = null;
        tv_title = null;
        tv_order_label = null;
        tv_date_label = null;
        tv_total_label = null;
        tv_qty_label = null;
        tv_free_qty_label = null;
        tv_discount = null;
        Addr1 = null;
        currentRsfCode = null;
        tv_ib_print = null;
        mPrint_view_activity = null;
        super.onDestroy();
    }

    /**
     * Draws a 600x800 PDF page with a cursor y that moves down as rows are drawn. The page shows
     * the logo, the party blocks, the order info, a product table (with or without the scheme
     * layout), the totals and the remarks. A new page starts when the cursor nears the bottom. The
     * file replaces the previous one in Documents/sansales and is shared through FileProvider.
     */
    private void createPdfMultiPage() {
        try {
            int pagecreated = 1;
            PdfDocument document = new PdfDocument();
            // The same PageInfo is reused for each new page, so every page has the same size and
            // page number 1.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(600, 800, pagecreated).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            // x is the left margin; y is set by the first optional row below.
            int x=10, y;
            if (companyLogoBitmap != null) {
                canvas.drawBitmap(companyLogoBitmap, 150, 10, paint);
            }

            canvas.drawText(tv_title.getText().toString(), 265, 110, paint);
            paint.setColor(getResources().getColor(R.color.call_preview_text2));
            canvas.drawText(tv_distributor_name.getText().toString(), x+15, 140, paint);
            // Each optional party line is drawn only when its view has text and moves the cursor
            // 20 points, e.g. GST, mobile and address present give y = 180 + 20 + 20 = 220 before
            // the retailer block.
            if(!tv_distributor_gst.getText().toString().equals("")) {
                canvas.drawText(tv_distributor_gst.getText().toString(), x+15, 160, paint);
                y = 180;
            } else {
                y = 160;
            }
            if(!tv_dis_contact_person.getText().toString().equals("")) {
                canvas.drawText(tv_dis_contact_person.getText().toString(), x+15, y, paint);
                y = y+20;
            }
            if(!tv_distributor_mob_no.getText().toString().equals("")) {
                canvas.drawText(tv_distributor_mob_no.getText().toString(), x+15, y, paint);
                y = y+20;
            }
            if(!tv_distributor_address.getText().toString().equals("")) {
                canvas.drawText(tv_distributor_address.getText().toString(), x+15, y, paint);
                y = y+20;
            }
            if(!tv_retailer_name.getText().toString().equals("")){
                canvas.drawText(tv_retailer_name.getText().toString(), x+15, y, paint);
                y = y+20;
            }
            if(!tv_retailer_gst.getText().toString().equals("")){
                canvas.drawText(tv_retailer_gst.getText().toString(), x+15, y, paint);
                y = y+20;
            }
            if(!tv_contact_person.getText().toString().equals("")){
                canvas.drawText(tv_contact_person.getText().toString(), x+15, y, paint);
                y = y+20;
            }
            if(!tv_mob_no.getText().toString().equals("")){
                canvas.drawText(tv_mob_no.getText().toString(), x+15, y, paint);
                y = y+20;
            }
            paint.setColor(getResources().getColor(R.color.call_preview_text3));
            // The route is drawn even when it is empty, so a blank line still takes its place
            // above the order-taker row.
            canvas.drawText(tv_route.getText().toString(), x+15, y, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText("Order Taken By:", x+15, y+20, paint);
            paint.setColor(getResources().getColor(R.color.call_preview_text3));
            // Removes the on-screen label so only the name is drawn beside the separately drawn
            // label.
            String s = tv_sf_name.getText().toString().replace("Order Taken By:","");
            String orderTakenBy = s;
            canvas.drawText(orderTakenBy, 110, y+20, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText("Order No. : ", x+15, y+40, paint);
            paint.setColor(getResources().getColor(R.color.call_preview_text3));
            canvas.drawText(tv_order_no.getText().toString(), 80, y+40, paint);
            paint.setColor(getResources().getColor(R.color.call_preview_text2));
            canvas.drawText(tv_date_time.getText().toString(), 470, y+40, paint);
            y = y+60;
            // Mirrors the on-screen PO rule: drawn only when the setup flag is 1 and poNumber is
            // not blank.
            if(Constant.getInstance().getSetup("po_num_nd",0, dbController) == 1 && poNumber != null && !poNumber.trim().isEmpty()) {
                paint.setColor(Color.BLACK);
                canvas.drawText("po Number : ", x+15, y, paint);
                paint.setColor(getResources().getColor(R.color.call_preview_text3));
                canvas.drawText(poNumber, 90, y, paint);
                y = y+20;
            }

            String did = Constant.getInstance().getSetup("doc_no","", dbController);
            // The doc number and effective date are drawn only when doc_no equals this exact code;
            // other non-blank values appear on screen but not in the PDF.
            if(did.equals("MTG-04-003")) {
                paint.setColor(Color.BLACK);
                canvas.drawText("Doc Number : ", x + 15, y, paint);
                paint.setColor(getResources().getColor(R.color.call_preview_text3));
                String doc_no = Constant.getInstance().getSetup("doc_no", "", dbController);
                canvas.drawText(doc_no, 110, y, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText("Effective From : ", x + 15, y + 20, paint);
                paint.setColor(getResources().getColor(R.color.call_preview_text3));
                String effective_from = Constant.getInstance().getSetup("effective_from", "", dbController);
                canvas.drawText(effective_from, 110, y + 20, paint);
                y = y + 40;
            }
            if(screenType == 2){
                paint.setColor(Color.BLACK);
                canvas.drawText("Address : ", x+15, y, paint);
                paint.setColor(getResources().getColor(R.color.call_preview_text3));
                // Wraps the address into 60-character lines. The strLen argument is clamped to the
                // text length, so the extra 20 adds nothing, e.g. 130 characters give 3 lines and
                // move y by 60.
                String[] lines = Split(tv_address.getText().toString(),60,tv_address.getText().toString().length()+20);
                for (int i = 0; i < lines.length; i++) {
                    System.out.println("lines["+i+"]: (len: "+lines[i].length()+") : "+lines[i]);
                    canvas.drawText(lines[i], 75, y, paint);
                    y = y+20;
                }
            }
            // The header sits 20 points below the last detail row. A thin black line is drawn
            // first, then a 50-point stroke in the header colour over it, which forms a band
            // centred on headerY for the column titles.
            int headerY = y+20;
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(2);
            canvas.drawLine(0, headerY, 600, headerY, paint);

            paint.setTextSize(10);
            paint.setColor(getResources().getColor(R.color.call_preview_header_bg));
            paint.setTextSize(10);
            paint.setStrokeWidth(50);
            canvas.drawLine(0, headerY, 600, headerY, paint);
            paint.setColor(Color.BLACK);
            // The scheme layout puts each product name on one row and its numbers on a second row.
            // The CL column, when enabled, pushes the Free to Value columns 50 points right.
            if(schemeVisibility == 1){
                canvas.drawText("Product", 10, headerY, paint);
                int columnY = y+35;
                if(Constant.getInstance().getSetup("call_Rate_Nd", 0,
                        dbController) == 1){
                    canvas.drawText("Uom", 10, columnY, paint);
                    canvas.drawText("Qty", 110, columnY, paint);
                    canvas.drawText("Pcs", 210, columnY, paint);
                    canvas.drawText("Free", 360, columnY, paint);
                }else{
                    canvas.drawText("Rate", x, columnY, paint);
                    canvas.drawText("Uom", 110, columnY, paint);
                    canvas.drawText("Qty", 210, columnY, paint);
                    canvas.drawText("Pcs", 310, columnY, paint);
                    if(clOptionVisible == 1){
                        canvas.drawText(Constant.getInstance().getSetup("clcap", "CL",
                                dbController), 360, columnY, paint);
                        canvas.drawText("Free", 410, columnY, paint);
                        canvas.drawText("Disc", 460, columnY, paint); // Discount //
                        canvas.drawText("Tax", 510, columnY, paint);
                        canvas.drawText("Value", 560, columnY, paint);
                    }else{
                        canvas.drawText("Free", 360, columnY, paint);
                        canvas.drawText("Disc", 410, columnY, paint); // Discount //
                        canvas.drawText("Tax", 460, columnY, paint);
                        canvas.drawText("Value", 510, columnY, paint);
                    }
                }

                // Each item draws its name at y+10 and details at y+25. If y+175 reaches 800, a
                // new page starts with y at 10 and no header; otherwise y becomes itemY. E.g.
                // y=300 draws at 310 and 325, and the next name is at 335. A break happens once y
                // reaches 625.
                y = y + 45;
                paint.setTextSize(8);
                for(int i=0; i<productModelList.size(); i++){
                    paint.setColor(Color.BLACK);
                    canvas.drawText(""+productModelList.get(i).getName(), 10, y+10, paint);
                    int itemY = y+25;
                    paint.setColor(Color.BLACK);
                    if(Constant.getInstance().getSetup("call_Rate_Nd", 0, dbController) == 1){
                        canvas.drawText(""+productModelList.get(i).getProductUnitName(), 10, itemY, paint);
                        canvas.drawText(""+productModelList.get(i).getQuantity(), 110, itemY, paint);
                        canvas.drawText(""+productModelList.get(i).getQuantity()*productModelList.get(i).getOrdConv(),
                                210, itemY, paint);
                        canvas.drawText(""+productModelList.get(i).getFreeCount(), 360, itemY, paint);
                    }else{
                        canvas.drawText(""+formatter.format(productModelList.get(i).getPrice()), 10, itemY, paint);
                        canvas.drawText(""+productModelList.get(i).getProductUnitName(), 110, itemY, paint);
                        canvas.drawText(""+productModelList.get(i).getQuantity(), 210, itemY, paint);
                        canvas.drawText(""+productModelList.get(i).getQuantity()*productModelList.get(i).getOrdConv(),
                                310, itemY, paint);
                        if(clOptionVisible == 1){
                            canvas.drawText(""+productModelList.get(i).getClOption(), 360, itemY, paint);
                            canvas.drawText(""+productModelList.get(i).getFreeCount(), 410, itemY, paint);
                            canvas.drawText(""+formatter.format(productModelList.get(i).getDiscountAmt()), 460, itemY, paint);
                            canvas.drawText(""+formatter.format(productModelList.get(i).getTaxAmt()), 510, itemY, paint);
                            canvas.drawText(""+ formatter.format(productModelList.get(i).getTotalAmount()), 560, itemY, paint);
                        }else{
                            canvas.drawText(""+productModelList.get(i).getFreeCount(), 360, itemY, paint);
                            canvas.drawText(""+formatter.format(productModelList.get(i).getDiscountAmt()), 410, itemY, paint); //Discount//
                            canvas.drawText(""+formatter.format(productModelList.get(i).getTaxAmt()), 460, itemY, paint);
                            canvas.drawText(""+formatter.format(productModelList.get(i).getTotalAmount()), 510, itemY, paint);
                        }

                    }
                    y = y+175;
                    if(y>=800) {
                        document.finishPage(page);
                        page = document.startPage(pageInfo);
                        canvas = page.getCanvas();
                        y = 10;
                    } else {
                        y = itemY;
                    }
                }
            }else{
                // The plain layout puts everything on one row per item, with the product name
                // wrapped in 30-character pieces in the first column.
                if(Constant.getInstance().getSetup("call_Rate_Nd", 0, dbController) == 1){
                    canvas.drawText("Product", x, headerY, paint);
                    canvas.drawText("Uom", 160, headerY, paint);
                    canvas.drawText("Qty", 225, headerY, paint);
                    canvas.drawText("Pcs", 275, headerY, paint);
                }else{
                    canvas.drawText("Product", x, headerY, paint);
                    canvas.drawText("Rate", 160, headerY, paint);
                    canvas.drawText("Uom", 225, headerY, paint);
                    canvas.drawText("Qty", 275, headerY, paint);
                    canvas.drawText("Pcs", 325, headerY, paint);
                    if(clOptionVisible == 1){
                        canvas.drawText("CL", 375, headerY, paint);
                        canvas.drawText("Tax", 425, headerY, paint);
                        canvas.drawText("Value", 475, headerY, paint);
                    }else{
                        canvas.drawText("Tax", 375, headerY, paint);
                        canvas.drawText("Value", 425, headerY, paint);
                    }
                }

                y = y + 30;
                paint.setTextSize(8);
                for (int i = 0; i < productModelList.size(); i++) {
                    y=y+20;
                    if(Constant.getInstance().getSetup("call_Rate_Nd", 0, dbController) == 1) {
                        paint.setColor(Color.BLACK);
                        // The name is cut into 30-character lines; the third argument is clamped
                        // to the name length, so the whole name is always kept.
                        String[] lines = Split(productModelList.get(i).getName(),30,Integer.parseInt(String.valueOf(productModelList.get(i).getName().length()+10)));
                        // y1 marks where the name starts and yi advances 20 per wrapped line, so
                        // later y moves by 20 times the line count. E.g. a 45-character name gives
                        // 2 lines: y moves 20 at the loop start plus 40 here.
                        Integer y1=y, yi = y;
                        for (int j = 0; j < lines.length; j++) {
                            System.out.println("lines["+j+"]: (len: "+lines[j].length()+") : "+lines[j]);
                            canvas.drawText(lines[j], x, yi, paint);
                            yi=yi+20;
                        }
                        paint.setColor(Color.BLACK);
                        canvas.drawText("" + productModelList.get(i).getProductUnitName(), 160, y, paint);
                        canvas.drawText("" + productModelList.get(i).getQuantity(), 225, y, paint);
                        canvas.drawText("" + productModelList.get(i).getQuantity() * productModelList.get(i).getOrdConv(),
                                275, y, paint);
                        y=y+yi-y1;
                        // A new page starts once y reaches 650, keeping 150 points free at the
                        // bottom; the column header is not redrawn on the new page.
                        if(y+150>=800) {
                            document.finishPage(page);
                            page = document.startPage(pageInfo);
                            canvas = page.getCanvas();
                            y = 10;
                        }

                    }
                    else {
                        paint.setColor(Color.BLACK);
                        String[] lines = Split(productModelList.get(i).getName(),30,Integer.parseInt(String.valueOf(productModelList.get(i).getName().length()+10)));
                        Integer y1=y, yi = y;
                        for (int j = 0; j < lines.length; j++) {
                            System.out.println("lines["+j+"]: (len: "+lines[j].length()+") : "+lines[j]);
                            canvas.drawText(lines[j], x, yi, paint);
                            yi=yi+20;
                        }
                        paint.setColor(Color.BLACK);
                        canvas.drawText("" + formatter.format(productModelList.get(i).getPrice()), 160, y, paint);
                        canvas.drawText("" + productModelList.get(i).getProductUnitName(), 225, y, paint);
                        canvas.drawText("" + productModelList.get(i).getQuantity(), 275, y, paint);
                        canvas.drawText("" + productModelList.get(i).getQuantity() * productModelList.get(i).getOrdConv(),
                                325, y, paint);
                        if(clOptionVisible == 1){
                            canvas.drawText(""+productModelList.get(i).getClOption(),375, y, paint);
                            canvas.drawText(""+formatter.format(productModelList.get(i).getTaxAmt()), 425, y, paint);
                            canvas.drawText(""+ formatter.format(productModelList.get(i).getTotalAmount()), 475, y, paint);

                        }else{
                            canvas.drawText(""+formatter.format(productModelList.get(i).getTaxAmt()), 375, y, paint);
                            canvas.drawText(""+ formatter.format(productModelList.get(i).getTotalAmount()), 425, y, paint);
                        }

                        y=y+yi-y1;
                        if(y+150>=800) {
                            document.finishPage(page);
                            page = document.startPage(pageInfo);
                            canvas = page.getCanvas();
                            y = 10;
                        }
                    }
                }
            }

            // Totals start with a separator 10 points below the last row, drawn on whichever page
            // is current.
            int totalY = y+10;
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(2);
            canvas.drawLine(0, totalY, 600, totalY, paint);

            paint.setTextSize(10);
            // When rates are hidden, only the free quantity may be shown, and only in scheme mode;
            // money totals are omitted.
            if(Constant.getInstance().getSetup("call_Rate_Nd", 0, dbController) == 1){
                if(schemeVisibility == 1){
                    totalY = y+30;
                    canvas.drawText("Total Free Qty", x, totalY, paint);
                    canvas.drawText(tv_total_free_qty.getText().toString(), 540, totalY, paint);
                }
            }else{
                // Values are copied from the on-screen totals, so the PDF matches whatever getData
                // or getOrderByHierarchy last displayed.
                totalY = y+30;
                canvas.drawText("Total Value", x, totalY, paint);
                canvas.drawText(tv_total_value.getText().toString(), 540, totalY, paint);
                if(schemeVisibility == 1){
                    canvas.drawText("Total Free Qty", x, y+50, paint);
                    canvas.drawText(tv_total_free_qty.getText().toString(), 540, y+50, paint);
                    totalY = y+70;
                    canvas.drawText("Total Scheme Discount Price", x, totalY, paint);
                    canvas.drawText(tv_discount.getText().toString(), 540, totalY, paint);
                }
                // Only type 2 draws the cash discount row here, even though type 4 also shows it
                // on screen.
                if(screenType == 2){
                    totalY = totalY+20;
                    canvas.drawText("Total Cash Discount Price", x, totalY, paint);
                    canvas.drawText(tv_cash_discount.getText().toString(), 540, totalY, paint);
                }
                //For Net Amount
                int netY = totalY+20;
                paint.setColor(Color.BLACK);
                canvas.drawText("Net Amount", x, netY, paint);
                canvas.drawText(tv_total.getText().toString(), 540, netY, paint);
                // Adds the round-off lines. The label shows the amount and the adjustment from
                // getAfterPoint, and the right column shows Math.round of the amount. E.g. 1234.56
                // gives an adjustment of about + 0.44 and a final 1235; 1234.20 gives - 0.20 and
                // 1234.
                if(finalNetAmtNotNd != 1) {
                    canvas.drawText("After Round Off", x, totalY+40, paint);
                    totalY = totalY+60;
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(12);
                    // The shown total is parsed after removing the currency symbol, so it must
                    // hold a plain number; a parse failure falls into the outer catch and no PDF
                    // is shared.
                    canvas.drawText("Final Net Amount(" + Double.parseDouble(removeCurrencySymbol(tv_total.getText().toString()))
                            + getAfterPoint(Double.parseDouble(removeCurrencySymbol(tv_total.getText().toString()))) + " )", x,
                            totalY, paint);
                    canvas.drawText(Constant.CURRENCY_SYMBOL+Math.round(Double.parseDouble(removeCurrencySymbol(tv_total.getText().toString()))), 540, totalY, paint);
                } else {
                    totalY = netY;
                }
            }

            // The remarks line, if any, goes 25 points below the last totals row.
            totalY = totalY+25;

            if (!secOrdRemark.equals("")) {
                paint.setColor(getResources().getColor(R.color.call_preview_text3));
                paint.setTextSize(12);
                canvas.drawText("Remarks : ", x, totalY, paint);
                paint.setColor(Color.BLACK);
                paint.setTextSize(10);
                canvas.drawText(secOrdRemark, 75, totalY, paint);
            }
            document.finishPage(page);
            // The directory is deleted recursively before each export, so only the newest PDF is
            // kept there.
            File myDir = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/sansales/");
            deleteRecursive(myDir);
            if (!myDir.exists())
                myDir.mkdirs();

            // Type 2 names the file after the retailer and the other types after the distributor,
            // with spaces replaced by underscores, e.g. "A B" becomes "A_B.pdf".
            String name = screenType == 2 ? tv_retailer_name.getText().toString() : tv_distributor_name.getText().toString();
            name = name.replaceAll(" ", "_")+".pdf";
            String targetPdf = myDir + "/" + name;
            File filePath = new File(targetPdf);
            document.writeTo(new FileOutputStream(filePath));
            document.close();
            // getUriForFile needs a provider registered under this authority whose paths cover the
            // documents directory; otherwise it throws and the catch shows the error toast.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", filePath);
            // The read-grant flag lets the chosen app open the content Uri without storage
            // permission.
            Intent intent=ShareCompat.IntentBuilder.from(this)
                    .setType("*/*")
                    .setStream(uri)
                    .setChooserTitle("Choose bar")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        } catch (Exception e) {
            SanSalesApplication.printUsrLog("main", "error " + e.toString());
            Toast.makeText(this, "Something wrong: " + e.toString(),  Toast.LENGTH_LONG).show();
        }
    }

    private String removeCurrencySymbol(String input) {
        // Keeps only digits, dots and commas, e.g. a symbol followed by 850.00 gives "850.00". A
        // comma kept here would make the following parseDouble fail.
        String tmp = input.replaceAll("[^\\d.,]", "");
        return tmp;
    }

    /**
     * Cuts text into pieces of at most size characters, stopping after strLen characters (clamped
     * to the text length). E.g. "ABCDEFGH" with size 3 gives "ABC", "DEF", "GH". Empty text gives
     * an empty array.
     */
    public static String[] Split(String text, int size, int strLen)
    {
        if(strLen>text.length()) strLen= text.length();
        char[] ca = text.toCharArray();
        int len = Math.min(ca.length, strLen);
        // Integer ceiling of len / size, e.g. len 8 and size 3 give 10 / 3 = 3 slots.
        String[] strings = new String[(len + size - 1) / size];
        for (int i=0, j=0, k=-1; i<len; i++) {
            // A new piece starts at every multiple of size, and each character is appended to the
            // current piece.
            if (i % size == 0) strings[++k]=""; strings[k] += ca[i];}
        return strings;
    }

    /**
     * Deletes depth-first, children before their parent, so the directory is empty when its own
     * delete runs. A missing path is not a directory, and the delete simply returns false.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();

    }

    /**
     * Opens the printer picker with the chosen paper size. Each callback message is shown;
     * printing starts only when the message does not contain "failed".
     */
    private void showPrinterList(int printerSize) {
        Printama.showPrinterList(this, R.color.blue_start, printerSize, s -> {
            Constant.showToast(CallPreviewActivity.this, s);
            String msg =  "Connected to : "+s;
            if (!s.contains("failed")) {
                Constant.showToast(CallPreviewActivity.this, msg);
                printBill();
            }
        });
    }

    /**
     * Connects with the chosen paper width and writes the header, the bill number and date, the
     * item table, the totals, the free-item list and the contact footer, then feeds and closes the
     * printer. Any exception thrown while connecting is only logged.
     */
    public void printBill() {
        try {
            Printama.getBitmapFromVector(this, R.drawable.ologo);
            Printama.with(this, paperSize).connect(printer -> {
                // Types 2 and 4 print distributor then retailer details in normal text; the other
                // types start with the company name in large bold text followed by distributor
                // details.
                if (screenType == 2 || screenType == 4) {
                    printer.setNormalText();
                    printer.printTextln(0, tv_distributor_name.getText().toString());
                    printer.setNormalText();
                    if (!tv_distributor_gst.getText().toString().equals("") && tv_distributor_gst.getText().toString() != null) {
                        printer.printTextln(0, tv_distributor_gst.getText().toString());
                        printer.setNormalText();
                    }
                    printer.printTextln(0, tv_retailer_name.getText().toString());
                    printer.setNormalText();
                    if (!tv_address.getText().toString().equals(""))
                        printer.printTextln(0, tv_address.getText().toString());
                    printer.printTextln(0, tv_mob_no.getText().toString());
                    if(!tv_retailer_gst.getText().toString().equals("")){
                        printer.printTextln(0, tv_retailer_gst.getText().toString());
                        printer.setNormalText();
                    }
                } else {
                    printer.setWideTallBold();
                    printer.setTallBold();
                    printer.printTextln(-1, companyName);
                    printer.addNewLine();
                    printer.setNormalText();
                    if (!tv_distributor_name.getText().toString().equals(""))
                        printer.printTextln(0, tv_distributor_name.getText().toString());
                    printer.setNormalText();
                    if (!tv_address.getText().toString().equals(""))
                        printer.printTextln(0, tv_address.getText().toString());
                    if (!tv_distributor_mob_no.getText().toString().equals(""))
                        printer.printTextln(0, tv_distributor_mob_no.getText().toString());
                    if (tv_distributor_gst.getVisibility() == View.VISIBLE) {
                        printer.printTextln(0, tv_distributor_gst.getText().toString());
                        printer.setNormalText();
                    }
                }
                printer.printText("Bill No : " + tv_order_no.getText().toString());
                printer.addNewLine();
                printer.setNormalText();
                if(Constant.getInstance().getSetup("po_num_nd",0, dbController) == 1 && poNumber != null && !poNumber.trim().isEmpty()) {
                    printer.printText("po Number : " + tv_po_number.getText().toString());
                    printer.addNewLine();
                    printer.setNormalText();
                }
                printer.printText("Date : " + tv_date_time.getText().toString());
                printer.addNewLine();
                // 80 and 102 mm paper use the full-width separator and 58 mm uses the short one;
                // the same rule repeats for every separator below.
                if (paperSize == 80 || paperSize == 102) {
                    printer.printLine();
                } else {
                    printer.printSmallLine();
                }
                printer.addNewLine();
                printer.setBold();
                printer.printTextln("Item");
                // Scheme mode adds Free and Disc columns, except on 58 mm paper, which always uses
                // the short five-column header.
                if (schemeVisibility == 1 && paperSize != 58) {
                    printer.printTextln("UOM       Qty       Price       Free      Disc   Tax      Total");
                }else if (paperSize == 58){
                    printer.printTextln("UOM   Qty Price   Tax   Total " );
                } else {
                    printer.printTextln("UOM       Qty       Price   Tax      Total");
                }
                if (paperSize == 80 || paperSize == 102) {
                    printer.printLine();
                } else {
                    printer.printSmallLine();
                }
                printer.addNewLine();
                // Each column is right-aligned by prefixing spaces and cutting off as many leading characters as the value is long
                for (int i = 0; i < productModelList.size(); i++) {
                    printer.setBold();
                    String name = productModelList.get(i).getName().toString().trim();
                    printer.printTextln(name);
                    printer.setNormalText();
                    String uom = productModelList.get(i).getProductUnitName();
                    uom = uom.substring(0, uom.length());
                    String quantity = String.valueOf(productModelList.get(i).getQuantity());
                    String rate = String.valueOf(formatter.format(productModelList.get(i).getPrice()));
                    String amount = String.valueOf(formatter.format(productModelList.get(i).getTotalAmount()));
                    // The padded widths are 11 characters for free count, quantity, rate and
                    // amount, 10 for discount and 9 for tax. E.g. rate "12.50" becomes six spaces
                    // followed by "12.50".
                    String pcs = String.valueOf(formatter.format(productModelList.get(i).getFreeCount()));
                    pcs = ("           " + pcs);
                    pcs = pcs.substring(formatter.format(productModelList.get(i).getFreeCount()).length(),
                            pcs.length());
                    String discount = String.valueOf(formatter.format(productModelList.get(i).getDiscountAmt()));
                    discount = ("          " + discount);
                    discount = discount.substring(String.valueOf(formatter.format(productModelList.get(i).getDiscountAmt())).length(),
                            discount.length());
                    String taxVal = String.valueOf(formatter.format(productModelList.get(i).getTaxAmt()));
                    if (schemeVisibility == 1 && paperSize != 58) {
                        quantity = ("           " + quantity);
                        quantity = quantity.substring(String.valueOf(productModelList.get(i).getQuantity()).length(), quantity.length());
                        String weatherPrint = quantity;
                        rate = ("           " + rate);
                        rate = rate.substring(String.valueOf(formatter.format(productModelList.get(i).getPrice())).length(), rate.length());
                        amount = ("           " + amount);
                        amount = amount.substring(String.valueOf(formatter.format(productModelList.get(i).getTotalAmount())).length(), amount.length());
                        taxVal = ("         " + taxVal);
                        taxVal = taxVal.substring(String.valueOf(formatter.format(productModelList.get(i).getTaxAmt())).length(), taxVal.length());
                        weatherPrint = (uom) + quantity + rate + " " + (pcs) + (discount) + taxVal + amount;
                        printer.printTextln(weatherPrint);
                    } else if (paperSize == 58){
                        // On 58 mm columns are left-aligned by padding with getSpace instead: unit
                        // to 5, quantity to 3 plus a leading space, rate to 7 plus a space, tax to
                        // 6, and amount to 7 plus a space.
                        uom = uom + getSpace(5, uom);
                        quantity = (" " + quantity + getSpace(3, quantity));
                        rate = (" " + rate + getSpace(7, rate));
                        taxVal = (taxVal + getSpace(6, taxVal));
                        amount = (" " + amount + getSpace(7, amount));
                        printer.printTextln((uom+quantity+rate+taxVal+amount));
                    } else {
                        quantity = ("           " + quantity);
                        quantity = quantity.substring(String.valueOf(productModelList.get(i).getQuantity()).length(), quantity.length());
                        String weatherPrint = quantity;
                        rate = ("           " + rate);
                        rate = rate.substring(String.valueOf(formatter.format(productModelList.get(i).getPrice())).length(), rate.length());
                        amount = ("           " + amount);
                        amount = amount.substring(String.valueOf(formatter.format(productModelList.get(i).getTotalAmount())).length(), amount.length());
                        taxVal = ("         " + taxVal);
                        taxVal = taxVal.substring(String.valueOf(formatter.format(productModelList.get(i).getTaxAmt())).length(), taxVal.length());
                        weatherPrint = (uom) + quantity + rate + taxVal + amount;
                        printer.printTextln(weatherPrint);

                    }
                }
                if (paperSize == 80 || paperSize == 102) {
                    printer.printLine();
                } else {
                    printer.printSmallLine();
                }
                printer.addNewLine(1);
                // The values already carry leading spaces, and getSpace subtracts their full
                // length. E.g. 3 items give an 11-space prefix plus "3", 12 characters, so
                // getSpace(36) adds 24 and the line is "Total Item" (10) + 24 + 12 = 46
                // characters.
                String totalItem = "           " + String.valueOf(productModelList.size());
                String totalDiscPrice = "           " + getTotalDiscount();
                String totalCashDiscPrice = String.valueOf(distAmnt);
                String totalTaxPrice = "           " + getTotalTax(productModelList);
                String totalFreeQty = "             " + getTotalfreeQuantity();

                if (paperSize == 80 || paperSize == 102) {
                    printer.printText("Total Item" + getSpace(36, totalItem) + totalItem);
                    printer.addNewLine();
                    printer.printText("Tax" + getSpace(43, totalTaxPrice) + totalTaxPrice);
                    printer.addNewLine();
                    if (schemeVisibility == 1) {
                        // parseDouble ignores the leading spaces, so the padded string still
                        // parses; the row is printed only for a discount above zero.
                        if (Double.parseDouble(totalDiscPrice) > 0.0) {
                            printer.printText("Scheme Discount" + getSpace(31, totalDiscPrice) + totalDiscPrice);
                            printer.addNewLine();
                        }
                    }
                    if (distAmnt > 0.0) {
                        printer.printText("Cash Discount" + getSpace(33, totalCashDiscPrice) + totalCashDiscPrice);
                        printer.addNewLine();
                    }
                    // Type 4 prints the amount received and either the advance or refund amount,
                    // or the balance as total minus received, e.g. 1000 - 600 gives 400.
                    if (screenType == 4) {
                        printer.printText("Net amount" + getSpace(36, Constant.getTwoDecimalValue(total_amount)) + Constant.getTwoDecimalValue(total_amount));
                        printer.addNewLine();
                        printer.setNormalText();
                        printer.printText("Cash Received" + getSpace(33, Constant.getTwoDecimalValue(payAmount)) + Constant.getTwoDecimalValue(payAmount));
                        printer.addNewLine();
                        printer.setTallBold();
                        if (advAmount > 0) {
                            printer.printText(advorRefLabel + " Amt" + getSpace(35, Constant.getTwoDecimalValue(advAmount)) + Constant.getTwoDecimalValue(advAmount));
                        }else{
                            //Balance Amt
                            Double bal_amt = total_amount - payAmount;
                            printer.printText("Balance Amt" +  getSpace(35, Constant.getTwoDecimalValue(bal_amt)) +  Constant.getTwoDecimalValue(bal_amt));
                        }
                    } else {
                        printer.setTallBold();
                        String totalValue = tv_total.getText().toString();
                        // Uses fixed spacing rather than getSpace, so the amount is not
                        // right-aligned on this line.
                        printer.printText("Net amount                     " + Constant.getTwoDecimalValue(total_amount));
                    }
                } else {
                    printer.printText("Total Item" + getSpace(22, totalItem) + totalItem);
                    printer.addNewLine();
                    if (schemeVisibility == 1) {
                        printer.printText("Total Free Qty" + getSpace(18, totalFreeQty) + totalFreeQty);
                        printer.addNewLine();
                    }
                    printer.printText("Tax" + getSpace(29, totalTaxPrice) + totalTaxPrice);
                    printer.addNewLine();
                    if (schemeVisibility == 1 && Double.parseDouble(totalDiscPrice) > 0.0) {
                        printer.printText("Scheme Discount" + getSpace(17, totalDiscPrice) + totalDiscPrice);
                        printer.addNewLine();
                    }
                    if (distAmnt > 0.0) {
                        // Unlike the other rows, this line prints the raw double rather than the
                        // padded string, so the value is not two-decimal formatted.
                        printer.printText("Cash Discount" + getSpace(19, totalCashDiscPrice) + distAmnt);
                        printer.addNewLine();
                    }
                    if (screenType == 4) {
                        printer.setBold();
                        printer.printText("Net amount" + getSpace(22, Constant.getTwoDecimalValue(total_amount)) + Constant.getTwoDecimalValue(total_amount));
                        printer.addNewLine();
                        printer.setNormalText();
                        printer.printText("Cash Received" + getSpace(19, Constant.getTwoDecimalValue(payAmount)) + (Constant.getTwoDecimalValue(payAmount)));
                        printer.addNewLine();
                        if(advAmount > 0){
                            if(advorRefLabel.equalsIgnoreCase("Advance")){
                                printer.printText("Advance Amt" + getSpace(21, Constant.getTwoDecimalValue(advAmount)) + Constant.getTwoDecimalValue(advAmount));
                            }else{
                                printer.printText("Refund Amt" + getSpace(22, Constant.getTwoDecimalValue(advAmount)) + Constant.getTwoDecimalValue(advAmount));
                            }
                        }else{
                            //Balance Amt
                            Double bal_amt = total_amount - payAmount;
                            printer.printText("Balance Amt" + getSpace(21, Constant.getTwoDecimalValue(bal_amt)) + Constant.getTwoDecimalValue(bal_amt));
                        }
                    }else{
                        printer.setBold();
                        String totalValue = tv_total.getText().toString();
                        printer.printText("Net amount" + getSpace(22, Constant.getTwoDecimalValue(total_amount)) + Constant.getTwoDecimalValue(total_amount));
                    }
                }

                printer.addNewLine();
                printer.setNormalText();
                if (paperSize == 80 || paperSize == 102) {
                    printer.printLine();
                } else {
                    printer.printSmallLine();
                }
                // Free-item rows are printed only when there are aggregated free items, with the
                // name column sized 19 on 58 mm paper and 38 otherwise.
                if(final_list.size() > 0){
                    printer.setBold();
                    if (paperSize == 58) {
                        printer.printTextln("Free Product Name            Qty");
                    }else{
                        printer.printTextln("Free Product Name                       Qty");
                    }
                    if (paperSize == 80 || paperSize == 102) {
                        printer.printLine();
                    } else {
                        printer.printSmallLine();
                    }
                    printer.addNewLine(1);
                    for (int i = 0; i < final_list.size(); i++) {
                        printer.setSmallText();
                        String freename = final_list.get(i).getFree_Product_Name();
                        freename = freename.substring(0, freename.length());
                        String freeQty = "";
                        String freeQuantity = String.valueOf(final_list.get(i).getFree_Qty());
                        freeQty = "" + freeQuantity;
                        if (paperSize == 58) {
                            printAlignedString(freename, 19, "left", freeQty, printer,paperSize);
                        } else {
                            printAlignedString(freename, 38, "left", freeQty, printer,paperSize);
                        }
                    }
                    if (paperSize == 80 || paperSize == 102) {
                        printer.printLine();
                    } else {
                        printer.printSmallLine();
                    }
                    printer.addNewLine(2);
                }
                printer.setBold();
                // The contact footer is printed only for a non-empty company number, followed by a
                // separator.
                if (companyNumber != null && !companyNumber.isEmpty()) {
                    if (screenType == VAN_SALE) {
                        printer.setNormalText();
                        printer.printText("Please Contact for any query:-  ");
                        printer.setNormalText();
                        printer.printTextln(companyNumber);
                    }else{
                        printer.setNormalText();
                        printer.printText("Please Contact for any query:-  ");
                        printer.setNormalText();
                        printer.printTextln(companyNumber);
                    }
                    printer.addNewLine(1);
                    if(paperSize == 80 || paperSize == 102){
                        printer.printLine();
                    }else{
                        printer.printSmallLine();
                    }
                    printer.addNewLine(1);
                }
                // Line spacing is set before the feed so the trailing paper advance uses it; close
                // releases the connection.
                printer.setLineSpacing(5);
                printer.feedPaper();
                printer.close();
            });
        } catch (Exception e) {
            SanSalesApplication.printUsrLog("PRINT: ", e.getMessage());
        }
    }

    /**
     * Returns the total in pieces and, as a side effect, overwrites the taxprice field with the
     * summed tax of the given list.
     */
    public double getTotalQty(List<CategoryModel.ProductModel> productModelList) {
        double quantity = 0;
        taxprice = 0;
        for (int i = 0; i < productModelList.size(); i++) {
            quantity = quantity + productModelList.get(i).getQuantity() * productModelList.get(i).getOrdConv();
            taxprice = taxprice + productModelList.get(i).getTaxAmt();
        }
        return quantity;
    }

    /**
     * Sums tax over the list passed in, not the field, and formats it through getTwoDecimalValue.
     */
    public String getTotalTax(List<CategoryModel.ProductModel> productModelList) {
        double taxPrice = 0;
        for (int i = 0; i < productModelList.size(); i++) {
            taxPrice = taxPrice + productModelList.get(i).getTaxAmt();
        }
        return String.valueOf(Constant.getTwoDecimalValue(taxPrice));
    }

    /**
     * Combined discount: scheme discount from getTotalDiscount plus the cash discount amount, e.g.
     * 40 + 10 gives 50.
     */
    private String getCashDiscount() {
        return String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(getTotalDiscount()) + distAmnt));

    }

    /**
     * A name that fits is padded to maxLengthData and the quantity is right-aligned in 12
     * characters on 58 mm paper or 5 otherwise. A longer name is cut into maxLengthData pieces,
     * and the first piece carries the quantity after 11 spaces. On wider paper the quantity is
     * printed again on a further line. Only "left" alignment prints the long-name pieces.
     */
    public static void printAlignedString(String textToAdjust, int maxLengthData, String textAlignment, String qty, Printama printama, int paperSize) {
        try {
            if (textToAdjust.length() <= maxLengthData) {
                if (paperSize == 58) {
                    printama.printTextln(textToAdjust + mPrint_view_activity.getSpace(maxLengthData, textToAdjust) + mPrint_view_activity.getSpace(12, qty) + qty);
                } else {
                    printama.printTextln(textToAdjust + mPrint_view_activity.getSpace(maxLengthData, textToAdjust) + mPrint_view_activity.getSpace(5, qty) + qty);
                }
            } else {
                // The \G lookbehind splits after every maxLengthData characters, e.g. 25
                // characters with width 19 give pieces of 19 and 6.
                String[] aa = textToAdjust.split("(?<=\\G.{" + maxLengthData + "})");
                Boolean isFirstLineSet = false;

                for (String a : aa) {
                    if (textAlignment.equalsIgnoreCase("left")) {
                        if (!isFirstLineSet) {
                            printama.printTextln(a + "           " + qty);
                            isFirstLineSet = true;
                        } else {
                            printama.printTextln(a);
                        }
                    }
                }
                if (paperSize != 58) {
                    printama.printText("                                " + qty);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns enough spaces to pad text to the given width, or "" when the text already fills it,
     * e.g. (5, "Box") gives two spaces and (3, "Bottle") gives "".
     */
    public String getSpace(int space, String text) {
        int n = space - text.length();
        String name = "";
        if (n > 0) {
            for (int i = 0; i < n; i++) {
                name = name + " ";
            }
        }
        return name;
    }
    //Get After Point
    public String getAfterPoint(Double no){
        // Builds the round-off text from the decimal part of the number's string form. A fraction
        // of 0.5 or more gives " + 0" with 1 minus the fraction, e.g. 12.75 gives 0.25; a smaller
        // one gives " - 0" with the fraction itself. A string without a dot makes substring throw,
        // which returns "".
        String value = "";
        try {
            String nes = String.valueOf(no);
            String no1 = nes.substring(nes.indexOf("."));
            Double te = 1.0-Double.parseDouble(no1);
            if(Double.parseDouble(no1) >= 0.5){
                value = " + 0"+Constant.getTwoDecimalValue(te);
            }else{
                value = " - 0"+Constant.getTwoDecimalValue(Double.parseDouble(no1));
            }
        }catch (Exception e){
        }
        return value;
    }

    /**
     * Opens the paper-size dialog with 80 mm preselected and paperSize reset to 80, so an earlier
     * choice is not remembered. Radio changes update paperSize; Print closes the dialog and opens
     * the printer list with that size; the close icon only dismisses the dialog.
     */
    public void showPrinterSettingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_printer_size);
        Button btn_print = (Button) dialog.findViewById(R.id.btn_print);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);

        RadioButton rb_size_80 = (RadioButton) dialog.findViewById(R.id.rb_size_80);
        rb_size_80.setChecked(true);
        paperSize = 80;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                RadioButton rb_name = (RadioButton) dialog.findViewById(checkedId);
                // Unknown ids fall back to 80, so paperSize is always one of the three widths that
                // printBill handles.
                switch (checkedId) {
                    case R.id.rb_size_58: {
                        paperSize = 58;
                    }
                    break;
                    case R.id.rb_size_80: {
                        paperSize = 80;
                    }
                    break;
                    case R.id.rb_size_102: {
                        paperSize = 102;
                    }
                    break;
                    default: {
                        paperSize = 80;
                    }
                    break;
                }
            }
        });

        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                showPrinterList(paperSize);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        // Outside taps do not dismiss the dialog, so it closes only through Print or the close
        // icon, and the back action still cancels it.
        dialog.setCanceledOnTouchOutside(false);
    }
}
