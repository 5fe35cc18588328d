/*
 * Wraps the inflated item_can_report layout and exposes its five quantity and date TextViews.
 * Callers go through either inflate overload, which hands the new view to bind. bind looks up the
 * children one at a time and returns a binding only when all five exist. Otherwise it throws,
 * naming the first missing ID.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemCanReportBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView stockQty;
    public final TextView tvBalanceQty;
    public final TextView tvDamageQty;
    public final TextView tvDate;
    public final TextView tvReturnQty;

    private ItemCanReportBinding(LinearLayout rootView, TextView stockQty, TextView tvBalanceQty,
            TextView tvDamageQty, TextView tvDate, TextView tvReturnQty) {
        this.rootView = rootView;
        this.stockQty = stockQty;
        this.tvBalanceQty = tvBalanceQty;
        this.tvDamageQty = tvDamageQty;
        this.tvDate = tvDate;
        this.tvReturnQty = tvReturnQty;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflated root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static ItemCanReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCanReportBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root for that parent without adding
        // it, so the attach step below is the only place the view joins the parent.
        View root = inflater.inflate(R.layout.item_can_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order stock_qty, tv_balance_qty, tv_damage_qty, tv_date, tv_return_qty,
     * so the first absent one in that order is the one reported.
     */
    public static ItemCanReportBinding bind(View rootView) {
        int id;
        // The variable id is set before every lookup, so after a break it always names the view
        // that came back null.
        missing: {
        id = R.id.stock_qty;
        TextView stockQty = ViewBindings.findChildViewById(rootView, id);
        if (stockQty == null) {
            break missing;
        }
        id = R.id.tv_balance_qty;
        TextView tvBalanceQty = ViewBindings.findChildViewById(rootView, id);
        if (tvBalanceQty == null) {
            break missing;
        }
        id = R.id.tv_damage_qty;
        TextView tvDamageQty = ViewBindings.findChildViewById(rootView, id);
        if (tvDamageQty == null) {
            break missing;
        }
        id = R.id.tv_date;
        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            break missing;
        }
        id = R.id.tv_return_qty;
        TextView tvReturnQty = ViewBindings.findChildViewById(rootView, id);
        if (tvReturnQty == null) {
            break missing;
        }
        // The root cast happens only after all children are found, so a root that is not a
        // LinearLayout fails here with ClassCastException rather than the missing-view exception.
        return new ItemCanReportBinding((LinearLayout) rootView, stockQty, tvBalanceQty, tvDamageQty, tvDate, tvReturnQty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
