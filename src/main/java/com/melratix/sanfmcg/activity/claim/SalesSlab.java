/*
 * Collects one gift or sales-slab claim for a retailer and submits it as JSON. The user picks the
 * headquarters (user type 2 only), distributor, route, retailer and claim month, then fills
 * invoice rows with photos, a slab or claim whose value range covers the invoice total, and gift
 * and sale product rows. Each choice opens SelectionActivity with a list built from preference or
 * DBController caches and comes back through onActivityResult, branching on the returned type tag.
 * Each choice clears the choices that depend on it, and each row action is blocked until a claim
 * month sets claim_month. saveDetails checks everything and sends it through CommonViewModel.
 */
package com.melratix.sanfmcg.activity.claim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.ClaimAdapter;
import com.melratix.sanfmcg.adapter.InvoiceAdapter;
import com.melratix.sanfmcg.adapter.SaleAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnClaimClickListener;
import com.melratix.sanfmcg.listerner.OnInvoiceClickListener;
import com.melratix.sanfmcg.listerner.OnSaleClickListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.ClaimModel;
import com.melratix.sanfmcg.model.InvoiceModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SaleModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ImageFilePath;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The view references, master lists, row lists and current-row indexes are all fields, because the
 * adapter callbacks, dialogs and onActivityResult read and write the same state between user
 * steps.
 */
public class SalesSlab extends AppCompatActivity {
    String retailerLabelName = "";
    ShimmerFrameLayout shimmerFrameLayout;
    CommonViewModel commonViewModel;
    /**
     * The et_ views are TextViews whose text holds computed totals or slab values. Several checks
     * treat empty text as "not filled", so clearing one of them also undoes that step for
     * validation.
     */
    TextView tv_slab, tv_retailer, tv_route, tv_distributors, tv_claim, tv_claim_month_year, et_slab_value, et_invoice_value, et_claim_value, et_sale_value, et_product_value, tv_headquarters;
    CardView cv_retailer;
    LinearLayout ll_route, ll_distributors, ll_slab, ll_sales_slab_total, ll_event_captures, ll_headquarters, ll_product_billed_total, ll_gift_product, ll_sale;
    Activity activity;
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * These start empty and are set from selection results. custId is compared with each record's
     * cust_code when slab and claim-month lists are built, so those lists stay empty until a
     * retailer is chosen.
     */
    String distributorId = "", custId = "", custName = "";
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> filteredRouteList = new ArrayList<>();
    ArrayList<SelectionModel> selectedAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<>();
    /**
     * Rebuilt by applyGeofencing each time the retailer card is tapped, from retailerList and the
     * selected route.
     */
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    InvoiceAdapter invoiceAdapter;
    List<InvoiceModel> invoice_models, InvoiceModel;
    /**
     * These stay -1 until a row callback runs. Selection results of type 11 and 13 and finished
     * photo uploads write into the row at these indexes, so each index must be set by the row's
     * callback before the picker or upload starts.
     */
    public int invoiceCurrentPosition = -1;
    public int giftCurrentPosition = -1;
    public int saleCurrentPosition = -1;
    String currentRsfCode = "";
    /**
     * selectedRouteId is null until a route is chosen, and applyGeofencing matches town codes
     * against it. date stays empty until the first invoice date is picked, and that changes which
     * day the next picker opens on.
     */
    String selectedRouteId, date = "";
    boolean chooseHeadquaters = false;
    ArrayList<SelectionModel> ClaimMonthYearList = new ArrayList<>();
    ArrayList<SelectionModel> sfList;
    ArrayList<SelectionModel> GiftList = new ArrayList<>();
    ArrayList<SelectionModel> GiftSaleList = new ArrayList<>();
    ArrayList<SelectionModel> SlabList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    /**
     * Filled from the chosen SelectionModel in onActivityResult case 10, and reset to empty
     * strings by the confirm dialog that clears a slab.
     */
    String slab_id, slab_name, slab_month, slab_year, slab_minval, slab_maxval, claim_month_year_id, claim_month_year_name, claim_month_year_minval;
    /**
     * claim_percent keeps the slab's original percentage when claim_Type is "1". claim_val is
     * replaced by the computed amount, so the sale-total recalculation works from claim_percent.
     */
    String claim_id, claim_name, claim_billed_products, claim_products, claim_Type, claim_val, gifttype, claim_percent;
    String Claim_From_Date, Claim_To_Date;
    JSONArray ClaimMonthYear;
    Button btn_add, btn_claim_add, btn_sale_add, btn_submit;
    DatePickerDialog dpd;
    DBController dbController;
    boolean isGeoFencing;
    /**
     * Set in case 8 from the chosen claim month entry. While claim_month is empty, every row
     * action and every add button only shows a toast.
     */
    String claim_month = "", claim_year = "";
    ArrayList<PhotoModel> photoList = new ArrayList<PhotoModel>();
    String routeLabelName = "", distributorLabelName = "";

    SaleAdapter saleAdapter;
    List<SaleModel> sale_models;
    /**
     * Copied onto each new sale row and onto the first row when a slab is chosen. It goes back to
     * "0" when the slab is cleared.
     */
    String bill_basis = "0";
    /**
     * Mode value used by viewTransformation beside NONE (0) and DRAG (1).
     */
    private static final int ZOOM = 2;
    List<ClaimModel> claim_models;
    ClaimAdapter claimAdapter;
    String type = "", claimtype = "";

