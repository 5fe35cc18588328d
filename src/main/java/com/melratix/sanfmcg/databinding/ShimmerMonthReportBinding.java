/*
 * Binds the shimmer_month_report layout, which exposes only its root. inflate loads the layout and
 * optionally attaches it, then bind checks and casts that root, which must be a
 * ShimmerFrameLayout, and stores it as both getRoot() and shimmerFrameLayout.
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

public final class ShimmerMonthReportBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private ShimmerMonthReportBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ShimmerMonthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMonthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the inflated root instead of parent; attaching is done below,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_month_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMonthReportBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time; this check fails early with message
    // "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // A root of any other type fails here with ClassCastException.
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

    return new ShimmerMonthReportBinding((ShimmerFrameLayout) rootView, shimmerFrameLayout);
  }
}
