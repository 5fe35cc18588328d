/*
 * Shows the lines of a secondary-order cart in a RecyclerView and recalculates each line's free
 * quantity, discount, tax and total as the user edits it. onBindViewHolder fills a row from a
 * CategoryModel.ProductModel and wires its controls. Each control reports an action code to an
 * OnProductClickListener and then calls updateSchemeData; typed quantities reach the same path
 * through a per-row TextWatcherQty. updateSchemeData either hands off to calculateDiscount for
 * manual discounts or picks a scheme, and both take their price from getActualPrice, which depends
 * on stockistCode and editOrder. The setters' flags are read each time a row is bound or edited.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.StockBaseOrderModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.HashMap;
import java.util.List;

public class SecondaryOrderCartScreenAdapter extends RecyclerView.Adapter<SecondaryOrderCartScreenAdapter.CartviewHolder> {

    private static final String TAG = "SecondaryOrderCartScreenAdapter";

    /**
     * Backing list shared by binding, the quantity watchers and updateCurrentObject; edits change
     * these objects directly, so the caller's list sees every recalculated amount.
     */
    List<CategoryModel.ProductModel> productModelList;
    Context context;
    /**
     * Assigned only in setProductModelList, so that method must run before any row control is
     * used.
     */
    private OnProductClickListener onClickProductListener;

    /**
     * Action codes passed as the last argument of onClickProduct so the listener can tell which
     * control fired; getStockPiece passes 20 when it resets a line for lack of stock.
     */
    public static final int ADD_QTY_VALUE = 21;
    public static final int MINUS_QTY_VALUE = 22;
    public static final int DELETE_ITEM = 23;
    public static final int PACK_SELECT = 24;
    public static final int UPDATE_TOTAL = 30;
    /**
     * Flags set by the screen: schemeVisibility 1 with schemeBased 0 means manual discounts
     * through calculateDiscount, while schemeBased 1 means automatic scheme selection in
     * updateSchemeData; stockBaseOrder 1 turns on stock checks for typed quantities.
     */
    int schemeBased = 0;
    int schemeVisibility = 0;
    int stockBaseOrder = 0;
    /**
     * Assigned in the CartviewHolder constructor and used by validateProductPrice, so it is set
     * only after at least one row has been created.
     */
    DBController dbController;
    int productRemarksNeed =0;
    String distributorlabel;
    String stockistCode ="";
    /**
     * 1 means an existing order is being edited: getActualPrice then uses the plain product price,
     * and typed quantities recount stock from the stock rows.
     */
    int editOrder=0;
    /**
     * Controls whether a recalculated scheme free quantity overwrites the line's free count: 0
     * always does, 1 does only when schemeBased is 1.
     */
    Integer freeEditNd = 0;

    public SecondaryOrderCartScreenAdapter(Context context, List<CategoryModel.ProductModel> productModelList) {
        this.context = context;
        this.productModelList = productModelList;
    }
    public void setStockistCode(String stockistCode) {
        this.stockistCode = stockistCode;
    }
    public void setEditOrder(int editOrder) {
        this.editOrder = editOrder;
    }

    public void setDistributorlabel(String distributorlabel) {
        this.distributorlabel = distributorlabel;
    }

    public void setSchemeVisibility(int schemeVisibility) {
        this.schemeVisibility = schemeVisibility;
    }

    public void setFreeEditNd(int freeEditNd) {
        this.freeEditNd = freeEditNd;
    }

    public void setProductRemarksNeed(int productRemarksNeed) {
        this.productRemarksNeed = productRemarksNeed;
    }

    public void setSchemeBased(int schemeBased){
        this.schemeBased = schemeBased;
    }

    public void setStockBaseOrder(int stockBaseOrder){
        this.stockBaseOrder = stockBaseOrder;
    }

    /**
     * Replaces the data without notifying the adapter, so the caller has to refresh the view
     * itself.
     */
    public void setProductModelList(List<CategoryModel.ProductModel> productModelList, OnProductClickListener onClickProductListener) {
        this.productModelList = productModelList;
        this.onClickProductListener = onClickProductListener;
    }


    @Override
    public CartviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_adapter, parent, false);
        // Each row gets its own watcher, which stays attached to that row's EditText when the row
        // is recycled; binding only moves the watcher's position.
        return new CartviewHolder(view, new TextWatcherQty());
    }

    @Override
    public void onBindViewHolder(final CartviewHolder holder, final int position) {
        // Reads the holder's current binding position rather than the position passed in, but the
        // watcher and the delete handler below are given the passed position.
        final int adapterPosition = holder.getBindingAdapterPosition();
        CategoryModel.ProductModel productModel = productModelList.get(adapterPosition);
        holder.twQty.bindPosition(position,holder);
        holder.tv_itemName.setText(productModel.getName());
        holder.tv_rate_currency_symbol.setText(Constant.CURRENCY_SYMBOL);
        holder.tv_total_currency_symbol.setText(Constant.CURRENCY_SYMBOL);
        holder.tv_tax_currency_symbol.setText(Constant.CURRENCY_SYMBOL);
        holder.tv_unit_name.setText(productModel.getProductUnitName());
        holder.twQty.bindPosition(position,holder);
        // The watcher is bound before the quantity text is set. Because the text equals the model
        // quantity, afterTextChanged finds no change and does not recalculate.
        holder.et_qty.setText(String.valueOf(productModel.getQuantity()));
        holder.tv_free.setText(String.valueOf(productModel.getFreeCount()));
        if(String.valueOf(productModel.getClOption())!=null)
        {
            holder.tv_cl.setText(String.valueOf(productModel.getClOption()));
        }

        int freelimit = productModel.getFreeCount();
        List<CategoryModel.Scheme> schemeModels = productModel.getSchemeList();
        // The free-product name appears only when there is a free count and the first scheme names
        // an offered product; with free count 3 and an empty name, the row stays hidden.
        if (freelimit > 0) {
            holder.free_product_layout.setVisibility(View.GONE);
            if (schemeModels.size() > 0 && !schemeModels.get(0).getOffProdNm().equals("")) {
                String offProdNm = schemeModels.get(0).getOffProdNm();
                if (!offProdNm.equals("")){
                    holder.tv_freeproduct.setText(offProdNm);
                    holder.free_product_layout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.free_product_layout.setVisibility(View.GONE);
        }
        holder.tv_disc.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getDiscountAmt())));
        holder.tv_tax.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getTaxAmt())));
        holder.tv_totalAmt.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getTotalAmount())));
        holder.tv_rate.setText(String.valueOf(productModel.getPrice()));
        // The rate shown is the price chosen by getActualPrice, so it can differ from the
        // product's base price.
        holder.tv_rate.setText(" " + Constant.getTwoDecimalValue(getActualPrice(productModel)));
        if(productRemarksNeed ==1){
            holder.tv_template.setVisibility(View.VISIBLE);
            holder.tv_template.setText(String.valueOf(productModel.getTemplateNames()));
        }
        else
            holder.tv_template.setVisibility(View.GONE);


        // An empty URL or the literal text "null" falls back to the placeholder image; other
        // values are appended to the product image base URL.
        if (productModel.getImgUrl() != null && !productModel.getImgUrl().isEmpty() && !productModel.getImgUrl().equals("null")) {
            try {
                Glide.with(holder.iv_prod_img)
                        .load(ApiClient.BASE_PRODUCT_IMG + productModel.getImgUrl())
                        .placeholder(R.drawable.product_place_holder)
                        .into(holder.iv_prod_img);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else
            holder.iv_prod_img.setImageResource(R.drawable.product_place_holder);

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener performs the increase itself; updateSchemeData then recalculates
                // free quantity, discount and totals from the model's new quantity.
                onClickProductListener.onClickProduct(holder.getBindingAdapterPosition(), productModelList.get(holder.getBindingAdapterPosition()),
                                                      productModelList.get(holder.getBindingAdapterPosition()).getCategoryPosition(),
                                                       productModelList.get(holder.getBindingAdapterPosition()).getCurrentItemPosition(), ADD_QTY_VALUE);
                updateSchemeData(productModel, holder);
            }
        });

        holder.tv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at zero, so pressing minus at quantity 0 leaves it at 0. The model is
                // updated before the text so that the watcher sees matching values and does
                // nothing.
                int min = productModel.getQuantity() - 1;

                if (min >= 0)
                    productModel.setQuantity(min);
                else
                    productModel.setQuantity(0);
                holder.et_qty.setText("" + productModel.getQuantity());

                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()),
                                                       productModelList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                                       (productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition()), MINUS_QTY_VALUE);
                updateSchemeData(productModel, holder);
            }
        });

        holder.et_qty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Clears stale amounts when the user starts editing an empty line. Returning false
                // lets the EditText still handle the touch for focus and cursor placement.
                if (productModel.getQuantity() == 0) {
                    productModel.setTotalAmount(0);
                    productModel.setDiscountAmt(0);

                }
                return false;
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told about the deletion before the row leaves this list, and a
                // full refresh then rebinds all remaining rows with new positions.
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()),
                                                       productModelList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                                       (productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition()), DELETE_ITEM);
                productModelList.remove(position);
                notifyDataSetChanged();
            }
        });

        holder.tv_unit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the unit name asks the listener to offer pack or unit choices; nothing
                // here recalculates until the model is updated again.
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()),
                                                       productModelList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                                       (productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition()), PACK_SELECT);
            }
        });

        if(stockBaseOrder==1){
            holder.tv_stock_pcs.setVisibility(View.VISIBLE);
            // Shows the closing stock cached on the model, which getStockPiece and the watcher
            // update after recounting.
            holder.tv_stock_pcs.setText(" Stock in piece : "+productModel.getClosingStockOrder());
        }else
            holder.tv_stock_pcs.setVisibility(View.GONE);

    }

    /**
     * Holds a row's views and its TextWatcherQty; the constructor looks up every view once so
     * binding only sets values.
     */
    public class CartviewHolder extends RecyclerView.ViewHolder {

        TextView tv_itemName, tv_totalAmt, tv_disc, tv_free, tv_tax, tv_rate, tv_unit_name,
                tv_add, tv_minus, tv_stock_pcs, tv_cl, tv_template, tv_rate_currency_symbol, tv_total_currency_symbol, tv_tax_currency_symbol;
        TextView tv_qty_label, tv_total_amt, tv_free_value, tv_cl_label, tv_unity_qty ;
        EditText et_qty;
        ImageView iv_delete, iv_prod_img;
        TextWatcherQty twQty;
        int clOptionVisible;
        TextView tv_freeproduct;
        LinearLayout free_product_layout;
        String clLabel="CL";


        public CartviewHolder(View itemView, TextWatcherQty twQty) {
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
            tv_stock_pcs = itemView.findViewById(R.id.tv_stock_piece);
            tv_cl = itemView.findViewById(R.id.tv_cl);
            tv_template = itemView.findViewById(R.id.tv_template);
            tv_freeproduct = itemView.findViewById(R.id.Free_ProductNM);
            free_product_layout = itemView.findViewById(R.id.free_product_name_Layout);
            tv_tax_currency_symbol = itemView.findViewById(R.id.tv_tax_currency_symbol);
            tv_total_currency_symbol = itemView.findViewById(R.id.tv_total_currency_symbol);
            tv_rate_currency_symbol = itemView.findViewById(R.id.tv_rate_currency_symbol);
            tv_cl_label = itemView.findViewById(R.id.tv_cl_label);
            tv_qty_label = itemView.findViewById(R.id.tv_qty_label);
            tv_free_value = itemView.findViewById(R.id.tv_free_value);
            tv_total_amt = itemView.findViewById(R.id.tv_total_amt);
            tv_unity_qty = itemView.findViewById(R.id.tv_unity_qty);
            // Assigns the adapter's dbController, not a holder field, so each newly created row
            // replaces the adapter's shared instance.
            dbController = new DBController(context);
            et_qty.setSelection(et_qty.getText().length());
            this.twQty = twQty;
            // The watcher is attached once per holder; attaching it in onBindViewHolder instead
            // would stack watchers on recycled rows.
            et_qty.addTextChangedListener(twQty);
            et_qty.setEnabled(true);
            if(clOptionVisible==1)
            {
                tv_cl_label.setText(clLabel+"QTY : ");
            }
            if(clLabel.equals("CB"))
            {
                et_qty.setText("Sale : ");

            }
        }
    }

    /**
     * Returns an empty string for zero or negative counts, so a reset line shows an empty field
     * rather than "0".
     */
    private String getQuantity(int ch) {
        String str = "";
        if (ch > 0) {
            str = String.valueOf(ch);
        }
        return str;
    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    /**
     * Recalculates one line from its quantity: picks the best matching scheme, derives the free
     * quantity and discount, then tax and total. It writes the results to the model and the row's
     * views. Quantities are counted in pieces, order quantity times conversion, so 2 cases of 12
     * give 24.
     */
    private void updateSchemeData(CategoryModel.ProductModel product, CartviewHolder holder) {

        CategoryModel.Scheme selectedscheme = null;
        List<CategoryModel.Scheme> sch = product.getSchemeList();
        String pkgcheck = "";
        int schemeAmt = 0;
        int schemeQty = 0;
        double discPer = 0;
        String discType = "%";
        int basicqty = 0;
        // A conversion of 0 is treated as 1, so pieces are never forced to zero by a missing
        // conversion.
        int sch_qty = (product.getQuantity() * (product.getOrdConv() != 0 ? product.getOrdConv() : 1));
        double totalBasicAmt = 0;
        double actualPrice = getActualPrice(product);
        // Order value before discount. Unlike sch_qty it multiplies by the raw conversion, so a
        // zero conversion gives a value of 0 here.
        totalBasicAmt = product.getQuantity() * product.getOrdConv() * actualPrice;
        double emprate = 0;
        double discAmt = 0;
        // Manual-discount mode does not look at schemes; calculateDiscount also sets tax and
        // total, so nothing below runs.
        if (this.schemeVisibility == 1 && schemeBased == 0) {
            calculateDiscount(product, holder);
        } else {
            if (sch.size() > 0) {
                if (this.schemeVisibility == 1) {
                    if (schemeBased == 1) {

                        int fMatch = 0;
                        // Quantity schemes win by the largest threshold not above the piece count.
                        // With thresholds 10 and 20 and 25 pieces, the 20 scheme is chosen. Value
                        // schemes ("V") are chosen whenever their threshold is within the order
                        // value and do not update fMatch, so a later match replaces them.
                        for (CategoryModel.Scheme scheme : sch) {
                            if (scheme.getScheme() != 0) {
                                int tempqty = scheme.getScheme();
                                if (scheme.getSchemeType().equals("V")) {
                                    if (scheme.getScheme() <= totalBasicAmt) {
                                        selectedscheme = scheme;
                                    }
                                } else {
                                    if (fMatch <= tempqty && tempqty <= sch_qty) {
                                        selectedscheme = scheme;
                                        fMatch = tempqty;
                                    }
                                }
                            }
                        }

                        List<CategoryModel.Scheme> retaillerschemeData = product.getRetSchemeList();
                        // Retailer schemes are checked after product schemes against the same
                        // fMatch, so a retailer threshold at least as high as the best product
                        // threshold replaces it.
                        for (CategoryModel.Scheme scheme : retaillerschemeData) {
                            if (scheme.getScheme() != 0) {
                                int tempqty = scheme.getScheme();
                                if (fMatch <= tempqty && tempqty <= sch_qty) {
                                    selectedscheme = scheme;
                                    fMatch = tempqty;
                                }
                            }
                        }

                        if (selectedscheme != null) {
                            schemeAmt = selectedscheme.getScheme();
                            if (!selectedscheme.getDiscountType().equals(""))
                                discType = selectedscheme.getDiscountType();
                            pkgcheck = selectedscheme.getPkg();
                            schemeQty = selectedscheme.getFq();
                            // The free product code comes from the scheme's offered product when
                            // one is named, otherwise from the scheme's own product code.
                            if (selectedscheme.getOffProd() != null && !selectedscheme.getOffProd().equals("")) {
                                product.setFreeP_Code(selectedscheme.getOffProd());
                            } else {
                                product.setFreeP_Code(selectedscheme.getPCode());

                            }
                        }
                        // The number of times the scheme applies multiplies its free quantity. For
                        // a value scheme it is whole multiples of the order value. For a quantity
                        // scheme with 50 pieces and threshold 20 it is 2.5, cut to 2 when the
                        // package flag is "Y"; with a free quantity of 3 that gives 6 or 7.
                        if (!(actualPrice <= 0)) {
                            if (selectedscheme != null) {
                                double c = 0;
                                if (selectedscheme.getSchemeType().equals("V")) {
                                    c = (int) (totalBasicAmt / schemeAmt);
                                } else {
                                    c = ((double) sch_qty / (double) schemeAmt);
                                    if (pkgcheck.equals("Y")) c = (int) c;
                                }
                                schemeQty = (int) (c * schemeQty);
                            }
                        }

                    } else {
                        // Reached only when schemeBased is neither 0 nor 1, because visibility 1
                        // with schemeBased 0 already went to calculateDiscount; the line keeps its
                        // existing free count.
                        schemeQty = product.getFreeCount();

                    }
                } else {
                    pkgcheck = "";
                }
                // The offered product is recorded as the line's own unit and conversion. The
                // threshold stays 0 when no scheme matched.
                product.setSelectedScheme(schemeAmt);
                product.setSelectedOffProCode(product.getUnitCode());
                product.setSelectedOffProName(product.getProductUnitName());
                product.setSelectedOffProUnit(String.valueOf(product.getOrdConv()));
                // With freeEditNd 1 and no automatic schemes, a free count the user typed is kept;
                // the scheme result is still stored as the original free count.
                if (freeEditNd == 0) {
                    product.setFreeCount(schemeQty);
                } else if (freeEditNd == 1 && schemeBased == 1) {
                    product.setFreeCount(schemeQty);
                    product.setTemplateNames("");
                }
                product.setOrgFreeCount(schemeQty);
                holder.tv_free.setText(String.valueOf(schemeQty));
                basicqty = sch_qty;
                double empBasicAmt = 0;
                try {
                    empBasicAmt = basicqty * getActualPrice(product);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (this.schemeVisibility == 1) {
                    if (schemeBased == 1) {
                        if (sch.size() > 0 && selectedscheme != null) {
                            emprate = selectedscheme.getDisc();
                            // "%" applies the scheme rate to piece value. "Rs" gives a fixed
                            // amount per application: 25 pieces, threshold 10 and rate 15 give 2.5
                            // times 15, which is 37.5. With the package flag "Y" the count is
                            // whole, so 2 times 15 is 30.
                            switch (discType) {
                                case "%":
                                    discAmt = basicqty * actualPrice * (emprate / 100);
                                    break;
                                case "Rs":
                                    if (actualPrice != 0) {
                                        double disc = 0;
                                        if (!pkgcheck.equals("Y")) {
                                            if (!selectedscheme.getSchemeType().equals("V"))
                                                disc = ((double) basicqty / selectedscheme.getScheme());
                                            else
                                                disc = (double) ((int) totalBasicAmt / selectedscheme.getScheme());
                                        } else {
                                            if (selectedscheme.getSchemeType().equals("V"))
                                                disc = ((int) totalBasicAmt / selectedscheme.getScheme());
                                            else
                                                disc = sch_qty / selectedscheme.getScheme();
                                        }
                                        discAmt = disc * emprate;
                                        break;
                                    }
                                    // without a price the amount scheme is handled like a free-product scheme
                                case "FP":
                                    // Free-product schemes give no money discount; control falls
                                    // into default, which sets the amount to 0.
                                    if (sch_qty > 0) {
                                        emprate = 0;
                                    }
                                default:
                                    discAmt = 0;
                                    break;
                            }
                        } else {
                            discAmt = 0;
                        }
                    } else {
                        // Reached with schemeBased other than 0 or 1; applies the product's stored
                        // percentage to the piece value, for example 10% of 200, which is 20.
                        emprate = product.getDiscountPercent();
                        if (emprate > 0)
                            discAmt = (empBasicAmt) * (emprate / 100);
                        else
                            discAmt = 0;

                    }
                    // For a fixed-amount discount the stored percentage is worked out from the
                    // amount: 37.5 on an order value of 250 is 15%. A zero or negative discount
                    // resets the amount but keeps the rate as the percentage.
                    if (!discType.equals("") && discAmt > 0) {
                        if (!discType.equals("Rs")) {
                            product.setDiscountPercent(emprate);
                            product.setDiscountAmt(Constant.roundTwoDecimals(discAmt));
                        } else {
                            discPer = (discAmt / totalBasicAmt) * 100;
                            product.setDiscountPercent(Constant.roundTwoDecimals(discPer));
                            product.setDiscountAmt(Constant.roundTwoDecimals(discAmt));
                        }
                    } else {
                        product.setDiscountPercent(emprate);
                        product.setDiscountAmt(0);
                        discAmt = 0;
                    }
                    holder.tv_disc.setText(String.valueOf(Constant.roundTwoDecimals(discAmt)));
                }
            }

            // Runs for every non-manual case, including lines with no schemes, where discAmt stays
            // 0 and the total is just price times pieces plus tax.
            double totalAmt = 0;
            try {
                totalAmt = getActualPrice(product) * sch_qty;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            double taxAmt = 0;
            try {
                taxAmt = product.getTaxPercent();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            product.setTaxPercent(taxAmt);

            // Tax is charged on the value after discount: 100 minus 10 at 5% gives 4.5 tax and a
            // total of 94.5. Negative results are clamped to 0.
            double afterDiscAmt = totalAmt - discAmt;
            taxAmt = (afterDiscAmt) * (taxAmt / 100);
            taxAmt = (taxAmt > 0) ? taxAmt : 0;
            product.setTaxAmt(taxAmt);
            holder.tv_tax.setText(String.valueOf(Constant.roundTwoDecimals(taxAmt)));
            totalAmt = afterDiscAmt + taxAmt;
            totalAmt = Constant.roundTwoDecimals(totalAmt);
            totalAmt = (totalAmt > 0) ? totalAmt : 0;
            product.setTotalAmount(totalAmt);
            holder.tv_totalAmt.setText(String.valueOf(Constant.roundTwoDecimals(totalAmt)));
        }
    }


    /**
     * One watcher per row; bindPosition points it at the row's current list index and holder each
     * time the row is bound, and afterTextChanged turns typed quantities into recalculations.
     */
    public class TextWatcherQty implements TextWatcher {
        private int position, type;
        CartviewHolder holder;

        private void bindPosition(int position,CartviewHolder holder) {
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
                SanSalesApplication.printUsrLog(TAG,"afterTextChanged: s.toString() "+s.toString());
                // Uses the index recorded at binding, so the edit is applied to whatever product
                // was last bound to this row.
                CategoryModel.ProductModel model = productModelList.get(position);
                int newCurrentQty = 0;
                try {
                    // Empty text counts as quantity 0; non-numeric text is logged and also counts
                    // as 0.
                    if (!s.toString().trim().isEmpty()) {
                        newCurrentQty = Integer.parseInt(s.toString());
                    }

                } catch (NumberFormatException e) {
                    SanSalesApplication.printUsrLog("dvgtu", "fg " + e.getMessage());
                    e.printStackTrace();
                }
                // Skips text set by the adapter itself, such as during binding or by the minus
                // button, which already matches the model, so recalculation is not repeated.
                if (model.getQuantity() != newCurrentQty) {
                    int conversionunit = 1;
                    int stockInPcs = 0;
                    conversionunit = model.getOrdConv();
                    if (stockBaseOrder == 1) {
                        // A new order trusts the cached closing stock. An edited order first
                        // recounts stock from its stock rows for this stockist and product, then
                        // getStockPiece recounts again and may reset the line.
                        if(editOrder ==0){
                            stockInPcs = model.getClosingStockOrder();
                        } else {
                            List<StockBaseOrderModel> stkData = model.getStockBaseOrderModels();
                            if (stkData != null) {
                                try {
                                    if (stkData.size() > 0) {
                                        int totalStockPiece = 0;
                                        int totalSalesQty = 0;
                                        int stock_quantity = 0;
                                        for (int i = 0; i < stkData.size(); i++) {
                                            if (stockistCode.equals(stkData.get(i).getStk_code()) && model.getId().equals(stkData.get(i).getStock_product_code())) {
                                                totalStockPiece += stkData.get(i).getStock_piece();
                                                totalSalesQty += stkData.get(i).getSales_qty();
                                            }
                                        }
                                        stock_quantity = totalStockPiece - totalSalesQty;
                                        model.setClosingStockOrder(stock_quantity);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            stockInPcs = getStockPiece(model, holder);
                        }
                        // Accepts the quantity only if its pieces plus the free count fit in
                        // stock. A rejected quantity leaves the model unchanged and shows why: no
                        // stockist chosen, no stock, or too much ordered.
                        if (isValidlist(conversionunit, newCurrentQty, stockInPcs, model.getFreeCount())) {
                            model.setQuantity(newCurrentQty);
                            onClickProductListener.onClickProduct(position, model,
                                    model.getCategoryPosition(), model.getCurrentItemPosition(), UPDATE_TOTAL);
                        } else {
                            if (stockistCode.isEmpty())
                                Toast.makeText(context, "Select " + distributorlabel, Toast.LENGTH_SHORT).show();
                            else if (stockInPcs == 0)
                                Toast.makeText(context, "No stock for this product", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                        }

                        // Recalculates even after a rejection, so the row's amounts are redrawn
                        // from the model's unchanged quantity.
                        if(freeEditNd==0){
                            updateSchemeData(model, holder);
                        }else if(freeEditNd==1 && schemeBased==1){
                            updateSchemeData(model, holder);
                        }
                    }
                    else {
                        // Without stock checks any typed quantity is accepted, recalculated, and
                        // then reported so the screen can update its totals.
                        model.setQuantity(newCurrentQty);
                        if (model != null)
                            updateSchemeData(model, holder);
                        onClickProductListener.onClickProduct(position, model,
                                model.getCategoryPosition(), model.getCurrentItemPosition(), UPDATE_TOTAL);
                    }

                }
            } catch (Exception e) {
                SanSalesApplication.printUsrLog("dvgtu", "fg " + e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * Pieces ordered plus free pieces must not exceed stock; 3 cases of 12 plus 2 free is 38,
     * which fits a stock of 40 but not 37.
     */
    private boolean isValidlist(int conversionunit, int quantity, int stockInPcs, int freeCount) {
        return (quantity * conversionunit) + freeCount <= stockInPcs;
    }

    /**
     * Counts available stock as the stock pieces minus sales quantity over the rows matching the
     * current stockist and this product. It stores the result as the closing stock. If the line no
     * longer fits, it clears the quantity, free count and total, updates the row and reports
     * action 20 to the listener.
     */
    public int getStockPiece(CategoryModel.ProductModel model, CartviewHolder holder) {
        int stock_quantity = 0;
        List<StockBaseOrderModel> stkData = model.getStockBaseOrderModels();
        if (stkData != null) {
            try {
                if (stkData.size() > 0) {
                    int totalStockPiece = 0;
                    int totalSalesQty = 0;

                    for (int i = 0; i < stkData.size(); i++) {
                        if (stockistCode.equals(stkData.get(i).getStk_code()) && model.getId().equals(stkData.get(i).getStock_product_code())) {
                            totalStockPiece += stkData.get(i).getStock_piece();
                            totalSalesQty += stkData.get(i).getSales_qty();
                        }
                    }
                    stock_quantity = totalStockPiece - totalSalesQty;
                    model.setClosingStockOrder(stock_quantity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no stock rows the count stays 0, so any line with pieces or free goods is reset; an
        // empty line (0 < 0) is left alone.
        if (stock_quantity < (model.getQuantity() * model.getOrdConv()) + model.getFreeCount()) {
            model.setQuantity(0);
            model.setFreeCount(0);
            model.setTotalAmount(model.getQuantity() * model.getOrdConv()  * model.getPrice());
            holder.et_qty.setText(getQuantity(model.getQuantity()));
            holder.tv_free_value.setText(String.valueOf(model.getFreeCount()));
            holder.tv_total_amt.setText(String.valueOf(Constant.roundTwoDecimals(model.getTotalAmount())));
            holder.tv_unity_qty.setText(String.valueOf(model.getOrdConv()));
            onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(),
                    (productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition()), 20);
        }
        return stock_quantity;
    }

    /**
     * Applies a manually entered discount: with type "%" the stored percentage is applied to the
     * line value, otherwise the stored figure is taken as a flat amount. A discount not below the
     * line value is refused with a message and treated as 0. Tax and total are then worked out as
     * in updateSchemeData.
     */
    public void calculateDiscount(CategoryModel.ProductModel model, CartviewHolder holder) {
        double discAmt = 0;
        // Price times pieces without the zero-conversion guard: 2 cases of 1 at 50 is 100, and 10%
        // gives a discount of 10.
        double totalAmt = getActualPrice(model) * (model.getQuantity() * model.getOrdConv());
        if (model.getQuantity() > 0) {
            if (model.getDiscountType().equals("%")) {
                discAmt = model.getDiscountPercent();
                if (discAmt > 0)
                    discAmt = discAmt / 100 * totalAmt;
                else
                    discAmt = 0;

                if (totalAmt > discAmt) {
                    model.setDiscountAmt(Constant.roundTwoDecimals(discAmt));
                } else {
                    Toast.makeText(context, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                    discAmt = 0;
                }
            } else {
                discAmt = model.getDiscountPercent();
                if (totalAmt > discAmt)
                    model.setDiscountAmt(Constant.roundTwoDecimals(discAmt));
                else {
                    Toast.makeText(context, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                    discAmt = 0;
                }
            }
        }
        // Also runs for quantity 0, so an emptied line always ends with a zero discount.
        model.setDiscountAmt(Constant.roundTwoDecimals(discAmt));
        totalAmt = getActualPrice(model) * (model.getQuantity() * model.getOrdConv());
        double taxAmt = 0;
        try {
            taxAmt = model.getTaxPercent();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        model.setTaxPercent(taxAmt);

        double afterDiscAmt = totalAmt - discAmt;
        taxAmt = (taxAmt / 100) * (afterDiscAmt);
        taxAmt = (taxAmt > 0) ? taxAmt : 0;
        model.setTaxAmt(taxAmt);
        holder.tv_tax.setText(String.valueOf(Constant.roundTwoDecimals(taxAmt)));
        totalAmt = afterDiscAmt + taxAmt;
        totalAmt = Constant.roundTwoDecimals(totalAmt);
        totalAmt = (totalAmt > 0) ? totalAmt : 0;
        model.setTotalAmount(totalAmt);
        holder.tv_totalAmt.setText(String.valueOf(Constant.roundTwoDecimals(totalAmt)));
    }

    /**
     * Replaces each entry with the same code and matching price with the given object, then
     * redraws all rows. Entries with the same code but a different price stay as separate lines.
     */
    public void updateCurrentObject(CategoryModel.ProductModel currentObject) {
        for (int i = 0; i < productModelList.size(); i++) {
            if ((productModelList.get(i).getCode().equals(currentObject.getCode())) && validateProductPrice(currentObject, productModelList, i))
                productModelList.set(i, currentObject);
        }
        notifyDataSetChanged();
    }

    private Boolean validateProductPrice(CategoryModel.ProductModel currentObject, List<CategoryModel.ProductModel> productModelList, Integer i) {
        // The setup value Prod_Card equal to 1 compares MRP, any other value compares retailer
        // price; the lookup uses dbController, which a created row sets.
        if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1)
            return (currentObject.getMrpPrice() == productModelList.get(i).getMrpPrice());
        else
            return (currentObject.getRetailerPrice() == productModelList.get(i).getRetailerPrice());
    }

    public CategoryModel.ProductModel getProduct(int position) {
        return productModelList.get(position);
    }

    /**
     * When a new order is being entered, the price is chosen in this order: the product's retailer
     * rate, then the rate for the current stockist in the retailer rate map, then the distributor
     * map. After those comes the rate of a free-product retailer scheme whose threshold the piece
     * count reaches, and last the base price. When editing, only the base price is used.
     */
    public double getActualPrice(CategoryModel.ProductModel productUnits) {
        double get_price = 0;
                if(editOrder !=1){
            productUnits.getDistList();
            HashMap<String,Double> newDistList =productUnits.getNewDistList();
            HashMap<String, Double>  retRateList = productUnits.getRetRateList();
            List<CategoryModel.Scheme> retSchemeList = productUnits.getRetSchemeList();
            productUnits.getNewRetRateList();
            get_price = productUnits.getRetailerRate();
            if (get_price == 0) {
                try {
                    if(retRateList.get(stockistCode)!=null){
                        get_price = retRateList.get(stockistCode);
                    }else if(newDistList.get(stockistCode)!=null){
                        get_price = newDistList.get(stockistCode);
                    }
                    else if(retSchemeList!=null && retSchemeList.size()>0){
                        // The last matching free-product scheme sets the price, and every match
                        // clears the line's discount; with thresholds 6 and 12 and 12 pieces, the
                        // threshold-12 entry decides.
                        for(int j=0; j<retSchemeList.size();j++){
                            if(retSchemeList.get(j).getDiscountType().equalsIgnoreCase("FP") &&
                                    retSchemeList.get(j).getScheme()<=(productUnits.getQuantity()* productUnits.getOrdConv())){
                                get_price=retSchemeList.get(j).getDisc();
                                productUnits.setDiscountAmt(0);
                                productUnits.setDiscountPercent(0);

                            }

                        }
                        if (get_price <= 0) {
                            get_price = 0;
                        }

                    }

                } catch (Exception e) {
                    SanSalesApplication.printUsrLog("Error", e.getMessage());
                    e.printStackTrace();
                    get_price = 0;
                }
            }
            if (get_price == 0) {
                get_price = productUnits.getPrice();
            }
        }else {
            get_price = productUnits.getPrice();
        }
        return get_price;
    }
}
