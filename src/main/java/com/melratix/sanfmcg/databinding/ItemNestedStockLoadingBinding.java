/*
 * Binds the item_nested_stock_loading layout: a LinearLayout root with a nested RecyclerView and
 * seven TextViews, all found by id under the root. Both inflate overloads inflate the view
 * detached, optionally add it to parent, and then call bind. bind searches the ids in a fixed
 * order and builds the holder only once every one is found; the first absent id stops the search
 * and is named in a NullPointerException. Its first five ids are the same names
 * item_nester_closing_product uses, since id names are shared across the app's layouts.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemNestedStockLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The nested list; bind only locates it and leaves it unconfigured.
     */
    @NonNull
    public final RecyclerView rvItemNested;

    @NonNull
    public final TextView tvBachNoLabel;

    @NonNull
    public final TextView tvCaseLabel;

    @NonNull
    public final TextView tvCategoryHead;

    @NonNull
    public final TextView tvMgfLabel;

    @NonNull
    public final TextView tvOpStockCaseLabel;

    @NonNull
    public final TextView tvOpStockPieceLabel;

    @NonNull
    public final TextView tvPieceLabel;

    /**
     * Private, with bind as the only caller. Most parameters are TextViews, so their order must
     * match the argument order in bind's return statement exactly; swapping two would compile and
     * cross the fields.
     */
    private ItemNestedStockLoadingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvItemNested,
            @NonNull TextView tvBachNoLabel, @NonNull TextView tvCaseLabel, @NonNull TextView tvCategoryHead,
            @NonNull TextView tvMgfLabel, @NonNull TextView tvOpStockCaseLabel,
            @NonNull TextView tvOpStockPieceLabel, @NonNull TextView tvPieceLabel) {
        this.rootView = rootView;
        this.rvItemNested = rvItemNested;
        this.tvBachNoLabel = tvBachNoLabel;
        this.tvCaseLabel = tvCaseLabel;
        this.tvCategoryHead = tvCategoryHead;
        this.tvMgfLabel = tvMgfLabel;
        this.tvOpStockCaseLabel = tvOpStockCaseLabel;
        this.tvOpStockPieceLabel = tvOpStockPieceLabel;
        this.tvPieceLabel = tvPieceLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNestedStockLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height are not applied at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNestedStockLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is this layout's top view; with
        // attachToRoot true, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.item_nested_stock_loading, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. The view is added before
            // bind, so a failed bind still leaves it in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNestedStockLoadingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // The search order decides which id is reported. For example, with both tv_mgf_label and
        // tv_piece_label absent, the search stops at tv_mgf_label, the fifth lookup, and the error
        // names only that id.
        missingId: {
            id = R.id.rv_item_nested;
            RecyclerView rvItemNested = ViewBindings.findChildViewById(rootView, id);
            if (rvItemNested == null) {
                break missingId;
            }

            id = R.id.tv_bach_no_label;
            TextView tvBachNoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBachNoLabel == null) {
                break missingId;
            }

            id = R.id.tv_case_label;
            TextView tvCaseLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCaseLabel == null) {
                break missingId;
            }

            id = R.id.tv_category_head;
            TextView tvCategoryHead = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryHead == null) {
                break missingId;
            }

            id = R.id.tv_mgf_label;
            TextView tvMgfLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMgfLabel == null) {
                break missingId;
            }

            id = R.id.tv_op_stock_case_label;
            TextView tvOpStockCaseLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOpStockCaseLabel == null) {
                break missingId;
            }

            id = R.id.tv_op_stock_piece_label;
            TextView tvOpStockPieceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOpStockPieceLabel == null) {
                break missingId;
            }

            id = R.id.tv_piece_label;
            TextView tvPieceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPieceLabel == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails with a ClassCastException here, after all
            // eight lookups pass.
            return new ItemNestedStockLoadingBinding((LinearLayout) rootView, rvItemNested, tvBachNoLabel,
                    tvCaseLabel, tvCategoryHead, tvMgfLabel, tvOpStockCaseLabel, tvOpStockPieceLabel, tvPieceLabel);
        }
        // getResourceName maps the int id back to its name, so the message shows something like
        // ...:id/tv_mgf_label rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
