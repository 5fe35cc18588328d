/*
 * Builds and sends one retailer invoice on two screens inside one activity: the product screen,
 * with a category strip and a searchable product list, and the cart screen, chosen by
 * isCartScreen. loadProducts turns the local masters into categoryModelList and productList. With
 * editorder 1, getOrderDetails later fills orderedQty and runs loadProducts again so the converted
 * order's quantities are pre-set. Every change from the list, cart, batch or price dialogs updates
 * a ProductModel in productList and ends in updateTotals. submitInvoice then checks payment and
 * the received amount and posts a three-entry JSON array.
 */
package com.melratix.sanfmcg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.BatchDetailAdapter;
import com.melratix.sanfmcg.adapter.InvoiceCartScreenAdapter;
import com.melratix.sanfmcg.adapter.InvoiceProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.InvoiceProductListAdapter;
import com.melratix.sanfmcg.adapter.SchemeAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityInvoiceOrderBinding;
import com.melratix.sanfmcg.listerner.BatchClickListener;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.StringConstants;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Invoice to a retailer, raised by the distributor either straight from a retailer visit
 * (SecondaryOrderActivity's invoice tile) or by converting a booked order (PrintViewActivity's
 * "create invoice", editorder 1, which pre-fills the order's lines). Products come from the
 * local masters with the retailer rates, the user picks quantities, reviews the cart with payment
 * type, received amount and discount, and the invoice is sent with ApiInterface.saveInvoice.
 */
public class InvoiceOrderActivity extends AppCompatActivity implements BatchClickListener {
    /**
     * Log tag used by printUsrLog when the order details cannot be read.
     */
    public static final String TAG = "InvoiceOrderActivity";

    ActivityInvoiceOrderBinding binding;
    DBController dbController;
    InvoiceProductCategoryListAdapter categoryListAdapter;
    InvoiceProductListAdapter productListAdapter;
    InvoiceCartScreenAdapter cartScreenAdapter;
    /**
     * Recreated each time the batch dialog opens; onClickBatch notifies this one, so it always
     * belongs to the last dialog shown.
     */
    BatchDetailAdapter batchDetailAdapter;
    /**
     * The product whose batches the batch dialog shows.
     */
    CategoryModel.ProductModel batchProduct;
    /**
     * Both lists are rebuilt by loadProducts. productList is every category's products joined in
     * category order, and it is the source for selection, totals and the cart.
     */
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    /**
     * Product code to ordered quantity of the order being converted (editorder 1).
     */
    Map<String, Integer> orderedQty = new HashMap<>();
    /**
     * Every string extra goes through getExtra, so none of these is ever null, only empty.
     */
    String title = "", stockistid = "", distributorName = "", retailerId = "", retailerName = "", checkinTime = "",
            template = "", routeName = "", orderNo = "", dcrCode = "", currentRsfCode = "";
    /**
     * isCartScreen is 1 while the cart shows and 0 on the product screen. The other flags come
     * from the setup table and are handed to the adapters unchanged.
     */
    int editOrder = 0, phoneOder = 0, isCartScreen = 0, stockBaseInvoice = 0, totalItemsCount = 0, schemeVisibility = 0, schemeBased = 0, freeEditNd = 0;
    /**
     * The first four are recomputed by updateTotals. disPercnt and recAmount are set only by the
     * text watchers and start at 0.
     */
    double totalAmount = 0, taxTotal = 0, disTotal = 0, distAmnt = 0, disPercnt = 0, recAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dbController = new DBController(SanSalesApplication.getApplication());
        // Prefix of the master keys read in loadProducts and getDistributorName, and the rSF sent
        // with both requests.
        currentRsfCode = Constant.getRsfCode("", this);

        Intent intent = getIntent();
        title = getExtra(intent, "title");
        stockistid = getExtra(intent, "stockistid");
        distributorName = getExtra(intent, "distributorName");
        retailerId = getExtra(intent, "retailerId");
        // Trimmed because the name is shown and also sent as doctor_name.
        retailerName = getExtra(intent, "retailerName").trim();
        checkinTime = getExtra(intent, "checkinTime");
        template = getExtra(intent, "template");
        routeName = getExtra(intent, "routeName");
        orderNo = getExtra(intent, "orderNo");
        dcrCode = getExtra(intent, "dcr_code");
        // editOrder 1 shows the order-number card and starts getOrderDetails; any other value
        // starts with every quantity at 0.
        editOrder = intent.getIntExtra("editorder", 0);
        phoneOder = intent.getIntExtra("phoneOder", 0);
        stockBaseInvoice = Constant.getInstance().getSetup(StringConstants.STOCK_BASED_INVOICE, 0, dbController);
        schemeVisibility = Constant.getInstance().getSetup("OfferMode", 0, dbController);
        // schemeBased keeps 0 unless OfferMode is 1.
        if (schemeVisibility == 1)
            schemeBased = Constant.getInstance().getSetup("scheme_based", 0, dbController);
        freeEditNd = Constant.getInstance().getSetup(StringConstants.FREE_EDIT_ND, 0, dbController);

        binding.toolbar.tvTitle.setText(title.isEmpty() ? getString(R.string.app_name) : title);
        binding.toolbar.menubtn.setOnClickListener(v -> onBackPressed());
        binding.toolbar.ibHome.setOnClickListener(v -> {
            startActivity(new Intent(InvoiceOrderActivity.this, MainActivity.class));
            finishAffinity();
        });
        binding.tvRetailerName.setText(retailerName);
        // An empty distributorName extra is filled from the stockist master by stockistid; it
        // shows blank when no match is found.
        binding.tvDistName.setText(distributorName.isEmpty() ? getDistributorName(stockistid) : distributorName);
        binding.tvCrntDate.setText(TimeUtils.getCurrentTime("dd-MM-yyyy"));
        binding.cvOrderNo.setVisibility(editOrder == 1 ? View.VISIBLE : View.GONE);
        binding.tvOrderNo.setText(orderNo);

        binding.rvHeaderLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSubCategory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCart.setLayoutManager(new LinearLayoutManager(this));

        productListAdapter = new InvoiceProductListAdapter(productList, this, 2, onProductClickListener);
        productListAdapter.setSuperStockistCode(stockistid);
        productListAdapter.setStockistId(stockistid);
        productListAdapter.setEditOrder(editOrder);
        productListAdapter.setStockBaseInvoice(stockBaseInvoice);
        productListAdapter.setSchemeVisibility(schemeVisibility);
        productListAdapter.setSchemeBased(schemeBased);
        productListAdapter.setFreeEditNd(freeEditNd);
        binding.rvSubCategory.setAdapter(productListAdapter);

        cartScreenAdapter = new InvoiceCartScreenAdapter(this, new ArrayList<>());
        cartScreenAdapter.setScreenType(2);
        cartScreenAdapter.setSuperStockistCode(stockistid);
        cartScreenAdapter.setSchemeVisibility(schemeVisibility);
        cartScreenAdapter.setSchemeBased(schemeBased);
        cartScreenAdapter.setFreeEditNd(freeEditNd);
        binding.rvCart.setAdapter(cartScreenAdapter);

        binding.etSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change filters the product list by the whole current text.
                productListAdapter.getFilter().filter(s.toString());
            }
        });
        binding.etDistPrcnt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or non-numeric percentage gives 0, and then updateTotals uses the typed
                // discount amount instead.
                disPercnt = parseAmount(s.toString());
                updateTotals();
            }
        });
        binding.etDistAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount is not stored here. updateTotals reads the field's text itself and
                // uses it only while disPercnt is 0.
                updateTotals();
            }
        });
        binding.etRecAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stored. It changes no total, and is checked against the net amount at
                // submit.
                recAmount = parseAmount(s.toString());
            }
        });
        binding.addProduct.setOnClickListener(v -> showProductScreen());
        // The same bar is PROCEED on the product screen, which opens the cart, and SUBMIT on the
        // cart, which sends the invoice.
        binding.layoutCart.llSubmit.setOnClickListener(v -> {
            if (isCartScreen == 0) {
                showCartScreen();
            } else {
                submitInvoice();
            }
        });

        // The first load runs with an empty orderedQty. For an edit order, getOrderDetails answers
        // later and reloads the products with the ordered quantities.
        loadProducts();
        if (editOrder == 1) {
            getOrderDetails();
        }
        // Draws the cart bar's count and amount once before any change, since no watcher has fired
        // yet.
        updateTotals();
        showProductScreen();
    }

    private String getExtra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        // getStringExtra gives null for a missing key; "" keeps later equals, trim and isEmpty
        // calls free of nulls.
        return value == null ? "" : value;
    }

    private double parseAmount(String text) {
        try {
            // "12.5" gives 12.5, while "" and text that is not a number such as "." give 0.
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String getDistributorName(String stockistId) {
        try {
            // The stockist master is JSON text stored under the RSF-prefixed key. It returns ""
            // when no row has this id or when the text is not a JSON array.
            JSONArray jsonArray = new JSONArray(Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "[]"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.optString("id").equals(stockistId))
                    return jsonObject.optString("name");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Allots the line's ordered pieces (quantity times conversion) to its batches in their order:
     * each batch takes what it holds until the pieces run out, and keeps the rest as its balance.
     */
    public static void batchCalculation(CategoryModel.ProductModel productModel) {
        List<CategoryModel.BatchDetailModel> batchList = productModel.getBatchDetailList();
        // Lines without a batch list are left untouched.
        if (batchList == null)
            return;
        // Example: quantity 3 with OrdConv 12 gives 36 pieces. Batches holding 20 and 30 take 20
        // (balance 0) and then 16 (balance 14), and any further batch takes 0. Pieces beyond the
        // batches' combined stock are not assigned to any batch.
        int pieces = productModel.getQuantity() * productModel.getOrdConv();
        for (CategoryModel.BatchDetailModel batch : batchList) {
            // A batch with no stock figure counts as holding 0 and takes nothing.
            int instock = batch.getInstock() == null ? 0 : batch.getInstock();
            int taken = Math.min(pieces, instock);
            batch.setBatchQty(taken);
            batch.setBalance_instock(instock - taken);
            pieces -= taken;
        }
    }

    /**
     * Categories from category_master; products of a category from the retailer rate card, joined
     * with product_master, priced at the retailer rate, with their schemes. Stock (stockBaseInvoice)
     * is the distributor's stock from stockUpdation; its rows with a batch number are the product's
     * batches.
     */
    private void loadProducts() {
        // Cleared so that the reload after getOrderDetails replaces the lists instead of appending
        // a second copy.
        categoryModelList.clear();
        productList.clear();
        try {
            JSONArray categories = new JSONArray(dbController.getResponse(currentRsfCode + "category_master"));
            JSONArray products = new JSONArray(Constant.getInstance().getValue(currentRsfCode + "product_master", "[]"));
            String rates = Constant.getInstance().getValue(currentRsfCode + "retailerRateCard", "");
            // The rate card is preferred; retailerRate is read only when retailerRateCard is
            // empty.
            if (rates.isEmpty())
                rates = Constant.getInstance().getValue(currentRsfCode + "retailerRate", "[]");
            JSONArray rateList = new JSONArray(rates);
            JSONArray stockList = new JSONArray();
            String stock = dbController.getResponse(StringConstants.STOCK_UPDATION);
            // Without stored stock data, every product gets instock 0 and no batches.
            if (stock != null && !stock.isEmpty())
                stockList = new JSONArray(stock);
            String schemes = dbController.getResponse("schemes");
            JSONArray schemeList = new JSONArray(schemes == null || schemes.isEmpty() ? "[]" : schemes);

            for (int c = 0; c < categories.length(); c++) {
                JSONObject category = categories.getJSONObject(c);
                int categoryId = category.getInt("id");
                // A category with id -1 gets no tile, and a rate row missing cate_id (read as -1)
                // can never match any category.
                if (categoryId == -1)
                    continue;
                CategoryModel categoryModel = new CategoryModel(categoryId, category.optInt("Division_Code"), category.optString("Product_Cat_Code"),
                        category.getString("name"), category.optString("Cat_Image"), category.optString("SampleQty"));
                ArrayList<CategoryModel.ProductModel> list = new ArrayList<>();
                for (int r = 0; r < rateList.length(); r++) {
                    JSONObject rate = rateList.getJSONObject(r);
                    // Products are picked per category from the rate rows, so a product lacking a
                    // rate row for that category never appears.
                    if (rate.optInt("cate_id", -1) != categoryId)
                        continue;
                    String prodId = rate.getString("Product_Detail_Code");
                    for (int p = 0; p < products.length(); p++) {
                        JSONObject product = products.getJSONObject(p);
                        // Each rate row is joined to every product_master row with the same id; a
                        // code listed twice in the rate rows gives two separate lines.
                        if (!prodId.equals(product.getString("id")))
                            continue;
                        // Pieces per order unit: OrdConvSec when present, else OrdConv, else 1.
                        int ordConv = product.has("OrdConvSec") ? product.getInt("OrdConvSec") : product.optInt("OrdConv", 1);
                        String unit = product.has("Product_Sale_Unit") ? product.getString("Product_Sale_Unit") : product.optString("product_unit");
                        String unitCode = product.has("Base_Unit_code") ? product.getString("Base_Unit_code") : product.optString("Unit_code");
                        CategoryModel.ProductModel model = new CategoryModel.ProductModel(prodId, product.getString("name"), unit,
                                product.optString("Product_Type_Code"), product.optString("Product_Description"), unitCode,
                                product.optInt("pSlNo"), categoryId, product.optString("product_netwt"), product.optString("Code"), ordConv);
                        // All three prices start at the retailer rate. The price-edit dialog later
                        // changes only price, which every total and the sent Rate use.
                        double price = rate.optDouble("Retailor_Price", 0);
                        model.setPrice(price);
                        model.setActualPrice(price);
                        model.setRetailerPrice(price);
                        model.setMrpPrice(rate.optString("MRP_Price"));
                        model.setSaleErpCode(product.optString("Sale_Erp_Code"));
                        model.setImgUrl(product.optString("Product_Image"));
                        model.setDiscountType("");
                        List<CategoryModel.Scheme> productSchemes = getSchemes(schemeList, prodId);
                        model.setBaseSchemeList(productSchemes);
                        model.setSchemeList(productSchemes);
                        model.setRetSchemeList(new ArrayList<>());
                        // A code absent from orderedQty starts at 0, which is every product on the
                        // first load.
                        Integer quantity = orderedQty.get(prodId);
                        model.setQuantity(quantity == null ? 0 : quantity);
                        // Example: 2 units at 10.0 with OrdConv 12 give 240.0, so the price is per
                        // piece.
                        model.setTotalAmount(model.getQuantity() * price * ordConv);
                        int instock = 0;
                        List<CategoryModel.BatchDetailModel> batches = new ArrayList<>();
                        for (int s = 0; s < stockList.length(); s++) {
                            JSONObject stk = stockList.getJSONObject(s);
                            // Only rows for this product at this distributor count. instock sums
                            // all of them, while only rows carrying a batch number become batches.
                            if (prodId.equals(stk.optString("PCode")) && stockistid.equals(stk.optString("Stockist_code"))) {
                                instock += stk.optInt("Stock");
                                if (!stk.isNull("batch_no") && !stk.getString("batch_no").isEmpty()) {
                                    CategoryModel.BatchDetailModel batch = new CategoryModel.BatchDetailModel();
                                    batch.setBatchNo(stk.getString("batch_no"));
                                    batch.setMfg_date(stk.optString("mfg_date"));
                                    batch.setExp_date(stk.optString("exp_date"));
                                    batch.setInstock(stk.optInt("Stock"));
                                    batches.add(batch);
                                }
                            }
                        }
                        model.setInstock(instock);
                        model.setBatchDetailList(batches);
                        // batchNeed is 1 whenever at least one stock row has a batch number.
                        model.setBatchNeed(batches.isEmpty() ? 0 : 1);
                        // Allots the pre-set quantity to the batches at once, so a converted order
                        // arrives with its batch quantities filled.
                        batchCalculation(model);
                        // Records where the product sits: the category is appended only after this
                        // loop, so size() is its index, and list.size() is the product's index
                        // inside the category.
                        model.setCategoryPosition(categoryModelList.size());
                        model.setCurrentItemPosition(list.size());
                        list.add(model);
                    }
                }
                categoryModel.setProductModelArrayList(list);
                categoryModelList.add(categoryModel);
                // Appended category by category, so productList keeps the category order of
                // category_master.
                productList.addAll(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        categoryListAdapter = new InvoiceProductCategoryListAdapter(categoryModelList, this, onCategoryClickListener);
        binding.rvHeaderLabel.setAdapter(categoryListAdapter);
        // The adapter is given a new list holding the same product objects, so quantity changes
        // made through it show up in productList.
        productListAdapter.filterList(new ArrayList<>(productList));
        // The first category starts selected and names the header; the product list itself starts
        // unfiltered.
        if (categoryModelList.size() > 0) {
            categoryModelList.get(0).setSelected(true);
            binding.tvTitleHeader.setText(categoryModelList.get(0).getName());
        }
    }

    /**
     * The product's retailer (schemeFor S) schemes from the schemes master, read as the order
     * screens read them for the product list adapter.
     */
    private List<CategoryModel.Scheme> getSchemes(JSONArray schemeList, String prodId) throws JSONException {
        List<CategoryModel.Scheme> list = new ArrayList<>();
        for (int i = 0; i < schemeList.length(); i++) {
            JSONObject row = schemeList.getJSONObject(i);
            // Keeps only rows for this product whose schemeFor is "S", in any letter case.
            if (!prodId.equals(row.optString("PCode")) || !row.optString("schemeFor").equalsIgnoreCase("S"))
                continue;
            CategoryModel.Scheme scheme = new CategoryModel.Scheme();
            scheme.setPCode(prodId);
            scheme.setScheme(row.optInt("Scheme"));
            scheme.setFq(row.optInt("FQ"));
            // A missing discount reads as 0.
            scheme.setDisc(row.optDouble("Disc", 0));
            scheme.setPkg(row.optString("pkg"));
            scheme.setOffProd(row.optString("OffProd"));
            scheme.setSchType(row.optString("schType"));
            scheme.setSchUnit(row.optString("SchUnit"));
            scheme.setFreeUnit(row.optString("Free_Unit_Code"));
            scheme.setFreeUnitName(row.optString("Free_Unit"));
            scheme.setOffProdNm(row.optString("OffProdNm"));
            scheme.setStockistCode(row.optString("Stockist_Code"));
            scheme.setRetCode(row.optString("Ret_code"));
            scheme.setDiscountType(row.optString("Discount_Type"));
            scheme.setSchemeType(row.optString("schemeType"));
            scheme.setSchemeFor(row.optString("schemeFor"));
            list.add(scheme);
        }
        return list;
    }

    OnCategoryClickListener onCategoryClickListener = new OnCategoryClickListener() {
        @Override
        public void onClickCategory(List<CategoryModel.ProductModel> list, String categoryName, int position) {
            // Exactly one category, the tapped one, stays selected.
            for (int i = 0; i < categoryModelList.size(); i++)
                categoryModelList.get(i).setSelected(i == position);
            categoryListAdapter.notifyDataSetChanged();
            binding.tvTitleHeader.setText(categoryName);
            // The products are filtered by the id of the category at that position.
            productListAdapter.filterListByCategory(categoryModelList.get(position).getId());
        }
    };

    OnProductClickListener onProductClickListener = new OnProductClickListener() {
        @Override
        public void onClickProduct(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, int type) {
            if (type == InvoiceProductListAdapter.SCHEME_VIEW) {
                showSchemeDialog(productModel);
                return;
            }
            if (type == InvoiceProductListAdapter.BATCH) {
                showBatchDialog(productModel);
                return;
            }
            if (type == InvoiceCartScreenAdapter.ADD_QTY_VALUE || type == InvoiceCartScreenAdapter.MINUS_QTY_VALUE) {
                // The cart row's "-" has already taken its one off; its "+" leaves the adding here.
                int quantity = productModel.getQuantity() + (type == InvoiceCartScreenAdapter.ADD_QTY_VALUE ? 1 : 0);
                // Never below 0. Example: "-" on quantity 1 has already set 0, this adds 0, and
                // the line's total becomes 0.
                productModel.setQuantity(Math.max(quantity, 0));
                // The total is rebuilt from the new quantity, then the pieces are allotted to the
                // batches again.
                productModel.setTotalAmount(productModel.getQuantity() * productModel.getOrdConv() * productModel.getPrice());
                batchCalculation(productModel);
            } else if (type == InvoiceCartScreenAdapter.DELETE_ITEM) {
                // Deleting only zeroes the line, which drops it from getSelectedProducts and
                // therefore from the cart.
                productModel.setQuantity(0);
                productModel.setTotalAmount(0);
                batchCalculation(productModel);
            }
            updateTotals();
            // The cart is rebuilt so that lines now at 0 disappear. UPDATE_TOTAL only refreshes
            // the totals, without rebuilding the cart.
            if (isCartScreen == 1 && type != InvoiceProductListAdapter.UPDATE_TOTAL)
                showCartScreen();
        }

        @Override
        public void onClickCompetitorDet(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {
        }

        @Override
        public void onClickProductPriceEdit(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {
            Dialog dialog = new Dialog(InvoiceOrderActivity.this);
            dialog.setContentView(R.layout.dialog_edit_price);
            EditText et_price = dialog.findViewById(R.id.et_price);
            // At most six characters can be typed for a price.
            et_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            // Pre-filled with the price the adapter gives for the product.
            et_price.setText("" + productListAdapter.getActualPrice(productModel));
            dialog.findViewById(R.id.tv_new_order).setOnClickListener(v -> {
                // An empty field means 0, and a price of 0 is accepted.
                double price = et_price.getText().toString().equals("") ? 0 : Double.parseDouble(et_price.getText().toString());
                if (price >= 0) {
                    productModel.setPrice(price);
                    // Only this line's price and total change; the retailer and actual prices stay
                    // as loaded.
                    productModel.setTotalAmount(productModel.getQuantity() * productModel.getOrdConv() * price);
                    dialog.dismiss();
                    productListAdapter.updateCurrentObject(productModel);
                    updateTotals();
                } else Toast.makeText(InvoiceOrderActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();
            });
            dialog.show();
        }

        @Override
        public void onClickProductFreeEdit(int position, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition) {
            Dialog dialog = new Dialog(InvoiceOrderActivity.this);
            dialog.setContentView(R.layout.dialog_edit_price);
            EditText edtQty = dialog.findViewById(R.id.et_price);
            // The same edit dialog is reused, retitled for the free quantity.
            edtQty.setText(String.valueOf(productModel.getFreeCount()));
            ((TextView) dialog.findViewById(R.id.tittle)).setText("Edit Free Qty");
            // At most three characters can be typed for the free quantity.
            edtQty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            dialog.findViewById(R.id.tv_new_order).setOnClickListener(v -> {
                if (!edtQty.getText().toString().equals("")) {
                    // Decimals are cut off, so "2.7" gives 2. The free count is not part of
                    // TotalAmount, so the totals are not rerun.
                    productModel.setFreeCount((int) Double.parseDouble(edtQty.getText().toString()));
                    productListAdapter.updateCurrentObject(productModel);
                    dialog.dismiss();
                } else Toast.makeText(InvoiceOrderActivity.this, "Please enter Free Quantity", Toast.LENGTH_SHORT).show();
            });
            dialog.show();
        }
    };

    /** The product's schemes in the scheme dialog, as the order screen shows them. */
    private void showSchemeDialog(CategoryModel.ProductModel productModel) {
        Dialog schemeDialog = new Dialog(this);
        schemeDialog.setContentView(R.layout.dialog_scheme_view);
        ((TextView) schemeDialog.findViewById(R.id.tv_product_name)).setText(productModel.getName());
        schemeDialog.findViewById(R.id.ib_close).setOnClickListener(view -> schemeDialog.dismiss());
        RecyclerView schemeView = schemeDialog.findViewById(R.id.rv_scheme_view);
        schemeView.setLayoutManager(new LinearLayoutManager(this));
        schemeView.setAdapter(new SchemeAdapter(productModel.getSchemeList(), this));
        schemeDialog.show();
        // The window size is set after show() so the dialog spans the full width.
        schemeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The product's batches in the batch dialog; each "+" or "-" comes back to onClickBatch, and
     * when the dialog closes the line takes its batches, typed quantities too.
     */
    private void showBatchDialog(CategoryModel.ProductModel productModel) {
        // Remembered so that onClickBatch and takeBatches know which line the dialog edits.
        batchProduct = productModel;
        Dialog batchDialog = new Dialog(this);
        batchDialog.setContentView(R.layout.dialog_batch_view);
        ((TextView) batchDialog.findViewById(R.id.tv_product_name)).setText(productModel.getName());
        batchDialog.findViewById(R.id.tv_done).setOnClickListener(view -> batchDialog.dismiss());
        // Done, back and a tap outside all dismiss the dialog, so each of them ends in
        // takeBatches(true).
        batchDialog.setOnDismissListener(dialog -> takeBatches(true));
        RecyclerView batchView = batchDialog.findViewById(R.id.rv_batch_view);
        batchView.setLayoutManager(new LinearLayoutManager(this));
        batchDetailAdapter = new BatchDetailAdapter(this, productModel.getBatchDetailList(), this, productModel);
        batchView.setAdapter(batchDetailAdapter);
        batchDialog.show();
        batchDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Stores a batch's new quantity, and the line takes its batches. */
    @Override
    public void onClickBatch(int position, int type, List<CategoryModel.BatchDetailModel> batchDetailModelList, Integer count) {
        // Stores the count as the adapter passes it, then re-draws only that row.
        batchDetailModelList.get(position).setBatchQty(count);
        batchDetailAdapter.notifyItemChanged(position);
        // Not closing, so the batches keep exactly what was typed while the dialog is open.
        takeBatches(false);
    }

    /**
     * The line's quantity becomes what its batches hold together, in whole order units; when the
     * dialog closes on pieces that make no whole unit, the batches are allotted again to the units.
     */
    private void takeBatches(boolean closing) {
        int pieces = 0;
        for (CategoryModel.BatchDetailModel batch : batchProduct.getBatchDetailList())
            pieces += batch.getBatchQty();
        // Whole units only. Example: OrdConv 12 with batches of 20 and 10 gives 30 pieces, so the
        // quantity is 2.
        batchProduct.setQuantity(pieces / batchProduct.getOrdConv());
        // On close, the 6 pieces left over make no whole unit, so the 24 pieces are allotted
        // again, 20 and 4.
        if (closing && pieces % batchProduct.getOrdConv() != 0)
            batchCalculation(batchProduct);
        // The total follows the whole-unit quantity, never the leftover pieces.
        batchProduct.setTotalAmount(batchProduct.getQuantity() * batchProduct.getOrdConv() * batchProduct.getPrice());
        productListAdapter.updateCurrentObject(batchProduct);
        updateTotals();
        // The open cart is rebuilt so it shows the new quantity, or drops the line when it reaches
        // 0.
        if (isCartScreen == 1)
            showCartScreen();
    }

    private ArrayList<CategoryModel.ProductModel> getSelectedProducts() {
        ArrayList<CategoryModel.ProductModel> selected = new ArrayList<>();
        for (CategoryModel.ProductModel productModel : productList) {
            // Lines at 0 are neither counted nor shown in the cart nor sent.
            if (productModel.getQuantity() > 0)
                selected.add(productModel);
        }
        return selected;
    }

    /**
     * Totals over the lines with a quantity; a discount percentage gives the discount amount, else
     * the typed amount is taken.
     */
    private void updateTotals() {
        // Reset first, because every call sums from scratch over the current selection.
        totalItemsCount = 0;
        totalAmount = 0;
        taxTotal = 0;
        disTotal = 0;
        for (CategoryModel.ProductModel productModel : getSelectedProducts()) {
            totalItemsCount++;
            totalAmount += productModel.getTotalAmount();
            taxTotal += productModel.getTaxAmt();
            disTotal += productModel.getDiscountAmt();
        }
        // Example: a total of 1000 at 5% gives a discount of 50; with the percentage at 0, a typed
        // amount such as 30 is used instead.
        distAmnt = disPercnt > 0 ? totalAmount * disPercnt / 100.0 : parseAmount(binding.etDistAmt.getText().toString());
        binding.layoutCart.tvItemsCount.setText(String.valueOf(totalItemsCount));
        binding.layoutCart.tvRs.setText(Constant.CURRENCY_SYMBOL);
        // Both displays show the total minus the discount; the tax and discount sums of the lines
        // are only sent, never shown.
        binding.layoutCart.tvTotalCartAmt.setText(String.valueOf(Constant.roundTwoDecimals(totalAmount - distAmnt)));
        binding.sku.setText(String.valueOf(totalItemsCount));
        binding.toPay.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(totalAmount - distAmnt));
    }

    private void showProductScreen() {
        // Back on the product screen, the bar returns to PROCEED and the next tap opens the cart.
        isCartScreen = 0;
        binding.rltCartViewScreen.setVisibility(View.GONE);
        binding.cvCartScreenDetail.setVisibility(View.GONE);
        binding.rvSubCategory.setVisibility(View.VISIBLE);
        binding.rvHeaderLabel.setVisibility(View.VISIBLE);
        binding.layoutCart.tvSubmitName.setText("PROCEED");
    }

    private void showCartScreen() {
        ArrayList<CategoryModel.ProductModel> selected = getSelectedProducts();
        // With nothing selected, the cart never opens; this also sends an emptied cart back to the
        // product screen.
        if (selected.isEmpty()) {
            Toast.makeText(this, "Please select any product", Toast.LENGTH_SHORT).show();
            showProductScreen();
            return;
        }
        isCartScreen = 1;
        // The cart is handed a fresh list of the selected lines each time it is shown.
        cartScreenAdapter.setProductModelList(selected, onProductClickListener);
        cartScreenAdapter.notifyDataSetChanged();
        binding.rltCartViewScreen.setVisibility(View.VISIBLE);
        binding.cvCartScreenDetail.setVisibility(View.VISIBLE);
        binding.rvSubCategory.setVisibility(View.GONE);
        binding.rvHeaderLabel.setVisibility(View.GONE);
        binding.layoutCart.tvSubmitName.setText("SUBMIT");
    }

    /**
     * The lines of the order being converted: its get/vwOrderDetails row (DCR_Code and order
     * number) carries the product codes in Additional_Prod_Code1 ("code~name#...") and the
     * quantities in Additional_Prod_Dtls (after "@@", up to "?"), in the same order.
     */
    private void getOrderDetails() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn", "get/vwOrderDetails");
        queryMap.put("DCR_Code", dcrCode);
        queryMap.put("State_Code", Constant.STATE_CODE);
        queryMap.put("divisionCode", Constant.DIVISION_CODE);
        queryMap.put("sfCode", Constant.SF_CODE);
        queryMap.put("rSF", currentRsfCode);
        ProgressDialog.showWithText(this, getString(R.string.data_loading));
        // The body is an empty JSON object; every parameter travels in the query map.
        ApiClient.getClient().create(ApiInterface.class).getResponsenew(Constant.toRequestBody(new JsonObject()), queryMap)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ProgressDialog.cancel();
                        try {
                            JSONArray jsonArray = new JSONArray(response.body().string());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject order = jsonArray.getJSONObject(i);
                                // The row is matched by Trans_Sl_No or Order_No, and a reply
                                // holding a single row is taken without any match.
                                if (order.optString("Trans_Sl_No").equals(orderNo) || order.optString("Order_No").equals(orderNo) || jsonArray.length() == 1) {
                                    String[] codes = order.optString("Additional_Prod_Code1").split("#");
                                    String[] details = order.optString("Additional_Prod_Dtls").split("#");
                                    for (int j = 0; j < details.length && j < codes.length; j++) {
                                        // "P01~Soap" gives "P01"; a code without "~" is used
                                        // whole.
                                        String code = codes[j].contains("~") ? codes[j].substring(0, codes[j].indexOf("~")).trim() : codes[j].trim();
                                        String detail = details[j].trim();
                                        if (code.isEmpty() || !detail.contains("@@") || !detail.contains("?"))
                                            continue;
                                        // Takes the text between the last "@@" and the first "?"
                                        // and drops every non-digit, e.g. "x@@1 2?y" gives 12.
                                        String qty = detail.substring(detail.lastIndexOf("@@") + 2, detail.indexOf("?")).replaceAll("[^0-9]", "");
                                        if (!qty.isEmpty())
                                            orderedQty.put(code, Integer.parseInt(qty));
                                    }
                                    // Only the first matching row is used.
                                    break;
                                }
                            }
                            // Reloads the products so the filled orderedQty sets their quantities,
                            // then redraws the totals.
                            loadProducts();
                            updateTotals();
                        } catch (Exception e) {
                            SanSalesApplication.printUsrLog(TAG, "getOrderDetails: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ProgressDialog.cancel();
                        // On failure the products keep their loaded quantities, all 0.
                        Toast.makeText(InvoiceOrderActivity.this, "Order details not loaded", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends the invoice: a head (Activity_Report_APP), the retailer's invoice with its totals and
     * payment (Activity_Doctor_Report) and one line a product (Order_Details), as the order
     * screens send theirs.
     */
    private void submitInvoice() {
        ArrayList<CategoryModel.ProductModel> selected = getSelectedProducts();
        if (selected.isEmpty()) {
            Toast.makeText(this, "Please select any product", Toast.LENGTH_SHORT).show();
            return;
        }
        // A payment type is required, and Cash is sent whenever rbCash is checked.
        if (!binding.rbCash.isChecked() && !binding.rbCredit.isChecked()) {
            Toast.makeText(this, "Please select payment type", Toast.LENGTH_SHORT).show();
            return;
        }
        double netAmount = totalAmount - distAmnt;
        // Example: a total of 500 less a discount of 50 gives 450, so a received amount of 460 is
        // refused.
        if (recAmount > netAmount) {
            Toast.makeText(this, "Received amount is more than invoice amount", Toast.LENGTH_SHORT).show();
            return;
        }
        String invoiceTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");

        JsonArray data = new JsonArray();
        JsonObject head = new JsonObject();
        // The activity date is today at midnight, and the checkout time is the full current time.
        head.addProperty("dcr_activity_date", TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00");
        head.addProperty("Daywise_Remarks", template);
        // The key is the SF code followed by the current milliseconds.
        head.addProperty("eKey", Constant.SF_CODE + System.currentTimeMillis());
        head.addProperty("DataSF", Constant.SF_CODE);
        JsonObject headEntry = new JsonObject();
        headEntry.add("Activity_Report_APP", head);
        data.add(headEntry);

        JsonObject invoice = new JsonObject();
        invoice.addProperty("doctor_code", retailerId);
        invoice.addProperty("doctor_name", retailerName);
        invoice.addProperty("stockist_code", stockistid);
        invoice.addProperty("stockist_name", binding.tvDistName.getText().toString());
        invoice.addProperty("Order_No", orderNo);
        invoice.addProperty("DCR_Code", dcrCode);
        invoice.addProperty("CheckinTime", checkinTime);
        invoice.addProperty("CheckoutTime", invoiceTime);
        invoice.addProperty("PhoneOrderTypes", phoneOder);
        invoice.addProperty("doctor_route", routeName);
        invoice.addProperty("po_number", binding.edtPoNumber.getText().toString());
        invoice.addProperty("payment_type", binding.rbCash.isChecked() ? "Cash" : "Credit");
        invoice.addProperty("cash_receive", recAmount);
        invoice.addProperty("No_Of_items", totalItemsCount);
        // orderValue carries the amount after the invoice discount, and finalNetAmt the sum before
        // it.
        invoice.addProperty("orderValue", netAmount);
        invoice.addProperty("disPercnt", disPercnt);
        invoice.addProperty("disValue", distAmnt);
        invoice.addProperty("finalNetAmt", totalAmount);
        invoice.addProperty("taxTotalValue", taxTotal);
        invoice.addProperty("discTotalValue", disTotal);
        // subTotal is the line total minus the summed line tax.
        invoice.addProperty("subTotal", totalAmount - taxTotal);
        invoice.addProperty("secOrderRemark", template);
        JsonObject invoiceEntry = new JsonObject();
        invoiceEntry.add("Activity_Doctor_Report", invoice);
        data.add(invoiceEntry);

        JsonArray lines = new JsonArray();
        for (CategoryModel.ProductModel productModel : selected) {
            JsonObject line = new JsonObject();
            line.addProperty("product_code", productModel.getId());
            line.addProperty("product_Name", productModel.getName());
            // Product_Qty is in pieces and rx_Conqty in order units, e.g. 3 units with OrdConv 12
            // send 36 and 3.
            line.addProperty("Product_Qty", productModel.getQuantity() * productModel.getOrdConv());
            line.addProperty("rx_Conqty", productModel.getQuantity());
            line.addProperty("UnitId", productModel.getUnitCode());
            line.addProperty("UnitName", productModel.getProductUnitName());
            line.addProperty("OrdConv", productModel.getOrdConv());
            line.addProperty("Rate", productModel.getPrice());
            line.addProperty("free", productModel.getFreeCount());
            line.addProperty("discount", productModel.getDiscountPercent());
            line.addProperty("discount_price", productModel.getDiscountAmt());
            line.addProperty("tax", productModel.getTaxPercent());
            line.addProperty("tax_price", productModel.getTaxAmt());
            line.addProperty("Product_Amount", productModel.getTotalAmount());
            JsonArray batches = new JsonArray();
            if (productModel.getBatchDetailList() != null) {
                for (CategoryModel.BatchDetailModel batch : productModel.getBatchDetailList()) {
                    // Only batches with a quantity above 0 are sent; a line without batches sends
                    // an empty array.
                    if (batch.getBatchQty() != null && batch.getBatchQty() > 0) {
                        JsonObject batchLine = new JsonObject();
                        batchLine.addProperty("batch_no", batch.getBatchNo());
                        batchLine.addProperty("BatchQty", batch.getBatchQty());
                        batches.add(batchLine);
                    }
                }
            }
            line.add("batchDetails", batches);
            lines.add(line);
        }
        JsonObject linesEntry = new JsonObject();
        linesEntry.add("Order_Details", lines);
        data.add(linesEntry);

        ProgressDialog.showWithText(this, getString(R.string.call_submitting));
        ApiClient.getClient().create(ApiInterface.class)
                .saveInvoice(Constant.toRequestBody(data), "save/invoice", Constant.DIVISION_CODE, currentRsfCode)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ProgressDialog.cancel();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Only "success": true leads home and clears the activity stack;
                            // otherwise the server's msg, or a default text, is shown and the
                            // screen stays.
                            if (jsonObject.optBoolean("success")) {
                                Toast.makeText(InvoiceOrderActivity.this, "Invoice submitted successfully", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(InvoiceOrderActivity.this, MainActivity.class));
                                finishAffinity();
                            } else {
                                Toast.makeText(InvoiceOrderActivity.this, jsonObject.optString("msg", "Invoice not submitted"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Reached when the body is null or is not a JSON object.
                            Toast.makeText(InvoiceOrderActivity.this, "Invoice not submitted", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ProgressDialog.cancel();
                        Toast.makeText(InvoiceOrderActivity.this, "Invoice not submitted", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back from the cart returns to the product screen with every quantity kept.
        if (isCartScreen == 1) {
            showProductScreen();
        } else {
            super.onBackPressed();
        }
    }
}
