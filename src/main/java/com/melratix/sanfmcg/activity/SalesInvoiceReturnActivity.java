/*
 * Runs a screen for returning a sales invoice. The user picks a headquarters (only when kUserType
 * is 2), then a distributor, a retailer and an invoice, and either returns the whole invoice or
 * chooses return quantities line by line. Distributor and retailer lists are parsed from JSON
 * stored under keys prefixed by currentRsfCode. Invoices and invoice lines come from Retrofit
 * calls, and every pick returns through onActivityResult, where the numeric type extra decides
 * which field is set and which later choices are cleared. productList is shared by the adapters,
 * CalculateTotal and SubmitToServer, and SubmitToServer sends the totals that the last
 * CalculateTotal left in fields, so totals must be recalculated after any change to return
 * quantities. Submitting asks for confirmation, posts one JSON payload and shows a result dialog
 * whose dismissal finishes the screen.
 */
package com.melratix.sanfmcg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SalesReturnFullAdapter;
import com.melratix.sanfmcg.adapter.SalesReturnProductAdapter;
import com.melratix.sanfmcg.adapter.SalesReturnProductAdapterSubmit;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SalesReturnProductModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own controller. The listeners set up in initViews, the selection results in
 * onActivityResult and the Retrofit callbacks all read and write the same instance fields below.
 */
public class SalesInvoiceReturnActivity extends AppCompatActivity {

