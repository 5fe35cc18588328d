/*
 * Shows a retailer's products by category, lets the user set quantity, unit, free count and
 * discount per product, keeps a running item count and total, and posts the chosen lines as an
 * inshop order. initViews wires views and adapters from cached setup data. It then calls
 * getOrdStockQty, which fetches earlier order quantities and, whatever the outcome, calls
 * getCategoryList to build the lists from cached JSON. Product clicks either recalculate a line at
 * once or open SelectionActivity, whose reply onActivityResult applies to the product at
 * currentPosition. updateUI recomputes totals after each change, and saveOrder submits the order
 * and, on success, refreshes the cached inshop stock list.
 */
package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.OutletProductAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state lives in fields shared by the callbacks below. getCategoryList clears and refills
 * categoryModelList and productList rather than replacing them, and notifies the category adapter
 * afterwards.
 */
public class InshopActivity extends AppCompatActivity {

    private static final String TAG = InshopActivity.class.getSimpleName();
    /**
     * Request code for every SelectionActivity launch. onActivityResult tells those picks apart by
     * the returned type extra, not by this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    /**
     * Horizontal strip of categories, built on categoryModelList.
     */
    ProductCategoryListAdapter productCategoryListAdapter;
    DBController dbController;

     RecyclerView rv_item;
    TextView tv_items_count;
    TextView tv_total_cart_amt;
    TextView tv_title_header;
    TextView tv_rs;
    EditText et_search_product;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Result of Constant.getRsfCode. It is used as the key prefix for the cached category, product
     * and rate data, and is sent as sfCode in getOrdStockQty.
     */
    String currentRsfCode = "";
    /**
     * Categories in display order. Each CategoryModel holds its own product sublist, and index 0
     * is preselected after loading.
     */
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    /**
     * Flat list of every product across all categories, in build order. Edits replace entries
     * matched by product code.
     */
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    /**
     * Options shown by SelectionActivity for the free quantity, quantity and discount picks. The
     * same list object is reused and restamped with the clicked type each time.
     */
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    int editable = 0;
    JSONArray jsonOldData  =null;
    /**
     * Index into categoryModelList of the category whose name updateUI shows in the header. Both
     * category clicks and product clicks set it.
     */
    int categoryPosition = 0;
    /**
     * Adapter position of the last clicked product, and -1 until one is clicked. onActivityResult
     * uses it to find which product a SelectionActivity result belongs to.
     */
    public int currentPosition = -1;
    String retailerLabelName = "";
    /**
     * Cached unit conversion JSON, read once in initViews and filtered per product by
     * getUnitConversionList.
     */
    String unitConversionListResponse = "";
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();
    /**
     * Photos returned by PhotoListActivity under request code 3, and passed back to it on the next
     * launch.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * Lists the products for the selected category and search text. Its getProductList is what the
     * totals, the empty check and the order all read.
     */
    OutletProductAdapter outletProductAdapter;
    /**
     * Both totals are reset and recomputed from scratch on every updateUI call.
     */
    int totalItemsCount = 0;
    double totalAmount = 0;
    String retailerName = "", retailerCode = "";
    /**
     * Built once per opening of the screen from the user code and the current time, and sent as
     * the order's ekey.
     */
    String currentScreenTimeStamp = "";
    /**
     * Read from the launching intent with a default of 1. It is passed to the product adapter and
     * sent in the order header.
     */
    int inshopField = 1;
    /**
     * Check-in serial from the intent, 0 when absent. It is sent with both server queries.
     */
    int checkInSlno = 0;
    /**
     * Raw JSON text of earlier order quantities from getOrdStockQty. It stays empty unless that
     * request returns a body, and when empty getCategoryList applies no earlier quantities.
     */
    String ordStockResponse = "";

