/*
 * Binds the activity_stock_invoice layout; the binding exposes no child views, only its
 * LinearLayout root through getRoot.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melratix.sanfmcg.R;

public final class ActivityStockInvoiceBinding implements ViewBinding {

    private final LinearLayout rootView;

    private ActivityStockInvoiceBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes layout params; addView attaches the root only when attachToParent is
     * true.
     */
    @NonNull
    public static ActivityStockInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_stock_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockInvoiceBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else touches rootView before the cast, and casting null
        // succeeds. This check is what stops a binding from being built with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ActivityStockInvoiceBinding((LinearLayout) rootView);
    }
}
