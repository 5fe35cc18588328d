/*
 * Gives typed access to the views of the item_retailer_status layout, so callers can reach them
 * without looking each one up by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds eight child views by id in a fixed order and hands them, with the root,
 * to the private constructor. The result keeps each reference in a final field and exposes the
 * root through getRoot.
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

public final class ItemRetailerStatusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llAdvReportLabel;
    @NonNull
    public final LinearLayout llAdvReportVal;
    @NonNull
    public final TextView tvAdvAmt;
    @NonNull
    public final TextView tvEntryFrom;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTownName;
    @NonNull
    public final TextView tvView;
    /**
     * The inflated top-level view; bind casts it to LinearLayout, so the layout's root element
     * must be a LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private so that instances come only from bind, which has already confirmed that every
     * argument was found.
     */
    private ItemRetailerStatusBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAdvReportLabel, @NonNull LinearLayout llAdvReportVal, @NonNull TextView tvAdvAmt,
            @NonNull TextView tvEntryFrom, @NonNull TextView tvName, @NonNull TextView tvStatus,
            @NonNull TextView tvTownName, @NonNull TextView tvView) {
        this.rootView = rootView;
        this.llAdvReportLabel = llAdvReportLabel;
        this.llAdvReportVal = llAdvReportVal;
        this.tvAdvAmt = tvAdvAmt;
        this.tvEntryFrom = tvEntryFrom;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTownName = tvTownName;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRetailerStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRetailerStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching by hand below still applies the parent's layout params, and
        // makes inflate return the inflated root rather than the parent. If attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_retailer_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRetailerStatusBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block is the single exit for failures. Each missing view breaks out with id
        // still holding its resource id, and only a fully resolved set reaches the return inside
        // the block.
        missingId: {
            id = R.id.ll_adv_report_label;
            // findChildViewById looks among rootView's descendants and returns null, rather than
            // throwing, when no view has this id.
            LinearLayout llAdvReportLabel = ViewBindings.findChildViewById(rootView, id);
            if (llAdvReportLabel == null) {
                break missingId;
            }

            id = R.id.ll_adv_report_val;
            LinearLayout llAdvReportVal = ViewBindings.findChildViewById(rootView, id);
            if (llAdvReportVal == null) {
                break missingId;
            }

            id = R.id.tv_adv_amt;
            TextView tvAdvAmt = ViewBindings.findChildViewById(rootView, id);
            if (tvAdvAmt == null) {
                break missingId;
            }

            id = R.id.tv_entry_from;
            TextView tvEntryFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvEntryFrom == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_town_name;
            TextView tvTownName = ViewBindings.findChildViewById(rootView, id);
            if (tvTownName == null) {
                break missingId;
            }

            id = R.id.tv_view;
            TextView tvView = ViewBindings.findChildViewById(rootView, id);
            if (tvView == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new ItemRetailerStatusBinding((LinearLayout) rootView, llAdvReportLabel,
                    llAdvReportVal, tvAdvAmt, tvEntryFrom, tvName, tvStatus, tvTownName, tvView);
        }
        // Reached only through a break, so id names the first missing view in lookup order. For
        // example, if both tv_status and tv_view are absent, the message names tv_status only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
