/*
 * Shows the order cart as a RecyclerView list and recomputes each row's free quantity, discount,
 * tax and total whenever its quantity changes. Taps and typed quantities are reported to an
 * OnProductClickListener with an action code. updateSchemeData, or calculateDiscount for flat
 * discounts, then writes the new figures both into the shared ProductModel and into the row's
 * views. getActualPrice picks the unit rate from per-stockist rate maps keyed by
 * superStockistCode, according to screenType. The configuration setters and setProductModelList,
 * the only place the listener is assigned, must run before rows are bound or clicked, because the
 * handlers and the watcher read those fields.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.StockBaseOrderModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvoiceCartScreenAdapter extends RecyclerView.Adapter<InvoiceCartScreenAdapter.InvoiceCartviewHolder> {

    /**
     * Action codes passed as the last argument of onClickProduct so the listener can tell which
     * control fired. getStockPiece also sends a bare 20 that is not among these.
     */
    public static final int ADD_QTY_VALUE = 21;
    public static final int MINUS_QTY_VALUE = 22;
    public static final int DELETE_ITEM = 23;
    public static final int UPDATE_TOTAL = 30;
    public static final int PACK_SELECT = 24;
    public static final int BATCH = 11;
    Context context;
    FreeScreenAdapter freeScreenAdapter;
    List<OrderActivity.FreeItemDetails> freeItemDetailsList = new ArrayList<>();
    OrderActivity.FreeItemDetails freeItemDetails = new OrderActivity.FreeItemDetails();
    /**
     * With schemeVisibility 1, the value 1 picks scheme tiers from the product's scheme lists and
     * 0 sends the row to calculateDiscount; any other value keeps the model's own free count.
     */
    int schemeBased = 0;
    /**
     * When not 1, updateSchemeData yields a zero free count and no discount, leaving only tax on
     * the gross amount.
     */
    int schemeVisibility = 0;
    /**
     * Value 2 enables the stock check and the retailer rate lookup; value 3 makes getActualPrice
     * use the plain price.
     */
    int screenType = 2; // 1- Stockist 2-Shop 3-SS
    /**
     * Takes effect only with screenType 2, where it shows the stock line and limits typed
     * quantities to closing stock.
     */
    int stockBaseOrder = 0;
    /**
     * Assigned in every view holder constructor and read by validateProductPrice for the
     * "Prod_Card" setup value.
     */
    DBController dbController;
    int productRemarksNeed = 0;
    /**
     * Key into the rate maps in getActualPrice and matched against stock records; when empty, a
     * failed stock check asks the user to select one.
     */
    String superStockistCode = "";
    /**
     * When 1, getActualPrice uses the plain price and the stock check sums stock records instead
     * of using the stored closing stock.
     */
    int editOrder = 0;
    /**
     * When 0, the free count computed by updateSchemeData overwrites the model's free count;
     * otherwise a user-entered free count is kept.
     */
    int freeEditNd = 0;
    String distributorlabel;
    /**
     * Held by reference, so the delete handler and updateCurrentObject change the caller's list in
     * place.
     */
    List<CategoryModel.ProductModel> productModelList;
    private OnProductClickListener onClickProductListener;

    /**
     * Stores the list only; the click listener stays unset until setProductModelList is called.
     */
    public InvoiceCartScreenAdapter(Context context, List<CategoryModel.ProductModel> productModels) {
        this.context = context;
        this.productModelList = productModels;

    }


    public void setFreeEditNd(int freeEditNd) {
        this.freeEditNd = freeEditNd;
    }

    public void setSchemeVisibility(int schemeVisibility) {
        this.schemeVisibility = schemeVisibility;
    }

    public void setSuperStockistCode(String superStockistCode) {
        this.superStockistCode = superStockistCode;
    }

    public void setProductRemarksNeed(int productRemarksNeed) {
        this.productRemarksNeed = productRemarksNeed;
    }

    public void setSchemeBased(int schemeBased) {
        this.schemeBased = schemeBased;
    }

    public void setStockBaseOrder(int stockBaseOrder) {
        this.stockBaseOrder = stockBaseOrder;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    /**
     * Replaces the list and listener without notifying the RecyclerView, so the caller must
     * refresh the list itself.
     */
    public void setProductModelList(List<CategoryModel.ProductModel> productModelList, OnProductClickListener onClickProductListener) {
        this.productModelList = productModelList;
        this.onClickProductListener = onClickProductListener;
    }

    @NonNull
    @Override
    public InvoiceCartviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemsList = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_invoice_adapter, parent, false);
        // Each holder gets its own watcher, attached once in the holder constructor, so rebinding
        // a recycled row never stacks watchers.
        return new InvoiceCartviewHolder(itemsList, new TextWatcherQty());

    }


    @Override
    public void onBindViewHolder(@NonNull InvoiceCartviewHolder holder, int position) {

        CategoryModel.ProductModel productModel = productModelList.get(holder.getBindingAdapterPosition());

        // The watcher is pointed at this row before et_qty is set. The setText then parses back to
        // the model's own quantity, so afterTextChanged sees no change and does nothing.
        holder.twQty.bindPosition(position, holder);
        holder.tv_itemName.setText(productModel.getName());
        holder.tv_rate_currency_symbol.setText(Constant.CURRENCY_SYMBOL);
        holder.tv_total_currency_symbol.setText(Constant.CURRENCY_SYMBOL);
        holder.tv_tax_currency_symbol.setText(Constant.CURRENCY_SYMBOL);
        holder.tv_unit_name.setText(productModel.getProductUnitName()); // setting uom
        holder.tv_free.setText(String.valueOf(productModel.getFreeCount()));
        holder.et_qty.setText(String.valueOf(productModel.getQuantity()));
        int freeCount = productModel.getFreeCount();
        List<CategoryModel.Scheme> scheme = productModel.getSchemeList();
        // The free product name row appears only when the free count is positive and the first
        // scheme names a non-empty offer product; otherwise it stays hidden.
        if (freeCount > 0) {
            holder.free_product_layout.setVisibility(View.GONE);
            if (scheme.size() > 0 && !scheme.get(0).getOffProdNm().equals("")) {
                String offer = scheme.get(0).getOffProdNm();
                if (!offer.equals("")) {
                    holder.tv_freeproduct.setText(offer);
                    // The free product name is set and its layout is shown.
                    holder.free_product_layout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.free_product_layout.setVisibility(View.GONE);
        }
        // These show figures stored on the model by the last recompute, so no calculation runs at
        // bind time.
        holder.tv_disc.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getDiscountAmt())));
        holder.tv_tax.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getTaxAmt())));
        holder.tv_totalAmt.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getTotalAmount())));
        holder.tv_rate.setText(String.valueOf(productModel.getPrice()));
        // The shown rate comes from getActualPrice, which can also clear the model's discount when
        // a reached FP retail scheme sets the price.
        holder.tv_rate.setText(" " + Constant.getTwoDecimalValue(getActualPrice(productModel)));


        if (productRemarksNeed == 1) {
            holder.tv_template.setVisibility(View.VISIBLE);
            holder.tv_template.setText(String.valueOf(productModel.getTemplateNames()));
        } else {
            holder.tv_template.setVisibility(View.GONE);
        }

        // A path of "null" text counts as no image. Otherwise Glide loads BASE_PRODUCT_IMG plus
        // the path, with the placeholder shown meanwhile.
        if (productModel.getImgUrl() != null && !productModel.getImgUrl().isEmpty() && !productModel.getImgUrl().equals("null")) {
            try {
                Glide.with(holder.iv_prod_img).load(ApiClient.BASE_PRODUCT_IMG + productModel.getImgUrl()).placeholder(R.drawable.product_place_holder).into(holder.iv_prod_img);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.iv_prod_img.setImageResource(R.drawable.product_place_holder);
        }


        // The handler does not change the quantity itself. The listener runs first and
        // updateSchemeData then recomputes from whatever quantity the model holds.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickProductListener.onClickProduct(holder.getBindingAdapterPosition(), productModelList.get(holder.getBindingAdapterPosition()), productModelList.get(holder.getBindingAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getBindingAdapterPosition()).getCurrentItemPosition(), ADD_QTY_VALUE);
                updateSchemeData(productModel, holder);
            }
        });

        // The batch icon is shown and wired only for products flagged with batchNeed 1.
        if (productModel.getBatchNeed() == 1) {
            holder.iv_batch_view.setVisibility(View.VISIBLE);
            holder.iv_batch_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), BATCH);

                }
            });

        } else {
            holder.iv_batch_view.setVisibility(View.GONE);
        }

        // Lowers the quantity by one with a floor of zero, so 0 stays 0. The setText re-enters the
        // watcher, which finds the quantity unchanged, before the listener and the recompute run.
        holder.tv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qty = productModel.getQuantity() - 1;
                if (qty >= 0) {
                    productModel.setQuantity(qty);
                } else {
                    productModel.setQuantity(0);
                }
                holder.et_qty.setText("" + productModel.getQuantity());
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), MINUS_QTY_VALUE);
                updateSchemeData(productModel, holder);
            }
        });
        // Touching an empty-quantity field clears its stale total and discount. Returning false
        // leaves the touch unconsumed, so focus and cursor placement still work.
        holder.et_qty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (productModel.getQuantity() == 0) {
                    productModel.setTotalAmount(0.0);
                    productModel.setDiscountAmt(0.0);
                }
                return false;
            }
        });
        // The listener sees the row's model before it is removed from the shared list, and a full
        // refresh then rebinds every row with new positions.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), DELETE_ITEM);
                productModelList.remove(position);
                notifyDataSetChanged();
            }
        });

        holder.tv_unit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), PACK_SELECT);
            }
        });

        // The stock line appears only on the shop screen with stock-based ordering, matching the
        // condition that enables the stock check in the watcher.
        if (screenType == 2 && stockBaseOrder == 1) {
            holder.tv_stock_pcs.setVisibility(View.VISIBLE);
            holder.tv_stock_pcs.setText(" Stock in piece : " + productModel.getClosingStockOrder());
        } else {
            holder.tv_stock_pcs.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    /**
     * Chooses the best reached scheme tier, derives free count, discount, tax and total from it,
     * and stores them on the model and in the row's views. Runs after add, minus and typed
     * quantity changes.
     */
    private void updateSchemeData(CategoryModel.ProductModel productsModel, InvoiceCartviewHolder holder) {

        List<CategoryModel.Scheme> schemeList = productsModel.getSchemeList();
        // Pieces equal packs times the order conversion, with a conversion of 0 treated as 1. For
        // example, 3 packs of 12 give 36 pieces.
        int pcsQty = productsModel.getQuantity() * (productsModel.getOrdConv() != 0 ? productsModel.getOrdConv() : 1);
        double rate = getActualPrice(productsModel);
        // Unlike pcsQty, this uses ordConv as is, so a conversion of 0 makes the amount 0. It is
        // the base for value ("V") schemes and for the Rs percentage.
        double amt = (productsModel.getQuantity() * productsModel.getOrdConv()) * rate;
        int maxQty = 0;
        int maxWise = 0;
        String getPkg = "";
        String discType = "%";
        int cQty = 0;
        CategoryModel.Scheme getScheme = null;
        // The flat-discount path returns early, so free count and selected-scheme fields are left
        // as they were.
        if (schemeVisibility == 1 && schemeBased == 0) {
            calculateDiscount(productsModel, holder);
            return;
        } else if (schemeVisibility == 1) {
            if (schemeBased == 1) {
                // Schemes with a zero threshold are skipped, which keeps maxQty non-zero for the
                // divisions below. For quantity tiers the largest threshold not above pcsQty wins:
                // tiers 12, 24 and 48 with 30 pieces pick 24. A value scheme whose threshold is
                // within amt replaces the pick without raising maxWise.
                for (CategoryModel.Scheme sc : schemeList) {
                    int qty = sc.getScheme();
                    if (qty != 0) {
                        if (!sc.getSchemeType().equals("V")) {
                            if (maxWise <= qty && qty <= pcsQty) {
                                maxWise = qty;
                                getScheme = sc;
                            }
                        } else if (qty <= amt) {
                            getScheme = sc;
                        }
                    }
                }

                // On the shop screen retailer schemes compete too, starting from the best
                // threshold found so far. A retail tier wins only if its threshold is at least
                // that high and still within pcsQty.
                if (screenType == 2) {
                    List<CategoryModel.Scheme> et = productsModel.getRetSchemeList();
                    for (CategoryModel.Scheme sc : et) {
                        int qty = sc.getScheme();
                        if (qty != 0) {
                            if (maxWise <= qty && qty <= pcsQty) {
                                maxWise = qty;
                                getScheme = sc;
                            }
                        }
                    }
                }

                // The free product code is the scheme's offered product when present, otherwise
                // the scheme's own product code.
                if (getScheme != null) {
                    maxQty = getScheme.getScheme();
                    discType = (!getScheme.getDiscountType().equals("")) ? getScheme.getDiscountType() : "%";
                    getPkg = getScheme.getPkg();
                    cQty = getScheme.getFq();
                    if(getScheme.getOffProd()!=null && !getScheme.getOffProd().equals("")){
                        productsModel.setFreeP_Code(getScheme.getOffProd());
                    } else {
                        productsModel.setFreeP_Code(getScheme.getPCode());
                    }
                }

                if (rate > 0 && getScheme != null) {
                    // sCnt counts how often the threshold is reached: whole times for pkg "Y" and
                    // value schemes, fractional otherwise. For 30 pieces, threshold 12 and 2 free,
                    // "Y" gives 2 reaches and 4 free, while the fractional 2.5 gives 5 free.
                    double sCnt = (!getScheme.getSchemeType().equals("V")) ? (getPkg.equals("Y") ? (int) ((double) pcsQty / maxQty) : ((double) pcsQty / maxQty)) : (int) (amt / maxQty);
                    cQty = (int) (sCnt * cQty);
                }

            } else {
                // Reached only with schemeVisibility 1 and schemeBased other than 0 or 1, where
                // the model's free count is kept. With schemeVisibility other than 1, cQty stays
                // 0.
                cQty = productsModel.getFreeCount();
            }

        }
        // These are written even when no tier was reached, leaving maxQty 0. The offered product
        // fields take the product's own unit.
        productsModel.setSelectedScheme(maxQty);
        productsModel.setSelectedOffProCode(productsModel.getUnitCode());
        productsModel.setSelectedOffProName(productsModel.getProductUnitName());
        productsModel.setSelectedOffProUnit(String.valueOf(productsModel.getOrdConv()));
        // The view always shows the computed free count, even when freeEditNd keeps a different
        // value on the model.
        if(freeEditNd==0) {
            productsModel.setFreeCount(cQty);
        }
        holder.tv_free.setText(String.valueOf(cQty));


        int qty = pcsQty;

        double discValue = 0;
        double discount = 0;
        double totalAmount = 0.0;
        try {
            // Gross amount is rate times pieces; the discount and tax below are taken from it.
            totalAmount = getActualPrice(productsModel) * (qty);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (schemeVisibility == 1) {
            if (schemeBased == 1) {
                if (getScheme != null) {
                    discount = getScheme.getDisc();
                    // For "%", rate 10 with 36 pieces and a 5 percent discount gives 18.
                    switch (discType) {
                        case "%":
                            discValue = (rate * qty) * (discount / 100);
                            break;
                        case "Rs":
                            if (rate != 0) {
                                if (!getPkg.equals("Y")) {
                                    // The cast applies to amt before the integer division, so an
                                    // amount of 250.7 against a 100 threshold counts 2 reaches.
                                    // For quantity tiers, 30 pieces over 12 with a discount of 5
                                    // gives 12.5 here and 10 in the pkg "Y" branch.
                                    double value = (getScheme.getSchemeType().equals("V")) ? (int) amt / getScheme.getScheme() : ((double) qty / maxQty);
                                    discValue = (value) * discount;
                                } else {
                                    int value = (getScheme.getSchemeType().equals("V")) ? (int) amt / getScheme.getScheme() : (qty / maxQty);
                                    discValue = value * discount;
                                }
                                break;
                            }
                            // without a rate, no amount discount applies: handled like FP

                        case "FP":
                            // For a fixed-price scheme the price already comes from
                            // getActualPrice, so no separate discount is applied.
                            if (qty > 0) {
                                discValue = 0;
                                discount = 0;
                            }
                            break;
                    }
                }
            } else {
                // Without scheme tiers, the product's stored percent is applied to the gross
                // amount.
                discount = productsModel.getDiscountPercent();
                if (discount > 0) {
                    discValue = (discount / 100) * totalAmount;
                }
            }

            // A discount that is zero or negative is stored as a zero amount but keeps the
            // percent. A Rs discount is turned back into a percent of amt, so 12.5 on 360 records
            // 3.47.
            if (discType.equals("") || (discValue <= 0)) {
                productsModel.setDiscountPercent(discount);
                productsModel.setDiscountAmt(0);
                discValue = 0;
            } else {
                if (discType.equals("Rs")) {
                    productsModel.setDiscountPercent(Constant.roundTwoDecimals((discValue / amt) * 100));
                    productsModel.setDiscountAmt(Constant.roundTwoDecimals(discValue));
                } else {
                    productsModel.setDiscountPercent(discount);
                    productsModel.setDiscountAmt(Constant.roundTwoDecimals(discValue));
                }
            }

            holder.tv_disc.setText(String.valueOf(Constant.roundTwoDecimals(discValue)));
        }
        // Tax is charged on the amount after discount and floored at zero. For example, 360 gross
        // less an 18 discount at 5 percent gives 17.1 tax and a 359.1 total.
        double taxPer = 0;
        try {
            taxPer = productsModel.getTaxPercent();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        productsModel.setTaxPercent(taxPer);
        double taxValue = (totalAmount - discValue) * (taxPer / 100);
        if (taxValue <= 0) taxValue = 0;
        productsModel.setTaxAmt(taxValue);
        holder.tv_tax.setText(String.valueOf(Constant.roundTwoDecimals(taxValue)));

        double total = Constant.roundTwoDecimals(totalAmount - discValue + taxValue);
        if (total <= 0) total = 0;
        productsModel.setTotalAmount(total);
        holder.tv_totalAmt.setText(String.valueOf(Constant.roundTwoDecimals(total)));
    }

    /**
     * Applies the product's own discount without scheme tiers. With type "%" the stored percent is
     * taken of the gross amount, so 10 percent of 12 pieces at 10 gives 12. Any other type treats
     * the stored value as a flat amount.
     */
    public void calculateDiscount(CategoryModel.ProductModel productModel, InvoiceCartviewHolder holder) {
        double totalValue = (getActualPrice(productModel) * (productModel.getQuantity() * productModel.getOrdConv()));
        double discountValue = 0.0;

        if (productModel.getDiscountType().equals("%")) {
            double discountPer = productModel.getDiscountPercent();
            if (discountPer > 0) {
                discountValue = (discountPer / 100) * totalValue;
            }
            productModel.setDiscountAmt(Constant.roundTwoDecimals(discountValue));
        } else {
            discountValue = productModel.getDiscountPercent();
            productModel.setDiscountAmt(Constant.roundTwoDecimals(discountValue));
        }
        double value = (getActualPrice(productModel) * (productModel.getQuantity() * productModel.getOrdConv()));


        double taxPer = 0;
        try {
            taxPer = productModel.getTaxPercent();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        productModel.setTaxPercent(taxPer);
        double taxValue = 0;
        try {
            // Tax uses the rounded discount just stored on the model and is floored at zero.
            taxValue = ((value - productModel.getDiscountAmt()) * (taxPer / 100));
            if (taxValue <= 0) taxValue = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        productModel.setTaxAmt(taxValue);
        holder.tv_tax.setText(String.valueOf(Constant.roundTwoDecimals(taxValue)));

        double total = Constant.roundTwoDecimals(value - discountValue + taxValue);
        if (total <= 0) total = 0;
        productModel.setTotalAmount(total);
        holder.tv_totalAmt.setText(String.valueOf(Constant.roundTwoDecimals(total)));
    }


    /**
     * Replaces every entry with the same product code by the given object, but only where
     * validateProductPrice finds the relevant price unchanged. A full refresh then follows.
     */
    public void updateCurrentObject(CategoryModel.ProductModel product) {
        for (int i = 0; i < productModelList.size(); i++) {
            if (productModelList.get(i).getCode().equals(product.getCode())) {
                if(validateProductPrice(product, productModelList, i)){
                    productModelList.set(i, product);
                }
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Compares the price field that applies to the screen: the SS base rate for type 3, and the
     * distributor price for types other than 2 and 3. For type 2 it is the MRP when the
     * "Prod_Card" setup is 1, otherwise the retailer price. dbController is the instance last set
     * by a view holder constructor.
     */
    private Boolean validateProductPrice(CategoryModel.ProductModel newProduct, List<CategoryModel.ProductModel> productModelList, Integer position) {
        boolean updateProduct = true;
        if(screenType == 3){
            if(newProduct.getSsBaseRate() != productModelList.get(position).getSsBaseRate()){
                updateProduct = false;
            }
        } else if(screenType == 2){
            if(Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1){
                if(newProduct.getMrpPrice() != productModelList.get(position).getMrpPrice()){
                    updateProduct = false;
                }
            } else {
                if(newProduct.getRetailerPrice() != productModelList.get(position).getRetailerPrice()){
                    updateProduct = false;
                }
            }
        } else {
            if(newProduct.getDistributorPrice() != productModelList.get(position).getDistributorPrice()){
                updateProduct = false;
            }
        }

        return updateProduct;
    }

    public CategoryModel.ProductModel getProduct(int position) {
        return productModelList.get(position);
    }


    public class InvoiceCartviewHolder extends RecyclerView.ViewHolder {

        TextView tv_itemName, tv_cl, tv_qty, tv_unit_name, tv_free, tv_disc, tv_tax, tv_totalAmt, tv_rate, tv_add, tv_minus, tv_template;
        EditText et_qty;
        TextWatcherQty twQty;
        TextView tv_stock_pcs, tv_freeproduct;
        ImageView iv_delete, iv_prod_img, iv_batch_view;
        TextView tv_rate_currency_symbol, tv_total_currency_symbol, tv_tax_currency_symbol;
        LinearLayout free_product_layout;

        public InvoiceCartviewHolder(@NonNull View itemView, TextWatcherQty tw) {
            super(itemView);
            tv_itemName = itemView.findViewById(R.id.item_name);
            tv_unit_name = itemView.findViewById(R.id.tv_uom);
            et_qty = itemView.findViewById(R.id.et_qty);
            tv_free = itemView.findViewById(R.id.tv_free);
            tv_disc = itemView.findViewById(R.id.tv_disc);
            tv_tax = itemView.findViewById(R.id.tv_tax);
            tv_totalAmt = itemView.findViewById(R.id.tv_total);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            tv_add = itemView.findViewById(R.id.add_view);
            tv_minus = itemView.findViewById(R.id.minus_view);
            iv_delete = itemView.findViewById(R.id.delete_item);
            iv_prod_img = itemView.findViewById(R.id.prod_image);
            iv_batch_view = itemView.findViewById(R.id.iv_batch_view);
            tv_stock_pcs = itemView.findViewById(R.id.tv_stock_piece);
            tv_template = itemView.findViewById(R.id.tv_template);
            tv_freeproduct = itemView.findViewById(R.id.Free_ProductNM);
            free_product_layout = itemView.findViewById(R.id.free_product_name_Layout);
            tv_tax_currency_symbol = itemView.findViewById(R.id.tv_tax_currency_symbol);
            tv_total_currency_symbol = itemView.findViewById(R.id.tv_total_currency_symbol);
            tv_rate_currency_symbol = itemView.findViewById(R.id.tv_rate_currency_symbol);

            // Each holder creation replaces the adapter-wide dbController with a new instance.
            dbController = new DBController(context);

            // Places the cursor at the end of whatever text the field holds.
            et_qty.setSelection(et_qty.getText().length());
            this.twQty = tw;
            et_qty.addTextChangedListener(this.twQty);
            et_qty.setEnabled(true);
        }

    }


    /**
     * A quantity of zero or less becomes an empty string, so the field shows blank rather than 0.
     */
    private String getQuantity(int qty) {
        String quantity = "";
        if (qty > 0) {
            quantity = String.valueOf(qty);
        }
        return quantity;
    }

    /**
     * True when the ordered pieces plus free items fit in closing stock. For example, packs of 12
     * times 3 plus 2 free is 38, which fits in 40.
     */
    private boolean isValidlist(int pack, int enteredQty, int closingStockOrder, int freeCount) {
        return pack * enteredQty + freeCount <= closingStockOrder;
    }

    public double getActualPrice(CategoryModel.ProductModel item) {
        double rate = 0.0;

        // Screen type 3, or editOrder 1, always uses the model's plain price.
        if (editOrder != 1 && screenType != 3) {
            HashMap<String, Double> distList = item.getDistList();
            HashMap<String, Double> newDistList = item.getNewDistList();
            HashMap<String, Double> retRateList = item.getRetRateList();
            List<CategoryModel.Scheme> retSchemeList = item.getRetSchemeList();


            // On the stockist screen only the distributor map is checked. A missing key, an
            // unreached FP tier or an exception leaves the rate at 0, and the fallback below then
            // takes the plain price.
            try {
                /*
             * 1. Priority will be as RetRate - Shop price.
             * 2. NewDist Rate - To calculate retailer price.
             * 3. Check schemeList - take the rate from a reached FP scheme.
             * */
                if (screenType == 2 && (retRateList.get(superStockistCode) != null)) {
                    rate = retRateList.get(superStockistCode);
                } else if (screenType == 2 && (newDistList.get(superStockistCode) != null)) {
                    rate = newDistList.get(superStockistCode);
                } else if (screenType == 2 && retSchemeList.size() > 0) {
                    for (int i = 0; i < retSchemeList.size(); i++) {
                        // Each reached FP tier overwrites the rate, so the last reached one in
                        // list order wins, not the highest threshold. Reaching one also clears the
                        // model's discount.
                        if (retSchemeList.get(i).getDiscountType().equalsIgnoreCase("FP") && retSchemeList.get(i).getScheme() <= (item.getQuantity() * item.getOrdConv())) {
                            rate = retSchemeList.get(i).getDisc();
                            item.setDiscountAmt(0);
                            item.setDiscountPercent(0);
                        }
                    }
                    if (rate <= 0) rate = 0;
                } else if (screenType == 1 && (distList.get(superStockistCode) != null)) {
                    rate = distList.get(superStockistCode);
                }
            } catch (Exception e) {
                SanSalesApplication.printUsrLog("Error", e.getMessage());
                e.printStackTrace();
                rate = 0;
            }

            // A rate of zero falls back to the plain price, so a mapped rate of 0 is never used as
            // is.
            if (rate == 0) rate = item.getPrice();
        } else {
            rate = item.getPrice();
        }

        return rate;
    }

    /**
     * Watches one row's quantity field. bindPosition retargets it to the bound row on every bind,
     * and all work happens in afterTextChanged.
     */
    public class TextWatcherQty implements TextWatcher {

        private int position, type;
        InvoiceCartviewHolder holder;

        private void bindPosition(int position, InvoiceCartviewHolder holder) {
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

                CategoryModel.ProductModel productModel = productModelList.get(position);


                // Empty text counts as 0. Non-numeric text is logged and also ends up as 0.
                int qty = 0;
                try {
                    if (!s.toString().trim().isEmpty()) {
                        qty = Integer.parseInt(s.toString());
                    }
                } catch (NumberFormatException e) {
                    SanSalesApplication.printUsrLog("dvgtu", "fg "+ e.getMessage());
                    e.printStackTrace();
                }

                // Only a real change is processed, which stops the programmatic setText calls in
                // binding and in the handlers from triggering a recompute.
                if (productModel.getQuantity() != qty) {
                    int pieces = productModel.getOrdConv();

                    if (screenType == 2 && stockBaseOrder == 1) {

                        int closingStock = 0;
                        // Outside edit mode the stored closing stock is used. In edit mode the
                        // stock records are summed and then getStockPiece repeats that sum and may
                        // reset the row.
                        if (editOrder == 0) {
                            closingStock = productModel.getClosingStockOrder();
                        } else {
                            List<StockBaseOrderModel> stockBaseOrderModelsList = productModel.getStockBaseOrderModels();
                            if (stockBaseOrderModelsList != null) {
                                try {
                                    if (stockBaseOrderModelsList != null && stockBaseOrderModelsList.size() > 0) {
                                        int stockPiece = 0;
                                        int saleQty = 0;
                                        for (int stock = 0; stock < stockBaseOrderModelsList.size(); stock++) {
                                            if (superStockistCode.equals(stockBaseOrderModelsList.get(stock).getStk_code()) && productModel.getId().equals(stockBaseOrderModelsList.get(stock).getStock_product_code())) {
                                                stockPiece = stockPiece + stockBaseOrderModelsList.get(stock).getStock_piece();
                                                saleQty = saleQty + stockBaseOrderModelsList.get(stock).getSales_qty();
                                            }
                                        }
                                        // For example, records of 50 and 30 pieces with 20 sold
                                        // give a closing stock of 60.
                                        closingStock = stockPiece - saleQty;
                                        productModel.setClosingStockOrder(closingStock);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            closingStock = getStockPiece(productModel, holder);
                        }


                        // When stock does not cover the quantity, the new quantity is not stored
                        // and only a toast shows. The message asks for a stockist if none is set,
                        // reports no stock when closing stock is 0, and otherwise asks for a
                        // smaller quantity.
                        if (!isValidlist(pieces, qty, closingStock, productModel.getFreeCount())) {
                            if (superStockistCode.isEmpty()) {
                                Toast.makeText(context, "Select " + distributorlabel, Toast.LENGTH_SHORT).show();

                            } else if (closingStock == 0) {
                                Toast.makeText(context, "No stock for this product", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            productModel.setQuantity(qty);
                            onClickProductListener.onClickProduct(position, productModel, productModel.getCategoryPosition(), productModel.getCurrentItemPosition(), UPDATE_TOTAL);
                        }

                        // for qty base scheme calculate
                        if (freeEditNd == 0) {
                            updateSchemeData(productModel, holder);
                        } else if (freeEditNd == 1 && schemeBased == 1) {
                            updateSchemeData(productModel, holder);
                        }

                    } else {
                        // Stores a provisional total from the stored percent, for example 120
                        // gross at 10 percent giving 108. updateSchemeData then overwrites it
                        // before the listener is told to update totals.
                        productModel.setQuantity(qty);
                        double totalValue = (getActualPrice(productModel) * (productModel.getQuantity() * productModel.getOrdConv()));
                        double discountValue = productModel.getDiscountPercent();

                        if (discountValue > 0) {
                            discountValue = (discountValue / 100) * totalValue;
                        }
                        productModel.setTotalAmount(Constant.roundTwoDecimals(totalValue - discountValue));
                        productModel.setDiscountAmt(discountValue);
                        if(productModel!=null) {
                            updateSchemeData(productModel, holder);
                        }
                        onClickProductListener.onClickProduct(position, productModel, productModel.getCategoryPosition(), productModel.getCurrentItemPosition(), UPDATE_TOTAL);

                    }


                }
            } catch (Exception exp) {
                // An exception thrown anywhere in the update is logged and swallowed, so the edit
                // is dropped instead of propagating.
                SanSalesApplication.printUsrLog("dvgtu", "fg "+ exp.getMessage());
                exp.printStackTrace();

            }

        }
    }

    /**
     * Sums stock pieces less sales across the records that match the selected stockist and this
     * product, and stores the result as closing stock. Without records the result is 0. When
     * pieces plus free exceed it, quantity, free count and total are reset to zero and the
     * listener gets code 20. For example, 12 pieces against 10 in stock resets the row.
     */
    public int getStockPiece(CategoryModel.ProductModel productModel, InvoiceCartviewHolder holder) {
        int closingStock = 0;
        List<StockBaseOrderModel> stockBaseOrderModelNewList = productModel.getStockBaseOrderModels();
        if (stockBaseOrderModelNewList != null) {
            try {
                if (stockBaseOrderModelNewList != null && stockBaseOrderModelNewList.size() > 0) {
                    int stockPiece = 0;
                    int saleQty = 0;
                    for (int stock = 0; stock < stockBaseOrderModelNewList.size(); stock++) {
                        if (superStockistCode.equals(stockBaseOrderModelNewList.get(stock).getStk_code()) && productModel.getId().equals(stockBaseOrderModelNewList.get(stock).getStock_product_code())) {
                            stockPiece = stockPiece + stockBaseOrderModelNewList.get(stock).getStock_piece();
                            saleQty = saleQty + stockBaseOrderModelNewList.get(stock).getSales_qty();
                        }
                    }
                    closingStock = stockPiece - saleQty;
                    productModel.setClosingStockOrder(closingStock);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (closingStock < (productModel.getQuantity() * productModel.getOrdConv() + productModel.getFreeCount())) {
            productModel.setQuantity(0);
            productModel.setFreeCount(0);
            double totalValue = (productModel.getQuantity() * productModel.getOrdConv() * productModel.getPrice());
            productModel.setTotalAmount(totalValue);
            // The empty text re-enters the watcher, which reads it as 0, finds it equal to the
            // reset quantity and does nothing.
            holder.et_qty.setText(getQuantity(productModel.getQuantity()));
            onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), 20);

        }
        return closingStock;
    }

}
