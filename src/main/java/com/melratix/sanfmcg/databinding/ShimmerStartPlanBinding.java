/*
 * Gives typed access to the shimmer_start_plan layout, whose root is a ShimmerFrameLayout holding
 * an ImageButton. Both inflate overloads lead into bind. bind checks for the button, then either
 * returns the holder or throws with the resource name of the missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class ShimmerStartPlanBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageButton ibStart;

  /**
   * Holds the root view itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private ShimmerStartPlanBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageButton ibStart, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.ibStart = ibStart;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerStartPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerStartPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_start_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerStartPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The button is the only child looked up, so ib_start is the only id the failure message can
      // name.
      id = R.id.ib_start;
      ImageButton ibStart = ViewBindings.findChildViewById(rootView, id);
      if (ibStart == null) {
        break missingId;
      }

      // Cast after the lookup: a root of another type that still contains the button fails here
      // with ClassCastException.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

      return new ShimmerStartPlanBinding((ShimmerFrameLayout) rootView, ibStart,
          shimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
