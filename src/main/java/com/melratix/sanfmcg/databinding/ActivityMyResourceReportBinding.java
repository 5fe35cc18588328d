/*
 * Binds the report layout's views to typed fields: three CardViews and six TextViews under a
 * LinearLayout root. Both inflate overloads build activity_my_resource_report and pass the tree to
 * bind. bind can also be called on a tree that already exists. bind looks up each required id
 * under the root and calls the private constructor only after all nine are found, so an instance
 * never holds a null field. The fields are final and set once, so they stay tied to the one tree
 * that was bound.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityMyResourceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDistributorCount;

  @NonNull
  public final CardView cvRetailerCount;

  @NonNull
  public final CardView cvRouteCount;

  @NonNull
  public final TextView tvDistributorCount;

  @NonNull
  public final TextView tvNameDistributorCount;

  @NonNull
  public final TextView tvNameRetailerCount;

  @NonNull
  public final TextView tvNameRouteCount;

  @NonNull
  public final TextView tvRetailerCount;

  @NonNull
  public final TextView tvRouteCount;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * present.
   */
  private ActivityMyResourceReportBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDistributorCount, @NonNull CardView cvRetailerCount,
      @NonNull CardView cvRouteCount, @NonNull TextView tvDistributorCount,
      @NonNull TextView tvNameDistributorCount, @NonNull TextView tvNameRetailerCount,
      @NonNull TextView tvNameRouteCount, @NonNull TextView tvRetailerCount,
      @NonNull TextView tvRouteCount) {
    this.rootView = rootView;
    this.cvDistributorCount = cvDistributorCount;
    this.cvRetailerCount = cvRetailerCount;
    this.cvRouteCount = cvRouteCount;
    this.tvDistributorCount = tvDistributorCount;
    this.tvNameDistributorCount = tvNameDistributorCount;
    this.tvNameRetailerCount = tvNameRetailerCount;
    this.tvNameRouteCount = tvNameRouteCount;
    this.tvRetailerCount = tvRetailerCount;
    this.tvRouteCount = tvRouteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyResourceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyResourceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that a given parent only supplies layout params.
    // Attaching happens below, which keeps the result the layout's own root and not the parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.activity_my_resource_report, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyResourceReportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only that one id is
    // reported. For example, if cv_retailer_count and tv_route_count are both absent, the message
    // names cv_retailer_count.
    missingId: {
      id = R.id.cv_distributor_count;
      CardView cvDistributorCount = ViewBindings.findChildViewById(rootView, id);
      if (cvDistributorCount == null) {
        break missingId;
      }

      id = R.id.cv_retailer_count;
      CardView cvRetailerCount = ViewBindings.findChildViewById(rootView, id);
      if (cvRetailerCount == null) {
        break missingId;
      }

      id = R.id.cv_route_count;
      CardView cvRouteCount = ViewBindings.findChildViewById(rootView, id);
      if (cvRouteCount == null) {
        break missingId;
      }

      id = R.id.tv_distributor_count;
      TextView tvDistributorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorCount == null) {
        break missingId;
      }

      id = R.id.tv_name_distributor_count;
      TextView tvNameDistributorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDistributorCount == null) {
        break missingId;
      }

      id = R.id.tv_name_retailer_count;
      TextView tvNameRetailerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRetailerCount == null) {
        break missingId;
      }

      id = R.id.tv_name_route_count;
      TextView tvNameRouteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRouteCount == null) {
        break missingId;
      }

      id = R.id.tv_retailer_count;
      TextView tvRetailerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerCount == null) {
        break missingId;
      }

      id = R.id.tv_route_count;
      TextView tvRouteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteCount == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type fails here
      // with a ClassCastException, even after every lookup has succeeded.
      return new ActivityMyResourceReportBinding((LinearLayout) rootView, cvDistributorCount,
          cvRetailerCount, cvRouteCount, tvDistributorCount, tvNameDistributorCount,
          tvNameRetailerCount, tvNameRouteCount, tvRetailerCount, tvRouteCount);
    }
    // Reached only through a break, with id holding the id that failed. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
