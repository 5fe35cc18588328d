/*
 * Binds the dialog_invoice_status layout under a LinearLayout root: a close button, an image view,
 * a scroll view and four text views. Callers either use inflate to build and bind the tree in one
 * step, or call bind on a root they already inflated. bind finds the children in a fixed order
 * through nested checks. It constructs the binding only in the innermost branch, when all seven
 * lookups succeeded; otherwise it throws, naming the first id not found.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class DialogInvoiceStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton ibClose;
    @NonNull
    public final ImageView ivView;
    @NonNull
    public final NestedScrollView svPayments;
    @NonNull
    public final TextView tvDocNum;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvRetailerName;

    /**
     * Private, so instances only come from bind, after every view has been checked for null.
     */
    private DialogInvoiceStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibClose, @NonNull ImageView ivView, @NonNull NestedScrollView svPayments, @NonNull TextView tvDocNum, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderStatus, @NonNull TextView tvRetailerName) {
        this.rootView = rootView;
        this.ibClose = ibClose;
        this.ivView = ivView;
        this.svPayments = svPayments;
        this.tvDocNum = tvDocNum;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderStatus = tvOrderStatus;
        this.tvRetailerName = tvRetailerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // The explicit cast to ViewGroup selects the three-argument overload. With no parent, the
        // root gets no parent layout params.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static DialogInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the return value is the layout root. With attach true, inflate
        // would return the parent, and bind would look for ids under the wrong view.
        View root = inflater.inflate(R.layout.dialog_invoice_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogInvoiceStatusBinding bind(@NonNull View rootView) {
        // Each nested if sets id before its lookup, so when a branch fails, id still holds the id
        // that was not found. Example: if tv_doc_num is absent, control skips every deeper level
        // with id equal to R.id.tv_doc_num.
        int id = R.id.ib_close;
        ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
        if (ibClose != null) {
            id = R.id.iv_view;
            ImageView ivView = ViewBindings.findChildViewById(rootView, id);
            if (ivView != null) {
                id = R.id.sv_payments;
                NestedScrollView svPayments = ViewBindings.findChildViewById(rootView, id);
                if (svPayments != null) {
                    id = R.id.tv_doc_num;
                    TextView tvDocNum = ViewBindings.findChildViewById(rootView, id);
                    if (tvDocNum != null) {
                        id = R.id.tv_order_amount;
                        TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
                        if (tvOrderAmount != null) {
                            id = R.id.tv_order_status;
                            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
                            if (tvOrderStatus != null) {
                                id = R.id.tv_retailer_name;
                                TextView tvRetailerName = ViewBindings.findChildViewById(rootView, id);
                                if (tvRetailerName != null) {
                                    // rootView is cast to LinearLayout. A root of another type
                                    // throws ClassCastException here rather than the missing-view
                                    // error.
                                    return new DialogInvoiceStatusBinding((LinearLayout)rootView, ibClose, ivView, svPayments, tvDocNum, tvOrderAmount, tvOrderStatus, tvRetailerName);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the int id into a
        // name such as com.melratix.sanfmcg:id/tv_doc_num for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
