/*
 * Binds the shimmer_home layout to typed fields. Either inflate overload loads the layout, and
 * bind finds each required child by id before calling the private constructor, so a binding exists
 * only once every lookup has succeeded. The root must be a ShimmerFrameLayout, and getRoot() and
 * shimmerFrameLayout return that same object. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class ShimmerHomeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView cvPrimary;

  @NonNull
  public final CardView cvSecondary;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextClock tcTime;

  private ShimmerHomeBinding(@NonNull ShimmerFrameLayout rootView, @NonNull CardView cvPrimary,
      @NonNull CardView cvSecondary, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TextClock tcTime) {
    this.rootView = rootView;
    this.cvPrimary = cvPrimary;
    this.cvSecondary = cvSecondary;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tcTime = tcTime;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind
    // needs; a given parent still supplies the root's layout params, and the addView below
    // attaches the root exactly once.
    View root = inflater.inflate(R.layout.shimmer_home, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Children are checked in field order and the first absent one ends the block, so if
    // cv_primary and tc_time were both absent, only cv_primary would be named.
    missingId: {
      id = R.id.cv_primary;
      CardView cvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cvPrimary == null) {
        break missingId;
      }

      id = R.id.cv_secondary;
      CardView cvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cvSecondary == null) {
        break missingId;
      }

      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      return new ShimmerHomeBinding((ShimmerFrameLayout) rootView, cvPrimary, cvSecondary,
          shimmerFrameLayout, tcTime);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
