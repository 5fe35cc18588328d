/*
 * Wraps the inflated item_call_preview_header layout so callers get typed references to its root
 * and four labels instead of repeated lookups. Both inflate overloads end in bind, which resolves
 * each child by ID in a fixed order and builds the binding only when every child is found.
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

public final class ItemCallPreviewHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as llRoot1.
     */
    private final LinearLayout rootView;
    public final LinearLayout llRoot1;
    public final TextView tvClLabel;
    public final TextView tvDiscountLabel;
    public final TextView tvFreeLabel;
    public final TextView tvRemarks;

    private ItemCallPreviewHeaderBinding(LinearLayout rootView, LinearLayout llRoot1,
            TextView tvClLabel, TextView tvDiscountLabel, TextView tvFreeLabel, TextView tvRemarks) {
        this.rootView = rootView;
        this.llRoot1 = llRoot1;
        this.tvClLabel = tvClLabel;
        this.tvDiscountLabel = tvDiscountLabel;
        this.tvFreeLabel = tvFreeLabel;
        this.tvRemarks = tvRemarks;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCallPreviewHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCallPreviewHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent can still supply layout params, then
        // adds the view by hand only when the caller asks.
        View root = inflater.inflate(R.layout.item_call_preview_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCallPreviewHeaderBinding bind(View rootView) {
        int id;
        // The root is reused as llRoot1 instead of being looked up, so the root view itself must
        // be a LinearLayout or this cast throws ClassCastException.
        LinearLayout llRoot1 = (LinearLayout) rootView;
        // Any failed lookup breaks out of this labelled block, and id still holds the ID that
        // failed; for example, if tv_free_label is absent, the two labels already found are
        // dropped and the error names tv_free_label.
        missing: {
        id = R.id.tv_cl_label;
        TextView tvClLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvClLabel == null) {
            break missing;
        }
        id = R.id.tv_discount_label;
        TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvDiscountLabel == null) {
            break missing;
        }
        id = R.id.tv_free_label;
        TextView tvFreeLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvFreeLabel == null) {
            break missing;
        }
        id = R.id.tv_remarks;
        TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
        if (tvRemarks == null) {
            break missing;
        }
        return new ItemCallPreviewHeaderBinding((LinearLayout) rootView, llRoot1, tvClLabel, tvDiscountLabel, tvFreeLabel, tvRemarks);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
