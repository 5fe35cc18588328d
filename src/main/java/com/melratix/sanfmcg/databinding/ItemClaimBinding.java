/*
 * Wraps the inflated item_claim layout, giving typed access to one row's name, price and quantity
 * fields and its delete button. The inflate overloads create the row and delegate to bind. bind
 * looks up the four children in order and exposes the root a second time as rootLayout. A missing
 * child ends with a NullPointerException that names the missing resource.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemClaimBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnDel;
    /**
     * Typed as TextView even though the et_ prefix is also used for the EditText quantity field;
     * the cast follows the field type declared here.
     */
    public final TextView etProductName;
    public final TextView etProductPrice;
    public final EditText etProductQty;
    public final LinearLayout rootLayout;

    private ItemClaimBinding(LinearLayout rootView, Button btnDel, TextView etProductName,
            TextView etProductPrice, EditText etProductQty, LinearLayout rootLayout) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.etProductName = etProductName;
        this.etProductPrice = etProductPrice;
        this.etProductQty = etProductQty;
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemClaimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemClaimBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching, then added only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_claim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemClaimBinding bind(View rootView) {
        int id;
        // The first null lookup leaves the block with id still set to that view's ID, so later
        // lookups are skipped and the message names the right view.
        missing: {
        id = R.id.btn_del;
        Button btnDel = ViewBindings.findChildViewById(rootView, id);
        if (btnDel == null) {
            break missing;
        }
        id = R.id.et_product_name;
        TextView etProductName = ViewBindings.findChildViewById(rootView, id);
        if (etProductName == null) {
            break missing;
        }
        id = R.id.et_product_price;
        TextView etProductPrice = ViewBindings.findChildViewById(rootView, id);
        if (etProductPrice == null) {
            break missing;
        }
        id = R.id.et_product_qty;
        EditText etProductQty = ViewBindings.findChildViewById(rootView, id);
        if (etProductQty == null) {
            break missing;
        }
        // rootLayout is the root itself, taken only after the four lookups succeed; it and
        // rootView refer to the same LinearLayout.
        LinearLayout rootLayout = (LinearLayout) rootView;
        return new ItemClaimBinding((LinearLayout) rootView, btnDel, etProductName, etProductPrice, etProductQty, rootLayout);
        }
        // getResourceName converts the failed numeric ID into its package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
