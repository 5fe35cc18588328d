/*
 * Binds the activity_count_resource_report layout, whose only required child is the rv_route_count
 * RecyclerView, to a typed object. inflate creates the layout, optionally adds it to parent, and
 * hands the root to bind. bind then either builds the binding or throws, naming the missing id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityCountResourceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRouteCount;

  private ActivityCountResourceReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRouteCount) {
    this.rootView = rootView;
    this.rvRouteCount = rvRouteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountResourceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountResourceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_count_resource_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountResourceReportBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_route_count;
      RecyclerView rvRouteCount = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one or a
      // ClassCastException follows.
      return new ActivityCountResourceReportBinding((LinearLayout) rootView, rvRouteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
