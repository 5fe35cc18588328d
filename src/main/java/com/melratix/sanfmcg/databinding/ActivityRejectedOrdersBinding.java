/*
 * Gives typed access to the rejected-orders layout: two CardViews, two LinearLayouts, a
 * RecyclerView, a ProgressBar and five TextViews. Either inflate overload builds the tree from
 * R.layout.activity_rejected_orders and passes it to bind. bind looks up the eleven children in
 * declaration order and throws on the first one missing, naming its id. After construction all
 * fields are final and non-null, and getRoot returns the RelativeLayout top view.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityRejectedOrdersBinding implements ViewBinding {
  /**
   * Top view of the layout; it is not a searched child, so bind fills it by a cast rather than a
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvHeadQuarters;

  @NonNull
  public final LinearLayout headingLayout;

  @NonNull
  public final LinearLayout headings;

  @NonNull
  public final TextView loading;

  @NonNull
  public final RecyclerView ordersViewCycle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView showNoData;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvHeadquartersOrder;

  @NonNull
  public final TextView tvToDate;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityRejectedOrdersBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDate,
      @NonNull CardView cvHeadQuarters, @NonNull LinearLayout headingLayout,
      @NonNull LinearLayout headings, @NonNull TextView loading,
      @NonNull RecyclerView ordersViewCycle, @NonNull ProgressBar progressBar,
      @NonNull TextView showNoData, @NonNull TextView tvFromDate,
      @NonNull TextView tvHeadquartersOrder, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvHeadQuarters = cvHeadQuarters;
    this.headingLayout = headingLayout;
    this.headings = headings;
    this.loading = loading;
    this.ordersViewCycle = ordersViewCycle;
    this.progressBar = progressBar;
    this.showNoData = showNoData;
    this.tvFromDate = tvFromDate;
    this.tvHeadquartersOrder = tvHeadquartersOrder;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRejectedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's own layout_ attributes are not applied,
    // since there is no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRejectedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through, so inflate returns the layout's top view rather than
    // the parent; the manual addView below gives the same attached result and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_rejected_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRejectedOrdersBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so when a null result breaks out of this block the throw reports
    // exactly that view. For example, if progress_bar were missing, the six lookups before it
    // succeed, id is R.id.progress_bar at the break, and show_no_data through tv_to_date are never
    // searched.
    missingId: {
      id = R.id.cv_date;
      CardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      LinearLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.headings;
      LinearLayout headings = ViewBindings.findChildViewById(rootView, id);
      if (headings == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.orders_view_cycle;
      RecyclerView ordersViewCycle = ViewBindings.findChildViewById(rootView, id);
      if (ordersViewCycle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_no_data;
      TextView showNoData = ViewBindings.findChildViewById(rootView, id);
      if (showNoData == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_headquarters_order;
      TextView tvHeadquartersOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquartersOrder == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // top view is not a RelativeLayout.
      return new ActivityRejectedOrdersBinding((RelativeLayout) rootView, cvDate, cvHeadQuarters,
          headingLayout, headings, loading, ordersViewCycle, progressBar, showNoData, tvFromDate,
          tvHeadquartersOrder, tvToDate);
    }
    // Only reached through a break, so the resource name in the message is always that of the view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
