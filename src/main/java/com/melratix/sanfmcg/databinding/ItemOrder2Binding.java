/*
 * Wraps one inflated item_order2 layout, whose root is a LinearLayout, and holds a final reference
 * to each of its named child views so callers read fields instead of searching the view tree each
 * time. Every path that builds an instance runs through bind. Both inflate overloads create the
 * tree and pass its root there, and a caller that already holds a root view can call bind
 * directly. bind finds each required view by id in a fixed order, then either hands them all to
 * the private constructor or throws at the first one it cannot find, so no instance exists with a
 * view missing. The object keeps no other state: filling in text, listeners and visibility is left
 * to whoever holds it.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Generated class from item_order2.xml.
 */
public final class ItemOrder2Binding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot. It is the same object as rootLayout, because bind
     * passes the root view to the constructor in both positions.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbSelectProduct;

    @NonNull
    public final CardView cvRemarks;

    @NonNull
    public final Spinner disTypeFilter;

    @NonNull
    public final EditText edtProdRemarks;

    @NonNull
    public final EditText etClOption;

    @NonNull
    public final EditText etRemarks;

    @NonNull
    public final ImageButton ibCompetitor;

    @NonNull
    public final ImageButton ibDecrease;

    @NonNull
    public final ImageButton ibEditFree;

    @NonNull
    public final ImageButton ibEditPrice;

    @NonNull
    public final ImageButton ibIncrease;

    @NonNull
    public final ImageButton ibSchemeView;

    @NonNull
    public final ImageButton ibSelectQuantity;

    @NonNull
    public final ImageView ivProductImg;

    @NonNull
    public final LinearLayout llDisSelection;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final LinearLayout llDiscountAmt;

    @NonNull
    public final LinearLayout llDiscountRoot;

    @NonNull
    public final LinearLayout llEmptyCan;

    @NonNull
    public final LinearLayout llFree;

    @NonNull
    public final LinearLayout llPromoterCatalog;

    @NonNull
    public final LinearLayout llQty;

    @NonNull
    public final LinearLayout llQuantityCalc;

    @NonNull
    public final LinearLayout llRemarks;

    @NonNull
    public final LinearLayout llRootCl;

    @NonNull
    public final LinearLayout llTaxRoot;

    @NonNull
    public final LinearLayout lltSecondaryBilledData;

    @NonNull
    public final RelativeLayout rltEmptycan;

    /**
     * Unlike the other fields, this one is not found by id: bind sets it to the root view itself,
     * so it is an alias of rootView exposed publicly under the layout's root id name.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView rvUomList;

    @NonNull
    public final TextView tvAddTemplate;

    @NonNull
    public final TextView tvBilledQty;

    @NonNull
    public final TextView tvClLabel;

    @NonNull
    public final TextView tvDisAmtValue;

    @NonNull
    public final TextView tvDisValue;

    @NonNull
    public final TextView tvFreeProName;

    @NonNull
    public final TextView tvFreeValue;

    @NonNull
    public final TextView tvGivenType;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvQtyLabel;

    @NonNull
    public final TextView tvQtyPack;

    /**
     * Declared as EditText, not TextView, so the view behind tv_qty_value must be an EditText or a
     * subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final EditText tvQtyValue;

    @NonNull
    public final TextView tvQuantityValue;

    @NonNull
    public final TextView tvStockOrder;

    @NonNull
    public final TextView tvTaxAmtValue;

    @NonNull
    public final TextView tvTaxValue;

    @NonNull
    public final TextView tvTotalAmt;

    @NonNull
    public final TextView tvUnityQty;

    /**
     * Private, so an instance can only be made through bind. That makes the view lookups and their
     * null checks the only way these fields get their values.
     */
    private ItemOrder2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectProduct,
            @NonNull CardView cvRemarks, @NonNull Spinner disTypeFilter, @NonNull EditText edtProdRemarks,
            @NonNull EditText etClOption, @NonNull EditText etRemarks, @NonNull ImageButton ibCompetitor,
            @NonNull ImageButton ibDecrease, @NonNull ImageButton ibEditFree, @NonNull ImageButton ibEditPrice,
            @NonNull ImageButton ibIncrease, @NonNull ImageButton ibSchemeView, @NonNull ImageButton ibSelectQuantity,
            @NonNull ImageView ivProductImg, @NonNull LinearLayout llDisSelection, @NonNull LinearLayout llDiscount,
            @NonNull LinearLayout llDiscountAmt, @NonNull LinearLayout llDiscountRoot, @NonNull LinearLayout llEmptyCan,
            @NonNull LinearLayout llFree, @NonNull LinearLayout llPromoterCatalog, @NonNull LinearLayout llQty,
            @NonNull LinearLayout llQuantityCalc, @NonNull LinearLayout llRemarks, @NonNull LinearLayout llRootCl,
            @NonNull LinearLayout llTaxRoot, @NonNull LinearLayout lltSecondaryBilledData,
            @NonNull RelativeLayout rltEmptycan, @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView rvUomList, @NonNull TextView tvAddTemplate, @NonNull TextView tvBilledQty,
            @NonNull TextView tvClLabel, @NonNull TextView tvDisAmtValue, @NonNull TextView tvDisValue,
            @NonNull TextView tvFreeProName, @NonNull TextView tvFreeValue, @NonNull TextView tvGivenType,
            @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvQtyLabel,
            @NonNull TextView tvQtyPack, @NonNull EditText tvQtyValue, @NonNull TextView tvQuantityValue,
            @NonNull TextView tvStockOrder, @NonNull TextView tvTaxAmtValue, @NonNull TextView tvTaxValue,
            @NonNull TextView tvTotalAmt, @NonNull TextView tvUnityQty) {
        // Plain field stores with no checks of their own; bind has already checked each argument
        // for null before calling.
        this.rootView = rootView;
        this.cbSelectProduct = cbSelectProduct;
        this.cvRemarks = cvRemarks;
        this.disTypeFilter = disTypeFilter;
        this.edtProdRemarks = edtProdRemarks;
        this.etClOption = etClOption;
        this.etRemarks = etRemarks;
        this.ibCompetitor = ibCompetitor;
        this.ibDecrease = ibDecrease;
        this.ibEditFree = ibEditFree;
        this.ibEditPrice = ibEditPrice;
        this.ibIncrease = ibIncrease;
        this.ibSchemeView = ibSchemeView;
        this.ibSelectQuantity = ibSelectQuantity;
        this.ivProductImg = ivProductImg;
        this.llDisSelection = llDisSelection;
        this.llDiscount = llDiscount;
        this.llDiscountAmt = llDiscountAmt;
        this.llDiscountRoot = llDiscountRoot;
        this.llEmptyCan = llEmptyCan;
        this.llFree = llFree;
        this.llPromoterCatalog = llPromoterCatalog;
        this.llQty = llQty;
        this.llQuantityCalc = llQuantityCalc;
        this.llRemarks = llRemarks;
        this.llRootCl = llRootCl;
        this.llTaxRoot = llTaxRoot;
        this.lltSecondaryBilledData = lltSecondaryBilledData;
        this.rltEmptycan = rltEmptycan;
        this.rootLayout = rootLayout;
        this.rvUomList = rvUomList;
        this.tvAddTemplate = tvAddTemplate;
        this.tvBilledQty = tvBilledQty;
        this.tvClLabel = tvClLabel;
        this.tvDisAmtValue = tvDisAmtValue;
        this.tvDisValue = tvDisValue;
        this.tvFreeProName = tvFreeProName;
        this.tvFreeValue = tvFreeValue;
        this.tvGivenType = tvGivenType;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvQtyLabel = tvQtyLabel;
        this.tvQtyPack = tvQtyPack;
        this.tvQtyValue = tvQtyValue;
        this.tvQuantityValue = tvQuantityValue;
        this.tvStockOrder = tvStockOrder;
        this.tvTaxAmtValue = tvTaxAmtValue;
        this.tvTaxValue = tvTaxValue;
        this.tvTotalAmt = tvTotalAmt;
        this.tvUnityQty = tvUnityQty;
    }

    /**
     * Returns the LinearLayout root rather than a bare View, so a caller can add it to a parent or
     * use it as a list row's item view without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Layout parameters from the XML root that depend on
     * a parent are then not applied, and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ItemOrder2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls addView on it
     * directly. With a parent and attachToParent false, the parent only supplies layout parameters
     * and the caller adds the view later.
     */
    @NonNull
    public static ItemOrder2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false. With true, LayoutInflater would return the
        // parent instead of the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.item_order2, parent, false);
        // Attaching by hand after inflating keeps root pointing at the layout's own root while
        // still giving the same result as inflating with attach set to true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Creating the tree and binding it are kept apart, so the same lookup and error path
        // serves both fresh inflation and views that already exist.
        return bind(root);
    }

    /**
     * Throws NullPointerException if any required id is absent below rootView, and
     * ClassCastException if rootView is not a LinearLayout or a found view is not of its field's
     * type. Either way no partial binding is returned.
     */
    @NonNull
    public static ItemOrder2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives one shared failure exit. Any null lookup uses break to jump past
        // the return to the code that reports the missing id, with no nested ifs and no flag
        // variable.
        missingId: {
            // id is assigned before each lookup and left as it is on failure. After a break, it
            // still holds the id of the view that was not found.
            id = com.melratix.sanfmcg.R.id.cb_select_product;
            // findChildViewById is generic, so the cast to CheckBox happens at this assignment. A
            // view with this id but of another class raises ClassCastException here and never
            // reaches the null check.
            CheckBox cbSelectProduct = ViewBindings.findChildViewById(rootView, id);
            // The null check is the only guard against a layout variant that lacks this view. For
            // example, if cb_select_product is found but cv_remarks is missing, id stays at
            // cv_remarks, the block exits, and the later views are never looked up.
            if (cbSelectProduct == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.cv_remarks;
            CardView cvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (cvRemarks == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.dis_type_filter;
            Spinner disTypeFilter = ViewBindings.findChildViewById(rootView, id);
            if (disTypeFilter == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.edt_prod_remarks;
            EditText edtProdRemarks = ViewBindings.findChildViewById(rootView, id);
            if (edtProdRemarks == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.et_cl_option;
            EditText etClOption = ViewBindings.findChildViewById(rootView, id);
            if (etClOption == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.et_remarks;
            EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
            if (etRemarks == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ib_competitor;
            ImageButton ibCompetitor = ViewBindings.findChildViewById(rootView, id);
            if (ibCompetitor == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ib_decrease;
            ImageButton ibDecrease = ViewBindings.findChildViewById(rootView, id);
            if (ibDecrease == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ib_edit_free;
            ImageButton ibEditFree = ViewBindings.findChildViewById(rootView, id);
            if (ibEditFree == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ib_edit_price;
            ImageButton ibEditPrice = ViewBindings.findChildViewById(rootView, id);
            if (ibEditPrice == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ib_increase;
            ImageButton ibIncrease = ViewBindings.findChildViewById(rootView, id);
            if (ibIncrease == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ib_scheme_view;
            ImageButton ibSchemeView = ViewBindings.findChildViewById(rootView, id);
            if (ibSchemeView == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ib_select_quantity;
            ImageButton ibSelectQuantity = ViewBindings.findChildViewById(rootView, id);
            if (ibSelectQuantity == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.iv_product_img;
            ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
            if (ivProductImg == null) {
                break missingId;
            }

            // Lookups run in the same order as the constructor's parameters. When several views
            // are missing, the one reported is the first in this order, not the first in the XML.
            id = com.melratix.sanfmcg.R.id.ll_dis_selection;
            LinearLayout llDisSelection = ViewBindings.findChildViewById(rootView, id);
            if (llDisSelection == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_discount;
            LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llDiscount == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_discount_amt;
            LinearLayout llDiscountAmt = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountAmt == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_discount_root;
            LinearLayout llDiscountRoot = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountRoot == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_empty_can;
            LinearLayout llEmptyCan = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyCan == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_free;
            LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
            if (llFree == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_promoter_catalog;
            LinearLayout llPromoterCatalog = ViewBindings.findChildViewById(rootView, id);
            if (llPromoterCatalog == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_qty;
            LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
            if (llQty == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_quantity_calc;
            LinearLayout llQuantityCalc = ViewBindings.findChildViewById(rootView, id);
            if (llQuantityCalc == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_remarks;
            LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
            if (llRemarks == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_root_cl;
            LinearLayout llRootCl = ViewBindings.findChildViewById(rootView, id);
            if (llRootCl == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.ll_tax_root;
            LinearLayout llTaxRoot = ViewBindings.findChildViewById(rootView, id);
            if (llTaxRoot == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.llt_secondary_billed_data;
            LinearLayout lltSecondaryBilledData = ViewBindings.findChildViewById(rootView, id);
            if (lltSecondaryBilledData == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.rlt_emptycan;
            RelativeLayout rltEmptycan = ViewBindings.findChildViewById(rootView, id);
            if (rltEmptycan == null) {
                break missingId;
            }

            // No lookup is needed here, because the root is itself the view for rootLayout. The
            // cast throws ClassCastException if a root of another type is passed in.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = com.melratix.sanfmcg.R.id.rv_uom_list;
            RecyclerView rvUomList = ViewBindings.findChildViewById(rootView, id);
            if (rvUomList == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_add_template;
            TextView tvAddTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvAddTemplate == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_billed_qty;
            TextView tvBilledQty = ViewBindings.findChildViewById(rootView, id);
            if (tvBilledQty == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_cl_label;
            TextView tvClLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvClLabel == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_dis_amt_value;
            TextView tvDisAmtValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDisAmtValue == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_dis_value;
            TextView tvDisValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDisValue == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_free_pro_name;
            TextView tvFreeProName = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeProName == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_free_value;
            TextView tvFreeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeValue == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_given_type;
            TextView tvGivenType = ViewBindings.findChildViewById(rootView, id);
            if (tvGivenType == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_qty_label;
            TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvQtyLabel == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_qty_pack;
            TextView tvQtyPack = ViewBindings.findChildViewById(rootView, id);
            if (tvQtyPack == null) {
                break missingId;
            }

            // The lookup for tv_qty_value is typed EditText, so this step needs an editable view
            // even though the id and the field names suggest a plain label.
            id = com.melratix.sanfmcg.R.id.tv_qty_value;
            EditText tvQtyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvQtyValue == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_quantity_value;
            TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityValue == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_stock_order;
            TextView tvStockOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvStockOrder == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_tax_amt_value;
            TextView tvTaxAmtValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxAmtValue == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_tax_value;
            TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxValue == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.tv_total_amt;
            TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmt == null) {
                break missingId;
            }

            // Last lookup. Reaching past this check means every required view was found, so the
            // return below always gets non-null arguments.
            id = com.melratix.sanfmcg.R.id.tv_unity_qty;
            TextView tvUnityQty = ViewBindings.findChildViewById(rootView, id);
            if (tvUnityQty == null) {
                break missingId;
            }

            // The root is cast again to fill the private rootView field. It and rootLayout both
            // receive the same LinearLayout.
            return new ItemOrder2Binding((LinearLayout) rootView, cbSelectProduct, cvRemarks, disTypeFilter,
                    edtProdRemarks, etClOption, etRemarks, ibCompetitor, ibDecrease, ibEditFree, ibEditPrice, ibIncrease,
                    ibSchemeView, ibSelectQuantity, ivProductImg, llDisSelection, llDiscount, llDiscountAmt,
                    llDiscountRoot, llEmptyCan, llFree, llPromoterCatalog, llQty, llQuantityCalc, llRemarks, llRootCl,
                    llTaxRoot, lltSecondaryBilledData, rltEmptycan, rootLayout, rvUomList, tvAddTemplate, tvBilledQty,
                    tvClLabel, tvDisAmtValue, tvDisValue, tvFreeProName, tvFreeValue, tvGivenType, tvProductName,
                    tvProductPrice, tvQtyLabel, tvQtyPack, tvQtyValue, tvQuantityValue, tvStockOrder, tvTaxAmtValue,
                    tvTaxValue, tvTotalAmt, tvUnityQty);
        }
        // The name is resolved only when a view is missing, so the cost of a resource lookup falls
        // on the failure path alone; it gives package:type/entry, for example
        // "com.melratix.sanfmcg:id/tv_unity_qty".
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is what a missing view raises here. Callers that expect it can
        // catch this exception, whose message ends with the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
