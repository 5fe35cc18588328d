/*
 * Wraps the inflated item_closing_stock_header layout, which holds the six header TextViews above
 * the closing stock rows. Those are the category head, the batch, case, mgf and piece labels, and
 * a total value. The inflate overloads create the header and pass it to bind. bind looks up each
 * TextView by ID in the order its fields are declared. It returns a binding only when all six
 * exist and otherwise throws with the missing resource's name.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemClosingStockHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Bound to R.id.tv_bach_no_label, and the field name follows that ID as written.
     */
    public final TextView tvBachNoLabel;
    public final TextView tvCaseLabel;
    public final TextView tvCategoryHead;
    public final TextView tvMgfLabel;
    public final TextView tvPieceLabel;
    public final TextView tvTotalValue;

    private ItemClosingStockHeaderBinding(LinearLayout rootView, TextView tvBachNoLabel,
            TextView tvCaseLabel, TextView tvCategoryHead, TextView tvMgfLabel,
            TextView tvPieceLabel, TextView tvTotalValue) {
        this.rootView = rootView;
        this.tvBachNoLabel = tvBachNoLabel;
        this.tvCaseLabel = tvCaseLabel;
        this.tvCategoryHead = tvCategoryHead;
        this.tvMgfLabel = tvMgfLabel;
        this.tvPieceLabel = tvPieceLabel;
        this.tvTotalValue = tvTotalValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Single-argument form that inflates with no parent, so the root has no container layout
     * params and stays detached.
     */
    public static ItemClosingStockHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemClosingStockHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards only when requested, so the returned binding
        // owns a view that is in the parent at most once.
        View root = inflater.inflate(R.layout.item_closing_stock_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the six lookups must succeed; for example, if tv_mgf_label is missing, the first
     * three labels are found and discarded, and the exception names tv_mgf_label.
     */
    public static ItemClosingStockHeaderBinding bind(View rootView) {
        int id;
        // The labelled block lets every null check jump straight to the exception code, with id
        // recording which lookup failed.
        missing: {
        id = R.id.tv_bach_no_label;
        TextView tvBachNoLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvBachNoLabel == null) {
            break missing;
        }
        id = R.id.tv_case_label;
        TextView tvCaseLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvCaseLabel == null) {
            break missing;
        }
        id = R.id.tv_category_head;
        TextView tvCategoryHead = ViewBindings.findChildViewById(rootView, id);
        if (tvCategoryHead == null) {
            break missing;
        }
        id = R.id.tv_mgf_label;
        TextView tvMgfLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvMgfLabel == null) {
            break missing;
        }
        id = R.id.tv_piece_label;
        TextView tvPieceLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvPieceLabel == null) {
            break missing;
        }
        id = R.id.tv_total_value;
        TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalValue == null) {
            break missing;
        }
        // Built only after all six lookups pass, with the root cast to LinearLayout; a root of
        // another type throws ClassCastException here.
        return new ItemClosingStockHeaderBinding((LinearLayout) rootView, tvBachNoLabel, tvCaseLabel, tvCategoryHead, tvMgfLabel, tvPieceLabel, tvTotalValue);
        }
        // The failing ID is turned into its package:type/name form so the NullPointerException
        // identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
