/*
 * Wraps one inflated item_order_detail_report layout, whose root is a RelativeLayout, and holds a
 * final reference to each named child view, including the nested list rv_product_detail. Both
 * inflate overloads create the tree and pass its root to bind, and bind can also be called on an
 * existing root. bind finds the views in a fixed order and builds the object only when all of them
 * are present. If one is missing, it throws with that view's resource name. The object keeps no
 * state beyond these references.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Generated class from item_order_detail_report.xml.
 */
public final class ItemOrderDetailReportBinding implements ViewBinding {
    /**
     * Returned by getRoot. Unlike ItemOrder2Binding, no public field aliases the root, so getRoot
     * is the only way to reach it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvOrderValue;

    @NonNull
    public final TextView nameOrder;

    @NonNull
    public final TextView orderId;

    @NonNull
    public final TextView orderValue;

    @NonNull
    public final TextView remarks;

    @NonNull
    public final RecyclerView rvProductDetail;

    @NonNull
    public final TextView territory;

    /**
     * The field is named view but holds a CardView found by the id view. Code that changes it must
     * keep the CardView type, since bind casts to that type.
     */
    @NonNull
    public final CardView view;

    /**
     * Private, so bind is the only creator and every argument has already passed its null check.
     */
    private ItemOrderDetailReportBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvOrderValue,
            @NonNull TextView nameOrder, @NonNull TextView orderId, @NonNull TextView orderValue,
            @NonNull TextView remarks, @NonNull RecyclerView rvProductDetail, @NonNull TextView territory,
            @NonNull CardView view) {
        this.rootView = rootView;
        this.cvOrderValue = cvOrderValue;
        this.nameOrder = nameOrder;
        this.orderId = orderId;
        this.orderValue = orderValue;
        this.remarks = remarks;
        this.rvProductDetail = rvProductDetail;
        this.territory = territory;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the other binding, attachToParent true needs a non-null parent, because addView is
     * called on it.
     */
    @NonNull
    public static ItemOrderDetailReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that root is always the layout's own RelativeLayout;
        // attaching during inflation would return the parent instead.
        View root = inflater.inflate(R.layout.item_order_detail_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view, or ClassCastException if rootView
     * is not a RelativeLayout.
     */
    @NonNull
    public static ItemOrderDetailReportBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On a failed lookup, break jumps to the code after the block, skipping the return.
        missingId: {
            id = com.melratix.sanfmcg.R.id.cv_order_value;
            CardView cvOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (cvOrderValue == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.name_order;
            TextView nameOrder = ViewBindings.findChildViewById(rootView, id);
            if (nameOrder == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.order_id;
            TextView orderId = ViewBindings.findChildViewById(rootView, id);
            if (orderId == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.order_value;
            TextView orderValue = ViewBindings.findChildViewById(rootView, id);
            if (orderValue == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.remarks;
            TextView remarks = ViewBindings.findChildViewById(rootView, id);
            if (remarks == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.rv_product_detail;
            RecyclerView rvProductDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvProductDetail == null) {
                break missingId;
            }

            id = com.melratix.sanfmcg.R.id.territory;
            TextView territory = ViewBindings.findChildViewById(rootView, id);
            if (territory == null) {
                break missingId;
            }

            // Last lookup before construction. A break here leaves id equal to the view id, so the
            // error names view.
            id = com.melratix.sanfmcg.R.id.view;
            CardView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after every lookup has succeeded, so a wrong
            // root type is reported only when all the ids are present.
            return new ItemOrderDetailReportBinding((RelativeLayout) rootView, cvOrderValue, nameOrder, orderId,
                    orderValue, remarks, rvProductDetail, territory, view);
        }
        // getResourceName turns the numeric id that failed into its package:type/entry name, so
        // the exception says which view is missing rather than giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
