/*
 * Binds the item_sample_grn layout, a CardView root holding a quantity input and a product-name
 * label. inflate builds the view tree and passes it to bind. bind finds both children by id, or
 * throws naming the first one that is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemSampleGrnBinding implements ViewBinding {
    /**
     * The inflated CardView; bind casts the root it receives to this type.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final EditText etQty;

    @NonNull
    public final TextView tvProductName;

    private ItemSampleGrnBinding(@NonNull CardView rootView, @NonNull EditText etQty,
                                 @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.etQty = etQty;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSampleGrnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSampleGrnBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the card rather than the parent.
        // Attaching is then done by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sample_grn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSampleGrnBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The result is cast to EditText, so a view of another class under this id throws
            // ClassCastException rather than the missing-view error.
            id = R.id.et_qty;
            EditText etQty = ViewBindings.findChildViewById(rootView, id);
            if (etQty == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // Reached only when both lookups found a view. The cast requires the root to be a
            // CardView.
            return new ItemSampleGrnBinding((CardView) rootView, etQty, tvProductName);
        }
        // id still holds the id of the lookup that broke out, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
