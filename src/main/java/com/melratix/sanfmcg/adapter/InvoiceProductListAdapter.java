/*
 * Shows invoice products as RecyclerView rows, draws each product's price, quantity, free count,
 * discount, tax and total, and passes row taps to the OnProductClickListener with an integer
 * action code. Typing a quantity goes through TextWatcherQty.afterTextChanged, which checks stock,
 * stores the new quantity, reprices the row through updateSchemeData or calculateDiscount and then
 * reports UPDATE_TOTAL to the listener. Pricing in getActualPrice depends on superStockistCode, so
 * that code must be set through setSuperStockistCode before rows are tapped or edited. Two lists
 * are shared: categoryList is what is drawn, and orgCategoryList is the unfiltered source that the
 * category filter and the text filter both read from. The setters change rendering flags, and
 * those read by the view holder constructor take effect only for holders created afterwards.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.InvoiceOrderActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.StockBaseOrderModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements Filterable so a search box can call getFilter().filter(text); results replace the
 * shown rows while orgCategoryList keeps every product.
 */
public class InvoiceProductListAdapter extends RecyclerView.Adapter<InvoiceProductListAdapter.ProductItemViewHolder> implements Filterable {

    private static final String TAG = "InvoiceProductListAdapter";

    /**
     * The list being drawn. The filter methods clear and refill it in place, and filterList makes
     * it the very list the caller passed in, so the caller's list changes with every later filter.
     */
    private List<CategoryModel.ProductModel> categoryList;
    /**
     * Unfiltered source for filterListByCategory and the text filter. It starts empty and is
     * seeded from categoryList on the first category filter; getProductList returns it rather than
     * the shown rows.
     */
    private List<CategoryModel.ProductModel> orgCategoryList = new ArrayList<>();
    private OnProductClickListener onClickProductListener;
    /**
     * The code only compares these numeric flags with fixed values: screenType 2 turns on
     * per-distributor rates, retailer schemes and stock checks, and screenType 3 uses the plain
     * model price. filterType defaults to CONTAINS.
     */
    int screenType = 2, schemeBased = 0, schemeVisibility = 0, filterType = 1, editOrder = 0;
    /**
     * Mode flags that are tested against 1 (or against 0 for freeEditNd) during binding and
     * quantity edits.
     */
    int editRateVisible, prieditRateVisible, clOptionVisible, stockBaseOrder = 0, freeEditNd = 0;
    String superStockistCode, distributorlabel, supplierCode = "";
    /**
     * Text filter modes. Any filterType other than CONTAINS uses prefix matching.
     */
    public static final int CONTAINS = 1;
    int distBase=0;
    int product_rcpa=0;
    public static final int STARTS_WIDTH = 2;
    /**
     * Choices for the discount type spinner: position 0 is "%" and position 1 is the currency
     * symbol. The selection listener maps any position other than 0 to the stored type "Rs".
     */
    ArrayList<String> disTypeList = new ArrayList<>();
    /**
     * Action codes passed as the last argument of onClickProduct. The raw values 19 and 20 are
     * also sent for the decrease and increase buttons.
     */
    public static final int PRODUCT_TEMPLATE = 4;
    public static final int QTY_VALUE = 8;
    public static final int UOM = 9;
    public static final int DISCOUNT_PERCENT = 10;
    public static final int FREE_VALUE = 7;
    public static final int BATCH = 11;
    public static final int SCHEME_VIEW = 12;
    public static final int DISCOUNT_AMT = 13;
    String stockistId = "";
    /**
     * Sent after a typed quantity has been accepted or rejected, so the listener can recompute
     * invoice totals.
     */
    public static final int UPDATE_TOTAL = 30;

    /**
     * Read by the view holder constructor. "CB" also relabels the quantity as "Sale", so call
     * setClLabel before rows are first created.
     */
    String clLabel = "CL";
    String qtyLabel = "Qty :";
    int productRemarksNeed = 0;
    int stockBaseInvoice = 0;

    /**
     * Created in the constructor and used for getSetup lookups, some of them on every bind, for
     * example OfferMode_web and Prod_Card.
     */
    DBController dbController;
    public void setFreeEditNd(int freeEditNd) {
        this.freeEditNd = freeEditNd;
    }

    public void setProductRemarksNeed(int productRemarksNeed) {
        this.productRemarksNeed = productRemarksNeed;
    }

    public void setStockBaseInvoice(int stockBaseInvoice) {
        this.stockBaseInvoice = stockBaseInvoice;
    }

    public void setClLabel(String clLabel) {
        this.clLabel = clLabel;
    }

    /**
     * Keeps the passed list itself as categoryList rather than a copy. orgCategoryList is filled
     * later by filterListByCategory or filterList.
     */
    public InvoiceProductListAdapter(ArrayList<CategoryModel.ProductModel> categoryList, Context context, int screenType, OnProductClickListener onClickProductListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onClickProductListener = onClickProductListener;
        this.screenType = screenType;
        // Must be created before the getSetup calls that follow, because they read through it.
        dbController=new DBController(context);
        distBase = Constant.getInstance().getSetup("DistBased", 0,dbController);
        product_rcpa = Constant.getInstance().getSetup("Product_RCPA", 0,dbController);
        // This order decides the spinner positions that onBindViewHolder selects, where 0 means
        // percent and 1 means a flat amount.
        disTypeList.add("%");
        disTypeList.add(Constant.CURRENCY_SYMBOL);
    }

    /**
     * Read by price lookup, stock checks and isValidDistributorRate. It is null until this setter
     * runs.
     */
    public void setSuperStockistCode(String superStockistCode) {
        this.superStockistCode = superStockistCode;

    }

    public String getSuperStockistCode() {
        return superStockistCode;
    }

    /**
     * When set to 1, getActualPrice returns the model's own price, and the stock check rebuilds
     * closing stock from the product's stock records instead of using the stored value.
     */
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

    private Context context;

