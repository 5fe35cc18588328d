/*
 * Builds an in-shop stock entry screen for one retailer visit, in opening-stock or closing-stock
 * mode as set by the isOpening intent extra. At start it fetches earlier stock rows from the
 * server and keeps each response as JSON text. In opening mode that is opening rows and then
 * closing rows; in closing mode it is the previously entered closing rows. getCategoryList then
 * merges that text with cached category, product, price, stock, scheme and tax data into
 * CategoryModel and ProductModel lists, shown through two RecyclerView adapters. Category taps,
 * search text, row callbacks and SelectionActivity results change the products held by
 * InshopOpeningAdapter, and the save button posts entered quantities to dcr/save.
 */
package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.InshopOpeningAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most fields are state shared between the network callbacks, getCategoryList and the adapter
 * listeners. They are filled in order: initViews, then the stock fetches, then getCategoryList.
 * Code that reads the lists before getCategoryList has run sees them empty.
 */
public class InshopOpeningStockActivity extends AppCompatActivity {

    /**
     * Owns the visible product rows. isEmptySelected, both save methods and onActivityResult read
     * products back from this adapter rather than from productList, so any edit must reach it
     * through updateCurrentObject to be saved.
     */
    InshopOpeningAdapter inshopOpeningAdapter;
    EditText et_search_product;
    ShimmerFrameLayout shimmerFrameLayout;
    RecyclerView rv_item;
    /**
     * Draws categoryModelList as a horizontal strip. It holds the same list object, so
     * getCategoryList fills that list in place and then only notifies this adapter.
     */
    ProductCategoryListAdapter productCategoryListAdapter;
    private static final String TAG = "InshopActivity";

