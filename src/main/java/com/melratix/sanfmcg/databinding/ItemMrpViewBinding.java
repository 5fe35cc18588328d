/*
 * Binds the item_mrp_view layout. Three TextViews are found by id, and the LinearLayout root is
 * stored twice: once as the private root and once as the public vanLedgeAdapter. Both inflate
 * overloads inflate the view without attaching it, optionally add it to a parent, and then
 * delegate to bind. bind throws a NullPointerException naming the first id it could not find.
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

public final class ItemMrpViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mrpPrice;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView tvUnitName;

    /**
     * The same object as rootView. bind fills it by casting the root rather than by searching for
     * an id, so it can never be the reported missing view.
     */
    @NonNull
    public final LinearLayout vanLedgeAdapter;

    private ItemMrpViewBinding(@NonNull LinearLayout rootView, @NonNull TextView mrpPrice,
            @NonNull TextView productName, @NonNull TextView tvUnitName, @NonNull LinearLayout vanLedgeAdapter) {
        this.rootView = rootView;
        this.mrpPrice = mrpPrice;
        this.productName = productName;
        this.tvUnitName = tvUnitName;
        this.vanLedgeAdapter = vanLedgeAdapter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMrpViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMrpViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mrp_view, parent, false);
        // parent must be non-null when attachToParent is true. The view is added before bind runs,
        // so a failed bind still leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMrpViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.mrp_price;
            // Searched among the root's descendants in the order mrp_price, product_name,
            // tv_unit_name; the first absent one is the id reported.
            TextView mrpPrice = ViewBindings.findChildViewById(rootView, id);
            if (mrpPrice == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.tv_unit_name;
            TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitName == null) {
                break missingId;
            }

            // No lookup is done for this field; the root itself is cast. A root that is not a
            // LinearLayout therefore fails with a ClassCastException only after all three lookups
            // succeed.
            LinearLayout vanLedgeAdapter = (LinearLayout) rootView;

            return new ItemMrpViewBinding((LinearLayout) rootView, mrpPrice, productName, tvUnitName,
                    vanLedgeAdapter);
        }
        // id still holds the lookup that broke out, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