    /**
     * Every holder gets its own TextWatcherQty, which is attached once in the holder constructor;
     * onBindViewHolder only moves that watcher to the current position.
     */
    @NonNull
    @Override
    public ProductItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_order, parent, false);
        return new ProductItemViewHolder(view, new TextWatcherQty());
    }

    /**
     * Fills a row from the model and wires its buttons. Every click handler reads the product
     * again by adapter position at click time, so it acts on whatever the row shows then, not on
     * the captured model.
     */
    @Override
    public void onBindViewHolder(@NonNull ProductItemViewHolder holder, int position) {
        CategoryModel.ProductModel productModel = categoryList.get(position);

        // Runs the shared ProgressDialog.cancel on every bind, so a pending progress indicator is
        // dismissed once rows are drawn.
        ProgressDialog.cancel();

        holder.tv_product_name.setText(productModel.getName());

        holder.tv_qty_pack.setText(productModel.getProductUnitName());
        // Must run before et_qty_value.setText below. That setText fires afterTextChanged, and the
        // watcher has to read this row's model, where the quantity already equals the text and so
        // is ignored.
        holder.twQty.bindPosition(position, holder);
        holder.tv_free_value.setText(productModel.getFreeCount()+"");
        productModel.getFree_product_name();
        if (productModel.getFree_product_name() != null && !productModel.getFree_product_name().isEmpty()) {
            holder.tv_free_pro_name.setVisibility(View.VISIBLE);
            // The free product label stays visible either way, but its text is only replaced when
            // the free product differs from the product itself.
            if (!productModel.getName().equals(productModel.getFree_product_name()))
                holder.tv_free_pro_name.setText(productModel.getFree_product_name());
        } else {
            holder.tv_free_pro_name.setVisibility(View.GONE);
        }


        // A literal "null" string is treated the same as no image. Otherwise Glide loads
        // BASE_PRODUCT_IMG plus the relative path and shows the placeholder until the image
        // arrives.
        if (productModel.getImgUrl() != null && (!productModel.getImgUrl().isEmpty() && !productModel.getImgUrl().equals("null"))) {
            try {
                Glide.with(holder.iv_product_img)
                        .load(ApiClient.BASE_PRODUCT_IMG + productModel.getImgUrl())
                        .placeholder(R.drawable.product_place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_product_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.iv_product_img.setImageResource( R.drawable.product_place_holder);
        }

        // getQuantity turns 0 into an empty field, so the hint shows instead of "0".
        holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));

        // Manual discount mode on screenType 2 works out the discount, tax and total from the
        // model's discount fields before the price text is set.
        if (schemeVisibility == 1 && schemeBased == 0 && screenType == 2) {
            calculateDiscount(productModel, holder);
        }
        // This currency-formatted price can later be replaced by a plain number when
        // updateSchemeData runs at the end of binding.
        holder.tv_product_price.setText(Constant.CURRENCY_SYMBOL + " " + Constant.getTwoDecimalValue(getActualPrice(productModel)));
        holder.tv_unity_qty.setText(productModel.getOrdConv() + "");

        holder.tv_quantity_value.setText(productModel.getQuantity() + "");

        holder.tv_total_amt.setText("" + Constant.roundTwoDecimals(productModel.getTotalAmount()));

        holder.tv_qty_pack.setVisibility(View.VISIBLE);

        // Opens unit selection (UOM). It only fires once a distributor is chosen, because
        // isValidDistributorRate shows a toast and blocks the tap otherwise.
        holder.tv_qty_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidDistributorRate()) {
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                            categoryList.get(holder.getAdapterPosition()),
                            categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                            categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), UOM);
                }
            }
        });

        // Price editing is hidden on screenType 2 when getFPCount finds a fixed-price retailer
        // scheme, because that scheme already sets the price.
        if (screenType == 2 && getFPCount(productModel)) {
            holder.ib_edit_price.setVisibility(View.GONE);
        } else {
            holder.ib_edit_price.setVisibility(View.VISIBLE);
        }

        // Stock-based invoices show current stock, in red when it is exactly 0 and in green
        // otherwise.
        if (stockBaseInvoice == 1) {
            holder.tv_stock_order.setVisibility(View.VISIBLE);
            if (productModel.getInstock() == 0) {
                holder.tv_stock_order.setTextColor(context.getColor(R.color.red));
                holder.tv_stock_order.setText("Instock : " + productModel.getInstock());
            } else{
                holder.tv_stock_order.setTextColor(context.getColor(R.color.green));
                holder.tv_stock_order.setText("Instock : " + productModel.getInstock());
            }

        } else {
            holder.tv_stock_order.setVisibility(View.GONE);
        }

        // A row flagged with borderNeed is outlined for 3000 ms. The Runnable then restores the
        // plain background and clears the flag, so later binds draw the row plain.
        if(productModel.getBorderNeed()==1){
            holder.root_layout.setBackground(context.getDrawable(R.drawable.border_background));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.root_layout.setBackground(context.getDrawable(R.drawable.shape_white));
                    productModel.setBorderNeed(0);
                }
            }, 3000);
        }else{
            holder.root_layout.setBackground(context.getDrawable(R.drawable.shape_white));
        }

        holder.ib_edit_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickProductListener.onClickProductPriceEdit(holder.getAdapterPosition(),
                        categoryList.get(holder.getAdapterPosition()),
                        categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                        categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition());
            }
        });

        // Free-quantity editing is offered only when freeEditNd is nonzero and the OfferMode_web
        // setup is not 1; that setup is queried from the database on every bind.
        if (freeEditNd != 0 && Constant.getInstance().getSetup("OfferMode_web", 0,dbController) != 1) {
            holder.ib_edit_free.setVisibility(View.VISIBLE);
        } else {
            holder.ib_edit_free.setVisibility(View.GONE);
        }

        holder.ib_edit_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickProductListener.onClickProductFreeEdit(holder.getAdapterPosition(),
                        categoryList.get(holder.getAdapterPosition()),
                        categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                        categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition());
            }
        });


        // The competitor button is always hidden here, although its click handler is still
        // attached.
        holder.ib_competitor.setVisibility(View.GONE);

        holder.ib_competitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickProductListener.onClickCompetitorDet(holder.getAdapterPosition(),
                        categoryList.get(holder.getAdapterPosition()),
                        categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                        categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition());
            }
        });


        // Batch selection is only offered for products that need batches and have stock above 0.
        if (productModel.getBatchNeed() == 1 && productModel.getInstock()>0) {
            holder.ib_edit_batch.setVisibility(View.VISIBLE);
            holder.ib_edit_batch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isValidDistributorRate()) {
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                categoryList.get(holder.getAdapterPosition()),
                                categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), BATCH);
                    }
                }
            });

        } else {
            holder.ib_edit_batch.setVisibility(View.GONE);
        }


        holder.tv_tax_percent.setText(String.valueOf(productModel.getTaxPercent()) + " %");
        holder.tv_tax_amt_value.setText(String.valueOf(Constant.roundTwoDecimals2(productModel.getTaxAmt())));
        double discountPer = productModel.getDiscountPercent();
        holder.tv_dis_percent.setText(String.valueOf(Constant.roundTwoDecimals(discountPer)));
        if (discountPer > 0) {
            Constant.roundTwoDecimals(productModel.getTotalAmount());
        }
        holder.tv_dis_amt_value.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getDiscountAmt())));
        holder.ib_select_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidDistributorRate()) {
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                            categoryList.get(holder.getAdapterPosition()),
                            categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                            categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), QTY_VALUE);
                }
            }
        });
        // The decrease button subtracts 1 from the model captured at bind, never going below 0.
        // For example 1 becomes 0, the field is cleared, and the watcher sees 0 equal to the
        // stored quantity and so does nothing. The listener then gets code 19.
        holder.ib_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidDistributorRate()) {
                    try {
                        CategoryModel.ProductModel model = categoryList.get(holder.getAbsoluteAdapterPosition());
                        int qty = productModel.getQuantity() - 1;
                        qty = Math.max(qty, 0);
                        productModel.setQuantity(qty);
                        holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                model,
                                model.getCategoryPosition(),
                                model.getCurrentItemPosition(), 19);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The increase button does not change the quantity here; it only sends code 20 for the
        // listener to handle.
        holder.ib_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidDistributorRate()) {
                    try {
                        CategoryModel.ProductModel productModel = categoryList.get(holder.getAbsoluteAdapterPosition());
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                productModel,
                                productModel.getCategoryPosition(),
                                productModel.getCurrentItemPosition(), 20);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Remarks are shown only when productRemarksNeed is nonzero, and the add-template tap
        // sends PRODUCT_TEMPLATE.
        if (productRemarksNeed == 0) {
            holder.ll_remarks.setVisibility(View.GONE);
        } else {
            holder.ll_remarks.setVisibility(View.VISIBLE);
            holder.tv_template.setText(String.valueOf(productModel.getTemplateNames()));
            holder.tv_add_template.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        CategoryModel.ProductModel productModel = categoryList.get(holder.getAbsoluteAdapterPosition());
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                productModel,
                                productModel.getCategoryPosition(),
                                productModel.getCurrentItemPosition(), PRODUCT_TEMPLATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        holder.ll_tax_root.setVisibility(View.VISIBLE);
        // With schemes visible, the rows differ by mode. In scheme-based mode (1) the free and
        // discount values come from the schemes and are read-only. Otherwise the user edits them
        // and picks the discount type.
        if (schemeVisibility == 1) {
            holder.ll_discount.setVisibility(View.VISIBLE);
            holder.ll_discount_amt.setVisibility(View.VISIBLE);
            // Removing the input background and hiding the type selector marks the free and
            // discount values as computed rather than editable.
            if (schemeBased == 1) {
                holder.tv_dis_percent.setBackground(null);
                holder.tv_free_value.setBackground(null);
                holder.ll_dis_selection.setVisibility(View.GONE);
                // The scheme viewer appears if the product has schemes, or on screenType 2 if it
                // has retailer schemes. getSchemeList is expected to be non-null here.
                if (categoryList.get(holder.getAdapterPosition()).getSchemeList().size() > 0 ||
                        ((screenType == 2) && categoryList.get(holder.getAdapterPosition()).getRetSchemeList() != null && categoryList.get(holder.getAdapterPosition()).getRetSchemeList().size() > 0)) {
                    holder.ib_scheme_view.setVisibility(View.VISIBLE);
                    holder.ib_scheme_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                    categoryList.get(holder.getAdapterPosition()),
                                    categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                    categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), SCHEME_VIEW);
                        }
                    });
                } else {
                    holder.ib_scheme_view.setVisibility(View.GONE);
                }
            } else {
                // The discount type selector is shown only on screenType 2, but free and discount
                // values can be tapped to edit on any screen.
                if (screenType == 2)
                {
                    holder.ll_dis_selection.setVisibility(View.VISIBLE);
                }else{
                    holder.ll_dis_selection.setVisibility(View.GONE);
                }
                holder.tv_free_value.setBackground(context.getDrawable(R.drawable.shape_input));
                holder.tv_dis_percent.setBackground(context.getDrawable(R.drawable.shape_input));
                holder.tv_free_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isValidDistributorRate()) {
                            onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                    categoryList.get(holder.getAdapterPosition()),
                                    categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                    categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), FREE_VALUE);
                        }
                    }
                });
                holder.tv_dis_percent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isValidDistributorRate()) {
                            onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                    categoryList.get(holder.getAdapterPosition()),
                                    categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                    categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), DISCOUNT_PERCENT);
                        }
                    }
                });
                // Created fresh on each bind and shared by the touch and selection listeners.
                // setAdapter and setSelection also fire onItemSelected, and this flag lets only
                // user-touched selections change the model.
                AtomicBoolean isUserInteraction = new AtomicBoolean(false);
                ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_spinner_dis_item, disTypeList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.dis_type_filter.setAdapter(adapter);
                // An empty type is stored as "%". No selection call is needed because the new
                // spinner adapter starts at position 0, which is "%".
                if (productModel.getDiscountType().equals("")) {
                    productModel.setDiscountType("%");
                } else {
                    if (productModel.getDiscountType().equals("%")) {
                        holder.dis_type_filter.setSelection(0, false);
                    } else {
                        holder.dis_type_filter.setSelection(1, false);
                    }
                }

                // Only react to selections the user made by touching the spinner
                holder.dis_type_filter.setOnTouchListener((view, motionEvent) -> {
                    isUserInteraction.set(true);
                    return false;
                });

                holder.dis_type_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                        if (isUserInteraction.get()) {
                            if (pos == 0) {
                                productModel.setDiscountType("%");
                            } else {
                                // Stores "Rs" rather than the currency symbol. calculateDiscount
                                // treats any type other than "%" as a flat amount.
                                productModel.setDiscountType("Rs");
                            }
                            // Only reprices (DISCOUNT_AMT) when a discount already exists;
                            // changing the type with no discount just records the type.
                            if (productModel.getDiscountAmt() > 0 || productModel.getDiscountPercent() > 0) {
                                int position = holder.getAdapterPosition();
                                if (position != RecyclerView.NO_POSITION) {
                                    onClickProductListener.onClickProduct(position,
                                            categoryList.get(position),
                                            categoryList.get(position).getCategoryPosition(),
                                            categoryList.get(position).getCurrentItemPosition(),
                                            DISCOUNT_AMT
                                    );
                                }
                            }
                            // Cleared after each handled selection, so the next programmatic
                            // selection on this row is ignored until the user touches the spinner
                            // again.
                            isUserInteraction.set(false);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        } else {
            // With schemes hidden, the free, discount and type rows are all removed, and only tax
            // and total remain.
            holder.ll_free.setVisibility(View.GONE);
            holder.ll_discount.setVisibility(View.GONE);
            holder.ll_discount_amt.setVisibility(View.GONE);
            holder.ll_dis_selection.setVisibility(View.GONE);
        }
        // When free editing is off, the scheme pick, free count, discount, tax and total are
        // recomputed on every bind, which can replace the values drawn above.
        if(freeEditNd==0){
            updateSchemeData(categoryList.get(holder.getAbsoluteAdapterPosition()), holder);
        }
    }

    /**
     * Positive quantities are shown as digits, and 0 or negative ones as empty text. For example 3
     * gives "3" and 0 gives "".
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
     * Takes the given list as the shown list and a copy of it as the new source, then narrows the
     * shown rows to the first item's category. For example, if the first item has catid 5, only
     * catid 5 rows remain while the source keeps every category. An empty list skips the
     * narrowing.
     */
    public void filterList(ArrayList<CategoryModel.ProductModel> filteredList) {
        categoryList = filteredList;
        orgCategoryList = new ArrayList<>(filteredList);
        try {
            if (filteredList.size() > 0)
                filterListByCategory(filteredList.get(0).getCatid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the shown rows from the source. If the source is still empty, it is first seeded
     * from the current rows, and this must happen before clear(), which would otherwise wipe the
     * only copy. Integer.equals compares by value, and products with a null catid are never shown.
     */
    public void filterListByCategory(Integer catId) {
        if (orgCategoryList.size() == 0) {
            orgCategoryList.addAll(categoryList);
        }
        categoryList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getCatid() != null && orgCategoryList.get(i).getCatid().equals(catId)) {
                categoryList.add(orgCategoryList.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filterProducts;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread.
     * Matching ignores case; for example "soap" matches "Bath Soap" under CONTAINS but not under
     * prefix matching.
     */
    private final Filter filterProducts = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence input) {

            FilterResults filterResults = new FilterResults();
            // Empty input returns the whole source list object itself, so publishResults copies
            // every product back into the shown list.
            if (input.length() == 0) {
                filterResults.count = orgCategoryList.size();
                filterResults.values = orgCategoryList;
            } else {
                String string = input.toString().toLowerCase();
                List<CategoryModel.ProductModel> filteredList = new ArrayList<>();
                for (CategoryModel.ProductModel model : orgCategoryList) {
                    if (filterType == CONTAINS) {
                        if (model.getName().toLowerCase().contains(string)) {
                            filteredList.add(model);
                        }
                    } else {
                        if (model.getName().toLowerCase().startsWith(string)) {
                            filteredList.add(model);
                        }
                    }
                }
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills the shown list in place rather than swapping it, so the list
            // object that filterList adopted stays the one being drawn.
            categoryList.clear();
            categoryList.addAll((ArrayList<CategoryModel.ProductModel>) results.values);
            notifyDataSetChanged();
        }
    };


    /**
     * Replaces every shown row whose code equals the given product's code, but only when
     * validateProductPrice finds the price unchanged; a row with a different price keeps its old
     * object. The whole list is then redrawn.
     */
    public void updateCurrentObject(CategoryModel.ProductModel productModel) {
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).getCode().equals(productModel.getCode())) {
                if (validateProductPrice(productModel, categoryList, i)) {
                    categoryList.set(i, productModel);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * With the Prod_Card setup at 1, the MRP values are compared with equals; otherwise the
     * retailer prices are compared with ==. The setup is read from the database on every call.
     */
    private Boolean validateProductPrice(CategoryModel.ProductModel productModel, List<CategoryModel.ProductModel> categoryList, Integer position) {
        if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1) {
            return productModel.getMrpPrice().equals(categoryList.get(position).getMrpPrice());
        } else {
            return productModel.getRetailerPrice() == categoryList.get(position).getRetailerPrice();
        }
    }

    public List<CategoryModel.ProductModel> getProductList() {
        return orgCategoryList;
    }

    public CategoryModel.ProductModel getProduct(int position) {
        return categoryList.get(position);
    }

    /**
     * One watcher per view holder. bindPosition points it at the row currently shown, and
     * afterTextChanged reads categoryList at that position each time.
     */
    public class TextWatcherQty implements TextWatcher {
        private int position;
        private int type;
        ProductItemViewHolder holder;

        private void bindPosition(int position, ProductItemViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Parses the typed quantity and acts only if it differs from the stored one. On screenType
         * 2 with stock-based ordering it accepts the value only if the ordered pieces plus free
         * pieces fit the distributor's stock. On other screens it always accepts the value, warns
         * on low stock, recalculates batches and schemes, and reports UPDATE_TOTAL.
         */
        @Override
        public void afterTextChanged(Editable s) {
            try {
                SanSalesApplication.printUsrLog(TAG, "afterTextChanged: s.toString() " + s.toString());
                CategoryModel.ProductModel productModel = categoryList.get(position);
                int currentQty = 0;
                try {
                    // Empty text counts as 0. Text that is not a number, such as "abc", is logged
                    // and also leaves 0; "12" gives 12.
                    currentQty = !s.toString().equals("") ? Integer.parseInt(s.toString()) : 0;
                } catch (NumberFormatException ex) {
                    SanSalesApplication.printUsrLog("dvgtu", "fg " + ex.getMessage());
                    ex.printStackTrace();
                }

                // The check that makes the watcher ignore onBindViewHolder's setText, which writes
                // the quantity already stored.
                if (productModel.getQuantity() != currentQty) {
                    int ordCoe = productModel.getOrdConv();
                    if (screenType == 2 && stockBaseOrder == 1) {
                        int stock_piece = 0;
                        // A new order uses the stored closing stock. An edited order rebuilds it
                        // from the stock records that match both superStockistCode and the product
                        // id, as the sum of stock pieces minus the sum of sales quantities. For
                        // example, records of 50/10 and 30/5 give 65.
                        if (editOrder == 0) {
                            stock_piece = productModel.getClosingStockOrder();
                        } else {
                            List<StockBaseOrderModel> stockBaseOrderModels = productModel.getStockBaseOrderModels();
                            if (stockBaseOrderModels != null && stockBaseOrderModels.size() > 0) {
                                try {
                                    int stkPiece = 0;
                                    int salesQty = 0;
                                    for (int i = 0; i < stockBaseOrderModels.size(); i++) {
                                        if (superStockistCode.equals(stockBaseOrderModels.get(i).getStk_code()) && productModel.getId().equals(stockBaseOrderModels.get(i).getStock_product_code())) {
                                            stkPiece = stkPiece + stockBaseOrderModels.get(i).getStock_piece();
                                            salesQty = salesQty + stockBaseOrderModels.get(i).getSales_qty();
                                        }
                                    }
                                    productModel.setClosingStockOrder(stkPiece - salesQty);

                                } catch (Exception sc) {
                                    sc.printStackTrace();
                                }
                            }
                            // getStockPiece works out the same figure again and returns it. If the
                            // stored order already exceeds it, getStockPiece also zeroes quantity
                            // and free count and sends code 20.
                            stock_piece = getStockPiece(productModel, holder);
                        }
                        // For example, conversion 12, quantity 3 and free 2 need 38 pieces, which
                        // passes with stock 40; quantity 4 needs 50 and is rejected.
                        if (isValidlist(ordCoe, currentQty, stock_piece, productModel.getFreeCount())) {
                            productModel.setQuantity(currentQty);
                            onClickProductListener.onClickProduct(position, productModel, productModel.getCategoryPosition(), productModel.getCurrentItemPosition(), UPDATE_TOTAL);
                        } else {
                            // The message depends on the cause: no distributor chosen, a stock of
                            // exactly 0, or otherwise an order larger than the stock.
                            if (superStockistCode.isEmpty()) {
                                Toast.makeText(context, "Select " + distributorlabel, Toast.LENGTH_SHORT).show();
                            } else {
                                if (stock_piece == 0) {
                                    Toast.makeText(context, "No stock for this product", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Clearing the field fires this watcher again with 0. The stored
                            // quantity was left unchanged, so a nonzero value goes through the
                            // stock check once more.
                            holder.et_qty_value.setText("");
                        }
                        if(freeEditNd == 0) {
                            updateSchemeData(productModel, holder);
                        }
                    } else {
                        // For stock-based invoices, ordering more pieces than are in stock is
                        // still accepted: the row is outlined and a "Low stock" toast is shown.
                        // For example, stock 20 with conversion 6 and quantity 4 needs 24 pieces.
                        // A quantity of 0 keeps the plain background.
                        if((productModel.getInstock()<productModel.getOrdConv() * currentQty)&& stockBaseInvoice !=0){
                            InvoiceOrderActivity.batchCalculation(productModel);
                            productModel.setQuantity(currentQty);
                            if(currentQty==0){
                                holder.root_layout.setBackground(context.getDrawable(R.drawable.shape_white));
                            }else{holder.root_layout.setBackground(context.getDrawable(R.drawable.border_background));}
                            Toast.makeText(context, "Low stock", Toast.LENGTH_SHORT).show();
                        }else{
                            productModel.setQuantity(currentQty);
                            holder.tv_quantity_value.setText(String.valueOf(currentQty));
                            holder.root_layout.setBackground(context.getDrawable(R.drawable.shape_white));
                            InvoiceOrderActivity.batchCalculation(productModel);
                        }
                        // Scheme recalculation needs a distributor. Without one,
                        // isValidDistributorRate shows its toast and the row keeps its old scheme
                        // values, but UPDATE_TOTAL is still sent.
                        if (productModel != null && isValidDistributorRate()) {
                            updateSchemeData(productModel, holder);
                        }
                        onClickProductListener.onClickProduct(position, productModel, productModel.getCategoryPosition(), productModel.getCurrentItemPosition(), UPDATE_TOTAL);
                    }
                }else{
                    holder.root_layout.setBackground(context.getDrawable(R.drawable.shape_white));
                }
            } catch (Exception ex) {
                SanSalesApplication.printUsrLog("dvgtu", "fg " + ex.getMessage());
                ex.printStackTrace();

            }
        }
    }

    /**
     * Looks up every row view once and attaches the quantity watcher once. The CL and "Sale"
     * labels are fixed here from clOptionVisible and clLabel when the holder is created, not on
     * bind.
     */
    class ProductItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name, tv_free_value, tv_product_price, tv_quantity_value, tv_total_amt, tv_unity_qty, tv_dis_percent, tv_dis_amt_value,
                tv_tax_percent, tv_tax_amt_value, tv_qty_pack, tv_free_pro_name, tv_stock_order, tv_cl_label, tv_add_template, tv_template, tv_qty_label;
        ImageButton ib_edit_price, ib_edit_free, ib_scheme_view, ib_decrease, ib_increase, ib_select_quantity, ib_competitor, ib_edit_batch;
        LinearLayout ll_free, ll_discount_root, ll_tax_root, ll_root_cl, ll_dis_selection, ll_remarks,root_layout;
        LinearLayout ll_discount, ll_discount_amt;
        EditText et_qty_value;
        EditText et_cl_option;
        TextWatcherQty twQty;
        ImageView iv_product_img;
        Spinner dis_type_filter;

        /**
         * Adding the watcher here, not in onBindViewHolder, keeps exactly one watcher per field
         * even though holders are reused.
         */
        ProductItemViewHolder(@NonNull View itemView, TextWatcherQty twQty) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            et_qty_value = itemView.findViewById(R.id.tv_qty_value);
            ll_free = itemView.findViewById(R.id.ll_free);
            tv_free_value = itemView.findViewById(R.id.tv_free_value);
            tv_free_pro_name = itemView.findViewById(R.id.tv_free_pro_name);
            tv_product_price = itemView.findViewById(R.id.tv_product_price);
            tv_quantity_value = itemView.findViewById(R.id.tv_quantity_value);
            tv_total_amt = itemView.findViewById(R.id.tv_total_amt);
            dis_type_filter = itemView.findViewById(R.id.dis_type_filter);
            tv_qty_pack = itemView.findViewById(R.id.tv_qty_pack);
            ib_edit_price = itemView.findViewById(R.id.ib_edit_price);
            ib_edit_free = itemView.findViewById(R.id.ib_edit_free);
            tv_unity_qty = itemView.findViewById(R.id.tv_unity_qty);
            ll_discount_root = itemView.findViewById(R.id.ll_discount_root);
            tv_dis_percent = itemView.findViewById(R.id.tv_dis_value);
            tv_dis_amt_value = itemView.findViewById(R.id.tv_dis_amt_value);
            ll_tax_root = itemView.findViewById(R.id.ll_tax_root);
            tv_tax_percent = itemView.findViewById(R.id.tv_tax_value);
            tv_tax_amt_value = itemView.findViewById(R.id.tv_tax_amt_value);
            ll_root_cl = itemView.findViewById(R.id.ll_root_cl);
            et_cl_option = itemView.findViewById(R.id.et_cl_option);
            iv_product_img = itemView.findViewById(R.id.iv_product_img);
            ll_discount = itemView.findViewById(R.id.ll_discount);
            ll_discount_amt = itemView.findViewById(R.id.ll_discount_amt);
            ll_dis_selection = itemView.findViewById(R.id.ll_dis_selection);
            tv_stock_order = itemView.findViewById(R.id.tv_stock_order);
            ib_scheme_view = itemView.findViewById(R.id.ib_scheme_view);
            ib_decrease = itemView.findViewById(R.id.ib_decrease);
            ib_increase = itemView.findViewById(R.id.ib_increase);
            ib_select_quantity = itemView.findViewById(R.id.ib_select_quantity);
            tv_cl_label = itemView.findViewById(R.id.tv_cl_label);
            ll_remarks = itemView.findViewById(R.id.ll_remarks);
            tv_add_template = itemView.findViewById(R.id.tv_add_template);
            tv_template = itemView.findViewById(R.id.tv_template);
            tv_qty_label = itemView.findViewById(R.id.tv_qty_label);
            ib_competitor = itemView.findViewById(R.id.ib_competitor);
            ib_edit_batch = itemView.findViewById(R.id.ib_edit_batch);
            root_layout = itemView.findViewById(R.id.root_layout);
            this.twQty = twQty;
            et_qty_value.addTextChangedListener(twQty);
            if (clOptionVisible == 1) {
                tv_cl_label.setText(clLabel + " QTY : ");
            }
            if (clLabel.equals("CB")) {
                tv_qty_label.setText(" Sale : ");
            }

        }
    }

    /**
     * Returns the pieces still available at the selected distributor, which is 0 when the product
     * has no stock records. If the stored order plus free pieces exceed that amount, the row is
     * reset to zero quantity and free, redrawn, and reported with code 20. For example, stock 65
     * against quantity 6 at conversion 12 (72 pieces) is reset.
     */
    public int getStockPiece(CategoryModel.ProductModel productModel, ProductItemViewHolder holder) {
        int stockPicecs = 0;
        List<StockBaseOrderModel> stockBaseOrderModels = productModel.getStockBaseOrderModels();
        if (stockBaseOrderModels != null && stockBaseOrderModels.size() > 0) {
            try {
                int stkPiece = 0;
                int salesQty = 0;
                for (int i = 0; i < stockBaseOrderModels.size(); i++) {
                    if (superStockistCode.equals(stockBaseOrderModels.get(i).getStk_code()) && productModel.getId().equals(stockBaseOrderModels.get(i).getStock_product_code())) {
                        stkPiece = stkPiece + stockBaseOrderModels.get(i).getStock_piece();
                        salesQty = salesQty + stockBaseOrderModels.get(i).getSales_qty();
                    }
                }
                stockPicecs = stkPiece - salesQty;
                productModel.setClosingStockOrder(stockPicecs);

            } catch (Exception sc) {
                sc.printStackTrace();
            }
        }

        if (stockPicecs < (productModel.getQuantity() * productModel.getOrdConv()) + productModel.getFreeCount()) {
            productModel.setQuantity(0);
            productModel.setFreeCount(0);
            // The quantity was just set to 0, so the stored total becomes 0.
            productModel.setTotalAmount(productModel.getQuantity() * productModel.getOrdConv() * productModel.getPrice());
            holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
            holder.tv_quantity_value.setText(String.valueOf(productModel.getQuantity()));
            holder.tv_free_value.setText(String.valueOf(productModel.getFreeCount()));
            holder.tv_total_amt.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getTotalAmount())));
            holder.tv_unity_qty.setText(String.valueOf(productModel.getOrdConv()));
            onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                    categoryList.get(holder.getAdapterPosition()),
                    categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                    categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), 20);
        }
        return stockPicecs;
    }

    /**
     * Picks the unit price. An edited order or screenType 3 uses the model price. On screenType 2
     * the order of preference is the retailer rate for the selected distributor, then the
     * distributor rate, then a fixed-price ("FP") retailer scheme whose threshold the ordered
     * pieces reach. A zero result, or no match, falls back to the model price.
     */
    public double getActualPrice(CategoryModel.ProductModel productModel) {
        double price = 0;
        if (editOrder == 1 || screenType == 3) {
            price = productModel.getPrice();
        } else {
            productModel.getDistList();
            HashMap<String, Double> newDistList = productModel.getNewDistList();
            HashMap<String, Double> retRateList = productModel.getRetRateList();
            List<CategoryModel.Scheme> retschemeList = productModel.getRetSchemeList();
            // Missing rate maps throw here; the exception is logged, the price stays 0, and the
            // model price is used instead.
            try {

                if (screenType == 2 && retRateList.get(superStockistCode) != null) {
                    price = retRateList.get(superStockistCode);

                } else if(screenType == 2 && newDistList.get(superStockistCode) != null) {
                        price = newDistList.get(superStockistCode);

                }else if (screenType == 2 && retschemeList!=null && retschemeList.size()>0) {
                    double freePrice = 0.0;
                    for (int j = 0; j < retschemeList.size(); j++) {
                        // The last qualifying FP scheme in list order wins, and qualifying also
                        // clears the model's discount amount and percent. For example, with
                        // thresholds 10 then 50 and 60 ordered pieces, both qualify and the second
                        // scheme's price is used.
                        if (retschemeList.get(j).getDiscountType().equalsIgnoreCase("FP") && retschemeList.get(j).getScheme() <= (productModel.getQuantity()*productModel.getOrdConv())){
                            freePrice = retschemeList.get(j).getDisc();
                            productModel.setDiscountAmt(0);
                            productModel.setDiscountPercent(0);
                        }
                    }
                    if (freePrice > 0.0) {
                        price = freePrice;
                    } else {
                        price = 0.0;
                    }
                }

            } catch (Exception e) {
                SanSalesApplication.printUsrLog("Error", e.getMessage());
                e.printStackTrace();
            }
            if (price == 0) {
                price = productModel.getPrice();
            }
        }
        return price;
    }



    /**
     * Reprices a row. Manual discount mode is handed to calculateDiscount. In scheme-based mode
     * the best scheme is chosen and gives the free count and discount. Tax is then applied to the
     * amount after discount, and the model and row views are updated together.
     */
    private void updateSchemeData(CategoryModel.ProductModel productModel, ProductItemViewHolder holder) {
        int freeCount = 0;
        int selectedScheme = 0;
        String selectedSchemeFreePkg = "";
        double discount = 0;
        String disType = "%";
        double disTotal = 0;
        double taxAmount = 0, taxPercent = 0;
        double disValue = 0;
        CategoryModel.Scheme bestScheme = null;
        List<CategoryModel.Scheme> schemeList = productModel.getSchemeList();
        // actualQty treats a conversion of 0 as 1, but amt below uses the raw conversion, so with
        // conversion 0 the amount is 0 even when actualQty is not.
        int actualQty = productModel.getQuantity() * (productModel.getOrdConv() == 0 ? 1 : productModel.getOrdConv());
        double price = getActualPrice(productModel);
        double amt = price * (productModel.getQuantity() * productModel.getOrdConv());
        if (schemeVisibility == 1 && schemeBased == 0) {
            calculateDiscount(productModel, holder);
        } else {
            if (schemeVisibility == 1 && schemeBased == 1) {
                int qty = 0;
                // Value schemes ("V") qualify when their threshold is at most the amount, and the
                // last qualifying one wins. Quantity schemes keep the highest threshold not above
                // actualQty. For example, thresholds 10, 24 and 48 with 30 pieces pick 24. A value
                // scheme does not raise qty, so a later quantity scheme can replace it.
                for (CategoryModel.Scheme scheme : schemeList) {
                    if (scheme.getScheme() != 0 ) {
                        if(scheme.getSchemeType().equals("V")){
                            if(scheme.getScheme() <= amt){
                                bestScheme = scheme;
                            }
                        }else{
                            if (qty <= scheme.getScheme() && scheme.getScheme() <= actualQty) {
                                qty = scheme.getScheme();
                                bestScheme = scheme;
                            }
                        }
                    }
                }
                // Retailer schemes continue the same comparison using the running qty, so one can
                // replace a product scheme with an equal or higher threshold.
                if (screenType == 2) {
                    List<CategoryModel.Scheme> retschemeList = productModel.getRetSchemeList();
                    if (retschemeList != null) {
                        for (CategoryModel.Scheme scheme : retschemeList) {
                            if (scheme.getScheme() != 0) {
                                if (qty <= scheme.getScheme() && scheme.getScheme() <= actualQty) {
                                    qty = scheme.getScheme();
                                    bestScheme = scheme;
                                }
                            }
                        }
                    }
                }
                // A scheme's empty discount type counts as "%". The free product code comes from
                // the scheme's offered product, or from its product code when none is offered.
                if (bestScheme != null) {
                    disType = bestScheme.getDiscountType();
                    if (disType.equals("")) {
                        disType = "%";
                    }
                    selectedScheme = bestScheme.getScheme();
                    selectedSchemeFreePkg = bestScheme.getPkg();
                    freeCount = bestScheme.getFq();
                    if (bestScheme.getOffProd() != null && !bestScheme.getOffProd().equals("")) {
                        productModel.setFreeP_Code(bestScheme.getOffProd());
                    } else {
                        productModel.setFreeP_Code(bestScheme.getPCode());
                    }
                }
                // Free count is the number of scheme multiples times the scheme's free quantity.
                // For example, 30 pieces against threshold 24 with free quantity 4 gives 1.25×4=5
                // free, or 1×4=4 when pkg is "Y", which counts whole multiples only; value schemes
                // always use whole multiples of the amount.
                if (price > 0 && bestScheme != null) {
                    double freeCoun = 0.0;
                    if(bestScheme.getSchemeType().equals("V")){
                        freeCoun = (int)(amt/bestScheme.getScheme());
                    }else {
                        freeCoun = (double) actualQty / bestScheme.getScheme();
                        if (selectedSchemeFreePkg.equals("Y")) {
                            freeCoun = (int) freeCoun;
                        }
                    }
                    freeCount = (int) (freeCoun * bestScheme.getFq());
                }
            } else if (schemeVisibility == 1) {
                freeCount = productModel.getFreeCount();
            }
            productModel.setSelectedScheme(selectedScheme);
            productModel.setSelectedOffProCode(productModel.getUnitCode());
            productModel.setSelectedOffProName(productModel.getProductUnitName());
            productModel.setSelectedOffProUnit(String.valueOf(productModel.getOrdConv()));
            productModel.setFreeCount(freeCount);
            holder.tv_free_value.setText(String.valueOf(freeCount));

            // Shows the first nonempty offered-product name from the scheme list whenever there is
            // a free count. When a best scheme exists, the block below then replaces that label
            // with the best scheme's own name.
            for (int i = 0; schemeList.size() > i; i++) {
                if (!schemeList.get(i).getOffProdNm().equals("")) {
                    if (freeCount > 0) {
                        String freePN = schemeList.get(i).getOffProdNm();
                        holder.tv_free_pro_name.setText(freePN);
                        holder.tv_free_pro_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_free_pro_name.setVisibility(View.GONE);
                    }
                }
            }


            if (bestScheme != null) {
                if (freeCount > 0) {
                    holder.tv_free_pro_name.setText(bestScheme.getOffProdNm());
                    holder.tv_free_pro_name.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_free_pro_name.setVisibility(View.GONE);
                }
            }

            // Gross is actualQty times the unit price, turned into a string and parsed back, so a
            // failure on either step leaves gross at 0.
            String price1 = "", total = "";
            try {
                double totalPrice = (actualQty) * (getActualPrice(productModel));
                price1 = String.valueOf(totalPrice);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }

            double grossAmt = 0;
            try {
                grossAmt = Double.parseDouble(price1);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            if (schemeVisibility == 1) {
                if (schemeBased == 1) {
                    if (bestScheme != null) {
                        discount = bestScheme.getDisc();
                        // "%" takes a percentage of gross. "Rs" takes a flat amount per scheme
                        // multiple. "FP" gives no discount, because its price is already set by
                        // getActualPrice.
                        switch (disType) {

                            case "%":
                                disValue = (actualQty * price) * (discount / 100);
                                break;
                            case "Rs":

                                if (price != 0) {
                                    double scVall = 0;
                                    if(selectedSchemeFreePkg.equals("Y")){
                                        if(bestScheme.getSchemeType().equals("V")){
                                            // The cast applies to amt before dividing, so this is
                                            // whole-number division. For example, an amount of
                                            // 1050.75 against threshold 500 gives 2.
                                            int scheme_value_round = (int)amt/bestScheme.getScheme();
                                            scVall = (scheme_value_round);
                                        }else {
                                            // Both operands are ints, so this truncates. For
                                            // example, 30 pieces, threshold 24 and discount 5 give
                                            // 1×5=5 here, but 1.25×5=6.25 in the non-"Y" branch.
                                            scVall = (actualQty / bestScheme.getScheme());
                                        }
                                    }else{
                                        if(bestScheme.getSchemeType().equals("V")){
                                            int scheme_value_round = (int)amt/bestScheme.getScheme();
                                             scVall = (scheme_value_round);
                                        }else {
                                             scVall = (double) actualQty / bestScheme.getScheme();
                                        }
                                    }
                                    disValue = scVall * discount;
                                    break;
                                }
                                // a zero price falls through to no discount
                            case "FP":
                                if (actualQty > 0) {
                                    disValue = 0;
                                    discount = 0;
                                    break;
                                }
                            default:
                                disValue = 0;
                                break;
                        }
                    } else {
                        disValue = 0;
                        discount = 0;
                    }
                } else {
                    // Outside the two scheme modes, the model's own percentage is applied to
                    // gross. For example, 5% of 300 is 15.
                    disType = "%";
                    discount = productModel.getDiscountPercent();
                    if (discount > 0) {
                        disValue = (discount / 100) * grossAmt;
                    } else {
                        disValue = 0;
                    }
                }
                // A flat discount is also turned into a percentage of the amount for display. For
                // example, 6.25 off 300 is about 2.08%.
                if (!disType.equals("") && disValue > 0) {
                    if (disType.equals("Rs")) {
                        disTotal = (disValue / amt) * 100;
                        productModel.setDiscountPercent(Constant.roundTwoDecimals(disTotal));
                        productModel.setDiscountAmt(Constant.roundTwoDecimals(disValue));
                    } else {
                        productModel.setDiscountPercent(discount);
                        productModel.setDiscountAmt(Constant.roundTwoDecimals(disValue));
                        disTotal = 0;
                    }
                } else {
                    productModel.setDiscountPercent(discount);
                    productModel.setDiscountAmt(0);
                    disValue = 0;
                    disTotal = 0;
                }
                if (disType.equals("%")) {
                    holder.tv_dis_percent.setText(String.valueOf(Constant.roundTwoDecimals(discount)) + " %");
                } else {
                    holder.tv_dis_percent.setText(String.valueOf(Constant.roundTwoDecimals(disTotal)) + " %");
                }
                holder.tv_dis_amt_value.setText(String.valueOf(Constant.roundTwoDecimals(disValue)));
            }
            try {
                taxPercent = productModel.getTaxPercent();
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            productModel.setTaxPercent(taxPercent);
            holder.tv_tax_percent.setText(String.valueOf(taxPercent) + " %");
            // From here, amt is the amount after discount, and both the overall tax and each tax
            // in the list are worked out on it. Negative tax is clamped to 0.
            amt = grossAmt - disValue;
            taxAmount = amt * (taxPercent / 100);
            taxAmount = (taxAmount > 0) ? taxAmount : 0;
            try {
                // Rebuilds the tax list with only the positive-rate entries, each holding its
                // amount on the discounted value. Entries with a zero rate are therefore removed
                // from the model for good.
                if (productModel.getTaxList() != null) {
                    if (productModel.getTaxList().size() > 0) {
                        List<CategoryModel.TaxModel> taxModels = productModel.getTaxList();
                        List<CategoryModel.TaxModel> taxModels1 = new ArrayList<>();
                        for (int i = 0; i < taxModels.size(); i++) {
                            if (taxModels.get(i).getTaxValue() > 0) {
                                double taxAmt = amt * (taxModels.get(i).getTaxValue() / 100);
                                taxModels1.add(new CategoryModel.TaxModel(taxModels.get(i).getTaxId(), taxModels.get(i).getTaxType(), taxModels.get(i).getTaxValue(), taxAmt));
                            }
                        }
                        productModel.setTaxList(taxModels1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            productModel.setTaxAmt(taxAmount);
            holder.tv_tax_amt_value.setText(String.valueOf(Constant.roundTwoDecimals(taxAmount)));
            // For example, a gross of 300, a discount of 6.25 and tax at 5% give 293.75 plus
            // 14.6875, which is 308.4375 before Constant.roundTwoDecimals. A negative total is
            // stored as 0.
            total = String.valueOf(Constant.roundTwoDecimals(amt + taxAmount));
            total = (Double.parseDouble(total) > 0) ? total : String.valueOf(0);
            productModel.setTotalAmount(Double.parseDouble(total));
            holder.tv_total_amt.setText(String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(total))));
            // Shows the unit price as a plain number without the currency symbol, replacing the
            // formatted text set during binding.
            holder.tv_product_price.setText(String.valueOf(getActualPrice(productModel)));
        }
    }

    /**
     * Checks that ordered pieces plus free pieces fit the stock. For example, conversion 12,
     * quantity 3 and free 2 need 38 pieces, which is valid for stock 38 or more.
     */
    private boolean isValidlist(int ordCoe, int cur_qty, int stock_qty, int freeCount) {
        boolean isValid = false;
        if ((ordCoe * cur_qty) + freeCount <= stock_qty) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Every row tap and quantity change is gated on this. superStockistCode must already be set,
     * because calling equals on null throws, and an empty code shows a toast and returns false.
     */
    private boolean isValidDistributorRate() {
        boolean isValid;
        SanSalesApplication.printUsrLog("kjk", "yui:" + superStockistCode);
        isValid = !superStockistCode.equals("");
        if (!isValid) {
            Toast.makeText(context, "Please Select Distributor ", Toast.LENGTH_SHORT).show();
        }
        return isValid;
    }

    /**
     * Used for manual discounts. Type "%" treats discountPercent as a percentage of gross; any
     * other type treats it as a flat amount. Tax is worked out on gross minus the rounded
     * discount. For example, 300 at 5% gives 15 off, then 18% tax on 285 is 51.3, for a total of
     * 336.3.
     */
    public void calculateDiscount(CategoryModel.ProductModel productModel, ProductItemViewHolder holder) {
        double existingTotal = 0.0;
        double discountedPrice = 0;
        double taxPrice = 0;
        double tax_value = 0.0;
        double total_amt = getActualPrice(productModel) * (productModel.getQuantity() * productModel.getOrdConv());
        if (productModel.getDiscountType().equals("%")) {
            if (productModel.getDiscountPercent() > 0) {
                existingTotal = (productModel.getDiscountPercent() / 100) * total_amt;
            }
            productModel.setDiscountAmt(Constant.roundTwoDecimals(existingTotal));
        } else {
            existingTotal = productModel.getDiscountPercent();
            productModel.setDiscountAmt(Constant.roundTwoDecimals(existingTotal));
        }
        total_amt = getActualPrice(productModel) * (productModel.getQuantity() * productModel.getOrdConv());
        try {
            taxPrice = productModel.getTaxPercent();
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        productModel.setTaxPercent(taxPrice);
        holder.tv_tax_percent.setText(String.valueOf(taxPrice) + " %");
        try {
            // Tax uses the rounded discount stored on the model, while the total below subtracts
            // the unrounded value. The two can differ by a fraction of a cent.
            tax_value = (total_amt - productModel.getDiscountAmt()) * (taxPrice / 100);
            tax_value = (tax_value > 0) ? tax_value : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        productModel.setTaxAmt(tax_value);
        holder.tv_tax_amt_value.setText(String.valueOf(Constant.roundTwoDecimals(tax_value)));
        discountedPrice = total_amt - existingTotal;
        discountedPrice = Constant.roundTwoDecimals(discountedPrice + tax_value);
        discountedPrice = (discountedPrice > 0) ? discountedPrice : 0;
        productModel.setTotalAmount(discountedPrice);
        holder.tv_total_amt.setText(String.valueOf(Constant.roundTwoDecimals(discountedPrice)));
        holder.tv_product_price.setText(String.valueOf(getActualPrice(productModel)));
    }

    /**
     * True only in scheme-based mode when at least one retailer scheme has the type "FP", compared
     * without regard to case.
     */
    private boolean getFPCount(CategoryModel.ProductModel productModel) {
        boolean isFPCount = false;
        if (schemeBased == 1 && productModel.getRetSchemeList() != null && productModel.getRetSchemeList().size() > 0) {
            int fpCnt = 0;
            for (int j = 0; j < productModel.getRetSchemeList().size(); j++) {
                if (productModel.getRetSchemeList().get(j).getDiscountType().equalsIgnoreCase("FP")) {
                    fpCnt++;
                }
            }
            if (fpCnt > 0) {
                isFPCount = true;
            }
        }
        return isFPCount;
    }

}
