/*
 * Binds the item_nester_closing_product layout: a LinearLayout root with a nested RecyclerView and
 * four TextViews found by id. Its ids are the first five that item_nested_stock_loading looks up,
 * in the same order, without the opening-stock and piece labels. Both inflate overloads inflate
 * the view detached and end in bind. bind returns the holder only when every id is found;
 * otherwise it throws a NullPointerException naming the first missing one.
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

public final class ItemNesterClosingProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the same id name as in the stock-loading layout, but the search is confined to this
     * root, so each holder gets the list inside its own view.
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

    /**
     * Private and called only from bind. The argument order there must match these parameters,
     * since several share the TextView type.
     */
    private ItemNesterClosingProductBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvItemNested, @NonNull TextView tvBachNoLabel, @NonNull TextView tvCaseLabel,
            @NonNull TextView tvCategoryHead, @NonNull TextView tvMgfLabel) {
        this.rootView = rootView;
        this.rvItemNested = rvItemNested;
        this.tvBachNoLabel = tvBachNoLabel;
        this.tvCaseLabel = tvCaseLabel;
        this.tvCategoryHead = tvCategoryHead;
        this.tvMgfLabel = tvMgfLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNesterClosingProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_width and layout_height are not applied until the
        // view is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNesterClosingProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_nester_closing_product, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNesterClosingProductBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Only the ids are checked, so a root from item_nested_stock_loading would also bind here:
        // the five shared views would be found and the other three ignored.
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

            // The root is cast last, so a root that is not a LinearLayout throws a
            // ClassCastException only after all five lookups pass.
            return new ItemNesterClosingProductBinding((LinearLayout) rootView, rvItemNested, tvBachNoLabel,
                    tvCaseLabel, tvCategoryHead, tvMgfLabel);
        }
        // id holds the lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
