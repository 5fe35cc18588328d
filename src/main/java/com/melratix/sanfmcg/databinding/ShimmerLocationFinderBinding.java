/*
 * Binds the shimmer_location_finder layout: a ShimmerFrameLayout root with one required
 * NestedScrollView child. inflate loads the layout and attaches it only when asked, then bind
 * looks for ns_geo_tagging under the root before building the binding. If that child is absent,
 * bind throws a NullPointerException carrying its resource name.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class ShimmerLocationFinderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final NestedScrollView nsGeoTagging;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private ShimmerLocationFinderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull NestedScrollView nsGeoTagging, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.nsGeoTagging = nsGeoTagging;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLocationFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLocationFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root, not parent, so bind receives the right view;
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_location_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLocationFinderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Only one lookup sits in this block, so leaving it by break always means ns_geo_tagging was
    // not found.
    missingId: {
      id = R.id.ns_geo_tagging;
      NestedScrollView nsGeoTagging = ViewBindings.findChildViewById(rootView, id);
      if (nsGeoTagging == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout fails here with ClassCastException, but only after
      // ns_geo_tagging has been found.
      ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

      return new ShimmerLocationFinderBinding((ShimmerFrameLayout) rootView, nsGeoTagging,
          shimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
