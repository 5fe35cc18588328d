/*
 * Lists order products in a RecyclerView and turns each row's quantity, free, discount and scheme
 * inputs into per-product totals, which are stored back on the product models. Typed quantities
 * pass through a per-holder TextWatcherQty. Taps on a row's controls go to OnProductClickListener
 * with an integer type code such as UOM or UPDATE_TOTAL, so the host knows which control fired.
 * Prices come from getActualPrice, and updateSchemeData or calculateDiscount then derive free
 * quantity, discount, tax and total and write them to both the model and the row's views.
 * categoryList holds the rows on screen, while orgCategoryList holds the full set that the
 * category, group and text filters draw from. Settings arrive through setters and are read on each
 * bind; most actions need a stockistId first, and clOptionVisible and clLabel must be set before
 * any holder is created.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.listerner.OnCanCountListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.StockBaseOrderModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Binding a row is not only visual. It can recalculate and overwrite the model's free count,
 * discount, tax and total, and it can reset quantity to zero when a stock check fails, so the
 * models passed in act as live order state.
 */
public class SecondaryOrderProductListAdapter extends RecyclerView.Adapter
        <SecondaryOrderProductListAdapter.ProductItemViewHolder>implements Filterable {
    /**
     * These are type codes passed as the last argument of onClickProduct so the listener can tell
     * which control fired. The decrease, increase and stock-reset paths also send the plain
     * literals 19 and 20.
     */
    public static final int PRODUCT_TEMPLATE = 4;
    public static final int CONTAINS = 1;
    public static final int QTY_VALUE = 8;
    public static final int DISCOUNT_PERCENT = 10;
    public static final int DISCOUNT_AMT = 11;
    public static final int SCHEME_VIEW = 12;
    public static final int UPDATE_TOTAL = 30;
    private static final String TAG = SecondaryOrderProductListAdapter.class.getSimpleName();
    public static final int UOM = 9;
    public static final int FREE_VALUE = 7;

    private OnProductClickListener onClickProductListener;
    /**
     * Holds the rows currently displayed. Every filter clears and refills it in place, and
     * filterList replaces it with the caller's list.
     */
    private List<CategoryModel.ProductModel> categoryList;
    /**
     * Holds the full product set behind the filters. The category, subcategory and group filters
     * copy categoryList into it only while it is empty, and getProductList returns it.
     */
    private List<CategoryModel.ProductModel> orgCategoryList = new ArrayList<>();
    private Context context;
    DBController dbController;
    /**
     * Entries for the discount type spinner: position 0 is "%" and position 1 shows the currency
     * symbol. A pick of position 1 is still stored on the model as "Rs".
     */
    ArrayList<String> disTypeList = new ArrayList<>();
    /**
     * These flags are compared with 0 or 1 throughout binding and pricing. schemeBased set to 1
     * selects slab-based free and discount logic; set to 0 with schemeVisibility 1, it selects
     * manually entered discounts handled by calculateDiscount.
     */
    int schemeBased = 0, clOptionVisible, editRateVisible;
    int schemeVisibility = 0;
    int filterType = CONTAINS;
    int editOrder = 0;
    /**
     * When this is 1, rows show stock in pieces and a typed quantity is accepted only if it fits
     * that stock.
     */
    int stockBaseOrder = 0;
    String distributorlabel = "";
    Integer freeEditNeed = 0;
    String supplierCode = "";
    int distBase = 0;
    int product_rcpa = 0;
    /**
     * Code of the chosen distributor, keying the rate maps and the stock records. While it is
     * empty, isValidDistributorRate blocks most row actions.
     */
    String stockistId = "";
    String clLabel = "CL";
    String qtyLabel = "Qty :";
    /**
     * Holds only the adapter created for the most recently bound row that has UOM entries; each
     * such bind replaces it.
     */
    UomListAdapter uomListAdapter;
    int productRemarksNeed = 0;
    int productCatalog = 0;
    int schemeFreeNeed = 0;

    public void setProductCatalog(int productCatalog) {
        this.productCatalog = productCatalog;
    }

    public void setSchemeFreeNeed(int schemeFreeNeed) {
        this.schemeFreeNeed = schemeFreeNeed;
    }

    public void setProductRemarksNeed(int productRemarksNeed) {
        this.productRemarksNeed = productRemarksNeed;
    }

    public void setClLabel(String clLabel) {
        this.clLabel = clLabel;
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

    public void setStockBaseOrder(int stockBaseOrder) {
        this.stockBaseOrder = stockBaseOrder;
    }

    public String getStockistId() {
        return stockistId;
    }

    public void setStockistId(String stockistId) {
        this.stockistId = stockistId;
    }

    public void setFreeEditNeed(Integer freeEditNeed) {
        this.freeEditNeed = freeEditNeed;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * The DistBased and Product_RCPA setup values are read once here, so a later change to them
     * reaches the adapter only when it is rebuilt. The list argument becomes categoryList itself,
     * not a copy.
     */
    public SecondaryOrderProductListAdapter(ArrayList<CategoryModel.ProductModel> categoryList, Context context, OnProductClickListener onClickProductListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onClickProductListener = onClickProductListener;
        dbController = new DBController(context);
        distBase = Constant.getInstance().getSetup("DistBased", 0, dbController);
        product_rcpa = Constant.getInstance().getSetup("Product_RCPA", 0, dbController);
        // The spinner order set here fixes the position meaning used by the discount type
        // listener: 0 for percent, 1 for amount.
        disTypeList.add("%");
        disTypeList.add(Constant.CURRENCY_SYMBOL);
    }

    @NonNull
    @Override
    public ProductItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets its own TextWatcherQty, attached once in the holder constructor and
        // later pointed at a row by bindPosition.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order2, parent, false);
        return new ProductItemViewHolder(view, new TextWatcherQty());
    }

    @Override
    public void onBindViewHolder(@NonNull ProductItemViewHolder holder, int position) {
        // Binding reads several setup flags from the database on every call, and its later steps
        // may change the model's totals or quantity.
        CategoryModel.ProductModel productModel = categoryList.get(position);
        holder.tv_product_name.setText(productModel.getName());
        holder.tv_qty_pack.setText(productModel.getProductUnitName());
        // The watcher is bound before the quantity text is set below, so any change that setText
        // produces is handled against this row's position and holder rather than a previous row's.
        holder.twQty.bindPosition(position, holder);
        holder.tv_free_value.setText(productModel.getFreeCount() + "");
        if (productCatalog == 1) {
            holder.ll_promoter_catalog.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
            // state would write into the previously bound product's flag.
            holder.cb_select_product.setOnCheckedChangeListener(null);
            holder.cb_select_product.setChecked(productModel.isPromoterNd());
            holder.cb_select_product.setOnCheckedChangeListener((buttonView, isChecked) -> {
                productModel.setPromoterNd(isChecked);
            });
        } else {
            holder.ll_promoter_catalog.setVisibility(View.GONE);
        }
        String free_pro_nm = productModel.getFree_product_name();
        // When secondary upload is enabled, the billed quantity shows 0 rather than a blank if
        // nothing has been billed.
        if (Constant.getInstance().getSetup("secondary_upload_Nd", 0, dbController) == 1) {
            holder.llt_secondary_billed_data.setVisibility(View.VISIBLE);
            if (productModel.getProductBilledQty() > 0) {
                holder.tv_billed_quantity.setText(context.getString(R.string.billed_qty) + " " + productModel.getProductBilledQty());
            } else {
                holder.tv_billed_quantity.setText(context.getString(R.string.billed_qty) + " 0");
            }
        } else {
            holder.llt_secondary_billed_data.setVisibility(View.GONE);
        }
        // The free product name row shows only when the product has a free product name and both
        // scheme flags are 1. The text is set here only when that name differs from the product's
        // own name, and updateSchemeData may change it later in this bind.
        if (productModel.getFree_product_name() != null && !productModel.getFree_product_name().isEmpty() && schemeVisibility == 1 && schemeBased == 1) {
            holder.tv_free_pro_name.setVisibility(View.VISIBLE);
            if (!productModel.getName().equals(productModel.getFree_product_name())) {
                holder.tv_free_pro_name.setText(productModel.getFree_product_name());
            }
        } else {
            holder.tv_free_pro_name.setVisibility(View.GONE);
        }
        // An empty URL, or the literal text "null", gets the placeholder set directly, which also
        // replaces any image left from a recycled row.
        if (productModel.getImgUrl() != null && !productModel.getImgUrl().isEmpty() && !productModel.getImgUrl().equals("null"))
            try {
                Glide.with(holder.iv_product_img)
                        .load(ApiClient.BASE_PRODUCT_IMG + productModel.getImgUrl())
                        .placeholder(R.drawable.product_place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_product_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        else holder.iv_product_img.setImageResource(R.drawable.product_place_holder);
        // getQuantity shows a quantity of 0 as an empty field, while tv_quantity_value below
        // always shows the number, including 0.
        holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
        // getActualPrice may also zero the model's discount fields here, when a fixed-price
        // retailer slab supplies the rate.
        holder.tv_product_price.setText(Constant.CURRENCY_SYMBOL + " " + Constant.getTwoDecimalValue(getActualPrice(productModel)));
        holder.tv_unity_qty.setText(productModel.getOrdConv() + "");
        holder.tv_quantity_value.setText(productModel.getQuantity() + "");
        holder.ll_dis_selection.setVisibility(View.GONE);
        holder.tv_total_amt.setText(Constant.roundTwoDecimals(productModel.getTotalAmount()) + "");
        holder.tv_qty_pack.setVisibility(View.VISIBLE);
        holder.tv_qty_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidDistributorRate()) {
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()),
                            categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), UOM);
                }
                // The free-edit marker resets to 0 even when no distributor is chosen and the
                // listener is not called. The next scheme pass may therefore overwrite the free
                // count with the computed value.
                productModel.setFreeEdited(0);
            }
        });
        // Price editing is hidden when getFPCount finds a fixed-price retailer slab on a
        // slab-based order, because getActualPrice can take the rate from such a slab.
        if (getFPCount(productModel))
            holder.ib_edit_price.setVisibility(View.GONE);
        else holder.ib_edit_price.setVisibility(View.VISIBLE);
        holder.ib_edit_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickProductListener.onClickProductPriceEdit(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()),
                        categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition());
            }
        });
        // Any nonzero freeEditNeed shows the free edit button; only 0 hides it.
        if (freeEditNeed == 0) {
            holder.ib_edit_free.setVisibility(View.GONE);
        } else {
            holder.ib_edit_free.setVisibility(View.VISIBLE);
        }
        holder.ib_edit_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickProductListener.onClickProductFreeEdit(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()),
                        categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition());
            }
        });

        // The competitor button depends on the Product_RCPA value read in the constructor, not on
        // a fresh setup read.
        if (product_rcpa == 1) {
            holder.ib_competitor.setVisibility(View.VISIBLE);
        } else {
            holder.ib_competitor.setVisibility(View.GONE);
        }
        holder.ib_competitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickProductListener.onClickCompetitorDet(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()),
                        categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition());
            }
        });
        holder.tv_tax_percent.setText(productModel.getTaxPercent() + "");
        holder.tv_tax_amt_value.setText(productModel.getTaxAmt() + "");
        double discountPercent = productModel.getDiscountPercent();
        holder.tv_dis_percent.setText(Constant.roundTwoDecimals(productModel.getDiscountPercent()) + "");
        holder.tv_dis_amt_value.setText(Constant.roundTwoDecimals(productModel.getDiscountAmt()) + "");
        holder.ib_select_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity picker asks the listener for QTY_VALUE only once a distributor is
                // chosen, but the free-edit marker is cleared either way.
                if (isValidDistributorRate()) {
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                            categoryList.get(holder.getAdapterPosition()),
                            categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                            categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(),
                            QTY_VALUE);
                }
                productModel.setFreeEdited(0);
            }
        });
        holder.ib_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidDistributorRate()) {
                    try {
                        CategoryModel.ProductModel sub = categoryList.get(holder.getAbsoluteAdapterPosition());
                        // The decrement applies to the product captured at bind time and stops at
                        // 0, so pressing at 0 keeps 0 and still sends code 19. The setText that
                        // follows reaches TextWatcherQty, which does nothing further because the
                        // field matches the stored quantity, except at 0: there the empty text
                        // triggers a full zero-quantity update.
                        int subStringQuantity = productModel.getQuantity() - 1;
                        productModel.setQuantity(Math.max(subStringQuantity, 0));
                        holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
                        productModel.setFreeEdited(0);
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                sub, sub.getCategoryPosition(), sub.getCurrentItemPosition(), 19);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        holder.ib_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidDistributorRate()) {
                    try {
                        // The quantity is not changed here; the listener receives code 20 with the
                        // product at the holder's current position.
                        CategoryModel.ProductModel add = categoryList.get(holder.getAbsoluteAdapterPosition());
                        productModel.setFreeEdited(0);
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                add, add.getCategoryPosition(), add.getCurrentItemPosition(), 20);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (clOptionVisible == 0) {
            holder.ll_root_cl.setVisibility(View.GONE);
        } else {
            holder.ll_root_cl.setVisibility(View.VISIBLE);
            // The old watcher comes off before setText, so restoring the stored value is not
            // reported as an edit. The new watcher is attached only after the text is in place.
            if (holder.clWatcher != null) {
                holder.et_cl_option.removeTextChangedListener(holder.clWatcher);
            }
            if (productModel.getClOption() > 0) {
                holder.et_cl_option.setText(String.valueOf(productModel.getClOption()));
            } else {
                holder.et_cl_option.setText("");
            }

            // The previous watcher is removed before a new one is added, so a recycled holder
            // keeps only one. It reports changes with the holder's current position.
            holder.clWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty or unparsable text counts as 0. The listener hears UPDATE_TOTAL only
                    // when the value differs from the stored one: clearing a stored 5 stores 0 and
                    // reports it, while setting the same 5 again reports nothing.
                    CategoryModel.ProductModel proModel = categoryList.get(holder.getAdapterPosition());
                    int clOpt = 0;
                    try {
                        if (!holder.et_cl_option.getText().toString().equals("")) {
                            clOpt = Integer.parseInt(holder.et_cl_option.getText().toString());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (clOpt != proModel.getClOption()) {
                        SanSalesApplication.printUsrLog(TAG, "afterTextChanged: test cl option");
                        proModel.setClOption(clOpt);
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(), proModel,
                                proModel.getCategoryPosition(), proModel.getCurrentItemPosition(), UPDATE_TOTAL);
                    }
                }
            };
            holder.et_cl_option.addTextChangedListener(holder.clWatcher);
        }
        if (productRemarksNeed == 0) {
            holder.ll_remarks.setVisibility(View.GONE);
        } else {
            holder.ll_remarks.setVisibility(View.VISIBLE);
            // The remarks field is editable only when schemeFreeNeed is 1. Otherwise it is
            // disabled and shows the template names, which the PRODUCT_TEMPLATE request from
            // tv_add_template fills.
            if (schemeFreeNeed == 1) {
                holder.edt_prod_remarks.setHint(context.getString(R.string.enter_remarks_free));
                holder.edt_prod_remarks.setEnabled(true);
                holder.edt_prod_remarks.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typed text becomes the template name, with the product id as the
                        // template id. Clearing the field empties both, so the two are always set
                        // or empty together.
                        CategoryModel.ProductModel prod = categoryList.get(holder.getAdapterPosition());
                        if (!s.toString().equals("")) {
                            prod.setTemplateNames(s.toString());
                            prod.setTemplateIds(prod.getId());
                        } else {
                            prod.setTemplateNames("");
                            prod.setTemplateIds("");
                        }
                    }
                });
                // The watcher above is already attached, so this setText also runs it. It stores
                // the current name again and, when the name is non-empty, sets the template id to
                // the product id.
                holder.edt_prod_remarks.setText(String.valueOf(productModel.getTemplateNames()));
            } else {
                holder.edt_prod_remarks.setHint(context.getString(R.string.select_from_template));
                holder.edt_prod_remarks.setText(String.valueOf(productModel.getTemplateNames()));
                holder.edt_prod_remarks.setEnabled(false);
            }

            holder.tv_add_template.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        CategoryModel.ProductModel addTemplate = categoryList.get(holder.getAbsoluteAdapterPosition());
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                addTemplate, addTemplate.getCategoryPosition(), addTemplate.getCurrentItemPosition(), PRODUCT_TEMPLATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        holder.ll_tax_root.setVisibility(View.VISIBLE);
        if (schemeVisibility == 1) {
            holder.ll_discount.setVisibility(View.VISIBLE);
            holder.ll_discount_amt.setVisibility(View.VISIBLE);
            // With slab schemes, the discount and free cells lose their input background, because
            // their values are computed from slabs and cannot be typed.
            if (schemeBased == 1) {
                holder.tv_dis_percent.setBackground(null);
                holder.tv_free_value.setBackground(null);
                // The scheme button shows when either the product's own slabs or the retailer
                // slabs have entries; a null retailer list counts as empty.
                if (categoryList.get(holder.getAdapterPosition()).getSchemeList().size() <= 0
                        && (categoryList.get(holder.getAdapterPosition()).getRetSchemeList() == null || categoryList.get(holder.getAdapterPosition()).getRetSchemeList().size() <= 0)) {
                    holder.ib_scheme_view.setVisibility(View.GONE);
                } else {
                    holder.ib_scheme_view.setVisibility(View.VISIBLE);
                    holder.ib_scheme_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                    categoryList.get(holder.getAdapterPosition()),
                                    categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                    categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(),
                                    SCHEME_VIEW);
                        }
                    });
                }
            } else {

                // Without slab schemes, the free and discount percent cells become tappable
                // inputs. They ask the listener for FREE_VALUE or DISCOUNT_PERCENT, each after a
                // distributor check.
                holder.ll_dis_selection.setVisibility(View.VISIBLE);
                holder.tv_free_value.setBackground(context.getDrawable(R.drawable.shape_input));
                holder.tv_free_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isValidDistributorRate()) {
                            onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                    categoryList.get(holder.getAdapterPosition()),
                                    categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                    categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(),
                                    FREE_VALUE);
                        }
                    }
                });
                holder.tv_dis_percent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isValidDistributorRate()) {
                            onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                                    categoryList.get(holder.getAdapterPosition()),
                                    categoryList.get(holder.getAdapterPosition()).getCategoryPosition(),
                                    categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(),
                                    DISCOUNT_PERCENT);
                        }
                    }
                });
                // Only a touch on the spinner sets this flag. onItemSelected therefore ignores the
                // selection callbacks raised by setAdapter and setSelection during binding, and a
                // rebind never rewrites the discount type.
                AtomicBoolean isUserInteraction = new AtomicBoolean(false);


                ArrayAdapter<String> disAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_dis_item, disTypeList);
                disAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.dis_type_filter.setAdapter(disAdapter);
                // An empty discount type is stored as "%", which matches position 0, where the
                // newly set adapter starts. With animate set to false, setSelection just places
                // the spinner on the saved type.
                if (productModel.getDiscountType().equals("")) {
                    productModel.setDiscountType("%");
                } else if (productModel.getDiscountType().equals("%")) {
                    holder.dis_type_filter.setSelection(0, false);
                } else {
                    holder.dis_type_filter.setSelection(1, false);
                }
                holder.dis_type_filter.setOnTouchListener((v, event) -> {
                    isUserInteraction.set(true);
                    return false;
                });

                holder.dis_type_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (isUserInteraction.get()) {
                            if (position == 0) {
                                productModel.setDiscountType("%");
                            } else {
                                productModel.setDiscountType("Rs");
                            }
                            // Changing the type sends DISCOUNT_AMT only when a discount amount or
                            // percent is already present. The position is checked again because
                            // the holder may no longer be attached to an adapter row.
                            if (productModel.getDiscountAmt() > 0 || productModel.getDiscountPercent() > 0) {
                                int absolutePosition = holder.getAdapterPosition();
                                if (absolutePosition != RecyclerView.NO_POSITION)
                                    onClickProductListener.onClickProduct(absolutePosition,
                                            categoryList.get(absolutePosition),
                                            categoryList.get(absolutePosition).getCategoryPosition(),
                                            categoryList.get(absolutePosition).getCurrentItemPosition(),
                                            DISCOUNT_AMT);
                            }
                            // Clearing the flag means the next programmatic selection is ignored
                            // again until another touch.
                            isUserInteraction.set(false);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        } else {
            holder.ll_free.setVisibility(View.GONE);
            holder.ll_discount.setVisibility(View.GONE);
            holder.ll_discount_amt.setVisibility(View.GONE);
        }

        // Recalculation at bind runs when freeEditNeed is 0, or when it is 1 with slab schemes. In
        // any other combination, the bound values stay as stored on the model.
        if (freeEditNeed == 0) {
            updateSchemeData(categoryList.get(holder.getAbsoluteAdapterPosition()), holder);
        } else if (freeEditNeed == 1 && schemeBased == 1) {
            updateSchemeData(categoryList.get(holder.getAbsoluteAdapterPosition()), holder);
        }

        if (stockBaseOrder == 1) {
            holder.tv_stock_order.setVisibility(View.VISIBLE);
            // getStockPiece can reset this row's quantity and free count to zero, and notify the
            // listener with code 20, when stored pieces plus free exceed the computed stock.
            holder.tv_stock_order.setText(" Stock in piece : " + getStockPiece(productModel, holder));
        } else {
            holder.tv_stock_order.setVisibility(View.GONE);
        }
        // The empty-can UOM list shows only when the list is non-null and non-empty and the
        // emptyCanNd setup is 1. A new UomListAdapter is created on every such bind.
        if (productModel.getUomList() != null) {
            if (Constant.getInstance().getSetup("emptyCanNd", 0, dbController) == 1) {
                if (productModel.getUomList().size() > 0) {
                    holder.rv_uom_list.setVisibility(View.VISIBLE);
                    holder.ll_empty_can.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    holder.rv_uom_list.setLayoutManager(layoutManager);
                    uomListAdapter = new UomListAdapter(context, productModel.getUomList());
                    uomListAdapter.setOnCanCountListener(new OnCanCountListener() {
                        @Override
                        public void onClickProduct(int
                                                           position, CategoryModel.UomModel uomModel, int type, int productPosition, String category, UomListAdapter uomListAdapter) {
                            // A productPosition of 1 writes the value passed as type into the
                            // entry's return quantity; any other value writes it into the damaged
                            // quantity. Both paths stamp the product name on the entry.
                            List<CategoryModel.UomModel> tempUomList = productModel.getUomList();
                            if (productPosition == 1) {
                                tempUomList.get(position).setReturnQty(type);
                                tempUomList.get(position).setProductName(productModel.getName());
                            } else {
                                tempUomList.get(position).setDamagedQty(type);
                                tempUomList.get(position).setProductName(productModel.getName());
                            }
                        }
                    });
                    holder.rv_uom_list.setAdapter(uomListAdapter);
                    uomListAdapter.setSuperStockistCode(stockistId);
                    uomListAdapter.setDistributorlabel(distributorlabel);
                    uomListAdapter.setScreenType(2);
                } else {
                    holder.rv_uom_list.setVisibility(View.GONE);
                    holder.ll_empty_can.setVisibility(View.GONE);
                }
            } else {
                holder.rv_uom_list.setVisibility(View.GONE);
                holder.ll_empty_can.setVisibility(View.GONE);
            }
        } else {
            holder.rv_uom_list.setVisibility(View.GONE);
            holder.ll_empty_can.setVisibility(View.GONE);
        }
    }

    /**
     * Zero and negative quantities become an empty string, so 3 gives "3" and 0 gives "".
     */
    private String getQuantity(int quantity) {
        return quantity > 0 ? String.valueOf(quantity) : "";
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * The given list becomes the displayed list, a copy becomes the full set, and the rows are
     * then narrowed to the first product's category. filterListByCategory clears and refills
     * categoryList, so the caller's list object is changed in place. An empty list only raises a
     * toast, with no refresh requested.
     */
    public void filterList(ArrayList<CategoryModel.ProductModel> filteredlist) {
        categoryList = filteredlist;
        orgCategoryList = new ArrayList<>(filteredlist);
        try {
            if (filteredlist.size() > 0)
                filterListByCategory(filteredlist.get(0).getCatid());
            else
                Toast.makeText(SanSalesApplication.getApplication(), "empty Category/brand list", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching uses Integer.equals, so products with a null category are skipped and a null
     * category_id matches nothing. The displayed rows are rebuilt from the full set each time, so
     * a new filter replaces the previous one rather than narrowing it further.
     */
    public void filterListByCategory(Integer category_id) {
        if (orgCategoryList.size() == 0) orgCategoryList.addAll(categoryList);
        categoryList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getCatid() != null && orgCategoryList.get(i).getCatid().equals(category_id))
                categoryList.add(orgCategoryList.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * This is the same rebuild from the full set as filterListByCategory, keyed on the subcategory
     * id.
     */
    public void filterListBysubCategory(Integer sub_category_id) {
        if (orgCategoryList.size() == 0) orgCategoryList.addAll(categoryList);
        categoryList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getProductSubCatId() != null && orgCategoryList.get(i).getProductSubCatId().equals(sub_category_id))
                categoryList.add(orgCategoryList.get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * This is the same rebuild from the full set, keyed on the group id.
     */
    public void filterListByGroup(Integer group_id) {
        if (orgCategoryList.size() == 0) orgCategoryList.addAll(categoryList);
        categoryList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getProductGroupId() != null && orgCategoryList.get(i).getProductGroupId().equals(group_id))
                categoryList.add(orgCategoryList.get(i));
        }
        notifyDataSetChanged();
    }


    @Override
    public Filter getFilter() {
        return filterProducts;
    }

    /**
     * Matching is case-insensitive on the product name and runs over the full set, ignoring any
     * category filter applied earlier. CONTAINS finds the text anywhere, while any other
     * filterType needs it at the start: "soap" matches "Bath Soap" only under CONTAINS. An empty
     * query returns the full set.
     */
    private final Filter filterProducts = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            if (charSequence.length() == 0) {
                results.count = orgCategoryList.size();
                results.values = orgCategoryList;
            } else {
                String filterPattern = charSequence.toString().toLowerCase();
                List<CategoryModel.ProductModel> filterProducts = new ArrayList<>();
                for (CategoryModel.ProductModel data : orgCategoryList) {
                    if (filterType == CONTAINS) {
                        if (data.getName().toLowerCase().contains(filterPattern))
                            filterProducts.add(data);
                    } else {
                        if (data.getName().toLowerCase().startsWith(filterPattern))
                            filterProducts.add(data);
                    }
                }
                results.count = filterProducts.size();
                results.values = filterProducts;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Results are copied into categoryList in place. This relies on categoryList and
            // orgCategoryList being separate list objects, which the copies made in filterList and
            // in the filters' seeding provide; otherwise clear would empty the results first.
            categoryList.clear();
            categoryList.addAll((ArrayList<CategoryModel.ProductModel>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * A row is replaced only when both its code and the price checked by validateProductPrice
     * match, so two rows with the same code but different prices stay apart. Both the displayed
     * and the full list are updated before a full redraw.
     */
    public void updateCurrentObject(CategoryModel.ProductModel updateObject) {
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).getCode().equals(updateObject.getCode()) && validateProductPrice(updateObject, categoryList, i))
                categoryList.set(i, updateObject);
        }
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getCode().equals(updateObject.getCode()) && validateProductPrice(updateObject, orgCategoryList, i))
                orgCategoryList.set(i, updateObject);
        }
        notifyDataSetChanged();
    }

    /**
     * The Prod_Card setup decides which price is compared: 1 compares MRP with equals, and any
     * other value compares retailer price with ==.
     */
    private Boolean validateProductPrice(CategoryModel.ProductModel updateObject, List<CategoryModel.ProductModel> categoryList, Integer i) {
        if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1) {
            return updateObject.getMrpPrice().equals(categoryList.get(i).getMrpPrice());
        } else {
            return updateObject.getRetailerPrice() == categoryList.get(i).getRetailerPrice();
        }
    }

    /**
     * The CL and sale labels are set once, at creation, from clOptionVisible and clLabel. Those
     * setters therefore affect only holders created after they are called.
     */
    class ProductItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_product_name, tv_free_pro_name, tv_free_value;
        EditText et_qty_value;
        TextWatcherQty twQty;
        LinearLayout ll_free;
        TextView tv_product_price;
        TextView tv_billed_quantity;
        TextView tv_quantity_value;
        TextView tv_total_amt;
        Spinner dis_type_filter;
        TextView tv_qty_pack;
        ImageButton ib_edit_price, ib_edit_free;
        TextView tv_unity_qty;
        TextView tv_dis_percent;
        TextView tv_dis_amt_value;
        TextView tv_tax_percent, tv_tax_amt_value;
        EditText et_cl_option;
        TextWatcher clWatcher;
        LinearLayout ll_root_cl, ll_dis_selection, llt_secondary_billed_data, ll_discount, ll_discount_amt, ll_tax_root, ll_discount_root;
        ImageView iv_product_img;
        TextView tv_stock_order;
        ImageButton ib_scheme_view, ib_competitor;
        CheckBox cb_select_product;

        LinearLayout ll_promoter_catalog;
        ImageButton ib_decrease, ib_increase, ib_select_quantity;
        TextView tv_cl_label, tv_add_template, tv_template, tv_qty_label;
        RecyclerView rv_uom_list;
        LinearLayout ll_empty_can;
        EditText edt_prod_remarks;
        LinearLayout ll_remarks;

        ProductItemViewHolder(@NonNull View itemView, TextWatcherQty twQty) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            et_qty_value = itemView.findViewById(R.id.tv_qty_value);
            ll_free = itemView.findViewById(R.id.ll_free);
            tv_free_value = itemView.findViewById(R.id.tv_free_value);
            tv_free_pro_name = itemView.findViewById(R.id.tv_free_pro_name);
            tv_product_price = itemView.findViewById(R.id.tv_product_price);
            tv_billed_quantity = itemView.findViewById(R.id.tv_billed_qty);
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
            ll_dis_selection = itemView.findViewById(R.id.ll_dis_selection);
            llt_secondary_billed_data = itemView.findViewById(R.id.llt_secondary_billed_data);
            et_cl_option = itemView.findViewById(R.id.et_cl_option);
            iv_product_img = itemView.findViewById(R.id.iv_product_img);
            ll_discount = itemView.findViewById(R.id.ll_discount);
            ll_discount_amt = itemView.findViewById(R.id.ll_discount_amt);
            tv_stock_order = itemView.findViewById(R.id.tv_stock_order);
            ib_scheme_view = itemView.findViewById(R.id.ib_scheme_view);
            cb_select_product = itemView.findViewById(R.id.cb_select_product);
            ll_promoter_catalog = itemView.findViewById(R.id.ll_promoter_catalog);
            ib_decrease = itemView.findViewById(R.id.ib_decrease);
            ib_increase = itemView.findViewById(R.id.ib_increase);
            ib_select_quantity = itemView.findViewById(R.id.ib_select_quantity);
            tv_cl_label = itemView.findViewById(R.id.tv_cl_label);
            ll_remarks = itemView.findViewById(R.id.ll_remarks);
            tv_add_template = itemView.findViewById(R.id.tv_add_template);
            tv_template = itemView.findViewById(R.id.tv_template);
            tv_qty_label = itemView.findViewById(R.id.tv_qty_label);
            ib_competitor = itemView.findViewById(R.id.ib_competitor);
            rv_uom_list = itemView.findViewById(R.id.rv_uom_list);
            ll_empty_can = itemView.findViewById(R.id.ll_empty_can);
            edt_prod_remarks = itemView.findViewById(R.id.edt_prod_remarks);

            // The quantity watcher is attached once per holder. bindPosition only has to retarget
            // it, and recycling never adds a second one.
            this.twQty = twQty;
            this.et_qty_value.addTextChangedListener(twQty);
            if (clOptionVisible == 1) {
                tv_cl_label.setText(clLabel + " QTY : ");
            }
            if (clLabel.equals("CB")) {
                tv_qty_label.setText(" Sale : ");
            }
        }
    }

    /**
     * Returns the full set rather than the filtered rows, so callers see every product whatever
     * filter is active.
     */
    public List<CategoryModel.ProductModel> getProductList() {
        return orgCategoryList;
    }

    /**
     * The position indexes the displayed, filtered rows, not the full set.
     */
    public CategoryModel.ProductModel getProduct(int projectPosition) {
        return categoryList.get(projectPosition);
    }

    /**
     * Turns the typed quantity into an accepted order quantity. It checks stock when
     * stockBaseOrder is 1 and otherwise recomputes price and totals directly. It reads the
     * position and holder set by bindPosition, so it must be bound before any text change reaches
     * it.
     */
    public class TextWatcherQty implements TextWatcher {
        private int position, type;
        ProductItemViewHolder holder;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                SanSalesApplication.printUsrLog(TAG, "afterTextChanged: s.toString() " + editable.toString());
                // An empty field is applied at once as quantity 0 with a full update; after that
                // the stored quantity equals value, so the block below is skipped. A number too
                // large for int fails to parse and leaves value at 0, which the block below then
                // applies as a zero quantity.
                int value = 0;
                CategoryModel.ProductModel prod = categoryList.get(position);
                try {
                    if (!editable.toString().equals("")) {
                        int order_qty = Integer.parseInt(editable.toString());
                        value = order_qty;
                    } else {
                        prod.setQuantity(value);
                        OrderActivity.updateIssuedQty(prod);
                        holder.tv_quantity_value.setText(String.valueOf(value));
                        if (prod != null)
                            updateSchemeData(prod, holder);
                        onClickProductListener.onClickProduct(position, prod,
                                prod.getCategoryPosition(), prod.getCurrentItemPosition(), UPDATE_TOTAL);
                    }
                } catch (NumberFormatException e) {
                    SanSalesApplication.printUsrLog("dvgtu", "fg " + e.getMessage());
                    e.printStackTrace();
                }

                // Only a real change proceeds, so the setText calls made during binding do no work
                // when the field already shows the stored quantity.
                if (prod.getQuantity() != value) {
                    int ordConv = prod.getOrdConv();
                    if (stockBaseOrder == 1) {
                        int stockPiece = 0;
                        // A new order uses the closing stock already on the model. When editing,
                        // stock is recomputed from this distributor's records for the product as
                        // pieces minus sales (50 pieces and 12 sold give 38), and getStockPiece
                        // then recomputes it and may reset the row.
                        if (editOrder == 0) {
                            stockPiece = prod.getClosingStockOrder();
                        } else {
                            List<StockBaseOrderModel> list = prod.getStockBaseOrderModels();
                            try {
                                if (list != null && list.size() > 0) {
                                    int tempStockPiece = 0;
                                    int tempSalesQty = 0;
                                    for (int i = 0; i < list.size(); i++) {
                                        if (stockistId.equals(list.get(i).getStk_code()) && prod.getId().equals(list.get(i).getStock_product_code())) {
                                            tempStockPiece = tempStockPiece + list.get(i).getStock_piece();
                                            tempSalesQty = tempSalesQty + list.get(i).getSales_qty();
                                        }
                                    }
                                    stockPiece = tempStockPiece - tempSalesQty;
                                    prod.setClosingStockOrder(stockPiece);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            stockPiece = getStockPiece(prod, holder);
                        }

                        // The entry is accepted only if ordered pieces plus free fit in stock.
                        // With ordConv 12, 3 typed and 2 free, that makes 38: allowed against a
                        // stock of 38, refused against 37.
                        if (isValidlist(ordConv, value, stockPiece, prod.getFreeCount())) {
                            prod.setQuantity(value);
                            OrderActivity.updateIssuedQty(prod);
                            onClickProductListener.onClickProduct(position, prod,
                                    prod.getCategoryPosition(), prod.getCurrentItemPosition(), UPDATE_TOTAL);
                        } else {
                            // The message names the first cause that applies: no distributor, then
                            // zero stock, then the generic minimum quantity text. Clearing the
                            // field re-enters this watcher through the empty-text path, which
                            // stores quantity 0.
                            if (stockistId.isEmpty()) {
                                Toast.makeText(context, "Select "+distributorlabel, Toast.LENGTH_SHORT).show();
                            } else if (stockPiece == 0) {
                                Toast.makeText(context, "No stock for this product", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                            }
                            holder.et_qty_value.setText("");
                        }

                        // Scheme recalculation follows the same freeEditNeed and schemeBased rule
                        // as onBind.
                        if (freeEditNeed == 0) {
                            updateSchemeData(prod, holder);
                        } else if (freeEditNeed == 1 && schemeBased == 1) {
                            updateSchemeData(prod, holder);
                        }
                    } else {
                        prod.setQuantity(value);
                        OrderActivity.updateIssuedQty(prod);
                        holder.tv_quantity_value.setText(String.valueOf(value));
                        // Without a stock check, the order value is price times units times
                        // ordConv, with the stored percent applied: price 10 and 2 units of 6 give
                        // 120, and 5% takes off 6 for a total of 114. updateSchemeData then
                        // recomputes these values when a distributor is chosen.
                        double orderValue = getActualPrice(prod) * (prod.getQuantity() * prod.getOrdConv());
                        double discountAmt;
                        discountAmt = prod.getDiscountPercent();
                        if (discountAmt > 0) {
                            discountAmt = orderValue * (discountAmt / 100);
                        }

                        prod.setTotalAmount(Constant.roundTwoDecimals(orderValue - discountAmt));
                        prod.setDiscountAmt(discountAmt);
                        if (prod != null && isValidDistributorRate()) {
                            updateSchemeData(prod, holder);
                        }
                        onClickProductListener.onClickProduct(position, prod,
                                prod.getCategoryPosition(), prod.getCurrentItemPosition(), UPDATE_TOTAL);

                    }
                }
            } catch (Exception e) {
                SanSalesApplication.printUsrLog("dvgtu", "fg " + e.getMessage());
                e.printStackTrace();
            }
        }

        /**
         * The position stored here comes from onBind, and the watcher uses it unchanged until the
         * next bind.
         */
        private void bindPosition(int position, ProductItemViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

    }

    /**
     * Either hands off to calculateDiscount, when schemes are shown but not slab based, or picks a
     * slab, derives free quantity, discount, tax and total, and writes them to the model and the
     * holder's views. orderQty counts pieces with a zero ordConv treated as 1, while orderValue
     * uses ordConv as it stands, so ordConv 0 gives pieces but a zero value.
     */
    private void updateSchemeData(CategoryModel.ProductModel productModel, ProductItemViewHolder holder) {
        List<CategoryModel.Scheme> orgSchemeList = productModel.getSchemeList();
        CategoryModel.Scheme selectedScheme = null;
        int orderQty = productModel.getQuantity() * (productModel.getOrdConv() != 0 ? productModel.getOrdConv() : 1);
        double actualPrice = getActualPrice(productModel);
        double orderValue = actualPrice * (productModel.getQuantity() * productModel.getOrdConv());
        if (schemeVisibility == 1 && schemeBased == 0) {
            calculateDiscount(productModel, holder);
        } else {
            String schemeWisePkg = "", discountType = "%";
            int schemeWise = 0, offQty = 0;
            if (schemeVisibility == 1) {
                if (schemeBased == 1) {
                    int previousSchemeQty = 0;
                    // Quantity slabs resolve to the highest threshold not above the ordered
                    // pieces, whatever the list order: with slabs 5 and 10 and 12 pieces, 10 wins.
                    // A value slab is picked whenever its threshold is at most orderValue, but it
                    // does not raise previousSchemeQty, so a later qualifying slab replaces it.
                    // Thresholds of 0 are skipped.
                    for (CategoryModel.Scheme scheme : orgSchemeList) {
                        int setSchemeWise;
                        if (scheme.getScheme() != 0) {
                            setSchemeWise = scheme.getScheme();
                            if (scheme.getSchemeType().equals("V")) {
                                if (scheme.getScheme() <= orderValue) {
                                    selectedScheme = scheme;
                                }
                            } else {
                                if (previousSchemeQty <= setSchemeWise && setSchemeWise <= orderQty) {
                                    selectedScheme = scheme;
                                    previousSchemeQty = scheme.getScheme();
                                }
                            }
                        }
                    }
                    // Retailer slabs are checked after the product's own slabs, always by
                    // quantity, using the same running threshold. A retailer slab at or above the
                    // best product slab therefore takes over.
                    List<CategoryModel.Scheme> retSchemeList = productModel.getRetSchemeList();
                    if (retSchemeList != null) {
                        for (CategoryModel.Scheme scheme : retSchemeList) {
                            int setSchemeWise;
                            if (scheme.getScheme() != 0) {
                                setSchemeWise = scheme.getScheme();
                                if (previousSchemeQty <= setSchemeWise && setSchemeWise <= orderQty) {
                                    selectedScheme = scheme;
                                    previousSchemeQty = scheme.getScheme();
                                }
                            }
                        }
                    }
                    // The free product code comes from the slab's offer product when one is set,
                    // and from its product code otherwise.
                    if (selectedScheme != null) {
                        schemeWise = selectedScheme.getScheme();
                        discountType = selectedScheme.getDiscountType().equals("") ? "%" : selectedScheme.getDiscountType();
                        schemeWisePkg = selectedScheme.getPkg();
                        offQty = selectedScheme.getFq();
                        if (selectedScheme.getOffProd() == null || selectedScheme.getOffProd().equals("")) {
                            productModel.setFreeP_Code(selectedScheme.getPCode());
                        } else {
                            productModel.setFreeP_Code(selectedScheme.getOffProd());
                        }
                    }
                    // A positive actualFree keeps the current free count. Once the quantity
                    // differs from the original quantity, actualFree is cleared so the next pass
                    // computes the free count from the slab.
                    if (productModel.getActualFree() > 0) {
                        offQty = productModel.getFreeCount();
                        if (productModel.getQuantity() != productModel.getOrgQuantity()) {
                            productModel.setActualFree(0);
                        }
                    } else {
                        // For a value slab, whole multiples of the threshold are multiplied by the
                        // slab's free quantity: value 250, threshold 100 and 2 free give 4. For a
                        // quantity slab with pkg "Y", multiples are floored first, so 25 pieces at
                        // 10 with 2 free give 4; otherwise the fractional multiple is used and
                        // only the product is truncated, giving 5.
                        if (actualPrice > 0 && selectedScheme != null) {
                            if (selectedScheme.getSchemeType().equals("V")) {
                                offQty = (int) (((int) (orderValue / schemeWise)) * (double) offQty);
                            } else {
                                double offFreeQty = (double) orderQty / (double) schemeWise;
                                offQty = (int) ((schemeWisePkg.equals("Y") ? (int) offFreeQty : offFreeQty) * (double) offQty);
                            }
                        }
                    }
                    // A computed zero falls back to the current free count only when it was
                    // edited, so a free count entered earlier survives when no slab applies.
                    offQty = offQty == 0 && productModel.getFreeEdited() != 0 ? productModel.getFreeCount() : offQty;
                } else {
                    // Without slab schemes, the free count already on the model is kept as offQty.
                    offQty = productModel.getFreeCount();
                }
            }
            // These offer fields are written on every pass, with a scheme of 0 when no slab
            // applies. The free unit code and name change only when a slab is chosen.
            productModel.setSelectedScheme(schemeWise);
            productModel.setSelectedOffProCode(productModel.getUnitCode());
            productModel.setSelectedOffProName(productModel.getProductUnitName());
            productModel.setSelectedOffProUnit(String.valueOf(productModel.getOrdConv()));
            if (selectedScheme != null) {
                productModel.setSelectedOffProUnitCode(selectedScheme.getFreeUnit());
                productModel.setSelectedOffProUnitName(selectedScheme.getFreeUnit());
            }
            // The free count is written always when freeEditNeed is 0, and always with slabs when
            // OfferMode_web is 0. With OfferMode_web 1, it is written only if not edited by hand;
            // the computed value is kept as orgFreeCount, and template fields are cleared when an
            // actualFree no longer matches the original quantity.
            if (freeEditNeed == 0) {
                productModel.setFreeCount(offQty);
            } else if (freeEditNeed == 1 && schemeBased == 1 && Constant.getInstance().getSetup("OfferMode_web", 0, dbController) == 1) {
                if (productModel.getFreeEdited() == 0) {
                    productModel.setFreeCount(offQty);
                    if (productModel.getActualFree() > 0 && productModel.getQuantity() != productModel.getOrgQuantity()) {
                        productModel.setTemplateNames("");
                        productModel.setTemplateIds("");
                    }
                }
                productModel.setOrgFreeCount(offQty);
            } else if (freeEditNeed == 1 && schemeBased == 1 && Constant.getInstance().getSetup("OfferMode_web", 0, dbController) == 0) {
                productModel.setFreeCount(offQty);
            }
            // Each slab that has an offer product name shows or hides the free name according to
            // offQty, so the last such slab in the list decides. A selected slab then overrides
            // this with its own name.
            for (int i = 0; orgSchemeList.size() > i; i++) {
                if (!orgSchemeList.get(i).getOffProdNm().equals("")) {
                    if (offQty > 0) {
                        String free_prod_nm = orgSchemeList.get(i).getOffProdNm();
                        holder.tv_free_pro_name.setText(free_prod_nm);
                        holder.tv_free_pro_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_free_pro_name.setVisibility(View.GONE);
                    }
                }
            }
            if (selectedScheme != null) {
                if (offQty > 0) {
                    holder.tv_free_pro_name.setText(selectedScheme.getOffProdNm());
                    holder.tv_free_pro_name.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_free_pro_name.setVisibility(View.GONE);
                }
            }

            double discountPercent, totalAfterDiscount, discountAmt = 0, orderAmt = 0;
            try {
                // orderAmt uses the piece count with a zero ordConv treated as 1, unlike
                // orderValue, which uses ordConv as it stands.
                orderAmt = getActualPrice(productModel) * orderQty;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            int rateForAmt = 0;
            if (schemeVisibility == 1) {
                if (schemeBased == 1) {
                    if (selectedScheme != null) {
                        discountPercent = selectedScheme.getDisc();
                        // A "%" slab takes a percent of pieces times price. An "Rs" slab on a
                        // nonzero price pays per slab multiple: with pkg "Y", integer division
                        // floors the multiples, so 25 pieces at slab 10 with 3 off give 6; without
                        // it, 2.5 times 3 gives 7.5. Value slabs always floor the value's
                        // multiples.
                        switch (discountType) {
                            case "%":
                                discountAmt = orderQty * actualPrice * (discountPercent / 100);
                                break;
                            case "Rs":
                                if (actualPrice != 0) {
                                    if (schemeWisePkg.equals("Y")) {
                                        double discAmt = 0;
                                        if (selectedScheme.getSchemeType().equals("V")) {
                                            discAmt = ((int) orderValue / selectedScheme.getScheme()) * discountPercent;
                                        } else {
                                            discAmt = (orderQty / selectedScheme.getScheme()) * discountPercent;
                                        }
                                        discountAmt = discAmt;
                                    } else {
                                        if (selectedScheme.getSchemeType().equals("V")) {
                                            discountAmt = (((int) orderValue / selectedScheme.getScheme()) * discountPercent);
                                        } else
                                            discountAmt = (((double) orderQty / (double) selectedScheme.getScheme()) * discountPercent);
                                    }
                                    break;
                                }
                                // a zero rate is handled like a fixed price scheme
                            case "FP":
                                // Fixed-price slabs give no discount amount, and neither do "Rs"
                                // slabs on a zero price. The percent keeps the slab value only
                                // while no pieces are ordered.
                                discountAmt = 0;
                                if (orderQty > 0)
                                    discountPercent = 0;
                                break;
                            default:
                                discountAmt = 0;
                        }
                    } else {
                        discountPercent = 0;
                    }
                } else {
                    // Without slabs, the stored percent is applied to orderAmt, and a positive one
                    // marks the type as "%".
                    discountPercent = productModel.getDiscountPercent();
                    if (discountPercent > 0) {
                        discountAmt = (discountPercent / 100) * orderAmt;
                        discountType = "%";
                    }
                }
                double discPer = 0;
                // For "Rs", the amount is turned back into a percent of orderValue, so 6 off 500
                // gives 1.2%. A zero discount clears the stored amount but keeps the percent.
                if (!(discountType.equals("")) && discountAmt > 0) {
                    if (discountType.equals("Rs")) {
                        discPer = (discountAmt / orderValue) * 100;
                        productModel.setDiscountPercent(Constant.roundTwoDecimals(Constant.roundTwoDecimals(discPer)));
                        productModel.setDiscountAmt(Constant.roundTwoDecimals(discountAmt));
                    } else {
                        productModel.setDiscountPercent(discountPercent);
                        productModel.setDiscountAmt(Constant.roundTwoDecimals(discountAmt));
                    }
                } else {
                    productModel.setDiscountPercent(discountPercent);
                    productModel.setDiscountAmt(0);
                    discountAmt = 0;
                }

                // The label shows the percent for "%" and the derived discPer otherwise; discPer
                // stays 0 for "FP" and for a zero "Rs" amount.
                if (discountType.equals("%")) {
                    holder.tv_dis_percent.setText(Constant.roundTwoDecimals(discountPercent) + " %");
                } else {
                    holder.tv_dis_percent.setText(Constant.roundTwoDecimals(discPer) + " %");
                }
                holder.tv_dis_amt_value.setText(Constant.roundTwoDecimals(discountAmt) + "");
                totalAfterDiscount = orderAmt - discountAmt;
            } else {
                // With schemes hidden, discountAmt stays 0, so the total is orderAmt plus tax and
                // the model's discount fields are left untouched.
                discountPercent = 0;
                totalAfterDiscount = orderAmt - discountAmt;
            }
            double taxPer;
            try {
                taxPer = productModel.getTaxPercent();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                taxPer = 0;
            }
            productModel.setTaxPercent(taxPer);
            holder.tv_tax_percent.setText(taxPer + " %");
            // Tax applies to the amount after discount and is clamped at zero: 500 minus 6 at 5%
            // gives 24.7 and a total of 518.7. The total is rounded to two decimals and also
            // clamped at zero.
            double taxAmt = (taxPer / 100) * (totalAfterDiscount);
            if (taxAmt <= 0) {
                taxAmt = 0;
            }
            productModel.setTaxAmt(taxAmt);
            holder.tv_tax_amt_value.setText(Constant.roundTwoDecimals(taxAmt) + "");
            double total = Constant.roundTwoDecimals(totalAfterDiscount + taxAmt);
            if (total <= 0) {
                total = 0;
            }
            productModel.setTotalAmount(total);
            holder.tv_total_amt.setText(Constant.roundTwoDecimals(total) + "");
            holder.tv_product_price.setText(getActualPrice(productModel) + "");
            holder.tv_free_value.setText(productModel.getFreeCount() + "");
        }
    }

    /**
     * Handles discounts entered by hand. Under "%", the stored percent becomes an amount, so 5% of
     * 120 gives 6. Under any other type, the value stored as discountPercent is used as a currency
     * amount, so a stored 15 takes off 15. Tax uses the order minus the rounded stored amount, and
     * the total is clamped at zero.
     */
    public void calculateDiscount(CategoryModel.ProductModel productModel, ProductItemViewHolder holder) {
        double orderValue = getActualPrice(productModel) *
                (productModel.getQuantity() * productModel.getOrdConv());
        double discountAmt, discountPercent = 0;
        if (productModel.getDiscountType().equals("%")) {
            discountPercent = productModel.getDiscountPercent();
            if (discountPercent > 0) {
                discountAmt = discountPercent / 100 * orderValue;
            } else {
                discountAmt = 0;
            }
            productModel.setDiscountAmt(Constant.roundTwoDecimals(discountAmt));
        } else {
            discountAmt = productModel.getDiscountPercent();
            productModel.setDiscountAmt(Constant.roundTwoDecimals(discountAmt));
        }
        double orderAmt = getActualPrice(productModel) * (productModel.getQuantity() * productModel.getOrdConv());
        double taxPer;
        try {
            taxPer = productModel.getTaxPercent();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            taxPer = 0;
        }
        productModel.setTaxPercent(taxPer);
        holder.tv_tax_percent.setText(taxPer + " %");
        double taxAmt = 0;
        try {
            taxAmt = (taxPer / 100) * (orderAmt - productModel.getDiscountAmt());
            if (taxAmt <= 0) {
                taxAmt = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        productModel.setTaxAmt(taxAmt);
        holder.tv_tax_amt_value.setText(Constant.roundTwoDecimals(taxAmt) + "");
        double totalAmount = Constant.roundTwoDecimals(orderAmt - discountAmt + taxAmt);
        if (totalAmount <= 0) {
            totalAmount = 0;
        }
        productModel.setTotalAmount(totalAmount);
        holder.tv_total_amt.setText(Constant.roundTwoDecimals(totalAmount) + "");
        holder.tv_product_price.setText(getActualPrice(productModel) + "");
    }

    /**
     * Pieces are ordered units times the conversion, plus free, and must not exceed stock;
     * equality is allowed.
     */
    private boolean isValidlist(int oqty, int qty, int stock, int freeCount) {
        return ((oqty * qty) + freeCount <= stock);
    }

    /**
     * Stock is the summed pieces minus the summed sales over records matching both distributor and
     * product; with no records or an empty list it stays 0. If that stock is below the stored
     * pieces plus free, the row's quantity, free and total reset to zero, its views refresh and
     * code 20 is sent, so with no stock records any row holding a quantity is cleared.
     */
    public int getStockPiece(CategoryModel.ProductModel productModel, ProductItemViewHolder holder) {
        int stockOrder = 0;
        List<StockBaseOrderModel> list = productModel.getStockBaseOrderModels();

        if (list != null) {
            try {
                if (list.size() > 0) {
                    int tempStockPiece = 0;
                    int tempSalesQty = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (stockistId.equals(list.get(i).getStk_code()) && productModel.getId().equals(list.get(i).getStock_product_code())) {
                            tempStockPiece = tempStockPiece + list.get(i).getStock_piece();
                            tempSalesQty = tempSalesQty + list.get(i).getSales_qty();
                        }
                    }
                    stockOrder = tempStockPiece - tempSalesQty;
                    productModel.setClosingStockOrder(stockOrder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (stockOrder < ((productModel.getQuantity() * productModel.getOrdConv()) + productModel.getFreeCount())) {
            productModel.setQuantity(0);
            productModel.setFreeCount(0);
            // The total is computed from the quantity just reset, so it is always 0 here.
            productModel.setTotalAmount(productModel.getQuantity() * productModel.getOrdConv() * productModel.getPrice());
            holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
            holder.tv_quantity_value.setText(productModel.getQuantity() + "");
            holder.tv_free_value.setText(productModel.getFreeCount() + "");
            holder.tv_total_amt.setText(Constant.roundTwoDecimals(productModel.getTotalAmount()) + "");
            holder.tv_unity_qty.setText(productModel.getOrdConv() + "");
            // This notification uses the holder's current position, so it reports the row the
            // holder shows now.
            onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()),
                    categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), 20);
        }
        return stockOrder;
    }

    /**
     * Editing orders use the stored price. Otherwise the order of sources is: retailer rate, then
     * the distributor's entry in retRateList, then newDistList, then the last retailer FP slab
     * whose threshold is at most the ordered pieces, which also clears the model's discount
     * fields. Any exception, such as a null map, gives 0.
     */
    public double getActualPrice(CategoryModel.ProductModel productModel) {
        double price;
        if (editOrder == 1) {
            price = productModel.getPrice();
        } else {
            HashMap<String, Double> distList = productModel.getDistList();
            HashMap<String, Double> newDistList = productModel.getNewDistList();
            HashMap<String, Double> retRateList = productModel.getRetRateList();
            List<CategoryModel.Scheme> unListRetSchemeList = productModel.getRetSchemeList();
            HashMap<String, Double> newRetRateList = productModel.getNewRetRateList();
            price = productModel.getRetailerRate();

            try {
                if (price == 0) {
                    if (retRateList.get(stockistId) != null) {
                        double value = retRateList.get(stockistId);
                        price = value;
                    } else if (newDistList.get(stockistId) != null) {
                        double value = newDistList.get(stockistId);
                        price = value;
                    } else if (unListRetSchemeList != null && unListRetSchemeList.size() > 0) {
                        for (int i = 0; i < unListRetSchemeList.size(); i++) {
                            if (unListRetSchemeList.get(i).getDiscountType().equalsIgnoreCase("FP")
                                    && unListRetSchemeList.get(i).getScheme() <= productModel.getQuantity() * productModel.getOrdConv()) {
                                price = unListRetSchemeList.get(i).getDisc();
                                productModel.setDiscountAmt(0);
                                productModel.setDiscountPercent(0);
                            }
                        }
                        if (!(price > 0)) {
                            price = 0;
                        }
                    } else {
                        price = 0;
                    }
                }

            } catch (Exception e) {
                SanSalesApplication.printUsrLog("Error", e.getMessage());
                e.printStackTrace();
                price = 0;
            }
            // without a distributor or retailer rate the product's base price applies
            if (price == 0) {
                price = productModel.getPrice();
            }
        }
        return price;
    }

    /**
     * A toast naming the distributor label appears on every failed check, so each blocked tap
     * gives feedback.
     */
    private boolean isValidDistributorRate() {
        boolean isValidDist = !stockistId.equals("");
        if (!isValidDist) {
            Toast.makeText(context, "Please Select " + distributorlabel, Toast.LENGTH_SHORT).show();
        }
        return isValidDist;
    }

    /**
     * Returns true only when schemeBased is 1 and at least one retailer slab has discount type FP,
     * matched case-insensitively; in every other case it returns false.
     */
    private boolean getFPCount(CategoryModel.ProductModel productModel) {
        int fpCount = 0;
        boolean isValid = fpCount > 0;
        if (schemeBased == 1) {
            if (productModel.getRetSchemeList() != null && productModel.getRetSchemeList().size() > 0) {
                for (int i = 0; i < productModel.getRetSchemeList().size(); i++) {
                    if (productModel.getRetSchemeList().get(i).getDiscountType().equalsIgnoreCase("FP")) {
                        fpCount++;
                    }
                }
                isValid = fpCount > 0;
            }
        }
        return isValid;
    }
}
