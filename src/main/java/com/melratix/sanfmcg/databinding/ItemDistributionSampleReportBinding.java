/*
 * Binds the item_distribution_sample_report layout to typed fields: a RecyclerView for the product
 * list and two TextViews under a CardView root. inflate inflates the layout and passes the root to
 * bind. bind looks up the three children by id in order and throws a NullPointerException naming
 * the first one missing. This class sets no adapter or layout manager on the RecyclerView; it only
 * exposes it.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemDistributionSampleReportBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds the RecyclerView exactly as found in the layout; whatever the caller puts in it is
     * outside this class.
     */
    @NonNull
    public final RecyclerView rvProductList;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvCustomerNameLabel;

    private ItemDistributionSampleReportBinding(@NonNull CardView rootView,
                                                @NonNull RecyclerView rvProductList, @NonNull TextView tvCustomerName,
                                                @NonNull TextView tvCustomerNameLabel) {
        this.rootView = rootView;
        this.rvProductList = rvProductList;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerNameLabel = tvCustomerNameLabel;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDistributionSampleReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static ItemDistributionSampleReportBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned view is the CardView root rather than the parent;
        // bind casts that root.
        View root = inflater.inflate(R.layout.item_distribution_sample_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDistributionSampleReportBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // If tv_customer_name_label is absent, the first two lookups succeed, id ends as
        // R.id.tv_customer_name_label, and the exception names that view, even when others are
        // missing later in the order.
        missingId: {
            id = R.id.rv_product_list;
            RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, R.id.rv_product_list);
            if (rvProductList == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, R.id.tv_customer_name);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_customer_name_label;
            TextView tvCustomerNameLabel = ViewBindings.findChildViewById(rootView, R.id.tv_customer_name_label);
            if (tvCustomerNameLabel == null) {
                break missingId;
            }

            // The cast requires the root to be a CardView and otherwise throws a
            // ClassCastException.
            return new ItemDistributionSampleReportBinding((CardView) rootView, rvProductList,
                    tvCustomerName, tvCustomerNameLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
