/*
 * Drives the rows of an order cart in a RecyclerView: each row shows one ProductModel with its
 * quantity, free count, discount, tax and total, and lets the user change the quantity, delete the
 * row or pick a pack. Quantity changes arrive through the plus/minus buttons and through a per-row
 * TextWatcherQty. Each change writes to the shared ProductModel objects, recomputes scheme, free
 * quantity, discount, tax and total through updateSchemeData or calculateDiscount, and reports to
 * the OnProductClickListener with one of the action codes below. The setters are meant to run
 * before binding: screenType (1, 2 or 3) selects which scheme flag pair and which price source
 * apply. setProductModelList must supply the listener before any row is tapped, because the
 * constructor leaves it null.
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

public class CartScreenAdapter extends RecyclerView.Adapter<CartScreenAdapter.CartviewHolder> {
    private static final String TAG = "CartScreenAdapter";

    boolean textFocus = false;
    Context context;
    List<CategoryModel.ProductModel> productModelList;
    private OnProductClickListener onClickProductListener;
    private List<CategoryModel.ProductModel> orgCategoryList = new ArrayList<>();
    List<OrderActivity.FreeItemDetails> freeItemDetailsList = new ArrayList<>();
    OrderActivity.FreeItemDetails freeItemDetails = new OrderActivity.FreeItemDetails();
    /**
     * Action codes sent as the last argument of onClickProduct so the listener knows what happened
     * to the row; ADD_QTY_VALUE - 1 (20) is also sent when getStockPiece resets a row.
     */
    public static final int ADD_QTY_VALUE = 21;
    int schemeBased = 0;
    int schemeVisibility = 0;
    int prischemeBased = 0;
    int prischemeVisibility = 0;
    int ssschemeBased = 0;
    int ssschemeVisibility = 0;
    /**
     * Screen selector used throughout: 2 pairs with schemeVisibility/schemeBased, 1 with the pri*
     * pair and 3 with the ss* pair. Each also picks a different branch in getActualPrice and
     * validateProductPrice.
     */
    int screenType = 2;
    int stockBaseOrder = 0;
    int productRemarksNeed = 0;
    String superStockistCode = "";
    /**
     * When 1, getActualPrice returns the model's stored price unchanged, and the stock-based
     * watcher path recomputes closing stock instead of using the cached value.
     */
    int editOrder = 0;
    /**
     * When this equals 4, afterTextChanged clears vanSales and stockBaseOrder on the adapter
     * itself, so the change lasts for all later edits, not just the current row.
     */
    int screenTypeMissed = 0;
    int vanSales = 0;
    public static final int MINUS_QTY_VALUE = 22;
    public static final int DELETE_ITEM = 23;
    /**
     * Has the same value 30 as UpdateDiscount below.
     */
    public static final int UPDATE_TOTAL = 30;
    /**
     * Assigned in every CartviewHolder constructor, so validateProductPrice can only read the
     * "Prod_Card" setup after at least one row holder exists.
     */
    DBController dbController;
    String distributorlabel;
    int filterType = 1;
    public static final int UpdateDiscount = 30;
    public static final int PACK_SELECT = 24;
    /**
     * Controls whether scheme recomputation may overwrite a free count: at 0 it always does, at 1
     * only when schemeBased is 1.
     */
    int freeEditNd = 0;
    String supplierCode = "";
    FreeScreenAdapter freeScreenAdapter;

    public CartScreenAdapter(Context context, List<CategoryModel.ProductModel> productModelList) {
        this.context = context;
        this.productModelList = productModelList;
    }

    public int getSsschemeBased() {
        return ssschemeBased;
    }

    public void setSsschemeBased(int ssschemeBased) {
        this.ssschemeBased = ssschemeBased;
    }

    public int getSsschemeVisibility() {
        return ssschemeVisibility;
    }

    public void setSsschemeVisibility(int ssschemeVisibility) {
        this.ssschemeVisibility = ssschemeVisibility;
    }

    public int getPrischemeBased() {
        return prischemeBased;
    }

    public void setPrischemeBased(int prischemeBased) {
        this.prischemeBased = prischemeBased;
    }

    public int getPrischemeVisibility() {
        return prischemeVisibility;
    }

    public void setPrischemeVisibility(int prischemeVisibility) {
        this.prischemeVisibility = prischemeVisibility;
    }

    public void setFreeEditNd(int freeEditNd) {
        this.freeEditNd = freeEditNd;
    }

    public void setVanSales(int vanSales) {
        this.vanSales = vanSales;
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
     * Replaces the backing list without notifying the RecyclerView; callers refresh the view
     * themselves.
     */
    public void setProductModelList(List<CategoryModel.ProductModel> productModelList, OnProductClickListener
            onClickProductListener) {
        this.productModelList = productModelList;
        this.onClickProductListener = onClickProductListener;
    }

    @Override
    public CartviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_adapter, parent, false);
        // Each holder gets its own watcher instance, and onBindViewHolder re-targets it to the row
        // being shown.
        CartviewHolder rcv = new CartviewHolder(layoutView, new TextWatcherQty());
        return rcv;
    }

    @Override
    public void onBindViewHolder(CartviewHolder holder, final int currentItemPosition) {
        // The model is captured once per bind; the click handlers below change this same object
        // even if the list is later reordered.
        final CategoryModel.ProductModel productModel = productModelList.get(holder.getBindingAdapterPosition());

        holder.twQty.bindPosition(currentItemPosition, holder);

        holder.tv_itemName.setText(productModel.getName());
        holder.tv_rate_currency_symbol.setText(Constant.CURRENCY_SYMBOL);

        holder.tv_total_currency_symbol.setText(Constant.CURRENCY_SYMBOL);
        holder.tv_tax_currency_symbol.setText(Constant.CURRENCY_SYMBOL);
        holder.tv_unit_name.setText(productModel.getProductUnitName());
        // The watcher must point at this row before the setText just below, because that call
        // fires afterTextChanged. The watcher then sees the model's own quantity and, finding no
        // difference, does nothing.
        holder.twQty.bindPosition(currentItemPosition, holder);
        holder.et_qty.setText(String.valueOf(productModel.getQuantity()));
        holder.tv_free.setText(String.valueOf(productModel.getFreeCount()));
        // The free-product name is shown only when something is free and the first scheme
        // names an offer product.
        int freeCount = productModel.getFreeCount();
        List<CategoryModel.Scheme> schemeList = productModel.getSchemeList();
        if (freeCount > 0) {
            holder.free_product_layout.setVisibility(View.GONE);
            if (schemeList.size() > 0 && !schemeList.get(0).getOffProdNm().equals("")) {
                String freeProductName = schemeList.get(0).getOffProdNm();
                if (!freeProductName.equals("")) {
                    holder.tv_freeproduct.setText(freeProductName);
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

        // The rate shown is the resolved price from getActualPrice, formatted to two decimals,
        // replacing the raw price written just above.
        holder.tv_rate.setText(" " + Constant.getTwoDecimalValue(getActualPrice(productModel)));
        if (String.valueOf(productModel.getClOption()) != null) {
            holder.tv_cl.setText(String.valueOf(productModel.getClOption()));
        }
        if (productRemarksNeed == 1) {
            holder.tv_template.setVisibility(View.VISIBLE);
            holder.tv_template.setText(String.valueOf(productModel.getTemplateNames()));
        } else {
            holder.tv_template.setVisibility(View.GONE);
        }
        // The literal text "null" is treated like a missing URL. The else branch resets the image
        // explicitly because a recycled holder would otherwise still show the previous product's
        // picture.
        if (productModel.getImgUrl() != null && !productModel.getImgUrl().isEmpty() && !productModel.getImgUrl().equals("null")) {
            try {
                Glide.with(holder.iv_prod_img).load(ApiClient.BASE_PRODUCT_IMG + productModel.getImgUrl()).placeholder(R.drawable.product_place_holder).into(holder.iv_prod_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.iv_prod_img.setImageResource(R.drawable.product_place_holder);
        }

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, with ADD_QTY_VALUE (21). The quantity is not changed
                // here, so updateSchemeData works on whatever quantity the model holds after the
                // listener returns.
                onClickProductListener.onClickProduct(holder.getBindingAdapterPosition(), productModelList.get(holder.getBindingAdapterPosition()), productModelList.get(holder.getBindingAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getBindingAdapterPosition()).getCurrentItemPosition(), ADD_QTY_VALUE);
                updateSchemeData(productModel, holder);

            }
        });

        holder.tv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements and clamps at zero: 3 becomes 2, while 0 would become -1 and is
                // stored as 0.
                int qty = productModel.getQuantity().intValue();
                qty = qty - 1;
                if (qty >= 0) {
                    productModel.setQuantity(qty);
                } else {
                    productModel.setQuantity(0);
                }
                // Setting the text fires the watcher, but the model already holds the new value,
                // so afterTextChanged finds no difference and skips its own update.
                holder.et_qty.setText(productModel.getQuantity() + "");

                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), MINUS_QTY_VALUE);
                updateSchemeData(productModel, holder);
            }
        });


        holder.et_qty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the field of a zero-quantity row clears its stored total and discount.
                // Returning false lets the EditText still take focus and place the cursor.
                if (productModel.getQuantity().intValue() == 0) {
                    productModel.setTotalAmount(0);
                    productModel.setDiscountAmt(0);
                }
                return false;
            }
        });

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), DELETE_ITEM);
                // Removes the entry at the position captured when the row was bound, after the
                // listener has received it with DELETE_ITEM, then redraws the whole list.
                productModelList.remove(currentItemPosition);
                notifyDataSetChanged();
            }
        });
        holder.tv_unit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), PACK_SELECT);
            }
        });

        // The closing-stock line appears only on screen 2 with stock-based ordering on; it shows
        // the value last stored by getStockPiece or the watcher.
        if (screenType == 2) {
            if (stockBaseOrder == 1) {
                holder.tv_stock_pcs.setVisibility(View.VISIBLE);
                holder.tv_stock_pcs.setText(" Stock in piece : " + productModel.getClosingStockOrder() + "");

            } else {
                holder.tv_stock_pcs.setVisibility(View.GONE);
            }
        } else {
            holder.tv_stock_pcs.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an empty string for zero or negative quantities so the field appears blank; the
     * watcher later parses blank as 0.
     */
    private String getQuantity(int po) {
        if (po > 0) return String.valueOf(po);
        else return "";
    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    /**
     * True when schemes are visible for the current screen but not scheme-based, which sends
     * updateSchemeData to the manual discount path in calculateDiscount. Any screenType other than
     * 1, 2 or 3 gives false.
     */
    private Boolean IscheckSchemeVisibility() {
        if (schemeVisibility == 1 && schemeBased == 0 && screenType == 2) {
            return true;
        } else if (prischemeVisibility == 1 && prischemeBased == 0 && screenType == 1) {
            return true;
        } else if (ssschemeVisibility == 1 && ssschemeBased == 0 && screenType == 3) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the visibility flag that belongs to the current screenType.
     */
    private Boolean checkSchemeVisibility() {
        if (schemeVisibility == 1 && screenType == 2) {
            return true;
        } else if (prischemeVisibility == 1 && screenType == 1) {
            return true;
        } else if (ssschemeVisibility == 1 && screenType == 3) {
            return true;
        }
        return false;
    }

    /**
     * Checks only the scheme-based flag that belongs to the current screenType.
     */
    private Boolean checkSchemeBased() {
        if (schemeBased == 1 && screenType == 2) {
            return true;
        } else if (prischemeBased == 1 && screenType == 1) {
            return true;
        } else if (ssschemeBased == 1 && screenType == 3) {
            return true;
        }
        return false;
    }




    /**
     * Recomputes the row from the model's current quantity: it picks the best matching scheme,
     * derives free count and discount, then tax and total, and writes the results to both the
     * model and the row views. In manual-discount mode all of this is handed to calculateDiscount
     * instead.
     */
    private void updateSchemeData(CategoryModel.ProductModel p, CartviewHolder holder) {
        double discount = 0;
        List<CategoryModel.Scheme> schemeList = p.getSchemeList();
        String disType = "";
        String pkg = "";
        int freeCount = 0;

        int rAmt = 0;
        // Quantity in base pieces: 3 packs with ordConv 12 gives 36. An ordConv of 0 is treated as
        // 1 here, but not in amount below.
        int quantity = p.getQuantity() * (p.getOrdConv() != 0 ? p.getOrdConv() : 1);

        double rate = getActualPrice(p);
        // Order value used by value ("V") schemes: 3 packs times conversion 12 at rate 4.5 gives
        // 162.
        double amount = p.getQuantity().intValue() * p.getOrdConv() * rate;
        // Both branches end the method's work, so the tax and total below run only on the scheme
        // path.
        if (IscheckSchemeVisibility()) {
            calculateDiscount(p, holder);
        } else {
            double dft = 0;
            if (schemeList.size() > 0) {
                CategoryModel.Scheme schemeModel = null;
                if (checkSchemeVisibility()) {
                    if (checkSchemeBased()) {
                        int tmp = 0;
                        // Scans the product's schemes for the slab that applies to the current
                        // quantity or value.
                        for (CategoryModel.Scheme res : schemeList) {
                            if (res.getScheme() != 0) {
                                // For value schemes the last one in list order whose threshold is
                                // at most amount wins; these do not update tmp.
                                if (res.getSchemeType().equals("V")) {
                                    if (res.getScheme() <= amount)
                                        schemeModel = res;
                                } else {
                                    // For quantity schemes the highest threshold not above
                                    // quantity wins, and a later equal threshold replaces an
                                    // earlier one. With slabs 10 and 20 and quantity 25, the 20
                                    // slab is chosen.
                                    if (tmp <= res.getScheme() && res.getScheme() <= quantity) {
                                        tmp = res.getScheme();
                                        schemeModel = res;
                                    }
                                }
                            }
                        }
                        // On the retailer screen outside van sales, retailer schemes compete with
                        // the same running tmp. One with a threshold at least as high, and not
                        // above quantity, replaces the choice made above.
                        if (screenType == 2 && vanSales == 0) {
                            for (CategoryModel.Scheme res : p.getRetSchemeList()) {
                                if (res.getScheme() != 0) {
                                    if (tmp <= res.getScheme() && res.getScheme() <= quantity) {
                                        tmp = res.getScheme();
                                        schemeModel = res;
                                    }
                                }
                            }
                        }
                        if (schemeModel != null) {
                            rAmt = schemeModel.getScheme();
                            // An empty discount type is treated as a percentage.
                            if (!schemeModel.getDiscountType().equals("")) {
                                disType = schemeModel.getDiscountType();

                            } else {
                                disType = "%";
                            }
                            pkg = schemeModel.getPkg();
                            freeCount = schemeModel.getFq();

                            // The free product code is the scheme's offer product when it names
                            // one, otherwise the scheme's own product code.
                            if (schemeModel.getOffProd() != null && !schemeModel.getOffProd().equals("")) {
                                p.setFreeP_Code(schemeModel.getOffProd());
                            } else {
                                p.setFreeP_Code(schemeModel.getPCode());
                            }
                        } else {
                            disType = "%";
                            pkg = "";
                        }
                        // Free quantity is scaled by how many slabs the order covers. A zero rate
                        // leaves the scheme's raw free quantity in place.
                        if (rate > 0) {
                            if (schemeModel != null) {
                                double val;
                                if (schemeModel.getSchemeType().equals("V"))
                                    val = (int) (amount / rAmt);
                                else {
                                    // Quantity 25 on a 10 slab gives 2.5 slabs; with pkg "Y" this
                                    // is cut to 2, so a free quantity of 2 per slab yields 4
                                    // instead of 5.
                                    val = (double) quantity / rAmt;
                                    // packed schemes only count whole scheme slabs
                                    if (pkg.equals("Y"))
                                        val = (int) val;
                                }
                                // Value schemes count whole slabs only: amount 1050 on a 500 slab
                                // gives 2 slabs, so a free quantity of 1 per slab yields 2.
                                freeCount = (int) (val * freeCount);
                            }
                        }
                    } else {
                        // With visible but not scheme-based schemes, the free count keeps whatever
                        // the model already holds.
                        freeCount = p.getFreeCount();
                        disType = "%";
                    }
                } else {
                    disType = "%";
                }
                // rAmt stays 0 when no scheme matched. The selected offer fields always take the
                // product's own unit, code, name and conversion.
                p.setSelectedScheme(rAmt);
                p.setSelectedOffProCode(p.getUnitCode());
                p.setSelectedOffProName(p.getProductUnitName());
                p.setSelectedOffProUnit(String.valueOf(p.getOrdConv()));


                // With freeEditNd 1 and schemeBased 0 the model's free count is left as entered,
                // yet the row still displays the computed freeCount.
                if(freeEditNd==0){
                    p.setFreeCount(freeCount);
                }else if (freeEditNd==1 && schemeBased==1){
                    p.setFreeCount(freeCount);
                    p.setTemplateNames("");
                }
                // The original free count is always recorded, whatever the freeEditNd gate
                // decided.
                p.setOrgFreeCount(freeCount);
                holder.tv_free.setText(String.valueOf(freeCount));

                double actualPrice = 0.0;
                try {
                    actualPrice = getActualPrice(p) * quantity;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (checkSchemeVisibility()) {
                    if (checkSchemeBased()) {
                        if (schemeModel != null) {
                            discount = schemeModel.getDisc();

                            // Turns the matched scheme's discount into a total discount dft
                            // according to its type.
                            switch (disType) {
                                case "FP":
                                    if (quantity > 0)
                                        discount = 0;
                                    dft = 0;
                                    break;
                                case "Rs":
                                    double val;
                                    if (rate == 0) {
                                        if (quantity > 0)
                                            discount = 0;
                                        dft = 0;
                                    } else {
                                        // For "Rs" the scheme amount is paid once per slab. With
                                        // disc 5, slab 10 and quantity 25, pkg "Y" uses integer
                                        // division and gives 2 slabs and dft 10, otherwise 2.5
                                        // slabs and dft 12.5. Value schemes truncate amount to int
                                        // before dividing.
                                        if (pkg.equals("Y"))
                                            if (schemeModel.getSchemeType().equals("V"))
                                                val = (int) amount / schemeModel.getScheme();
                                            else
                                                val = quantity / schemeModel.getScheme();
                                        else if (!schemeModel.getSchemeType().equals("V"))
                                            val = quantity / (double) schemeModel.getScheme();
                                        else
                                            val = (int) amount / schemeModel.getScheme();
                                        dft = discount * val;

                                    }
                                    break;
                                case "%":
                                    // Quantity 25 at rate 40 with 5 percent gives dft 50.
                                    dft = (quantity * rate) * (discount / 100);
                                    break;
                            }
                        }
                    } else {

                        // Without scheme-based pricing, the product's own discount percent is
                        // applied to the gross price.
                        discount = p.getDiscountPercent();
                        if (discount > 0) {
                            disType = "%";
                            dft = (discount / 100) * actualPrice;
                        }
                    }
                    if (!disType.equals("") && dft > 0) {
                        if (disType.equals("Rs")) {
                            // Rupee discounts are also stored as an equivalent percent: dft 12.5
                            // on amount 1000 is stored as 1.25.
                            p.setDiscountPercent(Constant.roundTwoDecimals((dft / amount) * 100));
                            p.setDiscountAmt(Constant.roundTwoDecimals(dft));
                        } else {
                            p.setDiscountPercent(discount);
                            p.setDiscountAmt(Constant.roundTwoDecimals(dft));
                        }
                    } else {
                        p.setDiscountPercent(discount);
                        p.setDiscountAmt(0);
                        dft = 0;
                    }
                    holder.tv_disc.setText(String.valueOf(Constant.roundTwoDecimals(dft)));
                }
            }

            double grossAmt = 0.0;
            try {
                grossAmt = getActualPrice(p) * quantity;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            double taxPer = 0.0;
            try {
                taxPer = p.getTaxPercent();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            p.setTaxPercent(taxPer);
            // Tax is charged on the price after discount. Gross 1000, dft 50 and 12 percent tax
            // give net 950, tax 114 and total 1064.
            double netAmt = grossAmt - dft;
            double tax = (taxPer / 100) * netAmt;
            if (tax <= 0)
                tax = 0;
            p.setTaxAmt(tax);
            holder.tv_tax.setText(String.valueOf(Constant.roundTwoDecimals(tax)));
            // Rounded to two decimals and clamped so that a discount larger than the price never
            // yields a negative total.
            double totalAmt = Constant.roundTwoDecimals(netAmt + tax);
            if (totalAmt <= 0) {
                totalAmt = 0;
            }

            p.setTotalAmount(totalAmt);
            holder.tv_totalAmt.setText(String.valueOf(Constant.roundTwoDecimals(totalAmt)));
        }
    }

    /**
     * Manual-discount mode: computes discount, tax and total from the model's own discount
     * settings without looking at schemes, and writes them to the model and the row.
     */
    public void calculateDiscount(CategoryModel.ProductModel p, CartviewHolder holder) {
        // ordConv is used as is here, so a conversion of 0 gives a zero price and no discount.
        int quantity = p.getQuantity().intValue() * p.getOrdConv();
        double rate = getActualPrice(p);
        double totalPrice = rate * quantity;

        double discount = 0;
        // At quantity 0 no discount is applied and the stored discount amount becomes 0.
        if (p.getQuantity().intValue() > 0) {
            // For "%" the stored percent applies to the line price: rate 40, 5 pieces and 10
            // percent give 20 off 200. A percent that reaches the full price is rejected.
            if (p.getDiscountType().equals("%")) {
                discount = p.getDiscountPercent();//For Getting Product Discount Value
                if (discount > 0) {
                    discount = (discount / 100) * totalPrice;
                } else {
                    discount = 0;
                }
                // On this rejection path the model's discount amount is set to 0 below, matching
                // the total computed without a discount.
                if (totalPrice > discount) {
                    p.setDiscountAmt(Constant.roundTwoDecimals(discount));
                } else {
                    discount = 0;
                    Toast.makeText(context, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                }
            } else {
                // For any other type, the value read from getDiscountPercent is used as an
                // absolute amount: 250 off a 200 line is rejected and the discount becomes 0.
                discount = p.getDiscountPercent();//For Getting Product Discount Value
                if (totalPrice > discount) {
                    p.setDiscountAmt(Constant.roundTwoDecimals(discount));
                } else {
                    discount = 0;
                    Toast.makeText(context, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Runs for every quantity, so a zero-quantity row always ends with a stored discount of 0.
        p.setDiscountAmt(Constant.roundTwoDecimals(discount));
        double actualPrice = getActualPrice(p) * (p.getQuantity().intValue() * p.getOrdConv().intValue());


        double taxPer = 0.0;
        try {
            taxPer = p.getTaxPercent();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        p.setTaxPercent(taxPer);
        double netAmt = actualPrice - discount;
        double tax = (taxPer / 100) * netAmt;
        if (tax <= 0)
            tax = 0;
        p.setTaxAmt(tax);
        holder.tv_tax.setText(String.valueOf(Constant.roundTwoDecimals(tax)));
        double totalAmt = Constant.roundTwoDecimals(netAmt + tax);
        if (totalAmt <= 0) {
            totalAmt = 0;
        }
        p.setTotalAmount(totalAmt);
        holder.tv_totalAmt.setText(String.valueOf(Constant.roundTwoDecimals(totalAmt)));
    }

    /**
     * Derives closing stock for the selected stockist from the product's stock records and stores
     * it on the model. If the ordered pieces plus free exceed that stock, it resets the row. The
     * return value is the closing stock, or 0 when there are no records.
     */
    public int getStockPiece(CategoryModel.ProductModel productModel, CartviewHolder holder) {

        int closingStock = 0;
        List<StockBaseOrderModel> stockPieceOrderList;
        stockPieceOrderList = productModel.getStockBaseOrderModels();
        try {
            if (stockPieceOrderList != null && stockPieceOrderList.size() > 0) {
                int totalStock = 0;
                int salesQty = 0;

                // Only records that match both the selected stockist code and this product's id
                // count: stock pieces minus sales quantity over all such records.
                for (int i = 0; i < stockPieceOrderList.size(); i++) {
                    if (superStockistCode.equals(stockPieceOrderList.get(i).getStk_code())) {
                        if (productModel.getId().equals(stockPieceOrderList.get(i).getStock_product_code())) {
                            totalStock = totalStock + stockPieceOrderList.get(i).getStock_piece();
                            salesQty = salesQty + stockPieceOrderList.get(i).getSales_qty();
                        }
                    }
                }
                closingStock = totalStock - salesQty;
                productModel.setClosingStockOrder(closingStock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: closing stock 10 against 2 packs of 6 plus 1 free, which is 13 pieces, resets
        // quantity, free count and total to 0.
        if (closingStock < (productModel.getQuantity().intValue() * productModel.getOrdConv().intValue()) + productModel.getFreeCount().intValue()) {
            productModel.setQuantity(0);
            productModel.setFreeCount(0);
            productModel.setTotalAmount(productModel.getQuantity().intValue() * productModel.getOrdConv().intValue() * productModel.getPrice());
            // Blanks the field, which fires the watcher with 0. The model already holds 0, so
            // nothing further runs, and the listener is then sent code 20.
            holder.et_qty.setText(getQuantity(productModel.getQuantity().intValue()));
            onClickProductListener.onClickProduct(holder.getAdapterPosition(), productModelList.get(holder.getAdapterPosition()), productModelList.get(holder.getAdapterPosition()).getCategoryPosition(), productModelList.get(holder.getAdapterPosition()).getCurrentItemPosition(), ADD_QTY_VALUE - 1);
        }
        return closingStock;
    }


    /**
     * Replaces every list entry with the same code by the given object, but only where the price
     * for the current screen is unchanged, then redraws the whole list.
     */
    public void updateCurrentObject(CategoryModel.ProductModel currentOBjec) {
        //This method holds the current object and update the order list with updated object

        for (int i = 0; i < productModelList.size(); i++) {
            if (productModelList.get(i).getCode().equals(currentOBjec.getCode())) {
                //updating the current selected object in the list
                if (validateProductPrice(currentOBjec, productModelList, i)) {
                    productModelList.set(i, currentOBjec);

                }

            }

        }
        notifyDataSetChanged();
    }

    /**
     * Compares the price field that matters for the current screen: the stockist base rate on 3,
     * the van sales, MRP or retailer price on 2, and the distributor price on any other screen.
     */
    private Boolean validateProductPrice(CategoryModel.ProductModel pModel, List<CategoryModel.ProductModel> mList,
                                         Integer i) {
        if (screenType == 3) {
            return pModel.getSsBaseRate() == mList.get(i).getSsBaseRate();
        } else if (screenType == 2) {
            if (vanSales == 1) {
                return pModel.getVansalesPrice() == mList.get(i).getVansalesPrice();
            } else if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1) {
                return pModel.getMrpPrice() == mList.get(i).getMrpPrice();
            } else {
                return pModel.getRetailerPrice() == mList.get(i).getRetailerPrice();
            }

        } else {
            return pModel.getDistributorPrice() == mList.get(i).getDistributorPrice();
        }
    }


    public CategoryModel.ProductModel getProduct(int position) {
        return productModelList.get(position);
    }


    /**
     * Resolves the unit price for the row. On screen 2 a non-zero retailer rate is used as is.
     * Otherwise a price keyed by the selected stockist code is looked up per screen, and anything
     * that still resolves to 0 falls back to getPrice.
     */
    public double getActualPrice(CategoryModel.ProductModel pModel) {

        double actualPrice = 0.0;

        // Edit orders and the stockist screen always use the model's stored price.
        if (editOrder == 1 || screenType == 3) {
            actualPrice = pModel.getPrice();
        } else {
            HashMap<String, Double> distlist = pModel.getDistList();
            HashMap<String, Double> newdistlist = pModel.getNewDistList();
            HashMap<String, Double> returnlist = pModel.getRetRateList();
            List<CategoryModel.Scheme> retSchemelist = pModel.getRetSchemeList();
            pModel.getNewRetRateList();

            // On screen 1 this starting value is always replaced, because the lookup chain below
            // runs for any screen other than 2.
            actualPrice = pModel.getRetailerRate();
            try {
                // a non-zero retailer rate is used as is on the retailer screen
                if (screenType != 2 || actualPrice == 0) {
                    // Screen 2 lookup order: retailer rate list, then new distributor list, then
                    // retailer "FP" schemes.
                    if (screenType == 2 && returnlist.get(superStockistCode) != null) {
                        actualPrice = returnlist.get(superStockistCode);
                    } else if (screenType == 2 && newdistlist.get(superStockistCode) != null) {
                        actualPrice = newdistlist.get(superStockistCode);
                    } else if (screenType == 2 && retSchemelist != null && retSchemelist.size() > 0) {
                        actualPrice = 0;
                        for (int i = 0; i < retSchemelist.size(); i++) {
                            if (retSchemelist.get(i).getDiscountType().equalsIgnoreCase("FP") &&
                                    retSchemelist.get(i).getScheme() <= (pModel.getQuantity().intValue() * pModel.getOrdConv().intValue())) {
                                actualPrice = retSchemelist.get(i).getDisc();
                                pModel.setDiscountAmt(0);
                                pModel.setDiscountPercent(0);
                            }
                        }
                        actualPrice = actualPrice > 0 ? actualPrice : 0;
                    } else if (screenType == 1 && distlist.get(superStockistCode) != null) {
                        actualPrice = distlist.get(superStockistCode);
                    } else {
                        actualPrice = 0;
                    }
                }


            } catch (Exception e) {
                // Any exception in the lookup gives 0, which the check below turns into the stored
                // price.
                SanSalesApplication.printUsrLog("Error", e.getMessage());
                e.printStackTrace();
                actualPrice = 0;
            }
            // Example: on screen 1 a distributor list entry of 38.5 for the selected code gives
            // 38.5; with no entry the result is 0 and getPrice is used.
            if (actualPrice == 0) {
                actualPrice = pModel.getPrice();
            }

        }


        return actualPrice;
    }

    /**
     * True when ordered pieces plus free fit within the stock: conversion 6, quantity 2 and free 1
     * give 13, which is valid against 15.
     */
    private boolean isValidlist(int convertion, int qty, int prodquantity, int freecount) {
        return (convertion * qty) + freecount <= prodquantity;
    }

    /**
     * Reacts to typed quantities for a single row. It validates the quantity against stock when
     * van sales or stock-based ordering applies, stores it, recomputes the row and reports
     * UPDATE_TOTAL to the listener.
     */
    public class TextWatcherQty implements TextWatcher {
        CartviewHolder holder;
        private int position;
        private int type;

        /**
         * Called on every bind because the holder, and with it this watcher, is reused for
         * different list positions.
         */
        private void bindPosition(int position, CartviewHolder holder) {
            this.position = position;
            this.holder = holder;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                SanSalesApplication.printUsrLog(TAG, "afterTextChanged: s.toString() " + s.toString());
                CategoryModel.ProductModel p = productModelList.get(position);
                // This write changes adapter-wide settings, not only this row.
                if (screenTypeMissed == 4) {
                    vanSales = 0;
                    stockBaseOrder = 0;
                }
                int po = 0;
                // Blank text counts as 0; text that does not parse is logged and also counts as 0.
                try {
                    if (!s.toString().trim().isEmpty()) {
                        po = Integer.parseInt(s.toString());
                    }
                } catch (NumberFormatException numberFormatException) {
                    SanSalesApplication.printUsrLog("dvgtu", "fg " + numberFormatException.getMessage());
                    numberFormatException.printStackTrace();
                }
                // Only a real change is processed, which stops the setText calls made by this
                // class from looping back into another update.
                if (p.getQuantity() != po) {
                    int convertion = p.getOrdConv();


                    double actualPrice = 0.0;
                    // Van sales validates against balance stock. On failure the field is blanked,
                    // which re-enters this watcher with 0, and the scheme data below is still
                    // recomputed from the model's unchanged quantity.
                    if (vanSales == 1) {
                        int stk = p.getBalance_stock();
                        if (!isValidlist(convertion, po, stk, p.getFreeCount())) {
                            Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                            holder.et_qty.setText("");
                        } else {
                            p.setQuantity(po);
                            onClickProductListener.onClickProduct(position, p, p.getCategoryPosition(), p.getCurrentItemPosition(), UPDATE_TOTAL);
                        }
                        if(freeEditNd==0){
                            updateSchemeData(p, holder);
                        }else if (freeEditNd == 1 && schemeBased == 1) {
                            updateSchemeData(p, holder);
                        }



                    } else if (screenType == 2 && stockBaseOrder == 1) {
                        // Stock-based ordering on screen 2: new orders use the cached closing
                        // stock, while edit orders recompute it from the stock records first.
                        int stkpiece = 0;
                        if (editOrder == 0) {
                            stkpiece = p.getClosingStockOrder();
                        } else {

                            List<StockBaseOrderModel> stockPieceOrderList;
                            stockPieceOrderList = p.getStockBaseOrderModels();
                            try {
                                if (stockPieceOrderList != null && stockPieceOrderList.size() > 0) {
                                    int totalStock = 0;
                                    int salesQty = 0;

                                    for (int i = 0; i < stockPieceOrderList.size(); i++) {
                                        if (superStockistCode.equals(stockPieceOrderList.get(i).getStk_code())) {
                                            if (p.getId().equals(stockPieceOrderList.get(i).getStock_product_code())) {
                                                totalStock = totalStock + stockPieceOrderList.get(i).getStock_piece();
                                                salesQty = salesQty + stockPieceOrderList.get(i).getSales_qty();
                                            }
                                        }
                                    }
                                    int closingStock = totalStock - salesQty;
                                    p.setClosingStockOrder(closingStock);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // getStockPiece recomputes the same figure and may also reset the row
                            // to 0 before validation runs.
                            stkpiece = getStockPiece(p, holder);
                        }
                        // A failing quantity restores the field to the model's quantity. The
                        // re-fired watcher then sees no difference and stops.
                        if (!isValidlist(convertion, po, stkpiece, p.getFreeCount())) {
                            // An empty stockist code means no stockist was selected, so the
                            // message asks for one using distributorlabel.
                            if (superStockistCode.isEmpty())
                            {
                                Toast.makeText(context, "Select " + distributorlabel, Toast.LENGTH_SHORT).show();
                            } else {
                                if (stkpiece == 0) {
                                    Toast.makeText(context, "No stock for this product", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                }

                            }
                            holder.et_qty.setText(String.valueOf(p.getQuantity()));
                        } else {
                            p.setQuantity(po);
                            onClickProductListener.onClickProduct(position, p, p.getCategoryPosition(), p.getCurrentItemPosition(), UPDATE_TOTAL);

                        }
                        if(freeEditNd==0){
                            updateSchemeData(p, holder);
                        }else if (freeEditNd == 1 && schemeBased == 1) {
                            updateSchemeData(p, holder);
                        }

                    } else {
                        // With no stock check, the quantity is accepted as typed. A provisional
                        // total with the percent discount is stored first, and updateSchemeData
                        // then overwrites discount, tax and total.
                        p.setQuantity(po);
                        double totalVal = 0;
                        actualPrice = getActualPrice(p) * (p.getQuantity().intValue() * p.getOrdConv().intValue());

                        double discount = p.getDiscountPercent();//For Getting Product Discount Value

                        if (discount > 0) {
                            discount = (discount / 100) * actualPrice;
                        }
                        totalVal = actualPrice - discount;
                        p.setTotalAmount(Constant.roundTwoDecimals(totalVal));
                        p.setDiscountAmt(discount);

                        if (p != null) {
                            updateSchemeData(p, holder);
                        }
                        // Here the listener is told after the recompute, unlike the van and stock
                        // paths, which notify before updateSchemeData runs.
                        onClickProductListener.onClickProduct(position, p, p.getCategoryPosition(), p.getCurrentItemPosition(), UPDATE_TOTAL);
                    }
                }
            } catch (Exception numberFormatException) {
                // Any failure while handling the edit is logged, and the row keeps whatever state
                // it had reached.
                SanSalesApplication.printUsrLog("dvgtu", "fg " + numberFormatException.getMessage());
                numberFormatException.printStackTrace();
            }
        }
    }

    /**
     * Holds the row views and the row's quantity watcher; the watcher is attached once here and
     * then fires for every later text change, including the ones made while binding.
     */
    public class CartviewHolder extends RecyclerView.ViewHolder {


        TextWatcherQty twQty;
        TextView tv_itemName, tv_free, tv_disc, tv_tax, tv_totalAmt, tv_rate, tv_add, tv_minus, tv_unit_name, tv_rate_currency_symbol, tv_tax_currency_symbol, tv_total_currency_symbol;
        EditText et_qty;
        TextView tv_cl_label, tv_qty_label, tv_free_value, tv_total_amt, tv_unity_qty;
        ImageView iv_delete, iv_prod_img;
        TextView tv_stock_pcs;
        TextView tv_cl, tv_template, tv_freeproduct;
        String clLabel = "CL";
        int clOptionVisible;
        LinearLayout free_product_layout;


        public CartviewHolder(View itemView, TextWatcherQty watcherQty) {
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
            // Every holder creates a DBController and stores it on the adapter, so the most
            // recently created one is the one used.
            dbController = new DBController(context);

            et_qty.setSelection(et_qty.getText().length());
            twQty = watcherQty;
            // Attached here, before any bind, so the setText calls in onBindViewHolder also reach
            // the watcher.
            et_qty.addTextChangedListener(twQty);

            et_qty.setEnabled(true);
            if (clOptionVisible == 1) {
                tv_cl_label.setText(clLabel + "QTY : ");
            }
            if (clLabel.equals("CB"))
                et_qty.setText("Sale : ");
        }
    }
}