    /**
     * Registered as a field initializer, so it is created before the activity starts, as the
     * Activity Result API requires. It closes this screen only when the result is RESULT_OK and
     * carries a true closeActivity extra.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent intent = result.getData();
                    if (result.getResultCode() == Activity.RESULT_OK && intent != null && intent.hasExtra("closeActivity")
                            && intent.getBooleanExtra("closeActivity", false)) {
                        finish();
                    }
                }
            });
    /**
     * Request code for the gallery chooser, matched in onActivityResult to start an upload of the
     * picked image.
     */
    private static final int SELECT_PICTURE = 103;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All wiring happens once in initView, after the content view exists, because every
        // findViewById below needs the inflated layout.
        setContentView(R.layout.activity_sales_slab);
        initView();
    }

    /**
     * Looks up the views, loads labels and master lists, picks the slab or product-billed layout
     * from the intent, builds the three row lists with their adapters, and attaches every click
     * handler. The distributor and route lists are read here, but the retailer list is only read
     * after a route is chosen.
     */
    private void initView() {
        ll_distributors = findViewById(R.id.ll_distributors);
        CardView cv_distributors = (CardView) findViewById(R.id.cv_distributors);
        tv_distributors = (TextView) findViewById(R.id.tv_distributors);
        ll_route = findViewById(R.id.ll_route);
        ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);

        CardView cv_route = (CardView) findViewById(R.id.cv_route);
        CardView cv_claim_month_year = (CardView) findViewById(R.id.cv_claim_month_year);
        CardView cv_slab = (CardView) findViewById(R.id.cv_slab);
        tv_route = (TextView) findViewById(R.id.tv_route);
        tv_claim_month_year = (TextView) findViewById(R.id.tv_claim_month_year);
        btn_submit = findViewById(R.id.btn_submit);
        ll_headquarters = findViewById(R.id.ll_headquarters);
        CardView cv_head_quarters = (CardView) findViewById(R.id.cv_head_quarters);
        tv_headquarters = (TextView) findViewById(R.id.tv_headquarters);
        ll_event_captures = findViewById(R.id.ll_event_captures);
        tv_retailer = findViewById(R.id.tv_retailer);
        tv_slab = (TextView) findViewById(R.id.tv_slab);
        ll_slab = findViewById(R.id.ll_slab);
        ll_sale = findViewById(R.id.ll_sale);
        ll_sales_slab_total = findViewById(R.id.ll_sales_slab_total);
        ll_product_billed_total = findViewById(R.id.ll_product_billed_total);
        ll_gift_product = findViewById(R.id.ll_gift_product);
        btn_add = findViewById(R.id.btn_add);
        btn_claim_add = findViewById(R.id.btn_claim_add);
        btn_sale_add = findViewById(R.id.btn_sale_add);

        // Built on the application context, so the controller does not hold a reference to this
        // activity.
        dbController = new DBController(SanSalesApplication.getApplication());
        // currentRsfCode is the prefix of the preference keys the master lists are read from. Case
        // 6 of onActivityResult changes it when another headquarters is chosen.
        currentRsfCode = Constant.getRsfCode("", this);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_distributor_label = (TextView) findViewById(R.id.tv_distributor_label);
        TextView tv_route_label = (TextView) findViewById(R.id.tv_route_label);
        et_invoice_value = (TextView) findViewById(R.id.et_invoice_value);
        et_sale_value = findViewById(R.id.et_sale_value);
        et_slab_value = findViewById(R.id.et_slab_value);
        et_claim_value = findViewById(R.id.et_claim_value);
        et_product_value = findViewById(R.id.et_product_value);
        TextView tv_slab_label = (TextView) findViewById(R.id.tv_slab_label);

        // Screen labels come from setup values, with the second argument as the default text.
        routeLabelName = Constant.getInstance().getSetup("StkRoute","Route",dbController);
        distributorLabelName = Constant.getInstance().getSetup("StkCap","Distributor",dbController);

        // Html.fromHtml renders the font tag, so the asterisk marking a required field shows in
        // red.
        String routelabel = routeLabelName+" Name <font color='#F44336'>*</font>";

        tv_distributor_label.setText(Html.fromHtml(distributorLabelName+" Name <font color='#F44336'>*</font>"));
        tv_route_label.setText(Html.fromHtml(routelabel));
        tv_distributors.setHint(getString(R.string.select) + " " + distributorLabelName);
        tv_route.setHint(getString(R.string.select) + " " + routeLabelName);

        retailerLabelName = Constant.getInstance().getSetup("DrCap","Retailer",dbController);

        ImageButton btn_menu = findViewById(R.id.menubtn);
        LinearLayout ll_toolbar = findViewById(R.id.ll_toolbar);
        btn_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));

        // Both lists are read with the currentRsfCode set above. distributorId is still empty
        // here, so the route filter only keeps entries whose stockist_code has an empty item. The
        // route list is rebuilt in case 2 once a distributor is chosen.
        getDistributerList();
        getRouteList();

        RecyclerView rv_invoice = findViewById(R.id.rv_invoice);
        invoice_models = new ArrayList<>();
        Intent received_intent = getIntent();
        // Cleared at start so the flag set by a slab choice does not carry over to a new screen.
        // Case 10 sets it and the clear-slab dialog clears it.
        Constant.isSalbSelected = false;
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // Any claim_select value other than "slab", or no extra at all, gives the product-billed
        // layout and reads GiftClaim records instead of Slab records.
        if (received_intent.hasExtra("claim_select"))
            claimtype = received_intent.getStringExtra("claim_select");

        cv_retailer = findViewById(R.id.cv_retailer);

        // The slab layout shows the slab total block. The product-billed layout shows the sale
        // rows and the product total instead.
        if (claimtype.equals("slab")) {
            tv_slab_label.setText("Slab");
            tv_title.setText("Sales Slab");
            ll_sale.setVisibility(View.GONE);
            ll_product_billed_total.setVisibility(View.GONE);
            ll_sales_slab_total.setVisibility(View.VISIBLE);

        } else {
            tv_slab_label.setText("Claim");
            tv_title.setText("Product Billed");
            ll_product_billed_total.setVisibility(View.VISIBLE);
            ll_sales_slab_total.setVisibility(View.GONE);
            ll_sale.setVisibility(View.VISIBLE);

        }
        rv_invoice.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The invoice row callback branches on an action number. 10 asks for a photo, 11 opens the
        // date picker, 12 recomputes the total or offers to clear the slab, 13 deletes the row and
        // 20 shows the photo zoomed.
        invoiceAdapter = new InvoiceAdapter(getApplicationContext(), invoice_models, new OnInvoiceClickListener() {
            @Override
            public void onClik(InvoiceModel model, int currentPosition, int action) {
                // The index is stored before the claim-month check, so it is updated even when the
                // action is refused.
                invoiceCurrentPosition = currentPosition;
                if (claim_month.equals("")) {
                    Toast.makeText(SalesSlab.this, "Please Select Claim Month/Year..", Toast.LENGTH_SHORT).show();
                } else if (action == 10) {
                    // Camera and storage permissions are requested first. The camera-or-gallery
                    // dialog for this row only opens once all of them are granted.
                    checkPermission(currentPosition);
                } else if (action == 11) {
                    // calendar object for current month or default
                    Calendar mcurrentDate = Calendar.getInstance();
                    int year, month, day;
                    // After a date has been picked once, the picker opens on day 1 of the current
                    // month. Otherwise it opens on today. For example, on the 17th the first
                    // opening shows the 17th, and later openings show the 1st.
                    if (!date.equals("")) {
                        year = mcurrentDate.get(Calendar.YEAR);
                        month = mcurrentDate.get(Calendar.MONTH);
                        day = 1;
                    } else {
                        year = mcurrentDate.get(Calendar.YEAR);
                        month = mcurrentDate.get(Calendar.MONTH);
                        day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                    }

                    DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePickerDialog view,
                                              int selectedYear, int selectedMonth,
                                              int selectedDay) {
                            // The picker reports a zero-based month and the string is not
                            // zero-padded. Year Y, month index 2 and day 5 give "Y-3-5".
                            selectedMonth = selectedMonth + 1;
                            date = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                            // The date is written to the model the callback received. Setting
                            // status true makes the add button run its field checks on this row.
                            model.setInvoice_date(date);
                            model.setStatus(true);
                            invoiceAdapter.notifyItemChanged(invoiceCurrentPosition);
                        }
                    };
                    dpd = DatePickerDialog.newInstance(datePickerListener, year, month, day);
                    Calendar calendarMaxDate = Calendar.getInstance();

                    Date clDate = TimeUtils.getDate("dd/MM/yyyy", "01" + "/" + claim_month + "/" + claim_year);
                    calendarMaxDate.setTime(clDate);
                    int EndDay = calendarMaxDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                    // The picker's upper limit is the date the dialog opens on, not a day of the
                    // claim month. The Calendar month is zero-based, so one is added for the
                    // one-based date string.
                    Date maxDate = TimeUtils.getDate("dd/MM/yyyy", day + "/" + (month + 1) + "/" + year);
                    calendarMaxDate.setTime(maxDate);

                    dpd.setMaxDate(calendarMaxDate);


                    dpd.show(getSupportFragmentManager(), "DatepickerdialogFrom");
                } else if (action == 13) {
                    // Removes the row at the adapter's position, which must be a valid index in
                    // invoice_models.
                    invoice_models.remove(currentPosition);
                    Double total = Double.valueOf(0);
                    // The invoice total is recomputed and the list refreshed on every delete,
                    // whether or not a slab is chosen.
                    for (int i = 0; i < invoice_models.size(); i++) {
                        // Rows with a null or empty amount count as zero, but a non-numeric amount
                        // makes Double.parseDouble throw. For example, amounts "1200", "" and
                        // "800.5" show "2000.5".
                        if (invoice_models.get(i).getAmount() != null) {
                            if (!invoice_models.get(i).getAmount().equals(""))
                                total = total + Double.parseDouble(invoice_models.get(i).getAmount());
                        }
                    }

                    et_invoice_value.setText(total.toString());
                    invoiceAdapter.notifyDataSetChanged();
                } else if (action == 12) {
                    // With no slab chosen, the total is recomputed. With a slab chosen, no total
                    // is computed and the user is asked to clear the slab instead.
                    Double total = Double.valueOf(0);
                    if (tv_slab.getText().equals("")) {
                        for (int i = 0; i < invoice_models.size(); i++) {
                            if (invoice_models.get(i).getAmount() != null) {
                                if (!invoice_models.get(i).getAmount().equals(""))
                                    total = total + Double.parseDouble(invoice_models.get(i).getAmount());
                            }
                        }
                        et_invoice_value.setText(total.toString());
                    } else {

                        new AlertDialog.Builder(SalesSlab.this).setTitle("Confirm Delete")
                                .setMessage("Are you sure want to clear sales slab details?")

                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Continue with delete operation
                                        dialog.dismiss();
                                        // Resets every slab-derived field so the slab must be
                                        // picked again. bill_basis goes back to "0" for sale rows
                                        // added later, and rows already present keep the value set
                                        // on them.
                                        tv_slab.setText("");
                                        slab_id = "";
                                        slab_name = "";
                                        slab_month = "";
                                        slab_year = "";
                                        slab_minval = "";
                                        slab_maxval = "";
                                        claim_billed_products = "";
                                        claim_products = "";
                                        claim_Type = "";
                                        claim_val = "";
                                        gifttype = "";
                                        bill_basis = "0";
                                        et_claim_value.setText("");
                                        et_slab_value.setText("");
                                        invoiceAdapter.notifyDataSetChanged();
                                        Constant.isSalbSelected = false;
                                    }
                                })

                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Cancel keeps the slab, sets the cancel flag in Constant
                                        // and redraws the invoice rows.
                                        Constant.isSalbSelectedCancel = true;
                                        invoiceAdapter.notifyDataSetChanged();
                                    }
                                })


                                .show();

                    }
                } else if (action == 20) {
                    // Shows the row's stored photo, which is the local file path saved after a
                    // successful upload, in the zoom dialog.
                    showZoomableImage(model.getPhoto());

                }
            }
        });
        rv_invoice.setAdapter(invoiceAdapter);


        RecyclerView rv_claim = findViewById(R.id.rv_claim);
        claim_models = new ArrayList<>();
        // The claim list starts with one empty row, like the sale and invoice lists below.
        ClaimModel claim_model = new ClaimModel();
        claim_models.add(claim_model);
        rv_claim.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        claimAdapter = new ClaimAdapter(getApplicationContext(), claim_models, new OnClaimClickListener() {
            @Override
            public void onClik(ClaimModel model, int currentPosition, int action) {
                // Case 11 of onActivityResult writes the picked gift product into the row at this
                // index.
                giftCurrentPosition = currentPosition;
                if (claim_month.equals("")) {
                    Toast.makeText(SalesSlab.this, "Please Select Claim Month/Year..", Toast.LENGTH_SHORT).show();
                } else if (action == 11) {
                    // GiftList is filled by getGiftProducts when a slab or claim is chosen, so it
                    // is empty before that.
                    Intent intent = new Intent(SalesSlab.this, SelectionActivity.class);
                    intent.putExtra("selectionList", GiftList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else if (action == 12) {
                    Double total = Double.valueOf(0);
                    for (int i = 0; i < claim_models.size(); i++) {
                        if (claim_models.get(i).getAmount() != null) {
                            // The total is the sum of qty × price over rows with a non-null
                            // amount. For example, 3 × 25 and 2 × 10 give 95.0. A row with a price
                            // but a null qty makes parseDouble throw.
                            total = total + (Double.parseDouble(claim_models.get(i).getQty()) * Double.parseDouble(claim_models.get(i).getAmount()));
                        }
                    }

                    et_product_value.setText(total.toString());

                } else if (action == 13) {
                    // Deletes the row, then recomputes and redraws, using the same qty × price sum
                    // as action 12.
                    claim_models.remove(currentPosition);
                    Double total = Double.valueOf(0);
                    for (int i = 0; i < claim_models.size(); i++) {
                        if (claim_models.get(i).getAmount() != null) {
                            total = total + (Double.parseDouble(claim_models.get(i).getQty()) * Double.parseDouble(claim_models.get(i).getAmount()));
                        }
                    }

                    et_product_value.setText(total.toString());
                    claimAdapter.notifyDataSetChanged();
                }
            }
        });
        rv_claim.setAdapter(claimAdapter);


        // Sale rows hold products picked from the slab's billed products. Their amounts feed
        // et_sale_value and, for percentage slabs, the claim value.
        RecyclerView rv_sale = findViewById(R.id.rv_sale);
        sale_models = new ArrayList<>();
        rv_sale.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        saleAdapter = new SaleAdapter(getApplicationContext(), sale_models, new OnSaleClickListener() {
            @Override
            public void onClik(SaleModel model, int currentPosition, int action) {
                saleCurrentPosition = currentPosition;
                if (claim_month.equals("")) {
                    Toast.makeText(SalesSlab.this, "Please Select Claim Month/Year..", Toast.LENGTH_SHORT).show();
                } else if (action == 13) {
                    // GiftSaleList holds only the products listed in the chosen slab's
                    // billed_products, so it is empty until case 10 runs.
                    Intent intent = new Intent(SalesSlab.this, SelectionActivity.class);
                    intent.putExtra("selectionList", GiftSaleList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else if (action == 12) {
                    Double total = Double.valueOf(0);
                    for (int i = 0; i < sale_models.size(); i++) {
                        if (sale_models.get(i).getAmount() != null) {
                            // Unlike the invoice total, empty amount strings are not skipped here,
                            // so an empty amount makes parseDouble throw.
                            total = total + Double.parseDouble(sale_models.get(i).getAmount());
                        }
                    }

                    et_sale_value.setText(total.toString());
                    // When claim_Type is "1", the claim value is the slab's percentage of the
                    // sale total, and the claim field shows it.
                    if (claim_Type.equals("1")) {
                        float val1 = Float.parseFloat(claim_percent) / 100;
                        // The sale total is read back from the text set just above. For example,
                        // claim_percent "5" and a sale total of 2000.0 give 0.05 × 2000 = 100.0.
                        // The math is in float, so results carry float rounding.
                        float val2 = val1 * Float.parseFloat(String.valueOf(et_sale_value.getText()));
                        claim_val = String.valueOf(val2);
                        et_claim_value.setText(claim_val);
                    }

                }
            }
        });
        rv_sale.setAdapter(saleAdapter);
        // One empty sale row and one empty invoice row are added after the adapters are attached,
        // and notifyItemInserted makes them show at once.
        SaleModel sale_model = new SaleModel();
        sale_models.add(sale_model);
        saleAdapter.notifyItemInserted(sale_models.size() - 1);


        InvoiceModel invoice_model = new InvoiceModel();
        invoice_models.add(invoice_model);
        invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
        /*
         * Here Checking any Invoice details added or not
         * When every time clicked add invoice button */
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (claim_month.equals("")) {
                    Toast.makeText(SalesSlab.this, "Please Select Claim Month/Year..", Toast.LENGTH_SHORT).show();
                } else if (invoice_models == null) {
                    Toast.makeText(SalesSlab.this, "Please select Invoice Photo..", Toast.LENGTH_SHORT).show();
                } else if (invoice_models.size() == 0) {
                    invoice_models.add(new InvoiceModel());
                    invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
                } else {
                    // Only the last row is checked. A status of false adds a row without checks. A
                    // null status, as on a new row, and a status of true both go through the date,
                    // number, amount and photo checks in that order.
                    if (invoice_models.get(invoice_models.size() - 1) != null) {
                        if (invoice_models.get(invoice_models.size() - 1).getStatus() != null && !invoice_models.get(invoice_models.size() - 1).getStatus()) {
                            invoice_models.add(new InvoiceModel());
                            invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
                        } else if (invoice_models.get(invoice_models.size() - 1).getInvoice_date() == null) {
                            Toast.makeText(SalesSlab.this, "Please select Invoice Date..", Toast.LENGTH_SHORT).show();
                        } else if (invoice_models.get(invoice_models.size() - 1).getInvoice_no() == null) {
                            Toast.makeText(SalesSlab.this, "Please select Invoice No..", Toast.LENGTH_SHORT).show();
                        } else if (invoice_models.get(invoice_models.size() - 1).getAmount() == null) {
                            Toast.makeText(SalesSlab.this, "Please select Invoice Amount..", Toast.LENGTH_SHORT).show();
                        } else if (invoice_models.get(invoice_models.size() - 1).getPhoto() == null) {
                            Toast.makeText(SalesSlab.this, "Please select Invoice Photo..", Toast.LENGTH_SHORT).show();
                        }else if(tv_slab.getText().equals("")){
                            invoice_models.add(new InvoiceModel());
                            invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
                        }
                        else {
                            // Adding a row after a slab is chosen clears the slab text and claim
                            // value, so saveDetails asks for a slab again. The other slab fields
                            // keep their values.
                            tv_slab.setText("");
                            et_claim_value.setText("");
                            invoice_models.add(new InvoiceModel());
                            invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
                        }
                    } else {
                        invoice_models.add(new InvoiceModel());
                        invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
                    }
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every check and the submit itself happen in saveDetails.
                saveDetails();
            }
        });

        btn_claim_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new claim row is added only when the last row has a product name, qty and
                // price. An empty list or a null last row gets a row without checks.
                if (claim_month.equals("")) {
                    Toast.makeText(SalesSlab.this, "Please Select Claim Month/Year..", Toast.LENGTH_SHORT).show();
                } else if (claim_models.size() == 0) {
                    claim_models.add(new ClaimModel());
                    claimAdapter.notifyItemInserted(claim_models.size() - 1);
                } else {
                    if (claim_models.get(claim_models.size() - 1) != null) {
                        if (claim_models.get(claim_models.size() - 1).getProduct_name() == null) {
                            Toast.makeText(SalesSlab.this, "Please select Product Name..", Toast.LENGTH_SHORT).show();
                        } else if (claim_models.get(claim_models.size() - 1).getQty() == null) {
                            Toast.makeText(SalesSlab.this, "Please Enter Qty..", Toast.LENGTH_SHORT).show();
                        } else if (claim_models.get(claim_models.size() - 1).getAmount() == null) {
                            Toast.makeText(SalesSlab.this, "Please select Product Price..", Toast.LENGTH_SHORT).show();
                        } else {
                            claim_models.add(new ClaimModel());
                            claimAdapter.notifyItemInserted(claim_models.size() - 1);
                        }
                    } else {
                        claim_models.add(new ClaimModel());
                        claimAdapter.notifyItemInserted(claim_models.size() - 1);
                    }
                }
            }
        });

        btn_sale_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (claim_month.equals("")) {
                    Toast.makeText(SalesSlab.this, "Please Select Claim Month/Year..", Toast.LENGTH_SHORT).show();
                } else {
                    // Sale rows have no field checks. Each new row takes the current bill_basis so
                    // it matches the chosen slab.
                    sale_models.add(new SaleModel());
                    sale_models.get(sale_models.size() - 1).setBill_basis(bill_basis);
                    saleAdapter.notifyItemInserted(sale_models.size() - 1);
                }
            }
        });

        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Only user type 2, read with a default of 1, gets the headquarters picker. Its list holds
        // subordinates other than the current SF code.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            getSFList();

            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SalesSlab.this, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            ll_headquarters.setVisibility(View.GONE);
        }

        // The list goes through the shared Constant.selectionModels with isLoadFromConstant
        // instead of an intent extra. It is cleared first so entries from an earlier picker do not
        // mix in. ClaimMonthYearList is empty until a retailer is chosen.
        cv_claim_month_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SalesSlab.this, SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(ClaimMonthYearList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // SlabClaimList runs on every tap, so the slabs offered always match the current invoice
        // total and claim month.
        cv_slab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (claim_month.equals("")) {
                    Toast.makeText(SalesSlab.this, "Please Select Claim Month/Year..", Toast.LENGTH_SHORT).show();
                } else if (et_invoice_value.getText().equals("")) {
                    Toast.makeText(SalesSlab.this, "Please Select Invoice Details..", Toast.LENGTH_SHORT).show();
                } else {
                    SlabClaimList();

                    Intent intent = new Intent(SalesSlab.this, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(SlabList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }

            }
        });

        cv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SalesSlab.this, SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(routeList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

            }
        });

        cv_distributors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SalesSlab.this, SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(distributorList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);

            }
        });

        // The retailer list opens only after a location fix arrives. Until the callback runs, the
        // progress dialog stays up and nothing else happens.
        cv_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(SalesSlab.this, SelectionActivity.class);

                ProgressDialog.showWithText(SalesSlab.this, getApplicationContext().getString(R.string.getting_location));
                LocationEvents mLocationEvents = new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location location) {
                        ProgressDialog.cancel();
                        // The retailer list is filtered by the selected route only. The
                        // isGeoFencing argument is passed but takes no part in the filter.
                        applyGeofencing(intent, isGeoFencing);
                        // The message uses the route label from setup, with "Route" as the
                        // default.
                        String defaultMsg = "No " + retailerLabelName + " found for the " + Constant.getInstance().getSetup("StkRoute","Route",dbController);
                        if (filteredRetailerList.size() > 0) {
                            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                        } else {
                            Toast.makeText(SalesSlab.this, defaultMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                };
                // The LocationFinder is built with the active screen and the listener. Its
                // callback is the only path that opens the retailer picker.
                LocationFinder locationFinder = new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), mLocationEvents);

            }
        });
    }

    /* Keeps only the retailers of the selected route and hands them
       to the selection screen through Constant.selectionModels */
    private void applyGeofencing(Intent intent, boolean isGeoFencing) {
        // A null selectedRouteId matches no retailer. A retailer without a town code makes
        // getTownCode().equals throw.
        String route = selectedRouteId;
        filteredRetailerList.clear();
        for (SelectionModel selectionModel : retailerList) {
            if (selectionModel.getTownCode().equals(route)) {
                filteredRetailerList.add(selectionModel);
            }
        }

        // The filtered list reaches SelectionActivity through the shared Constant list, and the
        // isLoadFromConstant extra tells it to read from there.
        Constant.getInstance().selectionModels.clear();
        Constant.getInstance().selectionModels.addAll(filteredRetailerList);
        intent.putExtra("isLoadFromConstant", true);

    }

    /**
     * Rebuilds GiftList from the cached GiftProducts response. Each entry gets type tag 11, and
     * its price goes into claim_val, which case 11 copies into the claim row as the amount.
     */
    private void getGiftProducts() {
        String json1;
        json1 = dbController.getResponse("GiftProducts");
        GiftList.clear();
        JSONArray arr1 = null;
        try {
            // On malformed JSON the JSONException is printed and GiftList keeps whatever entries
            // were parsed before the failure.
            arr1 = new JSONArray(json1);
            for(int i=0;i<arr1.length();i++){
                JSONObject json2 = arr1.getJSONObject(i);
                // name and id are cast to String, so a numeric value in either field throws
                // ClassCastException, which this catch does not handle.
                SelectionModel listModel = new SelectionModel((String) json2.get("name"),(String) json2.get("id"), 11);
                if (json2.has("price")) {
                    listModel.setClaim_val(json2.getString("price"));
                }
                GiftList.add(listModel);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /* Slabs / claims of the selected retailer and claim month whose
       value range covers the invoice total */
    private void SlabClaimList() {
        String json;
        // The claim type chosen at start decides which cached response is read, and
        // removeDuplicates uses the same choice.
        if (claimtype.equals("slab")) {
            json = dbController.getResponse("Slab");
        } else {
            json = dbController.getResponse("GiftClaim");
        }
        
        SlabList.clear();
        JSONArray arr = null;
        try {
            arr = new JSONArray(json);
            for(int i=0;i<arr.length();i++){
                JSONObject json2 = arr.getJSONObject(i);
                // A record is offered only when the retailer, month and year match and MinVal ≤
                // invoice total ≤ MaxVal, with both ends inclusive. For example, MinVal 1000,
                // MaxVal 5000 and a total of 2000.5 match, while 5000.01 does not. cust_code is
                // compared as a raw JSON value, so only a string equal to custId matches.
                if (custId.equals(json2.get("cust_code")) && claim_month.equals(json2.getString("Month")) && claim_year.equals(json2.getString("Year")) && (Double.parseDouble(String.valueOf(et_invoice_value.getText())) >= Double.parseDouble(json2.getString("MinVal"))) && Double.parseDouble(String.valueOf(et_invoice_value.getText())) <= Double.parseDouble(json2.getString("MaxVal"))) {
                    // Type tag 10 sends the choice to case 10 of onActivityResult, which copies
                    // the optional fields set below.
                    SelectionModel listModel = new SelectionModel((String) json2.get("name"), (String) json2.get("id"), 10);
                    if (json2.has("Month")) {
                        listModel.setClaim_month(json2.getString("Month"));
                    }
                    if (json2.has("Year")) {
                        listModel.setClaim_year(json2.getString("Year"));
                    }
                    if (json2.has("MinVal")) {
                        listModel.setClaim_min_val(json2.getString("MinVal"));
                    }
                    if (json2.has("MaxVal")) {
                        listModel.setClaim_max_val(json2.getString("MaxVal"));

                    }
                    if (json2.has("billed_products")) {
                        listModel.setClaim_billed_products(json2.getString("billed_products"));

                    }
                    if (json2.has("claim_products")) {
                        listModel.setClaim_products(json2.getString("claim_products"));

                    }
                    if (json2.has("claim_Type")) {
                        listModel.setClaim_Type(json2.getString("claim_Type"));

                    }
                    if (json2.has("claim_val")) {
                        listModel.setClaim_val(json2.getString("claim_val"));

                    }
                    if (json2.has("gifttype")) {
                        listModel.setGifttype(json2.getString("gifttype"));

                    }
                    if (json2.has("bill_basis")) {
                        listModel.setBill_basis(json2.getString("bill_basis"));

                    }
                    SlabList.add(listModel);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /* Claim month/year list of the selected retailer,
       one entry per Desc_Name */
    private void removeDuplicates() {

        String json;
        if (claimtype.equals("slab")) {
            json = dbController.getResponse("Slab");
        } else {
            json = dbController.getResponse("GiftClaim");
        }
        ClaimMonthYearList.clear();
        JSONArray arr = null;
        try {
            arr = new JSONArray(json);
            // The JSONObject works as a map keyed by Desc_Name, so a later record with the same
            // name replaces the earlier one and each name appears once.
            JSONObject hash = new JSONObject();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject json2 = arr.getJSONObject(i);
                if (custId.equals(json2.get("cust_code"))) {
                    hash.put(json2.getString("Desc_Name"), arr.get(i));
                }
            }

            for (int i = 0; i < hash.length(); i++) {
                // The stored record is parsed again from its JSON text before its fields are read.
                JSONObject json2 = new JSONObject(String.valueOf(hash.get(hash.names().getString(i))));
                // Type tag 8 makes onActivityResult store this entry's month, year, minimum and
                // date range as the claim month.
                SelectionModel listModel = new SelectionModel((String) json2.get("Desc_Name"), (String) json2.get("id"), 8);
                if (json2.has("Month")) {
                    listModel.setClaim_month(json2.getString("Month"));
                }
                if (json2.has("Year")) {
                    listModel.setClaim_year(json2.getString("Year"));
                }
                if (json2.has("MinVal")) {
                    listModel.setClaim_min_val(json2.getString("MinVal"));
                }
                if (json2.has("To_Date")) {
                    listModel.setClaim_to_date(json2.getString("To_Date"));

                }
                if (json2.has("From_Date")) {
                    listModel.setClaim_from_date(json2.getString("From_Date"));

                }
                ClaimMonthYearList.add(listModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A null or empty cache leaves sfList as it was. Otherwise it is rebuilt with type tag 6, and
     * the entry whose id equals Constant.SF_CODE is skipped.
     */
    private void getSFList() {
        String json = dbController.getResponse("subordinate_master");
        if (json != null && !json.equals("")) {
            sfList.clear();
            JSONArray arr = null;
            try {
                arr = new JSONArray(json);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject json2 = arr.getJSONObject(i);
                    if(!json2.getString("id").equals(Constant.SF_CODE))
                        sfList.add(new SelectionModel(json2.getString("name"), json2.getString("id"), 6));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads routes for the current headquarters code, keeps one entry per id, and keeps a route
     * only if its comma-separated stockist_code list contains distributorId. For example,
     * "12,15,20" with distributor "15" becomes ",12,15,20,", which contains ",15,", while
     * distributor "1" finds no ",1,".
     */
    private void getRouteList() {

        String json = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
        routeList.clear();
        if (json != null && !json.equals("")) {
            routeList.clear();
            JSONArray arr = null;
            try {
                arr = new JSONArray(json);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject json2 = arr.getJSONObject(i);
                    // The duplicate check scans the growing list, so the work grows with the
                    // square of the number of routes.
                    boolean isPresent = isValuePresent(routeList, json2.getString("id"));
                    if (!isPresent) {
                        if (json2.has("stockist_code") && ("," + json2.getString("stockist_code") + ",").contains("," + distributorId + ",")) {
                            SelectionModel listModel = new SelectionModel(json2.getString("name"), json2.getString("id"), 1);
                            listModel.setStockiestIds(json2.getString("stockist_code"));
                            routeList.add(listModel);
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A linear search by id that stops at the first match and returns false for an empty list.
     */
    private boolean isValuePresent(ArrayList<SelectionModel> list, String routeId) {
        boolean alreadyPresent = false;

        for (SelectionModel user : list) {
            if (user.getId().equals(routeId)) {
                alreadyPresent = true;
                break;
            }
        }
        return alreadyPresent;
    }

    /**
     * Entries get type tag 2, which case 2 of onActivityResult handles. town_name is stored as the
     * area and town_code as the town code.
     */
    private void getDistributerList() {
        String json = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        Log.e("distributorListResponse", json
        );
        distributorList.clear();
        if (json != null && !json.equals("")) {
            distributorList.clear();
            JSONArray arr = null;
            try {
                arr = new JSONArray(json);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject json2 = arr.getJSONObject(i);
                    SelectionModel listModel = new SelectionModel(json2.getString("name"), json2.getString("id"), 2);
                    if (json2.has("town_name")) {
                        listModel.setArea(json2.getString("town_name"));
                    }
                    if (json2.has("town_code")) {
                        listModel.setTownCode(json2.getString("town_code"));
                    }
                    distributorList.add(listModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds a dialog with only a Close button, loads the local file with Picasso, and hands
     * touches to viewTransformation so the image can be dragged, pinched and rotated.
     */
    public void showZoomableImage(String imgPath) {
        // build alert dialog
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            }
        });
        // create alert dialog
        AlertDialog alertDialog = dialogBuilder.create();
        LayoutInflater inflater
                = getLayoutInflater();

        View dialogView
                = inflater
                .inflate(
                        R.layout.image_zoom_dialog,
                        null);

        // The imageView field is replaced on each call, so it always points at the newest dialog's
        // image.
        imageView = (ImageView)dialogView.findViewById(R.id.iv_image);

        try {
            Picasso.with(this)
                    .load(new File(imgPath))
                    .placeholder(R.drawable.icon_placeholder)
                    .into(imageView);
            // Returning true consumes every touch event, so this view receives the whole gesture,
            // including the moves and the final lift.
            imageView.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    ImageView onBringToFront = (ImageView) v;
                    onBringToFront.bringToFront();
                    viewTransformation(onBringToFront, event);
                    return true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // set above custom layout to alert dialog
        alertDialog.setView(dialogView);
        // remove title from alert dialog
        alertDialog
                .requestWindowFeature(
                        Window.FEATURE_NO_TITLE);

        // show alert dialog
        alertDialog
                .show();

    }

    /**
     * Asks for one image through ACTION_GET_CONTENT. onActivityResult handles the result under
     * SELECT_PICTURE and uploads the picked file.
     */
    private void imageChooser() {
        // create an instance of the intent of the type image
        Intent i = new Intent();
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        i.setAction(Intent.ACTION_GET_CONTENT);
        // pass the constant to compare it
        // with the returned requestCode
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
    }

    /**
     * Sets the target row again, then offers camera or gallery. Both paths end in
     * uploadProfileFromCamGallery, which writes the photo to the row at invoiceCurrentPosition.
     */
    private void showImageChooserDialog(int position) {
        invoiceCurrentPosition = position;
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_upload_image);
        ImageButton ib_close = (ImageButton) dialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = (ImageButton) dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = (ImageButton) dialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Request code 143 is the only code for which the capture listener uploads the
                // file.
                captureFile(143);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imageChooser();
            }
        });

        dialog.show();

    }

    public void checkPermission(int position) {
        // Asks for the camera and storage permissions all at once. If any permission is denied,
        // nothing is shown. When a rationale is due, the request simply continues.
        Dexter.withContext(this)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            showImageChooserDialog(position);
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Sets a static listener on AllowancCapture before starting it, and each call replaces the
     * earlier listener. The capture screen is started with startActivity, so the image comes back
     * through this listener, not through onActivityResult.
     */
    public void captureFile(Integer reqCode) {
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmap, String fileName, String filePath) {
                if (reqCode == 143) {
                    File cameraFile = new File(filePath);
                    String picturePathFinal = cameraFile.getAbsolutePath();
                    uploadProfileFromCamGallery(picturePathFinal);
                }

            }
        });

        Intent camera = new Intent(this, AllowancCapture.class);
        camera.putExtra("claim", "invoice");
        startActivity(camera);

    }

    private void uploadProfileFromCamGallery(String picturePathFinal1) {
        ProgressDialog.showWithText(SalesSlab.this, getApplicationContext().getString(R.string.image_uploading));
        File file = new File(picturePathFinal1);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // The file is sent with a wildcard media type in the multipart field "imgfile", together
        // with the SF code and the "claim_imgupload" argument.
        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("imgfile", file.getName(), requestBody);
        retrofit2.Call<ResponseBody> call = apiService.imageUpload(fileToUpload, Constant.SF_CODE, "claim_imgupload");

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    // string() reads the body, and that can be done only once. A missing body
                    // (a non-2xx answer) is treated as no response.
                    if (response.body() != null && response.body().string() != null) {  // Here image successfully uploaded

                        // The row keeps the local path, not a server name, and is marked only
                        // after the server answered with a body. isValid later requires this path
                        // on every invoice row.
                        invoice_models.get(invoiceCurrentPosition).setPhoto(picturePathFinal1);
                        invoiceAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(SalesSlab.this, "Response : null", Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(SalesSlab.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the row gets no photo, so saveDetails keeps refusing to
                // submit until an upload succeeds.
                ProgressDialog.cancel();
                Toast.makeText(SalesSlab.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Submit checks run in order: route, retailer, distributor, claim month, a photo on every
     * invoice row, then invoice, claim, slab or claim choice, and finally sale details (for a slab
     * claim, which shows no sale list, its slab value). Each list counts as filled when it has more
     * than one row or when its total field is non-empty. The screen closes once the claim is saved.
     */
    private void saveDetails() {
        if (tv_route.getText().equals("")) {
            Toast.makeText(SalesSlab.this, "Please Select Route..", Toast.LENGTH_SHORT).show();
        } else if (tv_retailer.getText().equals("")) {
            Toast.makeText(SalesSlab.this, "Please Select Retailer..", Toast.LENGTH_SHORT).show();
        } else if (tv_distributors.getText().equals("")) {
            Toast.makeText(SalesSlab.this, "Please Select Distributor..", Toast.LENGTH_SHORT).show();
        } else if (tv_claim_month_year.getText().equals("")) {
            Toast.makeText(SalesSlab.this, "Please Select Claim Month Year..", Toast.LENGTH_SHORT).show();
        } else if (!isValid()) {
            Toast.makeText(SalesSlab.this, "Please Upload Invoice Image", Toast.LENGTH_SHORT).show();
        } else if (invoice_models.size() > 1 || !et_invoice_value.getText().equals("")) {
            if (claim_models.size() > 1 || !et_claim_value.getText().equals("")) {
                if (tv_slab.getText().equals("")) {
                    if (claimtype.equals("slab")) {
                        Toast.makeText(SalesSlab.this, "Please Select Slab..", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SalesSlab.this, "Please Select Claim..", Toast.LENGTH_SHORT).show();
                    }
                } else if (sale_models.size() > 1 || !(claimtype.equals("slab") ? et_slab_value : et_sale_value).getText().equals("")) {
                    // The payload is an array of four objects: the header under "Gift_Claim", the
                    // invoice rows, the sale rows, and the claim rows. The claim rows also use the
                    // key "Sale_Details" and differ from the sale rows only by their field names.
                    JsonArray allValues = new JsonArray();

                    JsonObject gift_claim = new JsonObject();
                    JsonObject details = new JsonObject();
                    // Header values are wrapped in single quotes by string concatenation, so "15"
                    // becomes "'15'" and a null field becomes "'null'".
                    details.addProperty("town_code", "'" + selectedRouteId + "'");
                    details.addProperty("town_name", "'" + tv_route.getText() + "'");
                    details.addProperty("stockist_code", "'" + distributorId + "'");
                    details.addProperty("stockist_name", "'" + tv_distributors.getText() + "'");
                    details.addProperty("cust_code", "'" + custId + "'");
                    details.addProperty("cust_name", "'" + custName + "'");
                    details.addProperty("claim_month_year_id", "'" + claim_month_year_id + "'");
                    details.addProperty("claim_month_year_name", "'" + claim_month_year_name + "'");
                    details.addProperty("slab_id", "'" + slab_id + "'");
                    details.addProperty("slab_name", "'" + slab_name + "'");
                    details.addProperty("slab_value", "'" + et_slab_value.getText() + "'");
                    gift_claim.add("Gift_Claim", details);
                    allValues.add(gift_claim);

                    JsonObject Invoice_Deatils = new JsonObject();
                    JsonArray invoice_models_array = new JsonArray();
                    for (int i = 0; i < invoice_models.size(); i++) {
                        JsonObject details1 = new JsonObject();
                        // Row fields are added as they are. Gson stores a null String as JSON
                        // null.
                        details1.addProperty("invoice_id", invoice_models.get(i).getId());
                        details1.addProperty("invoice_date", invoice_models.get(i).getInvoice_date());
                        details1.addProperty("invoice_no", invoice_models.get(i).getInvoice_no());
                        details1.addProperty("invoice_amount", invoice_models.get(i).getAmount());
                        invoice_models_array.add(details1);
                    }
                    Invoice_Deatils.add("Invoice_Details", invoice_models_array);
                    allValues.add(Invoice_Deatils);

                    JsonObject Sale_Deatils = new JsonObject();
                    JsonArray sale_models_array = new JsonArray();
                    for (int i = 0; i < sale_models.size(); i++) {
                        JsonObject details2 = new JsonObject();
                        details2.addProperty("product_id", sale_models.get(i).getId());
                        details2.addProperty("product_name", sale_models.get(i).getProduct_name());
                        details2.addProperty("product_qty", sale_models.get(i).getQty());
                        details2.addProperty("product_amount", sale_models.get(i).getAmount());
                        sale_models_array.add(details2);
                    }
                    Sale_Deatils.add("Sale_Details", sale_models_array);
                    allValues.add(Sale_Deatils);

                    JsonObject claim_Deatils = new JsonObject();
                    JsonArray claim_models_array = new JsonArray();
                    for (int i = 0; i < claim_models.size(); i++) {
                        JsonObject details2 = new JsonObject();
                        details2.addProperty("claim_id", claim_models.get(i).getId());
                        details2.addProperty("claim_name", claim_models.get(i).getProduct_name());
                        details2.addProperty("claim_qty", claim_models.get(i).getQty());
                        details2.addProperty("pclaim_amount", claim_models.get(i).getAmount());
                        claim_models_array.add(details2);
                    }
                    claim_Deatils.add("Sale_Details", claim_models_array);
                    allValues.add(claim_Deatils);

                    Map<String, Object> params = new HashMap<>();
                    // The action name, state code and the logged-in user's sfName go along as
                    // query parameters. The body is the JSON array above.
                    params.put("axn", "dcr/save");
                    params.put("State_Code", Constant.STATE_CODE);
                    params.put("sf_name", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));

                    // The shimmer marks the request in flight and is hidden when a body is read.
                    shimmerFrameLayout.startShimmer();
                    shimmerFrameLayout.setVisibility(View.VISIBLE);

                    // The observer is tied to this activity's lifecycle, so it stops getting
                    // results once the screen is destroyed. Each submit tap adds a new observer.
                    commonViewModel.getData3(Constant.toRequestBody(allValues), params, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
                        @Override
                        public void onChanged(ResponseBody body) {
                            try {
                                // If the body is null or reading it throws, the exception is only
                                // printed and the shimmer keeps running.
                                String result = body.string();
                                shimmerFrameLayout.stopShimmer();
                                shimmerFrameLayout.setVisibility(View.GONE);
                                // An empty body shows no message. A success closes the screen, and
                                // otherwise the server's Msg is shown, or a generic retry message
                                // when Msg is empty.
                                if (!result.equals("")) {
                                    JSONObject json = new JSONObject(result);
                                    if (json.getBoolean("success")) {
                                        Toast.makeText(SalesSlab.this, "Gift Claim Submitted Successfully..." , Toast.LENGTH_SHORT).show();
                                        finish();
                                    } else if (!json.isNull("Msg") && !json.getString("Msg").equals("")) {
                                        Toast.makeText(SalesSlab.this, json.getString("Msg"), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(SalesSlab.this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Toast.makeText(SalesSlab.this, "Please Select Sale Product Details..", Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(SalesSlab.this, "Please Select Claim Details..", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(SalesSlab.this, "Please Select Invoice Details..", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Every invoice row needs a non-blank photo path, so one row without an uploaded photo fails
     * the whole list. An empty list passes.
     */
    public boolean isValid() {
        for (int i = 0; i < invoice_models.size(); i++) {
            if (invoice_models.get(i).getPhoto() != null) {
                if (invoice_models.get(i).getPhoto().trim().isEmpty())
                    return false;
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * Gesture state is kept in fields because each touch event arrives as a separate onTouch call.
     */
    float[] lastEvent = null;
    float d = 0f;
    float newRot = 0f;
    private boolean isOutSide;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    float oldDist = 1f;
    private float xCoOrdinate, yCoOrdinate;
    private boolean isZoomAndRotate;
    private int mode = 0;
    private static final int NONE = 0;
    private static final int DRAG = 1;


    /**
     * One finger drags the view. A second finger switches to zoom and rotate, measured against the
     * spacing and angle at the moment that finger went down.
     */
    private void viewTransformation(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The offset from the finger's raw position to the view's corner keeps the grab
                // point under the finger while dragging.
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();

                start.set(event.getX(), event.getY());
                isOutSide = false;
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Below 10 pixels of spacing, the two fingers are too close for zoom to start, but
                // the rotation reference is still recorded.
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                d = rotation(event);
                break;
            // ACTION_UP has no break and falls into ACTION_OUTSIDE. Lifting the last finger
            // therefore also sets isOutSide and mode NONE, and moves are ignored until the next
            // ACTION_DOWN.
            case MotionEvent.ACTION_UP:
                isZoomAndRotate = false;
                if (mode == DRAG) {
                    float x = event.getX();
                    float y = event.getY();
                }
            case MotionEvent.ACTION_OUTSIDE:
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
                break;
            // After one of two fingers lifts, mode is NONE, so the finger left on the screen does
            // not drag until a new gesture starts.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isOutSide) {
                    if (mode == DRAG) {
                        isZoomAndRotate = false;
                        view.animate().x(event.getRawX() + xCoOrdinate).y(event.getRawY() + yCoOrdinate).setDuration(0).start();
                    }

                    if (mode == ZOOM && event.getPointerCount() == 2) {

                        float newDist1 = spacing(event);
                        if (newDist1 > 10f) {
                            // The scale is the ratio of the current spacing to the spacing
                            // recorded when the second finger went down, applied on top of the
                            // view's present scale.
                            float scale = (newDist1 / oldDist) * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                        if (lastEvent != null) {
                            newRot = rotation(event);
                            // Adds the angle change since the second finger went down, newRot − d,
                            // to the view's present rotation.
                            view.setRotation(view.getRotation() + (newRot - d));
                        }
                    }
                }

                break;
        }
    }

    /**
     * Returns the angle of the line from pointer 1 to pointer 0 in degrees, from −180 to 180.
     * Pointer 0 at (100,100) and pointer 1 at (0,0) give atan2(100,100) = 45°.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * The distance is cut to a whole number before it is returned. dx 3 and dy 4 give 5, while dx
     * 1 and dy 1 give 1.414, cut to 1.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the midpoint of the first two pointers into the given point, so no new object is
     * made.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Entries get type tag 7. The id is also copied into the mobile-number field, which the type 7
     * handling in onActivityResult reads back as custId, and Mobile_Number is stored as the area.
     * A null or empty cache leaves retailerList as it was.
     */
    private void getRetailerList() {
        String json = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (json != null && !json.equals("")) {
            retailerList.clear();
            JSONArray arr = null;
            try {
                arr = new JSONArray(json);
                for (int i = 0; i < arr.length(); i++) {
                    final JSONObject json2 = arr.getJSONObject(i);
                    SelectionModel listModel = new SelectionModel(json2.getString("name"), json2.getString("id"), 7);
                    if (json2.has("id")) {
                        listModel.setMobileNumber(json2.getString("id"));

                    }
                    if (json2.has("town_name")) {
                        listModel.setTownName(json2.getString("town_name"));

                    }
                    if (json2.has("Mobile_Number")) {
                        listModel.setArea(json2.getString("Mobile_Number"));
                    }
                    if (json2.has("town_code")) {
                        listModel.setTownCode(json2.getString("town_code"));
                    }
                    retailerList.add(listModel);


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Selection results branch on the returned type extra. Most branches update a text field,
     * store ids, and reset every choice and row list that depends on them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                try {
                    String name = "";
                    // These defaults apply when an extra is missing, so a result without a type
                    // extra is handled as a route choice.
                    String id = "1";
                    int type = 1;
                    int position = 2;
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


                    // For retailers, the serialized model supplies the customer id and name first.
                    // Case 7 below then sets custId and custName again from the id and name
                    // extras.
                    if (type == 7) {
                        if (data.hasExtra("selectionListModel")) {
                            SelectionModel selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                            Constant.getInstance().getMeters(SalesSlab.this);
                            custId = selectionModel.getMobileNumber();
                            custName = selectionModel.getName();
                            selectionModel.getTownName();

                        }
                    }
                    switch (type) {
                        // A new route reloads retailers and resets the retailer, invoice rows and
                        // invoice total. Only the claim-month text is cleared, and claim_month and
                        // claim_year keep their values.
                        case 1:
                            tv_route.setText(name);
                            selectedRouteId = id;
                            tv_retailer.setText("");
                            tv_claim_month_year.setText("");

                            custId = "";
                            custName = "";
                            getRetailerList();
                            invoice_models.clear();
                            invoiceAdapter.notifyDataSetChanged();
                            invoice_models.add(new InvoiceModel());
                            invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
                            et_invoice_value.setText("");
                            break;
                        // A new distributor rebuilds the route list for its id and clears the
                        // route, the retailer and the invoice rows.
                        case 2:
                            tv_distributors.setText(name);
                            tv_claim_month_year.setText("");
                            distributorId = id;
                            invoice_models.clear();
                            invoiceAdapter.notifyDataSetChanged();
                            invoice_models.add(new InvoiceModel());
                            invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
                            et_invoice_value.setText("");
                            getRouteList();
                            tv_route.setText("");
                            selectedRouteId = "";
                            tv_retailer.setText("");
                            custId = "";
                            custName = "";
                            break;
                        // A new headquarters becomes the preference-key prefix, and its
                        // distributor list is read at once. AsyncMaster then loads the masters for
                        // this code, and when it succeeds the route is cleared and the
                        // distributors are read again.
                        case 6:
                            tv_headquarters.setText(name);
                            currentRsfCode = id;
                            getDistributerList();
                            tv_distributors.setText("");
                            tv_retailer.setText("");
                            tv_claim_month_year.setText("");

                            distributorId = "";
                            tv_route.setText("");
                            selectedRouteId = "";
                            tv_retailer.setText("");
                            custId = "";
                            custName = "";

                            ProgressDialog.showWithText(SalesSlab.this, getApplicationContext().getString(R.string.data_loading));
                            Constant.getInstance().setValue(id, "kSfMonthlyReport");
                            OnSuccessListener mOnSuccessMeetingReport = new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    // A zero delay still puts the refresh on the Handler's looper
                                    // queue, so it runs after the current callback returns. The
                                    // no-argument Handler needs a looper on the calling thread.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_route.setText("");
                                            selectedRouteId = "";
                                            getDistributerList();
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);
                                }
                            };

                            new AsyncMaster(currentRsfCode, mOnSuccessMeetingReport, SalesSlab.this).execute();

                            break;
                        // A new retailer resets the invoice rows and builds its claim-month list
                        // through removeDuplicates.
                        case 7:
                            tv_retailer.setText(name);
                            invoice_models.clear();
                            invoiceAdapter.notifyDataSetChanged();
                            invoice_models.add(new InvoiceModel());
                            invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
                            tv_claim_month_year.setText("");
                            et_invoice_value.setText("");
                            custId = id;
                            custName = name;
                            removeDuplicates();
                            break;
                        // Stores the claim month, year, minimum and date range. Setting
                        // claim_month here unlocks every row action and add button.
                        case 8: {
                            SelectionModel selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                            tv_claim_month_year.setText(name);
                            invoice_models.clear();
                            invoiceAdapter.notifyDataSetChanged();
                            invoice_models.add(new InvoiceModel());
                            invoiceAdapter.notifyItemInserted(invoice_models.size() - 1);
                            et_invoice_value.setText("");
                            claim_month_year_id = id;
                            claim_month_year_name = name;
                            claim_month = selectionModel.getClaim_month();
                            claim_year = selectionModel.getClaim_year();
                            claim_month_year_minval = selectionModel.getClaim_min_val();
                            Claim_To_Date = selectionModel.getClaim_to_date();
                            Claim_From_Date = selectionModel.getClaim_from_date();
                            break;
                        }
                        case 10: {
                            SelectionModel selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                            tv_slab.setText(name);
                            Constant.isSalbSelected = true;
                            invoiceAdapter.notifyDataSetChanged();

                            slab_id = id;
                            slab_name = name;
                            slab_month = selectionModel.getClaim_month();
                            slab_year = selectionModel.getClaim_year();
                            slab_minval = selectionModel.getClaim_min_val();
                            slab_maxval = selectionModel.getClaim_max_val();
                            claim_billed_products = selectionModel.getClaim_billed_products();
                            claim_products = selectionModel.getClaim_products();
                            claim_Type = selectionModel.getClaim_Type();
                            claim_val = selectionModel.getClaim_val();
                            gifttype = selectionModel.getGifttype();
                            bill_basis = selectionModel.getBill_basis();
                            // Only the first sale row gets the new bill_basis here, and this needs
                            // at least one sale row. Rows added later take it from the field.
                            sale_models.get(0).setBill_basis(bill_basis);
                            saleAdapter.notifyDataSetChanged();
                            // When claim_Type is "1", claim_val is a percentage of the invoice
                            // total. For example, 5 on an invoice of 2000 gives 0.05 × 2000 =
                            // 100.0. In that branch et_claim_value is left alone, and only the
                            // slab value shows the computed figure; the percentage is kept for
                            // the sale total.
                            if (claim_Type.equals("1")) {
                                claim_percent = claim_val;
                                float val1 = Float.parseFloat(claim_val) / 100;
                                float val2 = val1 * Float.parseFloat(String.valueOf(et_invoice_value.getText()));
                                claim_val = String.valueOf(val2);
                            } else
                                et_claim_value.setText(claim_val);

                            // The gift product block shows only when the slab's gifttype is "1".
                            if (gifttype.equals("1")) {
                                ll_gift_product.setVisibility(View.VISIBLE);
                            } else {
                                ll_gift_product.setVisibility(View.GONE);
                            }

                            // The slab value shows either the fixed claim value or, for a
                            // percentage slab, the amount computed above.
                            et_slab_value.setText(claim_val);
                            String json1 = Constant.getInstance().getValue(currentRsfCode + "product_master", "");

                            // GiftSaleList follows the order of the ids in billed_products. For
                            // example, "7,3" lists product 7, then product 3. An empty
                            // billed_products leaves the earlier list in place.
                            if (!claim_billed_products.equals("")) {
                                GiftSaleList.clear();
                                JSONArray arr1 = null;
                                try {
                                    arr1 = new JSONArray(json1);
                                    String billedIds[] = claim_billed_products.split(",");
                                    for (int j = 0; j < billedIds.length; j++) {
                                        for (int i = 0; i < arr1.length(); i++) {
                                            JSONObject json2 = arr1.getJSONObject(i);
                                            if (json2.getString("id").equals(billedIds[j])) {
                                                // Type tag 13 sends a sale product choice to case
                                                // 13, which writes it into the row at
                                                // saleCurrentPosition.
                                                SelectionModel listModel = new SelectionModel((String) json2.get("name"), (String) json2.get("id"), 13);
                                                GiftSaleList.add(listModel);

                                            }
                                        }

                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            getGiftProducts();
                            break;
                        }
                        case 11: {
                            SelectionModel selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");

                            // The duplicate check compares the picked name only with the first
                            // row's product. A new product starts with qty "0" and its gift price,
                            // so it adds nothing to the total until a qty is entered.
                            if (claim_models.size() > 0) {
                                if (claim_models.get(0).getProduct_name() != null) {
                                    if (!claim_models.get(0).getProduct_name().equals(name)) {

                                        claim_models.get(giftCurrentPosition).setProduct_name(name);
                                        claim_models.get(giftCurrentPosition).setQty("0");
                                        claim_models.get(giftCurrentPosition).setAmount(selectionModel.getClaim_val());
                                        claimAdapter.notifyItemChanged(giftCurrentPosition);

                                        Double total = Double.valueOf(0);
                                        for (int i = 0; i < claim_models.size(); i++) {
                                            if (claim_models.get(i).getAmount() != null) {
                                                total = total + (Double.parseDouble(claim_models.get(i).getQty()) * Double.parseDouble(claim_models.get(i).getAmount()));
                                            }
                                        }

                                        et_product_value.setText(total.toString());

                                        claimAdapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(SalesSlab.this, "This Product Already Selected So choose Another product", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    claim_models.get(giftCurrentPosition).setProduct_name(name);
                                    claim_models.get(giftCurrentPosition).setQty("0");
                                    claim_models.get(giftCurrentPosition).setAmount(selectionModel.getClaim_val());
                                    claimAdapter.notifyItemChanged(giftCurrentPosition);

                                    Double total = Double.valueOf(0);
                                    for (int i = 0; i < claim_models.size(); i++) {
                                        if (claim_models.get(i).getAmount() != null) {
                                            total = total + (Double.parseDouble(claim_models.get(i).getQty()) * Double.parseDouble(claim_models.get(i).getAmount()));
                                        }
                                    }

                                    et_product_value.setText(total.toString());

                                    claimAdapter.notifyDataSetChanged();
                                }


                            }
                            break;
                        }
                        // Only the product name and bill basis are written. The amount and total
                        // come from the row's own input and action 12.
                        case 13:
                            sale_models.get(saleCurrentPosition).setProduct_name(name);
                            sale_models.get(saleCurrentPosition).setBill_basis(bill_basis);
                            saleAdapter.notifyItemChanged(saleCurrentPosition);
                            break;

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3) {
                // Request code 3 replaces photoList with the list returned in the photoList extra.
                photoList.clear();
                photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
            } else if (requestCode == SELECT_PICTURE) {
                if (data != null && data.getData() != null) {

                    // ImageFilePath turns the content URI into a file path, which is uploaded the
                    // same way as a camera capture.
                    uploadProfileFromCamGallery(ImageFilePath.getPath(this, data.getData()));

                } else
                    Toast.makeText(SalesSlab.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();

            }

        } else {
            // Only results that are not RESULT_OK reach the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once, without any confirmation, and the entered claim is
        // dropped.
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The shimmer starts on every resume, whether or not it is visible.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        // The shimmer animation is stopped before the activity pauses.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
