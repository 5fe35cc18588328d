/*
 * Holds typed references to the two required views of the outlet stock view layout, a header row
 * and a sub-category list, under a LinearLayout root. inflate builds the tree from
 * R.layout.activity_outlet_stock_view and passes its root to bind, the only caller of the private
 * constructor. bind checks ll_head first, then rv_sub_category1, and throws naming the first one
 * it cannot find.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityOutletStockViewBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, unlike the RelativeLayout roots of the neighbouring screens; bind
     * casts to this type, so a different root type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Uses the same R.id.ll_head constant as the stock screen's header; each binding searches only
     * its own tree, so the shared id causes no clash.
     */
    @NonNull
    public final LinearLayout llHead;

    /**
     * Bound to R.id.rv_sub_category1, a different id from rv_sub_category; it shows nothing until
     * a caller sets a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView rvSubCategory1;

    private ActivityOutletStockViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead,
            @NonNull RecyclerView rvSubCategory1) {
        this.rootView = rootView;
        this.llHead = llHead;
        this.rvSubCategory1 = rvSubCategory1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOutletStockViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOutletStockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind receives the new LinearLayout root instead of the
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_outlet_stock_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOutletStockViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A failed lookup breaks out to the throw below, so id names the view that was missing.
        missingId: {
            id = R.id.ll_head;
            LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.rv_sub_category1;
            RecyclerView rvSubCategory1 = ViewBindings.findChildViewById(rootView, id);
            if (rvSubCategory1 == null) {
                break missingId;
            }

            // Both lookups have succeeded by here; the cast throws ClassCastException if bind was
            // given a root that is not a LinearLayout.
            return new ActivityOutletStockViewBinding((LinearLayout) rootView, llHead, rvSubCategory1);
        }
        // Example: a tree with ll_head but no rv_sub_category1 leaves id at R.id.rv_sub_category1,
        // whose resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
