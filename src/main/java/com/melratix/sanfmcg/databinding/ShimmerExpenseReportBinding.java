/*
 * Wraps the shimmer_expense_report layout, whose only bound view is its ShimmerFrameLayout root.
 * That root is reachable both through getRoot and through the shimmerFrameLayout field. inflate
 * builds the view and passes it to bind, which only checks for null and casts. A root of another
 * type ends in ClassCastException.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class ShimmerExpenseReportBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    private ShimmerExpenseReportBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerFrameLayout;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerExpenseReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching, if requested, is done by addView
        // below.
        View root = inflater.inflate(R.layout.shimmer_expense_report, parent, false);
        // attachToParent set to true requires a non-null parent, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerExpenseReportBinding bind(@NonNull View rootView) {
        // This bind has no child lookups and so no missing-ID message; a null root is rejected
        // directly with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both constructor arguments are this single cast object, so rootView and
        // shimmerFrameLayout always refer to the same view.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

        return new ShimmerExpenseReportBinding((ShimmerFrameLayout) rootView, shimmerFrameLayout);
    }
}
