/*
 * Holds direct references to the views of the item_monthly_summary layout: a LinearLayout root,
 * one nested LinearLayout and sixteen TextViews. Callers either inflate the layout through one of
 * the inflate overloads, which both end in bind, or pass an already inflated view straight to
 * bind. bind looks up every child by id in a fixed order. It either builds the holder with all of
 * them or throws, naming the first id it could not find. Once built, every field is final, so the
 * holder keeps pointing at the same views for its whole life.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemMonthlySummaryBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind fills it by casting the view it is
     * given, so the layout must have a LinearLayout at its top.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested container found by id under the root, unlike rootView. It is public like the
     * TextViews, so callers reach it without another lookup.
     */
    @NonNull
    public final LinearLayout llCallDetails;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvEventDate;

    @NonNull
    public final TextView tvInvLabel;

    @NonNull
    public final TextView tvInvOrderHead;

    @NonNull
    public final TextView tvInvOrderTotalValue;

    @NonNull
    public final TextView tvInvOrderValue;

    @NonNull
    public final TextView tvLiters;

    @NonNull
    public final TextView tvLitersCap;

    @NonNull
    public final TextView tvOrderValue;

    @NonNull
    public final TextView tvPcValue;

    @NonNull
    public final TextView tvPriOrderHead;

    @NonNull
    public final TextView tvPriOrderTotalValue;

    @NonNull
    public final TextView tvPriOrderValue;

    @NonNull
    public final TextView tvRemarks;

    @NonNull
    public final TextView tvTcValue;

    @NonNull
    public final TextView tvWorkType;

    /**
     * Private, so bind is the only caller and every argument is a non-null view already found
     * under rootView. Parameters are positional and most share the TextView type, so their order
     * must match the argument order in bind's return statement; swapping two would still compile
     * and would cross the fields.
     */
    private ItemMonthlySummaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCallDetails,
            @NonNull TextView tvArea, @NonNull TextView tvEventDate, @NonNull TextView tvInvLabel,
            @NonNull TextView tvInvOrderHead, @NonNull TextView tvInvOrderTotalValue,
            @NonNull TextView tvInvOrderValue, @NonNull TextView tvLiters, @NonNull TextView tvLitersCap,
            @NonNull TextView tvOrderValue, @NonNull TextView tvPcValue, @NonNull TextView tvPriOrderHead,
            @NonNull TextView tvPriOrderTotalValue, @NonNull TextView tvPriOrderValue, @NonNull TextView tvRemarks,
            @NonNull TextView tvTcValue, @NonNull TextView tvWorkType) {
        this.rootView = rootView;
        this.llCallDetails = llCallDetails;
        this.tvArea = tvArea;
        this.tvEventDate = tvEventDate;
        this.tvInvLabel = tvInvLabel;
        this.tvInvOrderHead = tvInvOrderHead;
        this.tvInvOrderTotalValue = tvInvOrderTotalValue;
        this.tvInvOrderValue = tvInvOrderValue;
        this.tvLiters = tvLiters;
        this.tvLitersCap = tvLitersCap;
        this.tvOrderValue = tvOrderValue;
        this.tvPcValue = tvPcValue;
        this.tvPriOrderHead = tvPriOrderHead;
        this.tvPriOrderTotalValue = tvPriOrderTotalValue;
        this.tvPriOrderValue = tvPriOrderValue;
        this.tvRemarks = tvRemarks;
        this.tvTcValue = tvTcValue;
        this.tvWorkType = tvWorkType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance on every call; it is the view to add to a parent or hand
        // over as an item view.
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has nothing to build layout params from, and the
     * root tag's layout_width and layout_height are not applied until the view is added somewhere.
     */
    @NonNull
    public static ItemMonthlySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the returned view is the layout's own top view
     * rather than parent. parent is still passed so the root gets layout params that match
     * parent's type.
     */
    @NonNull
    public static ItemMonthlySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_monthly_summary, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before bind runs, so if a child id is missing, the exception is
        // thrown after the view is already in parent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, such as a recycled item view. The lookups only
     * search the tree and change nothing in it.
     */
    @NonNull
    public static ItemMonthlySummaryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Lookups run in this order and stop at the first miss. For example, if both tv_area and
        // tv_remarks are absent, the error names only tv_area.
        missingId: {
            id = R.id.ll_call_details;
            // findChildViewById searches the views under rootView, not rootView itself.
            LinearLayout llCallDetails = ViewBindings.findChildViewById(rootView, id);
            if (llCallDetails == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_event_date;
            TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEventDate == null) {
                break missingId;
            }

            id = R.id.tv_inv_label;
            TextView tvInvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInvLabel == null) {
                break missingId;
            }

            id = R.id.tv_inv_order_head;
            TextView tvInvOrderHead = ViewBindings.findChildViewById(rootView, id);
            if (tvInvOrderHead == null) {
                break missingId;
            }

            id = R.id.tv_inv_order_total_value;
            TextView tvInvOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInvOrderTotalValue == null) {
                break missingId;
            }

            id = R.id.tv_inv_order_value;
            TextView tvInvOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (tvInvOrderValue == null) {
                break missingId;
            }

            id = R.id.tv_liters;
            TextView tvLiters = ViewBindings.findChildViewById(rootView, id);
            if (tvLiters == null) {
                break missingId;
            }

            id = R.id.tv_liters_cap;
            TextView tvLitersCap = ViewBindings.findChildViewById(rootView, id);
            if (tvLitersCap == null) {
                break missingId;
            }

            id = R.id.tv_order_value;
            TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderValue == null) {
                break missingId;
            }

            id = R.id.tv_pc_value;
            TextView tvPcValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPcValue == null) {
                break missingId;
            }

            id = R.id.tv_pri_order_head;
            TextView tvPriOrderHead = ViewBindings.findChildViewById(rootView, id);
            if (tvPriOrderHead == null) {
                break missingId;
            }

            // The id is referenced with its capital P exactly as declared, so the lookup depends
            // on that spelling in the layout, while the field name stays in camel case.
            id = R.id.tv_Pri_order_total_value;
            TextView tvPriOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPriOrderTotalValue == null) {
                break missingId;
            }

            id = R.id.tv_pri_order_value;
            TextView tvPriOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPriOrderValue == null) {
                break missingId;
            }

            id = R.id.tv_remarks;
            TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarks == null) {
                break missingId;
            }

            id = R.id.tv_tc_value;
            TextView tvTcValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTcValue == null) {
                break missingId;
            }

            id = R.id.tv_work_type;
            TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkType == null) {
                break missingId;
            }

            // The root is cast only after every child was found. A root that is not a LinearLayout
            // fails here with a ClassCastException rather than the missing-view error.
            return new ItemMonthlySummaryBinding((LinearLayout) rootView, llCallDetails, tvArea, tvEventDate,
                    tvInvLabel, tvInvOrderHead, tvInvOrderTotalValue, tvInvOrderValue, tvLiters, tvLitersCap,
                    tvOrderValue, tvPcValue, tvPriOrderHead, tvPriOrderTotalValue, tvPriOrderValue, tvRemarks,
                    tvTcValue, tvWorkType);
        }
        // Reached only through a break, when id still holds the failing lookup's id.
        // getResourceName turns it into the package:type/entry form, so a missing tv_area reads as
        // ...:id/tv_area.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the only place that says which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
