/*
 * Holds typed references to the thirteen named child views of the sales_return_product_item_two
 * layout, whose root is a CardView. Either inflate overload inflates the layout and hands the new
 * root to bind, or callers can call bind directly on a root they already hold. bind looks up each
 * child by ID in a fixed order. It either builds the binding from all of them or throws a
 * NullPointerException naming the first ID it could not find. Every field is final and assigned
 * once, so a binding always points at the views found during its own bind call.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class SalesReturnProductItemTwoBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView MRP;

    @NonNull
    public final TextView MatCode;

    @NonNull
    public final TextView ProductName;

    @NonNull
    public final TextView Rate;

    @NonNull
    public final TextView UOM;

    @NonNull
    public final TextView invQty;

    @NonNull
    public final TextView retAmount;

    @NonNull
    public final TextView retQty;

    /**
     * retQtyMns and retQtyPlus are ImageViews rather than TextViews, so TextView methods such as
     * setText are not available through these two fields.
     */
    @NonNull
    public final ImageView retQtyMns;

    @NonNull
    public final ImageView retQtyPlus;

    @NonNull
    public final TextView retUOM;

    @NonNull
    public final RelativeLayout rlRetType;

    @NonNull
    public final TextView tvRetType;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null before calling this.
     */
    private SalesReturnProductItemTwoBinding(@NonNull CardView rootView, @NonNull TextView MRP,
            @NonNull TextView MatCode, @NonNull TextView ProductName, @NonNull TextView Rate,
            @NonNull TextView UOM, @NonNull TextView invQty, @NonNull TextView retAmount,
            @NonNull TextView retQty, @NonNull ImageView retQtyMns, @NonNull ImageView retQtyPlus,
            @NonNull TextView retUOM, @NonNull RelativeLayout rlRetType, @NonNull TextView tvRetType) {
        this.rootView = rootView;
        this.MRP = MRP;
        this.MatCode = MatCode;
        this.ProductName = ProductName;
        this.Rate = Rate;
        this.UOM = UOM;
        this.invQty = invQty;
        this.retAmount = retAmount;
        this.retQty = retQty;
        this.retQtyMns = retQtyMns;
        this.retQtyPlus = retQtyPlus;
        this.retUOM = retUOM;
        this.rlRetType = rlRetType;
        this.tvRetType = tvRetType;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesReturnProductItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesReturnProductItemTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here. The parent only supplies layout params for the
        // root, and any attaching is done by addView below.
        View root = inflater.inflate(R.layout.sales_return_product_item_two, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static SalesReturnProductItemTwoBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its ID so the error can name it.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it; the
        // success path returns from inside and never reaches that code.
        missingId:
        {
            // id is reassigned before every lookup so that on a break it holds exactly the failed
            // ID. For example, if MRP and MatCode are found but ProductName is not, id ends as
            // R.id.ProductName.
            id = R.id.MRP;
            // findChildViewById searches the views under rootView for this ID and returns null
            // when none has it, which triggers the break.
            TextView MRP = ViewBindings.findChildViewById(rootView, id);
            if (MRP == null) {
                break missingId;
            }

            id = R.id.MatCode;
            TextView MatCode = ViewBindings.findChildViewById(rootView, id);
            if (MatCode == null) {
                break missingId;
            }

            id = R.id.ProductName;
            TextView ProductName = ViewBindings.findChildViewById(rootView, id);
            if (ProductName == null) {
                break missingId;
            }

            id = R.id.Rate;
            TextView Rate = ViewBindings.findChildViewById(rootView, id);
            if (Rate == null) {
                break missingId;
            }

            id = R.id.UOM;
            TextView UOM = ViewBindings.findChildViewById(rootView, id);
            if (UOM == null) {
                break missingId;
            }

            id = R.id.invQty;
            TextView invQty = ViewBindings.findChildViewById(rootView, id);
            if (invQty == null) {
                break missingId;
            }

            id = R.id.retAmount;
            TextView retAmount = ViewBindings.findChildViewById(rootView, id);
            if (retAmount == null) {
                break missingId;
            }

            id = R.id.retQty;
            TextView retQty = ViewBindings.findChildViewById(rootView, id);
            if (retQty == null) {
                break missingId;
            }

            id = R.id.retQtyMns;
            ImageView retQtyMns = ViewBindings.findChildViewById(rootView, id);
            if (retQtyMns == null) {
                break missingId;
            }

            id = R.id.retQtyPlus;
            ImageView retQtyPlus = ViewBindings.findChildViewById(rootView, id);
            if (retQtyPlus == null) {
                break missingId;
            }

            id = R.id.retUOM;
            TextView retUOM = ViewBindings.findChildViewById(rootView, id);
            if (retUOM == null) {
                break missingId;
            }

            id = R.id.rl_retType;
            RelativeLayout rlRetType = ViewBindings.findChildViewById(rootView, id);
            if (rlRetType == null) {
                break missingId;
            }

            id = R.id.tv_retType;
            TextView tvRetType = ViewBindings.findChildViewById(rootView, id);
            if (tvRetType == null) {
                break missingId;
            }

            // The CardView cast runs only after all thirteen lookups succeed, so a root of another
            // type surfaces here as ClassCastException rather than as a missing-view error.
            return new SalesReturnProductItemTwoBinding((CardView) rootView, MRP, MatCode,
                    ProductName, Rate, UOM, invQty, retAmount, retQty, retQtyMns,
                    retQtyPlus, retUOM, rlRetType, tvRetType);
        }
        // getResourceName turns the failed integer ID back into its resource name for the message.
        // The local name missingId does not clash with the label because Java keeps labels in a
        // separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing child is reported, because the block is left at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
