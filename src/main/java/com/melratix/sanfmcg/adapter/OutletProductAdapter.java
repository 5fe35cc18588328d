/*
 * Shows a category's products as order rows and lets the user set each quantity by typing or with
 * buttons. It keeps two lists in step: orgCategoryList, the full set, and modelList, the rows on
 * screen. filterList and filterListByCategory narrow modelList to one category, and the Filter
 * narrows it by name text or restores a category; each of these ends in notifyDataSetChanged. Each
 * holder owns one TextWatcherQty that onBindViewHolder rebinds to the row's position, so a typed
 * quantity updates the model, the total label and both lists, then reaches onClickProductListener
 * with an action code. When inshopField is 2, typed quantities are capped by the product's opening
 * stock.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PopMaterialModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;
import java.util.List;

public class OutletProductAdapter extends RecyclerView.Adapter<OutletProductAdapter.MyViewHolder> {

    /**
     * Action codes passed as the last argument of onClickProduct, alongside the bare codes 18, 19
     * and 20 used below.
     */
    public static final int FREE_VALUE = 7;
    public static final int QTY_VALUE = 8;
    public static final int UOM = 9;
    public static final int DISCOUNT_PERCENT = 10;
    Context context;
    /**
     * Rows currently shown. Until filterList replaces it, this is the caller's own list, so the
     * clear and add calls below change that list too.
     */
    List<CategoryModel.ProductModel> modelList;
    PrimaryReturnAdapter primaryReturnAdapter;
    /**
     * Unfiltered snapshot that the filters read from. filterList fills it, or the first
     * filterListByCategory call copies it from modelList.
     */
    private List<CategoryModel.ProductModel> orgCategoryList = new ArrayList<>();
    private List<PopMaterialModel> popMaterialList = new ArrayList<>();
    OnProductClickListener onClickProductListener;
    /**
     * 1 makes the text filter match anywhere in the name; any other value matches only name
     * prefixes.
     */
    int filterType = 1;
    /**
     * 2 shows the stock line and turns on the opening-stock limit in TextWatcherQty; any other
     * value applies no limit.
     */
    int inshopField = 1;
    /**
     * Category the Filter restores when the search text is empty.
     */
    int catId = 0;
    private OnClosingStockListener onClosingStockListener;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public OutletProductAdapter(List<CategoryModel.ProductModel> modelList, Context context, OnProductClickListener onClickProductListener) {
        this.context = context;
        this.modelList = modelList;
        this.onClickProductListener = onClickProductListener;
    }

    public void setInshopField(int inshopField) {
        this.inshopField = inshopField;
    }

    public OnClosingStockListener getOnClosingStockListener() {
        return onClosingStockListener;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setOnClosingStockListener(OnClosingStockListener onClosingStockListener) {
        this.onClosingStockListener = onClosingStockListener;
    }

    /**
     * Caches the row views once per inflation. The watcher is attached here only once, because
     * adding it in onBindViewHolder would stack a new listener on every rebind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_product_name, tv_quantity_value, tv_total_amt, tv_product_price, tv_qty_pack, tv_unity_qty, tv_stock_order;
        LinearLayout ll_free, ll_discount_root, ll_empty_can, ll_tax_root;
        ImageView iv_product_img;
        ImageButton ib_edit_price, ib_scheme_view, ib_decrease, ib_increase, ib_select_quantity;
        EditText et_qty_value;
        TextWatcherQty twQty;

        public MyViewHolder(View view, TextWatcherQty twQty) {
            super(view);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            et_qty_value = view.findViewById(R.id.tv_qty_value);
            ll_free = view.findViewById(R.id.ll_free);
            tv_product_price = view.findViewById(R.id.tv_product_price);
            tv_quantity_value = view.findViewById(R.id.tv_quantity_value);
            tv_total_amt = view.findViewById(R.id.tv_total_amt);
            tv_qty_pack = view.findViewById(R.id.tv_qty_pack);
            ib_edit_price = itemView.findViewById(R.id.ib_edit_price);
            tv_unity_qty = itemView.findViewById(R.id.tv_unity_qty);
            ll_discount_root = itemView.findViewById(R.id.ll_discount_root);
            ll_empty_can = itemView.findViewById(R.id.ll_empty_can);
            ll_tax_root = itemView.findViewById(R.id.ll_tax_root);
            iv_product_img = itemView.findViewById(R.id.iv_product_img);
            ib_scheme_view = itemView.findViewById(R.id.ib_scheme_view);
            ib_decrease = itemView.findViewById(R.id.ib_decrease);
            ib_increase = itemView.findViewById(R.id.ib_increase);
            ib_select_quantity = itemView.findViewById(R.id.ib_select_quantity);
            this.twQty = twQty;
            et_qty_value.addTextChangedListener(twQty);
            tv_stock_order = itemView.findViewById(R.id.tv_stock_order);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order2, parent, false);
        // Each holder gets its own watcher instance, so rebinding one row never redirects another
        // row's typing.
        return new MyViewHolder(view, new TextWatcherQty());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CategoryModel.ProductModel productModel = modelList.get(position);

        // Hidden on every bind; nothing in this adapter makes them visible.
        holder.ll_discount_root.setVisibility(View.GONE);
        holder.ll_empty_can.setVisibility(View.GONE);
        holder.ll_tax_root.setVisibility(View.GONE);
        holder.ll_free.setVisibility(View.GONE);

        // Must run before setText on et_qty_value below, because setText fires afterTextChanged,
        // and the watcher must already point at this row's position and holder.
        holder.twQty.bindPosition(position, holder);

        holder.tv_product_name.setText(productModel.getName());
        holder.tv_qty_pack.setText(productModel.getProductUnitName());
        holder.tv_product_price.setText(Constant.CURRENCY_SYMBOL + " " + Constant.getTwoDecimalValue(productModel.getPrice()));
        holder.tv_unity_qty.setText("" + productModel.getOrdConv());
        holder.tv_total_amt.setText("" + Constant.roundTwoDecimals(productModel.getTotalAmount()));
        holder.tv_quantity_value.setText("" + productModel.getQuantity());
        // A quantity of 0 or below shows an empty field rather than "0"; the watcher reads an
        // empty field back as 0.
        holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
        if (inshopField == 2) {
            holder.tv_stock_order.setVisibility(View.VISIBLE);
            holder.tv_stock_order.setText(" Stock in piece : " + productModel.getOp_stock_qty());
        } else {
            holder.tv_stock_order.setVisibility(View.GONE);
        }

        // Uses the placeholder when the image path is null, empty or the literal text "null". The
        // placeholder also shows while Glide is loading.
        if (productModel.getImgUrl() != null && !productModel.getImgUrl().isEmpty() && !productModel.getImgUrl().equals("null")) {
            try {
                Glide.with(holder.iv_product_img)
                        .load(ApiClient.BASE_PRODUCT_IMG + productModel.getImgUrl())
                        .placeholder(R.drawable.product_place_holder)
                        .into(holder.iv_product_img);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.iv_product_img.setImageResource(R.drawable.product_place_holder);
        }

        holder.tv_qty_pack.setVisibility(View.VISIBLE);
        // Click handlers read getAdapterPosition at click time, not the bound position, so they
        // reach the right item after rows shift.
        holder.tv_qty_pack.setOnClickListener(view -> {
            onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                    modelList.get(holder.getAdapterPosition()),
                    modelList.get(holder.getAdapterPosition()).getCategoryPosition(),
                    modelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), UOM);
        });

        // Lowers the quantity by one but never below 0: 1 becomes 0 and 0 stays 0. The setText
        // fires the watcher, which stores the parsed value and reports code 18, before this
        // handler reports code 19.
        holder.ib_decrease.setOnClickListener(view -> {
            try {
                CategoryModel.ProductModel model = modelList.get(holder.getAbsoluteAdapterPosition());
                productModel.setQuantity(Math.max(productModel.getQuantity() - 1, 0));
                holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), model, model.getCategoryPosition(), model.getCurrentItemPosition(), 19);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Only reports code 20; this handler does not change the quantity itself.
        holder.ib_increase.setOnClickListener(view -> {
            try {
                CategoryModel.ProductModel model = modelList.get(holder.getAbsoluteAdapterPosition());
                onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                        model,
                        model.getCategoryPosition(),
                        model.getCurrentItemPosition(), 20);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        holder.ib_select_quantity.setOnClickListener(view -> {
            onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                    modelList.get(holder.getAdapterPosition()),
                    modelList.get(holder.getAdapterPosition()).getCategoryPosition(),
                    modelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), QTY_VALUE);
        });

    }

    /**
     * Maps quantities of 0 or below to an empty string: 3 gives "3" and 0 gives "".
     */
    private String getQuantity(int quantity) {
        return quantity > 0 ? String.valueOf(quantity) : "";
    }

    /**
     * Returns the one shared Filter instance; its results replace the contents of modelList.
     */
    public Filter getFilter() {
        return filterProducts;
    }

    @Override
    public int getItemCount() {
        return this.modelList.size();
    }

    /**
     * Adopts filteredList as the shown list and copies it into orgCategoryList, so later clears of
     * modelList leave the snapshot intact. It then narrows the rows to the first item's category:
     * given items of categories 3, 5, 3 with 3 first, only the two category-3 items stay. An empty
     * list shows a toast and leaves the adapter empty without a notify.
     */
    public void filterList(ArrayList<CategoryModel.ProductModel> filteredList) {
        this.modelList = filteredList;

        orgCategoryList = new ArrayList<>(filteredList);

        try {
            if (filteredList.size() > 0) {
                filterListByCategory(filteredList.get(0).getCatid());
            } else {
                Toast.makeText(SanSalesApplication.getApplication(), "empty Category/brand list", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void filterListByCategory(Integer catid) {
        // The snapshot is taken only while it is empty, so once filled it is not refreshed from
        // modelList here. Without it, clearing modelList would lose the items.
        if (orgCategoryList.size() == 0) {
            orgCategoryList.addAll(modelList);
        }
        modelList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getCatid().equals(catid)) {
                modelList.add(orgCategoryList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public CategoryModel.ProductModel getProduct(int pos) {
        return modelList.get(pos);
    }

    /**
     * Returns the unfiltered snapshot, not the rows shown, so callers also get products that are
     * filtered out.
     */
    public List<CategoryModel.ProductModel> getProductList() {
        return orgCategoryList;
    }

    /**
     * performFiltering runs off the main thread and only reads orgCategoryList and the mode
     * fields. publishResults swaps the contents of modelList on the main thread.
     */
    private final Filter filterProducts = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charString) {
            FilterResults filterResults = new FilterResults();
            // Empty text restores the catId category rather than every product.
            if (charString.length() == 0) {
                List<CategoryModel.ProductModel> filterList = new ArrayList<>();
                for (CategoryModel.ProductModel cat : orgCategoryList) {
                    if (cat.getCatid().equals(catId)) {
                        filterList.add(cat);
                    }
                }
                filterResults.count = filterList.size();
                filterResults.values = filterList;
            } else {
                // Lowercasing both sides makes "Soap" match the text "SO". With filterType 1, "ap"
                // also matches; otherwise only prefixes such as "so" do. The search spans every
                // category in the snapshot.
                String constraint = charString.toString().toLowerCase();
                List<CategoryModel.ProductModel> filterList = new ArrayList<>();

                for (CategoryModel.ProductModel cat : orgCategoryList) {
                    if (filterType == 1) {
                        if (cat.getName().toLowerCase().contains(constraint)) {
                            filterList.add(cat);
                        }
                    } else {
                        if (cat.getName().toLowerCase().startsWith(constraint)) {
                            filterList.add(cat);
                        }
                    }
                }
                filterResults.count = filterList.size();
                filterResults.values = filterList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // And send currently inside data list to adapter
            modelList.clear();
            // results.values is always the ArrayList built in performFiltering, so the cast holds.
            modelList.addAll((ArrayList<CategoryModel.ProductModel>) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Replaces every entry with the same code in both lists, matching by getCode rather than by
     * identity, then redraws all rows.
     */
    public void updateCurrentObject(CategoryModel.ProductModel productModel) {
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getCode().equals(productModel.getCode())) {
                orgCategoryList.set(i, productModel);
            }
        }
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getCode().equals(productModel.getCode())) {
                modelList.set(i, productModel);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * True when the order in pieces fits within max: ordcon 12 and quantity 3 give 36 pieces,
     * valid for max 40, while quantity 4 gives 48 and fails.
     */
    private boolean isValidlist(int ordcon, int quantity, int max) {
        return ordcon * quantity <= max;
    }

    /**
     * Pushes typed quantities into the model of the row it was last bound to; position and holder
     * change on every bind.
     */
    public class TextWatcherQty implements TextWatcher {
        MyViewHolder holder;

        private int position;

        private void bindPosition(int position, MyViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Exceptions from here on are caught and printed, so a bad edit does not crash the
                // row.
                CategoryModel.ProductModel model = modelList.get(position);

                int value = 0;

                try {
                    // Empty text and unparseable text both end as 0; parse failures are only
                    // printed.
                    value = !editable.toString().equals("") ? Integer.parseInt(editable.toString()) : 0;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (inshopField == 2) {
                    // With inshopField 2, a quantity is accepted only while quantity times ordConv
                    // fits within the opening stock.
                    if (isValidlist(model.getOrdConv(), value, model.getOp_stock_qty())) {
                        model.setQuantity(value);
                        for (int i = 0; i < orgCategoryList.size(); i++) {
                            if (orgCategoryList.get(i).getCode().equals(model.getCode())) {
                                orgCategoryList.set(i, model);
                            }
                        }
                        // The listener is told before the total is recomputed, so it sees the new
                        // quantity with the previous total. The other branch reports after
                        // recomputing.
                        onClickProductListener.onClickProduct(position, model, model.getCategoryPosition(), model.getCurrentItemPosition(), 18);
                        // Total is price times pieces: price 2.5, quantity 3 and ordConv 12 give
                        // 2.5 × 36 = 90.0.
                        model.setTotalAmount((model.getPrice() * (model.getQuantity() * model.getOrdConv())));
                        holder.tv_total_amt.setText("" + Constant.roundTwoDecimals(model.getTotalAmount()));
                        holder.tv_quantity_value.setText("" + model.getQuantity());
                    } else {
                        // Zero opening stock gets its own message; an exceeded positive stock gets
                        // the generic one.
                        if (model.getOp_stock_qty() == 0) {
                            Toast.makeText(context, "No Opening stock for this product", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                        }
                        // Clearing the field re-enters afterTextChanged with empty text. That
                        // parses to 0, which passes the check whenever stock is 0 or more, so the
                        // quantity becomes 0.
                        holder.et_qty_value.setText("");
                    }

                } else {
                    // Without the stock mode, any parsed value is stored, including 0 from an
                    // empty field.
                    model.setQuantity(value);
                    for (int i = 0; i < orgCategoryList.size(); i++) {
                        if (orgCategoryList.get(i).getCode().equals(model.getCode())) {
                            orgCategoryList.set(i, model);
                        }
                    }
                    model.setTotalAmount((model.getPrice() * (model.getQuantity() * model.getOrdConv())));
                    holder.tv_total_amt.setText("" + Constant.roundTwoDecimals(model.getTotalAmount()));
                    holder.tv_quantity_value.setText("" + model.getQuantity());
                    onClickProductListener.onClickProduct(position, model, model.getCategoryPosition(), model.getCurrentItemPosition(), 18);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
