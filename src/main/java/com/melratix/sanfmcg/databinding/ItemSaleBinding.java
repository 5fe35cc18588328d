/*
 * Gives typed access to the item_sale layout: a delete button, a product-name text view, price and
 * quantity inputs, and the root LinearLayout. inflate creates the views and calls bind. bind finds
 * the four children by id, stops at the first one missing, and otherwise builds the binding around
 * the root.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemSaleBinding implements ViewBinding {
    @NonNull
    public final Button btnDel;
    @NonNull
    public final TextView etProductName;
    @NonNull
    public final EditText etProductPrice;
    @NonNull
    public final EditText etProductQty;
    /**
     * Not a child view: bind fills it with the root itself, so rootLayout and getRoot() return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout rootView;

    private ItemSaleBinding(@NonNull LinearLayout rootView, @NonNull Button btnDel,
            @NonNull TextView etProductName, @NonNull EditText etProductPrice,
            @NonNull EditText etProductQty, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.etProductName = etProductName;
        this.etProductPrice = etProductPrice;
        this.etProductQty = etProductQty;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and attaching by hand returns the inflated row and still uses the parent's
        // layout params. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Stores each id before its lookup, so that a break leaves id naming the view that was
            // not found.
            id = R.id.btn_del;
            Button btnDel = ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.et_product_name;
            // Declared as TextView, unlike the price and quantity fields, so this id may be a
            // plain TextView or any subclass of it.
            TextView etProductName = ViewBindings.findChildViewById(rootView, id);
            if (etProductName == null) {
                break missingId;
            }

            id = R.id.et_product_price;
            EditText etProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (etProductPrice == null) {
                break missingId;
            }

            id = R.id.et_product_qty;
            EditText etProductQty = ViewBindings.findChildViewById(rootView, id);
            if (etProductQty == null) {
                break missingId;
            }

            // Cast only after all four lookups succeed; it throws ClassCastException if the root
            // is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new ItemSaleBinding((LinearLayout) rootView, btnDel, etProductName,
                    etProductPrice, etProductQty, rootLayout);
        }
        // Builds the message from the resource name of the first id that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
