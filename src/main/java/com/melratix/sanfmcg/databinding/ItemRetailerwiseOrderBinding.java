/*
 * Gives typed access to the item_retailerwise_order layout, whose root is a CardView holding a
 * data container and four text views. inflate builds the tree and defers to bind. bind checks each
 * child by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemRetailerwiseOrderBinding implements ViewBinding {
    /**
     * The same object as cvLlData, since bind fills both fields from the one root view.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvLlData;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final TextView orderDate;

    @NonNull
    public final TextView orderNo;

    @NonNull
    public final TextView orderValue;

    @NonNull
    public final TextView supplyName;

    private ItemRetailerwiseOrderBinding(@NonNull CardView rootView, @NonNull CardView cvLlData,
                                         @NonNull LinearLayout llData, @NonNull TextView orderDate, @NonNull TextView orderNo,
                                         @NonNull TextView orderValue, @NonNull TextView supplyName) {
        this.rootView = rootView;
        this.cvLlData = cvLlData;
        this.llData = llData;
        this.orderDate = orderDate;
        this.orderNo = orderNo;
        this.orderValue = orderValue;
        this.supplyName = supplyName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRetailerwiseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRetailerwiseOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Attaching separately, instead of through inflate's own flag, keeps the return value as
        // the inflated CardView. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_retailerwise_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRetailerwiseOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // This view is not looked up by id because it is the root itself. The cast runs before
            // any lookup, so a root that is not a CardView throws ClassCastException before any
            // missing-view error can be reported.
            CardView cvLlData = (CardView) rootView;

            // Each step stores the id before searching, so that a break leaves id pointing at the
            // view that was not found.
            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.order_date;
            TextView orderDate = ViewBindings.findChildViewById(rootView, id);
            if (orderDate == null) {
                break missingId;
            }

            id = R.id.order_no;
            TextView orderNo = ViewBindings.findChildViewById(rootView, id);
            if (orderNo == null) {
                break missingId;
            }

            id = R.id.order_value;
            TextView orderValue = ViewBindings.findChildViewById(rootView, id);
            if (orderValue == null) {
                break missingId;
            }

            id = R.id.supply_name;
            TextView supplyName = ViewBindings.findChildViewById(rootView, id);
            if (supplyName == null) {
                break missingId;
            }

            // rootView and cvLlData are given the same CardView here.
            return new ItemRetailerwiseOrderBinding((CardView) rootView, cvLlData, llData, orderDate,
                    orderNo, orderValue, supplyName);
        }
        // Turns the numeric id into its full package:type/entry resource name for the message. For
        // example, if the order_no lookup failed, the name ends in id/order_no.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
