/*
 * Shows a scrollable list of orderable products. Each row has a name, an image, a quantity box and
 * an optional stock line. After each quantity change or bind it recalculates the product's free
 * quantity, discount, tax and total on the shared product models. Typed quantities, plus/minus
 * taps and bind-time stock checks all write back through the quantity box's watcher and report to
 * OnProductClickListener with an action code. Setters called after construction choose the price
 * source and the validation path: screen type, scheme flags, van sales, stock-based order and
 * distributor code. Category and text filters keep a snapshot in orgCategoryList and refill the
 * shown list in place.
 */
package com.melratix.sanfmcg.adapter;

import static com.melratix.sanfmcg.SanSalesApplication.printUsrLog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.StockBaseOrderModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SampleProductListAdapter extends RecyclerView.Adapter<SampleProductListAdapter.SampleProductItemViewHolder> implements Filterable {

    private final static String TAG = SampleProductListAdapter.class.getSimpleName();
    /**
     * Match modes for the search filter: filterType 1 (CONTAINS) matches names containing the
     * query; any other value, such as STARTS_WIDTH, matches names starting with it.
     */
    public final static int STARTS_WIDTH = 2, CONTAINS = 1;
    public static final int SCHEME_VIEW = 12;
    public static final int DISCOUNT_PERCENT = 10;
    /**
     * Action codes passed as the last argument of onClickProduct, telling the listener which row
     * event happened.
     */
    public final static int PRODUCT_TEMPLATE = 4, FREE_VALUE = 7, QTY_VALUE = 8, UOM = 9, UPDATE_TOTAL=30;
    private Context context;
    /**
     * Rows currently shown. It is cleared and refilled in place by the category and text filters,
     * so it never shrinks permanently while orgCategoryList holds the full set.
     */
    private List<CategoryModel.ProductModel> categoryList;
    /**
     * Snapshot of the unfiltered rows that both filters read from. It stays empty until filterList
     * or filterListByCategory fills it, and getProductList returns it.
     */
    private List<CategoryModel.ProductModel> orgCategoryList = new ArrayList<>();
    private OnProductClickListener onClickProductListener;
    int clOptionVisible;
    int editRateVisible;
    int prieditRateVisible;
    int screenType = 2;
    int schemeBased = 0;
    int schemeVisibility = 0;
    int filterType = 1;
    int editOrder = 0;
    int stockBaseOrder = 0;
    int vanSales = 0;
    int screenTypeMissed=0;
    String supplierCode = "";
    int distBase = 0;
    int product_rcpa = 0;
    String stockistId = "";
    boolean isSuperStockist = false;
    String distributorlabel;
    /**
     * Starts as null. The stock-order branch of onBindViewHolder, getStockPiece and
     * isValidDistributorRate call methods on it, so those paths need it set through
     * setSuperStockistCode first.
     */
    String superStockistCode;
    DBController dbController;
    String clLabel = "CL";

    String qtyLabel = "Qty :";

    int productRemarksNeed = 0;


    public SampleProductListAdapter(ArrayList<CategoryModel.ProductModel> productList, Context context, int screenType,int screenTypeMissed, OnProductClickListener onClickProduct) {
        this.context = context;
        this.categoryList = productList;
        this.onClickProductListener = onClickProduct;
        this.screenType = screenType;
        this.screenTypeMissed=screenTypeMissed;

        // The setup values are read once here from the database, so later setup changes are not
        // seen by this adapter instance.
        dbController = new DBController(context);
        isSuperStockist = Constant.getInstance().isSuperStockist(dbController);
        distBase = Constant.getInstance().getSetup("DistBased", 0, dbController);
        product_rcpa = Constant.getInstance().getSetup("Product_RCPA", 0, dbController);
    }

    public void setProductRemarksNeed(int productRemarksNeed) {
        this.productRemarksNeed = productRemarksNeed;
    }

    public void setClLabel(String clLabel) {
        this.clLabel = clLabel;
    }

    public int getVanSales() {
        return vanSales;
    }

    public void setVanSales(int vanSales) {
        this.vanSales = vanSales;
    }

    public void setSuperStockistCode(String code) {
        superStockistCode = code;
    }

    public String getSuperStockistCode() {
        return superStockistCode;
    }

    public void setEditOrder(int editOrder) {
        this.editOrder = editOrder;
    }

    public void setSchemeVisibility(int schemeVisibility) {
        this.schemeVisibility = schemeVisibility;
    }

    public void setDistributorlabel(String distributorlabel) {
        this.distributorlabel = distributorlabel;
    }

    public void setSchemeBased(int schemeBased) {
        this.schemeBased = schemeBased;
    }

    public void setClOptionVisible(int clOptionVisible) {
        this.clOptionVisible = clOptionVisible;
    }

    public void setEditRateVisible(int editRateVisible) {
        this.editRateVisible = editRateVisible;
    }

    public void setPriEditRateVisible(int prieditRateVisible) {
        this.prieditRateVisible = prieditRateVisible;
    }

    public void setStockBaseOrder(int stockBaseOrder) {
        this.stockBaseOrder = stockBaseOrder;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getStockistId() {
        return stockistId;
    }

    public void setStockistId(String stockistId) {
        this.stockistId = stockistId;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @NonNull
    @Override
    public SampleProductItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.melratix.sanfmcg.R.layout.item_sample_list, parent, false);
        // Each holder gets its own watcher, which is rebound to the holder's current row on every
        // bind.
        return new SampleProductItemViewHolder(view, new TextWatcherQty());
    }

    @Override
    public void onBindViewHolder(@NonNull SampleProductItemViewHolder holder, int position) {
        CategoryModel.ProductModel productModel = categoryList.get(position);

        holder.tv_product_name.setText(productModel.getName());
        holder.tv_qty_pack.setText(productModel.getProductUnitName());
        // The watcher is rebound before setText so that the text change this bind triggers reads
        // the new row's model. That text always equals the model's quantity (blank for 0), so the
        // watcher sees no change and leaves the model alone.
        holder.twQty.bindPosition(position, holder);
        holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
        // A null, empty or literal "null" image path falls back to the placeholder, and so does a
        // failed Glide load.
        if (productModel.getImgUrl() != null && !productModel.getImgUrl().isEmpty() && !productModel.getImgUrl().equals("null")) {
            try {
                Glide.with(holder.iv_product_img)
                        .load(ApiClient.BASE_PRODUCT_IMG + productModel.getImgUrl())
                        .placeholder(com.melratix.sanfmcg.R.drawable.product_place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_product_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.iv_product_img.setImageResource(com.melratix.sanfmcg.R.drawable.product_place_holder);
        }
        holder.tv_qty_pack.setVisibility(View.VISIBLE);
        holder.tv_qty_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), UOM);
            }
        });
        holder.ib_select_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity picker opens only when a distributor/supplier is selected as
                // required for this screen; otherwise isValidDistributorRate shows a toast.
                if (isValidDistributorRate()) {
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), QTY_VALUE);
                }
            }
        });

        holder.ib_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CategoryModel.ProductModel categoryModel = categoryList.get(holder.getAbsoluteAdapterPosition());
                    // The quantity is clamped at 0 and stored directly. The following setText
                    // triggers the watcher, but the text already matches the stored quantity, so
                    // the watcher changes nothing.
                    int qty = productModel.getQuantity() - 1;
                    productModel.setQuantity(Math.max(qty, 0));

                    holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryModel, categoryModel.getCategoryPosition(), categoryModel.getCurrentItemPosition(), 19);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.ib_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    CategoryModel.ProductModel categoryModel = categoryList.get(holder.getAbsoluteAdapterPosition());
                    // The model is not updated here. Setting the box to quantity + 1 triggers
                    // TextWatcherQty, which validates the new value against stock and stores it.
                    // Example: quantity 3 writes "4", and the watcher sets 4 if the stock check
                    // passes.
                    int qty = productModel.getQuantity() + 1;
                    holder.et_qty_value.setText(getQuantity(Math.max(qty, 0)));
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryModel, categoryModel.getCategoryPosition(), categoryModel.getCurrentItemPosition(), 20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The remarks row is only ever made visible, never hidden here, so a recycled row keeps
        // whatever visibility its layout or earlier binds left.
        if (productRemarksNeed != 0) {
            holder.ll_remarks.setVisibility(View.VISIBLE);
        }

        // Recomputing on every bind keeps the model's free count, discount, tax and total in line
        // with the current quantity and distributor rate.
        updateSchemeData(categoryList.get(holder.getAbsoluteAdapterPosition()), holder);
        if (vanSales == 1) {
            holder.tv_stock_order.setVisibility(View.VISIBLE);
            holder.tv_stock_order.setText(" Stock in piece : " + productModel.getBalance_stock());
        } else if (screenType == 2 && stockBaseOrder == 1 && !superStockistCode.isEmpty()) {
            holder.tv_stock_order.setVisibility(View.VISIBLE);
            // getStockPiece can zero the row's quantity during the bind if the ordered pieces plus
            // free items exceed the distributor's remaining stock.
            int bal_stock  = getStockPiece(productModel,holder);
            holder.tv_stock_order.setText(" Stock in piece : " + bal_stock) ;
        } else {
            holder.tv_stock_order.setVisibility(View.GONE);
        }
    }

    /**
     * Zero or negative quantities show as an empty box instead of "0".
     */
    private String getQuantity(int quantity) {
        if (quantity > 0) {
            return String.valueOf(quantity);
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * The given list becomes categoryList itself, not a copy, so the category filter below clears
     * and refills the caller's list. orgCategoryList gets a separate copy so those rows survive
     * the clear.
     */
    public void filterList(ArrayList<CategoryModel.ProductModel> filterdNames) {
        this.categoryList = filterdNames;
        orgCategoryList = new ArrayList<>(filterdNames);
        try {
            if (filterdNames.size() > 0) {
                // The list starts out narrowed to the category of its first product.
                filterListByCategory(filterdNames.get(0).getCatid());
            } else {
                Toast.makeText(SanSalesApplication.getApplication(), "empty Category/brand list", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void filterListByCategory(Integer brdId) {
        // If no snapshot exists yet, the current rows become the snapshot so clearing categoryList
        // does not lose them.
        if (orgCategoryList.size() == 0) {
            orgCategoryList.addAll(categoryList);
        }
        categoryList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            // Integer equality by equals. Rows with a null category are skipped, and a null brdId
            // matches nothing, leaving the list empty.
            if (orgCategoryList.get(i).getCatid() != null && orgCategoryList.get(i).getCatid().equals(brdId)) {
                categoryList.add(orgCategoryList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filterProducts;
    }

    private final Filter filterProducts = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence sequence) {//Filter 'sequence' to search
            FilterResults filterResults = new FilterResults();
            // An empty query returns the snapshot object itself; publishResults copies its
            // contents into categoryList, so the two lists stay separate.
            if (sequence.length() == 0) {//Empty query: return the complete product list
                filterResults.count = orgCategoryList.size();
                filterResults.values = orgCategoryList;
            } else {
                String searchChar = sequence.toString().toLowerCase();
                //If there is a value in filterName creating an Arraylist to store filterd result
                ArrayList<CategoryModel.ProductModel> productModelList = new ArrayList<>();
                for (CategoryModel.ProductModel productModel : orgCategoryList) {//looping ProductModel List to filter the sequence string
                    // Both the name and the query are lower-cased, so matching ignores case.
                    // Example: the query "Soap" in contains mode matches "Bath soap 100g" but not
                    // "Detergent".
                    if (filterType == 1 ? productModel.getName().toLowerCase().contains(searchChar) : productModel.getName().toLowerCase().startsWith(searchChar)) {
                        productModelList.add(productModel);//If string in ProductModel matches filter sequence string then storing it to Arraylist
                    }
                }
                //Storing filterd value to display in result
                filterResults.count = productModelList.size();
                filterResults.values = productModelList;
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence sequence, FilterResults filterResults) {
            categoryList.clear();
            // Replaces the shown rows in place, which also changes any list a caller passed to
            // filterList.
            categoryList.addAll((ArrayList<CategoryModel.ProductModel>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    public void updateCurrentObject(CategoryModel.ProductModel categoryModel) {
        for (int i = 0; i < categoryList.size(); i++) {
            // Every row with the same code is replaced, and only in the shown list;
            // orgCategoryList keeps its older object for that code.
            if (categoryList.get(i).getCode().equals(categoryModel.getCode())) {
                categoryList.set(i, categoryModel);
            }
        }
        notifyDataSetChanged();
    }

    public List<CategoryModel.ProductModel> getProductList() {
        // Returns the unfiltered snapshot, not the rows currently shown.
        return orgCategoryList;
    }

    public CategoryModel.ProductModel getProduct(int position) {
        return categoryList.get(position);
    }

    private void updateSchemeData(CategoryModel.ProductModel categoryModel, SampleProductItemViewHolder holder) {
        /* 1. Fetch Scheme list
         * 2. Compare quantity with scheme list
         * 3. If scheme found set off product
         * */
        String discountType = "%", package_per = "";
        // Scheme_disc holds the selected scheme's quantity threshold; it stays 0 when no scheme
        // applies.
        int Scheme_disc = 0, freeCount = 0;
        double discount = 0.0, discount_amt = 0.0, tax_amt = 0.0, tax_per = 0.0, netAmt, totalAmt;
        CategoryModel.Scheme selectedScheme = null;
        List<CategoryModel.Scheme> schemeList = categoryModel.getSchemeList();
        // Works in pieces: packs times the order conversion, where a conversion of 0 counts as 1.
        // Example: 3 packs with ordConv 12 gives 36 pieces.
        int quantity = categoryModel.getQuantity() * (categoryModel.getOrdConv() != 0 ? categoryModel.getOrdConv() : 1);
        double mrp = getActualPrice(categoryModel);
        if (schemeVisibility == 1) {
            if (schemeBased == 1) {
                int maxQty = 0;
                for (CategoryModel.Scheme scheme : schemeList) {
                    if (scheme.getScheme() != 0) {
                        // Picks the scheme with the largest threshold that the ordered pieces
                        // reach; on equal thresholds the later one wins. Example: thresholds 10,
                        // 20 and 50 with 36 pieces select 20.
                        if (maxQty <= scheme.getScheme() && scheme.getScheme() <= quantity) {
                            maxQty = scheme.getScheme();
                            selectedScheme = scheme;
                        }
                    }
                }
                if (selectedScheme != null) {
                    Scheme_disc = selectedScheme.getScheme();
                    discountType = selectedScheme.getDiscountType().equals("") ? "%" : selectedScheme.getDiscountType();
                    package_per = selectedScheme.getPkg();
                    freeCount = selectedScheme.getFq();
                    // The free product is the scheme's offer product when one is given, else the
                    // scheme's own product code.
                    if (selectedScheme.getOffProd() != null && !selectedScheme.getOffProd().equals("")) {
                        categoryModel.setFreeP_Code(selectedScheme.getOffProd());
                    } else {
                        categoryModel.setFreeP_Code(selectedScheme.getPCode());
                    }
                }
                if (mrp > 0) {
                    // Free items scale with how many times the threshold fits into the pieces,
                    // rounded down only when the package flag is "Y". Example: fq 2, threshold 20,
                    // 50 pieces gives group 2.5, so 4 free with "Y" and 5 without. With no scheme
                    // the threshold is 0, but freeCount is also 0, so the product NaN casts to 0.
                    double group = (double) quantity / (double) Scheme_disc;
                    if (package_per.equals("Y")) group = (int) group;
                    freeCount = (int) (freeCount * group);
                }
            } else {
                freeCount = categoryModel.getFreeCount();
            }

        }
        categoryModel.setSelectedScheme(Scheme_disc);
        // The selected offer fields always describe the product's own unit, whichever scheme was
        // chosen.
        categoryModel.setSelectedOffProCode(categoryModel.getUnitCode());
        categoryModel.setSelectedOffProName(categoryModel.getProductUnitName());
        categoryModel.setSelectedOffProUnit(String.valueOf(categoryModel.getOrdConv()));
        categoryModel.setFreeCount(freeCount);
        try {
            double buying_rate = getActualPrice(categoryModel);
            // Gross amount in pieces times the rate. Example: 36 pieces at 5.0 gives 180.0.
            totalAmt = (quantity * buying_rate);
        } catch (NumberFormatException e) {
            totalAmt = 0;
            e.printStackTrace();
        }
        if (schemeVisibility == 1) {
            if (schemeBased == 1) {
                if (selectedScheme != null) {
                    discount = selectedScheme.getDisc();
                    int schemeValue = selectedScheme.getScheme();
                    switch (discountType) {
                        case "%":
                            // A percent scheme discounts the gross value at the resolved rate.
                            // Example: 10 percent of 180.0 gives 18.0.
                            discount_amt = discount / 100.0 * (mrp * quantity);
                            discountType = "%";
                            break;
                        case "Rs":
                            if (mrp != 0.0) {
                                // A rupee scheme gives a fixed amount per threshold block, with
                                // blocks floored when the package flag is "Y". Example: 5 Rs,
                                // threshold 20, 50 pieces and "Y" gives 2 blocks, so 10.0.
                                double no = (double) quantity / schemeValue;
                                if (package_per.equals("Y")) no = (int) no;
                                discount_amt = discount * no;
                            }
                            break;
                        default:
                            discount_amt = 0;
                            break;
                    }
                }
            } else {
                discount = categoryModel.getDiscountPercent();
                // Without scheme-based pricing the product's stored percentage applies to the
                // gross total.
                if (discount > 0) discount_amt = (discount / 100) * totalAmt;
            }
            // A non-positive discount is stored as 0 and zeroed locally so it does not reduce the
            // net amount. When schemes are hidden, this block is skipped and no discount is
            // subtracted at all.
            if (!discountType.equals("") && discount_amt > 0) {
                categoryModel.setDiscountPercent(discount);
                categoryModel.setDiscountAmt(Constant.roundTwoDecimals(discount_amt));
            } else {
                categoryModel.setDiscountPercent(discount);
                categoryModel.setDiscountAmt(0.0);
                discount_amt = 0;
            }
        }
        try {
            tax_per = categoryModel.getTaxPercent();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tax_per = 0;
        }
        categoryModel.setTaxPercent(tax_per);
        netAmt = (totalAmt - discount_amt);
        // Tax is charged on the amount after discount. Example: gross 180.0, discount 18.0, tax 5
        // percent gives 8.1 tax and a total of 170.1. Negative tax or totals are clamped to 0.
        tax_amt = (netAmt * (tax_per / 100));
        if (tax_amt <= 0) tax_amt = 0;
        categoryModel.setTaxAmt(tax_amt);
        netAmt = netAmt + tax_amt;
        totalAmt = Constant.roundTwoDecimals(netAmt);
        if (totalAmt <= 0) totalAmt = 0;
        categoryModel.setTotalAmount(totalAmt);
    }

    public int getStockPiece(CategoryModel.ProductModel productModel, SampleProductItemViewHolder holder) {
        List<StockBaseOrderModel> orderModelList = productModel.getStockBaseOrderModels();
        int stockPiece = 0;
        if (orderModelList != null) {
            try {
                if (orderModelList.size() > 0) {
                    int stockPcs = 0, salesQty = 0;
                    for (int i = 0; i < orderModelList.size(); i++) {
                        // Only stock rows for the selected distributor and this product count.
                        // Remaining pieces are stock minus already-sold quantity, and the result
                        // is cached on the model for the editOrder 0 path in the watcher.
                        if (superStockistCode.equals(orderModelList.get(i).getStk_code()) && productModel.getId().equals(orderModelList.get(i).getStock_product_code())) {
                            stockPcs += orderModelList.get(i).getStock_piece();
                            salesQty += orderModelList.get(i).getSales_qty();
                        }
                    }
                    stockPiece = stockPcs - salesQty;
                    productModel.setClosingStockOrder(stockPiece);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null or empty stock list leaves stockPiece at 0, so any positive order or free count
        // fails this check.
        if (!isValidlist(productModel.getOrdConv(), productModel.getQuantity(), stockPiece, productModel.getFreeCount())) {
            productModel.setQuantity(0);
            productModel.setFreeCount(0);
            // Quantity was just set to 0, so the stored total becomes 0. Clearing the box then
            // re-enters the watcher with a matching 0 and changes nothing further.
            productModel.setTotalAmount(productModel.getQuantity()*productModel.getOrdConv() *productModel.getPrice());
            holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
            onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), 20);

        }
        return stockPiece;
    }

    /**
     * Caches the row's views once per inflated layout, and attaches the holder's quantity watcher
     * to the quantity box.
     */
    class SampleProductItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name;
        EditText et_qty_value;
        TextView tv_qty_pack;
        ImageView iv_product_img;
        TextView tv_stock_order;
        ImageButton ib_scheme_view, ib_decrease, ib_increase, ib_select_quantity;
        LinearLayout ll_remarks;
        EditText edt_remark;
        TextWatcherQty twQty;

        SampleProductItemViewHolder(View itemView, TextWatcherQty twQty) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            et_qty_value = itemView.findViewById(R.id.tv_qty_value);
            tv_qty_pack = itemView.findViewById(R.id.tv_qty_pack);
            iv_product_img = itemView.findViewById(R.id.iv_product_img);
            tv_stock_order = itemView.findViewById(R.id.tv_stock_order);
            ib_scheme_view = itemView.findViewById(R.id.ib_scheme_view);
            ib_decrease = itemView.findViewById(R.id.ib_decrease);
            ib_increase = itemView.findViewById(R.id.ib_increase);
            ib_select_quantity = itemView.findViewById(R.id.ib_select_quantity);
            ll_remarks = itemView.findViewById(R.id.ll_remarks);
            edt_remark = itemView.findViewById(R.id.edt_remark);
            this.twQty = twQty;
            et_qty_value.addTextChangedListener(this.twQty);
        }
    }

    public class TextWatcherQty implements TextWatcher {

        /**
         * Row index set by bindPosition; afterTextChanged reads the model at this index in the
         * current list.
         */
        private int position;
        private int type;
        SampleProductItemViewHolder holder;

        private void bindPosition(int position, SampleProductItemViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                printUsrLog(TAG, "afterTextChanged: s.toString() " + s.toString());

                // Uses the bound position, not the holder's live adapter position, so the index
                // comes from the last bind.
                CategoryModel.ProductModel categoryModel = categoryList.get(position);
                // On the product template screen the van-sales and stock-based checks are switched
                // off for the whole adapter, not just this row, and stay off for later rows.
                if(screenTypeMissed==PRODUCT_TEMPLATE) {
                    vanSales=0;
                    stockBaseOrder=0;
                }
                int newQuantity;
                try {
                    // Blank text means quantity 0. Non-numeric or overflowing text also becomes 0,
                    // after being logged.
                    if (!s.toString().equals("")) {
                        newQuantity = Integer.parseInt(s.toString());
                    } else {
                        newQuantity = 0;
                    }
                } catch (NumberFormatException e) {
                    printUsrLog("dvgtu", "fg " + e.getMessage());
                    newQuantity = 0;
                    e.printStackTrace();
                }

                // Nothing happens when the text matches the stored quantity, which stops the
                // adapter's own setText calls from firing duplicate updates.
                if (categoryModel.getQuantity() != newQuantity) {
                    int ordcnv = categoryModel.getOrdConv();
                    if (vanSales == 1) {
                        int vanStock = categoryModel.getBalance_stock();
                        // Van sales compare ordered pieces plus free items with the van's balance
                        // stock.
                        if (!isValidlist(ordcnv, newQuantity, vanStock, categoryModel.getFreeCount())) {
                            Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                            // Clearing the box re-enters this watcher with 0. If the stored
                            // quantity differs, that pass runs the same check with 0 and can store
                            // 0 and report UPDATE_TOTAL before this outer call continues.
                            holder.et_qty_value.setText("");
                        } else {
                            categoryModel.setQuantity(newQuantity);
                            onClickProductListener.onClickProduct(position, categoryModel, categoryModel.getCategoryPosition(), categoryModel.getCurrentItemPosition(), UPDATE_TOTAL);
                        }
                        updateSchemeData(categoryModel, holder);
                    } else if (screenType == 2 && stockBaseOrder == 1) {
                        int getStockPCS;
                        // A new order uses the stock cached by the last bind; an edited order
                        // recomputes it, which may also reset the row.
                        if (editOrder == 0) {
                            getStockPCS = categoryModel.getClosingStockOrder();
                        }else {
                            getStockPCS = getStockPiece(categoryModel,holder);
                        }

                        if (!isValidlist(ordcnv, newQuantity, getStockPCS, categoryModel.getFreeCount())) {
                            // The toast tells the user why the quantity was refused: no
                            // distributor chosen, no stock at all, or the quantity too high for
                            // the stock left.
                            if (superStockistCode.isEmpty()) {
                                Toast.makeText(context, "Select " + distributorlabel, Toast.LENGTH_SHORT).show();
                            } else {
                                if (getStockPCS == 0) {
                                    Toast.makeText(context, "No stock for this product", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                }
                            }
                            holder.et_qty_value.setText("");
                        } else {
                            categoryModel.setQuantity(newQuantity);
                            onClickProductListener.onClickProduct(position, categoryModel, categoryModel.getCategoryPosition(), categoryModel.getCurrentItemPosition(), UPDATE_TOTAL);
                        }
                        updateSchemeData(categoryModel, holder);
                    } else {
                        categoryModel.setQuantity(newQuantity);
                        double mrp = getActualPrice(categoryModel);
                        double totalAmount = 0, discount_amount = 0, discount_percent = 0;
                        // Provisional total at the resolved rate minus the product's percentage
                        // discount. It is replaced by updateSchemeData when the distributor check
                        // passes.
                        totalAmount = mrp * (categoryModel.getQuantity() * categoryModel.getOrdConv());
                        discount_percent = categoryModel.getDiscountPercent();
                        discount_amount = discount_percent;
                        if (discount_percent > 0) discount_amount = (discount_percent / 100.00) * totalAmount;
                        categoryModel.setTotalAmount(Constant.roundTwoDecimals(totalAmount - discount_amount));
                        categoryModel.setDiscountAmt(discount_amount);
                        // When no required distributor is selected, the check shows a toast and
                        // only this provisional total is kept, yet the update is still reported.
                        if (categoryModel != null && (isValidDistributorRate()))
                            updateSchemeData(categoryModel,holder);
                        onClickProductListener.onClickProduct(position, categoryModel, categoryModel.getCategoryPosition(), categoryModel.getCurrentItemPosition(), UPDATE_TOTAL);
                    }
                }

            } catch (Exception e) {
                printUsrLog("dvgtu", "fg " + e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * Rate for one piece. Edited orders and screen type 3 always use the product's base price.
     * Otherwise the selected distributor code is looked up: on screen 2 the retailer rate list
     * first, then the new distributor list; on screen 1 the distributor list. A missing, zero or
     * failing lookup falls back to the base price.
     */
    public double getActualPrice(CategoryModel.ProductModel categoryModel) {
        double actPrice = 0;
        if (editOrder == 1 || (screenType == 3))
            actPrice = categoryModel.getPrice();
        else {
            HashMap<String, Double> distributorRateList = categoryModel.getDistList();
            HashMap<String, Double> newDistributorRateList = categoryModel.getNewDistList();
            HashMap<String, Double> retailerRateList = categoryModel.getRetRateList();
            try {
                // Calling get on a null map throws, and the catch then leaves actPrice at 0 so the
                // base price applies.
                if (screenType == 2 && retailerRateList.get(superStockistCode) != null)
                    actPrice = retailerRateList.get(superStockistCode);
                else if (screenType == 2 && newDistributorRateList.get(superStockistCode) != null)
                    actPrice = newDistributorRateList.get(superStockistCode);
                else if (screenType == 1 && distributorRateList.get(superStockistCode) != null)
                    actPrice = distributorRateList.get(superStockistCode);
            } catch (Exception e) {
                SanSalesApplication.printUsrLog("Error", e.getMessage());
                e.printStackTrace();
            }
            if (actPrice == 0) {
                actPrice = categoryModel.getPrice();
            }
        }
        return actPrice;
    }

    /**
     * Van sales always pass. Otherwise the checks run in order: a distributor-based rate setup
     * with a chosen distributor passes. Screen 1 with the MR_SStockist_Nd setup on and no supplier
     * fails. Screen 2 with no distributor fails. Everything else passes. A failure shows a toast.
     */
    private boolean isValidDistributorRate() {
        if (vanSales == 1)
            return true;
        boolean isValid = false;
        printUsrLog("kjk","yui:"+superStockistCode);
        if ((Constant.getInstance().isRateByDistBasedSetup(screenType, dbController) && !superStockistCode.equals(""))) {
            isValid = true;
        } else if ((screenType == 1 && Constant.getInstance().getSetup("MR_SStockist_Nd", 0, dbController) == 1) && supplierCode.isEmpty()) {
            isValid = false;
        } else if (screenType == 2 && superStockistCode.isEmpty()) {
            isValid = false;
        } else {
            isValid = true;
        }

        if (!isValid) {
            Toast.makeText(context, "Please Select Distributor ", Toast.LENGTH_SHORT).show();

        }
        return isValid;
    }

    /**
     * Ordered pieces plus free items must not exceed the available stock. Example: ordcnv 12,
     * quantity 3 and 2 free gives 38, which passes against stock 40; quantity 4 gives 50 and
     * fails.
     */
    private boolean isValidlist(int ordcnv, int newQuantity, int vanStock, int freeCount) {
        if ((ordcnv * newQuantity) + freeCount > vanStock)
            return false;
        return true;
    }


}
