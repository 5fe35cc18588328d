/*
 * Shows products as RecyclerView rows where a per-product quantity in packs is typed, checks each
 * entry against stock, then stores it on the product model. Two lists are kept: orgCategoryList
 * holds every product passed to filterList, and modelList holds the rows shown, rebuilt by
 * category or by the text filter. Each row's TextWatcherQty is rebound to its position on every
 * bind, checks typed quantities according to isClosing, and writes accepted values to the model
 * and its orgCategoryList entry. Unit and button taps reach OnProductClickListener with an action
 * code, and getProductList returns the full list.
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

import java.util.ArrayList;
import java.util.List;

public class InshopOpeningAdapter extends RecyclerView.Adapter<InshopOpeningAdapter.MyViewHolder> {
    public static final int DISCOUNT_PERCENT = 10;
    public static final int FREE_VALUE = 7;
    public static final int QTY_VALUE = 8;
    /**
     * Action code passed to the listener when the unit label is tapped.
     */
    public static final int UOM = 9;
    private OnClosingStockListener onClosingStockListener;
    Context context;
    List<CategoryModel.ProductModel> modelList;
    private List<CategoryModel.ProductModel> orgCategoryList = new ArrayList<>();
    private List<PopMaterialModel> popMaterialList = new ArrayList<>();
    OnProductClickListener onClickProductListener;
    PrimaryReturnAdapter primaryReturnAdapter;
    /**
     * filterType 1 makes the text filter match anywhere in the name, other values match only its
     * start; isClosing 2 caps entries at opening stock, 1 keeps them at or above the submitted
     * closing quantity, and other values accept any entry; inshopField only changes the toast
     * wording in mode 1.
     */
    int filterType=1,isClosing=1, inshopField=2;
    /**
     * Category used by the filter when the search text is empty; it defaults to 0, so that case
     * only yields products of category 0 until it is set.
     */
    int catId =0;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setIsClosing(int isClosing) {
        this.isClosing = isClosing;
    }
    public void setInshopField(int inshopField) { this.inshopField = inshopField; }

    public OnClosingStockListener getOnClosingStockListener() {
        return onClosingStockListener;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setOnClosingStockListener(OnClosingStockListener onClosingStockListener) {
        this.onClosingStockListener = onClosingStockListener;
    }

    public InshopOpeningAdapter(List<CategoryModel.ProductModel> modelList, Context context, OnProductClickListener onClickProductListener) {
        this.context = context;
        this.modelList = modelList;
        this.onClickProductListener = onClickProductListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inshop_opening, parent, false);
        return new MyViewHolder(view,new TextWatcherQty());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CategoryModel.ProductModel productModel = modelList.get(position);
        holder.ib_select_quantity.setVisibility(View.GONE);
        // Rebinds the watcher before the text is set below, because setText fires
        // afterTextChanged, which must act on the product at this position and not on the one the
        // recycled holder showed before.
        holder.twQty.bindPosition(position,holder);
        holder.tv_product_name.setText(productModel.getName());
        holder.tv_qty_pack.setText(productModel.getProductUnitName());

        // Opening stock is shown only in mode 2, where it is also the cap on the entered quantity.
        if(isClosing == 2){
            holder.ll_opStock.setVisibility(View.VISIBLE);
            holder.tv_op_stock.setText("" + productModel.getOp_stock_qty() );
        }else {
            holder.ll_opStock.setVisibility(View.GONE);
        }




        // A quantity of zero or less shows as an empty field; this setText also runs the watcher,
        // so the bound value is checked again against the current mode.
        holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));

        // An image is loaded only for a non-empty URL other than the text "null"; otherwise the
        // placeholder is set explicitly so a recycled row does not keep the previous product's
        // image.
        if (productModel.getImgUrl() != null && !productModel.getImgUrl().isEmpty() && !productModel.getImgUrl().equals("null")) {
            try {
                Glide.with(holder.iv_product_img).load(ApiClient.BASE_PRODUCT_IMG + productModel.getImgUrl())
                        .placeholder(R.drawable.product_place_holder)
                        .into(holder.iv_product_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.iv_product_img.setImageResource(R.drawable.product_place_holder);
        }
        holder.tv_qty_pack.setVisibility(View.VISIBLE);
        // The position is read at tap time, so the listener gets the row's current place, along
        // with code UOM.
        holder.tv_qty_pack.setOnClickListener(v -> onClickProductListener.onClickProduct(holder.getAdapterPosition(), modelList.get(holder.getAdapterPosition()), modelList.get(holder.getAdapterPosition()).getCategoryPosition(), modelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), UOM));

        holder.ib_decrease.setOnClickListener(view -> {
            try {
                int qty;

                CategoryModel.ProductModel productModel1 = modelList.get(holder.getAbsoluteAdapterPosition());
                // Lowers the quantity captured at bind time by one, floored at zero, so 1 becomes
                // 0 and shows as empty; the setText then runs the watcher, which checks the value
                // before the listener gets code 19.
                qty = (productModel.getQuantity()) - 1;
                productModel.setQuantity(Math.max(qty, 0));
                holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModel1, productModel1.getCategoryPosition(), productModel1.getCurrentItemPosition(), 19);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // Unlike decrease, the quantity is not changed here; the listener is only told, with code
        // 20.
        holder.ib_increase.setOnClickListener(view -> {
            try {
                CategoryModel.ProductModel productModel1 = modelList.get(holder.getAbsoluteAdapterPosition());
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModel1, productModel1.getCategoryPosition(), productModel1.getCurrentItemPosition(), 20);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

    }


    private String getQuantity(int quantity) {
        if (quantity > 0) return String.valueOf(quantity);
        else return "";
    }

    /**
     * An empty query restores the products of catId; any other query searches the full list by
     * lowercase name across all categories, so its results can mix categories.
     */
    private final Filter filterProducts = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            if (charSequence.length() == 0) {
                List<CategoryModel.ProductModel> allProduct = new ArrayList<>();
                for (CategoryModel.ProductModel product : orgCategoryList) {
                    if (product.getCatid().equals(catId))
                        allProduct.add(product);
                }
                results.count = allProduct.size();
                results.values = allProduct;
            } else {
                String query = charSequence.toString().toLowerCase();
                List<CategoryModel.ProductModel> allProduct = new ArrayList<>();
                for (CategoryModel.ProductModel product : orgCategoryList) {
                    if (filterType == 1 ? product.getName().toLowerCase().contains(query) : product.getName().toLowerCase().startsWith(query)) {
                        allProduct.add(product);

                    }

                }
                results.count = allProduct.size();
                results.values = allProduct;
            }
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            modelList.clear();
            // Refills the existing modelList object, so any holder of that list sees the change;
            // the cast relies on performFiltering returning an ArrayList, which both of its
            // branches do.
            modelList.addAll((ArrayList<CategoryModel.ProductModel>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return filterProducts;
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class TextWatcherQty implements TextWatcher {

        /**
         * One watcher is created per holder; its position and holder are replaced on every bind.
         */
        MyViewHolder holder;
        private int position;

        private void bindPosition(int position,MyViewHolder holder) {
            this.position = position;
            this.holder=holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Empty or non-numeric text leaves qty at 0, so clearing the field stores zero
                // whenever the mode's check passes.
                int qty = 0;
                CategoryModel.ProductModel productModel = modelList.get(position);
                try {
                    if (!s.toString().equals("")) {
                        qty = Integer.parseInt(s.toString());
                    }
                }catch(NumberFormatException e){
                    e.printStackTrace();
                }
                if(isClosing == 2) {
                    // Mode 2 accepts an entry when packs times conversion does not exceed opening
                    // stock: with conversion 6 and stock 20, 3 packs (18) pass but 4 packs (24)
                    // are rejected.
                    if (isValidlist(productModel.getOrdConv(),qty,productModel.getOp_stock_qty())) {
                        productModel.setQuantity(qty);
                        // Keeps the full list in step by product code, so the entry survives
                        // category switches and reaches getProductList.
                        for (int i = 0; i < orgCategoryList.size(); i++)
                        {
                            if (orgCategoryList.get(i).getCode().equals(productModel.getCode()))
                                orgCategoryList.set(i, productModel);
                        }

                    } else {
                        // The message depends on whether the product has any opening stock at all.
                        if(productModel.getOp_stock_qty() == 0){
                            Toast.makeText(context, "No Opening stock for this product", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                        }
                        // Clearing the field re-enters this method with qty 0, which is stored if
                        // 0 is within opening stock.
                        holder.et_qty_value.setText("");
                    }
                }
                else if(isClosing == 1){

                    // In mode 1 the entry in packs is converted to units and must not fall below
                    // the already submitted quantity; with conversion 6 and 14 submitted, typing 2
                    // gives 12, so the field is reset to 3 (18 units).
                    int currQty = productModel.getOrdConv()*qty;
                    if (currQty<productModel.getCl_stock_qty()) {
                        if(inshopField == 2){
                            Toast.makeText(context, "You already submit Sale Qty "+productModel.getCl_stock_qty(), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(context, "You already submit ClosingStock Qty "+productModel.getCl_stock_qty(), Toast.LENGTH_SHORT).show();
                        }
                        // The reset fires the watcher again with the submitted quantity, which
                        // then passes and is stored. The division rounds up so any remainder is covered.
                        holder.et_qty_value.setText(""+(productModel.getCl_stock_qty()+productModel.getOrdConv()-1)/productModel.getOrdConv());
                    }
                    else {
                        productModel.setQuantity(qty);
                        for (int i = 0; i < orgCategoryList.size(); i++)
                        {
                            if (orgCategoryList.get(i).getCode().equals(productModel.getCode()))
                                orgCategoryList.set(i, productModel);
                        }
                    }
                } else {
                    // Any other mode stores the entry without a check.
                    productModel.setQuantity(qty);
                    for (int i = 0; i < orgCategoryList.size(); i++)
                    {
                        if (orgCategoryList.get(i).getCode().equals(productModel.getCode()))
                            orgCategoryList.set(i, productModel);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filterList(ArrayList<CategoryModel.ProductModel> filteredList) {
        // The passed list itself becomes the shown list and a copy becomes the full list; the
        // category filter below clears and refills that same object, so the caller's list ends up
        // holding only the first product's category.
        this.modelList = filteredList;
        orgCategoryList = new ArrayList<>(filteredList);
        try {
            if (filteredList.size() > 0)
                filterListByCategory(filteredList.get(0).getCatid());

            else
                Toast.makeText(SanSalesApplication.getApplication(), "empty Category/brand list", Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            e.printStackTrace();
        }    }

    @SuppressLint("NotifyDataSetChanged")
    public void filterListByCategory(Integer categoryId) {
        // Seeds the full list from the shown rows when it is empty, because the shown list is
        // cleared next and would otherwise lose every product.
        if (orgCategoryList.size() == 0)
            orgCategoryList.addAll(modelList);
        modelList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            // Matching uses equals on the boxed category id, so a null categoryId selects no rows.
            if (orgCategoryList.get(i).getCatid().equals(categoryId)) {
                modelList.add(orgCategoryList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public CategoryModel.ProductModel getProduct(int position) {
        return modelList.get(position);
    }

    public List<CategoryModel.ProductModel> getProductList() {
        // Returns the full list, not the filtered rows, carrying every accepted quantity.
        return orgCategoryList;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_product_name,tv_qty_pack;
        EditText et_qty_value;
        LinearLayout ll_opStock;
        ImageView iv_product_img;
        ImageButton ib_decrease, ib_increase, ib_select_quantity;
        TextWatcherQty twQty;
        TextView tv_op_stock;
        public MyViewHolder(View view, TextWatcherQty twQty) {
            super(view);

            tv_product_name = view.findViewById(R.id.tv_product_name);
            et_qty_value = view.findViewById(R.id.tv_qty_value);
            tv_qty_pack = view.findViewById(R.id.tv_qty_pack);
            ll_opStock=view.findViewById(R.id.ll_op_stock);
            tv_op_stock = view.findViewById(R.id.tv_op_stock);
            iv_product_img = itemView.findViewById(R.id.iv_product_img);
            ib_decrease = itemView.findViewById(R.id.ib_decrease);
            ib_increase = itemView.findViewById(R.id.ib_increase);
            ib_select_quantity = itemView.findViewById(R.id.ib_select_quantity);
            this.twQty = twQty;
            // The watcher is attached once here and not in onBindViewHolder, so rebinding never
            // stacks several watchers on one field.
            et_qty_value.addTextChangedListener(twQty);
        }
    }


    /**
     * Replaces every entry with the same code in both lists by the given model and redraws all
     * rows; the category is not checked again, so the model shows only where an entry with that
     * code was already shown.
     */
    public void updateCurrentObject(CategoryModel.ProductModel productModel) {

        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getCode().equals(productModel.getCode()))
                orgCategoryList.set(i, productModel);
        }

        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getCode().equals(productModel.getCode()))
                modelList.set(i, productModel);
        }

        notifyDataSetChanged();
    }

    // The converted quantity must not exceed the available stock
    private boolean isValidlist(int conv,int qty,int stock) {
                // Equal values are allowed: 5 packs with conversion 4 against stock 20 give 20 and
                // pass.
                if (((conv* qty) <= stock)) {
                    return true;
                } else {
                    return false;
                }
    }

}
