/*
 * Binds the shimmer_order_report layout, which exposes only its root. inflate loads the layout and
 * attaches it only when asked, then bind null-checks and casts the root, which must be a
 * ShimmerFrameLayout, returning it as both getRoot() and shimmerFrameLayout.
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

public final class ShimmerOrderReportBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private ShimmerOrderReportBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ShimmerOrderReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerOrderReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root, not parent; the explicit addView attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_order_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerOrderReportBinding bind(@NonNull View rootView) {
    // Run-time guard for the @NonNull contract: a null root gets message "rootView" instead of
    // failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // No child lookups follow, so a root of the wrong type, which fails here, is the only other
    // way binding can fail.
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

    return new ShimmerOrderReportBinding((ShimmerFrameLayout) rootView, shimmerFrameLayout);
  }
}
