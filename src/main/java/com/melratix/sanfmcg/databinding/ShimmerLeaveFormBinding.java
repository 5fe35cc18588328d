/*
 * Binds the shimmer_leave_form layout, whose only bound view is its root. inflate loads the
 * layout, and bind wraps that root, which must be a ShimmerFrameLayout, storing it as both
 * getRoot() and shimmerFrameLayout. No child lookups happen, so binding fails only on a null or
 * wrongly typed root.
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

public final class ShimmerLeaveFormBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private ShimmerLeaveFormBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static ShimmerLeaveFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLeaveFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root rather than parent; attaching is left to the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_leave_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLeaveFormBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a null root a NullPointerException
    // with message "rootView" before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

    return new ShimmerLeaveFormBinding((ShimmerFrameLayout) rootView, shimmerFrameLayout);
  }
}
