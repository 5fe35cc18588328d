/*
 * Wraps layout_shimmer_order, whose root is a ShimmerFrameLayout; no children are looked up.
 * inflate produces the tree and bind wraps its root, so shimmerFrameLayout and getRoot return one
 * object.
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

public final class LayoutShimmerOrderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private LayoutShimmerOrderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the value passed to bind; parent, if non-null,
    // only informs layout params.
    View root = inflater.inflate(R.layout.layout_shimmer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerOrderBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

    return new LayoutShimmerOrderBinding((ShimmerFrameLayout) rootView, shimmerFrameLayout);
  }
}
