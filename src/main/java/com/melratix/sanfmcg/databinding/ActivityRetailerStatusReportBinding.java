/*
 * Binds the activity_retailer_status_report layout to typed fields. The inflate overloads build
 * the view tree and pass it to bind, which finds three required children and wraps them, together
 * with the root, in an immutable holder. The constructor is private and only bind calls it, after
 * every lookup has succeeded, so each instance holds non-null references for its whole life.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityRetailerStatusReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * main is the root view itself cast to LinearLayout, so main and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvRetailerStatus;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvRouteName;

  private ActivityRetailerStatusReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView rvRetailerStatus,
      @NonNull TextView tvFilter, @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.main = main;
    this.rvRetailerStatus = rvRetailerStatus;
    this.tvFilter = tvFilter;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetailerStatusReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetailerStatusReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_retailer_status_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetailerStatusReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing ends the block.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_retailer_status;
      RecyclerView rvRetailerStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvRetailerStatus == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      return new ActivityRetailerStatusReportBinding((LinearLayout) rootView, main,
          rvRetailerStatus, tvFilter, tvRouteName);
    }
    // id still holds the id whose lookup failed. A missing tv_filter, for example, yields a name
    // of the form package:id/tv_filter in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
