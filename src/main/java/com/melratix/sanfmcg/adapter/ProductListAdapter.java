/*
 * Binds a list of products to order rows in a RecyclerView, where each row shows price, quantity,
 * free count, discount, tax and a line total, and forwards row actions to an
 * OnProductClickListener along with an action code. Configuration values set through the setters,
 * plus setup values read from DBController, decide which controls a row shows. screenType 1, 2 or
 * 3 picks the rate source in getActualPrice and which of the three scheme flag pairs applies. When
 * a quantity is typed, TextWatcherQty checks it against stock, stores it on the ProductModel and
 * calls updateSchemeData, which picks a scheme and works out free quantity, discount, tax and
 * total for the model and the row. The filter methods clear and refill the displayed categoryList
 * in place from the unfiltered copy orgCategoryList.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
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
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements Filterable so a caller can run a name search through getFilter; the category,
 * sub-category and group filters below rewrite the displayed list directly instead of going
 * through the Filter.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductItemViewHolder> implements Filterable {

    private static final String TAG = "ProductListAdapter";
    /**
     * Action codes passed as the last argument of onClickProduct, so the listener can tell which
     * control of a row fired; the decrease and increase buttons and getStockPiece pass 19 and 20
     * as bare numbers instead.
     */
    public static final int PRODUCT_TEMPLATE = 4;
    /**
     * Filter modes for the name search. performFiltering compares filterType only against
     * CONTAINS, so any other value, STARTS_WIDTH included, gives a prefix match.
     */
    public static final int STARTS_WIDTH = 2;
    public static final int CONTAINS = 1;
    public static final int FREE_VALUE = 7;
    public static final int QTY_VALUE = 8;
    public static final int UOM = 9;
    public static final int DISCOUNT_PERCENT = 10;
    public static final int DISCOUNT_AMT = 11;
    public static final int SCHEME_VIEW = 12;
    public static final int UPDATE_TOTAL = 30;
    /**
     * Created in the constructor and used on every bind and recalculation to read setup flags, so
     * setup changes in the database show up on the next bind for the flags read there.
     */
    DBController dbController;
    /**
     * Replaced each time a row with a UOM list is bound, so it always refers to the adapter of the
     * row bound most recently.
     */
    UomListAdapter uomListAdapter;
    private Context context;
    /**
     * The list the RecyclerView shows. It is the caller's own list object, and the filters clear
     * and refill it in place, so the caller sees those changes too.
     */
    private List<CategoryModel.ProductModel> categoryList;
    private List<CategoryModel> new_categoryList = new ArrayList<>();
    private List<CategoryModel> new_subcategoryList;
    private OnProductClickListener onClickProductListener;
    /**
     * Options for the discount type spinner: index 0 is "%" and index 1 is the currency symbol.
     * The spinner listener stores index 1 on the model as "Rs", the value the discount code
     * compares against.
     */
    ArrayList<String> disTypeList = new ArrayList<>();
    /**
     * Searches orgCategoryList, the unfiltered copy, so each new search starts from all products
     * and not from the result of the previous one.
     */
    private final Filter filterProducts = new Filter() {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // An empty search returns the whole unfiltered list rather than an empty result.
            if (constraint.length() == 0) {
                filterResults.count = orgCategoryList.size();
                filterResults.values = orgCategoryList;
            } else {
                // Both the search text and the product name are lowercased, so matching ignores
                // case; for example "soap" matches "Bath SOAP" in CONTAINS mode but only names
                // beginning with "soap" in the other modes.
                String search = constraint.toString().toLowerCase();
                ArrayList<CategoryModel.ProductModel> resultList = new ArrayList<>();
                for (CategoryModel.ProductModel filter : orgCategoryList) {
                    if (filterType == CONTAINS) {
                        if (filter.getName().toLowerCase().contains(search)) {
                            resultList.add(filter);
                        }
                    } else {
                        if (filter.getName().toLowerCase().startsWith(search)) {
                            resultList.add(filter);
                        }
                    }
                }
                filterResults.count = resultList.size();
                filterResults.values = resultList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Clearing and then copying keeps categoryList the same object the caller holds. This
            // relies on orgCategoryList being a separate list; otherwise the clear would also
            // empty the result being copied.
            categoryList.clear();
            categoryList.addAll((ArrayList<CategoryModel.ProductModel>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Unfiltered master copy of the products. Every filter reads from it and writes into
     * categoryList, and getProductList returns it.
     */
    private List<CategoryModel.ProductModel> orgCategoryList = new ArrayList<>();
    private List<CategoryModel.UomModel> uomModeles;
    /**
     * Selects pricing and flags per row: 1 uses the pri* scheme flags and distList rates, 2 uses
     * the plain scheme flags and retailer rates, 3 uses the ss* flags and the model price.
     */
    int screenType = 2;
    /**
     * Scheme flag pair for screenType 2; checkSchemeVisibility, checkSchemeBased and
     * IscheckSchemeVisibility combine each pair with the screen type.
     */
    int schemeBased = 0;
    int schemeVisibility = 0;
    /**
     * Read both on bind, to show the CL row on screen 2, and in the view holder constructor, which
     * relabels the CL field when it equals 1.
     */
    int clOptionVisible;
    int editRateVisible;
    int prieditRateVisible;
    int prischemeVisibility = 0;
    int prischemeBased = 0;
    int ssschemeVisibility = 0;
    int ssschemeBased = 0;
    /**
     * Defaults to substring search; setFilterType changes the mode for later searches.
     */
    int filterType = CONTAINS;
    /**
     * Key into the rate maps in getActualPrice and into the stock rows in getStockPiece; an empty
     * value blocks row actions on screen 2 through isValidDistributorRate.
     */
    String superStockistCode = "";
    int editOrder = 0;
    int stockBaseOrder = 0;
    int vanSales = 0;
    /**
     * A value of 4 makes every quantity edit set vanSales and stockBaseOrder to 0 on the adapter
     * itself, so the stock checks stay off for all rows after the first edit.
     */
    int screenTypeMissed = 0;
    String distributorlabel = "";
    /**
     * 0 means the free count is recalculated on every bind and quantity change; 1 means it is
     * recalculated only for scheme-based rows and also shows the free edit button.
     */
    Integer freeEditNeed = 0;
    String supplierCode = "";
    int distBase = 0;
    int product_rcpa = 0;
    String stockistId = "";
    int productCatalog = 0;
    boolean isSuperStockist = false;
    /**
     * Read by the view holder constructor, so a new label reaches only holders created after
     * setClLabel is called.
     */
    String clLabel = "CL";
    String qtyLabel = "Qty :";
    int productRemarksNeed = 0;
    int schemeFreeNeed = 0;

    public int getSsschemeVisibility() {
        return ssschemeVisibility;
    }

    public void setSsschemeVisibility(int ssschemeVisibility) {
        this.ssschemeVisibility = ssschemeVisibility;
    }

    public int getSsschemeBased() {
        return ssschemeBased;
    }

    public void setSsschemeBased(int ssschemeBased) {
        this.ssschemeBased = ssschemeBased;
    }

    public int getPrischemeVisibility() {
        return prischemeVisibility;
    }

    public void setPrischemeVisibility(int prischemeVisibility) {
        this.prischemeVisibility = prischemeVisibility;
    }

    public int getPrischemeBased() {
        return prischemeBased;
    }

    public void setPrischemeBased(int prischemeBased) {
        this.prischemeBased = prischemeBased;
    }

    /**
     * With value 1 on screen 2, each row shows a checkbox bound to the product's promoter flag.
     */
    public void setProductCatalog(int productCatalog) {
        this.productCatalog = productCatalog;
    }

    /**
     * With value 1 the remarks field becomes free text that writes the template name and id;
     * otherwise the field is read-only and filled from the template picker.
     */
    public void setSchemeFreeNeed(int schemeFreeNeed) {
        this.schemeFreeNeed = schemeFreeNeed;

    }

    public void setProductRemarksNeed(int productRemarksNeed) {
        this.productRemarksNeed = productRemarksNeed;
    }

    /**
     * Affects only view holders created after this call, because the label text is set in the
     * holder constructor.
     */
    public void setClLabel(String clLabel) {
        this.clLabel = clLabel;
    }

    public int getVanSales() {
        return vanSales;
    }

    public void setVanSales(int vanSales) {
        this.vanSales = vanSales;
    }

    public void setSuperStockistCode(String superStockistCode) {
        this.superStockistCode = superStockistCode;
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

    /**
     * The label part of this flag is applied in the holder constructor, so it must be set before
     * rows are first created to take effect there.
     */
    public void setClOptionVisible(int clOptionVisible) {
        this.clOptionVisible = clOptionVisible;
    }

    /**
     * Together with screenType 2 this shows the edit price button, unless the product has a
     * retailer fixed price scheme.
     */
    public void setEditRateVisible(int editRateVisible) {
        this.editRateVisible = editRateVisible;
    }

    /**
     * Shows the edit price button on screen 1 when set to 1.
     */
    public void setPriEditRateVisible(int editRateVisible) {
        this.prieditRateVisible = editRateVisible;
    }

    /**
     * With value 1 on screen 2, typed quantities are checked against the selected stockist's
     * stock.
     */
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

    public Integer getFreeEditNeed() {
        return freeEditNeed;
    }

    /**
     * Controls both the free edit button and whether updateSchemeData overwrites the free count;
     * see the freeEditNeed field.
     */
    public void setFreeEditNeed(Integer freeEditNeed) {
        this.freeEditNeed = freeEditNeed;
    }

    /**
     * Keeps the caller's list as the displayed list and reads the super stockist status and the
     * DistBased and Product_RCPA setup values once; later changes to those setups are not seen by
     * this adapter.
     */
    public ProductListAdapter(ArrayList<CategoryModel.ProductModel> categoryList, Context context, int screenType, int screenTypeMissed, OnProductClickListener onClickProductListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onClickProductListener = onClickProductListener;
        this.screenType = screenType;
        this.screenTypeMissed = screenTypeMissed;
        dbController = new DBController(context);
        isSuperStockist = Constant.getInstance().isSuperStockist(dbController);
        distBase = Constant.getInstance().getSetup("DistBased", 0, dbController);
        product_rcpa = Constant.getInstance().getSetup("Product_RCPA", 0, dbController);
        // The order here defines the spinner indices the selection listener relies on: 0 for
        // percent and 1 for a flat amount.
        disTypeList.add("%");
        disTypeList.add(Constant.CURRENCY_SYMBOL);
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public ProductItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own quantity watcher, added once in the holder constructor, and
        // binding only repoints it at a new position.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order2, parent, false);
        return new ProductItemViewHolder(v, new TextWatcherQty());
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ProductItemViewHolder holder, final int position) {
        final CategoryModel.ProductModel productModel = categoryList.get(position);
        ProgressDialog.cancel();
        holder.tv_product_name.setText(productModel.getName());
        holder.tv_qty_pack.setText(productModel.getProductUnitName());
        // Must run before the quantity field's text is set below, because that setText fires the
        // watcher, which would otherwise update the product the holder showed before.
        holder.twQty.bindPosition(position, holder);
        holder.tv_free_value.setText(String.valueOf(productModel.getFreeCount()));
        if (productCatalog == 1 && screenType == 2) {
            holder.ll_promoter_catalog.setVisibility(View.VISIBLE);
            // The old listener is removed first so that setChecked for the new product does not
            // write into the product previously bound to this recycled holder.
            holder.cb_select_product.setOnCheckedChangeListener(null);
            holder.cb_select_product.setChecked(productModel.isPromoterNd());
            holder.cb_select_product.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                productModel.setPromoterNd(isChecked);
            });
        } else {
            holder.ll_promoter_catalog.setVisibility(View.GONE);
        }
        productModel.getFree_product_name();
        // Outside manual discount mode the free product name shows only when the model has one;
        // when it equals the product's own name, the text already in the view is left as is.
        if (!IscheckSchemeVisibility()) {
            if (productModel.getFree_product_name() == null || productModel.getFree_product_name().isEmpty()) {
                holder.tv_free_pro_name.setVisibility(View.GONE);
            }  else {
                holder.tv_free_pro_name.setVisibility(View.VISIBLE);
                if (!productModel.getName().equals(productModel.getFree_product_name())){
                    holder.tv_free_pro_name.setText(productModel.getFree_product_name());
                }
            }
        } else {
            holder.tv_free_pro_name.setVisibility(View.GONE);
        }
        // The literal string "null" is treated as no image as well, and the placeholder is shown;
        // otherwise Glide loads the base product image URL joined with the image name.
        if ( productModel.getImgUrl() != null && !productModel.getImgUrl().isEmpty() && !productModel.getImgUrl().equals("null")){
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
            holder.iv_product_img.setImageResource(R.drawable.product_place_holder);
        }

        // A zero quantity shows as blank text, which takes the watcher's empty-text branch: it
        // sets the quantity to 0, runs the scheme update and sends UPDATE_TOTAL during binding.
        holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
        // In manual discount mode the discount, tax and total are recomputed from the model before
        // the price is shown.
        if (IscheckSchemeVisibility())
            calculateDiscount(productModel, holder);
        double currencyAmount = getActualPrice(productModel);
        holder.tv_product_price.setText(Constant.CURRENCY_SYMBOL + " " + Constant.getTwoDecimalValue(currencyAmount));
        holder.tv_unity_qty.setText("" + productModel.getOrdConv());
        holder.tv_quantity_value.setText("" + productModel.getQuantity());
        holder.tv_total_amt.setText( "" +  Constant.roundTwoDecimals(productModel.getTotalAmount()));
        holder.tv_qty_pack.setVisibility(View.VISIBLE);
        holder.tv_qty_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidDistributorRate()) {
                    // The product is looked up by the holder's current adapter position at click
                    // time rather than by the position captured at bind time.
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), UOM);
                    productModel.setFreeEdited(0);

                }
            }
        });
        // Screen 2 shows the edit price button when edit rate is enabled, unless getFPCount finds
        // a retailer fixed price scheme; screen 1 shows it only when prieditRateVisible is 1;
        // every other case hides it.
        if (editRateVisible != 0 && screenType == 2 && !(isSuperStockist && screenType == 3)) {
            if (screenType == 2 && getFPCount(productModel)) {
                holder.ib_edit_price.setVisibility(View.GONE);

            } else {
                holder.ib_edit_price.setVisibility(View.VISIBLE);
            }
        } else {
            if (screenType == 1 && prieditRateVisible == 1)
                holder.ib_edit_price.setVisibility(View.VISIBLE);
            else
                holder.ib_edit_price.setVisibility(View.GONE);
        }
        holder.ib_edit_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProductListener.onClickProductPriceEdit(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition());
            }
        });
        if (freeEditNeed == 0) {
            holder.ib_edit_free.setVisibility(View.GONE);
        } else {
            holder.ib_edit_free.setVisibility(View.VISIBLE);
        }
        holder.ib_edit_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProductListener.onClickProductFreeEdit(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition());
            }
        });
        if(product_rcpa == 1 && screenType == 2){
            holder.ib_competitor.setVisibility(View.VISIBLE);
        }else {
            holder.ib_competitor.setVisibility(View.GONE);
        }
        holder.ib_competitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProductListener.onClickCompetitorDet(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition());
            }
        });
        // This setup flag is read from the database on every bind; when it is set on screen 2, the
        // billed quantity shows, with 0 for any value that is not positive.
        if (Constant.getInstance().getSetup("secondary_upload_Nd", 0, dbController) == 1 && screenType == 2) {
            holder.llt_secondary_billed_data.setVisibility(View.VISIBLE);
            if (productModel.getProductBilledQty() > 0){
                holder.tv_billed_quantity.setText(context.getString(R.string.billed_qty)+" " + productModel.getProductBilledQty());
            } else {
                holder.tv_billed_quantity.setText(context.getString(R.string.billed_qty)+ " 0");
            }
        } else {
            holder.llt_secondary_billed_data.setVisibility(View.GONE);
        }

        holder.tv_tax_percent.setText(String.valueOf(productModel.getTaxPercent()) + " %");
        holder.tv_tax_amt_value.setText(String.valueOf(productModel.getTaxAmt()));

        double discPer = productModel.getDiscountPercent();
        holder.tv_dis_percent.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getDiscountPercent())));
        if (discPer > 0) {
            double discAmt = Constant.roundTwoDecimals(productModel.getTotalAmount());
        }
        holder.tv_dis_amt_value.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getDiscountAmt())));
        // Unlike the pack click, this resets the free-edited flag whether or not the rate check
        // passes.
        holder.ib_select_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidDistributorRate()) {
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), QTY_VALUE);
                }
                productModel.setFreeEdited(0);

            }
        });
        holder.ib_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidDistributorRate()) {
                    try {
                        final CategoryModel.ProductModel product = categoryList.get(holder.getAbsoluteAdapterPosition());
                        // Clamped at zero, so 1 becomes 0 and 0 stays 0. The model is lowered
                        // before setText, so the watcher finds the text equal to the model and
                        // skips its own update, except at zero, where its empty-text branch runs.
                        productModel.setQuantity(Math.max(productModel.getQuantity() - 1, 0));
                        holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(), product, product.getCategoryPosition(), product.getCurrentItemPosition(), 19);
                        productModel.setFreeEdited(0);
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
                        // The quantity itself is not changed here; the listener receives code 20
                        // and the product at the current position.
                        final CategoryModel.ProductModel product = categoryList.get(holder.getAbsoluteAdapterPosition());
                        productModel.setFreeEdited(0);
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(), product, product.getCategoryPosition(), product.getCurrentItemPosition(), 20);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // On screen 2 with the CL option enabled, a value above zero is shown; zero or less shows
        // as a blank field.
        if (screenType == 2 && clOptionVisible != 0) {
            holder.ll_root_cl.setVisibility(View.VISIBLE);
            if (productModel.getClOption() > 0) {
                holder.et_cl_option.setText(String.valueOf(productModel.getClOption()));
            } else {
                holder.et_cl_option.setText("");
            }
            // A blank or non-numeric entry counts as 0, and the listener is told only when the
            // value differs from the model, so retyping the stored value sends nothing.
            holder.et_cl_option.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    final CategoryModel.ProductModel product = categoryList.get(holder.getAdapterPosition());

                    int clOption = 0;
                    try {
                        if (!holder.et_cl_option.getText().toString().equals(""))
                            clOption = Integer.parseInt(holder.et_cl_option.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (clOption != product.getClOption()) {
                        SanSalesApplication.printUsrLog(TAG, "afterTextChanged: test cl option");
                        product.setClOption(clOption);
                        onClickProductListener.onClickProduct(position, product, product.getCategoryPosition(), product.getCurrentItemPosition(), UPDATE_TOTAL);

                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence cs, int start, int before, int count) {
                }

            });
        } else {
            holder.ll_root_cl.setVisibility(View.GONE);
        }
        if (productRemarksNeed == 0) {
            holder.ll_remarks.setVisibility(View.GONE);
        } else {
            holder.ll_remarks.setVisibility(View.VISIBLE);
            // When free remarks are allowed, the watcher is added before the text is set, so
            // setting the stored text writes the same name and id back to the product.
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
                               final CategoryModel.ProductModel product = categoryList.get(holder.getAdapterPosition());
                               if (!s.toString().equals("")) {
                                   // Non-empty text stores the text as the template name and the
                                   // product's own id as the template id; clearing the field
                                   // clears both.
                                   product.setTemplateNames(s.toString());
                                   product.setTemplateIds(product.getId());
                               } else {
                                   product.setTemplateNames("");
                                   product.setTemplateIds("");
                               }
                           }
                       });
                       holder.edt_prod_remarks.setText(String.valueOf(productModel.getTemplateNames()));
            } else {
                holder.edt_prod_remarks.setHint(context.getString(R.string.select_from_template));
                holder.edt_prod_remarks.setText(String.valueOf(productModel.getTemplateNames()));
                holder.edt_prod_remarks.setEnabled(false);
            }

            // The template picker is handled by the listener through the PRODUCT_TEMPLATE code.
            holder.tv_add_template.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final CategoryModel.ProductModel product = categoryList.get(holder.getAbsoluteAdapterPosition());
                        onClickProductListener.onClickProduct(holder.getAdapterPosition(), product, product.getCategoryPosition(), product.getCurrentItemPosition(), PRODUCT_TEMPLATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        holder.ll_tax_root.setVisibility(View.VISIBLE);
        // Scheme-based rows take free and discount from schemes and show a scheme view button;
        // rows that are visible but not scheme-based let the user edit free, discount and its
        // type.
        if (checkSchemeVisibility()) {
            holder.ll_discount.setVisibility(View.VISIBLE);
            holder.tv_dis_percent.setVisibility(View.VISIBLE);
            if (checkSchemeBased()) {
                holder.tv_dis_percent.setBackground(null);
                holder.tv_dis_amt_value.setBackground(null);
                holder.tv_free_value.setBackground(null);
                holder.ll_dis_selection.setVisibility(View.GONE);
                // The scheme button needs at least one product scheme, or on screen 2 at least one
                // retailer scheme.
                if (categoryList.get(holder.getAdapterPosition()).getSchemeList().size() > 0 || (screenType == 2 && categoryList.get(holder.getAdapterPosition()).getRetSchemeList() != null  && categoryList.get(holder.getAdapterPosition()).getRetSchemeList().size() > 0 )) {
                    holder.ib_scheme_view.setVisibility(View.VISIBLE);
                    holder.ib_scheme_view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), SCHEME_VIEW);
                        }
                    });
                } else {
                    holder.ib_scheme_view.setVisibility(View.GONE);
                }
            } else {
                // The discount type selector shows only for screen types 1, 2 and 3.
                if (screenType == 2 || screenType == 1 || screenType == 3) {
                    holder.ll_dis_selection.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_dis_selection.setVisibility(View.GONE);
                }
                holder.tv_free_value.setBackground(context.getDrawable(R.drawable.shape_input));
                holder.tv_free_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isValidDistributorRate()) {
                            onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), FREE_VALUE);
                        }

                    }
                });
                holder.tv_dis_percent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isValidDistributorRate()) {
                            onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), DISCOUNT_PERCENT);
                        }

                    }
                });
                // A Spinner calls onItemSelected for setAdapter and setSelection during binding
                // too; this flag, set only by a touch, keeps those calls from changing the model's
                // discount type.
                final AtomicBoolean isUserInteraction = new AtomicBoolean(false);
                ArrayAdapter<String> paymentAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_dis_item, disTypeList);
                paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.dis_type_filter.setAdapter(paymentAdapter);
                // An empty discount type defaults to "%", matching index 0, which the new spinner
                // adapter already shows.
                if (productModel.getDiscountType().equals("")) {
                    productModel.setDiscountType("%");
                } else {
                    if (productModel.getDiscountType().equals("%")) {
                        holder.dis_type_filter.setSelection(0, false);
                    } else {
                        holder.dis_type_filter.setSelection(1, false);
                    }
                }
                // Returning false lets the spinner still handle the touch and open its dropdown.
                holder.dis_type_filter.setOnTouchListener((v, event) -> {
                    isUserInteraction.set(true);
                    return false;
                });
                holder.dis_type_filter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        if (isUserInteraction.get()) {
                            if (position == 0) {
                                productModel.setDiscountType("%");
                            } else {
                                productModel.setDiscountType("Rs");
                            }
                            // A recalculation is requested only when a discount value exists,
                            // since switching type with no discount changes no amount.
                            if (productModel.getDiscountAmt() > 0 || productModel.getDiscountPercent() > 0) {
                                int actualpos = holder.getAdapterPosition();
                                // -1 is the value getAdapterPosition returns once the holder no
                                // longer maps to an item, so the callback is skipped then.
                                if (actualpos != -1) {
                                    onClickProductListener.onClickProduct(actualpos, categoryList.get(actualpos), categoryList.get(actualpos).getCategoryPosition(), categoryList.get(actualpos).getCurrentItemPosition(), DISCOUNT_AMT);
                                }

                            }
                            // Cleared after handling so the next selection made by code is ignored
                            // again.
                            isUserInteraction.set(false);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }

                });

            }
        } else {

            // With schemes hidden for this screen, the free, discount and selector sections are
            // all hidden.
            holder.ll_free.setVisibility(View.GONE);
            holder.ll_discount.setVisibility(View.GONE);
            holder.ll_discount_amt.setVisibility(View.GONE);
            holder.ll_dis_selection.setVisibility(View.GONE);
        }
        // freeEditNeed 0 always recomputes the scheme figures; 1 recomputes them only for
        // scheme-based rows; any other value leaves the model as it is.
        if (freeEditNeed == 0) {
            updateSchemeData(categoryList.get(holder.getAbsoluteAdapterPosition()), holder);
        } else if (freeEditNeed == 1 && checkSchemeBased()) {
            updateSchemeData(categoryList.get(holder.getAbsoluteAdapterPosition()), holder);
        }


        // Van sales show the balance stock from the model; stock-based orders on screen 2 show
        // stock computed by getStockPiece, which may also reset this row's quantity during
        // binding.
        if (vanSales == 1) {
            holder.ib_competitor.setVisibility(View.GONE);
            holder.tv_stock_order.setVisibility(View.VISIBLE);
            holder.tv_stock_order.setText(" Stock in piece : " + productModel.getBalance_stock());
        } else {
            if (screenType == 2 && stockBaseOrder == 1 && !superStockistCode.isEmpty()) {
                holder.tv_stock_order.setVisibility(View.VISIBLE);
                holder.tv_stock_order.setText(" Stock in piece : " + getStockPiece(productModel, holder));
            } else {
                holder.tv_stock_order.setVisibility(View.GONE);
            }
        }
        // The empty can list appears only when the emptyCanNd setup is 1, the screen is 1 or 2,
        // and the product has at least one UOM entry.
        if (productModel.getUomList() != null) {
            if (Constant.getInstance().getSetup("emptyCanNd", 0, dbController) == 1 && (screenType == 2 || screenType == 1)) {
                if (productModel.getUomList().size() > 0) {
                    holder.rv_uom_list.setVisibility(View.VISIBLE);
                    holder.ll_empty_can.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                    holder.rv_uom_list.setLayoutManager(linearLayoutManager);
                    // A new UomListAdapter is made for each bind, so the callback below writes
                    // into the UOM list of the product this row holds now.
                    uomListAdapter = new UomListAdapter(context, productModel.getUomList());
                    uomListAdapter.setOnCanCountListener(new OnCanCountListener() {
                        @Override
                        public void onClickProduct(int position_uom, CategoryModel.UomModel uomModelResponse, int position, int productpos, String productName, UomListAdapter uomListAdapterr) {
                            List<CategoryModel.UomModel> uomListResponses = productModel.getUomList();
                            // The callback's fourth int selects the field: 1 stores its third int
                            // as the return quantity, and any other value stores it as the damaged
                            // quantity.
                            if (productpos == 1) {
                                uomListResponses.get(position_uom).setReturnQty(position);
                                uomListResponses.get(position_uom).setProductName(productModel.getName());
                            } else {
                                uomListResponses.get(position_uom).setDamagedQty(position);
                                uomListResponses.get(position_uom).setProductName(productModel.getName());
                            }
                        }
                    });
                    holder.rv_uom_list.setAdapter(uomListAdapter);
                    // The setters are called after setAdapter, so the nested adapter receives
                    // these values after it is attached.
                    uomListAdapter.setSuperStockistCode(superStockistCode);
                    uomListAdapter.setDistributorlabel(distributorlabel);
                    uomListAdapter.setScreenType(screenType);
                    uomListAdapter.setSupplierCode(supplierCode);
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
     * Zero or a negative quantity shows as blank text so the field's hint shows; 5 gives "5" and 0
     * gives "".
     */
    private String getQuantity(int quantity) {
        return quantity > 0 ? String.valueOf(quantity) : "";
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }


    /**
     * Finds every view once. Its constructor reads clOptionVisible and clLabel, so those values
     * must be set before the RecyclerView creates its first holders.
     */
    class ProductItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name;
        EditText et_qty_value;
        LinearLayout ll_free;
        TextView tv_free_value;
        TextView tv_free_pro_name;
        TextView tv_product_price;
        LinearLayout ll_dis_selection;
        TextView tv_quantity_value;
        TextView tv_total_amt;
        Spinner dis_type_filter;
        TextView tv_qty_pack;
        ImageButton ib_edit_price, ib_edit_free;
        TextView tv_unity_qty;
        LinearLayout ll_discount_root;
        TextView tv_dis_percent, tv_dis_amt_value;
        LinearLayout ll_tax_root;
        TextView tv_tax_percent, tv_tax_amt_value;
        TextView tv_billed_quantity;
        LinearLayout llt_secondary_billed_data;
        LinearLayout ll_root_cl;
        EditText et_cl_option;
        TextWatcherQty twQty;
        ImageView iv_product_img;
        LinearLayout ll_discount,ll_discount_amt;
        TextView tv_stock_order;
        ImageButton ib_scheme_view;
        ImageButton ib_decrease;
        ImageButton ib_increase;
        ImageButton ib_select_quantity;
        TextView tv_cl_label;
        LinearLayout ll_remarks;
        TextView tv_add_template, tv_template;
        TextView tv_qty_label;
        ImageButton ib_competitor;
        RecyclerView rv_uom_list;
        LinearLayout ll_empty_can;
        EditText edt_prod_remarks;
        CheckBox cb_select_product;
        LinearLayout ll_promoter_catalog;

        ProductItemViewHolder(View itemView, TextWatcherQty twQty) {
            super(itemView);
            this.tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            this.et_qty_value = (EditText) itemView.findViewById(R.id.tv_qty_value);
            this.ll_free = (LinearLayout) itemView.findViewById(R.id.ll_free);
            this.tv_free_value = (TextView) itemView.findViewById(R.id.tv_free_value);
            this.tv_free_pro_name = (TextView) itemView.findViewById(R.id.tv_free_pro_name);
            this.tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            this.ll_dis_selection = (LinearLayout) itemView.findViewById(R.id.ll_dis_selection);
            this.tv_quantity_value = (TextView) itemView.findViewById(R.id.tv_quantity_value);
            this.tv_total_amt = (TextView) itemView.findViewById(R.id.tv_total_amt);
            this.dis_type_filter = (Spinner) itemView.findViewById(R.id.dis_type_filter);
            this.tv_qty_pack = (TextView) itemView.findViewById(R.id.tv_qty_pack);
            this.ib_edit_price = (ImageButton) itemView.findViewById(R.id.ib_edit_price);
            this.ib_edit_free = (ImageButton) itemView.findViewById(R.id.ib_edit_free);
            this.tv_unity_qty = (TextView) itemView.findViewById(R.id.tv_unity_qty);
            this.ll_discount_root = (LinearLayout) itemView.findViewById(R.id.ll_discount_root);
            this.tv_dis_percent = (TextView) itemView.findViewById(R.id.tv_dis_value);
            this.tv_dis_amt_value = (TextView) itemView.findViewById(R.id.tv_dis_amt_value);
            this.ll_tax_root = (LinearLayout) itemView.findViewById(R.id.ll_tax_root);
            this.tv_tax_percent = (TextView) itemView.findViewById(R.id.tv_tax_value);
            this.tv_tax_amt_value = (TextView) itemView.findViewById(R.id.tv_tax_amt_value);
            this.tv_billed_quantity = (TextView) itemView.findViewById(R.id.tv_billed_qty);
            this.llt_secondary_billed_data = (LinearLayout) itemView.findViewById(R.id.llt_secondary_billed_data);
            this.ll_root_cl = (LinearLayout) itemView.findViewById(R.id.ll_root_cl);
            this.et_cl_option = (EditText) itemView.findViewById(R.id.et_cl_option);
            this.iv_product_img = (ImageView) itemView.findViewById(R.id.iv_product_img);
            this.ll_discount = (LinearLayout) itemView.findViewById(R.id.ll_discount);
            this.ll_discount_amt = (LinearLayout) itemView.findViewById(R.id.ll_discount_amt);
            this.tv_stock_order = (TextView) itemView.findViewById(R.id.tv_stock_order);
            this.ib_scheme_view = (ImageButton) itemView.findViewById(R.id.ib_scheme_view);
            this.ib_decrease = (ImageButton) itemView.findViewById(R.id.ib_decrease);
            this.ib_increase = (ImageButton) itemView.findViewById(R.id.ib_increase);
            this.ib_select_quantity = (ImageButton) itemView.findViewById(R.id.ib_select_quantity);
            this.tv_cl_label = (TextView) itemView.findViewById(R.id.tv_cl_label);
            this.ll_remarks = (LinearLayout) itemView.findViewById(R.id.ll_remarks);
            this.tv_add_template = (TextView) itemView.findViewById(R.id.tv_add_template);
            this.tv_template = (TextView) itemView.findViewById(R.id.tv_template);
            this.tv_qty_label = (TextView) itemView.findViewById(R.id.tv_qty_label);
            this.ib_competitor = (ImageButton) itemView.findViewById(R.id.ib_competitor);
            this.rv_uom_list = (RecyclerView) itemView.findViewById(R.id.rv_uom_list);
            this.ll_empty_can = (LinearLayout) itemView.findViewById(R.id.ll_empty_can);
            this.edt_prod_remarks = (EditText) itemView.findViewById(R.id.edt_prod_remarks);
            this.cb_select_product = (CheckBox) itemView.findViewById(R.id.cb_select_product);
            this.ll_promoter_catalog = (LinearLayout) itemView.findViewById(R.id.ll_promoter_catalog);
            this.twQty = twQty;
            // The quantity watcher is attached once here; onBindViewHolder only rebinds its
            // position and holder.
            this.et_qty_value.addTextChangedListener(twQty);
            if (clOptionVisible == 1) {
                tv_cl_label.setText(clLabel + " QTY : ");
            }
            // With the label "CB", the quantity label reads as a sale label.
            if (clLabel.equals("CB"))
                tv_qty_label.setText(" Sale : ");
        }
    }

    /**
     * One watcher per holder. bindPosition must run on each bind so afterTextChanged acts on the
     * product that the holder currently shows.
     */
    public class TextWatcherQty implements TextWatcher {
        private int position;
        private int type;
        ProductItemViewHolder holder;

        public TextWatcherQty() {
        }

        /**
         * Stores the bind-time position, not the live adapter position, so the product is found by
         * the position the row had when it was last bound.
         */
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

        @Override
        public void afterTextChanged(Editable s) {

            try {
                SanSalesApplication.printUsrLog(TAG, "afterTextChanged: s.toString() " + s.toString());
                CategoryModel.ProductModel product = categoryList.get(position);
                int qty = 0;
                // These are adapter fields, so the reset applies to every row from this point on.
                if (screenTypeMissed == 4) {
                    vanSales = 0;
                    stockBaseOrder = 0;
                }
                try {
                    // Blank text sets quantity 0 at once, and qty stays 0, so the change check
                    // below then finds no difference. Non-numeric text also leaves qty at 0 but
                    // goes on to that check.
                    if (!(s.toString().equals("")))
                        qty = Integer.parseInt(s.toString());
                    else {
                        product.setQuantity(0);
                        OrderActivity.updateIssuedQty(product);
                        holder.tv_quantity_value.setText(String.valueOf(0));
                        if (product != null) {
                            updateSchemeData(product, holder);
                        }
                        onClickProductListener.onClickProduct(position, product, product.getCategoryPosition(), product.getCurrentItemPosition(), UPDATE_TOTAL);
                    }

                } catch (NumberFormatException e) {

                    SanSalesApplication.printUsrLog("dvgtu", "fg " + e.getMessage());
                    e.printStackTrace();
                }
                // Nothing happens when the typed value already equals the model's quantity, as
                // when binding sets the stored value.
                if (product.getQuantity() != qty) {
                    int order_conv = product.getOrdConv();
                    // For van sales, ordered pieces plus free must fit the balance stock. For
                    // example, ordConv 12, qty 3 and free 2 need 38 pieces, which fits 40; qty 4
                    // needs 50 and is rejected, and the field is cleared, which runs this watcher
                    // again through its empty-text branch.
                    if (vanSales == 1) {
                        int stockQty = product.getBalance_stock();
                        if (!isValidlist(order_conv, qty, stockQty, product.getFreeCount())) {
                            Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                            holder.et_qty_value.setText("");
                        } else {
                            product.setQuantity(qty);
                            OrderActivity.updateIssuedQty(product);
                            holder.tv_quantity_value.setText(String.valueOf(qty));
                            if (freeEditNeed == 0) {
                                updateSchemeData(product, holder);
                            } else if (freeEditNeed == 1 && checkSchemeBased()) {
                                updateSchemeData(product, holder);
                            }
                            onClickProductListener.onClickProduct(position, product, product.getCategoryPosition(), product.getCurrentItemPosition(), UPDATE_TOTAL);
                        }
                    } else if (screenType == 2 && stockBaseOrder == 1) {
                        int stockPiece = 0;
                        // A new order uses the closing stock already on the model; an edited order
                        // recomputes it from the stock rows of the selected stockist and this
                        // product.
                        if (editOrder == 0) {
                            stockPiece = product.getClosingStockOrder();
                        } else {
                            List<StockBaseOrderModel> stockBaseOrderModels = product.getStockBaseOrderModels();
                            if (stockBaseOrderModels != null) {
                                try {
                                    if (stockBaseOrderModels.size() > 0) {
                                        int stockPcs = 0;
                                        int salesQty = 0;
                                        stockPiece = 0;
                                        for (int i = 0; i < stockBaseOrderModels.size(); i++) {
                                            if (superStockistCode.equals(stockBaseOrderModels.get(i).getStk_code()) && product.getId().equals(stockBaseOrderModels.get(i).getStock_product_code())) {
                                                stockPcs = stockPcs + stockBaseOrderModels.get(i).getStock_piece();
                                                salesQty = salesQty + stockBaseOrderModels.get(i).getSales_qty();
                                            }
                                        }
                                        stockPiece = stockPcs - salesQty;
                                        product.setClosingStockOrder(stockPiece);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // getStockPiece repeats the stock sum and, if the quantity already on
                            // the model needs more than that stock, zeroes the quantity and free
                            // count before the new value is checked.
                            stockPiece = getStockPiece(product, holder);
                        }
                        if (!isValidlist(order_conv, qty, stockPiece, product.getFreeCount())) {
                            // The message order is: no stockist selected, then no stock at all,
                            // then a quantity that is too large.
                            if (superStockistCode.isEmpty()) {
                                Toast.makeText(context, "Select " + distributorlabel, Toast.LENGTH_SHORT).show();
                            } else if (stockPiece == 0) {
                                Toast.makeText(context, "No stock for this product", Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                            holder.et_qty_value.setText("");
                        } else {
                            product.setQuantity(qty);
                            OrderActivity.updateIssuedQty(product);
                            holder.tv_quantity_value.setText(String.valueOf(qty));
                            onClickProductListener.onClickProduct(position, product, product.getCategoryPosition(), product.getCurrentItemPosition(), UPDATE_TOTAL);
                        }
                        // The scheme figures are refreshed after both the accepted and the
                        // rejected path.
                        if (freeEditNeed == 0) {
                            updateSchemeData(product, holder);
                        } else if (freeEditNeed == 1 && checkSchemeBased()) {
                            updateSchemeData(product, holder);
                        }
                    } else {
                        // Without stock checks the quantity is always accepted; scheme figures
                        // update only if the rate check passes, which shows a toast otherwise, but
                        // UPDATE_TOTAL is always sent.
                        product.setQuantity(qty);
                        OrderActivity.updateIssuedQty(product);
                        holder.tv_quantity_value.setText(String.valueOf(qty));
                        if (product != null) {
                            if (isValidDistributorRate()) {
                                updateSchemeData(product, holder);
                            }

                        }
                        onClickProductListener.onClickProduct(position, product, product.getCategoryPosition(), product.getCurrentItemPosition(), UPDATE_TOTAL);
                    }
                }
            } catch (Exception e) {
                SanSalesApplication.printUsrLog("dvgtu", "fg " + e.getMessage());


                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the caller's list as the displayed list and a copy of it as the master list, then
     * narrows the display to the first product's category. For example, catids 5, 5, 7 leave the
     * two products of category 5. The caller's list is cleared and refilled in the process.
     */
    public void filterList(ArrayList<CategoryModel.ProductModel> filterdNames) {
        this.categoryList = filterdNames;
        orgCategoryList = new ArrayList<CategoryModel.ProductModel>(filterdNames);
        try {
            if (filterdNames.size() > 0) {
                Integer catID = filterdNames.get(0).getCatid();
                filterListByCategory(catID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeds the master list from the displayed list if it is still empty. Products with a null
     * category id never match, and Integer.equals compares by value.
     */
    public void filterListByCategory(Integer catID) {
        if (orgCategoryList.size() == 0) {
            orgCategoryList.addAll(categoryList);
        }
        categoryList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getCatid() != null) {
                if (orgCategoryList.get(i).getCatid().equals(catID)) {
                    categoryList.add(orgCategoryList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same approach as the category filter, matched on the sub-category id.
     */
    public void filterListBysubCategory(Integer subCatID) {
        if (orgCategoryList.size() == 0) {
            orgCategoryList.addAll(categoryList);
        }

        categoryList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getProductSubCatId() != null) {
                if (orgCategoryList.get(i).getProductSubCatId().equals(subCatID)) {
                    categoryList.add(orgCategoryList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same approach as the category filter, matched on the product group id.
     */
    public void filterListByGroup(Integer groupId) {
        if (orgCategoryList.size() == 0) {
            orgCategoryList.addAll(categoryList);
        }
        categoryList.clear();
        for (int i = 0; i < orgCategoryList.size(); i++) {
            if (orgCategoryList.get(i).getProductGroupId() != null) {
                if (orgCategoryList.get(i).getProductGroupId().equals(groupId)) {
                    categoryList.add(orgCategoryList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the given category list and redraws all rows.
     */
    public void setSubCategoryList(List<CategoryModel> filterdNames) {
        this.new_categoryList = filterdNames;
        notifyDataSetChanged();
    }


    @Override
    public Filter getFilter() {
        return filterProducts;
    }

    /**
     * Replaces each displayed product with the same code by the given object, but only when
     * validateProductPrice finds the rate for this screen unchanged. The replacement is made in
     * categoryList only, then every row redraws.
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
     * Compares the rate that applies to the screen: the super stockist base rate on screen 3; on
     * screen 2 the van sales price in van sales, the MRP when the Prod_Card setup is 1, and the
     * retailer price otherwise; the distributor price on every other screen.
     */
    private Boolean validateProductPrice(CategoryModel.ProductModel productModel, List<CategoryModel.ProductModel> categoryList, Integer position) {
        if (screenType == 3) {
            if (productModel.getSsBaseRate() == categoryList.get(position).getSsBaseRate()) {
                return true;
            } else
                return false;
        } else if (screenType == 2) {
            if (vanSales == 1) {
                if (productModel.getVansalesPrice() == categoryList.get(position).getVansalesPrice()) {
                    return true;
                } else
                    return false;
            }
            if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1) {
                return productModel.getMrpPrice().equals(categoryList.get(position).getMrpPrice());
            } else {
                if (productModel.getRetailerPrice() == categoryList.get(position).getRetailerPrice()) {
                    return true;
                } else
                    return false;
            }
        } else {
            if (productModel.getDistributorPrice() == categoryList.get(position).getDistributorPrice()) {
                return true;
            } else
                return false;
        }
    }

    /**
     * Returns the unfiltered master list, not the rows currently shown.
     */
    public List<CategoryModel.ProductModel> getProductList() {
        return this.orgCategoryList;
    }

    /**
     * Indexes into the displayed, possibly filtered list.
     */
    public CategoryModel.ProductModel getProduct(int position) {
        return categoryList.get(position);
    }


    /**
     * In manual discount mode this only calls calculateDiscount. Otherwise it picks the scheme
     * that applies, works out free quantity, discount, tax and total, writes them to the model and
     * updates the row. Free count and discount are written only when schemes are visible for the
     * screen.
     */
    private void updateSchemeData(CategoryModel.ProductModel productModel, ProductItemViewHolder holder) {
        List<CategoryModel.Scheme> schemeList = productModel.getSchemeList();
        int schemeforReturnQty = 0;
        int selectedPos = 0;
        int freeQty = 0;
        int freeCount = 0;
        // Piece quantity treats ordConv 0 as 1, so 3 units of 12 give 36 pieces. totalAmount below
        // multiplies by the raw ordConv instead, so with ordConv 0 it is 0.
        int productTotalPieceQty = productModel.getQuantity() * ((productModel.getOrdConv() != 0) ? productModel.getOrdConv() : 1);
        double totalPrice = getActualPrice(productModel);
        double totalAmount = productModel.getQuantity() * productModel.getOrdConv() * totalPrice;
        double discount = 0;
        String discountType = "%";
        String freeType = "";
        CategoryModel.Scheme selectedScheme = null;
        if (IscheckSchemeVisibility()) {
            calculateDiscount(productModel, holder);
        } else {
            if (checkSchemeVisibility()) {
                if (checkSchemeBased()) {
                    // Schemes with threshold 0 are skipped. A value scheme ("V") is taken when its
                    // threshold is at most totalAmount, and the last one in list order wins. A
                    // quantity scheme is taken when its threshold lies between the best threshold
                    // so far and the piece count; with thresholds 10, 24 and 50 and 36 pieces, it
                    // picks 24.
                    for (int i = 0; i < schemeList.size(); i++) {
                        if (schemeList.get(i).getScheme() != 0) {
                            int sc = schemeList.get(i).getScheme();
                            if (schemeList.get(i).getSchemeType().equals("V")) {
                                if (schemeList.get(i).getScheme() <= totalAmount) {
                                    selectedScheme = schemeList.get(i);
                                }
                            } else {
                                if (selectedPos <= sc && sc <= productTotalPieceQty) {
                                    selectedScheme = schemeList.get(i);
                                    selectedPos = sc;
                                }
                            }
                        }
                    }
                    // On screen 2, retailer schemes are compared by piece count only and continue
                    // from the best threshold already found, so one with an equal or higher
                    // threshold replaces a product scheme.
                    if (screenType == 2) {
                        List<CategoryModel.Scheme> retSchemeList = productModel.getRetSchemeList();
                        if (retSchemeList != null) {
                            for (int i = 0; i < retSchemeList.size(); i++) {
                                if (retSchemeList.get(i).getScheme() != 0) {
                                    int sc = retSchemeList.get(i).getScheme();
                                    if (selectedPos <= sc && sc <= productTotalPieceQty) {
                                        selectedScheme = retSchemeList.get(i);
                                        selectedPos = sc;
                                    }
                                }
                            }
                        }
                    }
                    // The selected scheme supplies the threshold, discount type (an empty type
                    // keeps "%"), the package flag and the free quantity per slab. The free
                    // product code is the offered product when one is named, and the scheme's own
                    // product code otherwise.
                    if (selectedScheme != null) {
                        schemeforReturnQty = selectedScheme.getScheme();
                        if (!selectedScheme.getDiscountType().equals("")) {
                            discountType = selectedScheme.getDiscountType();
                        }
                        freeType = selectedScheme.getPkg();
                        freeQty = selectedScheme.getFq();
                        if (selectedScheme.getOffProd() != null && !selectedScheme.getOffProd().equals(""))
                            productModel.setFreeP_Code(selectedScheme.getOffProd());
                        else
                            productModel.setFreeP_Code(selectedScheme.getPCode());
                    }
                    // A positive actual free count keeps the free count already on the model; once
                    // the quantity differs from the original quantity, actual free is cleared so
                    // the next call computes free quantity from the scheme.
                    if (productModel.getActualFree() > 0) {
                        freeQty = productModel.getFreeCount();
                        if(productModel.getQuantity().intValue() != productModel.getOrgQuantity().intValue())
                            productModel.setActualFree(0);
                    } else {
                        // A value scheme gives floor(amount / threshold) × fq, for example 2500 /
                        // 1000 × 2 = 4. A quantity scheme gives pieces / threshold × fq, floored
                        // before multiplying only when pkg is "Y": 36 pieces over 24 with fq 2
                        // gives 1 × 2 = 2 with "Y" and 1.5 × 2 = 3 without.
                        if (totalPrice > 0 && selectedScheme != null)
                            if (selectedScheme.getSchemeType().equals("V")) {
                                double val = totalAmount / schemeforReturnQty;
                                freeQty = ((int) (val)) * freeQty;
                            } else {
                                double val = (double) productTotalPieceQty / (double) schemeforReturnQty;
                                val = freeType.equals("Y") ? (int) val : val;
                                freeQty = (int) (val * freeQty);
                            }

                    }
                    // A computed free quantity of zero falls back to the count already on the
                    // model only when it was edited, so a free count entered earlier is not wiped.
                    freeCount = freeQty == 0 && productModel.getFreeEdited() != 0 ? productModel.getFreeCount() : freeQty;
                } else {
                    // Schemes visible but not scheme-based: the free count already on the model is
                    // kept.
                    freeCount = productModel.getFreeCount();
                }
            }
            // Records the chosen threshold (0 when no scheme applies) and sets the offered unit
            // fields from the product's own unit; the free unit comes from the selected scheme
            // when there is one.
            productModel.setSelectedScheme(schemeforReturnQty);
            productModel.setSelectedOffProCode(productModel.getUnitCode());
            productModel.setSelectedOffProName(productModel.getProductUnitName());
            productModel.setSelectedOffProUnit(String.valueOf(productModel.getOrdConv()));
            if (selectedScheme != null) {
                productModel.setSelectedOffProUnitCode(selectedScheme.getFreeUnit());
                productModel.setSelectedOffProUnitName(selectedScheme.getFreeUnit());
            }
            // With freeEditNeed 0 the computed count is always stored. With 1 on a scheme-based
            // row, OfferMode_web 1 stores it only if the user has not edited the free count, and
            // always keeps it as the original free count; OfferMode_web 0 stores it outright.
            if (freeEditNeed == 0) {
                productModel.setFreeCount(freeCount);
            } else if (freeEditNeed == 1 && checkSchemeBased() && Constant.getInstance().getSetup("OfferMode_web", 0, dbController) == 1) {
                if (productModel.getFreeEdited() == 0) {
                    productModel.setFreeCount(freeCount);
                    // When actual free was set and the quantity has changed, the template name and
                    // id are cleared as well.
                    if(productModel.getActualFree() > 0 && productModel.getQuantity().intValue() != productModel.getOrgQuantity().intValue()) {
                        productModel.setTemplateNames("");
                        productModel.setTemplateIds("");
                    }
                }
                productModel.setOrgFreeCount(freeCount);
            } else if (freeEditNeed == 1 && checkSchemeBased() && Constant.getInstance().getSetup("OfferMode_web", 0, dbController) == 0) {
                productModel.setFreeCount(freeCount);
            }

            if (!IscheckSchemeVisibility()) {

                // Each scheme with an offered product name sets or hides the label in turn, so the
                // last such scheme decides, and then a selected scheme overrides it; the name
                // shows only when freeCount is positive.
                for (int i = 0; i < schemeList.size(); i++) {
                    if (!schemeList.get(i).getOffProdNm().equals("")) {
                        if (freeCount > 0) {
                            String freeName = schemeList.get(i).getOffProdNm();
                            holder.tv_free_pro_name.setText(freeName);
                            holder.tv_free_pro_name.setVisibility(View.VISIBLE);
                        } else {
                            holder.tv_free_pro_name.setVisibility(View.GONE);
                        }
                    }
                }
                if (selectedScheme != null) {
                    if (freeCount > 0) {
                        String freeName = selectedScheme.getOffProdNm();
                        holder.tv_free_pro_name.setText(freeName);
                        holder.tv_free_pro_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_free_pro_name.setVisibility(View.GONE);
                    }

                }
            } else {
                holder.tv_free_pro_name.setVisibility(View.GONE);
            }
            double productTotalAmount = 0;
            try {
                // The line amount before discount is piece quantity times the current rate, for
                // example 36 × 20 = 720.
                productTotalAmount = productTotalPieceQty * getActualPrice(productModel);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (checkSchemeVisibility()) {

                // "%" gives the scheme's percentage of the line amount, for example 5% of 720 =
                // 36. "Rs" multiplies the flat value by the number of slabs reached: 36 pieces
                // over 24 with value 10 gives 1.5 × 10 = 15 without "Y" and 1 × 10 = 10 with "Y".
                // A value scheme always counts whole slabs.
                if (checkSchemeBased()) {
                    double disValue = 0;
                    double tempProductTotalAmt = productTotalAmount;
                    if (selectedScheme != null) {
                        disValue = selectedScheme.getDisc();
                        switch (discountType) {
                            case "%":
                                tempProductTotalAmt = (disValue / 100.0d) * productTotalAmount;
                                discount = tempProductTotalAmt;
                                break;
                            case "Rs":
                                if (totalPrice != 0) {
                                    double tempVal = 0;
                                    if (!freeType.equals("Y")) {
                                        if (selectedScheme.getSchemeType().equals("V")) {
                                            // Both operands are ints here, so the slab count is
                                            // already floored before it is stored in the double.
                                            tempVal = ((int) totalAmount) / selectedScheme.getScheme();
                                        } else {
                                            tempVal = ((productTotalPieceQty) / (double) selectedScheme.getScheme());
                                        }
                                        double actualDisVal = disValue;
                                        actualDisVal = actualDisVal * tempVal;
                                        discount = actualDisVal;
                                        break;
                                    } else {
                                        tempVal = productTotalPieceQty / selectedScheme.getScheme();
                                        if (selectedScheme.getSchemeType().equals("V")) {
                                            double val = totalAmount / (double) selectedScheme.getScheme();
                                            tempVal = (int) val;
                                        }
                                        double actualDisVal = disValue;
                                        actualDisVal = ((actualDisVal * tempVal));
                                        discount = actualDisVal;
                                        break;
                                    }
                                }
                                // without a price a flat discount falls back to the fixed price handling
                            case "FP":
                                discount = 0;
                                if (productTotalPieceQty > 0) {
                                    disValue = 0;
                                }
                                break;
                        }

                    }
                    double displayValue = 0;
                    // With no positive discount, the percentage stores the scheme's value and the
                    // amount stays 0. A flat discount is also shown as a percentage of
                    // totalAmount, for example 15 of 720 ≈ 2.08.
                    if (discountType.equals("") || discount <= 0) {
                        productModel.setDiscountPercent(disValue);
                        productModel.setDiscountAmt(0);
                        discount = 0;
                    } else {
                        if (discountType.equals("Rs")) {
                            displayValue = discount / totalAmount * 100;
                            productModel.setDiscountPercent(Constant.roundTwoDecimals(Constant.roundTwoDecimals(displayValue)));
                            productModel.setDiscountAmt(Constant.roundTwoDecimals(discount));
                        } else {
                            productModel.setDiscountPercent(disValue);
                            productModel.setDiscountAmt(Constant.roundTwoDecimals(discount));
                        }
                    }
                    if (discountType.equals("%")) {
                        holder.tv_dis_percent.setText(Constant.roundTwoDecimals(disValue) + " ");
                    } else {
                        holder.tv_dis_percent.setText(String.valueOf(Constant.roundTwoDecimals(displayValue)) + " ");
                    }

                    holder.tv_dis_amt_value.setText(String.valueOf(Constant.roundTwoDecimals(discount)));

                } else {
                    // Without schemes, the percentage already on the model is applied to the line
                    // amount, for example 10% of 500 = 50; a percentage of zero or less gives no
                    // discount.
                    double discountPercentage = productModel.getDiscountPercent();
                    if (discountPercentage > 0) {
                        discount = productTotalAmount * (discountPercentage / 100);
                        discountType = "%";
                    }
                    productModel.setDiscountPercent(discountPercentage);
                    productModel.setDiscountAmt(Constant.roundTwoDecimals(discount));
                    holder.tv_dis_percent.setText(Constant.roundTwoDecimals(discountPercentage) + " ");
                    holder.tv_dis_amt_value.setText(String.valueOf(Constant.roundTwoDecimals(discount)));
                }

            }

            double taxPercent = 0;
            try {
                taxPercent = productModel.getTaxPercent();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            productModel.setTaxPercent(taxPercent);
            holder.tv_tax_percent.setText(taxPercent + " %");

            // Tax applies to the amount after discount and a negative tax becomes 0; for example
            // 720 − 36 = 684 at 5% gives 34.2, for a total of 718.2.
            double taxedAmount = productTotalAmount - discount;
            double taxAmount = taxedAmount * (taxPercent / 100);
            taxAmount = taxAmount <= 0 ? 0 : taxAmount;

            try {
                // The tax breakdown is rebuilt with only the components whose rate is above zero,
                // each computed on the discounted amount; the stored tax amount still comes from
                // the single tax percent, not from this list.
                if (productModel.getTaxList() != null && productModel.getTaxList().size() > 0) {
                    List<CategoryModel.TaxModel> taxes = productModel.getTaxList();
                    List<CategoryModel.TaxModel> taxList = new ArrayList<>();
                    for (int i = 0; i < taxes.size(); i++) {
                        if (taxes.get(i).getTaxValue() > 0) {
                            double taxVal = taxedAmount * (taxes.get(i).getTaxValue() / 100);
                            taxList.add(new CategoryModel.TaxModel(taxes.get(i).getTaxId(), taxes.get(i).getTaxType(), taxes.get(i).getTaxValue(), taxVal));
                        }
                    }
                    productModel.setTaxList(taxList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            productModel.setTaxAmt(taxAmount);
            holder.tv_tax_amt_value.setText(String.valueOf(Constant.roundTwoDecimals(taxAmount)));
            // The total is rounded to two decimals first and then floored at zero.
            double finalAmount = Constant.roundTwoDecimals(taxedAmount + taxAmount);
            finalAmount = finalAmount <= 0 ? 0 : finalAmount;
            productModel.setTotalAmount(finalAmount);
            holder.tv_total_amt.setText(String.valueOf(Constant.roundTwoDecimals(finalAmount)));
            // Here the price is shown as a bare number, while onBindViewHolder adds the currency
            // symbol.
            holder.tv_product_price.setText(String.valueOf(getActualPrice(productModel)));
            holder.tv_free_value.setText(String.valueOf(productModel.getFreeCount()));
        }
    }

    /**
     * True when schemes are visible but not scheme-based for the current screen, the mode in which
     * the user enters discounts by hand; screens other than 1, 2 and 3 always give false.
     */
    private Boolean IscheckSchemeVisibility() {
        if ((schemeVisibility == 1 && schemeBased == 0 && screenType == 2))
            return true;
        else if ((prischemeVisibility == 1 && prischemeBased == 0 && screenType == 1)) {
            return true;
        } else if ((ssschemeVisibility == 1 && ssschemeBased == 0 && screenType == 3)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when schemes are visible for the current screen, whether scheme-based or not.
     */
    private Boolean checkSchemeVisibility() {
        if ((schemeVisibility == 1 && screenType == 2))
            return true;
        else if ((prischemeVisibility == 1 && screenType == 1)) {
            return true;
        } else if ((ssschemeVisibility == 1 && screenType == 3)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when discounts and free quantity come from scheme slabs for the current screen.
     */
    private Boolean checkSchemeBased() {
        if ((schemeBased == 1 && screenType == 2)) {
            return true;
        } else if ((prischemeBased == 1 && screenType == 1)) {
            return true;
        } else if ((ssschemeBased == 1 && screenType == 3)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * "%" applies the stored percentage to rate × quantity × ordConv; any other type treats the
     * value stored as a percentage as a flat amount. For example, 10 × 5 × 6 = 300 gives 30 at
     * 10%, or 25 when flat with 25. Tax applies to the rounded discounted amount, and the total is
     * rounded and then floored at zero.
     */
    public void calculateDiscount(CategoryModel.ProductModel productModel, ProductItemViewHolder holder) {
        double productTotalPrice = getActualPrice(productModel) * (productModel.getQuantity() * productModel.getOrdConv());
        double discountAmount = 0;
        if (productModel.getDiscountType().equals("%")) {
            double dispercent = productModel.getDiscountPercent();
            if (dispercent > 0) {
                discountAmount = productTotalPrice * (dispercent / 100);
            }
            productModel.setDiscountAmt(Constant.roundTwoDecimals(discountAmount));
        } else {
            discountAmount = productModel.getDiscountPercent();
            productModel.setDiscountAmt(Constant.roundTwoDecimals(discountAmount));
        }
        double productTotalAmount = getActualPrice(productModel) * (productModel.getQuantity() * productModel.getOrdConv());
        double taxPercent = 0;
        try {
            taxPercent = productModel.getTaxPercent();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        productModel.setTaxPercent(taxPercent);
        holder.tv_tax_percent.setText(taxPercent + " %");
        double taxAmount = 0;
        try {
            taxAmount = (productTotalAmount - productModel.getDiscountAmt()) * (taxPercent / 100);
            taxAmount = taxAmount <= 0 ? 0 : taxAmount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        productModel.setTaxAmt(taxAmount);
        holder.tv_tax_amt_value.setText(String.valueOf(Constant.roundTwoDecimals(taxAmount)));
        double finalAmount = Constant.roundTwoDecimals((productTotalAmount - discountAmount) + taxAmount);
        finalAmount = finalAmount <= 0 ? 0 : finalAmount;
        productModel.setTotalAmount(finalAmount);
        holder.tv_total_amt.setText(String.valueOf(Constant.roundTwoDecimals(finalAmount)));
        holder.tv_product_price.setText(String.valueOf(getActualPrice(productModel)));
    }

    /**
     * Sums stock pieces minus sales quantity over the stock rows for the selected stockist and
     * this product, and saves the result as closing stock; with no rows the stock is 0. When that
     * stock is below the pieces needed (qty × ordConv + free), it zeroes quantity, free count and
     * total, updates the row and sends code 20.
     */
    public int getStockPiece(CategoryModel.ProductModel productModel, ProductItemViewHolder holder) {
        int stockPiece = 0;
        List<StockBaseOrderModel> stockBaseOrderModels = productModel.getStockBaseOrderModels();
        if (stockBaseOrderModels != null) {
            try {
                if (stockBaseOrderModels.size() > 0) {
                    int stockPcs = 0;
                    int salesQty = 0;
                    stockPiece = 0;
                    for (int i = 0; i < stockBaseOrderModels.size(); i++) {
                        if (superStockistCode.equals(stockBaseOrderModels.get(i).getStk_code()) && productModel.getId().equals(stockBaseOrderModels.get(i).getStock_product_code())) {
                            stockPcs = stockPcs + stockBaseOrderModels.get(i).getStock_piece();
                            salesQty = salesQty + stockBaseOrderModels.get(i).getSales_qty();
                        }
                    }
                    stockPiece = stockPcs - salesQty;
                    productModel.setClosingStockOrder(stockPiece);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // For example, stock 30 against 3 × 12 + 2 = 38 resets the row, while a zero quantity with
        // no free never triggers the reset.
        if (stockPiece < ((productModel.getQuantity() * productModel.getOrdConv()) + productModel.getFreeCount())) {
            productModel.setQuantity(0);
            productModel.setFreeCount(0);
            // Computed after the quantity is zeroed, so the stored total is always 0.
            productModel.setTotalAmount(productModel.getQuantity() * productModel.getOrdConv() * productModel.getPrice());
            holder.et_qty_value.setText(getQuantity(productModel.getQuantity()));
            holder.tv_quantity_value.setText(String.valueOf(productModel.getQuantity()));
            holder.tv_free_value.setText(String.valueOf(productModel.getFreeCount()));
            holder.tv_total_amt.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getTotalAmount())));
            holder.tv_unity_qty.setText(String.valueOf(productModel.getOrdConv()));
            onClickProductListener.onClickProduct(holder.getAdapterPosition(), categoryList.get(holder.getAdapterPosition()), categoryList.get(holder.getAdapterPosition()).getCategoryPosition(), categoryList.get(holder.getAdapterPosition()).getCurrentItemPosition(), 20);
        }
        return stockPiece;
    }

    /**
     * An edited order and screen 3 use the model price. Screen 2 tries the retailer rate on the
     * model, then the retRateList and newDistList entries for the stockist, then a reached
     * retailer fixed price scheme. Screen 1 uses the distList entry. A result of zero, or an
     * exception such as a missing map, falls back to the model price.
     */
    public double getActualPrice(CategoryModel.ProductModel productModel) {
        double totalPrice;
        if (editOrder == 1 || screenType == 3) {
            totalPrice = productModel.getPrice();
        } else {
            HashMap<String, Double> distList = productModel.getDistList();
            HashMap<String, Double> newDistList = productModel.getNewDistList();
            HashMap<String, Double> retRateList = productModel.getRetRateList();
            List<CategoryModel.Scheme> retSchemeList = productModel.getRetSchemeList();
            productModel.getNewRetRateList();
            totalPrice = productModel.getRetailerRate();
            try {
                if (screenType == 2 && totalPrice != 0.0) {
                    // a retailer rate already set on the product is used as it is
                } else if (screenType == 2 && retRateList.get(superStockistCode) != null) {
                    totalPrice = retRateList.get(superStockistCode);
                } else if (screenType == 2 && newDistList.get(superStockistCode) != null) {
                    totalPrice = newDistList.get(superStockistCode);

                } else if (screenType == 2 && retSchemeList != null && retSchemeList.size() > 0) {
                    totalPrice = 0;
                    for (int i = 0; i < retSchemeList.size(); i++) {

                        // Each fixed price scheme whose threshold the piece count reaches sets the
                        // rate, so the last one reached in list order wins, and the product's
                        // discount amount and percentage are cleared.
                        if (retSchemeList.get(i).getDiscountType().equalsIgnoreCase("FP") && retSchemeList.get(i).getScheme() <= productModel.getQuantity() * productModel.getOrdConv()) {
                            totalPrice = retSchemeList.get(i).getDisc();

                            productModel.setDiscountAmt(0);
                            productModel.setDiscountPercent(0.0);
                        }
                    }
                    // Zero, negative and NaN results all become 0, so the model price fallback
                    // below applies.
                    if (!(totalPrice > 0)) {
                        totalPrice = 0.0;
                    }

                } else if (screenType == 1 && distList.get(superStockistCode) != null) {
                    totalPrice = distList.get(superStockistCode);
                } else {
                    totalPrice = 0;
                }
            } catch (Exception e) {
                SanSalesApplication.printUsrLog("Error", e.getMessage());
                e.printStackTrace();
                totalPrice = 0;
            }
            if (totalPrice == 0) {

                totalPrice = productModel.getPrice();
            }
        }

        return totalPrice;
    }

    /**
     * Van sales always pass. Otherwise it passes when rate-by-distributor is set up and a stockist
     * is chosen, or when screen 1 has a supplier or MR_SStockist_Nd is not 1, and screen 2 has a
     * stockist. For example, screen 2 with no stockist and rate-by-distributor off shows the
     * distributor toast and returns false.
     */
    private boolean isValidDistributorRate() {
        if (vanSales == 1)
            return true;
        SanSalesApplication.printUsrLog("kjk", "yui:" + superStockistCode);
        if ((Constant.getInstance().isRateByDistBasedSetup(screenType, dbController) && !(superStockistCode.equals(""))) ||
                (((screenType != 1) || (Constant.getInstance().getSetup("MR_SStockist_Nd", 0, dbController) != 1) || (!supplierCode.isEmpty())) &&
                ((screenType != 2) || (!superStockistCode.isEmpty())))) {
            return true;
        } else {
            if (screenType == 1) {
                Toast.makeText(context, "Please Select Superstockist ", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Please Select Distributor ", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
    }

    /**
     * True only for scheme-based rows whose retailer schemes include at least one fixed price
     * ("FP", ignoring case) entry; it hides the edit price button.
     */
    private boolean getFPCount(CategoryModel.ProductModel productModel) {
        boolean fp_count = false;
        if (checkSchemeBased()) {
            if (productModel.getRetSchemeList() != null && productModel.getRetSchemeList().size() > 0) {
                int count = 0;
                for (int i = 0; i < productModel.getRetSchemeList().size(); i++) {
                    if (productModel.getRetSchemeList().get(i).getDiscountType().equalsIgnoreCase("FP")) {
                        count = count + 1;
                    }
                }
                if (count > 0)
                    fp_count = true;
                else
                    fp_count = false;
            }
        }
        return fp_count;
    }

    /**
     * True when order_conv × then plus freeCount fits within productQty; for example 12 × 3 + 2 =
     * 38 ≤ 40 passes.
     */
    private boolean isValidlist(int order_conv, int then, int productQty, int freeCount) {
        if (((order_conv * then) + freeCount) <= productQty) {
            return true;
        } else {
            return false;
        }
    }
}
