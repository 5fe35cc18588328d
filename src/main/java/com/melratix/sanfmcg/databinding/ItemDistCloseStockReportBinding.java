/*
 * Binds the views of the item_dist_close_stock_report layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up seven child views by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The fields are final and set only by the private
 * constructor, which only bind calls, so every instance holds non-null views taken from one
 * inflated tree whose root is a RelativeLayout.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemDistCloseStockReportBinding implements ViewBinding {
    /**
     * The view that was passed to bind; getRoot returns it typed as a RelativeLayout, so callers
     * need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout recycleHead;

    @NonNull
    public final TextView tvClosingStock;

    @NonNull
    public final TextView tvCurrentStock;

    @NonNull
    public final TextView tvIncomingStock;

    @NonNull
    public final TextView tvInvoice;

    @NonNull
    public final TextView tvOpeining;

    @NonNull
    public final TextView tvProductName;

    private ItemDistCloseStockReportBinding(@NonNull RelativeLayout rootView,
                                            @NonNull LinearLayout recycleHead, @NonNull TextView tvClosingStock,
                                            @NonNull TextView tvCurrentStock, @NonNull TextView tvIncomingStock,
                                            @NonNull TextView tvInvoice, @NonNull TextView tvOpeining,
                                            @NonNull TextView tvProductName) {
        this.rootView = rootView;
        this.recycleHead = recycleHead;
        this.tvClosingStock = tvClosingStock;
        this.tvCurrentStock = tvCurrentStock;
        this.tvIncomingStock = tvIncomingStock;
        this.tvInvoice = tvInvoice;
        this.tvOpeining = tvOpeining;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout parameters for the root from,
     * and nothing is attached; the caller adds the view later.
     */
    @NonNull
    public static ItemDistCloseStockReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout parameters suited to it even when
     * attachToParent is false. When attachToParent is true, parent must be non-null, or
     * parent.addView throws a NullPointerException.
     */
    @NonNull
    public static ItemDistCloseStockReportBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed and the view is added by hand below because inflating with attach set to
        // true returns the parent rather than the layout root, and bind needs the root itself.
        View root = inflater.inflate(R.layout.item_dist_close_stock_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDistCloseStockReportBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks to the code after this block, where id still holds the missing
        // view's id. If tv_invoice is the first absent view, the four lookups before it succeed,
        // id is R.id.tv_invoice at the break, and the message ends with that id's
        // package:id/tv_invoice resource name.
        missingId: {
            id = R.id.recycle_head;
            LinearLayout recycleHead = ViewBindings.findChildViewById(rootView, R.id.recycle_head);
            if (recycleHead == null) {
                break missingId;
            }

            id = R.id.tv_closing_stock;
            TextView tvClosingStock = ViewBindings.findChildViewById(rootView, R.id.tv_closing_stock);
            if (tvClosingStock == null) {
                break missingId;
            }

            id = R.id.tv_current_stock;
            TextView tvCurrentStock = ViewBindings.findChildViewById(rootView, R.id.tv_current_stock);
            if (tvCurrentStock == null) {
                break missingId;
            }

            id = R.id.tv_incoming_stock;
            TextView tvIncomingStock = ViewBindings.findChildViewById(rootView, R.id.tv_incoming_stock);
            if (tvIncomingStock == null) {
                break missingId;
            }

            id = R.id.tv_invoice;
            TextView tvInvoice = ViewBindings.findChildViewById(rootView, R.id.tv_invoice);
            if (tvInvoice == null) {
                break missingId;
            }

            id = R.id.tv_opeining;
            TextView tvOpeining = ViewBindings.findChildViewById(rootView, R.id.tv_opeining);
            if (tvOpeining == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, R.id.tv_product_name);
            if (tvProductName == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws a ClassCastException if
            // the root is not a RelativeLayout.
            return new ItemDistCloseStockReportBinding((RelativeLayout) rootView, recycleHead,
                    tvClosingStock, tvCurrentStock, tvIncomingStock, tvInvoice, tvOpeining,
                    tvProductName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