    Activity activity;
    TextView back;
    ImageButton btnHome;
    CardView cvDistributors;
    TextView tvDistributors;
    CardView cvRetailer;
    TextView tvRetailer;
    CardView cvInvoiceNo;
    TextView tvInvoiceNo;
    LinearLayout ll_headquarters;
    TextView tvHeadquarters;
    TextView headLabel;
    LinearLayout returnTypeLayout;
    RelativeLayout submitLayout;
    RadioButton full, partial;
    RadioGroup returnTypeRG;
    LinearLayout ProductsFinal;
    LinearLayout row_report;
    TextView totalTV, quantitiesTV;
    TextView tvDistributorLabel, tvRetailerLabel;
    TextView submit;
    RecyclerView recyclerView, rv_full;
    SalesReturnProductAdapter salesReturnProductAdapter;
    SalesReturnFullAdapter SalesReturnFullAdapter;
    DBController dbController;
    /**
     * Serves as the prefix of the stored master-data keys and as the SF code sent with invoice and
     * submission requests. It starts from Constant.getRsfCode and is replaced by the headquarters
     * id when a type 2 user picks a headquarters.
     */
    String currentRsfCode = "";
    ArrayList<SelectionModel> sfList;
    /**
     * These three lists are copied into Constant's shared selectionModels list just before
     * SelectionActivity is started. They are cleared and refilled in place, not replaced.
     */
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> invoiceList = new ArrayList<>();
    /**
     * distributorId holds the id of the picked distributor. retailerId is read back from the
     * returned model's getMobileNumber, which getRetailerList filled from the JSON "id" field.
     * invoiceId holds the invoice number, because getInvoiceList uses the number as both id and
     * name.
     */
    String distributorId = "";
    String distributorName = "";
    String retailerId = "";
    String invoiceId = "";
    String retailerName = "";
    String distributorLabelName = "", retailerLabelName = "";
    /**
     * Holds the lines of the chosen invoice. Both editing adapters and the submit-time filter work
     * on these same objects, so quantity changes made in an adapter are what CalculateTotal and
     * SubmitToServer see.
     */
    ArrayList<SalesReturnProductModel> productList = new ArrayList<>();
    /**
     * Holds the message ShowFinalResult displays. SubmitToServer sets it to the failure text
     * before sending, so any path that does not reach a successful response shows failure.
     */
    String submissionResult = "";
    /**
     * Becomes true once partial mode has moved from editing quantities to the confirmation list.
     * It makes the submit button confirm instead of proceed, and NavigateToProductScreen sets it
     * back to false.
     */
    boolean isOnSubmitScreen = false;
    /**
     * cashDiscount comes from the server for the loaded invoice and is only applied in full mode.
     * retTotal and schemeDiscount are recomputed by CalculateTotal and read later by
     * SubmitToServer.
     */
    double cashDiscount = 0.0, retTotal = 0.0, schemeDiscount = 0.0;
    /**
     * These counts are reset and rebuilt on every CalculateTotal call. itemsCount is sent as
     * No_Of_items, so it reflects the last recalculation.
     */
    int itemsCount, qtyCount;
    double retInvTotal;
    LinearLayout ll_cart, ll_cash_discount;
    TextView tv_to_return, tv_ret_price, tv_sch_discount, tv_cash_discount;
    private static final String TAG = "PriSaleReturnEntActivity";
    /**
     * Every SelectionActivity launch uses this single request code, so onActivityResult tells the
     * picks apart only by the type extra in the result.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById call there depends
        // on it.
        setContentView(R.layout.activity_sales_invoice_return);
        initViews();
    }

    @SuppressLint("SetTextI18n")
    public void initViews() {
        activity = SalesInvoiceReturnActivity.this;
        ImageButton menuBtn = findViewById(R.id.menubtn);
        btnHome = findViewById(R.id.ib_home);
        TextView titleTV = findViewById(R.id.tv_title);
        TextView tL = findViewById(R.id.tv_tl_date);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        btnHome.setVisibility(View.GONE);
        tL.setVisibility(View.VISIBLE);
        tL.setText("View History");
        // The header's secondary label is reused as a link that opens the return history screen
        // with its own title.
        tL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SalesReturnHistoryActivity.class);
                intent.putExtra("title", "Sales Invoice Return View");
                startActivity(intent);
            }
        });

        cvDistributors = findViewById(R.id.cv_distributors);
        tvDistributors = findViewById(R.id.tv_distributors);
        cvRetailer = findViewById(R.id.cv_retailer);
        tvRetailer = findViewById(R.id.tv_retailer);
        cvInvoiceNo = findViewById(R.id.cv_invoiceNo);
        tvInvoiceNo = findViewById(R.id.tv_invoiceNo);
        ll_headquarters = findViewById(R.id.ll_headquarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        headLabel = findViewById(R.id.head_label);

        returnTypeLayout = findViewById(R.id.returnTypeLayout);
        submitLayout = findViewById(R.id.submitLayout);
        full = findViewById(R.id.full);
        partial = findViewById(R.id.partial);
        returnTypeRG = findViewById(R.id.returnTypeRG);
        ProductsFinal = findViewById(R.id.ProductsFinal);
        row_report = findViewById(R.id.row_report);
        totalTV = findViewById(R.id.total);
        quantitiesTV = findViewById(R.id.quantities);
        tvDistributorLabel = findViewById(R.id.tv_distributor_label);
        tvRetailerLabel = findViewById(R.id.tv_retailer_label);
        submit = findViewById(R.id.submit);
        recyclerView = findViewById(R.id.rv_products_list);
        rv_full = findViewById(R.id.rv_full);
        CardView cv_headquarters = findViewById(R.id.cv_head_quarters);

        ll_cart = findViewById(R.id.ll_cart);
        tv_to_return = findViewById(R.id.tv_to_return);
        tv_ret_price = findViewById(R.id.tv_ret_price);
        tv_sch_discount = findViewById(R.id.tv_sch_discount);
        tv_cash_discount = findViewById(R.id.tv_cash_discount);
        ll_cash_discount = findViewById(R.id.ll_cash_discount);

        // The database controller is built on the application context and is used both for setup
        // captions and for the stored subordinate list.
        dbController = new DBController(SanSalesApplication.getApplication());
        currentRsfCode = Constant.getRsfCode("kSfVANSALESLOADING", activity);

        // These captions replace the fixed "Distributor" and "Retailer" wording in the labels and
        // in the toast messages that name a missing choice.
        distributorLabelName = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);
        retailerLabelName = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
        tvDistributorLabel.setText(distributorLabelName);
        tvRetailerLabel.setText("From " + retailerLabelName);

        // The home button starts hidden and becomes visible only on the partial-return
        // confirmation list. There it returns RESULT_OK with a closeActivity flag to the caller.
        btnHome.setOnClickListener(v -> {
            closePreviousActivity();
        });

        // When the header back arrow is clicked
        menuBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        Intent secondaryScreenIntent = getIntent();
        String screenTitle = "SalesInvoiceReturn";
        // If the launching intent carries no "title" extra, the title falls back to
        // "SalesInvoiceReturn".
        if (secondaryScreenIntent.hasExtra("title")) {
            screenTitle = secondaryScreenIntent.getStringExtra("title");
        }

        titleTV.setText(screenTitle);

        // For type 2 users a distributor can be chosen only after a headquarters, since the
        // distributor list depends on the headquarters' stored data. Other users can open the list
        // at once. An empty list still opens the picker.
        cvDistributors.setOnClickListener(view -> {
            if (Constant.getInstance().getValue("kUserType", 1) == 2) {
                if (tvHeadquarters.length() > 0) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(distributorList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else
                    Toast.makeText(SalesInvoiceReturnActivity.this, "select Headquarter", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(activity, SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(distributorList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        // Type 2 users need only a headquarters before picking a retailer. Other users must first
        // pick a distributor, which is checked through distributorName being non-empty.
        cvRetailer.setOnClickListener(v -> {

            if (Constant.getInstance().getValue("kUserType", 1) == 2) {
                if (tvHeadquarters.length() > 0) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(retailerList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else
                    Toast.makeText(SalesInvoiceReturnActivity.this, "select Headquarter", Toast.LENGTH_SHORT).show();
            } else {
                if (!distributorName.equals("")) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(retailerList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                } else {
                    Toast.makeText(SalesInvoiceReturnActivity.this, "Please select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The headquarters picker exists only for kUserType 2. Its list is passed as an intent
        // extra, whereas the other pickers load their items from Constant's shared
        // selectionModels.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            getSFList();
            headLabel.setVisibility(View.VISIBLE);
            cv_headquarters.setVisibility(View.VISIBLE);
            cv_headquarters.setOnClickListener(v -> {
                Intent intent = new Intent(activity, SelectionActivity.class);
                intent.putExtra("selectionList", sfList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            });
        } else {
            headLabel.setVisibility(View.GONE);
            cv_headquarters.setVisibility(View.GONE);
        }

        // The checks run in order, so the toast names the first missing choice. They test the text
        // views' lengths, which means a field counts as chosen once its label is filled in.
        cvInvoiceNo.setOnClickListener(view -> {
            if (Constant.getInstance().getValue("kUserType", 1) == 2) {
                if (tvHeadquarters.length() == 0) {
                    Toast.makeText(SalesInvoiceReturnActivity.this, "select Headquarter", Toast.LENGTH_SHORT).show();
                } else if (tvDistributors.length() == 0) {
                    Toast.makeText(SalesInvoiceReturnActivity.this, "select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                } else if (tvRetailer.length() == 0) {
                    Toast.makeText(SalesInvoiceReturnActivity.this, "select " + retailerLabelName, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(invoiceList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            } else {
                if (tvDistributors.length() == 0) {
                    Toast.makeText(SalesInvoiceReturnActivity.this, "select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                } else if (tvRetailer.length() == 0) {
                    Toast.makeText(SalesInvoiceReturnActivity.this, "select " + retailerLabelName, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(invoiceList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
        });

        // Full mode copies each line's invoice quantity, amount and tax into its return values,
        // then shows the read-only full list and hides the editable list.
        full.setOnClickListener(view -> {
            for (SalesReturnProductModel srpm : productList) {
                srpm.setRetQty(srpm.getInvQty());
                srpm.setRetAmount(srpm.getInvAmount());
                srpm.setRetTax(srpm.getInvTax());
            }
            submit.setText("Submit");
            SalesReturnFullAdapter = new SalesReturnFullAdapter(getApplicationContext(), productList);
            rv_full.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            rv_full.setAdapter(SalesReturnFullAdapter);
            rv_full.setVisibility(View.VISIBLE);
            row_report.setVisibility(View.VISIBLE);
            ProductsFinal.setVisibility(View.GONE);
            submitLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            CalculateTotal();
        });

        // Partial mode zeroes every line's return values, so the user starts from nothing. The
        // button reads "Proceed" because a confirmation list comes before submitting.
        partial.setOnClickListener(view -> {
            for (SalesReturnProductModel srpm : productList) {
                srpm.setRetQty(0);
                srpm.setRetAmount(0);
                srpm.setRetTax(0);
            }
            submit.setText("Proceed");
            submitLayout.setVisibility(View.VISIBLE);
            rv_full.setVisibility(View.GONE);
            row_report.setVisibility(View.GONE);
            ProductsFinal.setVisibility(View.VISIBLE);

            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            salesReturnProductAdapter = new SalesReturnProductAdapter(getApplicationContext(), productList);
            recyclerView.setAdapter(salesReturnProductAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter calls back into CalculateTotal whenever a quantity is edited, which
            // keeps the totals fields current for SubmitToServer.
            salesReturnProductAdapter.setCalculateTotal(this::CalculateTotal);
            CalculateTotal();
        });

        // Full returns go straight to confirmation. Partial returns take two presses: the first
        // builds the confirmation list, and the second, with isOnSubmitScreen set, asks to submit.
        submit.setOnClickListener(view -> {
            if (full.isChecked()) {
                SubmitSalesReturn("full");
            } else if (partial.isChecked() && isOnSubmitScreen) {
                SubmitSalesReturn("partial");
            } else if (partial.isChecked() && !isOnSubmitScreen) {
                NavigateToSubmitScreen();
            }
        });

        // Both lists are first loaded with the initial currentRsfCode. After a headquarters pick
        // they are loaded again from that headquarters' keys.
        getDistributerList();

        getRetailerList();
    }

    //To get HQ list to display in layout
    private void getSFList() {
        // Reads the stored subordinate JSON array. If the stored value is null or empty, sfList is
        // left as it was. A JSONException stops the loop and keeps the entries already added.
        String subMasterList = dbController.getResponse("subordinate_master");
        if (subMasterList != null && !subMasterList.equals("")) {
            sfList.clear();

            try {
                JSONArray jsonArray = new JSONArray(subMasterList);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (!object.getString("id").equals(Constant.SF_CODE)) { //Skipping the current user's own entry
                        // Type 6 sends this pick to the headquarters branch of onActivityResult.
                        SelectionModel item = new SelectionModel(object.getString("name"),
                                object.getString("id"), 6); //6 - Menu code
                        sfList.add(item);

                        currentRsfCode.equals(object.getString("id"));
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //To get Distributor list from db to display in layout
    private void getDistributerList() {
        // Reads the stored distributor array for the current headquarters key. When the stored
        // value is empty, the earlier list is kept unchanged rather than cleared.
        String distributorsResponse = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (distributorsResponse != null && !distributorsResponse.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributorsResponse);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    // Type 2 sends this pick to the distributor branch of onActivityResult. A
                    // missing "name" or "id" throws and ends parsing, keeping the earlier entries.
                    SelectionModel item = new SelectionModel(object.getString("name"),
                            object.getString("id"), 2); //2 - Menu code

                    // The town name, when present, is shown as the item's area in the picker.
                    if (object.has("town_name"))
                        item.setArea(object.getString("town_name"));

                    distributorList.add(item);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //To get Retailer list from db to display in layout
    private void getRetailerList() {
        // Reads the stored retailer array for the current headquarters key. The selection id is
        // Mobile_Number, while the JSON "id" goes into the mobile number slot, and
        // onActivityResult reads that slot back as retailerId.
        String distributorsResponse = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (distributorsResponse != null && !distributorsResponse.equals("")) {
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributorsResponse);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    SelectionModel item = new SelectionModel(object.getString("name"),
                            object.getString("Mobile_Number"), 3); //3 - Menu code
                    // The active flag defaults to "0" and is overwritten only if
                    // Doctor_Active_flag is present. Every other optional field is copied only
                    // when its key exists.
                    item.setDoctorActiveflag("0");

                    if (object.has("id"))
                        item.setMobileNumber(object.getString("id"));

                    if (object.has("town_name"))
                        item.setTownName(object.getString("town_name"));

                    if (object.has("lat"))
                        item.setLat(object.getString("lat"));

                    if (object.has("long"))
                        item.setLng(object.getString("long"));

                    if (object.has("Mobile_Number"))
                        item.setArea(object.getString("Mobile_Number"));

                    if (object.has("ListedDr_Address1"))
                        item.setAddr(object.getString("ListedDr_Address1"));

                    if (object.has("imgurl"))
                        item.setProfileImage(object.getString("imgurl"));

                    if (object.has("town_code"))
                        item.setTownCode(object.getString("town_code"));

                    if (object.has("Doc_cat_code"))
                        item.setDoc_cat_code(object.getString("Doc_cat_code"));

                    if (object.has("Doctor_Active_flag"))
                        item.setDoctorActiveflag(object.getString("Doctor_Active_flag"));

                    retailerList.add(item);
                }
                SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result is passed to the superclass. An OK result with any other request code is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) return;
                try {
                    // These defaults apply when the result carries no extras. Type 1 matches no
                    // case, so such a result changes nothing.
                    String name = "";
                    int position;
                    int type = 1;
                    String id = "1";
                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");

                    if (data.hasExtra("type"))
                        type = data.getIntExtra("type", 1);

                    if (data.hasExtra("id"))
                        id = data.getStringExtra("id");

                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);

                    String doctorId = "";
                    // Only retailer picks (type 3) carry the full serialized model. The retailer
                    // id comes from it, not from the "id" extra.
                    if (type == 3 && data.hasExtra("selectionListModel")) {
                        SelectionModel selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                        doctorId = selectionModel.getMobileNumber();
                    }

                    switch (type) {
                        // A new distributor makes every later choice stale, so the retailer,
                        // invoice, product lines and return type are cleared, and the totals are
                        // recomputed over the emptied lists.
                        case 2:
                            tvDistributors.setText(name);
                            distributorId = id;
                            distributorName = name;
                            submitLayout.setVisibility(View.GONE);

                            tvDistributors.setText(distributorName);
                            tvRetailer.setText("");
                            retailerId = "";
                            retailerName = "";
                            invoiceId = "";
                            tvInvoiceNo.setText("");
                            ll_cart.setVisibility(View.GONE);

                            if (invoiceList.size() > 0) {
                                invoiceList.clear();
                                if (SalesReturnFullAdapter != null) {
                                    SalesReturnFullAdapter.notifyDataSetChanged();
                                }
                                CalculateTotal();
                                returnTypeRG.clearCheck();
                            }

                            if (productList.size() > 0) {
                                productList.clear();
                                if (salesReturnProductAdapter != null) {
                                    salesReturnProductAdapter.notifyDataSetChanged();
                                }
                                CalculateTotal();
                                returnTypeRG.clearCheck();
                            }

                            break;
                        case 3:
                            // A new retailer keeps the distributor but clears the invoice and
                            // products, then asks the server for this retailer's invoices.
                            tvRetailer.setText(name);
                            retailerId = doctorId;
                            retailerName = name;
                            invoiceId = "";
                            tvInvoiceNo.setText("");

                            getInvoiceList();

                            // This clear runs right after the invoice request is enqueued. The
                            // response arrives later, so it is not wiped here; only the previous
                            // retailer's invoices are.
                            if (invoiceList.size() > 0) {
                                invoiceList.clear();
                                if (SalesReturnFullAdapter != null) {
                                    SalesReturnFullAdapter.notifyDataSetChanged();
                                }
                                CalculateTotal();
                                returnTypeRG.clearCheck();
                            }
                            if (productList.size() > 0) {
                                productList.clear();
                                if (salesReturnProductAdapter != null) {
                                    salesReturnProductAdapter.notifyDataSetChanged();
                                }
                                CalculateTotal();
                                returnTypeRG.clearCheck();
                            }

                            submitLayout.setVisibility(View.GONE);
                            ll_cart.setVisibility(View.GONE);
                            break;
                        // A new headquarters invalidates everything, because the master-data keys
                        // are prefixed by currentRsfCode. Invoice and product lists are emptied
                        // and a loader is started for the new code.
                        case 6:
                            tvHeadquarters.setText(name);
                            currentRsfCode = id;
                            submitLayout.setVisibility(View.GONE);
                            ll_cart.setVisibility(View.GONE);
                            invoiceId = "";
                            tvInvoiceNo.setText("");
                            invoiceList.clear();
                            productList.clear();
                            if (SalesReturnFullAdapter != null) {
                                SalesReturnFullAdapter.notifyDataSetChanged();
                            }
                            if (salesReturnProductAdapter != null) {
                                salesReturnProductAdapter.notifyDataSetChanged();
                            }
                            returnTypeRG.clearCheck();
                            CalculateTotal();

                            ProgressDialog.showWithText(activity, getApplicationContext().getString(R.string.data_loading));
                            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");

                                    // The reset is posted to the handler's looper instead of
                                    // running inside onClickItem. Distributor and retailer are
                                    // cleared and their lists reloaded from the new headquarters'
                                    // keys before the progress dialog is closed.
                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvDistributors.setText("");
                                            distributorId = "";
                                            tvRetailer.setText("");
                                            retailerId = "";
                                            retailerName = "";
                                            getDistributerList();
                                            getRetailerList();
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);
                                }
                            }, activity).execute();
                            break;
                        // Picking an invoice keeps invoiceList so another invoice can be chosen
                        // later. The adapters are refreshed and the return type cleared before
                        // LoadProductDetails replaces productList.
                        case 22:
                            tvInvoiceNo.setText(name);
                            invoiceId = id;

                            if (invoiceList.size() > 0) {
                                if (SalesReturnFullAdapter != null) {
                                    SalesReturnFullAdapter.notifyDataSetChanged();
                                }
                                CalculateTotal();
                                returnTypeRG.clearCheck();
                            }
                            if (productList.size() > 0) {
                                if (salesReturnProductAdapter != null) {
                                    salesReturnProductAdapter.notifyDataSetChanged();
                                }
                                CalculateTotal();
                                returnTypeRG.clearCheck();
                            }

                            LoadProductDetails(id);
                            submitLayout.setVisibility(View.GONE);
                            ll_cart.setVisibility(View.GONE);
                            break;
                        default:
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks the server for the invoices matching the current headquarters, distributor and
     * retailer, and fills invoiceList for the invoice picker.
     */
    public void getInvoiceList() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> getCall = apiInterface.getInvoiceNo(
                "get/invoicedet",
                Constant.DIVISION_CODE,
                currentRsfCode,
                Constant.SF_CODE,
                Constant.STATE_CODE,
                distributorId,
                retailerId);

        getCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody jsonObject = response.body();
                    SanSalesApplication.printUsrLog(TAG, "invlist" + jsonObject.toString());
                    if (jsonObject != null && !jsonObject.equals("")) {
                        invoiceList.clear();
                        try {
                            // The body is read once through string(), which consumes it. A body
                            // that is not a JSON array is caught here and leaves invoiceList
                            // empty.
                            JSONArray jsonArray = new JSONArray(jsonObject.string());
                            SanSalesApplication.printUsrLog(TAG, "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String invoiceNumber;
                                double invoiceValue;
                                String invoiceDate;
                                // Missing fields default to an empty string, 0.0 or an empty date
                                // instead of throwing, so incomplete rows still appear in the
                                // picker.
                                invoiceNumber = jsonObject1.has("invoice_number") ? jsonObject1.getString("invoice_number") : "";
                                invoiceValue = jsonObject1.has("invoice_value") ? jsonObject1.getDouble("invoice_value") : 0.0;
                                invoiceDate = jsonObject1.has("invoice_date") ? jsonObject1.getString("invoice_date") : "";

                                SelectionModel item = new SelectionModel();
                                // The invoice number serves as both id and display name, so the id
                                // returned by the picker is the number sent later as ref_invoice.
                                // Type 22 sends the pick to the invoice branch of
                                // onActivityResult.
                                item.setId(invoiceNumber);
                                item.setName(invoiceNumber);
                                item.setClaim_to_date(invoiceDate);
                                item.setClaim_max_val(String.valueOf(invoiceValue));
                                item.setType(22); //22 - menu code
                                invoiceList.add(item);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure invoiceList stays as case 3 left it, which is empty, so the invoice
                // picker opens with no entries.
                call.cancel();
                SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * Loads the lines of one invoice and, unless a return already exists for it, sets the screen
     * up in full-return mode with every line fully returned.
     */
    private void LoadProductDetails(String invoiceId) {
        // productList is cleared before the request, so a failed or rejected load leaves no stale
        // lines from the previous invoice.
        productList.clear();
        ProgressDialog.showWithText(this, "Loading products...");

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Map<String, String> productCallParam = new HashMap<>();
        productCallParam.put("axn", "getproductlistforinvoice");
        productCallParam.put("invoice", invoiceId);
        productCallParam.put("ordertype", "secondary");
        Call<ResponseBody> callRetrofit = apiInterface.getUniversalData(productCallParam);

        callRetrofit.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body() == null) {
                            ProgressDialog.cancel();
                            Toast.makeText(getApplicationContext(), "Response is Null", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String responseStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseStr);

                        // A missing isAlreadyRegistered key makes getBoolean throw, which the
                        // catch below reports as a parse error. When the flag is true, the return
                        // controls are hidden and the user is told to pick another invoice.
                        boolean isAlreadyRegistered = jsonObject.getBoolean("isAlreadyRegistered");
                        if (isAlreadyRegistered) {
                            returnTypeLayout.setVisibility(View.GONE);
                            submitLayout.setVisibility(View.GONE);
                            ll_cart.setVisibility(View.GONE);
                            ProgressDialog.cancel();
                            AlertDialog.Builder builder = new AlertDialog.Builder(SalesInvoiceReturnActivity.this);
                            builder.setMessage("Sales Return already submitted for the selected invoice. Please select any another invoice! ");
                            builder.setCancelable(false);
                            builder.setPositiveButton("Dismiss", (dialog, id) -> {
                                dialog.dismiss();
                            });
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                            return;
                        }

                        // Only the first element's cashDiscount is used. If the array is empty,
                        // cashDiscount keeps whatever value it held before.
                        JSONArray jsonDCArray = jsonObject.getJSONArray("CashDiscount");
                        if (jsonDCArray.length() > 0) {
                            JSONObject cbObj = jsonDCArray.getJSONObject(0);
                            cashDiscount = cbObj.getDouble("cashDiscount");
                        }

                        Boolean reqStatus = jsonObject.getBoolean("success");
                        if (reqStatus) {
                            JSONArray jsonArray = jsonObject.getJSONArray("response");
                            Log.e("status", "Request Result: \n" + jsonArray);

                            // Any missing field makes the getter throw, which ends the loop
                            // through the outer catch. Lines added before that point stay in
                            // productList, but the return controls are not shown.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String product_code = jsonArray.getJSONObject(i).getString("Product_Code");
                                String product_name = jsonArray.getJSONObject(i).getString("Product_Name");
                                String product_erp_code = jsonArray.getJSONObject(i).getString("Sale_Erp_Code");
                                String product_uom = jsonArray.getJSONObject(i).getString("Unit");
                                int product_quantity = jsonArray.getJSONObject(i).getInt("qty");
                                int product_conv_fac = jsonArray.getJSONObject(i).getInt("Con_Fac");
                                String batch_no = jsonArray.getJSONObject(i).getString("batch_no");
                                String mfg_date = jsonArray.getJSONObject(i).getString("mfg_date");
                                String exp_date = jsonArray.getJSONObject(i).getString("exp_date");
                                double MRP = jsonArray.getJSONObject(i).getDouble("MRP");
                                double price = jsonArray.getJSONObject(i).getDouble("Price");
                                double amount = jsonArray.getJSONObject(i).getDouble("Amount");
                                double scheme_discount = jsonArray.getJSONObject(i).getDouble("Discount");

                                JSONArray taxList = jsonArray.getJSONObject(i).getJSONArray("taxList");

                                SalesReturnProductModel spm = new SalesReturnProductModel(product_code,
                                        product_name,
                                        product_erp_code,
                                        product_uom,
                                        MRP,
                                        price,
                                        amount,
                                        0.0,
                                        0.0,
                                        0.0,
                                        0.0,
                                        product_quantity,
                                        product_conv_fac,
                                        0,
                                        batch_no,
                                        mfg_date,
                                        exp_date,
                                        scheme_discount);

                                productList.add(spm);
                            }

                            returnTypeLayout.setVisibility(View.VISIBLE);
                            ll_cart.setVisibility(View.VISIBLE);

                            // setChecked does not fire the full button's click listener, so the
                            // full-mode setup that listener performs is repeated inline below.
                            full.setChecked(true);

                            for (SalesReturnProductModel srpm : productList) {
                                srpm.setRetQty(srpm.getInvQty());
                                srpm.setRetAmount(srpm.getInvAmount());
                                srpm.setRetTax(srpm.getInvTax());
                            }

                            submit.setText("Submit");
                            SalesReturnFullAdapter = new SalesReturnFullAdapter(getApplicationContext(), productList);
                            rv_full.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
                            rv_full.setAdapter(SalesReturnFullAdapter);
                            rv_full.setVisibility(View.VISIBLE);
                            row_report.setVisibility(View.VISIBLE);
                            ProductsFinal.setVisibility(View.GONE);
                            submitLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);

                            // The totals are computed once the full-mode values are copied, so the
                            // summary and the fields read by SubmitToServer match the whole
                            // invoice.
                            CalculateTotal();
                        } else {
                            Toast.makeText(getApplicationContext(), "Request does not reached the server", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Toast.makeText(getApplicationContext(), "Error while parsing response: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Response Not Success", Toast.LENGTH_SHORT).show();
                }
                // The progress dialog is closed on every path except the two early returns, which
                // close it themselves.
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Response Failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                ProgressDialog.cancel();
            }
        });
    }

    /**
     * Sends RESULT_OK with a closeActivity extra set to true to the launching screen, then
     * finishes this one.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void CalculateTotal() {
        itemsCount = 0;
        qtyCount = 0;
        retInvTotal = 0.0;
        schemeDiscount = 0.0;
        retTotal = 0.0;

        if (full.isChecked()) {
            for (SalesReturnProductModel srpm : productList) {
                itemsCount++;
                qtyCount += srpm.getRetQty();
                // The line amount is price times return quantity times conversion factor. For
                // example, price 10, quantity 3 and factor 12 give 360.
                retInvTotal += ((srpm.getPrice() * srpm.getRetQty()) * srpm.getCon_Fac());
                // In full mode every line's scheme discount is deducted, because every line is
                // returned in full.
                schemeDiscount += srpm.getDiscount();
            }
        } else if (partial.isChecked()) {
            for (SalesReturnProductModel srpm : productList) {

                // In partial mode only lines with a positive return quantity count toward the
                // items, quantity and amount totals.
                if (srpm.getRetQty() > 0) {
                    itemsCount++;
                    qtyCount += srpm.getRetQty();
                    retInvTotal += ((srpm.getPrice() * srpm.getRetQty()) * srpm.getCon_Fac());
                }

                // A line's scheme discount applies only when the whole invoiced quantity is
                // returned. With 4 invoiced and 2 returned it adds nothing, while returning all 4
                // adds the full discount.
                if (srpm.getRetQty() == srpm.getInvQty())
                    schemeDiscount += srpm.getDiscount();
            }
        }

        String itemQtyCnt = "Items: " + itemsCount + "     " +
                "Qty: " + qtyCount;

        // Handling Return Invoice
        String decimal = "0.00";
        // Formats amounts to two decimals, so 325 is shown as "325.00" after the currency symbol.
        DecimalFormat decimalFormat = new DecimalFormat(decimal);

        String retInvTotalStr = Constant.CURRENCY_SYMBOL + " " + decimalFormat.format(retInvTotal);
        String cashDiscountStr = Constant.CURRENCY_SYMBOL + " " + decimalFormat.format(cashDiscount);
        String schemeDiscountStr = Constant.CURRENCY_SYMBOL + " " + decimalFormat.format(schemeDiscount);

        // In full mode the net is amount minus cash minus scheme discount; for example, 360 minus
        // 20 minus 15 is 325. Partial mode subtracts only the scheme discount and hides the cash
        // discount row.
        if (full.isChecked()) {
            retTotal = retInvTotal - cashDiscount - schemeDiscount;
            ll_cash_discount.setVisibility(View.VISIBLE);
        } else {
            retTotal = retInvTotal - schemeDiscount;
            ll_cash_discount.setVisibility(View.GONE);
            // Partial returns only hide the cash discount; SubmitToServer sends 0 for it.
        }

        String retTotalStr = Constant.CURRENCY_SYMBOL + " " + decimalFormat.format(retTotal);

        quantitiesTV.setText(itemQtyCnt);
        tv_ret_price.setText(retInvTotalStr);
        tv_cash_discount.setText(cashDiscountStr);
        tv_sch_discount.setText(schemeDiscountStr);
        tv_to_return.setText(retTotalStr);

        // Handling submit total
        totalTV.setText(retTotalStr);
    }

    /**
     * Gives the per-line scheme discount sent with each order line, using the same
     * full-or-whole-line rule CalculateTotal uses. A discount of zero or less gives 0.0.
     */
    private double getSchemeDiscount(SalesReturnProductModel srpm) {
        double schemeDisc;
        if (srpm.getDiscount() > 0) {
            if (full.isChecked()) {
                schemeDisc = srpm.getDiscount();
            } else {
                if (srpm.getInvQty() == srpm.getRetQty())
                    schemeDisc = srpm.getDiscount();
                else
                    schemeDisc = 0.0;
            }
        } else
            schemeDisc = 0.0;

        return schemeDisc;
    }

    //Show confirmation dialog before submitting the data to server
    private void SubmitSalesReturn(String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SalesInvoiceReturnActivity.this);
        builder.setMessage("Are you sure you want to return " + type + " invoice?");
        builder.setCancelable(false);
        builder.setPositiveButton("SUBMIT", (dialog, id) -> {
            SubmitToServer(type);
        });
        builder.setNegativeButton("NO", (dialog, id) -> {
            dialog.dismiss();
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    //Method to submit the data to server
    private void SubmitToServer(String type){
        ProgressDialog.showWithText(this,"Submitting Sales Return...");

        try {
            JSONObject Activity_Report_Head = new JSONObject();
            Activity_Report_Head.put("SF", currentRsfCode);
            Activity_Report_Head.put("dcr_activity_date", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            // Cash discount is sent only for full returns, matching the deduction CalculateTotal
            // makes.
            Activity_Report_Head.put("cashDiscount", full.isChecked() ? cashDiscount : 0.0);
            Activity_Report_Head.put("schemeDiscount", schemeDiscount);

            JSONObject Activity_Doctor_Report = new JSONObject();
            // NetAmount and orderValue both carry retTotal from the last recalculation, after the
            // discounts.
            Activity_Doctor_Report.put("NetAmount", retTotal);
            Activity_Doctor_Report.put("stockist_code", distributorId);
            Activity_Doctor_Report.put("doctor_code", retailerId);
            Activity_Doctor_Report.put("retailer_name", retailerName);
            Activity_Doctor_Report.put("ref_invoice", invoiceId);
            Activity_Doctor_Report.put("orderValue", retTotal);
            Activity_Doctor_Report.put("No_Of_items", itemsCount);

            // Adds one tax entry for each line with a positive return quantity, in the same order
            // as Order_Details below.
            JSONArray tot_details = new JSONArray();
            for (SalesReturnProductModel srpm : productList) {
                if (srpm.getRetQty() > 0) {

                    JSONObject details = new JSONObject();
                    details.put("Tax_Amt", srpm.getRetTax());
                    tot_details.put(details);
                }
            }
            Activity_Doctor_Report.put("TOT_TAX_details", tot_details);

            JSONArray Order_Details = new JSONArray();
            for (SalesReturnProductModel srpm : productList) {
                // Only lines with a positive return quantity are sent. For a full return that
                // includes every line whose invoice quantity is positive.
                if (srpm.getRetQty() > 0) {
                    String product_code = srpm.getProduct_Code();
                    int quantity = srpm.getRetQty();
                    double price = srpm.getPrice();

                    JSONArray TAX_details = new JSONArray();
                    JSONObject Order_Details_indv = new JSONObject();
                    Order_Details_indv.put("product_code", product_code);
                    Order_Details_indv.put("Product_Total_Qty", quantity);
                    Order_Details_indv.put("invoice_qty", srpm.getInvQty());
                    Order_Details_indv.put("Rate", price);
                    Order_Details_indv.put("batch_no", srpm.getBatch_no());
                    Order_Details_indv.put("mfg_date", srpm.getMfg_date());
                    Order_Details_indv.put("exp_date", srpm.getExp_date());
                    Order_Details_indv.put("MRP", srpm.getMRP());
                    Order_Details_indv.put("UOM", srpm.getUOM());
                    Order_Details_indv.put("conv_fac", srpm.getCon_Fac());
                    // Uses the same formula as CalculateTotal. For example, factor 12, quantity 3
                    // and price 10 give a Product_Amount of 360.
                    Order_Details_indv.put("Product_Amount", (srpm.getCon_Fac() * quantity) * srpm.getPrice());
                    Order_Details_indv.put("tax_Amount", srpm.getRetTax());
                    // TAX_details is sent as an empty array. The line's return tax goes in
                    // tax_Amount instead.
                    Order_Details_indv.put("TAX_details", TAX_details);
                    Order_Details_indv.put("Return_Type", srpm.getReturntype());

                    // Sends the line's full scheme discount or zero, following the rule in
                    // getSchemeDiscount.
                    Order_Details_indv.put("discount", getSchemeDiscount(srpm));
                    Order_Details.put(Order_Details_indv);
                }
            }

            Log.e("Order_Details", Order_Details.toString());

            JSONArray file_Details = new JSONArray();
            JSONObject file_details_indv = new JSONObject();
            // A single file entry with an empty SalesReturnImg value is always included in the
            // payload.
            file_details_indv.put("SalesReturnImg", "");
            file_Details.put(file_details_indv);

            JSONObject finalObject = new JSONObject();
            finalObject.put("Activity_Report_Head", Activity_Report_Head);
            finalObject.put("Activity_Doctor_Report", Activity_Doctor_Report);
            finalObject.put("Order_Details", Order_Details);
            finalObject.put("file_Details", file_Details);

            //Wrapping the payload in an array
            JSONArray finalArray = new JSONArray();
            finalArray.put(finalObject);

            // Set before the request so that error paths which do not update it show the failure
            // message.
            submissionResult = "Sales return submission failed...";

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Map<String, String> updateOrderParam = new HashMap<>();
            updateOrderParam.put("axn", "save/salesreturn");
            updateOrderParam.put("divisionCode", Constant.DIVISION_CODE);
            updateOrderParam.put("Sf_code", currentRsfCode);
            // The action and identifiers go as parameters, and the whole payload array is sent as
            // one JSON string.
            Call<ResponseBody> updateOrderCallRetrofit = apiInterface.getUniversalData(updateOrderParam, finalArray.toString());

            updateOrderCallRetrofit.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            if (response.body() == null) {
                                Toast.makeText(getApplicationContext(), "Response is Null", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            String responseStr = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseStr);

                            // Both success and failure close the progress dialog and show the
                            // result dialog. Only the message differs.
                            Boolean reqStatus = jsonObject.getBoolean("success");
                            if (reqStatus){
                                submissionResult = "Sales return submitted successfully...";
                                ProgressDialog.cancel();
                                ShowFinalResult();
                            } else {
                                submissionResult = "Sales return submission failed...";
                                ProgressDialog.cancel();
                                ShowFinalResult();
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(), "Error while parsing response: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                            ProgressDialog.cancel();
                            ShowFinalResult();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Response Not Success", Toast.LENGTH_SHORT).show();
                        ProgressDialog.cancel();
                        ShowFinalResult();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "Response Failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    ProgressDialog.cancel();
                    ShowFinalResult();
                }
            });
        } catch (Exception ex) {
            ProgressDialog.cancel();
            ShowFinalResult();
            Toast.makeText(getApplicationContext(), "Error: "+ ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    //Showing final submission result
    private void ShowFinalResult(){
        AlertDialog.Builder builder = new AlertDialog.Builder(SalesInvoiceReturnActivity.this);
        builder.setMessage(submissionResult);
        builder.setCancelable(false);
        builder.setPositiveButton("Dismiss", (dialog, id) -> {
            dialog.dismiss();
            finish();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void NavigateToProductScreen() {
        ProductsFinal.setVisibility(View.GONE);
        full.setEnabled(true);
        partial.setEnabled(true);
        submit.setText("Proceed");
        isOnSubmitScreen = false;

        if (partial.isChecked()) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            salesReturnProductAdapter = new SalesReturnProductAdapter(getApplicationContext(), productList);
            recyclerView.setAdapter(salesReturnProductAdapter);
            salesReturnProductAdapter.setCalculateTotal(this::CalculateTotal);
        } else {
            recyclerView.setAdapter(null);
            recyclerView.setVisibility(View.INVISIBLE);
        }

        btnHome.setVisibility(View.GONE);
    }

    /**
     * Collects the lines with a non-zero return quantity and, if there are any, shows them
     * read-only for confirmation. The mode buttons are disabled so the mode cannot change while
     * the user confirms.
     */
    private void NavigateToSubmitScreen() {
        ArrayList<SalesReturnProductModel> arrayList = new ArrayList<>();
        for (SalesReturnProductModel listIn : productList) {
            if (listIn.getRetQty() != 0)
                arrayList.add(listIn);
        }

        if (!arrayList.isEmpty()) {
            ProductsFinal.setVisibility(View.VISIBLE);
            isOnSubmitScreen = true;
            this.submit.setText("Submit");
            full.setEnabled(false);
            partial.setEnabled(false);
            btnHome.setVisibility(View.VISIBLE);

            recyclerView.setVisibility(View.VISIBLE);
            // This local variable shadows the field, so the field still refers to the editing
            // adapter that onActivityResult notifies. The confirmation adapter only lists the
            // filtered lines.
            SalesReturnProductAdapterSubmit salesReturnProductAdapter =
                    new SalesReturnProductAdapterSubmit(getApplicationContext(), arrayList);
            recyclerView.setAdapter(salesReturnProductAdapter);
        } else {
            Toast.makeText(getApplicationContext(), "No items selected to return", Toast.LENGTH_SHORT).show();
        }
    }
}
