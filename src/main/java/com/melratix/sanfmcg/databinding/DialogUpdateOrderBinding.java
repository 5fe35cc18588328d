/*
 * Gives typed, final references to the views of the dialog_update_order layout: nineteen found by
 * id, plus the top view itself. Both inflate overloads inflate the layout and hand its top view to
 * bind. bind checks the ids in declaration order and builds the binding only when every one is
 * present, otherwise it throws a NullPointerException naming the first missing resource.
 * rootLayout needs no lookup because it is the top view itself, so rootLayout and getRoot always
 * return the same object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot.
 */
public final class DialogUpdateOrderBinding implements ViewBinding {
    /**
     * Private handle on the top view. It is the same object as the public rootLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final EditText etDiscount;

    @NonNull
    public final EditText etFree;

    @NonNull
    public final EditText etQuantity;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final LinearLayout llDiscountAmt;

    /**
     * A separate lookup from llDiscount and llDiscountAmt. All three must exist even if a caller
     * uses only one.
     */
    @NonNull
    public final LinearLayout llDiscountRoot;

    @NonNull
    public final LinearLayout llEtRootDiscount;

    @NonNull
    public final LinearLayout llFree;

    @NonNull
    public final LinearLayout llPfree;

    @NonNull
    public final LinearLayout llQuantityCalc;

    /**
     * Set from the top view itself rather than by a search, so it can't be missing and equals
     * getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvDisAmtValue;

    @NonNull
    public final TextView tvDisValue;

    @NonNull
    public final TextView tvFreeValue;

    @NonNull
    public final TextView tvPfreeValue;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvQuantityValue;

    @NonNull
    public final TextView tvTotalAmt;

    /**
     * bind passes the same view as both rootView and rootLayout, and only the nineteen others come
     * from lookups.
     */
    private DialogUpdateOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
            @NonNull EditText etDiscount, @NonNull EditText etFree, @NonNull EditText etQuantity,
            @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDiscountAmt,
            @NonNull LinearLayout llDiscountRoot, @NonNull LinearLayout llEtRootDiscount,
            @NonNull LinearLayout llFree, @NonNull LinearLayout llPfree,
            @NonNull LinearLayout llQuantityCalc, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvDisAmtValue, @NonNull TextView tvDisValue, @NonNull TextView tvFreeValue,
            @NonNull TextView tvPfreeValue, @NonNull TextView tvProductName,
            @NonNull TextView tvProductPrice, @NonNull TextView tvQuantityValue,
            @NonNull TextView tvTotalAmt) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.etDiscount = etDiscount;
        this.etFree = etFree;
        this.etQuantity = etQuantity;
        this.llDiscount = llDiscount;
        this.llDiscountAmt = llDiscountAmt;
        this.llDiscountRoot = llDiscountRoot;
        this.llEtRootDiscount = llEtRootDiscount;
        this.llFree = llFree;
        this.llPfree = llPfree;
        this.llQuantityCalc = llQuantityCalc;
        this.rootLayout = rootLayout;
        this.tvDisAmtValue = tvDisAmtValue;
        this.tvDisValue = tvDisValue;
        this.tvFreeValue = tvFreeValue;
        this.tvPfreeValue = tvPfreeValue;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvQuantityValue = tvQuantityValue;
        this.tvTotalAmt = tvTotalAmt;
    }

    /**
     * Returns the stored top view unchanged on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static DialogUpdateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent the layout params fit that parent. The view is added only when
     * attachToParent is true.
     */
    @NonNull
    public static DialogUpdateOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new layout rather than the parent, which is
        // what bind casts and stores as the root.
        View root = inflater.inflate(R.layout.dialog_update_order, parent, false);
        // Adding by hand after inflation keeps the binding's root equal to the inflated layout in
        // both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose top view is a LinearLayout and that holds all nineteen ids below
     * it.
     */
    @NonNull
    public static DialogUpdateOrderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Each failed check breaks out of this block, so the return inside it runs only when every
        // check has passed in order.
        missingId: {
            id = R.id.btn_update;
            // findChildViewById returns null instead of throwing for an absent id. A view of
            // another class under this id throws ClassCastException on assignment.
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.et_discount;
            EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
            if (etDiscount == null) {
                break missingId;
            }

            id = R.id.et_free;
            EditText etFree = ViewBindings.findChildViewById(rootView, id);
            if (etFree == null) {
                break missingId;
            }

            id = R.id.et_quantity;
            EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
            if (etQuantity == null) {
                break missingId;
            }

            id = R.id.ll_discount;
            LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.ll_discount_amt;
            LinearLayout llDiscountAmt = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountAmt == null) {
                break missingId;
            }

            id = R.id.ll_discount_root;
            LinearLayout llDiscountRoot = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountRoot == null) {
                break missingId;
            }

            id = R.id.ll_et_root_discount;
            LinearLayout llEtRootDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llEtRootDiscount == null) {
                break missingId;
            }

            id = R.id.ll_free;
            LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
            if (llFree == null) {
                break missingId;
            }

            id = R.id.ll_pfree;
            LinearLayout llPfree = ViewBindings.findChildViewById(rootView, id);
            if (llPfree == null) {
                break missingId;
            }

            id = R.id.ll_quantity_calc;
            LinearLayout llQuantityCalc = ViewBindings.findChildViewById(rootView, id);
            if (llQuantityCalc == null) {
                break missingId;
            }

            // The top view is cast rather than searched, since findChildViewById looks only below
            // the root. Because this cast sits between lookups, a top view that isn't a
            // LinearLayout throws ClassCastException before tv_dis_amt_value is checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_dis_amt_value;
            TextView tvDisAmtValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDisAmtValue == null) {
                break missingId;
            }

            id = R.id.tv_dis_value;
            TextView tvDisValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDisValue == null) {
                break missingId;
            }

            id = R.id.tv_free_value;
            TextView tvFreeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeValue == null) {
                break missingId;
            }

            id = R.id.tv_pfree_value;
            TextView tvPfreeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPfreeValue == null) {
                break missingId;
            }

            // Same id name as in the scheme dialog, but it is searched only within this root, so
            // the two bindings never share a view.
            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_quantity_value;
            TextView tvQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityValue == null) {
                break missingId;
            }

            id = R.id.tv_total_amt;
            TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmt == null) {
                break missingId;
            }

            // rootLayout appears twice in the arguments, once as the private root and once as the
            // public field.
            return new DialogUpdateOrderBinding(rootLayout, btnUpdate, etDiscount, etFree, etQuantity,
                    llDiscount, llDiscountAmt, llDiscountRoot, llEtRootDiscount, llFree, llPfree,
                    llQuantityCalc, rootLayout, tvDisAmtValue, tvDisValue, tvFreeValue, tvPfreeValue,
                    tvProductName, tvProductPrice, tvQuantityValue, tvTotalAmt);
        }
        // id holds the id of the failed lookup. For example, if only et_free were absent, the
        // message would name et_free even though everything after it went unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a binding is never returned with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