    TextView tv_title_header;
    /**
     * Prefix for the cached category, product and distributor-rate keys read in getCategoryList.
     * It is also sent as sfCode by the three stock fetches.
     */
    String currentRsfCode = "";
    /**
     * Categories in the order the cached response lists them, without entries whose id is -1. An
     * index into this list is the categoryPosition used by the click callbacks and stored on each
     * product.
     */
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    /**
     * Flat list of every product across all categories, in the order getCategoryList built them.
     * After each edit, entries are replaced by product code so this list points at the same
     * objects the adapter changed.
     */
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    /**
     * Choices tagged with type 7, filled by getRandomNumberList from the cached randomnumber
     * response or from the defaults 1, 2 and 5.
     */
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    int editable = 0;
    DBController dbController;
    JSONArray jsonOldData = null;
    int categoryPosition = 0;
    /**
     * Adapter position of the last product row whose callback fired. onActivityResult uses it to
     * pick which product a selection applies to. It stays -1 until a row callback has run.
     */
    public int currentPosition = -1;
    String retailerLabelName = "";
    /**
     * Check-in number of this visit from the intent. It is sent as checkInNo or Checkin_No in
     * every server query, and stays 0 when the extra is absent.
     */
    int checkInSlno = 0;
    /**
     * Cached unitConversion JSON, read once in initViews and filtered per product by
     * getUnitConversionList.
     */
    String unitConversionListResponse = "";
    /**
     * Reused buffer: getUnitConversionList clears and refills it on each call and returns this
     * same object.
     */
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();
    /**
     * Replaced by the photo list returned for request code 3 in onActivityResult.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    int totalItemsCount = 0;
    double totalAmount = 0.0;
    String retailerName = "";
    String retailerCode = "";
    String title = "";
    /**
     * Screen mode. OPENING_STOCK (1) loads opening and closing rows and needs at least one
     * quantity before saving. Every check except the one in getCategoryList treats any other value
     * as closing.
     */
    int isOpening = 1;
    LinearLayout ll_retailer2;
    /**
     * Built once in initViews from SF_CODE and the current time, and sent as ekey by both save
     * methods. Repeated submissions from the same open screen therefore send the same key.
     */
    String currentScreenTimeStamp = "";
    /**
     * Raw text of the get/inshopClStock result, parsed later by getCategoryList in opening mode.
     * An empty string means no rows were stored.
     */
    String closingStockResponse = "";
    /**
     * Raw text of the get/inshopOpStock result. In opening mode getCategoryList applies it after
     * the closing rows, so its values take precedence.
     */
    String openingStockResponse = "";
    /**
     * Raw text of the get/inshopClValue result. getCategoryList uses it only in closing mode to
     * pre-fill earlier entries.
     */
    String editClStockResponse = "";
    /**
     * Sent in the opening-stock header and passed to the adapter. In getCategoryList, 3 makes each
     * product's closing figure the cl field of the stock list; any other value uses the ord field.
     */
    int inshopField = 3;
    JSONArray jsonArray = null;
    /**
     * Request code for the unit selection screen. onActivityResult also handles 3 for photos and 4
     * for a close signal from a child screen.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Values of isOpening. CLOSING_STOCK is tested only in getCategoryList; every other branch
     * compares against OPENING_STOCK and takes the closing path for anything else.
     */
    public static final int OPENING_STOCK = 1;
    public static final int CLOSING_STOCK = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inshop_opening_order);
        // All view setup, listeners and the first network fetch start from initViews.
        initViews();
    }

    /**
     * Wires the views, reads the intent extras, builds both adapters and then starts the fetch
     * chain for the current mode. The adapters must exist before the fetch starts, because every
     * fetch path ends in getCategoryList, which uses both of them.
     */
    public void initViews() {

        ImageButton ib_menu = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        RecyclerView rv_header_label = findViewById(R.id.rv_header_label);
        rv_item = findViewById(R.id.rv_sub_category);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        Button btn_save = findViewById(R.id.btn_save);
        tv_title_header = findViewById(R.id.tv_title_header);
        TextView tv_retailer_name = findViewById(R.id.tv_retailer_name);
        ll_retailer2 = findViewById(R.id.ll_retailer2);
        et_search_product = findViewById(R.id.et_search_product);

        // The home button is hidden, and the menu button becomes a back arrow routed through
        // onBackPressed. Leaving this way shows the same exit confirmation as the system back
        // action.
        ib_home.setVisibility(View.GONE);
        ib_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both assignments create a DBController on the application context. The one left in the
        // field is used for every later cache read and write.
        dbController = new DBController(SanSalesApplication.getApplication());
        currentRsfCode = Constant.getRsfCode("", this);
        dbController = new DBController(SanSalesApplication.getApplication());
        // Unit conversion rows are read once here. Changes to the cached response made while this
        // screen is open are not seen by getUnitConversionList.
        unitConversionListResponse = dbController.getResponse("unitConversion");
        retailerLabelName = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
        currentScreenTimeStamp = Constant.SF_CODE + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        // Fills randomNumberList from the cache before the adapters are built.
        getRandomNumberList();

        // Each extra is read only when present. Missing extras keep the field defaults: empty
        // retailer name, code and title, opening mode, check-in 0 and inshopField 3.
        Intent i = getIntent();
        if (i.hasExtra("retailer_name")) {
            retailerName = i.getStringExtra("retailer_name");
            // The retailer name view is set only when the extra exists; otherwise it keeps the
            // layout text.
            tv_retailer_name.setText(retailerName);
        }
        if (i.hasExtra("retailer_code")) {
            retailerCode = i.getStringExtra("retailer_code");
        }

        if (i.hasExtra("title")) {
            title = i.getStringExtra("title");
            tv_title.setText(title);
        }

        if (i.hasExtra("isOpening")) {
            isOpening = i.getIntExtra("isOpening", 1);
        }

        if (i.hasExtra("checkin_slno")) {
            checkInSlno = i.getIntExtra("checkin_slno", 0);
        }

        if (i.hasExtra("inshopField")) {
            inshopField = i.getIntExtra("inshopField", 1);
        }

        // Sets the title again unconditionally, so a missing title extra replaces any layout text
        // with the empty default.
        tv_title.setText(title);

        // A category tap filters products by the catid of the first product in that category. The
        // filter is driven by product data rather than by the category's own id.
        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelList, getApplicationContext(), new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> productList, String name, int categoryPosition) {
                // An empty category only shows a toast; the current filter, header and highlight
                // stay as they were.
                if (productList.size() > 0) {

                    InshopOpeningStockActivity.this.categoryPosition = categoryPosition;
                    // Filtering and setCatId both use the same catid, so the adapter's current
                    // category and its visible rows change together.
                    inshopOpeningAdapter.filterListByCategory(productList.get(0).getCatid());
                    inshopOpeningAdapter.setCatId(productList.get(0).getCatid());
                    // The header lookup is guarded. A failure only leaves the header text
                    // unchanged, while the highlight below still moves to the tapped category.
                    try {
                        tv_title_header.setVisibility(View.VISIBLE);
                        tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Moves the strip highlight to the tapped category; categoryPosition must be a
                    // valid index of categoryModelList.
                    highlightPosition(categoryPosition);
                } else {
                    Toast.makeText(getApplicationContext(), "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Search runs after each edit. Only afterTextChanged filters; the other two callbacks do
        // nothing or just log.
        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                SanSalesApplication.printUsrLog(TAG, "onTextChanged: test ");

            }

            @Override
            public void afterTextChanged(Editable editable) {
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText " + editable.toString());
                // Hides the category header while searching, because the text filter runs over the
                // adapter's products without a category restriction.
                tv_title_header.setVisibility(View.GONE);
                // Text is lowercased before it reaches the adapter's filter; any further matching
                // rules belong to that filter.
                inshopOpeningAdapter.getFilter().filter(editable.toString().toLowerCase());

            }
        });
        // Categories scroll sideways in one row above the product list.
        rv_header_label.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_header_label.setAdapter(productCategoryListAdapter);

        // Row actions arrive as type codes. 9 opens unit selection, 18 stores an already edited
        // product, and 20 adds one to its quantity. Every type is logged, and other codes cause no
        // change; the price, free and competitor callbacks do nothing here.
        inshopOpeningAdapter = new InshopOpeningAdapter(productList, getApplicationContext(), new OnProductClickListener() {
            @Override
            public void onClickProduct(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, int type) {
                // Kept for onActivityResult, which reads the product back from the adapter at this
                // position after a selection.
                currentPosition = position;
                InshopOpeningStockActivity.this.categoryPosition = categoryPosition;
                SanSalesApplication.printUsrLog(TAG, "onClickProduct: type " + type + " categoryPosition1 " + categoryPosition + " itemPosition1 " + itemPosition);

                if (type == 9) {
                    Intent selectionActivity = new Intent(InshopOpeningStockActivity.this, SelectionActivity.class);
                    // Only the conversion rows whose Product_Code matches this product's id are
                    // offered. The index value -3 is passed through to SelectionActivity
                    // unchanged.
                    selectionActivity.putExtra("selectionList", getUnitConversionList(productModel.getId()));
                    selectionActivity.putExtra("index", -3);
                    // ACTIVITY_REQUEST_CODE is handled in onActivityResult, which applies the chosen unit
                    // to the product at currentPosition.
                    startActivityForResult(selectionActivity, ACTIVITY_REQUEST_CODE);
                }
                else if (type == 18) {
                    // The product already carries the edit. It is pushed to the adapter, then
                    // every productList entry with the same code is replaced so both lists hold
                    // that object.
                    CategoryModel.ProductModel modify = productModel;
                    if (modify != null) {
                        inshopOpeningAdapter.updateCurrentObject(modify);
                        // Update productList after table update.
                        for (int i = 0; i < productList.size(); i++) {
                            if (modify.getCode().equals(productList.get(i).getCode())) {
                                productList.set(i, modify);
                            }
                        }
                    }
                    SanSalesApplication.printUsrLog("OrderActivity", "type" + type);
                }
                else if (type == 20) {
                    // The quantity is raised before the update, so the adapter and productList
                    // both receive the new count; for example, 4 becomes 5.
                    productModel.setQuantity(productModel.getQuantity() + 1);
                    CategoryModel.ProductModel modify = productModel;
                    if (modify != null) {
                        inshopOpeningAdapter.updateCurrentObject(modify);
                        // Update productList after table update.
                        for (int i = 0; i < productList.size(); i++) {
                            if (modify.getCode().equals(productList.get(i).getCode())) {
                                productList.set(i, modify);
                            }
                        }
                    }
                    SanSalesApplication.printUsrLog("OrderActivity", "type" + type);
                }
            }

            @Override
            public void onClickProductPriceEdit(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {

            }

            @Override
            public void onClickProductFreeEdit(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {

            }

            @Override
            public void onClickCompetitorDet(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {

            }
        });

        // The shimmer stays on until getCategoryList ends. Every fetch path reaches it, whether
        // the request succeeds or fails.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        LinearLayoutManager llmt = new LinearLayoutManager(getApplicationContext());
        rv_item.setLayoutManager(llmt);
        // Product rows scroll vertically with the default linear layout manager.
        rv_item.setAdapter(inshopOpeningAdapter);

        // Opening mode chains get/inshopOpStock and then get/inshopClStock before building the
        // list. Closing mode makes the single get/inshopClValue request.
        if (isOpening == OPENING_STOCK) {
            getOpeningStockQty();
        } else {
            getInshopCloseQty();
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is refused while no categories are loaded. In opening mode at least one
                // product must also have a quantity above zero; closing mode may submit with every
                // quantity at zero.
                if (categoryModelList.size() == 0) {
                    Toast.makeText(getApplicationContext(), "Empty Product List", Toast.LENGTH_SHORT).show();
                } else {
                    if (isOpening == OPENING_STOCK && isEmptySelected()) {
                        Toast.makeText(getApplicationContext(), "Please Enter any Product", Toast.LENGTH_SHORT).show();
                    } else {
                        // Nothing is sent until the user confirms in this dialog; cancel only
                        // dismisses it and keeps the entries.
                        new AlertDialog.Builder(InshopOpeningStockActivity.this)
                                .setTitle("Order Confirmation")
                                .setMessage("Do you want to Submit Order?")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The network is checked after confirmation. With no
                                        // connection nothing is sent, a toast is shown and the
                                        // screen stays open.
                                        if (!Constant.isNetworkAvailable(InshopOpeningStockActivity.this)) {
                                            Toast.makeText(InshopOpeningStockActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The mode chosen at start decides which envelope and
                                            // filter rules are used for the submission.
                                            if (isOpening == OPENING_STOCK) {
                                                saveOpeningStockOrder();
                                            } else {
                                                saveClosingStockOrder();
                                            }
                                        }
                                        // The dialog is dismissed on both branches, whether or not
                                        // a request was started.
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }
                }
            }
        });
    }

    /**
     * Scans the adapter's products, not productList, and stops at the first quantity above zero,
     * returning false. Null quantities count as empty, and an empty adapter list returns true.
     */
    private boolean isEmptySelected() {
        boolean empty = true;
        for (CategoryModel.ProductModel product : inshopOpeningAdapter.getProductList()) {
            if (product.getQuantity() != null && !product.getQuantity().equals("")) {
                if (product.getQuantity() > 0) {
                    empty = false;
                    break;
                }
            }
        }

        return empty;
    }

    /**
     * Builds a two-element array and posts it to dcr/save together with the division, SF code and
     * designation. The first element is a header under
     * Activity_Inshop_OpeningStock_Report_App_Mod; the second is the product rows under
     * Activity_Sample_Report.
     */
    public void saveOpeningStockOrder() {
        JsonArray jsonArray = new JsonArray();
        JsonObject orderHead = new JsonObject();
        // String header values are wrapped in single quotes inside the JSON string, while
        // inshopField is sent as a plain number.
        orderHead.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        orderHead.addProperty("inshopField", inshopField);
        orderHead.addProperty("OrderDate", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + "'");
        orderHead.addProperty("ekey", "'" + currentScreenTimeStamp + "'");
        JsonObject orderHeadFinal = new JsonObject();
        // The header is nested one level under its key, and the product list is nested the same
        // way below, so the array always holds exactly these two objects.
        orderHeadFinal.add("Activity_Inshop_OpeningStock_Report_App_Mod", orderHead);

        jsonArray.add(orderHeadFinal);
        JsonArray orderProducts = new JsonArray();
        for (CategoryModel.ProductModel product : inshopOpeningAdapter.getProductList()) {
            // Only products with a quantity above zero are sent; null quantities are skipped.
            if (product.getQuantity() != null) {
                if (product.getQuantity() > 0) {
                    JsonObject orderProduct = new JsonObject();
                    orderProduct.addProperty("product_code", product.getId());
                    orderProduct.addProperty("product_Name", product.getName());
                    orderProduct.addProperty("Qty", product.getQuantity());
                    // product_unit_conv is the quantity times the unit's conversion factor; for
                    // example, Qty 3 with OrdConv 12 sends 36.
                    orderProduct.addProperty("product_unit_conv", product.getOrdConv() * product.getQuantity());
                    orderProduct.addProperty("UnitId", product.getUnitCode());
                    orderProduct.addProperty("product_unit_name", product.getProductUnitName());
                    orderProducts.add(orderProduct);
                }
            }

        }

        JsonObject orderProductListFinal = new JsonObject();
        // The product array is added even when empty, so the request keeps its two-element shape.
        orderProductListFinal.add("Activity_Sample_Report", orderProducts);
        jsonArray.add(orderProductListFinal);

        SanSalesApplication.printUsrLog(TAG, "orderlist" + jsonArray.toString());

        // The progress dialog shown here is cancelled by every callback path below.
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_submitting_please_wait));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.save1JSONArray(Constant.toRequestBody(jsonArray), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws here and lands in the outer catch, which cancels the
                    // dialog and shows the Exception 2 toast.
                    String res = response.body().string();

                    if (res == null) {
                        ProgressDialog.cancel();
                        Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        JSONObject jo = new JSONObject(res);
                        // getBoolean throws when success is missing or cannot be read as a
                        // boolean. The inner catch reports that as Exception 1 and the screen
                        // stays open.
                        if (jo.getBoolean("success")) {
                            if (jo.has("msg")) {
                                Toast.makeText(SanSalesApplication.getApplication(), jo.getString("msg"), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(SanSalesApplication.getApplication(), "InShop OpeningStock Submitted Successfully", Toast.LENGTH_LONG).show();
                            }
                            // Only a success response closes the screen. The server message is
                            // preferred over the fixed text when one is present.
                            finish();
                            ProgressDialog.cancel();
                        } else if (jo.has("msg")) {
                            Toast.makeText(SanSalesApplication.getApplication(), jo.getString("msg"), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Reached after every inner branch except the early null return, so the dialog
                    // is dismissed even when parsing failed.
                    ProgressDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();
                    Toast.makeText(getApplicationContext(), "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network or conversion failure, the dialog is dismissed and the screen stays
                // open with its entries.
                call.cancel();
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Uses the same envelope and endpoint as the opening save, but the header is keyed
     * Activity_Inshop_ClosingStock_Report_App_Mod and carries no inshopField. The network is
     * checked again before sending.
     */
    public void saveClosingStockOrder() {
        JsonArray jsonArray = new JsonArray();
        JsonObject orderHead = new JsonObject();
        orderHead.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        orderHead.addProperty("OrderDate", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + "'");
        orderHead.addProperty("ekey", "'" + currentScreenTimeStamp + "'");
        JsonObject orderHeadFinal = new JsonObject();
        orderHeadFinal.add("Activity_Inshop_ClosingStock_Report_App_Mod", orderHead);

        jsonArray.add(orderHeadFinal);
        JsonArray orderProducts = new JsonArray();
        for (CategoryModel.ProductModel product : inshopOpeningAdapter.getProductList()) {
            if (product.getQuantity() != null) {
                // Zero-quantity rows are also sent for products whose opening figure is above
                // zero. For example, op_stock_qty 5 with quantity 0 is sent, while op_stock_qty 0
                // with quantity 0 is not.
                if (product.getQuantity() > 0 || (product.getOp_stock_qty() > 0 && product.getQuantity() == 0)) {
                    JsonObject orderProduct = new JsonObject();
                    orderProduct.addProperty("product_code", product.getId());
                    orderProduct.addProperty("product_Name", product.getName());
                    orderProduct.addProperty("Qty", product.getQuantity());
                    // Computed the same way as in the opening save, so a zero quantity sends a
                    // product_unit_conv of 0.
                    orderProduct.addProperty("product_unit_conv", product.getOrdConv() * product.getQuantity());
                    orderProduct.addProperty("UnitId", product.getUnitCode());
                    orderProduct.addProperty("product_unit_name", product.getProductUnitName());
                    orderProducts.add(orderProduct);
                }
            }

        }

        JsonObject orderProductListFinal = new JsonObject();
        orderProductListFinal.add("Activity_Sample_Report", orderProducts);
        jsonArray.add(orderProductListFinal);

        SanSalesApplication.printUsrLog(TAG, "orderlist" + jsonArray.toString());
        // The network is checked here as well as in the confirmation dialog; without it a toast is
        // shown and nothing is built into a request.
        if (Constant.isNetworkAvailable(InshopOpeningStockActivity.this)) {
            ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_submitting_please_wait));
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.save1JSONArray(Constant.toRequestBody(jsonArray), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String res = response.body().string();

                        if (res == null) {
                            ProgressDialog.cancel();
                            Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                            return;
                        }
                        try {
                            JSONObject jo = new JSONObject(res);
                            // Parsing and messages follow the opening save; only the fallback
                            // success text differs.
                            if (jo.getBoolean("success")) {
                                if (jo.has("msg")) {
                                    Toast.makeText(SanSalesApplication.getApplication(), jo.getString("msg"), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(SanSalesApplication.getApplication(), "InShop  ClosingStock Submitted Successfully", Toast.LENGTH_LONG).show();
                                }
                                // After finishing, the cached inshopStockList is refreshed, so the
                                // next time this screen builds its list, getCategoryList reads the
                                // new op, cl and ord values. The enqueued request is independent
                                // of this activity finishing.
                                finish();
                                getInshopOpStockList();
                            } else if (jo.has("msg")) {
                                Toast.makeText(SanSalesApplication.getApplication(), jo.getString("msg"), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Dismisses the dialog after all inner branches, including success,
                        // because this path has no separate cancel on success.
                        ProgressDialog.cancel();
                    } catch (Exception e) {
                        ProgressDialog.cancel();
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }


                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    ProgressDialog.cancel();
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(InshopOpeningStockActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns the cached unit conversion rows whose Product_Code equals pCode, each mapped to a
     * type-9 SelectionModel built from name and id, with ConQty kept as its area. A missing cache
     * or a parse error returns a new empty list. Success returns the shared unitConversionList
     * field, so an earlier result changes when this method runs again.
     */
    private ArrayList<SelectionModel> getUnitConversionList(String pCode) {
        if (unitConversionListResponse != null && !unitConversionListResponse.equals("")) {
            // Cleared before parsing, so a parse error midway leaves the field partly filled even
            // though an empty list is returned.
            unitConversionList.clear();
            try {
                JSONArray jsonArray = new JSONArray(unitConversionListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String pCodeCurrent = jsonObject.getString("Product_Code");
                    // Product codes are compared as exact strings, so a code that differs only in
                    // type or spacing does not match.
                    if (pCodeCurrent.equals(pCode)) {
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 9);
                        // The area of the model that later comes back as selectionListModel is
                        // what onActivityResult parses as the new OrdConv.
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
    }

    /**
     * Parses each cached response and fetched stock text on its own, so one unreadable source only
     * drops that source's data. For each category it then builds products with units, quantities,
     * prices, stock, schemes and tax, and hands the lists to the adapters on the UI thread. The
     * category and product lists are cleared and rebuilt only when the category response has at
     * least one entry.
     */
    private void getCategoryList() {
        // Categories and several lookup tables come from DBController. The product master and
        // distributor rates come from Constant's stored values, under keys prefixed by
        // currentRsfCode.
        String categoryListResponse = dbController.getResponse(currentRsfCode + "category_master");
        String productListResponse = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        String distributorsListResponse = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");
        String stockListResponse = dbController.getResponse("stockUpdation");
        String combinedStockResponse = dbController.getResponse("inshopStockList");
        String schemeListResponse = dbController.getResponse("schemes");
        String taxDetailsResponse = dbController.getResponse("ProdTaxDets");
        String taxMasterResponse = dbController.getResponse("TaxMaster");
        SanSalesApplication.printUsrLog(TAG, "getCategoryList: schemes " + schemeListResponse);

        // Arrays are named by source: 2 is the in-shop stock list with op, cl and ord, 3 the stock
        // updation response, 5 tax details, 6 categories, 7 products, 8 schemes and 10 the fetched
        // opening rows.
        JSONArray jsonarray2 = null;
        JSONArray jsonarray3 = null;
        JSONArray jsonarray5 = null;
        JSONArray jsonarray6 = null;
        JSONArray jsonarray7 = null;
        JSONArray jsonarray8 = null;
        JSONArray jsonarray10 = null;
        JSONArray jsonArrayDistRate = null;
        JSONArray jsonArrayTaxMaster = null;
        JSONArray jsonArrayEditClStock = null;
        JSONArray jsonArrayCLStock = null;
        try {
            jsonarray6 = new JSONArray(categoryListResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonarray7 = new JSONArray(productListResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArrayDistRate = new JSONArray(distributorsListResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonarray8 = new JSONArray(schemeListResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonarray5 = new JSONArray(taxDetailsResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonArrayTaxMaster = new JSONArray(taxMasterResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The stock texts and the three fetched texts are parsed only when non-empty. An absent
        // source leaves its array null, and any later lookup against it is skipped.
        try {
            if (stockListResponse != null && !stockListResponse.equals("")) {
                jsonarray3 = new JSONArray(stockListResponse);
            }
            SanSalesApplication.printUsrLog(TAG, "jsonarray7" + jsonarray3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (combinedStockResponse != null && !combinedStockResponse.equals("")) {
                jsonarray2 = new JSONArray(combinedStockResponse);
            }
            SanSalesApplication.printUsrLog(TAG, "jsonarray8" + jsonarray2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (closingStockResponse != null && !closingStockResponse.equals("")) {
                jsonArrayCLStock = new JSONArray(closingStockResponse);
            }
            SanSalesApplication.printUsrLog(TAG, "jsonarray9" + jsonArrayCLStock);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (openingStockResponse != null && !openingStockResponse.equals("")) {
                jsonarray10 = new JSONArray(openingStockResponse);
            }
            SanSalesApplication.printUsrLog(TAG, "jsonarray10" + jsonarray10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (editClStockResponse != null && !editClStockResponse.equals("")) {
                jsonArrayEditClStock = new JSONArray(editClStockResponse);
            }
            SanSalesApplication.printUsrLog(TAG, "jsonarray11" + jsonArrayEditClStock);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonarray6 != null && jsonarray6.length() > 0) {
            // Lists are cleared only here, so an empty or unreadable category response leaves
            // whatever was loaded before.
            categoryModelList.clear();
            productList.clear();
            try {
                for (int i = 0; i < jsonarray6.length(); i++) {
                    JSONObject jsonObject = jsonarray6.getJSONObject(i);
                    // Entries with id -1 are skipped entirely and take no category position.
                    if (jsonObject.getInt("id") != -1) {
                        int id = jsonObject.getInt("id");
                        int division_code = jsonObject.getInt("Division_Code");
                        String product_cat_code = jsonObject.getString("Product_Cat_Code");
                        String name = jsonObject.getString("name");
                        String cat_Image = jsonObject.getString("Cat_Image");
                        String sampleQty = jsonObject.getString("SampleQty");
                        if (jsonObject.has("categoryColor")) {
                            jsonObject.getString("categoryColor");
                        }
                        // Every other category field is read with getString or getInt. A missing
                        // required field throws, and the outer catch stops the whole category loop
                        // at that point.
                        CategoryModel categoryModel = new CategoryModel(id, division_code, product_cat_code, name, cat_Image, sampleQty);
                        // A category is still added when the product array is missing or empty,
                        // but no product list is set on it.
                        if (jsonarray7 != null) {
                            if (jsonarray7.length() > 0) {
                                ArrayList<CategoryModel.ProductModel> modelList = new ArrayList<>();
                                try {
                                    for (int j = 0; j < jsonarray7.length(); j++) {
                                        // The whole product array is scanned once per category,
                                        // and products are matched by comparing cateid with the
                                        // category id.
                                        JSONObject jo = jsonarray7.getJSONObject(j);
                                        int id2 = jo.getInt("cateid");

                                        if (id2 == id) {
                                            String cateid = jo.getString("id");
                                            String catename = jo.getString("name");
                                            String product_unit;

                                            // Unit name and unit code fall back to empty strings.
                                            // When present, Product_Sale_Unit and Base_Unit_code
                                            // override those earlier values.
                                            if (jo.has("product_unit")) {
                                                if (jo.getString("product_unit") != null) {
                                                    product_unit = jo.getString("product_unit");
                                                } else {
                                                    product_unit = "";
                                                }
                                            } else {
                                                product_unit = "";
                                            }

                                            String base_unit_code;
                                            if (jo.has("Unit_code")) {
                                                if (jo.getString("Unit_code") != null) {
                                                    base_unit_code = jo.getString("Unit_code");
                                                } else {
                                                    base_unit_code = "";
                                                }
                                            } else {
                                                base_unit_code = "";
                                            }

                                            // The conversion factor starts at 1; OrdConv replaces
                                            // it, and OrdConvSec, when present, replaces that
                                            // again. For example, OrdConv 6 with OrdConvSec 12
                                            // ends as 12.
                                            int producOrdConv = 1;

                                            if (jo.has("OrdConv")) {
                                                producOrdConv = jo.getInt("OrdConv");
                                            }

                                            if (jo.has("Product_Sale_Unit")) {
                                                product_unit = jo.getString("Product_Sale_Unit");
                                            }

                                            if (jo.has("Base_Unit_code")) {
                                                base_unit_code = jo.getString("Base_Unit_code");
                                            }
                                            if (jo.has("OrdConvSec")) {
                                                producOrdConv = jo.getInt("OrdConvSec");
                                            }
                                            String product_type_code = jo.getString("Product_Type_Code");
                                            String imgUrl = jo.getString("Product_Image");
                                            String product_desc = jo.getString("Product_Description");
                                            String product_netwt = jo.getString("product_netwt");
                                            String cpcode = jo.getString("Code");
                                            int pSlNo = jo.getInt("pSlNo");
                                            int quantity = 0;

                                            // In opening mode both fetched arrays can set
                                            // quantity, unit name, unit code and OrdConv. The
                                            // opening rows are applied after the closing rows, so
                                            // they take precedence for the same product. Within
                                            // one array the last matching row wins because the
                                            // loops do not break.
                                            if (isOpening == OPENING_STOCK && jsonArrayCLStock != null) {
                                                if (jsonArrayCLStock.length() > 0) {
                                                    try {
                                                        for (int l = 0; l < jsonArrayCLStock.length(); l++) {
                                                            JSONObject joCLClStock = jsonArrayCLStock.getJSONObject(l);
                                                            String productCode2 = joCLClStock.getString("Product_Code");
                                                            if (productCode2.equals(cateid)) {

                                                                try {
                                                                    quantity = joCLClStock.getInt("Qty");
                                                                    // OrdConv is recovered by integer division: Act_Qty
                                                                    // 24 with Qty 2 gives 12. When Qty is 0 the division
                                                                    // throws, so quantity stays 0 and the unit values
                                                                    // from the earlier steps are kept.
                                                                    producOrdConv = (joCLClStock.getInt("Act_Qty") / joCLClStock.getInt("Qty"));
                                                                    product_unit = joCLClStock.getString("Unit_Name");
                                                                    base_unit_code = joCLClStock.getString("Unit_Code");
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            if (isOpening == OPENING_STOCK && jsonarray10 != null) {
                                                if (jsonarray10.length() > 0) {
                                                    try {
                                                        for (int l = 0; l < jsonarray10.length(); l++) {
                                                            JSONObject joCLClStock = jsonarray10.getJSONObject(l);
                                                            String productCode2 = joCLClStock.getString("Product_Code");
                                                            if (productCode2.equals(cateid)) {
                                                                try {
                                                                    quantity = joCLClStock.getInt("Qty");
                                                                    // Same recovery as the closing rows, so a remainder
                                                                    // is dropped; for example, Act_Qty 25 with Qty 2
                                                                    // also gives 12.
                                                                    producOrdConv = (joCLClStock.getInt("Act_Qty") / joCLClStock.getInt("Qty"));
                                                                    product_unit = joCLClStock.getString("Unit_Name");
                                                                    base_unit_code = joCLClStock.getString("Unit_Code");
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            // Closing mode pre-fills quantity and unit from the
                                            // previously entered closing rows, using the same
                                            // rules.
                                            if (isOpening == CLOSING_STOCK && jsonArrayEditClStock != null) {
                                                if (jsonArrayEditClStock.length() > 0) {
                                                    try {
                                                        for (int l = 0; l < jsonArrayEditClStock.length(); l++) {
                                                            JSONObject joCLClStock = jsonArrayEditClStock.getJSONObject(l);
                                                            String productCode2 = joCLClStock.getString("Product_Code");
                                                            if (productCode2.equals(cateid)) {
                                                                try {
                                                                    quantity = joCLClStock.getInt("Qty");
                                                                    producOrdConv = (joCLClStock.getInt("Act_Qty") / joCLClStock.getInt("Qty"));
                                                                    product_unit = joCLClStock.getString("Unit_Name");
                                                                    base_unit_code = joCLClStock.getString("Unit_Code");
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            // Built after all overrides above, so the final unit
                                            // name, unit code and OrdConv are what the adapter and
                                            // the save methods see.
                                            CategoryModel.ProductModel productModel = new CategoryModel.ProductModel(cateid, catename,
                                                    product_unit, product_type_code, product_desc, base_unit_code, pSlNo, id2, product_netwt, cpcode, producOrdConv);
                                            productModel.setImgUrl(imgUrl);
                                            // The quantity comes from the fetched rows, or 0 when
                                            // none matched. Free count, discount, division and
                                            // order fields start at zero or empty.
                                            productModel.setQuantity(quantity);
                                            productModel.setFreeCount(0);
                                            productModel.setDiscountPercent(0.0);

                                            productModel.setDivision_Code(0);
                                            productModel.setOrder_flag(0);
                                            productModel.setTrans_POrd_No("");

                                            double price = 0;

                                            // Only the first distributor-rate row for the product
                                            // is used because of the break. Its Retailor_Price
                                            // becomes the price used for every amount below; with
                                            // no row, the price stays 0.
                                            if (jsonArrayDistRate != null) {
                                                if (jsonArrayDistRate.length() > 0) {
                                                    try {
                                                        for (int n = 0; n < jsonArrayDistRate.length(); n++) {
                                                            JSONObject jo2 = jsonArrayDistRate.getJSONObject(n);
                                                            if (jo2.getString("Product_Detail_Code").equals(cateid)) {
                                                                int state_Code = jo2.getInt("State_Code");
                                                                int Division_Code = jo2.getInt("Division_Code");
                                                                double price2 = jo2.getDouble("Distributor_Price");
                                                                price = jo2.getDouble("Retailor_Price");
                                                                double distCasePrice = jo2.getDouble("DistCasePrice");
                                                                String retailCasePrice = jo2.getString("RetailCasePrice");
                                                                String mrpPrice = jo2.getString("MRP_Price");
                                                                String processDetailCode = jo2.getString("Product_Detail_Code");
                                                                double ssBaseRate = 0.0;
                                                                double ssCaseRate = 0.0;
                                                                try {
                                                                    // SS rates are optional. If SS_Base_Rate is missing
                                                                    // both stay 0.0; if only SS_Case_Rate is missing,
                                                                    // the base rate is kept.
                                                                    ssBaseRate = jo2.getDouble("SS_Base_Rate");
                                                                    ssCaseRate = jo2.getDouble("SS_Case_Rate");
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                productModel.setStateCod(state_Code);
                                                                productModel.setDivisionCode(Division_Code);
                                                                productModel.setDistributorPrice(price2);
                                                                productModel.setRetailerPrice(price);
                                                                productModel.setDistCasePrice(distCasePrice);

                                                                // This early total has no tax and is overwritten
                                                                // after the tax lookup further down.
                                                                double basicAmount = price * quantity * producOrdConv;
                                                                double coupon = 0;
                                                                double discountValue = basicAmount - (coupon * (basicAmount));

                                                                double totalAmount = discountValue;
                                                                productModel.setTotalAmount(totalAmount);
                                                                HashMap<String, Double> distPriceList = new HashMap<>();
                                                                try {
                                                                    // distList maps each Stockist_Code to a price. An
                                                                    // empty or unreadable price is stored as 0.0 rather
                                                                    // than leaving that stockist out.
                                                                    if (!jo2.isNull("distList")) {
                                                                        JSONArray distList = jo2.getJSONArray("distList");
                                                                        for (int distPriceCount = 0; distPriceCount < distList.length(); distPriceCount++) {
                                                                            JSONObject joPriceDist = distList.getJSONObject(distPriceCount);
                                                                            double distPriceValue = 0;
                                                                            try {
                                                                                if (joPriceDist.getString("price") != null && !joPriceDist.getString("price").equals(""))
                                                                                    distPriceValue = joPriceDist.getDouble("price");
                                                                            } catch (JSONException e) {
                                                                                distPriceValue = 0.0;
                                                                                e.printStackTrace();
                                                                            }
                                                                            distPriceList.put(joPriceDist.getString("Stockist_Code"), distPriceValue);

                                                                        }
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }

                                                                productModel.setPrice(price);
                                                                productModel.setRetailCasePrice(retailCasePrice);
                                                                productModel.setMrpPrice(mrpPrice);
                                                                productModel.setProcutDetailCode(processDetailCode);
                                                                productModel.setSsBaseRate(ssBaseRate);
                                                                productModel.setSsCaseRate(ssCaseRate);
                                                                productModel.setDistList(distPriceList);
                                                                break;
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            // Only the first stock-list row for the product is
                                            // used.
                                            if (jsonarray2 != null) {
                                                if (jsonarray2.length() > 0) {
                                                    try {
                                                        for (int k = 0; k < jsonarray2.length(); k++) {
                                                            JSONObject joStockQty = jsonarray2.getJSONObject(k);
                                                            String productCode = joStockQty.getString("Product_Detail_Code");
                                                            if (productCode.equals(cateid)) {
                                                                int opStock = joStockQty.getInt("op");
                                                                int clStock = joStockQty.getInt("cl");
                                                                int ordTocheck = joStockQty.getInt("ord");
                                                                if (inshopField == 3) {
                                                                    productModel.setCl_stock_qty(clStock);
                                                                } else {
                                                                    productModel.setCl_stock_qty(ordTocheck);
                                                                }
                                                                // Opening figure: op plus the entered quantity in
                                                                // converted units, minus cl. For example, op 50,
                                                                // quantity 2, OrdConv 6 and cl 20 give 50 + 12 - 20
                                                                // = 42. It reads the quantity and OrdConv already
                                                                // set from the fetched rows, so this step must come
                                                                // after them.
                                                                int productOpStock = (opStock + (productModel.getQuantity() * productModel.getOrdConv())) - clStock;
                                                                productModel.setOp_stock_qty(productOpStock);
                                                                break;
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            List<CategoryModel.Scheme> schemeList = new ArrayList<>();

                                            // Every matching scheme row is kept, not only the
                                            // first. Missing fields default to 0 or an empty
                                            // string, and rows without PCode never match.
                                            if (jsonarray8 != null) {
                                                if (jsonarray8.length() > 0) {
                                                    try {
                                                        for (int m = 0; m < jsonarray8.length(); m++) {
                                                            JSONObject scheme = jsonarray8.getJSONObject(m);
                                                            String pCode = scheme.has("PCode") ? scheme.getString("PCode") : "";
                                                            if (pCode.equals(cateid)) {
                                                                int scheme2 = scheme.has("Scheme") ? scheme.getInt("Scheme") : 0;
                                                                int fq = scheme.has("FQ") ? scheme.getInt("FQ") : 0;
                                                                double disc = scheme.has("Disc") ? scheme.getDouble("Disc") : 0;
                                                                String pkg = scheme.has("pkg") ? scheme.getString("pkg") : "";
                                                                String offProd = scheme.has("OffProd") ? scheme.getString("OffProd") : "";
                                                                String schType = scheme.has("schType") ? scheme.getString("schType") : "";
                                                                String offProdNm = scheme.has("OffProdNm") ? scheme.getString("OffProdNm") : "";
                                                                String stockistCode = scheme.has("Stockist_Code") ? scheme.getString("Stockist_Code") : "";
                                                                String discountType = scheme.has("Discount_Type") ? scheme.getString("Discount_Type") : "";

                                                                CategoryModel.Scheme schemeData = new CategoryModel.Scheme();
                                                                schemeData.setPCode(pCode);
                                                                schemeData.setScheme(scheme2);
                                                                schemeData.setFq(fq);
                                                                schemeData.setDisc(disc);
                                                                schemeData.setPkg(pkg);
                                                                schemeData.setOffProd(offProd);
                                                                schemeData.setSchType(schType);
                                                                schemeData.setOffProdNm(offProdNm);
                                                                schemeData.setStockistCode(stockistCode);
                                                                schemeData.setDiscountType(discountType);
                                                                schemeList.add(schemeData);
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }

                                            productModel.setSchemeList(schemeList);
                                            // Tax is looked up only when tax details exist;
                                            // without them the percent stays 0 and no tax is
                                            // added.
                                            double TaxperDetails = 0;
                                            if (jsonarray5 != null) {
                                                if (jsonarray5.length() > 0) {

                                                    TaxperDetails = getTax(cateid, jsonarray5, jsonArrayTaxMaster);
                                                }
                                            }

                                            // Final amounts are price × quantity × OrdConv, with
                                            // no discount because coupon is 0, plus tax as a
                                            // percentage. For example, price 10, quantity 2,
                                            // OrdConv 6 and tax 5 give 120 + 6 = 126.
                                            double basicAmount = price * quantity * producOrdConv;
                                            double coupon = 0;
                                            double discountValue = basicAmount - (coupon * (basicAmount));
                                            double taxAmt = (TaxperDetails / 100) * discountValue;
                                            double totalAmount = discountValue + taxAmt;
                                            productModel.setTotalAmount(totalAmount);
                                            productModel.setDiscountAmt(coupon * (basicAmount));
                                            productModel.setTaxAmt(taxAmt);
                                            productModel.setTaxPercent(TaxperDetails);
                                            // Stores the indexes this product will have: its
                                            // category's index in categoryModelList, read before
                                            // that category is added, and its index within the
                                            // category's own list.
                                            productModel.setCategoryPosition(categoryModelList.size());
                                            productModel.setCurrentItemPosition(modelList.size());
                                            productList.add(productModel);
                                            modelList.add(productModel);
                                        }
                                    }
                                    // Set only after the product loop ends; a parse error inside
                                    // the loop skips this and leaves the category without its
                                    // products.
                                    categoryModel.setProductModelArrayList(modelList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The category is added after its products are built, which keeps the
                        // categoryPosition stored on them equal to this index.
                        categoryModelList.add(categoryModel);
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getCategoryList: categoryModelList " + categoryModelList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The first category is marked selected so the strip shows a highlight before any tap.
        try {
            if (categoryModelList.size() > 0) {
                categoryModelList.get(0).setSelected(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adapter and view updates are posted to the UI thread; this method is called only from
        // network callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter receives the full productList together with the first category's id.
                // setIsClosing is given the isOpening value itself.
                inshopOpeningAdapter.filterList(productList);
                if (categoryModelList.size() > 0) {
                    inshopOpeningAdapter.setCatId(categoryModelList.get(0).getId());
                }
                inshopOpeningAdapter.setIsClosing(isOpening);
                inshopOpeningAdapter.setInshopField(inshopField);
                productCategoryListAdapter.notifyDataSetChanged();
                shimmerFrameLayout.stopShimmer();
                // Hiding the shimmer here ends the loading state on every fetch path.
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns a product's tax percentage in two steps. The first tax-detail row whose Product_Code
     * matches gives Tax_Id, then the first tax-master row with that Tax_Id gives Value. For
     * example, Tax_Id 4 with a master Value of 18 returns 18.0. A missing master table, no
     * matching master row or a parse error returns 0.
     */
    private double getTax(String cpCode, JSONArray jsonArrayTax, JSONArray jsonArrayTaxMaster) {
        double TaxDetails = 0;
        try {
            // A product without a tax detail row is looked up with tax id 0.
            int taxId = 0;
            for (int i = 0; i < jsonArrayTax.length(); i++) {
                JSONObject jsonObject = jsonArrayTax.getJSONObject(i);
                String pCode = jsonObject.has("Product_Code") ? jsonObject.getString("Product_Code") : "";
                if (pCode.equals(cpCode)) {
                    taxId = jsonObject.has("Tax_Id") ? jsonObject.getInt("Tax_Id") : 0;
                    break;
                }
            }
            if (jsonArrayTaxMaster != null && jsonArrayTaxMaster.length() > 0) {
                for (int j = 0; j < jsonArrayTaxMaster.length(); j++) {
                    JSONObject jsonObjectTax = jsonArrayTaxMaster.getJSONObject(j);
                    // Master rows lacking Tax_Id count as id 0, so they can match products that
                    // have no tax detail row.
                    int taxId2 = jsonObjectTax.has("Tax_Id") ? jsonObjectTax.getInt("Tax_Id") : 0;
                    if (taxId == taxId2) {
                        if (jsonObjectTax.has("Value")) {
                            // getInt drops any fraction of Value; 12.5 becomes 12.
                            TaxDetails = jsonObjectTax.getInt("Value");
                        }
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return TaxDetails;
    }

    /**
     * On RESULT_OK it handles three request codes. 3 replaces the photo list,
     * ACTIVITY_REQUEST_CODE applies a selection to the product at currentPosition, and 4 passes a
     * close request up the chain. Any other result code goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Handle successful result
            if (requestCode == 3) {
                photoList.clear();
                photoList.addAll((List) data.getSerializableExtra("photoList"));
            } else if (requestCode == ACTIVITY_REQUEST_CODE) {
                // A selection result without data is ignored.
                if (data == null) {
                    return;
                }

                // Defaults used when an extra is missing: empty name, id 1, position 2 and type 1.
                // Type 1 matches neither case below, so nothing changes.
                String name = "", id = "1";
                int position = 2;
                CategoryModel.ProductModel productModel = null;

                if (data.hasExtra("name")) {
                    name = data.getStringExtra("name");
                }

                int type = 1;
                if (data.hasExtra("type")) {
                    type = data.getIntExtra("type", 1);
                }

                if (data.hasExtra("id")) {
                    id = data.getStringExtra("id");
                }

                if (data.hasExtra("position")) {
                    position = data.getIntExtra("position", 2);
                }

                SelectionModel selectedModel = null;
                if (data.hasExtra("selectionListModel")) {
                    selectedModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                }

                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);

                // Type 8 parses id as the new quantity, so id 12 sets 12. Type 9 sets the unit
                // code from id, OrdConv from the selected model's area, and the unit name.
                switch (type) {
                    case 8:
                        if (!id.equals("")) {
                            // The product is taken from the adapter at currentPosition, so the
                            // adapter's current filtering decides which product this is.
                            productModel = inshopOpeningAdapter.getProduct(currentPosition);
                            productModel.setQuantity(Integer.parseInt(id));
                        }
                        break;
                    case 9:
                        productModel = inshopOpeningAdapter.getProduct(currentPosition);
                        productModel.setUnitCode(id);
                        if (selectedModel != null) {
                            if (selectedModel.getArea() != null && !selectedModel.getArea().equals("")) {
                                // A missing or empty area keeps the product's previous OrdConv.
                                productModel.setOrdConv(Integer.parseInt(selectedModel.getArea()));
                            }
                        }
                        productModel.setProductUnitName(name);
                        break;
                }

                // Like the row callbacks, this pushes the changed product to the adapter and
                // replaces every productList entry with the same code.
                if (productModel != null) {
                    inshopOpeningAdapter.updateCurrentObject(productModel);
                    // Update productList after table update.
                    for (int i = 0; i < productList.size(); i++) {
                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                            productList.set(i, productModel);
                        }
                    }
                }
            } else if (requestCode == 4) {
                if (data != null) {
                    if (data.hasExtra("closeActivity")) {
                        if (data.getBooleanExtra("closeActivity", false)) {
                            // Forwards a child screen's close signal, so this screen also closes
                            // and reports closeActivity to its own caller.
                            closePreviousActivity();
                        }
                    }
                }
            }
        } else {
            // Handle cancelled result or error
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Clears every category's selected flag and refreshes each row, then marks and refreshes only
     * the chosen one. The position must be a valid index of categoryModelList.
     */
    private void highlightPosition(int categoryPosition) {
        for (int i = 0; i < categoryModelList.size(); i++) {
            categoryModelList.get(i).setSelected(false);
            productCategoryListAdapter.notifyItemChanged(i);
        }
        categoryModelList.get(categoryPosition).setSelected(true);
        productCategoryListAdapter.notifyItemChanged(categoryPosition);
    }


    /**
     * Finishes with RESULT_OK and closeActivity set to true, so the calling screen receives the
     * same close signal this screen handles for request code 4.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Loads name and id pairs from the cached randomnumber response as type-7 choices. A null or
     * empty response, or an empty array, falls back to 1, 2 and 5. Unparseable JSON leaves the
     * list empty or holding the rows read before the error.
     */
    private void getRandomNumberList() {
        String randomResponse = dbController.getResponse("randomnumber");
        randomNumberList.clear();

        // Checked before parsing, so an empty cache uses the defaults without raising a JSON
        // error.
        if (randomResponse == null || randomResponse.equals("")) {
            // If randomResponse is null or empty, add default values
            addDefaultRandomNumbers();
        } else {
            try {
                String name, id;
                JSONArray jsonArray = new JSONArray(randomResponse);

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        name = jsonObject.getString("name");
                        id = jsonObject.getString("id");
                        // Each row keeps the server's name and id as given, in response order.
                        randomNumberList.add(new SelectionModel(name, id, 7));
                    }
                } else {
                    // If length of jsonArray is 0, add default values
                    addDefaultRandomNumbers();
                }

                SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + randomNumberList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void addDefaultRandomNumbers() {
        // Add default random numbers (1, 2, 5) to randomNumberList
        randomNumberList.add(new SelectionModel("1", "1", 7));
        randomNumberList.add(new SelectionModel("2", "2", 7));
        randomNumberList.add(new SelectionModel("5", "5", 7));
    }


    /**
     * Does not call the superclass. The screen closes only when OK is chosen in the dialog; cancel
     * keeps all entries.
     */
    @Override
    public void onBackPressed() {

        new AlertDialog.Builder(this)
                .setTitle("Confirm Exit")
                .setMessage("Do you want to close the Inshop Order Screen?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Requests get/inshopClStock for this retailer and check-in, and stores a non-empty result in
     * closingStockResponse. Every outcome, including failure and an empty array, continues to
     * getCategoryList.
     */
    public void getclosingStockQty() {

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/inshopClStock");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("rSF", Constant.RSF_CODE);
        jsonParams.put("sfCode", currentRsfCode);
        jsonParams.put("State_Code", Constant.STATE_CODE);
        // checkInSlno and retailerCode come from the intent, so the rows are limited to this visit
        // and retailer.
        jsonParams.put("checkInNo", checkInSlno);
        jsonParams.put("retCode", retailerCode);

        Call<JsonArray> call1 = ApiClient.getClient().create(ApiInterface.class).getQueryResponse(jsonParams);
        call1.enqueue(new Callback<JsonArray>() {

            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray array = response.body();
                    // An empty array is not stored, which leaves closingStockResponse at its
                    // previous value.
                    if (array != null && !array.equals("") && !array.isEmpty()) {
                        closingStockResponse = array.toString();

                        getCategoryList();
                    } else {
                        getCategoryList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getCategoryList();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "onFailure" + t.toString());
                getCategoryList();
            }
        });
    }

    /**
     * First step of the opening-mode load. It stores the get/inshopOpStock result in
     * openingStockResponse and then calls getclosingStockQty, so the list is built once both
     * responses are in. On failure it skips the closing request and builds the list at once.
     */
    public void getOpeningStockQty() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/inshopOpStock");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("rSF", Constant.RSF_CODE);
        jsonParams.put("sfCode", currentRsfCode);
        jsonParams.put("State_Code", Constant.STATE_CODE);
        jsonParams.put("checkInNo", checkInSlno);
        jsonParams.put("retCode", retailerCode);

        Call<JsonArray> call1 = ApiClient.getClient().create(ApiInterface.class).getQueryResponse(jsonParams);
        call1.enqueue(new Callback<JsonArray>() {

            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray array = response.body();
                    // A null body throws in this log call, so the catch builds the list without
                    // the closing request.
                    SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "res" + array.toString());

                    // An empty array is still stored as text and later parses to an array with no
                    // rows.
                    if (array != null && !array.equals("")) {
                        openingStockResponse = array.toString();
                        getclosingStockQty();
                        SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "openingStockResponse" + openingStockResponse);
                    } else {
                        getclosingStockQty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getCategoryList();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "onFailure" + t.toString());
                getCategoryList();
            }
        });
    }

    /**
     * Closing-mode load. It stores the get/inshopClValue result in editClStockResponse so
     * getCategoryList can pre-fill earlier entries, and every outcome continues to
     * getCategoryList.
     */
    public void getInshopCloseQty() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/inshopClValue");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("rSF", Constant.RSF_CODE);
        jsonParams.put("sfCode", currentRsfCode);
        jsonParams.put("State_Code", Constant.STATE_CODE);
        jsonParams.put("checkInNo", checkInSlno);
        jsonParams.put("retCode", retailerCode);

        Call<JsonArray> call1 = ApiClient.getClient().create(ApiInterface.class).getQueryResponse(jsonParams);
        call1.enqueue(new Callback<JsonArray>() {

            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray array = response.body();
                    SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "res" + array.toString());
                    // As in the opening fetch, an empty array is stored and later yields no
                    // pre-filled rows.
                    if (array != null && !array.equals("")) {
                        editClStockResponse = array.toString();
                        SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "openingStockResponse" + editClStockResponse);
                        getCategoryList();
                    } else {
                        getCategoryList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getCategoryList();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // Failure still builds the list from cached data alone, so the screen is usable
                // without earlier entries.
                call.cancel();
                SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "onFailure" + t.toString());
                getCategoryList();
            }
        });
    }

    /**
     * Fetches get/InshopStockList for the user and check-in through getList, and saves a non-empty
     * result as the inshopStockList cache that getCategoryList reads for op, cl and ord. Failures
     * and empty results leave the cache unchanged.
     */
    public void getInshopOpStockList() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/InshopStockList");
        // This query uses SF_CODE rather than currentRsfCode and sends no retailer code.
        jsonParams.put("SF", Constant.SF_CODE);
        jsonParams.put("Checkin_No", checkInSlno);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);

        Call<JsonArray> call1 = ApiClient.getClient().create(ApiInterface.class).getList(jsonParams);
        call1.enqueue(new Callback<JsonArray>() {

            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray array = response.body();
                    if (array != null && !array.equals("") && array.size() > 0) {
                        // Tries an update first and adds a new entry only when the update reports
                        // false, so the key is not duplicated in the cache.
                        if (! dbController.updateProduct("inshopStockList", array.toString())){
                            dbController.addProduct("inshopStockList", array.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
            }
        });
    }



}