    /**
     * The layout is adapted in initViews: the home button and event capture row are hidden and the
     * title is replaced.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_order);
        initViews();
    }

    /**
     * Binds views, reads cached setup values, takes the retailer details from the launching
     * intent, builds both adapters and their click handlers, and starts loading through
     * getOrdStockQty. The category click handler refers to outletProductAdapter, which is assigned
     * later in this method. This works because the handler only runs after a user tap.
     */
    public void initViews() {
        ImageButton ib_menu = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        RecyclerView rv_header_label = findViewById(R.id.rv_header_label);
        rv_item = findViewById(R.id.rv_sub_category);
        LinearLayout ll_submit = findViewById(R.id.ll_submit);
         shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
         tv_items_count = findViewById(R.id.tv_items_count);
        tv_total_cart_amt = findViewById(R.id.tv_total_cart_amt);
        tv_title_header = findViewById(R.id.tv_title_header);
         tv_rs = findViewById(R.id.tv_rs);
        TextView tv_retailer_name = findViewById(R.id.tv_retailer_name);
        LinearLayout ll_event_captures = findViewById(R.id.ll_event_captures);

        et_search_product = findViewById(R.id.et_search_product);
        // The event capture row is hidden and the cart total is shown for this screen.
        ll_event_captures.setVisibility(View.GONE);
        tv_total_cart_amt.setVisibility(View.VISIBLE);
        tv_title.setText("INSHOP ACTIVITY");
        ib_home.setVisibility(View.GONE);
        tv_rs = findViewById(R.id.tv_rs);


        ib_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));

        // The menu button acts as back, so it goes through the exit confirmation in onBackPressed.
        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must exist before the rsf code lookup, the setup reads and getRandomNumberList, which
        // all go through it.
        dbController = new DBController(SanSalesApplication.getApplication());
        currentRsfCode = Constant.getRsfCode("", InshopActivity.this);
        unitConversionListResponse = dbController.getResponse("unitConversion");
        retailerLabelName = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
        currentScreenTimeStamp = Constant.SF_CODE + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        // Fills randomNumberList from the cache, or with default options, before any product click
        // can need it.
        getRandomNumberList();
        tv_rs.setText(Constant.CURRENCY_SYMBOL + "");
        Intent mIntent = getIntent();
        // Each extra is optional, and a missing one keeps the field's default. Without
        // retailer_code, for example, the stock query sends an empty retCode.
        if (mIntent.hasExtra("retailer_name")) {
            retailerName = mIntent.getStringExtra("retailer_name");
            tv_retailer_name.setText(retailerName);
        }
        if (mIntent.hasExtra("retailer_code")) {
            retailerCode = mIntent.getStringExtra("retailer_code");
        }

        if (mIntent.hasExtra("inshopField")) {
            inshopField = mIntent.getIntExtra("inshopField", 1);
        }

        if (mIntent.hasExtra("checkin_slno")) {
            checkInSlno = mIntent.getIntExtra("checkin_slno", 0);
        }

        // Tapping a category filters the product list to that category's id, taken from its first
        // product. A category with no products only shows a toast and changes nothing.
        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelList, getApplicationContext(), new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> productList, String categoryName, int position) {

                if (productList.size() > 0) {
                    categoryPosition = position;

                    outletProductAdapter.filterListByCategory(productList.get(0).getCatid());
                    outletProductAdapter.setCatId(productList.get(0).getCatid());
                    // The header text is set inside a try so a bad position cannot stop the
                    // highlight and total refresh that follow.
                    try {
                        tv_title_header.setVisibility(View.VISIBLE);
                        tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    highlightPosition(position);

                    updateUI();

                } else {
                    Toast.makeText(getApplicationContext(), "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each edit hides the category header and passes the lowercased text to the product
        // adapter's filter.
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
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText " + s.toString());
                tv_title_header.setVisibility(View.GONE);

                outletProductAdapter.getFilter().filter(s.toString().toLowerCase());
            }
        });
        rv_header_label.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        rv_header_label.setAdapter(productCategoryListAdapter);
        // Product row callbacks arrive with a type code. The branches below either change the
        // product and its total directly, or open SelectionActivity and wait for onActivityResult.
        // The positions passed in are stored first, because the result handler needs
        // currentPosition and updateUI uses categoryPosition.
        outletProductAdapter = new OutletProductAdapter(productList, getApplicationContext(), new OnProductClickListener() {
            @Override
            public void onClickProduct(int currentPosition, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, int type) {
                InshopActivity.this.currentPosition = currentPosition;
                InshopActivity.this.categoryPosition = categoryPosition;
                SanSalesApplication.printUsrLog(TAG, "onClickProduct: type " + type + " categoryPosition1 " + categoryPosition + " itemPosition1 " + itemPosition);

                if (type == 9) {
                    // unit conversion selection
                    Intent i = new Intent(InshopActivity.this, SelectionActivity.class);
                    // Only conversions whose Product_Code matches this product are offered.
                    i.putExtra("selectionList", getUnitConversionList(productModel.getId()));
                    i.putExtra("index", -3);
                    startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                } else if (type == 18) {
                    // Recomputes the line from its current values as price × quantity ×
                    // conversion, rounded to two places. For example, price 12.5, quantity 3 and
                    // conversion 6 give 225.0.
                    double totalAmount = productModel.getPrice() * (productModel.getQuantity() * productModel.getOrdConv());
                    productModel.setTotalAmount(Constant.roundTwoDecimals(totalAmount));
                    SanSalesApplication.printUsrLog("OrderActivity", "type" + type);
                    updateUI();

                } else if (type == 7) {
                    // Type 7 is the free quantity pick handled in onActivityResult. The shared
                    // option list is stamped with this type before it is sent.
                    for (SelectionModel model : randomNumberList) {
                        model.setType(type);
                    }
                    Intent i = new Intent(InshopActivity.this, SelectionActivity.class);
                    i.putExtra("selectionList", randomNumberList);
                    i.putExtra("index", -4);
                    // Passes the numeric input class along with the options.
                    i.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
                    startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                } else if (type == 10) {

                    // Type 10 returns a discount percentage to onActivityResult.
                    for (SelectionModel model : randomNumberList) {
                        model.setType(type);
                    }

                    Intent i = new Intent(InshopActivity.this, SelectionActivity.class);
                    i.putExtra("selectionList", randomNumberList);
                    i.putExtra("index", -4);
                    startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                    i.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);

                } else if (type == 8) {

                    // Type 8 returns a new quantity to onActivityResult.
                    for (SelectionModel model : randomNumberList) {
                        model.setType(type);
                    }

                    Intent i = new Intent(InshopActivity.this, SelectionActivity.class);
                    i.putExtra("selectionList", randomNumberList);
                    i.putExtra("index", -4);
                    i.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
                    startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                } else if (type == 20) {
                    // increase quantity by one
                    productModel.setQuantity(productModel.getQuantity() + 1);
                    // The total uses the incremented quantity. For example, price 20, quantity now
                    // 4 and conversion 1 give 80.0.
                    double totalAmount = productModel.getPrice() * (productModel.getQuantity() * productModel.getOrdConv());
                    productModel.setTotalAmount(Constant.roundTwoDecimals(totalAmount));


                    // The adapter copy and every productList entry with the same code are replaced
                    // by this object, so both lists hold the same product.
                    if (productModel != null) {
                        outletProductAdapter.updateCurrentObject(productModel);

                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                productList.set(i, productModel);
                            }
                        }
                    }
                    SanSalesApplication.printUsrLog("OrderActivity", "type" + type);
                    updateUI();
                } else if (type == 19) {
                    // Type 19 recalculates the total from values the row already changed, then
                    // syncs both lists like the increment branch, without touching the quantity.
                    double totalAmount = productModel.getPrice() * (productModel.getQuantity() * productModel.getOrdConv());
                    productModel.setTotalAmount(Constant.roundTwoDecimals(totalAmount));
                    if (productModel != null) {
                        outletProductAdapter.updateCurrentObject(productModel);
                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                productList.set(i, productModel);
                            }
                        }
                    }
                    updateUI();
                }

            }

            // The competitor, price edit and free edit callbacks do nothing on this screen.
            @Override
            public void onClickCompetitorDet(int currentPosition, CategoryModel.ProductModel productModel, int categoryPosition, int type) {

            }

            @Override
            public void onClickProductPriceEdit(int currentPosition, CategoryModel.ProductModel productModel, int categoryPosition, int type) {

            }

            @Override
            public void onClickProductFreeEdit(int currentPosition, CategoryModel.ProductModel productModel, int categoryPosition, int type) {

            }
        });

        // The shimmer placeholder runs until the UI update at the end of getCategoryList stops it.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        rv_item.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_item.setAdapter(outletProductAdapter);
        // Starts the load. The product lists stay empty until the callback of getOrdStockQty calls
        // getCategoryList.
        getOrdStockQty();

        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs loaded categories, at least one product with a quantity above
                // zero, and an OK in the confirmation dialog.
                if (categoryModelList.size() == 0) {
                    Toast.makeText(getApplicationContext(), "Empty Product List", Toast.LENGTH_SHORT).show();
                } else {
                    if (isEmptySelected()) {
                        Toast.makeText(getApplicationContext(), "Please Enter any Product", Toast.LENGTH_SHORT).show();
                    } else {
                        new AlertDialog.Builder(InshopActivity.this)
                                .setTitle("Order Confirmation")
                                .setMessage("Do you want to Submit Order?")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Network is checked here and again inside saveOrder.
                                        // Without it, only a toast is shown and nothing is sent.
                                        if (!Constant.isNetworkAvailable(InshopActivity.this)) {
                                            Toast.makeText(InshopActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                                        } else {
                                            saveOrder();
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).show();

                    }
                }

            }
        });


        // Opens the photo list with any photos already taken. onActivityResult replaces photoList
        // when it returns with request code 3.
        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(InshopActivity.this, PhotoListActivity.class);
                if (photoList.size() > 0) {
                    i.putExtra("photoList", photoList);
                }
                startActivityForResult(i, 3);

            }
        });
    }
    /**
     * Lets submit refuse an order with nothing entered.
     */
    private boolean isEmptySelected() {

        for (CategoryModel.ProductModel productModel : outletProductAdapter.getProductList()) {
            // Returns true when no product in the full product list has a quantity above zero.
            // getProductList is the adapter's unfiltered list; productList is the shown
            // (filtered) one.
            if (productModel.getQuantity() != null && !productModel.getQuantity().equals("") && productModel.getQuantity() > 0) {
                return false;
            }
        }
        return true;
    }
    /**
     * Builds a two-part JSON array and posts it to dcr/save: a header object under
     * Activity_Inshop_Order_Report_App_Mod and the product lines under Activity_Sample_Report.
     * Only products with a quantity above zero become lines, so a product with quantity 0 is left
     * out even if it has a free count.
     */
    public void saveOrder() {
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        // The three header strings are sent with single quotes inside the value, so a user code X
        // becomes 'X'. inshopField is sent as a plain number.
        jsonObject.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        jsonObject.addProperty("OrderDate", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + "'");
        jsonObject.addProperty("ekey", "'" + currentScreenTimeStamp + "'");
        jsonObject.addProperty("inshopField", inshopField);

        JsonObject jsObj = new JsonObject();
        jsObj.add("Activity_Inshop_Order_Report_App_Mod", jsonObject);
        jsonArray.add(jsObj);

        JsonArray jsonArray_sample = new JsonArray();
        // Reads the same adapter list that isEmptySelected checked, with the same quantity test,
        // so every product that passed that check yields a line.
        for (CategoryModel.ProductModel product : outletProductAdapter.getProductList()) {
            if (product.getQuantity() != null && product.getQuantity() > 0) {
                JsonObject json = new JsonObject();
                json.addProperty("product_code", product.getId());
                json.addProperty("product_Name", product.getName());
                json.addProperty("Qty", product.getQuantity());
                // product_unit_conv is the quantity in base units, while Qty stays the entered
                // count. For example, 4 packs at a conversion of 12 give 48.
                json.addProperty("product_unit_conv", product.getOrdConv() * product.getQuantity());
                // product_price is the per-unit price set from MRP_Price in getCategoryList, not
                // the line total.
                json.addProperty("product_price", product.getPrice());
                json.addProperty("UnitId", product.getUnitCode());
                json.addProperty("product_unit_name", product.getProductUnitName());
                jsonArray_sample.add(json);
            }
        }

        JsonObject jsonObject_sample = new JsonObject();
        jsonObject_sample.add("Activity_Sample_Report", jsonArray_sample);
        jsonArray.add(jsonObject_sample);

        SanSalesApplication.printUsrLog(TAG, "orderlist" + jsonArray.toString());

        // Shows a progress dialog for the duration of the request. Every response and failure
        // branch below cancels it.
        if (Constant.isNetworkAvailable(this)) {
            ProgressDialog.showWithText(getApplicationContext(), getApplicationContext().getString(R.string.data_submitting_please_wait));
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            RequestBody description = Constant.toRequestBody(jsonArray);
            // The order array goes as the request body, with the path dcr/save and the division,
            // user and designation codes as further arguments.
            Call<ResponseBody> call = apiInterface.save1JSONArray(
                    description,
                    "dcr/save",
                    Constant.DIVISION_CODE,
                    Constant.SF_CODE,
                    Constant.DESIG);

            call.enqueue(new Callback<ResponseBody>() {
                             @Override
                             public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                 try {

                                     // A non-2xx reply leaves the Retrofit body null and ends in
                                     // the outer catch. Unparsable JSON ends in the inner one.
                                     String strResponse = response.body().string();
                                     if (strResponse != null) {

                                         try {
                                             JSONObject jsonObject1 = new JSONObject(strResponse);
                                             // getBoolean throws when success is missing or not a
                                             // boolean, and the inner catch turns that into an
                                             // exception toast.
                                             boolean success = jsonObject1.getBoolean("success");
                                             // On success the server's msg is shown if present,
                                             // otherwise a fixed message, and the screen closes.
                                             if (success) {

                                                 if (jsonObject1.has("msg")) {
                                                     Toast.makeText(SanSalesApplication.getApplication(), jsonObject1.getString("msg"), Toast.LENGTH_LONG).show();
                                                 }else{
                                                     Toast.makeText(SanSalesApplication.getApplication(), "Inshop Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                                 }

                                                 // After finish, the stock list request is still
                                                 // sent. It updates the cached inshopStockList that
                                                 // getCategoryList reads when this screen is next
                                                 // opened.
                                                 finish();

                                                 getInshopOpStockList();
                                                 ProgressDialog.cancel();


                                             } else {
                                                 // When success is false the screen stays open with
                                                 // its entries, so the user can submit again with the
                                                 // same ekey.
                                                 if (jsonObject1.has("msg")) {
                                                     Toast.makeText(SanSalesApplication.getApplication(), jsonObject1.getString("msg"), Toast.LENGTH_LONG).show();
                                                 } else {
                                                     Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                                                 }
                                             }

                                         } catch (Exception e) {

                                             e.printStackTrace();
                                             Toast.makeText(getApplicationContext(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                                         }
                                         ProgressDialog.cancel();
                                     } else {
                                         ProgressDialog.cancel();

                                         Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                                     }

                                 } catch (Exception e) {

                                     e.printStackTrace();
                                     ProgressDialog.cancel();
                                     Toast.makeText(getApplicationContext(), "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                                 }
                             }

                             @Override
                             public void onFailure(Call<ResponseBody> call, Throwable t) {
                                 // Network errors and timeouts land here. The dialog is closed and
                                 // the error text is shown.
                                 call.cancel();
                                 ProgressDialog.cancel();
                                 SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                                 Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                             }
                         }

            );
        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the unit choices for one product from the cached unitConversion JSON. Each matching
     * entry becomes a SelectionModel of name, id and type 9, with ConQty stored as its area for
     * onActivityResult to read as the new conversion. The same field list is cleared and returned
     * on each call. A null or empty cache, or a parse error, yields a new empty list.
     */
    private ArrayList<SelectionModel> getUnitConversionList(String productID) {
        if (unitConversionListResponse != null) {
            if (!unitConversionListResponse.equals("")) {
                unitConversionList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(unitConversionListResponse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Product_Code is compared as a string with the product id.
                        if (jsonObject.getString("Product_Code").equals(productID)) {
                            SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 9);
                            selectionModel.setArea(jsonObject.getString("ConQty"));
                            unitConversionList.add(selectionModel);
                        }
                    }
                    SanSalesApplication.printUsrLog(TAG, "getUnitConversionList: " + unitConversionList);
                    return unitConversionList;


                } catch (JSONException e) {
                    e.printStackTrace();
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }

        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Rebuilds categoryModelList and productList from cached JSON: categories, products,
     * distributor rates, schemes, product taxes, the tax master and the inshop stock list. It also
     * applies the earlier order quantities fetched by getOrdStockQty. Each product gets its unit,
     * conversion, quantity, price, stock, schemes and tax here, and the lists are then handed to
     * the adapters on the UI thread. It must run after ordStockResponse is set, which is why
     * getOrdStockQty calls it from its callback.
     */
    private void getCategoryList() {
        // Category, product and rate keys carry the currentRsfCode prefix. The other caches are
        // read under fixed keys.
        String resultCategory = dbController.getResponse(currentRsfCode + "category_master");
        String resultProduct = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        String resultDistribute = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");
        String resultStockUpdateQty = dbController.getResponse("stockUpdation");
        String resultScheme = dbController.getResponse("schemes");
        String resultTax = dbController.getResponse("ProdTaxDets");
        String resultTaxMaster = dbController.getResponse("TaxMaster");
        String resultInshopStockQty = dbController.getResponse("inshopStockList");
        SanSalesApplication.printUsrLog(TAG, "getCategoryList: schemes " + resultScheme);

        SanSalesApplication.printUsrLog(TAG, "getCategoryList: schemes " + resultScheme);

        JSONArray jsonArrayCategory = null;
        JSONArray jsonArrayProduct = null;
        JSONArray jsonArrayDistribute = null;
        JSONArray jsonArrayStockUpdateQty = null;
        JSONArray jsonArrayScheme = null;
        JSONArray jsonArrayTax = null;
        JSONArray jsonArrayTaxMaster = null;
        JSONArray jsonArrayInshopStockQty = null;
        JSONArray jsonArrayLastOrderStockQty = null;
        // Each cache is parsed in its own try, so a missing or malformed entry only leaves that
        // array null and the rest of the build goes on.
        try {
            jsonArrayCategory = new JSONArray(resultCategory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonArrayProduct = new JSONArray(resultProduct);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArrayDistribute = new JSONArray(resultDistribute);
            SanSalesApplication.printUsrLog("InshopActivity", "jsonarray3:" + jsonArrayDistribute.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArrayScheme = new JSONArray(resultScheme);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArrayTax = new JSONArray(resultTax);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArrayTaxMaster = new JSONArray(resultTaxMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The stock, inshop stock and earlier order caches are only parsed when non-empty, so
            // an empty value gives null without an exception.
            if (resultStockUpdateQty != null && !resultStockUpdateQty.equals(""))
                jsonArrayStockUpdateQty = new JSONArray(resultStockUpdateQty);
            SanSalesApplication.printUsrLog(TAG, "jsonarray7" + jsonArrayStockUpdateQty);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (resultInshopStockQty != null && !resultInshopStockQty.equals(""))
                jsonArrayInshopStockQty = new JSONArray(resultInshopStockQty);
            SanSalesApplication.printUsrLog(TAG, "jsonarray8" + jsonArrayInshopStockQty);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (ordStockResponse != null && !ordStockResponse.equals(""))
                jsonArrayLastOrderStockQty = new JSONArray(ordStockResponse);
            SanSalesApplication.printUsrLog(TAG, "jsonarray9" + jsonArrayLastOrderStockQty);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // With no category data, the existing lists are left as they were and only the UI update
        // below runs.
        if (jsonArrayCategory != null && jsonArrayCategory.length() > 0) {
            categoryModelList.clear();
            productList.clear();
            try {
                for (int i = 0; i < jsonArrayCategory.length(); i++) {
                    JSONObject jsonObjectCategory = jsonArrayCategory.getJSONObject(i);
                    // A category with id -1 is skipped.
                    if (jsonObjectCategory.getInt("id") != -1) {
                        int id = jsonObjectCategory.getInt("id");
                        int division_code = jsonObjectCategory.getInt("Division_Code");
                        String product_cat_code = jsonObjectCategory.getString("Product_Cat_Code");
                        String name = jsonObjectCategory.getString("name");
                        String cat_image = jsonObjectCategory.getString("Cat_Image");
                        String sampleQty = jsonObjectCategory.getString("SampleQty");
                        String colorCode = "";

                        if (jsonObjectCategory.has("categoryColor")) {
                            colorCode = jsonObjectCategory.getString("categoryColor");
                        }
                        CategoryModel categoryModel = new CategoryModel(id, division_code, product_cat_code, name, cat_image, sampleQty);
                        if (jsonArrayProduct != null) {
                            if (jsonArrayProduct.length() > 0) {
                                try {
                                    ArrayList<CategoryModel.ProductModel> productModelList = new ArrayList<>();
                                    // Every product is scanned for every category and kept when
                                    // its cateid equals the category id. A product whose cateid
                                    // matches no category therefore appears nowhere.
                                    for (int k = 0; k < jsonArrayProduct.length(); k++) {
                                        JSONObject jsonObjectProduct = jsonArrayProduct.getJSONObject(k);
                                        int cateID = jsonObjectProduct.getInt("cateid");
                                        if (cateID == id) {
                                            String productID = jsonObjectProduct.getString("id");
                                            String product_name = jsonObjectProduct.getString("name");
                                            String product_unit_name = "";
                                            // Unit name, unit id and conversion each have a base
                                            // key and an override. Product_Sale_Unit replaces
                                            // product_unit, Base_Unit_code replaces Unit_code, and
                                            // OrdConvSec replaces OrdConv when present. For
                                            // example, OrdConv 12 with OrdConvSec 6 gives a
                                            // conversion of 6, and with neither key it stays 1.
                                            if (jsonObjectProduct.has("product_unit")) {
                                                product_unit_name = jsonObjectProduct.getString("product_unit") != null ? jsonObjectProduct.getString("product_unit") : "";
                                            }
                                            String product_uniit_id = "";
                                            if (jsonObjectProduct.has("Unit_code")) {
                                                product_uniit_id = jsonObjectProduct.getString("Unit_code") != null ? jsonObjectProduct.getString("Unit_code") : "";
                                            }

                                            int conv = 1;
                                            if (jsonObjectProduct.has("OrdConv")) {
                                                conv = jsonObjectProduct.getInt("OrdConv");
                                            }

                                            if (jsonObjectProduct.has("Product_Sale_Unit")) {
                                                product_unit_name = jsonObjectProduct.getString("Product_Sale_Unit");
                                            }
                                            if (jsonObjectProduct.has("Base_Unit_code")) {
                                                product_uniit_id = jsonObjectProduct.getString("Base_Unit_code");
                                            }
                                            if (jsonObjectProduct.has("OrdConvSec")) {
                                                conv = jsonObjectProduct.getInt("OrdConvSec");
                                            }
                                            String product_type_code = jsonObjectProduct.getString("Product_Type_Code");
                                            String product_image = jsonObjectProduct.getString("Product_Image");
                                            String product_description = jsonObjectProduct.getString("Product_Description");
                                            String product_netwt = jsonObjectProduct.getString("product_netwt");
                                            String code = jsonObjectProduct.getString("Code");
                                            int pSlno = jsonObjectProduct.getInt("pSlNo");

                                            int quantity = 0, inshopQty = 0, orderQty = 0;
                                            // Earlier order entries for this product override
                                            // quantity, unit name, unit id and conversion. The
                                            // conversion is Act_Qty divided by Qty in integer
                                            // arithmetic, so Act_Qty 24 with Qty 2 gives 12, and
                                            // 25 with 2 also gives 12. There is no break, so the
                                            // last matching entry wins.
                                            if (jsonArrayLastOrderStockQty != null && jsonArrayLastOrderStockQty.length() > 0) {
                                                for (int s = 0; s < jsonArrayLastOrderStockQty.length(); s++) {
                                                    try {
                                                        JSONObject jsonObjectOrdQty = jsonArrayLastOrderStockQty.getJSONObject(s);
                                                        String product_code = jsonObjectOrdQty.getString("Product_Code");
                                                        if (product_code.equals(productID)) {
                                                            // Qty is assigned before the division. A Qty of 0
                                                            // therefore still sets the quantity to 0, while the
                                                            // exception from dividing by it leaves the
                                                            // conversion and unit fields as before.
                                                            try {
                                                                quantity = jsonObjectOrdQty.getInt("Qty");
                                                                conv = jsonObjectOrdQty.getInt("Act_Qty") / jsonObjectOrdQty.getInt("Qty");
                                                                product_unit_name = jsonObjectOrdQty.getString("Unit_Name");
                                                                product_uniit_id = jsonObjectOrdQty.getString("Unit_Code");
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        break;
                                                    }
                                                }
                                            }

                                            // The conversion passed here is the one settled above,
                                            // after the product keys and the earlier order data.
                                            CategoryModel.ProductModel productModel = new CategoryModel.ProductModel(productID, product_name, product_unit_name, product_type_code, product_description, product_uniit_id, pSlno, cateID, product_netwt, code, conv);
                                            productModel.setImgUrl(product_image);
                                            productModel.setQuantity(quantity);
                                            productModel.setFreeCount(0);
                                            productModel.setDiscountPercent(0);
                                            productModel.setDivision_Code(0);
                                            productModel.setOrder_flag(0); //EXTRA PARAM
                                            productModel.setTrans_POrd_No("");  //EXTRA PARAM

                                            // Stays 0 when no rate entry matches the product,
                                            // which makes its totals 0.
                                            double retailorPrice = 0.0;
                                            if (jsonArrayDistribute != null) {
                                                if (jsonArrayDistribute.length() > 0) {
                                                    int stateCode;
                                                    int divisionCode;
                                                    double disPrice, retailPrice, distCasePrice;
                                                    String retailCasePrice, mrpPrice, distProdCode;
                                                    double ssBaseRate = 0.0, ssCaseRate = 0.0;
                                                    // Only the first rate entry whose
                                                    // Product_Detail_Code matches is used, because the
                                                    // break below ends the scan.
                                                    for (int j = 0; j < jsonArrayDistribute.length(); j++) {
                                                        try {
                                                            JSONObject jsonObjectDist = jsonArrayDistribute.getJSONObject(j);
                                                            distProdCode = jsonObjectDist.getString("Product_Detail_Code");
                                                            if (distProdCode.equals(productID)) {
                                                                stateCode = jsonObjectDist.getInt("State_Code");
                                                                divisionCode = jsonObjectDist.getInt("Division_Code");
                                                                disPrice = jsonObjectDist.getDouble("Distributor_Price");
                                                                retailPrice = jsonObjectDist.getDouble("Retailor_Price");
                                                                distCasePrice = jsonObjectDist.getDouble("DistCasePrice");
                                                                retailCasePrice = jsonObjectDist.getString("RetailCasePrice");
                                                                mrpPrice = jsonObjectDist.getString("MRP_Price");
                                                                distProdCode = jsonObjectDist.getString("Product_Detail_Code");
                                                                // The SS rates are optional. If a key is missing,
                                                                // that rate and any not yet read stay 0.
                                                                try {
                                                                    ssBaseRate = jsonObjectDist.getDouble("SS_Base_Rate");
                                                                    ssCaseRate = jsonObjectDist.getDouble("SS_Case_Rate");
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                productModel.setStateCod(stateCode);
                                                                productModel.setDivisionCode(divisionCode);
                                                                productModel.setDistributorPrice(disPrice);
                                                                productModel.setRetailerPrice(retailPrice);
                                                                productModel.setDistCasePrice(distCasePrice);
                                                                // MRP_Price, not Retailor_Price, becomes the selling
                                                                // price used for every total on this screen. It is
                                                                // parsed from a string, and an empty or non-numeric
                                                                // value leaves the price at 0.
                                                                try {
                                                                    retailorPrice = Double.parseDouble(mrpPrice);
                                                                } catch (NumberFormatException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                double totalAmount = quantity * retailorPrice * conv;
                                                                double discountAmount = 0.0 * totalAmount; //Discount for every Quantity
                                                                double orderValue = totalAmount - discountAmount;
                                                                productModel.setTotalAmount(orderValue);
                                                                // Maps each Stockist_Code in distList to its price,
                                                                // using 0 when the price is empty or not a number.
                                                                HashMap<String, Double> distMap = new HashMap<>();
                                                                try {
                                                                    if (!jsonObjectDist.isNull("distList")) {
                                                                        JSONArray jsonArrayMap = jsonObjectDist.getJSONArray("distList");
                                                                        for (int p = 0; p < jsonArrayMap.length(); p++) {
                                                                            JSONObject jsonObjectMap = jsonArrayMap.getJSONObject(p);
                                                                            double mapPrice = 0;
                                                                            try {
                                                                                if (jsonObjectMap.getString("price") != null && !jsonObjectMap.getString("price").equals(""))
                                                                                    mapPrice = jsonObjectMap.getDouble("price");
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            distMap.put(jsonObjectMap.getString("Stockist_Code"), mapPrice);
                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                productModel.setPrice(retailorPrice);
                                                                productModel.setRetailCasePrice(retailCasePrice);
                                                                productModel.setMrpPrice(mrpPrice);
                                                                productModel.setProcutDetailCode(distProdCode);
                                                                productModel.setSsBaseRate(ssBaseRate);
                                                                productModel.setSsCaseRate(ssCaseRate);
                                                                productModel.setDistList(distMap);
                                                                break;
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            break;
                                                        }
                                                    }

                                                }
                                            }
                                            // Opening stock is the quantity in base units plus op
                                            // minus ord from the matching inshop stock entry. For
                                            // example, quantity 2 at conversion 12 with op 30 and
                                            // ord 10 gives 24 + 30 − 10 = 44. Without a match it
                                            // is not set.
                                            if (jsonArrayInshopStockQty != null && jsonArrayInshopStockQty.length() > 0) {
                                                for (int s = 0; s < jsonArrayInshopStockQty.length(); s++) {
                                                    try {
                                                        JSONObject jsonObjectStk = jsonArrayInshopStockQty.getJSONObject(s);
                                                        String product_code = jsonObjectStk.getString("Product_Detail_Code");
                                                        if (product_code.equals(productID)) {
                                                            inshopQty = jsonObjectStk.getInt("op");
                                                            orderQty = jsonObjectStk.getInt("ord");
                                                            productModel.setOp_stock_qty((productModel.getQuantity() * productModel.getOrdConv()) + inshopQty - orderQty);
                                                            break;
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        break;
                                                    }
                                                }
                                            }
                                            // Every scheme entry whose PCode equals the product id
                                            // is collected, so a product can carry several.
                                            // Missing keys keep 0 or empty defaults, and a JSON
                                            // error ends the scan with what was gathered.
                                            List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                                            if (jsonArrayScheme != null) {
                                                if (jsonArrayScheme.length() > 0) {
                                                    for (int j = 0; j < jsonArrayScheme.length(); j++) {
                                                        try {
                                                            // Extract JSONObject from jsonArray
                                                            JSONObject jsonObjectScheme = jsonArrayScheme.getJSONObject(j);

                                                            // Check if "PCode" key exists and its value equals productID
                                                            String pCode = "";
                                                            if (jsonObjectScheme.has("PCode"))
                                                                pCode = jsonObjectScheme.getString("PCode");
                                                            if (pCode.equals(productID)) {
                                                                // Declare variables inside the if block
                                                                int schemeValue = 0, fqValue = 0;
                                                                double dscValue = 0;
                                                                String pkgValue = "", offProdValue = "", schTypeValue = "", offProdNmValue = "", stockistCodeValue = "", discountType = "";

                                                                // Extract values from JSONObject if keys exist
                                                                if (jsonObjectScheme.has("Scheme"))
                                                                    schemeValue = jsonObjectScheme.getInt("Scheme");
                                                                if (jsonObjectScheme.has("FQ"))
                                                                    fqValue = jsonObjectScheme.getInt("FQ");
                                                                if (jsonObjectScheme.has("Disc"))
                                                                    dscValue = jsonObjectScheme.getDouble("Disc");
                                                                if (jsonObjectScheme.has("pkg"))
                                                                    pkgValue = jsonObjectScheme.getString("pkg");
                                                                if (jsonObjectScheme.has("OffProd"))
                                                                    offProdValue = jsonObjectScheme.getString("OffProd");
                                                                if (jsonObjectScheme.has("schType"))
                                                                    schTypeValue = jsonObjectScheme.getString("schType");
                                                                if (jsonObjectScheme.has("OffProdNm"))
                                                                    offProdNmValue = jsonObjectScheme.getString("OffProdNm");
                                                                if (jsonObjectScheme.has("Stockist_Code"))
                                                                    stockistCodeValue = jsonObjectScheme.getString("Stockist_Code");
                                                                if (jsonObjectScheme.has("Discount_Type"))
                                                                    discountType = jsonObjectScheme.getString("Discount_Type");

                                                                // Create a new Scheme object with the extracted values
                                                                CategoryModel.Scheme scheme = new CategoryModel.Scheme();
                                                                scheme.setPCode(pCode);
                                                                scheme.setScheme(schemeValue);
                                                                scheme.setFq(fqValue);
                                                                scheme.setDisc(dscValue);
                                                                scheme.setPkg(pkgValue);
                                                                scheme.setOffProd(offProdValue);
                                                                scheme.setSchType(schTypeValue);
                                                                scheme.setOffProdNm(offProdNmValue);
                                                                scheme.setStockistCode(stockistCodeValue);
                                                                scheme.setDiscountType(discountType);

                                                                // Add the new Scheme object to the scheme list
                                                                schemeList.add(scheme);
                                                            }

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            productModel.setSchemeList(schemeList);

                                            // Tax comes from two lookups. The first product tax
                                            // entry for the product gives a Tax_Id, and the first
                                            // tax master entry with that id gives the percentage
                                            // from Value.
                                            double taxPercent = 0.0;
                                            if (jsonArrayTax != null) {
                                                if (jsonArrayTax.length() > 0) {
                                                    try {
                                                        int taxId = 0;
                                                        for (int v = 0; v < jsonArrayTax.length(); v++) {
                                                            JSONObject jsonObjectTax = jsonArrayTax.getJSONObject(v);
                                                            String pCode = "";
                                                            if (jsonObjectTax.has("Product_Code"))
                                                                pCode = jsonObjectTax.getString("Product_Code");
                                                            if (pCode.equals(productID)) {
                                                                if (jsonObjectTax.has("Tax_Id"))
                                                                    taxId = jsonObjectTax.getInt("Tax_Id");
                                                                break;
                                                            }
                                                        }
                                                        // without a product tax entry the lookup uses Tax_Id 0
                                                        if (jsonArrayTaxMaster != null && jsonArrayTaxMaster.length() > 0) {
                                                            for (int tax = 0; tax < jsonArrayTaxMaster.length(); tax++) {
                                                                JSONObject jsonObjectTaxMaster = jsonArrayTaxMaster.getJSONObject(tax);
                                                                int taxMId = 0;
                                                                if (jsonObjectTaxMaster.has("Tax_Id"))
                                                                    taxMId = jsonObjectTaxMaster.getInt("Tax_Id");
                                                                if (taxId == taxMId) {
                                                                    if (jsonObjectTaxMaster.has("Value")) {
                                                                        taxPercent = jsonObjectTaxMaster.getInt("Value");
                                                                    }
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            // The line total adds tax to quantity × price ×
                                            // conversion, with discount fixed at 0 here. For
                                            // example, quantity 2, price 50, conversion 6 and 5%
                                            // tax give 600 + 30 = 630.
                                            double totalAmount = quantity * retailorPrice * conv;
                                            double discountAmount = 0.0 * totalAmount; //Discount for every Quantity
                                            double orderValue = totalAmount - discountAmount;
                                            double taxAmount = (taxPercent / 100) * orderValue; //Tax Calculation
                                            orderValue = orderValue + taxAmount; // Including tax in orderValue
                                            productModel.setTotalAmount(orderValue);
                                            productModel.setDiscountAmt(discountAmount);
                                            productModel.setTaxAmt(taxAmount);
                                            productModel.setTaxPercent(taxPercent);
                                            // The category index is the list size before this
                                            // category is added below, so it matches the
                                            // category's final position. The item index is
                                            // likewise the product's place in its category's own
                                            // list.
                                            productModel.setCategoryPosition(categoryModelList.size());
                                            productModel.setCurrentItemPosition(productModelList.size());
                                            productList.add(productModel);
                                            productModelList.add(productModel);
                                        }
                                    }
                                    categoryModel.setProductModelArrayList(productModelList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        categoryModelList.add(categoryModel);
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getCategoryList: categoryModelList " + categoryModelList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The first category is marked selected, and the product adapter is set to its id below.
        if (categoryModelList.size() > 0) {
            categoryModelList.get(0).setSelected(true);
        }
        // Adapter and view changes are posted to the UI thread. The shimmer is then hidden and the
        // totals refreshed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                outletProductAdapter.filterList(productList);
                if (categoryModelList.size() > 0) {
                    outletProductAdapter.setCatId(categoryModelList.get(0).getId());
                }
                outletProductAdapter.setInshopField(inshopField);
                productCategoryListAdapter.notifyDataSetChanged();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                updateUI();
            }
        });
    }


    /**
     * Handles three request codes. Code 3 returns the photo list. ACTIVITY_REQUEST_CODE returns a
     * SelectionActivity pick, applied by its type to the product at currentPosition. Code 4 can
     * ask this screen to close too. Every RESULT_OK ends with updateUI, and other results go to
     * the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                photoList.clear();
                // The returned photos replace the previous ones rather than being added to them.
                photoList.addAll((Collection<? extends PhotoModel>) data.getSerializableExtra("photoList"));

            } else if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }

                // Missing extras keep these defaults. The default type 1 matches no case, so such
                // a result changes no product.
                String name = "";
                int type = 1;
                String id = "1";
                int position = 2;
                SelectionModel selectionModel = null;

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
                if (data.hasExtra("selectionListModel")) {
                    selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                }
                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                CategoryModel.ProductModel productModel = null;

                switch (type) {

                    case 10:
                        // discount percentage
                        if (!id.equals("")) {

                            // A positive percentage becomes that share of price × quantity ×
                            // conversion. For example, price 10, quantity 5 and conversion 2 give
                            // 100, and 15% gives an amount of 15, leaving 85. A zero percentage
                            // gives an amount of 0. The edited flag compares the new percentage
                            // with the product's original one.
                            productModel = outletProductAdapter.getProduct(currentPosition);
                            double discountPercent = Double.parseDouble(id);
                            int quantity = productModel.getQuantity();
                            double totalValue = productModel.getPrice() * (quantity * productModel.getOrdConv());
                            double discountAmount = discountPercent;

                            if (discountPercent > 0.0) {
                                discountAmount = (discountPercent / 100) * totalValue;
                            }
                            productModel.setDiscountPercent(discountPercent);
                            productModel.setDiscountAmt(discountAmount);
                            productModel.setTotalAmount(Constant.roundTwoDecimals(totalValue - discountAmount));
                            productModel.setEditedDiscount(productModel.getOrgDiscPercentage() != discountPercent);
                        }

                        break;

                    case 8:
                        // quantity
                        if (!id.equals("")) {

                            // The picked id becomes the new count, and the total becomes price ×
                            // quantity × conversion, rounded. Conversion, old stock and free count
                            // are read only for the log.
                            productModel = outletProductAdapter.getProduct(currentPosition);
                            int quantity = Integer.parseInt(id);
                            int productConv = productModel.getOrdConv();
                            int productOldStock = productModel.getClosingStockOrder();
                            int freeCount = productModel.getFreeCount();

                            SanSalesApplication.printUsrLog(TAG, " quan new quantity" + quantity + "productConv" + productConv + " productOldStock" + productOldStock + "freeeCount" + freeCount);
                            productModel.setQuantity(quantity);
                            double totalAmount = productModel.getPrice() * (quantity * productModel.getOrdConv());
                            productModel.setTotalAmount(Constant.roundTwoDecimals(totalAmount));
                        }
                        break;

                    case 9:
                        // unit conversion
                        productModel = outletProductAdapter.getProduct(currentPosition);
                        // The picked id becomes the unit code, and the option's area becomes the
                        // conversion when present. That area is the ConQty set in
                        // getUnitConversionList, and the returned name becomes the unit name. For
                        // example, area 12, quantity 3 and price 4 give a total of 144.
                        productModel.setUnitCode(id);
                        int productConv = productModel.getOrdConv();
                        if (selectionModel != null && selectionModel.getArea() != null && !selectionModel.getArea().equals("")) {
                            productModel.setOrdConv(Integer.parseInt(selectionModel.getArea()));
                        }

                        productConv = productModel.getOrdConv();
                        int quantity = productModel.getQuantity();
                        int productOldStock = productModel.getClosingStockOrder();
                        int freeCount = productModel.getFreeCount();
                        SanSalesApplication.printUsrLog(TAG, " Conv new quantity" + quantity + "packName" + productModel.getProductUnitName() + "productConv" + productConv + " productOldStock" + productOldStock + "freeeCount" + freeCount);
                        productModel.setProductUnitName(name);
                        quantity = productModel.getQuantity();
                        double totalAmount = productModel.getPrice() * (quantity * productModel.getOrdConv());
                        productModel.setTotalAmount(Constant.roundTwoDecimals(totalAmount));
                        break;

                    case 7:
                        // free quantity
                        if (!id.equals("")) {

                            // Only the free count and an edited flag against the original free
                            // value change. The line total is left as it is.
                            productModel = outletProductAdapter.getProduct(currentPosition);
                            productModel.setIseditedFree(productModel.getOrgFree() != Integer.parseInt(id));
                            productModel.setFreeCount(Integer.parseInt(id));
                        }
                        break;

                }

                // Any changed product is written back to the adapter and to each productList entry
                // with the same code.
                if (productModel != null) {

                    outletProductAdapter.updateCurrentObject(productModel);

                    for (int i = 0; i < productList.size(); i++) {
                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                            productList.set(i, productModel);
                        }
                    }
                }
            } else if (requestCode == 4) {
                // A screen opened with request code 4 can ask for closing. This screen then passes
                // the same request on to its own caller.
                if (data != null && data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                    closePreviousActivity();
                }
            }
            // Runs for every RESULT_OK, photo results included.
            updateUI();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Refreshes the header and the two totals from the adapter's product list. A product counts
     * when its quantity or clOption is above zero. Its stored total is reset to price × quantity ×
     * conversion, with no tax or discount, before being summed. For example, lines of 2 × 10 × 1
     * and 1 × 5 × 6 give 2 items and 50.0.
     */
    private void updateUI() {
        try {
            if (categoryModelList.size() > 0) {
                tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        totalItemsCount = 0;
        totalAmount = 0;
        try {

            for (CategoryModel.ProductModel model : outletProductAdapter.getProductList()) {
                if (model.getQuantity() > 0 || model.getClOption() > 0) {
                    totalItemsCount++;
                    SanSalesApplication.printUsrLog(TAG, "updateUI: getTotalAmount " + model.getTotalAmount());
                    try {
                        model.setTotalAmount(model.getPrice() * model.getQuantity() * model.getOrdConv());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    totalAmount = totalAmount + model.getTotalAmount();
                    SanSalesApplication.printUsrLog(TAG, "updateUI: getTotalAmount " + totalAmount);
                    double quantity = model.getQuantity();
                    double convQty = model.getOrdConv();
                    double selectedTotalAmount = quantity * convQty;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_items_count.setText(String.valueOf(totalItemsCount));
        SanSalesApplication.printUsrLog(TAG, "updateUI: getTotalAmount2 " + totalAmount);
        // The sum is rounded to two places only for display.
        tv_total_cart_amt.setText(String.valueOf(Constant.roundTwoDecimals(totalAmount)));
    }

    /**
     * Clears the selection on every category, then sets it on the given one. Each changed row is
     * notified so the strip redraws.
     */
    private void highlightPosition(int position) {
        for (int i = 0; i < categoryModelList.size(); i++) {
            categoryModelList.get(i).setSelected(false);
            productCategoryListAdapter.notifyItemChanged(i);
        }
        categoryModelList.get(position).setSelected(true);
        productCategoryListAdapter.notifyItemChanged(position);
    }

    /**
     * Returns RESULT_OK with closeActivity true, the same signal this screen accepts from request
     * code 4, so a caller that handles it the same way can close as well.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Loads the selection options from the cached randomnumber JSON as type 7 models. A null,
     * empty or empty-array cache gives the defaults 1, 2 and 5. A parse error keeps whatever
     * entries were read before it and adds no defaults.
     */
    private void getRandomNumberList() {
        String jsonResponse = dbController.getResponse("randomnumber");
        randomNumberList.clear();
        if (jsonResponse != null) {
            if (!jsonResponse.equals("")) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonResponse);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 7);
                            randomNumberList.add(selectionModel);
                        }
                    } else {
                        addDefaultRandomNumbers();
                    }

                    SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + randomNumberList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                addDefaultRandomNumbers();
            }
        } else {
            addDefaultRandomNumbers();
        }
    }

    private void addDefaultRandomNumbers() {
        randomNumberList.add(new SelectionModel("1", "1", 7));
        randomNumberList.add(new SelectionModel("2", "2", 7));
        randomNumberList.add(new SelectionModel("5", "5", 7));
    }


    @Override
    public void onBackPressed() {
        // Both system back and the toolbar back button lead here. Leaving needs an OK, and entered
        // quantities are not stored anywhere.
        new AlertDialog.Builder(InshopActivity.this)
                .setTitle("Confirm Exit")
                .setMessage("Do you want to close the Inshop Order Screen?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        InshopActivity.this.finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Asks the server for earlier inshop order quantities for this retailer and check-in, keeps
     * the reply text in ordStockResponse, then builds the lists. Every outcome calls
     * getCategoryList: success, empty reply, exception or network failure. The screen therefore
     * still loads from cache when the request fails.
     */
    public void getOrdStockQty() {

        Map<String, Object> jsonParams = new HashMap<>();

        jsonParams.put("axn", "get/inshopOrdValue");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        // rSF and sfCode come from different sources: Constant.RSF_CODE and currentRsfCode.
        jsonParams.put("rSF", Constant.RSF_CODE);
        jsonParams.put("sfCode", currentRsfCode);
        jsonParams.put("State_Code", Constant.STATE_CODE);
        jsonParams.put("checkInNo", checkInSlno);
        jsonParams.put("retCode", retailerCode);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonArray> call = apiInterface.getQueryResponse(jsonParams);

        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NotNull Call<JsonArray> call, @NotNull Response<JsonArray> response) {
                try {
                    JsonArray res = response.body();
                    SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "res" + res.toString());
                    if (res == null || res.equals("")) {
                        getCategoryList();

                    } else {

                        // Stored before getCategoryList runs, because that method parses this
                        // field for the earlier quantities.
                        ordStockResponse = res.toString();
                        SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "ordStockResponse" + ordStockResponse);
                        getCategoryList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getCategoryList();
                }
            }

            @Override
            public void onFailure(@NotNull Call<JsonArray> call, @NotNull Throwable t) {
                SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "onFailure" + t.toString());
                getCategoryList();
            }
        });

    }


    /**
     * Fetches the inshop stock list for this user and check-in and stores it under
     * inshopStockList. The stored entry is updated, or added when updateProduct returns false.
     * Failures leave the cache untouched.
     */
    public void getInshopOpStockList() {

        Map<String, Object> jsonParams = new HashMap<>();

        jsonParams.put("axn", "get/InshopStockList");
        jsonParams.put("SF", Constant.SF_CODE);
        jsonParams.put("Checkin_No", checkInSlno);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonArray> call = apiInterface.getList(jsonParams);

        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NotNull Call<JsonArray> call, @NotNull Response<JsonArray> response) {
                try {
                    JsonArray res = response.body();
                    if (res != null && !res.equals("")) {
                        // An empty array is not stored, so an older non-empty list stays in the
                        // cache.
                        if (res.size() > 0) {
                            if (!dbController.updateProduct("inshopStockList", res.toString())) {
                                dbController.addProduct("inshopStockList", res.toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NotNull Call<JsonArray> call, @NotNull Throwable t) {

            }
        });

    }
}
