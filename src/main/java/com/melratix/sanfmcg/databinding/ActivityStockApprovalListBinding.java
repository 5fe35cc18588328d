/*
 * Binds the activity_stock_approval_list layout and exposes its RecyclerView and a tv_no_data
 * TextView. inflate parses the layout and passes the root to bind, which looks up both IDs in
 * order and throws on the first absent one.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityStockApprovalListBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RecyclerView rvStockApprovalList;

    public final TextView tvNoData;

    private ActivityStockApprovalListBinding(RelativeLayout rootView,
                                              RecyclerView rvStockApprovalList,
                                              TextView tvNoData) {
        this.rootView = rootView;
        this.rvStockApprovalList = rvStockApprovalList;
        this.tvNoData = tvNoData;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockApprovalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent only lets the inflater build layout params for the root. addView attaches
     * the root only when attachToParent is true.
     */
    @NonNull
    public static ActivityStockApprovalListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_stock_approval_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockApprovalListBinding bind(@NonNull View rootView) {
        int id;
        // The list is checked first, and tv_no_data is searched only if the list is found.
        // Example: list present and tv_no_data absent sets id = tv_no_data and breaks to the
        // throw. List absent falls out of the block with id = rv_stock_approval_list.
        missingId:
        {
            RecyclerView rvStockApprovalList = ViewBindings.findChildViewById(rootView, R.id.rv_stock_approval_list);
            if (rvStockApprovalList != null) {
                TextView tvNoData = ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
                if (tvNoData != null) {
                    // Both children were found. The root is cast here and throws
                    // ClassCastException if it is not a RelativeLayout.
                    return new ActivityStockApprovalListBinding((RelativeLayout) rootView, rvStockApprovalList, tvNoData);
                }
                id = R.id.tv_no_data;
                break missingId;
            }
            id = R.id.rv_stock_approval_list;
        }
        // Names the missing view in package:type/entry form after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
