/*
 * Wraps the shimmer_dcr layout, whose only bound view is its ShimmerFrameLayout root. That root is
 * reachable both through getRoot and through the shimmerFrameLayout field. inflate builds the view
 * and bind casts it. bind does no child lookups, so it fails only on a null root or on a root of
 * another type.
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

public final class ShimmerDcrBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    private ShimmerDcrBinding(@NonNull ShimmerFrameLayout rootView,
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
    public static ShimmerDcrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerDcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.shimmer_dcr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerDcrBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-ID path, so a null root is rejected here with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here. Both constructor arguments below
        // are this one object.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

        return new ShimmerDcrBinding((ShimmerFrameLayout) rootView, shimmerFrameLayout);
    }
}
