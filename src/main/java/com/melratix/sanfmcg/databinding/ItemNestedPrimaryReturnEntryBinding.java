/*
 * Binds the item_nested_primary_return_entry layout: a LinearLayout root holding a RecyclerView
 * and a category TextView, both found by id. Both inflate overloads end in bind. bind searches for
 * rv_item_nested first and tv_category_name second, and returns the holder only when both exist;
 * otherwise it throws a NullPointerException naming the missing id.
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

public final class ItemNestedPrimaryReturnEntryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind only locates this list; its adapter and layout manager are not set here.
     */
    @NonNull
    public final RecyclerView rvItemNested;

    @NonNull
    public final TextView tvCategoryName;

    private ItemNestedPrimaryReturnEntryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvItemNested, @NonNull TextView tvCategoryName) {
        this.rootView = rootView;
        this.rvItemNested = rvItemNested;
        this.tvCategoryName = tvCategoryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNestedPrimaryReturnEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNestedPrimaryReturnEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent's
        // type, while the returned view stays the layout's own root.
        View root = inflater.inflate(R.layout.item_nested_primary_return_entry, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNestedPrimaryReturnEntryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.rv_item_nested;
            // The result is typed as RecyclerView by this assignment, so a view with this id of
            // another type would fail with a ClassCastException rather than the missing-view
            // error.
            RecyclerView rvItemNested = ViewBindings.findChildViewById(rootView, id);
            if (rvItemNested == null) {
                break missingId;
            }

            id = R.id.tv_category_name;
            TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new ItemNestedPrimaryReturnEntryBinding((LinearLayout) rootView, rvItemNested, tvCategoryName);
        }
        // Reached only by a break, when id names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
